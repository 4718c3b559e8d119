package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Model logic for one monitoring context: handles the start event, runs the metric maps and checks
 * the timer for NextEvalTime_1T_Bmon_Termination_Trigger. Instance state is read and written
 * through abstract accessors such as getInstanceID and setM_Starting_Process_Instance_ID.
 */
public abstract class BaseBeanNew_Account_Opening
    implements BaseNew_Account_Opening
{
    private static String
        LOGGER_NAME =  Utils.determineMMVersionBasedLoggerName (BaseBeanNew_Account_Opening.class);

    /**
     * Uses the runtime message bundle for localized messages; xctLogger below gates only
     * cross-component tracing.
     */
    private static final Logger
        logger = Logger.getLogger (
            BaseBeanNew_Account_Opening.loggerName
            ,"com.ibm.wbimonitor.server.common.runtimeMessages"
        )
        ;

    private static final Logger
        xctLogger = Utils.determineMMVersionBasedXctLogger ( BaseBeanNew_Account_Opening.class )
        ;

    /** handle start event - public level, the event entry point */
    public void onIE_Open_New_Account_Event_Start_Event (AnnotatedEvent event, MCInstanceProcessingResult ret)
        throws OMRuntimeException
    {
        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "onIE_Open_New_Account_Event_Start_Event", "Entry: MCIID="+getInstanceID()
            );

        // open a cross-component trace scope
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        // The trace scope opens only when both the XCT logger and XCT itself are enabled; the
        // finally checks the same pair before ending it, keeping begin and end paired.
        Annotation a = new Annotation("WBM").add ( new Annotation[] {
                new Annotation("component").add(new String[] {"ModelLogic"})
                , new Annotation("method").add(new String[] {"inboundEvent"})
            } );
        addModelAnnotations (a);
        a.add ( new Annotation[] { new Annotation("inboundEventId").add ( new String[] {"Open_New_Account_Event_Start_Event"} ) } );
        // Ties the trace scope to this monitoring context instance so trace records can be matched
        // per instance.
        a.associate ("mcInstanceId", new String[] {getInstanceID()});
        Svc.Xct.begin (new Annotation[] {a});
        }

        // Everything after the trace scope opens is inside this try, so the finally below closes
        // the scope even when a map, the trigger step or a termination throws.
        try {
        List<SituationReference>
            situationList = new ArrayList<SituationReference>() // list of triggered situations
        ,   terminateList = new ArrayList<SituationReference>(); // list of instances to terminate

        // Must come before the maps, because each one reads the event back through
        // getCurrentEvent().
        setCurrentEvent (event);

        // update metrics
        try {
            // Each map runs in its own try so a failure is reported with that map's metric and
            // expression. The failure is handed to the handler instead of propagating, so later
            // maps are skipped only if the handler itself throws.
            fireMapMap_37 (situationList);
        }
        catch (Throwable t) {
            // Identifies the failing map for the error report: display name, metric id, map method
            // and the expression source.
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                ret.getMcInstanceExecutionInformation(),
                "Starting Process Instance ID",
                "Starting_Process_Instance_ID",
                "fireMapMap_37",
                "Open_New_Account_Event_Start_Event/WBMStartProcessID",
                null);
            MCExceptionHandler.handleMapExecutionThrowable(
                getConfig(),
                t,
                executionInformation,
                ret,
                getCurrentEvent(),
                logger,
                BaseBeanNew_Account_Opening.LOGGER_NAME
               );
        }
        try {
            fireMapMap_38 (situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                ret.getMcInstanceExecutionInformation(),
                "Aux Last Event Time",
                "bmon_termination_metric",
                "fireMapMap_38",
                "Open_New_Account_Event_Start_Event/predefinedData/creationTime",
                null);
            MCExceptionHandler.handleMapExecutionThrowable(
                getConfig(),
                t,
                executionInformation,
                ret,
                getCurrentEvent(),
                logger,
                BaseBeanNew_Account_Opening.LOGGER_NAME
               );
        }
        try {
            fireMapMap_39 (situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                ret.getMcInstanceExecutionInformation(),
                "startTime (OpenNewAccountTrackingGroup)",
                "bmon_f_startTime__OpenNewAccountTrackingGroup_",
                "fireMapMap_39",
                "if (fn:exists(Open_New_Account_Event_Start_Event/startTime)) then xs:dateTime(Open_New_Account_Event_Start_Event/startTime) else bmon_f_startTime__OpenNewAccountTrackingGroup_",
                null);
            MCExceptionHandler.handleMapExecutionThrowable(
                getConfig(),
                t,
                executionInformation,
                ret,
                getCurrentEvent(),
                logger,
                BaseBeanNew_Account_Opening.LOGGER_NAME
               );
        }
        try {
            fireMapMap_40 (situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                ret.getMcInstanceExecutionInformation(),
                "Snapshot ID",
                "Snapshot_ID",
                "fireMapMap_40",
                "if (fn:empty(Snapshot_ID)) then bpm-udf:get-version(Open_New_Account_Event_Start_Event/WBMStartProcessID) else Snapshot_ID",
                null);
            MCExceptionHandler.handleMapExecutionThrowable(
                getConfig(),
                t,
                executionInformation,
                ret,
                getCurrentEvent(),
                logger,
                BaseBeanNew_Account_Opening.LOGGER_NAME
               );
        }

        // trigger situations and handle instance terminations
        triggerSitutations (situationList, terminateList);
        // Terminations run last, after every metric update and situation for this event has been
        // handled.
        terminateInstances (terminateList);
        }
        finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end (new Annotation[] {new Annotation("WBM")});
        }

        }

        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "onIE_Open_New_Account_Event_Start_Event", "Exit: MCIID="+getInstanceID()
            );
    }


    /**
     * Added to the timer event's creation time before comparing it with the next evaluation time
     * in onOM_OnTimeEventEntry.
     */
    public static final XsDuration
        TIME_BASED_TRIGGER_OFFSET = new XsDuration(4L);

    /** Handle Timer event - public so event can be received */
    public  void onOM_OnTimeEventEntry (AnnotatedEvent event, MCInstanceProcessingResult ret)
        throws OMRuntimeException
    {
        final String
            METHOD = "onOM_OnTimeEventEntry";

        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME, "onOM_OnTimeEventEntry", "Entry");

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Annotation a = new Annotation("WBM").add ( new Annotation[] {
                new Annotation("component").add(new String[] {"ModelLogic"})
                , new Annotation("method").add(new String[] {"inboundEvent"})
            } );
        addModelAnnotations (a);
        a.add ( new Annotation[] { new Annotation("inboundEventId").add ( new String[] {"onTimeEvent"} ) } );
        a.associate ("mcInstanceId", new String[] {getInstanceID()});
        Svc.Xct.begin (new Annotation[] {a});
        }

        try {
        List<SituationReference>
            situationList = new ArrayList<SituationReference>()
        ,   terminateList = new ArrayList<SituationReference>();

        setCurrentEvent (event);
        // Work out whether the timer trigger is due
        XsDateTime
            testTime = null
        ,   actualCurrentTime = null;

        try {
            // The event's creation time, not the clock at processing, drives the test, so delay in
            // delivering the timer event does not move the schedule.
            actualCurrentTime = new XsDateTime (getCurrentEvent().getEventParser().getCreationTime());
        }
        catch (Exception e) {
            // if we can not get the creation time assume 'now'
            actualCurrentTime = new XsDateTime ();
        }
        // The offset shifts the test forward, so a due time that lies up to
        // TIME_BASED_TRIGGER_OFFSET after the event's creation time already fires on this event.
        testTime = actualCurrentTime.add (BaseBeanNew_Account_Opening.TIME_BASED_TRIGGER_OFFSET);
        // Due when creation time plus TIME_BASED_TRIGGER_OFFSET has reached the stored next
        // evaluation time, and equality counts as due. The stored value is converted to zero
        // offset first so both sides compare in one timezone.
        if  ( testTime.greaterOrEqual (getNextEvalTime_1T_Bmon_Termination_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean() ) {
            if ( logger.isLoggable(WsLevel.FINER) )
                logger.logp (WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME, METHOD, "Adding to situationList:0");
            // Index 0 is the only time-based trigger this handler checks; the same index appears
            // in the log text.
            addTriggeredElement (situationList, this, 0, ret);
            // wind the next evaluation time forward
            XsDateTime
                nextEvalTime = actualCurrentTime.add( new XsDuration ("P30DT0H0M") );
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate ("previous evaluation time = " + actualCurrentTime, new String[0]);
            Svc.Xct.current().annotate ("next evaluation time = " + nextEvalTime, new String[0]);
            Svc.Xct.current().report ();
            }

            // Without this write the comparison above would stay true and every later timer event
            // would fire the trigger again.
            setNextEvalTime_1T_Bmon_Termination_Trigger(nextEvalTime);
        }
        else if ( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp (WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME, METHOD, "NOT Adding to situationList"+"0");
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate ("not fired with next evaluation time = "+actualCurrentTime, new String[0]);
            Svc.Xct.current().report ();
            }
        }

        // trigger situations and handle instance terminations
        triggerSitutations (situationList, terminateList);
        terminateInstances (terminateList);
        }
        finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end (new Annotation[] {new Annotation("WBM")});
        }

        }

        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME, "onOM_OnTimeEventEntry", "Exit");
    }


    // Execute the simple map 'fireMapMap_37' 
    public void fireMapMap_37 (List<SituationReference> situationList)
        throws OMRuntimeException
    {
        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "fireMapMap_37(List situationList)",
                "Entry: MCIID="+getInstanceID()
            );

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Annotation a = new Annotation("WBM").add ( new Annotation[] {
                new Annotation("component").add(new String[] {"ModelLogic"})
                , new Annotation("method").add(new String[] {"metricMap"})
            } );
        addModelAnnotations (a);
        a.add ( new Annotation[] { new Annotation("metricId").add ( new String[] {"Starting_Process_Instance_ID"} ) } );
        Svc.Xct.begin (new Annotation[] {a});
        }

        // The finally closes the metricMap trace scope opened above, whether the mapping succeeds
        // or fails.
        try {
        // perform the mapping
        XsString
            exprOutput = null
        ,   Starting_Process_Instance_ID = null;

        // The parser result is cast to String, so this path must yield a String or null; anything
        // else fails the cast and is wrapped below.
        exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull( (String) (getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)) );
        if ( logger.isLoggable(WsLevel.FINEST) )
            logger.logp (WsLevel.FINEST, BaseBeanNew_Account_Opening.LOGGER_NAME, "fireMapMap_37(List situationList)", "MCIID="+getInstanceID()+" NewValue="+exprOutput);
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate ("newValue", new String[] {String.valueOf(exprOutput)});
        }

        Starting_Process_Instance_ID = exprOutput;

        // set the values into the instance variables
        setM_Starting_Process_Instance_ID ( Starting_Process_Instance_ID );
        }
        catch (Exception e) {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate ("failure", new String[] {String.valueOf(e)});
        }

        // An OMRuntimeException is rethrown as is so it is not wrapped twice; any other Exception
        // is wrapped. Errors bypass this catch and go straight to the caller.
        if (e instanceof OMRuntimeException)
            throw (OMRuntimeException) e;
        throw new OMRuntimeException (e);
        }
        finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end (new Annotation[] {new Annotation("WBM")});
        }

        }

        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "fireMapMap_37(List situationList, boolean executeExpr)",
                "Exit: MCIID="+ getInstanceID()
            );
    }

    // Execute the simple map 'fireMapMap_33' 
    public void fireMapMap_33 (List<SituationReference> situationList)
        throws OMRuntimeException
    {
        // Identical to fireMapMap_37: same expression, same metric setter and the same metricId in
        // the trace scope.
        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "fireMapMap_33(List situationList)",
                "Entry: MCIID="+getInstanceID()
            );

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Annotation a = new Annotation("WBM").add ( new Annotation[] {
                new Annotation("component").add(new String[] {"ModelLogic"})
                , new Annotation("method").add(new String[] {"metricMap"})
            } );
        addModelAnnotations (a);
        a.add ( new Annotation[] { new Annotation("metricId").add ( new String[] {"Starting_Process_Instance_ID"} ) } );
        Svc.Xct.begin (new Annotation[] {a});
        }

        try {
        // perform the mapping
        XsString
            exprOutput = null
        ,   Starting_Process_Instance_ID = null;

        exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull( (String) (getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)) );
        if ( logger.isLoggable(WsLevel.FINEST) )
            logger.logp (WsLevel.FINEST, BaseBeanNew_Account_Opening.LOGGER_NAME, "fireMapMap_33(List situationList)", "MCIID="+getInstanceID()+" NewValue="+exprOutput);
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate ("newValue", new String[] {String.valueOf(exprOutput)});
        }

        Starting_Process_Instance_ID = exprOutput;

        // set the values into the instance variables
        setM_Starting_Process_Instance_ID ( Starting_Process_Instance_ID );
        }
        catch (Exception e) {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate ("failure", new String[] {String.valueOf(e)});
        }

        if (e instanceof OMRuntimeException)
            throw (OMRuntimeException) e;
        throw new OMRuntimeException (e);
        }
        finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end (new Annotation[] {new Annotation("WBM")});
        }

        }

        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "fireMapMap_33(List situationList, boolean executeExpr)",
                "Exit: MCIID="+ getInstanceID()
            );
    }

    // Execute the simple map 'fireMapMap_12' 
    public void fireMapMap_12 (List<SituationReference> situationList)
        throws OMRuntimeException
    {
        // Identical to fireMapMap_37: same expression, same metric setter and the same metricId in
        // the trace scope.
        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "fireMapMap_12(List situationList)",
                "Entry: MCIID="+getInstanceID()
            );

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Annotation a = new Annotation("WBM").add ( new Annotation[] {
                new Annotation("component").add(new String[] {"ModelLogic"})
                , new Annotation("method").add(new String[] {"metricMap"})
            } );
        addModelAnnotations (a);
        a.add ( new Annotation[] { new Annotation("metricId").add ( new String[] {"Starting_Process_Instance_ID"} ) } );
        Svc.Xct.begin (new Annotation[] {a});
        }

        try {
        // perform the mapping
        XsString
            exprOutput = null
        ,   Starting_Process_Instance_ID = null;

        exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull( (String) (getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)) );
        if ( logger.isLoggable(WsLevel.FINEST) )
            logger.logp (WsLevel.FINEST, BaseBeanNew_Account_Opening.LOGGER_NAME, "fireMapMap_12(List situationList)", "MCIID="+getInstanceID()+" NewValue="+exprOutput);
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate ("newValue", new String[] {String.valueOf(exprOutput)});
        }

        Starting_Process_Instance_ID = exprOutput;

        // set the values into the instance variables
        setM_Starting_Process_Instance_ID ( Starting_Process_Instance_ID );
        }
        catch (Exception e) {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate ("failure", new String[] {String.valueOf(e)});
        }

        if (e instanceof OMRuntimeException)
            throw (OMRuntimeException) e;
        throw new OMRuntimeException (e);
        }
        finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end (new Annotation[] {new Annotation("WBM")});
        }

        }

        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "fireMapMap_12(List situationList, boolean executeExpr)",
                "Exit: MCIID="+ getInstanceID()
            );
    }

    // Execute the simple map 'fireMapMap_24' 
    public void fireMapMap_24 (List<SituationReference> situationList)
        throws OMRuntimeException
    {
        // Identical to fireMapMap_37: same expression, same metric setter and the same metricId in
        // the trace scope.
        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "fireMapMap_24(List situationList)",
                "Entry: MCIID="+getInstanceID()
            );

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Annotation a = new Annotation("WBM").add ( new Annotation[] {
                new Annotation("component").add(new String[] {"ModelLogic"})
                , new Annotation("method").add(new String[] {"metricMap"})
            } );
        addModelAnnotations (a);
        a.add ( new Annotation[] { new Annotation("metricId").add ( new String[] {"Starting_Process_Instance_ID"} ) } );
        Svc.Xct.begin (new Annotation[] {a});
        }

        try {
        // perform the mapping
        XsString
            exprOutput = null
        ,   Starting_Process_Instance_ID = null;

        exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull( (String) (getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)) );
        if ( logger.isLoggable(WsLevel.FINEST) )
            logger.logp (WsLevel.FINEST, BaseBeanNew_Account_Opening.LOGGER_NAME, "fireMapMap_24(List situationList)", "MCIID="+getInstanceID()+" NewValue="+exprOutput);
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate ("newValue", new String[] {String.valueOf(exprOutput)});
        }

        Starting_Process_Instance_ID = exprOutput;

        // set the values into the instance variables
        setM_Starting_Process_Instance_ID ( Starting_Process_Instance_ID );
        }
        catch (Exception e) {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate ("failure", new String[] {String.valueOf(e)});
        }

        if (e instanceof OMRuntimeException)
            throw (OMRuntimeException) e;
        throw new OMRuntimeException (e);
        }
        finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end (new Annotation[] {new Annotation("WBM")});
        }

        }

        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "fireMapMap_24(List situationList, boolean executeExpr)",
                "Exit: MCIID="+ getInstanceID()
            );
    }

}
