// Stand-in for the vendor's server (mobile.do): an HTTP server on 127.0.0.1, any free port, that
// answers the app's acts from a JSON data file such as stubs/vendor-data.json: version, nearby
// (the merchants within NEARBY_RADIUS metres of the point, nearest first) and shake (a merchant
// at random).
package vendor;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class VendorServer {
	public static final double NEARBY_RADIUS = 5000;

	private final JsonObject data;
	private final HttpServer server;

	public VendorServer(String dataFile) throws IOException {
		data = JsonParser.parseReader(new FileReader(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/3/mobile.do", this::handle);
		server.start();
	}

	/** The URL for AppContext's serverUrl. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/3/mobile.do";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : exchange.getRequestURI().getQuery().split("&")) {
			query.put(pair.split("=")[0], pair.split("=")[1]);
		}
		JsonArray merchants = data.getAsJsonArray("merchants");
		JsonElement answer = switch (query.get("act")) {
			case "version" -> data.get("version");
			case "shake" -> merchants.get(new Random().nextInt(merchants.size()));
			case "nearby" -> {
				double latitude = Double.parseDouble(query.get("latitude")), longitude = Double.parseDouble(query.get("longitude"));
				JsonArray near = new JsonArray();
				merchants.asList().stream().filter(merchant -> distance(merchant, latitude, longitude) <= NEARBY_RADIUS)
						.sorted(Comparator.comparingDouble(merchant -> distance(merchant, latitude, longitude))).forEach(near::add);
				yield near;
			}
			default -> null;
		};
		byte[] body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	/** Metres from a merchant to a point, on a sphere the size of the earth. */
	private static double distance(JsonElement merchant, double latitude, double longitude) {
		JsonObject m = merchant.getAsJsonObject();
		double lat1 = Math.toRadians(m.get("latitude").getAsDouble()), lat2 = Math.toRadians(latitude);
		double dLon = Math.toRadians(longitude - m.get("longitude").getAsDouble());
		double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}
}
