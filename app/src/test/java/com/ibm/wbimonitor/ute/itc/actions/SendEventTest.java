package com.ibm.wbimonitor.ute.itc.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;


import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.events.access.EventAccessBean;
import com.ibm.wbimonitor.ute.itc.ServerInfo;
import com.ibm.wbimonitor.ute.itc.emitter.CertificateManager;
import com.ibm.wbimonitor.ute.itc.emitter.EventEmitter;
import com.ibm.wbimonitor.ute.itc.emitter.RestServiceProxy;
import com.ibm.wbimonitor.ute.itc.recordplayback.RecordPlaybackClient;
import com.ibm.wbimonitor.ute.itc.recordplayback.RecordPlaybackClientFactory;
import com.ibm.wbimonitor.ute.itc.table.ContextData;
import com.ibm.wbimonitor.ute.itc.table.EventPart;
import com.ibm.wbimonitor.ute.itc.table.EventPartPath;
import com.ibm.wbimonitor.ute.itc.table.ExtendedDataElement;
import com.ibm.ws.launcher.ServerLauncher;
import com.ibm.wbimonitor.SelfSignedHttpsServer;
import com.sun.net.httpserver.HttpsServer;

/**
 * Events composed in the test client (context data and extended data of a model's inbound event) are built into
 * Common Base Events, sent to the started server's event endpoint and read back through the server's event access; the
 * server's event recording, turned on by the test client, counts them, one composed without an extension name (as the
 * vehicle sample's events) too.
 */
class SendEventTest {

	@Test
	void composedEventsReachTheServersEventService() throws Exception {
		System.setProperty("http.port", "0");
		System.setProperty("database", "memory:itc-monitordb");
		ServerLauncher server = new ServerLauncher();
		server.start();
		try {
			int noServer;
			try (ServerSocket free = new ServerSocket(0)) {
				noServer = free.getLocalPort();
			}
			RecordPlaybackClient recording = RecordPlaybackClientFactory.createRecordPlaybackClient("localhost", noServer, null, null);
			recording.clearRecordedEvents();
			recording.enableRecording();
			ServerInfo info = new ServerInfo();
			info.setHostName("localhost");
			info.setDefaultHostPort(Integer.toString(server.getPort()));
			for (String[] order : new String[][] { { "OrderPlaced", "OrderPlaced", "A-17", "12.5" }, { "OrderShipped", null, "A-17", "12.5" } }) {
				CommonBaseEvent cbe = new SendEvent(order[0], order[1], new ContextData[] { new ContextData("orderId", "string", order[2]) },
						new ExtendedDataElement[] { new ExtendedDataElement("amount", "double", order[3]) }, new EventPart[0], "Orders",
						"20120101000000", "Order", order[0] + "Event").makeCBE();
				new EventEmitter(info, EventEmitter.EMITTER_EVENT_TYPE.CEI_EVENT).emit(cbe);
			}
			CommonBaseEvent[] stored = new EventAccessBean().queryEventsByEventGroup(EventAccessBean.ALL_EVENTS,
					"CommonBaseEvent[extendedDataElements[@name='amount']/values='12.5']", true);
			assertEquals(2, stored.length);
			assertEquals("OrderPlaced", stored[0].getExtensionName());
			assertEquals(null, stored[1].getExtensionName());
			// a model reads context data by its name
			assertEquals("A-17", stored[0].getContextDataElements("orderId").get(0).getContextValue());
			assertEquals(2, recording.getNumberofRecordedEvents());
			recording.disableRecording();
		} finally {
			server.stop();
		}
	}

	/** With security on, the test client sends an event and the user's password only to a server whose certificate names the host it was given. */
	@Test
	void securedEventsGoOnlyToAServerWhoseCertificateNamesTheHost(@TempDir Path dir) throws Exception {
		Path store = dir.resolve("server.p12");
		HttpsServer server = SelfSignedHttpsServer.create(store);
		List<String> received = new CopyOnWriteArrayList<String>();
		server.createContext(EventEmitter.CEI_EVENT_ENQUEUE_URL_PATH, exchange -> {
			received.add(exchange.getRequestHeaders().getFirst("Host"));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			CertificateManager certificates = new CertificateManager("changeit");
			int port = server.getAddress().getPort();
			assertThrows(IOException.class, () -> RestServiceProxy.issueRequest(new URL("https", "127.0.0.1", port, EventEmitter.CEI_EVENT_ENQUEUE_URL_PATH),
					"tessa", "secret", certificates, "POST", "<CommonBaseEvent/>"));
			RestServiceProxy.issueRequest(new URL("https", "localhost", port, EventEmitter.CEI_EVENT_ENQUEUE_URL_PATH), "tessa", "secret", certificates, "POST", "<CommonBaseEvent/>");
			assertEquals(List.of("localhost:" + port), received);
		} finally {
			server.stop(0);
		}
	}

	/** The event part's paths build its XML: a predicate selects the element by its attribute, an index counts the element's own children. */
	@Test
	void eventPartPathsBuildTheEventPartsXml() {
		Map<String, String> noNamespaces = Map.of();
		EventPart order = new EventPart("order", "order", "Order", "order", new EventPartPath[] {
				new EventPartPath("qty", "int", "5", "order/line[@code='A-1']/qty", noNamespaces),
				new EventPartPath("note", "string", "N", "order/line[1]/line", noNamespaces),
				new EventPartPath("qty", "int", "7", "order/line[2]/qty", noNamespaces) });
		CommonBaseEvent cbe = new SendEvent("OrderPlaced", "OrderPlaced", new ContextData[0], new ExtendedDataElement[0],
				new EventPart[] { order }, "Orders", "20120101000000", "Order", "OrderPlacedEvent").makeCBE();
		assertEquals("<order><line code=\"A-1\"><qty>5</qty><line>N</line></line><line><qty>7</qty></line></order>",
				String.join("", cbe.getAny()).replaceAll(">\\s+<", "><").trim());
	}
}
