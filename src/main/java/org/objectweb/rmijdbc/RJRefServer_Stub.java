/*
 * Client-side RMI proxy for a remote reference object: each of its four methods forwards to the
 * server through the RemoteRef held by RemoteStub. The static initializer resolves the
 * RJRefInterface methods once, telling the two getObject overloads apart by their parameter types.
 * Results are returned as received or cast to String, and exceptions follow one pattern: runtime,
 * remote and SQL exceptions are rethrown, and anything else is wrapped in UnexpectedException.
 */
package org.objectweb.rmijdbc;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;
import java.util.Map;

/**
 * Final stub holding no state beyond the RemoteRef passed to its constructor.
 */
public final class RJRefServer_Stub extends RemoteStub implements
		RJRefInterface, Remote {
	private static final long serialVersionUID = 2L;
	private static Method $method_getBaseTypeName_0;
	private static Method $method_getObject_1;
	private static Method $method_getObject_2;
	private static Method $method_setObject_3;

	/**
	 * Lazily cached Class objects for the interface and for the Map and Object parameter types;
	 * each is null until class$ first loads it.
	 */
	static Class class$org$objectweb$rmijdbc$RJRefInterface;
	static Class class$java$util$Map;
	static Class class$java$lang$Object;

	static {
		try {
			$method_getBaseTypeName_0 = (class$org$objectweb$rmijdbc$RJRefInterface != null ? class$org$objectweb$rmijdbc$RJRefInterface
					: (class$org$objectweb$rmijdbc$RJRefInterface = class$("org.objectweb.rmijdbc.RJRefInterface")))
					.getMethod("getBaseTypeName", new Class[0]);
			$method_getObject_1 = (class$org$objectweb$rmijdbc$RJRefInterface != null ? class$org$objectweb$rmijdbc$RJRefInterface
					: (class$org$objectweb$rmijdbc$RJRefInterface = class$("org.objectweb.rmijdbc.RJRefInterface")))
					.getMethod("getObject", new Class[0]);
			// Only this Class array separates the Map overload from the no-argument getObject, so
			// each of the two Method fields names a distinct remote method.
			$method_getObject_2 = (class$org$objectweb$rmijdbc$RJRefInterface != null ? class$org$objectweb$rmijdbc$RJRefInterface
					: (class$org$objectweb$rmijdbc$RJRefInterface = class$("org.objectweb.rmijdbc.RJRefInterface")))
					.getMethod(
							"getObject",
							new Class[] { class$java$util$Map != null ? class$java$util$Map
									: (class$java$util$Map = class$("java.util.Map")) });
			$method_setObject_3 = (class$org$objectweb$rmijdbc$RJRefInterface != null ? class$org$objectweb$rmijdbc$RJRefInterface
					: (class$org$objectweb$rmijdbc$RJRefInterface = class$("org.objectweb.rmijdbc.RJRefInterface")))
					.getMethod(
							"setObject",
							new Class[] { class$java$lang$Object != null ? class$java$lang$Object
									: (class$java$lang$Object = class$("java.lang.Object")) });
		} catch (NoSuchMethodException e) {
			// Converting to an Error aborts class initialization instead of leaving a Method field
			// null.
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	public RJRefServer_Stub(RemoteRef $ref) {
		super($ref);
	}

	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	@Override
	public String getBaseTypeName() throws RemoteException, SQLException {
		try {
			Object result = this.ref.invoke(this, $method_getBaseTypeName_0,
					null, 8686519965347257239L);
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
	public Object getObject() throws RemoteException, SQLException {
		try {
			// The result is returned as a plain Object without a cast.
			Object result = this.ref.invoke(this, $method_getObject_1, null,
					-8225975311538388041L);
			return result;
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
	public Object getObject(Map par) throws RemoteException, SQLException {
		try {
			// The map travels as the single call argument, so RMI must be able to marshal it and
			// its contents.
			Object result = this.ref.invoke(this, $method_getObject_2,
					new Object[] { par }, 2947437227463079338L);
			return result;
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
	public void setObject(Object par) throws RemoteException, SQLException {
		try {
			// No result is read because setObject is void; only exceptions come back to the
			// caller.
			this.ref.invoke(this, $method_setObject_3, new Object[] { par },
					456464208915235554L);
		} catch (RuntimeException e) {
			// Unchecked exceptions are rethrown first, ahead of the declared checked types.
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
