/*
 * Stand-in for the eigenbase resgen ResourceDefinition, which no registry
 * serves: only the members that this project calls, written from its callers.
 */
package org.eigenbase.resgen;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * A message definition: a key and a MessageFormat pattern.
 */
public class ResourceDefinition
{
    public final String key;
    public final String baseMessage;
    private final String [] props;

    public ResourceDefinition(String key, String baseMessage, String [] props)
    {
        this.key = key;
        this.baseMessage = baseMessage;
        this.props = props;
    }

    /**
     * Returns the message formatted with the given arguments in the bundle's
     * locale; its toString() is the text.
     */
    public Object instantiate(ResourceBundle bundle, Object [] args)
    {
        return new MessageFormat(baseMessage, bundle.getLocale()).format(args);
    }
}
