/*
 * Gives clients a local proxy for a remote database connection. Each remote method boxes its
 * primitive arguments into an Object array and calls the inherited RemoteRef with two values: a
 * java.lang.reflect.Method resolved once in the static initializer, and a long constant that
 * identifies the operation. The reply comes back as Object and is cast or unboxed to the declared
 * return type. Exceptions are sorted the same way in every method: unchecked, RemoteException and
 * SQLException pass through, and any other checked exception is wrapped. Class objects used to
 * build signatures are cached in static fields and loaded through loadClass. The stub keeps no
 * per-call state beyond the RemoteRef given to its constructor.
 */
package com.talvevel.aspen.jdbc.rmi;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Savepoint;
import java.util.List;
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
 * Implements three remote connection interfaces at once, so one proxy serves callers typed against
 * the base interface, the Quadavia extension or the Aspen extension. Every operation goes through
 * the same inherited ref whichever interface declared it, and being final the class cannot be
 * subclassed to change how calls are marshaled.
 */
public final class AspenRJConnectionServer_Stub
    extends RemoteStub
    implements AspenRJConnectionInterface, QuadaviaRJConnectionInterface,
    RJConnectionInterface, Remote
{
  /**
   * RemoteStub is serializable and stubs travel inside RMI messages. Pinning serialVersionUID
   * keeps a serialized stub readable by any JVM holding this same class, rather than relying on a
   * computed value that shifts whenever members change.
   */
  private static final long serialVersionUID = 2L;

  /**
   * Reflective handles for the remote operations, one field per overload, assigned once in the
   * static initializer and only read afterwards. RemoteRef.invoke receives the handle together
   * with the long constant, so each field must point at the exact signature whose argument array
   * its stub method builds.
   */
  private static Method cancelPreparedStatementMethod;
  private static Method clearWarningsMethod;
  private static Method closeMethod;
  private static Method commitMethod;
  private static Method createStatementMethod;
  private static Method createStatementIntIntMethod;
  private static Method createStatementIntIntIntMethod;
  private static Method disposePreparedStatementMethod;
  private static Method executePreparedStatementMethod;
  private static Method executeStatementMethod;
  private static Method findMofIdMethod;
  private static Method getAutoCommitMethod;
  private static Method getCatalogMethod;
  private static Method getQuadaviaExecutingStmtIdMethod;
  private static Method getQuadaviaSessionIdMethod;
  private static Method getHoldabilityMethod;
  private static Method getMetaDataMethod;
  private static Method getPrepareResultMethod;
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
  private static Method setSavepointNamedMethod;
  private static Method setTransactionIsolationMethod;
  private static Method setTypeMapMethod;

  /**
   * Class objects used to build signature arrays. Each starts null, is filled by the first
   * conditional expression that needs it, and is reused by every later one. They are
   * package-private and static; only the initializer writes them.
   */
  static Class aspenConnectionInterfaceClass;
  static Class rjConnectionInterfaceClass;
  static Class listClass;
  static Class stringClass;
  static Class quadaviaConnectionInterfaceClass;
  static Class propertiesClass;
  /**
   * Loaded by JVM binary array names, which Class.forName accepts: "[I" resolves to int[], and the
   * name used for the next field resolves to String[].
   */
  static Class intArrayClass;
  static Class stringArrayClass;
  static Class savepointClass;
  static Class mapClass;

  static {
    // Only NoSuchMethodException is caught, because loadClass already turns a missing class into
    // NoClassDefFoundError. Both end up as Errors thrown from static initialization, so they
    // propagate as they are and the class is marked unusable. Any later attempt to use the stub in
    // that JVM then fails with NoClassDefFoundError instead of running with a null Method.
    try {
      Class cls;

      // The conditional is the caching idiom used throughout: if the static field is still null it
      // calls loadClass and stores the result, otherwise it reuses the cached Class. After this
      // line aspenConnectionInterfaceClass is non-null, so every later Aspen lookup skips loading.
      cls = aspenConnectionInterfaceClass != null ? aspenConnectionInterfaceClass : (aspenConnectionInterfaceClass = loadClass("com.talvevel.aspen.jdbc.rmi.AspenRJConnectionInterface"));
      // Primitive parameters use class literals such as long.class, which need no loading.
      // getMethod would not match a Long.class entry against a declared long parameter, so the
      // literal is required.
      cancelPreparedStatementMethod = cls.getMethod("cancelPreparedStatement", new Class[] { long.class });

      // Each Method is looked up on the interface that declares it. Plain connection methods use
      // RJConnectionInterface. The statement-id methods, executeStatement and getPrepareResult use
      // AspenRJConnectionInterface. findMofId, getQuadaviaSessionId and getWrapper use
      // QuadaviaRJConnectionInterface. getMethod matches parameter types exactly, so each Class
      // array must mirror the declared signature.
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      // An empty Class array selects the no-argument overload; the matching stub method passes
      // null rather than an empty Object array to invoke.
      clearWarningsMethod = cls.getMethod("clearWarnings", new Class[] {});
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      closeMethod = cls.getMethod("close", new Class[] {});
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      commitMethod = cls.getMethod("commit", new Class[] {});
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      createStatementMethod = cls.getMethod("createStatement", new Class[] {});
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      // The createStatement overloads differ only in how many int parameters they take. Each gets
      // its own field so that the two- and three-argument stub methods bind to different remote
      // operations.
      createStatementIntIntMethod = cls.getMethod("createStatement", new Class[] { int.class, int.class });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      createStatementIntIntIntMethod = cls.getMethod("createStatement", new Class[] { int.class, int.class, int.class });

      cls = aspenConnectionInterfaceClass != null ? aspenConnectionInterfaceClass : (aspenConnectionInterfaceClass = loadClass("com.talvevel.aspen.jdbc.rmi.AspenRJConnectionInterface"));
      disposePreparedStatementMethod = cls.getMethod("disposePreparedStatement", new Class[] { long.class });
      cls = aspenConnectionInterfaceClass != null ? aspenConnectionInterfaceClass : (aspenConnectionInterfaceClass = loadClass("com.talvevel.aspen.jdbc.rmi.AspenRJConnectionInterface"));
      // java.util.List is loaded and cached here. The raw type matches the declared parameter
      // because getMethod compares erased types.
      executePreparedStatementMethod = cls.getMethod("executePreparedStatement", new Class[] { long.class, listClass != null ? listClass : (listClass = loadClass("java.util.List")) });
      cls = aspenConnectionInterfaceClass != null ? aspenConnectionInterfaceClass : (aspenConnectionInterfaceClass = loadClass("com.talvevel.aspen.jdbc.rmi.AspenRJConnectionInterface"));
      // executeStatement and getPrepareResult share the (String, int) signature but have different
      // names, so they resolve to separate Method objects. stringClass is first cached by this
      // line.
      executeStatementMethod = cls.getMethod("executeStatement", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), int.class });

      cls = quadaviaConnectionInterfaceClass != null ? quadaviaConnectionInterfaceClass : (quadaviaConnectionInterfaceClass = loadClass("net.sf.quadavia.jdbc.rmi.QuadaviaRJConnectionInterface"));
      // findMofId is resolved on the Quadavia interface. This loads
      // quadaviaConnectionInterfaceClass, which the getQuadaviaSessionId and getWrapper lookups
      // below reuse.
      findMofIdMethod = cls.getMethod("findMofId", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      getAutoCommitMethod = cls.getMethod("getAutoCommit", new Class[] {});
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      getCatalogMethod = cls.getMethod("getCatalog", new Class[] {});
      cls = aspenConnectionInterfaceClass != null ? aspenConnectionInterfaceClass : (aspenConnectionInterfaceClass = loadClass("com.talvevel.aspen.jdbc.rmi.AspenRJConnectionInterface"));
      getQuadaviaExecutingStmtIdMethod = cls.getMethod("getQuadaviaExecutingStmtId", new Class[] { long.class });
      cls = quadaviaConnectionInterfaceClass != null ? quadaviaConnectionInterfaceClass : (quadaviaConnectionInterfaceClass = loadClass("net.sf.quadavia.jdbc.rmi.QuadaviaRJConnectionInterface"));
      getQuadaviaSessionIdMethod = cls.getMethod("getQuadaviaSessionId", new Class[] {});
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      getHoldabilityMethod = cls.getMethod("getHoldability", new Class[] {});
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      getMetaDataMethod = cls.getMethod("getMetaData", new Class[] {});
      cls = aspenConnectionInterfaceClass != null ? aspenConnectionInterfaceClass : (aspenConnectionInterfaceClass = loadClass("com.talvevel.aspen.jdbc.rmi.AspenRJConnectionInterface"));
      getPrepareResultMethod = cls.getMethod("getPrepareResult", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), int.class });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      getTransactionIsolationMethod = cls.getMethod("getTransactionIsolation", new Class[] {});
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      getTypeMapMethod = cls.getMethod("getTypeMap", new Class[] {});
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      getWarningsMethod = cls.getMethod("getWarnings", new Class[] {});
      cls = quadaviaConnectionInterfaceClass != null ? quadaviaConnectionInterfaceClass : (quadaviaConnectionInterfaceClass = loadClass("net.sf.quadavia.jdbc.rmi.QuadaviaRJConnectionInterface"));
      // getWrapper takes two Strings and a Properties. Both String slots reuse the cached
      // stringClass, and propertiesClass is loaded only here.
      getWrapperMethod = cls.getMethod("getWrapper", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), propertiesClass != null ? propertiesClass : (propertiesClass = loadClass("java.util.Properties")) });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      isClosedMethod = cls.getMethod("isClosed", new Class[] {});
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      isReadOnlyMethod = cls.getMethod("isReadOnly", new Class[] {});
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      nativeSQLMethod = cls.getMethod("nativeSQL", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      prepareCallMethod = cls.getMethod("prepareCall", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      prepareCallIntIntMethod = cls.getMethod("prepareCall", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), int.class, int.class });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      prepareCallIntIntIntMethod = cls.getMethod("prepareCall", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), int.class, int.class, int.class });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      prepareStatementMethod = cls.getMethod("prepareStatement", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      prepareStatementIntMethod = cls.getMethod("prepareStatement", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), int.class });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      prepareStatementIntIntMethod = cls.getMethod("prepareStatement", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), int.class, int.class });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      prepareStatementIntIntIntMethod = cls.getMethod("prepareStatement", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), int.class, int.class, int.class });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      // The second element must be the int[] Class itself; getMethod would not match a declaration
      // taking int[] against int.class or Integer[].
      prepareStatementIntArrayMethod = cls.getMethod("prepareStatement", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")) });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      // Same shape as the line above but with String[], which separates this overload from the
      // int[] one even though both take two parameters.
      prepareStatementStringArrayMethod = cls.getMethod("prepareStatement", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")) });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      // releaseSavepoint is the first lookup to need java.sql.Savepoint; both rollback(Savepoint)
      // and this lookup share the cached savepointClass.
      releaseSavepointMethod = cls.getMethod("releaseSavepoint", new Class[] { savepointClass != null ? savepointClass : (savepointClass = loadClass("java.sql.Savepoint")) });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      rollbackMethod = cls.getMethod("rollback", new Class[] {});
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      // The Savepoint parameter separates rollbackSavepointMethod from the no-argument
      // rollbackMethod above; the two stub methods must not swap these fields.
      rollbackSavepointMethod = cls.getMethod("rollback", new Class[] { savepointClass != null ? savepointClass : (savepointClass = loadClass("java.sql.Savepoint")) });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      setAutoCommitMethod = cls.getMethod("setAutoCommit", new Class[] { boolean.class });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      setCatalogMethod = cls.getMethod("setCatalog", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      setHoldabilityMethod = cls.getMethod("setHoldability", new Class[] { int.class });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      setReadOnlyMethod = cls.getMethod("setReadOnly", new Class[] { boolean.class });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      setSavepointMethod = cls.getMethod("setSavepoint", new Class[] {});
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      // setSavepoint has a no-argument form and a String form; the String one is stored separately
      // as setSavepointNamedMethod.
      setSavepointNamedMethod = cls.getMethod("setSavepoint", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      setTransactionIsolationMethod = cls.getMethod("setTransactionIsolation", new Class[] { int.class });
      cls = rjConnectionInterfaceClass != null ? rjConnectionInterfaceClass : (rjConnectionInterfaceClass = loadClass("org.objectweb.rmijdbc.RJConnectionInterface"));
      // Last lookup. If any getMethod above throws, the fields after it stay null, but the class
      // never finishes initializing, so those nulls are never reached.
      setTypeMapMethod = cls.getMethod("setTypeMap", new Class[] { mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map")) });
    } catch (NoSuchMethodException e) {
      // Turns the checked lookup failure into an Error, since a static initializer cannot throw
      // checked exceptions. The caught exception is not chained as a cause, so the message does
      // not name the method. It means some name or Class array above has no matching public method
      // on the interface it was looked up on.
      throw new NoSuchMethodError(
          "stub class initialization failed");
    }
  }

  /**
   * The RemoteRef is handed to RemoteStub, which keeps it in the inherited field ref that every
   * remote method uses. A null ref is not rejected here and would only fail at the first call, as
   * a NullPointerException passed on by the RuntimeException clause.
   */
  public AspenRJConnectionServer_Stub(RemoteRef ref) {
    super(ref);
  }

  /**
   * A void remote call taking one long id. The exception pattern explained in its catch clauses is
   * repeated unchanged in every remote method below.
   */
  public void cancelPreparedStatement(long aspenStmtId)
      throws RemoteException, SQLException {
    try {
      // invoke takes Object[], so the primitive id is boxed with new Long. The long literal
      // identifies this operation to RemoteRef.invoke and must stay paired with
      // cancelPreparedStatementMethod. The returned Object is discarded because the method is
      // void.
      ref.invoke(this, cancelPreparedStatementMethod,
          new Object[] { new Long(aspenStmtId) },
          -6525785012105261849L);
    } catch (RuntimeException e) {
      // Catch order matters. Java requires the specific types before the general Exception clause,
      // and RuntimeException comes first so that unchecked failures, including ones raised while
      // casting or unboxing a reply, are never wrapped.
      throw e;
    } catch (RemoteException e) {
      // A RemoteException raised by the RMI layer for a failed call is rethrown unchanged, so
      // callers can tell transport problems apart from SQL errors.
      throw e;
    } catch (SQLException e) {
      // An SQLException thrown by the remote method is rethrown by RemoteRef.invoke and passed
      // straight on, so callers see the declared SQL failure directly.
      throw e;
    } catch (Exception e) {
      // Any other checked exception is not allowed by the throws clause, so it is wrapped with the
      // original kept as the cause. UnexpectedException extends RemoteException, so the method
      // still throws only its declared types.
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Resolves a class with Class.forName, which uses the defining loader of this stub class and
   * initializes the class it finds. Turning ClassNotFoundException into NoClassDefFoundError lets
   * the call sit inside the initializer's conditional expressions without a throws clause. The new
   * error carries only the original message, not the original stack.
   */
  static Class loadClass(String name)
  {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public void clearWarnings()
      throws RemoteException, SQLException {
    try {
      // No arguments, so null is passed in place of an argument array, and the void reply is
      // ignored.
      ref.invoke(this, clearWarningsMethod, null, 2259553930934852316L);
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

  public void close()
      throws RemoteException, SQLException {
    try {
      // close is forwarded once. The stub itself records nothing, so later calls through it still
      // reach the remote object and their outcome depends entirely on the server side.
      ref.invoke(this, closeMethod, null, -4742752445160157748L);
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

  public void commit()
      throws RemoteException, SQLException {
    try {
      // commit carries no arguments. The stub holds no transaction state, so commit, rollback and
      // setAutoCommit all act only through the remote object.
      ref.invoke(this, commitMethod, null, 8461082169793485964L);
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

  public RJStatementInterface createStatement()
      throws RemoteException, SQLException {
    try {
      // The reply is cast to RJStatementInterface. A null reply casts to null, while a reply of
      // another type throws ClassCastException, which the RuntimeException clause passes on
      // unwrapped.
      Object result = ref.invoke(this, createStatementMethod, null, 6595479225180375468L);
      return ((RJStatementInterface) result);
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

  public RJStatementInterface createStatement(int resultSetType,
      int resultSetConcurrency)
      throws RemoteException, SQLException {
    try {
      // Both ints are boxed in the same order as the {int, int} Class array used to find
      // createStatementIntIntMethod. Swapping them would send the concurrency as the type, and the
      // stub itself would raise no error.
      Object result = ref.invoke(this, createStatementIntIntMethod, new Object[] { new Integer(resultSetType), new Integer(resultSetConcurrency) }, 6133202401712769392L);
      return ((RJStatementInterface) result);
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

  public RJStatementInterface createStatement(int resultSetType,
      int resultSetConcurrency, int resultSetHoldability)
      throws RemoteException, SQLException {
    try {
      // Three boxed Integers for type, concurrency and holdability, ordered to match the three
      // int.class entries of createStatementIntIntIntMethod.
      Object result = ref.invoke(this, createStatementIntIntIntMethod, new Object[] { new Integer(resultSetType), new Integer(resultSetConcurrency), new Integer(resultSetHoldability) }, 5737018748145343054L);
      return ((RJStatementInterface) result);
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

  public void disposePreparedStatement(long aspenStmtId)
      throws RemoteException, SQLException {
    try {
      // Same call shape as cancelPreparedStatement: the statement id is boxed and the void reply
      // dropped. Only the Method and the operation constant differ.
      ref.invoke(this, disposePreparedStatementMethod,
          new Object[] { new Long(aspenStmtId) },
          -2611821092741719726L);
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

  public void executePreparedStatement(long aspenStmtId, List parameterValues)
      throws RemoteException, SQLException {
    try {
      // The list is marshaled by RMI as one argument, so each element must be serializable or a
      // remote object. The id and list follow the {long, List} order of
      // executePreparedStatementMethod.
      ref.invoke(this, executePreparedStatementMethod,
          new Object[] { new Long(aspenStmtId), parameterValues },
          -6981878222138746423L);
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

  public AspenPrepareResult executeStatement(String sql, int requestId)
      throws RemoteException, SQLException {
    try {
      // The requestId is boxed to Integer and the reply is cast to AspenPrepareResult, so a null
      // reply yields null here and callers must allow for it.
      Object result = ref.invoke(this, executeStatementMethod, new Object[] { sql, new Integer(requestId) }, -1103501324074330450L);
      return ((AspenPrepareResult) result);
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

  public String findMofId(String mofUuid)
      throws RemoteException, SQLException {
    try {
      // The lookup string is passed as given, null included, and the reply is cast straight to
      // String.
      Object result = ref.invoke(this, findMofIdMethod,
          new Object[] { mofUuid },
          -8792104920018408158L);
      return ((String) result);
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

  public boolean getAutoCommit()
      throws RemoteException, SQLException {
    try {
      Object result = ref.invoke(this, getAutoCommitMethod, null, 2349124859947975107L);
      // The reply arrives as a Boolean and is unboxed. A null reply would raise
      // NullPointerException inside the try, which the RuntimeException clause rethrows rather
      // than wrapping.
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

  public String getCatalog()
      throws RemoteException, SQLException {
    try {
      // A null catalog reply passes through the String cast unchanged, so callers may receive
      // null.
      Object result = ref.invoke(this, getCatalogMethod, null, 5919203010799976762L);
      return ((String) result);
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

  public long getQuadaviaExecutingStmtId(long aspenStmtId)
      throws RemoteException, SQLException {
    try {
      // The id goes out as a boxed Long and the result comes back as a Long unboxed with
      // longValue. A reply of another wrapper type would fail with ClassCastException.
      Object result = ref.invoke(this, getQuadaviaExecutingStmtIdMethod,
          new Object[] { new Long(aspenStmtId) },
          -5892853795635043730L);
      return ((Long) result).longValue();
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

  public long getQuadaviaSessionId()
      throws RemoteException, SQLException {
    try {
      // A no-argument long query: null is passed for the arguments and the Long reply is unboxed,
      // with the same null and type rules as the method above.
      Object result = ref.invoke(this, getQuadaviaSessionIdMethod, null, -2583058749044136245L);
      return ((Long) result).longValue();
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

  public int getHoldability()
      throws RemoteException, SQLException {
    try {
      // The Integer reply is unboxed to an int, so a null reply fails the same way as in the
      // boolean getters.
      Object result = ref.invoke(this, getHoldabilityMethod, null, -1712507797786325877L);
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

  public RJDatabaseMetaDataInterface getMetaData()
      throws RemoteException, SQLException {
    try {
      // If the server returns an exported remote object, RMI delivers its stub, so calls on the
      // metadata result are themselves remote. The cast only fixes the static type.
      Object result = ref.invoke(this, getMetaDataMethod, null, -329978897780521796L);
      return ((RJDatabaseMetaDataInterface) result);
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

  public AspenPrepareResult getPrepareResult(String sql, int requestId)
      throws RemoteException, SQLException {
    try {
      // Same arguments and shape as executeStatement, but with a different Method and operation
      // constant. Mixing the two fields up would run the other server operation with identical
      // arguments and no error from the stub.
      Object result = ref.invoke(this, getPrepareResultMethod, new Object[] { sql, new Integer(requestId) }, 6770847558205256139L);
      return ((AspenPrepareResult) result);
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

  public int getTransactionIsolation()
      throws RemoteException, SQLException {
    try {
      // The isolation level comes back boxed and is unboxed here. The stub does not compare it
      // against the JDBC isolation constants.
      Object result = ref.invoke(this, getTransactionIsolationMethod, null, 7314626621003548119L);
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

  public Map getTypeMap()
      throws RemoteException, SQLException {
    try {
      // A non-remote Map arrives by value, so changes the caller makes to it stay local unless
      // sent back through setTypeMap.
      Object result = ref.invoke(this, getTypeMapMethod, null, 8253671837004124106L);
      return ((Map) result);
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

  public SQLWarning getWarnings()
      throws RemoteException, SQLException {
    try {
      // A non-remote SQLWarning chain arrives by value, so the caller holds a snapshot taken at
      // the time of this call.
      Object result = ref.invoke(this, getWarningsMethod, null, -5833290953717806512L);
      return ((SQLWarning) result);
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

  public QuadaviaRJMedDataWrapperInterface getWrapper(String wrapperName,
      String libraryName,
      Properties props)
      throws RemoteException, SQLException {
    try {
      // The three arguments are marshaled in declaration order. The Properties object is sent by
      // value, so later changes by the caller are not seen remotely.
      Object result = ref.invoke(this, getWrapperMethod,
          new Object[]
          { wrapperName, libraryName, props },
          8259609453999829880L);
      return ((QuadaviaRJMedDataWrapperInterface) result);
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

  public boolean isClosed()
      throws RemoteException, SQLException {
    try {
      // Each call asks the remote side; the stub caches nothing, so the answer reflects the server
      // at the time of the call.
      Object result = ref.invoke(this, isClosedMethod, null, -5246290278107809943L);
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

  public boolean isReadOnly()
      throws RemoteException, SQLException {
    try {
      // The read-only flag is not remembered locally, so setReadOnly followed by isReadOnly costs
      // two round trips.
      Object result = ref.invoke(this, isReadOnlyMethod, null, 5137299548233823251L);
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

  public String nativeSQL(String sql)
      throws RemoteException, SQLException {
    try {
      // The SQL text is sent as the only argument and the translated String is returned as
      // received, null included.
      Object result = ref.invoke(this, nativeSQLMethod, new Object[] { sql }, -6824163713979106576L);
      return ((String) result);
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

  public RJCallableStatementInterface prepareCall(String sql)
      throws RemoteException, SQLException {
    try {
      // The single-String form of prepareCall. Its reply is cast to RJCallableStatementInterface,
      // and like the statement results it may be a stub for a remote object.
      Object result = ref.invoke(this, prepareCallMethod, new Object[] { sql }, -5102044305819940274L);
      return ((RJCallableStatementInterface) result);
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

  public RJCallableStatementInterface prepareCall(String sql,
      int resultSetType, int resultSetConcurrency)
      throws RemoteException, SQLException {
    try {
      // Type and concurrency are boxed after the SQL text, matching the {String, int, int}
      // signature found for prepareCallIntIntMethod.
      Object result = ref.invoke(this, prepareCallIntIntMethod,
          new Object[]
          { sql, new Integer(resultSetType), new Integer(resultSetConcurrency) },
          8491137931300190575L);
      return ((RJCallableStatementInterface) result);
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

  public RJCallableStatementInterface prepareCall(String sql,
      int resultSetType, int resultSetConcurrency, int resultSetHoldability)
      throws RemoteException, SQLException {
    try {
      // The four-argument form adds holdability last. Each prepareCall overload sends its own
      // operation constant, so the server can tell them apart.
      Object result = ref.invoke(this, prepareCallIntIntIntMethod,
          new Object[]
          { sql, new Integer(resultSetType), new Integer(resultSetConcurrency), new Integer(resultSetHoldability) },
          -6617967544775100611L);
      return ((RJCallableStatementInterface) result);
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

  public RJPreparedStatementInterface prepareStatement(String sql)
      throws RemoteException, SQLException {
    try {
      // The SQL text is the only argument; the reply is cast to RJPreparedStatementInterface.
      Object result = ref.invoke(this, prepareStatementMethod, new Object[] { sql }, -648170134508585347L);
      return ((RJPreparedStatementInterface) result);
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

  public RJPreparedStatementInterface prepareStatement(String sql,
      int autoGeneratedKeys)
      throws RemoteException, SQLException {
    try {
      Object result = ref.invoke(this, prepareStatementIntMethod,
          new Object[] { sql, new Integer(autoGeneratedKeys) },
          -1575104064965417189L);
      return ((RJPreparedStatementInterface) result);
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

  public RJPreparedStatementInterface prepareStatement(String sql,
      int resultSetType, int resultSetConcurrency)
      throws RemoteException, SQLException {
    try {
      // All of these parameters are ints, but this is a separate overload from the one-int form
      // above. Java chooses between them at compile time by argument count, and each sends its own
      // Method and constant.
      Object result = ref.invoke(this, prepareStatementIntIntMethod,
          new Object[]
          { sql, new Integer(resultSetType), new Integer(resultSetConcurrency) },
          -9085065107501187547L);
      return ((RJPreparedStatementInterface) result);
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

  public RJPreparedStatementInterface prepareStatement(String sql,
      int resultSetType, int resultSetConcurrency, int resultSetHoldability)
      throws RemoteException, SQLException {
    try {
      // The holdability form. Its argument order matches prepareStatementIntIntIntMethod's
      // four-entry Class array.
      Object result = ref.invoke(this, prepareStatementIntIntIntMethod,
          new Object[]
          { sql, new Integer(resultSetType), new Integer(resultSetConcurrency), new Integer(resultSetHoldability) },
          -5368408811527257635L);
      return ((RJPreparedStatementInterface) result);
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

  public RJPreparedStatementInterface prepareStatement(String sql,
      int[] columnIndexes)
      throws RemoteException, SQLException {
    try {
      // The int array becomes a single element of the argument array rather than being spread into
      // it, which matches the {String, int[]} signature. RMI sends the array by value.
      Object result = ref.invoke(this, prepareStatementIntArrayMethod,
          new Object[]
          { sql, columnIndexes },
          1268651329119429678L);
      return ((RJPreparedStatementInterface) result);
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

  public RJPreparedStatementInterface prepareStatement(String sql,
      String[] columnNames)
      throws RemoteException, SQLException {
    try {
      // A String[] written inside an Object[] initializer stays one element, so the column names
      // travel as a single array argument.
      Object result = ref.invoke(this, prepareStatementStringArrayMethod,
          new Object[]
          { sql, columnNames },
          -5382822050851295417L);
      return ((RJPreparedStatementInterface) result);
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

  public void releaseSavepoint(Savepoint savepoint)
      throws RemoteException, SQLException {
    try {
      // The Savepoint is marshaled as an argument, so RMI needs it to be serializable or remote.
      // Whether it is depends on the object the caller passes in.
      ref.invoke(this, releaseSavepointMethod,
          new Object[] { savepoint },
          -4328378744383552139L);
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

  public void rollback()
      throws RemoteException, SQLException {
    try {
      // The no-argument rollback. Only the Method field and constant separate it from the
      // Savepoint overload below.
      ref.invoke(this, rollbackMethod, null, -2202008398766919932L);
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

  public void rollback(Savepoint savepoint)
      throws RemoteException, SQLException {
    try {
      // The Savepoint is passed as the sole argument, under the same marshaling requirement as in
      // releaseSavepoint.
      ref.invoke(this, rollbackSavepointMethod,
          new Object[] { savepoint },
          -1345747289992819262L);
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

  public void setAutoCommit(boolean autoCommit)
      throws RemoteException, SQLException {
    try {
      // The flag is boxed with new Boolean because invoke accepts only objects.
      ref.invoke(this, setAutoCommitMethod,
          new Object[] { new Boolean(autoCommit) },
          7468429141193947426L);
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

  public void setCatalog(String catalog)
      throws RemoteException, SQLException {
    try {
      // The catalog name is sent as given; nothing is validated or stored locally.
      ref.invoke(this, setCatalogMethod,
          new Object[] { catalog },
          7454138400341496189L);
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

  public void setHoldability(int holdability)
      throws RemoteException, SQLException {
    try {
      // The holdability value is boxed and forwarded without range checks.
      ref.invoke(this, setHoldabilityMethod,
          new Object[] { new Integer(holdability) },
          2018939247276257701L);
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

  public void setReadOnly(boolean readOnly)
      throws RemoteException, SQLException {
    try {
      // Boxed like setAutoCommit. The void reply is discarded, so success shows only as the
      // absence of an exception.
      ref.invoke(this, setReadOnlyMethod,
          new Object[] { new Boolean(readOnly) },
          -1100007575909331365L);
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

  public RJSavepointInterface setSavepoint()
      throws RemoteException, SQLException {
    try {
      // The no-argument savepoint. null is passed for the arguments and the reply is cast to
      // RJSavepointInterface.
      Object result = ref.invoke(this, setSavepointMethod, null, -3955292803281401656L);
      return ((RJSavepointInterface) result);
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

  public RJSavepointInterface setSavepoint(String name)
      throws RemoteException, SQLException {
    try {
      // The named form sends the name as the single argument and uses setSavepointNamedMethod with
      // its own constant.
      Object result = ref.invoke(this, setSavepointNamedMethod,
          new Object[] { name },
          6963645808359509580L);
      return ((RJSavepointInterface) result);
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

  public void setTransactionIsolation(int level)
      throws RemoteException, SQLException {
    try {
      // The level is boxed and forwarded; any rejection of an unsupported level has to come back
      // from the server as an SQLException.
      ref.invoke(this, setTransactionIsolationMethod,
          new Object[] { new Integer(level) },
          2075777822015477372L);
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

  public void setTypeMap(Map typeMap)
      throws RemoteException, SQLException {
    try {
      // The map is sent by value as one argument, so its keys and values must be marshalable by
      // RMI.
      ref.invoke(this, setTypeMapMethod,
          new Object[] { typeMap },
          4242770119935652580L);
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
