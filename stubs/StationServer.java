/*
 * Stand-in for the city's weather-station web API, which can't be reached here; not the real
 * server. It answers each GET, sent to it directly or through it as a proxy, with
 * FOLDER/<last path segment less .php>.json, and 404 where there is none.
 * Run: java stubs/StationServer.java PORT FOLDER
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StationServer {

    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.php$", "");
            Path file = folder.resolve(name + ".json");
            boolean found = !name.isEmpty() && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : ("no hay " + name + "\n").getBytes();
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + (found ? 200 : 404));
            exchange.getResponseHeaders().set("Content-Type", found ? "application/json; charset=utf-8" : "text/plain");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("StationServer en el puerto " + args[0] + " con " + args[1]);
    }
}
