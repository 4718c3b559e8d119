/*
 * Records order-fulfillment values on a monitoring context and keeps one stopwatch that measures
 * how long order handling takes. Five map methods each write a fixed constant into the product
 * order status. Two more copy the customer name and the customer id out of the current event's
 * productOrder content. The stopwatch is stored as two values: an accumulated duration, and a
 * last-started timestamp that is XsDateTime.ZERO while the stopwatch is stopped. Create, start,
 * stop, set and get all read and update that pair, taking "now" from the current event's creation
 * time rather than from the clock whenever they can.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Declared abstract and never instantiated directly; each fireMapMap method replaces one metric
 * value on the current instance, and the stopwatch methods use the accumulated and last-started
 * accessors as their only stored state.
 */
public abstract class BaseBeanDynamic_Order_Fulfillment extends BaseMonitoringContext implements BaseDynamic_Order_Fulfillment {

    /**
     * Shared by every instance; the second argument names the resource bundle used to localize
     * messages logged through it.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseBeanDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Per-instance source-class name for logp calls, built by appending beanCount, which is not
     * declared in this class, so log lines from different beans can be told apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseBeanDynamic_Order_Fulfillment:" + beanCount;

    /**
     * Ignores the situation list and the event content, and always writes the same constant into
     * the product order status; fireMapMap_87 to fireMapMap_90 follow the same pattern with other
     * constants.
     */
    public void fireMapMap_86 (List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_86(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        
        try {
            
            // The value comes straight from a shared constant, so calling this map again on the
            // same instance writes the same status.
            XsString exprValue = Constants.constant4;
            
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_86(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprValue);

            // assign a new value

            setM_Product_Order_Status(exprValue);
        } catch (Exception e) {
            // Any checked or unchecked failure while computing or assigning the value reaches the
            // caller as an OMRuntimeException; one already of that type is rethrown unchanged so
            // it is not wrapped twice.
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            else
                throw new OMRuntimeException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_86(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }

    /**
     * Same steps as fireMapMap_86, but the status written is Constants.constant6.
     */
    public void fireMapMap_87 (List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_87(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        
        try {
            
            XsString exprValue = Constants.constant6;
            
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_87(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprValue);

            // assign a new value

            setM_Product_Order_Status(exprValue);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            else
                throw new OMRuntimeException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_87(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }

    /**
     * Same steps as fireMapMap_86, but the status written is Constants.constant8.
     */
    public void fireMapMap_88 (List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_88(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        
        try {
            
            XsString exprValue = Constants.constant8;
            
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_88(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprValue);

            // assign a new value

            setM_Product_Order_Status(exprValue);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            else
                throw new OMRuntimeException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_88(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }

    /**
     * Same steps as fireMapMap_86, but the status written is Constants.constant10.
     */
    public void fireMapMap_89 (List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_89(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        
        try {
            
            XsString exprValue = Constants.constant10;
            
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_89(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprValue);

            // assign a new value

            setM_Product_Order_Status(exprValue);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            else
                throw new OMRuntimeException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_89(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }

    /**
     * Same steps as fireMapMap_86, but the status written is Constants.constant12.
     */
    public void fireMapMap_90 (List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_90(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        
        try {
            
            XsString exprValue = Constants.constant12;
            
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_90(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprValue);

            // assign a new value

            setM_Product_Order_Status(exprValue);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            else
                throw new OMRuntimeException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_90(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }

    /**
     * Copies the customer name out of the current event into the Customer_Name metric, replacing
     * any earlier value.
     */
    public void fireMapMap_91 (List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_91(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        
        try {
            
            // The path picks the first Value text of the second CharacteristicValue under the
            // Party of the first PartyRole in the productOrder content; the raw result is cast to
            // String and wrapped as an XsString before assignment.
            XsString exprValue = XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productOrder']/wbi:value/PartyRole[1]/Party/CharacteristicValue[2]/Value[1]/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class) );
            
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_91(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprValue);

            // assign a new value

            setM_Customer_Name(exprValue);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            else
                throw new OMRuntimeException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_91(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }

    /**
     * Copies the customer id out of the current event into the Customer_Id metric, replacing any
     * earlier value.
     */
    public void fireMapMap_92 (List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_92(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());
        
        try {
            
            // Same event content as fireMapMap_91, but the path reads the Party's Id text of the
            // first PartyRole instead of a characteristic value.
            XsString exprValue = XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='productOrder']/wbi:value/PartyRole[1]/Party/Id/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class) );
            
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_92(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprValue);

            // assign a new value

            setM_Customer_Id(exprValue);
        } catch (Exception e) {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            else
                throw new OMRuntimeException(e);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_92(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }

    /**
     * Returns the total elapsed time without changing the stored state. While stopped it returns
     * the accumulated value as is; while running it adds the time since the last start. Example:
     * accumulated PT10M, started at 10:00Z, current event created at 10:05Z, result PT15M.
     */
    public XsDuration getSW_Order_Handling_Completion_Duration() throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Order_Handling_Completion_Duration", "Entry: MCIID=" + getInstanceID());
        // Read out the current stopwatch value

        XsDuration duration = getAccumulatedSW_Order_Handling_Completion_Duration();
        // A snapshot greater than ZERO means running; ZERO is the stopped marker that the create
        // and stop methods write.
        XsDateTime snapshot = getLastStartedSW_Order_Handling_Completion_Duration();
        if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) {
            // Accumulating: Stopwatch is running. Add time since started to the total
            
            XsDateTime currentTime = null;
            try{
                // The end point of the running interval is the event's own creation time, so
                // replaying old events gives the durations they had when they occurred, not when
                // they were processed.
                currentTime = new XsDateTime(currentEvent.getCreationTime());
                
                if (! currentTime.isTimezoned().toBoolean()) {
                    // If the event didn't have a timezone identifier, assume UTC.

                    currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                    
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Order_Handling_Completion_Duration", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Dynamic_Order_Fulfillment/Order_Handling_Completion_Duration.");
                }
            } catch (Exception e) {
                // If the event time cannot be read or converted, a default-constructed XsDateTime
                // is used instead; the log message below describes this as server time.
                currentTime = new XsDateTime();
                
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Order_Handling_Completion_Duration", "WARNING: Reverted to local (server) time to read-out stopwatch [SW] Dynamic_Order_Fulfillment/Order_Handling_Completion_Duration.");
            }
            
            // Only the returned value grows; neither stored field is written here, so repeated
            // reads do not double count.
            duration = duration.add(currentTime.subtract(snapshot));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Order_Handling_Completion_Duration", "Exit: duration=" + duration);
        return duration;
    }

    /**
     * Replaces the accumulated total with the given duration and restarts timing from the current
     * event's creation time. Because the snapshot is set to a real time, the stopwatch counts as
     * running after this call even if it was stopped before.
     */
    public void setSW_Order_Handling_Completion_Duration(XsDuration time) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Order_Handling_Completion_Duration", "Entry: MCIID=" + getInstanceID());
        // Set the current total and reset the snapshot

        XsDateTime currentTime = null;
        try{
            // Same time source and fallback as the getter: the event's creation time, converted to
            // UTC when it has no timezone, otherwise a default-constructed XsDateTime.
            currentTime = new XsDateTime(currentEvent.getCreationTime());
            
            if (! currentTime.isTimezoned().toBoolean()) {
                // If the event didn't have a timezone identifier, assume UTC.

                currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Order_Handling_Completion_Duration", "WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] Dynamic_Order_Fulfillment/Order_Handling_Completion_Duration.");
            }
        } catch (Exception e) {
            currentTime = new XsDateTime();
            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Order_Handling_Completion_Duration", "WARNING: Reverted to local (server) time to set stopwatch [SW] Dynamic_Order_Fulfillment/Order_Handling_Completion_Duration.");
        }

        // The total is written first and the snapshot second; later reads add time measured from
        // this new snapshot on top of the given duration.
        setAccumulatedSW_Order_Handling_Completion_Duration(time);
        setLastStartedSW_Order_Handling_Completion_Duration(currentTime);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Order_Handling_Completion_Duration", "Exit: MCIID=" + getInstanceID());
    }

    /**
     * Initializes both stored fields for a new instance, so it has to run before any start, stop,
     * get or set reads them.
     */
    public void createSW_Order_Handling_Completion_Duration(XsDuration time) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Order_Handling_Completion_Duration", "Entry: MCIID=" + getInstanceID());
        // Creates this stopwatch in the stopped state

        createAccumulatedSW_Order_Handling_Completion_Duration(time);
        // ZERO as the snapshot is what marks the new stopwatch as stopped, so time is only counted
        // after startSW_Order_Handling_Completion_Duration runs.
        createLastStartedSW_Order_Handling_Completion_Duration(XsDateTime.ZERO);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Order_Handling_Completion_Duration", "Exit: MCIID=" + getInstanceID());
    }

    /**
     * Begins timing from the current event's creation time. A start on a stopwatch that is already
     * running changes nothing, so the earlier start time is kept and no interval is counted twice.
     */
    public void startSW_Order_Handling_Completion_Duration() throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "Entry: MCIID=" + getInstanceID());
        // Start this stop watch. If it is currently running, discard the request.

        XsDateTime currentTime = null;
        try{
            currentTime = new XsDateTime(currentEvent.getCreationTime());
            
            if (! currentTime.isTimezoned().toBoolean()) {
                // If the event didn't have a timezone identifier, assume UTC.

                currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] Dynamic_Order_Fulfillment/Order_Handling_Completion_Duration.");
            }
        } catch (Exception e) {
            currentTime = new XsDateTime();
            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "WARNING: Reverted to local (server) time to start stopwatch [SW] Dynamic_Order_Fulfillment/Order_Handling_Completion_Duration.");
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "currentTime: " + currentTime);
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch before modification: snapshot=" + getLastStartedSW_Order_Handling_Completion_Duration() + " accumulated=" + getAccumulatedSW_Order_Handling_Completion_Duration());
        // Equality with ZERO is the only stopped test here, while the getter tests greater than
        // ZERO; both rely on a stored snapshot being either ZERO or a real time.
        if (getLastStartedSW_Order_Handling_Completion_Duration().equal(XsDateTime.ZERO).toBoolean()) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is not currently running. It will be started now. Current time: " + currentTime);
            // Only the snapshot changes; the accumulated duration from earlier runs stays, so a
            // later stop adds the new interval to it.
            setLastStartedSW_Order_Handling_Completion_Duration(currentTime);
        } else {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is currently running. The start request is being discarded.");
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch after modification: snapshot=" + getLastStartedSW_Order_Handling_Completion_Duration() + " accumulated=" + getAccumulatedSW_Order_Handling_Completion_Duration());
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Order_Handling_Completion_Duration", "Exit: MCIID=" + getInstanceID());
    }

    /**
     * Ends the current interval and folds it into the accumulated total. Stopping a stopwatch that
     * is not running returns early and leaves both fields untouched.
     */
    public void stopSW_Order_Handling_Completion_Duration() throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", "Entry: MCIID=" + getInstanceID());
        // Stop this stopwatch. If it is currently stopped, discard the request.

        XsDateTime currentTime = null;
        try{
            currentTime = new XsDateTime(currentEvent.getCreationTime());
            
            if (! currentTime.isTimezoned().toBoolean()) {
                // If the event didn't have a timezone identifier, assume UTC.

                currentTime = currentTime.getInTimezone(XsDuration.ZERO);
                
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", "WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] Dynamic_Order_Fulfillment/Order_Handling_Completion_Duration.");
            }
        } catch (Exception e) {
            currentTime = new XsDateTime();
            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", "WARNING: Reverted to local (server) time to stop stopwatch [SW] Dynamic_Order_Fulfillment/Order_Handling_Completion_Duration.");
        }

        // A ZERO snapshot means nothing is running, so there is no interval to add.
        if (getLastStartedSW_Order_Handling_Completion_Duration().equal(XsDateTime.ZERO).toBoolean()) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
            return;
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch is currently running. It will be stoped now. Current time: " + currentTime);   
        // Example: accumulated PT10M, snapshot 10:00Z, event created at 10:20Z; the difference
        // PT20M is added and the new total is PT30M.
        setAccumulatedSW_Order_Handling_Completion_Duration( getAccumulatedSW_Order_Handling_Completion_Duration().add( currentTime.subtract(getLastStartedSW_Order_Handling_Completion_Duration() ) ) );
        // Resetting the snapshot must follow the addition above, because the subtraction needs the
        // old start time; after this, further stops are discarded until the next start.
        setLastStartedSW_Order_Handling_Completion_Duration(XsDateTime.ZERO);
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", "Non-accumulating stopwatch after modification: " + " accumulated=" + getAccumulatedSW_Order_Handling_Completion_Duration());
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Order_Handling_Completion_Duration", "Exit: MCIID=" + getInstanceID());
    }

}
