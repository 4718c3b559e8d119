/*
 * Correlates inbound events to stored monitoring-context rows in one database table, then loads,
 * creates or updates instances through logic inherited from the base class. Each handle method
 * opens a new MonitorPersistentManager on the shared data source into the mpm field and calls the
 * matching superclass handler. It then closes the manager in a finally block, recording the close
 * time and a count in PMI statistics. Each query method selects rows that are not marked ready for
 * delete and whose key column equals one value from the event header: ECSCurrentID for the three
 * process-level events and ECSParentID for the activity-level ones. Matching rows come back as
 * BeanIncidentProblemManagementProcess objects bound to the open manager. The query, create and
 * getter paths read mpm without assigning it, so they depend on an opening method having set it
 * first.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryIncidentProblemManagementProcess;
import com.ibm.wbimonitor.mc.BaseIncidentProblemManagementProcess;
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

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Concrete event entry for this model. All database work goes through the single mpm field, which
 * is rebuilt from dataSource at the start of each opening method and cleared when that method
 * ends. The superclass supplies the dispatch that reaches these overrides, along with getConfig,
 * addModelAnnotations, setMetricDefaults and the triggerKeys methods used below.
 */
public class EventEntryIncidentProblemManagementProcess extends
		BaseEventEntryIncidentProblemManagementProcess {
	/**
	 * Name computed by Utils from this class. The query methods also pass it as the source-class
	 * argument of logp, so their SQL trace lines carry the same name as the logger.
	 */
	private static String LOGGER_NAME = Utils
			.determineMMVersionBasedLoggerName(EventEntryIncidentProblemManagementProcess.class);
	/**
	 * Logger bound to the runtimeMessages resource bundle. In this class it only writes the
	 * generated SQL text, and only at FINER.
	 */
	private static Logger logger = Logger
			.getLogger(
					LOGGER_NAME,
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Logger that gates the cross-component trace calls. Each Xct annotation block runs only when
	 * this logger accepts FINE and Svc.Xct.isEnabled() is also true.
	 */
	private static final Logger xctLogger = Utils
			.determineMMVersionBasedXctLogger(EventEntryIncidentProblemManagementProcess.class);
	
	/**
	 * Public model-version constant. Its digits match the suffix of the table name hard-coded in
	 * the queries and in setErrorStatusForHiid.
	 */
	public static final long VERSION = 20091109201710l;
	/**
	 * Manager for the call in progress. It is assigned at the start of each correlate, handle and
	 * setErrorStatusForHiid call, then closed and reset to null in that call's finally block. It
	 * is null between calls. Beans built by the query methods receive the instance that is current
	 * when they are built.
	 */
	private MonitorPersistentManager mpm;
	/**
	 * Set once by the constructor. Every new manager is built from it together with the schema
	 * name INCIDENTPROBLEMMANAGEMNTMM.
	 */
	private final DataSource dataSource;
	
	/**
	 * Returns the MCI ids of all stored instances whose key column equals the event's
	 * ECSCurrentID. The result is an empty list when nothing matches. The method opens and closes
	 * its own manager, so it does not depend on a handle method being active.
	 */
	@Override
	protected List<Long> correlateTransferEventToInstances(
			AnnotatedEvent annotatedEvent) throws OMRuntimeException {
		List<Long> ret = new ArrayList<Long>();
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
				//Get template MonitorContext instance (segments) for the Correlation Group Type being searched
				MonitorContext mcTemplate = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
				
				// The clause names the column without the M1 alias used by the query methods,
				// because findLimitedMonitorContext receives only this condition, not a full
				// SELECT statement.
				String keyCol="M_NCDNTPRBLMMNGMNTPRCSSNSTNC";
				String processInstanceID=null;
				// The ECSCurrentID text is read as a String and becomes the only bind value.
				// Unlike the query parameter helpers, this path applies no 256-character check and
				// does no SQLNull substitution.
				processInstanceID = (String)annotatedEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
				// Produces "(M_NCDNTPRBLMMNGMNTPRCSSNSTNC=?)". The single placeholder lines up
				// with the one-element list built by Arrays.asList below.
				StringBuilder where = new StringBuilder("(").append(keyCol).append("=?)");
				//Perform Basic correlation
			    List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where.toString(), Arrays.asList(processInstanceID), 1000L);
				// The ids are added in the order the manager returns the contexts. Duplicates are
				// kept as returned.
				for(MonitorContext mc:matchingMCs){
			    	ret.add(mc.getMciId());
			    }
			}catch(SQLException e) {
				// Database errors surface to the caller as OMRuntimeException, the only checked
				// type this method declares.
				throw new OMRuntimeException(e);
			}	
		}finally{
			// The null check skips close when no manager was assigned. If close throws, the
			// resulting OMRuntimeException replaces any exception already leaving the try block,
			// and mpm is not reset.
			try{
				if (mpm != null) mpm.close();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
		// Reached only when both the lookup and the close succeed.
		return ret;
	}
	
	/**
	 * Same lookup as correlateTransferEventToInstances, narrowed to rows whose TRANSFER_SOURCE
	 * column is set. Rows with a null TRANSFER_SOURCE are excluded even when their key matches.
	 */
	@Override
	protected List<Long> correlateTransferEventToTransferredInstances(
			AnnotatedEvent annotatedEvent) throws OMRuntimeException {
		List<Long> ret = new ArrayList<Long>();
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
				//Get template MonitorContext instance (segments) for the Correlation Group Type being searched
				MonitorContext mcTemplate = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
				
				String keyCol="M_NCDNTPRBLMMNGMNTPRCSSNSTNC";
				String processInstanceID=null;
				processInstanceID = (String)annotatedEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
				// Produces "(M_NCDNTPRBLMMNGMNTPRCSSNSTNC=?) and (TRANSFER_SOURCE is not null)".
				// The extra condition adds no placeholder, so the parameter list still has one
				// entry.
				StringBuilder where = new StringBuilder("(").append(keyCol).append("=?) and (TRANSFER_SOURCE is not null)");
				//Perform Basic correlation, restricted to transferred instances
			    List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where.toString(), Arrays.asList(processInstanceID), 1000L);
				for(MonitorContext mc:matchingMCs){
			    	ret.add(mc.getMciId());
			    }
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
				// Same cleanup as the other correlation method: the manager is closed only if one
				// was assigned, then the field is cleared.
				if (mpm != null) mpm.close();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
		return ret;
	}
	
	/**
	 * Only stores the data source. No manager is opened here; that waits for the first opening
	 * call.
	 */
	public EventEntryIncidentProblemManagementProcess(DataSource dataSource) {
		this.dataSource = dataSource;
	}
	
	/**
	 * Returns whatever manager is current. It is null outside an opening call. The query and
	 * create paths hand this reference to each bean they build.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() {
		return mpm;
	}

	/**
	 * Opens a manager, asks it to set the error flag for the given hiid in this model's table, and
	 * returns the manager's boolean answer. SQL failures become OMRuntimeException. The manager is
	 * closed in finally even when the call succeeds.
	 */
	public boolean setErrorStatusForHiid(boolean errorStatus, String hiid) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
				// Given without a schema prefix, whereas the query methods use the
				// schema-qualified name. The schema is supplied to the manager's constructor
				// instead.
				String tableName = "MCT_NCDNTPRBLMM_20091109201710";
				return mpm.setErrorStatusForHiid(errorStatus, hiid, tableName);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
			try{
				// Runs after the return value has been computed. A close failure therefore turns a
				// successful call into an OMRuntimeException.
				if (mpm != null) mpm.close();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}                                               
	/**
	 * Wraps the inherited handler for the process-level ENTRY event with a fresh manager, so the
	 * query and create methods reached during that handling find mpm open. The finally block
	 * always attempts the close and the statistics update, whether the handler succeeded or threw.
	 */
	@Override                                       
	protected void handleIE_IncidentProblemManagementProcessENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	// Runs while mpm is open. Anything that reads getMonitorPersistentMgr during this call
		  	// receives this instance.
		  	super.handleIE_IncidentProblemManagementProcessENTRY(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// The clock starts after the handler has returned or thrown, so the duration recorded
	  	// below covers only the close.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	// Adds the elapsed close time in nanoseconds to the duration statistic at index 13 of
		  	// stats. The count statistic at index 12 is then increased by one. If close throws an
		  	// IOException, both updates and the reset are skipped.
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    // Clears the field so a later reader cannot reach the manager that has just been
		    // closed.
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Finds the stored instances for a process-level ENTRY event and wraps each row in a bean
	 * bound to the current mpm. It returns an empty collection when no row matches. This method
	 * never opens or closes the manager, so mpm must already be open.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_IncidentProblemManagementProcessENTRY(AnnotatedEvent event) throws OMRuntimeException {
		// A trace context is begun only when the FINE level and Xct are both enabled. The finally
		// block checks the same two conditions before ending it.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add(new String[] { "IncidentProblemManagementProcessENTRY" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    // The full statement becomes "SELECT <select list> FROM
	    // INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710 M1 WHERE M1.READY_FOR_DELETE =
	    // 0 AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))".
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			// The template's select list is generated with alias M1, which must match the alias
			// given to the table in the FROM clause.
			query.append(template.getSelectList("M1"));
			// Rows flagged READY_FOR_DELETE are excluded, so only rows with the value 0 can be
			// matched.
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			// Exactly one placeholder, filled by the single-element list from the parameter
			// helper.
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			// The SQL is logged only at FINER, and the bind value is not part of it.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_IncidentProblemManagementProcessENTRY","SQL="+query);
			// May throw StringTooLongException before any database access, for an ID longer than
			// 256 characters.
			List<Object> parms = getQueryWhereClauseParametersIE_IncidentProblemManagementProcessENTRY(event);
			// When tracing is on, the query text and the parameter list's toString are attached to
			// the current context and reported.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Runs on the manager opened by the enclosing handle method.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        // Each bean receives the config, the open manager and its row. The beans therefore
	        // share the manager that the enclosing handle method later closes.
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				// The number of instances found is attached to the current Xct context. Example:
				// two matching rows give "2".
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    // Runs even when the query or the parameter helper throws, ending the trace context begun
	    // above under the same conditions.
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Builds the bind list for the process ENTRY query from the event's ECSCurrentID. A non-null
	 * value of 256 characters or fewer becomes a String. A longer value throws
	 * StringTooLongException. A null becomes SQLNull typed as VARCHAR, so the list always holds
	 * exactly one element.
	 */
	private List<Object> getQueryWhereClauseParametersIE_IncidentProblemManagementProcessENTRY(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		// The PreservingNull conversion keeps an absent ID as null instead of turning it
	    		// into an XsString, which is what lets the null branch below be taken.
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// Length is counted in Java chars. A 256-char ID passes and a 257-char ID throws, with the
		// placeholder "<non metric>" as the first argument.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			// The value is wrapped in a new String built from the XsString text.
			parameters.add(new String(xsVal1.toString()));
		}else{
			// Typing the null as VARCHAR keeps the bound parameter's SQL type in line with the
			// string values bound in the other branch.
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Builds a new, unsaved instance for an ENTRY event that matched no stored row. It takes the
	 * event's creation time and, depending on the processing strategy, a hierarchy id and routing
	 * partition. It then applies metric defaults and the event's keys. It uses the current mpm and
	 * assumes an enclosing handle call has opened it.
	 */
	@Override
	protected BaseIncidentProblemManagementProcess createIE_IncidentProblemManagementProcessENTRY(AnnotatedEvent event) throws Exception {
  	// Always null in this class, so the new instance is created with no parent MCI id.
  	Long parentMciid = null;
		XsDateTime createTime = null;
		// If the event's creation time cannot be read or converted, any exception is swallowed and
		// a no-argument XsDateTime is used instead.
		try{
			createTime = new XsDateTime(event.getEventParser().getCreationTime());
		}catch (Exception e) {
			createTime = new XsDateTime();
		}
		String hiid = null;
		// The hierarchy instance id is taken from the event only when the strategy is neither
		// SERIAL_ST nor RESUBMISSION. Under either of those two strategies, hiid stays null.
		if((getConfig().getConsumptionConfig().getProcessingStrategy()!= ModelVersionProcessingStrategy.SERIAL_ST)&&
		 (getConfig().getConsumptionConfig().getProcessingStrategy()!= ModelVersionProcessingStrategy.RESUBMISSION)  ){
			hiid=event.getEventParser().getHierarchyInstanceId();
		}
		// The routing partition is computed from hiid only when hiid is present, otherwise null is
		// passed. For example, a SERIAL_ST configuration gives both a null hiid and a null
		// partition.
		IncidentProblemManagementProcess instance =  new BeanIncidentProblemManagementProcess(
				getConfig(),
				getMonitorPersistentMgr(),
				parentMciid,
				createTime.getTimestamp(),
				hiid,
				(hiid==null)?null:Long.valueOf(RoutingPartitionDeterminer.getRoutingPartition(hiid))); 
	    
		// Defaults are applied first and the event-derived keys second, so key values from the
		// event are set after the defaults.
		setMetricDefaults(instance);
		triggerKeysIE_IncidentProblemManagementProcessENTRY(instance, event );
		return instance;
	}
	
	/**
	 * Process-level EXIT handler wrapper. It opens a fresh manager, runs the inherited logic, and
	 * in finally closes the manager, adds the close time to statistic 13 and increments statistic
	 * 12. A SQLException from the handler is rethrown as OMRuntimeException.
	 */
	@Override
	protected void handleIE_IncidentProblemManagementProcessEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_IncidentProblemManagementProcessEXIT(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// Timing begins only after the inherited handler has finished, so handler work is not
	  	// counted in the duration statistic.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Lookup for the process EXIT event. It uses the same table, the same ready-for-delete filter
	 * and the same key column as the ENTRY query, and the key value also comes from ECSCurrentID.
	 * It reads mpm but never manages its lifecycle.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_IncidentProblemManagementProcessEXIT(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// Trace id for this event type, attached only while tracing is active.
			a.add(new Annotation("inboundEventId").add(new String[] { "IncidentProblemManagementProcessEXIT" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_IncidentProblemManagementProcessEXIT","SQL="+query);
			// The single bind value from the EXIT helper is computed after the SQL string is
			// built, and before the trace report that records both.
			List<Object> parms = getQueryWhereClauseParametersIE_IncidentProblemManagementProcessEXIT(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Uses the manager opened by the EXIT handle wrapper. Every returned context becomes
		    // one bean.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    // Always runs, so a context begun above is ended even when the lookup fails.
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for the process EXIT query. It follows the same rules as the ENTRY helper:
	 * ECSCurrentID longer than 256 chars throws, null becomes a VARCHAR SQLNull, and the list
	 * always has one entry.
	 */
	private List<Object> getQueryWhereClauseParametersIE_IncidentProblemManagementProcessEXIT(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// Example: an ID of 300 characters throws StringTooLongException, so no query is run for
		// this event.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Wrapper for the process-level TERMINATED event. It has the same open, delegate, close and
	 * statistics order as the other handlers. Since each call assigns a new manager to the same
	 * field, it replaces any previous value stored there.
	 */
	@Override
	protected void handleIE_IncidentProblemManagementProcessTERMINATED(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_IncidentProblemManagementProcessTERMINATED(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// The start time is taken immediately before close, which confines the duration
	  	// measurement to releasing the manager.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Finds stored instances for the TERMINATED event by the event's ECSCurrentID. This is the
	 * last of the three lookups keyed on the current ID; the activity-level lookups that follow
	 * use ECSParentID.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_IncidentProblemManagementProcessTERMINATED(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// Trace id used only when both the FINE level and Xct are enabled.
			a.add(new Annotation("inboundEventId").add(new String[] { "IncidentProblemManagementProcessTERMINATED" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_IncidentProblemManagementProcessTERMINATED","SQL="+query);
			// Built from ECSCurrentID by the TERMINATED helper and bound to the one placeholder in
			// the key condition.
			List<Object> parms = getQueryWhereClauseParametersIE_IncidentProblemManagementProcessTERMINATED(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Matched rows are turned into beans that share the handler's open manager.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for TERMINATED. A present ECSCurrentID of up to 256 chars is bound as a String, a
	 * longer one throws, and a missing one is bound as a VARCHAR SQLNull.
	 */
	private List<Object> getQueryWhereClauseParametersIE_IncidentProblemManagementProcessTERMINATED(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// The limit is strictly greater than 256. For example, length 256 is accepted and 257
		// throws.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Handler wrapper for the Incident_And_Problem_Management ENTRY event. It opens a new manager,
	 * delegates to the superclass, and in finally closes the manager and updates statistics 13 and
	 * 12 before clearing mpm.
	 */
	@Override
	protected void handleIE_Incident_And_Problem_ManagementENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_Incident_And_Problem_ManagementENTRY(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// Only the close is timed. The elapsed nanoseconds go into the duration statistic.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Activity-level lookup. It compares the same key column with the event's ECSParentID instead
	 * of ECSCurrentID, so it finds the instance whose key equals the event's parent ID. Results
	 * are wrapped in beans on the current mpm.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_Incident_And_Problem_ManagementENTRY(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// This trace id spells "and" in lowercase, unlike the method name, so searches of
			// trace output must use this spelling.
			a.add(new Annotation("inboundEventId").add(new String[] { "Incident_and_Problem_ManagementENTRY" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Incident_And_Problem_ManagementENTRY","SQL="+query);
			// The helper reads ECSParentID, which is the difference from the three process-level
			// queries above.
			List<Object> parms = getQueryWhereClauseParametersIE_Incident_And_Problem_ManagementENTRY(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Runs on the manager opened by the matching handle wrapper. An empty result yields an
		    // empty collection.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for the Incident_And_Problem_Management ENTRY query, taken from ECSParentID. The
	 * length rule is the same: over 256 chars throws. A missing parent ID is bound as a VARCHAR
	 * SQLNull, so the list still has exactly one entry.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Incident_And_Problem_ManagementENTRY(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		// The XPath targets the ECSParentID header text, while the process-level helpers
	    		// read ECSCurrentID at the same path level.
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// A 257-character parent ID stops processing here with StringTooLongException.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Handler wrapper for the Incident_And_Problem_Management EXIT event. A SQLException from the
	 * inherited handler becomes OMRuntimeException. An IOException from close does the same and,
	 * in that case, skips the statistics and the reset of mpm.
	 */
	@Override
	protected void handleIE_Incident_And_Problem_ManagementEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_Incident_And_Problem_ManagementEXIT(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// The timer brackets only the close call, so the duration stat reflects manager shutdown.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Lookup for the Incident_And_Problem_Management EXIT event by ECSParentID, restricted to rows
	 * with READY_FOR_DELETE = 0. It returns one bean per matching row.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_Incident_And_Problem_ManagementEXIT(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// Lowercase "and" again, matching the ENTRY trace id rather than the method name.
			a.add(new Annotation("inboundEventId").add(new String[] { "Incident_and_Problem_ManagementEXIT" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Incident_And_Problem_ManagementEXIT","SQL="+query);
			// One bind value, from the EXIT helper, for the single placeholder.
			List<Object> parms = getQueryWhereClauseParametersIE_Incident_And_Problem_ManagementEXIT(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Row-to-bean conversion uses the manager that the EXIT handler opened.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for the Incident_And_Problem_Management EXIT query, based on ECSParentID. It
	 * follows the same null and 256-character rules as the other helpers.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Incident_And_Problem_ManagementEXIT(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// Length check on the converted string: 256 passes, anything longer throws.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Handler wrapper for the WI_CREATED event. It follows the same pattern: a manager is opened
	 * for the inherited handler, then closed in finally with the close time and a count recorded.
	 */
	@Override
	protected void handleIE_Incident_And_Problem_ManagementWI_CREATED(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_Incident_And_Problem_ManagementWI_CREATED(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// Timing excludes the handler and covers only the close that follows.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Lookup for the WI_CREATED event, keyed on ECSParentID. The SQL text is identical to the
	 * other activity queries; only the trace id and the helper differ.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_Incident_And_Problem_ManagementWI_CREATED(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// Trace id for the WI_CREATED event, recorded only while tracing is active.
			a.add(new Annotation("inboundEventId").add(new String[] { "Incident_and_Problem_ManagementWI_CREATED" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Incident_And_Problem_ManagementWI_CREATED","SQL="+query);
			// From the WI_CREATED helper: one String, or a VARCHAR SQLNull when the parent ID is
			// absent.
			List<Object> parms = getQueryWhereClauseParametersIE_Incident_And_Problem_ManagementWI_CREATED(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Beans built from these rows share the open manager for the rest of the handling.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for WI_CREATED from ECSParentID. It throws StringTooLongException above 256
	 * characters and uses a VARCHAR SQLNull for a missing value.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Incident_And_Problem_ManagementWI_CREATED(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// For example, a 256-character ID is bound unchanged and a 257-character one throws.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Handler wrapper for the Detect_Trouble ENTRY event. It assigns a new manager, runs the
	 * inherited handler, and then closes, measures, counts and clears in that order.
	 */
	@Override
	protected void handleIE_Detect_TroubleENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_Detect_TroubleENTRY(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// Measures the close alone. The result is added to the duration statistic at index 13.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Finds the stored instance for a Detect_Trouble ENTRY event by its ECSParentID. Deleted-ready
	 * rows are skipped and each remaining match becomes a bean.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_Detect_TroubleENTRY(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// Trace id for this activity event.
			a.add(new Annotation("inboundEventId").add(new String[] { "Detect_TroubleENTRY" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Detect_TroubleENTRY","SQL="+query);
			// The bind list is built from the event before the trace report that records it.
			List<Object> parms = getQueryWhereClauseParametersIE_Detect_TroubleENTRY(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Uses mpm as left open by the Detect_Trouble ENTRY handler.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for Detect_Trouble ENTRY from ECSParentID, with the same three outcomes as the
	 * other helpers: a String, a thrown StringTooLongException, or a VARCHAR SQLNull.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Detect_TroubleENTRY(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// Example: a 400-char parent ID throws before any database call.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Handler wrapper for Detect_Trouble EXIT. Its finally block runs whether the inherited
	 * handler succeeded or threw.
	 */
	@Override
	protected void handleIE_Detect_TroubleEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_Detect_TroubleEXIT(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// The nanoTime difference covers only the close, not the handler.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Lookup for Detect_Trouble EXIT. It matches the key column against ECSParentID in rows with
	 * READY_FOR_DELETE = 0.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_Detect_TroubleEXIT(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// Trace id for the Detect_Trouble EXIT event.
			a.add(new Annotation("inboundEventId").add(new String[] { "Detect_TroubleEXIT" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Detect_TroubleEXIT","SQL="+query);
			// One parameter, from the Detect_Trouble EXIT helper.
			List<Object> parms = getQueryWhereClauseParametersIE_Detect_TroubleEXIT(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Each returned context becomes a bean on the handler's manager.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for Detect_Trouble EXIT. A null parent ID becomes SQLNull(VARCHAR) and one longer
	 * than 256 chars throws.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Detect_TroubleEXIT(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// Exactly 256 characters is the largest accepted length.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Handler wrapper for Enrich_Trouble ENTRY. The manager it opens is the one the lookup below
	 * reads through mpm.
	 */
	@Override
	protected void handleIE_Enrich_TroubleENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_Enrich_TroubleENTRY(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// Starts the timer for the close only.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Lookup for Enrich_Trouble ENTRY, keyed on ECSParentID. It returns an empty collection when
	 * no row matches.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_Enrich_TroubleENTRY(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// Trace id for this event type.
			a.add(new Annotation("inboundEventId").add(new String[] { "Enrich_TroubleENTRY" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Enrich_TroubleENTRY","SQL="+query);
			// Taken from the Enrich_Trouble ENTRY helper; the list always has one element.
			List<Object> parms = getQueryWhereClauseParametersIE_Enrich_TroubleENTRY(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Runs on the currently open manager.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for Enrich_Trouble ENTRY from ECSParentID, under the same 256-character and null
	 * rules.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Enrich_TroubleENTRY(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// Example: a 257-char value throws StringTooLongException with "<non metric>" as its first
		// argument.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Handler wrapper for Enrich_Trouble EXIT: open, delegate, close, record both statistics,
	 * clear the field.
	 */
	@Override
	protected void handleIE_Enrich_TroubleEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_Enrich_TroubleEXIT(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// Only the close is inside the measured interval.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Lookup for Enrich_Trouble EXIT by ECSParentID against the key column, excluding rows marked
	 * ready for delete.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_Enrich_TroubleEXIT(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// Trace id attached only while tracing is active.
			a.add(new Annotation("inboundEventId").add(new String[] { "Enrich_TroubleEXIT" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Enrich_TroubleEXIT","SQL="+query);
			// The single bind value comes from the Enrich_Trouble EXIT helper.
			List<Object> parms = getQueryWhereClauseParametersIE_Enrich_TroubleEXIT(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Matched rows are wrapped as beans that share the handler's manager.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for Enrich_Trouble EXIT, built from ECSParentID. Over 256 chars throws; a null
	 * becomes a VARCHAR SQLNull.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Enrich_TroubleEXIT(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// A 256-character ID is still accepted.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Handler wrapper for Diagnose_Trouble ENTRY. A SQLException from the superclass becomes
	 * OMRuntimeException.
	 */
	@Override
	protected void handleIE_Diagnose_TroubleENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_Diagnose_TroubleENTRY(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// The clock is read just before close, so handler time is excluded.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Lookup for Diagnose_Trouble ENTRY. The key column must equal the event's ECSParentID, in
	 * non-deleted rows only.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_Diagnose_TroubleENTRY(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// Trace id for this event.
			a.add(new Annotation("inboundEventId").add(new String[] { "Diagnose_TroubleENTRY" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Diagnose_TroubleENTRY","SQL="+query);
			// The Diagnose_Trouble ENTRY helper supplies the one bind value.
			List<Object> parms = getQueryWhereClauseParametersIE_Diagnose_TroubleENTRY(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Uses the manager assigned by the Diagnose_Trouble ENTRY handler.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for Diagnose_Trouble ENTRY from ECSParentID, following the same null substitution
	 * and 256-character rule.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Diagnose_TroubleENTRY(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// Example: a 300-character parent ID throws here, before the query runs.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Handler wrapper for Diagnose_Trouble EXIT. If close throws an IOException, it is rethrown as
	 * OMRuntimeException and mpm keeps the failed manager.
	 */
	@Override
	protected void handleIE_Diagnose_TroubleEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_Diagnose_TroubleEXIT(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// Timing starts at the close, not at the handler.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Lookup for Diagnose_Trouble EXIT by ECSParentID, returning one bean per matched row.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_Diagnose_TroubleEXIT(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// Trace id used in the begin annotation.
			a.add(new Annotation("inboundEventId").add(new String[] { "Diagnose_TroubleEXIT" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Diagnose_TroubleEXIT","SQL="+query);
			// One value from the Diagnose_Trouble EXIT helper.
			List<Object> parms = getQueryWhereClauseParametersIE_Diagnose_TroubleEXIT(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Runs against the handler's open manager.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for Diagnose_Trouble EXIT from ECSParentID, with the same length limit and VARCHAR
	 * null.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Diagnose_TroubleEXIT(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// A length of 257 or more throws; 256 or less passes.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Handler wrapper for Fix_Trouble ENTRY. It has the same manager lifecycle and statistics as
	 * every other handler here.
	 */
	@Override
	protected void handleIE_Fix_TroubleENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_Fix_TroubleENTRY(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// The measured interval contains only the close.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Lookup for Fix_Trouble ENTRY, comparing the key column with ECSParentID in rows where
	 * READY_FOR_DELETE is 0.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_Fix_TroubleENTRY(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// Trace id for the Fix_Trouble ENTRY event.
			a.add(new Annotation("inboundEventId").add(new String[] { "Fix_TroubleENTRY" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Fix_TroubleENTRY","SQL="+query);
			// Built by the Fix_Trouble ENTRY helper.
			List<Object> parms = getQueryWhereClauseParametersIE_Fix_TroubleENTRY(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Uses the manager the Fix_Trouble ENTRY handler opened.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for Fix_Trouble ENTRY from ECSParentID. A missing ID becomes SQLNull(VARCHAR) and
	 * one over 256 chars throws.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Fix_TroubleENTRY(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// Example: a 256-char parent ID is bound as is.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Handler wrapper for Fix_Trouble EXIT: fresh manager, inherited handling, then a timed close
	 * and a count.
	 */
	@Override
	protected void handleIE_Fix_TroubleEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_Fix_TroubleEXIT(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// Only the close falls inside the measurement.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Lookup for Fix_Trouble EXIT by ECSParentID. The result is empty when no live row matches.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_Fix_TroubleEXIT(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// Trace id for this event type.
			a.add(new Annotation("inboundEventId").add(new String[] { "Fix_TroubleEXIT" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Fix_TroubleEXIT","SQL="+query);
			// One bind value from the Fix_Trouble EXIT helper.
			List<Object> parms = getQueryWhereClauseParametersIE_Fix_TroubleEXIT(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Each match becomes a bean bound to the current manager.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for Fix_Trouble EXIT from ECSParentID, under the same rules as the other helpers.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Fix_TroubleEXIT(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// 257 characters or more throws StringTooLongException.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Handler wrapper for VerifyTrouble ENTRY. The manager is open only for the duration of the
	 * inherited call.
	 */
	@Override
	protected void handleIE_VerifyTroubleENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_VerifyTroubleENTRY(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// The timer covers the close only.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Lookup for VerifyTrouble ENTRY, keyed on ECSParentID, with rows marked ready for delete
	 * excluded.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_VerifyTroubleENTRY(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// This trace id has no underscore between "Verify" and "Trouble", matching the method
			// name.
			a.add(new Annotation("inboundEventId").add(new String[] { "VerifyTroubleENTRY" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_VerifyTroubleENTRY","SQL="+query);
			// From the VerifyTrouble ENTRY helper.
			List<Object> parms = getQueryWhereClauseParametersIE_VerifyTroubleENTRY(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Runs on the VerifyTrouble ENTRY handler's manager.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for VerifyTrouble ENTRY from ECSParentID, with the same length check and VARCHAR
	 * SQLNull.
	 */
	private List<Object> getQueryWhereClauseParametersIE_VerifyTroubleENTRY(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// Example: 256 characters passes and 257 throws.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Handler wrapper for VerifyTrouble EXIT. Statistics are updated only after a successful
	 * close.
	 */
	@Override
	protected void handleIE_VerifyTroubleEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_VerifyTroubleEXIT(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// Handler time is not part of this measurement.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Lookup for VerifyTrouble EXIT by ECSParentID, returning beans on the open manager.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_VerifyTroubleEXIT(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// Trace id for the VerifyTrouble EXIT event.
			a.add(new Annotation("inboundEventId").add(new String[] { "VerifyTroubleEXIT" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_VerifyTroubleEXIT","SQL="+query);
			// One parameter, from the VerifyTrouble EXIT helper.
			List<Object> parms = getQueryWhereClauseParametersIE_VerifyTroubleEXIT(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Uses mpm as assigned by the VerifyTrouble EXIT handler.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for VerifyTrouble EXIT from ECSParentID, with the same null and length handling.
	 */
	private List<Object> getQueryWhereClauseParametersIE_VerifyTroubleEXIT(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// Anything longer than 256 characters throws here.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Handler wrapper for Close_Trouble ENTRY: open, delegate, timed close, count, clear.
	 */
	@Override
	protected void handleIE_Close_TroubleENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_Close_TroubleENTRY(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// Only the close is measured.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Lookup for Close_Trouble ENTRY, matching ECSParentID against the key column in live rows.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_Close_TroubleENTRY(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// Trace id for the Close_Trouble ENTRY event.
			a.add(new Annotation("inboundEventId").add(new String[] { "Close_TroubleENTRY" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Close_TroubleENTRY","SQL="+query);
			// The Close_Trouble ENTRY helper supplies the single bind value.
			List<Object> parms = getQueryWhereClauseParametersIE_Close_TroubleENTRY(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Uses the manager the Close_Trouble ENTRY handler opened.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for Close_Trouble ENTRY from ECSParentID. A null becomes SQLNull(VARCHAR) and a
	 * value over 256 chars throws.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Close_TroubleENTRY(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// Example: a 500-char parent ID throws StringTooLongException.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Handler wrapper for Close_Trouble EXIT. SQL and close failures both surface as
	 * OMRuntimeException.
	 */
	@Override
	protected void handleIE_Close_TroubleEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_Close_TroubleEXIT(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// The interval starts at the close.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Lookup for Close_Trouble EXIT by ECSParentID, skipping rows marked ready for delete.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_Close_TroubleEXIT(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// Trace id for this event.
			a.add(new Annotation("inboundEventId").add(new String[] { "Close_TroubleEXIT" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Close_TroubleEXIT","SQL="+query);
			// One value from the Close_Trouble EXIT helper.
			List<Object> parms = getQueryWhereClauseParametersIE_Close_TroubleEXIT(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Matched contexts become beans on the current manager.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for Close_Trouble EXIT from ECSParentID, with the same 256-character and null
	 * rules.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Close_TroubleEXIT(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// Example: exactly 256 characters is accepted.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Handler wrapper for Incident_And_Problem_Management_Reply ENTRY. The manager lifecycle and
	 * statistics match the other handlers.
	 */
	@Override
	protected void handleIE_Incident_And_Problem_Management_ReplyENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_Incident_And_Problem_Management_ReplyENTRY(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// Only the close is timed.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Lookup for the Reply ENTRY event, keyed on ECSParentID in rows with READY_FOR_DELETE = 0.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_Incident_And_Problem_Management_ReplyENTRY(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// As with the other Incident_and_Problem_Management trace ids, "and" is lowercase
			// here, unlike the method name.
			a.add(new Annotation("inboundEventId").add(new String[] { "Incident_and_Problem_Management_ReplyENTRY" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Incident_And_Problem_Management_ReplyENTRY","SQL="+query);
			// From the Reply ENTRY helper.
			List<Object> parms = getQueryWhereClauseParametersIE_Incident_And_Problem_Management_ReplyENTRY(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Runs on the Reply ENTRY handler's manager.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for Reply ENTRY from ECSParentID. Over 256 chars throws; a null becomes a VARCHAR
	 * SQLNull.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Incident_And_Problem_Management_ReplyENTRY(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// For example, 257 characters throws and 256 passes.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

	/**
	 * Handler wrapper for Incident_And_Problem_Management_Reply EXIT, the last of the event
	 * handlers. It uses the same open, delegate, close and statistics sequence.
	 */
	@Override
	protected void handleIE_Incident_And_Problem_Management_ReplyEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{
		try {
			try {
				//Get Monitor Persistent Manager for this Transaction
				mpm= new MonitorPersistentManager(dataSource,"INCIDENTPROBLEMMANAGEMNTMM");
		  	super.handleIE_Incident_And_Problem_Management_ReplyEXIT(event, ret, stats);
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}	
		}finally{
			try{
	  	// Only the close is inside the measured time.
	  	long i = System.nanoTime(); 
				if (mpm != null) mpm.close();
		  	PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - i);
		  	PmiHelper.getCountStat(stats, 12).increment();
		    mpm = null;
			} catch (IOException e) {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Lookup for the Reply EXIT event by ECSParentID. It returns one bean per live matching row,
	 * or an empty collection.
	 */
	@Override
	protected Collection<IncidentProblemManagementProcess> queryIE_Incident_And_Problem_Management_ReplyEXIT(AnnotatedEvent event) throws OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add(new String[] { "ModelLogic" }),
					new Annotation("method").add(new String[] { "queryForInstances" }));
			addModelAnnotations(a);
			// Trace id with a lowercase "and", the same as the Reply ENTRY id.
			a.add(new Annotation("inboundEventId").add(new String[] { "Incident_and_Problem_Management_ReplyEXIT" }));
			Svc.Xct.begin(new Annotation[] { a });
		}
			
		try{
			List<IncidentProblemManagementProcess> instances = new ArrayList<IncidentProblemManagementProcess>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    MonitorContext template = BeanIncidentProblemManagementProcess.getMonitorContextTemplate();
			query.append(template.getSelectList("M1"));
			query.append(" FROM ").append("INCIDENTPROBLEMMANAGEMNTMM.MCT_NCDNTPRBLMM_20091109201710").append(" M1 WHERE M1.READY_FOR_DELETE = 0");
			query.append(" AND ((M1.M_NCDNTPRBLMMNGMNTPRCSSNSTNC = ?))");
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Incident_And_Problem_Management_ReplyEXIT","SQL="+query);
			// One bind value from the Reply EXIT helper.
			List<Object> parms = getQueryWhereClauseParametersIE_Incident_And_Problem_Management_ReplyEXIT(event);
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("query", new String[] { query.toString() });
				Svc.Xct.current().annotate("params", new String[] { "" + parms });
				Svc.Xct.current().report();
			}
			try{
		    // Uses the manager opened by the Reply EXIT handler.
		    List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
	      for(MonitorContext mc: existingMCs){
	        IncidentProblemManagementProcess instance = new BeanIncidentProblemManagementProcess(getConfig(), getMonitorPersistentMgr(),mc);
	        instances.add(instance);
	      }
				Svc.Xct.current().annotate("numberOfInstancesFound", new String[] { "" + instances.size() });
		  	return instances;
			}catch(SQLException e) {
				throw new OMRuntimeException(e);
			}
		}finally{
	    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
	    		Svc.Xct.end(new Annotation[] { new Annotation("WBM")});
	    }
    }
	}

	/**
	 * Bind list for Reply EXIT from ECSParentID. A missing ID becomes SQLNull(VARCHAR) and one
	 * longer than 256 chars throws, so the list never has more than one entry.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Incident_And_Problem_Management_ReplyEXIT(AnnotatedEvent event) throws OMRuntimeException{
	  List<Object> parameters = new ArrayList<Object>();
		XsString xsVal1 = null;
		Object value1 = null;
	    		value1 = event.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
	    		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)value1);
		if(xsVal1 != null)
		{
		// Example: a 256-char parent ID is accepted and bound as a new String.
		if(xsVal1.toString().length()>256) 			throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(Types.VARCHAR));
		}		return parameters;
	}

}
