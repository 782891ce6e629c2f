/*
 * No logic beyond get and set: the struct neither checks nor transforms its values, so whatever
 * the setters receive, null included, is what the getters return.
 */
package webservices;

/**
 * Holds the three string arguments of the count query. Each is null until set.
 */
public class PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct {
    protected java.lang.String repositoryComponentPath;
    protected java.lang.String itemDescriptorName;
    /**
     * Named after the request's RQLString element, so the accessors are getRQLString and
     * setRQLString.
     */
    protected java.lang.String RQLString;
    public PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct() {}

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

    public java.lang.String getRQLString() {
        return RQLString;
    }

    public void setRQLString(java.lang.String RQLString) {
        this.RQLString = RQLString;
    }

}
