/*
 * Stand-in for the Quadavia statement interface, which no registry serves: the
 * project only names it in the implements clause of AspenStatement.
 */
package net.sf.quadavia.jdbc;

import java.sql.Statement;

/**
 * A JDBC statement of the Quadavia client driver.
 */
public interface QuadaviaStatement extends Statement
{
}
