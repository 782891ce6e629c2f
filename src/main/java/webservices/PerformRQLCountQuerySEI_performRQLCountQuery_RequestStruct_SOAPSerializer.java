/*
 * Reads and writes the three-string request struct of the count query as SOAP-encoded XML.
 * initialize must run first, because it fetches the string serializer that both directions use for
 * every member. doDeserialize accepts the member elements in any order and sets each one on a new
 * struct. When a member is still pending, it registers that member with a shared builder and
 * returns the deserialization state instead of the struct. doSerializeInstance always writes
 * RepositoryComponentPath, ItemDescriptorName and RQLString in that fixed order.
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

public class PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct_SOAPSerializer extends ObjectSerializerBase
        implements Initializable {
    /**
     * Element names use the empty namespace, so members are read and written as unqualified
     * elements.
     */
    private static final QName repositoryComponentPathQName = new QName("", "RepositoryComponentPath");
    private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Null until initialize runs; serializing or deserializing before that raises a
     * NullPointerException.
     */
    private CombinedSerializer stringSerializer;
    private static final QName itemDescriptorNameQName = new QName("", "ItemDescriptorName");
    private static final QName rqlStringQName = new QName("", "RQLString");
    /**
     * These must match the builder's index constants, since the builder's setMember uses the same
     * numbers to pick which setter to call.
     */
    private static final int repositoryComponentPathIndex = 0;
    private static final int itemDescriptorNameIndex = 1;
    private static final int rqlStringIndex = 2;

    /**
     * The type QName, encodeType flag, nullability and encoding style are all handed to
     * ObjectSerializerBase unchanged.
     */
    public PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct_SOAPSerializer(QName type,
            boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
    throws Exception {
        // The lookup uses the SOAP 1.1 encoding URI, and the cast requires the registry to return
        // a CombinedSerializer for String.
        stringSerializer = (CombinedSerializer) registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                java.lang.String.class,
                stringTypeQName);
    }

    public java.lang.Object doDeserialize(SOAPDeserializationState state,
                                          XMLReader reader,
                                          SOAPDeserializationContext context) throws Exception {
        PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct instance = new PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct();
        java.lang.Object member = null;
        QName elementName;
        PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct_SOAPBuilder builder = null;
        // Stays true unless at least one member comes back as a SOAPDeserializationState, which
        // decides whether the struct or the state is returned.
        boolean isComplete = true;

        // Deserialize elements of PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct
        // in accordance with the XML Schema complexType definition
        reader.nextElementContent();

        // At most three elements are read, one per member, and their order is not checked. A
        // repeated name overwrites the earlier value: path, path, RQL leaves the second path set
        // and the descriptor null. A fourth element is still unread after the loop and fails
        // verifyReaderState.
        for (int i = 0; i < 3; i++) {
            // Get the element name and check for termination
            elementName = reader.getName();

            // Leaving at END lets members be missing; an empty struct exits on the first pass with
            // all three fields null.
            if (reader.getState() == XMLReader.END) {
                break;
            }

            // check element name
            if (elementName.equals(repositoryComponentPathQName)) {
                // deserialize member
                member = stringSerializer.deserialize(
                        repositoryComponentPathQName,
                        reader,
                        context);

                // A state object instead of a string means the member's value is not yet
                // available, so it cannot be set directly.
                if (member instanceof SOAPDeserializationState) {
                    // One builder is created on first need and reused for the other pending
                    // members of this struct.
                    if (builder == null) {
                        builder = new PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct_SOAPBuilder();
                    }

                    // The returned state replaces the incoming one, so later pending members
                    // register against it, and it is what the method returns.
                    state = registerWithMemberState(instance,
                            state,
                            member,
                            repositoryComponentPathIndex,
                            builder);
                    isComplete = false;
                } else {
                    // The value is already available, so it goes straight onto the struct.
                    instance.setRepositoryComponentPath(
                            (java.lang.String) member);
                }

                // advance
                reader.nextElementContent();
            } else if (elementName.equals(itemDescriptorNameQName)) {
                // deserialize member
                member = stringSerializer.deserialize(
                        itemDescriptorNameQName,
                        reader,
                        context);

                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct_SOAPBuilder();
                    }

                    state = registerWithMemberState(instance,
                            state,
                            member,
                            itemDescriptorNameIndex,
                            builder);
                    isComplete = false;
                } else {
                    instance.setItemDescriptorName(
                            (java.lang.String) member);
                }

                // advance
                reader.nextElementContent();
            } else if (elementName.equals(rqlStringQName)) {
                // deserialize member
                member = stringSerializer.deserialize(
                        rqlStringQName,
                        reader,
                        context);

                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct_SOAPBuilder();
                    }

                    state = registerWithMemberState(instance,
                            state,
                            member,
                            rqlStringIndex,
                            builder);
                    isComplete = false;
                } else {
                    instance.setRQLString(
                            (java.lang.String) member);
                }

                // advance
                reader.nextElementContent();
            } else {
                // Any unknown element aborts deserialization; the message always names RQLString
                // as the expected element, whichever member was due.
                throw new DeserializationException(
                        "soap.unexpectedElementName",
                        new Object[]{rqlStringQName, elementName});
            }
        }

        // The struct must end here; leftover elements fail this check.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

        // Returns the finished struct only when every member was set directly; otherwise it
        // returns the pending state that registerWithMemberState produced.
        return (isComplete ? instance : state);
    }

    /**
     * The struct has no attributes, so nothing is written.
     */
    public void doSerializeAttributes(Object obj,
            XMLWriter writer,
            SOAPSerializationContext context) throws Exception {
    }

    public void doSerializeInstance(Object obj,
            XMLWriter writer,
            SOAPSerializationContext context) throws Exception {
        // The cast throws ClassCastException for any other object type; each getter value is then
        // passed to the string serializer with no type QName.
        PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct instance = (PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct) obj;

        // RepositoryComponentPath
        stringSerializer.serialize(
                instance.getRepositoryComponentPath(),
                repositoryComponentPathQName,
                null,
                writer,
                context);

        // ItemDescriptorName
        stringSerializer.serialize(
                instance.getItemDescriptorName(),
                itemDescriptorNameQName,
                null,
                writer,
                context);

        // RQLString
        stringSerializer.serialize(
                instance.getRQLString(),
                rqlStringQName,
                null,
                writer,
                context);
    }
}
