/*
 * Serves the getRepositoryItem web service call by forwarding it to the RepositoryServices
 * component at sNucleusPath, after a one-time registration and a per-call access check. init
 * registers when the container calls it, and getRepositoryItem registers on its own if a call gets
 * there first. Both paths share the static sRegistered and sEnabled flags, so later calls skip
 * registration. When register returns false, the service stays disabled and every call fails with
 * a RemoteException.
 */
package webservices;

public class GetRepositoryItemSEIImpl
    extends atg.webservice.ManagedComponentProperties
    implements javax.xml.rpc.server.ServiceLifecycle, webservices.GetRepositoryItemSEI {

    // Service name
    public static final String sServiceName = "getRepositoryItem";

    // ATG component path
    public static final String sNucleusPath = "/atg/repository/RepositoryServices";

    // Functional area
    public static final String sFunctionalName = "repositoryOperation";

    /**
     * Static, so every instance shares it; it is set after the first register call, whether that
     * call came from init or from getRepositoryItem.
     */
    public static boolean sRegistered = false;
    /**
     * Holds the result of the first register call; once it is false, every later call is refused
     * with a RemoteException.
     */
    public static boolean sEnabled = true;

    public String getRepositoryItem(String RepositoryComponentPath, String ItemDescriptorName, String RepositoryItemId)
        throws java.rmi.RemoteException, atg.security.SecurityException, atg.repository.RepositoryException {

        if (!sRegistered) {
            sEnabled = register(null);
            sRegistered = true;
        }

        if (!sEnabled) {
            if (isLoggingDebug()) logDebug("getRepositoryItem error: disabled");
            throw new java.rmi.RemoteException("disabled");
        }
        // The check is skipped only when the functional area is the literal string "null", so here
        // it always runs. It passes the area, the component path, the method name, and the three
        // parameter names paired with their values.
        if ((!"null".equals(sFunctionalName)) && (!getNucleusSecurityManager().hasAccess(sFunctionalName, sNucleusPath, "getRepositoryItem", getParameterNameValueMap(new String[] { "RepositoryComponentPath", "ItemDescriptorName", "RepositoryItemId" }, new Object[] { RepositoryComponentPath, ItemDescriptorName, RepositoryItemId })))) {
            if (isLoggingDebug()) logDebug("getRepositoryItem error: Access denied using " + sFunctionalName);
            throw new atg.security.SecurityException("Access denied.");
        }
        try {
            // A new JNDI context is built on each call, and the component is looked up under the
            // dynamo: scheme, giving dynamo:/atg/repository/RepositoryServices.
            javax.naming.InitialContext ic = new javax.naming.InitialContext();
            atg.repository.RepositoryServices servicebean = (atg.repository.RepositoryServices) ic.lookup("dynamo:" + sNucleusPath);
            if(isLoggingDebug()) logDebug("getRepositoryItem debug: executing atg.repository.RepositoryServices.getRepositoryItem");
            return servicebean.getRepositoryItem(RepositoryComponentPath, ItemDescriptorName, RepositoryItemId);
        } catch (javax.naming.NamingException ne) {
            if (isLoggingError()) logError("getRepositoryItem error: " + ne, ne);
            throw new java.rmi.RemoteException(ne.getMessage(), ne);
        } catch (atg.repository.RepositoryException re) {
            // Repository errors are rethrown unchanged, so the tie can turn them into their own
            // fault; they are logged only at debug or all-exceptions level.
            if (isLoggingDebug()) logDebug("getRepositoryItem error: " + re, re);
            if (isLoggingAllExceptions()) logInfo("Exception in getRepositoryItem: " + re.toString());
            throw re;
        } catch (RuntimeException re) {
            if (isLoggingAllExceptions()) logInfo("Exception in getRepositoryItem: " + re.toString());
            throw re;
        }
    }

    public void destroy() {}

    /**
     * Container lifecycle entry; it registers with the context it receives, unless a call has
     * already registered with null.
     */
    public void init(Object context)
        throws javax.xml.rpc.ServiceException {
        if (!sRegistered) {
            sEnabled = register(context);
            sRegistered = true;
        }
    }

    public String getComponentName() {
        return sServiceName;
    }
}
