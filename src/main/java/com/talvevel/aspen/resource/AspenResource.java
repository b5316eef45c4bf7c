/*
 * Defines a resource bundle of message and label texts for the server, its SQL validation, its
 * command-line log tool and its plug-ins, and turns each text into a formatted string or an
 * exception on demand. Code gets the shared bundle from one of the synchronized static instance
 * methods, picks a public final definition field, and calls str for text or ex for an exception
 * carrying the same text. Each definition field holds an object of one of the inner _Def classes.
 * Those classes differ only in the argument types their str and ex methods take and in the
 * exception type ex builds, so the class chosen for a field fixes how it can be called. The
 * patterns follow java.text.MessageFormat syntax, where {n} is replaced by the n-th argument and a
 * doubled apostrophe prints as one.
 */
package com.talvevel.aspen.resource;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Locale;

import org.eigenbase.resgen.ResourceDefinition;
import org.eigenbase.resgen.ShadowResourceBundle;
import org.eigenbase.sql.validate.SqlValidatorException;

/**
 * The base bundle class supplies the lookup used by the two instance methods and the
 * emptyObjectArray used by the no-argument definitions. Every definition below is a non-static
 * field holding an inner-class object, so each bundle object owns its own set of definitions and
 * each definition formats through the bundle that created it.
 */
public class AspenResource extends ShadowResourceBundle {
    /**
     * The key handed to the inherited lookup by both instance methods. It matches this class's
     * fully qualified name, so moving or renaming the class means changing this string in step, or
     * the lookup keyed by it no longer names this class.
     */
    private static final String baseName =
        "com.talvevel.aspen.resource.AspenResource";     //$NON-NLS-1$

    /**
     * The body is empty because all setup lives in the field initializers. Java runs them after
     * the superclass constructor and before this body, in declaration order, so by the time
     * construction returns every definition field below has been assigned.
     */
    public AspenResource() throws IOException {}

    /**
     * Returns the bundle for the default locale by asking the inherited lookup for baseName and
     * casting the result to this class. Both static instance methods are synchronized on the class
     * object, so they share one lock and no two lookups through them overlap. If the lookup ever
     * yielded a bundle of another type, the cast would throw ClassCastException here, before any
     * field access.
     */
    public static synchronized AspenResource instance() {
        return (AspenResource) instance(baseName);
    }

    /**
     * Works like instance() but for the given locale, under the same class lock and with the same
     * cast. Code that needs texts for a particular locale uses this overload and then reads the
     * same fields.
     */
    public static synchronized AspenResource instance(Locale locale) {
        return (AspenResource) instance(baseName, locale);
    }

    /**
     * A catch-all for internal failures. As a _Def0 it takes one String, and ex builds a
     * RuntimeException; for example Internal.str("bad state") yields "Internal error: bad state".
     * Like every definition in this class, it passes null as the properties array.
     */
    public final _Def0 Internal = new _Def0("Internal", "Internal error: {0}", null);

    public final _Def0 Todo = new _Def0("Todo", "Todo: {0}", null);

    public final _Def1 ErrorParsingSql = new _Def1("ErrorParsingSql", "Error while parsing SQL statement ''{0}''; at line {1,number}, column {2,number}", null);

    /**
     * Takes the index as a Number through _Def2. str(12) gives "Column index 12 is out of range",
     * and ex(12) wraps the same text in a RuntimeException.
     */
    public final _Def2 IndexOutOfRange = new _Def2("IndexOutOfRange", "Column index {0,number} is out of range", null);

    /**
     * Takes three Strings through _Def3: the column name, printed in single quotes, then the
     * expected type and the actual type, printed bare. str("PRICE", "DOUBLE", "VARCHAR") gives
     * "Wrong value type for column 'PRICE'; expected DOUBLE, got VARCHAR".
     */
    public final _Def3 WrongColumnType = new _Def3("WrongColumnType", "Wrong value type for column ''{0}''; expected {1}, got {2}", null);

    /**
     * Takes one String, the column name, shown in single quotes. As a _Def0 it can also produce a
     * RuntimeException, with or without a cause.
     */
    public final _Def0 NotNullable = new _Def0("NotNullable", "Column ''{0}'' is not nullable", null);

    /**
     * A _Def4 taking two Strings, the function name first and the library path second; both appear
     * in single quotes. The three-argument ex keeps the underlying failure as the cause.
     */
    public final _Def4 ErrorCallingNativeFunction = new _Def4("ErrorCallingNativeFunction", "Error occurred while calling native function ''{0}''; library path is ''{1}''", null);

    /**
     * str("my col") gives "'my col' is not a valid SQL identifier." The text ends with a period,
     * unlike most messages above it.
     */
    public final _Def0 InvalidSqlIdentifier = new _Def0("InvalidSqlIdentifier", "''{0}'' is not a valid SQL identifier.", null);

    /**
     * Both figures are Numbers in the locale-grouped style, so str(70000, 65536) gives "Maximum
     * row size (70,000) exceeds SDP maximum transmission unit (65,536)" under an English locale.
     * _Def5 offers ex with and without a cause.
     */
    public final _Def5 RowSizeExceedSdpMtu = new _Def5("RowSizeExceedSdpMtu", "Maximum row size ({0,number}) exceeds SDP maximum transmission unit ({1,number})", null);

    /**
     * A _Def6, which offers only str with one String, so this banner cannot be turned into an
     * exception. The String is inserted exactly as given, so text from Version.str can be passed
     * straight in.
     */
    public
        final _Def6 StartupBanner =
            new _Def6(
                "StartupBanner",
                "TalveVel Version {0} - Production Release",
                null);

    // The following element is used for any version string composed of four
    // integer components. The String has the form {0}.{1}.{2}.{3}, where
    // {0}-{3} are the integer values of the release, minor release, patch and
    // build components respectively. If {3} is 0, "DEV" is shown in its
    // place, and the String represents a development version.

    public
        final _Def7 Version =
            new _Def7(
                "Version",
                "{0,number,#}.{1,number,#}.{2,number,#}.{3,choice,0#DEV|0<{3,number,0}}",
                null);

    /**
     * Both ports use the # pattern, so they print without grouping separators: str(1099, 5570)
     * gives "Network ready: RMI port 1099, SDP port 5570." rather than 5,570. The two string
     * pieces join through the space that opens the second piece.
     */
    public
        final _Def8 ListeningRmiSdp =
            new _Def8(
                "ListeningRmiSdp",
                "Network ready: RMI port {0,number,#}, SDP port"
                        + " {1,number,#}.",
                null);

    /**
     * Takes no arguments. _Def9.str formats with the shared empty argument array, so the text
     * comes back as written.
     */
    public
        final _Def9 ServerReady =
            new _Def9(
                "ServerReady",
                "Server ready; enter !quit or !kill to stop.",
                null);

    /**
     * Takes two Strings through _Def10, printed in order with the second inside parentheses:
     * str("a", "b") gives "Server localhost: a (b)". _Def10 has no ex.
     */
    public
        final _Def10 ServerLocalhost =
            new _Def10("ServerLocalhost", "Server localhost: {0} ({1})", null);

    /**
     * Takes one String, printed bare after the colon. Like every _Def6 field, it can only be
     * formatted, not turned into an exception.
     */
    public
        final _Def6 ServerRmiHost =
            new _Def6("ServerRmiHost", "Server RMI host: {0}", null);

    /**
     * A _Def11, so besides str it offers ex() and ex(Throwable). Both return a RuntimeException
     * with this fixed text, and the second also records the given cause.
     */
    public
        final _Def11 ServerNotAvailable =
            new _Def11(
                "ServerNotAvailable",
                "TalveVel server not available",
                null);

    /**
     * Same shape as ServerRmiHost: one bare String after the colon, and str only.
     */
    public
        final _Def6 ServerSdpUrl =
            new _Def6("ServerSdpUrl", "Server SDP: {0}", null);

    /**
     * A _Def12 taking one String, whose ex returns a checked SQLException instead of a
     * RuntimeException, so code that throws it must declare or catch SQLException. _Def12 has no
     * overload that records a cause.
     */
    public
        final _Def12 PluginRequiresParserOption =
            new _Def12(
                "PluginRequiresParserOption",
                "Missing required option ''{0}''",
                null);

    /**
     * The class name is printed in single quotes: str("x.Y") gives "Parser class 'x.Y' not found".
     * As with every _Def12, ex gives an SQLException.
     */
    public
        final _Def12 PluginParserClassNotFound =
            new _Def12(
                "PluginParserClassNotFound",
                "Parser class ''{0}'' not found",
                null);

    /**
     * The two literal pieces read "does not implement the RowParser interface" when joined,
     * because the second piece begins with a space.
     */
    public
        final _Def12 PluginNotAParser =
            new _Def12(
                "PluginNotAParser",
                "Parser class ''{0}'' does not implement the RowParser"
                    + " interface",
                null);

    /**
     * Same _Def12 shape: one quoted name, with ex giving an SQLException carrying the text.
     */
    public
        final _Def12 PluginUnknownParser =
            new _Def12(
                "PluginUnknownParser",
                "Unknown parser ''{0}''",
                null);

    /**
     * The reason, an abstract class, is fixed in the text. The neighbouring access and configure
     * failures take the reason as a second argument instead.
     */
    public
        final _Def12 PluginCannotInstantiateParser =
            new _Def12(
                "PluginCannotInstantiateParser",
                "Cannot instantiate parser ''{0}'': class is abstract",
                null);

    /**
     * A _Def13 taking the parser name and a free-text reason, where only the name is quoted:
     * str("p", "denied") gives "Cannot access parser 'p': denied". ex returns an SQLException with
     * that text.
     */
    public
        final _Def13 PluginCannotAccessParser =
            new _Def13(
                "PluginCannotAccessParser",
                "Cannot access parser ''{0}'': {1}",
                null);

    /**
     * Same two-String SQLException shape as PluginCannotAccessParser, with the reason placed after
     * the colon unquoted.
     */
    public
        final _Def13 PluginCannotConfigureParser =
            new _Def13(
                "PluginCannotConfigureParser",
                "Cannot configure parser ''{0}'': {1}",
                null);

    /**
     * From here through StockTestPropStreamName, the descriptions are _Def9 texts with no
     * placeholders. str() returns each unchanged, and none of them can produce an exception.
     */
    public
        final _Def9 StockTestPluginDescription =
            new _Def9(
                "StockTestPluginDescription",
                "Example plugin for stock trading simulation",
                null);

    /**
     * The two pieces join across "current time" through the space at the start of the second
     * piece.
     */
    public
        final _Def9 StockTestPropRandomSeed =
            new _Def9(
                "StockTestPropRandomSeed",
                "A seed for the random number generator, or 0 to use current"
                        + " time",
                null);

    /**
     * The unit, milliseconds, is stated only in this text; no value or conversion is attached to
     * the definition.
     */
    public
        final _Def9 StockTestPropAskInterval =
            new _Def9(
                "StockTestPropAskInterval",
                "Interval in milliseconds between ask requests",
                null);

    public
        final _Def9 StockTestPropBidInterval =
            new _Def9(
                "StockTestPropBidInterval",
                "Interval in milliseconds between bid requests",
                null);

    public
        final _Def9 StockTestPropRequestPeriod =
            new _Def9(
                "StockTestPropRequestPeriod",
                "Duration in milliseconds before requests expire",
                null);

    /**
     * Has no placeholder, so no count can be inserted; str() always returns this same sentence.
     */
    public
        final _Def9 StockTestPropRequestSize =
            new _Def9(
                "StockTestPropRequestSize",
                "Number of shares per normal request",
                null);

    public
        final _Def9 StockTestPropRandomInvestors =
            new _Def9(
                "StockTestPropRandomInvestors",
                "Number of random investors participating in simulation",
                null);

    public
        final _Def9 StockTestPropBigInvestors =
            new _Def9(
                "StockTestPropBigInvestors",
                "Number of big investors being simulated",
                null);

    public
        final _Def9 StockTestPropBandwagonInvestors =
            new _Def9(
                "StockTestPropBandwagonInvestors",
                "Number of bandwagon investors being simulated",
                null);

    public
        final _Def9 StockTestPropLongTermInvestors =
            new _Def9(
                "StockTestPropLongTermInvestors",
                "Number of long-term investors being simulated",
                null);

    public
        final _Def9 StockTestPropDayTraderInvestors =
            new _Def9(
                "StockTestPropDayTraderInvestors",
                "Number of day-traders being simulated",
                null);

    /**
     * Last of the descriptive labels in this group. The _Def0 that follows takes an argument again
     * and can raise a RuntimeException.
     */
    public
        final _Def9 StockTestPropStreamName =
            new _Def9(
                "StockTestPropStreamName",
                "Name of request stream",
                null);

    /**
     * A _Def0 whose argument names what failed: str("source") gives "Mock source failed to
     * initialize.", and ex can carry the cause.
     */
    public
        final _Def0 MockPluginFailed =
            new _Def0(
                "MockPluginFailed",
                "Mock {0} failed to initialize.",
                null);

    /**
     * _Def14 takes four Strings. The first two are placed with nothing between them, so any space
     * must come from the arguments: str("X", "Y", "p", "v") gives "Mock Plugin: XY option 'p' has
     * bad value 'v'.". Both ex overloads return RuntimeException.
     */
    public
        final _Def14 MockPluginBadOption =
            new _Def14(
                "MockPluginBadOption",
                "Mock Plugin: {0}{1} option ''{2}'' has bad value ''{3}''.",
                null);

    /**
     * The option name is quoted. As a _Def0 the error can be raised as a RuntimeException,
     * optionally keeping the number-parsing failure as its cause.
     */
    public
        final _Def0 InvalidTraceSinkIntOption =
            new _Def0(
                "InvalidTraceSinkIntOption",
                "The value of the option ''{0}'' must be an integer.",
                null);

    /**
     * The usage block starts with this header. Each command line that follows is its own
     * definition, so the order they are printed in is decided by whoever prints them.
     */
    public
        final _Def9 LogFileLogToolUsage =
            new _Def9(
                "LogFileLogToolUsage",
                "Usage:",
                null);

    /**
     * The embedded \n and \t split this entry into three printed lines. The tab and spaces on the
     * second and third lines line their options up under the first line, so changing the first
     * line's length shifts that alignment.
     */
    public
        final _Def9 LogFileLogToolUsageDiscover =
            new _Def9(
                "LogFileLogToolUsageDiscover",
                "talvevel-logtool discover [-e encoding] [-f log-file] [-i]\n"
                        + "\t                           [-l logrotate-conf] [-o config-filename]\n"
                        + "\t                           schema-name",
                null);

    /**
     * Each usage line from here through LogFileLogToolUsageRegisterAll is a _Def9 with no
     * placeholders. The square brackets are plain characters in MessageFormat syntax and print
     * unchanged.
     */
    public
        final _Def9 LogFileLogToolUsageList =
            new _Def9(
                "LogFileLogToolUsageList",
                "talvevel-logtool list [-v] [config-filename]",
                null);

    public
        final _Def9 LogFileLogToolUsageAdd =
            new _Def9(
                "LogFileLogToolUsageAdd",
                "talvevel-logtool add [-f] [-n] config-filename [log-name]",
                null);

    public
        final _Def9 LogFileLogToolUsageRemove =
            new _Def9(
                "LogFileLogToolUsageRemove",
                "talvevel-logtool remove [-n] log-name",
                null);

    /**
     * The -a form of remove has its own line instead of being folded into
     * LogFileLogToolUsageRemove, so the two forms print as alternatives.
     */
    public
        final _Def9 LogFileLogToolUsageRemoveAll =
            new _Def9(
                "LogFileLogToolUsageRemoveAll",
                "talvevel-logtool remove [-n] -a",
                null);

    public
        final _Def9 LogFileLogToolUsageRegister =
            new _Def9(
                "LogFileLogToolUsageRegister",
                "talvevel-logtool register [-n] [-s foreign-server-name] log-name",
                null);

    /**
     * Like the remove pair, register shows its log-name form and its -a form on separate lines.
     */
    public
        final _Def9 LogFileLogToolUsageRegisterAll =
            new _Def9(
                "LogFileLogToolUsageRegisterAll",
                "talvevel-logtool register [-n] [-s foreign-server-name] -a",
                null);

    /**
     * The unknown parameter is printed in single quotes. _Def6 provides str only, so this text is
     * printed rather than raised.
     */
    public
        final _Def6 LogFileLogToolUnknownParam =
            new _Def6(
                "LogFileLogToolUnknownParam",
                "Error: Unknown command line parameter ''{0}''.",
                null);

    /**
     * _Def15 takes exactly five Strings and fills the five command names in order, so the names
     * are not fixed in this text. str("a", "b", "c", "d", "e") gives "Error: You must specify a
     * command (a, b, c, d, or e)."
     */
    public
        final _Def15 LogFileLogToolMissingCommand =
            new _Def15(
                "LogFileLogToolMissingCommand",
                "Error: You must specify a command ({0}, {1}, {2}, {3}, or {4}).",
                null);

    /**
     * The second piece opens with two spaces, which become the gap between the two sentences.
     */
    public
        final _Def9 LogFileLogToolMissingConfigFile =
            new _Def9(
                "LogFileLogToolMissingConfigFile",
                "Error: You must specify the name of a configuration file."
                        + "  Configuration files are normally generated by the discover command.",
                null);

    /**
     * The argument is the option that selects all logs, shown in quotes; the text also spans two
     * pieces joined by the leading space of the second.
     */
    public
        final _Def6 LogFileLogToolMissingLogName =
            new _Def6(
                "LogFileLogToolMissingLogName",
                "Error: You must specify the name of a log file or use ''{0}'' to"
                        + " specify all log files.",
                null);

    /**
     * Same one-String shape as LogFileLogToolMissingLogName. Here the quoted option is named for
     * the case where it is given together with a log name.
     */
    public
        final _Def6 LogFileLogToolRemoveRegisterBadParams =
            new _Def6(
                "LogFileLogToolRemoveRegisterBadParams",
                "Error: You must specify either the name of a log file or use"
                    + " ''{0}'' to specify all log files, but not both.",
                null);

    /**
     * A progress message with one quoted String and str only; the matching removal message
     * follows.
     */
    public
        final _Def6 LogFileLogToolAddConfig =
            new _Def6(
                "LogFileLogToolAddConfig",
                "Adding configuration data for ''{0}''.",
                null);

    /**
     * Mirrors LogFileLogToolAddConfig with the same one-String _Def6 shape.
     */
    public
        final _Def6 LogFileLogToolRemoveConfig =
            new _Def6(
                "LogFileLogToolRemoveConfig",
                "Removing configuration data for ''{0}''.",
                null);

    /**
     * The configuration file name is quoted. This error is a _Def6, so it can only be formatted.
     */
    public
        final _Def6 LogFileLogToolNoLogs =
            new _Def6(
                "LogFileLogToolNoLogs",
                "Error: The configuration file ''{0}'' has no log data.",
                null);

    /**
     * A _Def10 with the configuration file first and the log name second, matching their order in
     * the text; only str exists.
     */
    public
        final _Def10 LogFileLogToolUnknownUserLogName =
            new _Def10(
                "LogFileLogToolUnknownUserLogName",
                "Error: The configuration file ''{0}'' does not contain a"
                        + " log named ''{1}''.",
                null);

    /**
     * The same message as LogFileLogToolUnknownUserLogName without the file name, so it takes one
     * String.
     */
    public
        final _Def6 LogFileLogToolUnknownLogName =
            new _Def6(
                "LogFileLogToolUnknownLogName",
                "Error: The configuration file does not contain a log named"
                        + " ''{0}''.",
                null);

    /**
     * The log name is quoted. As with the other tool errors in this group, it can only be
     * formatted.
     */
    public
        final _Def6 LogFileLogToolDuplicateLogName =
            new _Def6(
                "LogFileLogToolDuplicateLogName",
                "Error: The log named ''{0}'' is already configured.",
                null);

    /**
     * Takes no arguments and reports that nothing was written.
     */
    public
        final _Def9 LogFileLogToolAddRemoveNoChanges =
            new _Def9(
                "LogFileLogToolAddRemoveNoChanges",
                "Configuration file was not modified.",
                null);

    /**
     * Takes two parameter names through _Def10, each quoted: the one that was given first, then
     * the one that is absent.
     */
    public
        final _Def10 LogFileLogToolNothingToDiscover =
            new _Def10(
                "LogFileLogToolNothingToDiscover",
                "Error: Use of ''{0}'' parameter and absence of ''{1}''"
                        + " parameter prevents log file discovery.",
                null);

    /**
     * Takes no arguments; the text spans two pieces joined by a leading space.
     */
    public
        final _Def9 LogFileLogToolMissingSchemaName =
            new _Def9(
                "LogFileLogToolMissingSchemaName",
                "Error: You must specify a schema name for discovered log"
                        + " files.",
                null);

    /**
     * Unlike the _Def6 errors around it, this is a _Def0, so besides str it can become a
     * RuntimeException, with or without a cause.
     */
    public
        final _Def0 LogFileLogToolBadSchemaName =
            new _Def0(
                "LogFileLogToolBadSchemaName",
                "Error: The schema name ''{0}'' is not a legal SQL"
                        + " identifier.",
                null);

    /**
     * A _Def11: ex() and ex(Throwable) build RuntimeExceptions, and the second keeps the
     * connection failure as cause.
     */
    public
        final _Def11 LogFileLogToolConnectionError =
            new _Def11(
                "LogFileLogToolConnectionError",
                "Error: Could not connect to the control node.",
                null);

    /**
     * Same no-argument _Def11 shape as LogFileLogToolConnectionError, so an SQL failure can be
     * attached through ex(Throwable).
     */
    public
        final _Def11 LogFileLogToolSqlError =
            new _Def11(
                "LogFileLogToolSqlError",
                "Error: SQL error while querying the control node.",
                null);

    /**
     * The placeholders appear in reverse order, so the schema is the first argument even though it
     * is printed last: str("S", "app.log") gives "Error: The log file 'app.log' is already defined
     * for schema 'S'."
     */
    public
        final _Def10 LogFileLogToolRegistrationError =
            new _Def10(
                "LogFileLogToolRegistrationError",
                "Error: The log file ''{1}'' is already defined for schema"
                        + " ''{0}''.",
                null);

    /**
     * The file errors from here through LogFileReadIOError are _Def0. Each takes one path, printed
     * in quotes, and offers str and both RuntimeException overloads of ex.
     */
    public
        final _Def0 LogFileCannotWriteToFile =
            new _Def0(
                "LogFileCannotWriteToFile",
                "Error: Log file discovery cannot write to the file ''{0}''.",
                null);

    public
        final _Def0 LogFileWriteSecurityError =
            new _Def0(
                "LogFileWriteSecurityError",
                "Error: Write access to the file ''{0}'' has been blocked by"
                    + " the Java security framework.",
                null);

    /**
     * Two spaces separate the sentences, coming from the start of the second piece.
     */
    public
        final _Def0 LogFileReadError =
            new _Def0(
                "LogFileReadError",
                "Error: Cannot read the log file ''{0}''.  Check file"
                    + " permissions.",
                null);

    public
        final _Def0 LogFileReadIOError =
            new _Def0(
                "LogFileReadIOError",
                "Error: I/O error while reading the log file ''{0}''.",
                null);

    /**
     * Has the same wording as LogFileReadError apart from its first word. As a _Def6 it can only
     * be formatted, not raised.
     */
    public
        final _Def6 LogFileReadWarning =
            new _Def6(
                "LogFileReadWarning",
                "Warning: Cannot read the log file ''{0}''.  Check file"
                    + " permissions.",
                null);

    /**
     * This error and the warning that follows share their wording apart from the first word. Both
     * are _Def0, so either can be raised.
     */
    public
        final _Def0 LogFileContentError =
            new _Def0(
                "LogFileContentError",
                "Error: The content of the log file ''{0}'' is binary."
                    + "  Check encoding.",
                null);

    /**
     * Although worded as a warning, this _Def0 still offers the RuntimeException forms of ex.
     */
    public
        final _Def0 LogFileContentWarning =
            new _Def0(
                "LogFileContentWarning",
                "Warning: The content of the log file ''{0}'' is binary."
                    + "  Check encoding.",
                null);

    /**
     * "Machine''s" prints as "Machine's". A lone apostrophe there would instead start quoted text
     * in MessageFormat syntax and vanish from the output.
     */
    public
        final _Def0 LogFileIllegalCharsetName =
            new _Def0(
                "LogFileIllegalCharsetName",
                "Error: The character set name ''{0}'' is not legal."
                        + "  Consult your Java Virtual Machine''s"
                        + " documentation for a list of legal character"
                        + " set names.",
                null);

    /**
     * "JVM''s" uses the same doubling to print one apostrophe; the quoted charset name is the only
     * argument.
     */
    public
        final _Def0 LogFileUnsupportedCharset =
            new _Def0(
                "LogFileUnsupportedCharset",
                "Error: The character set ''{0}'' is not supported by your"
                    + " Java Virtual Machine.  Consult your JVM''s"
                    + " documentation for a list of supported character"
                    + " sets.",
                null);

    /**
     * The default charset name is the single quoted argument, and ex can carry the failure that
     * exposed it.
     */
    public
        final _Def0 LogFileDefaultCharsetNameIllegal =
            new _Def0(
                "LogFileDefaultCharsetNameIllegal",
                "Error: The default character set name ''{0}'' is not legal.",
                null);

    /**
     * Worded like LogFileUnsupportedCharset but for the default charset, with the same _Def0
     * shape.
     */
    public
        final _Def0 LogFileDefaultCharsetUnsupported =
            new _Def0(
                "LogFileDefaultCharsetUnsupported",
                "Error: The default character set name ''{0}'' is not supported"
                        + " by your Java Virtual Machine.",
                null);

    /**
     * A warning with str only. The file name is quoted, and the pieces form two sentences
     * separated by two spaces.
     */
    public
        final _Def6 LogFileSizeWarning =
            new _Def6(
                "LogFileSizeWarning",
                "Warning: The log file ''{0}'' is empty."
                    + "  Log file format and encoding cannot be detected or"
                    + " verified.",
                null);

    /**
     * A directory-level warning with the same one-String str-only shape as LogFileReadWarning.
     */
    public
        final _Def6 LogFileDirReadWarning =
            new _Def6(
                "LogFileDirReadWarning",
                "Warning: Cannot read the directory ''{0}''."
                    + "  Check permissions.",
                null);

    /**
     * Takes the configuration file name in quotes. As a _Def0 it can wrap the underlying read
     * failure as the cause.
     */
    public
        final _Def0 LogFileConfigReadError =
            new _Def0(
                "LogFileConfigReadError",
                "Error: Cannot read the configuration file ''{0}''."
                    + "  Check file permissions.",
                null);

    /**
     * Three pieces join into one sentence, each later piece opening with a space.
     */
    public
        final _Def0 LogFileConfigSecurityError =
            new _Def0(
                "LogFileConfigSecurityError",
                "Error: Read access to the configuration file ''{0}''"
                        + " has been blocked by the Java security"
                        + " framework.",
                null);

    /**
     * Like LogFileLogToolRegistrationError, the schema is the first argument but the log stream is
     * printed first: str("S", "app") gives "Registered log stream 'app' in schema 'S'."
     */
    public
        final _Def10 LogFileLogToolRegistered =
            new _Def10(
                "LogFileLogToolRegistered",
                "Registered log stream ''{1}'' in schema ''{0}''.",
                null);

    /**
     * "machine''s" prints with one apostrophe. The quoted argument is the option for giving a
     * foreign server name.
     */
    public
        final _Def0 LogFileLogToolHostnameError =
            new _Def0(
                "LogFileLogToolHostnameError",
                "Error: Cannot determine this machine''s host name for use"
                        + " in generating a foreign server name.  Use the ''{0}''"
                        + " parameter to specify a foreign server name.",
                null);

    /**
     * Takes the log file name in quotes. Its second sentence, after two spaces, is fixed text.
     */
    public
        final _Def0 LogFileLogTypeSqlMismatchedDataError =
            new _Def0(
                "LogFileLogTypeSqlMismatchedDataError",
                "Error: The log file ''{0}'' contains content that does"
                        + " not match its detected type.  Cannot determine the SQL"
                        + " necessary to parse the log file.",
                null);

    /**
     * Same shape as LogFileLogTypeSqlMismatchedDataError, for the case of an empty file.
     */
    public
        final _Def0 LogFileLogTypeSqlMissingDataError =
            new _Def0(
                "LogFileLogTypeSqlMissingDataError",
                "Error: The log file ''{0}'' is empty.  Cannot determine"
                        + " the SQL necessary to parse the log file.",
                null);

    /**
     * The driver class name is quoted. As a _Def0, ex can keep the loading failure as cause.
     */
    public
        final _Def0 LogFileLogToolNoJdbcDriver =
            new _Def0(
                "LogFileLogToolNoJdbcDriver",
                "Error: cannot load the JDBC driver ''{0}''.",
                null);

    /**
     * Takes no arguments. Through _Def11 it can be raised as a RuntimeException with or without a
     * cause.
     */
    public
        final _Def11 LogFileLogToolNoLogFiles =
            new _Def11(
                "LogFileLogToolNoLogFiles",
                "Error: None of the log files indicated on the command line"
                        + " can be automatically detected.",
                null);

    /**
     * Same no-argument _Def11 shape as LogFileLogToolNoLogFiles.
     */
    public
        final _Def11 LogFileLogToolNoSecurityManager =
            new _Def11(
                "LogFileLogToolNoSecurityManager",
                "Error: The log tool requires a security manager to be"
                        + " configured for the Java Virtual Machine.",
                null);

    /**
     * Headers and value labels for the list command run from here through LogFileListNo. All are
     * _Def9 texts without placeholders except LogFileListCriteriaSize.
     */
    public
        final _Def9 LogFileListLogHeader =
            new _Def9(
                "LogFileListLogHeader",
                "Log:",
                null);

    public
        final _Def9 LogFileListPathHeader =
            new _Def9(
                "LogFileListPathHeader",
                "Path:",
                null);

    public
        final _Def9 LogFileListEncodingHeader =
            new _Def9(
                "LogFileListEncodingHeader",
                "Encoding:",
                null);

    public
        final _Def9 LogFileListRotationHeader =
            new _Def9(
                "LogFileListRotationHeader",
                "Rotation:",
                null);

    public
        final _Def9 LogFileListCriteriaHeader =
            new _Def9(
                "LogFileListCriteriaHeader",
                "Criteria:",
                null);

    /**
     * The three rotation-criteria labels, Monthly, Weekly and Daily, have no arguments; the
     * size-based criterion takes its threshold as a number.
     */
    public
        final _Def9 LogFileListCriteriaMonthly =
            new _Def9(
                "LogFileListCriteriaMonthly",
                "Monthly",
                null);

    public
        final _Def9 LogFileListCriteriaWeekly =
            new _Def9(
                "LogFileListCriteriaWeekly",
                "Weekly",
                null);

    public
        final _Def9 LogFileListCriteriaDaily =
            new _Def9(
                "LogFileListCriteriaDaily",
                "Daily",
                null);

    /**
     * The only list label with an argument: a _Def16 taking a Number in the locale-grouped style.
     * str(1048576) gives "By Size (1,048,576 bytes)" under an English locale.
     */
    public
        final _Def16 LogFileListCriteriaSize =
            new _Def16(
                "LogFileListCriteriaSize",
                "By Size ({0, number} bytes)",
                null);

    public
        final _Def9 LogFileListCountHeader =
            new _Def9(
                "LogFileListCountHeader",
                "Count:",
                null);

    public
        final _Def9 LogFileListStartHeader =
            new _Def9(
                "LogFileListStartHeader",
                "Start:",
                null);

    public
        final _Def9 LogFileListExtensionHeader =
            new _Def9(
                "LogFileListExtensionHeader",
                "Extension:",
                null);

    public
        final _Def9 LogFileListCompressorHeader =
            new _Def9(
                "LogFileListCompressorHeader",
                "Compressor:",
                null);

    public
        final _Def9 LogFileListUncompressorHeader =
            new _Def9(
                "LogFileListUncompressorHeader",
                "Uncompressor:",
                null);

    public
        final _Def9 LogFileListCompressExtensionHeader =
            new _Def9(
                "LogFileListCompressExtensionHeader",
                "Compressed extension:",
                null);

    public
        final _Def9 LogFileListCompressDelayHeader =
            new _Def9(
                "LogFileListCompressDelayHeader",
                "Delay compression:",
                null);

    /**
     * Enabled and the Disabled label after it form a pair of fixed values, printed as written.
     */
    public
        final _Def9 LogFileListEnabled =
            new _Def9(
                "LogFileListEnabled",
                "Enabled",
                null);

    public
        final _Def9 LogFileListDisabled =
            new _Def9(
                "LogFileListDisabled",
                "Disabled",
                null);

    public
        final _Def9 LogFileListCopyHeader =
            new _Def9(
                "LogFileListCopyHeader",
                "Copy:",
                null);

    public
        final _Def9 LogFileListTruncate =
            new _Def9(
                "LogFileListTruncate",
                "Copy-Truncate",
                null);

    public
        final _Def9 LogFileListIgnoreExtHeader =
            new _Def9(
                "LogFileListIgnoreExtHeader",
                "Ignored extensions:",
                null);

    public
        final _Def9 LogFileListFormatHeader =
            new _Def9(
                "LogFileListFormatHeader",
                "Format:",
                null);

    public
        final _Def9 LogFileListFormatTypeHeader =
            new _Def9(
                "LogFileListFormatTypeHeader",
                "Type:",
                null);

    public
        final _Def9 LogFileListFormatConfigHeader =
            new _Def9(
                "LogFileListFormatConfigHeader",
                "Config:",
                null);

    public
        final _Def9 LogFileListCommentHeader =
            new _Def9(
                "LogFileListCommentHeader",
                "Comment:",
                null);

    public
        final _Def9 LogFileListDetectionMethodHeader =
            new _Def9(
                "LogFileListDetectionMethodHeader",
                "Detection method:",
                null);

    public
        final _Def9 LogFileListSourceHeader =
            new _Def9(
                "LogFileListSourceHeader",
                "Source:",
                null);

    /**
     * This lowercase value label is distinct from LogFileListRegisteredHeader below, which carries
     * a trailing colon.
     */
    public
        final _Def9 LogFileListRegistered =
            new _Def9(
                "LogFileListRegistered",
                "registered",
                null);

    public
        final _Def9 LogFileListRegisteredHeader =
            new _Def9(
                "LogFileListRegisteredHeader",
                "Registered:",
                null);

    public
        final _Def9 LogFileListYes =
            new _Def9(
                "LogFileListYes",
                "Yes",
                null);

    /**
     * The Yes and No labels are plain texts; str() returns them as written.
     */
    public
        final _Def9 LogFileListNo =
            new _Def9(
                "LogFileListNo",
                "No",
                null);

    /**
     * The logrotate configuration errors from here through LogrotateConfigNestError each take one
     * quoted file or directory name through _Def0.
     */
    public
        final _Def0 LogrotateConfigReadError =
            new _Def0(
                "LogrotateConfigReadError",
                "Error reading logrotate configuration file ''{0}''.",
                null);

    public
        final _Def0 LogrotateConfigReadSecurityError =
            new _Def0(
                "LogrotateConfigReadSecurityError",
                "Read access to the logrotate configuration file ''{0}''"
                        + " has been blocked by the Java security framework.",
                null);

    public
        final _Def0 LogrotateConfigReadDirSecurityError =
            new _Def0(
                "LogrotateConfigReadDirSecurityError",
                "Read access to the logrotate configuration directory"
                        + " ''{0}'' has been blocked by the Java security"
                        + " framework.",
                null);

    public
        final _Def0 LogrotateConfigParseError =
            new _Def0(
                "LogrotateConfigParseError",
                "Error parsing the logrotate configuration file ''{0}''.",
                null);

    /**
     * The file name is quoted. The sentence spans two pieces joined by a leading space.
     */
    public
        final _Def0 LogrotateConfigNestError =
            new _Def0(
                "LogrotateConfigNestError",
                "Logrotate configuration file ''{0}'' is invalid because"
                        + " it nests log configurations.",
                null);

    /**
     * A _Def4 taking the configuration file first and the malformed pattern second, both quoted;
     * ex returns a RuntimeException.
     */
    public
        final _Def4 LogrotateMalformedGlobError =
            new _Def4(
                "LogrotateMalformedGlobError",
                "The logrotate configuration file ''{0}'' contains a malformed"
                        + " file pattern ''{1}''.",
                null);

    /**
     * The criterion value is passed as a String and quoted. The text begins with "Internal Error"
     * even though it is an ordinary _Def0.
     */
    public
        final _Def0 LogrotateUnknownRotationCriterion =
            new _Def0(
                "LogrotateUnknownRotationCriterion",
                "Internal Error: The rotation criteria value ''{0}''"
                    + " is unknown.",
                null);

    /**
     * The threshold is passed as a String and printed in quotes, so a value such as -5 appears as
     * '-5' exactly as given, with no number formatting.
     */
    public
        final _Def0 LogrotateInvalidRotationThreshold =
            new _Def0(
                "LogrotateInvalidRotationThreshold",
                "Internal Error: The rotation threshold value ''{0}'' is invalid." +
                    "  It must be positive.",
                null);

    /**
     * The count, like the threshold above, is a String. The text states the non-negative rule.
     */
    public
        final _Def0 LogrotateInvalidRotationCount =
            new _Def0(
                "LogrotateInvalidRotationCount",
                "Internal Error: The rotation count value ''{0}'' is invalid." +
                    "  It must be non-negative.",
                null);

    /**
     * Same shape and rule text as LogrotateInvalidRotationCount, for the start value.
     */
    public
        final _Def0 LogrotateInvalidRotationStart =
            new _Def0(
                "LogrotateInvalidRotationStart",
                "Internal Error: The rotation start value ''{0}'' is invalid." +
                    "  It must be non-negative.",
                null);

    /**
     * The argument is the JAXB context path, quoted. ex can keep the JAXB failure as cause.
     */
    public
        final _Def0 LogFileXMLInitError =
            new _Def0(
                "LogFileXMLInitError",
                "Unable to initialize JAXB context for the context path"
                        + " ''{0}''.",
                null);

    /**
     * The element name is quoted. The rest of the sentence is fixed.
     */
    public
        final _Def0 LogFileXMLElementError =
            new _Def0(
                "LogFileXMLElementError",
                "Unable to create element ''{0}'' for Log File Plug-in"
                        + " configuration file.",
                null);

    public
        final _Def0 LogFileXMLFileError =
            new _Def0(
                "LogFileXMLFileError",
                "Error writing to the Log File Plug-in configuration file"
                        + " ''{0}''.",
                null);

    /**
     * Takes the target file name. The marshalling error without a file name follows as a _Def11.
     */
    public
        final _Def0 LogFileXMLFileMarshalError =
            new _Def0(
                "LogFileXMLFileMarshalError",
                "Error marshalling the Log File Plug-in configuration"
                        + " to the file ''{0}''.",
                null);

    /**
     * Takes no arguments, so ex(Throwable) is how the marshalling failure travels with this text.
     */
    public
        final _Def11 LogFileXMLMarshalError =
            new _Def11(
                "LogFileXMLMarshalError",
                "Error marshalling the Log File Plug-in configuration.",
                null);

    public
        final _Def0 LogFileXMLFileUnmarshalError =
            new _Def0(
                "LogFileXMLFileUnmarshalError",
                "Error unmarshalling a Log File Plug-in configuration from"
                        + " the file ''{0}''.",
                null);

    /**
     * This label and LogFileXMLManualDetection are fixed words with no placeholders, naming how a
     * log entry was found.
     */
    public
        final _Def9 LogFileXMLLogrotateDetection =
            new _Def9(
                "LogFileXMLLogrotateDetection",
                "logrotate",
                null);

    public
        final _Def9 LogFileXMLManualDetection =
            new _Def9(
                "LogFileXMLManualDetection",
                "manual",
                null);

    /**
     * The plug-in description and option texts from here through LogFilePluginRowtimeGrouping are
     * _Def9 with no placeholders.
     */
    public
        final _Def9 LogFilePluginDescription =
            new _Def9(
                "LogFilePluginDescription",
                "Plug-in for streaming log files",
                null);

    public
        final _Def9 LogFilePluginLogPath =
            new _Def9(
                "LogFilePluginLogPath",
                "The path of the log file to stream",
                null);

    public
        final _Def9 LogFilePluginEncoding =
            new _Def9(
                "LogFilePluginEncoding",
                "The character set encoding of the log file",
                null);

    /**
     * Three pieces join into one sentence, each later piece opening with a space.
     */
    public
        final _Def9 LogFilePluginSleepInterval =
            new _Def9(
                "LogFilePluginSleepInterval",
                "Defines the length of time, in milliseconds, the Log"
                        + " File Plug-in delays after determining that there"
                        + " is no new data in a log file since the last check.",
                null);

    public
        final _Def9 LogFilePluginMaxUnchangedStats =
            new _Def9(
                "LogFilePluginMaxUnchangedStats",
                "Defines the number of times the Log File Plug-in"
                        + " revisits an unchanged log file before checking if log"
                        + " file rotation has occurred.",
                null);

    /**
     * Four pieces join into two sentences. The two spaces before "A new" separate them.
     */
    public
        final _Def9 LogFilePluginRowtimeGrouping =
            new _Def9(
                "LogFilePluginRowtimeGrouping",
                "Defines the maximum number of consecutive lines read"
                        + " by the Log File Plug-in before a new ROWTIME value"
                        + " is generated.  A new ROWTIME is always generated"
                        + " when the sleep interval is invoked.",
                null);

    /**
     * A _Def6 with str only. The quoted encoding is the one argument, and the rule for legal names
     * is written out in the text.
     */
    public
        final _Def6 LogFilePluginIllegalCharset =
            new _Def6(
                "LogFilePluginIllegalCharset",
                "The character set encoding ''{0}'' is illegal.  Legal"
                        + " character set encodings are comprised of the letters"
                        + " A-Z and a-z, the digits 0-9, dashes (-), periods (.),"
                        + " colons (:) and underscores (_) and must start with"
                        + " a letter or digit.",
                null);

    /**
     * Also a _Def6 with str only. The encoding is quoted and the advice sentence is fixed.
     */
    public
        final _Def6 LogFilePluginUnknownCharset =
            new _Def6(
                "LogFilePluginUnknownCharset",
                "The character set encoding ''{0}'' is unknown.  Consult"
                        + " the documentation for your Java Virtual Machine for"
                        + " a list of available encodings.",
                null);

    /**
     * Takes no arguments. The text's "exactly one column" rule has a text-column counterpart in
     * LogFilePluginNotStringColumn.
     */
    public
        final _Def9 LogFilePluginTooManyColumns =
            new _Def9(
                "LogFilePluginTooManyColumns",
                "The stream definition for a streaming log file must"
                        + " contain exactly one column.",
                null);

    public
        final _Def9 LogFilePluginNotStringColumn =
            new _Def9(
                "LogFilePluginNotStringColumn",
                "The stream definition for a streaming log file must"
                        + " contain exactly one text column.",
                null);

    /**
     * The value arrives as a String and is printed in quotes. The minimum of 1 is stated only in
     * this text.
     */
    public
        final _Def6 LogFilePluginIllegalSleepInterval =
            new _Def6(
                "LogFilePluginIllegalSleepInterval",
                "The sleep interval ''{0}'' is illegal.  The minimum"
                        + " allowable value is 1.",
                null);

    /**
     * Same shape as LogFilePluginIllegalSleepInterval; the two pieces join by the leading spaces
     * of the second piece.
     */
    public
        final _Def6 LogFilePluginIllegalMaxUnchStats =
            new _Def6(
                "LogFilePluginIllegalMaxUnchStats",
                "The maximum unchanged stats value ''{0}'' is illegal." +
                    "  The minimum allowable value is 1.",
                null);

    public
        final _Def9 LogFilePluginMissingLogPath =
            new _Def9(
                "LogFilePluginMissingLogPath",
                "A log_path must be specified.",
                null);

    /**
     * Same one-String quoted shape, stating the same minimum of 1.
     */
    public
        final _Def6 LogFilePluginIllegalRowtimeGrouping =
            new _Def6(
                "LogFilePluginIllegalRowtimeGrouping",
                "The rowtime grouping ''{0}'' is illegal.  The minimum"
                        + " allowable value is 1.",
                null);

    /**
     * A _Def12, so ex returns an SQLException. The directory name is quoted.
     */
    public
        final _Def12 LogFilePluginInvalidPath =
            new _Def12(
                "LogFilePluginInvalidPath",
                "The directory ''{0}'' cannot be converted into a"
                        + " canonical path name.",
                null);

    /**
     * A _Def13 taking the path first and the directory it is relative to second. Both are quoted
     * and ex returns an SQLException.
     */
    public
        final _Def13 LogFilePluginInvalidRootedPath =
            new _Def13(
                "LogFilePluginInvalidRootedPath",
                "The path ''{0}'' relative to ''{1}'' cannot be"
                        + " converted into a canonical path name.",
                null);

    /**
     * The root directory is quoted and ex gives an SQLException without a cause.
     */
    public
        final _Def12 LogFilePluginRootDirectorySecurityException =
            new _Def12(
                "LogFilePluginRootDirectorySecurityException",
                "Access to the root directory ''{0}'' has been"
                        + " blocked by the Java security framework.",
                null);

    public
        final _Def12 LogFilePluginRootIsNotDirectory =
            new _Def12(
                "LogFilePluginRootIsNotDirectory",
                "The specified root ''{0}'' must be a directory.",
                null);

    /**
     * The log file path comes first and the root second, matching their order in the text.
     */
    public
        final _Def13 LogFilePluginLogFileNotUnderRoot =
            new _Def13(
                "LogFilePluginLogFileNotUnderRoot",
                "The log file path ''{0}'' must be a child of the"
                        + " root directory ''{1}''.",
                null);

    public
        final _Def12 LogFilePluginRootNotAbsolute =
            new _Def12(
                "LogFilePluginRootNotAbsolute",
                "The specified root ''{0}'' must be an absolute path name.",
                null);

    /**
     * A _Def17: no arguments, and ex returns an SQLException with this fixed text.
     */
    public
        final _Def17 LogFilePluginInvalidRowType =
            new _Def17(
                "LogFilePluginInvalidRowType",
                "The given column set does not match the output of the"
                        + " configured parser",
                null);

    /**
     * "plugin''s" prints with a single apostrophe.
     */
    public
        final _Def9 LogFilePluginRoot =
            new _Def9(
                "LogFilePluginRoot",
                "Root directory for this plugin''s log files",
                null);

    public
        final _Def9 LogFileFilePatternRequired =
            new _Def9(
                "LogFileFilePatternRequired",
                "File_pattern option required when log_path is a directory.",
                null);

    /**
     * A _Def6 with str only. The file name is quoted inside a one-piece text.
     */
    public
        final _Def6 LogSecurityException =
            new _Def6(
                "LogSecurityException",
                "Access to the log file ''{0}'' has been blocked by the Java security framework.",
                null);

    public
        final _Def6 LogDirSecurityException =
            new _Def6(
                "LogDirSecurityException",
                "Access to the log directory ''{0}'' has been blocked by the Java security framework.",
                null);


    /**
     * A _Def11, so ex(Throwable) can attach the failure that prevented finding the home directory.
     */
    public
        final _Def11 LogFileHomeDir =
            new _Def11(
                "LogFileHomeDir",
                "Error: Unable to obtain Log File Plug-in home directory.",
                null);

    /**
     * The plugin stream messages from here through PluginStreamInitializeFailed are _Def11, each
     * with RuntimeException forms of ex with and without a cause.
     */
    public
        final _Def11 PluginStreamStartFailed =
            new _Def11(
                "PluginStreamStartFailed",
                "Failed to start plugin stream.",
                null);

    public
        final _Def11 PluginStreamStopFailed =
            new _Def11(
                "PluginStreamStopFailed",
                "Failed to stop plugin stream.",
                null);

    public
        final _Def11 PluginStreamInitializeFailed =
            new _Def11(
                "PluginStreamInitializeFailed",
                "Failed to initialize plugin stream.",
                null);

    public
        final _Def11 RmpStartFailed =
            new _Def11(
                "RmpStartFailed",
                "Failed to start relational message processor",
                null);

    /**
     * "RMP''s" prints with a single apostrophe. As a _Def11 it can carry a cause.
     */
    public
        final _Def11 RmpInitInMemoryFailed =
            new _Def11(
                "RmpInitInMemoryFailed",
                "Failed to initialize RMP''s in-memory catalog",
                null);

    /**
     * The lock file name is quoted. As a _Def0, ex can keep the file-system failure as cause.
     */
    public
        final _Def0 RmpCannotCreateLockFile =
            new _Def0(
                "RmpCannotCreateLockFile",
                "Unable to create RMP lock file ''{0}''",
                null);

    public
    final _Def11 RmpLoadModelFailed =
        new _Def11(
            "RmpLoadModelFailed",
            "Error loading XMI metamodel",
            null);

    public
    final _Def11 RmpNetworkNotFound =
        new _Def11(
            "RmpNetworkNotFound",
            "Could not find IP address for RMP host",
            null);

    /**
     * The URL is quoted, so an empty URL still shows as a pair of quotes.
     */
    public
        final _Def0 RmpInvalidControlNodeUrl =
            new _Def0(
                "RmpInvalidControlNodeUrl",
                "The control node URL ''{0}'' is not valid",
                null);

    /**
     * No argument; ex() or ex(Throwable) builds a RuntimeException with this text.
     */
    public
        final _Def11 RmpMissingControlNodeUrl =
            new _Def11(
                "RmpMissingControlNodeUrl",
                "Control node URL is not configured",
                null);

    /**
     * The validator messages from here through CannotApplyOverToRelation are _Def18: no arguments,
     * and ex returns an SqlValidatorException, with a null cause from ex() or the given one from
     * ex(Throwable).
     */
    public
        final _Def18 CannotJoinStreamWindowToTable =
            new _Def18(
                "CannotJoinStreamWindowToTable",
                "Cannot join stream (over window) to table",
                null);

    /**
     * Three pieces join into one sentence through the leading space of each later piece.
     */
    public
        final _Def18 CannotAggregateInfiniteStream =
            new _Def18(
                "CannotAggregateInfiniteStream",
                "Cannot aggregate an infinite stream: GROUP BY clause"
                        + " is not specified or does not contain any monotonic"
                        + " expressions",
                null);

    public
        final _Def18 CannotSelectDistinctInfiniteStream =
            new _Def18(
                "CannotSelectDistinctInfiniteStream",
                "Cannot SELECT DISTINCT from infinite stream: select list"
                        + " does not contain any monotonic expressions",
                null);

    public
        final _Def18 CannotApplySetOpToStream =
                        new _Def18(
                                "CannotApplySetOpToStream",
                                "Cannot apply UNION, INTERSECT, or EXCEPT to stream without ALL modifier",
                                null);

    public
        final _Def18 CannotApplyUnionToStreamRelation =
                        new _Def18(
                                "CannotApplyUnionToStreamRelation",
                                "Cannot combine relation and stream using UNION",
                                null);

    public
        final _Def18 CannotApplyOverToRelation =
            new _Def18(
                "CannotApplyOverToRelation",
                "Cannot apply OVER to relation. Operand must be a stream",
                null);

    /**
     * A _Def4 with the node name in quotes, then the identifier printed bare; ex returns a
     * RuntimeException.
     */
    public
        final _Def4 DuplicateProcessingNodeIdentifier =
            new _Def4(
                "DuplicateProcessingNodeIdentifier",
                "Processing node ''{0}'' is already identified by {1}",
                null);

    public
        final _Def0 DuplicateProcessingNodeName =
            new _Def0(
                "DuplicateProcessingNodeName",
                "Processing node ''{0}'' already exists",
                null);

    public
        final _Def3 DuplicateProcessingNodeIpAddress =
            new _Def3(
                "DuplicateProcessingNodeIpAddress",
                "Processing node ''{0}'' is already connected from"
                        + " {1}:{2}",
                null);

    /**
     * Driver counterpart of DuplicateProcessingNodeIdentifier, with the same two-String shape.
     */
    public
        final _Def4 DuplicateDriverNodeIdentifier =
            new _Def4(
                "DuplicateDriverNodeIdentifier",
                "Driver node ''{0}'' is already identified by {1}",
                null);

    public
        final _Def0 DuplicateDriverNodeName =
            new _Def0(
                "DuplicateDriverNodeName",
                "Driver node ''{0}'' already exists",
                null);

    /**
     * Driver counterpart of DuplicateProcessingNodeIpAddress; the port is again a String, so it
     * prints exactly as passed.
     */
    public
        final _Def3 DuplicateDriverNodeIpAddress =
            new _Def3(
                "DuplicateDriverNodeIpAddress",
                "Driver node ''{0}'' is already connected from"
                        + " {1}:{2}",
                null);

    /**
     * The node name is quoted at the start of the text. ex gives a RuntimeException.
     */
    public
        final _Def0 NotProcessingNode =
            new _Def0(
                "NotProcessingNode",
                "''{0}'' is not a processing node",
                null);

    public
        final _Def0 NotDriverNode =
            new _Def0(
                "NotDriverNode",
                "''{0}'' is not a driver node",
                null);

    /**
     * These parameter-validation texts are _Def0 and _Def4, so their ex returns a plain
     * RuntimeException rather than the SqlValidatorException of the _Def18 and _Def19 texts. The
     * parameter name is printed without quotes.
     */
    public
        final _Def0 ValidatorUnknownControlNodeParam =
            new _Def0(
                "ValidatorUnknownControlNodeParam",
                "Reference to unknown control node parameter {0}",
                null);

    /**
     * The value comes first and is quoted; the parameter name comes second and is bare.
     */
    public
        final _Def4 ValidatorControlNodeParamTypeMismatch =
            new _Def4(
                "ValidatorControlNodeParamTypeMismatch",
                "Type mismatch in value ''{0}'' for control node parameter"
                        + " {1}",
                null);    

    public
        final _Def0 ValidatorImmutableControlNodeParam =
            new _Def0(
                "ValidatorImmutableControlNodeParam",
                "Cannot change immutable control node parameter {0}",
                null);    

    /**
     * Node-default counterpart of ValidatorUnknownControlNodeParam, with the same one-String _Def0
     * shape.
     */
    public
        final _Def0 ValidatorUnknownNodeDefaultParam =
            new _Def0(
                "ValidatorUnknownNodeDefaultParam",
                "Reference to unknown node default parameter {0}",
                null);

    /**
     * Same value-then-name order as ValidatorControlNodeParamTypeMismatch.
     */
    public
        final _Def4 ValidatorNodeDefaultParamTypeMismatch =
            new _Def4(
                "ValidatorNodeDefaultParamTypeMismatch",
                "Type mismatch in value ''{0}'' for node default parameter"
                        + " {1}",
                null);    

    public
        final _Def0 ValidatorImmutableNodeDefaultParam =
            new _Def0(
                "ValidatorImmutableNodeDefaultParam",
                "Cannot change immutable node default parameter {0}",
                null);    

    /**
     * The node name is quoted; as a _Def0 the text can be raised as a RuntimeException.
     */
    public
        final _Def0 LinkToSelf =
            new _Def0(
                "LinkToSelf",
                "Cannot create a link from node ''{0}'' to itself",
                null);

    /**
     * Takes the two link ends through _Def4, each quoted, in the order given.
     */
    public
        final _Def4 DuplicateLinkDefinition =
            new _Def4(
                "DuplicateLinkDefinition",
                "Link between ''{0}'' and ''{1}'' already exists",
                null);

    /**
     * A _Def19: two Strings, and ex returns an SqlValidatorException, with or without a cause. The
     * link ends are printed bare.
     */
    public
        final _Def19 ValidatorUnknownLink =
            new _Def19(
                "ValidatorUnknownLink",
                "Reference to unknown link between {0} and {1}",
                null);

    /**
     * The three pump rules from here through PumptMayNotHaveDynamicParams are _Def18 validator
     * errors without arguments.
     */
    public
        final _Def18 PumpMayNotBeExpedited =
            new _Def18(
                "PumpMayNotBeExpedited",
                "Pumps may not use expedited inserts",
                null);

    public
        final _Def18 PumpMustHaveStreamingSelect =
            new _Def18(
                "PumpMustHaveStreamingSelect",
                "Pumps must contain at least one streaming select"
                        + " statement",
                null);

    public
        final _Def18 PumptMayNotHaveDynamicParams =
            new _Def18(
                "PumptMayNotHaveDynamicParams",
                "Pumps may not use dynamic parameters",
                null);

    /**
     * A _Def4, so ex returns a RuntimeException. The column name comes first and the location
     * second, both printed bare.
     */
    public
        final _Def4 RowtimeIsReservedColName =
            new _Def4(
                "RowtimeIsReservedColName",
                "{0} is a reserved column name; encountered near {1}",
                null);

    /**
     * The doubled apostrophes print 'ROWTIME' in single quotes even though there is no argument.
     */
    public
        final _Def18 RowtimeMustBeInStreamingContext =
            new _Def18(
                "RowtimeMustBeInStreamingContext",
                "''ROWTIME'' must occur in streaming context",
                null);

    public
        final _Def18 RowtimeInvalidDatatype =
            new _Def18(
                "RowtimeInvalidDatatype",
                "Invalid type for ROWTIME column",
                null);

    public
        final _Def18 DuplicateRowtime =
            new _Def18(
                "DuplicateRowtime",
                "More than one ROWTIME column",
                null);

    /**
     * The EXPEDITED insert rules from here through ExpeditedInsertNotAvailable are all _Def18
     * texts without placeholders.
     */
    public
        final _Def18 CannotExpediteTableInsert =
            new _Def18(
                "CannotExpediteTableInsert",
                "Cannot perform EXPEDITED inserts into a table",
                null);

    public
        final _Def18 CannotExpediateNonValuesSource =
            new _Def18(
                "CannotExpediateNonValuesSource",
                "Cannot perform EXPEDITED insert when source"
                        + " is not a VALUES expression",
                null);

    public
        final _Def18 CannotExpediteMultipleRowExpr =
            new _Def18(
                "CannotExpediteMultipleRowExpr",
                "Cannot perform EXPEDITED insert with multiple"
                        + " row expressions",
                null);

    public
        final _Def18 CannotExpediteWithoutDynParams =
            new _Def18(
                "CannotExpediteWithoutDynParams",
                "Cannot perform EXPEDITED insert without at least"
                        + " one dynamic parameter",
                null);

    public
        final _Def18 IllegalExpeditedInsertParam =
            new _Def18(
                "IllegalExpeditedInsertParam",
                "Illegal VALUES parameter for EXPEDITED insert",
                null);

    public
        final _Def18 ExpeditedInsertNotAvailable =
            new _Def18(
                "ExpeditedInsertNotAvailable",
                "EXPEDITED insert is not available with this driver/application",
                null);

    /**
     * This conversion error and its stream-to-relation counterpart are _Def18, so both travel as
     * SqlValidatorException.
     */
    public
        final _Def18 CannotConvertRelationToStream =
            new _Def18(
                "CannotConvertRelationToStream",
                "Cannot convert relational result to a stream",
                null);

    public
        final _Def18 CannotConvertStreamToRelation =
            new _Def18(
                "CannotConvertStreamToRelation",
                "Cannot convert stream result to a relation",
                null);

    public
        final _Def18 OrderByMustBeMonotonic =
            new _Def18(
                "OrderByMustBeMonotonic",
                "Leading column in ORDER BY must be monotonic",
                null);

    public
        final _Def18 ViewMustHaveColumnBesidesRowtime =
            new _Def18(
                "ViewMustHaveColumnBesidesRowtime",
                "Streaming query or view must have column besides ROWTIME",
                null);

    public
        final _Def18 CannotInsertStreamIntoTable =
            new _Def18(
                "CannotInsertStreamIntoTable",
                "Cannot insert streaming query into a table",
                null);

    public
        final _Def18 RowtimeInExpression =
            new _Def18(
                "RowtimeInExpression",
                "ROWTIME pseudo-column cannot be used in an expression",
                null);

    public
        final _Def18 RowtimeMustBeInSelectOrOrderClause =
            new _Def18(
                "RowtimeMustBeInSelectOrOrderClause",
                "ROWTIME pseudo-column must be in SELECT or ORDER BY clause",
                null);

    public
        final _Def18 CannotUseRowtimeInColumnAliasList =
            new _Def18(
                "CannotUseRowtimeInColumnAliasList",
                "Cannot use ROWTIME pseudo-column in column alias list",
                null);

    /**
     * The two pieces join through the leading space before "JOIN".
     */
    public
        final _Def18 CannotUseUnboundedPrecedingInWindowedJoin =
            new _Def18(
                "CannotUseUnboundedPrecedingInWindowedJoin",
                "Cannot use UNBOUNDED PRECEDING with streaming windowed"
                        + " JOIN",
                null);

    /**
     * The mail plug-in descriptions from here through MailPluginColumnContentType are _Def9 texts
     * with no placeholders.
     */
    public
        final _Def9 MailPluginDescription =
            new _Def9(
                "MailPluginDescription",
                "Foreign data wrapper for mail servers",
                null);

    public
        final _Def9 MailPluginServerHost =
            new _Def9(
                "MailPluginServerHost",
                "Hostname or IP address of the mail server",
                null);

    public
        final _Def9 MailPluginServerPort =
            new _Def9(
                "MailPluginServerPort",
                "Mail server port",
                null);

    public
        final _Def9 MailPluginServerTimeout =
            new _Def9(
                "MailPluginServerTimeout",
                "Timeout in milliseconds",
                null);

    public
        final _Def9 MailPluginServerUsername =
            new _Def9(
                "MailPluginServerUsername",
                "User name for authentication with the mail server",
                null);

    public
        final _Def9 MailPluginServerPassword =
            new _Def9(
                "MailPluginServerPassword",
                "Password for authentication with the mail server",
                null);

    /**
     * ''From:'' prints as 'From:' in single quotes, with no argument involved.
     */
    public
        final _Def9 MailPluginServerSender =
            new _Def9(
                "MailPluginServerSender",
                "Default mail sender used to populate the ''From:'' header",
                null);

    public
        final _Def9 MailPluginStreamError =
            new _Def9(
                "MailPluginStreamError",
                "Specifies whether the stream will be an error stream",
                null);

    public
        final _Def9 MailPluginStreamSender =
            new _Def9(
                "MailPluginStreamSender",
                "Mail sender (''From:'' header) overriding the server"
                + " value.",
                null);

    public
        final _Def9 MailPluginStreamKey =
            new _Def9(
                "MailPluginStreamKey",
                "Column used to identify the row linked to an error.",
                null);

    public
        final _Def9 MailPluginStreamContentType =
            new _Def9(
                "MailPluginStreamContentType",
                "Default content type of the message body for the"
                        + " stream",
                null);

    public
        final _Def9 MailPluginErrorColumnField =
            new _Def9(
                "MailPluginErrorColumnField",
                "Error field to bind this column to",
                null);

    public
        final _Def9 MailPluginColumnBody =
            new _Def9(
                "MailPluginColumnBody",
                "Message body to bind this column to",
                null);

    public
        final _Def9 MailPluginColumnHeader =
            new _Def9(
                "MailPluginColumnHeader",
                "Mail header to bind this column to",
                null);

    public
        final _Def9 MailPluginColumnContentType =
            new _Def9(
                "MailPluginColumnContentType",
                "Content type of the message body (overrides the"
                        + " stream default)",
                null);

    /**
     * The server type is quoted; as a _Def0, ex gives a RuntimeException.
     */
    public
        final _Def0 MailPluginUnsupportedServerType =
            new _Def0(
                "MailPluginUnsupportedServerType",
                "Unsupported mail server type ''{0}''",
                null);

    /**
     * A _Def11 with no argument; ex builds a RuntimeException, optionally with a cause.
     */
    public
        final _Def11 MailPluginNoServerType =
            new _Def11(
                "MailPluginNoServerType",
                "Mail server type not specified.",
                null);

    /**
     * The allowed values named in the text print in single quotes: str("X") gives "The ERROR
     * property 'X' is invalid.  It must be 'ASYNC', 'SYNC' or 'NONE'."
     */
    public
        final _Def12 MailPluginInvalidErrorProp =
            new _Def12(
                "MailPluginInvalidErrorProp",
                "The ERROR property ''{0}'' is invalid.  It must be"
                + " ''ASYNC'', ''SYNC'' or ''NONE''.",
                null);

    public
        final _Def12 MailPluginInvalidErrorColumn =
            new _Def12(
                "MailPluginInvalidErrorColumn",
                "''{0}'' is not a recognized error column.",
                null);

    /**
     * A _Def20 taking the column, the bad type and the expected type, in that order, though the
     * type is printed first. str("C", "INT", "VARCHAR") gives "Invalid type 'INT' for column 'C',
     * 'VARCHAR' expected."; ex returns an SQLException.
     */
    public
        final _Def20 MailPluginInvalidType =
            new _Def20(
                "MailPluginInvalidType",
                "Invalid type ''{1}'' for column ''{0}'', ''{2}'' expected.",
                null);

    /**
     * The column name is quoted once. The rest of the text is fixed and ex gives an SQLException.
     */
    public
        final _Def12 MailPluginColumnBothHeaderBody =
            new _Def12(
                "MailPluginColumnBothHeaderBody",
                "Column ''{0}'' defined to be both HEADER and BODY," +
                " a column can only be a HEADER or BODY.",
                null);

    /**
     * The first and third arguments are the two columns and the second is the header, which is
     * printed last. str("A", "TO", "B") gives "Duplicate header for columns 'A' and 'B'. Only one
     * column can be defined as 'TO'."
     */
    public
        final _Def20 MailPluginColumnDuplicateHeader =
            new _Def20(
                "MailPluginColumnDuplicateHeader",
                "Duplicate header for columns ''{0}'' and ''{2}''. Only one column can be defined as ''{1}''.",
                null);

    /**
     * The key is quoted; as a _Def12, ex returns an SQLException.
     */
    public
        final _Def12 MailPluginInvalidKey =
            new _Def12(
                "MailPluginInvalidKey",
                "KEY ''{0}'' is not a column name.",
                null);

    /**
     * A _Def17 with no argument, so ex() returns an SQLException with only this generic text.
     */
    public
        final _Def17 MailPluginInvalidProperty =
            new _Def17(
                "MailPluginInvalidProperty",
                "Invalid mail stream property.",
                null);

    /**
     * A _Def11, so the failure from the multipart body can be attached through ex(Throwable).
     */
    public
        final _Def11 SmtpPluginErrorAccessingMultipartBody =
            new _Def11(
                "SmtpPluginErrorAccessingMultipartBody",
                "Error adding body to email: Unable to access multipart"
                        + " body.",
                null);

    /**
     * A _Def17 whose ex returns an SQLException. Three pieces join through leading spaces.
     */
    public
        final _Def17 SmtpPluginColumnNoRecipients =
            new _Def17(
                "SmtpPluginColumnNoRecipients",
                "No column corresponding to mail recipients.  At least one"
                        + " column must be specified using the TO, CC, or BCC"
                        + " headers.",
                null);

    /**
     * A _Def11 with no argument and RuntimeException forms of ex.
     */
    public
        final _Def11 SmtpPluginNoRecipients =
            new _Def11(
                "SmtpPluginNoRecipients",
                "No recipients specified",
                null);

    public
        final _Def11 ControlNodeNetworkNotFound =
            new _Def11(
                "ControlNodeNetworkNotFound",
                "Could not find IP address for control node host",
                null);

    /**
     * No argument. ex(Throwable) keeps the distribution failure as cause.
     */
    public
        final _Def11 PlanDistributionFailed =
            new _Def11(
                "PlanDistributionFailed",
                "Could not distribute query plan to processing nodes",
                null);

    public
        final _Def9 ServerAlreadyRunning =
            new _Def9(
                "ServerAlreadyRunning",
                "Server already running",
                null);

    /**
     * The catalog name is printed bare after the text, with no quotes; str only.
     */
    public
    final _Def6 CatalogNotFound =
        new _Def6(
            "CatalogNotFound",
            "Catalog not found {0}",
            null);

    public
    final _Def6 DirectoryWriteProtected =
        new _Def6(
            "DirectoryWriteProtected",
            "Cannot write directory {0}. Check permissions.",
            null);

    /**
     * The row-parser texts from here through RowParserColFail are mostly _Def6 or _Def9, offering
     * str only. The exceptions are RowParserParseFailed and RowParserCallInvalid, which also offer
     * ex.
     */
    public
    final _Def6 RowParserInvalidEscapedChar =
        new _Def6(
            "RowParserInvalidEscapedChar",
            "Invalid character ''{0}'' following the escape character",
            null);

    public
    final _Def9 RowParserMissingEscapedChar =
        new _Def9(
            "RowParserMissingEscapedChar",
            "Missing character following the escape character",
            null);

    /**
     * The START value is a String and quoted. The text names a nonnegative integer, while FOR
     * below asks for a positive one.
     */
    public
    final _Def6 RowParserInvalidStartValue =
        new _Def6(
            "RowParserInvalidStartValue",
            "Invalid START value ''{0}'', nonnegative integer expected",
            null);

    public
    final _Def6 RowParserInvalidForValue =
        new _Def6(
            "RowParserInvalidForValue",
            "Invalid FOR value ''{0}'', positive integer expected",
            null);

    public
    final _Def6 RowParserMissingConfigValue =
        new _Def6(
            "RowParserMissingConfigValue",
            "Missing configuration value for ''{0}''",
            null);

    /**
     * A _Def10 taking the option name first and its value second, but printing the value first:
     * str("delim", "xx") gives "Invalid configuration value 'xx' for 'delim'".
     */
    public
    final _Def10 RowParserInvalidConfigValue =
        new _Def10(
            "RowParserInvalidConfigValue",
            "Invalid configuration value ''{1}'' for ''{0}''",
            null);

    public
    final _Def9 RowParserMissingStartQuote =
        new _Def9(
            "RowParserMissingStartQuote",
            "End quote without start quote",
            null);

    public
    final _Def9 RowParserMissingEndQuote =
        new _Def9(
            "RowParserMissingEndQuote",
            "Missing end quote",
            null);

    /**
     * The argument names the clashing setting and is printed bare at the start of the text.
     */
    public
    final _Def6 RowParserSameAsDelimiter =
        new _Def6(
            "RowParserSameAsDelimiter",
            "{0} cannot be the same as a delimiter",
            null);

    public
    final _Def6 RowParserSameAsQuotes =
        new _Def6(
            "RowParserSameAsQuotes",
            "{0} cannot be the same as a quote",
            null);

    public
    final _Def9 RowParserMissingDelimiter =
        new _Def9(
            "RowParserMissingDelimiter",
            "No delimiter or termination string specified",
            null);

    public
    final _Def6 RowParserInvalidColumnFormat =
        new _Def6(
            "RowParserInvalidColumnFormat",
            "Invalid column format: {0}",
            null);

    /**
     * The count is passed as a String, not a Number, so it appears exactly as given: str("0")
     * gives "Number of columns is 0 (should be greater than 0)".
     */
    public
    final _Def6 RowParserInvalidColumnNumber =
        new _Def6(
            "RowParserInvalidColumnNumber",
            "Number of columns is {0} (should be greater than 0)",
            null);

    /**
     * A _Def21: three Strings (the quoted column name, then the actual and the expected type),
     * with str only.
     */
    public
    final _Def21 RowParserInvalidColumnType =
        new _Def21(
            "RowParserInvalidColumnType",
            "Column ''{0}'' is type {1}, type {2} expected",
            null);

    public
    final _Def6 RowParserUnknownColumn =
        new _Def6(
            "RowParserUnknownColumn",
            "Unknown columns ''{0}''",
            null);

    public
    final _Def6 RowParserNoColumns =
        new _Def6(
            "RowParserNoColumns",
            "Zero columns specified in {0}",
            null);

    public
    final _Def9 RowParserNoColumnName =
        new _Def9(
            "RowParserNoColumnName",
            "Missing column name",
            null);

    /**
     * A _Def10 taking the two column names, printed bare in order.
     */
    public
    final _Def10 RowParserDuplicateColumnName =
        new _Def10(
            "RowParserDuplicateColumnName",
            "Duplicate column names for columns {0} and {1}",
            null);

    public
    final _Def6 RowParserMissingFOR =
        new _Def6(
            "RowParserMissingFOR",
            "Missing FOR value for column {0}",
            null);

    public
    final _Def6 RowParserPatternMismatch =
        new _Def6(
            "RowParserPatternMismatch",
            "Cannot match pattern ''{0}''",
            null);

    public
    final _Def6 RowParserInvalidTypeString =
        new _Def6(
            "RowParserInvalidTypeString",
            "Invalid type definition: {0}",
            null);

    public
    final _Def9 RowParserW3CLogInvalidFormatSpecifier =
        new _Def9(
            "RowParserW3CLogInvalidFormatSpecifier",
            "Invalid W3C log format specifier",
            null);

    public
    final _Def6 RowParserW3CLogUnknownFormatSpecifier =
        new _Def6(
            "RowParserW3CLogUnknownFormatSpecifier",
            "Unknown W3C log format specifier ''{0}''",
            null);

    /**
     * A _Def3, so ex returns a RuntimeException. The input string, column and reason are each
     * quoted.
     */
    public
    final _Def3 RowParserParseFailed =
        new _Def3(
            "RowParserParseFailed",
            "Error parsing string ''{0}'', on column ''{1}'': ''{2}''",
            null);

    /**
     * A _Def19, so ex returns an SqlValidatorException. The function name is quoted and the reason
     * follows bare.
     */
    public
    final _Def19 RowParserCallInvalid =
        new _Def19(
            "RowParserCallInvalid",
            "Invalid call to row-parser function ''{0}'': {1}",
            null);

    public
    final _Def6 RowParserColFail =
        new _Def6(
            "RowParserColFail",
            "Column processing failure: {0}",
            null);

    /**
     * The Log4J descriptions and field labels from here through Log4JPluginLayoutOption are _Def9
     * texts with no placeholders.
     */
    public
        final _Def9 Log4JPluginDescription =
            new _Def9(
                "Log4JPluginDescription",
                "Foreign data wrapper for Log4J",
                null);

    public
        final _Def9 Log4JPluginConfig =
            new _Def9(
                "Log4JPluginConfig",
                "Log4J configuration file",
                null);

    public
        final _Def9 Log4JPluginThreshold =
            new _Def9(
                "Log4JPluginThreshold",
                "Threshold for the Log4J logging repository corresponding to the server",
                null);

    public
        final _Def9 Log4JPluginSchemaName =
            new _Def9(
                "Log4JPluginSchemaName",
                "Foreign schema name for a Log4J server",
                null);

    public
        final _Def9 Log4JPluginCreateLogger =
            new _Def9(
                "Log4JPluginCreateLogger",
                "Option to automatically create new loggers as needed when selecting from the virtual schema",
                null);

    public
        final _Def9 Log4JPluginErrorLogger =
            new _Def9(
                "Log4JPluginErrorLogger",
                "Log4J logger to use for errors",
                null);

    public
        final _Def9 Log4JPluginStreamType =
            new _Def9(
                "Log4JPluginStreamType",
                "Log4J stream type",
                null);

    public
        final _Def9 Log4JPluginLogger =
            new _Def9(
                "Log4JPluginLogger",
                "Name of a Log4J logger",
                null);

    public
        final _Def9 Log4JPluginDefaultLevel =
            new _Def9(
                "Log4JPluginDefaultLevel",
                "Default level to use when logging to the Log4J logger",
                null);

    public
        final _Def9 Log4JPluginRowtimeSource =
            new _Def9(
                "Log4JPluginRowtimeSource",
                "Selects source for rowtime of output rows: embedded event timestamp, or current system time",
                null);

    public
        final _Def9 Log4JPluginStreamSource =
            new _Def9(
                "Log4JPluginStreamSource",
                "Source stream representing input from a Log4J logger",
                null);

    /**
     * The only Log4J description with an argument: a _Def6 taking the repository name, quoted,
     * with str only.
     */
    public
        final _Def6 Log4JPluginLogsSchema =
            new _Def6(
                "Log4JPluginLogsSchema",
                "Schema of Log4J loggers in the repository ''{0}''",
                null);

    public
        final _Def9 Log4JPluginField =
            new _Def9(
                "Log4JPluginField",
                "Log4J field",
                null);

    public
        final _Def9 Log4JPluginFieldLogger =
            new _Def9(
                "Log4JPluginFieldLogger",
                "Logger (also known as category) name",
                null);

    public
        final _Def9 Log4JPluginFieldClassName =
            new _Def9(
                "Log4JPluginFieldClassName",
                "Name of the class making the log request",
                null);

    public
        final _Def9 Log4JPluginFieldTimestamp =
            new _Def9(
                "Log4JPluginFieldTimestamp",
                "Timestamp of the log request",
                null);

    public
        final _Def9 Log4JPluginFieldRelativeTime =
            new _Def9(
                "Log4JPluginFieldRelativeTime",
                "Relative time in milliseconds since the start of the application of the log request",
                null);

    public
        final _Def9 Log4JPluginFieldFile =
            new _Def9(
                "Log4JPluginFieldFile",
                "Name of file in which the log request was made",
                null);

    public
        final _Def9 Log4JPluginFieldLine =
            new _Def9(
                "Log4JPluginFieldLine",
                "Line number at which the log request was made.",
                null);

    public
        final _Def9 Log4JPluginFieldLocation =
            new _Def9(
                "Log4JPluginFieldLocation",
                "Full location information (with class, method, file, and line number)",
                null);

    public
        final _Def9 Log4JPluginFieldMethod =
            new _Def9(
                "Log4JPluginFieldMethod",
                "Method making the log request",
                null);

    public
        final _Def9 Log4JPluginFieldMessage =
            new _Def9(
                "Log4JPluginFieldMessage",
                "Log message",
                null);

    public
        final _Def9 Log4JPluginFieldLevel =
            new _Def9(
                "Log4JPluginFieldLevel",
                "Level (also known as the priority) of the log statement",
                null);

    public
        final _Def9 Log4JPluginFieldSequence =
            new _Def9(
                "Log4JPluginFieldSequence",
                "Log sequence number",
                null);

    public
        final _Def9 Log4JPluginFieldThread =
            new _Def9(
                "Log4JPluginFieldThread",
                "Thread making the log request",
                null);

    public
        final _Def9 Log4JPluginFieldNDC =
            new _Def9(
                "Log4JPluginFieldNDC",
                "NDC (Nested Diagnostic Context) of the log statement",
                null);

    public
        final _Def9 Log4JPluginFieldMDC =
            new _Def9(
                "Log4JPluginFieldMDC",
                "MDC (Mapped Diagnostic Context) of the log statement",
                null);

    public
        final _Def9 Log4JPluginFieldThrowable =
            new _Def9(
                "Log4JPluginFieldThrowable",
                "Throwable information associated with the log statement",
                null);

    public
        final _Def9 Log4JPluginFieldLayout =
            new _Def9(
                "Log4JPluginFieldLayout",
                "User defined format of the log event",
                null);

    public
        final _Def9 Log4JPluginLayoutClass =
            new _Def9(
                "Log4JPluginLayoutClass",
                "Layout class to use for the LAYOUT field",
                null);

    public
        final _Def9 Log4JPluginLayoutOption =
            new _Def9(
                "Log4JPluginLayoutOption",
                "Specifies a particular layout option.  Each layout class will have different options available.",
                null);

    /**
     * The stream type is quoted; ex returns an SQLException through _Def12.
     */
    public
        final _Def12 Log4JPluginUnsupportedStreamType =
            new _Def12(
                "Log4JPluginUnsupportedStreamType",
                "Unsupported Log4J stream type ''{0}''",
                null);

    /**
     * A _Def17, so ex() returns an SQLException with no argument inserted.
     */
    public
        final _Def17 Log4JPluginNoStreamType =
            new _Def17(
                "Log4JPluginNoStreamType",
                "Log4J stream type not specified.",
                null);

    public
        final _Def12 Log4JPluginInvalidField =
            new _Def12(
                "Log4JPluginInvalidField",
                "''{0}'' is not a recognized Log4J field.",
                null);
    
    public
        final _Def12 Log4JPluginInvalidSinkField =
            new _Def12(
                "Log4JPluginInvalidSinkField",
                "''{0}'' is not allowed as a field for a Log4J sink stream.",
                null);

    /**
     * A _Def13 taking the field first and the type second, though the type is printed first.
     * str("LEVEL", "INT") gives "Invalid type 'INT' for Log4J field 'LEVEL'."
     */
    public
        final _Def13 Log4JPluginInvalidFieldType =
            new _Def13(
                "Log4JPluginInvalidFieldType",
                "Invalid type ''{1}'' for Log4J field ''{0}''.",
                null);

    /**
     * Uses the same argument order as MailPluginColumnDuplicateHeader: the two columns first and
     * third, the field second.
     */
    public
        final _Def20 Log4JPluginDuplicateField =
            new _Def20(
                "Log4JPluginDuplicateField",
                "Duplicate field for columns ''{0}'' and ''{2}''. Only one column can be defined as ''{1}''.",
                null);

    /**
     * A _Def17 with no argument; ex returns an SQLException.
     */
    public
        final _Def17 Log4JPluginNoMessage =
            new _Def17(
                "Log4JPluginNoMessage",
                "No column corresponding to MESSAGE.  At least one column must be specified as the MESSAGE field.",
                null);

    public
        final _Def12 Log4JPluginInvalidLevel =
            new _Def12(
                "Log4JPluginInvalidLevel",
                "''{0}'' is not a valid Log4J log level.",
                null);

    public
        final _Def12 Log4JPluginInvalidThreshold =
            new _Def12(
                "Log4JPluginInvalidThreshold",
                "''{0}'' is not a valid Log4J log threshold.",
                null);

    public
        final _Def12 Log4JPluginFieldOptionsNotSupported =
            new _Def12(
                "Log4JPluginFieldOptionsNotSupported",
                "Options are not supported for Log4J field ''{0}''.",
                null);

    public
        final _Def12 Log4JPluginConfigFileError =
            new _Def12(
                "Log4JPluginConfigFileError",
                "Error processing Log4J configuration file ''{0}''.  See log for details.",
                null);

    /**
     * Same no-argument SQLException shape as Log4JPluginNoMessage.
     */
    public
        final _Def17 Log4JPluginNoConfig =
            new _Def17(
                "Log4JPluginNoConfig",
                "The Log4J configuration file is not specified.",
                null);

    /**
     * The source name is quoted; ex returns an SQLException.
     */
    public
        final _Def12 Log4JPluginUnsupportedRowtimeSource =
            new _Def12(
                "Log4JPluginUnsupportedRowtimeSource",
                "''{0}'' is not a valid source for the rowtime of a Log4J output row.",
                null);

    /**
     * The HttpGet descriptions from here through HttpGetPlugInURL are _Def9 texts with no
     * placeholders.
     */
    public
        final _Def9 HttpGetPluginDescription =
            new _Def9(
                "HttpGetPluginDescription",
                "A plug-in for fetching changes to text via HTTP.",
                null);

    public
        final _Def9 HttpGetPluginMinSleepInterval =
            new _Def9(
                "HttpGetPluginMinSleepInterval",
                "Defines the length of time, in milliseconds, the HttpGet"
                        + " Plug-in delays after the first fetch, and after a changed fetch.",
                null);

    public
        final _Def9 HttpGetPluginMaxSleepInterval =
            new _Def9(
                "HttpGetPluginMaxSleepInterval",
                "Defines the maximum length of time, in milliseconds, the HttpGet"
                        + " Plug-in delays after a fetch.",
                null);

    /**
     * Three pieces join into two sentences, each later piece opening with a space.
     */
    public
        final _Def9 HttpGetPluginSleepMultiplicand =
           new _Def9(
               "HttpGetPluginSleepMultiplicand",
               "Defines the multiplicand that the sleep interval is"
               + " multiplied by after each unchanged fetch."
               + " Allows for exponential backoff if set > 1.",
               null);

    public
        final _Def9 HttpGetPluginMaxBytes =
            new _Def9(
                "HttpGetPluginMaxBytes",
                "Defines the maximum number of bytes to fetch.",
                null);

    /**
     * Takes no arguments; its text-column counterpart follows.
     */
    public
    final _Def9 HttpGetPluginTooManyColumns =
        new _Def9(
            "HttpGetPluginTooManyColumns",
            "The stream definition for httpget must"
            + " contain exactly one column.",
            null);

    public
    final _Def9 HttpGetPluginNotStringColumn =
        new _Def9(
            "HttpGetPluginNotStringColumn",
            "The stream definition for httpget must"
            + " contain exactly one text column.",
            null);

    public
    final _Def9 HttpGetPluginEncoding =
        new _Def9(
            "HttpGetPluginEncoding",
            "The character set encoding of the retrieved text.",
            null);

    public
    final _Def9 HttpGetPlugInURL =
        new _Def9(
            "HttpGetPlugInURL",
            "The URL to fetch.",
            null);

    /**
     * The URL is quoted. As a _Def0, ex can keep the URL parsing failure as cause.
     */
    public
    final _Def0 HttpGetMalformedUrl =
        new _Def0(
            "HttpGetMalformedUrl",
            "Error: The url ''{0}'' is malformed.",
            null);

    public
    final _Def0 HttpGetUnsupportedProtocol =
        new _Def0(
            "HttpGetUnsupportedProtocol",
            "Error: The protocol ''{0}'' is unsupported.",
            null);

    /**
     * The size is passed as a String and quoted, so it prints exactly as supplied.
     */
    public
    final _Def0 HttpGetUnsupportedMaxByteSize =
        new _Def0(
            "HttpGetUnsupportedMaxByteSize",
            "Error: The maximum byte size ''{0}'' is unsupported.",
            null);

    public
    final _Def0 HttpGetUnsupportedSleepInterval =
        new _Def0(
            "HttpGetUnsupportedSleepInterval",
            "Error: The sleep interval ''{0}'' is unsupported.",
            null);

    /**
     * The lower bound of 1.0 appears only in this text. The value is quoted as a String.
     */
    public
    final _Def0 HttpGetUnsupportedSleepMultiplicand =
        new _Def0(
            "HttpGetUnsupportedSleepMultiplicand",
            "Error: The sleep multiplicand ''{0}'' is unsupported."
            + " Value must be >= 1.0.",
            null);

    /**
     * A _Def9 description with no placeholders. The adapter errors below mostly return
     * SQLException through ex.
     */
    public
        final _Def9 DatabaseAdapterPluginDescription =
            new _Def9(
                "DatabaseAdapterPluginDescription",
                "Database Adapter plug-in for synchronizing foreign databases.",
                null);

    public
        final _Def12 DatabaseAdapterInvalidStreamType =
            new _Def12(
                "DatabaseAdapterInvalidStreamType",
                "''{0}'' is not a valid Database Adapter stream type.",
                null);

    /**
     * A _Def13 taking the property name and then its value, both quoted in that order.
     */
    public
        final _Def13 DatabaseAdapterInvalidPropertyValue =
            new _Def13(
                "DatabaseAdapterInvalidPropertyValue",
                "Property ''{0}'' value ''{1}'' unknown.",
                null);

    public
        final _Def12 DatabaseAdapterPropertyRequired =
            new _Def12(
                "DatabaseAdapterPropertyRequired",
                "The property ''{0}'' is required.",
                null);

    /**
     * A _Def22 taking the expected count as a Number, with ex returning an SQLException. "(s)" is
     * literal text, so str(1) gives "Database Adapter transaction (txId) streams must contain
     * exactly 1 column(s)."
     */
    public
        final _Def22 DatabaseAdapterInvalidTransStreamColumnSetSize =
            new _Def22(
                "DatabaseAdapterInvalidTransStreamColumnSetSize",
                "Database Adapter transaction (txId) streams must contain exactly {0,number} column(s).",
                null);

    /**
     * The actual column comes first and the expected name second, both quoted.
     */
    public
        final _Def13 DatabaseAdapterInvalidStreamColumnSet =
            new _Def13(
                "DatabaseAdapterInvalidStreamColumnSet",
                "The column ''{0}'' is not allowed in this position.  Expected a column named ''{1}''.",
                null);

    public
        final _Def13 DatabaseAdapterInvalidStreamColumnType =
            new _Def13(
                "DatabaseAdapterInvalidStreamColumnType",
                "The column ''{0}'' is incorrectly typed; expected type ''{1}''.",
                null);

    /**
     * Same Number-and-SQLException shape as the transaction-stream size check; the count prints in
     * the locale-grouped number style.
     */
    public
        final _Def22 DatabaseAdapterInvalidResultStreamColumnSetSize =
            new _Def22(
                "DatabaseAdapterInvalidResultStreamColumnSetSize",
                "Database Adapter result streams must contain exactly {0,number} columns.",
                null);

    /**
     * A _Def17, so ex returns an SQLException whose text names the connection error but carries no
     * cause.
     */
    public
        final _Def17 DatabaseAdapterStreamValidationConnError =
            new _Def17(
                "DatabaseAdapterStreamValidationConnError",
                "Unable to validate stream columns due to a database connection error.  Check SQL/MED server configuration.",
                null);

    /**
     * A _Def23 taking the stream's column count first and the table's second: str(4, 6) gives "The
     * stream has fewer columns (4) than the database table it represents (6)."
     */
    public
        final _Def23 DatabaseAdapterInvalidEventUpdateStreamColumnSetSize =
            new _Def23(
                "DatabaseAdapterInvalidEventUpdateStreamColumnSetSize",
                "The stream has fewer columns ({0,number}) than the"
                        + " database table it represents ({1,number}).",
                null);

    /**
     * The stream column is quoted first and the database column second.
     */
    public
        final _Def13 DatabaseAdapterInvalidStreamColumnName =
            new _Def13(
                "DatabaseAdapterInvalidStreamColumnName",
                "The column ''{0}'' does not match the database column ''{1}''.",
                null);

    public
        final _Def12 DatabaseAdapterInsufficientStreamColumnType =
            new _Def12(
                "DatabaseAdapterInsufficientStreamColumnType",
                "The type of column ''{0}'' cannot represent all possible data values from the database.",
                null);

    public
        final _Def17 DatabaseAdapterMustSpecifyColulmnSet =
            new _Def17(
                "DatabaseAdapterMustSpecifyColulmnSet",
                "The column set for this stream must be explicitly defined.",
                null);

    /**
     * Same _Def22 shape as the result-stream size check, for status streams.
     */
    public
        final _Def22 DatabaseAdapterInvalidStatusStreamColumnSetSize =
            new _Def22(
                "DatabaseAdapterInvalidStatusStreamColumnSetSize",
                "Database Adapter status streams must contain exactly {0,number} columns.",
                null);

    /**
     * Last of the size checks, again a single Number with an SQLException form.
     */
    public
        final _Def22 DatabaseAdapterInvalidControlStreamColumnSetSize =
            new _Def22(
                "DatabaseAdapterInvalidControlStreamColumnSetSize",
                "Database Adapter control streams must contain exactly {0,number} columns.",
                null);

    /**
     * One String argument; str returns the formatted text and both ex overloads wrap it in a
     * RuntimeException. The class is inner rather than static, so each instance is tied to the
     * AspenResource that created it.
     */
    public final class _Def0 extends ResourceDefinition {

        /**
         * Package-private, so definitions of this shape can be created only within this package.
         * Key, pattern and properties go straight to ResourceDefinition.
         */
        _Def0(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Builds a one-element argument array, passes it with the enclosing bundle to instantiate,
         * and returns the result's toString as the message.
         */
        public String str(String arg0){
            return instantiate(AspenResource.this, new Object[]{arg0}).toString();
        }

        /**
         * Returns the exception rather than throwing it, so the caller writes the throw itself.
         * The message is the same text str would give for the same argument.
         */
        public RuntimeException ex(String arg0){
            return new RuntimeException(instantiate(AspenResource.this, new Object[]{arg0}).toString());
        }

        /**
         * Gives the same message as the one-argument ex, with err kept as the cause so its stack
         * trace stays reachable.
         */
        public RuntimeException ex(String arg0,Throwable err){
            return new RuntimeException(instantiate(AspenResource.this, new Object[]{arg0}).toString(),err);
        }

    }

    /**
     * Takes a String and two Numbers, in the order of placeholders {0} to {2}. The Numbers accept
     * boxed ints, so a caller can pass plain int values.
     */
    public final class _Def1 extends ResourceDefinition {

        _Def1(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Packs the three arguments in placeholder order. Swapping line and column here would swap
         * them in every message of this shape.
         */
        public String str(String arg0,Number arg1,Number arg2){
            return instantiate(AspenResource.this, new Object[]{arg0,arg1,arg2}).toString();
        }

        /**
         * Returns a RuntimeException built from the same formatted text as str.
         */
        public RuntimeException ex(String arg0,Number arg1,Number arg2){
            return new RuntimeException(instantiate(AspenResource.this, new Object[]{arg0,arg1,arg2}).toString());
        }

        /**
         * Same as the three-argument ex, with err attached as the cause.
         */
        public RuntimeException ex(String arg0,Number arg1,Number arg2,Throwable err){
            return new RuntimeException(instantiate(AspenResource.this, new Object[]{arg0,arg1,arg2}).toString(),err);
        }

    }

    /**
     * One Number argument. str and both ex overloads format it in the style the pattern names.
     */
    public final class _Def2 extends ResourceDefinition {

        _Def2(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Wraps the single Number in a one-element array for instantiate.
         */
        public String str(Number arg0){
            return instantiate(AspenResource.this, new Object[]{arg0}).toString();
        }

        /**
         * Returns a RuntimeException built from the same text as str.
         */
        public RuntimeException ex(Number arg0){
            return new RuntimeException(instantiate(AspenResource.this, new Object[]{arg0}).toString());
        }

        /**
         * Adds err as the cause to the exception built from the formatted text.
         */
        public RuntimeException ex(Number arg0,Throwable err){
            return new RuntimeException(instantiate(AspenResource.this, new Object[]{arg0}).toString(),err);
        }

    }

    /**
     * Three Strings, with a RuntimeException from ex. The arguments go in as given, so a numeric
     * value passed as a String skips number formatting.
     */
    public final class _Def3 extends ResourceDefinition {

        _Def3(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Packs the three Strings in placeholder order before formatting.
         */
        public String str(String arg0,String arg1,String arg2){
            return instantiate(AspenResource.this, new Object[]{arg0,arg1,arg2}).toString();
        }

        /**
         * Builds the RuntimeException from the same three-argument text.
         */
        public RuntimeException ex(String arg0,String arg1,String arg2){
            return new RuntimeException(instantiate(AspenResource.this, new Object[]{arg0,arg1,arg2}).toString());
        }

        /**
         * Same text as the three-argument ex, with err as the cause.
         */
        public RuntimeException ex(String arg0,String arg1,String arg2,Throwable err){
            return new RuntimeException(instantiate(AspenResource.this, new Object[]{arg0,arg1,arg2}).toString(),err);
        }

    }

    /**
     * Two Strings, with RuntimeException forms of ex with and without a cause.
     */
    public final class _Def4 extends ResourceDefinition {

        _Def4(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Packs the two Strings in placeholder order and returns the formatted text.
         */
        public String str(String arg0,String arg1){
            return instantiate(AspenResource.this, new Object[]{arg0,arg1}).toString();
        }

        /**
         * Returns the RuntimeException; nothing is thrown here.
         */
        public RuntimeException ex(String arg0,String arg1){
            return new RuntimeException(instantiate(AspenResource.this, new Object[]{arg0,arg1}).toString());
        }

        /**
         * Attaches err as the cause of the RuntimeException.
         */
        public RuntimeException ex(String arg0,String arg1,Throwable err){
            return new RuntimeException(instantiate(AspenResource.this, new Object[]{arg0,arg1}).toString(),err);
        }

    }

    /**
     * Two Numbers, with RuntimeException forms of ex. _Def8 has the same str but no ex.
     */
    public final class _Def5 extends ResourceDefinition {

        _Def5(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Formats both Numbers in the styles their placeholders name.
         */
        public String str(Number arg0,Number arg1){
            return instantiate(AspenResource.this, new Object[]{arg0,arg1}).toString();
        }

        /**
         * Wraps the two-Number text in a RuntimeException.
         */
        public RuntimeException ex(Number arg0,Number arg1){
            return new RuntimeException(instantiate(AspenResource.this, new Object[]{arg0,arg1}).toString());
        }

        /**
         * Same as the two-Number ex, with err as the cause.
         */
        public RuntimeException ex(Number arg0,Number arg1,Throwable err){
            return new RuntimeException(instantiate(AspenResource.this, new Object[]{arg0,arg1}).toString(),err);
        }

    }

    /**
     * Takes the same single String as _Def0 but offers only str. Moving a field from _Def6 to
     * _Def0 would add ex without changing any str call.
     */
    public final class _Def6 extends ResourceDefinition {

        _Def6(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Wraps the String in a one-element array and returns the formatted text.
         */
        public String str(String arg0){
            return instantiate(AspenResource.this, new Object[]{arg0}).toString();
        }

    }

    /**
     * Four Numbers, one per placeholder, with str only.
     */
    public final class _Def7 extends ResourceDefinition {

        _Def7(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Packs the four Numbers in placeholder order, so the fourth is the one the Version
         * pattern's choice format tests.
         */
        public String str(Number arg0,Number arg1,Number arg2,Number arg3){
            return instantiate(AspenResource.this, new Object[]{arg0,arg1,arg2,arg3}).toString();
        }

    }

    /**
     * Two Numbers with str only, unlike _Def5, which has the same str and also ex.
     */
    public final class _Def8 extends ResourceDefinition {

        _Def8(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Formats both Numbers in the styles their placeholders name.
         */
        public String str(Number arg0,Number arg1){
            return instantiate(AspenResource.this, new Object[]{arg0,arg1}).toString();
        }

    }

    /**
     * No arguments and str only.
     */
    public final class _Def9 extends ResourceDefinition {

        _Def9(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Passes the inherited shared emptyObjectArray instead of allocating an array on each
         * call.
         */
        public String str(){
            return instantiate(AspenResource.this, AspenResource.emptyObjectArray).toString();
        }

    }

    /**
     * Two Strings with str only. _Def4, _Def13 and _Def19 share this str and differ in the
     * exception their ex builds.
     */
    public final class _Def10 extends ResourceDefinition {

        _Def10(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Packs the two Strings in placeholder order, which need not match their printed order in
         * the pattern.
         */
        public String str(String arg0,String arg1){
            return instantiate(AspenResource.this, new Object[]{arg0,arg1}).toString();
        }

    }

    /**
     * No arguments, with RuntimeException forms of ex.
     */
    public final class _Def11 extends ResourceDefinition {

        _Def11(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Formats with the shared empty argument array.
         */
        public String str(){
            return instantiate(AspenResource.this, AspenResource.emptyObjectArray).toString();
        }

        /**
         * Returns a RuntimeException with the fixed text and no cause.
         */
        public RuntimeException ex(){
            return new RuntimeException(instantiate(AspenResource.this, AspenResource.emptyObjectArray).toString());
        }

        /**
         * Returns the same RuntimeException text with err as its cause.
         */
        public RuntimeException ex(Throwable err){
            return new RuntimeException(instantiate(AspenResource.this, AspenResource.emptyObjectArray).toString(),err);
        }

    }

    /**
     * One String, with ex returning an SQLException. No overload takes a cause.
     */
    public final class _Def12 extends ResourceDefinition {

        _Def12(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Wraps the String in a one-element array and returns the text.
         */
        public String str(String arg0){
            return instantiate(AspenResource.this, new Object[]{arg0}).toString();
        }

        /**
         * Uses the SQLException constructor that takes only a reason, so the SQL state stays unset
         * and the vendor code is 0.
         */
        public SQLException ex(String arg0){
            return new SQLException(instantiate(AspenResource.this, new Object[]{arg0}).toString());
        }

    }

    /**
     * Two Strings, with ex returning an SQLException with no cause.
     */
    public final class _Def13 extends ResourceDefinition {

        _Def13(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Packs the two Strings in placeholder order.
         */
        public String str(String arg0,String arg1){
            return instantiate(AspenResource.this, new Object[]{arg0,arg1}).toString();
        }

        /**
         * Uses the reason-only SQLException constructor, like _Def12.
         */
        public SQLException ex(String arg0,String arg1){
            return new SQLException(instantiate(AspenResource.this, new Object[]{arg0,arg1}).toString());
        }

    }

    /**
     * Four Strings, with RuntimeException forms of ex.
     */
    public final class _Def14 extends ResourceDefinition {

        _Def14(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Packs all four Strings in placeholder order, including the first two, which some
         * patterns print side by side.
         */
        public String str(String arg0,String arg1,String arg2,String arg3){
            return instantiate(AspenResource.this, new Object[]{arg0,arg1,arg2,arg3}).toString();
        }

        /**
         * Returns a RuntimeException built from the four-argument text.
         */
        public RuntimeException ex(String arg0,String arg1,String arg2,String arg3){
            return new RuntimeException(instantiate(AspenResource.this, new Object[]{arg0,arg1,arg2,arg3}).toString());
        }

        /**
         * Same text as the four-argument ex, with err as the cause.
         */
        public RuntimeException ex(String arg0,String arg1,String arg2,String arg3,Throwable err){
            return new RuntimeException(instantiate(AspenResource.this, new Object[]{arg0,arg1,arg2,arg3}).toString(),err);
        }

    }

    /**
     * Five Strings with str only.
     */
    public final class _Def15 extends ResourceDefinition {

        _Def15(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Packs the five Strings in placeholder order {0} to {4}.
         */
        public String str(String arg0,String arg1,String arg2,String arg3,String arg4){
            return instantiate(AspenResource.this, new Object[]{arg0,arg1,arg2,arg3,arg4}).toString();
        }

    }

    /**
     * One Number with str only. _Def22 has the same str plus an SQLException ex.
     */
    public final class _Def16 extends ResourceDefinition {

        _Def16(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Formats the Number in the style its placeholder names.
         */
        public String str(Number arg0){
            return instantiate(AspenResource.this, new Object[]{arg0}).toString();
        }

    }

    /**
     * No arguments, with ex returning an SQLException.
     */
    public final class _Def17 extends ResourceDefinition {

        _Def17(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Uses the shared empty argument array, as the other no-argument classes do.
         */
        public String str(){
            return instantiate(AspenResource.this, AspenResource.emptyObjectArray).toString();
        }

        /**
         * Builds the SQLException from the fixed text only; there is no cause overload.
         */
        public SQLException ex(){
            return new SQLException(instantiate(AspenResource.this, AspenResource.emptyObjectArray).toString());
        }

    }

    /**
     * No arguments, with ex returning an SqlValidatorException.
     */
    public final class _Def18 extends ResourceDefinition {

        _Def18(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Formats with the shared empty argument array.
         */
        public String str(){
            return instantiate(AspenResource.this, AspenResource.emptyObjectArray).toString();
        }

        /**
         * The SqlValidatorException constructor takes a message and a cause, so null is passed
         * explicitly when there is no cause.
         */
        public SqlValidatorException ex(){
            return new SqlValidatorException(instantiate(AspenResource.this, AspenResource.emptyObjectArray).toString(),null);
        }

        /**
         * Same message as ex(), with err as the cause.
         */
        public SqlValidatorException ex(Throwable err){
            return new SqlValidatorException(instantiate(AspenResource.this, AspenResource.emptyObjectArray).toString(),err);
        }

    }

    /**
     * Two Strings, with ex returning an SqlValidatorException.
     */
    public final class _Def19 extends ResourceDefinition {

        _Def19(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Packs the two Strings in placeholder order.
         */
        public String str(String arg0,String arg1){
            return instantiate(AspenResource.this, new Object[]{arg0,arg1}).toString();
        }

        /**
         * Passes null as the cause, as _Def18.ex() does.
         */
        public SqlValidatorException ex(String arg0,String arg1){
            return new SqlValidatorException(instantiate(AspenResource.this, new Object[]{arg0,arg1}).toString(),null);
        }

        /**
         * Passes err through as the cause of the SqlValidatorException.
         */
        public SqlValidatorException ex(String arg0,String arg1,Throwable err){
            return new SqlValidatorException(instantiate(AspenResource.this, new Object[]{arg0,arg1}).toString(),err);
        }

    }

    /**
     * Three Strings, with ex returning an SQLException.
     */
    public final class _Def20 extends ResourceDefinition {

        _Def20(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Packs the three Strings in placeholder order, even where a pattern prints them in
         * another order.
         */
        public String str(String arg0,String arg1,String arg2){
            return instantiate(AspenResource.this, new Object[]{arg0,arg1,arg2}).toString();
        }

        /**
         * Uses the reason-only SQLException constructor.
         */
        public SQLException ex(String arg0,String arg1,String arg2){
            return new SQLException(instantiate(AspenResource.this, new Object[]{arg0,arg1,arg2}).toString());
        }

    }

    /**
     * Three Strings with str only; _Def3 and _Def20 share this str and add different exceptions.
     */
    public final class _Def21 extends ResourceDefinition {

        _Def21(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Packs the three Strings in placeholder order.
         */
        public String str(String arg0,String arg1,String arg2){
            return instantiate(AspenResource.this, new Object[]{arg0,arg1,arg2}).toString();
        }

    }

    /**
     * One Number, with ex returning an SQLException.
     */
    public final class _Def22 extends ResourceDefinition {

        _Def22(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Formats the Number in the style its placeholder names.
         */
        public String str(Number arg0){
            return instantiate(AspenResource.this, new Object[]{arg0}).toString();
        }

        /**
         * Builds the SQLException from the formatted count.
         */
        public SQLException ex(Number arg0){
            return new SQLException(instantiate(AspenResource.this, new Object[]{arg0}).toString());
        }

    }

    /**
     * Two Numbers, with ex returning an SQLException.
     */
    public final class _Def23 extends ResourceDefinition {

        _Def23(String key, String baseMessage, String [] props) {
            super(key, baseMessage, props);
        }

        /**
         * Packs both Numbers in placeholder order, so the stream count must come first.
         */
        public String str(Number arg0,Number arg1){
            return instantiate(AspenResource.this, new Object[]{arg0,arg1}).toString();
        }

        /**
         * Builds the SQLException from the two-count text, with no cause.
         */
        public SQLException ex(Number arg0,Number arg1){
            return new SQLException(instantiate(AspenResource.this, new Object[]{arg0,arg1}).toString());
        }

    }

}

// End AspenResource.java
