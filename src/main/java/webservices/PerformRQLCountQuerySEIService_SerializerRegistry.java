package webservices;

import atg.repository.RepositoryException;
import atg.repository.RepositoryException_SOAPSerializer;
import atg.security.SecurityException_SOAPSerializer;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;
import com.sun.xml.rpc.soap.SOAPVersion;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

/**
 * Builds the type mapping registry that the Tie passes to its base class. The XML type names
 * registered here must match the type names the Tie and the fault serializer later pass to
 * getSerializer, or those lookups find nothing.
 */
public class PerformRQLCountQuerySEIService_SerializerRegistry implements SerializerConstants
{
  public TypeMappingRegistry getRegistry()
  {
    TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
    registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");
    TypeMapping mapping = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
    registry.getTypeMapping("");

    QName qname = new QName("http://www.atg.com/atg.security", "SecurityException");
    // Exception serializers are built with encodeType true, so they write xsi:type. The fault
    // reader matches on that written type.
    CombinedSerializer compositeser = new SecurityException_SOAPSerializer(qname, true, true, "http://schemas.xmlsoap.org/soap/encoding/");


    compositeser = new ReferenceableSerializerImpl(false, compositeser, SOAPVersion.SOAP_11);
    registerSerializer(mapping, atg.security.SecurityException.class, qname, compositeser);

    QName qname2 = new QName("http://www.atg.com/atg.repository", "RepositoryException");
    CombinedSerializer compositeser2 = new RepositoryException_SOAPSerializer(qname2, true, true, "http://schemas.xmlsoap.org/soap/encoding/");


    compositeser2 = new ReferenceableSerializerImpl(false, compositeser2, SOAPVersion.SOAP_11);
    registerSerializer(mapping, RepositoryException.class, qname2, compositeser2);

    QName qname3 = new QName("http://www.atg.com/webservices", "performRQLCountQuery");
    // Request and response structs pass encodeType false, so their elements carry no xsi:type.
    CombinedSerializer compositeser3 = new PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct_SOAPSerializer(qname3, false, true, "http://schemas.xmlsoap.org/soap/encoding/");


    compositeser3 = new ReferenceableSerializerImpl(false, compositeser3, SOAPVersion.SOAP_11);
    registerSerializer(mapping, PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct.class, qname3, compositeser3);

    QName qname4 = new QName("http://www.atg.com/webservices", "performRQLCountQueryResponse");
    CombinedSerializer compositeser4 = new PerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct_SOAPSerializer(qname4, false, true, "http://schemas.xmlsoap.org/soap/encoding/");


    compositeser4 = new ReferenceableSerializerImpl(false, compositeser4, SOAPVersion.SOAP_11);
    registerSerializer(mapping, PerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct.class, qname4, compositeser4);
    return registry;
  }


  private static void registerSerializer(TypeMapping mapping, Class cls, QName qName, Serializer ser)
  {
    // One instance serves both directions through singleton factories. The cast holds because a
    // CombinedSerializer is also a Deserializer.
    mapping.register(cls, qName, new SingletonSerializerFactory(ser), new SingletonDeserializerFactory((Deserializer)ser));
  }
}
