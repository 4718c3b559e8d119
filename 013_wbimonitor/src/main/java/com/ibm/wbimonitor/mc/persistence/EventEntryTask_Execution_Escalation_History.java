package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution_Escalation_History;
import com.ibm.wbimonitor.mc.BaseTask_Execution_Escalation_History;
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
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * When a supported notification event arrives, this class will deal with other tables and will do either of the following.
 * 1) will set values of a Monitoring Context including its metrics and insert it into database.
 * 2) will get existing MonitoringContexts from database, set values of the metrics and update MonitoringContexts.
 */
public class EventEntryTask_Execution_Escalation_History extends
	BaseEventEntryTask_Execution_Escalation_History {

	public static int counter = 1;
	/**
	 * The shared static counter is read and then advanced for each instance, and the number is
	 * appended to LOGGER_NAME.
	 */
	private int entryCount = counter++;
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryTask_Execution_Escalation_History:" + entryCount; 
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryTask_Execution_Escalation_History",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * OM version number
	 */
	public static final long VERSION = 20100428000000L;
	
	private MonitorPersistentManager mpm = null;
	
	/**
	 * Lazily creates the persistent manager on first use.
	 * @return the mpm instance for this entry.
	 * @throws NamingException
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
		if (mpm == null) {
			mpm = new MonitorPersistentManager();
			mpm.lookupDataSource();
			mpm.setVersionNumber(VERSION);
		}
		return mpm;
	}

	/**
	 * Connects to the data source, invokes the superclass method and always closes the connection afterwards.
	 */
	@Override
	protected void handleIE_Aux_Report_Escalation(EventWrapper event, IEDefinitionProcessingResult ret)
	throws OMRuntimeException {
		boolean completed = false;
		try {
			// Connecting here is what makes mpm usable in queryIE_Aux_Report_Escalation, which
			// reads the field directly.
			getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
			super.handleIE_Aux_Report_Escalation(event, ret);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		}
		finally {
			// An SQLException from closing is thrown only after the try block completed, never in
			// place of an exception already leaving it.
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e1) {
				if (completed)
					throw new OMRuntimeException(e1);
			}
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Collection<Task_Execution_Escalation_History> queryIE_Aux_Report_Escalation(EventWrapper event) throws OMRuntimeException {

		//list of Task_Execution_Escalation_History instances to be returned
		List<Task_Execution_Escalation_History> instances = new ArrayList<Task_Execution_Escalation_History>();

		// Joins the escalation history row (M1) to its parent (M2) and grandparent (M3) through
		// PARENT_MCIID. Only M1 is filtered on READY_FOR_DELETE.
		StringBuilder query = new StringBuilder("SELECT ");
		//MonitorContext template
		MonitorContext template = BeanTask_Execution_Escalation_History.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ").append("GLOBAL_PROCESS_MONITOR.MCT_TSKXCTNSCLT_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_TASK_EXECTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_TASK_DEFNTN_20100428000000 M3");
		query.append(" WHERE ");
		// The three placeholders take, in order, the task definition identifier (M3), the task
		// execution identifier (M2) and the time value (M1.M_TIME). The parameter list must be
		// built in the same order.
		query.append("M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND (M2.PARENT_MCIID = M3.MCIID) AND ((? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER) AND (? = M1.M_TIME))");

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Aux_Report_Escalation", "SQL=" + query);

		// Bind parameters
		List<Object> parms = getQueryWhereClauseParametersIE_Aux_Report_Escalation(event);

		//List of the returned instances
		List<MonitorContext> existingMCs;
		try {
			// Relies on handleIE_Aux_Report_Escalation having created and connected mpm.
			existingMCs = mpm.findMonitorContextByMCView(
					template, // MonitorContext template
					(short) 0,
					query.toString(), // where clause
					parms); // WHERE clause parameters
			for (MonitorContext mc : existingMCs) {
				Task_Execution_Escalation_History instance = new BeanTask_Execution_Escalation_History(getConfig());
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
	 * Builds the JDBC bind parameters for the query from the values of the event
	 * 
	 * @param event
	 * @return List of values
	 * @throws OMRuntimeException
	 */
	@SuppressWarnings({ })
	private List<Object> getQueryWhereClauseParametersIE_Aux_Report_Escalation(
			EventWrapper event) throws OMRuntimeException {

		List<Object> parameters = new ArrayList<Object>();
		
		// Bind values to trigger keys here
		
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal1 != null) {
			// The definition identifier is limited to 256 characters, and the execution identifier
			// below to 128.
			if (xsVal1.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsVal1.toString()); // String trigger key is too long
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else {
			parameters.add(new SQLNull(Types.VARCHAR)); // String trigger key is null
		}
		
		XsString xsVal2 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal2 != null) {
			if (xsVal2.toString().length() > 128) {
				throw new StringTooLongException("<non metric>", xsVal2.toString()); // String trigger key is too long
			}
			parameters.add(new String(xsVal2.toString()));
		}
		else {
			parameters.add(new SQLNull(Types.VARCHAR)); // String trigger key is null
		}
		
		// The time key concatenates a constant with the event's emptyString field and converts the
		// result to xs:dateTime. It has no length check, and a null result is bound as a TIMESTAMP
		// NULL.
		XsDateTime xsVal3 = XPathFunctionsAndOperators.xsDateTime(
			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat(
				(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant213, XsAnyAtomicType.class),
				(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:emptyString/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class) 
			), XsAnyAtomicType.class)
		);
		if (xsVal3 != null) {
			parameters.add(xsVal3.getTimestamp());
		}
		else {
			parameters.add(new SQLNull(Types.TIMESTAMP));
		}
		
		return parameters;
	}
	

	@Override
	protected BaseTask_Execution_Escalation_History createIE_Aux_Report_Escalation(
			EventWrapper event) throws Exception {
		Task_Execution_Escalation_History instance = new BeanTask_Execution_Escalation_History(getConfig());
		// Goes through getMonitorPersistentMgr, so this can run before any handle method has
		// created mpm.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		// The instance start time is the event's creation time
		XsDateTime createTime = null;
		// The creation time comes from the event parameter, with the current time used if
		// conversion fails.
		try{
			// CommonEvent's creation time
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			createTime = new XsDateTime();
		}
		setMetricDefaults(instance);
		triggerKeysIE_Aux_Report_Escalation(instance, event);
		// Finds the parent execution context by the same two keys as the main query, skipping
		// executions marked ready for delete.
		String parentQuery = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_TASK_EXECTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_TASK_DEFNTN_20100428000000 M3 WHERE M2.READY_FOR_DELETE = 0 AND (M2.PARENT_MCIID = M3.MCIID) AND ((? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER))";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_Aux_Report_Escalation", "SQL=" + parentQuery);

		// Bind parameters
		List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Aux_Report_Escalation(event);

		// Passing the parent query makes the new context look up its parent MCIID, bound with the
		// values from getQueryParentWhereClauseParametersIE_Aux_Report_Escalation.
		instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters, false);
		
		return instance;
	}

	/**
	 * Builds the JDBC bind parameters for the parent query from the values of the event
	 * @param event
	 * @return List of values
	 * @throws Exception
	 */
	private List<Object> getQueryParentWhereClauseParametersIE_Aux_Report_Escalation(
			EventWrapper event) throws Exception {
		// Must give the same two values, with the same 256 and 128 limits, as the first two of
		// getQueryWhereClauseParametersIE_Aux_Report_Escalation, in the order of the parentQuery
		// placeholders.
		List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal1 != null) {
			if (xsVal1.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsVal1.toString()); // String trigger key is too long
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else {
			parameters.add(new SQLNull(Types.VARCHAR)); // String trigger key is null
		}
		
		XsString xsVal2 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal2 != null) {
			if (xsVal2.toString().length() > 128) {
				throw new StringTooLongException("<non metric>", xsVal2.toString()); // String trigger key is too long
			}
			parameters.add(new String(xsVal2.toString()));
		}
		else {
			parameters.add(new SQLNull(Types.VARCHAR)); // String trigger key is null
		}
		
		return parameters;
	}


}
