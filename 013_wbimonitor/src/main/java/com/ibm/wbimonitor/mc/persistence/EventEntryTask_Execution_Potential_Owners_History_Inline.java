package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryTask_Execution_Potential_Owners_History_Inline;
import com.ibm.wbimonitor.mc.BaseTask_Execution_Potential_Owners_History_Inline;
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
 * metric "Task_Execution_Potential_Owners_History_Inline".
 * It is derived from the generated class "BaseEventEntryTask_Execution_Potential_Owners_History_Inline".
 *
 */
public class EventEntryTask_Execution_Potential_Owners_History_Inline extends BaseEventEntryTask_Execution_Potential_Owners_History_Inline {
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
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryTask_Execution_Potential_Owners_History_Inline:"+entryCount;
    /**
     * The logger is shared by every instance and uses the runtime message bundle. LOGGER_NAME,
     * which includes this instance's entryCount, is passed as the source class to logp, so FINER
     * lines identify the emitting instance.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryTask_Execution_Potential_Owners_History_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");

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
        // The manager is built once per instance. The data source lookup and version number
        // 20100428000000, matching VERSION and the table suffixes, happen only on this first call.
        // Later calls reuse it.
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
        // The connection is opened before the superclass runs because the query and create methods
        // below use mpm for SQL. The finally block closes it whether processing succeeds or
        // throws.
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
    protected Collection<Task_Execution_Potential_Owners_History_Inline> queryIE_Aux_Report_Potential_Owners(EventWrapper event) throws OMRuntimeException {
        // Returns an empty list, never null, when nothing matches.
        List<Task_Execution_Potential_Owners_History_Inline> instances = new ArrayList<Task_Execution_Potential_Owners_History_Inline>();

        //Start building our query string by creating the SQL SELECT statement fragments for the fields in MonitorContext...
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanTask_Execution_Potential_Owners_History_Inline.getMonitorContextTemplate();
        // One template gives both the select list and the row mapping. The "M1" prefix must match
        // the alias of the first table in the FROM clause.
        query.append(template.getSelectList("M1"));

        //Second, the main event table we are querying
        query.append(" FROM ");
        // Table names end in the model version 20100428000000. M1 holds the history rows, M2 their
        // parents and M3 the parents of M2. Rows marked READY_FOR_DELETE are excluded. The
        // placeholders bind in the order M3.M_IDENTIFIER, M2.M_IDENTIFIER, M1.M_TIME, and the
        // parameter list must keep that order.
        query.append("GLOBAL_PROCESS_MONITOR.MCT_TSKXCTNPTN2_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_TASKXCTNNLN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_TSKDFNTNNLN_20100428000000 M3");
        //Third, the where clause that links all of the tables together
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND (M2.PARENT_MCIID = M3.MCIID) AND ((? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER) AND (? = M1.M_TIME))");

        // The guard avoids building the SQL log string unless FINER is enabled.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Aux_Report_Potential_Owners", "SQL=" + query);
        }


        //Create the parameters for the query, depending on the input event
        List<Object> parms = getQueryWhereClauseParametersIE_Aux_Report_Potential_Owners(event);
        try {
            // This reads the mpm field directly, relying on handleIE_Aux_Report_Potential_Owners
            // having created and connected the manager before the superclass runs.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template,(short) 0,query.toString(),parms);
            for (MonitorContext mc : existingMCs) {
                // One bean is created per returned row. Every bean shares this class's persistence
                // manager.
                Task_Execution_Potential_Owners_History_Inline instance = new BeanTask_Execution_Potential_Owners_History_Inline(getConfig());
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
     * used to query the metric for Task_Execution_Potential_Owners_History_Inline entries.
     */
    private List<Object> getQueryWhereClauseParametersIE_Aux_Report_Potential_Owners(EventWrapper event) throws OMRuntimeException {
        // Values are appended in placeholder order: task definition id, task execution id, then
        // timestamp.
        List<Object> parameters = new ArrayList<Object>();
        // An absent element yields a null XsString, bound as a typed VARCHAR NULL. Since "? =
        // column" is never true for NULL, such an event matches no rows.
        XsString xsVal1 = (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
        if(xsVal1 != null) {
            // Definition identifiers over 256 characters are refused before querying. A
            // 257-character value, for instance, throws StringTooLongException.
            if(xsVal1.toString().length()>256) {
                throw new StringTooLongException("<non metric>",xsVal1.toString());
            }
            parameters.add(new java.lang.String(xsVal1.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }
        XsString xsVal2 = (XsString)XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class));
        if(xsVal2 != null) {
            // Execution identifiers have a tighter limit of 128 characters.
            if(xsVal2.toString().length()>128) {
                throw new StringTooLongException("<non metric>",xsVal2.toString());
            }
            parameters.add(new java.lang.String(xsVal2.toString()));
        } else {
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }
        // The timestamp compared with M1.M_TIME is Constants.constant213 concatenated with the
        // event's evt:emptyString text, then converted to xs:dateTime.
        XsDateTime xsVal3 = (XsDateTime)XPathFunctionsAndOperators.xsDateTime((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant213,com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:emptyString/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
        // Without a dateTime, a typed TIMESTAMP NULL is bound, which matches no row.
        if(xsVal3 != null) {
            parameters.add(xsVal3.getTimestamp());
        } else {
            parameters.add(new SQLNull(java.sql.Types.TIMESTAMP));
        }
        return parameters;
    }


    /*
     * This method is called to create a new instance of Task_Execution_Potential_Owners_History_Inline.
     */
    @Override
    protected BaseTask_Execution_Potential_Owners_History_Inline createIE_Aux_Report_Potential_Owners(EventWrapper event) throws Exception {
        // This path calls getMonitorPersistentMgr rather than reading mpm, so the manager is
        // created here if needed.
        Task_Execution_Potential_Owners_History_Inline instance = new BeanTask_Execution_Potential_Owners_History_Inline(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
        com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime createTime;
        // If the event creation time cannot be turned into an XsDateTime, the current system time
        // is used, so creation does not fail here.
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
        String parentQuery = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_TASKXCTNNLN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_TSKDFNTNNLN_20100428000000 M3 WHERE M2.READY_FOR_DELETE = 0 AND (M2.PARENT_MCIID = M3.MCIID) AND ((? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER))";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_Aux_Report_Potential_Owners", "SQL=" + parentQuery);
        }
        List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Aux_Report_Potential_Owners(event);
        // The parent query finds the M2.MCIID that the new context hangs under. Its two
        // placeholders receive the definition id and the execution id, in that order.
        instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters, false);
        return instance;
    }


    /*
     * This method is called to provide a list of parameters to substitute into a WHERE clause that will establish the
     * parent monitor context for this Task_Execution_Potential_Owners_History_Inline entry. It is used by the
     * createIE_Aux_Report_Potential_Owners method.
     */
    private List<Object> getQueryParentWhereClauseParametersIE_Aux_Report_Potential_Owners(EventWrapper event) throws Exception {
        // This repeats the first two query parameters exactly: the same XPaths, length limits and
        // NULL handling. Keep both methods matching, or lookup and create could resolve different
        // parents.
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
