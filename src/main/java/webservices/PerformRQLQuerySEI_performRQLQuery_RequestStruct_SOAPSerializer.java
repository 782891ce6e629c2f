/*
 * Converts a SOAP-encoded request struct of three strings to and from
 * PerformRQLQuerySEI_performRQLQuery_RequestStruct through the JAX-RPC encoding framework.
 * initialize must run first, because it fetches the string serializer that both directions use for
 * every member. Deserializing matches up to three child elements by name in any order. If a
 * member's value can't be produced yet, a builder is registered and the pending state is returned
 * instead of the struct.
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

/**
 * SOAP serializer for the performRQLQuery request struct.
 */
public class PerformRQLQuerySEI_performRQLQuery_RequestStruct_SOAPSerializer extends ObjectSerializerBase
    implements Initializable {
  private static final QName REPOSITORY_COMPONENT_PATH_QNAME  = new QName("", "RepositoryComponentPath");
  private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
  /**
   * Null until initialize runs, and every member read and write calls it, so using this serializer
   * earlier fails with a NullPointerException.
   */
  private CombinedSerializer stringSerializer;
  private static final QName ITEM_DESCRIPTOR_NAME_QNAME = new QName("", "ItemDescriptorName");
  private static final QName RQL_STRING_QNAME = new QName("", "RQLString");

  /**
   * Passed to registerWithMemberState so the builder knows which field to set once a deferred
   * value arrives.
   */
  private static final int REPOSITORY_COMPONENT_PATH_INDEX = 0;
  private static final int ITEM_DESCRIPTOR_NAME_INDEX = 1;
  private static final int RQL_STRING_INDEX = 2;
  
  public PerformRQLQuerySEI_performRQLQuery_RequestStruct_SOAPSerializer(
    QName type,
    boolean encodeType,
    boolean isNullable,
    String encodingStyle) {
    super(type, encodeType, isNullable, encodingStyle);
  }

  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception {
    // Looked up for SOAP encoding with the schema string type, which matches all three String
    // members.
    stringSerializer = 
      (CombinedSerializer) registry.getSerializer(
        "http://schemas.xmlsoap.org/soap/encoding/",
        java.lang.String.class,
        STRING_TYPE_QNAME);
  }

  public Object doDeserialize(
    SOAPDeserializationState state, 
    XMLReader reader,
    SOAPDeserializationContext context)
    throws Exception {
		PerformRQLQuerySEI_performRQLQuery_RequestStruct instance = new PerformRQLQuerySEI_performRQLQuery_RequestStruct();
		Object member = null;
		QName elementName;
		PerformRQLQuerySEI_performRQLQuery_RequestStruct_SOAPBuilder builder = null;

		// Stays true only while every member was set directly; one deferred member makes the
		// method return the state instead of the instance.
		boolean isComplete = true;
		// no attributes to process

		reader.nextElementContent();

		// Each pass reads one element. For example, RQLString, then RepositoryComponentPath, then
		// the end tag breaks on the third pass and leaves ItemDescriptorName null. A repeated name
		// overwrites its field and uses up a pass.
		for (int i = 0; i < 3; i++) {
			elementName = reader.getName();
			if (reader.getState() == XMLReader.END) {
				break;
			}
			if (elementName.equals(REPOSITORY_COMPONENT_PATH_QNAME)) {
				member = stringSerializer.deserialize(REPOSITORY_COMPONENT_PATH_QNAME, reader, context);
			  // A SOAPDeserializationState instead of a String means the value isn't ready yet, so
			  // one builder, created lazily and shared by all three members, is registered to fill
			  // the field later.
			  if (member instanceof SOAPDeserializationState) {
					if (builder == null) {
					  builder = new PerformRQLQuerySEI_performRQLQuery_RequestStruct_SOAPBuilder();
					}
					state = registerWithMemberState(
					    instance,
					    state,
					    member,
					    REPOSITORY_COMPONENT_PATH_INDEX,
					    builder);
					isComplete = false;
			  }
			  else {
		      instance.setRepositoryComponentPath((String) member);
			  }
			
			  // Steps past this member so the next pass sees the following element or the struct's
			  // end tag.
			  reader.nextElementContent();
			} else if (elementName.equals(ITEM_DESCRIPTOR_NAME_QNAME)) {
				member = stringSerializer.deserialize(ITEM_DESCRIPTOR_NAME_QNAME, reader, context);
			  if (member instanceof SOAPDeserializationState) {
					if (builder == null) {
					  builder = new PerformRQLQuerySEI_performRQLQuery_RequestStruct_SOAPBuilder();
					}
					state = registerWithMemberState(
					    instance,
					    state,
					    member,
					    ITEM_DESCRIPTOR_NAME_INDEX,
					    builder);
					isComplete = false;
			  }
			  else {
		      instance.setItemDescriptorName((String) member);
			  }
			
			  reader.nextElementContent();
			} else if (elementName.equals(RQL_STRING_QNAME)) {
				member = stringSerializer.deserialize(RQL_STRING_QNAME, reader, context);
			  if (member instanceof SOAPDeserializationState) {
					if (builder == null) {
					  builder = new PerformRQLQuerySEI_performRQLQuery_RequestStruct_SOAPBuilder();
					}
					state = registerWithMemberState(
					    instance,
					    state,
					    member,
					    RQL_STRING_INDEX,
					    builder);
					isComplete = false;
			  }
			  else {
		      instance.setRQLString((String) member);
			  }
			
			  reader.nextElementContent();
			}
			else {
		    // Reports RQLString as the expected name for any unknown element.
		    throw new DeserializationException(
		    "soap.unexpectedElementName",
		    new Object[] { RQL_STRING_QNAME, elementName });
			}
		}

		// The reader must now sit on the struct's end tag, so extra elements left after three
		// passes fail here.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
		return (isComplete ? instance : state);
  }

  /**
   * The struct carries no XML attributes, so nothing is written.
   */
  public void doSerializeAttributes(
    Object obj, 
    XMLWriter writer, 
    SOAPSerializationContext context)
    throws Exception {
  }

  public void doSerializeInstance(
    Object obj, 
    XMLWriter writer, 
    SOAPSerializationContext context)
    throws Exception {
      // The three members go out in a fixed order, path, then descriptor name, then RQL string,
      // each through the shared string serializer with no callback.
      PerformRQLQuerySEI_performRQLQuery_RequestStruct instance = (PerformRQLQuerySEI_performRQLQuery_RequestStruct) obj;
    
// writing of >element< members 
    
		stringSerializer.serialize(
		    instance.getRepositoryComponentPath(),
		    REPOSITORY_COMPONENT_PATH_QNAME, 
		    null,
		    writer,
		    context);
		stringSerializer.serialize(
		    instance.getItemDescriptorName(),
		    ITEM_DESCRIPTOR_NAME_QNAME, 
		    null,
		    writer,
		    context);
		stringSerializer.serialize(
		    instance.getRQLString(),
		    RQL_STRING_QNAME, 
		    null,
		    writer,
		    context);
  }

}
