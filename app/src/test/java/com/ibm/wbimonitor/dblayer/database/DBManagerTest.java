/*
 * Writes a catalog holding one table, runs DBManager.main with -create, the schema MON and the
 * catalog file, and checks that the single output script holds a section for each vendor and the
 * table's quoted DDL.
 */
package com.ibm.wbimonitor.dblayer.database;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DBManagerTest {

    @Test
    void writesTheCreateDdlOfEveryDatabaseVendorFromTheCatalog(@TempDir Path dir) throws Exception {
        Path catalog = dir.resolve("catalog.xml");
        // The unique index has no name attribute; the final assertion checks that this does not
        // produce a constraint named "null".
        Files.writeString(catalog, "<catalog version='1'><database name='MONITOR'><tables>"
            + "<table name='Event' sqlName='EVENT' dataTbspace='MONTS'>"
            + "<column name='id' sqlName='ID' type='Long' isNull='false'/>"
            + "<column name='name' sqlName='NAME' type='String' length='64'/>"
            + "<pk name='EVENT_PK'><columnref name='id'/></pk>"
            + "<index isUnique='true'><columnref name='name'/></index>"
            + "</table></tables></database></catalog>");
        Path ddl = dir.resolve("monitor.ddl");

        // The last argument is the output file; the schema given with -s qualifies every table
        // name.
        DBManager.main(new String[] {"-create", "-s", "MON", "-f", catalog.toString(), ddl.toString()});

        String script = Files.readString(ddl);
        for (String vendor : new String[] {"DB2", "DB2/OS390", "DSN", "ORACLE"}) {
            assertTrue(script.contains("-- [CREATE MONITOR ON " + vendor + "]"), vendor);
        }
        assertTrue(script.contains("CREATE TABLE \"MON\".\"EVENT\"("));
        assertTrue(script.contains("CONSTRAINT \"EVENT_PK\" PRIMARY KEY (\"ID\")"));
        // The catalog's dataTbspace value appears wrapped in dollar signs.
        assertTrue(script.contains("TABLESPACE $MONTS$"));
        assertTrue(script.contains(" UNIQUE(\"NAME\")"));
        assertFalse(script.contains("CONSTRAINT \"null\""));
    }
}
