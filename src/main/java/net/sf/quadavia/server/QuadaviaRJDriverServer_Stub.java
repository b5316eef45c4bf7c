/*
 * Client-side RMI proxy for a remote driver object that implements RJDriverInterface: each of the
 * seven interface methods forwards its arguments to the server through the RemoteRef held in ref
 * and returns the value the server sends back. The static initializer chooses the calling style
 * once per class load. If RemoteRef offers invoke(Remote, Method, Object[], long), each call hands
 * the reflected interface Method and an argument array to ref. Otherwise it opens a RemoteCall by
 * index into operations, writes the arguments, invokes, reads the result and releases the call
 * with done. In both styles, unexpected checked exceptions are wrapped in UnexpectedException.
 */
package net.sf.quadavia.server;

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
import java.util.Properties;

import org.objectweb.rmijdbc.RJConnectionInterface;
import org.objectweb.rmijdbc.RJDriverInterface;
import org.objectweb.rmijdbc.RJDriverPropertyInfo;

/**
 * Final stub whose only state is the inherited ref plus static, shared lookup data; it holds no
 * per-connection fields of its own.
 */
public final class QuadaviaRJDriverServer_Stub extends RemoteStub
    implements RJDriverInterface, Remote
{

    /**
     * Creates a stub with no remote reference; every method dispatches through ref, so a reference
     * must be in place before any call.
     */
    public QuadaviaRJDriverServer_Stub()
    {
    }

    /**
     * Binds the stub to the given remote reference, which carries all later calls to the server.
     */
    public QuadaviaRJDriverServer_Stub(RemoteRef ref)
    {
        super(ref);
    }

    /**
     * Asks the server whether it accepts the URL s; the answer is computed remotely, not locally.
     */
    public boolean acceptsURL(String s)
        throws RemoteException, SQLException
    {
        try
        {
            if (useNewInvoke) {
                Object[] args = new Object[1];
                args[0] = s;
                // With the reflective style, the primitive boolean comes back boxed as a Boolean
                // and is unboxed here; the long argument identifies the method to the remote side.
                Object result = ref.invoke(this, acceptsURLMethod, args, -7367999113689691797L);
                return ((Boolean) (result)).booleanValue();
            }
            // Index 0 must match the position of the acceptsURL entry in operations, and
            // interfaceHash lets the server check that both sides agree on the interface.
            RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
            boolean flag;
            try
            {
                ObjectOutput objectoutput = call.getOutputStream();
                objectoutput.writeObject(s);
            }
            catch(IOException ioexception)
            {
                // Argument write failures surface as MarshalException, which is a RemoteException
                // and so passes through the catch chain below unchanged.
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            // Sends the marshalled arguments and waits for the reply; a server-side exception is
            // rethrown from here.
            ref.invoke(call);
            try
            {
                ObjectInput objectinput = call.getInputStream();
                // The result is read with readBoolean, matching a primitive written by the server,
                // rather than as an object.
                flag = objectinput.readBoolean();
            }
            catch(IOException ioexception1)
            {
                throw new UnmarshalException("error unmarshalling return", ioexception1);
            }
            finally
            {
                // Done runs in finally so the call's resources are released even when reading the
                // result fails.
                ref.done(call);
            }
            return flag;
        }
        catch(RuntimeException e)
        {
            // RuntimeException, RemoteException and SQLException are rethrown as they are because
            // the interface declares them; this order must come before the general Exception catch
            // or they would be wrapped.
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(SQLException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            // Ref.invoke declares Exception, so any other checked exception is wrapped to fit the
            // declared throws clause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Opens a connection on the server and returns the connection object sent back for the URL s
     * and the given properties.
     */
    public RJConnectionInterface connect(String s, Properties properties)
        throws RemoteException, SQLException
    {
        try
        {
            if (useNewInvoke) {
                Object[] args = new Object[2];
                args[0] = s;
                args[1] = properties;
                // The result is cast straight to RJConnectionInterface; a value of another type
                // fails here with ClassCastException, which the RuntimeException catch rethrows.
                Object result = ref.invoke(this, connectMethod, args, 5165148856741468322L);
                return (RJConnectionInterface) (result);
            }
            // Index 1 selects the connect entry in operations; both arguments are written in
            // declaration order, s then properties.
            RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
            RJConnectionInterface rjconnectioninterface;
            try
            {
                ObjectOutput objectoutput = call.getOutputStream();
                objectoutput.writeObject(s);
                objectoutput.writeObject(properties);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(call);
            try
            {
                ObjectInput objectinput = call.getInputStream();
                // Reading an object can also fail because a class is missing on the client, so
                // ClassNotFoundException is handled beside IOException.
                rjconnectioninterface = (RJConnectionInterface)objectinput.readObject();
            }
            catch(IOException ioexception1)
            {
                throw new UnmarshalException("error unmarshalling return", ioexception1);
            }
            catch(ClassNotFoundException classnotfoundexception1)
            {
                throw new UnmarshalException("error unmarshalling return", classnotfoundexception1);
            }
            finally
            {
                ref.done(call);
            }
            return rjconnectioninterface;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(SQLException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the server driver's major version number.
     */
    public int getMajorVersion()
        throws RemoteException, SQLException
    {
        try
        {
            if (useNewInvoke) {
                // No arguments are needed, so null is passed instead of an empty array, and the
                // boxed Integer result is unboxed.
                Object result = ref.invoke(this, getMajorVersionMethod, null, 8249261225631588463L);
                return ((Integer) (result)).intValue();
            }
            // Index 2 selects getMajorVersion; no arguments are written, so the call is invoked
            // immediately after newCall.
            RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
            int i;
            ref.invoke(call);
            try
            {
                ObjectInput objectinput = call.getInputStream();
                // The reply is read as a primitive int.
                i = objectinput.readInt();
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            }
            finally
            {
                ref.done(call);
            }
            return i;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(SQLException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same pattern as getMajorVersion, using operation index 3 and the getMinorVersion method.
     */
    public int getMinorVersion()
        throws RemoteException, SQLException
    {
        try
        {
            if (useNewInvoke) {
                Object result = ref.invoke(this, getMinorVersionMethod, null, -7238054984232844689L);
                return ((Integer) (result)).intValue();
            }
            RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
            int j;
            ref.invoke(call);
            try
            {
                ObjectInput objectinput = call.getInputStream();
                j = objectinput.readInt();
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            }
            finally
            {
                ref.done(call);
            }
            return j;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(SQLException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches from the server the property descriptions that apply to URL s and the given
     * properties.
     */
    public RJDriverPropertyInfo[] getPropertyInfo(String s, Properties properties)
        throws RemoteException, SQLException
    {
        try
        {
            if (useNewInvoke) {
                Object[] args = new Object[2];
                args[0] = s;
                args[1] = properties;
                Object result = ref.invoke(this, getPropertyInfoMethod, args, 2012679364492466773L);
                // The whole array is returned as one serialized object and cast to the array type.
                return (RJDriverPropertyInfo[])result;
            }
            // Index 4 selects getPropertyInfo; its entry in operations must stay at the fifth
            // position for this index to line up.
            RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
            RJDriverPropertyInfo arjdriverpropertyinfo[];
            try
            {
                ObjectOutput objectoutput = call.getOutputStream();
                objectoutput.writeObject(s);
                objectoutput.writeObject(properties);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(call);
            try
            {
                ObjectInput objectinput = call.getInputStream();
                arjdriverpropertyinfo = (RJDriverPropertyInfo[])objectinput.readObject();
            }
            catch(IOException ioexception1)
            {
                throw new UnmarshalException("error unmarshalling return", ioexception1);
            }
            catch(ClassNotFoundException classnotfoundexception1)
            {
                throw new UnmarshalException("error unmarshalling return", classnotfoundexception1);
            }
            finally
            {
                ref.done(call);
            }
            return arjdriverpropertyinfo;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(SQLException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Asks the server driver whether it reports JDBC compliance, using operation index 5 on the
     * fallback path.
     */
    public boolean jdbcCompliant()
        throws RemoteException, SQLException
    {
        try
        {
            if (useNewInvoke) {
                Object result = ref.invoke(this, jdbcCompliantMethod, null, 160278965718780387L);
                return ((Boolean) (result)).booleanValue();
            }
            RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
            boolean flag;
            ref.invoke(call);
            try
            {
                ObjectInput objectinput = call.getInputStream();
                flag = objectinput.readBoolean();
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            }
            finally
            {
                ref.done(call);
            }
            return flag;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(SQLException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Tells the server to shut down, passing s as its argument; nothing is returned.
     */
    public void shutdown(String s)
        throws RemoteException
    {
        try
        {
            if (useNewInvoke) {
                Object[] args = new Object[1];
                args[0] = s;
                // No value is read back; the call returns once the remote side completes.
                ref.invoke(this, shutdownMethod, args, -5716185735791416779L);
                return;
            }
            // Index 6 selects shutdown, the last entry in operations.
            RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
            try
            {
                ObjectOutput objectoutput = call.getOutputStream();
                objectoutput.writeObject(s);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(call);
            // Done is called directly after invoke rather than in a finally block, and there is no
            // result to read between the two.
            ref.done(call);
            return;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            // The interface method declares only RemoteException, so SQLException has no catch of
            // its own here and is wrapped like any other checked exception.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Method descriptors for the fallback protocol; the array order defines the indexes 0 to 6
     * used by the methods above, so reordering entries would send calls to the wrong remote
     * method.
     */
    private static final Operation[] operations = {
        new Operation("boolean acceptsURL(java.lang.String)"),
        new Operation("org.objectweb.rmijdbc.RJConnectionInterface connect(java.lang.String, java.util.Properties)"),
        new Operation("int getMajorVersion()"),
        new Operation("int getMinorVersion()"),
        new Operation("org.objectweb.rmijdbc.RJDriverPropertyInfo getPropertyInfo(java.lang.String, java.util.Properties)[]"),
        new Operation("boolean jdbcCompliant()"),
        new Operation("void shutdown(java.lang.String)")
    };
    /**
     * Sent with each fallback-style call so the server can confirm the client stub matches its
     * interface.
     */
    private static final long interfaceHash = 8909106643904702319L;
    /**
     * Fixes the stub's serialization identity, since stubs travel to clients in serialized form.
     */
    private static final long serialVersionUID = 2L;
    /**
     * Set once by the static initializer and read by every method to pick a calling style; it is
     * shared by all instances.
     */
    private static boolean useNewInvoke;
    /**
     * This field and the six below are filled only when useNewInvoke ends up true; on the fallback
     * path they stay null and are never read.
     */
    private static Method acceptsURLMethod;
    private static Method connectMethod;
    private static Method getMajorVersionMethod;
    private static Method getMinorVersionMethod;
    private static Method getPropertyInfoMethod;
    private static Method jdbcCompliantMethod;
    private static Method shutdownMethod;

    /**
     * Runs once when the class loads, before any stub method can be called.
     */
    static 
    {
        try
        {
            // Use reflective invocation when RemoteRef supports it, otherwise fall back to the operation-based protocol
            Class c = Class.forName("java.rmi.server.RemoteRef");
            // Throws NoSuchMethodException when this RemoteRef lacks the reflective invoke, which
            // moves control to the fallback catch.
            c.getMethod("invoke", new Class[] {
                Class.forName("java.rmi.Remote"), Class.forName("java.lang.reflect.Method"), Class.forName("[Ljava.lang.Object;"), java.lang.Long.TYPE
            });
            // Set before the interface lookups, so a later NoSuchMethodException from any lookup
            // on RJDriverInterface still resets it to false.
            useNewInvoke = true;
            acceptsURLMethod = org.objectweb.rmijdbc.RJDriverInterface.class.getMethod("acceptsURL", new Class[] {
                Class.forName("java.lang.String")
            });
            connectMethod = org.objectweb.rmijdbc.RJDriverInterface.class.getMethod("connect", new Class[] {
                Class.forName("java.lang.String"), Class.forName("java.util.Properties")
            });
            getMajorVersionMethod = org.objectweb.rmijdbc.RJDriverInterface.class.getMethod("getMajorVersion", new Class[0]);
            getMinorVersionMethod = org.objectweb.rmijdbc.RJDriverInterface.class.getMethod("getMinorVersion", new Class[0]);
            getPropertyInfoMethod = org.objectweb.rmijdbc.RJDriverInterface.class.getMethod("getPropertyInfo", new Class[] {
                Class.forName("java.lang.String"), Class.forName("java.util.Properties")
            });
            jdbcCompliantMethod = org.objectweb.rmijdbc.RJDriverInterface.class.getMethod("jdbcCompliant", new Class[0]);
            shutdownMethod = org.objectweb.rmijdbc.RJDriverInterface.class.getMethod("shutdown", new Class[] {
                Class.forName("java.lang.String")
            });
        }
        catch(NoSuchMethodException e)
        {
            // Switches every method to the operations-based protocol; any Method fields assigned
            // before the failure are left in place but unused.
            useNewInvoke = false;
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            // A missing class is treated as fatal and rethrown as an Error, so the class fails to
            // initialize rather than running half-configured.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
