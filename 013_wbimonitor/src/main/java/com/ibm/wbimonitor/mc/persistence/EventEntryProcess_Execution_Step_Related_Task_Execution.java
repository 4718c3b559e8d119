/*
 * Handles one kind of incoming event for a monitoring context that sits four levels deep in a
 * parent chain, adding database connection handling and SQL lookups around the event processing of
 * its base class. The handler opens a connection on a lazily built persistence manager, hands the
 * event to the base class, and closes the connection in every outcome. The query method finds live
 * leaf rows whose four-level key chain matches four identifiers read from the current event, and
 * wraps each row in a bean that shares the same persistence manager. The create method builds a
 * new bean and links it to the parent row found by a three-level key query.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryProcess_Execution_Step_Related_Task_Execution;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Step_Related_Task_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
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
 * This is an EventEntry class, responsible for implementing the specific MonitoringContext
 * update logic for MonitoringContext Process_Execution_Step_Related_Task_Execution.
 * It extends BaseEventEntryProcess_Execution_Step_Related_Task_Execution which
 * has
 * application logic generated based on the monitor model.
 */

    public class EventEntryProcess_Execution_Step_Related_Task_Execution extends
        BaseEventEntryProcess_Execution_Step_Related_Task_Execution
    {
        //For logging:
        /** There can be multiple instances of this monitoring context.  The logger
         * name reflects entry instance.
         */
        public static int counter = 1;
        /**
         * Each instance takes the current value of the shared static counter and advances it; the
         * number is appended to LOGGER_NAME so trace output can tell instances apart.
         */
        private int entryCount = counter++;
        /**
         * Passed as the source-class argument of logp and not used to obtain the logger; the
         * static logger below has a fixed name and a resource bundle for its message keys.
         */
        private String LOGGER_NAME =
            "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Execution_Step_Related_Task_Execution:"
                + entryCount;
        /** Logger has messages identified by message bundle name. */
        private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Execution_Step_Related_Task_Execution",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
        /** VERSION of the monitor model this code was generated for. */
        public static final long VERSION = 20100428000000L;

        /**
         * Shared by every call on this instance and by every bean this entry creates; it stays
         * null until getMonitorPersistentMgr runs, and the query method reads the field directly,
         * so that method needs it created first.
         */
        private MonitorPersistentManager mpm = null;
        

        /** Creates a new instance of EventEntryProcess_Execution_Step_Related_Task_Execution. */
        public EventEntryProcess_Execution_Step_Related_Task_Execution()
        {
            super();
        }

        /** Lazily creates the persistence manager and looks up its data source. */
        private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException
        {
            // Creation, data source lookup and version setting happen only on the first call;
            // later calls return the same manager, whose version number is the same value as
            // VERSION.
            if (mpm == null)
            {
                mpm = new MonitorPersistentManager();
                mpm.lookupDataSource();
                mpm.setVersionNumber(20100428000000L);
            }
            return mpm;
        }
        
 
        
        /**
         * This method is overridden to implement the custom logic for this
         * MonitoringContext.  It connects to the data source, runs the
         * default processing, and always closes the connection afterwards.
         */
        @Override
        protected void handleIE_Aux_Related_Task_Execution_Update(EventWrapper event, IEDefinitionProcessingResult ret)
                throws OMRuntimeException
        {
            boolean completed = false;
            try
            {
                // Opens the connection on the shared manager before delegating; this call also
                // creates the manager if needed, which the query method relies on because it reads
                // mpm directly.
                getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
                super.handleIE_Aux_Related_Task_Execution_Update( event, ret );
                // Set only when both connecting and the base processing returned without throwing;
                // the finally block reads it to decide whether a close failure is reported.
                completed = true;
            }
            catch (SQLException e)
            {
                // Checked database and naming failures are wrapped in OMRuntimeException, the only
                // exception type this method declares.
                throw new OMRuntimeException(e);
            }
            catch (NamingException e)
            {
                throw new OMRuntimeException(e);
            }
            finally
            {
                try
                {
                    // This runs on success and on failure. If closing throws, that exception is thrown only
                    // after the try block completed, never in place of its exception.
                    mpm.closeDataSourceConnection();
                }
                catch (SQLException e)
                {
                    if (completed)
                        throw new OMRuntimeException(e);
                }
            }
        }
        
        /** Run query to see if MCs pre-exist for this event/axis combination. */
        @Override
        protected Collection<Process_Execution_Step_Related_Task_Execution>
            queryIE_Aux_Related_Task_Execution_Update(EventWrapper event)
                throws OMRuntimeException
        {   
            // Stays empty when no matching row exists, so callers get an empty collection rather
            // than null.
            List<Process_Execution_Step_Related_Task_Execution> instances =
                new ArrayList<Process_Execution_Step_Related_Task_Execution>();
            StringBuilder query = new StringBuilder("SELECT ");
            MonitorContext template = BeanProcess_Execution_Step_Related_Task_Execution.getMonitorContextTemplate();
            // The select list comes from the bean's template with alias M1, so the columns read
            // are those of the leaf table.
            query.append(template.getSelectList("M1"));
             query.append(" FROM ");
             // M1 is the leaf table and M2, M3 and M4 are its parent, grandparent and root; the
             // WHERE clause chains them through PARENT_MCIID = MCIID.
             query.append("GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNS7_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNS2_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M3, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M4");
             query.append(" WHERE ");
             // Only the leaf row is filtered on READY_FOR_DELETE = 0. The four placeholders are
             // bound in order M4, M3, M2, M1, which is the order the parameter method builds its
             // list; for example identifiers D, P, S, T from the event become [D, P, S, T] and
             // match a leaf whose M_IDENTIFIER is T under a chain S, P, D.
             query.append("M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND (M2.PARENT_MCIID = M3.MCIID) AND (M3.PARENT_MCIID = M4.MCIID) AND ((? = M4.M_IDENTIFIER) AND (? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER) AND (? = M1.M_IDENTIFIER))");

            // The SQL text is built into the trace message only when FINER is enabled.
            if ( logger.isLoggable(WsLevel.FINER) )
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Aux_Related_Task_Execution_Update","SQL="+query);
            }            
            // An over-long identifier throws StringTooLongException here, before any database call
            // is made.
            List<Object> parms = getQueryWhereClauseParametersIE_Aux_Related_Task_Execution_Update(
            		event );		
            try
            {
                // Returns one MonitorContext per matching row; a SQLException from the lookup is
                // rewrapped below.
                List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,
                                                      (short) 0,
                                                      query.toString(), parms );
                Iterator <MonitorContext> i = existingMCs.iterator();
                // Rows are wrapped in the order the manager returns them.
                while( i.hasNext() )
                {
                    MonitorContext mc = (MonitorContext)i.next();
                   // Each row gets its own bean built with this entry's configuration and bound to
                   // the same manager, so it works through the persistence manager this entry
                   // uses.
                   Process_Execution_Step_Related_Task_Execution instance =
                   		new BeanProcess_Execution_Step_Related_Task_Execution(getConfig());
                   instance.setMonitorPersistentMgr(mpm);
                    instance.setMonitoringContext(mc);
                    instances.add(instance);
                }
            }
            catch (SQLException e)
            {
                // Only SQLException is caught here; failures from the bean constructor or setters
                // pass through unchanged.
                throw new OMRuntimeException(e);
            }
            return instances;
        }
        
        /** The query where clause params must be in "natural axis" order.
         * Natural axis order = axes appear in their MDs structure definition order.
         * Note: Supported for any query except that which is used to relate parent MCs.
         */
        private List<Object> getQueryWhereClauseParametersIE_Aux_Related_Task_Execution_Update(
        		EventWrapper event) throws OMRuntimeException
        {
            // Reads four identifiers in root-to-leaf order: process definition, process execution,
            // step execution and task execution. The values come from the inherited currentEvent,
            // not from the event argument, so currentEvent must hold the event being processed.
            List<Object> parameters = new ArrayList<Object>();
            XsString xsVal;
            // A null result from this conversion selects the SQLNull branch below.
            xsVal = XPathFunctionsAndOperators.xsString_PreservingNull( 
            		(String)currentEvent.getScalarValueOf(
            			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionIdentifier/text()"
                       , "Global_Process_Monitor 2010-04-28T00:00:00Z" 
                       , String.class
                    ));
            // The definition identifier may be up to 256 characters: 256 is accepted and 257
            // throws StringTooLongException, so no partial list is returned.
            if( xsVal != null ){ 
            	if
            	( 
            		xsVal.toString().length() > 256
            	) {
                    throw new StringTooLongException("<non metric>", xsVal.toString());
                } else {
                  parameters.add( new String( xsVal.toString() ) );
                }
            } else {
               // A missing value is bound as a typed SQL NULL; since NULL = column is never true
               // in SQL, the query then matches no rows.
               parameters.add( new SQLNull( java.sql.Types.VARCHAR ) );
            }
            xsVal = XPathFunctionsAndOperators.xsString_PreservingNull( 
            		(String)currentEvent.getScalarValueOf(
            			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionIdentifier/text()"
                       , "Global_Process_Monitor 2010-04-28T00:00:00Z" 
                       , String.class
                    ));
            // The other three identifiers are limited to 128 characters, half the definition
            // limit; for instance a 200-character execution identifier throws here even though it
            // would pass the first check.
            if( xsVal != null ){ 
            	if
            	( 
            		xsVal.toString().length() > 128
            	) {
                    throw new StringTooLongException("<non metric>", xsVal.toString());
                } else {
                  parameters.add( new String( xsVal.toString() ) );
                }
            } else {
               parameters.add( new SQLNull( java.sql.Types.VARCHAR ) );
            }
            xsVal = XPathFunctionsAndOperators.xsString_PreservingNull( 
            		(String)currentEvent.getScalarValueOf(
            			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedStepExecutionIdentifier/text()"
                       , "Global_Process_Monitor 2010-04-28T00:00:00Z" 
                       , String.class
                    ));
            if( xsVal != null ){ 
            	if
            	( 
            		xsVal.toString().length() > 128
            	) {
                    throw new StringTooLongException("<non metric>", xsVal.toString());
                } else {
                  parameters.add( new String( xsVal.toString() ) );
                }
            } else {
               parameters.add( new SQLNull( java.sql.Types.VARCHAR ) );
            }
            xsVal = XPathFunctionsAndOperators.xsString_PreservingNull( 
            		(String)currentEvent.getScalarValueOf(
            			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()"
                       , "Global_Process_Monitor 2010-04-28T00:00:00Z" 
                       , String.class
                    ));
            if( xsVal != null ){ 
            	if
            	( 
            		xsVal.toString().length() > 128
            	) {
                    throw new StringTooLongException("<non metric>", xsVal.toString());
                } else {
                  parameters.add( new String( xsVal.toString() ) );
                }
            } else {
               parameters.add( new SQLNull( java.sql.Types.VARCHAR ) );
            }
            // Holds exactly four entries when no limit is exceeded, one per placeholder in the
            // query.
            return parameters;
        }
 
        /**
         * This method is overridden to implement the custom logic for this
         * MonitoringContext.  A new instance of the MonitoringContext is
         * created, its metric defaults and trigger keys are set, and it is
         * linked to its parent MC.
         */
        @Override
        protected BaseProcess_Execution_Step_Related_Task_Execution
            createIE_Aux_Related_Task_Execution_Update( EventWrapper event ) throws Exception
        {
        	 // A fresh bean built with this entry's configuration; getMonitorPersistentMgr is
        	 // called here, so the manager is created if no earlier call made it.
        	 Process_Execution_Step_Related_Task_Execution instance =
        		 new BeanProcess_Execution_Step_Related_Task_Execution(getConfig());
             instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
            // The event's creation time becomes the timestamp passed to addMonitoringContext; if
            // reading or converting it throws anything, a default-constructed XsDateTime is used
            // instead, so creation never fails on this step.
            XsDateTime createTime = null;
            try {
                createTime = new XsDateTime(event.getCreationTime());
            } catch (Exception e) {
                createTime = new XsDateTime();
            }
             // Metric defaults are applied before the trigger keys from the event are set on the
             // instance.
             setMetricDefaults(instance);
           triggerKeysIE_Aux_Related_Task_Execution_Update(instance, event);
           // Query For Parent MC Identifiers and set Parent MCIID in new Instance
            // Compose query.
              String parentQuery = 
            	  "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNS2_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M3, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M4 WHERE M2.READY_FOR_DELETE = 0 AND (M2.PARENT_MCIID = M3.MCIID) AND (M3.PARENT_MCIID = M4.MCIID) AND ((? = M4.M_IDENTIFIER) AND (? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER))"
            	  ;
             // The parent query returns M2.MCIID, the key of the step-level row, filters only M2
             // on READY_FOR_DELETE = 0, and binds three placeholders in order M4, M3, M2; its text
             // is traced only when FINER is enabled.
             if ( logger.isLoggable(WsLevel.FINER) )
             {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_Aux_Related_Task_Execution_Update",
                    "SQL=" + parentQuery);
             }        
            // Prepare and add where clause parameters,
            // one for each axis key the parent defines.
            // The following represent the ck properties from
            // all 3 axis, in parent to leaf, all ck order:
              List<Object> parentQueryParameters = 
                  getQueryParentWhereClauseParametersIE_Aux_Related_Task_Execution_Update(event);
            
            // Run query setting in the new MC as the leaf of relationship graph.
            instance.addMonitoringContext(createTime.getTimestamp(),
               parentQuery, parentQueryParameters, false);
           // Returned as the base type that the overridden method declares; this method does not
           // close the connection it used.
           return instance;
        }
        
        /** Gets the parameters for the parent query: one key per parent axis
         * (M4, M3, M2), from the root down.
         */
        private List<Object> getQueryParentWhereClauseParametersIE_Aux_Related_Task_Execution_Update(EventWrapper event) 
        				throws Exception
        {
            // Builds the three parent keys with the same paths, length limits and null handling as
            // the first three entries of the leaf query parameters; the task execution identifier
            // is left out because the parent query has no M1 table.
            List<Object> parameters = new ArrayList<Object>();
            XsString xsVal;
            xsVal = XPathFunctionsAndOperators.xsString_PreservingNull( 
                    (String)currentEvent.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionIdentifier/text()"
                        , "Global_Process_Monitor 2010-04-28T00:00:00Z"
                        , String.class
                        ));
            // The limit is 256, as in the leaf query, so a value rejected there is rejected here
            // too.
            if( xsVal != null ){
                if
                ( 
                        xsVal.toString().length() > 256
                ) {
                    throw new StringTooLongException("<non metric>", xsVal.toString());
                } else {
                    parameters.add( new String( xsVal.toString() ) );
                }
            } else {
                parameters.add( new SQLNull( java.sql.Types.VARCHAR ) ); 
            }
            xsVal = XPathFunctionsAndOperators.xsString_PreservingNull( 
                    (String)currentEvent.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessExecutionIdentifier/text()"
                        , "Global_Process_Monitor 2010-04-28T00:00:00Z"
                        , String.class
                        ));
            // The process execution identifier keeps its 128-character limit.
            if( xsVal != null ){
                if
                ( 
                        xsVal.toString().length() > 128
                ) {
                    throw new StringTooLongException("<non metric>", xsVal.toString());
                } else {
                    parameters.add( new String( xsVal.toString() ) );
                }
            } else {
                parameters.add( new SQLNull( java.sql.Types.VARCHAR ) ); 
            }
            xsVal = XPathFunctionsAndOperators.xsString_PreservingNull( 
                    (String)currentEvent.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedStepExecutionIdentifier/text()"
                        , "Global_Process_Monitor 2010-04-28T00:00:00Z"
                        , String.class
                        ));
            if( xsVal != null ){
                if
                ( 
                        xsVal.toString().length() > 128
                ) {
                    throw new StringTooLongException("<non metric>", xsVal.toString());
                } else {
                    parameters.add( new String( xsVal.toString() ) );
                }
            } else {
                // A missing step identifier becomes a typed SQL NULL, so the parent query then
                // matches no row.
                parameters.add( new SQLNull( java.sql.Types.VARCHAR ) ); 
            }
            // Three entries in root-to-leaf order M4, M3, M2, matching the three placeholders.
            return parameters;
        }
        
    }
