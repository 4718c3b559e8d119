/*
 * Handles one kind of incoming event for the Process_Execution_Variable_Value_History monitoring
 * context, one level below Process_Execution_Variable in the GLOBAL_PROCESS_MONITOR schema.
 * handleIE_Aux_Report_Variable_Value wraps the base class's processing in opening and closing a
 * data source connection. queryIE_Aux_Report_Variable_Value finds history rows through a
 * four-table parent chain, using three identifiers and a computed timestamp from
 * super.currentEvent. createIE_Aux_Report_Variable_Value builds a new bean and locates its parent
 * variable row by the three identifiers. All of them share the lazily created
 * MonitorPersistentManager in mpm.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryProcess_Execution_Variable_Value_History;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.naming.NamingException;

public class EventEntryProcess_Execution_Variable_Value_History  extends BaseEventEntryProcess_Execution_Variable_Value_History {

	/**
	 * set up the entry count and persistent logger
	 */
	public static int counter = 1;
	/**
	 * Each new instance takes the next value of the static counter, starting at 1, and uses it as
	 * a suffix in its own LOGGER_NAME so trace lines from different instances can be told apart.
	 */
	private int entryCount = counter++;
	
	// Logger name for this entry instance
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Execution_Variable_Value_History"+":"+entryCount;

	//Resource bundle to use
    private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger(
			"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Execution_Variable_Value_History",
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
	 * Creates, looks up and versions the manager only on the first call. Later calls return the
	 * cached mpm. If the lookup throws NamingException, mpm has been assigned but has no data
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
	 * Connects before delegating to the base class and turns SQL and naming errors into
	 * OMRuntimeException. completed becomes true only after super returns, which lets the finally
	 * block tell a close failure on success apart from one during another failure.
	 */
	@Override
	protected void handleIE_Aux_Report_Variable_Value(
			EventWrapper event,
			com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret
	) throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
			super.handleIE_Aux_Report_Variable_Value(event,ret);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException ne) {
			throw new OMRuntimeException(ne);
		} finally {
			// The close runs on success and on failure. An SQLException here never replaces an
			// exception already thrown.
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}		
		}
	}

	/**
	 * Uses mpm without calling getMonitorPersistentMgr, so the manager must already exist, as it
	 * does once the handler has connected. If no row matches, an empty list is returned.
	 */
	@Override
	protected Collection<Process_Execution_Variable_Value_History> queryIE_Aux_Report_Variable_Value(
			EventWrapper event
	) throws OMRuntimeException {
		
		List<Process_Execution_Variable_Value_History> instances =
			new ArrayList<Process_Execution_Variable_Value_History>();
		StringBuilder query = new StringBuilder("SELECT ");
		
			MonitorContext template = BeanProcess_Execution_Variable_Value_History.getMonitorContextTemplate();

			// Column list from the history bean's template, each column qualified with M1 so the
			// rows load back into that template.
			query.append(template.getSelectList("M1"));

			query.append(" FROM ");
			
			// Four aliased tables, each schema plus prefix plus VERSION, for example
			// GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNV2_20100428000000 M1 for the history rows.
			query.append("GLOBAL_PROCESS_MONITOR");
			query.append(".MCT_PRCSSXCTNV2_");
			query.append(VERSION);
			query.append(" M1");
			query.append(", ");
			query.append("GLOBAL_PROCESS_MONITOR");
			query.append(".MCT_PRCSSXCTNVR_");
			query.append(VERSION);
			query.append(" M2");
			query.append(", ");
			query.append("GLOBAL_PROCESS_MONITOR");
			query.append(".MCT_PROCESSXCTN_");
			query.append(VERSION);
			query.append(" M3");
			query.append(", ");
			query.append("GLOBAL_PROCESS_MONITOR");
			query.append(".MCT_PROCSSDFNTN_");
			query.append(VERSION);
			query.append(" M4");

			// Only rows not flagged READY_FOR_DELETE are returned.
			query.append(" WHERE M1."+"READY_FOR_DELETE"+" = 0");

			// Three parent links connect history (M1) to variable (M2), variable to execution
			// (M3), and execution to definition (M4).
			query.append(" AND (M1."+"PARENT_MCIID"+" = M2."+"MCIID"+")");
				query.append(" AND (M2."+"PARENT_MCIID"+" = M3."+"MCIID"+")");
			
				query.append(" AND (M3."+"PARENT_MCIID"+" = M4."+"MCIID"+")");
			

			// Placeholders are bound in order to M4.M_IDENTIFIER, M3.M_IDENTIFIER, M2.M_IDENTIFIER
			// and M1.M_TIME, so each history row is matched by its owning identifiers and its
			// time.
			query.append(" AND ((? = M4."+"M_IDENTIFIER"+") AND (? = M3."+"M_IDENTIFIER"+") AND (? = M2."+"M_IDENTIFIER"+") AND (? = M1."+"M_TIME"+"))");

		
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME,"queryIE_Aux_Report_Variable_Value","SQL="+query);
		}
		
		List<Object> parms = getQueryWhereClauseParametersIE_Aux_Report_Variable_Value(event);	
			
		try {
			// Each context found becomes a bean holding this entry's mpm, so follow-up work stays
			// on the connection opened by the handler.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0,query.toString(),parms);
				for(MonitorContext mc : existingMCs) {
				Process_Execution_Variable_Value_History instance = new com.ibm.wbimonitor.mc.persistence.BeanProcess_Execution_Variable_Value_History(getConfig());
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
	 * Returns four bind values in placeholder order. Each missing string becomes a VARCHAR
	 * SQLNull, and a missing time becomes a TIMESTAMP SQLNull. Because the SQL compares with "=",
	 * those null keys match no rows.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Aux_Report_Variable_Value(
			EventWrapper event
	) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		// Definition identifier for M4, limited to 256 characters. A longer value throws
		// StringTooLongException.
		XsString _tempVar0 = (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((String)super.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()",  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(_tempVar0!=null) {
			if(_tempVar0.toString().length()>256)
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", _tempVar0.toString());
    		parameters.add(new String(_tempVar0.toString()));
    	} else {
			parameters.add(new SQLNull(Types.VARCHAR)); 
		}
		// Execution identifier for M3. Its limit is 128 characters, not the 256 used for the other
		// identifiers.
		XsString _tempVar1 = (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((String)super.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionIdentifier/text()",  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(_tempVar1!=null) {
			if(_tempVar1.toString().length()>128)
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", _tempVar1.toString());
    		parameters.add(new String(_tempVar1.toString()));
    	} else {
			parameters.add(new SQLNull(Types.VARCHAR)); 
		}
		// Variable identifier for M2, limited to 256 characters.
		XsString _tempVar2 = (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((String)super.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionVariableIdentifier/text()",  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(_tempVar2!=null) {
			if(_tempVar2.toString().length()>256)
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", _tempVar2.toString());
    		parameters.add(new String(_tempVar2.toString()));
    	} else {
			parameters.add(new SQLNull(Types.VARCHAR)); 
		}
		// The M1.M_TIME value is computed rather than read directly. Constants.constant213 is
		// concatenated with the event's evt:emptyString text through fnConcat and converted to
		// xs:dateTime, and its timestamp is bound.
		XsDateTime _tempVar3 = (XsDateTime)XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(
		XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant213, XsAnyAtomicType.class),
		(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)super.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:emptyString/text()",  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class)), XsAnyAtomicType.class));
		if(_tempVar3!=null)
    		parameters.add(_tempVar3.getTimestamp());
       	else {
			parameters.add(new SQLNull(Types.TIMESTAMP)); 
		}
		return parameters;
	}
	/**
	 * Builds a new, unsaved history bean with the shared manager. Metric defaults are set before
	 * trigger keys, so the keys written by triggerKeysIE_Aux_Report_Variable_Value take
	 * precedence.
	 */
	@Override
	protected com.ibm.wbimonitor.mc.BaseProcess_Execution_Variable_Value_History createIE_Aux_Report_Variable_Value(
			EventWrapper event
	) throws Exception {
		Process_Execution_Variable_Value_History instance = new com.ibm.wbimonitor.mc.persistence.BeanProcess_Execution_Variable_Value_History(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
		// If the event's creation time cannot be converted, a default-constructed XsDateTime is
		// used, so a bad creation time does not stop creation.
		try {
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			createTime = new XsDateTime();
		}
		setMetricDefaults(instance);
		triggerKeysIE_Aux_Report_Variable_Value(instance, event);
		
		// Finds the parent variable row's MCIID with the same three-level join and
		// READY_FOR_DELETE filter as the query, without the history table and its time condition.
		String parentQuery = "SELECT M2."+"MCIID"+" FROM "+"GLOBAL_PROCESS_MONITOR"+".MCT_PRCSSXCTNVR_"+VERSION+" M2, "+"GLOBAL_PROCESS_MONITOR"+".MCT_PROCESSXCTN_"+VERSION+" M3, "+"GLOBAL_PROCESS_MONITOR"+".MCT_PROCSSDFNTN_"+VERSION+" M4 WHERE M2."+"READY_FOR_DELETE"+" = 0 AND (M2."+"PARENT_MCIID"+" = M3."+"MCIID"+") AND (M3."+"PARENT_MCIID"+" = M4."+"MCIID"+") AND ((? = M4."+"M_IDENTIFIER"+") AND (? = M3."+"M_IDENTIFIER"+") AND (? = M2."+"M_IDENTIFIER"+"))";
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "createIE_Aux_Report_Variable_Value","SQL="+parentQuery);
		}
		List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Aux_Report_Variable_Value(event);
		// Gives the bean its creation timestamp and the parent lookup, as SQL plus bind values, so
		// it can link itself to the parent variable row.
		instance.addMonitoringContext(createTime.getTimestamp(), parentQuery,parentQueryParameters,false);
		return instance;
	}
	
	/**
	 * Same three identifier keys, limits and null handling as the first three parameters of
	 * getQueryWhereClauseParametersIE_Aux_Report_Variable_Value. Keeping both in step makes the
	 * new row's parent the one the query later joins through.
	 */
	private List<Object> getQueryParentWhereClauseParametersIE_Aux_Report_Variable_Value(
			EventWrapper event
	) throws Exception {
		List<Object> parameters = new ArrayList<Object>();
		XsString _tempVar0 = (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((String)super.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()",  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(_tempVar0!=null) {
			if(_tempVar0.toString().length()>256)
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", _tempVar0.toString());
    		parameters.add(new String(_tempVar0.toString()));
    	} else {
			parameters.add(new SQLNull(Types.VARCHAR)); 
		}
		XsString _tempVar1 = (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((String)super.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionIdentifier/text()",  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(_tempVar1!=null) {
			if(_tempVar1.toString().length()>128)
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", _tempVar1.toString());
    		parameters.add(new String(_tempVar1.toString()));
    	} else {
			parameters.add(new SQLNull(Types.VARCHAR)); 
		}
		XsString _tempVar2 = (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((String)super.currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionVariableIdentifier/text()",  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(_tempVar2!=null) {
			if(_tempVar2.toString().length()>256)
				throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", _tempVar2.toString());
    		parameters.add(new String(_tempVar2.toString()));
    	} else {
			parameters.add(new SQLNull(Types.VARCHAR)); 
		}
		return parameters;
	}
	

}
