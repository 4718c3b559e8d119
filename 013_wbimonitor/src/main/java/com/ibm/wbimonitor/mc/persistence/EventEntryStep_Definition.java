/*
 * Finds Step_Definition monitoring contexts in the GLOBAL_PROCESS_MONITOR schema for two entries:
 * a time-based one (OM_OnTimeEventEntry) and an event-driven one (IE_Exists), and creates new
 * contexts for the event-driven one. Each handle method connects through the lazily built
 * persistent manager, hands control to the base class, and closes the connection in finally. The
 * query and create methods read that same mpm field. The time-based query returns, up to a
 * configured limit, contexts whose NE_AUX_NEVER_1 is at or before the current event's time,
 * excluding given MCIIDs. The IE_Exists query joins step rows to their parent definition by name,
 * deployment location and identifier.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mc.BaseEventEntryStep_Definition;
import com.ibm.wbimonitor.mc.BaseStep_Definition;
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

public class EventEntryStep_Definition extends BaseEventEntryStep_Definition{

  public static int counter = 1;
  /**
   * Each new instance takes the next value of the shared counter; the number only tags this
   * instance's trace source name.
   */
  private int entryCount = counter++;
  private String LOGGER_NAME =
    "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryStep_Definition"
    + ":" + entryCount;

  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryStep_Definition"
  ,"com.ibm.wbimonitor.server.common.runtimeMessages");

  public static final long VERSION = 20100428000000L;

  private MonitorPersistentManager mpm = null;

  /**
   * Creates the manager once per instance, with its data source looked up and VERSION set; connect
   * and close still happen on every handle call.
   */
  private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException{
    if(mpm == null) {
      mpm = new MonitorPersistentManager();
      mpm.lookupDataSource();
      mpm.setVersionNumber(VERSION);
      }
    return mpm;
  }


  @Override
  protected Collection queryOM_OnTimeEventEntry(
      EventWrapper event,
      List<String> rootList,
      List<Long> mciiList)
    throws OMRuntimeException
  {
    final String METHOD = "queryOM_OnTimeEventEntry";

    Collection<Step_Definition> instances =  new ArrayList<Step_Definition>();

    // Caps how many contexts one time-based pass loads; the value comes from the trigger
    // configuration supplied by the base class.
    final long limit =
      getConfig().getTimeBasedTriggerConfig().getMaxTimeBasedTriggerInstancesToUpdate();

	final ArrayList<Object> parameters = new ArrayList<Object>();

	XsDateTime currentTime = null;
	try{
	  currentTime = new XsDateTime(currentEvent.getCreationTime());
	}catch (Exception e){
	  // Fall back on when the server computes the value
	  currentTime = new XsDateTime(); 
	}
	// This timestamp is the only bound parameter; it comes from currentEvent, not the event
	// argument.
	final Timestamp ts = currentTime.getTimestamp();

    String from = "GLOBAL_PROCESS_MONITOR.METRICS_T ";
    final java.lang.StringBuilder where = new java.lang.StringBuilder(); 

	where.append(" READY_FOR_DELETE = 0 and ( ");
		where.append("NE_AUX_NEVER_1 <= ? " );
		// Added in step with the single placeholder it fills, so the parameter list and the SQL
		// text stay aligned.
		parameters.add(ts);
	where.append(") ");

	where.append(
      getMCIIDCommaList(mciiList)
	);

    if (logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER, LOGGER_NAME, "queryOM_OnTimeEventEntry",
           "limit=" + limit + " from=" + from + " where=" + where);
    }

    try {
      // Relies on mpm having been created and connected by handleOM_OnTimeEventEntry; the template
      // decides which table and columns are read.
      List existingMCs = mpm.findLimitedMonitorContext(
        BeanStep_Definition.getMonitorContextTemplate(), // MonitorContext of prototype
        where.toString(),
        parameters,
        limit);
      Iterator i = existingMCs.iterator();
      // Each row becomes a BeanStep_Definition sharing this entry's manager, so updates made by
      // the base class go through the open connection.
      while(i.hasNext()) {
        MonitorContext mc  = (MonitorContext)i.next();
        Step_Definition instance = new BeanStep_Definition(getConfig());
        instance.setMonitorPersistentMgr(mpm);
        instance.setMonitoringContext(mc);
        instances.add(instance);
      }
    } catch (SQLException e) {
      throw new OMRuntimeException(e);
    }

    return instances;
  }

  /* Handlers for the On-Time for each Trigger */
  @Override
  protected void handleOM_OnTimeEventEntry(
      EventWrapper event,
      List<String> rootList,
      List<Long> mciiList,
      IEDefinitionProcessingResult ret) throws OMRuntimeException
  {
    // Lets a close failure surface only after success, so it never hides an exception thrown by
    // the delegated work.
    boolean completed = false;
    try{

      getMonitorPersistentMgr().
        connectToDataSource("GLOBAL_PROCESS_MONITOR");
      super.handleOM_OnTimeEventEntry(event, rootList, mciiList,ret);
      completed = true;
    }catch(NamingException e){
      throw new OMRuntimeException(e);
    }catch(SQLException e){
      throw new OMRuntimeException(e);
    }finally{
      try{
        // Runs on every path; if the data-source lookup itself failed, the manager object already
        // exists, so this call is still made.
        mpm.closeDataSourceConnection();
      }catch(SQLException e){
        if (completed)
          throw new OMRuntimeException(e);
      }
    }
  }


  public static final String InClauseMaxSizePropertyName =
    "com.ibm.wbimonitor.mc.persistence.InClauseMaxSize";

  /**
   * Read once when the class loads from the system property above; when the property is unset or
   * not an integer, 999 is used.
   */
  private static final int maxInList =
    Integer.getInteger(InClauseMaxSizePropertyName, 999);

  // Splits the excluded ids into "not in" clauses of at most maxInList entries each
  private String getMCIIDCommaList(List<Long> mciids){
    // Null and empty lists both give an empty string, so the caller can always append the result.
    if (mciids == null || mciids.size() == 0) {
      return "";
    } else {
      StringBuilder sb = new StringBuilder();
      Iterator<Long> mciidIter = mciids.iterator();
      while(mciidIter.hasNext()){
        // Each pass opens one clause and always writes one id; the inner loop adds at most
        // maxInList minus one more, so every clause holds at most maxInList ids.
        sb.append(" and MCIID not in (");
        sb.append(mciidIter.next());
        // With the default 999 and 2000 ids this gives clauses of 999, 999 and 2; if maxInList is
        // 1 or less, the inner loop never runs and each clause holds one id.
        for(int i = 1;mciidIter.hasNext() && i < maxInList; i++){
          sb.append(",");
          sb.append(mciidIter.next());
        }
        sb.append(")");
      }
      return sb.toString();
    }
  }
  

  @Override
  protected void handleIE_Exists(
      EventWrapper event,
      IEDefinitionProcessingResult ret) throws OMRuntimeException
  {
    // Same connect, delegate, close pattern as the time-based handler, this time for the IE_Exists
    // entry.
    boolean completed = false;
    try{
      getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
      super.handleIE_Exists(event, ret);
      completed = true;
    } catch(SQLException e){
      throw new OMRuntimeException(e);
    } catch(NamingException e){
      throw new OMRuntimeException(e);
    }finally{
      try{
        mpm.closeDataSourceConnection();
      }catch(SQLException e){
        if (completed)
          throw new OMRuntimeException(e);
      }
    }
  }

  /**
   * method queryIE_Exists
   */
  @Override
  protected Collection<Step_Definition> queryIE_Exists(
      EventWrapper event)
    throws OMRuntimeException
  {
	  
      List<Step_Definition> instances =  new ArrayList<Step_Definition>();
	  final StringBuilder query = new StringBuilder("SELECT ");
	  final  MonitorContext template = BeanStep_Definition.getMonitorContextTemplate();
      query.append( template.getSelectList("M1") ); 
	  query.append(" FROM ");
      query.append("GLOBAL_PROCESS_MONITOR");
      query.append(".");
      query.append("MCT_STEP_DEFNTN_20100428000000 M1, ");
      query.append("GLOBAL_PROCESS_MONITOR");
      query.append(".");
      query.append("MCT_PROCSSDFNTN_20100428000000 M2 WHERE M1.");
      query.append("READY_FOR_DELETE");
      // The placeholders are bound in order: template name to M_NAME, the formatted deployment
      // location to M_DEPLOYED_AT, and the BPEL id to M_IDENTIFIER.
      query.append(" = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M2.M_NAME) AND (? = M2.M_DEPLOYED_AT) AND (? = M1.M_IDENTIFIER))");

      if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Exists", "SQL=" + query);
      }
	  
      List<Object> parms = getQueryWhereClauseParametersIE_Exists(event);
      try {
        // Uses the mpm field directly, so handleIE_Exists must have built and connected it first.
        List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
        		template, 
              (short) 0,
              query.toString(),
              parms);
        for(MonitorContext mc : existingMCs){
            Step_Definition instance = new BeanStep_Definition(getConfig());
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            instances.add(instance);
         }
      } catch (SQLException e) {
    	  throw new OMRuntimeException(e);
      }
      return instances;

  }


  private List<Object> getQueryWhereClauseParametersIE_Exists(
      EventWrapper event)
    throws OMRuntimeException
  {
    // Adds exactly three values, one per placeholder and in clause order; a missing value takes a
    // VARCHAR SQLNull so positions do not shift.
    List<Object> parameters = new ArrayList<Object>();

	{
		final XsString xsVal1 =
XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf
			(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class
			)
		);
		if (xsVal1 != null){
		  // Rejects any value longer than 256 characters with StringTooLongException before the
		  // query runs; 256 characters is still accepted.
		  if (xsVal1.toString().length() > 256){
		    throw new StringTooLongException("<non metric>", xsVal1.toString());
		  }
		  parameters.add(new String(xsVal1.toString()));
		}else{
		parameters.add( new SQLNull(java.sql.Types.VARCHAR) );
		}
	}

	{
		// The instanceId goes through marshal, FormattingUtils.logicalDeploymentLocation and
		// unmarshal, so the parameter matches the stored deployment location format.
		final XsString xsVal1 =
(XsString)JAXBMarshall.instance.unmarshall(
FormattingUtils.logicalDeploymentLocation(
(String)JAXBMarshall.instance.marshall(
XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf
			(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class
			)
			)
,String.class
)
)
,XsString.class
);
		if (xsVal1 != null){
		  if (xsVal1.toString().length() > 256){
		    throw new StringTooLongException("<non metric>", xsVal1.toString());
		  }
		  parameters.add(new String(xsVal1.toString()));
		}else{
		parameters.add( new SQLNull(java.sql.Types.VARCHAR) );
		}
	}

	{
		// Only this third value differs from the process-version lookup; here the BPEL id is
		// matched against M_IDENTIFIER.
		final XsString xsVal1 =
XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf
			(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class
			)
		);
		if (xsVal1 != null){
		  if (xsVal1.toString().length() > 256){
		    throw new StringTooLongException("<non metric>", xsVal1.toString());
		  }
		  parameters.add(new String(xsVal1.toString()));
		}else{
		parameters.add( new SQLNull(java.sql.Types.VARCHAR) );
		}
	}

    return parameters;

  }

  /**
   * method createIE_Exists
   */
  @Override
  protected BaseStep_Definition createIE_Exists(
      EventWrapper event)
    throws Exception
  {
    final Step_Definition instance = new BeanStep_Definition(getConfig());
    instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
    XsDateTime createTime = null;
	try{
	  // When the event time cannot be parsed, the no-argument XsDateTime is used, as in the
	  // time-based query.
	  createTime = new  
XsDateTime(event.getCreationTime());
	}catch (Exception e){
	  createTime = new XsDateTime();
	}

    // Defaults go in first so that the trigger keys copied from the event take precedence.
    setMetricDefaults(instance);
	triggerKeysIE_Exists(instance, event);

	// Finds the parent definition by name and deployment location only, so the step identifier
	// plays no part in choosing the parent.
	final   
String parentQuery = "SELECT M2.MCIID FROM " + "GLOBAL_PROCESS_MONITOR" + "." + "MCT_PROCSSDFNTN_20100428000000" + " M2 WHERE M2.READY_FOR_DELETE = 0 AND ((? = M2.M_NAME) AND (? = M2.M_DEPLOYED_AT))";

    if (logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_Exists", "SQL=" + parentQuery);
    }

	List<Object> parentQueryParameters =
		getQueryParentWhereClauseParametersIE_Exists(event);

	// Stamps the new context with the event time and links it to the parent MCIID that parentQuery
	// returns.
	instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters, false);

    return instance;
  }


  /**
   * method getQueryParentWhereClauseParametersIE_Exists
   */
  private List<Object> getQueryParentWhereClauseParametersIE_Exists(
      EventWrapper event)
    throws Exception
  {
    // Supplies the two parent-query values in M_NAME, M_DEPLOYED_AT order, with the same length
    // limit and null placeholders as the lookup.
    List<Object> parameters = new ArrayList<Object>();

	{
		final XsString xsVal1 =
XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf
			(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class
			)
		);
		if (xsVal1 != null){
		  if (xsVal1.toString().length() > 256){
		    throw new StringTooLongException("<non metric>", xsVal1.toString());
		  }
		  parameters.add(new String(xsVal1.toString()));
		}else{
		parameters.add( new SQLNull(java.sql.Types.VARCHAR) );
		}
	}

	{
		final XsString xsVal1 =
(XsString)JAXBMarshall.instance.unmarshall(
FormattingUtils.logicalDeploymentLocation(
(String)JAXBMarshall.instance.marshall(
XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf
			(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class
			)
			)
,String.class
)
)
,XsString.class
);
		if (xsVal1 != null){
		  if (xsVal1.toString().length() > 256){
		    throw new StringTooLongException("<non metric>", xsVal1.toString());
		  }
		  parameters.add(new String(xsVal1.toString()));
		}else{
		parameters.add( new SQLNull(java.sql.Types.VARCHAR) );
		}
	}

    return parameters;

  }


}
