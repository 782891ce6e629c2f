// Stand-in for the hosting platform's class (not served by any registry); see README.md.
package atg.security;

/**
 * Thrown when the caller has no access to an operation.
 */
public class SecurityException extends Exception {
    public SecurityException(String message) {
        super(message);
    }
}
