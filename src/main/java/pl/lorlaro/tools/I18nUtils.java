package pl.lorlaro.tools;

import java.util.ResourceBundle;
import java.util.regex.Matcher;

public final class I18nUtils {

    /**
     * Bundle base name, resolved from the classpath for the default locale.
     */
    private static final String DEFAULT_RESOURCE_BUNDLE = "PrintMessages";

    private I18nUtils() {
    }

    /**
     * Get localized string message from specified file.
     * 
     * @param fileName name of resource file
     * @param key resource key in file
     * @return localized string or non-localized string identified by <code>key</code>
     */
    public static String getMessageFromResources(String fileName, String key) {
        // Any failure, such as a missing bundle or a missing key, returns the key itself as the
        // message.
        try {
            return ResourceBundle.getBundle(fileName).getString(key);
        } catch (Exception e) {
            return key;
        }
    }

    /**
     * Get localized string message from default resource file.
     * 
     * @param key resource key in file
     * @return localized string or non-localized string identified by <code>key</code>
     */
    public static String getMessageFromDefaultResource(String key) {
        return getMessageFromResources(DEFAULT_RESOURCE_BUNDLE, key);
    }
    
    /**
     * Get default ResourceBundle 
     * 
     * @return default message ResourceBundle
     */
    public static ResourceBundle getDefaultBundle () {
        // Unlike the getMessage methods, this lets MissingResourceException propagate.
        return ResourceBundle.getBundle(DEFAULT_RESOURCE_BUNDLE);
    }
    
    /**
     * Get ResourceBundle by name 
     * 
     * @param  fileName name of resource file
     * @return ResourceBundle for file
     */
    public static ResourceBundle getBundle (String fileName) {
    
        return ResourceBundle.getBundle(fileName);
    }
    
    /**
     * Replace in string {n}, where n is part replacements table index
     * 
     * @param  message - base message
     * @param  replacements - replacement elements
     * @return replaced message.
     */
    public static String replace (String message, String... replacements) {
        // Replaces {0}, {1}, … by array index. Example: replace("{0} of {1}", "3", "7") gives "3
        // of 7". Placeholders with no matching replacement stay as they are.
        String msg = message;
        
        for (int i = 0; i < replacements.length; i++) {
            if (replacements[i] == null) {
                // Null entries become "" in the caller's own array.
                replacements[i] = "";
            }
                    
            // quoteReplacement makes $ and \ in the replacement literal. Passes run in index
            // order, so a "{1}" inserted by the {0} pass is replaced by the next pass.
            msg = msg.replaceAll("\\{" + i + "\\}", Matcher.quoteReplacement(replacements[i])); 
        }
        
        return msg;
    }

    /**
     * Get localized string message from specified file.
     * 
     * @param fileName name of resource file
     * @param  key resource key in file
     * @param  replacements replacement elements
     * @return localized string or non-localized string identified by <code>key</code>
     */
   public static String getMessageFromResources(String fileName, String key, String ... replacements) {
       return replace(getMessageFromResources(fileName, key), replacements); 
    }

    
    /**
     * Get localized string message from default specified file.
     * 
     * @param  key resource key in file
     * @param  replacements replacement elements
     * @return localized string or non-localized string identified by <code>key</code>
     */
    public static String getMessageFromDefaultResource(String key, String ... replacements) {
        return getMessageFromResources(DEFAULT_RESOURCE_BUNDLE, key, replacements); 
    }
}
