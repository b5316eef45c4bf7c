package com.talvevel.aspen.sdp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * FileTransferImpl is send over an SDP substream and used to transfer
 * a file with a given name and to run simple remote file commands
 * (unlink, mkdir).
 */
public class FileTransferImpl extends Session implements FileTransfer
{
    /**
     * Receiving-side root. Every remote name is joined as root + "/" + name.
     */
    private final String fileDestinationPath;
    //~ Instance fields --------------------------------------------------------
    FileInputStream serverFin;
    /**
     * Server-side state for the one write in progress. It is opened by writeRequestServer and
     * closed on end-of-message, a failed session check, closeServer, or the next write request.
     */
    FileOutputStream serverFout;
    FileChannel serverFc;
    /**
     * Compared against length * 2, so names of up to 512 chars pass.
     */
    static final int maxPathLength = 1024;

    //~ Constructors -----------------------------------------------------------
    
    public FileTransferImpl(
            PeerImpl peer,
            Integer id,
            int mtu,
            String fileDestinationPath)
    {
        super(peer, id, mtu, 1044);
        this.fileDestinationPath = fileDestinationPath;
    }

    //~ Methods ----------------------------------------------------------------


    public void close() throws SessionResponseCode
    {
        closeClient();
    }
    
    public void closeClient()
    {
        super.closeClient();
    }
    
    public void closeServer()
    {
        closeServerFiles();
        super.closeServer();
    }
    
    /**
     * perform common actions for any file transfer command. First executes
     * the sessions commonServer and if that passes then validates the dirName.
     * If the session check fails, close the files; if dirName is not valid,
     * return an error code.
     * @param dirName
     * @return true if the command should continue
     */
    protected boolean commonServer(String dirName) {
        // No response is sent here. The files are closed so an interrupted write does not keep its
        // handle.
        if (super.commonServer() == false) {
            // no response is sent back
            closeServerFiles();
            return false;
        }
        // Code 8 for a bad name, matching what commonClient throws on the sending side.
        if (!validatePath(dirName)) {
            writeServerResponse(SessionResponseCode.Invalid);
            return false;
        }
        return true;
    }

    /**
     * common client actions for any file transfer.
     * @param name remote path, rejected if not a valid relative path
     */
    protected void commonClient(String name) throws SessionResponseCode {
        super.commonClient();
        if (!validatePath(name)) {
            throw new SessionResponseCode(SessionResponseCode.Invalid);
        }
    }

    /**
     * put sends a write request for dstFile to the remote node, then sends
     * the contents of srcFile and finishes with an end of message.
     *
     * @param srcFile local file to read
     * @param dstFile remote file, relative to the remote destination path
     * @throws SessionResponseCode bad client response
     * @throws IOException local file IO
     */
    public synchronized void put(String srcFile, String dstFile)
        throws SessionResponseCode, IOException
    {
        commonClient(dstFile);   

        FileInputStream fin = new FileInputStream(srcFile);
        try {
            FileChannel fc = fin.getChannel();
            long totalLen = fc.size();

            // The write request must be acknowledged before any data frames are sent. Otherwise
            // the remote has no open file and answers 19.
            peer.writeFileWriteRequest(clientHeaderBuf, dstFile, idVal, totalLen);
            waitResponseThrow();        
            fc = fin.getChannel();
            payloadBuf.clear();
            // One frame per read, each acknowledged before the next. read returns -1 at end of
            // file, which ends the loop.
            while (fc.read(payloadBuf) >= 0) {
                peer.writeFileWrite(clientHeaderBuf, idVal, payloadBuf);
                payloadBuf.clear();
                waitResponseThrow();            
            }
            // The end-of-message makes the remote close the file it was writing.
            finishClientRequest();
            fc.close();
        } finally {
            // Also when the remote answers with an error code, which throws.
            fin.close();        
        }
    }

    public void writeRequestServer(long length, String path)
    {
        if (!commonServer(path)) {
            return;
        }
        // A file left open by a put that ended before its end-of-message is closed first.
        closeServerFiles();
        try {
            // FileOutputStream truncates an existing file and needs the parent directory to exist
            // already (see mkdir).
            serverFout =
                new FileOutputStream(fileDestinationPath + "/" + path);
            serverFc = serverFout.getChannel();
        } catch (SecurityException e) {
            // Status codes used here: 13 for a SecurityException, 28 for an I/O failure, 0 for
            // success.
            writeServerResponse(SessionResponseCode.Permission);
            return;
        } catch (IOException e) {
            writeServerResponse(SessionResponseCode.IO);
            return;
        }
        writeServerResponse(SessionResponseCode.Ok);       
    }

    /**
     * reads dataLen bytes from the transport and writes them to the open
     * server file.
     * @param dataLen number of bytes to read
     * @param transport
     */        
    public void writeServer(int dataLen, Transport transport)
    {
        // The payload is read first, so the link stays in step whatever the checks below answer.
        try {            
            // If the transport read fails, no response is sent for this frame.
            transport.readBuf(payloadBuf, dataLen);
        }
        catch (Exception e) {
            return;
        }
        // Uses the plain session check because a data frame carries no name. Code 19 means no file
        // was opened by a write request.
        if (!super.commonServer()) {
            return;
        }
        if (serverFout == null || serverFc == null) {
            writeServerResponse(SessionResponseCode.NotSupported);
            return;
        }

        try {
            serverFc.write(payloadBuf);
        } catch (SecurityException e) {
            writeServerResponse(SessionResponseCode.Permission);
            return;
        } catch (IOException e) {
            writeServerResponse(SessionResponseCode.IO);
            return;
        }
        writeServerResponse(SessionResponseCode.Ok);
    }

    /*
     * common actions for the calling thread for all file reads and writes.
     */
    private void finishClientRequest()
        throws SessionResponseCode
    {
        // Sends end-of-message, then blocks until the remote acknowledges it.
        writeEndOfMessage();
        waitResponseThrow();
    }

    /**
     * get is not supported; after validating dstFile it always throws.
     * @param srcFile at dstHost
     * @param dstFile at local host
     * @throws SessionResponseCode bad client response
     * @throws IOException local file IO
     */
    public synchronized void get(String srcFile, String dstFile)
        throws SessionResponseCode, IOException
    {
        // The name is still validated, so a bad name yields 8 rather than 19.
        commonClient(dstFile);
        // unsupported functionality
        throw new SessionResponseCode(SessionResponseCode.NotSupported);
    }
    public void getServer(String s)
    {
        if (!commonServer(s)) {
            return;
        }
        writeServerResponse(SessionResponseCode.NotSupported);
    }

    public synchronized void unlink(String file1)
        throws SessionResponseCode
    {
        commonClient(file1);
        peer.writeFileCommand(clientHeaderBuf, file1, idVal, FrameCode.FrameFileUnlink);
        waitResponseThrow();
    }

    public void unlinkServer(String path)
    {
        if (!commonServer(path)) {
            return;
        }
        try {
            File f = new File(fileDestinationPath + "/" + path);
            // File.delete fails for a missing file or a non-empty directory; both are reported as
            // 28.
            if (f.delete()) {
                writeServerResponse(SessionResponseCode.Ok);
                return;
            }
            writeServerResponse(SessionResponseCode.IO);
        } catch (java.lang.SecurityException e) {
            writeServerResponse(SessionResponseCode.Permission);
        }
    }

    public synchronized void mkdir(String dirname) throws SessionResponseCode
    {
        commonClient(dirname);        
        peer.writeFileCommand(clientHeaderBuf, dirname, idVal, FrameCode.FrameFileMkDir);
        waitResponseThrow();
    }
    
    public void mkDirServer(String dirname)
    {     
        if (!commonServer(dirname)) {
            return;
        }
        try {
            File f = new File(fileDestinationPath + "/" + dirname);
            // An existing directory counts as success. mkdirs also creates missing parents.
            if (f.exists() && f.isDirectory()) {
                writeServerResponse(SessionResponseCode.Ok);
            } else if (f.mkdirs() == true) {
                writeServerResponse(SessionResponseCode.Ok);
            } else {
                writeServerResponse(SessionResponseCode.IO);
            }
        } catch (java.lang.SecurityException e) {
            writeServerResponse(SessionResponseCode.Permission);
        }
    }

    /**
     * Returns a status value instead of a checksum: 3 (the StatusShutdown value) when shut down,
     * otherwise 19.
     */
    public synchronized long checksum(String file1)
    {
        // not supported
        if (shutdown) {
            return SessionResponseCode.Shutdown;
        }
        return SessionResponseCode.NotSupported;        
    }
    
    public void checksumServer(String name)
    {
        if (!commonServer(name)) {
            return;
        }
        if (shutdown) {
            writeServerResponse(SessionResponseCode.Shutdown);
        } else {
            writeServerResponse(SessionResponseCode.NotSupported);
        }
        
    }


    public void endOfMessageServer() {
        // Files are closed before the session check, so handles are released even during shutdown.
        closeServerFiles();
        if (super.commonServer() == false) {
            return;
        }
        writeServerResponse(SessionResponseCode.Ok);
    }
    
    // ---------------------
    // --- private methods
    private void closeServerFiles()
    {
        // The fields are nulled so repeat calls do nothing. An IOException skips the remaining
        // closes and is ignored.
        try {
            if (serverFc != null) {
                serverFc.close();
            }
            serverFc = null;
            if (serverFin != null) {
                serverFin.close();
            }
            serverFin = null;
            if (serverFout != null) {
                serverFout.close();
            }
            serverFout = null;
        } catch (IOException e) {
        }
    }

    /**
     * Returns true when the name is acceptable. Examples: "a/b.txt" passes; "/x", "\x", "a/../b",
     * "a..b", "C:x" and any 513-char name fail.
     */
    private boolean validatePath(String pathname) {
        if (pathname.length() * 2 > maxPathLength) {
            return false;
        }
        Matcher m = validatePathPattern.matcher(pathname);
        boolean isMatch = m.matches();
        return !isMatch;
    }
    /**
     * matches() must cover the whole string, which is why each alternative is wrapped in ".*". Any
     * occurrence of ".." is rejected, even inside a file name. DOTALL lets ".*" run across line
     * terminators, so a line break cannot hide a "..".
     */
    final Pattern validatePathPattern = Pattern.compile("(^/.*)|(^\\\\.*)|(.*\\.\\..*)|(.*:.*)",
            Pattern.DOTALL);
}

/* Pattern validatePathPattern rejects:
 *   ^/          absolute path
 *   ^\\         path starting with a backslash
 *   ..          parent directory references
 *   :           drive letters and other colon forms
 */

// End FileTransferImpl.java
