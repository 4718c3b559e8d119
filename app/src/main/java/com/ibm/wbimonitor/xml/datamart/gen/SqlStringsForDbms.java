/*
 * Builds SQL and DDL text for a monitoring data mart, picking a dialect on each call from an
 * integer dbmsId: 1, 2, 3, 4 and 5 select the branches the code labels DB2, Derby, Oracle, DB2 for
 * z/OS and SQL Server. Any id without its own branch in a method gets that method's final else or
 * default text. All methods are static and keep no state; each builds a fresh string from its
 * arguments, Constants values and, in three methods, a NameMapper. Many results are fragments that
 * fit together in order: an opener such as CREATE TABLE or CREATE VIEW, any extra column text,
 * then a matching close method that adds the closing parenthesis and the dialect terminator. Those
 * terminators are @ for ids 1 and 4, a semicolon plus a GO line for 5, and a semicolon otherwise,
 * as getStmtDelimiter returns. Some results are String.format patterns with positional specifiers,
 * and some keep literal $SCHEMA$ or @...@ tokens exactly as written.
 */
package com.ibm.wbimonitor.xml.datamart.gen;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.utils.NameMapper;

/**
 * This class provides DBMS-specific SQL strings.
 */
public class SqlStringsForDbms {
    public static final String COPYRIGHT = "Copyright Acme Software 2007, 2011.";

    /**
     * Returns the CREATE TABLE statement for the RESUB_DATA table
     *
     * @param schema
     * @param version
     * @param dbmsId
     * @return
     */
    public static String getResubDataTableStmt(final String schema, final long version, final int dbmsId) {
        // Builds the DDL for the RESUB_DATA_<version> table in the given schema, with an ID key,
        // an INCOMING_EVENT_ID, a PROPERTY_NAME and an optional PROPERTY_VALUE. The if/else chain
        // ends in a plain else, so the empty initial value is always replaced. The terminators are
        // a semicolon for id 2, semicolons for 3, @ for 4 and the default, and GO lines for 5. For
        // example, schema MON and version 7 give CREATE TABLE MON.RESUB_DATA_7 in every branch.
        String resubDataTableStmt = "";
        // Derby
        if (dbmsId == 2) {
            // In the Derby text, ID is GENERATED ALWAYS AS IDENTITY, so the database assigns it
            // and an insert that supplies ID is rejected. PROPERTY_VALUE is the only nullable
            // column and is capped at 4096 characters.
            resubDataTableStmt =
                  new StringBuffer().append("CREATE TABLE ").append(schema).append(".RESUB_DATA_").append(version).append(" ( \n")
                        .append("  ID                      BIGINT         NOT NULL   GENERATED ALWAYS AS IDENTITY, \n")
                        .append("  INCOMING_EVENT_ID       BIGINT         NOT NULL , \n")
                        .append("  PROPERTY_NAME           VARCHAR(1024)  NOT NULL, \n")
                        .append("  PROPERTY_VALUE          VARCHAR(4096)          , \n").append("  PRIMARY KEY (ID) \n ")
                        .append("); \n\n").toString();
        }
        // Oracle
        else if (dbmsId == 3) {
            // The Oracle text has no identity column, so it also creates the sequence
            // RD_<version>_SEQ (start 1, step 1, NOCYCLE ORDER) as the source of ID values. The
            // primary key is added by ALTER TABLE so its index can go to tablespace MONIDXTS while
            // the rows go to MONDSTS. PROPERTY_VALUE is VARCHAR(4000), Oracle's usual VARCHAR
            // limit, instead of 4096. dropResubDataTableStmt builds the same sequence name, so
            // both places must change together.
            resubDataTableStmt =
                  new StringBuffer().append("CREATE TABLE ").append(schema).append(".RESUB_DATA_").append(version).append(" ( \n")
                        .append("  ID                          NUMBER(20,0)               NOT NULL , \n")
                        .append("  INCOMING_EVENT_ID           NUMBER(20,0)               NOT NULL , \n")
                        .append("  PROPERTY_NAME               VARCHAR(1024)               NOT NULL, \n")
                        .append("  PROPERTY_VALUE              VARCHAR(4000) \n").append(") TABLESPACE MONDSTS \n ")
                        .append("  LOGGING; \n\n").append("ALTER TABLE ").append(schema).append(".RESUB_DATA_").append(version)
                        .append(" ADD ( \n").append("  PRIMARY KEY ( ID ) \n").append("  USING INDEX TABLESPACE MONIDXTS ); \n\n")
                        .append("CREATE SEQUENCE ").append(schema).append(".RD_").append(version)
                        .append("_SEQ INCREMENT BY 1 START WITH 1 NOCYCLE ORDER; \n\n").append("CREATE INDEX ").append(schema)
                        .append(".RESUB_DATA_").append(version).append("_IDX ON ").append(schema).append(".RESUB_DATA_")
                        .append(version).append(" (INCOMING_EVENT_ID) ").append("TABLESPACE MONIDXTS; \n\n").toString();
        }
        // DB2 for z/OS
        else if (dbmsId == 4) {
            // In the DB2 for z/OS text, the table goes into table space DSTS32K of database
            // Constants.REPOSDBNAME. The unique index on ID and the index on INCOMING_EVENT_ID are
            // created explicitly with USING STOGROUP and the literal @STOGRP@ token. In @STOGRP@@
            // the final @ is the same statement terminator that ends the CREATE TABLE, so dropping
            // it would run two statements together.
            resubDataTableStmt =
                  new StringBuffer().append("CREATE TABLE ").append(schema).append(".RESUB_DATA_").append(version).append(" \n")
                        .append("( \n").append("  ID DECIMAL(19) NOT NULL GENERATED ALWAYS AS IDENTITY, \n")
                        .append("  INCOMING_EVENT_ID DECIMAL(19) NOT NULL , \n")
                        .append("  PROPERTY_NAME VARCHAR(1024) NOT NULL , \n")
                        .append("  PROPERTY_VALUE  VARCHAR(4096) , \n").append("  PRIMARY KEY (ID) \n ").append(") IN ")
                        .append(Constants.REPOSDBNAME).append(".DSTS32K@ \n\n").append("CREATE UNIQUE INDEX \n").append(schema)
                        .append(".RESUB_").append(version).append("_IDX \n").append("ON ").append(schema).append(".RESUB_DATA_")
                        .append(version).append(" \n").append("(ID) USING STOGROUP @STOGRP@@ \n\n").append("CREATE INDEX \n")
                        .append(schema).append(".RESUB_").append(version).append("_ID1 \n").append("ON ").append(schema)
                        .append(".RESUB_DATA_").append(version).append(" \n")
                        .append("(INCOMING_EVENT_ID) USING STOGROUP @STOGRP@@ \n\n").toString();
        }
        // SQL SERVER
        else if (dbmsId == 5) {
            // The SQL Server text uses IDENTITY(1,1) and NVARCHAR, and follows each statement with
            // a GO line to end the batch. The index name is not schema-qualified because SQL
            // Server places an index in its table's schema and rejects a qualified index name.
            resubDataTableStmt =
                  new StringBuffer().append("CREATE TABLE ").append(schema).append(".RESUB_DATA_").append(version).append(" \n")
                        .append("( \n").append("  ID                                 BIGINT IDENTITY(1,1)    NOT NULL, \n")
                        .append("  INCOMING_EVENT_ID                  BIGINT NOT NULL, \n")
                        .append("  PROPERTY_NAME                      NVARCHAR(1024) NOT NULL, \n")
                        .append("  PROPERTY_VALUE                     NVARCHAR(4000), \n").append("  PRIMARY KEY (ID) \n ")
                        .append(") \nGO \n\n").append("CREATE INDEX RESUB_DATA_").append(version).append("_IDX ON ").append(schema)
                        .append(".RESUB_DATA_").append(version).append(" (INCOMING_EVENT_ID); \nGO \n\n").toString();
        }
        // DB2 and others
        else {
            // The default text is reached by id 1 and by any id other than 2 to 5. It places the
            // table in table space DSTS32K with no database qualifier and adds a non-unique
            // INCOMING_EVENT_ID index with ALLOW REVERSE SCANS, so that index serves both
            // ascending and descending scans.
            resubDataTableStmt =
                  new StringBuffer().append("CREATE TABLE ").append(schema).append(".RESUB_DATA_").append(version).append(" \n")
                        .append("( \n").append("  ID                                 BIGINT  NOT NULL GENERATED ALWAYS AS IDENTITY, \n")
                        .append("  INCOMING_EVENT_ID                  BIGINT NOT NULL, \n")
                        .append("  PROPERTY_NAME                      VARCHAR(1024) NOT NULL, \n")
                        .append("  PROPERTY_VALUE                     VARCHAR(4096), \n").append("  PRIMARY KEY (ID) \n ")
                        .append(") IN DSTS32K@ \n\n").append("CREATE INDEX ").append(schema).append(".RESUB_DATA_").append(version)
                        .append("_IDX ON ").append(schema).append(".RESUB_DATA_").append(version).append(" (INCOMING_EVENT_ID) ")
                        .append("ALLOW REVERSE SCANS@ \n\n").toString();
        }
        return resubDataTableStmt;
    }

    /**
     * Returns the CREATE TABLE statement for the INCOMING_EVENTS table
     *
     * @param schema
     * @param version
     * @param dbmsId
     * @return
     */
    public static String getIncomingEventsTableStmt(final String schema, final long version, final int dbmsId) {
        // Builds the DDL for INCOMING_EVT_<version>. Each row holds a VERSION, a QUEUE_ID, a
        // SMALLINT OBSERVED, the payload columns, an XCT_ID and a ROUTING_PARTITION. Where
        // PAYLOAD_VARCHAR exists it is binary VARCHAR(30000) FOR BIT DATA, next to a BLOB column
        // whose limit 1048576000 equals 1000 × 1048576 bytes. As in the RESUB_DATA method, the
        // chain ends in else, so a statement is always returned.
        String incomingEventsTableStmt = "";
        // Derby
        if (dbmsId == 2) {
            // In the Derby text, ID is an always-generated identity and the only key; no further
            // index is created.
            incomingEventsTableStmt =
                  new StringBuffer().append("CREATE TABLE ").append(schema).append(".INCOMING_EVT_").append(version).append(" ( \n")
                        .append("  ID                      BIGINT         NOT NULL   GENERATED ALWAYS AS IDENTITY, \n")
                        .append("  VERSION                 BIGINT         NOT NULL , \n")
                        .append("  QUEUE_ID                VARCHAR(128)   NOT NULL, \n")
                        .append("  OBSERVED                SMALLINT       NOT NULL, \n")
                        .append("  PAYLOAD_VARCHAR         VARCHAR(30000) FOR BIT DATA, \n")
                        .append("  PAYLOAD_BLOB            BLOB(1048576000), \n ")
                        .append("  XCT_ID                  VARCHAR(256), \n")
                        .append("  ROUTING_PARTITION       BIGINT, \n ").append("  PRIMARY KEY (ID) \n ").append("); \n\n")
                        .toString();
        }
        // Oracle
        else if (dbmsId == 3) {
            // The Oracle text has no PAYLOAD_VARCHAR column; only PAYLOAD_BLOB holds the payload.
            // ID values come from the sequence IE_<version>_SEQ, which dropIncomingEventsTableStmt
            // also drops. The unique index IE_<version>_IDX leads with OBSERVED, VERSION and
            // QUEUE_ID, so rows can be found by those values in that order. ID comes last and
            // makes every key unique.
            incomingEventsTableStmt =
                  new StringBuffer().append("CREATE TABLE ").append(schema).append(".INCOMING_EVT_").append(version).append(" ( \n")
                        .append("  ID                          NUMBER(20,0)               NOT NULL , \n")
                        .append("  VERSION                     NUMBER(20,0)               NOT NULL , \n")
                        .append("  QUEUE_ID                    VARCHAR(128)               NOT NULL, \n")
                        .append("  OBSERVED                    NUMBER(5,0)                NOT NULL, \n")
                        .append("  PAYLOAD_BLOB                BLOB,\n ").append("  XCT_ID                      VARCHAR(256), \n")
                        .append("  ROUTING_PARTITION           NUMBER(20,0) \n").append(") TABLESPACE MONDSTS \n ")
                        .append("  LOGGING; \n\n").append("ALTER TABLE ").append(schema).append(".INCOMING_EVT_").append(version)
                        .append(" ADD ( \n").append("PRIMARY KEY ( ID ) \n").append("USING INDEX TABLESPACE MONIDXTS ); \n\n")
                        .append("CREATE UNIQUE INDEX ").append(schema).append(".IE_").append(version).append("_IDX ON ")
                        .append(schema).append(".INCOMING_EVT_").append(version)
                        .append(" (OBSERVED, VERSION, QUEUE_ID, ID) ").append("TABLESPACE MONIDXTS; \n\n").append("CREATE SEQUENCE ")
                        .append(schema).append(".IE_").append(version)
                        .append("_SEQ INCREMENT BY 1 START WITH 1 NOCYCLE ORDER; \n\n").toString();
        }
        // DB2 for z/OS
        else if (dbmsId == 4) {
            // Besides the table and two unique indexes (ID alone, and OBSERVED, VERSION, QUEUE_ID,
            // ID), the z/OS text creates storage for the BLOB. That is a LOB table space
            // @IETSLOB@, an auxiliary table A_IE_<version> that STORES PAYLOAD_BLOB, and a unique
            // index I_A_<version> on that auxiliary table. z/OS keeps LOB values in such an
            // auxiliary table inside a LOB table space. The token @IETSLOB@ is written in both the
            // CREATE LOB TABLESPACE and the AUX TABLE IN clause, and that shared text links the
            // two.
            incomingEventsTableStmt =
                  new StringBuffer().append("CREATE TABLE ").append(schema).append(".INCOMING_EVT_").append(version).append(" \n")
                        .append("( \n").append("  ID DECIMAL(19) NOT NULL GENERATED ALWAYS AS IDENTITY, \n")
                        .append("  VERSION DECIMAL(19) NOT NULL , \n").append("  QUEUE_ID VARCHAR(128) NOT NULL , \n")
                        .append("  OBSERVED SMALLINT NOT NULL , \n")
                        .append("  PAYLOAD_VARCHAR VARCHAR(30000) FOR BIT DATA ,\n ")
                        .append("  PAYLOAD_BLOB BLOB(1048576000) ,\n ").append("  XCT_ID VARCHAR(256) , \n")
                        .append("  ROUTING_PARTITION DECIMAL(19), \n").append("  PRIMARY KEY (ID) \n ").append(") IN ")
                        .append(Constants.REPOSDBNAME).append(".DSTS32K@ \n\n").append("CREATE UNIQUE INDEX \n").append(schema)
                        .append(".IE_").append(version).append("_ID1 \n").append("ON ").append(schema).append(".INCOMING_EVT_")
                        .append(version).append(" \n").append("(ID) USING STOGROUP @STOGRP@@ \n\n")

                        .append("CREATE UNIQUE INDEX \n").append(schema).append(".IE_").append(version).append("_IDX \n")
                        .append("ON ").append(schema).append(".INCOMING_EVT_").append(version).append(" \n")
                        .append("(OBSERVED, VERSION, QUEUE_ID, ID) USING STOGROUP @STOGRP@@ \n\n")
                        // LOB table space, auxiliary table and auxiliary index for PAYLOAD_BLOB
                        .append("-- table space for LOB column PAYLOAD_BLOB \n").append("CREATE LOB TABLESPACE @IETSLOB@")
                        .append(" IN ").append(Constants.REPOSDBNAME).append(" \n")
                        .append("BUFFERPOOL BP32K \n").append("LOCKSIZE LOB \n").append("USING STOGROUP @STOGRP@ @ \n\n")
                        .append("-- auxiliary table for LOB column PAYLOAD_BLOB \n").append("CREATE AUX TABLE \n").append(schema)
                        .append(".A_IE_").append(version).append(" \n").append("IN ").append(Constants.REPOSDBNAME).append(".")
                        .append("@IETSLOB@").append(" \n").append("STORES ").append(schema).append(".INCOMING_EVT_")
                        .append(version).append(" \n").append("COLUMN ").append("PAYLOAD_BLOB").append("@ \n\n")
                        .append("-- auxiliary index for LOB column PAYLOAD_BLOB \n").append("CREATE UNIQUE INDEX \n")
                        .append(schema).append(".I_A_").append(version).append(" \n").append("ON ").append(schema)
                        .append(".A_IE_").append(version).append(" \n").append("USING STOGROUP @STOGRP@@ \n\n")
                        // LOB objects for PAYLOAD_BLOB (end)
                        .toString();
        }
        // SQL SERVER
        else if (dbmsId == 5) {
            // In the SQL Server text, both payload columns are VARBINARY(MAX). The index on
            // OBSERVED, VERSION, QUEUE_ID, ID carries ROUTING_PARTITION as an INCLUDE column, and
            // the unique ID index carries OBSERVED. A query reading only those columns can
            // therefore be answered from the index without reading the table rows. Index names are
            // unqualified, as SQL Server requires.
            incomingEventsTableStmt =
                  new StringBuffer().append("CREATE TABLE ").append(schema).append(".INCOMING_EVT_").append(version)
                        .append(" \n").append("( \n")
                        .append("  ID                                 BIGINT IDENTITY(1,1)    NOT NULL, \n")
                        .append("  VERSION                            BIGINT NOT NULL, \n")
                        .append("  QUEUE_ID                           NVARCHAR(128) NOT NULL, \n")
                        .append("  OBSERVED                           SMALLINT NOT NULL, \n")
                        .append("  PAYLOAD_VARCHAR                    VARBINARY(MAX), \n ")
                        .append("  PAYLOAD_BLOB                       VARBINARY(MAX), \n ")
                        .append("  XCT_ID                             NVARCHAR(256), \n")
                        .append("  ROUTING_PARTITION                  BIGINT, \n")
                        .append("  PRIMARY KEY (ID) \n ").append(") \nGO \n\n").append("CREATE UNIQUE INDEX IE_")
                        .append(version).append("_IDX ON ").append(schema).append(".INCOMING_EVT_").append(version)
                        .append(" (OBSERVED, VERSION, QUEUE_ID, ID) INCLUDE (ROUTING_PARTITION); \nGO \n\n")
                        .append("CREATE UNIQUE INDEX IE_").append(version).append("_ID1 ON ").append(schema)
                        .append(".INCOMING_EVT_").append(version).append(" (ID) INCLUDE (OBSERVED); \nGO \n\n").toString();
        }
        // DB2 and others
        else {
            // The default text, used for id 1 and unlisted ids, has the same columns and the same
            // two INCLUDE indexes as the SQL Server branch. It is written in DB2 syntax with table
            // space DSTS32K and ALLOW REVERSE SCANS, and each statement ends with @.
            incomingEventsTableStmt =
                  new StringBuffer().append("CREATE TABLE ").append(schema).append(".INCOMING_EVT_").append(version)
                        .append(" \n").append("( \n")
                        .append("  ID                                 BIGINT  NOT NULL GENERATED ALWAYS AS IDENTITY, \n")
                        .append("  VERSION                            BIGINT NOT NULL, \n")
                        .append("  QUEUE_ID                           VARCHAR(128) NOT NULL, \n")
                        .append("  OBSERVED                           SMALLINT NOT NULL, \n")
                        .append("  PAYLOAD_VARCHAR                    VARCHAR(30000) FOR BIT DATA,\n ")
                        .append("  PAYLOAD_BLOB                       BLOB(1048576000),\n ")
                        .append("  XCT_ID                             VARCHAR(256), \n")
                        .append("  ROUTING_PARTITION                  BIGINT,  \n").append("  PRIMARY KEY (ID) \n ")
                        .append(") IN DSTS32K@ \n\n").append("CREATE UNIQUE INDEX ").append(schema).append(".IE_")
                        .append(version).append("_IDX ON ").append(schema).append(".INCOMING_EVT_").append(version)
                        .append(" (OBSERVED, VERSION, QUEUE_ID, ID) INCLUDE (ROUTING_PARTITION) ")
                        .append("ALLOW REVERSE SCANS@ \n\n").append("CREATE UNIQUE INDEX ").append(schema).append(".IE_")
                        .append(version).append("_ID1 ON ").append(schema).append(".INCOMING_EVT_").append(version)
                        .append(" (ID) INCLUDE (OBSERVED) ").append("ALLOW REVERSE SCANS@ \n\n").toString();
        }
        return incomingEventsTableStmt;
    }

    /**
     * Returns the CREATE TABLE statement for the GLOBALMC INDEX TABLE
     *
     * @param schema
     * @param version
     * @param dbmsId
     * @return
     */
    public static String getGlobalMCMapStmt(final String schema, final long version, final int dbmsId) {
        // Builds GLOBALMC_MAP_<version>, a table of three 128-character ids: FQ_TARGET_MCID,
        // LOCAL_TARGET_ID and GLOBAL_MCID. Its unique index on the first two means each
        // (FQ_TARGET_MCID, LOCAL_TARGET_ID) pair maps to at most one GLOBAL_MCID. This method has
        // no branch for id 2, so id 2 gets the default text with IN DSTS32K and @ terminators.
        String statStr = "";
        // Oracle
        if (dbmsId == 3) {
            // The Oracle text puts the table in MONDSTS with logging and the index
            // GMC_<version>_IDX in MONIDXTS. It declares no primary key; uniqueness comes from the
            // unique index.
            statStr =
                  new StringBuffer().append("CREATE TABLE ").append(schema).append(".GLOBALMC_MAP_").append(version).append(" ( \n")
                        .append("  FQ_TARGET_MCID           VARCHAR(128)               NOT NULL, \n")
                        .append("  LOCAL_TARGET_ID          VARCHAR(128)               NOT NULL, \n")
                        .append("  GLOBAL_MCID              VARCHAR(128)               NOT NULL \n")
                        .append(") TABLESPACE MONDSTS \n ").append("  LOGGING; \n\n").append("CREATE UNIQUE INDEX ")
                        .append(schema).append(".GMC_").append(version).append("_IDX ON ").append(schema)
                        .append(".GLOBALMC_MAP_").append(version).append(" (FQ_TARGET_MCID, LOCAL_TARGET_ID) ")
                        .append("TABLESPACE MONIDXTS; \n\n").toString();
        }
        // DB2 for z/OS
        else if (dbmsId == 4) {
            // In the z/OS text, the table lives in REPOSDBNAME.DSTS32K and the index uses the
            // @STOGRP@ storage group token. The extra @ after the token ends the statement.
            statStr =
                  new StringBuffer().append("CREATE TABLE ").append(schema).append(".GLOBALMC_MAP_").append(version).append(" \n")
                        .append("( \n").append("  FQ_TARGET_MCID VARCHAR(128) NOT NULL , \n")
                        .append("  LOCAL_TARGET_ID VARCHAR(128) NOT NULL , \n")
                        .append("  GLOBAL_MCID VARCHAR(128) NOT NULL \n").append(") IN ").append(Constants.REPOSDBNAME)
                        .append(".DSTS32K@ \n\n").append("CREATE UNIQUE INDEX \n").append(schema).append(".GMC_").append(version)
                        .append("_IDX \n").append("ON ").append(schema).append(".GLOBALMC_MAP_").append(version).append(" \n")
                        .append("(FQ_TARGET_MCID, LOCAL_TARGET_ID) USING STOGROUP @STOGRP@@ \n\n").toString();
        }
        // SQL SERVER
        else if (dbmsId == 5) {
            // The SQL Server text uses NVARCHAR columns and an unqualified index name, with each
            // statement followed by GO.
            statStr =
                  new StringBuffer().append("CREATE TABLE ").append(schema).append(".GLOBALMC_MAP_").append(version).append(" \n")
                        .append("( \n").append("  FQ_TARGET_MCID           NVARCHAR(128) NOT NULL, \n")
                        .append("  LOCAL_TARGET_ID          NVARCHAR(128) NOT NULL, \n")
                        .append("  GLOBAL_MCID              NVARCHAR(128) NOT NULL \n").append(") \nGO \n\n")
                        .append("CREATE UNIQUE INDEX GMC_").append(version).append("_IDX ON ").append(schema)
                        .append(".GLOBALMC_MAP_").append(version).append(" (FQ_TARGET_MCID, LOCAL_TARGET_ID); \nGO \n\n")
                        .toString();
        }
        // DB2 and others
        else {
            // The default text serves id 1, id 2 and any unlisted id.
            statStr =
                  new StringBuffer().append("CREATE TABLE ").append(schema).append(".GLOBALMC_MAP_").append(version).append(" \n")
                        .append("( \n").append("  FQ_TARGET_MCID           VARCHAR(128) NOT NULL, \n")
                        .append("  LOCAL_TARGET_ID          VARCHAR(128) NOT NULL, \n")
                        .append("  GLOBAL_MCID              VARCHAR(128) NOT NULL \n").append(") IN DSTS32K@ \n\n")
                        .append("CREATE UNIQUE INDEX ").append(schema).append(".GMC_").append(version).append("_IDX ON ")
                        .append(schema).append(".GLOBALMC_MAP_").append(version).append(" (FQ_TARGET_MCID, LOCAL_TARGET_ID) ")
                        .append("ALLOW REVERSE SCANS@ \n\n").toString();
        }

        return statStr;
    }

    /**
     * Returns the DROP statement for the RESUB_DATA table (all DBMS types)
     *
     * @param schema
     * @param version
     * @param dbmsId
     * @return
     */
    public static String dropResubDataTableStmt(final String schema, final long version, final int dbmsId) {
        // Returns the DROP for the table that getResubDataTableStmt creates, built from the same
        // schema and version and ended with the dialect's terminator. For schema MON and version 7
        // the default text is DROP TABLE MON.RESUB_DATA_7 @. Only Oracle needs a second statement,
        // because only Oracle's create text makes a sequence.
        String dropResubDataTableStmt = "";
        // Derby
        if (dbmsId == 2) {
            dropResubDataTableStmt =
                  new StringBuffer().append("DROP TABLE ").append(schema).append(".RESUB_DATA_").append(version).append("; \n\n")
                        .toString();
        }
        // Oracle
        else if (dbmsId == 3) {
            // Drops the table first, then RD_<version>_SEQ, the sequence getResubDataTableStmt
            // created. Both names are built the same way and must stay in step.
            dropResubDataTableStmt =
                  new StringBuffer().append("DROP TABLE ").append(schema).append(".RESUB_DATA_").append(version).append("; \n\n")
                        .append("DROP SEQUENCE ").append(schema).append(".RD_").append(version).append("_SEQ;\n\n").toString();
        }
        // DB2 for z/OS
        else if (dbmsId == 4) {
            // The z/OS text and the default text are identical; both end with @.
            dropResubDataTableStmt =
                  new StringBuffer().append("DROP TABLE ").append(schema).append(".RESUB_DATA_").append(version).append(" @ \n\n")
                        .toString();
        }
        // SQL SERVER
        else if (dbmsId == 5) {
            dropResubDataTableStmt =
                  new StringBuffer().append("DROP TABLE ").append(schema).append(".RESUB_DATA_").append(version).append("; \nGO \n\n")
                        .toString();
        }
        // DB2 and others
        else {
            dropResubDataTableStmt =
                  new StringBuffer().append("DROP TABLE ").append(schema).append(".RESUB_DATA_").append(version).append(" @ \n\n")
                        .toString();
        }

        return dropResubDataTableStmt;
    }

    /**
     * Returns the DROP statement for the INCOMING_EVENTS table (all DBMS types)
     *
     * @param schema
     * @param version
     * @param dbmsId
     * @return
     */
    public static String dropIncomingEventsTableStmt(final String schema, final long version, final int dbmsId) {
        // Counterpart to getIncomingEventsTableStmt. It drops INCOMING_EVT_<version>, and on
        // Oracle also the IE_<version>_SEQ sequence that the Oracle create text made.
        String dropIncomingEventsTableStmt = "";
        // Derby
        if (dbmsId == 2) {
            dropIncomingEventsTableStmt =
                  new StringBuffer().append("DROP TABLE ").append(schema).append(".INCOMING_EVT_").append(version)
                        .append("; \n\n").toString();
        }
        // Oracle
        else if (dbmsId == 3) {
            // The sequence name here must match the CREATE SEQUENCE in the Oracle branch of
            // getIncomingEventsTableStmt.
            dropIncomingEventsTableStmt =
                  new StringBuffer().append("DROP TABLE ").append(schema).append(".INCOMING_EVT_").append(version)
                        .append("; \n\n").append("DROP SEQUENCE ").append(schema).append(".IE_").append(version)
                        .append("_SEQ; \n\n").toString();
        }
        // DB2 for z/OS
        else if (dbmsId == 4) {
            dropIncomingEventsTableStmt =
                  new StringBuffer().append("DROP TABLE ").append(schema).append(".INCOMING_EVT_").append(version)
                        .append(" @ \n\n").toString();
        }
        // SQL SERVER
        else if (dbmsId == 5) {
            dropIncomingEventsTableStmt =
                  new StringBuffer().append("DROP TABLE ").append(schema).append(".INCOMING_EVT_").append(version)
                        .append("; \nGO \n\n").toString();
        }
        // DB2 and others
        else {
            dropIncomingEventsTableStmt =
                  new StringBuffer().append("DROP TABLE ").append(schema).append(".INCOMING_EVT_").append(version)
                        .append(" @ \n\n").toString();
        }

        return dropIncomingEventsTableStmt;
    }

    /**
     * Returns the DROP statement for the GLOBALMC INDEX TABLE (all DBMS types)
     *
     * @param schema
     * @param version
     * @param dbmsId
     * @return
     */
    public static String dropGlobalMCMapStmt(final String schema, final long version, final int dbmsId) {
        // Counterpart to getGlobalMCMapStmt. Like the create method it has no id 2 branch, so id 2
        // gets the default DROP TABLE ... @ text.
        String dropGlobalMCMapStmt = "";
        // Oracle
        if (dbmsId == 3) {
            dropGlobalMCMapStmt =
                  new StringBuffer().append("DROP TABLE ").append(schema).append(".GLOBALMC_MAP_").append(version)
                        .append("; \n\n").toString();
        }
        // DB2 for z/OS
        else if (dbmsId == 4) {
            dropGlobalMCMapStmt =
                  new StringBuffer().append("DROP TABLE ").append(schema).append(".GLOBALMC_MAP_").append(version)
                        .append(" @ \n\n").toString();
        }
        // SQL SERVER
        else if (dbmsId == 5) {
            dropGlobalMCMapStmt =
                  new StringBuffer().append("DROP TABLE ").append(schema).append(".GLOBALMC_MAP_").append(version)
                        .append("; \nGO \n\n").toString();
        }
        // DB2 and others
        else {
            dropGlobalMCMapStmt =
                  new StringBuffer().append("DROP TABLE ").append(schema).append(".GLOBALMC_MAP_").append(version)
                        .append(" @ \n\n").toString();
        }

        return dropGlobalMCMapStmt;
    }

    /**
     * DBMS-specific statement for CREATE TABLE - Monitoring Context table @param tableName @param
     * schema @param dbmsId @return
     */
    public static String getMcTableStmt(final String tableName, final String schema, final int dbmsId) {

        // Opens a monitoring-context table: CREATE TABLE, then the table name exactly as given
        // with no schema prepended, then a fixed set of columns. Those columns are MCIID,
        // PARENT_MCIID, CREATION_TIME and TERMINATION_TIME, the DATE columns AB_CREATION_TIME and
        // AB_TERMINATION_TIME, READY_FOR_DELETE, TRANSFER_SOURCE, IS_ERRORED, HIID and
        // ROUTING_PARTITION. The text stops after ROUTING_PARTITION with no comma and no closing
        // parenthesis. Any further column text must start with a comma, and
        // getCloseStmtsForMcTable supplies the close for the same id.
        String mctablestmt = "";

        // Derby
        if (dbmsId == 2) {

            // In the Derby text, MCIID is GENERATED BY DEFAULT, so an insert may supply its own
            // value and the counter fills it only when the value is omitted. IS_ERRORED defaults
            // to 0.
            mctablestmt =
                  new StringBuffer().append("CREATE TABLE ").append(tableName).append(" \n").append("( \n")
                        .append("  MCIID \t\t\t\t\t\t\t    BIGINT GENERATED BY DEFAULT AS IDENTITY(START WITH 1, INCREMENT BY 1)  , \n")
                        .append("  PARENT_MCIID                       BIGINT, \n")
                        .append("  CREATION_TIME                      TIMESTAMP NOT NULL, \n")
                        .append("  TERMINATION_TIME                   TIMESTAMP NOT NULL, \n")
                        .append("  AB_CREATION_TIME                   DATE NOT NULL, \n")
                        .append("  AB_TERMINATION_TIME                DATE NOT NULL, \n")
                        .append("  READY_FOR_DELETE                   SMALLINT NOT NULL, \n")
                        .append("  TRANSFER_SOURCE                    BIGINT, \n ")
                        .append("  IS_ERRORED                         SMALLINT WITH DEFAULT 0, \n ")
                        .append("  HIID                               VARCHAR(256), \n ")
                        .append("  ROUTING_PARTITION                  BIGINT ").toString();
        }

        // Oracle
        else if (dbmsId == 3) {

            // In the Oracle text, MCIID is a plain DECIMAL(19) with no generator or default. Its
            // primary key is added afterwards by the Oracle branch of getCloseStmtsForMcTable.
            mctablestmt =
                  new StringBuffer().append("CREATE TABLE ").append(tableName).append(" \n").append("( \n")
                        .append("  MCIID                             DECIMAL(19)  ,  \n")
                        .append("  PARENT_MCIID                      DECIMAL(19)  , \n")
                        .append("  CREATION_TIME                     TIMESTAMP NOT NULL,  \n")
                        .append("  TERMINATION_TIME                  TIMESTAMP NOT NULL,  \n")
                        .append("  AB_CREATION_TIME                  DATE NOT NULL, \n")
                        .append("  AB_TERMINATION_TIME               DATE NOT NULL, \n")
                        .append("  READY_FOR_DELETE                  SMALLINT   NOT NULL, \n")
                        .append("  TRANSFER_SOURCE                   NUMBER(20,0), \n ")
                        .append("  IS_ERRORED                        NUMBER(5,0) DEFAULT 0, \n ")
                        .append("  HIID                              VARCHAR2(256), \n ")
                        .append("  ROUTING_PARTITION                 NUMBER(20,0) ").toString();
        }

        // DB2 for z/OS
        else if (dbmsId == 4) {

            // In the z/OS text, MCIID is a NOT NULL identity with NO MAXVALUE and NO CYCLE, so at
            // the DECIMAL(19) limit it fails rather than wrapping around. Its primary key and
            // unique index come from the z/OS close text, which is why that text opens with a
            // comma.
            mctablestmt =
                  new StringBuffer().append("CREATE TABLE \n").append(tableName).append(" \n").append("( \n")
                        .append("  MCIID                             DECIMAL(19)\n")
                        .append("    GENERATED BY DEFAULT AS IDENTITY(START WITH 1,\n")
                        .append("    INCREMENT BY 1, NO MAXVALUE, NO CYCLE, NO ORDER) NOT NULL,\n")
                        .append("  PARENT_MCIID                      DECIMAL(19), \n")
                        .append("  CREATION_TIME                     TIMESTAMP NOT NULL,  \n")
                        .append("  TERMINATION_TIME                  TIMESTAMP NOT NULL,  \n")
                        .append("  AB_CREATION_TIME                  DATE NOT NULL, \n")
                        .append("  AB_TERMINATION_TIME               DATE NOT NULL, \n")
                        .append("  READY_FOR_DELETE                  SMALLINT  NOT NULL, \n")
                        .append("  TRANSFER_SOURCE                   DECIMAL(19), \n ")
                        .append("  IS_ERRORED                        SMALLINT WITH DEFAULT 0, \n ")
                        .append("  HIID                              VARCHAR(256), \n ")
                        .append("  ROUTING_PARTITION                 DECIMAL(19) ").toString();
        }

        // SQL SERVER
        else if (dbmsId == 5) {

            // In the SQL Server text, MCIID is IDENTITY(1,1). Unlike the DB2-style BY DEFAULT
            // identities, it rejects explicit values unless IDENTITY_INSERT is on. All four time
            // columns are DATETIME, and the primary key is added by the SQL Server close text.
            mctablestmt = new StringBuffer().append("CREATE TABLE ").append(tableName).append(" \n").append("( \n")
                  .append("  MCIID \t\t\t\t\t\t\t\tBIGINT IDENTITY(1,1), \n")
                  .append("  PARENT_MCIID                       BIGINT, \n")
                  .append("  CREATION_TIME                      DATETIME NOT NULL, \n")
                  .append("  TERMINATION_TIME                   DATETIME NOT NULL, \n")
                  .append("  AB_CREATION_TIME                   DATETIME NOT NULL,\n ")
                  .append("  AB_TERMINATION_TIME                DATETIME NOT NULL,\n ")
                  .append("  READY_FOR_DELETE                   SMALLINT NOT NULL, \n")
                  .append("  TRANSFER_SOURCE                    BIGINT, \n ")
                  .append("  IS_ERRORED                         SMALLINT DEFAULT 0, \n ")
                  .append("  HIID                               VARCHAR(256), \n ")
                  .append("  ROUTING_PARTITION                  BIGINT ").toString();
        }

        // DB2 and others
        else {

            // The default text, reached by id 1, declares MCIID PRIMARY KEY inline. That is why
            // the id-1 close text adds only the foreign keys.
            mctablestmt =
                  new StringBuffer().append("CREATE TABLE ").append(tableName).append(" \n").append("( \n")
                        .append("  MCIID \t\t\t\t\t\t\tBIGINT GENERATED BY DEFAULT AS IDENTITY(START WITH 1, INCREMENT BY 1, NO MAXVALUE, NO CYCLE, NO ORDER) PRIMARY KEY, \n")
                        .append("  PARENT_MCIID                       BIGINT, \n")
                        .append("  CREATION_TIME                      TIMESTAMP NOT NULL, \n")
                        .append("  TERMINATION_TIME                   TIMESTAMP NOT NULL, \n")
                        .append("  AB_CREATION_TIME                   DATE NOT NULL,\n ")
                        .append("  AB_TERMINATION_TIME                DATE NOT NULL,\n ")
                        .append("  READY_FOR_DELETE                   SMALLINT NOT NULL, \n")
                        .append("  TRANSFER_SOURCE                    BIGINT, \n ")
                        .append("  IS_ERRORED                         SMALLINT WITH DEFAULT 0, \n ")
                        .append("  HIID                               VARCHAR(256), \n ")
                        .append("  ROUTING_PARTITION                  BIGINT ").toString();
        }

        return mctablestmt;

    }

    /**
     * DBMS-specific view headers @param viewName @param dbmsId @return
     */
    public static String getMcViewStmt(final String viewName, final int dbmsId) {

        // Opens a view with CREATE VIEW, the view name and AS, ending in a newline. The SQL Server
        // result differs only by two leading newlines. It goes before getBaseStmtForViews, whose
        // text begins with the opening parenthesis.
        String mcviewstmt = "";

        // SQL SERVER
        if (dbmsId == 5) {

            mcviewstmt =
                  new StringBuffer().append("\n\n").append("CREATE VIEW").append(" \n  ").append(viewName).append("\n  AS \n")
                        .toString();
        } else {
            mcviewstmt =
                  new StringBuffer().append("CREATE VIEW").append(" \n  ").append(viewName).append("\n  AS \n").toString();
        }

        return mcviewstmt;
    }

    /**
     * DBMS-specic Drop view @param viewName @param dbmsId @return
     */
    public static String getDropViewStmt(final String viewName, final int dbmsId) {

        // Builds DROP VIEW for a name used as given. Ids 1 and 4 end with @, id 5 with a semicolon
        // and GO, and every other id, Derby and Oracle included, with a semicolon.
        String dropStmt = "";

        // DB2 for z/OS and DB2
        if (dbmsId == 4 || dbmsId == 1) {

            dropStmt =
                  new StringBuffer().append("DROP VIEW").append(" \n  ").append(viewName).append(" @ \n").toString();
        }

        // SQL SERVER
        else if (dbmsId == 5) {

            dropStmt =
                  new StringBuffer().append("DROP VIEW").append(" \n  ").append(viewName).append(" ; \nGO\n").toString();
        }
        // others
        else {

            dropStmt = new StringBuffer().append("DROP VIEW").append(" ").append(viewName).append(" ; \n").toString();
        }

        return dropStmt;
    }

    /**
     * DBMS-specific Drop table @param tableName @param dbmsId @return
     */
    public static String getDropTableStmt(final String tableName, final int dbmsId) {

        // Same grouping as getDropViewStmt, applied to tables. Ids 1 and 4 end with @, id 5 with a
        // semicolon and GO, and the rest with a semicolon.
        String dropStmt = "";

        // DB2 for z/OS and DB2
        if (dbmsId == 4 || dbmsId == 1) {

            dropStmt =
                  new StringBuffer().append("DROP TABLE").append(" \n  ").append(tableName).append(" @ \n").toString();
        }
        // SQL SERVER
        else if (dbmsId == 5) {

            dropStmt =
                  new StringBuffer().append("DROP TABLE").append(" ").append(tableName).append(" ;\nGO\n").toString();
        }
        // others
        else {

            dropStmt = new StringBuffer().append("DROP TABLE").append(" ").append(tableName).append(" ; \n").toString();
        }

        return dropStmt;
    }

    /**
     * Returns the base SELECT list shared by the MC views (same for all DBMS types) @param dbmsId
     * @return
     */

    public static String getBaseStmtForViews(final int dbmsId) {

        // Returns the opening of a monitoring-context view body: an open parenthesis and a SELECT
        // of MCIID, PARENT_MCIID, the four time columns and READY_FOR_DELETE renamed to COMPLETED.
        // The dbmsId argument does not change the text. There is no trailing comma, so appended
        // columns must begin with a comma, as the text from getDmsStopWatchColumnForView does.
        // getCloseStmtsForMcView adds the FROM clause and the closing parenthesis.
        String baseViewStmt = "";

        baseViewStmt =
              new StringBuffer()
                    .append("( \n  SELECT MCIID, \n  PARENT_MCIID, \n  CREATION_TIME, \n  AB_CREATION_TIME, \n  TERMINATION_TIME, \n  AB_TERMINATION_TIME, \n  READY_FOR_DELETE AS COMPLETED ")
                    .toString();

        return baseViewStmt;
    }

    /**
     * Returns DBMS specific start statements for Create Dimension View. @param viewName @param
     * dbmsId @return
     */
    public static String getCreateViewForDim(final String viewName, final int dbmsId) {
        // Opens a dimension view with CREATE VIEW name AS ( SELECT DISTINCT, so duplicate rows of
        // the selected columns collapse into one. Column text follows, and getFromStmtForViews
        // closes the view. The SQL Server text differs only by two leading newlines.
        String createViewstmt = "";

        // SQL SERVER
        if (dbmsId == 5) {

            createViewstmt =
                  new StringBuffer().append("\n\n").append("CREATE VIEW").append(" \n  ").append(viewName).append("\n  AS (\n")
                        .append("   SELECT DISTINCT\n").toString();
        }
        // all others
        else {

            createViewstmt =
                  new StringBuffer().append("CREATE VIEW").append(" \n  ").append(viewName).append("\n  AS (\n")
                        .append("   SELECT DISTINCT\n").toString();
        }

        return createViewstmt;
    }

    /**
     * Closes a view opened by getCreateViewForDim with FROM, the closing parenthesis and the
     * dialect terminator. The viewName parameter is the source named after FROM, not the view
     * being created. For source T, the default text is FROM T, a newline, then );.
     */
    public static String getFromStmtForViews(final String viewName, final int dbmsId) {

        String viewForMC = "";

        // DB2 for z/OS and DB2
        if (dbmsId == 4 || dbmsId == 1) {

            // Ids 4 and 1 put the @ terminator directly after the closing parenthesis.
            viewForMC =
                  new StringBuffer().append(" FROM").append(" \n  ").append(viewName).append("\n").append(")@\n").toString();
        }
        // SQL SERVER
        else if (dbmsId == 5) {

            viewForMC =
                  new StringBuffer().append(" FROM").append(" ").append(viewName).append("\n").append(");\nGO\n").toString();
        }
        // others
        else {

            viewForMC = new StringBuffer().append(" FROM ").append(viewName).append("\n").append(");\n").toString();
        }

        return viewForMC;
    }

    /**
     * Returns DBMS specific close statements for MC table @param schema @param indexName @param
     * tableName @param dbmsId @return
     */
    public static String getCloseStmtsForMcTable(final String schema, final String indexName, final String tableName,
          final int dbmsId, final MonitoringContextType mc, final NameMapper nameMapper) {

        // Closes a table opened by getMcTableStmt for the same id. Both constraint names are
        // requested from nameMapper before the branch runs, so nameMapper must be non-null even
        // for ids that never use the names.
        String endMCStmt = "";
        // Name for the AB_CREATION_TIME foreign key, looked up under the key
        // parentmciid_foreignKey.
        String creationFkName = nameMapper.getPersistentName(mc, "parentmciid_foreignKey");
        // Name for the AB_TERMINATION_TIME foreign key, taken from the mapper's index-name method
        // for that column.
        String terminationFkName = nameMapper.getMonitoringContextIndexAbxTerminationTimeName(mc);

        // DB2
        if (dbmsId == 1) {
            // For DB2 (id 1) this closes the column list, places the table in DSTS32K, and adds
            // two foreign keys from AB_CREATION_TIME and AB_TERMINATION_TIME to
            // Constants.REPOSCHEMA.DIM_TIME(SURROGATE_KEY). NOT ENFORCED ENABLE QUERY OPTIMIZATION
            // makes them informational: DB2 does not check rows against DIM_TIME, but the
            // optimizer may use the relationship, so inserts are not rejected for dates missing
            // from DIM_TIME. No primary key statement is needed, because the default
            // getMcTableStmt text declared it inline.
            endMCStmt =
                  new StringBuffer()
                        .append("\n) IN DSTS32K@ \n\n")
                        .append("ALTER TABLE ")
                        .append(tableName)
                        .append(" ADD CONSTRAINT ")
                        .append(creationFkName)
                        .append(" FOREIGN KEY (")
                        .append("AB_CREATION_TIME")
                        .append(" )")
                        .append(" REFERENCES ")
                        .append(Constants.REPOSCHEMA)
                        .append(".DIM_TIME (SURROGATE_KEY) NOT ENFORCED ENABLE QUERY OPTIMIZATION @\n")
                        .append("ALTER TABLE ")
                        .append(tableName)
                        .append(" ADD CONSTRAINT ")
                        .append(terminationFkName)
                        .append(" FOREIGN KEY (")
                        .append("AB_TERMINATION_TIME")
                        .append(" )")
                        .append(" REFERENCES ")
                        .append(Constants.REPOSCHEMA)
                        .append(".DIM_TIME (SURROGATE_KEY) NOT ENFORCED ENABLE QUERY OPTIMIZATION @\n")
                        .toString();
        }
        // DB2 for z/OS
        else if (dbmsId == 4) {
            // For z/OS the text starts with a comma, so PRIMARY KEY (MCIID) becomes the last
            // element of the column list. It then closes the table into REPOSDBNAME.DSTS32K and
            // creates the unique index schema.indexName on MCIID in Constants.STORAGE_GROUP. No
            // DIM_TIME foreign keys are added for this id. For example, schema MON, indexName IX1
            // and table MON.MC give CREATE UNIQUE INDEX MON.IX1 ON MON.MC (MCIID).
            endMCStmt =
                  new StringBuffer().append(" ,PRIMARY KEY (").append("MCIID").append(" ) \n")
                        .append(") IN ").append(Constants.REPOSDBNAME).append(".DSTS32K @ \n\n")
                        .append("  CREATE UNIQUE INDEX \n    ").append(schema).append(".").append(indexName).append(" ON \n    ")
                        .append(tableName).append("\n    (").append("MCIID").append(") \n    USING STOGROUP ")
                        .append(Constants.STORAGE_GROUP).append("@\n\n").toString();
        }
        // Oracle
        else if (dbmsId == 3) {
            // For Oracle this closes into MONDSTS and adds the MCIID primary key with its index in
            // MONIDXTS. It then adds the two DIM_TIME foreign keys with DISABLE NOVALIDATE, so
            // Oracle records them but checks neither existing nor new rows.
            endMCStmt =
                  new StringBuffer().append("\n) TABLESPACE MONDSTS LOGGING; \n\n").append("ALTER TABLE ").append(tableName)
                        .append(" \n").append(" ADD ( ").append(" PRIMARY KEY ( ").append("MCIID").append(" ) ")
                        .append(" USING INDEX TABLESPACE MONIDXTS) ;\n\n").append("\nALTER TABLE ").append(tableName)
                        .append(" ADD CONSTRAINT ").append(creationFkName).append(" FOREIGN KEY (")
                        .append("AB_CREATION_TIME").append(")").append(" REFERENCES ")
                        .append(Constants.REPOSCHEMA).append(".DIM_TIME (SURROGATE_KEY) DISABLE NOVALIDATE ;\n")
                        .append("\nALTER TABLE ").append(tableName).append(" ADD CONSTRAINT ").append(terminationFkName)
                        .append(" FOREIGN KEY (").append("AB_TERMINATION_TIME").append(")").append(" REFERENCES ")
                        .append(Constants.REPOSCHEMA).append(".DIM_TIME (SURROGATE_KEY) DISABLE NOVALIDATE ;\n").toString();
        }
        // SQL SERVER
        else if (dbmsId == 5) {
            // For SQL Server this closes the table and adds the MCIID primary key. Each foreign
            // key then takes two steps: WITH NOCHECK ADD skips checking existing rows, and NOCHECK
            // CONSTRAINT turns checking off for later inserts and updates. The second step must
            // come after the first, because it names a constraint that has to exist already.
            endMCStmt =
                  new StringBuffer().append("\n) ; \n\n").append("ALTER TABLE ").append(tableName).append(" \n")
                        .append(" ADD PRIMARY KEY ( ").append("MCIID").append(" );\nGO\n")
                        .append("ALTER TABLE ").append(tableName).append(" WITH NOCHECK ADD CONSTRAINT ").append(creationFkName)
                        .append(" FOREIGN KEY (").append("AB_CREATION_TIME").append(" )").append(" REFERENCES ")
                        .append(Constants.REPOSCHEMA).append(".DIM_TIME (SURROGATE_KEY) ;\nGO\n").append("ALTER TABLE ")
                        .append(tableName).append(" NOCHECK CONSTRAINT ").append(creationFkName).append(";\nGO\n")
                        .append("ALTER TABLE ").append(tableName).append(" WITH NOCHECK ADD CONSTRAINT ").append(terminationFkName)
                        .append(" FOREIGN KEY (").append("AB_TERMINATION_TIME").append(" )").append(" REFERENCES ")
                        .append(Constants.REPOSCHEMA).append(".DIM_TIME (SURROGATE_KEY) ;\nGO\n").append("ALTER TABLE ")
                        .append(tableName).append(" NOCHECK CONSTRAINT ").append(terminationFkName).append(";\nGO\n").toString();

        }
        // others
        else {
            // Any other id, Derby included, only closes the column list; no key or foreign key
            // statements are produced.
            endMCStmt = new StringBuffer().append("\n); \n\n").toString();
        }

        return endMCStmt;
    }

    /**
     * DBMS-specic close statements for all MC views @param sourceName @param dbmsId @return
     */
    public static String getCloseStmtsForMcView(final String sourceName, final int dbmsId) {

        // Closes a view started by getMcViewStmt and getBaseStmtForViews with FROM sourceName and
        // the closing parenthesis. Traced for id 2 with view V and source T, the three pieces join
        // to CREATE VIEW V AS ( SELECT MCIID, ..., READY_FOR_DELETE AS COMPLETED FROM T ) ;, with
        // the line breaks each method inserts.
        String closeStmt = "";

        // DB2 for z/OS and DB2
        if (dbmsId == 4 || dbmsId == 1) {

            closeStmt =
                  new StringBuffer().append("\n  FROM").append(" \n  ").append(sourceName).append(" \n").append(") @ \n")
                        .toString();
        }
        // SQL SERVER
        else if (dbmsId == 5) {

            closeStmt =
                  new StringBuffer().append("\n  FROM").append(" ").append(sourceName).append(" \n").append(");\nGO\n\n")
                        .toString();
        }
        // others
        else {

            closeStmt =
                  new StringBuffer().append("\n  FROM").append(" ").append(sourceName).append(" \n").append(") ; \n").toString();
        }

        return closeStmt;
    }

    /**
     * DBMS-specific close statements for DMS Hz views
     *
     * @param viewName
     * @param dbmsId
     * @return
     */
    public static String getCloseStmtsForDmsView(final String viewName, final int dbmsId) {

        // Closes a view opened by getDmsCreateMcViewStmt; viewName is the source named after FROM.
        // Unlike the other branches, the SQL Server text puts the closing parenthesis on the same
        // line as the name.
        String closeStmt = "";

        // DB2 for z/OS and DB2
        if (dbmsId == 4 || dbmsId == 1) {

            closeStmt =
                  new StringBuffer().append("\n FROM").append(" \n  ").append(viewName).append(" \n").append(")@\n").toString();
        }

        // SQL SERVER
        else if (dbmsId == 5) {

            closeStmt =
                  new StringBuffer().append("\n FROM").append(" ").append(viewName).append(");\nGO\n\n").toString();
        }
        // others
        else {

            closeStmt =
                  new StringBuffer().append("\n FROM").append(" ").append(viewName).append(" \n").append(");\n").toString();
        }

        return closeStmt;
    }

    /**
     * Returns DBMS specific create table statement for KCT @param schema @param version @param
     * dbmsId @return
     */
    public static String getKctTable(final String schema, final long version, final int dbmsId) {

        // Builds KCT_KPI_TRIGGER_<version> with one row per KPI_TRIGGER_ID, plus a numeric
        // TRIGGER_LAST_EVALUATION and a TRIGGER_NEXT_EVALUATION time. KPI_TRIGGER_ID is the
        // primary key in every branch, declared in different ways. Ids 2, 5 and the default
        // declare it inline, Oracle adds it by ALTER TABLE, and z/OS declares a table constraint
        // and also creates an explicit unique index.
        String createKct = "";

        // Oracle
        if (dbmsId == 3) {
            // The Oracle ALTER TABLE places the primary key's index in MONIDXTS, away from the
            // MONDSTS data tablespace.
            createKct =
                  new StringBuffer().append("CREATE TABLE ").append(schema).append(".KCT_KPI_TRIGGER_").append(version)
                        .append(" \n").append("( \n")
                        .append("  ").append("KPI_TRIGGER_ID").append(" VARCHAR(128) NOT NULL, \n")
                        .append("  ").append("TRIGGER_LAST_EVALUATION").append(" NUMBER(20,0), \n")
                        .append("  ").append("TRIGGER_NEXT_EVALUATION").append(" TIMESTAMP \n")
                        .append(") TABLESPACE MONDSTS LOGGING; \n ")
                        .append("ALTER TABLE ").append(schema).append(".KCT_KPI_TRIGGER_").append(version).append(" \n")
                        .append(" ADD ( ").append(" PRIMARY KEY ( ").append("KPI_TRIGGER_ID").append(" ) ")
                        .append(" USING INDEX TABLESPACE MONIDXTS) ;\n\n")
                        .toString();
        }

        // DB2 for z/OS
        else if (dbmsId == 4) {
            // On z/OS the unique index is named schema.KCT<version> with no underscore, for
            // example MON.KCT7 for schema MON and version 7, and it uses Constants.STORAGE_GROUP.
            // On z/OS a table with a primary key stays incomplete until a unique index on the key
            // exists.
            createKct =
                  new StringBuffer().append("CREATE TABLE \n  ")
                        .append(schema)
                        .append(".KCT_KPI_TRIGGER_")
                        .append(version)
                        .append(" \n")
                        .append("( \n")
                        .append("  ")
                        .append("KPI_TRIGGER_ID")
                        .append(" VARCHAR(128) NOT NULL, \n")
                        .append("  ")
                        .append("TRIGGER_LAST_EVALUATION")
                        .append(" DECIMAL(19), \n")
                        .append("  ")
                        .append("TRIGGER_NEXT_EVALUATION")
                        .append(" TIMESTAMP, \n")
                        .append("  PRIMARY KEY (")
                        .append("KPI_TRIGGER_ID")
                        .append(")")
                        .append(") IN ")
                        .append(Constants.REPOSDBNAME)
                        .append(".DSTS32K@ \n\n")
                        .append(" CREATE UNIQUE INDEX \n   ")
                        .append(schema)
                        .append(".KCT")
                        .append(version)
                        .append(" ON \n   ")
                        .append(schema)
                        .append(".KCT_KPI_TRIGGER_")
                        .append(version)
                        .append("\n   (")
                        .append("KPI_TRIGGER_ID")
                        .append(") \n   USING STOGROUP ")
                        .append(Constants.STORAGE_GROUP)
                        .append("@\n\n").toString();
        }

        // Derby
        else if (dbmsId == 2) {

            // Derby declares the key inline and ends with a semicolon; TRIGGER_LAST_EVALUATION is
            // BIGINT.
            createKct =
                  new StringBuffer().append("CREATE TABLE ").append(schema).append(".KCT_KPI_TRIGGER_").append(version)
                        .append(" \n").append("( \n")
                        .append("  ").append("KPI_TRIGGER_ID").append(" VARCHAR(128) NOT NULL PRIMARY KEY, \n")
                        .append("  ").append("TRIGGER_LAST_EVALUATION").append(" BIGINT, \n").append("  ")
                        .append("TRIGGER_NEXT_EVALUATION").append(" TIMESTAMP \n").append("); \n\n").toString();
        }
        // SQL SERVER
        else if (dbmsId == 5) {

            // On SQL Server, TRIGGER_NEXT_EVALUATION is DATETIME, because SQL Server's TIMESTAMP
            // type is a row version number, not a date and time.
            createKct =
                  new StringBuffer().append("CREATE TABLE ").append(schema).append(".KCT_KPI_TRIGGER_").append(version)
                        .append(" \n").append("( \n")
                        .append("  ").append("KPI_TRIGGER_ID").append(" VARCHAR(128) NOT NULL PRIMARY KEY, \n")
                        .append("  ").append("TRIGGER_LAST_EVALUATION").append(" BIGINT, \n").append("  ")
                        .append("TRIGGER_NEXT_EVALUATION").append(" DATETIME \n").append("); \nGO\n\n").toString();
        }
        // DB2 and others
        else {

            // The default text, reached by id 1, is DB2 syntax with the table in DSTS32K and @ as
            // the terminator.
            createKct =
                  new StringBuffer().append("CREATE TABLE ").append(schema).append(".KCT_KPI_TRIGGER_").append(version)
                        .append(" \n").append("( \n")
                        .append("  ").append("KPI_TRIGGER_ID").append(" VARCHAR(128) NOT NULL PRIMARY KEY, \n")
                        .append("  ").append("TRIGGER_LAST_EVALUATION").append(" BIGINT, \n").append("  ")
                        .append("TRIGGER_NEXT_EVALUATION").append(" TIMESTAMP \n").append(") IN DSTS32K@ \n\n")
                        .toString();
        }

        return createKct;
    }

    /**
     * Returns DBMS specific drop table statement for KCT @param schema @param version @param dbmsId
     * @return
     */
    public static String getDropKctTable(final String schema, final long version, final int dbmsId) {

        // Counterpart to getKctTable. Oracle and Derby share the semicolon form, SQL Server adds
        // GO, and ids 1, 4 and any other id end with @.
        String createKct = "";

        // Oracle and Derby
        if (dbmsId == 3 || dbmsId == 2) {
            createKct =
                  new StringBuffer().append("DROP TABLE ").append(schema).append(".KCT_KPI_TRIGGER_").append(version)
                        .append(" ; \n").toString();
        }

        // SQL SERVER
        else if (dbmsId == 5) {
            createKct =
                  new StringBuffer().append("DROP TABLE ").append(schema).append(".KCT_KPI_TRIGGER_").append(version)
                        .append(" ; \nGO\n\n").toString();
        }
        // DB2, DB2 for z/OS and others
        else {
            createKct =
                  new StringBuffer().append("DROP TABLE ").append(schema).append(".KCT_KPI_TRIGGER_").append(version)
                        .append(" @ \n").toString();
        }

        return createKct;
    }

    /**
     * Returns DBMS specific step completion statements @return
     */
    public static String getStepCompleteStmt(final int dbmsId) {

        // Returns a String.format pattern that marks one step row of
        // Constants.REPOSCHEMA.META_MODEL_STEP_T complete. It sets IS_COMPLETE=1, sets
        // LAST_SUCCESS_RUN_TIME to the database's current time, and clears MESSAGE and
        // LAST_FAIL_RUN_TIME. %1$s is the step name, %2$s the model id written after a slash
        // inside the quotes, and %3$s the version, inserted without quotes. For id 2, the
        // arguments S1, M and 3 give ... WHERE STEP_NAME='S1' AND MODEL_ID='/M' AND VERSION=3 ;.
        String stepCompleteStmt = "";

        // DB2 for z/OS and DB2
        if (dbmsId == 4 || dbmsId == 1) {
            // Ids 1 and 4 use DB2's current timestamp special register, spread the statement over
            // several lines, and end with @.
            stepCompleteStmt =
                  new StringBuffer().append("UPDATE ").append("\n  ").append(Constants.REPOSCHEMA).append(".META_MODEL_STEP_T ")
                        .append("\n  SET ").append("IS_COMPLETE").append("=1, ")
                        .append("LAST_SUCCESS_RUN_TIME").append("=current timestamp, \n   ")
                        .append("MESSAGE").append("=null, ").append("LAST_FAIL_RUN_TIME")
                        .append("=null ").append("\n  ").append("WHERE ").append("STEP_NAME").append("='%1$s' AND")
                        .append("  ").append("MODEL_ID").append("=").append("\n  ").append("'/%2$s'").append("\n   ")
                        .append("AND ").append("VERSION").append("=%3$s @\n").toString();
        }
        // Oracle
        else if (dbmsId == 3) {

            // Oracle takes the current time from systimestamp.
            stepCompleteStmt =
                  new StringBuffer()
                        .append("UPDATE ")
                        .append(Constants.REPOSCHEMA)
                        .append(".META_MODEL_STEP_T ")
                        .append("SET ")
                        .append("IS_COMPLETE")
                        .append("=1, ")
                        .append("LAST_SUCCESS_RUN_TIME")
                        .append("=systimestamp, ")
                        .append("MESSAGE")
                        .append("=null, ")
                        .append("LAST_FAIL_RUN_TIME")
                        .append("=null ")
                        .append("WHERE ")
                        .append("STEP_NAME")
                        .append("='%1$s' AND")
                        .append(" ")
                        .append("MODEL_ID")
                        .append("=")
                        .append("'/%2$s'")
                        .append(" AND ")
                        .append("VERSION")
                        .append("=%3$s ;\n")
                        .toString();

        }
        // SQL SERVER
        else if (dbmsId == 5) {

            // SQL Server takes the time from current_timestamp and ends the batch with GO.
            stepCompleteStmt =
                  new StringBuffer()
                        .append("UPDATE ")
                        .append(Constants.REPOSCHEMA)
                        .append(".META_MODEL_STEP_T ")
                        .append("SET ")
                        .append("IS_COMPLETE")
                        .append("=1, ")
                        .append("LAST_SUCCESS_RUN_TIME")
                        .append("=current_timestamp, ")
                        .append("MESSAGE")
                        .append("=null, ")
                        .append("LAST_FAIL_RUN_TIME")
                        .append("=null ")
                        .append("WHERE ")
                        .append("STEP_NAME")
                        .append("='%1$s' AND")
                        .append(" ")
                        .append("MODEL_ID")
                        .append("=")
                        .append("'/%2$s'")
                        .append(" AND ")
                        .append("VERSION")
                        .append("=%3$s ;\nGO\n")
                        .toString();

        }
        // others
        else {

            // The default text, Derby included, uses the current timestamp register and a
            // semicolon terminator.
            stepCompleteStmt =
                  new StringBuffer().append("UPDATE ").append(Constants.REPOSCHEMA).append(".META_MODEL_STEP_T ").append("SET ")
                        .append("IS_COMPLETE").append("=1, ")
                        .append("LAST_SUCCESS_RUN_TIME").append("=current timestamp, ")
                        .append("MESSAGE").append("=null, ")
                        .append("LAST_FAIL_RUN_TIME").append("=null ").append("WHERE ")
                        .append("STEP_NAME").append("='%1$s' AND").append(" ").append("MODEL_ID")
                        .append("=").append("'/%2$s' AND ").append("VERSION").append("=%3$s ;\n").toString();
        }

        return stepCompleteStmt;
    }

    /**
     * Returns DBMS specific moderator controller insertion statement(new) @return
     */
    public static String getInsertToModeratorControllerStmt(final String schema, final long version, final int dbmsId) {
        // Builds one INSERT into schema.MODERATOR_CONTROLLER for a model version. MM_VERSION is
        // the version and UNIQUE_ID is its negation. EXPIRY is the fixed time 1970-01-01 12:00:00,
        // WAS_TARGET is 'DEFAULT' and STATE is 'CHECK_HEALTH'. For version 12 the values begin
        // (12, -12, .... getDeleteFromModeratorControllerStmt removes rows by the same MM_VERSION.
        String insertStmt = "";

        // Oracle
        if (dbmsId == 3) {
            // Oracle converts the time literal with TO_TIMESTAMP and an explicit format mask
            // instead of relying on implicit string-to-timestamp conversion; the other branches
            // pass the literal string.
            insertStmt =
                  new StringBuffer().append("INSERT INTO \n  ").append(schema).append(".MODERATOR_CONTROLLER \n")
                        .append("(MM_VERSION, UNIQUE_ID, EXPIRY, WAS_TARGET, STATE) \n").append("VALUES \n").append("(")
                        .append(version).append(", -").append(version)
                        .append(", TO_TIMESTAMP('1970-01-01 12:00:00', 'YYYY-MM-DD HH:MI:SS'), 'DEFAULT', 'CHECK_HEALTH') ;\n\n")
                        .toString();

        }

        // SQL SERVER
        else if (dbmsId == 5) {
            // SQL Server passes the time as a string literal and follows the INSERT with GO.
            insertStmt =
                  new StringBuffer().append("INSERT INTO \n  ").append(schema).append(".MODERATOR_CONTROLLER \n")
                        .append("(MM_VERSION, UNIQUE_ID, EXPIRY, WAS_TARGET, STATE) \n").append("VALUES \n").append("(")
                        .append(version).append(", -").append(version)
                        .append(", \n'1970-01-01 12:00:00', 'DEFAULT', 'CHECK_HEALTH') ;\nGO\n\n").toString();
        }

        // DB2 for z/OS and DB2
        else if (dbmsId == 4 || dbmsId == 1) {
            // Ids 4 and 1 end with @.
            insertStmt =
                  new StringBuffer().append("INSERT INTO \n  ").append(schema).append(".MODERATOR_CONTROLLER \n")
                        .append("(MM_VERSION, UNIQUE_ID, EXPIRY, WAS_TARGET, STATE) \n").append("VALUES \n").append("(")
                        .append(version).append(", -").append(version)
                        .append(", \n'1970-01-01 12:00:00', 'DEFAULT', 'CHECK_HEALTH') @\n\n").toString();
        }

        // others
        else {
            // The default text, Derby and Oracle-free ids included, ends with a semicolon.
            insertStmt =
                  new StringBuffer().append("INSERT INTO \n  ").append(schema).append(".MODERATOR_CONTROLLER \n")
                        .append("(MM_VERSION, UNIQUE_ID, EXPIRY, WAS_TARGET, STATE) \n").append("VALUES \n").append("(")
                        .append(version).append(", -").append(version)
                        .append(", \n'1970-01-01 12:00:00', 'DEFAULT', 'CHECK_HEALTH') ;\n\n").toString();
        }

        return insertStmt;
    }

    /**
     * Returns DBMS specific moderator controller deletion statement(undeploy ms) @param schema
     * @param version @param dbmsId @return
     */
    public static String getDeleteFromModeratorControllerStmt(final String schema, final long version, final int dbmsId) {
        // Deletes every row of schema.MODERATOR_CONTROLLER whose MM_VERSION equals version. That
        // removes the row inserted by getInsertToModeratorControllerStmt along with any other rows
        // for that version.
        String deleteStmt = "";

        // SQL SERVER
        if (dbmsId == 5) {

            // SQL Server follows the DELETE with GO; ids 4 and 1 use @; the rest, Derby and Oracle
            // included, use a semicolon.
            deleteStmt =
                  new StringBuffer().append("DELETE FROM \n  ").append(schema).append(".MODERATOR_CONTROLLER \n")
                        .append("WHERE MM_VERSION = ").append(version).append("; \nGO\n\n").toString();
        }
        // DB2 for z/OS and DB2
        else if (dbmsId == 4 || dbmsId == 1) {

            deleteStmt =
                  new StringBuffer().append("DELETE FROM \n  ").append(schema).append(".MODERATOR_CONTROLLER \n")
                        .append("WHERE MM_VERSION = ").append(version).append(" @\n\n").toString();
        }
        // others
        else {

            deleteStmt =
                  new StringBuffer().append("DELETE FROM \n  ").append(schema).append(".MODERATOR_CONTROLLER \n")
                        .append("WHERE MM_VERSION = ").append(version).append(" ;\n\n").toString();
        }

        return deleteStmt;
    }

    /**
     * Returns DBMS specific step reset statements @return
     */
    public static String getStepResetStmt(final int dbmsId) {

        // Pattern opposite to getStepCompleteStmt. It sets IS_COMPLETE to 0 and clears
        // LAST_SUCCESS_RUN_TIME, MESSAGE and LAST_FAIL_RUN_TIME, and also MONITOR_VERSION, which
        // the complete pattern leaves untouched. It takes the same three positional arguments
        // (step name, model id with a slash prefix in the text, version), so one argument list
        // fits both patterns. No dialect time function is needed here, since every value is 0 or
        // null.
        String stepCompleteStmt = "";

        // DB2 for z/OS and DB2
        if (dbmsId == 4 || dbmsId == 1) {
            // Ids 1 and 4 spread the statement over lines and end with @; the format specifiers
            // are the same as in the other branches.
            stepCompleteStmt =
                  new StringBuffer().append("UPDATE ").append(Constants.REPOSCHEMA).append(".META_MODEL_STEP_T ")
                        .append("\n   SET ").append("IS_COMPLETE").append("=0, ")
                        .append("LAST_SUCCESS_RUN_TIME").append("=null, ")
                        .append("MESSAGE").append("=null, ").append("\n   ")
                        .append("LAST_FAIL_RUN_TIME").append("=null, ")
                        .append("MONITOR_VERSION").append("=null ").append("\n   WHERE ")
                        .append("STEP_NAME").append("='%1$s' AND ").append("MODEL_ID")
                        .append("=").append("\n  ").append("'/%2$s' ").append("\n   AND ")
                        .append("VERSION").append("=%3$s @\n").toString();
        }
        // SQL SERVER
        else if (dbmsId == 5) {

            // SQL Server ends with a semicolon and a GO line.
            stepCompleteStmt =
                  new StringBuffer().append("UPDATE ").append(Constants.REPOSCHEMA).append(".META_MODEL_STEP_T ").append("SET ")
                        .append("IS_COMPLETE").append("=0, ")
                        .append("LAST_SUCCESS_RUN_TIME").append("=null, ")
                        .append("MESSAGE").append("=null, ")
                        .append("LAST_FAIL_RUN_TIME").append("=null, ")
                        .append("MONITOR_VERSION").append("=null ").append("WHERE ")
                        .append("STEP_NAME").append("='%1$s' AND").append(" ").append("MODEL_ID")
                        .append("=").append("'/%2$s' ").append("AND ").append("VERSION").append("=%3$s ;\nGO\n")
                        .toString();

        }
        // others
        else {
            // The default text, Derby and Oracle included, ends with a semicolon.
            stepCompleteStmt =
                  new StringBuffer().append("UPDATE ").append(Constants.REPOSCHEMA).append(".META_MODEL_STEP_T ").append("SET ")
                        .append("IS_COMPLETE").append("=0, ")
                        .append("LAST_SUCCESS_RUN_TIME").append("=null, ")
                        .append("MESSAGE").append("=null, ")
                        .append("LAST_FAIL_RUN_TIME").append("=null, ")
                        .append("MONITOR_VERSION").append("=null ").append("WHERE ")
                        .append("STEP_NAME").append("='%1$s' AND").append(" ").append("MODEL_ID")
                        .append("=").append("'/%2$s' ").append("AND ").append("VERSION")
                        .append("=%3$s ;\n").toString();
        }

        return stepCompleteStmt;
    }

    /**
     * Returns DBMS specific Dimension Soft Delete statements. Flag will be set to 1 but row is not
     * deleted. @param dbmsId @return
     */
    public static String getDmsDeleteStmt(final int dbmsId) {
        // Pattern that flags a model version's DMS_METADATA_T rows instead of deleting them,
        // setting both IS_DELETED_FLAG and IS_NEW_FLAG to 1. It takes two positional arguments:
        // %1$s is the model id, quoted but without the slash the step patterns add, and %2$s is
        // the version, unquoted. For id 5, the arguments M and 3 give ... WHERE MODEL_ID= 'M' AND
        // VERSION=3 ; followed by GO.
        String deleteStmt = "";

        // DB2 for z/OS and DB2
        if (dbmsId == 4 || dbmsId == 1) {
            // Ids 4 and 1 spread the statement over lines and end with @; every branch uses the
            // same specifiers, so one argument list works for all ids.
            deleteStmt =
                  new StringBuffer().append("\nUPDATE ").append(Constants.REPOSCHEMA).append(".DMS_METADATA_T")
                        .append("\n    SET ").append("IS_DELETED_FLAG").append(" = 1 , ")
                        .append("IS_NEW_FLAG").append(" =1 ").append("\n   WHERE ")
                        .append("MODEL_ID").append("=\n   ").append("'%1$s'").append("\n    AND ")
                        .append("VERSION").append("=%2$s @\n").toString();
        }
        // SQL SERVER
        else if (dbmsId == 5) {
            deleteStmt =
                  new StringBuffer().append("\nUPDATE ").append(Constants.REPOSCHEMA).append(".DMS_METADATA_T \n")
                        .append("  SET ").append("IS_DELETED_FLAG").append(" = 1 , ")
                        .append("IS_NEW_FLAG").append(" =1 ").append("WHERE ")
                        .append("MODEL_ID").append("= ").append("'%1$s' ").append("AND ")
                        .append("VERSION").append("=%2$s ;\nGO\n").toString();

        }
        // others
        else {

            deleteStmt =
                  new StringBuffer().append("\nUPDATE ").append(Constants.REPOSCHEMA).append(".DMS_METADATA_T \n")
                        .append("  SET ").append("IS_DELETED_FLAG").append(" = 1 , ")
                        .append("IS_NEW_FLAG").append(" =1 ").append("WHERE ")
                        .append("MODEL_ID").append("= ").append("'%1$s' ").append("AND ")
                        .append("VERSION").append("=%2$s ;\n").toString();
        }

        return deleteStmt;
    }

    /**
     * Returns DBMS specific Date Function @param dbmsId @return
     */
    public static String getDateFunction(final int dbmsId) {
        // all but Oracle --> date
        String dateFunction = "date";
        // Oracle's TRUNC on a date or timestamp drops the time part, which the other dialects do
        // with DATE. Only the bare function name is returned, with no parentheses or argument.
        if (dbmsId == 3) {
            dateFunction = "trunc";
        }

        return dateFunction;
    }

    /**
     * Returns DBMS specific Base Dimension Table statement. @param tableName @param dbmsId @return
     */
    public static String getDmsBaseTgtTableStmt(final String tableName, final int dbmsId) {
        // Opens a base dimension target table with MCIID, PARENT_MCIID, the creation and
        // termination timestamps, their NOT NULL AB_ date columns, and COMPLETED. The text ends
        // after COMPLETED with no comma, closing parenthesis or terminator. More column text,
        // starting with a comma, and a closing parenthesis must follow before it is a whole
        // statement. tableName is used as given.
        String baseTgtTable = "";
        // Oracle
        if (dbmsId == 3) {
            // Oracle uses NUMBER(20,0) for the two ids and NUMBER(5,0) for COMPLETED.
            baseTgtTable =
                  new StringBuffer().append("CREATE TABLE ").append(tableName).append(" (").append(" \n  ")
                        .append("MCIID").append(" NUMBER(20,0) NOT NULL,").append("\n  ")
                        .append("PARENT_MCIID").append(" NUMBER(20,0),").append("\n  ")
                        .append("CREATION_TIME").append(" TIMESTAMP,").append("\n  ")
                        .append("AB_CREATION_TIME").append(" DATE NOT NULL,").append("\n  ")
                        .append("TERMINATION_TIME").append(" TIMESTAMP,").append("\n  ")
                        .append("AB_TERMINATION_TIME").append(" DATE NOT NULL").append(",").append("\n  ")
                        .append("COMPLETED ").append(" NUMBER(5,0) ").toString();
        }
        // DB2 for z/OS
        else if (dbmsId == 4) {
            // z/OS puts the name on its own line and uses DECIMAL(19) ids.
            baseTgtTable =
                  new StringBuffer().append("CREATE TABLE \n  ").append(tableName).append("\n  (").append(" \n  ")
                        .append("MCIID").append(" DECIMAL(19) NOT NULL,").append(" \n  ")
                        .append("PARENT_MCIID").append(" DECIMAL(19),").append(" \n  ")
                        .append("CREATION_TIME").append(" TIMESTAMP,").append(" \n  ")
                        .append("AB_CREATION_TIME").append(" DATE NOT NULL,").append("\n  ")
                        .append("TERMINATION_TIME").append(" TIMESTAMP,").append("\n  ")
                        .append("AB_TERMINATION_TIME").append(" DATE NOT NULL").append(",").append("\n  ")
                        .append("COMPLETED ").append(" SMALLINT ").toString();
        }
        // SQL SERVER
        else if (dbmsId == 5) {
            // SQL Server uses DATETIME for both the timestamp columns and the AB_ date columns.
            baseTgtTable =
                  new StringBuffer().append("CREATE TABLE ").append(tableName).append(" (").append(" \n  ")
                        .append("MCIID").append(" BIGINT NOT NULL,").append("\n  ")
                        .append("PARENT_MCIID").append(" BIGINT,").append("\n  ")
                        .append("CREATION_TIME").append(" DATETIME,").append("\n  ")
                        .append("AB_CREATION_TIME").append(" DATETIME NOT NULL,").append("\n  ")
                        .append("TERMINATION_TIME").append(" DATETIME,").append("\n  ")
                        .append("AB_TERMINATION_TIME").append(" DATETIME NOT NULL").append(",").append("\n  ")
                        .append("COMPLETED ").append(" SMALLINT ").toString();
        }
        // DB2 and others
        else {
            // Only this default branch, reached by ids 1 and 2, declares MCIID as primary key; the
            // other three branches declare it only NOT NULL.
            baseTgtTable =
                  new StringBuffer().append("CREATE TABLE ").append(tableName).append(" (").append(" \n  ")
                        .append("MCIID").append(" BIGINT NOT NULL PRIMARY KEY,").append("\n  ")
                        .append("PARENT_MCIID").append(" BIGINT,").append("\n  ")
                        .append("CREATION_TIME").append(" TIMESTAMP,").append("\n  ")
                        .append("AB_CREATION_TIME").append(" DATE NOT NULL,").append("\n  ")
                        .append("TERMINATION_TIME").append(" TIMESTAMP,").append("\n  ")
                        .append("AB_TERMINATION_TIME").append(" DATE NOT NULL").append(",").append("\n  ")
                        .append("COMPLETED ").append(" SMALLINT ").toString();
        }
        return baseTgtTable;
    }

    /**
     * Returns DBMS specific drop table statement @param tableName @param dbmsId @return
     */
    public static String getDmsDropHzTableStmt(final String tableName, final int dbmsId) {
        // Drops a table named as given. Oracle and Derby keep the name on the DROP line with a
        // semicolon, SQL Server adds GO, and ids 1, 4 and any other id end with @ directly after
        // the name.
        String dropTableStmt = "";

        // Oracle and Derby
        if (dbmsId == 3 || dbmsId == 2) {
            dropTableStmt =
                  new StringBuffer().append("DROP TABLE ").append(tableName).append(";\n").toString();
        }
        // SQL SERVER
        else if (dbmsId == 5) {
            dropTableStmt =
                  new StringBuffer().append("DROP TABLE ").append("\n  ").append(tableName).append(";\nGO\n\n").toString();
        }
        // DB2, DB2 for z/OS and others
        else {
            dropTableStmt =
                  new StringBuffer().append("DROP TABLE ").append("\n  ").append(tableName).append("@\n").toString();
        }

        return dropTableStmt;
    }

    /**
     * Returns DBMS specific drop View statement @param viewName @param dbmsId @return
     */
    public static String getDmsDropMcViewStmt(final String viewName, final int dbmsId) {
        // DROP VIEW for the DMS views. Oracle and Derby end with a semicolon, SQL Server adds GO,
        // and ids 1, 4 and others end with @. For ids 1 and 4 the result matches getDropViewStmt
        // apart from spacing.
        String dropViewStmt = "";

        // Oracle and Derby
        if (dbmsId == 3 || dbmsId == 2) {
            dropViewStmt =
                  new StringBuffer().append("DROP VIEW ").append(viewName).append(";\n").toString();
        }

        // SQL SERVER
        else if (dbmsId == 5) {
            dropViewStmt =
                  new StringBuffer().append("DROP VIEW ").append(viewName).append("; \nGO\n").toString();
        }

        // DB2, DB2 for z/OS and others
        else {
            dropViewStmt =
                  new StringBuffer().append("DROP VIEW ").append("\n  ").append(viewName).append("@\n").toString();
        }

        return dropViewStmt;
    }

    /**
     * Returns DBMS specific Create View MC Statement @param viewName @param dbmsId
     * @return
     */
    public static String getDmsCreateMcViewStmt(final String viewName, final int dbmsId) {
        // Opens a DMS monitoring-context view: CREATE VIEW name AS ( SELECT MCIID, PARENT_MCIID,
        // the four time columns and COMPLETED. These are the column names that
        // getDmsBaseTgtTableStmt declares. The text stops after COMPLETED with no comma; appended
        // columns start with a comma, and getCloseStmtsForDmsView adds the FROM clause and the
        // closing parenthesis.
        String mcviewstmt = "";

        // SQL SERVER
        if (dbmsId == 5) {

            // SQL Server adds two leading newlines; the SELECT list is identical to the other
            // branch.
            mcviewstmt =
                  new StringBuffer().append("\n\n").append("CREATE VIEW").append(" \n  ").append(viewName).append("\n  AS (")
                        .append("\tSELECT ").append("MCIID").append(",\n   ").append("PARENT_MCIID")
                        .append(",\n   ").append("CREATION_TIME").append(",\n   ")
                        .append("AB_CREATION_TIME").append(",\n   ").append("TERMINATION_TIME")
                        .append(",\n   ").append("AB_TERMINATION_TIME").append(",\n   ")
                        .append("COMPLETED").toString();
        }
        // all others
        else {

            mcviewstmt =
                  new StringBuffer().append("CREATE VIEW").append(" \n  ").append(viewName).append("\n  AS (")
                        .append("\tSELECT ").append("MCIID").append(",\n   ").append("PARENT_MCIID")
                        .append(",\n   ").append("CREATION_TIME").append(",\n   ")
                        .append("AB_CREATION_TIME").append(",\n   ").append("TERMINATION_TIME")
                        .append(",\n   ").append("AB_TERMINATION_TIME").append(",\n   ")
                        .append("COMPLETED").toString();
        }

        return mcviewstmt;
    }

    /**
     * Returns DBMS specific Create Error table statements @param tableName @param dbmsId @return
     */
    public static String getDmsCreateErrorTableStmt(final String tableName, final int dbmsId) {
        // Opens a table with the base-row id and time columns plus SQL_STATE_INFO, SQL_CODE_INFO,
        // SQL_MESSAGE (up to 2000 characters), SOURCE_V, TARGET_T, SP_NAME and COMPLETED.
        // SQL_STATE_INFO is 5 characters, the length of an SQLSTATE code. Like the base table
        // opener, the text ends without the closing parenthesis or a terminator. Most branches put
        // no line breaks between columns, so the column list sits on a single line.
        String errorTable = "";
        // Oracle
        if (dbmsId == 3) {
            // Oracle uses NUMBER(20,0) for the ids, NUMBER(10,0) for SQL_CODE_INFO and NUMBER(5,0)
            // for COMPLETED.
            errorTable =
                  new StringBuffer().append("CREATE TABLE ").append(tableName).append(" (")
                        .append("MCIID").append(" NUMBER(20,0),").append("PARENT_MCIID")
                        .append(" NUMBER(20,0),").append("CREATION_TIME").append(" TIMESTAMP,")
                        .append("TERMINATION_TIME").append(" TIMESTAMP,")
                        .append("SQL_STATE_INFO").append(" VARCHAR(5),")
                        .append("SQL_CODE_INFO").append(" NUMBER(10,0),")
                        .append("SQL_MESSAGE").append(" VARCHAR(2000),")
                        .append("SOURCE_V").append(" VARCHAR(128),")
                        .append("TARGET_T").append(" VARCHAR(128),")
                        .append("SP_NAME").append(" VARCHAR(128), ")
                        .append("COMPLETED").append(" NUMBER(5,0)").toString();
        }
        // DB2 for z/OS
        else if (dbmsId == 4) {
            // z/OS breaks the column list over several lines, with DECIMAL(19) ids and INTEGER
            // SQL_CODE_INFO.
            errorTable =
                  new StringBuffer().append("CREATE TABLE \n  ").append(tableName).append("\n   (")
                        .append("MCIID").append(" DECIMAL(19), \n")
                        .append("PARENT_MCIID").append(" DECIMAL(19),")
                        .append("CREATION_TIME").append(" TIMESTAMP, \n")
                        .append("TERMINATION_TIME").append(" TIMESTAMP, \n")
                        .append("SQL_STATE_INFO").append(" VARCHAR(5), \n")
                        .append("SQL_CODE_INFO").append(" INTEGER,")
                        .append("SQL_MESSAGE").append(" VARCHAR(2000), \n")
                        .append("SOURCE_V").append(" VARCHAR(128),")
                        .append("TARGET_T").append(" VARCHAR(128), \n")
                        .append("SP_NAME").append(" VARCHAR(128), ")
                        .append("COMPLETED").append(" SMALLINT \n").toString();
        }
        // SQL SERVER
        else if (dbmsId == 5) {
            // SQL Server uses DATETIME for both time columns; the other types match the DB2
            // default.
            errorTable =
                  new StringBuffer().append("CREATE TABLE ").append(tableName).append(" (").append("MCIID")
                        .append(" BIGINT,").append("PARENT_MCIID").append(" BIGINT,")
                        .append("CREATION_TIME").append(" DATETIME,")
                        .append("TERMINATION_TIME").append(" DATETIME,")
                        .append("SQL_STATE_INFO").append(" VARCHAR(5),")
                        .append("SQL_CODE_INFO").append(" INTEGER,")
                        .append("SQL_MESSAGE").append(" VARCHAR(2000),")
                        .append("SOURCE_V").append(" VARCHAR(128),")
                        .append("TARGET_T").append(" VARCHAR(128),")
                        .append("SP_NAME").append(" VARCHAR(128), ")
                        .append("COMPLETED").append(" SMALLINT").toString();
        }
        // DB2 and others
        else {
            errorTable =
                  new StringBuffer().append("CREATE TABLE ").append(tableName).append(" (").append("MCIID")
                        .append(" BIGINT,").append("PARENT_MCIID").append(" BIGINT,")
                        .append("CREATION_TIME").append(" TIMESTAMP,")
                        .append("TERMINATION_TIME").append(" TIMESTAMP,")
                        .append("SQL_STATE_INFO").append(" VARCHAR(5),")
                        .append("SQL_CODE_INFO").append(" INTEGER,")
                        .append("SQL_MESSAGE").append(" VARCHAR(2000),")
                        .append("SOURCE_V").append(" VARCHAR(128),")
                        .append("TARGET_T").append(" VARCHAR(128),")
                        .append("SP_NAME").append(" VARCHAR(128), ")
                        .append("COMPLETED").append(" SMALLINT").toString();
        }
        return errorTable;
    }

    /**
     * Returns DBMS specific drop table statement @param tableName @param dbmsId @return
     */
    public static String getDmsDropErrorTableStmt(final String tableName, final int dbmsId) {
        // Drops the error table with the name on its own line for every id. Oracle and Derby end
        // with a semicolon, SQL Server with GO, and any other id with @.
        String dropTableStmt = "";

        // Oracle and Derby
        if (dbmsId == 3 || dbmsId == 2) {
            dropTableStmt =
                  new StringBuffer().append("DROP TABLE ").append("\n  ").append(tableName).append(";\n").toString();
        }
        // SQL SERVER
        else if (dbmsId == 5) {
            dropTableStmt =
                  new StringBuffer().append("DROP TABLE ").append("\n  ").append(tableName).append(";\nGO\n\n").toString();
        }
        // DB2, DB2 for z/OS and others
        else {
            dropTableStmt =
                  new StringBuffer().append("DROP TABLE ").append("\n  ").append(tableName).append("@\n").toString();
        }

        return dropTableStmt;
    }

    /**
     * Returns DBMS specific Stop Watch Statement @param dateTimeColumn @param longMaxValue @param
     * dbmsId @return
     */
    public static String getDmsStopWatchColumnForView(final String dateTimeColumn,
          final String longMaxValue, final int dbmsId) {
        // Returns a select-list item, starting with a comma, that computes the milliseconds from
        // dateTimeColumn to the current UTC time. The formula is (day difference × 86400 +
        // difference of seconds since midnight) × 1000. A null column or the zero timestamp
        // (0001-01-01, or 1900-01-01 on SQL Server) yields longMaxValue instead. Trace: a column
        // at 23:00 yesterday and a current time of 01:00 give 1 × 86400 + (3600 − 82800) = 7200
        // seconds, so 7,200,000. The negative second term keeps the sum right across midnight. The
        // item has no alias.
        String stopWatchStmt = "";

        // Oracle
        if (dbmsId == 3) {
            // Oracle gets the current time from SYS_EXTRACT_UTC(systimestamp) and calls DAYS and
            // MIDNIGHT_SECONDS in the $SCHEMA$ schema. Oracle has no built-ins with those names,
            // so functions by those names must exist there; the $SCHEMA$ token is written
            // literally. The zero timestamp is built with TO_TIMESTAMP and a 24-hour mask.
            stopWatchStmt =
                  new StringBuffer()
                        .append(", CASE WHEN ")
                        .append(dateTimeColumn)
                        .append(" IS NULL OR ")
                        .append(dateTimeColumn)
                        .append(" = TO_TIMESTAMP ('0001-01-01 00:00:00','YYYY-MM-DD HH24:MI:SS') ")
                        .append("THEN ")
                        .append(longMaxValue)
                        .append(" ")
                        .append("ELSE ")
                        .append("(")
                        .append("(  ($SCHEMA$.DAYS(SYS_EXTRACT_UTC(systimestamp)) - $SCHEMA$.DAYS(")
                        .append(dateTimeColumn)
                        .append("))*(86400)+($SCHEMA$.MIDNIGHT_SECONDS(SYS_EXTRACT_UTC(systimestamp))-$SCHEMA$.MIDNIGHT_SECONDS(")
                        .append(dateTimeColumn)
                        .append(")))*(1000)")
                        .append(")")
                        .toString();

        }

        // DB2 for z/OS
        else if (dbmsId == 4) {
            // DB2 for z/OS uses the built-in DAYS and MIDNIGHT_SECONDS on current timestamp minus
            // current timezone, which gives the current UTC time. The DOUBLE(86400) and
            // DOUBLE(1000) factors make the arithmetic floating point, so the products cannot
            // overflow 32-bit INTEGER.
            stopWatchStmt =
                  new StringBuffer()
                        .append(", \n    CASE WHEN \n      ")
                        .append(dateTimeColumn)
                        .append(" IS NULL OR \n      ")
                        .append(dateTimeColumn)
                        .append(" = TIMESTAMP \n      ('0001-01-01 00:00:00') ")
                        .append("\n     THEN ")
                        .append(longMaxValue)
                        .append(" ")
                        .append("\n     ELSE ")
                        .append("\n       (")
                        .append("(  \n       (DAYS(current timestamp - current timezone)\n       - DAYS(")
                        .append(dateTimeColumn)
                        .append("))\n       *DOUBLE(86400)\n       +(MIDNIGHT_SECONDS(current timestamp - \n       current timezone)-MIDNIGHT_SECONDS\n       (")
                        .append(dateTimeColumn)
                        .append(")))*DOUBLE(1000)\n  ")
                        .append(")")
                        .toString();
        }

        // SQL SERVER
        else if (dbmsId == 5) {
            // SQL Server uses GETUTCDATE() and the $SCHEMA$.DAYS and $SCHEMA$.MIDNIGHT_SECONDS
            // functions, which must exist in that schema. The zero check uses 1900-01-01, the
            // value a DATETIME takes for a zero date. CAST(... AS BIGINT) keeps the products out
            // of 32-bit int range.
            stopWatchStmt =
                  new StringBuffer()
                        .append(",\n  \t CASE WHEN \n  \t   ")
                        .append(dateTimeColumn)
                        .append(" IS NULL OR \n  \t   ")
                        .append(dateTimeColumn)
                        .append(" = '1900-01-01 00:00:00' ")
                        .append("\n  \t THEN ")
                        .append(longMaxValue)
                        .append(" ")
                        .append("\n  \t ELSE ")
                        .append("(")
                        .append("\n  \t   (  ($SCHEMA$.DAYS(GETUTCDATE())\n  \t   - $SCHEMA$.DAYS(")
                        .append(dateTimeColumn)
                        .append("))\n  \t   * CAST(86400 AS BIGINT)+\n  \t   ($SCHEMA$.MIDNIGHT_SECONDS(GETUTCDATE())\n  \t   -$SCHEMA$.MIDNIGHT_SECONDS(")
                        .append(dateTimeColumn)
                        .append(")))\n  \t   * CAST(1000 AS BIGINT)")
                        .append("\n  \t   )")
                        .toString();

        }

        // DB2 and others
        else {
            // The default text, for DB2 id 1 and others, uses bigint(86400) and bigint(1000) to
            // make the arithmetic 64-bit. With INTEGER arithmetic, 25 days would already give 25 ×
            // 86400 × 1000 = 2,160,000,000 ms, above the INTEGER limit of 2,147,483,647.
            stopWatchStmt =
                  new StringBuffer()
                        .append(",\n  \t CASE WHEN \n  \t   ")
                        .append(dateTimeColumn)
                        .append(" IS NULL OR \n  \t   ")
                        .append(dateTimeColumn)
                        .append(" = TIMESTAMP ('0001-01-01 00:00:00') ")
                        .append("\n  \t THEN ")
                        .append(longMaxValue)
                        .append(" ")
                        .append("\n  \t ELSE ")
                        .append("(")
                        .append("\n  \t   (  (DAYS(current timestamp - current timezone)\n  \t   - DAYS(")
                        .append(dateTimeColumn)
                        .append("))\n  \t   *bigint(86400)+\n  \t   (MIDNIGHT_SECONDS(current timestamp - current timezone)\n  \t   -MIDNIGHT_SECONDS(")
                        .append(dateTimeColumn)
                        .append(")))\n  \t   *bigint(1000)")
                        .append("\n  \t   )")
                        .toString();
        }

        return stopWatchStmt;
    }

    /**
     * Returns DBMS specific statement delimitter @param dbmsId @return
     */
    public static String getStmtDelimiter(final int dbmsId) {
        // Returns the bare statement terminator per dialect: @ for ids 1 and 4, a semicolon
        // followed by a GO line for 5, and a semicolon for everything else. These match the
        // endings the other methods write into their text.
        String stmtDelimter = ";";

        // DB2 for z/OS and DB2 --> @
        if (dbmsId == 4 || dbmsId == 1) {
            stmtDelimter = "@";
        }
        // SQL SERVER
        else if (dbmsId == 5) {
            stmtDelimter = ";\nGO\n";
        }

        return stmtDelimter;
    }

    /**
     * Builds a commented-out prune block for one monitoring-context table, named scheme plus a dot
     * plus the mapper's persistent name for scriptKey. Every line starts with --, so running the
     * block as it stands changes nothing. The DELETE inside bounds TERMINATION_TIME with the
     * literal $SpecifiedTimestamp$ token and runs only once it is uncommented and the token is
     * replaced. The text does not depend on any dbmsId.
     */
    public static String GenerateMCPruneScripts(final String mmString, final long mmVersion,
          final NameMapper nameMapper,
          final MonitoringContextType mc,
          final String scheme,
          final String scriptKey) throws Exception {

        StringBuffer prune_sql = new StringBuffer();
        // Table name as it appears in the script; for example, scheme MON and persistent name MC_X
        // give MON.MC_X.
        String TableName = scheme + "." + nameMapper.getPersistentName(mc, scriptKey);

        prune_sql
              .append("\n\n--==================================== PRUNE "
                    + TableName
                    + " in database  ========================================\n");
        prune_sql
              .append("--  The following statement will prune (delete) any instances that have completed within the TERMINATION_TIME time window specified.\n");
        prune_sql.append("--  \n");
        prune_sql
              .append("--  1. Uncomment and run the statements below to prune data from the "
                    + TableName
                    + " table manually                      \n");
        prune_sql
              .append("--  Change all occurrences of $SpecifiedTimestamp$ in the SQL statement below to specify a valid value \n");
        prune_sql
              .append("--  for TERMINATION_TIME of data type TIMESTAMP \n");
        // The leading dashes keep this DELETE as a comment; its literal token has to be replaced
        // with a timestamp value before the statement can run.
        prune_sql
              .append("--- DELETE FROM  "
                    + TableName
                    + " WHERE TERMINATION_TIME <= $SpecifiedTimestamp$ AND TERMINATION_TIME >= $SpecifiedTimestamp$ \n");
        prune_sql
              .append("--===========================================================================================================================\n");
        return prune_sql.toString();

    }

    /**
     * Generates the script that deletes all instances of a monitoring context table
     *
     * @param mmString
     * @param mmVersion
     * @param nameMapper
     * @param mc
     * @param scheme
     * @param scriptKey
     * @param dbmsId
     * @return
     * @throws Exception
     */
    public static String GenerateMCDeleteScripts(final String mmString, final long mmVersion,
          final NameMapper nameMapper,
          final MonitoringContextType mc,
          final String scheme,
          final String scriptKey,
          final int dbmsId) throws Exception {

        // Builds a block that removes every row of one monitoring-context table. It is a comment
        // banner followed by an active DELETE with no WHERE clause, ended by the dialect
        // terminator. Unlike the prune block, running this text deletes data.
        StringBuffer truncate_sql = new StringBuffer();
        final String TableName = scheme + "." + nameMapper.getPersistentName(mc, scriptKey);
        truncate_sql
              .append("\n\n--==================================== DELETE "
                    + TableName
                    + " in database  ========================================\n");
        truncate_sql
              .append("--  The following statement will delete all instances.\n");
        truncate_sql.append("--  \n");

        // Ids 4 and 1 share the @ form through case fall-through, 5 adds GO, and any other id,
        // Derby and Oracle included, gets a semicolon. For example, scheme MON, name MC_X and id 5
        // give DELETE FROM MON.MC_X ; followed by GO.
        switch (dbmsId) {
        // DB2 for z/OS and DB2
        case 4:
        case 1:
            truncate_sql
                  .append(" DELETE FROM " + TableName + " @ \n");
            break;

        // SQL SERVER
        case 5:
            truncate_sql.append(" DELETE FROM " + TableName + " ;\nGO\n");
            break;

        default:
            truncate_sql.append(" DELETE FROM " + TableName + " ; \n");
            break;
        }

        truncate_sql
              .append("--===========================================================================================================================\n");
        return truncate_sql.toString();
    }

    /**
     * Builds two delete blocks for one model version and returns them joined. The first removes
     * rows of $SCHEMA$.KPI_HISTORY_T matched directly on MODEL_ID and VERSION. The second removes
     * rows of $SCHEMA$.KPI_TS_PREDICTION_T whose KPI_ID belongs to that model version in
     * META_KPI_T. The model id is written as a slash followed by mmString, and the version is
     * unquoted. With mmString M, version 3 and id 2, the first delete is DELETE FROM
     * $SCHEMA$.KPI_HISTORY_T WHERE MODEL_ID = '/M' AND VERSION = 3 ;.
     */
    public static String deleteKpiHistoryAndPredictionRows(final String mmString, final long mmVersion, final int dbmsId)
          throws Exception {
        StringBuffer deleteKpiHistory_sql = new StringBuffer();

        String TableName = "$SCHEMA$." + "KPI_HISTORY_T";
        // The banner and the following -- line are SQL comments and have no effect when run.
        deleteKpiHistory_sql
              .append("\n\n--==================================== DELETE " + mmString + " rows in "
                    + TableName + " in database  ========================================\n");
        deleteKpiHistory_sql.append("--  \n");

        // Ids 4 and 1 share the @ terminator through fall-through, 5 adds GO, and the default gets
        // a semicolon; only the terminator and spacing vary.
        switch (dbmsId) {
        // DB2 for z/OS and DB2
        case 4:
        case 1:
            deleteKpiHistory_sql
                  .append(" DELETE FROM " + TableName + " WHERE "
                        + "MODEL_ID" + " = '" + "/"
                        + mmString + "' AND " + "VERSION" + " = "
                        + mmVersion + " @ \n");
            break;

        // SQL SERVER
        case 5:
            deleteKpiHistory_sql
                  .append(" DELETE FROM  " + TableName + " WHERE "
                        + "MODEL_ID" + " = '" + "/"
                        + mmString + "' AND " + "VERSION" + " = "
                        + mmVersion + " ;\nGO\n");
            break;

        default:
            deleteKpiHistory_sql
                  .append(" DELETE FROM  " + TableName + " WHERE "
                        + "MODEL_ID" + " = '" + "/"
                        + mmString + "' AND " + "VERSION" + " = "
                        + mmVersion + " ; \n");
            break;
        }

        deleteKpiHistory_sql
              .append("--===========================================================================================================================\n");

        // The second block reads META_KPI_T in its subquery, so the KPI rows for the model version
        // must still exist there when it runs.
        StringBuffer deleteKpiTsPrediction_sql = new StringBuffer();

        TableName = "$SCHEMA$." + "KPI_TS_PREDICTION_T";
        deleteKpiTsPrediction_sql
              .append("\n\n--==================================== DELETE " + mmString + " rows in "
                    + TableName + " in database  ========================================\n");
        deleteKpiTsPrediction_sql.append("--  \n");

        // Same terminator choice as the history block above.
        switch (dbmsId) {
        // DB2 for z/OS and DB2
        case 4:
        case 1:
            // The IN subquery collects every KPI_ID that META_KPI_T lists for MODEL_ID
            // '/'+mmString and VERSION mmVersion; prediction rows are matched only through that
            // list.
            deleteKpiTsPrediction_sql
                  .append(" DELETE FROM " + TableName + " WHERE "
                        + "KPI_ID" + " IN "
                        + " (SELECT " + "KPI_ID" + " FROM $SCHEMA$"
                        + ".META_KPI_T WHERE MODEL_ID= '" + "/"
                        + mmString + "' AND " + "VERSION" + " = "
                        + mmVersion + ") @ \n");
            break;

        // SQL SERVER
        case 5:
            deleteKpiTsPrediction_sql
                  .append(" DELETE FROM  " + TableName + " WHERE "
                        + "KPI_ID" + " IN "
                        + "(SELECT " + "KPI_ID" + " FROM $SCHEMA$"
                        + ".META_KPI_T WHERE MODEL_ID='" + "/"
                        + mmString + "' AND " + "VERSION" + " = "
                        + mmVersion + ") ;\nGO\n");
            break;

        default:
            deleteKpiTsPrediction_sql
                  .append(" DELETE FROM  " + TableName + " WHERE "
                        + "KPI_ID" + " IN "
                        + "(SELECT " + "KPI_ID" + " FROM $SCHEMA$"
                        + ".META_KPI_T WHERE MODEL_ID='" + "/"
                        + mmString + "' AND " + "VERSION" + " = "
                        + mmVersion + ") ; \n");
            break;
        }

        deleteKpiTsPrediction_sql
              .append("--===========================================================================================================================\n");

        // StringBuffer.append returns the same buffer, so the result is the history block followed
        // by the prediction block.
        return (deleteKpiHistory_sql.append(deleteKpiTsPrediction_sql)).toString();
    }

    /**
     * Builds two delete blocks for a model's alerts and returns them joined, dashboard alerts
     * first. Here MODEL_ID is matched against mmString with no slash prefix, and MODEL_VERSION is
     * compared as a quoted string. For M and 3 the test reads MODEL_ID='M' AND MODEL_VERSION =
     * '3'.
     */
    public static String deleteAlerts(final String mmString, final long mmVersion, final int dbmsId) throws Exception {
        StringBuffer deleteDashboardAlerts_sql = new StringBuffer();

        String TableName = "$SCHEMA$." + "DASHBOARD_ALERT_T";
        deleteDashboardAlerts_sql
              .append("\n\n--==================================== DELETE " + mmString + " rows in "
                    + TableName + " in database  ========================================\n");
        deleteDashboardAlerts_sql.append("--  \n");

        // The dashboard delete takes its ALERT_ID values from ACT_MGR_ALERTS_T, so it must run
        // before the second block deletes those alert rows. In the other order the subquery would
        // find nothing and the dashboard rows would remain.
        switch (dbmsId) {
        // DB2 for z/OS and DB2
        case 4:
        case 1:
            deleteDashboardAlerts_sql
                  .append(" DELETE FROM " + TableName + " WHERE " + "ALERT_ID"
                        + " IN " + "(SELECT " + "ALERT_ID"
                        + " FROM $SCHEMA$" + ".ACT_MGR_ALERTS_T WHERE MODEL_ID= '"
                        + mmString + "' AND " + "MODEL_VERSION"
                        + " = '" + mmVersion + "') @ \n");
            break;

        // SQL SERVER
        case 5:
            deleteDashboardAlerts_sql
                  .append(" DELETE FROM  " + TableName + " WHERE " + "ALERT_ID"
                        + " IN " + "(SELECT " + "ALERT_ID"
                        + " FROM $SCHEMA$" + ".ACT_MGR_ALERTS_T WHERE MODEL_ID='"
                        + mmString + "' AND " + "MODEL_VERSION"
                        + " = '" + mmVersion + "') ;\nGO\n");
            break;

        default:
            deleteDashboardAlerts_sql
                  .append(" DELETE FROM  " + TableName + " WHERE " + "ALERT_ID"
                        + " IN " + "(SELECT " + "ALERT_ID"
                        + " FROM $SCHEMA$" + ".ACT_MGR_ALERTS_T WHERE MODEL_ID='"
                        + mmString + "' AND " + "MODEL_VERSION"
                        + " = '" + mmVersion + "') ; \n");
            break;
        }

        deleteDashboardAlerts_sql
              .append("--===========================================================================================================================\n");

        StringBuffer deleteAlerts_sql = new StringBuffer();

        TableName = "$SCHEMA$." + "ACT_MGR_ALERTS_T";
        deleteAlerts_sql
              .append("\n\n--==================================== DELETE " + mmString + " rows in "
                    + TableName + " in database  ========================================\n");
        deleteAlerts_sql.append("--  \n");

        // The second block deletes the ACT_MGR_ALERTS_T rows themselves, using the same MODEL_ID
        // and quoted MODEL_VERSION test as the subquery above, so it removes exactly the rows that
        // subquery read.
        switch (dbmsId) {
        // DB2 for z/OS and DB2
        case 4:
        case 1:
            deleteAlerts_sql
                  .append(" DELETE FROM " + TableName + " WHERE " + "MODEL_ID"
                        + " = '" + mmString + "' AND "
                        + "MODEL_VERSION" + " = '" + mmVersion
                        + "' @ \n");
            break;

        // SQL SERVER
        case 5:
            deleteAlerts_sql
                  .append(" DELETE FROM  " + TableName + " WHERE " + "MODEL_ID"
                        + " = '" + mmString + "' AND "
                        + "MODEL_VERSION" + " = '" + mmVersion
                        + "' ;\nGO\n");
            break;

        default:
            deleteAlerts_sql
                  .append(" DELETE FROM  " + TableName + " WHERE " + "MODEL_ID"
                        + " = '" + mmString + "' AND "
                        + "MODEL_VERSION" + " = '" + mmVersion
                        + "' ; \n");
            break;
        }

        deleteAlerts_sql
              .append("--===========================================================================================================================\n");

        // The concatenation keeps the required order: the DASHBOARD_ALERT_T block, then the
        // ACT_MGR_ALERTS_T block.
        return (deleteDashboardAlerts_sql.append(deleteAlerts_sql)).toString();
    }

}
