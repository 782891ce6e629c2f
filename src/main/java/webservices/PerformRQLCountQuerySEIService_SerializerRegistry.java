/*
 * Builds the JAX-RPC type mapping registry for the RQL count query service. It starts from the
 * standard registry and adds four SOAP 1.1 encoded serializers to its SOAP encoding mapping: two
 * for the exception types and one each for the request and response wrapper structs. Each
 * serializer is wrapped in ReferenceableSerializerImpl and registered through registerSerializer,
 * which uses the same object both to serialize and to deserialize. The Tie hands the result to
 * TieBase and later looks up the request, response and exception serializers by Java class and
 * type QName. Those lookups only succeed while the QNames registered here match the ones the Tie
 * and fault serializer use.
 */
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

public class PerformRQLCountQuerySEIService_SerializerRegistry implements SerializerConstants
{
  public TypeMappingRegistry getRegistry()
  {
    TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
    registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");
    // All four registrations below go into this SOAP 1.1 encoding mapping, so lookups elsewhere
    // must name this same encoding URI.
    TypeMapping mapping = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
    registry.getTypeMapping("");

    QName securityExceptionType = new QName("http://www.atg.com/atg.security", "SecurityException");
    CombinedSerializer securityExceptionSerializer = new SecurityException_SOAPSerializer(securityExceptionType, true, true, "http://schemas.xmlsoap.org/soap/encoding/");


    // The wrapper lets encoded values be handled as multi-reference values. The fault serializer
    // later reaches the wrapped serializer again through getInnermostSerializer.
    securityExceptionSerializer = new ReferenceableSerializerImpl(false, securityExceptionSerializer, SOAPVersion.SOAP_11);
    registerSerializer(mapping, atg.security.SecurityException.class, securityExceptionType, securityExceptionSerializer);

    QName repositoryExceptionType = new QName("http://www.atg.com/atg.repository", "RepositoryException");
    CombinedSerializer repositoryExceptionSerializer = new RepositoryException_SOAPSerializer(repositoryExceptionType, true, true, "http://schemas.xmlsoap.org/soap/encoding/");


    repositoryExceptionSerializer = new ReferenceableSerializerImpl(false, repositoryExceptionSerializer, SOAPVersion.SOAP_11);
    registerSerializer(mapping, RepositoryException.class, repositoryExceptionType, repositoryExceptionSerializer);

    // The type QName shares its local name with the request element. The Tie looks this serializer
    // up with an equal QName, ns1_performRQLCountQuery_TYPE_QNAME.
    QName requestStructType = new QName("http://www.atg.com/webservices", "performRQLCountQuery");
    CombinedSerializer requestStructSerializer = new PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct_SOAPSerializer(requestStructType, false, true, "http://schemas.xmlsoap.org/soap/encoding/");


    requestStructSerializer = new ReferenceableSerializerImpl(false, requestStructSerializer, SOAPVersion.SOAP_11);
    registerSerializer(mapping, PerformRQLCountQuerySEI_performRQLCountQuery_RequestStruct.class, requestStructType, requestStructSerializer);

    // Must stay equal to the Tie's ns1_performRQLCountQueryResponse_TYPE_QNAME, or the Tie's
    // initialize finds no response serializer.
    QName responseStructType = new QName("http://www.atg.com/webservices", "performRQLCountQueryResponse");
    CombinedSerializer responseStructSerializer = new PerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct_SOAPSerializer(responseStructType, false, true, "http://schemas.xmlsoap.org/soap/encoding/");


    responseStructSerializer = new ReferenceableSerializerImpl(false, responseStructSerializer, SOAPVersion.SOAP_11);
    registerSerializer(mapping, PerformRQLCountQuerySEI_performRQLCountQuery_ResponseStruct.class, responseStructType, responseStructSerializer);
    return registry;
  }


  /**
   * The cast needs ser to implement Deserializer as well, which CombinedSerializer does. Both
   * singleton factories return this one instance for every request, so the serializer is shared
   * rather than created per call.
   */
  private static void registerSerializer(TypeMapping mapping, Class cls, QName qName, Serializer ser)
  {
    mapping.register(cls, qName, new SingletonSerializerFactory(ser), new SingletonDeserializerFactory((Deserializer)ser));
  }
}
