/*
 * Finds, loads and creates the stored monitoring-context rows for one sub-process of a monitor
 * model, using a MonitorPersistentManager that each object creates on first use and keeps in its
 * mpm field. Each inbound event kind has a handle method that opens the data source connection,
 * runs the superclass's processing and closes the connection in a finally block. It also has a
 * query method that selects rows whose READY_FOR_DELETE is 0 and whose key column equals one value
 * read from the header of the inherited currentEvent. Query methods wrap each row in a new bean
 * that shares the same manager, and four event kinds also have a create method that builds a fresh
 * instance. Two correlate methods map a transfer event to stored instance ids by the event's
 * ECSCurrentID. Query methods read mpm without creating it, so getMonitorPersistentMgr must
 * already have run on the same object.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseCollateMortgageDetailsSubProcess;
import com.ibm.wbimonitor.mc.BaseEventEntryCollateMortgageDetailsSubProcess;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * A caught SQLException or NamingException leaves each method wrapped in OMRuntimeException. The
 * one exception is a close failure that follows an earlier error, which is dropped.
 */
public class EventEntryCollateMortgageDetailsSubProcess extends BaseEventEntryCollateMortgageDetailsSubProcess {
  
  /**
   * Shared by every instance of the class. Each new object reads the current value and then
   * increments it.
   */
  public static int counter = 1;
  /**
   * The post-increment in this initializer keeps the value from before the increment. The first
   * object gets 1, the second gets 2, and counter then holds 3.
   */
  private  int entryCount = counter++;
  /**
   * Per-object source name passed to logp: the base name plus ":" plus entryCount. The third
   * object created therefore writes its FINER SQL traces under the base name followed by ":3",
   * while the static logger itself carries only the base name.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.persistence.EventEntryCollateMortgageDetailsSubProcess"+":"+entryCount;
  /**
   * A single logger serves every instance. The second argument names the resource bundle the
   * logger uses to resolve message keys.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.persistence.EventEntryCollateMortgageDetailsSubProcess", "com.ibm.wbimonitor.server.common.runtimeMessages"); 


  /*
   * Model version number
   */
  public static final long VERSION = 20091030113852L;

  // MC persistence manager - required for all persistent work pertaining to this monitoring context
  private MonitorPersistentManager mpm = null;

  /**
   * Returns the ids of the stored instances whose key column equals the transfer event's
   * ECSCurrentID, as far as the finder returns them. No match yields an empty list, not null.
   */
  @Override
  protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {

    List<Long> ret = new ArrayList <Long>();

    /*
     * A transfer event has been received - return the ids of the monitoring context instances
     * which match the correlation identifier for the transfer event.
     */
    boolean completed = false;
    try {
      // Getting the manager through the getter creates it on first use. That assignment is what
      // lets the later lines in this method use the mpm field directly.
      getMonitorPersistentMgr().connectToDataSource("MortgageRefinancingMM");

      // The template tells the finder which monitoring-context type and column set to read.
      MonitorContext mcTemplate = BeanCollateMortgageDetailsSubProcess.getMonitorContextTemplate();

      String keyCol = "M_CLLTMRTGGDTLSSBPRCSSNSTNCD";

      // Reads the ECSCurrentID text from the cached event header by XPath. The String.class
      // argument asks for a String result, which the cast depends on.
      String processInstanceID =  (String)fragmentEntry.getCachedEventWrapper().getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
        "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class);
      // Produces "(M_CLLTMRTGGDTLSSBPRCSSNSTNCD=?)". Its single placeholder is filled from the
      // one-element list in the next call, so the ID is bound as a parameter and never pasted into
      // the SQL text.
      String where = new StringBuilder("(").append (keyCol).append ("=?)").toString();
      // Passes 1000 as the finder's limit argument. The ids collected below come only from the
      // contexts this call returns.
      List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(
        mcTemplate,where,Arrays.asList(new String[]{processInstanceID}), 1000);

      // Only the numeric instance ids are kept; the loaded contexts are not returned.
      for (MonitorContext mc : matchingMCs) {
        ret.add(mc.getMciId());
      }
      // This is the last statement of the try, so completed is true only when every earlier step
      // succeeded.
      completed = true;

    } catch (SQLException e) {
      throw new OMRuntimeException(e);
    } catch (NamingException e) {
      // getMonitorPersistentMgr declares NamingException, thrown on first use when the data source
      // lookup fails.
      throw new OMRuntimeException(e);
    } finally {
      // The close runs on success and on failure. If the close itself throws, its
      // OMRuntimeException is thrown only after the try block completed, never in place of its exception.
      try {
        mpm.closeDataSourceConnection();
      } catch (SQLException e) {
        if (completed)
          throw new OMRuntimeException(e);
      }
    }

    // The list is fresh on every call and is empty, never null, when nothing matched.
    return ret;

  }

  /**
   * Same lookup as the method above, but it keeps only rows whose TRANSFER_SOURCE column is set.
   * Instances without a transfer source are therefore left out.
   */
  @Override
  protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
    List<Long> ret = new ArrayList<Long>();


    boolean completed = false;
    try {
      getMonitorPersistentMgr().connectToDataSource("MortgageRefinancingMM");

      MonitorContext mcTemplate = BeanCollateMortgageDetailsSubProcess.getMonitorContextTemplate();

      String keyCol = "M_CLLTMRTGGDTLSSBPRCSSNSTNCD";

      String processInstanceID =  (String)fragmentEntry.getCachedEventWrapper().getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
        "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class);
      // Produces "(M_CLLTMRTGGDTLSSBPRCSSNSTNCD=?) and (TRANSFER_SOURCE is not null)". The added
      // condition takes no parameter, so the bound list still has exactly one element.
      String where = new StringBuilder("(").append (keyCol).append ("=?) and (TRANSFER_SOURCE is not null)").toString();
      List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(
        mcTemplate,where,Arrays.asList(new String[]{processInstanceID}), 1000);

      for (MonitorContext mc : matchingMCs) {
        ret.add(mc.getMciId());
      }
      // As in the other wrappers, this flag decides whether a failure from the close call below
      // may replace normal completion.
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

    return ret;

  }

  /**
   * Creates the manager once per object: it looks up the data source, then stamps the manager with
   * VERSION. Later calls return the same manager without repeating either step.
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
   * Wraps the superclass's handling of this event in one data source connection. The connection is
   * opened before delegating and closed afterwards, whether or not the superclass throws.
   */
  @Override
  protected void handleIE_CustomerOccupationStatusCHANGED(EventWrapper event, IEDefinitionProcessingResult ret)
  throws OMRuntimeException {

    boolean completed = false;
    try {
      // Connects under the upper-case data source name. On first use this call also creates mpm,
      // which queryIE_CustomerOccupationStatusCHANGED reads directly.
      getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
      super.handleIE_CustomerOccupationStatusCHANGED(event,ret);
      // Reached only when the superclass returns normally. Only then can the finally block turn a
      // close failure into an OMRuntimeException.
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
   * Loads the contexts whose key column equals the current event's ECSCurrentID and wraps each in
   * a new bean. The result is an empty list when no row matches.
   */
  @Override
  protected Collection<CollateMortgageDetailsSubProcess> queryIE_CustomerOccupationStatusCHANGED(EventWrapper event)
  throws OMRuntimeException
  {
    List<CollateMortgageDetailsSubProcess> instances = new ArrayList<CollateMortgageDetailsSubProcess>();

    StringBuilder query = new StringBuilder();

    query.append("SELECT ");

    MonitorContext template = BeanCollateMortgageDetailsSubProcess.getMonitorContextTemplate();

    // The select list is qualified with the alias M1, which the FROM clause below gives to the
    // table whose name ends in the VERSION digits.
    query.append(template.getSelectList("M1"));

    query.append(" FROM " + "MORTGAGEREFINANCINGMM.MCT_CLLTMRTGGDT_20091030113852"+" M1");

    // Only rows with READY_FOR_DELETE equal to 0 qualify. The single '?' matches the one-element
    // parameter list built below.
    query.append((" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLLTMRTGGDTLSSBPRCSSNSTNCD = ?)"));

    // The isLoggable check skips building the log text when FINER is off. The logged statement
    // shows the '?' placeholder, not the bound key.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_CustomerOccupationStatusCHANGED", "SQL=" + query);
    }

    // Parameters are built after logging and outside the try, so a StringTooLongException from the
    // builder reaches the caller without the SQLException wrapping.
    List<Object> parms = getQueryWhereClauseParametersIE_CustomerOccupationStatusCHANGED(event);

    String sql = query.toString();

    try {
      // Uses mpm directly, so getMonitorPersistentMgr must have run earlier on this object;
      // otherwise the field is still null here.
      List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, sql,parms);

      for (final MonitorContext mc : existingMCs) {
        // Each row becomes its own bean, built with the same configuration that the create methods
        // use.
        CollateMortgageDetailsSubProcess instance = new BeanCollateMortgageDetailsSubProcess(getConfig());
        // The bean gets this object's manager instead of creating its own.
        instance.setMonitorPersistentMgr(mpm);
        instance.setMonitoringContext(mc);
        instances.add(instance);
      }
    } catch (SQLException se) {
      throw new OMRuntimeException(se);
    }

    return instances;
  }

  /**
   * Builds the single bind value for the CHANGED query from the inherited currentEvent. It reads
   * the header's ECSCurrentID, while the activity-event builders below read ECSParentID.
   */
  private List<Object> getQueryWhereClauseParametersIE_CustomerOccupationStatusCHANGED(EventWrapper event)
  throws OMRuntimeException
  {

    List<Object> parameters = new ArrayList<Object>();

    XsString xsVal1;

    // Converts the header text to an XsString. A null result takes the SQLNull branch below.
    xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)currentEvent.getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
        "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

    if (xsVal1!=null) {
      // Keys of up to 256 characters pass. A 257-character key throws StringTooLongException,
      // labelled "<non metric>", before any SQL runs.
      if (xsVal1.toString().length() > 256)
        throw new StringTooLongException("<non metric>", xsVal1.toString());
      // A non-null key is bound as a plain String holding the same characters.
      parameters.add(new String(xsVal1.toString()));
    } else {
      // A VARCHAR-typed null keeps the parameter count at one, matching the single placeholder.
      // Under SQL rules "column = NULL" is never true, so the query then returns no rows.
      parameters.add(new SQLNull(Types.VARCHAR));
    }

    return parameters;
  }

  /**
   * Brackets the superclass's processing of the credit-score entry event with one connect and one
   * close on the shared manager.
   */
  @Override
  protected void handleIE_Check_Credit_ScoreENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
  throws OMRuntimeException {

    boolean completed = false;
    try {
      // This call creates mpm if it is still null, which the credit-score query methods need.
      getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
      super.handleIE_Check_Credit_ScoreENTRY(event,ret);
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
   * Matches an activity event by the ECSParentID in its header, where the CHANGED event is matched
   * by its own ECSCurrentID. The SQL text is otherwise the same.
   */
  @Override
  protected Collection<CollateMortgageDetailsSubProcess> queryIE_Check_Credit_ScoreENTRY(EventWrapper event)
  throws OMRuntimeException
  {
    List<CollateMortgageDetailsSubProcess> instances = new ArrayList<CollateMortgageDetailsSubProcess>();

    StringBuilder query = new StringBuilder();

    query.append("SELECT ");

    MonitorContext template = BeanCollateMortgageDetailsSubProcess.getMonitorContextTemplate();

    query.append(template.getSelectList("M1"));

    query.append(" FROM " + "MORTGAGEREFINANCINGMM.MCT_CLLTMRTGGDT_20091030113852"+" M1");

    // Same filter as the other query methods; only the builder that supplies the single bound
    // value differs.
    query.append((" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLLTMRTGGDTLSSBPRCSSNSTNCD = ?)"));

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Check_Credit_ScoreENTRY", "SQL=" + query);
    }

    List<Object> parms = getQueryWhereClauseParametersIE_Check_Credit_ScoreENTRY(event);

    String sql = query.toString();

    try {
      // The manager is read from the field as it stands; this method does not create it.
      List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, sql,parms);

      for (final MonitorContext mc : existingMCs) {
        CollateMortgageDetailsSubProcess instance = new BeanCollateMortgageDetailsSubProcess(getConfig());
        instance.setMonitorPersistentMgr(mpm);
        instance.setMonitoringContext(mc);
        instances.add(instance);
      }
    } catch (SQLException se) {
      throw new OMRuntimeException(se);
    }

    return instances;
  }

  /**
   * Supplies the one bind value for the credit-score entry query: the current event's ECSParentID
   * as a String, or a VARCHAR null when absent.
   */
  private List<Object> getQueryWhereClauseParametersIE_Check_Credit_ScoreENTRY(EventWrapper event)
  throws OMRuntimeException
  {

    List<Object> parameters = new ArrayList<Object>();

    XsString xsVal1;

    xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)currentEvent.getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

    if (xsVal1!=null) {
      // A 300-character parent ID fails here with StringTooLongException; exactly 256 characters
      // is still accepted.
      if (xsVal1.toString().length() > 256)
        throw new StringTooLongException("<non metric>", xsVal1.toString());
      parameters.add(new String(xsVal1.toString()));
    } else {
      parameters.add(new SQLNull(Types.VARCHAR));
    }

    return parameters;
  }

  /**
   * Creates a new monitoring context instance for this inbound event: sets metric defaults and keys,
   * then initializes the monitoring context.
   */
  @Override
  protected BaseCollateMortgageDetailsSubProcess createIE_Check_Credit_ScoreENTRY(EventWrapper event) throws Exception  {

    // The new bean has no monitoring context yet; addMonitoringContext at the end gives it one.
    CollateMortgageDetailsSubProcess instance = new BeanCollateMortgageDetailsSubProcess(getConfig());
    // Unlike the query methods, this goes through the getter, so it also works when mpm is still
    // null.
    instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

    XsDateTime createTime = null;

    try {
      // The event's own creation time becomes the new context's creation timestamp.
      createTime = new XsDateTime(event.getCreationTime());
    } catch (Exception e) {
      // Any exception while reading or converting the creation time falls back to a no-argument
      // XsDateTime, so a missing or malformed time does not stop the instance from being created.
      createTime = new XsDateTime();
    }

    // Set all metrics to default values
    setMetricDefaults(instance);

    // Set the monitoring context keys for the IE definition to create a monitoring context instance on
    triggerKeysIE_Check_Credit_ScoreENTRY(instance, event);

    // Initialize the monitoring context
    instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

    // Returned as the base type; its keys were set before its context was added.
    return instance;
  }

  /**
   * Same connect, delegate and close bracket, here around the credit-score exit event. A close
   * failure surfaces only when the superclass returned normally.
   */
  @Override
  protected void handleIE_Check_Credit_ScoreEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
  throws OMRuntimeException {

    boolean completed = false;
    try {
      getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
      super.handleIE_Check_Credit_ScoreEXIT(event,ret);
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
   * Finds the not-deleted rows keyed by the current event's ECSParentID. Each match gets a fresh
   * bean bound to the shared manager.
   */
  @Override
  protected Collection<CollateMortgageDetailsSubProcess> queryIE_Check_Credit_ScoreEXIT(EventWrapper event)
  throws OMRuntimeException
  {
    List<CollateMortgageDetailsSubProcess> instances = new ArrayList<CollateMortgageDetailsSubProcess>();

    StringBuilder query = new StringBuilder();

    query.append("SELECT ");

    MonitorContext template = BeanCollateMortgageDetailsSubProcess.getMonitorContextTemplate();

    query.append(template.getSelectList("M1"));

    query.append(" FROM " + "MORTGAGEREFINANCINGMM.MCT_CLLTMRTGGDT_20091030113852"+" M1");

    query.append((" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLLTMRTGGDTLSSBPRCSSNSTNCD = ?)"));

    // Traced under this object's numbered LOGGER_NAME, with the method name as the second label.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Check_Credit_ScoreEXIT", "SQL=" + query);
    }

    List<Object> parms = getQueryWhereClauseParametersIE_Check_Credit_ScoreEXIT(event);

    String sql = query.toString();

    try {
      // Depends on mpm having been created earlier on this object, as the handle method's connect
      // does.
      List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, sql,parms);

      for (final MonitorContext mc : existingMCs) {
        CollateMortgageDetailsSubProcess instance = new BeanCollateMortgageDetailsSubProcess(getConfig());
        instance.setMonitorPersistentMgr(mpm);
        instance.setMonitoringContext(mc);
        instances.add(instance);
      }
    } catch (SQLException se) {
      throw new OMRuntimeException(se);
    }

    return instances;
  }

  /**
   * Always returns exactly one element: the parent ID as a String, or a VARCHAR null.
   */
  private List<Object> getQueryWhereClauseParametersIE_Check_Credit_ScoreEXIT(EventWrapper event)
  throws OMRuntimeException
  {

    List<Object> parameters = new ArrayList<Object>();

    XsString xsVal1;

    xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)currentEvent.getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

    if (xsVal1!=null) {
      // The 256-character bound is checked on the converted XsString text, and the exception
      // carries that text.
      if (xsVal1.toString().length() > 256)
        throw new StringTooLongException("<non metric>", xsVal1.toString());
      parameters.add(new String(xsVal1.toString()));
    } else {
      parameters.add(new SQLNull(Types.VARCHAR));
    }

    return parameters;
  }

  /**
   * Gives the superclass one open connection while it processes the expired credit-score event,
   * then closes it in finally.
   */
  @Override
  protected void handleIE_Check_Credit_ScoreEXPIRED(EventWrapper event, IEDefinitionProcessingResult ret)
  throws OMRuntimeException {

    boolean completed = false;
    try {
      getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
      super.handleIE_Check_Credit_ScoreEXPIRED(event,ret);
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
   * Looks up by parent ID the instances that an expired credit-score event applies to. Rows whose
   * READY_FOR_DELETE is not 0 are skipped.
   */
  @Override
  protected Collection<CollateMortgageDetailsSubProcess> queryIE_Check_Credit_ScoreEXPIRED(EventWrapper event)
  throws OMRuntimeException
  {
    List<CollateMortgageDetailsSubProcess> instances = new ArrayList<CollateMortgageDetailsSubProcess>();

    StringBuilder query = new StringBuilder();

    query.append("SELECT ");

    MonitorContext template = BeanCollateMortgageDetailsSubProcess.getMonitorContextTemplate();

    query.append(template.getSelectList("M1"));

    query.append(" FROM " + "MORTGAGEREFINANCINGMM.MCT_CLLTMRTGGDT_20091030113852"+" M1");

    // The WHERE text is fixed, so the parent ID travels only as the bound parameter.
    query.append((" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLLTMRTGGDTLSSBPRCSSNSTNCD = ?)"));

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Check_Credit_ScoreEXPIRED", "SQL=" + query);
    }

    List<Object> parms = getQueryWhereClauseParametersIE_Check_Credit_ScoreEXPIRED(event);

    String sql = query.toString();

    try {
      // A SQLException from this lookup is wrapped in OMRuntimeException, and the partly filled
      // list is discarded.
      List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, sql,parms);

      for (final MonitorContext mc : existingMCs) {
        CollateMortgageDetailsSubProcess instance = new BeanCollateMortgageDetailsSubProcess(getConfig());
        instance.setMonitorPersistentMgr(mpm);
        instance.setMonitoringContext(mc);
        instances.add(instance);
      }
    } catch (SQLException se) {
      throw new OMRuntimeException(se);
    }

    return instances;
  }

  /**
   * Reads ECSParentID from the inherited currentEvent; the event argument passed to the query
   * method is not what supplies the value.
   */
  private List<Object> getQueryWhereClauseParametersIE_Check_Credit_ScoreEXPIRED(EventWrapper event)
  throws OMRuntimeException
  {

    List<Object> parameters = new ArrayList<Object>();

    XsString xsVal1;

    xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)currentEvent.getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

    if (xsVal1!=null) {
      if (xsVal1.toString().length() > 256)
        throw new StringTooLongException("<non metric>", xsVal1.toString());
      parameters.add(new String(xsVal1.toString()));
    } else {
      // With no parent ID, the VARCHAR null makes the equality test unknown, so no existing
      // instance is returned.
      parameters.add(new SQLNull(Types.VARCHAR));
    }

    return parameters;
  }

  /**
   * Holds one connection open for the superclass's handling of the failed credit-score event and
   * releases it afterwards.
   */
  @Override
  protected void handleIE_Check_Credit_ScoreFAILED(EventWrapper event, IEDefinitionProcessingResult ret)
  throws OMRuntimeException {

    boolean completed = false;
    try {
      getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
      super.handleIE_Check_Credit_ScoreFAILED(event,ret);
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
   * One bean per matching row, each bound to the shared manager and to its loaded context, in the
   * order the finder returns them.
   */
  @Override
  protected Collection<CollateMortgageDetailsSubProcess> queryIE_Check_Credit_ScoreFAILED(EventWrapper event)
  throws OMRuntimeException
  {
    List<CollateMortgageDetailsSubProcess> instances = new ArrayList<CollateMortgageDetailsSubProcess>();

    StringBuilder query = new StringBuilder();

    query.append("SELECT ");

    MonitorContext template = BeanCollateMortgageDetailsSubProcess.getMonitorContextTemplate();

    query.append(template.getSelectList("M1"));

    query.append(" FROM " + "MORTGAGEREFINANCINGMM.MCT_CLLTMRTGGDT_20091030113852"+" M1");

    query.append((" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLLTMRTGGDTLSSBPRCSSNSTNCD = ?)"));

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Check_Credit_ScoreFAILED", "SQL=" + query);
    }

    List<Object> parms = getQueryWhereClauseParametersIE_Check_Credit_ScoreFAILED(event);

    String sql = query.toString();

    try {
      // Passes the built SQL, its single parameter and the template; the (short)0 argument is
      // handed over unchanged.
      List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, sql,parms);

      for (final MonitorContext mc : existingMCs) {
        CollateMortgageDetailsSubProcess instance = new BeanCollateMortgageDetailsSubProcess(getConfig());
        instance.setMonitorPersistentMgr(mpm);
        instance.setMonitoringContext(mc);
        instances.add(instance);
      }
    } catch (SQLException se) {
      throw new OMRuntimeException(se);
    }

    return instances;
  }

  /**
   * Same parent-ID rule as the other credit-score builders: null becomes a VARCHAR null, and text
   * over 256 characters throws.
   */
  private List<Object> getQueryWhereClauseParametersIE_Check_Credit_ScoreFAILED(EventWrapper event)
  throws OMRuntimeException
  {

    List<Object> parameters = new ArrayList<Object>();

    XsString xsVal1;

    xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)currentEvent.getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

    if (xsVal1!=null) {
      if (xsVal1.toString().length() > 256)
        throw new StringTooLongException("<non metric>", xsVal1.toString());
      parameters.add(new String(xsVal1.toString()));
    } else {
      parameters.add(new SQLNull(Types.VARCHAR));
    }

    return parameters;
  }

  /**
   * Connect, delegate and close again, for the credit-score FCOMPLETED event. The close runs even
   * when delegation throws.
   */
  @Override
  protected void handleIE_Check_Credit_ScoreFCOMPLETED(EventWrapper event, IEDefinitionProcessingResult ret)
  throws OMRuntimeException {

    boolean completed = false;
    try {
      getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
      super.handleIE_Check_Credit_ScoreFCOMPLETED(event,ret);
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
   * Query for FCOMPLETED events: live rows whose key column equals the event's parent ID.
   */
  @Override
  protected Collection<CollateMortgageDetailsSubProcess> queryIE_Check_Credit_ScoreFCOMPLETED(EventWrapper event)
  throws OMRuntimeException
  {
    List<CollateMortgageDetailsSubProcess> instances = new ArrayList<CollateMortgageDetailsSubProcess>();

    StringBuilder query = new StringBuilder();

    query.append("SELECT ");

    MonitorContext template = BeanCollateMortgageDetailsSubProcess.getMonitorContextTemplate();

    query.append(template.getSelectList("M1"));

    query.append(" FROM " + "MORTGAGEREFINANCINGMM.MCT_CLLTMRTGGDT_20091030113852"+" M1");

    query.append((" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLLTMRTGGDTLSSBPRCSSNSTNCD = ?)"));

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Check_Credit_ScoreFCOMPLETED", "SQL=" + query);
    }

    List<Object> parms = getQueryWhereClauseParametersIE_Check_Credit_ScoreFCOMPLETED(event);

    String sql = query.toString();

    try {
      // Needs the manager created earlier on this object; an empty result leaves the returned list
      // empty.
      List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, sql,parms);

      for (final MonitorContext mc : existingMCs) {
        CollateMortgageDetailsSubProcess instance = new BeanCollateMortgageDetailsSubProcess(getConfig());
        instance.setMonitorPersistentMgr(mpm);
        instance.setMonitoringContext(mc);
        instances.add(instance);
      }
    } catch (SQLException se) {
      throw new OMRuntimeException(se);
    }

    return instances;
  }

  /**
   * Produces one String or VARCHAR null from ECSParentID for the FCOMPLETED query.
   */
  private List<Object> getQueryWhereClauseParametersIE_Check_Credit_ScoreFCOMPLETED(EventWrapper event)
  throws OMRuntimeException
  {

    List<Object> parameters = new ArrayList<Object>();

    XsString xsVal1;

    xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)currentEvent.getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

    if (xsVal1!=null) {
      if (xsVal1.toString().length() > 256)
        throw new StringTooLongException("<non metric>", xsVal1.toString());
      parameters.add(new String(xsVal1.toString()));
    } else {
      parameters.add(new SQLNull(Types.VARCHAR));
    }

    return parameters;
  }

  /**
   * Wraps the superclass's FRETRIED processing between connectToDataSource and
   * closeDataSourceConnection on the same manager.
   */
  @Override
  protected void handleIE_Check_Credit_ScoreFRETRIED(EventWrapper event, IEDefinitionProcessingResult ret)
  throws OMRuntimeException {

    boolean completed = false;
    try {
      getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
      super.handleIE_Check_Credit_ScoreFRETRIED(event,ret);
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
   * Reuses the parent-ID lookup for FRETRIED events and returns the matching instances as beans.
   */
  @Override
  protected Collection<CollateMortgageDetailsSubProcess> queryIE_Check_Credit_ScoreFRETRIED(EventWrapper event)
  throws OMRuntimeException
  {
    List<CollateMortgageDetailsSubProcess> instances = new ArrayList<CollateMortgageDetailsSubProcess>();

    StringBuilder query = new StringBuilder();

    query.append("SELECT ");

    MonitorContext template = BeanCollateMortgageDetailsSubProcess.getMonitorContextTemplate();

    query.append(template.getSelectList("M1"));

    query.append(" FROM " + "MORTGAGEREFINANCINGMM.MCT_CLLTMRTGGDT_20091030113852"+" M1");

    query.append((" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLLTMRTGGDTLSSBPRCSSNSTNCD = ?)"));

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Check_Credit_ScoreFRETRIED", "SQL=" + query);
    }

    List<Object> parms = getQueryWhereClauseParametersIE_Check_Credit_ScoreFRETRIED(event);

    String sql = query.toString();

    try {
      // No row limit is passed here, unlike the correlate methods, which pass 1000.
      List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, sql,parms);

      for (final MonitorContext mc : existingMCs) {
        CollateMortgageDetailsSubProcess instance = new BeanCollateMortgageDetailsSubProcess(getConfig());
        instance.setMonitorPersistentMgr(mpm);
        instance.setMonitoringContext(mc);
        instances.add(instance);
      }
    } catch (SQLException se) {
      throw new OMRuntimeException(se);
    }

    return instances;
  }

  /**
   * ECSParentID from currentEvent, length-checked against 256 characters, becomes the only bind
   * value.
   */
  private List<Object> getQueryWhereClauseParametersIE_Check_Credit_ScoreFRETRIED(EventWrapper event)
  throws OMRuntimeException
  {

    List<Object> parameters = new ArrayList<Object>();

    XsString xsVal1;

    xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)currentEvent.getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

    if (xsVal1!=null) {
      if (xsVal1.toString().length() > 256)
        throw new StringTooLongException("<non metric>", xsVal1.toString());
      parameters.add(new String(xsVal1.toString()));
    } else {
      parameters.add(new SQLNull(Types.VARCHAR));
    }

    return parameters;
  }

  /**
   * Gives the superclass a connection for the SKIPPED credit-score event and closes it in finally.
   */
  @Override
  protected void handleIE_Check_Credit_ScoreSKIPPED(EventWrapper event, IEDefinitionProcessingResult ret)
  throws OMRuntimeException {

    boolean completed = false;
    try {
      getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
      super.handleIE_Check_Credit_ScoreSKIPPED(event,ret);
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
   * Finds the existing instances for a SKIPPED event by parent ID. A create method for this event
   * kind follows as well.
   */
  @Override
  protected Collection<CollateMortgageDetailsSubProcess> queryIE_Check_Credit_ScoreSKIPPED(EventWrapper event)
  throws OMRuntimeException
  {
    List<CollateMortgageDetailsSubProcess> instances = new ArrayList<CollateMortgageDetailsSubProcess>();

    StringBuilder query = new StringBuilder();

    query.append("SELECT ");

    MonitorContext template = BeanCollateMortgageDetailsSubProcess.getMonitorContextTemplate();

    query.append(template.getSelectList("M1"));

    query.append(" FROM " + "MORTGAGEREFINANCINGMM.MCT_CLLTMRTGGDT_20091030113852"+" M1");

    query.append((" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLLTMRTGGDTLSSBPRCSSNSTNCD = ?)"));

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Check_Credit_ScoreSKIPPED", "SQL=" + query);
    }

    List<Object> parms = getQueryWhereClauseParametersIE_Check_Credit_ScoreSKIPPED(event);

    String sql = query.toString();

    try {
      List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, sql,parms);

      for (final MonitorContext mc : existingMCs) {
        CollateMortgageDetailsSubProcess instance = new BeanCollateMortgageDetailsSubProcess(getConfig());
        instance.setMonitorPersistentMgr(mpm);
        instance.setMonitoringContext(mc);
        instances.add(instance);
      }
    } catch (SQLException se) {
      throw new OMRuntimeException(se);
    }

    return instances;
  }

  /**
   * Builds the single parent-ID parameter that the SKIPPED query binds to its placeholder.
   */
  private List<Object> getQueryWhereClauseParametersIE_Check_Credit_ScoreSKIPPED(EventWrapper event)
  throws OMRuntimeException
  {

    List<Object> parameters = new ArrayList<Object>();

    XsString xsVal1;

    xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)currentEvent.getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

    if (xsVal1!=null) {
      if (xsVal1.toString().length() > 256)
        throw new StringTooLongException("<non metric>", xsVal1.toString());
      parameters.add(new String(xsVal1.toString()));
    } else {
      parameters.add(new SQLNull(Types.VARCHAR));
    }

    return parameters;
  }

  /**
   * Creates a new monitoring context instance for this inbound event: sets metric defaults and keys,
   * then initializes the monitoring context.
   */
  @Override
  protected BaseCollateMortgageDetailsSubProcess createIE_Check_Credit_ScoreSKIPPED(EventWrapper event) throws Exception  {

    // The bean starts without a monitoring context, as in the entry-event create method.
    CollateMortgageDetailsSubProcess instance = new BeanCollateMortgageDetailsSubProcess(getConfig());
    // Through the getter, so the manager exists even if no handle method has run yet on this
    // object.
    instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

    XsDateTime createTime = null;

    try {
      // Uses the SKIPPED event's creation time as the new context's timestamp.
      createTime = new XsDateTime(event.getCreationTime());
    } catch (Exception e) {
      // The fallback keeps creation going when the event's time is missing or unparseable.
      createTime = new XsDateTime();
    }

    // Set all metrics to default values
    setMetricDefaults(instance);

    // Set the monitoring context keys for the IE definition to create a monitoring context instance on
    triggerKeysIE_Check_Credit_ScoreSKIPPED(instance, event);

    // Initialize the monitoring context
    instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

    // The returned instance already carries the keys set from the SKIPPED event.
    return instance;
  }

  /**
   * One connection bracket around the superclass's processing of the
   * SKIPPED_ON_EXIT_CONDITION_TRUE event.
   */
  @Override
  protected void handleIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event, IEDefinitionProcessingResult ret)
  throws OMRuntimeException {

    boolean completed = false;
    try {
      getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
      super.handleIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(event,ret);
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
   * Parent-ID lookup for the SKIPPED_ON_EXIT_CONDITION_TRUE event. Matching rows become beans that
   * share mpm.
   */
  @Override
  protected Collection<CollateMortgageDetailsSubProcess> queryIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event)
  throws OMRuntimeException
  {
    List<CollateMortgageDetailsSubProcess> instances = new ArrayList<CollateMortgageDetailsSubProcess>();

    StringBuilder query = new StringBuilder();

    query.append("SELECT ");

    MonitorContext template = BeanCollateMortgageDetailsSubProcess.getMonitorContextTemplate();

    query.append(template.getSelectList("M1"));

    query.append(" FROM " + "MORTGAGEREFINANCINGMM.MCT_CLLTMRTGGDT_20091030113852"+" M1");

    query.append((" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLLTMRTGGDTLSSBPRCSSNSTNCD = ?)"));

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "SQL=" + query);
    }

    List<Object> parms = getQueryWhereClauseParametersIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(event);

    String sql = query.toString();

    try {
      List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, sql,parms);

      for (final MonitorContext mc : existingMCs) {
        CollateMortgageDetailsSubProcess instance = new BeanCollateMortgageDetailsSubProcess(getConfig());
        instance.setMonitorPersistentMgr(mpm);
        instance.setMonitoringContext(mc);
        instances.add(instance);
      }
    } catch (SQLException se) {
      throw new OMRuntimeException(se);
    }

    return instances;
  }

  /**
   * Reads ECSParentID from the inherited currentEvent for this event kind's single bind value.
   */
  private List<Object> getQueryWhereClauseParametersIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event)
  throws OMRuntimeException
  {

    List<Object> parameters = new ArrayList<Object>();

    XsString xsVal1;

    xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)currentEvent.getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

    if (xsVal1!=null) {
      if (xsVal1.toString().length() > 256)
        throw new StringTooLongException("<non metric>", xsVal1.toString());
      parameters.add(new String(xsVal1.toString()));
    } else {
      parameters.add(new SQLNull(Types.VARCHAR));
    }

    return parameters;
  }

  /**
   * Creates a new monitoring context instance for this inbound event: sets metric defaults and keys,
   * then initializes the monitoring context.
   */
  @Override
  protected BaseCollateMortgageDetailsSubProcess createIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event) throws Exception  {

    // A fresh, context-less bean; the last step in this method gives it its context.
    CollateMortgageDetailsSubProcess instance = new BeanCollateMortgageDetailsSubProcess(getConfig());
    instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

    XsDateTime createTime = null;

    try {
      // The creation time of this event kind's event is the preferred timestamp.
      createTime = new XsDateTime(event.getCreationTime());
    } catch (Exception e) {
      // Any failure in that conversion falls back to the no-argument XsDateTime instead of
      // propagating.
      createTime = new XsDateTime();
    }

    // Set all metrics to default values
    setMetricDefaults(instance);

    // Set the monitoring context keys for the IE definition to create a monitoring context instance on
    triggerKeysIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(instance, event);

    // Initialize the monitoring context
    instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

    // Keys are set and the context is added before the instance is returned.
    return instance;
  }

  /**
   * Connection bracket around the superclass's handling of the STOPPED credit-score event.
   */
  @Override
  protected void handleIE_Check_Credit_ScoreSTOPPED(EventWrapper event, IEDefinitionProcessingResult ret)
  throws OMRuntimeException {

    boolean completed = false;
    try {
      getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
      super.handleIE_Check_Credit_ScoreSTOPPED(event,ret);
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
   * Looks up the instances that a STOPPED event applies to, matched by parent ID and limited to
   * rows whose READY_FOR_DELETE is 0.
   */
  @Override
  protected Collection<CollateMortgageDetailsSubProcess> queryIE_Check_Credit_ScoreSTOPPED(EventWrapper event)
  throws OMRuntimeException
  {
    List<CollateMortgageDetailsSubProcess> instances = new ArrayList<CollateMortgageDetailsSubProcess>();

    StringBuilder query = new StringBuilder();

    query.append("SELECT ");

    MonitorContext template = BeanCollateMortgageDetailsSubProcess.getMonitorContextTemplate();

    query.append(template.getSelectList("M1"));

    query.append(" FROM " + "MORTGAGEREFINANCINGMM.MCT_CLLTMRTGGDT_20091030113852"+" M1");

    query.append((" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLLTMRTGGDTLSSBPRCSSNSTNCD = ?)"));

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Check_Credit_ScoreSTOPPED", "SQL=" + query);
    }

    List<Object> parms = getQueryWhereClauseParametersIE_Check_Credit_ScoreSTOPPED(event);

    String sql = query.toString();

    try {
      // A failure here is wrapped in OMRuntimeException; no partial list is returned.
      List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, sql,parms);

      for (final MonitorContext mc : existingMCs) {
        CollateMortgageDetailsSubProcess instance = new BeanCollateMortgageDetailsSubProcess(getConfig());
        instance.setMonitorPersistentMgr(mpm);
        instance.setMonitoringContext(mc);
        instances.add(instance);
      }
    } catch (SQLException se) {
      throw new OMRuntimeException(se);
    }

    return instances;
  }

  /**
   * The one STOPPED parameter: the parent ID text, or a VARCHAR null.
   */
  private List<Object> getQueryWhereClauseParametersIE_Check_Credit_ScoreSTOPPED(EventWrapper event)
  throws OMRuntimeException
  {

    List<Object> parameters = new ArrayList<Object>();

    XsString xsVal1;

    xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)currentEvent.getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

    if (xsVal1!=null) {
      if (xsVal1.toString().length() > 256)
        throw new StringTooLongException("<non metric>", xsVal1.toString());
      parameters.add(new String(xsVal1.toString()));
    } else {
      parameters.add(new SQLNull(Types.VARCHAR));
    }

    return parameters;
  }

  /**
   * Brackets the superclass's TERMINATED handling with a connect and a close on mpm.
   */
  @Override
  protected void handleIE_Check_Credit_ScoreTERMINATED(EventWrapper event, IEDefinitionProcessingResult ret)
  throws OMRuntimeException {

    boolean completed = false;
    try {
      getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
      super.handleIE_Check_Credit_ScoreTERMINATED(event,ret);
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
   * Parent-ID lookup for the TERMINATED event, with one bean per live row.
   */
  @Override
  protected Collection<CollateMortgageDetailsSubProcess> queryIE_Check_Credit_ScoreTERMINATED(EventWrapper event)
  throws OMRuntimeException
  {
    List<CollateMortgageDetailsSubProcess> instances = new ArrayList<CollateMortgageDetailsSubProcess>();

    StringBuilder query = new StringBuilder();

    query.append("SELECT ");

    MonitorContext template = BeanCollateMortgageDetailsSubProcess.getMonitorContextTemplate();

    query.append(template.getSelectList("M1"));

    query.append(" FROM " + "MORTGAGEREFINANCINGMM.MCT_CLLTMRTGGDT_20091030113852"+" M1");

    query.append((" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLLTMRTGGDTLSSBPRCSSNSTNCD = ?)"));

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Check_Credit_ScoreTERMINATED", "SQL=" + query);
    }

    List<Object> parms = getQueryWhereClauseParametersIE_Check_Credit_ScoreTERMINATED(event);

    String sql = query.toString();

    try {
      List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, sql,parms);

      for (final MonitorContext mc : existingMCs) {
        CollateMortgageDetailsSubProcess instance = new BeanCollateMortgageDetailsSubProcess(getConfig());
        instance.setMonitorPersistentMgr(mpm);
        instance.setMonitoringContext(mc);
        instances.add(instance);
      }
    } catch (SQLException se) {
      throw new OMRuntimeException(se);
    }

    return instances;
  }

  /**
   * Same parent-ID rules as the other builders; more than 256 characters throws before the query
   * runs.
   */
  private List<Object> getQueryWhereClauseParametersIE_Check_Credit_ScoreTERMINATED(EventWrapper event)
  throws OMRuntimeException
  {

    List<Object> parameters = new ArrayList<Object>();

    XsString xsVal1;

    xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)currentEvent.getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

    if (xsVal1!=null) {
      if (xsVal1.toString().length() > 256)
        throw new StringTooLongException("<non metric>", xsVal1.toString());
      parameters.add(new String(xsVal1.toString()));
    } else {
      parameters.add(new SQLNull(Types.VARCHAR));
    }

    return parameters;
  }

  /**
   * Connect, delegate and close for the occupation-verification entry event.
   */
  @Override
  protected void handleIE_Verify_Occupation_StatusENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
  throws OMRuntimeException {

    boolean completed = false;
    try {
      getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
      super.handleIE_Verify_Occupation_StatusENTRY(event,ret);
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
   * Occupation-verification events are also matched by the header's ECSParentID against the same
   * key column and table.
   */
  @Override
  protected Collection<CollateMortgageDetailsSubProcess> queryIE_Verify_Occupation_StatusENTRY(EventWrapper event)
  throws OMRuntimeException
  {
    List<CollateMortgageDetailsSubProcess> instances = new ArrayList<CollateMortgageDetailsSubProcess>();

    StringBuilder query = new StringBuilder();

    query.append("SELECT ");

    MonitorContext template = BeanCollateMortgageDetailsSubProcess.getMonitorContextTemplate();

    query.append(template.getSelectList("M1"));

    query.append(" FROM " + "MORTGAGEREFINANCINGMM.MCT_CLLTMRTGGDT_20091030113852"+" M1");

    query.append((" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLLTMRTGGDTLSSBPRCSSNSTNCD = ?)"));

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Verify_Occupation_StatusENTRY", "SQL=" + query);
    }

    List<Object> parms = getQueryWhereClauseParametersIE_Verify_Occupation_StatusENTRY(event);

    String sql = query.toString();

    try {
      List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, sql,parms);

      for (final MonitorContext mc : existingMCs) {
        CollateMortgageDetailsSubProcess instance = new BeanCollateMortgageDetailsSubProcess(getConfig());
        instance.setMonitorPersistentMgr(mpm);
        instance.setMonitoringContext(mc);
        instances.add(instance);
      }
    } catch (SQLException se) {
      throw new OMRuntimeException(se);
    }

    return instances;
  }

  /**
   * Supplies the parent ID for the occupation-verification entry query as its single parameter.
   */
  private List<Object> getQueryWhereClauseParametersIE_Verify_Occupation_StatusENTRY(EventWrapper event)
  throws OMRuntimeException
  {

    List<Object> parameters = new ArrayList<Object>();

    XsString xsVal1;

    xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)currentEvent.getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

    if (xsVal1!=null) {
      if (xsVal1.toString().length() > 256)
        throw new StringTooLongException("<non metric>", xsVal1.toString());
      parameters.add(new String(xsVal1.toString()));
    } else {
      parameters.add(new SQLNull(Types.VARCHAR));
    }

    return parameters;
  }

  /**
   * Creates a new monitoring context instance for this inbound event: sets metric defaults and keys,
   * then initializes the monitoring context.
   */
  @Override
  protected BaseCollateMortgageDetailsSubProcess createIE_Verify_Occupation_StatusENTRY(EventWrapper event) throws Exception  {

    // Fresh bean for an occupation-verification entry event that no existing row matched; it gets
    // its context at the end of this method.
    CollateMortgageDetailsSubProcess instance = new BeanCollateMortgageDetailsSubProcess(getConfig());
    // Obtained through the getter, so the manager is created here if needed.
    instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

    XsDateTime createTime = null;

    try {
      createTime = new XsDateTime(event.getCreationTime());
    } catch (Exception e) {
      // Without a usable event creation time, the no-argument XsDateTime supplies the timestamp.
      createTime = new XsDateTime();
    }

    // Set all metrics to default values
    setMetricDefaults(instance);

    // Set the monitoring context keys for the IE definition to create a monitoring context instance on
    triggerKeysIE_Verify_Occupation_StatusENTRY(instance, event);

    // Initialize the monitoring context
    instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

    // Returned with its metrics defaulted, its keys set and its context added, in that order.
    return instance;
  }

  /**
   * Last handle method: one connection around the superclass's processing of the
   * occupation-verification exit event.
   */
  @Override
  protected void handleIE_Verify_Occupation_StatusEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
  throws OMRuntimeException {

    boolean completed = false;
    try {
      getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
      super.handleIE_Verify_Occupation_StatusEXIT(event,ret);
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
   * Finds the live instances for the occupation-verification exit event by the event's parent ID.
   */
  @Override
  protected Collection<CollateMortgageDetailsSubProcess> queryIE_Verify_Occupation_StatusEXIT(EventWrapper event)
  throws OMRuntimeException
  {
    List<CollateMortgageDetailsSubProcess> instances = new ArrayList<CollateMortgageDetailsSubProcess>();

    StringBuilder query = new StringBuilder();

    query.append("SELECT ");

    MonitorContext template = BeanCollateMortgageDetailsSubProcess.getMonitorContextTemplate();

    query.append(template.getSelectList("M1"));

    query.append(" FROM " + "MORTGAGEREFINANCINGMM.MCT_CLLTMRTGGDT_20091030113852"+" M1");

    query.append((" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLLTMRTGGDTLSSBPRCSSNSTNCD = ?)"));

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Verify_Occupation_StatusEXIT", "SQL=" + query);
    }

    List<Object> parms = getQueryWhereClauseParametersIE_Verify_Occupation_StatusEXIT(event);

    String sql = query.toString();

    try {
      // Reads mpm directly, like every query method in this class.
      List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, sql,parms);

      for (final MonitorContext mc : existingMCs) {
        CollateMortgageDetailsSubProcess instance = new BeanCollateMortgageDetailsSubProcess(getConfig());
        instance.setMonitorPersistentMgr(mpm);
        instance.setMonitoringContext(mc);
        instances.add(instance);
      }
    } catch (SQLException se) {
      throw new OMRuntimeException(se);
    }

    return instances;
  }

  /**
   * Parent ID from currentEvent, bounded to 256 characters, or a VARCHAR null, as the exit query's
   * only parameter.
   */
  private List<Object> getQueryWhereClauseParametersIE_Verify_Occupation_StatusEXIT(EventWrapper event)
  throws OMRuntimeException
  {

    List<Object> parameters = new ArrayList<Object>();

    XsString xsVal1;

    xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)currentEvent.getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

    if (xsVal1!=null) {
      if (xsVal1.toString().length() > 256)
        throw new StringTooLongException("<non metric>", xsVal1.toString());
      parameters.add(new String(xsVal1.toString()));
    } else {
      parameters.add(new SQLNull(Types.VARCHAR));
    }

    // A one-element list that matches the single placeholder of the exit query.
    return parameters;
  }

}
