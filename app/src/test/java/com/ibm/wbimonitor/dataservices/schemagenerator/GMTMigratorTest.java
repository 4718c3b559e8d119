package com.ibm.wbimonitor.dataservices.schemagenerator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.ws.launcher.ServerLauncher;

/** The time zone migration tool writes the conversion scripts for the repository's models and the catalog-driven pass over all their tables. */
class GMTMigratorTest {

    @TempDir
    Path dir;

    @Test
    void writesTheCatalogDrivenConversionAndTheScriptsThatRunIt() throws Exception {
        Path db = dir.resolve("monitordb");
        System.setProperty("http.port", "0");
        System.setProperty("database", db.toString());
        ServerLauncher server = new ServerLauncher();
        server.start();
        server.stop();
        try {
            DriverManager.getConnection("jdbc:derby:" + db + ";shutdown=true");
        } catch (SQLException shutDown) {
            // the tool opens the repository database in a JVM of its own
        }

        // main ends with System.exit; it asks for the repository database, user and password
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
                GMTMigrator.class.getName(), "WBI", dir.resolve("out").toString()).redirectErrorStream(true).start();
        try (OutputStream in = p.getOutputStream()) {
            in.write((db + "\n\n\n").getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, p.waitFor(), out);

        assertTrue(Files.readString(dir.resolve("out/runtime_0.ddl")).contains("= wbirmadm.ts2gmtts(',name,') where ',name,'!=timestamp(''99990101000000'');'"));
        assertEquals("#!/bin/sh\ndb2 -stxf runtime_0.ddl > rmruntimemigrate.ddl\ndb2 -stvf rmruntimemigrate.ddl\n", Files.readString(dir.resolve("out/runAllRuntime.sh")));
        assertEquals("db2 -stxf history_0.ddl  > rmhistorymigrate.ddl\r\ndb2 -stvf rmhistorymigrate.ddl\r\n", Files.readString(dir.resolve("out/runAllHistory.bat")));
    }
}
