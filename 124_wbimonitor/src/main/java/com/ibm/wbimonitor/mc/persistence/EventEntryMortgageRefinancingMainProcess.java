/*
 * Routes monitoring events for one monitoring context definition to its stored rows. Each event
 * kind has three parts: a handle method that connects the shared persistent manager, delegates to
 * the base class and always closes the connection; a query method that selects live rows whose key
 * column equals one identifier from the event header; and a helper that extracts and length-checks
 * that identifier. Two correlate methods return the instance ids that match a transfer event's
 * current ID, one of them only among rows with a transfer source. A create method builds a new
 * bean stamped with the event's creation time. Every method and every bean they build uses the one
 * manager held in mpm, so beans share the connection that a handle method opened.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess;
import com.ibm.wbimonitor.mc.BaseMortgageRefinancingMainProcess;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Manages the persistent storage of the monitoring context data as instance(s) -
 * represents a simple monitoring context instance
 */
public class EventEntryMortgageRefinancingMainProcess extends BaseEventEntryMortgageRefinancingMainProcess {
    
    /* Simple counter to help trace execution */
    public static int counter = 1;
    /**
     * Each new object takes the current class-wide counter value and then bumps it, so the first
     * object gets 1 and the second gets 2. In this class the value is read only by LOGGER_NAME,
     * which ends in ":" plus this number, so trace lines from the third object end in ":3".
     */
    private int entryCount = counter++;

    /* Name for logging for this class */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.persistence.EventEntryMortgageRefinancingMainProcess" + ":" + entryCount;

    /* The logger to use for this monitoring */
    private static Logger logger = Logger.getLogger(
                                     "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.persistence.EventEntryMortgageRefinancingMainProcess",
                                     "com.ibm.wbimonitor.server.common.runtimeMessages");

    /* Definition Version Number */
    static final public long VERSION = 20091030113852L; 

    /* Persistent manager for instances */
    private MonitorPersistentManager mpm = null;

    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#correlateTransferEventToInstances(FragmentEntry)
     */
    protected List<Long> correlateTransferEventToInstances(
            FragmentEntry fragmentEntry) throws OMRuntimeException {
        // Holds one MCI id per row the finder returns. An event whose ID matches no row yields an
        // empty list, not null.
        List<Long> ret = new ArrayList<Long>();
        
        // Becomes true only after the connect, the lookup and the copy loop all succeed. The
        // finally block reads it to decide whether a failed close is reported.
        boolean completed = false;
        try {
            // getMonitorPersistentMgr creates the manager and looks up its data source on first
            // use. The connection opened here stays open until the finally block below closes it.
            getMonitorPersistentMgr().connectToDataSource("MortgageRefinancingMM");
            // The same static template is used by both correlate methods and by every query method
            // in this class.
            MonitorContext mcTemplate = BeanMortgageRefinancingMainProcess.getMonitorContextTemplate();
            // Key column that is compared with the event's ID. The query methods compare the same
            // column through the alias M1.
            String keyCol = "M_MORTGGRFNNCNGMNPRCSSNSTNCD";

            // Reads the ECSCurrentID text from the header of the cached event as a String. The
            // second argument is the same fixed label that every event read in this class passes.
            String processInstanceID =
                (String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class);
            // Only a placeholder goes into the SQL text. The ID travels separately as the single
            // bind value, so its characters never become part of the statement.
            String where = "(" + keyCol + "=?)";
            // Passes the where clause, a one-element list that matches its single ?, and 1000 as
            // the limit argument.
            List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(new String[] { processInstanceID }), 1000L);
            for (MonitorContext mc : matchingMCs)
            {
                // Only the id of each matching context is kept. The contexts themselves are not
                // wrapped in beans here, unlike in the query methods.
                ret.add(mc.getMciId());
            }
            // Reached only when nothing above threw.
            completed = true;
            
        } catch (SQLException e) {
            // JDBC failures from connecting or from the finder are wrapped in OMRuntimeException
            // with the cause kept, so callers deal with one unchecked type.
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            // A NamingException can come only from the data source lookup inside
            // getMonitorPersistentMgr. It is wrapped in the same way.
            throw new OMRuntimeException(e);
        } finally {
            
            try {
                // This runs on every path, including failures in lookup or query, so the
                // connection is always released. If close itself throws, its OMRuntimeException
                // is thrown only after the try block completed, never in place of its exception.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
        
        // Ids appear in the order in which the finder returned the rows.
        return ret;
    }
    
    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#correlateTransferEventToTransferredInstances(FragmentEntry)
     */
    protected List<Long> correlateTransferEventToTransferredInstances(
            FragmentEntry fragmentEntry) throws OMRuntimeException {
        // Same lookup as correlateTransferEventToInstances, except that rows are kept only when
        // their TRANSFER_SOURCE column is not null. An instance with a null TRANSFER_SOURCE is
        // left out even when its key matches.
        List<Long> ret = new ArrayList<Long>();
        
        // Guards the close error in the same way as the other correlate method: it is reported
        // only if the body finished.
        boolean completed = false;
        try {
            // The mixed-case name passed here differs from the upper-case name that the handle
            // methods pass.
            getMonitorPersistentMgr().connectToDataSource("MortgageRefinancingMM");
            MonitorContext mcTemplate = BeanMortgageRefinancingMainProcess.getMonitorContextTemplate();
            String keyCol = "M_MORTGGRFNNCNGMNPRCSSNSTNCD";

            // The ID is taken from ECSCurrentID, as in the other correlate method, so both methods
            // see the same key for a given event.
            String processInstanceID =
                (String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class);
            // The extra condition is fixed text with no placeholder, so the parameter list below
            // still holds exactly one value.
            String where = "(" + keyCol + "=?)" + " and (TRANSFER_SOURCE is not null)";
            // The same 1000 limit argument and the same single bind value as the other correlate
            // method.
            List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(new String[] { processInstanceID }), 1000L);
            for (MonitorContext mc : matchingMCs)
            {
                ret.add(mc.getMciId());
            }
            // Set only after the copy loop, so a failure at any earlier step leaves it false.
            completed = true;
            
        } catch (SQLException e) {
            // SQL failures are wrapped in OMRuntimeException with the original cause kept.
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            // Lookup failures from getMonitorPersistentMgr are wrapped in the same way.
            throw new OMRuntimeException(e);
        } finally {
            
            try {
                // Runs on every path, so no connection outlives this call even when the finder
                // throws.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
        
        // Empty when no row has both the matching key and a transfer source.
        return ret;
    }
    
    /**
     * Returns the monitor persistent manager, creating one if necessary.
     */
    private MonitorPersistentManager getMonitorPersistentMgr()
        throws NamingException
    {
        // Builds the manager only once per object; later calls return the same one without
        // repeating the lookup or the version setting.
        if (mpm == null) {
            // mpm is assigned before the lookup, so if lookupDataSource throws NamingException the
            // callers' finally blocks still find a non-null manager to close.
            mpm = new MonitorPersistentManager();
            mpm.lookupDataSource();
            // Tags the manager with this definition's VERSION before any caller connects through
            // it.
            mpm.setVersionNumber(VERSION); 
        }
        return mpm;
    }
    
    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#handleIE_MortgageRefinancingMainProcessENTRY(EventWrapper, IEDefinitionProcessingResult)
     */
    protected void handleIE_MortgageRefinancingMainProcessENTRY (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Surrounds the base class's handling of this event with a connection on the shared
        // manager. The query methods below read mpm directly and do not create it, so they depend
        // on a handle method like this one having created and connected it first.
        boolean completed = false;
        try {
            // The handle methods pass the schema name in upper case. The correlate methods pass it
            // in mixed case.
            getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
            // Runs the base class's processing for this event while the connection is open.
            super.handleIE_MortgageRefinancingMainProcessENTRY(event, ret);
            // Marks success, so a later error from close is reported instead of dropped.
            completed = true;
        } catch (SQLException e) {
            // Checked SQL failures from connecting or from the base handler become
            // OMRuntimeException. Unchecked exceptions pass through unchanged, and the connection
            // is still closed first.
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            // Raised only by the data source lookup on the first call that creates the manager.
            throw new OMRuntimeException(e);
        } finally {
            /* Reset DB connection */
            try {
                // Closes the connection even when the base handler throws, so no connection
                // outlives the event. An error from close never replaces an earlier exception.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#queryIE_MortgageRefinancingMainProcessENTRY(EventWrapper)
     */
    protected Collection<MortgageRefinancingMainProcess> queryIE_MortgageRefinancingMainProcessENTRY(EventWrapper event) throws OMRuntimeException 
    {
        // Returns an empty list, never null, when no live row matches the event.
        List<MortgageRefinancingMainProcess> instances = new ArrayList<MortgageRefinancingMainProcess>();
        
        // The statement is built as SELECT, then the template's column list for alias M1, then the
        // fixed FROM and WHERE text.
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanMortgageRefinancingMainProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // Keeps only rows whose READY_FOR_DELETE is 0 and whose key column equals the one bound
        // value, so rows marked for deletion are never returned.
        query.append("MORTGAGEREFINANCINGMM.MCT_MRTGGRFNNCN_20091030113852 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_MORTGGRFNNCNGMNPRCSSNSTNCD = ?)");
        // The check avoids building the log text when FINER tracing is off. The logged source name
        // carries this object's entryCount.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_MortgageRefinancingMainProcessENTRY", "SQL=" + query);
        }
        // Built outside the try, so a failure in the helper, such as StringTooLongException, never
        // reaches the SQLException handler below.
        List<Object> parms = getQueryWhereClauseParametersIE_MortgageRefinancingMainProcessENTRY(event);
        try
        {
            // Passes the template, the short value 0, the SQL text and the bind list as given. mpm
            // must already be set, because this method does not call getMonitorPersistentMgr.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs)
            {
                // Each row gets its own bean, built from getConfig(), that is bound to the shared
                // manager and to that row's context. The manager is set before the context.
                MortgageRefinancingMainProcess instance = new BeanMortgageRefinancingMainProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        }
        catch (SQLException e)
        {
            // Failures of the finder surface as OMRuntimeException with the SQL cause kept.
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    
    
	/**
	 * Builds the one-value bind list for the ENTRY query from the header's ECSCurrentID. The value
	 * is read from the inherited currentEvent field.
	 */
	private List<Object> getQueryWhereClauseParametersIE_MortgageRefinancingMainProcessENTRY(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        {
            // The read can return null, and the converted result can then be null too. The branch
            // below handles that case.
            XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                       (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                      );
            
            if (xsVal1 != null) {
               // A value longer than 256 characters is refused before any SQL runs. For example,
               // an ID of 257 characters throws StringTooLongException with the marker <non
               // metric>, while one of exactly 256 is accepted.
               if (xsVal1.toString().length() > 256)
               {
                  throw new StringTooLongException("<non metric>", xsVal1.toString());
               }
               // Adds a separate String copy of the checked text.
               parameters.add(new String(xsVal1.toString()));
            } else {
               // A typed VARCHAR null stands in for a missing ID, so the list always has exactly
               // one entry to match the one placeholder.
               parameters.add(new SQLNull(Types.VARCHAR));
            }
        }
	    
	    // The list always has exactly one element: either the checked text or the typed null.
	    return parameters;
	}

	/**
	 * @return a new instance for the event
	 * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#createIE_MortgageRefinancingMainProcessENTRY(EventWrapper)
	 */
	protected BaseMortgageRefinancingMainProcess createIE_MortgageRefinancingMainProcessENTRY(EventWrapper event) throws Exception {
			// Creates a bean from getConfig(). Unlike the query methods, it gets the manager
			// through getMonitorPersistentMgr, so it creates the manager if none exists yet.
			MortgageRefinancingMainProcess instance = new BeanMortgageRefinancingMainProcess(getConfig());
	        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
	
	        // If the event's creation time cannot be converted, any exception falls back to the
	        // no-argument XsDateTime, so a bad or missing time never stops creation.
	        XsDateTime createTime = null;
	        try {createTime = new XsDateTime(event.getCreationTime());} 
	        catch (Exception e) { createTime = new XsDateTime();} 
	        
				// Order matters here: metric defaults are applied first, then the key values taken
				// from the event, and only after both is the context added.
				setMetricDefaults(instance);
			triggerKeysIE_MortgageRefinancingMainProcessENTRY(instance, event);
			// Adds the context using the chosen timestamp. The two nulls and false are passed as
			// given.
			instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
			
        // Returns the bean typed as the base class.
        return instance;
	}
    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#handleIE_MortgageRefinancingMainProcessEXIT(EventWrapper, IEDefinitionProcessingResult)
     */
    protected void handleIE_MortgageRefinancingMainProcessEXIT (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Same connect, delegate and close pattern as the ENTRY handler, for the process EXIT
        // event.
        boolean completed = false;
        try {
            // Creates the manager if needed and opens the connection before the base handler runs.
            getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
            super.handleIE_MortgageRefinancingMainProcessEXIT(event, ret);
            // Only a clean return from the base handler sets this. An exception leaves it false,
            // so a close error cannot hide that exception.
            completed = true;
        } catch (SQLException e) {
            // SQL failures from the connect or from the base EXIT handler are wrapped with their
            // cause kept.
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            /* Reset DB connection */
            try {
                // Closes on every path, whether the body succeeded or threw.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#queryIE_MortgageRefinancingMainProcessEXIT(EventWrapper)
     */
    protected Collection<MortgageRefinancingMainProcess> queryIE_MortgageRefinancingMainProcessEXIT(EventWrapper event) throws OMRuntimeException 
    {
        // Yields an empty list when no live row has the event's current ID.
        List<MortgageRefinancingMainProcess> instances = new ArrayList<MortgageRefinancingMainProcess>();
        
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanMortgageRefinancingMainProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // Same table and filter as the ENTRY query: only rows with READY_FOR_DELETE equal to 0
        // whose key equals the single parameter.
        query.append("MORTGAGEREFINANCINGMM.MCT_MRTGGRFNNCN_20091030113852 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_MORTGGRFNNCNGMNPRCSSNSTNCD = ?)");
        // Avoids building the log string unless FINER tracing is enabled.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_MortgageRefinancingMainProcessEXIT", "SQL=" + query);
        }
        // The bind list is computed before the try, so length errors propagate unwrapped.
        List<Object> parms = getQueryWhereClauseParametersIE_MortgageRefinancingMainProcessEXIT(event);
        try
        {
            // Relies on mpm having been created and connected earlier, since this method neither
            // creates nor opens it.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs)
            {
                // Wraps each returned context in its own bean that shares the one manager.
                MortgageRefinancingMainProcess instance = new BeanMortgageRefinancingMainProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        }
        catch (SQLException e)
        {
            // A finder failure surfaces as OMRuntimeException.
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    
    
	/**
	 * Bind list for the process EXIT query. Like the ENTRY helper, it reads ECSCurrentID from
	 * currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_MortgageRefinancingMainProcessEXIT(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        {
            // Null-capable conversion: a missing ID reaches the else branch rather than failing
            // here.
            XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                       (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                      );
            
            if (xsVal1 != null) {
               // Values over 256 characters throw StringTooLongException before the query is
               // attempted; 256 characters is still allowed.
               if (xsVal1.toString().length() > 256)
               {
                  throw new StringTooLongException("<non metric>", xsVal1.toString());
               }
               parameters.add(new String(xsVal1.toString()));
            } else {
               // A typed VARCHAR null keeps the list at one entry for the one placeholder.
               parameters.add(new SQLNull(Types.VARCHAR));
            }
        }
	    
	    return parameters;
	}

    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#handleIE_InitiateMortgageRefinancingRequestCHANGED(EventWrapper, IEDefinitionProcessingResult)
     */
    protected void handleIE_InitiateMortgageRefinancingRequestCHANGED (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Handles the InitiateMortgageRefinancingRequest CHANGED event with the same bracketing:
        // connect, delegate to the base class, close in finally.
        boolean completed = false;
        try {
            // The connection must be open before the base handler runs, because the query methods
            // use mpm without opening it.
            getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
            super.handleIE_InitiateMortgageRefinancingRequestCHANGED(event, ret);
            // Set only when the base handler returns normally.
            completed = true;
        } catch (SQLException e) {
            // Checked SQL errors from this body become OMRuntimeException.
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            /* Reset DB connection */
            try {
                // A close error is reported only if the body completed. Otherwise the body's
                // exception propagates alone.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#queryIE_InitiateMortgageRefinancingRequestCHANGED(EventWrapper)
     */
    protected Collection<MortgageRefinancingMainProcess> queryIE_InitiateMortgageRefinancingRequestCHANGED(EventWrapper event) throws OMRuntimeException 
    {
        // Finds the live instances for a CHANGED event of the request; the list is empty when
        // nothing matches.
        List<MortgageRefinancingMainProcess> instances = new ArrayList<MortgageRefinancingMainProcess>();
        
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanMortgageRefinancingMainProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // The filter is fixed: live rows only, matched on the single key placeholder.
        query.append("MORTGAGEREFINANCINGMM.MCT_MRTGGRFNNCN_20091030113852 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_MORTGGRFNNCNGMNPRCSSNSTNCD = ?)");
        // Logs the full SQL at FINER under this object's numbered logger name.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_InitiateMortgageRefinancingRequestCHANGED", "SQL=" + query);
        }
        // This event kind also matches on ECSCurrentID, as the helper below shows.
        List<Object> parms = getQueryWhereClauseParametersIE_InitiateMortgageRefinancingRequestCHANGED(event);
        try
        {
            // Runs the lookup through the manager that the handle method connected.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs)
            {
                // One bean per returned context, each sharing mpm.
                MortgageRefinancingMainProcess instance = new BeanMortgageRefinancingMainProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        }
        catch (SQLException e)
        {
            // Wraps the SQL failure and keeps its cause.
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    
    
	/**
	 * Reads ECSCurrentID from currentEvent for the request CHANGED query, so this event matches
	 * the instance whose key equals the event's own current ID.
	 */
	private List<Object> getQueryWhereClauseParametersIE_InitiateMortgageRefinancingRequestCHANGED(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        {
            // The result may be null; the branch below deals with that.
            XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                       (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                      );
            
            if (xsVal1 != null) {
               // Rejects IDs longer than 256 characters with StringTooLongException; an ID of
               // length 256 passes.
               if (xsVal1.toString().length() > 256)
               {
                  throw new StringTooLongException("<non metric>", xsVal1.toString());
               }
               parameters.add(new String(xsVal1.toString()));
            } else {
               // A missing ID becomes a typed VARCHAR null, still one entry in the list.
               parameters.add(new SQLNull(Types.VARCHAR));
            }
        }
	    
	    return parameters;
	}

    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#handleIE_MortgageRefinancingRequestFormCHANGED(EventWrapper, IEDefinitionProcessingResult)
     */
    protected void handleIE_MortgageRefinancingRequestFormCHANGED (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Handles the MortgageRefinancingRequestForm CHANGED event with the same connect, delegate
        // and close structure.
        boolean completed = false;
        try {
            // Ensures the manager exists and is connected before the base class touches it.
            getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
            super.handleIE_MortgageRefinancingRequestFormCHANGED(event, ret);
            // Reached only on a normal return from the base handler.
            completed = true;
        } catch (SQLException e) {
            // Wraps checked SQL errors from the connect or the base handler.
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            /* Reset DB connection */
            try {
                // Always closes; a close error is surfaced only after a successful body.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#queryIE_MortgageRefinancingRequestFormCHANGED(EventWrapper)
     */
    protected Collection<MortgageRefinancingMainProcess> queryIE_MortgageRefinancingRequestFormCHANGED(EventWrapper event) throws OMRuntimeException 
    {
        // Returns the live instances for a form CHANGED event, or an empty list.
        List<MortgageRefinancingMainProcess> instances = new ArrayList<MortgageRefinancingMainProcess>();
        
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanMortgageRefinancingMainProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // Same fixed table and READY_FOR_DELETE = 0 filter as every other query here.
        query.append("MORTGAGEREFINANCINGMM.MCT_MRTGGRFNNCN_20091030113852 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_MORTGGRFNNCNGMNPRCSSNSTNCD = ?)");
        // String building for the log happens only when FINER is on.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_MortgageRefinancingRequestFormCHANGED", "SQL=" + query);
        }
        // The helper below reads ECSCurrentID for this event kind.
        List<Object> parms = getQueryWhereClauseParametersIE_MortgageRefinancingRequestFormCHANGED(event);
        try
        {
            // Needs mpm already set and connected by the handle method.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs)
            {
                // Wraps each row's context in a new bean bound to the shared manager.
                MortgageRefinancingMainProcess instance = new BeanMortgageRefinancingMainProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        }
        catch (SQLException e)
        {
            // SQL failure from the finder becomes OMRuntimeException.
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    
    
	/**
	 * Bind list for the form CHANGED query, built from ECSCurrentID on currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_MortgageRefinancingRequestFormCHANGED(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        {
            // Null is kept as null here and handled below.
            XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                       (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                      );
            
            if (xsVal1 != null) {
               // Example: a 300-character ID throws StringTooLongException; a 12-character ID is
               // added as is.
               if (xsVal1.toString().length() > 256)
               {
                  throw new StringTooLongException("<non metric>", xsVal1.toString());
               }
               parameters.add(new String(xsVal1.toString()));
            } else {
               // A typed null keeps one entry for the single placeholder.
               parameters.add(new SQLNull(Types.VARCHAR));
            }
        }
	    
	    return parameters;
	}

    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#handleIE_Create_Mortgage_Refinancing_RequestENTRY(EventWrapper, IEDefinitionProcessingResult)
     */
    protected void handleIE_Create_Mortgage_Refinancing_RequestENTRY (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Handles the Create_Mortgage_Refinancing_Request ENTRY event with the same connect,
        // delegate and close pattern.
        boolean completed = false;
        try {
            // Connects on the shared manager before the base class runs.
            getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
            super.handleIE_Create_Mortgage_Refinancing_RequestENTRY(event, ret);
            // Flags a clean return from the base handler.
            completed = true;
        } catch (SQLException e) {
            // Checked SQL errors are wrapped with their cause kept.
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            /* Reset DB connection */
            try {
                // Closes the connection on every path.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#queryIE_Create_Mortgage_Refinancing_RequestENTRY(EventWrapper)
     */
    protected Collection<MortgageRefinancingMainProcess> queryIE_Create_Mortgage_Refinancing_RequestENTRY(EventWrapper event) throws OMRuntimeException 
    {
        // Returns the live instances whose key equals this event's parent ID, or an empty list.
        List<MortgageRefinancingMainProcess> instances = new ArrayList<MortgageRefinancingMainProcess>();
        
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanMortgageRefinancingMainProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // The SQL is identical to the process-level queries; only the bound value differs, because
        // the helper reads a different header field.
        query.append("MORTGAGEREFINANCINGMM.MCT_MRTGGRFNNCN_20091030113852 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_MORTGGRFNNCNGMNPRCSSNSTNCD = ?)");
        // Logs the SQL at FINER under the numbered logger name.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Create_Mortgage_Refinancing_RequestENTRY", "SQL=" + query);
        }
        // The bind list comes from ECSParentID, not ECSCurrentID.
        List<Object> parms = getQueryWhereClauseParametersIE_Create_Mortgage_Refinancing_RequestENTRY(event);
        try
        {
            // Runs against the connection that the handle method opened on mpm.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs)
            {
                // One bean per row, all sharing the one manager.
                MortgageRefinancingMainProcess instance = new BeanMortgageRefinancingMainProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        }
        catch (SQLException e)
        {
            // A finder failure becomes OMRuntimeException.
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    
    
	/**
	 * Unlike the process-level helpers, this one reads ECSParentID from currentEvent. The event is
	 * therefore matched to the instance whose key column equals the event's parent ID.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Create_Mortgage_Refinancing_RequestENTRY(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        {
            // The parent ID can be absent, in which case the result is null and the else branch
            // applies.
            XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                       (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                      );
            
            if (xsVal1 != null) {
               // A parent ID over 256 characters throws StringTooLongException; one of exactly 256
               // is accepted.
               if (xsVal1.toString().length() > 256)
               {
                  throw new StringTooLongException("<non metric>", xsVal1.toString());
               }
               parameters.add(new String(xsVal1.toString()));
            } else {
               // A typed VARCHAR null keeps the list at one entry.
               parameters.add(new SQLNull(Types.VARCHAR));
            }
        }
	    
	    return parameters;
	}

    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#handleIE_Create_Mortgage_Refinancing_RequestEXIT(EventWrapper, IEDefinitionProcessingResult)
     */
    protected void handleIE_Create_Mortgage_Refinancing_RequestEXIT (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Handles the Create_Mortgage_Refinancing_Request EXIT event: connect, delegate, close.
        boolean completed = false;
        try {
            // Opens the connection that the base handler and the query methods use through mpm.
            getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
            super.handleIE_Create_Mortgage_Refinancing_RequestEXIT(event, ret);
            // Only a normal return sets this.
            completed = true;
        } catch (SQLException e) {
            // Wraps checked SQL errors from this body.
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            /* Reset DB connection */
            try {
                // A close error is dropped when the body already threw, so the first failure is
                // the one reported.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#queryIE_Create_Mortgage_Refinancing_RequestEXIT(EventWrapper)
     */
    protected Collection<MortgageRefinancingMainProcess> queryIE_Create_Mortgage_Refinancing_RequestEXIT(EventWrapper event) throws OMRuntimeException 
    {
        // Matches live rows by the event's parent ID, as for the ENTRY event of the same step.
        List<MortgageRefinancingMainProcess> instances = new ArrayList<MortgageRefinancingMainProcess>();
        
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanMortgageRefinancingMainProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // Same table and filter: READY_FOR_DELETE = 0 and one key placeholder.
        query.append("MORTGAGEREFINANCINGMM.MCT_MRTGGRFNNCN_20091030113852 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_MORTGGRFNNCNGMNPRCSSNSTNCD = ?)");
        // FINER guard avoids building the log text needlessly.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Create_Mortgage_Refinancing_RequestEXIT", "SQL=" + query);
        }
        // The bind list uses ECSParentID.
        List<Object> parms = getQueryWhereClauseParametersIE_Create_Mortgage_Refinancing_RequestEXIT(event);
        try
        {
            // Depends on mpm having been created and connected beforehand.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs)
            {
                // Each returned context gets a bean sharing the manager.
                MortgageRefinancingMainProcess instance = new BeanMortgageRefinancingMainProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        }
        catch (SQLException e)
        {
            // Wraps finder errors in OMRuntimeException.
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    
    
	/**
	 * Reads ECSParentID from currentEvent for the Create step's EXIT query.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Create_Mortgage_Refinancing_RequestEXIT(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        {
            // A null result is allowed and handled below.
            XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                       (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                      );
            
            if (xsVal1 != null) {
               // Limits the parent ID to 256 characters; longer text throws
               // StringTooLongException.
               if (xsVal1.toString().length() > 256)
               {
                  throw new StringTooLongException("<non metric>", xsVal1.toString());
               }
               parameters.add(new String(xsVal1.toString()));
            } else {
               // A missing parent ID becomes a typed VARCHAR null.
               parameters.add(new SQLNull(Types.VARCHAR));
            }
        }
	    
	    return parameters;
	}

    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#handleIE_Create_Mortgage_Refinancing_RequestWI_CREATED(EventWrapper, IEDefinitionProcessingResult)
     */
    protected void handleIE_Create_Mortgage_Refinancing_RequestWI_CREATED (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Handles the Create_Mortgage_Refinancing_Request WI_CREATED event with the same
        // bracketing as the other handlers.
        boolean completed = false;
        try {
            // The connection must be open before the base handler runs.
            getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
            super.handleIE_Create_Mortgage_Refinancing_RequestWI_CREATED(event, ret);
            // Marks that the base handler returned normally.
            completed = true;
        } catch (SQLException e) {
            // Checked SQL errors become OMRuntimeException.
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            /* Reset DB connection */
            try {
                // Closes on every path; a close error after a failed body is not reported.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#queryIE_Create_Mortgage_Refinancing_RequestWI_CREATED(EventWrapper)
     */
    protected Collection<MortgageRefinancingMainProcess> queryIE_Create_Mortgage_Refinancing_RequestWI_CREATED(EventWrapper event) throws OMRuntimeException 
    {
        // Live instances keyed by the event's parent ID, or an empty list.
        List<MortgageRefinancingMainProcess> instances = new ArrayList<MortgageRefinancingMainProcess>();
        
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanMortgageRefinancingMainProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // Same fixed query; only the bound parent ID varies.
        query.append("MORTGAGEREFINANCINGMM.MCT_MRTGGRFNNCN_20091030113852 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_MORTGGRFNNCNGMNPRCSSNSTNCD = ?)");
        // FINER-only SQL trace.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Create_Mortgage_Refinancing_RequestWI_CREATED", "SQL=" + query);
        }
        // Built from ECSParentID by the helper below.
        List<Object> parms = getQueryWhereClauseParametersIE_Create_Mortgage_Refinancing_RequestWI_CREATED(event);
        try
        {
            // Uses the already connected shared manager.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs)
            {
                // Wraps each context in a bean bound to mpm.
                MortgageRefinancingMainProcess instance = new BeanMortgageRefinancingMainProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        }
        catch (SQLException e)
        {
            // Finder errors are wrapped with their cause kept.
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    
    
	/**
	 * Bind list for the WI_CREATED query, taken from ECSParentID on currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Create_Mortgage_Refinancing_RequestWI_CREATED(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        {
            // A null result is kept and handled by the else branch.
            XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                       (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                      );
            
            if (xsVal1 != null) {
               // Rejects a parent ID longer than 256 characters; exactly 256 passes.
               if (xsVal1.toString().length() > 256)
               {
                  throw new StringTooLongException("<non metric>", xsVal1.toString());
               }
               parameters.add(new String(xsVal1.toString()));
            } else {
               // A typed null fills the single parameter slot.
               parameters.add(new SQLNull(Types.VARCHAR));
            }
        }
	    
	    return parameters;
	}

    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#handleIE_Initiate_Mortgage_RefinancingENTRY(EventWrapper, IEDefinitionProcessingResult)
     */
    protected void handleIE_Initiate_Mortgage_RefinancingENTRY (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Handles the Initiate_Mortgage_Refinancing ENTRY event: connect, delegate to the base
        // class, close.
        boolean completed = false;
        try {
            // Creates and connects the manager if this is the first use.
            getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
            super.handleIE_Initiate_Mortgage_RefinancingENTRY(event, ret);
            // Set only after the base handler returns.
            completed = true;
        } catch (SQLException e) {
            // Checked SQL errors from the body are wrapped.
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            /* Reset DB connection */
            try {
                // The connection is closed whether or not the body succeeded.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#queryIE_Initiate_Mortgage_RefinancingENTRY(EventWrapper)
     */
    protected Collection<MortgageRefinancingMainProcess> queryIE_Initiate_Mortgage_RefinancingENTRY(EventWrapper event) throws OMRuntimeException 
    {
        // Returns live instances whose key equals this event's parent ID.
        List<MortgageRefinancingMainProcess> instances = new ArrayList<MortgageRefinancingMainProcess>();
        
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanMortgageRefinancingMainProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // Same table and READY_FOR_DELETE = 0 filter.
        query.append("MORTGAGEREFINANCINGMM.MCT_MRTGGRFNNCN_20091030113852 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_MORTGGRFNNCNGMNPRCSSNSTNCD = ?)");
        // Logs the SQL only at FINER.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Initiate_Mortgage_RefinancingENTRY", "SQL=" + query);
        }
        // Uses ECSParentID, via the helper below.
        List<Object> parms = getQueryWhereClauseParametersIE_Initiate_Mortgage_RefinancingENTRY(event);
        try
        {
            // mpm must already be connected by the handle method.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs)
            {
                // One bean per returned context, all sharing the manager.
                MortgageRefinancingMainProcess instance = new BeanMortgageRefinancingMainProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        }
        catch (SQLException e)
        {
            // Finder failures become OMRuntimeException.
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    
    
	/**
	 * Reads ECSParentID from currentEvent for the Initiate_Mortgage_Refinancing ENTRY query.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Initiate_Mortgage_RefinancingENTRY(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        {
            // The value may be null; see the else branch.
            XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                       (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                      );
            
            if (xsVal1 != null) {
               // More than 256 characters throws StringTooLongException.
               if (xsVal1.toString().length() > 256)
               {
                  throw new StringTooLongException("<non metric>", xsVal1.toString());
               }
               parameters.add(new String(xsVal1.toString()));
            } else {
               // A typed VARCHAR null keeps one parameter for one placeholder.
               parameters.add(new SQLNull(Types.VARCHAR));
            }
        }
	    
	    return parameters;
	}

    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#handleIE_Initiate_Mortgage_RefinancingEXIT(EventWrapper, IEDefinitionProcessingResult)
     */
    protected void handleIE_Initiate_Mortgage_RefinancingEXIT (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Handles the Initiate_Mortgage_Refinancing EXIT event with the same connect, delegate and
        // close steps.
        boolean completed = false;
        try {
            // Connects before the base handler runs.
            getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
            super.handleIE_Initiate_Mortgage_RefinancingEXIT(event, ret);
            // Records a clean return.
            completed = true;
        } catch (SQLException e) {
            // Checked SQL errors are wrapped.
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            /* Reset DB connection */
            try {
                // Always closes; a close error is reported only after success.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#queryIE_Initiate_Mortgage_RefinancingEXIT(EventWrapper)
     */
    protected Collection<MortgageRefinancingMainProcess> queryIE_Initiate_Mortgage_RefinancingEXIT(EventWrapper event) throws OMRuntimeException 
    {
        // Matches live rows on the event's parent ID.
        List<MortgageRefinancingMainProcess> instances = new ArrayList<MortgageRefinancingMainProcess>();
        
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanMortgageRefinancingMainProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // Identical fixed SQL to the other queries.
        query.append("MORTGAGEREFINANCINGMM.MCT_MRTGGRFNNCN_20091030113852 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_MORTGGRFNNCNGMNPRCSSNSTNCD = ?)");
        // FINER guard for the SQL trace.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Initiate_Mortgage_RefinancingEXIT", "SQL=" + query);
        }
        // The bind value comes from ECSParentID.
        List<Object> parms = getQueryWhereClauseParametersIE_Initiate_Mortgage_RefinancingEXIT(event);
        try
        {
            // Runs on the connection the handle method opened.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs)
            {
                // Wraps each context in a bean that shares mpm.
                MortgageRefinancingMainProcess instance = new BeanMortgageRefinancingMainProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        }
        catch (SQLException e)
        {
            // Finder errors are wrapped in OMRuntimeException.
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    
    
	/**
	 * Builds the parent-ID bind list for the Initiate_Mortgage_Refinancing EXIT query.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Initiate_Mortgage_RefinancingEXIT(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        {
            // Null-capable read of ECSParentID from currentEvent.
            XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                       (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                      );
            
            if (xsVal1 != null) {
               // An ID longer than 256 characters is rejected; 256 is the largest length allowed.
               if (xsVal1.toString().length() > 256)
               {
                  throw new StringTooLongException("<non metric>", xsVal1.toString());
               }
               parameters.add(new String(xsVal1.toString()));
            } else {
               // A typed null when the parent ID is missing.
               parameters.add(new SQLNull(Types.VARCHAR));
            }
        }
	    
	    return parameters;
	}

    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#handleIE_Collate_Mortgage_DetailsENTRY(EventWrapper, IEDefinitionProcessingResult)
     */
    protected void handleIE_Collate_Mortgage_DetailsENTRY (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Handles the Collate_Mortgage_Details ENTRY event: connect, delegate, close.
        boolean completed = false;
        try {
            // Opens the shared connection first.
            getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
            super.handleIE_Collate_Mortgage_DetailsENTRY(event, ret);
            // Set only on a normal return from the base handler.
            completed = true;
        } catch (SQLException e) {
            // Checked SQL errors become OMRuntimeException.
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            /* Reset DB connection */
            try {
                // Closes on every path.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#queryIE_Collate_Mortgage_DetailsENTRY(EventWrapper)
     */
    protected Collection<MortgageRefinancingMainProcess> queryIE_Collate_Mortgage_DetailsENTRY(EventWrapper event) throws OMRuntimeException 
    {
        // Live instances keyed by the event's parent ID.
        List<MortgageRefinancingMainProcess> instances = new ArrayList<MortgageRefinancingMainProcess>();
        
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanMortgageRefinancingMainProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // Same table and READY_FOR_DELETE = 0 filter as every query here.
        query.append("MORTGAGEREFINANCINGMM.MCT_MRTGGRFNNCN_20091030113852 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_MORTGGRFNNCNGMNPRCSSNSTNCD = ?)");
        // Trace only when FINER is enabled.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Collate_Mortgage_DetailsENTRY", "SQL=" + query);
        }
        // The helper reads ECSParentID.
        List<Object> parms = getQueryWhereClauseParametersIE_Collate_Mortgage_DetailsENTRY(event);
        try
        {
            // Uses the manager that the handle method connected.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs)
            {
                // Each row becomes a bean bound to the shared manager.
                MortgageRefinancingMainProcess instance = new BeanMortgageRefinancingMainProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        }
        catch (SQLException e)
        {
            // Wraps finder errors.
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    
    
	/**
	 * Reads ECSParentID from currentEvent for the Collate_Mortgage_Details ENTRY query.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Collate_Mortgage_DetailsENTRY(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        {
            // A null result is handled below.
            XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                       (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                      );
            
            if (xsVal1 != null) {
               // Rejects more than 256 characters with StringTooLongException.
               if (xsVal1.toString().length() > 256)
               {
                  throw new StringTooLongException("<non metric>", xsVal1.toString());
               }
               parameters.add(new String(xsVal1.toString()));
            } else {
               // A typed VARCHAR null fills the single slot.
               parameters.add(new SQLNull(Types.VARCHAR));
            }
        }
	    
	    return parameters;
	}

    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#handleIE_Collate_Mortgage_DetailsEXIT(EventWrapper, IEDefinitionProcessingResult)
     */
    protected void handleIE_Collate_Mortgage_DetailsEXIT (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Handles the Collate_Mortgage_Details EXIT event with the same bracketing.
        boolean completed = false;
        try {
            // Connects before delegating.
            getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
            super.handleIE_Collate_Mortgage_DetailsEXIT(event, ret);
            // Marks success for the close handling below.
            completed = true;
        } catch (SQLException e) {
            // Checked SQL errors are wrapped.
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            /* Reset DB connection */
            try {
                // Closes regardless of outcome.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#queryIE_Collate_Mortgage_DetailsEXIT(EventWrapper)
     */
    protected Collection<MortgageRefinancingMainProcess> queryIE_Collate_Mortgage_DetailsEXIT(EventWrapper event) throws OMRuntimeException 
    {
        // Matches live rows by parent ID.
        List<MortgageRefinancingMainProcess> instances = new ArrayList<MortgageRefinancingMainProcess>();
        
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanMortgageRefinancingMainProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // Same fixed SQL with one key placeholder.
        query.append("MORTGAGEREFINANCINGMM.MCT_MRTGGRFNNCN_20091030113852 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_MORTGGRFNNCNGMNPRCSSNSTNCD = ?)");
        // Builds the log message only when FINER is on.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Collate_Mortgage_DetailsEXIT", "SQL=" + query);
        }
        // Uses ECSParentID.
        List<Object> parms = getQueryWhereClauseParametersIE_Collate_Mortgage_DetailsEXIT(event);
        try
        {
            // Needs mpm already connected.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs)
            {
                // One bean per context, all sharing mpm.
                MortgageRefinancingMainProcess instance = new BeanMortgageRefinancingMainProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        }
        catch (SQLException e)
        {
            // Finder errors become OMRuntimeException.
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    
    
	/**
	 * Parent-ID bind list for the Collate_Mortgage_Details EXIT query.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Collate_Mortgage_DetailsEXIT(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        {
            // The read may return null.
            XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                       (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                      );
            
            if (xsVal1 != null) {
               // A 257-character parent ID throws; a 256-character one is accepted.
               if (xsVal1.toString().length() > 256)
               {
                  throw new StringTooLongException("<non metric>", xsVal1.toString());
               }
               parameters.add(new String(xsVal1.toString()));
            } else {
               // A typed null when the ID is absent.
               parameters.add(new SQLNull(Types.VARCHAR));
            }
        }
	    
	    return parameters;
	}

    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#handleIE_Underwrite_MortgageENTRY(EventWrapper, IEDefinitionProcessingResult)
     */
    protected void handleIE_Underwrite_MortgageENTRY (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Handles the Underwrite_Mortgage ENTRY event: connect, delegate, close.
        boolean completed = false;
        try {
            // Opens the shared connection before the base class runs.
            getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
            super.handleIE_Underwrite_MortgageENTRY(event, ret);
            // Reached only on a normal return.
            completed = true;
        } catch (SQLException e) {
            // Checked SQL errors become OMRuntimeException.
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            /* Reset DB connection */
            try {
                // Always closes the connection.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#queryIE_Underwrite_MortgageENTRY(EventWrapper)
     */
    protected Collection<MortgageRefinancingMainProcess> queryIE_Underwrite_MortgageENTRY(EventWrapper event) throws OMRuntimeException 
    {
        // Returns the live instances matching this event's parent ID.
        List<MortgageRefinancingMainProcess> instances = new ArrayList<MortgageRefinancingMainProcess>();
        
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanMortgageRefinancingMainProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // The same query text as every other event kind.
        query.append("MORTGAGEREFINANCINGMM.MCT_MRTGGRFNNCN_20091030113852 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_MORTGGRFNNCNGMNPRCSSNSTNCD = ?)");
        // FINER guard on the SQL trace.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Underwrite_MortgageENTRY", "SQL=" + query);
        }
        // The bind list comes from ECSParentID.
        List<Object> parms = getQueryWhereClauseParametersIE_Underwrite_MortgageENTRY(event);
        try
        {
            // Relies on the connection opened by the handle method.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs)
            {
                // Each context is wrapped in a bean sharing the manager.
                MortgageRefinancingMainProcess instance = new BeanMortgageRefinancingMainProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        }
        catch (SQLException e)
        {
            // Finder errors are wrapped with their cause kept.
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    
    
	/**
	 * Reads ECSParentID from currentEvent for the Underwrite_Mortgage ENTRY query.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Underwrite_MortgageENTRY(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        {
            // A null value is allowed here.
            XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                       (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                      );
            
            if (xsVal1 != null) {
               // The 256-character limit applies; longer values throw StringTooLongException.
               if (xsVal1.toString().length() > 256)
               {
                  throw new StringTooLongException("<non metric>", xsVal1.toString());
               }
               parameters.add(new String(xsVal1.toString()));
            } else {
               // A typed VARCHAR null for a missing ID.
               parameters.add(new SQLNull(Types.VARCHAR));
            }
        }
	    
	    return parameters;
	}

    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#handleIE_Underwrite_MortgageEXIT(EventWrapper, IEDefinitionProcessingResult)
     */
    protected void handleIE_Underwrite_MortgageEXIT (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Handles the Underwrite_Mortgage EXIT event with the same structure.
        boolean completed = false;
        try {
            // Connects before the base handler.
            getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
            super.handleIE_Underwrite_MortgageEXIT(event, ret);
            // Records a clean return.
            completed = true;
        } catch (SQLException e) {
            // Checked SQL errors are wrapped.
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            /* Reset DB connection */
            try {
                // Closes on every path; a close error is dropped after a failed body.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#queryIE_Underwrite_MortgageEXIT(EventWrapper)
     */
    protected Collection<MortgageRefinancingMainProcess> queryIE_Underwrite_MortgageEXIT(EventWrapper event) throws OMRuntimeException 
    {
        // Live instances keyed by parent ID.
        List<MortgageRefinancingMainProcess> instances = new ArrayList<MortgageRefinancingMainProcess>();
        
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanMortgageRefinancingMainProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // Same table and filter as the other queries.
        query.append("MORTGAGEREFINANCINGMM.MCT_MRTGGRFNNCN_20091030113852 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_MORTGGRFNNCNGMNPRCSSNSTNCD = ?)");
        // SQL trace at FINER only.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Underwrite_MortgageEXIT", "SQL=" + query);
        }
        // Built from ECSParentID.
        List<Object> parms = getQueryWhereClauseParametersIE_Underwrite_MortgageEXIT(event);
        try
        {
            // mpm must already be connected.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs)
            {
                // One bean per returned context.
                MortgageRefinancingMainProcess instance = new BeanMortgageRefinancingMainProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        }
        catch (SQLException e)
        {
            // Finder errors become OMRuntimeException.
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    
    
	/**
	 * Parent-ID bind list for the Underwrite_Mortgage EXIT query.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Underwrite_MortgageEXIT(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        {
            // A null-capable read from currentEvent.
            XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                       (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                      );
            
            if (xsVal1 != null) {
               // Values over 256 characters throw StringTooLongException.
               if (xsVal1.toString().length() > 256)
               {
                  throw new StringTooLongException("<non metric>", xsVal1.toString());
               }
               parameters.add(new String(xsVal1.toString()));
            } else {
               // A typed null fills the slot when no ID is present.
               parameters.add(new SQLNull(Types.VARCHAR));
            }
        }
	    
	    return parameters;
	}

    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#handleIE_Mortgage_Refinancing_ReplyENTRY(EventWrapper, IEDefinitionProcessingResult)
     */
    protected void handleIE_Mortgage_Refinancing_ReplyENTRY (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Handles the Mortgage_Refinancing_Reply ENTRY event: connect, delegate, close.
        boolean completed = false;
        try {
            // Opens the shared connection first.
            getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
            super.handleIE_Mortgage_Refinancing_ReplyENTRY(event, ret);
            // Set only when the base handler returns normally.
            completed = true;
        } catch (SQLException e) {
            // Checked SQL errors become OMRuntimeException.
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            /* Reset DB connection */
            try {
                // Closes whatever the outcome.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#queryIE_Mortgage_Refinancing_ReplyENTRY(EventWrapper)
     */
    protected Collection<MortgageRefinancingMainProcess> queryIE_Mortgage_Refinancing_ReplyENTRY(EventWrapper event) throws OMRuntimeException 
    {
        // Matches live rows by the event's parent ID.
        List<MortgageRefinancingMainProcess> instances = new ArrayList<MortgageRefinancingMainProcess>();
        
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanMortgageRefinancingMainProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // Same fixed SQL with one placeholder.
        query.append("MORTGAGEREFINANCINGMM.MCT_MRTGGRFNNCN_20091030113852 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_MORTGGRFNNCNGMNPRCSSNSTNCD = ?)");
        // Traces the SQL at FINER only.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Mortgage_Refinancing_ReplyENTRY", "SQL=" + query);
        }
        // The helper reads ECSParentID.
        List<Object> parms = getQueryWhereClauseParametersIE_Mortgage_Refinancing_ReplyENTRY(event);
        try
        {
            // Runs on the connection the handle method opened.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs)
            {
                // Each context is wrapped in a bean that shares mpm.
                MortgageRefinancingMainProcess instance = new BeanMortgageRefinancingMainProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        }
        catch (SQLException e)
        {
            // Finder errors are wrapped.
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    
    
	/**
	 * Reads ECSParentID from currentEvent for the Mortgage_Refinancing_Reply ENTRY query.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Mortgage_Refinancing_ReplyENTRY(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        {
            // May yield null, handled below.
            XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                       (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                      );
            
            if (xsVal1 != null) {
               // More than 256 characters throws StringTooLongException.
               if (xsVal1.toString().length() > 256)
               {
                  throw new StringTooLongException("<non metric>", xsVal1.toString());
               }
               parameters.add(new String(xsVal1.toString()));
            } else {
               // A typed VARCHAR null for a missing parent ID.
               parameters.add(new SQLNull(Types.VARCHAR));
            }
        }
	    
	    return parameters;
	}

    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#handleIE_Mortgage_Refinancing_ReplyEXIT(EventWrapper, IEDefinitionProcessingResult)
     */
    protected void handleIE_Mortgage_Refinancing_ReplyEXIT (EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Handles the Mortgage_Refinancing_Reply EXIT event with the same connect, delegate and
        // close pattern.
        boolean completed = false;
        try {
            // Connects before delegating to the base handler.
            getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
            super.handleIE_Mortgage_Refinancing_ReplyEXIT(event, ret);
            // Flags a normal return for the close handling.
            completed = true;
        } catch (SQLException e) {
            // Checked SQL errors are wrapped in OMRuntimeException.
            throw new OMRuntimeException(e);
        } catch (NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            /* Reset DB connection */
            try {
                // Closes on every path.
                mpm.closeDataSourceConnection();
            } catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * @see com.ibm.wbimonitor.mc.BaseEventEntryMortgageRefinancingMainProcess#queryIE_Mortgage_Refinancing_ReplyEXIT(EventWrapper)
     */
    protected Collection<MortgageRefinancingMainProcess> queryIE_Mortgage_Refinancing_ReplyEXIT(EventWrapper event) throws OMRuntimeException 
    {
        // Returns live instances keyed by the event's parent ID, or an empty list.
        List<MortgageRefinancingMainProcess> instances = new ArrayList<MortgageRefinancingMainProcess>();
        
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanMortgageRefinancingMainProcess.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // Same table and READY_FOR_DELETE = 0 filter.
        query.append("MORTGAGEREFINANCINGMM.MCT_MRTGGRFNNCN_20091030113852 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_MORTGGRFNNCNGMNPRCSSNSTNCD = ?)");
        // FINER guard for the SQL trace.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Mortgage_Refinancing_ReplyEXIT", "SQL=" + query);
        }
        // The bind value comes from ECSParentID.
        List<Object> parms = getQueryWhereClauseParametersIE_Mortgage_Refinancing_ReplyEXIT(event);
        try
        {
            // Requires mpm to have been created and connected earlier.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for (MonitorContext mc : existingMCs)
            {
                // One bean per context, sharing the manager.
                MortgageRefinancingMainProcess instance = new BeanMortgageRefinancingMainProcess(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        }
        catch (SQLException e)
        {
            // Finder errors become OMRuntimeException.
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    
    
	/**
	 * Builds the parent-ID bind list for the Mortgage_Refinancing_Reply EXIT query.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Mortgage_Refinancing_ReplyEXIT(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        {
            // A null-capable read of ECSParentID from currentEvent.
            XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                       (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                      );
            
            if (xsVal1 != null) {
               // A parent ID longer than 256 characters throws StringTooLongException; exactly 256
               // is accepted.
               if (xsVal1.toString().length() > 256)
               {
                  throw new StringTooLongException("<non metric>", xsVal1.toString());
               }
               parameters.add(new String(xsVal1.toString()));
            } else {
               // A typed VARCHAR null keeps exactly one entry for the one placeholder.
               parameters.add(new SQLNull(Types.VARCHAR));
            }
        }
	    
	    // Always a one-element list.
	    return parameters;
	}

}
