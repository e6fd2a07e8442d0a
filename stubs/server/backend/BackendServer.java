/*
 * Stand-in for the backend servers the app names (www.newsreader.example, the feed host of the
 * bookmarks): one small HTTP server on a loopback port. The app reaches it as its HTTP proxy
 * (java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so the URLs in the code stay as they
 * are; the server answers by path, whatever the host.
 *
 * Start it from the project root: java stubs/server/backend/BackendServer.java 8088
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class BackendServer {

    /** The server's own settings for the splash configuration (request id 20). */
    static final String HOST = "http://www.newsreader.example";
    static final String BANNER_IMAGE = HOST + "/images/banner.png";
    static final String TICKER_TEXT = "Welcome to SmartRSS: the latest headlines from your feeds, on your phone";
    static final String SPLASH_IMAGE = HOST + "/images/splash.png";
    static final String BANNER_TARGET = "www.newsreader.example/offers";

    static final String[][] COUNTRIES = {{"1", "India"}, {"2", "United Kingdom"}, {"3", "United States"}};

    /** Files served under /images/ and /feeds/. */
    private final Path root;

    /** Registered users by user id: {password, e-mail}. */
    private final Map<String, String[]> users = new ConcurrentHashMap<>();

    BackendServer(Path root) {
        this.root = root;
    }

    /** Starts the server on the loopback port (0 picks a free one); root holds images/ and feeds/. */
    public static HttpServer start(int port, Path root) throws IOException {
        BackendServer backend = new BackendServer(root);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                backend.handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                answer(exchange, 500, "text/plain", new byte[0]);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        HttpServer server = start(port, Paths.get("stubs", "server"));
        System.out.println("Backend stand-in listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        if (path.equals("/mcdp/ticker.aspx")) {
            String body = "$" + BANNER_IMAGE + "#$" + TICKER_TEXT + "#$" + SPLASH_IMAGE + "#$" + BANNER_TARGET + "#";
            answer(exchange, 200, "text/plain", body.getBytes(StandardCharsets.UTF_8));
        } else if ((path.startsWith("/images/") || path.startsWith("/feeds/")) && !path.contains("..")
                && Files.isRegularFile(root.resolve(path.substring(1)))) {
            String type = path.endsWith(".png") ? "image/png" : "application/rss+xml";
            answer(exchange, 200, type, Files.readAllBytes(root.resolve(path.substring(1))));
        } else if (path.equals("/NewsReader/Default.aspx")) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String result = account(query, body);
            answer(exchange, 200, result.startsWith("<") ? "text/xml" : "text/plain", result.getBytes(StandardCharsets.UTF_8));
        } else {
            answer(exchange, 404, "text/plain", new byte[0]);
        }
    }

    /**
     * The account service: reqid 25 the country list, 1 registration (POST XML), 2 login (POST
     * XML), 3 forgotten password (POST XML). Codes: 501 done, 503 user exists, 504 no
     * such e-mail, 505 missing data, 508 wrong user or password.
     */
    String account(Map<String, String> query, byte[] body) {
        switch (query.getOrDefault("reqid", "")) {
            case "25":
                StringBuilder xml = new StringBuilder("<Countries>");
                for (String[] country : COUNTRIES) {
                    xml.append("<Country><CountryId>").append(country[0]).append("</CountryId><Name>")
                            .append(country[1]).append("</Name></Country>");
                }
                return xml.append("</Countries>").toString();
            case "1": {
                Map<String, String> form = parseXml(body);
                String user = form.get("userid"), password = form.get("password"), email = form.get("emailid");
                if (isEmpty(user) || isEmpty(password) || isEmpty(email)) {
                    return "505";
                }
                return users.putIfAbsent(user, new String[] {password, email}) == null ? "501" : "503";
            }
            case "2": {
                Map<String, String> form = parseXml(body);
                String[] registered = users.get(form.getOrDefault("userid", ""));
                return registered != null && registered[0].equals(form.get("password")) ? "501" : "508";
            }
            case "3": {
                String email = parseXml(body).get("emailid");
                if (isEmpty(email)) {
                    return "505";
                }
                for (String[] registered : users.values()) {
                    if (registered[1].equalsIgnoreCase(email)) {
                        return "501";
                    }
                }
                return "504";
            }
            default:
                return "505";
        }
    }

    /** The text of each child element of the document's root, by name; empty when the body is not XML. */
    static Map<String, String> parseXml(byte[] body) {
        Map<String, String> fields = new HashMap<>();
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(body));
            NodeList children = document.getDocumentElement().getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                fields.put(children.item(i).getNodeName(), children.item(i).getTextContent().trim());
            }
        } catch (Exception e) {
            // not XML: no fields
        }
        return fields;
    }

    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    static void answer(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
