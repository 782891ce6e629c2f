// Stand-in for the hosting platform's class (not served by any registry); see README.md.
package atg.repository;

/**
 * Thrown when a repository, item descriptor, property or query cannot be resolved.
 */
public class RepositoryException extends Exception {
    public RepositoryException(String message) {
        super(message);
    }
}
