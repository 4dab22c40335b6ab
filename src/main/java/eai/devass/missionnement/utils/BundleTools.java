package eai.devass.missionnement.utils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Reads the property bundles at the classpath root (UTF-8): the settings in application.properties
 * (getDefaultMessage) and the message labels of the bundle chosen by setPathProperties
 * ("msgErrors", "msgInfos"). The chosen bundle is shared by every caller of the singleton.
 */
public class BundleTools {

    private static final String DEFAULT_PROPERTIES = "application";

    private static BundleTools instance;

    private final Map<String, Properties> bundles = new HashMap<String, Properties>();

    private String pathProperties = DEFAULT_PROPERTIES;

    public static synchronized BundleTools getInstance() {
        if (instance == null) {
            instance = new BundleTools();
        }
        return instance;
    }

    public void setPathProperties(String pathProperties) {
        this.pathProperties = pathProperties;
    }

    /**
     * Value of a setting of application.properties, null when the key is absent.
     */
    public String getDefaultMessage(String key) {
        return getProperties(DEFAULT_PROPERTIES).getProperty(key);
    }

    public String getMessage(String key) {
        return getMessage(key, null);
    }

    /**
     * Label of the key in the current bundle, its {0}, {1}... replaced by the values. A key with no
     * label (a message raised as plain text) is its own label.
     */
    public String getMessage(String key, Object[] values) {
        if (key == null) {
            return null;
        }
        String pattern = getProperties(pathProperties).getProperty(key);
        if (pattern == null) {
            return key;
        }
        return MessageFormat.format(pattern, values == null ? new Object[0] : values);
    }

    private synchronized Properties getProperties(String baseName) {
        Properties properties = bundles.get(baseName);
        if (properties == null) {
            properties = new Properties();
            InputStream in = BundleTools.class.getClassLoader().getResourceAsStream(baseName + ".properties");
            if (in != null) {
                try {
                    properties.load(new InputStreamReader(in, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return properties;
                } finally {
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            bundles.put(baseName, properties);
        }
        return properties;
    }

}
