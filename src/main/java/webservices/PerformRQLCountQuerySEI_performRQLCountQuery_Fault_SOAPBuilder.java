/*
 * Finishes a count-query fault whose exception detail is read after the fault itself. The runtime
 * hands over the fault with setInstance, queries memberGateType for each pending member, and calls
 * setMember with the exception, which becomes the fault detail. The index order, with
 * SecurityException at 0, is the reverse of the getRepositoryItem fault builder.
 */
package webservices;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

/**
 * Sets the detail of a fault whose exception arrived as an unresolved reference. Index 0 is the
 * SecurityException and 1 the RepositoryException, as the fault serializer registers them.
 */
public class PerformRQLCountQuerySEI_performRQLCountQuery_Fault_SOAPBuilder implements SOAPInstanceBuilder {
    private SOAPFaultInfo _instance;

    private static final int ATG_SECURITY_SECURITYEXCEPTION_INDEX = 0;
    private static final int ATG_REPOSITORY_REPOSITORYEXCEPTION_INDEX = 1;

    public PerformRQLCountQuerySEI_performRQLCountQuery_Fault_SOAPBuilder() {}

    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case ATG_SECURITY_SECURITYEXCEPTION_INDEX:
                return GATES_INITIALIZATION | REQUIRES_CREATION;
            case ATG_REPOSITORY_REPOSITORYEXCEPTION_INDEX:
                return GATES_INITIALIZATION | REQUIRES_CREATION;
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }

    /**
     * Empty: this builder never creates the fault, it only receives one through setInstance.
     */
    public void construct() {}

    public void setMember(int index, java.lang.Object memberValue) {
        try {
            switch (index) {
                case ATG_SECURITY_SECURITYEXCEPTION_INDEX:
                    // Both cases write the same detail slot, so the index only chooses between
                    // identical branches and what is stored is memberValue itself.
                    _instance.setDetail(memberValue);
                    break;
                case ATG_REPOSITORY_REPOSITORYEXCEPTION_INDEX:
                    _instance.setDetail(memberValue);
                    break;
                default:
                    throw new java.lang.IllegalArgumentException();
            }
        } catch (java.lang.RuntimeException e) {
            // Rethrown unchanged, so an unknown index still surfaces as IllegalArgumentException
            // instead of a DeserializationException.
            throw e;
        } catch (java.lang.Exception e) {
            throw new DeserializationException(
                    new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {}

    /**
     * This must be called before setMember, or _instance is null.
     */
    public void setInstance(java.lang.Object instance) {
        _instance = (SOAPFaultInfo) instance;
    }

    public java.lang.Object getInstance() {
        return _instance;
    }

}
