/*
 * Web service endpoint that checks registration, enablement and access, then passes the RQL count
 * query to the RepositoryServices component obtained through a JNDI lookup. Registration runs once
 * for the class through static flags, either from init when the container starts the service or
 * lazily on the first call. The result of register decides whether any later call proceeds.
 * Failures are logged according to their kind and rethrown; naming failures are wrapped in
 * RemoteException.
 */
package webservices;

import atg.repository.RepositoryException;
import atg.repository.RepositoryServices;
import atg.webservice.ManagedComponentProperties;

import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.server.ServiceLifecycle;

public class PerformRQLCountQuerySEIImpl 
    extends ManagedComponentProperties implements ServiceLifecycle, 
                                                                 PerformRQLCountQuerySEI {
    public static final String sServiceName = "performRQLCountQuery";
    public static final String sNucleusPath = "/atg/repository/RepositoryServices";
    public static final String sFunctionalName = "repositoryOperation";
    /**
     * These flags are static, so every instance shares a single registration result; sEnabled
     * keeps its default of true until register has run.
     */
    public static boolean sRegistered = false;
    public static boolean sEnabled = true;
    public int performRQLCountQuery( java.lang.String repositoryComponentPath, 
                                              java.lang.String itemDescriptorName, 
                                              java.lang.String RQLString)
        throws RemoteException, 
               atg.security.SecurityException, 
               RepositoryException {
        // Registers with a null context when a call arrives before init has run. Whichever comes
        // first does the registration, and the other path then skips it.
        if (!sRegistered) {
            sEnabled = register( null);
            sRegistered = true;
        }
        // A failed registration leaves the service off for good, and each call then ends with a
        // RemoteException saying it is disabled.
        if (!sEnabled) {
            if (isLoggingDebug())
                logDebug( "performRQLCountQuery error: disabled");
            throw new RemoteException( "disabled");
        }
        // The access check is skipped only when the functional name is the literal string "null";
        // with the value set above, it always runs. The parameter names and values are passed as
        // parallel arrays in the same order.
        if (!"null".equals( sFunctionalName) && 
            !getNucleusSecurityManager().hasAccess( sFunctionalName, 
                                                    sNucleusPath, 
                                                    sServiceName, 
                                                    getParameterNameValueMap( 
                                                        new String[] { "RepositoryComponentPath", 
                                                                       "ItemDescriptorName", 
                                                                       "RQLString" }, 
                                                        new Object[] { repositoryComponentPath, 
                                                                       itemDescriptorName, 
                                                                       RQLString }))) {
            if (isLoggingDebug())
                logDebug( "performRQLCountQuery error: Access denied using " + 
                          sFunctionalName);
            throw new atg.security.SecurityException( "Access denied.");
        }
        try {
            // A new InitialContext is created on each call, and the component is found under the
            // "dynamo:" prefix followed by the Nucleus path.
            RepositoryServices repositoryServices = 
                (RepositoryServices)new InitialContext().lookup( 
                    "dynamo:" + sNucleusPath);
            if (isLoggingDebug())
                logDebug( "performRQLCountQuery debug: executing atg.repository.RepositoryServices.performRQLCountQuery");
            return repositoryServices.performRQLCountQuery( 
                repositoryComponentPath, itemDescriptorName, RQLString);
        } catch (NamingException ne) {
            if (isLoggingError())
                logError( "performRQLCountQuery error: " + ne, ne);
            throw new RemoteException( ne.getMessage(), ne);
        } catch (RepositoryException re) {
            if (isLoggingDebug())
                logDebug( "performRQLCountQuery error: " + re, re);
            if (isLoggingAllExceptions())
                logInfo( "Exception in performRQLCountQuery: " + re.toString());
            throw re;
        } catch (RuntimeException e) {
            if (isLoggingAllExceptions())
                logInfo( "Exception in performRQLCountQuery: " + e.toString());
            throw (e);
        }
    }
    public void destroy() {
    }
    /**
     * Uses the container-supplied context for registration, taking the same once-only path as the
     * first call.
     */
    public void init( Object context) throws ServiceException {
        if (!sRegistered) {
            sEnabled = register( context);
            sRegistered = true;
        }
    }

    /**
     * Returns the service name constant, not the Nucleus path.
     */
    public String getComponentName() {
        return sServiceName;
    }

}
