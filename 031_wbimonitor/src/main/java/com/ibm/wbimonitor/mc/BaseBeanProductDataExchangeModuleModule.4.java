/*
 * Handles seven kinds of product data exchange events for one monitoring context instance, and
 * holds six maps that copy the session ID out of the current event. Each onIE_ handler stores the
 * incoming event with setCurrentEvent and then runs one or two maps in a fixed order, each inside
 * its own try block. It then passes the shared situation list to triggerSitutations and the
 * resulting terminate list to terminateInstances. The maps read the event stored on the instance,
 * not a parameter, so the event must be set before any map runs. A failing map is reported through
 * MCExceptionHandler with a MapExecutionInformation naming the target metric and the source path.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/*
 * Event-handling entry and exit methods for product data exchange events,
 * plus the map execution methods that set the session ID from the current event.
 */
public abstract class BaseBeanProductDataExchangeModuleModule extends BaseMonitoringContext implements BaseProductDataExchangeModuleModule {

    /**
     * Class name passed to every logp call; it ends with the inherited beanCount, so when
     * beanCount is 3 the name ends in ":3" and trace lines from different bean instances can be
     * told apart, while the static logger below is shared by all instances.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanProductDataExchangeModuleModule:"+beanCount;

    /**
     * Static logger shared by all instances and tied to a runtime message resource bundle; every
     * trace call in this class is guarded by isLoggable, so message strings are only built when
     * FINER or FINEST is enabled.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanProductDataExchangeModuleModule",
														"com.ibm.wbimonitor.server.common.runtimeMessages");

    /*-------------------------------------------------
     * IE_SendModifiedProductDataProcessEXIT
     ---------------------------------------------------*/
    public void onIE_SendModifiedProductDataProcessEXIT(EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException{

        //Entering Trace
        if ((logger.isLoggable(WsLevel.FINER)))
        {
            // Handler traces identify the instance with getInstanceID, whereas the map methods
            // further down trace getFrameworkInstanceID.
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_SendModifiedProductDataProcessEXIT", "Entry: MCIID="+getInstanceID());
        }

        //A List of Triggered Situations
        List<SituationReference> situationList = new ArrayList<SituationReference>();

        //A List of Monitoring Context to be deleted
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        // Must come before the map call, because maps read the event through getCurrentEvent and
        // not from a parameter; without this step the map would not see this event.
        setCurrentEvent(event);
        try {
            // Map 47 receives the situation list that is later passed to triggerSitutations;
            // catching Throwable, not just Exception, means even an Error raised by the map is
            // routed to MCExceptionHandler.
            fireMapMap_47(situationList);
        } catch (Throwable t) {
            //Exception handling code
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "SendModifiedProductDataStatus",
                    "SendModifiedProductDataStatus",
                    "fireMapMap_47",
                    "SendModifiedProductDataProcessEXIT/BPELData/wbi:eventNature",
                    null);

            // The MapExecutionInformation carries the target metric (given twice), the map method
            // name and the event path it reads, so the report names the failing map; if
            // handleMapExecutionThrowable returns normally, situations are still triggered and
            // instances terminated below.
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
        }
        



        //Handling Situation Triggers
        triggerSitutations(situationList, terminateList);

        //Delete terminated Monitoring Context
        terminateInstances(terminateList);

        //Exit Trace.
        if ((logger.isLoggable(WsLevel.FINER)))
        {
            // Exit trace is written only when every step above returned without an exception
            // escaping.
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_SendModifiedProductDataProcessEXIT", "Exit: MCIID="+getInstanceID());
        }          
    }

    /*-------------------------------------------------
     * IE_ReceiveModifiedProductDataProcessENTRY
     ---------------------------------------------------*/
    public void onIE_ReceiveModifiedProductDataProcessENTRY(EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException{

        //Entering Trace
        if ((logger.isLoggable(WsLevel.FINER)))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveModifiedProductDataProcessENTRY", "Entry: MCIID="+getInstanceID());
        }

        //A List of Triggered Situations
        List<SituationReference> situationList = new ArrayList<SituationReference>();

        //A List of Monitoring Context to be deleted
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        // Same rule as in the other handlers: the event is stored before maps 48 and 49 run, so
        // both read this event.
        setCurrentEvent(event);
        try {
            // This handler runs two maps in a fixed order: map 48 for the session ID from the
            // event header, then map 49 for the status taken from the event nature.
            fireMapMap_48(situationList);
        } catch (Throwable t) {
            //Exception handling code
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "WBISESSION_ID",
                    "WBISESSION_ID",
                    "fireMapMap_48",
                    "ReceiveModifiedProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                    null);

            // A failure in map 48 is reported against WBISESSION_ID and its header path; if the
            // handler returns, execution continues with map 49.
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        // Separate try block, so an exception from map 48 does not skip map 49, and each failure
        // is reported against its own metric and path.
        try {
            // Map 49 adds to the same situation list as map 48, so situations from both maps are
            // triggered together after both have run.
            fireMapMap_49(situationList);
        } catch (Throwable t) {
            //Exception handling code
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "ReceiveModifiedProductDataStatus",
                    "ReceiveModifiedProductDataStatus",
                    "fireMapMap_49",
                    "ReceiveModifiedProductDataProcessENTRY/BPELData/wbi:eventNature",
                    null);

            // Reported against ReceiveModifiedProductDataStatus with the BPEL event nature path;
            // processing then continues with situation handling if the handler returns.
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
        }
        



        //Handling Situation Triggers
        triggerSitutations(situationList, terminateList);

        //Delete terminated Monitoring Context
        terminateInstances(terminateList);

        //Exit Trace.
        if ((logger.isLoggable(WsLevel.FINER)))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveModifiedProductDataProcessENTRY", "Exit: MCIID="+getInstanceID());
        }          
    }

    /*-------------------------------------------------
     * IE_ReceiveModifiedProductDataProcessEXIT
     ---------------------------------------------------*/
    public void onIE_ReceiveModifiedProductDataProcessEXIT(EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException{

        //Entering Trace
        if ((logger.isLoggable(WsLevel.FINER)))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveModifiedProductDataProcessEXIT", "Entry: MCIID="+getInstanceID());
        }

        //A List of Triggered Situations
        List<SituationReference> situationList = new ArrayList<SituationReference>();

        //A List of Monitoring Context to be deleted
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        // The event is set before map 50 so that the map reads this event's data.
        setCurrentEvent(event);
        try {
            // Map 50 writes the same ReceiveModifiedProductDataStatus metric as map 49 in the
            // ENTRY handler, but from the EXIT event's nature.
            fireMapMap_50(situationList);
        } catch (Throwable t) {
            //Exception handling code
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "ReceiveModifiedProductDataStatus",
                    "ReceiveModifiedProductDataStatus",
                    "fireMapMap_50",
                    "ReceiveModifiedProductDataProcessEXIT/BPELData/wbi:eventNature",
                    null);

            // Error details name map 50 and the EXIT event path, which tells it apart from a map
            // 49 failure on the same metric.
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
        }
        



        //Handling Situation Triggers
        triggerSitutations(situationList, terminateList);

        //Delete terminated Monitoring Context
        terminateInstances(terminateList);

        //Exit Trace.
        if ((logger.isLoggable(WsLevel.FINER)))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveModifiedProductDataProcessEXIT", "Exit: MCIID="+getInstanceID());
        }          
    }

    /*-------------------------------------------------
     * IE_Display_ResultCREATED
     ---------------------------------------------------*/
    public void onIE_Display_ResultCREATED(EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException{

        //Entering Trace
        if ((logger.isLoggable(WsLevel.FINER)))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Display_ResultCREATED", "Entry: MCIID="+getInstanceID());
        }

        //A List of Triggered Situations
        List<SituationReference> situationList = new ArrayList<SituationReference>();

        //A List of Monitoring Context to be deleted
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        // Stored before map 51 so that the map reads this event.
        setCurrentEvent(event);
        try {
            // Map 51 takes the session ID from the Display_ResultCREATED event header.
            fireMapMap_51(situationList);
        } catch (Throwable t) {
            //Exception handling code
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "WBISESSION_ID",
                    "WBISESSION_ID",
                    "fireMapMap_51",
                    "Display_ResultCREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                    null);

            // Failure is reported against WBISESSION_ID with the Display_ResultCREATED header
            // path; situation and termination handling still follow if the handler returns.
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
        }
        



        //Handling Situation Triggers
        triggerSitutations(situationList, terminateList);

        //Delete terminated Monitoring Context
        terminateInstances(terminateList);

        //Exit Trace.
        if ((logger.isLoggable(WsLevel.FINER)))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Display_ResultCREATED", "Exit: MCIID="+getInstanceID());
        }          
    }

    /*-------------------------------------------------
     * IE_Display_ResultEXIT
     ---------------------------------------------------*/
    public void onIE_Display_ResultEXIT(EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException{

        //Entering Trace
        if ((logger.isLoggable(WsLevel.FINER)))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Display_ResultEXIT", "Entry: MCIID="+getInstanceID());
        }

        //A List of Triggered Situations
        List<SituationReference> situationList = new ArrayList<SituationReference>();

        //A List of Monitoring Context to be deleted
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        // Stored before map 52 so that the map reads this event.
        setCurrentEvent(event);
        try {
            // Map 52 sets DisplayResult from the BPEL event nature of the Display_ResultEXIT
            // event.
            fireMapMap_52(situationList);
        } catch (Throwable t) {
            //Exception handling code
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "DisplayResult",
                    "DisplayResult",
                    "fireMapMap_52",
                    "Display_ResultEXIT/BPELData/wbi:eventNature ",
                    null);

            // The path string in the information above is passed exactly as written, trailing
            // space included, and is used only for the error report.
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
        }
        



        //Handling Situation Triggers
        triggerSitutations(situationList, terminateList);

        //Delete terminated Monitoring Context
        terminateInstances(terminateList);

        //Exit Trace.
        if ((logger.isLoggable(WsLevel.FINER)))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Display_ResultEXIT", "Exit: MCIID="+getInstanceID());
        }          
    }

    /*-------------------------------------------------
     * IE_DisplayStatusCREATED
     ---------------------------------------------------*/
    public void onIE_DisplayStatusCREATED(EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException{

        //Entering Trace
        if ((logger.isLoggable(WsLevel.FINER)))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_DisplayStatusCREATED", "Entry: MCIID="+getInstanceID());
        }

        //A List of Triggered Situations
        List<SituationReference> situationList = new ArrayList<SituationReference>();

        //A List of Monitoring Context to be deleted
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        // Stored before map 53 so that the map reads this event.
        setCurrentEvent(event);
        try {
            // Map 53 writes the same DisplayResult metric as map 52, here from the human task
            // event nature.
            fireMapMap_53(situationList);
        } catch (Throwable t) {
            //Exception handling code
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "DisplayResult",
                    "DisplayResult",
                    "fireMapMap_53",
                    "DisplayStatusCREATED/HumanTaskData/wbi:eventNature ",
                    null);

            // Reported against DisplayResult with the DisplayStatusCREATED human task path; the
            // map name fireMapMap_53 tells this failure apart from the other DisplayResult maps.
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
        }
        



        //Handling Situation Triggers
        triggerSitutations(situationList, terminateList);

        //Delete terminated Monitoring Context
        terminateInstances(terminateList);

        //Exit Trace.
        if ((logger.isLoggable(WsLevel.FINER)))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_DisplayStatusCREATED", "Exit: MCIID="+getInstanceID());
        }          
    }

    /*-------------------------------------------------
     * IE_DisplayStatusENTRY
     ---------------------------------------------------*/
    public void onIE_DisplayStatusENTRY(EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException{

        //Entering Trace
        if ((logger.isLoggable(WsLevel.FINER)))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_DisplayStatusENTRY", "Entry: MCIID="+getInstanceID());
        }

        //A List of Triggered Situations
        List<SituationReference> situationList = new ArrayList<SituationReference>();

        //A List of Monitoring Context to be deleted
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        // Stored before map 54 so that the map reads this event.
        setCurrentEvent(event);
        try {
            // Map 54 is the third map writing DisplayResult, this time from the DisplayStatusENTRY
            // human task event.
            fireMapMap_54(situationList);
        } catch (Throwable t) {
            //Exception handling code
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "DisplayResult",
                    "DisplayResult",
                    "fireMapMap_54",
                    "DisplayStatusENTRY/HumanTaskData/wbi:eventNature",
                    null);

            // Failure details name map 54 and its human task path; if the handler returns, the
            // empty or partly filled situation list is still passed on below.
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
        }
        



        //Handling Situation Triggers
        triggerSitutations(situationList, terminateList);

        //Delete terminated Monitoring Context
        terminateInstances(terminateList);

        //Exit Trace.
        if ((logger.isLoggable(WsLevel.FINER)))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_DisplayStatusENTRY", "Exit: MCIID="+getInstanceID());
        }          
    }

    /*---------------------------------------------------------------------
       * Map 16: sets WBISESSION_ID from the current event
        ----------------------------------------------------------------------*/
    public void fireMapMap_16(List<SituationReference> situationList)
                throws OMRuntimeException {
        // Map entry trace identifies the instance with getFrameworkInstanceID, not the
        // getInstanceID used by the handlers.
        if ((logger.isLoggable(WsLevel.FINER))) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_16(List situationList)", "Entry: MCIID=" +
                getFrameworkInstanceID());
        }

        //execute transformation
        
        try {
            // Reads the text of WBISESSION_ID from the event header of the Common Base Event,
            // giving the XPath, a model identifier and String as the requested type; the (String)
            // cast and xsString_PreservingNull turn the result into the XsString the setter takes,
            // and a non-String result would throw ClassCastException, which is wrapped below.
            XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
			"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
			java.lang.String.class));
			
			
			
			
            // The extracted value is logged at FINEST before it is stored, so the trace shows it
            // even if the setter then fails.
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_16(List situationList)",
                    "MCIID=" + getFrameworkInstanceID() + " NewValue=" +
                    exprOutput);
            }
            // The setter is the last step in the try block, so it is called only after the read
            // and the conversion above have succeeded.
            setM_WBISESSION_ID(exprOutput);
        } catch (Exception e) {
            // An OMRuntimeException is rethrown unchanged, so it is not wrapped a second time; any
            // other Exception is wrapped below, and an Error is not caught here and leaves the
            // method as it is.
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            // Wrapping keeps the original exception as the cause and gives callers the single
            // OMRuntimeException type this method declares.
            throw new OMRuntimeException(e);
        } //end catch
        


        //Exit Trace
        if ((logger.isLoggable(WsLevel.FINER))) {
            // Reached only when the value was stored, because both catch paths above throw.
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_16(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /*---------------------------------------------------------------------
       * Map 10: sets WBISESSION_ID from the current event
        ----------------------------------------------------------------------*/
    public void fireMapMap_10(List<SituationReference> situationList)
                throws OMRuntimeException {
        if ((logger.isLoggable(WsLevel.FINER))) {
            // Entry trace at FINER, guarded so the message is only built when tracing is on.
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_10(List situationList)", "Entry: MCIID=" +
                getFrameworkInstanceID());
        }

        //execute transformation
        
        try {
            // Same extraction as map 16: same XPath, model identifier and result type, so maps 16,
            // 10, 25, 29, 6 and 0 all yield the same WBISESSION_ID from a given event.
            XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
			"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
			java.lang.String.class));
			
			
			
			
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_10(List situationList)",
                    "MCIID=" + getFrameworkInstanceID() + " NewValue=" +
                    exprOutput);
            }
            // Stores the converted session ID; it is reached only if the read and cast above did
            // not throw.
            setM_WBISESSION_ID(exprOutput);
        } catch (Exception e) {
            // OMRuntimeException passes through as it is; every other Exception is wrapped on the
            // next line.
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } //end catch
        


        //Exit Trace
        if ((logger.isLoggable(WsLevel.FINER))) {
            // Exit trace, reached only after a successful store.
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_10(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /*---------------------------------------------------------------------
       * Map 25: sets WBISESSION_ID from the current event
        ----------------------------------------------------------------------*/
    public void fireMapMap_25(List<SituationReference> situationList)
                throws OMRuntimeException {
        if ((logger.isLoggable(WsLevel.FINER))) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_25(List situationList)", "Entry: MCIID=" +
                getFrameworkInstanceID());
        }

        //execute transformation
        
        try {
            // Reads the header WBISESSION_ID text from the current event, which the caller must
            // have set before this map runs.
            XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
			"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
			java.lang.String.class));
			
			
			
			
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_25(List situationList)",
                    "MCIID=" + getFrameworkInstanceID() + " NewValue=" +
                    exprOutput);
            }
            // Stores the extracted session ID through setM_WBISESSION_ID.
            setM_WBISESSION_ID(exprOutput);
        } catch (Exception e) {
            // Rethrown without wrapping so callers see the original OMRuntimeException.
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } //end catch
        


        //Exit Trace
        if ((logger.isLoggable(WsLevel.FINER))) {
            // Written only after the setter returned, since both catch paths throw.
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_25(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /*---------------------------------------------------------------------
       * Map 29: sets WBISESSION_ID from the current event
        ----------------------------------------------------------------------*/
    public void fireMapMap_29(List<SituationReference> situationList)
                throws OMRuntimeException {
        if ((logger.isLoggable(WsLevel.FINER))) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_29(List situationList)", "Entry: MCIID=" +
                getFrameworkInstanceID());
        }

        //execute transformation
        
        try {
            // Same XPath and conversion as the other session ID maps; a cast failure becomes an
            // OMRuntimeException through the catch below.
            XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
			"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
			java.lang.String.class));
			
			
			
			
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_29(List situationList)",
                    "MCIID=" + getFrameworkInstanceID() + " NewValue=" +
                    exprOutput);
            }
            // Stores the value read from the current event.
            setM_WBISESSION_ID(exprOutput);
        } catch (Exception e) {
            // Avoids wrapping an OMRuntimeException inside another; other exceptions are wrapped
            // below.
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } //end catch
        


        //Exit Trace
        if ((logger.isLoggable(WsLevel.FINER))) {
            // Exit trace, reached only when nothing was thrown.
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_29(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /*---------------------------------------------------------------------
       * Map 6: sets WBISESSION_ID from the current event
        ----------------------------------------------------------------------*/
    public void fireMapMap_6(List<SituationReference> situationList)
                throws OMRuntimeException {
        if ((logger.isLoggable(WsLevel.FINER))) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_6(List situationList)", "Entry: MCIID=" +
                getFrameworkInstanceID());
        }

        //execute transformation
        
        try {
            // Extracts the session ID text from the current event's header with the same XPath as
            // the other maps.
            XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
			"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
			java.lang.String.class));
			
			
			
			
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_6(List situationList)",
                    "MCIID=" + getFrameworkInstanceID() + " NewValue=" +
                    exprOutput);
            }
            // Stores the converted value; any exception from the setter is handled by the catch
            // below like a read failure.
            setM_WBISESSION_ID(exprOutput);
        } catch (Exception e) {
            // OMRuntimeException keeps its identity; other exceptions are wrapped on the next
            // line.
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } //end catch
        


        //Exit Trace
        if ((logger.isLoggable(WsLevel.FINER))) {
            // Reached only on success.
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_6(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

    /*---------------------------------------------------------------------
       * Map 0: sets WBISESSION_ID from the current event
        ----------------------------------------------------------------------*/
    public void fireMapMap_0(List<SituationReference> situationList)
                throws OMRuntimeException {
        if ((logger.isLoggable(WsLevel.FINER))) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_0(List situationList)", "Entry: MCIID=" +
                getFrameworkInstanceID());
        }

        //execute transformation
        
        try {
            // Reads the same header field as maps 16, 10, 25, 29 and 6.
            XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
			"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
			java.lang.String.class));
			
			
			
			
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "fireMapMap_0(List situationList)",
                    "MCIID=" + getFrameworkInstanceID() + " NewValue=" +
                    exprOutput);
            }
            // Stores the session ID obtained from the current event.
            setM_WBISESSION_ID(exprOutput);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException) {
                // Rethrows OMRuntimeException unchanged so callers do not get a doubly wrapped
                // exception.
                throw (OMRuntimeException) e;
            }
            // Any other exception from the read, the cast or the setter is wrapped so the method
            // throws only OMRuntimeException.
            throw new OMRuntimeException(e);
        } //end catch
        


        //Exit Trace
        if ((logger.isLoggable(WsLevel.FINER))) {
            // Exit trace, written only when the value was stored without an exception.
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "fireMapMap_0(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getFrameworkInstanceID());
        }
    }

}
