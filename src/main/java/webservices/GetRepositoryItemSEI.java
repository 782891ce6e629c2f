/*
 * Remote interface with one operation that returns a repository item as a string, given a
 * component path, descriptor name and item id.
 */
package webservices;

public interface GetRepositoryItemSEI
    extends java.rmi.Remote {
    public java.lang.String getRepositoryItem(java.lang.String RepositoryComponentPath, java.lang.String ItemDescriptorName, java.lang.String RepositoryItemId)
        throws atg.repository.RepositoryException, atg.security.SecurityException, java.rmi.RemoteException;
}
