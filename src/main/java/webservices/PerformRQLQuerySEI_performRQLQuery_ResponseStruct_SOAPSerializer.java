/*
 * Converts the SOAP-encoded performRQLQuery response, a struct with one optional string-array
 * member named return, to and from PerformRQLQuerySEI_performRQLQuery_ResponseStruct. initialize
 * must run first to fetch the array serializer that both directions use. Deserializing reads at
 * most one child element. If that child's value is deferred, a builder is registered and the
 * pending state is returned instead of the struct.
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

import javax.xml.namespace.QName;

/**
 * 
 * SOAP serializer for the performRQLQuery response struct.
 * 
 */
public class PerformRQLQuerySEI_performRQLQuery_ResponseStruct_SOAPSerializer extends ObjectSerializerBase
    implements Initializable {
    private static final QName RETURN_QNAME = new QName("", "return");
    private static final QName ARRAY_OF_STRING_TYPE_QNAME = new QName("http://www.atg.com/webservices", "ArrayOfString");
    /**
     * Null until initialize runs; it is looked up for the ArrayOfString type mapped to String[].
     */
    private CombinedSerializer arrayOfStringSerializer;

    private static final int RETURN_INDEX = 0;
    
    public PerformRQLQuerySEI_performRQLQuery_ResponseStruct_SOAPSerializer(
	    QName type,
	    boolean encodeType,
	    boolean isNullable,
	    String encodingStyle) {
	super(type, encodeType, isNullable, encodingStyle);
    }
    
    public void initialize(InternalTypeMappingRegistry registry)
    throws Exception {
	arrayOfStringSerializer = 
	    (CombinedSerializer) registry.getSerializer(
		    "http://schemas.xmlsoap.org/soap/encoding/",
		    java.lang.String[].class,
		    ARRAY_OF_STRING_TYPE_QNAME);
    }
    
    public Object doDeserialize(
	    SOAPDeserializationState state, 
	    XMLReader reader,
	    SOAPDeserializationContext context)
    throws Exception {
	PerformRQLQuerySEI_performRQLQuery_ResponseStruct instance = new PerformRQLQuerySEI_performRQLQuery_ResponseStruct();
	Object member = null;
	QName elementName;
	PerformRQLQuerySEI_performRQLQuery_ResponseStruct_SOAPBuilder builder = null;
	
	boolean isComplete = true;
	// no attributes to process
	
	reader.nextElementContent();
	
	// get first member
	elementName = reader.getName();
	
	// A START state means the struct has a child element, while an empty struct skips straight to
	// the end check and returns an instance whose _return stays null.
	if (reader.getState() == XMLReader.START) {
	    if (elementName.equals(RETURN_QNAME)) {
		member = arrayOfStringSerializer.deserialize(RETURN_QNAME, reader, context);
		// A deferred array is registered with a builder under RETURN_INDEX so that _return is set
		// once the value resolves, and the struct counts as incomplete until then.
		if (member instanceof SOAPDeserializationState) {
		    if (builder == null) {
			builder = new PerformRQLQuerySEI_performRQLQuery_ResponseStruct_SOAPBuilder();
		    }
		    state = registerWithMemberState(
			    instance,
			    state,
			    member,
			    RETURN_INDEX,
			    builder);
		    isComplete = false;
		}
		else {
		    instance.set_return((java.lang.String[]) member);
		}

		reader.nextElementContent();
	    }
	    else {
		throw new DeserializationException(
			"soap.unexpectedElementName",
			new Object[] { RETURN_QNAME, elementName });
	    }
	}
	
	// Only one member is allowed, so a second child element leaves the reader away from END and
	// fails here.
	XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
	return (isComplete ? instance : state);
    }
    
    /**
     * The empty body does no check of the reader's element against expectedName.
     */
    protected void verifyName(XMLReader reader, QName expectedName)
    throws Exception {
    }
    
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
	// Writes only the return element, through the array serializer with no callback.
	PerformRQLQuerySEI_performRQLQuery_ResponseStruct instance = (PerformRQLQuerySEI_performRQLQuery_ResponseStruct) obj;
	
// writing of >element< members 
	
	arrayOfStringSerializer.serialize(
		instance.get_return(),
		RETURN_QNAME, 
		null,
		writer,
		context);
    }
}
