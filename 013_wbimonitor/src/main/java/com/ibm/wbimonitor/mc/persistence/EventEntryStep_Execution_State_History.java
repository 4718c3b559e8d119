package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryStep_Execution_State_History;
import com.ibm.wbimonitor.mc.BaseStep_Execution_State_History;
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
 * Event entry for type Step_Execution_State_History, version "Global_Process_Monitor 2010-04-28T00:00:00Z".
 * This event entry class allows the runtime to create and store instances
 * of type Step_Execution_State_History and retrieve them from the database.
 */
public class EventEntryStep_Execution_State_History
	extends BaseEventEntryStep_Execution_State_History
{
	/**
	 * Each new instance takes the current counter value and advances it, so entryCount numbers the
	 * instances of this class in creation order, starting at 1.
	 */
	public static int		counter				= 1;
	private int				entryCount			= counter++;

	/**
	 * The entry number is appended to this name so that log records from different instances can
	 * be told apart. The static logger uses the name without it.
	 */
	private String			LOGGER_NAME			= "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryStep_Execution_State_History:" + entryCount;
	private static Logger	logger				= Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryStep_Execution_State_History", "com.ibm.wbimonitor.server.common.runtimeMessages");
	public static final long	VERSION				= 20100428000000L;
	private MonitorPersistentManager mpm = null;
	/**
	 * @return the MonitorPersistentMgr for this monitor context, created and looked up on first use
	 * @throws NamingException 
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
		// The manager is created at most once per instance. Later calls reuse it, so the data
		// source lookup and the version number are applied only on first use.
		if (mpm == null) {
			mpm = new MonitorPersistentManager();
			mpm.lookupDataSource();
			mpm.setVersionNumber(VERSION);
		}
		return mpm;
	}

	/**
	 * Handles the update of persistent view for type IE_Aux_Report_State.
	 * Connects to the data source around the base processing and closes the connection afterwards.
	 * 
	 * @throws OMRuntimeException
	 */
	@Override
	protected void handleIE_Aux_Report_State(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
				boolean completed = false;
				try {
					// queryIE_Aux_Report_State reads the mpm field directly, so it relies on this
					// call having created and connected the manager before the base processing
					// runs.
					getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
 					super.handleIE_Aux_Report_State(event, ret);
					completed = true;
				} catch (SQLException e) {
					// SQL and naming failures are both wrapped, so callers only ever see
					// OMRuntimeException.
					throw new OMRuntimeException(e);
				} catch (NamingException e) {
					throw new OMRuntimeException(e);
				} finally {
					// This runs whether or not processing succeeded, so the connection opened
					// above is closed after every event. A failure to close is also rethrown as
					// OMRuntimeException.
					try {
						mpm.closeDataSourceConnection();
					} catch (SQLException e) {
						if (completed)
							throw new OMRuntimeException(e);
					}
				}

	}
	/**
	 * Queries the monitoring contexts related to this event, joined with their parent
	 * monitoring contexts.  Returns a collection of IE_Aux_Report_State from the query.
	 * 
	 * @return Collection<Step_Execution_State_History>, a collection of IE_Aux_Report_State;
	 *         empty if none.
	 * 
	 * @throws OMRuntimeException
	 */
	@Override
	protected Collection<Step_Execution_State_History> queryIE_Aux_Report_State(EventWrapper event) throws OMRuntimeException {
		// This list is returned empty when no row matches. It is never null.
		List<Step_Execution_State_History> instances = new ArrayList<Step_Execution_State_History>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanStep_Execution_State_History.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// M1 is matched on its M_TIME timestamp rather than an identifier. The placeholders bind
		// the M4, M3 and M2 identifiers and then that timestamp, in that order.
		query.append("GLOBAL_PROCESS_MONITOR.MCT_STPXCTNSTTH_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_STEP_EXECTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_STEP_DEFNTN_20100428000000 M3, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M4 WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND (M2.PARENT_MCIID = M3.MCIID) AND (M3.PARENT_MCIID = M4.MCIID) AND ((? = M4.M_IDENTIFIER) AND (? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER) AND (? = M1.M_TIME))");
	
		// The guard means the SQL string is only built when FINER logging is enabled.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Aux_Report_State", "SQL=" + query);
	
		List<Object> parms = getQueryWhereClauseParametersIE_Aux_Report_State(event);

		try {
			// Every returned context gets its own bean, and all of those beans share this entry's
			// manager.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			for(MonitorContext mc: existingMCs) {
				//Create entry in the event for this monitoring context
				Step_Execution_State_History instance = new BeanStep_Execution_State_History(getConfig());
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
	 * Creates the sql where clause arguments for the key columns A SQL Where Clause looks like     M.<column_name = ?  ... AND ...>
	 * This function returns a list of the arguments as defined by this event definition.
     * @return List<Object>  List of the query arguments in the order specified by the event definition.
	 * 
	 * @throws OMRuntimeException
	 */
	private List<Object> getQueryWhereClauseParametersIE_Aux_Report_State(EventWrapper event) throws OMRuntimeException {
		// The order of additions must match the placeholder order: process definition, step
		// definition, step execution identifier, then the M_TIME timestamp.
		List<Object> parameters = new ArrayList<Object>();
	
		//"/xsd:element[name = 'processDefinitionIdentifier']"
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
	
		if ( xsVal1 != null ) {
			// The two definition identifiers are capped at 256 characters and the step execution
			// identifier at 128. A longer value throws StringTooLongException and is never bound.
			if ( xsVal1.toString().length() > 256 )
				throw new StringTooLongException("<non metric>", xsVal1.toString());
	
			parameters.add(new String(xsVal1.toString()));
		} else {
			// A missing element binds a VARCHAR-typed SQL NULL. Because "? = column" is never true
			// for NULL in SQL, such an event matches no existing row.
			parameters.add(new SQLNull(Types.VARCHAR));
		}
	
		//"/xsd:element[name = 'stepDefinitionIdentifier']"
		XsString xsVal2 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
	
		if ( xsVal2 != null ) {
			if ( xsVal2.toString().length() > 256 )
				throw new StringTooLongException("<non metric>", xsVal2.toString());
	
			parameters.add(new String(xsVal2.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}
	
		//"/xsd:element[name = 'stepExecutionIdentifier']"
		XsString xsVal3 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
	
		if ( xsVal3 != null ) {
			if ( xsVal3.toString().length() > 128 )
				throw new StringTooLongException("<non metric>", xsVal3.toString());
	
			parameters.add(new String(xsVal3.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}
	
		// M_TIME key: a constant concatenated with the event's emptyString value, read as a dateTime
		XsDateTime xsVal4 = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant213, XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:emptyString/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class)), XsAnyAtomicType.class));
	
		// The timestamp key has no length check. A null dateTime binds a TIMESTAMP-typed NULL,
		// which likewise matches no row.
		if ( xsVal4 != null ) {
			parameters.add(xsVal4.getTimestamp());
		} else {
			parameters.add(new SQLNull(Types.TIMESTAMP));
		}
	
        return parameters;
	}  //  end of getQueryWhereClauseParametersIE_Aux_Report_State()
	
		
	/**
	 * Creates a new instance for this event, applies the metric defaults and trigger keys
	 * and adds its monitoring context under the parent found by the parent query.
	 * @throws Exception
	 */
	@Override
	protected BaseStep_Execution_State_History createIE_Aux_Report_State(EventWrapper event) throws Exception {
		Step_Execution_State_History instance = new BeanStep_Execution_State_History(getConfig());
		
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
	
		XsDateTime createTime = null;
	
		try {
			// If the event's creation time cannot be converted, a default XsDateTime is used so
			// that creation still goes ahead.
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			createTime = new XsDateTime();
		}
	
		// Defaults are applied before the trigger keys. Where both write the same field, the value
		// from the event wins.
		setMetricDefaults(instance);
	
		triggerKeysIE_Aux_Report_State(instance, event);
	
		//Add parent entry for this object
		String parentQuery = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_STEP_EXECTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_STEP_DEFNTN_20100428000000 M3, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M4 WHERE M2.READY_FOR_DELETE = 0 AND (M2.PARENT_MCIID = M3.MCIID) AND (M3.PARENT_MCIID = M4.MCIID) AND ((? = M4.M_IDENTIFIER) AND (? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER))";
	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_Aux_Report_State", "SQL=" + parentQuery);
	
		// The parent query has only three placeholders (M4, M3, M2), so this list leaves out the
		// M_TIME key that the query above binds fourth.
		List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Aux_Report_State(event);
		// The new context is attached under the M2 row found by the parent query and is stamped
		// with the creation time.
		instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters, false );
	
		
		return instance;
	}
	
	/**
	 * Creates the sql where clause arguments for the parent key columns.
	 * This function returns a list of the arguments as defined by this event definition.  
     * @return List<Object>  List of the query arguments in the order specified by the event definition.
	 * 
	 * @throws Exception
	 */
	private List<Object> getQueryParentWhereClauseParametersIE_Aux_Report_State(EventWrapper event) throws Exception {
		// These values and length limits must stay the same as the first three where-clause
		// parameters, so that the parent found here is the same row the query joins through.
		List<Object> parameters = new ArrayList<Object>();
	
		//"/xsd:element[name = 'processDefinitionIdentifier']" - PARENT key
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
	
		if ( xsVal1 != null ) {
			if ( xsVal1.toString().length() > 256 )
				throw new StringTooLongException("<non metric>", xsVal1.toString());
	
			parameters.add(new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}
	
		//"/xsd:element[name = 'stepDefinitionIdentifier']" - PARENT key
		XsString xsVal2 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
	
		if ( xsVal2 != null ) {
			if ( xsVal2.toString().length() > 256 )
				throw new StringTooLongException("<non metric>", xsVal2.toString());
	
			parameters.add(new String(xsVal2.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}
	
		//"/xsd:element[name = 'stepExecutionIdentifier']" - PARENT key
		XsString xsVal3 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
	
		if ( xsVal3 != null ) {
			if ( xsVal3.toString().length() > 128 )
				throw new StringTooLongException("<non metric>", xsVal3.toString());
	
			parameters.add(new String(xsVal3.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}
				
        return parameters;
	}
}
