/*
 * Forwards connection calls from a client to a remote connection server over Java RMI, covering
 * the RMI-JDBC connection operations and three Quadavia ones. The static initializer probes
 * RemoteRef for the reflective invoke(Remote, Method, Object[], long) and, if it is found,
 * resolves a Method for each of the 39 operations and sets the shared flag useNewInvoke. Each
 * method then takes one of two paths. It either hands that Method, the boxed arguments and a hash
 * to ref.invoke, or it opens a RemoteCall by index into operations, writes the arguments, invokes,
 * reads the result and calls done. Both paths rethrow RuntimeException, RemoteException and
 * SQLException and wrap any other checked exception in UnexpectedException.
 */
package net.sf.quadavia.server;

import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Savepoint;
import java.util.Map;
import java.util.Properties;

import net.sf.quadavia.jdbc.rmi.QuadaviaRJConnectionInterface;
import net.sf.quadavia.jdbc.rmi.QuadaviaRJMedDataWrapperInterface;

import org.objectweb.rmijdbc.RJCallableStatementInterface;
import org.objectweb.rmijdbc.RJConnectionInterface;
import org.objectweb.rmijdbc.RJDatabaseMetaDataInterface;
import org.objectweb.rmijdbc.RJPreparedStatementInterface;
import org.objectweb.rmijdbc.RJSavepointInterface;
import org.objectweb.rmijdbc.RJStatementInterface;

/**
 * Client-side proxy for a remote connection server. Each method forwards one call through the
 * inherited RemoteRef ref and returns the unmarshalled result. It implements both the RMI-JDBC
 * connection interface and the Quadavia extension, so the Quadavia-only calls travel over the same
 * reference.
 */
public final class QuadaviaRJConnectionServer_Stub
    extends RemoteStub
    implements QuadaviaRJConnectionInterface, RJConnectionInterface, Remote
{
    /**
     * Signature table for the stream-based path. An entry's position is the index a method passes
     * to ref.newCall: findMofId passes 6 because its entry is the seventh, counting from 0.
     * Inserting, removing or reordering an entry shifts every later position, so the literal
     * indices in the methods below would have to move with it. The server side must also agree on
     * this list.
     */
    private static final Operation[] operations = {
	new Operation("void clearWarnings()"),
	new Operation("void close()"),
	new Operation("void commit()"),
	new Operation(
	    "org.objectweb.rmijdbc.RJStatementInterface " +
	    "createStatement()"),
	new Operation(
	    "org.objectweb.rmijdbc.RJStatementInterface " +
	    "createStatement(int, int)"),
	new Operation(
	    "org.objectweb.rmijdbc.RJStatementInterface " +
	    "createStatement(int, int, int)"),
	new Operation("java.lang.String findMofId(java.lang.String)"),
	new Operation("boolean getAutoCommit()"),
	new Operation("java.lang.String getCatalog()"),
	new Operation("long getQuadaviaSessionId()"),
	new Operation("int getHoldability()"),
	new Operation(
	    "org.objectweb.rmijdbc.RJDatabaseMetaDataInterface " +
	    "getMetaData()"),
	new Operation("int getTransactionIsolation()"),
	new Operation("java.util.Map getTypeMap()"),
	new Operation("java.sql.SQLWarning getWarnings()"),
	new Operation(
	    "net.sf.quadavia.jdbc.rmi.QuadaviaRJMedDataWrapperInterface " +
	    "getWrapper(java.lang.String, java.lang.String, " +
	    "java.util.Properties)"),
	new Operation("boolean isClosed()"),
	new Operation("boolean isReadOnly()"),
	new Operation("java.lang.String nativeSQL(java.lang.String)"),
	new Operation(
	    "org.objectweb.rmijdbc.RJCallableStatementInterface " +
	    "prepareCall(java.lang.String)"),
	new Operation(
	    "org.objectweb.rmijdbc.RJCallableStatementInterface " + 
	    "prepareCall(java.lang.String, int, int)"),
	new Operation(
	    "org.objectweb.rmijdbc.RJCallableStatementInterface " +
	    "prepareCall(java.lang.String, int, int, int)"),
	new Operation(
	    "org.objectweb.rmijdbc.RJPreparedStatementInterface " +
	    "prepareStatement(java.lang.String)"),
	new Operation(
	    "org.objectweb.rmijdbc.RJPreparedStatementInterface " + 
	    "prepareStatement(java.lang.String, int)"),
	new Operation(
	    "org.objectweb.rmijdbc.RJPreparedStatementInterface " + 
	    "prepareStatement(java.lang.String, int, int)"),
	new Operation(
	    "org.objectweb.rmijdbc.RJPreparedStatementInterface " +
	    "prepareStatement(java.lang.String, int, int, int)"),
	new Operation(
	    "org.objectweb.rmijdbc.RJPreparedStatementInterface " +
	    "prepareStatement(java.lang.String, int[])"),
	new Operation(
	    "org.objectweb.rmijdbc.RJPreparedStatementInterface " +
	    "prepareStatement(java.lang.String, java.lang.String[])"),
	new Operation("void releaseSavepoint(java.sql.Savepoint)"),
	new Operation("void rollback()"),
	new Operation("void rollback(java.sql.Savepoint)"),
	new Operation("void setAutoCommit(boolean)"),
	new Operation("void setCatalog(java.lang.String)"),
	new Operation("void setHoldability(int)"),
	new Operation("void setReadOnly(boolean)"),
	new Operation(
	    "org.objectweb.rmijdbc.RJSavepointInterface " +
	    "setSavepoint()"),
	new Operation(
	    "org.objectweb.rmijdbc.RJSavepointInterface " +
	    "setSavepoint(java.lang.String)"),
	new Operation("void setTransactionIsolation(int)"),
	new Operation("void setTypeMap(java.util.Map)")
    };
    
    // use the reflective RemoteRef.invoke if it is available
    private static boolean useNewInvoke = false;
    /**
     * Resolved once in the static initializer and read only on the reflective path. Each field is
     * named after its overload; for example, createStatementIntIntMethod is createStatement(int,
     * int). If the probe or a later lookup fails, these fields stay null or only partly set, but
     * useNewInvoke is then false, so no method reads them.
     */
    private static Method clearWarningsMethod;
    private static Method closeMethod;
    private static Method commitMethod;
    private static Method createStatementMethod;
    private static Method createStatementIntIntMethod;
    private static Method createStatementIntIntIntMethod;
    private static Method findMofIdMethod;
    private static Method getAutoCommitMethod;
    private static Method getCatalogMethod;
    private static Method getQuadaviaSessionIdMethod;
    private static Method getHoldabilityMethod;
    private static Method getMetaDataMethod;
    private static Method getTransactionIsolationMethod;
    private static Method getTypeMapMethod;
    private static Method getWarningsMethod;
    private static Method getWrapperMethod;
    private static Method isClosedMethod;
    private static Method isReadOnlyMethod;
    private static Method nativeSQLMethod;
    private static Method prepareCallMethod;
    private static Method prepareCallIntIntMethod;
    private static Method prepareCallIntIntIntMethod;
    private static Method prepareStatementMethod;
    private static Method prepareStatementIntMethod;
    private static Method prepareStatementIntIntMethod;
    private static Method prepareStatementIntIntIntMethod;
    private static Method prepareStatementIntArrayMethod;
    private static Method prepareStatementStringArrayMethod;
    private static Method releaseSavepointMethod;
    private static Method rollbackMethod;
    private static Method rollbackSavepointMethod;
    private static Method setAutoCommitMethod;
    private static Method setCatalogMethod;
    private static Method setHoldabilityMethod;
    private static Method setReadOnlyMethod;
    private static Method setSavepointMethod;
    private static Method setSavepointNameMethod;
    private static Method setTransactionIsolationMethod;
    private static Method setTypeMapMethod;

    /**
     * Sent as the interface hash with every ref.newCall on the stream-based path, next to the
     * operation index. It must agree with the value the server side expects for this interface.
     */
    private static final long interfaceHash = 5593598528243299176L;

    /**
     * Stubs are Serializable through RemoteStub and travel inside remote calls. This fixed value
     * lets a serialized stub deserialize into this class for as long as the value stays the same.
     */
    private static final long serialVersionUID = 2L;

    /**
     * Lazily filled Class caches. Each lookup in the static initializer tests its field and calls
     * classForName only while the field is still null. String, for example, appears in many
     * signatures but is loaded once and then reused. The fields are assigned inside those
     * expressions, so they cannot be final.
     */
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class rjConnectionInterfaceClass;
    static Class quadaviaRJConnectionInterfaceClass;
    static Class stringClass;
    static Class propertiesClass;
    static Class intArrayClass;
    static Class stringArrayClass;
    static Class savepointClass;
    static Class mapClass;
    
    /**
     * Loads a class by its binary name, including array names such as "[I" for int[] and
     * "[Ljava.lang.String;" for String[].
     */
    static Class classForName(String cname) {
	try {
	    return Class.forName(cname);
	} catch (ClassNotFoundException e) {
	    // A missing class becomes NoClassDefFoundError. Being an Error, it slips past the
	    // NoSuchMethodException handler in the static initializer, so class initialization fails
	    // instead of falling back to the stream path.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

    static {
	// The first getMethod call is the probe. It throws NoSuchMethodException when RemoteRef lacks
	// the reflective invoke overload, and control jumps to the handler with useNewInvoke still
	// false.
	try {
	    Class clazz = (remoteRefClass != null ? remoteRefClass :
		(remoteRefClass = classForName("java.rmi.server.RemoteRef")));
	    // Parameter types in the exact order of the reflective invoke: the target Remote, the
	    // Method, the argument array and the long hash. getMethod matches this list exactly, with
	    // no widening.
	    Class[] params = new Class[4];
	    params[0] = (remoteClass != null ? remoteClass :
		(remoteClass = classForName("java.rmi.Remote")));
	    params[1] = (methodClass != null ? methodClass :
		(methodClass = classForName("java.lang.reflect.Method")));
	    // Array classes are named in JVM binary form, here Object[].
	    params[2] = (objectArrayClass != null ? objectArrayClass :
		(objectArrayClass = classForName("[Ljava.lang.Object;")));
	    // Long.TYPE is the primitive long that the fourth parameter takes, not java.lang.Long,
	    // which would not match.
	    params[3] = Long.TYPE;
	    // The returned Method is discarded; only whether this call throws matters.
	    clazz.getMethod("invoke", params);
	    // The flag is set before the per-method lookups. If any of them throws
	    // NoSuchMethodException, the handler turns the flag off again and every method uses the
	    // stream path, even though some Method fields were already filled.
	    useNewInvoke = true;

	    // Each Method is looked up on the interface that declares it. QuadaviaRJConnectionInterface
	    // is used for findMofId, getQuadaviaSessionId and getWrapper, and RJConnectionInterface for
	    // the rest. clazz is switched back and forth to follow the order of the operations list.
	    clazz = (rjConnectionInterfaceClass != null ?
		rjConnectionInterfaceClass :
		(rjConnectionInterfaceClass = classForName(
		    "org.objectweb.rmijdbc.RJConnectionInterface")));
	    // getMethod treats a null parameter array as an empty one, so this finds the no-argument
	    // clearWarnings().
	    clearWarningsMethod = clazz.getMethod("clearWarnings", null);
	    closeMethod = clazz.getMethod("close", null);
	    commitMethod = clazz.getMethod("commit", null);
	    createStatementMethod = clazz.getMethod("createStatement", null);
	    // Overloads are told apart only by their parameter arrays. Two Integer.TYPE entries select
	    // createStatement(int, int), not the no-argument form found just above or the three-int
	    // form below.
	    createStatementIntIntMethod = clazz.getMethod("createStatement",
		new Class[] {Integer.TYPE, Integer.TYPE});
	    createStatementIntIntIntMethod = clazz.getMethod("createStatement",
		new Class[] {Integer.TYPE, Integer.TYPE, Integer.TYPE});
	    clazz = (quadaviaRJConnectionInterfaceClass != null ?
		quadaviaRJConnectionInterfaceClass :
		(quadaviaRJConnectionInterfaceClass = classForName(
		    "net.sf.quadavia.jdbc.rmi.QuadaviaRJConnectionInterface")));
	    findMofIdMethod = clazz.getMethod("findMofId",
		new Class[] {(stringClass != null ? stringClass :
		(stringClass = classForName("java.lang.String")))});
	    // Switching back finds rjConnectionInterfaceClass already cached from the first lookup, so
	    // the class is not loaded a second time.
	    clazz = (rjConnectionInterfaceClass != null ?
		rjConnectionInterfaceClass :
		(rjConnectionInterfaceClass = classForName(
		    "org.objectweb.rmijdbc.RJConnectionInterface")));
	    getAutoCommitMethod = clazz.getMethod("getAutoCommit", null);
	    getCatalogMethod = clazz.getMethod("getCatalog", null);
	    clazz = (quadaviaRJConnectionInterfaceClass != null ?
		quadaviaRJConnectionInterfaceClass :
		(quadaviaRJConnectionInterfaceClass = classForName(
		    "net.sf.quadavia.jdbc.rmi.QuadaviaRJConnectionInterface")));
	    // getQuadaviaSessionId takes no parameters, so a null array is passed, as for the other
	    // no-argument lookups.
	    getQuadaviaSessionIdMethod = clazz.getMethod("getQuadaviaSessionId",
		null);
	    clazz = (rjConnectionInterfaceClass != null ?
		rjConnectionInterfaceClass :
		(rjConnectionInterfaceClass = classForName(
		    "org.objectweb.rmijdbc.RJConnectionInterface")));
	    getHoldabilityMethod = clazz.getMethod("getHoldability", null);
	    getMetaDataMethod = clazz.getMethod("getMetaData", null);
	    getTransactionIsolationMethod = clazz.getMethod(
		"getTransactionIsolation", null);
	    getTypeMapMethod = clazz.getMethod("getTypeMap", null);
	    getWarningsMethod = clazz.getMethod("getWarnings", null);
	    clazz = (quadaviaRJConnectionInterfaceClass != null ?
		quadaviaRJConnectionInterfaceClass :
		(quadaviaRJConnectionInterfaceClass = classForName(
		    "net.sf.quadavia.jdbc.rmi.QuadaviaRJConnectionInterface")));
	    // Both String parameters reuse the same cached class, and the third is
	    // java.util.Properties. Only getWrapper(String, String, Properties) matches.
	    getWrapperMethod = clazz.getMethod("getWrapper",
		new Class[] {(stringClass != null ? stringClass :
		(stringClass = classForName("java.lang.String"))),
		(stringClass != null ? stringClass :
		(stringClass = classForName("java.lang.String"))),
		(propertiesClass != null ? propertiesClass :
		    (propertiesClass = classForName("java.util.Properties")))});
	    // From here to the end, every lookup is on RJConnectionInterface, so clazz no longer
	    // changes.
	    clazz = (rjConnectionInterfaceClass != null ?
		rjConnectionInterfaceClass :
		(rjConnectionInterfaceClass = classForName(
		    "org.objectweb.rmijdbc.RJConnectionInterface")));
	    isClosedMethod = clazz.getMethod("isClosed", null);
	    isReadOnlyMethod = clazz.getMethod("isReadOnly", null);
	    // nativeSQL, prepareCall and prepareStatement all take the SQL text as their first
	    // parameter, which is why stringClass leads each of these arrays.
	    nativeSQLMethod = clazz.getMethod("nativeSQL",
		new Class[] {(stringClass != null ? stringClass :
		    (stringClass = classForName("java.lang.String")))});
	    prepareCallMethod = clazz.getMethod("prepareCall",
		new Class[] {(stringClass != null ? stringClass :
		    (stringClass = classForName("java.lang.String")))});
	    prepareCallIntIntMethod = clazz.getMethod("prepareCall",
		new Class[] {(stringClass != null ? stringClass :
		(stringClass = classForName("java.lang.String"))),
		    Integer.TYPE, Integer.TYPE});
	    // The three-int prepareCall differs from the two-int one only by the extra Integer.TYPE.
	    prepareCallIntIntIntMethod = clazz.getMethod("prepareCall",
		new Class[] {(stringClass != null ? stringClass :
		(stringClass = classForName("java.lang.String"))),
		    Integer.TYPE, Integer.TYPE, Integer.TYPE});
	    prepareStatementMethod = clazz.getMethod("prepareStatement",
		new Class[] {(stringClass != null ? stringClass :
		    (stringClass = classForName("java.lang.String")))});
	    prepareStatementIntMethod = clazz.getMethod("prepareStatement",
		new Class[] {(stringClass != null ? stringClass :
		(stringClass = classForName("java.lang.String"))),
		    Integer.TYPE});
	    prepareStatementIntIntMethod = clazz.getMethod("prepareStatement",
		new Class[] {(stringClass != null ? stringClass :
		(stringClass = classForName("java.lang.String"))),
		    Integer.TYPE, Integer.TYPE});
	    prepareStatementIntIntIntMethod = clazz.getMethod("prepareStatement",
		new Class[] {(stringClass != null ? stringClass :
		(stringClass = classForName("java.lang.String"))),
		    Integer.TYPE, Integer.TYPE, Integer.TYPE});
	    // The name "[I" denotes int[]. A type that differs here, such as Integer[], would throw
	    // NoSuchMethodException and disable the reflective path for the whole class.
	    prepareStatementIntArrayMethod = clazz.getMethod("prepareStatement",
		new Class[] {(stringClass != null ? stringClass :
		(stringClass = classForName("java.lang.String"))),
		    (intArrayClass != null ? intArrayClass :
		    (intArrayClass = classForName("[I")))});
	    // String[] uses the reference-array form "[L...;" with the trailing semicolon.
	    prepareStatementStringArrayMethod = clazz.getMethod(
		"prepareStatement", new Class[] {(stringClass != null ?
		    stringClass : (stringClass = classForName("java.lang.String"))),
		    (stringArrayClass != null ? stringArrayClass :
		    (stringArrayClass = classForName(
			"[Ljava.lang.String;")))});
	    // The parameter type is java.sql.Savepoint, the JDBC type, while setSavepoint returns
	    // RJSavepointInterface. getMethod matches on parameter types only, so the return type
	    // plays no part in the lookup.
	    releaseSavepointMethod = clazz.getMethod("releaseSavepoint",
		    new Class[] {(savepointClass != null ? savepointClass :
			(savepointClass = classForName("java.sql.Savepoint")))});
	    rollbackMethod = clazz.getMethod("rollback", null);
	    // rollback has two overloads: the null array above picks rollback(), and this Savepoint
	    // array picks rollback(Savepoint).
	    rollbackSavepointMethod = clazz.getMethod("rollback", 
		new Class[] {(savepointClass != null ? savepointClass :
		    (savepointClass = classForName("java.sql.Savepoint")))});
	    // Boolean.TYPE selects the primitive boolean parameter of setAutoCommit.
	    setAutoCommitMethod = clazz.getMethod("setAutoCommit",
		new Class[] {Boolean.TYPE});
	    setCatalogMethod = clazz.getMethod("setCatalog",
		new Class[] {(stringClass != null ? stringClass :
		    (stringClass = classForName("java.lang.String")))});
	    setHoldabilityMethod = clazz.getMethod("setHoldability",
		new Class[] {Integer.TYPE});
	    setReadOnlyMethod = clazz.getMethod("setReadOnly",
		new Class[] {Boolean.TYPE});
	    setSavepointMethod = clazz.getMethod("setSavepoint", null);
	    setSavepointNameMethod = clazz.getMethod("setSavepoint",
		new Class[] {(stringClass != null ? stringClass :
		    (stringClass = classForName("java.lang.String")))});
	    setTransactionIsolationMethod = clazz.getMethod(
		"setTransactionIsolation", new Class[] {Integer.TYPE});
	    // Last lookup. Reaching the end without an exception leaves useNewInvoke true with all 39
	    // Method fields set.
	    setTypeMapMethod = clazz.getMethod("setTypeMap",
		new Class[] {(mapClass != null ? mapClass :
		(mapClass = classForName("java.util.Map")))});
	} catch (NoSuchMethodException e) {
	    // Fallback: every method then runs newCall, invoke and done against the operations table.
	    useNewInvoke = false;
	}
    }

    /**
     * Leaves the inherited ref unset. Every remote method dereferences ref, so a stub built this
     * way needs ref restored, for example by RemoteObject's deserialization, before any call.
     */
    public QuadaviaRJConnectionServer_Stub() {
	super();
    }

    /**
     * Wraps the given reference. All calls below go through it, and the stub holds no other state
     * of its own.
     */
    public QuadaviaRJConnectionServer_Stub(RemoteRef ref) {
	super(ref);
    }

    /**
     * Operation 0 takes no arguments and returns nothing. The reflective path passes a null
     * argument array and ignores the result; the stream path writes nothing before invoke and
     * reads nothing after.
     */
    public void clearWarnings()
	throws RemoteException, SQLException
    {
	try {
	    // The shown code writes useNewInvoke only in the static initializer, so every call on
	    // every instance takes the same branch.
	    if (useNewInvoke) {
		// The long literal is the hash argument of the reflective RemoteRef.invoke. On this path
		// it, rather than an operations index, identifies the method to the server, so it must
		// stay paired with clearWarningsMethod.
		ref.invoke(this, clearWarningsMethod, null, 2259553930934852316L);
		return;
	    }
	    // Index 0 selects "void clearWarnings()" from operations, and interfaceHash goes along
	    // with it.
	    RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	    // invoke sends the call and waits for the reply; an exception raised by the remote method
	    // is thrown from here.
	    ref.invoke(call);
	    // With no result to read, done releases the call right after invoke returns.
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 1, with the same shape as clearWarnings: no arguments and no result.
     */
    public void close()
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, closeMethod, null, -4742752445160157748L);
		return;
	    }
	    // Index 1 is "void close()" in operations.
	    RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 2, again with no arguments and no result. Only the Method, the hash and the index
     * differ from close.
     */
    public void commit()
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, commitMethod, null, 8461082169793485964L);
		return;
	    }
	    // Index 2 is "void commit()".
	    RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 3 returns a remote statement. The reflective path casts whatever ref.invoke
     * returns; the stream path reads the statement from the call's input stream with readObject.
     */
    public RJStatementInterface createStatement()
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (RJStatementInterface)
		    ref.invoke(this, createStatementMethod, null, 6595479225180375468L);
	    }
	    // No arguments, so the call goes straight from newCall to invoke.
	    RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
	    ref.invoke(call);
	    // done sits in finally, so the call is released whether readObject succeeds, fails with
	    // IOException or cannot find the returned class.
	    try {
		ObjectInput in = call.getInputStream();
		return (RJStatementInterface)in.readObject();
	    } catch (IOException e) {
		// IOException and ClassNotFoundException while reading the result become
		// UnmarshalException. That is a RemoteException, so the outer handler rethrows it without
		// wrapping.
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 4. The reflective path boxes each int into an Integer because invoke takes an
     * Object[]. The stream path writes the raw ints with writeInt, first then second, which must
     * match the order the server reads them.
     */
    public RJStatementInterface createStatement(int $param_int_1, int $param_int_2)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (RJStatementInterface)ref.invoke(this,
		    createStatementIntIntMethod, new Object[] {
		    new Integer($param_int_1), new Integer($param_int_2)},
			6133202401712769392L);
	    }
	    RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
	    try {
		// Only writeInt is needed, so the stream is held as DataOutput, a supertype of the
		// ObjectOutput that getOutputStream returns.
		DataOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
		out.writeInt($param_int_2);
	    } catch (IOException e) {
		// A failure while writing arguments becomes MarshalException before ref.invoke runs, so
		// the server never receives the call.
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (RJStatementInterface)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 5. For createStatement(a, b, c), the stream carries a, b and c as three four-byte
     * ints in that order; the reflective path sends three boxed Integers.
     */
    public RJStatementInterface createStatement(int $param_int_1,
	int $param_int_2, int $param_int_3)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (RJStatementInterface)ref.invoke(this,
		    createStatementIntIntIntMethod, new Object[] {
		    new Integer($param_int_1), new Integer($param_int_2),
			new Integer($param_int_3)}, 5737018748145343054L);
	    }
	    // Index 5 is the three-int createStatement entry; the two-int form uses 4.
	    RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
	    try {
		DataOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
		out.writeInt($param_int_2);
		out.writeInt($param_int_3);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (RJStatementInterface)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Operation index 6. This method is declared on QuadaviaRJConnectionInterface, which is where
     * findMofIdMethod is looked up.
     */
    public String findMofId(String $param_String_1)
	throws RemoteException, SQLException
    {
        try {
            if (useNewInvoke) {
                return (String)ref.invoke(this, findMofIdMethod, new Object[] {
                    $param_String_1 }, -8792104920018408158L);
            }
            // Index 6 is the findMofId entry. The String argument goes out with writeObject, since
            // a String is an object, not a primitive.
            RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeObject($param_String_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            ref.invoke(call);
            // The result is held in $result so the value is read inside the try and returned after
            // finally has called done. The other methods return from inside the try and reach the
            // same finally.
            String $result;
            try {
                ObjectInput in = call.getInputStream();
                $result = (String) in.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                ref.done(call);
            }
            return $result;

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Operation 7 returns a primitive. The reflective path receives a Boolean and unboxes it with
     * booleanValue; the stream path reads the boolean directly.
     */
    public boolean getAutoCommit()
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return ((Boolean)ref.invoke(this, getAutoCommitMethod, null,
		    2349124859947975107L)).booleanValue();
	    }
	    RemoteCall call = ref.newCall(this,
		operations, 7, interfaceHash);
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		// readBoolean cannot throw ClassNotFoundException, so only IOException needs mapping to
		// UnmarshalException here.
		return in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 8. The catalog name comes back as an object, so it is read with readObject and
     * cast to String.
     */
    public String getCatalog()
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (String)ref.invoke(this,
		    getCatalogMethod, null, 5919203010799976762L);
	    }
	    RemoteCall call = ref.newCall(this,
		operations, 8, interfaceHash);
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (String)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation index 9, declared on QuadaviaRJConnectionInterface. The reflective path unwraps a
     * Long; the older path reads a raw long.
     */
    public long getQuadaviaSessionId()
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return ((Long)ref.invoke(this,
		    getQuadaviaSessionIdMethod, null,
			-2583058749044136245L)).longValue();
	    }
	    // Index 9 is the Quadavia entry placed between getCatalog and getHoldability in
	    // operations.
	    RemoteCall call = ref.newCall(this, operations, 9,
		interfaceHash);
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		// readLong reads the eight bytes of the long result directly; no object deserialization is
		// involved.
		return in.readLong();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 10, with an int result: it arrives boxed as Integer on the reflective path and is
     * read with readInt on the stream path.
     */
    public int getHoldability()
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return ((Integer)ref.invoke(this, getHoldabilityMethod, null,
		    -1712507797786325877L)).intValue();
	    }
	    RemoteCall call = ref.newCall(this, operations, 10,
		interfaceHash);
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 11 returns the database metadata as an object, cast to RJDatabaseMetaDataInterface
     * on both paths.
     */
    public RJDatabaseMetaDataInterface getMetaData()
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (RJDatabaseMetaDataInterface)ref.invoke(this,
		    getMetaDataMethod, null, -329978897780521796L);
	    }
	    RemoteCall call = ref.newCall(this, operations, 11,
		interfaceHash);
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		// A returned object of another type fails the cast with ClassCastException. finally still
		// calls done, and the RuntimeException clause passes the exception through.
		return (RJDatabaseMetaDataInterface)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 12, another int result, handled like getHoldability: unboxed from Integer or read
     * with readInt.
     */
    public int getTransactionIsolation()
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return ((Integer)ref.invoke(this,
		    getTransactionIsolationMethod, null,
			7314626621003548119L)).intValue();
	    }
	    RemoteCall call = ref.newCall(this, operations, 12,
		interfaceHash);
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 13. The type map is returned as a raw Map; the cast does not check the types of
     * its keys or values.
     */
    public Map getTypeMap()
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (Map)ref.invoke(this,
		    getTypeMapMethod, null, 8253671837004124106L);
	    }
	    RemoteCall call = ref.newCall(this, operations, 13,
		interfaceHash);
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (Map)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 14. The warning chain is unmarshalled as an SQLWarning object and returned to the
     * caller, not thrown.
     */
    public SQLWarning getWarnings()
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (SQLWarning)ref.invoke(this,
		    getWarningsMethod, null, -5833290953717806512L);
	    }
	    RemoteCall call = ref.newCall(this, operations, 14,
		interfaceHash);
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (SQLWarning)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation index 15, declared on QuadaviaRJConnectionInterface. The two Strings and the
     * Properties are written as objects in parameter order, which must match the order the server
     * reads them.
     */
    public QuadaviaRJMedDataWrapperInterface getWrapper(
	String $param_String_1, String $param_String_2,
	Properties $param_Properties_3)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		// The three arguments travel together in one Object[] in declared order. getWrapperMethod
		// was resolved on QuadaviaRJConnectionInterface, not on the RMI-JDBC interface.
		return (QuadaviaRJMedDataWrapperInterface)ref.invoke(this,
		    getWrapperMethod, new Object[] {$param_String_1,
			$param_String_2, $param_Properties_3},
			    8259609453999829880L);
	    }
	    RemoteCall call = ref.newCall(this, operations, 15,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
		out.writeObject($param_String_2);
		out.writeObject($param_Properties_3);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		// The wrapper comes back cast to QuadaviaRJMedDataWrapperInterface, so
		// ClassNotFoundException arises here if that type is unavailable locally.
		return (QuadaviaRJMedDataWrapperInterface)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 16, a boolean result: the reflective path unwraps a Boolean, and the stream path
     * uses readBoolean.
     */
    public boolean isClosed()
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return ((Boolean)ref.invoke(this, isClosedMethod, null,
		    -5246290278107809943L)).booleanValue();
	    }
	    RemoteCall call = ref.newCall(this,
		operations, 16, interfaceHash);
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 17, with the same boolean handling as isClosed but its own Method, hash and index.
     */
    public boolean isReadOnly()
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return ((Boolean)ref.invoke(this,
		    isReadOnlyMethod, null, 5137299548233823251L)).booleanValue();
	    }
	    RemoteCall call = ref.newCall(this, operations, 17,
		interfaceHash);
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return in.readBoolean();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 18 sends one String and receives one String, both marshalled as objects.
     */
    public String nativeSQL(String $param_String_1)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (String)ref.invoke(this, nativeSQLMethod, new Object[] {
			$param_String_1}, -6824163713979106576L);
	    }
	    RemoteCall call = ref.newCall(this, operations, 18,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (String)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 19, the one-argument prepareCall. The SQL text is the only argument, and the
     * result is a remote callable statement.
     */
    public RJCallableStatementInterface prepareCall(String $param_String_1)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (RJCallableStatementInterface)ref.invoke(this,
		    prepareCallMethod, new Object[] {$param_String_1},
			-5102044305819940274L);
	    }
	    RemoteCall call = ref.newCall(this, operations, 19,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (RJCallableStatementInterface)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 20. The arguments are mixed: the SQL String goes out with writeObject and the two
     * ints with writeInt, in parameter order. On the reflective path the ints are boxed alongside
     * the String in the same array.
     */
    public RJCallableStatementInterface prepareCall(String $param_String_1,
	int $param_int_2, int $param_int_3)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (RJCallableStatementInterface)ref.invoke(this,
		    prepareCallIntIntMethod, new Object[] {$param_String_1,
			new Integer($param_int_2), new Integer($param_int_3)},
			    8491137931300190575L);
	    }
	    RemoteCall call = ref.newCall(this, operations, 20,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
		out.writeInt($param_int_2);
		out.writeInt($param_int_3);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (RJCallableStatementInterface)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 21. This matches the two-int form with a third int appended, both on the wire and
     * in the Object[].
     */
    public RJCallableStatementInterface prepareCall(String $param_String_1,
	int $param_int_2, int $param_int_3, int $param_int_4)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (RJCallableStatementInterface)ref.invoke(this,
		    prepareCallIntIntIntMethod, new Object[] {$param_String_1,
			new Integer($param_int_2), new Integer($param_int_3),
			    new Integer($param_int_4)}, -6617967544775100611L);
	    }
	    RemoteCall call = ref.newCall(this, operations, 21,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
		out.writeInt($param_int_2);
		out.writeInt($param_int_3);
		out.writeInt($param_int_4);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (RJCallableStatementInterface)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 22, the one-argument prepareStatement, which returns a remote prepared statement.
     */
    public RJPreparedStatementInterface prepareStatement(
	String $param_String_1)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (RJPreparedStatementInterface)ref.invoke(this,
		    prepareStatementMethod, new Object[] {$param_String_1},
			-648170134508585347L);
	    }
	    RemoteCall call = ref.newCall(this, operations, 22,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (RJPreparedStatementInterface)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 23: the SQL String, then one int.
     */
    public RJPreparedStatementInterface prepareStatement(
	String $param_String_1, int $param_int_2)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (RJPreparedStatementInterface)ref.invoke(this,
		    prepareStatementIntMethod, new Object[] {$param_String_1,
			new Integer($param_int_2)}, -1575104064965417189L);
	    }
	    RemoteCall call = ref.newCall(this, operations, 23,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
		out.writeInt($param_int_2);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (RJPreparedStatementInterface)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 24: the SQL String, then two ints written in parameter order.
     */
    public RJPreparedStatementInterface prepareStatement(
	String $param_String_1, int $param_int_2, int $param_int_3)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (RJPreparedStatementInterface)ref.invoke(this,
		    prepareStatementIntIntMethod, new Object[] {
			$param_String_1, new Integer($param_int_2),
			    new Integer($param_int_3)}, -9085065107501187547L);
	    }
	    RemoteCall call = ref.newCall(this, operations, 24,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
		out.writeInt($param_int_2);
		out.writeInt($param_int_3);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (RJPreparedStatementInterface)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 25: the SQL String, then three ints, the largest argument list among the
     * prepareStatement overloads.
     */
    public RJPreparedStatementInterface prepareStatement(
	String $param_String_1, int $param_int_2,
	int $param_int_3, int $param_int_4)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (RJPreparedStatementInterface)ref.invoke(this,
		prepareStatementIntIntIntMethod, new Object[] {$param_String_1,
		new Integer($param_int_2), new Integer($param_int_3),
		    new Integer($param_int_4)}, -5368408811527257635L);
	    }
	    RemoteCall call = ref.newCall(this, operations, 25,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
		out.writeInt($param_int_2);
		out.writeInt($param_int_3);
		out.writeInt($param_int_4);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (RJPreparedStatementInterface)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 26. An int[] is an object, so it is sent whole with writeObject rather than
     * element by element. The reflective path puts the array itself in the Object[] without boxing
     * its elements.
     */
    public RJPreparedStatementInterface prepareStatement(
	String $param_String_1, int[] $param_arrayOf_int_2)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (RJPreparedStatementInterface)ref.invoke(this,
		    prepareStatementIntArrayMethod, new Object[] {$param_String_1,
			$param_arrayOf_int_2}, 1268651329119429678L);
	    }
	    RemoteCall call = ref.newCall(this, operations, 26,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
		out.writeObject($param_arrayOf_int_2);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (RJPreparedStatementInterface)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 27. The String[] goes out as one object after the SQL String, exactly like the
     * int[] overload.
     */
    public RJPreparedStatementInterface prepareStatement(
	String $param_String_1, String[] $param_arrayOf_String_2)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (RJPreparedStatementInterface)ref.invoke(this,
		    prepareStatementStringArrayMethod, new Object[] {$param_String_1,
			$param_arrayOf_String_2}, -5382822050851295417L);
	    }
	    RemoteCall call = ref.newCall(this, operations, 27,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
		out.writeObject($param_arrayOf_String_2);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (RJPreparedStatementInterface)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 28, with no result. The savepoint is written with writeObject, so it must be
     * marshallable; otherwise the IOException from writing becomes MarshalException.
     */
    public void releaseSavepoint(Savepoint $param_Savepoint_1)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, releaseSavepointMethod, new Object[] {
		    $param_Savepoint_1}, -4328378744383552139L);
		return;
	    }
	    RemoteCall call = ref.newCall(this, operations, 28,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject($param_Savepoint_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 29 takes no arguments, unlike the Savepoint overload that follows.
     */
    public void rollback()
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, rollbackMethod, null, -2202008398766919932L);
		return;
	    }
	    RemoteCall call = ref.newCall(this, operations, 29,
		interfaceHash);
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 30. This differs from rollback() only in writing the Savepoint before invoke, and
     * the Method field and index keep the two overloads apart.
     */
    public void rollback(Savepoint $param_Savepoint_1)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, rollbackSavepointMethod, new Object[] {
		    $param_Savepoint_1}, -1345747289992819262L);
		return;
	    }
	    RemoteCall call = ref.newCall(this, operations, 30,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject($param_Savepoint_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 31. The boolean is boxed with new Boolean for the reflective path and written raw
     * with writeBoolean otherwise.
     */
    public void setAutoCommit(boolean $param_boolean_1)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, setAutoCommitMethod, new Object[] {
		new Boolean($param_boolean_1)}, 7468429141193947426L);
		return;
	    }
	    RemoteCall call = ref.newCall(this, operations, 31,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeBoolean($param_boolean_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 32. The catalog name is sent as an object, and nothing comes back.
     */
    public void setCatalog(String $param_String_1)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, setCatalogMethod, new Object[] {$param_String_1},
		    7454138400341496189L);
		return;
	    }
	    RemoteCall call = ref.newCall(this, operations, 32,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 33. A single int goes out with writeInt, or boxed as an Integer on the reflective
     * path.
     */
    public void setHoldability(int $param_int_1)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, setHoldabilityMethod, new Object[] {
		new Integer($param_int_1)}, 2018939247276257701L);
		return;
	    }
	    RemoteCall call = ref.newCall(this, operations, 33,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 34, with the same boolean handling as setAutoCommit.
     */
    public void setReadOnly(boolean $param_boolean_1)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, setReadOnlyMethod, new Object[] {
		    new Boolean($param_boolean_1)}, -1100007575909331365L);
		return;
	    }
	    RemoteCall call = ref.newCall(this, operations, 34,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeBoolean($param_boolean_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 35. No argument is sent, and the created savepoint comes back as
     * RJSavepointInterface.
     */
    public RJSavepointInterface setSavepoint()
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (RJSavepointInterface)ref.invoke(this, setSavepointMethod,
		    null, -3955292803281401656L);
	    }
	    RemoteCall call = ref.newCall(this, operations, 35,
		interfaceHash);
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (RJSavepointInterface)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 36. The name is written as an object before invoke, and the savepoint is read back
     * just as in setSavepoint().
     */
    public RJSavepointInterface setSavepoint(String $param_String_1)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		return (RJSavepointInterface)ref.invoke(this, setSavepointNameMethod,
		    new Object[] {$param_String_1}, 6963645808359509580L);
	    }
	    RemoteCall call = ref.newCall(this, operations, 36,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    try {
		ObjectInput in = call.getInputStream();
		return (RJSavepointInterface)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 37. The isolation level is sent as one int, and no result is read.
     */
    public void setTransactionIsolation(int $param_int_1)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, setTransactionIsolationMethod, new Object[] {
		new Integer($param_int_1)}, 2075777822015477372L);
		return;
	    }
	    RemoteCall call = ref.newCall(this, operations, 37,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    /**
     * Operation 38 is the last entry in operations. The map is written whole with writeObject, so
     * its keys and values must be marshallable as well.
     */
    public void setTypeMap(Map $param_Map_1)
	throws RemoteException, SQLException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, setTypeMapMethod, new Object[] {$param_Map_1},
		    4242770119935652580L);
		return;
	    }
	    RemoteCall call = ref.newCall(this, operations, 38,
		interfaceHash);
	    try {
		ObjectOutput out = call.getOutputStream();
		out.writeObject($param_Map_1);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
