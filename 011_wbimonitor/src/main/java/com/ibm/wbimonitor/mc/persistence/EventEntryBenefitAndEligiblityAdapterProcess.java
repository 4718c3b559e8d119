/*
 * Connects monitoring events for one process model to the rows that record each process instance
 * in a relational store, and builds or finds the matching monitor-context objects. Each handle
 * method connects to the data source, hands the event to the base class, and always disconnects in
 * a finally block. While connected, the query methods can build SQL that finds non-deleted rows
 * whose key column equals the event's parent ID, with the value taken from a parameter builder.
 * For some event kinds a create method makes a new instance instead. All of them share one lazily
 * created persistence manager held in mpm.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBenefitAndEligiblityAdapterProcess;
import com.ibm.wbimonitor.mc.BaseEventEntryBenefitAndEligiblityAdapterProcess;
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
 * Wraps each base-class event handler in a connect/disconnect pair and supplies the SQL, bind
 * values and instance construction the base class asks for through the overridden query, create
 * and correlate methods.
 */
public class EventEntryBenefitAndEligiblityAdapterProcess extends BaseEventEntryBenefitAndEligiblityAdapterProcess
{
	/**
	 * Shared across all instances and never reset. Each construction reads it and then bumps it,
	 * so the first object gets 1, the second 2, and so on.
	 */
	public static int counter = 1;
	/**
	 * Taken from counter at construction. If counter is 3 when an object is built, this object
	 * gets 3 and counter becomes 4.
	 */
	private int entryCount = counter++;
	/**
	 * Per-object source name passed to logp, so trace lines from different objects can be told
	 * apart by the ":n" suffix taken from entryCount, e.g. ":3" for the third object.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.persistence.EventEntryBenefitAndEligiblityAdapterProcess:" + entryCount;

	/**
	 * Passed to setVersionNumber when the persistence manager is first built. The same digit
	 * string also appears in the table name and the event-format strings used below.
	 */
	public final static long VERSION = 20080730120502L;
	
	/**
	 * Created once by getMonitorPersistentMgr and reused by every method here. The query methods
	 * read this field directly and do not create it, so it must already be set, as the handle
	 * methods do by connecting before they delegate.
	 */
	private MonitorPersistentManager mpm = null;
	
	/**
	 * Class-wide logger using the runtimeMessages resource bundle. It is only used for FINER SQL
	 * tracing, and each call is guarded by isLoggable so the message string is built only when
	 * that level is on.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.persistence.EventEntryBenefitAndEligiblityAdapterProcess",
									"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Finds the instance IDs whose key column equals the ECSCurrentID carried by the fragment's
	 * cached event. It connects, queries at most 1000 matching contexts, copies their IDs and
	 * disconnects. It returns an empty list when nothing matches.
	 */
	@Override
	protected List<Long> correlateTransferEventToInstances(FragmentEntry fe) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		List<Long> ret = new ArrayList<Long>();

		boolean completed = false;
		try 
		{
			// Connect to database
			getMonitorPersistentMgr().connectToDataSource("HealthcarePayer");
			
			// Prepare query fields for retrieving instance
			MonitorContext mcTemplate = BeanBenefitAndEligiblityAdapterProcess.getMonitorContextTemplate();
			// Key column compared with the event's current ID. It is the same column the query
			// methods below filter on.
			String keyCol = "M_BNFTNDLGBLTYDPTRPRCSSNSTNC";
			
			// Read from the fragment entry's cached event wrapper, not from an EventWrapper
			// argument. The second argument names the event format used to resolve the path.
			String processInstanceID = (String)
					fe.getCachedEventWrapper().getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
						"HealthcarePayer 2008-07-30T12:05:02Z", String.class);
			
			// Query database
			String where = "("+keyCol+"=?)";
			// The one-element list binds the single "?" in the where clause, and 1000 caps how
			// many contexts come back.
			List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(processInstanceID),1000L);
			
			// Prepare response
			for (MonitorContext mc : matchingMCs)
			{
				// Only the ID of each matching context is kept; the MonitorContext objects are
				// discarded.
				ret.add(mc.getMciId());
			}
			// Set only after the query and copy finished, so the finally block can tell a clean
			// run from one that is already unwinding with an exception.
			completed = true;
		}
		catch (SQLException ex)
		{
			// Checked SQL and naming failures are rethrown as OMRuntimeException, the only checked
			// exception this method declares.
			throw new OMRuntimeException(ex);
		}
		catch (NamingException ex)
		{
			throw new OMRuntimeException(ex);
		}
		finally	{
			// Runs whether or not the query failed. If close throws, its OMRuntimeException is thrown
			// only after the try block completed, so the first failure is never lost.
			try
			{
				// Disconnect from database
				mpm.closeDataSourceConnection();
			}
			catch (SQLException ex)
			{
				// When the try block failed, a close failure is dropped so the earlier exception
				// is the one that propagates.
				if (completed)
					throw new OMRuntimeException(ex);
			}	
		}
		
		// An empty list means no stored instance had this current ID.
		return ret;
	}

	/**
	 * Same lookup as correlateTransferEventToInstances, but only rows with a non-null
	 * TRANSFER_SOURCE count. So a row matching the ID but never marked as a transfer target is
	 * left out.
	 */
	@Override
	protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fe) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		List<Long> ret = new ArrayList<Long>();

		boolean completed = false;
		try 
		{
			// Connect to datasource
			getMonitorPersistentMgr().connectToDataSource("HealthcarePayer");
			
			// Prepare query fields for retrieving instance
			MonitorContext mcTemplate = BeanBenefitAndEligiblityAdapterProcess.getMonitorContextTemplate();
			String keyCol = "M_BNFTNDLGBLTYDPTRPRCSSNSTNC";
			
			String processInstanceID = (String)
					fe.getCachedEventWrapper().getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
						"HealthcarePayer 2008-07-30T12:05:02Z", String.class);
			
			// Query database
			String where = "("+keyCol+"=?) and (TRANSFER_SOURCE is not null)";
			// Extra condition narrows the result to transferred rows. The bind list still holds
			// one value because only the key column uses a placeholder.
			List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(processInstanceID),1000L);
			
			// Prepare response
			for (MonitorContext mc : matchingMCs)
			{
				ret.add(mc.getMciId());
			}
			// Marks success, so a close failure afterwards is reported rather than hidden.
			completed = true;
		}
		catch (SQLException ex)
		{
			throw new OMRuntimeException(ex);
		}
		catch (NamingException ex)
		{
			throw new OMRuntimeException(ex);
		}
		finally	{
			try
			{
				// Disconnect from database
				mpm.closeDataSourceConnection();
			}
			catch (SQLException ex)
			{
				// Same rule as in the method above: a close failure is raised only if the lookup
				// itself succeeded.
				if (completed)
					throw new OMRuntimeException(ex);
			}	
		}
		
		return ret;
	}
	
	/**
	 * Lazily builds the shared manager: construct, look up the default data source, then stamp the
	 * model version. Later calls return the same object without repeating either step.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException
	{
		// Only the first call builds the manager. Once the field is set, none of the steps below
		// run again.
		if (mpm == null)
		{
			// Instantiate Persistent Manager
			mpm = new MonitorPersistentManager();
			
			// Look for default datasource
			mpm.lookupDataSource();

			// Set model version number
			mpm.setVersionNumber(VERSION);
		}
		
		// Callers chain connectToDataSource on this result, so a connection is opened on the
		// shared manager that the finally blocks later close.
		return mpm;
	}

	/**
	 * Opens the connection before the base handler runs, so the query and create methods it
	 * reaches can use mpm. The connection is closed again however the handler ends.
	 */
	@Override
	protected void handleIE_Build_EDI_270_MessagesENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try 
		{
			// Connect to datasource
			getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER");
			
			// The base class does the real event processing. This override only supplies the
			// connection around it and the exception translation.
			super.handleIE_Build_EDI_270_MessagesENTRY(event, ret);
			// Reached only if the base handler returned normally; it decides whether a later close
			// failure is raised.
			completed = true;
		}
		catch (SQLException ex)
		{
			throw new OMRuntimeException(ex);
		}
		catch (NamingException ex)
		{
			throw new OMRuntimeException(ex);
		}
		finally	{
			try
			{
				// Disconnect from datasource
				mpm.closeDataSourceConnection();
			}
			catch (SQLException ex)
			{
				// A close failure is surfaced only after a successful run, keeping any earlier
				// exception as the one that propagates.
				if (completed)
					throw new OMRuntimeException(ex);
			}	
		}		
	}

	/**
	 * Builds SELECT <columns> FROM the context table aliased M1, restricted to rows not flagged
	 * for deletion and whose key column equals one bound value. Each row found is wrapped in a new
	 * bean instance.
	 */
	@Override
	protected Collection<BenefitAndEligiblityAdapterProcess> queryIE_Build_EDI_270_MessagesENTRY( EventWrapper event)
			throws OMRuntimeException {
		List<BenefitAndEligiblityAdapterProcess> instances = new ArrayList<BenefitAndEligiblityAdapterProcess>();

		// The column list comes from the template with alias "M1", which must match the alias in
		// the FROM clause appended below.
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanBenefitAndEligiblityAdapterProcess.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// READY_FOR_DELETE = 0 excludes rows marked for deletion. The single "?" is filled from
		// the parameter list built below.
		query.append("HEALTHCAREPAYER.MCT_BNFTNDLGBLT_20080730120502 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_BNFTNDLGBLTYDPTRPRCSSNSTNC = ?)");

		// Logs the finished SQL text at FINER under this object's LOGGER_NAME.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Build_EDI_270_MessagesENTRY","SQL="+query);
		
		// Always exactly one element, matching the single placeholder. It is either the ID string
		// or a typed SQL null.
		List<Object> parms = this.getQueryWhereClauseParametersIE_Build_EDI_270_MessagesENTRY(event);
		try {
			// Uses mpm directly, with no lazy creation, so the connection opened by the matching
			// handle method must still be active.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,(short)0,query.toString(),parms);	
		
			for (MonitorContext mc : existingMCs)
			{
				// Each row gets its own bean, built from the current config, which shares this
				// object's persistence manager and holds that row's context.
				BenefitAndEligiblityAdapterProcess instance = new BeanBenefitAndEligiblityAdapterProcess(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			// An empty collection means no live row matched, which is the case for every call
			// where the bound value is SQL null.
			return instances;
		
		} catch (SQLException ex) {
			throw new OMRuntimeException(ex);
		}
	}

	/**
	 * Builds the bind list for the ENTRY query of this event kind. The event argument is not read;
	 * the value comes from the inherited currentEvent field.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Build_EDI_270_MessagesENTRY(
			EventWrapper event) throws OMRuntimeException 
	{
		List<Object> parameters = new ArrayList<Object>();
	
		// The ECSParentID text is turned into an XsString that stays null when the event has no
		// such value, so the null case below can be detected.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)
				currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
						"HealthcarePayer 2008-07-30T12:05:02Z", String.class));										
		// For a present value, the length limit is checked before binding.
		if (xsVal1 != null) {
			// check length
			if (xsVal1.toString().length() > 256)
			{
				// A 257-character ID is rejected here; one of exactly 256 characters passes,
				// because the test is strictly greater than 256.
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			// The bound value is the plain string form of the XsString.
			parameters.add(new String(xsVal1.toString()));
		}
		else {
			// A missing parent ID is bound as a VARCHAR-typed null. Under SQL rules "column =
			// NULL" is never true, so the query then returns no rows.
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		
		return parameters;
	}


	/**
	 * Builds a fresh instance for this event kind and registers its monitoring context. The
	 * creation time comes from the event if it can be read.
	 */
	@Override
	protected BaseBenefitAndEligiblityAdapterProcess createIE_Build_EDI_270_MessagesENTRY(
			EventWrapper event) throws Exception 
	{
		// Create Monitoring Context
		BenefitAndEligiblityAdapterProcess instance = new BeanBenefitAndEligiblityAdapterProcess(getConfig());
		// Goes through getMonitorPersistentMgr, so the manager is created on demand if this runs
		// before any handle method.
		instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
	
		XsDateTime createTime = null;
		try
		{
			// If the event's creation time cannot be converted, any exception is swallowed and the
			// no-argument XsDateTime below is used instead.
			createTime=new XsDateTime(event.getCreationTime());
		}
		catch (Exception ex)
		{
			createTime=new XsDateTime();
		}				

		// Initialize new instance
		setMetricDefaults(instance);
		// Runs after setMetricDefaults, so the key values set from the event are written last,
		// before the context is added.
		triggerKeysIE_Build_EDI_270_MessagesENTRY(instance, event);		
		// The creation timestamp is passed in with null for the other two references and false for
		// the flag.
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

		// The new instance is returned to the base class; this method does not close any
		// connection.
		return instance;
	}

	/**
	 * Same connect, delegate, disconnect wrapper as the ENTRY handler, applied to the EXIT event
	 * of the same step.
	 */
	@Override
	protected void handleIE_Build_EDI_270_MessagesEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try 
		{
			// Connect to datasource
			getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER");
			
			// Base processing for the EXIT event; it may reach queryIE_Build_EDI_270_MessagesEXIT
			// while the connection is open.
			super.handleIE_Build_EDI_270_MessagesEXIT(event, ret);
			// Success marker that decides whether a close failure is reported.
			completed = true;
		}
		catch (SQLException ex)
		{
			throw new OMRuntimeException(ex);
		}
		catch (NamingException ex)
		{
			throw new OMRuntimeException(ex);
		}
		finally	{
			try
			{
				// Disconnect from datasource
				mpm.closeDataSourceConnection();
			}
			catch (SQLException ex)
			{
				// A close error is thrown only after a clean run.
				if (completed)
					throw new OMRuntimeException(ex);
			}	
		}		
	}

	/**
	 * Same SQL as the ENTRY query; only the trace method name and the parameter builder differ.
	 */
	@Override
	protected Collection<BenefitAndEligiblityAdapterProcess> queryIE_Build_EDI_270_MessagesEXIT( EventWrapper event)
			throws OMRuntimeException {
		List<BenefitAndEligiblityAdapterProcess> instances = new ArrayList<BenefitAndEligiblityAdapterProcess>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanBenefitAndEligiblityAdapterProcess.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("HEALTHCAREPAYER.MCT_BNFTNDLGBLT_20080730120502 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_BNFTNDLGBLTYDPTRPRCSSNSTNC = ?)");

		// The trace source method name is the only thing that tells this query apart from the
		// ENTRY one in the log.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Build_EDI_270_MessagesEXIT","SQL="+query);
		
		// One value, taken from currentEvent's ECSParentID.
		List<Object> parms = this.getQueryWhereClauseParametersIE_Build_EDI_270_MessagesEXIT(event);
		try {
			// Requires the connection opened by handleIE_Build_EDI_270_MessagesEXIT.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,(short)0,query.toString(),parms);	
		
			for (MonitorContext mc : existingMCs)
			{
				// Wraps each live row in its own bean tied to the shared manager.
				BenefitAndEligiblityAdapterProcess instance = new BeanBenefitAndEligiblityAdapterProcess(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			// Returns the possibly empty collection for the base class to process.
			return instances;
		
		} catch (SQLException ex) {
			throw new OMRuntimeException(ex);
		}
	}

	/**
	 * Identical rule to the ENTRY builder: a string of up to 256 characters, or a VARCHAR null
	 * when absent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Build_EDI_270_MessagesEXIT(
			EventWrapper event) throws OMRuntimeException 
	{
		List<Object> parameters = new ArrayList<Object>();
	
		// The parent ID is again read from currentEvent, not from the argument.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)
				currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
						"HealthcarePayer 2008-07-30T12:05:02Z", String.class));										
		if (xsVal1 != null) {
			// check length
			if (xsVal1.toString().length() > 256)
			{
				// Fails the event when the ID exceeds 256 characters.
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else {
			// A typed null keeps the parameter count at one, so the statement still binds its
			// placeholder.
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		
		return parameters;
	}


	/**
	 * Connection wrapper for the submit step's ENTRY event; the same rules as the other handlers
	 * apply.
	 */
	@Override
	protected void handleIE_Submit_Benefit_EligibilityENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try 
		{
			// Connect to datasource
			getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER");
			
			// Base handling runs between connect and the finally-block disconnect.
			super.handleIE_Submit_Benefit_EligibilityENTRY(event, ret);
			// Marks success for the close-failure rule below.
			completed = true;
		}
		catch (SQLException ex)
		{
			throw new OMRuntimeException(ex);
		}
		catch (NamingException ex)
		{
			throw new OMRuntimeException(ex);
		}
		finally	{
			try
			{
				// Disconnect from datasource
				mpm.closeDataSourceConnection();
			}
			catch (SQLException ex)
			{
				// Close failures are swallowed when the handler already threw.
				if (completed)
					throw new OMRuntimeException(ex);
			}	
		}		
	}

	/**
	 * Finds live rows keyed by the event's parent ID for the submit step's ENTRY event.
	 */
	@Override
	protected Collection<BenefitAndEligiblityAdapterProcess> queryIE_Submit_Benefit_EligibilityENTRY( EventWrapper event)
			throws OMRuntimeException {
		List<BenefitAndEligiblityAdapterProcess> instances = new ArrayList<BenefitAndEligiblityAdapterProcess>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanBenefitAndEligiblityAdapterProcess.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("HEALTHCAREPAYER.MCT_BNFTNDLGBLT_20080730120502 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_BNFTNDLGBLTYDPTRPRCSSNSTNC = ?)");

		// Trace output names this method as the source.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Submit_Benefit_EligibilityENTRY","SQL="+query);
		
		// A one-element bind list from the matching builder.
		List<Object> parms = this.getQueryWhereClauseParametersIE_Submit_Benefit_EligibilityENTRY(event);
		try {
			// Uses mpm as opened by the handler.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,(short)0,query.toString(),parms);	
		
			for (MonitorContext mc : existingMCs)
			{
				// One bean per row, sharing the manager and config.
				BenefitAndEligiblityAdapterProcess instance = new BeanBenefitAndEligiblityAdapterProcess(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		
		} catch (SQLException ex) {
			throw new OMRuntimeException(ex);
		}
	}

	/**
	 * Parent-ID bind value for the submit ENTRY query, with the 256-character limit and the null
	 * fallback.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Submit_Benefit_EligibilityENTRY(
			EventWrapper event) throws OMRuntimeException 
	{
		List<Object> parameters = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)
				currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
						"HealthcarePayer 2008-07-30T12:05:02Z", String.class));										
		if (xsVal1 != null) {
			// check length
			if (xsVal1.toString().length() > 256)
			{
				// Over-long IDs abort the event with StringTooLongException.
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else {
			// An absent ID becomes a VARCHAR null, which matches nothing.
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		
		return parameters;
	}


	/**
	 * Creates a new instance for the submit ENTRY event, using the same order as the other create
	 * methods: defaults, then trigger keys, then add.
	 */
	@Override
	protected BaseBenefitAndEligiblityAdapterProcess createIE_Submit_Benefit_EligibilityENTRY(
			EventWrapper event) throws Exception 
	{
		// Create Monitoring Context
		BenefitAndEligiblityAdapterProcess instance = new BeanBenefitAndEligiblityAdapterProcess(getConfig());
		// Lazily obtains the manager, so this works even when no connection has been made yet.
		instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
	
		XsDateTime createTime = null;
		try
		{
			// Falls back to the no-argument XsDateTime on any conversion failure.
			createTime=new XsDateTime(event.getCreationTime());
		}
		catch (Exception ex)
		{
			createTime=new XsDateTime();
		}				

		// Initialize new instance
		setMetricDefaults(instance);
		// Keys specific to the submit ENTRY event are applied after the defaults.
		triggerKeysIE_Submit_Benefit_EligibilityENTRY(instance, event);		
		// Adds the context with the chosen timestamp.
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

		return instance;
	}

	/**
	 * Connection wrapper for the submit step's EXIT event.
	 */
	@Override
	protected void handleIE_Submit_Benefit_EligibilityEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try 
		{
			// Connect to datasource
			getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER");
			
			// Delegates to the base EXIT handling.
			super.handleIE_Submit_Benefit_EligibilityEXIT(event, ret);
			completed = true;
		}
		catch (SQLException ex)
		{
			throw new OMRuntimeException(ex);
		}
		catch (NamingException ex)
		{
			throw new OMRuntimeException(ex);
		}
		finally	{
			try
			{
				// Disconnect from datasource
				mpm.closeDataSourceConnection();
			}
			catch (SQLException ex)
			{
				// Reports a close failure only after success.
				if (completed)
					throw new OMRuntimeException(ex);
			}	
		}		
	}

	/**
	 * Live rows matching the parent ID, used for the submit step's EXIT event.
	 */
	@Override
	protected Collection<BenefitAndEligiblityAdapterProcess> queryIE_Submit_Benefit_EligibilityEXIT( EventWrapper event)
			throws OMRuntimeException {
		List<BenefitAndEligiblityAdapterProcess> instances = new ArrayList<BenefitAndEligiblityAdapterProcess>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanBenefitAndEligiblityAdapterProcess.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("HEALTHCAREPAYER.MCT_BNFTNDLGBLT_20080730120502 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_BNFTNDLGBLTYDPTRPRCSSNSTNC = ?)");

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Submit_Benefit_EligibilityEXIT","SQL="+query);
		
		// Bind list from the EXIT builder.
		List<Object> parms = this.getQueryWhereClauseParametersIE_Submit_Benefit_EligibilityEXIT(event);
		try {
			// Depends on the open connection from handleIE_Submit_Benefit_EligibilityEXIT.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,(short)0,query.toString(),parms);	
		
			for (MonitorContext mc : existingMCs)
			{
				// A new bean per row found.
				BenefitAndEligiblityAdapterProcess instance = new BeanBenefitAndEligiblityAdapterProcess(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		
		} catch (SQLException ex) {
			throw new OMRuntimeException(ex);
		}
	}

	/**
	 * Same parent-ID extraction, limit and null handling as the other builders.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Submit_Benefit_EligibilityEXIT(
			EventWrapper event) throws OMRuntimeException 
	{
		List<Object> parameters = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)
				currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
						"HealthcarePayer 2008-07-30T12:05:02Z", String.class));										
		if (xsVal1 != null) {
			// check length
			if (xsVal1.toString().length() > 256)
			{
				// IDs longer than 256 characters are rejected.
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else {
			// A missing ID is bound as a typed null.
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		
		return parameters;
	}


	/**
	 * Connection wrapper for the task-created event of the display step.
	 */
	@Override
	protected void handleIE_Display_Benefit_Eligibility_Details_TaskCREATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try 
		{
			// Connect to datasource
			getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER");
			
			// Base processing for the task-created event.
			super.handleIE_Display_Benefit_Eligibility_Details_TaskCREATED(event, ret);
			completed = true;
		}
		catch (SQLException ex)
		{
			throw new OMRuntimeException(ex);
		}
		catch (NamingException ex)
		{
			throw new OMRuntimeException(ex);
		}
		finally	{
			try
			{
				// Disconnect from datasource
				mpm.closeDataSourceConnection();
			}
			catch (SQLException ex)
			{
				// The close error is raised only when the handler completed.
				if (completed)
					throw new OMRuntimeException(ex);
			}	
		}		
	}

	/**
	 * Looks up existing live instances for the task-created event by parent ID.
	 */
	@Override
	protected Collection<BenefitAndEligiblityAdapterProcess> queryIE_Display_Benefit_Eligibility_Details_TaskCREATED( EventWrapper event)
			throws OMRuntimeException {
		List<BenefitAndEligiblityAdapterProcess> instances = new ArrayList<BenefitAndEligiblityAdapterProcess>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanBenefitAndEligiblityAdapterProcess.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("HEALTHCAREPAYER.MCT_BNFTNDLGBLT_20080730120502 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_BNFTNDLGBLTYDPTRPRCSSNSTNC = ?)");

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Display_Benefit_Eligibility_Details_TaskCREATED","SQL="+query);
		
		// One bind value from the task-created builder.
		List<Object> parms = this.getQueryWhereClauseParametersIE_Display_Benefit_Eligibility_Details_TaskCREATED(event);
		try {
			// Reuses the handler's open connection through mpm.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,(short)0,query.toString(),parms);	
		
			for (MonitorContext mc : existingMCs)
			{
				BenefitAndEligiblityAdapterProcess instance = new BeanBenefitAndEligiblityAdapterProcess(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		
		} catch (SQLException ex) {
			throw new OMRuntimeException(ex);
		}
	}

	/**
	 * Builds the single parent-ID parameter for the task-created query.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Display_Benefit_Eligibility_Details_TaskCREATED(
			EventWrapper event) throws OMRuntimeException 
	{
		List<Object> parameters = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)
				currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
						"HealthcarePayer 2008-07-30T12:05:02Z", String.class));										
		if (xsVal1 != null) {
			// check length
			if (xsVal1.toString().length() > 256)
			{
				// Rejects parent IDs over 256 characters.
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else {
			// Binds a VARCHAR null when the parent ID is missing.
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		
		return parameters;
	}


	/**
	 * Creates an instance when the task-created event starts one, following the same defaults,
	 * keys, add sequence.
	 */
	@Override
	protected BaseBenefitAndEligiblityAdapterProcess createIE_Display_Benefit_Eligibility_Details_TaskCREATED(
			EventWrapper event) throws Exception 
	{
		// Create Monitoring Context
		BenefitAndEligiblityAdapterProcess instance = new BeanBenefitAndEligiblityAdapterProcess(getConfig());
		// Manager obtained lazily for the new bean.
		instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
	
		XsDateTime createTime = null;
		try
		{
			// The event's creation time, or the no-argument fallback if reading or converting it
			// throws.
			createTime=new XsDateTime(event.getCreationTime());
		}
		catch (Exception ex)
		{
			createTime=new XsDateTime();
		}				

		// Initialize new instance
		setMetricDefaults(instance);
		// Applies the task-created trigger keys after the defaults.
		triggerKeysIE_Display_Benefit_Eligibility_Details_TaskCREATED(instance, event);		
		// Registers the context with the resolved timestamp.
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

		return instance;
	}

	/**
	 * Connection wrapper for the work-item-created event of the display task.
	 */
	@Override
	protected void handleIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try 
		{
			// Connect to datasource
			getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER");
			
			// Base handling for this event.
			super.handleIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED(event, ret);
			completed = true;
		}
		catch (SQLException ex)
		{
			throw new OMRuntimeException(ex);
		}
		catch (NamingException ex)
		{
			throw new OMRuntimeException(ex);
		}
		finally	{
			try
			{
				// Disconnect from datasource
				mpm.closeDataSourceConnection();
			}
			catch (SQLException ex)
			{
				// Close failure is reported only on success.
				if (completed)
					throw new OMRuntimeException(ex);
			}	
		}		
	}

	/**
	 * Live rows by parent ID for the work-item-created event. There is no create override for this
	 * event here.
	 */
	@Override
	protected Collection<BenefitAndEligiblityAdapterProcess> queryIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED( EventWrapper event)
			throws OMRuntimeException {
		List<BenefitAndEligiblityAdapterProcess> instances = new ArrayList<BenefitAndEligiblityAdapterProcess>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanBenefitAndEligiblityAdapterProcess.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("HEALTHCAREPAYER.MCT_BNFTNDLGBLT_20080730120502 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_BNFTNDLGBLTYDPTRPRCSSNSTNC = ?)");

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED","SQL="+query);
		
		// Bind list from the matching builder.
		List<Object> parms = this.getQueryWhereClauseParametersIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED(event);
		try {
			// Requires the connection opened by the handler above.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,(short)0,query.toString(),parms);	
		
			for (MonitorContext mc : existingMCs)
			{
				BenefitAndEligiblityAdapterProcess instance = new BeanBenefitAndEligiblityAdapterProcess(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		
		} catch (SQLException ex) {
			throw new OMRuntimeException(ex);
		}
	}

	/**
	 * Same single-value parameter rule: a string of up to 256 characters, or a typed null.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Display_Benefit_Eligibility_Details_TaskWI_CREATED(
			EventWrapper event) throws OMRuntimeException 
	{
		List<Object> parameters = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)
				currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
						"HealthcarePayer 2008-07-30T12:05:02Z", String.class));										
		if (xsVal1 != null) {
			// check length
			if (xsVal1.toString().length() > 256)
			{
				// An over-long ID throws instead of being truncated.
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else {
			// A missing ID binds as a VARCHAR null.
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		
		return parameters;
	}


	/**
	 * Connection wrapper for the true branch of the co-pay/deductible decision.
	 */
	@Override
	protected void handleIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try 
		{
			// Connect to datasource
			getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER");
			
			// Base handling for the true branch.
			super.handleIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(event, ret);
			completed = true;
		}
		catch (SQLException ex)
		{
			throw new OMRuntimeException(ex);
		}
		catch (NamingException ex)
		{
			throw new OMRuntimeException(ex);
		}
		finally	{
			try
			{
				// Disconnect from datasource
				mpm.closeDataSourceConnection();
			}
			catch (SQLException ex)
			{
				// Keeps the first failure if the branch handler threw.
				if (completed)
					throw new OMRuntimeException(ex);
			}	
		}		
	}

	/**
	 * Finds live rows for the true-branch event by parent ID.
	 */
	@Override
	protected Collection<BenefitAndEligiblityAdapterProcess> queryIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True( EventWrapper event)
			throws OMRuntimeException {
		List<BenefitAndEligiblityAdapterProcess> instances = new ArrayList<BenefitAndEligiblityAdapterProcess>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanBenefitAndEligiblityAdapterProcess.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("HEALTHCAREPAYER.MCT_BNFTNDLGBLT_20080730120502 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_BNFTNDLGBLTYDPTRPRCSSNSTNC = ?)");

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True","SQL="+query);
		
		// One bind value from the true-branch builder.
		List<Object> parms = this.getQueryWhereClauseParametersIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(event);
		try {
			// Uses the connection the true-branch handler opened.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,(short)0,query.toString(),parms);	
		
			for (MonitorContext mc : existingMCs)
			{
				BenefitAndEligiblityAdapterProcess instance = new BeanBenefitAndEligiblityAdapterProcess(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		
		} catch (SQLException ex) {
			throw new OMRuntimeException(ex);
		}
	}

	/**
	 * Builds the true-branch parameter from currentEvent's parent ID.
	 */
	private List<Object> getQueryWhereClauseParametersIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(
			EventWrapper event) throws OMRuntimeException 
	{
		List<Object> parameters = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)
				currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
						"HealthcarePayer 2008-07-30T12:05:02Z", String.class));										
		if (xsVal1 != null) {
			// check length
			if (xsVal1.toString().length() > 256)
			{
				// Parent IDs over 256 characters fail the event.
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else {
			// A missing ID becomes a VARCHAR null, so no rows match.
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		
		return parameters;
	}


	/**
	 * Creates an instance for the true-branch event: defaults, trigger keys, then add.
	 */
	@Override
	protected BaseBenefitAndEligiblityAdapterProcess createIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(
			EventWrapper event) throws Exception 
	{
		// Create Monitoring Context
		BenefitAndEligiblityAdapterProcess instance = new BeanBenefitAndEligiblityAdapterProcess(getConfig());
		// Lazy manager access for the new bean.
		instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
	
		XsDateTime createTime = null;
		try
		{
			// Falls back to the no-argument time if this throws.
			createTime=new XsDateTime(event.getCreationTime());
		}
		catch (Exception ex)
		{
			createTime=new XsDateTime();
		}				

		// Initialize new instance
		setMetricDefaults(instance);
		// True-branch keys are set after the defaults.
		triggerKeysIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(instance, event);		
		// Adds the monitoring context.
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

		return instance;
	}

	/**
	 * Connection wrapper for the false branch of the same decision.
	 */
	@Override
	protected void handleIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try 
		{
			// Connect to datasource
			getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER");
			
			// Base handling for the false branch.
			super.handleIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False(event, ret);
			completed = true;
		}
		catch (SQLException ex)
		{
			throw new OMRuntimeException(ex);
		}
		catch (NamingException ex)
		{
			throw new OMRuntimeException(ex);
		}
		finally	{
			try
			{
				// Disconnect from datasource
				mpm.closeDataSourceConnection();
			}
			catch (SQLException ex)
			{
				// A close failure is raised only on success.
				if (completed)
					throw new OMRuntimeException(ex);
			}	
		}		
	}

	/**
	 * Live rows for the false-branch event. It has no create override here, so only existing
	 * instances are returned.
	 */
	@Override
	protected Collection<BenefitAndEligiblityAdapterProcess> queryIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False( EventWrapper event)
			throws OMRuntimeException {
		List<BenefitAndEligiblityAdapterProcess> instances = new ArrayList<BenefitAndEligiblityAdapterProcess>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanBenefitAndEligiblityAdapterProcess.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("HEALTHCAREPAYER.MCT_BNFTNDLGBLT_20080730120502 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_BNFTNDLGBLTYDPTRPRCSSNSTNC = ?)");

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False","SQL="+query);
		
		// The false-branch bind list.
		List<Object> parms = this.getQueryWhereClauseParametersIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False(event);
		try {
			// Relies on the handler's open connection.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,(short)0,query.toString(),parms);	
		
			for (MonitorContext mc : existingMCs)
			{
				BenefitAndEligiblityAdapterProcess instance = new BeanBenefitAndEligiblityAdapterProcess(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		
		} catch (SQLException ex) {
			throw new OMRuntimeException(ex);
		}
	}

	/**
	 * Single parent-ID value with the same limit and null rules.
	 */
	private List<Object> getQueryWhereClauseParametersIE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False(
			EventWrapper event) throws OMRuntimeException 
	{
		List<Object> parameters = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)
				currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
						"HealthcarePayer 2008-07-30T12:05:02Z", String.class));										
		if (xsVal1 != null) {
			// check length
			if (xsVal1.toString().length() > 256)
			{
				// Over-long values are rejected.
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else {
			// A typed null for a missing ID.
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		
		return parameters;
	}


	/**
	 * Connection wrapper for the plan-type invoker's ENTRY event.
	 */
	@Override
	protected void handleIE_Plan_Type_Specialist_InvokerENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try 
		{
			// Connect to datasource
			getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER");
			
			// Base processing for the invoker ENTRY event.
			super.handleIE_Plan_Type_Specialist_InvokerENTRY(event, ret);
			completed = true;
		}
		catch (SQLException ex)
		{
			throw new OMRuntimeException(ex);
		}
		catch (NamingException ex)
		{
			throw new OMRuntimeException(ex);
		}
		finally	{
			try
			{
				// Disconnect from datasource
				mpm.closeDataSourceConnection();
			}
			catch (SQLException ex)
			{
				// Reports a close failure only after a normal return.
				if (completed)
					throw new OMRuntimeException(ex);
			}	
		}		
	}

	/**
	 * Existing live instances for the invoker ENTRY event, keyed by parent ID.
	 */
	@Override
	protected Collection<BenefitAndEligiblityAdapterProcess> queryIE_Plan_Type_Specialist_InvokerENTRY( EventWrapper event)
			throws OMRuntimeException {
		List<BenefitAndEligiblityAdapterProcess> instances = new ArrayList<BenefitAndEligiblityAdapterProcess>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanBenefitAndEligiblityAdapterProcess.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("HEALTHCAREPAYER.MCT_BNFTNDLGBLT_20080730120502 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_BNFTNDLGBLTYDPTRPRCSSNSTNC = ?)");

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Plan_Type_Specialist_InvokerENTRY","SQL="+query);
		
		// One bind value from the invoker ENTRY builder.
		List<Object> parms = this.getQueryWhereClauseParametersIE_Plan_Type_Specialist_InvokerENTRY(event);
		try {
			// Uses mpm as connected by the invoker ENTRY handler.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,(short)0,query.toString(),parms);	
		
			for (MonitorContext mc : existingMCs)
			{
				BenefitAndEligiblityAdapterProcess instance = new BeanBenefitAndEligiblityAdapterProcess(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		
		} catch (SQLException ex) {
			throw new OMRuntimeException(ex);
		}
	}

	/**
	 * Parent-ID parameter for the invoker ENTRY query.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Plan_Type_Specialist_InvokerENTRY(
			EventWrapper event) throws OMRuntimeException 
	{
		List<Object> parameters = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)
				currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
						"HealthcarePayer 2008-07-30T12:05:02Z", String.class));										
		if (xsVal1 != null) {
			// check length
			if (xsVal1.toString().length() > 256)
			{
				// Throws for IDs over 256 characters.
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else {
			// Binds a VARCHAR null when no parent ID is present.
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		
		return parameters;
	}


	/**
	 * New instance for the invoker ENTRY event, built in the usual create order.
	 */
	@Override
	protected BaseBenefitAndEligiblityAdapterProcess createIE_Plan_Type_Specialist_InvokerENTRY(
			EventWrapper event) throws Exception 
	{
		// Create Monitoring Context
		BenefitAndEligiblityAdapterProcess instance = new BeanBenefitAndEligiblityAdapterProcess(getConfig());
		// Gets the manager lazily.
		instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
	
		XsDateTime createTime = null;
		try
		{
			// Creation time, with the no-argument XsDateTime as the fallback on any exception.
			createTime=new XsDateTime(event.getCreationTime());
		}
		catch (Exception ex)
		{
			createTime=new XsDateTime();
		}				

		// Initialize new instance
		setMetricDefaults(instance);
		// Invoker ENTRY keys are applied after the defaults.
		triggerKeysIE_Plan_Type_Specialist_InvokerENTRY(instance, event);		
		// Adds the context with the resolved time.
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);

		return instance;
	}

	/**
	 * Connection wrapper for the invoker's EXIT event.
	 */
	@Override
	protected void handleIE_Plan_Type_Specialist_InvokerEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try 
		{
			// Connect to datasource
			getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER");
			
			// Base EXIT processing.
			super.handleIE_Plan_Type_Specialist_InvokerEXIT(event, ret);
			completed = true;
		}
		catch (SQLException ex)
		{
			throw new OMRuntimeException(ex);
		}
		catch (NamingException ex)
		{
			throw new OMRuntimeException(ex);
		}
		finally	{
			try
			{
				// Disconnect from datasource
				mpm.closeDataSourceConnection();
			}
			catch (SQLException ex)
			{
				// A close error is surfaced only after success.
				if (completed)
					throw new OMRuntimeException(ex);
			}	
		}		
	}

	/**
	 * Live rows for the invoker EXIT event; there is no create override for it here.
	 */
	@Override
	protected Collection<BenefitAndEligiblityAdapterProcess> queryIE_Plan_Type_Specialist_InvokerEXIT( EventWrapper event)
			throws OMRuntimeException {
		List<BenefitAndEligiblityAdapterProcess> instances = new ArrayList<BenefitAndEligiblityAdapterProcess>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanBenefitAndEligiblityAdapterProcess.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("HEALTHCAREPAYER.MCT_BNFTNDLGBLT_20080730120502 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_BNFTNDLGBLTYDPTRPRCSSNSTNC = ?)");

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Plan_Type_Specialist_InvokerEXIT","SQL="+query);
		
		// Bind list from the invoker EXIT builder.
		List<Object> parms = this.getQueryWhereClauseParametersIE_Plan_Type_Specialist_InvokerEXIT(event);
		try {
			// Requires the connection from handleIE_Plan_Type_Specialist_InvokerEXIT.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,(short)0,query.toString(),parms);	
		
			for (MonitorContext mc : existingMCs)
			{
				// One bean per row found.
				BenefitAndEligiblityAdapterProcess instance = new BeanBenefitAndEligiblityAdapterProcess(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
	
			return instances;
		
		} catch (SQLException ex) {
			throw new OMRuntimeException(ex);
		}
	}

	/**
	 * Last parameter builder; it follows the same currentEvent, 256-character and typed-null rules
	 * as the others.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Plan_Type_Specialist_InvokerEXIT(
			EventWrapper event) throws OMRuntimeException 
	{
		List<Object> parameters = new ArrayList<Object>();
	
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)
				currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
						"HealthcarePayer 2008-07-30T12:05:02Z", String.class));										
		if (xsVal1 != null) {
			// check length
			if (xsVal1.toString().length() > 256)
			{
				// Rejects an ID longer than 256 characters.
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else {
			// A missing ID binds as a VARCHAR null and so matches no row.
			parameters.add(new SQLNull(Types.VARCHAR));
		}
		
		return parameters;
	}

}
