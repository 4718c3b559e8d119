/*
 * Correlates and processes inbound monitoring events for one monitoring-context type by running
 * each inherited event handler inside a short-lived persistence session. Each handle method opens
 * a MonitorPersistentManager on the data source and schema, stores it in the shared mpm field, and
 * delegates to the superclass handler. Its finally block closes the session, records the close
 * time and a count into PMI stats, and clears the field. The query and create methods use whatever
 * session that field holds, so they work only between a session's opening and its closing. Each
 * query method builds the same parameterised SQL lookup on one key column, with the single bind
 * value read from an event-header identifier by a companion parameter builder.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryVerifyNetworkTroubleProcess;
import com.ibm.wbimonitor.mc.BaseVerifyNetworkTroubleProcess;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.base.RoutingPartitionDeterminer;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.pmi.factory.StatsInstance;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 *
 * Title: Inbound Event Entry processing for this type.
 *
 * Description: This class deals with the processing of Inbound Events, and all
 *  related collaborating operations.
 *
 **/

public class EventEntryVerifyNetworkTroubleProcess extends BaseEventEntryVerifyNetworkTroubleProcess {

    /**
     * Logger name derived from this class by a helper that bases it on the model version. The same
     * string later serves as the source-class argument of every logp call, so trace lines carry
     * that name rather than the plain class name.
     */
    private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(EventEntryVerifyNetworkTroubleProcess.class);
    /**
     * Message logger bound to the runtime-messages resource bundle. In this class it is used only
     * to trace the generated SQL at FINER level inside the query methods.
     */
    private static Logger logger = Logger.getLogger(LOGGER_NAME,
        "com.ibm.wbimonitor.server.common.runtimeMessages" );

    // XCT logger object
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(EventEntryVerifyNetworkTroubleProcess.class);

    public static final long VERSION = 20091109201710L;
    /**
     * Shared session slot. Each handle, correlate and error-status call assigns a fresh manager
     * here and clears it in its finally block. The query and create methods, and the beans they
     * build, read the current value. Each opening call replaces whatever the field held before, so
     * the field describes only the most recent session.
     */
    private MonitorPersistentManager mpm;
    /**
     * Fixed at construction; every session opened by this object is created on this data source.
     */
    private final DataSource dataSource;

    /**
     * Returns the MCI ids of all contexts whose key column equals the event's current
     * process-instance id, taken from the ECSCurrentID header. The method opens and closes its own
     * session. It returns an empty list when nothing matches, and it throws OMRuntimeException
     * when SQL or closing fails.
     */
    protected List<Long> correlateTransferEventToInstances(AnnotatedEvent aEvent) throws OMRuntimeException {
        List<Long> ret = new ArrayList<Long>();
        try{
            // Opens the session on the schema, INCIDENTPROBLEMMANAGEMNTMM, and keeps it in the
            // field so that the finally block can close it whatever happens in between.
            mpm = new MonitorPersistentManager( dataSource, "INCIDENTPROBLEMMANAGEMNTMM" );
            // The template, supplied by the bean class, describes the monitoring-context table and
            // columns that the finder reads into MonitorContext objects.
            MonitorContext mcTemplate = BeanVerifyNetworkTroubleProcess.getMonitorContextTemplate();
            final String keyCol = "M_VERIFYNTWRKTRBLPRCSSNSTNCD";
            // Reads the current instance id from the Common Base Event header by XPath, cast to
            // String, with the model identifier as the second argument.
            String processInstanceID = (String) aEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
            // Builds "(M_VERIFYNTWRKTRBLPRCSSNSTNCD=?)". The one placeholder is filled by the
            // single-element argument list on the next line, so the two must stay in step.
            String where = new StringBuilder("(").append(keyCol).append("=?)").toString();
            // Passes 1000 as the row limit to the limited finder. The returned list is what the
            // loop below turns into ids.
            List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext( mcTemplate, where, Arrays.asList(new String[]{ processInstanceID } ), 1000L);
            // Copies each context's MCI id in the order the finder returned them. Duplicate ids
            // are kept as they come.
            for (MonitorContext mc : matchingMCs) {
                ret.add(mc.getMciId());
            }
        } catch (SQLException e) {
           // Wraps the checked SQLException so that callers deal with one runtime exception type.
           // The finally block still closes the session.
           throw new OMRuntimeException( e );
        } finally{
            try {
                // The null check covers a constructor that threw before the field was assigned.
                // The field is cleared only after a successful close.
                if (mpm != null) {
                    mpm.close();
                    mpm = null;
                }
            } catch (IOException e) {
                // An IOException from close is wrapped as well. Under Java's finally rules it
                // replaces any exception already thrown from the try block.
                throw new OMRuntimeException( e );
            }
        }
        return ret;
    }

    /**
     * Works like the method above, but returns only those matching contexts whose TRANSFER_SOURCE
     * column is set. Those are the rows marked as transfer targets, so a plain instance with the
     * same key is left out.
     */
    protected List<Long> correlateTransferEventToTransferredInstances(AnnotatedEvent aEvent) throws OMRuntimeException {
        List<Long> ret = new ArrayList<Long>();
        try{
            // Fresh session for this lookup, stored in the shared field and released in the
            // finally block.
            mpm = new MonitorPersistentManager( dataSource, "INCIDENTPROBLEMMANAGEMNTMM" );
            MonitorContext mcTemplate = BeanVerifyNetworkTroubleProcess.getMonitorContextTemplate();
            final String keyCol = "M_VERIFYNTWRKTRBLPRCSSNSTNCD";
            // Reads the same ECSCurrentID header value that the untransferred lookup uses, so both
            // methods match against the same key.
            String processInstanceID = (String) aEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
            // Resulting clause: "(M_VERIFYNTWRKTRBLPRCSSNSTNCD=?) and (TRANSFER_SOURCE is not
            // null)". It still holds exactly one placeholder, so the argument list below stays one
            // element long.
            String where = new StringBuilder("(").append(keyCol).
                                append("=?) and (TRANSFER_SOURCE is not null)").toString();
            // Same 1000-row limit and single bind value as the untransferred lookup.
            List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext( mcTemplate, where, Arrays.asList(new String[]{ processInstanceID } ), 1000L);
            for (MonitorContext mc : matchingMCs) {
                ret.add(mc.getMciId());
            }
        } catch (SQLException e) {
           // SQL failures surface as OMRuntimeException once the finally block has run.
           throw new OMRuntimeException( e );
        } finally{
            try {
                // Here the field is cleared after the close attempt whether or not a session
                // existed. It is skipped only when close throws.
                if (mpm != null) mpm.close();
                mpm = null;
            } catch (IOException e) {
                // A close failure is wrapped and takes precedence over any exception from the
                // lookup.
                throw new OMRuntimeException( e );
            }
        }
        return ret;
    }

    /**
     *
     *
     * @param ds the data source used for persistence
     */
    public EventEntryVerifyNetworkTroubleProcess(DataSource ds ) {
        // No work happens at construction beyond storing the data source. Sessions are opened
        // lazily, one per call.
        super();
        // Every later session depends on this value. A null data source surfaces only when a
        // method first opens a session.
        this.dataSource = ds;
    }

    /**
     * Returns the session currently held in the field. It is null outside an open handle,
     * correlate or error-status call, and the create method hands this value to new beans.
     */
    private MonitorPersistentManager getMonitorPersistentMgr() {
        return mpm;
    }

    /**
     * Sets the error status of the context identified by the given hierarchy instance id in this
     * type's monitoring-context table. It opens a session for the call alone and returns the
     * boolean the manager reports.
     */
    public boolean setErrorStatusForHiid(boolean status, String hiid) throws OMRuntimeException
    {
        try{
            // Opens a dedicated session; any session previously held in the field is overwritten.
            mpm = new MonitorPersistentManager( dataSource, "INCIDENTPROBLEMMANAGEMNTMM" );
            // The manager's result is computed before the finally block closes the session. The
            // caller gets that value unless the close itself fails.
            return mpm.setErrorStatusForHiid( status, hiid,"MCT_VRFYNTWRKTR_20091109201710" );
        } catch (SQLException e) {
           // SQL errors are converted to OMRuntimeException.
           throw new OMRuntimeException( e );
        } finally{
            try {
                // Closes and then clears the session, leaving the field empty for the next call.
                if (mpm != null) mpm.close();
                mpm = null;
            } catch (IOException e) {
                // A failed close turns into OMRuntimeException and discards the return value
                // computed above.
                throw new OMRuntimeException( e );
            }
        }
    }
    /**
     * Handles the IEDefinition named VerifyNetworkTroubleProcessENTRY
     * within a persistence session that is closed afterwards.
     *
     * @param aEvent
     * @param ret
     * @param stats
     *
     */
     protected void handleIE_VerifyNetworkTroubleProcessENTRY(AnnotatedEvent aEvent,
        IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

           // Handles one event inside a session that lives only for this call. The same pattern
           // recurs for every event definition below.
           try {
                // Must run before delegation. The inherited handler may reach this class's query
                // or create methods, and they read the session from the field.
                mpm = new MonitorPersistentManager( dataSource, "INCIDENTPROBLEMMANAGEMNTMM" );
                // The inherited handler fills the processing result and stats. Any SQLException
                // escaping it is caught below.
                super.handleIE_VerifyNetworkTroubleProcessENTRY( aEvent, ret, stats );

            } catch (SQLException e) {
               // Wraps SQL failures from session setup or event processing.
               throw new OMRuntimeException( e );
            } finally {
                try {
                    // The close timing runs even when the super call failed or when no session was
                    // opened; in the latter case close is skipped and a near-zero duration is
                    // recorded.
                    final long stime = System.nanoTime();
                    if (mpm != null) mpm.close();
                    final long etime = System.nanoTime();
                    // Adds the nanoseconds spent closing to PMI duration statistic 13. For
                    // example, stime 5,000,000 and etime 5,400,000 add 400,000.
                    PmiHelper.getDurationStat(stats, 13).add(etime-stime);
                    // Increments PMI count statistic 12 once for each call that reaches this
                    // point, including calls whose processing threw.
                    PmiHelper.getCountStat(stats, 12).increment();
                    // The field is cleared only after a successful close. If close throws, the
                    // stats above are skipped as well.
                    mpm = null;
                } catch (IOException e) {
                    // A close failure becomes OMRuntimeException and replaces any exception from
                    // processing.
                    throw new OMRuntimeException( e );
                }
            }
    }

    /**
     * Finds the instances the IEDefinition named
     * VerifyNetworkTroubleProcessENTRY correlates to.
     *
     * @param aEvent
     *
     */
    protected Collection<VerifyNetworkTroubleProcess> queryIE_VerifyNetworkTroubleProcessENTRY(final AnnotatedEvent aEvent) throws OMRuntimeException {
        // Cross-component tracing is opened only when the XCT logger is at FINE or finer and XCT
        // is enabled. The finally block tests the same condition to end the trace.
        if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
            // Root annotation "WBM" with component ModelLogic and method queryForInstances, plus
            // the model's own annotations and this event definition's id.
            Annotation root = new Annotation("WBM");
            Annotation component = new Annotation("component").add("ModelLogic");
            Annotation method = new Annotation("method").add("queryForInstances");
            root.add(component,method);
            addModelAnnotations(root);
            root.add(new Annotation("inboundEventId").add("VerifyNetworkTroubleProcessENTRY"));
            // Begins the trace context that the annotate and report calls below write into.
            Svc.Xct.begin(root);
        }
        try{
            // Result list; it stays empty when no row matches.
            List<VerifyNetworkTroubleProcess> instances = new ArrayList<VerifyNetworkTroubleProcess>();
            // Assembles the SQL as SELECT, then the template's column list, then FROM schema.table
            // M1, then the WHERE clause with one placeholder.
            StringBuilder query = new StringBuilder("SELECT ");
            MonitorContext template = BeanVerifyNetworkTroubleProcess.getMonitorContextTemplate();
            // The select list is qualified with the alias M1, which must match the alias given to
            // the table in the FROM part.
            query.append(template.getSelectList("M1"));
            query.append(" FROM ");
            query.append("INCIDENTPROBLEMMANAGEMNTMM");
            query.append(".");
            // READY_FOR_DELETE = 0 keeps rows flagged for deletion out of correlation. The key
            // column equality uses the single bind parameter.
            query.append("MCT_VRFYNTWRKTR_20091109201710 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_VERIFYNTWRKTRBLPRCSSNSTNCD = ?))");
            // The SQL text is traced at FINER only. It holds the placeholder, not the bound value.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_VerifyNetworkTroubleProcessENTRY", "SQL=" + query);
            }
            // Exactly one parameter comes back, either the key string or a typed SQL null, to fill
            // the one placeholder.
            List<Object> parms = getQueryWhereClauseParametersIE_VerifyNetworkTroubleProcessENTRY(aEvent);
            // With tracing on, the query text and the parameter list's string form are attached to
            // the current trace and reported before the database call.
            if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate("query", query.toString());
                Svc.Xct.current().annotate("params", parms.toString());
                Svc.Xct.current().report();
            }
            try{
                // Runs the built SQL with the template and parameters on the session held in the
                // field, so this method depends on an open session.
                List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
                for (MonitorContext mc : existingMCs) {
                    // Each row becomes a bean bound to the current configuration and session, so
                    // the bean relies on that session staying open while it is used.
                    VerifyNetworkTroubleProcess instance = new BeanVerifyNetworkTroubleProcess(getConfig(), mpm, mc);
                    instances.add(instance);
                }
                Svc.Xct.current().annotate("numberOfInstancesFound", Integer.toString(instances.size()));
            }catch(SQLException e){
                // Database errors during the lookup become OMRuntimeException. The finally block
                // still ends the trace.
                throw new OMRuntimeException( e );
            }

            // Returns every matching instance; the finder's result is not narrowed here.
            return instances;
        }finally{
            // Ends the trace under the same condition used to begin it, so begin and end pair up
            // as long as the settings do not change mid-call.
            if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }

    /**
     * Builds the bind list for the ENTRY lookup from the ECSCurrentID header of the event, so the
     * event matches contexts keyed by its own current instance id.
     */
    private List<Object> getQueryWhereClauseParametersIE_VerifyNetworkTroubleProcessENTRY (AnnotatedEvent aEvent)
                                                            throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        // Reads the header by XPath and converts it to XsString. The null check below shows that
        // an absent value can come back as null.
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
        (String) aEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ) );
        if( xsVal1 != null ){
            // Keys longer than 256 characters are rejected with StringTooLongException under the
            // label "<non metric>". For example, a 256-character id passes and a 257-character id
            // throws.
            if (xsVal1.toString().length() > 256)
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            // Binds the plain String form of the XsString value.
            parameters.add(new String(xsVal1.toString()));

        }else{
            // With no header value, a typed VARCHAR SQL null is bound, so the list still holds
            // exactly one element for the one placeholder.
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }

     /**
     * Creates a new instance for the IEDefinition named
     * VerifyNetworkTroubleProcessENTRY.
     *
     * @param aEvent
     *
     */
    protected BaseVerifyNetworkTroubleProcess createIE_VerifyNetworkTroubleProcessENTRY(final AnnotatedEvent aEvent)
            throws Exception {
        //Start init MCID instance creation
        final Long parentMciid = null;
        //end init MCID instance creation

        XsDateTime createTime = null;
        // Uses the event's creation time as the new instance's creation timestamp.
        try {
            createTime = new XsDateTime(aEvent.getEventParser().getCreationTime());
        }catch(Exception e)  {
            // Any failure while reading or converting the creation time falls back to a
            // default-constructed XsDateTime instead of aborting creation.
            createTime = new XsDateTime();
        }

        // For the SERIAL_ST and RESUBMISSION processing strategies no hierarchy instance id is
        // stored. For every other strategy the event's hierarchy instance id is used.
        final String hiid = (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST
                               || getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.RESUBMISSION) ? null : aEvent.getEventParser().getHierarchyInstanceId();
        // Builds the bean with the current configuration, the session from the field, no parent
        // MCI id, the creation timestamp and the hiid. The routing partition is computed from the
        // hiid only when one is present and is null otherwise.
        VerifyNetworkTroubleProcess instance = new
           BeanVerifyNetworkTroubleProcess(getConfig(),
                                          getMonitorPersistentMgr(),
                                          parentMciid,
                                          createTime.getTimestamp(),
                                          hiid,
                                          hiid == null ? null : Long.valueOf(RoutingPartitionDeterminer.getRoutingPartition(hiid)));

        //Set default Metric values
        setMetricDefaults( instance );
        //Start Correl properties
        triggerKeysIE_VerifyNetworkTroubleProcessENTRY( instance, aEvent) ;
        // Returned only after metric defaults are applied and the correlation keys are set from
        // the event, in that order.
        return instance;
    }

    /**
     * Handles the IEDefinition named VerifyNetworkTroubleProcessEXIT
     * within a persistence session that is closed afterwards.
     *
     * @param aEvent
     * @param ret
     * @param stats
     *
     */
     protected void handleIE_VerifyNetworkTroubleProcessEXIT(AnnotatedEvent aEvent,
        IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

           // Same session wrapping as the ENTRY handler, for the EXIT event definition: open,
           // delegate, then time the close and count the call.
           try {
                // Opened before delegation so that the EXIT query method finds a live session in
                // the field.
                mpm = new MonitorPersistentManager( dataSource, "INCIDENTPROBLEMMANAGEMNTMM" );
                // Inherited EXIT processing; SQL exceptions are wrapped below.
                super.handleIE_VerifyNetworkTroubleProcessEXIT( aEvent, ret, stats );

            } catch (SQLException e) {
               // Wraps SQL failures from setup or processing.
               throw new OMRuntimeException( e );
            } finally {
                try {
                    // The duration and count below are recorded even when no session existed or
                    // processing failed.
                    final long stime = System.nanoTime();
                    if (mpm != null) mpm.close();
                    final long etime = System.nanoTime();
                    // Elapsed close time in nanoseconds goes to duration statistic 13.
                    PmiHelper.getDurationStat(stats, 13).add(etime-stime);
                    // One count per handled EXIT event goes to statistic 12.
                    PmiHelper.getCountStat(stats, 12).increment();
                    // Cleared only after close succeeded.
                    mpm = null;
                } catch (IOException e) {
                    // A failed close surfaces as OMRuntimeException.
                    throw new OMRuntimeException( e );
                }
            }
    }

    /**
     * Finds the instances the IEDefinition named
     * VerifyNetworkTroubleProcessEXIT correlates to.
     *
     * @param aEvent
     *
     */
    protected Collection<VerifyNetworkTroubleProcess> queryIE_VerifyNetworkTroubleProcessEXIT(final AnnotatedEvent aEvent) throws OMRuntimeException {
        // Tracing guard, identical to the ENTRY query's. The event id annotated here is
        // VerifyNetworkTroubleProcessEXIT.
        if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
            Annotation root = new Annotation("WBM");
            Annotation component = new Annotation("component").add("ModelLogic");
            Annotation method = new Annotation("method").add("queryForInstances");
            root.add(component,method);
            addModelAnnotations(root);
            root.add(new Annotation("inboundEventId").add("VerifyNetworkTroubleProcessEXIT"));
            // Starts the trace that the finally block ends.
            Svc.Xct.begin(root);
        }
        try{
            // Stays empty when no context matches.
            List<VerifyNetworkTroubleProcess> instances = new ArrayList<VerifyNetworkTroubleProcess>();
            // Same SQL as the ENTRY lookup: it matches the key column against one bound value and
            // skips rows marked for deletion.
            StringBuilder query = new StringBuilder("SELECT ");
            MonitorContext template = BeanVerifyNetworkTroubleProcess.getMonitorContextTemplate();
            // Columns are taken from the bean template and prefixed with the M1 alias used in
            // FROM.
            query.append(template.getSelectList("M1"));
            query.append(" FROM ");
            query.append("INCIDENTPROBLEMMANAGEMNTMM");
            query.append(".");
            // The table, filter and single placeholder are fixed text; only the bound value varies
            // per event.
            query.append("MCT_VRFYNTWRKTR_20091109201710 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_VERIFYNTWRKTRBLPRCSSNSTNCD = ?))");
            // FINER trace of the SQL text under this method's name.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_VerifyNetworkTroubleProcessEXIT", "SQL=" + query);
            }
            // One-element bind list taken from the ECSCurrentID header.
            List<Object> parms = getQueryWhereClauseParametersIE_VerifyNetworkTroubleProcessEXIT(aEvent);
            // Adds the query and parameters to the trace when tracing is on.
            if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate("query", query.toString());
                Svc.Xct.current().annotate("params", parms.toString());
                Svc.Xct.current().report();
            }
            try{
                // Needs the session opened by the EXIT handler; the field is null outside it.
                List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
                for (MonitorContext mc : existingMCs) {
                    // Each found context is wrapped in a bean tied to this session.
                    VerifyNetworkTroubleProcess instance = new BeanVerifyNetworkTroubleProcess(getConfig(), mpm, mc);
                    instances.add(instance);
                }
                Svc.Xct.current().annotate("numberOfInstancesFound", Integer.toString(instances.size()));
            }catch(SQLException e){
                // Lookup SQL errors become OMRuntimeException.
                throw new OMRuntimeException( e );
            }

            // May be empty, or may hold several instances when several contexts share the key.
            return instances;
        }finally{
            // Closes the trace begun above under the same condition.
            if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }

    /**
     * Bind list for the EXIT lookup, built from ECSCurrentID in the same way as for ENTRY.
     */
    private List<Object> getQueryWhereClauseParametersIE_VerifyNetworkTroubleProcessEXIT (AnnotatedEvent aEvent)
                                                            throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        // XPath read of the current instance id from the event header.
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
        (String) aEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ) );
        if( xsVal1 != null ){
            // A value over 256 characters throws StringTooLongException, for example a
            // 300-character id.
            if (xsVal1.toString().length() > 256)
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            // Binds the key as a String.
            parameters.add(new String(xsVal1.toString()));

        }else{
            // A missing value is bound as a VARCHAR SQL null, which keeps the list at one element.
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }

     /**
     * Handles the IEDefinition named Variation__Verify_Network_TroubleENTRY
     * within a persistence session that is closed afterwards.
     *
     * @param aEvent
     * @param ret
     * @param stats
     *
     */
     protected void handleIE_Variation__Verify_Network_TroubleENTRY(AnnotatedEvent aEvent,
        IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

           // Session wrapper for the Variation ENTRY event definition. The close is timed and
           // counted exactly as in the other handlers.
           try {
                // The session must be set before delegation, for the Variation query's sake.
                mpm = new MonitorPersistentManager( dataSource, "INCIDENTPROBLEMMANAGEMNTMM" );
                // Inherited Variation ENTRY processing.
                super.handleIE_Variation__Verify_Network_TroubleENTRY( aEvent, ret, stats );

            } catch (SQLException e) {
               // Wraps SQL failures.
               throw new OMRuntimeException( e );
            } finally {
                try {
                    // Timing starts even if the super call threw.
                    final long stime = System.nanoTime();
                    if (mpm != null) mpm.close();
                    final long etime = System.nanoTime();
                    // Close duration in nanoseconds goes to statistic 13.
                    PmiHelper.getDurationStat(stats, 13).add(etime-stime);
                    // Per-event count goes to statistic 12.
                    PmiHelper.getCountStat(stats, 12).increment();
                    // Cleared after a successful close.
                    mpm = null;
                } catch (IOException e) {
                    // Close failures become OMRuntimeException.
                    throw new OMRuntimeException( e );
                }
            }
    }

    /**
     * Finds the instances the IEDefinition named
     * Variation__Verify_Network_TroubleENTRY correlates to.
     *
     * @param aEvent
     *
     */
    protected Collection<VerifyNetworkTroubleProcess> queryIE_Variation__Verify_Network_TroubleENTRY(final AnnotatedEvent aEvent) throws OMRuntimeException {
        // Tracing guard. The annotated inbound event id is spelled
        // Variation_-_Verify_Network_TroubleENTRY, which differs from the method name used in the
        // FINER log.
        if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
            Annotation root = new Annotation("WBM");
            Annotation component = new Annotation("component").add("ModelLogic");
            Annotation method = new Annotation("method").add("queryForInstances");
            root.add(component,method);
            addModelAnnotations(root);
            root.add(new Annotation("inboundEventId").add("Variation_-_Verify_Network_TroubleENTRY"));
            // Begins the trace paired with the end call in the finally block.
            Svc.Xct.begin(root);
        }
        try{
            // Result holder; it is empty on no match.
            List<VerifyNetworkTroubleProcess> instances = new ArrayList<VerifyNetworkTroubleProcess>();
            // Same key-column SQL as the other lookups, but its bound value comes from the parent
            // id header; see the builder below.
            StringBuilder query = new StringBuilder("SELECT ");
            MonitorContext template = BeanVerifyNetworkTroubleProcess.getMonitorContextTemplate();
            // Alias-qualified select list from the template.
            query.append(template.getSelectList("M1"));
            query.append(" FROM ");
            query.append("INCIDENTPROBLEMMANAGEMNTMM");
            query.append(".");
            // Excludes rows marked ready for delete and compares the key column with the parent
            // id.
            query.append("MCT_VRFYNTWRKTR_20091109201710 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_VERIFYNTWRKTRBLPRCSSNSTNCD = ?))");
            // FINER SQL trace for this event definition.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Variation__Verify_Network_TroubleENTRY", "SQL=" + query);
            }
            // The single bind value here is the event's ECSParentID, not its ECSCurrentID.
            List<Object> parms = getQueryWhereClauseParametersIE_Variation__Verify_Network_TroubleENTRY(aEvent);
            // Attaches the query and parameters to the trace when it is enabled.
            if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate("query", query.toString());
                Svc.Xct.current().annotate("params", parms.toString());
                Svc.Xct.current().report();
            }
            try{
                // Uses the session from the Variation ENTRY handler.
                List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
                for (MonitorContext mc : existingMCs) {
                    // Wraps each match in a bean tied to the current session.
                    VerifyNetworkTroubleProcess instance = new BeanVerifyNetworkTroubleProcess(getConfig(), mpm, mc);
                    instances.add(instance);
                }
                Svc.Xct.current().annotate("numberOfInstancesFound", Integer.toString(instances.size()));
            }catch(SQLException e){
                // SQL failures become OMRuntimeException.
                throw new OMRuntimeException( e );
            }

            // Returns every context whose key equals the event's parent id.
            return instances;
        }finally{
            // Ends the trace under the begin condition.
            if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }

    /**
     * Builds the bind list from the ECSParentID header, so this event correlates to the context
     * keyed by its parent's instance id rather than its own.
     */
    private List<Object> getQueryWhereClauseParametersIE_Variation__Verify_Network_TroubleENTRY (AnnotatedEvent aEvent)
                                                            throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        // XPath read of the parent id; a null result goes to the else branch.
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
        (String) aEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ) );
        if( xsVal1 != null ){
            // Parent ids over 256 characters throw StringTooLongException; exactly 256 is allowed.
            if (xsVal1.toString().length() > 256)
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            // Binds the parent id as a String.
            parameters.add(new String(xsVal1.toString()));

        }else{
            // An absent parent id is bound as a VARCHAR SQL null.
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }

     /**
     * Handles the IEDefinition named Variation__Verify_Network_TroubleEXIT
     * within a persistence session that is closed afterwards.
     *
     * @param aEvent
     * @param ret
     * @param stats
     * @throws OMRuntimeException
     *
     */
    protected void handleIE_Variation__Verify_Network_TroubleEXIT(AnnotatedEvent aEvent,
            IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException
    {
        // Session wrapper for Variation EXIT. Only the brace layout differs from the other
        // handlers; the behaviour is the same.
        try {
            // Sets the field before the inherited handler runs.
            mpm = new MonitorPersistentManager( dataSource, "INCIDENTPROBLEMMANAGEMNTMM" );
            // Delegates Variation EXIT processing.
            super.handleIE_Variation__Verify_Network_TroubleEXIT( aEvent, ret, stats );
        }
        catch (SQLException e) {
            // SQL exceptions are converted here.
            throw new OMRuntimeException( e );
        }
        finally {
            try {
                // Timing and counting happen even after failed processing.
                final long stime = System.nanoTime();
                if (mpm != null) mpm.close();
                final long etime = System.nanoTime();
                // Close time in nanoseconds goes to statistic 13.
                PmiHelper.getDurationStat(stats, 13).add(etime-stime);
                // Count statistic 12 rises by one per call.
                PmiHelper.getCountStat(stats, 12).increment();
                // The field is emptied after close.
                mpm = null;
            }
            catch (IOException e) {
                // IOException from close is wrapped.
                throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Finds the instances the IEDefinition named
     * Variation__Verify_Network_TroubleEXIT correlates to.
     *
     * @param aEvent
     *
     */
    protected Collection<VerifyNetworkTroubleProcess> queryIE_Variation__Verify_Network_TroubleEXIT(final AnnotatedEvent aEvent) throws OMRuntimeException {
        // Tracing guard; the event id is annotated as Variation_-_Verify_Network_TroubleEXIT.
        if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
            Annotation root = new Annotation("WBM");
            Annotation component = new Annotation("component").add("ModelLogic");
            Annotation method = new Annotation("method").add("queryForInstances");
            root.add(component,method);
            addModelAnnotations(root);
            root.add(new Annotation("inboundEventId").add("Variation_-_Verify_Network_TroubleEXIT"));
            // Opens the trace ended in the finally block.
            Svc.Xct.begin(root);
        }
        try{
            // Empty on no match.
            List<VerifyNetworkTroubleProcess> instances = new ArrayList<VerifyNetworkTroubleProcess>();
            // Same SQL shape: alias M1, deletion filter, one key placeholder.
            StringBuilder query = new StringBuilder("SELECT ");
            MonitorContext template = BeanVerifyNetworkTroubleProcess.getMonitorContextTemplate();
            // Columns come from the template with the M1 prefix.
            query.append(template.getSelectList("M1"));
            query.append(" FROM ");
            query.append("INCIDENTPROBLEMMANAGEMNTMM");
            query.append(".");
            // Fixed table and filter text; the parent id fills the placeholder.
            query.append("MCT_VRFYNTWRKTR_20091109201710 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_VERIFYNTWRKTRBLPRCSSNSTNCD = ?))");
            // FINER trace of the SQL.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Variation__Verify_Network_TroubleEXIT", "SQL=" + query);
            }
            // The bind value is the event's ECSParentID.
            List<Object> parms = getQueryWhereClauseParametersIE_Variation__Verify_Network_TroubleEXIT(aEvent);
            // Traces the query and parameters.
            if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate("query", query.toString());
                Svc.Xct.current().annotate("params", parms.toString());
                Svc.Xct.current().report();
            }
            try{
                // Needs the session opened by the Variation EXIT handler.
                List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
                for (MonitorContext mc : existingMCs) {
                    // Each match becomes a bean on this session.
                    VerifyNetworkTroubleProcess instance = new BeanVerifyNetworkTroubleProcess(getConfig(), mpm, mc);
                    instances.add(instance);
                }
                Svc.Xct.current().annotate("numberOfInstancesFound", Integer.toString(instances.size()));
            }catch(SQLException e){
                // Wraps lookup SQL errors.
                throw new OMRuntimeException( e );
            }

            // Every context keyed by the parent id is returned.
            return instances;
        }finally{
            // Ends the trace.
            if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }

    /**
     * Parent-id bind list for Variation EXIT, built the same way as for Variation ENTRY.
     */
    private List<Object> getQueryWhereClauseParametersIE_Variation__Verify_Network_TroubleEXIT (AnnotatedEvent aEvent)
                                                            throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        // Reads ECSParentID from the event header.
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
        (String) aEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ) );
        if( xsVal1 != null ){
            // The 256-character limit applies; 257 characters throw.
            if (xsVal1.toString().length() > 256)
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            // String bind of the parent id.
            parameters.add(new String(xsVal1.toString()));

        }else{
            // Typed VARCHAR null when the header value is absent.
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }

     /**
     * Handles the IEDefinition named Verify_by_NOC_TechnicianASSIGNED
     * within a persistence session that is closed afterwards.
     *
     * @param aEvent
     * @param ret
     * @param stats
     *
     */
     protected void handleIE_Verify_By_NOC_TechnicianASSIGNED(AnnotatedEvent aEvent,
        IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

           // Session wrapper for the NOC technician ASSIGNED event definition.
           try {
                // Opened first so the ASSIGNED lookup sees a live session.
                mpm = new MonitorPersistentManager( dataSource, "INCIDENTPROBLEMMANAGEMNTMM" );
                // Inherited ASSIGNED processing.
                super.handleIE_Verify_By_NOC_TechnicianASSIGNED( aEvent, ret, stats );

            } catch (SQLException e) {
               // Wraps SQL exceptions.
               throw new OMRuntimeException( e );
            } finally {
                try {
                    // Close timing runs regardless of the processing outcome.
                    final long stime = System.nanoTime();
                    if (mpm != null) mpm.close();
                    final long etime = System.nanoTime();
                    // Nanoseconds spent closing go to statistic 13.
                    PmiHelper.getDurationStat(stats, 13).add(etime-stime);
                    // One increment of statistic 12 per call.
                    PmiHelper.getCountStat(stats, 12).increment();
                    // Cleared once closed.
                    mpm = null;
                } catch (IOException e) {
                    // A failed close becomes OMRuntimeException.
                    throw new OMRuntimeException( e );
                }
            }
    }

    /**
     * Finds the instances the IEDefinition named
     * Verify_by_NOC_TechnicianASSIGNED correlates to.
     *
     * @param aEvent
     *
     */
    protected Collection<VerifyNetworkTroubleProcess> queryIE_Verify_By_NOC_TechnicianASSIGNED(final AnnotatedEvent aEvent) throws OMRuntimeException {
        // Tracing guard; the annotated id is Verify_by_NOC_TechnicianASSIGNED, with a lower-case
        // "by" unlike the method name.
        if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
            Annotation root = new Annotation("WBM");
            Annotation component = new Annotation("component").add("ModelLogic");
            Annotation method = new Annotation("method").add("queryForInstances");
            root.add(component,method);
            addModelAnnotations(root);
            root.add(new Annotation("inboundEventId").add("Verify_by_NOC_TechnicianASSIGNED"));
            // Begins the trace paired with the finally block.
            Svc.Xct.begin(root);
        }
        try{
            // Empty when nothing matches.
            List<VerifyNetworkTroubleProcess> instances = new ArrayList<VerifyNetworkTroubleProcess>();
            // The same lookup SQL on the key column.
            StringBuilder query = new StringBuilder("SELECT ");
            MonitorContext template = BeanVerifyNetworkTroubleProcess.getMonitorContextTemplate();
            // Template columns qualified by M1.
            query.append(template.getSelectList("M1"));
            query.append(" FROM ");
            query.append("INCIDENTPROBLEMMANAGEMNTMM");
            query.append(".");
            // Deletion filter plus key equality with the parent id.
            query.append("MCT_VRFYNTWRKTR_20091109201710 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_VERIFYNTWRKTRBLPRCSSNSTNCD = ?))");
            // FINER SQL trace.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Verify_By_NOC_TechnicianASSIGNED", "SQL=" + query);
            }
            // Bound to the event's ECSParentID.
            List<Object> parms = getQueryWhereClauseParametersIE_Verify_By_NOC_TechnicianASSIGNED(aEvent);
            // Adds the query and parameters to the trace.
            if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate("query", query.toString());
                Svc.Xct.current().annotate("params", parms.toString());
                Svc.Xct.current().report();
            }
            try{
                // Reads through the session opened by the ASSIGNED handler.
                List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
                for (MonitorContext mc : existingMCs) {
                    // The beans share the current session.
                    VerifyNetworkTroubleProcess instance = new BeanVerifyNetworkTroubleProcess(getConfig(), mpm, mc);
                    instances.add(instance);
                }
                Svc.Xct.current().annotate("numberOfInstancesFound", Integer.toString(instances.size()));
            }catch(SQLException e){
                // SQL errors are wrapped.
                throw new OMRuntimeException( e );
            }

            // All contexts keyed by the parent id.
            return instances;
        }finally{
            // Ends the trace.
            if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }

    /**
     * Parent-id bind list for the ASSIGNED lookup.
     */
    private List<Object> getQueryWhereClauseParametersIE_Verify_By_NOC_TechnicianASSIGNED (AnnotatedEvent aEvent)
                                                            throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        // XPath read of ECSParentID.
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
        (String) aEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ) );
        if( xsVal1 != null ){
            // Throws when the id exceeds 256 characters.
            if (xsVal1.toString().length() > 256)
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            // String bind.
            parameters.add(new String(xsVal1.toString()));

        }else{
            // VARCHAR null for an absent value.
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }

     /**
     * Handles the IEDefinition named Verify_by_NOC_TechnicianCREATED
     * within a persistence session that is closed afterwards.
     *
     * @param aEvent
     * @param ret
     * @param stats
     *
     */
     protected void handleIE_Verify_By_NOC_TechnicianCREATED(AnnotatedEvent aEvent,
        IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

           // Session wrapper for the NOC technician CREATED event definition.
           try {
                // The session is opened before the inherited handler runs.
                mpm = new MonitorPersistentManager( dataSource, "INCIDENTPROBLEMMANAGEMNTMM" );
                // Inherited CREATED processing.
                super.handleIE_Verify_By_NOC_TechnicianCREATED( aEvent, ret, stats );

            } catch (SQLException e) {
               // SQL failures are wrapped.
               throw new OMRuntimeException( e );
            } finally {
                try {
                    // Timing starts even after a failure.
                    final long stime = System.nanoTime();
                    if (mpm != null) mpm.close();
                    final long etime = System.nanoTime();
                    // Close duration goes to statistic 13.
                    PmiHelper.getDurationStat(stats, 13).add(etime-stime);
                    // Per-call count goes to statistic 12.
                    PmiHelper.getCountStat(stats, 12).increment();
                    // The field is cleared after close.
                    mpm = null;
                } catch (IOException e) {
                    // Close errors are wrapped.
                    throw new OMRuntimeException( e );
                }
            }
    }

    /**
     * Finds the instances the IEDefinition named
     * Verify_by_NOC_TechnicianCREATED correlates to.
     *
     * @param aEvent
     *
     */
    protected Collection<VerifyNetworkTroubleProcess> queryIE_Verify_By_NOC_TechnicianCREATED(final AnnotatedEvent aEvent) throws OMRuntimeException {
        // Tracing guard; the event id is Verify_by_NOC_TechnicianCREATED.
        if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
            Annotation root = new Annotation("WBM");
            Annotation component = new Annotation("component").add("ModelLogic");
            Annotation method = new Annotation("method").add("queryForInstances");
            root.add(component,method);
            addModelAnnotations(root);
            root.add(new Annotation("inboundEventId").add("Verify_by_NOC_TechnicianCREATED"));
            // Opens the trace.
            Svc.Xct.begin(root);
        }
        try{
            // Empty on no match.
            List<VerifyNetworkTroubleProcess> instances = new ArrayList<VerifyNetworkTroubleProcess>();
            // Same SQL as the other lookups.
            StringBuilder query = new StringBuilder("SELECT ");
            MonitorContext template = BeanVerifyNetworkTroubleProcess.getMonitorContextTemplate();
            // Select list with the M1 alias.
            query.append(template.getSelectList("M1"));
            query.append(" FROM ");
            query.append("INCIDENTPROBLEMMANAGEMNTMM");
            query.append(".");
            // Filter and key placeholder.
            query.append("MCT_VRFYNTWRKTR_20091109201710 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_VERIFYNTWRKTRBLPRCSSNSTNCD = ?))");
            // FINER trace of the SQL.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Verify_By_NOC_TechnicianCREATED", "SQL=" + query);
            }
            // The bind value comes from ECSParentID.
            List<Object> parms = getQueryWhereClauseParametersIE_Verify_By_NOC_TechnicianCREATED(aEvent);
            // Traces the query and parameters.
            if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate("query", query.toString());
                Svc.Xct.current().annotate("params", parms.toString());
                Svc.Xct.current().report();
            }
            try{
                // Uses the session from the CREATED handler.
                List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
                for (MonitorContext mc : existingMCs) {
                    // Beans are bound to that session.
                    VerifyNetworkTroubleProcess instance = new BeanVerifyNetworkTroubleProcess(getConfig(), mpm, mc);
                    instances.add(instance);
                }
                Svc.Xct.current().annotate("numberOfInstancesFound", Integer.toString(instances.size()));
            }catch(SQLException e){
                // SQL errors are wrapped.
                throw new OMRuntimeException( e );
            }

            // Matching instances, possibly none.
            return instances;
        }finally{
            // Ends the trace.
            if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }

    /**
     * Parent-id bind list for CREATED.
     */
    private List<Object> getQueryWhereClauseParametersIE_Verify_By_NOC_TechnicianCREATED (AnnotatedEvent aEvent)
                                                            throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        // Reads the parent id header.
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
        (String) aEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ) );
        if( xsVal1 != null ){
            // Over 256 characters throws StringTooLongException.
            if (xsVal1.toString().length() > 256)
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            // Binds it as a String.
            parameters.add(new String(xsVal1.toString()));

        }else{
            // Typed null when it is missing.
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }

     /**
     * Handles the IEDefinition named Verify_by_NOC_TechnicianEXIT
     * within a persistence session that is closed afterwards.
     *
     * @param aEvent
     * @param ret
     * @param stats
     *
     */
     protected void handleIE_Verify_By_NOC_TechnicianEXIT(AnnotatedEvent aEvent,
        IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

           // Session wrapper for the NOC technician EXIT event definition.
           try {
                // Session set for the EXIT lookup.
                mpm = new MonitorPersistentManager( dataSource, "INCIDENTPROBLEMMANAGEMNTMM" );
                // Inherited processing.
                super.handleIE_Verify_By_NOC_TechnicianEXIT( aEvent, ret, stats );

            } catch (SQLException e) {
               // Wraps SQL errors.
               throw new OMRuntimeException( e );
            } finally {
                try {
                    // Timing is recorded even on failure.
                    final long stime = System.nanoTime();
                    if (mpm != null) mpm.close();
                    final long etime = System.nanoTime();
                    // Close nanoseconds go to statistic 13.
                    PmiHelper.getDurationStat(stats, 13).add(etime-stime);
                    // Count goes to statistic 12.
                    PmiHelper.getCountStat(stats, 12).increment();
                    // Cleared after close.
                    mpm = null;
                } catch (IOException e) {
                    // Close failure is wrapped.
                    throw new OMRuntimeException( e );
                }
            }
    }

    /**
     * Finds the instances the IEDefinition named
     * Verify_by_NOC_TechnicianEXIT correlates to.
     *
     * @param aEvent
     *
     */
    protected Collection<VerifyNetworkTroubleProcess> queryIE_Verify_By_NOC_TechnicianEXIT(final AnnotatedEvent aEvent) throws OMRuntimeException {
        // Tracing guard; the id is Verify_by_NOC_TechnicianEXIT.
        if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
            Annotation root = new Annotation("WBM");
            Annotation component = new Annotation("component").add("ModelLogic");
            Annotation method = new Annotation("method").add("queryForInstances");
            root.add(component,method);
            addModelAnnotations(root);
            root.add(new Annotation("inboundEventId").add("Verify_by_NOC_TechnicianEXIT"));
            // Starts the trace.
            Svc.Xct.begin(root);
        }
        try{
            // Empty when nothing matches.
            List<VerifyNetworkTroubleProcess> instances = new ArrayList<VerifyNetworkTroubleProcess>();
            // The shared lookup SQL shape.
            StringBuilder query = new StringBuilder("SELECT ");
            MonitorContext template = BeanVerifyNetworkTroubleProcess.getMonitorContextTemplate();
            // Alias-qualified columns.
            query.append(template.getSelectList("M1"));
            query.append(" FROM ");
            query.append("INCIDENTPROBLEMMANAGEMNTMM");
            query.append(".");
            // Filter and placeholder.
            query.append("MCT_VRFYNTWRKTR_20091109201710 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_VERIFYNTWRKTRBLPRCSSNSTNCD = ?))");
            // FINER trace.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Verify_By_NOC_TechnicianEXIT", "SQL=" + query);
            }
            // The parent id is the bind value.
            List<Object> parms = getQueryWhereClauseParametersIE_Verify_By_NOC_TechnicianEXIT(aEvent);
            // Traces the query and parameters.
            if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate("query", query.toString());
                Svc.Xct.current().annotate("params", parms.toString());
                Svc.Xct.current().report();
            }
            try{
                // Needs the open EXIT session.
                List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
                for (MonitorContext mc : existingMCs) {
                    // Beans use the current session.
                    VerifyNetworkTroubleProcess instance = new BeanVerifyNetworkTroubleProcess(getConfig(), mpm, mc);
                    instances.add(instance);
                }
                Svc.Xct.current().annotate("numberOfInstancesFound", Integer.toString(instances.size()));
            }catch(SQLException e){
                // Wraps SQL errors.
                throw new OMRuntimeException( e );
            }

            // All matches.
            return instances;
        }finally{
            // Ends the trace.
            if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }

    /**
     * Parent-id bind list for the NOC EXIT lookup.
     */
    private List<Object> getQueryWhereClauseParametersIE_Verify_By_NOC_TechnicianEXIT (AnnotatedEvent aEvent)
                                                            throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        // Reads ECSParentID.
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
        (String) aEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ) );
        if( xsVal1 != null ){
            // 256 characters at most.
            if (xsVal1.toString().length() > 256)
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            // String bind.
            parameters.add(new String(xsVal1.toString()));

        }else{
            // VARCHAR null when the value is absent.
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }

     /**
     * Handles the IEDefinition named Variation__Verify_Network_Trouble_ReplyENTRY
     * within a persistence session that is closed afterwards.
     *
     * @param aEvent
     * @param ret
     * @param stats
     *
     */
     protected void handleIE_Variation__Verify_Network_Trouble_ReplyENTRY(AnnotatedEvent aEvent,
        IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

           // Session wrapper for the Reply ENTRY event definition.
           try {
                // Session opened before delegation.
                mpm = new MonitorPersistentManager( dataSource, "INCIDENTPROBLEMMANAGEMNTMM" );
                // Inherited Reply ENTRY processing.
                super.handleIE_Variation__Verify_Network_Trouble_ReplyENTRY( aEvent, ret, stats );

            } catch (SQLException e) {
               // Wraps SQL errors.
               throw new OMRuntimeException( e );
            } finally {
                try {
                    // Timing runs after success or failure.
                    final long stime = System.nanoTime();
                    if (mpm != null) mpm.close();
                    final long etime = System.nanoTime();
                    // Close time goes to statistic 13.
                    PmiHelper.getDurationStat(stats, 13).add(etime-stime);
                    // Count goes to statistic 12.
                    PmiHelper.getCountStat(stats, 12).increment();
                    // Field cleared.
                    mpm = null;
                } catch (IOException e) {
                    // Close failure is wrapped.
                    throw new OMRuntimeException( e );
                }
            }
    }

    /**
     * Finds the instances the IEDefinition named
     * Variation__Verify_Network_Trouble_ReplyENTRY correlates to.
     *
     * @param aEvent
     *
     */
    protected Collection<VerifyNetworkTroubleProcess> queryIE_Variation__Verify_Network_Trouble_ReplyENTRY(final AnnotatedEvent aEvent) throws OMRuntimeException {
        // Tracing guard; the id is Variation_-_Verify_Network_Trouble_ReplyENTRY.
        if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
            Annotation root = new Annotation("WBM");
            Annotation component = new Annotation("component").add("ModelLogic");
            Annotation method = new Annotation("method").add("queryForInstances");
            root.add(component,method);
            addModelAnnotations(root);
            root.add(new Annotation("inboundEventId").add("Variation_-_Verify_Network_Trouble_ReplyENTRY"));
            // Opens the trace.
            Svc.Xct.begin(root);
        }
        try{
            // Empty on no match.
            List<VerifyNetworkTroubleProcess> instances = new ArrayList<VerifyNetworkTroubleProcess>();
            // Same SQL shape.
            StringBuilder query = new StringBuilder("SELECT ");
            MonitorContext template = BeanVerifyNetworkTroubleProcess.getMonitorContextTemplate();
            // M1-qualified columns.
            query.append(template.getSelectList("M1"));
            query.append(" FROM ");
            query.append("INCIDENTPROBLEMMANAGEMNTMM");
            query.append(".");
            // Filter and key placeholder.
            query.append("MCT_VRFYNTWRKTR_20091109201710 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_VERIFYNTWRKTRBLPRCSSNSTNCD = ?))");
            // FINER trace.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Variation__Verify_Network_Trouble_ReplyENTRY", "SQL=" + query);
            }
            // Bound to the parent id.
            List<Object> parms = getQueryWhereClauseParametersIE_Variation__Verify_Network_Trouble_ReplyENTRY(aEvent);
            // Traces the query and parameters.
            if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate("query", query.toString());
                Svc.Xct.current().annotate("params", parms.toString());
                Svc.Xct.current().report();
            }
            try{
                // Uses the Reply ENTRY session.
                List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
                for (MonitorContext mc : existingMCs) {
                    // Beans are tied to that session.
                    VerifyNetworkTroubleProcess instance = new BeanVerifyNetworkTroubleProcess(getConfig(), mpm, mc);
                    instances.add(instance);
                }
                Svc.Xct.current().annotate("numberOfInstancesFound", Integer.toString(instances.size()));
            }catch(SQLException e){
                // Wraps SQL errors.
                throw new OMRuntimeException( e );
            }

            // Every context keyed by the parent id.
            return instances;
        }finally{
            // Ends the trace.
            if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }

    /**
     * Parent-id bind list for Reply ENTRY.
     */
    private List<Object> getQueryWhereClauseParametersIE_Variation__Verify_Network_Trouble_ReplyENTRY (AnnotatedEvent aEvent)
                                                            throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        // Reads ECSParentID.
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
        (String) aEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ) );
        if( xsVal1 != null ){
            // The length limit is 256.
            if (xsVal1.toString().length() > 256)
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            // String bind.
            parameters.add(new String(xsVal1.toString()));

        }else{
            // Typed null when absent.
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }

     /**
     * Handles the IEDefinition named Variation__Verify_Network_Trouble_ReplyEXIT
     * within a persistence session that is closed afterwards.
     *
     * @param aEvent
     * @param ret
     * @param stats
     *
     */
     protected void handleIE_Variation__Verify_Network_Trouble_ReplyEXIT(AnnotatedEvent aEvent,
        IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

           // Session wrapper for the Reply EXIT event definition, the last handler of this type.
           try {
                // Session set before delegation.
                mpm = new MonitorPersistentManager( dataSource, "INCIDENTPROBLEMMANAGEMNTMM" );
                // Inherited Reply EXIT processing.
                super.handleIE_Variation__Verify_Network_Trouble_ReplyEXIT( aEvent, ret, stats );

            } catch (SQLException e) {
               // Wraps SQL errors.
               throw new OMRuntimeException( e );
            } finally {
                try {
                    // Timing always runs here.
                    final long stime = System.nanoTime();
                    if (mpm != null) mpm.close();
                    final long etime = System.nanoTime();
                    // Close duration goes to statistic 13.
                    PmiHelper.getDurationStat(stats, 13).add(etime-stime);
                    // Count goes to statistic 12.
                    PmiHelper.getCountStat(stats, 12).increment();
                    // Field cleared after close.
                    mpm = null;
                } catch (IOException e) {
                    // Close failure is wrapped.
                    throw new OMRuntimeException( e );
                }
            }
    }

    /**
     * Finds the instances the IEDefinition named
     * Variation__Verify_Network_Trouble_ReplyEXIT correlates to.
     *
     * @param aEvent
     *
     */
    protected Collection<VerifyNetworkTroubleProcess> queryIE_Variation__Verify_Network_Trouble_ReplyEXIT(final AnnotatedEvent aEvent) throws OMRuntimeException {
        // Tracing guard; the id is Variation_-_Verify_Network_Trouble_ReplyEXIT.
        if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
            Annotation root = new Annotation("WBM");
            Annotation component = new Annotation("component").add("ModelLogic");
            Annotation method = new Annotation("method").add("queryForInstances");
            root.add(component,method);
            addModelAnnotations(root);
            root.add(new Annotation("inboundEventId").add("Variation_-_Verify_Network_Trouble_ReplyEXIT"));
            // Opens the trace.
            Svc.Xct.begin(root);
        }
        try{
            // Empty on no match.
            List<VerifyNetworkTroubleProcess> instances = new ArrayList<VerifyNetworkTroubleProcess>();
            // Same lookup SQL.
            StringBuilder query = new StringBuilder("SELECT ");
            MonitorContext template = BeanVerifyNetworkTroubleProcess.getMonitorContextTemplate();
            // Alias-qualified columns.
            query.append(template.getSelectList("M1"));
            query.append(" FROM ");
            query.append("INCIDENTPROBLEMMANAGEMNTMM");
            query.append(".");
            // Filter and placeholder.
            query.append("MCT_VRFYNTWRKTR_20091109201710 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_VERIFYNTWRKTRBLPRCSSNSTNCD = ?))");
            // FINER SQL trace.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Variation__Verify_Network_Trouble_ReplyEXIT", "SQL=" + query);
            }
            // The parent id is the bind value.
            List<Object> parms = getQueryWhereClauseParametersIE_Variation__Verify_Network_Trouble_ReplyEXIT(aEvent);
            // Traces the query and parameters.
            if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate("query", query.toString());
                Svc.Xct.current().annotate("params", parms.toString());
                Svc.Xct.current().report();
            }
            try{
                // Uses the Reply EXIT session.
                List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
                for (MonitorContext mc : existingMCs) {
                    // Beans are bound to it.
                    VerifyNetworkTroubleProcess instance = new BeanVerifyNetworkTroubleProcess(getConfig(), mpm, mc);
                    instances.add(instance);
                }
                Svc.Xct.current().annotate("numberOfInstancesFound", Integer.toString(instances.size()));
            }catch(SQLException e){
                // Wraps SQL errors.
                throw new OMRuntimeException( e );
            }

            // All matching instances.
            return instances;
        }finally{
            // Ends the trace.
            if(xctLogger.isLoggable(java.util.logging.Level.FINE) && Svc.Xct.isEnabled()){
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }

    /**
     * Parent-id bind list for Reply EXIT, built like every other Variation and NOC lookup.
     */
    private List<Object> getQueryWhereClauseParametersIE_Variation__Verify_Network_Trouble_ReplyEXIT (AnnotatedEvent aEvent)
                                                            throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        // Reads ECSParentID from the header.
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
        (String) aEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ) );
        if( xsVal1 != null ){
            // Throws above 256 characters.
            if (xsVal1.toString().length() > 256)
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            // String bind of the parent id.
            parameters.add(new String(xsVal1.toString()));

        }else{
            // VARCHAR null when no parent id is present.
            parameters.add(new SQLNull(Types.VARCHAR));
        }
        return parameters;
    }

}
