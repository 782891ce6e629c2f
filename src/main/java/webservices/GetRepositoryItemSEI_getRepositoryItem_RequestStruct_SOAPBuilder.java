/*
 * Completes a GetRepositoryItem request struct during deserialization when some member values
 * become available only after the struct was created. The runtime first supplies the target object
 * with setInstance and then passes each resolved value to setMember by index. construct and
 * initialize do nothing, because the struct already exists when the builder is used.
 */
package webservices;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class GetRepositoryItemSEI_getRepositoryItem_RequestStruct_SOAPBuilder 
    implements SOAPInstanceBuilder {
    private GetRepositoryItemSEI_getRepositoryItem_RequestStruct _instance;
    private java.lang.String repositoryComponentPath;
    private java.lang.String itemDescriptorName;
    private java.lang.String repositoryItemId;
    /**
     * These indexes must match the ones the request serializer passes to registerWithMemberState;
     * setMember and memberGateType switch on them.
     */
    private static final int myREPOSITORYCOMPONENTPATH_INDEX = 0;
    private static final int myITEMDESCRIPTORNAME_INDEX = 1;
    private static final int myREPOSITORYITEMID_INDEX = 2;
    public void setRepositoryComponentPath( 
                                           java.lang.String repositoryComponentPath) {
    this.repositoryComponentPath = 
            repositoryComponentPath;
    }
    public void setItemDescriptorName( java.lang.String itemDescriptorName) {
        this.itemDescriptorName = itemDescriptorName;
    }
    public void setRepositoryItemId( java.lang.String repositoryItemId) {
        this.repositoryItemId = repositoryItemId;
    }
    /**
     * Each of the three members reports that it gates initialization and requires creation. An
     * index outside 0 to 2 throws IllegalArgumentException.
     */
    public int memberGateType( int memberIndex) {
        switch (memberIndex) {
        case myREPOSITORYCOMPONENTPATH_INDEX:
            return GATES_INITIALIZATION | REQUIRES_CREATION;
        case myITEMDESCRIPTORNAME_INDEX:
            return GATES_INITIALIZATION | REQUIRES_CREATION;
        case myREPOSITORYITEMID_INDEX:
            return GATES_INITIALIZATION | REQUIRES_CREATION;
        default:
            throw new IllegalArgumentException();
        }
    }
    public void construct() {
    }
    /**
     * Depends on setInstance having been called, since each value is written through _instance. A
     * value that is not a String fails the cast; runtime exceptions pass through unchanged, and
     * only checked exceptions are wrapped in a DeserializationException.
     */
    public void setMember( int index, Object memberValue) {
        try {
            switch (index) {
            case myREPOSITORYCOMPONENTPATH_INDEX:
                _instance.setRepositoryComponentPath((java.lang.String)memberValue);
                break;
            case myITEMDESCRIPTORNAME_INDEX:
                _instance.setItemDescriptorName((java.lang.String)memberValue);
                break;
            case myREPOSITORYITEMID_INDEX:
                _instance.setRepositoryItemId((java.lang.String)memberValue);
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
    /**
     * Throws ClassCastException for anything other than the request struct type.
     */
    public void setInstance( Object instance) {
        _instance = 
                (webservices.GetRepositoryItemSEI_getRepositoryItem_RequestStruct)instance;
    }
    public Object getInstance() {
        return _instance;
    }
}
