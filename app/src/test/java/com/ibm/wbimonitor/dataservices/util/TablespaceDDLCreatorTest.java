package com.ibm.wbimonitor.dataservices.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The tablespace tool writes a create statement per properties entry, with its page size in the buffer pool name. */
class TablespaceDDLCreatorTest {

    @TempDir
    Path dir;

    @Test
    void writesEachTablespaceWithItsPageSizeAndBufferPool() throws Exception {
        Files.writeString(dir.resolve("ts.properties"), "DB2.RUNTIME.FACT.TABLE.16K=MONFACT\n");
        // the tool writes its files to the working directory
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
                TablespaceDDLCreator.class.getName(), "ts.properties").directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, p.waitFor(), out);

        String ddl = Files.readString(dir.resolve("create_runtime_database_tablespaces.sql"));
        assertTrue(ddl.contains("CREATE  REGULAR  TABLESPACE MONFACT PAGESIZE 16 K"), ddl);
        assertTrue(ddl.contains("BUFFERPOOL <16K_BPNAME> DROPPED TABLE RECOVERY OFF;"), ddl);
    }
}
