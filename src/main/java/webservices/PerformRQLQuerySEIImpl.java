/*
 * Serves the performRQLQuery web operation by gating each call and then delegating to the
 * RepositoryServices component looked up through JNDI. Registration happens once per class, either
 * in init or lazily on the first call, and its result decides whether the service is enabled. A
 * disabled service answers every call with RemoteException. An enabled one next asks the Nucleus
 * security manager for access, passing the three parameters by name. Only then does it look up
 * "dynamo:/atg/repository/RepositoryServices" and forward the arguments unchanged.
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

public class PerformRQLQuerySEIImpl extends ManagedComponentProperties implements ServiceLifecycle,
        PerformRQLQuerySEI {
    /**
     * These are static, so one registration result applies to every instance of the class.
     */
    public static final String sServiceName = "performRQLQuery";
    public static final String sNucleusPath = "/atg/repository/RepositoryServices";
    public static final String sFunctionalName = "repositoryOperation";
    public static boolean sRegistered = false;
    public static boolean sEnabled = true;

    public java.lang.String[] performRQLQuery(java.lang.String RepositoryComponentPath,
                                              java.lang.String ItemDescriptorName,
                                              java.lang.String RQLString) throws java.rmi.RemoteException, atg.security.SecurityException,
                                                                                 RepositoryException {

        // Registers with a null context when a call arrives before init has run; after that, the
        // flag prevents registering again.
        if (!sRegistered) {
            sEnabled = register(null);
            sRegistered = true;
        }
        if (!sEnabled) {
            if (isLoggingDebug()) {
                logDebug("performRQLQuery error: disabled");
            }
            throw new RemoteException("disabled");
        }

        // A functional name equal to the string "null" would skip the access check; with
        // "repositoryOperation" the check always runs. The name and value arrays pair up by
        // position.
        if ((!sFunctionalName.equals("null")) && (!getNucleusSecurityManager().hasAccess(sFunctionalName,
                                                                                         sNucleusPath,
                                                                                         "performRQLQuery",
                                                                                         getParameterNameValueMap(new String[] {
                                                                                                                    "RepositoryComponentPath",
                                                                                                                    "ItemDescriptorName",
                                                                                                                    "RQLString" },
                                                                                                                  new Object[] {
                                                                                                                      RepositoryComponentPath,
                                                                                                                      ItemDescriptorName,
                                                                                                                      RQLString })))) {
            if (isLoggingDebug()) {
                logDebug("performRQLQuery error: Access denied using " + sFunctionalName);
            }
            throw new atg.security.SecurityException("Access denied.");
        }

        try {
            // A new InitialContext is created on every call, and the component is found by the
            // "dynamo:" prefix plus the Nucleus path.
            InitialContext initialContext = new InitialContext();
            RepositoryServices component =
                (RepositoryServices)initialContext.lookup("dynamo:" + sNucleusPath);
            if (isLoggingDebug())
                logDebug("performRQLQuery debug: executing atg.repository.RepositoryServices.performRQLQuery");
            return component.performRQLQuery(RepositoryComponentPath, ItemDescriptorName, RQLString);

        } catch (NamingException ne) {
            if (isLoggingError())
                logError("performRQLQuery error: " + ne, ne);
            throw new RemoteException(ne.getMessage(), ne);
        } catch (RepositoryException re) {
            if (isLoggingDebug())
                logDebug("performRQLQuery error: " + re, re);
            if (isLoggingAllExceptions()) {
                logInfo("Exception in performRQLQuery: " + re.toString());
            }
            throw re;
        } catch (RuntimeException re) {
            if (isLoggingAllExceptions()) {
                logInfo("Exception in performRQLQuery: " + re.toString());
            }
            throw re;
        }
    }

    public void destroy() {
    }

    /**
     * Registers with the container's context; if a call already registered lazily, this does
     * nothing.
     */
    public void init(Object context) throws ServiceException {
        if (!sRegistered) {
            sEnabled = register(context);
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
