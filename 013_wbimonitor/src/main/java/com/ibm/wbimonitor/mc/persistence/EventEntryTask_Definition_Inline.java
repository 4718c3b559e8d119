package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mc.BaseEventEntryTask_Definition_Inline;
import com.ibm.wbimonitor.mc.BaseTask_Definition_Inline;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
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

/**
 * When a supported notification event arrives, this class will deal with other tables and will do either of the following.
 * 1) will set values of a Monitoring Context including its metrics and insert it into database.
 * 2) will get existing MonitoringContexts from database, set values of the metrics and update MonitoringContexts.
 */
public class EventEntryTask_Definition_Inline extends
	BaseEventEntryTask_Definition_Inline {
	
	/**
	 * count of OM entry instances
	 */
	public static int counter = 1;
	/**
	 * Each instance takes the current value of the shared static counter and then advances it. The
	 * number is appended to LOGGER_NAME, so trace records from different instances can be told
	 * apart. All instances share the one logger.
	 */
	private int entryCount = counter++;
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryTask_Definition_Inline:" + entryCount; 
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryTask_Definition_Inline",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * OM version number
	 */
	public static final long VERSION = 20100428000000L;

	private MonitorPersistentManager mpm = null;

	/**
	 * This is the same system property name that maxInList reads below.
	 */
	public static final String InClauseMaxSizePropertyName = "com.ibm.wbimonitor.mc.persistence.InClauseMaxSize";

	/**
	 * Creates the manager on the first call, looks up its data source and stamps it with VERSION.
	 * Later calls return the same instance, so every bean built by this entry shares one manager.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
		if (mpm == null){
			mpm = new MonitorPersistentManager();
			mpm.lookupDataSource();
			mpm.setVersionNumber(VERSION);
		}
			return mpm;
	};
	
	@Override
	@SuppressWarnings("unchecked")
	protected Collection queryOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList)
			throws OMRuntimeException {
		
    	final String METHOD = "queryOM_OnTimeEventEntry";
		
	    //list of TaskDefinition_Inline instances to be returned
	    Collection<Task_Definition_Inline> instances = new ArrayList<Task_Definition_Inline>();

	    // Upper bound on the number of contexts returned by one time-based pass.
	    long limit = getConfig().getTimeBasedTriggerConfig().getMaxTimeBasedTriggerInstancesToUpdate();
	   
	    ArrayList<Object> parameters = new ArrayList<Object>();
	    
	    XsDateTime currentTime = null;
	    // The comparison time is the creation time of currentEvent. If that cannot be made into an
	    // XsDateTime, the current time is used instead.
	    try{
	    	currentTime = new XsDateTime(currentEvent.getCreationTime()); // CommonEvent's creation time
	    }catch (Exception e){
	    	currentTime = new XsDateTime();
	    }
		
	    Timestamp ts = currentTime.getTimestamp();

		// Placeholders and parameters are appended in step. With MCIIDs 5 and 9 the clause reads "
		// READY_FOR_DELETE = 0 and ( NE_AUX_NEVER_1 <= ? or NE_AUX_INACTIVE_1 <= ? )  and MCIID
		// not in (5,9)" and the parameters are [ts, ts].
		StringBuilder where = new StringBuilder();
		String from = "GLOBAL_PROCESS_MONITOR.METRICS_T ";

		
		where.append(" READY_FOR_DELETE = 0 and ( ");
		
		// Testing for Never
		where.append("NE_AUX_NEVER_1 <= ? ");
		// The same timestamp is bound to both placeholders. A context is selected when either its
		// Never or its Inactive time is at or before the event time.
		parameters.add(ts);

		where.append("or ") ;
		
		// Testing for Inactive
		where.append("NE_AUX_INACTIVE_1 <= ? ");
		parameters.add(ts);

		where.append(") ");
		
		where.append(getMCIIDCommaList(mciiList));

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "limit=" + limit + " from=" + from + " where=" + where);

		// The mpm field is read directly here. This must run after getMonitorPersistentMgr has set
		// it and connected, as handleOM_OnTimeEventEntry does.
		try {
			//List of the returned instances
			@SuppressWarnings("unchecked")
			List existingMCs = mpm.findLimitedMonitorContext(BeanTask_Definition_Inline.getMonitorContextTemplate(), //MonitorContext template
					where.toString(), // WHERE clause
					parameters, // WHERE clause parameters
					limit // Maximum number of rows to be returned
					);

			Iterator i = existingMCs.iterator();
	    	while (i.hasNext()) {
	    		MonitorContext mc = (MonitorContext) i.next();
	    		// Every row becomes a new bean that shares this entry's manager and so its open
	    		// connection.
	    		Task_Definition_Inline instance = new BeanTask_Definition_Inline(getConfig());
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
	 * Connects to the data source, invokes the superclass method and always closes the connection afterwards.
	 */
	@Override
	protected void handleOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList, IEDefinitionProcessingResult ret)
	throws OMRuntimeException {
		boolean completed = false;
		try {
			// Connecting before calling super is needed because the query methods use the mpm
			// field directly.
			getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
			super.handleOM_OnTimeEventEntry(event, rootList, mciiList, ret);
			completed = true;
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		finally {
			// An SQLException from closing is thrown only after the try block completed, so it never
			// replaces an exception already leaving it.
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e1) {
				if (completed)
					throw new OMRuntimeException(e1);
			}
		}
	}

	/**
	 * Read once when the class loads, with a default of 999. A value of 1 or less still puts one
	 * MCIID in each clause.
	 */
	private static final int maxInList = 
		Integer.getInteger("com.ibm.wbimonitor.mc.persistence.InClauseMaxSize",999);

	/**
	 * Builds "and MCIID not in (...)" clauses excluding the given MCIIDs,
	 * splitting the list into chunks of at most maxInList entries.
	 */
  	private String getMCIIDCommaList(List<Long> mciids) {
		// With no MCIIDs nothing is appended, so the WHERE clause is left unchanged.
		if (mciids == null || mciids.size() == 0) return "";
		StringBuilder sb = new StringBuilder();
		int i;
		Iterator<Long> mciidIter = mciids.iterator();
		while ( mciidIter.hasNext() ) {
			// Each pass opens a clause with one MCIID, so no clause is ever empty, and the inner
			// loop adds at most maxInList - 1 more. For example, 2000 IDs with the default 999
			// give three clauses holding 999, 999 and 2 IDs.
			sb.append(" and MCIID not in (");
			sb.append(mciidIter.next());
			for (i=1; (mciidIter.hasNext()) && (i<maxInList); i++) {
				sb.append(",");
				sb.append(mciidIter.next());
			}
			sb.append(")");
		}		
		
		return sb.toString();
  	}
  	
  	/**
  	 * Connects to the data source, invokes the superclass method and always closes the connection afterwards.
  	 */
	@Override
	protected void handleIE_Exists_Inline(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
		    super.handleIE_Exists_Inline(event, ret);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		}
		finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e1) {
				if (completed)
					throw new OMRuntimeException(e1);
			}
		}
	}
	
	
	/**
	 * Retrieves the Monitoring Contexts that are not ready for delete and whose identifier
	 * or step definition identifier matches the trigger keys of the event.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected Collection<Task_Definition_Inline> queryIE_Exists_Inline(EventWrapper event) throws OMRuntimeException {

		//list of TaskDefinition_Inline instances to be returned
		List<Task_Definition_Inline> instances = new ArrayList<Task_Definition_Inline>();

		// The full SELECT statement, not only a WHERE clause, is passed to
		// findMonitorContextByMCView.
		StringBuilder query = new StringBuilder("SELECT ");
		//MonitorContext template
		MonitorContext template = BeanTask_Definition_Inline.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ").append("GLOBAL_PROCESS_MONITOR.MCT_TSKDFNTNNLN_20100428000000 M1");
		query.append(" WHERE ");
		// The first placeholder takes the concatenated key for M_IDENTIFIER and the second takes
		// the activity template id. getQueryWhereClauseParametersIE_Exists_Inline must add its
		// values in this order. Under SQL comparison rules a bound NULL matches no row.
		query.append("M1.READY_FOR_DELETE = 0 AND ((? = M1.M_IDENTIFIER) OR (? = M1.M_AUX_STEP_DEFINITION_IDNTFR))");

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Exists_Inline", "SQL=" + query);

		// Bind parameters
		List<Object> parms = getQueryWhereClauseParametersIE_Exists_Inline(event);

		//List of the returned instances
		List<MonitorContext> existingMCs;
		try {
			// Like the on-time query, this reads the mpm field directly and relies on
			// handleIE_Exists_Inline having connected first.
			existingMCs = mpm.findMonitorContextByMCView(
					template, // MonitorContext template
					(short) 0,
					query.toString(), // where clause
					parms); // WHERE clause parameters
			for (MonitorContext mc : existingMCs) {
				Task_Definition_Inline instance = new BeanTask_Definition_Inline(getConfig());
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
	 * @param event
	 * @return List of values
	 * @throws OMRuntimeException
	 */
	@SuppressWarnings({ })
	private List<Object> getQueryWhereClauseParametersIE_Exists_Inline(
			EventWrapper event) throws OMRuntimeException {

		// The first value joins, in this order, three constants with the process template name,
		// the logical deployment location of the source component instance id, and the BPEL id.
		List<Object> parameters = new ArrayList<Object>();
		
		// Bind values to trigger keys here
		
		XsString xsVal1 = XPathFunctionsAndOperators.fnConcat(
			(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant104, XsAnyAtomicType.class),
			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class),
			(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant165, XsAnyAtomicType.class),
			(XsAnyAtomicType) InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String) JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class), XsAnyAtomicType.class),
			(XsAnyAtomicType) InternalMarshall.instance.marshall(Constants.constant212, XsAnyAtomicType.class),
			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class) 
		);
		if (xsVal1 != null) {
			// Keys longer than 256 characters are rejected here, before anything is bound.
			if (xsVal1.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsVal1.toString()); // String trigger key is too long
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else {
			// A null key is still bound, as a typed NULL, so the placeholder positions stay
			// aligned.
			parameters.add(new SQLNull(Types.VARCHAR)); // String trigger key is null
		}
		
		XsString xsVal2 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal2 != null) {
			if (xsVal2.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsVal2.toString()); // String trigger key is too long
			}
			parameters.add(new String(xsVal2.toString()));
		}
		else {
			parameters.add(new SQLNull(Types.VARCHAR)); // String trigger key is null
		}
		
		return parameters;
	}
	
	@Override
	protected BaseTask_Definition_Inline createIE_Exists_Inline(
			EventWrapper event) throws Exception {
		// Unlike the query methods, this goes through getMonitorPersistentMgr, so it also works
		// before mpm has been created.
		Task_Definition_Inline instance = new BeanTask_Definition_Inline(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		// The instance start time is the event's creation time
		XsDateTime createTime = null;
		// Here the creation time is read from the event parameter, and the current time is used if
		// that fails.
		try{
			// CommonEvent's creation time
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			createTime = new XsDateTime();
		}
		setMetricDefaults(instance);
		triggerKeysIE_Exists_Inline(instance, event);
		// With a null parent query and null parameters, this context is created without looking up
		// a parent.
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
		
		return instance;
	}

}
