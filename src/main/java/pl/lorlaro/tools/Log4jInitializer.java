package pl.lorlaro.tools;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.PropertyConfigurator;

/**
 * Initializer of log4j
 * 
 */
public final class Log4jInitializer {

    private static final Logger log = LoggerFactory.getLogger(Log4jInitializer.class);

    /**
     * Name of log4j configuration file with defaults properties
     */
    private static final String DEFAULT_CONFIGURATION_FILE = "resources/log4j.properties";

    /**
     * Private constructor.
     */
    private Log4jInitializer() {
    }

    /**
     * Initialize property configurator with default properties.
     * 
     * @return <code>true</code> if properties was loaded successfully, in other case return <code>false</code>.
     */
    public static boolean init() {
        Properties pr = loadProperties(DEFAULT_CONFIGURATION_FILE);
        if (pr == null) {
            // Goes to System.err because log4j has no configuration at this point.
            printError(String.format("%s: cannot load file \"%s\". Basic log4j configuration will be initialized. ", Log4jInitializer.class.getName(), DEFAULT_CONFIGURATION_FILE));
            
            // Falls back to BasicConfigurator, so logging works, but the method still returns
            // false.
            initLog4jBasicConfiguration();
            
            return false;
        }
        
        PropertyConfigurator.configure(pr);
        
        log.debug("log4j initialized with default configuration");
        
        return true;
    }

    /**
     * Initialize property configurator with properties loaded from <code>resource</code>
     * 
     * @param resource <code>Properties</code> loaded from configuration file.
     * @return <code>false</code> if <code>resource</code> is <code>null</code> or it haven't loaded properties.
     */
    public static boolean init(Properties resource) {
        if (resource == null) {
            // A null resource falls back to the default setup. The result is false whatever that
            // setup returns.
            init();
            
            return false;
        }
        
        PropertyConfigurator.configure(resource);
        
        log.debug("log4j initialized");
        
        return true;
    }

    /**
     * Invoke {@link org.apache.log4j.BasicConfigurator#configure()} 
     */
    public static void initLog4jBasicConfiguration() {
        BasicConfigurator.configure();
    }

    /**
     * Load <code>java.util.Properties</code> from file <code>resName</code>, could be located in any archive (jar, zip, ear, war)
     * accessible from classpath
     * 
     * @param resName file with properties
     * @return <code>java.util.Properties</code> loaded from file <code>resName</code>, or <code>null</code> if failure occurs
     */
    private static Properties loadProperties(String resName) {
        return loadProperties(Log4jInitializer.class, resName);
    }

    /**
     * Load properties from file <code>resName</code> using class as <code>claz</code>
     * @param claz a class
     * @param resName file with properties
     * @return <code>java.util.Properties</code> loaded from file <code>resName</code>, or <code>null</code> if failure occurs
     */
    public static Properties loadProperties(Class claz, String resName) {
        Properties properties = new Properties();
        
        // Names without a leading '/' resolve against claz's package. Names with one resolve from
        // the classpath root.
        InputStream is = claz.getResourceAsStream(resName);
        if (is == null) {
            return null;
        }
        
        try {
            properties.load(is);
            return properties;
        } catch (IOException e) {
            // A read failure gives null, the same as a missing file.
            return null;
        } finally {
            IOUtils.closeQuietly(is);
        }
    }
    
    /**
     * Print string to System.err 
     * @param err <code>String</code> to print 
     */
    public static void printError(String err) {
        System.err.println(err);
    }
}
