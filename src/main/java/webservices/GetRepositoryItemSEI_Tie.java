/*
 * Bridges the SOAP runtime in TieBase and a GetRepositoryItemSEI target. The hooks depend on one
 * order: peekFirstBodyElement maps the first body element name to an opcode, readFirstBodyElement
 * deserializes the body for that opcode, and processingHook runs invoke_getRepositoryItem, which
 * calls the target and sets the response body. The opcode stored on the request is the state these
 * steps share, and any unknown opcode raises a SOAPProtocolViolationException. Serializers come
 * from the registry built by GetRepositoryItemSEIService_SerializerRegistry and are resolved once,
 * in the constructor.
 */
package webservices;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.server.StreamingHandlerState;
import com.sun.xml.rpc.server.TieBase;
import com.sun.xml.rpc.soap.streaming.SOAPProtocolViolationException;

import java.lang.reflect.Method;

import javax.xml.namespace.QName;
import javax.xml.rpc.soap.SOAPFaultException;

/**
 * Server-side tie for the single operation getRepositoryItem: reads the request body, calls the
 * target implementation and writes either the response or a SOAP fault. getRepositoryItem_OPCODE
 * (0) stands for this operation in every method below.
 */
public class GetRepositoryItemSEI_Tie extends TieBase implements SerializerConstants {

    /**
     * Field initializers, including the one for the fault serializer, run after super(...) and
     * before initialize, so that serializer already exists when initialize prepares it.
     */
    public GetRepositoryItemSEI_Tie() throws Exception
    {
        // TieBase receives the registry here; initialize then reads serializers from the
        // internalTypeMappingRegistry that TieBase holds.
        super(new GetRepositoryItemSEIService_SerializerRegistry().getRegistry());
        this.initialize(super.internalTypeMappingRegistry);
    }
    /**
     * Precondition: deserialize_getRepositoryItem has already stored the request value as the
     * request body's value.
     */
    private void invoke_getRepositoryItem(StreamingHandlerState state) throws Exception {

        Object myGetRepositoryItemSEI_getRepositoryItem_RequestStructObj;
        webservices.GetRepositoryItemSEI_getRepositoryItem_RequestStruct myGetRepositoryItemSEI_getRepositoryItem_RequestStruct = null;

        myGetRepositoryItemSEI_getRepositoryItem_RequestStructObj = state.getRequest().getBody().getValue();

        // The body can hold a SOAPDeserializationState instead of the struct itself; in that case
        // the struct is taken from it with getInstance.
        if (myGetRepositoryItemSEI_getRepositoryItem_RequestStructObj instanceof SOAPDeserializationState) {
            myGetRepositoryItemSEI_getRepositoryItem_RequestStruct = (webservices.GetRepositoryItemSEI_getRepositoryItem_RequestStruct)((SOAPDeserializationState) myGetRepositoryItemSEI_getRepositoryItem_RequestStructObj).getInstance();
        } else {
            myGetRepositoryItemSEI_getRepositoryItem_RequestStruct = (webservices.GetRepositoryItemSEI_getRepositoryItem_RequestStruct)myGetRepositoryItemSEI_getRepositoryItem_RequestStructObj;
        }

        try { // call the service implementation
            // Only the three caught exception types become faults here; anything else the target
            // throws, such as RemoteException or a RuntimeException, propagates out of this method
            // to TieBase.
            java.lang.String _return = ((GetRepositoryItemSEI)getTarget()).getRepositoryItem(myGetRepositoryItemSEI_getRepositoryItem_RequestStruct.getRepositoryComponentPath(), myGetRepositoryItemSEI_getRepositoryItem_RequestStruct.getItemDescriptorName(), myGetRepositoryItemSEI_getRepositoryItem_RequestStruct.getRepositoryItemId());
            webservices.GetRepositoryItemSEI_getRepositoryItem_ResponseStruct myGetRepositoryItemSEI_getRepositoryItem_ResponseStruct = new webservices.GetRepositoryItemSEI_getRepositoryItem_ResponseStruct();
            myGetRepositoryItemSEI_getRepositoryItem_ResponseStruct.set_return(_return);
            // The response goes out as the getRepositoryItemResponse element, written with the
            // response struct serializer that initialize resolved.
            com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_getRepositoryItem_getRepositoryItemResponse_QNAME);
            bodyBlock.setValue(myGetRepositoryItemSEI_getRepositoryItem_ResponseStruct);
            bodyBlock.setSerializer(ns1_myGetRepositoryItemSEI_getRepositoryItem_ResponseStruct_SOAPSerializer);
            state.getResponse().setBody(bodyBlock);
        } catch (atg.repository.RepositoryException e) {

            // A repository failure becomes a server fault whose fault string is the exception
            // class name and whose detail is the exception itself, written by the shared fault
            // serializer.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fault =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.FAULT_CODE_SERVER,
                    "atg.repository.RepositoryException",
                    null,
                    e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo faultBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlock.setValue(fault);
            faultBlock.setSerializer(myGetRepositoryItemSEI_getRepositoryItem_Fault_SOAPSerializer);
            state.getResponse().setBody(faultBlock);
            // Marks the response as a fault rather than a normal result; the security branch below
            // does the same.
            state.getResponse().setFailure(true);

        } catch (atg.security.SecurityException e) {

            com.sun.xml.rpc.soap.message.SOAPFaultInfo fault =
                new com.sun.xml.rpc.soap.message.SOAPFaultInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.FAULT_CODE_SERVER,
                    "atg.security.SecurityException",
                    null,
                    e);
            com.sun.xml.rpc.soap.message.SOAPBlockInfo faultBlock =
                new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                    com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);
            faultBlock.setValue(fault);
            faultBlock.setSerializer(myGetRepositoryItemSEI_getRepositoryItem_Fault_SOAPSerializer);
            state.getResponse().setBody(faultBlock);
            state.getResponse().setFailure(true);

        } catch (SOAPFaultException e) {

            // An explicit SOAPFaultException keeps its own code, string, actor and detail, instead
            // of the fixed server code the branches above use.
            com.sun.xml.rpc.soap.message.SOAPFaultInfo fault =
                    new com.sun.xml.rpc.soap.message.SOAPFaultInfo(e.getFaultCode(),
                                                                   e.getFaultString(),
                                                                   e.getFaultActor(),
                                                                   e.getDetail());

            com.sun.xml.rpc.soap.message.SOAPBlockInfo faultBlock =
              new com.sun.xml.rpc.soap.message.SOAPBlockInfo(
                  com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_SOAP_FAULT);

            faultBlock.setValue(fault);
            // A new fault serializer is made for each such fault, with its second flag set from
            // whether the exception carries detail.
            faultBlock.setSerializer(new SOAPFaultInfoSerializer(
                false, e.getDetail() == null));

            state.getResponse().setBody(faultBlock);
            state.getResponse().setFailure(true);
        }

    }

    /**
     * Only the getRepositoryItem element is accepted; any other first body element stops
     * processing with a protocol violation that names that element.
     */
    protected void peekFirstBodyElement(com.sun.xml.rpc.streaming.XMLReader bodyReader,
        SOAPDeserializationContext deserializationContext,
        StreamingHandlerState state) throws Exception {
         // Check the operation name
       if (bodyReader.getName().equals(ns1_getRepositoryItem_getRepositoryItem_QNAME)) {
          // The opcode stored here is what readFirstBodyElement and processingHook switch on
          // later.
          state.getRequest().setOperationCode(getRepositoryItem_OPCODE);
          return;
       }
        throw new SOAPProtocolViolationException(
                "soap.operation.unrecognized",
                bodyReader.getName().toString());

    }

    /**
     * Relies on peekFirstBodyElement having set the opcode; any opcode other than 0 is rejected,
     * with its number in the message.
     */
    protected void readFirstBodyElement(com.sun.xml.rpc.streaming.XMLReader bodyReader,
        SOAPDeserializationContext deserializationContext,
        StreamingHandlerState state) throws Exception {

        // Deserialize the request body for the selected operation
        int opcode = state.getRequest().getOperationCode();
        switch (opcode) {
            case getRepositoryItem_OPCODE:
                // method getRepositoryItem
                deserialize_getRepositoryItem(bodyReader, deserializationContext, state);
                break;
            default:
                throw new SOAPProtocolViolationException(
                    "soap.operation.unrecognized",
                    Integer.toString(opcode));
        }

    }

    private void deserialize_getRepositoryItem(com.sun.xml.rpc.streaming.XMLReader bodyReader,
        SOAPDeserializationContext deserializationContext,
        StreamingHandlerState state) throws Exception {

        // The request struct serializer reads the element; the result may be a finished struct or
        // a SOAPDeserializationState, and invoke_getRepositoryItem handles both.
        Object myGetRepositoryItemSEI_getRepositoryItem_RequestStructObj =ns1_myGetRepositoryItemSEI_getRepositoryItem_RequestStruct_SOAPSerializer.deserialize(ns1_getRepositoryItem_getRepositoryItem_QNAME,bodyReader,deserializationContext);

       // The request body becomes a block holding the deserialized value, which is where
       // invoke_getRepositoryItem reads it from.
       com.sun.xml.rpc.soap.message.SOAPBlockInfo bodyBlock =
            new com.sun.xml.rpc.soap.message.SOAPBlockInfo(ns1_getRepositoryItem_getRepositoryItem_QNAME);
        bodyBlock.setValue(myGetRepositoryItemSEI_getRepositoryItem_RequestStructObj);
        state.getRequest().setBody(bodyBlock);
    }

    /**
     * Runs after the body is read, and dispatches again on the opcode from peekFirstBodyElement.
     */
    protected void processingHook(com.sun.xml.rpc.server.StreamingHandlerState state) throws Exception {

        // Dispatch to the appropriate tie method
        switch (state.getRequest().getOperationCode()) {
            case getRepositoryItem_OPCODE:
                // method getRepositoryItem
                invoke_getRepositoryItem(state);
                break;
            default:
                throw new SOAPProtocolViolationException(
                    "soap.operation.unrecognized",
                    Integer.toString(state.getRequest().getOperationCode()));
        }

    }

    /**
     * SOAP 1.1 encoding, the same encoding that the registry maps every type under.
     */
    public String getDefaultEnvelopeEncodingStyle() {
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }

    public String getImplicitEnvelopeEncodingStyle() {
        return "";
    }

    /**
     * Returns -1 for null, 0 for the getRepositoryItem element, and TieBase's answer for any other
     * name.
     */
    public int getOpcodeForFirstBodyElementName(QName name) {
        if (name == null) {
            return -1;
        }
       if (name.equals(ns1_getRepositoryItem_getRepositoryItem_QNAME)) {
          return getRepositoryItem_OPCODE;
     } else {
         return super.getOpcodeForFirstBodyElementName(name);
     }
    }

    /**
     * Resolves the interface method by its name and three String parameters; any opcode other than
     * 0 yields null.
     */
    private Method internalGetMethodForOpcode(int opcode)
        throws ClassNotFoundException, NoSuchMethodException
    {
        Method theMethod = null;

        switch (opcode) {
            case getRepositoryItem_OPCODE:
                Class[] carray = {java.lang.String.class, java.lang.String.class, java.lang.String.class};
                theMethod = webservices.GetRepositoryItemSEI.class.getMethod("getRepositoryItem", carray);
                break;
        }
        return theMethod;
    }

    /**
     * Cache of reflected methods indexed by opcode, with one slot for the one operation.
     */
    private Method[] methodMap = new Method[1];

    public Method getMethodForOpcode(int opcode)
        throws ClassNotFoundException, NoSuchMethodException
    {
        // No synchronization needed
        if (opcode <= -1) return null;

        // Together with the check above, only opcode 0 reaches the array, so the index stays in
        // bounds; opcode 1, for example, returns null without touching methodMap.
        if (opcode >= 1) return null;

        // Reflection runs the first time an opcode is asked for, and later calls return the cached
        // Method.
        if (methodMap[opcode] == null) {
            methodMap[opcode] = internalGetMethodForOpcode(opcode);
        }
        return methodMap[opcode];
    }

    protected String[] getNamespaceDeclarations() {
        return myNamespace_declarations;
    }

    public javax.xml.namespace.QName[] getUnderstoodHeaders() {
        return understoodHeaderNames;
    }
    /**
     * The request and response serializers are looked up by Java class and XML type name under
     * SOAP 1.1 encoding. The fault serializer is built locally rather than taken from the
     * registry, and is initialized against the registry here.
     */
    private void initialize(InternalTypeMappingRegistry registry) throws Exception {
      ns1_myGetRepositoryItemSEI_getRepositoryItem_RequestStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", webservices.GetRepositoryItemSEI_getRepositoryItem_RequestStruct.class, ns1_getRepositoryItem_TYPE_QNAME);
      ns1_myGetRepositoryItemSEI_getRepositoryItem_ResponseStruct_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", webservices.GetRepositoryItemSEI_getRepositoryItem_ResponseStruct.class, ns1_getRepositoryItemResponse_TYPE_QNAME);
      ((com.sun.xml.rpc.encoding.Initializable)myGetRepositoryItemSEI_getRepositoryItem_Fault_SOAPSerializer).initialize(registry);
    }
    private static final javax.xml.namespace.QName portName = new javax.xml.namespace.QName("http://www.atg.com/webservices", "GetRepositoryItemSEIPort");
    private static final int getRepositoryItem_OPCODE = 0;

    /**
     * Created once per tie instance and shared by the repository and security fault branches.
     */
    private final CombinedSerializer myGetRepositoryItemSEI_getRepositoryItem_Fault_SOAPSerializer =
            new ReferenceableSerializerImpl(
                false,
                new webservices.GetRepositoryItemSEI_getRepositoryItem_Fault_SOAPSerializer(
                    true, false));
    /**
     * The element name and the type name hold the same namespace and local name but have separate
     * roles: one matches the body element, the other keys the serializer lookup.
     */
    private static final QName ns1_getRepositoryItem_getRepositoryItem_QNAME = new QName("http://www.atg.com/webservices", "getRepositoryItem");
    private static final QName ns1_getRepositoryItem_TYPE_QNAME = new QName("http://www.atg.com/webservices", "getRepositoryItem");
    private CombinedSerializer ns1_myGetRepositoryItemSEI_getRepositoryItem_RequestStruct_SOAPSerializer;
    private static final QName ns1_getRepositoryItem_getRepositoryItemResponse_QNAME = new QName("http://www.atg.com/webservices", "getRepositoryItemResponse");
    private static final QName ns1_getRepositoryItemResponse_TYPE_QNAME = new QName("http://www.atg.com/webservices", "getRepositoryItemResponse");
    private CombinedSerializer ns1_myGetRepositoryItemSEI_getRepositoryItem_ResponseStruct_SOAPSerializer;
    /**
     * Prefix and URI pairs: ns0 for repository names, ns1 for security names and ns2 for web
     * service names.
     */
    private static final String[] myNamespace_declarations = { "ns0", "http://www.atg.com/atg.repository", "ns1", "http://www.atg.com/atg.security", "ns2", "http://www.atg.com/webservices" };
    /**
     * Empty, so the tie declares no SOAP headers as understood.
     */
    private static final QName[] understoodHeaderNames = new QName[0];
}
