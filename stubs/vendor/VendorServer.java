// Stand-in for the vendor's server: mobile.do on 127.0.0.1, any free port, answering the app's acts
// from a data file such as stubs/vendor-data.json.
package vendor;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.*;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class VendorServer {
	public static final double NEARBY_RADIUS = 5000;

	private final JsonObject data;
	private final HttpServer server;

	public VendorServer(String dataFile) throws IOException {
		data = JsonParser.parseReader(new FileReader(dataFile, UTF_8)).getAsJsonObject();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/3/mobile.do", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/3/mobile.do";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		JsonArray merchants = data.getAsJsonArray("merchants");
		JsonElement answer = switch (param(query, "act")) {
			case "version" -> data.get("version");
			case "shake" -> merchants.get(new Random().nextInt(merchants.size()));
			case "nearby" -> {
				double latitude = Double.parseDouble(param(query, "latitude")), longitude = Double.parseDouble(param(query, "longitude"));
				JsonArray near = new JsonArray();
				merchants.asList().stream().filter(merchant -> distance(merchant, latitude, longitude) <= NEARBY_RADIUS)
						.sorted(Comparator.comparingDouble(merchant -> distance(merchant, latitude, longitude))).forEach(near::add);
				yield near;
			}
			default -> null;
		};
		byte[] body = String.valueOf(answer).getBytes(UTF_8);
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private static String param(String query, String name) {
		return query.replaceFirst(".*\\b" + name + "=([^&]*).*", "$1");
	}

	/** Metres from a merchant to a point, as on a flat map: close enough within a city. */
	private static double distance(JsonElement merchant, double latitude, double longitude) {
		JsonObject m = merchant.getAsJsonObject();
		double dLongitude = (m.get("longitude").getAsDouble() - longitude) * Math.cos(Math.toRadians(latitude));
		return Math.toRadians(Math.hypot(m.get("latitude").getAsDouble() - latitude, dLongitude)) * 6371000;
	}
}
