/*
 * A plain mutable holder with no logic: each field starts null and changes only through its
 * setter, so an argument absent from the request stays null.
 */
package webservices;

/**
 * Request struct of getRepositoryItem: the three string arguments, filled by the request
 * serializer or, for values that arrive late, by its builder.
 */
public class GetRepositoryItemSEI_getRepositoryItem_RequestStruct {
    protected java.lang.String repositoryComponentPath;
    protected java.lang.String itemDescriptorName;
    /**
     * The item id distinguishes this request from the two query requests, which carry an RQL
     * string in this position instead.
     */
    protected java.lang.String repositoryItemId;

    public GetRepositoryItemSEI_getRepositoryItem_RequestStruct() {
    }

    public java.lang.String getRepositoryComponentPath() {
        return repositoryComponentPath;
    }

    public void setRepositoryComponentPath(java.lang.String repositoryComponentPath) {
        this.repositoryComponentPath = repositoryComponentPath;
    }

    public java.lang.String getItemDescriptorName() {
        return itemDescriptorName;
    }

    public void setItemDescriptorName(java.lang.String itemDescriptorName) {
        this.itemDescriptorName = itemDescriptorName;
    }

    public java.lang.String getRepositoryItemId() {
        return repositoryItemId;
    }

    public void setRepositoryItemId(java.lang.String repositoryItemId) {
        this.repositoryItemId = repositoryItemId;
    }
}
