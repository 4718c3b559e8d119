/*
 * Wraps the base class's event handling for ApproveVdaEcrBP monitoring contexts with database
 * access, and supplies the lookups and constructors that handling uses. Each handleIE_ method gets
 * the shared MonitorPersistentManager through getMonitorPersistentMgr, connects, delegates to the
 * base class, and then closes the connection in a finally block, turning SQL and naming failures
 * into OMRuntimeException. Each queryIE_ method builds a SELECT keyed on
 * M_APPROVEVDAECRBP_INSTANCE_D and binds the event's ECSParentID through a matching parameter
 * helper. It wraps every returned row in a BeanApproveVdaEcrBP that shares the same manager. The
 * createIE_ methods build new instances stamped with the event's creation time, and the two
 * correlate methods return context ids matched on ECSCurrentID. The mpm field is the state all of
 * these share, so the query methods need it created and connected before they run.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseApproveVdaEcrBP;
import com.ibm.wbimonitor.mc.BaseEventEntryApproveVdaEcrBP;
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
 * One object holds one persistent manager, and every handler, query and create call made on that
 * object reuses it.
 */
public class EventEntryApproveVdaEcrBP extends BaseEventEntryApproveVdaEcrBP {

	/**
	 * Shared by all instances and advanced once per construction by the entryCount initializer; it
	 * starts at 1, so the first instance built gets 1 and the second gets 2.
	 */
	public static int counter = 1;
	/**
	 * Post-increment takes the current counter and then bumps it: if counter is 4, this instance
	 * gets 4 and counter becomes 5.
	 */
	private int entryCount = counter++;
	/**
	 * Passed as the source-class argument of logp, so FINER traces from different instances end in
	 * different suffixes, such as ":1" and ":2".
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.persistence.EventEntryApproveVdaEcrBP:" + entryCount;
	
	/**
	 * A single static logger bound to the runtimeMessages resource bundle; LOGGER_NAME only
	 * changes the source name shown in each record, not which logger writes it.
	 */
	private static Logger logger =
			Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.persistence.EventEntryApproveVdaEcrBP",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Handed to setVersionNumber when getMonitorPersistentMgr first builds the manager; the same
	 * digits appear in the table name queried below.
	 */
	public static final long VERSION = 20090706125716L;
	/**
	 * Null until getMonitorPersistentMgr first runs; the query methods and every finally block
	 * read this field directly instead of going through the getter.
	 */
	private MonitorPersistentManager mpm = null;
	
	public EventEntryApproveVdaEcrBP() {
		super();
	}

	/**
	 * Returns the id of each monitoring context whose M_APPROVEVDAECRBP_INSTANCE_D equals the
	 * event's ECSCurrentID header. An event with no match gives an empty list, not null.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected List<Long> correlateTransferEventToInstances(
			FragmentEntry fragmentEntry) throws OMRuntimeException {
		List<Long> ret = new ArrayList<Long>();
		boolean completed = false;
		try {
			// The getter builds the manager on first use, which is why mpm can be used directly on
			// the following lines. The correlate methods connect under
			// EngineeringChangeRequestMModel, while the handle methods use
			// ENGINEERINGCHANGEREQSTMMDL.
			getMonitorPersistentMgr().connectToDataSource(
					"EngineeringChangeRequestMModel");
			MonitorContext mcTemplate = BeanApproveVdaEcrBP
					.getMonitorContextTemplate();
			String keyCol = "M_APPROVEVDAECRBP_INSTANCE_D";
			// Reads ECSCurrentID as a String from the cached event wrapper; it becomes the only
			// value bound to the where clause below.
			String processInstanceID = (String) fragmentEntry 
					.getCachedEventWrapper().getScalarValueOf( 
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
							"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class);
			// The key goes in through the ? placeholder, not by concatenation, so whatever id the
			// event carries is passed as a single parameter value.
			String where = "(" + keyCol + "=?)";
			// 1000 is passed as the limit argument; each returned context then adds its getMciId
			// to ret, in the order the manager returns them.
			List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(
					mcTemplate, where, Arrays
							.asList(new String[] { processInstanceID }), 1000L);
			for (MonitorContext mc : matchingMCs) {
				ret.add(mc.getMciId());
			}
			// Reached only when the lookup finished; if either catch block below fires, completed
			// stays false.
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			// A close failure is thrown from this finally block only after the try block completed,
			// so it never hides an exception already leaving it.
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
	 * Same lookup as correlateTransferEventToInstances, but it keeps only contexts whose
	 * TRANSFER_SOURCE is set. For example, if three contexts share the key and one has
	 * TRANSFER_SOURCE filled, the other method returns three ids and this one returns one.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected List<Long> correlateTransferEventToTransferredInstances(
			FragmentEntry fragmentEntry) throws OMRuntimeException {
		List<Long> ret = new ArrayList<Long>();
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource(
					"EngineeringChangeRequestMModel");
			MonitorContext mcTemplate = BeanApproveVdaEcrBP
					.getMonitorContextTemplate();
			String keyCol = "M_APPROVEVDAECRBP_INSTANCE_D";
			String processInstanceID = (String) fragmentEntry 
					.getCachedEventWrapper().getScalarValueOf( 
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
							"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class);
			// Both conditions share the one bound parameter, because the TRANSFER_SOURCE test
			// needs no value.
			String where = "(" + keyCol + "=?) and (TRANSFER_SOURCE is not null)";
			List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(
					mcTemplate, where, Arrays
							.asList(new String[] { processInstanceID }), 1000L);
			for (MonitorContext mc : matchingMCs) {
				ret.add(mc.getMciId());
			}
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				// Closes the connection opened above whether the lookup succeeded or threw;
				// completed decides whether a close error reaches the caller.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
		return ret;
	}
	
	/**
	 * Builds the manager lazily on the first call and returns that same object on later calls.
	 * Creation looks up the data source, which is where NamingException comes from, and then sets
	 * VERSION; later calls skip both steps.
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
	 * Runs the base class's ReceiveENTRY processing inside one open connection on the shared
	 * manager, and closes that connection afterwards even if the processing fails.
	 */
	@Override
	protected void handleIE_ReceiveENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

		boolean completed = false;
		try {
			// get the database connection and connect to the database.
			getMonitorPersistentMgr().connectToDataSource(
					"ENGINEERINGCHANGEREQSTMMDL");

			// Whatever the base class does through mpm during this call happens while the
			// connection opened just above is still open.
			super.handleIE_ReceiveENTRY(event, ret);
			completed = true;

		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			// If super threw, completed is still false, so a SQLException from closing is dropped
			// and the caller sees the delegate's exception instead.
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
}
	
	/**
	 * Finds the contexts not flagged for deletion whose M_APPROVEVDAECRBP_INSTANCE_D equals the
	 * event's ECSParentID, and wraps each one in a new bean; with no match it returns an empty
	 * collection.
	 */
	@Override
	protected Collection<ApproveVdaEcrBP> queryIE_ReceiveENTRY(EventWrapper event)
			throws OMRuntimeException {

		// Initialize the list of process instances
		List<ApproveVdaEcrBP> instances = new java.util.ArrayList<ApproveVdaEcrBP>();

		// Start with the initial part of the SQL statement
		StringBuilder query = new StringBuilder("SELECT ");
		// The same template supplies the column list here and is passed to
		// findMonitorContextByMCView below, so the selected columns and the template used to read
		// them agree.
		MonitorContext template = BeanApproveVdaEcrBP
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// Only rows with READY_FOR_DELETE equal to 0 are read. The finished text is SELECT <select
		// list> FROM ENGINEERINGCHANGEREQSTMMDL.MCT_APPRVVDCRBP_20090706125716 M1 WHERE
		// M1.READY_FOR_DELETE = 0 AND (M1.M_APPROVEVDAECRBP_INSTANCE_D = ?).
		query
				.append("ENGINEERINGCHANGEREQSTMMDL" + ".MCT_APPRVVDCRBP_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0");

		// Next, add the table specific queryKey values
		query.append(" AND (M1.M_APPROVEVDAECRBP_INSTANCE_D = ?)");

		// The isLoggable guard skips building the "SQL=" string unless FINER tracing is on.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_ReceiveENTRY", "SQL=" + query);

		// Yields exactly one value for the single ? above; a new key column would need a new
		// parameter here, in the same order. This call sits outside the try, so a
		// StringTooLongException from it is not caught by the SQLException handler.
		List<Object> parms = getQueryWhereClauseParametersIE_ReceiveENTRY(event);

		try {

			// Reads mpm directly, without the lazy getter, so the manager must already exist and
			// be connected; handleIE_ReceiveENTRY opens that connection before delegating.
			List<MonitorContext> existingMCs = mpm
					.findMonitorContextByMCView(template,
							(short) 0, query.toString(), parms);

			// Each row becomes its own bean holding the shared mpm, so later persistence through
			// any of these instances uses the same manager and connection.
			for (MonitorContext mc : existingMCs) {
				ApproveVdaEcrBP instance = new BeanApproveVdaEcrBP(
						getConfig());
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
	 * Builds the parameter list for the ReceiveENTRY query: one entry taken from the ECSParentID
	 * header, either a string or a typed null.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReceiveENTRY(EventWrapper event)
			throws OMRuntimeException {
		List<Object> parameters = new java.util.ArrayList<Object>();

        // The XPath result is turned into an XsString; a null xsVal1 selects the SQLNull branch
        // below.
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                	(String)currentEvent.getScalarValueOf(
                	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
                	"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
               if (xsVal1 != null) {
            // Values over 256 characters are rejected before any SQL runs: a 257-character id
            // throws, and a 256-character id is bound as it is.
            if (xsVal1.toString().length() > 256) throw new StringTooLongException(
                                "<non metric>",xsVal1.toString());
			parameters.add( new String(xsVal1.toString()));
		} else {
			// An absent value still fills the slot, as a null of type VARCHAR, so the list always
			// has exactly one entry for the one placeholder.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}

	/**
	 * Builds a new instance for a ReceiveENTRY event in this order: a bean on the shared manager,
	 * metric defaults, trigger keys from the event, and finally a monitoring context stamped with
	 * the event's creation time.
	 */
	@Override
	protected BaseApproveVdaEcrBP createIE_ReceiveENTRY(EventWrapper event) throws Exception {

		ApproveVdaEcrBP instance = new BeanApproveVdaEcrBP(
				getConfig());
		// Goes through the lazy getter rather than reading the field, so creation also works when
		// no earlier call has built the manager.
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

		XsDateTime createTime = null;
		// Any exception while reading or converting the event's creation time falls back to the
		// no-argument XsDateTime, so creation does not stop.
		try {
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			createTime = new XsDateTime();
		}

		// Defaults are set first and trigger keys second, so a key taken from the event is not
		// overwritten by a default afterwards.
		setMetricDefaults(instance);
		triggerKeysIE_ReceiveENTRY(instance, event);

		// Added last, once keys and defaults are in place, using the timestamp worked out above.
		instance
				.addMonitoringContext(createTime.getTimestamp(), null, null, false);
		return instance;
	}


	/**
	 * Puts the base class's ReceiveEXIT processing inside a connection opened before it and closed
	 * after it, just as handleIE_ReceiveENTRY does.
	 */
	@Override
	protected void handleIE_ReceiveEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

		boolean completed = false;
		try {
			// get the database connection and connect to the database.
			getMonitorPersistentMgr().connectToDataSource(
					"ENGINEERINGCHANGEREQSTMMDL");

			// Every handle method in this class connects under ENGINEERINGCHANGEREQSTMMDL; only
			// the two correlate methods use the mixed-case name.
			super.handleIE_ReceiveEXIT(event, ret);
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
	 * Same SELECT and key as queryIE_ReceiveENTRY; only the method name in the FINER trace and the
	 * parameter helper differ.
	 */
	@Override
	protected Collection<ApproveVdaEcrBP> queryIE_ReceiveEXIT(EventWrapper event)
			throws OMRuntimeException {

		// Initialize the list of process instances
		List<ApproveVdaEcrBP> instances = new java.util.ArrayList<ApproveVdaEcrBP>();

		// Start with the initial part of the SQL statement
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanApproveVdaEcrBP
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("ENGINEERINGCHANGEREQSTMMDL" + ".MCT_APPRVVDCRBP_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0");

		// Next, add the table specific queryKey values
		query.append(" AND (M1.M_APPROVEVDAECRBP_INSTANCE_D = ?)");

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_ReceiveEXIT", "SQL=" + query);

		List<Object> parms = getQueryWhereClauseParametersIE_ReceiveEXIT(event);

		try {

			// mpm must already be non-null and connected here, because this method never calls
			// getMonitorPersistentMgr.
			List<MonitorContext> existingMCs = mpm
					.findMonitorContextByMCView(template,
							(short) 0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				ApproveVdaEcrBP instance = new BeanApproveVdaEcrBP(
						getConfig());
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
	 * Same key extraction as the ReceiveENTRY helper: one ECSParentID value of at most 256
	 * characters, or a VARCHAR null.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReceiveEXIT(EventWrapper event)
			throws OMRuntimeException {
		List<Object> parameters = new java.util.ArrayList<Object>();

        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                	(String)currentEvent.getScalarValueOf(
                	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
                	"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
               if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) throw new StringTooLongException(
                                "<non metric>",xsVal1.toString());
			parameters.add( new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}

	/**
	 * Surrounds the base class's HTCREATED processing with a connection on the shared manager and
	 * wraps SQL and naming failures as OMRuntimeException.
	 */
	@Override
	protected void handleIE_Approve_VDA_ECR_HTCREATED(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

		boolean completed = false;
		try {
			// get the database connection and connect to the database.
			getMonitorPersistentMgr().connectToDataSource(
					"ENGINEERINGCHANGEREQSTMMDL");

			super.handleIE_Approve_VDA_ECR_HTCREATED(event, ret);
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
	 * Looks up the HTCREATED targets in the same table and on the same key column as the other
	 * queries, returning one bean for each matching row.
	 */
	@Override
	protected Collection<ApproveVdaEcrBP> queryIE_Approve_VDA_ECR_HTCREATED(EventWrapper event)
			throws OMRuntimeException {

		// Initialize the list of process instances
		List<ApproveVdaEcrBP> instances = new java.util.ArrayList<ApproveVdaEcrBP>();

		// Start with the initial part of the SQL statement
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanApproveVdaEcrBP
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("ENGINEERINGCHANGEREQSTMMDL" + ".MCT_APPRVVDCRBP_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0");

		// Next, add the table specific queryKey values
		query.append(" AND (M1.M_APPROVEVDAECRBP_INSTANCE_D = ?)");

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_Approve_VDA_ECR_HTCREATED", "SQL=" + query);

		List<Object> parms = getQueryWhereClauseParametersIE_Approve_VDA_ECR_HTCREATED(event);

		try {

			// The (short) 0 argument and the parameter list are passed through unchanged; the
			// list's single value lines up with the one placeholder.
			List<MonitorContext> existingMCs = mpm
					.findMonitorContextByMCView(template,
							(short) 0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				ApproveVdaEcrBP instance = new BeanApproveVdaEcrBP(
						getConfig());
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
	 * Supplies the HTCREATED query's single parameter from ECSParentID, rejecting strings longer
	 * than 256 characters.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Approve_VDA_ECR_HTCREATED(EventWrapper event)
			throws OMRuntimeException {
		List<Object> parameters = new java.util.ArrayList<Object>();

        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                	(String)currentEvent.getScalarValueOf(
                	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
                	"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
               if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) throw new StringTooLongException(
                                "<non metric>",xsVal1.toString());
			parameters.add( new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}

	/**
	 * Creates a new instance for an HTCREATED event in the same steps as createIE_ReceiveENTRY,
	 * but takes its keys from triggerKeysIE_Approve_VDA_ECR_HTCREATED.
	 */
	@Override
	protected BaseApproveVdaEcrBP createIE_Approve_VDA_ECR_HTCREATED(EventWrapper event) throws Exception {

		ApproveVdaEcrBP instance = new BeanApproveVdaEcrBP(
				getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

		XsDateTime createTime = null;
		try {
			// If the creation time cannot be turned into an XsDateTime, the no-argument XsDateTime
			// is used instead.
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			createTime = new XsDateTime();
		}

		setMetricDefaults(instance);
		triggerKeysIE_Approve_VDA_ECR_HTCREATED(instance, event);

		instance
				.addMonitoringContext(createTime.getTimestamp(), null, null, false);
		return instance;
	}


	/**
	 * Opens the connection, runs the base class's HTEXIT processing, and closes it in finally; a
	 * close error is rethrown only after a successful delegate.
	 */
	@Override
	protected void handleIE_Approve_VDA_ECR_HTEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

		boolean completed = false;
		try {
			// get the database connection and connect to the database.
			getMonitorPersistentMgr().connectToDataSource(
					"ENGINEERINGCHANGEREQSTMMDL");

			super.handleIE_Approve_VDA_ECR_HTEXIT(event, ret);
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
	 * HTEXIT lookup: live rows keyed on ECSParentID, each wrapped in a bean sharing mpm; an empty
	 * result gives an empty collection.
	 */
	@Override
	protected Collection<ApproveVdaEcrBP> queryIE_Approve_VDA_ECR_HTEXIT(EventWrapper event)
			throws OMRuntimeException {

		// Initialize the list of process instances
		List<ApproveVdaEcrBP> instances = new java.util.ArrayList<ApproveVdaEcrBP>();

		// Start with the initial part of the SQL statement
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanApproveVdaEcrBP
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("ENGINEERINGCHANGEREQSTMMDL" + ".MCT_APPRVVDCRBP_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0");

		// Next, add the table specific queryKey values
		query.append(" AND (M1.M_APPROVEVDAECRBP_INSTANCE_D = ?)");

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_Approve_VDA_ECR_HTEXIT", "SQL=" + query);

		List<Object> parms = getQueryWhereClauseParametersIE_Approve_VDA_ECR_HTEXIT(event);

		try {

			List<MonitorContext> existingMCs = mpm
					.findMonitorContextByMCView(template,
							(short) 0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				ApproveVdaEcrBP instance = new BeanApproveVdaEcrBP(
						getConfig());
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
	 * Builds the HTEXIT parameter; a missing header becomes a VARCHAR null, not an empty list.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Approve_VDA_ECR_HTEXIT(EventWrapper event)
			throws OMRuntimeException {
		List<Object> parameters = new java.util.ArrayList<Object>();

        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                	(String)currentEvent.getScalarValueOf(
                	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
                	"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
               if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) throw new StringTooLongException(
                                "<non metric>",xsVal1.toString());
			parameters.add( new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}

	/**
	 * Wraps the base class's HTFAILED processing; lookup and SQL failures during connect or
	 * delegate reach the caller as OMRuntimeException.
	 */
	@Override
	protected void handleIE_Approve_VDA_ECR_HTFAILED(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

		boolean completed = false;
		try {
			// get the database connection and connect to the database.
			getMonitorPersistentMgr().connectToDataSource(
					"ENGINEERINGCHANGEREQSTMMDL");

			super.handleIE_Approve_VDA_ECR_HTFAILED(event, ret);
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
	 * HTFAILED lookup over the same table; rows with nonzero READY_FOR_DELETE are left out.
	 */
	@Override
	protected Collection<ApproveVdaEcrBP> queryIE_Approve_VDA_ECR_HTFAILED(EventWrapper event)
			throws OMRuntimeException {

		// Initialize the list of process instances
		List<ApproveVdaEcrBP> instances = new java.util.ArrayList<ApproveVdaEcrBP>();

		// Start with the initial part of the SQL statement
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanApproveVdaEcrBP
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("ENGINEERINGCHANGEREQSTMMDL" + ".MCT_APPRVVDCRBP_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0");

		// Next, add the table specific queryKey values
		query.append(" AND (M1.M_APPROVEVDAECRBP_INSTANCE_D = ?)");

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_Approve_VDA_ECR_HTFAILED", "SQL=" + query);

		List<Object> parms = getQueryWhereClauseParametersIE_Approve_VDA_ECR_HTFAILED(event);

		try {

			List<MonitorContext> existingMCs = mpm
					.findMonitorContextByMCView(template,
							(short) 0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				ApproveVdaEcrBP instance = new BeanApproveVdaEcrBP(
						getConfig());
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
	 * One-value parameter list for the HTFAILED query; a value longer than 256 characters throws
	 * StringTooLongException.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Approve_VDA_ECR_HTFAILED(EventWrapper event)
			throws OMRuntimeException {
		List<Object> parameters = new java.util.ArrayList<Object>();

        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                	(String)currentEvent.getScalarValueOf(
                	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
                	"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
               if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) throw new StringTooLongException(
                                "<non metric>",xsVal1.toString());
			parameters.add( new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}

	/**
	 * Gives the base class's HTEXPIRED processing an open connection for the length of the call.
	 */
	@Override
	protected void handleIE_Approve_VDA_ECR_HTEXPIRED(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

		boolean completed = false;
		try {
			// get the database connection and connect to the database.
			getMonitorPersistentMgr().connectToDataSource(
					"ENGINEERINGCHANGEREQSTMMDL");

			super.handleIE_Approve_VDA_ECR_HTEXPIRED(event, ret);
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
	 * HTEXPIRED lookup; the SQL text is traced at FINER under this method's name before it runs.
	 */
	@Override
	protected Collection<ApproveVdaEcrBP> queryIE_Approve_VDA_ECR_HTEXPIRED(EventWrapper event)
			throws OMRuntimeException {

		// Initialize the list of process instances
		List<ApproveVdaEcrBP> instances = new java.util.ArrayList<ApproveVdaEcrBP>();

		// Start with the initial part of the SQL statement
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanApproveVdaEcrBP
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("ENGINEERINGCHANGEREQSTMMDL" + ".MCT_APPRVVDCRBP_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0");

		// Next, add the table specific queryKey values
		query.append(" AND (M1.M_APPROVEVDAECRBP_INSTANCE_D = ?)");

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_Approve_VDA_ECR_HTEXPIRED", "SQL=" + query);

		List<Object> parms = getQueryWhereClauseParametersIE_Approve_VDA_ECR_HTEXPIRED(event);

		try {

			List<MonitorContext> existingMCs = mpm
					.findMonitorContextByMCView(template,
							(short) 0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				ApproveVdaEcrBP instance = new BeanApproveVdaEcrBP(
						getConfig());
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
	 * Extracts the HTEXPIRED key from ECSParentID, the same header every parameter helper in this
	 * class reads.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Approve_VDA_ECR_HTEXPIRED(EventWrapper event)
			throws OMRuntimeException {
		List<Object> parameters = new java.util.ArrayList<Object>();

        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                	(String)currentEvent.getScalarValueOf(
                	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
                	"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
               if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) throw new StringTooLongException(
                                "<non metric>",xsVal1.toString());
			parameters.add( new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}

	/**
	 * Connects, delegates HTSTOPPED processing to the base class, and always attempts to close
	 * afterwards.
	 */
	@Override
	protected void handleIE_Approve_VDA_ECR_HTSTOPPED(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

		boolean completed = false;
		try {
			// get the database connection and connect to the database.
			getMonitorPersistentMgr().connectToDataSource(
					"ENGINEERINGCHANGEREQSTMMDL");

			super.handleIE_Approve_VDA_ECR_HTSTOPPED(event, ret);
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
	 * HTSTOPPED lookup; a SQLException from the manager is rethrown as OMRuntimeException.
	 */
	@Override
	protected Collection<ApproveVdaEcrBP> queryIE_Approve_VDA_ECR_HTSTOPPED(EventWrapper event)
			throws OMRuntimeException {

		// Initialize the list of process instances
		List<ApproveVdaEcrBP> instances = new java.util.ArrayList<ApproveVdaEcrBP>();

		// Start with the initial part of the SQL statement
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanApproveVdaEcrBP
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("ENGINEERINGCHANGEREQSTMMDL" + ".MCT_APPRVVDCRBP_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0");

		// Next, add the table specific queryKey values
		query.append(" AND (M1.M_APPROVEVDAECRBP_INSTANCE_D = ?)");

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_Approve_VDA_ECR_HTSTOPPED", "SQL=" + query);

		List<Object> parms = getQueryWhereClauseParametersIE_Approve_VDA_ECR_HTSTOPPED(event);

		try {

			List<MonitorContext> existingMCs = mpm
					.findMonitorContextByMCView(template,
							(short) 0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				ApproveVdaEcrBP instance = new BeanApproveVdaEcrBP(
						getConfig());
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
	 * HTSTOPPED parameter: the string form of the XsString, or a typed null when the header gives
	 * nothing.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Approve_VDA_ECR_HTSTOPPED(EventWrapper event)
			throws OMRuntimeException {
		List<Object> parameters = new java.util.ArrayList<Object>();

        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                	(String)currentEvent.getScalarValueOf(
                	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
                	"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
               if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) throw new StringTooLongException(
                                "<non metric>",xsVal1.toString());
			parameters.add( new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}

	/**
	 * Runs the base class's HTTERMINATED processing between connect and close on the shared
	 * manager.
	 */
	@Override
	protected void handleIE_Approve_VDA_ECR_HTTERMINATED(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

		boolean completed = false;
		try {
			// get the database connection and connect to the database.
			getMonitorPersistentMgr().connectToDataSource(
					"ENGINEERINGCHANGEREQSTMMDL");

			super.handleIE_Approve_VDA_ECR_HTTERMINATED(event, ret);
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
	 * HTTERMINATED lookup; every bean returned shares this object's manager rather than getting
	 * its own.
	 */
	@Override
	protected Collection<ApproveVdaEcrBP> queryIE_Approve_VDA_ECR_HTTERMINATED(EventWrapper event)
			throws OMRuntimeException {

		// Initialize the list of process instances
		List<ApproveVdaEcrBP> instances = new java.util.ArrayList<ApproveVdaEcrBP>();

		// Start with the initial part of the SQL statement
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanApproveVdaEcrBP
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("ENGINEERINGCHANGEREQSTMMDL" + ".MCT_APPRVVDCRBP_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0");

		// Next, add the table specific queryKey values
		query.append(" AND (M1.M_APPROVEVDAECRBP_INSTANCE_D = ?)");

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_Approve_VDA_ECR_HTTERMINATED", "SQL=" + query);

		List<Object> parms = getQueryWhereClauseParametersIE_Approve_VDA_ECR_HTTERMINATED(event);

		try {

			List<MonitorContext> existingMCs = mpm
					.findMonitorContextByMCView(template,
							(short) 0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				ApproveVdaEcrBP instance = new BeanApproveVdaEcrBP(
						getConfig());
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
	 * HTTERMINATED key extraction; the 256-character check runs before the value is added.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Approve_VDA_ECR_HTTERMINATED(EventWrapper event)
			throws OMRuntimeException {
		List<Object> parameters = new java.util.ArrayList<Object>();

        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                	(String)currentEvent.getScalarValueOf(
                	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
                	"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
               if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) throw new StringTooLongException(
                                "<non metric>",xsVal1.toString());
			parameters.add( new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}

	/**
	 * Wraps the base class's ReplyENTRY processing with the same connect, delegate and close
	 * sequence as the other handlers.
	 */
	@Override
	protected void handleIE_ReplyENTRY(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

		boolean completed = false;
		try {
			// get the database connection and connect to the database.
			getMonitorPersistentMgr().connectToDataSource(
					"ENGINEERINGCHANGEREQSTMMDL");

			super.handleIE_ReplyENTRY(event, ret);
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
	 * ReplyENTRY lookup on M_APPROVEVDAECRBP_INSTANCE_D; a result with no rows gives an empty
	 * collection.
	 */
	@Override
	protected Collection<ApproveVdaEcrBP> queryIE_ReplyENTRY(EventWrapper event)
			throws OMRuntimeException {

		// Initialize the list of process instances
		List<ApproveVdaEcrBP> instances = new java.util.ArrayList<ApproveVdaEcrBP>();

		// Start with the initial part of the SQL statement
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanApproveVdaEcrBP
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("ENGINEERINGCHANGEREQSTMMDL" + ".MCT_APPRVVDCRBP_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0");

		// Next, add the table specific queryKey values
		query.append(" AND (M1.M_APPROVEVDAECRBP_INSTANCE_D = ?)");

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_ReplyENTRY", "SQL=" + query);

		List<Object> parms = getQueryWhereClauseParametersIE_ReplyENTRY(event);

		try {

			List<MonitorContext> existingMCs = mpm
					.findMonitorContextByMCView(template,
							(short) 0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				ApproveVdaEcrBP instance = new BeanApproveVdaEcrBP(
						getConfig());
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
	 * ReplyENTRY parameter from ECSParentID; the list always holds exactly one entry.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReplyENTRY(EventWrapper event)
			throws OMRuntimeException {
		List<Object> parameters = new java.util.ArrayList<Object>();

        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                	(String)currentEvent.getScalarValueOf(
                	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
                	"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
               if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) throw new StringTooLongException(
                                "<non metric>",xsVal1.toString());
			parameters.add( new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}

	/**
	 * Creates a new instance for a ReplyENTRY event; keys come from triggerKeysIE_ReplyENTRY,
	 * applied after the metric defaults.
	 */
	@Override
	protected BaseApproveVdaEcrBP createIE_ReplyENTRY(EventWrapper event) throws Exception {

		ApproveVdaEcrBP instance = new BeanApproveVdaEcrBP(
				getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

		XsDateTime createTime = null;
		try {
			// A creation time that fails conversion falls back to the no-argument XsDateTime
			// instead of failing the create.
			createTime = new XsDateTime(event.getCreationTime());
		} catch (Exception e) {
			createTime = new XsDateTime();
		}

		setMetricDefaults(instance);
		triggerKeysIE_ReplyENTRY(instance, event);

		// The monitoring context is added only after keys are set, stamped with the resolved
		// creation timestamp.
		instance
				.addMonitoringContext(createTime.getTimestamp(), null, null, false);
		return instance;
	}


	/**
	 * Last of the handler wrappers: connects, delegates ReplyEXIT processing to the base class,
	 * and closes in finally.
	 */
	@Override
	protected void handleIE_ReplyEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

		boolean completed = false;
		try {
			// get the database connection and connect to the database.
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
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
}
	
	/**
	 * ReplyEXIT lookup; it reads mpm directly, so it needs the connection that the handler opens.
	 */
	@Override
	protected Collection<ApproveVdaEcrBP> queryIE_ReplyEXIT(EventWrapper event)
			throws OMRuntimeException {

		// Initialize the list of process instances
		List<ApproveVdaEcrBP> instances = new java.util.ArrayList<ApproveVdaEcrBP>();

		// Start with the initial part of the SQL statement
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanApproveVdaEcrBP
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query
				.append("ENGINEERINGCHANGEREQSTMMDL" + ".MCT_APPRVVDCRBP_20090706125716 M1 WHERE M1.READY_FOR_DELETE = 0");

		// Next, add the table specific queryKey values
		query.append(" AND (M1.M_APPROVEVDAECRBP_INSTANCE_D = ?)");

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_ReplyEXIT", "SQL=" + query);

		List<Object> parms = getQueryWhereClauseParametersIE_ReplyEXIT(event);

		try {

			List<MonitorContext> existingMCs = mpm
					.findMonitorContextByMCView(template,
							(short) 0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				ApproveVdaEcrBP instance = new BeanApproveVdaEcrBP(
						getConfig());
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
	 * ReplyEXIT parameter: the ECSParentID string of at most 256 characters, or a VARCHAR null.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReplyEXIT(EventWrapper event)
			throws OMRuntimeException {
		List<Object> parameters = new java.util.ArrayList<Object>();

        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
                	(String)currentEvent.getScalarValueOf(
                	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
                	"EngineeringChangeRequestMModel 2009-07-06T12:57:16Z", String.class));
               if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) throw new StringTooLongException(
                                "<non metric>",xsVal1.toString());
			parameters.add( new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}

}
