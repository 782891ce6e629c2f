/*
 * Builds the type mapping registry that the SOAP tie uses to read requests and to write responses
 * and faults for getRepositoryItem. Starting from the standard registry, getRegistry adds four
 * SOAP 1.1 encoded mappings: the two checked exceptions and the request and response structs, each
 * tied to its XML type name. Each serializer is wrapped in ReferenceableSerializerImpl and
 * registered through registerSerializer, which uses the same object for both directions. The tie's
 * initialize uses the struct type names registered here as lookup keys for its request and
 * response serializers, so the two files must stay in step.
 */
package webservices;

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

public class GetRepositoryItemSEIService_SerializerRegistry  implements SerializerConstants {


    /**
     * A fresh registry is built on each call, and nothing is cached between calls.
     */
    public TypeMappingRegistry getRegistry()  {
      TypeMappingRegistry registry =
        BasicService.createStandardTypeMappingRegistry();
      registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");


    // All four registrations below go into this SOAP 1.1 encoding mapping, which matches the
    // default encoding style the tie reports.
    TypeMapping mapping = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");


    registry.getTypeMapping("");


        // The exception types are named in per-package namespaces, which match the ns0 and ns1
        // prefixes that the tie declares.
        QName name =
          new QName("http://www.atg.com/atg.repository",
                    "RepositoryException");
        CombinedSerializer s =
        new RepositoryException_SOAPSerializer(name,
                                                                    true,
                                                                    true,
                                                                    "http://schemas.xmlsoap.org/soap/encoding/");
        // The wrapper replaces s, so the SOAP 1.1 referenceable wrapper is what gets registered,
        // not the raw type serializer.
        s =
 new ReferenceableSerializerImpl(false, s, SOAPVersion.SOAP_11);

        registerSerializer(mapping, atg.repository.RepositoryException.class, name,
                           s);

          name =
          new QName("http://www.atg.com/atg.security",
                    "SecurityException");
        s =
        new SecurityException_SOAPSerializer(name,
                                                                    true,
                                                                    true,
                                                                    "http://schemas.xmlsoap.org/soap/encoding/");
        s =
 new ReferenceableSerializerImpl(false, s, SOAPVersion.SOAP_11);

        registerSerializer(mapping, atg.security.SecurityException.class, name,
                             s);

  
        // The request struct's XML type carries the operation's own name, the same name that the
        // tie matches as the request body element.
        name =
          new QName("http://www.atg.com/webservices", "getRepositoryItem");
        s =
        new GetRepositoryItemSEI_getRepositoryItem_RequestStruct_SOAPSerializer(name,
                                                                    false,
                                                                    true,
                                                                    "http://schemas.xmlsoap.org/soap/encoding/");
        s =
 new ReferenceableSerializerImpl(false, s, SOAPVersion.SOAP_11);

        registerSerializer(mapping, GetRepositoryItemSEI_getRepositoryItem_RequestStruct.class, name,
                           s);

  
        // The response type name is the operation name with Response appended, and it is the key
        // that the tie uses to find its response serializer.
        name =
          new QName("http://www.atg.com/webservices",
                    "getRepositoryItemResponse");
        s =
        new GetRepositoryItemSEI_getRepositoryItem_ResponseStruct_SOAPSerializer(name,
                                                                    false,
                                                                    true,
                                                                    "http://schemas.xmlsoap.org/soap/encoding/");
        s =
 new ReferenceableSerializerImpl(false, s, SOAPVersion.SOAP_11);

        registerSerializer(mapping, GetRepositoryItemSEI_getRepositoryItem_ResponseStruct.class, name,
                                       s);

      return registry;
    } // getRegistry

    //
    // utility routines
    //
    private static void registerSerializer(
        TypeMapping mapping,
        java.lang.Class javaType,
        QName xmlType,
        Serializer ser) {
        // Both factories hand out the single serializer instance, so the cast needs that object to
        // also be a Deserializer; an object that is not one would fail here with
        // ClassCastException.
        mapping.register(
            javaType,
            xmlType,
            new SingletonSerializerFactory(ser),
            new SingletonDeserializerFactory((Deserializer) ser));
    } // registerSerializer
  } // class GetRepositoryItemSEIService_SerializerRegistry
