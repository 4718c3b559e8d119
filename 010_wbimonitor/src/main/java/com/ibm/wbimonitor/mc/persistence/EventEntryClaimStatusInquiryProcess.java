/*
 * Matches claim status inquiry events to stored monitoring context rows in the CLAIMSUMMARYMM
 * schema and creates new contexts for events that start one. Each handle method gets the shared
 * MonitorPersistentManager held in mpm, opens a data source connection, lets the base class
 * process the event, and closes the connection in a finally block. The query methods run a fixed
 * SELECT that compares the key column with the event's ECSParentID, and wrap each row found in a
 * BeanClaimStatusInquiryProcess bound to the same mpm. The create methods build a fresh instance
 * with metric defaults, key values and a new context. The two correlate methods match transfer
 * events on ECSCurrentID instead, and return only row ids.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseClaimStatusInquiryProcess;
import com.ibm.wbimonitor.mc.BaseEventEntryClaimStatusInquiryProcess;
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Adds database work around the event handling inherited from
 * BaseEventEntryClaimStatusInquiryProcess. One object keeps one MonitorPersistentManager across
 * all of its calls, and every instance it builds or loads shares that manager.
 */
public class EventEntryClaimStatusInquiryProcess extends BaseEventEntryClaimStatusInquiryProcess {


/**
 * Shared by all objects of this class. Each new object reads it and then increments it, so the
 * first object gets 1, the second gets 2, and so on.
 */
public static int counter = 1;

/**
 * Per-object number copied from counter when the object is built. Its only use is as the suffix of
 * LOGGER_NAME.
 */
private int entryCount = counter++;
/**
 * Passed as the source class name in the logp calls. FINER SQL traces from different objects can
 * then be told apart by the trailing number, for example ':1' versus ':2'.
 */
private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.persistence.EventEntryClaimStatusInquiryProcess:" + entryCount;
/**
 * One static logger serves every object and is bound to the runtimeMessages resource bundle. Only
 * the query methods write to it, and only at FINER level.
 */
static private Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.persistence.EventEntryClaimStatusInquiryProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");



/** Numeric version identifier. */
public static final long VERSION = 20090701164102L;

/**
 * Set on the first call to getMonitorPersistentMgr and reused after that. The query methods read
 * this field directly without calling the getter, so it must already be set when they run. If it
 * is still null, they fail with a NullPointerException.
 */
private MonitorPersistentManager mpm = null;


/**
 * Returns the mci ids of stored contexts whose key column equals the ECSCurrentID of the cached
 * event. The method opens and closes its own connection. It returns an empty list when no row
 * matches, and never returns null.
 */
protected List<Long> correlateTransferEventToInstances(FragmentEntry mr) throws OMRuntimeException
{
	List<Long> ret = new ArrayList<Long>();

	// Set to true only once the lookup has finished. The finally block uses it to decide whether a
	// failure to close is reported.
	boolean completed = false;
	try {
		// pm and mpm are the same object, because getMonitorPersistentMgr stores the manager in
		// mpm before returning it. The connect here and the find below therefore share one
		// connection.
		MonitorPersistentManager pm = getMonitorPersistentMgr();
		pm.connectToDataSource("ClaimSummaryMM");
		
		MonitorContext mcTemplate = BeanClaimStatusInquiryProcess.getMonitorContextTemplate();
		String keyCol = "M_CLAIMSTATUSNQRYPRCSSNSTNCD";
		// Reads ECSCurrentID from the cached wrapper of the fragment entry, whereas the query
		// methods below match on ECSParentID. The second string argument is passed unchanged to
		// getScalarValueOf.
		String processInstanceID = (String)mr.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class);
		
		// The id goes in through a parameter marker, not into the SQL text. With the id 'P1', the
		// clause stays '(M_CLAIMSTATUSNQRYPRCSSNSTNCD=?)' and 'P1' is the only value bound.
		String where = "(" + keyCol + "=?)";
		
		// Passes 1000 as the limit argument. Only the mci id of each returned context is kept, so
		// callers get ids, not loaded instances.
		List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(processInstanceID), 1000L);
		for (MonitorContext mc : matchingMCs) {
			ret.add(mc.getMciId());
		}
		completed = true;
	}
	catch(SQLException sqle) {
		// Both checked failures are wrapped in OMRuntimeException, the only exception type this
		// method declares.
		throw new OMRuntimeException(sqle);
	} catch (NamingException e) {
		throw new OMRuntimeException(e);
	}
	finally {
		// Closes the connection even when the lookup fails. An SQLException thrown here never
		// replaces an exception already leaving the try block.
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
 * Runs the same lookup as correlateTransferEventToInstances but keeps only rows whose
 * TRANSFER_SOURCE column is set. A row that matches the key but has a null TRANSFER_SOURCE is left
 * out.
 */
protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry mr) throws OMRuntimeException
{
	List<Long> ret = new ArrayList<Long>();

	boolean completed = false;
	try {
		MonitorPersistentManager pm = getMonitorPersistentMgr();
		pm.connectToDataSource("ClaimSummaryMM");
		
		MonitorContext mcTemplate = BeanClaimStatusInquiryProcess.getMonitorContextTemplate();
		String keyCol = "M_CLAIMSTATUSNQRYPRCSSNSTNCD";
		String processInstanceID = (String)mr.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class);
		
		// The extra condition is joined with AND, so every row returned here also meets the key
		// condition used by correlateTransferEventToInstances.
		String where = "(" + keyCol + "=?) and (TRANSFER_SOURCE is not null)";
		
		// Binds the same single ECSCurrentID value with the same limit of 1000. The
		// TRANSFER_SOURCE test needs no parameter.
		List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(processInstanceID), 1000L);
		for (MonitorContext mc : matchingMCs) {
			ret.add(mc.getMciId());
		}
		completed = true;
	}
	catch(SQLException sqle) {
		throw new OMRuntimeException(sqle);
	} catch (NamingException e) {
		throw new OMRuntimeException(e);
	}
	finally {
		// Closes the connection the same way as correlateTransferEventToInstances. A close failure
		// is raised only when the lookup itself succeeded.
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
 * Builds the manager on first use: it creates the manager, looks up the data source, then sets the
 * version number, which equals VERSION. Later calls return the same object without another lookup.
 */
private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
	if (mpm == null) {
		mpm = new MonitorPersistentManager();
		mpm.lookupDataSource();
		mpm.setVersionNumber(20090701164102L);
	}
	return mpm;
}

/**
 * Keeps a connection open for the whole super call, so any database work the base handler does
 * through mpm has a live connection. The connection is closed whether the handler returns or
 * throws.
 */
protected void handleIE_Submit_Claim_InquiryENTRY(EventWrapper event, IEDefinitionProcessingResult mr) throws OMRuntimeException {
	boolean completed = false;
	try {
		// Builds mpm on first use before connecting. The finally block then closes the connection
		// through the same field.
		getMonitorPersistentMgr().connectToDataSource("CLAIMSUMMARYMM");
		super.handleIE_Submit_Claim_InquiryENTRY(event, mr);
		completed = true;
	}
	catch(SQLException sqle) {
		// SQL and naming failures reach the caller as OMRuntimeException, the only exception type
		// declared.
		throw new OMRuntimeException(sqle);
	} catch (NamingException e) {
		throw new OMRuntimeException(e);
	}
	finally {
		try {
			mpm.closeDataSourceConnection();
		} catch (SQLException e) {
			// If the body already threw, a failure to close is dropped, so the caller sees the
			// original exception and not the close error.
			if (completed)
				throw new OMRuntimeException(e);
		}
	}
}

/**
 * Finds the stored contexts whose key column equals the ECSParentID value and that are not flagged
 * for deletion, and wraps each one in a new BeanClaimStatusInquiryProcess. The method opens no
 * connection itself and works through mpm as it finds it.
 */
protected Collection<ClaimStatusInquiryProcess> queryIE_Submit_Claim_InquiryENTRY(EventWrapper event) throws OMRuntimeException {
	
	List<ClaimStatusInquiryProcess> instances = new ArrayList<ClaimStatusInquiryProcess> ();
	// create query
	StringBuilder query = new StringBuilder("SELECT ");
	MonitorContext template = BeanClaimStatusInquiryProcess.getMonitorContextTemplate();
	// The select list comes from the template, with each column qualified by the alias M1, which
	// the FROM and WHERE text below also use.
	query.append(template.getSelectList("M1"));
	query.append(" FROM ");
	// READY_FOR_DELETE = 0 skips rows flagged for deletion. The single ? is bound to the one value
	// built by the parameter method, so that list must hold exactly one entry.
	query.append("CLAIMSUMMARYMM.MCT_CLMSTTSNQRY_20090701164102 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLAIMSTATUSNQRYPRCSSNSTNCD = ?)");

	// The guard avoids building the log string when FINER logging is off.
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Submit_Claim_InquiryENTRY", "SQL=" + query);
	}
	List<Object> parms = getQueryWhereClauseParametersIE_Submit_Claim_InquiryENTRY(event);
	List<MonitorContext> existingMCs;
	try {
		// Passes 0 as the short argument together with the finished SQL text and the parameter
		// list. An SQLException here is wrapped in OMRuntimeException.
		existingMCs = mpm.findMonitorContextByMCView(template,
													 (short)0,
													 query.toString(),
													 parms);
		Iterator<MonitorContext> mcIterator = existingMCs.iterator();
		// Each row becomes its own instance. When no row matches, the method returns an empty
		// list, never null.
		while (mcIterator.hasNext() ) {
			MonitorContext mc = mcIterator.next();

			ClaimStatusInquiryProcess instance = new BeanClaimStatusInquiryProcess(getConfig());
			// The instance gets this object's manager rather than a new one, so it shares mpm and
			// its connection state.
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
 * Builds the one-entry parameter list for the query. The ECSParentID string is read from the
 * currentEvent field, not from the event argument. A missing value becomes a typed SQL NULL.
 */
private List<Object> getQueryWhereClauseParametersIE_Submit_Claim_InquiryENTRY(EventWrapper event) throws OMRuntimeException
{
	List<Object> parameters = new ArrayList<Object>();
	com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
	
	if (xsVal1 != null) {
		// Keys are checked before binding. A 257-character ECSParentID throws
		// StringTooLongException, while one of 256 characters is bound as is.
		if (xsVal1.toString().length() > 256) throw new StringTooLongException("<non metric>", xsVal1.toString());
		parameters.add(new String(xsVal1.toString()));
	}
	else {
		// The null carries the VARCHAR type so it can be bound to the string key column. Under SQL
		// rules a comparison with NULL using = is never true, so the query then finds no rows.
		parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	}
	return parameters;
}


/**
 * Creates a fresh instance for this event. It gets the shared manager, then metric defaults, then
 * key values from the event, and last a new monitoring context stamped with the event's creation
 * time.
 */
protected BaseClaimStatusInquiryProcess createIE_Submit_Claim_InquiryENTRY(EventWrapper event) throws Exception {
	ClaimStatusInquiryProcess instance = new BeanClaimStatusInquiryProcess(getConfig());
	
	// Uses getMonitorPersistentMgr rather than the field, so this works even when mpm has not been
	// built yet.
	instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
	XsDateTime createTime = null;
	// If reading or converting the creation time fails in any way, a default-constructed
	// XsDateTime is used instead, so the create still goes ahead.
	try {
    	createTime = new XsDateTime(event.getCreationTime());
    } catch (Exception e){
		createTime = new XsDateTime();
	}
	
	// Defaults are applied first and keys second. addMonitoringContext runs only after both, so
	// the context is added from an instance that already holds them.
	setMetricDefaults(instance);
	triggerKeysIE_Submit_Claim_InquiryENTRY(instance, event);
	// The timestamp comes from createTime, whichever branch above set it. The remaining arguments
	// are passed as null, null and false.
	instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
	return instance;
}

/**
 * Wraps the base EXIT handling in a connection, following the same connect, delegate and close
 * steps as handleIE_Submit_Claim_InquiryENTRY.
 */
protected void handleIE_Submit_Claim_InquiryEXIT(EventWrapper event, IEDefinitionProcessingResult mr) throws OMRuntimeException {
	boolean completed = false;
	try {
		getMonitorPersistentMgr().connectToDataSource("CLAIMSUMMARYMM");
		super.handleIE_Submit_Claim_InquiryEXIT(event, mr);
		completed = true;
	}
	catch(SQLException sqle) {
		throw new OMRuntimeException(sqle);
	} catch (NamingException e) {
		throw new OMRuntimeException(e);
	}
	finally {
		try {
			// Closed through mpm whether or not the super call succeeded.
			mpm.closeDataSourceConnection();
		} catch (SQLException e) {
			// A close error is raised only when the base handler finished normally.
			if (completed)
				throw new OMRuntimeException(e);
		}
	}
}

/**
 * Uses the same SQL and key as queryIE_Submit_Claim_InquiryENTRY. Only the logged method name and
 * the parameter builder differ.
 */
protected Collection<ClaimStatusInquiryProcess> queryIE_Submit_Claim_InquiryEXIT(EventWrapper event) throws OMRuntimeException {
	
	List<ClaimStatusInquiryProcess> instances = new ArrayList<ClaimStatusInquiryProcess> ();
	// create query
	StringBuilder query = new StringBuilder("SELECT ");
	MonitorContext template = BeanClaimStatusInquiryProcess.getMonitorContextTemplate();
	query.append(template.getSelectList("M1"));
	query.append(" FROM ");
	// This text is the same for every event type in this class. Changing the table or the key
	// column means editing each copy.
	query.append("CLAIMSUMMARYMM.MCT_CLMSTTSNQRY_20090701164102 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLAIMSTATUSNQRYPRCSSNSTNCD = ?)");

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Submit_Claim_InquiryEXIT", "SQL=" + query);
	}
	// The list holds one value, matching the single ? in the query.
	List<Object> parms = getQueryWhereClauseParametersIE_Submit_Claim_InquiryEXIT(event);
	List<MonitorContext> existingMCs;
	try {
		existingMCs = mpm.findMonitorContextByMCView(template,
													 (short)0,
													 query.toString(),
													 parms);
		Iterator<MonitorContext> mcIterator = existingMCs.iterator();
		while (mcIterator.hasNext() ) {
			MonitorContext mc = mcIterator.next();

			ClaimStatusInquiryProcess instance = new BeanClaimStatusInquiryProcess(getConfig());
			// Shares this object's manager, as in queryIE_Submit_Claim_InquiryENTRY.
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
 * Follows the same rule as the ENTRY builder: ECSParentID from currentEvent, a limit of 256
 * characters, and a VARCHAR SQL NULL when the value is absent.
 */
private List<Object> getQueryWhereClauseParametersIE_Submit_Claim_InquiryEXIT(EventWrapper event) throws OMRuntimeException
{
	List<Object> parameters = new ArrayList<Object>();
	com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
	
	if (xsVal1 != null) {
		// A value over 256 characters throws StringTooLongException before the query runs.
		if (xsVal1.toString().length() > 256) throw new StringTooLongException("<non metric>", xsVal1.toString());
		parameters.add(new String(xsVal1.toString()));
	}
	else {
		parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	}
	return parameters;
}


/**
 * Holds a connection open around the base handling of the Retrieve_Claim_Status ENTRY event, and
 * closes it in the finally block.
 */
protected void handleIE_Retrieve_Claim_StatusENTRY(EventWrapper event, IEDefinitionProcessingResult mr) throws OMRuntimeException {
	boolean completed = false;
	try {
		getMonitorPersistentMgr().connectToDataSource("CLAIMSUMMARYMM");
		// The connection opened just above stays open for this whole call.
		super.handleIE_Retrieve_Claim_StatusENTRY(event, mr);
		completed = true;
	}
	catch(SQLException sqle) {
		throw new OMRuntimeException(sqle);
	} catch (NamingException e) {
		throw new OMRuntimeException(e);
	}
	finally {
		try {
			mpm.closeDataSourceConnection();
		} catch (SQLException e) {
			if (completed)
				throw new OMRuntimeException(e);
		}
	}
}

/**
 * Loads the non-deleted contexts whose key matches the ECSParentID value and wraps each in an
 * instance sharing mpm. No match gives an empty collection.
 */
protected Collection<ClaimStatusInquiryProcess> queryIE_Retrieve_Claim_StatusENTRY(EventWrapper event) throws OMRuntimeException {
	
	List<ClaimStatusInquiryProcess> instances = new ArrayList<ClaimStatusInquiryProcess> ();
	// create query
	StringBuilder query = new StringBuilder("SELECT ");
	MonitorContext template = BeanClaimStatusInquiryProcess.getMonitorContextTemplate();
	query.append(template.getSelectList("M1"));
	query.append(" FROM ");
	// Same table, deletion filter and key column as every other query method in this class.
	query.append("CLAIMSUMMARYMM.MCT_CLMSTTSNQRY_20090701164102 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLAIMSTATUSNQRYPRCSSNSTNCD = ?)");

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Retrieve_Claim_StatusENTRY", "SQL=" + query);
	}
	// The parameter is built after the SQL text. A key that is too long throws before mpm is used.
	List<Object> parms = getQueryWhereClauseParametersIE_Retrieve_Claim_StatusENTRY(event);
	List<MonitorContext> existingMCs;
	try {
		existingMCs = mpm.findMonitorContextByMCView(template,
													 (short)0,
													 query.toString(),
													 parms);
		Iterator<MonitorContext> mcIterator = existingMCs.iterator();
		while (mcIterator.hasNext() ) {
			MonitorContext mc = mcIterator.next();

			// Each matching row gets its own new instance. Rows are never merged, even when
			// several share a key.
			ClaimStatusInquiryProcess instance = new BeanClaimStatusInquiryProcess(getConfig());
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
 * Binds ECSParentID from currentEvent, or a VARCHAR SQL NULL when it is absent, so the query then
 * matches no rows.
 */
private List<Object> getQueryWhereClauseParametersIE_Retrieve_Claim_StatusENTRY(EventWrapper event) throws OMRuntimeException
{
	List<Object> parameters = new ArrayList<Object>();
	com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
	
	if (xsVal1 != null) {
		// The 256-character limit is checked here, before anything reaches the database.
		if (xsVal1.toString().length() > 256) throw new StringTooLongException("<non metric>", xsVal1.toString());
		parameters.add(new String(xsVal1.toString()));
	}
	else {
		parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	}
	return parameters;
}


/**
 * Creates a new instance for the Retrieve_Claim_Status ENTRY event in the same order as
 * createIE_Submit_Claim_InquiryENTRY: manager, creation time, defaults, keys, then the context.
 */
protected BaseClaimStatusInquiryProcess createIE_Retrieve_Claim_StatusENTRY(EventWrapper event) throws Exception {
	ClaimStatusInquiryProcess instance = new BeanClaimStatusInquiryProcess(getConfig());
	
	instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
	XsDateTime createTime = null;
	// If the event's creation time cannot be used, a default-constructed XsDateTime replaces it.
	try {
    	createTime = new XsDateTime(event.getCreationTime());
    } catch (Exception e){
		createTime = new XsDateTime();
	}
	
	setMetricDefaults(instance);
	// Key values go in after the defaults and before the context is added.
	triggerKeysIE_Retrieve_Claim_StatusENTRY(instance, event);
	instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
	return instance;
}

/**
 * Wraps the base Retrieve_Claim_Status EXIT handling in a connection that the finally block always
 * tries to close.
 */
protected void handleIE_Retrieve_Claim_StatusEXIT(EventWrapper event, IEDefinitionProcessingResult mr) throws OMRuntimeException {
	boolean completed = false;
	try {
		getMonitorPersistentMgr().connectToDataSource("CLAIMSUMMARYMM");
		super.handleIE_Retrieve_Claim_StatusEXIT(event, mr);
		completed = true;
	}
	catch(SQLException sqle) {
		throw new OMRuntimeException(sqle);
	} catch (NamingException e) {
		throw new OMRuntimeException(e);
	}
	finally {
		try {
			mpm.closeDataSourceConnection();
		} catch (SQLException e) {
			// If the handler already threw, a close error is swallowed so it does not hide the
			// handler's exception.
			if (completed)
				throw new OMRuntimeException(e);
		}
	}
}

/**
 * Runs the shared key query for the Retrieve_Claim_Status EXIT event. The method does no
 * connecting of its own, so mpm must be set and connected by the caller.
 */
protected Collection<ClaimStatusInquiryProcess> queryIE_Retrieve_Claim_StatusEXIT(EventWrapper event) throws OMRuntimeException {
	
	List<ClaimStatusInquiryProcess> instances = new ArrayList<ClaimStatusInquiryProcess> ();
	// create query
	StringBuilder query = new StringBuilder("SELECT ");
	MonitorContext template = BeanClaimStatusInquiryProcess.getMonitorContextTemplate();
	query.append(template.getSelectList("M1"));
	query.append(" FROM ");
	query.append("CLAIMSUMMARYMM.MCT_CLMSTTSNQRY_20090701164102 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLAIMSTATUSNQRYPRCSSNSTNCD = ?)");

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Retrieve_Claim_StatusEXIT", "SQL=" + query);
	}
	// The single parameter fills the one ? in the WHERE text.
	List<Object> parms = getQueryWhereClauseParametersIE_Retrieve_Claim_StatusEXIT(event);
	List<MonitorContext> existingMCs;
	try {
		existingMCs = mpm.findMonitorContextByMCView(template,
													 (short)0,
													 query.toString(),
													 parms);
		Iterator<MonitorContext> mcIterator = existingMCs.iterator();
		while (mcIterator.hasNext() ) {
			MonitorContext mc = mcIterator.next();

			ClaimStatusInquiryProcess instance = new BeanClaimStatusInquiryProcess(getConfig());
			// The new instance reuses mpm instead of building its own manager.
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
 * Builds the parameter the same way as the other builders: the trimmed-down rule is one
 * ECSParentID value, at most 256 characters, or a typed SQL NULL.
 */
private List<Object> getQueryWhereClauseParametersIE_Retrieve_Claim_StatusEXIT(EventWrapper event) throws OMRuntimeException
{
	List<Object> parameters = new ArrayList<Object>();
	com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
	
	if (xsVal1 != null) {
		if (xsVal1.toString().length() > 256) throw new StringTooLongException("<non metric>", xsVal1.toString());
		parameters.add(new String(xsVal1.toString()));
	}
	else {
		parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	}
	return parameters;
}


/**
 * Connects, runs the base handling of the View_Claim_Status CREATED event, and closes the
 * connection in the finally block.
 */
protected void handleIE_View_Claim_StatusCREATED(EventWrapper event, IEDefinitionProcessingResult mr) throws OMRuntimeException {
	boolean completed = false;
	try {
		getMonitorPersistentMgr().connectToDataSource("CLAIMSUMMARYMM");
		super.handleIE_View_Claim_StatusCREATED(event, mr);
		completed = true;
	}
	catch(SQLException sqle) {
		// Connection and lookup failures are both reported as OMRuntimeException.
		throw new OMRuntimeException(sqle);
	} catch (NamingException e) {
		throw new OMRuntimeException(e);
	}
	finally {
		try {
			mpm.closeDataSourceConnection();
		} catch (SQLException e) {
			if (completed)
				throw new OMRuntimeException(e);
		}
	}
}

/**
 * Runs the shared key query for the View_Claim_Status CREATED event, returning one instance per
 * non-deleted matching row.
 */
protected Collection<ClaimStatusInquiryProcess> queryIE_View_Claim_StatusCREATED(EventWrapper event) throws OMRuntimeException {
	
	List<ClaimStatusInquiryProcess> instances = new ArrayList<ClaimStatusInquiryProcess> ();
	// create query
	StringBuilder query = new StringBuilder("SELECT ");
	MonitorContext template = BeanClaimStatusInquiryProcess.getMonitorContextTemplate();
	query.append(template.getSelectList("M1"));
	query.append(" FROM ");
	// Rows with a nonzero READY_FOR_DELETE are never returned, whatever their key.
	query.append("CLAIMSUMMARYMM.MCT_CLMSTTSNQRY_20090701164102 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLAIMSTATUSNQRYPRCSSNSTNCD = ?)");

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_View_Claim_StatusCREATED", "SQL=" + query);
	}
	List<Object> parms = getQueryWhereClauseParametersIE_View_Claim_StatusCREATED(event);
	List<MonitorContext> existingMCs;
	try {
		existingMCs = mpm.findMonitorContextByMCView(template,
													 (short)0,
													 query.toString(),
													 parms);
		Iterator<MonitorContext> mcIterator = existingMCs.iterator();
		while (mcIterator.hasNext() ) {
			MonitorContext mc = mcIterator.next();

			// Each row found gets a new instance whose context is the loaded row.
			ClaimStatusInquiryProcess instance = new BeanClaimStatusInquiryProcess(getConfig());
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
 * Reads ECSParentID from currentEvent, ignoring the event argument. It rejects values over 256
 * characters and uses a VARCHAR SQL NULL when the value is absent.
 */
private List<Object> getQueryWhereClauseParametersIE_View_Claim_StatusCREATED(EventWrapper event) throws OMRuntimeException
{
	List<Object> parameters = new ArrayList<Object>();
	com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
	
	if (xsVal1 != null) {
		if (xsVal1.toString().length() > 256) throw new StringTooLongException("<non metric>", xsVal1.toString());
		parameters.add(new String(xsVal1.toString()));
	}
	else {
		parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	}
	return parameters;
}


/**
 * Creates a new instance for the View_Claim_Status CREATED event: shared manager, creation time
 * with fallback, defaults, keys, then a new monitoring context.
 */
protected BaseClaimStatusInquiryProcess createIE_View_Claim_StatusCREATED(EventWrapper event) throws Exception {
	ClaimStatusInquiryProcess instance = new BeanClaimStatusInquiryProcess(getConfig());
	
	instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
	XsDateTime createTime = null;
	try {
    	// Any failure in reading or converting the creation time falls back to a
    	// default-constructed XsDateTime.
    	createTime = new XsDateTime(event.getCreationTime());
    } catch (Exception e){
		createTime = new XsDateTime();
	}
	
	setMetricDefaults(instance);
	triggerKeysIE_View_Claim_StatusCREATED(instance, event);
	// Added last, after the defaults and keys are in place on the instance.
	instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
	return instance;
}

/**
 * Wraps the base View_Claim_Status EXIT handling in an open connection that is always closed
 * afterwards.
 */
protected void handleIE_View_Claim_StatusEXIT(EventWrapper event, IEDefinitionProcessingResult mr) throws OMRuntimeException {
	boolean completed = false;
	try {
		getMonitorPersistentMgr().connectToDataSource("CLAIMSUMMARYMM");
		super.handleIE_View_Claim_StatusEXIT(event, mr);
		completed = true;
	}
	catch(SQLException sqle) {
		throw new OMRuntimeException(sqle);
	} catch (NamingException e) {
		throw new OMRuntimeException(e);
	}
	finally {
		try {
			mpm.closeDataSourceConnection();
		} catch (SQLException e) {
			// A close error is raised only after a normal return.
			if (completed)
				throw new OMRuntimeException(e);
		}
	}
}

/**
 * Runs the shared key query for the View_Claim_Status EXIT event, reusing mpm without connecting.
 */
protected Collection<ClaimStatusInquiryProcess> queryIE_View_Claim_StatusEXIT(EventWrapper event) throws OMRuntimeException {
	
	List<ClaimStatusInquiryProcess> instances = new ArrayList<ClaimStatusInquiryProcess> ();
	// create query
	StringBuilder query = new StringBuilder("SELECT ");
	MonitorContext template = BeanClaimStatusInquiryProcess.getMonitorContextTemplate();
	query.append(template.getSelectList("M1"));
	query.append(" FROM ");
	query.append("CLAIMSUMMARYMM.MCT_CLMSTTSNQRY_20090701164102 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLAIMSTATUSNQRYPRCSSNSTNCD = ?)");

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_View_Claim_StatusEXIT", "SQL=" + query);
	}
	List<Object> parms = getQueryWhereClauseParametersIE_View_Claim_StatusEXIT(event);
	List<MonitorContext> existingMCs;
	try {
		// Any SQLException from the find is wrapped in OMRuntimeException.
		existingMCs = mpm.findMonitorContextByMCView(template,
													 (short)0,
													 query.toString(),
													 parms);
		Iterator<MonitorContext> mcIterator = existingMCs.iterator();
		while (mcIterator.hasNext() ) {
			MonitorContext mc = mcIterator.next();

			ClaimStatusInquiryProcess instance = new BeanClaimStatusInquiryProcess(getConfig());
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
 * Builds the same one-value list: ECSParentID from currentEvent, a 256-character limit, and a
 * typed SQL NULL when the value is absent.
 */
private List<Object> getQueryWhereClauseParametersIE_View_Claim_StatusEXIT(EventWrapper event) throws OMRuntimeException
{
	List<Object> parameters = new ArrayList<Object>();
	com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
	
	if (xsVal1 != null) {
		if (xsVal1.toString().length() > 256) throw new StringTooLongException("<non metric>", xsVal1.toString());
		parameters.add(new String(xsVal1.toString()));
	}
	else {
		parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	}
	return parameters;
}


/**
 * Connects, delegates the View_Claim_Status WI_CREATED event to the base class, and closes the
 * connection whether or not that call succeeds.
 */
protected void handleIE_View_Claim_StatusWI_CREATED(EventWrapper event, IEDefinitionProcessingResult mr) throws OMRuntimeException {
	boolean completed = false;
	try {
		getMonitorPersistentMgr().connectToDataSource("CLAIMSUMMARYMM");
		super.handleIE_View_Claim_StatusWI_CREATED(event, mr);
		completed = true;
	}
	catch(SQLException sqle) {
		throw new OMRuntimeException(sqle);
	} catch (NamingException e) {
		throw new OMRuntimeException(e);
	}
	finally {
		try {
			mpm.closeDataSourceConnection();
		} catch (SQLException e) {
			if (completed)
				throw new OMRuntimeException(e);
		}
	}
}

/**
 * Runs the shared key query for the View_Claim_Status WI_CREATED event. An empty result yields an
 * empty collection.
 */
protected Collection<ClaimStatusInquiryProcess> queryIE_View_Claim_StatusWI_CREATED(EventWrapper event) throws OMRuntimeException {
	
	List<ClaimStatusInquiryProcess> instances = new ArrayList<ClaimStatusInquiryProcess> ();
	// create query
	StringBuilder query = new StringBuilder("SELECT ");
	MonitorContext template = BeanClaimStatusInquiryProcess.getMonitorContextTemplate();
	query.append(template.getSelectList("M1"));
	query.append(" FROM ");
	query.append("CLAIMSUMMARYMM.MCT_CLMSTTSNQRY_20090701164102 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLAIMSTATUSNQRYPRCSSNSTNCD = ?)");

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_View_Claim_StatusWI_CREATED", "SQL=" + query);
	}
	// Throws StringTooLongException before the query when the key exceeds 256 characters.
	List<Object> parms = getQueryWhereClauseParametersIE_View_Claim_StatusWI_CREATED(event);
	List<MonitorContext> existingMCs;
	try {
		existingMCs = mpm.findMonitorContextByMCView(template,
													 (short)0,
													 query.toString(),
													 parms);
		Iterator<MonitorContext> mcIterator = existingMCs.iterator();
		while (mcIterator.hasNext() ) {
			MonitorContext mc = mcIterator.next();

			ClaimStatusInquiryProcess instance = new BeanClaimStatusInquiryProcess(getConfig());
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
 * Uses the same key rule as every builder in this class, so all event types here match on
 * ECSParentID.
 */
private List<Object> getQueryWhereClauseParametersIE_View_Claim_StatusWI_CREATED(EventWrapper event) throws OMRuntimeException
{
	List<Object> parameters = new ArrayList<Object>();
	com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
	
	if (xsVal1 != null) {
		if (xsVal1.toString().length() > 256) throw new StringTooLongException("<non metric>", xsVal1.toString());
		parameters.add(new String(xsVal1.toString()));
	}
	else {
		parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	}
	return parameters;
}


/**
 * Keeps a connection open around the base handling of the Transfer_To_Specialist ENTRY event.
 */
protected void handleIE_Transfer_To_SpecialistENTRY(EventWrapper event, IEDefinitionProcessingResult mr) throws OMRuntimeException {
	boolean completed = false;
	try {
		getMonitorPersistentMgr().connectToDataSource("CLAIMSUMMARYMM");
		super.handleIE_Transfer_To_SpecialistENTRY(event, mr);
		completed = true;
	}
	catch(SQLException sqle) {
		throw new OMRuntimeException(sqle);
	} catch (NamingException e) {
		throw new OMRuntimeException(e);
	}
	finally {
		try {
			// The close runs even when the base handler throws.
			mpm.closeDataSourceConnection();
		} catch (SQLException e) {
			if (completed)
				throw new OMRuntimeException(e);
		}
	}
}

/**
 * Runs the shared key query for the Transfer_To_Specialist ENTRY event, one instance per matching
 * non-deleted row.
 */
protected Collection<ClaimStatusInquiryProcess> queryIE_Transfer_To_SpecialistENTRY(EventWrapper event) throws OMRuntimeException {
	
	List<ClaimStatusInquiryProcess> instances = new ArrayList<ClaimStatusInquiryProcess> ();
	// create query
	StringBuilder query = new StringBuilder("SELECT ");
	MonitorContext template = BeanClaimStatusInquiryProcess.getMonitorContextTemplate();
	query.append(template.getSelectList("M1"));
	query.append(" FROM ");
	query.append("CLAIMSUMMARYMM.MCT_CLMSTTSNQRY_20090701164102 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLAIMSTATUSNQRYPRCSSNSTNCD = ?)");

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Transfer_To_SpecialistENTRY", "SQL=" + query);
	}
	List<Object> parms = getQueryWhereClauseParametersIE_Transfer_To_SpecialistENTRY(event);
	List<MonitorContext> existingMCs;
	try {
		existingMCs = mpm.findMonitorContextByMCView(template,
													 (short)0,
													 query.toString(),
													 parms);
		Iterator<MonitorContext> mcIterator = existingMCs.iterator();
		while (mcIterator.hasNext() ) {
			MonitorContext mc = mcIterator.next();

			ClaimStatusInquiryProcess instance = new BeanClaimStatusInquiryProcess(getConfig());
			// Shares the manager with this object, so every loaded instance uses one
			// MonitorPersistentManager.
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
 * Binds ECSParentID from currentEvent, at most 256 characters, or a VARCHAR SQL NULL, which then
 * matches no rows.
 */
private List<Object> getQueryWhereClauseParametersIE_Transfer_To_SpecialistENTRY(EventWrapper event) throws OMRuntimeException
{
	List<Object> parameters = new ArrayList<Object>();
	com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
	
	if (xsVal1 != null) {
		if (xsVal1.toString().length() > 256) throw new StringTooLongException("<non metric>", xsVal1.toString());
		parameters.add(new String(xsVal1.toString()));
	}
	else {
		parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	}
	return parameters;
}


/**
 * Creates a new instance for the Transfer_To_Specialist ENTRY event in the fixed order: manager,
 * creation time, defaults, keys, then the context.
 */
protected BaseClaimStatusInquiryProcess createIE_Transfer_To_SpecialistENTRY(EventWrapper event) throws Exception {
	ClaimStatusInquiryProcess instance = new BeanClaimStatusInquiryProcess(getConfig());
	
	instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
	XsDateTime createTime = null;
	try {
    	// Falls back to a default-constructed XsDateTime if the event's creation time cannot be
    	// used.
    	createTime = new XsDateTime(event.getCreationTime());
    } catch (Exception e){
		createTime = new XsDateTime();
	}
	
	setMetricDefaults(instance);
	triggerKeysIE_Transfer_To_SpecialistENTRY(instance, event);
	// Added only once the defaults and keys are set on the instance.
	instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
	return instance;
}

/**
 * Holds a connection open for the base handling of the Transfer_To_Specialist EXIT event and
 * closes it in the finally block.
 */
protected void handleIE_Transfer_To_SpecialistEXIT(EventWrapper event, IEDefinitionProcessingResult mr) throws OMRuntimeException {
	boolean completed = false;
	try {
		getMonitorPersistentMgr().connectToDataSource("CLAIMSUMMARYMM");
		super.handleIE_Transfer_To_SpecialistEXIT(event, mr);
		completed = true;
	}
	catch(SQLException sqle) {
		throw new OMRuntimeException(sqle);
	} catch (NamingException e) {
		throw new OMRuntimeException(e);
	}
	finally {
		try {
			mpm.closeDataSourceConnection();
		} catch (SQLException e) {
			// The handler's own exception wins over a close failure.
			if (completed)
				throw new OMRuntimeException(e);
		}
	}
}

/**
 * Runs the shared key query for the Transfer_To_Specialist EXIT event. It does not connect, so mpm
 * must already be set.
 */
protected Collection<ClaimStatusInquiryProcess> queryIE_Transfer_To_SpecialistEXIT(EventWrapper event) throws OMRuntimeException {
	
	List<ClaimStatusInquiryProcess> instances = new ArrayList<ClaimStatusInquiryProcess> ();
	// create query
	StringBuilder query = new StringBuilder("SELECT ");
	MonitorContext template = BeanClaimStatusInquiryProcess.getMonitorContextTemplate();
	query.append(template.getSelectList("M1"));
	query.append(" FROM ");
	query.append("CLAIMSUMMARYMM.MCT_CLMSTTSNQRY_20090701164102 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_CLAIMSTATUSNQRYPRCSSNSTNCD = ?)");

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Transfer_To_SpecialistEXIT", "SQL=" + query);
	}
	// One parameter for the one ? in the query text.
	List<Object> parms = getQueryWhereClauseParametersIE_Transfer_To_SpecialistEXIT(event);
	List<MonitorContext> existingMCs;
	try {
		existingMCs = mpm.findMonitorContextByMCView(template,
													 (short)0,
													 query.toString(),
													 parms);
		Iterator<MonitorContext> mcIterator = existingMCs.iterator();
		while (mcIterator.hasNext() ) {
			MonitorContext mc = mcIterator.next();

			ClaimStatusInquiryProcess instance = new BeanClaimStatusInquiryProcess(getConfig());
			// Each loaded instance reuses mpm rather than creating a manager of its own.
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
 * Builds the parameter list the same way as the other builders: one ECSParentID value from
 * currentEvent, a limit of 256 characters, or a VARCHAR SQL NULL when absent.
 */
private List<Object> getQueryWhereClauseParametersIE_Transfer_To_SpecialistEXIT(EventWrapper event) throws OMRuntimeException
{
	List<Object> parameters = new ArrayList<Object>();
	com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class));
	
	if (xsVal1 != null) {
		if (xsVal1.toString().length() > 256) throw new StringTooLongException("<non metric>", xsVal1.toString());
		// Binds the string value of xsVal1 as the only query parameter.
		parameters.add(new String(xsVal1.toString()));
	}
	else {
		parameters.add(new SQLNull(java.sql.Types.VARCHAR));
	}
	return parameters;
}


}
