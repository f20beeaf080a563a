/*
 * Looks up enterprise beans through JNDI. A static initializer reads an optional path prefix once,
 * from application.properties at the root of the class loader. locate builds the name as prefix,
 * then the interface's simple name, then "Bean/", then the interface type, and casts whatever the
 * lookup returns. If the lookup fails, locate logs the error and returns null.
 */
package pl.lorlaro.tools;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.io.IOUtils;

/**
 * 
 * Enterprise Bean locator class
 * 
 */
public class EnterpriseBeanLocator {

    private static final Logger log = LoggerFactory.getLogger(EnterpriseBeanLocator.class);
    /**
     * Stays empty unless the static block finds the property; it is read by every locate call.
     */
    private static String prefix = "";

    static {
        Properties props = new Properties();
        try {
            ClassLoader classLoader = EnterpriseBeanLocator.class.getClassLoader();
            // Looked up through the class loader, so the name is resolved from the classpath root.
            InputStream propertiesInputStream = classLoader.getResourceAsStream("application.properties");
            if (propertiesInputStream != null) {
                try {
                    props.load(propertiesInputStream);
                } finally {
                    IOUtils.closeQuietly(propertiesInputStream);
                }
                // A missing key keeps the current empty value.
                prefix = props.getProperty("EnterpriseBeanLocator.prefix", prefix);
                log.info("Prefix set to: [{}]", prefix);
            } else {
                log.warn("EnterpriseBeanLocator.prefix property not set, using empty prefix.");
            }
        } catch (IOException e) {
            log.warn("EnterpriseBeanLocator failed to load properties with prefix, using empty prefix", e);
        }
    }

    /**
     * 
     * Locates ejb interface with specified class and type of interface
     * 
     * @param ejbInterface ejb interface
     * @param type type of ejb interface
     * @return ejb interface
     */
    final public static <T> T locate(Class<T> ejbInterface, EjbInterfaceType type) {
        String className = ejbInterface.getSimpleName();
        try {
            final InitialContext ctx = new InitialContext();
            // Example: prefix "app/", interface OrderService, type remote gives
            // "app/OrderServiceBean/remote". The enum is formatted by its constant name.
            String ejbPath = String.format("%s%sBean/%s", prefix, className, type);
            log.debug("Locate [{}] type [{}] ejbPath=[{}]", className, type, ejbPath);
            Object result = ctx.lookup(ejbPath);
            // The cast is unchecked, so an object of the wrong type is not caught here; the
            // ClassCastException appears where the caller uses the result.
            return (T) result;
        } catch (NamingException e) {
            // Returns null instead of throwing, so callers must check for null.
            log.exception(e, "Coud not find [{}]", ejbInterface.toString());
            return null;
        }
    }
}
