package stickerserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the sticker server (not the real service). GET /api/v16.0/admin/collage/getData.php?datetime=D
 * answers from data.json of its folder: "Changed" with the file's datetime and categories when D differs
 * from that datetime, else "Unchanged"; "{host}" in the file becomes the request's host. Other paths serve
 * the folder's files (the images data.json names).
 */
public class StickerServer {
	public static HttpServer start(int port, File dir) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", x -> {
			String path = x.getRequestURI().getPath(), query = x.getRequestURI().getQuery();
			byte[] body = new byte[0];
			int code = 200;
			if (path.equals("/api/v16.0/admin/collage/getData.php")) {
				String json = new String(Files.readAllBytes(new File(dir, "data.json").toPath()), "UTF-8").trim()
						.replace("{host}", x.getRequestHeaders().getFirst("Host"));
				Matcher m = Pattern.compile("\"datetime\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
				boolean same = m.find() && ("datetime=" + m.group(1)).equals(query);
				body = (same ? "{\"status\":\"Unchanged\"}" : "{\"status\":\"Changed\"," + json.substring(1)).getBytes("UTF-8");
			} else if (new File(dir, path).isFile()) {
				body = Files.readAllBytes(new File(dir, path).toPath());
			} else {
				code = 404;
			}
			x.sendResponseHeaders(code, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		server.start();
		return server;
	}

	/** Run from stubs/sticker-server: java src/stickerserver/StickerServer.java PORT */
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File("."));
	}
}
