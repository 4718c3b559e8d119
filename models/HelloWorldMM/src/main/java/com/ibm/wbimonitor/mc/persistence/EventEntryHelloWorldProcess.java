package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryHelloWorldProcess;
import com.ibm.wbimonitor.mc.BaseHelloWorldProcess;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.OutOfRangeException;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * This class is the local Bean representation of the 
 * event entry into the HelloWorldProcess monitor context.
 * It is responsible for logic relating to event processing.
 */
public class EventEntryHelloWorldProcess extends com.ibm.wbimonitor.mc.BaseEventEntryHelloWorldProcess
{
    public static final String COPYRIGHT = 
        "Licensed Material - Property of IBM 5724-M24 " +
        "(c) Copyright IBM Corp. 2005, 2007. All rights reserved.  " +
        "US Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    // Standard debug support for this class
    public static int counter = 1;
    /**
     * Each new instance takes the next value of the static counter, starting at 1. For example,
     * the third instance created gets entryCount 3.
     */
    private int entryCount = counter++;
    /**
     * The instance number follows a colon. For example, entryCount 3 gives a name ending in
     * "EventEntryHelloWorldProcess:3". It is passed only as the source-class argument of logp, so
     * log lines from different instances can be told apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.persistence.EventEntryHelloWorldProcess"
                               + ":" + entryCount;
    /**
     * One static logger is shared by all instances and is named without the instance suffix. The
     * second argument names the resource bundle for its messages.
     */
    private static Logger logger =  Logger.getLogger("com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.persistence.EventEntryHelloWorldProcess",
                               "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

    // Version of this monitor model
    public static final long  VERSION = 20080121000000L;
    
    // Lazily created monitor context persistence manager
    private MonitorPersistentManager mpm = null;
    
    /**
     * Returns the monitor persistent manager for this monitor model.
     * 
     * @return MonitorPersistentManager
     */
    private MonitorPersistentManager getMonitorPersistentMgr() throws java.lang.Exception
    {
        
        // The manager is built on the first call only. Later calls return the same object, so all
        // handlers and every wrapper built by this instance share one manager.
        if( this.mpm == null )
        {
            this.mpm = new MonitorPersistentManager();
            // The data source lookup and the version stamp happen once, in this order, on first
            // creation only.
            this.mpm.lookupDataSource();
            // The same digits as VERSION appear in the table name used by the queries and in the
            // logger names. Change all of them together.
            this.mpm.setVersionNumber(VERSION);
        }
        return this.mpm;
    }

   /**
    * Only delegates to the superclass. The create hooks call this on each new instance, so
    * defaults added here reach every created context.
    */
   @Override
   protected void setMetricDefaults(BaseHelloWorldProcess mc)
           throws OMRuntimeException
   {
        super.setMetricDefaults(mc);
   }

    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessENTRY(EventWrapper event) throws Exception 
    {
        // The connection is opened before the superclass call, so every hook that runs inside that
        // call works through a manager whose connection is open. It is closed again in finally, so
        // it is held only for this one event.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessENTRY(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                // Logged only when FINER is enabled. LOGGER_NAME is used as the source-class
                // argument. The exception is always rethrown unchanged, so logging does not alter
                // control flow.
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessENTRY", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                // Runs on every path out of the try block, including a failed connect or a failed
                // superclass call, so a close is always attempted. It reads the mpm field directly
                // rather than calling getMonitorPersistentMgr.
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                // A close failure is thrown only after the event was handled, so it never
                // replaces an exception already on its way out of this handler.
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessENTRY( EventWrapper event )
                throws Exception
    {
        // Finds the stored contexts whose instance-ID column equals the event's ECSCurrentID. It
        // returns an empty collection when nothing matches and one wrapper per row when several
        // do. It uses the mpm field directly, so the manager must already exist. The handler
        // creates it before the superclass call.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        // The select list is generated with alias M1, which must match the alias given to the
        // table in the FROM clause appended next.
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        // READY_FOR_DELETE = 0 keeps rows already flagged for deletion out of the match. The
        // single ? is bound from the one-element list built by
        // getQueryWhereClauseParametersIE_HelloWorldProcessENTRY. Placeholders and parameters must
        // stay equal in number and order.
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        // The logged SQL still contains the ? placeholder. The bound ID is not written to the log.
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessENTRY", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessENTRY(event);
        // The ID travels in the parameter list and is bound, not spliced into the SQL text.
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            // Every wrapper shares this object's manager, so all of them use the connection the
            // handler opens and closes.
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * Builds the bind list for the query's single placeholder. It always returns exactly one
     * element, the ID string or a VARCHAR null, unless the ID is too long, in which case it
     * throws.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessENTRY(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        // Reads the value from the inherited currentEvent field. The result can be null, and the
        // branch below turns that into a typed SQL null instead of a string.
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            // IDs longer than 256 characters are rejected. A length of 256 passes and 257 throws
            // OutOfRangeException. The check runs while the bind list is built, which is before
            // the query is sent.
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            // A missing ECSCurrentID is bound as a typed VARCHAR null. Under standard SQL a
            // comparison "column = NULL" is never true, so the query then matches no rows and
            // returns an empty collection.
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Event processing logic for creating a new instance of the HelloWorldProcess monitor context.
     * 
     * @param event the current event
     * 
     * @return The created BaseHelloWorldProcess.
     */
    @Override
    protected BaseHelloWorldProcess createIE_HelloWorldProcessENTRY(EventWrapper event)
          throws Exception
    {
        // Gets the manager through getMonitorPersistentMgr, unlike the query wrappers, so this
        // also works when the manager has not been created yet.
        HelloWorldProcess instance = new BeanHelloWorldProcess();
        instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
        XsDateTime createTime = null;
        try
        {
              // The event's creation time becomes the context's timestamp. Any exception while
              // reading or converting it is swallowed and a default XsDateTime is used, so a bad
              // creation time does not stop creation.
              createTime = new XsDateTime(event.getCreationTime());
        }
        catch( Exception e )
        {
              createTime = new XsDateTime();
        }
        
        // Defaults are applied to the new instance before addMonitoringContext is called. Keep
        // this order.
        setMetricDefaults(instance);
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        
        return instance;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessRESTARTED(EventWrapper event) throws Exception 
    {
        // Same connect, delegate and close pattern as the ENTRY handler. The connection is held
        // only for the superclass call.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessRESTARTED(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessRESTARTED", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessRESTARTED( EventWrapper event )
                throws Exception
    {
        // Same lookup as the ENTRY query, keyed on ECSCurrentID and excluding rows flagged for
        // deletion. It relies on mpm already being created by the handler.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessRESTARTED", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessRESTARTED(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * One bind value for the single placeholder: the ID, or a VARCHAR null that matches no row.
     * IDs over 256 characters throw.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessRESTARTED(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Event processing logic for creating a new instance of the HelloWorldProcess monitor context.
     * 
     * @param event the current event
     * 
     * @return The created BaseHelloWorldProcess.
     */
    @Override
    protected BaseHelloWorldProcess createIE_HelloWorldProcessRESTARTED(EventWrapper event)
          throws Exception
    {
        // Builds a fresh context exactly as the ENTRY create hook does. A creation time that
        // cannot be read falls back to a default XsDateTime.
        HelloWorldProcess instance = new BeanHelloWorldProcess();
        instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
        XsDateTime createTime = null;
        try
        {
              createTime = new XsDateTime(event.getCreationTime());
        }
        catch( Exception e )
        {
              createTime = new XsDateTime();
        }
        
        setMetricDefaults(instance);
        instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);
        
        return instance;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessEXIT(EventWrapper event) throws Exception 
    {
        // The connection opened here stays open only while the superclass handles the EXIT event,
        // and finally closes it on every path.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessEXIT(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessEXIT", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessEXIT( EventWrapper event )
                throws Exception
    {
        // Returns every non-deleted context whose instance ID equals the event's ECSCurrentID. The
        // result is empty when none match.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessEXIT", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessEXIT(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * Builds the EXIT query's bind list. An ID of 257 or more characters throws before the query
     * runs.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessEXIT(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessSUSPENDED(EventWrapper event) throws Exception 
    {
        // Opens the connection before the superclass handles the SUSPENDED event, so hooks reached
        // from there use an open connection.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessSUSPENDED(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessSUSPENDED", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessSUSPENDED( EventWrapper event )
                throws Exception
    {
        // Each matching row becomes one wrapper sharing this manager. Several matching rows give
        // several wrappers.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessSUSPENDED", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessSUSPENDED(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * The null branch binds a typed VARCHAR null, so an event without ECSCurrentID finds no
     * existing context.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessSUSPENDED(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessRESUMED(EventWrapper event) throws Exception 
    {
        // Same pattern as the other handlers. The connect must come before the superclass call for
        // RESUMED.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessRESUMED(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessRESUMED", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessRESUMED( EventWrapper event )
                throws Exception
    {
        // Rows flagged READY_FOR_DELETE are skipped. The single placeholder takes the ID from the
        // helper below.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessRESUMED", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessRESUMED(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * Bind list for the RESUMED query. It has exactly one entry in every non-throwing case.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessRESUMED(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessTERMINATED(EventWrapper event) throws Exception 
    {
        // The connection lives only for the superclass call handling TERMINATED and is closed in
        // finally.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessTERMINATED(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessTERMINATED", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessTERMINATED( EventWrapper event )
                throws Exception
    {
        // Relies on mpm having been created by the handler. This method never calls
        // getMonitorPersistentMgr.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessTERMINATED", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessTERMINATED(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * Rejects IDs longer than 256 characters and maps a missing ID to a VARCHAR null.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessTERMINATED(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessTERMINATING(EventWrapper event) throws Exception 
    {
        // Opens the connection for the superclass handling of TERMINATING and closes it on every
        // exit path.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessTERMINATING(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessTERMINATING", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessTERMINATING( EventWrapper event )
                throws Exception
    {
        // Finds non-deleted contexts with a matching instance ID. The result is empty when none
        // match.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessTERMINATING", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessTERMINATING(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * The helper builds exactly one bind value, matching the single ? in the TERMINATING query.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessTERMINATING(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessDELETED(EventWrapper event) throws Exception 
    {
        // Same connect, delegate and close pattern, applied to the DELETED event.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessDELETED(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessDELETED", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessDELETED( EventWrapper event )
                throws Exception
    {
        // Even for DELETED, rows already flagged READY_FOR_DELETE are excluded from the match.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessDELETED", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessDELETED(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * A missing ID becomes a VARCHAR null, which matches no row. An ID over 256 characters throws.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessDELETED(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessFAILING(EventWrapper event) throws Exception 
    {
        // The connection is held only while the superclass handles FAILING.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessFAILING(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessFAILING", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessFAILING( EventWrapper event )
                throws Exception
    {
        // One wrapper per matching row, each sharing this object's manager and therefore its
        // connection.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessFAILING", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessFAILING(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * The bind list always has exactly one entry unless the length check throws.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessFAILING(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessFAILED(EventWrapper event) throws Exception 
    {
        // Connect before delegating the FAILED event, then close in finally on every path.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessFAILED(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessFAILED", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessFAILED( EventWrapper event )
                throws Exception
    {
        // Uses mpm directly, so the handler must already have created the manager.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessFAILED", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessFAILED(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * Rejects IDs of 257 or more characters before the FAILED query is sent.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessFAILED(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessCOMPENSATING(EventWrapper event) throws Exception 
    {
        // Opens the connection for the COMPENSATING event and closes it afterwards, even if
        // handling fails.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessCOMPENSATING(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessCOMPENSATING", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessCOMPENSATING( EventWrapper event )
                throws Exception
    {
        // Matches on the instance-ID column against ECSCurrentID. Rows flagged for deletion are
        // excluded.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessCOMPENSATING", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessCOMPENSATING(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * A missing ID binds as a VARCHAR null, so no existing context is found.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessCOMPENSATING(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessCOMPENSATED(EventWrapper event) throws Exception 
    {
        // Same pattern: the connection spans only the superclass handling of COMPENSATED.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessCOMPENSATED(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessCOMPENSATED", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessCOMPENSATED( EventWrapper event )
                throws Exception
    {
        // The result is empty when no row matches, with one wrapper per row otherwise.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessCOMPENSATED", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessCOMPENSATED(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * Exactly one bind value for the single placeholder in the COMPENSATED query.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessCOMPENSATED(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessCOMPFAILED(EventWrapper event) throws Exception 
    {
        // The connection is opened before and closed after the superclass handles COMPFAILED.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessCOMPFAILED(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessCOMPFAILED", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessCOMPFAILED( EventWrapper event )
                throws Exception
    {
        // Relies on the manager already created by the handler, because the mpm field is used
        // directly.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessCOMPFAILED", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessCOMPFAILED(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * IDs longer than 256 characters throw OutOfRangeException, and a missing ID becomes a VARCHAR
     * null.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessCOMPFAILED(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessCORRELATION(EventWrapper event) throws Exception 
    {
        // The connection is held only for the superclass handling of CORRELATION.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessCORRELATION(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessCORRELATION", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessCORRELATION( EventWrapper event )
                throws Exception
    {
        // Each matching non-deleted row becomes one wrapper sharing this manager.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessCORRELATION", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessCORRELATION(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * Builds the single bind value for the CORRELATION query from the event header's ECSCurrentID.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessCORRELATION(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessWI_CREATED(EventWrapper event) throws Exception 
    {
        // Connect, delegate WI_CREATED to the superclass, and close in finally on every path.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessWI_CREATED(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessWI_CREATED", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessWI_CREATED( EventWrapper event )
                throws Exception
    {
        // The placeholder count here must match the one-element list from the helper below.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessWI_CREATED", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessWI_CREATED(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * A missing ID maps to a VARCHAR null, which matches no row.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessWI_CREATED(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessWI_DELETED(EventWrapper event) throws Exception 
    {
        // The connection spans only the superclass handling of WI_DELETED.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessWI_DELETED(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessWI_DELETED", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessWI_DELETED( EventWrapper event )
                throws Exception
    {
        // Uses the shared mpm field directly, so the handler must have created it first.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessWI_DELETED", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessWI_DELETED(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * Rejects IDs of 257 or more characters before any query runs.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessWI_DELETED(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessWI_TRANSFERRED(EventWrapper event) throws Exception 
    {
        // Opens the connection for WI_TRANSFERRED and closes it in finally, even after a failure.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessWI_TRANSFERRED(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessWI_TRANSFERRED", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessWI_TRANSFERRED( EventWrapper event )
                throws Exception
    {
        // The result is empty when nothing matches and holds one wrapper per matching row
        // otherwise.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessWI_TRANSFERRED", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessWI_TRANSFERRED(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * Exactly one bind value, either the ID or a typed VARCHAR null.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessWI_TRANSFERRED(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessEV_ESCALATED(EventWrapper event) throws Exception 
    {
        // The connection is held only while the superclass handles EV_ESCALATED.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessEV_ESCALATED(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessEV_ESCALATED", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessEV_ESCALATED( EventWrapper event )
                throws Exception
    {
        // Rows flagged READY_FOR_DELETE never match. The key is ECSCurrentID.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessEV_ESCALATED", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessEV_ESCALATED(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * IDs over 256 characters throw, and a missing ID binds as a VARCHAR null.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessEV_ESCALATED(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessEV_RECEIVED(EventWrapper event) throws Exception 
    {
        // Connect before delegating EV_RECEIVED, and close in finally on every exit path.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessEV_RECEIVED(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessEV_RECEIVED", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessEV_RECEIVED( EventWrapper event )
                throws Exception
    {
        // Wrappers share this object's manager, so they use the connection the handler opened.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessEV_RECEIVED", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessEV_RECEIVED(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * Builds the single bind value for the EV_RECEIVED query.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessEV_RECEIVED(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_HelloWorldProcessPA_CHANGED(EventWrapper event) throws Exception 
    {
        // The connection spans only the superclass handling of PA_CHANGED.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_HelloWorldProcessPA_CHANGED(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_HelloWorldProcessPA_CHANGED", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_HelloWorldProcessPA_CHANGED( EventWrapper event )
                throws Exception
    {
        // Relies on mpm already existing. It is created by the handler's call to
        // getMonitorPersistentMgr.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_HelloWorldProcessPA_CHANGED", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_HelloWorldProcessPA_CHANGED(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * An ID of 257 or more characters throws, and a missing ID matches no row.
     */
    private List getQueryWhereClauseParametersIE_HelloWorldProcessPA_CHANGED(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
    
    /**
     * Handles the event with a connection to the monitor data source open.
     * 
     * @param event The current event.
     */
    @Override
    protected void handleIE_InputMsgCHANGED(EventWrapper event) throws Exception 
    {
        // Same pattern for the InputMsg change event: connect, delegate, and close in finally.
        boolean completed = false;
        try
        {
            // connect to the data source of this monitor model
            this.getMonitorPersistentMgr().connectToDataSource("HELLOWORLDMM");

            // let the superclass process the event
            super.handleIE_InputMsgCHANGED(event);
            completed = true;
        }
        catch (Exception e)
        {
            // Log the exception to the class level logger
            if (logger.isLoggable(WsLevel.FINER) == true) {
                logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "handleIE_InputMsgCHANGED", 
                    "Exception!", 
                    e);
            }
            // re-throw the exception
            throw e;
        }
        finally
        {
             try 
             {
                this.mpm.closeDataSourceConnection();
             }
             catch( SQLException sql )
             {
                OMRuntimeException wrapper = 
                        new OMRuntimeException(sql, 
                                "An Error Was encountered while processing an Event");
                        if (completed)
                            throw wrapper;
             }
        }
    }

    /**
     * Query for the existing instance(s) of the HelloWorldProcess monitor context.
     * 
     * @param event - the current event
     * @return the collection of monitor contexts to use for event processing
     * 
     * @throws Exception
     */
    @Override
    protected Collection queryIE_InputMsgCHANGED( EventWrapper event )
                throws Exception
    {
        // Although the event is an InputMsg change, the lookup is the same instance-ID match on
        // the HelloWorldProcess contexts.
        Collection instances = new ArrayList();

        // Now we need to get the value for 'currentEvent.ECSCurrentID' and 
        // to build where clause that we'll use in the search:
        //    (M1.M_HELLOWORLDPROCESS_INSTANCD)

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");

        MonitorContext mjc = BeanHelloWorldProcess.getMonitorContextTemplate();
        
        sql.append(mjc.getSelectList("M1"));
        sql.append(" FROM ");
        sql.append("HELLOWORLDMM.MCT_HLLWRLDPRCS_20080121000000 M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_HELLOWORLDPROCESS_INSTANCD = ?)");
        
        if( logger.isLoggable(WsLevel.FINER)==true )
        {
            logger.logp(WsLevel.FINER, 
                    LOGGER_NAME, 
                    "queryIE_InputMsgCHANGED", 
                    "SQL="+sql);

        }

        List parms = getQueryWhereClauseParametersIE_InputMsgCHANGED(event);
        List existingMCs = mpm.findMonitorContextByMCView(mjc, (short) 0, sql.toString(), parms);
        
        // traverse across all found instances of the HelloWorldProcess
        // monitor context and place them in the list
        for (Iterator i = existingMCs.iterator(); i.hasNext(); )
        {
            MonitorContext mc = (MonitorContext)i.next();
            // wrap each found monitor context in a handle that shares
            // this persistence manager
            HelloWorldProcess instance = new BeanHelloWorldProcess();
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            
            instances.add(instance);    
        }
        return instances;
    }

    /**
     * One bind value from the header's ECSCurrentID, with the same 256-character limit and the
     * same null handling as the other helpers.
     */
    private List getQueryWhereClauseParametersIE_InputMsgCHANGED(EventWrapper event)
            throws Exception {

        ArrayList parameters = new ArrayList();

        // For scoped instances -- add the wbi:ECSCurrentID
        String compUUID = "HelloWorldMM 2008-01-21T00:00:00Z";
        XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
             compUUID, String.class));
        if (xsVal1 != null) {
            if (xsVal1.toString().length() > 256) {
                 throw new OutOfRangeException("<non metric>", 
                     xsVal1.toString());
            }
            parameters.add(new String(xsVal1.toString()));
        }
        else {
            parameters.add(new SQLNull(Types.VARCHAR));
        }

        return parameters;
    }
}
