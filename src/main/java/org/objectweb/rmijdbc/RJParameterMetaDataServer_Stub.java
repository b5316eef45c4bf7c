/*
 * Client-side RMI proxy for parameter metadata: every call forwards to a remote object through the
 * RemoteRef held by RemoteStub and hands back the server's result. The static initializer
 * resolves, once at class load, the reflective Method of RJParameterMetaDataInterface that each
 * call passes to invoke. Each method boxes its int parameter index into a one-element argument
 * array, calls ref.invoke, then casts or unboxes the returned Object to the declared return type.
 * Exceptions get one shared treatment: runtime, remote and SQL exceptions pass through unchanged,
 * and any other checked exception is wrapped in UnexpectedException.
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
 * Final stub whose only per-instance state is the RemoteRef given to the constructor; the Method
 * fields below are static and shared by every instance.
 */
public final class RJParameterMetaDataServer_Stub extends RemoteStub implements RJParameterMetaDataInterface, Remote {
	private static final long serialVersionUID = 2L;
	/**
	 * Each Method field is set once by the static initializer and is only read afterwards; invoke
	 * uses it to name the remote method being called.
	 */
	private static Method $method_getParameterClassName_0;
	private static Method $method_getParameterCount_1;
	private static Method $method_getParameterMode_2;
	private static Method $method_getParameterType_3;
	private static Method $method_getParameterTypeName_4;
	private static Method $method_getPrecision_5;
	private static Method $method_getScale_6;
	private static Method $method_isNullable_7;
	private static Method $method_isSigned_8;

	/**
	 * Cached interface Class, null until the first ternary in the static initializer fills it
	 * through class$, so Class.forName runs once rather than nine times.
	 */
	static Class class$org$objectweb$rmijdbc$RJParameterMetaDataInterface;

	static {
		try {
			// Each ternary reuses the cached Class or loads and caches it; the Integer.TYPE entry
			// selects the overload taking a primitive int, and a missing method raises
			// NoSuchMethodException.
			$method_getParameterClassName_0 = (class$org$objectweb$rmijdbc$RJParameterMetaDataInterface != null
					? class$org$objectweb$rmijdbc$RJParameterMetaDataInterface : (class$org$objectweb$rmijdbc$RJParameterMetaDataInterface = class$("org.objectweb.rmijdbc.RJParameterMetaDataInterface")))
					.getMethod("getParameterClassName", new Class[] { Integer.TYPE });
			// The empty Class array matches getParameterCount, which takes no arguments.
			$method_getParameterCount_1 = (class$org$objectweb$rmijdbc$RJParameterMetaDataInterface != null
					? class$org$objectweb$rmijdbc$RJParameterMetaDataInterface : (class$org$objectweb$rmijdbc$RJParameterMetaDataInterface = class$("org.objectweb.rmijdbc.RJParameterMetaDataInterface")))
					.getMethod("getParameterCount", new Class[0]);
			$method_getParameterMode_2 = (class$org$objectweb$rmijdbc$RJParameterMetaDataInterface != null
					? class$org$objectweb$rmijdbc$RJParameterMetaDataInterface : (class$org$objectweb$rmijdbc$RJParameterMetaDataInterface = class$("org.objectweb.rmijdbc.RJParameterMetaDataInterface")))
					.getMethod("getParameterMode", new Class[] { Integer.TYPE });
			$method_getParameterType_3 = (class$org$objectweb$rmijdbc$RJParameterMetaDataInterface != null
					? class$org$objectweb$rmijdbc$RJParameterMetaDataInterface : (class$org$objectweb$rmijdbc$RJParameterMetaDataInterface = class$("org.objectweb.rmijdbc.RJParameterMetaDataInterface")))
					.getMethod("getParameterType", new Class[] { Integer.TYPE });
			$method_getParameterTypeName_4 = (class$org$objectweb$rmijdbc$RJParameterMetaDataInterface != null
					? class$org$objectweb$rmijdbc$RJParameterMetaDataInterface : (class$org$objectweb$rmijdbc$RJParameterMetaDataInterface = class$("org.objectweb.rmijdbc.RJParameterMetaDataInterface")))
					.getMethod("getParameterTypeName", new Class[] { Integer.TYPE });
			$method_getPrecision_5 = (class$org$objectweb$rmijdbc$RJParameterMetaDataInterface != null
					? class$org$objectweb$rmijdbc$RJParameterMetaDataInterface : (class$org$objectweb$rmijdbc$RJParameterMetaDataInterface = class$("org.objectweb.rmijdbc.RJParameterMetaDataInterface")))
					.getMethod("getPrecision", new Class[] { Integer.TYPE });
			$method_getScale_6 = (class$org$objectweb$rmijdbc$RJParameterMetaDataInterface != null
					? class$org$objectweb$rmijdbc$RJParameterMetaDataInterface : (class$org$objectweb$rmijdbc$RJParameterMetaDataInterface = class$("org.objectweb.rmijdbc.RJParameterMetaDataInterface")))
					.getMethod("getScale", new Class[] { Integer.TYPE });
			$method_isNullable_7 = (class$org$objectweb$rmijdbc$RJParameterMetaDataInterface != null
					? class$org$objectweb$rmijdbc$RJParameterMetaDataInterface : (class$org$objectweb$rmijdbc$RJParameterMetaDataInterface = class$("org.objectweb.rmijdbc.RJParameterMetaDataInterface")))
					.getMethod("isNullable", new Class[] { Integer.TYPE });
			$method_isSigned_8 = (class$org$objectweb$rmijdbc$RJParameterMetaDataInterface != null
					? class$org$objectweb$rmijdbc$RJParameterMetaDataInterface : (class$org$objectweb$rmijdbc$RJParameterMetaDataInterface = class$("org.objectweb.rmijdbc.RJParameterMetaDataInterface")))
					.getMethod("isSigned", new Class[] { Integer.TYPE });
		} catch (NoSuchMethodException e) {
			// Rethrowing as an Error fails class initialization, so no stub can be used while
			// holding a null Method field.
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	/**
	 * The ref is kept by RemoteStub and reached as this.ref in every call below.
	 */
	public RJParameterMetaDataServer_Stub(RemoteRef $ref) {
		super($ref);
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, which the static
	 * initializer's catch of NoSuchMethodException does not intercept, so it also aborts class
	 * loading.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	@Override
	public String getParameterClassName(int par) throws RemoteException, SQLException {
		try {
			// The index is boxed because invoke takes an Object array; the long is the per-method
			// hash argument RemoteRef.invoke expects, and the result is cast to String.
			Object result = this.ref.invoke(this, $method_getParameterClassName_0, new Object[] { new Integer(par) }, 8825528974131320069L);
			return (String) result;
		} catch (RuntimeException e) {
			// RuntimeException is caught first so unchecked failures pass through untouched before
			// the declared checked types are matched.
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			// Any other checked exception cannot be thrown from a method declaring only
			// RemoteException and SQLException, so it is wrapped in UnexpectedException with the
			// original as cause.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public int getParameterCount() throws RemoteException, SQLException {
		try {
			// A null argument array stands for a call with no parameters; the count comes back as
			// an Integer and is unboxed.
			Object result = this.ref.invoke(this, $method_getParameterCount_1, null, -3826377479673850874L);
			return ((Integer) result).intValue();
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

	@Override
	public int getParameterMode(int par) throws RemoteException, SQLException {
		try {
			// Same pattern as the other index-taking calls, with the mode returned boxed and
			// unboxed here.
			Object result = this.ref.invoke(this, $method_getParameterMode_2, new Object[] { new Integer(par) }, -3916523952877902712L);
			return ((Integer) result).intValue();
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

	@Override
	public int getParameterType(int par) throws RemoteException, SQLException {
		try {
			// The type code comes back as an Integer and is unboxed to int.
			Object result = this.ref.invoke(this, $method_getParameterType_3, new Object[] { new Integer(par) }, 9101884464615765420L);
			return ((Integer) result).intValue();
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

	@Override
	public String getParameterTypeName(int par) throws RemoteException, SQLException {
		try {
			// The type name is returned as received, cast to String.
			Object result = this.ref.invoke(this, $method_getParameterTypeName_4, new Object[] { new Integer(par) }, -6919608838756460340L);
			return (String) result;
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

	@Override
	public int getPrecision(int par) throws RemoteException, SQLException {
		try {
			// Precision comes back boxed as Integer.
			Object result = this.ref.invoke(this, $method_getPrecision_5, new Object[] { new Integer(par) }, -7297718811589347947L);
			return ((Integer) result).intValue();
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

	@Override
	public int getScale(int par) throws RemoteException, SQLException {
		try {
			// Scale comes back boxed as Integer.
			Object result = this.ref.invoke(this, $method_getScale_6, new Object[] { new Integer(par) }, 8017239832357598987L);
			return ((Integer) result).intValue();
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

	@Override
	public int isNullable(int par) throws RemoteException, SQLException {
		try {
			// The nullability code is an int, not a boolean, so the result is unboxed from
			// Integer.
			Object result = this.ref.invoke(this, $method_isNullable_7, new Object[] { new Integer(par) }, 5192651206542672468L);
			return ((Integer) result).intValue();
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

	@Override
	public boolean isSigned(int par) throws RemoteException, SQLException {
		try {
			Object result = this.ref.invoke(this, $method_isSigned_8, new Object[] { new Integer(par) }, -5453777391334275801L);
			// Unlike the other calls this result arrives as a Boolean and is unboxed to boolean.
			return ((Boolean) result).booleanValue();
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
