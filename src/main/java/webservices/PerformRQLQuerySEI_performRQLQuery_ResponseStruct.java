package webservices;

/** <p>Response struct of performRQLQuery.</p>
    <p>Holds the returned strings and does not perform serialization.</p>
 */
public class PerformRQLQuerySEI_performRQLQuery_ResponseStruct {
  /**
   * Null until set. The constructor and setter keep the caller's array itself, not a copy.
   */
  protected java.lang.String[] _return;

  public PerformRQLQuerySEI_performRQLQuery_ResponseStruct() {
  }

  public PerformRQLQuerySEI_performRQLQuery_ResponseStruct(java.lang.String[] _return) {
    this._return = _return;
  }

  public java.lang.String[] get_return() {
    return _return;
  }

  public void set_return(java.lang.String[] _return) {
    this._return = _return;
  }
}
