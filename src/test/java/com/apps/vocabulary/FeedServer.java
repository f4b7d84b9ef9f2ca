/*
 * Starts a JDK HttpServer at construction and stops it on close, so a try-with-resources block
 * bounds its life. Only paths under /rss.xml have a handler.
 */
package com.apps.vocabulary;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Serves stubs/rss.xml on 127.0.0.1 and points the rss.url setting at it. */
final class FeedServer implements AutoCloseable {

    private final HttpServer server;

    FeedServer() throws Exception {
        // The path is relative to the working directory; a missing file makes the constructor
        // throw.
        final byte[] feed = Files.readAllBytes(Paths.get("stubs/rss.xml"));
        // Port 0 lets the system choose a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rss.xml", exchange -> {
            exchange.sendResponseHeaders(200, feed.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(feed);
            }
        });
        server.start();
        // This is a JVM-wide property, and it stays set after close().
        System.setProperty("rss.url", url("/rss.xml"));
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
