/*
 * Opens a MonitorPersistentManager around each kind of event handling for one monitoring model,
 * and supplies the query and create steps that run while that manager is open. For inbound events,
 * each handle method opens the manager on a fixed schema and calls the inherited handler. It then
 * closes the manager and records how long the close took. The query methods build SQL over one
 * fixed monitoring-context table, matching on a starting-process-instance value read from the
 * event by XPath, and wrap each row in a BeanNew_Account_Opening. The create methods build new
 * instances stamped with the event's creation time. A separate time-based path selects due
 * instances within a routing-partition range, minus excluded ids. The mpm field is the shared
 * state: it is non-null only between its assignment and the finally block of a handle method or
 * setErrorStatusForHiid, and the query and create methods depend on it being open.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryNew_Account_Opening;
import com.ibm.wbimonitor.mc.BaseNew_Account_Opening;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.base.OperationalRange;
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
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * The extension class containing logic unique to New_Account_Opening.
 */
public class EventEntryNew_Account_Opening extends BaseEventEntryNew_Account_Opening {

    /**
     * Computed once from the class by Utils. The same string is passed as the source-class
     * argument of every logp call below, and messages resolve against the runtime message bundle
     * named on the next line.
     */
    private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(EventEntryNew_Account_Opening.class);
    private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$
    
    /**
     * Separate logger that gates the Xct annotations: each begin, report and end block below runs
     * only when this logger accepts FINE and Svc.Xct.isEnabled() is also true.
     */
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(EventEntryNew_Account_Opening.class);

    /**
     * The same digits appear as the suffix of the table name MCT_NEWCCNTPNNG_20110507121923, which
     * is used in every query and in setErrorStatusForHiid.
     */
    public static final long VERSION = 20110507121923L;

    /**
     * Holds one manager at a time per object. Each handle method and setErrorStatusForHiid assigns
     * it, then closes it and resets it to null in a finally block. The query methods, the beans
     * they build and the create methods read it, so outside those windows they see null.
     */
    private MonitorPersistentManager mpm;
    /**
     * Fixed at construction and handed to every new MonitorPersistentManager; this class never
     * opens connections from it directly.
     */
    private final DataSource dataSource;

    /**
     * Name of the system property that sets the IN-list chunk size used by excludeHiids; the
     * maxInList lookup below repeats the same literal rather than referring to this constant.
     */
    public static final String InClauseMaxSizePropertyName = "com.ibm.wbimonitor.mc.persistence.InClauseMaxSize"; //$NON-NLS-1$

    /**
     * Returns a fresh, empty, mutable list on every call, whatever the event holds, so a transfer
     * event never correlates to an instance here.
     */
    @Override
    protected List<Long> correlateTransferEventToInstances(AnnotatedEvent annotatedEvent)
    throws OMRuntimeException {
        // this monitoring model does not support transfer events
        return new ArrayList<Long>(0);    
    }
    
    /**
     * Like the method above, this ignores the event and returns a new empty list, so no
     * transferred instance is ever found.
     */
    @Override
    protected List<Long> correlateTransferEventToTransferredInstances(AnnotatedEvent annotatedEvent)
    throws OMRuntimeException {
        // this monitoring model does not support transfer events
        return new ArrayList<Long>(0);    
    }

    /**
     * Only stores the data source. No manager or connection exists until a handle method or
     * setErrorStatusForHiid creates one.
     */
    public EventEntryNew_Account_Opening(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Returns whatever mpm holds and creates nothing, so it yields null outside a handle method's
     * open window; the create methods pass this value straight into each new bean.
     */
    private MonitorPersistentManager getMonitorPersistentMgr() {
        return mpm;
    }

    /**
     * Opens its own manager on the NEWACCOUNTOPENINGMNTRNGMDL schema and passes the flag and hiid,
     * with this model's table name, to that manager. It returns the manager's boolean result. The
     * manager is closed in finally whether or not the update succeeds. An SQLException or
     * IOException from opening, updating or closing is rethrown wrapped in OMRuntimeException.
     */
    public boolean setErrorStatusForHiid(boolean errorStatus, String hiid) throws OMRuntimeException {
        boolean setErrorStatusForHiid;
        try {
            // Assigns the shared field, so any manager already held there is replaced for the
            // length of this call.
            mpm = new MonitorPersistentManager(dataSource, "NEWACCOUNTOPENINGMNTRNGMDL");
            try {
                setErrorStatusForHiid = mpm.setErrorStatusForHiid(errorStatus, hiid, "MCT_NEWCCNTPNNG_20110507121923");
            }
            finally {

                // Runs on success and on failure of the update, releasing the manager either way.
                // If close itself throws, Java discards any earlier exception, and the close
                // failure is what gets wrapped below.
                mpm.close();
                // Cleared so that getMonitorPersistentMgr returns null once this call ends.
                mpm = null;
            }
        } catch(SQLException e) {
            // Callers see only OMRuntimeException; the SQLException is kept as its cause.
            throw new OMRuntimeException(e);
        } catch(IOException e) {
            throw new OMRuntimeException(e);
        }
        return setErrorStatusForHiid;
    }
    
    /**
     * Finds instances whose time-based trigger is due at the event's creation time. Rows must not
     * be errored or marked for delete, must fall in the operational routing-partition range or
     * have no partition, and must not be in hiidsToExclude. At most limit rows come back. Each row
     * is wrapped in a bean on the current mpm, so a manager must already be open when this runs.
     */
    @Override
    protected Collection<New_Account_Opening> queryOM_OnTimeEventEntry(AnnotatedEvent event, List<String> hiidsToExclude, OperationalRange operationalRange) throws OMRuntimeException {
        
        // Passed as the source-method name in the FINER log entry below.
        final String METHOD = "queryOM_OnTimeEventEntry"; //$NON-NLS-1$
        // Stays empty when no row matches, so callers get an empty collection rather than null.
        Collection<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();
        // Read from the time-based trigger configuration on every call and passed as the row cap
        // to findLimitedMonitorContext.
        long limit = getConfig().getTimeBasedTriggerConfig().getMaxTimeBasedTriggerInstancesToUpdate();
        // Bind values must follow placeholder order: minimum partition, maximum partition, trigger
        // timestamp, then one value per excluded hiid. A new placeholder needs its value added at
        // the matching position.
        List<Object> parameters = new ArrayList<Object>();
        XsDateTime currentTime = null;
        try {
            //deterministic version of current time
            currentTime = new XsDateTime(event.getEventParser().getCreationTime());
        } catch (Exception e) {
            // Unlike the create methods, which fall back to a no-argument XsDateTime, this path
            // fails the whole query when the creation time can't be read. The due-time comparison
            // therefore always uses the event's own time.
            throw new OMRuntimeException("Unable to locate creation time in this event!", e);
        }
        // Converted to a JDBC Timestamp so it can be bound directly against the trigger column
        // below.
        Timestamp ts = currentTime.getTimestamp();
        
        // The fragment carries no WHERE keyword; the manager receives it as a filter. NULL
        // partitions match whatever the range. For example, a range of 0 to 3 matches partitions
        // 0, 1, 2, 3 and NULL, but not 4. The parenthesis left open at the end is closed after the
        // trigger condition.
        StringBuilder where = new StringBuilder();
        where.append(" IS_ERRORED = 0 and READY_FOR_DELETE = 0 and ((ROUTING_PARTITION >= ? and ROUTING_PARTITION <= ?) or (ROUTING_PARTITION is NULL)) and ( ");
        // The bounds are boxed as Long and bound in the order min then max, matching the two
        // routing placeholders; both bounds are inclusive.
        parameters.add(new Long(operationalRange.getMinRoutingPartitionInclusive()));
        parameters.add(new Long(operationalRange.getMaxRoutingPartitionInclusive()));
        
        
        where.append("NE_BMON_TERMINATNTRGGR_1 <= ? ");
        // The single timestamp placeholder makes a row due when its NE_BMON_TERMINATNTRGGR_1 value
        // equals or precedes the event creation time.
        parameters.add(ts);
        where.append(") ");
        
        

        // Runs after the trigger group is closed, so each "and HIID not in" clause applies to the
        // whole condition rather than sitting inside the parentheses.
        excludeHiids(hiidsToExclude, where, parameters);
     
        
        // Only the limit and the where text go to this log; the bound values appear only in the
        // Xct parameters annotation.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "limit=" + limit + " where=" + where); //$NON-NLS-1$ //$NON-NLS-2$
        // The same two conditions guard the end call in the finally block, pairing this begin with
        // that end.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {        
            Annotation xctAnn = new Annotation("WBM") //$NON-NLS-1$
            .add(new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
                    new Annotation("method").add("onTimeQueryForInstances")); //$NON-NLS-1$ //$NON-NLS-2$
            // Lets the inherited addModelAnnotations add its entries before the where text and
            // parameter list are attached.
            addModelAnnotations(xctAnn);
            xctAnn.add(new Annotation("where").add(String.valueOf(where))); //$NON-NLS-1$
            xctAnn.add(new Annotation("parameters").add(String.valueOf(parameters))); //$NON-NLS-1$
            Svc.Xct.begin(xctAnn);
        }
        try {
           
            // Sends the where fragment, the bind list and the row cap; the template tells the
            // manager which columns to read and how to map them.
            List<MonitorContext> existingMCs = mpm.findLimitedMonitorContext(BeanNew_Account_Opening.getMonitorContextTemplate(), where.toString(), parameters, limit);
            
            for (MonitorContext mc : existingMCs) {
                // Each bean receives the open mpm; the enclosing handle method closes that manager
                // when it finishes.
                New_Account_Opening instance = new BeanNew_Account_Opening(getConfig(), mpm, mc);
                instances.add(instance);
            }
            return instances;
        } catch (SQLException e) {
            // The finally block below still ends the Xct block when this exception is thrown.
            throw new OMRuntimeException(e);
        } finally {
            // Ends the block begun above whether the query returned rows, returned none or threw.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
            }
        }
    }
   
    
    /**
     * Wraps the inherited time-based handling with the manager lifecycle: open on the model
     * schema, run super, then close and clear. Unlike the inbound-event handle methods, it records
     * no close timing or close count. Opening and closing failures surface as OMRuntimeException.
     */
    @Override
    protected void handleOM_OnTimeEventEntry(AnnotatedEvent event, List<String> hiidsToExclude, OperationalRange operationalRange,
            IEDefinitionProcessingResult ret, StatsInstance stats)
            throws OMRuntimeException {
        // Set up the persistence manager for the duration of the event handling
        try {
            // Set before the inherited handler runs, so that queryOM_OnTimeEventEntry and the
            // beans it creates find an open manager if they are reached.
            mpm = new MonitorPersistentManager(dataSource, "NEWACCOUNTOPENINGMNTRNGMDL"); //$NON-NLS-1$

            try {
                super.handleOM_OnTimeEventEntry(event, hiidsToExclude, operationalRange, ret, stats);
            }
            finally {
                // Reached after both a normal return and an exception from super.
                mpm.close();   // don't close connection until _base finishes
                // Cleared so that later reads outside this window see null rather than a closed
                // manager.
                mpm = null;
            }
        }
        catch (SQLException e) {
            // Covers SQL failures from constructing or closing the manager; an OMRuntimeException
            // from super is not caught here and passes through unchanged.
            throw new OMRuntimeException(e);
        }
        catch (IOException e) {
            throw new OMRuntimeException(e);
        }
    }

    /** create string for IN clause based on given max number of allowed values. */
    private static final int maxInList = Integer.getInteger("com.ibm.wbimonitor.mc.persistence.InClauseMaxSize", 999); //$NON-NLS-1$
    /**
     * Appends one "and HIID not in (?,...)" group per chunk of at most maxInList ids, adding each
     * id to parameters in placeholder order. A null or empty list changes nothing. With the
     * default of 999 and 2000 ids, the groups hold 999, 999 and 2 placeholders, for 2000 values in
     * all. Because the groups are joined by and, a row passes only if its HIID is in none of them,
     * the same result as one large NOT IN.
     */
    private void excludeHiids(List<String> hiidsToExclude, StringBuilder sb,
            List<Object> parameters) {
        // Returning here matters: without it an empty list would still produce nothing, but a null
        // list would fail on iterator().
        if (hiidsToExclude == null || hiidsToExclude.size() == 0)
            return;
        
        // One iterator feeds both loops, so successive chunks take ids one after another, with
        // none skipped or repeated.
        Iterator<String> hiidIter = hiidsToExclude.iterator();
        while (hiidIter.hasNext()) {
            // The first id of each chunk always gets a placeholder, so a maxInList of 1 or less
            // gives exactly one id per group.
            sb.append(" and HIID not in (?"); //$NON-NLS-1$
            // A duplicate id is bound again as a separate value; NOT IN returns the same result
            // with or without it.
            parameters.add(hiidIter.next());
            // The counter starts at 1 to count the placeholder added above, so a group stops at
            // exactly maxInList values, or earlier when the ids run out.
            for (int i = 1; hiidIter.hasNext() && i < maxInList; i++) { 
                sb.append(",?"); //$NON-NLS-1$
                parameters.add(hiidIter.next());
            }
            // Closes the current group; the outer loop opens another only if ids remain.
            sb.append(")"); //$NON-NLS-1$
        }
    }

    /**
     * Wraps the inherited handling of this inbound event with the manager lifecycle: open on the
     * model schema, run super, then close and time the close. Failures while opening or closing
     * become OMRuntimeException. An OMRuntimeException from super passes through after the finally
     * block runs.
     */
    @Override
    protected void handleIE_Open_New_Account_Start_Event_Event(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException
    {
        // Set up the persistence manager for the duration of the event handling
        try {
            // Assigned before super so that the query and create methods reached during handling
            // read an open manager through mpm.
            mpm = new MonitorPersistentManager(dataSource, "NEWACCOUNTOPENINGMNTRNGMDL"); //$NON-NLS-1$

            try {
                super.handleIE_Open_New_Account_Start_Event_Event(event, ret, stats);
            }
            finally {

                // The timing covers only the close call, not the event processing. nanoTime is
                // used, so wall-clock adjustments don't distort the duration.
                long beginTime = System.nanoTime();
                mpm.close();   // don't close connection until _base finishes
                long endTime = System.nanoTime();

                // The close duration in nanoseconds is added to a PMI duration statistic, and the
                // next line increments a PMI count, once per handled event whether super succeeded
                // or threw. If close throws, both updates are skipped for that event.
                PmiHelper.getDurationStat(stats, 13).add(endTime - beginTime); 
                PmiHelper.getCountStat(stats, 12).increment();

                // Cleared last, after the statistics, so the field is null once this handler
                // returns normally.
                mpm = null;
                
            }
        }
        catch (SQLException e) {
            // Covers SQL failures from constructing or closing the manager.
            throw new OMRuntimeException(e);
        }
        catch (IOException e) {
            throw new OMRuntimeException(e);
        }
    }

    /**
     * Finds instances not marked for delete whose M_STARTING_PROCESS_INSTANCED equals the
     * starting-process-instance value read from this event. Each row is wrapped in a bean on the
     * current mpm, and an empty list is returned when nothing matches. When Xct tracing is on, it
     * records the SQL, the bound values and the match count.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Open_New_Account_Start_Event_Event(AnnotatedEvent event) throws OMRuntimeException
    {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {        
            Annotation xctAnn = new Annotation("WBM") //$NON-NLS-1$
            .add(new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
                    new Annotation("method").add("queryForInstances")); //$NON-NLS-1$ //$NON-NLS-2$
            addModelAnnotations(xctAnn);
            // The inboundEventId annotation is what tells this query's trace apart from the other
            // inbound-event queries, which share the same method name.
            xctAnn.add(new Annotation("inboundEventId").add("Open_New_Account_Start_Event_Event")); //$NON-NLS-1$
            Svc.Xct.begin(xctAnn);
        }
        try 
        {
            // Generate collection of matching instances
            List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();
            
            // Run the query to find the matching instances

            StringBuilder query = new StringBuilder("SELECT "); //$NON-NLS-1$
            // The template supplies the select column list and is also passed to the manager to
            // map result rows. The select list is aliased M1 to match the alias in the FROM
            // clause.
            MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
            query.append( template.getSelectList( "M1") ); //$NON-NLS-1$
            query.append(" FROM ");
            // Schema-qualified with the same schema the handle method opens its manager on.
            query.append( "NEWACCOUNTOPENINGMNTRNGMDL.MCT_NEWCCNTPNNG_20110507121923" ); //$NON-NLS-1$
            // Exactly one placeholder, so the parameter helper must return a list holding exactly
            // one value.
            query.append( " M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_STARTING_PROCESS_INSTANCED = ?))" ); //$NON-NLS-1$
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Open_New_Account_Start_Event_Event","SQL=" + query); //$NON-NLS-1$ //$NON-NLS-2$

            // Built after the SQL is logged. A value that is too long throws
            // StringTooLongException here before any database call, and the finally block still
            // ends the Xct block.
            List<Object> parms = getQueryWhereClauseParametersIE_Open_New_Account_Start_Event_Event(event);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                // Annotates and reports within the block begun above, so the SQL and values are
                // attached to this query's trace.
                Svc.Xct.current().annotate("query", query.toString()); //$NON-NLS-1$
                Svc.Xct.current().annotate("params", "" + parms); //$NON-NLS-1$ //$NON-NLS-2$
                Svc.Xct.current().report();
            }
            try {

                // Unlike the time-based path, this sends the full SELECT text rather than a where
                // fragment.
                List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);

                for (MonitorContext mc : existingMCs)
                {
                    New_Account_Opening instance = new BeanNew_Account_Opening(getConfig(), mpm, mc);
                    instances.add(instance);
                }

                // Records how many rows matched; zero means the event correlated to no existing
                // instance.
                Svc.Xct.current().annotate("numberOfInstancesFound", "" + instances.size()); //$NON-NLS-1$ //$NON-NLS-2$
                return instances;
            } catch (SQLException e) {
                // The outer finally still runs after this rethrow, closing the trace block.
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
            }
        }
    }

    /**
     * Reads the correlation value from the event by XPath and returns it as the single bind value.
     * xsString_PreservingNull keeps a missing value as null, which is then bound as an SQLNull
     * typed VARCHAR rather than a bare null. Values up to 256 characters pass; 257 or more throw
     * StringTooLongException labelled "<non metric>".
     */
    private List<Object> getQueryWhereClauseParametersIE_Open_New_Account_Start_Event_Event(AnnotatedEvent event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        
        {
            XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z",String.class)); //$NON-NLS-1$//$NON-NLS-2$
            
            if (xsValue != null) {
                // For example, a 256-character value passes and a 257-character one throws before
                // any query is built.
                if (xsValue.toString().length() > 256)
                    throw new StringTooLongException("<non metric>", xsValue.toString()); //$NON-NLS-1$
                // Stores the value as a plain String so the bind list holds a JDBC-bindable type
                // rather than the XsString wrapper.
                parameters.add( new String( xsValue.toString() ));
            }
            else
                parameters.add(new SQLNull(Types.VARCHAR));            
        }
        
        return parameters;
    }

    /**
     * Builds a new instance for this event. It gets the event's creation time, no parent id, and a
     * hiid and routing partition chosen by the processing strategy. Schema defaults are applied
     * before the key traits from the event, so the keys are what remain on the instance. The bean
     * is created on whatever mpm currently holds.
     */
    @Override
    protected BaseNew_Account_Opening createIE_Open_New_Account_Start_Event_Event(AnnotatedEvent event) throws Exception
    {
        // Always null here, so every instance this method creates has no parent id.
        Long parentMciid = null;
        XsDateTime createTime = null;
        
        try {
          //deterministic version of current time
           createTime = new XsDateTime(event.getEventParser().getCreationTime());
        } catch (Exception e1) {
           // Falls back instead of failing, so an event without a readable creation time still
           // yields an instance; the on-time query throws in the same case.
           createTime = new XsDateTime();
        }
        
        // Under SERIAL_ST or RESUBMISSION the hiid is null, and the routing-partition argument
        // below is null too. Any other strategy takes the hierarchy instance id from the event and
        // derives the partition from it through RoutingPartitionDeterminer.
        String hiid = (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ||
                getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.RESUBMISSION) ? null
                : event.getEventParser().getHierarchyInstanceId();
            

        // Generate the instance with all metric traits as null.
        // NOTE: Boolean values are also null, not false!
        New_Account_Opening instance = new BeanNew_Account_Opening(getConfig(), getMonitorPersistentMgr(), (Long)parentMciid, createTime.getTimestamp(), hiid, hiid==null?null:Long.valueOf(RoutingPartitionDeterminer.getRoutingPartition(hiid)));

        
        // For each metric trait, use the existing schema default value instead of null
        setMetricDefaults(instance);

        // Override the defaults for the key traits
        triggerKeysIE_Open_New_Account_Start_Event_Event( instance, event);

        // Returned as the base type; the caller receives the defaulted instance with its keys
        // already set.
        return instance;
    }

    
    
    /**
     * Same lifecycle as the Open_New_Account_Start_Event_Event handler: open the manager, run the
     * inherited handling for this event, then close, time the close, count it and clear the field
     * in finally.
     */
    @Override
    protected void handleIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException
    {
        // Set up the persistence manager for the duration of the event handling
        try {
            // Must be set before super runs so the query and create methods for this event find an
            // open manager.
            mpm = new MonitorPersistentManager(dataSource, "NEWACCOUNTOPENINGMNTRNGMDL"); //$NON-NLS-1$

            try {
                super.handleIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event(event, ret, stats);
            }
            finally {

                // Only the close is timed, exactly as in the other inbound handlers.
                long beginTime = System.nanoTime();
                mpm.close();   // don't close connection until _base finishes
                long endTime = System.nanoTime();

                // Both statistics are skipped if close throws, because these lines follow it in
                // the same finally block.
                PmiHelper.getDurationStat(stats, 13).add(endTime - beginTime); 
                PmiHelper.getCountStat(stats, 12).increment();

                mpm = null;
                
            }
        }
        catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        catch (IOException e) {
            throw new OMRuntimeException(e);
        }
    }

    /**
     * Same query as the other inbound events. All seven inbound queries in this class use the same
     * table, filter and correlation XPath. They differ only in the Xct inboundEventId and the
     * logged method name, so one instance can be matched by any of these events.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event(AnnotatedEvent event) throws OMRuntimeException
    {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {        
            Annotation xctAnn = new Annotation("WBM") //$NON-NLS-1$
            .add(new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
                    new Annotation("method").add("queryForInstances")); //$NON-NLS-1$ //$NON-NLS-2$
            addModelAnnotations(xctAnn);
            xctAnn.add(new Annotation("inboundEventId").add("Submit_And_Accept_Arrangement_Start_Approval_Process_Event")); //$NON-NLS-1$
            Svc.Xct.begin(xctAnn);
        }
        try 
        {
            // Generate collection of matching instances
            List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();
            
            // Run the query to find the matching instances

            StringBuilder query = new StringBuilder("SELECT "); //$NON-NLS-1$
            MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
            query.append( template.getSelectList( "M1") ); //$NON-NLS-1$
            query.append(" FROM ");
            query.append( "NEWACCOUNTOPENINGMNTRNGMDL.MCT_NEWCCNTPNNG_20110507121923" ); //$NON-NLS-1$
            // One placeholder, bound from the helper below; only rows with READY_FOR_DELETE = 0
            // are considered.
            query.append( " M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_STARTING_PROCESS_INSTANCED = ?))" ); //$NON-NLS-1$
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event","SQL=" + query); //$NON-NLS-1$ //$NON-NLS-2$

            // A value over 256 characters throws from here before the database is queried.
            List<Object> parms = getQueryWhereClauseParametersIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event(event);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("query", query.toString()); //$NON-NLS-1$
                Svc.Xct.current().annotate("params", "" + parms); //$NON-NLS-1$ //$NON-NLS-2$
                Svc.Xct.current().report();
            }
            try {

                // Each returned row becomes a bean on the current mpm, which the enclosing handler
                // closes afterwards.
                List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);

                for (MonitorContext mc : existingMCs)
                {
                    New_Account_Opening instance = new BeanNew_Account_Opening(getConfig(), mpm, mc);
                    instances.add(instance);
                }

                Svc.Xct.current().annotate("numberOfInstancesFound", "" + instances.size()); //$NON-NLS-1$ //$NON-NLS-2$
                return instances;
            } catch (SQLException e) {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
            }
        }
    }

    /**
     * Extracts the same starting-process-instance value as the other inbound helpers, with a null
     * value bound as VARCHAR SQLNull and a limit of 256 characters.
     */
    private List<Object> getQueryWhereClauseParametersIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event(AnnotatedEvent event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        
        {
            XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z",String.class)); //$NON-NLS-1$//$NON-NLS-2$
            
            if (xsValue != null) {
                // For example, 256 characters pass and 257 throw StringTooLongException.
                if (xsValue.toString().length() > 256)
                    throw new StringTooLongException("<non metric>", xsValue.toString()); //$NON-NLS-1$
                parameters.add( new String( xsValue.toString() ));
            }
            else
                parameters.add(new SQLNull(Types.VARCHAR));            
        }
        
        return parameters;
    }

    /**
     * Builds a parentless instance stamped with the event's creation time. The hiid and partition
     * are null under SERIAL_ST or RESUBMISSION; then the schema defaults and this event's key
     * traits are applied, in that order.
     */
    @Override
    protected BaseNew_Account_Opening createIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event(AnnotatedEvent event) throws Exception
    {
        Long parentMciid = null;
        XsDateTime createTime = null;
        
        try {
          //deterministic version of current time
           createTime = new XsDateTime(event.getEventParser().getCreationTime());
        } catch (Exception e1) {
           // The no-argument XsDateTime fallback keeps creation from failing when the event's time
           // can't be read.
           createTime = new XsDateTime();
        }
        
        // The processing strategy is checked twice through the config getter chain; any strategy
        // other than these two passes the event's hierarchy id through.
        String hiid = (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ||
                getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.RESUBMISSION) ? null
                : event.getEventParser().getHierarchyInstanceId();
            

        // Generate the instance with all metric traits as null.
        // NOTE: Boolean values are also null, not false!
        New_Account_Opening instance = new BeanNew_Account_Opening(getConfig(), getMonitorPersistentMgr(), (Long)parentMciid, createTime.getTimestamp(), hiid, hiid==null?null:Long.valueOf(RoutingPartitionDeterminer.getRoutingPartition(hiid)));

        
        // For each metric trait, use the existing schema default value instead of null
        setMetricDefaults(instance);

        // Override the defaults for the key traits
        triggerKeysIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event( instance, event);

        // Returned with the defaults and key traits already applied.
        return instance;
    }

    
    
    /**
     * Opens the manager, delegates to the inherited handler for this event, then closes, times and
     * counts the close, and clears mpm in finally.
     */
    @Override
    protected void handleIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException
    {
        // Set up the persistence manager for the duration of the event handling
        try {
            // Assigned before super, as the query and create methods for this event read mpm.
            mpm = new MonitorPersistentManager(dataSource, "NEWACCOUNTOPENINGMNTRNGMDL"); //$NON-NLS-1$

            try {
                super.handleIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event(event, ret, stats);
            }
            finally {

                // Measures the close alone with nanoTime, not the processing done by super.
                long beginTime = System.nanoTime();
                mpm.close();   // don't close connection until _base finishes
                long endTime = System.nanoTime();

                // Same statistics as the other inbound handlers; they are not updated if close
                // throws.
                PmiHelper.getDurationStat(stats, 13).add(endTime - beginTime); 
                PmiHelper.getCountStat(stats, 12).increment();

                mpm = null;
                
            }
        }
        catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        catch (IOException e) {
            throw new OMRuntimeException(e);
        }
    }

    /**
     * Correlates this event to live instances through the shared M_STARTING_PROCESS_INSTANCED
     * filter and returns an empty list when none match.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event(AnnotatedEvent event) throws OMRuntimeException
    {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {        
            Annotation xctAnn = new Annotation("WBM") //$NON-NLS-1$
            .add(new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
                    new Annotation("method").add("queryForInstances")); //$NON-NLS-1$ //$NON-NLS-2$
            addModelAnnotations(xctAnn);
            xctAnn.add(new Annotation("inboundEventId").add("Submit_And_Accept_Arrangement_End_Approval_Process_Event")); //$NON-NLS-1$
            Svc.Xct.begin(xctAnn);
        }
        try 
        {
            // Generate collection of matching instances
            List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();
            
            // Run the query to find the matching instances

            StringBuilder query = new StringBuilder("SELECT "); //$NON-NLS-1$
            MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
            query.append( template.getSelectList( "M1") ); //$NON-NLS-1$
            query.append(" FROM ");
            query.append( "NEWACCOUNTOPENINGMNTRNGMDL.MCT_NEWCCNTPNNG_20110507121923" ); //$NON-NLS-1$
            // The single placeholder is matched by the one value from the helper below.
            query.append( " M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_STARTING_PROCESS_INSTANCED = ?))" ); //$NON-NLS-1$
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event","SQL=" + query); //$NON-NLS-1$ //$NON-NLS-2$

            // StringTooLongException can be thrown here; the Xct block is still ended in finally.
            List<Object> parms = getQueryWhereClauseParametersIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event(event);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("query", query.toString()); //$NON-NLS-1$
                Svc.Xct.current().annotate("params", "" + parms); //$NON-NLS-1$ //$NON-NLS-2$
                Svc.Xct.current().report();
            }
            try {

                // The full SELECT text and the template go to the manager, and each row is wrapped
                // in a bean on the current mpm.
                List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);

                for (MonitorContext mc : existingMCs)
                {
                    New_Account_Opening instance = new BeanNew_Account_Opening(getConfig(), mpm, mc);
                    instances.add(instance);
                }

                Svc.Xct.current().annotate("numberOfInstancesFound", "" + instances.size()); //$NON-NLS-1$ //$NON-NLS-2$
                return instances;
            } catch (SQLException e) {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
            }
        }
    }

    /**
     * Returns a one-element bind list holding either the event's starting-process-instance string
     * or a VARCHAR SQLNull when the XPath yields nothing.
     */
    private List<Object> getQueryWhereClauseParametersIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event(AnnotatedEvent event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        
        {
            XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z",String.class)); //$NON-NLS-1$//$NON-NLS-2$
            
            if (xsValue != null) {
                // A value longer than 256 characters is rejected before binding.
                if (xsValue.toString().length() > 256)
                    throw new StringTooLongException("<non metric>", xsValue.toString()); //$NON-NLS-1$
                parameters.add( new String( xsValue.toString() ));
            }
            else
                parameters.add(new SQLNull(Types.VARCHAR));            
        }
        
        return parameters;
    }

    /**
     * Creates a parentless instance for this event. Its hiid and partition depend on the strategy,
     * and defaults are applied before the key traits from the event.
     */
    @Override
    protected BaseNew_Account_Opening createIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event(AnnotatedEvent event) throws Exception
    {
        Long parentMciid = null;
        XsDateTime createTime = null;
        
        try {
          //deterministic version of current time
           createTime = new XsDateTime(event.getEventParser().getCreationTime());
        } catch (Exception e1) {
           // Used only when the event's creation time can't be read.
           createTime = new XsDateTime();
        }
        
        // A null hiid here leads to a null routing partition in the constructor call.
        String hiid = (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ||
                getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.RESUBMISSION) ? null
                : event.getEventParser().getHierarchyInstanceId();
            

        // Generate the instance with all metric traits as null.
        // NOTE: Boolean values are also null, not false!
        New_Account_Opening instance = new BeanNew_Account_Opening(getConfig(), getMonitorPersistentMgr(), (Long)parentMciid, createTime.getTimestamp(), hiid, hiid==null?null:Long.valueOf(RoutingPartitionDeterminer.getRoutingPartition(hiid)));

        
        // For each metric trait, use the existing schema default value instead of null
        setMetricDefaults(instance);

        // Override the defaults for the key traits
        triggerKeysIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event( instance, event);

        return instance;
    }

    
    
    /**
     * Wraps the inherited STP handling with open, close, close timing, a count and a reset of mpm,
     * all in the same order as the other inbound handlers.
     */
    @Override
    protected void handleIE_Submit_And_Accept_Arrangement_STP_Event(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException
    {
        // Set up the persistence manager for the duration of the event handling
        try {
            // The manager must exist before super runs for the dependent query and create methods
            // to work.
            mpm = new MonitorPersistentManager(dataSource, "NEWACCOUNTOPENINGMNTRNGMDL"); //$NON-NLS-1$

            try {
                super.handleIE_Submit_And_Accept_Arrangement_STP_Event(event, ret, stats);
            }
            finally {

                // nanoTime brackets just the close call.
                long beginTime = System.nanoTime();
                mpm.close();   // don't close connection until _base finishes
                long endTime = System.nanoTime();

                // Recorded once per handled event, whether super succeeded or threw, unless close
                // itself throws.
                PmiHelper.getDurationStat(stats, 13).add(endTime - beginTime); 
                PmiHelper.getCountStat(stats, 12).increment();

                mpm = null;
                
            }
        }
        catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        catch (IOException e) {
            throw new OMRuntimeException(e);
        }
    }

    /**
     * Looks up live instances by the shared starting-process-instance filter and wraps each row in
     * a bean on mpm.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Submit_And_Accept_Arrangement_STP_Event(AnnotatedEvent event) throws OMRuntimeException
    {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {        
            Annotation xctAnn = new Annotation("WBM") //$NON-NLS-1$
            .add(new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
                    new Annotation("method").add("queryForInstances")); //$NON-NLS-1$ //$NON-NLS-2$
            addModelAnnotations(xctAnn);
            xctAnn.add(new Annotation("inboundEventId").add("Submit_And_Accept_Arrangement_STP_Event")); //$NON-NLS-1$
            Svc.Xct.begin(xctAnn);
        }
        try 
        {
            // Generate collection of matching instances
            List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();
            
            // Run the query to find the matching instances

            StringBuilder query = new StringBuilder("SELECT "); //$NON-NLS-1$
            MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
            query.append( template.getSelectList( "M1") ); //$NON-NLS-1$
            query.append(" FROM ");
            query.append( "NEWACCOUNTOPENINGMNTRNGMDL.MCT_NEWCCNTPNNG_20110507121923" ); //$NON-NLS-1$
            // Same filter text as the other inbound queries, with a single placeholder.
            query.append( " M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_STARTING_PROCESS_INSTANCED = ?))" ); //$NON-NLS-1$
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Submit_And_Accept_Arrangement_STP_Event","SQL=" + query); //$NON-NLS-1$ //$NON-NLS-2$

            // The helper may throw StringTooLongException before any query runs.
            List<Object> parms = getQueryWhereClauseParametersIE_Submit_And_Accept_Arrangement_STP_Event(event);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("query", query.toString()); //$NON-NLS-1$
                Svc.Xct.current().annotate("params", "" + parms); //$NON-NLS-1$ //$NON-NLS-2$
                Svc.Xct.current().report();
            }
            try {

                // Result rows are mapped through the template and wrapped in beans on the open
                // manager.
                List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);

                for (MonitorContext mc : existingMCs)
                {
                    New_Account_Opening instance = new BeanNew_Account_Opening(getConfig(), mpm, mc);
                    instances.add(instance);
                }

                Svc.Xct.current().annotate("numberOfInstancesFound", "" + instances.size()); //$NON-NLS-1$ //$NON-NLS-2$
                return instances;
            } catch (SQLException e) {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
            }
        }
    }

    /**
     * Reads the correlation value by XPath; null becomes a VARCHAR SQLNull, and anything over 256
     * characters throws.
     */
    private List<Object> getQueryWhereClauseParametersIE_Submit_And_Accept_Arrangement_STP_Event(AnnotatedEvent event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        
        {
            XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z",String.class)); //$NON-NLS-1$//$NON-NLS-2$
            
            if (xsValue != null) {
                // The limit is 256 characters inclusive.
                if (xsValue.toString().length() > 256)
                    throw new StringTooLongException("<non metric>", xsValue.toString()); //$NON-NLS-1$
                parameters.add( new String( xsValue.toString() ));
            }
            else
                parameters.add(new SQLNull(Types.VARCHAR));            
        }
        
        return parameters;
    }

    /**
     * Builds a new parentless instance for the STP event with the event's creation time, then
     * applies defaults and the key traits.
     */
    @Override
    protected BaseNew_Account_Opening createIE_Submit_And_Accept_Arrangement_STP_Event(AnnotatedEvent event) throws Exception
    {
        Long parentMciid = null;
        XsDateTime createTime = null;
        
        try {
          //deterministic version of current time
           createTime = new XsDateTime(event.getEventParser().getCreationTime());
        } catch (Exception e1) {
           // Fallback so that creation proceeds without the event's timestamp.
           createTime = new XsDateTime();
        }
        
        // Under SERIAL_ST or RESUBMISSION both the hiid and the routing partition are null.
        String hiid = (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ||
                getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.RESUBMISSION) ? null
                : event.getEventParser().getHierarchyInstanceId();
            

        // Generate the instance with all metric traits as null.
        // NOTE: Boolean values are also null, not false!
        New_Account_Opening instance = new BeanNew_Account_Opening(getConfig(), getMonitorPersistentMgr(), (Long)parentMciid, createTime.getTimestamp(), hiid, hiid==null?null:Long.valueOf(RoutingPartitionDeterminer.getRoutingPartition(hiid)));

        
        // For each metric trait, use the existing schema default value instead of null
        setMetricDefaults(instance);

        // Override the defaults for the key traits
        triggerKeysIE_Submit_And_Accept_Arrangement_STP_Event( instance, event);

        return instance;
    }

    
    
    /**
     * Runs the inherited handling for this event between opening and closing the manager, and
     * records the close duration and a count in finally.
     */
    @Override
    protected void handleIE_Open_New_Account_New_Account_Opening_Porcessed_Event(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException
    {
        // Set up the persistence manager for the duration of the event handling
        try {
            // Opened before super so that correlation queries and instance creation during
            // handling have a manager.
            mpm = new MonitorPersistentManager(dataSource, "NEWACCOUNTOPENINGMNTRNGMDL"); //$NON-NLS-1$

            try {
                super.handleIE_Open_New_Account_New_Account_Opening_Porcessed_Event(event, ret, stats);
            }
            finally {

                // The duration recorded is that of closing the manager only.
                long beginTime = System.nanoTime();
                mpm.close();   // don't close connection until _base finishes
                long endTime = System.nanoTime();

                // Skipped along with the count if close throws.
                PmiHelper.getDurationStat(stats, 13).add(endTime - beginTime); 
                PmiHelper.getCountStat(stats, 12).increment();

                mpm = null;
                
            }
        }
        catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        catch (IOException e) {
            throw new OMRuntimeException(e);
        }
    }

    /**
     * Matches instances by the event's starting-process-instance value against
     * M_STARTING_PROCESS_INSTANCED, excluding rows marked for delete.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Open_New_Account_New_Account_Opening_Porcessed_Event(AnnotatedEvent event) throws OMRuntimeException
    {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {        
            Annotation xctAnn = new Annotation("WBM") //$NON-NLS-1$
            .add(new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
                    new Annotation("method").add("queryForInstances")); //$NON-NLS-1$ //$NON-NLS-2$
            addModelAnnotations(xctAnn);
            xctAnn.add(new Annotation("inboundEventId").add("Open_New_Account_New_Account_Opening_Porcessed_Event")); //$NON-NLS-1$
            Svc.Xct.begin(xctAnn);
        }
        try 
        {
            // Generate collection of matching instances
            List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();
            
            // Run the query to find the matching instances

            StringBuilder query = new StringBuilder("SELECT "); //$NON-NLS-1$
            MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
            query.append( template.getSelectList( "M1") ); //$NON-NLS-1$
            query.append(" FROM ");
            query.append( "NEWACCOUNTOPENINGMNTRNGMDL.MCT_NEWCCNTPNNG_20110507121923" ); //$NON-NLS-1$
            // One placeholder, filled from the helper below.
            query.append( " M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_STARTING_PROCESS_INSTANCED = ?))" ); //$NON-NLS-1$
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Open_New_Account_New_Account_Opening_Porcessed_Event","SQL=" + query); //$NON-NLS-1$ //$NON-NLS-2$

            // A value that is too long aborts the query here with StringTooLongException.
            List<Object> parms = getQueryWhereClauseParametersIE_Open_New_Account_New_Account_Opening_Porcessed_Event(event);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("query", query.toString()); //$NON-NLS-1$
                Svc.Xct.current().annotate("params", "" + parms); //$NON-NLS-1$ //$NON-NLS-2$
                Svc.Xct.current().report();
            }
            try {

                // Each row is wrapped in a bean that shares the handler's open manager.
                List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);

                for (MonitorContext mc : existingMCs)
                {
                    New_Account_Opening instance = new BeanNew_Account_Opening(getConfig(), mpm, mc);
                    instances.add(instance);
                }

                Svc.Xct.current().annotate("numberOfInstancesFound", "" + instances.size()); //$NON-NLS-1$ //$NON-NLS-2$
                return instances;
            } catch (SQLException e) {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
            }
        }
    }

    /**
     * Returns exactly one bind value: the extracted string, or a VARCHAR SQLNull when the XPath
     * finds nothing.
     */
    private List<Object> getQueryWhereClauseParametersIE_Open_New_Account_New_Account_Opening_Porcessed_Event(AnnotatedEvent event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        
        {
            XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z",String.class)); //$NON-NLS-1$//$NON-NLS-2$
            
            if (xsValue != null) {
                // Strings over 256 characters throw rather than being truncated.
                if (xsValue.toString().length() > 256)
                    throw new StringTooLongException("<non metric>", xsValue.toString()); //$NON-NLS-1$
                parameters.add( new String( xsValue.toString() ));
            }
            else
                parameters.add(new SQLNull(Types.VARCHAR));            
        }
        
        return parameters;
    }

    /**
     * Creates a parentless instance for this event. The hiid and partition follow the processing
     * strategy, and defaults are applied before the key traits.
     */
    @Override
    protected BaseNew_Account_Opening createIE_Open_New_Account_New_Account_Opening_Porcessed_Event(AnnotatedEvent event) throws Exception
    {
        Long parentMciid = null;
        XsDateTime createTime = null;
        
        try {
          //deterministic version of current time
           createTime = new XsDateTime(event.getEventParser().getCreationTime());
        } catch (Exception e1) {
           // Keeps creation going when the event's creation time is unreadable.
           createTime = new XsDateTime();
        }
        
        // A null hiid under SERIAL_ST or RESUBMISSION also makes the routing-partition argument
        // null.
        String hiid = (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ||
                getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.RESUBMISSION) ? null
                : event.getEventParser().getHierarchyInstanceId();
            

        // Generate the instance with all metric traits as null.
        // NOTE: Boolean values are also null, not false!
        New_Account_Opening instance = new BeanNew_Account_Opening(getConfig(), getMonitorPersistentMgr(), (Long)parentMciid, createTime.getTimestamp(), hiid, hiid==null?null:Long.valueOf(RoutingPartitionDeterminer.getRoutingPartition(hiid)));

        
        // For each metric trait, use the existing schema default value instead of null
        setMetricDefaults(instance);

        // Override the defaults for the key traits
        triggerKeysIE_Open_New_Account_New_Account_Opening_Porcessed_Event( instance, event);

        return instance;
    }

    
    
    /**
     * Surrounds the inherited handling of this event with opening the manager, then closing,
     * timing, counting and clearing it in finally.
     */
    @Override
    protected void handleIE_Open_New_Account_Arrangement_Activated_Event(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException
    {
        // Set up the persistence manager for the duration of the event handling
        try {
            // Set before super so that this event's query and create methods can read mpm.
            mpm = new MonitorPersistentManager(dataSource, "NEWACCOUNTOPENINGMNTRNGMDL"); //$NON-NLS-1$

            try {
                super.handleIE_Open_New_Account_Arrangement_Activated_Event(event, ret, stats);
            }
            finally {

                // Only the close call is timed.
                long beginTime = System.nanoTime();
                mpm.close();   // don't close connection until _base finishes
                long endTime = System.nanoTime();

                // Not reached if close throws, so that event adds no duration or count.
                PmiHelper.getDurationStat(stats, 13).add(endTime - beginTime); 
                PmiHelper.getCountStat(stats, 12).increment();

                mpm = null;
                
            }
        }
        catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        catch (IOException e) {
            throw new OMRuntimeException(e);
        }
    }

    /**
     * Finds live instances whose starting-process-instance column equals the value read from this
     * event; it returns an empty list on no match.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Open_New_Account_Arrangement_Activated_Event(AnnotatedEvent event) throws OMRuntimeException
    {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {        
            Annotation xctAnn = new Annotation("WBM") //$NON-NLS-1$
            .add(new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
                    new Annotation("method").add("queryForInstances")); //$NON-NLS-1$ //$NON-NLS-2$
            addModelAnnotations(xctAnn);
            xctAnn.add(new Annotation("inboundEventId").add("Open_New_Account_Arrangement_Activated_Event")); //$NON-NLS-1$
            Svc.Xct.begin(xctAnn);
        }
        try 
        {
            // Generate collection of matching instances
            List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();
            
            // Run the query to find the matching instances

            StringBuilder query = new StringBuilder("SELECT "); //$NON-NLS-1$
            MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
            query.append( template.getSelectList( "M1") ); //$NON-NLS-1$
            query.append(" FROM ");
            query.append( "NEWACCOUNTOPENINGMNTRNGMDL.MCT_NEWCCNTPNNG_20110507121923" ); //$NON-NLS-1$
            // The same filter as the other inbound queries; only the trace id differs.
            query.append( " M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_STARTING_PROCESS_INSTANCED = ?))" ); //$NON-NLS-1$
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Open_New_Account_Arrangement_Activated_Event","SQL=" + query); //$NON-NLS-1$ //$NON-NLS-2$

            // May throw StringTooLongException before the query; finally still ends the trace
            // block.
            List<Object> parms = getQueryWhereClauseParametersIE_Open_New_Account_Arrangement_Activated_Event(event);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("query", query.toString()); //$NON-NLS-1$
                Svc.Xct.current().annotate("params", "" + parms); //$NON-NLS-1$ //$NON-NLS-2$
                Svc.Xct.current().report();
            }
            try {

                // Rows are mapped through the template and wrapped in beans on the current
                // manager.
                List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);

                for (MonitorContext mc : existingMCs)
                {
                    New_Account_Opening instance = new BeanNew_Account_Opening(getConfig(), mpm, mc);
                    instances.add(instance);
                }

                Svc.Xct.current().annotate("numberOfInstancesFound", "" + instances.size()); //$NON-NLS-1$ //$NON-NLS-2$
                return instances;
            } catch (SQLException e) {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
            }
        }
    }

    /**
     * Extracts the shared correlation value. A missing value becomes a VARCHAR SQLNull and a value
     * longer than 256 characters throws.
     */
    private List<Object> getQueryWhereClauseParametersIE_Open_New_Account_Arrangement_Activated_Event(AnnotatedEvent event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        
        {
            XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z",String.class)); //$NON-NLS-1$//$NON-NLS-2$
            
            if (xsValue != null) {
                // 256 characters is the largest length accepted.
                if (xsValue.toString().length() > 256)
                    throw new StringTooLongException("<non metric>", xsValue.toString()); //$NON-NLS-1$
                parameters.add( new String( xsValue.toString() ));
            }
            else
                parameters.add(new SQLNull(Types.VARCHAR));            
        }
        
        return parameters;
    }

    /**
     * Creates a parentless instance stamped with the event's creation time, with a
     * strategy-dependent hiid and partition, then applies defaults followed by this event's key
     * traits.
     */
    @Override
    protected BaseNew_Account_Opening createIE_Open_New_Account_Arrangement_Activated_Event(AnnotatedEvent event) throws Exception
    {
        Long parentMciid = null;
        XsDateTime createTime = null;
        
        try {
          //deterministic version of current time
           createTime = new XsDateTime(event.getEventParser().getCreationTime());
        } catch (Exception e1) {
           // Fallback for an event whose creation time can't be read.
           createTime = new XsDateTime();
        }
        
        // SERIAL_ST and RESUBMISSION suppress the hiid; every other strategy uses the event's
        // hierarchy instance id.
        String hiid = (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ||
                getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.RESUBMISSION) ? null
                : event.getEventParser().getHierarchyInstanceId();
            

        // Generate the instance with all metric traits as null.
        // NOTE: Boolean values are also null, not false!
        New_Account_Opening instance = new BeanNew_Account_Opening(getConfig(), getMonitorPersistentMgr(), (Long)parentMciid, createTime.getTimestamp(), hiid, hiid==null?null:Long.valueOf(RoutingPartitionDeterminer.getRoutingPartition(hiid)));

        
        // For each metric trait, use the existing schema default value instead of null
        setMetricDefaults(instance);

        // Override the defaults for the key traits
        triggerKeysIE_Open_New_Account_Arrangement_Activated_Event( instance, event);

        return instance;
    }

    
    
    /**
     * Last of the inbound handlers, with the same lifecycle: open the manager, run super, then
     * close, time, count and clear it in finally.
     */
    @Override
    protected void handleIE_Open_New_Account_Event_Start_Event(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException
    {
        // Set up the persistence manager for the duration of the event handling
        try {
            // Assigned before super, since the query and create methods for this event read mpm.
            mpm = new MonitorPersistentManager(dataSource, "NEWACCOUNTOPENINGMNTRNGMDL"); //$NON-NLS-1$

            try {
                super.handleIE_Open_New_Account_Event_Start_Event(event, ret, stats);
            }
            finally {

                // nanoTime brackets only the close, giving its duration in nanoseconds.
                long beginTime = System.nanoTime();
                mpm.close();   // don't close connection until _base finishes
                long endTime = System.nanoTime();

                // Statistics are recorded once per event unless close throws first.
                PmiHelper.getDurationStat(stats, 13).add(endTime - beginTime); 
                PmiHelper.getCountStat(stats, 12).increment();

                mpm = null;
                
            }
        }
        catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        catch (IOException e) {
            throw new OMRuntimeException(e);
        }
    }

    /**
     * Correlates this event through the shared M_STARTING_PROCESS_INSTANCED filter and wraps each
     * match in a bean on the open manager.
     */
    @Override
    protected Collection<New_Account_Opening> queryIE_Open_New_Account_Event_Start_Event(AnnotatedEvent event) throws OMRuntimeException
    {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {        
            Annotation xctAnn = new Annotation("WBM") //$NON-NLS-1$
            .add(new Annotation("component").add("ModelLogic"), //$NON-NLS-1$ //$NON-NLS-2$
                    new Annotation("method").add("queryForInstances")); //$NON-NLS-1$ //$NON-NLS-2$
            addModelAnnotations(xctAnn);
            xctAnn.add(new Annotation("inboundEventId").add("Open_New_Account_Event_Start_Event")); //$NON-NLS-1$
            Svc.Xct.begin(xctAnn);
        }
        try 
        {
            // Generate collection of matching instances
            List<New_Account_Opening> instances = new ArrayList<New_Account_Opening>();
            
            // Run the query to find the matching instances

            StringBuilder query = new StringBuilder("SELECT "); //$NON-NLS-1$
            MonitorContext template = BeanNew_Account_Opening.getMonitorContextTemplate();
            query.append( template.getSelectList( "M1") ); //$NON-NLS-1$
            query.append(" FROM ");
            query.append( "NEWACCOUNTOPENINGMNTRNGMDL.MCT_NEWCCNTPNNG_20110507121923" ); //$NON-NLS-1$
            // A single placeholder, with READY_FOR_DELETE = 0 excluding rows marked for delete.
            query.append( " M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_STARTING_PROCESS_INSTANCED = ?))" ); //$NON-NLS-1$
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Open_New_Account_Event_Start_Event","SQL=" + query); //$NON-NLS-1$ //$NON-NLS-2$

            // The bind list is built here, and a value that is too long throws before the query.
            List<Object> parms = getQueryWhereClauseParametersIE_Open_New_Account_Event_Start_Event(event);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("query", query.toString()); //$NON-NLS-1$
                Svc.Xct.current().annotate("params", "" + parms); //$NON-NLS-1$ //$NON-NLS-2$
                Svc.Xct.current().report();
            }
            try {

                // The full SQL goes to findMonitorContextByMCView together with the template used
                // to map rows.
                List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);

                for (MonitorContext mc : existingMCs)
                {
                    New_Account_Opening instance = new BeanNew_Account_Opening(getConfig(), mpm, mc);
                    instances.add(instance);
                }

                Svc.Xct.current().annotate("numberOfInstancesFound", "" + instances.size()); //$NON-NLS-1$ //$NON-NLS-2$
                return instances;
            } catch (SQLException e) {
                throw new OMRuntimeException(e);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM")); //$NON-NLS-1$
            }
        }
    }

    /**
     * Returns one bind value read by XPath from the event: the string itself, or a VARCHAR SQLNull
     * when absent. Values longer than 256 characters are rejected.
     */
    private List<Object> getQueryWhereClauseParametersIE_Open_New_Account_Event_Start_Event(AnnotatedEvent event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        
        {
            XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z",String.class)); //$NON-NLS-1$//$NON-NLS-2$
            
            if (xsValue != null) {
                // For example, a 257-character value throws StringTooLongException.
                if (xsValue.toString().length() > 256)
                    throw new StringTooLongException("<non metric>", xsValue.toString()); //$NON-NLS-1$
                parameters.add( new String( xsValue.toString() ));
            }
            else
                parameters.add(new SQLNull(Types.VARCHAR));            
        }
        
        return parameters;
    }

    /**
     * Creates a parentless instance for this event from its creation time and a strategy-dependent
     * hiid, then applies schema defaults before the key traits.
     */
    @Override
    protected BaseNew_Account_Opening createIE_Open_New_Account_Event_Start_Event(AnnotatedEvent event) throws Exception
    {
        Long parentMciid = null;
        XsDateTime createTime = null;
        
        try {
          //deterministic version of current time
           createTime = new XsDateTime(event.getEventParser().getCreationTime());
        } catch (Exception e1) {
           // Used only when reading the event's creation time fails.
           createTime = new XsDateTime();
        }
        
        // Both the hiid and the routing partition are null under SERIAL_ST or RESUBMISSION.
        String hiid = (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ||
                getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.RESUBMISSION) ? null
                : event.getEventParser().getHierarchyInstanceId();
            

        // Generate the instance with all metric traits as null.
        // NOTE: Boolean values are also null, not false!
        New_Account_Opening instance = new BeanNew_Account_Opening(getConfig(), getMonitorPersistentMgr(), (Long)parentMciid, createTime.getTimestamp(), hiid, hiid==null?null:Long.valueOf(RoutingPartitionDeterminer.getRoutingPartition(hiid)));

        
        // For each metric trait, use the existing schema default value instead of null
        setMetricDefaults(instance);

        // Override the defaults for the key traits
        triggerKeysIE_Open_New_Account_Event_Start_Event( instance, event);

        // Returned with the defaults and key traits set; it is bound to whatever manager mpm held
        // at creation.
        return instance;
    }

    

}
