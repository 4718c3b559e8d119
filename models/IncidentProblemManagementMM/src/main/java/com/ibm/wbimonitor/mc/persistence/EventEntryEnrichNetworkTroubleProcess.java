/*
 * Correlates, finds, creates and updates monitoring-context rows for one process model, stored in
 * a relational table reached through the given data source. Each handle method opens a new
 * MonitorPersistentManager into the shared mpm field, calls the base-class handler, then closes
 * the manager and records the close time and a count in the supplied stats. The query and create
 * methods read that same field, so they only work while a handle call has it open. Query methods
 * select rows not flagged for deletion whose key column equals one value from the event header:
 * the current ID for the process entry and exit events, and the parent ID for the test and reply
 * events. The correlation and error-status methods open and close their own manager around a
 * single lookup or update.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEnrichNetworkTroubleProcess;
import com.ibm.wbimonitor.mc.BaseEventEntryEnrichNetworkTroubleProcess;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.base.RoutingPartitionDeterminer;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.pmi.factory.StatsInstance;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

public class EventEntryEnrichNetworkTroubleProcess extends BaseEventEntryEnrichNetworkTroubleProcess {
  
	/**
	 * Logger name comes from the class through Utils, and it is also passed as the source class in
	 * the logp calls below.
	 */
	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName( EventEntryEnrichNetworkTroubleProcess.class ) ; 
	/**
	 * Bound to a runtime-message resource bundle; in this class it only writes the FINER traces of
	 * the generated SQL.
	 */
	private static Logger logger = Logger.getLogger( LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Its FINE level, together with Svc.Xct.isEnabled(), decides whether the query methods begin,
	 * report and end a trace scope with annotations.
	 */
	private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(EventEntryEnrichNetworkTroubleProcess.class);
	public static final long VERSION = 20091109201710L ; 

  /**
   * Persistence manager for the call in progress, or null between calls. Each opening method sets
   * it and nulls it again in its finally block. Calls on one object are expected to run one at a
   * time, since each one replaces and then clears this single field.
   */
  private MonitorPersistentManager mpm = null ;
  /**
   * Set once by the constructor and handed to every new manager along with the schema name.
   */
  private final DataSource datasource;
  
	// *************************************************
	// Implementation of may methods from the base class
	// *************************************************

  
  protected List<Long> correlateTransferEventToInstances(
    AnnotatedEvent annotatedEvent) throws OMRuntimeException 
  {
    // Collects the MCI ids of matching rows; stays empty when nothing matches.
    List<Long> ret = new ArrayList<Long>();
		try {
	    // A fresh manager is opened for this lookup alone and is closed in the finally block
	    // below.
	    mpm = new MonitorPersistentManager( datasource, "INCIDENTPROBLEMMANAGEMNTMM" ) ; 
	    // The template supplies the column and table layout of this bean, which the manager uses
	    // to build rows into MonitorContext objects.
	    MonitorContext mcTemplate = BeanEnrichNetworkTroubleProcess.getMonitorContextTemplate() ; 
	    String keyCol = "M_ENRICHNTWRKTRBLPRCSSNSTNCD";
	    // The correlation key is the current ID from the event header, read as a String by the
	    // XPath expression.
	    String processInstanceID = annotatedEvent.getEventParser().getScalarValueOf(
	    		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
	    		"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    // Builds "(M_ENRICHNTWRKTRBLPRCSSNSTNCD=?)". The single placeholder is bound to
	    // processInstanceID through the one-element list in the next call.
	    StringBuilder where_sb = new StringBuilder() ; 
	    where_sb.append("(").append(keyCol).append("=?)");
	    // Passes 1000 as the limit argument, so the lookup is bounded instead of open-ended.
	    List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, 
	    		where_sb.toString(), Arrays.asList(processInstanceID), 1000l ) ; 
	    
	    // Ids are added in the order the manager returns the rows.
	    for ( MonitorContext mc : matchingMCs ) {
	    	ret.add(mc.getMciId()) ; 
	    }
		} catch ( SQLException se ) {
      // SQL failures are wrapped so that callers only ever deal with OMRuntimeException.
      throw new OMRuntimeException( se ) ; 
		} finally {
			// Closing in finally releases the manager on success and on failure alike. An
			// IOException from close is wrapped in the same way as a SQL error.
			try {
				if (mpm != null) mpm.close() ; 
				// Clearing the field means getMonitorPersistentMgr() returns null until the next
				// method opens a manager.
				mpm = null ;
			} catch ( java.io.IOException e ) {
				throw new OMRuntimeException( e ) ; 
			}
		}
    
    return ret;
  }

  protected List<Long> correlateTransferEventToTransferredInstances(
    AnnotatedEvent annotatedEvent) throws OMRuntimeException 
  {
    // Same flow as correlateTransferEventToInstances; only the WHERE clause differs.
    List<Long> ret = new ArrayList<Long>();
		try {
	    // Opens a private manager for this one query; the finally block closes it.
	    mpm = new MonitorPersistentManager( datasource, "INCIDENTPROBLEMMANAGEMNTMM" ) ; 
	    MonitorContext mcTemplate = BeanEnrichNetworkTroubleProcess.getMonitorContextTemplate() ; 
	    String keyCol = "M_ENRICHNTWRKTRBLPRCSSNSTNCD";
	    // Uses the same header field, the current ID, as the plain correlation lookup.
	    String processInstanceID = annotatedEvent.getEventParser().getScalarValueOf(
	    		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
	    		"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    StringBuilder where_sb = new StringBuilder() ; 
	    // The extra "TRANSFER_SOURCE is not null" condition keeps only rows that record a transfer
	    // source. A row with the matching key but a null TRANSFER_SOURCE is left out.
	    where_sb.append("(").append(keyCol).append("=?) and (TRANSFER_SOURCE is not null)");
	    // One placeholder and one bound value, with the same limit argument of 1000 as the other
	    // correlation lookup.
	    List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, 
	    		where_sb.toString(), Arrays.asList(processInstanceID), 1000l ) ; 
	    
	    // Only the MCI ids leave this method, so no bean is tied to the manager that is closed
	    // below.
	    for ( MonitorContext mc : matchingMCs ) {
	    	ret.add(mc.getMciId()) ; 
	    }
		} catch ( SQLException se ) {
      // Wrapped exactly as in the other correlation lookup.
      throw new OMRuntimeException( se ) ; 
		} finally {
			// Same close-and-clear sequence as above, which leaves the field null afterwards.
			try {
				if (mpm != null) mpm.close() ; 
				mpm = null ;
			} catch ( java.io.IOException e ) {
				throw new OMRuntimeException( e ) ; 
			}
		}
    
    return ret;
  }
  
  
  // *************************************************
	// Implementation of handler and query methods for event 
  // activities IE_EnrichNetworkTroubleProcessENTRY
	// *************************************************
  public EventEntryEnrichNetworkTroubleProcess(DataSource ds) {
  	// Only the data source is kept; managers are created per call from it.
  	datasource = ds ; 
  }

  /**
   * Returns whatever manager is open at the moment, or null outside a handle call. The create
   * methods pass this value into the new bean.
   */
  private MonitorPersistentManager getMonitorPersistentMgr() {
    return this.mpm ; 
  }

  /**
   * Opens its own manager and marks or clears the error status of rows for the given hiid in the
   * table named in the call. It returns the manager's boolean result.
   */
  public boolean setErrorStatusForHiid(boolean errorStatus, String hiid) throws OMRuntimeException {
		try {
	    mpm = new MonitorPersistentManager( datasource, "INCIDENTPROBLEMMANAGEMNTMM" ) ; 
	    // The value is computed before the finally block runs, so the manager is closed only after
	    // the update has finished.
	    return mpm.setErrorStatusForHiid(errorStatus, hiid, "MCT_NRCHNTWRKTR_20091109201710");
		} catch ( SQLException se ) {
      throw new OMRuntimeException( se ) ; 
		} finally {
			try {
				// A close failure here replaces the normal return with an OMRuntimeException.
				if (mpm != null) mpm.close() ; 
				mpm = null ;
			} catch ( java.io.IOException e ) {
				throw new OMRuntimeException( e ) ; 
			}
		}
  }

  protected void handleIE_EnrichNetworkTroubleProcessENTRY(
      AnnotatedEvent event, 
      IEDefinitionProcessingResult ret,
      StatsInstance stats)
      throws OMRuntimeException {
    
    // The manager must be open before the base handler runs, because the query and create methods
    // it can reach read the mpm field.
    try {
      // Pre-processing
      mpm = new MonitorPersistentManager( datasource, "INCIDENTPROBLEMMANAGEMNTMM" ) ; 
      
      // All event processing happens inside the base class; this override only brackets it with
      // opening and closing the manager.
      super.handleIE_EnrichNetworkTroubleProcessENTRY(
          event, 
          ret, 
          stats);
    } catch ( SQLException se ) {
      throw new OMRuntimeException( se ) ; 
    }
    finally {
      try {
        // Only the close call is timed. For example, nanos1=1000 and nanos2=4500 add 3500 ns to
        // the duration stat with id 13. The count stat with id 12 then goes up once for each
        // handled event, including events where super threw. If close itself throws, both stat
        // updates are skipped.
        long nanos1 = System.nanoTime();
        if (mpm != null) mpm.close() ; 
        long nanos2 = System.nanoTime();
        PmiHelper.getDurationStat(stats, 13).add(nanos2-nanos1);
        PmiHelper.getCountStat(stats, 12).increment();
        // Cleared so that no later call can reuse a closed manager through the field.
        mpm = null ;
      } catch ( java.io.IOException e ) {
        throw new OMRuntimeException( e ) ; 
      }
    }
  }

  /**
   * Finds the existing instances that an entry event of the process belongs to. It reads the mpm
   * field, so it must run while a handle method has the manager open.
   */
  protected Collection<EnrichNetworkTroubleProcess> queryIE_EnrichNetworkTroubleProcessENTRY(
      AnnotatedEvent event) throws OMRuntimeException {
    
    // A trace scope is opened only when FINE is loggable and tracing is on; the finally block
    // checks the same two conditions before ending it.
    if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
    {
      Annotation anno = new Annotation( "WBM" )
        .add(
          new Annotation("component").add("ModelLogic"),
          new Annotation("method").add("queryForInstances"));
      addModelAnnotations(anno);
      anno.add(
        new Annotation("inboundEventId").add("EnrichNetworkTroubleProcessENTRY"));
      Svc.Xct.begin(anno);
    }

    try{
      List<EnrichNetworkTroubleProcess> instances =
        new ArrayList<EnrichNetworkTroubleProcess>() ;
  
      // Need to combine multiple query conditions (only one in this case)
      StringBuilder query = new StringBuilder("SELECT ") ; 
  
      // The template yields the select list under alias M1, which matches the alias given to the
      // table in the FROM clause.
      MonitorContext template = BeanEnrichNetworkTroubleProcess.getMonitorContextTemplate() ; 
      query.append( template.getSelectList( "M1" ) ) ; 
      query.append(" FROM ") ; 
      
      // The table is qualified with the same schema name that is passed to every manager.
      query.append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NRCHNTWRKTR_20091109201710 M1");
      // READY_FOR_DELETE = 0 keeps out rows already flagged for deletion. The one placeholder
      // takes the single value from the parameter builder.
      query.append(" WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_ENRICHNTWRKTRBLPRCSSNSTNCD = ?))");
      // Only the SQL text is logged at FINER; the bound value appears only in the trace annotation
      // below.
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_EnrichNetworkTroubleProcessENTRY", "SQL=" + query);
  
      // Can throw StringTooLongException before any database work is done.
      List<Object> parms = getQueryWhereClauseParametersIE_EnrichNetworkTroubleProcessENTRY(event) ;

      if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("query", query.toString());
        Svc.Xct.current().annotate("params", parms.toString());
        Svc.Xct.current().report();
      }

      try {
        // A null mpm here would throw NullPointerException. Each row becomes a bean that holds
        // this manager, so the beans are only usable until the handle method closes it.
        List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, query.toString(), parms ) ; 
    
        for ( MonitorContext mc: existingMCs ) {
          EnrichNetworkTroubleProcess instance = new BeanEnrichNetworkTroubleProcess( this.getConfig(), mpm, mc ) ; 
          instances.add( instance ) ; 
        }
  
        Svc.Xct.current().annotate("numberOfInstancesFound", "" + instances.size());
        
        // Returns an empty collection when no row matches.
        return instances ;
      } catch ( SQLException se ) {
        throw new OMRuntimeException( se ) ; 
      }
    }
    finally {
      // Ends the trace scope begun above, whether the query returned or threw.
      if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }

  /**
   * Builds the one bind value for the entry query from the current ID in the event header.
   */
  private List<Object> getQueryWhereClauseParametersIE_EnrichNetworkTroubleProcessENTRY(
      AnnotatedEvent event)
          throws OMRuntimeException
  {
    List<Object> parameters = new ArrayList<Object>() ; 
    
    // Convert metric value to the required SQL type
    String val = event.getEventParser().getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
    // The conversion keeps a missing value as null instead of turning it into an empty string.
    XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(val);
    
    if ( xsVal1 != null ) { 
      // The ID may be at most 256 characters: 256 passes and 257 throws. The "<non metric>" label
      // is used because the key does not come from a metric.
      if ( xsVal1.toString().length() > 256 )
      {
        throw new StringTooLongException( "<non metric>", xsVal1.toString() ) ; 
      }
      // Bound as a plain String copy of the converted value.
      parameters.add( new String( xsVal1.toString() ) ) ; 
    } else {
      // A missing ID is bound as a VARCHAR-typed SQL null. Under SQL rules "column = NULL" is
      // never true, so the query then matches no rows.
      parameters.add( new SQLNull(Types.VARCHAR) ) ;
    }
    return parameters ; 
  }
  
  /**
   * Builds a new, unsaved instance when an entry event of the process starts one.
   */
  @Override
  protected BaseEnrichNetworkTroubleProcess createIE_EnrichNetworkTroubleProcessENTRY(
      AnnotatedEvent event)
          throws Exception
  {
    // Always null here, so the new instance has no parent instance.
    Long parentMciid = null;
    
    XsDateTime createTime=null;
    // Uses the event's creation time when it can be read. Any failure falls back to a new
    // XsDateTime made by its no-argument constructor.
    try{
      createTime = new XsDateTime(event.getEventParser().getCreationTime());
    }
    catch(Exception ex){
      // just use current date from constructor
      createTime = new XsDateTime();
    }
    
    // Under the SERIAL_ST or RESUBMISSION strategy the hiid stays null; under any other strategy
    // it is the event's hierarchy instance ID.
    String hiid = ( getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ||
        getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.RESUBMISSION ) ?
            null : event.getEventParser().getHierarchyInstanceId();
        
    
    // The routing partition is computed only for a non-null hiid, otherwise it is null too. The
    // manager comes from the field, so this must run inside a handle call.
    EnrichNetworkTroubleProcess instance =
      new BeanEnrichNetworkTroubleProcess(
          this.getConfig(),
          this.getMonitorPersistentMgr(),
          parentMciid,
          createTime.getTimestamp(),
          hiid,
          hiid == null ? null : RoutingPartitionDeterminer.getRoutingPartition(hiid));
    
    // Defaults are applied before the keys are set from the event.
    setMetricDefaults( instance ) ; 

    // The key metrics are filled from the triggering event before the instance is returned to the
    // caller.
    triggerKeysIE_EnrichNetworkTroubleProcessENTRY(
        instance, event);
    
    return instance;
  }

  // *************************************************
	// Implementation of handler and query methods for event 
  // activities IE_EnrichNetworkTroubleProcessEXIT
	// *************************************************

  protected void handleIE_EnrichNetworkTroubleProcessEXIT(
      AnnotatedEvent event, 
      IEDefinitionProcessingResult ret,
      StatsInstance stats)
      throws OMRuntimeException {
    
    // Opens the manager that the exit-event query reads while the base handler runs.
    try {
      // Pre-processing
      mpm = new MonitorPersistentManager( datasource, "INCIDENTPROBLEMMANAGEMNTMM" ) ; 
      
      // As with the entry event, all processing is done by the base class.
      super.handleIE_EnrichNetworkTroubleProcessEXIT(
          event, 
          ret, 
          stats);
    } catch ( SQLException se ) {
      throw new OMRuntimeException( se ) ; 
    }
    finally {
      try {
        // Records the same close duration (stat 13) and per-event count (stat 12) as the entry
        // handler.
        long nanos1 = System.nanoTime();
        if (mpm != null) mpm.close() ; 
        long nanos2 = System.nanoTime();
        PmiHelper.getDurationStat(stats, 13).add(nanos2-nanos1);
        PmiHelper.getCountStat(stats, 12).increment();
        // The field is null again once the exit event has been handled.
        mpm = null ;
      } catch ( java.io.IOException e ) {
        throw new OMRuntimeException( e ) ; 
      }
    }
  }

  /**
   * Exit-event lookup. The SQL is the same as for the entry event and the key is still the current
   * ID, so both events find the same instances.
   */
  protected Collection<EnrichNetworkTroubleProcess> queryIE_EnrichNetworkTroubleProcessEXIT(
      AnnotatedEvent event) throws OMRuntimeException {
    
    // The trace begins only under the same FINE-and-enabled condition that guards its end.
    if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
    {
      Annotation anno = new Annotation( "WBM" )
        .add(
          new Annotation("component").add("ModelLogic"),
          new Annotation("method").add("queryForInstances"));
      addModelAnnotations(anno);
      anno.add(
        new Annotation("inboundEventId").add("EnrichNetworkTroubleProcessEXIT"));
      Svc.Xct.begin(anno);
    }

    try{
      List<EnrichNetworkTroubleProcess> instances =
        new ArrayList<EnrichNetworkTroubleProcess>() ;
  
      // Need to combine multiple query conditions (only one in this case)
      StringBuilder query = new StringBuilder("SELECT ") ; 
  
      // Same template, alias and table as the other queries.
      MonitorContext template = BeanEnrichNetworkTroubleProcess.getMonitorContextTemplate() ; 
      query.append( template.getSelectList( "M1" ) ) ; 
      query.append(" FROM ") ; 
      
      query.append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NRCHNTWRKTR_20091109201710 M1");
      // Excludes rows flagged for deletion and matches the key column against one bound value.
      query.append(" WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_ENRICHNTWRKTRBLPRCSSNSTNCD = ?))");
      // The method name in the trace separates this SQL from the identical entry-event SQL.
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_EnrichNetworkTroubleProcessEXIT", "SQL=" + query);
  
      // Its one element is either a String of at most 256 characters or a typed SQL null.
      List<Object> parms = getQueryWhereClauseParametersIE_EnrichNetworkTroubleProcessEXIT(event) ;

      if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("query", query.toString());
        Svc.Xct.current().annotate("params", parms.toString());
        Svc.Xct.current().report();
      }

      try {
        // Depends on the manager opened by handleIE_EnrichNetworkTroubleProcessEXIT. The beans
        // built below share it and are valid only until it is closed.
        List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, query.toString(), parms ) ; 
    
        for ( MonitorContext mc: existingMCs ) {
          EnrichNetworkTroubleProcess instance = new BeanEnrichNetworkTroubleProcess( this.getConfig(), mpm, mc ) ; 
          instances.add( instance ) ; 
        }
  
        // Records how many instances were found; zero when the key did not match any row.
        Svc.Xct.current().annotate("numberOfInstancesFound", "" + instances.size());
        
        return instances ;
      } catch ( SQLException se ) {
        throw new OMRuntimeException( se ) ; 
      }
    }
    finally {
      // Closes the trace scope on both normal and exceptional exit.
      if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }

  /**
   * Same conversion as the entry-event builder, also reading the current ID.
   */
  private List<Object> getQueryWhereClauseParametersIE_EnrichNetworkTroubleProcessEXIT(
      AnnotatedEvent event)
          throws OMRuntimeException
  {
    List<Object> parameters = new ArrayList<Object>() ; 
    
    // Convert metric value to the required SQL type
    String val = event.getEventParser().getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
    XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(val);
    
    if ( xsVal1 != null ) { 
      // Values longer than 256 characters stop the query with StringTooLongException.
      if ( xsVal1.toString().length() > 256 )
      {
        throw new StringTooLongException( "<non metric>", xsVal1.toString() ) ; 
      }
      parameters.add( new String( xsVal1.toString() ) ) ; 
    } else {
      // A null current ID gives a typed null parameter, and with it an empty result.
      parameters.add( new SQLNull(Types.VARCHAR) ) ;
    }
    return parameters ; 
  }
  
  // *************************************************
	// Implementation of handler and query methods for event 
  // activities IE_Execute_TestENTRY
	// *************************************************

  protected void handleIE_Execute_TestENTRY(
      AnnotatedEvent event, 
      IEDefinitionProcessingResult ret,
      StatsInstance stats)
      throws OMRuntimeException {
    
    // The test-entry handler follows the same open, delegate and close pattern.
    try {
      // Pre-processing
      mpm = new MonitorPersistentManager( datasource, "INCIDENTPROBLEMMANAGEMNTMM" ) ; 
      
      // Query calls for this event made inside the base handler find the manager opened just
      // above.
      super.handleIE_Execute_TestENTRY(
          event, 
          ret, 
          stats);
    } catch ( SQLException se ) {
      throw new OMRuntimeException( se ) ; 
    }
    finally {
      try {
        // Close time and event count go to the same stat ids 13 and 12 for every event type in
        // this class.
        long nanos1 = System.nanoTime();
        if (mpm != null) mpm.close() ; 
        long nanos2 = System.nanoTime();
        PmiHelper.getDurationStat(stats, 13).add(nanos2-nanos1);
        PmiHelper.getCountStat(stats, 12).increment();
        mpm = null ;
      } catch ( java.io.IOException e ) {
        throw new OMRuntimeException( e ) ; 
      }
    }
  }

  /**
   * Matches the key column against the event's parent ID instead of its current ID, so the test
   * event finds the process instance it belongs to.
   */
  protected Collection<EnrichNetworkTroubleProcess> queryIE_Execute_TestENTRY(
      AnnotatedEvent event) throws OMRuntimeException {
    
    // Trace scope tagged with the inbound event id of the test-entry event.
    if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
    {
      Annotation anno = new Annotation( "WBM" )
        .add(
          new Annotation("component").add("ModelLogic"),
          new Annotation("method").add("queryForInstances"));
      addModelAnnotations(anno);
      anno.add(
        new Annotation("inboundEventId").add("Execute_TestENTRY"));
      Svc.Xct.begin(anno);
    }

    try{
      List<EnrichNetworkTroubleProcess> instances =
        new ArrayList<EnrichNetworkTroubleProcess>() ;
  
      // Need to combine multiple query conditions (only one in this case)
      StringBuilder query = new StringBuilder("SELECT ") ; 
  
      MonitorContext template = BeanEnrichNetworkTroubleProcess.getMonitorContextTemplate() ; 
      query.append( template.getSelectList( "M1" ) ) ; 
      query.append(" FROM ") ; 
      
      query.append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NRCHNTWRKTR_20091109201710 M1");
      // The SQL is identical to the process queries; only the bound value differs.
      query.append(" WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_ENRICHNTWRKTRBLPRCSSNSTNCD = ?))");
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Execute_TestENTRY", "SQL=" + query);
  
      // The single bind value comes from the parent-ID builder below.
      List<Object> parms = getQueryWhereClauseParametersIE_Execute_TestENTRY(event) ;

      if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("query", query.toString());
        Svc.Xct.current().annotate("params", parms.toString());
        Svc.Xct.current().report();
      }

      try {
        // The beans returned share the open manager and must not outlive the handle call.
        List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, query.toString(), parms ) ; 
    
        for ( MonitorContext mc: existingMCs ) {
          EnrichNetworkTroubleProcess instance = new BeanEnrichNetworkTroubleProcess( this.getConfig(), mpm, mc ) ; 
          instances.add( instance ) ; 
        }
  
        // The count is annotated after all rows have been wrapped.
        Svc.Xct.current().annotate("numberOfInstancesFound", "" + instances.size());
        
        return instances ;
      } catch ( SQLException se ) {
        throw new OMRuntimeException( se ) ; 
      }
    }
    finally {
      // Same end-of-scope guard as the other queries.
      if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }

  /**
   * Reads the parent ID from the event header and applies the same null handling and 256-character
   * rule.
   */
  private List<Object> getQueryWhereClauseParametersIE_Execute_TestENTRY(
      AnnotatedEvent event)
          throws OMRuntimeException
  {
    List<Object> parameters = new ArrayList<Object>() ; 
    
    // Convert metric value to the required SQL type
    String val = event.getEventParser().getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
    XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(val);
    
    if ( xsVal1 != null ) { 
      // For example, a 300-character parent ID throws here before any SQL runs.
      if ( xsVal1.toString().length() > 256 )
      {
        throw new StringTooLongException( "<non metric>", xsVal1.toString() ) ; 
      }
      parameters.add( new String( xsVal1.toString() ) ) ; 
    } else {
      // A test event without a parent ID therefore matches no instance.
      parameters.add( new SQLNull(Types.VARCHAR) ) ;
    }
    return parameters ; 
  }
  
  // *************************************************
	// Implementation of handler and query methods for event 
  // activities IE_Execute_TestEXIT
	// *************************************************

  protected void handleIE_Execute_TestEXIT(
      AnnotatedEvent event, 
      IEDefinitionProcessingResult ret,
      StatsInstance stats)
      throws OMRuntimeException {
    
    // Test-exit handler: opens the manager for the base handler and its query.
    try {
      // Pre-processing
      mpm = new MonitorPersistentManager( datasource, "INCIDENTPROBLEMMANAGEMNTMM" ) ; 
      
      // Delegates fully to the base class.
      super.handleIE_Execute_TestEXIT(
          event, 
          ret, 
          stats);
    } catch ( SQLException se ) {
      throw new OMRuntimeException( se ) ; 
    }
    finally {
      try {
        // A close that throws IOException skips both stat updates and propagates as
        // OMRuntimeException.
        long nanos1 = System.nanoTime();
        if (mpm != null) mpm.close() ; 
        long nanos2 = System.nanoTime();
        PmiHelper.getDurationStat(stats, 13).add(nanos2-nanos1);
        PmiHelper.getCountStat(stats, 12).increment();
        mpm = null ;
      } catch ( java.io.IOException e ) {
        throw new OMRuntimeException( e ) ; 
      }
    }
  }

  /**
   * Also keyed on the parent ID, so the exit of a test finds the same instance as its entry.
   */
  protected Collection<EnrichNetworkTroubleProcess> queryIE_Execute_TestEXIT(
      AnnotatedEvent event) throws OMRuntimeException {
    
    if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
    {
      Annotation anno = new Annotation( "WBM" )
        .add(
          new Annotation("component").add("ModelLogic"),
          new Annotation("method").add("queryForInstances"));
      addModelAnnotations(anno);
      anno.add(
        new Annotation("inboundEventId").add("Execute_TestEXIT"));
      Svc.Xct.begin(anno);
    }

    try{
      List<EnrichNetworkTroubleProcess> instances =
        new ArrayList<EnrichNetworkTroubleProcess>() ;
  
      // Need to combine multiple query conditions (only one in this case)
      StringBuilder query = new StringBuilder("SELECT ") ; 
  
      // Select list and FROM target match the test-entry query.
      MonitorContext template = BeanEnrichNetworkTroubleProcess.getMonitorContextTemplate() ; 
      query.append( template.getSelectList( "M1" ) ) ; 
      query.append(" FROM ") ; 
      
      query.append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NRCHNTWRKTR_20091109201710 M1");
      query.append(" WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_ENRICHNTWRKTRBLPRCSSNSTNCD = ?))");
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Execute_TestEXIT", "SQL=" + query);
  
      // Built from the parent ID by the matching builder below.
      List<Object> parms = getQueryWhereClauseParametersIE_Execute_TestEXIT(event) ;

      if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("query", query.toString());
        Svc.Xct.current().annotate("params", parms.toString());
        Svc.Xct.current().report();
      }

      try {
        // Runs against the manager opened by handleIE_Execute_TestEXIT.
        List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, query.toString(), parms ) ; 
    
        for ( MonitorContext mc: existingMCs ) {
          EnrichNetworkTroubleProcess instance = new BeanEnrichNetworkTroubleProcess( this.getConfig(), mpm, mc ) ; 
          instances.add( instance ) ; 
        }
  
        // Annotated once the result list is complete.
        Svc.Xct.current().annotate("numberOfInstancesFound", "" + instances.size());
        
        return instances ;
      } catch ( SQLException se ) {
        throw new OMRuntimeException( se ) ; 
      }
    }
    finally {
      if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }

  /**
   * Parent-ID parameter for the test-exit query, with the same limit and null rules.
   */
  private List<Object> getQueryWhereClauseParametersIE_Execute_TestEXIT(
      AnnotatedEvent event)
          throws OMRuntimeException
  {
    List<Object> parameters = new ArrayList<Object>() ; 
    
    // Convert metric value to the required SQL type
    String val = event.getEventParser().getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
    XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(val);
    
    if ( xsVal1 != null ) { 
      // The length is checked on the converted value, which is also the value that gets bound.
      if ( xsVal1.toString().length() > 256 )
      {
        throw new StringTooLongException( "<non metric>", xsVal1.toString() ) ; 
      }
      parameters.add( new String( xsVal1.toString() ) ) ; 
    } else {
      // A typed VARCHAR null keeps the single placeholder bound even when the ID is absent.
      parameters.add( new SQLNull(Types.VARCHAR) ) ;
    }
    return parameters ; 
  }
  
  // *************************************************
	// Implementation of handler and query methods for event 
  // activities IE_Variation__Enrich_Network_Trouble_ReplyENTRY
	// *************************************************

  protected void handleIE_Variation__Enrich_Network_Trouble_ReplyENTRY(
      AnnotatedEvent event, 
      IEDefinitionProcessingResult ret,
      StatsInstance stats)
      throws OMRuntimeException {
    
    // Reply-entry handler: the same bracket of open, delegate and timed close.
    try {
      // Pre-processing
      mpm = new MonitorPersistentManager( datasource, "INCIDENTPROBLEMMANAGEMNTMM" ) ; 
      
      // Both the reply query and the reply create method below depend on the manager opened here.
      super.handleIE_Variation__Enrich_Network_Trouble_ReplyENTRY(
          event, 
          ret, 
          stats);
    } catch ( SQLException se ) {
      throw new OMRuntimeException( se ) ; 
    }
    finally {
      try {
        // Stat 13 receives the close time and stat 12 counts this event, as in every handler here.
        long nanos1 = System.nanoTime();
        if (mpm != null) mpm.close() ; 
        long nanos2 = System.nanoTime();
        PmiHelper.getDurationStat(stats, 13).add(nanos2-nanos1);
        PmiHelper.getCountStat(stats, 12).increment();
        mpm = null ;
      } catch ( java.io.IOException e ) {
        throw new OMRuntimeException( e ) ; 
      }
    }
  }

  /**
   * Keyed on the parent ID. The inbound event id in the trace uses the hyphenated event name
   * instead of the method's underscores.
   */
  protected Collection<EnrichNetworkTroubleProcess> queryIE_Variation__Enrich_Network_Trouble_ReplyENTRY(
      AnnotatedEvent event) throws OMRuntimeException {
    
    if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
    {
      Annotation anno = new Annotation( "WBM" )
        .add(
          new Annotation("component").add("ModelLogic"),
          new Annotation("method").add("queryForInstances"));
      // Model-level annotations from the base class are added before the event id.
      addModelAnnotations(anno);
      anno.add(
        new Annotation("inboundEventId").add("Variation_-_Enrich_Network_Trouble_ReplyENTRY"));
      Svc.Xct.begin(anno);
    }

    try{
      List<EnrichNetworkTroubleProcess> instances =
        new ArrayList<EnrichNetworkTroubleProcess>() ;
  
      // Need to combine multiple query conditions (only one in this case)
      StringBuilder query = new StringBuilder("SELECT ") ; 
  
      MonitorContext template = BeanEnrichNetworkTroubleProcess.getMonitorContextTemplate() ; 
      query.append( template.getSelectList( "M1" ) ) ; 
      query.append(" FROM ") ; 
      
      query.append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NRCHNTWRKTR_20091109201710 M1");
      // Same filter: rows not flagged for deletion whose key column equals the bound parent ID.
      query.append(" WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_ENRICHNTWRKTRBLPRCSSNSTNCD = ?))");
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Variation__Enrich_Network_Trouble_ReplyENTRY", "SQL=" + query);
  
      // One-element list from the reply-entry builder.
      List<Object> parms = getQueryWhereClauseParametersIE_Variation__Enrich_Network_Trouble_ReplyENTRY(event) ;

      if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("query", query.toString());
        Svc.Xct.current().annotate("params", parms.toString());
        Svc.Xct.current().report();
      }

      try {
        // Each matching row is wrapped in a bean bound to the open manager.
        List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, query.toString(), parms ) ; 
    
        for ( MonitorContext mc: existingMCs ) {
          EnrichNetworkTroubleProcess instance = new BeanEnrichNetworkTroubleProcess( this.getConfig(), mpm, mc ) ; 
          instances.add( instance ) ; 
        }
  
        // The found count goes on the current trace scope.
        Svc.Xct.current().annotate("numberOfInstancesFound", "" + instances.size());
        
        return instances ;
      } catch ( SQLException se ) {
        throw new OMRuntimeException( se ) ; 
      }
    }
    finally {
      // Ends the scope opened at the start of this method.
      if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }

  /**
   * Reads the parent ID and binds it either as a String or as a typed null.
   */
  private List<Object> getQueryWhereClauseParametersIE_Variation__Enrich_Network_Trouble_ReplyENTRY(
      AnnotatedEvent event)
          throws OMRuntimeException
  {
    List<Object> parameters = new ArrayList<Object>() ; 
    
    // Convert metric value to the required SQL type
    String val = event.getEventParser().getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
    XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(val);
    
    if ( xsVal1 != null ) { 
      // Anything over 256 characters is rejected with StringTooLongException.
      if ( xsVal1.toString().length() > 256 )
      {
        throw new StringTooLongException( "<non metric>", xsVal1.toString() ) ; 
      }
      parameters.add( new String( xsVal1.toString() ) ) ; 
    } else {
      // No parent ID means no instance can match.
      parameters.add( new SQLNull(Types.VARCHAR) ) ;
    }
    return parameters ; 
  }
  
  /**
   * Creates a new instance for a reply-entry event. The steps match
   * createIE_EnrichNetworkTroubleProcessENTRY, except for the key-trigger call at the end.
   */
  @Override
  protected BaseEnrichNetworkTroubleProcess createIE_Variation__Enrich_Network_Trouble_ReplyENTRY(
      AnnotatedEvent event)
          throws Exception
  {
    // No parent MCI id is supplied, so the instance is created without a parent.
    Long parentMciid = null;
    
    XsDateTime createTime=null;
    // Falls back to the no-argument XsDateTime if the creation time cannot be read or parsed.
    try{
      createTime = new XsDateTime(event.getEventParser().getCreationTime());
    }
    catch(Exception ex){
      // just use current date from constructor
      createTime = new XsDateTime();
    }
    
    // The hiid, and the routing partition derived from it below, are left null under SERIAL_ST or
    // RESUBMISSION.
    String hiid = ( getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST ||
        getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.RESUBMISSION ) ?
            null : event.getEventParser().getHierarchyInstanceId();
        
    
    // Takes the manager that handleIE_Variation__Enrich_Network_Trouble_ReplyENTRY opened, through
    // the getter.
    EnrichNetworkTroubleProcess instance =
      new BeanEnrichNetworkTroubleProcess(
          this.getConfig(),
          this.getMonitorPersistentMgr(),
          parentMciid,
          createTime.getTimestamp(),
          hiid,
          hiid == null ? null : RoutingPartitionDeterminer.getRoutingPartition(hiid));
    
    // Metric defaults are applied first.
    setMetricDefaults( instance ) ; 

    // Then the reply-specific keys are set from the event.
    triggerKeysIE_Variation__Enrich_Network_Trouble_ReplyENTRY(
        instance, event);
    
    return instance;
  }

  // *************************************************
	// Implementation of handler and query methods for event 
  // activities IE_Variation__Enrich_Network_Trouble_ReplyEXIT
	// *************************************************

  protected void handleIE_Variation__Enrich_Network_Trouble_ReplyEXIT(
      AnnotatedEvent event, 
      IEDefinitionProcessingResult ret,
      StatsInstance stats)
      throws OMRuntimeException {
    
    // Reply-exit handler: opens the manager for the base handler's work.
    try {
      // Pre-processing
      mpm = new MonitorPersistentManager( datasource, "INCIDENTPROBLEMMANAGEMNTMM" ) ; 
      
      // Delegates the event to the base class.
      super.handleIE_Variation__Enrich_Network_Trouble_ReplyEXIT(
          event, 
          ret, 
          stats);
    } catch ( SQLException se ) {
      throw new OMRuntimeException( se ) ; 
    }
    finally {
      try {
        // Same timed close and per-event count as the other handlers; the field is cleared
        // afterwards.
        long nanos1 = System.nanoTime();
        if (mpm != null) mpm.close() ; 
        long nanos2 = System.nanoTime();
        PmiHelper.getDurationStat(stats, 13).add(nanos2-nanos1);
        PmiHelper.getCountStat(stats, 12).increment();
        mpm = null ;
      } catch ( java.io.IOException e ) {
        throw new OMRuntimeException( e ) ; 
      }
    }
  }

  /**
   * Final lookup, keyed on the parent ID like the other reply and test queries.
   */
  protected Collection<EnrichNetworkTroubleProcess> queryIE_Variation__Enrich_Network_Trouble_ReplyEXIT(
      AnnotatedEvent event) throws OMRuntimeException {
    
    // Begins a trace scope for the reply-exit event only when FINE tracing is active.
    if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
    {
      Annotation anno = new Annotation( "WBM" )
        .add(
          new Annotation("component").add("ModelLogic"),
          new Annotation("method").add("queryForInstances"));
      addModelAnnotations(anno);
      anno.add(
        new Annotation("inboundEventId").add("Variation_-_Enrich_Network_Trouble_ReplyEXIT"));
      Svc.Xct.begin(anno);
    }

    try{
      List<EnrichNetworkTroubleProcess> instances =
        new ArrayList<EnrichNetworkTroubleProcess>() ;
  
      // Need to combine multiple query conditions (only one in this case)
      StringBuilder query = new StringBuilder("SELECT ") ; 
  
      MonitorContext template = BeanEnrichNetworkTroubleProcess.getMonitorContextTemplate() ; 
      query.append( template.getSelectList( "M1" ) ) ; 
      query.append(" FROM ") ; 
      
      query.append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NRCHNTWRKTR_20091109201710 M1");
      // Matches rows not flagged for deletion on the key column.
      query.append(" WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_ENRICHNTWRKTRBLPRCSSNSTNCD = ?))");
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Variation__Enrich_Network_Trouble_ReplyEXIT", "SQL=" + query);
  
      // Its one element is the parent-ID parameter built below.
      List<Object> parms = getQueryWhereClauseParametersIE_Variation__Enrich_Network_Trouble_ReplyEXIT(event) ;

      if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("query", query.toString());
        Svc.Xct.current().annotate("params", parms.toString());
        Svc.Xct.current().report();
      }

      try {
        // Needs the manager from handleIE_Variation__Enrich_Network_Trouble_ReplyEXIT. The
        // resulting beans share it.
        List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView( template, query.toString(), parms ) ; 
    
        for ( MonitorContext mc: existingMCs ) {
          EnrichNetworkTroubleProcess instance = new BeanEnrichNetworkTroubleProcess( this.getConfig(), mpm, mc ) ; 
          instances.add( instance ) ; 
        }
  
        // Zero when no row carries this parent ID.
        Svc.Xct.current().annotate("numberOfInstancesFound", "" + instances.size());
        
        return instances ;
      } catch ( SQLException se ) {
        throw new OMRuntimeException( se ) ; 
      }
    }
    finally {
      // Closes the trace scope whether the lookup returned or threw.
      if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }

  /**
   * Builds the parent-ID parameter for the reply-exit query.
   */
  private List<Object> getQueryWhereClauseParametersIE_Variation__Enrich_Network_Trouble_ReplyEXIT(
      AnnotatedEvent event)
          throws OMRuntimeException
  {
    List<Object> parameters = new ArrayList<Object>() ; 
    
    // Convert metric value to the required SQL type
    String val = event.getEventParser().getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
    XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(val);
    
    if ( xsVal1 != null ) { 
      // A value of exactly 256 characters is still accepted; only longer values throw.
      if ( xsVal1.toString().length() > 256 )
      {
        throw new StringTooLongException( "<non metric>", xsVal1.toString() ) ; 
      }
      parameters.add( new String( xsVal1.toString() ) ) ; 
    } else {
      // A missing parent ID becomes a typed null, which matches no row.
      parameters.add( new SQLNull(Types.VARCHAR) ) ;
    }
    return parameters ; 
  }
}
