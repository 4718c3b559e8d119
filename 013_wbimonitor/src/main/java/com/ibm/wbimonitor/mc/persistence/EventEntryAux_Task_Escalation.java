/*
 * Finds and creates the escalation monitoring contexts for the IE_State_Changed event entry.
 * handleIE_State_Changed connects the persistent manager to the GLOBAL_PROCESS_MONITOR data
 * source, delegates to the inherited handling, and closes the connection afterwards. The query
 * method joins the escalation table to its task execution parent and task definition grandparent,
 * and it binds three key values taken from the event. The create method builds a new bean, fills
 * in defaults and keys, and registers it with a parent lookup that binds the first two of those
 * values. The query reads the mpm field directly, so getMonitorPersistentMgr must already have
 * run, as handleIE_State_Changed ensures.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mc.BaseAux_Task_Escalation;
import com.ibm.wbimonitor.mc.BaseEventEntryAux_Task_Escalation;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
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
 * Source code generated for the Event Entry: for monitor model Global_Process_Monitor<br>
 * */
public class EventEntryAux_Task_Escalation extends BaseEventEntryAux_Task_Escalation {

	/**
	 * Passed to the persistent manager through setVersionNumber; the same digits appear as the
	 * suffix of every table name and in the logger names below.
	 */
	public final static long VERSION = 20100428000000l;
	
	/**
	 * Stays null until getMonitorPersistentMgr first runs; after that this one manager is shared
	 * with every bean this entry creates or loads.
	 */
	private MonitorPersistentManager mpm = null;
	
	/**
     * Instantiate the MC persistent manager and set version number
     * @return
     * @throws NamingException
     */
    private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
        // The manager is built once per entry; later calls return it without another data source
        // lookup.
        if (mpm == null) {
        	mpm = new MonitorPersistentManager();
       		mpm.lookupDataSource();
        	mpm.setVersionNumber(VERSION);
            
        }
        return mpm;
    }
    
	@Override
	protected void handleIE_State_Changed(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Set only after connecting and processing both succeed; the finally block reads it to
		// decide whether a close failure should be reported.
		boolean completed = false;
		try {
	    	// getMonitorPersistentMgr assigns mpm before lookupDataSource, so the finally block
	    	// still has a manager to close if the lookup throws NamingException.
	    	getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
			super.handleIE_State_Changed(event, ret);
	    	completed = true;
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		} catch (NamingException e) {
			throw new OMRuntimeException(e);
		} finally {
			try {
				// Always closes, even when connecting or processing failed. A SQLException thrown
				// here never replaces an exception already leaving the try block.
				mpm.closeDataSourceConnection();
			} catch (SQLException e) {
				// After a successful run, a failed close is still reported to the caller as an
				// OMRuntimeException.
				if (completed)
					throw new OMRuntimeException(e);
			}
		}
	}

	@Override
	protected Collection<Aux_Task_Escalation> queryIE_State_Changed(EventWrapper event)
			throws OMRuntimeException {

		 List<Aux_Task_Escalation> instances = new ArrayList<Aux_Task_Escalation>();

		// For retrieval query:
		 MonitorContext monitorContext = BeanAux_Task_Escalation.getMonitorContextTemplate();
		// The select list comes from the bean template under alias M1, so each row maps onto a
		// MonitorContext; the three placeholders compare the M3, M2 and M1 identifiers, in that
		// order.
		StringBuilder rest = new StringBuilder("SELECT ");
		 rest.append(monitorContext.getSelectList("M1"));
		 rest.append(" FROM ");
		 rest.append("GLOBAL_PROCESS_MONITOR.MCT_AUXTSKSCLTN_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_TASK_EXECTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_TASK_DEFNTN_20100428000000 M3 WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND (M2.PARENT_MCIID = M3.MCIID) AND ((? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER) AND (? = M1.M_IDENTIFIER))");
		
		
		// The SQL text is built before this check, but it is only logged at FINER.
		if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_State_Changed", "SQL=" +rest);
		}

		// The list order must match the placeholders: the composite key binds to M3, ECSParentID
		// to M2 and ECSCurrentID to M1.
		List<Object> parms = getQueryWhereClauseParametersIE_State_Changed(event);

	    try {
		// Uses this.mpm without the lazy getter, so it fails with a NullPointerException if called
		// before the manager exists.
		List<MonitorContext> existingMCs =  this.mpm.findMonitorContextByMCView(monitorContext, (short)0, rest.toString(), parms);
		
		for (MonitorContext mc:existingMCs) {
			
			// Each row becomes a new bean that shares this entry's config and manager and is
			// backed by the fetched context.
			BaseAux_Task_Escalation tmc = (BaseAux_Task_Escalation)new BeanAux_Task_Escalation(this.getConfig());
			((Aux_Task_Escalation)tmc).setMonitorPersistentMgr(this.mpm);
			((Aux_Task_Escalation)tmc).setMonitoringContext(mc);
			instances.add((Aux_Task_Escalation)tmc);
		}
		// If no row matches, an empty list is returned rather than null.
		return instances;
	} catch (SQLException e) {
		throw new OMRuntimeException(e);
	}
	}

	
	/**
	 * Marshall values from context to parameters
	 * @param event
	 * @return
	 * @throws OMRuntimeException
	 */
	private List<Object> getQueryWhereClauseParametersIE_State_Changed(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsVal1 = null;
        // If the event has a task template name, that name is used, otherwise
        // Constants.constant207. It is then concatenated with Constants.constant165 and the
        // logical deployment location derived from the source component instanceId. For example,
        // name N and location L give N, then constant165, then L.
        xsVal1 = XPathFunctionsAndOperators.fnConcat( ((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))) ).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : Constants.constant207,XsAnyAtomicType.class)), ((XsAnyAtomicType)InternalMarshall.instance.marshall( Constants.constant165,XsAnyAtomicType.class)), new XsAnyAtomicType[] {((XsAnyAtomicType)InternalMarshall.instance.marshall( JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation( (String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),String.class)),XsString.class), XsAnyAtomicType.class))});
		if (xsVal1 != null) {
			// A value longer than 256 characters throws StringTooLongException instead of being
			// truncated.
			if (xsVal1.toString().length() > 256) {
	 			
			throw new StringTooLongException("<non metric>",xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		} else {
			// A typed VARCHAR null is bound. In SQL, "? = column" with NULL is never true, so a
			// missing key matches no rows.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		
		XsString xsVal2 = null;
        // Reads ECSParentID, which is compared with the task execution identifier and limited to
        // 128 characters.
        xsVal2 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal2 != null) {
			if (xsVal2.toString().length() > 128) {
	 			
			throw new StringTooLongException("<non metric>",xsVal2.toString());
			}
			parameters.add(new String(xsVal2.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		
		XsString xsVal3 = null;
        // Reads ECSCurrentID, which is compared with the escalation identifier and limited to 128
        // characters.
        xsVal3 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal3 != null) {
			if (xsVal3.toString().length() > 128) {
	 			
			throw new StringTooLongException("<non metric>",xsVal3.toString());
			}
			parameters.add(new String(xsVal3.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		
		return parameters;
	}


	  
	@Override
	protected BaseAux_Task_Escalation createIE_State_Changed(EventWrapper event)
			throws Exception {
	    
		
			// Unlike the query path, this method obtains the manager through the lazy getter, so
			// it also works when mpm is still null.
			Aux_Task_Escalation instance = (Aux_Task_Escalation)new BeanAux_Task_Escalation(this.getConfig());
			
			instance.setMonitorPersistentMgr(this.getMonitorPersistentMgr());
			
			XsDateTime createTime = null;
	    	// If the event creation time cannot be converted, any exception falls back to a
	    	// default-constructed XsDateTime, so creation continues.
	    	try { createTime = new XsDateTime(event.getCreationTime()); }
	    	catch (Exception dtEx) { createTime = new XsDateTime(); }
	    	
            
	    	// Defaults are applied before the keys, so the key values set next are not overwritten
	    	// by them.
	    	setMetricDefaults(instance);
			// Init instance key fields:
			triggerKeysIE_State_Changed((BaseAux_Task_Escalation)instance,event);
			
			// Query for the parent MCIID:
			String rest = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_TASK_EXECTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_TASK_DEFNTN_20100428000000 M3 WHERE M2.READY_FOR_DELETE = 0 AND (M2.PARENT_MCIID = M3.MCIID) AND ((? = M3.M_IDENTIFIER) AND (? = M2.M_IDENTIFIER))";
			
			
			if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_State_Changed", "SQL=" +rest);
			}

			// Binds the same first two values as the retrieval query, for M3 and then M2. With the
			// final argument true, addMonitoringContext also updates the parent's last modified
			// time.
			List<Object> parentQueryParms = getQueryParentWhereClauseParametersIE_State_Changed(event);

			((Aux_Task_Escalation)instance).addMonitoringContext(createTime.getTimestamp(), 
					rest, parentQueryParms, true);

		return (BaseAux_Task_Escalation)instance;
	}
	
	/**
	 * Marshall values from context to parameters
	 * @param event
	 * @return
	 * @throws Exception
	 */
	private List<Object> getQueryParentWhereClauseParametersIE_State_Changed(
			EventWrapper event) throws Exception {
		List<Object> parameters = new ArrayList<Object>();
		
		XsString xsVal1 = null;
        xsVal1 = XPathFunctionsAndOperators.fnConcat( ((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.fnExists( XPathFunctionsAndOperators.listOfXsString_from_ListOfString( currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))) ).toBoolean() ? XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)) : Constants.constant207,XsAnyAtomicType.class)), ((XsAnyAtomicType)InternalMarshall.instance.marshall( Constants.constant165,XsAnyAtomicType.class)), new XsAnyAtomicType[] {((XsAnyAtomicType)InternalMarshall.instance.marshall( JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation( (String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),String.class)),XsString.class), XsAnyAtomicType.class))});
		if (xsVal1 != null) {
			if (xsVal1.toString().length() > 256) {
	 			
			throw new StringTooLongException("<non metric>",xsVal1.toString());
			}
			parameters.add(new String(xsVal1.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		
		XsString xsVal2 = null;
        xsVal2 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		if (xsVal2 != null) {
			if (xsVal2.toString().length() > 128) {
	 			
			throw new StringTooLongException("<non metric>",xsVal2.toString());
			}
			parameters.add(new String(xsVal2.toString()));
		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		
		return parameters;
	}


	/**
	 * Shared across instances and incremented once per construction, so the first entry gets
	 * suffix 1 and the third gets 3 in its LOGGER_NAME.
	 */
	public static int counter = 1;
	private int entryCount = counter++;
	/**
	 * Passed only as the source class in logp calls, which lets log lines identify which entry
	 * instance wrote them.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor." +
	"20100428000000"+
	".mc.persistence.EventEntryAux_Task_Escalation:"+entryCount;
	/**
	 * A single static logger for all instances that uses the runtimeMessages resource bundle; only
	 * LOGGER_NAME tells the instances apart.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor."+
	"20100428000000"+
	".mc.persistence.EventEntryAux_Task_Escalation","com.ibm.wbimonitor.server.common.runtimeMessages");

}
