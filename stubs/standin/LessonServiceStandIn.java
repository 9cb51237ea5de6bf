/*
 * Stand-in for the lesson service (webservice.asmx at speakingservice.example and
 * webservice.example) and for the two quote-of-the-day pages, none of which can be had here. One
 * HTTP server answers them all from its own data, service-data.tsv. The app's URLs stay as they
 * are: the JVM's http.proxyHost and http.proxyPort settings send them to this server.
 *
 * Run alone: java -cp target/classes standin.LessonServiceStandIn [port], 8089 by default.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class LessonServiceStandIn {
    public static final int DEFAULT_PORT = 8089;
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String TEMPURI = "http://tempuri.org/";

    private final List<String[]> categories = new ArrayList<>();
    private final List<String[]> topics = new ArrayList<>();
    private final List<String[]> quotes = new ArrayList<>();
    private final List<String> registrationIds = new CopyOnWriteArrayList<>();
    private final Random random = new Random();
    private final HttpServer server;

    public LessonServiceStandIn(int port) throws IOException {
        try (InputStream in = LessonServiceStandIn.class.getResourceAsStream("service-data.tsv");
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] fields = line.split("\t");
                if (fields[0].equals("category")) {
                    categories.add(fields);
                } else if (fields[0].equals("topic")) {
                    topics.add(fields);
                } else if (fields[0].equals("quote")) {
                    quotes.add(fields);
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new LessonServiceStandIn(port).start();
        System.out.println("Lesson service stand-in listening on 127.0.0.1:" + port);
    }

    /**
     * Sends the app's HTTP requests, whatever their host, to a server on this machine.
     */
    public static void useAsProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The push registration ids that insertRegID received, oldest first.
     */
    public List<String> registrationIds() {
        return registrationIds;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"));
        if (host.startsWith("lichvannien.vietbao.vn")) {
            reply(exchange, 200, "text/html", quotePage("danh-ngon"));
        } else if (host.startsWith("lichvansu.wap.vn")) {
            reply(exchange, 200, "text/html", quotePage("danhngon"));
        } else if (exchange.getRequestURI().getPath().endsWith("/webservice.asmx")
                && exchange.getRequestMethod().equals("POST")) {
            soap(exchange);
        } else {
            reply(exchange, 404, "text/plain", "Not found");
        }
    }

    /**
     * The quote of the day as "text (author)" in the div the page's reader looks for.
     */
    private String quotePage(String divClass) {
        String[] quote = quotes.get(LocalDate.now().getDayOfYear() % quotes.size());
        return "<html><body><div class=\"" + divClass + "\">" + escape(quote[1]) + " (" + escape(quote[2])
                + ")</div></body></html>";
    }

    private void soap(HttpExchange exchange) throws IOException {
        Element method;
        try (InputStream in = exchange.getRequestBody()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Node body = factory.newDocumentBuilder().parse(in).getElementsByTagNameNS(SOAP_ENV, "Body").item(0);
            method = element(body.getFirstChild());
        } catch (ParserConfigurationException | SAXException | NullPointerException e) {
            fault(exchange, "Client", "The request is not a SOAP envelope");
            return;
        }
        Map<String, String> params = new HashMap<>();
        for (Element param = element(method.getFirstChild()); param != null; param = element(param.getNextSibling())) {
            params.put(param.getLocalName(), param.getTextContent());
        }
        String name = method.getLocalName();
        String result;
        switch (name) {
            case "getCategoryList":
                StringBuilder list = new StringBuilder();
                for (String[] category : categories) {
                    list.append("<Catelog><id>").append(category[1]).append("</id><name>")
                            .append(escape(category[2])).append("</name></Catelog>");
                }
                result = list.toString();
                break;
            case "getStatusWithCategory":
                result = topicList(params.get("type"), null);
                break;
            case "searchStatus":
                result = topicList(null, params.get("query").toLowerCase(Locale.ROOT));
                break;
            case "getNewStatus":
                List<String[]> newest = new ArrayList<>(topics);
                newest.sort(Comparator.comparing((String[] topic) -> Integer.valueOf(topic[1])).reversed());
                StringBuilder page = new StringBuilder("<topics>");
                for (String[] topic : newest.subList(0, Math.min(Integer.parseInt(params.get("index")), newest.size()))) {
                    page.append("<Topic>").append(topicFields(topic)).append("</Topic>");
                }
                result = page.append("</topics>").toString();
                break;
            case "getStatusRandom":
                result = topicFields(topics.get(random.nextInt(topics.size())));
                break;
            case "getStatusWithIndex":
                int index = Integer.parseInt(params.get("index"));
                if (index < 0 || index >= topics.size()) {
                    fault(exchange, "Client", "No topic at index " + index);
                    return;
                }
                result = topicFields(topics.get(index));
                break;
            case "insertRegID":
                registrationIds.add(params.get("regId"));
                result = "true";
                break;
            default:
                fault(exchange, "Client", "Unknown method " + name);
                return;
        }
        reply(exchange, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
                + SOAP_ENV + "\"><soap:Body><" + name + "Response xmlns=\"" + TEMPURI + "\"><" + name + "Result>"
                + result + "</" + name + "Result></" + name + "Response></soap:Body></soap:Envelope>");
    }

    /**
     * The topics of a type, or those whose content holds the query, case ignored.
     */
    private String topicList(String type, String query) {
        StringBuilder list = new StringBuilder();
        for (String[] topic : topics) {
            if ((type != null && topic[2].equals(type))
                    || (query != null && topic[5].toLowerCase(Locale.ROOT).contains(query))) {
                list.append("<Topic>").append(topicFields(topic)).append("</Topic>");
            }
        }
        return list.toString();
    }

    private static String topicFields(String[] topic) {
        return "<id>" + topic[1] + "</id><type>" + topic[2] + "</type><author>" + escape(topic[3])
                + "</author><image>" + escape(topic[4]) + "</image><content>" + escape(topic[5]) + "</content>";
    }

    private static void fault(HttpExchange exchange, String code, String message) throws IOException {
        reply(exchange, 500, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
                + SOAP_ENV + "\"><soap:Body><soap:Fault><faultcode>soap:" + code + "</faultcode><faultstring>"
                + escape(message) + "</faultstring></soap:Fault></soap:Body></soap:Envelope>");
    }

    private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The element at or after this node among its siblings, null when there is none.
     */
    private static Element element(Node node) {
        while (node != null && !(node instanceof Element)) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
