package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base class for the monitor context Order_Handling Java Beans implementation.
 */
public abstract class BaseBeanOrder_Handling implements BaseOrder_Handling {

    /**
     * This name is passed as the source class in every logp call in this class.
     */
    private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanOrder_Handling.class);
    private static final Logger logger = Logger.getLogger(BaseBeanOrder_Handling.loggerName,
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * This logger gates only the XCT trace frames, separately from the message logger above.
     */
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanOrder_Handling.class);

    /**
     * Fires the map expression of the metric Wireless_MT_Orders.
     * <p>
     * @param situationList list of situations raised by firing this expression.
     * @throws OMRuntimeException if the fire process surfaced an error. 
     */
    public void fireMapMap_59(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_59(List situationList)", "Entry: MCIID=" + getInstanceID());
        }
          
        // A trace frame is opened only when the XCT logger is at FINE and XCT is enabled. The
        // finally block repeats the same test so that end pairs with this begin.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap")
            );
            addModelAnnotations(a);
            // The metric id makes this trace frame distinguishable from the frames of other metric
            // maps.
            a.add(new Annotation("metricId").add("Wireless_MT_Orders"));
            
            Svc.Xct.begin(a);
        }
        
        try {
            // The condition holds only when both fields compare equal to their constants, meaning
            // fn:compare returns 0. Because of the && short-circuit, the state name getter is not
            // called when the product name does not match.
            XsBoolean condition = new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.opNumericEqual(
                            XPathFunctionsAndOperators.fnCompare(
                                getM_Bmon_ProductName(), 
                                Constants.constant10
                            ), 
                            XsInteger.ZERO
                        )
                    ).toBoolean() 
                    && 
                    XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.opNumericEqual(
                            XPathFunctionsAndOperators.fnCompare(
                                getM_Bmon_StateName(), 
                                Constants.constant8
                            ), 
                            XsInteger.ZERO
                        )
                    ).toBoolean()
                );
                                                
            // The metric becomes one of two constants, depending only on the condition above.
            XsInteger newValue = XPathFunctionsAndOperators.fnBoolean(condition).toBoolean()?Constants.constant2:Constants.constant5;
                 
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_59(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + newValue);
            }
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                // The computed value is attached to the trace frame opened for this metric.
                Svc.Xct.current().annotate("newValue", String.valueOf(newValue));
            }
                    
            // Set the new metric value.
            setM_Wireless_MT_Orders(newValue);
        } catch(Exception e) {
            // The failure is recorded on the open trace frame before rethrowing, and the finally
            // block then closes that frame.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", String.valueOf(e));
            }
                
            // This implementation just throws the error to whoever called it.
            if (e instanceof OMRuntimeException) { 
                // avoid wrapping a wrapper.
                throw (OMRuntimeException) e;
            }
            else
                throw new OMRuntimeException(e); 
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }                
        }
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_59(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
        }
    } 

    /**
     * Return a stopwatch time.
     * <p>
     * @return the stopwatch's time in xs:duration format.
     * @throws OMRuntimeException if the operation cannot be completed.
     */                           
    public XsDuration getSW_Order_Handling_Completion_Duration() throws OMRuntimeException
    {        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Order_Handling_Completion_Duration", "Entry: MCIID=" + getInstanceID());
        }
        XsDuration duration;
        XsDateTime snapshot, currentTime;
        
        duration = getAccumulatedSW_Order_Handling_Completion_Duration();
        snapshot = getLastStartedSW_Order_Handling_Completion_Duration();
        // A last-started value of XsDateTime.ZERO marks a stopped stopwatch, and any later value
        // marks a running one. While running, the reading is accumulated plus (now minus start).
        // For example, PT10M accumulated and a start at 10:00Z, read at 10:05Z, gives PT15M. While
        // stopped, only the stored total is returned.
        if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) {
            currentTime = null;
            try {
                // Elapsed time is measured against the creation time of the event being processed
                // rather than the clock, so spans follow event time. The same rule appears in
                // every stopwatch operation here.
                currentTime = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
                // An untimezoned creation time is taken as UTC, so that it can be subtracted from
                // stored start times, which are timezoned.
                if (currentTime.isTimezoned().toBoolean() == false) {
                    currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Order_Handling_Completion_Duration", 
                                    "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
                    }
                }                                                                            
            } catch (Exception e) {
                // we failed to get a creation time for the event, go with local time
                currentTime = new XsDateTime();
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Order_Handling_Completion_Duration", 
                                "WARNING: Reverted to local (server) time to read-out stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
                }
            }
            
            duration = duration.add(currentTime.subtract(snapshot));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Order_Handling_Completion_Duration", "Exit: duration=" + duration);
        }
        return duration;
    }
    
    /**
     * Set a stopwatch's duration
     * <p>
     * @param time the new stopwatch duration
     * @throws OMRuntimeException if the operation cannot be completed.
     */                          
    public void setSW_Order_Handling_Completion_Duration(XsDuration time) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Order_Handling_Completion_Duration", "Entry: MCIID=" + getInstanceID());
        }        
        XsDateTime currentTime = null;
                                    
        try {
            currentTime = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
            if (currentTime.isTimezoned().toBoolean() == false) {
                currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Order_Handling_Completion_Duration", 
                                "WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
                }
            }                                                                            
        } catch (Exception e) {
            // we failed to get a creation time for the event, go with local time
            currentTime = new XsDateTime();
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Order_Handling_Completion_Duration", 
                            "WARNING: Reverted to local (server) time to set stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
            }
        }
        
        // Stamping the start time means the stopwatch counts as running from now, whatever its
        // state before. Later reads and stops add time on top of the given duration.
        setAccumulatedSW_Order_Handling_Completion_Duration(time);
        setLastStartedSW_Order_Handling_Completion_Duration(currentTime);
            
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Order_Handling_Completion_Duration", "Exit: MCIID=" + getInstanceID());
        }
    }  
    
    /**
     * Create the attributes backing a stopwatch.
     * <p>
     * @param time the initial stopwatch duration
     */                          
    public void createSW_Order_Handling_Completion_Duration(XsDuration time) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Order_Handling_Completion_Duration", "Entry: MCIID=" + getInstanceID());
        }        
        
        createAccumulatedSW_Order_Handling_Completion_Duration(time);
        // A new stopwatch starts out stopped, because ZERO is the stopped marker that start, stop
        // and the getter test for.
        createLastStartedSW_Order_Handling_Completion_Duration(XsDateTime.ZERO);
            
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Order_Handling_Completion_Duration", "Exit: MCIID=" + getInstanceID());
        }
    }
    
    /**
     * Starts a stopwatch
     * <p>
     * @throws OMRuntimeException if the operation cannot be completed.
     */                          
    public void startSW_Order_Handling_Completion_Duration() throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "Entry: MCIID=" + getInstanceID());
        }    
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("startStopwatch")
            );
            addModelAnnotations(a);
            // The stopwatch id distinguishes this frame from the frames of other stopwatch
            // operations.
            a.add(new Annotation("stopwatchId").add("Order_Handling_Completion_Duration"));
            
            Svc.Xct.begin(a);
        }
        
        try {
            XsDateTime currentTime = null;
            
            try {
                // If there is no current event, or its creation time cannot be read or parsed, any
                // exception falls back to the server's current time instead of failing the start.
                currentTime = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
                if (currentTime.isTimezoned().toBoolean() == false) {
                    currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", 
                                        "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
                    }
                }                                                                            
            } catch (Exception e) {
                // we failed to get a creation time for the event, go with local time
                currentTime = new XsDateTime();
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", 
                                    "WARNING: Reverted to local (server) time to start stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
                }
            }
            
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "currentTime: " + currentTime);
            }
    
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch before modification: "
                    + "snapshot=" + getLastStartedSW_Order_Handling_Completion_Duration() + " accumulated="
                            + getAccumulatedSW_Order_Handling_Completion_Duration());
            }
            
            // Starting only happens from the stopped state. A repeated start keeps the original
            // start time, so time already running is not lost.
            if (getLastStartedSW_Order_Handling_Completion_Duration().equal(XsDateTime.ZERO).toBoolean()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is not currently running. "
                        + "It will be started now. Current time: " + currentTime);
                }
                setLastStartedSW_Order_Handling_Completion_Duration(currentTime);
            } else
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is currently running. "
                    + "The start request is being discarded.");
            }
            
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch after modification: "
                    + "snapshot=" + getLastStartedSW_Order_Handling_Completion_Duration() + " accumulated="
                            + getAccumulatedSW_Order_Handling_Completion_Duration());
            }
            
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "Exit: MCIID=" + getInstanceID());
            }    
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }  

    /**
     * Stops a stopwatch
     * <p>
     * @throws OMRuntimeException if the operation cannot be completed.
     */                          
    public void stopSW_Order_Handling_Completion_Duration() throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", "Entry: MCIID=" + getInstanceID());
        }      
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("stopStopwatch")
            );
            addModelAnnotations(a);
            a.add(new Annotation("stopwatchId").add("Order_Handling_Completion_Duration"));
            
            Svc.Xct.begin(a);
        }
        
        try {
            XsDateTime currentTime = null;
            
            try {
                currentTime = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
                if (currentTime.isTimezoned().toBoolean() == false) {
                    currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", 
                                        "WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
                    }
                }                                                                            
            } catch (Exception e) {
                // we failed to get a creation time for the event, go with local time
                currentTime = new XsDateTime();
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", 
                                    "WARNING: Reverted to local (server) time to stop stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
                }
            }
            
            // Stopping an already stopped stopwatch changes nothing. The return still passes
            // through the finally block, so the trace frame is ended, but the exit trace below is
            // skipped.
            if (getLastStartedSW_Order_Handling_Completion_Duration().equal(XsDateTime.ZERO).toBoolean()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is not currently running. "
                        + "The stop request is being discarded.");
                }
                return;
            } else {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is currently running. "
                        + "It will be stoped now. Current time: " + currentTime);
                }
                // The elapsed span must be folded into the accumulated total before the start
                // marker is cleared on the next line. Reversing the two steps would subtract
                // XsDateTime.ZERO and add a bogus span. For example, accumulated PT10M, started
                // 10:00Z and stopped 10:05Z leaves PT15M.
                setAccumulatedSW_Order_Handling_Completion_Duration(getAccumulatedSW_Order_Handling_Completion_Duration()
                        .add(currentTime.subtract(getLastStartedSW_Order_Handling_Completion_Duration())));
                // Clearing the marker puts the stopwatch back in the stopped state that start
                // tests for.
                setLastStartedSW_Order_Handling_Completion_Duration(XsDateTime.ZERO);
                
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch after modification: "
                        + " accumulated=" + getAccumulatedSW_Order_Handling_Completion_Duration());
                }            
            }
            
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", "Exit: MCIID=" + getInstanceID());
            }    
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }  
    
    /**
     * Resets a stopwatch without altering its running state
     * <p>
     * @throws OMRuntimeException if the operation cannot be completed.
     */                          
    public void resetSW_Order_Handling_Completion_Duration() throws OMRuntimeException
    {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("resetStopwatch")
            );
            addModelAnnotations(a);
            a.add(new Annotation("stopwatchId").add("Order_Handling_Completion_Duration"));
            
            Svc.Xct.begin(a);
        }
        
        try {
            // Reset zeroes the total but keeps the running state. A running stopwatch restarts its
            // span from now, and a stopped one stays stopped with ZERO as its marker.
            setAccumulatedSW_Order_Handling_Completion_Duration(XsDuration.ZERO);
            if (getLastStartedSW_Order_Handling_Completion_Duration().greaterThan(XsDateTime.ZERO).toBoolean()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is being reset.");
                }            
                XsDateTime currentTime = null;
                
                try {
                    currentTime = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
                    if (currentTime.isTimezoned().toBoolean() == false) {
                        currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                        if (logger.isLoggable(WsLevel.FINER)) {
                            logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Order_Handling_Completion_Duration", 
                                            "WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
                        }
                    }                                                                            
                } catch (Exception e) {
                    // we failed to get a creation time for the event, go with local time
                    currentTime = new XsDateTime();
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Order_Handling_Completion_Duration", 
                                        "WARNING: Reverted to local (server) time to reset stopwatch [SW] Order_Handling/Order_Handling_Completion_Duration.");
                    }
                }
                
                // The restarted span begins at the event time, so the next reading counts from
                // this event.
                setLastStartedSW_Order_Handling_Completion_Duration(currentTime);            
            } else {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is already reset.");
                }            
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }  

    /**
     * Terminates a non-accumulating stopwatch by stopping it
     * <p>
     * @throws OMRuntimeException if the operation cannot be completed.
     */                          
    public void terminateSW_Order_Handling_Completion_Duration() throws OMRuntimeException
    {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(
                    new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("terminateStopwatch")
            );
            addModelAnnotations(a);
            a.add(new Annotation("stopwatchId").add("Order_Handling_Completion_Duration"));
            
            Svc.Xct.begin(a);
        }
        
        try {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is being terminated.");
            }            
            // Terminating is the same as stopping. The stop call opens its own trace frame nested
            // inside this one, and each frame is closed by its own finally block.
            stopSW_Order_Handling_Completion_Duration();
            
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }  

}
