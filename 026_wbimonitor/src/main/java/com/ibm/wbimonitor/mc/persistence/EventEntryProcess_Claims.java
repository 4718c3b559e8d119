package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryProcess_Claims;
import com.ibm.wbimonitor.mc.BaseProcess_Claims;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Event definitions for model "Process_Claims"
 */

public class EventEntryProcess_Claims extends BaseEventEntryProcess_Claims
{
	
  /**
   * counter is shared by every instance. Each new entry takes the current value and then
   * increments it, so the first entry gets 1, the next 2, and so on.
   */
  static public int counter = 1;
  private int entryCount = counter++;
	
	/**
	 * The entryCount suffix lets log records from separate entry objects be told apart, e.g.
	 * "...EventEntryProcess_Claims:3" for the third entry created.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.persistence.EventEntryProcess_Claims:"
																+ entryCount;
	/**
	 * One static logger serves all instances. Its message keys resolve against the runtimeMessages
	 * bundle, while each logp call passes the per-instance LOGGER_NAME as the source.
	 */
	private static Logger logger=Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.persistence.EventEntryProcess_Claims",
																								"com.ibm.wbimonitor.server.common.runtimeMessages");
	

	
	/**
	 * Set the persistence manager's version number
	 */
	static final public long VERSION=20091031000434L;
  
  
  /////////////////////////////////////////////////////////////////////////
  // Correlate Correlated Events
  /////////////////////////////////////////////////////////////////////////

  // This method correlates a transfer context event to an instance of Process_Claims
  @Override
  protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
  	// Holds the MC instance IDs of matching contexts; it stays empty when nothing matches.
  	List<Long> ret = new ArrayList<Long>();

  	boolean completed = false;
  	try {
  		// Make sure the persistent manager exists before connecting
  		getMonitorPersistentMgr().connectToDataSource("ProcessClaim");

  		// Instead of instantiating a default Process_Claims, we'll grab a monitor context template
  		MonitorContext mcTemplate = BeanProcess_Claims.getMonitorContextTemplate();
  		
  		// this is the M_ <key> column to use in the query template
  		String keyCol="M_PROCESS_CLAIMS_INSTANCE_ID";
		// Correlation key is the event's own ECSCurrentID, read from the fragment's cached event
		// rather than from currentEvent.
		String processInstanceID = (String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class);
  		String where = "("+keyCol+"=?)";
  		// Arrays.asList makes a one-element list for the single "?" in where. A null ID is still
  		// passed as that one element, and 1000 is the limit handed to the lookup.
  		List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(processInstanceID), 1000L);
  		for(MonitorContext mc : matchingMCs) {
  			// This assumes the MCT and the MCIDs have a single common primary key of type long
  			ret.add( mc.getMciId());
  		}
  		completed = true;
  	} catch (SQLException e) {
  		// Both SQL and naming failures surface as the unchecked OMRuntimeException, with the
  		// original cause kept.
  		throw new OMRuntimeException(e);
  	} catch (NamingException e) {
  		throw new OMRuntimeException(e);
  	} finally {
  		try {
			// Closing runs however the try block exits. If the close itself fails, its
			// OMRuntimeException is thrown only after the try block completed, never in place of its exception.
			mpm.closeDataSourceConnection();
		} catch (SQLException e) {
			if (completed)
				throw new OMRuntimeException(e);
		}
  	}

	// Reached only when the lookup and the close both succeed.
	return ret;
  }
    
  // This method correlates a transfer context event to an instance of Process_Claims that has a transfer source
  @Override
  protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
  	List<Long> ret = new ArrayList<Long>();

  	boolean completed = false;
  	try {
  		// Make sure the persistent manager exists before connecting
  		getMonitorPersistentMgr().connectToDataSource("ProcessClaim");

  		// Instead of instantiating a default Process_Claims, we'll grab a monitor context template
  		MonitorContext mcTemplate = BeanProcess_Claims.getMonitorContextTemplate();
  		
  		// this is the M_ <key> column to use in the query template
  		String keyCol="M_PROCESS_CLAIMS_INSTANCE_ID";
		String processInstanceID = (String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class);
  		// Same key match as correlateTransferEventToInstances, narrowed to rows whose
  		// TRANSFER_SOURCE is set. An instance without a transfer source is never returned here.
  		String where = "("+keyCol+"=?) and (TRANSFER_SOURCE is not null)";
  		// Same one-element binding and 1000 limit as the unfiltered lookup.
  		List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(processInstanceID), 1000L);
  		for(MonitorContext mc : matchingMCs) {
  			// This assumes the MCT and the MCIDs have a single common primary key of type long
  			ret.add( mc.getMciId());
  		}
  		completed = true;
  	} catch (SQLException e) {
  		throw new OMRuntimeException(e);
  	} catch (NamingException e) {
  		throw new OMRuntimeException(e);
  	} finally {
  		try {
			// As above, a failed close never replaces an exception from the lookup.
			mpm.closeDataSourceConnection();
		} catch (SQLException e) {
			if (completed)
				throw new OMRuntimeException(e);
		}
  	}

	return ret;
  }

  
  /**
	* create a MonitorPersistentManager - an external reference to manage monitor context persistence
	*/
	private MonitorPersistentManager mpm=null;
	/**
	 * Lazy creation: the first call builds the manager, looks up the data source and stamps
	 * VERSION; later calls return the same object. mpm is assigned before lookupDataSource, so the
	 * finally blocks still see a non-null manager if the lookup throws.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
		if(mpm == null) {
			mpm=new MonitorPersistentManager();
			mpm.lookupDataSource();
			// This stamps the same version number that appears as the table suffix in the queries
			// below.
			mpm.setVersionNumber(VERSION);
		}
		return mpm;
	}
    /////////////////////////////////////////////////////////////////////////
    // Handle Start Events
    /////////////////////////////////////////////////////////////////////////

	/**
	 * Initiating entry mechanism for the "IE_Process_ClaimsEV_RECEIVED" initiating event.
	 * Connects to the datasource around the base class handling.
	 */
	@Override
	protected void   handleIE_Process_ClaimsEV_RECEIVED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// Before processing an event, set up the monitor context object in use
		// NOTE: every event may have a different key, so we make sure the correct one is set up here
		
		boolean completed = false;
		try {			
			// first, connect to the datasource and store in the persistent manager
			getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
			
			// The connection is open for everything reached from super that uses mpm. It is closed
			// in finally whether super returns or throws.
			super.handleIE_Process_ClaimsEV_RECEIVED(event, ret);
			completed = true;
			
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				  // A close failure is thrown here only after super completed, so it never replaces
				  // an exception from super.
				  mpm.closeDataSourceConnection();
			} catch (SQLException e1) {
				if (completed)
					throw new OMRuntimeException(e1);
			} 
		}
	}
	
	/**
	 * Query method for the "IE_Process_ClaimsEV_RECEIVED" initiating event
	 * @return a list of instances that match the initiating event where clause expression.
	 * An empty list means no existing monitor instances have tested positive.
	 */	
	@Override
	protected Collection<Process_Claims> queryIE_Process_ClaimsEV_RECEIVED(EventWrapper event) throws OMRuntimeException {

	  	// Create the container for the result
	  	List<Process_Claims> instances = new ArrayList<Process_Claims>();

		StringBuilder query= new StringBuilder("SELECT ");

		// The monitor instance template tells us which select fields to capture
		MonitorContext template = BeanProcess_Claims.getMonitorContextTemplate();
  	  	// "M1" must stay identical to the alias appended after the table name and used in the
  	  	// WHERE clause, or the select list refers to an unknown alias.
  	  	query.append(template.getSelectList("M1"));

	  	query.append(" FROM ");
  	  	// The table suffix uses the same digits as VERSION. Change both together, or the query and
  	  	// the manager's version number will refer to different model versions.
  	  	query.append("PROCESSCLAIM.MCT_PROCESSCLMS_20091031000434");
  	  	// Rows with READY_FOR_DELETE other than 0 are never returned as matches.
  	  	query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (");

	  	// There is exactly one "?" here. The parameter builder must return exactly one value, in
	  	// this position.
	  	query.append("M1.M_PROCESS_CLAIMS_INSTANCE_ID" + " = ?");

	  	query.append(")");

	  	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
																														LOGGER_NAME,
																														"queryIE_Process_ClaimsEV_RECEIVED",
																														"SQL=" + query);


		// Now fill in the parameters
	  	// NOTE: the parameters must be in the same order as the query 
	  	List<Object> parms = this.getQueryWhereClauseParametersIE_Process_ClaimsEV_RECEIVED(event);

		try {
			// This uses the mpm field directly and neither creates nor connects the manager. It
			// expects a manager already built and connected by the surrounding handle call;
			// otherwise mpm is null or unconnected.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
			for(MonitorContext mc: existingMCs) {
		  	  // Each matching row gets its own bean. All beans share this entry's manager, so they
		  	  // use the connection the handle method opened and will close.
		  	  Process_Claims instance = new BeanProcess_Claims(this.getConfig());
  	  	  instance.setMonitorPersistentMgr(this.mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e1) {
	  		throw new OMRuntimeException(e1);
		}

		return instances;
		
	}

	
	/**
	 * Builds the parameters for the where clause of the "IE_Process_ClaimsEV_RECEIVED" initiating event query.
	 * @return the where clause parameters, in the order they appear in the query
	 */
	private List<Object> getQueryWhereClauseParametersIE_Process_ClaimsEV_RECEIVED(EventWrapper event) throws OMRuntimeException {

	    // Construct the parameter list. The result will be the query parameters in the order that they appear
	    List<Object> parameters = new ArrayList<Object>();

		XsString xsVal1;
		// The initiating event matches on ECSCurrentID. The intermediate events below use
		// ECSParentID against the same instance ID column.
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));

	// A missing ID still adds one VARCHAR-typed parameter, so the single placeholder stays bound.
	// In SQL "column = NULL" is never true, so an event without an ECSCurrentID matches no
	// instance and the query returns an empty list.
	if (xsVal1 != null) {
	  // Check the length of the string
	  if (xsVal1.toString().length() > 256) {
		  // Only IDs longer than 256 chars reach this line, counted as Java chars. A 256-char ID
		  // is bound; a 257-char ID throws here before any query runs.
		  throw new StringTooLongException("<non metric>", xsVal1.toString());
	  }
	  // The ID is copied into a plain String so the bound value is a java.lang.String rather than
	  // an XsString.
	  parameters.add(new String(xsVal1.toString()));
	} else {
		parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	}

		return parameters;

	}



/////////////////////////////////////////////////////////////////////////
// Intermediate Event Handling
/////////////////////////////////////////////////////////////////////////

/**
 * Intermediate entry mechanism for the "IE_Validate_ClaimENTRY" intermediate event.
 * Connects to the datasource around the base class handling.
 */
	@Override
	protected void   handleIE_Validate_ClaimENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// Before processing an event, set up the monitor context object in use
		// NOTE: every event may have a different key, so we make sure the correct one is set up here

		boolean completed = false;
		try {			
			// first, connect to the datasource and store in the persistent manager
			getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
			
			// Same connect, delegate, close pattern as the initiating handler; a failed close
			// never replaces an error from super.
			super.handleIE_Validate_ClaimENTRY(event, ret);
			completed = true;
			
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				  mpm.closeDataSourceConnection();
			} catch (SQLException e1) {
				if (completed)
					throw new OMRuntimeException(e1);
			} 
		}
	}

/**
 * Query method for the "IE_Validate_ClaimENTRY" intermediate event
 * @return a list of instances that match the intermediate event where clause expression.
 * An empty list means no existing monitor instances have tested positive.
 */	
	@Override
	protected Collection<Process_Claims> queryIE_Validate_ClaimENTRY(EventWrapper event) throws OMRuntimeException {

	  	// Create the container for the result
	  	List<Process_Claims> instances = new ArrayList<Process_Claims>();

		StringBuilder query= new StringBuilder("SELECT ");

		// The monitor instance template tells us which select fields to capture
		MonitorContext template = BeanProcess_Claims.getMonitorContextTemplate();
  	  	query.append(template.getSelectList("M1"));

	  	query.append(" FROM ");
  	  	// Same versioned table and deletion filter as the initiating query; only the parameter
  	  	// source differs.
  	  	query.append("PROCESSCLAIM.MCT_PROCESSCLMS_20091031000434");
  	  	query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (");

	  	query.append("M1.M_PROCESS_CLAIMS_INSTANCE_ID" + " = ?");

	  	query.append(")");

	  	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
																														LOGGER_NAME,
																														"queryIE_Validate_ClaimENTRY",
																														"SQL=" + query);


	  	// Now fill in the parameters
	  	// NOTE: the parameters must be in the same order as the query 
	  	List<Object> parms = this.getQueryWhereClauseParametersIE_Validate_ClaimENTRY(event);

		try {
			// Like every query method here, this relies on mpm having been connected by the handle
			// method.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
			for(MonitorContext mc: existingMCs) {
		  	  Process_Claims instance = new BeanProcess_Claims(this.getConfig());
				instance.setMonitorPersistentMgr(this.mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e1) {
			throw new OMRuntimeException(e1);
		}

		return instances;

	}
	

	/**
	 * Builds the parameters for the where clause of the "IE_Validate_ClaimENTRY" intermediate event query.
	 * @return the where clause parameters, in the order they appear in the query
	 */
	private List<Object> getQueryWhereClauseParametersIE_Validate_ClaimENTRY(EventWrapper event) throws OMRuntimeException {

	    // Construct the parameter list. The result will be the query parameters in the order that they appear
	    List<Object> parameters = new ArrayList<Object>();


		XsString xsVal1;
		// Intermediate events match on ECSParentID, not ECSCurrentID, against the same
		// M_PROCESS_CLAIMS_INSTANCE_ID column.
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));

// A missing parent ID binds as a VARCHAR null and matches no row, giving an empty result.
if (xsVal1 != null) {
  // Check the length of the string
  if (xsVal1.toString().length() > 256) {
	  // Raised for parent IDs over 256 chars, before any query is sent.
	  throw new StringTooLongException("<non metric>", xsVal1.toString());
  }
  parameters.add(new String(xsVal1.toString()));
} else {
	parameters.add(new SQLNull(java.sql.Types.VARCHAR));
}

		return parameters;

	}


/**
 * create new monitor instance method for the "IE_Validate_ClaimENTRY" entry event
 * @return a monitor context instance filtered by the Where Clause but not yet populated.
 */
	@Override
	protected BaseProcess_Claims createIE_Validate_ClaimENTRY(EventWrapper event) throws Exception {

	// Create a new instance, with the default metric values
	Process_Claims instance = new BeanProcess_Claims(this.getConfig());
	// Unlike the query methods, this goes through getMonitorPersistentMgr(), so the manager is
	// created here if it does not exist yet.
	instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());

	XsDateTime createTime = null;
	try {
		// Any exception while reading or converting the creation time falls back to the current
		// time, so creation never fails on the timestamp alone.
		createTime = new XsDateTime(event.getCreationTime());
	} catch (Exception ee) {
		// If we can't get the creation time, we'll just substitute the current time
		createTime = new XsDateTime();
	}

	// Now, set the defaulted metric values
	this.setMetricDefaults(instance);

	// Now, set the metric values that copy from event values
	this.triggerKeysIE_Validate_ClaimENTRY(instance, event);

	// Defaults are applied first and trigger keys second, so a key copied from the event is not
	// overwritten by its default. The context is stamped with the event's creation time, or with
	// the fallback time.
	instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

	return instance;

}


/**
 * Exiting entry mechanism for the "IE_Validate_ClaimEXIT" intermediate event.
 * Connects to the datasource around the base class handling.
 */
	@Override
	protected void   handleIE_Validate_ClaimEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// Before processing an event, set up the monitor context object in use
		// NOTE: every event may have a different key, so we make sure the correct one is set up here

		boolean completed = false;
		try {			
			// first, connect to the datasource and store in the persistent manager
			getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
			
			// Exit events get the same connection handling as entry events.
			super.handleIE_Validate_ClaimEXIT(event, ret);
			completed = true;
			
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				  mpm.closeDataSourceConnection();
			} catch (SQLException e1) {
				if (completed)
					throw new OMRuntimeException(e1);
			} 
		}
	}

/**
 * Query method for the "IE_Validate_ClaimEXIT" intermediate event
 * @return a list of instances that match the intermediate event where clause expression.
 * An empty list means no existing monitor instances have tested positive.
 */	
	@Override
	protected Collection<Process_Claims> queryIE_Validate_ClaimEXIT(EventWrapper event) throws OMRuntimeException {

		// Create the container for the result
	  	List<Process_Claims> instances = new ArrayList<Process_Claims>();

		StringBuilder query= new StringBuilder("SELECT ");

		// The monitor instance template tells us which select fields to capture
		MonitorContext template = BeanProcess_Claims.getMonitorContextTemplate();
  	  	query.append(template.getSelectList("M1"));

	  	query.append(" FROM ");
  	  	query.append("PROCESSCLAIM.MCT_PROCESSCLMS_20091031000434");
  	  	query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (");

	  	query.append("M1.M_PROCESS_CLAIMS_INSTANCE_ID" + " = ?");

	  	query.append(")");

	  	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
																														LOGGER_NAME,
																														"queryIE_Validate_ClaimEXIT",
																														"SQL=" + query);


	  	// Now fill in the parameters
	  	// NOTE: the parameters must be in the same order as the query 
	  	List<Object> parms = this.getQueryWhereClauseParametersIE_Validate_ClaimEXIT(event);

		try {
			// Matches rows whose instance ID equals the event's ECSParentID, excluding rows marked
			// for deletion.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
			for(MonitorContext mc: existingMCs) {
		  	  Process_Claims instance = new BeanProcess_Claims(this.getConfig());
				instance.setMonitorPersistentMgr(this.mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e1) {
			throw new OMRuntimeException(e1);
		}

		return instances;

	}
	

	/**
	 * Builds the parameters for the where clause of the "IE_Validate_ClaimEXIT" intermediate event query.
	 * @return the where clause parameters, in the order they appear in the query
	 */
	private List<Object> getQueryWhereClauseParametersIE_Validate_ClaimEXIT(EventWrapper event) throws OMRuntimeException {

	    // Construct the parameter list. The result will be the query parameters in the order that they appear
	    List<Object> parameters = new ArrayList<Object>();

		XsString xsVal1;
		// Uses the same key source as the Validate_Claim entry event, so entry and exit events for
		// one parent resolve to the same instances.
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));


if (xsVal1 != null) {
  // Check the length of the string
  if (xsVal1.toString().length() > 256) {
	  // Parent IDs longer than 256 chars are rejected here.
	  throw new StringTooLongException("<non metric>", xsVal1.toString());
  }
  parameters.add(new String(xsVal1.toString()));
} else {
	parameters.add(new SQLNull(java.sql.Types.VARCHAR));
}

		return parameters;

	}


/**
 * Intermediate entry mechanism for the "IE_Process_ClaimsReplyENTRY" intermediate event.
 * Connects to the datasource around the base class handling.
 */
	@Override
	protected void   handleIE_Process_ClaimsReplyENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// Before processing an event, set up the monitor context object in use
		// NOTE: every event may have a different key, so we make sure the correct one is set up here

		boolean completed = false;
		try {			
			// first, connect to the datasource and store in the persistent manager
			getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
			
			// Opens the connection that the query methods below depend on, and closes it
			// afterwards even if super throws.
			super.handleIE_Process_ClaimsReplyENTRY(event, ret);
			completed = true;
			
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				  mpm.closeDataSourceConnection();
			} catch (SQLException e1) {
				if (completed)
					throw new OMRuntimeException(e1);
			} 
		}
	}

/**
 * Query method for the "IE_Process_ClaimsReplyENTRY" intermediate event
 * @return a list of instances that match the intermediate event where clause expression.
 * An empty list means no existing monitor instances have tested positive.
 */	
	@Override
	protected Collection<Process_Claims> queryIE_Process_ClaimsReplyENTRY(EventWrapper event) throws OMRuntimeException {

		// Create the container for the result
	  	List<Process_Claims> instances = new ArrayList<Process_Claims>();

		StringBuilder query= new StringBuilder("SELECT ");

		// The monitor instance template tells us which select fields to capture
		MonitorContext template = BeanProcess_Claims.getMonitorContextTemplate();
  	  	query.append(template.getSelectList("M1"));

	  	query.append(" FROM ");
  	  	query.append("PROCESSCLAIM.MCT_PROCESSCLMS_20091031000434");
  	  	query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (");

	  	query.append("M1.M_PROCESS_CLAIMS_INSTANCE_ID" + " = ?");

	  	query.append(")");

	  	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
																														LOGGER_NAME,
																														"queryIE_Process_ClaimsReplyENTRY",
																														"SQL=" + query);


	  	// Now fill in the parameters
	  	// NOTE: the parameters must be in the same order as the query 
	  	List<Object> parms = this.getQueryWhereClauseParametersIE_Process_ClaimsReplyENTRY(event);

		try {
			// The result is empty when the parent ID is null, over the limit (exception), or
			// unmatched.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
			for(MonitorContext mc: existingMCs) {
		  	  Process_Claims instance = new BeanProcess_Claims(this.getConfig());
				instance.setMonitorPersistentMgr(this.mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e1) {
			throw new OMRuntimeException(e1);
		}

		return instances;

	}
	

	/**
	 * Builds the parameters for the where clause of the "IE_Process_ClaimsReplyENTRY" intermediate event query.
	 * @return the where clause parameters, in the order they appear in the query
	 */
	private List<Object> getQueryWhereClauseParametersIE_Process_ClaimsReplyENTRY(EventWrapper event) throws OMRuntimeException {

	    // Construct the parameter list. The result will be the query parameters in the order that they appear
	    List<Object> parameters = new ArrayList<Object>();

		XsString xsVal1;
		// Keyed by ECSParentID, like the other intermediate events.
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));


if (xsVal1 != null) {
  // Check the length of the string
  if (xsVal1.toString().length() > 256) {
	  throw new StringTooLongException("<non metric>", xsVal1.toString());
  }
  parameters.add(new String(xsVal1.toString()));
} else {
	parameters.add(new SQLNull(java.sql.Types.VARCHAR));
}

		return parameters;

	}


/**
 * create new monitor instance method for the "IE_Process_ClaimsReplyENTRY" entry event
 * @return a monitor context instance filtered by the Where Clause but not yet populated.
 */
	@Override
	protected BaseProcess_Claims createIE_Process_ClaimsReplyENTRY(EventWrapper event) throws Exception {

	// Create a new instance, with the default metric values
	Process_Claims instance = new BeanProcess_Claims(this.getConfig());
	// This may create the manager, whereas the query methods assume it already exists.
	instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());

	XsDateTime createTime = null;
	try {
		// An unreadable creation time is replaced with the current time.
		createTime = new XsDateTime(event.getCreationTime());
	} catch (Exception ee) {
		// If we can't get the creation time, we'll just substitute the current time
		createTime = new XsDateTime();
	}

	// Now, set the defaulted metric values
	this.setMetricDefaults(instance);

	// Now, set the metric values that copy from event values
	this.triggerKeysIE_Process_ClaimsReplyENTRY(instance, event);

	// The monitoring context is added only after defaults and trigger keys are set.
	instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

	return instance;

}


/**
 * Exiting entry mechanism for the "IE_Process_ClaimsReplyEXIT" intermediate event.
 * Connects to the datasource around the base class handling.
 */
	@Override
	protected void   handleIE_Process_ClaimsReplyEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// Before processing an event, set up the monitor context object in use
		// NOTE: every event may have a different key, so we make sure the correct one is set up here

		boolean completed = false;
		try {			
			// first, connect to the datasource and store in the persistent manager
			getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
			
			// Connection handling is identical to the other exit handlers.
			super.handleIE_Process_ClaimsReplyEXIT(event, ret);
			completed = true;
			
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				  mpm.closeDataSourceConnection();
			} catch (SQLException e1) {
				if (completed)
					throw new OMRuntimeException(e1);
			} 
		}
	}

/**
 * Query method for the "IE_Process_ClaimsReplyEXIT" intermediate event
 * @return a list of instances that match the intermediate event where clause expression.
 * An empty list means no existing monitor instances have tested positive.
 */	
	@Override
	protected Collection<Process_Claims> queryIE_Process_ClaimsReplyEXIT(EventWrapper event) throws OMRuntimeException {

		// Create the container for the result
	  	List<Process_Claims> instances = new ArrayList<Process_Claims>();

		StringBuilder query= new StringBuilder("SELECT ");

		// The monitor instance template tells us which select fields to capture
		MonitorContext template = BeanProcess_Claims.getMonitorContextTemplate();
  	  	query.append(template.getSelectList("M1"));

	  	query.append(" FROM ");
  	  	query.append("PROCESSCLAIM.MCT_PROCESSCLMS_20091031000434");
  	  	query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (");

	  	query.append("M1.M_PROCESS_CLAIMS_INSTANCE_ID" + " = ?");

	  	query.append(")");

	  	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
																														LOGGER_NAME,
																														"queryIE_Process_ClaimsReplyEXIT",
																														"SQL=" + query);


	  	// Now fill in the parameters
	  	// NOTE: the parameters must be in the same order as the query 
	  	List<Object> parms = this.getQueryWhereClauseParametersIE_Process_ClaimsReplyEXIT(event);

		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
			for(MonitorContext mc: existingMCs) {
		  	  Process_Claims instance = new BeanProcess_Claims(this.getConfig());
				instance.setMonitorPersistentMgr(this.mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e1) {
			throw new OMRuntimeException(e1);
		}

		return instances;

	}
	

	/**
	 * Builds the parameters for the where clause of the "IE_Process_ClaimsReplyEXIT" intermediate event query.
	 * @return the where clause parameters, in the order they appear in the query
	 */
	private List<Object> getQueryWhereClauseParametersIE_Process_ClaimsReplyEXIT(EventWrapper event) throws OMRuntimeException {

	    // Construct the parameter list. The result will be the query parameters in the order that they appear
	    List<Object> parameters = new ArrayList<Object>();

		XsString xsVal1;
		// Keyed by ECSParentID, matching the ReplyENTRY builder so entry and exit resolve alike.
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));


if (xsVal1 != null) {
  // Check the length of the string
  if (xsVal1.toString().length() > 256) {
	  // IDs over 256 chars are rejected.
	  throw new StringTooLongException("<non metric>", xsVal1.toString());
  }
  parameters.add(new String(xsVal1.toString()));
} else {
	parameters.add(new SQLNull(java.sql.Types.VARCHAR));
}

		return parameters;

	}


/**
 * Intermediate entry mechanism for the "IE_Process_LOB_ClaimENTRY" intermediate event.
 * Connects to the datasource around the base class handling.
 */
	@Override
	protected void   handleIE_Process_LOB_ClaimENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// Before processing an event, set up the monitor context object in use
		// NOTE: every event may have a different key, so we make sure the correct one is set up here

		boolean completed = false;
		try {			
			// first, connect to the datasource and store in the persistent manager
			getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
			
			// The connection is opened before super and closed in finally.
			super.handleIE_Process_LOB_ClaimENTRY(event, ret);
			completed = true;
			
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				  mpm.closeDataSourceConnection();
			} catch (SQLException e1) {
				if (completed)
					throw new OMRuntimeException(e1);
			} 
		}
	}

/**
 * Query method for the "IE_Process_LOB_ClaimENTRY" intermediate event
 * @return a list of instances that match the intermediate event where clause expression.
 * An empty list means no existing monitor instances have tested positive.
 */	
	@Override
	protected Collection<Process_Claims> queryIE_Process_LOB_ClaimENTRY(EventWrapper event) throws OMRuntimeException {

		// Create the container for the result
	  	List<Process_Claims> instances = new ArrayList<Process_Claims>();

		StringBuilder query= new StringBuilder("SELECT ");

		// The monitor instance template tells us which select fields to capture
		MonitorContext template = BeanProcess_Claims.getMonitorContextTemplate();
  	  	query.append(template.getSelectList("M1"));

	  	query.append(" FROM ");
  	  	query.append("PROCESSCLAIM.MCT_PROCESSCLMS_20091031000434");
  	  	query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (");

	  	query.append("M1.M_PROCESS_CLAIMS_INSTANCE_ID" + " = ?");

	  	query.append(")");

	  	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
																														LOGGER_NAME,
																														"queryIE_Process_LOB_ClaimENTRY",
																														"SQL=" + query);


	  	// Now fill in the parameters
	  	// NOTE: the parameters must be in the same order as the query 
	  	List<Object> parms = this.getQueryWhereClauseParametersIE_Process_LOB_ClaimENTRY(event);

		try {
			// Expects the connection opened by handleIE_Process_LOB_ClaimENTRY.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
			for(MonitorContext mc: existingMCs) {
		  	  Process_Claims instance = new BeanProcess_Claims(this.getConfig());
				instance.setMonitorPersistentMgr(this.mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e1) {
			throw new OMRuntimeException(e1);
		}

		return instances;

	}
	

	/**
	 * Builds the parameters for the where clause of the "IE_Process_LOB_ClaimENTRY" intermediate event query.
	 * @return the where clause parameters, in the order they appear in the query
	 */
	private List<Object> getQueryWhereClauseParametersIE_Process_LOB_ClaimENTRY(EventWrapper event) throws OMRuntimeException {

	    // Construct the parameter list. The result will be the query parameters in the order that they appear
	    List<Object> parameters = new ArrayList<Object>();

		XsString xsVal1;
		// Keyed by ECSParentID against the instance ID column.
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));


if (xsVal1 != null) {
  // Check the length of the string
  if (xsVal1.toString().length() > 256) {
	  throw new StringTooLongException("<non metric>", xsVal1.toString());
  }
  parameters.add(new String(xsVal1.toString()));
} else {
	parameters.add(new SQLNull(java.sql.Types.VARCHAR));
}

		return parameters;

	}


/**
 * create new monitor instance method for the "IE_Process_LOB_ClaimENTRY" entry event
 * @return a monitor context instance filtered by the Where Clause but not yet populated.
 */
	@Override
	protected BaseProcess_Claims createIE_Process_LOB_ClaimENTRY(EventWrapper event) throws Exception {

	// Create a new instance, with the default metric values
	Process_Claims instance = new BeanProcess_Claims(this.getConfig());
	// Creates the manager if absent, unlike the query methods.
	instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());

	XsDateTime createTime = null;
	try {
		// Falls back to the current time on any failure here.
		createTime = new XsDateTime(event.getCreationTime());
	} catch (Exception ee) {
		// If we can't get the creation time, we'll just substitute the current time
		createTime = new XsDateTime();
	}

	// Now, set the defaulted metric values
	this.setMetricDefaults(instance);

	// Now, set the metric values that copy from event values
	this.triggerKeysIE_Process_LOB_ClaimENTRY(instance, event);

	// The context is stamped only after defaults and trigger keys are applied.
	instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

	return instance;

}


/**
 * Exiting entry mechanism for the "IE_Process_LOB_ClaimEXIT" intermediate event.
 * Connects to the datasource around the base class handling.
 */
	@Override
	protected void   handleIE_Process_LOB_ClaimEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// Before processing an event, set up the monitor context object in use
		// NOTE: every event may have a different key, so we make sure the correct one is set up here

		boolean completed = false;
		try {			
			// first, connect to the datasource and store in the persistent manager
			getMonitorPersistentMgr().connectToDataSource("PROCESSCLAIM");
			
			// Exit handling uses the same connection scope as entry handling.
			super.handleIE_Process_LOB_ClaimEXIT(event, ret);
			completed = true;
			
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				  mpm.closeDataSourceConnection();
			} catch (SQLException e1) {
				if (completed)
					throw new OMRuntimeException(e1);
			} 
		}
	}

/**
 * Query method for the "IE_Process_LOB_ClaimEXIT" intermediate event
 * @return a list of instances that match the intermediate event where clause expression.
 * An empty list means no existing monitor instances have tested positive.
 */	
	@Override
	protected Collection<Process_Claims> queryIE_Process_LOB_ClaimEXIT(EventWrapper event) throws OMRuntimeException {

		// Create the container for the result
	  	List<Process_Claims> instances = new ArrayList<Process_Claims>();

		StringBuilder query= new StringBuilder("SELECT ");

		// The monitor instance template tells us which select fields to capture
		MonitorContext template = BeanProcess_Claims.getMonitorContextTemplate();
  	  	query.append(template.getSelectList("M1"));

	  	query.append(" FROM ");
  	  	query.append("PROCESSCLAIM.MCT_PROCESSCLMS_20091031000434");
  	  	query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (");

	  	query.append("M1.M_PROCESS_CLAIMS_INSTANCE_ID" + " = ?");

	  	query.append(")");

	  	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
																														LOGGER_NAME,
																														"queryIE_Process_LOB_ClaimEXIT",
																														"SQL=" + query);


	  	// Now fill in the parameters
	  	// NOTE: the parameters must be in the same order as the query 
	  	List<Object> parms = this.getQueryWhereClauseParametersIE_Process_LOB_ClaimEXIT(event);

		try {
			// Relies on the connection from the surrounding handle call.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
			for(MonitorContext mc: existingMCs) {
		  	  Process_Claims instance = new BeanProcess_Claims(this.getConfig());
				instance.setMonitorPersistentMgr(this.mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e1) {
			throw new OMRuntimeException(e1);
		}

		return instances;

	}
	

	/**
	 * Builds the parameters for the where clause of the "IE_Process_LOB_ClaimEXIT" intermediate event query.
	 * @return the where clause parameters, in the order they appear in the query
	 */
	private List<Object> getQueryWhereClauseParametersIE_Process_LOB_ClaimEXIT(EventWrapper event) throws OMRuntimeException {

	    // Construct the parameter list. The result will be the query parameters in the order that they appear
	    List<Object> parameters = new ArrayList<Object>();

		XsString xsVal1;
		// Same ECSParentID key as the LOB_Claim entry builder.
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));


if (xsVal1 != null) {
  // Check the length of the string
  if (xsVal1.toString().length() > 256) {
	  // Rejects parent IDs longer than 256 chars.
	  throw new StringTooLongException("<non metric>", xsVal1.toString());
  }
  parameters.add(new String(xsVal1.toString()));
} else {
	// A null parent ID binds as a VARCHAR null, so no row matches.
	parameters.add(new SQLNull(java.sql.Types.VARCHAR));
}

		return parameters;

	}

}
