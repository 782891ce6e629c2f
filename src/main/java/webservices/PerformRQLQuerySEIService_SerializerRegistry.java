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

/**
 * Builds the type mappings for the query service. These cover the request and response structs,
 * the two exception types and String[], all under SOAP 1.1 encoding.
 */
public class PerformRQLQuerySEIService_SerializerRegistry implements SerializerConstants {

    public PerformRQLQuerySEIService_SerializerRegistry() {}

    /**
     * Each call builds and returns a new registry.
     */
    public javax.xml.rpc.encoding.TypeMappingRegistry getRegistry() {
        TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
        registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");
        TypeMapping mapping_2 = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        registry.getTypeMapping("");
        QName type_1 =
            new QName("http://www.atg.com/webservices", "performRQLQueryResponse");
        // Structs are written with encodeType false. The exception and array serializers set it to
        // true.
        CombinedSerializer ser_1 =
            new PerformRQLQuerySEI_performRQLQuery_ResponseStruct_SOAPSerializer(type_1,
                                                                                 false, // encodeType
                                                                                 true,
                                                                                 "http://schemas.xmlsoap.org/soap/encoding/");
        // Every entry is wrapped for SOAP 1.1. Only the array wrapper at the String[] entry passes
        // true as the first argument.
        ser_1 = new ReferenceableSerializerImpl(false, ser_1, SOAPVersion.SOAP_11);
        registerSerializer(mapping_2, PerformRQLQuerySEI_performRQLQuery_ResponseStruct.class, type_1,
                           ser_1);
        QName type_2 =
            new QName("http://www.atg.com/atg.security", "SecurityException");
        CombinedSerializer ser_2 =
            new SecurityException_SOAPSerializer(type_2,
                                                 true, // encodeType
                                                 true,
                                                 "http://schemas.xmlsoap.org/soap/encoding/");
        ser_2 = new ReferenceableSerializerImpl(false, ser_2, SOAPVersion.SOAP_11);
        registerSerializer(mapping_2, atg.security.SecurityException.class, type_2, ser_2);
        QName type_3 =
            new QName("http://www.atg.com/atg.repository", "RepositoryException");
        CombinedSerializer ser_3 =
            new RepositoryException_SOAPSerializer(type_3, true, // encodeType
                                                   true, "http://schemas.xmlsoap.org/soap/encoding/");
        ser_3 = new ReferenceableSerializerImpl(false, ser_3, SOAPVersion.SOAP_11);
        registerSerializer(mapping_2, RepositoryException.class, type_3, ser_3);
        QName type_4 =
            new QName("http://www.atg.com/webservices", "ArrayOfString");
        // Array elements are written as "item" elements of type xsd:string, in a one-dimensional
        // array.
        QName name_1 = new QName("", "item");
        CombinedSerializer ser_4 =
            new ObjectArraySerializer(type_4, true, // encodeType
                                      true, "http://schemas.xmlsoap.org/soap/encoding/", name_1,
                                      SchemaConstants.QNAME_TYPE_STRING,
                                      java.lang.String.class, 1, null, SOAPVersion.SOAP_11);
        ser_4 = new ReferenceableSerializerImpl(true, ser_4, SOAPVersion.SOAP_11);
        registerSerializer(mapping_2, java.lang.String[].class, type_4, ser_4);
        QName type_5 =
            new QName("http://www.atg.com/webservices", "performRQLQuery");
        CombinedSerializer ser_5 =
            new PerformRQLQuerySEI_performRQLQuery_RequestStruct_SOAPSerializer(type_5,
                                                                                false, // encodeType
                                                                                true,
                                                                                "http://schemas.xmlsoap.org/soap/encoding/");
        ser_5 = new ReferenceableSerializerImpl(false, ser_5, SOAPVersion.SOAP_11);
        registerSerializer(mapping_2, PerformRQLQuerySEI_performRQLQuery_RequestStruct.class,
                           type_5, ser_5);
        return registry;
    }

    private static void registerSerializer(TypeMapping m, Class c, QName t, Serializer s) {
        // The same object is registered as both serializer and deserializer, so each serializer
        // passed here must also implement Deserializer or the cast throws. The singleton factories
        // hand out that one instance on every use.
        m.register(c, t, new SingletonSerializerFactory(s), new SingletonDeserializerFactory((Deserializer)s));
    }
}
