/*
 * Connects the event handling of the claim adjudication monitoring model to its database tables
 * through one lazily built MonitorPersistentManager held in mpm. Each handle method calls
 * connectToDataSource on the "PROCESSCLAIM" data source, lets the base class process the event,
 * then calls closeDataSourceConnection in finally. The query and create methods use that same mpm
 * and never open or close a connection themselves. Each query method builds a parameterized SELECT
 * on the monitoring-context table keyed by M_WBISESSION_ID, binds the session id read from the
 * current event, and wraps each returned row in a new BeanRealTimeClaimAdjudicationModule that
 * shares mpm. Each create method builds a fresh bean, applies metric defaults and trigger keys,
 * and adds a monitoring context stamped with the event's creation time. The two correlate methods
 * find monitoring-context ids for a transfer event and open and close their own connection.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryRealTimeClaimAdjudicationModule;
import com.ibm.wbimonitor.mc.BaseRealTimeClaimAdjudicationModule;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * All database work of one instance goes through the single mpm field. The connection opened by a
 * handle method is therefore the one that the query and create methods see on that instance, and
 * any beans they build hold the same manager.
 */
public class EventEntryRealTimeClaimAdjudicationModule extends BaseEventEntryRealTimeClaimAdjudicationModule {
    /**
     * Class-wide sequence. Each construction reads it and then increments it, so the first
     * instance gets 1, the second 2, and so on. It is public and non-final, so code elsewhere can
     * change the numbering.
     */
    public static int counter = 1;
    /**
     * Runs during field initialization, before the constructor body. Its only use is the suffix of
     * LOGGER_NAME.
     */
    private int entryCount = counter++;

    /**
     * Passed to logp as the source-class name. The ':' plus entryCount suffix tells FINER trace
     * lines from different instances apart: the third instance logs under a name ending in ':3'.
     * The Logger object itself is static and shared, and only this label differs per instance.
     */
    private String LOGGER_NAME =
        "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.persistence.EventEntryRealTimeClaimAdjudicationModule:" + entryCount;
    /**
     * Shared by every instance and bound to the runtime-messages resource bundle. The SQL traces
     * in the query methods go through it only when FINER is enabled.
     */
    private static Logger logger =
        Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.persistence.EventEntryRealTimeClaimAdjudicationModule",
                         "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Stamped onto the persistence manager in getMonitorPersistentMgr. The same digits appear in
     * the table name that every query method selects from, so a change to one must be matched by
     * the other.
     */
    public static final long VERSION = 20091031000434L;
    /**
     * Null until the first getMonitorPersistentMgr call, then kept for the life of this instance.
     * It is also handed to each bean this class creates or loads, so all of them share one manager
     * and whatever connection it holds.
     */
    private MonitorPersistentManager mpm = null;

    /** Creates a new instance of EventEntryRealTimeClaimAdjudicationModule */
    public EventEntryRealTimeClaimAdjudicationModule() {
    }

    /**
     * Returns the ids of up to 1000 monitoring contexts whose M_WBISESSION_ID equals the
     * ECSCurrentID header value of the fragment's cached event. The list is empty when nothing
     * matches, and it keeps the order the finder returns. Unlike the handle methods, this method
     * opens its own connection, on the data source named "ProcessClaim", and closes it before
     * returning.
     */
    @Override
    protected java.util.List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry)
                    throws OMRuntimeException {
        // Filled only inside the try block. On any exception the caller gets the exception instead
        // of a partial list.
        List<Long> ret = new ArrayList<Long>();
        // Set only after every id has been collected, so the finally block can tell a clean run
        // from one that is already failing.
        boolean completed = false;
        try {
            // The first call creates the manager and resolves its data source. Later calls reuse
            // it and only open a new connection.
            getMonitorPersistentMgr().connectToDataSource("ProcessClaim");

            // The template tells the finder which columns to read and how to map each row into a
            // MonitorContext.
            MonitorContext mcTemplate = BeanRealTimeClaimAdjudicationModule.getMonitorContextTemplate();
            String keyCol = "M_WBISESSION_ID";
            // The key matched here is the ECSCurrentID text from the event header, not the
            // WBISESSION_ID element that the query methods read, although both are compared
            // against the M_WBISESSION_ID column.
            String processInstanceID = (String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class);

            // Produces "(M_WBISESSION_ID=?)". The key value is bound as a parameter instead of
            // being spliced into the SQL text.
            String where = "("+keyCol + "=?)";
            // Reads at most 1000 rows. For example, a key matching 1200 contexts yields only the
            // first 1000 that the finder returns, with no signal that rows were dropped.
            List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(processInstanceID), 1000L);
            // The Iterator is raw, hence the cast on each element. Only the numeric mci id of each
            // context is kept, and the contexts themselves are discarded.
            Iterator i = matchingMCs.iterator();
            while (i.hasNext()) {
                MonitorContext mc = (MonitorContext)i.next();
                ret.add(mc.getMciId());
            }
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            // If closing fails after the try block completed, the SQLException is rethrown as
            // OMRuntimeException and replaces the normal return; it never replaces an exception
            // already leaving the try block.
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
        return ret;
    }

    /**
     * Performs the same lookup as correlateTransferEventToInstances, plus one filter: only
     * contexts whose TRANSFER_SOURCE column is non-null are returned. If a key matches three
     * contexts and one of them has a transfer source, this method returns one id and the other
     * method returns three.
     */
    @Override
    protected java.util.List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry)
                    throws OMRuntimeException {
        List<Long> ret = new ArrayList<Long>();
        boolean completed = false;
        try {
            // Uses the same "ProcessClaim" data source name as correlateTransferEventToInstances,
            // not the "PROCESSCLAIM" spelling passed by the handle methods.
            getMonitorPersistentMgr().connectToDataSource("ProcessClaim");

            MonitorContext mcTemplate = BeanRealTimeClaimAdjudicationModule.getMonitorContextTemplate();
            String keyCol = "M_WBISESSION_ID";
            String processInstanceID = (String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class);

            // Produces "(M_WBISESSION_ID=?) and (TRANSFER_SOURCE is not null)". A row with SQL
            // NULL in TRANSFER_SOURCE is excluded whatever its session id.
            String where = "("+keyCol + "=?) and (TRANSFER_SOURCE is not null)";
            // The 1000-row cap applies after both conditions, so it counts only contexts that
            // already have a transfer source.
            List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(processInstanceID), 1000L);
            Iterator i = matchingMCs.iterator();
            while (i.hasNext()) {
                MonitorContext mc = (MonitorContext)i.next();
                ret.add(mc.getMciId());
            }
            // Marks success only after the ids are copied, so a close failure is reported only
            // when the lookup itself succeeded.
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
        return ret;
    }

    /**
     * Builds the shared manager lazily: it constructs the manager, resolves its data source, and
     * stamps VERSION. Each method that needs a manager reaches mpm either through this method or
     * after it has run once on the instance.
     */
    private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
        // The null test is the only guard. If lookupDataSource throws, mpm is already non-null, so
        // the next call returns that same manager without retrying the lookup or setting the
        // version.
        if (null == mpm) {
            mpm = new MonitorPersistentManager();
            // A NamingException here becomes OMRuntimeException in the handle and correlate
            // methods, but leaves the create methods unwrapped, because they declare Exception.
            mpm.lookupDataSource();
            // Applied once per manager. Each later connection made through this manager uses the
            // version set here.
            mpm.setVersionNumber(VERSION);
        }
        return mpm;
    }
    
    
    /**
     * Surrounds the base-class handling of this event with a connection on the "PROCESSCLAIM" data
     * source: connectToDataSource runs before super and closeDataSourceConnection runs after it.
     * Only SQLException and NamingException are converted. An OMRuntimeException or other runtime
     * exception from super passes through the finally block unchanged.
     */
    @Override
    protected void handleIE_RealTime_Claims_Adjudication_ProcessENTRY(
            com.ibm.wbimonitor.server.common.EventWrapper event,
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws OMRuntimeException {
        // Stays false if the connect call or super throws. The finally block then ignores a close
        // failure, so the exception that is reported is the original one.
        boolean completed = false;
        try {
            // getMonitorPersistentMgr runs here first, so mpm is non-null for the rest of the
            // call, including any query method reached while super runs.
            getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
            // Receives the same event and result holder this method was given. This override adds
            // only the connection handling around it.
            super.handleIE_RealTime_Claims_Adjudication_ProcessENTRY(event, ret);
            completed = true;
        }  catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            // A failure while closing is rethrown only after the try block completed, never in place
            // of an exception already propagating from it.
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /**
     * Loads every monitoring context in the table that is not flagged for deletion and whose
     * M_WBISESSION_ID equals the event's session id, and wraps each one in a new bean bound to
     * mpm. Returns an empty collection when no row matches. Reads the mpm field directly, so
     * getMonitorPersistentMgr must already have run on this instance, as it does at the start of
     * each handle method.
     */
    @Override
    protected Collection<RealTimeClaimAdjudicationModule> queryIE_RealTime_Claims_Adjudication_ProcessENTRY(
            EventWrapper event) throws OMRuntimeException {
        List<RealTimeClaimAdjudicationModule> instances = new java.util.ArrayList<RealTimeClaimAdjudicationModule>();

        // The finished text is "SELECT <columns> FROM PROCESSCLAIM.MCT_RLTMCLMDJDC_20091031000434
        // M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_WBISESSION_ID = ?)".
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanRealTimeClaimAdjudicationModule.getMonitorContextTemplate();
        // The alias passed to getSelectList must match the M1 alias given to the table below, or
        // the column references will not resolve.
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // The schema and table are fixed in the text, whichever data source name was passed to
        // connectToDataSource.
        query.append("PROCESSCLAIM.MCT_RLTMCLMDJDC_20091031000434");
        // Contexts whose READY_FOR_DELETE is anything but 0 are not loaded here.
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0");
        // Exactly one placeholder, matching the one-element list built by the parameter helper.
        // Adding a condition here requires adding a value to that list in the same order.
        query.append(" AND (M1.M_WBISESSION_ID = ?)");

        // The check avoids building the "SQL=" string when FINER is off. The logged text shows the
        // placeholder, not the bound session id.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_RealTime_Claims_Adjudication_ProcessENTRY",
                        "SQL="+query);
        }

        // Built before the try block, so a StringTooLongException for an over-long session id
        // leaves this method directly instead of passing through the SQLException handler.
        List<Object> parms = getQueryWhereClauseParametersIE_RealTime_Claims_Adjudication_ProcessENTRY(event);

        try {
            // Runs the hand-built SQL. The template maps each result row into a MonitorContext,
            // and the (short) 0 argument is passed unchanged.
            List<MonitorContext> existingMCs =
                mpm.findMonitorContextByMCView(
                                               template,
                                               (short) 0,
                                               query.toString(), parms);
            // An empty result skips the loop, so the caller receives an empty list, not null.
            for (MonitorContext mc : existingMCs) {
                // Every row gets its own bean built from the same configuration.
                RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
                // Beans share this class's manager instead of creating their own, so later
                // persistence calls they make go through the connection the handle method opened.
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        // The list is built fresh on each call. Callers may keep or change it without affecting
        // this object.
        return instances;
    }

    /**
     * Produces the bind list for the single placeholder of the matching query: always exactly one
     * element, either the session id string or a VARCHAR-typed SQLNull. The value is read from the
     * inherited currentEvent field, not from the event argument.
     */
    private List<Object> getQueryWhereClauseParametersIE_RealTime_Claims_Adjudication_ProcessENTRY(
                                                                                                   EventWrapper event)
        throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        // Reads the WBISESSION_ID header text and wraps it as an XsString. A null result here
        // selects the SQLNull branch below.
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
        // Null and non-null session ids both yield one parameter, so the placeholder count and the
        // list length always agree.
        if (null != xsSessionId) {
            // The limit is 256 characters. A 256-character id is bound, while a 257-character id
            // throws StringTooLongException labelled "<non metric>" before any SQL runs.
            if (xsSessionId.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsSessionId.toString());
            }
            // Binds the plain Java String form of the XsString, not the XsString object itself.
            parameters.add(new String(xsSessionId.toString()));
        } else {
            // Carries java.sql.Types.VARCHAR as the type of the null parameter, so the binder has
            // a SQL type even without a value.
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Builds a new monitored instance for this event: a bean sharing the manager, metric defaults,
     * trigger-key metrics taken from the event, and finally a new monitoring context stamped with
     * the event's creation time. Declared to throw Exception, so a lookup failure in
     * getMonitorPersistentMgr or any failure in the trigger-key step leaves this method unwrapped.
     */
    @Override
    protected BaseRealTimeClaimAdjudicationModule createIE_RealTime_Claims_Adjudication_ProcessENTRY(
            EventWrapper event) throws Exception {
        // Uses the same configuration source as the beans loaded by the query methods, so new and
        // loaded instances are built alike.
        RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
        // Calls getMonitorPersistentMgr instead of reading mpm, so this path works even before any
        // manager exists.
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        // Any exception while reading or converting the event's creation time is caught, and a
        // default-constructed XsDateTime is used instead. A missing or malformed time therefore
        // never stops creation.
        XsDateTime createTime = null;
        try {
            createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
            createTime = new XsDateTime();
        }

        // Defaults are written before the trigger keys. Where both set the same metric, the value
        // taken from the event is the one that remains.
        setMetricDefaults(instance);

        // Update the metrics from the event definition's trigger keys
        triggerKeysIE_RealTime_Claims_Adjudication_ProcessENTRY(instance, event);

        // Runs after all metric setup. Its timestamp is whichever creation time the try/catch
        // above settled on.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

        return instance;
    }

    /**
     * Same pattern as handleIE_RealTime_Claims_Adjudication_ProcessENTRY: connect to
     * "PROCESSCLAIM", delegate to the base class, close in finally. A failure to close never
     * replaces an earlier exception.
     */
    @Override
    protected void handleIE_RealTime_Claims_Adjudication_ProcessEXIT(
            com.ibm.wbimonitor.server.common.EventWrapper event,
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws OMRuntimeException {
        // Initialized false for each call. It says only whether this call's connect and super
        // steps returned normally.
        boolean completed = false;
        try {
            // Opening the connection before super means that the EXIT query method, which reads
            // mpm without connecting, has a manager and a connection if super reaches it.
            getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
            // Only SQLException and NamingException are converted below. Any other exception from
            // the base class leaves as it is, after the close attempt.
            super.handleIE_RealTime_Claims_Adjudication_ProcessEXIT(event, ret);
            completed = true;
        }  catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /**
     * Uses the same query text and the same binding as the ProcessENTRY query, so an exit event
     * reaches the contexts of its session in the same way. Only the method name in the FINER trace
     * differs.
     */
    @Override
    protected Collection<RealTimeClaimAdjudicationModule> queryIE_RealTime_Claims_Adjudication_ProcessEXIT(
            EventWrapper event) throws OMRuntimeException {
        List<RealTimeClaimAdjudicationModule> instances = new java.util.ArrayList<RealTimeClaimAdjudicationModule>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanRealTimeClaimAdjudicationModule.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // The table is the same one the entry query reads. An exit event can only match contexts
        // that already exist there.
        query.append("PROCESSCLAIM.MCT_RLTMCLMDJDC_20091031000434");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0");
        query.append(" AND (M1.M_WBISESSION_ID = ?)");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_RealTime_Claims_Adjudication_ProcessEXIT",
                        "SQL="+query);
        }

        // This helper also reads currentEvent instead of its argument, so the bound session id is
        // the one from the event currently set on this object.
        List<Object> parms = getQueryWhereClauseParametersIE_RealTime_Claims_Adjudication_ProcessEXIT(event);

        try {
            List<MonitorContext> existingMCs =
                mpm.findMonitorContextByMCView(
                                               template,
                                               (short) 0,
                                               query.toString(), parms);
            // Each match becomes a separate bean. Two non-deleted contexts with the same session
            // id give two beans, both bound to the same manager.
            for (MonitorContext mc : existingMCs) {
                RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Builds the one-element bind list for the ProcessEXIT query under the same rules as the
     * ProcessENTRY helper: a string of at most 256 characters, or a VARCHAR-typed SQLNull.
     */
    private List<Object> getQueryWhereClauseParametersIE_RealTime_Claims_Adjudication_ProcessEXIT(
                                                                                                  EventWrapper event)
        throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
        if (null != xsSessionId) {
            // For example, a 300-character session id stops here, and no query is issued for this
            // event.
            if (xsSessionId.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsSessionId.toString());
            }
            parameters.add(new String(xsSessionId.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Surrounds the base-class handling of the Build_837_Document entry event with a connection on
     * "PROCESSCLAIM". The create and query overrides for this event run inside that window only
     * when reached from super.
     */
    @Override
    protected void handleIE_Build_837_DocumentENTRY(
            com.ibm.wbimonitor.server.common.EventWrapper event,
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws OMRuntimeException {
        // Together with the guarded close in finally, this flag keeps a close failure from hiding
        // a failure in connect or super.
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
            super.handleIE_Build_837_DocumentENTRY(event, ret);
            completed = true;
        }  catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /**
     * Selects the non-deleted monitoring contexts of the event's session for the
     * Build_837_Document entry event. The text matches the other query methods, so a change to the
     * table or key column must be made in each of them.
     */
    @Override
    protected Collection<RealTimeClaimAdjudicationModule> queryIE_Build_837_DocumentENTRY(
            EventWrapper event) throws OMRuntimeException {
        List<RealTimeClaimAdjudicationModule> instances = new java.util.ArrayList<RealTimeClaimAdjudicationModule>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanRealTimeClaimAdjudicationModule.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("PROCESSCLAIM.MCT_RLTMCLMDJDC_20091031000434");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0");
        // The session id is the only correlation condition. No column specific to this event type
        // narrows the match.
        query.append(" AND (M1.M_WBISESSION_ID = ?)");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Build_837_DocumentENTRY",
                        "SQL="+query);
        }

        // Evaluated before the query runs, so an over-long id aborts the lookup before any
        // database access.
        List<Object> parms = getQueryWhereClauseParametersIE_Build_837_DocumentENTRY(event);

        try {
            List<MonitorContext> existingMCs =
                mpm.findMonitorContextByMCView(
                                               template,
                                               (short) 0,
                                               query.toString(), parms);
            // The loop keeps the finder's row order. Callers get one bean per row in that order.
            for (MonitorContext mc : existingMCs) {
                RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Builds the bind value for the Build_837_Document entry query from currentEvent: the session
     * id string when present and at most 256 characters long, otherwise a VARCHAR null.
     */
    private List<Object> getQueryWhereClauseParametersIE_Build_837_DocumentENTRY(EventWrapper event)
        throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
        if (null != xsSessionId) {
            if (xsSessionId.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsSessionId.toString());
            }
            parameters.add(new String(xsSessionId.toString()));
        } else {
            // A missing WBISESSION_ID still produces a typed parameter, so the statement always
            // receives exactly one value.
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Creates the instance for a Build_837_Document entry event in the same order as the other
     * create methods: bean, defaults, trigger keys, then the monitoring context.
     */
    @Override
    protected BaseRealTimeClaimAdjudicationModule createIE_Build_837_DocumentENTRY(
            EventWrapper event) throws Exception {
        RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try {
            // The creation time comes from the event, not from when this code runs, so instances
            // created from delayed events keep their original time.
            createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
            createTime = new XsDateTime();
        }

        // Must precede the trigger-key call. Reversing the two lines would let defaults overwrite
        // any metric the event's keys had just set.
        setMetricDefaults(instance);

        // Update the metrics from the event definition's trigger keys
        triggerKeysIE_Build_837_DocumentENTRY(instance, event);

        // The three trailing arguments are fixed here as null, null and false for this event type.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

        return instance;
    }

    /**
     * The connection wrapper for the Build_837_Document exit event follows the same pattern as the
     * other handle methods, with the connection opened on "PROCESSCLAIM".
     */
    @Override
    protected void handleIE_Build_837_DocumentEXIT(
            com.ibm.wbimonitor.server.common.EventWrapper event,
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws OMRuntimeException {
        boolean completed = false;
        try {
            // After the first call on this instance, only this connect step does new work, because
            // the manager is reused.
            getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
            super.handleIE_Build_837_DocumentEXIT(event, ret);
            completed = true;
        }  catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /**
     * The query for the Build_837_Document exit event has the same text and parameter as its entry
     * counterpart. It returns an empty collection when the session has no context that is not
     * flagged for deletion.
     */
    @Override
    protected Collection<RealTimeClaimAdjudicationModule> queryIE_Build_837_DocumentEXIT(
            EventWrapper event) throws OMRuntimeException {
        List<RealTimeClaimAdjudicationModule> instances = new java.util.ArrayList<RealTimeClaimAdjudicationModule>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanRealTimeClaimAdjudicationModule.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("PROCESSCLAIM.MCT_RLTMCLMDJDC_20091031000434");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0");
        query.append(" AND (M1.M_WBISESSION_ID = ?)");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Build_837_DocumentEXIT",
                        "SQL="+query);
        }

        // Another per-event copy of the parameter helper, with the same single WBISESSION_ID
        // value.
        List<Object> parms = getQueryWhereClauseParametersIE_Build_837_DocumentEXIT(event);

        try {
            List<MonitorContext> existingMCs =
                mpm.findMonitorContextByMCView(
                                               template,
                                               (short) 0,
                                               query.toString(), parms);
            // Uses mpm read directly, with the precondition noted on the first query method: the
            // manager must already exist on this instance.
            for (MonitorContext mc : existingMCs) {
                RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Returns one parameter for the Build_837_Document exit query. An id of exactly 256 characters
     * is accepted, and one of 257 characters throws.
     */
    private List<Object> getQueryWhereClauseParametersIE_Build_837_DocumentEXIT(EventWrapper event)
        throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
        if (null != xsSessionId) {
            if (xsSessionId.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsSessionId.toString());
            }
            parameters.add(new String(xsSessionId.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Surrounds the base-class handling of the Submit_Claims entry event with the connect and
     * close pair on "PROCESSCLAIM".
     */
    @Override
    protected void handleIE_Submit_ClaimsENTRY(
            com.ibm.wbimonitor.server.common.EventWrapper event,
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
            // If super throws OMRuntimeException, the flag stays false and the original exception
            // is the one that leaves this method.
            super.handleIE_Submit_ClaimsENTRY(event, ret);
            completed = true;
        }  catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /**
     * Looks up the existing contexts for the Submit_Claims entry event by session id, skipping
     * rows flagged for deletion, and returns them as beans sharing mpm.
     */
    @Override
    protected Collection<RealTimeClaimAdjudicationModule> queryIE_Submit_ClaimsENTRY(
            EventWrapper event) throws OMRuntimeException {
        List<RealTimeClaimAdjudicationModule> instances = new java.util.ArrayList<RealTimeClaimAdjudicationModule>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanRealTimeClaimAdjudicationModule.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // The schema-qualified name does not depend on the data source name used when connecting.
        query.append("PROCESSCLAIM.MCT_RLTMCLMDJDC_20091031000434");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0");
        query.append(" AND (M1.M_WBISESSION_ID = ?)");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Submit_ClaimsENTRY",
                        "SQL="+query);
        }

        // The parameter list must stay in step with the single placeholder appended above.
        List<Object> parms = getQueryWhereClauseParametersIE_Submit_ClaimsENTRY(event);

        try {
            List<MonitorContext> existingMCs =
                mpm.findMonitorContextByMCView(
                                               template,
                                               (short) 0,
                                               query.toString(), parms);
            // Each bean is given its context through setMonitoringContext, unlike the create
            // methods, which call addMonitoringContext on a new bean.
            for (MonitorContext mc : existingMCs) {
                RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Reads WBISESSION_ID from currentEvent for the Submit_Claims entry query and returns it as
     * the sole bind value, or a VARCHAR-typed SQLNull when absent.
     */
    private List<Object> getQueryWhereClauseParametersIE_Submit_ClaimsENTRY(EventWrapper event)
        throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
        if (null != xsSessionId) {
            if (xsSessionId.toString().length() > 256) {
                // The exception carries the full offending value together with the "<non metric>"
                // label.
                throw new StringTooLongException("<non metric>", xsSessionId.toString());
            }
            parameters.add(new String(xsSessionId.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Creates a new instance for the Submit_Claims entry event from the event's trigger keys and
     * creation time. It obtains the manager through getMonitorPersistentMgr, so it does not depend
     * on an earlier call having created one.
     */
    @Override
    protected BaseRealTimeClaimAdjudicationModule createIE_Submit_ClaimsENTRY(
            EventWrapper event) throws Exception {
        RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try {
            // A failing conversion is not logged. The only visible effect is the fallback
            // timestamp.
            createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
            createTime = new XsDateTime();
        }

        // Runs on the new bean before any event data is applied to it.
        setMetricDefaults(instance);

        // Update the metrics from the event definition's trigger keys
        triggerKeysIE_Submit_ClaimsENTRY(instance, event);

        // Adds the monitoring context only after the bean's metrics are set, using the timestamp
        // chosen above.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

        return instance;
    }

    /**
     * Surrounds the base-class handling of the Submit_Claims exit event with the same connect,
     * delegate and close steps.
     */
    @Override
    protected void handleIE_Submit_ClaimsEXIT(
            com.ibm.wbimonitor.server.common.EventWrapper event,
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
            // The completed flag is set on the next line only when this call returns normally.
            super.handleIE_Submit_ClaimsEXIT(event, ret);
            completed = true;
        }  catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /**
     * The Submit_Claims exit query is the same lookup as the entry query. Both find contexts only
     * through M_WBISESSION_ID and ignore rows whose READY_FOR_DELETE is not 0.
     */
    @Override
    protected Collection<RealTimeClaimAdjudicationModule> queryIE_Submit_ClaimsEXIT(
            EventWrapper event) throws OMRuntimeException {
        List<RealTimeClaimAdjudicationModule> instances = new java.util.ArrayList<RealTimeClaimAdjudicationModule>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanRealTimeClaimAdjudicationModule.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("PROCESSCLAIM.MCT_RLTMCLMDJDC_20091031000434");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0");
        query.append(" AND (M1.M_WBISESSION_ID = ?)");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Submit_ClaimsEXIT",
                        "SQL="+query);
        }

        // As in every helper here, the value comes from currentEvent.
        List<Object> parms = getQueryWhereClauseParametersIE_Submit_ClaimsEXIT(event);

        try {
            List<MonitorContext> existingMCs =
                mpm.findMonitorContextByMCView(
                                               template,
                                               (short) 0,
                                               query.toString(), parms);
            // A session with no matching rows gives an empty list, not null.
            for (MonitorContext mc : existingMCs) {
                RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Returns the single bind value for the Submit_Claims exit query: the session id checked
     * against the 256-character limit, or a VARCHAR null.
     */
    private List<Object> getQueryWhereClauseParametersIE_Submit_ClaimsEXIT(EventWrapper event)
        throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
        if (null != xsSessionId) {
            if (xsSessionId.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsSessionId.toString());
            }
            parameters.add(new String(xsSessionId.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Surrounds the base-class handling of the Display_835_Response CREATED event with a
     * connection on "PROCESSCLAIM", converting SQL and naming failures to OMRuntimeException.
     */
    @Override
    protected void handleIE_Display_835_ResponseCREATED(
            com.ibm.wbimonitor.server.common.EventWrapper event,
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
            // Any query or create override reached from here relies on the connection opened
            // above.
            super.handleIE_Display_835_ResponseCREATED(event, ret);
            completed = true;
        }  catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /**
     * Finds the contexts for the Display_835_Response CREATED event. The query text is identical
     * to that of the process and document events, so all of them share one correlation key.
     */
    @Override
    protected Collection<RealTimeClaimAdjudicationModule> queryIE_Display_835_ResponseCREATED(
            EventWrapper event) throws OMRuntimeException {
        List<RealTimeClaimAdjudicationModule> instances = new java.util.ArrayList<RealTimeClaimAdjudicationModule>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanRealTimeClaimAdjudicationModule.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("PROCESSCLAIM.MCT_RLTMCLMDJDC_20091031000434");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0");
        query.append(" AND (M1.M_WBISESSION_ID = ?)");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Display_835_ResponseCREATED",
                        "SQL="+query);
        }

        // A StringTooLongException raised here prevents both the FINER trace of the bound value
        // and the query itself; the SQL text has already been logged above.
        List<Object> parms = getQueryWhereClauseParametersIE_Display_835_ResponseCREATED(event);

        try {
            List<MonitorContext> existingMCs =
                mpm.findMonitorContextByMCView(
                                               template,
                                               (short) 0,
                                               query.toString(), parms);
            // Every bean here is bound to this class's manager, so their later persistence work
            // shares one connection state.
            for (MonitorContext mc : existingMCs) {
                RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Builds the bind list for the Display_835_Response CREATED query from currentEvent's
     * WBISESSION_ID: one String of at most 256 characters, or one VARCHAR-typed SQLNull.
     */
    private List<Object> getQueryWhereClauseParametersIE_Display_835_ResponseCREATED(
                                                                                     EventWrapper event)
        throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
        if (null != xsSessionId) {
            if (xsSessionId.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsSessionId.toString());
            }
            parameters.add(new String(xsSessionId.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Creates a new instance when a Display_835_Response CREATED event starts one: shared manager,
     * defaults, trigger keys, then a context stamped with the event time or the fallback time.
     */
    @Override
    protected BaseRealTimeClaimAdjudicationModule createIE_Display_835_ResponseCREATED(
            EventWrapper event) throws Exception {
        RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try {
            // The fallback below catches Exception, so any checked or runtime failure in
            // getCreationTime or the XsDateTime constructor is absorbed.
            createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
            createTime = new XsDateTime();
        }

        setMetricDefaults(instance);

        // Update the metrics from the event definition's trigger keys
        triggerKeysIE_Display_835_ResponseCREATED(instance, event);

        // The timestamp passed is that of whichever XsDateTime was kept: the event-derived one, or
        // the default-constructed one after a failure.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

        return instance;
    }

    /**
     * Connection wrapper for the Display_835_Response WI_CREATED event, with the same ordering of
     * connect, super and close.
     */
    @Override
    protected void handleIE_Display_835_ResponseWI_CREATED(
            com.ibm.wbimonitor.server.common.EventWrapper event,
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
            // Returns normally only after the base class has processed the event, and only then
            // does completed become true.
            super.handleIE_Display_835_ResponseWI_CREATED(event, ret);
            completed = true;
        }  catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /**
     * The query for the Display_835_Response WI_CREATED event uses the same SELECT and single
     * session-id parameter as the CREATED variant.
     */
    @Override
    protected Collection<RealTimeClaimAdjudicationModule> queryIE_Display_835_ResponseWI_CREATED(
            EventWrapper event) throws OMRuntimeException {
        List<RealTimeClaimAdjudicationModule> instances = new java.util.ArrayList<RealTimeClaimAdjudicationModule>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanRealTimeClaimAdjudicationModule.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("PROCESSCLAIM.MCT_RLTMCLMDJDC_20091031000434");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0");
        query.append(" AND (M1.M_WBISESSION_ID = ?)");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Display_835_ResponseWI_CREATED",
                        "SQL="+query);
        }

        // The helper is called for this event type but reads the same header path as every other
        // helper.
        List<Object> parms = getQueryWhereClauseParametersIE_Display_835_ResponseWI_CREATED(event);

        try {
            List<MonitorContext> existingMCs =
                mpm.findMonitorContextByMCView(
                                               template,
                                               (short) 0,
                                               query.toString(), parms);
            // Builds one bean per row returned by the finder.
            for (MonitorContext mc : existingMCs) {
                RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Returns the session id parameter for the Display_835_Response WI_CREATED query under the
     * same null and length rules as the other helpers.
     */
    private List<Object> getQueryWhereClauseParametersIE_Display_835_ResponseWI_CREATED(
                                                                                        EventWrapper event)
        throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
        if (null != xsSessionId) {
            if (xsSessionId.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsSessionId.toString());
            }
            parameters.add(new String(xsSessionId.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Creates the instance for a Display_835_Response WI_CREATED event. It differs from the
     * CREATED variant only in which trigger-key method fills the metrics.
     */
    @Override
    protected BaseRealTimeClaimAdjudicationModule createIE_Display_835_ResponseWI_CREATED(
            EventWrapper event) throws Exception {
        RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try {
            createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
            createTime = new XsDateTime();
        }

        // Written first so that the WI_CREATED trigger keys can replace these values.
        setMetricDefaults(instance);

        // Update the metrics from the event definition's trigger keys
        triggerKeysIE_Display_835_ResponseWI_CREATED(instance, event);

        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

        return instance;
    }

    /**
     * Connection wrapper for the Display_997_Response CREATED event. A close failure after a clean
     * run is rethrown as OMRuntimeException.
     */
    @Override
    protected void handleIE_Display_997_ResponseCREATED(
            com.ibm.wbimonitor.server.common.EventWrapper event,
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
            // Hands the event and result holder straight to the base class, with no extra
            // processing of its own.
            super.handleIE_Display_997_ResponseCREATED(event, ret);
            completed = true;
        }  catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /**
     * Selects the contexts for the Display_997_Response CREATED event: rows not flagged for
     * deletion and matching the current event's session id.
     */
    @Override
    protected Collection<RealTimeClaimAdjudicationModule> queryIE_Display_997_ResponseCREATED(
            EventWrapper event) throws OMRuntimeException {
        List<RealTimeClaimAdjudicationModule> instances = new java.util.ArrayList<RealTimeClaimAdjudicationModule>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanRealTimeClaimAdjudicationModule.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // The table name carries the same digits as VERSION, keeping this query tied to one model
        // version.
        query.append("PROCESSCLAIM.MCT_RLTMCLMDJDC_20091031000434");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0");
        query.append(" AND (M1.M_WBISESSION_ID = ?)");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Display_997_ResponseCREATED",
                        "SQL="+query);
        }

        // The parameter is always present, either as a value or as a typed null.
        List<Object> parms = getQueryWhereClauseParametersIE_Display_997_ResponseCREATED(event);

        try {
            List<MonitorContext> existingMCs =
                mpm.findMonitorContextByMCView(
                                               template,
                                               (short) 0,
                                               query.toString(), parms);
            // The result is returned as a List typed as Collection, in the finder's row order.
            for (MonitorContext mc : existingMCs) {
                RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Builds the one bind value for the Display_997_Response CREATED query. A null header value
     * becomes SQLNull with type VARCHAR.
     */
    private List<Object> getQueryWhereClauseParametersIE_Display_997_ResponseCREATED(
                                                                                     EventWrapper event)
        throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
        if (null != xsSessionId) {
            if (xsSessionId.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsSessionId.toString());
            }
            parameters.add(new String(xsSessionId.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Creates a new instance for a Display_997_Response CREATED event, applying defaults and then
     * this event's trigger keys before the monitoring context is added.
     */
    @Override
    protected BaseRealTimeClaimAdjudicationModule createIE_Display_997_ResponseCREATED(
            EventWrapper event) throws Exception {
        RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try {
            // When the event supplies a valid creation time, that time is what the new context
            // records.
            createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
            createTime = new XsDateTime();
        }

        setMetricDefaults(instance);

        // Update the metrics from the event definition's trigger keys
        triggerKeysIE_Display_997_ResponseCREATED(instance, event);

        // This is the last step, so a failure in the trigger-key call leaves the bean without a
        // monitoring context added.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

        return instance;
    }

    /**
     * Connection wrapper for the Display_997_Response WI_CREATED event, identical to the other
     * handle methods apart from the super method it calls.
     */
    @Override
    protected void handleIE_Display_997_ResponseWI_CREATED(
            com.ibm.wbimonitor.server.common.EventWrapper event,
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
            super.handleIE_Display_997_ResponseWI_CREATED(event, ret);
            completed = true;
        }  catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /**
     * The query for the Display_997_Response WI_CREATED event has the same text as all the other
     * query methods, differing only in its trace label and parameter helper.
     */
    @Override
    protected Collection<RealTimeClaimAdjudicationModule> queryIE_Display_997_ResponseWI_CREATED(
            EventWrapper event) throws OMRuntimeException {
        List<RealTimeClaimAdjudicationModule> instances = new java.util.ArrayList<RealTimeClaimAdjudicationModule>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanRealTimeClaimAdjudicationModule.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("PROCESSCLAIM.MCT_RLTMCLMDJDC_20091031000434");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0");
        query.append(" AND (M1.M_WBISESSION_ID = ?)");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Display_997_ResponseWI_CREATED",
                        "SQL="+query);
        }

        // Computed outside the try block, so it is not covered by the SQLException conversion
        // below.
        List<Object> parms = getQueryWhereClauseParametersIE_Display_997_ResponseWI_CREATED(event);

        try {
            List<MonitorContext> existingMCs =
                mpm.findMonitorContextByMCView(
                                               template,
                                               (short) 0,
                                               query.toString(), parms);
            // Each row becomes a separate bean on the shared mpm.
            for (MonitorContext mc : existingMCs) {
                RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Provides the session id parameter for the Display_997_Response WI_CREATED query. Ids longer
     * than 256 characters throw instead of being truncated.
     */
    private List<Object> getQueryWhereClauseParametersIE_Display_997_ResponseWI_CREATED(
                                                                                        EventWrapper event)
        throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
        if (null != xsSessionId) {
            if (xsSessionId.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsSessionId.toString());
            }
            parameters.add(new String(xsSessionId.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Creates the instance for a Display_997_Response WI_CREATED event, using the event time when
     * it converts and the default XsDateTime otherwise.
     */
    @Override
    protected BaseRealTimeClaimAdjudicationModule createIE_Display_997_ResponseWI_CREATED(
            EventWrapper event) throws Exception {
        RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try {
            createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
            createTime = new XsDateTime();
        }

        // The defaults go first, so the values taken from the event's keys are not overwritten.
        setMetricDefaults(instance);

        // Update the metrics from the event definition's trigger keys
        triggerKeysIE_Display_997_ResponseWI_CREATED(instance, event);

        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

        return instance;
    }

    /**
     * Connection wrapper for the Submit_Claim_Correction entry event. The connect, delegate and
     * guarded close steps match those of every other handle method.
     */
    @Override
    protected void handleIE_Submit_Claim_CorrectionENTRY(
            com.ibm.wbimonitor.server.common.EventWrapper event,
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
            // The connection opened above stays open until the finally block, for the whole of the
            // base-class processing.
            super.handleIE_Submit_Claim_CorrectionENTRY(event, ret);
            completed = true;
        }  catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /**
     * Looks up the contexts for the Submit_Claim_Correction entry event by session id, excluding
     * rows flagged for deletion.
     */
    @Override
    protected Collection<RealTimeClaimAdjudicationModule> queryIE_Submit_Claim_CorrectionENTRY(
            EventWrapper event) throws OMRuntimeException {
        List<RealTimeClaimAdjudicationModule> instances = new java.util.ArrayList<RealTimeClaimAdjudicationModule>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanRealTimeClaimAdjudicationModule.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("PROCESSCLAIM.MCT_RLTMCLMDJDC_20091031000434");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0");
        query.append(" AND (M1.M_WBISESSION_ID = ?)");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Submit_Claim_CorrectionENTRY",
                        "SQL="+query);
        }

        // Reads currentEvent, like the other helpers, so the event argument passed in does not
        // affect the bound value.
        List<Object> parms = getQueryWhereClauseParametersIE_Submit_Claim_CorrectionENTRY(event);

        try {
            List<MonitorContext> existingMCs =
                mpm.findMonitorContextByMCView(
                                               template,
                                               (short) 0,
                                               query.toString(), parms);
            // With no rows, the loop body never runs and the empty list is returned.
            for (MonitorContext mc : existingMCs) {
                RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Builds the single parameter for the Submit_Claim_Correction entry query: a String of at most
     * 256 characters, or a VARCHAR-typed SQLNull.
     */
    private List<Object> getQueryWhereClauseParametersIE_Submit_Claim_CorrectionENTRY(
                                                                                      EventWrapper event)
        throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
        if (null != xsSessionId) {
            if (xsSessionId.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsSessionId.toString());
            }
            parameters.add(new String(xsSessionId.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }

    /**
     * Creates a new instance for a Submit_Claim_Correction entry event in the usual order: bean on
     * the shared manager, defaults, trigger keys, then the monitoring context.
     */
    @Override
    protected BaseRealTimeClaimAdjudicationModule createIE_Submit_Claim_CorrectionENTRY(
            EventWrapper event) throws Exception {
        RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

        XsDateTime createTime = null;
        try {
            // The event's own creation time is preferred, and the default XsDateTime is used only
            // when this line throws.
            createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
            createTime = new XsDateTime();
        }

        setMetricDefaults(instance);

        // Update the metrics from the event definition's trigger keys
        triggerKeysIE_Submit_Claim_CorrectionENTRY(instance, event);

        // Adds the context with the chosen timestamp after the metrics are set.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

        return instance;
    }

    /**
     * Connection wrapper for the Submit_Claim_Correction exit event. Only SQLException and
     * NamingException are converted to OMRuntimeException.
     */
    @Override
    protected void handleIE_Submit_Claim_CorrectionEXIT(
            com.ibm.wbimonitor.server.common.EventWrapper event,
            com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret)
            throws OMRuntimeException {
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
            // A normal return here lets the finally block rethrow a close failure, and an
            // exception here makes the finally block ignore one.
            super.handleIE_Submit_Claim_CorrectionEXIT(event, ret);
            completed = true;
        }  catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            try {
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }

    /**
     * The last query method, for the Submit_Claim_Correction exit event. Its SQL text and binding
     * are the same as every other query method in this class.
     */
    @Override
    protected Collection<RealTimeClaimAdjudicationModule> queryIE_Submit_Claim_CorrectionEXIT(
            EventWrapper event) throws OMRuntimeException {
        List<RealTimeClaimAdjudicationModule> instances = new java.util.ArrayList<RealTimeClaimAdjudicationModule>();

        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanRealTimeClaimAdjudicationModule.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("PROCESSCLAIM.MCT_RLTMCLMDJDC_20091031000434");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0");
        query.append(" AND (M1.M_WBISESSION_ID = ?)");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Submit_Claim_CorrectionEXIT",
                        "SQL="+query);
        }

        // Another copy of the same session-id parameter, taken from currentEvent.
        List<Object> parms = getQueryWhereClauseParametersIE_Submit_Claim_CorrectionEXIT(event);

        try {
            List<MonitorContext> existingMCs =
                mpm.findMonitorContextByMCView(
                                               template,
                                               (short) 0,
                                               query.toString(), parms);
            // Beans created here use the manager this instance already holds.
            for (MonitorContext mc : existingMCs) {
                RealTimeClaimAdjudicationModule instance = new BeanRealTimeClaimAdjudicationModule(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        return instances;
    }

    /**
     * Returns the one bind value for the Submit_Claim_Correction exit query. A missing id gives a
     * VARCHAR null, and an id over 256 characters throws StringTooLongException.
     */
    private List<Object> getQueryWhereClauseParametersIE_Submit_Claim_CorrectionEXIT(
                                                                                     EventWrapper event)
        throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsSessionId = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
        if (null != xsSessionId) {
            if (xsSessionId.toString().length() > 256) {
                // Thrown before any parameter is added, so no partial list is returned.
                throw new StringTooLongException("<non metric>", xsSessionId.toString());
            }
            parameters.add(new String(xsSessionId.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }

        return parameters;
    }
}
