/*
 * Client-side RMI proxy for a remote character large object: each RJClobInterface call is
 * forwarded through the inherited RemoteRef to the server object, and the reply is cast or unboxed
 * to the declared return type. A static initializer resolves every interface method once into
 * static Method fields, and Java class initialization guarantees this finishes before any instance
 * method runs. Each call puts its arguments into an Object array, boxing primitives as Long or
 * Integer, then passes that array with the matching Method and its hash to ref.invoke. Runtime,
 * remote and SQL exceptions pass through unchanged; any other checked exception becomes an
 * UnexpectedException.
 */
package org.objectweb.rmijdbc;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;

/**
 * Holds no state of its own beyond the RemoteRef handed to the constructor, so one instance can
 * serve any number of calls.
 */
public final class RJClobServer_Stub
    extends RemoteStub
    implements RJClobInterface, Remote
{
    /**
     * Stubs are serialized when passed between JVMs, so this value must match on both sides for
     * deserialization to succeed.
     */
    private static final long serialVersionUID = 2L;

    /**
     * Each field holds the interface Method for one remote operation; the two position and two
     * setString overloads get separate fields because getMethod tells them apart by parameter
     * types.
     */
    private static Method $method_getAsciiStream_0;
    private static Method $method_getCharacterStream_1;
    private static Method $method_getSubString_2;
    private static Method $method_length_3;
    private static Method $method_position_4;
    private static Method $method_position_5;
    private static Method $method_setAsciiStream_6;
    private static Method $method_setCharacterStream_7;
    private static Method $method_setString_8;
    private static Method $method_setString_9;
    private static Method $method_truncate_10;

    // Lazily loaded class references used to resolve the remote methods
    static Class rjClobInterfaceClass;
    static Class stringClass;
    static Class clobClass;

    static {
        // Each lookup reuses rjClobInterfaceClass once it is set, so loadClass runs for the
        // interface only on the first line; stringClass and clobClass follow the same pattern for
        // parameter types.
        try {
          $method_getAsciiStream_0 = (rjClobInterfaceClass!=null?rjClobInterfaceClass:(rjClobInterfaceClass=loadClass("org.objectweb.rmijdbc.RJClobInterface"))).getMethod("getAsciiStream", new Class[] {});
          $method_getCharacterStream_1 = (rjClobInterfaceClass!=null?rjClobInterfaceClass:(rjClobInterfaceClass=loadClass("org.objectweb.rmijdbc.RJClobInterface"))).getMethod("getCharacterStream", new Class[] {});
          $method_getSubString_2 = (rjClobInterfaceClass!=null?rjClobInterfaceClass:(rjClobInterfaceClass=loadClass("org.objectweb.rmijdbc.RJClobInterface"))).getMethod("getSubString", new Class[] {Long.TYPE, Integer.TYPE});
          $method_length_3 = (rjClobInterfaceClass!=null?rjClobInterfaceClass:(rjClobInterfaceClass=loadClass("org.objectweb.rmijdbc.RJClobInterface"))).getMethod("length", new Class[] {});
          $method_position_4 = (rjClobInterfaceClass!=null?rjClobInterfaceClass:(rjClobInterfaceClass=loadClass("org.objectweb.rmijdbc.RJClobInterface"))).getMethod("position", new Class[] {(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String"))), Long.TYPE});
          // Same name as the previous lookup, but a Clob first parameter selects the other
          // overload.
          $method_position_5 = (rjClobInterfaceClass!=null?rjClobInterfaceClass:(rjClobInterfaceClass=loadClass("org.objectweb.rmijdbc.RJClobInterface"))).getMethod("position", new Class[] {(clobClass!=null?clobClass:(clobClass=loadClass("java.sql.Clob"))), Long.TYPE});
          $method_setAsciiStream_6 = (rjClobInterfaceClass!=null?rjClobInterfaceClass:(rjClobInterfaceClass=loadClass("org.objectweb.rmijdbc.RJClobInterface"))).getMethod("setAsciiStream", new Class[] {Long.TYPE});
          $method_setCharacterStream_7 = (rjClobInterfaceClass!=null?rjClobInterfaceClass:(rjClobInterfaceClass=loadClass("org.objectweb.rmijdbc.RJClobInterface"))).getMethod("setCharacterStream", new Class[] {Long.TYPE});
          $method_setString_8 = (rjClobInterfaceClass!=null?rjClobInterfaceClass:(rjClobInterfaceClass=loadClass("org.objectweb.rmijdbc.RJClobInterface"))).getMethod("setString", new Class[] {Long.TYPE, (stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")))});
          $method_setString_9 = (rjClobInterfaceClass!=null?rjClobInterfaceClass:(rjClobInterfaceClass=loadClass("org.objectweb.rmijdbc.RJClobInterface"))).getMethod("setString", new Class[] {Long.TYPE, (stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String"))), Integer.TYPE, Integer.TYPE});
          $method_truncate_10 = (rjClobInterfaceClass!=null?rjClobInterfaceClass:(rjClobInterfaceClass=loadClass("org.objectweb.rmijdbc.RJClobInterface"))).getMethod("truncate", new Class[] {Long.TYPE});
        } catch (NoSuchMethodException e) {
          // Throwing an Error aborts class initialization, so any later attempt to use this class
          // fails with NoClassDefFoundError rather than running with null Method fields.
          throw new NoSuchMethodError(
              "stub class initialization failed");
        }
    }

    /**
     * RemoteStub keeps the reference in its protected field ref, which every method below uses to
     * make the call.
     */
    public RJClobServer_Stub(RemoteRef ref) {
	super(ref);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked Error so the lookup can sit
     * inside the static initializer's expressions, whose catch handles only NoSuchMethodException.
     */
    static Class loadClass(java.lang.String className)
    {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

    public byte[] getAsciiStream()
	throws RemoteException, SQLException
    {
	try {
	    // null means no arguments; the long is the method hash the RMI runtime sends so the server
	    // can pick the operation, and it must match the server's view of the interface. A null
	    // reply is returned as null.
	    byte $result[] = (byte[])ref.invoke(this, $method_getAsciiStream_0, null, 4274733501055897342L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
            // The earlier clauses rethrow every declared exception unchanged, so only checked
            // exceptions outside the throws clause reach this wrapper.
            throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public char[] getCharacterStream()
	throws RemoteException, SQLException
    {
	try {
	    char $result[] = (char[])ref.invoke(this, $method_getCharacterStream_1, null, -5460465088255139158L);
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

    public java.lang.String getSubString(long $param_long_1, int $param_int_2)
	throws RemoteException, SQLException
    {
	try {
	    // invoke takes an Object array, so the long and int are boxed and sent in parameter order.
	    java.lang.String $result = (java.lang.String)ref.invoke(this, $method_getSubString_2, new java.lang.Object[] {new Long($param_long_1), new Integer($param_int_2)}, 1915378705229544949L);
	    return ($result);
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

    public long length()
	throws RemoteException, SQLException
    {
	try {
	    // Primitive results come back boxed; a null reply would throw NullPointerException at
	    // longValue, which the RuntimeException clause then rethrows.
	    long $result = ((Long)ref.invoke(this, $method_length_3, null, 5610587466426434880L)).longValue();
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

    public long position(java.lang.String $param_String_1, long $param_long_2)
	throws RemoteException, SQLException
    {
	try {
	    // The search String is sent as is, with the start position boxed as a Long.
	    long $result = ((Long)ref.invoke(this, $method_position_4, new java.lang.Object[] {$param_String_1, new Long($param_long_2)}, 8960019935282574843L)).longValue();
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

    public long position(java.sql.Clob $param_Clob_1, long $param_long_2)
	throws RemoteException, SQLException
    {
	try {
	    // RMI must marshal the Clob argument, so it has to be Serializable or a Remote object,
	    // otherwise the call fails before reaching the server.
	    long $result = ((Long)ref.invoke(this, $method_position_5, new java.lang.Object[] {$param_Clob_1, new Long($param_long_2)}, -3963758398721409669L)).longValue();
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

    public java.io.OutputStream setAsciiStream(long $param_long_1)
	throws RemoteException, SQLException
    {
	try {
	    // The stream arrives through RMI unmarshalling, so its type is whatever the server
	    // returned; the cast fails with ClassCastException if that is not an OutputStream.
	    java.io.OutputStream $result = (java.io.OutputStream)ref.invoke(this, $method_setAsciiStream_6, new java.lang.Object[] {new Long($param_long_1)}, -6296927449124563330L);
	    return ($result);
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

    public java.io.Writer setCharacterStream(long $param_long_1)
	throws RemoteException, SQLException
    {
	try {
	    // Same handling as setAsciiStream, but the reply is cast to Writer.
	    java.io.Writer $result = (java.io.Writer)ref.invoke(this, $method_setCharacterStream_7, new java.lang.Object[] {new Long($param_long_1)}, -6301141099444465223L);
	    return ($result);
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

    public int setString(long $param_long_1, java.lang.String $param_String_2)
	throws RemoteException, SQLException
    {
	try {
	    // The Integer reply is unboxed; like length, a null reply surfaces as
	    // NullPointerException.
	    int $result = ((Integer)ref.invoke(this, $method_setString_8, new java.lang.Object[] {new Long($param_long_1), $param_String_2}, -8349621152191248851L)).intValue();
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

    public int setString(long $param_long_1, java.lang.String $param_String_2, int $param_int_3, int $param_int_4)
	throws RemoteException, SQLException
    {
	try {
	    // The arguments are boxed in declaration order: position as Long, the String unchanged,
	    // then the two ints as Integer, since the server reads them by position in the array.
	    int $result = ((Integer)ref.invoke(this, $method_setString_9, new java.lang.Object[] {new Long($param_long_1), $param_String_2, new Integer($param_int_3), new Integer($param_int_4)}, -1446507402067372011L)).intValue();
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

    public void truncate(long $param_long_1)
	throws RemoteException, SQLException
    {
	try {
	    // truncate returns void, so the reply is ignored and only an exception signals failure.
	    ref.invoke(this, $method_truncate_10, new java.lang.Object[] {new Long($param_long_1)}, 7599018077992566169L);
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
