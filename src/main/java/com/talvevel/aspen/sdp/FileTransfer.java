package com.talvevel.aspen.sdp;

import java.io.IOException;

/**
 * Remote file operations. Remote names are relative to the receiving node's destination directory.
 * The implementation rejects absolute paths, "..", colons and names over 512 chars; get and
 * checksum are unsupported there and report 19.
 */
public interface FileTransfer
{
    /**
     * write a local file (file1) to a remote node with a file name
     * (file2).
     * @param file1 local file to read
     * @param file2 remote file to create
     * @throws SessionResponseCode send error
     * @throws IOException
     */
    void put(String file1, String file2)
        throws SessionResponseCode, IOException;
    
    /**
     * read a remote file (file1) from a remote node and create a local
     * file (file2).
     * @param file1 remote file to read
     * @param file2 local file to create
     * @throws SessionResponseCode send error
     * @throws IOException
     */
    void get(String file1, String file2)
        throws SessionResponseCode, IOException;

    /** 
     * unlink a remote file by name
     * @param file1 remote file to unlink
     * @throws SessionResponseCode send error
     */
    void unlink(String file1)
        throws SessionResponseCode;

    /** 
     * make a remote directory with given name. May create intermediate
     * directories necessary to complete the operation.
     * @param dirName remote directory
     * @throws SessionResponseCode send error
     */
    void mkdir(String dirName)
        throws SessionResponseCode;

    /**
     * Compute a remote checksum, to verify file integrity.
     * @param file1 remote file to checksum
     * @return checksum
     */
    long checksum(String file1);

    /**
     * close the file transfer connection.
     * 
     * @throws SessionResponseCode
     */
    void close() throws SessionResponseCode;
}
