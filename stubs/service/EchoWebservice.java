/* Stand-in for the SOAP web service: answers each call with the envelope it was sent. */
package service;

import java.io.IOException;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

public class EchoWebservice {

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			byte[] envelope = exchange.getRequestBody().readAllBytes();
			exchange.sendResponseHeaders(200, envelope.length);
			exchange.getResponseBody().write(envelope);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		System.out.println("Listening on " + start(Integer.parseInt(args[0])).getAddress());
	}
}
