/*
 * Stand-in for the eigenbase Enum14 class, which no registry serves: only the
 * members that this project calls, written from its callers.
 */
package org.eigenbase.util14;

import java.io.Serializable;

/**
 * Holder of the base class of the enumerated values.
 */
public class Enum14
{
    /**
     * A named value with an ordinal; its text is its name.
     */
    public static class BasicValue implements Serializable
    {
        private static final long serialVersionUID = 1L;

        private final String name;
        private final int ordinal;
        private final String description;

        protected BasicValue(String name, int ordinal, String description)
        {
            this.name = name;
            this.ordinal = ordinal;
            this.description = description;
        }

        public String getName()
        {
            return name;
        }

        public int getOrdinal()
        {
            return ordinal;
        }

        public String toString()
        {
            return name;
        }
    }
}
