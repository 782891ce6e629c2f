/*
 * Reads and writes the SOAP fault detail for the getRepositoryItem operation, mapping a detail
 * entry named RepositoryException or SecurityException to the matching exception object and back.
 * initialize must run first, because both directions dereference the serializers it looks up from
 * the registry. Reading uses the combined serializer for each exception type and hands any value
 * that is not yet resolved to a builder under a member index. Writing uses the innermost
 * serializer inside a detail element. Detail content with any other name or type is passed to the
 * base class's generic handling.
 */
package webservices;

import atg.repository.RepositoryException;

import com.sun.xml.rpc.encoding.ArraySerializerBase;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.soap.SOAPConstants;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import javax.xml.namespace.QName;

public class GetRepositoryItemSEI_getRepositoryItem_Fault_SOAPSerializer 
    extends SOAPFaultInfoSerializer {
    /**
     * Element name the detail entry carries on the wire; the TYPE QName below is the encoded XML
     * type used to look up the serializer.
     */
    private static final QName ns1_RepositoryException_QNAME = 
        new QName( "http://www.atg.com/webservices", "RepositoryException");
    private static final QName ns2_RepositoryException_TYPE_QNAME = 
        new QName( "http://www.atg.com/atg.repository", "RepositoryException");
    /**
     * The combined serializer is used for reading and for its XML type; the innermost one below is
     * used for writing and for the array-type test.
     */
    private CombinedSerializer ns2_myRepositoryException_SOAPSerializer;
    private CombinedSerializer 
        ns2_myRepositoryException_SOAPSerializer_Serializer;
    private static final QName 
        ns1_SecurityException_QNAME = 
    new QName( "http://www.atg.com/webservices", "SecurityException");
    private static final QName 
        ns3_SecurityException_TYPE_QNAME = 
        new QName( "http://www.atg.com/atg.security", "SecurityException");
    private CombinedSerializer ns3_mySecurityException_SOAPSerializer;
    private CombinedSerializer 
        ns3_mySecurityException_SOAPSerializer_Serializer;
    /**
     * Member indexes passed to registerWithMemberState when a detail value must be completed later
     * by the fault builder.
     */
    private static final int ATG_REPOSITORY_REPOSITORYEXCEPTION_INDEX = 0;
    private static final int ATG_SECURITY_SECURITYEXCEPTION_INDEX = 1;
    
    public GetRepositoryItemSEI_getRepositoryItem_Fault_SOAPSerializer( 
                                                    boolean encodeType, 
                                                    boolean isNullable ) {
        super( encodeType, isNullable);
    }
    /**
     * The base class is initialized first, then each exception serializer is fetched for SOAP
     * encoding by Java class and XML type, and its innermost serializer is cached. Until this
     * runs, all four serializer fields are null.
     */
    public void initialize( InternalTypeMappingRegistry registry ) throws Exception {
        super.initialize( registry);
        ns2_myRepositoryException_SOAPSerializer = 
            (CombinedSerializer)registry.getSerializer( 
                "http://schemas.xmlsoap.org/soap/encoding/", RepositoryException.class, ns2_RepositoryException_TYPE_QNAME);
        ns2_myRepositoryException_SOAPSerializer_Serializer = 
            ns2_myRepositoryException_SOAPSerializer.getInnermostSerializer();
        ns3_mySecurityException_SOAPSerializer = 
            (CombinedSerializer)registry.getSerializer( 
                "http://schemas.xmlsoap.org/soap/encoding/", atg.security.SecurityException.class, ns3_SecurityException_TYPE_QNAME);
        ns3_mySecurityException_SOAPSerializer_Serializer = 
            ns3_mySecurityException_SOAPSerializer.getInnermostSerializer();
    }
    /**
     * Returns the deserialized exception when the value was read in full, or a
     * SOAPDeserializationState when it depends on a reference not yet resolved. Only the first
     * detail entry is decoded; any later entries are skipped.
     */
    protected Object deserializeDetail( 
                                       SOAPDeserializationState state, 
                                       XMLReader reader, 
                                       SOAPDeserializationContext context, 
                                       SOAPFaultInfo instance) throws Exception {
        boolean isComplete = true;
        QName elementName;
        QName elementType = null;
        SOAPInstanceBuilder builder = null;
        Object member;
        Object detail = null;
        // An empty detail element, where END comes straight after the start tag, goes to the base
        // class's generic handling.
        reader.nextElementContent();
        if (reader.getState() == XMLReader.END) {
            return deserializeDetail( reader, context);
        }
        XMLReaderUtil.verifyReaderState( reader, XMLReader.START);
        elementName = reader.getName();
        // The explicit type may be null; in that case the element name alone decides which
        // serializer reads the entry.
        elementType = getType( reader);
        if (elementName.equals( ns1_RepositoryException_QNAME)) {
            // The entry is accepted when it has no type, when its type equals the registered XML
            // type, or when the innermost serializer handles arrays and the type is the
            // SOAP-encoding array. A RepositoryException element with any other type drops through
            // to the generic handling at the end.
            if (elementType == null || 
                elementType.equals( ns2_myRepositoryException_SOAPSerializer.getXmlType()) || (ns2_myRepositoryException_SOAPSerializer_Serializer instanceof ArraySerializerBase && 
            elementType.equals( SOAPConstants.QNAME_ENCODING_ARRAY))) {
                member = 
                        ns2_myRepositoryException_SOAPSerializer.deserialize( 
                            ns1_RepositoryException_QNAME, reader, 
                            context);
                // A state object means the value refers to data the reader has not reached yet. It
                // is registered so the builder can set it at the RepositoryException index later,
                // and the state is returned instead of a value.
                if (member instanceof SOAPDeserializationState) {
                    builder = 
                            new GetRepositoryItemSEI_getRepositoryItem_Fault_SOAPBuilder();
                    state = 
                            registerWithMemberState( instance, state, member, 
                                                     ATG_REPOSITORY_REPOSITORYEXCEPTION_INDEX, 
                                                     builder);
                    isComplete = false;
                } else {
                    detail = member;
                }
                // The reader moves past this entry, skips any remaining entries, and then requires
                // the closing detail tag. Extra detail content is ignored, but anything that
                // leaves the reader off END fails here.
                reader.nextElementContent();
                skipRemainingDetailEntries( reader);
                XMLReaderUtil.verifyReaderState( reader, 
                                                 XMLReader.END);
                return isComplete ? detail : state;
            }
        } else if (elementName.equals( ns1_SecurityException_QNAME)) {
            // Uses the same acceptance test as the RepositoryException branch, applied to the
            // SecurityException serializer's XML type.
            if (elementType == null || 
                elementType.equals( ns3_mySecurityException_SOAPSerializer.getXmlType()) || (ns3_mySecurityException_SOAPSerializer_Serializer instanceof ArraySerializerBase && 
            elementType.equals( SOAPConstants.QNAME_ENCODING_ARRAY))) {
                member = 
                        ns3_mySecurityException_SOAPSerializer.deserialize( 
                            ns1_SecurityException_QNAME, reader, 
                            context);
                // An unresolved SecurityException value is registered under index 1, so the
                // builder can tell it apart from the repository case.
                if (member instanceof SOAPDeserializationState) {
                    builder = 
                            new GetRepositoryItemSEI_getRepositoryItem_Fault_SOAPBuilder();
                    state = 
                            registerWithMemberState( instance, state, member, 
                                                     ATG_SECURITY_SECURITYEXCEPTION_INDEX, 
                                                     builder);
                    isComplete = false;
                } else {
                    detail = member;
                }
                reader.nextElementContent();
                skipRemainingDetailEntries( reader);
                XMLReaderUtil.verifyReaderState( reader, 
                                                 XMLReader.END);
                return isComplete ? detail : state;
            }
        }
        // Reached for an unknown element name, or for a known name whose type matches neither
        // test.
        return deserializeDetail( reader, context);
    }
    /**
     * A null detail is rejected before anything is written. The encoding style is pushed only when
     * one is set, and it is popped after the detail element closes, so the caller's context is
     * restored.
     */
    protected void serializeDetail( Object detail, 
                                   XMLWriter writer, 
                                   SOAPSerializationContext context) throws Exception {
        boolean pushedEncodingStyle = false;
        if (detail == null)
            throw new SerializationException( 
                "soap.unexpectedNull");
        writer.startElement( DETAIL_QNAME);
        if (encodingStyle != null)
            pushedEncodingStyle = context.pushEncodingStyle( encodingStyle, writer);
        // The innermost serializer writes the exception as the RepositoryException element with no
        // explicit type argument. A detail of any other class produces an empty detail element.
        if (detail instanceof RepositoryException) {
            ns2_myRepositoryException_SOAPSerializer_Serializer.serialize( 
                detail, ns1_RepositoryException_QNAME, null, 
                writer, context);
        } else if (detail instanceof atg.security.SecurityException) {
            ns3_mySecurityException_SOAPSerializer_Serializer.serialize( 
                detail, ns1_SecurityException_QNAME, null, 
                writer, context);
        }
        writer.endElement();
        if (pushedEncodingStyle)
            context.popEncodingStyle();
    }
}
