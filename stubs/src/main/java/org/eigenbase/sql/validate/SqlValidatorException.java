/*
 * Stand-in for the eigenbase SqlValidatorException, which no registry serves:
 * only the members that this project calls.
 */
package org.eigenbase.sql.validate;

/**
 * An error found while validating a SQL statement.
 */
public class SqlValidatorException extends Exception
{
    private static final long serialVersionUID = 1L;

    public SqlValidatorException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
