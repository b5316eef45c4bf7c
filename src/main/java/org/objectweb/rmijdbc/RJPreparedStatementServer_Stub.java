/*
 * Client-side proxy that sends JDBC statement and prepared-statement calls to a remote server
 * object over Java RMI. A static initializer runs once when the class loads and resolves a
 * reflection Method for each remote operation, taken from whichever of the two interfaces declares
 * it. It caches the Class objects it needs on the way through loadClass. Each public instance
 * method packs its arguments into an Object array, boxing primitives, and passes them with its
 * Method and a fixed long to the RemoteRef given to the constructor. The reply is cast or unboxed
 * to the declared return type. RuntimeException, RemoteException and SQLException are rethrown
 * unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package org.objectweb.rmijdbc;

import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * The class is final, so it cannot be subclassed. Implementing Remote makes instances remote
 * references, and naming both interfaces lets code that holds either type call through this one
 * proxy. It keeps no state of its own beyond the inherited ref and the static lookup tables.
 */
public final class RJPreparedStatementServer_Stub
    extends RemoteStub
    implements RJPreparedStatementInterface, RJStatementInterface, Remote {
    /**
     * RemoteStub descends from RemoteObject, which is Serializable, so a stub can itself be
     * written to a stream. This fixed value must agree on both ends of any stream that carries it,
     * and changing it makes stubs serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Each $method_ field holds the reflection Method for one remote operation. Only the static
     * initializer assigns these fields, and the methods below only read them. The numeric suffix
     * just tells overloads apart: $method_addBatch_0 takes no arguments, while $method_addBatch_1
     * takes one String.
     */
    private static java.lang.reflect.Method $method_addBatch_0;
    private static java.lang.reflect.Method $method_addBatch_1;
    private static java.lang.reflect.Method $method_cancel_2;
    private static java.lang.reflect.Method $method_clearBatch_3;
    private static java.lang.reflect.Method $method_clearParameters_4;
    private static java.lang.reflect.Method $method_clearWarnings_5;
    private static java.lang.reflect.Method $method_close_6;
    /**
     * There are five execute overloads. Number 7 takes no arguments. Number 8 takes only a SQL
     * String, and 9, 10 and 11 add, in turn, an int, an int array and a String array after it.
     */
    private static java.lang.reflect.Method $method_execute_7;
    private static java.lang.reflect.Method $method_execute_8;
    private static java.lang.reflect.Method $method_execute_9;
    private static java.lang.reflect.Method $method_execute_10;
    private static java.lang.reflect.Method $method_execute_11;
    /**
     * executeBatch is the only operation here whose reply is cast to an int array.
     */
    private static java.lang.reflect.Method $method_executeBatch_12;
    private static java.lang.reflect.Method $method_executeQuery_13;
    private static java.lang.reflect.Method $method_executeQuery_14;
    /**
     * The executeUpdate overloads follow the same five-way pattern as execute. Number 15 takes no
     * arguments, and 16 to 19 start with a SQL String.
     */
    private static java.lang.reflect.Method $method_executeUpdate_15;
    private static java.lang.reflect.Method $method_executeUpdate_16;
    private static java.lang.reflect.Method $method_executeUpdate_17;
    private static java.lang.reflect.Method $method_executeUpdate_18;
    private static java.lang.reflect.Method $method_executeUpdate_19;
    /**
     * The getter fields from here on all belong to methods without parameters. Each is looked up
     * with an empty Class array.
     */
    private static java.lang.reflect.Method $method_getConnection_20;
    private static java.lang.reflect.Method $method_getFetchDirection_21;
    private static java.lang.reflect.Method $method_getFetchSize_22;
    private static java.lang.reflect.Method $method_getGeneratedKeys_23;
    private static java.lang.reflect.Method $method_getMaxFieldSize_24;
    private static java.lang.reflect.Method $method_getMaxRows_25;
    private static java.lang.reflect.Method $method_getMetaData_26;
    private static java.lang.reflect.Method $method_getMoreResults_27;
    private static java.lang.reflect.Method $method_getMoreResults_28;
    private static java.lang.reflect.Method $method_getParameterMetaData_29;
    private static java.lang.reflect.Method $method_getQueryTimeout_30;
    private static java.lang.reflect.Method $method_getResultSet_31;
    private static java.lang.reflect.Method $method_getResultSetConcurrency_32;
    private static java.lang.reflect.Method $method_getResultSetHoldability_33;
    private static java.lang.reflect.Method $method_getResultSetType_34;
    private static java.lang.reflect.Method $method_getUpdateCount_35;
    private static java.lang.reflect.Method $method_getWarnings_36;
    /**
     * The setter fields from here to the end take the parameter index as their first, primitive
     * int argument. setCursorName, setEscapeProcessing, setFetchDirection, setFetchSize,
     * setMaxFieldSize, setMaxRows and setQueryTimeout are the exceptions, with a single argument
     * and no index.
     */
    private static java.lang.reflect.Method $method_setArray_37;
    private static java.lang.reflect.Method $method_setAsciiStream_38;
    private static java.lang.reflect.Method $method_setBigDecimal_39;
    private static java.lang.reflect.Method $method_setBinaryStream_40;
    private static java.lang.reflect.Method $method_setBlob_41;
    private static java.lang.reflect.Method $method_setBoolean_42;
    private static java.lang.reflect.Method $method_setByte_43;
    private static java.lang.reflect.Method $method_setBytes_44;
    /**
     * There are two setCharacterStream overloads. One takes a Reader and the other a char array,
     * so they need separate Method objects and separate operation constants.
     */
    private static java.lang.reflect.Method $method_setCharacterStream_45;
    private static java.lang.reflect.Method $method_setCharacterStream_46;
    private static java.lang.reflect.Method $method_setClob_47;
    private static java.lang.reflect.Method $method_setCursorName_48;
    private static java.lang.reflect.Method $method_setDate_49;
    private static java.lang.reflect.Method $method_setDate_50;
    private static java.lang.reflect.Method $method_setDouble_51;
    private static java.lang.reflect.Method $method_setEscapeProcessing_52;
    private static java.lang.reflect.Method $method_setFetchDirection_53;
    private static java.lang.reflect.Method $method_setFetchSize_54;
    private static java.lang.reflect.Method $method_setFloat_55;
    private static java.lang.reflect.Method $method_setInt_56;
    private static java.lang.reflect.Method $method_setLong_57;
    private static java.lang.reflect.Method $method_setMaxFieldSize_58;
    private static java.lang.reflect.Method $method_setMaxRows_59;
    /**
     * setNull 60 takes index and SQL type. Overload 61 adds a type name String.
     */
    private static java.lang.reflect.Method $method_setNull_60;
    private static java.lang.reflect.Method $method_setNull_61;
    /**
     * setObject 62 to 64 add, in turn, nothing, a target SQL type, and a target SQL type plus
     * scale after the Object value.
     */
    private static java.lang.reflect.Method $method_setObject_62;
    private static java.lang.reflect.Method $method_setObject_63;
    private static java.lang.reflect.Method $method_setObject_64;
    private static java.lang.reflect.Method $method_setQueryTimeout_65;
    private static java.lang.reflect.Method $method_setRef_66;
    private static java.lang.reflect.Method $method_setShort_67;
    private static java.lang.reflect.Method $method_setString_68;
    private static java.lang.reflect.Method $method_setTime_69;
    private static java.lang.reflect.Method $method_setTime_70;
    private static java.lang.reflect.Method $method_setTimestamp_71;
    private static java.lang.reflect.Method $method_setTimestamp_72;
    private static java.lang.reflect.Method $method_setURL_73;
    private static java.lang.reflect.Method $method_setUnicodeStream_74;
    
    /**
     * The Class cache fields are static, not final, and start as null. The first lookup that needs
     * a type loads it and stores it here, and every later lookup reuses that Class without calling
     * loadClass again.
     */
    static java.lang.Class $class$org$objectweb$rmijdbc$RJPreparedStatementInterface;
    
    /**
     * This field holds the Class for the statement-level interface, which most non-setter
     * operations are looked up on.
     */
    static java.lang.Class $class$org$objectweb$rmijdbc$RJStatementInterface;
    
    /**
     * String is the most reused parameter type here. It appears in the SQL-taking overloads,
     * setCursorName, the type-name form of setNull and setString.
     */
    static java.lang.Class $class$java$lang$String;
    
    /**
     * This field holds the Class for int arrays, loaded by the binary name "[I". The array$B,
     * array$C and array$Ljava$lang$String fields follow the same scheme for byte, char and String
     * arrays.
     */
    static java.lang.Class array$I;
    
    static java.lang.Class array$Ljava$lang$String;
    
    static java.lang.Class $class$java$sql$Array;
    
    /**
     * The byte-array Class is shared by setAsciiStream, setBinaryStream, setBytes and
     * setUnicodeStream.
     */
    static java.lang.Class array$B;
    
    static java.lang.Class $class$java$math$BigDecimal;
    
    static java.lang.Class $class$java$sql$Blob;
    
    static java.lang.Class $class$java$io$Reader;
    
    /**
     * The char-array Class is used only by the second setCharacterStream overload.
     */
    static java.lang.Class array$C;
    
    static java.lang.Class $class$java$sql$Clob;
    
    static java.lang.Class $class$java$sql$Date;
    
    /**
     * The Calendar Class is shared by the three-argument setDate, setTime and setTimestamp
     * lookups.
     */
    static java.lang.Class $class$java$util$Calendar;
    
    /**
     * All three setObject lookups use this Class, because getMethod needs the exact declared
     * parameter type, Object, not the runtime type of any value.
     */
    static java.lang.Class $class$java$lang$Object;
    
    static java.lang.Class $class$java$sql$Ref;
    
    static java.lang.Class $class$java$sql$Time;
    
    static java.lang.Class $class$java$sql$Timestamp;
    
    static java.lang.Class $class$java$net$URL;
    
    static {
	// getMethod matches only public members whose parameter types are exactly the ones listed. A
	// single signature here that no longer matches its interface throws NoSuchMethodException and
	// stops the whole initializer.
	try {
	    // Each lookup follows the same pattern. If the cached Class is null, loadClass fetches it,
	    // and the assignment both stores it and yields it as the receiver of getMethod. Otherwise
	    // the cached value is used directly.
	    $method_addBatch_0 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("addBatch", new Class[] {});
	    // The String overload of addBatch is resolved on the statement interface, while the
	    // no-argument addBatch above comes from the prepared-statement interface.
	    $method_addBatch_1 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("addBatch", new Class[] {(($class$java$lang$String!=null)?$class$java$lang$String:($class$java$lang$String=loadClass("java.lang.String")))});
	    $method_cancel_2 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("cancel", new Class[] {});
	    $method_clearBatch_3 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("clearBatch", new Class[] {});
	    $method_clearParameters_4 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("clearParameters", new Class[] {});
	    $method_clearWarnings_5 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("clearWarnings", new Class[] {});
	    $method_close_6 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("close", new Class[] {});
	    // The no-argument execute is taken from the prepared-statement interface. The SQL-string
	    // forms that follow are taken from the statement interface.
	    $method_execute_7 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("execute", new Class[] {});
	    $method_execute_8 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("execute", new Class[] {(($class$java$lang$String!=null)?$class$java$lang$String:($class$java$lang$String=loadClass("java.lang.String")))});
	    // Integer.TYPE is the Class of the primitive int, not of java.lang.Integer. It must be
	    // used for an int parameter, because a lookup with Integer.class would find no method.
	    $method_execute_9 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("execute", new Class[] {(($class$java$lang$String!=null)?$class$java$lang$String:($class$java$lang$String=loadClass("java.lang.String"))),Integer.TYPE});
	    // The int-array parameter is matched through array$I. Its first use loads the class named
	    // "[I", and later lookups, such as the matching executeUpdate one, reuse it.
	    $method_execute_10 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("execute", new Class[] {(($class$java$lang$String!=null)?$class$java$lang$String:($class$java$lang$String=loadClass("java.lang.String"))),((array$I!=null)?array$I:(array$I=loadClass("[I")))});
	    $method_execute_11 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("execute", new Class[] {(($class$java$lang$String!=null)?$class$java$lang$String:($class$java$lang$String=loadClass("java.lang.String"))),((array$Ljava$lang$String!=null)?array$Ljava$lang$String:(array$Ljava$lang$String=loadClass("[Ljava.lang.String;")))});
	    // executeBatch has no parameters, so the empty Class array selects its only form.
	    $method_executeBatch_12 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("executeBatch", new Class[] {});
	    $method_executeQuery_13 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("executeQuery", new Class[] {});
	    $method_executeQuery_14 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("executeQuery", new Class[] {(($class$java$lang$String!=null)?$class$java$lang$String:($class$java$lang$String=loadClass("java.lang.String")))});
	    $method_executeUpdate_15 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("executeUpdate", new Class[] {});
	    $method_executeUpdate_16 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("executeUpdate", new Class[] {(($class$java$lang$String!=null)?$class$java$lang$String:($class$java$lang$String=loadClass("java.lang.String")))});
	    $method_executeUpdate_17 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("executeUpdate", new Class[] {(($class$java$lang$String!=null)?$class$java$lang$String:($class$java$lang$String=loadClass("java.lang.String"))),Integer.TYPE});
	    $method_executeUpdate_18 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("executeUpdate", new Class[] {(($class$java$lang$String!=null)?$class$java$lang$String:($class$java$lang$String=loadClass("java.lang.String"))),((array$I!=null)?array$I:(array$I=loadClass("[I")))});
	    $method_executeUpdate_19 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("executeUpdate", new Class[] {(($class$java$lang$String!=null)?$class$java$lang$String:($class$java$lang$String=loadClass("java.lang.String"))),((array$Ljava$lang$String!=null)?array$Ljava$lang$String:(array$Ljava$lang$String=loadClass("[Ljava.lang.String;")))});
	    $method_getConnection_20 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getConnection", new Class[] {});
	    $method_getFetchDirection_21 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getFetchDirection", new Class[] {});
	    $method_getFetchSize_22 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getFetchSize", new Class[] {});
	    $method_getGeneratedKeys_23 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getGeneratedKeys", new Class[] {});
	    $method_getMaxFieldSize_24 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getMaxFieldSize", new Class[] {});
	    $method_getMaxRows_25 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getMaxRows", new Class[] {});
	    // getMetaData and getParameterMetaData are resolved on the prepared-statement interface.
	    // The other getters are resolved on the statement interface.
	    $method_getMetaData_26 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("getMetaData", new Class[] {});
	    $method_getMoreResults_27 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getMoreResults", new Class[] {});
	    $method_getMoreResults_28 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getMoreResults", new Class[] {Integer.TYPE});
	    $method_getParameterMetaData_29 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("getParameterMetaData", new Class[] {});
	    $method_getQueryTimeout_30 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getQueryTimeout", new Class[] {});
	    $method_getResultSet_31 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getResultSet", new Class[] {});
	    $method_getResultSetConcurrency_32 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getResultSetConcurrency", new Class[] {});
	    $method_getResultSetHoldability_33 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getResultSetHoldability", new Class[] {});
	    $method_getResultSetType_34 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getResultSetType", new Class[] {});
	    $method_getUpdateCount_35 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getUpdateCount", new Class[] {});
	    $method_getWarnings_36 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getWarnings", new Class[] {});
	    $method_setArray_37 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setArray", new Class[] {Integer.TYPE,(($class$java$sql$Array!=null)?$class$java$sql$Array:($class$java$sql$Array=loadClass("java.sql.Array")))});
	    // This setAsciiStream lookup expects a byte array and an int length, not an InputStream.
	    // The interface declaration must match this exact shape.
	    $method_setAsciiStream_38 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setAsciiStream", new Class[] {Integer.TYPE,((array$B!=null)?array$B:(array$B=loadClass("[B"))),Integer.TYPE});
	    $method_setBigDecimal_39 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setBigDecimal", new Class[] {Integer.TYPE,(($class$java$math$BigDecimal!=null)?$class$java$math$BigDecimal:($class$java$math$BigDecimal=loadClass("java.math.BigDecimal")))});
	    $method_setBinaryStream_40 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setBinaryStream", new Class[] {Integer.TYPE,((array$B!=null)?array$B:(array$B=loadClass("[B"))),Integer.TYPE});
	    $method_setBlob_41 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setBlob", new Class[] {Integer.TYPE,(($class$java$sql$Blob!=null)?$class$java$sql$Blob:($class$java$sql$Blob=loadClass("java.sql.Blob")))});
	    $method_setBoolean_42 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setBoolean", new Class[] {Integer.TYPE,Boolean.TYPE});
	    $method_setByte_43 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setByte", new Class[] {Integer.TYPE,Byte.TYPE});
	    // The setBytes lookup takes only index and array, with no length. The three stream-style
	    // setters that share the byte-array type each take a trailing int.
	    $method_setBytes_44 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setBytes", new Class[] {Integer.TYPE,((array$B!=null)?array$B:(array$B=loadClass("[B")))});
	    // This is the Reader form of setCharacterStream. The char-array form right after it
	    // differs only in its middle parameter type.
	    $method_setCharacterStream_45 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setCharacterStream", new Class[] {Integer.TYPE,(($class$java$io$Reader!=null)?$class$java$io$Reader:($class$java$io$Reader=loadClass("java.io.Reader"))),Integer.TYPE});
	    $method_setCharacterStream_46 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setCharacterStream", new Class[] {Integer.TYPE,((array$C!=null)?array$C:(array$C=loadClass("[C"))),Integer.TYPE});
	    $method_setClob_47 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setClob", new Class[] {Integer.TYPE,(($class$java$sql$Clob!=null)?$class$java$sql$Clob:($class$java$sql$Clob=loadClass("java.sql.Clob")))});
	    $method_setCursorName_48 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("setCursorName", new Class[] {(($class$java$lang$String!=null)?$class$java$lang$String:($class$java$lang$String=loadClass("java.lang.String")))});
	    $method_setDate_49 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setDate", new Class[] {Integer.TYPE,(($class$java$sql$Date!=null)?$class$java$sql$Date:($class$java$sql$Date=loadClass("java.sql.Date")))});
	    // The Calendar overload of setDate reuses the Date Class cached by the previous lookup and
	    // adds Calendar as a third type.
	    $method_setDate_50 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setDate", new Class[] {Integer.TYPE,(($class$java$sql$Date!=null)?$class$java$sql$Date:($class$java$sql$Date=loadClass("java.sql.Date"))),(($class$java$util$Calendar!=null)?$class$java$util$Calendar:($class$java$util$Calendar=loadClass("java.util.Calendar")))});
	    $method_setDouble_51 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setDouble", new Class[] {Integer.TYPE,Double.TYPE});
	    // The first primitive boolean parameter appears here. Boolean.TYPE plays the same role for
	    // it that Integer.TYPE plays for int.
	    $method_setEscapeProcessing_52 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("setEscapeProcessing", new Class[] {Boolean.TYPE});
	    $method_setFetchDirection_53 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("setFetchDirection", new Class[] {Integer.TYPE});
	    $method_setFetchSize_54 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("setFetchSize", new Class[] {Integer.TYPE});
	    $method_setFloat_55 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setFloat", new Class[] {Integer.TYPE,Float.TYPE});
	    $method_setInt_56 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setInt", new Class[] {Integer.TYPE,Integer.TYPE});
	    $method_setLong_57 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setLong", new Class[] {Integer.TYPE,Long.TYPE});
	    $method_setMaxFieldSize_58 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("setMaxFieldSize", new Class[] {Integer.TYPE});
	    $method_setMaxRows_59 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("setMaxRows", new Class[] {Integer.TYPE});
	    $method_setNull_60 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setNull", new Class[] {Integer.TYPE,Integer.TYPE});
	    // The second setNull overload loads nothing new, because String was cached by earlier
	    // lookups.
	    $method_setNull_61 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setNull", new Class[] {Integer.TYPE,Integer.TYPE,(($class$java$lang$String!=null)?$class$java$lang$String:($class$java$lang$String=loadClass("java.lang.String")))});
	    // The Object value parameter is matched against java.lang.Object itself. The same Class is
	    // used again by the two longer setObject forms.
	    $method_setObject_62 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setObject", new Class[] {Integer.TYPE,(($class$java$lang$Object!=null)?$class$java$lang$Object:($class$java$lang$Object=loadClass("java.lang.Object")))});
	    $method_setObject_63 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setObject", new Class[] {Integer.TYPE,(($class$java$lang$Object!=null)?$class$java$lang$Object:($class$java$lang$Object=loadClass("java.lang.Object"))),Integer.TYPE});
	    $method_setObject_64 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setObject", new Class[] {Integer.TYPE,(($class$java$lang$Object!=null)?$class$java$lang$Object:($class$java$lang$Object=loadClass("java.lang.Object"))),Integer.TYPE,Integer.TYPE});
	    $method_setQueryTimeout_65 = (($class$org$objectweb$rmijdbc$RJStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJStatementInterface:($class$org$objectweb$rmijdbc$RJStatementInterface=loadClass("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("setQueryTimeout", new Class[] {Integer.TYPE});
	    $method_setRef_66 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setRef", new Class[] {Integer.TYPE,(($class$java$sql$Ref!=null)?$class$java$sql$Ref:($class$java$sql$Ref=loadClass("java.sql.Ref")))});
	    $method_setShort_67 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setShort", new Class[] {Integer.TYPE,Short.TYPE});
	    $method_setString_68 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setString", new Class[] {Integer.TYPE,(($class$java$lang$String!=null)?$class$java$lang$String:($class$java$lang$String=loadClass("java.lang.String")))});
	    $method_setTime_69 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setTime", new Class[] {Integer.TYPE,(($class$java$sql$Time!=null)?$class$java$sql$Time:($class$java$sql$Time=loadClass("java.sql.Time")))});
	    $method_setTime_70 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setTime", new Class[] {Integer.TYPE,(($class$java$sql$Time!=null)?$class$java$sql$Time:($class$java$sql$Time=loadClass("java.sql.Time"))),(($class$java$util$Calendar!=null)?$class$java$util$Calendar:($class$java$util$Calendar=loadClass("java.util.Calendar")))});
	    $method_setTimestamp_71 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setTimestamp", new Class[] {Integer.TYPE,(($class$java$sql$Timestamp!=null)?$class$java$sql$Timestamp:($class$java$sql$Timestamp=loadClass("java.sql.Timestamp")))});
	    $method_setTimestamp_72 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setTimestamp", new Class[] {Integer.TYPE,(($class$java$sql$Timestamp!=null)?$class$java$sql$Timestamp:($class$java$sql$Timestamp=loadClass("java.sql.Timestamp"))),(($class$java$util$Calendar!=null)?$class$java$util$Calendar:($class$java$util$Calendar=loadClass("java.util.Calendar")))});
	    $method_setURL_73 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setURL", new Class[] {Integer.TYPE,(($class$java$net$URL!=null)?$class$java$net$URL:($class$java$net$URL=loadClass("java.net.URL")))});
	    // This is the last lookup. After it every $method_ field is non-null, which is what each
	    // forwarding method needs.
	    $method_setUnicodeStream_74 = (($class$org$objectweb$rmijdbc$RJPreparedStatementInterface!=null)?$class$org$objectweb$rmijdbc$RJPreparedStatementInterface:($class$org$objectweb$rmijdbc$RJPreparedStatementInterface=loadClass("org.objectweb.rmijdbc.RJPreparedStatementInterface"))).getMethod("setUnicodeStream", new Class[] {Integer.TYPE,((array$B!=null)?array$B:(array$B=loadClass("[B"))),Integer.TYPE});
	} catch (NoSuchMethodException e) {
	    // The message is fixed text, so the name of the missing method is not carried along.
	    // NoSuchMethodError is an Error, so class initialization passes it on unchanged rather
	    // than wrapping it in ExceptionInInitializerError. Afterwards the class counts as failed,
	    // and later uses get NoClassDefFoundError.
	    throw new NoSuchMethodError(
					"stub class initialization failed");
	}
    }
    
    /**
     * The RemoteRef is kept by the superclass chain in the inherited field ref. Every forwarding
     * method sends its call through it, and nothing else in this class touches it.
     */
    public RJPreparedStatementServer_Stub(RemoteRef ref) {
	super(ref);
    }
    
    /**
     * Arguments go as null rather than an empty array because this operation takes none. There is
     * no reply value to convert.
     */
    public void addBatch()
	throws RemoteException, SQLException {
	try {
	    // The long constant is the operation number that RemoteRef.invoke takes to identify the
	    // method. Each method here pairs its own Method field with its own constant, and the two
	    // must stay together.
	    ref.invoke(this, $method_addBatch_0, null, 2935608626219641755L);
	} catch (RuntimeException e) {
	    // Unchecked exceptions pass through untouched, including a ClassCastException or
	    // NullPointerException raised while converting a reply. This clause must stay above the
	    // final Exception clause, or they would be wrapped.
	    throw e;
	} catch (RemoteException e) {
	    // RemoteException covers transport and marshalling failures inside invoke. The method
	    // declares it, so it is rethrown as is.
	    throw e;
	} catch (SQLException e) {
	    // A SQLException thrown by the remote object is rethrown by RMI on the calling side and
	    // reaches the caller unchanged here.
	    throw e;
	} catch (Exception e) {
	    // Any other checked exception is caught here and wrapped. UnexpectedException extends
	    // RemoteException, so callers still see only the types the method declares. This clause is
	    // last because Exception is a supertype of the three above.
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The SQL string is the only element of the argument array. A null string is sent as is,
     * because the stub makes no local check.
     */
    public void addBatch(java.lang.String sql)
	throws RemoteException, SQLException {
	try {
	    // The one-element array must line up, position by position, with the parameter types of
	    // $method_addBatch_1.
	    ref.invoke(this, $method_addBatch_1, new Object[] { sql
			   },
		       7619638431406324265L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * cancel takes no arguments and returns nothing. Like every call here, it is one round trip
     * through ref, and the stub adds no local bookkeeping.
     */
    public void cancel()
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_cancel_2, null, -5791435866744698102L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * This resolves a class by name through Class.forName, which uses this class's own defining
     * loader and initializes the named class. It is called only from the static initializer's
     * cache pattern.
     */
    static java.lang.Class loadClass(java.lang.String className) {
	try {
	    // Array types are passed in binary form, such as "[I" or "[Ljava.lang.String;", which
	    // forName accepts like an ordinary class name.
	    return java.lang.Class.forName(className);
	} catch (java.lang.ClassNotFoundException e) {
	    // Only the message of the ClassNotFoundException is kept, and it is not set as the cause.
	    // The Error passes out of the static initializer just like NoSuchMethodError does.
	    throw new java.lang.NoClassDefFoundError
		      (e.getMessage());
	}
    }
    
    /**
     * clearBatch is a no-argument void call. Any batch it affects is held by the remote object,
     * because this stub stores no batch itself.
     */
    public void clearBatch()
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_clearBatch_3, null, 7498885413679809968L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * clearParameters is forwarded with no arguments. Parameter values set through the setters
     * below live only on the remote side, so this stub has nothing local to reset.
     */
    public void clearParameters()
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_clearParameters_4, null,
		       -263608659435997163L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * clearWarnings is a no-argument void call. Because warnings are held remotely, a later
     * getWarnings asks the server again rather than reading anything cached here.
     */
    public void clearWarnings()
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_clearWarnings_5, null,
		       2259553930934852316L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * close closes only what the remote object does on its side. The stub keeps its ref, and later
     * calls are still sent, with the outcome decided remotely.
     */
    public void close()
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_close_6, null, -4742752445160157748L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * This resolves to the prepared-statement interface's no-argument execute, which is a
     * different Method and constant from the SQL-string overloads that follow.
     */
    public boolean execute()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_execute_7, null,
				       3463223940847454971L);
	    // The reply is expected to be a boxed Boolean. Another type throws ClassCastException, and
	    // a null reply throws NullPointerException on unboxing. Both leave through the
	    // RuntimeException clause.
	    return ((Boolean) result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The SQL text is sent as the only argument, and the boolean reply is unboxed the same way as
     * in the no-argument form.
     */
    public boolean execute(java.lang.String sql)
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_execute_8,
				       new Object[] { sql },
				       5532388664782861499L);
	    return ((Boolean) result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The int flag is boxed into an Integer only because invoke takes an Object array. For
     * example, a flag of 1 travels as the second element, Integer(1).
     */
    public boolean execute(java.lang.String sql, int autoGeneratedKeys)
	throws RemoteException, SQLException {
	try {
	    // Element order matters: the String comes first and the boxed int second, matching the
	    // String, int signature resolved for $method_execute_9.
	    Object result = ref.invoke(this, $method_execute_9,
				       new Object[]
				       { sql, new
					     Integer(autoGeneratedKeys) },
				       6107407633881359335L);
	    return ((Boolean) result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The int array travels as a single element of the argument array. A null array is sent as
     * null, because the stub does no check.
     */
    public boolean execute(java.lang.String sql, int[] columnIndexes)
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_execute_10,
				       new Object[] { sql,
						      columnIndexes },
				       -3698447907173699391L);
	    return ((Boolean) result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The column-name array is the second element, as with the index form. Only the Method and
     * constant differ, so the remote side can tell the two overloads apart.
     */
    public boolean execute(java.lang.String sql,
			   java.lang.String[] columnNames)
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_execute_11,
				       new Object[] { sql,
						      columnNames },
				       -3670532465419115051L);
	    return ((Boolean) result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The reply is cast straight to an int array. A null reply stays null, because casting null
     * never throws.
     */
    public int[] executeBatch()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_executeBatch_12, null,
				       -9084742821887616118L);
	    // No unboxing happens here, unlike the int and boolean getters. Whatever array the reply
	    // holds is returned as is.
	    return ((int[]) result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The reply is cast to RJResultSetInterface, not to java.sql.ResultSet. Callers get whatever
     * object the reply carries, or null if the reply is null.
     */
    public RJResultSetInterface executeQuery()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_executeQuery_13, null,
				       -3806280894607511818L);
	    // A reply of another type makes this cast throw ClassCastException, which the
	    // RuntimeException clause rethrows.
	    return ((RJResultSetInterface) result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The SQL-text form of executeQuery uses a statement-interface Method and returns the reply
     * cast the same way as the no-argument form.
     */
    public RJResultSetInterface executeQuery(java.lang.String sql)
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_executeQuery_14,
				       new Object[] { sql },
				       3051945369642014444L);
	    return ((RJResultSetInterface) result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The no-argument executeUpdate returns the reply unboxed from Integer to int.
     */
    public int executeUpdate()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_executeUpdate_15, null,
				       -5391660131987615760L);
	    // An Integer reply such as 3 becomes the int 3. A null reply throws NullPointerException
	    // here.
	    return ((Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The SQL string is the only argument. The int reply is unboxed the same way as in the other
     * executeUpdate forms.
     */
    public int executeUpdate(java.lang.String sql)
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_executeUpdate_16,
				       new Object[] { sql },
				       803751811537573849L);
	    return ((Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    public int executeUpdate(java.lang.String sql,
			     int autoGeneratedKeys)
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_executeUpdate_17,
				       new Object[]
				       { sql, new
					     Integer(autoGeneratedKeys) },
				       4123457203285882024L);
	    return ((Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The column indexes go as one array element. The reply is unboxed to int exactly like the
     * String-only form.
     */
    public int executeUpdate(java.lang.String sql, int[] columnIndexes)
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_executeUpdate_18,
				       new Object[] { sql,
						      columnIndexes },
				       2176847357686501261L);
	    return ((Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Column names are sent as a String array after the SQL text, under $method_executeUpdate_19
     * and its own constant.
     */
    public int executeUpdate(java.lang.String sql,
			     java.lang.String[] columnNames)
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_executeUpdate_19,
				       new Object[] { sql,
						      columnNames },
				       9028987872242585038L);
	    return ((Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The reply is cast to RJConnectionInterface. This stub has no local connection to return
     * instead.
     */
    public RJConnectionInterface getConnection()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_getConnection_20, null,
				       6380127880905986490L);
	    return ((RJConnectionInterface) result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * getFetchDirection is a no-argument call whose Integer reply is unboxed. Nothing is cached,
     * so each call goes to the server.
     */
    public int getFetchDirection()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_getFetchDirection_21, null,
				       -3078175118119056800L);
	    return ((Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The fetch size is read remotely on every call. A value set through setFetchSize is seen only
     * if the remote side kept it.
     */
    public int getFetchSize()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_getFetchSize_22, null,
				       -5194896717524842417L);
	    return ((Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Generated keys come back through the same RJResultSetInterface cast as the query methods,
     * and a null reply passes through as null.
     */
    public RJResultSetInterface getGeneratedKeys()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_getGeneratedKeys_23, null,
				       8723187207709579578L);
	    return ((RJResultSetInterface) result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * getMaxFieldSize is a no-argument call, and its Integer reply is unboxed to int.
     */
    public int getMaxFieldSize()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_getMaxFieldSize_24, null,
				       -2168767763294312415L);
	    return ((Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * getMaxRows sends no arguments and unboxes the reply the same way as the other int getters.
     */
    public int getMaxRows()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_getMaxRows_25, null,
				       5635466899228813792L);
	    return ((Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * This is one of two getters resolved on the prepared-statement interface. Its reply is cast
     * to RJResultSetMetaDataInterface.
     */
    public RJResultSetMetaDataInterface getMetaData()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_getMetaData_26, null,
				       -8375597989349794164L);
	    return ((RJResultSetMetaDataInterface) result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The no-argument getMoreResults uses $method_getMoreResults_27. The int overload below has a
     * separate Method and constant.
     */
    public boolean getMoreResults()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_getMoreResults_27, null,
				       1134324667818227001L);
	    return ((Boolean) result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The current flag is boxed into an Integer as the only argument. The Boolean reply is unboxed
     * as in execute.
     */
    public boolean getMoreResults(int current)
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_getMoreResults_28,
				       new Object[] { new
						      Integer(current) },
				       3717799946780810989L);
	    return ((Boolean) result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The reply is cast to RJParameterMetaDataInterface. The lookup for this call is resolved on
     * the prepared-statement interface.
     */
    public RJParameterMetaDataInterface getParameterMetaData()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_getParameterMetaData_29,
				       null, -8916420303629105322L);
	    return ((RJParameterMetaDataInterface) result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * getQueryTimeout sends no arguments and unboxes the int reply. Nothing from setQueryTimeout
     * is remembered locally.
     */
    public int getQueryTimeout()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_getQueryTimeout_30, null,
				       -5292570273248889913L);
	    return ((Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The current result is fetched from the remote side and cast to RJResultSetInterface, and a
     * null reply stays null.
     */
    public RJResultSetInterface getResultSet()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_getResultSet_31, null,
				       3542242041368177998L);
	    return ((RJResultSetInterface) result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * getResultSetConcurrency is a no-argument int getter that follows the same unboxing path as
     * getFetchSize.
     */
    public int getResultSetConcurrency()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_getResultSetConcurrency_32,
				       null, -4049153649832076392L);
	    return ((Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * getResultSetHoldability is another no-argument int getter, resolved on the statement
     * interface.
     */
    public int getResultSetHoldability()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_getResultSetHoldability_33,
				       null, -2626371424048287049L);
	    return ((Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * getResultSetType sends no arguments and unboxes the Integer reply.
     */
    public int getResultSetType()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_getResultSetType_34, null,
				       -6921553211959228000L);
	    return ((Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * getUpdateCount is a no-argument call that unboxes its reply from Integer to int.
     */
    public int getUpdateCount()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_getUpdateCount_35, null,
				       -3543275723129294490L);
	    return ((Integer) result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The reply is cast to java.sql.SQLWarning. A null reply, meaning no object came back, is
     * returned as null without error.
     */
    public SQLWarning getWarnings()
	throws RemoteException, SQLException {
	try {
	    Object result = ref.invoke(this, $method_getWarnings_36, null,
				       -5833290953717806512L);
	    // Because the warning arrives as an object in the reply, the caller gets that received
	    // instance, not one held by this stub.
	    return ((SQLWarning) result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The index is boxed, and the Array value is passed as is. For RMI to marshal it, the runtime
     * object must be serializable or itself remote.
     */
    public void setArray(int parameterIndex, Array x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setArray_37, new Object[]
		       { new Integer(parameterIndex), x }, -2042776626379691127L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Both the byte array and the length are sent, and the stub does not compare them. A 10-byte
     * array with a length of 4 sends all 10 bytes plus the 4.
     */
    public void setAsciiStream(int parameterIndex, byte[] x, int length)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setAsciiStream_38, new Object[]
		       { new Integer(parameterIndex), x, new Integer(length) },
		       -4906861015302062036L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The BigDecimal goes as the second element after the boxed index, and a null value is sent
     * unchanged.
     */
    public void setBigDecimal(int parameterIndex, BigDecimal x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setBigDecimal_39, new Object[]
		       { new Integer(parameterIndex), x }, -2846217185094030403L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * This follows the same shape as setAsciiStream: the whole byte array travels along with the
     * separate length under its own Method and constant.
     */
    public void setBinaryStream(int parameterIndex, byte[] x, int length)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setBinaryStream_40, new Object[]
		       { new Integer(parameterIndex), x, new Integer(length) },
		       1962696619295250397L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The Blob object itself is marshalled as an argument, so its runtime class must be
     * serializable or remote for the call to get through.
     */
    public void setBlob(int parameterIndex, Blob x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setBlob_41, new Object[]
		       { new Integer(parameterIndex), x }, -5824188079335701345L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The boolean is boxed into a Boolean, matching Boolean.TYPE in the resolved signature, and
     * sent after the boxed index.
     */
    public void setBoolean(int parameterIndex, boolean x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setBoolean_42, new Object[]
		       { new Integer(parameterIndex), new Boolean(x) },
		       5440659775362843923L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The byte value is boxed into a Byte, not an Integer, so the boxed types line up with the
     * int, byte signature.
     */
    public void setByte(int parameterIndex, byte x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setByte_43, new Object[]
		       { new Integer(parameterIndex), new Byte(x) },
		       7902529955179421745L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The array is sent without a length. Unlike the stream-style setters, the whole array is the
     * value.
     */
    public void setBytes(int parameterIndex, byte[] x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setBytes_44, new Object[]
		       { new Integer(parameterIndex), x }, -2701269109390828654L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The Reader is sent as an argument, so RMI must be able to marshal that Reader object. The
     * length travels separately as a boxed Integer.
     */
    public void setCharacterStream(int parameterIndex, Reader reader,
				   int length)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setCharacterStream_45, new Object[]
		       { new Integer(parameterIndex), reader, new Integer(length) },
		       1804686611494171719L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * This overload sends the characters as a char array plus a length, under a different Method
     * and constant from the Reader form.
     */
    public void setCharacterStream(int parameterIndex, char[] x, int length)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setCharacterStream_46, new Object[]
		       { new Integer(parameterIndex), x, new Integer(length) },
		       6090483137021695745L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The Clob is passed through unchanged as the second element. The same marshalling rule as for
     * Blob applies to its runtime class.
     */
    public void setClob(int parameterIndex, Clob x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setClob_47, new Object[]
		       { new Integer(parameterIndex), x }, 2555432409882068199L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The cursor name is the only argument, because this statement-level setter has no parameter
     * index.
     */
    public void setCursorName(java.lang.String name)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setCursorName_48, new Object[] { name },
		       83962109329458467L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * A java.sql.Date value follows the boxed index. This two-argument form has no Calendar.
     */
    public void setDate(int parameterIndex, Date x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setDate_49, new Object[]
		       { new Integer(parameterIndex), x }, 5616452370774689450L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The Calendar travels as a third argument, so whatever time zone it holds reaches the remote
     * side along with the Date.
     */
    public void setDate(int parameterIndex, Date x, Calendar cal)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setDate_50, new Object[]
		       { new Integer(parameterIndex), x, cal },
		       416598721101576129L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The double is boxed into a Double after the index.
     */
    public void setDouble(int parameterIndex, double x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setDouble_51, new Object[]
		       { new Integer(parameterIndex), new Double(x) },
		       848306165035893574L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The flag is boxed into a Boolean as the only argument. There is no parameter index, because
     * this setting applies to the statement.
     */
    public void setEscapeProcessing(boolean enable)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setEscapeProcessing_52, new Object[]
		       { new Boolean(enable) }, 6726159292182129509L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The direction is boxed into an Integer and sent alone, with no parameter index.
     */
    public void setFetchDirection(int direction)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setFetchDirection_53, new Object[]
		       { new Integer(direction) }, -6479048970646691135L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The row count is the only argument, and the stub applies no range check before sending it.
     */
    public void setFetchSize(int rows)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setFetchSize_54, new Object[]
		       { new Integer(rows) }, -5456843570850740908L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The float value is boxed into a Float, matching Float.TYPE, after the boxed index.
     */
    public void setFloat(int parameterIndex, float x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setFloat_55, new Object[]
		       { new Integer(parameterIndex), new Float(x) },
		       8936522409159656758L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Both the index and the value are boxed into Integer objects. Their order in the array
     * decides which is which.
     */
    public void setInt(int parameterIndex, int x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setInt_56, new Object[]
		       { new Integer(parameterIndex), new Integer(x) },
		       -8613430194833757816L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The index is still boxed as an Integer, while the value is boxed as a Long, matching the
     * int, long signature.
     */
    public void setLong(int parameterIndex, long x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setLong_57, new Object[]
		       { new Integer(parameterIndex), new Long(x) },
		       -476347454338133775L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The limit is sent as a single boxed Integer, and nothing checks the value here.
     */
    public void setMaxFieldSize(int max)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setMaxFieldSize_58, new Object[]
		       { new Integer(max) }, -3270821403985956312L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The maximum row count is the only argument, boxed into an Integer.
     */
    public void setMaxRows(int max)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setMaxRows_59, new Object[]
		       { new Integer(max) }, -6133013557093563493L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The SQL type code is boxed next to the index. Both values go as Integer and are told apart
     * only by their position.
     */
    public void setNull(int parameterIndex, int sqlType)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setNull_60, new Object[]
		       { new Integer(parameterIndex), new Integer(sqlType) },
		       2847204193854846365L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The type name follows the two boxed ints as a third element, and a null name is sent as
     * null.
     */
    public void setNull(int parameterIndex, int sqlType,
			java.lang.String typeName)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setNull_61, new Object[]
		       { new Integer(parameterIndex), new Integer(sqlType),
			 typeName }, -2167346635854138859L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Any Object can be passed, but RMI marshalling needs it to be serializable or remote, or
     * invoke fails with a RemoteException.
     */
    public void setObject(int parameterIndex, java.lang.Object x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setObject_62, new Object[]
		       { new Integer(parameterIndex), x },
		       6120519977431246094L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The target SQL type is boxed and appended after the value. The Method resolved with Object
     * and int selects this overload remotely.
     */
    public void setObject(int parameterIndex, java.lang.Object x, int targetSqlType)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setObject_63, new Object[]
		       { new Integer(parameterIndex), x, new Integer(targetSqlType) },
		       -6206265085672273754L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Both the target type and the scale travel as boxed Integers in the third and fourth
     * positions, after the value.
     */
    public void setObject(int  parameterIndex, java.lang.Object x, int targetSqlType, 
			  int scale)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setObject_64, new Object[]
		       { new Integer(parameterIndex), x, new Integer(targetSqlType), 
			 new Integer(scale) }, 7719569643235183545L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The timeout is the only argument, boxed from int. Nothing is recorded locally.
     */
    public void setQueryTimeout(int seconds)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setQueryTimeout_65, new Object[]
		       { new Integer(seconds) }, -6751336869551275110L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The Ref value goes after the boxed index. Like the other java.sql interface types, its
     * runtime object must be marshallable.
     */
    public void setRef(int parameterIndex, Ref x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setRef_66, new Object[]
		       { new Integer(parameterIndex), x }, -6644030061306933234L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The short is boxed into a Short, not widened to an Integer, so it matches Short.TYPE in the
     * resolved signature.
     */
    public void setShort(int parameterIndex, short x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setShort_67, new Object[]
		       { new Integer(parameterIndex), new Short(x) },
		       816494959323015564L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The String value goes after the boxed index. The call has the same shape as setBigDecimal
     * but its own Method and constant.
     */
    public void setString(int parameterIndex, java.lang.String x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setString_68, new Object[]
		       { new Integer(parameterIndex), x }, -1169317951674270423L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * A java.sql.Time follows the boxed index. This is the form without a Calendar.
     */
    public void setTime(int parameterIndex, Time x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setTime_69, new Object[]
		       { new Integer(parameterIndex), x }, -8173800765763783185L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The Calendar becomes the third element, exactly as in the three-argument setDate but with a
     * Time value.
     */
    public void setTime(int parameterIndex, Time x, Calendar cal)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setTime_70, new Object[]
		       { new Integer(parameterIndex), x, cal },
		       -2888143160072823813L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * A Timestamp is sent after the boxed index under $method_setTimestamp_71.
     */
    public void setTimestamp(int parameterIndex, Timestamp x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setTimestamp_71, new Object[]
		       { new Integer(parameterIndex), x }, -5202673311455095631L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The Calendar overload adds a third argument and uses the last Calendar-based Method resolved
     * in the initializer.
     */
    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setTimestamp_72, new Object[]
		       { new Integer(parameterIndex), x, cal },
		       2826297524077819833L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The URL object goes as the second element. The stub does not open or check it before
     * sending.
     */
    public void setURL(int parameterIndex, URL x)
	throws RemoteException, SQLException {
	try {
	    ref.invoke(this, $method_setURL_73, new Object[]
		       { new Integer(parameterIndex), x }, -909821538205093934L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * This follows the same byte-array-plus-length shape as setAsciiStream and setBinaryStream,
     * using the last Method resolved in the static initializer.
     */
    public void setUnicodeStream(int parameterIndex, byte[] x, int length)
	throws RemoteException, SQLException {
	try {
	    // The array and the length are boxed separately, so a caller passing a shorter length than
	    // the array still sends the full array.
	    ref.invoke(this, $method_setUnicodeStream_74, new Object[]
		       { new Integer(parameterIndex), x, new Integer(length) },
		       -7215395061153799440L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
}
