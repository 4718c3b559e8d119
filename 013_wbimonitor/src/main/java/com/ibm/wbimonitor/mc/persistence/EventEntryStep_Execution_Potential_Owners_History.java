/*
 * Looks up and creates potential-owners history monitoring contexts for one kind of inbound event,
 * on top of the behaviour inherited from the base class. The handle method connects a lazily built
 * persistence manager, held in the mpm field, then delegates to the superclass and closes the
 * connection on every exit. The query method joins the target table to three ancestor tables and
 * binds four values read from the event, then wraps each matching context in a bean. The create
 * method makes a new bean, applies defaults and trigger keys, and attaches it to a parent found by
 * a three-table join with three bound values.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryStep_Execution_Potential_Owners_History;
import com.ibm.wbimonitor.mc.BaseStep_Execution_Potential_Owners_History;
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

public class EventEntryStep_Execution_Potential_Owners_History extends BaseEventEntryStep_Execution_Potential_Owners_History
{
	/**
	 * Shared by all instances: each new instance takes the current value and then increments it,
	 * so the first instance gets 1 and the second gets 2.
	 */
	public static int counter = 1;
	private int entryCount = counter++;
	/**
	 * Suffixing entryCount lets FINER traces from different instances be told apart under one
	 * logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryStep_Execution_Potential_Owners_History:"+entryCount;
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryStep_Execution_Potential_Owners_History",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
   /**
	* Version number of this metric model 
	*/	
	public static final long VERSION = 20100428000000l;

	/**
	 * Built on first use by getMonitorPersistentMgr and reused for the life of this object; the
	 * query method reads this field directly, not through the getter.
	 */
	private MonitorPersistentManager mpm = null;
	  
	/**
	 * On the first call it looks up the data source and stamps VERSION before caching the manager.
	 * Later calls return the same instance with no new lookup.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException
	  {
		  if(mpm == null){
			  mpm = new MonitorPersistentManager();
			  mpm.lookupDataSource();
			  mpm.setVersionNumber(VERSION);
		  }
		  return mpm;
	  }

		@Override
		protected void handleIE_Aux_Report_Potential_Owners(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	  {
	   // Set only after the superclass call returns, so the finally block can tell a normal exit
	   // from one already carrying an exception.
	   boolean completed = false;
	   try
	   {
		   // The schema name here matches the one that prefixes every table in the SQL below.
		   getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
		   super.handleIE_Aux_Report_Potential_Owners(event, ret);
		   completed = true;
	   }
	   catch(SQLException e)
	   {
		   // SQL and naming failures both leave as OMRuntimeException, the one exception type this
		   // override declares.
		   throw new OMRuntimeException(e);
	   } catch (NamingException e) {
		   throw new OMRuntimeException(e);
	   } finally {
		   // The connection is closed on every exit path. If closing fails, that exception is thrown
		   // only after the try block completed, never in place of its exception.
		   try {
			mpm.closeDataSourceConnection();
		} catch (SQLException e) {
			if (completed)
				throw new OMRuntimeException(e);
		}
	   }
	    
	  }


	/**
	 * Queries the existing instances targeted by this event entry.
	 */
	    
	@Override
	protected Collection<Step_Execution_Potential_Owners_History> queryIE_Aux_Report_Potential_Owners(EventWrapper event) throws OMRuntimeException
	  {
		// If nothing matches, an empty list is returned, never null.
		List<Step_Execution_Potential_Owners_History> instances = new ArrayList<Step_Execution_Potential_Owners_History>();
	    
	    /* Build query */
	    StringBuilder query = new StringBuilder("SELECT ");

		// The template gives M1's select list and also maps the result rows back to contexts in
		// the finder call.
		MonitorContext template = BeanStep_Execution_Potential_Owners_History.getMonitorContextTemplate();
	    
	    query.append(template.getSelectList("M1"));
	    
	    query.append(" FROM ");

		// Only M1 rows are selected. M2, M3 and M4 are joined just to walk up the PARENT_MCIID
		// chain.
		query.append("GLOBAL_PROCESS_MONITOR.MCT_STPXCTNPTNT_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_STEP_EXECTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_STEP_DEFNTN_20100428000000 M3, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M4");
		    
	    query.append(" WHERE ");
		    
	    
	    // Skips rows flagged for deletion. The four placeholders bind in this order: process
	    // definition id to M4, step definition id to M3, step execution id to M2, and a timestamp
	    // to M1.M_TIME. The list built by the parameter method must keep that order.
	    query.append("M1.READY_FOR_DELETE = 0"+" AND "+
"(M1.PARENT_MCIID = M2.MCIID)"+ " AND " +
"(M2.PARENT_MCIID = M3.MCIID)"+ " AND " +
"(M3.PARENT_MCIID = M4.MCIID)"+ " AND " +
"((? = M4.M_IDENTIFIER)" +" AND "+
"(? = M3.M_IDENTIFIER)" +" AND "+
"(? = M2.M_IDENTIFIER)" +" AND "+
"(? = M1.M_TIME))");
	    
	    // Only the SQL text is logged; the bound values are not.
	    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,"queryIE_Aux_Report_Potential_Owners","SQL="+query);
	    
	    // Although the event is passed in, the values are read from the currentEvent field.
	    List<Object> parms = getQueryWhereClauseParametersIE_Aux_Report_Potential_Owners(event);
		try {
			List<MonitorContext> existingMCs = 
				mpm.findMonitorContextByMCView(template, 
						(short) 0,
						query.toString(), parms);
			// Each bean shares mpm, so any later persistence on it goes through the connection
			// opened in the handle method.
			for(MonitorContext mc: existingMCs){
				Step_Execution_Potential_Owners_History instance = new BeanStep_Execution_Potential_Owners_History(getConfig());
				
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);				
			}
			return instances;
		} 
		catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		
	  }
	  
	  /**
	   * Each identifier is read by XPath. A present value over its limit throws
	   * StringTooLongException, while a missing one binds as a typed SQL NULL. Under SQL rules,
	   * NULL compared with any column is never true, so a missing identifier matches no rows.
	   */
	  private List<Object> getQueryWhereClauseParametersIE_Aux_Report_Potential_Owners(EventWrapper event)
	      throws OMRuntimeException
	  {
	    List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
	      "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()", 
	      "Global_Process_Monitor 2010-04-28T00:00:00Z",  String.class));

		if(xsVal1 != null){
		   // A 300-character identifier fails here, before any query runs, while one of exactly
		   // 256 characters passes.
		   if(xsVal1.toString().length() > 256) throw new StringTooLongException("<non metric>", xsVal1.toString());
		   parameters.add(new String(xsVal1.toString()));
		}
		else
		{
		   parameters.add(new SQLNull(Types.VARCHAR));
		}
		
		XsString xsVal2 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
	      "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepDefinitionIdentifier/text()", 
	      "Global_Process_Monitor 2010-04-28T00:00:00Z",  String.class));

		if(xsVal2 != null){
		   if(xsVal2.toString().length() > 256) throw new StringTooLongException("<non metric>", xsVal2.toString());
		   parameters.add(new String(xsVal2.toString()));
		}
		else
		{
		   parameters.add(new SQLNull(Types.VARCHAR));
		}
		
		XsString xsVal3 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
	      "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionIdentifier/text()", 
	      "Global_Process_Monitor 2010-04-28T00:00:00Z",  String.class));

		if(xsVal3 != null){
		   // The execution identifier has a lower limit, 128, than the two definition identifiers
		   // at 256.
		   if(xsVal3.toString().length() > 128) throw new StringTooLongException("<non metric>", xsVal3.toString());
		   parameters.add(new String(xsVal3.toString()));
		}
		else
		{
		   parameters.add(new SQLNull(Types.VARCHAR));
		}
		
		// The fourth value is built by joining a constant to a string from the event and
		// converting the result to dateTime. No length check applies to it.
		XsDateTime xsVal4 = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(
	      XPathFunctionsAndOperators.fnConcat(					(XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant213, XsAnyAtomicType.class)					,(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
	      "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:emtpyString/text()", 
	      "Global_Process_Monitor 2010-04-28T00:00:00Z",  String.class)), XsAnyAtomicType.class)), 
	      XsAnyAtomicType.class));

		if(xsVal4 != null){
		   // Converted to a timestamp so it binds against M1.M_TIME.
		   parameters.add(xsVal4.getTimestamp());
		}
		else
		{
		   parameters.add(new SQLNull(Types.TIMESTAMP));
		}
		
		return parameters;
	  }
  
  
	  @Override
	  protected BaseStep_Execution_Potential_Owners_History createIE_Aux_Report_Potential_Owners(EventWrapper event) throws Exception
	  {
	    // The getter goes through the same cached manager that the handle method connected.
	    Step_Execution_Potential_Owners_History instance = new BeanStep_Execution_Potential_Owners_History(getConfig());
	    
	    instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
	    
	    XsDateTime createTime = null;
	    try
	    {
	      // If the event's creation time can't be converted, any exception is absorbed and the
	      // no-argument XsDateTime is used instead.
	      createTime = new XsDateTime(event.getCreationTime());
	    }
	    catch (Exception e)
	    {
	      createTime = new XsDateTime();
	    }
	    
	    // Defaults are applied before the trigger keys are copied from the event.
	    setMetricDefaults(instance);
	    
		triggerKeysIE_Aux_Report_Potential_Owners(instance, event);
	    			
	    /* setup the parent monitoring context properties*/
		String parentQuery = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_STEP_EXECTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_STEP_DEFNTN_20100428000000 M3, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M4 WHERE M2.READY_FOR_DELETE = 0 AND (M2.PARENT_MCIID = M3.MCIID) AND (M3.PARENT_MCIID = M4.MCIID) AND ((? = M4.M_IDENTIFIER) AND (? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER))";
	    
	    if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,"createIE_Aux_Report_Potential_Owners","SQL="+parentQuery);
	    
	    // The three values bind in the order of the placeholders above.
	    List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Aux_Report_Potential_Owners(event);
	    instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters, false);
	    return instance;
	  }
	  
	  /**
	   * Repeats the first three values and length limits of the query parameters. A change to one
	   * identifier's path or limit should be made in both methods, or lookup and creation will
	   * disagree.
	   */
	  private List<Object> getQueryParentWhereClauseParametersIE_Aux_Report_Potential_Owners(EventWrapper event)
	      throws Exception
	  {
	    List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
	      "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()", 
	      "Global_Process_Monitor 2010-04-28T00:00:00Z",  String.class));

		if(xsVal1 != null){
		   if(xsVal1.toString().length() > 256) throw new StringTooLongException("<non metric>", xsVal1.toString());
		   parameters.add(new String(xsVal1.toString()));
		}
		else
		{
		   parameters.add(new SQLNull(Types.VARCHAR));
		}
		
		XsString xsVal2 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
	      "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepDefinitionIdentifier/text()", 
	      "Global_Process_Monitor 2010-04-28T00:00:00Z",  String.class));

		if(xsVal2 != null){
		   if(xsVal2.toString().length() > 256) throw new StringTooLongException("<non metric>", xsVal2.toString());
		   parameters.add(new String(xsVal2.toString()));
		}
		else
		{
		   parameters.add(new SQLNull(Types.VARCHAR));
		}
		
		XsString xsVal3 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
	      "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionIdentifier/text()", 
	      "Global_Process_Monitor 2010-04-28T00:00:00Z",  String.class));

		if(xsVal3 != null){
		   if(xsVal3.toString().length() > 128) throw new StringTooLongException("<non metric>", xsVal3.toString());
		   parameters.add(new String(xsVal3.toString()));
		}
		else
		{
		   parameters.add(new SQLNull(Types.VARCHAR));
		}
		
		return parameters;
	  }

}
