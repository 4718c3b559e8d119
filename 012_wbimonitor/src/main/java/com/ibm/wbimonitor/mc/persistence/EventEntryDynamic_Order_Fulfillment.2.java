/*
 * Adds data-source handling and correlation lookups to the event-entry behaviour inherited from
 * BaseEventEntryDynamic_Order_Fulfillment, one pair of overrides per inbound event kind. Each
 * handle method opens a connection to the DYNAMICORDERFULFILLMENTMM data source, delegates to the
 * inherited handler, then closes the connection in a finally block. Each query method selects
 * monitoring-context rows not marked for deletion whose key column equals one bound parameter, and
 * wraps each row in a bean. A private helper builds that parameter from the current event's
 * ECSParentID header text. Handlers, queries and beans all use the shared mpm field.
 */
package com.ibm.wbimonitor.mc.persistence;
import com.ibm.wbimonitor.mc.BaseEventEntryDynamic_Order_Fulfillment;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Instance state is limited to the per-instance logger source name and the persistence manager;
 * the event being processed comes from the inherited currentEvent.
 */
public class EventEntryDynamic_Order_Fulfillment extends BaseEventEntryDynamic_Order_Fulfillment {

	/**
	 * Evaluated once at construction, so the suffix is whatever entryCount holds at that moment;
	 * it is passed as the source-class argument of every logp call below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.EventEntryDynamic_Order_Fulfillment:" + entryCount;
	/**
	 * Shared by all instances; the second argument names the resource bundle used to localise
	 * runtime messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.EventEntryDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts null and is never assigned in this class; the finally blocks, the query methods and
	 * the beans built from query rows all use it directly.
	 */
	private MonitorPersistentManager mpm = null;

	@Override
	protected void handleIE_Dynamic_Order_FulfillmentEXIT2(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Becomes true only after the inherited handler returns normally, so the finally block can
		// tell a clean run from one that is already failing.
		boolean completed = false;
		try {
			// A failed naming lookup surfaces as NamingException, a database failure as
			// SQLException; both are wrapped because the method declares only OMRuntimeException.
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			// Connecting must come first so that any database access made while the inherited
			// handler runs uses the open connection.
			super.handleIE_Dynamic_Order_FulfillmentEXIT2(event, ret);
			completed = true;
		} catch (SQLException e) {
			// The original exception is kept as the cause, so its stack trace and SQL state stay
			// available to callers.
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				// Closing in finally releases the connection whether super returns or throws. A
				// SQLException raised here never replaces an exception already leaving the try block.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				// On the success path a close failure is rethrown, wrapped, so it does not go
				// unnoticed when no other error is pending.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Result is never null; when no row matches, the list is simply empty.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Dynamic_Order_FulfillmentEXIT2(EventWrapper event) throws OMRuntimeException {
		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();

		// The select list comes from the bean's template, aliased M1, so the columns read here
		// line up with what the template expects when rows are mapped back into contexts.
		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// READY_FOR_DELETE = 0 skips rows flagged for removal; the single placeholder must match
		// the one-element list from the parameter helper.
		query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
		// The guard avoids building the log string unless FINER tracing is enabled.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Dynamic_Order_FulfillmentEXIT2", "SQL=" + query);

		// Parameters are built after the SQL text so the text is logged even if parameter
		// extraction throws StringTooLongException.
		List<Object> parms = getQueryWhereClauseParametersIE_Dynamic_Order_FulfillmentEXIT2(event);

		List<MonitorContext> existingMCs;
		try {
			// The same template is passed in so each row is returned as a MonitorContext shaped
			// like the bean's own context.
			existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				// Every instance gets the shared mpm and its own row's context; none of the
				// instances share a MonitorContext.
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}

		// Order follows the order in which findMonitorContextByMCView returned the rows.
		return instances;
	}

	/**
	 * Always returns exactly one element, matching the single placeholder in the query.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Dynamic_Order_FulfillmentEXIT2(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		// Reads the ECSParentID text from the common base event header of the inherited
		// currentEvent; the PreservingNull conversion keeps an absent value as null instead of an
		// empty string.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		// A present value is bound as a string; an absent one is bound as a typed VARCHAR null via
		// SQLNull so the driver still knows the column type.
		if (xsVal1 != null) {
			// The limit is inclusive: a 256-character id passes, a 257-character id throws before
			// any query runs.
			if (xsVal1.toString().length() > 256) throw new StringTooLongException("<non metric>",xsVal1.toString());
			// Adds a fresh String copy of the value, not the XsString wrapper.
			parameters.add(new String(xsVal1.toString()));
		} else parameters.add(new SQLNull(Types.VARCHAR));

		return parameters;
	}

	/**
	 * Uses the same connect, delegate, close sequence as the EXIT2 handler, for the WI_CREATED2
	 * event.
	 */
	@Override
	protected void handleIE_Dynamic_Order_FulfillmentWI_CREATED2(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Dynamic_Order_FulfillmentWI_CREATED2(event, ret);
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				// As above, a close failure is reported only when the inherited handler finished
				// without error.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Runs the same SQL against the same table and key column as the EXIT2 query; only the log
	 * method name and parameter helper differ.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Dynamic_Order_FulfillmentWI_CREATED2(EventWrapper event) throws OMRuntimeException {
		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Dynamic_Order_FulfillmentWI_CREATED2", "SQL=" + query);

		// Parameter comes from the helper paired with this event kind, which reads the same
		// ECSParentID path.
		List<Object> parms = getQueryWhereClauseParametersIE_Dynamic_Order_FulfillmentWI_CREATED2(event);

		List<MonitorContext> existingMCs;
		try {
			existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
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
	 * Same extraction and 256-character check as the EXIT2 helper, so both event kinds correlate
	 * on the same value.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Dynamic_Order_FulfillmentWI_CREATED2(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		if (xsVal1 != null) {
			// A value over 256 characters stops correlation with StringTooLongException, labelled
			// as a non-metric value.
			if (xsVal1.toString().length() > 256) throw new StringTooLongException("<non metric>",xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		} else parameters.add(new SQLNull(Types.VARCHAR));

		return parameters;
	}

	/**
	 * Wraps the inherited ENTRY handler for the customer order request event in the shared
	 * connection lifecycle.
	 */
	@Override
	protected void handleIE_Customer_Product_Order_RequestENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Customer_Product_Order_RequestENTRY(event, ret);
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
	 * Correlation for this event also matches on ECSParentID against the same key column as the
	 * earlier queries.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Customer_Product_Order_RequestENTRY(EventWrapper event) throws OMRuntimeException {
		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// Only rows with READY_FOR_DELETE = 0 are considered, as in every other query here.
		query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Customer_Product_Order_RequestENTRY", "SQL=" + query);

		List<Object> parms = getQueryWhereClauseParametersIE_Customer_Product_Order_RequestENTRY(event);

		List<MonitorContext> existingMCs;
		try {
			existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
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
	 * Builds the single bound value for the order request ENTRY query; a missing header becomes a
	 * VARCHAR null.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Customer_Product_Order_RequestENTRY(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		if (xsVal1 != null) {
			if (xsVal1.toString().length() > 256) throw new StringTooLongException("<non metric>",xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		} else parameters.add(new SQLNull(Types.VARCHAR));

		return parameters;
	}

	/**
	 * Same pattern for the order request EXIT event: connect, delegate, then close in finally.
	 */
	@Override
	protected void handleIE_Customer_Product_Order_RequestEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Customer_Product_Order_RequestEXIT(event, ret);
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
	 * Returns one bean per matching row, each sharing mpm, for the order request EXIT event.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Customer_Product_Order_RequestEXIT(EventWrapper event) throws OMRuntimeException {
		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Customer_Product_Order_RequestEXIT", "SQL=" + query);

		List<Object> parms = getQueryWhereClauseParametersIE_Customer_Product_Order_RequestEXIT(event);

		List<MonitorContext> existingMCs;
		try {
			existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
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
	 * Supplies the single ECSParentID parameter for the order request EXIT query, with the same
	 * 256-character limit.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Customer_Product_Order_RequestEXIT(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		if (xsVal1 != null) {
			if (xsVal1.toString().length() > 256) throw new StringTooLongException("<non metric>",xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		} else parameters.add(new SQLNull(Types.VARCHAR));

		return parameters;
	}

	/**
	 * Wraps the inherited feasibility ENTRY handler; connection errors are converted to
	 * OMRuntimeException.
	 */
	@Override
	protected void handleIE_Initiate_Commercial_FeasibilityENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Initiate_Commercial_FeasibilityENTRY(event, ret);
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
	 * Uses the same lookup as the other queries; the log entry is tagged with this method's name
	 * so traces show which event kind ran it.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Initiate_Commercial_FeasibilityENTRY(EventWrapper event) throws OMRuntimeException {
		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Initiate_Commercial_FeasibilityENTRY", "SQL=" + query);

		List<Object> parms = getQueryWhereClauseParametersIE_Initiate_Commercial_FeasibilityENTRY(event);

		List<MonitorContext> existingMCs;
		try {
			existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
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
	 * Builds the parameter for the feasibility ENTRY query from the current event's ECSParentID
	 * text.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Initiate_Commercial_FeasibilityENTRY(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		if (xsVal1 != null) {
			if (xsVal1.toString().length() > 256) throw new StringTooLongException("<non metric>",xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		} else parameters.add(new SQLNull(Types.VARCHAR));

		return parameters;
	}

	/**
	 * Wraps the inherited feasibility EXIT handler in the same connect and close lifecycle as the
	 * other handlers.
	 */
	@Override
	protected void handleIE_Initiate_Commercial_FeasibilityEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Initiate_Commercial_FeasibilityEXIT(event, ret);
			// Reached only if neither connecting nor the inherited handler threw.
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				// If the handler had already thrown, a close failure here is dropped and the
				// handler's exception keeps propagating.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

}
