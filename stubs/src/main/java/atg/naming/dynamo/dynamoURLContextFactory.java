// Stand-in for the hosting platform's "dynamo:" naming (not served by any registry); see README.md.
package atg.naming.dynamo;

import atg.repository.RepositoryServices;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.ObjectFactory;

/**
 * URL context factory for the "dynamo" scheme, found by JNDI through the package prefix atg.naming
 * in java.naming.factory.url.pkgs. The one component it knows is RepositoryServices.
 */
public class dynamoURLContextFactory implements ObjectFactory {
    private static final String REPOSITORY_SERVICES = "dynamo:/atg/repository/RepositoryServices";
    private static final RepositoryServices sRepositoryServices = new RepositoryServices();

    /**
     * Ignores its arguments and returns a new context even when obj is a URL string, which JNDI
     * URL factories resolve to the named object.
     */
    public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable environment)
        throws NamingException {
        return new DynamoContext();
    }

    static class DynamoContext extends InitialContext {
        DynamoContext() throws NamingException {
            super(true);
        }

        public Object lookup(String name) throws NamingException {
            if (REPOSITORY_SERVICES.equals(name)) {
                return sRepositoryServices;
            }
            throw new NameNotFoundException(name);
        }

        public Object lookup(Name name) throws NamingException {
            return lookup(name.toString());
        }
    }
}
