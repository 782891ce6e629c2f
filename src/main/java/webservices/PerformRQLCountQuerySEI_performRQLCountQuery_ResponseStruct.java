/*
 * Holds the int result of a count query; the no-argument constructor leaves it at 0, which is also
 * what an absent return element yields.
 */
package webservices;

public class PerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct {
    protected int _return;
    public PerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct() {}

    public PerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct(int _return) {
        this._return = _return;
    }

    public int get_return() {
        return _return;
    }

    public void set_return(int _return) {
        this._return = _return;
    }

}
