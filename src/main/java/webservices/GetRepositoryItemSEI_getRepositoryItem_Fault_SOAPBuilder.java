/*
 * Lets the JAX-RPC deserializer finish a fault later. The runtime supplies the existing
 * SOAPFaultInfo through setInstance, asks memberGateType about the pending member, and calls
 * setMember once the referenced exception has been read. construct and initialize are empty
 * because the fault already exists.
 */
package webservices;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

/**
 * Completes a SOAPFaultInfo whose detail exception arrived as a deferred reference. Either index
 * fills the detail; they must match the ones Fault_SOAPSerializer registers with.
 */
public class GetRepositoryItemSEI_getRepositoryItem_Fault_SOAPBuilder 
    implements SOAPInstanceBuilder {
    private SOAPFaultInfo _instance;
    private static final int ATG_REPOSITORY_REPOSITORYEXCEPTION_INDEX = 0;
    private static final int ATG_SECURITY_SECURITYEXCEPTION_INDEX = 1;
    public int memberGateType( int memberIndex) {
        switch (memberIndex) {
        case ATG_REPOSITORY_REPOSITORYEXCEPTION_INDEX:
            return GATES_INITIALIZATION | REQUIRES_CREATION;
        case ATG_SECURITY_SECURITYEXCEPTION_INDEX:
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
            case ATG_REPOSITORY_REPOSITORYEXCEPTION_INDEX:
                // Both cases store into the single detail slot, so which exception ends up there
                // depends only on memberValue, not on the index.
                _instance.setDetail(memberValue);
                break;
            case ATG_SECURITY_SECURITYEXCEPTION_INDEX:
                _instance.setDetail(memberValue);
                break;
            default:
                throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            // Runtime exceptions, including the IllegalArgumentException for an unknown index,
            // pass through unwrapped; only checked ones become a DeserializationException.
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
        // Must be called before setMember, which otherwise dereferences a null _instance.
        _instance = (SOAPFaultInfo)instance;
    }
    public Object getInstance() {
        return _instance;
    }
}
