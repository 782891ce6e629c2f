/*
 * Holds one value with no checks; set_return accepts any string, null included, and get_return
 * returns it unchanged.
 */
package webservices;

/**
 * Response struct of getRepositoryItem: the item as a string. Null until set.
 */
public class GetRepositoryItemSEI_getRepositoryItem_ResponseStruct {
    protected java.lang.String _return;

    public GetRepositoryItemSEI_getRepositoryItem_ResponseStruct() {
    }

    public java.lang.String get_return() {
        return _return;
    }

    public void set_return(java.lang.String _return) {
        this._return = _return;
    }
}
