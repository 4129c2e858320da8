package weatherserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the OpenWeatherMap "current weather" service (api.openweathermap.org/data/2.5/weather), which
 * cannot be reached from here. It answers GET {baseUrl}weather?appid=KEY&lat=..&lon=.. with the reading of
 * the nearest station in its table, in the JSON shape WeatherResponse reads, and 401 for a key it does not
 * hold. The keys it holds are those in stubs/remote_config.json (weather_api_release_keys), read from the
 * working directory (the project's).
 */
public final class WeatherServer implements Closeable {
    private static final String KEYS_FILE = "stubs/remote_config.json";

    // name, country, city id, lat, lon, temperature (K), condition id, main, description, icon
    private static final Object[][] STATIONS = {
            {"London", "GB", 2643743, 51.5085, -0.1257, 286.15, 803, "Clouds", "broken clouds", "04d"},
            {"Berlin", "DE", 2950159, 52.5244, 13.4105, 283.71, 800, "Clear", "clear sky", "01d"},
            {"New York", "US", 5128581, 40.7143, -74.006, 291.48, 801, "Clouds", "few clouds", "02d"},
            {"Tokyo", "JP", 1850147, 35.6895, 139.6917, 295.37, 500, "Rain", "light rain", "10d"},
            {"Sydney", "AU", 2147714, -33.8679, 151.2073, 299.82, 800, "Clear", "clear sky", "01d"},
            {"Nairobi", "KE", 184745, -1.2833, 36.8167, 297.04, 802, "Clouds", "scattered clouds", "03d"},
    };

    private final HttpServer server;
    private final Set<String> keys = new HashSet<>();

    /** While true, every request is answered with 500. */
    public volatile boolean failing;

    private WeatherServer() throws IOException {
        JsonObject config = JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get(KEYS_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject releaseKeys = JsonParser.parseString(config.get("weather_api_release_keys").getAsString()).getAsJsonObject();
        releaseKeys.getAsJsonArray("keys").forEach(key -> keys.add(key.getAsString()));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/data/2.5/weather", this::handle);
        server.start();
    }

    /** Starts a server on a free loopback port. */
    public static WeatherServer start() throws IOException {
        return new WeatherServer();
    }

    /** The base URL to give the app, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/data/2.5/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(URLDecoder.decode(nameValue[0], "UTF-8"), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
        }
        if (failing) {
            respond(exchange, 500, Map.of("cod", 500, "message", "Internal error"));
        } else if (!keys.contains(query.get("appid"))) {
            respond(exchange, 401, Map.of("cod", 401, "message", "Invalid API key. Please see https://openweathermap.org/faq#error401 for more info."));
        } else {
            respond(exchange, 200, reading(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon"))));
        }
    }

    /** The nearest station's reading (largest cosine of the great-circle angle). */
    private static Map<String, Object> reading(double lat, double lon) {
        Object[] nearest = null;
        double best = -2;
        for (Object[] station : STATIONS) {
            double sLat = Math.toRadians((Double) station[3]), sLon = Math.toRadians((Double) station[4]);
            double cos = Math.sin(Math.toRadians(lat)) * Math.sin(sLat)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(sLat) * Math.cos(Math.toRadians(lon) - sLon);
            if (cos > best) {
                best = cos;
                nearest = station;
            }
        }
        double temp = (Double) nearest[5];
        long now = System.currentTimeMillis() / 1000;
        // Sunrise and sunset six hours either side of the station's solar noon today (UTC).
        long noon = now - now % 86400 + 43200 - Math.round((Double) nearest[4] * 240);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("coord", Map.of("lon", nearest[4], "lat", nearest[3]));
        json.put("weather", List.of(Map.of("id", nearest[6], "main", nearest[7], "description", nearest[8], "icon", nearest[9])));
        json.put("base", "stations");
        json.put("main", Map.of("temp", temp, "temp_min", temp - 1.5, "temp_max", temp + 1.5, "pressure", 1015, "humidity", 64));
        json.put("wind", Map.of("speed", 3.6, "deg", 240.0));
        json.put("rain", Map.of("3h", 0));
        json.put("clouds", Map.of("all", 40));
        json.put("dt", now);
        json.put("sys", Map.of("country", nearest[1], "sunrise", noon - 21600, "sunset", noon + 21600));
        json.put("id", nearest[2]);
        json.put("name", nearest[0]);
        json.put("cod", 200);
        return json;
    }

    private static void respond(HttpExchange exchange, int status, Map<String, Object> body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
