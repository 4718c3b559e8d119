/*
 * Correlates inbound business events with stored monitoring-context rows and wraps each event's
 * handling in a database connection. Each handle method connects through a lazily built
 * MonitorPersistentManager, passes the work to the superclass, and closes the connection in a
 * finally block. Each query method selects rows whose M_WBISESSION_ID equals the event's ECS
 * current id and wraps each row in a BeanBESubmissionModule that shares the same manager. The two
 * transfer correlation methods return only context ids, found by the same key. Query methods read
 * the shared mpm field directly, so they rely on an earlier call to getMonitorPersistentMgr, such
 * as the one in a handle method.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBESubmissionModule;
import com.ibm.wbimonitor.mc.BaseEventEntryBESubmissionModule;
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
 * Each instance keeps its own persistent manager and its own numbered logger name, and every bean
 * it builds in the query and create methods reuses that manager.
 */
public class EventEntryBESubmissionModule extends
		BaseEventEntryBESubmissionModule
{
	/**
	 * Counter to make a cheap/unique "hashcode" for any instance for loggers
	 */
	public static int counter = 1;
	
	/**
	 * Takes the current static counter and then advances it, so the first instance gets 1 and the
	 * second gets 2; LOGGER_NAME ends with this value, which tells instances apart in trace
	 * output.
	 */
	private int entryCount = counter++;

	/* Simple and fast to call on the trace path
	 * has the hashcode embedded in it too.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.persistence.EventEntryBESubmissionModule:" + entryCount;
	/**
	 * The logger for this instance
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.persistence.EventEntryBESubmissionModule",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Stamped onto the manager by setVersionNumber; the same digits appear in the table name and
	 * in the logger names below.
	 */
	public static final long VERSION = 20080730120502L;

	/**
	 * Stays null until getMonitorPersistentMgr first runs; the query methods and every finally
	 * block dereference this field without building it.
	 */
	private MonitorPersistentManager mpm = null;

	public EventEntryBESubmissionModule()
	{
	}

	/**
	 * Finds the instances whose session id matches the ECS current id of the
	 * transfer event.
	 */
	@Override
	protected List<Long> correlateTransferEventToInstances(
			FragmentEntry fragmentEntry) throws OMRuntimeException
	{
		/* Just create the list */
		List<Long> ret = new ArrayList<Long>();
		
		// Becomes true only after the lookup finishes, so a failed close is rethrown only on
		// success and otherwise cannot hide the exception already propagating.
		boolean completed = false;
		try
		{
			/* Connect to the data source */
			this.getMonitorPersistentMgr().connectToDataSource("HealthcarePayer");

			/*
			 * Check which matching instances already exist.
			 */
			
			MonitorContext mcTemplate = BeanBESubmissionModule.getMonitorContextTemplate();

			{
				/* Start with one key attribute */
				String keyCol = "M_WBISESSION_ID";
				
				/**
				 * Find the value to match.
				 */
				String processInstanceID = (String)fragmentEntry.getCachedEventWrapper().
				getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
						"HealthcarePayer 2008-07-30T12:05:02Z",
						java.lang.String.class);
				
				// Holds one bind marker, filled from the single-element list below; an ECS id of
				// abc selects rows whose M_WBISESSION_ID is abc.
				String where = "(" + keyCol + "=?)";
				// Passes 1000 as the limit argument; the ids are copied into ret in the order the
				// manager returns the contexts.
				List<MonitorContext> matchingMCs = this.mpm.findLimitedMonitorContext(mcTemplate,
																						   where,
																						   Arrays.asList( new String[] {processInstanceID}),
																						   1000L);
				for (MonitorContext mc : matchingMCs)
				{
					ret.add(mc.getMciId());
				}	
			}
			completed = true;
				
			
			
		}
		catch (SQLException e)
		{
			// SQL and naming failures are both wrapped in OMRuntimeException, the only exception
			// type this method declares.
			throw new OMRuntimeException(e);
		}
		catch (NamingException e)
		{
			throw new OMRuntimeException(e);
		}
		finally
		{
			// Closing in finally releases the connection whether the lookup succeeded or threw.
			try
			{
				/* Close the Data Source connection */
				this.mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}

		// An empty list means no stored context carries this session id.
		return ret;
	}

	/**
	 * Finds the transferred instances (TRANSFER_SOURCE set) whose session id
	 * matches the ECS current id of the transfer event.
	 */
	@Override
	protected List<Long> correlateTransferEventToTransferredInstances(
			FragmentEntry fragmentEntry) throws OMRuntimeException
	{
		/* Just create the list */
		List<Long> ret = new ArrayList<Long>();
		
		boolean completed = false;
		try
		{
			/* Connect to the data source */
			this.getMonitorPersistentMgr().connectToDataSource("HealthcarePayer");

			/*
			 * Check which matching transferred instances already exist.
			 */
			
			MonitorContext mcTemplate = BeanBESubmissionModule.getMonitorContextTemplate();

			{
				/* Start with one key attribute */
				String keyCol = "M_WBISESSION_ID";
				
				/* Find the value to match.
				 */
				String processInstanceID = (String)fragmentEntry.getCachedEventWrapper().
				getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
						"HealthcarePayer 2008-07-30T12:05:02Z",
						java.lang.String.class);
				
				// Uses the same key as correlateTransferEventToInstances, but keeps only rows
				// whose TRANSFER_SOURCE column is set.
				String where = "(" + keyCol + "=?) and (TRANSFER_SOURCE is not null)";
				List<MonitorContext> matchingMCs = this.mpm.findLimitedMonitorContext(mcTemplate,
																						   where,
																						   Arrays.asList( new String[] {processInstanceID}),
																						   1000L);
				for (MonitorContext mc : matchingMCs)
				{
					ret.add(mc.getMciId());
				}	
			}
			// Same success flag as above, so a close failure is rethrown only when the query
			// itself worked.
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
				/* Close the Data Source connection */
				this.mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}

		return ret;
	}

	/**
	 * Builds the manager only on the first call by looking up the data source and stamping
	 * VERSION; later calls return the same object. mpm is assigned before lookupDataSource runs,
	 * so if that lookup throws, the next call returns the unlooked-up manager without retrying.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr()
			throws NamingException
	{
		if (this.mpm == null)
		{
			this.mpm = new MonitorPersistentManager();
			mpm.lookupDataSource();
			mpm.setVersionNumber(VERSION);
		}

		return this.mpm;
	}

	/**
	 * Opens one connection around the superclass handling, so any query or create method run
	 * inside that call finds mpm built and connected.
	 */
	@Override
	protected void handleIE_BenefitsAndEligibilitySubmissionProcessENTRY(
			EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException
	{
		boolean completed = false;
		try
		{
			/* Connect to the data source */
			this.getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER");
			/* Process the event */
			super.handleIE_BenefitsAndEligibilitySubmissionProcessENTRY(event,
					ret);
			// Set after the superclass returns; a close failure after a successful run surfaces as
			// OMRuntimeException.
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
				/* Close the Data Source connection */
				this.mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Finds live contexts for this event: rows with READY_FOR_DELETE = 0 whose session id equals
	 * the event's ECS current id.
	 */
	@Override
	protected Collection<BESubmissionModule> queryIE_BenefitsAndEligibilitySubmissionProcessENTRY(
			EventWrapper event) throws OMRuntimeException
	{
		List<BESubmissionModule> instances = new ArrayList<BESubmissionModule>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanBESubmissionModule
				.getMonitorContextTemplate();

		// The alias passed here must match the M1 alias in the FROM clause, or the column list
		// would not resolve.
		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("HEALTHCAREPAYER");
		query.append(".");
		query.append("MCT_BESBMSSNMDL_20080730120502 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_WBISESSION_ID = ?)");

		// The guard skips building the log string when FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.LOGGER_NAME, "queryIE_BenefitsAndEligibilitySubmissionProcessENTRY",
					"SQL=" + query);
		}

		// Supplies exactly one value, matching the single bind marker in the WHERE clause.
		List<Object> parms = this
				.getQueryWhereClauseParametersIE_BenefitsAndEligibilitySubmissionProcessENTRY(event);

		try
		{
			// Uses this.mpm directly, so it must already be built and connected; the (short) 0
			// argument is passed unchanged.
			List<MonitorContext> existingMCs = this.mpm
					.findMonitorContextByMCView(template,
							(short) 0, query
									.toString(), parms);

			Iterator iterator = existingMCs.iterator();
			while (iterator.hasNext())
			{
				MonitorContext mc = (MonitorContext) iterator.next();
				// Each row gets its own bean, which shares this module's manager and config and is
				// loaded with that row's context.
				BESubmissionModule instance = new BeanBESubmissionModule(this
						.getConfig());
				instance.setMonitorPersistentMgr(this.mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}

		return instances;
	}

	/**
	 * Reads the ECS current id through currentEvent and turns it into exactly one bind value for
	 * the query above.
	 */
	private List<Object> getQueryWhereClauseParametersIE_BenefitsAndEligibilitySubmissionProcessENTRY(
			EventWrapper event) throws OMRuntimeException
	{
		List<Object> parameters = new ArrayList<Object>();

		/* For sqls parameters will be added here */
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
								"HealthcarePayer 2008-07-30T12:05:02Z",
								java.lang.String.class));

		if (xsVal1 != null)
		{
			// A 256-character id passes, and a 257-character id throws StringTooLongException
			// before any SQL runs.
			if (xsVal1.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>", xsVal1
						.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else
		{
			// A missing id is bound as a VARCHAR-typed SQL null, so the parameter list still has
			// one entry for the one marker.
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		return parameters;
	}

	/**
	 * Creates a new, not yet stored context for an event that no existing row matched.
	 */
	@Override
	protected BaseBESubmissionModule createIE_BenefitsAndEligibilitySubmissionProcessENTRY(
			EventWrapper event) throws Exception
	{
		BESubmissionModule instance = new BeanBESubmissionModule(this
				.getConfig());
		// Uses the accessor rather than the field, so creation works even if no query ran first.
		instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());

		XsDateTime createTime = null;

		try
		{
			// If the event's creation time cannot be turned into an XsDateTime, the catch falls
			// back to a fresh XsDateTime, per the comment below.
			createTime = new XsDateTime(event.getCreationTime());
		}
		catch (Exception e)
		{
			/** Ignore this and default the XsDateTime to now */
			createTime = new XsDateTime();
		}

		/* Set defaults for MD metrics */
		this.setMetricDefaults(instance);

		/*  Set triggering keys for this instance MC*/
		this
				.triggerKeysIE_BenefitsAndEligibilitySubmissionProcessENTRY(
						instance, event);

		// Defaults and triggering keys are set before this call, so the context is added with them
		// in place; the null, null, false arguments are passed unchanged.
		instance.addMonitoringContext(createTime.getTimestamp(), null, null,
				false);

		return instance;
	}

	/**
	 * Runs the EXIT handling inside one connection, with the same connect, delegate and
	 * close-in-finally steps as the ENTRY handler.
	 */
	@Override
	protected void handleIE_BenefitsAndEligibilitySubmissionProcessEXIT(
			EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException
	{
		boolean completed = false;
		try
		{
			/* Connect to the data source */
			this.getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER");
			/* Process the event */
			super.handleIE_BenefitsAndEligibilitySubmissionProcessEXIT(event,
					ret);
			// Reached only if the superclass returns normally.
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
				/* Close the Data Source connection */
				this.mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Runs the same SQL and key as the ENTRY query, so an EXIT event finds the contexts opened
	 * under its session id that are not marked for deletion.
	 */
	@Override
	protected Collection<BESubmissionModule> queryIE_BenefitsAndEligibilitySubmissionProcessEXIT(
			EventWrapper event) throws OMRuntimeException
	{
		List<BESubmissionModule> instances = new ArrayList<BESubmissionModule>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanBESubmissionModule
				.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("HEALTHCAREPAYER");
		query.append(".");
		// READY_FOR_DELETE = 0 leaves out contexts already marked for removal.
		query.append("MCT_BESBMSSNMDL_20080730120502 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_WBISESSION_ID = ?)");

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.LOGGER_NAME, "queryIE_BenefitsAndEligibilitySubmissionProcessEXIT",
					"SQL=" + query);
		}

		List<Object> parms = this
				.getQueryWhereClauseParametersIE_BenefitsAndEligibilitySubmissionProcessEXIT(event);

		try
		{
			// Depends on mpm from the surrounding handle call, as in the ENTRY query.
			List<MonitorContext> existingMCs = this.mpm
					.findMonitorContextByMCView(template,
							(short) 0, query
									.toString(), parms);

			Iterator iterator = existingMCs.iterator();
			while (iterator.hasNext())
			{
				MonitorContext mc = (MonitorContext) iterator.next();
				BESubmissionModule instance = new BeanBESubmissionModule(this
						.getConfig());
				instance.setMonitorPersistentMgr(this.mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}

		return instances;
	}

	/**
	 * Works the same way as the ENTRY helper: one bind value taken from the ECS current id,
	 * limited to 256 characters, or a VARCHAR null when absent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_BenefitsAndEligibilitySubmissionProcessEXIT(
			EventWrapper event) throws OMRuntimeException
	{
		List<Object> parameters = new ArrayList<Object>();

		/* For sqls parameters will be added here */
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
								"HealthcarePayer 2008-07-30T12:05:02Z",
								java.lang.String.class));

		if (xsVal1 != null)
		{
			// Over 256 characters throws StringTooLongException instead of binding the value.
			if (xsVal1.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>", xsVal1
						.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else
		{
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		return parameters;
	}

	/**
	 * Wraps the FAILURE handling in one connection, following the same pattern as the ENTRY and
	 * EXIT handlers.
	 */
	@Override
	protected void handleIE_ValidationPTProcessFAILURE(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
		boolean completed = false;
		try
		{
			/* Connect to the data source */
			this.getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER");
			/* Process the event */
			super.handleIE_ValidationPTProcessFAILURE(event, ret);
			// Set only after the superclass returns, so a close failure does not replace an
			// earlier exception.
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
				/* Close the Data Source connection */
				this.mpm.closeDataSourceConnection();
			}
			catch (SQLException e)
			{
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Selects live contexts by session id, exactly as the ENTRY and EXIT queries do.
	 */
	@Override
	protected Collection<BESubmissionModule> queryIE_ValidationPTProcessFAILURE(
			EventWrapper event) throws OMRuntimeException
	{
		List<BESubmissionModule> instances = new ArrayList<BESubmissionModule>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanBESubmissionModule
				.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("HEALTHCAREPAYER");
		query.append(".");
		query.append("MCT_BESBMSSNMDL_20080730120502 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_WBISESSION_ID = ?)");

		if (logger.isLoggable(WsLevel.FINER))
		{
			// Logs the full SQL text at FINER, with this instance's numbered LOGGER_NAME as the
			// source class.
			logger.logp(WsLevel.FINER, this.LOGGER_NAME, "queryIE_ValidationPTProcessFAILURE",
					"SQL=" + query);
		}

		List<Object> parms = this
				.getQueryWhereClauseParametersIE_ValidationPTProcessFAILURE(event);

		try
		{
			// A SQLException from the lookup is wrapped in OMRuntimeException below; the handler's
			// finally block still closes the connection.
			List<MonitorContext> existingMCs = this.mpm
					.findMonitorContextByMCView(template,
							(short) 0, query
									.toString(), parms);

			Iterator iterator = existingMCs.iterator();
			while (iterator.hasNext())
			{
				MonitorContext mc = (MonitorContext) iterator.next();
				BESubmissionModule instance = new BeanBESubmissionModule(this
						.getConfig());
				instance.setMonitorPersistentMgr(this.mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}

		return instances;
	}

	/**
	 * Builds the single bind value for the FAILURE query from the ECS current id.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ValidationPTProcessFAILURE(
			EventWrapper event) throws OMRuntimeException
	{
		List<Object> parameters = new ArrayList<Object>();

		/* For sqls parameters will be added here */
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
								"HealthcarePayer 2008-07-30T12:05:02Z",
								java.lang.String.class));

		if (xsVal1 != null)
		{
			// The 256-character cap applies here too, checked before the value is added.
			if (xsVal1.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>", xsVal1
						.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		}
		else
		{
			// A null id still yields one typed entry, keeping the parameter count at one.
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		return parameters;
	}

}
