/*
 * Supplies java.util.logging loggers for the streaming-data-protocol and JDBC client layers. Two
 * logger names come from classes loaded by name on first use and cached in the static fields
 * below; the third logger name is a fixed string. Loading failures surface as unchecked
 * throwables, so callers need no throws clause.
 */
package com.talvevel.aspen.trace;

import java.util.logging.Logger;

public class AspenClientTrace
{
	static Class streamingDataProtocolClass;
	static Class aspenDriverClass;
    public static Logger getStreamingDataProtocolTracer() {
        return Logger.getLogger(
                (streamingDataProtocolClass == null
                    ? (streamingDataProtocolClass = loadClass("com.talvevel.aspen.sdp.StreamingDataProtocol"))
                    : streamingDataProtocolClass).getName());
    }

    public static Logger getStreamingDataProtocolClientsTracer() {
        return Logger.getLogger("com.talvevel.aspen.sdp.clients");
    }

    public static Logger getAspenJdbcTracer() {
        return Logger.getLogger(
                (aspenDriverClass == null
                ? (aspenDriverClass = loadClass("com.talvevel.aspen.jdbc.AspenDriver"))
                : aspenDriverClass).getName());
    }

    static Class loadClass(String className) {
      try {
        try {
          return Class.forName(className);
        } catch (ClassNotFoundException e) {
          // A missing class is reported as NoClassDefFoundError, with the original
          // ClassNotFoundException kept as its cause.
          throw new NoClassDefFoundError().initCause(e);
        }
      } catch (Throwable t) {
        throw sneakyThrow(t);
      }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to a type variable lets any Throwable, checked or not, leave without
      // being declared; the method never returns normally.
      throw (T)thrown;
    }
}
