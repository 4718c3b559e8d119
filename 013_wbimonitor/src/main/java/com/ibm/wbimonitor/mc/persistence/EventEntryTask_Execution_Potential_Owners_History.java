package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution_Potential_Owners_History;
import com.ibm.wbimonitor.mc.BaseTask_Execution_Potential_Owners_History;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * This class provides the infrastructure to execute any misc tasks required while processing an incoming event for a monitor context of business
 * metric "Task_Execution_Potential_Owners_History".
 * It is derived from the generated class "BaseEventEntryTask_Execution_Potential_Owners_History".
 *
 */
public class EventEntryTask_Execution_Potential_Owners_History extends BaseEventEntryTask_Execution_Potential_Owners_History {
    /**
     * Internal entry counter
     */
    public static int counter = 1;
    /**
     * Internal entry count for this instance.
     */
    private int entryCount = counter++;
    /**
     * The logger name for this class
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryTask_Execution_Potential_Owners_History:"+entryCount;
    /**
     * The logger is shared by every instance and uses the runtime message bundle. LOGGER_NAME,
     * which carries this instance's entryCount, is passed as the source class to logp, so FINER
     * lines show which instance wrote them.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryTask_Execution_Potential_Owners_History", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * The monitoring model version for which this class is generated.
     */
    public static final long VERSION = 20100428000000L; //the version of the monitoring model for which this class was generated.

    /**
     * The persistent manager used to access persistent storage. It is created lazily on first request.
     */
    private MonitorPersistentManager mpm = null;

    /**
     * Retrieve the persistent manager. It will be created the first time it's requested.
     * @return The monitor persistence manager
     * @throws NamingException
     */
    private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
        // The manager is built once per instance. The data source lookup and the version number
        // 20100428000000, which matches VERSION and the table suffixes, are set only on this first
        // call. Later calls return the same manager.
        if (mpm == null) {
            //The persistence manager has not yet been created.
            mpm = new MonitorPersistentManager();

            //Find the appropriate data source definition in the local namespace
            mpm.lookupDataSource();

            //MPM requires version number for versioning of persisted information
            mpm.setVersionNumber(20100428000000L);
        }
        return mpm;
    }


    //******************************************************************************************************************************************************************//
    //**************** START SQL ENTRY PROCESSING METHODS ***********************************************************************************************************//
    //******************************************************************************************************************************************************************//

    /*
     * We override the handleIE_Aux_Report_Potential_Owners method of our superclass in order to establish a connection to the database. We then let
     * the superclass perform it's standard processing. Once the superclass is done processing the event, we then close the database connection.
     */
    @Override
    protected void handleIE_Aux_Report_Potential_Owners(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // The connection must be opened before the superclass runs, because the query and create
        // methods below issue SQL through mpm. The finally block then closes it whether processing
        // succeeds or throws.
        boolean completed = false;
        try {
            //Make sure we have a database connection
            getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
            //Have the superclass process the event.
            super.handleIE_Aux_Report_Potential_Owners(event, ret);
            completed = true;
        } catch(SQLException e) {
            // Checked JDBC and JNDI exceptions are wrapped so that only OMRuntimeException leaves
            // this method.
            throw new OMRuntimeException(e);
        } catch(NamingException e) {
            throw new OMRuntimeException(e);
        } finally {
            //Close database connection
            try {
                // If closing fails, the OMRuntimeException is thrown only after the try block completed,
                // so it never replaces an exception already propagating from it.
                mpm.closeDataSourceConnection();
            } catch(SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }
        }
    }



    /*
     * We override the queryIE_Aux_Report_Potential_Owners method of our superclass in order to perform a manual DB lookup.
     */
    @Override
    protected Collection<Task_Execution_Potential_Owners_History> queryIE_Aux_Report_Potential_Owners(EventWrapper event) throws OMRuntimeException {
        // Returns an empty list, not null, when no row matches.
        List<Task_Execution_Potential_Owners_History> instances = new ArrayList<Task_Execution_Potential_Owners_History>();

        //Start building our query string by creating the SQL SELECT statement fragments for the fields in MonitorContext...
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanTask_Execution_Potential_Owners_History.getMonitorContextTemplate();
        // The same template supplies the select list and maps each result row back. The "M1"
        // prefix must match the alias of the history table in the FROM clause.
        query.append(template.getSelectList("M1"));

        //Second, the main event table we are querying
        query.append(" FROM ");
        // Every table name ends in the model version, 20100428000000. M1 is the history row, M2
        // its parent and M3 the parent of M2. Rows with READY_FOR_DELETE set are skipped. The
        // three placeholders are bound in the order M3.M_IDENTIFIER, M2.M_IDENTIFIER, M1.M_TIME,
        // and the parameter list must follow that order.
        query.append("GLOBAL_PROCESS_MONITOR.MCT_TSKXCTNPTNT_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_TASK_EXECTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_TASK_DEFNTN_20100428000000 M3");
        //Third, the where clause that links all of the tables together
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND (M2.PARENT_MCIID = M3.MCIID) AND ((? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER) AND (? = M1.M_TIME))");

        // The guard skips building the concatenated SQL string when FINER is off.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Aux_Report_Potential_Owners", "SQL=" + query);
        }


        //Create the parameters for the query, depending on the input event
        List<Object> parms = getQueryWhereClauseParametersIE_Aux_Report_Potential_Owners(event);
        try {
            // This uses the mpm field directly, so it depends on the manager having been created
            // and connected, as handleIE_Aux_Report_Potential_Owners does before it hands off.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,(short) 0,query.toString(),parms);
            for (MonitorContext mc : existingMCs) {
                // Each matching row gets its own bean. All of them share this class's persistence
                // manager.
                Task_Execution_Potential_Owners_History instance = new BeanTask_Execution_Potential_Owners_History(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch(SQLException e) {
            throw new OMRuntimeException(e);
        }
        return instances;
    }


    /*
     * This method is called to provide a list of parameters to substitute into the WHERE clause that is being
     * used to query the metric for Task_Execution_Potential_Owners_History entries.
     */
    private List<Object> getQueryWhereClauseParametersIE_Aux_Report_Potential_Owners(EventWrapper event) throws OMRuntimeException {
        // Parameters are appended in placeholder order: task definition id, then task execution
        // id, then timestamp.
        List<Object> parameters = new ArrayList<Object>();
        // A missing element gives a null XsString. It is bound as a typed SQL NULL, and "? =
        // column" is never true for NULL, so no row matches.
        XsString xsVal1 = (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
        if(xsVal1 != null) {
            // An identifier longer than 256 characters is rejected before any SQL runs. For
            // example, a 257-character value throws StringTooLongException.
            if(xsVal1.toString().length()>256) {
                throw new StringTooLongException("<non metric>",xsVal1.toString());
            }
            parameters.add(new java.lang.String(xsVal1.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }
        XsString xsVal2 = (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
        if(xsVal2 != null) {
            // The execution identifier is limited to 128 characters, half the definition id limit.
            if(xsVal2.toString().length()>128) {
                throw new StringTooLongException("<non metric>",xsVal2.toString());
            }
            parameters.add(new java.lang.String(xsVal2.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }
        // The M_TIME value is built by concatenating Constants.constant213 with the event's
        // evt:emptyString text and converting the result to xs:dateTime.
        XsDateTime xsVal3 = (XsDateTime)XPathFunctionsAndOperators.xsDateTime((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant213,com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:emptyString/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
        // When no dateTime results, a typed TIMESTAMP NULL is bound, which matches no row.
        if(xsVal3 != null) {
            parameters.add(xsVal3.getTimestamp());
        } else {
            parameters.add(new SQLNull(java.sql.Types.TIMESTAMP));
        }
        return parameters;
    }


    /*
     * This method is called to create a new instance of Task_Execution_Potential_Owners_History.
     */
    @Override
    protected BaseTask_Execution_Potential_Owners_History createIE_Aux_Report_Potential_Owners(EventWrapper event) throws Exception {
        // Unlike the query path, this path calls getMonitorPersistentMgr, so the manager is
        // created here if it does not yet exist.
        Task_Execution_Potential_Owners_History instance = new BeanTask_Execution_Potential_Owners_History(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
        com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime createTime;
        // If the event's creation time cannot be converted, the current system time is used
        // instead, so creation never fails on this step.
        try {
            //Get the time that the monitor context should be created. If we can't determine what the time is then use the current system date/time.
            createTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(event.getCreationTime());
        } catch(Exception e) {
            //The system date/time should work
            createTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime();
        }
        //All of the metric fields will have to have default values established for them.
        setMetricDefaults(instance);
        //Establish key values for our metrics
        triggerKeysIE_Aux_Report_Potential_Owners(instance,event);


        //Lastly, add a monitor context to this instance.
        String parentQuery = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_TASK_EXECTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_TASK_DEFNTN_20100428000000 M3 WHERE M2.READY_FOR_DELETE = 0 AND (M2.PARENT_MCIID = M3.MCIID) AND ((? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER))";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_Aux_Report_Potential_Owners", "SQL=" + parentQuery);
        }
        List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Aux_Report_Potential_Owners(event);
        // The parent query selects the M2.MCIID to attach this new context to. Its two
        // placeholders take the definition id and execution id in that order.
        instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters, false);
        return instance;
    }


    /*
     * This method is called to provide a list of parameters to substitute into a WHERE clause that will establish the
     * parent monitor context for this Task_Execution_Potential_Owners_History entry. It is used by the
     * createIE_Aux_Report_Potential_Owners method.
     */
    private List<Object> getQueryParentWhereClauseParametersIE_Aux_Report_Potential_Owners(EventWrapper event) throws Exception {
        // This applies the same extraction, length limits and null handling as the first two query
        // parameters. Both methods must stay in step, or a lookup and a create could resolve
        // different parents.
        List<Object> parameters = new ArrayList<Object>();
        XsString xsVal1 = (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
        if(xsVal1 != null) {
            if(xsVal1.toString().length()>256) {
                throw new StringTooLongException("<non metric>",xsVal1.toString());
            }
            parameters.add(new java.lang.String(xsVal1.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }
        XsString xsVal2 = (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
        if(xsVal2 != null) {
            if(xsVal2.toString().length()>128) {
                throw new StringTooLongException("<non metric>",xsVal2.toString());
            }
            parameters.add(new java.lang.String(xsVal2.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }
        return parameters;
    }


    //******************************************************************************************************************************************************************//
    //**************** END SQL ENTRY PROCESSING METHODS *************************************************************************************************************//
    //******************************************************************************************************************************************************************//

}
