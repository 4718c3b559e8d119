/*
 * Reads and writes Fix_Network_Trouble monitoring contexts in one versioned table of the
 * INCIDENTPROBLEMMANAGEMNTMM schema for incoming events. Each public or inherited entry point
 * opens a manager, works through the mpm field, and closes it in a finally block, so the field is
 * shared state for one call at a time. The query and create callbacks do not open a manager
 * themselves. They expect a handle method to have set mpm before the base class calls them. Event
 * values are read by XPath against the MM model label and bound as parameters of SQL.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryFix_Network_Trouble;
import com.ibm.wbimonitor.mc.BaseFix_Network_Trouble;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.base.RoutingPartitionDeterminer;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.pmi.factory.StatsInstance;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Persistence-side handlers for the Fix_Network_Trouble inbound events. Each entry point opens a
 * MonitorPersistentManager on the INCIDENTPROBLEMMANAGEMNTMM schema and keeps it in the mpm field
 * for the length of the call. An instance is correlated by its process instance (the event's
 * ECSParentID) and its own activity instance (the event's ECSCurrentID).
 */
public class EventEntryFix_Network_Trouble extends BaseEventEntryFix_Network_Trouble {

	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(EventEntryFix_Network_Trouble.class);
	private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * The same digits appear as the suffix of TABLE and in MM, so all three name one model
	 * version.
	 */
	public static final long VERSION = 20091109201710L;

	/**
	 * Schema-qualified name used only in the hand-built SELECT of query. The other calls pass the
	 * bare table name or rely on the context template.
	 */
	private static final String TABLE = "INCIDENTPROBLEMMANAGEMNTMM.MCT_FXNTWRKTRBL_20091109201710";
	private static final String PROCESS_INSTANCE_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()";
	private static final String ACTIVITY_INSTANCE_XPATH = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()";
	private static final String MM = "IncidentProblemManagementMM 2009-11-09T20:17:10Z";

	/**
	 * Holds the manager only between the open and close of a single entry point.
	 */
	private MonitorPersistentManager mpm = null;
	private final DataSource datasource;

	/**
	 * Only the data source is kept, and every entry point builds a fresh manager from it.
	 */
	public EventEntryFix_Network_Trouble(DataSource ds) {
		datasource = ds;
	}

	/**
	 * Matches any context by its process instance column, whatever its transfer state.
	 */
	protected List<Long> correlateTransferEventToInstances(AnnotatedEvent annotatedEvent) throws OMRuntimeException {
		return correlateTransferEvent(annotatedEvent, "(M_FIX_NETWORKTRBLPRCSSNSTNCD=?)");
	}

	/**
	 * Adds TRANSFER_SOURCE is not null, so only contexts already marked as transferred are
	 * returned.
	 */
	protected List<Long> correlateTransferEventToTransferredInstances(AnnotatedEvent annotatedEvent) throws OMRuntimeException {
		return correlateTransferEvent(annotatedEvent, "(M_FIX_NETWORKTRBLPRCSSNSTNCD=?) and (TRANSFER_SOURCE is not null)");
	}

	/**
	 * The ids of at most 1000 contexts whose process instance key equals the event's ECSCurrentID.
	 */
	private List<Long> correlateTransferEvent(AnnotatedEvent annotatedEvent, String where) throws OMRuntimeException {
		List<Long> ret = new ArrayList<Long>();
		try {
			mpm = new MonitorPersistentManager(datasource, "INCIDENTPROBLEMMANAGEMNTMM");
			// The one placeholder in the where clause is bound to the event's ECSCurrentID text.
			String processInstanceID = annotatedEvent.getEventParser().getScalarValueOf(ACTIVITY_INSTANCE_XPATH, MM, String.class);
			// The limit of 1000 caps the result. Further matching contexts are left out, not
			// reported.
			for (MonitorContext mc : mpm.findLimitedMonitorContext(BeanFix_Network_Trouble.getMonitorContextTemplate(), where,
					Arrays.asList((Object) processInstanceID), 1000L)) {
				ret.add(mc.getMciId());
			}
		} catch (SQLException se) {
			throw new OMRuntimeException(se);
		} finally {
			// Passing null skips the statistics, so correlation does not count toward the close
			// timings.
			close(null);
		}
		return ret;
	}

	public boolean setErrorStatusForHiid(boolean errorStatus, String hiid) throws OMRuntimeException {
		try {
			mpm = new MonitorPersistentManager(datasource, "INCIDENTPROBLEMMANAGEMNTMM");
			// The bare table name is given because the manager was already built with the schema.
			return mpm.setErrorStatusForHiid(errorStatus, hiid, "MCT_FXNTWRKTRBL_20091109201710");
		} catch (SQLException se) {
			throw new OMRuntimeException(se);
		} finally {
			close(null);
		}
	}

	protected void handleIE_Fix_Network_TroubleASSIGNED(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats)
			throws OMRuntimeException {
		try {
			mpm = new MonitorPersistentManager(datasource, "INCIDENTPROBLEMMANAGEMNTMM");
			// The base handler runs while mpm is open, and its calls into query and createIE use
			// that same manager.
			super.handleIE_Fix_Network_TroubleASSIGNED(event, ret, stats);
		} catch (SQLException se) {
			throw new OMRuntimeException(se);
		} finally {
			// Runs after success, SQLException or any other exception, so the manager is released
			// either way and its close is timed.
			close(stats);
		}
	}

	protected void handleIE_Fix_Network_TroubleCREATED(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats)
			throws OMRuntimeException {
		try {
			mpm = new MonitorPersistentManager(datasource, "INCIDENTPROBLEMMANAGEMNTMM");
			super.handleIE_Fix_Network_TroubleCREATED(event, ret, stats);
		} catch (SQLException se) {
			throw new OMRuntimeException(se);
		} finally {
			close(stats);
		}
	}

	/**
	 * Closes the manager of the current call; with statistics, the close is timed as in the other
	 * entries of this model.
	 */
	private void close(StatsInstance stats) throws OMRuntimeException {
		// A null field means nothing is open or the manager was already closed, so a second call
		// does nothing.
		if (mpm == null) {
			return;
		}
		try {
			// Only mpm.close() itself is timed. The elapsed nanoseconds go into one statistic and
			// a counter is bumped by one.
			long nanos1 = System.nanoTime();
			mpm.close();
			if (stats != null) {
				PmiHelper.getDurationStat(stats, 13).add(System.nanoTime() - nanos1);
				PmiHelper.getCountStat(stats, 12).increment();
			}
			// Cleared only after a successful close. An IOException leaves the field set and is
			// rethrown wrapped.
			mpm = null;
		} catch (java.io.IOException e) {
			throw new OMRuntimeException(e);
		}
	}

	protected Collection<Fix_Network_Trouble> queryIE_Fix_Network_TroubleASSIGNED(AnnotatedEvent event) throws OMRuntimeException {
		return query(event, "queryIE_Fix_Network_TroubleASSIGNED");
	}

	protected Collection<Fix_Network_Trouble> queryIE_Fix_Network_TroubleCREATED(AnnotatedEvent event) throws OMRuntimeException {
		return query(event, "queryIE_Fix_Network_TroubleCREATED");
	}

	/**
	 * Both events of this context correlate the same way: process instance ECSParentID and activity
	 * instance ECSCurrentID, bound in that order.
	 */
	private Collection<Fix_Network_Trouble> query(AnnotatedEvent event, String method) throws OMRuntimeException {
		List<Fix_Network_Trouble> instances = new ArrayList<Fix_Network_Trouble>();
		MonitorContext template = BeanFix_Network_Trouble.getMonitorContextTemplate();
		// READY_FOR_DELETE = 0 skips rows flagged for deletion. The two placeholders take the
		// process and activity instance values in that order.
		String query = "SELECT " + template.getSelectList("M1") + " FROM " + TABLE + " M1"
				+ " WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_FIX_NETWORKTRBLPRCSSNSTNCD = ?) AND (M1.M_FIX_NETWORK_TROUBLE_NSTNCD = ?)";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, method, "SQL=" + query);
		List<Object> parms = new ArrayList<Object>();
		parms.add(parameter(event, PROCESS_INSTANCE_XPATH));
		parms.add(parameter(event, ACTIVITY_INSTANCE_XPATH));
		try {
			// Uses the mpm opened by the calling handle method, and throws if none is open.
			for (MonitorContext mc : mpm.findMonitorContextByMCView(template, query, parms)) {
				// Every bean shares the open manager, so it is only usable until close runs.
				instances.add(new BeanFix_Network_Trouble(this.getConfig(), mpm, mc));
			}
			return instances;
		} catch (SQLException se) {
			throw new OMRuntimeException(se);
		}
	}

	/**
	 * One bind value: a string of at most 256 characters, or a typed NULL when the event lacks it.
	 */
	private Object parameter(AnnotatedEvent event, String xpath) throws OMRuntimeException {
		// Keeps a missing XPath value as null rather than an empty string, so absence can be told
		// apart.
		XsString xsVal = XPathFunctionsAndOperators.xsString_PreservingNull(event.getEventParser().getScalarValueOf(xpath, MM, String.class));
		if (xsVal == null) {
			// A typed NULL keeps the bind as VARCHAR. The comparison column = NULL then matches no
			// row.
			return new SQLNull(Types.VARCHAR);
		}
		// A value of 257 characters throws here, while 256 is bound as is.
		if (xsVal.toString().length() > 256) {
			throw new StringTooLongException("<non metric>", xsVal.toString());
		}
		return xsVal.toString();
	}

	@Override
	protected BaseFix_Network_Trouble createIE_Fix_Network_TroubleCREATED(AnnotatedEvent event) throws Exception {
		XsDateTime createTime = null;
		try {
			// If the creation time cannot be read or parsed, a default XsDateTime built with no
			// arguments is used instead.
			createTime = new XsDateTime(event.getEventParser().getCreationTime());
		} catch (Exception ex) {
			createTime = new XsDateTime();
		}
		// Under SERIAL_ST or RESUBMISSION processing no hierarchy instance id is kept. Otherwise
		// it comes from the event.
		String hiid = (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST
				|| getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.RESUBMISSION)
				? null : event.getEventParser().getHierarchyInstanceId();
		// The routing partition is derived from hiid only when hiid is present, and is null
		// otherwise.
		Fix_Network_Trouble instance = new BeanFix_Network_Trouble(this.getConfig(), mpm, null, createTime.getTimestamp(), hiid,
				hiid == null ? null : RoutingPartitionDeterminer.getRoutingPartition(hiid));
		// Defaults are set before the key triggers run, so those triggers see an initialised
		// instance.
		setMetricDefaults(instance);
		triggerKeysIE_Fix_Network_TroubleCREATED(instance, event);
		return instance;
	}
}
