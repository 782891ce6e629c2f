/*
 * Remote interface for counting repository items that match an RQL query; security and repository
 * failures are declared alongside RemoteException.
 */
package webservices;

import atg.repository.RepositoryException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface PerformRQLCountQuerySEI extends Remote {
    public int performRQLCountQuery( java.lang.String repositoryComponentPath, 
            java.lang.String itemDescriptorName, 
            java.lang.String RQLString)
        throws atg.security.SecurityException, 
        RepositoryException, 
        RemoteException;
}
