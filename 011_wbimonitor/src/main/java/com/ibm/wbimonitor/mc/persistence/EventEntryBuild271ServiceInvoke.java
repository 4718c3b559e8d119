package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBuild271ServiceInvoke;
import com.ibm.wbimonitor.mc.BaseEventEntryBuild271ServiceInvoke;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class EventEntryBuild271ServiceInvoke
	extends BaseEventEntryBuild271ServiceInvoke
{

	/** instance counter */
	static public int counter = 1;

	/** instance identifier */
	private int entryCount;

	/** logger name, qualified with the instance identifier */
	private String LOGGER_NAME;

	/** logger handle */
	static private Logger logger;

	public static final long VERSION = 20080730120502L;

	/* ***************************************************************** */
	/* Constructor */
	/* ***************************************************************** */

	public EventEntryBuild271ServiceInvoke()
	{
		// Each instance takes the current counter value and then increments it. For example, the
		// first instance gets 1 and leaves counter at 2.
		entryCount = EventEntryBuild271ServiceInvoke.counter++;
		// The instance number is appended to the name, for example ":3", so log entries from
		// different instances can be told apart. The name is used only as the source class in
		// logp.
		LOGGER_NAME = new StringBuilder(
				"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.persistence.EventEntryBuild271ServiceInvoke")
				.append(':').append(this.entryCount).toString();
	}

	// initialize Logger
	static
	{
		// One logger, using the runtime message bundle, is shared by all instances.
		logger = Logger
			.getLogger(
				"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.persistence.EventEntryBuild271ServiceInvoke",
				"com.ibm.wbimonitor.server.common.runtimeMessages");
	}

	/** persistent manager */
	private MonitorPersistentManager mpm = null;

	/**
	 * Get the current MonitorPersistentManager, creating one if necessary.
	 * 
	 * @throws NamingException
	 */
	private MonitorPersistentManager getMonitorPersistentMgr()
		throws NamingException
	{
		// The manager is created lazily on first use and then kept for the life of this object.
		// Its version matches VERSION.
		if (this.mpm == null)
		{
			this.mpm = new MonitorPersistentManager();
			this.mpm.lookupDataSource();
			this.mpm.setVersionNumber(20080730120502L);
		}

		return this.mpm;
	}

	/**
	 * Handler for IETriggering entry of Build271ServiceInvoke
	 */
	@Override
	protected void handleIE_Build271ServiceInvokeENTRY(EventWrapper event,
			IEDefinitionProcessingResult ret)
		throws OMRuntimeException
	{
		boolean completed = false;
		try
		{
			// A connection is opened for every event and closed in the finally block, while the
			// manager object itself is reused across events.
			getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER");
			super.handleIE_Build271ServiceInvokeENTRY(event, ret);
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
				// This runs on both success and failure. If closing fails, the OMRuntimeException
				// is thrown only after the try block completed, never in place of an exception already propagating.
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
	 * Query MCs for IETriggering entry of Build271ServiceInvoke
	 */
	@Override
	protected Collection<Build271ServiceInvoke> queryIE_Build271ServiceInvokeENTRY(
			EventWrapper event)
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		List<Build271ServiceInvoke> instances = new ArrayList<Build271ServiceInvoke>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanBuild271ServiceInvoke
			.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("HEALTHCAREPAYER.MCT_BLD271SRVCN_20080730120502 M1, HEALTHCAREPAYER.MCT_BESBMSSNMDL_20080730120502 M2");

		// Only rows with READY_FOR_DELETE = 0 are matched, and each match must join to the parent
		// row by PARENT_MCIID.
		query
			.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND (M2.M_WBISESSION_ID = ?)");
		query
			.append(" AND (M1.M_BUILD271SRVCNVKPRCSSNSTNCD = ?) AND (M1.M_BUILD271SERVICEINVOKNSTNCD = ?)");

		// The SQL text is built only when FINER logging is enabled.
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.LOGGER_NAME,
				"queryIE_Build271ServiceInvokeENTRY", new StringBuilder(
						"SQL=").append(query).toString());
		}

		// The returned values bind the three placeholders by position: session id, then the
		// process-instance column, then the invoke-instance column. Reordering either the SQL or
		// this list changes which column each value is compared with.
		List<Object> parms = getQueryWhereClauseParametersIE_Build271ServiceInvokeENTRY(event);
		try
		{
			// This uses this.mpm directly, so it must run inside a handle method after the
			// connection has been opened. If no row matches, an empty list is returned.
			List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(
			// MC Type							
					template,
					// Locking option.
					(short) 0,
					// MC Query
					query.toString(),
					// query args
					parms);

			// 
			// Convert each MonitorContext into an individual
			// Build271ServiceInvoke
			// 
			for (MonitorContext mc : existingMCs)
			{

				Build271ServiceInvoke instance = new BeanBuild271ServiceInvoke(
						getConfig());
				// Every returned instance shares this manager and its open connection, so it has
				// to be used before the handler's finally block closes that connection.
				instance.setMonitorPersistentMgr(this.mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
			return instances;
		}
		catch (java.sql.SQLException e)
		{
			throw new OMRuntimeException(e);
		}
	}

	/**
	 * Constructs ordered list of where clause argument values for MC query
	 */
	private List<Object> getQueryWhereClauseParametersIE_Build271ServiceInvokeENTRY(
			EventWrapper event)
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		List<Object> parameters = new ArrayList<Object>();
		// Values are read from the inherited currentEvent, not from the event argument, so
		// currentEvent must already hold the event being processed.
		XsString parentIdValue1 = XPathFunctionsAndOperators
			.xsString_PreservingNull((String) currentEvent
				.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
					"HealthcarePayer 2008-07-30T12:05:02Z",
					java.lang.String.class));
		if (parentIdValue1 != null)
		{
			// make a SQL metric value from String
			if (parentIdValue1.toString().length() > 256)
			{
				// Values over 256 characters abort the lookup rather than being cut short. For
				// example, a 300-character id throws here and no query runs.
				throw new StringTooLongException("<non metric>",
					parentIdValue1.toString());
			}

			parameters.add(new String(parentIdValue1.toString()));
		}
		else
		// a SQL null String
		{
			// A missing value still takes its slot, so the later parameters stay aligned with
			// their placeholders.
			parameters.add(new SQLNull(12));
		}

		// The same ECSParentID value is read a second time because it binds the second
		// placeholder, the process-instance column.
		XsString parentIdValue2 = XPathFunctionsAndOperators
			.xsString_PreservingNull((String) currentEvent
				.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
					"HealthcarePayer 2008-07-30T12:05:02Z",
					java.lang.String.class));
		if (parentIdValue2 != null)
		{
			// make a SQL metric value from String
			if (parentIdValue2.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>",
					parentIdValue2.toString());
			}

			parameters.add(new String(parentIdValue2.toString()));
		}
		else
		// a SQL null String
		{
			parameters.add(new SQLNull(12));
		}

		// ECSCurrentID binds the last placeholder, the invoke-instance column.
		XsString currentIdValue = XPathFunctionsAndOperators
			.xsString_PreservingNull((String) currentEvent
				.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
					"HealthcarePayer 2008-07-30T12:05:02Z",
					java.lang.String.class));
		if (currentIdValue != null)
		{
			// make a SQL metric value from String
			if (currentIdValue.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>",
					currentIdValue.toString());
			}

			parameters.add(new String(currentIdValue.toString()));
		}
		else
		// a SQL null String
		{
			parameters.add(new SQLNull(12));
		}

		return parameters;
	}

	/**
	 * Factory method to create new Build271ServiceInvoke instance
	 * during handling of IETriggering entry of Build271ServiceInvoke.
	 */
	@Override
	protected BaseBuild271ServiceInvoke createIE_Build271ServiceInvokeENTRY(
			EventWrapper event)
		throws Exception
	{

		Build271ServiceInvoke instance = new BeanBuild271ServiceInvoke(
				getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

		// Take the creation time from the event, falling back to the current time
		XsDateTime createTime = null;

		try
		{
			// If the event has no usable creation time, the current time is used instead of
			// failing creation.
			createTime = new XsDateTime(event.getCreationTime());
		}
		catch (Exception e)
		{
			createTime = new XsDateTime();
		}

		this.setMetricDefaults(instance);
		this.triggerKeysIE_Build271ServiceInvokeENTRY(instance, event);

		// 
		// Create parent monitoring context query string.
		// 
		String parentQuery = "SELECT M2.MCIID FROM HEALTHCAREPAYER.MCT_BESBMSSNMDL_20080730120502 M2 WHERE M2.READY_FOR_DELETE = 0 AND (M2.M_WBISESSION_ID = ?)";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.LOGGER_NAME,
				"createIE_Build271ServiceInvokeENTRY", new StringBuilder(
						"SQL=").append(parentQuery).toString());
		}

		// 
		// Get parent where clause parameters from xpath values.
		// 
		List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Build271ServiceInvokeENTRY(event);

		// The parent query has one placeholder, so parentQueryParameters must hold exactly one
		// value. The false flag marks the parent as a different context type from this one.
		instance.addMonitoringContext(
		// initialize creation time of the monitoring context
				createTime.getTimestamp(),
				// parent monitoring context query
				parentQuery,
				// parent monitoring context query parameter list
				parentQueryParameters,
				// whether parent is an instance of this type 
				false);
		return instance;
	}

	/**
	 * Constructs ordered list of query argument values 
	 * for parent monitoring context query
	 */
	private List<Object> getQueryParentWhereClauseParametersIE_Build271ServiceInvokeENTRY(
			EventWrapper event)
		throws Exception
	{
		// The value here is the ECSParentID, bound to the parent query's single M_WBISESSION_ID
		// placeholder.
		List<Object> parameters = new ArrayList<Object>();
		XsString parentIdValue1 = XPathFunctionsAndOperators
			.xsString_PreservingNull((String) currentEvent
				.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
					"HealthcarePayer 2008-07-30T12:05:02Z",
					java.lang.String.class));
		if (parentIdValue1 != null)
		{
			// make a SQL metric value from String
			if (parentIdValue1.toString().length() > 256)
			{
				// This applies the same 256-character limit as the lookup queries.
				throw new StringTooLongException("<non metric>",
					parentIdValue1.toString());
			}

			parameters.add(new String(parentIdValue1.toString()));
		}
		else
		// a SQL null String
		{
			parameters.add(new SQLNull(12));
		}

		return parameters;
	}

	/**
	 * Handler for IETriggering exit of Build271ServiceInvoke
	 */
	@Override
	protected void handleIE_Build271ServiceInvokeEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret)
		throws OMRuntimeException
	{
		boolean completed = false;
		try
		{
			// The connection is opened and closed here exactly as in the entry handler, so
			// queryIE_Build271ServiceInvokeEXIT depends on this.mpm in the same way.
			getMonitorPersistentMgr().connectToDataSource("HEALTHCAREPAYER");
			super.handleIE_Build271ServiceInvokeEXIT(event, ret);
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
	 * Query MCs for IETriggering exit of Build271ServiceInvoke
	 */
	@Override
	protected Collection<Build271ServiceInvoke> queryIE_Build271ServiceInvokeEXIT(
			EventWrapper event)
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		List<Build271ServiceInvoke> instances = new ArrayList<Build271ServiceInvoke>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanBuild271ServiceInvoke
			.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("HEALTHCAREPAYER.MCT_BLD271SRVCN_20080730120502 M1, HEALTHCAREPAYER.MCT_BESBMSSNMDL_20080730120502 M2");

		query
			.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND (M2.M_WBISESSION_ID = ?)");
		query
			.append(" AND (M1.M_BUILD271SRVCNVKPRCSSNSTNCD = ?) AND (M1.M_BUILD271SERVICEINVOKNSTNCD = ?)");

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.LOGGER_NAME,
				"queryIE_Build271ServiceInvokeEXIT", new StringBuilder("SQL=")
					.append(query).toString());
		}

		// The parameter order matches the entry query: parent id twice, then the current id.
		List<Object> parms = getQueryWhereClauseParametersIE_Build271ServiceInvokeEXIT(event);
		try
		{
			// This has the same precondition as the entry query: this.mpm must already be
			// connected by the exit handler.
			List<MonitorContext> existingMCs = this.mpm.findMonitorContextByMCView(
			// MC Type							
					template,
					// Locking option.
					(short) 0,
					// MC Query
					query.toString(),
					// query args
					parms);

			// 
			// Convert each MonitorContext into an individual
			// Build271ServiceInvoke
			// 
			for (MonitorContext mc : existingMCs)
			{

				Build271ServiceInvoke instance = new BeanBuild271ServiceInvoke(
						getConfig());
				instance.setMonitorPersistentMgr(this.mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
			return instances;
		}
		catch (java.sql.SQLException e)
		{
			throw new OMRuntimeException(e);
		}
	}

	/**
	 * Constructs ordered list of where clause argument values for MC query
	 */
	private List<Object> getQueryWhereClauseParametersIE_Build271ServiceInvokeEXIT(
			EventWrapper event)
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		List<Object> parameters = new ArrayList<Object>();
		XsString parentIdValue1 = XPathFunctionsAndOperators
			.xsString_PreservingNull((String) currentEvent
				.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
					"HealthcarePayer 2008-07-30T12:05:02Z",
					java.lang.String.class));
		if (parentIdValue1 != null)
		{
			// make a SQL metric value from String
			if (parentIdValue1.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>",
					parentIdValue1.toString());
			}

			parameters.add(new String(parentIdValue1.toString()));
		}
		else
		// a SQL null String
		{
			parameters.add(new SQLNull(12));
		}

		XsString parentIdValue2 = XPathFunctionsAndOperators
			.xsString_PreservingNull((String) currentEvent
				.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
					"HealthcarePayer 2008-07-30T12:05:02Z",
					java.lang.String.class));
		if (parentIdValue2 != null)
		{
			// make a SQL metric value from String
			if (parentIdValue2.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>",
					parentIdValue2.toString());
			}

			parameters.add(new String(parentIdValue2.toString()));
		}
		else
		// a SQL null String
		{
			parameters.add(new SQLNull(12));
		}

		XsString currentIdValue = XPathFunctionsAndOperators
			.xsString_PreservingNull((String) currentEvent
				.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
					"HealthcarePayer 2008-07-30T12:05:02Z",
					java.lang.String.class));
		if (currentIdValue != null)
		{
			// make a SQL metric value from String
			if (currentIdValue.toString().length() > 256)
			{
				throw new StringTooLongException("<non metric>",
					currentIdValue.toString());
			}

			parameters.add(new String(currentIdValue.toString()));
		}
		else
		// a SQL null String
		{
			parameters.add(new SQLNull(12));
		}

		return parameters;
	}

}
