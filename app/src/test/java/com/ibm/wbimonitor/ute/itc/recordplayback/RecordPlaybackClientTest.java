/*
 * Runs one server for the whole class, with a free HTTP port and an in-memory database, and
 * exercises event recording from two sides: the record-playback client and the recording MBean. A
 * helper pushes events through the model-logic emitter. Each event is minimal and carries a chosen
 * global instance id, so tests can tell events apart by that id. Because the server is shared,
 * each test clears or prunes the recording first, and the MBean test ends by deleting everything
 * it recorded.
 */
package com.ibm.wbimonitor.ute.itc.recordplayback;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

import com.ibm.bpm.def.spi.EventPointKey;
import com.ibm.wbimonitor.lifecycle.spi.beans.RecordEventBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.RecordPlaybackQueryBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.RecordPlaybackMBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.RecordPlaybackMBeanFactory;
import com.ibm.wbimonitor.server.modellogic.DefEvent;
import com.ibm.wbimonitor.server.modellogic.MCEventEmitter;
import com.ibm.wbimonitor.ute.itc.emitter.TemplateBasedEventGenerator;
import com.ibm.ws.launcher.ServerLauncher;

/** The test client turns the server's event recording on and off, counts, exports, clears and imports what it recorded. */
class RecordPlaybackClientTest {

    private static ServerLauncher server;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the server pick a free port. The named in-memory database is distinct from
        // those used by the other server tests.
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:recordplayback");
        server = new ServerLauncher();
        server.start();
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    private static void emit(String id) throws Exception {
        // Every emitted event uses the same event point key, so all of them fall in category
        // VehicleApp, version 1. The MBean test enables and disables exactly that pair.
        EventPointKey key = new EventPointKey("VehicleApp", "1", "MONITOR", "VehicleModel", "MC", "Vehicle", "EXIT");
        // Only globalInstanceId differs between events; the creation time and the situation are
        // fixed.
        MCEventEmitter.sendEvent(new DefEvent(key, "<CommonBaseEvent creationTime=\"2026-01-01T00:00:00.000Z\" globalInstanceId=\""
                + id + "\" version=\"1.0.1\"><situation categoryName=\"ReportSituation\"/></CommonBaseEvent>"),
                Logger.getLogger("RecordPlaybackClientTest"), "RecordPlaybackClientTest");
    }

    @Test
    void recordedEventsAreCountedExportedAndImported(@TempDir File dir) throws Exception {
        // The socket is closed before its port is used, so nothing listens on the port handed to
        // the client.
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
        // E3 is sent after recording is turned off, so the count stays at the two events sent
        // while it was on.
        emit("E3");
        assertEquals(2, client.getNumberofRecordedEvents());

        String file = new File(dir, "recorded.xml").getPath();
        client.exportRecordedEvents(file);
        int replayed = 0;
        // Iterating the generator over the exported file yields one event per recorded event, so
        // the loop counts two.
        for (CommonBaseEvent event : new TemplateBasedEventGenerator(new File(file), 1)) {
            replayed++;
        }
        assertEquals(2, replayed);

        // Clearing empties the recording, and importing the exported file brings back the same two
        // events.
        client.clearRecordedEvents();
        assertEquals(0, client.getNumberofRecordedEvents());
        client.importRecordedEvents(file);
        assertEquals(2, client.getNumberofRecordedEvents());
    }

    /** The recording MBean records a category's version, then selects, details, exports, resubmits and deletes what it recorded. */
    @Test
    void recordedEventsAreQueriedResubmittedAndDeleted() throws Exception {
        RecordPlaybackMBean mbean = RecordPlaybackMBeanFactory.getMBean();
        // Pruning first removes anything an earlier test left on the shared server.
        mbean.pruneArchivedEvents();
        // Enabling returns one status per category and version pair, 0 here. The check that
        // follows gives 0 for version 1, just enabled, and 1 for version 2, which was never
        // enabled. The no-argument form then returns 1.
        assertArrayEquals(new int[] { 0 }, mbean.enableEventsArchive(new String[] { "VehicleApp" }, new int[] { 1 }));
        assertArrayEquals(new int[] { 0, 1 }, mbean.isEventsArchiveEnabled(new String[] { "VehicleApp", "VehicleApp" }, new int[] { 1, 2 }));
        assertEquals(1, mbean.isEventsArchiveEnabled());
        emit("Q1");
        emit("Q2");
        mbean.disableEventsArchive(new String[] { "VehicleApp" }, new int[] { 1 });
        // Q3 is sent after the pair is disabled, so only Q1 and Q2 are recorded.
        emit("Q3");
        assertEquals(1, mbean.categoryModelVersion("VehicleApp"));

        RecordPlaybackQueryBean query = new RecordPlaybackQueryBean();
        // Ordering puts Q1 first in the listing, and the detail check on index 0 relies on that.
        query.setOrder(true);
        List<RecordEventBean> listed = mbean.listEvents(query);
        assertEquals(2, listed.size());
        assertTrue(mbean.getEventDetail("rp", listed.get(0).getEventID()).getCbe().contains("Q1"));
        query.setEnableFilter(true);
        // Once the filter is enabled, the XPath is tested against each stored event and matches
        // only the one whose id is Q2.
        query.setXpath("//*[local-name()='CommonBaseEvent']/@globalInstanceId = 'Q2'");
        String[] q2 = mbean.getEventIDs(query).toArray(new String[0]);
        assertArrayEquals(new String[] { listed.get(1).getEventID() }, q2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // exportEvents returns the number of events written, and the output holds Q2 but not Q1.
        assertEquals(1, mbean.exportEvents(query, out));
        assertTrue(out.toString().contains("Q2") && !out.toString().contains("Q1"));
        // Resubmission takes the ids, the same rp source used by getEventDetail, and 0, and
        // returns the number resubmitted.
        assertEquals(1, mbean.resubmitEvents(q2, "rp", 0));
        // With the filter still on, a start time far in the future leaves nothing to count.
        query.setStartTime("2999-01-01 00:00");
        assertEquals(0, mbean.fetchEventCount(query));
        // An unknown order column makes the count return -1 instead of throwing.
        query.setOrderColumn("NOSUCH");
        assertEquals(-1, mbean.fetchEventCount(query));

        // Deleting by id removes Q2, and deleting with an empty query removes the remaining Q1, so
        // the final count is 0.
        assertEquals(1, mbean.deleteEvents(q2));
        assertEquals(1, mbean.deleteEvents(new RecordPlaybackQueryBean()));
        assertEquals(0, mbean.fetchEventCount());
    }

    /** A file of archived events (the events in the event namespace, each in an archived event) is replayed event by event. */
    @Test
    void archivedEventsAreReplayed(@TempDir File dir) throws Exception {
        // Here the event elements sit in the cbe prefix's namespace and are wrapped in
        // archived-event elements, unlike the export read in the first test.
        String event = "<cbe:CommonBaseEvent creationTime=\"2026-01-01T00:00:00.000Z\" version=\"1.0.1\">"
                + "<cbe:situation categoryName=\"ReportSituation\"/></cbe:CommonBaseEvent>";
        File file = new File(dir, "archived.xml");
        Files.writeString(file.toPath(), "<ae:ArchivedEvents xmlns:ae=\"http://www.ibm.com/ArchivedEvents_6.2.0\""
                + " xmlns:cbe=\"http://www.ibm.com/AC/commonbaseevent1_0_1\"><ae:ArchivedEvent>" + event + "</ae:ArchivedEvent>"
                + "<ae:ArchivedEvent>" + event + "</ae:ArchivedEvent></ae:ArchivedEvents>");
        int replayed = 0;
        for (CommonBaseEvent replay : new TemplateBasedEventGenerator(file, 1)) {
            replayed++;
        }
        // Each archived-event wrapper yields one replayed event.
        assertEquals(2, replayed);
    }
}
