/*
 * Correlates incoming events with Fix_Network_Trouble monitoring-context rows, and wraps the
 * inherited event handling in a database connection. The two correlate methods read the event's
 * ECSCurrentID and fetch matching context IDs by the processing-instance column; the transfer
 * variant also requires a transfer source. Each handle method connects, delegates to the base
 * class, then closes the connection in finally. The query methods call the shared mpm field
 * directly instead of getMonitorPersistentMgr, so they depend on a manager already created and
 * connected. Each query's two placeholders are bound in order to ECSParentID, then ECSCurrentID.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryFix_Network_Trouble;
import com.ibm.wbimonitor.mc.BaseFix_Network_Trouble;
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
 * Auto generated class for processing incoming events for Fix_Network_Trouble entities
 */
public class EventEntryFix_Network_Trouble extends
		BaseEventEntryFix_Network_Trouble {

	/**
	 * Shared across instances: each constructed object takes the current value into entryCount and
	 * advances it, so the first instance gets 1 and leaves counter at 2.
	 */
	public static int counter = 1;
	private int entryCount = counter++;

	/**
	 * Used as the source-class argument to logp, so the ":n" suffix from entryCount tells trace
	 * lines from different instances apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.IncidentProblemManagementMM.20091109201710.mc.persistence.EventEntryFix_Network_Trouble"
			+ ":" + entryCount;
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.IncidentProblemManagementMM.20091109201710.mc.persistence.EventEntryFix_Network_Trouble",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	public static final long VERSION = 20091109201710L;

	/**
	 * Stays null until getMonitorPersistentMgr creates it; after that, every method here uses this
	 * one manager.
	 */
	private MonitorPersistentManager mpm = null;

	@Override
	protected List<Long> correlateTransferEventToInstances(
			FragmentEntry fragmentEntry) throws OMRuntimeException {

		List<Long> ret = new ArrayList<Long>();

		// Set only after the try body finishes, so the finally block can tell whether a close
		// failure should be reported.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource(
					"IncidentProblemManagementMM");
			MonitorContext mcTemplate = BeanFix_Network_Trouble
					.getMonitorContextTemplate();

			//
			//  Single correlation field with Text data type
			//

			String column0 = "M_FIX_NETWORKTRBLPRCSSNSTNCD";

			// The event's ECSCurrentID is the correlation value compared against the
			// processing-instance column.
			String column0Val = (String) fragmentEntry
					.getCachedEventWrapper()
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
							"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
							String.class);

			StringBuilder stb = new StringBuilder();
			stb.append('(');
			stb.append(column0);
			stb.append("=?)");
			// Yields "(M_FIX_NETWORKTRBLPRCSSNSTNCD=?)"; the event value is bound as a parameter
			// rather than spliced into the SQL text.
			String where = stb.toString();
			List<Object> parms = Arrays.asList(new Object[] { column0Val });

			// Passes a limit of 1000, so each call returns at most that many context IDs.
			List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(
					mcTemplate, where, parms, 1000);

			for (MonitorContext mc : matchingMCs) {
				ret.add(Long.valueOf(mc.getMciId()));
			}
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);

		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			// The close runs on success and failure alike. An SQLException thrown here never replaces
			// an exception already propagating from the try block.
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}

		return ret;
	}

	@Override
	protected List<Long> correlateTransferEventToTransferredInstances(
			FragmentEntry fragmentEntry) throws OMRuntimeException {

		List<Long> ret = new ArrayList<Long>();

		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource(
					"IncidentProblemManagementMM");
			MonitorContext mcTemplate = BeanFix_Network_Trouble
					.getMonitorContextTemplate();

			//
			//  Single correlation field with Text data type
			//

			String column0 = "M_FIX_NETWORKTRBLPRCSSNSTNCD";

			String column0Val = (String) fragmentEntry
					.getCachedEventWrapper()
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
							"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
							String.class);

			StringBuilder stb = new StringBuilder();
			stb.append('(');
			stb.append(column0);
			// The only difference from the other correlation is that TRANSFER_SOURCE must be set,
			// which keeps only contexts that record a transfer source.
			stb.append("=?) and (TRANSFER_SOURCE is not null)");
			String where = stb.toString();
			List<Object> parms = Arrays.asList(new Object[] { column0Val });

			List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(
					mcTemplate, where, parms, 1000);

			for (MonitorContext mc : matchingMCs) {
				ret.add(Long.valueOf(mc.getMciId()));
			}
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);

		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			// Follows the same close rule as the other correlation method: a close failure is
			// raised only when the lookup itself succeeded.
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
	 * On the first call this creates the manager, looks up its data source and sets the version
	 * number to the same value as VERSION; later calls return that same object.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr()
			throws NamingException {
		if (mpm == null) {
			mpm = new MonitorPersistentManager();

			mpm.lookupDataSource();
			mpm.setVersionNumber(20091109201710L);
		}
		return mpm;
	}

	/**
	 * Handle the event while connected to the data source
	 */
	@Override
	protected void handleIE_Fix_Network_TroubleASSIGNED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {

			getMonitorPersistentMgr().connectToDataSource(
					"INCIDENTPROBLEMMANAGEMNTMM");

			// Base-class processing runs while the connection is open; any other runtime exception
			// passes through unwrapped, and the finally block still closes the connection.
			super.handleIE_Fix_Network_TroubleASSIGNED(event, ret);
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
	 * Query -- Identify Fix_Network_Trouble instances, if any exist, which should be updated by the event
	 * @return a Collection of the Facade classes for the found instance(s)
	 */
	@Override
	protected Collection<Fix_Network_Trouble> queryIE_Fix_Network_TroubleASSIGNED(
			EventWrapper event) throws OMRuntimeException {

		List<Fix_Network_Trouble> instances = new ArrayList<Fix_Network_Trouble>();

		StringBuilder query = new StringBuilder("SELECT ");

		MonitorContext template = BeanFix_Network_Trouble
				.getMonitorContextTemplate();

		// The select list column names carry the M1 alias that the FROM clause defines.
		query.append(template.getSelectList(// select template array columns
				"M1"));

		query.append(" FROM ");
		query
				.append("INCIDENTPROBLEMMANAGEMNTMM.MCT_FXNTWRKTRBL_20091109201710 M1"); // from MC table
																// with
																// alias
		query
				.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_FIX_NETWORKTRBLPRCSSNSTNCD = ?) AND (M1.M_FIX_NETWORK_TROUBLE_NSTNCD = ?)");

		
		// The guard skips building the logged SQL string when FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger
					.logp(WsLevel.FINER, LOGGER_NAME,//$NON-NLS-1$
							"queryIE_Fix_Network_TroubleASSIGNED", "SQL=" + query); //$NON-NLS-1$ //$NON-NLS-2$
		}

		List<Object> parms = getQueryWhereClauseParametersIE_Fix_Network_TroubleASSIGNED(event);
		List<MonitorContext> existingMCs = null;
		try {
			// mpm is used as is, so this must run after a handle method has created and connected
			// the manager.
			existingMCs = mpm.findMonitorContextByMCView(template,
					(short) 0, query.toString(),
					parms);
			for (MonitorContext mc : existingMCs) {
				// Each row gets its own bean that holds the shared manager, so later work on the
				// instance uses the same connection.
				Fix_Network_Trouble instance = new BeanFix_Network_Trouble(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
			// Returns an empty list when no row matches.
			return instances;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
	}

	/**
	 * Values are read from the inherited currentEvent field; the event argument is not read.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Fix_Network_TroubleASSIGNED(
			EventWrapper event) throws OMRuntimeException {

		List<Object> parameters = new ArrayList<Object>();
		XsString xsVal = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
								"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
								String.class));
		// A missing value is bound as a typed VARCHAR NULL; under SQL comparison rules, "= ?" with
		// NULL matches no row.
		if (xsVal != null) {
			// Lengths above 256 are rejected before any query runs; for example, a 257-character
			// ID throws StringTooLongException.
			if (xsVal.toString().length() > 256)
				throw new StringTooLongException("<non metric>", xsVal
						.toString());
			parameters.add(new String(xsVal.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		xsVal = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
								"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
								String.class));
		if (xsVal != null) {
			if (xsVal.toString().length() > 256)
				throw new StringTooLongException("<non metric>", xsVal
						.toString());
			parameters.add(new String(xsVal.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		return parameters;
	}

	/**
	 * Handle the event while connected to the data source
	 */
	@Override
	protected void handleIE_Fix_Network_TroubleCREATED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {

			getMonitorPersistentMgr().connectToDataSource(
					"INCIDENTPROBLEMMANAGEMNTMM");

			// Follows the same connect, delegate and close sequence as the ASSIGNED handler, with
			// the same rule on close failures.
			super.handleIE_Fix_Network_TroubleCREATED(event, ret);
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
	 * Query -- Identify Fix_Network_Trouble instances, if any exist, which should be updated by the event
	 * @return a Collection of the Facade classes for the found instance(s)
	 */
	@Override
	protected Collection<Fix_Network_Trouble> queryIE_Fix_Network_TroubleCREATED(
			EventWrapper event) throws OMRuntimeException {

		List<Fix_Network_Trouble> instances = new ArrayList<Fix_Network_Trouble>();

		StringBuilder query = new StringBuilder("SELECT ");

		MonitorContext template = BeanFix_Network_Trouble
				.getMonitorContextTemplate();

		query.append(template.getSelectList(// select template array columns
				"M1"));

		query.append(" FROM ");
		query
				.append("INCIDENTPROBLEMMANAGEMNTMM.MCT_FXNTWRKTRBL_20091109201710 M1"); // from MC table
																// with
																// alias
		query
				.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_FIX_NETWORKTRBLPRCSSNSTNCD = ?) AND (M1.M_FIX_NETWORK_TROUBLE_NSTNCD = ?)");

		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger
					.logp(WsLevel.FINER, LOGGER_NAME,//$NON-NLS-1$
							"queryIE_Fix_Network_TroubleCREATED", "SQL=" + query); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Parameters are built just as for ASSIGNED, ECSParentID then ECSCurrentID, to match the
		// identical WHERE clause.
		List<Object> parms = getQueryWhereClauseParametersIE_Fix_Network_TroubleCREATED(event);
		List<MonitorContext> existingMCs = null;
		try {
			existingMCs = mpm.findMonitorContextByMCView(template,
					(short) 0, query.toString(),
					parms);
			for (MonitorContext mc : existingMCs) {
				Fix_Network_Trouble instance = new BeanFix_Network_Trouble(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
			return instances;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
	}

	private List<Object> getQueryWhereClauseParametersIE_Fix_Network_TroubleCREATED(
			EventWrapper event) throws OMRuntimeException {

		List<Object> parameters = new ArrayList<Object>();
		XsString xsVal = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
								"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
								String.class));
		if (xsVal != null) {
			if (xsVal.toString().length() > 256)
				throw new StringTooLongException("<non metric>", xsVal
						.toString());
			parameters.add(new String(xsVal.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		xsVal = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
								"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
								String.class));
		if (xsVal != null) {
			if (xsVal.toString().length() > 256)
				throw new StringTooLongException("<non metric>", xsVal
						.toString());
			parameters.add(new String(xsVal.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		return parameters;
	}

	/**
	 * Create the new instance of FIX_NETWORK_TROUBLE and set its initial values
	 */
	@Override
	protected BaseFix_Network_Trouble createIE_Fix_Network_TroubleCREATED(
			EventWrapper event) throws Exception {

		// Unlike the query methods, this gets the manager through getMonitorPersistentMgr, so it
		// works even when mpm has not been created yet.
		Fix_Network_Trouble instance = new BeanFix_Network_Trouble(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

		/*
		 * Fetch Creation Date from the event wrapper, and verify
		 */
		XsDateTime createTime = null;
		// If the creation time can't be read, a no-argument XsDateTime is used in its place and
		// creation continues.
		try {

			/*
			 * Create our XML representation of the event's creation time.
			 */
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			// Some error reading the creation date; fall back to the default
			createTime = new XsDateTime();

		}

		// Defaults are applied before the trigger keys, so any field written by both ends up with
		// the event-derived key value.
		setMetricDefaults(instance);

		// The keys are set from the event before the monitoring context is added with the creation
		// timestamp.
		triggerKeysIE_Fix_Network_TroubleCREATED(instance, event);

		/*
		 * Create the monitoring context with the creation timestamp
		 */
		instance.addMonitoringContext(createTime.getTimestamp(), null, null,
				false);

		return instance;
	}

}
