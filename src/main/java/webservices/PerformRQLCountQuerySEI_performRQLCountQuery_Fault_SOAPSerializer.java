/*
 * Reads and writes the detail element of performRQLCountQuery SOAP faults, carrying either a
 * RepositoryException or a SecurityException, while SOAPFaultInfoSerializer handles the rest of
 * the fault. initialize must run before use: it looks up both exception serializers in the
 * registry and keeps each wrapped serializer along with its innermost serializer. On read, the
 * detail entry's element name, plus its xsi type when present, picks the serializer. The result is
 * either the exception or, while references are unresolved, a deserialization state tied to a
 * builder. On write, the detail object's class picks the serializer.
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

public class PerformRQLCountQuerySEI_performRQLCountQuery_Fault_SOAPSerializer extends SOAPFaultInfoSerializer
{

  /**
   * Element names live in the webservices namespace and decide which branch reads a detail entry.
   * The matching type QNames in the exception namespaces are used only to look up serializers.
   */
  private static final QName ns1_SecurityException_QNAME = new QName("http://www.atg.com/webservices", "SecurityException");
  private static final QName ns2_SecurityException_TYPE_QNAME = new QName("http://www.atg.com/atg.security", "SecurityException");
  private CombinedSerializer ns2_mySecurityException_SOAPSerializer;
  private CombinedSerializer ns2_mySecurityException_SOAPSerializer_Serializer;
  private static final QName ns1_RepositoryException_QNAME = new QName("http://www.atg.com/webservices", "RepositoryException");
  private static final QName ns3_RepositoryException_TYPE_QNAME = new QName("http://www.atg.com/atg.repository", "RepositoryException");
  private CombinedSerializer ns3_myRepositoryException_SOAPSerializer;
  private CombinedSerializer ns3_myRepositoryException_SOAPSerializer_Serializer;
  /**
   * These indices go to registerWithMemberState together with the builder, to mark which exception
   * a pending value belongs to.
   */
  private static final int ATG_SECURITY_SECURITYEXCEPTION_INDEX = 0;
  private static final int ATG_REPOSITORY_REPOSITORYEXCEPTION_INDEX = 1;

  public PerformRQLCountQuerySEI_performRQLCountQuery_Fault_SOAPSerializer(boolean encodeType, boolean isNullable) {
    super(encodeType, isNullable);
  }

  /**
   * super.initialize runs first so the base fault fields are set. The wrapped serializers are used
   * for reading, and the innermost ones for writing and for the array-type check.
   */
  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    super.initialize(registry);
    this.ns2_mySecurityException_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", atg.security.SecurityException.class, ns2_SecurityException_TYPE_QNAME);

    this.ns2_mySecurityException_SOAPSerializer_Serializer = this.ns2_mySecurityException_SOAPSerializer.getInnermostSerializer();


    this.ns3_myRepositoryException_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", RepositoryException.class, ns3_RepositoryException_TYPE_QNAME);

    this.ns3_myRepositoryException_SOAPSerializer_Serializer = this.ns3_myRepositoryException_SOAPSerializer.getInnermostSerializer();


  }

  /**
   * Returns the decoded exception, or the updated state when the value still awaits references.
   * Entries it does not recognize go to the base class's generic detail reader.
   */
  protected Object deserializeDetail(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context, SOAPFaultInfo instance) throws Exception {
    boolean isComplete = true;
    QName elementName = null;
    QName elementType = null;
    SOAPInstanceBuilder builder = null;
    Object detail = null;

    Object obj = null;
    reader.nextElementContent();
    // A reader already at an end tag means the detail is empty. That case goes to the base class.
    if (reader.getState() == XMLReader.END)
    {

      return deserializeDetail(reader, context);
    }

    // Past this point the reader sits on the first detail entry's start tag.
    XMLReaderUtil.verifyReaderState(reader, XMLReader.START);
    elementName = reader.getName();
    // A null type means the entry carries no xsi type. Both branches accept that.
    elementType = getType(reader);

    // A RepositoryException element whose type does not match skips the SecurityException test
    // entirely and falls through to the generic reader at the end.
    if (elementName.equals(ns1_RepositoryException_QNAME)) {
      if (elementType == null ||
        elementType.equals(this.ns3_myRepositoryException_SOAPSerializer.getXmlType()) || (this.ns3_myRepositoryException_SOAPSerializer_Serializer instanceof ArraySerializerBase && elementType.equals(SOAPConstants.QNAME_ENCODING_ARRAY)))
      {


        obj = this.ns3_myRepositoryException_SOAPSerializer.deserialize(ns1_RepositoryException_QNAME, reader, context);


        // Deserialization is still incomplete, so the state is returned instead of the detail. The
        // builder fills the RepositoryException slot once the referenced value resolves.
        if (obj instanceof SOAPDeserializationState) {
          builder = new PerformRQLCountQuerySEI_performRQLCountQuery_Fault_SOAPBuilder();
          state = registerWithMemberState(instance, state, obj, ATG_REPOSITORY_REPOSITORYEXCEPTION_INDEX, builder);

          isComplete = false;
        } else {

          detail = obj;
        }
        // Only the first entry is decoded. Later entries are skipped, and the detail end tag must
        // follow, or verifyReaderState throws.
        reader.nextElementContent();
        skipRemainingDetailEntries(reader);
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return isComplete ? detail : state;

      }

    } else if (elementName.equals(ns1_SecurityException_QNAME) &&
      (elementType == null ||
      elementType.equals(this.ns2_mySecurityException_SOAPSerializer.getXmlType()) || (this.ns2_mySecurityException_SOAPSerializer_Serializer instanceof ArraySerializerBase && elementType.equals(SOAPConstants.QNAME_ENCODING_ARRAY)))) {



      // Goes through the wrapped serializer, so a multi-ref value comes back as a
      // SOAPDeserializationState instead of an exception.
      obj = this.ns2_mySecurityException_SOAPSerializer.deserialize(ns1_SecurityException_QNAME, reader, context);


      if (obj instanceof SOAPDeserializationState) {
        builder = new PerformRQLCountQuerySEI_performRQLCountQuery_Fault_SOAPBuilder();
        state = registerWithMemberState(instance, state, obj, ATG_SECURITY_SECURITYEXCEPTION_INDEX, builder);

        isComplete = false;
      } else {

        detail = obj;
      }
      reader.nextElementContent();
      skipRemainingDetailEntries(reader);
      XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
      return isComplete ? detail : state;
    }



    // Reached for unknown element names and for known names whose xsi type does not match.
    return deserializeDetail(reader, context);
  }

  /**
   * A null detail throws a SerializationException. An object that is neither exception type yields
   * an empty detail element.
   */
  protected void serializeDetail(Object detail, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    if (detail == null) {
      throw new SerializationException("soap.unexpectedNull");
    }
    writer.startElement(DETAIL_QNAME);
    boolean pushedEncodingStyle = false;
    if (this.encodingStyle != null) {

      // The pop at the end runs only when this push actually changed the style, which keeps the
      // context's style stack balanced.
      pushedEncodingStyle = context.pushEncodingStyle(this.encodingStyle, writer);
    }
    // Written with the innermost serializer, so the value goes out inline under the
    // RepositoryException element name.
    if (detail instanceof RepositoryException) {
      this.ns3_myRepositoryException_SOAPSerializer_Serializer.serialize(detail, ns1_RepositoryException_QNAME, null, writer, context);
    }
    else if (detail instanceof atg.security.SecurityException) {
      this.ns2_mySecurityException_SOAPSerializer_Serializer.serialize(detail, ns1_SecurityException_QNAME, null, writer, context);
    }



    writer.endElement();
    if (pushedEncodingStyle) {
      context.popEncodingStyle();
    }
  }
}
