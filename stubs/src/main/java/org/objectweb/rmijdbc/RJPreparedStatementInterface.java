/*
 * Stand-in for a remote interface of the RMI JDBC library, which no registry
 * serves: declared exactly as the stubs in the tree imply.
 */
package org.objectweb.rmijdbc;

import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.rmi.RemoteException;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

public interface RJPreparedStatementInterface extends RJStatementInterface {
    void addBatch() throws RemoteException, SQLException; // hash 2935608626219641755
    void clearParameters() throws RemoteException, SQLException; // hash -263608659435997163
    boolean execute() throws RemoteException, SQLException; // hash 3463223940847454971
    RJResultSetInterface executeQuery() throws RemoteException, SQLException; // hash -3806280894607511818
    int executeUpdate() throws RemoteException, SQLException; // hash -5391660131987615760
    RJResultSetMetaDataInterface getMetaData() throws RemoteException, SQLException; // hash -8375597989349794164
    RJParameterMetaDataInterface getParameterMetaData() throws RemoteException, SQLException; // hash -8916420303629105322
    void setArray(int parameterIndex, Array x) throws RemoteException, SQLException; // hash -2042776626379691127
    void setAsciiStream(int parameterIndex, byte[] x, int length) throws RemoteException, SQLException; // hash -4906861015302062036
    void setBigDecimal(int parameterIndex, BigDecimal x) throws RemoteException, SQLException; // hash -2846217185094030403
    void setBinaryStream(int parameterIndex, byte[] x, int length) throws RemoteException, SQLException; // hash 1962696619295250397
    void setBlob(int parameterIndex, Blob x) throws RemoteException, SQLException; // hash -5824188079335701345
    void setBoolean(int parameterIndex, boolean x) throws RemoteException, SQLException; // hash 5440659775362843923
    void setByte(int parameterIndex, byte x) throws RemoteException, SQLException; // hash 7902529955179421745
    void setBytes(int parameterIndex, byte[] x) throws RemoteException, SQLException; // hash -2701269109390828654
    void setCharacterStream(int parameterIndex, Reader reader, int length) throws RemoteException, SQLException; // hash 1804686611494171719
    void setCharacterStream(int parameterIndex, char[] x, int length) throws RemoteException, SQLException; // hash 6090483137021695745
    void setClob(int parameterIndex, Clob x) throws RemoteException, SQLException; // hash 2555432409882068199
    void setDate(int parameterIndex, Date x) throws RemoteException, SQLException; // hash 5616452370774689450
    void setDate(int parameterIndex, Date x, Calendar cal) throws RemoteException, SQLException; // hash 416598721101576129
    void setDouble(int parameterIndex, double x) throws RemoteException, SQLException; // hash 848306165035893574
    void setFloat(int parameterIndex, float x) throws RemoteException, SQLException; // hash 8936522409159656758
    void setInt(int parameterIndex, int x) throws RemoteException, SQLException; // hash -8613430194833757816
    void setLong(int parameterIndex, long x) throws RemoteException, SQLException; // hash -476347454338133775
    void setNull(int parameterIndex, int sqlType) throws RemoteException, SQLException; // hash 2847204193854846365
    void setNull(int parameterIndex, int sqlType, String typeName) throws RemoteException, SQLException; // hash -2167346635854138859
    void setObject(int parameterIndex, Object x) throws RemoteException, SQLException; // hash 6120519977431246094
    void setObject(int parameterIndex, Object x, int targetSqlType) throws RemoteException, SQLException; // hash -6206265085672273754
    void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws RemoteException, SQLException; // hash 7719569643235183545
    void setRef(int parameterIndex, Ref x) throws RemoteException, SQLException; // hash -6644030061306933234
    void setShort(int parameterIndex, short x) throws RemoteException, SQLException; // hash 816494959323015564
    void setString(int parameterIndex, String x) throws RemoteException, SQLException; // hash -1169317951674270423
    void setTime(int parameterIndex, Time x) throws RemoteException, SQLException; // hash -8173800765763783185
    void setTime(int parameterIndex, Time x, Calendar cal) throws RemoteException, SQLException; // hash -2888143160072823813
    void setTimestamp(int parameterIndex, Timestamp x) throws RemoteException, SQLException; // hash -5202673311455095631
    void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws RemoteException, SQLException; // hash 2826297524077819833
    void setURL(int parameterIndex, URL x) throws RemoteException, SQLException; // hash -909821538205093934
    void setUnicodeStream(int parameterIndex, byte[] x, int length) throws RemoteException, SQLException; // hash -7215395061153799440
}
