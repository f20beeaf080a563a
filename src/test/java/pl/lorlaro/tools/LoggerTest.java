/*
 * Checks the library logger against log4j: an appender added to a log4j logger of the same name
 * collects every event, so each test reads back the level, rendered message, throwable and logger
 * name. The tests cover placeholder formatting, level filtering, exception logging, the timings,
 * serialization, the log4j initializer and the MDC and NDC helpers.
 */
package pl.lorlaro.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LoggerTest {

	private static final String NAME = "pl.lorlaro.test.logger";

	private final List<LoggingEvent> events = new ArrayList<LoggingEvent>();
	/**
	 * Records events instead of writing them, and needs no layout since only event fields are
	 * read.
	 */
	private final AppenderSkeleton appender = new AppenderSkeleton() {
		@Override
		protected void append(LoggingEvent event) {
			events.add(event);
		}

		public void close() {
		}

		public boolean requiresLayout() {
			return false;
		}
	};
	private final org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(NAME);
	/**
	 * Both refer to the logger named NAME, so events from log reach the appender on log4j.
	 */
	private final Logger log = LoggerFactory.getLoggerByName(NAME);

	@Before
	public void attach() {
		// DEBUG lets debug, info and warn through; tests lower what passes where they need to.
		log4j.setLevel(Level.DEBUG);
		log4j.addAppender(appender);
	}

	@After
	public void detach() {
		// log4j loggers are global, so the appender is removed to keep later events from reaching
		// it.
		log4j.removeAppender(appender);
	}

	private LoggingEvent only() {
		assertEquals(1, events.size());
		return events.get(0);
	}

	@Test
	public void formatsArgumentsAtItsLevel() {
		log.debug("one {}", 1);
		log.info("{} and {}", 1, 2);
		log.warn("{}{}{}", "a", "b", "c");
		log.info(LoggerFactory.getMarker("AUDIT"), "marked");
		// From here debug is off, so the last call adds no event: five calls give four events.
		log4j.setLevel(Level.INFO);
		log.debug("{} {} {}", 1, 2, 3);

		assertEquals(4, events.size());
		assertEquals("one 1", events.get(0).getRenderedMessage());
		assertEquals(Level.DEBUG, events.get(0).getLevel());
		assertEquals("1 and 2", events.get(1).getRenderedMessage());
		assertEquals(Level.INFO, events.get(1).getLevel());
		assertEquals("abc", events.get(2).getRenderedMessage());
		assertEquals(Level.WARN, events.get(2).getLevel());
		assertEquals("marked", events.get(3).getRenderedMessage());
	}

	@Test
	public void exceptionLogsFormattedMessageWithThrowable() {
		IllegalStateException e = new IllegalStateException("boom");
		// The message form fills its {} from the argument and attaches the throwable.
		log.exception(e, "failed {}", "job");

		assertEquals("failed job", only().getRenderedMessage());
		assertEquals(Level.ERROR, only().getLevel());
		assertSame(e, only().getThrowableInformation().getThrowable());
	}

	@Test
	public void timingLogsElapsedTimeAtInfo() {
		assertTrue(log.startTimingInfo().log("saved"));

		// The elapsed milliseconds come first in brackets, then the message.
		assertTrue(only().getRenderedMessage().matches("\\[\\d+ ms\\] saved"));
		assertEquals(Level.INFO, only().getLevel());
	}

	@Test
	public void timingOfDisabledLevelLogsNothing() {
		log4j.setLevel(Level.WARN);

		assertFalse(log.startTimingInfo().log("saved"));
		assertTrue(events.isEmpty());
	}

	@Test
	public void timingThatLoggedIsReused() {
		Logger.Timing first = log.startTimingInfo();
		first.log("first");

		// A timing that has logged is handed out again by the next start call.
		assertSame(first, log.startTimingInfo());
	}

	@Test
	public void thresholdTimingLogsPastDebugThresholdOnly() throws InterruptedException {
		// Thresholds are given as warn, info, debug, and info 0 is off; after 300 ms, quick is
		// under its debug 30000 and logs nothing, while slow is past 50 and logs at DEBUG.
		Logger.Timing quick = log.startTimingThreshold(60000, 0, 30000);
		Logger.Timing slow = log.startTimingThreshold(60000, 0, 50);
		Thread.sleep(300);

		assertFalse(quick.log("quick"));
		assertTrue(slow.log("slow"));
		assertEquals(Level.DEBUG, only().getLevel());
		assertTrue(only().getRenderedMessage().matches("\\[spend time = \\d+ ms, exceeds thresold 50\\] slow"));
	}

	@Test
	public void clonedThresholdTimingKeepsStart() throws InterruptedException {
		Logger.Timing timing = log.startTimingThreshold(60000, 0, 100);
		Thread.sleep(300);
		// Taken after the sleep, the clone still measures from the original start, so it passes
		// 100 ms and logs.
		Logger.Timing clone = timing.cloneTiming();

		assertNotSame(timing, clone);
		assertTrue(clone.log());
	}

	@Test
	public void deserializedLoggerLogsUnderSameName() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(log);
		// The logger is serializable and comes back bound to the same name.
		Logger read = (Logger) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

		read.info("after");

		assertEquals(NAME, read.getName());
		assertEquals(NAME, only().getLoggerName());
	}

	@Test
	public void log4jInitializerLoadsDefaultsAndGivenProperties() {
		assertTrue(Log4jInitializer.init());

		Properties properties = new Properties();
		// Sets that logger to ERROR, so once the properties are loaded, warn is off for it.
		properties.setProperty("log4j.logger.pl.lorlaro.test.configured", "ERROR");
		assertTrue(Log4jInitializer.init(properties));
		assertFalse(LoggerFactory.getLoggerByName("pl.lorlaro.test.configured").isWarnEnabled());
	}

	@Test
	public void mdcAndNdc() {
		LoggerFactory.putMdc("user", "jan");
		assertEquals("jan", LoggerFactory.getMdcValue("user"));
		LoggerFactory.removeMdcKey("user");
		assertEquals(null, LoggerFactory.getMdcValue("user"));

		LoggerFactory.pushNdc("first");
		// NDC is a stack, so pops come back in reverse order of the pushes.
		LoggerFactory.pushNdc("second");
		assertEquals(2, LoggerFactory.getNdcDepth());
		assertEquals("second", LoggerFactory.popNdc());
		assertEquals("first", LoggerFactory.popNdc());
		assertEquals(0, LoggerFactory.getNdcDepth());
	}
}
