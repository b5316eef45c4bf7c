/*
 * Calls DataSourceFactory.getObjectInstance directly with hand-built JNDI References and with
 * other objects, with null name, context and environment each time. It checks that an accepted URL
 * yields a DataSource and which exception type and message each bad input raises.
 */
package com.talvevel.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.SQLException;

import javax.naming.Reference;
import javax.naming.StringRefAddr;

import org.junit.Test;

/**
 * DataSourceFactory builds a DataSource only from a Reference whose URL the
 * driver accepts. No test connects.
 */
public class DataSourceFactoryTest
{
    private final DataSourceFactory factory = new DataSourceFactory();

    /**
     * Passing null leaves out the url address entirely, to exercise the missing-URL case; username
     * is always sa.
     */
    private static Reference reference(String url)
    {
        Reference ref = new Reference(DataSource.class.getName());
        if (url != null) {
            ref.add(new StringRefAddr("url", url));
        }
        ref.add(new StringRefAddr("username", "sa"));
        return ref;
    }

    @Test
    public void buildsDataSourceForAcceptedUrl() throws Exception
    {
        Object ds = factory.getObjectInstance(
            reference("jdbc:talvevel://host:5435"), null, null, null);
        assertTrue(ds instanceof DataSource);
        // The check requires the URL to appear right after an opening bracket and before a comma
        // in the DataSource's string form.
        assertTrue(ds.toString(), ds.toString().contains("[jdbc:talvevel://host:5435,"));
    }

    @Test
    public void rejectsObjectsThatAreNoReference() throws Exception
    {
        try {
            // A non-Reference object raises UnsupportedOperationException, while null raises
            // IllegalArgumentException, so the two cases stay distinct.
            factory.getObjectInstance("jdbc:talvevel:", null, null, null);
            fail("took a String");
        } catch (UnsupportedOperationException e) {
            // expected
        }
        try {
            factory.getObjectInstance(null, null, null, null);
            fail("took null");
        } catch (IllegalArgumentException e) {
            // expected
        }
    }

    @Test
    public void rejectsUrlTheDriverRejects() throws Exception
    {
        try {
            factory.getObjectInstance(
                reference("jdbc:talvevel:foo"), null, null, null);
            fail("took jdbc:talvevel:foo");
        } catch (SQLException e) {
            // The message quotes both the driver class name and the rejected URI.
            assertEquals(
                "\"com.talvevel.jdbc.Driver\" driver rejects JDBC URI "
                + "\"jdbc:talvevel:foo\"",
                e.getMessage());
        }
        try {
            factory.getObjectInstance(reference(null), null, null, null);
            fail("took a Reference without url");
        } catch (SQLException e) {
            // With no url address, the rejected URI quoted at the end of the message is empty.
            assertTrue(e.getMessage(), e.getMessage().endsWith(" \"\""));
        }
    }
}

// End DataSourceFactoryTest.java
