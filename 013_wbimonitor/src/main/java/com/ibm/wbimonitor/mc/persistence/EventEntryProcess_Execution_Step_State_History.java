package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryProcess_Execution_Step_State_History;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Step_State_History;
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/*
 * Monitor model name: Global_Process_Monitor
 */
public class EventEntryProcess_Execution_Step_State_History extends BaseEventEntryProcess_Execution_Step_State_History {
	public static int counter = 1;
	/**
	 * Each instance takes the next value of the shared counter. That value is appended to
	 * LOGGER_NAME so trace lines from different instances can be told apart.
	 */
	private int entryCount = counter++;
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Execution_Step_State_History:"+entryCount;
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Execution_Step_State_History", "com.ibm.wbimonitor.server.common.runtimeMessages");
	public static final long VERSION = 20100428000000L;

	// Monitor Persistent Manager
	private MonitorPersistentManager mpm = null;

	private MonitorPersistentManager getMonitorPersistentMgr()
				throws NamingException
	{
		// The manager is created once per instance and reused by later calls. The version is set
		// right after the data source lookup, before any caller gets the manager.
		if (mpm == null) {
			// Create the MonitorPersistentManager object and lookup the JDBC data source.
			mpm = new MonitorPersistentManager();
			mpm.lookupDataSource();
			// Set the model version number
			mpm.setVersionNumber(VERSION);
		}
		return mpm;
	}

	/////////////////////////////////////////////////////////////
	// IE_Aux_Report_State requires a connection to the data source. 
	// These overrides handle connecting to the data source and closing the connection.
	////

	/**
	 * IE_Aux_Report_State requires a connection to the data source. We make the connection and
	 * make sure we close it at the end.
	 */
	@Override
	protected void handleIE_Aux_Report_State(EventWrapper event, IEDefinitionProcessingResult ret)
	throws OMRuntimeException
	{
		boolean completed = false;
		try {
			// Connect to the data source
			getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");

			// Do the real work
			super.handleIE_Aux_Report_State(event, ret);
			completed = true;
		}
		catch (java.sql.SQLException e) {
			throw new OMRuntimeException(e);
		}
		catch (NamingException e) {
			throw new OMRuntimeException(e);
		}
		finally {
			// Close the data source
			try {
				// This runs even when the connect step or super throws. An SQLException from the
				// close never replaces an exception already leaving the try block.
				mpm.closeDataSourceConnection();
			}
			catch (java.sql.SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/////////////////////////////////////////////////////////////
	// OVERRIDES
	////
	@Override
	protected Collection<Process_Execution_Step_State_History>
		queryIE_Aux_Report_State(com.ibm.wbimonitor.server.common.EventWrapper event)
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		List<Process_Execution_Step_State_History> instances = new ArrayList();
		// Create the SQL Statement
		StringBuilder query = new StringBuilder("SELECT ");
		// Get the Monitoring Context interface object
		MonitorContext template = BeanProcess_Execution_Step_State_History.getMonitorContextTemplate();
		// Append the set of columns we need to load
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// Append the necessary table names that are involved in the mapping with the necessary table alias
		query.append("GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNS3_20100428000000" + " M1" + ", ");
		query.append("GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNS2_20100428000000" + " M2" + ", ");
		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000" + " M3" + ", ");
		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000" + " M4");
		// Rows flagged READY_FOR_DELETE are excluded. M1 is joined up through M2 and M3 to M4 by
		// PARENT_MCIID, so only step state rows under the matching definition, execution and step
		// are found.
		query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (");
		query.append("M1.PARENT_MCIID = M2.MCIID"); 
		query.append(
			") AND (" +
				"M2.PARENT_MCIID = M3.MCIID"); 
		query.append(
			") AND (" +
				"M3.PARENT_MCIID = M4.MCIID"); 
		query.append(") AND (");
		// The four placeholders are bound in order: definition identifier (M4), execution
		// identifier (M3), step identifier (M2), then time (M1).
		// getQueryWhereClauseParametersIE_Aux_Report_State must add its values in exactly this
		// order.
		query.append("(? = M4.M_IDENTIFIER) AND (");
		query.append("? = M3.M_IDENTIFIER) AND (");
		query.append("? = M2.M_IDENTIFIER) AND (");
		query.append("? = M1.M_TIME)");
		query.append(")");
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Aux_Report_State", "SQL="+query);
		}
		// Get the parameter list for the query where clause
		List<Object> parms = getQueryWhereClauseParametersIE_Aux_Report_State(event);

		// Do the query
		try {
			// This uses the mpm field directly rather than getMonitorPersistentMgr(), so mpm must
			// already have been created and connected, as handleIE_Aux_Report_State does before
			// calling super. Each returned bean shares this same manager.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
					template,
					(short) 0,
					query.toString(),
					parms);

			// We can loop over the MonitorContext objects in the List
			// Create a bean instance for each MonitorContext object.
			Iterator<MonitorContext> it = existingMCs.iterator();
			while (it.hasNext()) {
				MonitorContext mc = it.next();
				Process_Execution_Step_State_History instance = new BeanProcess_Execution_Step_State_History(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		return instances;
	}

	/**
	 * Always returns four values, one per placeholder. A missing value is sent as a typed SQLNull
	 * so the count still matches, but in SQL "NULL = column" is never true, so that condition
	 * matches no row.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Aux_Report_State(EventWrapper event) throws OMRuntimeException
	{
		List<Object> parameters = new ArrayList();
		XsString xsVal = null;

		// Get the CBE value
		xsVal = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal != null) {
			// Verify the string value will fit into the column
			if (xsVal.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsVal.toString());
			}
			parameters.add(new String(xsVal.toString()));
		} else {
			// CBE value was not set, use appropriate default
			parameters.add(new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}
		// Get the CBE value
		xsVal = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal != null) {
			// Verify the string value will fit into the column
			if (xsVal.toString().length() > 128) {
				throw new StringTooLongException("<non metric>", xsVal.toString());
			}
			parameters.add(new String(xsVal.toString()));
		} else {
			// CBE value was not set, use appropriate default
			parameters.add(new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}
		// Get the CBE value
		xsVal = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal != null) {
			// Verify the string value will fit into the column
			if (xsVal.toString().length() > 128) {
				throw new StringTooLongException("<non metric>", xsVal.toString());
			}
			parameters.add(new String(xsVal.toString()));
		} else {
			// CBE value was not set, use appropriate default
			parameters.add(new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}
		// Compute the time value compared with M1.M_TIME
		XsDateTime xsDateTime = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant213, XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:emptyString/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class)), XsAnyAtomicType.class));
		// The time is built by concatenating Constants.constant213 with the event's emptyString
		// value and converting the result to xs:dateTime. A null result is sent as a TIMESTAMP
		// SQLNull.
		if (xsDateTime != null) {
			parameters.add(xsDateTime.getTimestamp());
		} else {
			parameters.add(new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.TIMESTAMP));
		}
		return parameters;
	}

	@Override
	protected com.ibm.wbimonitor.mc.BaseProcess_Execution_Step_State_History
		createIE_Aux_Report_State(com.ibm.wbimonitor.server.common.EventWrapper event)
		throws Exception
	{
		Process_Execution_Step_State_History instance = new BeanProcess_Execution_Step_State_History(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime;
		try {
			// If the event's creation time cannot be turned into an XsDateTime, a
			// default-constructed value is used, so creation does not fail on this step.
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			createTime = new XsDateTime();
		}
		// Set values for all metrics
		setMetricDefaults(instance);
		// Set values for trigger keys
		triggerKeysIE_Aux_Report_State(instance, event);
		// Create the Monitoring Context
		StringBuilder query = new StringBuilder();
		// This finds the MCIID of the parent M2 row, under which the new context is added. The
		// three placeholders are definition, execution and step identifier, in the order produced
		// by getQueryParentWhereClauseParametersIE_Aux_Report_State.
		query.append("SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNS2_20100428000000" + " M2, ");
		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000" + " M3, ");
		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000" + " M4");
		query.append(" WHERE M2.READY_FOR_DELETE = 0 AND (");
		query.append("M2.PARENT_MCIID = M3.MCIID"); 
		query.append(
			") AND (" +
				"M3.PARENT_MCIID = M4.MCIID"); 
		query.append(") AND (");
		query.append("(? = M4.M_IDENTIFIER) AND (");
		query.append("? = M3.M_IDENTIFIER) AND (");
		query.append("? = M2.M_IDENTIFIER)");
		query.append(")");
		// Just log the SQL for debugging
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_Aux_Report_State", "SQL="+query);
		}
		List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Aux_Report_State(event);
		instance.addMonitoringContext(createTime.getTimestamp(), query.toString(), parentQueryParameters, false);
		return instance;
	}
	/**
	 * Returns the same first three values as getQueryWhereClauseParametersIE_Aux_Report_State,
	 * with the same length limits. Keep both methods in sync with the three placeholders in
	 * createIE_Aux_Report_State.
	 */
	private List<Object> getQueryParentWhereClauseParametersIE_Aux_Report_State(EventWrapper event) throws Exception
	{
		List<Object> parameters = new ArrayList();
		XsString xsVal = null;

		// Get the CBE value
		xsVal = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal != null) {
			// Verify the string value will fit into the column
			if (xsVal.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsVal.toString());
			}
			parameters.add(new String(xsVal.toString()));
		} else {
			// CBE value was not set, use appropriate default
			parameters.add(new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}
		// Get the CBE value
		xsVal = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal != null) {
			// Verify the string value will fit into the column
			if (xsVal.toString().length() > 128) {
				throw new StringTooLongException("<non metric>", xsVal.toString());
			}
			parameters.add(new String(xsVal.toString()));
		} else {
			// CBE value was not set, use appropriate default
			parameters.add(new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}
		// Get the CBE value
		xsVal = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal != null) {
			// Verify the string value will fit into the column
			if (xsVal.toString().length() > 128) {
				throw new StringTooLongException("<non metric>", xsVal.toString());
			}
			parameters.add(new String(xsVal.toString()));
		} else {
			// CBE value was not set, use appropriate default
			parameters.add(new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
}
