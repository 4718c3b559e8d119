/*
 * Handlers that run when an event reaches one monitoring-context instance. Each handler records
 * the event with setCurrentEvent. It then runs one or more fireMapMap methods in a fixed order,
 * and these add to a per-call situation list. Last, it hands that list to triggerSitutations and
 * the resulting terminate list to terminateInstances. Each map runs in its own try block, so its
 * failure goes to MCExceptionHandler with a description of that map. The timer handler compares
 * the event's creation time with a stored next-evaluation time and pushes that time forward once
 * it is reached.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Event handlers for called-execution and duration events, a timer handler and
 * one map-execution step of the step execution monitoring context.
 */
public abstract class BaseBeanStep_Execution extends BaseMonitoringContext implements BaseStep_Execution {

    /**
     * Per-instance source name for logp calls, suffixed with the inherited beanCount so trace
     * lines from different beans can be told apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution"+":"+beanCount;
	/**
	 * One shared logger for all instances, bound to the runtime message bundle that
	 * MCExceptionHandler's messages can resolve against.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution" , "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Handles the called-execution event with a single map; per its recorded expression, it takes
     * ECSCurrentID from the event header into Called_Execution_Identifier.
     */
    public void onIE_Called_Execution_Exists(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Called_Execution_Exists", "Entry: MCIID="+getInstanceID());
        }
        // Fresh lists on every call: maps append situations here, and triggerSitutations fills
        // terminateList, so nothing carries over between events.
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        // Must come before any map runs, because the maps and the exception handler read the event
        // back through getCurrentEvent.
        setCurrentEvent( event );
        try {
            this.fireMapMap_994( situationList );
        } catch (Throwable t) {
            // The recorded names and source expression only describe the failing map for error
            // reporting; whether processing goes on after this depends on
            // handleMapExecutionThrowable.
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Called Execution Identifier", "Called_Execution_Identifier",
                    "fireMapMap_994", "Called_Execution_Exists/baseData/wbi:eventHeaderData/wbi:ECSCurrentID", null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Situations are raised only after every map has run, and instances are terminated only
        // after that, so each map sees the pre-event state.
        triggerSitutations( situationList, terminateList );
        terminateInstances( terminateList );

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Called_Execution_Exists", "Exit: MCIID="+getInstanceID());
        }
    }

    /**
     * Runs three maps whose order matters, going by their recorded expressions: 995 stores the
     * auxiliary waiting duration, 975 uses it, and 981 formats the result.
     */
    public void onIE_Aux_Receive_Called_Execution_Waiting_Duration(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Receive_Called_Execution_Waiting_Duration", "Entry: MCIID="+getInstanceID());
        }
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        setCurrentEvent( event );
        try {
            this.fireMapMap_995( situationList );
        } catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Called Execution Waiting Duration", "Aux_Called_Execution_Waiting_Duration",
                    "fireMapMap_995", "xs:dayTimeDuration( Aux_Receive_Called_Execution_Waiting_Duration/waitingDuration )", null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Per its expression, Waiting_Duration falls back to the time aggregated in state READY
        // from State_History when no auxiliary duration is present. This is why 995 must run
        // first.
        try {
            this.fireMapMap_975( situationList );
        } catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Waiting Duration", "Waiting_Duration",
                    "fireMapMap_975", "if ( fn:empty( Aux_Called_Execution_Waiting_Duration ) ) then xs:dayTimeDuration( fct:aggregate-duration-in-state( 'READY', State_History, Aux_Last_Event_Timestamp ) ) else Aux_Called_Execution_Waiting_Duration", null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Formats Waiting_Duration as an xs string, so it needs the value that 975 set just
        // before.
        try {
            this.fireMapMap_981( situationList );
        } catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Waiting Duration (xs format)", "Waiting_Duration_xs_format",
                    "fireMapMap_981", "xs:string( Waiting_Duration )", null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }

        // The numeric id is passed through unexplained; it is added after the maps so the
        // triggered element sees their updated values.
        this.addTriggeredElement( situationList, this, 3, ret );

        triggerSitutations( situationList, terminateList );
        terminateInstances( terminateList );

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Receive_Called_Execution_Waiting_Duration", "Exit: MCIID="+getInstanceID());
        }
    }

    /**
     * Mirrors the waiting-duration handler for working time: 998 stores the auxiliary value, 976
     * falls back to time in state CLAIMED, and 982 formats the result.
     */
    public void onIE_Aux_Receive_Called_Execution_Working_Duration(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Receive_Called_Execution_Working_Duration", "Entry: MCIID="+getInstanceID());
        }
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        setCurrentEvent( event );
        try {
            this.fireMapMap_998( situationList );
        } catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Called Execution Working Duration", "Aux_Called_Execution_Working_Duration",
                    "fireMapMap_998", "xs:dayTimeDuration( Aux_Receive_Called_Execution_Working_Duration/workingDuration )", null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }

        try {
            this.fireMapMap_976( situationList );
        } catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Working Duration", "Working_Duration",
                    "fireMapMap_976", "if ( fn:empty( Aux_Called_Execution_Working_Duration ) ) then xs:dayTimeDuration( fct:aggregate-duration-in-state( 'CLAIMED', State_History, Aux_Last_Event_Timestamp ) ) else Aux_Called_Execution_Working_Duration", null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }

        try {
            this.fireMapMap_982( situationList );
        } catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Working Duration (xs format)", "Working_Duration_xs_format",
                    "fireMapMap_982", "xs:string( Working_Duration )", null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }

        this.addTriggeredElement( situationList, this, 3, ret );

        triggerSitutations( situationList, terminateList );
        terminateInstances( terminateList );

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Aux_Receive_Called_Execution_Working_Duration", "Exit: MCIID="+getInstanceID());
        }
    }

    /**
     * Timer callback: it fires situation 6 at most once per scheduling window, then moves the next
     * evaluation time forward.
     */
    public void onOM_OnTimeEventEntry(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "onOM_OnTimeEventEntry";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();

        setCurrentEvent(event);
        // Uses the event's own creation time. If that cannot be turned into an XsDateTime, it
        // falls back to the no-argument XsDateTime.
        XsDateTime currentTime = null;
        try {
            currentTime = new XsDateTime(currentEvent.getCreationTime());
        } catch (Exception e) {
            currentTime = new XsDateTime();
        }

        // The stored time is shifted to zero offset before the comparison, so timezone differences
        // do not affect the result. greaterOrEqual means an event created exactly at the stored
        // time still fires.
        if ( currentTime.greaterOrEqual(getNextEvalTime_1T_Aux_Never().getInTimezone(XsDuration.ZERO)).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Adding to situationList:6");
			}
			this.addTriggeredElement(situationList, this, 6, ret);
            // The next window starts from the event time rather than the old stored time. An event
            // that fires this branch makes the next firing need an event created at least 100
            // days, 100 hours and 100 minutes later.
            XsDuration newDuration = new XsDuration("P100DT100H100M") ;
            setNextEvalTime_1T_Aux_Never( currentTime.add( newDuration ));
		}
		else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "NOT Adding to situationList6");
			}
		}

        triggerSitutations( situationList, terminateList );
        terminateInstances( terminateList );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads the ECSCurrentID text of the current event's header and stores it through
     * setM_Identifier; it does not touch situationList.
     */
    @SuppressWarnings({ "unused", "unchecked" })
    public void fireMapMap_961(java.util.List<SituationReference> situationList) throws OMRuntimeException {
        
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_961(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
		}
        {
            try {
                XsString exprOutput;
                // The path is evaluated against the current event for the model identifier given
                // as the second argument and requested as a String.
                exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", java.lang.String.class) );
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_961(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
                }
                this.setM_Identifier(exprOutput);
            } catch (Exception e) {
                // OMRuntimeException passes through unchanged, and any other exception is wrapped,
                // so callers only ever see OMRuntimeException from this map.
                if (e instanceof OMRuntimeException) {
                    throw (OMRuntimeException)e;
                }
                throw new OMRuntimeException(e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_961(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
		}
    }

}
