package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryStep_Execution_Escalation_History;
import com.ibm.wbimonitor.mc.BaseStep_Execution_Escalation_History;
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
* MC class that represents processing of messages (input events) that 
*   reports escalations on step executions.
*/
public class EventEntryStep_Execution_Escalation_History extends com.ibm.wbimonitor.mc.BaseEventEntryStep_Execution_Escalation_History {

	//----------------- Trace / Logging related variables -----------------
	// support a counter so that instances may be individually located in the logs.
	public static int counter = 1;
	private int entryCount = counter++;
	/**
	 * entryCount is appended to the logger name so that trace lines from different instances can
	 * be told apart. counter is static and shared by every instance.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryStep_Execution_Escalation_History:" + entryCount;
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryStep_Execution_Escalation_History","com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// Fields required for monitor model version in which this class is generated
	public static final long VERSION = 20100428000000L;
	private MonitorPersistentManager mpm = null; 
	/**
	 * The manager is created lazily, once per instance, so the data source lookup and the version
	 * setting happen only on first use.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
		if(mpm == null){
			mpm= new MonitorPersistentManager();
			// associate the monitor persistent manager with the datasource
			mpm.lookupDataSource();
			mpm.setVersionNumber(VERSION);
		}
		return(mpm);
	}	
     
	/**
	* Method listening for events of type step escalation.
	*/
	protected void handleIE_Aux_Report_Escalation(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		boolean completed = false;
		try {
			// A connection is opened for each event and released in the finally block, whether
			// processing succeeds or throws.
			getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");

			super.handleIE_Aux_Report_Escalation(event,  ret);
			completed = true;
			
	    } catch(SQLException e) {
	        throw new OMRuntimeException(e);
	    } catch(NamingException e) { 
	        throw new OMRuntimeException(e);
	    } finally {
	    	try{
		    	// An SQLException thrown while closing never replaces an exception already propagating
		    	// from the try block.
		    	mpm.closeDataSourceConnection();
	    	} catch(SQLException e ){
	    		if (completed)
		    		throw new OMRuntimeException(e);
	    	}
	    }
	}
     
	/**
	* private method listening for query associated with  events of type step 
	*   escalation.
	*/
	protected Collection<Step_Execution_Escalation_History> queryIE_Aux_Report_Escalation(EventWrapper event) 
		        throws OMRuntimeException
	{
		List<Step_Execution_Escalation_History> instances = new ArrayList<Step_Execution_Escalation_History>();
		StringBuilder query = new StringBuilder("SELECT "); // Monitor Context is view based, so adopt select - from query
		MonitorContext template = BeanStep_Execution_Escalation_History.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("GLOBAL_PROCESS_MONITOR.MCT_STPXCTNSCLT_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_STEP_EXECTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_STEP_DEFNTN_20100428000000 M3, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M4" );
		// Rows flagged READY_FOR_DELETE are skipped. The joins walk up the hierarchy through
		// PARENT_MCIID: escalation (M1) to step execution (M2) to step definition (M3) to process
		// definition (M4).
		query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND (M2.PARENT_MCIID = M3.MCIID) AND (M3.PARENT_MCIID = M4.MCIID)");

		// The four placeholders are bound in list order: process definition id, step definition
		// id, step execution id, then time. The list built by
		// getQueryWhereClauseParametersIE_Aux_Report_Escalation must keep that order.
		query.append(" AND ((? = M4.M_IDENTIFIER) AND (? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER) AND (? = M1.M_TIME))");

		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, "queryIE_Aux_Report_Escalation","SQL=" + query);
		List<Object> parms = getQueryWhereClauseParametersIE_Aux_Report_Escalation(event);
		
		try{
			// This uses mpm directly without calling getMonitorPersistentMgr. It therefore expects
			// mpm to be already created and connected by handleIE_Aux_Report_Escalation.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms );
			// Produce an MC instance for each query result 
			for(Iterator<MonitorContext> i= existingMCs.iterator(); i.hasNext(); ){

				Step_Execution_Escalation_History instance = new BeanStep_Execution_Escalation_History(getConfig());
				// Every returned instance shares this manager and so uses the connection opened
				// for the current event.
				instance.setMonitorPersistentMgr(mpm);
				// Set the MCView based MonitorContext of the instance to the query generated MonitorContext 
				instance.setMonitoringContext(i.next());
				instances.add(instance);
			}
			return(instances);		
	    } catch(SQLException e) {
	        throw new OMRuntimeException(e);
	    } 
	}
	
	/**
	 * private method that collects the parameter values for the query associated 
	 * with  events of type step escalation.
	 * @return the parameter list
	 * @throws wbimonitor.server.common.exception.OMRuntimeException 
	 */
	private List<Object> getQueryWhereClauseParametersIE_Aux_Report_Escalation( EventWrapper event ) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1= XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(xsVal1 != null) {
			// Ids over the limit throw rather than being truncated. For example, a 257-character
			// process definition id fails, while 256 characters is accepted.
			if(xsVal1.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		} else {
			// A missing id is bound as a typed SQL NULL. Since "? = column" with NULL is never
			// true in SQL, the event then matches no rows instead of failing.
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		XsString xsVal2= XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(xsVal2 != null) {
			if(xsVal2.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsVal2.toString());
			}
			parameters.add(new String(xsVal2.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		XsString xsVal3= XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(xsVal3 != null) {
			if(xsVal3.toString().length() > 128) {
				throw new StringTooLongException("<non metric>", xsVal3.toString());
			}
			parameters.add(new String(xsVal3.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		// Timestamp parameter, built by concatenating a constant with the event's emptyString value.
		XsDateTime xsVal4= XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant213,com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:emptyString/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
		// If the concatenated text cannot produce a date-time, the time is bound as a
		// TIMESTAMP-typed NULL, and the query then finds no match.
		if(xsVal4 != null){
			parameters.add(xsVal4.getTimestamp());
		} else {
			parameters.add(new SQLNull(Types.TIMESTAMP));
		}		
		return parameters;
	}
	
	/**
	* Method that creates & returns an instance of the MC persistence class associated 
	* with  events of type step escalation.
	*/
	protected BaseStep_Execution_Escalation_History createIE_Aux_Report_Escalation(EventWrapper event) throws Exception
	{
		// Create MC Instance;
		Step_Execution_Escalation_History instance = new BeanStep_Execution_Escalation_History(getConfig());
		// Unlike the query path, this calls getMonitorPersistentMgr, so it also works when mpm has
		// not been created yet.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

		// Use the event creation time, falling back to the current time.
		XsDateTime createTime = null;
		try {
			// Set creation time
			createTime = new XsDateTime(event.getCreationTime());
		} catch(Exception ex) {
			//Default to initialization time
			createTime = new XsDateTime();
		}

		// set all metrics of this entry to their defaults
		setMetricDefaults( instance );
			
		// Set key values from the event.
		triggerKeysIE_Aux_Report_Escalation(instance, event);

		// Set up a parent query and its parameters for the entry point.

		String parentQuery = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_STEP_EXECTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_STEP_DEFNTN_20100428000000 M3, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M4 WHERE M2.READY_FOR_DELETE = 0 AND (M2.PARENT_MCIID = M3.MCIID) AND (M3.PARENT_MCIID = M4.MCIID)" + " AND ((? = M4.M_IDENTIFIER) AND (? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER))";
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp( WsLevel.FINER, LOGGER_NAME, "createIE_Aux_Report_Escalation","SQL=" + parentQuery);
		List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Aux_Report_Escalation(event);
		
		// The parent query returns the step execution MCIID that the new escalation entry is
		// attached under. Its three placeholders take the ids in the order M4, M3, M2.
		instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters, false);		
		return(instance);
	}

	/**
	 * private method that collects the parameter values for the parent query associated 
	 * with  events of type step escalation.
	 * @return the parameter list
	 * @throws Exception 
	 */
	private List<Object> getQueryParentWhereClauseParametersIE_Aux_Report_Escalation( EventWrapper event ) throws Exception {
		// This repeats the first three parameters of the instance query, with the same 256/256/128
		// limits, so one event resolves the same parent ids in both places. Change both methods
		// together.
		List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1= XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(xsVal1 != null) {
			if(xsVal1.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		XsString xsVal2= XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(xsVal2 != null) {
			if(xsVal2.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsVal2.toString());
			}
			parameters.add(new String(xsVal2.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		XsString xsVal3= XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(xsVal3 != null) {
			if(xsVal3.toString().length() > 128) {
				throw new StringTooLongException("<non metric>", xsVal3.toString());
			}
			parameters.add(new String(xsVal3.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		return parameters;
	}
	
}
