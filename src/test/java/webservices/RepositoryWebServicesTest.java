/*
 * Runs the webapp in an embedded Jetty server and drives its three operations over HTTP. start
 * launches the server once on a free port. Each test builds a SOAP-encoded envelope by string
 * concatenation and posts it through post, and Response.texts reads the reply's elements back by
 * local name. Because texts ignores namespaces, assertions fix only element names, their text,
 * their count and their order. The server and port are static state shared by every test, and the
 * server is stopped once after all of them.
 */
package webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.NodeList;

/**
 * Posts SOAP requests to the webapp as its web.xml and jaxrpc-ri-runtime.xml deploy it, against
 * the sample repository.
 */
public class RepositoryWebServicesTest {
    private static final String REPOSITORY = "/sample/ProductRepository";
    /** Each operation with its last argument: a name and a value that finds prod1001. */
    private static final String[][] OPERATIONS = {
        { "getRepositoryItem", "RepositoryItemId", "prod1001" },
        { "performRQLQuery", "RQLString", "ALL" },
        { "performRQLCountQuery", "RQLString", "ALL" } };

    private static Server server;
    private static int port;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 makes the server bind any free port; the actual port is read from the first
        // connector after start.
        server = new Server(0);
        // The resource base is relative to the working directory, so the tests have to run from
        // the project root.
        server.setHandler(new WebAppContext("src/main/webapp", "/"));
        server.start();
        port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @Test
    public void getRepositoryItemReturnsTheItemAsXml() throws Exception {
        Response r = call("getRepositoryItem", REPOSITORY, "product", "RepositoryItemId", "prod1004");
        assertEquals(200, r.status);
        // getTextContent removes one level of escaping, so the expected text keeps the &amp; that
        // the item XML itself uses for the ampersand in the display name.
        assertEquals(Arrays.asList("<product id=\"prod1004\"><displayName>Tea &amp; Biscuits</displayName>"
            + "<color>green</color><price>7.25</price></product>"), r.texts("return"));
    }

    @Test
    public void performRQLQueryReturnsExactlyTheMatchingItems() throws Exception {
        Response r = call("performRQLQuery", REPOSITORY, "product", "RQLString", "color = \"red\" AND price < 50");
        assertEquals(200, r.status);
        List<String> items = r.texts("item");
        assertEquals(2, items.size());
        assertTrue(items.get(0), items.get(0).startsWith("<product id=\"prod1001\">"));
        assertTrue(items.get(1), items.get(1).startsWith("<product id=\"prod1005\">"));
    }

    @Test
    public void performRQLCountQueryCountsTheMatchingItems() throws Exception {
        // AND binds tighter than OR, so this reads as (red AND price < 50) OR green; the two items
        // of the previous test plus green prod1004 give 3 when no other item is green.
        Response r = call("performRQLCountQuery", REPOSITORY, "product", "RQLString",
            "color = \"red\" AND price < 50 OR color = \"green\"");
        assertEquals(200, r.status);
        assertEquals(Arrays.asList("3"), r.texts("return"));
    }

    @Test
    public void repositoryErrorsComeBackAsFaultsWithTheExceptionInTheDetail() throws Exception {
        for (String[] op : OPERATIONS) {
            Response r = call(op[0], REPOSITORY, "nosuch", op[1], op[2]);
            assertEquals(op[0], 500, r.status);
            // faultstring carries the exception's class name, while its text is in the message
            // element of the fault detail.
            assertEquals(op[0], Arrays.asList("atg.repository.RepositoryException"), r.texts("faultstring"));
            assertEquals(op[0], 1, r.texts("RepositoryException").size());
            assertEquals(op[0], Arrays.asList("no item descriptor nosuch in repository " + REPOSITORY),
                r.texts("message"));
        }
    }

    @Test
    public void deniedAccessComesBackAsASecurityExceptionFault() throws Exception {
        // Takes effect only because the server runs in this JVM; the finally block clears it so
        // other tests see normal access.
        System.setProperty("repositoryOperation.denied", "true");
        try {
            for (String[] op : OPERATIONS) {
                Response r = call(op[0], REPOSITORY, "product", op[1], op[2]);
                assertEquals(op[0], 500, r.status);
                assertEquals(op[0], Arrays.asList("atg.security.SecurityException"), r.texts("faultstring"));
                assertEquals(op[0], 1, r.texts("SecurityException").size());
                assertEquals(op[0], Arrays.asList("Access denied."), r.texts("message"));
            }
        } finally {
            System.clearProperty("repositoryOperation.denied");
        }
    }

    @Test
    public void anUnknownRequestElementIsAFault() throws Exception {
        for (String[] op : OPERATIONS) {
            // Renames the last argument's element to Unknown, which each request deserializer has
            // to reject as unexpected.
            Response r = call(op[0], REPOSITORY, "product", "Unknown", op[2]);
            assertEquals(op[0], 500, r.status);
            assertEquals(op[0], 1, r.texts("Fault").size());
        }
    }

    @Test
    public void multiRefArgumentsReachTheImplementation() throws Exception {
        for (String[] op : OPERATIONS) {
            // Every argument is an href to a multiRef string element placed after the operation
            // element, so the values are read only after the element that refers to them.
            String body = "<ws:" + op[0] + "><RepositoryComponentPath href=\"#a\"/>"
                + "<ItemDescriptorName href=\"#b\"/><" + op[1] + " href=\"#c\"/></ws:" + op[0] + ">"
                + multiRef("a", REPOSITORY) + multiRef("b", "product") + multiRef("c", op[2]);
            Response r = post(op[0], body);
            assertEquals(op[0], 200, r.status);
            String found = String.join("", r.texts("return")) + String.join("", r.texts("item"));
            // The two item operations must return prod1001 for ALL, and the count query's return
            // must be the total, which is expected to be 5.
            assertTrue(op[0] + ": " + found, found.contains("prod1001") || found.equals("5"));
        }
    }

    private static String multiRef(String id, String value) {
        return "<ws:string id=\"" + id + "\" xsi:type=\"xsd:string\">" + value + "</ws:string>";
    }

    private static Response call(String op, String path, String descriptor, String name, String value)
        throws Exception {
        // Arguments are sent in the order path, descriptor, last argument; only the last value is
        // escaped, so the path and descriptor are inserted as they are.
        return post(op, "<ws:" + op + "><RepositoryComponentPath>" + path + "</RepositoryComponentPath>"
            + "<ItemDescriptorName>" + descriptor + "</ItemDescriptorName>"
            + "<" + name + ">" + escape(value) + "</" + name + "></ws:" + op + ">");
    }

    private static String escape(String text) {
        // Escaping & and < is enough for element text such as the quoted RQL with < used in these
        // tests.
        return text.replace("&", "&amp;").replace("<", "&lt;");
    }

    private static Response post(String op, String body) throws Exception {
        String envelope = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
            + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
            + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:ws=\"http://www.atg.com/webservices\">"
            + "<soapenv:Body soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
            + body + "</soapenv:Body></soapenv:Envelope>";
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + "/" + op).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        Response r = new Response();
        r.status = c.getResponseCode();
        // HttpURLConnection throws from getInputStream for error statuses, so a fault, which comes
        // back as 500, is read from the error stream instead.
        try (InputStream in = r.status == 200 ? c.getInputStream() : c.getErrorStream()) {
            r.body = in.readAllBytes();
        }
        return r;
    }

    private static class Response {
        int status;
        byte[] body;

        /** The text of every element with this local name, in document order. */
        List<String> texts(String localName) throws Exception {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            NodeList nodes = f.newDocumentBuilder().parse(new ByteArrayInputStream(body))
                .getElementsByTagNameNS("*", localName);
            List<String> texts = new ArrayList<>();
            for (int i = 0; i < nodes.getLength(); i++) {
                texts.add(nodes.item(i).getTextContent());
            }
            return texts;
        }
    }
}
