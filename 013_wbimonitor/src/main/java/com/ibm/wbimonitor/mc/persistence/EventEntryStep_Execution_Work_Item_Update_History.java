package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryStep_Execution_Work_Item_Update_History;
import com.ibm.wbimonitor.mc.BaseStep_Execution_Work_Item_Update_History;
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

//------------------------------------------------------------------------------
// Implementation of the Step_Execution_Work_Item_Update_History event entry in
// the Global_Process_Monitor monitor model. This class contains the queries
// that find and create Monitoring Context entries for incoming events.
//
//------------------------------------------------------------------------------
public class EventEntryStep_Execution_Work_Item_Update_History extends BaseEventEntryStep_Execution_Work_Item_Update_History {
    
    /**
     * Each new instance takes the next counter value, so trace output from different entry
     * instances can be told apart by the suffix that LOGGER_NAME adds.
     */
    public static int counter = 1;
    private int entryCount = counter++;
    //------------------------------------------------------------------------------
    // Tracing Support - Start
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryStep_Execution_Work_Item_Update_History" + ":" + entryCount;
    /**
     * One logger is shared by all instances under the plain class name; the per-instance
     * LOGGER_NAME is passed only as the source class in logp calls.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryStep_Execution_Work_Item_Update_History", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * This value matches the 20100428000000 suffix in every table name below and is handed to the
     * persistent manager, so it must change together with those names.
     */
    public static final long VERSION = 20100428000000l;
    // Tracing Support - End
    //------------------------------------------------------------------------------

    //------------------------------------------------------------------------------
    // Member Variables - Start
    private MonitorPersistentManager mpm = null;

    // Member Variables - End
    //------------------------------------------------------------------------------

    //------------------------------------------------------------------------------
    // Datasource connection handling - Start
    
    private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
        // The manager is created only once per instance, on first use; the data source is looked
        // up and the version set before it is returned.
        if ( mpm == null ) {
            mpm = new MonitorPersistentManager();
            mpm.lookupDataSource();
            mpm.setVersionNumber( VERSION );
        }
        return mpm;
    }
    
    @Override
    protected void handleIE_Aux_Report_Work_Item_Update(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // The connection opened here is closed in the finally block on every path; an SQLException
        // from that close is wrapped and thrown only after the try block completed, never in place
        // of an exception already in flight.
        boolean completed = false;
        try {
            // Connect to the datasource for this event; the connection is closed afterwards.
            getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
            super.handleIE_Aux_Report_Work_Item_Update(event, ret);
            completed = true;
        }
        catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        catch (NamingException e) {
            throw new OMRuntimeException(e);
        }        
        finally {
            try {
                mpm.closeDataSourceConnection();
            }
            catch (SQLException e) {
                if (completed)
                    throw new OMRuntimeException(e);
            }                
        }
    }

    // Datasource connection handling - End
    //------------------------------------------------------------------------------
    
    //------------------------------------------------------------------------------
    // Query all Step_Execution_Work_Item_Update_History instances for an event
    //------------------------------------------------------------------------------
    
    /**
     * Queries for instances based on a Event Entry event.
     * @param event  Event Entry event
     * @return  collection of Step_Execution_Work_Item_Update_History instances
     * @throws OMRuntimeException
     */
    @Override
    protected Collection<Step_Execution_Work_Item_Update_History> queryIE_Aux_Report_Work_Item_Update(com.ibm.wbimonitor.server.common.EventWrapper event)
        throws OMRuntimeException {
        
        // Get Java instances of the bean class.
        List<Step_Execution_Work_Item_Update_History> instances = 
        	new ArrayList<Step_Execution_Work_Item_Update_History>();
        
        // Get a template entry.
        StringBuilder query = new StringBuilder("SELECT ");
        MonitorContext template = BeanStep_Execution_Work_Item_Update_History.getMonitorContextTemplate();
        // The select list is built for alias M1, so the FROM clause must keep that alias on the
        // work item table.
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("GLOBAL_PROCESS_MONITOR.MCT_STPXCTNWRKT_20100428000000 M1");
        query.append(", " + "GLOBAL_PROCESS_MONITOR.MCT_STEP_EXECTN_20100428000000 M2");
        query.append(", " + "GLOBAL_PROCESS_MONITOR.MCT_STEP_DEFNTN_20100428000000 M3");
        query.append(", " + "GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M4");
        // The four placeholders are bound in this order: process definition identifier, step
        // definition identifier, step execution identifier, then M1.M_TIME. Rows marked
        // READY_FOR_DELETE are skipped, and M1 to M4 are joined child to parent through
        // PARENT_MCIID.
        query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND (M2.PARENT_MCIID = M3.MCIID) AND (M3.PARENT_MCIID = M4.MCIID) AND ((? = M4.M_IDENTIFIER) AND (? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER) AND (? = M1.M_TIME))");
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Aux_Report_Work_Item_Update", "SQL=" + query);
        }

        // Generate the list of parameter bindings for the instance.
        List<Object> parms = getQueryWhereClauseParametersIE_Aux_Report_Work_Item_Update(event);

        try {
            // Query for the corresponding MC entries.
            List<MonitorContext> existingMCs = 
            	mpm.findMonitorContextByMCView(template,
                	(short) 0,
                	query.toString(),
                	parms);

            // Convert into instances and return, if found
            Step_Execution_Work_Item_Update_History instance;
            // No match gives an empty list rather than null; each instance shares this entry's
            // persistent manager.
            for (MonitorContext mc : existingMCs) {
                instance = new BeanStep_Execution_Work_Item_Update_History(getConfig());
                instance.setMonitorPersistentMgr(mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
            return instances;
        }
        catch (SQLException sqlX) {
            throw new OMRuntimeException(sqlX);
        }
    }

    //------------------------------------------------------------------------------
    // Return the Step_Execution_Work_Item_Update_History where clause bind variable values for an event.
    //------------------------------------------------------------------------------

    /**
     * Generate the list of parameter values for a query.
     * @param event the event used to retrieve the values to bind to the Select.
     * @return the list of parameter values for the query.
     * @throws OMRuntimeException
     */
    private List<Object> getQueryWhereClauseParametersIE_Aux_Report_Work_Item_Update(com.ibm.wbimonitor.server.common.EventWrapper event) throws OMRuntimeException {


		List<Object> parameters = new ArrayList<Object>();



		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(xsVal1 != null){
			// A value over 256 characters is rejected with an exception, never truncated.
			if(xsVal1.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			} else {
				parameters.add(new String(xsVal1.toString()));
			}
		} else {
			// A null value is bound as a typed SQL NULL, and in SQL "NULL = column" is never true,
			// so no row matches on this key.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}


		XsString xsVal2 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepDefinitionIdentifier/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(xsVal2 != null){
			if(xsVal2.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsVal2.toString());
			} else {
				parameters.add(new String(xsVal2.toString()));
			}
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}


		XsString xsVal3 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionIdentifier/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(xsVal3 != null){
			// The step execution identifier has a lower limit of 128 characters.
			if(xsVal3.toString().length() > 128) {
				throw new StringTooLongException("<non metric>", xsVal3.toString());
			} else {
				parameters.add(new String(xsVal3.toString()));
			}
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}


		// The time key is the text of Constants.constant213 joined with the evt:emptyString field,
		// then parsed as an xs:dateTime.
		XsDateTime xsVal4 = XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(Constants.constant213, XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:emptyString/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class)), XsAnyAtomicType.class));
		if(xsVal4 != null){
			parameters.add(xsVal4.getTimestamp());
		} else {
			// A null time is bound as a typed TIMESTAMP NULL, so no row matches on it.
			parameters.add(new SQLNull(java.sql.Types.TIMESTAMP));
		}

		return parameters;
	}

    //------------------------------------------------------------------------------
    // Create a new Step_Execution_Work_Item_Update_History instance of this class based on a event.
    //------------------------------------------------------------------------------
    /**
     * Use a CEI entry to create a temporary query that can be used to find the current parent entity.
     *
     */
    @Override
    protected BaseStep_Execution_Work_Item_Update_History createIE_Aux_Report_Work_Item_Update(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception {
        
        // Instantiate a new Java instance of the bean class.
        Step_Execution_Work_Item_Update_History instance;
        instance = new BeanStep_Execution_Work_Item_Update_History(getConfig());
        instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
        
        // Use the event creation time, falling back to a default time if it cannot be read.
        XsDateTime createTime = null;
        try {
        	// If the creation time cannot be read, the no-argument XsDateTime is used, so creation
        	// never fails on this step.
        	createTime = new XsDateTime(event.getCreationTime());
        } catch (Exception e) {
        	createTime = new XsDateTime();
        }

        // Apply defaults for metrics.
        setMetricDefaults(instance);

        // Apply trigger data keys to the instance from the CEI Entry.
        triggerKeysIE_Aux_Report_Work_Item_Update(instance, event);
        
        // Add a parent MC from this event.
        String parentQuery = "SELECT M2.MCIID" 
            + " FROM "
            	+ "GLOBAL_PROCESS_MONITOR.MCT_STEP_EXECTN_20100428000000 M2"
            	+ ", " + "GLOBAL_PROCESS_MONITOR.MCT_STEP_DEFNTN_20100428000000 M3"
            	+ ", " + "GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M4"
            + " WHERE M2.READY_FOR_DELETE = 0 AND (M2.PARENT_MCIID = M3.MCIID) AND (M3.PARENT_MCIID = M4.MCIID) AND ((? = M4.M_IDENTIFIER) AND (? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER))";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_Aux_Report_Work_Item_Update", "SQL=" + parentQuery);
        }
        
        // Three values are returned, in the order of the parent query's placeholders.
        List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Aux_Report_Work_Item_Update(event);
        
        // The new monitoring context is stamped with createTime and attached to the parent row
        // that parentQuery finds.
        instance.addMonitoringContext( createTime.getTimestamp(), parentQuery, parentQueryParameters, false );
        
        return instance;
    }

    //------------------------------------------------------------------------------
    // Return the Step_Execution_Work_Item_Update_History parent where clause bind variable values for an event.
    //------------------------------------------------------------------------------

    /**
     * Generate the list of parameter values for a query.
     * @param event the event used to retrieve the values to bind to the Select.
     * @return the list of parameter values for the query.
     * @throws Exception
     */
    private List<Object> getQueryParentWhereClauseParametersIE_Aux_Report_Work_Item_Update(com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception {


		// These three values and their length limits must stay identical to the first three in
		// getQueryWhereClauseParametersIE_Aux_Report_Work_Item_Update, or a child could be filed
		// under a parent it would not be found by later.
		List<Object> parameters = new ArrayList<Object>();


		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(xsVal1 != null){
			if(xsVal1.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			} else {
				parameters.add(new String(xsVal1.toString()));
			}
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}


		XsString xsVal2 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepDefinitionIdentifier/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(xsVal2 != null){
			if(xsVal2.toString().length() > 256) {
				throw new StringTooLongException("<non metric>", xsVal2.toString());
			} else {
				parameters.add(new String(xsVal2.toString()));
			}
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}


		XsString xsVal3 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionIdentifier/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if(xsVal3 != null){
			if(xsVal3.toString().length() > 128) {
				throw new StringTooLongException("<non metric>", xsVal3.toString());
			} else {
				parameters.add(new String(xsVal3.toString()));
			}
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}

		return parameters;
	}
    
}
