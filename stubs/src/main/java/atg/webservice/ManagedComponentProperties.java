// Stand-in for the hosting platform's base class of web service implementations (not served by
// any registry); see README.md.
package atg.webservice;

import atg.security.NucleusSecurityManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Enablement, logging and security for a web service implementation. A service is enabled unless
 * the system property {@code <componentName>.disabled} is "true"; debug logging is on when the
 * system property loggingDebug is "true". Log lines go to standard error.
 */
public abstract class ManagedComponentProperties {
    private final NucleusSecurityManager mSecurityManager = new NucleusSecurityManager();

    public abstract String getComponentName();

    /**
     * Returns whether the service is enabled.
     */
    public boolean register(Object context) {
        return !Boolean.getBoolean(getComponentName() + ".disabled");
    }

    public NucleusSecurityManager getNucleusSecurityManager() {
        return mSecurityManager;
    }

    public Map getParameterNameValueMap(String[] names, Object[] values) {
        Map map = new LinkedHashMap();
        for (int i = 0; i < names.length; i++) {
            map.put(names[i], values[i]);
        }
        return map;
    }

    public boolean isLoggingDebug() {
        return Boolean.getBoolean("loggingDebug");
    }

    public boolean isLoggingError() {
        return true;
    }

    public boolean isLoggingAllExceptions() {
        return true;
    }

    public void logDebug(String message) {
        log("debug", message, null);
    }

    public void logDebug(String message, Throwable t) {
        log("debug", message, t);
    }

    public void logError(String message, Throwable t) {
        log("error", message, t);
    }

    public void logInfo(String message) {
        log("info", message, null);
    }

    private void log(String level, String message, Throwable t) {
        System.err.println("**** " + level + "\t" + getComponentName() + "\t" + message);
        if (t != null) {
            t.printStackTrace();
        }
    }
}
