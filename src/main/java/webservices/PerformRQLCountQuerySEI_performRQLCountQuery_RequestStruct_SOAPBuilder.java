/*
 * Holds a partly deserialized count-query request struct and fills in its three string members
 * once their values become available. The request serializer creates a builder lazily, and only
 * when a member comes back as a SOAPDeserializationState instead of a string. That builder is then
 * shared for every pending member of the same struct. setInstance must be called before setMember,
 * because setMember writes straight through _instance. memberGateType reports the same gate flags
 * for all three members.
 */
package webservices;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
    /**
     * The struct being completed; it is set only through setInstance and returned unchanged by
     * getInstance.
     */
    private PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct _instance;
    private java.lang.String repositoryComponentPath;
    private java.lang.String itemDescriptorName;
    private java.lang.String RQLString;

    /**
     * These indices must equal the ones the serializer passes to registerWithMemberState, because
     * setMember maps 0, 1 and 2 to the path, descriptor and RQL setters in that order.
     */
    private static final int repositoryComponentPathIndex = 0;
    private static final int itemDescriptorNameIndex = 1;
    private static final int rqlStringIndex = 2;

    public void setRepositoryComponentPath(java.lang.String repositoryComponentPath) {
        this.repositoryComponentPath = repositoryComponentPath;
    }

    public void setItemDescriptorName(java.lang.String itemDescriptorName) {
        this.itemDescriptorName = itemDescriptorName;
    }

    public void setRQLString(java.lang.String RQLString) {
        this.RQLString = RQLString;
    }

    public PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct_SOAPBuilder() {}

    /**
     * Every valid member index returns the same gate type. Any other index throws.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case repositoryComponentPathIndex:
                return GATES_INITIALIZATION | REQUIRES_CREATION;
            case itemDescriptorNameIndex:
                return GATES_INITIALIZATION | REQUIRES_CREATION;
            case rqlStringIndex:
                return GATES_INITIALIZATION | REQUIRES_CREATION;
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }

    /**
     * Nothing to build here: the serializer has already created the struct with new before any
     * member is read.
     */
    public void construct() {}

    public void setMember(int index, java.lang.Object memberValue) {
        try {
            switch (index) {
                case repositoryComponentPathIndex:
                    _instance.setRepositoryComponentPath((java.lang.String) memberValue);
                    break;
                case itemDescriptorNameIndex:
                    _instance.setItemDescriptorName((java.lang.String) memberValue);
                    break;
                case rqlStringIndex:
                    _instance.setRQLString((java.lang.String) memberValue);
                    break;
                default:
                    throw new java.lang.IllegalArgumentException();
            }
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new DeserializationException(
                    new LocalizableExceptionAdapter(e));
        }
    }

    /**
     * Like construct, this does nothing, because each member is already stored on the struct as
     * setMember receives it.
     */
    public void initialize() {}

    public void setInstance(java.lang.Object instance) {
        _instance = (PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct) instance;
    }

    public java.lang.Object getInstance() {
        return _instance;
    }

}
