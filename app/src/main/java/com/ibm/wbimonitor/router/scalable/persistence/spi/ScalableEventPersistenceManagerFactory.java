package com.ibm.wbimonitor.router.scalable.persistence.spi;

import com.ibm.wbimonitor.lifecycle.spi.routing.MMVersionConsumptionSource;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceCreateException;
import com.ibm.wbimonitor.router.persistence.withxct.EventPersistenceManagerImplGeneric;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Makes the scalable event persistence manager of a model version, on its incoming event table.
 * This server runs one moderator agent, whose operational range holds every routing partition, so
 * the partition of an event is not kept: every range sees all events of the table.
 */
public class ScalableEventPersistenceManagerFactory {

    private static final String TABLE = "INCOMING_EVENTS";

    /**
     * The resubmission service stores a resubmitted event and then its metadata, both in its caller's transaction, and
     * the resubmission consumer must not take the event before its metadata. No transaction service spans the two
     * calls here, so the event's insert stays uncommitted on this thread's connection until the metadata manager
     * commits it with the metadata.
     */
    static final ThreadLocal<Connection> UNCOMMITTED_RESUBMISSION = new ThreadLocal<Connection>();

    /** Closes a connection, first rolling back what it holds uncommitted unless that was committed. */
    static void end(Connection c, boolean committed) {
        if (c == null) {
            return;
        }
        try {
            if (!committed && !c.getAutoCommit()) {
                c.rollback();
            }
            c.close();
        } catch (SQLException e) {
            // the statement's own failure, if any, is the one reported
        }
    }

    public static ScalableEventPersistenceManager create(String jndiName, String schema, long version) throws NamingException {
        return create(null, jndiName, schema, version);
    }

    public static ScalableEventPersistenceManager create(DataSource dataSource, String jndiName, String schema, long version) throws NamingException {
        return new Impl(dataSource, schema, jndiName);
    }

    private static class Impl extends EventPersistenceManagerImplGeneric implements ScalableEventPersistenceManager {

        private long minRoutingPartitionInclusive;
        private long maxRoutingPartitionInclusive = Long.MAX_VALUE;

        Impl(DataSource dataSource, String schema, String jndiName) throws NamingException {
            super(dataSource, schema, jndiName, TABLE);
        }

        public long insertEvent(String event, String queueID, long version, String xctId, long routingPartition) throws EventPersistenceCreateException {
            if (event == null) {
                throw new EventPersistenceCreateException("Incoming event may not be null.");
            }
            boolean resubmission = MMVersionConsumptionSource.RESUBMISSION.getLogicalQueueId().equals(queueID);
            Connection conn = null;
            try {
                conn = getDataSource().getConnection();
                conn.setAutoCommit(!resubmission);
                byte[] bytes = event.getBytes("UTF-8");
                try (PreparedStatement pstmt = conn.prepareStatement(getSqlCreate(bytes), Statement.RETURN_GENERATED_KEYS)) {
                    pstmt.setLong(1, version);
                    pstmt.setString(2, queueID);
                    pstmt.setBytes(3, bytes);
                    if (xctId == null) {
                        pstmt.setNull(4, Types.VARCHAR);
                    } else {
                        pstmt.setString(4, xctId);
                    }
                    pstmt.executeUpdate();
                    try (ResultSet keys = pstmt.getGeneratedKeys()) {
                        keys.next();
                        long key = keys.getLong(1);
                        if (resubmission) {
                            UNCOMMITTED_RESUBMISSION.set(conn);
                            conn = null;
                        }
                        return key;
                    }
                }
            } catch (SQLException | UnsupportedEncodingException e) {
                throw new EventPersistenceCreateException(e);
            } finally {
                end(conn, false);
            }
        }

        public void setOperationalRange(long minRoutingPartitionInclusive, long maxRoutingPartitionInclusive) {
            this.minRoutingPartitionInclusive = minRoutingPartitionInclusive;
            this.maxRoutingPartitionInclusive = maxRoutingPartitionInclusive;
        }

        @Override
        public String toString() {
            return super.toString() + " range=[" + minRoutingPartitionInclusive + ".." + maxRoutingPartitionInclusive + "]";
        }
    }
}
