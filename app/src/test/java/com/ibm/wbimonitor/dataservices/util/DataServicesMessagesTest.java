/*
 * Checks that ZipArchive and PreferencesManager reject bad input with IllegalArgumentException,
 * whose message carries a CWMDS code and the offending name or value.
 */
package com.ibm.wbimonitor.dataservices.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Properties;

import org.junit.jupiter.api.Test;

/** The data services' refusals (a setup archive's entries, a replication policy value) carry their own CWMDS texts. */
class DataServicesMessagesTest {

    @Test
    void refusalsNameTheirArguments() {
        ZipArchive archive = new ZipArchive();
        // The first add of setup.sh succeeds; only the second, with the same name, is refused.
        archive.addBuffer("setup.sh", "echo");
        assertEquals("CWMDS0011E The archive already holds an entry named setup.sh.",
                assertThrows(IllegalArgumentException.class, () -> archive.addBuffer("setup.sh", "echo")).getMessage());
        // For a file that does not exist, the message ends with the simple name of the underlying
        // exception class.
        assertEquals("CWMDS0012E The entry run.sh could not be added to the archive: FileNotFoundException",
                assertThrows(IllegalArgumentException.class, () -> archive.addFile("run.sh", "no/such/run.sh")).getMessage());

        Properties preferences = new Properties();
        preferences.setProperty("POLICY_CAPTURE_MAX_GROUPS_PER_SERVER", "many");
        // init must receive the properties before getIntPreference reads the value "many".
        PreferencesManager.init(preferences);
        assertEquals("CWMDS0030E The value many of the preference POLICY_CAPTURE_MAX_GROUPS_PER_SERVER is not an integer.",
                assertThrows(IllegalArgumentException.class, () -> PreferencesManager.getIntPreference("POLICY_CAPTURE_MAX_GROUPS_PER_SERVER")).getMessage());
    }
}
