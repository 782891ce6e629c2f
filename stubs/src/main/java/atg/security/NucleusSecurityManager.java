// Stand-in for the hosting platform's security manager (not served by any registry); see README.md.
package atg.security;

import java.util.Map;

/**
 * Grants every call unless the system property {@code <functionalName>.denied} is "true", read
 * on each call (for example -DrepositoryOperation.denied=true).
 */
public class NucleusSecurityManager {
    public boolean hasAccess(String functionalName, String nucleusPath, String methodName, Map parameters) {
        return !Boolean.getBoolean(functionalName + ".denied");
    }
}
