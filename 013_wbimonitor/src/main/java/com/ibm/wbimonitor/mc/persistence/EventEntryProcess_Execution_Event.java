/*
 * Finds or creates monitoring-context instances for two kinds of incoming event in the
 * GLOBAL_PROCESS_MONITOR data source. Each handle method opens a connection through a persistence
 * manager built on first use, delegates to the superclass handler, and closes the connection in a
 * finally block. The query methods join three views and bind four values read from the inherited
 * currentEvent by XPath. The create methods build a new bean, apply defaults and trigger keys, and
 * attach a parent lookup query with three bound values. The process path matches the event's
 * ECSCurrentID against the process identifier, while the scope path matches ECSParentID.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mc.BaseEventEntryProcess_Execution_Event;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Event;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Event Entry for the instantiating event Process Execution Event
 */
public class EventEntryProcess_Execution_Event extends BaseEventEntryProcess_Execution_Event {

	/**
	 * Shared sequence across all instances of this class; each constructor call takes the current
	 * value and advances it, so the first instance gets 1 and the second gets 2.
	 */
	public static int counter = 1;
	/**
	 * Captured once at construction, so an instance keeps its number for its whole life.
	 */
	private int entryCount = counter++;
	/**
	 * Appending entryCount makes the source-class name in each log record differ per instance,
	 * which lets trace lines from concurrent instances be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Execution_Event:" + entryCount;

	/**
	 * One logger for every instance, bound to a message resource bundle; only the LOGGER_NAME
	 * passed to logp varies per instance.
	 */
	private static Logger logger = Logger.getLogger(
	    "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Execution_Event", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Passed to the persistence manager when it is first built, so lookups and creates run against
	 * the view set with this number.
	 */
	public static final long VERSION = 20100428000000L;

	/**
	 * Null until getMonitorPersistentMgr runs; after that it is reused by every later call on this
	 * object and handed to every bean this object creates or loads.
	 */
	private MonitorPersistentManager mpm = null;

	/**
	 * The connection must be opened before delegating, because query and create below issue SQL
	 * through mpm without opening one themselves.
	 */
	@Override
	protected void handleIE_Process_Event_Received(EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException {
		// Stays false if connecting or the delegated call throws, which tells the finally block
		// whether a close failure may be reported.
		boolean completed = false;
		try {
			// Builds and caches mpm if needed, so the finally block below can always reach it once
			// this line has started.
			getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
			super.handleIE_Process_Event_Received(event, ret);
			completed = true;
		} catch (java.sql.SQLException e) {
			// Convert to OMRuntimeException as we can't throw SQLException
			throw new OMRuntimeException(e);
		} catch (javax.naming.NamingException e) {
			// Convert to OMRuntimeException as we can't throw NamingException
			throw new OMRuntimeException(e);
		} finally {
			// There may be a connection open
			try {
				// This runs even when connecting or super fails. If closing throws SQLException,
				// the resulting OMRuntimeException is thrown only after the try block completed, never
				// in place of an exception already thrown from it.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				// When the try block did not complete, the close failure is dropped so that the
				// earlier exception is the one that propagates.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Lazy initializer: on the first call it creates the manager, looks up the data source and
	 * sets the version; later calls return the cached object unchanged.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
		if (this.mpm == null) {
			this.mpm = new MonitorPersistentManager();
			// mpm is assigned before this lookup, so if the lookup throws NamingException the
			// field is already non-null and the next call skips initialization.
			mpm.lookupDataSource();

			// Runs only on first creation, so every bean sharing this manager sees the same
			// version number.
			mpm.setVersionNumber(VERSION);
		}
		return this.mpm;
	}

	/**
	 * Returns every stored context that matches the incoming event; an empty list means no match
	 * was found. Uses the mpm field directly, so a handle method must already have connected it.
	 */
	@Override
	protected Collection<Process_Execution_Event> queryIE_Process_Event_Received(
	    EventWrapper event) throws OMRuntimeException {

		List<Process_Execution_Event> instances = new ArrayList<Process_Execution_Event>();

		StringBuilder query = new StringBuilder();

		query.append("SELECT ");
		// The template supplies the column list; it is passed again to the finder below so rows
		// can be mapped back to contexts.
		MonitorContext template = BeanProcess_Execution_Event
		        .getMonitorContextTemplate();
		// Columns are qualified with the alias M1, which must match the alias given to the first
		// view in the FROM clause.
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");

		query.append("GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNVN_20100428000000 M1, ");

		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M2, ");

		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M3 ");

		// Chains the views child to parent through PARENT_MCIID = MCIID and skips rows flagged for
		// deletion in the innermost view.
		query.append("WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND (M2.PARENT_MCIID = M3.MCIID)");

		// The four placeholders are bound by position, in order name, deployed-at, identifier,
		// time received, which is the order the parameter builder adds its values. In SQL a
		// comparison with NULL is never true, so a missing key matches no row.
		query.append( " AND ((? = M3.M_NAME) AND (? = M3.M_DEPLOYED_AT) AND (? = M2.M_IDENTIFIER) AND (? = M1.M_TIME_RECEIVED))");

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "queryIE_Process_Event_Received", "SQL="
			    + query);
		}

		// Must return exactly four entries in placeholder order, or binding will misalign or fail.
		java.util.List<Object> parms = getQueryWhereClauseParametersIE_Process_Event_Received(event);

		try {
			// SQLException from the lookup is wrapped below because this method may only throw
			// OMRuntimeException.
			java.util.List<com.ibm.wbimonitor.persistence.MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
			    template, (short) 0, query.toString(), parms);
			for (com.ibm.wbimonitor.persistence.MonitorContext mc : existingMCs) {
				// Each found context gets its own bean, wired to the shared manager before the
				// context is set.
				Process_Execution_Event instance = new BeanProcess_Execution_Event(
				    getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (java.sql.SQLException e) {
			// Convert to OMRuntimeException as we can't throw SQLException
			throw new OMRuntimeException(e);
		}
		return instances;
	}

	/**
	 * This function constructs the list of parameters used in the where clause creating a MC
	 */
	private java.util.List<Object> getQueryWhereClauseParametersIE_Process_Event_Received(EventWrapper event)
		throws OMRuntimeException {
		// Builds the four bind values for the query above. Values are read from the inherited
		// currentEvent, not from the event argument, so currentEvent must already refer to the
		// event being handled.
		java.util.List<Object> parameters = new java.util.ArrayList<Object>();



		/*
		 * Trigger Key 1 = cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName
		 */

		XsString xsVal1=com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
		// A null key still adds a typed SQLNull, which keeps later values at their placeholder
		// positions.
		if (xsVal1 != null) {
			// A template name longer than 256 characters, for example 300, throws
			// StringTooLongException before any SQL runs.
			if(xsVal1.toString().length()>256){
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>",xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		} else {
			parameters.add( new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}



		/*
		 * Trigger Key 2 = cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId
		 */

		XsString xsVal2=(XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))  , String.class)), XsString.class ) ;
		// The instance ID is marshalled to a string, passed through
		// FormattingUtils.logicalDeploymentLocation, and unmarshalled back to XsString before it
		// is checked against the 256-character limit.
		if (xsVal2 != null) {
			if(xsVal2.toString().length()>256){
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>",xsVal2.toString());
			}
			parameters.add(new String(xsVal2.toString()));
		} else {
			parameters.add( new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}



		/*
		 * Trigger Key 3 = cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID
		 */

		XsString xsVal3=com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
		// The current ID has a tighter limit of 128 characters; 129 or more throws.
		if (xsVal3 != null) {
			if(xsVal3.toString().length()>128){
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>",xsVal3.toString());
			}
			parameters.add(new String(xsVal3.toString()));
		} else {
			parameters.add( new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}

		/*
		 * Trigger Time = TimeReceived
		 */

		XsDateTime xsVal4=com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
		// Uses the creationTime of the first CommonBaseEvent, converted to a Timestamp to compare
		// with M_TIME_RECEIVED.
		if (xsVal4 != null) {
			parameters.add(xsVal4.getTimestamp());
		} else {		
			parameters.add( new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.TIMESTAMP));
		}

		// Always four entries unless a length check threw.
		return parameters;
	}

	/**
	 * Builds a new, unsaved bean for an event that matched no existing context, and attaches the
	 * query used to locate its parent.
	 */
	@Override
	protected BaseProcess_Execution_Event createIE_Process_Event_Received(
			EventWrapper event
	) throws Exception {

		Process_Execution_Event instance = new BeanProcess_Execution_Event(getConfig());
		// Unlike the query method, this goes through the getter, so it also works if mpm is still
		// null.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());


		/* Trigger Time = TimeReceived  */

		XsDateTime createTime = null;
		// Any failure in reading or converting the event's creation time falls back to the
		// no-argument XsDateTime instead of aborting the create.
		try{
			createTime= new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(event.getCreationTime());
		}
		catch(Exception e){
			createTime=new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime();
		}

		// Defaults are applied before the trigger keys are set on the new instance.
		setMetricDefaults(instance);
		triggerKeysIE_Process_Event_Received(instance,event);

		/* Construct SQL to find Parent MC in the view MCT_PROCESSXCTN_20100428000000 */
		StringBuilder query = new StringBuilder();
		// The parent lookup selects only the parent ID and reuses the aliases M2 and M3 from the
		// child query, but without the child view and the time condition.
		query.append("SELECT M2.MCIID FROM ");

		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M2, ");

		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M3 ");

		query.append("WHERE M2.READY_FOR_DELETE = 0 AND (M2.PARENT_MCIID = M3.MCIID)");
		// Three placeholders, bound in order name, deployed-at, identifier; the parent builder
		// must add its values in that order.
		query.append(" AND ((? = M3.M_NAME) AND (? = M3.M_DEPLOYED_AT) AND (? = M2.M_IDENTIFIER))");
		String parentQuery = query.toString();

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "createIE_Process_Event_Received", "SQL="
			    + parentQuery);
		}

		/* Construct parameters list for statements above */
		java.util.List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Process_Event_Received(event);

		/*
		 * Add Parent MC for Trigger Time=TimeReceived,Exact=false
		 */
		instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters, false);

		return instance;
	}

	/**
	 * This function constructs the list of parameters used in the where clause for a query for the
	 * parent MC based on the trigger event for the containing business state machine
	 * created=IE_Process_Event_Received
	 * BStateMachine=Process Execution
	 */
	private java.util.List<Object> getQueryParentWhereClauseParametersIE_Process_Event_Received(EventWrapper event)
		throws Exception {
		// Mirrors the first three keys of the child query builder with the same limits and SQLNull
		// handling, and leaves out the time value because the parent query has no fourth
		// placeholder.
		java.util.List<Object> parameters = new java.util.ArrayList<Object>();



		/*
		 * Trigger Key 1 = cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName
		 */

		XsString xsVal1=com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
		// Null becomes a VARCHAR SQLNull so the identifier still lands in the third slot.
		if (xsVal1 != null) {
			if(xsVal1.toString().length()>256){
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>",xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		} else {
			parameters.add( new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}



		/*
		 * Trigger Key 2 = cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId
		 */

		XsString xsVal2=(XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))  , String.class)), XsString.class ) ;
		if (xsVal2 != null) {
			if(xsVal2.toString().length()>256){
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>",xsVal2.toString());
			}
			parameters.add(new String(xsVal2.toString()));
		} else {
			parameters.add( new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}



		/*
		 * Trigger Key 3 = cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID
		 */

		XsString xsVal3=com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
		if (xsVal3 != null) {
			if(xsVal3.toString().length()>128){
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>",xsVal3.toString());
			}
			parameters.add(new String(xsVal3.toString()));
		} else {
			parameters.add( new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}


		// Exactly three entries, matching the parent query's placeholders.
		return parameters;
	}

	/**
	 * Same connect, delegate and close sequence as the process-event handler, applied to the scope
	 * event.
	 */
	@Override
	protected void handleIE_Scope_Event_Received(EventWrapper event, IEDefinitionProcessingResult ret)
		throws OMRuntimeException {
		// False until the delegated call returns, so a close failure after an earlier exception is
		// dropped.
		boolean completed = false;
		try {
			// Opens the connection before delegating, so the query and create methods for scope
			// events can use mpm.
			getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
			super.handleIE_Scope_Event_Received(event, ret);
			completed = true;
		} catch (java.sql.SQLException e) {
			// Convert to OMRuntimeException as we can't throw SQLException
			throw new OMRuntimeException(e);
		} catch (javax.naming.NamingException e) {
			// Convert to OMRuntimeException as we can't throw NamingException
			throw new OMRuntimeException(e);
		} finally {
			// There may be a connection open
			try {
				// Runs whether or not the try block threw; mpm is non-null here as long as
				// getMonitorPersistentMgr was entered.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				// Only a close failure after a completed try is wrapped and thrown, so it never
				// replaces an earlier exception.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Same three-view lookup as the process-event query; only the identifier source differs, via
	 * the parameter builder.
	 */
	@Override
	protected Collection<Process_Execution_Event> queryIE_Scope_Event_Received(
			EventWrapper event
			) throws OMRuntimeException {

		List<Process_Execution_Event> instances = new ArrayList<Process_Execution_Event>();

		StringBuilder query = new StringBuilder();

		query.append("SELECT ");
		MonitorContext template = BeanProcess_Execution_Event
		        .getMonitorContextTemplate();
		// The M1 alias here must match the first view named in the FROM clause below.
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");

		query.append("GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNVN_20100428000000 M1, ");

		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M2, ");

		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M3 ");

		// Child to parent chain through PARENT_MCIID, limited to rows in the innermost view not
		// ready for deletion.
		query.append("WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND (M2.PARENT_MCIID = M3.MCIID)");

		// Positional placeholders; for this path the third is bound to the event's ECSParentID, so
		// a scope event matches the process whose identifier equals its parent ID.
		query.append( " AND ((? = M3.M_NAME) AND (? = M3.M_DEPLOYED_AT) AND (? = M2.M_IDENTIFIER) AND (? = M1.M_TIME_RECEIVED))");

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "queryIE_Scope_Event_Received", "SQL="
			    + query);
		}

		// Four values in placeholder order, read from currentEvent.
		java.util.List<Object> parms = getQueryWhereClauseParametersIE_Scope_Event_Received(event);

		try {
			// Wraps SQLException in OMRuntimeException; an empty result yields an empty
			// collection.
			java.util.List<com.ibm.wbimonitor.persistence.MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
			    template, (short) 0, query.toString(), parms);
			// Each row becomes a new bean sharing this object's manager.
			for (com.ibm.wbimonitor.persistence.MonitorContext mc : existingMCs) {
				Process_Execution_Event instance = new BeanProcess_Execution_Event(
				    getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (java.sql.SQLException e) {
			// Convert to OMRuntimeException as we can't throw SQLException
			throw new OMRuntimeException(e);
		}
		// May be empty, in which case nothing existing matched the scope event.
		return instances;
	}

	/**
	 * This function constructs the list of parameters used in the where clause creating a MC
	 */
	private java.util.List<Object> getQueryWhereClauseParametersIE_Scope_Event_Received(EventWrapper event)
		throws OMRuntimeException {
		// Same as the process-event builder except that the third key is the ECSParentID header
		// field.
		java.util.List<Object> parameters = new java.util.ArrayList<Object>();



		/*
		 * Trigger Key 1 = cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName
		 */

		XsString xsVal1=com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
		if (xsVal1 != null) {
			if(xsVal1.toString().length()>256){
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>",xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		} else {
			parameters.add( new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}



		/*
		 * Trigger Key 2 = cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId
		 */

		XsString xsVal2=(XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))  , String.class)), XsString.class ) ;
		if (xsVal2 != null) {
			if(xsVal2.toString().length()>256){
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>",xsVal2.toString());
			}
			parameters.add(new String(xsVal2.toString()));
		} else {
			parameters.add( new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}



		/*
		 * Trigger Key 3 = cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID
		 */

		XsString xsVal3=com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
		// Parent ID is capped at 128 characters; a 200-character value throws
		// StringTooLongException.
		if (xsVal3 != null) {
			if(xsVal3.toString().length()>128){
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>",xsVal3.toString());
			}
			parameters.add(new String(xsVal3.toString()));
		} else {
			parameters.add( new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}

		/*
		 * Trigger Time = TimeReceived
		 */

		XsDateTime xsVal4=com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
		// The first event's creationTime becomes the Timestamp bound to M_TIME_RECEIVED, or a
		// TIMESTAMP-typed SQLNull when absent.
		if (xsVal4 != null) {
			parameters.add(xsVal4.getTimestamp());
		} else {		
			parameters.add( new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.TIMESTAMP));
		}

		// Four entries in placeholder order.
		return parameters;
	}

	/**
	 * Creates a new bean for a scope event that found no existing context; it follows the same
	 * steps as the process-event create.
	 */
	@Override
	protected BaseProcess_Execution_Event createIE_Scope_Event_Received(
			EventWrapper event
	) throws Exception {

		Process_Execution_Event instance = new BeanProcess_Execution_Event(getConfig());
		// Getter use ensures the manager exists even if no handle method ran first.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());


		/* Trigger Time = TimeReceived  */

		XsDateTime createTime = null;
		try{
			// Falls back to the no-argument XsDateTime when the creation time cannot be read or
			// converted.
			createTime= new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(event.getCreationTime());
		}
		catch(Exception e){
			// The fallback keeps createTime non-null, so the later getTimestamp call is reached.
			createTime=new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime();
		}

		setMetricDefaults(instance);
		// The trigger keys for the scope event are set after the defaults.
		triggerKeysIE_Scope_Event_Received(instance,event);

		/* Construct SQL to find Parent MC in the view MCT_PROCESSXCTN_20100428000000 */
		StringBuilder query = new StringBuilder();
		// Looks up the parent ID only; the child view and the time condition are omitted.
		query.append("SELECT M2.MCIID FROM ");

		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M2, ");

		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M3 ");

		query.append("WHERE M2.READY_FOR_DELETE = 0 AND (M2.PARENT_MCIID = M3.MCIID)");
		// Binds name, deployed-at and identifier; for this path the identifier comes from
		// ECSParentID.
		query.append(" AND ((? = M3.M_NAME) AND (? = M3.M_DEPLOYED_AT) AND (? = M2.M_IDENTIFIER))");
		String parentQuery = query.toString();

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "createIE_Scope_Event_Received", "SQL="
			    + parentQuery);
		}

		/* Construct parameters list for statements above */
		java.util.List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Scope_Event_Received(event);

		/*
		 * Add Parent MC for Trigger Time=TimeReceived,Exact=false
		 */
		instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters, false);

		// The bean is returned unsaved, carrying the parent query and its parameters.
		return instance;
	}

	/**
	 * This function constructs the list of parameters used in the where clause for a query for the
	 * parent MC based on the trigger event for the containing business state machine
	 * created=IE_Scope_Event_Received
	 * BStateMachine=Process Execution
	 */
	private java.util.List<Object> getQueryParentWhereClauseParametersIE_Scope_Event_Received(EventWrapper event)
		throws Exception {
		// Same three values as the scope query builder without the time, with the same length
		// limits and SQLNull handling.
		java.util.List<Object> parameters = new java.util.ArrayList<Object>();



		/*
		 * Trigger Key 1 = cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName
		 */

		XsString xsVal1=com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
		if (xsVal1 != null) {
			if(xsVal1.toString().length()>256){
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>",xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		} else {
			parameters.add( new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}



		/*
		 * Trigger Key 2 = cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId
		 */

		XsString xsVal2=(XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall( com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))  , String.class)), XsString.class ) ;
		if (xsVal2 != null) {
			if(xsVal2.toString().length()>256){
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>",xsVal2.toString());
			}
			parameters.add(new String(xsVal2.toString()));
		} else {
			parameters.add( new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}



		/*
		 * Trigger Key 3 = cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID
		 */

		XsString xsVal3=com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class) );
		// ECSParentID is read here too, so the parent process is the one whose identifier equals
		// the event's parent ID.
		if (xsVal3 != null) {
			if(xsVal3.toString().length()>128){
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>",xsVal3.toString());
			}
			parameters.add(new String(xsVal3.toString()));
		} else {
			parameters.add( new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}


		// Three entries, one per parent-query placeholder.
		return parameters;
	}

}
