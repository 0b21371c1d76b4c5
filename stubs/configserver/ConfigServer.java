// Stand-in for the remote config server (not in the repo): answers GET /config/by_code/{code} on
// this machine with the config read from a JSON file, in the server's reply shape
// {"code":0,"msg":"ok","data":<config>}. The file is read on every request; without it the server
// answers 404. Runs point the app at it with the system property config.base_url.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ConfigServer {
    private final File configFile;
    private final HttpServer server;

    /**
     * @param port 0 picks a free port
     */
    public ConfigServer(File configFile, int port) throws IOException {
        this.configFile = configFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/config/by_code/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String reply;
        if (!"GET".equals(exchange.getRequestMethod())) {
            status = 405;
            reply = "{\"code\":405,\"msg\":\"method not allowed\"}";
        } else if (!configFile.isFile()) {
            status = 404;
            reply = "{\"code\":404,\"msg\":\"no config\"}";
        } else {
            status = 200;
            String config = new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8);
            reply = "{\"code\":0,\"msg\":\"ok\",\"data\":" + config + "}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Usage: ConfigServer [config.json [port]]; defaults: stubs/configserver/config.json, 8090.
     */
    public static void main(String[] args) throws IOException {
        File file = new File(args.length > 0 ? args[0] : "stubs/configserver/config.json");
        ConfigServer server = new ConfigServer(file, args.length > 1 ? Integer.parseInt(args[1]) : 8090);
        server.start();
        System.out.println("config server at " + server.baseUrl() + ", serving " + file);
    }
}
