/*
 * Implements the client side of a remote database connection over Java RMI: each JDBC-style call
 * on this object is forwarded through the inherited RemoteRef to a server object implementing
 * RJConnectionInterface. A static initializer resolves one reflective Method per operation when
 * the class is first loaded, and every call passes that Method, its boxed arguments and a fixed
 * long operation hash to RemoteRef.invoke. Results come back as Objects and are cast or unboxed to
 * the declared return type. Exceptions are filtered the same way in every method, so callers only
 * see runtime, remote or SQL exceptions.
 */
package org.objectweb.rmijdbc;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Savepoint;
import java.util.Map;

/**
 * Every method follows the same invoke-then-filter shape, so a new operation needs three
 * coordinated pieces: a static Method field, its lookup in the static block, and a forwarding
 * method that uses both with its own operation hash.
 */
public final class RJConnectionServer_Stub extends RemoteStub implements RJConnectionInterface, Remote {

	/**
	 * RemoteStub is serializable through RemoteObject, and stubs travel by serialization, so this
	 * value must stay the same on both ends or deserializing a stub fails.
	 */
	private static final long serialVersionUID = 2L;

	/**
	 * Filled exactly once by the static initializer and only read afterwards, so the fields are
	 * shared by all stub instances; the number inside each name is just a label, and nothing in
	 * the class reads it.
	 */
	private static Method method_1_clearWarnings;
	private static Method method_2_close;
	private static Method method_3_commit;
	private static Method method_4_createStatement;
	private static Method method_5_createStatement_int_int;
	private static Method method_6_createStatement_int_int_int;
	private static Method method_7_getAutoCommit;
	private static Method method_8_getCatalog;
	private static Method method_9_getHoldability;
	private static Method method_11_getMetaData;
	private static Method method_12_getTransactionIsolation;
	private static Method method_13_getTypeMap;
	private static Method method_14_getWarnings;
	private static Method method_15_isClosed;
	private static Method method_16_isReadOnly;
	private static Method method_18_nativeSQL_String;
	private static Method method_21_prepareCall_String;
	private static Method method_22_prepareCall_String_int_int;
	private static Method method_23_prepareCall_String_int_int_int;
	private static Method method_24_prepareStatement_String;
	private static Method method_25_prepareStatement_String_int;
	private static Method method_26_prepareStatement_String_int_int;
	private static Method method_27_prepareStatement_String_int_int_int;
	private static Method method_28_prepareStatement_String_intarray;
	private static Method method_29_prepareStatement_String_Stringarray;
	private static Method method_30_releaseSavepoint;
	private static Method method_31_rollback;
	private static Method method_32_rollback_Savepoint;
	private static Method method_33_setAutoCommit_boolean;
	private static Method method_34_setCatalog_String;
	private static Method method_35_setHoldbability;
	private static Method method_36_setReadOnly;
	private static Method method_37_setSavepoint;
	private static Method method_38_setSavepoint_String;
	private static Method method_39_setTransactionIsolation;
	private static Method method_40_setTypeMap;

	/**
	 * Package-private cache of the Class objects used as getMethod parameter types, filled lazily
	 * by the null checks in the static block so each class is loaded at most once.
	 */
	static Class classRJConnectionInterface;
	static Class classString;
	static Class classIntArray;
	static Class classStringArray;
	static Class classSavepoint;
	static Class classMap;

	static {
		// Runs once, at class initialization; if any lookup fails, the class cannot initialize and
		// no stub instance can be created.
		try {
			// The first lookup finds classRJConnectionInterface null and loads it through
			// loadClass; every later line in this block reuses the cached value through the same
			// ternary.
			method_1_clearWarnings = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("clearWarnings",new Class[]{});
			method_2_close = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("close",new Class[]{});
			method_3_commit = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("commit",new Class[]{});
			method_4_createStatement = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("createStatement",new Class[]{});
			method_5_createStatement_int_int = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("createStatement",new Class[]{int.class, int.class});
			method_6_createStatement_int_int_int = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("createStatement",new Class[]{int.class, int.class, int.class});
			method_7_getAutoCommit = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("getAutoCommit",new Class[]{});
			method_8_getCatalog = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("getCatalog",new Class[]{});
			method_9_getHoldability = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("getHoldability",new Class[]{});
			method_11_getMetaData = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("getMetaData",new Class[]{});
			method_12_getTransactionIsolation = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("getTransactionIsolation",new Class[]{});
			method_13_getTypeMap = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("getTypeMap",new Class[]{});
			method_14_getWarnings = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("getWarnings",new Class[]{});
			method_15_isClosed = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("isClosed",new Class[]{});
			method_16_isReadOnly = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("isReadOnly",new Class[]{});
			// First use of a String parameter, so classString is loaded here and reused by all the
			// String-taking lookups below.
			method_18_nativeSQL_String = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("nativeSQL",new Class[]{((classString != null)?classString:(classString = loadClass("java.lang.String")))});
			method_21_prepareCall_String = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("prepareCall",new Class[]{((classString != null)?classString:(classString = loadClass("java.lang.String")))});
			method_22_prepareCall_String_int_int = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("prepareCall",new Class[]{((classString != null)?classString:(classString = loadClass("java.lang.String"))), int.class, int.class});
			method_23_prepareCall_String_int_int_int = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("prepareCall",new Class[]{((classString != null)?classString:(classString = loadClass("java.lang.String"))), int.class, int.class, int.class});
			method_24_prepareStatement_String = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("prepareStatement",new Class[]{((classString != null)?classString:(classString = loadClass("java.lang.String")))});
			method_25_prepareStatement_String_int = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("prepareStatement",new Class[]{((classString != null)?classString:(classString = loadClass("java.lang.String"))), int.class});
			method_26_prepareStatement_String_int_int = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("prepareStatement",new Class[]{((classString != null)?classString:(classString = loadClass("java.lang.String"))), int.class, int.class});
			method_27_prepareStatement_String_int_int_int = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("prepareStatement",new Class[]{((classString != null)?classString:(classString = loadClass("java.lang.String"))), int.class, int.class, int.class});
			// Class.forName accepts JVM array descriptors, so "[I" yields int[].class, the exact
			// parameter type getMethod must match for the int-array overload.
			method_28_prepareStatement_String_intarray = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("prepareStatement",new Class[]{((classString != null)?classString:(classString = loadClass("java.lang.String"))), ((classIntArray != null)?classIntArray:(classIntArray = loadClass("[I")))});
			// "[Ljava.lang.String;" is the descriptor form of String[], needed because getMethod
			// matches parameter types exactly and would not accept a plain String here.
			method_29_prepareStatement_String_Stringarray = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("prepareStatement",new Class[]{((classString != null)?classString:(classString = loadClass("java.lang.String"))), ((classStringArray != null)?classStringArray:(classStringArray = loadClass("[Ljava.lang.String;")))});
			method_30_releaseSavepoint = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("releaseSavepoint",new Class[]{((classSavepoint != null)?classSavepoint:(classSavepoint = loadClass("java.sql.Savepoint")))});
			method_31_rollback = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("rollback",new Class[]{});
			method_32_rollback_Savepoint = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("rollback",new Class[]{((classSavepoint != null)?classSavepoint:(classSavepoint = loadClass("java.sql.Savepoint")))});
			// Primitive parameters use boolean.class and int.class directly, since Class.forName
			// cannot load primitive types by name.
			method_33_setAutoCommit_boolean = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("setAutoCommit",new Class[]{boolean.class});
			method_34_setCatalog_String = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("setCatalog",new Class[]{((classString != null)?classString:(classString = loadClass("java.lang.String")))});
			method_35_setHoldbability = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("setHoldability",new Class[]{int.class});
			method_36_setReadOnly = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("setReadOnly",new Class[]{boolean.class});
			method_37_setSavepoint = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("setSavepoint",new Class[]{});
			method_38_setSavepoint_String = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("setSavepoint",new Class[]{((classString != null)?classString:(classString = loadClass("java.lang.String")))});
			method_39_setTransactionIsolation = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("setTransactionIsolation",new Class[]{int.class});
			// The raw Map interface is used because getMethod matches on erased types, so a
			// generic signature on the interface would still resolve to this lookup.
			method_40_setTypeMap = ((classRJConnectionInterface != null)?classRJConnectionInterface:(classRJConnectionInterface = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"))).getMethod("setTypeMap",new Class[]{((classMap != null)?classMap:(classMap = loadClass("java.util.Map")))});
		} catch (NoSuchMethodException e) {
			// Turns the checked exception into an Error, because a static initializer cannot throw
			// checked exceptions; after this the JVM reports any later use of the class as
			// NoClassDefFoundError.
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	/**
	 * The RMI runtime supplies the RemoteRef; it is stored in the inherited ref field that every
	 * forwarding method below calls.
	 */
	public RJConnectionServer_Stub(java.rmi.server.RemoteRef ref) {super(ref);}

	/**
	 * Wraps Class.forName so the lookups in the static block can load classes inside an expression
	 * without their own try; a missing class becomes NoClassDefFoundError and aborts
	 * initialization.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * No-argument calls pass null instead of an empty array as the parameter list; the long is the
	 * method hash RemoteRef.invoke sends so the server can select the matching operation.
	 */
	public void clearWarnings() throws RemoteException, SQLException {
		try{
			ref.invoke(this, method_1_clearWarnings, null, 2259553930934852316L);
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * The value returned by invoke is ignored because the operation is void.
	 */
	public void close() throws RemoteException, SQLException {
		try{
			ref.invoke(this, method_2_close, null, -4742752445160157748L);
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * Forwarded with no arguments; any SQLException raised on the server reaches the caller
	 * through the SQLException catch.
	 */
	public void commit() throws RemoteException, SQLException {
		try{
			ref.invoke(this, method_3_commit, null, 8461082169793485964L);
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * invoke returns the unmarshalled result as Object; if it is not an RJStatementInterface, the
	 * cast throws ClassCastException, which leaves through the RuntimeException catch without
	 * wrapping.
	 */
	public RJStatementInterface createStatement() throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_4_createStatement, null, 6595479225180375468L);
			return (RJStatementInterface)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * Primitive arguments are boxed because invoke takes Object[], and their order must match the
	 * Class array used for method_5_createStatement_int_int; for example, createStatement(2, 5)
	 * sends {Integer 2, Integer 5}.
	 */
	public RJStatementInterface createStatement(int value0,int value1) throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_5_createStatement_int_int, new Object[]{new Integer(value0),new Integer(value1)}, 6133202401712769392L);
			return (RJStatementInterface)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * Three boxed ints, in the same order as the three int.class entries of the matching lookup in
	 * the static block.
	 */
	public RJStatementInterface createStatement(int value0,int value1,int value2) throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_6_createStatement_int_int_int, new Object[]{new Integer(value0),new Integer(value1),new Integer(value2)}, 5737018748145343054L);
			return (RJStatementInterface)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * A boolean result arrives boxed as Boolean and is unboxed here; a null result would raise
	 * NullPointerException, which the first catch rethrows unchanged.
	 */
	public boolean getAutoCommit() throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_7_getAutoCommit, null, 2349124859947975107L);
			return ((Boolean)object).booleanValue();
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * A reference result is only cast, so a null String from the server is returned to the caller
	 * as null.
	 */
	public String getCatalog() throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_8_getCatalog, null, 5919203010799976762L);
			return (String)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * The int result comes back as an Integer and is unboxed; any other type gives a
	 * ClassCastException, which is not wrapped.
	 */
	public int getHoldability() throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_9_getHoldability, null, -1712507797786325877L);
			return ((Integer)object).intValue();
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * The metadata comes back through the same path as statements and is cast to
	 * RJDatabaseMetaDataInterface.
	 */
	public RJDatabaseMetaDataInterface getMetaData() throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_11_getMetaData, null, -329978897780521796L);
			return (RJDatabaseMetaDataInterface)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * Unboxes the Integer the server returns, in the same way as getHoldability.
	 */
	public int getTransactionIsolation() throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_12_getTransactionIsolation, null, 7314626621003548119L);
			return ((Integer)object).intValue();
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * The raw Map returned by invoke is cast without checking its entries, so element types are
	 * only checked when the caller uses them.
	 */
	public Map getTypeMap() throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_13_getTypeMap, null, 8253671837004124106L);
			return (Map)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * The SQLWarning arrives as the return value, not as a thrown exception, so it bypasses the
	 * SQLException catch even though SQLWarning extends SQLException.
	 */
	public SQLWarning getWarnings() throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_14_getWarnings, null, -5833290953717806512L);
			return (SQLWarning)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * Unboxes the Boolean result as getAutoCommit does.
	 */
	public boolean isClosed() throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_15_isClosed, null, -5246290278107809943L);
			return ((Boolean)object).booleanValue();
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * Same unboxing path as isClosed; a non-Boolean result fails the cast with a
	 * ClassCastException.
	 */
	public boolean isReadOnly() throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_16_isReadOnly, null, 5137299548233823251L);
			return ((Boolean)object).booleanValue();
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * Reference arguments go into the array without conversion, so a null SQL string is sent as a
	 * null element rather than being rejected here.
	 */
	public String nativeSQL(String value0) throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_18_nativeSQL_String, new Object[]{value0}, -6824163713979106576L);
			return (String)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * Single String argument; the result is cast to RJCallableStatementInterface.
	 */
	public RJCallableStatementInterface prepareCall(String value0) throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_21_prepareCall_String, new Object[]{value0}, -5102044305819940274L);
			return (RJCallableStatementInterface)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * The String comes first and the two boxed ints follow, in the order given by method_22's
	 * parameter types.
	 */
	public RJCallableStatementInterface prepareCall(String value0,int value1,int value2) throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_22_prepareCall_String_int_int, new Object[]{value0,new Integer(value1),new Integer(value2)}, 8491137931300190575L);
			return (RJCallableStatementInterface)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * Four arguments: one String followed by three boxed ints, in signature order.
	 */
	public RJCallableStatementInterface prepareCall(String value0,int value1,int value2,int value3) throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_23_prepareCall_String_int_int_int, new Object[]{value0,new Integer(value1),new Integer(value2),new Integer(value3)}, -6617967544775100611L);
			return (RJCallableStatementInterface)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * The SQL text is the only argument; the result is cast to RJPreparedStatementInterface.
	 */
	public RJPreparedStatementInterface prepareStatement(String value0) throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_24_prepareStatement_String, new Object[]{value0}, -648170134508585347L);
			return (RJPreparedStatementInterface)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * The single int is boxed so it fits the Object[] parameter list; its lookup uses int.class,
	 * so the server side receives it as an int.
	 */
	public RJPreparedStatementInterface prepareStatement(String value0,int value1) throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_25_prepareStatement_String_int, new Object[]{value0,new Integer(value1)}, -1575104064965417189L);
			return (RJPreparedStatementInterface)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * A String followed by two boxed ints, matching method_26's Class array.
	 */
	public RJPreparedStatementInterface prepareStatement(String value0,int value1,int value2) throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_26_prepareStatement_String_int_int, new Object[]{value0,new Integer(value1),new Integer(value2)}, -9085065107501187547L);
			return (RJPreparedStatementInterface)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * A String followed by three boxed ints, matching the four-entry Class array of method_27.
	 */
	public RJPreparedStatementInterface prepareStatement(String value0,int value1,int value2,int value3) throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_27_prepareStatement_String_int_int_int, new Object[]{value0,new Integer(value1),new Integer(value2),new Integer(value3)}, -5368408811527257635L);
			return (RJPreparedStatementInterface)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * The int array is one element of the argument array, not spread out, so {sql, value1} has
	 * length 2 whatever the array's length; the array itself is serialized whole.
	 */
	public RJPreparedStatementInterface prepareStatement(String value0,int[] value1) throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_28_prepareStatement_String_intarray, new Object[]{value0,value1}, 1268651329119429678L);
			return (RJPreparedStatementInterface)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * Same as the int-array overload: the String array travels as a single serialized argument.
	 */
	public RJPreparedStatementInterface prepareStatement(String value0,String[] value1) throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_29_prepareStatement_String_Stringarray, new Object[]{value0,value1}, -5382822050851295417L);
			return (RJPreparedStatementInterface)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * RMI can only marshal arguments that are Serializable or Remote; otherwise invoke fails with
	 * a marshalling RemoteException, which is rethrown unchanged.
	 */
	public void releaseSavepoint(Savepoint value0) throws RemoteException, SQLException {
		try{
			ref.invoke(this, method_30_releaseSavepoint, new Object[]{value0}, -4328378744383552139L);
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * The no-argument rollback resolves to method_31, which is separate from the Savepoint
	 * overload below.
	 */
	public void rollback() throws RemoteException, SQLException{
		try{
			ref.invoke(this, method_31_rollback, null, -2202008398766919932L);
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * Selects method_32 and its own hash, so the server runs the Savepoint overload rather than
	 * the plain rollback.
	 */
	public void rollback(Savepoint value0) throws RemoteException, SQLException{
		try{
			ref.invoke(this, method_32_rollback_Savepoint, new Object[]{value0}, -1345747289992819262L);
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * The flag is boxed as a Boolean to fit the Object[]; the lookup used boolean.class, so the
	 * primitive overload is the one called.
	 */
	public void setAutoCommit(boolean value0) throws RemoteException, SQLException {
		try{
			ref.invoke(this, method_33_setAutoCommit_boolean, new Object[]{new Boolean(value0)}, 7468429141193947426L);
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * A null catalog name is passed through as a null argument element.
	 */
	public void setCatalog(String value0) throws RemoteException, SQLException {
		try{
			ref.invoke(this, method_34_setCatalog_String, new Object[]{value0}, 7454138400341496189L);
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * One boxed int, forwarded through the Method held in method_35_setHoldbability.
	 */
	public void setHoldability(int value0) throws RemoteException, SQLException {
		try{
			ref.invoke(this, method_35_setHoldbability, new Object[]{new Integer(value0)}, 2018939247276257701L);
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * Boxed like setAutoCommit; the void result is discarded.
	 */
	public void setReadOnly(boolean value0) throws RemoteException, SQLException {
		try{
			ref.invoke(this, method_36_setReadOnly, new Object[]{new Boolean(value0)}, -1100007575909331365L);
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * The savepoint handle comes back as an RJSavepointInterface cast from the invoke result.
	 */
	public RJSavepointInterface setSavepoint() throws RemoteException, SQLException {
		try{
			Object object = ref.invoke(this, method_37_setSavepoint, null, -3955292803281401656L);
			return (RJSavepointInterface)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * Same as the no-argument form but sends the name; a null name is passed on as a null element.
	 */
	public RJSavepointInterface setSavepoint(String value0) throws RemoteException, SQLException{
		try{
			Object object = ref.invoke(this, method_38_setSavepoint_String, new Object[]{value0}, 6963645808359509580L);
			return (RJSavepointInterface)object;
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * The isolation level is boxed and forwarded; the value is not checked on this side.
	 */
	public void setTransactionIsolation(int value0) throws RemoteException, SQLException {
		try{
			ref.invoke(this, method_39_setTransactionIsolation, new Object[]{new Integer(value0)}, 2075777822015477372L);
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
	/**
	 * Like every argument, the map is marshalled, so its keys and values must be serializable or
	 * remote for the call to reach the server.
	 */
	public void setTypeMap(Map value0) throws RemoteException, SQLException {
		try{
			ref.invoke(this, method_40_setTypeMap, new Object[]{value0}, 4242770119935652580L);
		} catch(RuntimeException e){
			throw e;
		} catch(RemoteException e){
			throw e;
		} catch(SQLException e){
			throw e;
		} catch(Exception e){
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}
}
