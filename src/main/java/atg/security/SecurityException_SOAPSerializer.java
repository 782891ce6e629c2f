/*
 * Carries a SecurityException across SOAP encoding as nothing but its message text, delegating
 * that text to the String serializer that initialize looks up in the type mapping registry.
 * initialize has to run first, because until then the delegate field is null. On the way out,
 * doSerializeInstance writes the message child. On the way in, doDeserialize reads at most one
 * child, which must be named message, and constructs a new exception from it.
 */
package atg.security;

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

/**
 * Encodes a SecurityException as one unqualified string element, message, and reads it back into a
 * new SecurityException.
 */
public class SecurityException_SOAPSerializer 
    extends ObjectSerializerBase implements Initializable {
    /**
     * No namespace, so the name check in doDeserialize accepts message only when it is
     * unqualified; QName equality covers both namespace and local part.
     */
    private static final QName ns1_message_QNAME = 
        new QName( "", "message");
    private static final QName ns2_string_TYPE_QNAME = 
        SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    public SecurityException_SOAPSerializer(QName type, 
                                                boolean encodeType, 
                                                boolean isNullable, 
                                                String encodingStyle) {
        super( type, encodeType, isNullable, 
               encodingStyle);
    }
    public void initialize( InternalTypeMappingRegistry registry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer = 
            (CombinedSerializer)registry.getSerializer( 
                "http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME);
    }
    /**
     * The message element is optional; without it the exception has a null message.
     */
    public Object doDeserialize( SOAPDeserializationState state, 
                                XMLReader reader, 
                                SOAPDeserializationContext context) throws Exception {
        java.lang.String message = null;
        QName elementName;
        reader.nextElementContent();
        elementName = reader.getName();
        // A START state means the struct has a child; otherwise the reader is already at the end
        // tag and message stays null.
        if (reader.getState() == XMLReader.START) {
            if (!elementName.equals( ns1_message_QNAME)) {
                throw new DeserializationException( 
                    "soap.unexpectedElementName", 
                    new Object[] { ns1_message_QNAME, 
                                   elementName });
            }
            message = 
                    (java.lang.String)ns2_myns2_string__java_lang_String_String_Serializer.deserialize( 
                        ns1_message_QNAME, reader, 
                        context);
            // Moves the reader past message; any further child element leaves it at START, and
            // verifyReaderState then rejects the struct.
            reader.nextElementContent();
        }
        XMLReaderUtil.verifyReaderState( reader, XMLReader.END);
        return new SecurityException( message);
    }
    public void doSerializeInstance( Object obj, 
                                    XMLWriter writer, 
                                    SOAPSerializationContext context) throws Exception {
        SecurityException instance = 
            (SecurityException)obj;
        // The exception's cause and stack trace are not encoded, so the deserialized copy holds
        // only the message.
        ns2_myns2_string__java_lang_String_String_Serializer.serialize( 
            instance.getMessage(), 
            ns1_message_QNAME, null, 
            writer, context);
    }
}
