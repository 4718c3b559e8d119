package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Generated model logic for the incident and problem management model. Each fireMapMap_n reads the
 * eventNature field of the current event and stores it in one metric, wrapped in optional XCT
 * tracing. getCurrentEvent, getInstanceID, addModelAnnotations and the setM_ setters come from the
 * implemented interface or a subclass.
 */
public abstract class BaseBeanIncidentProblemManagementProcess implements BaseIncidentProblemManagementProcess {

    /**
     * This is passed as the source-class argument of every logp call in this class.
     */
    private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseBeanIncidentProblemManagementProcess.class);
    /**
     * Messages logged here are resolved through the runtimeMessages resource bundle.
     */
    private static final Logger logger = Logger.getLogger( BaseBeanIncidentProblemManagementProcess.loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages" );
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger( BaseBeanIncidentProblemManagementProcess.class );

    /**
     * Copies the eventNature of the current event into Diagnose_Trouble_Process. Any failure
     * surfaces as OMRuntimeException.
     */
    public void fireMapMap_5( List<SituationReference> situationList )
    throws OMRuntimeException
    {
        // The guard keeps the message concatenation and the getInstanceID call from running unless
        // FINER tracing is on.
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList)",
                "Entry: MCIID=" + getInstanceID() );
        }

        // The span is opened only when the XCT logger is at FINE and XCT is enabled. The newValue,
        // failure and end steps below test the same two conditions.
        if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
            Annotation    a = new Annotation( "WBM" )
                            .add( new Annotation( "component" ).add( "ModelLogic" ),
                                  new Annotation( "method" ).add( "metricMap" ) );
            addModelAnnotations(a);
            // metricId names the same metric as the setter call below, so trace records of this
            // map point at the metric it writes.
            a.add( new Annotation( "metricId" ).add( "Diagnose_Trouble_Process" ));

            Svc.Xct.begin( a );
        }

        try {
            XsString newValue = null;

            // This reads the eventNature text of the current Common Base Event and converts it
            // with xsString_PreservingNull. The result is what gets stored in the metric.
            newValue = XPathFunctionsAndOperators.xsString_PreservingNull(
              getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ));


            if ( logger.isLoggable( WsLevel.FINEST ) ){
                logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_5(List situationList)",
                           "MCIID="+getInstanceID()+" NewValue="+newValue);
            }
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                // String.valueOf turns a null newValue into the text "null" instead of throwing,
                // so the annotation is recorded either way.
                Svc.Xct.current().annotate( "newValue", String.valueOf( newValue ) );
            }
            // The setter is the last step in the try. If reading or conversion throws,
            // Diagnose_Trouble_Process is not written at all.
            setM_Diagnose_Trouble_Process( newValue );
        }catch( Exception e ) {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled() ){
                Svc.Xct.current().annotate( "failure", e.toString() );
            }
            // An OMRuntimeException is rethrown unchanged so it is not wrapped a second time. Any
            // other exception from reading the event, converting the value or running the setter
            // is wrapped, so callers of this map only ever see OMRuntimeException.
            if ( e instanceof OMRuntimeException ) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException( e );
            }
        }
        finally {
            // This runs on success and on failure alike, so the span opened by Svc.Xct.begin above
            // is closed even when the metric could not be set. The guard repeats the condition
            // used around begin.
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.end( new Annotation( "WBM" ) );
            }
        }

        // This is reached only after the metric was set. A thrown exception skips this Exit
        // record, and the Entry record is left without a matching Exit.
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getInstanceID() );
        }
    }
    /**
     * Same XPath and same target metric as fireMapMap_5, and the steps are identical. Only the
     * method name in the log records differs, so both maps write Diagnose_Trouble_Process from the
     * same event field.
     */
    public void fireMapMap_6( List<SituationReference> situationList )
    throws OMRuntimeException
    {
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_6(List situationList)",
                "Entry: MCIID=" + getInstanceID() );
        }

        if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
            Annotation    a = new Annotation( "WBM" )
                            .add( new Annotation( "component" ).add( "ModelLogic" ),
                                  new Annotation( "method" ).add( "metricMap" ) );
            addModelAnnotations(a);
            a.add( new Annotation( "metricId" ).add( "Diagnose_Trouble_Process" ));

            Svc.Xct.begin( a );
        }

        try {
            XsString newValue = null;

            newValue = XPathFunctionsAndOperators.xsString_PreservingNull(
              getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ));


            if ( logger.isLoggable( WsLevel.FINEST ) ){
                logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_6(List situationList)",
                           "MCIID="+getInstanceID()+" NewValue="+newValue);
            }
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate( "newValue", String.valueOf( newValue ) );
            }
            setM_Diagnose_Trouble_Process( newValue );
        }catch( Exception e ) {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled() ){
                Svc.Xct.current().annotate( "failure", e.toString() );
            }
            if ( e instanceof OMRuntimeException ) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException( e );
            }
        }
        finally {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.end( new Annotation( "WBM" ) );
            }
        }

        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_6(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getInstanceID() );
        }
    }
    /**
     * Copies the eventNature of the current event into Fix_Trouble_Process. Failure handling and
     * tracing follow fireMapMap_5.
     */
    public void fireMapMap_7( List<SituationReference> situationList )
    throws OMRuntimeException
    {
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList)",
                "Entry: MCIID=" + getInstanceID() );
        }

        if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
            Annotation    a = new Annotation( "WBM" )
                            .add( new Annotation( "component" ).add( "ModelLogic" ),
                                  new Annotation( "method" ).add( "metricMap" ) );
            addModelAnnotations(a);
            a.add( new Annotation( "metricId" ).add( "Fix_Trouble_Process" ));

            Svc.Xct.begin( a );
        }

        try {
            XsString newValue = null;

            newValue = XPathFunctionsAndOperators.xsString_PreservingNull(
              getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ));


            if ( logger.isLoggable( WsLevel.FINEST ) ){
                logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_7(List situationList)",
                           "MCIID="+getInstanceID()+" NewValue="+newValue);
            }
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate( "newValue", String.valueOf( newValue ) );
            }
            // Reached only when reading and conversion succeeded. Otherwise Fix_Trouble_Process is
            // left as it was.
            setM_Fix_Trouble_Process( newValue );
        }catch( Exception e ) {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled() ){
                Svc.Xct.current().annotate( "failure", e.toString() );
            }
            if ( e instanceof OMRuntimeException ) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException( e );
            }
        }
        finally {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.end( new Annotation( "WBM" ) );
            }
        }

        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getInstanceID() );
        }
    }
    /**
     * Same XPath and same target metric as fireMapMap_7. Only the method name in the log records
     * differs.
     */
    public void fireMapMap_8( List<SituationReference> situationList )
    throws OMRuntimeException
    {
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList)",
                "Entry: MCIID=" + getInstanceID() );
        }

        if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
            Annotation    a = new Annotation( "WBM" )
                            .add( new Annotation( "component" ).add( "ModelLogic" ),
                                  new Annotation( "method" ).add( "metricMap" ) );
            addModelAnnotations(a);
            a.add( new Annotation( "metricId" ).add( "Fix_Trouble_Process" ));

            Svc.Xct.begin( a );
        }

        try {
            XsString newValue = null;

            newValue = XPathFunctionsAndOperators.xsString_PreservingNull(
              getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ));


            if ( logger.isLoggable( WsLevel.FINEST ) ){
                logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_8(List situationList)",
                           "MCIID="+getInstanceID()+" NewValue="+newValue);
            }
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate( "newValue", String.valueOf( newValue ) );
            }
            setM_Fix_Trouble_Process( newValue );
        }catch( Exception e ) {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled() ){
                Svc.Xct.current().annotate( "failure", e.toString() );
            }
            if ( e instanceof OMRuntimeException ) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException( e );
            }
        }
        finally {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.end( new Annotation( "WBM" ) );
            }
        }

        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getInstanceID() );
        }
    }
    /**
     * Copies the eventNature of the current event into Verify_Trouble_Process. Failure handling
     * and tracing follow fireMapMap_5.
     */
    public void fireMapMap_9( List<SituationReference> situationList )
    throws OMRuntimeException
    {
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList)",
                "Entry: MCIID=" + getInstanceID() );
        }

        if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
            Annotation    a = new Annotation( "WBM" )
                            .add( new Annotation( "component" ).add( "ModelLogic" ),
                                  new Annotation( "method" ).add( "metricMap" ) );
            addModelAnnotations(a);
            a.add( new Annotation( "metricId" ).add( "Verify_Trouble_Process" ));

            Svc.Xct.begin( a );
        }

        try {
            XsString newValue = null;

            newValue = XPathFunctionsAndOperators.xsString_PreservingNull(
              getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ));


            if ( logger.isLoggable( WsLevel.FINEST ) ){
                logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_9(List situationList)",
                           "MCIID="+getInstanceID()+" NewValue="+newValue);
            }
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate( "newValue", String.valueOf( newValue ) );
            }
            // Reached only when reading and conversion succeeded. Otherwise Verify_Trouble_Process
            // is left as it was.
            setM_Verify_Trouble_Process( newValue );
        }catch( Exception e ) {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled() ){
                Svc.Xct.current().annotate( "failure", e.toString() );
            }
            if ( e instanceof OMRuntimeException ) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException( e );
            }
        }
        finally {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.end( new Annotation( "WBM" ) );
            }
        }

        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getInstanceID() );
        }
    }
    /**
     * Same XPath and same target metric as fireMapMap_9. Only the method name in the log records
     * differs.
     */
    public void fireMapMap_10( List<SituationReference> situationList )
    throws OMRuntimeException
    {
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_10(List situationList)",
                "Entry: MCIID=" + getInstanceID() );
        }

        if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
            Annotation    a = new Annotation( "WBM" )
                            .add( new Annotation( "component" ).add( "ModelLogic" ),
                                  new Annotation( "method" ).add( "metricMap" ) );
            addModelAnnotations(a);
            a.add( new Annotation( "metricId" ).add( "Verify_Trouble_Process" ));

            Svc.Xct.begin( a );
        }

        try {
            XsString newValue = null;

            newValue = XPathFunctionsAndOperators.xsString_PreservingNull(
              getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ));


            if ( logger.isLoggable( WsLevel.FINEST ) ){
                logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_10(List situationList)",
                           "MCIID="+getInstanceID()+" NewValue="+newValue);
            }
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate( "newValue", String.valueOf( newValue ) );
            }
            setM_Verify_Trouble_Process( newValue );
        }catch( Exception e ) {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled() ){
                Svc.Xct.current().annotate( "failure", e.toString() );
            }
            if ( e instanceof OMRuntimeException ) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException( e );
            }
        }
        finally {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.end( new Annotation( "WBM" ) );
            }
        }

        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_10(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getInstanceID() );
        }
    }
    /**
     * Copies the eventNature of the current event into Close_Trouble_Process. Failure handling and
     * tracing follow fireMapMap_5.
     */
    public void fireMapMap_11( List<SituationReference> situationList )
    throws OMRuntimeException
    {
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList)",
                "Entry: MCIID=" + getInstanceID() );
        }

        if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
            Annotation    a = new Annotation( "WBM" )
                            .add( new Annotation( "component" ).add( "ModelLogic" ),
                                  new Annotation( "method" ).add( "metricMap" ) );
            addModelAnnotations(a);
            a.add( new Annotation( "metricId" ).add( "Close_Trouble_Process" ));

            Svc.Xct.begin( a );
        }

        try {
            XsString newValue = null;

            newValue = XPathFunctionsAndOperators.xsString_PreservingNull(
              getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ));


            if ( logger.isLoggable( WsLevel.FINEST ) ){
                logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_11(List situationList)",
                           "MCIID="+getInstanceID()+" NewValue="+newValue);
            }
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate( "newValue", String.valueOf( newValue ) );
            }
            // Reached only when reading and conversion succeeded. Otherwise Close_Trouble_Process
            // is left as it was.
            setM_Close_Trouble_Process( newValue );
        }catch( Exception e ) {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled() ){
                Svc.Xct.current().annotate( "failure", e.toString() );
            }
            if ( e instanceof OMRuntimeException ) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException( e );
            }
        }
        finally {
            // Closes the span for Close_Trouble_Process on every path out of the try.
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.end( new Annotation( "WBM" ) );
            }
        }

        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getInstanceID() );
        }
    }
}
