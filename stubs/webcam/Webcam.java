// Stand-in for the webcam, a device behind a server that can't be had here: a small HTTP server on
// 127.0.0.1 that answers /cam/test.jpg with a new JPEG on every request, each frame a solid colour
// of its own. Java's http.proxyHost and http.proxyPort, pointed at it, bring webcam.example here.
package webcam;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class Webcam {
    public static final int WIDTH = 320;
    public static final int HEIGHT = 240;
    private final HttpServer server;
    private final AtomicInteger served = new AtomicInteger();

    private Webcam() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the webcam on a free port and points Java's HTTP proxy settings at it.
     */
    public static Webcam start() throws IOException {
        Webcam webcam = new Webcam();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(webcam.server.getAddress().getPort()));
        return webcam;
    }

    /**
     * How many frames it has served.
     */
    public int served() {
        return served.get();
    }

    /**
     * The colour of frame n, counted from 1.
     */
    public static int colorOf(int frame) {
        return Color.HSBtoRGB(frame * 0.27f, 0.8f, 0.9f) | 0xFF000000;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!exchange.getRequestURI().getPath().equals("/cam/test.jpg")) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            BufferedImage frame = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
            int color = colorOf(served.incrementAndGet());
            for (int y = 0; y < HEIGHT; y++) {
                for (int x = 0; x < WIDTH; x++) {
                    frame.setRGB(x, y, color);
                }
            }
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(frame, "jpg", jpeg);
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, jpeg.size());
            try (OutputStream body = exchange.getResponseBody()) {
                jpeg.writeTo(body);
            }
        }
    }
}
