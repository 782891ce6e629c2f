/*
 * Server-side SOAP dispatcher for the performRQLQuery operation. It matches the first body element
 * to an opcode and deserializes the request struct. It then calls the target's performRQLQuery
 * with three strings and writes either a response struct or a SOAP fault back into the handler
 * state. Opcode 0 is the only one recognized: peekFirstBodyElement stores it on the request, and
 * readFirstBodyElement and processingHook switch on it, throwing a protocol violation for anything
 * else.
 */
package webservices;

import atg.repository.RepositoryException;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.soap.SOAPConstants;
import com.sun.xml.rpc.server.StreamingHandlerState;
import com.sun.xml.rpc.server.TieBase;
import com.sun.xml.rpc.soap.message.SOAPBlockInfo;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;
import com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException;
import com.sun.xml.rpc.streaming.XMLReader;

import java.lang.reflect.Method;

import javax.xml.namespace.QName;
import javax.xml.rpc.soap.SOAPFaultException;

public class PerformRQLQuerySEI_Tie extends TieBase implements
		SerializerConstants {

	public PerformRQLQuerySEI_Tie() throws Exception {
		super(new PerformRQLQuerySEIService_SerializerRegistry().getRegistry());
		// Field initializers, including the fault serializer, have already run by this point, so
		// initialize can configure it; the request and response serializers stay null until this
		// returns.
		initialize(internalTypeMappingRegistry);

	}

	/**
	 * Expects the request body stored by deserialize_performRQLQuery, and replaces the response
	 * body with either the result or a fault.
	 */
	private void invoke_performRQLQuery(StreamingHandlerState state)
			throws Exception {
		PerformRQLQuerySEI_performRQLQuery_RequestStruct myPerformRQLQuerySEI_performRQLQuery_RequestStruct = null;
		Object myPerformRQLQuerySEI_performRQLQuery_RequestStructObj = state
				.getRequest().getBody().getValue();
		// When the struct's members were not all resolved during reading, the body holds a
		// deserialization state instead of the struct, so the built instance is taken from it.
		if (myPerformRQLQuerySEI_performRQLQuery_RequestStructObj instanceof SOAPDeserializationState) {
			myPerformRQLQuerySEI_performRQLQuery_RequestStruct = (PerformRQLQuerySEI_performRQLQuery_RequestStruct) ((SOAPDeserializationState) myPerformRQLQuerySEI_performRQLQuery_RequestStructObj)
					.getInstance();
		} else {
			myPerformRQLQuerySEI_performRQLQuery_RequestStruct = (PerformRQLQuerySEI_performRQLQuery_RequestStruct) myPerformRQLQuerySEI_performRQLQuery_RequestStructObj;
		}
		String _return[];
		try {
			// The request members go to the target in order: component path, item descriptor name,
			// RQL string.
			_return = ((PerformRQLQuerySEI) getTarget()).performRQLQuery(
					myPerformRQLQuerySEI_performRQLQuery_RequestStruct
							.getRepositoryComponentPath(),
					myPerformRQLQuerySEI_performRQLQuery_RequestStruct
							.getItemDescriptorName(),
					myPerformRQLQuerySEI_performRQLQuery_RequestStruct
							.getRQLString());

			PerformRQLQuerySEI_performRQLQuery_ResponseStruct myPerformRQLQuerySEI_performRQLQuery_ResponseStruct = new PerformRQLQuerySEI_performRQLQuery_ResponseStruct();
			myPerformRQLQuerySEI_performRQLQuery_ResponseStruct
					.set_return(_return);
			// The reply element is performRQLQueryResponse, written with the response serializer
			// resolved in initialize.
			SOAPBlockInfo bodyBlock = new SOAPBlockInfo(
					ns1_performRQLQuery_performRQLQueryResponse_QNAME);
			bodyBlock
					.setValue(myPerformRQLQuerySEI_performRQLQuery_ResponseStruct);
			bodyBlock
					.setSerializer(ns1_myPerformRQLQuerySEI_performRQLQuery_ResponseStruct_SOAPSerializer);
			state.getResponse().setBody(bodyBlock);
		} catch (RepositoryException e) {
			// Server fault whose fault string is the exception's class name and whose detail is
			// the exception itself, so the operation's fault serializer writes it under a
			// RepositoryException detail entry.
			SOAPFaultInfo fault = new SOAPFaultInfo(
					SOAPConstants.FAULT_CODE_SERVER,
					"atg.repository.RepositoryException", null, e);
			SOAPBlockInfo faultBlock = new SOAPBlockInfo(
					SOAPConstants.QNAME_SOAP_FAULT);
			faultBlock.setValue(fault);
			faultBlock
					.setSerializer(myPerformRQLQuerySEI_performRQLQuery_Fault_SOAPSerializer);
			state.getResponse().setBody(faultBlock);
			state.getResponse().setFailure(true);
		} catch (atg.security.SecurityException e) {
			SOAPFaultInfo fault = new SOAPFaultInfo(
					SOAPConstants.FAULT_CODE_SERVER,
					"atg.security.SecurityException", null, e);
			SOAPBlockInfo faultBlock = new SOAPBlockInfo(
					SOAPConstants.QNAME_SOAP_FAULT);
			faultBlock.setValue(fault);
			faultBlock
					.setSerializer(myPerformRQLQuerySEI_performRQLQuery_Fault_SOAPSerializer);
			state.getResponse().setBody(faultBlock);
			state.getResponse().setFailure(true);
		} catch (SOAPFaultException e) {
			// A SOAPFaultException thrown by the target keeps its own code, string, actor and
			// detail instead of the server code.
			SOAPFaultInfo fault = new SOAPFaultInfo(e.getFaultCode(), e
					.getFaultString(), e.getFaultActor(), e.getDetail());
			SOAPBlockInfo faultBlock = new SOAPBlockInfo(
					SOAPConstants.QNAME_SOAP_FAULT);
			faultBlock.setValue(fault);
			// Uses a plain fault serializer, not the operation's one, with type encoding off and
			// nullable only when the fault has no detail.
			faultBlock.setSerializer(new SOAPFaultInfoSerializer(false, e
					.getDetail() == null));
			state.getResponse().setBody(faultBlock);
			state.getResponse().setFailure(true);
		}
	}

	/**
	 * Only the first body element's name is checked; a match records opcode 0, and any other name
	 * fails with soap.operation.unrecognized.
	 */
	protected void peekFirstBodyElement(XMLReader bodyReader,
			SOAPDeserializationContext deserializationContext,
			StreamingHandlerState state) throws Exception {
		if (bodyReader.getName().equals(
				ns1_performRQLQuery_performRQLQuery_QNAME)) {
			state.getRequest().setOperationCode(performRQLQuery_OPCODE);
		} else {
			throw new SOAPProtocolViolationException(
					"soap.operation.unrecognized", bodyReader.getName()
							.toString());
		}
	}

	protected void readFirstBodyElement(XMLReader bodyReader,
			SOAPDeserializationContext deserializationContext,
			StreamingHandlerState state) throws Exception {
		int opcode = state.getRequest().getOperationCode();
		switch (opcode) {
		case performRQLQuery_OPCODE: {
			deserialize_performRQLQuery(bodyReader, deserializationContext,
					state);
			return;
		}
		default:
			throw new SOAPProtocolViolationException(
					"soap.operation.unrecognized", Integer.toString(opcode));
		}
	}

	private void deserialize_performRQLQuery(XMLReader bodyReader,
			SOAPDeserializationContext deserializationContext,
			StreamingHandlerState state) throws Exception {
		// The result is either the finished request struct or a SOAPDeserializationState, which
		// invoke_performRQLQuery unwraps.
		Object myPerformRQLQuerySEI_performRQLQuery_RequestStructObj = ns1_myPerformRQLQuerySEI_performRQLQuery_RequestStruct_SOAPSerializer
				.deserialize(ns1_performRQLQuery_performRQLQuery_QNAME,
						bodyReader, deserializationContext);

		SOAPBlockInfo bodyBlock = new SOAPBlockInfo(
				ns1_performRQLQuery_performRQLQuery_QNAME);
		bodyBlock.setValue(myPerformRQLQuerySEI_performRQLQuery_RequestStructObj);
		state.getRequest().setBody(bodyBlock);
	}

	protected void processingHook(StreamingHandlerState state) throws Exception {
		switch (state.getRequest().getOperationCode()) {
		case performRQLQuery_OPCODE: {
			invoke_performRQLQuery(state);
			return;
		}
		default:
			throw new SOAPProtocolViolationException(
					"soap.operation.unrecognized", Integer.toString(state
							.getRequest().getOperationCode()));
		}
	}

	/**
	 * SOAP encoding, the same style under which initialize looks up every serializer.
	 */
	public String getDefaultEnvelopeEncodingStyle() {
		return "http://schemas.xmlsoap.org/soap/encoding/";
	}

	public String getImplicitEnvelopeEncodingStyle() {
		return "";
	}

	/**
	 * Example: a null name gives -1, the performRQLQuery element gives 0, and any other name is
	 * left to the base class.
	 */
	public int getOpcodeForFirstBodyElementName(QName name) {
		if (name == null) {
			return -1;
		}
		if (name.equals(ns1_performRQLQuery_performRQLQuery_QNAME)) {
			return performRQLQuery_OPCODE;
		}
		return super.getOpcodeForFirstBodyElementName(name);
	}

	/**
	 * Finds the interface method by name and three String parameters; any opcode other than 0
	 * yields null.
	 */
	private Method internalGetMethodForOpcode(int opcode)
			throws java.lang.ClassNotFoundException,
			java.lang.NoSuchMethodException {
		Method theMethod = null;
		switch (opcode) {
		case performRQLQuery_OPCODE: {
			Class carray[] = { String.class, String.class, String.class };
			theMethod = PerformRQLQuerySEI.class.getMethod("performRQLQuery",
					carray);
			break;
		}
		default:
			break;
		}
		return theMethod;
	}

	/**
	 * Lazy cache of reflected methods, one slot per opcode; its length must match the range
	 * checked in getMethodForOpcode.
	 */
	private Method methodMap[] = new Method[1];

	public Method getMethodForOpcode(int opcode)
			throws java.lang.ClassNotFoundException,
			java.lang.NoSuchMethodException {
		// Opcode 0 is looked up once and then reused from the cache, while -1 or 1 return null
		// without touching the array.
		if (opcode <= -1) {
			return null;
		}
		if (opcode >= 1) {
			return null;
		}
		if (methodMap[opcode] == null) {
			methodMap[opcode] = internalGetMethodForOpcode(opcode);
		}
		return methodMap[opcode];
	}

	protected String[] getNamespaceDeclarations() {
		return myNamespace_declarations;
	}

	public QName[] getUnderstoodHeaders() {
		return understoodHeaderNames;
	}

	/**
	 * Looks up the response and request serializers by SOAP encoding, Java class and XML type,
	 * then passes the same registry to the fault serializer's initialize.
	 */
	private void initialize(InternalTypeMappingRegistry registry)
			throws Exception {
		ns1_myPerformRQLQuerySEI_performRQLQuery_ResponseStruct_SOAPSerializer = (CombinedSerializer) registry
				.getSerializer(
						"http://schemas.xmlsoap.org/soap/encoding/",
						webservices.PerformRQLQuerySEI_performRQLQuery_ResponseStruct.class,
						ns1_performRQLQueryResponse_TYPE_QNAME);
		ns1_myPerformRQLQuerySEI_performRQLQuery_RequestStruct_SOAPSerializer = (CombinedSerializer) registry
				.getSerializer(
						"http://schemas.xmlsoap.org/soap/encoding/",
						webservices.PerformRQLQuerySEI_performRQLQuery_RequestStruct.class,
						ns1_performRQLQuery_TYPE_QNAME);
		((Initializable) myPerformRQLQuerySEI_performRQLQuery_Fault_SOAPSerializer)
				.initialize(registry);
	}

	private static final javax.xml.namespace.QName portName = new javax.xml.namespace.QName(
			"http://www.atg.com/webservices", "PerformRQLQuerySEIPort");

	private static final int performRQLQuery_OPCODE = 0;

	/**
	 * Built as a field initializer so it exists before the constructor calls initialize; the inner
	 * serializer encodes types and is not nullable.
	 */
	private final CombinedSerializer myPerformRQLQuerySEI_performRQLQuery_Fault_SOAPSerializer = new ReferenceableSerializerImpl(
			false,
			new PerformRQLQuerySEI_performRQLQuery_Fault_SOAPSerializer(true,
					false));
	/**
	 * Request element name; the TYPE QName below has the same value but serves as the XML type in
	 * the registry lookup.
	 */
	private static final QName ns1_performRQLQuery_performRQLQuery_QNAME = new QName(
			"http://www.atg.com/webservices", "performRQLQuery");
	private static final QName ns1_performRQLQuery_TYPE_QNAME = new QName(
			"http://www.atg.com/webservices", "performRQLQuery");
	private CombinedSerializer ns1_myPerformRQLQuerySEI_performRQLQuery_RequestStruct_SOAPSerializer;
	private static final QName ns1_performRQLQuery_performRQLQueryResponse_QNAME = new QName(
			"http://www.atg.com/webservices", "performRQLQueryResponse");
	private static final QName ns1_performRQLQueryResponse_TYPE_QNAME = new QName(
			"http://www.atg.com/webservices", "performRQLQueryResponse");
	private CombinedSerializer ns1_myPerformRQLQuerySEI_performRQLQuery_ResponseStruct_SOAPSerializer;

	/**
	 * Alternating prefix and namespace entries, three pairs; these prefixes are independent of the
	 * ns1/ns2 labels in field names.
	 */
	private static final String[] myNamespace_declarations = { "ns0",
			"http://www.atg.com/atg.repository", "ns1",
			"http://www.atg.com/atg.security", "ns2",
			"http://www.atg.com/webservices" };

	/**
	 * Empty, so no SOAP header is declared as understood.
	 */
	private static final QName understoodHeaderNames[] = new QName[0];
}
