/*
 * Runs RequestDispatcher in an embedded Jetty on a free port, with an in-memory JNDI context
 * holding an IceMachine home. It drives the dispatcher over HTTP: deploy an Ice program, queue two
 * order events, step each execution to its end, then read the resulting bucket key and cube. It
 * also checks that EventEmitter in debugger mode queues an event, and that a non-ASCII body is
 * accepted. The call helper sends each request and fails the test on any status other than 200.
 */
package com.ibm.wbimonitor.debug.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.jupiter.api.Test;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.EventFactoryFactory;

import com.ibm.wbimonitor.ice.machine.IceMachineBean;
import com.ibm.wbimonitor.ice.machine.IceMachineHome;
import com.ibm.wbimonitor.ute.itc.ServerInfo;
import com.ibm.wbimonitor.ute.itc.emitter.EventEmitter;
import com.ibm.ws.launcher.MemoryContext;
import com.ibm.ws.launcher.SessionBeanHome;

/** The debug server deploys an Ice program, queues events and steps their executions. */
class DebugServerTest {

    /**
     * For each o:order event, the program correlates on the Order whose id equals the event's id
     * attribute, sets that id and adds the amount to the total. The two events with id A and
     * amounts 5 and 7 should therefore give one Order with total 12.
     */
    private static final String PROGRAM =
        "<ice:ice xmlns:ice='http://www.ibm.com/xmlns/prod/websphere/ice' xmlns:o='urn:orders'"
        + " ice:id='Orders' ice:version='1' ice:targetNamespace='urn:debug'>"
        + "<ice:onEvent ice:rootElement='o:order'>"
        + "<ice:fanOut ice:targetRootElement='o:Order' ice:correlationPredicate='$ice:target1/o:Order/o:id = $ice:input/o:order/@id'>"
        + "<ice:assign ice:target='$ice:target1/o:Order/o:id' ice:value='string($ice:input/o:order/@id)'/>"
        + "<ice:assign ice:target='$ice:target1/o:Order/o:total' ice:value='sum($ice:target1/o:Order/o:total) + $ice:input/o:order/@amount'/>"
        + "</ice:fanOut></ice:onEvent></ice:ice>";

    /**
     * Set before the first call; call appends each request path to it.
     */
    private String base;

    @Test
    void deploysQueuesAndSteps() throws Exception {
        // MemoryContext serves every InitialContext created afterwards, so the home bound next is
        // visible to the dispatcher in this JVM.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, MemoryContext.class.getName());
        new InitialContext().rebind(IceMachineHome.JNDI_NAME, SessionBeanHome.newHome(IceMachineHome.class, IceMachineBean.class));
        // Port 0 lets Jetty pick a free port, which is read back from the connector once started.
        Server jetty = new Server(0);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(RequestDispatcher.class, "/monitor/debug-server/*");
        jetty.setHandler(context);
        jetty.start();
        int port = ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
        base = "http://localhost:" + port + "/monitor/debug-server/";
        try {
            call("PUT", "program/segments", PROGRAM);
            // Programs are listed as their {namespace}id inside brackets.
            assertEquals("[{urn:debug}Orders]", call("GET", "program/names", null));
            call("PUT", "events/INPUT", "<o:order xmlns:o='urn:orders' id='A' amount='5'/>");
            call("PUT", "events/INPUT", "<o:order xmlns:o='urn:orders' id='A' amount='7'/>");
            assertEquals("2", call("GET", "events/INPUT/size", null));

            // Each pass runs one queued event: exec/new returns an execution at statement 1, and
            // the first nextStep moves into 1.1. Later steps post the returned text back until it
            // ends with "Statement Number" and no number after it.
            for (int event = 0; event < 2; event++) {
                String execution = call("GET", "exec/new", null);
                assertTrue(execution.contains("Statement Number 1"), execution);
                execution = call("POST", "exec/nextStep", execution);
                assertTrue(execution.trim().endsWith("Statement Number 1.1"), execution);
                while (!execution.trim().endsWith("Statement Number")) {
                    execution = call("POST", "exec/nextStep", execution);
                }
            }
            // %7B and %7D are the encoded braces of {urn:orders}Order; the keys come back
            // bracketed and comma-separated, so one element means both events reached the same
            // Order.
            String keys = call("GET", "bucket/%7Burn:orders%7DOrder/keys", null);
            assertEquals(1, keys.split(",").length, keys);
            // The substring strips the surrounding brackets, leaving the single key.
            String cube = call("GET", "cubes/" + keys.substring(1, keys.length() - 1), null);
            assertTrue(cube.contains("<o:total>12</o:total>"), cube);
            assertEquals("0", call("GET", "events/ERROR/size", null));

            // the test client in debugger mode sends its events to the input queue
            ServerInfo server = new ServerInfo();
            server.setHostName("localhost");
            // ServerInfo takes the port as a string; the emitter is expected to post to the same
            // server.
            server.setDefaultHostPort(Integer.toString(port));
            CommonBaseEvent cbe = EventFactoryFactory.createEventFactory().createCommonBaseEvent();
            cbe.setExtensionName("TicketOpened");
            new EventEmitter(server, EventEmitter.EMITTER_EVENT_TYPE.DEBUGGER_EVENT).emit(cbe);
            String queued = call("GET", "events/INPUT", null);
            assertTrue(queued.contains("TicketOpened"), queued);

            // a body whose characters take two bytes in its declared encoding is read whole
            call("PUT", "events/INPUT", "<o:order xmlns:o='urn:orders' id='\u00dc' amount='1'/>");
        } finally {
            jetty.stop();
        }
    }

    /**
     * Writes any body as UTF-8 under a matching content type, and reads the error stream when the
     * status is not 200, so a failed assertion shows the server's text.
     */
    private String call(String method, String path, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(base + path).openConnection();
        http.setRequestMethod(method);
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = http.getResponseCode();
        try (InputStream in = status == 200 ? http.getInputStream() : http.getErrorStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(200, status, text);
            return text;
        }
    }
}
