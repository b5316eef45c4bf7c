/*
 * Stand-in for the eigenbase resgen ShadowResourceBundle, which no registry
 * serves: only the members that this project calls, written from its callers.
 * The messages are the base messages of the definitions; there are no
 * properties files.
 */
package org.eigenbase.resgen;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A class-based resource bundle whose texts live in its definitions.
 */
public abstract class ShadowResourceBundle extends ResourceBundle
{
    protected static final Object [] emptyObjectArray = new Object[0];

    protected ShadowResourceBundle() throws IOException
    {
    }

    /**
     * Returns the bundle of the named class for the default locale.
     */
    protected static ShadowResourceBundle instance(String baseName)
    {
        return instance(baseName, Locale.getDefault());
    }

    /**
     * Returns the bundle of the named class for the given locale.
     */
    protected static ShadowResourceBundle instance(
        String baseName,
        Locale locale)
    {
        return (ShadowResourceBundle) ResourceBundle.getBundle(
            baseName,
            locale,
            ShadowResourceBundle.class.getClassLoader());
    }

    protected Object handleGetObject(String key)
    {
        return null;
    }

    public Enumeration<String> getKeys()
    {
        return Collections.emptyEnumeration();
    }
}
