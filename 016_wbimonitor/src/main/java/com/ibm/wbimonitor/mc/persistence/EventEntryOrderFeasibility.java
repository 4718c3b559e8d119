/*
 * Routes persistence for the OrderFeasibility monitoring context around the superclass event
 * handlers. Each handle method opens a connection on the instance's shared
 * MonitorPersistentManager, calls the same-named superclass handler, and closes the connection in
 * a finally block. The query methods build one SELECT over the context table, filtered on the
 * M_PERFRMCSTMRRDRFSBLTYNSTNCD column and a zero READY_FOR_DELETE flag. Each binds one value read
 * from the current event's header and wraps every returned row in a BeanOrderFeasibility that
 * shares the manager. The create methods build a fresh instance stamped with the event's creation
 * time, and the two correlate methods return matching instance ids for a fragment. The query
 * methods read the mpm field directly, so getMonitorPersistentMgr must already have run and a
 * connection must be open when they are called.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryOrderFeasibility;
import com.ibm.wbimonitor.mc.BaseOrderFeasibility;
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
 * Each construction takes the next value of the static counter. Every instance therefore carries
 * its own number inside LOGGER_NAME, while all instances share the one static logger.
 */
public class EventEntryOrderFeasibility extends
		BaseEventEntryOrderFeasibility {
	/**
	 * Shared by all instances and advanced by one on each construction through the entryCount
	 * initializer; it starts at 1.
	 */
	public static int counter = 1;
	/**
	 * Takes the counter's current value and then increments it: the first instance gets 1, the
	 * second 2, and so on.
	 */
	private int entryCount = counter++;
    /**
     * Passed as the source-class argument of logp, so trace lines name the instance that wrote
     * them; for the third instance the name ends in ":3".
     */
    private String LOGGER_NAME = new StringBuilder().append("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.persistence.EventEntryOrderFeasibility").append(":").append(entryCount).toString();
    /**
     * Built once for the class with the runtime message bundle; every instance logs through it,
     * and only the source name passed to logp differs.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.persistence.EventEntryOrderFeasibility", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * The same digits are handed to setVersionNumber and form the suffix of the table name in
	 * every query below.
	 */
	public static final long VERSION = 20090622201150L;
	
	/**
	 * Stays null until getMonitorPersistentMgr first runs. After that the one manager is reused
	 * for every call on this instance and handed to every bean that the query and create methods
	 * build.
	 */
	private MonitorPersistentManager mpm = null;
	
	/**
	 * Returns the mciId of every monitoring context whose key column equals the fragment's
	 * ECSCurrentID header value, up to 1000 of them. It returns an empty list when none match and
	 * opens and closes its own connection.
	 */
	protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry) throws OMRuntimeException 
	{
		List<Long> ret = new ArrayList<Long> ();
    	// Stays false unless the whole lookup finishes; the finally block reads it.
    	boolean completed = false;
    	try
    	{
    		// Creates the manager on first use before connecting, so a NamingException from the
    		// data source lookup can surface here and is wrapped below.
    		getMonitorPersistentMgr().connectToDataSource("OrderFeasibilityProcessMM");
  	  	    // The template tells the manager which table and columns to read.
  	  	    MonitorContext mcTemplate = BeanOrderFeasibility.getMonitorContextTemplate();
  	  	    String keyCol;
	  	  	    	keyCol = "M_PERFRMCSTMRRDRFSBLTYNSTNCD";
  	  	    // Reads the ECSCurrentID text from the fragment's cached event; the cast holds because
  	  	    // String.class is the requested result type.
  	  	    String processInstanceID =(String)fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class);
	  	  	// Gives "(M_PERFRMCSTMRRDRFSBLTYNSTNCD=?)". The id is bound to the placeholder rather
	  	  	// than spliced into the SQL text.
	  	  	String where = "(" + keyCol + "=?)";
	  	  	// At most 1000 contexts come back, so an id shared by more rows yields only the first
	  	  	// 1000 the manager returns.
	  	  	List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate,where,Arrays.asList(new String[] {processInstanceID}),1000);
	  	  	for(MonitorContext mc: matchingMCs)
	  	  	{	
	  	  		// Only the ids are kept; the context objects themselves are not returned.
	  	  		ret.add(mc.getMciId());
	  	  	}
    		completed = true;
    	}
    	catch (SQLException e)
    	{
    		// Both checked failures are rethrown as OMRuntimeException, the only exception the
    		// method declares.
    		throw new OMRuntimeException(e);
    	}
    	catch (NamingException e)
    	{
    		throw new OMRuntimeException(e);
    	}
    	finally
    	{
    		// Runs on every exit path. A close failure is thrown only after the try block completed,
    		// so it never hides an earlier error.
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
	 * Performs the same lookup as correlateTransferEventToInstances, narrowed to contexts whose
	 * TRANSFER_SOURCE column is set.
	 */
	protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry) throws OMRuntimeException 
	{
		List<Long> ret = new ArrayList<Long> ();
    	boolean completed = false;
    	try
    	{
    		getMonitorPersistentMgr().connectToDataSource("OrderFeasibilityProcessMM");
  	  	    MonitorContext mcTemplate = BeanOrderFeasibility.getMonitorContextTemplate();
  	  	    String keyCol;
	  	  	    	keyCol = "M_PERFRMCSTMRRDRFSBLTYNSTNCD";
  	  	    String processInstanceID =(String)fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class);
	  	  	// Example: the clause reads "(M_PERFRMCSTMRRDRFSBLTYNSTNCD=?) and (TRANSFER_SOURCE is
	  	  	// not null)". It still has a single placeholder, so the one-element parameter list
	  	  	// still fits.
	  	  	String where = "(" + keyCol + "=?)" + " and (" + "TRANSFER_SOURCE" + " is not null)";
	  	  	// Uses the same 1000-row cap as the unfiltered lookup.
	  	  	List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate,where,Arrays.asList(new String[] {processInstanceID}),1000);
	  	  	for(MonitorContext mc: matchingMCs)
	  	  	{	
	  	  		ret.add(mc.getMciId());
	  	  	}
    		completed = true;
    	}
    	catch (SQLException e)
    	{
    		throw new OMRuntimeException(e);
    	}
    	catch (NamingException e)
    	{
    		throw new OMRuntimeException(e);
    	}
    	finally
    	{
    		try {
    			mpm.closeDataSourceConnection();
    		} catch (SQLException e) {
    			// As in the unfiltered lookup, a close failure is rethrown only when the query
    			// itself got through.
    			if (completed)
	    			throw new OMRuntimeException(e);
    		}
    	}
    	return ret;	
	}
    
	
    // Lazily creates the persistence manager and looks up its data source on first use.
    private MonitorPersistentManager getMonitorPersistentMgr() throws  NamingException
    {
        // The null check makes creation happen once per instance; later calls return the same
        // manager without another lookup.
        if(mpm == null)
        {
            mpm = new MonitorPersistentManager();
            mpm.lookupDataSource();
            // Uses the same value as VERSION.
            mpm.setVersionNumber(20090622201150L);
        }
        return mpm;
    }

   
	/**
	 * Keeps a connection open for the whole superclass handler, so any database work done through
	 * mpm during this call has a live connection. The connection is closed in finally.
	 */
	protected void  handleIE_ReplyEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
    	boolean completed = false;
    	try
    	{
    		// Upper-case data source name, used by every handle method; only the correlate methods
    		// pass the mixed-case form.
    		getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
            // ret goes to the superclass unchanged; this wrapper adds nothing to it.
            super.handleIE_ReplyEXIT(event, ret);
    		// Set only after the superclass returns normally, so a close failure cannot replace an
    		// exception thrown by the handler.
    		completed = true;
    	}
    	catch (SQLException e)
    	{
    		// SQL and naming failures are both wrapped, so callers only ever see
    		// OMRuntimeException from this wrapper.
    		throw new OMRuntimeException(e);
    	}
    	catch (NamingException e)
    	{
    		throw new OMRuntimeException(e);
    	}
    	finally
    	{
    		try {
    			mpm.closeDataSourceConnection();
    		} catch (SQLException e) {
    			if (completed)
	    			throw new OMRuntimeException(e);
    		}
    	}
	}
	
	
    /**
     * Returns one bean per context row not flagged READY_FOR_DELETE whose key column matches the
     * event's ECSParentID, or an empty list. The assembled SQL reads "SELECT <columns> FROM
     * ORDERFEASIBILITYPROCESSMM.MCT_ORDERFSBLTY_20090622201150 M1 WHERE M1.READY_FOR_DELETE = 0
     * AND (M1.M_PERFRMCSTMRRDRFSBLTYNSTNCD = ?)".
     */
    protected Collection<OrderFeasibility> queryIE_ReplyEXIT(EventWrapper event) throws OMRuntimeException
    {
        List<OrderFeasibility> instances = new ArrayList<OrderFeasibility>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
    	MonitorContext template = BeanOrderFeasibility.getMonitorContextTemplate();
        // The column list is qualified with the M1 alias that the FROM clause defines, so both
        // strings must use the same alias.
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("ORDERFEASIBILITYPROCESSMM.MCT_ORDERFSBLTY_20090622201150");
        // Rows with a nonzero READY_FOR_DELETE are skipped. The single ? takes the one parameter
        // built below.
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_PERFRMCSTMRRDRFSBLTYNSTNCD = ?)");
        // The check skips building the "SQL=" message when FINER tracing is off.
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReplyEXIT","SQL=" + query);
        }

        // Built outside the try, so a StringTooLongException reaches the caller directly instead
        // of passing through the SQLException handler.
        List<Object> parms = getQueryWhereClauseParametersIE_ReplyEXIT(event);

        try{
            // Calls mpm without connecting, so it needs a connection already opened by its caller.
            List<MonitorContext>	existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

            for (MonitorContext mc: existingMCs) {
                // Each row gets its own bean that shares this object's manager and holds the
                // loaded context.
                OrderFeasibility instance =  new BeanOrderFeasibility(getConfig()) ;
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            // An empty list, not null, is returned when no row matches.
            return instances;
        }catch(SQLException e){
            throw new OMRuntimeException(e);
        }

    }
    /**
     * Produces the one-element parameter list for queryIE_ReplyEXIT from the ECSParentID header of
     * currentEvent.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReplyEXIT(EventWrapper event) throws OMRuntimeException
	{
        List<Object> parameters = new ArrayList<Object>();
        // A null result takes the SQLNull branch below.
        XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(
        		(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
        if (xsValue!=null)
        {
            // Values longer than 256 characters throw StringTooLongException. A 256-character id
            // is still accepted; a 257-character one is not.
            if ( xsValue.toString().length () > 256)
            {
                throw new StringTooLongException ("<non metric>", xsValue.toString());
            }
            // The bound value is a new String copied from the converted text.
            String temp = new String(xsValue.toString()) ;
            parameters.add(temp);
        }
        else
        {
            // Binds a typed null in place of a string. Because = against NULL is never true in
            // SQL, the query then returns no rows.
            parameters.add(new SQLNull(12));
        }
        return parameters;
	}


			
	/**
	 * Uses the same connect, delegate and close pattern as handleIE_ReplyEXIT, around the
	 * Decompose_Product_OrderEXIT superclass handler.
	 */
	protected void  handleIE_Decompose_Product_OrderEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
    	boolean completed = false;
    	try
    	{
    		getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
            super.handleIE_Decompose_Product_OrderEXIT(event, ret);
    		completed = true;
    	}
    	catch (SQLException e)
    	{
    		throw new OMRuntimeException(e);
    	}
    	catch (NamingException e)
    	{
    		throw new OMRuntimeException(e);
    	}
    	finally
    	{
    		try {
    			mpm.closeDataSourceConnection();
    		} catch (SQLException e) {
    			// A close error is raised only when the superclass handler finished; otherwise the
    			// handler's exception propagates.
    			if (completed)
	    			throw new OMRuntimeException(e);
    		}
    	}
	}
	
	
    /**
     * Builds the same SQL text as queryIE_ReplyEXIT. It differs only in its trace method name and
     * its parameter helper, which also reads ECSParentID.
     */
    protected Collection<OrderFeasibility> queryIE_Decompose_Product_OrderEXIT(EventWrapper event) throws OMRuntimeException
    {
        List<OrderFeasibility> instances = new ArrayList<OrderFeasibility>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
    	MonitorContext template = BeanOrderFeasibility.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("ORDERFEASIBILITYPROCESSMM.MCT_ORDERFSBLTY_20090622201150");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_PERFRMCSTMRRDRFSBLTYNSTNCD = ?)");
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Decompose_Product_OrderEXIT","SQL=" + query);
        }

        // Computed before the query runs; an over-long header value stops the method before any
        // database call.
        List<Object> parms = getQueryWhereClauseParametersIE_Decompose_Product_OrderEXIT(event);

        try{
            // Runs on whatever connection mpm currently holds.
            List<MonitorContext>	existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

            for (MonitorContext mc: existingMCs) {
                OrderFeasibility instance =  new BeanOrderFeasibility(getConfig()) ;
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        }catch(SQLException e){
            throw new OMRuntimeException(e);
        }

    }
    /**
     * Reads ECSParentID, the same header as the ReplyEXIT helper, with the same 256-character
     * limit and null handling.
     */
    private List<Object> getQueryWhereClauseParametersIE_Decompose_Product_OrderEXIT(EventWrapper event) throws OMRuntimeException
	{
        List<Object> parameters = new ArrayList<Object>();
        XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(
        		(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
        if (xsValue!=null)
        {
            if ( xsValue.toString().length () > 256)
            {
                throw new StringTooLongException ("<non metric>", xsValue.toString());
            }
            String temp = new String(xsValue.toString()) ;
            parameters.add(temp);
        }
        else
        {
            // A missing ECSParentID makes the parent-keyed query return nothing, because the
            // comparison is with NULL.
            parameters.add(new SQLNull(12));
        }
        return parameters;
	}


			
	/**
	 * Opens a connection around the superclass ENTRY handler and closes it in finally, like the
	 * other handle methods.
	 */
	protected void  handleIE_PerformCustomerOrderFeasibilityENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
	{
    	boolean completed = false;
    	try
    	{
    		getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
            // Anything this handler does through mpm, including building a new instance through
            // the create method's shared manager, sees the connection opened just above.
            super.handleIE_PerformCustomerOrderFeasibilityENTRY(event, ret);
    		completed = true;
    	}
    	catch (SQLException e)
    	{
    		throw new OMRuntimeException(e);
    	}
    	catch (NamingException e)
    	{
    		throw new OMRuntimeException(e);
    	}
    	finally
    	{
    		try {
    			mpm.closeDataSourceConnection();
    		} catch (SQLException e) {
    			if (completed)
	    			throw new OMRuntimeException(e);
    		}
    	}
	}
	
	
    /**
     * Matches the key column against ECSCurrentID rather than ECSParentID, because its helper
     * reads the current-ID header.
     */
    protected Collection<OrderFeasibility> queryIE_PerformCustomerOrderFeasibilityENTRY(EventWrapper event) throws OMRuntimeException
    {
        List<OrderFeasibility> instances = new ArrayList<OrderFeasibility>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
    	MonitorContext template = BeanOrderFeasibility.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("ORDERFEASIBILITYPROCESSMM.MCT_ORDERFSBLTY_20090622201150");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_PERFRMCSTMRRDRFSBLTYNSTNCD = ?)");
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_PerformCustomerOrderFeasibilityENTRY","SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_PerformCustomerOrderFeasibilityENTRY(event);

        try{
            // Each matching context becomes one bean; duplicates in the key column give several
            // beans for one event.
            List<MonitorContext>	existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

            for (MonitorContext mc: existingMCs) {
                OrderFeasibility instance =  new BeanOrderFeasibility(getConfig()) ;
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        }catch(SQLException e){
            throw new OMRuntimeException(e);
        }

    }
    /**
     * Builds the single parameter from the ECSCurrentID header of currentEvent.
     */
    private List<Object> getQueryWhereClauseParametersIE_PerformCustomerOrderFeasibilityENTRY(EventWrapper event) throws OMRuntimeException
	{
        List<Object> parameters = new ArrayList<Object>();
        XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(
        		(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
        if (xsValue!=null)
        {
            // Same 256-character ceiling as the other helpers; for example, an id of 300
            // characters throws here before any SQL runs.
            if ( xsValue.toString().length () > 256)
            {
                throw new StringTooLongException ("<non metric>", xsValue.toString());
            }
            String temp = new String(xsValue.toString()) ;
            parameters.add(temp);
        }
        else
        {
            // A missing current ID gives a NULL parameter and so an empty result.
            parameters.add(new SQLNull(12));
        }
        return parameters;
	}

    /**
     * Builds a new instance for this event. It gets the shared manager, metric defaults, the key
     * values taken from the event, and a new monitoring context stamped with the event's creation
     * time.
     */
    protected  BaseOrderFeasibility createIE_PerformCustomerOrderFeasibilityENTRY(EventWrapper event) throws Exception
	{
        OrderFeasibility instance  = new BeanOrderFeasibility(getConfig());
    	// Calls getMonitorPersistentMgr rather than reading the field, so the manager is created
    	// here if no earlier call created it.
    	instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
    	// Any exception while reading or converting the event's creation time falls back to a
    	// default-constructed XsDateTime.
    	try {
    	    createTime = new XsDateTime(event.getCreationTime());
    	} catch(Exception e) {
    	    createTime = new XsDateTime();
    	}
    	// Defaults are set first, then the event's trigger keys, and only then is the monitoring
    	// context added with the chosen timestamp.
    	this.setMetricDefaults(instance);
    	this.triggerKeysIE_PerformCustomerOrderFeasibilityENTRY(instance,event);
        // Receives the timestamp from createTime; the remaining arguments are null, null and
        // false.
        instance.addMonitoringContext(createTime.getTimestamp(), null, null,false);
        return instance ;
    }
	
    /**
     * Wraps the superclass RESTARTED handler in the usual connect and close steps; a close failure
     * is raised only after a normal return.
     */
    protected void handleIE_PerformCustomerOrderFeasibilityRESTARTED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
      	boolean completed = false;
      	try
        	{
        		getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
                super.handleIE_PerformCustomerOrderFeasibilityRESTARTED(event, ret);
        		completed = true;
        	}
        	catch (SQLException e)
        	{
        		throw new OMRuntimeException(e);
        	}
        	catch (NamingException e)
        	{
        		throw new OMRuntimeException(e);
        	}
        	finally
        	{
        		try {
        			mpm.closeDataSourceConnection();
        		} catch (SQLException e) {
        			if (completed)
	        			throw new OMRuntimeException(e);
        		}
        	}
    }
    /**
     * Uses the same live-row SQL; it is keyed on ECSCurrentID through its helper.
     */
    protected Collection<OrderFeasibility> queryIE_PerformCustomerOrderFeasibilityRESTARTED(EventWrapper event) throws OMRuntimeException
    {
        List<OrderFeasibility> instances = new ArrayList<OrderFeasibility>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
    	MonitorContext template = BeanOrderFeasibility.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("ORDERFEASIBILITYPROCESSMM.MCT_ORDERFSBLTY_20090622201150");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_PERFRMCSTMRRDRFSBLTYNSTNCD = ?)");
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_PerformCustomerOrderFeasibilityRESTARTED","SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_PerformCustomerOrderFeasibilityRESTARTED(event);

        try{
            // An empty result list gives an empty collection.
            List<MonitorContext>	existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

            for (MonitorContext mc: existingMCs) {
                OrderFeasibility instance =  new BeanOrderFeasibility(getConfig()) ;
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        }catch(SQLException e){
            throw new OMRuntimeException(e);
        }

    }
    /**
     * Reads ECSCurrentID from currentEvent, with the 256-character limit and SQLNull fallback.
     */
    private List<Object> getQueryWhereClauseParametersIE_PerformCustomerOrderFeasibilityRESTARTED(EventWrapper event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(
        		(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
        if (xsValue!=null)
        {
            if ( xsValue.toString().length () > 256)
            {
                throw new StringTooLongException ("<non metric>", xsValue.toString());
            }
            String temp = new String(xsValue.toString()) ;
            parameters.add(temp);
        }
        else
        {
            parameters.add(new SQLNull(12));
        }
        return parameters;
    }

    /**
     * Follows the same steps as the ENTRY create method, but takes the keys from
     * triggerKeysIE_PerformCustomerOrderFeasibilityRESTARTED.
     */
    protected  BaseOrderFeasibility createIE_PerformCustomerOrderFeasibilityRESTARTED(EventWrapper event) throws Exception
    {
        OrderFeasibility instance  = new BeanOrderFeasibility(getConfig());
    	instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
		XsDateTime createTime = null;
    	try {
    	    // On failure the fallback below supplies the timestamp instead.
    	    createTime = new XsDateTime(event.getCreationTime());
    	} catch(Exception e) {
    	    createTime = new XsDateTime();
    	}
    	this.setMetricDefaults(instance);
    	this.triggerKeysIE_PerformCustomerOrderFeasibilityRESTARTED(instance,event);
        instance.addMonitoringContext(createTime.getTimestamp(), null, null,false);
        return instance ;
    }
	
    /**
     * Opens a connection around the superclass COMPENSATED handler and closes it in finally.
     */
    protected void handleIE_PerformCustomerOrderFeasibilityCOMPENSATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
      	boolean completed = false;
      	try
        	{
        		getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
                super.handleIE_PerformCustomerOrderFeasibilityCOMPENSATED(event, ret);
        		completed = true;
        	}
        	catch (SQLException e)
        	{
        		throw new OMRuntimeException(e);
        	}
        	catch (NamingException e)
        	{
        		throw new OMRuntimeException(e);
        	}
        	finally
        	{
        		try {
        			mpm.closeDataSourceConnection();
        		} catch (SQLException e) {
        			if (completed)
	        			throw new OMRuntimeException(e);
        		}
        	}
    }
    /**
     * Uses the same SQL; it matches the key column to the event's ECSCurrentID.
     */
    protected Collection<OrderFeasibility> queryIE_PerformCustomerOrderFeasibilityCOMPENSATED(EventWrapper event) throws OMRuntimeException
    {
        List<OrderFeasibility> instances = new ArrayList<OrderFeasibility>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
    	MonitorContext template = BeanOrderFeasibility.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("ORDERFEASIBILITYPROCESSMM.MCT_ORDERFSBLTY_20090622201150");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_PERFRMCSTMRRDRFSBLTYNSTNCD = ?)");
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_PerformCustomerOrderFeasibilityCOMPENSATED","SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_PerformCustomerOrderFeasibilityCOMPENSATED(event);

        try{
            // Needs the connection opened by the caller; no connect happens in this method.
            List<MonitorContext>	existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

            for (MonitorContext mc: existingMCs) {
                OrderFeasibility instance =  new BeanOrderFeasibility(getConfig()) ;
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        }catch(SQLException e){
            throw new OMRuntimeException(e);
        }

    }
    /**
     * Reads ECSCurrentID; null becomes SQLNull and more than 256 characters throws.
     */
    private List<Object> getQueryWhereClauseParametersIE_PerformCustomerOrderFeasibilityCOMPENSATED(EventWrapper event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(
        		(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
        if (xsValue!=null)
        {
            if ( xsValue.toString().length () > 256)
            {
                throw new StringTooLongException ("<non metric>", xsValue.toString());
            }
            String temp = new String(xsValue.toString()) ;
            parameters.add(temp);
        }
        else
        {
            parameters.add(new SQLNull(12));
        }
        return parameters;
    }
		

    /**
     * Uses the connect, delegate and close pattern around the superclass DELETED handler.
     */
    protected void handleIE_PerformCustomerOrderFeasibilityDELETED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
      	boolean completed = false;
      	try
        	{
        		getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
                // The handler runs while the connection is open; failures from it are wrapped only
                // if they are SQL or naming exceptions.
                super.handleIE_PerformCustomerOrderFeasibilityDELETED(event, ret);
        		completed = true;
        	}
        	catch (SQLException e)
        	{
        		throw new OMRuntimeException(e);
        	}
        	catch (NamingException e)
        	{
        		throw new OMRuntimeException(e);
        	}
        	finally
        	{
        		try {
        			mpm.closeDataSourceConnection();
        		} catch (SQLException e) {
        			if (completed)
	        			throw new OMRuntimeException(e);
        		}
        	}
    }
    /**
     * Selects only rows with READY_FOR_DELETE = 0, so contexts already flagged are not returned
     * here.
     */
    protected Collection<OrderFeasibility> queryIE_PerformCustomerOrderFeasibilityDELETED(EventWrapper event) throws OMRuntimeException
    {
        List<OrderFeasibility> instances = new ArrayList<OrderFeasibility>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
    	MonitorContext template = BeanOrderFeasibility.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("ORDERFEASIBILITYPROCESSMM.MCT_ORDERFSBLTY_20090622201150");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_PERFRMCSTMRRDRFSBLTYNSTNCD = ?)");
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_PerformCustomerOrderFeasibilityDELETED","SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_PerformCustomerOrderFeasibilityDELETED(event);

        try{
            List<MonitorContext>	existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

            for (MonitorContext mc: existingMCs) {
                OrderFeasibility instance =  new BeanOrderFeasibility(getConfig()) ;
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        }catch(SQLException e){
            throw new OMRuntimeException(e);
        }

    }
    /**
     * Reads ECSCurrentID from currentEvent under the same length and null rules.
     */
    private List<Object> getQueryWhereClauseParametersIE_PerformCustomerOrderFeasibilityDELETED(EventWrapper event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(
        		(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
        if (xsValue!=null)
        {
            if ( xsValue.toString().length () > 256)
            {
                throw new StringTooLongException ("<non metric>", xsValue.toString());
            }
            String temp = new String(xsValue.toString()) ;
            parameters.add(temp);
        }
        else
        {
            parameters.add(new SQLNull(12));
        }
        return parameters;
    }
		

    /**
     * Uses the connect, delegate and close pattern around the superclass ReceiveEXIT handler.
     */
    protected void handleIE_ReceiveEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
      	boolean completed = false;
      	try
        	{
        		getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
                super.handleIE_ReceiveEXIT(event, ret);
        		completed = true;
        	}
        	catch (SQLException e)
        	{
        		throw new OMRuntimeException(e);
        	}
        	catch (NamingException e)
        	{
        		throw new OMRuntimeException(e);
        	}
        	finally
        	{
        		try {
        			mpm.closeDataSourceConnection();
        		} catch (SQLException e) {
        			if (completed)
	        			throw new OMRuntimeException(e);
        		}
        	}
    }
    /**
     * Like ReplyEXIT, this query is keyed on the parent ID through its helper.
     */
    protected Collection<OrderFeasibility> queryIE_ReceiveEXIT(EventWrapper event) throws OMRuntimeException
    {
        List<OrderFeasibility> instances = new ArrayList<OrderFeasibility>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
    	MonitorContext template = BeanOrderFeasibility.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("ORDERFEASIBILITYPROCESSMM.MCT_ORDERFSBLTY_20090622201150");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_PERFRMCSTMRRDRFSBLTYNSTNCD = ?)");
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveEXIT","SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_ReceiveEXIT(event);

        try{
            // Each returned context is wrapped in a bean sharing mpm.
            List<MonitorContext>	existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

            for (MonitorContext mc: existingMCs) {
                OrderFeasibility instance =  new BeanOrderFeasibility(getConfig()) ;
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        }catch(SQLException e){
            throw new OMRuntimeException(e);
        }

    }
    /**
     * Reads ECSParentID, not ECSCurrentID, with the same 256-character limit and SQLNull fallback.
     */
    private List<Object> getQueryWhereClauseParametersIE_ReceiveEXIT(EventWrapper event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(
        		(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
        if (xsValue!=null)
        {
            if ( xsValue.toString().length () > 256)
            {
                throw new StringTooLongException ("<non metric>", xsValue.toString());
            }
            String temp = new String(xsValue.toString()) ;
            parameters.add(temp);
        }
        else
        {
            parameters.add(new SQLNull(12));
        }
        return parameters;
    }
		

    /**
     * Uses the connect, delegate and close pattern around the superclass COMPFAILED handler.
     */
    protected void handleIE_PerformCustomerOrderFeasibilityCOMPFAILED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
      	boolean completed = false;
      	try
        	{
        		getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
                super.handleIE_PerformCustomerOrderFeasibilityCOMPFAILED(event, ret);
        		completed = true;
        	}
        	catch (SQLException e)
        	{
        		throw new OMRuntimeException(e);
        	}
        	catch (NamingException e)
        	{
        		throw new OMRuntimeException(e);
        	}
        	finally
        	{
        		try {
        			mpm.closeDataSourceConnection();
        		} catch (SQLException e) {
        			if (completed)
	        			throw new OMRuntimeException(e);
        		}
        	}
    }
    /**
     * Uses the same SQL text; the bound value is the event's ECSCurrentID.
     */
    protected Collection<OrderFeasibility> queryIE_PerformCustomerOrderFeasibilityCOMPFAILED(EventWrapper event) throws OMRuntimeException
    {
        List<OrderFeasibility> instances = new ArrayList<OrderFeasibility>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
    	MonitorContext template = BeanOrderFeasibility.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("ORDERFEASIBILITYPROCESSMM.MCT_ORDERFSBLTY_20090622201150");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_PERFRMCSTMRRDRFSBLTYNSTNCD = ?)");
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_PerformCustomerOrderFeasibilityCOMPFAILED","SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_PerformCustomerOrderFeasibilityCOMPFAILED(event);

        try{
            List<MonitorContext>	existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

            for (MonitorContext mc: existingMCs) {
                OrderFeasibility instance =  new BeanOrderFeasibility(getConfig()) ;
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        }catch(SQLException e){
            throw new OMRuntimeException(e);
        }

    }
    /**
     * Reads ECSCurrentID; a value of exactly 256 characters passes, one of 257 throws.
     */
    private List<Object> getQueryWhereClauseParametersIE_PerformCustomerOrderFeasibilityCOMPFAILED(EventWrapper event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(
        		(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
        if (xsValue!=null)
        {
            if ( xsValue.toString().length () > 256)
            {
                throw new StringTooLongException ("<non metric>", xsValue.toString());
            }
            String temp = new String(xsValue.toString()) ;
            parameters.add(temp);
        }
        else
        {
            parameters.add(new SQLNull(12));
        }
        return parameters;
    }
		

    /**
     * Uses the connect, delegate and close pattern around the superclass EXIT handler for the
     * whole process.
     */
    protected void handleIE_PerformCustomerOrderFeasibilityEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
      	boolean completed = false;
      	try
        	{
        		getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
                super.handleIE_PerformCustomerOrderFeasibilityEXIT(event, ret);
        		completed = true;
        	}
        	catch (SQLException e)
        	{
        		throw new OMRuntimeException(e);
        	}
        	catch (NamingException e)
        	{
        		throw new OMRuntimeException(e);
        	}
        	finally
        	{
        		try {
        			mpm.closeDataSourceConnection();
        		} catch (SQLException e) {
        			if (completed)
	        			throw new OMRuntimeException(e);
        		}
        	}
    }
    /**
     * Uses the same SQL keyed on ECSCurrentID; the trace line names this method.
     */
    protected Collection<OrderFeasibility> queryIE_PerformCustomerOrderFeasibilityEXIT(EventWrapper event) throws OMRuntimeException
    {
        List<OrderFeasibility> instances = new ArrayList<OrderFeasibility>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
    	MonitorContext template = BeanOrderFeasibility.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("ORDERFEASIBILITYPROCESSMM.MCT_ORDERFSBLTY_20090622201150");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_PERFRMCSTMRRDRFSBLTYNSTNCD = ?)");
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_PerformCustomerOrderFeasibilityEXIT","SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_PerformCustomerOrderFeasibilityEXIT(event);

        try{
            List<MonitorContext>	existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

            for (MonitorContext mc: existingMCs) {
                OrderFeasibility instance =  new BeanOrderFeasibility(getConfig()) ;
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        }catch(SQLException e){
            throw new OMRuntimeException(e);
        }

    }
    /**
     * Reads ECSCurrentID under the same rules as the other current-ID helpers.
     */
    private List<Object> getQueryWhereClauseParametersIE_PerformCustomerOrderFeasibilityEXIT(EventWrapper event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(
        		(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
        if (xsValue!=null)
        {
            if ( xsValue.toString().length () > 256)
            {
                throw new StringTooLongException ("<non metric>", xsValue.toString());
            }
            String temp = new String(xsValue.toString()) ;
            parameters.add(temp);
        }
        else
        {
            parameters.add(new SQLNull(12));
        }
        return parameters;
    }
		

    /**
     * Uses the connect, delegate and close pattern around the superclass FAILED handler.
     */
    protected void handleIE_PerformCustomerOrderFeasibilityFAILED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
      	boolean completed = false;
      	try
        	{
        		getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
                super.handleIE_PerformCustomerOrderFeasibilityFAILED(event, ret);
        		completed = true;
        	}
        	catch (SQLException e)
        	{
        		throw new OMRuntimeException(e);
        	}
        	catch (NamingException e)
        	{
        		throw new OMRuntimeException(e);
        	}
        	finally
        	{
        		try {
        			mpm.closeDataSourceConnection();
        		} catch (SQLException e) {
        			if (completed)
	        			throw new OMRuntimeException(e);
        		}
        	}
    }
    /**
     * Uses the same SQL; a missing current ID yields an empty collection.
     */
    protected Collection<OrderFeasibility> queryIE_PerformCustomerOrderFeasibilityFAILED(EventWrapper event) throws OMRuntimeException
    {
        List<OrderFeasibility> instances = new ArrayList<OrderFeasibility>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
    	MonitorContext template = BeanOrderFeasibility.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("ORDERFEASIBILITYPROCESSMM.MCT_ORDERFSBLTY_20090622201150");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_PERFRMCSTMRRDRFSBLTYNSTNCD = ?)");
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_PerformCustomerOrderFeasibilityFAILED","SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_PerformCustomerOrderFeasibilityFAILED(event);

        try{
            List<MonitorContext>	existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

            for (MonitorContext mc: existingMCs) {
                OrderFeasibility instance =  new BeanOrderFeasibility(getConfig()) ;
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        }catch(SQLException e){
            throw new OMRuntimeException(e);
        }

    }
    /**
     * Reads ECSCurrentID; a null result binds SQLNull.
     */
    private List<Object> getQueryWhereClauseParametersIE_PerformCustomerOrderFeasibilityFAILED(EventWrapper event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(
        		(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
        if (xsValue!=null)
        {
            if ( xsValue.toString().length () > 256)
            {
                throw new StringTooLongException ("<non metric>", xsValue.toString());
            }
            String temp = new String(xsValue.toString()) ;
            parameters.add(temp);
        }
        else
        {
            parameters.add(new SQLNull(12));
        }
        return parameters;
    }
		

    /**
     * Uses the connect, delegate and close pattern around the superclass
     * Check_Resource_AvailabilityEXIT handler.
     */
    protected void handleIE_Check_Resource_AvailabilityEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
      	boolean completed = false;
      	try
        	{
        		getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
                super.handleIE_Check_Resource_AvailabilityEXIT(event, ret);
        		completed = true;
        	}
        	catch (SQLException e)
        	{
        		throw new OMRuntimeException(e);
        	}
        	catch (NamingException e)
        	{
        		throw new OMRuntimeException(e);
        	}
        	finally
        	{
        		try {
        			mpm.closeDataSourceConnection();
        		} catch (SQLException e) {
        			if (completed)
	        			throw new OMRuntimeException(e);
        		}
        	}
    }
    /**
     * Like the other EXIT queries for inner steps, this one is keyed on ECSParentID through its
     * helper.
     */
    protected Collection<OrderFeasibility> queryIE_Check_Resource_AvailabilityEXIT(EventWrapper event) throws OMRuntimeException
    {
        List<OrderFeasibility> instances = new ArrayList<OrderFeasibility>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
    	MonitorContext template = BeanOrderFeasibility.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("ORDERFEASIBILITYPROCESSMM.MCT_ORDERFSBLTY_20090622201150");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_PERFRMCSTMRRDRFSBLTYNSTNCD = ?)");
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Check_Resource_AvailabilityEXIT","SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_Check_Resource_AvailabilityEXIT(event);

        try{
            List<MonitorContext>	existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

            for (MonitorContext mc: existingMCs) {
                OrderFeasibility instance =  new BeanOrderFeasibility(getConfig()) ;
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        }catch(SQLException e){
            throw new OMRuntimeException(e);
        }

    }
    /**
     * Reads ECSParentID with the 256-character limit and SQLNull fallback.
     */
    private List<Object> getQueryWhereClauseParametersIE_Check_Resource_AvailabilityEXIT(EventWrapper event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(
        		(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
        if (xsValue!=null)
        {
            if ( xsValue.toString().length () > 256)
            {
                throw new StringTooLongException ("<non metric>", xsValue.toString());
            }
            String temp = new String(xsValue.toString()) ;
            parameters.add(temp);
        }
        else
        {
            parameters.add(new SQLNull(12));
        }
        return parameters;
    }
		

    /**
     * Uses the connect, delegate and close pattern around the superclass TERMINATED handler.
     */
    protected void handleIE_PerformCustomerOrderFeasibilityTERMINATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
      	boolean completed = false;
      	try
        	{
        		getMonitorPersistentMgr().connectToDataSource("ORDERFEASIBILITYPROCESSMM");
                super.handleIE_PerformCustomerOrderFeasibilityTERMINATED(event, ret);
        		completed = true;
        	}
        	catch (SQLException e)
        	{
        		throw new OMRuntimeException(e);
        	}
        	catch (NamingException e)
        	{
        		throw new OMRuntimeException(e);
        	}
        	finally
        	{
        		try {
        			mpm.closeDataSourceConnection();
        		} catch (SQLException e) {
        			if (completed)
	        			throw new OMRuntimeException(e);
        		}
        	}
    }
    /**
     * Uses the same SQL keyed on ECSCurrentID; rows flagged READY_FOR_DELETE are left out.
     */
    protected Collection<OrderFeasibility> queryIE_PerformCustomerOrderFeasibilityTERMINATED(EventWrapper event) throws OMRuntimeException
    {
        List<OrderFeasibility> instances = new ArrayList<OrderFeasibility>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
    	MonitorContext template = BeanOrderFeasibility.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("ORDERFEASIBILITYPROCESSMM.MCT_ORDERFSBLTY_20090622201150");
        query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_PERFRMCSTMRRDRFSBLTYNSTNCD = ?)");
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_PerformCustomerOrderFeasibilityTERMINATED","SQL=" + query);
        }

        List<Object> parms = getQueryWhereClauseParametersIE_PerformCustomerOrderFeasibilityTERMINATED(event);

        try{
            List<MonitorContext>	existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);

            for (MonitorContext mc: existingMCs) {
                OrderFeasibility instance =  new BeanOrderFeasibility(getConfig()) ;
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        }catch(SQLException e){
            throw new OMRuntimeException(e);
        }

    }
    /**
     * Reads ECSCurrentID; values over 256 characters throw StringTooLongException before the query
     * runs.
     */
    private List<Object> getQueryWhereClauseParametersIE_PerformCustomerOrderFeasibilityTERMINATED(EventWrapper event) throws OMRuntimeException
    {
        List<Object> parameters = new ArrayList<Object>();
        XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull(
        		(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",String.class));
        if (xsValue!=null)
        {
            if ( xsValue.toString().length () > 256)
            {
                throw new StringTooLongException ("<non metric>", xsValue.toString());
            }
            String temp = new String(xsValue.toString()) ;
            parameters.add(temp);
        }
        else
        {
            parameters.add(new SQLNull(12));
        }
        return parameters;
    }
		
	
	
}
