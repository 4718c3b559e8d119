/*
 * Looks up, creates and hands out Task_Execution_Inline monitoring context instances for incoming
 * events, on top of a base entry class that carries the event logic. Each handle method opens a
 * connection on the shared MonitorPersistentManager, calls the base handler, and closes the
 * connection in a finally block. The query methods use the mpm field directly, so they need the
 * manager that getMonitorPersistentMgr sets up before the base handler runs. Each query builds SQL
 * with "?" placeholders, fills a parameter list from the current event in placeholder order, and
 * wraps every returned MonitorContext in a BeanTask_Execution_Inline bound to the same manager.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution_Inline;
import com.ibm.wbimonitor.mc.BaseTask_Execution_Inline;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * This class handles CBE's related to the insert/update of data into the
 * Task_Execution_Inline monitoring context instances.
 */
public class EventEntryTask_Execution_Inline extends BaseEventEntryTask_Execution_Inline {
    
    /**
     * Shared across all instances; each constructor takes its current value and increments it, so
     * later entry objects get higher numbers.
     */
    static public int counter = 1;
    private int entryCount = counter++;
    /**
     * Per-instance source name passed to logp, so trace lines from different entry objects can be
     * told apart by the number on the end.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryTask_Execution_Inline:" + entryCount;
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryTask_Execution_Inline",
    	"com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Passed to the persistence manager through setVersionNumber when it is first set up.
     */
    static public final long VERSION = 20100428000000L; 

    /**
     * Created lazily by getMonitorPersistentMgr and then reused for every connect, query and close
     * made by this entry object.
     */
    private MonitorPersistentManager mpm = null;

    /**
     * Holds the same system property name that maxInList reads below.
     */
    public static final String InClauseMaxSizePropertyName = "com.ibm.wbimonitor.mc.persistence.InClauseMaxSize";
    
    /**
     * Returns the cached manager, building it only on the first call: lookupDataSource and
     * setVersionNumber run once per entry object, and later calls skip both.
     */
    @SuppressWarnings("synthetic-access")
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException
    {
        if(mpm == null) 
        {
            this.mpm = new MonitorPersistentManager();
             mpm.lookupDataSource();
             mpm.setVersionNumber(VERSION);
        }
        return this.mpm;
    }

    /**
     * This method queries the database to determine which instances were come enabled by the timer pop.
     */
    @Override 
    @SuppressWarnings("unchecked")
    protected Collection queryOM_OnTimeEventEntry(final EventWrapper event, List<String> rootList, List<Long> mciiList)
        throws OMRuntimeException
    {
        @SuppressWarnings("unused")
    	final String METHOD = "queryOM_OnTimeEventEntry";
        Collection<Task_Execution_Inline> instances = new ArrayList<Task_Execution_Inline>();
        // Upper bound on how many rows the limited query below may return, taken from the
        // time-based trigger configuration.
        long limit = this.getConfig().getTimeBasedTriggerConfig().getMaxTimeBasedTriggerInstancesToUpdate();
        
        ArrayList<Object> parameters = new ArrayList<Object>();
        XsDateTime dd = null;
        try {
        	// Reads the creation time from this.currentEvent rather than from the event parameter;
        	// if it cannot be turned into an XsDateTime, the current time is used instead.
        	dd = new XsDateTime(this.currentEvent.getCreationTime());
        } catch (Exception e) {
        	dd = new XsDateTime();  // use current time
        }
        // Rows whose NE_AUX_NEVER_1 is at or before this timestamp count as due, and rows marked
        // READY_FOR_DELETE are skipped.
        Timestamp ts = dd.getTimestamp();
        String from = "GLOBAL_PROCESS_MONITOR.METRICS_T ";
        StringBuilder where = new StringBuilder();
        where.append(" READY_FOR_DELETE = 0 and ( ");
        where.append("NE_AUX_NEVER_1 <= ? ");
        // The only placeholder in the where clause, so this list holds exactly one value.
        parameters.add(ts);
        where.append(") ");
        where.append(getMCIIDCommaList(mciiList));
        
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,  
					"limit=" + limit + " from=" + from + " where=" + where);
		}
        
        /* 
		 * Retrieve the monitor contexts.
		 */
        try{
                // Uses mpm without going through getMonitorPersistentMgr, so the field must
                // already be set and connected, as handleOM_OnTimeEventEntry does before calling
                // the base handler.
                List<MonitorContext> existingMCs = (List<MonitorContext>)mpm.findLimitedMonitorContext(
                        BeanTask_Execution_Inline.getMonitorContextTemplate(),
                        where.toString(), 
                        parameters,
                        limit);
                // @formatter:off
                for (Iterator<MonitorContext> i = existingMCs.iterator();
                	         i.hasNext();) {
                	MonitorContext mc = i.next();
                    // @formatter:on
                    Task_Execution_Inline instance = new BeanTask_Execution_Inline(getConfig()); 
                    // Binding each instance to this.mpm lets it use the connection already open in
                    // the handle method instead of a new manager.
                    instance.setMonitorPersistentMgr(this.mpm);
                    instance.setMonitoringContext(mc);
                    instances.add(instance);
                }// @formatter:off
        }catch(SQLException e) {
                // SQL failures are wrapped in the unchecked-style OMRuntimeException that this
                // method declares.
                throw new OMRuntimeException(e);
        }// @formatter:on
        return instances;
    }
    
    /**
     * This method queries the database to determine which instances have come enabled by the timer pop, and for each
     * of those instances the method initiates the processing to determine what work needs to be done on each instance.
     */
    @Override
    protected void handleOM_OnTimeEventEntry(final EventWrapper event, List<String> rootList, List<Long> mciiList, 
    		IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Set only after the base handler returns normally; the finally block uses it to decide
        // whether a close failure may be rethrown.
        boolean completed = false;
        try {
        	// Both the lookup on first use and the connect take place inside the try block, so the
        	// finally block still runs if the connect fails after the manager exists.
        	getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
        	super.handleOM_OnTimeEventEntry(event, rootList, mciiList, ret);
        	completed = true;
        }catch(NamingException e) {
            throw new OMRuntimeException(e);
        }catch(SQLException e) {
            throw new OMRuntimeException(e);
        }
        // @formatter:off
        finally  
        {
            // Closes the connection opened above on every path. An SQLException here is rethrown
            // only after the try block completed, never in place of an exception already leaving it.
            try {
                mpm.closeDataSourceConnection();
            }catch(SQLException e) { 
                if (completed)
                    throw new OMRuntimeException(e); 
            }
        }// @formatter:on
    }    
    
    /**
     * Read once when the class loads from the system property; when the property is unset or not a
     * valid integer, Integer.getInteger gives the default of 999.
     */
    private static final int maxInList = Integer.getInteger("com.ibm.wbimonitor.mc.persistence.InClauseMaxSize", 999);
    /**
     * Splits the ids into chunks of at most maxInList each, one NOT IN clause per chunk joined
     * with "and". With maxInList 2 and ids [5,6,7] the result is " and MCIID not in (5,6) and
     * MCIID not in (7)". Null or empty input gives "", so the where clause is left unchanged.
     */
    private String getMCIIDCommaList(List<Long> mciids)
	{
		if ((mciids == null) || (mciids.size() == 0))
		{
			return ("");
		}
		StringBuilder sb = new StringBuilder();
		for (Iterator<Long> mciidIter = mciids.iterator(); mciidIter.hasNext();)
		{
			// Each outer pass opens a new clause and writes the first id of the chunk, so no
			// clause is ever empty.
			sb.append(" and MCIID not in (");
			sb.append(mciidIter.next());
			// Starts at 1 because the first id is already written; it stops at maxInList ids or
			// when the list runs out. With 2500 ids and the default it builds chunks of 999, 999
			// and 502.
			for (int i = 1; mciidIter.hasNext() && i < maxInList; i++)
			{
				sb.append(",");
				sb.append(mciidIter.next());
			}
			sb.append(")");
		}
		return (sb.toString());

	}
    
    @Override 
    protected void handleIE_Deleted_Inline(EventWrapper event, IEDefinitionProcessingResult processingResult)
    	throws OMRuntimeException
    {
        // Same connect, delegate and close pattern as handleOM_OnTimeEventEntry, applied to the
        // deleted-instance event.
        boolean completed = false;
        try
        {
	        // @formatter:off
	        try
	        {
	        	getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
	        	super.handleIE_Deleted_Inline(event, processingResult);
	        	completed = true;
	        }catch(SQLException e)
	        {
	            throw new OMRuntimeException(e);
	        }
	        catch(NamingException e)
	        {
	            throw new OMRuntimeException(e);
	        }
            // @formatter:on
        }
        // @formatter:off
        finally  
        {
            try 
            {
                // Reached on every path, including a failed connect; a close error is suppressed
                // if the body had already failed.
                this.mpm.closeDataSourceConnection();
            }catch(SQLException e) { 
                if (completed)
                    throw new OMRuntimeException(e); 
            }
        }// @formatter:on
    }

    @Override
    protected Collection<Task_Execution_Inline> queryIE_Deleted_Inline(EventWrapper event) throws OMRuntimeException
    {
        // The following query is built during code generation.
        List<Task_Execution_Inline> instances = new ArrayList<Task_Execution_Inline>();
        StringBuilder query = new StringBuilder("SELECT ");
        //now join over all the tables that were defined in the model for the monitoring context and for all ancestors
        MonitorContext template = BeanTask_Execution_Inline.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // M1 is the task execution table and M2 its parent table, joined through PARENT_MCIID. The
        // single placeholder is matched against M1.M_CALLER_IDENTIFIER.
        query.append("GLOBAL_PROCESS_MONITOR.MCT_TASKXCTNNLN_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_TSKDFNTNNLN_20100428000000 M2 WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M1.M_CALLER_IDENTIFIER))");
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Deleted_Inline",
                "SQL=" + query);
        }
        // Must return exactly one value for the single placeholder above.
        List<Object> parms = getQueryWhereClauseParametersIE_Deleted_Inline(event);
        try {
                // Like the timer query, this depends on mpm having been set and connected by the
                // handle method before the base handler reached it.
                List<MonitorContext> existingMCs = (List<MonitorContext>) mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
                for(MonitorContext mc: existingMCs) {
                    Task_Execution_Inline instance = new BeanTask_Execution_Inline(getConfig());
                    instance.setMonitorPersistentMgr(this.mpm);
                    instance.setMonitoringContext(mc);
                    instances.add(instance);
                }
        }   catch(SQLException e) {                  
                throw new OMRuntimeException(e);
        }
        return instances;		
    }
    
    private List<Object> getQueryWhereClauseParametersIE_Deleted_Inline(EventWrapper event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        
        // Takes the ECSCurrentID header text of the current event. The xsString_PreservingNull
        // call keeps a missing value as null instead of an empty string.
        XsString xsVal0 = XPathFunctionsAndOperators.xsString_PreservingNull((String)this.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
                                                                                            "Global_Process_Monitor 2010-04-28T00:00:00Z", 
                                                                                            String.class));
        // Values longer than 128 characters are rejected with StringTooLongException before any
        // query runs; null values skip the length check.
        if (xsVal0 != null)
    		{
    			if (xsVal0.toString().length() > 128)
    			{
    				throw new StringTooLongException("<non metric>", xsVal0.toString());
    			}
    			// A null value is bound instead as a VARCHAR SQLNull. Under SQL comparison rules
    			// "NULL = column" is never true, so a missing id matches no rows rather than
    			// failing.
    			parameters.add(new String(xsVal0.toString()));
    		}
    		else
    		{
    			//allow null values as a query parameter
    			parameters.add(new SQLNull(Types.VARCHAR));
    		}

	    
	    return parameters;
    }   
    
    @Override
    protected void handleIE_State_Changed_Inline(EventWrapper event, IEDefinitionProcessingResult processingResult)
        throws OMRuntimeException
    {
        // Same connect, delegate and close pattern as the other two handle methods, for the
        // state-changed event.
        boolean completed = false;
        try
        {
	        // @formatter:off
	        try
	        {
	        	getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
	            super.handleIE_State_Changed_Inline(event, processingResult);
	        	completed = true;
	        }catch(SQLException e)
	        {
	            throw new OMRuntimeException(e);
	        }catch(NamingException e) {
	            throw new OMRuntimeException(e);
	        }
            // @formatter:on
        }
        // @formatter:off
        finally
        {
            try 
            {
                this.mpm.closeDataSourceConnection();
            }catch(SQLException e) { 
                if (completed)
                    throw new OMRuntimeException(e); 
            }
        }// @formatter:on
    }
    
    @Override 
    protected Collection<Task_Execution_Inline> queryIE_State_Changed_Inline(EventWrapper event) throws OMRuntimeException
    {
        // The following query is built during code generation.
        List<Task_Execution_Inline> instances = new ArrayList<Task_Execution_Inline>();
        StringBuilder query = new StringBuilder("SELECT ");
        //now join over all the tables that were defined in the model for the monitoring context and for all ancestors
        MonitorContext template = BeanTask_Execution_Inline.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // Two placeholders in this order: the first compares against the parent's M2.M_IDENTIFIER
        // and the second against the child's M1.M_IDENTIFIER. The parameter list must follow the
        // same order.
        query.append("GLOBAL_PROCESS_MONITOR.MCT_TASKXCTNNLN_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_TSKDFNTNNLN_20100428000000 M2 WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M2.M_IDENTIFIER) AND (? = M1.M_IDENTIFIER))");
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_State_Changed_Inline",
                "SQL=" + query);
        }
        // The first element is the concatenated parent key (up to 256 characters) and the second
        // is ECSCurrentID (up to 128 characters).
        List<Object> parms = getQueryWhereClauseParametersIE_State_Changed_Inline(event);
        try {
                List<MonitorContext> existingMCs = (List<MonitorContext>) mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
                for(MonitorContext mc: existingMCs) {
                    Task_Execution_Inline instance = new BeanTask_Execution_Inline(getConfig());
                    instance.setMonitorPersistentMgr(this.mpm);
                    instance.setMonitoringContext(mc);
                    instances.add(instance);
                }
        }   catch(SQLException e) {                  
                throw new OMRuntimeException(e);
        }
        return instances;		
    }    
    
    private List<Object> getQueryWhereClauseParametersIE_State_Changed_Inline(EventWrapper event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        
        // Builds the parent key by joining six parts in order: constant104, the process template
        // name, constant165, the logical deployment location taken from sourceComponentId's
        // instanceId, constant212, and the BPEL id. Each part is converted to XsAnyAtomicType
        // before fnConcat joins them.
        XsString xsVal0 = XPathFunctionsAndOperators.fnConcat(
			(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant104, XsAnyAtomicType.class),
			(XsAnyAtomicType) InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.xsString_PreservingNull((String)this.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
                                                                                            "Global_Process_Monitor 2010-04-28T00:00:00Z", 
                                                                                            String.class)), 
				XsAnyAtomicType.class),
			new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant165, XsAnyAtomicType.class),
			(XsAnyAtomicType) InternalMarshall.instance.marshall(
				JAXBMarshall.instance.unmarshall(
					FormattingUtils.logicalDeploymentLocation(
						(String) JAXBMarshall.instance.marshall(
							XPathFunctionsAndOperators.xsString_PreservingNull(
								(String)this.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", 
                                                                                            "Global_Process_Monitor 2010-04-28T00:00:00Z", 
                                                                                            String.class)), 
							String.class)), 
					XsString.class), 
				XsAnyAtomicType.class),
				(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant212, XsAnyAtomicType.class),
				(XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsString_PreservingNull ((String)this.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
                                                                                            "Global_Process_Monitor 2010-04-28T00:00:00Z", 
                                                                                            String.class)), 
					XsAnyAtomicType.class)});
    		// The concatenated key may be up to 256 characters; longer values throw
    		// StringTooLongException before the query runs.
    		if (xsVal0 != null)
    		{
    			if (xsVal0.toString().length() > 256)
    			{
    				throw new StringTooLongException("<non metric>", xsVal0.toString());
    			}
    			parameters.add(new String(xsVal0.toString()));
    		}
    		else
    		{
    			//allow null values as a query parameter
    			parameters.add(new SQLNull(Types.VARCHAR));
    		}

							
        
        // Second parameter, read from the same ECSCurrentID header as the deleted-instance query
        // and checked against the same 128-character limit.
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)this.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
                                                                                            "Global_Process_Monitor 2010-04-28T00:00:00Z", 
                                                                                            String.class));
        if (xsVal1 != null)
    		{
    			if (xsVal1.toString().length() > 128)
    			{
    				throw new StringTooLongException("<non metric>", xsVal1.toString());
    			}
    			parameters.add(new String(xsVal1.toString()));
    		}
    		else
    		{
    			//allow null values as a query parameter
    			parameters.add(new SQLNull(Types.VARCHAR));
    		}

	    
	    return parameters;
    }
    
    @Override
	protected BaseTask_Execution_Inline createIE_State_Changed_Inline(EventWrapper event) throws Exception
	{
		Task_Execution_Inline instance = new BeanTask_Execution_Inline(getConfig());
		// Uses getMonitorPersistentMgr rather than mpm, so this path also works when the manager
		// has not been created yet.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime;
		try {
	    	// Unlike the query methods, this reads the creation time from the event parameter; if
	    	// that fails, the current time is used.
	    	createTime = new XsDateTime(event.getCreationTime());
	    } catch (Exception e) {
	    	createTime = new XsDateTime();  // use current time
	    }
    	// Defaults are applied and trigger keys copied from the event before the row is added, so
    	// the inserted context already carries them.
    	setMetricDefaults(instance);
    	triggerKeysIE_State_Changed_Inline(instance, event);
    	// Finds the MCIID of a live parent row whose M_IDENTIFIER equals the one bound value, the
    	// same key the state-changed query uses to join child to parent.
    	String parentQuery = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_TSKDFNTNNLN_20100428000000 M2 WHERE M2.READY_FOR_DELETE = 0 AND ((? = M2.M_IDENTIFIER))";
	
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_State_Changed_Inline", "SQL=" + parentQuery);
		}
		// find the parent of this new instance
		List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_State_Changed_Inline(event);
		// Inserts the new context stamped with the event time, using the parent query and its
		// parameters to link it to its parent.
		instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters, true);
	
		return instance;
	}
	
	private List<Object> getQueryParentWhereClauseParametersIE_State_Changed_Inline(EventWrapper event) throws Exception
	{
		List<Object> parameters = new ArrayList<Object>();
	
		// Rebuilds the same six-part parent key as
		// getQueryWhereClauseParametersIE_State_Changed_Inline, so a created child links to the
		// parent that later state-changed queries will join on.
		XsString xsVal0 = XPathFunctionsAndOperators.fnConcat(
				(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant104, XsAnyAtomicType.class),
				(XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsString_PreservingNull((String)this.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
                                                                                            "Global_Process_Monitor 2010-04-28T00:00:00Z", 
                                                                                            String.class)), 
					XsAnyAtomicType.class),
				new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant165, XsAnyAtomicType.class),
				(XsAnyAtomicType) InternalMarshall.instance.marshall(
					JAXBMarshall.instance.unmarshall(
						FormattingUtils.logicalDeploymentLocation(
							(String) JAXBMarshall.instance.marshall(
								XPathFunctionsAndOperators.xsString_PreservingNull(
									(String)this.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", 
                                                                                            "Global_Process_Monitor 2010-04-28T00:00:00Z", 
                                                                                            String.class)), 
								String.class)), 
						XsString.class), 
					XsAnyAtomicType.class),
				(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant212, XsAnyAtomicType.class),
				(XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsString_PreservingNull (
						(String)this.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
                                                                                            "Global_Process_Monitor 2010-04-28T00:00:00Z", 
                                                                                            String.class)), 
			 	XsAnyAtomicType.class)});

    	// Same 256-character limit and null-to-SQLNull rule as the matching query parameter, which
    	// keeps creation and lookup consistent for the same event.
    	if (xsVal0 != null)
    		{
    			if (xsVal0.toString().length() > 256)
    			{
    				throw new StringTooLongException("<non metric>", xsVal0.toString());
    			}
    			parameters.add(new String(xsVal0.toString()));
    		}
    		else
    		{
    			//allow null values as a query parameter
    			parameters.add(new SQLNull(Types.VARCHAR));
    		}

			return parameters;
	}
}
