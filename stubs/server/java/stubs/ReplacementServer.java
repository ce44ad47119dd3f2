/*
 * Stand-in for the servers the app talks to, which cannot be had: one small HTTP server on
 * 127.0.0.1 that answers the app's real requests from the data files in stubs/data, computing
 * each answer from the request. The app reaches it through the setting talrirel.server
 * (com.talrirel.common.Common.ServerUrl), which replaces the scheme, host and port of the
 * addresses the code names.
 *
 * Alone: mvn -q test-compile exec:java   (port 8080, or -Dexec.args=PORT)
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class ReplacementServer {

	/** One request: its path, its raw body, and the place to answer. */
	public interface Handler {
		void handle(Exchange ex) throws Exception;
	}

	public static final String SETTING = "talrirel.server";

	private final HttpServer server;
	private final Map<String, Handler> routes = new LinkedHashMap<String, Handler>();
	final File data;
	public final Properties settings = new Properties();
	public final AccountArea accounts;
	public final OrderArea orders;

	public ReplacementServer(int port) throws Exception {
		data = new File(System.getProperty("stubs.data", "stubs/data"));
		InputStream in = new FileInputStream(new File(data, "server.properties"));
		try {
			settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} finally {
			in.close();
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ex -> dispatch(ex));
		StartArea.register(this);
		accounts = new AccountArea(this);
		orders = new OrderArea(this);
		SaleArea.register(this);
		new HotelArea(this);
		new GameCardArea(this);
		new RechargeArea(this);
		new CinemaArea(this);
	}

	public void route(String path, Handler handler) {
		routes.put(path.toLowerCase(), handler);
	}

	public ReplacementServer start() {
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** The value for the app's setting talrirel.server. */
	public String address() {
		return "http://127.0.0.1:" + port();
	}

	private void dispatch(HttpExchange http) throws IOException {
		Exchange ex = new Exchange(http);
		try {
			String path = http.getRequestURI().getPath().toLowerCase();
			Handler h = routes.get(path);
			if (h == null && path.lastIndexOf('/') > 0) {
				h = routes.get(path.substring(0, path.lastIndexOf('/') + 1) + "*");
			}
			if (h == null) {
				ex.send(404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
			} else {
				h.handle(ex);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ex.send(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	public static void main(String[] args) throws Exception {
		ReplacementServer s = new ReplacementServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
		System.out.println("replacement server on " + s.address() + "  (set -D" + SETTING + "=" + s.address() + ")");
	}

	/** The fields of name=value&... text (a form body or a query string), URL-encoded in charset. */
	public static Map<String, String> fields(String text, String charset) throws IOException {
		Map<String, String> out = new java.util.HashMap<String, String>();
		for (String pair : text == null ? new String[0] : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				out.put(java.net.URLDecoder.decode(pair.substring(0, eq), charset),
						java.net.URLDecoder.decode(pair.substring(eq + 1), charset));
			}
		}
		return out;
	}

	/** A request and its answer. */
	public static class Exchange {
		public final HttpExchange http;
		private byte[] body;

		Exchange(HttpExchange http) {
			this.http = http;
		}

		public String path() {
			return http.getRequestURI().getPath();
		}

		public byte[] body() throws IOException {
			if (body == null) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				InputStream in = http.getRequestBody();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
				body = out.toByteArray();
			}
			return body;
		}

		/** A form post's fields, its values URL-encoded in charset. */
		public Map<String, String> form(String charset) throws IOException {
			return fields(new String(body(), StandardCharsets.US_ASCII), charset);
		}

		/** The app's XML posts: DataOutputStream.writeUTF, a 2-byte length then modified UTF-8. */
		public Element cpitMessage() throws Exception {
			String xml = new DataInputStream(new java.io.ByteArrayInputStream(body())).readUTF();
			Element root = parse(xml).getDocumentElement();
			for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					return (Element) n;
				}
			}
			return root;
		}

		/** Answers one message: no text between CpitMsg and the message element. */
		public void replyCpit(String name, Map<String, ?> fields) throws IOException {
			StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><CpitMsg><")
					.append(name).append('>');
			for (Map.Entry<String, ?> f : fields.entrySet()) {
				element(sb, f.getKey(), f.getValue());
			}
			sb.append("</").append(name).append("></CpitMsg>");
			send(200, "text/xml; charset=UTF-8", sb.toString().getBytes(StandardCharsets.UTF_8));
		}

		public void send(int status, String type, byte[] bytes) throws IOException {
			http.getResponseHeaders().set("Content-Type", type);
			http.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
			OutputStream out = http.getResponseBody();
			out.write(bytes);
			out.close();
		}

		public void sendText(String type, String text, Charset cs) throws IOException {
			send(200, type, text.getBytes(cs));
		}

		public void sendFile(String type, File file) throws IOException {
			send(200, type, Files.readAllBytes(file.toPath()));
		}
	}

	/** Appends value as element name: a list repeats it, a map nests it, null leaves it out. */
	@SuppressWarnings("unchecked")
	static void element(StringBuilder sb, String name, Object value) {
		if (value == null) {
			return;
		}
		if (value instanceof Iterable) {
			for (Object v : (Iterable<Object>) value) {
				element(sb, name, v);
			}
			return;
		}
		sb.append('<').append(name).append('>');
		if (value instanceof Map) {
			for (Map.Entry<String, Object> f : ((Map<String, Object>) value).entrySet()) {
				element(sb, f.getKey(), f.getValue());
			}
		} else {
			sb.append(escape(String.valueOf(value)));
		}
		sb.append("</").append(name).append('>');
	}

	public static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	public static Document parse(String xml) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	/** The text of the first child element of parent with that name, case-insensitive, or null. */
	public static String text(Element parent, String name) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && ((Element) n).getLocalName().equalsIgnoreCase(name)) {
				return n.getTextContent().trim();
			}
		}
		return null;
	}
}
