/*
 * Stand-in for the eigenbase DelegatingInvocationHandler, which no registry
 * serves: written from its one subclass, AspenJdbcDatabaseMetaData.
 */
package org.eigenbase.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Proxy handler that runs a call on the handler itself when it has a public
 * method of the same name and parameter types, and on the target otherwise.
 * The exception a called method throws is rethrown as it is.
 */
public abstract class DelegatingInvocationHandler
    implements InvocationHandler
{
    public Object invoke(Object proxy, Method method, Object[] args)
        throws Throwable
    {
        Object target = this;
        Method called;
        try {
            called = getClass().getMethod(
                method.getName(), method.getParameterTypes());
        } catch (NoSuchMethodException e) {
            target = getTarget();
            called = method;
        }
        try {
            return called.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Returns the object that receives the calls the handler does not define.
     */
    protected abstract Object getTarget();
}
