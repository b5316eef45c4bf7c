/*
 * Stand-in for the Quadavia parameter definition factory, which no registry
 * serves: the one call AspenPreparedStatement makes.
 */
package net.sf.quadavia.jdbc.param;

/**
 * Creates the definitions of dynamic parameters.
 */
public class QuadaviaJdbcParamDefFactory
{
    public static final QuadaviaJdbcParamDefFactory INSTANCE =
        new QuadaviaJdbcParamDefFactory();

    /**
     * Returns the definition of a parameter; with fennelTuple it also writes
     * values into a tuple datum (QuadaviaJdbcFennelTupleParamDef).
     */
    public QuadaviaJdbcParamDef newParamDef(
        String name,
        QuadaviaParamFieldMetaData paramMetaData,
        boolean fennelTuple)
    {
        if (fennelTuple) {
            return new QuadaviaJdbcFennelTupleParamDef(name, paramMetaData);
        }
        return new QuadaviaJdbcParamDef(name, paramMetaData);
    }
}
