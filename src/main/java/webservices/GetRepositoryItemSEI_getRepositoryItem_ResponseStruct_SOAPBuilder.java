/*
 * Used when the response's return element is a reference that is resolved later. The runtime
 * passes in the struct with setInstance, reads the gate flags from memberGateType, and calls
 * setMember with the resolved string. construct and initialize do nothing because the struct is
 * created elsewhere.
 */
package webservices;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

/**
 * Completes a ResponseStruct whose return value arrived as a deferred reference. The index must
 * match the one ResponseStruct_SOAPSerializer registers with.
 */
public class GetRepositoryItemSEI_getRepositoryItem_ResponseStruct_SOAPBuilder 
    implements SOAPInstanceBuilder {
    private GetRepositoryItemSEI_getRepositoryItem_ResponseStruct _instance;
    private static final int my_RETURN_INDEX = 0;
    public int memberGateType( int memberIndex) {
        switch (memberIndex) {
        case my_RETURN_INDEX:
            return GATES_INITIALIZATION | REQUIRES_CREATION;
        default:
            throw new IllegalArgumentException();
        }
    }
    public void construct() {
    }
    public void setMember( int index, Object memberValue) {
        try {
            switch (index) {
            case my_RETURN_INDEX:
                // A value that is not a String fails this cast with ClassCastException, which the
                // RuntimeException branch rethrows as is.
                _instance.set_return((java.lang.String)memberValue);
                break;
            default:
                throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException( 
                new LocalizableExceptionAdapter( 
                    e));
        }
    }
    public void initialize() {
    }
    public void setInstance( Object instance) {
        // Has to precede setMember, which otherwise dereferences a null _instance.
        _instance = 
                (webservices.GetRepositoryItemSEI_getRepositoryItem_ResponseStruct)instance;
    }
    public Object getInstance() {
        return _instance;
    }
}
