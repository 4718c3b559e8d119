/*
 * Finds and creates Step_Execution monitoring contexts in the GLOBAL_PROCESS_MONITOR data source,
 * both for time-based triggers and for events that carry step and execution identifiers. Each
 * handle method builds the shared MonitorPersistentManager if needed, connects it, delegates to
 * the inherited handler and closes the connection in a finally block. The query methods build SQL
 * that joins the step execution table to its parent step definition, and to the process definition
 * for state changes, and bind values read from the current event by XPath. Every returned
 * MonitorContext is wrapped in a new BeanStep_Execution that shares the same manager. The query
 * methods read mpm directly, so they depend on a handle method having created and connected it
 * first.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mc.BaseEventEntryStep_Execution;
import com.ibm.wbimonitor.mc.BaseStep_Execution;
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class EventEntryStep_Execution extends BaseEventEntryStep_Execution
{

	// Each instance logs under its own numbered logger name
	public static int counter = 1;
	/**
	 * Takes the class-wide counter and then increments it, so the first instance gets 1 and the
	 * second gets 2; the number becomes the suffix of LOGGER_NAME, for example ":1".
	 */
	private int entryCount = counter++;
	/**
	 * Passed as the source-class argument of every logp call, so FINER records from different
	 * instances can be told apart while all of them share the static logger below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryStep_Execution:"+entryCount;
	
	/**
	 * One logger shared by all instances, bound to the runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryStep_Execution",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Given to the manager through setVersionNumber; the same number appears as the suffix of the
	 * MCT_* table names in the SQL below.
	 */
	public static final long VERSION = 20100428000000l;
	/**
	 * Created lazily by getMonitorPersistentMgr and then reused by every query here and by each
	 * BeanStep_Execution handed out; it is null until that getter has run once.
	 */
	private MonitorPersistentManager mpm = null;
	/**
	 * Name of the system property that maxInList reads; when the property is absent the default of
	 * 999 applies.
	 */
	public static final String InClauseMaxSizePropertyName = "com.ibm.wbimonitor.mc.persistence.InClauseMaxSize";
	
	/**
	 * On the first call, creates the manager, looks up its data source and stamps VERSION; later
	 * calls return the same object. It does not open a connection, because the handle methods call
	 * connectToDataSource on the result. A NamingException from the lookup propagates to the
	 * caller.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException
	{
		if(mpm==null)
		{
			mpm = new MonitorPersistentManager();
			mpm.lookupDataSource();
			mpm.setVersionNumber(VERSION);
		}
		return mpm;
	}

	/**
	 * Returns BeanStep_Execution wrappers for contexts whose NE_AUX_NEVER_1 time is at or before
	 * the current event's creation time, skipping MCIIDs already in mciiList and fetching at most
	 * the configured limit of rows. It uses mpm without creating it, so it relies on the open
	 * connection from handleOM_OnTimeEventEntry.
	 */
	@Override
	protected Collection queryOM_OnTimeEventEntry(EventWrapper event,List<String> rootList,List<Long> mciiList)
	throws OMRuntimeException 
	{
		String METHOD="queryOM_OnTimeEventEntry";
		//Always start with empty collection
		Collection<Step_Execution> instances = new ArrayList<Step_Execution>(); 

		// Row cap for one pass, read from the time-based trigger configuration and passed
		// unchanged to findLimitedMonitorContext.
		long limit = getConfig().getTimeBasedTriggerConfig().getMaxTimeBasedTriggerInstancesToUpdate();

		ArrayList<Object> parameters = new ArrayList<Object>();



		XsDateTime currentTime;
		// The reference time comes from currentEvent rather than the event parameter; any
		// exception while reading or parsing it falls back to a default XsDateTime, so the trigger
		// pass does not fail on a bad timestamp.
		try
		{
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		}
		catch(Exception e)
		{
			currentTime = new XsDateTime();
		}
		Timestamp ts = currentTime.getTimestamp();
			
		/*
		 * Selects the instances whose NE_AUX_NEVER_1 time has been reached,
		 * leaving out every MCIID given in mciiList.
		 */

   		String from = "GLOBAL_PROCESS_MONITOR.METRICS_T ";
		// Holds only the condition text, without a WHERE keyword; with mciiList [5, 7] it ends up
		// as " READY_FOR_DELETE = 0 and ( NE_AUX_NEVER_1 <= ? )  and MCIID not in (5,7)".
		StringBuilder	where = new StringBuilder();
	      
		where.append(" READY_FOR_DELETE = 0 and ( ");

		//----------------------------------------------------------------------------------
		// Default condition using NE_AUX_NEVER_1
		where.append("NE_AUX_NEVER_1 <= ? ");
	    // The timestamp is the only bound parameter, so parameters must line up with the single ?
	    // placeholder; the MCIID exclusions are written in as literals.
	    parameters.add(ts);
		where.append(") ");
		//----------------------------------------------------------------------------------

		where.append(getMCIIDCommaList(mciiList));
		
		// The guard keeps the string concatenation from running unless FINER is enabled.
		if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"limit="+limit+" from="+ from+" where="+ where);
		
		try {
			// The template supplies the column mapping for Step_Execution contexts; the configured
			// limit caps how many rows come back.
			List existingMCs = mpm.findLimitedMonitorContext(BeanStep_Execution.getMonitorContextTemplate(),
					  where.toString(),
					  parameters,
					  limit
					  );
			Iterator i = existingMCs.iterator();
			while (i.hasNext()) 
			{
				MonitorContext mc = (MonitorContext) i.next();
				// Each row gets its own wrapper that shares mpm, so the instance works through the
				// same manager as this query.
				Step_Execution instance = new BeanStep_Execution(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
			return instances;
		} catch (SQLException e) {
			// SQLException is checked, so it is wrapped in OMRuntimeException to fit the method's
			// throws clause.
			throw new OMRuntimeException(e);
		}
	}

	@Override
	protected void handleOM_OnTimeEventEntry(EventWrapper event,
			List<String> rootList, List<Long> mciiList,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Becomes true only after super returns normally; the finally block uses it to decide
		// whether a close failure should be reported.
		boolean completed = false;
		try {
			// Connect before calling super so the query and create methods, which use mpm, run on
			// an open connection. The finally block closes it on success and on failure alike. An
			// SQLException thrown by the close never replaces an exception already in flight.
			getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
			super.handleOM_OnTimeEventEntry(event, rootList, mciiList, ret);
			completed = true;
		} catch (NamingException e) {
			throw new OMRuntimeException(e);

		} catch (SQLException e) {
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

	// Maximum number of MCIIDs per NOT IN clause; can be overridden
	// through the system property named by InClauseMaxSizePropertyName
	private static final int maxInList = Integer.getInteger(InClauseMaxSizePropertyName, 999);
	
	/**
	 * Builds one " and MCIID not in (...)" clause for every maxInList IDs, which keeps each list
	 * within the size limit. With the default of 999 and 1000 IDs, the first clause holds IDs 1 to
	 * 999 and a second clause holds ID 1000. A null or empty list returns "", so the caller's
	 * condition is left as it is.
	 */
	private String getMCIIDCommaList(List<Long> mciids)
	{
		if(mciids==null || mciids.size()==0) return "";
		StringBuilder sb = new StringBuilder();
		// The outer loop starts a new clause with the next unused ID, so no clause is ever empty.
		for(Iterator<Long> mciidIter = mciids.iterator();mciidIter.hasNext();){
			sb.append( " and MCIID not in (");
			sb.append(mciidIter.next());
			// i counts the IDs already in the current clause, starting at 1 for the one just
			// added, so the loop stops at maxInList IDs or when the iterator runs out; with
			// maxInList at 1 or less, each ID gets a clause of its own.
			for(int i=1;mciidIter.hasNext() && i<maxInList;i++) {
				sb.append(",");
				sb.append(mciidIter.next());
			}
			sb.append(")");
		}
		return sb.toString();
	}

	/**
	 * Wraps the inherited state-changed handler in the same connect, delegate and close pattern as
	 * handleOM_OnTimeEventEntry, so queryIE_State_Changed and createIE_State_Changed run on an
	 * open connection.
	 */
	@Override
	protected void handleIE_State_Changed(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
			super.handleIE_State_Changed(event, ret);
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
		    
	/**
	 * Finds step executions that are not marked for deletion, match the event's execution
	 * identifier and sit under the step definition and process definition named in the event. It
	 * returns an empty list when nothing matches.
	 */
	@Override
	protected Collection<Step_Execution> queryIE_State_Changed(EventWrapper event) throws OMRuntimeException {
		List<Step_Execution> instances = new ArrayList<Step_Execution>();
			StringBuilder query = new StringBuilder("SELECT ");
			MonitorContext template = BeanStep_Execution.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ");
			query.append("GLOBAL_PROCESS_MONITOR.MCT_STEP_EXECTN_20100428000000 M1, ");
							query.append("GLOBAL_PROCESS_MONITOR.MCT_STEP_DEFNTN_20100428000000 M2, ");
			query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M3");
			// The four placeholders bind in this order: process name, deployment location, step
			// definition identifier, step execution identifier;
			// getQueryWhereClauseParametersIE_State_Changed must add its values in the same order.
			query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND (M2.PARENT_MCIID = M3.MCIID) AND ((? = M3.M_NAME) AND (? = M3.M_DEPLOYED_AT) AND (? = M2.M_IDENTIFIER) AND (? = M1.M_IDENTIFIER))");
			if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_State_Changed","SQL="+query);
		List<Object> parms = getQueryWhereClauseParametersIE_State_Changed(event);
		try {
			// The values come back as bound parameters rather than concatenated text; a
			// SQLException is wrapped like in the other queries.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0,
										  query.toString(),
										  parms);
										  
			for (MonitorContext mc : existingMCs) {
				Step_Execution instance = new BeanStep_Execution(getConfig());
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
	 * Reads four values from currentEvent in placeholder order. Each non-null value is
	 * length-checked before any SQL runs: the first three against 256 characters and the
	 * ECSCurrentID against 128. A null value adds a VARCHAR-typed SQLNull, so the list always
	 * holds exactly four entries.
	 */
	private List<Object> getQueryWhereClauseParametersIE_State_Changed(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		   if(xsVal1 != null) {
            // A 256-character template name passes and a 257-character one throws
            // StringTooLongException, which stops the event before the query runs.
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
          }
                  else parameters.add(new SQLNull(java.sql.Types.VARCHAR));
			// The sourceComponentId instanceId is marshalled to a String, converted by
			// FormattingUtils.logicalDeploymentLocation and unmarshalled back to an XsString, so
			// M_DEPLOYED_AT is compared with the converted value and not with the raw attribute.
			XsString xsVal2 = ((XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),String.class)),XsString.class));
		   if(xsVal2 != null) {
            if (xsVal2.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal2.toString());
            }
            parameters.add(new String(xsVal2.toString()));
          }
                  else parameters.add(new SQLNull(java.sql.Types.VARCHAR));
			XsString xsVal3 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		   if(xsVal3 != null) {
            if (xsVal3.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal3.toString());
            }
            parameters.add(new String(xsVal3.toString()));
          }
                  else parameters.add(new SQLNull(java.sql.Types.VARCHAR));
			// ECSCurrentID is compared with the execution's own M1.M_IDENTIFIER and has the
			// tighter 128-character limit.
			XsString xsVal4 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		   if(xsVal4 != null) {
            if (xsVal4.toString().length() > 128) {
                throw new StringTooLongException("<non metric>", xsVal4.toString());
            }
            parameters.add(new String(xsVal4.toString()));
          }
                  else parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		return parameters;
	}

	/**
	 * Builds a new BeanStep_Execution for a state-changed event that matched no existing row. It
	 * sets defaults and key values from the event, then registers a monitoring context whose
	 * parent is found by parentQuery.
	 */
	@Override
	protected BaseStep_Execution createIE_State_Changed(EventWrapper event) throws Exception 
	{
		Step_Execution instance = new BeanStep_Execution(getConfig());
		// Goes through the getter rather than reading mpm directly, so this method also works when
		// the manager has not been created yet.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime;
		try {
			// Uses the event parameter's creation time; on any failure a default XsDateTime is
			// used, as in the on-time query.
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			createTime = new XsDateTime();
		}

		// Defaults are applied first, and trigger keys copied from the event follow.
		setMetricDefaults(instance);
		triggerKeysIE_State_Changed(instance,event);

		// Finds the MCIID of the step definition that the new execution belongs under; it has the
		// same three placeholders as the first three of the state-change query, without the step
		// execution identifier.
		String parentQuery = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_STEP_DEFNTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M3 WHERE M2.READY_FOR_DELETE = 0 AND (M2.PARENT_MCIID = M3.MCIID) AND ((? = M3.M_NAME) AND (? = M3.M_DEPLOYED_AT) AND (? = M2.M_IDENTIFIER))";
				if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"createIE_State_Changed","SQL="+parentQuery);
			List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_State_Changed(event);
		// Passes the creation timestamp together with the parent lookup SQL and its parameters, so
		// the parent is resolved from the same event values.
		instance.addMonitoringContext(createTime.getTimestamp(),parentQuery,parentQueryParameters,true);
		return instance;
	}

	/**
	 * Repeats the first three extractions of getQueryWhereClauseParametersIE_State_Changed, with
	 * the same 256-character limits and SQLNull fallback; any change to one must be mirrored in
	 * the other and in the parent query's placeholder order.
	 */
	private List<Object> getQueryParentWhereClauseParametersIE_State_Changed(EventWrapper event) throws Exception {
		List<Object> parameters = new ArrayList<Object>();
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		   if(xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
          }
                  else parameters.add(new SQLNull(java.sql.Types.VARCHAR));
			XsString xsVal2 = ((XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),String.class)),XsString.class));
		   if(xsVal2 != null) {
            if (xsVal2.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal2.toString());
            }
            parameters.add(new String(xsVal2.toString()));
          }
                  else parameters.add(new SQLNull(java.sql.Types.VARCHAR));
			XsString xsVal3 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		   if(xsVal3 != null) {
            if (xsVal3.toString().length() > 256) {
                throw new StringTooLongException("<non metric>", xsVal3.toString());
            }
            parameters.add(new String(xsVal3.toString()));
          }
                  else parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		return parameters;
	}

	/**
	 * Uses the same connection scope as the other handlers, for events that refer to a called
	 * execution.
	 */
	@Override
	protected void handleIE_Called_Execution_Exists(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
			super.handleIE_Called_Execution_Exists(event, ret);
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
		    
	/**
	 * Finds non-deleted step executions whose own M_IDENTIFIER equals the event's ECSParentID; the
	 * join to M2 only requires a parent step definition row and binds nothing from it.
	 */
	@Override
	protected Collection<Step_Execution> queryIE_Called_Execution_Exists(EventWrapper event) throws OMRuntimeException {
		List<Step_Execution> instances = new ArrayList<Step_Execution>();
			StringBuilder query = new StringBuilder("SELECT ");
			MonitorContext template = BeanStep_Execution.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ");
			query.append("GLOBAL_PROCESS_MONITOR.MCT_STEP_EXECTN_20100428000000 M1, ");
							query.append("GLOBAL_PROCESS_MONITOR.MCT_STEP_DEFNTN_20100428000000 M2");
			query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M1.M_IDENTIFIER))");
			if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Called_Execution_Exists","SQL="+query);
		List<Object> parms = getQueryWhereClauseParametersIE_Called_Execution_Exists(event);
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0,
										  query.toString(),
										  parms);
										  
			for (MonitorContext mc : existingMCs) {
				Step_Execution instance = new BeanStep_Execution(getConfig());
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
	 * Supplies the single ECSParentID value, limited to 128 characters, or a VARCHAR SQLNull when
	 * the element is absent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Called_Execution_Exists(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		   if(xsVal1 != null) {
            if (xsVal1.toString().length() > 128) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
          }
                  else parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		return parameters;
	}

	/**
	 * Uses the same connection scope, around the inherited handler for the waiting-duration
	 * auxiliary event.
	 */
	@Override
	protected void handleIE_Aux_Receive_Called_Execution_Waiting_Duration(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
			super.handleIE_Aux_Receive_Called_Execution_Waiting_Duration(event, ret);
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
		    
	/**
	 * Matches M1.M_CALLED_EXECUTION_IDENTIFIR against the event's executionId, so the event
	 * updates the step execution that called it rather than one with the same M_IDENTIFIER.
	 */
	@Override
	protected Collection<Step_Execution> queryIE_Aux_Receive_Called_Execution_Waiting_Duration(EventWrapper event) throws OMRuntimeException {
		List<Step_Execution> instances = new ArrayList<Step_Execution>();
			StringBuilder query = new StringBuilder("SELECT ");
			MonitorContext template = BeanStep_Execution.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ");
			query.append("GLOBAL_PROCESS_MONITOR.MCT_STEP_EXECTN_20100428000000 M1, ");
							query.append("GLOBAL_PROCESS_MONITOR.MCT_STEP_DEFNTN_20100428000000 M2");
			query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M1.M_CALLED_EXECUTION_IDENTIFIR))");
			if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Aux_Receive_Called_Execution_Waiting_Duration","SQL="+query);
		List<Object> parms = getQueryWhereClauseParametersIE_Aux_Receive_Called_Execution_Waiting_Duration(event);
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0,
										  query.toString(),
										  parms);
										  
			for (MonitorContext mc : existingMCs) {
				Step_Execution instance = new BeanStep_Execution(getConfig());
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
	 * Supplies the single evt:executionId value, limited to 128 characters, with SQLNull when it
	 * is missing.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Aux_Receive_Called_Execution_Waiting_Duration(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:executionId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		   if(xsVal1 != null) {
            if (xsVal1.toString().length() > 128) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
          }
                  else parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		return parameters;
	}

	/**
	 * Uses the same connection scope, around the inherited handler for the working-duration
	 * auxiliary event.
	 */
	@Override
	protected void handleIE_Aux_Receive_Called_Execution_Working_Duration(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
			super.handleIE_Aux_Receive_Called_Execution_Working_Duration(event, ret);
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
		    
	/**
	 * Uses the same SQL as the waiting-duration query: step executions whose
	 * M_CALLED_EXECUTION_IDENTIFIR equals the event's executionId.
	 */
	@Override
	protected Collection<Step_Execution> queryIE_Aux_Receive_Called_Execution_Working_Duration(EventWrapper event) throws OMRuntimeException {
		List<Step_Execution> instances = new ArrayList<Step_Execution>();
			StringBuilder query = new StringBuilder("SELECT ");
			MonitorContext template = BeanStep_Execution.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ");
			query.append("GLOBAL_PROCESS_MONITOR.MCT_STEP_EXECTN_20100428000000 M1, ");
							query.append("GLOBAL_PROCESS_MONITOR.MCT_STEP_DEFNTN_20100428000000 M2");
			query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M1.M_CALLED_EXECUTION_IDENTIFIR))");
			if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Aux_Receive_Called_Execution_Working_Duration","SQL="+query);
		List<Object> parms = getQueryWhereClauseParametersIE_Aux_Receive_Called_Execution_Working_Duration(event);
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0,
										  query.toString(),
										  parms);
										  
			for (MonitorContext mc : existingMCs) {
				Step_Execution instance = new BeanStep_Execution(getConfig());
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
	 * Builds the same single executionId parameter as the waiting-duration variant, under the same
	 * 128-character limit and null handling.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Aux_Receive_Called_Execution_Working_Duration(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:executionId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		   if(xsVal1 != null) {
            if (xsVal1.toString().length() > 128) {
                throw new StringTooLongException("<non metric>", xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
          }
                  else parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		return parameters;
	}

}
