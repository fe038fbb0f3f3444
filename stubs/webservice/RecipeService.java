package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Replacement for the recipe web service under http://www.recipes.example/recipe_webservice/,
 * answering from the data kept beside it in stubs/webservice: api.php?get_recipe_desc=ID gives
 * {"recipe":[...]} with recipes/ID.json (no recipe for an unknown id), and images/NAME gives that
 * image file. The app reaches it through the proxy settings (http.proxyHost, http.proxyPort).
 * Start it alone from the project root: java stubs/webservice/RecipeService.java PORT
 */
public class RecipeService {

	static final Path DATA = Paths.get("stubs", "webservice");
	static final String IMAGES = "/recipe_webservice/images/";

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/recipe_webservice/", RecipeService::handle);
		server.start();
		return server;
	}

	static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = String.valueOf(exchange.getRequestURI().getQuery());
		byte[] body = null;
		if (path.equals("/recipe_webservice/api.php") && query.startsWith("get_recipe_desc=")) {
			String id = query.substring("get_recipe_desc=".length());
			Path recipe = DATA.resolve("recipes").resolve(id + ".json");
			String found = id.matches("\\d+") && Files.isRegularFile(recipe) ? Files.readString(recipe) : "";
			body = ("{\"recipe\":[" + found + "]}").getBytes(StandardCharsets.UTF_8);
		} else if (path.startsWith(IMAGES) && path.indexOf('/', IMAGES.length()) < 0) {
			Path image = DATA.resolve("images").resolve(path.substring(IMAGES.length()));
			if (Files.isRegularFile(image))
				body = Files.readAllBytes(image);
		}
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			if (body != null)
				out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
		System.out.println("Recipe web service on 127.0.0.1:" + args[0]);
	}
}
