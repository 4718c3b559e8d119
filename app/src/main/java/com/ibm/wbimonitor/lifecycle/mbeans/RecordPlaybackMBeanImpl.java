package com.ibm.wbimonitor.lifecycle.mbeans;

import com.ibm.bpm.def.spi.DefEventListener;
import com.ibm.bpm.def.spi.DefEventListenerManager;
import com.ibm.bpm.def.spi.EventPointFilter;
import com.ibm.bpm.def.spi.EventPointKey;
import com.ibm.bpm.def.spi.EventPointManager;
import com.ibm.wbimonitor.ceiaccess.EventSource;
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
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;
import org.xml.sax.InputSource;

/**
 * The record and playback MBean over the events the event recording router stores in the
 * RECORDED_EVENT table. Enabling the archive registers the recording listener with the event
 * framework for every event point; an export writes the stored events as one CommonBaseEvents
 * document, and an import routes the events of such a document into the store again. A query selects
 * stored events by their record time and an XPath on the event; a category is an event point's process
 * application (such as a model's id), whose versions are recorded apart. Each operation that counts
 * answers -1 when it fails.
 */
public class RecordPlaybackMBeanImpl implements RecordPlaybackMBean {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2009.";

    private static final String LISTENER_ID = "EventRecording";
    private static final String JDBC_JNDI = "jdbc/wbm/MonitorDatabase";
    private static final String MONITOR_SCHEMA = "MONITOR";
    private static final String TABLE = MONITOR_SCHEMA + ".RECORDED_EVENT";
    private static final String CBE_NS_URI = "http://www.ibm.com/AC/commonbaseevent1_0_1";

    private static final DateTimeFormatter RECORD_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

    /** The event points the recording listener is registered for, the set the listener manager keeps for it. */
    private static final Set<EventPointFilter> RECORDED = ConcurrentHashMap.newKeySet();

    private static final EventPointFilter ALL_EVENT_POINTS = new EventPointFilter(EventPointFilter.WILDCARD,
            EventPointFilter.WILDCARD, EventPointFilter.WILDCARD, EventPointFilter.WILDCARD, EventPointFilter.WILDCARD,
            EventPointFilter.WILDCARD, EventPointFilter.WILDCARD);

    public int enableEventsArchive() {
        return record(ALL_EVENT_POINTS, true);
    }

    public int disableEventsArchive() {
        return record(ALL_EVENT_POINTS, false);
    }

    /** 0 while the recording listener is registered for all event points, 1 otherwise. */
    public int isEventsArchiveEnabled() {
        return isRecorded(ALL_EVENT_POINTS) ? 0 : 1;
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

    /** Writes the stored events (oldest first, or those the query selects) as long as the file stays within fileSize bytes. */
    public int exportEvents(RecordPlaybackQueryBean query, String fileName, long fileSize) {
        RecordPlaybackQueryBean oldestFirst = new RecordPlaybackQueryBean();
        oldestFirst.setOrder(true);
        try (OutputStream out = new FileOutputStream(fileName)) {
            return write(select(query == null ? oldestFirst : query), out, fileSize);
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
        List<RecordEventDetailBean> selected = call(() -> select(query));
        int from = Math.min(query.getPage() * query.getMaxrow(), selected.size());
        List<RecordEventBean> page = new ArrayList<RecordEventBean>();
        for (RecordEventDetailBean event : selected.subList(from, query.getMaxrow() > 0 ? Math.min(from + query.getMaxrow(), selected.size()) : selected.size())) {
            RecordEventBean bean = new RecordEventBean();
            bean.setEventID(event.getEventID());
            bean.setRecordTime(event.getRecordTime());
            page.add(bean);
        }
        return page;
    }

    public int fetchEventCount(RecordPlaybackQueryBean query) {
        return count(() -> select(query).size());
    }

    /** The event of that id, or null; there is one record and playback domain, whatever its name. */
    public RecordEventDetailBean getEventDetail(String rpDomainName, String eventUuid) {
        List<RecordEventDetailBean> found = getEventDetails(new String[] { eventUuid }, rpDomainName);
        return found.isEmpty() ? null : found.get(0);
    }

    public List<RecordEventDetailBean> getEventDetails(String[] eventUuids, String rpDomainName) {
        return call(() -> byIds(eventUuids));
    }

    public List<String> getEventIDs(RecordPlaybackQueryBean query) {
        return call(() -> ids(select(query)));
    }

    public int deleteEvents(String[] eventUuids) {
        return count(() -> delete(Arrays.asList(eventUuids)));
    }

    public int deleteEvents(RecordPlaybackQueryBean query) {
        return count(() -> delete(ids(select(query))));
    }

    public int resubmitEvents(String[] eventUuids, String rpDomainName, long historicStorageId) {
        return count(() -> resubmit(byIds(eventUuids), null));
    }

    public int resubmitEvents(RecordPlaybackQueryBean query, String rpDomainName, long historicStorageId) {
        return count(() -> resubmit(select(query), null));
    }

    /** Resubmits, oldest first, the recorded events of that type (their extension name). */
    public int resubmitEvents(String className) {
        RecordPlaybackQueryBean oldestFirst = new RecordPlaybackQueryBean();
        oldestFirst.setOrder(true);
        return count(() -> resubmit(select(oldestFirst), className));
    }

    public int exportEvents(String[] eventUuids, OutputStream outputStream, String userName) {
        return count(() -> write(byIds(eventUuids), outputStream, Long.MAX_VALUE));
    }

    public int exportEvents(RecordPlaybackQueryBean query, OutputStream fileName) {
        return count(() -> write(select(query), fileName, Long.MAX_VALUE));
    }

    /**
     * The known event points of the categories (process applications, such as a model's id; all when null) whose
     * nature is one of the roles (all when null).
     */
    public List<RecordModelCEIBean> getModelCEIS(String[] categoryNames, String[] roles) {
        List<RecordModelCEIBean> found = new ArrayList<RecordModelCEIBean>();
        for (EventPointKey key : EventPointManager.INSTANCE.getEventPointKeys()) {
            if ((categoryNames == null || Arrays.asList(categoryNames).contains(key.getProcessAppName()))
                    && (roles == null || Arrays.asList(roles).contains(key.getNature()))) {
                found.add(new RecordModelCEIBean(key));
            }
        }
        return found;
    }

    public int[] enableEventsArchive(String[] categoryNames, int[] versions) {
        return record(categoryNames, versions, true);
    }

    public int[] disableEventsArchive(String[] categoryNames, int[] versions) {
        return record(categoryNames, versions, false);
    }

    /** For each category version, 0 while its events are recorded, 1 otherwise. */
    public int[] isEventsArchiveEnabled(String[] categoryNames, int[] versions) {
        int[] results = new int[categoryNames.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = isRecorded(ALL_EVENT_POINTS) || isRecorded(category(categoryNames[i], versions[i])) ? 0 : 1;
        }
        return results;
    }

    /** The latest version of the category's known event points, or -1 when it has none. */
    public int categoryModelVersion(String categoryId) {
        int version = -1;
        for (EventPointKey key : EventPointManager.INSTANCE.getEventPointKeys()) {
            if (key.getProcessAppName().equals(categoryId) && key.getVersion().matches("\\d{1,9}")) {
                version = Math.max(version, Integer.parseInt(key.getVersion()));
            }
        }
        return version;
    }

    private int[] record(String[] categoryNames, int[] versions, boolean on) {
        int[] results = new int[categoryNames.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = record(category(categoryNames[i], versions[i]), on);
        }
        return results;
    }

    /** Registers the recording listener for the event points of the filter, or unregisters it; 0, or -1 when that fails. */
    private int record(EventPointFilter filter, boolean on) {
        try {
            if (on && (RECORDED.add(filter) || !isRecorded(filter))) {
                Properties configuration = new Properties();
                configuration.setProperty("JDBC_JNDI", JDBC_JNDI);
                configuration.setProperty("MONITOR_SCHEMA", MONITOR_SCHEMA);
                DefEventListenerManager.INSTANCE.registerTransientDefEventListener(
                        new EventRecordingEventListenerFactory().createDefEventListener(LISTENER_ID, configuration), RECORDED);
            } else if (!on && isRecorded(filter)) {
                DefEventListenerManager.INSTANCE.unregisterTransientDefEventListener(LISTENER_ID, Collections.singleton(filter));
            }
            return 0;
        } catch (Exception e) {
            FFDCFilter.processException(e, getClass().getName(), "0006", this, new Object[] { filter });
            return -1;
        }
    }

    private static boolean isRecorded(EventPointFilter filter) {
        DefEventListener listener = DefEventListenerManager.INSTANCE.getTransientEventListener(LISTENER_ID);
        return listener != null && DefEventListenerManager.INSTANCE.listTransientEventListeners(filter).contains(listener);
    }

    private static EventPointFilter category(String categoryName, int version) {
        return new EventPointFilter(categoryName, String.valueOf(version), EventPointFilter.WILDCARD, EventPointFilter.WILDCARD,
                EventPointFilter.WILDCARD, EventPointFilter.WILDCARD, EventPointFilter.WILDCARD);
    }

    /**
     * The recorded events the query selects, ordered on its column, ascending when its order is set; with its
     * filter enabled, those recorded from its start to its end time (each optional, in its time zone, such as
     * 2026-12-16T10:00 or 2026-12-16 10:00:00) whose event satisfies its XPath (optional, its prefixes those of its
     * namespaces). The record times are given in its time zone.
     */
    private static List<RecordEventDetailBean> select(RecordPlaybackQueryBean query) throws Exception {
        String column = Map.of("TIME_RECORDED", "RECORD_TIME", "EVENT_ID", "EVENT_ID").get(query.getOrderColumn());
        if (column == null) {
            throw new IllegalArgumentException("Unknown order column " + query.getOrderColumn());
        }
        ZoneId zone = ZoneId.of(query.getTimeZone());
        boolean filter = query.isEnableFilter();
        Instant start = filter && query.getStartTime().length() > 0 ? LocalDateTime.parse(query.getStartTime().trim().replace(' ', 'T')).atZone(zone).toInstant() : null;
        Instant end = filter && query.getEndTime().length() > 0 ? LocalDateTime.parse(query.getEndTime().trim().replace(' ', 'T')).atZone(zone).toInstant() : null;
        XPathExpression xpath = null;
        if (filter && query.getXpath().length() > 0) {
            XPath compiler = XPathFactory.newInstance().newXPath();
            Map<String, String> namespaces = query.getNamespace() == null ? Collections.<String, String>emptyMap() : query.getNamespace();
            compiler.setNamespaceContext(new NamespaceContext() {
                public String getNamespaceURI(String prefix) {
                    return namespaces.getOrDefault(prefix, XMLConstants.NULL_NS_URI);
                }

                public String getPrefix(String namespaceURI) {
                    return null;
                }

                public Iterator<String> getPrefixes(String namespaceURI) {
                    return null;
                }
            });
            xpath = compiler.compile(query.getXpath());
        }
        List<RecordEventDetailBean> selected = new ArrayList<RecordEventDetailBean>();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        DocumentBuilder parser = factory.newDocumentBuilder();
        for (RecordEventDetailBean event : read(" ORDER BY " + column + (query.isOrder() ? " ASC" : " DESC"), zone)) {
            Instant recorded = LocalDateTime.parse(event.getRecordTime(), RECORD_TIME).atZone(zone).toInstant();
            if ((start == null || !recorded.isBefore(start)) && (end == null || !recorded.isAfter(end)) && (xpath == null
                    || (Boolean) xpath.evaluate(parser.parse(new InputSource(new StringReader(event.getCbe()))), XPathConstants.BOOLEAN))) {
                selected.add(event);
            }
        }
        return selected;
    }

    /** The recorded events of those ids, in their order; an unknown id is left out. */
    private static List<RecordEventDetailBean> byIds(String[] eventUuids) throws Exception {
        List<RecordEventDetailBean> found = new ArrayList<RecordEventDetailBean>();
        for (String id : eventUuids) {
            found.addAll(read(" WHERE EVENT_ID = ?", ZoneOffset.UTC, id));
        }
        return found;
    }

    private static List<RecordEventDetailBean> read(String clause, ZoneId zone, String... parameters) throws Exception {
        List<RecordEventDetailBean> events = new ArrayList<RecordEventDetailBean>();
        try (Connection conn = getDataSource().getConnection();
                PreparedStatement stmt = conn.prepareStatement("SELECT EVENT_ID, RECORD_TIME, EVENT FROM " + TABLE + clause)) {
            for (int i = 0; i < parameters.length; i++) {
                stmt.setString(i + 1, parameters[i]);
            }
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    RecordEventDetailBean event = new RecordEventDetailBean();
                    event.setEventID(rs.getString(1));
                    event.setRecordTime(RECORD_TIME.format(rs.getTimestamp(2).toInstant().atZone(zone)));
                    event.setCbe(new String(rs.getBytes(3), StandardCharsets.UTF_8));
                    events.add(event);
                }
            }
        }
        return events;
    }

    private static List<String> ids(List<RecordEventDetailBean> events) {
        List<String> ids = new ArrayList<String>();
        for (RecordEventDetailBean event : events) {
            ids.add(event.getEventID());
        }
        return ids;
    }

    private static int delete(List<String> eventUuids) throws Exception {
        int deleted = 0;
        try (Connection conn = getDataSource().getConnection();
                PreparedStatement stmt = conn.prepareStatement("DELETE FROM " + TABLE + " WHERE EVENT_ID = ?")) {
            for (String id : eventUuids) {
                stmt.setString(1, id);
                deleted += stmt.executeUpdate();
            }
        }
        return deleted;
    }

    /** Sends the events (those of the extension name, when one is given) to the event service again. */
    private static int resubmit(List<RecordEventDetailBean> events, String extensionName) throws Exception {
        EventSource eventSource = new EventSource();
        int sent = 0;
        for (RecordEventDetailBean event : events) {
            CommonBaseEvent cbe = EventFormatter.eventFromCanonicalXML(event.getCbe());
            if (extensionName == null || extensionName.equals(cbe.getExtensionName())) {
                eventSource.sendCBEvent(cbe);
                sent++;
            }
        }
        return sent;
    }

    /** Writes the events as one CommonBaseEvents document, as long as it stays within fileSize bytes; answers how many. */
    private static int write(List<RecordEventDetailBean> events, OutputStream out, long fileSize) throws Exception {
        byte[] head = ("<CommonBaseEvents xmlns=\"" + CBE_NS_URI + "\">").getBytes();
        byte[] tail = "</CommonBaseEvents>".getBytes();
        out.write(head);
        long size = head.length + tail.length;
        int count = 0;
        for (RecordEventDetailBean event : events) {
            byte[] bytes = event.getCbe().getBytes(StandardCharsets.UTF_8);
            if (size + bytes.length > fileSize) {
                break;
            }
            out.write(bytes);
            size += bytes.length;
            count++;
        }
        out.write(tail);
        out.flush();
        return count;
    }

    private interface Work<T> {
        T run() throws Exception;
    }

    /** The work's list, or, when it fails, the failure (with FFDC) as an IllegalArgumentException to the caller. */
    private <T> T call(Work<T> work) {
        try {
            return work.run();
        } catch (Exception e) {
            FFDCFilter.processException(e, getClass().getName(), "0007", this);
            throw new IllegalArgumentException(e.toString());
        }
    }

    /** The work's count, or -1 when it fails. */
    private int count(Work<Integer> work) {
        try {
            return work.run();
        } catch (Exception e) {
            FFDCFilter.processException(e, getClass().getName(), "0008", this);
            return -1;
        }
    }
}
