/*
 * Stand-in for the eigenbase ConnectStringParser, which no registry serves: only
 * the two calls this project makes, written from its callers.
 */
package org.eigenbase.util14;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Reads and writes the parameter part of a connect string: name=value pairs
 * separated by ';', e.g. "threads=4;user=sa".
 */
public class ConnectStringParser
{
    /**
     * Parses "name=value;name=value" into properties. Empty pairs are skipped;
     * names and values are trimmed.
     *
     * @throws SQLException if a pair has no '=' or an empty name
     */
    public static Properties parse(String s)
        throws SQLException
    {
        Properties props = new Properties();
        String[] pairs = s.split(";");
        for (int i = 0; i < pairs.length; i++) {
            String pair = pairs[i].trim();
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                throw new SQLException(
                    "expected name=value in connect string: " + pair);
            }
            props.setProperty(
                pair.substring(0, eq).trim(),
                pair.substring(eq + 1).trim());
        }
        return props;
    }

    /**
     * Writes the properties as "name=value;name=value", the form parse reads.
     */
    public static String getParamString(Properties props)
    {
        StringBuffer buf = new StringBuffer();
        for (Iterator it = props.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            if (buf.length() > 0) {
                buf.append(';');
            }
            buf.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return buf.toString();
    }
}
