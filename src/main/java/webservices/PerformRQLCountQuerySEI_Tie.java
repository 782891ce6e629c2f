/*
 * Server-side tie that turns SOAP requests for the single operation performRQLCountQuery into
 * calls on the target object and writes back a response or a fault. A request flows through three
 * steps that share the request state. peekFirstBodyElement maps the body element name to an
 * opcode, readFirstBodyElement deserializes the request struct into the request body, and
 * processingHook reads that opcode again, invokes the target and sets the response body. The
 * constructor builds the type mapping registry, and initialize then copies the request and
 * response serializers out of it into fields, which stay null until that call. Reflection lookups
 * of the service method are cached per opcode in methodMap.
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

public class PerformRQLCountQuerySEI_Tie extends TieBase implements SerializerConstants
{
  /**
   * internalTypeMappingRegistry is inherited state set up from the registry passed to super.
   * initialize has to run here, before any request, because it fills the serializer fields used
   * during deserialization and invocation.
   */
  public PerformRQLCountQuerySEI_Tie() throws Exception {
    super(new PerformRQLCountQuerySEIService_SerializerRegistry().getRegistry());
    initialize(internalTypeMappingRegistry);
  }


  /**
   * The three string arguments are passed in a fixed order: repository component path, item
   * descriptor name, RQL string. The int result is wrapped in a response struct.
   * RepositoryException and SecurityException become Server faults whose fault string is the
   * exception class name and whose detail is the exception itself. A SOAPFaultException is copied
   * field by field. Any other exception propagates to the caller.
   */
  private void invoke_performRQLCountQuery(StreamingHandlerState state) throws Exception {
    PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct myPerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct = null;
    Object myPerformRQLCountQuerySEI_performRQLCountQuery_RequestStructObj = state.getRequest().getBody().getValue();
    // When the request struct still held unresolved multi-ref references, the body holds a
    // deserialization state instead of the struct, and getInstance yields the built object.
    if (myPerformRQLCountQuerySEI_performRQLCountQuery_RequestStructObj instanceof SOAPDeserializationState) {
      myPerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct = (PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct)((SOAPDeserializationState)myPerformRQLCountQuerySEI_performRQLCountQuery_RequestStructObj).getInstance();
    } else {
      myPerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct = (PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct)myPerformRQLCountQuerySEI_performRQLCountQuery_RequestStructObj;
    }
    try {
      int _return = ((PerformRQLCountQuerySEI)getTarget()).performRQLCountQuery(myPerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct.getRepositoryComponentPath(), myPerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct.getItemDescriptorName(), myPerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct.getRQLString());
      PerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct myPerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct = new PerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct();
      myPerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct.set_return(_return);
      SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_performRQLCountQuery_performRQLCountQueryResponse_QNAME);


      bodyBlock.setValue(myPerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct);

      bodyBlock.setSerializer(ns1_myPerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct_SOAPSerializer);
      state.getResponse().setBody(bodyBlock);
    } catch (RepositoryException e) {
      // The fault serializer writes e into the detail element using the exception's own registered
      // serializer. setFailure marks the response as a fault.
      SOAPFaultInfo fault = new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "atg.repository.RepositoryException", null, e);

      SOAPBlockInfo faultBlock = new SOAPBlockInfo(SOAPConstants.QNAME_SOAP_FAULT);
      faultBlock.setValue(fault);
      faultBlock.setSerializer(myPerformRQLCountQuerySEI_performRQLCountQuery_Fault_SOAPSerializer);
      state.getResponse().setBody(faultBlock);
      state.getResponse().setFailure(true);
    } catch (atg.security.SecurityException e) {
      SOAPFaultInfo fault = new SOAPFaultInfo(SOAPConstants.FAULT_CODE_SERVER, "atg.security.SecurityException", null, e);

      SOAPBlockInfo faultBlock = new SOAPBlockInfo(SOAPConstants.QNAME_SOAP_FAULT);
      faultBlock.setValue(fault);
      faultBlock.setSerializer(myPerformRQLCountQuerySEI_performRQLCountQuery_Fault_SOAPSerializer);
      state.getResponse().setBody(faultBlock);
      state.getResponse().setFailure(true);
    } catch (SOAPFaultException e) {
      SOAPFaultInfo fault = new SOAPFaultInfo(e.getFaultCode(), e.getFaultString(), e.getFaultActor(), e.getDetail());

      SOAPBlockInfo faultBlock = new SOAPBlockInfo(SOAPConstants.QNAME_SOAP_FAULT);
      faultBlock.setValue(fault);
      // The second flag is the nullable setting, so a fault without detail is written as nullable.
      // For example, getDetail() == null gives new SOAPFaultInfoSerializer(false, true).
      faultBlock.setSerializer(new SOAPFaultInfoSerializer(false, (e.getDetail() == null)));
      state.getResponse().setBody(faultBlock);
      state.getResponse().setFailure(true);
    }

  }

  /**
   * Only the performRQLCountQuery element is accepted, and it yields opcode 0. Any other element
   * name throws a SOAPProtocolViolationException carrying that name.
   */
  protected void peekFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingHandlerState state) throws Exception {
    if (bodyReader.getName().equals(ns1_performRQLCountQuery_performRQLCountQuery_QNAME)) {
      state.getRequest().setOperationCode(performRQLCountQuery_OPCODE);
      return;
    }
    throw new SOAPProtocolViolationException("soap.operation.unrecognized", bodyReader
        .getName().toString());
  }

  /**
   * Relies on peekFirstBodyElement having stored the opcode first. An unknown opcode throws with
   * the number as text.
   */
  protected void readFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingHandlerState state) throws Exception {
    int opcode = state.getRequest().getOperationCode();
    switch (opcode) {
      case performRQLCountQuery_OPCODE:
        deserialize_performRQLCountQuery(bodyReader, deserializationContext, state);
        return;
    }


    throw new SOAPProtocolViolationException("soap.operation.unrecognized", String.valueOf(opcode));
  }



  /**
   * The value stored may be a SOAPDeserializationState rather than the finished struct.
   * invoke_performRQLCountQuery accepts both forms.
   */
  private void deserialize_performRQLCountQuery(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingHandlerState state) throws Exception {
    Object myPerformRQLCountQuerySEI_performRQLCountQuery_RequestStructObj = ns1_myPerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct_SOAPSerializer.deserialize(ns1_performRQLCountQuery_performRQLCountQuery_QNAME, bodyReader, deserializationContext);

    SOAPBlockInfo bodyBlock = new SOAPBlockInfo(ns1_performRQLCountQuery_performRQLCountQuery_QNAME);
    bodyBlock.setValue(myPerformRQLCountQuerySEI_performRQLCountQuery_RequestStructObj);
    state.getRequest().setBody(bodyBlock);
  }

  /**
   * Dispatches on the same opcode that peekFirstBodyElement stored, so for any request that got
   * past peekFirstBodyElement only opcode 0 reaches the invoke call.
   */
  protected void processingHook(StreamingHandlerState state) throws Exception {
    int opCode = state.getRequest().getOperationCode();
    switch (opCode) {
      case performRQLCountQuery_OPCODE:
        invoke_performRQLCountQuery(state);
        return;
    }


    throw new SOAPProtocolViolationException("soap.operation.unrecognized", String.valueOf(state.getRequest().getOperationCode()));
  }



  /**
   * Responses declare SOAP 1.1 encoding on the envelope, matching the encoding URI used for every
   * registry lookup.
   */
  public String getDefaultEnvelopeEncodingStyle() {
    return "http://schemas.xmlsoap.org/soap/encoding/";
  }

  public String getImplicitEnvelopeEncodingStyle() {
    return "";
  }



  /**
   * A null name gives -1, and the operation element gives 0. Any other name is left to TieBase.
   */
  public int getOpcodeForFirstBodyElementName(QName qName) {
    if (qName == null) {
      return -1;
    }
    if (qName.equals(ns1_performRQLCountQuery_performRQLCountQuery_QNAME))
      return performRQLCountQuery_OPCODE;
    return super.getOpcodeForFirstBodyElementName(qName);
  }


  /**
   * Resolves the method by name and three String parameters on the service interface. Opcodes
   * without a case return null.
   */
  private Method internalGetMethodForOpcode(int opcode) throws ClassNotFoundException, NoSuchMethodException {
    Method theMethod = null;
    switch (opcode) {
      case performRQLCountQuery_OPCODE:
        Class[] carray = { String.class, String.class, String.class };


        theMethod = PerformRQLCountQuerySEI.class.getMethod("performRQLCountQuery", carray);
        break;
    }

    return theMethod;
  }


  /**
   * One slot per opcode. Slot 0 is filled on first use by getMethodForOpcode.
   */
  private Method[] methodMap = new Method[1];

  /**
   * The range check lets only opcode 0 through. For example, -1 and 1 both return null without
   * touching methodMap. The reflective lookup runs once, and later calls reuse the cached Method.
   */
  public Method getMethodForOpcode(int opcode) throws ClassNotFoundException, NoSuchMethodException {
    if (opcode <= -1) {
      return null;
    }
    if (opcode >= 1) {
      return null;
    }
    if (this.methodMap[opcode] == null) {
      this.methodMap[opcode] = internalGetMethodForOpcode(opcode);
    }
    return this.methodMap[opcode];
  }


  protected String[] getNamespaceDeclarations() {
    return myNamespace_declarations;
  }

  public QName[] getUnderstoodHeaders() {
    return understoodHeaderNames;
  }

  /**
   * The type QNames passed here must equal those registered by the serializer registry, and the
   * casts assume the registered objects are CombinedSerializers. The fault serializer's own
   * initialize fetches the exception serializers from this same registry.
   */
  private void initialize(InternalTypeMappingRegistry registry) throws Exception {
    this.ns1_myPerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct.class, ns1_performRQLCountQuery_TYPE_QNAME);

    this.ns1_myPerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", PerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct.class, ns1_performRQLCountQueryResponse_TYPE_QNAME);


    ((Initializable)this.myPerformRQLCountQuerySEI_performRQLCountQuery_Fault_SOAPSerializer).initialize(registry);
  }


  private static final QName portName = new QName("http://www.atg.com/webservices", "PerformRQLCountQuerySEIPort");

  /**
   * The opcode of the one operation, set in peekFirstBodyElement and dispatched on in
   * readFirstBodyElement, processingHook and internalGetMethodForOpcode.
   */
  private static final int performRQLCountQuery_OPCODE = 0;

  /**
   * The constructor arguments are encodeType true and isNullable false. The wrapper is cast to
   * Initializable in initialize, so it has to forward initialization to the inner fault
   * serializer.
   */
  private final CombinedSerializer myPerformRQLCountQuerySEI_performRQLCountQuery_Fault_SOAPSerializer = new ReferenceableSerializerImpl(false, new PerformRQLCountQuerySEI_performRQLCountQuery_Fault_SOAPSerializer(true, false));




  /**
   * This element QName and the type QName below have equal values. The element QName matches and
   * labels body elements, and the type QName is used only for registry lookups.
   */
  private static final QName ns1_performRQLCountQuery_performRQLCountQuery_QNAME = new QName("http://www.atg.com/webservices", "performRQLCountQuery");
  private static final QName ns1_performRQLCountQuery_TYPE_QNAME = new QName("http://www.atg.com/webservices", "performRQLCountQuery");
  private CombinedSerializer ns1_myPerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct_SOAPSerializer;
  private static final QName ns1_performRQLCountQuery_performRQLCountQueryResponse_QNAME = new QName("http://www.atg.com/webservices", "performRQLCountQueryResponse");
  private static final QName ns1_performRQLCountQueryResponse_TYPE_QNAME = new QName("http://www.atg.com/webservices", "performRQLCountQueryResponse");
  private CombinedSerializer ns1_myPerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct_SOAPSerializer;
  /**
   * Pairs of prefix and namespace URI declared on the envelope. Prefixes in field names do not
   * follow these: the ns1_ QNames use the webservices namespace, which is declared here as ns2.
   */
  private static final String[] myNamespace_declarations = new String[] { "ns0", "http://www.atg.com/atg.repository", "ns1", "http://www.atg.com/atg.security", "ns2", "http://www.atg.com/webservices" };




  /**
   * An empty array, so no SOAP header is declared as understood.
   */
  private static final QName[] understoodHeaderNames = new QName[0];
}
