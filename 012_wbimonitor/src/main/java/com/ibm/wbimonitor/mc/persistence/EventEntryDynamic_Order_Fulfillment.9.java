/*
 * Wraps five inbound-event handlers of the base class so each one runs with a connection to the
 * DYNAMICORDERFULFILLMENTMM data source, which is opened before the handler delegates to the
 * superclass and closed afterwards. For the same event kinds, it supplies query methods that load
 * the monitoring contexts whose instance-id column equals a value taken from the current event.
 * Each query method builds its SQL from the shared bean template and gets its single bind value
 * from a matching private builder. That builder reads the ECSParentID header text through an XPath
 * lookup, rejects values longer than 256 characters and binds a typed SQL NULL when the value is
 * absent. Each row found comes back as a bean that shares this object's mpm persistence manager.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryDynamic_Order_Fulfillment;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class EventEntryDynamic_Order_Fulfillment extends BaseEventEntryDynamic_Order_Fulfillment
{

    /**
     * Instance field, so entryCount, from the superclass, is read once at construction and added
     * after a colon. The result is passed as the source-class argument of every FINER log entry.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.EventEntryDynamic_Order_Fulfillment"+":"+entryCount;

        /**
         * Static and shared by all instances. The second argument names the resource bundle that
         * the logger uses to look up message keys.
         */
        private static  Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.EventEntryDynamic_Order_Fulfillment","com.ibm.wbimonitor.server.common.runtimeMessages");

        /**
         * Starts null here. The finally blocks close its connection, and the query methods run
         * their searches and attach it to each bean they return, so they need it to hold a manager
         * by the time they run.
         */
        private MonitorPersistentManager mpm = null;



		/**
		 * Builds the bind list for the feasibility-check ENTRY query. It returns exactly one
		 * element, matching the single ? in the WHERE clause. The value is read from the inherited
		 * currentEvent field.
		 */
		private java.util.List<Object> getQueryWhereClauseParametersIE_Product_Decomposition_Feasibility_CheckENTRY(EventWrapper event) throws OMRuntimeException {
			List<Object> parameters = new ArrayList<Object>();
			XsString xsVal1;

			// Evaluates the ECSParentID text of the event header as a String. A null result takes
			// the else branch below.
			xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
			if (xsVal1 != null) {
				// The limit is inclusive, so a 256-character ID is bound and a 257-character ID
				// throws before any SQL runs. The exception is labelled "<non metric>" because no
				// metric name applies to this value.
				if (xsVal1.toString().length()>256) {
					throw new StringTooLongException("<non metric>", xsVal1.toString());
				}
				parameters.add(new String(xsVal1.toString()));
			} else {
				// The SQLNull is typed VARCHAR so that a null can still be bound with a SQL type.
				// Under standard SQL, "column = NULL" is never true, so in this case the query
				// returns no rows.
				parameters.add(new SQLNull(java.sql.Types.VARCHAR));
			}

			return parameters;
		}

	/**
	 * Opens the data source connection, runs the inherited exit handling for the feasibility
	 * check, then closes the connection. The completed flag is only set once the superclass call
	 * returns normally.
	 */
	@Override
	protected void handleIE_Product_Decomposition_Feasibility_CheckEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {
        	  boolean completed = false;
        	  try {
              // The data source name here is the same as the schema qualifier used in the query
              // methods' FROM clause.
              getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
              super.handleIE_Product_Decomposition_Feasibility_CheckEXIT(event,ret);
              completed = true;
          } catch (SQLException e) {
			// Lookup and SQL failures from opening the connection or from the superclass are
			// rethrown wrapped, so callers only ever see OMRuntimeException.
			throw new OMRuntimeException(e);
          } catch (NamingException e) {
			throw new OMRuntimeException(e);
          }finally {
		try {
			// Runs even when super's handler throws, so the data source connection is always
			// released. If closing fails, its OMRuntimeException is thrown only after the try block
			// completed, never in place of an exception already leaving it.
			mpm.closeDataSourceConnection();
		} catch (SQLException e) {
			if (completed)
				throw new OMRuntimeException(e);
		}
          }
      }



	/**
	 * Builds and runs the lookup for the feasibility-check exit event. It returns one bean for
	 * each live row whose instance-id column equals the event's ECSParentID.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Product_Decomposition_Feasibility_CheckEXIT(EventWrapper event)
			throws OMRuntimeException {

		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
		

		StringBuilder query = new StringBuilder("SELECT ");
		// The same template supplies the select list and is passed to findMonitorContextByMCView.
		// This keeps the selected columns in line with the description the manager reads rows
		// against.
		MonitorContext template = BeanDynamic_Order_Fulfillment
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		// READY_FOR_DELETE = 0 excludes rows already flagged for deletion. The single ?
		// placeholder is filled from parms, in list order.
		query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");

		// The guard means the SQL text is only concatenated into a log message when FINER is
		// enabled.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_Product_Decomposition_Feasibility_CheckEXIT",
					"SQL=" + query);
		}

		
		// This call can throw StringTooLongException, and it does so before any database access
		// happens.
		List<Object> parms = getQueryWhereClauseParametersIE_Product_Decomposition_Feasibility_CheckEXIT(event);

		// Perform a query to get back the matching instances.
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
					template, (short) 0,
					query.toString(), parms);

			// Each row gets its own new bean built from getConfig(), and every bean is given the
			// same mpm. If the query returns no rows, the loop does nothing.
			for (MonitorContext mc : existingMCs) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(
						getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}

			// The list is returned even when no row matched, so callers get an empty collection
			// rather than null.
			return instances;
		} catch (SQLException e) {
			// Only SQL failures from the search are wrapped here. Length errors from the parameter
			// builder propagate unchanged.
			throw new OMRuntimeException(e);
		}

	}
	/**
	 * Parameter builder for the feasibility-check exit query. Its logic is identical to the ENTRY
	 * builder: one value, a 256-character limit, and a typed null when the value is absent.
	 */
	private java.util.List<Object> getQueryWhereClauseParametersIE_Product_Decomposition_Feasibility_CheckEXIT(EventWrapper event) throws OMRuntimeException {
			List<Object> parameters = new ArrayList<Object>();
			XsString xsVal1;

			xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
			if (xsVal1 != null) {
				if (xsVal1.toString().length()>256) {
					throw new StringTooLongException("<non metric>", xsVal1.toString());
				}
				parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(java.sql.Types.VARCHAR));
			}

			return parameters;
		}



	/**
	 * Same connect, delegate and close sequence, applied to the entry handler of the
	 * adjust-product-selection event.
	 */
	@Override
	protected void handleIE_Adjust_Product_SelectionENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {
        	  boolean completed = false;
        	  try {
              getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
              super.handleIE_Adjust_Product_SelectionENTRY(event,ret);
              completed = true;
          } catch (SQLException e) {
			throw new OMRuntimeException(e);
          } catch (NamingException e) {
			throw new OMRuntimeException(e);
          }finally {
		try {
			mpm.closeDataSourceConnection();
		} catch (SQLException e) {
			// A close failure is only raised when the superclass handler finished. If an exception
			// is already propagating, the close failure is dropped.
			if (completed)
				throw new OMRuntimeException(e);
		}
          }
      }



	/**
	 * Lookup for the adjust-product-selection entry event. It uses the same table, filter and bean
	 * construction as the other query methods, and only the parameter builder and log method name
	 * differ.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Adjust_Product_SelectionENTRY(EventWrapper event)
			throws OMRuntimeException {

		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
		

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanDynamic_Order_Fulfillment
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_Adjust_Product_SelectionENTRY",
					"SQL=" + query);
		}

		
		// Gets the single bind value, which is the ECSParentID header text, from the builder for
		// this event.
		List<Object> parms = getQueryWhereClauseParametersIE_Adjust_Product_SelectionENTRY(event);

		// Perform a query to get back the matching instances.
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
					template, (short) 0,
					query.toString(), parms);

			// Each context found is wrapped in its own bean that shares mpm. An empty result gives
			// an empty list.
			for (MonitorContext mc : existingMCs) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(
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
	 * Bind-value builder for the adjust-product-selection entry query. For example, a
	 * 300-character ID throws StringTooLongException, and an absent one binds VARCHAR NULL, which
	 * matches no rows.
	 */
	private java.util.List<Object> getQueryWhereClauseParametersIE_Adjust_Product_SelectionENTRY(EventWrapper event) throws OMRuntimeException {
			List<Object> parameters = new ArrayList<Object>();
			XsString xsVal1;

			xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
			if (xsVal1 != null) {
				if (xsVal1.toString().length()>256) {
					throw new StringTooLongException("<non metric>", xsVal1.toString());
				}
				parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(java.sql.Types.VARCHAR));
			}

			return parameters;
		}



	/**
	 * Connection wrapper for the fulfillment-reply entry handler. The connection is opened before
	 * the superclass runs, and the close in the finally block runs whether or not it succeeds.
	 */
	@Override
	protected void handleIE_Dynamic_Order_FulfillmentReplyENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {
        	  boolean completed = false;
        	  try {
              getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
              super.handleIE_Dynamic_Order_FulfillmentReplyENTRY(event,ret);
              completed = true;
          } catch (SQLException e) {
			throw new OMRuntimeException(e);
          } catch (NamingException e) {
			throw new OMRuntimeException(e);
          }finally {
		try {
			mpm.closeDataSourceConnection();
		} catch (SQLException e) {
			// The same rule as the other wrappers applies: a close error only replaces a normal
			// return, never an exception that is already propagating.
			if (completed)
				throw new OMRuntimeException(e);
		}
          }
      }



	/**
	 * Lookup for the fulfillment-reply entry event. It returns beans for the live rows whose
	 * instance-id column equals the event's ECSParentID.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Dynamic_Order_FulfillmentReplyENTRY(EventWrapper event)
			throws OMRuntimeException {

		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
		

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanDynamic_Order_Fulfillment
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_Dynamic_Order_FulfillmentReplyENTRY",
					"SQL=" + query);
		}

		
		// The builder reads the current event, and its result must have one element for the one
		// placeholder.
		List<Object> parms = getQueryWhereClauseParametersIE_Dynamic_Order_FulfillmentReplyENTRY(event);

		// Perform a query to get back the matching instances.
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
					template, (short) 0,
					query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(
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
	 * Bind-value builder for the fulfillment-reply entry query. It has the same length check and
	 * null handling as the other builders.
	 */
	private java.util.List<Object> getQueryWhereClauseParametersIE_Dynamic_Order_FulfillmentReplyENTRY(EventWrapper event) throws OMRuntimeException {
			List<Object> parameters = new ArrayList<Object>();
			XsString xsVal1;

			xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
			if (xsVal1 != null) {
				if (xsVal1.toString().length()>256) {
					throw new StringTooLongException("<non metric>", xsVal1.toString());
				}
				parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(java.sql.Types.VARCHAR));
			}

			return parameters;
		}



	/**
	 * Connection wrapper for the fulfillment-reply exit handler, following the same completed-flag
	 * pattern as the others.
	 */
	@Override
	protected void handleIE_Dynamic_Order_FulfillmentReplyEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {
        	  boolean completed = false;
        	  try {
              getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
              super.handleIE_Dynamic_Order_FulfillmentReplyEXIT(event,ret);
              completed = true;
          } catch (SQLException e) {
			throw new OMRuntimeException(e);
          } catch (NamingException e) {
			throw new OMRuntimeException(e);
          }finally {
		try {
			mpm.closeDataSourceConnection();
		} catch (SQLException e) {
			if (completed)
				throw new OMRuntimeException(e);
		}
          }
      }



	/**
	 * Lookup for the fulfillment-reply exit event. The SQL text is identical to that of the other
	 * query methods.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Dynamic_Order_FulfillmentReplyEXIT(EventWrapper event)
			throws OMRuntimeException {

		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
		

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanDynamic_Order_Fulfillment
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_Dynamic_Order_FulfillmentReplyEXIT",
					"SQL=" + query);
		}

		
		List<Object> parms = getQueryWhereClauseParametersIE_Dynamic_Order_FulfillmentReplyEXIT(event);

		// Perform a query to get back the matching instances.
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
					template, (short) 0,
					query.toString(), parms);

			// Gives each returned context a fresh bean carrying the configuration and the shared
			// persistence manager.
			for (MonitorContext mc : existingMCs) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(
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
	 * Bind-value builder for the fulfillment-reply exit query. A value longer than 256 characters
	 * throws, and a missing value binds a typed VARCHAR null.
	 */
	private java.util.List<Object> getQueryWhereClauseParametersIE_Dynamic_Order_FulfillmentReplyEXIT(EventWrapper event) throws OMRuntimeException {
			List<Object> parameters = new ArrayList<Object>();
			XsString xsVal1;

			xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
			if (xsVal1 != null) {
				if (xsVal1.toString().length()>256) {
					throw new StringTooLongException("<non metric>", xsVal1.toString());
				}
				parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(java.sql.Types.VARCHAR));
			}

			return parameters;
		}



	/**
	 * Connection wrapper for the adjust-product-selection exit handler. Failures from the lookup
	 * or from SQL are wrapped in OMRuntimeException.
	 */
	@Override
	protected void handleIE_Adjust_Product_SelectionEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult ret) throws OMRuntimeException {
        	  boolean completed = false;
        	  try {
              getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
              super.handleIE_Adjust_Product_SelectionEXIT(event,ret);
              completed = true;
          } catch (SQLException e) {
			throw new OMRuntimeException(e);
          } catch (NamingException e) {
			throw new OMRuntimeException(e);
          }finally {
		try {
			mpm.closeDataSourceConnection();
		} catch (SQLException e) {
			if (completed)
				throw new OMRuntimeException(e);
		}
          }
      }



	/**
	 * Lookup for the adjust-product-selection exit event, using the same filtered SELECT on the
	 * shared table.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Adjust_Product_SelectionEXIT(EventWrapper event)
			throws OMRuntimeException {

		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
		

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanDynamic_Order_Fulfillment
				.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935" + " M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"queryIE_Adjust_Product_SelectionEXIT",
					"SQL=" + query);
		}

		
		// Any length error from the builder stops the method here, so no query is logged as run
		// and no query is executed.
		List<Object> parms = getQueryWhereClauseParametersIE_Adjust_Product_SelectionEXIT(event);

		// Perform a query to get back the matching instances.
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
					template, (short) 0,
					query.toString(), parms);

			for (MonitorContext mc : existingMCs) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(
						getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}

			return instances;
		} catch (SQLException e) {
			// SQL failures from the search are wrapped, so callers see only OMRuntimeException.
			throw new OMRuntimeException(e);
		}

	}
	/**
	 * Bind-value builder for the adjust-product-selection exit query. It returns a single-element
	 * list: either the ID string, at most 256 characters, or a VARCHAR SQLNull.
	 */
	private java.util.List<Object> getQueryWhereClauseParametersIE_Adjust_Product_SelectionEXIT(EventWrapper event) throws OMRuntimeException {
			List<Object> parameters = new ArrayList<Object>();
			XsString xsVal1;

			xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class));
			if (xsVal1 != null) {
				if (xsVal1.toString().length()>256) {
					throw new StringTooLongException("<non metric>", xsVal1.toString());
				}
				parameters.add(new String(xsVal1.toString()));
			} else {
				parameters.add(new SQLNull(java.sql.Types.VARCHAR));
			}

			return parameters;
		}



}
