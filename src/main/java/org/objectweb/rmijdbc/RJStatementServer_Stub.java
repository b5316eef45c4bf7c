/*
 * Client-side proxy for a remote JDBC-style statement. Each method packs its arguments into an
 * Object array and passes them, with a reflected Method and a fixed long operation number, to the
 * RemoteRef held in the RemoteStub base field ref. It then converts the returned Object back to
 * the declared return type. The Method fields are resolved once in the static initializer against
 * RJStatementInterface and shared by every instance, so class initialization must succeed before
 * any call can be made. Every method maps exceptions the same way: unchecked exceptions,
 * RemoteException and SQLException pass through unchanged, and any other checked exception is
 * wrapped so callers only see the declared types.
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

/**
 * The class is final and implements both RJStatementInterface and Remote. It can therefore be
 * handed to any caller that expects the statement interface, while the RMI runtime still treats it
 * as a remote reference whose calls go over the wire.
 */
public final class RJStatementServer_Stub
  extends RemoteStub
  implements RJStatementInterface, Remote
{
  /**
   * RemoteStub is serializable, so this stub can be sent between virtual machines. The
   * serialVersionUID must match on both ends or deserialization fails with an
   * InvalidClassException.
   */
  private static final long serialVersionUID = 2L;
  
  /**
   * The supplied RemoteRef becomes the protected field ref inherited from RemoteStub. Every stub
   * method forwards through it, so a stub built over a null reference would fail with a
   * NullPointerException on its first call.
   */
  public RJStatementServer_Stub(RemoteRef remoteRef)
  {
    super(remoteRef);
  }
  
  /**
   * Forwards the SQL text as the only element of the argument array. The void remote method yields
   * nothing useful, so the value returned by invoke is discarded. A null sql travels as a null
   * element, and the remote side decides what to do with it.
   */
  public void addBatch(String sql)
    throws RemoteException, SQLException
  {
    try
    {
      // The long is the operation number that RemoteRef.invoke sends with the Method so the remote
      // side can pick the operation. It is tied to this exact name and parameter list, so changing
      // the signature while leaving the number unchanged would make the remote side fail to match
      // the call.
      this.ref.invoke(this, addBatchMethod, new Object[] { sql }, 7619638431406324265L);
    }
    catch (RuntimeException runtimeException)
    {
      // Unchecked exceptions, including a ClassCastException from a result cast in other methods,
      // are rethrown as they are. This handler has to come before the catch of Exception,
      // otherwise they would end up wrapped as unexpected.
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      // RemoteException reports a communication failure, or an exception the remote side sent
      // back. It is declared by the method and rethrown unchanged, before the general Exception
      // handler can see it.
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      // An SQLException thrown by the remote statement is received here and rethrown unchanged, so
      // callers see the same database error the server raised.
      throw sqlException;
    }
    catch (Exception exception)
    {
      // Only a checked exception that is neither RemoteException nor SQLException reaches this
      // point, and the method signature does not allow it. It is wrapped in
      // java.rmi.UnexpectedException, which extends RemoteException and so stays within the throws
      // clause.
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public void cancel()
    throws RemoteException, SQLException
  {
    try
    {
      // A null argument array stands for a call with no arguments. Every no-argument method in
      // this class follows the same convention.
      this.ref.invoke(this, cancelMethod, null, -5791435866744698102L);
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public void clearBatch()
    throws RemoteException, SQLException
  {
    try
    {
      // Clearing the batch is a pure remote side effect: nothing is returned, and failures surface
      // only through the three rethrown exception types or UnexpectedException.
      this.ref.invoke(this, clearBatchMethod, null, 7498885413679809968L);
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public void clearWarnings()
    throws RemoteException, SQLException
  {
    try
    {
      // Forwards the request to clear warnings on the remote statement. A later getWarnings call
      // asks the remote side again rather than reading any local state.
      this.ref.invoke(this, clearWarningsMethod, null, 2259553930934852316L);
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public void close()
    throws RemoteException, SQLException
  {
    try
    {
      // Closing forwards one remote call and keeps no local flag. This stub does not block later
      // calls after close; the remote side decides how to answer them.
      this.ref.invoke(this, closeMethod, null, -4742752445160157748L);
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public boolean execute(String sql)
    throws RemoteException, SQLException
  {
    try
    {
      // Uses executeStringMethod, the one-argument execute overload. The execute overloads share a
      // name and differ only in the Method field and operation number chosen.
      Object result = this.ref.invoke(this, executeStringMethod, new Object[] { sql }, 5532388664782861499L);
      // invoke returns the boolean boxed as a Boolean, and the cast followed by booleanValue
      // recovers it. A null or wrongly typed result raises NullPointerException or
      // ClassCastException, which the RuntimeException handler passes on unchanged.
      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public boolean execute(String sql, int autoGeneratedKeys)
    throws RemoteException, SQLException
  {
    try
    {
      Object result = this.ref.invoke(this, executeStringIntMethod, new Object[] { sql, new Integer(autoGeneratedKeys) }, 6107407633881359335L);
      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public boolean execute(String sql, int[] columnIndexes)
    throws RemoteException, SQLException
  {
    try
    {
      // The whole int array is sent as a single argument element, not spread into several
      // arguments. A null columnIndexes array is sent as a null element.
      Object result = this.ref.invoke(this, executeStringIntArrayMethod, new Object[] { sql, columnIndexes }, -3698447907173699391L);
      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public boolean execute(String sql, String[] columnNames)
    throws RemoteException, SQLException
  {
    try
    {
      // Same path as the int array overload, but with a String array of column names, matched by
      // executeStringStringArrayMethod.
      Object result = this.ref.invoke(this, executeStringStringArrayMethod, new Object[] { sql, columnNames }, -3670532465419115051L);
      
      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public int[] executeBatch()
    throws RemoteException, SQLException
  {
    try
    {
      // No arguments are sent; the remote side runs whatever commands earlier addBatch calls
      // queued on it.
      Object result = this.ref.invoke(this, executeBatchMethod, null, -9084742821887616118L);
      
      // The result is cast directly to int[] and handed to the caller as the array invoke
      // returned. A null result passes through as null, because casting null never fails.
      return (int[])result;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public RJResultSetInterface executeQuery(String sql)
    throws RemoteException, SQLException
  {
    try
    {
      // The SQL goes out as the only argument, and the reply is cast to RJResultSetInterface.
      Object result = this.ref.invoke(this, executeQueryMethod, new Object[] { sql }, 3051945369642014444L);
      
      // Only the interface type is checked here. A reply of any other type raises
      // ClassCastException, which reaches the caller unwrapped through the RuntimeException
      // handler.
      return (RJResultSetInterface)result;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public int executeUpdate(String sql)
    throws RemoteException, SQLException
  {
    try
    {
      // Uses the one-argument executeUpdate overload. Its int result comes back boxed as an
      // Integer.
      Object result = this.ref.invoke(this, executeUpdateStringMethod, new Object[] { sql }, 803751811537573849L);
      
      // intValue unboxes the count. A null reply would throw NullPointerException, which
      // propagates unchanged.
      return ((Integer)result).intValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public int executeUpdate(String sql, int autoGeneratedKeys)
    throws RemoteException, SQLException
  {
    try
    {
      // Like execute(String, int), the flag is boxed before sending. The Method field picks the
      // executeUpdate overload with a primitive int second parameter.
      Object result = this.ref.invoke(this, executeUpdateStringIntMethod, new Object[] { sql, new Integer(autoGeneratedKeys) }, 4123457203285882024L);
      
      return ((Integer)result).intValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public int executeUpdate(String sql, int[] columnIndexes)
    throws RemoteException, SQLException
  {
    try
    {
      // The int array is sent as one element. The distinct Method field and operation number keep
      // this call apart from the String array overload of the same name.
      Object result = this.ref.invoke(this, executeUpdateStringIntArrayMethod, new Object[] { sql, columnIndexes }, 2176847357686501261L);
      
      return ((Integer)result).intValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public int executeUpdate(String sql, String[] columnNames)
    throws RemoteException, SQLException
  {
    try
    {
      // Column names travel as a single String array element. The Integer reply is unboxed below.
      Object result = this.ref.invoke(this, executeUpdateStringStringArrayMethod, new Object[] { sql, columnNames }, 9028987872242585038L);
      
      return ((Integer)result).intValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public RJConnectionInterface getConnection()
    throws RemoteException, SQLException
  {
    try
    {
      // The owning connection is requested from the remote side. The returned object is cast to
      // RJConnectionInterface, and no local connection is cached, so each call makes a fresh
      // remote round trip.
      Object result = this.ref.invoke(this, getConnectionMethod, null, 6380127880905986490L);
      
      return (RJConnectionInterface)result;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public int getFetchDirection()
    throws RemoteException, SQLException
  {
    try
    {
      // The int getters all take this path: no arguments, one round trip, an Integer reply unboxed
      // to int. None of them keeps a local copy, so each call reflects the remote statement's
      // current setting.
      Object result = this.ref.invoke(this, getFetchDirectionMethod, null, -3078175118119056800L);
      
      return ((Integer)result).intValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public int getFetchSize()
    throws RemoteException, SQLException
  {
    try
    {
      // Each call asks the remote side afresh. A value set through setFetchSize is visible here
      // only if the remote statement keeps it.
      Object result = this.ref.invoke(this, getFetchSizeMethod, null, -5194896717524842417L);
      
      return ((Integer)result).intValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public RJResultSetInterface getGeneratedKeys()
    throws RemoteException, SQLException
  {
    try
    {
      // Keys are requested with no arguments and returned as an RJResultSetInterface. A null reply
      // is returned as null.
      Object result = this.ref.invoke(this, getGeneratedKeysMethod, null, 8723187207709579578L);
      
      return (RJResultSetInterface)result;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public int getMaxFieldSize()
    throws RemoteException, SQLException
  {
    try
    {
      // Same unboxing path as the other int getters; only the Method field and operation number
      // differ.
      Object result = this.ref.invoke(this, getMaxFieldSizeMethod, null, -2168767763294312415L);
      
      return ((Integer)result).intValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public int getMaxRows()
    throws RemoteException, SQLException
  {
    try
    {
      // The row limit is read remotely each time; the stub stores nothing between calls.
      Object result = this.ref.invoke(this, getMaxRowsMethod, null, 5635466899228813792L);
      
      return ((Integer)result).intValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public boolean getMoreResults()
    throws RemoteException, SQLException
  {
    try
    {
      // The no-argument overload uses getMoreResultsMethod, which the static initializer looked up
      // with an empty parameter list.
      Object result = this.ref.invoke(this, getMoreResultsMethod, null, 1134324667818227001L);
      
      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public boolean getMoreResults(int current)
    throws RemoteException, SQLException
  {
    try
    {
      // current is boxed into an Integer to match the int parameter of getMoreResultsIntMethod.
      // Sending it through the no-argument Method would not reach this overload.
      Object result = this.ref.invoke(this, getMoreResultsIntMethod, new Object[] { new Integer(current) }, 3717799946780810989L);
      
      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public int getQueryTimeout()
    throws RemoteException, SQLException
  {
    try
    {
      // The timeout comes back boxed as an Integer and is unboxed to int.
      Object result = this.ref.invoke(this, getQueryTimeoutMethod, null, -5292570273248889913L);
      
      return ((Integer)result).intValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public RJResultSetInterface getResultSet()
    throws RemoteException, SQLException
  {
    try
    {
      // The current result set is fetched remotely on each call. Two calls can therefore return
      // two distinct objects even when the remote side is unchanged.
      Object result = this.ref.invoke(this, getResultSetMethod, null, 3542242041368177998L);
      
      return (RJResultSetInterface)result;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public int getResultSetConcurrency()
    throws RemoteException, SQLException
  {
    try
    {
      // Concurrency mode is read remotely and unboxed. The stub does not interpret the int it
      // receives.
      Object result = this.ref.invoke(this, getResultSetConcurrencyMethod, null, -4049153649832076392L);
      
      return ((Integer)result).intValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public int getResultSetHoldability()
    throws RemoteException, SQLException
  {
    try
    {
      // Holdability is read remotely and unboxed. The int is passed through as the remote side
      // reports it.
      Object result = this.ref.invoke(this, getResultSetHoldabilityMethod, null, -2626371424048287049L);
      
      return ((Integer)result).intValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public int getResultSetType()
    throws RemoteException, SQLException
  {
    try
    {
      // The result set type arrives as an Integer and is unboxed without any check of its range.
      Object result = this.ref.invoke(this, getResultSetTypeMethod, null, -6921553211959228000L);
      
      return ((Integer)result).intValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public int getUpdateCount()
    throws RemoteException, SQLException
  {
    try
    {
      // The update count is returned as the remote side reports it, including any negative value,
      // because the stub applies no adjustment.
      Object result = this.ref.invoke(this, getUpdateCountMethod, null, -3543275723129294490L);
      
      return ((Integer)result).intValue();
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public SQLWarning getWarnings()
    throws RemoteException, SQLException
  {
    try
    {
      // SQLWarning is the result type here, not a remote interface, so the warning object arrives
      // by value. A null reply is returned as null, since the cast of null succeeds.
      Object result = this.ref.invoke(this, getWarningsMethod, null, -5833290953717806512L);
      
      return (SQLWarning)result;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public void setCursorName(String name)
    throws RemoteException, SQLException
  {
    try
    {
      // The cursor name is sent as the only argument, and nothing is validated locally.
      this.ref.invoke(this, setCursorNameMethod, new Object[] { name }, 83962109329458467L);
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public void setEscapeProcessing(boolean enable)
    throws RemoteException, SQLException
  {
    try
    {
      // enable is boxed into a Boolean. The looked-up Method declares a primitive boolean, found
      // with Boolean.TYPE in the static initializer.
      this.ref.invoke(this, setEscapeProcessingMethod, new Object[] { new Boolean(enable) }, 6726159292182129509L);
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public void setFetchDirection(int direction)
    throws RemoteException, SQLException
  {
    try
    {
      // The setters of int values box their argument into an Integer, send it, and ignore the
      // reply. Range checks, if any, happen on the remote side.
      this.ref.invoke(this, setFetchDirectionMethod, new Object[] { new Integer(direction) }, -6479048970646691135L);
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public void setFetchSize(int rows)
    throws RemoteException, SQLException
  {
    try
    {
      // rows is forwarded as given; zero or negative values are not rejected here.
      this.ref.invoke(this, setFetchSizeMethod, new Object[] { new Integer(rows) }, -5456843570850740908L);
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public void setMaxFieldSize(int max)
    throws RemoteException, SQLException
  {
    try
    {
      // max is boxed and sent. Whatever limit the remote side enforces applies there, not in this
      // stub.
      this.ref.invoke(this, setMaxFieldSizeMethod, new Object[] { new Integer(max) }, -3270821403985956312L);
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public void setMaxRows(int max)
    throws RemoteException, SQLException
  {
    try
    {
      // The row limit is boxed and sent. This stub adds no local validation.
      this.ref.invoke(this, setMaxRowsMethod, new Object[] { new Integer(max) }, -6133013557093563493L);
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  public void setQueryTimeout(int seconds)
    throws RemoteException, SQLException
  {
    try
    {
      // seconds is boxed and sent unchanged. Its interpretation belongs to the remote statement.
      this.ref.invoke(this, setQueryTimeoutMethod, new Object[] { new Integer(seconds) }, -6751336869551275110L);
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (SQLException sqlException)
    {
      throw sqlException;
    }
    catch (Exception exception)
    {
      throw new UnexpectedException("undeclared checked exception", exception);
    }
  }
  
  /**
   * One reflected method of RJStatementInterface per remote operation. Each field is assigned only
   * in the static initializer and read only by its matching stub method. Overloads such as execute
   * get separate fields, named after their parameter types, so the correct signature accompanies
   * each call.
   */
  private static Method addBatchMethod;
  private static Method cancelMethod;
  private static Method clearBatchMethod;
  private static Method clearWarningsMethod;
  private static Method closeMethod;
  private static Method executeStringMethod;
  private static Method executeStringIntMethod;
  private static Method executeStringIntArrayMethod;
  private static Method executeStringStringArrayMethod;
  private static Method executeBatchMethod;
  private static Method executeQueryMethod;
  private static Method executeUpdateStringMethod;
  private static Method executeUpdateStringIntMethod;
  private static Method executeUpdateStringIntArrayMethod;
  private static Method executeUpdateStringStringArrayMethod;
  private static Method getConnectionMethod;
  private static Method getFetchDirectionMethod;
  private static Method getFetchSizeMethod;
  private static Method getGeneratedKeysMethod;
  private static Method getMaxFieldSizeMethod;
  private static Method getMaxRowsMethod;
  private static Method getMoreResultsMethod;
  private static Method getMoreResultsIntMethod;
  private static Method getQueryTimeoutMethod;
  private static Method getResultSetMethod;
  private static Method getResultSetConcurrencyMethod;
  private static Method getResultSetHoldabilityMethod;
  private static Method getResultSetTypeMethod;
  private static Method getUpdateCountMethod;
  private static Method getWarningsMethod;
  private static Method setCursorNameMethod;
  private static Method setEscapeProcessingMethod;
  private static Method setFetchDirectionMethod;
  private static Method setFetchSizeMethod;
  private static Method setMaxFieldSizeMethod;
  private static Method setMaxRowsMethod;
  private static Method setQueryTimeoutMethod;
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so it can be called inside
   * the initializer expressions without a try of its own. Being an Error, it escapes the
   * NoSuchMethodException handler and makes class initialization fail directly.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException classNotFoundException)
    {
      throw new NoClassDefFoundError(classNotFoundException.getMessage());
    }
  }
  
  /**
   * Cached Class objects, each null until the static initializer first needs it. classForName then
   * fills it, and later lookups in the same initializer reuse the cached value instead of loading
   * again.
   */
  static Class class$org$objectweb$rmijdbc$RJStatementInterface;
  static Class class$java$lang$String;
  /**
   * The array classes are loaded by their JVM binary names: "[I" names int[] and
   * "[Ljava.lang.String;" names String[]. The same form is needed wherever Class.forName is given
   * an array type.
   */
  static Class array$I;
  static Class array$Ljava$lang$String;
  
  // Resolves the remote interface methods once; the class literals are cached lazily.
  static
  {
    // Each assignment takes the interface Class from the cache or loads it, then calls getMethod
    // with the exact parameter types. getMethod matches types exactly, so a primitive parameter
    // must be given as Integer.TYPE or Boolean.TYPE, never as Integer.class or Boolean.class.
    try
    {
      addBatchMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("addBatch", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      // An empty Class array asks getMethod for the overload that takes no parameters. The same
      // holds for every no-argument lookup below.
      cancelMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("cancel", new Class[0]);
      clearBatchMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("clearBatch", new Class[0]);
      clearWarningsMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("clearWarnings", new Class[0]);
      closeMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("close", new Class[0]);
      // execute(String) is looked up by its single String parameter. This keeps it apart from the
      // three two-parameter execute overloads resolved next.
      executeStringMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("execute", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      
      // Integer.TYPE selects execute(String, int). Giving Integer.class instead would find no such
      // method and end initialization through the handler below.
      executeStringIntMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("execute", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), Integer.TYPE });
      
      // The second parameter is the int[] class from the array cache, so this lookup resolves
      // execute(String, int[]).
      executeStringIntArrayMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("execute", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), array$I != null ? array$I : (array$I = classForName("[I")) });
      
      // The String[] class selects execute(String, String[]). It reuses the cached String class
      // for the first parameter.
      executeStringStringArrayMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("execute", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = classForName("[Ljava.lang.String;")) });
      
      executeBatchMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("executeBatch", new Class[0]);
      
      // executeQuery has a single String parameter. It is the lookup behind the stub method that
      // returns a result set interface.
      executeQueryMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("executeQuery", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      
      executeUpdateStringMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("executeUpdate", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      
      // The executeUpdate overloads are resolved the same way as execute. The parameter type list
      // alone distinguishes the four fields.
      executeUpdateStringIntMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("executeUpdate", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), Integer.TYPE });
      
      executeUpdateStringIntArrayMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("executeUpdate", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), array$I != null ? array$I : (array$I = classForName("[I")) });
      
      executeUpdateStringStringArrayMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("executeUpdate", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")), array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = classForName("[Ljava.lang.String;")) });
      
      getConnectionMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getConnection", new Class[0]);
      
      getFetchDirectionMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getFetchDirection", new Class[0]);
      
      getFetchSizeMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getFetchSize", new Class[0]);
      
      getGeneratedKeysMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getGeneratedKeys", new Class[0]);
      
      getMaxFieldSizeMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getMaxFieldSize", new Class[0]);
      
      getMaxRowsMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getMaxRows", new Class[0]);
      
      getMoreResultsMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getMoreResults", new Class[0]);
      
      // Integer.TYPE picks getMoreResults(int) rather than the no-argument overload resolved just
      // before it.
      getMoreResultsIntMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getMoreResults", new Class[] { Integer.TYPE });
      
      getQueryTimeoutMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getQueryTimeout", new Class[0]);
      
      getResultSetMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getResultSet", new Class[0]);
      
      getResultSetConcurrencyMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getResultSetConcurrency", new Class[0]);
      
      getResultSetHoldabilityMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getResultSetHoldability", new Class[0]);
      
      getResultSetTypeMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getResultSetType", new Class[0]);
      
      getUpdateCountMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getUpdateCount", new Class[0]);
      
      getWarningsMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("getWarnings", new Class[0]);
      
      setCursorNameMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("setCursorName", new Class[] { class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")) });
      
      // Boolean.TYPE matches the primitive boolean parameter of setEscapeProcessing. The stub
      // method's boxed Boolean argument is delivered against this Method.
      setEscapeProcessingMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("setEscapeProcessing", new Class[] { Boolean.TYPE });
      
      setFetchDirectionMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("setFetchDirection", new Class[] { Integer.TYPE });
      
      setFetchSizeMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("setFetchSize", new Class[] { Integer.TYPE });
      
      setMaxFieldSizeMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("setMaxFieldSize", new Class[] { Integer.TYPE });
      
      setMaxRowsMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("setMaxRows", new Class[] { Integer.TYPE });
      
      // This is the last lookup. Once the initializer completes, every Method field is non-null
      // and all stub methods can be called.
      setQueryTimeoutMethod = (class$org$objectweb$rmijdbc$RJStatementInterface != null ? class$org$objectweb$rmijdbc$RJStatementInterface : (class$org$objectweb$rmijdbc$RJStatementInterface = classForName("org.objectweb.rmijdbc.RJStatementInterface"))).getMethod("setQueryTimeout", new Class[] { Integer.TYPE });
    }
    catch (NoSuchMethodException noSuchMethodException)
    {
      // Reached if RJStatementInterface lacks any of these public signatures. A static initializer
      // may not throw a checked exception, so the failure is replaced by NoSuchMethodError. As an
      // Error it propagates unchanged, the class fails to initialize, and any later attempt to use
      // it throws NoClassDefFoundError.
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }
}
