/*
 * Loads and creates persisted process-execution-step monitoring contexts in the
 * GLOBAL_PROCESS_MONITOR schema for each kind of incoming event. Each handle method gets a lazily
 * built persistence manager, opens a connection, runs the inherited handler and closes the
 * connection in a finally block. Each query method joins the step table to its parent tables,
 * binds values read from the current event by XPath, and wraps every matching MonitorContext in a
 * BeanProcess_Execution_Step that shares the same manager. Query methods read the mpm field
 * directly, so they rely on getMonitorPersistentMgr having already created it and opened its
 * connection.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mc.BaseEventEntryProcess_Execution_Step;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Step;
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
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class EventEntryProcess_Execution_Step extends
		BaseEventEntryProcess_Execution_Step {
	/**
	 * Shared across all instances; each constructor run takes the current value and increments it,
	 * so the first instance gets entry number 1 and leaves the counter at 2.
	 */
	public static int counter = 1;
	private int entryCount = EventEntryProcess_Execution_Step.counter++;
	/**
	 * Per-instance source name passed to logp, so trace lines from different instances can be told
	 * apart by their numeric suffix.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Execution_Step:"
			+ entryCount;
	/**
	 * One logger for the class, bound to the runtime message bundle; only its FINER level is
	 * checked before building trace strings.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Execution_Step",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Given to the persistence manager as its version number; the same digits appear as the suffix
	 * of every table name queried below.
	 */
	public static final long VERSION = 20100428000000l;
	/**
	 * Created on first use by getMonitorPersistentMgr and then handed to every bean instance built
	 * here, so they all share its data source connection.
	 */
	private MonitorPersistentManager mpm = null;
	/**
	 * Same property name that maxInList reads below.
	 */
	public static final String InClauseMaxSizePropertyName = "com.ibm.wbimonitor.mc.persistence.InClauseMaxSize";

	/**
	 * Builds the manager once: construct, look up the data source, set VERSION. Later calls return
	 * the cached object without repeating the lookup.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr()
			throws NamingException {
		if (mpm == null) {
			mpm = new MonitorPersistentManager();
			mpm.lookupDataSource();
			mpm.setVersionNumber(EventEntryProcess_Execution_Step.VERSION);
		}
		return mpm;
	}
	@Override
	protected Collection queryOM_OnTimeEventEntry(EventWrapper event,
			List<String> rootList, List<Long> mciiList)
			throws OMRuntimeException {
		final String METHOD = "queryOM_OnTimeEventEntry";
		Collection<Process_Execution_Step> instances = new ArrayList<Process_Execution_Step>();
		long limit = getConfig()
				.getTimeBasedTriggerConfig()
				.getMaxTimeBasedTriggerInstancesToUpdate();
		ArrayList<Object> parameters = new ArrayList<Object>();
		XsDateTime currentTime = null;
		// If the creation time cannot be turned into an XsDateTime, a no-argument XsDateTime is
		// used instead so the comparison still has a timestamp.
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e) {
			currentTime = new XsDateTime();
		}
		Timestamp ts = currentTime.getTimestamp();
		String from = "GLOBAL_PROCESS_MONITOR.METRICS_T ";
		// With mciiList [5, 9] the clause becomes " READY_FOR_DELETE = 0 and ( NE_AUX_NEVER_1 <= ?
		// ) and MCIID not in (5,9)", with ts as the only bound parameter.
		StringBuilder where = new StringBuilder();
		where.append(" READY_FOR_DELETE = 0 and ( ");

		where.append("NE_AUX_NEVER_1 <= ? ");
		parameters.add(ts);
		where.append(") ");

		where.append(getMCIIDCommaList(mciiList));
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryOM_OnTimeEventEntry",
					"limit=" + limit + " from=" + from + " where=" + where);
		try {
			// The limit is passed to the manager so no more than that many rows are turned into
			// instances.
			List existingMCs = mpm.findLimitedMonitorContext(
					BeanProcess_Execution_Step.getMonitorContextTemplate(),
					where.toString(), parameters, limit);
			Iterator i = existingMCs.iterator();
			while (i.hasNext()) {
				MonitorContext mc = (MonitorContext) i.next();
				// Each row becomes a new bean that shares this object's manager and carries the
				// loaded context.
				Process_Execution_Step instance = new BeanProcess_Execution_Step(
						getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e) {
			// SQL failures surface as the unchecked OMRuntimeException declared by the inherited
			// contract.
			throw new OMRuntimeException(e);
		}
		return instances;
	}
	@Override
	protected void handleOM_OnTimeEventEntry(EventWrapper event,
			List<String> rootList, List<Long> mciiList,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// The connection is opened before delegating and closed in finally on every path. An
		// SQLException from closing is thrown only after the body completed, never in place of
		// an exception thrown by it.
		boolean completed = false;
		try {
			try {
				getMonitorPersistentMgr().connectToDataSource(
						"GLOBAL_PROCESS_MONITOR");
				// Runs only after the connection is open, so every query and create method reached
				// from the inherited handler finds mpm ready.
				super.handleOM_OnTimeEventEntry(event, rootList, mciiList, ret);
				completed = true;
			} catch (NamingException e) {
				throw new OMRuntimeException(e);
			} catch (SQLException e) {
				throw new OMRuntimeException(e);
			}
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	
    /**
     * Read once when the class loads; Integer.getInteger returns 999 if the system property is
     * absent or not a valid integer.
     */
    private static final int maxInList =  Integer.getInteger("com.ibm.wbimonitor.mc.persistence.InClauseMaxSize", 999);


    /**
     * Turns the MCIIDs into one or more " and MCIID not in (...)" clauses of at most maxInList
     * values each. With [1,2,3] and maxInList 2 the result is " and MCIID not in (1,2) and MCIID
     * not in (3)". Null or empty input returns "" and leaves the caller's where clause unchanged.
     */
    private String getMCIIDCommaList(final List<Long> mciids) {

                    if (mciids == null || mciids.size() == 0) return "";

                    StringBuilder sb = new StringBuilder();
                    Iterator<Long> mciidIter = mciids.iterator();
                    // Each outer pass starts a new clause; the inner loop stops at the chunk size
                    // or when the iterator runs out.
                    while (mciidIter.hasNext()) {
                            // open the in clause
                            sb.append(" and MCIID not in (");
                            // add the first item
                            sb.append(mciidIter.next());
                            // iterate on until the next batch would go over the max in clause length or we run out
                            for (int i=1; mciidIter.hasNext() && i < maxInList; i++) {
                                    sb.append(",");
                                    sb.append(mciidIter.next());
                            }
                            // Every opened clause is closed before the next chunk begins, so the
                            // output always has balanced parentheses.
                            sb.append(")");

                    }

                    // A leading space is part of each clause, so the result can be appended
                    // straight after the time condition.
                    return sb.toString();
            }

	@Override
	protected void handleIE_State_Changed(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Same connect, delegate and close sequence as handleOM_OnTimeEventEntry, with the
		// completed flag keeping a close failure from replacing an error raised by the inherited
		// handler.
		boolean completed = false;
		try {
			try {
				getMonitorPersistentMgr().connectToDataSource(
						"GLOBAL_PROCESS_MONITOR");
				super.handleIE_State_Changed(event, ret);
				completed = true;
			} catch (SQLException e) {
				throw new OMRuntimeException(e);
			} catch (NamingException e) {
				throw new OMRuntimeException(e);
			}
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Finds steps by a three-level key: M1 is the step, M2 its parent execution, M3 the
	 * execution's parent definition. The four placeholders bind, in order, the template name to
	 * M3.M_NAME, the deployment location to M3.M_DEPLOYED_AT, the ECS parent ID to M2.M_IDENTIFIER
	 * and the ECS current ID to M1.M_IDENTIFIER.
	 */
	protected java.util.Collection<Process_Execution_Step> queryIE_State_Changed(
			EventWrapper event) throws OMRuntimeException {
		List<Process_Execution_Step> instances = new ArrayList<Process_Execution_Step>();
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanProcess_Execution_Step
				.getMonitorContextTemplate();
		// The select list is aliased to M1 so only step columns are read back into the template's
		// shape.
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNS2_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M3 WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND (M2.PARENT_MCIID = M3.MCIID) AND ((? = M3.M_NAME) AND (? = M3.M_DEPLOYED_AT) AND (? = M2.M_IDENTIFIER) AND (? = M1.M_IDENTIFIER))");
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_State_Changed",
					"SQL=" + query);
		// The list order must match the placeholder order in the SQL text above.
		List<Object> parms = getQueryWhereClauseParametersIE_State_Changed(event);
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
					template, (short) 0, query
							.toString(), parms);
			for (MonitorContext mc : existingMCs) {
				Process_Execution_Step instance = new BeanProcess_Execution_Step(
						getConfig());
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
	 * Reads the four key values from the current event, in the order the step query's placeholders
	 * expect. A missing value is bound as a VARCHAR SQLNull so the placeholder count still
	 * matches; by SQL rules "? = column" with a null never matches, so such an event finds no
	 * rows.
	 */
	private List<Object> getQueryWhereClauseParametersIE_State_Changed(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
								"Global_Process_Monitor 2010-04-28T00:00:00Z",
								String.class));
		if (xsVal1 != null) {
			// Values longer than 256 characters throw StringTooLongException before any SQL is
			// run.
			if (xsVal1.toString().length() > 256)
				throw new StringTooLongException("<non metric>", xsVal1
						.toString());
			parameters.add(new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		// The source component instance ID is marshalled to text, passed through
		// FormattingUtils.logicalDeploymentLocation, and unmarshalled back to an XsString before
		// it is checked and bound.
		XsString xsVal2 = (XsString) JAXBMarshall.instance
				.unmarshall(FormattingUtils
						.logicalDeploymentLocation((String) JAXBMarshall.instance
								.marshall(XPathFunctionsAndOperators
										.xsString_PreservingNull((String) currentEvent
												.getScalarValueOf(
														"cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",
														"Global_Process_Monitor 2010-04-28T00:00:00Z",
														String.class)),
										String.class)), XsString.class);
		if (xsVal2 != null) {
			if (xsVal2.toString().length() > 256)
				throw new StringTooLongException("<non metric>", xsVal2
						.toString());
			parameters.add(new String(xsVal2.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		XsString xsVal3 = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
								"Global_Process_Monitor 2010-04-28T00:00:00Z",
								String.class));
		if (xsVal3 != null) {
			// The two ECS identifiers are limited to 128 characters, half the limit used for the
			// template name and deployment location.
			if (xsVal3.toString().length() > 128)
				throw new StringTooLongException("<non metric>", xsVal3
						.toString());
			parameters.add(new String(xsVal3.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		XsString xsVal4 = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
								"Global_Process_Monitor 2010-04-28T00:00:00Z",
								String.class));
		if (xsVal4 != null) {
			if (xsVal4.toString().length() > 128)
				throw new StringTooLongException("<non metric>", xsVal4
						.toString());
			parameters.add(new String(xsVal4.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		return parameters;
	}

	/**
	 * Builds a new step when no existing one matched: defaults first, then trigger keys taken from
	 * the event, then a monitoring context whose parent is found by parentQuery. The creation time
	 * falls back to a no-argument XsDateTime if the event's time cannot be converted.
	 */
	protected BaseProcess_Execution_Step createIE_State_Changed(
			EventWrapper event) throws Exception {
		Process_Execution_Step instance = new BeanProcess_Execution_Step(
				getConfig());
		// Goes through getMonitorPersistentMgr rather than the field, so the manager is created
		// here if it does not exist yet.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
		try {
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			createTime = new XsDateTime();
		}
		setMetricDefaults(instance);
		triggerKeysIE_State_Changed(instance, event);
		{
			// Locates the parent execution M2 by the same definition name, deployment location and
			// parent ID used in the step query, without the step's own identifier.
			String parentQuery = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M3 WHERE M2.READY_FOR_DELETE = 0 AND (M2.PARENT_MCIID = M3.MCIID) AND ((? = M3.M_NAME) AND (? = M3.M_DEPLOYED_AT) AND (? = M2.M_IDENTIFIER))";
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"createIE_State_Changed", "SQL=" + parentQuery);
			List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_State_Changed(event);
			instance.addMonitoringContext(createTime.getTimestamp(),
					parentQuery, parentQueryParameters, true);
		}
		return instance;
	}

	/**
	 * Same first three values and length checks as getQueryWhereClauseParametersIE_State_Changed,
	 * leaving out the ECS current ID because the parent query has only three placeholders.
	 */
	private List<Object> getQueryParentWhereClauseParametersIE_State_Changed(
			EventWrapper event) throws Exception {
		List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
								"Global_Process_Monitor 2010-04-28T00:00:00Z",
								String.class));
		if (xsVal1 != null) {
			if (xsVal1.toString().length() > 256)
				throw new StringTooLongException("<non metric>", xsVal1
						.toString());
			parameters.add(new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		XsString xsVal2 = (XsString) JAXBMarshall.instance
				.unmarshall(FormattingUtils
						.logicalDeploymentLocation((String) JAXBMarshall.instance
								.marshall(XPathFunctionsAndOperators
										.xsString_PreservingNull((String) currentEvent
												.getScalarValueOf(
														"cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",
														"Global_Process_Monitor 2010-04-28T00:00:00Z",
														String.class)),
										String.class)), XsString.class);
		if (xsVal2 != null) {
			if (xsVal2.toString().length() > 256)
				throw new StringTooLongException("<non metric>", xsVal2
						.toString());
			parameters.add(new String(xsVal2.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		XsString xsVal3 = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
								"Global_Process_Monitor 2010-04-28T00:00:00Z",
								String.class));
		if (xsVal3 != null) {
			if (xsVal3.toString().length() > 128)
				throw new StringTooLongException("<non metric>", xsVal3
						.toString());
			parameters.add(new String(xsVal3.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		return parameters;
	}

	@Override
	protected void handleIE_Called_Execution_Exists(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Same connect, delegate and close sequence as the other handle methods.
		boolean completed = false;
		try {
			try {
				getMonitorPersistentMgr().connectToDataSource(
						"GLOBAL_PROCESS_MONITOR");
				super.handleIE_Called_Execution_Exists(event, ret);
				completed = true;
			} catch (SQLException e) {
				throw new OMRuntimeException(e);
			} catch (NamingException e) {
				throw new OMRuntimeException(e);
			}
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Finds steps whose own identifier equals the incoming event's ECS parent ID, that is, the
	 * step that made the call the event reports. The join to M2 keeps only steps that still have a
	 * parent execution row.
	 */
	protected java.util.Collection<Process_Execution_Step> queryIE_Called_Execution_Exists(
			EventWrapper event) throws OMRuntimeException {
		List<Process_Execution_Step> instances = new ArrayList<Process_Execution_Step>();
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanProcess_Execution_Step
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNS2_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M2 WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M1.M_IDENTIFIER))");
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_Called_Execution_Exists", "SQL=" + query);
		// Yields exactly one value for the single placeholder.
		List<Object> parms = getQueryWhereClauseParametersIE_Called_Execution_Exists(event);
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
					template, (short) 0, query
							.toString(), parms);
			for (MonitorContext mc : existingMCs) {
				Process_Execution_Step instance = new BeanProcess_Execution_Step(
						getConfig());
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
	 * Binds the ECS parent ID, capped at 128 characters, or a VARCHAR SQLNull when the event has
	 * none.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Called_Execution_Exists(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
								"Global_Process_Monitor 2010-04-28T00:00:00Z",
								String.class));
		if (xsVal1 != null) {
			if (xsVal1.toString().length() > 128)
				throw new StringTooLongException("<non metric>", xsVal1
						.toString());
			parameters.add(new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		return parameters;
	}

	@Override
	protected void handleIE_Aux_Receive_Called_Execution_Waiting_Duration(
			EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		// Same connect, delegate and close sequence as the other handle methods.
		boolean completed = false;
		try {
			try {
				getMonitorPersistentMgr().connectToDataSource(
						"GLOBAL_PROCESS_MONITOR");
				super
						.handleIE_Aux_Receive_Called_Execution_Waiting_Duration(
								event, ret);
				completed = true;
			} catch (SQLException e) {
				throw new OMRuntimeException(e);
			} catch (NamingException e) {
				throw new OMRuntimeException(e);
			}
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Matches steps whose stored called-execution identifier equals the execution ID carried by
	 * the event, skipping rows marked for deletion.
	 */
	protected java.util.Collection<Process_Execution_Step> queryIE_Aux_Receive_Called_Execution_Waiting_Duration(
			EventWrapper event) throws OMRuntimeException {
		List<Process_Execution_Step> instances = new ArrayList<Process_Execution_Step>();
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanProcess_Execution_Step
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNS2_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M2 WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M1.M_CALLED_EXECUTION_IDENTIFIR))");
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"queryIE_Aux_Receive_Called_Execution_Waiting_Duration",
							"SQL=" + query);
		List<Object> parms = getQueryWhereClauseParametersIE_Aux_Receive_Called_Execution_Waiting_Duration(event);
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
					template, (short) 0, query
							.toString(), parms);
			for (MonitorContext mc : existingMCs) {
				Process_Execution_Step instance = new BeanProcess_Execution_Step(
						getConfig());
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
	 * Reads evt:executionId from the current event; more than 128 characters throws, and a missing
	 * value is bound as a VARCHAR SQLNull, which matches no row.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Aux_Receive_Called_Execution_Waiting_Duration(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:executionId/text()",
								"Global_Process_Monitor 2010-04-28T00:00:00Z",
								String.class));
		if (xsVal1 != null) {
			if (xsVal1.toString().length() > 128)
				throw new StringTooLongException("<non metric>", xsVal1
						.toString());
			parameters.add(new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		return parameters;
	}

	@Override
	protected void handleIE_Aux_Receive_Called_Execution_Working_Duration(
			EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		// Same connect, delegate and close sequence as the other handle methods.
		boolean completed = false;
		try {
			try {
				getMonitorPersistentMgr().connectToDataSource(
						"GLOBAL_PROCESS_MONITOR");
				super.handleIE_Aux_Receive_Called_Execution_Working_Duration(
						event, ret);
				completed = true;
			} catch (SQLException e) {
				throw new OMRuntimeException(e);
			} catch (NamingException e) {
				throw new OMRuntimeException(e);
			}
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Uses the same SQL and matching rule as the waiting-duration query: steps whose
	 * called-execution identifier equals the event's execution ID.
	 */
	protected java.util.Collection<Process_Execution_Step> queryIE_Aux_Receive_Called_Execution_Working_Duration(
			EventWrapper event) throws OMRuntimeException {
		List<Process_Execution_Step> instances = new ArrayList<Process_Execution_Step>();
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanProcess_Execution_Step
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNS2_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M2 WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M1.M_CALLED_EXECUTION_IDENTIFIR))");
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"queryIE_Aux_Receive_Called_Execution_Working_Duration",
							"SQL=" + query);
		List<Object> parms = getQueryWhereClauseParametersIE_Aux_Receive_Called_Execution_Working_Duration(event);
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
					template, (short) 0, query
							.toString(), parms);
			for (MonitorContext mc : existingMCs) {
				Process_Execution_Step instance = new BeanProcess_Execution_Step(
						getConfig());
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
	 * Same extraction as the waiting-duration parameters: evt:executionId, capped at 128
	 * characters, bound as SQLNull when absent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Aux_Receive_Called_Execution_Working_Duration(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:executionId/text()",
								"Global_Process_Monitor 2010-04-28T00:00:00Z",
								String.class));
		if (xsVal1 != null) {
			if (xsVal1.toString().length() > 128)
				throw new StringTooLongException("<non metric>", xsVal1
						.toString());
			parameters.add(new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		return parameters;
	}
}
