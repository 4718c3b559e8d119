/*
 * Stores and looks up monitoring-context rows for one context table, as a subclass of the base
 * event-entry class. Each handleIE_ override connects the lazily built mpm, runs the superclass
 * handler, and closes the connection in finally. Each queryIE_ method selects live rows whose key
 * column equals a session id taken from currentEvent, and wraps every row in a new bean that
 * shares mpm. The query methods never connect mpm themselves, so they need a connection already
 * open, as the handle overrides provide around their super calls. The two correlate methods open
 * their own connection, match on the event's ECSCurrentID instead, and return only context ids.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntrySubmit__X0026__Accept_Arrangement;
import com.ibm.wbimonitor.mc.BaseSubmit__X0026__Accept_Arrangement;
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Each instance builds its own mpm on first use and hands that same manager to every bean it
 * creates or loads, so those beans work through whatever connection this instance currently holds
 * open.
 */
public class EventEntrySubmit__X0026__Accept_Arrangement extends
		BaseEventEntrySubmit__X0026__Accept_Arrangement {

	
	/**
	 * Read and then incremented once per construction, e.g. the first instance takes 1 and leaves
	 * 2 for the next one.
	 */
	public static int counter = 1;
	
	/**
	 * Fixed when the instance is built; its only use is the suffix of LOGGER_NAME.
	 */
	private int entryCount = counter++;
	/**
	 * Passed as the source-class argument of logp, so FINER SQL traces from different instances
	 * can be told apart, e.g. the first instance's name ends in ':1'.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.persistence.EventEntrySubmit__X0026__Accept_Arrangement"+":"+entryCount;
	/**
	 * One static logger for all instances, bound to the runtime message bundle; the query methods
	 * write to it only when FINER is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.persistence.EventEntrySubmit__X0026__Accept_Arrangement", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Given to mpm through setVersionNumber when the manager is first created; the same digits
	 * appear in the table name the query methods select from.
	 */
	public final static long VERSION = 20100324201824L;
	/**
	 * Stays null until getMonitorPersistentMgr runs, then is reused for the life of the instance;
	 * the query methods and the finally blocks read this field directly.
	 */
	private MonitorPersistentManager mpm = null;

	

	/**
	 * Returns the context ids of rows whose key column equals the ECSCurrentID text of the
	 * fragment's cached event. It connects, queries and closes on its own, so it does not depend
	 * on a handle call being in progress. An empty list means no row matched; SQL and naming
	 * failures come back wrapped in OMRuntimeException.
	 */
	@Override
	protected List<Long> correlateTransferEventToInstances(
			FragmentEntry fragmentEntry) throws OMRuntimeException {
		
		List<Long> ret = new ArrayList<Long>();
		// Becomes true only after the lookup finishes, so the finally block can tell whether a
		// close failure is the first error or would replace one already in flight.
		boolean completed = false;
		try {
			// Setup the monitor persistent manager
			getMonitorPersistentMgr().connectToDataSource("NewAccountOpeningMM");
			
			// Prep the monitor context template and get the event key.
			MonitorContext mcTemplate = BeanSubmit__X0026__Accept_Arrangement.getMonitorContextTemplate();
			// Key column of the context table that the where clause compares with the event value.
			String keyCol = "M_SBMTX0026CCPTRRNGMNTNSTNCD";
			// The value comes from the header of the cached event through an XPath, and the cast
			// to String matches the String.class requested.
			String processInstanceID = (String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class);
			
			// Query and correlate by building an SQL query where clause string, and using the
			// monitor persistent manager find routine.
			String where = "(" + keyCol + "=?)";
			// The id is bound to the single '?' placeholder rather than written into the SQL text,
			// and 1000 is passed as the limit argument of findLimitedMonitorContext.
			List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(processInstanceID), 1000);
			for(MonitorContext mc : matchingMCs) {
				// Only each match's numeric context id is kept, boxed to Long; the loaded contexts
				// themselves are not returned.
				ret.add(Long.valueOf(mc.getMciId()));
			}
			completed = true;
		} catch (SQLException e) {
		    throw new OMRuntimeException(e);
		} catch (NamingException e) {
		    throw new OMRuntimeException(e);
		} finally {
			// The close runs on success and on failure alike. A close error is rethrown only when
			// completed is true; if the lookup already threw, the close error is dropped so the
			// first exception reaches the caller unchanged.
			try {
				mpm.closeDataSourceConnection();
			} catch(SQLException e) {
			    if (completed)
    			    throw new OMRuntimeException(e);
			}
		}
		return ret;
	}
	
	/**
	 * Same lookup, connection handling and error wrapping as correlateTransferEventToInstances,
	 * but narrowed to rows that have a TRANSFER_SOURCE value.
	 */
	@Override
	protected List<Long> correlateTransferEventToTransferredInstances(
			FragmentEntry fragmentEntry) throws OMRuntimeException {
		
		List<Long> ret = new ArrayList<Long>();
		boolean completed = false;
		try {
			// Setup the monitor persistent manager
			getMonitorPersistentMgr().connectToDataSource("NewAccountOpeningMM");
			
			// Prep the monitor context template and get the event key.
			MonitorContext mcTemplate = BeanSubmit__X0026__Accept_Arrangement.getMonitorContextTemplate();
			String keyCol = "M_SBMTX0026CCPTRRNGMNTNSTNCD";
			String processInstanceID = (String) fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class);
			
			// Query and correlate by building an SQL query where clause string, and using the
			// monitor persistent manager find routine.
			String where = "(" + keyCol + "=?) and (TRANSFER_SOURCE is not null)";
			// With the extra condition, a row that matches the key but has a null TRANSFER_SOURCE
			// is skipped, so for the same event and data this list holds only ids the method above
			// would also return.
			List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(processInstanceID), 1000);
			for(MonitorContext mc : matchingMCs) {
				ret.add(Long.valueOf(mc.getMciId()));
			}
			completed = true;
		} catch (SQLException e) {
		    throw new OMRuntimeException(e);
		} catch (NamingException e) {
		    throw new OMRuntimeException(e);
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch(SQLException e) {
			    if (completed)
    			    throw new OMRuntimeException(e);
			}
		}
		return ret;
	}
	
	

	/**
	 * Creates the manager on the first call, looks up its data source and stamps VERSION, then
	 * returns that same object on every later call. It only prepares the manager; each caller
	 * still connects before use and closes afterwards.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
		if(mpm == null) {
			mpm = new MonitorPersistentManager();
			mpm.lookupDataSource();
			mpm.setVersionNumber(VERSION);
		}
		return mpm;
	}

	/**
	 * Wraps the superclass handler in a connection: it connects mpm to the NEWACCOUNTOPENINGMM
	 * data source, runs super, and always closes. SQLException and NamingException from the
	 * connect or the handler are rethrown as OMRuntimeException. A close failure is thrown only
	 * when super returned normally, so it never hides an earlier error.
	 */
	@Override
	protected void handleIE_Submit__X0026__Accept_ArrangementEXIT(
			EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		boolean completed = false;
		try {			
			getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM"); 
			super.handleIE_Submit__X0026__Accept_ArrangementEXIT(event,
					ret);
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
	 * Loads every live context row whose key column equals the session id parameter and returns
	 * each one as a bean bound to that row; an empty collection means nothing matched.
	 */
	@Override
	protected Collection<Submit__X0026__Accept_Arrangement> queryIE_Submit__X0026__Accept_ArrangementEXIT(
			EventWrapper event) throws OMRuntimeException
	{
		List<Submit__X0026__Accept_Arrangement> instances = new ArrayList<Submit__X0026__Accept_Arrangement>();
		StringBuilder query = new StringBuilder("SELECT ");
		// add list of columns from context table
		MonitorContext template = BeanSubmit__X0026__Accept_Arrangement.getMonitorContextTemplate();
		// The select list is generated for alias M1, so the FROM clause below must give the table
		// the same alias or the column references would not resolve.
		query.append(template.getSelectList("M1")); //$NON-NLS-1$
		query.append(" FROM "); //$NON-NLS-1$
		// READY_FOR_DELETE = 0 keeps only rows not flagged for removal; the single '?' is filled
		// from the parameter list built below, which always has exactly one entry.
		query.append("NEWACCOUNTOPENINGMM.MCT_SBMTX0026CC_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_SBMTX0026CCPTRRNGMNTNSTNCD = ?)");
		// The guard means the SQL string is only concatenated when FINER tracing is on;
		// LOGGER_NAME identifies this instance in the trace.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Submit__X0026__Accept_ArrangementEXIT","SQL=" + query);
		}
		// The parameters are built before the try, so a StringTooLongException leaves this method
		// directly instead of passing through the SQLException handler below.
		List<Object> parms = getQueryWhereClauseParametersIE_Submit__X0026__Accept_ArrangementEXIT(event);
		try {
			// mpm is used as it is, without connecting, so this needs the connection a handle
			// override opened around its super call; the (short) 0 argument is passed through
			// unchanged.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			for(MonitorContext mc : existingMCs) {
		        // Each row gets a fresh bean that shares this instance's mpm, with the loaded row
		        // as its context rather than a newly added one.
		        Submit__X0026__Accept_Arrangement instance = new BeanSubmit__X0026__Accept_Arrangement(getConfig());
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
	 * Builds the one bound value for the query: the WBISESSION_ID header text of currentEvent, a
	 * member the base class holds. A non-null value longer than 256 characters throws
	 * StringTooLongException.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Submit__X0026__Accept_ArrangementEXIT(
			EventWrapper event) throws OMRuntimeException {
		List<Object> SqlParms = new ArrayList<Object>();
		
			XsString xsVal1 = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
			// A null result takes the else branch, so the list still gets its single entry.
			if (xsVal1 != null) {
	// The check uses the string form: a 257-character id throws, while exactly 256 passes.
	if (xsVal1.toString().length() > 256) {
		throw new StringTooLongException("<non metric>",xsVal1.toString());
	}
	SqlParms.add(new String(xsVal1.toString()));
			}else {
	// A VARCHAR-typed null keeps one entry for the one placeholder; bound as SQL NULL, the '='
	// comparison matches no row under standard SQL, and the query then returns an empty
	// collection.
	SqlParms.add(new SQLNull(Types.VARCHAR));
			}
		
		return SqlParms;
	}
	
	  
		 
	/**
	 * Same connect, delegate, close wrapper as handleIE_Submit__X0026__Accept_ArrangementEXIT,
	 * here around the Retrieve Customer Details entry handler.
	 */
	@Override 
	protected void handleIE_Retrieve_Customer_DetailsENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
	throws OMRuntimeException {
	boolean completed = false;
	try {			
		getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM"); 
		super.handleIE_Retrieve_Customer_DetailsENTRY(event,
				ret);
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
	 * Same select as queryIE_Submit__X0026__Accept_ArrangementEXIT: live rows of the same table
	 * and key column, turned into beans that share mpm.
	 */
	@Override 
	protected Collection<Submit__X0026__Accept_Arrangement> queryIE_Retrieve_Customer_DetailsENTRY(EventWrapper event)
	throws OMRuntimeException
	{
	List<Submit__X0026__Accept_Arrangement> instances = new ArrayList<Submit__X0026__Accept_Arrangement>();
	StringBuilder query = new StringBuilder("SELECT ");
	// add list of columns from context table
	MonitorContext template = BeanSubmit__X0026__Accept_Arrangement.getMonitorContextTemplate();
	query.append(template.getSelectList("M1")); //$NON-NLS-1$
	query.append(" FROM "); //$NON-NLS-1$
	// The table, alias and where clause are identical to the other query methods, so every event
	// kind here matches contexts on the same key column.
	query.append("NEWACCOUNTOPENINGMM.MCT_SBMTX0026CC_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_SBMTX0026CCPTRRNGMNTNSTNCD = ?)");
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Retrieve_Customer_DetailsENTRY","SQL=" + query);
	}
	// Computed outside the try, so a string that is too long escapes without being wrapped.
	List<Object> parms = getQueryWhereClauseParametersIE_Retrieve_Customer_DetailsENTRY(event);
	try {
		// Relies on the connection the Retrieve Customer Details entry handler opened around its
		// super call.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
		for(MonitorContext mc : existingMCs) {
	        Submit__X0026__Accept_Arrangement instance = new BeanSubmit__X0026__Accept_Arrangement(getConfig());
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
	 * Same single session-id parameter as the other builders, read from currentEvent, with the
	 * same 256-character limit and the same typed null when the value is missing.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Retrieve_Customer_DetailsENTRY(
			EventWrapper event) throws OMRuntimeException {
	List<Object> SqlParms = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators
			.xsString_PreservingNull((String) currentEvent
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
		if (xsVal1 != null) {
// 256 characters is the largest value allowed through; one more throws StringTooLongException.
if (xsVal1.toString().length() > 256) {
	throw new StringTooLongException("<non metric>",xsVal1.toString());
}
SqlParms.add(new String(xsVal1.toString()));
		}else {
// Keeps the list at one entry so it still lines up with the single placeholder.
SqlParms.add(new SQLNull(Types.VARCHAR));
		}
	
	return SqlParms;
	}

/**
 * Builds a new context bean for the event rather than loading one: it attaches mpm, takes the
 * event's creation time, applies metric defaults, copies key values from the event, and then adds
 * the monitoring context stamped with that time. Any failure after the timestamp step reaches the
 * caller as a declared Exception.
 */
@Override
protected BaseSubmit__X0026__Accept_Arrangement createIE_Retrieve_Customer_DetailsENTRY(EventWrapper event) throws Exception 
{
	Submit__X0026__Accept_Arrangement instance = new BeanSubmit__X0026__Accept_Arrangement(getConfig());
	// Unlike the query methods, this goes through getMonitorPersistentMgr, so it still works if
	// mpm has not been created yet.
	instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
	XsDateTime createTime = null;
	// Any exception while turning the event's creation time into an XsDateTime is swallowed, and
	// the no-argument XsDateTime is used instead; the cause is not logged.
	try {
		createTime =  new XsDateTime (event.getCreationTime());
	} catch (Exception e) {
		createTime =  new XsDateTime ();
	}
	// Defaults go in before the keys, so any metric the trigger sets is not overwritten by a
	// default afterwards.
	setMetricDefaults (instance);
	triggerKeysIE_Retrieve_Customer_DetailsENTRY(instance,event);
	// The context is added only once defaults and keys are in place, with the chosen creation time
	// as its timestamp and null, null, false as the other arguments.
	instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
	return instance;
}					

 
	 
	/**
	 * Connection wrapper around the Retrieve Customer Details exit handler; a close error is
	 * rethrown only after super completes normally.
	 */
	@Override 
	protected void handleIE_Retrieve_Customer_DetailsEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
	throws OMRuntimeException {
	boolean completed = false;
	try {			
		getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM"); 
		super.handleIE_Retrieve_Customer_DetailsEXIT(event,
				ret);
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
	 * Loads matching live contexts for the Retrieve Customer Details exit event, one bean per row,
	 * all sharing mpm.
	 */
	@Override 
	protected Collection<Submit__X0026__Accept_Arrangement> queryIE_Retrieve_Customer_DetailsEXIT(EventWrapper event)
	throws OMRuntimeException
	{
	List<Submit__X0026__Accept_Arrangement> instances = new ArrayList<Submit__X0026__Accept_Arrangement>();
	StringBuilder query = new StringBuilder("SELECT ");
	// add list of columns from context table
	MonitorContext template = BeanSubmit__X0026__Accept_Arrangement.getMonitorContextTemplate();
	query.append(template.getSelectList("M1")); //$NON-NLS-1$
	query.append(" FROM "); //$NON-NLS-1$
	query.append("NEWACCOUNTOPENINGMM.MCT_SBMTX0026CC_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_SBMTX0026CCPTRRNGMNTNSTNCD = ?)");
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Retrieve_Customer_DetailsEXIT","SQL=" + query);
	}
	// Outside the try, like the other query methods, so StringTooLongException passes straight
	// through.
	List<Object> parms = getQueryWhereClauseParametersIE_Retrieve_Customer_DetailsEXIT(event);
	try {
		// Needs mpm already connected by the surrounding handle call.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
		for(MonitorContext mc : existingMCs) {
	        Submit__X0026__Accept_Arrangement instance = new BeanSubmit__X0026__Accept_Arrangement(getConfig());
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
	 * Session id from currentEvent, limited to 256 characters, with a typed VARCHAR null when it
	 * is missing.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Retrieve_Customer_DetailsEXIT(
			EventWrapper event) throws OMRuntimeException {
	List<Object> SqlParms = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators
			.xsString_PreservingNull((String) currentEvent
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
		if (xsVal1 != null) {
if (xsVal1.toString().length() > 256) {
	throw new StringTooLongException("<non metric>",xsVal1.toString());
}
SqlParms.add(new String(xsVal1.toString()));
		}else {
SqlParms.add(new SQLNull(Types.VARCHAR));
		}
	
	return SqlParms;
	}

 
	 
	/**
	 * Connection wrapper around the Check OFAC entry handler, with the same error rules as the
	 * other handlers.
	 */
	@Override 
	protected void handleIE_Check_OFACENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
	throws OMRuntimeException {
	boolean completed = false;
	try {			
		getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM"); 
		super.handleIE_Check_OFACENTRY(event,
				ret);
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
	 * Finds live contexts for the Check OFAC entry event using the shared table and key column.
	 */
	@Override 
	protected Collection<Submit__X0026__Accept_Arrangement> queryIE_Check_OFACENTRY(EventWrapper event)
	throws OMRuntimeException
	{
	List<Submit__X0026__Accept_Arrangement> instances = new ArrayList<Submit__X0026__Accept_Arrangement>();
	StringBuilder query = new StringBuilder("SELECT ");
	// add list of columns from context table
	MonitorContext template = BeanSubmit__X0026__Accept_Arrangement.getMonitorContextTemplate();
	query.append(template.getSelectList("M1")); //$NON-NLS-1$
	query.append(" FROM "); //$NON-NLS-1$
	query.append("NEWACCOUNTOPENINGMM.MCT_SBMTX0026CC_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_SBMTX0026CCPTRRNGMNTNSTNCD = ?)");
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Check_OFACENTRY","SQL=" + query);
	}
	List<Object> parms = getQueryWhereClauseParametersIE_Check_OFACENTRY(event);
	try {
		// Reads through the connection the Check OFAC entry handler holds open.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
		for(MonitorContext mc : existingMCs) {
	        Submit__X0026__Accept_Arrangement instance = new BeanSubmit__X0026__Accept_Arrangement(getConfig());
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
	 * One bound value: the WBISESSION_ID text of currentEvent, with the same length and null
	 * handling as the other builders.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Check_OFACENTRY(
			EventWrapper event) throws OMRuntimeException {
	List<Object> SqlParms = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators
			.xsString_PreservingNull((String) currentEvent
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
		if (xsVal1 != null) {
if (xsVal1.toString().length() > 256) {
	throw new StringTooLongException("<non metric>",xsVal1.toString());
}
SqlParms.add(new String(xsVal1.toString()));
		}else {
SqlParms.add(new SQLNull(Types.VARCHAR));
		}
	
	return SqlParms;
	}

/**
 * Creates a new context for the Check OFAC entry event: mpm, creation time, defaults, keys from
 * triggerKeysIE_Check_OFACENTRY, then the new monitoring context.
 */
@Override
protected BaseSubmit__X0026__Accept_Arrangement createIE_Check_OFACENTRY(EventWrapper event) throws Exception 
{
	Submit__X0026__Accept_Arrangement instance = new BeanSubmit__X0026__Accept_Arrangement(getConfig());
	instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
	XsDateTime createTime = null;
	try {
		// Falls back to the no-argument XsDateTime if reading the event's creation time throws
		// anything.
		createTime =  new XsDateTime (event.getCreationTime());
	} catch (Exception e) {
		createTime =  new XsDateTime ();
	}
	setMetricDefaults (instance);
	// Keys are set after the defaults, so the trigger's values take effect.
	triggerKeysIE_Check_OFACENTRY(instance,event);
	instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
	return instance;
}					

 
	 
	/**
	 * Connection wrapper around the Check OFAC exit handler; close errors are suppressed when
	 * super has already failed.
	 */
	@Override 
	protected void handleIE_Check_OFACEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
	throws OMRuntimeException {
	boolean completed = false;
	try {			
		getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM"); 
		super.handleIE_Check_OFACEXIT(event,
				ret);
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
	 * Same lookup for the Check OFAC exit event; an empty collection means no live row matched.
	 */
	@Override 
	protected Collection<Submit__X0026__Accept_Arrangement> queryIE_Check_OFACEXIT(EventWrapper event)
	throws OMRuntimeException
	{
	List<Submit__X0026__Accept_Arrangement> instances = new ArrayList<Submit__X0026__Accept_Arrangement>();
	StringBuilder query = new StringBuilder("SELECT ");
	// add list of columns from context table
	MonitorContext template = BeanSubmit__X0026__Accept_Arrangement.getMonitorContextTemplate();
	query.append(template.getSelectList("M1")); //$NON-NLS-1$
	query.append(" FROM "); //$NON-NLS-1$
	query.append("NEWACCOUNTOPENINGMM.MCT_SBMTX0026CC_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_SBMTX0026CCPTRRNGMNTNSTNCD = ?)");
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Check_OFACEXIT","SQL=" + query);
	}
	List<Object> parms = getQueryWhereClauseParametersIE_Check_OFACEXIT(event);
	try {
		// Uses the open connection from handleIE_Check_OFACEXIT.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
		for(MonitorContext mc : existingMCs) {
	        Submit__X0026__Accept_Arrangement instance = new BeanSubmit__X0026__Accept_Arrangement(getConfig());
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
	 * Same parameter rules: up to 256 characters passes, longer throws, and a null becomes
	 * SQLNull(Types.VARCHAR).
	 */
	private List<Object> getQueryWhereClauseParametersIE_Check_OFACEXIT(
			EventWrapper event) throws OMRuntimeException {
	List<Object> SqlParms = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators
			.xsString_PreservingNull((String) currentEvent
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
		if (xsVal1 != null) {
if (xsVal1.toString().length() > 256) {
	throw new StringTooLongException("<non metric>",xsVal1.toString());
}
SqlParms.add(new String(xsVal1.toString()));
		}else {
SqlParms.add(new SQLNull(Types.VARCHAR));
		}
	
	return SqlParms;
	}

 
	 
	/**
	 * Connection wrapper around the Evaluate Customer Risk entry handler.
	 */
	@Override 
	protected void handleIE_Evaluate_Customer_RiskENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
	throws OMRuntimeException {
	boolean completed = false;
	try {			
		getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM"); 
		super.handleIE_Evaluate_Customer_RiskENTRY(event,
				ret);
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
	 * Finds live contexts for the Evaluate Customer Risk entry event, each wrapped in a bean bound
	 * to its row.
	 */
	@Override 
	protected Collection<Submit__X0026__Accept_Arrangement> queryIE_Evaluate_Customer_RiskENTRY(EventWrapper event)
	throws OMRuntimeException
	{
	List<Submit__X0026__Accept_Arrangement> instances = new ArrayList<Submit__X0026__Accept_Arrangement>();
	StringBuilder query = new StringBuilder("SELECT ");
	// add list of columns from context table
	MonitorContext template = BeanSubmit__X0026__Accept_Arrangement.getMonitorContextTemplate();
	query.append(template.getSelectList("M1")); //$NON-NLS-1$
	query.append(" FROM "); //$NON-NLS-1$
	query.append("NEWACCOUNTOPENINGMM.MCT_SBMTX0026CC_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_SBMTX0026CCPTRRNGMNTNSTNCD = ?)");
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Evaluate_Customer_RiskENTRY","SQL=" + query);
	}
	List<Object> parms = getQueryWhereClauseParametersIE_Evaluate_Customer_RiskENTRY(event);
	try {
		// Depends on the connection opened by the Evaluate Customer Risk entry handler.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
		for(MonitorContext mc : existingMCs) {
	        Submit__X0026__Accept_Arrangement instance = new BeanSubmit__X0026__Accept_Arrangement(getConfig());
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
	 * Session-id parameter for the Evaluate Customer Risk entry query, with the usual limit and
	 * null handling.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Evaluate_Customer_RiskENTRY(
			EventWrapper event) throws OMRuntimeException {
	List<Object> SqlParms = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators
			.xsString_PreservingNull((String) currentEvent
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
		if (xsVal1 != null) {
if (xsVal1.toString().length() > 256) {
	throw new StringTooLongException("<non metric>",xsVal1.toString());
}
SqlParms.add(new String(xsVal1.toString()));
		}else {
SqlParms.add(new SQLNull(Types.VARCHAR));
		}
	
	return SqlParms;
	}

/**
 * Creates a new context for the Evaluate Customer Risk entry event, in the same order as the other
 * create methods: mpm, time, defaults, keys, context.
 */
@Override
protected BaseSubmit__X0026__Accept_Arrangement createIE_Evaluate_Customer_RiskENTRY(EventWrapper event) throws Exception 
{
	Submit__X0026__Accept_Arrangement instance = new BeanSubmit__X0026__Accept_Arrangement(getConfig());
	instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
	XsDateTime createTime = null;
	try {
		// Any exception from the creation-time conversion is replaced by the no-argument
		// XsDateTime.
		createTime =  new XsDateTime (event.getCreationTime());
	} catch (Exception e) {
		createTime =  new XsDateTime ();
	}
	setMetricDefaults (instance);
	// Copies this event's key values into the bean before its context row is added.
	triggerKeysIE_Evaluate_Customer_RiskENTRY(instance,event);
	instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
	return instance;
}					

 
	 
	/**
	 * Connection wrapper around the Evaluate Customer Risk exit handler; the close always runs.
	 */
	@Override 
	protected void handleIE_Evaluate_Customer_RiskEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
	throws OMRuntimeException {
	boolean completed = false;
	try {			
		getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM"); 
		super.handleIE_Evaluate_Customer_RiskEXIT(event,
				ret);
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
	 * Lookup for the Evaluate Customer Risk exit event over the same table and key column.
	 */
	@Override 
	protected Collection<Submit__X0026__Accept_Arrangement> queryIE_Evaluate_Customer_RiskEXIT(EventWrapper event)
	throws OMRuntimeException
	{
	List<Submit__X0026__Accept_Arrangement> instances = new ArrayList<Submit__X0026__Accept_Arrangement>();
	StringBuilder query = new StringBuilder("SELECT ");
	// add list of columns from context table
	MonitorContext template = BeanSubmit__X0026__Accept_Arrangement.getMonitorContextTemplate();
	query.append(template.getSelectList("M1")); //$NON-NLS-1$
	query.append(" FROM "); //$NON-NLS-1$
	query.append("NEWACCOUNTOPENINGMM.MCT_SBMTX0026CC_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_SBMTX0026CCPTRRNGMNTNSTNCD = ?)");
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Evaluate_Customer_RiskEXIT","SQL=" + query);
	}
	List<Object> parms = getQueryWhereClauseParametersIE_Evaluate_Customer_RiskEXIT(event);
	try {
		// Relies on handleIE_Evaluate_Customer_RiskEXIT having connected mpm.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
		for(MonitorContext mc : existingMCs) {
	        Submit__X0026__Accept_Arrangement instance = new BeanSubmit__X0026__Accept_Arrangement(getConfig());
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
	 * Builds the single session-id value; an id of 300 characters, for example, throws before any
	 * SQL runs.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Evaluate_Customer_RiskEXIT(
			EventWrapper event) throws OMRuntimeException {
	List<Object> SqlParms = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators
			.xsString_PreservingNull((String) currentEvent
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
		if (xsVal1 != null) {
if (xsVal1.toString().length() > 256) {
	throw new StringTooLongException("<non metric>",xsVal1.toString());
}
SqlParms.add(new String(xsVal1.toString()));
		}else {
SqlParms.add(new SQLNull(Types.VARCHAR));
		}
	
	return SqlParms;
	}

 
	 
	/**
	 * Connection wrapper around the Ensure KYC Norms entry handler.
	 */
	@Override 
	protected void handleIE_Ensure_KYC_NormsENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
	throws OMRuntimeException {
	boolean completed = false;
	try {			
		getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM"); 
		super.handleIE_Ensure_KYC_NormsENTRY(event,
				ret);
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
	 * Finds live contexts for the Ensure KYC Norms entry event and wraps each in a bean that
	 * shares mpm.
	 */
	@Override 
	protected Collection<Submit__X0026__Accept_Arrangement> queryIE_Ensure_KYC_NormsENTRY(EventWrapper event)
	throws OMRuntimeException
	{
	List<Submit__X0026__Accept_Arrangement> instances = new ArrayList<Submit__X0026__Accept_Arrangement>();
	StringBuilder query = new StringBuilder("SELECT ");
	// add list of columns from context table
	MonitorContext template = BeanSubmit__X0026__Accept_Arrangement.getMonitorContextTemplate();
	query.append(template.getSelectList("M1")); //$NON-NLS-1$
	query.append(" FROM "); //$NON-NLS-1$
	query.append("NEWACCOUNTOPENINGMM.MCT_SBMTX0026CC_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_SBMTX0026CCPTRRNGMNTNSTNCD = ?)");
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Ensure_KYC_NormsENTRY","SQL=" + query);
	}
	List<Object> parms = getQueryWhereClauseParametersIE_Ensure_KYC_NormsENTRY(event);
	try {
		// Needs the connection opened by the Ensure KYC Norms entry handler.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
		for(MonitorContext mc : existingMCs) {
	        Submit__X0026__Accept_Arrangement instance = new BeanSubmit__X0026__Accept_Arrangement(getConfig());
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
	 * Same one-entry parameter list: the session id, or a typed null when it is missing.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Ensure_KYC_NormsENTRY(
			EventWrapper event) throws OMRuntimeException {
	List<Object> SqlParms = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators
			.xsString_PreservingNull((String) currentEvent
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
		if (xsVal1 != null) {
if (xsVal1.toString().length() > 256) {
	throw new StringTooLongException("<non metric>",xsVal1.toString());
}
SqlParms.add(new String(xsVal1.toString()));
		}else {
SqlParms.add(new SQLNull(Types.VARCHAR));
		}
	
	return SqlParms;
	}

/**
 * Creates a new context for the Ensure KYC Norms entry event, with the steps in the same order as
 * the other create methods.
 */
@Override
protected BaseSubmit__X0026__Accept_Arrangement createIE_Ensure_KYC_NormsENTRY(EventWrapper event) throws Exception 
{
	Submit__X0026__Accept_Arrangement instance = new BeanSubmit__X0026__Accept_Arrangement(getConfig());
	instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
	XsDateTime createTime = null;
	try {
		// A creation time that cannot be converted is replaced by the no-argument XsDateTime,
		// without any log entry.
		createTime =  new XsDateTime (event.getCreationTime());
	} catch (Exception e) {
		createTime =  new XsDateTime ();
	}
	setMetricDefaults (instance);
	// Sets key values after the defaults so that they are not overwritten.
	triggerKeysIE_Ensure_KYC_NormsENTRY(instance,event);
	instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
	return instance;
}					

 
	 
	/**
	 * Connection wrapper around the Ensure KYC Norms exit handler.
	 */
	@Override 
	protected void handleIE_Ensure_KYC_NormsEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
	throws OMRuntimeException {
	boolean completed = false;
	try {			
		getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM"); 
		super.handleIE_Ensure_KYC_NormsEXIT(event,
				ret);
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
	 * Lookup for the Ensure KYC Norms exit event; rows flagged READY_FOR_DELETE are left out.
	 */
	@Override 
	protected Collection<Submit__X0026__Accept_Arrangement> queryIE_Ensure_KYC_NormsEXIT(EventWrapper event)
	throws OMRuntimeException
	{
	List<Submit__X0026__Accept_Arrangement> instances = new ArrayList<Submit__X0026__Accept_Arrangement>();
	StringBuilder query = new StringBuilder("SELECT ");
	// add list of columns from context table
	MonitorContext template = BeanSubmit__X0026__Accept_Arrangement.getMonitorContextTemplate();
	query.append(template.getSelectList("M1")); //$NON-NLS-1$
	query.append(" FROM "); //$NON-NLS-1$
	query.append("NEWACCOUNTOPENINGMM.MCT_SBMTX0026CC_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_SBMTX0026CCPTRRNGMNTNSTNCD = ?)");
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Ensure_KYC_NormsEXIT","SQL=" + query);
	}
	List<Object> parms = getQueryWhereClauseParametersIE_Ensure_KYC_NormsEXIT(event);
	try {
		// Uses mpm as connected by handleIE_Ensure_KYC_NormsEXIT.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
		for(MonitorContext mc : existingMCs) {
	        Submit__X0026__Accept_Arrangement instance = new BeanSubmit__X0026__Accept_Arrangement(getConfig());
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
	 * Session-id parameter with the 256-character limit and typed null.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Ensure_KYC_NormsEXIT(
			EventWrapper event) throws OMRuntimeException {
	List<Object> SqlParms = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators
			.xsString_PreservingNull((String) currentEvent
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
		if (xsVal1 != null) {
if (xsVal1.toString().length() > 256) {
	throw new StringTooLongException("<non metric>",xsVal1.toString());
}
SqlParms.add(new String(xsVal1.toString()));
		}else {
SqlParms.add(new SQLNull(Types.VARCHAR));
		}
	
	return SqlParms;
	}

 
	 
	/**
	 * Connection wrapper around the Notify Customer entry handler; errors are wrapped the same way
	 * as in the other handlers.
	 */
	@Override 
	protected void handleIE_Notify_CustomerENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
	throws OMRuntimeException {
	boolean completed = false;
	try {			
		getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM"); 
		super.handleIE_Notify_CustomerENTRY(event,
				ret);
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
	 * Finds live contexts for the Notify Customer entry event.
	 */
	@Override 
	protected Collection<Submit__X0026__Accept_Arrangement> queryIE_Notify_CustomerENTRY(EventWrapper event)
	throws OMRuntimeException
	{
	List<Submit__X0026__Accept_Arrangement> instances = new ArrayList<Submit__X0026__Accept_Arrangement>();
	StringBuilder query = new StringBuilder("SELECT ");
	// add list of columns from context table
	MonitorContext template = BeanSubmit__X0026__Accept_Arrangement.getMonitorContextTemplate();
	query.append(template.getSelectList("M1")); //$NON-NLS-1$
	query.append(" FROM "); //$NON-NLS-1$
	query.append("NEWACCOUNTOPENINGMM.MCT_SBMTX0026CC_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_SBMTX0026CCPTRRNGMNTNSTNCD = ?)");
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Notify_CustomerENTRY","SQL=" + query);
	}
	List<Object> parms = getQueryWhereClauseParametersIE_Notify_CustomerENTRY(event);
	try {
		// Depends on the connection the Notify Customer entry handler holds open.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
		for(MonitorContext mc : existingMCs) {
	        Submit__X0026__Accept_Arrangement instance = new BeanSubmit__X0026__Accept_Arrangement(getConfig());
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
	 * Builds the one bound value, again from currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Notify_CustomerENTRY(
			EventWrapper event) throws OMRuntimeException {
	List<Object> SqlParms = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators
			.xsString_PreservingNull((String) currentEvent
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
		if (xsVal1 != null) {
if (xsVal1.toString().length() > 256) {
	throw new StringTooLongException("<non metric>",xsVal1.toString());
}
SqlParms.add(new String(xsVal1.toString()));
		}else {
SqlParms.add(new SQLNull(Types.VARCHAR));
		}
	
	return SqlParms;
	}

/**
 * Creates a new context for the Notify Customer entry event, stamped with the event's creation
 * time or with the no-argument XsDateTime when that time cannot be read.
 */
@Override
protected BaseSubmit__X0026__Accept_Arrangement createIE_Notify_CustomerENTRY(EventWrapper event) throws Exception 
{
	Submit__X0026__Accept_Arrangement instance = new BeanSubmit__X0026__Accept_Arrangement(getConfig());
	instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
	XsDateTime createTime = null;
	try {
		createTime =  new XsDateTime (event.getCreationTime());
	} catch (Exception e) {
		createTime =  new XsDateTime ();
	}
	setMetricDefaults (instance);
	// Keys come from the event after the defaults and before the context row is added.
	triggerKeysIE_Notify_CustomerENTRY(instance,event);
	instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
	return instance;
}					

 
	 
	/**
	 * Connection wrapper around the Notify Customer exit handler.
	 */
	@Override 
	protected void handleIE_Notify_CustomerEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
	throws OMRuntimeException {
	boolean completed = false;
	try {			
		getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM"); 
		super.handleIE_Notify_CustomerEXIT(event,
				ret);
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
	 * Lookup for the Notify Customer exit event over the shared table and key.
	 */
	@Override 
	protected Collection<Submit__X0026__Accept_Arrangement> queryIE_Notify_CustomerEXIT(EventWrapper event)
	throws OMRuntimeException
	{
	List<Submit__X0026__Accept_Arrangement> instances = new ArrayList<Submit__X0026__Accept_Arrangement>();
	StringBuilder query = new StringBuilder("SELECT ");
	// add list of columns from context table
	MonitorContext template = BeanSubmit__X0026__Accept_Arrangement.getMonitorContextTemplate();
	query.append(template.getSelectList("M1")); //$NON-NLS-1$
	query.append(" FROM "); //$NON-NLS-1$
	query.append("NEWACCOUNTOPENINGMM.MCT_SBMTX0026CC_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_SBMTX0026CCPTRRNGMNTNSTNCD = ?)");
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Notify_CustomerEXIT","SQL=" + query);
	}
	List<Object> parms = getQueryWhereClauseParametersIE_Notify_CustomerEXIT(event);
	try {
		// Uses the connection opened by handleIE_Notify_CustomerEXIT.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
		for(MonitorContext mc : existingMCs) {
	        Submit__X0026__Accept_Arrangement instance = new BeanSubmit__X0026__Accept_Arrangement(getConfig());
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
	 * Same parameter rules as the other builders: one entry, checked for length or replaced by a
	 * typed null.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Notify_CustomerEXIT(
			EventWrapper event) throws OMRuntimeException {
	List<Object> SqlParms = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators
			.xsString_PreservingNull((String) currentEvent
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
		if (xsVal1 != null) {
if (xsVal1.toString().length() > 256) {
	throw new StringTooLongException("<non metric>",xsVal1.toString());
}
SqlParms.add(new String(xsVal1.toString()));
		}else {
SqlParms.add(new SQLNull(Types.VARCHAR));
		}
	
	return SqlParms;
	}

 
	 
	/**
	 * Connection wrapper around the reply exit handler; a close failure is thrown only after a
	 * normal return from super.
	 */
	@Override 
	protected void handleIE_Submit__X0026__Accept_ArrangementReplyEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
	throws OMRuntimeException {
	boolean completed = false;
	try {			
		getMonitorPersistentMgr().connectToDataSource("NEWACCOUNTOPENINGMM"); 
		super.handleIE_Submit__X0026__Accept_ArrangementReplyEXIT(event,
				ret);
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
	 * Loads live contexts for the reply exit event, one bean per row, all sharing mpm.
	 */
	@Override 
	protected Collection<Submit__X0026__Accept_Arrangement> queryIE_Submit__X0026__Accept_ArrangementReplyEXIT(EventWrapper event)
	throws OMRuntimeException
	{
	List<Submit__X0026__Accept_Arrangement> instances = new ArrayList<Submit__X0026__Accept_Arrangement>();
	StringBuilder query = new StringBuilder("SELECT ");
	// add list of columns from context table
	MonitorContext template = BeanSubmit__X0026__Accept_Arrangement.getMonitorContextTemplate();
	query.append(template.getSelectList("M1")); //$NON-NLS-1$
	query.append(" FROM "); //$NON-NLS-1$
	query.append("NEWACCOUNTOPENINGMM.MCT_SBMTX0026CC_20100324201824 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_SBMTX0026CCPTRRNGMNTNSTNCD = ?)");
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Submit__X0026__Accept_ArrangementReplyEXIT","SQL=" + query);
	}
	List<Object> parms = getQueryWhereClauseParametersIE_Submit__X0026__Accept_ArrangementReplyEXIT(event);
	try {
		// Needs mpm connected by the reply exit handler.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
		for(MonitorContext mc : existingMCs) {
	        Submit__X0026__Accept_Arrangement instance = new BeanSubmit__X0026__Accept_Arrangement(getConfig());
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
	 * Session-id parameter for the reply exit query; values over 256 characters throw before the
	 * query runs.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Submit__X0026__Accept_ArrangementReplyEXIT(
			EventWrapper event) throws OMRuntimeException {
	List<Object> SqlParms = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators
			.xsString_PreservingNull((String) currentEvent
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class));
		if (xsVal1 != null) {
if (xsVal1.toString().length() > 256) {
	throw new StringTooLongException("<non metric>",xsVal1.toString());
}
SqlParms.add(new String(xsVal1.toString()));
		}else {
SqlParms.add(new SQLNull(Types.VARCHAR));
		}
	
	return SqlParms;
	}

	
}
