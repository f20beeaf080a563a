/*
 * Declares the logging contract the library codes against: per-level enable checks, messages whose
 * {} are filled from arguments, marker variants, ERROR logging of throwables through exception,
 * and Timing objects that time a stretch of work. A caller takes a Timing from a start method,
 * does the work, then calls one of its log methods, which reports the elapsed milliseconds. Only
 * debug and info have 3- and 4-argument overloads and warn has a 3-argument one, so other counts
 * go through the Object[] form.
 */
package pl.lorlaro.tools;

/**
 * Logger of this library, got from {@link LoggerFactory}: the slf4j logger's methods with this
 * package's {@link Marker}, 3- and 4-argument overloads, exception logging and timing.
 */
public interface Logger {

    /**
     * Measures the time from its start (or restart) and logs it with the message.
     */
    interface Timing {

        /**
         * Gives a separate Timing with the same start, so a clone taken later still counts from
         * the original start.
         */
        Timing cloneTiming();

        /**
         * Returns whether anything was logged: false when the level is off or, for a threshold
         * timing, when no threshold was passed.
         */
        boolean log();

        /**
         * The elapsed milliseconds are put in brackets before the message, as in "[12 ms] saved".
         */
        boolean log(String message);

        boolean log(String message, Object o1);

        boolean log(String message, Object o1, Object o2);

        boolean log(String message, Object... rest);

        /**
         * Call before a new stretch of work when reusing one Timing, since otherwise later logs
         * keep counting from the first start.
         */
        void restart();
    }

    /**
     * The name the logger was created under, which is kept across serialization.
     */
    String getName();

    /**
     * Lets a caller skip building costly arguments when nothing would be logged.
     */
    boolean isTraceEnabled();

    boolean isTraceEnabled(Marker marker);

    void trace(String msg);

    void trace(String format, Object arg);

    void trace(String format, Object arg1, Object arg2);

    /**
     * The array fills the {} in order, for any number of arguments.
     */
    void trace(String format, Object[] argArray);

    void trace(String msg, Throwable t);

    void trace(Marker marker, String msg);

    void trace(Marker marker, String format, Object arg);

    void trace(Marker marker, String format, Object arg1, Object arg2);

    void trace(Marker marker, String format, Object[] argArray);

    void trace(Marker marker, String msg, Throwable t);

    boolean isDebugEnabled();

    boolean isDebugEnabled(Marker marker);

    void debug(String msg);

    void debug(String format, Object arg);

    void debug(String format, Object arg1, Object arg2);

    /**
     * 3- and 4-argument forms exist only for debug and info, and warn has up to 3, so trace and
     * error need the array beyond two.
     */
    void debug(String format, Object arg1, Object arg2, Object arg3);

    void debug(String format, Object arg1, Object arg2, Object arg3, Object arg4);

    void debug(String format, Object[] argArray);

    void debug(String msg, Throwable t);

    void debug(Marker marker, String msg);

    void debug(Marker marker, String format, Object arg);

    void debug(Marker marker, String format, Object arg1, Object arg2);

    void debug(Marker marker, String format, Object[] argArray);

    void debug(Marker marker, String msg, Throwable t);

    boolean isInfoEnabled();

    boolean isInfoEnabled(Marker marker);

    void info(String msg);

    void info(String format, Object arg);

    void info(String format, Object arg1, Object arg2);

    void info(String format, Object arg1, Object arg2, Object arg3);

    void info(String format, Object arg1, Object arg2, Object arg3, Object arg4);

    void info(String format, Object[] argArray);

    void info(String msg, Throwable t);

    void info(Marker marker, String msg);

    void info(Marker marker, String format, Object arg);

    void info(Marker marker, String format, Object arg1, Object arg2);

    void info(Marker marker, String format, Object[] argArray);

    void info(Marker marker, String msg, Throwable t);

    boolean isWarnEnabled();

    boolean isWarnEnabled(Marker marker);

    void warn(String msg);

    void warn(String format, Object arg);

    void warn(String format, Object arg1, Object arg2);

    void warn(String format, Object arg1, Object arg2, Object arg3);

    void warn(String format, Object[] argArray);

    void warn(String msg, Throwable t);

    void warn(Marker marker, String msg);

    void warn(Marker marker, String format, Object arg);

    void warn(Marker marker, String format, Object arg1, Object arg2);

    void warn(Marker marker, String format, Object[] argArray);

    void warn(Marker marker, String msg, Throwable t);

    boolean isErrorEnabled();

    boolean isErrorEnabled(Marker marker);

    void error(String msg);

    void error(String format, Object arg);

    void error(String format, Object arg1, Object arg2);

    void error(String format, Object[] argArray);

    void error(String msg, Throwable t);

    void error(Marker marker, String msg);

    void error(Marker marker, String format, Object arg);

    void error(Marker marker, String format, Object arg1, Object arg2);

    void error(Marker marker, String format, Object[] argArray);

    void error(Marker marker, String msg, Throwable t);

    /**
     * Logs t at ERROR with the message, whose {} are filled with the arguments.
     */
    void exception(Throwable t);

    void exception(Throwable t, String message);

    void exception(Throwable t, String message, Object arg1);

    void exception(Throwable t, String message, Object arg1, Object arg2);

    void exception(Throwable t, String message, Object[] args);

    /**
     * Each gives a timing that logs at its level, or one that logs nothing when the level is off.
     */
    Timing startTimingWarn();

    Timing startTimingInfo();

    Timing startTimingDebug();

    /**
     * Gives a timing that logs only past a threshold, at the level of the highest one passed; a
     * threshold of zero or less is off.
     */
    Timing startTimingThreshold(long warnMs, long infoMs, long debugMs);
}
