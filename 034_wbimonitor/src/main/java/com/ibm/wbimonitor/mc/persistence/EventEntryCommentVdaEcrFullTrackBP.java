/*
 * Finds, creates and loads stored monitoring contexts for one monitored entity, matching them on
 * an identifier read from each incoming event's header data. Each handleIE_* override connects the
 * shared MonitorPersistentManager to a data source, runs the inherited handler, and closes the
 * connection in a finally block. The queryIE_* methods select every context row not flagged
 * READY_FOR_DELETE whose key column equals the event's ECSCurrentID or ECSParentID, and wrap each
 * row in a bean bound to the same manager. The correlate methods return the MCI ids of up to 1000
 * contexts matching ECSCurrentID, and the create methods start a fresh context stamped with the
 * event's creation time.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseCommentVdaEcrFullTrackBP;
import com.ibm.wbimonitor.mc.BaseEventEntryCommentVdaEcrFullTrackBP;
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
 * All methods share one per-instance MonitorPersistentManager in mpm. Each instance also takes a
 * sequence number from the static counter to tag its trace output.
 */
public class EventEntryCommentVdaEcrFullTrackBP extends
		BaseEventEntryCommentVdaEcrFullTrackBP {

	/**
	 * Reads ECSCurrentID from the fragment's cached event and asks the manager for at most 1000
	 * contexts whose key column equals it. Returns their MCI ids in the order the manager lists
	 * them, or an empty list when none match. SQLException and NamingException come back wrapped
	 * in OMRuntimeException.
	 */
	@SuppressWarnings("unused")
	protected List<Long> correlateTransferEventToInstances(
			FragmentEntry fragmentEntry) throws OMRuntimeException {

		List<Long> ret = new ArrayList<Long>();
		boolean completed = false;
		try {
			// Must run first because it creates mpm on first use; every later line here reads the
			// field directly.
			getMonitorPersistentMgr().connectToDataSource(
					"EngineeringChangeRequestMModel");
			MonitorContext mcTemplate = BeanCommentVdaEcrFullTrackBP
					.getMonitorContextTemplate();
			MonitorContext mc = null;
			String columnCommentVdaEcrFullTrackBPName = "M_COMMENTVDCRFLLTRCKBPNSTNCD";
			String valCommentVdaEcrFullTrackBP = null;
			valCommentVdaEcrFullTrackBP = (String) fragmentEntry
					.getCachedEventWrapper().getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
							"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
							String.class);
			// Produces "(<column>=?)", a single placeholder that the one-element argument list
			// below fills.
			String where = new StringBuilder("(")
					.append(columnCommentVdaEcrFullTrackBPName).append("=?)")
					.toString();

			// The 1000L cap bounds the result, so a key shared by more contexts yields at most
			// 1000 ids.
			List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(
					mcTemplate, where, Arrays
							.asList(valCommentVdaEcrFullTrackBP), 1000L);
			for (Iterator iterator = matchingMCs.iterator(); iterator.hasNext();) {
				mc = (MonitorContext) iterator.next();

				ret.add(mc.getMciId());
			}
			// Set only after every id is collected, so the finally block can tell a clean run from
			// a failed one.
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			// A close failure is rethrown only after a clean run. If the body already threw,
			// rethrowing here would replace that original exception, so the close error is dropped
			// instead.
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
	 * Same lookup as correlateTransferEventToInstances, but only contexts with a non-null
	 * TRANSFER_SOURCE qualify.
	 */
	@SuppressWarnings("unused")
	protected List<Long> correlateTransferEventToTransferredInstances(
			FragmentEntry fragmentEntry) throws OMRuntimeException {

		List<Long> ret = new ArrayList<Long>();
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource(
					"EngineeringChangeRequestMModel");
			MonitorContext mcTemplate = BeanCommentVdaEcrFullTrackBP
					.getMonitorContextTemplate();
			MonitorContext mc = null;
			String columnCommentVdaEcrFullTrackBPName = "M_COMMENTVDCRFLLTRCKBPNSTNCD";
			String valCommentVdaEcrFullTrackBP = null;
			valCommentVdaEcrFullTrackBP = (String) fragmentEntry
					.getCachedEventWrapper().getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
							"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
							String.class);
			// Produces "(<column>=?) and (TRANSFER_SOURCE is not null)", still with exactly one
			// placeholder.
			String where = new StringBuilder("(")
					.append(columnCommentVdaEcrFullTrackBPName).append(
							"=?) and (TRANSFER_SOURCE is not null)").toString();

			List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(
					mcTemplate, where, Arrays
							.asList(valCommentVdaEcrFullTrackBP), 1000L);
			for (Iterator iterator = matchingMCs.iterator(); iterator.hasNext();) {
				mc = (MonitorContext) iterator.next();

				ret.add(mc.getMciId());
			}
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
		return ret;
	}

	/**
	 * Creates the manager lazily: it looks up the data source, then stamps VERSION on it. Later
	 * calls return the same instance, and a naming failure from the lookup reaches the caller.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr()
			throws NamingException {
		if (mpm == null) {
			mpm = new MonitorPersistentManager();
			mpm.lookupDataSource();
			mpm.setVersionNumber(VERSION);
		}
		return mpm;
	}

	/**
	 * Shared by all instances and incremented once per construction. The first instance gets
	 * entryCount 1, the second gets 2, and so on.
	 */
	public static int counter = 1;
	private int entryCount = counter++;
	/**
	 * Passed as the source-class argument of logp, so trace lines from different instances can be
	 * told apart. For example, the second instance's name ends in ":2".
	 */
	private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.persistence.EventEntryCommentVdaEcrFullTrackBP:").append(entryCount).toString();
	/**
	 * One logger for all instances, bound to the runtime message bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.persistence.EventEntryCommentVdaEcrFullTrackBP", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Wraps the inherited ENTRY handler in an open connection. The completed flag works as in the
	 * correlate methods, so a close error never masks a handler failure.
	 */
	@Override
	protected void handleIE_CommentVdaEcrFullTrackBPENTRY(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource(
					"ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_CommentVdaEcrFullTrackBPENTRY(event, ret);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e1) {
				if (completed)
					throw new OMRuntimeException(e1);
			}
		}
	}
	/**
	 * Handed to setVersionNumber when the manager is first built.
	 */
	public static final long VERSION = 20090706125716L;
	/**
	 * Builds the SELECT with the template's column list aliased to M1. READY_FOR_DELETE = 0 leaves
	 * out rows already flagged for removal. Each matching row becomes a new bean holding mpm and
	 * that context, and the method returns an empty list when no row matches.
	 */
	protected Collection<CommentVdaEcrFullTrackBP> queryIE_CommentVdaEcrFullTrackBPENTRY(
			EventWrapper event) throws OMRuntimeException {
		List<CommentVdaEcrFullTrackBP> instances = new ArrayList<CommentVdaEcrFullTrackBP>();
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanCommentVdaEcrFullTrackBP
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("ENGINEERINGCHANGEREQSTMMDL"
						+ ".MCT_CMMNTVDCRFL_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_COMMENTVDCRFLLTRCKBPNSTNCD = ?)");
		// The SQL text is built for the trace only when FINER is enabled.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_CommentVdaEcrFullTrackBPENTRY",
					new StringBuilder().append("SQL=").append(query).toString());
		}
		// Built outside the try block, so a StringTooLongException reaches the caller unwrapped.
		List<Object> parms = getQueryWhereClauseParametersIE_CommentVdaEcrFullTrackBPENTRY(event);
		try {
			List<MonitorContext> existingMCs = mpm
					.findMonitorContextByMCView(template, (short) 0, query
							.toString(), parms);

			for (Iterator iterator = existingMCs.iterator(); iterator.hasNext();) {
				MonitorContext mc = (MonitorContext) iterator.next();
				CommentVdaEcrFullTrackBP instance = new BeanCommentVdaEcrFullTrackBP(
						getConfig());
				// Every bean shares this manager, so it works on whatever connection the enclosing
				// handler opened.
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
			return instances;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
	}

	/**
	 * Reads ECSCurrentID from the inherited currentEvent and returns a one-element bind list. A
	 * value longer than 256 characters throws StringTooLongException: 256 characters pass, 257
	 * fail.
	 */
	private List<Object> getQueryWhereClauseParametersIE_CommentVdaEcrFullTrackBPENTRY(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		XsString xsValue = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
								"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
								String.class));
		// When the conversion yields null, a VARCHAR-typed SQLNull is bound instead. Under SQL
		// rules an "= ?" comparison with NULL is never true, so that query finds no rows.
		if (xsValue != null) {
			if (xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsValue
						.toString());
			}
			parameters.add(new String(xsValue.toString()));
		} else
			parameters.add(new SQLNull(Types.VARCHAR));
		return parameters;
	}

	/**
	 * Builds a new bean on the manager, creating the manager if needed, and starts a monitoring
	 * context for it. The instance gets metric defaults first, then trigger-key values from the
	 * event, and only then is the context added with the creation timestamp.
	 */
	protected BaseCommentVdaEcrFullTrackBP createIE_CommentVdaEcrFullTrackBPENTRY(
			EventWrapper event) throws Exception {
		CommentVdaEcrFullTrackBP instance = new BeanCommentVdaEcrFullTrackBP(
				getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
		// Any failure to read or convert the event's creation time falls back to the no-argument
		// XsDateTime, so creation never fails on a bad timestamp.
		try {
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			createTime = new XsDateTime();
		}
		setMetricDefaults(instance);
		triggerKeysIE_CommentVdaEcrFullTrackBPENTRY(instance, event);
		instance.addMonitoringContext(createTime.getTimestamp(), null, null,
				false);
		return instance;
	}

	/**
	 * Same connect, delegate and close wrapper as the ENTRY handler, around the RESTARTED handler.
	 */
	@Override
	protected void handleIE_CommentVdaEcrFullTrackBPRESTARTED(
			EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource(
					"ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_CommentVdaEcrFullTrackBPRESTARTED(event, ret);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e1) {
				if (completed)
					throw new OMRuntimeException(e1);
			}
		}
	}
	/**
	 * Same filter and result shape as the ENTRY query, keyed on ECSCurrentID.
	 */
	protected Collection<CommentVdaEcrFullTrackBP> queryIE_CommentVdaEcrFullTrackBPRESTARTED(
			EventWrapper event) throws OMRuntimeException {
		List<CommentVdaEcrFullTrackBP> instances = new ArrayList<CommentVdaEcrFullTrackBP>();
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanCommentVdaEcrFullTrackBP
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("ENGINEERINGCHANGEREQSTMMDL"
						+ ".MCT_CMMNTVDCRFL_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_COMMENTVDCRFLLTRCKBPNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_CommentVdaEcrFullTrackBPRESTARTED",
					new StringBuilder().append("SQL=").append(query).toString());
		}
		List<Object> parms = getQueryWhereClauseParametersIE_CommentVdaEcrFullTrackBPRESTARTED(event);
		try {
			List<MonitorContext> existingMCs = mpm
					.findMonitorContextByMCView(template, (short) 0, query
							.toString(), parms);

			for (Iterator iterator = existingMCs.iterator(); iterator.hasNext();) {
				MonitorContext mc = (MonitorContext) iterator.next();
				CommentVdaEcrFullTrackBP instance = new BeanCommentVdaEcrFullTrackBP(
						getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
			return instances;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
	}

	/**
	 * Same length limit and null handling as the ENTRY parameters, reading ECSCurrentID.
	 */
	private List<Object> getQueryWhereClauseParametersIE_CommentVdaEcrFullTrackBPRESTARTED(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		XsString xsValue = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
								"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
								String.class));
		if (xsValue != null) {
			if (xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsValue
						.toString());
			}
			parameters.add(new String(xsValue.toString()));
		} else
			parameters.add(new SQLNull(Types.VARCHAR));
		return parameters;
	}

	/**
	 * Same steps as the ENTRY create method, but trigger keys come from the RESTARTED variant.
	 */
	protected BaseCommentVdaEcrFullTrackBP createIE_CommentVdaEcrFullTrackBPRESTARTED(
			EventWrapper event) throws Exception {
		CommentVdaEcrFullTrackBP instance = new BeanCommentVdaEcrFullTrackBP(
				getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
		try {
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			createTime = new XsDateTime();
		}
		setMetricDefaults(instance);
		triggerKeysIE_CommentVdaEcrFullTrackBPRESTARTED(instance, event);
		instance.addMonitoringContext(createTime.getTimestamp(), null, null,
				false);
		return instance;
	}

	/**
	 * Same connect, delegate and close wrapper, around the EXIT handler.
	 */
	@Override
	protected void handleIE_CommentVdaEcrFullTrackBPEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource(
					"ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_CommentVdaEcrFullTrackBPEXIT(event, ret);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e1) {
				if (completed)
					throw new OMRuntimeException(e1);
			}
		}
	}
	/**
	 * Same filter as the ENTRY query, keyed on ECSCurrentID. Each match is returned as a bean on
	 * mpm.
	 */
	protected Collection<CommentVdaEcrFullTrackBP> queryIE_CommentVdaEcrFullTrackBPEXIT(
			EventWrapper event) throws OMRuntimeException {
		List<CommentVdaEcrFullTrackBP> instances = new ArrayList<CommentVdaEcrFullTrackBP>();
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanCommentVdaEcrFullTrackBP
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("ENGINEERINGCHANGEREQSTMMDL"
						+ ".MCT_CMMNTVDCRFL_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_COMMENTVDCRFLLTRCKBPNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_CommentVdaEcrFullTrackBPEXIT",
					new StringBuilder().append("SQL=").append(query).toString());
		}
		List<Object> parms = getQueryWhereClauseParametersIE_CommentVdaEcrFullTrackBPEXIT(event);
		try {
			List<MonitorContext> existingMCs = mpm
					.findMonitorContextByMCView(template, (short) 0, query
							.toString(), parms);

			for (Iterator iterator = existingMCs.iterator(); iterator.hasNext();) {
				MonitorContext mc = (MonitorContext) iterator.next();
				CommentVdaEcrFullTrackBP instance = new BeanCommentVdaEcrFullTrackBP(
						getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
			return instances;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
	}

	/**
	 * ECSCurrentID again, capped at 256 characters, with a typed NULL when absent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_CommentVdaEcrFullTrackBPEXIT(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		XsString xsValue = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
								"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
								String.class));
		if (xsValue != null) {
			if (xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsValue
						.toString());
			}
			parameters.add(new String(xsValue.toString()));
		} else
			parameters.add(new SQLNull(Types.VARCHAR));
		return parameters;
	}

	/**
	 * Same connect, delegate and close wrapper, around the EV_RECEIVED handler.
	 */
	@Override
	protected void handleIE_CommentVdaEcrFullTrackBPEV_RECEIVED(
			EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource(
					"ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_CommentVdaEcrFullTrackBPEV_RECEIVED(event, ret);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e1) {
				if (completed)
					throw new OMRuntimeException(e1);
			}
		}
	}
	/**
	 * Same SELECT and wrapping as the other queries, keyed on ECSCurrentID.
	 */
	protected Collection<CommentVdaEcrFullTrackBP> queryIE_CommentVdaEcrFullTrackBPEV_RECEIVED(
			EventWrapper event) throws OMRuntimeException {
		List<CommentVdaEcrFullTrackBP> instances = new ArrayList<CommentVdaEcrFullTrackBP>();
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanCommentVdaEcrFullTrackBP
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("ENGINEERINGCHANGEREQSTMMDL"
						+ ".MCT_CMMNTVDCRFL_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_COMMENTVDCRFLLTRCKBPNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"queryIE_CommentVdaEcrFullTrackBPEV_RECEIVED",
							new StringBuilder().append("SQL=").append(query)
									.toString());
		}
		List<Object> parms = getQueryWhereClauseParametersIE_CommentVdaEcrFullTrackBPEV_RECEIVED(event);
		try {
			List<MonitorContext> existingMCs = mpm
					.findMonitorContextByMCView(template, (short) 0, query
							.toString(), parms);

			for (Iterator iterator = existingMCs.iterator(); iterator.hasNext();) {
				MonitorContext mc = (MonitorContext) iterator.next();
				CommentVdaEcrFullTrackBP instance = new BeanCommentVdaEcrFullTrackBP(
						getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
			return instances;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
	}

	/**
	 * Same ECSCurrentID extraction, length check and NULL fallback as the other ECSCurrentID
	 * builders.
	 */
	private List<Object> getQueryWhereClauseParametersIE_CommentVdaEcrFullTrackBPEV_RECEIVED(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		XsString xsValue = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
								"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
								String.class));
		if (xsValue != null) {
			if (xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsValue
						.toString());
			}
			parameters.add(new String(xsValue.toString()));
		} else
			parameters.add(new SQLNull(Types.VARCHAR));
		return parameters;
	}

	/**
	 * Same connect, delegate and close wrapper, around the ReceiveEXIT handler.
	 */
	@Override
	protected void handleIE_ReceiveEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource(
					"ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_ReceiveEXIT(event, ret);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e1) {
				if (completed)
					throw new OMRuntimeException(e1);
			}
		}
	}
	/**
	 * Same SELECT text, but the placeholder is filled from ECSParentID. It therefore finds
	 * contexts whose key column holds this event's parent id rather than its own id.
	 */
	protected Collection<CommentVdaEcrFullTrackBP> queryIE_ReceiveEXIT(
			EventWrapper event) throws OMRuntimeException {
		List<CommentVdaEcrFullTrackBP> instances = new ArrayList<CommentVdaEcrFullTrackBP>();
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanCommentVdaEcrFullTrackBP
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("ENGINEERINGCHANGEREQSTMMDL"
						+ ".MCT_CMMNTVDCRFL_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_COMMENTVDCRFLLTRCKBPNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveEXIT",
					new StringBuilder().append("SQL=").append(query).toString());
		}
		List<Object> parms = getQueryWhereClauseParametersIE_ReceiveEXIT(event);
		try {
			List<MonitorContext> existingMCs = mpm
					.findMonitorContextByMCView(template, (short) 0, query
							.toString(), parms);

			for (Iterator iterator = existingMCs.iterator(); iterator.hasNext();) {
				MonitorContext mc = (MonitorContext) iterator.next();
				CommentVdaEcrFullTrackBP instance = new BeanCommentVdaEcrFullTrackBP(
						getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
			return instances;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
	}

	/**
	 * Reads ECSParentID instead of ECSCurrentID, with the same 256-character limit and VARCHAR
	 * NULL fallback.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReceiveEXIT(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		XsString xsValue = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
								"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
								String.class));
		if (xsValue != null) {
			if (xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsValue
						.toString());
			}
			parameters.add(new String(xsValue.toString()));
		} else
			parameters.add(new SQLNull(Types.VARCHAR));
		return parameters;
	}

	/**
	 * Same connect, delegate and close wrapper, around the ReplyEXIT handler.
	 */
	@Override
	protected void handleIE_ReplyEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource(
					"ENGINEERINGCHANGEREQSTMMDL");
			super.handleIE_ReplyEXIT(event, ret);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e1) {
				if (completed)
					throw new OMRuntimeException(e1);
			}
		}
	}
	/**
	 * Like queryIE_ReceiveEXIT, this matches the key column against the event's ECSParentID.
	 */
	protected Collection<CommentVdaEcrFullTrackBP> queryIE_ReplyEXIT(
			EventWrapper event) throws OMRuntimeException {
		List<CommentVdaEcrFullTrackBP> instances = new ArrayList<CommentVdaEcrFullTrackBP>();
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanCommentVdaEcrFullTrackBP
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("ENGINEERINGCHANGEREQSTMMDL"
						+ ".MCT_CMMNTVDCRFL_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_COMMENTVDCRFLLTRCKBPNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReplyEXIT",
					new StringBuilder().append("SQL=").append(query).toString());
		}
		List<Object> parms = getQueryWhereClauseParametersIE_ReplyEXIT(event);
		try {
			List<MonitorContext> existingMCs = mpm
					.findMonitorContextByMCView(template, (short) 0, query
							.toString(), parms);

			for (Iterator iterator = existingMCs.iterator(); iterator.hasNext();) {
				MonitorContext mc = (MonitorContext) iterator.next();
				CommentVdaEcrFullTrackBP instance = new BeanCommentVdaEcrFullTrackBP(
						getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
			return instances;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
	}

	/**
	 * ECSParentID, capped at 256 characters. An absent value binds a typed NULL, which matches no
	 * row.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReplyEXIT(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		XsString xsValue = XPathFunctionsAndOperators
				.xsString_PreservingNull((String) currentEvent
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
								"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z",
								String.class));
		if (xsValue != null) {
			if (xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsValue
						.toString());
			}
			parameters.add(new String(xsValue.toString()));
		} else
			parameters.add(new SQLNull(Types.VARCHAR));
		return parameters;
	}

	/**
	 * Stays null until getMonitorPersistentMgr first runs. The query and correlate methods read it
	 * directly, and every bean built here receives this same manager.
	 */
	private MonitorPersistentManager mpm = null;
}
