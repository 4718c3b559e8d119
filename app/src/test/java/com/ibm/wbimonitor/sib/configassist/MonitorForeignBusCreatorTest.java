/*
 * Drives the foreign-bus command-line tool through its main method in three ways: from a
 * properties file naming two servers, from a file with a malformed port, and from an interactive
 * prompt given no input. The first case reads the result back through the configuration
 * assistant's connections and checks that each monitor bus knows the other as a foreign bus and
 * holds one link to it. The second captures standard output, so the failure is seen as printed
 * text, not as an exception. The third swaps the collector's static input reader and restores it
 * afterwards.
 */
package com.ibm.wbimonitor.sib.configassist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ws.sib.configassist.SIBConfigAssistant;
import com.ibm.ws.sib.configassist.SIBus;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MonitorForeignBusCreatorTest {

    @Test
    void linksTheLocalAndRemoteMonitorBusesFromAPropertiesFile(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("fb.properties");
        Files.writeString(file, "SECURE_CONFIGURATION=false\nLOCAL_WAS_HOST=localhost\nLOCAL_WAS_PORT=18880\n"
            + "REMOTE_WAS_HOST=localhost\nREMOTE_WAS_PORT=18881\n"
            + "REMOTE_WAS_ME=localhost18881Node.server1-MONITOR.localhost18881Cell.Bus\n");

        MonitorForeignBusCreator.main(new String[] {"-props", file.toString()});

        // Each server's bus is looked up by a name built from host and port, so the ports in the
        // file decide which bus names must exist (port 18880 gives
        // MONITOR.localhost18880Cell.Bus).
        SIBus local = SIBConfigAssistant.getConnection("localhost", 18880).getCell().getBus("MONITOR.localhost18880Cell.Bus");
        SIBus remote = SIBConfigAssistant.getConnection("localhost", 18881).getCell().getBus("MONITOR.localhost18881Cell.Bus");
        assertNotNull(local.getForeignBus(remote.getName()));
        assertNotNull(remote.getForeignBus(local.getName()));
        String link = "localhost18881Cell-localhost18880Cell";
        // The link name joins the remote cell and then the local cell with a hyphen. Both sides
        // use that same name, and each maps it to the other side's bus.
        assertEquals(Map.of(link, remote.getName()), local.listMessagingEngines()[0].getSIBLinks());
        assertEquals(Map.of(link, local.getName()), remote.listMessagingEngines()[0].getSIBLinks());
    }

    @Test
    void reportsANonNumericRemotePortAsAConfigurationFailure(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("fb.properties");
        // 88a0 cannot be parsed as a port number.
        Files.writeString(file, "SECURE_CONFIGURATION=false\nLOCAL_WAS_HOST=localhost\nLOCAL_WAS_PORT=18882\n"
            + "REMOTE_WAS_HOST=localhost\nREMOTE_WAS_PORT=88a0\nREMOTE_WAS_ME=me\n");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Autoflush is on, so the message is in the buffer before the original stream is put back.
        System.setOut(new PrintStream(out, true));
        try {
            MonitorForeignBusCreator.main(new String[] {"-props", file.toString()});
        } finally {
            System.setOut(stdout);
        }
        // The tool reports the bad port on standard output and returns normally; if main threw
        // instead, this test would fail.
        assertTrue(out.toString().contains("The foreign bus configuration failed."), out.toString());
    }

    @Test
    void endsThePromptsWhenTheInputRunsOut() {
        // The reader is a static field that every prompt reads from, so it is saved here and put
        // back in finally; otherwise later tests would read from the empty reader.
        BufferedReader stdin = AbstractCommandLineInputCollector.in;
        AbstractCommandLineInputCollector.in = new BufferedReader(new StringReader(""));
        try {
            // With an empty reader, every read hits end of input at once. The timeout fails the
            // test if the prompts keep looping instead of throwing IllegalStateException.
            assertTimeoutPreemptively(Duration.ofSeconds(20),
                () -> assertThrows(IllegalStateException.class, () -> MonitorForeignBusCreator.main(new String[0])));
        } finally {
            AbstractCommandLineInputCollector.in = stdin;
        }
    }
}
