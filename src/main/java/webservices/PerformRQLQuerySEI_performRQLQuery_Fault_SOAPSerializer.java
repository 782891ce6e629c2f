/*
 * Writes and reads the detail of faults raised by performRQLQuery, covering RepositoryException
 * and SecurityException. initialize must run first. It resolves a serializer for each exception
 * and keeps both the registered serializer, used for reading, and its innermost one, used for
 * writing and the array check. On read, the first detail entry is matched by element name and
 * type; on write, the detail object's class picks the serializer. Anything unmatched on read falls
 * back to the base fault serializer.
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

public class PerformRQLQuerySEI_performRQLQuery_Fault_SOAPSerializer extends
		SOAPFaultInfoSerializer {

	private static final QName ns1_SecurityException_QNAME = new QName(
			"http://www.atg.com/webservices", "SecurityException");
	private static final QName ns2_SecurityException_TYPE_QNAME = new QName(
			"http://www.atg.com/atg.security", "SecurityException");
	private CombinedSerializer ns2_mySecurityException_SOAPSerializer;
	private CombinedSerializer ns2_mySecurityException_SOAPSerializer_Serializer;
	private static final QName ns1_RepositoryException_QNAME = new QName(
			"http://www.atg.com/webservices", "RepositoryException");
	private static final QName ns3_RepositoryException_TYPE_QNAME = new QName(
			"http://www.atg.com/atg.repository", "RepositoryException");
	private CombinedSerializer ns3_myRepositoryException_SOAPSerializer;
	private CombinedSerializer ns3_myRepositoryException_SOAPSerializer_Serializer;
	/**
	 * Member indices passed with the fault builder when an exception read from the detail is still
	 * incomplete.
	 */
	private static final int ATG_SECURITY_SECURITYEXCEPTION_INDEX = 0;
	private static final int ATG_REPOSITORY_REPOSITORYEXCEPTION_INDEX = 1;

	public PerformRQLQuerySEI_performRQLQuery_Fault_SOAPSerializer(boolean encodeType, boolean isNullable) {
		super(encodeType, isNullable);
	}

	public void initialize(InternalTypeMappingRegistry registry)
			throws Exception {
		super.initialize(registry);
		ns2_mySecurityException_SOAPSerializer = (CombinedSerializer) registry
				.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
						atg.security.SecurityException.class,
						ns2_SecurityException_TYPE_QNAME);
		ns2_mySecurityException_SOAPSerializer_Serializer = ns2_mySecurityException_SOAPSerializer
				.getInnermostSerializer();
		ns3_myRepositoryException_SOAPSerializer = (CombinedSerializer) registry
				.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
						atg.repository.RepositoryException.class,
						ns3_RepositoryException_TYPE_QNAME);
		ns3_myRepositoryException_SOAPSerializer_Serializer = ns3_myRepositoryException_SOAPSerializer
				.getInnermostSerializer();
	}

	protected Object deserializeDetail(SOAPDeserializationState state,
			XMLReader reader, SOAPDeserializationContext context,
			SOAPFaultInfo instance) throws Exception {
		boolean isComplete = true;
		QName elementName;
		QName elementType = null;
		SOAPInstanceBuilder builder = null;
		Object detail = null;
		Object obj = null;
		// Moves to the first child of the detail element; an empty detail is left to the base
		// implementation.
		reader.nextElementContent();
		if (reader.getState() == XMLReader.END) {
			return deserializeDetail(reader, context);
		}
		XMLReaderUtil.verifyReaderState(reader, XMLReader.START);
		elementName = reader.getName();
		elementType = getType(reader);
		// A RepositoryException entry is accepted with no declared type, the serializer's XML
		// type, or the SOAP-encoded Array type when the innermost serializer handles arrays; any
		// other type falls to the next test.
		if (elementName.equals(ns1_RepositoryException_QNAME)
				&& (elementType == null
						|| elementType
								.equals(ns3_myRepositoryException_SOAPSerializer
										.getXmlType()) || (ns3_myRepositoryException_SOAPSerializer_Serializer instanceof ArraySerializerBase && elementType
						.equals(SOAPConstants.QNAME_ENCODING_ARRAY)))) {
			obj = ns3_myRepositoryException_SOAPSerializer.deserialize(
					ns1_RepositoryException_QNAME, reader, context);
			// An incomplete result, such as one waiting on a referenced element, is registered
			// with the fault's deserialization state under index 1, and that state is returned
			// instead of the detail.
			if (obj instanceof SOAPDeserializationState) {
				builder = new PerformRQLQuerySEI_performRQLQuery_Fault_SOAPBuilder();

				state = registerWithMemberState(instance, state, obj,
						ATG_REPOSITORY_REPOSITORYEXCEPTION_INDEX, builder);
				isComplete = false;
			} else {
				detail = obj;
			}
			// Only the first detail entry is read; any others are skipped before checking that the
			// reader sits on the detail's end tag.
			reader.nextElementContent();
			skipRemainingDetailEntries(reader);
			XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
			return (isComplete ? detail : state);
		}
		else if (elementName.equals(ns1_SecurityException_QNAME)
				&& (elementType == null
						|| elementType
								.equals(ns2_mySecurityException_SOAPSerializer
										.getXmlType()) || (ns2_mySecurityException_SOAPSerializer_Serializer instanceof ArraySerializerBase && elementType
						.equals(SOAPConstants.QNAME_ENCODING_ARRAY)))) {
			// Same handling as the RepositoryException branch, registered under index 0.
			obj = ns2_mySecurityException_SOAPSerializer.deserialize(
					ns1_SecurityException_QNAME, reader, context);
			if (obj instanceof SOAPDeserializationState) {
				builder = new PerformRQLQuerySEI_performRQLQuery_Fault_SOAPBuilder();

				state = registerWithMemberState(instance, state, obj,
						ATG_SECURITY_SECURITYEXCEPTION_INDEX, builder);
				isComplete = false;
			} else {
				detail = obj;
			}
			reader.nextElementContent();
			skipRemainingDetailEntries(reader);
			XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
			return (isComplete ? detail : state);
		}
		// A first entry matching neither exception is handed to the base class.
		return deserializeDetail(reader, context);
	}

	protected void serializeDetail(Object detail, XMLWriter writer,
			SOAPSerializationContext context) throws Exception {
		// A null detail throws soap.unexpectedNull instead of writing an empty element.
		if (detail == null) {
			throw new SerializationException("soap.unexpectedNull");
		}
		writer.startElement(DETAIL_QNAME);
		boolean pushedEncodingStyle = false;
		// The style is pushed only when set and popped after the end tag only if the push
		// succeeded, keeping the context's style stack balanced.
		if (encodingStyle != null) {
			pushedEncodingStyle = context.pushEncodingStyle(encodingStyle, writer);
		}
		// The detail's class picks the serializer; any other detail type still produces an empty
		// detail element.
		if (detail instanceof atg.repository.RepositoryException) {
			ns3_myRepositoryException_SOAPSerializer_Serializer
					.serialize(detail, ns1_RepositoryException_QNAME, null,
							writer, context);
		} else if (detail instanceof atg.security.SecurityException) {
			ns2_mySecurityException_SOAPSerializer_Serializer
					.serialize(detail, ns1_SecurityException_QNAME, null,
							writer, context);
		}
		writer.endElement();
		if (pushedEncodingStyle) {
			context.popEncodingStyle();
		}
	}
}
