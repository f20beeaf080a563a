/*
 * Timer that logs the elapsed milliseconds on every log call, at the level set by setLevel. After
 * each log it returns itself to its DecoratedLogger's free pool. A pooled instance is claimed with
 * tryReuse, which returns true only for the first caller after it was freed. Because every log
 * call marks the instance free, one instance is meant to log once per claim.
 */
package pl.lorlaro.tools;

import pl.lorlaro.tools.Logger.Timing;

/**
 * Implementacja {@link Timing}-a, który <b>za każdym razem</b> zaloguje wynik.
 */
class SimpleTimingLogger implements Timing {

	private DecoratedLogger logger;
	private long startMillis;
	private String preparedMsg;
	/**
	 * Volatile so that pool checks on other threads see the latest value. tryReuse also
	 * synchronizes the read-and-clear.
	 */
	private volatile boolean isFree;
	private int level;

	SimpleTimingLogger() {
		restart();
	}

	/**
	 * Does not call restart, so a clone keeps the original start time.
	 */
	private SimpleTimingLogger(final long startMillis) {
		this.startMillis = startMillis;
	}

	/**
	 * @param level
	 *            Poziom logowania
	 */
	public void setLevel(final int level) {
		this.level = level;
	}

	/**
	 * @param logger
	 *            Loger do użycia
	 */
	public void setLogger(final DecoratedLogger logger) {
		this.logger = logger;
	}

	boolean isFree() {
		return isFree;
	}

	/**
	 * Hands the instance back to its logger's pool, once each time it becomes free.
	 */
	private void makeFree() {
		// The guard keeps the instance from being added to the pool twice in one free cycle.
		if (!isFree) {
			isFree = true;
			logger.addToFreeLoggers(this);
		}
	}

	/**
	 * Synchronized so that two threads cannot both see true and share one instance.
	 */
	synchronized boolean tryReuse() {
		boolean result = isFree;
		isFree = false;
		return result;
	}

	@Override
	public Timing cloneTiming() {
		SimpleTimingLogger result = new SimpleTimingLogger(startMillis);
		result.setLevel(level);
		result.setLogger(logger);
		return result;
	}

	@Override
	public boolean log() {
		prepare(null);

		String msg = preparedMsg;

		// An unknown level still logs, but at error with a note, so the measurement is not lost.
		switch (level) {
		case DecoratedLogger.DEBUG:
			logger.debug(msg);
			break;
		case DecoratedLogger.INFO:
			logger.info(msg);
			break;
		case DecoratedLogger.WARN:
			logger.warn(msg);
			break;
		default:
			logger.error("Logging problem in SimpleTimingLogger.log! " + msg);
			break;
		}
		return true;
	}

	@Override
	public boolean log(final String message) {
		prepare(message);		

		String msg = preparedMsg;

		switch (level) {
		case DecoratedLogger.DEBUG:
			logger.debug(msg);
			break;
		case DecoratedLogger.INFO:
			logger.info(msg);
			break;
		case DecoratedLogger.WARN:
			logger.warn(msg);
			break;
		default:
			logger.error("Logging problem in SimpleTimingLogger.log(String)! " + msg);
			break;
		}
		return true;
	}

	@Override
	public boolean log(final String message, final Object o1) {
		prepare(message);

		String msg = preparedMsg;

		switch (level) {
		case DecoratedLogger.DEBUG:
			logger.debug(msg, o1);
			break;
		case DecoratedLogger.INFO:
			logger.info(msg, o1);
			break;
		case DecoratedLogger.WARN:
			logger.warn(msg, o1);
			break;
		default:
			logger.error("Logging problem in SimpleTimingLogger.log(String,Object)! " + msg, o1);
			break;
		}
		return true;
	}

	@Override
	public boolean log(final String message, final Object o1, final Object o2) {
		prepare(message);

		String msg = preparedMsg;

		switch (level) {
		case DecoratedLogger.DEBUG:
			logger.debug(msg, o1, o2);
			break;
		case DecoratedLogger.INFO:
			logger.info(msg, o1, o2);
			break;
		case DecoratedLogger.WARN:
			logger.warn(msg, o1, o2);
			break;
		default:
			logger.error("Logging problem in SimpleTimingLogger.log(String,Object,Object)! " + msg, o1, o2);
			break;
		}
		return true;
	}

	@Override
	public boolean log(final String message, final Object... rest) {
		prepare(message);

		String msg = preparedMsg;

		switch (level) {
		case DecoratedLogger.DEBUG:
			logger.debug(msg, rest);
			break;
		case DecoratedLogger.INFO:
			logger.info(msg, rest);
			break;
		case DecoratedLogger.WARN:
			logger.warn(msg, rest);
			break;
		default:
			logger.error("Logging problem in SimpleTimingLogger.log(String,Object..)! " + msg, rest);
			break;
		}
		return true;
	}

	@Override
	public void restart() {
		startMillis = System.currentTimeMillis();
	}

	private void prepare(final String message) {
		// Logging from an instance that has already been freed is reported, but it still proceeds.
		if (isFree) {
			logger.error("Logging problem - free logger called again!");
		}

		long diff = System.currentTimeMillis() - startMillis;

		// For example, 1500 ms after restart with message "done", the result is "[1500 ms] done".
		// An empty message gives only "[1500 ms]".
		preparedMsg = String.format("[%d ms]", diff);

		if (!Strings.isEmpty(message)) {
			preparedMsg += " " + message;
		}
		makeFree();
	}
}
