// Stand-in for the apps' backend: answers each request path with the JSON file of that path
// under a data folder (/video/getCategorys -> stubs/backend/video/getCategorys.json).
package com.renribex.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StubBackend {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        final Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/backend");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().replaceAll("^/+", "") + ".json");
            int status = Files.isRegularFile(file) ? 200 : 404;
            byte[] answer = status == 200 ? Files.readAllBytes(file)
                    : "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.out.println("Stand-in backend on http://127.0.0.1:" + port + "/ serving " + folder.toAbsolutePath());
    }
}
