/*
 * Looks up and creates process-execution monitoring contexts in the GLOBAL_PROCESS_MONITOR schema
 * for the event handling inherited from BaseEventEntryProcess_Execution. Each handle method
 * connects a lazily built MonitorPersistentManager, runs the base-class handling and then closes
 * the connection. The query methods join the process execution table to the process definition
 * table and bind values read from the current event by XPath, wrapping each returned row in a
 * BeanProcess_Execution. The create methods build a new instance and register it under a parent
 * definition row found by name and deployment location. One manager, held in mpm, is shared with
 * every instance handed out.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mc.BaseEventEntryProcess_Execution;
import com.ibm.wbimonitor.mc.BaseProcess_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class EventEntryProcess_Execution extends
		BaseEventEntryProcess_Execution {
	
	// static counter for EventEntries
	public static int counter = 1;
	// this instance's count
	private int entryCount = counter++;
	private static final String CLASS_NAME="com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Execution";
	/**
	 * Tags log records with this instance's entryCount, taken from the static counter at
	 * construction, so traces from different instances can be told apart; the first instance built
	 * gets a name ending in ":1" and moves counter to 2.
	 */
	private String LOGGER_NAME = (new StringBuilder()).append(CLASS_NAME).append(":").append(entryCount).toString();
	/**
	 * One logger shared by all instances, with messages resolved through the runtimeMessages
	 * resource bundle; LOGGER_NAME only changes the source-class field passed to logp.
	 */
	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages"); 
	// Monitor version number
	public static final long VERSION = 20100428000000L;

	/**
	 * Created on first use by getMonitorPersistentMgr and reused afterwards; the query methods
	 * read this field directly, so it must already have been created and connected when they run.
	 */
	private MonitorPersistentManager mpm=null;

	/**
	 * Same key that maxInList reads from the system properties.
	 */
	public static final String InClauseMaxSizePropertyName = "com.ibm.wbimonitor.mc.persistence.InClauseMaxSize";

    /**
     * Builds the manager once: it looks up the data source and stamps it with VERSION, and every
     * later call returns that same object, so connecting and closing always act on one shared
     * manager.
     */
    private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException{
        if (this.mpm == null) {
            this.mpm = new MonitorPersistentManager();
            this.mpm.lookupDataSource();
            this.mpm.setVersionNumber(VERSION);
        }
        return this.mpm;
    }

	/**
	 * Finds monitoring contexts whose on-time trigger has come due: live rows (READY_FOR_DELETE =
	 * 0) whose NE_AUX_NEVER_1 value is at or before the event time, minus the MCIIDs in mciiList,
	 * returning at most limit rows as BeanProcess_Execution instances.
	 */
	@Override
	protected java.util.Collection queryOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList) throws OMRuntimeException {
		final String METHOD = "queryOM_OnTimeEventEntry";
		Collection<Process_Execution> instances = new ArrayList<Process_Execution>();
		// Find the "OnTime" update limit.
	    long limit = getConfig().getTimeBasedTriggerConfig().getMaxTimeBasedTriggerInstancesToUpdate();
	    // Bind values in placeholder order; the where clause below has a single ?, which is bound
	    // to ts.
	    ArrayList<Object> parameters = new ArrayList<Object>();

	    XsDateTime currentTime = null;
		// The due time is the creation time of currentEvent, not the event argument; if that
		// cannot be turned into an XsDateTime, a default-constructed XsDateTime is used, so a bad
		// timestamp does not abort the query.
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e1) {
			currentTime = new XsDateTime();
		}
		Timestamp ts = currentTime.getTimestamp();
	    
		// construct the  "from" part of the query.
	    String from = "GLOBAL_PROCESS_MONITOR.METRICS_T ";
		
		// construct the "where" part of the query: select the monitor context rows that are
		// due for updating at the current time, excluding the given MCIIDs.
		StringBuilder where = new StringBuilder();
		where.append(" READY_FOR_DELETE = 0 and ( ");
		// This is the statement that makes a monitorcontext (root index or non-root index) eligible for updating due to expiration.  
		where.append("NE_AUX_NEVER_1 <= ? ");
		// Added right after its ? so list order matches placeholder order. With mciiList [7, 9]
		// the clause reads " READY_FOR_DELETE = 0 and ( NE_AUX_NEVER_1 <= ? )  and MCIID not in
		// (7,9)".
		parameters.add(ts);
		where.append(") ").append(getMCIIDCommaList(mciiList));

        // The message is built only when FINER is enabled, so the concatenation costs nothing at
        // normal levels.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        (new StringBuilder()).append("limit=").append(limit).append(" from=").append(from).append(" where=").append(where).toString());
        }
        List existingMCs;
        try {
            // Reads this.mpm directly; limit, from getMaxTimeBasedTriggerInstancesToUpdate, caps
            // how many rows come back.
            existingMCs = this.mpm.findLimitedMonitorContext(BeanProcess_Execution.getMonitorContextTemplate(), where.toString(), parameters, limit);
        }
        catch (SQLException e) {
        	// SQL failures are wrapped so callers see only the OMRuntimeException the signature
        	// declares.
        	throw new OMRuntimeException(e);
        }
        for (Iterator i = existingMCs.iterator(); i.hasNext();) 
        {
        	MonitorContext mc = (MonitorContext)i.next();
    		// Each row becomes a new bean given this object's manager, so it uses the same
    		// manager, and any connection open on it, as this object.
    		Process_Execution instance = new BeanProcess_Execution(this.getConfig());
            instance.setMonitorPersistentMgr(this.mpm);
        	instance.setMonitoringContext(mc);
        	instances.add(instance);
        }
        return instances;      
	}
	
	/***
	 * Creates a connection from our private MonitorPersistentManager and manages
	 * the lifetime of the connection around the on-time processing.
	 */
	@Override
	protected void handleOM_OnTimeEventEntry(EventWrapper event,
										     List<String> rootList, 
										     List<Long> mciiList, 
										     IEDefinitionProcessingResult ret)
				throws OMRuntimeException {
		// Records whether the base-class handling returned normally; the finally block uses it to
		// decide whether a close failure is reported.
		boolean completed = false;
		try {
			try {
				// The connection is opened before super runs and closed in finally whatever the
				// outcome, so each handling pass opens and closes its own connection on the shared
				// manager.
				this.getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
				super.handleOM_OnTimeEventEntry(event, rootList, mciiList, ret);
				completed = true;
			} catch (NamingException e) {
				throw new OMRuntimeException(e);
			} catch (SQLException e) {
				throw new OMRuntimeException(e);
			}
		} finally {
			try {
				// If the handling already threw, a close failure is swallowed so it does not
				// replace the original exception; after a normal return it is rethrown.
				this.mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Largest number of ids per NOT IN list, read from the InClauseMaxSize system property, or 999
	 * when the property is unset or not an integer.
	 */
	private static final int maxInList = Integer.getInteger("com.ibm.wbimonitor.mc.persistence.InClauseMaxSize",999);
	
	// Builds "and MCIID not in (...)" clauses, each holding at most maxInList ids.
	private String getMCIIDCommaList(List<Long> mciids) {
		// A null or empty list adds no condition, leaving only the READY_FOR_DELETE and due-time
		// tests.
		if ( mciids == null || mciids.size() == 0 )
			return "";
		StringBuilder sb = new StringBuilder();
		Iterator<Long> mciidIter = mciids.iterator();
		// Each outer pass opens one NOT IN group and the inner loop fills it up to maxInList ids.
		// With maxInList 3 and ids [1,2,3,4,5], the first pass writes 1, then 2 and 3 as i takes 1
		// and 2, and stops at i=3, giving " and MCIID not in (1,2,3)"; the second pass adds " and
		// MCIID not in (4,5)". The groups are ANDed, so an id in any group is excluded.
		while (mciidIter.hasNext()) {
			sb.append(" and MCIID not in (");
			sb.append(mciidIter.next());
			// i starts at 1 because the group's first id is already written.
			for ( int i = 1; mciidIter.hasNext() && i < maxInList; i++ ) {
				sb.append(",").append(mciidIter.next());
			}
			sb.append( ")");
		}
		return sb.toString();
	}

	/***
	 * Creates a connection from our private MonitorPersistentManager and manages
	 * the lifetime of the connection around the state changed processing.
	 */
	@Override
	protected void handleIE_State_Changed(EventWrapper event, IEDefinitionProcessingResult ret)
				throws OMRuntimeException {
		// As in handleOM_OnTimeEventEntry, a close failure surfaces only when the handling itself
		// succeeded.
		boolean completed = false;
		try {
			try {
				this.getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
				super.handleIE_State_Changed(event, ret);
				completed = true;
			} catch (SQLException e) {
				throw new OMRuntimeException(e);
			} catch (NamingException e) {
				throw new OMRuntimeException(e);
			}
		} finally {
			try {
				this.mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

    /**
     * Finds live executions of the event's process: execution rows (M1) whose parent is the
     * definition row (M2) matching the event's template name and deployment location, and whose
     * identifier equals the event's ECSCurrentID.
     */
    @Override
    protected Collection<Process_Execution> queryIE_State_Changed(EventWrapper event) throws OMRuntimeException
    {
        List<Process_Execution> instances = new ArrayList<Process_Execution>();
        
    	StringBuilder query = new StringBuilder("SELECT ");

    	MonitorContext template = BeanProcess_Execution.getMonitorContextTemplate();
    	// The column list comes from the same template passed to findMonitorContextByMCView below,
    	// aliased to M1 to match the FROM clause.
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// Three placeholders, bound in the order name, deployed-at, identifier; the parameter
		// builder must add its values in that same order.
		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M2 WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M2.M_NAME) AND (? = M2.M_DEPLOYED_AT) AND (? = M1.M_IDENTIFIER))");

    	if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_State_Changed", (new StringBuilder()).append("SQL=").append(query).toString());

        // Parameters are built outside the try, so the catch below wraps only database errors.
        List<Object> parms = getQueryWhereClauseParametersIE_State_Changed(event);
		try {
			// Uses mpm directly, so the manager must already exist and be connected; an empty
			// result gives an empty list.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query
					.toString(), parms);
			for (MonitorContext mc : existingMCs) {
				Process_Execution instance = new BeanProcess_Execution(this.getConfig());
				instance.setMonitorPersistentMgr(this.mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}        	
            return instances;
		} catch (SQLException e) {
        	throw new OMRuntimeException(e);
		}
    }
    
    
    /**
     * Builds the three bind values for queryIE_State_Changed, reading currentEvent by XPath. Each
     * value over its column width (256, 256 and 128 characters) throws StringTooLongException
     * before any SQL runs, and each missing value becomes a typed VARCHAR SQLNull so its
     * placeholder still receives a value.
     */
    private List<Object> getQueryWhereClauseParametersIE_State_Changed(EventWrapper event) throws OMRuntimeException
    {    
		List<Object> parameters = new ArrayList<Object>();
	    com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1;
	    // Process template name, compared with M2.M_NAME.
	    xsVal1  =  XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class));
	    // A NULL bound for ? = M2.M_NAME makes that comparison unknown in SQL, so no row matches.
	    if (xsVal1 != null)
	    {
		    // A 257-character name throws; one of exactly 256 characters passes.
		    if (xsVal1.toString().length() > 256)
	        {
	            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal1.toString());
	        }
	       parameters.add(new String(xsVal1.toString()));
	    } else {
	        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	    }
        com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal2;
	    // Component instance id, marshalled by JAXBMarshall to a String, mapped by
	    // FormattingUtils.logicalDeploymentLocation, then unmarshalled back to XsString before it
	    // is compared with M2.M_DEPLOYED_AT.
	    xsVal2  = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",
                "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsString.class);
	    if (xsVal2 != null)
	    {
		    if (xsVal2.toString().length() > 256)
	        {
	            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal2.toString());
	        }
	       parameters.add(new String(xsVal2.toString()));
	    } else {
	        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	    }
        com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal3;
	    // ECSCurrentID, compared with M1.M_IDENTIFIER; its limit is 128 rather than 256.
	    xsVal3  =  XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
	    if (xsVal3 != null)
	    {
		    if (xsVal3.toString().length() > 128)
	        {
	            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal3.toString());
	        }
	       parameters.add(new String(xsVal3.toString()));
	    } else {
	        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	    }
	    return parameters;
    }

	/**
	 * Builds a fresh execution instance on the shared manager, applies default metrics and then
	 * the key metrics from the event, and registers its monitoring context at the event's creation
	 * time under the definition row matched by parentQuery.
	 */
	@Override
	protected BaseProcess_Execution createIE_State_Changed(EventWrapper event)
    		throws Exception
	{
		Process_Execution instance = new BeanProcess_Execution(this.getConfig());
        // Goes through getMonitorPersistentMgr, unlike the query methods, so the manager is
        // created here if it does not exist yet.
        instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
        
        XsDateTime createTime = null;
		// Uses the event argument's creation time, falling back to a default-constructed
		// XsDateTime when it cannot be converted.
		try {
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			createTime = new XsDateTime();
		}
        
    	// Set default metric values.
        setMetricDefaults(instance);

        // Set metrics for key triggers 
        triggerKeysIE_State_Changed(instance, event);

        // Create the monitoring context instance and set the parent monitoring context 
        String parentQuery = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M2 WHERE M2.READY_FOR_DELETE = 0 AND ((? = M2.M_NAME) AND (? = M2.M_DEPLOYED_AT))";

        // The parent lookup has two placeholders, name then deployed-at, matching the order of the
        // values from getQueryParentWhereClauseParametersIE_State_Changed.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_State_Changed", (new StringBuilder()).append("SQL=").append(parentQuery).toString());
       List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_State_Changed(event);
        // Hands addMonitoringContext the creation timestamp together with the parent query and its
        // two values, which select the parent definition's MCIID.
        instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters, true);
        return instance;
    }

    /**
     * Same first two values as the state-changed query, without the identifier, so the parent
     * match depends only on the definition's name and deployment location; the same length limits
     * and SQLNull handling apply.
     */
    private List<Object> getQueryParentWhereClauseParametersIE_State_Changed(EventWrapper event) throws Exception
    {
		List<Object> parameters = new ArrayList<Object>();

	    com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1;
	    xsVal1  =  XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class));
	    if (xsVal1 != null)
	    {
		    if (xsVal1.toString().length() > 256)
	        {
	            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal1.toString());
	        }
	       parameters.add(new String(xsVal1.toString()));
	    } else {
	        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	    }
        com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal2;
	    xsVal2  = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",
                "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsString.class);
	    if (xsVal2 != null)
	    {
		    if (xsVal2.toString().length() > 256)
	        {
	            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal2.toString());
	        }
	       parameters.add(new String(xsVal2.toString()));
	    } else {
	        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	    }
	    
	    return parameters;
    }
	
	/***
	 * Creates a connection from our private MonitorPersistentManager and manages
	 * the lifetime of the connection around the step state changed processing.
	 */
	@Override
	protected void handleIE_Step_State_Changed(EventWrapper event, IEDefinitionProcessingResult ret)
				throws OMRuntimeException {
		// Same connect, delegate and close sequence, here around the step-state path.
		boolean completed = false;
		try {
			try {
				this.getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
				super.handleIE_Step_State_Changed(event, ret);
				completed = true;
			} catch (SQLException e) {
				throw new OMRuntimeException(e);
			} catch (NamingException e) {
				throw new OMRuntimeException(e);
			}
		} finally {
			try {
				this.mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	
	/**
	 * Same join and placeholders as queryIE_State_Changed, but the identifier value comes from
	 * ECSParentID, so a step event finds the execution whose identifier equals the event's parent
	 * ID.
	 */
	@Override
	protected Collection<Process_Execution> queryIE_Step_State_Changed(EventWrapper event)
    		throws OMRuntimeException
    {
        List<Process_Execution> instances = new ArrayList<Process_Execution>();
        
    	StringBuilder query = new StringBuilder("SELECT ");

    	MonitorContext template = BeanProcess_Execution.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M2 WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M2.M_NAME) AND (? = M2.M_DEPLOYED_AT) AND (? = M1.M_IDENTIFIER))");

    	if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Step_State_Changed", (new StringBuilder()).append("SQL=").append(query).toString());

    	// Built before the try, so the catch below wraps only database errors.
    	List<Object> parms = getQueryWhereClauseParametersIE_Step_State_Changed(event);

		try {
			// Reads mpm directly, like the other query methods.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query
					.toString(), parms);
			for (MonitorContext mc : existingMCs) {
				Process_Execution instance = new BeanProcess_Execution(this.getConfig());
				instance.setMonitorPersistentMgr(this.mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}        	
	        return instances;
		} catch (SQLException e) {
        	throw new OMRuntimeException(e);
		}
    }
	
    /**
     * Differs from the state-changed builder only in its third value, read from ECSParentID; the
     * limits stay 256, 256 and 128.
     */
    private List<Object> getQueryWhereClauseParametersIE_Step_State_Changed(EventWrapper event) throws OMRuntimeException
    {
		List<Object> parameters = new ArrayList<Object>();
	    com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1;
	    xsVal1  =  XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class));
	    if (xsVal1 != null)
	    {
		    if (xsVal1.toString().length() > 256)
	        {
	            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal1.toString());
	        }
	       parameters.add(new String(xsVal1.toString()));
	    } else {
	        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	    }
        com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal2;
	    xsVal2  = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",
                "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsString.class);
	    if (xsVal2 != null)
	    {
		    if (xsVal2.toString().length() > 256)
	        {
	            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal2.toString());
	        }
	       parameters.add(new String(xsVal2.toString()));
	    } else {
	        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	    }
        com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal3;
	    // ECSParentID, compared with M1.M_IDENTIFIER.
	    xsVal3  =  XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
	    if (xsVal3 != null)
	    {
		    if (xsVal3.toString().length() > 128)
	        {
	            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal3.toString());
	        }
	       parameters.add(new String(xsVal3.toString()));
	    } else {
	        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	    }

	    return parameters;
	}
	
	/**
	 * Follows createIE_State_Changed step for step, except that triggerKeysIE_Step_State_Changed
	 * sets the key metrics; the parent lookup is the same definition query.
	 */
	@Override
	protected BaseProcess_Execution createIE_Step_State_Changed(EventWrapper event)
    		throws Exception
	{
		Process_Execution instance = new BeanProcess_Execution(this.getConfig());
        instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
        
        XsDateTime createTime = null;
		try {
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			createTime = new XsDateTime();
		}
        
    	// Set default metric values.
        setMetricDefaults(instance);

        // Set metrics for key triggers 
        triggerKeysIE_Step_State_Changed(instance, event);

        // Create the monitoring context occurrence and set the parent monitoring context id 
       	String parentQuery = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M2 WHERE M2.READY_FOR_DELETE = 0 AND ((? = M2.M_NAME) AND (? = M2.M_DEPLOYED_AT))";
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_Step_State_Changed", (new StringBuilder()).append("SQL=").append(parentQuery).toString());
        List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Step_State_Changed(event);
        instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters, true);
        return instance;
    }
	
    /**
     * Produces the same values as getQueryParentWhereClauseParametersIE_State_Changed: the
     * template name, then the transformed component instance id.
     */
    private List<Object> getQueryParentWhereClauseParametersIE_Step_State_Changed(EventWrapper event) throws Exception
    {
		List<Object> parameters = new ArrayList<Object>();

	    com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1;
	    xsVal1  =  XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",java.lang.String.class));
	    if (xsVal1 != null)
	    {
		    if (xsVal1.toString().length() > 256)
	        {
	            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal1.toString());
	        }
	       parameters.add(new String(xsVal1.toString()));
	    } else {
	        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	    }
        com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal2;
	    xsVal2  = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",
                "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsString.class);
	    if (xsVal2 != null)
	    {
		    if (xsVal2.toString().length() > 256)
	        {
	            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal2.toString());
	        }
	       parameters.add(new String(xsVal2.toString()));
	    } else {
	        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	    }

	    return parameters;
	}
	
	@Override
	protected void handleIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		// As in the other handlers, a close failure is rethrown only after a normal return from
		// the base handling.
		boolean completed = false;
		try {
			try {
				this.getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
				super.handleIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth(event, ret);
				completed = true;
			} catch (SQLException e) {
				throw new OMRuntimeException(e);
			} catch (NamingException e) {
				throw new OMRuntimeException(e);
			}
		} finally {
			try {
				this.mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	
	/**
	 * Matches on identifier alone: the single placeholder compares M1.M_IDENTIFIER with the
	 * event's evt:called value, and the inner join to M2 only requires the execution to have a
	 * parent definition row.
	 */
	@Override
	protected Collection<Process_Execution> queryIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth(EventWrapper event)
    		throws OMRuntimeException
    {
        List<Process_Execution> instances = new ArrayList<Process_Execution>();
        
    	StringBuilder query = new StringBuilder("SELECT ");

    	MonitorContext template = BeanProcess_Execution.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M2 WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M1.M_IDENTIFIER))");

    	if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth", (new StringBuilder()).append("SQL=").append(query).toString());

    	// One value, built before the try so the catch wraps only database errors.
    	List<Object> parms = getQueryWhereClauseParametersIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth(event);

		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query
					.toString(), parms);
			for (MonitorContext mc : existingMCs) {
				Process_Execution instance = new BeanProcess_Execution(this.getConfig());
				instance.setMonitorPersistentMgr(this.mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}        	
	        return instances;
		} catch (SQLException e) {
        	throw new OMRuntimeException(e);
		}
    }
    
    
    /**
     * One value from evt:called with a 128-character limit, or a VARCHAR SQLNull when it is
     * absent, in which case the identifier comparison matches no row.
     */
    private List<Object> getQueryWhereClauseParametersIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth(EventWrapper event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1;
	    // Held as Object and then cast to XsString.
	    Object obj = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:called/text()",
                "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
	    xsVal1  =  (com.ibm.wbimonitor.xml.server.gen.exp.XsString)obj;
	    if (xsVal1 != null)
	    {
		    if (xsVal1.toString().length() > 128)
	        {
	            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal1.toString());
	        }
	       parameters.add(new String(xsVal1.toString()));
	    } else {
	        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	    }
	    return parameters;
	}

}
