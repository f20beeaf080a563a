/*
 * Checks that EnterpriseBeanLocator looks a bean up in JNDI by its interface and interface type,
 * and gives null when nothing is bound.
 */
package pl.lorlaro.tools;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.concurrent.Callable;

import javax.naming.InitialContext;

import org.junit.Test;

public class EnterpriseBeanLocatorTest {

	@Test
	public void locatesBeanBoundUnderPrefixedName() throws Exception {
		Runnable bean = new Runnable() {
			public void run() {
			}
		};
		InitialContext context = new InitialContext();
		// The bean is bound at app/RunnableBean/local, the name that locate must derive from
		// Runnable and local.
		context.createSubcontext("app").createSubcontext("RunnableBean").bind("local", bean);

		assertSame(bean, EnterpriseBeanLocator.locate(Runnable.class, EjbInterfaceType.local));
	}

	@Test
	public void unboundBeanGivesNull() {
		assertNull(EnterpriseBeanLocator.locate(Callable.class, EjbInterfaceType.remote));
	}
}
