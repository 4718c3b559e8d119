/*
 * Holds the persistent state of one monitoring-context instance and updates it as inbound events
 * arrive. Each public on…Entry handler stores the event as the current event, queues zero or one
 * situation IDs, and the key handler also runs a map directly; both lists then go to the inherited
 * triggerSitutations and terminateInstances. triggerSituation turns a situation ID into one
 * trigger method, and each trigger checks an edge-triggered gate whose last result is kept in a
 * persistent Boolean. When a gate fires, its maps read event properties or constants and write
 * metric attributes through ScalarFunctions converters; the termination trigger then calls
 * terminate, which stamps the termination time and flags the instance for deletion. All state sits
 * in abstract get/set pairs, and the entity context must be set before the primary key is read.
 */
package com.ibm.wbimonitor.mc.v1170240826;

import com.ibm.wbimonitor.observationmgr.exception.MapExecutionException;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.ConfigFactory;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.ScalarFunctions;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Abstract because every persistent attribute is declared as an abstract get/set pair that the EJB
 * container implements under container-managed persistence. The public XsType accessors wrap those
 * pairs so that maps and triggers work with typed values, not raw columns.
 */
public abstract class MonitorAdapterMM_MCBean extends BaseMonitoringContext  implements EntityBean
{
  /**
   * ID for logger name
   */
  private static final String LOGGER_NAME = "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCBean";
  
  
  /**
   * Shared by all instances and tied to a resource bundle, so message keys such as "sev.0013" in
   * the SEVERE logs are resolved from that bundle. Every logp call is guarded by isLoggable, so
   * the message strings, including getMci_mciid() lookups, are built only when that level is
   * enabled.
   */
  private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
    
  /**
   * Copyright notice
   */
  public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
  
  /**
   * Configuration
   */
  private Config CONFIG = ConfigFactory.getConfig();
  
  // Define constants for keeping track of each Situation //
    static final int T_BEFOREFILTER_TRIGGER = 0;
  /**
   * Situation IDs handed to addTriggeredElement and matched as case labels in triggerSituation, so
   * the values must stay distinct; 0 routes to the before-filter trigger, 1 to after-filter, 2 to
   * JDBC entry and 3 to termination.
   */
  static final int T_AFTERFILTER_TRIGGER = 1;
  static final int T_JDBCINBOUND_ENTRY_TRIGGER = 2;
  static final int T_MONITORADAPTERMM_TERMINATION_TRIGGER = 3;
  
  
  //// Event handlers                                             /////////////////////////////////////
  
  public void onIE_InboundEvent_0Entry(EventWrapper event)
      throws OMRuntimeException
    {
  	// Entry trace for the handler that queues no situation, so after this log the event only
  	// passes through the base-class dispatch with empty lists.
  	if (logger.isLoggable(WsLevel.FINER))
  		logger.logp(WsLevel.FINER,
  				LOGGER_NAME,
  				"onIE_InboundEvent_0Entry",
  				"Entry: MCIID=" + getMci_mciid());
    
      try
      {
        // Both lists are created fresh for each event, so situation IDs or instances queued while
        // handling one event never carry over into the next.
        List<Integer>  situationList  = new ArrayList<Integer>();
        List<Object[]> terminateList  = new ArrayList<Object[]>();
  
        // Must come before dispatch, because maps read properties through getCurrentEvent() and
        // terminate() reads the creation time of the current event.
        this.setCurrentEvent(event);
        // Unlike the other handlers, nothing is added to situationList here, so triggerSitutations
        // receives it empty.
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
      }
      catch (OMRuntimeException omrte)
      {
        // The base-class hook runs first and the same exception is then rethrown, so the caller
        // still sees the failure; in that case the exit trace below is skipped.
        handleRuntimeException(omrte);
        throw omrte;
      }
      
    
  	if (logger.isLoggable(WsLevel.FINER))
  		logger.logp(WsLevel.FINER,
  				LOGGER_NAME,
  				"onEventEntry_11",
  				"Exit: MCIID=" + getMci_mciid());
  
   }
  
  public void onIE_InboundEvent_1Entry(EventWrapper event)
      throws OMRuntimeException
    {
  	if (logger.isLoggable(WsLevel.FINER))
  		logger.logp(WsLevel.FINER,
  				LOGGER_NAME,
  				"onIE_InboundEvent_1Entry",
  				"Entry: MCIID=" + getMci_mciid());
    
      try
      {
        // Local lists again; the order below is event, then situation, then key map, then
        // dispatch.
        List<Integer>  situationList  = new ArrayList<Integer>();
        List<Object[]> terminateList  = new ArrayList<Object[]>();
  
        this.setCurrentEvent(event);
        // Queues the JDBC entry situation (ID 2), whose trigger later copies the customer fields
        // through maps 1 to 3.
        addTriggeredElement(situationList,
                            this,
                            T_JDBCINBOUND_ENTRY_TRIGGER);
            //triggered situation map(s)
        triggerMap_0(situationList);
        // Dispatch happens after the key is set; situationList holds exactly the one ID added
        // above.
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
      }
      catch (OMRuntimeException omrte)
      {
        handleRuntimeException(omrte);
        throw omrte;
      }
      
    
  	if (logger.isLoggable(WsLevel.FINER))
  		logger.logp(WsLevel.FINER,
  				LOGGER_NAME,
  				"onEventEntry_11",
  				"Exit: MCIID=" + getMci_mciid());
  
   }
  
  public void onIE_InboundEvent_2Entry(EventWrapper event)
      throws OMRuntimeException
    {
  	if (logger.isLoggable(WsLevel.FINER))
  		logger.logp(WsLevel.FINER,
  				LOGGER_NAME,
  				"onIE_InboundEvent_2Entry",
  				"Entry: MCIID=" + getMci_mciid());
    
      try
      {
        // Lists for the termination path; the trigger reached from here ends by calling
        // terminate().
        List<Integer>  situationList  = new ArrayList<Integer>();
        List<Object[]> terminateList  = new ArrayList<Object[]>();
  
        this.setCurrentEvent(event);
        // Queues the termination situation (ID 3). The trigger has no maps, so its only effect
        // when the gate fires is terminate(), which needs the event stored just above for its
        // timestamp.
        addTriggeredElement(situationList,
                            this,
                            T_MONITORADAPTERMM_TERMINATION_TRIGGER);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
      }
      catch (OMRuntimeException omrte)
      {
        handleRuntimeException(omrte);
        throw omrte;
      }
      
    
  	if (logger.isLoggable(WsLevel.FINER))
  		logger.logp(WsLevel.FINER,
  				LOGGER_NAME,
  				"onEventEntry_11",
  				"Exit: MCIID=" + getMci_mciid());
  
   }
  
  public void onIE_EE_BeforeFilter_DataEntry(EventWrapper event)
      throws OMRuntimeException
    {
  	if (logger.isLoggable(WsLevel.FINER))
  		logger.logp(WsLevel.FINER,
  				LOGGER_NAME,
  				"onIE_EE_BeforeFilter_DataEntry",
  				"Entry: MCIID=" + getMci_mciid());
    
      try
      {
        List<Integer>  situationList  = new ArrayList<Integer>();
        List<Object[]> terminateList  = new ArrayList<Object[]>();
  
        this.setCurrentEvent(event);
        // Queues the before-filter situation (ID 0), whose single map sets the gold-customer
        // metric to false.
        addTriggeredElement(situationList,
                            this,
                            T_BEFOREFILTER_TRIGGER);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
      }
      catch (OMRuntimeException omrte)
      {
        handleRuntimeException(omrte);
        throw omrte;
      }
      
    
  	if (logger.isLoggable(WsLevel.FINER))
  		logger.logp(WsLevel.FINER,
  				LOGGER_NAME,
  				"onEventEntry_11",
  				"Exit: MCIID=" + getMci_mciid());
  
   }
  
  public void onIE_EE_AfterFilter_DataEntry(EventWrapper event)
      throws OMRuntimeException
    {
  	if (logger.isLoggable(WsLevel.FINER))
  		logger.logp(WsLevel.FINER,
  				LOGGER_NAME,
  				"onIE_EE_AfterFilter_DataEntry",
  				"Entry: MCIID=" + getMci_mciid());
    
      try
      {
        List<Integer>  situationList  = new ArrayList<Integer>();
        List<Object[]> terminateList  = new ArrayList<Object[]>();
  
        this.setCurrentEvent(event);
        // Queues the after-filter situation (ID 1), whose single map sets the gold-customer metric
        // to true. If both filter events arrive, the metric ends with the value written by
        // whichever trigger fired last.
        addTriggeredElement(situationList,
                            this,
                            T_AFTERFILTER_TRIGGER);
        triggerSitutations(situationList, terminateList);
        terminateInstances(terminateList);
      }
      catch (OMRuntimeException omrte)
      {
        handleRuntimeException(omrte);
        throw omrte;
      }
      
    
  	if (logger.isLoggable(WsLevel.FINER))
  		logger.logp(WsLevel.FINER,
  				LOGGER_NAME,
  				"onEventEntry_11",
  				"Exit: MCIID=" + getMci_mciid());
  
   }
  
  //// Situation Map execution methods                            /////////////////////////////////////
  
  public void triggerMap_0(List situationList) throws OMRuntimeException
  {
          
          // Entry trace; the situationList parameter is accepted to match the map signature but is
          // not read in the body.
          if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,
                LOGGER_NAME,
                "triggerMap_0(List situationList)",
                "Entry: MCIID=" + getMci_mciid());
      
          try
      {
          
        // Reads the string property WBISESSION_ID from the current event, using the selector byte
        // the call passes, and wraps it in an XsString through xsString_PreservingNull.
        XsString exprOutput = null;
        exprOutput =
            XPathFunctionsAndOperators
                .xsString_PreservingNull
                    (this.getCurrentEvent().getStringCbeProperty("WBISESSION_ID", (byte) 1));
          
          // FINEST trace of the value about to be written, which lets a maintainer see the exact
          // key chosen for this instance.
          if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST,
                  LOGGER_NAME,
                  "triggerMap_0(List situationList)",
                  "MCIID=" + getMci_mciid() + " NewValue=" + exprOutput);
        // Writes the key through its XsString setter, which converts it to the String column
        // value.
        this.setM_MonitorAdapterMM_Key(exprOutput);
          
      }
      catch (Exception e)
      {
          // Any Exception, checked or runtime, from the read or the write lands here; it is logged
          // at SEVERE with its text, message and full stack trace before being rethrown.
          if (logger.isLoggable(WsLevel.SEVERE))
          logger.logp(WsLevel.SEVERE,
                  LOGGER_NAME,
              		"Map_0(List situationList, boolean executeExpr)",
              		"sev.0013", new Object[]{e.toString(), e.getMessage(), StringUtil.getStackTrace(e)});
          
          // Rethrows as MapExecutionException, keeping the original as cause and naming the map,
          // so callers can tell which map failed.
          throw new MapExecutionException(e, "Cannot execute map Map_0");
      }
      if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,
                  LOGGER_NAME,
              		"Map_0(List situationList, boolean executeExpr)",
              		"Exit: MCIID=" + getMci_mciid());
      
    }
  
      public void triggerMap_1(List situationList) throws OMRuntimeException
  {
          
          if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,
                LOGGER_NAME,
                "triggerMap_1(List situationList)",
                "Entry: MCIID=" + getMci_mciid());
      
          try
      {
          
        // Reads the nested property path "Argument 0.Db2adminCustomer.ccode" with selector byte 2,
        // the same selector maps 2 and 3 use for their sibling fields.
        XsString exprOutput = null;
        exprOutput =
            XPathFunctionsAndOperators
                .xsString_PreservingNull
                    (this.getCurrentEvent().getStringCbeProperty("Argument 0.Db2adminCustomer.ccode", (byte) 2));
          
          if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST,
                  LOGGER_NAME,
                  "triggerMap_1(List situationList)",
                  "MCIID=" + getMci_mciid() + " NewValue=" + exprOutput);
        // Stores the code in the CCode metric column, replacing any value set by an earlier
        // firing.
        this.setM_CCode_Metric(exprOutput);
          
      }
      catch (Exception e)
      {
          if (logger.isLoggable(WsLevel.SEVERE))
          logger.logp(WsLevel.SEVERE,
                  LOGGER_NAME,
              		"Map_1(List situationList, boolean executeExpr)",
              		"sev.0013", new Object[]{e.toString(), e.getMessage(), StringUtil.getStackTrace(e)});
          
          // Failure is reported with this map's own name, so a trace can separate it from maps 2
          // and 3, which run in the same trigger.
          throw new MapExecutionException(e, "Cannot execute map Map_1");
      }
      if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,
                  LOGGER_NAME,
              		"Map_1(List situationList, boolean executeExpr)",
              		"Exit: MCIID=" + getMci_mciid());
      
    }
  
      public void triggerMap_2(List situationList) throws OMRuntimeException
  {
          
          if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,
                LOGGER_NAME,
                "triggerMap_2(List situationList)",
                "Entry: MCIID=" + getMci_mciid());
      
          try
      {
          
        XsString exprOutput = null;
        // Same pattern as map 1 but for the fname field of the same nested customer structure.
        exprOutput =
            XPathFunctionsAndOperators
                .xsString_PreservingNull
                    (this.getCurrentEvent().getStringCbeProperty("Argument 0.Db2adminCustomer.fname", (byte) 2));
          
          if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST,
                  LOGGER_NAME,
                  "triggerMap_2(List situationList)",
                  "MCIID=" + getMci_mciid() + " NewValue=" + exprOutput);
        // Written after map 1 has already stored the code, so if this map fails the CCode metric
        // keeps its new value while FName does not change.
        this.setM_FName_Metric(exprOutput);
          
      }
      catch (Exception e)
      {
          if (logger.isLoggable(WsLevel.SEVERE))
          logger.logp(WsLevel.SEVERE,
                  LOGGER_NAME,
              		"Map_2(List situationList, boolean executeExpr)",
              		"sev.0013", new Object[]{e.toString(), e.getMessage(), StringUtil.getStackTrace(e)});
          
          // Throwing here also stops map 3, since triggerAllT_JDBCInbound_Entry_TriggerMaps calls
          // the maps one after another with no catch.
          throw new MapExecutionException(e, "Cannot execute map Map_2");
      }
      if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,
                  LOGGER_NAME,
              		"Map_2(List situationList, boolean executeExpr)",
              		"Exit: MCIID=" + getMci_mciid());
      
    }
  
      public void triggerMap_3(List situationList) throws OMRuntimeException
  {
          
          if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,
                LOGGER_NAME,
                "triggerMap_3(List situationList)",
                "Entry: MCIID=" + getMci_mciid());
      
          try
      {
          
        XsString exprOutput = null;
        // Last of the three customer-field reads, taking lname from the same nested path.
        exprOutput =
            XPathFunctionsAndOperators
                .xsString_PreservingNull
                    (this.getCurrentEvent().getStringCbeProperty("Argument 0.Db2adminCustomer.lname", (byte) 2));
          
          if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST,
                  LOGGER_NAME,
                  "triggerMap_3(List situationList)",
                  "MCIID=" + getMci_mciid() + " NewValue=" + exprOutput);
        // Completes the customer copy; after this the CCode, FName and LName metrics all come from
        // the same event.
        this.setM_LName_Metric(exprOutput);
          
      }
      catch (Exception e)
      {
          if (logger.isLoggable(WsLevel.SEVERE))
          logger.logp(WsLevel.SEVERE,
                  LOGGER_NAME,
              		"Map_3(List situationList, boolean executeExpr)",
              		"sev.0013", new Object[]{e.toString(), e.getMessage(), StringUtil.getStackTrace(e)});
          
          throw new MapExecutionException(e, "Cannot execute map Map_3");
      }
      if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,
                  LOGGER_NAME,
              		"Map_3(List situationList, boolean executeExpr)",
              		"Exit: MCIID=" + getMci_mciid());
      
    }
  
      public void triggerMap_4(List situationList) throws OMRuntimeException
  {
          
          if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,
                LOGGER_NAME,
                "triggerMap_4(List situationList)",
                "Entry: MCIID=" + getMci_mciid());
      
          try
      {
          
        // The expression is the constant fnFalse(), so no event data is read and this map always
        // writes false.
        XsBoolean exprOutput = null;
        exprOutput =
            
                    XPathFunctionsAndOperators.fnFalse();
          
          if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST,
                  LOGGER_NAME,
                  "triggerMap_4(List situationList)",
                  "MCIID=" + getMci_mciid() + " NewValue=" + exprOutput);
        // Written through the Boolean converter; map 5 writes the opposite constant to the same
        // metric.
        this.setM_Is_Gold_Customer_Metric(exprOutput);
          
      }
      catch (Exception e)
      {
          if (logger.isLoggable(WsLevel.SEVERE))
          logger.logp(WsLevel.SEVERE,
                  LOGGER_NAME,
              		"Map_4(List situationList, boolean executeExpr)",
              		"sev.0013", new Object[]{e.toString(), e.getMessage(), StringUtil.getStackTrace(e)});
          
          throw new MapExecutionException(e, "Cannot execute map Map_4");
      }
      if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,
                  LOGGER_NAME,
              		"Map_4(List situationList, boolean executeExpr)",
              		"Exit: MCIID=" + getMci_mciid());
      
    }
  
      public void triggerMap_5(List situationList) throws OMRuntimeException
  {
          
          if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,
                LOGGER_NAME,
                "triggerMap_5(List situationList)",
                "Entry: MCIID=" + getMci_mciid());
      
          try
      {
          
        XsBoolean exprOutput = null;
        // Constant true; the counterpart of map 4 for the after-filter situation.
        exprOutput =
            
                    XPathFunctionsAndOperators.fnTrue();
          
          if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST,
                  LOGGER_NAME,
                  "triggerMap_5(List situationList)",
                  "MCIID=" + getMci_mciid() + " NewValue=" + exprOutput);
        // Overwrites whatever map 4 stored, so the final gold-customer value reflects whichever
        // filter trigger ran last.
        this.setM_Is_Gold_Customer_Metric(exprOutput);
          
      }
      catch (Exception e)
      {
          if (logger.isLoggable(WsLevel.SEVERE))
          logger.logp(WsLevel.SEVERE,
                  LOGGER_NAME,
              		"Map_5(List situationList, boolean executeExpr)",
              		"sev.0013", new Object[]{e.toString(), e.getMessage(), StringUtil.getStackTrace(e)});
          
          throw new MapExecutionException(e, "Cannot execute map Map_5");
      }
      if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,
                  LOGGER_NAME,
              		"Map_5(List situationList, boolean executeExpr)",
              		"Exit: MCIID=" + getMci_mciid());
      
    }
  
      
                  // public getter
            public XsString getM_MonitorAdapterMM_Key()
                {
                // Converts the persisted String column into the XsString form used by maps and
                // expressions.
                return
                    ScalarFunctions.getXsStringFromCmpType(getCmpM_MonitorAdapterMM_Key());
                
                }
                            // public setter
            public void setM_MonitorAdapterMM_Key(XsString val)
                {
                // Converts the XsString back into a String before handing it to the
                // container-managed setter.
                setCmpM_MonitorAdapterMM_Key(ScalarFunctions.getCmpTypeFromXsString(val));
                
                }
            // persistent attribute getter
            public abstract String getCmpM_MonitorAdapterMM_Key();
                          // persistent attribute setter
            public abstract void setCmpM_MonitorAdapterMM_Key(String out);
                                                          // public getter
            public XsString getM_CCode_Metric()
                {
                // Same String-to-XsString conversion, for the CCode metric.
                return
                    ScalarFunctions.getXsStringFromCmpType(getCmpM_CCode_Metric());
                
                }
                            // public setter
            public void setM_CCode_Metric(XsString val)
                {
                // Stores the CCode metric through the container-managed String column.
                setCmpM_CCode_Metric(ScalarFunctions.getCmpTypeFromXsString(val));
                
                }
            // persistent attribute getter
            public abstract String getCmpM_CCode_Metric();
                          // persistent attribute setter
            public abstract void setCmpM_CCode_Metric(String out);
                                                          // public getter
            public XsString getM_FName_Metric()
                {
                // Same conversion, for the FName metric.
                return
                    ScalarFunctions.getXsStringFromCmpType(getCmpM_FName_Metric());
                
                }
                            // public setter
            public void setM_FName_Metric(XsString val)
                {
                // Stores the FName metric through its String column.
                setCmpM_FName_Metric(ScalarFunctions.getCmpTypeFromXsString(val));
                
                }
            // persistent attribute getter
            public abstract String getCmpM_FName_Metric();
                          // persistent attribute setter
            public abstract void setCmpM_FName_Metric(String out);
                                                          // public getter
            public XsString getM_LName_Metric()
                {
                // Same conversion, for the LName metric.
                return
                    ScalarFunctions.getXsStringFromCmpType(getCmpM_LName_Metric());
                
                }
                            // public setter
            public void setM_LName_Metric(XsString val)
                {
                // Stores the LName metric through its String column.
                setCmpM_LName_Metric(ScalarFunctions.getCmpTypeFromXsString(val));
                
                }
            // persistent attribute getter
            public abstract String getCmpM_LName_Metric();
                          // persistent attribute setter
            public abstract void setCmpM_LName_Metric(String out);
                                                          // public getter
            public XsBoolean getM_Is_Gold_Customer_Metric()
                {
                // Converts the persisted Boolean column into an XsBoolean.
                return
                    ScalarFunctions.getXsBooleanFromCmpType(getCmpM_Is_Gold_Customer_Metric());
                
                }
                            // public setter
            public void setM_Is_Gold_Customer_Metric(XsBoolean val)
                {
                // Converts the XsBoolean into the Boolean that the container stores.
                setCmpM_Is_Gold_Customer_Metric(ScalarFunctions.getCmpTypeFromXsBoolean(val));
                
                }
            // persistent attribute getter
            public abstract Boolean getCmpM_Is_Gold_Customer_Metric();
                          // persistent attribute setter
            public abstract void setCmpM_Is_Gold_Customer_Metric(Boolean out);
                                    
  //// Situation Trigger Methods                                  /////////////////////////////////////
  
  public XsBoolean triggerT_BeforeFilter_Trigger(List situationList,
                                           List terminateList)
    throws OMRuntimeException
  {
          
    // Entry trace; the two list parameters are passed in by triggerSituation, and only
    // situationList is handed on to the maps.
    if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,
                LOGGER_NAME,
                "triggerT_BeforeFilter_Trigger(List situationList, List terminateList)",
                "Entry: MCIID=" + getMci_mciid());
    
    // Starts as FALSE so that the value returned and logged reflects whether the gate fired.
    XsBoolean returnValue = XsBoolean.FALSE;
    
    // The gate is edge-triggered, so reaching the maps depends on the stored last evaluation and
    // not just on the current event.
    if (evaluateT_BeforeFilter_TriggerGatingCondition().toBoolean())
    {
            
        if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST,
                LOGGER_NAME,
                "triggerT_BeforeFilter_Trigger(List situationList, List terminateList)",
                "MCIID=" + getMci_mciid() + " Triggering situation : T_BeforeFilter_Trigger");
        // Runs map 4 only when the gate fires; if the map throws, the exception leaves this method
        // before returnValue is set to TRUE.
        triggerAllT_BeforeFilter_TriggerMaps(situationList);
      returnValue = XsBoolean.TRUE;
    }
    else
    {
      returnValue = XsBoolean.FALSE;
    }
    
    if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,
                LOGGER_NAME,
                "triggerT_BeforeFilter_Trigger(List situationList, List terminateList)",
                "Exit: MCIID=" + getMci_mciid() +
            " retVal=" + returnValue);
    
    // TRUE means the situation fired and its maps ran; the switch in triggerSituation does not use
    // this value.
    return returnValue;
  }
  
    private XsBoolean evaluateT_BeforeFilter_TriggerGatingCondition()
        throws OMRuntimeException
      {
        try
        {
      // The last evaluation is read from a persistent Boolean, so the edge detection works across
      // events and across passivation of the instance.
      XsBoolean previousEvaluation = getLastT_BeforeFilter_TriggerEvaluation();
            if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST,
                      LOGGER_NAME,
                      "evaluateT_BeforeFilter_TriggerGatingCondition()",
                      "previousEvaluation is " + previousEvaluation);
      // The condition has no expression, so the current evaluation is the constant TRUE.
      XsBoolean currentEvaluation = XsBoolean.TRUE;
            if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST,
                      LOGGER_NAME,
                      "evaluateT_BeforeFilter_TriggerGatingCondition()",
                      "currentEvaluation is " + currentEvaluation);
      
      // Fires only when the evaluation changes to true.
      if (previousEvaluation.toBoolean() !=
          currentEvaluation.toBoolean())
      {
                if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST,
                          LOGGER_NAME,
                          "evaluateT_BeforeFilter_TriggerGatingCondition()",
                          "setting previousEvaluation to " + currentEvaluation);
        // The new value is stored before returning so the next call compares against it. For
        // example, on the first event the stored value reads false, differs from TRUE, is set to
        // TRUE, and the method returns TRUE; on a second event the stored TRUE equals TRUE, so the
        // method returns FALSE while the stored value stays TRUE.
        setLastT_BeforeFilter_TriggerEvaluation(currentEvaluation);
        if (currentEvaluation.toBoolean())
        {
          return XsBoolean.TRUE;
        }
      }
      // Reached when the two evaluations match, and also when they differ but the current one is
      // false.
      return XsBoolean.FALSE;
      }
      catch (Exception e)
      {
        // Wraps any failure from reading or writing the stored evaluation as an
        // OMRuntimeException, so callers deal with a single exception type.
        throw new OMRuntimeException(e);
      }
    }
  
      
    private void triggerAllT_BeforeFilter_TriggerMaps(List situationList) throws OMRuntimeException
      {
        // The one map tied to this situation; adding another map means adding a call here.
        this.triggerMap_4(situationList);
      }
      
          
        
               public XsBoolean getLastT_BeforeFilter_TriggerEvaluation()
                {
                // Reads the persisted last-evaluation flag for the before-filter gate and converts
                // it to XsBoolean.
                return ScalarFunctions.getXsBooleanFromCmpType(getLastCmpT_BeforeFilter_TriggerEvaluation());
                
                }
                        
              public void setLastT_BeforeFilter_TriggerEvaluation(XsBoolean val)
                {
                // Persists the gate's new evaluation; the gate method calls this only when the
                // value changes.
                setLastCmpT_BeforeFilter_TriggerEvaluation(ScalarFunctions.getCmpTypeFromXsBoolean(val));
                
                }
            // persistent attribute getter
            public abstract Boolean getLastCmpT_BeforeFilter_TriggerEvaluation();
                          // persistent attribute setter
            public abstract void setLastCmpT_BeforeFilter_TriggerEvaluation(Boolean out);
                        
    public XsBoolean triggerT_AfterFilter_Trigger(List situationList,
                                           List terminateList)
    throws OMRuntimeException
  {
          
    if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,
                LOGGER_NAME,
                "triggerT_AfterFilter_Trigger(List situationList, List terminateList)",
                "Entry: MCIID=" + getMci_mciid());
    
    // Same pattern as the before-filter trigger, with its own gate state, so each situation can
    // fire once regardless of the other.
    XsBoolean returnValue = XsBoolean.FALSE;
    
    // Uses the after-filter gate, which is independent of the before-filter gate.
    if (evaluateT_AfterFilter_TriggerGatingCondition().toBoolean())
    {
            
        if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST,
                LOGGER_NAME,
                "triggerT_AfterFilter_Trigger(List situationList, List terminateList)",
                "MCIID=" + getMci_mciid() + " Triggering situation : T_AfterFilter_Trigger");
        // Runs map 5, which sets the gold-customer metric to true.
        triggerAllT_AfterFilter_TriggerMaps(situationList);
      returnValue = XsBoolean.TRUE;
    }
    else
    {
      returnValue = XsBoolean.FALSE;
    }
    
    if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,
                LOGGER_NAME,
                "triggerT_AfterFilter_Trigger(List situationList, List terminateList)",
                "Exit: MCIID=" + getMci_mciid() +
            " retVal=" + returnValue);
    
    // Returns TRUE only on the call where the gate opened.
    return returnValue;
  }
  
    private XsBoolean evaluateT_AfterFilter_TriggerGatingCondition()
        throws OMRuntimeException
      {
        try
        {
      // The stored flag for this gate is separate, so a before-filter firing does not consume this
      // trigger's edge.
      XsBoolean previousEvaluation = getLastT_AfterFilter_TriggerEvaluation();
            if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST,
                      LOGGER_NAME,
                      "evaluateT_AfterFilter_TriggerGatingCondition()",
                      "previousEvaluation is " + previousEvaluation);
      // Constant TRUE again; the trigger has no condition of its own.
      XsBoolean currentEvaluation = XsBoolean.TRUE;
            if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST,
                      LOGGER_NAME,
                      "evaluateT_AfterFilter_TriggerGatingCondition()",
                      "currentEvaluation is " + currentEvaluation);
      
      // Fires only when the evaluation changes to true.
      if (previousEvaluation.toBoolean() !=
          currentEvaluation.toBoolean())
      {
                if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST,
                          LOGGER_NAME,
                          "evaluateT_AfterFilter_TriggerGatingCondition()",
                          "setting previousEvaluation to " + currentEvaluation);
        // Stored before returning, so a repeated after-filter event finds TRUE and does not rerun
        // map 5.
        setLastT_AfterFilter_TriggerEvaluation(currentEvaluation);
        if (currentEvaluation.toBoolean())
        {
          return XsBoolean.TRUE;
        }
      }
      return XsBoolean.FALSE;
      }
      catch (Exception e)
      {
        // Any exception from the flag accessors is wrapped the same way as in the other gates.
        throw new OMRuntimeException(e);
      }
    }
  
      
    private void triggerAllT_AfterFilter_TriggerMaps(List situationList) throws OMRuntimeException
      {
        // The single map of the after-filter situation.
        this.triggerMap_5(situationList);
      }
      
          
        
               public XsBoolean getLastT_AfterFilter_TriggerEvaluation()
                {
                // Reads this gate's persisted last evaluation.
                return ScalarFunctions.getXsBooleanFromCmpType(getLastCmpT_AfterFilter_TriggerEvaluation());
                
                }
                        
              public void setLastT_AfterFilter_TriggerEvaluation(XsBoolean val)
                {
                // Persists the new evaluation for this gate.
                setLastCmpT_AfterFilter_TriggerEvaluation(ScalarFunctions.getCmpTypeFromXsBoolean(val));
                
                }
            // persistent attribute getter
            public abstract Boolean getLastCmpT_AfterFilter_TriggerEvaluation();
                          // persistent attribute setter
            public abstract void setLastCmpT_AfterFilter_TriggerEvaluation(Boolean out);
                        
    public XsBoolean triggerT_JDBCInbound_Entry_Trigger(List situationList,
                                           List terminateList)
    throws OMRuntimeException
  {
          
    if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,
                LOGGER_NAME,
                "triggerT_JDBCInbound_Entry_Trigger(List situationList, List terminateList)",
                "Entry: MCIID=" + getMci_mciid());
    
    // Default result until the JDBC entry gate confirms it fired.
    XsBoolean returnValue = XsBoolean.FALSE;
    
    // Edge-triggered like the others, so the customer fields are copied on the first JDBC entry
    // event while the stored flag stays TRUE afterwards.
    if (evaluateT_JDBCInbound_Entry_TriggerGatingCondition().toBoolean())
    {
            
        if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST,
                LOGGER_NAME,
                "triggerT_JDBCInbound_Entry_Trigger(List situationList, List terminateList)",
                "MCIID=" + getMci_mciid() + " Triggering situation : T_JDBCInbound_Entry_Trigger");
        // Copies code, first name and last name, in that order.
        triggerAllT_JDBCInbound_Entry_TriggerMaps(situationList);
      returnValue = XsBoolean.TRUE;
    }
    else
    {
      returnValue = XsBoolean.FALSE;
    }
    
    if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,
                LOGGER_NAME,
                "triggerT_JDBCInbound_Entry_Trigger(List situationList, List terminateList)",
                "Exit: MCIID=" + getMci_mciid() +
            " retVal=" + returnValue);
    
    return returnValue;
  }
  
    private XsBoolean evaluateT_JDBCInbound_Entry_TriggerGatingCondition()
        throws OMRuntimeException
      {
        try
        {
      // Reads the stored flag of the JDBC entry gate.
      XsBoolean previousEvaluation = getLastT_JDBCInbound_Entry_TriggerEvaluation();
            if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST,
                      LOGGER_NAME,
                      "evaluateT_JDBCInbound_Entry_TriggerGatingCondition()",
                      "previousEvaluation is " + previousEvaluation);
      // Constant TRUE; the firing depends only on the stored flag.
      XsBoolean currentEvaluation = XsBoolean.TRUE;
            if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST,
                      LOGGER_NAME,
                      "evaluateT_JDBCInbound_Entry_TriggerGatingCondition()",
                      "currentEvaluation is " + currentEvaluation);
      
      // Fires only when the evaluation changes to true.
      if (previousEvaluation.toBoolean() !=
          currentEvaluation.toBoolean())
      {
                if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST,
                          LOGGER_NAME,
                          "evaluateT_JDBCInbound_Entry_TriggerGatingCondition()",
                          "setting previousEvaluation to " + currentEvaluation);
        // Saving TRUE here is what stops later JDBC entry events from copying the customer fields
        // again.
        setLastT_JDBCInbound_Entry_TriggerEvaluation(currentEvaluation);
        if (currentEvaluation.toBoolean())
        {
          return XsBoolean.TRUE;
        }
      }
      return XsBoolean.FALSE;
      }
      catch (Exception e)
      {
        // Wraps accessor failures as OMRuntimeException.
        throw new OMRuntimeException(e);
      }
    }
  
      
    private void triggerAllT_JDBCInbound_Entry_TriggerMaps(List situationList) throws OMRuntimeException
      {
        // The calls run in sequence with no catch, so the first failing map stops the remaining
        // ones while earlier writes stay in place.
        this.triggerMap_1(situationList);
            this.triggerMap_2(situationList);
            this.triggerMap_3(situationList);
      }
      
          
        
               public XsBoolean getLastT_JDBCInbound_Entry_TriggerEvaluation()
                {
                // Reads this gate's persisted flag.
                return ScalarFunctions.getXsBooleanFromCmpType(getLastCmpT_JDBCInbound_Entry_TriggerEvaluation());
                
                }
                        
              public void setLastT_JDBCInbound_Entry_TriggerEvaluation(XsBoolean val)
                {
                // Persists this gate's new evaluation.
                setLastCmpT_JDBCInbound_Entry_TriggerEvaluation(ScalarFunctions.getCmpTypeFromXsBoolean(val));
                
                }
            // persistent attribute getter
            public abstract Boolean getLastCmpT_JDBCInbound_Entry_TriggerEvaluation();
                          // persistent attribute setter
            public abstract void setLastCmpT_JDBCInbound_Entry_TriggerEvaluation(Boolean out);
                        
    public XsBoolean triggerT_MonitorAdapterMM_Termination_Trigger(List situationList,
                                           List terminateList)
    throws OMRuntimeException
  {
          
    if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,
                LOGGER_NAME,
                "triggerT_MonitorAdapterMM_Termination_Trigger(List situationList, List terminateList)",
                "Entry: MCIID=" + getMci_mciid());
    
    // Default result for the termination trigger.
    XsBoolean returnValue = XsBoolean.FALSE;
    
    // Edge-triggered, so the instance is terminated on the first termination event only while the
    // stored flag stays TRUE.
    if (evaluateT_MonitorAdapterMM_Termination_TriggerGatingCondition().toBoolean())
    {
            
        if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST,
                LOGGER_NAME,
                "triggerT_MonitorAdapterMM_Termination_Trigger(List situationList, List terminateList)",
                "MCIID=" + getMci_mciid() + " Triggering situation : T_MonitorAdapterMM_Termination_Trigger");
        // There are no maps, so this call does nothing; it is kept so the trigger follows the same
        // run-maps-then-act order as the others.
        triggerAllT_MonitorAdapterMM_Termination_TriggerMaps(situationList);
      // Termination runs after the maps, so any metric writes from maps would be done before the
      // termination time and deletion flag are set.
      this.terminate();
      returnValue = XsBoolean.TRUE;
    }
    else
    {
      returnValue = XsBoolean.FALSE;
    }
    
    if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,
                LOGGER_NAME,
                "triggerT_MonitorAdapterMM_Termination_Trigger(List situationList, List terminateList)",
                "Exit: MCIID=" + getMci_mciid() +
            " retVal=" + returnValue);
    
    return returnValue;
  }
  
    private XsBoolean evaluateT_MonitorAdapterMM_Termination_TriggerGatingCondition()
        throws OMRuntimeException
      {
        try
        {
      // Reads the stored flag of the termination gate.
      XsBoolean previousEvaluation = getLastT_MonitorAdapterMM_Termination_TriggerEvaluation();
            if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST,
                      LOGGER_NAME,
                      "evaluateT_MonitorAdapterMM_Termination_TriggerGatingCondition()",
                      "previousEvaluation is " + previousEvaluation);
      // Constant TRUE, as for every other gate in this bean.
      XsBoolean currentEvaluation = XsBoolean.TRUE;
            if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST,
                      LOGGER_NAME,
                      "evaluateT_MonitorAdapterMM_Termination_TriggerGatingCondition()",
                      "currentEvaluation is " + currentEvaluation);
      
      // Fires only when the evaluation changes to true.
      if (previousEvaluation.toBoolean() !=
          currentEvaluation.toBoolean())
      {
                if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST,
                          LOGGER_NAME,
                          "evaluateT_MonitorAdapterMM_Termination_TriggerGatingCondition()",
                          "setting previousEvaluation to " + currentEvaluation);
        // Stored before returning, which stops a repeated termination event from calling
        // terminate() again.
        setLastT_MonitorAdapterMM_Termination_TriggerEvaluation(currentEvaluation);
        if (currentEvaluation.toBoolean())
        {
          return XsBoolean.TRUE;
        }
      }
      return XsBoolean.FALSE;
      }
      catch (Exception e)
      {
        // Wraps accessor failures as OMRuntimeException.
        throw new OMRuntimeException(e);
      }
    }
  
      
    /**
     * Has an empty body because no maps are bound to the termination situation.
     */
    private void triggerAllT_MonitorAdapterMM_Termination_TriggerMaps(List situationList) throws OMRuntimeException
      {
      }
      
          
        
               public XsBoolean getLastT_MonitorAdapterMM_Termination_TriggerEvaluation()
                {
                // Reads the persisted flag of the termination gate.
                return ScalarFunctions.getXsBooleanFromCmpType(getLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation());
                
                }
                        
              public void setLastT_MonitorAdapterMM_Termination_TriggerEvaluation(XsBoolean val)
                {
                // Persists the new evaluation for the termination gate.
                setLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation(ScalarFunctions.getCmpTypeFromXsBoolean(val));
                
                }
            // persistent attribute getter
            public abstract Boolean getLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation();
                          // persistent attribute setter
            public abstract void setLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation(Boolean out);
                        
  
  //// Situation Terminate Method                                 /////////////////////////////////////
  
  //  Stops the timers, records the termination time if not yet set and
  //  marks the context instance as ready for deletion.
  public void terminate() throws OMRuntimeException
  {
              // Entry trace of the termination sequence; the steps below run in a fixed order of
              // timers, then time, then flag.
              if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,
                LOGGER_NAME,
                "terminate",
                "Entry: MCIID=" + getMci_mciid());
            // Timers are stopped first; this bean's terminateTimers has an empty body, so the step
            // has no effect here.
            this.terminateTimers();
      
        // The termination time is written only while it is still null, so a second call keeps the
        // first timestamp.
        if (this.getMci_termination_time() == null)
        {
          // termination time is taken from the current event's creation time
          this.setMci_termination_time(new XsDateTime(new XsInteger(currentEvent.getCBECreationTime()), XsDuration.ZERO));
          }
                // Marks the instance as ready for deletion by writing TRUE to the persistent flag.
                setIsReadyForDeletionWrapperToTrue();
        if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,
                LOGGER_NAME,
                "terminate","Exit: MCIID=" + getMci_mciid());
        }
  
 	   /**
 	    * Empty body; the termination sequence calls it to stop timers, and this bean defines none.
 	    */
 	   public void terminateTimers()
    {
    }
  
  public void triggerSituation(List situationList,
                               List terminateList,
                               int situationID)
    throws OMRuntimeException
  {
    // Turns a situation ID into one trigger call; an ID that matches no case is ignored without
    // error.
    switch (situationID)
    {
        case T_BEFOREFILTER_TRIGGER:
        
          triggerT_BeforeFilter_Trigger(situationList, terminateList);
        break;
            case T_AFTERFILTER_TRIGGER:
        
          triggerT_AfterFilter_Trigger(situationList, terminateList);
        break;
            case T_JDBCINBOUND_ENTRY_TRIGGER:
        
          triggerT_JDBCInbound_Entry_Trigger(situationList, terminateList);
        break;
            case T_MONITORADAPTERMM_TERMINATION_TRIGGER:
        
          triggerT_MonitorAdapterMM_Termination_Trigger(situationList, terminateList);
        break;
        }
  }
  
  //// Interface methods for retrieving contextual information    /////////////////////////////////////
  
  public Config getConfig(){
    // Returns the configuration taken from ConfigFactory when this bean instance was constructed.
    return CONFIG;
  }

  public String getModelID()
  {
    // Fixed model identifier that names which model this context belongs to.
    return "MonitorAdapterMM";
  }
  
  public String getModelName()
  {
      return "MonitorAdapterMM";
  }
  
  public String getModelVersion()
  {
      // Fixed model version string, returned unchanged for every instance.
      return "2007-01-31T10:53:46";
  }
    
  public String getContextID()
  {
    // Fixed context identifier, separate from the per-instance ID.
    return "MonitorAdapterMM_MC";
  }
  
  public String getContextName()
  {
      return "MonitorAdapterMM MC";
  }
  
  public String getInstanceID()
  {
      // Turns the long primary key into its decimal text, for example 42 into "42", so it inherits
      // getPrimaryKeyValue's need for an entity context.
      return this.getPrimaryKeyValue() + "";
  }
  
  public String getLoggerPrefix(){
      // Cuts LOGGER_NAME just before ".mc.", so a name a.b.mc.c gives a.b; LOGGER_NAME must
      // contain ".mc.", or indexOf returns -1 and substring throws.
      return LOGGER_NAME.substring(0, LOGGER_NAME.indexOf(".mc."));
  }
  
  public void setIsReadyForDeletionWrapperToTrue()
      throws OMRuntimeException
    {
      // Writes the Boolean column directly, bypassing the XsBoolean setter, which gives the same
      // stored value.
      this.setCmpIsReadyForDeletion(Boolean.TRUE);
    }
  
  //// Common getter methods /////
  
  /** 
   * Get the context primary key value. This is typically same as
   * the context instance ID.
   *
   * @return context primary key value.
   */
  public long getPrimaryKeyValue()
  {
          // The container's primary key is cast to Long, so setEntityContext must have run, and
          // the key must be a Long, or this throws.
          long ret = ((Long)fEntityCtx.getPrimaryKey()).longValue();
          if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,
                    LOGGER_NAME,
                    "getPrimaryKeyValue()",
                    "Exit: ret=" + ret);
          return ret;
    }

                                    
        
                                        // public getter
                            public XsInteger getMci_mciid()
                {
                // The instance ID used in every trace message, converted from the persisted Long.
                return ScalarFunctions.getXsIntegerFromCmpType(getCmpMci_mciid());
                }
            
                                                        // public setter
                            public void setMci_mciid(XsInteger val)
                {
                // Converts the XsInteger to the Long column type before storing it.
                setCmpMci_mciid(ScalarFunctions.getCmpTypeFromXsInteger(val));
                }
            
            // persistent attribute getter
            public abstract Long getCmpMci_mciid();    
            
            // persistent attribute setter
            public abstract void setCmpMci_mciid(Long out);
                                
                        
                                        // public getter
                            public XsInteger getVersionId()
                {
                // Reads the persisted version ID, set once in ejbCreate.
                return ScalarFunctions.getXsIntegerFromCmpType(getCmpVersionId());
                }
            
                                                        // public setter
                            public void setVersionId(XsInteger val)
                {
                // Converts the XsInteger to Long for storage.
                setCmpVersionId(ScalarFunctions.getCmpTypeFromXsInteger(val));
                }
            
            // persistent attribute getter
            public abstract Long getCmpVersionId();    
            
            // persistent attribute setter
            public abstract void setCmpVersionId(Long out);
                                
                        
                                        // public getter
                            public XsDateTime getMci_termination_time()
                {
                // Read by terminate() to decide whether a termination time is already set.
                return ScalarFunctions.getXsDateTimeFromCmpType(getCmpMci_termination_time());
                }
            
                                                        // public setter
                            public void setMci_termination_time(XsDateTime val)
                {
                // Converts the XsDateTime to a java.sql.Timestamp for the column.
                setCmpMci_termination_time(ScalarFunctions.getCmpTypeFromXsDateTime(val));
                }
            
            // persistent attribute getter
            public abstract java.sql.Timestamp getCmpMci_termination_time();    
            
            // persistent attribute setter
            public abstract void setCmpMci_termination_time(java.sql.Timestamp out);
                                
                        
                                        // public getter
                            public XsDateTime getMci_creation_time()
                {
                // Reads the creation time that ejbCreate stored.
                return ScalarFunctions.getXsDateTimeFromCmpType(getCmpMci_creation_time());
                }
            
                                                        // public setter
                            public void setMci_creation_time(XsDateTime val)
                {
                // Converts the XsDateTime to a java.sql.Timestamp before storage.
                setCmpMci_creation_time(ScalarFunctions.getCmpTypeFromXsDateTime(val));
                }
            
            // persistent attribute getter
            public abstract java.sql.Timestamp getCmpMci_creation_time();    
            
            // persistent attribute setter
            public abstract void setCmpMci_creation_time(java.sql.Timestamp out);
                                
                // public getter
          public XsBoolean getIsReadyForDeletion()
              {
              // Reads the deletion flag that terminate() sets to TRUE.
              return ScalarFunctions.getXsBooleanFromCmpType(getCmpIsReadyForDeletion());
              
              }
          
                                // public setter
          public void setIsReadyForDeletion(XsBoolean val)
              {
              // General setter for the deletion flag; terminate() goes through
              // setIsReadyForDeletionWrapperToTrue instead.
              setCmpIsReadyForDeletion(ScalarFunctions.getCmpTypeFromXsBoolean(val));
              
              }
                      // persistent attribute getter
          public abstract Boolean getCmpIsReadyForDeletion();    
          
          // persistent attribute setter
          public abstract void setCmpIsReadyForDeletion(Boolean out);
                        
  public String getSQLName()
  {
    // Fixed SQL name tied to this context.
    return "CTX_MONITORADAPTERMM_MC";
  }

  //// EJB bean callback methods                                 /////////////////////////////////////
  
  public Long ejbCreate(long mciId,
                        long versionId,
                        long creationTime) 
    throws CreateException
  {    
    // Stores the raw arguments straight into the persistent columns, boxing each primitive.
    setCmpMci_mciid(new Long(mciId));
    setCmpVersionId(new Long(versionId));
    // creationTime is taken as milliseconds, as java.sql.Timestamp(long) expects.
    setCmpMci_creation_time(new java.sql.Timestamp(creationTime));
    
    // Returns null, the value the EJB container expects from the create method of a
    // container-managed entity bean.
    return null;
  }
  
  /**
   * Empty; nothing needs the context after creation.
   */
  public void ejbPostCreate(long mciId,
                            long versionId,
                            long creationTime)
      throws CreateException
    {
      
    }
  
  /**
   * Set and cleared only by the container callbacks below, and read by getPrimaryKeyValue.
   */
  private EntityContext fEntityCtx;
  
   public void setEntityContext(EntityContext ctx) {
          // Kept so getPrimaryKeyValue can ask the container for this instance's key.
          fEntityCtx = ctx;
   }
  
   public EntityContext getEntityContext() {
          return fEntityCtx;
   }
  
   public void unsetEntityContext() {
          // After this call getPrimaryKeyValue would throw, so no key lookup may follow it.
          fEntityCtx = null;
   }
  
   /**
    * Empty; the bean holds no non-persistent resources to restore on activation.
    */
   public void ejbActivate() throws EJBException, RemoteException {
   }
  
   /**
    * Empty; all state lives in container-managed attributes.
    */
   public void ejbLoad() {
   }
  
   /**
    * Empty; nothing besides persistent state needs releasing on passivation.
    */
   public void ejbPassivate() throws EJBException, RemoteException {
   }
  
   /**
    * Empty; removal needs no extra cleanup here.
    */
   public void ejbRemove() throws RemoveException, EJBException, RemoteException {
   }
   
   /**
    * Empty; the container writes the attributes without help from this bean.
    */
   public void ejbStore() {
   }
   
}
