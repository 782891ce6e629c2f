/*
 * Builds the SOAP type-mapping registry for the performRQLQuery service. It starts from the
 * standard registry and adds every mapping to the SOAP 1.1 encoding type mapping. Five serializers
 * are registered: the response struct, SecurityException, RepositoryException, String[] as
 * ArrayOfString, and the request struct. Each is wrapped in a ReferenceableSerializerImpl for SOAP
 * 1.1 and bound to its Java class and XML type as both serializer and deserializer. Each call to
 * getRegistry builds and returns a fresh registry.
 */
package webservices;

import atg.repository.RepositoryException;
import atg.repository.RepositoryException_SOAPSerializer;
import atg.security.SecurityException_SOAPSerializer;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.ObjectArraySerializer;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;
import com.sun.xml.rpc.soap.SOAPVersion;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

public class PerformRQLQuerySEIService_SerializerRegistry implements SerializerConstants {

    public PerformRQLQuerySEIService_SerializerRegistry() {}

    public javax.xml.rpc.encoding.TypeMappingRegistry getRegistry() {
        TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
        registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");
        // All registrations below go into this SOAP 1.1 encoding mapping.
        TypeMapping mapping = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        registry.getTypeMapping("");
        QName responseStructType =
            new QName("http://www.atg.com/webservices", "performRQLQueryResponse");
        // The response struct maps to performRQLQueryResponse in the webservices namespace, with
        // encodeType false and nullability true.
        CombinedSerializer responseStructSerializer =
            new PerformRQLQuerySEI_performRQLQuery_ResponseStruct_SOAPSerializer(responseStructType,
                                                                                 false, // encodeType
                                                                                 true,
                                                                                 "http://schemas.xmlsoap.org/soap/encoding/");
        // Every serializer gets the same SOAP 1.1 wrapper; its first argument is false here and
        // true only for the string array.
        responseStructSerializer = new ReferenceableSerializerImpl(false, responseStructSerializer, SOAPVersion.SOAP_11);
        registerSerializer(mapping, PerformRQLQuerySEI_performRQLQuery_ResponseStruct.class, responseStructType,
                           responseStructSerializer);
        QName securityExceptionType =
            new QName("http://www.atg.com/atg.security", "SecurityException");
        // Unlike the two structs, both exception serializers are created with encodeType true.
        CombinedSerializer securityExceptionSerializer =
            new SecurityException_SOAPSerializer(securityExceptionType,
                                                 true, // encodeType
                                                 true,
                                                 "http://schemas.xmlsoap.org/soap/encoding/");
        securityExceptionSerializer = new ReferenceableSerializerImpl(false, securityExceptionSerializer, SOAPVersion.SOAP_11);
        registerSerializer(mapping, atg.security.SecurityException.class, securityExceptionType, securityExceptionSerializer);
        QName repositoryExceptionType =
            new QName("http://www.atg.com/atg.repository", "RepositoryException");
        CombinedSerializer repositoryExceptionSerializer =
            new RepositoryException_SOAPSerializer(repositoryExceptionType, true, // encodeType
                                                   true, "http://schemas.xmlsoap.org/soap/encoding/");
        repositoryExceptionSerializer = new ReferenceableSerializerImpl(false, repositoryExceptionSerializer, SOAPVersion.SOAP_11);
        registerSerializer(mapping, RepositoryException.class, repositoryExceptionType, repositoryExceptionSerializer);
        QName arrayOfStringType =
            new QName("http://www.atg.com/webservices", "ArrayOfString");
        QName itemElementName = new QName("", "item");
        // Encodes String[] as a one-dimensional ArrayOfString whose elements are named item and
        // typed xsd:string.
        CombinedSerializer arrayOfStringSerializer =
            new ObjectArraySerializer(arrayOfStringType, true, // encodeType
                                      true, "http://schemas.xmlsoap.org/soap/encoding/", itemElementName,
                                      SchemaConstants.QNAME_TYPE_STRING,
                                      java.lang.String.class, 1, null, SOAPVersion.SOAP_11);
        arrayOfStringSerializer = new ReferenceableSerializerImpl(true, arrayOfStringSerializer, SOAPVersion.SOAP_11);
        registerSerializer(mapping, java.lang.String[].class, arrayOfStringType, arrayOfStringSerializer);
        // The request struct maps to performRQLQuery in the webservices namespace, again with
        // encodeType false.
        QName requestStructType =
            new QName("http://www.atg.com/webservices", "performRQLQuery");
        CombinedSerializer requestStructSerializer =
            new PerformRQLQuerySEI_performRQLQuery_RequestStruct_SOAPSerializer(requestStructType,
                                                                                false, // encodeType
                                                                                true,
                                                                                "http://schemas.xmlsoap.org/soap/encoding/");
        requestStructSerializer = new ReferenceableSerializerImpl(false, requestStructSerializer, SOAPVersion.SOAP_11);
        registerSerializer(mapping, PerformRQLQuerySEI_performRQLQuery_RequestStruct.class,
                           requestStructType, requestStructSerializer);
        return registry;
    }

    /**
     * The same instance backs both singleton factories, so the cast requires every registered
     * serializer to also be a Deserializer, or registration throws ClassCastException.
     */
    private static void registerSerializer(TypeMapping m, Class c, QName t, Serializer s) {
        m.register(c, t, new SingletonSerializerFactory(s), new SingletonDeserializerFactory((Deserializer)s));
    }
}
