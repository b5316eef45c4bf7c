/*
 * Client-side proxy that turns each RJDriverInterface call into a remote invocation through the
 * RemoteRef handed to the constructor. A static initializer looks up one reflective Method per
 * interface operation and caches it, so every call reuses the same Method object. Each call method
 * packs its arguments into an Object array, or passes null when there are none. It then calls
 * ref.invoke with the cached Method and a fixed long key, and casts or unboxes the returned
 * Object. Exceptions the interface declares pass through unchanged, and any other checked
 * exception is wrapped in UnexpectedException.
 */
package org.objectweb.rmijdbc;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;
import java.util.Properties;

/**
 * RMI stub forwarding RJDriverInterface calls to the remote driver server
 */
public final class RJDriverServer_Stub extends RemoteStub
    implements RJDriverInterface, Remote {

    /**
     * Fixed serialization version, so serialized stub instances stay compatible with this class as
     * long as the value is unchanged.
     */
    private static final long serialVersionUID = 2;

    /**
     * Reflective handles filled once by the static initializer and read by the call methods; if
     * any lookup fails, class initialization fails and no call method can run.
     */
    private static Method acceptsURLMethod;

    private static Method connectMethod;

    private static Method getMajorVersionMethod;

    private static Method getMinorVersionMethod;

    private static Method getPropertyInfoMethod;

    private static Method jdbcCompliantMethod;

    private static Method shutdownMethod;

    /**
     * Class objects cached lazily: each ternary below loads a class only while its field is still
     * null and then stores it, so RJDriverInterface is loaded once and reused for all seven
     * lookups.
     */
    static Class rjDriverInterfaceClass;
    static Class stringClass;
    static Class propertiesClass;

    static {
	try {
	    acceptsURLMethod = (
	        (rjDriverInterfaceClass != null)
			? rjDriverInterfaceClass
			: 
	        (rjDriverInterfaceClass = loadClass("org.objectweb.rmijdbc.RJDriverInterface"))
	    ).getMethod(
	        "acceptsURL",
	        new Class[] {
				(stringClass != null)
				? stringClass
				: (stringClass = loadClass("java.lang.String"))
			}
	    );
	    connectMethod = (
	        (rjDriverInterfaceClass != null)
			? rjDriverInterfaceClass
			: 
	        (rjDriverInterfaceClass = loadClass("org.objectweb.rmijdbc.RJDriverInterface"))
	    ).getMethod(
	        "connect",
	        new Class[] {
				(stringClass != null)
				? stringClass
				: (stringClass = loadClass("java.lang.String")),
				(propertiesClass != null)
				? propertiesClass
				: (propertiesClass = loadClass("java.util.Properties"))
			}
	    );
	    // A null parameter-type array makes getMethod look up the overload that takes no
	    // arguments.
	    getMajorVersionMethod = (
	        (rjDriverInterfaceClass != null)
			? rjDriverInterfaceClass
			: 
	        (rjDriverInterfaceClass = loadClass("org.objectweb.rmijdbc.RJDriverInterface"))
	    ).getMethod("getMajorVersion", null);
	    getMinorVersionMethod = (
	        (rjDriverInterfaceClass != null)
			? rjDriverInterfaceClass
			: 
	        (rjDriverInterfaceClass = loadClass("org.objectweb.rmijdbc.RJDriverInterface"))
	    ).getMethod("getMinorVersion", null);
	    getPropertyInfoMethod = (
	        (rjDriverInterfaceClass != null)
			? rjDriverInterfaceClass
			: 
	        (rjDriverInterfaceClass = loadClass("org.objectweb.rmijdbc.RJDriverInterface"))
	    ).getMethod(
	        "getPropertyInfo",
	        new Class[] {
				(stringClass != null)
				? stringClass
				: (stringClass = loadClass("java.lang.String")),
				(propertiesClass != null)
				? propertiesClass
				: (propertiesClass = loadClass("java.util.Properties"))
			}
	    );
	    jdbcCompliantMethod = (
	        (rjDriverInterfaceClass != null)
			? rjDriverInterfaceClass
			: 
	        (rjDriverInterfaceClass = loadClass("org.objectweb.rmijdbc.RJDriverInterface"))
	    ).getMethod("jdbcCompliant", null);
	    shutdownMethod = (
	        (rjDriverInterfaceClass != null)
			? rjDriverInterfaceClass
			: 
	        (rjDriverInterfaceClass = loadClass("org.objectweb.rmijdbc.RJDriverInterface"))
	    ).getMethod(
	        "shutdown",
	        new Class[] {
				(stringClass != null)
				? stringClass
				: (stringClass = loadClass("java.lang.String"))
			}
	    );
	} catch (NoSuchMethodException e) {
	    // A missing interface method becomes an Error here, so the stub fails when the class is
	    // first initialized rather than on a later remote call.
	    throw new NoSuchMethodError(
	        "stub class initialization failed");
	}
    }

    /**
     * RemoteStub keeps this reference as the inherited ref field, which every call method uses to
     * reach the server.
     */
    public RJDriverServer_Stub(RemoteRef ref) {
	super(ref);
    }
    public boolean acceptsURL(String $param_String_1)
	    throws RemoteException, SQLException {
	try {
	    // The long constant is the method key that RemoteRef.invoke sends with the call; the
	    // server side must recognise the same value, so it changes only together with the remote
	    // method's signature.
	    Object $result = ref.invoke(
	        this,
	        acceptsURLMethod,
	        new Object[] {
			$param_String_1
		},
	        -7367999113689691797L
	    );
	    // The boolean result arrives boxed as a Boolean and is unboxed here.
	    return ((Boolean) $result).booleanValue();
	} catch (RuntimeException e) {
	    // Catch order matters: runtime, remote and SQL exceptions are rethrown unchanged before
	    // the last branch, so only a checked exception the interface does not declare is wrapped.
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException(
	        "undeclared checked exception", e);
	}
    }

    /**
     * Called by the static initializer, which cannot throw checked exceptions, so
     * ClassNotFoundException is turned into the unchecked NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public RJConnectionInterface connect(String $param_String_1,
            Properties $param_Properties_2)
	    throws RemoteException, SQLException {
	try {
	    Object $result = ref.invoke(
	        this,
	        connectMethod,
	        new Object[] {
			$param_String_1,
			$param_Properties_2
		},
	        5165148856741468322L
	    );
	    // The returned object is cast to RJConnectionInterface, the type through which the caller
	    // then uses the connection.
	    return ((RJConnectionInterface) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException(
	        "undeclared checked exception", e);
	}
    }

    public int getMajorVersion()
	    throws RemoteException, SQLException {
	try {
	    // There are no arguments, so null is passed instead of an argument array.
	    Object $result = ref.invoke(
	        this,
	        getMajorVersionMethod,
	        null,
	        8249261225631588463L
	    );
	    // The int result arrives boxed as an Integer and is unboxed here.
	    return ((Integer) $result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException(
	        "undeclared checked exception", e);
	}
    }

    public int getMinorVersion()
	    throws RemoteException, SQLException {
	try {
	    Object $result = ref.invoke(
	        this,
	        getMinorVersionMethod,
	        null,
	        -7238054984232844689L
	    );
	    return ((Integer) $result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException(
	        "undeclared checked exception", e);
	}
    }

    public RJDriverPropertyInfo[] getPropertyInfo(String $param_String_1,
            Properties $param_Properties_2)
	    throws RemoteException, SQLException {
	try {
	    Object $result = ref.invoke(
	        this,
	        getPropertyInfoMethod,
	        new Object[] {
			$param_String_1,
			$param_Properties_2
		},
	        2012679364492466773L
	    );
	    return ((RJDriverPropertyInfo[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException(
	        "undeclared checked exception", e);
	}
    }

    public boolean jdbcCompliant()
	    throws RemoteException, SQLException {
	try {
	    Object $result = ref.invoke(
	        this,
	        jdbcCompliantMethod,
	        null,
	        160278965718780387L
	    );
	    return ((Boolean) $result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException(
	        "undeclared checked exception", e);
	}
    }

    public void shutdown(String $param_String_1)
	    throws RemoteException {
	try {
	    // The value returned by invoke is discarded because shutdown has no result.
	    ref.invoke(
	        this,
	        shutdownMethod,
	        new Object[] {
			$param_String_1
		},
	        -5716185735791416779L
	    );
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // shutdown does not declare SQLException, so an SQLException from the server lands in this
	    // branch: a failing remote shutdown reaches the caller as UnexpectedException with that
	    // SQLException as its cause.
	    throw new UnexpectedException(
	        "undeclared checked exception", e);
	}
    }
}
