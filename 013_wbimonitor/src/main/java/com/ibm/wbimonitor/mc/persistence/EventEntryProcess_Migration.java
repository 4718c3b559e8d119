/*
 * Handles the started and completed events of process migrations by finding or creating migration
 * monitoring contexts in the GLOBAL_PROCESS_MONITOR schema. Each handle method opens a data-source
 * connection through a lazily created MonitorPersistentManager, delegates to the base class, and
 * closes the connection. The query methods read the mpm field directly, so they rely on it having
 * been set by getMonitorPersistentMgr, as the handle methods do before delegating. Queries join
 * each migration row to its parent definition row and bind values taken from the current event.
 * The create methods build a new bean and attach it to a parent context found by a two-parameter
 * query.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mc.BaseEventEntryProcess_Migration;
import com.ibm.wbimonitor.mc.BaseProcess_Migration;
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
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class EventEntryProcess_Migration extends BaseEventEntryProcess_Migration {

	/**
	 * Instance field, unlike the static logger: the initializer block appends ":" plus this
	 * instance's sequence number, so each instance passes a distinct source-class name to logp
	 * while all instances share one logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Migration";
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Migration", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Passed to the persistence manager as its version number, and equal to the suffix of every
	 * table name used in the SQL below.
	 */
	public static final long VERSION = 20100428000000L;

	/**
	 * Created on first use by getMonitorPersistentMgr and then reused for every later event this
	 * instance handles.
	 */
	private MonitorPersistentManager mpm = null;

	/**
	 * The first call creates the manager, looks up its data source and sets VERSION; later calls
	 * return the same object without repeating these steps.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
		if (mpm == null) {
			mpm = new MonitorPersistentManager();
			mpm.lookupDataSource();
			mpm.setVersionNumber(VERSION);
		}
		return mpm;
	}

	@Override
	protected void handleIE_Started(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {		
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
			super.handleIE_Started(event, ret);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	@Override
	protected Collection<Process_Migration> queryIE_Started(EventWrapper event) throws OMRuntimeException {
		List<Process_Migration> instances = new ArrayList<Process_Migration>();
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanProcess_Migration.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCSSMGRTN_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M2 WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M2.M_NAME) AND (? = M2.M_DEPLOYED_AT) AND (? = M1.M_PROCESS_DFNTNDNTFRMGRTDFRM) AND (? = M1.M_PROCESS_DEFINTNDNTFRMGRTDT))");
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Started", "SQL="+query);
		// If any value is absent it is bound as a typed SQL NULL, and under SQL rules "NULL =
		// column" is never true, so such an event matches no row and an empty list is returned.
		List<Object> parms = getQueryWhereClauseParametersIE_Started(event);
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
			// Each matching context is wrapped in a new bean that shares this instance's
			// persistence manager and so its open connection.
			for (MonitorContext mc: existingMCs) {
				Process_Migration instance = new BeanProcess_Migration(getConfig());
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
	 * Values are read with XPath from the inherited currentEvent field, not from the event
	 * argument; the list order must match the four placeholders of the query.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Started(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		//ADD METRIC: processTemplateName
		XsString processTemplateName = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (processTemplateName != null) {
			// A value longer than 256 characters aborts the lookup before any SQL runs; a
			// 300-character template name, for example, throws StringTooLongException labelled
			// "<non metric>".
			if (processTemplateName.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", processTemplateName.toString());
			}
			parameters.add(new String(processTemplateName.toString()));
		} else {
			// A typed null rather than a Java null, so the statement can bind it as VARCHAR.
			parameters.add(new SQLNull(Types.VARCHAR) );
		}

		//ADD TRIGGER METRIC: wbi:sourceComponent (logical deployment part)
		XsString logicalDeployment = (XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class);
		if (logicalDeployment != null) {
			if (logicalDeployment.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", logicalDeployment.toString());
			}
			parameters.add(new String(logicalDeployment.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		//ADD METRIC: processTemplateId
		XsString processTemplateId = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (processTemplateId != null) {
			if (processTemplateId.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", processTemplateId.toString());
			}
			parameters.add(new String(processTemplateId.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR) );
		}

		//ADD METRIC: migrateToPTID
		XsString migrateToPtid = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToPTID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		// Fourth parameter, compared with the migrated-to column, so a started event locates the
		// row by its source template id and its target id.
		if (migrateToPtid != null) {
			if (migrateToPtid.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", migrateToPtid.toString());
			}
			parameters.add(new String(migrateToPtid.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		return parameters;
	}

	@Override
	protected BaseProcess_Migration createIE_Started(EventWrapper event) throws Exception {
		Process_Migration instance = new BeanProcess_Migration(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
		// If the event has no usable creation time, a default-constructed XsDateTime is used
		// instead of failing the create.
		try {createTime = new XsDateTime(event.getCreationTime());} catch (Exception e) {createTime = new XsDateTime();}

		setMetricDefaults(instance);

		triggerKeysIE_Started(instance, event);

		// Parent monitoring context
		String parentQuery = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M2 WHERE M2.READY_FOR_DELETE = 0 AND ((? = M2.M_NAME) AND (? = M2.M_DEPLOYED_AT))"; 
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_Started", "SQL="+parentQuery);
		List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Started(event);
		// Registers the new context with its creation timestamp and the parent lookup; the
		// trailing false is passed through as given.
		instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters, false);
		return instance;
	}

	/**
	 * Builds only the two values for the parent query, in the same order and with the same
	 * 256-character limit and typed-null rule as the first two child-query parameters.
	 */
	private List<Object> getQueryParentWhereClauseParametersIE_Started(EventWrapper event) throws Exception {
		List<Object> parameters = new ArrayList<Object>();

		//ADD TRIGGER METRIC: processTemplateName
		XsString processTemplateName = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (processTemplateName != null) {
			if (processTemplateName.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", processTemplateName.toString());
			}
			parameters.add(new String(processTemplateName.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR) );
		}

		//ADD TRIGGER METRIC: wbi:sourceComponent (logical deployment part)
		XsString logicalDeployment = (XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class);
		if (logicalDeployment != null) {
			if (logicalDeployment.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", logicalDeployment.toString());
			}
			parameters.add(new String(logicalDeployment.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		return parameters;
	}


	@Override
	protected void handleIE_Completed(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {		
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
			super.handleIE_Completed(event, ret);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	@Override
	protected Collection<Process_Migration> queryIE_Completed(EventWrapper event) throws OMRuntimeException {
		List<Process_Migration> instances = new ArrayList<Process_Migration>();
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanProcess_Migration.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCSSMGRTN_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M2 WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M2.M_NAME) AND (? = M2.M_DEPLOYED_AT) AND (? = M1.M_PROCESS_DFNTNDNTFRMGRTDFRM) AND (? = M1.M_PROCESS_DEFINTNDNTFRMGRTDT))");
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Completed", "SQL="+query);
		List<Object> parms = getQueryWhereClauseParametersIE_Completed(event);
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
			for (MonitorContext mc: existingMCs) {
				Process_Migration instance = new BeanProcess_Migration(getConfig());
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
	 * Four values in placeholder order, read from currentEvent; each absent value becomes a
	 * VARCHAR null and any value over 256 characters throws StringTooLongException.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Completed(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		//ADD METRIC: processTemplateName
		XsString processTemplateName = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (processTemplateName != null) {
			if (processTemplateName.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", processTemplateName.toString());
			}
			parameters.add(new String(processTemplateName.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR) );
		}

		//ADD TRIGGER METRIC: wbi:sourceComponent (logical deployment part)
		XsString logicalDeployment = (XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class);
		if (logicalDeployment != null) {
			if (logicalDeployment.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", logicalDeployment.toString());
			}
			parameters.add(new String(logicalDeployment.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		//ADD METRIC: migratedFromPTID
		XsString migratedFromPtid = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migratedFromPTID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (migratedFromPtid != null) {
			if (migratedFromPtid.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", migratedFromPtid.toString());
			}
			parameters.add(new String(migratedFromPtid.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		//ADD METRIC: processTemplateId
		XsString processTemplateId = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (processTemplateId != null) {
			if (processTemplateId.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", processTemplateId.toString());
			}
			parameters.add(new String(processTemplateId.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR) );
		}

		return parameters;
	}

	@Override
	protected BaseProcess_Migration createIE_Completed(EventWrapper event) throws Exception {
		Process_Migration instance = new BeanProcess_Migration(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
		// Falls back to a default-constructed XsDateTime if the event's creation time cannot be
		// converted.
		try {createTime = new XsDateTime(event.getCreationTime());} catch (Exception e) {createTime = new XsDateTime();}

		setMetricDefaults(instance);

		triggerKeysIE_Completed(instance, event);

		// Parent monitoring context
		String parentQuery = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M2 WHERE M2.READY_FOR_DELETE = 0 AND ((? = M2.M_NAME) AND (? = M2.M_DEPLOYED_AT))"; 
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_Completed", "SQL="+parentQuery);
		List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Completed(event);
		instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters, false);
		return instance;
	}

	/**
	 * Same two parent values as getQueryParentWhereClauseParametersIE_Started, taken from
	 * currentEvent in the same order.
	 */
	private List<Object> getQueryParentWhereClauseParametersIE_Completed(EventWrapper event) throws Exception {
		List<Object> parameters = new ArrayList<Object>();

		//ADD TRIGGER METRIC: processTemplateName
		XsString processTemplateName = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (processTemplateName != null) {
			if (processTemplateName.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", processTemplateName.toString());
			}
			parameters.add(new String(processTemplateName.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR) );
		}

		//ADD TRIGGER METRIC: wbi:sourceComponent (logical deployment part)
		XsString logicalDeployment = (XsString) JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class);
		if (logicalDeployment != null) {
			if (logicalDeployment.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", logicalDeployment.toString());
			}
			parameters.add(new String(logicalDeployment.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		return parameters;
	}

	/**
	 * Static and shared by every instance; each construction takes the current value and
	 * increments it.
	 */
	public static int counter = 1;

	/**
	 * This instance's sequence number, fixed at construction.
	 */
	private int entryCount;

	{
		// Runs at every construction: the first instance gets 1 and LOGGER_NAME ending in ":1",
		// leaving counter at 2 for the next one.
		entryCount = counter++;
		LOGGER_NAME += ":" + entryCount;
	}
}
