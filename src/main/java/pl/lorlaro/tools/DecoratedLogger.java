/*
 * Wraps an slf4j logger behind the project's Logger interface and adds timing helpers on top of
 * plain forwarding. The startTiming methods check whether their level is enabled and return either
 * the shared no-op EMPTY_TIMING or a SimpleTimingLogger. Those SimpleTimingLogger instances are
 * taken from a static 32-slot array shared by all instances of this class, or are newly allocated
 * when no slot yields one. addToFreeLoggers puts instances back into that array. Most other
 * methods pass straight to the wrapped logger, unwrapping project Markers to slf4j markers. The
 * wrapped logger is transient and is looked up again by name after deserialization.
 */
package pl.lorlaro.tools;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import org.slf4j.helpers.MessageFormatter;

/**
 * Serializable: only loggerName is written, since log is transient.
 */
class DecoratedLogger implements Logger, Serializable {
    
    /**
     * Level codes handed to SimpleTimingLogger.setLevel: startTimingWarn passes WARN,
     * startTimingInfo passes INFO and startTimingDebug passes DEBUG.
     */
    static final int WARN = 3;
    static final int INFO = 2;
    static final int DEBUG = 1;

    /**
     * Capacity of FREE_LOGGERS. When every slot is taken, addToFreeLoggers stores nothing. When no
     * slot yields a reusable instance, getTimingLogger allocates a new one.
     */
    private static final int POOL_SIZE = 32;
    /**
     * Skipped by default serialization; readObject rebuilds it from loggerName.
     */
    private transient org.slf4j.Logger log;
    private String loggerName;
    private static final long serialVersionUID = 1L;
    
    /**
     * No-op Timing returned when a level is disabled. Every log call returns false and cloneTiming
     * returns this same instance, so callers need no null checks and the pool is never touched.
     */
    private static final Timing EMPTY_TIMING = new Timing () {
        @Override
        public Timing cloneTiming() {
            return this;
        }

        @Override
        public boolean log() {
            return false;
        }

        @Override
        public boolean log(String s) {
            return false;
        }

        @Override
        public boolean log(String s, Object o1) {
            return false;
        }

        @Override
        public boolean log(String s, Object o1, Object o2) {
            return false;
        }

        @Override
        public boolean log(String s, Object... objects) {
            return false;
        }

        @Override
        public void restart() {
        }
    };
    
    /**
     * Leaves log and loggerName null, and nearly every method here dereferences log.
     */
    protected DecoratedLogger() {
    }
    
    /**
     * log must be non-null, though the assert is checked only when assertions are enabled.
     * loggerName is the only thing kept across serialization, so it is what decides which logger
     * readObject finds.
     */
    DecoratedLogger(org.slf4j.Logger log, String loggerName) {
        assert log != null;
        this.log = log;
        this.loggerName = loggerName;
    }
    
    /**
     * defaultReadObject must run first because it restores loggerName, which the lookup below
     * needs.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {  
        in.defaultReadObject();  

        // recreate the non serializable Log:  
        this.log = org.slf4j.LoggerFactory.getLogger(this.loggerName);  
    }

    
    /**
     * Static, so one pool serves every DecoratedLogger; a null slot is empty.
     */
    private static final SimpleTimingLogger[] FREE_LOGGERS = new SimpleTimingLogger[POOL_SIZE];
    
    /**
     * Scans the slots in order for a non-null instance that reports isFree. The result is either
     * the first such instance that also passes tryReuse, restarted, or a new instance. In both
     * cases the level and the owning logger are then set, so a reused instance reports through
     * this logger from now on.
     */
    private SimpleTimingLogger getTimingLogger(int level) {
        SimpleTimingLogger result = null;

        SimpleTimingLogger[] fl = FREE_LOGGERS;

        for (int i = 0; i < fl.length; i++) {
            SimpleTimingLogger l = fl[i];
            if (l != null && l.isFree()) {
                // The slot is cleared before tryReuse. An instance that fails tryReuse therefore
                // leaves the pool as well, and the scan moves on. Example: slot 0 null, slot 1
                // free but tryReuse false, slot 2 free and tryReuse true: slots 1 and 2 are
                // emptied and slot 2's instance is returned.
                fl[i] = null;
                if (l.tryReuse()) {
                    l.restart();
                    result = l;
                    break;
                }
            }
        }
        
        if (result == null) {
            result = new SimpleTimingLogger();
        }

        result.setLevel(level);
        result.setLogger(this);
        
        return result;
    }

    @Override
    public Timing startTimingWarn() {
        // The level check comes first, so a disabled level returns the shared EMPTY_TIMING without
        // scanning the pool.
        if (log.isWarnEnabled()) {
            return getTimingLogger(WARN);
        } else {
            return EMPTY_TIMING;
        }
    }

    @Override
    public Timing startTimingInfo() {
        if (log.isInfoEnabled()) {
            return getTimingLogger(INFO);
        } else {
            return EMPTY_TIMING;
        }
    }

    @Override
    public Timing startTimingDebug() {
        if (log.isDebugEnabled()) {
            return getTimingLogger(DEBUG);
        } else {
            return EMPTY_TIMING;
        }
    }


    @Override
    public Timing startTimingThreshold(long warnMs, long infoMs, long debugMs) {
        // Only thresholds above zero count, each paired with its own level check. Example:
        // warnMs=500, infoMs=0, debugMs=100, with WARN off and DEBUG on, gives true through the
        // debug term. If no term is true, EMPTY_TIMING is returned.
        boolean anyEnabled = (warnMs > 0L && log.isWarnEnabled()) || (infoMs > 0L && log.isInfoEnabled()) || (debugMs > 0L && log.isDebugEnabled());
        if (! anyEnabled) {
            return EMPTY_TIMING;
        }
        
        // A new instance on every call; threshold timers are not drawn from FREE_LOGGERS.
        return new ThresholdTimingLogger(this, warnMs, infoMs, debugMs);
    }


    /**
     * Stores l in the first null slot. If all POOL_SIZE slots are full, l is not kept.
     */
    void addToFreeLoggers(SimpleTimingLogger l) {
        SimpleTimingLogger[] fl = FREE_LOGGERS;
        for (int i = 0; i < fl.length; i++) {
            if (fl[i] == null) {
                fl[i] = l;
                break;
            }
        }
    }

    
    
    
    @Override
    public void debug(String format, Object arg1, Object arg2, Object arg3) {
        // The three- and four-argument overloads check the level before building the argument
        // array, so a disabled level costs no allocation.
        if (log.isDebugEnabled())  {
            log.debug(format, new Object[]{arg1, arg2, arg3});
        }
    }

    @Override
    public void debug(String format, Object arg1, Object arg2, Object arg3, Object arg4) {
        if (log.isDebugEnabled())  {
            log.debug(format, new Object[]{arg1, arg2, arg3, arg4});
        }
    }

    @Override
    public void info(String format, Object arg1, Object arg2, Object arg3) {
        if (log.isInfoEnabled())  {
            log.info(format, new Object[]{arg1, arg2, arg3});
        }
    }

    @Override
    public void info(String format, Object arg1, Object arg2, Object arg3, Object arg4) {
        if (log.isInfoEnabled())  {
            log.info(format, new Object[]{arg1, arg2, arg3, arg4});
        }
    }


    
    @Override
    public void exception(Throwable t, String message, Object arg1, Object arg2) {
        if (log.isErrorEnabled()) {
            // The message is formatted here with MessageFormatter so that the throwable can go as
            // error's separate cause argument. The enabled check skips the formatting when error
            // is off.
            String msg = MessageFormatter.format(message, arg1, arg2);
            log.error(msg, t);
        }
    }

    @Override
    public void exception(Throwable t, String message, Object arg1) {
        if (log.isErrorEnabled()) {
            String msg = MessageFormatter.format(message, arg1);
            log.error(msg, t);
        }
    }

    @Override
    public void exception(Throwable t, String message, Object[] args) {
        if (log.isErrorEnabled()) {
            String msg = MessageFormatter.arrayFormat(message, args);
            log.error(msg, t);
        }
    }

    @Override
    public void exception(Throwable t, String message) {
        // No formatting happens here, so there is no level check; the call is forwarded
        // unconditionally.
        log.error(message, t);
    }
    
    @Override
    public void exception(Throwable t) {
        // A fixed text is used because the caller gives only the throwable.
        log.error("[Exception]", t);
    }
    
    
    
    @Override
    public void debug(Marker marker, String format, Object arg1, Object arg2) {
        // Every Marker overload unwraps through getSlf4jMarker, so a null marker throws
        // NullPointerException before the wrapped logger is reached.
        log.debug(marker.getSlf4jMarker(), format, arg1, arg2);
    }

    @Override
    public void debug(Marker marker, String format, Object arg) {
        log.debug(marker.getSlf4jMarker(), format, arg);
    }

    @Override
    public void debug(Marker marker, String format, Object[] argArray) {
        log.debug(marker.getSlf4jMarker(), format, argArray);
    }

    @Override
    public void debug(Marker marker, String msg, Throwable t) {
        log.debug(marker.getSlf4jMarker(), msg, t);
    }

    @Override
    public void debug(Marker marker, String msg) {
        log.debug(marker.getSlf4jMarker(), msg);
    }

    @Override
    public void debug(String format, Object arg1, Object arg2) {
        // Overloads with up to two arguments forward directly and leave the level check to slf4j.
        log.debug(format, arg1, arg2);
    }

    @Override
    public void debug(String format, Object arg) {
        log.debug(format, arg);
    }

    @Override
    public void debug(String format, Object[] argArray) {
        log.debug(format, argArray);
    }

    @Override
    public void debug(String msg, Throwable t) {
        log.debug(msg, t);
    }

    @Override
    public void debug(String msg) {
        log.debug(msg);
    }

    @Override
    public void error(Marker marker, String format, Object arg1, Object arg2) {
        log.error(marker.getSlf4jMarker(), format, arg1, arg2);
    }

    @Override
    public void error(Marker marker, String format, Object arg) {
        log.error(marker.getSlf4jMarker(), format, arg);
    }

    @Override
    public void error(Marker marker, String format, Object[] argArray) {
        log.error(marker.getSlf4jMarker(), format, argArray);
    }

    @Override
    public void error(Marker marker, String msg, Throwable t) {
        log.error(marker.getSlf4jMarker(), msg, t);
    }

    @Override
    public void error(Marker marker, String msg) {
        log.error(marker.getSlf4jMarker(), msg);
    }

    @Override
    public void error(String format, Object arg1, Object arg2) {
        log.error(format, arg1, arg2);
    }

    @Override
    public void error(String format, Object arg) {
        log.error(format, arg);
    }

    @Override
    public void error(String format, Object[] argArray) {
        log.error(format, argArray);
    }

    @Override
    public void error(String msg, Throwable t) {
        log.error(msg, t);
    }

    @Override
    public void error(String msg) {
        log.error(msg);
    }

    @Override
    public String getName() {
        // Comes from the wrapped logger rather than the stored loggerName.
        return log.getName();
    }

    @Override
    public void info(Marker marker, String format, Object arg1, Object arg2) {
        log.info(marker.getSlf4jMarker(), format, arg1, arg2);
    }

    @Override
    public void info(Marker marker, String format, Object arg) {
        log.info(marker.getSlf4jMarker(), format, arg);
    }

    @Override
    public void info(Marker marker, String format, Object[] argArray) {
        log.info(marker.getSlf4jMarker(), format, argArray);
    }

    @Override
    public void info(Marker marker, String msg, Throwable t) {
        log.info(marker.getSlf4jMarker(), msg, t);
    }

    @Override
    public void info(Marker marker, String msg) {
        log.info(marker.getSlf4jMarker(), msg);
    }

    @Override
    public void info(String format, Object arg1, Object arg2) {
        log.info(format, arg1, arg2);
    }

    @Override
    public void info(String format, Object arg) {
        log.info(format, arg);
    }

    @Override
    public void info(String format, Object[] argArray) {
        log.info(format, argArray);
    }

    @Override
    public void info(String msg, Throwable t) {
        log.info(msg, t);
    }

    @Override
    public void info(String msg) {
        log.info(msg);
    }

    @Override
    public boolean isDebugEnabled() {
        return log.isDebugEnabled();
    }

    @Override
    public boolean isDebugEnabled(Marker marker) {
        return log.isDebugEnabled(marker.getSlf4jMarker());
    }

    @Override
    public boolean isErrorEnabled() {
        return log.isErrorEnabled();
    }

    @Override
    public boolean isErrorEnabled(Marker marker) {
        return log.isErrorEnabled(marker.getSlf4jMarker());
    }

    @Override
    public boolean isInfoEnabled() {
        return log.isInfoEnabled();
    }

    @Override
    public boolean isInfoEnabled(Marker marker) {
        return log.isInfoEnabled(marker.getSlf4jMarker());
    }

    @Override
    public boolean isTraceEnabled() {
        return log.isTraceEnabled();
    }

    @Override
    public boolean isTraceEnabled(Marker marker) {
        return log.isTraceEnabled(marker.getSlf4jMarker());
    }

    @Override
    public boolean isWarnEnabled() {
        return log.isWarnEnabled();
    }

    @Override
    public boolean isWarnEnabled(Marker marker) {
        return log.isWarnEnabled(marker.getSlf4jMarker());
    }

    @Override
    public void trace(Marker marker, String format, Object arg1, Object arg2) {
        log.trace(marker.getSlf4jMarker(), format, arg1, arg2);
    }

    @Override
    public void trace(Marker marker, String format, Object arg) {
        log.trace(marker.getSlf4jMarker(), format, arg);
    }

    @Override
    public void trace(Marker marker, String format, Object[] argArray) {
        log.trace(marker.getSlf4jMarker(), format, argArray);
    }

    @Override
    public void trace(Marker marker, String msg, Throwable t) {
        log.trace(marker.getSlf4jMarker(), msg, t);
    }

    @Override
    public void trace(Marker marker, String msg) {
        log.trace(marker.getSlf4jMarker(), msg);
    }

    @Override
    public void trace(String format, Object arg1, Object arg2) {
        log.trace(format, arg1, arg2);
    }

    @Override
    public void trace(String format, Object arg) {
        log.trace(format, arg);
    }

    @Override
    public void trace(String format, Object[] argArray) {
        log.trace(format, argArray);
    }

    @Override
    public void trace(String msg, Throwable t) {
        log.trace(msg, t);
    }

    @Override
    public void trace(String msg) {
        log.trace(msg);
    }

    @Override
    public void warn(Marker marker, String format, Object arg1, Object arg2) {
        log.warn(marker.getSlf4jMarker(), format, arg1, arg2);
    }

    @Override
    public void warn(Marker marker, String format, Object arg) {
        log.warn(marker.getSlf4jMarker(), format, arg);
    }

    @Override
    public void warn(Marker marker, String format, Object[] argArray) {
        log.warn(marker.getSlf4jMarker(), format, argArray);
    }

    @Override
    public void warn(Marker marker, String msg, Throwable t) {
        log.warn(marker.getSlf4jMarker(), msg, t);
    }

    @Override
    public void warn(Marker marker, String msg) {
        log.warn(marker.getSlf4jMarker(), msg);
    }

    @Override
    public void warn(String format, Object arg1, Object arg2) {
        log.warn(format, arg1, arg2);
    }

    @Override
    public void warn(String format, Object arg1, Object arg2, Object arg3) {
        // Same level-first pattern as the three-argument debug and info overloads, so the array is
        // built only when warn is enabled.
        if (log.isWarnEnabled())  {
            log.warn(format, new Object[]{arg1, arg2, arg3});
        }
    }

    @Override
    public void warn(String format, Object arg) {
        log.warn(format, arg);
    }

    @Override
    public void warn(String format, Object[] argArray) {
        log.warn(format, argArray);
    }

    @Override
    public void warn(String msg, Throwable t) {
        log.warn(msg, t);
    }

    @Override
    public void warn(String msg) {
        log.warn(msg);
    }
    
}
