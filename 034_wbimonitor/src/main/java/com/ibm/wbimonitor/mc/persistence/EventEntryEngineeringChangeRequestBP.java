/*
 * Wraps event handling for one monitoring-context type in database work. It opens a data source
 * connection around each delegated event handler, finds stored context rows whose key column
 * matches a value read from the event header, and builds new bean instances for events that start
 * a context. Each handle method gets the lazily built MonitorPersistentManager, connects,
 * delegates to the superclass and closes in finally. The query and create methods use that same
 * manager from the mpm field, and every bean they return shares it. Query lookups bind either the
 * ECSCurrentID or the ECSParentID header text against one key column, while the two correlate
 * methods look up context ids for transfer events by ECSCurrentID.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEngineeringChangeRequestBP;
import com.ibm.wbimonitor.mc.BaseEventEntryEngineeringChangeRequestBP;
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
 * Persistence layer specific event entry for the EngineeringChangeRequestBP monitoring context.
 * Correlates incoming events to existing monitor context instances, queries the monitor
 * context tables for the instances each incoming event updates, and wraps event handling
 * in a data source connection.
 */


public class EventEntryEngineeringChangeRequestBP extends BaseEventEntryEngineeringChangeRequestBP {
    /**
     * Class-wide counter used to number instances; each construction reads it and then adds one,
     * so the first instance takes 1 and leaves 2 for the next.
     */
    public static int counter=1;
    /**
     * This instance's number, fixed at construction from counter; its only use is the suffix of
     * LOGGER_NAME.
     */
    private int entryCount=counter++;
    /**
     * Passed as the source-class argument of logp, so trace lines from separate instances differ
     * only by the suffix, for example a name ending in ":3" for the third instance built.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.persistence.EventEntryEngineeringChangeRequestBP" + ":" + entryCount;

    /**
     * Shared by all instances and bound to the runtime message bundle; in this class it is used
     * only for FINER trace of built SQL, each call guarded by isLoggable.
     */
    private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.persistence.EventEntryEngineeringChangeRequestBP",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Handed to setVersionNumber when the manager is first built; the same digits end the table
     * name used by every query method and appear in the model string passed to getScalarValueOf.
     */
    public static final long VERSION = 20090706125716L;
    /**
     * Null until getMonitorPersistentMgr first runs, then kept for the life of this object; every
     * bean built here is given this same manager, so they share the connection that the handle
     * methods open before and close after each delegated call.
     */
    private MonitorPersistentManager mpm = null;

	/**
	 * Returns the ids of stored contexts whose key column equals the fragment's ECSCurrentID text.
	 * It opens its own connection, runs one limited lookup through the bean template, copies each
	 * match's id into a new list, and closes the connection in finally on every path.
	 */
	@Override
    protected List<Long> correlateTransferEventToInstances(FragmentEntry currFragment) throws OMRuntimeException {
	    
	    // Created before the try so the normal return hands back this list; an event with no
	    // matching row yields an empty list, not null.
	    List<Long> retMciId = new ArrayList<Long>();

    	// Read by the finally block; it turns true only after the lookup and the copy into
    	// retMciId have both finished.
    	boolean completed = false;
    	try {
    		// Connects under the name "EngineeringChangeRequestMModel", while every handle method
    		// below connects under "ENGINEERINGCHANGEREQSTMMDL".
    		getMonitorPersistentMgr().connectToDataSource("EngineeringChangeRequestMModel");
    		// Same template the query methods use, so this lookup and theirs describe the same
    		// kind of MonitorContext.
    		MonitorContext mcTemplate = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    		String keyColumnName;
    		String keyValueString;

    		keyColumnName = "M_ENGINEERNGCHNGRQSTBPNSTNCD";
    		// Takes the ECSCurrentID header text from the event cached on the fragment, asking for
    		// a String; this is the only value the lookup compares.
    		keyValueString = (String) currFragment.getCachedEventWrapper().getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class);


    		// A single placeholder filled from whereParams by position keeps the event value out
    		// of the SQL text; for an ECSCurrentID of "ABC" the clause matches rows whose
    		// M_ENGINEERNGCHNGRQSTBPNSTNCD is 'ABC'.
    		String whereClause = "("+keyColumnName+"=?)";

    		// Fixed-size list with one element, whose position matches the single ? in
    		// whereClause.
    		List<Object> whereParams = Arrays.asList(new String[]{keyValueString});
    		// Passes 1000L as the limit argument of findLimitedMonitorContext. This clause has no
    		// READY_FOR_DELETE condition, unlike the SELECT text built in the query methods
    		// further down.
    		List<MonitorContext> matchingMCs = this.mpm.findLimitedMonitorContext(mcTemplate, whereClause, whereParams, 1000L);

    		// Keeps only each match's id, in the order the finder returned them; the
    		// MonitorContext objects themselves are dropped.
    		Iterator<MonitorContext> matchingMCIt = matchingMCs.iterator();
    		while (matchingMCIt.hasNext()) {
    			MonitorContext currMC = matchingMCIt.next();
    			retMciId.add(currMC.getMciId());
    		}

    		// Flag is set just before the return value leaves the try, so the finally block sees a
    		// run whose own work succeeded.
    		completed = true;
    		return retMciId;
    	} catch (SQLException sqle) {
			// Checked SQL and naming failures are wrapped so callers only have to handle
			// OMRuntimeException.
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				// The connection is closed on every path, including the normal return above. If
				// closing throws after the try block completed, the OMRuntimeException raised here is
				// thrown; it never replaces an exception already propagating from the try block.
				this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    		
    } //correlateTransferEventToInstances

    /**
     * Same lookup as correlateTransferEventToInstances with one more condition, so only rows whose
     * TRANSFER_SOURCE is not null are reported; the connection, limit and close handling match the
     * method above.
     */
    @Override
	protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry currFragment) throws OMRuntimeException {
	    
	    List<Long> retMciId = new ArrayList<Long>();

    	// Same role as in the first correlate method: true only once the lookup and the id copy
    	// are done.
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("EngineeringChangeRequestMModel");
    		MonitorContext mcTemplate = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    		String keyColumnName;
    		String keyValueString;

    		keyColumnName = "M_ENGINEERNGCHNGRQSTBPNSTNCD";
    		keyValueString = (String) currFragment.getCachedEventWrapper().getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class);


    		// Both conditions must hold: for an ECSCurrentID of "ABC", a row with key 'ABC' and a
    		// null TRANSFER_SOURCE is left out, while a row with key 'ABC' and any non-null
    		// TRANSFER_SOURCE is returned.
    		String whereClause = "("+keyColumnName+"=?) and (TRANSFER_SOURCE is not null)";

    		List<Object> whereParams = Arrays.asList(new String[]{keyValueString});
    		// The added condition has no placeholder, so the one-element parameter list still
    		// lines up with the single ? in the clause.
    		List<MonitorContext> matchingMCs = this.mpm.findLimitedMonitorContext(mcTemplate, whereClause, whereParams, 1000L);

    		Iterator<MonitorContext> matchingMCIt = matchingMCs.iterator();
    		while (matchingMCIt.hasNext()) {
    			MonitorContext currMC = matchingMCIt.next();
    			retMciId.add(currMC.getMciId());
    		}

    		completed = true;
    		return retMciId;
    	} catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				// Runs on every exit path, so the connection opened at the top of the try is
				// released even when reading the header or the lookup throws.
				this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * Lazily builds the shared manager: the first call creates it, looks up the data source and
     * stamps it with VERSION, and later calls return that same object. It does not connect; each
     * caller calls connectToDataSource itself and must close afterwards.
     */
    private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
    	// Set-up runs only while the field is null, so each instance normally builds one manager
    	// and reuses it.
    	if (this.mpm==null) {
    		this.mpm = new MonitorPersistentManager();
	    	this.mpm.lookupDataSource();
    		// Version is stamped after the data source lookup and before any caller connects with
    		// this manager.
    		this.mpm.setVersionNumber(VERSION);
    	}
    	return this.mpm;
    }
    /**
     * Runs the superclass handling for this event type inside a connection: connect, delegate,
     * then close in finally. Any SQL or naming failure from connecting or delegating leaves as
     * OMRuntimeException.
     */
    @Override
    protected void handleIE_EngineeringChangeRequestBPENTRY(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		// getMonitorPersistentMgr runs before connecting, so the mpm field is set by the time
    		// the delegated call runs and the query methods can read the field directly.
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_EngineeringChangeRequestBPENTRY(event, processingResult);
    		// Reached only if super returned normally; an exception thrown by super skips it and
    		// so decides how the finally block treats a close failure.
    		completed = true;
	    } catch (SQLException sqle) {
			// SQLException from connecting is wrapped; the finally block still tries to close.
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * Finds the stored contexts matching this event: builds one SELECT over the context table,
     * binds the event's key value, and wraps each returned row in a new bean. It reads the mpm
     * field as is, so getMonitorPersistentMgr must have run before this is called.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPENTRY(
    		EventWrapper event)	throws OMRuntimeException {

    	// Returned even when nothing matches, giving an empty collection rather than null.
    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	// Column list qualified with the alias M1, which has to match the alias given to the table
    	// in the FROM part two appends later.
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// Schema-qualified table name; its suffix repeats the digits of VERSION.
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    // Two filters: rows must have READY_FOR_DELETE equal to 0 and a key equal to the bound
	    // value. The finished text is SELECT <select list> FROM
	    // ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1 WHERE M1.READY_FOR_DELETE =
	    // 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?).
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    // The guard keeps the SQL string from being joined into a log message unless FINER output
	    // is enabled.
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_EngineeringChangeRequestBPENTRY", "SQL=" + query);
	    }
	    // Built before the try, so a StringTooLongException from the builder leaves this method
	    // before any SQL runs.
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_EngineeringChangeRequestBPENTRY(event);
	    try {
	    	// Runs the assembled text with the template and the one-element parameter list;
	    	// nothing is opened in this method, so a SQLException is only wrapped and thrown, with
	    	// no clean-up here.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		// Each row gets its own bean built from this entry's config, given the shared
	    		// manager and then the row's context; two matching rows give two beans over the
	    		// same manager.
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Builds the bind list for the ENTRY query: exactly one value, the ECSCurrentID header text of
	 * currentEvent, or a typed null when there is none.
	 */
	private List<Object> getQueryWhereClauseParametersIE_EngineeringChangeRequestBPENTRY(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			// Wraps the header text as an XsString; the null test below covers the case where this
			// yields null.
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    // Values longer than 256 characters are refused before reaching SQL: 256
			    // characters pass, 257 throw StringTooLongException carrying "<non metric>" and
			    // the full value.
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    // Binds a new String with the same characters as the XsString's text.
			    parameters.add(new String(xsVal1.toString()));
			} else {
				// A typed VARCHAR null keeps the list at one entry so the ? still receives a
				// value; under standard SQL comparison a null key equals no row, so the query then
				// returns nothing.
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}

    /**
     * Builds a fresh instance for this event: a bean sharing the manager, metric defaults, key
     * values taken from the event, then a new context stamped with the event's creation time. The
     * steps run in that order.
     */
    @Override
    protected BaseEngineeringChangeRequestBP createIE_EngineeringChangeRequestBPENTRY(
            EventWrapper event) throws Exception {
        EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
                this.getConfig());
        // Uses the accessor rather than the field, so the manager is built here if this is its
        // first use; a NamingException passes out under the method's throws Exception.
        instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
        
        XsDateTime createTime = null;
        // If reading or converting the creation time throws, the no-argument XsDateTime is used
        // instead, so a bad timestamp does not stop the instance from being created.
        try {
        	createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
        	createTime = new XsDateTime();
        }
        // Defaults go in before the key trigger, so the key values from the event are applied
        // last, and the context is added only after the bean holds both.
        this.setMetricDefaults(instance);
        this.triggerKeysIE_EngineeringChangeRequestBPENTRY(instance, event);
        // Only the timestamp comes from the event; the other three arguments are fixed at null,
        // null and false.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        
        return instance;
    }
    /**
     * Same connect, delegate and close wrapper as the ENTRY handler, here for the RESTARTED event
     * type, with the same data source name and close rule.
     */
    @Override
    protected void handleIE_EngineeringChangeRequestBPRESTARTED(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_EngineeringChangeRequestBPRESTARTED(event, processingResult);
    		// Set only after the delegated RESTARTED handling returns without throwing.
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * Uses the same table, filters and ECSCurrentID value as the ENTRY query, so an ENTRY and a
     * RESTARTED event carrying one id select the same rows.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPRESTARTED(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_EngineeringChangeRequestBPRESTARTED", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_EngineeringChangeRequestBPRESTARTED(event);
	    try {
	    	// Each returned row becomes a bean that shares mpm; the list order follows the rows
	    	// the finder returned.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Same one-value bind list as the ENTRY builder, read from the ECSCurrentID text of
	 * currentEvent; an id of exactly 256 characters is still bound, one more throws.
	 */
	private List<Object> getQueryWhereClauseParametersIE_EngineeringChangeRequestBPRESTARTED(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}

    /**
     * Same construction as createIE_EngineeringChangeRequestBPENTRY; only the key step differs,
     * using triggerKeysIE_EngineeringChangeRequestBPRESTARTED.
     */
    @Override
    protected BaseEngineeringChangeRequestBP createIE_EngineeringChangeRequestBPRESTARTED(
            EventWrapper event) throws Exception {
        EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
                this.getConfig());
        instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
        
        XsDateTime createTime = null;
        // The creation time falls back to the no-argument XsDateTime whenever reading or
        // converting it throws.
        try {
        	createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
        	createTime = new XsDateTime();
        }
        this.setMetricDefaults(instance);
        this.triggerKeysIE_EngineeringChangeRequestBPRESTARTED(instance, event);
        // Added after defaults and RESTARTED keys are set, with the same fixed null, null and
        // false arguments as the ENTRY path.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        
        return instance;
    }
    /**
     * Connection wrapper for the EXIT event type; the superclass call does the work while the
     * connection is open.
     */
    @Override
    protected void handleIE_EngineeringChangeRequestBPEXIT(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_EngineeringChangeRequestBPEXIT(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			// Closes the connection opened above; a close error is rethrown only after a
    			// successful delegated call.
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * EXIT events are matched by the same ECSCurrentID value against the same key column, skipping
     * rows whose READY_FOR_DELETE is not 0.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPEXIT(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_EngineeringChangeRequestBPEXIT", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_EngineeringChangeRequestBPEXIT(event);
	    try {
	    	// Wraps each row in a bean sharing mpm; a SQLException becomes OMRuntimeException.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * One-value bind list for the EXIT query from the ECSCurrentID text of currentEvent, with the
	 * 256-character limit and VARCHAR null handling of the other builders.
	 */
	private List<Object> getQueryWhereClauseParametersIE_EngineeringChangeRequestBPEXIT(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}
    /**
     * Connection wrapper for the TERMINATED event type, shaped like every other handle method:
     * getMonitorPersistentMgr, connect, delegate, close in finally.
     */
    @Override
    protected void handleIE_EngineeringChangeRequestBPTERMINATED(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_EngineeringChangeRequestBPTERMINATED(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * TERMINATED events select by ECSCurrentID like the other process-level queries; with an id of
     * "ABC" only rows keyed 'ABC' and READY_FOR_DELETE 0 come back.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPTERMINATED(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_EngineeringChangeRequestBPTERMINATED", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_EngineeringChangeRequestBPTERMINATED(event);
	    try {
	    	// The (short)0 argument is the same as in every other query in this class.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the TERMINATED query; a 300-character ECSCurrentID throws
	 * StringTooLongException here instead of reaching the database.
	 */
	private List<Object> getQueryWhereClauseParametersIE_EngineeringChangeRequestBPTERMINATED(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}
    /**
     * Connection wrapper for the DELETED event type; naming and SQL failures while connecting or
     * delegating are rethrown as OMRuntimeException.
     */
    @Override
    protected void handleIE_EngineeringChangeRequestBPDELETED(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_EngineeringChangeRequestBPDELETED(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * DELETED events read the same rows as the other ECSCurrentID queries; the READY_FOR_DELETE =
     * 0 filter means rows already flagged are not returned.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPDELETED(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_EngineeringChangeRequestBPDELETED", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_EngineeringChangeRequestBPDELETED(event);
	    try {
	    	// An empty result leaves instances empty, and that empty list is returned.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the DELETED query: the ECSCurrentID text, or a VARCHAR SQLNull when the
	 * wrapper yields null.
	 */
	private List<Object> getQueryWhereClauseParametersIE_EngineeringChangeRequestBPDELETED(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}
    /**
     * Connection wrapper for the FAILED event type; completed is set only after super returns
     * normally.
     */
    @Override
    protected void handleIE_EngineeringChangeRequestBPFAILED(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_EngineeringChangeRequestBPFAILED(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * FAILED events are correlated by ECSCurrentID against the shared key column, like the ENTRY
     * query.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPFAILED(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_EngineeringChangeRequestBPFAILED", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_EngineeringChangeRequestBPFAILED(event);
	    try {
	    	// Uses the mpm field directly, relying on the FAILED handler or an earlier caller
	    	// having built the manager.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the FAILED query, one entry, with the same 256-character limit.
	 */
	private List<Object> getQueryWhereClauseParametersIE_EngineeringChangeRequestBPFAILED(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}
    /**
     * Connection wrapper for the COMPENSATED event type, identical in flow to the other handle
     * methods.
     */
    @Override
    protected void handleIE_EngineeringChangeRequestBPCOMPENSATED(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_EngineeringChangeRequestBPCOMPENSATED(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * COMPENSATED events select rows keyed by their ECSCurrentID that are not flagged for
     * deletion.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPCOMPENSATED(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_EngineeringChangeRequestBPCOMPENSATED", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_EngineeringChangeRequestBPCOMPENSATED(event);
	    try {
	    	// Each matched context is attached to a new bean that shares mpm.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the COMPENSATED query from the ECSCurrentID text of currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_EngineeringChangeRequestBPCOMPENSATED(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}
    /**
     * Connection wrapper for the COMPFAILED event type; the close in finally runs whether or not
     * the delegated call throws.
     */
    @Override
    protected void handleIE_EngineeringChangeRequestBPCOMPFAILED(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_EngineeringChangeRequestBPCOMPFAILED(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * COMPFAILED events use the same ECSCurrentID match as the other process-level queries.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPCOMPFAILED(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_EngineeringChangeRequestBPCOMPFAILED", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_EngineeringChangeRequestBPCOMPFAILED(event);
	    try {
	    	// SQL failures from the lookup are wrapped in OMRuntimeException; no connection
	    	// handling happens in this method.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the COMPFAILED query; exactly 256 characters pass and 257 throw.
	 */
	private List<Object> getQueryWhereClauseParametersIE_EngineeringChangeRequestBPCOMPFAILED(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}
    /**
     * Connection wrapper for the WI_CREATED event type.
     */
    @Override
    protected void handleIE_EngineeringChangeRequestBPWI_CREATED(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_EngineeringChangeRequestBPWI_CREATED(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * WI_CREATED events still key on ECSCurrentID, so they find the context whose key equals that
     * id.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPWI_CREATED(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_EngineeringChangeRequestBPWI_CREATED", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_EngineeringChangeRequestBPWI_CREATED(event);
	    try {
	    	// Returned beans share mpm and this entry's config.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the WI_CREATED query from the ECSCurrentID text, null bound as VARCHAR.
	 */
	private List<Object> getQueryWhereClauseParametersIE_EngineeringChangeRequestBPWI_CREATED(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}
    /**
     * Connection wrapper for the EV_RECEIVED event type.
     */
    @Override
    protected void handleIE_EngineeringChangeRequestBPEV_RECEIVED(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_EngineeringChangeRequestBPEV_RECEIVED(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * EV_RECEIVED is the last of the event types keyed by ECSCurrentID; those that follow bind
     * ECSParentID against the same column.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_EngineeringChangeRequestBPEV_RECEIVED(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_EngineeringChangeRequestBPEV_RECEIVED", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_EngineeringChangeRequestBPEV_RECEIVED(event);
	    try {
	    	// Each row becomes a bean that shares the same manager.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the EV_RECEIVED query from the ECSCurrentID text of currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_EngineeringChangeRequestBPEV_RECEIVED(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}
    /**
     * Connection wrapper for the ReceiveEXIT event type; same data source name and close rule as
     * the process-level handlers.
     */
    @Override
    protected void handleIE_ReceiveEXIT(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_ReceiveEXIT(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * The SQL text is the same as the process-level queries, but the bound value comes from the
     * event's ECSParentID, so this event finds the context whose key equals its parent id.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_ReceiveEXIT(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveEXIT", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_ReceiveEXIT(event);
	    try {
	    	// The parent-id value is bound to the single ?, and each row becomes a bean that
	    	// shares mpm.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the ReceiveEXIT query: the ECSParentID header text of currentEvent rather than
	 * ECSCurrentID.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReceiveEXIT(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			// The parent id is read here; with a parent id of "P1" the query selects rows whose
			// key column is 'P1'.
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    // The 256-character limit applies to the parent id as well.
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				// A missing parent id binds a VARCHAR null, so the query returns no rows.
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}
    /**
     * Connection wrapper for the Invoke_Inquire_Vda_Ecr ENTRY event type.
     */
    @Override
    protected void handleIE_Invoke_Inquire_Vda_EcrENTRY(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_Invoke_Inquire_Vda_EcrENTRY(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * Matches by the event's ECSParentID against the shared key column, with the READY_FOR_DELETE
     * = 0 filter.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_Invoke_Inquire_Vda_EcrENTRY(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Invoke_Inquire_Vda_EcrENTRY", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_Invoke_Inquire_Vda_EcrENTRY(event);
	    try {
	    	// Beans built from the rows share mpm; an empty result returns an empty list.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for this query from the ECSParentID text of currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Invoke_Inquire_Vda_EcrENTRY(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}

    /**
     * Builds a fresh instance for the Invoke_Inquire_Vda_Ecr ENTRY event, in the same order as the
     * other create methods: bean, shared manager, creation time, defaults, keys, context.
     */
    @Override
    protected BaseEngineeringChangeRequestBP createIE_Invoke_Inquire_Vda_EcrENTRY(
            EventWrapper event) throws Exception {
        EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
                this.getConfig());
        // Builds the manager here if this is its first use.
        instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
        
        XsDateTime createTime = null;
        try {
        	// Falls back to the no-argument XsDateTime if the creation time cannot be read or
        	// converted.
        	createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
        	createTime = new XsDateTime();
        }
        this.setMetricDefaults(instance);
        // Keys are applied after the defaults, through the trigger specific to this event type.
        this.triggerKeysIE_Invoke_Inquire_Vda_EcrENTRY(instance, event);
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        
        return instance;
    }
    /**
     * Connection wrapper for the Invoke_Inquire_Vda_Ecr EXIT event type.
     */
    @Override
    protected void handleIE_Invoke_Inquire_Vda_EcrEXIT(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_Invoke_Inquire_Vda_EcrEXIT(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * EXIT of the same step is matched by ECSParentID too, so ENTRY and EXIT events of one step
     * that share a parent id find the same context rows.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_Invoke_Inquire_Vda_EcrEXIT(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Invoke_Inquire_Vda_EcrEXIT", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_Invoke_Inquire_Vda_EcrEXIT(event);
	    try {
	    	// Rows become beans sharing mpm; SQL failures are wrapped.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the Invoke_Inquire_Vda_Ecr EXIT query from ECSParentID.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Invoke_Inquire_Vda_EcrEXIT(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}
    /**
     * Connection wrapper for the Create_Vda_Ecr ENTRY event type.
     */
    @Override
    protected void handleIE_Create_Vda_EcrENTRY(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_Create_Vda_EcrENTRY(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * Create_Vda_Ecr ENTRY events match by ECSParentID against the key column.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_Create_Vda_EcrENTRY(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Create_Vda_EcrENTRY", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_Create_Vda_EcrENTRY(event);
	    try {
	    	// The lookup uses the mpm field, so the manager must have been built before this call.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the Create_Vda_Ecr ENTRY query; a parent id longer than 256 characters throws.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Create_Vda_EcrENTRY(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}

    /**
     * Creates a new instance for the Create_Vda_Ecr ENTRY event, keyed by its own trigger after
     * defaults are applied.
     */
    @Override
    protected BaseEngineeringChangeRequestBP createIE_Create_Vda_EcrENTRY(
            EventWrapper event) throws Exception {
        EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
                this.getConfig());
        instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
        
        XsDateTime createTime = null;
        try {
        	// Falls back to the no-argument XsDateTime when the event's creation time cannot be
        	// read or converted.
        	createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
        	createTime = new XsDateTime();
        }
        this.setMetricDefaults(instance);
        this.triggerKeysIE_Create_Vda_EcrENTRY(instance, event);
        // The context is added last, once defaults and keys are in place.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        
        return instance;
    }
    /**
     * Connection wrapper for the Create_Vda_Ecr EXIT event type.
     */
    @Override
    protected void handleIE_Create_Vda_EcrEXIT(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_Create_Vda_EcrEXIT(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * Create_Vda_Ecr EXIT events select rows keyed by their ECSParentID.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_Create_Vda_EcrEXIT(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Create_Vda_EcrEXIT", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_Create_Vda_EcrEXIT(event);
	    try {
	    	// Each row becomes a bean that shares the connection-holding manager.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the Create_Vda_Ecr EXIT query from ECSParentID.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Create_Vda_EcrEXIT(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}
    /**
     * Connection wrapper for the Analyse_Vda_Ecr ENTRY event type.
     */
    @Override
    protected void handleIE_Analyse_Vda_EcrENTRY(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_Analyse_Vda_EcrENTRY(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * Analyse_Vda_Ecr ENTRY events match by ECSParentID.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_Analyse_Vda_EcrENTRY(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Analyse_Vda_EcrENTRY", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_Analyse_Vda_EcrENTRY(event);
	    try {
	    	// Rows flagged with a non-zero READY_FOR_DELETE are excluded by the SQL text before
	    	// they reach this loop.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the Analyse_Vda_Ecr ENTRY query from the ECSParentID text of currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Analyse_Vda_EcrENTRY(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}

    /**
     * Creates a new instance for the Analyse_Vda_Ecr ENTRY event in the same order as the other
     * create methods.
     */
    @Override
    protected BaseEngineeringChangeRequestBP createIE_Analyse_Vda_EcrENTRY(
            EventWrapper event) throws Exception {
        EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
                this.getConfig());
        instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
        
        XsDateTime createTime = null;
        try {
        	// A failure to read or convert the creation time falls back to the no-argument
        	// XsDateTime.
        	createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
        	createTime = new XsDateTime();
        }
        this.setMetricDefaults(instance);
        // Event-specific keys go in after the defaults.
        this.triggerKeysIE_Analyse_Vda_EcrENTRY(instance, event);
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        
        return instance;
    }
    /**
     * Connection wrapper for the Analyse_Vda_Ecr EXIT event type.
     */
    @Override
    protected void handleIE_Analyse_Vda_EcrEXIT(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_Analyse_Vda_EcrEXIT(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * Analyse_Vda_Ecr EXIT events match by ECSParentID.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_Analyse_Vda_EcrEXIT(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Analyse_Vda_EcrEXIT", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_Analyse_Vda_EcrEXIT(event);
	    try {
	    	// Beans share mpm; a SQLException becomes OMRuntimeException.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the Analyse_Vda_Ecr EXIT query from ECSParentID.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Analyse_Vda_EcrEXIT(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}
    /**
     * Connection wrapper for the Invoke_Comment_Vda_Ecr ENTRY event type.
     */
    @Override
    protected void handleIE_Invoke_Comment_Vda_EcrENTRY(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_Invoke_Comment_Vda_EcrENTRY(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * Invoke_Comment_Vda_Ecr ENTRY events match by ECSParentID.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_Invoke_Comment_Vda_EcrENTRY(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Invoke_Comment_Vda_EcrENTRY", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_Invoke_Comment_Vda_EcrENTRY(event);
	    try {
	    	// The lookup relies on mpm having been set by getMonitorPersistentMgr.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the Invoke_Comment_Vda_Ecr ENTRY query; null binds as a VARCHAR SQLNull.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Invoke_Comment_Vda_EcrENTRY(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}

    /**
     * Creates a new instance for the Invoke_Comment_Vda_Ecr ENTRY event.
     */
    @Override
    protected BaseEngineeringChangeRequestBP createIE_Invoke_Comment_Vda_EcrENTRY(
            EventWrapper event) throws Exception {
        EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
                this.getConfig());
        instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
        
        XsDateTime createTime = null;
        try {
        	// The creation time falls back to the no-argument XsDateTime if reading or converting
        	// it fails.
        	createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
        	createTime = new XsDateTime();
        }
        this.setMetricDefaults(instance);
        // Keys from this event type's trigger, applied after the defaults.
        this.triggerKeysIE_Invoke_Comment_Vda_EcrENTRY(instance, event);
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        
        return instance;
    }
    /**
     * Connection wrapper for the Invoke_Comment_Vda_Ecr EXIT event type.
     */
    @Override
    protected void handleIE_Invoke_Comment_Vda_EcrEXIT(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_Invoke_Comment_Vda_EcrEXIT(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * Invoke_Comment_Vda_Ecr EXIT events match by ECSParentID.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_Invoke_Comment_Vda_EcrEXIT(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Invoke_Comment_Vda_EcrEXIT", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_Invoke_Comment_Vda_EcrEXIT(event);
	    try {
	    	// Each matched row becomes a bean that shares mpm.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the Invoke_Comment_Vda_Ecr EXIT query from ECSParentID.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Invoke_Comment_Vda_EcrEXIT(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}
    /**
     * Connection wrapper for the Approve_Vda_Ecr ENTRY event type.
     */
    @Override
    protected void handleIE_Approve_Vda_EcrENTRY(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_Approve_Vda_EcrENTRY(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * Approve_Vda_Ecr ENTRY events match by ECSParentID.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_Approve_Vda_EcrENTRY(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Approve_Vda_EcrENTRY", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_Approve_Vda_EcrENTRY(event);
	    try {
	    	// Rows become beans sharing mpm; SQL failures are wrapped.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the Approve_Vda_Ecr ENTRY query from the ECSParentID text of currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Approve_Vda_EcrENTRY(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}

    /**
     * Creates a new instance for the Approve_Vda_Ecr ENTRY event.
     */
    @Override
    protected BaseEngineeringChangeRequestBP createIE_Approve_Vda_EcrENTRY(
            EventWrapper event) throws Exception {
        EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
                this.getConfig());
        instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
        
        XsDateTime createTime = null;
        try {
        	// The no-argument XsDateTime is used if the creation time cannot be read or converted.
        	createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
        	createTime = new XsDateTime();
        }
        this.setMetricDefaults(instance);
        // Keys come from this event type's trigger after the defaults are set.
        this.triggerKeysIE_Approve_Vda_EcrENTRY(instance, event);
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        
        return instance;
    }
    /**
     * Connection wrapper for the Approve_Vda_Ecr EXIT event type.
     */
    @Override
    protected void handleIE_Approve_Vda_EcrEXIT(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_Approve_Vda_EcrEXIT(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * Approve_Vda_Ecr EXIT events match by ECSParentID.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_Approve_Vda_EcrEXIT(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Approve_Vda_EcrEXIT", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_Approve_Vda_EcrEXIT(event);
	    try {
	    	// Each row becomes a bean over the shared manager.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the Approve_Vda_Ecr EXIT query from ECSParentID.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Approve_Vda_EcrEXIT(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}
    /**
     * Connection wrapper for the ReplyEXIT event type.
     */
    @Override
    protected void handleIE_ReplyEXIT(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_ReplyEXIT(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * ReplyEXIT events match by ECSParentID.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_ReplyEXIT(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReplyEXIT", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_ReplyEXIT(event);
	    try {
	    	// Beans share mpm and this entry's config.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the ReplyEXIT query from ECSParentID.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReplyEXIT(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}
    /**
     * Connection wrapper for the ReplyENTRY event type.
     */
    @Override
    protected void handleIE_ReplyENTRY(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_ReplyENTRY(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * ReplyENTRY events match by ECSParentID.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_ReplyENTRY(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReplyENTRY", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_ReplyENTRY(event);
	    try {
	    	// The lookup reads the mpm field directly.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the ReplyENTRY query, limited to 256 characters.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReplyENTRY(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}

    /**
     * Creates a new instance for the ReplyENTRY event.
     */
    @Override
    protected BaseEngineeringChangeRequestBP createIE_ReplyENTRY(
            EventWrapper event) throws Exception {
        EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
                this.getConfig());
        instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
        
        XsDateTime createTime = null;
        try {
        	// The no-argument XsDateTime is used when the creation time cannot be read or
        	// converted.
        	createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
        	createTime = new XsDateTime();
        }
        this.setMetricDefaults(instance);
        // ReplyENTRY keys are applied after the defaults.
        this.triggerKeysIE_ReplyENTRY(instance, event);
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        
        return instance;
    }
    /**
     * Connection wrapper for the ReceiveENTRY event type.
     */
    @Override
    protected void handleIE_ReceiveENTRY(EventWrapper event, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
    	boolean completed = false;
    	try {
    		getMonitorPersistentMgr().connectToDataSource("ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_ReceiveENTRY(event, processingResult);
    		completed = true;
	    } catch (SQLException sqle) {
			throw new OMRuntimeException(sqle);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
    		try {
    			this.mpm.closeDataSourceConnection();
			} catch (SQLException sqle2) {
				if (completed)
					throw new OMRuntimeException(sqle2);
			}
		}
    }

    /**
     * ReceiveENTRY events match by ECSParentID, like ReceiveEXIT.
     */
    @Override
    protected Collection<EngineeringChangeRequestBP> queryIE_ReceiveENTRY(
    		EventWrapper event)	throws OMRuntimeException {

    	List<EngineeringChangeRequestBP> instances = new ArrayList<EngineeringChangeRequestBP>();

    	StringBuilder query = new StringBuilder("SELECT ");
    	MonitorContext template = BeanEngineeringChangeRequestBP.getMonitorContextTemplate();
    	query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("ENGINEERINGCHANGEREQSTMMDL.MCT_NGNRNGCHNGR_20090706125716 M1");
	    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ENGINEERNGCHNGRQSTBPNSTNCD = ?)");
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveENTRY", "SQL=" + query);
	    }
	    List<Object> parms =
	    	getQueryWhereClauseParametersIE_ReceiveENTRY(event);
	    try {
	    	// Each row becomes a bean sharing mpm.
	    	List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
	    	for(MonitorContext mc : existingMCs) {
	    		EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
	                this.getConfig());
	    		
	    		instance.setMonitorPersistentMgr(mpm);
	            instance.setMonitoringContext(mc);
	            instances.add(instance);
	    	}
	    }
	    catch (SQLException e) {
	            throw new OMRuntimeException(e);
	    }

	    return instances;
    }

	/**
	 * Bind list for the ReceiveENTRY query from the ECSParentID text of currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReceiveENTRY(EventWrapper event) throws OMRuntimeException {
	
		    List<Object> parameters = new ArrayList<Object>();
		    
			XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
			if(xsVal1 != null) {
			    if(xsVal1.toString().length()>256) {
	                   throw new StringTooLongException("<non metric>", xsVal1.toString());
	            }
			    parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(Types.VARCHAR));
			}
			return parameters;
		}

    /**
     * Creates a new instance for the ReceiveENTRY event, in the same order as the other create
     * methods.
     */
    @Override
    protected BaseEngineeringChangeRequestBP createIE_ReceiveENTRY(
            EventWrapper event) throws Exception {
        EngineeringChangeRequestBP instance = new BeanEngineeringChangeRequestBP(
                this.getConfig());
        instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
        
        XsDateTime createTime = null;
        try {
        	// Falls back to the no-argument XsDateTime if reading or converting the creation time
        	// throws.
        	createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
        	createTime = new XsDateTime();
        }
        this.setMetricDefaults(instance);
        this.triggerKeysIE_ReceiveENTRY(instance, event);
        // The context is added after ReceiveENTRY keys and defaults are set.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        
        return instance;
    }
}
