/*
 * Converts the count-query response, a single int element named return, to and from SOAP-encoded
 * XML. initialize must run first, because it fetches the int serializer that both directions use.
 * doDeserialize treats the return element as optional and leaves the struct at its default 0 when
 * that element is absent or comes back null. verifyName is overridden with an empty body, so any
 * name check the base class makes through it is skipped.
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

public class PerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct_SOAPSerializer extends ObjectSerializerBase
        implements Initializable {
    /**
     * The element name is unqualified (empty namespace).
     */
    private static final QName returnQName = new QName("", "return");
    private static final QName intTypeQName = SchemaConstants.QNAME_TYPE_INT;
    /**
     * Null until initialize runs.
     */
    private CombinedSerializer intSerializer;
    private static final int returnIndex = 0;

    public PerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct_SOAPSerializer(QName type,
            boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
    throws Exception {
        intSerializer = (CombinedSerializer) registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                int.class,
                intTypeQName);
    }

    public java.lang.Object doDeserialize(SOAPDeserializationState state,
                                          XMLReader reader,
                                          SOAPDeserializationContext context) throws Exception {
        PerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct instance = new PerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct();
        java.lang.Object member = null;
        QName elementName;

        // Deserialize elements of PerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct
        // in accordance with the XML Schema complexType definition
        reader.nextElementContent();

        elementName = reader.getName();

        // A member is read only when an element starts here; on an empty body the reader is
        // already at END, and the struct is returned with 0.
        if (reader.getState() == XMLReader.START) {
            // check element name
            if (!elementName.equals(returnQName)) {
                // Any other element in first position is rejected, and the message names return as
                // the expected element.
                throw new DeserializationException(
                        "soap.unexpectedElementName",
                        new Object[]{returnQName, elementName});
            }

            // deserialize member
            member = intSerializer.deserialize(
                    returnQName,
                    reader,
                    context);

            // A null result leaves _return at 0 instead of unboxing null; a non-null result must
            // be an Integer or the cast throws.
            if (member != null) {
                instance.set_return(
                        ((Integer) member).intValue());
            }

            // advance
            reader.nextElementContent();
        }

        // A second element after return fails this check.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

        // Always the struct itself, never a pending deserialization state.
        return instance;
    }

    protected void verifyName(XMLReader reader, QName expectedName) throws Exception {}

    public void doSerializeAttributes(Object obj,
            XMLWriter writer,
            SOAPSerializationContext context) throws Exception {
    }

    public void doSerializeInstance(Object obj,
            XMLWriter writer,
            SOAPSerializationContext context) throws Exception {
        // The int is boxed because the serializer takes an Object. A real count of 0 and a missing
        // element both read back as 0.
        PerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct instance = (PerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct) obj;

        // _return
        intSerializer.serialize(
                new Integer(instance.get_return()),
                returnQName,
                null,
                writer,
                context);
    }
}
