/*
 * Timer that logs only when the elapsed time exceeds a threshold. It checks warn, then info, then
 * debug, and the first one exceeded wins. A threshold of zero or below disables that level. Each
 * log call measures from the last restart without restarting, so repeated calls keep measuring
 * from the same start. A log call returns whether anything was logged.
 */
package pl.lorlaro.tools;

import pl.lorlaro.exceptions.FatalException;
import pl.lorlaro.tools.Logger.Timing;

/**
 * Implementacja {@link Timing}-a, który loguje tylko wtedy, gdy zmierzony czas przekroczy któryś z progów (warn, info, debug).
 * 
 */
final class ThresholdTimingLogger implements Timing, Cloneable {

	private final DecoratedLogger logger;
	private final long warnMs;
	private final long infoMs;
	private final long debugMs;

	private long startMillis;
	private long diff;
	private long threshold;
	private int level;

	ThresholdTimingLogger(final DecoratedLogger logger, final long warnMs, final long infoMs, final long debugMs) {
		this.logger = logger;
		this.infoMs = infoMs;
		this.debugMs = debugMs;
		this.warnMs = warnMs;
		
		restart();
	}

	@Override
	public Timing cloneTiming() {
		try {
			// Object.clone makes a shallow copy, so the copy shares the logger and keeps the
			// thresholds and start time.
			return (Timing) clone();
		} catch (CloneNotSupportedException e) {
			// nie powinno sie zdażyć
			throw new FatalException("Failed cloning, shouldn't happen", e);
		}
	}

	@Override
	public boolean log() {
		if (check()) {
			doLog(null, (Object[]) null);
			return true;
		}
		return false;
	}

	@Override
	public boolean log(final String message) {
		if (check()) {
			doLog(message, (Object[]) null);
			return true;
		}
		return false;
	}

	@Override
	public boolean log(final String message, Object o1) {
		if (check()) {
			doLog(message, new Object[] { o1 });
			return true;
		}
		return false;
	}

	@Override
	public boolean log(final String message, Object o1, Object o2) {
		if (check()) {
			doLog(message, new Object[] { o1, o2 });
			return true;
		}
		return false;
	}

	@Override
	public boolean log(final String message, Object... rest) {
		if (check()) {
			doLog(message, rest);
			return true;
		}
		return false;
	}

	private void doLog(final String message, final Object[] args) {
		String msg = String.format("[spend time = %d ms, exceeds thresold %d]", diff, threshold);

		if (message != null) {
			msg += " " + message;
		}

		switch (level) {
		case DecoratedLogger.DEBUG:
			logger.debug(msg, args);
			break;
		case DecoratedLogger.INFO:
			logger.info(msg, args);
			break;
		case DecoratedLogger.WARN:
			logger.warn(msg, args);
			break;
		default:
			logger.error("Logging problem in ThresholdTimingLogger.doLog! " + msg, args);
			break;
		}
	}

	private boolean check() {
		stop();
		
		// Example with warn 1000, info 500, debug 100 and diff 700: warn is not exceeded, info is,
		// so the level is INFO with threshold 500. The output is "[spend time = 700 ms, exceeds
		// thresold 500]" followed by the message.
		if (diff > warnMs && warnMs > 0) {
			level = DecoratedLogger.WARN;
			threshold = warnMs;
			return true;
		} else if (diff > infoMs && infoMs > 0) {
			level = DecoratedLogger.INFO;
			threshold = infoMs;
			return true;
		} else if (diff > debugMs && debugMs > 0) {
			level = DecoratedLogger.DEBUG;
			threshold = debugMs;
			return true;
		} else {
			// Level 0 matches no case in doLog. Nothing is logged here because false is returned.
			level = 0;
			return false;
		}
	}

	private void stop() {
		diff = System.currentTimeMillis() - startMillis;
	}

	@Override
	public void restart() {
		startMillis = System.currentTimeMillis();
	}
}
