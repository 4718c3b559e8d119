/*
 * Wires each inbound-event hook of the base class to the monitoring database through one shared
 * MonitorPersistentManager that is built lazily. Each handle override opens a data-source
 * connection, delegates to the superclass and closes the connection in a finally block. Each query
 * override builds a SELECT over the monitoring-context table, keyed on the event's ECSParentID,
 * and wraps every returned row in a bean. Each create override builds a new bean stamped with the
 * event's creation time. The two correlate methods return ids of stored contexts whose key column
 * equals the event's ECSCurrentID. Only getMonitorPersistentMgr assigns the mpm field, so it must
 * run before any method reads mpm directly.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryVariable_Annuity_New_Business;
import com.ibm.wbimonitor.mc.BaseVariable_Annuity_New_Business;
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

public class EventEntryVariable_Annuity_New_Business extends BaseEventEntryVariable_Annuity_New_Business
{
	/**
	 * Shared across all instances and incremented once per construction, so the first object gets
	 * 1, the second 2, and so on.
	 */
	public static int counter = 1;
	/**
	 * Captured at field initialisation from the static counter, so each object keeps the number it
	 * was built with even after counter moves on.
	 */
	private int entryCount = counter++;

	/**
	 * Per-instance source name passed to logp; appending entryCount keeps trace lines from
	 * separate instances apart, so the first two objects log under names ending in ":1" and ":2".
	 */
	private String LOGGER_NAME= "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.persistence.EventEntryVariable_Annuity_New_Business" + ":" + entryCount;
	/**
	 * One logger for every instance, named without the count and bound to a runtime message
	 * bundle; only LOGGER_NAME varies per object.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.mc.persistence.EventEntryVariable_Annuity_New_Business" , "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Handed to the manager through setVersionNumber when the manager is first built in
	 * getMonitorPersistentMgr.
	 */
	public static final long VERSION = 20100319231021L;

	/**
	 * Stays null until getMonitorPersistentMgr runs; after that the same manager serves every
	 * method here and is passed to every bean this class creates or loads.
	 */
	private MonitorPersistentManager mpm = null;

	/**
	 * Finds the ids of stored contexts whose key column equals the ECSCurrentID of the fragment's
	 * cached event, with up to 1000 rows read. It connects through getMonitorPersistentMgr, which
	 * also ensures mpm is set before the direct mpm calls below.
	 */
	@Override
	protected List<Long> correlateTransferEventToInstances (FragmentEntry fe) throws OMRuntimeException 
	{
		List<Long> ret = new ArrayList<Long>();
		
		// Records whether the body finished, so the finally block knows whether a close failure
		// may surface or must stay silent.
		boolean completed = false;
		try 
		{
			//  connect explicitly to this model's data source
			getMonitorPersistentMgr().connectToDataSource("VariableAnnuityNewBusinessMM");
			
			// The template context describes the table and columns that findLimitedMonitorContext
			// searches.
			MonitorContext mcTemplate = BeanVariable_Annuity_New_Business.getMonitorContextTemplate();
			
			// processInstanceID starts as an empty string but is always overwritten by the event
			// lookup on the next statement before it is used.
			String keyCol = "M_VARIABLE_NNTYNWBSNSSNSTNCD",  processInstanceID = "";
			
			// Pulls the current id as a String from the cached event of the fragment entry; the
			// second argument is passed through to getScalarValueOf unchanged.
			processInstanceID = (String)fe.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class);

			// The value is bound to the ? placeholder from the parameter list and never spliced
			// into the text, so for an id abc the clause stays (M_VARIABLE_NNTYNWBSNSSNSTNCD=?)
			// with abc bound separately.
			String where = "(" + keyCol + "=?)";
			// Reads through the mpm field, which the getMonitorPersistentMgr call above has
			// already filled; the 1000L argument caps how many contexts come back.
			List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(processInstanceID), 1000L);

			// Copies only the instance ids, in the order the manager returned the contexts; no
			// contexts leave this method.
			for (MonitorContext mc : matchingMCs)
			{
				ret.add(mc.getMciId());
			}
			// Reached only when lookup, query and id copy all succeeded.
			completed = true;
		}
		catch (SQLException e)
		{
			// The override may only throw OMRuntimeException, so checked SQL failures are wrapped
			// with their cause kept.
			throw new OMRuntimeException(e);
		}
		catch (NamingException e)
		{
			// A failed data-source lookup during manager creation is wrapped the same way.
			throw new OMRuntimeException(e);
		}
		finally
		{
			try 
			{
				// Runs on every exit path, so a connection opened above is closed whether the
				// query succeeded or threw.
				mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				// A close failure is rethrown only after a clean body; after a failure it is
				// dropped so the first exception still reaches the caller.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}

		// Empty when no stored context matches the id; never null.
		return ret;
	}
	
	/**
	 * Same lookup as correlateTransferEventToInstances, keyed on the event's ECSCurrentID, but
	 * restricted to contexts that carry a transfer source.
	 */
	@Override
	protected List<Long> correlateTransferEventToTransferredInstances (FragmentEntry fe) throws OMRuntimeException 
	{
		List<Long> ret = new ArrayList<Long>();
		
		// Same role as in the sibling method: it decides whether a failure during the final close
		// is rethrown.
		boolean completed = false;
		try 
		{
			//  connect explicitly to this model's data source
			getMonitorPersistentMgr().connectToDataSource("VariableAnnuityNewBusinessMM");
			
			// Uses the same template, table and key column as the sibling method; only the where
			// clause differs.
			MonitorContext mcTemplate = BeanVariable_Annuity_New_Business.getMonitorContextTemplate();
			
			String keyCol = "M_VARIABLE_NNTYNWBSNSSNSTNCD",  processInstanceID = "";
			
			
			// The id is read from the same header path as in correlateTransferEventToInstances, so
			// both methods key on the same value.
			processInstanceID = (String)fe.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class);

			// The extra condition excludes rows with a null TRANSFER_SOURCE; for id abc only rows
			// where the key equals abc and TRANSFER_SOURCE is set are returned.
			String where = "(" + keyCol + "=?) and (TRANSFER_SOURCE is not null)";
			// Same 1000-row cap and bound parameter as the sibling query.
			List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(processInstanceID), 1000L);

			for (MonitorContext mc : matchingMCs)
			{
				// Ids are collected exactly as in the sibling method.
				ret.add(mc.getMciId());
			}
			// Set last, so a failure anywhere above leaves it false.
			completed = true;
		}
		catch (SQLException e)
		{
			// Same wrapping of SQL failures as the sibling method.
			throw new OMRuntimeException(e);
		}
		catch (NamingException e)
		{
			// Same wrapping of lookup failures.
			throw new OMRuntimeException(e);
		}
		finally
		{
			try 
			{
				// Closed on every path, matching the sibling method.
				mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				// Same rule: a close error surfaces only when no earlier exception is in flight.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}

		// Empty list when nothing matches.
		return ret;
	}
	
	/**
	 * Builds the shared manager on first call and returns the same one afterwards. A
	 * NamingException from the lookup leaves mpm already assigned, with no data source and no
	 * version set.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException
	{
		// Only the first call builds the manager; later calls skip straight to the return.
		if (mpm == null)
		{
			mpm = new MonitorPersistentManager();
			// The data source is looked up before the version is set, and a failed lookup throws
			// NamingException before the version is set.
			mpm.lookupDataSource();
			// Every later query through this manager carries this VERSION value.
			mpm.setVersionNumber( VERSION);
		}
		return mpm;
	}
	
	/**
	 * Wraps the superclass handler for this entry event with an open connection, so the whole
	 * super call runs while the connection is open.
	 */
	@Override
	protected void handleIE_Perform_Financial_PlanningENTRY(EventWrapper ew,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Lets the finally block tell a clean run from one already failing.
		boolean completed = false;
		try
		{
			// Connects before delegating, so everything the superclass does in this call runs with
			// the connection open; getMonitorPersistentMgr also ensures mpm is set for the close
			// below.
			getMonitorPersistentMgr().connectToDataSource("VARIABLEANNUITYNEWBUSNSSMM");	
			// The superclass does the actual event handling and fills ret; this method adds only
			// connection handling around it.
			super.handleIE_Perform_Financial_PlanningENTRY(ew, ret);
			completed = true;
		}
		catch (SQLException e)
		{
			// Wraps SQL failures from connecting or from the super call.
			throw new OMRuntimeException(e);
		}
		catch (NamingException e)
		{
			// Wraps a failed data-source lookup from manager creation.
			throw new OMRuntimeException(e);
		}
		finally
		{
			try 
			{
				// An SQLException while closing is rethrown from the finally block only after the try
				// block completed. It never takes the place of an exception already leaving it.
				mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	/**
	 * Loads every live monitoring context whose key column equals the event's parent id and wraps
	 * each one in a bean. It reads mpm directly and opens no connection, so mpm must already
	 * exist.
	 */
	@Override
	protected Collection<Variable_Annuity_New_Business> queryIE_Perform_Financial_PlanningENTRY(EventWrapper ew) throws OMRuntimeException {
		
		// Create the return list first.
		List<Variable_Annuity_New_Business> instances = new ArrayList<Variable_Annuity_New_Business>();
		// Build the "SELECT <cols> FROM <table> WHERE <stub>" statement.
		StringBuilder query = new StringBuilder("SELECT ");
		// The template supplies the column list for the SELECT and is passed to the manager so the
		// rows can be mapped back into contexts.
		MonitorContext template = BeanVariable_Annuity_New_Business.getMonitorContextTemplate();
		// M1 is the table alias used again in the FROM and WHERE text below, so the three must
		// match.
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// READY_FOR_DELETE = 0 keeps rows marked for deletion out of the result; the single ? is
		// filled by the one-element parameter list built below.
		query.append("VARIABLEANNUITYNEWBUSNSSMM.MCT_VRBLNNTYNWB_20100319231021 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_VARIABLE_NNTYNWBSNSSNSTNCD = ?)");
		// The full statement is built only when FINER is enabled, which avoids the concatenation
		// on ordinary runs.
		if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Perform_Financial_PlanningENTRY", "SQL=" + query);
		// Build the parameter list, and pass query & parames into query method,
		// wrapping checked SQLException with runtime OMRuntimeException
		List<Object> parms = getQueryWhereClauseParametersIE_Perform_Financial_PlanningENTRY(ew);
		// Only the database call sits inside the try; a StringTooLongException from building the
		// parameters propagates before any query runs.
		try
		{
			// The short value 0 is passed through unchanged to the manager with the query text and
			// its parameters.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			// One bean per returned context; an empty result yields an empty collection and never
			// null.
			for (MonitorContext mc : existingMCs)
			{
				// A new bean for each row, built from the same configuration that create methods
				// use.
				Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
				// Each loaded bean shares this object's manager rather than building its own.
				instance.setMonitorPersistentMgr(mpm);
				// Binds the bean to the existing stored context instead of creating a new one,
				// which the create methods do through addMonitoringContext.
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		// Beans come back in the order the manager returned the contexts.
		return instances;
	}  //  queryIE_Perform_Financial_PlanningENTRY
	
	/**
	 * Returns exactly one bound value for the key placeholder. The value comes from the inherited
	 * currentEvent field, and the ew parameter is not read.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Perform_Financial_PlanningENTRY(EventWrapper ew)
	throws OMRuntimeException
	{
 		// Always ends up with one element, either the id string or a typed null.
 		List<Object> parameters = new ArrayList<Object>();
		// Create the query parameter list from extracted values
		XsString xsVal1;
		// PreservingNull keeps a missing ECSParentID as null instead of turning it into some other
		// value, so the null branch below can see it.
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		
		if (xsVal1 != null)
		{
			// Ids longer than 256 characters are rejected before any SQL runs: a 257-character id
			// throws, and a 256-character one is bound.
			if (xsVal1.toString().length() > 256)
			{
				// The first argument is passed as a fixed label, and the rejected value goes with
				// it.
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			// Binds a fresh String copy of the extracted text.
			parameters.add(new String(xsVal1.toString()));
		}
		else
		{
			// A missing id binds a null typed as VARCHAR, so the placeholder still gets a value of
			// the column's type.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}  //  getQueryWhereClauseParametersIE_Perform_Financial_PlanningENTRY

	/**
	 * Builds a new bean for this entry event and gives it a new monitoring context. Unlike the
	 * query methods, it fetches the manager through getMonitorPersistentMgr, so it also works when
	 * mpm has not been built yet.
	 */
	@Override
	protected BaseVariable_Annuity_New_Business createIE_Perform_Financial_PlanningENTRY(EventWrapper ew) throws Exception {

		Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
		// The new bean shares the lazily built manager with this object.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		// Assigned below in either the try or the catch, so it is never null when used.
		XsDateTime createTime = null;
		try
		{
			// The event's own creation time becomes the context's timestamp when it converts
			// cleanly.
			createTime = new XsDateTime(ew.getCreationTime());
		}
		catch (Exception ex)
		{
			// Any failure to read or convert the creation time falls back to an XsDateTime made
			// with the no-argument constructor instead of aborting creation.
			createTime = new XsDateTime();
		}
		// Defaults are applied before the trigger keys, so the key values set next are not
		// followed by any default write in this method.
		setMetricDefaults(instance);
		// Copies the key values from the event onto the bean before the context is added, so the
		// new context is added after its keys are set.
		triggerKeysIE_Perform_Financial_PlanningENTRY(instance, ew);
		// Adds the context stamped with the chosen time; the other arguments are passed as null,
		// null and false.
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

    	return instance;
	}
	/**
	 * Same connect, delegate and close wrapper as the entry handler, here around the superclass
	 * exit handler.
	 */
	@Override
	protected void handleIE_Perform_Financial_PlanningEXIT(EventWrapper ew,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Guards the close in the finally block as in the other handlers.
		boolean completed = false;
		try
		{
			// The connection is opened before the superclass runs and spans the whole super call.
			getMonitorPersistentMgr().connectToDataSource("VARIABLEANNUITYNEWBUSNSSMM");	
			// All exit-event logic lives in the superclass; this override adds only connection
			// handling.
			super.handleIE_Perform_Financial_PlanningEXIT(ew, ret);
			completed = true;
		}
		catch (SQLException e)
		{
			// SQL failures from connecting or delegating leave as OMRuntimeException.
			throw new OMRuntimeException(e);
		}
		catch (NamingException e)
		{
			// Lookup failures while building the manager are wrapped the same way.
			throw new OMRuntimeException(e);
		}
		finally
		{
			try 
			{
				// Always attempted, so the connection opened above is released even after a
				// failure.
				mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				// Same rule as elsewhere: close errors surface only after a clean run.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	/**
	 * Same key lookup as the entry query: live contexts whose key equals the event's parent id,
	 * each wrapped in a bean sharing mpm.
	 */
	@Override
	protected Collection<Variable_Annuity_New_Business> queryIE_Perform_Financial_PlanningEXIT(EventWrapper ew) throws OMRuntimeException {
		
		// Create the return list first.
		List<Variable_Annuity_New_Business> instances = new ArrayList<Variable_Annuity_New_Business>();
		// Build the "SELECT <cols> FROM <table> WHERE <stub>" statement.
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanVariable_Annuity_New_Business.getMonitorContextTemplate();
		// Columns come from the template and carry the M1 alias.
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// Identical table and filter text to the entry query, so entry and exit events find the
		// same rows for a given parent id.
		query.append("VARIABLEANNUITYNEWBUSNSSMM.MCT_VRBLNNTYNWB_20100319231021 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_VARIABLE_NNTYNWBSNSSNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Perform_Financial_PlanningEXIT", "SQL=" + query);
		// Build the parameter list, and pass query & parames into query method,
		// wrapping checked SQLException with runtime OMRuntimeException
		List<Object> parms = getQueryWhereClauseParametersIE_Perform_Financial_PlanningEXIT(ew);
		try
		{
			// Executes against the mpm field; this method does not open a connection itself.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			for (MonitorContext mc : existingMCs)
			{
				Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				// Loaded beans reuse the stored context rather than creating one.
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		return instances;
	}  //  queryIE_Perform_Financial_PlanningEXIT
	
	/**
	 * Same single-parameter builder as the entry version; the value comes from currentEvent, and
	 * the ew parameter is not read.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Perform_Financial_PlanningEXIT(EventWrapper ew)
	throws OMRuntimeException
	{
 		List<Object> parameters = new ArrayList<Object>();
		// Create the query parameter list from extracted values
		XsString xsVal1;
		// A missing parent id stays null here and becomes a typed SQL null below.
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		
		if (xsVal1 != null)
		{
			// The 256-character ceiling rejects longer ids with an exception instead of passing
			// them to the query.
			if (xsVal1.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else
		{
			// The typed null keeps the parameter count at one, matching the single placeholder in
			// the query text.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}  //  getQueryWhereClauseParametersIE_Perform_Financial_PlanningEXIT
	/**
	 * Same connect, delegate and close wrapper. An exception from closing never replaces one from super.
	 */
	@Override
	protected void handleIE_Present_ProductsENTRY(EventWrapper ew,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Set only after the superclass handler returns, as the comment above requires for
		// rethrowing close errors.
		boolean completed = false;
		try
		{
			// Opens the connection before delegating, and it stays open for the whole super call.
			getMonitorPersistentMgr().connectToDataSource("VARIABLEANNUITYNEWBUSNSSMM");	
			super.handleIE_Present_ProductsENTRY(ew, ret);
			completed = true;
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		catch (NamingException e)
		{
			throw new OMRuntimeException(e);
		}
		finally
		{
			try 
			{
				// Attempted on every path; a failure here surfaces only when the super call
				// succeeded.
				mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	/**
	 * Key lookup for this entry event, built the same way as the other query methods and bound to
	 * the event's parent id.
	 */
	@Override
	protected Collection<Variable_Annuity_New_Business> queryIE_Present_ProductsENTRY(EventWrapper ew) throws OMRuntimeException {
		
		// Create the return list first.
		List<Variable_Annuity_New_Business> instances = new ArrayList<Variable_Annuity_New_Business>();
		// Build the "SELECT <cols> FROM <table> WHERE <stub>" statement.
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanVariable_Annuity_New_Business.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// Rows marked for deletion are left out; the placeholder takes the parent id or a typed
		// null.
		query.append("VARIABLEANNUITYNEWBUSNSSMM.MCT_VRBLNNTYNWB_20100319231021 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_VARIABLE_NNTYNWBSNSSNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Present_ProductsENTRY", "SQL=" + query);
		// Build the parameter list, and pass query & parames into query method,
		// wrapping checked SQLException with runtime OMRuntimeException
		List<Object> parms = getQueryWhereClauseParametersIE_Present_ProductsENTRY(ew);
		try
		{
			// Runs against the existing mpm; an empty result yields an empty collection.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			for (MonitorContext mc : existingMCs)
			{
				// Each loaded bean gets the same configuration and the shared manager.
				Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		return instances;
	}  //  queryIE_Present_ProductsENTRY
	
	/**
	 * Builds the one bound value for the query above from currentEvent's parent id; the ew
	 * parameter is not read.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Present_ProductsENTRY(EventWrapper ew)
	throws OMRuntimeException
	{
 		List<Object> parameters = new ArrayList<Object>();
		// Create the query parameter list from extracted values
		XsString xsVal1;
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		
		if (xsVal1 != null)
		{
			// Length over 256 throws; exactly 256 is accepted.
			if (xsVal1.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else
		{
			// A missing id binds as a VARCHAR-typed null.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}  //  getQueryWhereClauseParametersIE_Present_ProductsENTRY

	/**
	 * Creates a new bean and context for this entry event; the steps and their order match the
	 * other create methods.
	 */
	@Override
	protected BaseVariable_Annuity_New_Business createIE_Present_ProductsENTRY(EventWrapper ew) throws Exception {

		Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
		try
		{
			// The event creation time is preferred for the context timestamp.
			createTime = new XsDateTime(ew.getCreationTime());
		}
		catch (Exception ex)
		{
			// Any failure reading it falls back to the no-argument XsDateTime.
			createTime = new XsDateTime();
		}
		// Defaults are set first, then keys, then the context is added, the same order as in every
		// other create method.
		setMetricDefaults(instance);
		triggerKeysIE_Present_ProductsENTRY(instance, ew);
		// The context timestamp comes from whichever time was chosen above.
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

    	return instance;
	}
	/**
	 * Connection wrapper around the superclass exit handler for this step.
	 */
	@Override
	protected void handleIE_Present_ProductsEXIT(EventWrapper ew,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try
		{
			// Connecting also builds the manager when needed, which the close in the finally block
			// depends on.
			getMonitorPersistentMgr().connectToDataSource("VARIABLEANNUITYNEWBUSNSSMM");	
			super.handleIE_Present_ProductsEXIT(ew, ret);
			completed = true;
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		catch (NamingException e)
		{
			throw new OMRuntimeException(e);
		}
		finally
		{
			try 
			{
				// Closes on every path; close errors are hidden when an earlier failure is already
				// leaving the method.
				mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	/**
	 * Same table, filter and parent-id key as the other query methods, with the FINER log under
	 * this method's own name.
	 */
	@Override
	protected Collection<Variable_Annuity_New_Business> queryIE_Present_ProductsEXIT(EventWrapper ew) throws OMRuntimeException {
		
		// Create the return list first.
		List<Variable_Annuity_New_Business> instances = new ArrayList<Variable_Annuity_New_Business>();
		// Build the "SELECT <cols> FROM <table> WHERE <stub>" statement.
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanVariable_Annuity_New_Business.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// The statement text matches every other query method here, so only the log name tells
		// them apart.
		query.append("VARIABLEANNUITYNEWBUSNSSMM.MCT_VRBLNNTYNWB_20100319231021 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_VARIABLE_NNTYNWBSNSSNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Present_ProductsEXIT", "SQL=" + query);
		// Build the parameter list, and pass query & parames into query method,
		// wrapping checked SQLException with runtime OMRuntimeException
		List<Object> parms = getQueryWhereClauseParametersIE_Present_ProductsEXIT(ew);
		try
		{
			// Read-only lookup through the shared manager; every row becomes one bean.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			for (MonitorContext mc : existingMCs)
			{
				Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		return instances;
	}  //  queryIE_Present_ProductsEXIT
	
	/**
	 * Parameter builder for the exit query; it reads currentEvent and returns exactly one value.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Present_ProductsEXIT(EventWrapper ew)
	throws OMRuntimeException
	{
 		List<Object> parameters = new ArrayList<Object>();
		// Create the query parameter list from extracted values
		XsString xsVal1;
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		
		if (xsVal1 != null)
		{
			// Over-long ids fail fast here rather than at the database.
			if (xsVal1.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else
		{
			// A missing parent id still yields one parameter, typed as VARCHAR.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}  //  getQueryWhereClauseParametersIE_Present_ProductsEXIT
	/**
	 * Wraps the superclass entry handler for this step in the same connect, delegate and close
	 * sequence.
	 */
	@Override
	protected void handleIE_Product_Selection_And_Order_EntryENTRY(
			EventWrapper ew, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		boolean completed = false;
		try
		{
			// The connection spans the whole delegated call.
			getMonitorPersistentMgr().connectToDataSource("VARIABLEANNUITYNEWBUSNSSMM");	
			super.handleIE_Product_Selection_And_Order_EntryENTRY(ew, ret);
			completed = true;
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		catch (NamingException e)
		{
			throw new OMRuntimeException(e);
		}
		finally
		{
			try 
			{
				// The close runs after both success and failure; only after success can its error
				// escape.
				mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	/**
	 * Loads the live contexts keyed on the event's parent id and wraps each one in a bean.
	 */
	@Override
	protected Collection<Variable_Annuity_New_Business> queryIE_Product_Selection_And_Order_EntryENTRY(EventWrapper ew) throws OMRuntimeException {
		
		// Create the return list first.
		List<Variable_Annuity_New_Business> instances = new ArrayList<Variable_Annuity_New_Business>();
		// Build the "SELECT <cols> FROM <table> WHERE <stub>" statement.
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanVariable_Annuity_New_Business.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// Live rows only, matched on the one bound key value.
		query.append("VARIABLEANNUITYNEWBUSNSSMM.MCT_VRBLNNTYNWB_20100319231021 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_VARIABLE_NNTYNWBSNSSNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Product_Selection_And_Order_EntryENTRY", "SQL=" + query);
		// Build the parameter list, and pass query & parames into query method,
		// wrapping checked SQLException with runtime OMRuntimeException
		List<Object> parms = getQueryWhereClauseParametersIE_Product_Selection_And_Order_EntryENTRY(ew);
		try
		{
			// Any SQLException here is wrapped as OMRuntimeException below.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			for (MonitorContext mc : existingMCs)
			{
				Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		return instances;
	}  //  queryIE_Product_Selection_And_Order_EntryENTRY
	
	/**
	 * Returns one bound value built from currentEvent's parent id, with the same 256-character
	 * limit as the other builders.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Product_Selection_And_Order_EntryENTRY(EventWrapper ew)
	throws OMRuntimeException
	{
 		List<Object> parameters = new ArrayList<Object>();
		// Create the query parameter list from extracted values
		XsString xsVal1;
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		
		if (xsVal1 != null)
		{
			// For example, an id of 300 characters throws StringTooLongException and no query
			// runs.
			if (xsVal1.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else
		{
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}  //  getQueryWhereClauseParametersIE_Product_Selection_And_Order_EntryENTRY

	/**
	 * Builds a new bean and context for this entry event.
	 */
	@Override
	protected BaseVariable_Annuity_New_Business createIE_Product_Selection_And_Order_EntryENTRY(EventWrapper ew) throws Exception {

		Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
		// Through the lazy getter, so creation works even before any handler has built the
		// manager.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
		try
		{
			// The creation time from the event is tried first.
			createTime = new XsDateTime(ew.getCreationTime());
		}
		catch (Exception ex)
		{
			// The no-argument XsDateTime is the fallback when the event time cannot be used.
			createTime = new XsDateTime();
		}
		setMetricDefaults(instance);
		// Step-specific key copy from the event; it runs after the defaults and before the context
		// is added.
		triggerKeysIE_Product_Selection_And_Order_EntryENTRY(instance, ew);
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

    	return instance;
	}
	/**
	 * Connection wrapper around the superclass exit handler for this step.
	 */
	@Override
	protected void handleIE_Product_Selection_And_Order_EntryEXIT(
			EventWrapper ew, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		boolean completed = false;
		try
		{
			// Opens the connection, building the manager first if no earlier call has.
			getMonitorPersistentMgr().connectToDataSource("VARIABLEANNUITYNEWBUSNSSMM");	
			super.handleIE_Product_Selection_And_Order_EntryEXIT(ew, ret);
			completed = true;
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		catch (NamingException e)
		{
			throw new OMRuntimeException(e);
		}
		finally
		{
			try 
			{
				// Released on every path, with the usual rule for close errors.
				mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	/**
	 * Same lookup as the other query methods, keyed on the event's parent id.
	 */
	@Override
	protected Collection<Variable_Annuity_New_Business> queryIE_Product_Selection_And_Order_EntryEXIT(EventWrapper ew) throws OMRuntimeException {
		
		// Create the return list first.
		List<Variable_Annuity_New_Business> instances = new ArrayList<Variable_Annuity_New_Business>();
		// Build the "SELECT <cols> FROM <table> WHERE <stub>" statement.
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanVariable_Annuity_New_Business.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// The alias, table and filter match every other query here.
		query.append("VARIABLEANNUITYNEWBUSNSSMM.MCT_VRBLNNTYNWB_20100319231021 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_VARIABLE_NNTYNWBSNSSNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Product_Selection_And_Order_EntryEXIT", "SQL=" + query);
		// Build the parameter list, and pass query & parames into query method,
		// wrapping checked SQLException with runtime OMRuntimeException
		List<Object> parms = getQueryWhereClauseParametersIE_Product_Selection_And_Order_EntryEXIT(ew);
		try
		{
			// A match yields one bean per context; no match yields an empty collection.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			for (MonitorContext mc : existingMCs)
			{
				Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		return instances;
	}  //  queryIE_Product_Selection_And_Order_EntryEXIT
	
	/**
	 * Builds the single bound value from currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Product_Selection_And_Order_EntryEXIT(EventWrapper ew)
	throws OMRuntimeException
	{
 		List<Object> parameters = new ArrayList<Object>();
		// Create the query parameter list from extracted values
		XsString xsVal1;
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		
		if (xsVal1 != null)
		{
			// The 256-character limit applies here as in every builder.
			if (xsVal1.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else
		{
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}  //  getQueryWhereClauseParametersIE_Product_Selection_And_Order_EntryEXIT
	/**
	 * Connect, delegate and close wrapper for this entry handler.
	 */
	@Override
	protected void handleIE_Suitability_Review_And_ApprovalENTRY(
			EventWrapper ew, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		boolean completed = false;
		try
		{
			// The connection is open for the whole super call and is closed in finally.
			getMonitorPersistentMgr().connectToDataSource("VARIABLEANNUITYNEWBUSNSSMM");	
			super.handleIE_Suitability_Review_And_ApprovalENTRY(ew, ret);
			completed = true;
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		catch (NamingException e)
		{
			throw new OMRuntimeException(e);
		}
		finally
		{
			try 
			{
				// A close failure is rethrown only when the delegated call finished cleanly.
				mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	/**
	 * Loads live contexts whose key equals the event's parent id.
	 */
	@Override
	protected Collection<Variable_Annuity_New_Business> queryIE_Suitability_Review_And_ApprovalENTRY(EventWrapper ew) throws OMRuntimeException {
		
		// Create the return list first.
		List<Variable_Annuity_New_Business> instances = new ArrayList<Variable_Annuity_New_Business>();
		// Build the "SELECT <cols> FROM <table> WHERE <stub>" statement.
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanVariable_Annuity_New_Business.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// Live rows only, filtered on the single bound value.
		query.append("VARIABLEANNUITYNEWBUSNSSMM.MCT_VRBLNNTYNWB_20100319231021 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_VARIABLE_NNTYNWBSNSSNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Suitability_Review_And_ApprovalENTRY", "SQL=" + query);
		// Build the parameter list, and pass query & parames into query method,
		// wrapping checked SQLException with runtime OMRuntimeException
		List<Object> parms = getQueryWhereClauseParametersIE_Suitability_Review_And_ApprovalENTRY(ew);
		try
		{
			// Runs through the shared manager without opening its own connection.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			for (MonitorContext mc : existingMCs)
			{
				Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		return instances;
	}  //  queryIE_Suitability_Review_And_ApprovalENTRY
	
	/**
	 * Builds one bound value from currentEvent; a missing id becomes a typed null.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Suitability_Review_And_ApprovalENTRY(EventWrapper ew)
	throws OMRuntimeException
	{
 		List<Object> parameters = new ArrayList<Object>();
		// Create the query parameter list from extracted values
		XsString xsVal1;
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		
		if (xsVal1 != null)
		{
			// Ids up to 256 characters pass; longer ones throw before any query runs.
			if (xsVal1.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else
		{
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}  //  getQueryWhereClauseParametersIE_Suitability_Review_And_ApprovalENTRY

	/**
	 * Creates the bean and its context for this entry event, stamped with the event time when
	 * available.
	 */
	@Override
	protected BaseVariable_Annuity_New_Business createIE_Suitability_Review_And_ApprovalENTRY(EventWrapper ew) throws Exception {

		Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
		try
		{
			// The event's creation time is used when it converts.
			createTime = new XsDateTime(ew.getCreationTime());
		}
		catch (Exception ex)
		{
			// Any exception from that conversion falls back to the no-argument XsDateTime.
			createTime = new XsDateTime();
		}
		setMetricDefaults(instance);
		// Keys are copied after the defaults, so they are not overwritten by them in this method.
		triggerKeysIE_Suitability_Review_And_ApprovalENTRY(instance, ew);
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

    	return instance;
	}
	/**
	 * Connection wrapper around the superclass exit handler.
	 */
	@Override
	protected void handleIE_Suitability_Review_And_ApprovalEXIT(
			EventWrapper ew, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		boolean completed = false;
		try
		{
			// Opening the connection here also ensures mpm is set before the finally block calls
			// it.
			getMonitorPersistentMgr().connectToDataSource("VARIABLEANNUITYNEWBUSNSSMM");	
			super.handleIE_Suitability_Review_And_ApprovalEXIT(ew, ret);
			completed = true;
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		catch (NamingException e)
		{
			throw new OMRuntimeException(e);
		}
		finally
		{
			try 
			{
				// Closed on every path; its error is hidden when another failure is already
				// leaving the method.
				mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	/**
	 * Same key lookup over the live contexts.
	 */
	@Override
	protected Collection<Variable_Annuity_New_Business> queryIE_Suitability_Review_And_ApprovalEXIT(EventWrapper ew) throws OMRuntimeException {
		
		// Create the return list first.
		List<Variable_Annuity_New_Business> instances = new ArrayList<Variable_Annuity_New_Business>();
		// Build the "SELECT <cols> FROM <table> WHERE <stub>" statement.
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanVariable_Annuity_New_Business.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// The statement text is shared with every other query method.
		query.append("VARIABLEANNUITYNEWBUSNSSMM.MCT_VRBLNNTYNWB_20100319231021 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_VARIABLE_NNTYNWBSNSSNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Suitability_Review_And_ApprovalEXIT", "SQL=" + query);
		// Build the parameter list, and pass query & parames into query method,
		// wrapping checked SQLException with runtime OMRuntimeException
		List<Object> parms = getQueryWhereClauseParametersIE_Suitability_Review_And_ApprovalEXIT(ew);
		try
		{
			// Each returned context becomes one bean holding the shared manager.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			for (MonitorContext mc : existingMCs)
			{
				Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		return instances;
	}  //  queryIE_Suitability_Review_And_ApprovalEXIT
	
	/**
	 * Reads the parent id from currentEvent and returns exactly one bound value.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Suitability_Review_And_ApprovalEXIT(EventWrapper ew)
	throws OMRuntimeException
	{
 		List<Object> parameters = new ArrayList<Object>();
		// Create the query parameter list from extracted values
		XsString xsVal1;
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		
		if (xsVal1 != null)
		{
			// The 256-character limit is applied before the value is bound.
			if (xsVal1.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else
		{
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}  //  getQueryWhereClauseParametersIE_Suitability_Review_And_ApprovalEXIT
	/**
	 * Connect, delegate and close wrapper for this entry handler.
	 */
	@Override
	protected void handleIE_Conduct_Signing_CeremonyENTRY(
			EventWrapper ew, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		boolean completed = false;
		try
		{
			// Connects first, so the super call runs while the connection is open.
			getMonitorPersistentMgr().connectToDataSource("VARIABLEANNUITYNEWBUSNSSMM");	
			super.handleIE_Conduct_Signing_CeremonyENTRY(ew, ret);
			completed = true;
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		catch (NamingException e)
		{
			throw new OMRuntimeException(e);
		}
		finally
		{
			try 
			{
				// Always attempted; its error surfaces only after a clean run.
				mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	/**
	 * Loads the live contexts whose key equals the event's parent id.
	 */
	@Override
	protected Collection<Variable_Annuity_New_Business> queryIE_Conduct_Signing_CeremonyENTRY(EventWrapper ew) throws OMRuntimeException {
		
		// Create the return list first.
		List<Variable_Annuity_New_Business> instances = new ArrayList<Variable_Annuity_New_Business>();
		// Build the "SELECT <cols> FROM <table> WHERE <stub>" statement.
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanVariable_Annuity_New_Business.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// Same table, alias and filter as elsewhere.
		query.append("VARIABLEANNUITYNEWBUSNSSMM.MCT_VRBLNNTYNWB_20100319231021 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_VARIABLE_NNTYNWBSNSSNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Conduct_Signing_CeremonyENTRY", "SQL=" + query);
		// Build the parameter list, and pass query & parames into query method,
		// wrapping checked SQLException with runtime OMRuntimeException
		List<Object> parms = getQueryWhereClauseParametersIE_Conduct_Signing_CeremonyENTRY(ew);
		try
		{
			// An empty match gives an empty collection, and a SQL failure becomes
			// OMRuntimeException.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			for (MonitorContext mc : existingMCs)
			{
				Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		return instances;
	}  //  queryIE_Conduct_Signing_CeremonyENTRY
	
	/**
	 * Extracts the single key parameter from currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Conduct_Signing_CeremonyENTRY(EventWrapper ew)
	throws OMRuntimeException
	{
 		List<Object> parameters = new ArrayList<Object>();
		// Create the query parameter list from extracted values
		XsString xsVal1;
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		
		if (xsVal1 != null)
		{
			// Rejects ids over 256 characters.
			if (xsVal1.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else
		{
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}  //  getQueryWhereClauseParametersIE_Conduct_Signing_CeremonyENTRY

	/**
	 * Creates the bean and its context for this entry event.
	 */
	@Override
	protected BaseVariable_Annuity_New_Business createIE_Conduct_Signing_CeremonyENTRY(EventWrapper ew) throws Exception {

		Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
		// Shares the lazily built manager with the new bean.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
		try
		{
			// The event time is used when it converts cleanly.
			createTime = new XsDateTime(ew.getCreationTime());
		}
		catch (Exception ex)
		{
			// Otherwise the no-argument XsDateTime is used, so creation does not fail on a bad
			// time.
			createTime = new XsDateTime();
		}
		setMetricDefaults(instance);
		// Copies the step-specific keys after the defaults and before the context is added.
		triggerKeysIE_Conduct_Signing_CeremonyENTRY(instance, ew);
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

    	return instance;
	}
	/**
	 * Connection wrapper around the superclass exit handler.
	 */
	@Override
	protected void handleIE_Conduct_Signing_CeremonyEXIT(
			EventWrapper ew, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		boolean completed = false;
		try
		{
			// Opens the connection before delegating.
			getMonitorPersistentMgr().connectToDataSource("VARIABLEANNUITYNEWBUSNSSMM");	
			super.handleIE_Conduct_Signing_CeremonyEXIT(ew, ret);
			completed = true;
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		catch (NamingException e)
		{
			throw new OMRuntimeException(e);
		}
		finally
		{
			try 
			{
				// Closed in every case, under the same rethrow rule.
				mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	/**
	 * Key lookup over the live contexts for this exit event.
	 */
	@Override
	protected Collection<Variable_Annuity_New_Business> queryIE_Conduct_Signing_CeremonyEXIT(EventWrapper ew) throws OMRuntimeException {
		
		// Create the return list first.
		List<Variable_Annuity_New_Business> instances = new ArrayList<Variable_Annuity_New_Business>();
		// Build the "SELECT <cols> FROM <table> WHERE <stub>" statement.
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanVariable_Annuity_New_Business.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// Statement text shared with the other query methods.
		query.append("VARIABLEANNUITYNEWBUSNSSMM.MCT_VRBLNNTYNWB_20100319231021 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_VARIABLE_NNTYNWBSNSSNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Conduct_Signing_CeremonyEXIT", "SQL=" + query);
		// Build the parameter list, and pass query & parames into query method,
		// wrapping checked SQLException with runtime OMRuntimeException
		List<Object> parms = getQueryWhereClauseParametersIE_Conduct_Signing_CeremonyEXIT(ew);
		try
		{
			// Wraps each returned context in a bean.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			for (MonitorContext mc : existingMCs)
			{
				Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		return instances;
	}  //  queryIE_Conduct_Signing_CeremonyEXIT
	
	/**
	 * One parameter from currentEvent's parent id.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Conduct_Signing_CeremonyEXIT(EventWrapper ew)
	throws OMRuntimeException
	{
 		List<Object> parameters = new ArrayList<Object>();
		// Create the query parameter list from extracted values
		XsString xsVal1;
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		
		if (xsVal1 != null)
		{
			// Over-long ids stop here with StringTooLongException.
			if (xsVal1.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else
		{
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}  //  getQueryWhereClauseParametersIE_Conduct_Signing_CeremonyEXIT
	/**
	 * Connection wrapper for the superclass reply entry handler.
	 */
	@Override
	protected void handleIE_Variable_Annuity_New_BusinessReplyENTRY(
			EventWrapper ew, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		boolean completed = false;
		try
		{
			// The connection spans the whole delegated call.
			getMonitorPersistentMgr().connectToDataSource("VARIABLEANNUITYNEWBUSNSSMM");	
			super.handleIE_Variable_Annuity_New_BusinessReplyENTRY(ew, ret);
			completed = true;
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		catch (NamingException e)
		{
			throw new OMRuntimeException(e);
		}
		finally
		{
			try 
			{
				// Close errors surface only after success.
				mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	/**
	 * Loads the live contexts keyed on the event's parent id.
	 */
	@Override
	protected Collection<Variable_Annuity_New_Business> queryIE_Variable_Annuity_New_BusinessReplyENTRY(EventWrapper ew) throws OMRuntimeException {
		
		// Create the return list first.
		List<Variable_Annuity_New_Business> instances = new ArrayList<Variable_Annuity_New_Business>();
		// Build the "SELECT <cols> FROM <table> WHERE <stub>" statement.
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanVariable_Annuity_New_Business.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// Same filter on READY_FOR_DELETE and the one key placeholder.
		query.append("VARIABLEANNUITYNEWBUSNSSMM.MCT_VRBLNNTYNWB_20100319231021 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_VARIABLE_NNTYNWBSNSSNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Variable_Annuity_New_BusinessReplyENTRY", "SQL=" + query);
		// Build the parameter list, and pass query & parames into query method,
		// wrapping checked SQLException with runtime OMRuntimeException
		List<Object> parms = getQueryWhereClauseParametersIE_Variable_Annuity_New_BusinessReplyENTRY(ew);
		try
		{
			// Beans built from these contexts share mpm.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			for (MonitorContext mc : existingMCs)
			{
				Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		return instances;
	}  //  queryIE_Variable_Annuity_New_BusinessReplyENTRY
	
	/**
	 * Builds the one bound value from currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Variable_Annuity_New_BusinessReplyENTRY(EventWrapper ew)
	throws OMRuntimeException
	{
 		List<Object> parameters = new ArrayList<Object>();
		// Create the query parameter list from extracted values
		XsString xsVal1;
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		
		if (xsVal1 != null)
		{
			// Values over 256 characters throw before binding.
			if (xsVal1.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else
		{
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}  //  getQueryWhereClauseParametersIE_Variable_Annuity_New_BusinessReplyENTRY

	/**
	 * Creates the bean and its context for the reply entry event.
	 */
	@Override
	protected BaseVariable_Annuity_New_Business createIE_Variable_Annuity_New_BusinessReplyENTRY(EventWrapper ew) throws Exception {

		Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
		try
		{
			// Prefers the event's own creation time.
			createTime = new XsDateTime(ew.getCreationTime());
		}
		catch (Exception ex)
		{
			// Falls back to the no-argument XsDateTime on any failure.
			createTime = new XsDateTime();
		}
		setMetricDefaults(instance);
		// Copies the keys after the defaults and before the context is added.
		triggerKeysIE_Variable_Annuity_New_BusinessReplyENTRY(instance, ew);
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

    	return instance;
	}
	/**
	 * Connection wrapper for the superclass reply exit handler.
	 */
	@Override
	protected void handleIE_Variable_Annuity_New_BusinessReplyEXIT(
			EventWrapper ew, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		boolean completed = false;
		try
		{
			// Connects, building the manager if needed, before delegating.
			getMonitorPersistentMgr().connectToDataSource("VARIABLEANNUITYNEWBUSNSSMM");	
			super.handleIE_Variable_Annuity_New_BusinessReplyEXIT(ew, ret);
			completed = true;
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		catch (NamingException e)
		{
			throw new OMRuntimeException(e);
		}
		finally
		{
			try 
			{
				// Closed on every path under the usual rule for close errors.
				mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	/**
	 * Key lookup over the live contexts for the reply exit event.
	 */
	@Override
	protected Collection<Variable_Annuity_New_Business> queryIE_Variable_Annuity_New_BusinessReplyEXIT(EventWrapper ew) throws OMRuntimeException {
		
		// Create the return list first.
		List<Variable_Annuity_New_Business> instances = new ArrayList<Variable_Annuity_New_Business>();
		// Build the "SELECT <cols> FROM <table> WHERE <stub>" statement.
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanVariable_Annuity_New_Business.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// Statement text identical to the other query methods.
		query.append("VARIABLEANNUITYNEWBUSNSSMM.MCT_VRBLNNTYNWB_20100319231021 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_VARIABLE_NNTYNWBSNSSNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Variable_Annuity_New_BusinessReplyEXIT", "SQL=" + query);
		// Build the parameter list, and pass query & parames into query method,
		// wrapping checked SQLException with runtime OMRuntimeException
		List<Object> parms = getQueryWhereClauseParametersIE_Variable_Annuity_New_BusinessReplyEXIT(ew);
		try
		{
			// Each context found becomes a bean sharing the manager.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			for (MonitorContext mc : existingMCs)
			{
				Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		return instances;
	}  //  queryIE_Variable_Annuity_New_BusinessReplyEXIT
	
	/**
	 * One bound parameter from currentEvent's parent id.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Variable_Annuity_New_BusinessReplyEXIT(EventWrapper ew)
	throws OMRuntimeException
	{
 		List<Object> parameters = new ArrayList<Object>();
		// Create the query parameter list from extracted values
		XsString xsVal1;
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		
		if (xsVal1 != null)
		{
			// Ids over 256 characters throw.
			if (xsVal1.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else
		{
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}  //  getQueryWhereClauseParametersIE_Variable_Annuity_New_BusinessReplyEXIT
	/**
	 * Connection wrapper for the superclass entry handler of this step.
	 */
	@Override
	protected void handleIE_Process_ApplicationENTRY(EventWrapper ew,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try
		{
			// The connection stays open across the super call.
			getMonitorPersistentMgr().connectToDataSource("VARIABLEANNUITYNEWBUSNSSMM");	
			super.handleIE_Process_ApplicationENTRY(ew, ret);
			completed = true;
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		catch (NamingException e)
		{
			throw new OMRuntimeException(e);
		}
		finally
		{
			try 
			{
				// Always closed; its error is rethrown only after a clean run.
				mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	/**
	 * Loads live contexts matching the event's parent id.
	 */
	@Override
	protected Collection<Variable_Annuity_New_Business> queryIE_Process_ApplicationENTRY(EventWrapper ew) throws OMRuntimeException {
		
		// Create the return list first.
		List<Variable_Annuity_New_Business> instances = new ArrayList<Variable_Annuity_New_Business>();
		// Build the "SELECT <cols> FROM <table> WHERE <stub>" statement.
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanVariable_Annuity_New_Business.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// Same table and filter as every query here.
		query.append("VARIABLEANNUITYNEWBUSNSSMM.MCT_VRBLNNTYNWB_20100319231021 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_VARIABLE_NNTYNWBSNSSNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Process_ApplicationENTRY", "SQL=" + query);
		// Build the parameter list, and pass query & parames into query method,
		// wrapping checked SQLException with runtime OMRuntimeException
		List<Object> parms = getQueryWhereClauseParametersIE_Process_ApplicationENTRY(ew);
		try
		{
			// Read through the shared manager, with no connection opened here.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			for (MonitorContext mc : existingMCs)
			{
				Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		return instances;
	}  //  queryIE_Process_ApplicationENTRY
	
	/**
	 * Extracts the one bound value from currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Process_ApplicationENTRY(EventWrapper ew)
	throws OMRuntimeException
	{
 		List<Object> parameters = new ArrayList<Object>();
		// Create the query parameter list from extracted values
		XsString xsVal1;
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		
		if (xsVal1 != null)
		{
			// Enforces the same 256-character ceiling.
			if (xsVal1.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else
		{
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}  //  getQueryWhereClauseParametersIE_Process_ApplicationENTRY

	/**
	 * Creates the bean and its context for this entry event.
	 */
	@Override
	protected BaseVariable_Annuity_New_Business createIE_Process_ApplicationENTRY(EventWrapper ew) throws Exception {

		Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
		try
		{
			// The event's creation time is used when possible.
			createTime = new XsDateTime(ew.getCreationTime());
		}
		catch (Exception ex)
		{
			// The no-argument XsDateTime is the fallback.
			createTime = new XsDateTime();
		}
		setMetricDefaults(instance);
		// Keys are set after the defaults and before the context is added.
		triggerKeysIE_Process_ApplicationENTRY(instance, ew);
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

    	return instance;
	}
	/**
	 * Connection wrapper for the superclass exit handler of this step.
	 */
	@Override
	protected void handleIE_Process_ApplicationEXIT(EventWrapper ew,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try
		{
			// Opens the connection before delegating, and it spans the whole call.
			getMonitorPersistentMgr().connectToDataSource("VARIABLEANNUITYNEWBUSNSSMM");	
			super.handleIE_Process_ApplicationEXIT(ew, ret);
			completed = true;
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		catch (NamingException e)
		{
			throw new OMRuntimeException(e);
		}
		finally
		{
			try 
			{
				// Released on every path.
				mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	/**
	 * Key lookup over the live contexts for this exit event.
	 */
	@Override
	protected Collection<Variable_Annuity_New_Business> queryIE_Process_ApplicationEXIT(EventWrapper ew) throws OMRuntimeException {
		
		// Create the return list first.
		List<Variable_Annuity_New_Business> instances = new ArrayList<Variable_Annuity_New_Business>();
		// Build the "SELECT <cols> FROM <table> WHERE <stub>" statement.
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanVariable_Annuity_New_Business.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// Shared statement text with the single key placeholder.
		query.append("VARIABLEANNUITYNEWBUSNSSMM.MCT_VRBLNNTYNWB_20100319231021 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_VARIABLE_NNTYNWBSNSSNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Process_ApplicationEXIT", "SQL=" + query);
		// Build the parameter list, and pass query & parames into query method,
		// wrapping checked SQLException with runtime OMRuntimeException
		List<Object> parms = getQueryWhereClauseParametersIE_Process_ApplicationEXIT(ew);
		try
		{
			// Returns one bean per stored context found.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			for (MonitorContext mc : existingMCs)
			{
				Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		return instances;
	}  //  queryIE_Process_ApplicationEXIT
	
	/**
	 * One parameter from currentEvent, null kept as a typed null.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Process_ApplicationEXIT(EventWrapper ew)
	throws OMRuntimeException
	{
 		List<Object> parameters = new ArrayList<Object>();
		// Create the query parameter list from extracted values
		XsString xsVal1;
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		
		if (xsVal1 != null)
		{
			// Over-long ids throw before any query runs.
			if (xsVal1.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else
		{
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}  //  getQueryWhereClauseParametersIE_Process_ApplicationEXIT
	/**
	 * Connection wrapper for the superclass work-item-created handler; the same connect, delegate
	 * and close pattern as the entry and exit handlers.
	 */
	@Override
	protected void handleIE_Initiate_Customer_SearchWI_CREATED(
			EventWrapper ew, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		boolean completed = false;
		try
		{
			// Connecting first keeps the connection open for the whole super call.
			getMonitorPersistentMgr().connectToDataSource("VARIABLEANNUITYNEWBUSNSSMM");	
			super.handleIE_Initiate_Customer_SearchWI_CREATED(ew, ret);
			completed = true;
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		catch (NamingException e)
		{
			throw new OMRuntimeException(e);
		}
		finally
		{
			try 
			{
				// Closed on every path; a close error escapes only after the super call finished
				// cleanly.
				mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	/**
	 * Loads the live contexts keyed on the event's parent id for the work-item-created event, as
	 * the entry and exit queries do.
	 */
	@Override
	protected Collection<Variable_Annuity_New_Business> queryIE_Initiate_Customer_SearchWI_CREATED(EventWrapper ew) throws OMRuntimeException {
		
		// Create the return list first.
		List<Variable_Annuity_New_Business> instances = new ArrayList<Variable_Annuity_New_Business>();
		// Build the "SELECT <cols> FROM <table> WHERE <stub>" statement.
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanVariable_Annuity_New_Business.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// Same table, filter and placeholder as the other query methods.
		query.append("VARIABLEANNUITYNEWBUSNSSMM.MCT_VRBLNNTYNWB_20100319231021 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_VARIABLE_NNTYNWBSNSSNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Initiate_Customer_SearchWI_CREATED", "SQL=" + query);
		// Build the parameter list, and pass query & parames into query method,
		// wrapping checked SQLException with runtime OMRuntimeException
		List<Object> parms = getQueryWhereClauseParametersIE_Initiate_Customer_SearchWI_CREATED(ew);
		try
		{
			// Each matching context becomes a bean that shares mpm; none found gives an empty
			// collection.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			for (MonitorContext mc : existingMCs)
			{
				Variable_Annuity_New_Business instance = new BeanVariable_Annuity_New_Business(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		return instances;
	}  //  queryIE_Initiate_Customer_SearchWI_CREATED
	
	/**
	 * Builds the single bound value from currentEvent's parent id for the query above; the ew
	 * parameter is not read.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Initiate_Customer_SearchWI_CREATED(EventWrapper ew)
	throws OMRuntimeException
	{
 		List<Object> parameters = new ArrayList<Object>();
		// Create the query parameter list from extracted values
		XsString xsVal1;
		xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
		
		if (xsVal1 != null)
		{
			// As in every builder, more than 256 characters throws and 256 or fewer is bound as a
			// String copy.
			if (xsVal1.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else
		{
			// A missing id binds as a VARCHAR-typed null, so the query still receives its one
			// parameter.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}  //  getQueryWhereClauseParametersIE_Initiate_Customer_SearchWI_CREATED
}
