/*
 * Handles one kind of incoming event for the Process_Execution_Variable monitoring context in the
 * GLOBAL_PROCESS_MONITOR schema. handleIE_Accessed opens a data source connection, delegates to
 * the base class and then closes the connection. queryIE_Accessed finds matching rows by joining
 * three tables and binding four keys read from super.currentEvent. createIE_Accessed builds a new
 * bean and attaches it to its parent row, which it finds with the first three of those keys. All
 * database work goes through the single MonitorPersistentManager that getMonitorPersistentMgr
 * creates lazily and stores in mpm.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mc.BaseEventEntryProcess_Execution_Variable;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.naming.NamingException;

public class EventEntryProcess_Execution_Variable  extends BaseEventEntryProcess_Execution_Variable {

	/**
	 * set up the entry count and persistent logger
	 */
	public static int counter = 1;
	/**
	 * Each new instance takes the current value of the shared static counter and then increments
	 * it, so the first instance gets 1 and the second gets 2. The number is appended to
	 * LOGGER_NAME, for example ending in ":1", to tell instances apart in trace output.
	 */
	private int entryCount = counter++;
	
	// Logger name for this entry instance
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Execution_Variable"+":"+entryCount;

	//Resource bundle to use
    private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger(
			"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Execution_Variable",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/*
	 * Version identifier for this entry/bean combination
	 */
	public static final long VERSION = 20100428000000L;

	

	/*
	 * Persistence manager
	 * 
	 */
	private MonitorPersistentManager mpm = null;

	/**
	 * Creates the manager on first use, looks up its data source and stamps it with VERSION. Later
	 * calls return the same object, so mpm stays non-null after one successful call. If
	 * lookupDataSource throws NamingException, mpm has already been assigned but has no data
	 * source.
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
	 * Connects to the GLOBAL_PROCESS_MONITOR data source before the base class processes the
	 * event. SQL and naming failures are wrapped in OMRuntimeException. completed is set only once
	 * super returns normally, so the finally block reports a close failure only when nothing else
	 * failed.
	 */
	@Override
	protected void handleIE_Accessed(
			EventWrapper event,
			com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret
	) throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
			super.handleIE_Accessed(event,ret);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException ne) {
			throw new OMRuntimeException(ne);
		} finally {
			// The close runs whether or not handling succeeded. An SQLException thrown here
			// never replaces an exception already in flight.
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}		
		}
	}

	/**
	 * Reads mpm directly instead of calling getMonitorPersistentMgr, so it requires the manager to
	 * be set up already, as handleIE_Accessed does before delegating. If no row matches, it
	 * returns an empty list.
	 */
	@Override
	protected Collection<Process_Execution_Variable> queryIE_Accessed(
			EventWrapper event
	) throws OMRuntimeException {
		
		List<Process_Execution_Variable> instances =
			new ArrayList<Process_Execution_Variable>();
		StringBuilder query = new StringBuilder("SELECT ");
		
			MonitorContext template = BeanProcess_Execution_Variable.getMonitorContextTemplate();

			// Takes the column list from the bean's template context and qualifies each column
			// with the alias M1, so the result rows can be loaded back into that template.
			query.append(template.getSelectList("M1"));

			query.append(" FROM ");
			
			// Every table name is the schema, a table prefix and VERSION, for example
			// GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNVR_20100428000000 M1.
			query.append("GLOBAL_PROCESS_MONITOR");
			query.append(".MCT_PRCSSXCTNVR_");
			query.append(VERSION);
			query.append(" M1");
			query.append(", ");
			query.append("GLOBAL_PROCESS_MONITOR");
			query.append(".MCT_PROCESSXCTN_");
			query.append(VERSION);
			query.append(" M2");
			query.append(", ");
			query.append("GLOBAL_PROCESS_MONITOR");
			query.append(".MCT_PROCSSDFNTN_");
			query.append(VERSION);
			query.append(" M3");

			// Leaves out rows whose READY_FOR_DELETE flag is nonzero.
			query.append(" WHERE M1."+"READY_FOR_DELETE"+" = 0");

			// Chains child to parent: the M1 row's PARENT_MCIID must be an M2 row's MCIID, and the
			// M2 row's PARENT_MCIID must be an M3 row's MCIID.
			query.append(" AND (M1."+"PARENT_MCIID"+" = M2."+"MCIID"+")");
				query.append(" AND (M2."+"PARENT_MCIID"+" = M3."+"MCIID"+")");
			

			// The four placeholders are bound in order to M3.M_NAME, M3.M_DEPLOYED_AT,
			// M2.M_IDENTIFIER and M1.M_IDENTIFIER. The parameter list must keep that same order.
			query.append(" AND ((? = M3."+"M_NAME"+") AND (? = M3."+"M_DEPLOYED_AT"+") AND (? = M2."+"M_IDENTIFIER"+") AND (? = M1."+"M_IDENTIFIER"+"))");

		
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME,"queryIE_Accessed","SQL="+query);
		}
		
		List<Object> parms = getQueryWhereClauseParametersIE_Accessed(event);	
			
		try {
			// Each returned context is wrapped in a new bean that shares this entry's mpm, so the
			// beans use the same open connection.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0,query.toString(),parms);
				for(MonitorContext mc : existingMCs) {
				Process_Execution_Variable instance = new com.ibm.wbimonitor.mc.persistence.BeanProcess_Execution_Variable(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
			return instances;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
	}

	/**
	 * Builds the four bind values in placeholder order from XPath lookups on the current event. A
	 * missing value becomes a typed VARCHAR SQLNull. Under SQL equality, NULL matches no row, so
	 * an event without a key finds nothing.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Accessed(
			EventWrapper event
	) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		// Process template name, bound to M3.M_NAME. A value longer than 256 characters raises
		// StringTooLongException before any query runs.
		XsString _tempVar0 = (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((String)super.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(_tempVar0!=null) {
			if(_tempVar0.toString().length()>256)
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", _tempVar0.toString());
    		parameters.add(new String(_tempVar0.toString()));
    	} else {
			parameters.add(new SQLNull(Types.VARCHAR)); 
		}
		// Takes the source component's instanceId attribute, marshals it to a String, converts it
		// with FormattingUtils.logicalDeploymentLocation and unmarshals the result back to
		// XsString. That converted value, not the raw attribute, is bound to M3.M_DEPLOYED_AT.
		XsString xPathResult_2 = (XsString)  JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)super.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class);
		XsString _tempVar3 = (XsString)xPathResult_2;
		if(_tempVar3!=null) {
			if(_tempVar3.toString().length()>256)
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", _tempVar3.toString());
    		parameters.add(new String(_tempVar3.toString()));
    	} else {
			parameters.add(new SQLNull(Types.VARCHAR)); 
		}
		// Bound to M2.M_IDENTIFIER. This key has a 128-character limit, unlike the 256 used for
		// the others.
		XsString _tempVar6 = (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((String)super.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(_tempVar6!=null) {
			if(_tempVar6.toString().length()>128)
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", _tempVar6.toString());
    		parameters.add(new String(_tempVar6.toString()));
    	} else {
			parameters.add(new SQLNull(Types.VARCHAR)); 
		}
		// bpelId, bound to M1.M_IDENTIFIER, limited to 256 characters.
		XsString _tempVar9 = (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((String)super.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(_tempVar9!=null) {
			if(_tempVar9.toString().length()>256)
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", _tempVar9.toString());
    		parameters.add(new String(_tempVar9.toString()));
    	} else {
			parameters.add(new SQLNull(Types.VARCHAR)); 
		}
		return parameters;
	}
	/**
	 * Builds a new bean that is not yet stored and gives it the shared manager. It fills in metric
	 * defaults before applying trigger keys, so the keys set by triggerKeysIE_Accessed are written
	 * over the defaults.
	 */
	@Override
	protected com.ibm.wbimonitor.mc.BaseProcess_Execution_Variable createIE_Accessed(
			EventWrapper event
	) throws Exception {
		Process_Execution_Variable instance = new com.ibm.wbimonitor.mc.persistence.BeanProcess_Execution_Variable(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
		// If the event's creation time cannot be turned into an XsDateTime, a default-constructed
		// XsDateTime is used instead of failing.
		try {
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			createTime = new XsDateTime();
		}
		setMetricDefaults(instance);
		triggerKeysIE_Accessed(instance, event);
		
		// Selects the parent MCIID from the execution and definition tables. It uses the same
		// joins and READY_FOR_DELETE filter as queryIE_Accessed, minus the M1 level.
		String parentQuery = "SELECT M2."+"MCIID"+" FROM "+"GLOBAL_PROCESS_MONITOR"+".MCT_PROCESSXCTN_"+VERSION+" M2, "+"GLOBAL_PROCESS_MONITOR"+".MCT_PROCSSDFNTN_"+VERSION+" M3 WHERE M2."+"READY_FOR_DELETE"+" = 0 AND (M2."+"PARENT_MCIID"+" = M3."+"MCIID"+") AND ((? = M3."+"M_NAME"+") AND (? = M3."+"M_DEPLOYED_AT"+") AND (? = M2."+"M_IDENTIFIER"+"))";
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "createIE_Accessed","SQL="+parentQuery);
		}
		List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Accessed(event);
		// Passes the creation timestamp and the parent lookup, as SQL plus bind values, to the
		// bean so it can attach itself to its parent row.
		instance.addMonitoringContext(createTime.getTimestamp(), parentQuery,parentQueryParameters,false);
		return instance;
	}
	
	/**
	 * Repeats the first three keys of getQueryWhereClauseParametersIE_Accessed, with the same
	 * limits, null handling and deployment location conversion. The two methods must change
	 * together, or parent lookup and child query would disagree.
	 */
	private List<Object> getQueryParentWhereClauseParametersIE_Accessed(
			EventWrapper event
	) throws Exception {
		List<Object> parameters = new ArrayList<Object>();
		XsString _tempVar0 = (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((String)super.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(_tempVar0!=null) {
			if(_tempVar0.toString().length()>256)
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", _tempVar0.toString());
    		parameters.add(new String(_tempVar0.toString()));
    	} else {
			parameters.add(new SQLNull(Types.VARCHAR)); 
		}
		XsString xPathResult_2 = (XsString)  JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)super.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class);
		XsString _tempVar3 = (XsString)xPathResult_2;
		if(_tempVar3!=null) {
			if(_tempVar3.toString().length()>256)
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", _tempVar3.toString());
    		parameters.add(new String(_tempVar3.toString()));
    	} else {
			parameters.add(new SQLNull(Types.VARCHAR)); 
		}
		XsString _tempVar6 = (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((String)super.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(_tempVar6!=null) {
			if(_tempVar6.toString().length()>128)
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", _tempVar6.toString());
    		parameters.add(new String(_tempVar6.toString()));
    	} else {
			parameters.add(new SQLNull(Types.VARCHAR)); 
		}
		return parameters;
	}
	

}
