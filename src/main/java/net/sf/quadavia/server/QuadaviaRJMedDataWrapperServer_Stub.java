/*
 * Forwards each call of the wrapper interface to a remote object through the RemoteRef field `ref`
 * inherited from RemoteStub. The static block checks once whether RemoteRef has the invoke variant
 * that takes a Method. If it does, each call passes the resolved Method, its arguments and a
 * per-method long to that invoke. Otherwise each call opens a RemoteCall by its index into
 * `operations`, writes the arguments in order, invokes, reads the return value and releases the
 * call with done. Every method then lets runtime and remote exceptions through unchanged and wraps
 * any other checked exception in UnexpectedException.
 */
package net.sf.quadavia.server;

import java.rmi.server.RemoteStub;

import net.sf.quadavia.jdbc.QuadaviaRJDriverPropertyInfo;
import net.sf.quadavia.jdbc.rmi.QuadaviaRJMedDataWrapperInterface;

/**
 * RMI stub for {@link QuadaviaRJMedDataWrapperInterface}.
 */
public final class QuadaviaRJMedDataWrapperServer_Stub
    extends RemoteStub
    implements QuadaviaRJMedDataWrapperInterface,
        java.rmi.Remote
{
    /**
     * The array position of each descriptor is the operation number that the methods pass to
     * newCall, from 0 for getColumnPropertyInfo to 4 for isForeign. Reordering these entries
     * without changing those indices would make each index name a different descriptor.
     */
    private static final java.rmi.server.Operation [] operations = {
        new java.rmi.server.Operation(
            "net.sf.quadavia.jdbc.QuadaviaRJDriverPropertyInfo getColumnPropertyInfo(java.util.Locale, java.util.Properties, java.util.Properties, java.util.Properties, java.util.Properties)[]"),
        new java.rmi.server.Operation(
            "net.sf.quadavia.jdbc.QuadaviaRJDriverPropertyInfo getColumnSetPropertyInfo(java.util.Locale, java.util.Properties, java.util.Properties, java.util.Properties)[]"),
        new java.rmi.server.Operation(
            "net.sf.quadavia.jdbc.QuadaviaRJDriverPropertyInfo getPluginPropertyInfo(java.util.Locale, java.util.Properties)[]"),
        new java.rmi.server.Operation(
            "net.sf.quadavia.jdbc.QuadaviaRJDriverPropertyInfo getServerPropertyInfo(java.util.Locale, java.util.Properties, java.util.Properties)[]"),
        new java.rmi.server.Operation("boolean isForeign()")
    };
    
    /**
     * Must equal the value the server expects for this interface under the older protocol. Each
     * newCall passes this constant.
     */
    private static final long interfaceHash = -420916756833361201L;
    
    /**
     * Fixed serialization version for the stub, which is Serializable through RemoteObject.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Written only in the static block and read by every method to choose between the two call
     * paths.
     */
    private static boolean useNewInvoke;
    /**
     * Filled in by the static block for the Method-based invoke. The fields stay null when the
     * RemoteRef probe fails, because the lookups that assign them are skipped.
     */
    private static java.lang.reflect.Method $method_getColumnPropertyInfo_0;
    private static java.lang.reflect.Method $method_getColumnSetPropertyInfo_1;
    private static java.lang.reflect.Method $method_getPluginPropertyInfo_2;
    private static java.lang.reflect.Method $method_getServerPropertyInfo_3;
    private static java.lang.reflect.Method $method_isForeign_4;
    
    static {
        // The probe and the five lookups share one try, so a missing method anywhere in it ends
        // the block early.
        try {
            // Use the method-based invoke protocol when RemoteRef offers it.
            Class remoteRefClass =
                Class.forName("java.rmi.server.RemoteRef");
            Class remoteClass =
                Class.forName("java.rmi.Remote");
            Class methodClass =
                Class.forName("java.lang.reflect.Method");
            Class objectArrayClass =
                Class.forName("[Ljava.lang.Object;");
            // Throws NoSuchMethodException, jumping to the catch before the flag is set, unless
            // RemoteRef declares invoke(Remote, Method, Object[], long).
            remoteRefClass.getMethod(
                "invoke",
                new Class[] {
                    remoteClass, methodClass, objectArrayClass, Long.TYPE }
            );
            // The flag is set before the interface methods are resolved. If any lookup below
            // throws NoSuchMethodException, the catch resets it to false, so the Method path runs
            // only when all five fields were assigned.
            useNewInvoke = true;
            // The interface and parameter types are loaded by name, so a missing class raises
            // ClassNotFoundException and takes the second catch.
            Class wrapperInterfaceClass =
                Class.forName(
                    "net.sf.quadavia.jdbc.rmi.QuadaviaRJMedDataWrapperInterface");
            Class localeClass = Class.forName("java.util.Locale");
            Class propertiesClass = Class.forName("java.util.Properties");
            
            // Each parameter list must match the interface signature exactly, or getMethod fails
            // and the stub falls back to index-based calls.
            $method_getColumnPropertyInfo_0 = 
                wrapperInterfaceClass.getMethod(
                    "getColumnPropertyInfo",
                    new Class [] {
                        localeClass,
                        propertiesClass,
                        propertiesClass,
                        propertiesClass,
                        propertiesClass
                    });
            $method_getColumnSetPropertyInfo_1 =
                wrapperInterfaceClass.getMethod(
                    "getColumnSetPropertyInfo",
                    new Class [] {
                        localeClass,
                        propertiesClass,
                        propertiesClass,
                        propertiesClass
                    });
            $method_getPluginPropertyInfo_2 =
                wrapperInterfaceClass.getMethod(
                    "getPluginPropertyInfo",
                    new Class [] {
                        localeClass,
                        propertiesClass
                    });
            $method_getServerPropertyInfo_3 =
                wrapperInterfaceClass.getMethod(
                    "getServerPropertyInfo",
                    new Class [] {
                        localeClass,
                        propertiesClass,
                        propertiesClass
                    });
            // isForeign takes no parameters, hence the empty Class array.
            $method_isForeign_4 =
                wrapperInterfaceClass.getMethod("isForeign", new Class [0]);
        } catch (java.lang.NoSuchMethodException e) {
            // Selects the newCall path, which uses operations and interfaceHash instead of the
            // Method fields.
            useNewInvoke = false;
        } catch (java.lang.ClassNotFoundException e1) {
            // A missing class becomes an Error, so initialization of this stub class fails. Only
            // the message of the original exception is kept.
            throw new NoClassDefFoundError(e1.getMessage());
        }
    }
    
    
    /**
     * Leaves ref unset. A reference must be supplied, for example through RemoteObject
     * deserialization, before any method is called.
     */
    public QuadaviaRJMedDataWrapperServer_Stub() {
    }
    
    
    public QuadaviaRJMedDataWrapperServer_Stub(
        java.rmi.server.RemoteRef ref)
    {
        // RemoteObject keeps this reference in the protected field ref that every call goes
        // through.
        super(ref);
    }
    
    
    /**
     * Sends the locale and four property sets and returns the remote array of column property
     * descriptions.
     */
    public QuadaviaRJDriverPropertyInfo [] getColumnPropertyInfo(
        java.util.Locale locale,
        java.util.Properties properties,
        java.util.Properties properties0,
        java.util.Properties properties1,
        java.util.Properties properties2)
        throws java.rmi.RemoteException
    {
        try {
            if (useNewInvoke) {
                // The long argument identifies this method to the remote side. Each method passes
                // a different value, unlike the interfaceHash that all newCall requests share.
                Object retval = ref.invoke(
                    this,
                    $method_getColumnPropertyInfo_0,
                    new Object [] { locale,
                        properties,
                        properties0,
                        properties1,
                        properties2 },
                    2923780347624121027L);
                // A result of another type throws ClassCastException, which the RuntimeException
                // clause rethrows unchanged.
                return (QuadaviaRJDriverPropertyInfo [])retval;
            }
            // Index 0 selects the getColumnPropertyInfo descriptor in operations.
            java.rmi.server.RemoteCall call = ref.newCall(
                this,
                operations,
                0,
                interfaceHash);
            try {
                // Arguments are written in the order of the descriptor's parameter list. Changing
                // the order would shift every value into the wrong parameter.
                java.io.ObjectOutput out = call.getOutputStream();
                out.writeObject(locale);
                out.writeObject(properties);
                out.writeObject(properties0);
                out.writeObject(properties1);
                out.writeObject(properties2);
            } catch (java.io.IOException ex) {
                // MarshalException is a RemoteException, so the outer RemoteException clause
                // rethrows it as is.
                throw new java.rmi.MarshalException(
                    "error marshalling arguments", ex);
            }
            
            // Sends the request and blocks for the reply. Anything it throws goes straight to the
            // outer catch clauses, and done is not reached.
            ref.invoke(call);
            QuadaviaRJDriverPropertyInfo [] result;
            try {
                java.io.ObjectInput in = call.getInputStream();
                // ClassNotFoundException arises when the local side lacks a class in the returned
                // array, and it is reported like an I/O failure.
                result = (QuadaviaRJDriverPropertyInfo [])in.readObject();
            } catch (java.io.IOException ex) {
                throw new java.rmi.UnmarshalException(
                    "error unmarshalling return",
                    ex);
            } catch (java.lang.ClassNotFoundException ex) {
                throw new java.rmi.UnmarshalException(
                    "error unmarshalling return",
                    ex);
            } finally {
                // Runs once the call has been invoked, whether reading the result succeeded or
                // not.
                ref.done(call);
            }
            return result;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            // The interface method declares only RemoteException, so any other checked exception
            // must be wrapped.
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception",
                ex);
            
        }
    }
    
    
    /**
     * Same two-path scheme as getColumnPropertyInfo, with the locale and three property sets.
     */
    public QuadaviaRJDriverPropertyInfo [] getColumnSetPropertyInfo(
        java.util.Locale locale,
        java.util.Properties properties,
        java.util.Properties properties0,
        java.util.Properties properties1)
        throws java.rmi.RemoteException
    {
        try {
            if (useNewInvoke) {
                Object retval = ref.invoke(
                    this,
                    $method_getColumnSetPropertyInfo_1,
                    new Object [] { locale,
                        properties,
                        properties0,
                        properties1 },
                    7325144636814516171L);
                return (QuadaviaRJDriverPropertyInfo [])retval;
            }
            // Index 1 selects the getColumnSetPropertyInfo descriptor.
            java.rmi.server.RemoteCall call = ref.newCall(
                this,
                operations,
                1,
                interfaceHash);
            try {
                // The four arguments are written in parameter order and must match descriptor 1.
                java.io.ObjectOutput out = call.getOutputStream();
                out.writeObject(locale);
                out.writeObject(properties);
                out.writeObject(properties0);
                out.writeObject(properties1);
            } catch (java.io.IOException ex) {
                throw new java.rmi.MarshalException(
                    "error marshalling arguments", ex);
            }
            
            ref.invoke(call);
            QuadaviaRJDriverPropertyInfo [] result;
            try {
                java.io.ObjectInput in = call.getInputStream();
                result = (QuadaviaRJDriverPropertyInfo [])in.readObject();
            } catch (java.io.IOException ex) {
                throw new java.rmi.UnmarshalException(
                    "error unmarshalling return",
                    ex);
            } catch (java.lang.ClassNotFoundException ex) {
                throw new java.rmi.UnmarshalException(
                    "error unmarshalling return",
                    ex);
            } finally {
                // Releases the call after the return value has been read or has failed.
                ref.done(call);
            }
            return result;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            // Wraps checked exceptions outside the declared RemoteException.
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception",
                ex);
            
        }
    }
    
    
    /**
     * Same scheme again with only the locale and one property set.
     */
    public QuadaviaRJDriverPropertyInfo [] getPluginPropertyInfo(
        java.util.Locale locale,
        java.util.Properties properties)
        throws java.rmi.RemoteException
    {
        try {
            if (useNewInvoke) {
                Object retval = ref.invoke(
                    this,
                    $method_getPluginPropertyInfo_2,
                    new Object [] { locale, properties },
                    -6661454429393342095L);
                return (QuadaviaRJDriverPropertyInfo [])retval;
            }
            // Index 2 selects the getPluginPropertyInfo descriptor.
            java.rmi.server.RemoteCall call = ref.newCall(
                this,
                operations,
                2,
                interfaceHash);
            try {
                java.io.ObjectOutput out = call.getOutputStream();
                out.writeObject(locale);
                out.writeObject(properties);
            } catch (java.io.IOException ex) {
                throw new java.rmi.MarshalException(
                    "error marshalling arguments", ex);
            }
            
            ref.invoke(call);
            QuadaviaRJDriverPropertyInfo [] result;
            try {
                java.io.ObjectInput in = call.getInputStream();
                // The cast expects an array of QuadaviaRJDriverPropertyInfo; any other type throws
                // ClassCastException.
                result = (QuadaviaRJDriverPropertyInfo [])in.readObject();
            } catch (java.io.IOException ex) {
                throw new java.rmi.UnmarshalException(
                    "error unmarshalling return",
                    ex);
            } catch (java.lang.ClassNotFoundException ex) {
                throw new java.rmi.UnmarshalException(
                    "error unmarshalling return",
                    ex);
            } finally {
                // Releases the call once the reply has been read.
                ref.done(call);
            }
            return result;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception",
                ex);
            
        }
    }
    
    
    /**
     * Same scheme with the locale and two property sets.
     */
    public QuadaviaRJDriverPropertyInfo [] getServerPropertyInfo(
        java.util.Locale locale,
        java.util.Properties properties,
        java.util.Properties properties0)
        throws java.rmi.RemoteException
    {
        try {
            if (useNewInvoke) {
                Object retval = ref.invoke(
                    this,
                    $method_getServerPropertyInfo_3,
                    new Object [] { locale, properties, properties0 },
                    1438887109219973271L);
                return (QuadaviaRJDriverPropertyInfo [])retval;
            }
            // Index 3 selects the getServerPropertyInfo descriptor.
            java.rmi.server.RemoteCall call = ref.newCall(
                this,
                operations,
                3,
                interfaceHash);
            try {
                // The arguments follow descriptor 3's order: the locale, then both property sets.
                java.io.ObjectOutput out = call.getOutputStream();
                out.writeObject(locale);
                out.writeObject(properties);
                out.writeObject(properties0);
            } catch (java.io.IOException ex) {
                throw new java.rmi.MarshalException(
                    "error marshalling arguments", ex);
            }
            
            ref.invoke(call);
            QuadaviaRJDriverPropertyInfo [] result;
            try {
                java.io.ObjectInput in = call.getInputStream();
                result = (QuadaviaRJDriverPropertyInfo [])in.readObject();
            } catch (java.io.IOException ex) {
                throw new java.rmi.UnmarshalException(
                    "error unmarshalling return",
                    ex);
            } catch (java.lang.ClassNotFoundException ex) {
                throw new java.rmi.UnmarshalException(
                    "error unmarshalling return",
                    ex);
            } finally {
                // Releases the call once the reply has been read.
                ref.done(call);
            }
            return result;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception",
                ex);
            
        }
    }
    
    
    /**
     * Asks the remote object for its boolean flag.
     */
    public boolean isForeign()
        throws java.rmi.RemoteException
    {
        try {
            if (useNewInvoke) {
                // Passes null rather than an array because the method has no arguments.
                Object retval = ref.invoke(
                    this,
                    $method_isForeign_4,
                    null,
                    7891661221254224649L);
                // On this path the primitive result arrives boxed as a Boolean. A null value would
                // throw NullPointerException when unboxed.
                return ((Boolean)retval).booleanValue();
            }
            // Index 4 selects isForeign. Nothing is written before invoking because there are no
            // arguments.
            java.rmi.server.RemoteCall call = ref.newCall(
                this,
                operations,
                4,
                interfaceHash);
            
            ref.invoke(call);
            boolean result;
            try {
                java.io.ObjectInput in = call.getInputStream();
                // The primitive is read with readBoolean instead of readObject, so no class has to
                // be resolved and there is no ClassNotFoundException clause.
                result = in.readBoolean();
            } catch (java.io.IOException ex) {
                throw new java.rmi.UnmarshalException(
                    "error unmarshalling return",
                    ex);
            } finally {
                // Releases the call whether or not the boolean could be read.
                ref.done(call);
            }
            return result;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            // Any checked exception other than RemoteException, such as one from invoke, is
            // wrapped here.
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception",
                ex);
            
        }
    }
    
}
