/*
 * Converts the getRepositoryItem request struct to and from SOAP encoding as three unqualified
 * string child elements. initialize fetches the registry's string serializer, which is used for
 * every member in both directions. Reading accepts the children in any order and either sets each
 * value on the struct directly or registers it with a builder when it is still unresolved. Writing
 * always emits all three members in a fixed order.
 */
package webservices;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class GetRepositoryItemSEI_getRepositoryItem_RequestStruct_SOAPSerializer 
    extends ObjectSerializerBase implements Initializable {
    /**
     * The empty namespace makes each child element name unqualified.
     */
    private static final QName ns1_RepositoryComponentPath_QNAME = 
        new QName( "", "RepositoryComponentPath");
    private static final QName ns2_string_TYPE_QNAME = 
        SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final QName ns1_ItemDescriptorName_QNAME = 
        new QName( "", "ItemDescriptorName");
    private static final QName ns1_RepositoryItemId_QNAME = 
        new QName( "", "RepositoryItemId");
    /**
     * Member indexes shared with the request builder; they identify which setter receives a value
     * that is resolved later.
     */
    private static final int myREPOSITORYCOMPONENTPATH_INDEX = 0;
    private static final int myITEMDESCRIPTORNAME_INDEX = 1;
    private static final int myREPOSITORYITEMID_INDEX = 2;
    public GetRepositoryItemSEI_getRepositoryItem_RequestStruct_SOAPSerializer(QName type, 
                                                                               boolean encodeType, 
                                                                               boolean isNullable, 
                                                                               String encodingStyle) {
        super( type, encodeType, isNullable, 
               encodingStyle);
    }
    /**
     * Must run before any serialization; until it does, the string serializer field is null.
     */
    public void initialize( InternalTypeMappingRegistry registry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer = 
            (CombinedSerializer)registry.getSerializer( 
                "http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME);
    }
    /**
     * Returns the filled struct, or the deserialization state when at least one member is waiting
     * on a reference. In that case the runtime finishes the struct through the builder.
     */
    public Object doDeserialize( SOAPDeserializationState state, 
                                XMLReader reader, 
                                SOAPDeserializationContext context) throws Exception {
        GetRepositoryItemSEI_getRepositoryItem_RequestStruct instance = 
            new webservices.GetRepositoryItemSEI_getRepositoryItem_RequestStruct();
            QName elementName;
            Object member;
            GetRepositoryItemSEI_getRepositoryItem_RequestStruct_SOAPBuilder builder = 
            null;
            boolean isComplete = true;
        // Moves from the struct's start tag to its first child, or to its end tag when it has no
        // children.
        reader.nextElementContent();
        // Makes at most one pass per expected member. Fewer children end the loop early at END,
        // and members that were not sent are left as the struct created them. A fourth child is
        // never read, so the END check after the loop rejects it. A repeated name uses up a pass,
        // and the later value replaces the earlier one.
        for (int i = 0; i < 3; ++i) {
            elementName = reader.getName();
            if (reader.getState() == XMLReader.END)
                break;
            if (elementName.equals( ns1_RepositoryComponentPath_QNAME)) {
                member = 
                        ns2_myns2_string__java_lang_String_String_Serializer.deserialize( 
                            ns1_RepositoryComponentPath_QNAME, reader, 
                            context);
                if (member instanceof SOAPDeserializationState) {
                    // One builder is created lazily and shared by every pending member of this
                    // struct.
                    if (builder == null) {
                        builder = 
new GetRepositoryItemSEI_getRepositoryItem_RequestStruct_SOAPBuilder();
                    }
                    // The state returned here replaces the incoming one, so later registrations
                    // and the final return use the updated state.
                    state = 
                            registerWithMemberState( instance, state, member, 
                                                     myREPOSITORYCOMPONENTPATH_INDEX, 
                                                     builder);
                    isComplete = false;
                } else {
                    instance.setRepositoryComponentPath((java.lang.String)member);
                }
                // Advances to the next sibling element or to the struct's end tag.
                reader.nextElementContent();
            } else if (elementName.equals( ns1_ItemDescriptorName_QNAME)) {
                member = 
                        ns2_myns2_string__java_lang_String_String_Serializer.deserialize( 
                            ns1_ItemDescriptorName_QNAME, reader, 
                            context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = 
new GetRepositoryItemSEI_getRepositoryItem_RequestStruct_SOAPBuilder();
                    }
                    state = 
                            registerWithMemberState( instance, state, member, 
                                                     myITEMDESCRIPTORNAME_INDEX, 
                                                     builder);
                    isComplete = false;
                } else {
                    instance.setItemDescriptorName((java.lang.String)member);
                }
                reader.nextElementContent();
            } else if (elementName.equals( ns1_RepositoryItemId_QNAME)) {
                member = 
                        ns2_myns2_string__java_lang_String_String_Serializer.deserialize( 
                            ns1_RepositoryItemId_QNAME, reader, 
                            context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = 
new GetRepositoryItemSEI_getRepositoryItem_RequestStruct_SOAPBuilder();
                    }
                    state = 
                            registerWithMemberState( instance, state, member, 
                                                     myREPOSITORYITEMID_INDEX, 
                                                     builder);
                    isComplete = false;
                } else {
                    instance.setRepositoryItemId((java.lang.String)member);
                }
                reader.nextElementContent();
            } else {
                throw new DeserializationException( 
                    "soap.unexpectedElementName", 
                    new Object[] { ns1_RepositoryItemId_QNAME, 
                                   elementName });
            }
        }
        // The reader must now be at the struct's end tag. For example, three valid children
        // followed by a fourth leave it at START, and the check fails.
        XMLReaderUtil.verifyReaderState( reader, XMLReader.END);
        return isComplete ? instance : state;
    }
    /**
     * The struct has no XML attributes, so nothing is written here.
     */
    public void doSerializeAttributes( Object obj, 
                                      XMLWriter writer, 
                                      SOAPSerializationContext context) throws Exception {
    }
    /**
     * Writes RepositoryComponentPath, ItemDescriptorName and RepositoryItemId in that order, using
     * the getter values and no explicit type argument.
     */
    public void doSerializeInstance( Object obj, 
                                    XMLWriter writer, 
                                    SOAPSerializationContext context) throws Exception {
        GetRepositoryItemSEI_getRepositoryItem_RequestStruct instance = 
            (GetRepositoryItemSEI_getRepositoryItem_RequestStruct)obj;
        ns2_myns2_string__java_lang_String_String_Serializer.serialize( 
            instance.getRepositoryComponentPath(), 
            ns1_RepositoryComponentPath_QNAME, null, 
            writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize( 
            instance.getItemDescriptorName(), 
            ns1_ItemDescriptorName_QNAME, null, 
            writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize( 
            instance.getRepositoryItemId(), 
            ns1_RepositoryItemId_QNAME, null, 
            writer, context);
    }
}
