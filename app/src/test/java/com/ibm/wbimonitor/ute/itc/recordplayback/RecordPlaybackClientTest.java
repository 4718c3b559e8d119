package com.ibm.wbimonitor.ute.itc.recordplayback;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

import com.ibm.bpm.def.spi.EventPointKey;
import com.ibm.wbimonitor.server.modellogic.DefEvent;
import com.ibm.wbimonitor.server.modellogic.MCEventEmitter;
import com.ibm.wbimonitor.ute.itc.emitter.TemplateBasedEventGenerator;
import com.ibm.ws.launcher.ServerLauncher;

/** I8: the test client turns the server's event recording on and off, counts, exports, clears and imports what it recorded. */
class RecordPlaybackClientTest {

    private static ServerLauncher server;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:i8");
        server = new ServerLauncher();
        server.start();
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    private static void emit(String id) throws Exception {
        EventPointKey key = new EventPointKey("VehicleApp", "1", "MONITOR", "VehicleModel", "MC", "Vehicle", "EXIT");
        MCEventEmitter.sendEvent(new DefEvent(key, "<CommonBaseEvent creationTime=\"2026-01-01T00:00:00.000Z\" globalInstanceId=\""
                + id + "\" version=\"1.0.1\"><situation categoryName=\"ReportSituation\"/></CommonBaseEvent>"),
                Logger.getLogger("I8"), "I8");
    }

    @Test
    void recordedEventsAreCountedExportedAndImported(@TempDir File dir) throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        RecordPlaybackClient client = RecordPlaybackClientFactory.createRecordPlaybackClient("localhost", port, null, null);
        client.clearRecordedEvents();
        client.enableRecording();
        assertTrue(client.isEventRecordingEnabled());
        emit("E1");
        emit("E2");
        client.disableRecording();
        assertFalse(client.isEventRecordingEnabled());
        emit("E3");
        assertEquals(2, client.getNumberofRecordedEvents());

        String file = new File(dir, "recorded.xml").getPath();
        client.exportRecordedEvents(file);
        int replayed = 0;
        for (CommonBaseEvent event : new TemplateBasedEventGenerator(new File(file), 1)) {
            replayed++;
        }
        assertEquals(2, replayed);

        client.clearRecordedEvents();
        assertEquals(0, client.getNumberofRecordedEvents());
        client.importRecordedEvents(file);
        assertEquals(2, client.getNumberofRecordedEvents());
    }
}
