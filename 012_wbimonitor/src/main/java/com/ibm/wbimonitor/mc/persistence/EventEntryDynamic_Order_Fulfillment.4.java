/*
 * Extends the order-fulfillment event-entry base class so that several inbound-event handlers run
 * inside a database connection and find the monitoring contexts the events belong to. Each
 * overridden handle method opens a connection to the DYNAMICORDERFULFILLMENTMM data source,
 * delegates the real handling to the superclass, and closes the connection in a finally block.
 * Each query method builds one SQL SELECT over the monitoring-context table, binds one value read
 * from the current event's header, and wraps each returned MonitorContext in a new bean. The mpm
 * field is shared by the handlers, which close it, and by the query methods, which search with it
 * and hand it to every bean they create.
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * The handler/query/parameter trio is repeated per inbound event with identical SQL and binding,
 * so a change to the lookup key or table must be made in every copy to keep the events consistent.
 */
public class EventEntryDynamic_Order_Fulfillment extends BaseEventEntryDynamic_Order_Fulfillment{
	
	/**
	 * Per-instance source-class name passed to logp; appending entryCount makes log lines from
	 * different entries distinguishable even though they share the static logger below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.EventEntryDynamic_Order_Fulfillment:" + entryCount;
    
    /**
     * Logger looked up with a resource bundle name, so message keys logged through it can be
     * resolved against that bundle.
     */
    private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.EventEntryDynamic_Order_Fulfillment",
		"com.ibm.wbimonitor.server.common.runtimeMessages");
    
	/**
	 * Starts null and is read without a null check by every handler's finally block and by every
	 * query method.
	 */
	private MonitorPersistentManager mpm = null;

    @Override
    protected void handleIE_Issue_Customer_OrdersEXIT( 
			EventWrapper event,
			IEDefinitionProcessingResult ret )
    throws OMRuntimeException {
    	// Records whether the superclass handling returned normally, which decides below whether a
    	// failure to close the connection is reported or dropped.
    	boolean completed = false;
    	try{
    		// The connection must be opened before the superclass runs, since the handling it
    		// performs can issue SQL through the persistence manager.
    		getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
    		
			super.handleIE_Issue_Customer_OrdersEXIT(event, ret);
    		completed = true;

		
		}catch(java.sql.SQLException e){
			// Checked JDBC and JNDI failures are wrapped so the method only has to declare
			// OMRuntimeException.
			throw new OMRuntimeException(e);
		}catch(NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			try{
				// Runs on success and on failure alike, so the connection is released even when
				// the superclass throws.
				mpm.closeDataSourceConnection();
			}catch(java.sql.SQLException e){
				// When handling already failed, a close failure is swallowed so it does not
				// replace the original exception; when handling succeeded, the close failure is
				// rethrown wrapped.
				if (completed)
					throw new OMRuntimeException(e);
			}
			
		}
    }

    /**
     * Returns the live monitoring contexts whose instance-identifier column equals the event's
     * ECSParentID value, each wrapped as a bean; an empty list, never null, when nothing matches.
     */
    @Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Issue_Customer_OrdersEXIT( EventWrapper event )
		throws OMRuntimeException{
        StringBuilder query = null;
        List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
        query = new StringBuilder("SELECT ");
        // The template supplies both the column list for the SELECT and the shape into which each
        // result row is read.
        MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
        // Column names are prefixed with the alias M1, which must match the alias given to the
        // table in the FROM clause below.
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935");
        // Rows flagged READY_FOR_DELETE are excluded, so contexts pending deletion are never
        // returned; the single ? placeholder is filled from the parameter list built below.
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (" + 
				"M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
		
        
        // The guard avoids building the log string when FINER is off; only the SQL text is logged,
        // not the bound value.
        if(logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Issue_Customer_OrdersEXIT", "SQL=" + query);
      
        // Must return exactly one element, matching the one placeholder in the WHERE clause.
        List<Object> parms = getQueryWhereClauseParametersIE_Issue_Customer_OrdersEXIT(event);
       
        
        try{
        List<MonitorContext> existingMCs = null;
        {
        	// The query text and its parameters are passed separately, so the event value is bound
        	// rather than spliced into the SQL.
        	existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms );
        }

        
        Dynamic_Order_Fulfillment instance = null;
		Iterator<MonitorContext> itr = existingMCs.iterator();
		while(itr.hasNext()){
			MonitorContext mc = itr.next();
			// Each context gets its own bean built from the same configuration, and every bean
			// shares this object's persistence manager rather than opening its own.
			instance = new BeanDynamic_Order_Fulfillment(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		  } 
        }catch(SQLException e){
    		// Only SQLException is wrapped here; a StringTooLongException from the parameter
    		// builder is thrown earlier, outside this try.
    		throw new OMRuntimeException(e);
    	}
		return instances;
	}
    /**
     * Reads the ECSParentID text from the current event header and turns it into the single bind
     * value for the lookup query.
     */
    private List<Object> getQueryWhereClauseParametersIE_Issue_Customer_OrdersEXIT( EventWrapper event)
    throws OMRuntimeException{
		XsString xsVal1;
    	List<Object> parameters = new ArrayList<Object> ();
						// The PreservingNull conversion keeps an absent value as null instead of
						// an empty string, so a missing header field can be told apart from an
						// empty one.
						xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)
		currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		if(xsVal1 != null){
			// Values over 256 characters are rejected rather than truncated: a 257-character ID
			// throws, while a 256-character one is bound as is.
			if(xsVal1.toString().length()> 256)
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			// The copy is bound as a plain java.lang.String, not the XsString wrapper.
			parameters.add(new String(xsVal1.toString()));
		}else{
			// A typed SQL NULL is bound so the driver knows the column type; under standard SQL
			// comparison rules, "= NULL" is never true, so this case matches no rows.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
    }


    /**
     * Same connect/delegate/close bracket as the Issue Customer Orders exit handler, here around
     * the Track & Manage Order Handling entry event.
     */
    @Override
    protected void handleIE_Track__X0026__Manage_Order_HandlingENTRY( 
			EventWrapper event,
			IEDefinitionProcessingResult ret )
    throws OMRuntimeException {
    	boolean completed = false;
    	try{
    		// Connection opened before delegating, for the same reason as in the first handler.
    		getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
    		
			super.handleIE_Track__X0026__Manage_Order_HandlingENTRY(event, ret);
    		completed = true;

		
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			try{
				// Released in all outcomes; the completed flag below again decides whether a close
				// error surfaces.
				mpm.closeDataSourceConnection();
			}catch(java.sql.SQLException e){
				if (completed)
					throw new OMRuntimeException(e);
			}
			
		}
    }

    /**
     * Identical lookup to the Issue Customer Orders exit query; only the method name used in the
     * log record differs.
     */
    @Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Track__X0026__Manage_Order_HandlingENTRY( EventWrapper event )
		throws OMRuntimeException{
        StringBuilder query = null;
        List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
        query = new StringBuilder("SELECT ");
        MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (" + 
				"M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
		
        
        if(logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Track__X0026__Manage_Order_HandlingENTRY", "SQL=" + query);
      
        // One-element list bound to the single placeholder, built by the matching helper below.
        List<Object> parms = getQueryWhereClauseParametersIE_Track__X0026__Manage_Order_HandlingENTRY(event);
       
        
        try{
        List<MonitorContext> existingMCs = null;
        {
        	existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms );
        }

        
        Dynamic_Order_Fulfillment instance = null;
		Iterator<MonitorContext> itr = existingMCs.iterator();
		while(itr.hasNext()){
			MonitorContext mc = itr.next();
			// One bean per returned context, each sharing mpm.
			instance = new BeanDynamic_Order_Fulfillment(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		  } 
        }catch(SQLException e){
    		throw new OMRuntimeException(e);
    	}
		return instances;
	}
    /**
     * Same ECSParentID extraction and 256-character limit as the first parameter builder.
     */
    private List<Object> getQueryWhereClauseParametersIE_Track__X0026__Manage_Order_HandlingENTRY( EventWrapper event)
    throws OMRuntimeException{
		XsString xsVal1;
    	List<Object> parameters = new ArrayList<Object> ();
						xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)
		currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		if(xsVal1 != null){
			if(xsVal1.toString().length()> 256)
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
    }


    /**
     * Connection bracket around the superclass handling of the Track & Manage Order Handling exit
     * event.
     */
    @Override
    protected void handleIE_Track__X0026__Manage_Order_HandlingEXIT( 
			EventWrapper event,
			IEDefinitionProcessingResult ret )
    throws OMRuntimeException {
    	boolean completed = false;
    	try{
    		getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
    		
			super.handleIE_Track__X0026__Manage_Order_HandlingEXIT(event, ret);
    		completed = true;

		
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			try{
				mpm.closeDataSourceConnection();
			}catch(java.sql.SQLException e){
				// Close failure is reported only when handling succeeded, so it never hides an
				// earlier exception.
				if (completed)
					throw new OMRuntimeException(e);
			}
			
		}
    }

    /**
     * Same SELECT and filter as the other queries, logged under this method's name.
     */
    @Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Track__X0026__Manage_Order_HandlingEXIT( EventWrapper event )
		throws OMRuntimeException{
        StringBuilder query = null;
        List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
        query = new StringBuilder("SELECT ");
        MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (" + 
				"M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
		
        
        if(logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Track__X0026__Manage_Order_HandlingEXIT", "SQL=" + query);
      
        // The helper below supplies the single bind value.
        List<Object> parms = getQueryWhereClauseParametersIE_Track__X0026__Manage_Order_HandlingEXIT(event);
       
        
        try{
        List<MonitorContext> existingMCs = null;
        {
        	existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms );
        }

        
        Dynamic_Order_Fulfillment instance = null;
		Iterator<MonitorContext> itr = existingMCs.iterator();
		while(itr.hasNext()){
			MonitorContext mc = itr.next();
			instance = new BeanDynamic_Order_Fulfillment(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		  } 
        }catch(SQLException e){
    		throw new OMRuntimeException(e);
    	}
		return instances;
	}
    /**
     * Null header value becomes a typed VARCHAR NULL; an over-long value throws
     * StringTooLongException before any SQL runs.
     */
    private List<Object> getQueryWhereClauseParametersIE_Track__X0026__Manage_Order_HandlingEXIT( EventWrapper event)
    throws OMRuntimeException{
		XsString xsVal1;
    	List<Object> parameters = new ArrayList<Object> ();
						xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)
		currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		if(xsVal1 != null){
			if(xsVal1.toString().length()> 256)
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
    }


    /**
     * Connection bracket around the superclass handling of the Issue Completed Customer Order
     * entry event.
     */
    @Override
    protected void handleIE_Issue_Completed_Customer_OrderENTRY( 
			EventWrapper event,
			IEDefinitionProcessingResult ret )
    throws OMRuntimeException {
    	boolean completed = false;
    	try{
    		// Opened first so the delegated handling can reach the database.
    		getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
    		
			super.handleIE_Issue_Completed_Customer_OrderENTRY(event, ret);
    		completed = true;

		
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			try{
				mpm.closeDataSourceConnection();
			}catch(java.sql.SQLException e){
				if (completed)
					throw new OMRuntimeException(e);
			}
			
		}
    }

    /**
     * Returns beans for non-deleted contexts whose identifier column equals the event's
     * ECSParentID, or an empty list.
     */
    @Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Issue_Completed_Customer_OrderENTRY( EventWrapper event )
		throws OMRuntimeException{
        StringBuilder query = null;
        List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
        query = new StringBuilder("SELECT ");
        MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (" + 
				"M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
		
        
        if(logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Issue_Completed_Customer_OrderENTRY", "SQL=" + query);
      
        List<Object> parms = getQueryWhereClauseParametersIE_Issue_Completed_Customer_OrderENTRY(event);
       
        
        try{
        List<MonitorContext> existingMCs = null;
        {
        	// Query text and bind list go to the persistence manager separately.
        	existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms );
        }

        
        Dynamic_Order_Fulfillment instance = null;
		Iterator<MonitorContext> itr = existingMCs.iterator();
		while(itr.hasNext()){
			MonitorContext mc = itr.next();
			instance = new BeanDynamic_Order_Fulfillment(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		  } 
        }catch(SQLException e){
    		throw new OMRuntimeException(e);
    	}
		return instances;
	}
    /**
     * Builds the one-element bind list: the ECSParentID string, or a typed NULL when the event
     * lacks it.
     */
    private List<Object> getQueryWhereClauseParametersIE_Issue_Completed_Customer_OrderENTRY( EventWrapper event)
    throws OMRuntimeException{
		XsString xsVal1;
    	List<Object> parameters = new ArrayList<Object> ();
						xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)
		currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		if(xsVal1 != null){
			if(xsVal1.toString().length()> 256)
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
    }


    /**
     * Connection bracket around the superclass handling of the Issue Completed Customer Order exit
     * event.
     */
    @Override
    protected void handleIE_Issue_Completed_Customer_OrderEXIT( 
			EventWrapper event,
			IEDefinitionProcessingResult ret )
    throws OMRuntimeException {
    	boolean completed = false;
    	try{
    		getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
    		
			super.handleIE_Issue_Completed_Customer_OrderEXIT(event, ret);
    		completed = true;

		
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			try{
				// Runs even if delegation threw; a close error only propagates after successful
				// handling.
				mpm.closeDataSourceConnection();
			}catch(java.sql.SQLException e){
				if (completed)
					throw new OMRuntimeException(e);
			}
			
		}
    }

    /**
     * Same lookup as the other query methods, with this method's name in the FINER log record.
     */
    @Override
	protected Collection<Dynamic_Order_Fulfillment> queryIE_Issue_Completed_Customer_OrderEXIT( EventWrapper event )
		throws OMRuntimeException{
        StringBuilder query = null;
        List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
        query = new StringBuilder("SELECT ");
        MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (" + 
				"M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");
		
        
        if(logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Issue_Completed_Customer_OrderEXIT", "SQL=" + query);
      
        List<Object> parms = getQueryWhereClauseParametersIE_Issue_Completed_Customer_OrderEXIT(event);
       
        
        try{
        List<MonitorContext> existingMCs = null;
        {
        	// Result contexts are converted to beans in the loop below in the order the manager
        	// returns them.
        	existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms );
        }

        
        Dynamic_Order_Fulfillment instance = null;
		Iterator<MonitorContext> itr = existingMCs.iterator();
		while(itr.hasNext()){
			MonitorContext mc = itr.next();
			instance = new BeanDynamic_Order_Fulfillment(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		  } 
        }catch(SQLException e){
    		throw new OMRuntimeException(e);
    	}
		return instances;
	}
    /**
     * Same extraction, null handling and 256-character check as the other parameter builders.
     */
    private List<Object> getQueryWhereClauseParametersIE_Issue_Completed_Customer_OrderEXIT( EventWrapper event)
    throws OMRuntimeException{
		XsString xsVal1;
    	List<Object> parameters = new ArrayList<Object> ();
						xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)
		currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		if(xsVal1 != null){
			if(xsVal1.toString().length()> 256)
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}else{
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
    }


    /**
     * Connection bracket around the superclass handling of the Close Customer Order entry event;
     * no query override accompanies this handler.
     */
    @Override
    protected void handleIE_Close_Customer_OrderENTRY( 
			EventWrapper event,
			IEDefinitionProcessingResult ret )
    throws OMRuntimeException {
    	boolean completed = false;
    	try{
    		// Connects before delegating, like every other handler here.
    		getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
    		
			super.handleIE_Close_Customer_OrderENTRY(event, ret);
    		completed = true;

		
		}catch(java.sql.SQLException e){
			throw new OMRuntimeException(e);
		}catch(NamingException e){
			throw new OMRuntimeException(e);
		}
		finally{
			try{
				// Always attempted; the flag below keeps a close error from masking a failure in
				// the handling itself.
				mpm.closeDataSourceConnection();
			}catch(java.sql.SQLException e){
				if (completed)
					throw new OMRuntimeException(e);
			}
			
		}
    }

    
}
