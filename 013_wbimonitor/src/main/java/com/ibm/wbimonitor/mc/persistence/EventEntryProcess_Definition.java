package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mc.BaseEventEntryProcess_Definition;
import com.ibm.wbimonitor.mc.BaseProcess_Definition;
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

/**
 * <b>Event entry handling for the Global_Process_Monitor Process_Definition monitoring context.</b>
 */

public class EventEntryProcess_Definition extends BaseEventEntryProcess_Definition {
// +------------------------------------------------------------------------+
// | Common definitions                                                     |
// +------------------------------------------------------------------------+

  // Counter used to produce a unique LOGGER_NAME for each instance
  public static int counter = 1;
  // This instance's unique LOGGER_NAME
  private int entryCount = counter++;
  // LOGGER_NAME 
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Definition:" + entryCount;
  // Logger
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Definition",
                                                  "com.ibm.wbimonitor.server.common.runtimeMessages");
  // the version of the model for which this bean was generated
  public static final long VERSION = 20100428000000L;
  
  // a persistence manager
  private MonitorPersistentManager mpm = null;
  
  /**
   * Returns the monitor context persistence manager, creating and
   * configuring it on first use
   * @return MonitorPersistentManager
   * @throws NamingException
   */
  private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
    // Created once per entry object and reused afterwards, so every bean built here shares this
    // manager and its data-source connection.
    if (mpm == null) {
      mpm = new MonitorPersistentManager();
      mpm.lookupDataSource();
      mpm.setVersionNumber(VERSION);
    }
    return mpm;
  } 
// +------------------------------------------------------------------------+
// | Supported Common Abstract Methods                                      |
// +------------------------------------------------------------------------+
  /**
   * Does query for handleOM_OnTimeEventEntry
   * 
   * @param event -- the time event as an event wrapper
   * @param rootList -- list of root names
   * @param mciiList -- list of IDs of the MC which were processed on the time event (don't process them again!)
   * @return Collection of instances
   */
  @Override
  protected Collection queryOM_OnTimeEventEntry(
    EventWrapper event,
    List< String > rootList,
    List< Long > mciiList)
    throws OMRuntimeException {
    final String METHOD = "queryOM_OnTimeEventEntry";

    Collection< Process_Definition > instances = new ArrayList< Process_Definition >(); 
    // Caps how many contexts one time event loads; it is passed as the limit of the query below.
    long limit = getConfig().getTimeBasedTriggerConfig().getMaxTimeBasedTriggerInstancesToUpdate(); 

    ArrayList< Object > parameters = new ArrayList< Object >();

    // Event time is taken from the event currently being processed
    XsDateTime eventTime = null;
    try {
      // If the event's creation time cannot be read, a default-constructed XsDateTime is used so
      // the query still gets a timestamp.
      eventTime = new XsDateTime(currentEvent.getCreationTime()); 
    } catch (Exception e) {
      eventTime = new XsDateTime(); 
    }
    Timestamp ts = eventTime.getTimestamp();
    // the event time is used to query MCs that "need evaluation again at this time or before"

    String from = "GLOBAL_PROCESS_MONITOR.METRICS_T ";
    StringBuilder where = new StringBuilder();
    where.append(" READY_FOR_DELETE = 0 and ( ");
    where.append("NE_INACTIVE_1 <= ? ");
    // One timestamp is added per "?" marker, in marker order. Both markers compare against the
    // same event time.
    parameters.add(ts);
    where.append("or ");
    where.append("NE_AUX_NEVER_1 <= ? ");
    parameters.add(ts);
    where.append(") ");
    // skip the MCs already processed on this time event
    where.append(getMCIIDCommaList(mciiList));

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, 
                  "limit=" + limit + 
                  " from=" + from + 
                  " where=" + where
                  );
    }
    try {
      List existingMCs = mpm.findLimitedMonitorContext(
        BeanProcess_Definition.getMonitorContextTemplate(),
        where.toString(),
        parameters,
        limit);   
      Iterator i = existingMCs.iterator();
      while (i.hasNext()) {   
        MonitorContext mc = (MonitorContext)i.next();
        // Each returned context is wrapped in a new bean that shares this entry's persistence
        // manager.
        Process_Definition instance = (Process_Definition)new BeanProcess_Definition(getConfig());
        instance.setMonitorPersistentMgr(mpm);
        instance.setMonitoringContext(mc);
        instances.add(instance);
      }
    } catch (SQLException e) {
      throw new OMRuntimeException(e);
    }
    return instances;
  }
  
  @Override
  protected void handleOM_OnTimeEventEntry(EventWrapper currentEvent,
      List< String > metricValueNameList, List< Long > miciidList,
      IEDefinitionProcessingResult callbackResult)
      throws OMRuntimeException {
    // handle the event
    boolean completed = false;
    try {
      // The connection must be open before the superclass runs, because its queries and updates go
      // through the same manager.
      getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
      super.handleOM_OnTimeEventEntry(currentEvent,
        metricValueNameList, miciidList,
        callbackResult); 
      completed = true;
    } catch (NamingException e) {
      throw new OMRuntimeException(e);
    } catch (SQLException e) {
      throw new OMRuntimeException(e);
    } finally {
      try {
        // Runs on success and on failure. An SQLException thrown here never replaces an exception
        // already propagating from the try block.
        mpm.closeDataSourceConnection();
      } catch (SQLException e) {
        if (completed)
          throw new OMRuntimeException(e);
      }
    }
  }
  /** 
   * The property name for specifying the maximum size of lists in an IN 
   * clause for this monitor.
   */
  public static final String InClauseMaxSizePropertyName = 
    "com.ibm.wbimonitor.mc.persistence.InClauseMaxSize";  

  /**
   * This setting controls the maximum number of items included in an IN clause 
   * in SQL statements in the code below.
   */
  private static final int maxInList = 
    Integer.getInteger(InClauseMaxSizePropertyName,999).intValue();

  private String getMCIIDCommaList(List< Long > mciiDList) {
    if (mciiDList == null || mciiDList.size() == 0)
      return "";

    // long lists are split into several "not in" clauses of at most maxInList items
    StringBuilder sb = new StringBuilder();
    Iterator<Long> i = mciiDList.iterator();
    while(i.hasNext()) {
      // Each group is its own " and MCIID not in (...)" clause, so the result can be appended
      // directly after the closing bracket of the time condition. An empty or null list returns
      // "", leaving that condition unrestricted.
      sb.append(" and MCIID not in (");

      sb.append(i.next());
      // j starts at 1 because the first id of each group is appended before the loop. With the
      // default maxInList of 999, 2500 ids give three clauses of 999, 999 and 502 ids. A setting
      // of 1 or less gives one clause per id.
      for (int j = 1; i.hasNext() && j < maxInList; j++) {
        sb.append(",");
        sb.append(i.next());
      }
    sb.append(")");
    }
    return(sb.toString());
  }

  // ******************************************************************************
  // **IECreationEntryList
 /**
   * Handle  IEs of type Global_Process_Monitor::Process_Definition
   * for callback entry point IE_Exists, connected to the data source
   * for the duration of the call
   *
   * @param event -- the definition as an event wrapper
   * @param callbackResult -- the processing result
   */
  @Override
  protected void handleIE_Exists(EventWrapper event, IEDefinitionProcessingResult callbackResult)
      throws OMRuntimeException {
    boolean completed = false;
    try {
      // Same connect, delegate and close pattern as the time event handler. The close in finally
      // always runs, and its failure never masks an earlier exception.
      getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
      super.handleIE_Exists(event,
        callbackResult); 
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
  protected Collection<  Process_Definition  > queryIE_Exists(EventWrapper event) throws OMRuntimeException {
    List< Process_Definition > instances = new ArrayList<  Process_Definition  >(); 
    StringBuilder query = new StringBuilder();
    // ask the monitor view only for the contexts which are not logically deleted
    query.append("SELECT ");
    
    MonitorContext template = BeanProcess_Definition.getMonitorContextTemplate();
    // The select list uses alias M1, which must match the alias given to the view in the FROM
    // clause.
    query.append(template.getSelectList("M1"));

    query.append(" ");
    query.append("FROM");
    query.append(" ");
    query.append("GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000");
    query.append(" ");
    query.append("M1");
    query.append(" ");
    query.append("WHERE");
    query.append(" ");
    query.append("M1");
    query.append(".");
    query.append("READY_FOR_DELETE");
    query.append(" ");
    query.append("= 0");
    query.append(" ");
    // The two markers are bound in order: process template name first, then the deployment
    // location. This must match the order of the list built by
    // getQueryWhereClauseParametersIE_Exists.
    query.append("AND ((?");
    query.append(" ");
    query.append("= M1.M_NAME)");
    query.append(" ");
    query.append("AND (?");
    query.append(" ");
    query.append("= M1.M_DEPLOYED_AT))");
    
     if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Exists", "SQL=" + query);
    // define the parameters (in proper order)
    List<Object> parms = getQueryWhereClauseParametersIE_Exists(event);
    try {
      // Only contexts whose READY_FOR_DELETE is 0 are returned. More than one match is possible,
      // and each becomes its own bean.
      List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
          template,
          (short) 0,
          query.toString(), parms);
      for (MonitorContext mc : existingMCs) {
        Process_Definition instance = (Process_Definition)new BeanProcess_Definition(getConfig());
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
   * Constructs the query where clause using an ordered list of objects
   * representing the parameter values <p>
   * <i>Model expression:</i>
   * Purely from the event's 
   * perspective, the AND of these fields uniquely identify 
   * an IE:
   * <pre>
   * processTemplateName
   * sourceInstanceId
   * </pre>
   *
   * @param event -- the definition as an event wrapper
   * 
   * @return list of parameter values
   */  
  private List<Object> getQueryWhereClauseParametersIE_Exists(EventWrapper event) throws OMRuntimeException {
    // this method will return a list of parameters to be inserted into
    // a prepared statement for the 
    // IE exists query.  They must be in the order that
    // the parameter markers appear.
    //
    // The parameter values are derived from the event currently being processed.
   
    List<Object> parameters = new ArrayList<Object>();
    
    // other objects used on paths
    XsString xsVal1 = null;
    ///////////////////////////////////////////////
    // Query Where clause series for field: 
    // type: com.ibm.wbimonitor.xml.server.gen.exp.XsString
    // path: cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()
    String abbrevPath1 = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";
    
{
      xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
          (String)currentEvent.getScalarValueOf(abbrevPath1, "Global_Process_Monitor 2010-04-28T00:00:00Z",  String.class)
       );
      
      // A missing template name is still bound, as a VARCHAR SQLNull, so marker positions stay
      // aligned. In SQL, "NULL = M1.M_NAME" is never true, so no context matches in that case.
      if (xsVal1 != null) {

        // Values longer than 256 characters are rejected with StringTooLongException rather than
        // truncated.
        if (xsVal1.toString().length() > 256) 
          throw new StringTooLongException(
              "<non metric>", 
              xsVal1.toString());
        // create a String whose body is the same 
        String mVal1 = new String(xsVal1.toString());
        // Added first, to match the first marker (M_NAME).
        parameters.add((Object)mVal1);
      } else {
        // add an SQLNull
        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }
    };


    ///////////////////////////////////////////////////////////////////////////
    // Query Where clause series for type: com.ibm.wbimonitor.xml.server.gen.exp.XsString
    // path: cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId
    String abbrevPath2 = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId";
    
{
      // The source instance id is read as a string and passed through logicalDeploymentLocation
      // before comparison. The resulting value, not the raw id, is what is matched against
      // M_DEPLOYED_AT.
      XsString xsVal2 = null;
      // first call the function
      XsString typedParm1 = XPathFunctionsAndOperators.xsString_PreservingNull(
          (String)currentEvent.getScalarValueOf(abbrevPath2, "Global_Process_Monitor 2010-04-28T00:00:00Z",  String.class)
       );
      // marshal to a string
      String stringParm1 = (String)JAXBMarshall.instance.marshall(typedParm1, String.class);
      // compute the logical deployment location
      String realMethod1 = FormattingUtils.logicalDeploymentLocation(
        stringParm1);
      // back to typed
      xsVal2 = (XsString)JAXBMarshall.instance.unmarshall(
        (String)realMethod1, XsString.class);
      
      if (xsVal2 != null) {

        // The same 256-character limit applies to the computed deployment location.
        if (xsVal2.toString().length() > 256) 
          throw new StringTooLongException(
              "<non metric>", 
              xsVal2.toString());
        // create a String whose body is the same 
        String mVal2 = new String(xsVal2.toString());
        // Added second, to match the second marker (M_DEPLOYED_AT).
        parameters.add((Object)mVal2);
      } else {
        // add an SQLNull
        parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }
    };

    return parameters;
  }


  /**
   * Allocates and populates this IE definition's instance:
   *  <i>for Global_Process_Monitor::Process_Definition</i>
   * 
   * @param createEvent -- the definition as an event wrapper
   * 
   * @return the new definition monitor object instance on success
   * @throws an exception containing an error message otherwise.
   *
   */
  @Override
  protected BaseProcess_Definition createIE_Exists(EventWrapper createEvent)
      throws Exception {

    // The new bean gets the manager from getMonitorPersistentMgr, so it is created here if no
    // query has run yet.
    Process_Definition instance = (Process_Definition)new BeanProcess_Definition(getConfig());
    // Keep a reference to the persistence manager
    instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
    
    // Populate this instance's monitor context information
    // Event time is present in all event types
    XsDateTime eventTime = null;
    // Same fallback as in the time event query. The resulting timestamp is passed to
    // addMonitoringContext as the creation time of the new context.
    try {
      eventTime = new XsDateTime(createEvent.getCreationTime()); 
    } catch (Exception e) {
      eventTime = new XsDateTime(); 
    }
    // Apply default initialization from this definition's Metrics
                            
    setMetricDefaults( instance );

    // Handle natural keys for each natural trigger in this definition
                            
    triggerKeysIE_Exists( instance, createEvent );

    // Add a monitoring context for this instance
    instance.addMonitoringContext(
      eventTime.getTimestamp(), 
      null,
      null,                                 
      false);
    
    // Metric defaults are set first and the event's natural keys second, and only then is the
    // monitoring context added with the event time.
    return( instance );
  }
  // **End IECreationEntryList
}
