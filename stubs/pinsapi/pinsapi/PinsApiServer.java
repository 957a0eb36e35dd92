/*
 * Stand-in for the pins web API and for the host of the app's remote settings document: a small
 * HTTP server on loopback over a data folder (its format is in the README).
 *   GET /v3/pidgets/boards/{username}/{board}/pins/  the pins of {folder}/{username}/{board}.txt
 *   GET /img/{rrggbb}.png                            a solid placeholder image of that colour
 *   GET /config.json                                 {folder}/config.json as it stands
 * Anything else, an unknown board among them, answers 404.
 */
package pinsapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

public class PinsApiServer implements AutoCloseable {
    private static final String BOARDS = "/v3/pidgets/boards/";
    private final Path folder;
    private final HttpServer server;
    /** The path of each request, in the order they came. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** Serves the folder on a free loopback port. */
    public PinsApiServer(Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String boardsUrl() {
        return base() + BOARDS;
    }

    public String configUrl() {
        return base() + "/config.json";
    }

    private String base() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        byte[] body = null;
        String type = "application/json";
        try {
            if (path.startsWith(BOARDS) && path.endsWith("/pins/")) {
                String[] parts = path.substring(BOARDS.length()).split("/");
                Path board = parts.length == 3 ? folder.resolve(parts[0]).resolve(parts[1] + ".txt") : null;
                if (board != null && Files.isRegularFile(board)) {
                    body = pins(board).getBytes(StandardCharsets.UTF_8);
                }
            } else if (path.matches("/img/[0-9a-fA-F]{6}\\.png")) {
                body = image(Integer.parseInt(path.substring(5, 11), 16));
                type = "image/png";
            } else if (path.equals("/config.json") && Files.isRegularFile(folder.resolve("config.json"))) {
                body = Files.readAllBytes(folder.resolve("config.json"));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** One pin a line: "{id} {rrggbb colour, or - for none} {description}". */
    private String pins(Path board) throws IOException, JSONException {
        JSONArray pins = new JSONArray();
        for (String line : Files.readAllLines(board, StandardCharsets.UTF_8)) {
            if (line.isBlank()) {
                continue;
            }
            String[] fields = line.trim().split(" ", 3);
            JSONObject pin = new JSONObject()
                    .put("id", Integer.parseInt(fields[0]))
                    .put("description", fields.length > 2 ? fields[2] : "");
            if (!fields[1].equals("-")) {
                // Only the 564x size with its url is given, whereas the real endpoint also lists
                // other sizes with their width and height.
                pin.put("images", new JSONObject().put("564x",
                        new JSONObject().put("url", base() + "/img/" + fields[1] + ".png")));
            }
            pins.put(pin);
        }
        // The body holds only data.pins, whereas the real endpoint also sends status and code
        // fields and board and user objects.
        return new JSONObject().put("data", new JSONObject().put("pins", pins)).toString();
    }

    private static byte[] image(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(rgb));
        graphics.fillRect(0, 0, 120, 160);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
