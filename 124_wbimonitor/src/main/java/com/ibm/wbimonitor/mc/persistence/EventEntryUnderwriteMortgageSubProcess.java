/*
 * Routes each inbound event of the UnderwriteMortgageSubProcess monitoring context through the
 * database. Each handleIE_ override opens a connection on a lazily built MonitorPersistentManager,
 * delegates to the inherited handler and closes the connection in finally. The paired queryIE_
 * overrides select rows from one monitoring context table by a single key read from the event
 * header, either ECSCurrentID or ECSParentID. They wrap each row in a
 * BeanUnderwriteMortgageSubProcess that shares that manager.
 * createIE_UnderwriteMortgageSubProcessENTRY builds new instances, and the correlate methods
 * return instance IDs for transfer events. The query methods read the mpm field directly, so they
 * depend on getMonitorPersistentMgr having assigned it first.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryUnderwriteMortgageSubProcess;
import com.ibm.wbimonitor.mc.BaseUnderwriteMortgageSubProcess;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Generated event entry processing logic for the 
 * "MortgageRefinancingMM" model.
 */

public class EventEntryUnderwriteMortgageSubProcess extends BaseEventEntryUnderwriteMortgageSubProcess{
	/**
	 * Shared by all objects of this class: each construction reads the current value and then
	 * increments it, so the first object sees 1, the second 2, and so on.
	 */
	public static int counter = 1;
	/**
	 * Sequence number fixed at construction; its only use is the suffix of LOGGER_NAME.
	 */
	private int entryCount = counter++;
	/**
	 * Source-class name handed to logp, with ':' and entryCount appended so trace lines from
	 * different objects can be told apart; for example, the third object created logs under a name
	 * ending in ':3'. The static logger below is obtained without this suffix.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.persistence.EventEntryUnderwriteMortgageSubProcess:"+entryCount; 
	/**
	 * One Logger for the whole class, bound to the runtimeMessages resource bundle; the query
	 * methods build their FINER messages only after isLoggable confirms the level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.persistence.EventEntryUnderwriteMortgageSubProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Public constant; getMonitorPersistentMgr passes its own copy of the same literal to
	 * setVersionNumber instead of reading this field, so editing one does not change the other.
	 */
	public static final long VERSION = 20091030113852l;
	
	/**
	 * Assigned on the first call to getMonitorPersistentMgr and kept for the life of this object;
	 * every bean built by the query and create methods receives this same manager, so they share
	 * its connection state with this handler.
	 */
	private MonitorPersistentManager mpm = null;
	

    /**
     * Correlate with a local instance.
     */
	@Override
	protected List<Long> correlateTransferEventToInstances(com.ibm.wbimonitor.server.common.FragmentEntry fe) throws OMRuntimeException{
		// Collects the mciId of each matching monitoring context in the order the manager returns
		// them; stays empty when no row matches, and that empty list is what the caller gets.
		java.util.List<java.lang.Long> result = new java.util.ArrayList<java.lang.Long>();
		// Turns true only after the lookup has finished; the finally block reads it to decide
		// whether a failure while closing may surface.
		boolean completed = false;
		try{
			// Connect to the data source
			getMonitorPersistentMgr().connectToDataSource("MortgageRefinancingMM");
			// Column template of the UnderwriteMortgageSubProcess bean, given to
			// findLimitedMonitorContext together with the where clause below.
			MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
			String xsd_M_UNDERWRTMRTGGSBPRCSSNSTNCD = "M_UNDERWRTMRTGGSBPRCSSNSTNCD";
			// XPath into the Common Base Event header that selects the ECSCurrentID text; the
			// value it yields becomes the only bound parameter.
			String meta_M_UNDERWRTMRTGGSBPRCSSNSTNCD = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()";
			// Held as text and parsed to the long 1000 at the call; Long.parseLong throws
			// NumberFormatException for a non-numeric literal, and that exception is not caught
			// here.
			String MIN_MonitoringContextId = "1000";
			// Holds exactly one placeholder, so parms must carry exactly one element; the column
			// named by the xsd_ variable is compared with the event's ECSCurrentID.
			String where = "(" + xsd_M_UNDERWRTMRTGGSBPRCSSNSTNCD + "=?)";
			String modelVersion = "MortgageRefinancingMM 2009-10-30T11:38:52Z";
			// Reads from the fragment entry's cached event wrapper, passing the model version
			// string along with the XPath; the cast expects a String or null back.
			String M_UNDERWRTMRTGGSBPRCSSNSTNCD = (String) fe.getCachedEventWrapper().getScalarValueOf(meta_M_UNDERWRTMRTGGSBPRCSSNSTNCD, modelVersion, String.class);
			// A null key still produces a one-element list whose element is null, so the
			// placeholder count and the parameter count stay equal.
			List<String> parms = Arrays.asList(new String[] { M_UNDERWRTMRTGGSBPRCSSNSTNCD });

			// Runs over the connection opened at the start of the try block; an SQLException or
			// NamingException from here or from the connect step is rewrapped below as
			// OMRuntimeException.
			List<MonitorContext> mcs = 	mpm.findLimitedMonitorContext(template, where, parms, Long.parseLong(MIN_MonitoringContextId));
			// convert the results into a List of longs to return
			for (MonitorContext mc : mcs){
				Long id = mc.getMciId();
				// Each MonitorContext contributes only its ID; the contexts themselves are
				// discarded once the loop ends.
				result.add(id);
			}
			// Reached only if every step above returned normally.
			completed = true;
		}catch(java.sql.SQLException e){
			// Both checked failures leave as the same unchecked OMRuntimeException, with the
			// original exception as its cause.
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// Runs even when the lookup threw. An SQLException from closing is rethrown as
				// OMRuntimeException only after the try block completed, never in place of an
				// exception already leaving it.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}		
		// Reached only when neither the lookup nor the close threw, so the caller receives a list,
		// possibly empty, and never null.
		return result;
	}


    /**
     * Correlate with a transferred instance.
     */
	@Override
	protected List<Long> correlateTransferEventToTransferredInstances(com.ibm.wbimonitor.server.common.FragmentEntry fe) throws OMRuntimeException{
		// Same flow as correlateTransferEventToInstances; the extra condition in the where clause
		// is the only difference.
		java.util.List<java.lang.Long> result = new java.util.ArrayList<java.lang.Long>();
		// Same meaning as in the method above: close failures are ignored unless the lookup
		// completed.
		boolean completed = false;
		try{
			// Connect to the data source
			getMonitorPersistentMgr().connectToDataSource("MortgageRefinancingMM");
			MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
			String xsd_M_UNDERWRTMRTGGSBPRCSSNSTNCD = "M_UNDERWRTMRTGGSBPRCSSNSTNCD";
			String meta_M_UNDERWRTMRTGGSBPRCSSNSTNCD = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()";
			String MIN_MonitoringContextId = "1000";
			// The second condition admits only rows whose TRANSFER_SOURCE is set. A row holding
			// the event's ECSCurrentID but a NULL TRANSFER_SOURCE is returned by the other
			// correlate method and excluded here.
			String where = "(" + xsd_M_UNDERWRTMRTGGSBPRCSSNSTNCD + "=?) and (TRANSFER_SOURCE is not null)";
			String modelVersion = "MortgageRefinancingMM 2009-10-30T11:38:52Z";
			// Uses the same ECSCurrentID XPath and model version string as the method above, so
			// both correlate methods key on the same header value.
			String M_UNDERWRTMRTGGSBPRCSSNSTNCD = (String) fe.getCachedEventWrapper().getScalarValueOf(meta_M_UNDERWRTMRTGGSBPRCSSNSTNCD, modelVersion, String.class);
			List<String> parms = Arrays.asList(new String[] { M_UNDERWRTMRTGGSBPRCSSNSTNCD });

			// The same limit value of 1000 is passed here as in the other correlate method.
			List<MonitorContext> mcs = 	mpm.findLimitedMonitorContext(template, where, parms, Long.parseLong(MIN_MonitoringContextId));
			// convert the results into a List of longs to return
			for (MonitorContext mc : mcs){
				Long id = mc.getMciId();
				// IDs are appended in result order; when no row matches, the list stays empty.
				result.add(id);
			}
			// Set only after the loop, so an exception thrown while reading an ID also counts as
			// failure for the finally block.
			completed = true;
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// Always attempted, so each call releases the connection it opened; if the lookup
				// had already failed, a close error is dropped and the earlier OMRuntimeException
				// is the one that propagates.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}		
		// Returned only after a successful close, or after a close failure when the lookup itself
		// had failed.
		return result;
	}

	
	/**
	 * Builds the shared manager on its first call and returns the cached instance on every later
	 * call.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
		// Only a null field triggers construction, so lookupDataSource and setVersionNumber run at
		// most once per object while mpm keeps its first value.
		if (mpm == null) {
			mpm = new MonitorPersistentManager();
			// Resolves the data source; the NamingException declared by this method comes from
			// this call.
			mpm.lookupDataSource();
			// Version number given to the manager once, at creation; it is the same digit string
			// used in the table name of the queries and in the logger names of this class.
			mpm.setVersionNumber(20091030113852l);
		}
		// Callers in this class reach mpm through this method only in the connect steps and in the
		// create method; the query methods read the field directly.
		return mpm;
	}
	
   	/**
   	 * Handle processing of event entry IE_UnderwriteMortgageSubProcessENTRY for the 'UnderwriteMortgageSubProcess' definition.
   	 * 
   	 */
   	@Override
	protected void handleIE_UnderwriteMortgageSubProcessENTRY(EventWrapper currentEvent,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Becomes true only when the inherited handler returned normally; the finally block uses
		// it so that an error while closing never replaces an exception already thrown by the
		// connect step or the handler.
		boolean completed = false;
		try{
			// Creates the manager on first use and opens the connection under the upper-case data
			// source name; the query methods of this class use mpm directly, so this call must
			// come before any of them run.
			getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
			// The event processing itself happens in the base class; SQLException and
			// NamingException are converted below, while other runtime exceptions pass through and
			// the connection is still closed in finally.
			super.handleIE_UnderwriteMortgageSubProcessENTRY(currentEvent, ret);
			completed = true;
		}catch(java.sql.SQLException e){
			// Wraps the checked exception so the method can keep its single declared
			// OMRuntimeException.
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// Runs whether or not the try block failed, so each handler call closes the
				// connection it opened.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
   	
	/**
	 * Looks up the live monitoring contexts whose key column equals the value taken from this
	 * event and turns each into a bean. It uses the mpm field as left by getMonitorPersistentMgr
	 * and returns an empty list when nothing matches.
	 */
	@Override
	protected java.util.Collection<UnderwriteMortgageSubProcess> queryIE_UnderwriteMortgageSubProcessENTRY(EventWrapper currentEvent) throws OMRuntimeException {

		// Filled in the loop below; no row means an empty, non-null list.
		List<UnderwriteMortgageSubProcess> instances = new ArrayList<UnderwriteMortgageSubProcess>(); 
		StringBuilder query = new StringBuilder( "SELECT " );
		MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
		// The select list comes from the bean template, with each column qualified by the alias
		// M1; the FROM and WHERE clauses below use the same alias, and all three must stay in
		// step.
		query.append( template.getSelectList("M1") );
		query.append( " FROM " );
		// Fully qualified table name; its numeric suffix is the same digit string given to
		// setVersionNumber.
		query.append( "MORTGAGEREFINANCINGMM.MCT_NDRWRTMRTGG_20091030113852 M1 " ); 
		// READY_FOR_DELETE = 0 keeps rows marked for deletion out of the result, and the single ?
		// is bound to the one value built by
		// getQueryWhereClauseParametersIE_UnderwriteMortgageSubProcessENTRY.
		query.append( "WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_UNDERWRTMRTGGSBPRCSSNSTNCD = ?)" );
	
		// Guarded by isLoggable so the SQL string is only concatenated when FINER tracing is on;
		// the trace shows the statement text with its placeholder, not the bound key.
		if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER,LOGGER_NAME,"queryIE_UnderwriteMortgageSubProcessENTRY","SQL="+query);
		// Computed before the try block, so a StringTooLongException from an over-long key leaves
		// this method before any database access.
		List<Object> parms = getQueryWhereClauseParametersIE_UnderwriteMortgageSubProcessENTRY(currentEvent);
		
		try{
			//Get the instances here
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// One bean per returned row: for two matching rows the result holds two beans, each
			// with its own MonitorContext but sharing mpm.
			for(MonitorContext mc: existingMCs){
				// Each bean is built from the configuration returned by this handler's getConfig.
				UnderwriteMortgageSubProcess instance = new BeanUnderwriteMortgageSubProcess(getConfig());
	
				// Hands over the manager before the context, the same order the create method and
				// every other query method use.
				instance.setMonitorPersistentMgr(mpm);
				// Binds the bean to the row just read, so later updates through the bean act on
				// that monitoring context.
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			// Returned from inside the try block; the only checked failure, an SQLException from
			// the lookup, is rewrapped below.
			return instances;
		}catch( java.sql.SQLException sqle ) {
			// Keeps the declared OMRuntimeException as the only exception type this method
			// declares.
			throw new OMRuntimeException(sqle);
		}
	}
	
	//Create a java.util.List of where clause parameters for the identity from the event.
	@SuppressWarnings("unchecked")
	private List<Object> getQueryWhereClauseParametersIE_UnderwriteMortgageSubProcessENTRY( EventWrapper currentEvent ) throws OMRuntimeException{
		// Returns a one-element list that lines up with the single ? in the query: either the key
		// string or a typed SQL NULL.
		List<Object> parameters = new ArrayList<Object>();
		
		// Reads the ECSCurrentID text from the event header as a String and converts it through
		// xsString_PreservingNull; the check below covers the case where that call returns null.
		XsString xsValue =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",java.lang.String.class ));
		// Only non-null keys are length-checked and bound as text.
		if( xsValue != null ) {
			// The maximum length is 256.
			// Check that xsValue is not too long.  If so, throw an exception.
			if( xsValue.toString().length() > 256 ) {
				// With the 256-character limit, a key of exactly 256 characters passes and one of
				// 257 throws; the exception carries the label "<non metric>" and the rejected
				// value.
				throw new StringTooLongException("<non metric>", xsValue.toString());
			}
			// The key is bound as a plain String built from the XsString's text.
			parameters.add(new String(xsValue.toString()));
		}else {
			// An absent key is still sent as a parameter, typed VARCHAR, so the parameter count
			// always matches the single placeholder.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		// Always exactly one element, on either branch.
		return parameters;
	}
		
	/**
	 * Create the instance for the path IE_UnderwriteMortgageSubProcessENTRY in the 'UnderwriteMortgageSubProcess' definition.
	 **/
	@Override
	protected BaseUnderwriteMortgageSubProcess createIE_UnderwriteMortgageSubProcessENTRY(EventWrapper currentEvent) throws Exception{

		// Declared with the interface-like type UnderwriteMortgageSubProcess but returned as
		// BaseUnderwriteMortgageSubProcess, so the bean class must satisfy both.
		UnderwriteMortgageSubProcess instance;

		// Built from this handler's configuration, like the beans created by the query methods.
		instance = new BeanUnderwriteMortgageSubProcess(getConfig());
		// Unlike the query methods, this goes through getMonitorPersistentMgr, so the manager is
		// created here if no handler has created it yet.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());



		//Get the creation time.
		XsDateTime instanceCreationTime = null;
		try{
 			// Uses the creation time carried by the event when the wrapper can supply one; any
 			// exception here, of any type, selects the fallback.
 			instanceCreationTime = new XsDateTime( currentEvent.getCreationTime() );
 		}catch( Exception e ){ //If wrapper can't provide us a creation timestamp, resort to this
 			// Fallback timestamp from the no-argument XsDateTime constructor.
 			instanceCreationTime = new XsDateTime();
 		}
		//Set the metric attribute default values, which are defined in the model.
		setMetricDefaults(instance);   
		//Generate the identity, using the mapped data.  
		triggerKeysIE_UnderwriteMortgageSubProcessENTRY(instance, currentEvent);
		// Runs only after the metric defaults and the event keys have been applied to the
		// instance; the timestamp is passed first, followed by two nulls and false.
		instance.addMonitoringContext( instanceCreationTime.getTimestamp(), null, null, false);

		// Returned as the base type; the same bean object keeps the shared manager set above.
		return instance;
	}
   	/**
   	 * Handle processing of event entry IE_UnderwriteMortgageSubProcessEXIT for the 'UnderwriteMortgageSubProcess' definition.
   	 * 
   	 */
   	@Override
	protected void handleIE_UnderwriteMortgageSubProcessEXIT(EventWrapper currentEvent,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Same completed-flag rule as the ENTRY handler: close failures surface only after a
		// normal return from the inherited handler.
		boolean completed = false;
		try{
			// Opens the connection under the same upper-case data source name used by every
			// handler in this class.
			getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
			// Delegates the EXIT event to the base class inside the open connection.
			super.handleIE_UnderwriteMortgageSubProcessEXIT(currentEvent, ret);
			completed = true;
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// Closed in every case, including when the inherited handler threw.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
   	
	/**
	 * Runs the same SQL as the ENTRY query and reads the same ECSCurrentID header value, so an
	 * EXIT event finds the instance created for the matching ENTRY key; only the method name in
	 * the trace differs.
	 */
	@Override
	protected java.util.Collection<UnderwriteMortgageSubProcess> queryIE_UnderwriteMortgageSubProcessEXIT(EventWrapper currentEvent) throws OMRuntimeException {

		List<UnderwriteMortgageSubProcess> instances = new ArrayList<UnderwriteMortgageSubProcess>(); 
		StringBuilder query = new StringBuilder( "SELECT " );
		MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
		query.append( template.getSelectList("M1") );
		query.append( " FROM " );
		query.append( "MORTGAGEREFINANCINGMM.MCT_NDRWRTMRTGG_20091030113852 M1 " ); 
		// Same filter as the ENTRY query: only rows not marked for deletion whose key equals the
		// bound value.
		query.append( "WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_UNDERWRTMRTGGSBPRCSSNSTNCD = ?)" );
	
		// The method name passed to logp identifies this query in FINER traces, since the SQL text
		// is identical to the ENTRY query.
		if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER,LOGGER_NAME,"queryIE_UnderwriteMortgageSubProcessEXIT","SQL="+query);
		// Parameters are built outside the try block, so key validation errors are not wrapped as
		// database failures.
		List<Object> parms = getQueryWhereClauseParametersIE_UnderwriteMortgageSubProcessEXIT(currentEvent);
		
		try{
			//Get the instances here
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// An empty result produces an empty collection, not an error.
			for(MonitorContext mc: existingMCs){
				UnderwriteMortgageSubProcess instance = new BeanUnderwriteMortgageSubProcess(getConfig());
	
				// Every bean shares this object's manager rather than receiving its own.
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			// The collection is a new ArrayList per call, so callers may add to it without
			// affecting other calls.
			return instances;
		}catch( java.sql.SQLException sqle ) {
			throw new OMRuntimeException(sqle);
		}
	}
	
	//Create a java.util.List of where clause parameters for the identity from the event.
	@SuppressWarnings("unchecked")
	private List<Object> getQueryWhereClauseParametersIE_UnderwriteMortgageSubProcessEXIT( EventWrapper currentEvent ) throws OMRuntimeException{
		// Builds the single parameter for queryIE_UnderwriteMortgageSubProcessEXIT from the same
		// header field as the ENTRY version.
		List<Object> parameters = new ArrayList<Object>();
		
		// Reads ECSCurrentID, the same header value the correlate methods use.
		XsString xsValue =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",java.lang.String.class ));
		if( xsValue != null ) {
			// The maximum length is 256.
			// Check that xsValue is not too long.  If so, throw an exception.
			if( xsValue.toString().length() > 256 ) {
				// A key longer than 256 characters stops the lookup here with
				// StringTooLongException.
				throw new StringTooLongException("<non metric>", xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));
		}else {
			// A null key becomes a VARCHAR-typed SQL NULL rather than being left out.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
		
   	/**
   	 * Handle processing of event entry IE_SendCommunicationRequestCHANGED for the 'UnderwriteMortgageSubProcess' definition.
   	 * 
   	 */
   	@Override
	protected void handleIE_SendCommunicationRequestCHANGED(EventWrapper currentEvent,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Same connection pattern as the other handlers; the flag only controls whether a close
		// failure can be thrown.
		boolean completed = false;
		try{
			// The connection opened here is the one the queries of this class run on through mpm.
			getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
			// Processing of the SendCommunicationRequest change event is done by the base class.
			super.handleIE_SendCommunicationRequestCHANGED(currentEvent, ret);
			completed = true;
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// Closed even if the inherited handler threw; the close error is ignored in that
				// case.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
   	
	/**
	 * Looks up UnderwriteMortgageSubProcess instances for a SendCommunicationRequest change event,
	 * using the same table, filter and ECSCurrentID key as the subprocess ENTRY and EXIT queries.
	 */
	@Override
	protected java.util.Collection<UnderwriteMortgageSubProcess> queryIE_SendCommunicationRequestCHANGED(EventWrapper currentEvent) throws OMRuntimeException {

		List<UnderwriteMortgageSubProcess> instances = new ArrayList<UnderwriteMortgageSubProcess>(); 
		StringBuilder query = new StringBuilder( "SELECT " );
		MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
		query.append( template.getSelectList("M1") );
		query.append( " FROM " );
		query.append( "MORTGAGEREFINANCINGMM.MCT_NDRWRTMRTGG_20091030113852 M1 " ); 
		// One placeholder, matched by the one parameter from
		// getQueryWhereClauseParametersIE_SendCommunicationRequestCHANGED.
		query.append( "WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_UNDERWRTMRTGGSBPRCSSNSTNCD = ?)" );
	
		// Trace output names this query so its identical SQL can be told apart from the others.
		if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER,LOGGER_NAME,"queryIE_SendCommunicationRequestCHANGED","SQL="+query);
		// Key extraction and length validation happen before the database call.
		List<Object> parms = getQueryWhereClauseParametersIE_SendCommunicationRequestCHANGED(currentEvent);
		
		try{
			//Get the instances here
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// Each returned context gets its own bean; they all share the manager of this handler.
			for(MonitorContext mc: existingMCs){
				// Built with getConfig just as in the create method, so found and created
				// instances share one configuration source.
				UnderwriteMortgageSubProcess instance = new BeanUnderwriteMortgageSubProcess(getConfig());
	
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			// Returns every matching instance; the caller decides what to do with several.
			return instances;
		}catch( java.sql.SQLException sqle ) {
			throw new OMRuntimeException(sqle);
		}
	}
	
	//Create a java.util.List of where clause parameters for the identity from the event.
	@SuppressWarnings("unchecked")
	private List<Object> getQueryWhereClauseParametersIE_SendCommunicationRequestCHANGED( EventWrapper currentEvent ) throws OMRuntimeException{
		// One-element parameter list for the SendCommunicationRequest query.
		List<Object> parameters = new ArrayList<Object>();
		
		// Keyed on ECSCurrentID, like the two subprocess queries above and unlike the
		// Approve_Mortgage and Update_Status_To queries below.
		XsString xsValue =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",java.lang.String.class ));
		if( xsValue != null ) {
			// The maximum length is 256.
			// Check that xsValue is not too long.  If so, throw an exception.
			if( xsValue.toString().length() > 256 ) {
				// Over 256 characters, the key is rejected with StringTooLongException before any
				// SQL is run.
				throw new StringTooLongException("<non metric>", xsValue.toString());
			}
			// Bound as a String value for the single ? in the query.
			parameters.add(new String(xsValue.toString()));
		}else {
			// Absent key: a typed VARCHAR SQL NULL keeps the parameter list at one element.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
		
   	/**
   	 * Handle processing of event entry IE_Approve_MortgageENTRY for the 'UnderwriteMortgageSubProcess' definition.
   	 * 
   	 */
   	@Override
	protected void handleIE_Approve_MortgageENTRY(EventWrapper currentEvent,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// The Approve_Mortgage handlers follow the same connect, delegate and close sequence as
		// the subprocess handlers.
		boolean completed = false;
		try{
			// Creates the manager on first use; later queries of this class read the same mpm
			// field.
			getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
			// Processing of the Approve_Mortgage ENTRY event is done by the base class inside the
			// open connection.
			super.handleIE_Approve_MortgageENTRY(currentEvent, ret);
			completed = true;
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// Releases the connection opened at the start of this call.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
   	
	/**
	 * Same table and filter as the subprocess queries, but the parameter helper below reads
	 * ECSParentID, so this event finds the subprocess instance whose stored key equals the event's
	 * parent ID.
	 */
	@Override
	protected java.util.Collection<UnderwriteMortgageSubProcess> queryIE_Approve_MortgageENTRY(EventWrapper currentEvent) throws OMRuntimeException {

		List<UnderwriteMortgageSubProcess> instances = new ArrayList<UnderwriteMortgageSubProcess>(); 
		StringBuilder query = new StringBuilder( "SELECT " );
		MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
		query.append( template.getSelectList("M1") );
		query.append( " FROM " );
		query.append( "MORTGAGEREFINANCINGMM.MCT_NDRWRTMRTGG_20091030113852 M1 " ); 
		// The column compared here is the same one used for ECSCurrentID above; only the source of
		// the bound value changes.
		query.append( "WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_UNDERWRTMRTGGSBPRCSSNSTNCD = ?)" );
	
		if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER,LOGGER_NAME,"queryIE_Approve_MortgageENTRY","SQL="+query);
		// The helper supplies the event's ECSParentID, not its ECSCurrentID.
		List<Object> parms = getQueryWhereClauseParametersIE_Approve_MortgageENTRY(currentEvent);
		
		try{
			//Get the instances here
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// An event whose parent ID matches no stored key yields an empty collection.
			for(MonitorContext mc: existingMCs){
				UnderwriteMortgageSubProcess instance = new BeanUnderwriteMortgageSubProcess(getConfig());
	
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			// Returned inside the try block; a failed lookup surfaces as OMRuntimeException.
			return instances;
		}catch( java.sql.SQLException sqle ) {
			throw new OMRuntimeException(sqle);
		}
	}
	
	//Create a java.util.List of where clause parameters for the identity from the event.
	@SuppressWarnings("unchecked")
	private List<Object> getQueryWhereClauseParametersIE_Approve_MortgageENTRY( EventWrapper currentEvent ) throws OMRuntimeException{
		// Builds the single parameter from the ECSParentID header field.
		List<Object> parameters = new ArrayList<Object>();
		
		// From this helper on, the key comes from ECSParentID instead of ECSCurrentID, yet it is
		// compared with the same key column, so these events match the instance whose stored key
		// equals their parent ID.
		XsString xsValue =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",java.lang.String.class ));
		if( xsValue != null ) {
			// The maximum length is 256.
			// Check that xsValue is not too long.  If so, throw an exception.
			if( xsValue.toString().length() > 256 ) {
				// Same 256-character limit as the ECSCurrentID helpers: 256 characters pass, 257
				// throw.
				throw new StringTooLongException("<non metric>", xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));
		}else {
			// A null parent ID is bound as a VARCHAR-typed SQL NULL.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
		
   	/**
   	 * Handle processing of event entry IE_Approve_MortgageEXIT for the 'UnderwriteMortgageSubProcess' definition.
   	 * 
   	 */
   	@Override
	protected void handleIE_Approve_MortgageEXIT(EventWrapper currentEvent,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Same completed flag as every other handler in this class.
		boolean completed = false;
		try{
			getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
			// The base class processes the Approve_Mortgage EXIT event while the connection is
			// open.
			super.handleIE_Approve_MortgageEXIT(currentEvent, ret);
			completed = true;
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// Closing here ends the connection opened for this call.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
   	
	/**
	 * Identical SQL and ECSParentID key as the Approve_Mortgage ENTRY query.
	 */
	@Override
	protected java.util.Collection<UnderwriteMortgageSubProcess> queryIE_Approve_MortgageEXIT(EventWrapper currentEvent) throws OMRuntimeException {

		List<UnderwriteMortgageSubProcess> instances = new ArrayList<UnderwriteMortgageSubProcess>(); 
		StringBuilder query = new StringBuilder( "SELECT " );
		MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
		query.append( template.getSelectList("M1") );
		query.append( " FROM " );
		query.append( "MORTGAGEREFINANCINGMM.MCT_NDRWRTMRTGG_20091030113852 M1 " ); 
		query.append( "WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_UNDERWRTMRTGGSBPRCSSNSTNCD = ?)" );
	
		// The trace names this query, since the SQL text is the same as the other queries.
		if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER,LOGGER_NAME,"queryIE_Approve_MortgageEXIT","SQL="+query);
		// ECSParentID is read and checked before the database is touched.
		List<Object> parms = getQueryWhereClauseParametersIE_Approve_MortgageEXIT(currentEvent);
		
		try{
			//Get the instances here
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// One bean per matching row, all sharing mpm.
			for(MonitorContext mc: existingMCs){
				UnderwriteMortgageSubProcess instance = new BeanUnderwriteMortgageSubProcess(getConfig());
	
				// The manager is set before the context, as in every other query method.
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		}catch( java.sql.SQLException sqle ) {
			throw new OMRuntimeException(sqle);
		}
	}
	
	//Create a java.util.List of where clause parameters for the identity from the event.
	@SuppressWarnings("unchecked")
	private List<Object> getQueryWhereClauseParametersIE_Approve_MortgageEXIT( EventWrapper currentEvent ) throws OMRuntimeException{
		// Single-parameter list built from ECSParentID.
		List<Object> parameters = new ArrayList<Object>();
		
		// ECSParentID again, matching the other Approve_Mortgage helpers.
		XsString xsValue =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",java.lang.String.class ));
		if( xsValue != null ) {
			// The maximum length is 256.
			// Check that xsValue is not too long.  If so, throw an exception.
			if( xsValue.toString().length() > 256 ) {
				// Raised for keys longer than 256 characters.
				throw new StringTooLongException("<non metric>", xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));
		}else {
			// A null value is bound as a VARCHAR NULL to keep one parameter.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
		
   	/**
   	 * Handle processing of event entry IE_Approve_MortgageEXPIRED for the 'UnderwriteMortgageSubProcess' definition.
   	 * 
   	 */
   	@Override
	protected void handleIE_Approve_MortgageEXPIRED(EventWrapper currentEvent,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Same completed-flag handling for the EXPIRED event.
		boolean completed = false;
		try{
			getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
			// The base class handles the EXPIRED event while the connection is open.
			super.handleIE_Approve_MortgageEXPIRED(currentEvent, ret);
			completed = true;
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// Close attempted whether the handler succeeded or failed.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				// A close failure surfaces only after the inherited handler returned normally.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
   	
	/**
	 * Looks up instances for the EXPIRED event by the event's ECSParentID against the shared key
	 * column.
	 */
	@Override
	protected java.util.Collection<UnderwriteMortgageSubProcess> queryIE_Approve_MortgageEXPIRED(EventWrapper currentEvent) throws OMRuntimeException {

		List<UnderwriteMortgageSubProcess> instances = new ArrayList<UnderwriteMortgageSubProcess>(); 
		StringBuilder query = new StringBuilder( "SELECT " );
		MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
		query.append( template.getSelectList("M1") );
		query.append( " FROM " );
		query.append( "MORTGAGEREFINANCINGMM.MCT_NDRWRTMRTGG_20091030113852 M1 " ); 
		// Rows marked for deletion are skipped here just as in every other query.
		query.append( "WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_UNDERWRTMRTGGSBPRCSSNSTNCD = ?)" );
	
		if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER,LOGGER_NAME,"queryIE_Approve_MortgageEXPIRED","SQL="+query);
		// Validation of the parent ID runs before the SQL executes.
		List<Object> parms = getQueryWhereClauseParametersIE_Approve_MortgageEXPIRED(currentEvent);
		
		try{
			//Get the instances here
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// Beans are created in result order.
			for(MonitorContext mc: existingMCs){
				UnderwriteMortgageSubProcess instance = new BeanUnderwriteMortgageSubProcess(getConfig());
	
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		}catch( java.sql.SQLException sqle ) {
			throw new OMRuntimeException(sqle);
		}
	}
	
	//Create a java.util.List of where clause parameters for the identity from the event.
	@SuppressWarnings("unchecked")
	private List<Object> getQueryWhereClauseParametersIE_Approve_MortgageEXPIRED( EventWrapper currentEvent ) throws OMRuntimeException{
		// Produces the one bound value for the EXPIRED query.
		List<Object> parameters = new ArrayList<Object>();
		
		// Reads the ECSParentID header text.
		XsString xsValue =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",java.lang.String.class ));
		if( xsValue != null ) {
			// The maximum length is 256.
			// Check that xsValue is not too long.  If so, throw an exception.
			if( xsValue.toString().length() > 256 ) {
				// A parent ID longer than 256 characters throws before the query runs.
				throw new StringTooLongException("<non metric>", xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));
		}else {
			// A null value still yields a one-element list.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
		
   	/**
   	 * Handle processing of event entry IE_Approve_MortgageFAILED for the 'UnderwriteMortgageSubProcess' definition.
   	 * 
   	 */
   	@Override
	protected void handleIE_Approve_MortgageFAILED(EventWrapper currentEvent,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// The FAILED handler uses the same connect, delegate and close pattern.
		boolean completed = false;
		try{
			getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
			// The FAILED event itself is processed by the base class.
			super.handleIE_Approve_MortgageFAILED(currentEvent, ret);
			completed = true;
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// Closed in finally so a failing handler still releases the connection.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
   	
	/**
	 * Same lookup as the other Approve_Mortgage queries: live rows whose key equals the event's
	 * ECSParentID.
	 */
	@Override
	protected java.util.Collection<UnderwriteMortgageSubProcess> queryIE_Approve_MortgageFAILED(EventWrapper currentEvent) throws OMRuntimeException {

		List<UnderwriteMortgageSubProcess> instances = new ArrayList<UnderwriteMortgageSubProcess>(); 
		StringBuilder query = new StringBuilder( "SELECT " );
		MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
		query.append( template.getSelectList("M1") );
		query.append( " FROM " );
		query.append( "MORTGAGEREFINANCINGMM.MCT_NDRWRTMRTGG_20091030113852 M1 " ); 
		query.append( "WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_UNDERWRTMRTGGSBPRCSSNSTNCD = ?)" );
	
		// Tracing includes the method name, the only difference from the other query texts.
		if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER,LOGGER_NAME,"queryIE_Approve_MortgageFAILED","SQL="+query);
		// The parameter list always holds exactly one element.
		List<Object> parms = getQueryWhereClauseParametersIE_Approve_MortgageFAILED(currentEvent);
		
		try{
			//Get the instances here
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// Each row becomes a bean bound to that row's MonitorContext.
			for(MonitorContext mc: existingMCs){
				UnderwriteMortgageSubProcess instance = new BeanUnderwriteMortgageSubProcess(getConfig());
	
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		}catch( java.sql.SQLException sqle ) {
			throw new OMRuntimeException(sqle);
		}
	}
	
	//Create a java.util.List of where clause parameters for the identity from the event.
	@SuppressWarnings("unchecked")
	private List<Object> getQueryWhereClauseParametersIE_Approve_MortgageFAILED( EventWrapper currentEvent ) throws OMRuntimeException{
		// Parameter builder for the FAILED query.
		List<Object> parameters = new ArrayList<Object>();
		
		// Keyed on ECSParentID.
		XsString xsValue =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",java.lang.String.class ));
		if( xsValue != null ) {
			// The maximum length is 256.
			// Check that xsValue is not too long.  If so, throw an exception.
			if( xsValue.toString().length() > 256 ) {
				// The 256-character limit applies only to non-null values.
				throw new StringTooLongException("<non metric>", xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));
		}else {
			// A null parent ID is typed as VARCHAR for the parameter binding.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
		
   	/**
   	 * Handle processing of event entry IE_Approve_MortgageFCOMPLETED for the 'UnderwriteMortgageSubProcess' definition.
   	 * 
   	 */
   	@Override
	protected void handleIE_Approve_MortgageFCOMPLETED(EventWrapper currentEvent,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Same completed flag handling for the FCOMPLETED event.
		boolean completed = false;
		try{
			getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
			// The FCOMPLETED event is handled by the base class inside the open connection.
			super.handleIE_Approve_MortgageFCOMPLETED(currentEvent, ret);
			completed = true;
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// Releases the connection regardless of the handler's outcome.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
   	
	/**
	 * ECSParentID lookup against the shared key column, as in the other Approve_Mortgage queries.
	 */
	@Override
	protected java.util.Collection<UnderwriteMortgageSubProcess> queryIE_Approve_MortgageFCOMPLETED(EventWrapper currentEvent) throws OMRuntimeException {

		List<UnderwriteMortgageSubProcess> instances = new ArrayList<UnderwriteMortgageSubProcess>(); 
		StringBuilder query = new StringBuilder( "SELECT " );
		MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
		query.append( template.getSelectList("M1") );
		query.append( " FROM " );
		query.append( "MORTGAGEREFINANCINGMM.MCT_NDRWRTMRTGG_20091030113852 M1 " ); 
		query.append( "WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_UNDERWRTMRTGGSBPRCSSNSTNCD = ?)" );
	
		// FINER trace of the SQL text, built only when that level is enabled.
		if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER,LOGGER_NAME,"queryIE_Approve_MortgageFCOMPLETED","SQL="+query);
		List<Object> parms = getQueryWhereClauseParametersIE_Approve_MortgageFCOMPLETED(currentEvent);
		
		try{
			//Get the instances here
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// Matching rows become beans that share this handler's manager.
			for(MonitorContext mc: existingMCs){
				UnderwriteMortgageSubProcess instance = new BeanUnderwriteMortgageSubProcess(getConfig());
	
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		}catch( java.sql.SQLException sqle ) {
			throw new OMRuntimeException(sqle);
		}
	}
	
	//Create a java.util.List of where clause parameters for the identity from the event.
	@SuppressWarnings("unchecked")
	private List<Object> getQueryWhereClauseParametersIE_Approve_MortgageFCOMPLETED( EventWrapper currentEvent ) throws OMRuntimeException{
		// Builds the single parameter for the FCOMPLETED query.
		List<Object> parameters = new ArrayList<Object>();
		
		// ECSParentID from the event header.
		XsString xsValue =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",java.lang.String.class ));
		if( xsValue != null ) {
			// The maximum length is 256.
			// Check that xsValue is not too long.  If so, throw an exception.
			if( xsValue.toString().length() > 256 ) {
				// Thrown when the key exceeds 256 characters.
				throw new StringTooLongException("<non metric>", xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));
		}else {
			// A null key still fills the one parameter slot, typed VARCHAR.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
		
   	/**
   	 * Handle processing of event entry IE_Approve_MortgageFRETRIED for the 'UnderwriteMortgageSubProcess' definition.
   	 * 
   	 */
   	@Override
	protected void handleIE_Approve_MortgageFRETRIED(EventWrapper currentEvent,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Same connection handling for the FRETRIED event.
		boolean completed = false;
		try{
			getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
			// The base class processes FRETRIED while the connection is open.
			super.handleIE_Approve_MortgageFRETRIED(currentEvent, ret);
			completed = true;
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// Closed whether or not the handler threw.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
   	
	/**
	 * Finds instances whose key equals the event's ECSParentID, skipping rows marked for deletion.
	 */
	@Override
	protected java.util.Collection<UnderwriteMortgageSubProcess> queryIE_Approve_MortgageFRETRIED(EventWrapper currentEvent) throws OMRuntimeException {

		List<UnderwriteMortgageSubProcess> instances = new ArrayList<UnderwriteMortgageSubProcess>(); 
		StringBuilder query = new StringBuilder( "SELECT " );
		MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
		query.append( template.getSelectList("M1") );
		query.append( " FROM " );
		query.append( "MORTGAGEREFINANCINGMM.MCT_NDRWRTMRTGG_20091030113852 M1 " ); 
		query.append( "WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_UNDERWRTMRTGGSBPRCSSNSTNCD = ?)" );
	
		// The trace names this query explicitly.
		if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER,LOGGER_NAME,"queryIE_Approve_MortgageFRETRIED","SQL="+query);
		List<Object> parms = getQueryWhereClauseParametersIE_Approve_MortgageFRETRIED(currentEvent);
		
		try{
			//Get the instances here
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// Zero rows give an empty collection; several rows give several beans.
			for(MonitorContext mc: existingMCs){
				UnderwriteMortgageSubProcess instance = new BeanUnderwriteMortgageSubProcess(getConfig());
	
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		}catch( java.sql.SQLException sqle ) {
			throw new OMRuntimeException(sqle);
		}
	}
	
	//Create a java.util.List of where clause parameters for the identity from the event.
	@SuppressWarnings("unchecked")
	private List<Object> getQueryWhereClauseParametersIE_Approve_MortgageFRETRIED( EventWrapper currentEvent ) throws OMRuntimeException{
		// One-element parameter list for the FRETRIED query.
		List<Object> parameters = new ArrayList<Object>();
		
		// Same ECSParentID XPath as the other Approve_Mortgage helpers.
		XsString xsValue =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",java.lang.String.class ));
		if( xsValue != null ) {
			// The maximum length is 256.
			// Check that xsValue is not too long.  If so, throw an exception.
			if( xsValue.toString().length() > 256 ) {
				// A parent ID of 257 or more characters stops the lookup here.
				throw new StringTooLongException("<non metric>", xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));
		}else {
			// Null is bound as a VARCHAR SQL NULL.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
		
   	/**
   	 * Handle processing of event entry IE_Approve_MortgageSKIPPED for the 'UnderwriteMortgageSubProcess' definition.
   	 * 
   	 */
   	@Override
	protected void handleIE_Approve_MortgageSKIPPED(EventWrapper currentEvent,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// SKIPPED handler: same connect, delegate and close sequence.
		boolean completed = false;
		try{
			getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
			// The SKIPPED event is handled by the base class.
			super.handleIE_Approve_MortgageSKIPPED(currentEvent, ret);
			completed = true;
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// The connection closes in finally.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
   	
	/**
	 * Same table, filter and ECSParentID key as the other Approve_Mortgage queries.
	 */
	@Override
	protected java.util.Collection<UnderwriteMortgageSubProcess> queryIE_Approve_MortgageSKIPPED(EventWrapper currentEvent) throws OMRuntimeException {

		List<UnderwriteMortgageSubProcess> instances = new ArrayList<UnderwriteMortgageSubProcess>(); 
		StringBuilder query = new StringBuilder( "SELECT " );
		MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
		query.append( template.getSelectList("M1") );
		query.append( " FROM " );
		query.append( "MORTGAGEREFINANCINGMM.MCT_NDRWRTMRTGG_20091030113852 M1 " ); 
		query.append( "WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_UNDERWRTMRTGGSBPRCSSNSTNCD = ?)" );
	
		// FINER trace of the SQL, guarded by isLoggable.
		if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER,LOGGER_NAME,"queryIE_Approve_MortgageSKIPPED","SQL="+query);
		List<Object> parms = getQueryWhereClauseParametersIE_Approve_MortgageSKIPPED(currentEvent);
		
		try{
			//Get the instances here
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// Each matching row becomes one bean.
			for(MonitorContext mc: existingMCs){
				UnderwriteMortgageSubProcess instance = new BeanUnderwriteMortgageSubProcess(getConfig());
	
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		}catch( java.sql.SQLException sqle ) {
			throw new OMRuntimeException(sqle);
		}
	}
	
	//Create a java.util.List of where clause parameters for the identity from the event.
	@SuppressWarnings("unchecked")
	private List<Object> getQueryWhereClauseParametersIE_Approve_MortgageSKIPPED( EventWrapper currentEvent ) throws OMRuntimeException{
		// Builds the one parameter for the SKIPPED query.
		List<Object> parameters = new ArrayList<Object>();
		
		// ECSParentID read from the event header.
		XsString xsValue =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",java.lang.String.class ));
		if( xsValue != null ) {
			// The maximum length is 256.
			// Check that xsValue is not too long.  If so, throw an exception.
			if( xsValue.toString().length() > 256 ) {
				// A parent ID over 256 characters is rejected.
				throw new StringTooLongException("<non metric>", xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));
		}else {
			// A null value is passed as a typed VARCHAR NULL.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
		
   	/**
   	 * Handle processing of event entry IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE for the 'UnderwriteMortgageSubProcess' definition.
   	 * 
   	 */
   	@Override
	protected void handleIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper currentEvent,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Same completed-flag rule for SKIPPED_ON_EXIT_CONDITION_TRUE.
		boolean completed = false;
		try{
			getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
			// The base class handles this event within the open connection.
			super.handleIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE(currentEvent, ret);
			completed = true;
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// Closed even when the handler failed.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
   	
	/**
	 * Lookup by ECSParentID against the shared key column, excluding rows ready for deletion.
	 */
	@Override
	protected java.util.Collection<UnderwriteMortgageSubProcess> queryIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper currentEvent) throws OMRuntimeException {

		List<UnderwriteMortgageSubProcess> instances = new ArrayList<UnderwriteMortgageSubProcess>(); 
		StringBuilder query = new StringBuilder( "SELECT " );
		MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
		query.append( template.getSelectList("M1") );
		query.append( " FROM " );
		query.append( "MORTGAGEREFINANCINGMM.MCT_NDRWRTMRTGG_20091030113852 M1 " ); 
		query.append( "WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_UNDERWRTMRTGGSBPRCSSNSTNCD = ?)" );
	
		// The long method name in the trace identifies this query.
		if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER,LOGGER_NAME,"queryIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE","SQL="+query);
		// Key read and validated before the try block.
		List<Object> parms = getQueryWhereClauseParametersIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE(currentEvent);
		
		try{
			//Get the instances here
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// Matching rows become beans sharing mpm.
			for(MonitorContext mc: existingMCs){
				UnderwriteMortgageSubProcess instance = new BeanUnderwriteMortgageSubProcess(getConfig());
	
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		}catch( java.sql.SQLException sqle ) {
			throw new OMRuntimeException(sqle);
		}
	}
	
	//Create a java.util.List of where clause parameters for the identity from the event.
	@SuppressWarnings("unchecked")
	private List<Object> getQueryWhereClauseParametersIE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE( EventWrapper currentEvent ) throws OMRuntimeException{
		// Parameter list for SKIPPED_ON_EXIT_CONDITION_TRUE, always one element.
		List<Object> parameters = new ArrayList<Object>();
		
		// ECSParentID, as for every Approve_Mortgage event.
		XsString xsValue =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",java.lang.String.class ));
		if( xsValue != null ) {
			// The maximum length is 256.
			// Check that xsValue is not too long.  If so, throw an exception.
			if( xsValue.toString().length() > 256 ) {
				// A key longer than 256 characters throws here.
				throw new StringTooLongException("<non metric>", xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));
		}else {
			// A null key becomes a VARCHAR NULL parameter.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
		
   	/**
   	 * Handle processing of event entry IE_Approve_MortgageSTOPPED for the 'UnderwriteMortgageSubProcess' definition.
   	 * 
   	 */
   	@Override
	protected void handleIE_Approve_MortgageSTOPPED(EventWrapper currentEvent,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// STOPPED handler: same connect, delegate and close pattern as the others.
		boolean completed = false;
		try{
			getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
			// The base class processes the STOPPED event.
			super.handleIE_Approve_MortgageSTOPPED(currentEvent, ret);
			completed = true;
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// Closed in finally, so the connection never outlives this call's try block.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
   	
	/**
	 * Same ECSParentID lookup as the other Approve_Mortgage queries.
	 */
	@Override
	protected java.util.Collection<UnderwriteMortgageSubProcess> queryIE_Approve_MortgageSTOPPED(EventWrapper currentEvent) throws OMRuntimeException {

		List<UnderwriteMortgageSubProcess> instances = new ArrayList<UnderwriteMortgageSubProcess>(); 
		StringBuilder query = new StringBuilder( "SELECT " );
		MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
		query.append( template.getSelectList("M1") );
		query.append( " FROM " );
		query.append( "MORTGAGEREFINANCINGMM.MCT_NDRWRTMRTGG_20091030113852 M1 " ); 
		query.append( "WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_UNDERWRTMRTGGSBPRCSSNSTNCD = ?)" );
	
		// Traced under this method's name.
		if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER,LOGGER_NAME,"queryIE_Approve_MortgageSTOPPED","SQL="+query);
		List<Object> parms = getQueryWhereClauseParametersIE_Approve_MortgageSTOPPED(currentEvent);
		
		try{
			//Get the instances here
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// One bean per returned MonitorContext.
			for(MonitorContext mc: existingMCs){
				UnderwriteMortgageSubProcess instance = new BeanUnderwriteMortgageSubProcess(getConfig());
	
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		}catch( java.sql.SQLException sqle ) {
			throw new OMRuntimeException(sqle);
		}
	}
	
	//Create a java.util.List of where clause parameters for the identity from the event.
	@SuppressWarnings("unchecked")
	private List<Object> getQueryWhereClauseParametersIE_Approve_MortgageSTOPPED( EventWrapper currentEvent ) throws OMRuntimeException{
		// Single-parameter builder for the STOPPED query.
		List<Object> parameters = new ArrayList<Object>();
		
		// ECSParentID header field.
		XsString xsValue =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",java.lang.String.class ));
		if( xsValue != null ) {
			// The maximum length is 256.
			// Check that xsValue is not too long.  If so, throw an exception.
			if( xsValue.toString().length() > 256 ) {
				// Rejects parent IDs over 256 characters.
				throw new StringTooLongException("<non metric>", xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));
		}else {
			// Null value bound as VARCHAR NULL.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
		
   	/**
   	 * Handle processing of event entry IE_Approve_MortgageTERMINATED for the 'UnderwriteMortgageSubProcess' definition.
   	 * 
   	 */
   	@Override
	protected void handleIE_Approve_MortgageTERMINATED(EventWrapper currentEvent,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// TERMINATED handler, with the same completed-flag rule.
		boolean completed = false;
		try{
			getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
			// The base class processes the TERMINATED event.
			super.handleIE_Approve_MortgageTERMINATED(currentEvent, ret);
			completed = true;
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// Connection closed in finally.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
   	
	/**
	 * Finds live instances whose key equals the event's ECSParentID.
	 */
	@Override
	protected java.util.Collection<UnderwriteMortgageSubProcess> queryIE_Approve_MortgageTERMINATED(EventWrapper currentEvent) throws OMRuntimeException {

		List<UnderwriteMortgageSubProcess> instances = new ArrayList<UnderwriteMortgageSubProcess>(); 
		StringBuilder query = new StringBuilder( "SELECT " );
		MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
		query.append( template.getSelectList("M1") );
		query.append( " FROM " );
		query.append( "MORTGAGEREFINANCINGMM.MCT_NDRWRTMRTGG_20091030113852 M1 " ); 
		query.append( "WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_UNDERWRTMRTGGSBPRCSSNSTNCD = ?)" );
	
		// Trace name identifies the TERMINATED query.
		if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER,LOGGER_NAME,"queryIE_Approve_MortgageTERMINATED","SQL="+query);
		List<Object> parms = getQueryWhereClauseParametersIE_Approve_MortgageTERMINATED(currentEvent);
		
		try{
			//Get the instances here
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// A bean is created for each matching row.
			for(MonitorContext mc: existingMCs){
				UnderwriteMortgageSubProcess instance = new BeanUnderwriteMortgageSubProcess(getConfig());
	
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		}catch( java.sql.SQLException sqle ) {
			throw new OMRuntimeException(sqle);
		}
	}
	
	//Create a java.util.List of where clause parameters for the identity from the event.
	@SuppressWarnings("unchecked")
	private List<Object> getQueryWhereClauseParametersIE_Approve_MortgageTERMINATED( EventWrapper currentEvent ) throws OMRuntimeException{
		// Parameter list for the TERMINATED query.
		List<Object> parameters = new ArrayList<Object>();
		
		// Keyed on ECSParentID.
		XsString xsValue =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",java.lang.String.class ));
		if( xsValue != null ) {
			// The maximum length is 256.
			// Check that xsValue is not too long.  If so, throw an exception.
			if( xsValue.toString().length() > 256 ) {
				// A key over 256 characters throws before any SQL runs.
				throw new StringTooLongException("<non metric>", xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));
		}else {
			// A null value keeps a typed VARCHAR placeholder.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
		
   	/**
   	 * Handle processing of event entry IE_Update_Status_To_ApprovedENTRY for the 'UnderwriteMortgageSubProcess' definition.
   	 * 
   	 */
   	@Override
	protected void handleIE_Update_Status_To_ApprovedENTRY(EventWrapper currentEvent,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// The Update_Status_To handlers use the same connect, delegate and close sequence.
		boolean completed = false;
		try{
			getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
			// The base class processes the Update_Status_To_Approved ENTRY event.
			super.handleIE_Update_Status_To_ApprovedENTRY(currentEvent, ret);
			completed = true;
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// Closes the connection opened at the start of this call.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
   	
	/**
	 * Like the Approve_Mortgage queries, this one matches the event's ECSParentID against the
	 * subprocess key column.
	 */
	@Override
	protected java.util.Collection<UnderwriteMortgageSubProcess> queryIE_Update_Status_To_ApprovedENTRY(EventWrapper currentEvent) throws OMRuntimeException {

		List<UnderwriteMortgageSubProcess> instances = new ArrayList<UnderwriteMortgageSubProcess>(); 
		StringBuilder query = new StringBuilder( "SELECT " );
		MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
		query.append( template.getSelectList("M1") );
		query.append( " FROM " );
		query.append( "MORTGAGEREFINANCINGMM.MCT_NDRWRTMRTGG_20091030113852 M1 " ); 
		// Same filter as every query in this class: live rows with one key value.
		query.append( "WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_UNDERWRTMRTGGSBPRCSSNSTNCD = ?)" );
	
		// The SQL is traced only when FINER is enabled.
		if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER,LOGGER_NAME,"queryIE_Update_Status_To_ApprovedENTRY","SQL="+query);
		List<Object> parms = getQueryWhereClauseParametersIE_Update_Status_To_ApprovedENTRY(currentEvent);
		
		try{
			//Get the instances here
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// Each returned row yields one bean sharing the manager.
			for(MonitorContext mc: existingMCs){
				UnderwriteMortgageSubProcess instance = new BeanUnderwriteMortgageSubProcess(getConfig());
	
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		}catch( java.sql.SQLException sqle ) {
			throw new OMRuntimeException(sqle);
		}
	}
	
	//Create a java.util.List of where clause parameters for the identity from the event.
	@SuppressWarnings("unchecked")
	private List<Object> getQueryWhereClauseParametersIE_Update_Status_To_ApprovedENTRY( EventWrapper currentEvent ) throws OMRuntimeException{
		// One-element parameter list for this query.
		List<Object> parameters = new ArrayList<Object>();
		
		// ECSParentID again, not ECSCurrentID.
		XsString xsValue =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",java.lang.String.class ));
		if( xsValue != null ) {
			// The maximum length is 256.
			// Check that xsValue is not too long.  If so, throw an exception.
			if( xsValue.toString().length() > 256 ) {
				// Keys longer than 256 characters throw here.
				throw new StringTooLongException("<non metric>", xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));
		}else {
			// A null key is bound as VARCHAR NULL.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
		
   	/**
   	 * Handle processing of event entry IE_Update_Status_To_ApprovedEXIT for the 'UnderwriteMortgageSubProcess' definition.
   	 * 
   	 */
   	@Override
	protected void handleIE_Update_Status_To_ApprovedEXIT(EventWrapper currentEvent,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Same completed-flag handling for the Approved EXIT event.
		boolean completed = false;
		try{
			getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
			// The base class handles the Approved EXIT event.
			super.handleIE_Update_Status_To_ApprovedEXIT(currentEvent, ret);
			completed = true;
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// The connection is closed in finally.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
   	
	/**
	 * Same ECSParentID lookup as the Approved ENTRY query.
	 */
	@Override
	protected java.util.Collection<UnderwriteMortgageSubProcess> queryIE_Update_Status_To_ApprovedEXIT(EventWrapper currentEvent) throws OMRuntimeException {

		List<UnderwriteMortgageSubProcess> instances = new ArrayList<UnderwriteMortgageSubProcess>(); 
		StringBuilder query = new StringBuilder( "SELECT " );
		MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
		query.append( template.getSelectList("M1") );
		query.append( " FROM " );
		query.append( "MORTGAGEREFINANCINGMM.MCT_NDRWRTMRTGG_20091030113852 M1 " ); 
		query.append( "WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_UNDERWRTMRTGGSBPRCSSNSTNCD = ?)" );
	
		// Trace name distinguishes this query from the identical SQL of the others.
		if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER,LOGGER_NAME,"queryIE_Update_Status_To_ApprovedEXIT","SQL="+query);
		List<Object> parms = getQueryWhereClauseParametersIE_Update_Status_To_ApprovedEXIT(currentEvent);
		
		try{
			//Get the instances here
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// Beans are added in result order.
			for(MonitorContext mc: existingMCs){
				UnderwriteMortgageSubProcess instance = new BeanUnderwriteMortgageSubProcess(getConfig());
	
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		}catch( java.sql.SQLException sqle ) {
			throw new OMRuntimeException(sqle);
		}
	}
	
	//Create a java.util.List of where clause parameters for the identity from the event.
	@SuppressWarnings("unchecked")
	private List<Object> getQueryWhereClauseParametersIE_Update_Status_To_ApprovedEXIT( EventWrapper currentEvent ) throws OMRuntimeException{
		// Parameter builder for the Approved EXIT query.
		List<Object> parameters = new ArrayList<Object>();
		
		// ECSParentID header field.
		XsString xsValue =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",java.lang.String.class ));
		if( xsValue != null ) {
			// The maximum length is 256.
			// Check that xsValue is not too long.  If so, throw an exception.
			if( xsValue.toString().length() > 256 ) {
				// Parent IDs over 256 characters are rejected.
				throw new StringTooLongException("<non metric>", xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));
		}else {
			// A null parent ID is bound as VARCHAR NULL.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
		
   	/**
   	 * Handle processing of event entry IE_Update_Status_To_RejectedENTRY for the 'UnderwriteMortgageSubProcess' definition.
   	 * 
   	 */
   	@Override
	protected void handleIE_Update_Status_To_RejectedENTRY(EventWrapper currentEvent,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// The Rejected ENTRY handler follows the same pattern.
		boolean completed = false;
		try{
			getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
			// The base class processes the Rejected ENTRY event.
			super.handleIE_Update_Status_To_RejectedENTRY(currentEvent, ret);
			completed = true;
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// The connection is closed whatever the outcome.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
   	
	/**
	 * ECSParentID lookup against the shared key column, excluding rows marked for deletion.
	 */
	@Override
	protected java.util.Collection<UnderwriteMortgageSubProcess> queryIE_Update_Status_To_RejectedENTRY(EventWrapper currentEvent) throws OMRuntimeException {

		List<UnderwriteMortgageSubProcess> instances = new ArrayList<UnderwriteMortgageSubProcess>(); 
		StringBuilder query = new StringBuilder( "SELECT " );
		MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
		query.append( template.getSelectList("M1") );
		query.append( " FROM " );
		query.append( "MORTGAGEREFINANCINGMM.MCT_NDRWRTMRTGG_20091030113852 M1 " ); 
		query.append( "WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_UNDERWRTMRTGGSBPRCSSNSTNCD = ?)" );
	
		// Traced under this method's name.
		if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER,LOGGER_NAME,"queryIE_Update_Status_To_RejectedENTRY","SQL="+query);
		List<Object> parms = getQueryWhereClauseParametersIE_Update_Status_To_RejectedENTRY(currentEvent);
		
		try{
			//Get the instances here
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// One bean per matching row.
			for(MonitorContext mc: existingMCs){
				UnderwriteMortgageSubProcess instance = new BeanUnderwriteMortgageSubProcess(getConfig());
	
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		}catch( java.sql.SQLException sqle ) {
			throw new OMRuntimeException(sqle);
		}
	}
	
	//Create a java.util.List of where clause parameters for the identity from the event.
	@SuppressWarnings("unchecked")
	private List<Object> getQueryWhereClauseParametersIE_Update_Status_To_RejectedENTRY( EventWrapper currentEvent ) throws OMRuntimeException{
		// Single-parameter list for the Rejected ENTRY query.
		List<Object> parameters = new ArrayList<Object>();
		
		// Reads ECSParentID.
		XsString xsValue =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",java.lang.String.class ));
		if( xsValue != null ) {
			// The maximum length is 256.
			// Check that xsValue is not too long.  If so, throw an exception.
			if( xsValue.toString().length() > 256 ) {
				// A key longer than 256 characters throws here.
				throw new StringTooLongException("<non metric>", xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));
		}else {
			// A null value becomes a VARCHAR NULL parameter.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
		
   	/**
   	 * Handle processing of event entry IE_Update_Status_To_RejectedEXIT for the 'UnderwriteMortgageSubProcess' definition.
   	 * 
   	 */
   	@Override
	protected void handleIE_Update_Status_To_RejectedEXIT(EventWrapper currentEvent,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Rejected EXIT handler with the same completed-flag rule.
		boolean completed = false;
		try{
			getMonitorPersistentMgr().connectToDataSource("MORTGAGEREFINANCINGMM");
			// The base class handles the Rejected EXIT event.
			super.handleIE_Update_Status_To_RejectedEXIT(currentEvent, ret);
			completed = true;
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(javax.naming.NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			// Disconnect from the data source
			try {
				// Closed in finally, as in every handler of this class.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
   	
	/**
	 * Same table, filter and ECSParentID key as the Rejected ENTRY query.
	 */
	@Override
	protected java.util.Collection<UnderwriteMortgageSubProcess> queryIE_Update_Status_To_RejectedEXIT(EventWrapper currentEvent) throws OMRuntimeException {

		List<UnderwriteMortgageSubProcess> instances = new ArrayList<UnderwriteMortgageSubProcess>(); 
		StringBuilder query = new StringBuilder( "SELECT " );
		MonitorContext template = BeanUnderwriteMortgageSubProcess.getMonitorContextTemplate();
		query.append( template.getSelectList("M1") );
		query.append( " FROM " );
		query.append( "MORTGAGEREFINANCINGMM.MCT_NDRWRTMRTGG_20091030113852 M1 " ); 
		query.append( "WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_UNDERWRTMRTGGSBPRCSSNSTNCD = ?)" );
	
		// FINER trace under this method's name.
		if( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER,LOGGER_NAME,"queryIE_Update_Status_To_RejectedEXIT","SQL="+query);
		List<Object> parms = getQueryWhereClauseParametersIE_Update_Status_To_RejectedEXIT(currentEvent);
		
		try{
			//Get the instances here
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// Each matching row becomes a bean sharing mpm.
			for(MonitorContext mc: existingMCs){
				UnderwriteMortgageSubProcess instance = new BeanUnderwriteMortgageSubProcess(getConfig());
	
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		}catch( java.sql.SQLException sqle ) {
			throw new OMRuntimeException(sqle);
		}
	}
	
	//Create a java.util.List of where clause parameters for the identity from the event.
	@SuppressWarnings("unchecked")
	private List<Object> getQueryWhereClauseParametersIE_Update_Status_To_RejectedEXIT( EventWrapper currentEvent ) throws OMRuntimeException{
		// Builds the single parameter for the Rejected EXIT query.
		List<Object> parameters = new ArrayList<Object>();
		
		// ECSParentID from the event header.
		XsString xsValue =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z",java.lang.String.class ));
		if( xsValue != null ) {
			// The maximum length is 256.
			// Check that xsValue is not too long.  If so, throw an exception.
			if( xsValue.toString().length() > 256 ) {
				// Rejects keys over 256 characters.
				throw new StringTooLongException("<non metric>", xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));
		}else {
			// A null key is bound as a typed VARCHAR NULL.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		// Always returns exactly one parameter.
		return parameters;
	}
		
	}
