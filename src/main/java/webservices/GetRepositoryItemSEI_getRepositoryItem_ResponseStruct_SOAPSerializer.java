/*
 * Converts the getRepositoryItem response struct, which holds a single string named return, to and
 * from SOAP encoding. It uses the string serializer fetched in initialize. Reading accepts either
 * an empty struct or exactly one return child, registering the value with a builder when it is
 * still unresolved. Writing emits that one child.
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

public class GetRepositoryItemSEI_getRepositoryItem_ResponseStruct_SOAPSerializer 
extends ObjectSerializerBase implements Initializable {
private static final QName ns1_return_QNAME = new QName( "", "return");
private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
/**
 * Index under which an unresolved return value is registered with the response builder.
 */
private static final int my_RETURN_INDEX = 0;
public GetRepositoryItemSEI_getRepositoryItem_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
super( type, encodeType, isNullable, encodingStyle);
}
public void initialize( InternalTypeMappingRegistry registry) throws Exception {
ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)registry.getSerializer( "http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME);
}
public Object doDeserialize( SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
GetRepositoryItemSEI_getRepositoryItem_ResponseStruct instance = new webservices.GetRepositoryItemSEI_getRepositoryItem_ResponseStruct();
QName elementName;
Object member;
GetRepositoryItemSEI_getRepositoryItem_ResponseStruct_SOAPBuilder builder = null;
boolean isComplete = true;
// If the struct has no children, the reader is already at END. The START test is skipped, and the
// instance is returned without return being set.
reader.nextElementContent();
elementName = reader.getName();
if (reader.getState() == XMLReader.START) {
if (elementName.equals( ns1_return_QNAME)) {
member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize( ns1_return_QNAME, reader, context);
if (member instanceof SOAPDeserializationState) {
if (builder == null) {
builder = new GetRepositoryItemSEI_getRepositoryItem_ResponseStruct_SOAPBuilder();
}
state = registerWithMemberState( instance, state, member, my_RETURN_INDEX, builder);
isComplete = false;
} else {
instance.set_return((java.lang.String)member);
}
reader.nextElementContent();
} else {
// The only child allowed is return; any other first child fails deserialization.
throw new DeserializationException( "soap.unexpectedElementName", new Object[] { ns1_return_QNAME, elementName});
}
}
// A second child after return leaves the reader at START, so this check rejects it.
XMLReaderUtil.verifyReaderState( reader, XMLReader.END);
return isComplete ? instance : state;
}
/**
 * Replaces the base name check with nothing, so the struct's own element is accepted under any
 * name.
 */
protected void verifyName( XMLReader reader, QName expectedName) throws Exception {
}
public void doSerializeAttributes( Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
}
public void doSerializeInstance( Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
GetRepositoryItemSEI_getRepositoryItem_ResponseStruct instance = (GetRepositoryItemSEI_getRepositoryItem_ResponseStruct)obj;
// Emits return as an unqualified element with no explicit type argument.
ns2_myns2_string__java_lang_String_String_Serializer.serialize( instance.get_return(), ns1_return_QNAME, null, writer, context);
}
}
