/*
 * For the close-order, billing-update and service-order-decomposition events, each at entry and at
 * exit, finds the live monitoring-context rows whose instance column equals the event's
 * ECSParentID and wraps each row in a BeanDynamic_Order_Fulfillment. Each query method calls a
 * paired helper, which reads the ECSParentID text from the inherited currentEvent and turns it
 * into the single bind value. The query then runs through the shared mpm manager, and every bean
 * built from a row gets the same config and manager reference. Four handlers (close-order exit,
 * billing entry and exit, decompose exit) open the DYNAMICORDERFULFILLMENTMM data source, call the
 * superclass handler, and close the connection afterward in a finally block.
 */
package com.ibm.wbimonitor.mc.persistence;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;

import java.util.Collection;

// Event-entry handlers and their SQL query helpers for the order fulfillment monitor.
public class EventEntryDynamic_Order_Fulfillment extends com.ibm.wbimonitor.mc.BaseEventEntryDynamic_Order_Fulfillment {
	/**
	 * Instance field initializers run after the superclass constructor, so this name takes the
	 * inherited entryCount as it was at construction and keeps that value afterward.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.EventEntryDynamic_Order_Fulfillment:" + entryCount;
	/**
	 * Shared by every instance; the second argument names the resource bundle the logger uses to
	 * localize messages.
	 */
	private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.EventEntryDynamic_Order_Fulfillment","com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts as null here; the query methods run lookups through it, hand it to each bean, and the
	 * handlers close the connection through it.
	 */
	private com.ibm.wbimonitor.persistence.MonitorPersistentManager mpm = null;
		
	/**
	 * Returns one bean per row that is not flagged READY_FOR_DELETE and whose instance column
	 * equals the event's ECSParentID, or an empty list if none match. The parameter helper runs
	 * before the try block, so a StringTooLongException from it leaves before any SQL is issued.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Close_Customer_OrderENTRY(EventWrapper event) throws OMRuntimeException {
		java.util.List<Dynamic_Order_Fulfillment> instances = new java.util.ArrayList<Dynamic_Order_Fulfillment>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    // Append attributes of view into output select list
	    com.ibm.wbimonitor.persistence.MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
	    // The select list is qualified with alias M1, which must match the alias given to the
	    // table in the FROM clause below.
	    query.append(template.getSelectList("M1"));
	    query.append(" FROM ");
	    // The one placeholder is bound to the one value the helper returns. Example: ECSParentID
	    // "A1" gives parameters ["A1"], so the query compares the column with 'A1'. If the helper
	    // binds SQL NULL, the comparison is never true in SQL and the result is empty.
	    query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
	    // The isLoggable check avoids building the SQL log string when FINER is off.
	    if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"queryIE_Close_Customer_OrderENTRY", "SQL=" + query);
    	}
		/*
		 * Fill parameters
		 */
	    java.util.List<Object> parms = getQueryWhereClauseParametersIE_Close_Customer_OrderENTRY(event);
	    try {
			/*
			 * Execute query
			 */
			java.util.List<com.ibm.wbimonitor.persistence.MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			/*
			 * Create bean wrapper
			 */        
			for (com.ibm.wbimonitor.persistence.MonitorContext mc : existingMCs) {
				// A new bean per row, so no two rows share one bean. Each bean receives this
				// class's config and the same mpm reference before it is given its context.
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
		        instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (java.sql.SQLException e) {
			// Only SQLException from the lookup is wrapped here; OMRuntimeException raised inside
			// the loop passes through unchanged.
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
		}
	    // The result keeps the row order of the list returned by the lookup.
	    return instances;
	}
		
	/**
	 * Get the where clause parameters list
	 */
	private java.util.List<Object> getQueryWhereClauseParametersIE_Close_Customer_OrderENTRY(EventWrapper event) throws OMRuntimeException {
        java.util.List<Object> parameters = new java.util.ArrayList<Object>();
		// The XPath selects the text of the ECSParentID header element from the inherited
		// currentEvent. The result may be null, and the branch below handles that case.
		com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1 =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)
				currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",			            java.lang.String.class));
				    
		if (xsVal1 != null) {
		    // The limit is inclusive: a 256-character value is bound, and a 257-character value
		    // throws StringTooLongException. The exception carries the full value.
		    if ( xsVal1.toString().length() > 256 ) {
		    	throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal1.toString());
		    }
			// The value is bound as a plain String rather than the XsString wrapper.
			parameters.add(new java.lang.String(xsVal1.toString()));
		} else {
			// A typed VARCHAR null keeps the list at exactly one entry, so the placeholder is
			// still bound even when the header value is missing.
			parameters.add(new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
	
	/**
	 * Same SQL text and same ECSParentID value as the close-order ENTRY query, so for an unchanged
	 * table both return the same live contexts. Only the method name in the FINER log differs.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Close_Customer_OrderEXIT(EventWrapper event) throws OMRuntimeException {
		java.util.List<Dynamic_Order_Fulfillment> instances = new java.util.ArrayList<Dynamic_Order_Fulfillment>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    // Append attributes of view into output select list
	    com.ibm.wbimonitor.persistence.MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
	    query.append(template.getSelectList("M1"));
	    query.append(" FROM ");
	    query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
	    if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	// The method name passed to logp tells the trace records of these otherwise identical
	    	// queries apart.
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"queryIE_Close_Customer_OrderEXIT", "SQL=" + query);
    	}
		/*
		 * Fill parameters
		 */
	    java.util.List<Object> parms = getQueryWhereClauseParametersIE_Close_Customer_OrderEXIT(event);
	    try {
			/*
			 * Execute query
			 */
			java.util.List<com.ibm.wbimonitor.persistence.MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			/*
			 * Create bean wrapper
			 */        
			for (com.ibm.wbimonitor.persistence.MonitorContext mc : existingMCs) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
		        instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (java.sql.SQLException e) {
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
		}
	    return instances;
	}
		
	/**
	 * Get the where clause parameters list
	 */
	private java.util.List<Object> getQueryWhereClauseParametersIE_Close_Customer_OrderEXIT(EventWrapper event) throws OMRuntimeException {
        java.util.List<Object> parameters = new java.util.ArrayList<Object>();
		// Reads the same header path as the ENTRY helper. The 256-character limit and the null
		// rule are identical, so a change to one helper has to be repeated in each of them.
		com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1 =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)
				currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",			            java.lang.String.class));
				    
		if (xsVal1 != null) {
		    if ( xsVal1.toString().length() > 256 ) {
		    	throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal1.toString());
		    }
			parameters.add(new java.lang.String(xsVal1.toString()));
		} else {
			parameters.add(new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
	
	/**
	 * Opens the data source, runs the superclass close-order exit handler, then closes the
	 * connection whatever the outcome. A checked SQLException or NamingException raised in the try
	 * block reaches the caller as an OMRuntimeException.
	 */
	@Override
	protected void handleIE_Close_Customer_OrderEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Becomes true only after the superclass handler returns normally; the finally block reads
		// it to decide whether a failure to close may be thrown.
		boolean completed = false;
		try {
			// The connection is opened before delegating, so the superclass handler runs between
			// connect and close.
			this.getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Close_Customer_OrderEXIT(event, ret);
			completed = true;
		} catch (java.sql.SQLException e) {
			throw new OMRuntimeException(e);
		} catch (javax.naming.NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				// If closing throws, that OMRuntimeException is thrown only after the try block
				// completed, so an earlier failure is never lost.
				mpm.closeDataSourceConnection();
			} catch (java.sql.SQLException e) {
				// Example: if the superclass throws, completed stays false, a failing close is
				// swallowed, and the caller gets the original exception. If the superclass
				// succeeds and close fails, the caller gets the close failure wrapped.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	
	/**
	 * The billing ENTRY lookup is keyed on ECSParentID from the event header as well, so billing
	 * events attach to the same contexts the close-order queries find for that ID.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Update_Customer_BillingENTRY(EventWrapper event) throws OMRuntimeException {
		java.util.List<Dynamic_Order_Fulfillment> instances = new java.util.ArrayList<Dynamic_Order_Fulfillment>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    // Append attributes of view into output select list
	    com.ibm.wbimonitor.persistence.MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
	    query.append(template.getSelectList("M1"));
	    query.append(" FROM ");
	    query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
	    if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"queryIE_Update_Customer_BillingENTRY", "SQL=" + query);
    	}
		/*
		 * Fill parameters
		 */
	    java.util.List<Object> parms = getQueryWhereClauseParametersIE_Update_Customer_BillingENTRY(event);
	    try {
			/*
			 * Execute query
			 */
			java.util.List<com.ibm.wbimonitor.persistence.MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			/*
			 * Create bean wrapper
			 */        
			for (com.ibm.wbimonitor.persistence.MonitorContext mc : existingMCs) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
		        instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (java.sql.SQLException e) {
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
		}
	    return instances;
	}
		
	/**
	 * Get the where clause parameters list
	 */
	private java.util.List<Object> getQueryWhereClauseParametersIE_Update_Customer_BillingENTRY(EventWrapper event) throws OMRuntimeException {
        java.util.List<Object> parameters = new java.util.ArrayList<Object>();
		// Returns a one-element list: the header text, or a VARCHAR SQL NULL when the header is
		// absent.
		com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1 =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)
				currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",			            java.lang.String.class));
				    
		if (xsVal1 != null) {
		    if ( xsVal1.toString().length() > 256 ) {
		    	throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal1.toString());
		    }
			parameters.add(new java.lang.String(xsVal1.toString()));
		} else {
			parameters.add(new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
	
	/**
	 * Uses the same connect, delegate and close sequence as the Close_Customer_Order EXIT handler.
	 * A failure while closing never replaces an earlier exception.
	 */
	@Override
	protected void handleIE_Update_Customer_BillingENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			this.getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Update_Customer_BillingENTRY(event, ret);
			// Not reached if the superclass handler throws, so a close failure after such a throw
			// is never raised.
			completed = true;
		} catch (java.sql.SQLException e) {
			throw new OMRuntimeException(e);
		} catch (javax.naming.NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (java.sql.SQLException e) {
				// When completed is false, an exception is already on its way out, and this close
				// failure is dropped rather than thrown over it.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	
	/**
	 * Uses the same select list, table and filter as the billing ENTRY query. The bind value is
	 * read again from the current event rather than reused.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Update_Customer_BillingEXIT(EventWrapper event) throws OMRuntimeException {
		java.util.List<Dynamic_Order_Fulfillment> instances = new java.util.ArrayList<Dynamic_Order_Fulfillment>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    // Append attributes of view into output select list
	    com.ibm.wbimonitor.persistence.MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
	    query.append(template.getSelectList("M1"));
	    query.append(" FROM ");
	    query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
	    if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"queryIE_Update_Customer_BillingEXIT", "SQL=" + query);
    	}
		/*
		 * Fill parameters
		 */
	    java.util.List<Object> parms = getQueryWhereClauseParametersIE_Update_Customer_BillingEXIT(event);
	    try {
			/*
			 * Execute query
			 */
			java.util.List<com.ibm.wbimonitor.persistence.MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			/*
			 * Create bean wrapper
			 */        
			for (com.ibm.wbimonitor.persistence.MonitorContext mc : existingMCs) {
				// Beans are built even when the lookup returns many rows; nothing here limits the
				// count or checks for duplicate instance values.
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
		        instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (java.sql.SQLException e) {
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
		}
	    return instances;
	}
		
	/**
	 * Get the where clause parameters list
	 */
	private java.util.List<Object> getQueryWhereClauseParametersIE_Update_Customer_BillingEXIT(EventWrapper event) throws OMRuntimeException {
        java.util.List<Object> parameters = new java.util.ArrayList<Object>();
		// The parameter is rebuilt on each call; nothing is cached between the ENTRY and EXIT
		// lookups.
		com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1 =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)
				currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",			            java.lang.String.class));
				    
		if (xsVal1 != null) {
		    if ( xsVal1.toString().length() > 256 ) {
		    	throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal1.toString());
		    }
			parameters.add(new java.lang.String(xsVal1.toString()));
		} else {
			parameters.add(new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
	
	/**
	 * Uses the same connect, delegate and close sequence as the other handlers. A failure while
	 * closing never replaces an earlier exception.
	 */
	@Override
	protected void handleIE_Update_Customer_BillingEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			this.getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Update_Customer_BillingEXIT(event, ret);
			// Set as the last statement in the try block, so it is true only if both connect and
			// delegate finished without throwing.
			completed = true;
		} catch (java.sql.SQLException e) {
			throw new OMRuntimeException(e);
		} catch (javax.naming.NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (java.sql.SQLException e) {
				// A failed close is raised only on the success path, which keeps the method from
				// reporting success when the connection did not close cleanly.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	
	/**
	 * Lookup for the decompose ENTRY event. An empty list means no undeleted context has this
	 * ECSParentID; an absent ID also yields an empty list, because of the SQL NULL binding.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Decompose_Service_OrdersENTRY(EventWrapper event) throws OMRuntimeException {
		java.util.List<Dynamic_Order_Fulfillment> instances = new java.util.ArrayList<Dynamic_Order_Fulfillment>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    // Append attributes of view into output select list
	    com.ibm.wbimonitor.persistence.MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
	    query.append(template.getSelectList("M1"));
	    query.append(" FROM ");
	    query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
	    if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"queryIE_Decompose_Service_OrdersENTRY", "SQL=" + query);
    	}
		/*
		 * Fill parameters
		 */
	    java.util.List<Object> parms = getQueryWhereClauseParametersIE_Decompose_Service_OrdersENTRY(event);
	    try {
			/*
			 * Execute query
			 */
			java.util.List<com.ibm.wbimonitor.persistence.MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			/*
			 * Create bean wrapper
			 */        
			for (com.ibm.wbimonitor.persistence.MonitorContext mc : existingMCs) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
		        instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (java.sql.SQLException e) {
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
		}
	    return instances;
	}
		
	/**
	 * Get the where clause parameters list
	 */
	private java.util.List<Object> getQueryWhereClauseParametersIE_Decompose_Service_OrdersENTRY(EventWrapper event) throws OMRuntimeException {
        java.util.List<Object> parameters = new java.util.ArrayList<Object>();
		// Identical extraction to the other helpers: a present value longer than 256 characters
		// throws, a missing value becomes a typed null.
		com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1 =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)
				currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",			            java.lang.String.class));
				    
		if (xsVal1 != null) {
		    if ( xsVal1.toString().length() > 256 ) {
		    	throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal1.toString());
		    }
			parameters.add(new java.lang.String(xsVal1.toString()));
		} else {
			parameters.add(new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
	
	/**
	 * Uses the same connect, delegate and close sequence as the other handlers. A failure while
	 * closing never replaces an earlier exception.
	 */
	@Override
	protected void handleIE_Decompose_Service_OrdersENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			this.getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Decompose_Service_OrdersENTRY(event, ret);
			// Reached only after the superclass decompose ENTRY handler returns normally.
			completed = true;
		} catch (java.sql.SQLException e) {
			throw new OMRuntimeException(e);
		} catch (javax.naming.NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (java.sql.SQLException e) {
				// Swallowed here only if the try block failed; the exception already in flight
				// then reaches the caller.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
	
	/**
	 * Last of the lookups: the same query shape, keyed on ECSParentID and skipping rows with
	 * READY_FOR_DELETE set.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Decompose_Service_OrdersEXIT(EventWrapper event) throws OMRuntimeException {
		java.util.List<Dynamic_Order_Fulfillment> instances = new java.util.ArrayList<Dynamic_Order_Fulfillment>();
	    StringBuilder query = new StringBuilder("SELECT ");
	    // Append attributes of view into output select list
	    com.ibm.wbimonitor.persistence.MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
	    query.append(template.getSelectList("M1"));
	    query.append(" FROM ");
	    query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
	    if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"queryIE_Decompose_Service_OrdersEXIT", "SQL=" + query);
    	}
		/*
		 * Fill parameters
		 */
	    java.util.List<Object> parms = getQueryWhereClauseParametersIE_Decompose_Service_OrdersEXIT(event);
	    try {
			/*
			 * Execute query
			 */
			java.util.List<com.ibm.wbimonitor.persistence.MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			/*
			 * Create bean wrapper
			 */        
			for (com.ibm.wbimonitor.persistence.MonitorContext mc : existingMCs) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
		        instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		} catch (java.sql.SQLException e) {
			throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
		}
	    return instances;
	}
		
	/**
	 * Get the where clause parameters list
	 */
	private java.util.List<Object> getQueryWhereClauseParametersIE_Decompose_Service_OrdersEXIT(EventWrapper event) throws OMRuntimeException {
        java.util.List<Object> parameters = new java.util.ArrayList<Object>();
		// The header value bound for the decompose EXIT lookup; the same 256-character limit
		// applies before binding.
		com.ibm.wbimonitor.xml.server.gen.exp.XsString xsVal1 =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)
				currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",			            java.lang.String.class));
				    
		if (xsVal1 != null) {
		    if ( xsVal1.toString().length() > 256 ) {
		    	throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal1.toString());
		    }
			parameters.add(new java.lang.String(xsVal1.toString()));
		} else {
			parameters.add(new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}
	
	/**
	 * Uses the same connect, delegate and close sequence as the other handlers. A failure while
	 * closing never replaces an earlier exception.
	 */
	@Override
	protected void handleIE_Decompose_Service_OrdersEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try {
			this.getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Decompose_Service_OrdersEXIT(event, ret);
			// Reached only if the connect and the superclass decompose EXIT handler both complete
			// without an exception.
			completed = true;
		} catch (java.sql.SQLException e) {
			throw new OMRuntimeException(e);
		} catch (javax.naming.NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				mpm.closeDataSourceConnection();
			} catch (java.sql.SQLException e) {
				// Example: if connect throws a NamingException, completed stays false, close is
				// still attempted, and a failure to close is ignored, so the caller sees the
				// wrapped NamingException.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}
}
