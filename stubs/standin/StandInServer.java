/*
 * Stand-in for the app's file and stream servers (files.example, *.station-data.example),
 * which can't be reached from this machine. It serves the sample content in stubs/standin/files,
 * one folder per host name: files/<host>/<path>. A request for <name>.zip that has no such file
 * but a folder <name> is answered with that folder zipped on the spot.
 *
 * The host setting: start() sets the system property "exyuradio.standin" to this server's
 * address and installs a ProxySelector that, while the property is set, sends every request
 * for a host ending in ".example" to it (OkHttp and HttpURLConnection both ask the default
 * ProxySelector). Clearing the property sends them out again, where they fail to resolve.
 * The property "exyuradio.standin.files" names another folder to serve (read on each request).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import okhttp3.HttpUrl;

public final class StandInServer implements AutoCloseable {
    public static final String HOST_SETTING = "exyuradio.standin";
    /** The folder served; the property may point a test at another one. */
    private static File root() {
        return new File(System.getProperty("exyuradio.standin.files", "stubs/standin/files"));
    }
    private static ProxySelector original;

    /** What clients posted, "<host><path> <body>", for the tests to read. */
    public static final List<String> POSTED = Collections.synchronizedList(new java.util.ArrayList<>());

    private final HttpServer server;

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free loopback port and points the ".example" hosts at it. */
    public static synchronized StandInServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        System.setProperty(HOST_SETTING, "127.0.0.1:" + server.getAddress().getPort());
        if (original == null) {
            original = ProxySelector.getDefault();
            ProxySelector.setDefault(new ExampleHosts());
        }
        return new StandInServer(server);
    }

    /** Under the host setting this server answers the ".example" hosts, in plain HTTP. */
    public static HttpUrl address(HttpUrl u) {
        if (System.getProperty(HOST_SETTING) == null || !u.host().endsWith(".example")) return u;
        return u.newBuilder().scheme("http").build();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    @Override
    public void close() {
        System.clearProperty(HOST_SETTING);
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        URI uri = exchange.getRequestURI();
        if (uri.getHost() != null) host = uri.getHost();
        if (host != null && host.indexOf(':') >= 0) host = host.substring(0, host.indexOf(':'));
        File root = root();
        File file = new File(new File(root, String.valueOf(host)), uri.getPath());
        // a SHOUTcast v1 server answers a browser (a "Mozilla" agent) with its status page: <stream>.html beside the stream
        String agent = exchange.getRequestHeaders().getFirst("User-Agent");
        File page = new File(file.getParentFile(), file.getName().replaceFirst("\\.mp3$", ".html"));
        if (agent != null && agent.startsWith("Mozilla") && file.getName().endsWith(".mp3") && page.isFile()) file = page;
        byte[] body = null;
        if (file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else if (file.getName().endsWith(".zip")) {
                File folder = new File(file.getParentFile(), file.getName().substring(0, file.getName().length() - 4));
                if (folder.isDirectory()) body = zip(folder);
            }
        }
        if ("POST".equals(exchange.getRequestMethod())) {
            POSTED.add(host + uri.getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            addTo(zip, folder, "");
        }
        return bytes.toByteArray();
    }

    private static void addTo(ZipOutputStream zip, File folder, String prefix) throws IOException {
        File[] files = folder.listFiles();
        if (files == null) return;
        java.util.Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                addTo(zip, f, prefix + f.getName() + "/");
            } else {
                zip.putNextEntry(new ZipEntry(prefix + f.getName()));
                zip.write(Files.readAllBytes(f.toPath()));
                zip.closeEntry();
            }
        }
    }

    /** Routes the ".example" hosts to the address in the host setting while it is set. */
    private static final class ExampleHosts extends ProxySelector {
        @Override
        public List<Proxy> select(URI uri) {
            String target = System.getProperty(HOST_SETTING);
            if (target != null && uri.getHost() != null && uri.getHost().endsWith(".example")) {
                int colon = target.lastIndexOf(':');
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP,
                        InetSocketAddress.createUnresolved(target.substring(0, colon), Integer.parseInt(target.substring(colon + 1)))));
            }
            return original != null ? original.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
            if (original != null) original.connectFailed(uri, address, e);
        }
    }
}
