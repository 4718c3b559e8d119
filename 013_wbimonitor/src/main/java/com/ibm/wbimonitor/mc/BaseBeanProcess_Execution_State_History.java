/*
 * Turns an Aux_Report_State event into metric values for one state-history monitoring context
 * instance and handles that instance's termination. onIE_Aux_Report_State stores the event as the
 * current event and then fires four maps in a fixed order. Each map runs in its own try block, so
 * a failure is handed to MCExceptionHandler along with the metric and expression it concerned.
 * Three maps copy the timestamp, process execution state and principal out of the event by XPath.
 * The fourth reformats the Time value stored by the first. Raised situations are then triggered,
 * and any instances gathered for termination are terminated.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanProcess_Execution_State_History
extends BaseMonitoringContext
implements BaseProcess_Execution_State_History
{


    /**
     * Shared by all instances and incremented once per construction, so each bean gets its own
     * sequence number: the first bean built gets 1 and leaves counter at 2.
     */
    public static int counter = 1;
    private int beanCount = counter++;




    /**
     * Appending beanCount keeps trace output apart per instance; for example, the second bean logs
     * under this name followed by ":2". The static logger is created only once, with the runtime
     * message bundle.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_State_History:"+beanCount;
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_State_History","com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Returned by getConfig, which passes it to MCExceptionHandler for every map that fails.
     */
    private final Config CONFIG;


    public BaseBeanProcess_Execution_State_History(Config config)
    {
        CONFIG = config;
    }






    public void onIE_Aux_Report_State(EventWrapper event, MCInstanceProcessingResult ret ) throws OMRuntimeException {


        // The level check comes first, so the entry string is only built when FINER tracing is on.
        if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Aux_Report_State","Entry: MCIID="+getInstanceID());
		}

        // Both lists start empty for each event. situationList is passed to every map and then to
        // triggerSitutations, which can fill terminateList for terminateInstances to act on.
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();



        // *** Now set the current event that will be used for the duration of MC execution

        setCurrentEvent(event);


        //***************************
        // *** FIRE MAPS
        //***************************

        // Fire Map_396
        try{
            // setCurrentEvent has to run before any map, because each map reads its input through
            // getCurrentEvent.
            fireMapMap_396(situationList);

        }catch(Throwable t){
            // Describes the failing map to the handler: metric display name, metric id, map method
            // and source expression. ret receives the outcome.
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Time","Time","fireMapMap_396","Aux_Report_State/timestamp", null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
        }

        // Fire Map_397
        try{
            fireMapMap_397(situationList);

        }catch(Throwable t){
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"State","State","fireMapMap_397","Aux_Report_State/processExecutionState ", null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
        }

        // Fire Map_398
        try{
            fireMapMap_398(situationList);

        }catch(Throwable t){
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Principal","Principal","fireMapMap_398","Aux_Report_State/principal ", null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
        }

        // Fire Map_399
        try{
            // Map_399 reads the Time metric that Map_396 stored from this same event. If it ran
            // earlier, it would reformat the Time left over from a previous event.
            fireMapMap_399(situationList);

        }catch(Throwable t){
            // This expression text matches the call chain built in fireMapMap_399.
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Time (xs format)","Time_xs_format","fireMapMap_399","fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time ) ) )", null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
        }



        // *** Trigger
        triggerSitutations(situationList, terminateList);



        // *** Terminate
        terminateInstances(terminateList);



        // The exit trace is only written after situations are triggered and instances are
        // terminated, so it marks the end of all processing for this event.
        if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Aux_Report_State","Exit: MCIID="+getInstanceID());
    }

    public void fireMapMap_396(List<SituationReference> situationList)
    throws OMRuntimeException
    {

        if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_396(List situationList)","Entry: MCIID="+getFrameworkInstanceID());

        try {

            // Reads the text of evt:timestamp from the Common Base Event by XPath as a String,
            // converts it to XsDateTime and stores it as the Time metric.
            XsDateTime exprOutput = null;

            // Calculate new output value for expression
            exprOutput = 	XPathFunctionsAndOperators.xsDateTime_PreservingNull(
                (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)			);


            if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_396(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);

            // ******************************************************************************
            // Assign "MetricValue" with the newly calculated expression value
            setM_Time(exprOutput);

        } catch(Exception e) {
            // OMRuntimeException passes through unchanged and any other exception is wrapped.
            // Callers therefore only ever see OMRuntimeException, which the try block in
            // onIE_Aux_Report_State hands to the handler.
            if(e instanceof OMRuntimeException) throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }


        if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_396(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
    }

    public void fireMapMap_397(List<SituationReference> situationList)
    throws OMRuntimeException
    {

        if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_397(List situationList)","Entry: MCIID="+getFrameworkInstanceID());

        try {

            // Same pattern as Map_396, but reads evt:processExecutionState into the State metric
            // as an XsString.
            XsString exprOutput = null;

            // Calculate new output value for expression
            exprOutput = 	XPathFunctionsAndOperators.xsString_PreservingNull(
                (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processExecutionState/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)			);


            if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_397(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);

            // ******************************************************************************
            // Assign "MetricValue" with the newly calculated expression value
            setM_State(exprOutput);

        } catch(Exception e) {
            if(e instanceof OMRuntimeException) throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }


        if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_397(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
    }

    public void fireMapMap_399(List<SituationReference> situationList)
    throws OMRuntimeException
    {

        if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_399(List situationList)","Entry: MCIID="+getFrameworkInstanceID());

        try {

            // Evaluated from the inside out. Time is adjusted to the timezone, marshalled to an
            // atomic value and turned into an xs:string. That string is marshalled to a Java
            // String and formatted by FormattingUtils.formatDateTimeValue. The result is
            // unmarshalled back into the XsString stored as Time_xs_format.
            XsString exprOutput = null;

            // Calculate new output value for expression
            exprOutput = 	(XsString) JAXBMarshall.instance.unmarshall(
                FormattingUtils.formatDateTimeValue(
                    (String) JAXBMarshall.instance.marshall(
                        XPathFunctionsAndOperators.xsStringAtomic(
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(getM_Time()),
                                XsAnyAtomicType.class
                            )
                        ),
                        String.class
                    )
                )
                ,
                XsString.class
            );


            if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_399(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);

            // ******************************************************************************
            // Assign "MetricValue" with the newly calculated expression value
            setM_Time_Xs_Format(exprOutput);

        } catch(Exception e) {
            if(e instanceof OMRuntimeException) throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }


        if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_399(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
    }

    public void fireMapMap_398(List<SituationReference> situationList)
    throws OMRuntimeException
    {

        if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_398(List situationList)","Entry: MCIID="+getFrameworkInstanceID());

        try {

            // Same pattern again, copying the text of evt:principal into the Principal metric.
            XsString exprOutput = null;

            // Calculate new output value for expression
            exprOutput = 	XPathFunctionsAndOperators.xsString_PreservingNull(
                (String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:principal/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)			);


            if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_398(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);

            // ******************************************************************************
            // Assign "MetricValue" with the newly calculated expression value
            setM_Principal(exprOutput);

        } catch(Exception e) {
            if(e instanceof OMRuntimeException) throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }


        if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_398(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
    }




    public void complete(EventWrapper event) throws OMRuntimeException {

        final String METHOD = "complete()";

        if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

        // Delegates the whole update to updateMonitoringContext. Its integer result only appears
        // in the FINEST exit trace.
        int result = this.updateMonitoringContext(event);

        if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit: result="+result);

    }




    public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException
    {

        if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"terminate","Entry: MCIID="+getInstanceID());


        // Timers are stopped before the termination time and deletion flag are set. In this class
        // the call does nothing.
        this.terminateTimers(ret);

        // Record termination time
        XsDateTime currentTime = null;
        try {
            // The termination time comes from the creation time of the current event. If reading
            // it throws, a default-constructed XsDateTime is used instead.
            currentTime = new XsDateTime(this.currentEvent.getCreationTime());
        } catch (Exception e) {
            currentTime = new XsDateTime();
        }
        this.setTerminationTime(currentTime);

        // Set the value of the flag within the wrapper class to indicate that it can be deleted
        this.setIsReadyForDeletionWrapperToTrue();

        // Set last, once the deletion flag has been set, so the result reports the termination to
        // the caller.
        ret.setTerminated(true);



        if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"terminate","Exit: MCIID="+getInstanceID());
    }



    /**
     * This context defines no timers, so there is nothing to stop.
     */
    public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        // Nothing to do for an MC without timers
    }



    /**
     * The empty body means no situation is raised by this context.
     */
    public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret ) throws OMRuntimeException{}

    /**
     * Returns the configuration.
     */
    public Config getConfig() {
        return CONFIG;
    }





    /**
     * Holds fixed descriptive values for this context; there is one object per bean.
     */
    private final StaticMCInstanceMetadata staticMCInstanceMetadata =
    new StaticMCInstanceMetadata("State History","Process_Execution_State_History",false,"GLOBAL_PROCESS_MONITOR","DCL_PRCSSXCTNS8_20100428000000");

    public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
    {
        // The ID is refreshed on every call, so the returned shared object always carries the
        // current persistent instance ID.
        staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
        return staticMCInstanceMetadata;
    }

/**
* Returns the unique instance ID for the monitoring context.
*/
    public String getInstanceID() { return Long.toString(getPersistentInstanceID()); }

    /**
     * Returns the same string as getInstanceID, the decimal form of the persistent ID; for
     * example, ID 42 gives "42".
     */
    public String getFrameworkInstanceID() { return getInstanceID(); }

    public String getLoggerPrefix() {
        // Matches the start of LOGGER_NAME, without the class name and bean number.
        return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
    }




}
