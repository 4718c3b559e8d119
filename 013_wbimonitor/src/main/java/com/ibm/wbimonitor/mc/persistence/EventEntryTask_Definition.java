/*
 * Looks up and creates task-definition monitoring contexts in the GLOBAL_PROCESS_MONITOR database
 * on behalf of the event-entry handlers in the base class. Each handle method opens a data-source
 * connection through a lazily created MonitorPersistentManager, delegates to the superclass, and
 * closes the connection in a finally block. The query methods read the mpm field directly, so they
 * rely on a handle method having created it and connected first. Each query builds SQL and binds
 * parameters taken from the current event, then wraps every returned MonitorContext in a new
 * BeanTask_Definition that shares the same manager.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mc.BaseEventEntryTask_Definition;
import com.ibm.wbimonitor.mc.BaseTask_Definition;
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Each override supplies the SQL, the parameter binding or the connection handling for one
 * event-entry path of BaseEventEntryTask_Definition.
 */
public class EventEntryTask_Definition extends BaseEventEntryTask_Definition {

  // entry count - persistence
  public static int counter = 1;
  /**
   * Takes the current counter value and then increments it: the first instance gets 1 and leaves
   * the counter at 2, the second gets 2, and so on.
   */
  private int entryCount = EventEntryTask_Definition.counter++;
  // LOGGER
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryTask_Definition" + ':' + entryCount;
  /**
   * One static logger serves all instances; LOGGER_NAME is passed only as the source-class
   * argument to logp, so log records tell instances apart by the ":entryCount" suffix.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryTask_Definition",
                     "com.ibm.wbimonitor.server.common.runtimeMessages");
  public static final long VERSION = 20100428000000L;

  // persistent manager
  private MonitorPersistentManager mpm = null;
  /**
   * Names the system property read into maxInList, which caps how many ids go into one NOT IN
   * list.
   */
  public static final String InClauseMaxSizePropertyName = "com.ibm.wbimonitor.mc.persistence.InClauseMaxSize";

  /**
   * Creates the manager on first use only, looking up the data source and setting the version
   * number once; later calls return the same manager and its connection state.
   */
  private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
    if (mpm==null) {
      mpm = new MonitorPersistentManager();
      mpm.lookupDataSource();
      mpm.setVersionNumber(20100428000000L);
    }
    return mpm;
  }

  /**
   * Finds metric rows not marked for deletion whose NE_AUX_INACTIVE_1 or NE_AUX_NEVER_1 time is at
   * or before the current event's creation time, skipping the ids in mciiList. The number of rows
   * returned is capped by the configured maximum of time-based trigger instances.
   */
  protected Collection queryOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList) throws OMRuntimeException {
    final String METHOD = "queryOM_OnTimeEventEntry";
    Collection<Task_Definition> instances = new ArrayList<Task_Definition>();
    long limit = getConfig().getTimeBasedTriggerConfig().getMaxTimeBasedTriggerInstancesToUpdate();
    ArrayList<Object> parameters = new ArrayList<Object>();
    XsDateTime currentTime = null;
    try{
      // If the event's creation time can't be turned into an XsDateTime, the current time is used
      // instead, so the comparison still gets a value.
      currentTime = new XsDateTime(currentEvent.getCreationTime());
    }
    catch (Exception e) {
      currentTime = new XsDateTime();
    }
    Timestamp ts = currentTime.getTimestamp();
    // Used only in the log message; the table actually read comes from the template passed to
    // findLimitedMonitorContext.
    String from = "GLOBAL_PROCESS_MONITOR" + '.' + "METRICS_T" + ' ';
    StringBuilder where = new StringBuilder();
    where.append(" READY_FOR_DELETE = 0 and ( ");
        where.append("NE_AUX_INACTIVE_1 <= ? ");
        // Both placeholders are bound to the same timestamp, added in the order they appear in the
        // WHERE text.
        parameters.add(ts);
      where.append("or ");
        where.append("NE_AUX_NEVER_1 <= ? ");
        parameters.add(ts);
      where.append(") ");

    where.append(getMCIIDCommaList(mciiList));

    if (logger.isLoggable(WsLevel.FINER))
       logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "limit=" + limit  + ' ' +
                   "from=" + from  + ' ' +
                   "where=" + where);
    try {
       // Uses the mpm field directly, so handleOM_OnTimeEventEntry must already have created and
       // connected it.
       List existingMCs = mpm.findLimitedMonitorContext(BeanTask_Definition.getMonitorContextTemplate(), where.toString(), parameters, limit);
        for (Iterator i = existingMCs.iterator(); i.hasNext();) {
          MonitorContext mc = (MonitorContext) i.next();
          Task_Definition instance = new BeanTask_Definition(getConfig());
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
   * Connects before delegating and always closes in finally. An OMRuntimeException from closing
   * never replaces an exception thrown in the try block.
   */
  protected void handleOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    // Set only after the superclass call returns, so the finally block knows whether the body
    // finished normally.
    boolean completed = false;
    try {
        try {
          getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
          super.handleOM_OnTimeEventEntry(event, rootList, mciiList, ret);
          completed = true;
        } catch (NamingException e) {
          throw new OMRuntimeException(e);
        } catch (SQLException e) {
          throw new OMRuntimeException(e);
        }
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
   * Read once when the class loads; it falls back to 999 when the property is unset or not an
   * integer.
   */
  private static final int maxInList = Integer.getInteger(InClauseMaxSizePropertyName, 999);
  /**
   * Builds one or more "and MCIID not in (...)" clauses, each holding up to maxInList ids. For
   * example, 2500 ids with the default of 999 give three clauses of 999, 999 and 502 ids, joined
   * by "and". A null or empty list returns an empty string.
   */
  private String getMCIIDCommaList(List<Long> mciids) {
	  if (mciids==null || mciids.size() == 0 ) {
		  return "";
	  }
	  StringBuilder sb = new StringBuilder();
	  Iterator<Long> mciidIter = mciids.iterator();
	  while (mciidIter.hasNext()) {
		  sb.append(" and MCIID not in ("); 
		  sb.append(mciidIter.next());
		  // The counter starts at 1 because the first id of each group is appended just above,
		  // before the loop.
		  for (int i = 1; mciidIter.hasNext() && i < maxInList; i++) {
			  sb.append(",");
			  sb.append(mciidIter.next());
		  }
		  sb.append(")");
	  }
	  return sb.toString();
  }
  
  /**
   * Same connect, delegate and close pattern as handleOM_OnTimeEventEntry, here for the IE_Exists
   * path.
   */
  protected void handleIE_Exists(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    boolean completed = false;
    try {
        try {
          getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
          super.handleIE_Exists(event, ret);
          completed = true;
        } catch (SQLException e) {
          throw new OMRuntimeException(e);
        } catch (NamingException e) {
          throw new OMRuntimeException(e);
        }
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
   * Selects undeleted task-definition rows whose M_IDENTIFIER equals the single value built by
   * getQueryWhereClauseParametersIE_Exists.
   */
  protected Collection<Task_Definition> queryIE_Exists(EventWrapper event) throws OMRuntimeException {
    List<Task_Definition> instances = new ArrayList<Task_Definition>();
	StringBuilder query = new StringBuilder();
	query.append("SELECT ");
	MonitorContext template = BeanTask_Definition.getMonitorContextTemplate();
	query.append(template.getSelectList("M1"));
	query.append(" FROM ");
	query.append("GLOBAL_PROCESS_MONITOR.MCT_TASK_DEFNTN_20100428000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((? = M1.M_IDENTIFIER))");
	 
    if (logger.isLoggable(WsLevel.FINER))
       logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Exists", "SQL=" + query);
    List<Object> parms = getQueryWhereClauseParametersIE_Exists(event);
    try {
      // The mpm field must already be connected by handleIE_Exists.
      List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
      for (MonitorContext mc : existingMCs) {
        Task_Definition instance = new BeanTask_Definition(getConfig());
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
   * Builds the one bind value by concatenating three parts: the task template name (or
   * Constants.constant207 when no name is present), Constants.constant165, and the logical
   * deployment location derived from the source component's instanceId.
   */
  private List<Object> getQueryWhereClauseParametersIE_Exists(EventWrapper event) throws OMRuntimeException {
    List<Object> parameters = new ArrayList<Object>();
	
    XsString xsVal1 = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) (InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String) (currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))) : Constants.constant207, XsAnyAtomicType.class)), (XsAnyAtomicType) (InternalMarshall.instance.marshall(Constants.constant165, XsAnyAtomicType.class)), new XsAnyAtomicType[] {(XsAnyAtomicType) (InternalMarshall.instance.marshall(JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((java.lang.String) (JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), java.lang.String.class))), XsString.class), XsAnyAtomicType.class))});
	if (null != xsVal1) {
	  // A value longer than 256 characters raises StringTooLongException instead of being bound.
	  if (xsVal1.toString().length() > 256) {
	    throw new StringTooLongException("<non metric>", xsVal1.toString());
	  }
	  parameters.add((String) new String(xsVal1.toString()));
	}else{
	  // A missing value is bound as a typed VARCHAR null. Under SQL three-valued logic, "? =
	  // M_IDENTIFIER" is then never true, so no rows match.
	  parameters.add((SQLNull) new SQLNull(java.sql.Types.VARCHAR));
	}

    return parameters;
  }

  /**
   * Builds a new, not yet stored instance for an event that matched no existing row. It calls
   * getMonitorPersistentMgr() rather than reading mpm, so it does not depend on whether the field
   * was set beforehand.
   */
  protected BaseTask_Definition createIE_Exists(EventWrapper event) throws Exception {
    Task_Definition instance = new BeanTask_Definition(getConfig());
    instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
    XsDateTime createTime = null;
    try{
      // As in the on-time query, an unusable creation time falls back to the current time.
      createTime = new XsDateTime(event.getCreationTime());
    }
    catch (Exception e) {
      createTime = new XsDateTime();
    }
    // Metric defaults and the trigger keys taken from the event are applied before the monitoring
    // context is added with the creation timestamp.
    setMetricDefaults(instance);
    triggerKeysIE_Exists(instance, event);
    instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);


    return instance;
  }

  /**
   * Same connect, delegate and close pattern, here for the auxiliary process-event path.
   */
  protected void handleIE_Aux_Process_Event(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    boolean completed = false;
    try {
        try {
          getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
          super.handleIE_Aux_Process_Event(event, ret);
          completed = true;
        } catch (SQLException e) {
          throw new OMRuntimeException(e);
        } catch (NamingException e) {
          throw new OMRuntimeException(e);
        }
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
   * Matches undeleted rows by M_PROCESS_ID against the process template id read from the event.
   */
  protected Collection<Task_Definition> queryIE_Aux_Process_Event(EventWrapper event) throws OMRuntimeException {
    List<Task_Definition> instances = new ArrayList<Task_Definition>();
	StringBuilder query = new StringBuilder();
	query.append("SELECT ");
	MonitorContext template = BeanTask_Definition.getMonitorContextTemplate();
	query.append(template.getSelectList("M1"));
	query.append(" FROM ");
	query.append("GLOBAL_PROCESS_MONITOR.MCT_TASK_DEFNTN_20100428000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((? = M1.M_PROCESS_ID))");
	 
    if (logger.isLoggable(WsLevel.FINER))
       logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Aux_Process_Event", "SQL=" + query);
    List<Object> parms = getQueryWhereClauseParametersIE_Aux_Process_Event(event);
    try {
      // The mpm field must already be connected by handleIE_Aux_Process_Event.
      List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
      for (MonitorContext mc : existingMCs) {
        Task_Definition instance = new BeanTask_Definition(getConfig());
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
   * Reads the process template id directly from the event point data. Values over 256 characters
   * are rejected, and an absent id becomes a VARCHAR null that matches no row.
   */
  private List<Object> getQueryWhereClauseParametersIE_Aux_Process_Event(EventWrapper event) throws OMRuntimeException {
    List<Object> parameters = new ArrayList<Object>();
	
    XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
	if (null != xsVal1) {
	  if (xsVal1.toString().length() > 256) {
	    throw new StringTooLongException("<non metric>", xsVal1.toString());
	  }
	  parameters.add((String) new String(xsVal1.toString()));
	}else{
	  parameters.add((SQLNull) new SQLNull(java.sql.Types.VARCHAR));
	}

    return parameters;
  }

  /**
   * Same connect, delegate and close pattern, here for the auxiliary activity-event path.
   */
  protected void handleIE_Aux_Activity_Event(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    boolean completed = false;
    try {
        try {
          getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
          super.handleIE_Aux_Activity_Event(event, ret);
          completed = true;
        } catch (SQLException e) {
          throw new OMRuntimeException(e);
        } catch (NamingException e) {
          throw new OMRuntimeException(e);
        }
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
   * Uses the same M_PROCESS_ID condition as the process-event query, so activity events find the
   * same instances through their owning process template id.
   */
  protected Collection<Task_Definition> queryIE_Aux_Activity_Event(EventWrapper event) throws OMRuntimeException {
    List<Task_Definition> instances = new ArrayList<Task_Definition>();
	StringBuilder query = new StringBuilder();
	query.append("SELECT ");
	MonitorContext template = BeanTask_Definition.getMonitorContextTemplate();
	query.append(template.getSelectList("M1"));
	query.append(" FROM ");
	query.append("GLOBAL_PROCESS_MONITOR.MCT_TASK_DEFNTN_20100428000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((? = M1.M_PROCESS_ID))");
	 
    if (logger.isLoggable(WsLevel.FINER))
       logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Aux_Activity_Event", "SQL=" + query);
    List<Object> parms = getQueryWhereClauseParametersIE_Aux_Activity_Event(event);
    try {
      // The mpm field must already be connected by handleIE_Aux_Activity_Event.
      List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
      for (MonitorContext mc : existingMCs) {
        Task_Definition instance = new BeanTask_Definition(getConfig());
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
   * Reads the process template id from the activity extension element rather than from the event
   * point data root. The 256-character check and the null handling are the same as for the
   * process-event value.
   */
  private List<Object> getQueryWhereClauseParametersIE_Aux_Activity_Event(EventWrapper event) throws OMRuntimeException {
    List<Object> parameters = new ArrayList<Object>();
	
    XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityExt/bpc:processTemplateId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
	if (null != xsVal1) {
	  if (xsVal1.toString().length() > 256) {
	    throw new StringTooLongException("<non metric>", xsVal1.toString());
	  }
	  parameters.add((String) new String(xsVal1.toString()));
	}else{
	  parameters.add((SQLNull) new SQLNull(java.sql.Types.VARCHAR));
	}

    return parameters;
  }

}
