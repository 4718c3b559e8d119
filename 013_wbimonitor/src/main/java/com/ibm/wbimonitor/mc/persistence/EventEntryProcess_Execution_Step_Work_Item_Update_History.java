package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryProcess_Execution_Step_Work_Item_Update_History;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Step_Work_Item_Update_History;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Persistence side of the Process_Execution_Step_Work_Item_Update_History entry context: finds or
 * creates rows for that context beneath its three parent contexts, joined as M1 to M2 to M3 to M4
 * by PARENT_MCIID.
 */
public class EventEntryProcess_Execution_Step_Work_Item_Update_History extends
		BaseEventEntryProcess_Execution_Step_Work_Item_Update_History {
	public static int counter = 1;
	/**
	 * Each instance takes the next counter value, so LOGGER_NAME ends in ":1" for the first
	 * instance, ":2" for the second, and so on.
	 */
	private int entryCount = counter++;
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Execution_Step_Work_Item_Update_History:"
			+ entryCount;
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Execution_Step_Work_Item_Update_History",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Matches the table name suffixes and the version set on the persistent manager, so all three
	 * must change together.
	 */
	public final static long VERSION = 20100428000000L;
	// Monitor Persistent Manager
	private MonitorPersistentManager mpm = null;

	/**
	 * Lookup Monitor Persistent Manager
	 */
	private MonitorPersistentManager getMonitorPersistentMgr()
			throws NamingException {
		// Created once per instance. Later calls reuse the same manager, data source and version
		// number.
		if (mpm == null) {
			// create MonitorPersistentManager
			mpm = new MonitorPersistentManager();
			mpm.lookupDataSource();
			// set model version in MonitorPersistentManager
			mpm.setVersionNumber(20100428000000L);
		}
		return mpm;
	}

	/**
	 * Connects to the data source, delegates to the super class and always
	 * closes the connection afterwards.
	 */
	@Override
	protected void handleIE_Aux_Report_Work_Item_Update(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Both checked exceptions are wrapped in OMRuntimeException so the handler only throws the
		// declared type.
		boolean completed = false;
		try {
			try {
				// Connect to the data source
				getMonitorPersistentMgr().connectToDataSource(
						"GLOBAL_PROCESS_MONITOR");
				super.handleIE_Aux_Report_Work_Item_Update(event, ret);
				completed = true;
				// Connection is closed in finally block
			} catch (SQLException e) {
				// SQLException is propagated
				throw new OMRuntimeException(e);
			} catch (NamingException e) {
				// Data Source lookup problem
				// NamingException is propagated
				throw new OMRuntimeException(e);
			}
		} finally {
			// Runs even when the super call throws. An SQLException here never replaces an exception
			// already in flight.
			try {
				// close Monitor Persistent Manager connection
				mpm.closeDataSourceConnection();
			} catch (SQLException e1) {
				// SQLException is propagated
				if (completed)
					throw new OMRuntimeException(e1);
			}
		}
	}

	/**
	 * Finds every existing entry context matching the event.
	 */
	@Override
	protected Collection<Process_Execution_Step_Work_Item_Update_History> queryIE_Aux_Report_Work_Item_Update(
			EventWrapper event) throws OMRuntimeException {
		// Create empty list which will collect all of the matching instances
		List<Process_Execution_Step_Work_Item_Update_History> instances = new ArrayList<Process_Execution_Step_Work_Item_Update_History>();
		/**
		 * Create the MC specific query to search existing contained contexts
		 */
		StringBuilder query = new StringBuilder("SELECT ");
		// The template fixes the select list for M1 and is passed with the query so each row maps
		// back into a monitoring context.
		MonitorContext template = BeanProcess_Execution_Step_Work_Item_Update_History
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// Add from clause list for entry MC Process_Execution_Step_Work_Item_Update_History
		query
				.append("GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNS5_20100428000000 M1, ");
		// Add from clause list for parent MCs
		query
				.append("GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNS2_20100428000000 M2, ");
		query
				.append("GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M3, ");
		query
				.append("GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M4 ");
		// Rows flagged for deletion are never matched.
		query.append("WHERE M1.READY_FOR_DELETE = 0 ");
		query.append("AND (M1.PARENT_MCIID = M2.MCIID) ");
		query.append("AND (M2.PARENT_MCIID = M3.MCIID) ");
		query.append("AND (M3.PARENT_MCIID = M4.MCIID) ");
		// Binds in this order: process definition identifier, process execution identifier, step
		// identifier, then the M1 timestamp. The parameter list must follow the same order.
		query
				.append("AND ((? = M4.M_IDENTIFIER) AND (? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER) AND (? = M1.M_TIME))");
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Aux_Report_Work_Item_Update", "SQL=" + query);
		}
		/**
		 * Use the event to get the type conforming Nulls or Java values for
		 * query parameters. The parameter list will be in the order of the
		 * parameters in the query.
		 */
		List<Object> parms = getQueryWhereClauseParametersIE_Aux_Report_Work_Item_Update(event);

		/**
		 * Execute query to retrieve all matching entries context instances.
		 */
		try {
			// Uses the mpm field directly, so getMonitorPersistentMgr must have run on this
			// instance before this query.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0,query.toString(), parms);
			// Each matching row gets its own bean, and all of them share this instance's
			// persistent manager.
			for (MonitorContext mc : existingMCs) {
				Process_Execution_Step_Work_Item_Update_History instance =
					new BeanProcess_Execution_Step_Work_Item_Update_History(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e) {
			// SQLException is propagated
			throw new OMRuntimeException(e);
		}
		// Empty when no row matches.
		return instances;
	}

	/**
	 * This method returns an ordered list of the parameters to be replaced in
	 * the query, in the order of the question marks in the generated
	 * statement.
	 * 
	 * The event is used to populate the values in the query, if a value is
	 * null a typed null parameter will be passed.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Aux_Report_Work_Item_Update(EventWrapper event) throws OMRuntimeException {
		// One entry per question mark, in query order. A missing value is added as a typed SQLNull
		// so the driver can bind it. In SQL, "? = column" with a null never matches a row.
		List<Object> parameters = new ArrayList<Object>();
		// xsVal1 (STRING)
		{
		// Longer values are rejected, not truncated. A 257 character identifier throws
		// StringTooLongException.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
		if ( xsVal1 != null ) {
			// Check that the length of the string is within the defined max
			// length of the metric
			if ( xsVal1.toString().length() > 256 )
				throw new StringTooLongException("<non metric>",xsVal1.toString());
			// Metric does have a value
			parameters.add(new String(xsVal1.toString()));
		} else
			// Null
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		// xsVal2 (STRING)
		{
		// Limit here is 128, unlike the 256 used for the definition identifier.
		XsString xsVal2 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionIdentifier/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
		if ( xsVal2 != null ) {
			// Check that the length of the string is within the defined max
			// length of the metric
			if ( xsVal2.toString().length() > 128 )
				throw new StringTooLongException("<non metric>",xsVal2.toString());
			// Metric does have a value
			parameters.add(new String(xsVal2.toString()));
		} else
			// Null
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		// xsVal3 (STRING)
		{
		XsString xsVal3 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepIdentifier/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
		if ( xsVal3 != null ) {
			// Check that the length of the string is within the defined max
			// length of the metric
			if ( xsVal3.toString().length() > 128 )
				throw new StringTooLongException("<non metric>",xsVal3.toString());
			// Metric does have a value
			parameters.add(new String(xsVal3.toString()));
		} else
			// Null
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		// xsVal4 (DATETIME)
		{
		// Concatenates Constants.constant213 with the event's evt:emptyString text and parses the
		// result as xs:dateTime. No length check applies to this value.
		XsDateTime xsVal4 = XPathFunctionsAndOperators.xsDateTime(((XsAnyAtomicType)(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant213,XsAnyAtomicType.class),(XsAnyAtomicType)(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:emptyString/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),XsAnyAtomicType.class)),XsAnyAtomicType.class)));
		// The timestamp binds against M1.M_TIME.
		if ( xsVal4 != null ) 
			// Metric does have a value
			parameters.add(xsVal4.getTimestamp());
		else
			// Null
			parameters.add(new SQLNull(java.sql.Types.TIMESTAMP));
		}
		return parameters;
	}

	@Override
	protected BaseProcess_Execution_Step_Work_Item_Update_History createIE_Aux_Report_Work_Item_Update(EventWrapper event)
			throws Exception {
		// Create empty instance
		Process_Execution_Step_Work_Item_Update_History instance = new BeanProcess_Execution_Step_Work_Item_Update_History(getConfig());
		/**
		 * Must set the monitoring persistent manager field after creating the
		 * instance.
		 */
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		// Create creation time
		XsDateTime createTime = null;
		// Any failure reading the event creation time falls back to the current time, so
		// createTime is never null past this block.
		try {
			// Get the CBE creation time
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			// no creation time, use current time
			createTime = new XsDateTime();
		}
		/**
		 * Initialize all of the metrics and dimensions of the entry before
		 * adding the parent contained context
		 */
		setMetricDefaults(instance);
		/**
		 * Trigger keys are the key identifiers which require evaluation prior
		 * to the creation of the entry.
		 */
		triggerKeysIE_Aux_Report_Work_Item_Update(instance,event);
		/**
		 * Now loading the parent contained context information.
		 * 
		 * The parent contained context is collected into a query string and
		 * list of parameters.
		 */
		StringBuilder parentQuery;
		List<Object> parentQueryParameters;
		// Same join chain as the entry query without M1. It yields the MCIID of the step context
		// that becomes the new entry's parent.
		parentQuery = new StringBuilder("SELECT M2.MCIID");
		parentQuery.append(" FROM ");
		// Add from clause list for parent MCs
		parentQuery.append("GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNS2_20100428000000 M2, ");
		parentQuery.append("GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M3, ");
		parentQuery.append("GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M4 ");
		parentQuery.append("WHERE M2.READY_FOR_DELETE = 0 ");
        parentQuery.append("AND (M2.PARENT_MCIID = M3.MCIID) ");
        parentQuery.append("AND (M3.PARENT_MCIID = M4.MCIID) ");
		// Three parameters. They must match the first three of the entry query, in the same order.
		parentQuery.append("AND ((? = M4.M_IDENTIFIER) AND (? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER))");
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_Aux_Report_Work_Item_Update", "SQL=" + parentQuery);
		}
		// Process parent type to get query parameters for parent context.
		parentQueryParameters = 
			getQueryParentWhereClauseParametersIE_Aux_Report_Work_Item_Update(event);
		// Add parent context query information to the contained entry.
		instance.addMonitoringContext(createTime.getTimestamp(), parentQuery.toString(), parentQueryParameters,false);
		return instance;	}
	
	/**
	 * Process the keys for the parent contained context
	 * by calculating the parentQueryParameters
	 */
	private List<Object> getQueryParentWhereClauseParametersIE_Aux_Report_Work_Item_Update(EventWrapper event) throws Exception {
		// Same checks and limits as the first three parameters of the entry query: 256, then 128,
		// then 128.
		List<Object> parameters = new ArrayList<Object>();
		// xsVal1 (STRING)
		{
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
		if ( xsVal1 != null ) {
			// Check that the length of the string is within the defined max
			// length of the metric
			if ( xsVal1.toString().length() > 256 )
				throw new StringTooLongException("<non metric>",xsVal1.toString());
			// Metric does have a value
			parameters.add(new String(xsVal1.toString()));
		} else
			// Null
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		// xsVal2 (STRING)
		{
		XsString xsVal2 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionIdentifier/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
		if ( xsVal2 != null ) {
			// Check that the length of the string is within the defined max
			// length of the metric
			if ( xsVal2.toString().length() > 128 )
				throw new StringTooLongException("<non metric>",xsVal2.toString());
			// Metric does have a value
			parameters.add(new String(xsVal2.toString()));
		} else
			// Null
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		// xsVal3 (STRING)
		{
		XsString xsVal3 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepIdentifier/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
		if ( xsVal3 != null ) {
			// Check that the length of the string is within the defined max
			// length of the metric
			if ( xsVal3.toString().length() > 128 )
				throw new StringTooLongException("<non metric>",xsVal3.toString());
			// Metric does have a value
			parameters.add(new String(xsVal3.toString()));
		} else
			// Null
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		
		return parameters;
	}
}
