/*
 * Stand-in for the Quadavia connection interface, which no registry serves: the
 * project only uses it as the super-interface of AspenConnection.
 */
package net.sf.quadavia.jdbc;

import java.sql.Connection;

/**
 * A JDBC connection of the Quadavia client driver.
 */
public interface QuadaviaConnection extends Connection
{
}
