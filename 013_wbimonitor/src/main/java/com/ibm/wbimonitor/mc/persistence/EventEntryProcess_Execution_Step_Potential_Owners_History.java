package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryProcess_Execution_Step_Potential_Owners_History;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Step_Potential_Owners_History;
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
 * Event entries are used to map an event to one or more monitoring contexts. A
 * specific event entry implements the trigger argument query necessary to
 * determine that a specific event instance matches a symbolic template that is
 * defined in the Monitoring Model
 */
public class EventEntryProcess_Execution_Step_Potential_Owners_History extends
		BaseEventEntryProcess_Execution_Step_Potential_Owners_History {

	/**
	 * Serial number specifying the version of this class.
	 */
	public final static long VERSION = 20100428000000L;

	// This is a count, unique per instance of this class, for use in the LOGGER_NAME
	public static int counter = 1;
	/**
	 * Each instance takes the current counter value and then increments it. For example, the first
	 * instance gets 1 and the second gets 2. This makes LOGGER_NAME distinct per instance.
	 */
	private int entryCount = counter++;

	/**
	 * LOGGER_NAME is passed as the source class to logp. The logger itself is static and shared by
	 * all instances.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence."
			+ "EventEntryProcess_Execution_Step_Potential_Owners_History:" + entryCount;

	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence."
			+ "EventEntryProcess_Execution_Step_Potential_Owners_History",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	// Created lazily, once per instance of the class. It's reused when
	// handle(), query(), or create() is called.
	private MonitorPersistentManager mpm = null;

	/**
	 * The manager is created once per instance and reused. The handle, query and create paths all
	 * see the same object.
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
	 * Update the monitoring context defined by the Monitoring Context Type
	 * 'BaseProcess_Execution_Step_Potential_Owners_History' when an event entry is received.
	 * 
	 * @param event
	 *            Contains the input event
	 */
	@Override
	protected void handleIE_Aux_Report_Potential_Owners(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			// The connection is opened before the superclass handler runs, so the query and create
			// methods called during handling use the open connection.
			this.getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
			super.handleIE_Aux_Report_Potential_Owners(event, ret);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			// connect to DATA SOURCE has to be followed by closeDataSourceConnection,
			// even if exception is thrown for the connection to be returned
			try {
				// The close call runs even when the try block failed, because the connection
				// opened on line 79 must always be returned. If closing also fails, that failure
				// is thrown only after the try block completed, never in place of its exception.
				this.mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Query zero or more existing monitoring context instances associated
	 * with the monitoring context 'BaseProcess_Execution_Step_Potential_Owners_History' using the input
	 * event associated with the event entry type
	 * 'IE_Aux_Report_Potential_Owners'.
	 * 
	 * @param event
	 *            Contains the input event that can be used to query the
	 *            monitoring context.
	 */
	@Override
	protected Collection<Process_Execution_Step_Potential_Owners_History> queryIE_Aux_Report_Potential_Owners(
			EventWrapper event) throws OMRuntimeException {
		List<Process_Execution_Step_Potential_Owners_History> instances = new ArrayList<Process_Execution_Step_Potential_Owners_History>();

		StringBuilder query = new StringBuilder();
		MonitorContext template = BeanProcess_Execution_Step_Potential_Owners_History
				.getMonitorContextTemplate();

		query.append("SELECT ");
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNS4_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNS2_20100428000000 M2, ");
		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M3, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M4 ");
		// Rows flagged READY_FOR_DELETE are skipped. The joins walk M1 up through M2 and M3 to M4
		// by PARENT_MCIID, so only a full four-level chain can match.
		query.append("WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND (M2.PARENT_MCIID = M3.MCIID) AND (M3.PARENT_MCIID = M4.MCIID)");
		// The four placeholders bind in this order: process definition id (M4), execution id (M3),
		// step id (M2) and time (M1.M_TIME).
		// getQueryWhereClauseParametersIE_Aux_Report_Potential_Owners must add its values in the
		// same order.
		query
				.append(" AND ((? = M4.M_IDENTIFIER) AND (? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER) AND (? = M1.M_TIME))");

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Aux_Report_Potential_Owners", "SQL="
					+ query);
		}

		// Construct the query parameters.
		List<Object> parms = getQueryWhereClauseParametersIE_Aux_Report_Potential_Owners(event);

		try {
			// This reads the mpm field directly instead of calling getMonitorPersistentMgr(). It
			// therefore relies on an earlier getMonitorPersistentMgr() call on this object, such
			// as the one made by handleIE_Aux_Report_Potential_Owners, having created the manager
			// and opened its connection.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,
					(short) 0, query.toString(), parms);

			// For each monitoring context, instantiate the associated monitoring
			// context class, and return the list of instantiated classes.
			for (MonitorContext mc : existingMCs) {
				// Each returned bean shares this entry's persistent manager, so it works on the
				// same connection.
				Process_Execution_Step_Potential_Owners_History instance = new BeanProcess_Execution_Step_Potential_Owners_History(
						getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		// When nothing matches, an empty list is returned, never null.
		return instances;
	}

	/**
	 * 
	 * Constructs the query where clause parameters associated with the
	 * index entry type 'IE_Aux_Report_Potential_Owners' which will be
	 * found in the Persistent store.
	 * 
	 * @param event
	 *            Contains the input event that can be used to query the
	 *            monitoring context.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Aux_Report_Potential_Owners(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		// Get the common base event value and add it to the parameters list.
		// Null values are added as SQLNull carrying the SQL type.

		XsString xsVal1 = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal1 != null) {
			// Values of exactly 256 characters are accepted, while 257 characters throw
			// StringTooLongException and no query is run. The two identifiers below are limited to
			// 128.
			if (xsVal1.toString().length() > 256)
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		} else
			parameters.add(new SQLNull(12));
		XsString xsVal2 = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionIdentifier/text()",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal2 != null) {
			if (xsVal2.toString().length() > 128)
				throw new StringTooLongException("<non metric>", xsVal2.toString());
			parameters.add(new String(xsVal2.toString()));
		} else
			parameters.add(new SQLNull(12));
		XsString xsVal3 = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepIdentifier/text()",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal3 != null) {
			if (xsVal3.toString().length() > 128)
				throw new StringTooLongException("<non metric>", xsVal3.toString());
			parameters.add(new String(xsVal3.toString()));
		} else
			parameters.add(new SQLNull(12));
		// The time parameter is a model constant concatenated with the event's emptyString text,
		// then parsed as xs:dateTime. It binds to M1.M_TIME.
		XsDateTime xsVal4 = XPathFunctionsAndOperators
				.xsDateTime((XsAnyAtomicType) InternalMarshall.instance
						.marshall(
								XPathFunctionsAndOperators
										.fnConcat(
												(XsAnyAtomicType) InternalMarshall.instance
														.marshall(
																Constants.constant213,
																XsAnyAtomicType.class),
												(XsAnyAtomicType) InternalMarshall.instance
														.marshall(
																XPathFunctionsAndOperators
																		.xsString_PreservingNull((String) currentEvent
																				.getScalarValueOf(
																						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:emptyString/text()",
																						"Global_Process_Monitor 2010-04-28T00:00:00Z",
																						String.class)),
																XsAnyAtomicType.class)),
								XsAnyAtomicType.class));
		// timestamp
		if (xsVal4 != null)
			parameters.add(xsVal4.getTimestamp());
		else
			parameters.add(new SQLNull(Types.TIMESTAMP));
		// The list always holds four entries, one per placeholder, with SQLNull where the event
		// has no value.
		return parameters;

	}

	/**
	 * Create a new monitoring context instance associated with the
	 * monitoring context 'BaseProcess_Execution_Step_Potential_Owners_History' using the input
	 * event associated with the event entry type
	 * 'IE_Aux_Report_Potential_Owners'.
	 * 
	 * @param event
	 *            Contains the input event that can be used to query the
	 *            monitoring context.
	 */
	@Override
	protected BaseProcess_Execution_Step_Potential_Owners_History createIE_Aux_Report_Potential_Owners(
			EventWrapper event) throws Exception {

		// Instantiate a new BaseProcess_Execution_Step_Potential_Owners_History monitoring context class
		// and initialize the associated fields.

		Process_Execution_Step_Potential_Owners_History instance = new BeanProcess_Execution_Step_Potential_Owners_History(
				getConfig());
		instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());

		XsDateTime createTime = null;
		try {
			// Any failure to read the event's creation time falls back to the current time, so a
			// context is still created.
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			// Get the timestamp of when the event was created. If it can not be obtained use the
			// current time.
			createTime = new XsDateTime();
		}

		// Set Metric fields to default values
		setMetricDefaults(instance);

		// The trigger keys are set on the instance before the row is added on line 281.
		triggerKeysIE_Aux_Report_Potential_Owners(instance, event);

		//
		// Create an entry in the monitoring model parent view for
		// this monitoring context instance
		//
		StringBuilder query = new StringBuilder();
		// The parent lookup uses the first three identifiers of the query method without the time.
		// It finds the step-level (M2) context that the new record is attached under.
		query
				.append("SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNS2_20100428000000 M2, ");
		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M3, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M4 ");
		query.append("WHERE M2.READY_FOR_DELETE = 0 AND (M2.PARENT_MCIID = M3.MCIID) AND (M3.PARENT_MCIID = M4.MCIID)");
		// Placeholder order matches
		// getQueryParentWhereClauseParametersIE_Aux_Report_Potential_Owners: definition,
		// execution, then step.
		query.append(" AND ((? = M4.M_IDENTIFIER) AND (? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER))");

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_Aux_Report_Potential_Owners", "SQL="
					+ query);
		}
		//
		// Construct the query parameters.
		//
		List<Object> parameters = getQueryParentWhereClauseParametersIE_Aux_Report_Potential_Owners(event);

		// The new context is stored with the event creation time, or the current time if that was
		// unavailable. It is attached to the MCIID returned by the parent query.
		instance.addMonitoringContext(createTime.getTimestamp(), query.toString(), parameters,
				false);

		return instance;
	}

	/**
	 * 
	 * Constructs the query where clause parameters associated with the
	 * index event 'IE_Aux_Report_Potential_Owners' which will be
	 * found in the Persistent store.
	 * 
	 * @param event
	 *            Contains the input event that can be used to query the
	 *            monitoring context.
	 */
	private List<Object> getQueryParentWhereClauseParametersIE_Aux_Report_Potential_Owners(
			EventWrapper event) throws Exception {
		List<Object> parameters = new ArrayList<Object>();

		// Get the common base event value and add it to the parameters list.
		// Null values are added as SQLNull carrying the SQL type.

		XsString xsVal1 = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal1 != null) {
			// These length limits match the ones in the query builder, so an identifier that is
			// accepted for lookup is also accepted for creation.
			if (xsVal1.toString().length() > 256)
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		} else
			parameters.add(new SQLNull(Types.VARCHAR));
		XsString xsVal2 = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionIdentifier/text()",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal2 != null) {
			if (xsVal2.toString().length() > 128)
				throw new StringTooLongException("<non metric>", xsVal2.toString());
			parameters.add(new String(xsVal2.toString()));
		} else
			parameters.add(new SQLNull(Types.VARCHAR));
		XsString xsVal3 = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionStepIdentifier/text()",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal3 != null) {
			if (xsVal3.toString().length() > 128)
				throw new StringTooLongException("<non metric>", xsVal3.toString());
			parameters.add(new String(xsVal3.toString()));
		} else
			parameters.add(new SQLNull(Types.VARCHAR));

		// The list always holds three entries, one per placeholder in the parent query.
		return parameters;
	}

}
