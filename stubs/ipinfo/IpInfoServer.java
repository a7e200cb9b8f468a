package ipinfo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Stand-in for the two outside servers that DomainInfoActivity asks (the IP-information server and
 * the flag-image server), which can't be reached here. It runs on this machine; runs and tests
 * point the app's settings "ip_info_base_url" and "flag_base_url" at {@link #baseUrl()}.
 * GET /&lt;ip&gt;/json answers in the same JSON shape (ip, city, region, country, loc, org) from a
 * small table of address blocks; private, loopback and documentation addresses answer
 * {"ip":..,"bogon":true}, and an address outside the table answers only its ip. GET
 * /40x30/&lt;cc&gt;.png answers a plain 40x30 placeholder flag, one solid colour per country code.
 */
public final class IpInfoServer {
    /** first address, prefix length, country, region, city, "lat,lng", organisation */
    static final String[][] BLOCKS = {
            {"8.8.8.0", "24", "US", "California", "Mountain View", "37.4056,-122.0775", "AS15169 Google LLC"},
            {"9.9.9.0", "24", "CH", "Zurich", "Zurich", "47.3769,8.5417", "AS19281 Quad9"},
            {"93.184.216.0", "24", "US", "Massachusetts", "Norwell", "42.1508,-70.8228", "AS15133 Edgecast Inc."},
    };
    static final String[][] BOGONS = {
            {"0.0.0.0", "8"}, {"10.0.0.0", "8"}, {"127.0.0.0", "8"}, {"169.254.0.0", "16"}, {"172.16.0.0", "12"},
            {"192.0.2.0", "24"}, {"192.168.0.0", "16"}, {"198.51.100.0", "24"}, {"203.0.113.0", "24"}, {"224.0.0.0", "3"},
    };

    public final HttpServer server;

    public IpInfoServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        byte[] body;
        String type;
        int status = 200;
        if (parts.length == 3 && parts[1].equals("40x30") && parts[2].matches("[a-z]{2}\\.png")) {
            body = flag(parts[2].substring(0, 2));
            type = "image/png";
        } else if (parts.length == 3 && parts[2].equals("json")) {
            body = lookup(parts[1]).getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else {
            body = "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            type = "application/json";
            status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String lookup(String ip) {
        long address;
        try {
            InetAddress parsed = InetAddress.getByName(ip);
            if (parsed.getAddress().length != 4 || !ip.matches("[0-9.]+")) return "{\"ip\":\"" + ip.replace("\"", "") + "\"}";
            address = toLong(parsed);
        } catch (Exception e) {
            return "{\"error\":\"wrong ip\"}";
        }
        for (String[] b : BOGONS) {
            if (inBlock(address, b)) return "{\"ip\":\"" + ip + "\",\"bogon\":true}";
        }
        for (String[] b : BLOCKS) {
            if (inBlock(address, b)) {
                return "{\"ip\":\"" + ip + "\",\"city\":\"" + b[4] + "\",\"region\":\"" + b[3] + "\",\"country\":\"" + b[2]
                        + "\",\"loc\":\"" + b[5] + "\",\"org\":\"" + b[6] + "\"}";
            }
        }
        return "{\"ip\":\"" + ip + "\"}";
    }

    static boolean inBlock(long address, String[] block) {
        try {
            int prefix = Integer.parseInt(block[1]);
            long mask = prefix == 0 ? 0 : (0xFFFFFFFFL << (32 - prefix)) & 0xFFFFFFFFL;
            return (address & mask) == (toLong(InetAddress.getByName(block[0])) & mask);
        } catch (Exception e) {
            return false;
        }
    }

    static long toLong(InetAddress address) {
        long value = 0;
        for (byte b : address.getAddress()) value = (value << 8) | (b & 0xFF);
        return value;
    }

    /** A solid 40x30 PNG whose colour comes from the country code. */
    static byte[] flag(String code) throws IOException {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        int rgb = (code.hashCode() * 0x9E3779B1) & 0xFFFFFF;
        for (int y = 0; y < 30; y++) for (int x = 0; x < 40; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
