/*
 * Feeds files of Common Base Events to two senders, the batch writer's main method and the simple
 * emitter, then inspects the emitter factory's static list of received events. That list is
 * cleared before each run because every test adds to it. The batch-writer case takes its source
 * folder from a system property, which is cleared in finally. It checks that process ids are
 * replaced consistently across events and that the gap between creation times survives. The
 * emitter case checks that a file holding no events is passed over and later files still go out.
 */
package com.ibm.wbimonitor.tools.cbewriter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ibm.events.emitter.EventServiceEmitterFactory;
import com.ibm.wbimonitor.tools.simpleemitter.CBEEmitter;
import com.ibm.wbimonitor.tools.simpleemitter.Options;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BatchWriterTest {

    /**
     * Builds one event whose context element, named by idKind, carries process id proc-1, plus one
     * extended element with no value. Only the id kind and the creation time vary between calls.
     */
    private static String event(String idKind, String time) {
        return "<CommonBaseEvent creationTime='" + time + "' version='1.0.1'>"
            + "<contextDataElements name='" + idKind + "' type='ECSID'><contextValue>proc-1</contextValue></contextDataElements>"
            + "<extendedDataElements name='note' type='string'/>"
            + "<sourceComponentId component='c' componentIdType='Application' location='h' locationType='Hostname'"
            + " subComponent='s' componentType='t'/><situation categoryName='ReportSituation'><situationType/></situation>"
            + "</CommonBaseEvent>";
    }

    @Test
    void sendsTheEventFilesToTheEventServiceWithNewIdsAndKeptIntervals(@TempDir Path dir) throws Exception {
        // Two events a quarter second apart: one carries the current id and one the parent id,
        // both proc-1.
        Files.writeString(dir.resolve("a.xml"), "<CommonBaseEvents>"
            + event("ECSCurrentID", "2009-07-02T12:00:00.000Z") + event("ECSParentID", "2009-07-02T12:00:00.250Z")
            + "</CommonBaseEvents>");
        EventServiceEmitterFactory.receivedEvents().clear();
        System.setProperty(Consts.FILENAME_KEY, dir.toString());
        try {
            BatchWriter.main(new String[0]);
        } finally {
            System.clearProperty(Consts.FILENAME_KEY);
        }

        List<CommonBaseEvent> received = EventServiceEmitterFactory.receivedEvents();
        assertEquals(2, received.size());
        assertNotNull(received.get(0).getGlobalInstanceId());
        String current = received.get(0).getContextDataElements("ECSCurrentID").get(0).getContextValue();
        // The current id is replaced, yet the second event's parent id equals the new value, so
        // the link between the two events is kept.
        assertNotEquals("proc-1", current);
        assertEquals(current, received.get(1).getContextDataElements("ECSParentID").get(0).getContextValue());
        // Only the difference is checked: 250 ms, the same gap as in the file.
        assertEquals(250, received.get(1).getCreationTimeAsLong() - received.get(0).getCreationTimeAsLong());
        // An extended element written with no values arrives holding one empty string.
        assertEquals(List.of(""), received.get(0).getExtendedDataElements().get(0).getValues());
    }

    /** The simple emitter reads a folder's event files in name order; a file without events is passed over. */
    @Test
    void simpleEmitterSendsTheEventsOfTheFilesAroundOneWithoutEvents(@TempDir Path dir) throws Exception {
        Files.writeString(dir.resolve("a.xml"), "<CommonBaseEvents>" + event("ECSCurrentID", "2009-07-02T12:00:00.000Z") + "</CommonBaseEvents>");
        Files.writeString(dir.resolve("b.xml"), "<CommonBaseEvents></CommonBaseEvents>");
        Files.writeString(dir.resolve("c.xml"), "<CommonBaseEvents>" + event("ECSParentID", "2009-07-02T12:00:01.000Z") + "</CommonBaseEvents>");
        Properties config = new Properties();
        config.setProperty("hostname", "localhost");
        config.setProperty("port", "2809");
        config.setProperty("source", dir.toString());
        config.setProperty("emitterJndiName", "com/ibm/events/configuration/emitter/Default");
        EventServiceEmitterFactory.receivedEvents().clear();
        // Files a, b and c are read in name order, and b holds no events.
        new CBEEmitter(new Options(config)).emitEvents();

        List<CommonBaseEvent> received = EventServiceEmitterFactory.receivedEvents();
        assertEquals(2, received.size());
        // The second received event came from c.xml, so sending continued past the empty file.
        assertEquals(1, received.get(1).getContextDataElements("ECSParentID").size());
    }
}
