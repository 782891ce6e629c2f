/*
 * All three fields start null and change only through their setters; nothing validates the
 * strings, so null or empty arguments are held as given.
 */
package webservices;

/** <p>Request struct of performRQLQuery.</p>
    <p>Holds the three string arguments and does not perform serialization.</p>
 */
public class PerformRQLQuerySEI_performRQLQuery_RequestStruct {
  protected java.lang.String repositoryComponentPath;
  protected java.lang.String itemDescriptorName;
  /**
   * Named after the RQLString request element, hence getRQLString and setRQLString rather than a
   * camel-case form.
   */
  protected java.lang.String RQLString;

  public PerformRQLQuerySEI_performRQLQuery_RequestStruct() {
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

  public java.lang.String getRQLString() {
    return RQLString;
  }

  public void setRQLString(java.lang.String RQLString) {
    this.RQLString = RQLString;
  }
}
