/*
 * This test creates an in-memory Derby database, runs monitor-metadata.sql against it and binds it
 * under jdbc/wbm/MonitorDatabase in an in-memory JNDI context. It writes a model version through
 * the default MetaModelPersistenceManager and reads it back through one obtained by that JNDI name
 * and the MONITOR schema, then does the same for a dimension with MonitorRepository. Reads of
 * versions that were never written must return null.
 */
package com.ibm.wbimonitor.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Scanner;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.derby.jdbc.EmbeddedDataSource;
import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.util.ModelVersionId;

/**
 * Metadata rows written through the program's persistence managers, MetaModelPersistenceManager
 * and MonitorRepository, are read back from the tables of the monitor DDL.
 */
class MetadataPersistenceTest {

    @Test
    void modelVersionRowIsWrittenAndReadBack() throws Exception {
        // The factory is set before the first InitialContext is created, so binds and lookups
        // share the in-memory context.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.ws.launcher.MemoryContext");
        EmbeddedDataSource ds = new EmbeddedDataSource();
        ds.setDatabaseName("memory:metadata");
        ds.setCreateDatabase("create");
        try (Connection c = ds.getConnection(); Statement st = c.createStatement();
                InputStream in = getClass().getResourceAsStream("/ddl/monitor-metadata.sql")) {
            // The "\A" delimiter reads the whole script as one token. Splitting on ";" means no
            // statement may hold a semicolon inside a literal, and the blank piece after the final
            // ";" is skipped.
            for (String sql : new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().split(";")) {
                if (!sql.trim().isEmpty()) {
                    st.execute(sql);
                }
            }
        }
        // The data source is bound before any manager is asked for, because the reader below is
        // obtained by this JNDI name.
        new InitialContext().rebind("jdbc/wbm/MonitorDatabase", ds);

        ModelVersionId id = new ModelVersionId("OrderModel", 20240101000000L);
        MetaModelPersistenceManager writer = MetaModelPersistenceManager.getDEFAULT();
        ModelVersion version = writer.createMetaModelVersion(id);
        version.setDisplayName("Order model");
        version.setSchemaName("ORDERS");
        writer.persist(version);

        MetaModelPersistenceManager reader = MetaModelPersistenceManager.getMetaModelPersistenceManager("jdbc/wbm/MonitorDatabase", "MONITOR");
        ModelVersion read = reader.getMetaModelVersion(id);
        assertEquals("Order model", read.getDisplayName());
        assertEquals("ORDERS", read.getSchemaName());
        // Only the version with timestamp 20240101000000 was written, so version 1 reads as null.
        assertNull(reader.getMetaModelVersion(new ModelVersionId("OrderModel", 1L)));

        try (Connection c = ds.getConnection()) {
            // The dimension is written on one connection and read on another, so the read doesn't
            // rely on the writing connection.
            new MonitorRepository(c, "MONITOR").addMetaDimension("OrderModel", 1L, "Orders", "Region", "DIM_REGION", "Sales region", null);
        }
        try (Connection c = ds.getConnection()) {
            MetaDimension dimension = new MonitorRepository(c, "MONITOR").getMetaDimensionByDimensionIdAndVersion("Region", 1L);
            assertEquals("Sales region", dimension.getDisplayName());
            // The dimension exists only at version 1, so version 2 must read as null.
            assertNull(new MonitorRepository(c, "MONITOR").getMetaDimensionByDimensionIdAndVersion("Region", 2L));
        }
    }
}
