package com.ibm.wbimonitor.ute.itc.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.ute.itc.ServerInfo;
import com.ibm.wbimonitor.ute.itc.emitter.EventEmitter;
import com.ibm.wbimonitor.ute.itc.table.ContextData;
import com.ibm.wbimonitor.ute.itc.table.EventPart;
import com.ibm.wbimonitor.ute.itc.table.ExtendedDataElement;
import com.sun.net.httpserver.HttpServer;

/**
 * I8: an event composed in the test client (context data and extended data of a model's inbound
 * event) is built into a Common Base Event and sent to the server's event service over REST.
 */
class SendEventTest {

	@Test
	void composedEventIsSentToTheEventService() throws Exception {
		List<String> received = new ArrayList<String>();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/rest/bpm/events/itc", exchange -> {
			received.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] answer = "sent".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		try {
			SendEvent event = new SendEvent("Order placed", "OrderPlaced",
					new ContextData[] { new ContextData("orderId", "string", "A-17") },
					new ExtendedDataElement[] { new ExtendedDataElement("amount", "double", "12.5") },
					new EventPart[0], "Orders", "20120101000000", "Order", "OrderPlacedEvent");
			CommonBaseEvent cbe = event.makeCBE();

			ServerInfo info = new ServerInfo();
			info.setHostName("localhost");
			info.setDefaultHostPort(Integer.toString(server.getAddress().getPort()));
			new EventEmitter(info, EventEmitter.EMITTER_EVENT_TYPE.CEI_EVENT).emit(cbe);
		} finally {
			server.stop(0);
		}
		assertEquals(1, received.size());
		String posted = received.get(0);
		assertTrue(posted.startsWith("POST <?xml"), posted);
		assertTrue(posted.contains("extensionName=\"OrderPlaced\""), posted);
		assertTrue(posted.contains("A-17"), posted);
		assertTrue(posted.contains("name=\"amount\"") && posted.contains("12.5"), posted);
	}
}
