/*
 * Remote endpoint for running an RQL query against the repository at a component path for a named
 * item descriptor, returning an array of strings. Failures surface as RemoteException,
 * SecurityException or RepositoryException.
 */
package webservices;

import atg.repository.RepositoryException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface PerformRQLQuerySEI extends Remote {

    public java.lang.String[] performRQLQuery(java.lang.String RepositoryComponentPath,
                                              java.lang.String ItemDescriptorName,
                                              java.lang.String RQLString) throws RemoteException, atg.security.SecurityException,
                                                                                 RepositoryException;
}
