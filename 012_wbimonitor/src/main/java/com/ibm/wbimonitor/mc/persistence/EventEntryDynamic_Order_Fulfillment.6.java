/*
 * Connects each event-handling step inherited from BaseEventEntryDynamic_Order_Fulfillment to the
 * DYNAMICORDERFULFILLMENTMM data source, and supplies the lookup that finds which stored rows an
 * incoming event applies to. Every handle override opens the data source, delegates to the
 * superclass handler, and closes the connection in a finally block. Every query override builds
 * one parameterized SELECT on MCT_DYNMCRDRFLF_20100324113935. That SELECT keeps rows with
 * READY_FOR_DELETE = 0 whose M_DYNAMIC_ORDRFLFLLMNTNSTNCD equals the ECSParentID header value of
 * the inherited currentEvent, and wraps each row in a BeanDynamic_Order_Fulfillment. The query
 * methods and the close step all work through the shared mpm field.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryDynamic_Order_Fulfillment;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Per-instance state is the logger source name and the persistence manager; the logger itself is
 * static and shared.
 */
public class EventEntryDynamic_Order_Fulfillment extends BaseEventEntryDynamic_Order_Fulfillment {
	
	
	/**
	 * Passed as the source-class argument of every logp call; entryCount is appended once, when
	 * this instance field is initialized, so later changes to entryCount do not show in the name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.EventEntryDynamic_Order_Fulfillment:" + entryCount;
	/**
	 * Message keys for this logger resolve against the runtimeMessages resource bundle named in
	 * the second argument.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.EventEntryDynamic_Order_Fulfillment", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts null; the query methods hand this same manager both to the lookup and to every bean
	 * they create, so all beans from one query share it, and each handler closes its connection.
	 */
	private MonitorPersistentManager mpm = null;
	
	
	/**
	 * Order matters: the connection is opened before the superclass handler runs, and completed
	 * becomes true only if that handler returns normally. SQLException and NamingException from
	 * connecting or handling are wrapped in OMRuntimeException, while an OMRuntimeException from
	 * the superclass passes through unchanged.
	 */
	@Override
	protected void handleIE_Track___X0026___Manage_Service_ProvisioningENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try{
			// If connecting throws, completed stays false, the finally block still calls close,
			// and any SQLException from that close is discarded so the connect error is the one
			// that surfaces.
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Track___X0026___Manage_Service_ProvisioningENTRY(event, ret);
			completed = true;
		}catch(SQLException e){
			throw new OMRuntimeException(e);
		}catch(NamingException e){
			throw new OMRuntimeException(e);
		}finally{
			// A SQLException from closing is wrapped and thrown from this finally block only after the
			// try block completed, so an exception already leaving it, including one thrown by the
			// superclass handler, is never dropped.
			try{
				mpm.closeDataSourceConnection();
			}catch(SQLException e){
			if (completed)
				throw new OMRuntimeException(e);
			}
		}
	}
	
	
	/**
	 * Returns a list that may be empty but is never null; a SQLException from the lookup becomes
	 * an OMRuntimeException and no partial list is returned.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Track___X0026___Manage_Service_ProvisioningENTRY(EventWrapper event)
	    throws OMRuntimeException {
	
	    List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
	    StringBuilder query = new StringBuilder();
		
		// The finished statement is SELECT <template columns qualified by M1> FROM
		// DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 WHERE M1.READY_FOR_DELETE =
		// 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?), with exactly one placeholder.
		query.append("SELECT ");
		// The same template object supplies the column list here and is the first argument of the
		// lookup below.
		MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		query.append( template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM");
		query.append(".");
		query.append("MCT_DYNMCRDRFLF_20100324113935");
		query.append(" M1 ");
		// Only rows whose flag is exactly 0 qualify; a row with any other flag value, or a null
		// flag, is never matched by an event.
		query.append( "WHERE M1.READY_FOR_DELETE = 0" );
		query.append(" AND ");
		query.append("(M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
	
		// The guard skips building the string when FINER is off; the logged SQL shows the ?
		// placeholder, not the bound value.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Track___X0026___Manage_Service_ProvisioningENTRY",
	            "SQL=" + query);
		}
	
		// Built after the SQL text and before the database call, so a StringTooLongException from
		// the builder ends the method without touching the database.
		List<Object> parms = getQueryWhereClauseParametersIE_Track___X0026___Manage_Service_ProvisioningENTRY(event);
	
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// create instances
			for (MonitorContext mc: existingMCs) {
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
		 * Produces the single value bound to the query's placeholder, read from the ECSParentID
		 * text of the inherited currentEvent.
		 */
		private List<Object> getQueryWhereClauseParametersIE_Track___X0026___Manage_Service_ProvisioningENTRY(EventWrapper event) throws OMRuntimeException {

	    List<Object> parameters = new ArrayList<Object>();
	
		
		// The XPath result is cast to String and converted with null preserved, so a null result
		// reaches the else branch instead of becoming a string.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
						java.lang.String.class));
		if (xsVal1 != null) {
		// Length limit on the ID: a 256-character value is bound as is, while a 257-character
		// value throws StringTooLongException, carrying the label <non metric> and the value,
		// before any query runs.
		if (xsVal1.toString().length() > 256) {
		throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal1.toString());
		}
				parameters.add(new String(xsVal1.toString()));
		} else {
			// A VARCHAR-typed null keeps the parameter count at one; under standard SQL the
			// comparison column = NULL is never true, so the query then returns no rows and the
			// caller gets an empty list.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
	    return parameters;
	}
	
	
	/**
	 * Same open, delegate and close wrapping as the entry handler, for the exit step of this
	 * definition; a close failure is rethrown only when the superclass handler returned normally.
	 */
	@Override
	protected void handleIE_Track___X0026___Manage_Service_ProvisioningEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try{
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Track___X0026___Manage_Service_ProvisioningEXIT(event, ret);
			completed = true;
		}catch(SQLException e){
			throw new OMRuntimeException(e);
		}catch(NamingException e){
			throw new OMRuntimeException(e);
		}finally{
			try{
				mpm.closeDataSourceConnection();
			}catch(SQLException e){
			if (completed)
				throw new OMRuntimeException(e);
			}
		}
	}
	
	
	/**
	 * Identical SQL, placeholder and row wrapping to the entry query; only the method name in the
	 * log line and the parameter builder differ.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Track___X0026___Manage_Service_ProvisioningEXIT(EventWrapper event)
	    throws OMRuntimeException {
	
	    List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
	    StringBuilder query = new StringBuilder();
		
		query.append("SELECT ");
		MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		query.append( template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM");
		query.append(".");
		query.append("MCT_DYNMCRDRFLF_20100324113935");
		query.append(" M1 ");
		query.append( "WHERE M1.READY_FOR_DELETE = 0" );
		query.append(" AND ");
		query.append("(M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
	
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Track___X0026___Manage_Service_ProvisioningEXIT",
	            "SQL=" + query);
		}
	
		List<Object> parms = getQueryWhereClauseParametersIE_Track___X0026___Manage_Service_ProvisioningEXIT(event);
	
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// create instances
			for (MonitorContext mc: existingMCs) {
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
		 * Same extraction and 256-character limit as the entry builder: for example, a null
		 * ECSParentID yields [SQLNull(VARCHAR)], and the value "A1" yields ["A1"].
		 */
		private List<Object> getQueryWhereClauseParametersIE_Track___X0026___Manage_Service_ProvisioningEXIT(EventWrapper event) throws OMRuntimeException {

	    List<Object> parameters = new ArrayList<Object>();
	
		
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
						java.lang.String.class));
		if (xsVal1 != null) {
		if (xsVal1.toString().length() > 256) {
		throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal1.toString());
		}
				parameters.add(new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
	    return parameters;
	}
	
	
	/**
	 * Wraps the superclass Close_Service_Order entry handler; both the connect and the delegated
	 * handling sit inside the try, so their SQLException or NamingException is reported as
	 * OMRuntimeException.
	 */
	@Override
	protected void handleIE_Close_Service_OrderENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try{
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Close_Service_OrderENTRY(event, ret);
			completed = true;
		}catch(SQLException e){
			throw new OMRuntimeException(e);
		}catch(NamingException e){
			throw new OMRuntimeException(e);
		}finally{
			try{
				// Runs on every exit path, including after a failed connect, so a close is
				// attempted whenever the handler leaves.
				mpm.closeDataSourceConnection();
			}catch(SQLException e){
			if (completed)
				throw new OMRuntimeException(e);
			}
		}
	}
	
	
	/**
	 * Matches on the same column and the same ECSParentID value as the Track & Manage queries, so
	 * events of every definition handled here find the same rows for a given ID.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Close_Service_OrderENTRY(EventWrapper event)
	    throws OMRuntimeException {
	
	    List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
	    StringBuilder query = new StringBuilder();
		
		query.append("SELECT ");
		MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		query.append( template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM");
		query.append(".");
		query.append("MCT_DYNMCRDRFLF_20100324113935");
		query.append(" M1 ");
		query.append( "WHERE M1.READY_FOR_DELETE = 0" );
		query.append(" AND ");
		query.append("(M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
	
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Close_Service_OrderENTRY",
	            "SQL=" + query);
		}
	
		List<Object> parms = getQueryWhereClauseParametersIE_Close_Service_OrderENTRY(event);
	
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// create instances
			for (MonitorContext mc: existingMCs) {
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
		 * Returns a new one-element list on each call; the value is read again from currentEvent
		 * each time, never cached.
		 */
		private List<Object> getQueryWhereClauseParametersIE_Close_Service_OrderENTRY(EventWrapper event) throws OMRuntimeException {

	    List<Object> parameters = new ArrayList<Object>();
	
		
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
						java.lang.String.class));
		if (xsVal1 != null) {
		if (xsVal1.toString().length() > 256) {
		throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal1.toString());
		}
				parameters.add(new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
	    return parameters;
	}
	
	
	/**
	 * Exit counterpart of the Close_Service_Order handler with the same connection lifecycle;
	 * completed guards only the close-failure rethrow.
	 */
	@Override
	protected void handleIE_Close_Service_OrderEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try{
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Close_Service_OrderEXIT(event, ret);
			completed = true;
		}catch(SQLException e){
			throw new OMRuntimeException(e);
		}catch(NamingException e){
			throw new OMRuntimeException(e);
		}finally{
			try{
				mpm.closeDataSourceConnection();
			}catch(SQLException e){
			if (completed)
				throw new OMRuntimeException(e);
			}
		}
	}
	
	
	/**
	 * No ORDER BY is added, so callers must not rely on the order of the returned beans.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Close_Service_OrderEXIT(EventWrapper event)
	    throws OMRuntimeException {
	
	    List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
	    StringBuilder query = new StringBuilder();
		
		query.append("SELECT ");
		MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		query.append( template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM");
		query.append(".");
		query.append("MCT_DYNMCRDRFLF_20100324113935");
		query.append(" M1 ");
		query.append( "WHERE M1.READY_FOR_DELETE = 0" );
		query.append(" AND ");
		query.append("(M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
	
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Close_Service_OrderEXIT",
	            "SQL=" + query);
		}
	
		List<Object> parms = getQueryWhereClauseParametersIE_Close_Service_OrderEXIT(event);
	
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// create instances
			for (MonitorContext mc: existingMCs) {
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
		 * Produces the bound value for the Close_Service_Order exit query, using the same null
		 * handling and length rule as the other builders.
		 */
		private List<Object> getQueryWhereClauseParametersIE_Close_Service_OrderEXIT(EventWrapper event) throws OMRuntimeException {

	    List<Object> parameters = new ArrayList<Object>();
	
		
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
						java.lang.String.class));
		if (xsVal1 != null) {
		if (xsVal1.toString().length() > 256) {
		throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal1.toString());
		}
				parameters.add(new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
	    return parameters;
	}
	
	
	/**
	 * Applies the connection lifecycle to the Decompose_Resource_Orders entry step; the superclass
	 * handler runs only after connectToDataSource has returned.
	 */
	@Override
	protected void handleIE_Decompose_Resource_OrdersENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try{
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Decompose_Resource_OrdersENTRY(event, ret);
			completed = true;
		}catch(SQLException e){
			throw new OMRuntimeException(e);
		}catch(NamingException e){
			throw new OMRuntimeException(e);
		}finally{
			try{
				mpm.closeDataSourceConnection();
			}catch(SQLException e){
			if (completed)
				throw new OMRuntimeException(e);
			}
		}
	}
	
	
	/**
	 * The lookup receives the SQL text and the one-element parameter list separately, so the
	 * ECSParentID value is bound to the placeholder, not spliced into the SQL string.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Decompose_Resource_OrdersENTRY(EventWrapper event)
	    throws OMRuntimeException {
	
	    List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
	    StringBuilder query = new StringBuilder();
		
		query.append("SELECT ");
		MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		query.append( template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM");
		query.append(".");
		query.append("MCT_DYNMCRDRFLF_20100324113935");
		query.append(" M1 ");
		query.append( "WHERE M1.READY_FOR_DELETE = 0" );
		query.append(" AND ");
		query.append("(M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
	
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Decompose_Resource_OrdersENTRY",
	            "SQL=" + query);
		}
	
		List<Object> parms = getQueryWhereClauseParametersIE_Decompose_Resource_OrdersENTRY(event);
	
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// create instances
			for (MonitorContext mc: existingMCs) {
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
		 * For the Decompose_Resource_Orders entry query: an ID over 256 characters aborts event
		 * processing here with StringTooLongException instead of being truncated.
		 */
		private List<Object> getQueryWhereClauseParametersIE_Decompose_Resource_OrdersENTRY(EventWrapper event) throws OMRuntimeException {

	    List<Object> parameters = new ArrayList<Object>();
	
		
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
						java.lang.String.class));
		if (xsVal1 != null) {
		if (xsVal1.toString().length() > 256) {
		throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("<non metric>", xsVal1.toString());
		}
				parameters.add(new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
	    return parameters;
	}
	
	
	/**
	 * Exit counterpart for Decompose_Resource_Orders; with the same try/finally shape, a failure
	 * in the superclass handler still leads to a close attempt.
	 */
	@Override
	protected void handleIE_Decompose_Resource_OrdersEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		boolean completed = false;
		try{
			getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
			super.handleIE_Decompose_Resource_OrdersEXIT(event, ret);
			completed = true;
		}catch(SQLException e){
			throw new OMRuntimeException(e);
		}catch(NamingException e){
			throw new OMRuntimeException(e);
		}finally{
			try{
				mpm.closeDataSourceConnection();
			}catch(SQLException e){
			if (completed)
				throw new OMRuntimeException(e);
			}
		}
	}
	
	
	/**
	 * Same statement and row wrapping as the other query overrides; the method name passed to logp
	 * identifies this exit query in FINER traces.
	 */
	@Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Decompose_Resource_OrdersEXIT(EventWrapper event)
	    throws OMRuntimeException {
	
	    List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
	    StringBuilder query = new StringBuilder();
		
		query.append("SELECT ");
		MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
		query.append( template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("DYNAMICORDERFULFILLMENTMM");
		query.append(".");
		query.append("MCT_DYNMCRDRFLF_20100324113935");
		query.append(" M1 ");
		query.append( "WHERE M1.READY_FOR_DELETE = 0" );
		query.append(" AND ");
		query.append("(M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
	
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Decompose_Resource_OrdersEXIT",
	            "SQL=" + query);
		}
	
		List<Object> parms = getQueryWhereClauseParametersIE_Decompose_Resource_OrdersEXIT(event);
	
		try {
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
	
			// create instances
			for (MonitorContext mc: existingMCs) {
				Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
	
				instances.add(instance);
			}
	
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
	
		// Always the list created at the start; a failed lookup throws instead of returning a
		// partial list.
		return instances;
	}
	

}
