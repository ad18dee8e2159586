// Stand-in for the wallpaper server: serves the files of a data folder (wallpaper and category lists, images, GIFs) over HTTP on localhost.
package server;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class WallpaperServer {
    private final HttpServer server;
    private final File dataDir;

    private WallpaperServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts serving dataDir on localhost:port (0 picks a free port). */
    public static WallpaperServer start(int port, File dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        WallpaperServer s = new WallpaperServer(http, dataDir);
        http.createContext("/", exchange -> {
            try (exchange) {
                String path = exchange.getRequestURI().getPath();
                File root = s.dataDir.getCanonicalFile();
                File f = new File(root, path).getCanonicalFile();
                if (!f.toPath().startsWith(root.toPath()) || !f.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                byte[] body = Files.readAllBytes(f.toPath());
                String name = f.getName().toLowerCase();
                String type = "application/octet-stream";
                if (name.endsWith(".json")) {
                    // Item URLs in the lists point back at this server.
                    body = new String(body, StandardCharsets.UTF_8).replace("${base}", s.baseUrl())
                            .getBytes(StandardCharsets.UTF_8);
                    type = "application/json; charset=utf-8";
                } else if (name.endsWith(".png")) {
                    type = "image/png";
                } else if (name.endsWith(".gif")) {
                    type = "image/gif";
                }
                exchange.getResponseHeaders().set("Content-Type", type);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        http.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /** "http://localhost:PORT", without a trailing slash. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** Runs the server by hand: port from args[0] (default 8765), data from stubs/server/data. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        WallpaperServer s = start(port, new File("stubs/server/data"));
        System.out.println("Serving " + s.dataDir.getAbsolutePath() + " at " + s.baseUrl());
    }
}
