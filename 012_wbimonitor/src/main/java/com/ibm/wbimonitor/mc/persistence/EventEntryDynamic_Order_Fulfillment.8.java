/*
 * Runs the persistence side of event handling for the Dynamic_Order_Fulfillment monitoring model.
 * Each handle method opens a connection to the DYNAMICORDERFULFILLMENTMM data source, hands the
 * event to the inherited handling, and closes the connection in a finally block. Each query method
 * selects the rows of the monitoring context table that are not marked ready for delete and whose
 * M_DYNAMIC_ORDRFLFLLMNTNSTNCD column equals the ECSParentID header value of the current event. It
 * then wraps every returned row in a new BeanDynamic_Order_Fulfillment. Each query has its own
 * private helper, which builds the single bind value and rejects values longer than 256
 * characters. Querying and closing read the mpm field directly, while connecting goes through
 * getMonitorPersistentMgr().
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
 * Persistence proxy of the monitoring model that queries bound monitoring contexts.
 */
public class EventEntryDynamic_Order_Fulfillment extends BaseEventEntryDynamic_Order_Fulfillment {


	/**
	 * Per-instance source-class name passed to logp. Because this is an instance field
	 * initializer, it reads the inherited entryCount after the superclass constructor has run. For
	 * example, an entryCount of 3 at that point gives a name ending in ":3", so log lines from
	 * different instances can be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.EventEntryDynamic_Order_Fulfillment:"+entryCount;

	/**
	 * Shared by all instances. The second argument names the resource bundle used for messages
	 * logged through this logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.EventEntryDynamic_Order_Fulfillment",	"com.ibm.wbimonitor.server.common.runtimeMessages");

	/** Monitor persistence manager. */
	private MonitorPersistentManager mpm = null;

	/**
	 * Returns one bean per matching row, and an empty collection when no row matches. Database
	 * failures surface as OMRuntimeException. The returned beans are handed this object's mpm
	 * rather than a manager of their own.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Decompose_SupplierPartner_OrdersEXIT(EventWrapper event) throws OMRuntimeException {
		/*
		 * Find existing monitor context.  
		 */

		//keep a list of existing monitor contexts found via query.
		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();

		StringBuilder query = new StringBuilder("SELECT "); 
		// The same template object supplies the column list below and is later passed to
		// findMonitorContextByMCView, so both come from one source.
		MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		query.append(template.getSelectList("M1")); 		//"M1" is the table alias.  Uses all the columns of that alias.  
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1");
		// Rows marked READY_FOR_DELETE are skipped. The single ? placeholder is bound from the
		// helper's one-element list. Adding a placeholder here needs a matching entry there, in
		// the same order.
		query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");

		// The guard skips building the log text when FINER is off. The logged SQL still shows the
		// ? placeholder, not the bound ID.
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Decompose_SupplierPartner_OrdersEXIT", "SQL="+query);

		
		// Only SQLException is caught below, so a StringTooLongException from the helper is not
		// wrapped and reaches the caller as thrown.
		List<Object> parms = getQueryWhereClauseParametersIE_Decompose_SupplierPartner_OrdersEXIT(event);

		try {
			// The (short)0 argument and the parameter list are passed through unchanged. If the
			// lookup throws SQLException, the partly filled instances list is dropped and the
			// error is rethrown as OMRuntimeException.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView (template,  (short)0 , query.toString(), parms );

			for(MonitorContext mc : existingMCs ) {
				// Each row gets a fresh bean built from this object's configuration. The manager
				// is set on the bean before the row's monitoring context.
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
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
	 * Builds exactly one bind value for the query's single placeholder. The value is taken from
	 * the ECSParentID element in the header data of the inherited currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Decompose_SupplierPartner_OrdersEXIT(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		//ECS parent identifier of the current event
		XsString violationMessage1 = XPathFunctionsAndOperators.xsString_PreservingNull( (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		
		if(violationMessage1 != null) {
			// Length is checked before any query runs. A 256-character ID is bound as it is, while
			// a 257-character one throws StringTooLongException carrying the full value.
			if(violationMessage1.toString().length() > 256)
				throw new StringTooLongException("<non metric>", violationMessage1.toString());
			parameters.add(new String(violationMessage1.toString()));
		} else {
			// A null value still adds an entry, typed as VARCHAR, so the list keeps one value per
			// placeholder. Under SQL rules an equality test against NULL is never true, so if this
			// is bound as SQL NULL the query matches no rows.
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		

		return parameters;
	}


	/**
	 * Connects to the model's data source around the inherited handling and closes the connection afterwards.
	 */
	@Override
	protected void handleIE_Track__X0026__Manage_SP_RequisitionENTRY( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {

	
		// Becomes true only after both connecting and the inherited handling have returned. The
		// finally block reads it to decide whether a close failure is reported.
		boolean completed = false;
		try 
		{
			// The connection is opened before delegating, so the inherited handling runs with a
			// connection to this model's data source. Naming failures arrive as NamingException
			// and database failures as SQLException, and each is wrapped in OMRuntimeException
			// below.
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			// An OMRuntimeException from the inherited handling is not caught here. It leaves the
			// method after the finally block has closed the connection.
			super.handleIE_Track__X0026__Manage_SP_RequisitionENTRY( event, ret);		
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			// Closing runs in finally, so it also runs when connecting or the inherited handling
			// fails. An SQLException thrown here never replaces an exception already leaving the
			// method.
			try {
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Same query, template and row-to-bean mapping as the decompose EXIT query. Only the logged
	 * method name and the helper it calls differ.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Track__X0026__Manage_SP_RequisitionENTRY(EventWrapper event) throws OMRuntimeException {
		/*
		 * Find existing monitor context.  
		 */

		//keep a list of existing monitor contexts found via query.
		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();

		StringBuilder query = new StringBuilder("SELECT "); 
		MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		query.append(template.getSelectList("M1")); 		//"M1" is the table alias.  Uses all the columns of that alias.  
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1");
		query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");

		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Track__X0026__Manage_SP_RequisitionENTRY", "SQL="+query);

		
		// Only SQLException is caught below, so a StringTooLongException from this helper
		// propagates unwrapped.
		List<Object> parms = getQueryWhereClauseParametersIE_Track__X0026__Manage_SP_RequisitionENTRY(event);

		try {
			// With no matching rows the loop does not run, and an empty list is returned.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView (template,  (short)0 , query.toString(), parms );

			for(MonitorContext mc : existingMCs ) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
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
	 * Reads the ECSParentID of currentEvent, the same source as the other helpers, and yields a
	 * one-element list.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Track__X0026__Manage_SP_RequisitionENTRY(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		//ECS parent identifier of the current event
		XsString violationMessage1 = XPathFunctionsAndOperators.xsString_PreservingNull( (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		
		if(violationMessage1 != null) {
			// Over 256 characters throws. Exactly 256 passes.
			if(violationMessage1.toString().length() > 256)
				throw new StringTooLongException("<non metric>", violationMessage1.toString());
			parameters.add(new String(violationMessage1.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		

		return parameters;
	}

	/**
	 * Connects to the model's data source around the inherited handling and closes the connection afterwards.
	 */
	@Override
	protected void handleIE_Track__X0026__Manage_SP_RequisitionEXIT( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {

	
		// Stays false if connecting or the inherited handling throws. A close error is then
		// swallowed so that the earlier exception reaches the caller.
		boolean completed = false;
		try 
		{
			// A failure here skips the inherited handling entirely, but the finally block still
			// attempts to close.
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Track__X0026__Manage_SP_RequisitionEXIT( event, ret);		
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
	 * Shares its SQL text and mapping with the other query methods. Changing the table or filter
	 * means changing every copy alike.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Track__X0026__Manage_SP_RequisitionEXIT(EventWrapper event) throws OMRuntimeException {
		/*
		 * Find existing monitor context.  
		 */

		//keep a list of existing monitor contexts found via query.
		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();

		StringBuilder query = new StringBuilder("SELECT "); 
		MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		query.append(template.getSelectList("M1")); 		//"M1" is the table alias.  Uses all the columns of that alias.  
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1");
		query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");

		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Track__X0026__Manage_SP_RequisitionEXIT", "SQL="+query);

		
		List<Object> parms = getQueryWhereClauseParametersIE_Track__X0026__Manage_SP_RequisitionEXIT(event);

		try {
			// Each returned MonitorContext becomes one bean. The result keeps the order of the
			// list returned here.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView (template,  (short)0 , query.toString(), parms );

			for(MonitorContext mc : existingMCs ) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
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
	 * Supplies the single VARCHAR bind value, either the ID string or a typed null.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Track__X0026__Manage_SP_RequisitionEXIT(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		//ECS parent identifier of the current event
		XsString violationMessage1 = XPathFunctionsAndOperators.xsString_PreservingNull( (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		
		if(violationMessage1 != null) {
			// An ID longer than 256 characters throws before the list is returned, so the query
			// never runs with it.
			if(violationMessage1.toString().length() > 256)
				throw new StringTooLongException("<non metric>", violationMessage1.toString());
			parameters.add(new String(violationMessage1.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		

		return parameters;
	}

	/**
	 * Connects to the model's data source around the inherited handling and closes the connection afterwards.
	 */
	@Override
	protected void handleIE_Close_SP_Requisition_OrdersENTRY( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {

	
		// Set only once the inherited ENTRY handling has returned normally.
		boolean completed = false;
		try 
		{
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Close_SP_Requisition_OrdersENTRY( event, ret);		
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				// Runs even when connecting failed, so closeDataSourceConnection may be called
				// when no connection was opened.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				// A close error is rethrown only on the success path, where it is the sole
				// failure.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Performs the lookup for the close-requisition ENTRY event. The query and mapping are as in
	 * the other query methods.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Close_SP_Requisition_OrdersENTRY(EventWrapper event) throws OMRuntimeException {
		/*
		 * Find existing monitor context.  
		 */

		//keep a list of existing monitor contexts found via query.
		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();

		StringBuilder query = new StringBuilder("SELECT "); 
		MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		query.append(template.getSelectList("M1")); 		//"M1" is the table alias.  Uses all the columns of that alias.  
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1");
		query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");

		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Close_SP_Requisition_OrdersENTRY", "SQL="+query);

		
		List<Object> parms = getQueryWhereClauseParametersIE_Close_SP_Requisition_OrdersENTRY(event);

		try {
			// The SQLException from this lookup is wrapped below. A StringTooLongException from
			// the helper has already escaped before this point.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView (template,  (short)0 , query.toString(), parms );

			for(MonitorContext mc : existingMCs ) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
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
	 * One placeholder means one entry, so the null branch must still add a value.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Close_SP_Requisition_OrdersENTRY(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		//ECS parent identifier of the current event
		XsString violationMessage1 = XPathFunctionsAndOperators.xsString_PreservingNull( (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		
		if(violationMessage1 != null) {
			// Example: a 300-character ECSParentID throws StringTooLongException here, and no row
			// is looked up.
			if(violationMessage1.toString().length() > 256)
				throw new StringTooLongException("<non metric>", violationMessage1.toString());
			parameters.add(new String(violationMessage1.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		

		return parameters;
	}

	/**
	 * Connects to the model's data source around the inherited handling and closes the connection afterwards.
	 */
	@Override
	protected void handleIE_Close_SP_Requisition_OrdersEXIT( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {

	
		// Read in the finally block to choose between reporting and dropping a close failure.
		boolean completed = false;
		try 
		{
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Close_SP_Requisition_OrdersEXIT( event, ret);		
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				// Closing uses the mpm field even though connecting went through
				// getMonitorPersistentMgr().
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Close_SP_Requisition_OrdersEXIT(EventWrapper event) throws OMRuntimeException {
		/*
		 * Find existing monitor context.  
		 */

		//keep a list of existing monitor contexts found via query.
		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();

		StringBuilder query = new StringBuilder("SELECT "); 
		MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		query.append(template.getSelectList("M1")); 		//"M1" is the table alias.  Uses all the columns of that alias.  
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1");
		query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");

		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Close_SP_Requisition_OrdersEXIT", "SQL="+query);

		
		List<Object> parms = getQueryWhereClauseParametersIE_Close_SP_Requisition_OrdersEXIT(event);

		try {
			// Same parameters and template as the ENTRY variant, so both return the same rows for
			// the same ECSParentID.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView (template,  (short)0 , query.toString(), parms );

			for(MonitorContext mc : existingMCs ) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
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
	 * Builds the lone bind value for the close-requisition EXIT query from currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_Close_SP_Requisition_OrdersEXIT(EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();

		//ECS parent identifier of the current event
		XsString violationMessage1 = XPathFunctionsAndOperators.xsString_PreservingNull( (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		
		if(violationMessage1 != null) {
			if(violationMessage1.toString().length() > 256)
				throw new StringTooLongException("<non metric>", violationMessage1.toString());
			parameters.add(new String(violationMessage1.toString()));
		} else {
			parameters.add(new SQLNull(Types.VARCHAR));
		}

		

		return parameters;
	}

	/**
	 * Connects to the model's data source around the inherited handling and closes the connection afterwards.
	 */
	@Override
	protected void handleIE_Product_Decomposition_Feasibility_CheckENTRY( EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {

	
		// Set only after the feasibility-check ENTRY handling returns, so a close error is
		// surfaced only when nothing else failed.
		boolean completed = false;
		try 
		{
			// Opens the data source connection before the inherited handling needs it.
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Product_Decomposition_Feasibility_CheckENTRY( event, ret);		
			completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				// Runs on every exit path, whether the method returns normally or throws.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Last of the lookups. It binds the current event's ECSParentID and returns one bean per row
	 * that is not marked for deletion.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Product_Decomposition_Feasibility_CheckENTRY(EventWrapper event) throws OMRuntimeException {
		/*
		 * Find existing monitor context.  
		 */

		//keep a list of existing monitor contexts found via query.
		List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();

		StringBuilder query = new StringBuilder("SELECT "); 
		MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		query.append(template.getSelectList("M1")); 		//"M1" is the table alias.  Uses all the columns of that alias.  
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1");
		query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");

		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER,LOGGER_NAME,"queryIE_Product_Decomposition_Feasibility_CheckENTRY", "SQL="+query);

		
		List<Object> parms = getQueryWhereClauseParametersIE_Product_Decomposition_Feasibility_CheckENTRY(event);

		try {
			// The (short)0 and parms values are passed exactly as for the other lookups.
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView (template,  (short)0 , query.toString(), parms );

			for(MonitorContext mc : existingMCs ) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
			// An empty list is returned when no row matches, never null.
			return instances;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}

	}

}
