/*
 * Wraps slf4j loggers and markers in this package's Logger and Marker types, passes MDC calls
 * straight to slf4j's MDC, and drives log4j's NDC through reflection when that class can be
 * loaded. The NDC methods are looked up once in the static block. If that lookup, or any later NDC
 * call, fails, ndcAvailable turns false. From then on every NDC method does nothing and returns
 * null or -1.
 */
package pl.lorlaro.tools;

import java.lang.reflect.Method;

import org.slf4j.MDC;
import org.slf4j.MarkerFactory;

/**
 * Dekoruje slf4j {@link org.slf4j.Logger} oraz {@link Marker org.slf4j.Marker}
 */
public final class LoggerFactory {

	/** reflection method cache */
	private static Method ndcRemove;
	private static Method ndcPop;
	private static Method ndcPush;
	private static Method ndcGetDepth;
	/**
	 * Becomes true only when the NDC class and all four methods are found. Every NDC method clears
	 * it on its first failure, and the only place that sets it back to true is the static block.
	 */
	private static boolean ndcAvailable = false;
	static {
		Class<?> ndcClass = null;
		String ndcClassName = "org.apache.log4j.NDC";
		try {
			// Loading through the context class loader finds NDC where the web or container class
			// loader holds log4j. A null loader falls back to Class.forName.
			ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            ndcClass = classLoader == null ? Class.forName(ndcClassName) : classLoader.loadClass(ndcClassName);
            ndcRemove = ndcClass.getMethod("remove"); //$NON-NLS-1$
            ndcPop = ndcClass.getMethod("pop"); //$NON-NLS-1$
            ndcPush = ndcClass.getMethod("push", String.class); //$NON-NLS-1$
            ndcGetDepth = ndcClass.getMethod("getDepth"); //$NON-NLS-1$
            ndcAvailable = true;
		} catch (Throwable t) {
			ndcAvailable = false;
		}
	}
	
	private LoggerFactory() {
	}

	public static Logger getLoggerByName(String loggerName) {
		org.slf4j.Logger slf4jLogger = org.slf4j.LoggerFactory.getLogger(loggerName);
		return new DecoratedLogger(slf4jLogger, loggerName);
	}
	
	public static Logger getLogger(Class<?> clazz) {
		org.slf4j.Logger slf4jLogger = org.slf4j.LoggerFactory.getLogger(clazz);
		return new DecoratedLogger(slf4jLogger, clazz.getName());
	}	
	
	public static Marker getMarker(String markerName) {
		return new Marker(MarkerFactory.getMarker(markerName));
	}
	
	/**
	 * @see org.slf4j.MDC
	 * @param MDCKey
	 * @param MDCValue
	 */
	public static void putMdc(final String MDCKey, final String MDCValue) {
		MDC.put(MDCKey, MDCValue);
	}
	
	/**
	 * @see org.slf4j.MDC
	 * @param MDCKey
	 * @return MDC value for the key
	 */
	public static String getMdcValue(final String MDCKey) {
		return MDC.get(MDCKey);
	}
	
	/**
	 * @see org.slf4j.MDC
	 * @param MDCKey
	 */
	public static void removeMdcKey(final String MDCKey) {
		MDC.remove(MDCKey);
	}


	public static void pushNdc(final String message) {
		if (ndcAvailable) {
			try {
				ndcPush.invoke(null, new Object[] { message });
			} catch (Exception e) {
				// Any reflective failure disables NDC for the whole JVM, not just for this call.
				ndcAvailable = false;
			}
		}
	}

	public static String popNdc() {
		if (ndcAvailable) {
			try {
				String result = (String) ndcPop.invoke(null);
				// Once the last element has been popped, the thread's NDC entry is removed as
				// well, so an empty stack leaves nothing behind for this thread.
				if (getNdcDepth() == 0) {
					removeNdc();
				}
				return result;
			} catch (Exception e) {
				ndcAvailable = false;
				return null;
			}
		}
		return null;
	}

	public static void removeNdc() {
		if (ndcAvailable) {
			try {
				ndcRemove.invoke(null);
			} catch (Exception e) {
				ndcAvailable = false;
			}
		}
	}

	public static int getNdcDepth() {
		if (ndcAvailable) {
			try {
				return ((Integer) ndcGetDepth.invoke(null)).intValue();
			} catch (Exception e) {
				ndcAvailable = false;
				// -1 means NDC is unavailable or failed; this is different from 0, a real empty
				// stack.
				return -1;
			}
		}
		return -1;
	}
}
