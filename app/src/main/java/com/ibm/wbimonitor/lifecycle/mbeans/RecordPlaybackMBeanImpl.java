package com.ibm.wbimonitor.lifecycle.mbeans;

import com.ibm.bpm.def.spi.DefEventListenerManager;
import com.ibm.bpm.def.spi.EventPointFilter;
import com.ibm.wbimonitor.lifecycle.spi.beans.RecordEventBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.RecordEventDetailBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.RecordModelCEIBean;
import com.ibm.wbimonitor.lifecycle.spi.beans.RecordPlaybackQueryBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.RecordPlaybackMBean;
import com.ibm.wbimonitor.router.record.defext.EventRecordingEventListenerFactory;
import com.ibm.wbimonitor.router.record.distribution.EventRecordingRouter;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * The record and playback MBean over the events the event recording router stores in the
 * RECORDED_EVENT table. Enabling the archive registers the recording listener with the event
 * framework for every event point; an export writes the stored events as one CommonBaseEvents
 * document, and an import routes the events of such a document into the store again. The
 * operations no caller of this program uses are not supported. Each operation answers -1 when it
 * fails.
 */
public class RecordPlaybackMBeanImpl implements RecordPlaybackMBean {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2009.";

    private static final String LISTENER_ID = "EventRecording";
    private static final String JDBC_JNDI = "jdbc/wbm/MonitorDatabase";
    private static final String MONITOR_SCHEMA = "MONITOR";
    private static final String TABLE = MONITOR_SCHEMA + ".RECORDED_EVENT";
    private static final String CBE_NS_URI = "http://www.ibm.com/AC/commonbaseevent1_0_1";

    private static final EventPointFilter ALL_EVENT_POINTS = new EventPointFilter(EventPointFilter.WILDCARD,
            EventPointFilter.WILDCARD, EventPointFilter.WILDCARD, EventPointFilter.WILDCARD, EventPointFilter.WILDCARD,
            EventPointFilter.WILDCARD, EventPointFilter.WILDCARD);

    public int enableEventsArchive() {
        try {
            if (isEventsArchiveEnabled() != 0) {
                Properties configuration = new Properties();
                configuration.setProperty("JDBC_JNDI", JDBC_JNDI);
                configuration.setProperty("MONITOR_SCHEMA", MONITOR_SCHEMA);
                DefEventListenerManager.INSTANCE.registerTransientDefEventListener(
                        new EventRecordingEventListenerFactory().createDefEventListener(LISTENER_ID, configuration),
                        new HashSet<EventPointFilter>(Collections.singleton(ALL_EVENT_POINTS)));
            }
            return 0;
        } catch (Exception e) {
            FFDCFilter.processException(e, getClass().getName(), "0001", this);
            return -1;
        }
    }

    public int disableEventsArchive() {
        if (isEventsArchiveEnabled() == 0) {
            DefEventListenerManager.INSTANCE.unregisterTransientDefEventListener(LISTENER_ID);
        }
        return 0;
    }

    /** 0 while the recording listener is registered, 1 otherwise. */
    public int isEventsArchiveEnabled() {
        return DefEventListenerManager.INSTANCE.getTransientEventListener(LISTENER_ID) != null ? 0 : 1;
    }

    public int fetchEventCount() {
        try (Connection conn = getDataSource().getConnection(); Statement stmt = conn.createStatement();
                ResultSet rs = stmt.executeQuery("SELECT COUNT(*) FROM " + TABLE)) {
            rs.next();
            return rs.getInt(1);
        } catch (Exception e) {
            FFDCFilter.processException(e, getClass().getName(), "0002", this);
            return -1;
        }
    }

    /**
     * Writes the stored events, oldest first, as long as the file stays within fileSize bytes.
     * Only the whole store is exported: the query must be null.
     */
    public int exportEvents(RecordPlaybackQueryBean query, String fileName, long fileSize) {
        if (query != null) {
            throw new UnsupportedOperationException("query");
        }
        byte[] head = ("<CommonBaseEvents xmlns=\"" + CBE_NS_URI + "\">").getBytes();
        byte[] tail = "</CommonBaseEvents>".getBytes();
        int count = 0;
        try (Connection conn = getDataSource().getConnection(); Statement stmt = conn.createStatement();
                ResultSet rs = stmt.executeQuery("SELECT EVENT FROM " + TABLE + " ORDER BY RECORD_TIME");
                OutputStream out = new FileOutputStream(fileName)) {
            out.write(head);
            long size = head.length + tail.length;
            while (rs.next()) {
                byte[] event = rs.getBytes(1);
                if (size + event.length > fileSize) {
                    break;
                }
                out.write(event);
                size += event.length;
                count++;
            }
            out.write(tail);
            return count;
        } catch (Exception e) {
            FFDCFilter.processException(e, getClass().getName(), "0003", this, new Object[] { fileName });
            return -1;
        }
    }

    /** Stores the events of a CommonBaseEvents document, as exported above, with the recording router. */
    public int importEvents(String fileName) {
        try (InputStream in = new FileInputStream(fileName)) {
            EventRecordingRouter router = new EventRecordingRouter(JDBC_JNDI, MONITOR_SCHEMA, true);
            CommonBaseEvent[] events = EventFormatter.eventsFromCanonicalXMLDoc(in);
            for (CommonBaseEvent event : events) {
                router.route(EventFormatter.toCanonicalXMLString(event));
            }
            return events.length;
        } catch (Exception e) {
            FFDCFilter.processException(e, getClass().getName(), "0004", this, new Object[] { fileName });
            return -1;
        }
    }

    /** Removes every recorded event and answers how many were removed. */
    public int pruneArchivedEvents() {
        try (Connection conn = getDataSource().getConnection(); Statement stmt = conn.createStatement()) {
            return stmt.executeUpdate("DELETE FROM " + TABLE);
        } catch (Exception e) {
            FFDCFilter.processException(e, getClass().getName(), "0005", this);
            return -1;
        }
    }

    private static DataSource getDataSource() throws NamingException {
        return (DataSource) new InitialContext().lookup(JDBC_JNDI);
    }

    public List<RecordEventBean> listEvents(RecordPlaybackQueryBean query) {
        throw new UnsupportedOperationException();
    }

    public int fetchEventCount(RecordPlaybackQueryBean query) {
        throw new UnsupportedOperationException();
    }

    public RecordEventDetailBean getEventDetail(String rpDomainName, String eventUuid) {
        throw new UnsupportedOperationException();
    }

    public List<RecordEventDetailBean> getEventDetails(String[] eventUuids, String rpDomainName) {
        throw new UnsupportedOperationException();
    }

    public List<String> getEventIDs(RecordPlaybackQueryBean query) {
        throw new UnsupportedOperationException();
    }

    public int deleteEvents(String[] eventUuids) {
        throw new UnsupportedOperationException();
    }

    public int deleteEvents(RecordPlaybackQueryBean query) {
        throw new UnsupportedOperationException();
    }

    public int resubmitEvents(String[] eventUuids, String rpDomainName, long historicStorageId) {
        throw new UnsupportedOperationException();
    }

    public int resubmitEvents(RecordPlaybackQueryBean query, String rpDomainName, long historicStorageId) {
        throw new UnsupportedOperationException();
    }

    public int resubmitEvents(String className) {
        throw new UnsupportedOperationException();
    }

    public int exportEvents(String[] eventUuids, OutputStream outputStream, String userName) {
        throw new UnsupportedOperationException();
    }

    public int exportEvents(RecordPlaybackQueryBean query, OutputStream fileName) {
        throw new UnsupportedOperationException();
    }

    public List<RecordModelCEIBean> getModelCEIS(String[] categoryNames, String[] roles) {
        throw new UnsupportedOperationException();
    }

    public int[] enableEventsArchive(String[] categoryNames, int[] versions) {
        throw new UnsupportedOperationException();
    }

    public int[] disableEventsArchive(String[] categoryNames, int[] versions) {
        throw new UnsupportedOperationException();
    }

    public int[] isEventsArchiveEnabled(String[] categoryNames, int[] versions) {
        throw new UnsupportedOperationException();
    }

    public int categoryModelVersion(String categoryId) {
        throw new UnsupportedOperationException();
    }
}
