/*
 * Runs the persistence side of event handling for the order-feasibility monitoring context. Each
 * inherited event handler is wrapped so that a database connection is opened before the base-class
 * logic runs and closed after it, even when that logic fails. Query hooks load matching
 * monitoring-context rows from one fixed table into BeanOrderFeasibilityProcess objects. Create
 * hooks build a new bean, apply metric defaults and trigger keys, then stamp it with the
 * triggering event's creation time. One MonitorPersistentManager is created lazily per object and
 * shared by every handler, query hook, create hook and every bean they produce. Two correlation
 * methods return the instance ids that match a transfer event's ECSCurrentID.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryOrderFeasibilityProcess;
import com.ibm.wbimonitor.mc.BaseOrderFeasibilityProcess;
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

/**
 * All database work goes through the single mpm field, so the methods below must run on one object
 * in sequence: the handlers create and connect mpm, and the query hooks read it directly.
 */
public class EventEntryOrderFeasibilityProcess extends
		BaseEventEntryOrderFeasibilityProcess {

	/**
	 * Shared by all instances. Each construction reads the current value and then increments it,
	 * so the first object gets entryCount 1, the second gets 2, and so on.
	 */
	public static int counter = 1;

	/**
	 * Per-object sequence number taken from counter at construction time. It is never changed
	 * afterwards.
	 */
	private int entryCount = counter++;
	
	/**
	 * Used as the source-class argument of every logp call, so a log line from the third object
	 * ends in ":3". It is declared after entryCount, and field initializers run in textual order,
	 * so entryCount is already set here; moving this line above entryCount would make every suffix
	 * ":0".
	 */
	private String LOGGER_NAME = 
			"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150"+
				   ".mc.persistence.EventEntryOrderFeasibilityProcess"
					+ ":" + entryCount;

	/**
	 * Static, so all instances share one logger, whose name has no per-object suffix; the
	 * per-object name appears only through LOGGER_NAME in logp.
	 */
	private static Logger logger;
	
	static {
		// The second argument names the resource bundle the logger uses to look up message keys;
		// plain text passed to logp, as in the SQL traces below, is logged as given.
		logger = Logger.getLogger(
                "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150"
				+ ".mc.persistence.EventEntryOrderFeasibilityProcess",
                "com.ibm.wbimonitor.server.common.runtimeMessages");
	}
	
	/**
	 * Handed to every MonitorPersistentManager through setVersionNumber; the same digits appear in
	 * the table name MCT_RDRFSBLTYPR_... and in the logger names.
	 */
	public static final long VERSION = 20090622201150L;

	/**
	 * Stays null until getMonitorPersistentMgr runs. The query hooks use this field directly, so a
	 * query hook called before any handler or create hook would find it null.
	 */
	private MonitorPersistentManager mpm = null;

	/**
	 * No setup beyond the field initializers; the connection manager is created on first use, not
	 * here.
	 */
	public EventEntryOrderFeasibilityProcess() {
	}
	
	
	/**
	 * LMC correlation:  correlate a transfer<source> event to instances
	 */
	@Override
	protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry)
			throws OMRuntimeException {
		
		// Collects the mciId of every monitoring context whose key column equals the event's
		// ECSCurrentID value. An empty list means no instance matched.
		List<Long> ret = new ArrayList<Long>();
		// Becomes true only after the lookup has succeeded. The finally block uses it to decide
		// whether a failure to close the connection should be reported.
		boolean completed = false;
		try {
			// Creates mpm on first use and opens the connection. Later lines use mpm directly, so
			// this call must come first.
			getMonitorPersistentMgr().connectToDataSource(
					         "OrderFeasibilityProcessMM");

			// The template tells the persistent manager which table and columns make up an
			// order-feasibility monitoring context.
			MonitorContext mcTemplate = BeanOrderFeasibilityProcess
					.getMonitorContextTemplate();

			// The column matched against the event's ECSCurrentID. The query hooks below compare
			// the same column.
			String keyCol = "M_ORDERFEASIBILTYPRCSSNSTNCD";
			

			// Reads the text of ECSCurrentID from the cached event wrapper as a String; the second
			// argument is passed through unchanged to getScalarValueOf.
			String processInstanceID = (String)fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class);
			

			// Produces "(M_ORDERFEASIBILTYPRCSSNSTNCD=?)", with one placeholder that the
			// one-element parameter list below fills.
			String where = new StringBuilder().append("(").append(keyCol)
     							.append("=?)").toString();
			
			// processInstanceID is bound to the single placeholder; 1000L is passed as the limit
			// argument of findLimitedMonitorContext.
			List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate,
					where, Arrays.asList(processInstanceID), 1000L);
			

			// Only the instance ids are kept; the loaded contexts themselves are dropped.
			for (final MonitorContext mc : matchingMCs)
				ret.add(mc.getMciId());
			// Set just before returning, so any exception thrown above leaves it false.
			completed = true;
			return ret;

		} catch (SQLException e) {
			// SQL failures during connect or lookup are rethrown unchecked, wrapped in
			// OMRuntimeException.
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			// NamingException can only come from the lazy data-source lookup in
			// getMonitorPersistentMgr.
			throw new OMRuntimeException(e);
		} finally {
			// The close runs on every exit path, including a return or an exception from the try
			// block.
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				// When the try block already failed, a close error is swallowed so the original
				// exception keeps propagating. After a successful lookup, a close error replaces
				// the return with an OMRuntimeException.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}

	}
	
	
	


	


	/**
	 * LMC correlation:  correlate a transfer<source> event to transferred instances
	 */
	@Override
	protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry)
			throws OMRuntimeException {
		
		// Same steps as correlateTransferEventToInstances, but the where clause also requires
		// TRANSFER_SOURCE to be set. The result is therefore a subset of what that method returns
		// for the same event.
		List<Long> ret = new ArrayList<Long>();
		// False until the lookup finishes; it controls whether the close error in the finally
		// block is thrown or dropped.
		boolean completed = false;
		try {
			// Must run before any use of mpm below, because it is what creates the field on first
			// call.
			getMonitorPersistentMgr().connectToDataSource(
					         "OrderFeasibilityProcessMM");

			MonitorContext mcTemplate = BeanOrderFeasibilityProcess
					.getMonitorContextTemplate();

			String keyCol = "M_ORDERFEASIBILTYPRCSSNSTNCD";
			

			// The key comes from the same ECSCurrentID path as in the other correlation method, so
			// both methods look at the same rows.
			String processInstanceID = (String)fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class);
			

			// Produces "(M_ORDERFEASIBILTYPRCSSNSTNCD=?) and (TRANSFER_SOURCE is not null)". Rows
			// with a null TRANSFER_SOURCE are excluded even when the key matches.
			String where = new StringBuilder().append("(").append(keyCol)
     							.append("=?) and (TRANSFER_SOURCE is not null)").toString();
			
			// The same single-value parameter list and limit argument as in the other correlation
			// method.
			List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate,
					where, Arrays.asList(processInstanceID), 1000L);
			

			// Only the instance ids of the matched contexts are returned to the caller.
			for (final MonitorContext mc : matchingMCs)
				ret.add(mc.getMciId());
			completed = true;
			return ret;

		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				// Always attempted, whether the lookup returned or threw.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				// A close error is raised only after success, so it never hides an earlier SQL or
				// naming failure.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}

	}
	
	
	
	




	/**
	 * Lazily builds the one MonitorPersistentManager this object uses. The first call looks up the
	 * data source and stamps VERSION; later calls return the same manager untouched.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr()
			throws NamingException {
		// The null check means lookupDataSource and setVersionNumber run once per object, not once
		// per event.
		if (mpm == null) {
			mpm = new MonitorPersistentManager();
			// This is the source of the NamingException that every caller converts into
			// OMRuntimeException.
			mpm.lookupDataSource();
			mpm.setVersionNumber(VERSION);
		}

		return mpm;
	}
	
	/**
	 * Runs the inherited handling of the process ENTRY event with a connection to
	 * ORDERFEASIBILITYPROCESSMM open, and closes it afterwards. The query and create hooks below
	 * use mpm directly, so they depend on mpm having been created and connected as this wrapper
	 * does.
	 */
	@Override
	protected void handleIE_OrderFeasibilityProcessENTRY(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Stays false if the connection or the inherited handler throws, so a later close failure
		// cannot mask that first error.
		boolean completed = false;
		try {
			// getMonitorPersistentMgr creates mpm if needed, which is why the finally block can
			// use the field directly.
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			// An OMRuntimeException from the inherited handler is not caught here; it passes
			// through the finally block with completed still false.
			super.handleIE_OrderFeasibilityProcessENTRY(event,ret);
			completed = true;
		} catch (SQLException e) {
			// Checked SQL and naming failures are both turned into OMRuntimeException, which is
			// the only exception this method declares.
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				// Runs even when connect or the inherited handler failed, so a connection is not
				// left open after an error.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				// Example: if the inherited handler throws and then the close also fails, the
				// caller sees the handler's exception and the close error is lost.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	
	
	
	/**
	 * Loads every live order-feasibility monitoring context whose key column equals the current
	 * event's ECSCurrentID, and wraps each one in a bean. It reads mpm without calling
	 * getMonitorPersistentMgr, so mpm must already be set up, as the handler wrappers do.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_OrderFeasibilityProcessENTRY(EventWrapper event) throws OMRuntimeException {
		// Returned as-is; it stays empty when no row matches.
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		// The template supplies the column list for the SELECT and is also passed to the finder so
		// it can map the rows back.
		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		// "M1" is the table alias used in the FROM and WHERE parts appended below, so the two must
		// agree.
		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		// READY_FOR_DELETE = 0 skips rows flagged for deletion. The single "?" is filled from the
		// parameter list built below, so the SQL and that list must keep one placeholder and one
		// value.
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		// The guard avoids building the log text when FINER tracing is off; the SQL is logged with
		// its placeholder, not with the bound value.
		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_OrderFeasibilityProcessENTRY", "SQL=" + query);
		}
		
		// Built before the try block, so a StringTooLongException for an over-long key reaches the
		// caller directly, without going through the SQLException handler.
		List<Object> parms = getQueryWhereClauseParametersIE_OrderFeasibilityProcessENTRY(event);
		try {
			// The (short)0 argument is passed unchanged to findMonitorContextByMCView.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			// Each row gets its own bean, but all of them share this object's mpm, so their
			// persistence calls use the same connection state.
			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				// Binding the loaded context is what makes the bean represent an existing instance
				// rather than a new one.
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}	
		} catch (SQLException e) {
			// Only SQL failures are wrapped here; other runtime exceptions from the finder pass
			// through unchanged.
			throw new OMRuntimeException(e);
		}	
		return instances;
	}

	/**
	 * Builds the one-value parameter list for the ENTRY query from the ECSCurrentID header of
	 * currentEvent. It reads the inherited currentEvent field, not the event argument.
	 */
	private List<Object> getQueryWhereClauseParametersIE_OrderFeasibilityProcessENTRY(EventWrapper event) throws OMRuntimeException {
		// Always ends up with exactly one element, matching the single "?" in the query.
		List<Object> parameters = new ArrayList<Object>();
		
		// xsString_PreservingNull keeps a missing value as null instead of turning it into a
		// string, so the null branch below can bind SQL NULL.
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		// A non-null value may still be the empty string; it is bound as it is.
		if ( null != xsValue) {
			// Values of up to 256 characters pass; a 257-character ID throws
			// StringTooLongException before any SQL runs.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			// The text is copied into a new String object before binding.
			parameters.add(new String(xsValue.toString()));
		} else {
			// The parameter is bound as a typed VARCHAR NULL. Under standard SQL, "= NULL" matches
			// no row, so the query then returns an empty list.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	 
	/**
	 * Builds a new, not yet stored instance for a process ENTRY event. Unlike the query hooks, it
	 * obtains mpm through getMonitorPersistentMgr, so it works even if mpm was never created.
	 */
	@Override 
	protected BaseOrderFeasibilityProcess createIE_OrderFeasibilityProcessENTRY(EventWrapper event) throws Exception {
		// getConfig supplies the configuration the bean is built with, as in every query hook.
		OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		
		//mciCreationTime is the creation time of the event which created this instance	 
		XsDateTime createTime = null;
		// Any failure while reading or converting the event's creation time is caught here.
		try { 
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e){ 
			// The no-argument XsDateTime is used in place of the event's time, so creation never
			// fails because of a bad timestamp.
			createTime = new XsDateTime();
		}
		
		// Defaults are applied before the trigger keys, so if a default covers a key metric, the
		// event's key value set next is the one that remains.
		setMetricDefaults(instance);		 	
		// Copies the event's key values into the new instance so that later queries on
		// M_ORDERFEASIBILTYPRCSSNSTNCD can find it.
		triggerKeysIE_OrderFeasibilityProcessENTRY(instance, event);
		
		//set the createtime (mcicreationtime) explicitly
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
		// The caller receives the bean with its monitoring context attached; nothing in this
		// method writes it to the database.
		return instance;
	} 
	


	/**
	 * Wraps the inherited EXIT handling of the process in the same connect, delegate and close
	 * sequence. The close error is raised only when the handler finished normally.
	 */
	@Override
	protected void handleIE_OrderFeasibilityProcessEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Tracks normal completion so that a close failure in the finally block never hides a
		// handler failure.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_OrderFeasibilityProcessEXIT(event,ret);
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
	 * Loads live contexts for the process EXIT event with the same SQL as the ENTRY query. Its key
	 * also comes from ECSCurrentID, so ENTRY and EXIT events for one process reach the same rows.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_OrderFeasibilityProcessEXIT(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		// The SQL is the same in every query hook here; only the parameter helper called below
		// differs.
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_OrderFeasibilityProcessEXIT", "SQL=" + query);
		}
		
		// The helper may throw StringTooLongException, which is not one of the wrapped SQL
		// failures.
		List<Object> parms = getQueryWhereClauseParametersIE_OrderFeasibilityProcessEXIT(event);
		try {
			// mpm is used directly, so it must already be connected by a handler wrapper.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Reads ECSCurrentID from currentEvent, as the ENTRY helper does, and returns it as the single
	 * bind value.
	 */
	private List<Object> getQueryWhereClauseParametersIE_OrderFeasibilityProcessEXIT(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// The 256-character limit is checked on the converted string, so it is enforced before
			// the query runs.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			// A missing ID becomes a VARCHAR NULL, which leads to an empty result rather than an
			// error.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	
	/**
	 * Process TERMINATED events run their inherited handling between connect and close, with both
	 * checked failures turned into OMRuntimeException.
	 */
	@Override
	protected void handleIE_OrderFeasibilityProcessTERMINATED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Set only after the inherited handler returns, so a close error after a failed handler is
		// dropped.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_OrderFeasibilityProcessTERMINATED(event,ret);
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
	 * Finds the live contexts a TERMINATED event applies to, keyed on the event's ECSCurrentID
	 * like the other two process-level hooks.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_OrderFeasibilityProcessTERMINATED(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_OrderFeasibilityProcessTERMINATED", "SQL=" + query);
		}
		
		List<Object> parms = getQueryWhereClauseParametersIE_OrderFeasibilityProcessTERMINATED(event);
		try {
			// Each returned context is wrapped in a bean that shares mpm; none of them is created
			// fresh here.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * The key comes from ECSCurrentID, the same source as the ENTRY and EXIT helpers of the
	 * process.
	 */
	private List<Object> getQueryWhereClauseParametersIE_OrderFeasibilityProcessTERMINATED(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// Example: an ID of exactly 256 characters is bound; one more character throws.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	
	/**
	 * Receive ENTRY handling runs with the ORDERFEASIBILITYPROCESSMM connection open and is always
	 * followed by a close attempt.
	 */
	@Override
	protected void handleIE_ReceiveENTRY(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Same completion flag as in every wrapper: close errors are reported only when nothing
		// failed before them.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_ReceiveENTRY(event,ret);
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
	 * Looks up the live contexts for a Receive ENTRY event. From here on, every query hook keys on
	 * ECSParentID instead of ECSCurrentID, while the SQL stays the same.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_ReceiveENTRY(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveENTRY", "SQL=" + query);
		}
		
		// ECSParentID is what connects this event to an existing order-feasibility row.
		List<Object> parms = getQueryWhereClauseParametersIE_ReceiveENTRY(event);
		try {
			// An empty result means no live instance carries this parent ID; the hook then returns
			// an empty collection.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Unlike the process-level helpers, this one reads the ECSParentID header field of
	 * currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReceiveENTRY(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// Over-long parent IDs fail here with StringTooLongException instead of reaching the
			// database.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			// A missing parent ID binds VARCHAR NULL, so no row can match.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	 
	/**
	 * Builds a new instance for a Receive ENTRY event; it is one of seven create hooks, and all
	 * follow the same create, default, key and stamp order.
	 */
	@Override 
	protected BaseOrderFeasibilityProcess createIE_ReceiveENTRY(EventWrapper event) throws Exception {
		// The bean starts with no monitoring context; one is attached only at the end of the
		// method.
		OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		
		//mciCreationTime is the creation time of the event which created this instance	 
		XsDateTime createTime = null;
		try { 
			// The instance's creation time is taken from the triggering event when it can be read.
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e){ 
			// Any exception while reading the time falls back to the no-argument XsDateTime.
			createTime = new XsDateTime();
		}
		
		// Applied before the trigger keys so the event's key values are written last.
		setMetricDefaults(instance);		 	
		// The Receive-specific key mapping decides which event values land in the new instance.
		triggerKeysIE_ReceiveENTRY(instance, event);
		
		//set the createtime (mcicreationtime) explicitly
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
		// The new bean shares this object's mpm, obtained through getMonitorPersistentMgr above.
		return instance;
	} 
	


	/**
	 * Receive EXIT handling is wrapped the same way: connect, delegate to the base class, then
	 * always try to close.
	 */
	@Override
	protected void handleIE_ReceiveEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Stays false on any failure, so the first error is the one the caller sees.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_ReceiveEXIT(event,ret);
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
	 * Loads live contexts matching the ECSParentID of a Receive EXIT event; rows flagged
	 * READY_FOR_DELETE are skipped.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_ReceiveEXIT(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveEXIT", "SQL=" + query);
		}
		
		// The bind list has exactly one entry, matching the one placeholder in the SQL.
		List<Object> parms = getQueryWhereClauseParametersIE_ReceiveEXIT(event);
		try {
			// The finder returns contexts mapped through the template; each becomes a bean below.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Reads ECSParentID from currentEvent and returns it, or a typed NULL, as the single
	 * parameter.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReceiveEXIT(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// The limit is 256 characters, inclusive.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	
	/**
	 * Invoke_Order_Feasbility EXIT handling runs inside the connection guard. Both SQL and naming
	 * failures surface as OMRuntimeException.
	 */
	@Override
	protected void handleIE_Invoke_Order_FeasbilityEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// The flag decides whether a failed close is thrown or ignored in the finally block.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Invoke_Order_FeasbilityEXIT(event,ret);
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
	 * Finds the live contexts for an Invoke_Order_Feasbility EXIT event by its parent ID. The SQL
	 * is shared with every other query hook.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Invoke_Order_FeasbilityEXIT(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Invoke_Order_FeasbilityEXIT", "SQL=" + query);
		}
		
		// The parameter helper runs outside the try block, so a length violation is not wrapped.
		List<Object> parms = getQueryWhereClauseParametersIE_Invoke_Order_FeasbilityEXIT(event);
		try {
			// Relies on mpm having been created and connected before this hook is reached.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Extracts ECSParentID as the single bind value; null input becomes a VARCHAR NULL parameter.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Invoke_Order_FeasbilityEXIT(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// A 300-character parent ID, for example, stops here with StringTooLongException.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	
	/**
	 * Notify_Service_Availability EXIT handling runs with the connection open, and the connection
	 * is closed in the finally block.
	 */
	@Override
	protected void handleIE_Notify_Service_AvailabilityEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Marks normal completion so the finally block knows whether to report a close error.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Notify_Service_AvailabilityEXIT(event,ret);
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
	 * Loads the live contexts for a Notify_Service_Availability EXIT event, matching the event's
	 * ECSParentID against the key column.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Notify_Service_AvailabilityEXIT(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Notify_Service_AvailabilityEXIT", "SQL=" + query);
		}
		
		// One bind value, taken from the parent ID of the current event.
		List<Object> parms = getQueryWhereClauseParametersIE_Notify_Service_AvailabilityEXIT(event);
		try {
			// Every matching row becomes a bean that shares mpm; with no match, the returned list
			// is empty.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Builds the one-element parameter list from ECSParentID, enforcing the 256-character limit.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Notify_Service_AvailabilityEXIT(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			// Copies the converted text into a new String before adding it.
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	
	/**
	 * Order_Summary EXIT handling is guarded by connect and close. The base class does the actual
	 * event processing.
	 */
	@Override
	protected void handleIE_Order_SummaryEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// If the inherited handler throws, this stays false and a close failure is discarded.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Order_SummaryEXIT(event,ret);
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
	 * Finds live contexts for an Order_Summary EXIT event through the parent ID, with the same
	 * SELECT as every other hook.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Order_SummaryEXIT(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Order_SummaryEXIT", "SQL=" + query);
		}
		
		// The helper supplies the parent ID, or NULL, for the single placeholder.
		List<Object> parms = getQueryWhereClauseParametersIE_Order_SummaryEXIT(event);
		try {
			// mpm is read from the field, so the handler wrapper must have set it up.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Reads ECSParentID from currentEvent, the same source used by all activity-level helpers
	 * here.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Order_SummaryEXIT(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// Values longer than 256 characters are rejected before they reach the SQL.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	
	/**
	 * Cancel_Order_Notification EXIT handling runs between connect and close, with checked
	 * failures converted into OMRuntimeException.
	 */
	@Override
	protected void handleIE_Cancel_Order_NotificationEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Reports a close error only after the inherited handler has returned normally.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Cancel_Order_NotificationEXIT(event,ret);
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
	 * Loads live contexts for a Cancel_Order_Notification EXIT event whose ECSParentID equals the
	 * key column.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Cancel_Order_NotificationEXIT(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Cancel_Order_NotificationEXIT", "SQL=" + query);
		}
		
		// This is the only per-event part of the query; table, columns and filter are fixed.
		List<Object> parms = getQueryWhereClauseParametersIE_Cancel_Order_NotificationEXIT(event);
		try {
			// The resulting beans carry loaded contexts and the shared mpm.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Produces the single bind value from ECSParentID, or a typed NULL when it is absent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Cancel_Order_NotificationEXIT(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// The length check uses the string form of the converted value.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	
	/**
	 * Notify_Service_Unavailability EXIT events use the same wrapper: open the connection, run the
	 * inherited handler, close.
	 */
	@Override
	protected void handleIE_Notify_Service_UnavailabilityEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Distinguishes normal completion from failure for the close handling below.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Notify_Service_UnavailabilityEXIT(event,ret);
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
	 * Finds live contexts for a Notify_Service_Unavailability EXIT event by parent ID and wraps
	 * each one in a bean.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Notify_Service_UnavailabilityEXIT(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Notify_Service_UnavailabilityEXIT", "SQL=" + query);
		}
		
		// Builds the parameter list before any database access in this method.
		List<Object> parms = getQueryWhereClauseParametersIE_Notify_Service_UnavailabilityEXIT(event);
		try {
			// SQL failures from the finder are wrapped below; an empty result simply yields an
			// empty list.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Takes ECSParentID from currentEvent and returns it as the only query parameter.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Notify_Service_UnavailabilityEXIT(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// 256 characters pass; anything longer throws.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	
	/**
	 * Reply EXIT handling runs with the connection opened first and closed in every case.
	 */
	@Override
	protected void handleIE_ReplyEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Controls whether a close failure is raised or ignored.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_ReplyEXIT(event,ret);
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
	 * Loads live contexts for a Reply EXIT event through its ECSParentID, skipping rows marked for
	 * deletion.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_ReplyEXIT(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReplyEXIT", "SQL=" + query);
		}
		
		// The helper returns exactly one value for the single "?" in the SQL.
		List<Object> parms = getQueryWhereClauseParametersIE_ReplyEXIT(event);
		try {
			// Results are mapped through the same template used to build the column list.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Reads the parent ID of currentEvent, rejecting values over 256 characters and turning a
	 * missing value into VARCHAR NULL.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReplyEXIT(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// An ID of 256 characters is still accepted.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	
	/**
	 * Cancel_Order_Notification CREATED handling is wrapped in the connection guard, with the
	 * connection closed in the finally block.
	 */
	@Override
	protected void handleIE_Cancel_Order_NotificationCREATED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// False until the inherited handler completes, so an earlier error is never replaced by a
		// close error.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Cancel_Order_NotificationCREATED(event,ret);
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
	 * Finds the live contexts a Cancel_Order_Notification CREATED event applies to, matching on
	 * ECSParentID.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Cancel_Order_NotificationCREATED(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Cancel_Order_NotificationCREATED", "SQL=" + query);
		}
		
		// One parameter, the parent ID, drives the whole lookup.
		List<Object> parms = getQueryWhereClauseParametersIE_Cancel_Order_NotificationCREATED(event);
		try {
			// mpm must already be set up, as the query does not call getMonitorPersistentMgr.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Builds the bind list from ECSParentID, enforcing the same limit and NULL handling as every
	 * other helper here.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Cancel_Order_NotificationCREATED(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			// A missing value binds NULL, so this query finds nothing.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	 
	/**
	 * Creates a fresh instance for a Cancel_Order_Notification CREATED event, using that event's
	 * trigger-key mapping.
	 */
	@Override 
	protected BaseOrderFeasibilityProcess createIE_Cancel_Order_NotificationCREATED(EventWrapper event) throws Exception {
		// New bean built with the same configuration as the beans that query hooks load.
		OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		
		//mciCreationTime is the creation time of the event which created this instance	 
		XsDateTime createTime = null;
		try { 
			// The event's own creation time is preferred for the new instance.
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e){ 
			// On any exception, the no-argument XsDateTime is used instead.
			createTime = new XsDateTime();
		}
		
		// Defaults go in first so the trigger keys below are not overwritten by them.
		setMetricDefaults(instance);		 	
		// Sets the key values of the new instance from this event.
		triggerKeysIE_Cancel_Order_NotificationCREATED(instance, event);
		
		//set the createtime (mcicreationtime) explicitly
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
		// Returned to the caller without being persisted here.
		return instance;
	} 
	


	/**
	 * Cancel_Order_Notification WI_CREATED handling runs with the data-source connection open and
	 * closed around it.
	 */
	@Override
	protected void handleIE_Cancel_Order_NotificationWI_CREATED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Lets the finally block drop close errors after a failure and raise them after success.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Cancel_Order_NotificationWI_CREATED(event,ret);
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
	 * Loads live contexts for a Cancel_Order_Notification WI_CREATED event by parent ID; each
	 * matching row becomes a bean.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Cancel_Order_NotificationWI_CREATED(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Cancel_Order_NotificationWI_CREATED", "SQL=" + query);
		}
		
		// The parent ID read by the helper is the only value that varies between calls.
		List<Object> parms = getQueryWhereClauseParametersIE_Cancel_Order_NotificationWI_CREATED(event);
		try {
			// An empty list from the finder leads to an empty collection being returned.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Returns ECSParentID from currentEvent as the single bind value, or a typed NULL.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Cancel_Order_NotificationWI_CREATED(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// Over-long values throw StringTooLongException before any query.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	
	/**
	 * Display_Order_Submission WI_CREATED handling uses the same guarded delegation to the base
	 * class.
	 */
	@Override
	protected void handleIE_Display_Order_SubmissionWI_CREATED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Marks whether the inherited handler finished, which governs how close errors are
		// treated.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Display_Order_SubmissionWI_CREATED(event,ret);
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
	 * Finds live contexts for a Display_Order_Submission WI_CREATED event using its ECSParentID.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Display_Order_SubmissionWI_CREATED(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Display_Order_SubmissionWI_CREATED", "SQL=" + query);
		}
		
		// The single parameter comes from the event's parent ID.
		List<Object> parms = getQueryWhereClauseParametersIE_Display_Order_SubmissionWI_CREATED(event);
		try {
			// The beans created below share mpm with this object.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Reads ECSParentID, checks the 256-character limit and binds NULL when the value is missing.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Display_Order_SubmissionWI_CREATED(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			// The VARCHAR type lets the NULL bind to the string key column.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	
	/**
	 * Display_Order_Submission CREATED handling runs between opening and closing the connection.
	 */
	@Override
	protected void handleIE_Display_Order_SubmissionCREATED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Stays false on failure so that the original exception is what propagates.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Display_Order_SubmissionCREATED(event,ret);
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
	 * Loads live contexts for a Display_Order_Submission CREATED event whose parent ID matches the
	 * key column.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Display_Order_SubmissionCREATED(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Display_Order_SubmissionCREATED", "SQL=" + query);
		}
		
		// The helper is called before the try block, so length errors are not wrapped.
		List<Object> parms = getQueryWhereClauseParametersIE_Display_Order_SubmissionCREATED(event);
		try {
			// Each matched context is wrapped below; no new context is created here.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Builds the one-element bind list from ECSParentID of currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Display_Order_SubmissionCREATED(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// A 257-character value throws; 256 is the largest accepted length.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	 
	/**
	 * Creates a new instance for a Display_Order_Submission CREATED event and stamps it with that
	 * event's creation time.
	 */
	@Override 
	protected BaseOrderFeasibilityProcess createIE_Display_Order_SubmissionCREATED(EventWrapper event) throws Exception {
		OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
		// getMonitorPersistentMgr creates mpm here if no handler has done so yet.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		
		//mciCreationTime is the creation time of the event which created this instance	 
		XsDateTime createTime = null;
		try { 
			// The timestamp is read from the event; a failure is handled by the fallback below.
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e){ 
			// The no-argument XsDateTime is the fallback when the event time is unusable.
			createTime = new XsDateTime();
		}
		
		// Defaults first, then event keys, the same order as in every create hook.
		setMetricDefaults(instance);		 	
		// The Display_Order_Submission key mapping fills the instance's key values.
		triggerKeysIE_Display_Order_SubmissionCREATED(instance, event);
		
		//set the createtime (mcicreationtime) explicitly
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
		// The bean carries its new monitoring context and the shared mpm.
		return instance;
	} 
	


	/**
	 * Display_Order_Submission EXIT handling is wrapped in connect and close, with checked
	 * failures converted.
	 */
	@Override
	protected void handleIE_Display_Order_SubmissionEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Decides whether a close failure is thrown or ignored in the finally block.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Display_Order_SubmissionEXIT(event,ret);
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
	 * Finds live contexts for a Display_Order_Submission EXIT event by the event's ECSParentID.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Display_Order_SubmissionEXIT(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Display_Order_SubmissionEXIT", "SQL=" + query);
		}
		
		// One bind value, supplied by the matching helper.
		List<Object> parms = getQueryWhereClauseParametersIE_Display_Order_SubmissionEXIT(event);
		try {
			// Depends on mpm having been prepared by a handler wrapper.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Reads ECSParentID and returns it, or a VARCHAR NULL, as the only parameter.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Display_Order_SubmissionEXIT(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// Values longer than 256 characters are rejected here.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	
	/**
	 * Notify_Service_Availability CREATED handling runs with the connection open, and the
	 * connection is always closed afterwards.
	 */
	@Override
	protected void handleIE_Notify_Service_AvailabilityCREATED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Ensures a close failure does not mask an earlier exception.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Notify_Service_AvailabilityCREATED(event,ret);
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
	 * Loads live contexts for a Notify_Service_Availability CREATED event, matching on its parent
	 * ID.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Notify_Service_AvailabilityCREATED(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Notify_Service_AvailabilityCREATED", "SQL=" + query);
		}
		
		// The parent ID is the only per-call input to the SQL.
		List<Object> parms = getQueryWhereClauseParametersIE_Notify_Service_AvailabilityCREATED(event);
		try {
			// Each row found becomes a bean with its loaded context.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Produces the single bind value from ECSParentID with the 256-character limit.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Notify_Service_AvailabilityCREATED(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			// NULL binding means no row matches and the query returns an empty list.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	 
	/**
	 * Creates a new instance for a Notify_Service_Availability CREATED event, with that event's
	 * key mapping.
	 */
	@Override 
	protected BaseOrderFeasibilityProcess createIE_Notify_Service_AvailabilityCREATED(EventWrapper event) throws Exception {
		OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
		// Uses the lazily created shared manager, creating it if needed.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		
		//mciCreationTime is the creation time of the event which created this instance	 
		XsDateTime createTime = null;
		try { 
			// Prefers the event's creation time for the new instance.
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e){ 
			// Any failure falls back to the no-argument XsDateTime.
			createTime = new XsDateTime();
		}
		
		// Metric defaults are set before the event keys.
		setMetricDefaults(instance);		 	
		// Copies this event's keys into the instance so later parent-ID queries can find it.
		triggerKeysIE_Notify_Service_AvailabilityCREATED(instance, event);
		
		//set the createtime (mcicreationtime) explicitly
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
		// Not persisted here; the caller gets the bean back.
		return instance;
	} 
	


	/**
	 * Notify_Service_Availability WI_CREATED handling runs inside the same connect, delegate and
	 * close guard.
	 */
	@Override
	protected void handleIE_Notify_Service_AvailabilityWI_CREATED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Tracks success so that close errors are reported only when nothing else failed.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Notify_Service_AvailabilityWI_CREATED(event,ret);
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
	 * Finds live contexts for a Notify_Service_Availability WI_CREATED event via ECSParentID.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Notify_Service_AvailabilityWI_CREATED(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Notify_Service_AvailabilityWI_CREATED", "SQL=" + query);
		}
		
		// The helper provides the single parameter value.
		List<Object> parms = getQueryWhereClauseParametersIE_Notify_Service_AvailabilityWI_CREATED(event);
		try {
			// Uses the mpm field directly, which a handler wrapper must have set up.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Returns ECSParentID as the bind value, enforcing the length limit and mapping a missing
	 * value to NULL.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Notify_Service_AvailabilityWI_CREATED(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// 256 characters is the inclusive maximum.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	
	/**
	 * Notify_Service_Unavailability CREATED handling is run by the base class while the connection
	 * is open.
	 */
	@Override
	protected void handleIE_Notify_Service_UnavailabilityCREATED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Keeps the first error visible by suppressing close errors after a failure.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Notify_Service_UnavailabilityCREATED(event,ret);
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
	 * Loads live contexts for a Notify_Service_Unavailability CREATED event whose parent ID equals
	 * the key column.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Notify_Service_UnavailabilityCREATED(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Notify_Service_UnavailabilityCREATED", "SQL=" + query);
		}
		
		// One placeholder, one value, taken from the parent ID.
		List<Object> parms = getQueryWhereClauseParametersIE_Notify_Service_UnavailabilityCREATED(event);
		try {
			// Beans built below share mpm and each hold one loaded context.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Reads ECSParentID from currentEvent as the single parameter.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Notify_Service_UnavailabilityCREATED(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// Rejects values over 256 characters before querying.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	 
	/**
	 * Creates a new instance for a Notify_Service_Unavailability CREATED event, timestamped from
	 * that event.
	 */
	@Override 
	protected BaseOrderFeasibilityProcess createIE_Notify_Service_UnavailabilityCREATED(EventWrapper event) throws Exception {
		OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
		// The shared manager is obtained, and created if needed, through getMonitorPersistentMgr.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		
		//mciCreationTime is the creation time of the event which created this instance	 
		XsDateTime createTime = null;
		try { 
			// The event's creation time is used when it converts without error.
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e){ 
			// Falls back to the no-argument XsDateTime on any exception.
			createTime = new XsDateTime();
		}
		
		// Defaults are applied ahead of the event's trigger keys.
		setMetricDefaults(instance);		 	
		// Fills the key values from this specific event type.
		triggerKeysIE_Notify_Service_UnavailabilityCREATED(instance, event);
		
		//set the createtime (mcicreationtime) explicitly
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
		// Returns the bean with its new context attached but not stored.
		return instance;
	} 
	


	/**
	 * Notify_Service_Unavailability WI_CREATED handling runs between connect and close.
	 */
	@Override
	protected void handleIE_Notify_Service_UnavailabilityWI_CREATED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Set only on normal completion, so close errors after a failure are ignored.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Notify_Service_UnavailabilityWI_CREATED(event,ret);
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
	 * Finds live contexts for a Notify_Service_Unavailability WI_CREATED event by its ECSParentID.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Notify_Service_UnavailabilityWI_CREATED(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Notify_Service_UnavailabilityWI_CREATED", "SQL=" + query);
		}
		
		// The parent ID, or NULL, is the single bind value.
		List<Object> parms = getQueryWhereClauseParametersIE_Notify_Service_UnavailabilityWI_CREATED(event);
		try {
			// An empty finder result yields an empty collection.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Builds the parameter list from ECSParentID with the usual length check and NULL handling.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Notify_Service_UnavailabilityWI_CREATED(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// Anything longer than 256 characters throws.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	
	/**
	 * Resource_Selection EXIT handling is guarded by connect and close in the same way as every
	 * other handler.
	 */
	@Override
	protected void handleIE_Resource_SelectionEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Governs whether a close failure is surfaced.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Resource_SelectionEXIT(event,ret);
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
	 * Loads live contexts for a Resource_Selection EXIT event that share its ECSParentID.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Resource_SelectionEXIT(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Resource_SelectionEXIT", "SQL=" + query);
		}
		
		// The single parameter comes from the event's parent ID.
		List<Object> parms = getQueryWhereClauseParametersIE_Resource_SelectionEXIT(event);
		try {
			// mpm must already exist and be connected when this runs.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Returns ECSParentID of currentEvent as the only bind value.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Resource_SelectionEXIT(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// Values above 256 characters are rejected.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	
	/**
	 * Resource_Selection WI_CREATED handling runs with the connection open and is always followed
	 * by a close attempt.
	 */
	@Override
	protected void handleIE_Resource_SelectionWI_CREATED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Stays false on failure so the first exception wins.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Resource_SelectionWI_CREATED(event,ret);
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
	 * Finds live contexts for a Resource_Selection WI_CREATED event through its parent ID.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Resource_SelectionWI_CREATED(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Resource_SelectionWI_CREATED", "SQL=" + query);
		}
		
		// One value fills the one placeholder.
		List<Object> parms = getQueryWhereClauseParametersIE_Resource_SelectionWI_CREATED(event);
		try {
			// Each result is wrapped in a bean sharing mpm.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Reads ECSParentID, checks the 256-character limit and binds NULL when the value is missing.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Resource_SelectionWI_CREATED(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// A 256-character value passes; 257 throws.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	
	/**
	 * Order_Summary CREATED handling is delegated to the base class inside the connection guard.
	 */
	@Override
	protected void handleIE_Order_SummaryCREATED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Controls the close-error behavior in the finally block.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Order_SummaryCREATED(event,ret);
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
	 * Loads live contexts for an Order_Summary CREATED event whose parent ID matches the key
	 * column.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Order_SummaryCREATED(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Order_SummaryCREATED", "SQL=" + query);
		}
		
		// The parent ID drives the lookup.
		List<Object> parms = getQueryWhereClauseParametersIE_Order_SummaryCREATED(event);
		try {
			// Uses the field mpm, not the lazy getter.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Produces the single bind value from ECSParentID of currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Order_SummaryCREATED(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// Over-long values throw StringTooLongException.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	 
	/**
	 * Creates a new instance for an Order_Summary CREATED event, with its own trigger-key mapping.
	 */
	@Override 
	protected BaseOrderFeasibilityProcess createIE_Order_SummaryCREATED(EventWrapper event) throws Exception {
		OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
		// The lazy getter guarantees mpm exists before the bean receives it.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		
		//mciCreationTime is the creation time of the event which created this instance	 
		XsDateTime createTime = null;
		try { 
			// The creation time of the triggering event becomes the instance's creation time.
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e){ 
			// Falls back to the no-argument XsDateTime when that fails.
			createTime = new XsDateTime();
		}
		
		// Defaults come before keys, as in every create hook.
		setMetricDefaults(instance);		 	
		// Sets the new instance's keys from this Order_Summary event.
		triggerKeysIE_Order_SummaryCREATED(instance, event);
		
		//set the createtime (mcicreationtime) explicitly
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
		// The bean is returned unsaved.
		return instance;
	} 
	


	/**
	 * Order_Summary WI_CREATED handling runs in the connect, delegate and close guard.
	 */
	@Override
	protected void handleIE_Order_SummaryWI_CREATED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Lets close errors through only after normal completion.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Order_SummaryWI_CREATED(event,ret);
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
	 * Finds live contexts for an Order_Summary WI_CREATED event by parent ID.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Order_SummaryWI_CREATED(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Order_SummaryWI_CREATED", "SQL=" + query);
		}
		
		// The single bind value comes from the helper below.
		List<Object> parms = getQueryWhereClauseParametersIE_Order_SummaryWI_CREATED(event);
		try {
			// Each found context becomes a bean; none found means an empty list.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Reads ECSParentID from currentEvent and returns it as the only parameter.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Order_SummaryWI_CREATED(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// The limit is 256 characters inclusive.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	
	/**
	 * Resource_Selection CREATED handling runs with the connection opened first and closed last.
	 */
	@Override
	protected void handleIE_Resource_SelectionCREATED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Marks success for the finally block's close handling.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Resource_SelectionCREATED(event,ret);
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
	 * Loads live contexts for a Resource_Selection CREATED event matching its ECSParentID.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Resource_SelectionCREATED(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Resource_SelectionCREATED", "SQL=" + query);
		}
		
		// One parameter, taken from the event's parent ID.
		List<Object> parms = getQueryWhereClauseParametersIE_Resource_SelectionCREATED(event);
		try {
			// Relies on mpm having been set up by a handler wrapper.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Builds the one-value bind list from ECSParentID with the usual checks.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Resource_SelectionCREATED(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// Values longer than 256 characters throw before any SQL.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	 
	/**
	 * Creates a new instance for a Resource_Selection CREATED event and stamps it with the event's
	 * creation time.
	 */
	@Override 
	protected BaseOrderFeasibilityProcess createIE_Resource_SelectionCREATED(EventWrapper event) throws Exception {
		OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
		// The shared manager is created on demand here.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		
		//mciCreationTime is the creation time of the event which created this instance	 
		XsDateTime createTime = null;
		try { 
			// Prefers the event's creation time.
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e){ 
			// On any failure, uses the no-argument XsDateTime.
			createTime = new XsDateTime();
		}
		
		// Defaults are applied before the event keys.
		setMetricDefaults(instance);		 	
		// Resource_Selection key mapping populates the new instance.
		triggerKeysIE_Resource_SelectionCREATED(instance, event);
		
		//set the createtime (mcicreationtime) explicitly
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
		// Returned to the caller, not persisted here.
		return instance;
	} 
	


	/**
	 * Invoke_Order_Feasbility ENTRY handling runs inside the connection guard, with both checked
	 * exceptions wrapped.
	 */
	@Override
	protected void handleIE_Invoke_Order_FeasbilityENTRY(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Ensures an earlier failure is not replaced by a close error.
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
			super.handleIE_Invoke_Order_FeasbilityENTRY(event,ret);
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
	 * Finds live contexts for an Invoke_Order_Feasbility ENTRY event by its ECSParentID.
	 */
	@Override
	protected Collection<OrderFeasibilityProcess> queryIE_Invoke_Order_FeasbilityENTRY(EventWrapper event) throws OMRuntimeException {
		List<OrderFeasibilityProcess> instances = new ArrayList<OrderFeasibilityProcess>();

		StringBuilder query = new StringBuilder();
		query.append("SELECT ");

		MonitorContext template = BeanOrderFeasibilityProcess.getMonitorContextTemplate();

		query.append(template.getSelectList("M1"));

		query.append(" FROM ");
		query.append("ORDERFEASIBILITYPROCESSMM" + "." + "MCT_RDRFSBLTYPR_20090622201150" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_ORDERFEASIBILTYPRCSSNSTNCD = ?)" );

		if ( logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Invoke_Order_FeasbilityENTRY", "SQL=" + query);
		}
		
		// The parent ID is the single query parameter.
		List<Object> parms = getQueryWhereClauseParametersIE_Invoke_Order_FeasbilityENTRY(event);
		try {
			// Reads mpm directly, so a handler wrapper must have connected it first.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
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
	 * Returns ECSParentID of currentEvent as the bind value, or a VARCHAR NULL when it is absent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Invoke_Order_FeasbilityENTRY(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
		if ( null != xsValue) {
			// Values longer than 256 characters raise StringTooLongException.
			if ( xsValue.toString().length() > 256) {
				throw new StringTooLongException("<non metric>",xsValue.toString()); 
			}
			
			parameters.add(new String(xsValue.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}

	 
	/**
	 * Creates a new instance for an Invoke_Order_Feasbility ENTRY event, using that event's
	 * trigger keys and creation time.
	 */
	@Override 
	protected BaseOrderFeasibilityProcess createIE_Invoke_Order_FeasbilityENTRY(EventWrapper event) throws Exception {
		OrderFeasibilityProcess instance = new BeanOrderFeasibilityProcess(getConfig());
		// Obtains, and creates if needed, the shared manager for the new bean.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		
		//mciCreationTime is the creation time of the event which created this instance	 
		XsDateTime createTime = null;
		try { 
			// The event's creation time is used when it can be read.
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e){ 
			// Any exception falls back to the no-argument XsDateTime.
			createTime = new XsDateTime();
		}
		
		// Defaults first, so the event's key values set next remain in place.
		setMetricDefaults(instance);		 	
		// Copies this event's keys into the new instance so later parent-ID queries match it.
		triggerKeysIE_Invoke_Order_FeasbilityENTRY(instance, event);
		
		//set the createtime (mcicreationtime) explicitly
		instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
		// The new bean is handed back unsaved, with its monitoring context attached.
		return instance;
	} 
	

	
}
