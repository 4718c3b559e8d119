/*
 * Receives monitoring events for one process instance and copies values from each event into that
 * instance's metrics. Each onIE_ handler stores the incoming event with setCurrentEvent and then
 * runs its fireMapMap_ methods in a fixed order. Each map reads one XPath value from the current
 * event, converts it to XsString and passes it to the matching setM_ setter. A failing map is
 * reported through MCExceptionHandler and the handler moves on to the next map; afterwards the
 * handler passes its situation and termination lists to triggerSitutations and then
 * terminateInstances. terminate stamps a termination time and flags the instance for deletion,
 * while the metadata and ID getters expose the persistent instance ID as text.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base for one monitoring context instance. setCurrentEvent, getCurrentEvent,
 * getPersistentInstanceID, the setM_ setters and the situation and termination helpers are not
 * declared in this class; they come from BaseMonitoringContext or the implemented interface. This
 * class adds the event handlers, the map bodies and the termination steps.
 */
public abstract class BaseBeanCorporatePaymentsUIProcess extends BaseMonitoringContext implements
        BaseCorporatePaymentsUIProcess {
    /**
     * Static, so one counter is shared by every instance of every subclass. Each construction
     * reads it and then increments it, so the first instance gets 1, the second gets 2, and so on
     * for the life of the class loader.
     */
    public static int counter = 1;
    /**
     * Per-instance sequence number taken from counter during field initialization. It must stay
     * declared above LOGGER_NAME, because that initializer reads it and Java runs instance
     * initializers in textual order.
     */
    private int beanCount = counter++;
    /**
     * Source-class name passed to every logp call. The ':' plus beanCount suffix tells instances
     * apart in the log; for example, the third instance created logs as
     * "...BaseBeanCorporatePaymentsUIProcess:3".
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.BaseBeanCorporatePaymentsUIProcess:"+beanCount;
    /**
     * One java.util.logging Logger shared by all instances. It is created with a resource bundle
     * name so that message keys can be resolved, and every level check in this class goes through
     * it.
     */
    private static Logger logger = Logger
            .getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.BaseBeanCorporatePaymentsUIProcess",
                    "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Configuration given at construction. getConfig returns it, and the handlers pass it to
     * MCExceptionHandler when a map fails.
     */
    private final Config CONFIG;
    /**
     * Only stores the config. By the time this body runs, the field initializers have already
     * assigned beanCount, LOGGER_NAME and staticMCInstanceMetadata.
     */
    public BaseBeanCorporatePaymentsUIProcess(Config config) {
        this.CONFIG = config;
    }
    /**
     * Handles the Submit_Corporate_Payments_Request entry event. Map 74 sets the instance ID from
     * the header's ECSParentID, and map 75 then sets submitCorporatePaymentsProcess from the event
     * nature. A map exception is not rethrown here; it goes to MCExceptionHandler along with ret,
     * so the remaining map and the situation steps still run unless that handler throws.
     */
    public void onIE_Submit_Corporate_Payments_RequestENTRY(EventWrapper event,
            MCInstanceProcessingResult ret) throws OMRuntimeException {
        // The guard avoids building the concatenated message when FINER is disabled.
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Submit_Corporate_Payments_RequestENTRY","Entry: MCIID="+this.getInstanceID()); 
        }
        // Collects situations raised while the maps run. None of the map methods in this class
        // adds to it, so with these maps it reaches triggerSitutations empty.
        List<SituationReference> situationList=new ArrayList<SituationReference>();
        // Starts empty for each event. It is handed first to triggerSitutations and then to
        // terminateInstances, so the order of those two calls must be kept.
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        // Must run before any map, because the maps read the event only through getCurrentEvent().
        // The error handler also reports getCurrentEvent(), so it sees this same event.
        setCurrentEvent(event);
        // Each map has its own try block that catches Throwable. A failure in map 74, whether an
        // OMRuntimeException or an Error, therefore does not stop map 75.
        try{
            fireMapMap_74(situationList);
        }catch(java.lang.Throwable t){
            // Describes the failed map for the error report: the metric's display name, its
            // identifier, the map method name and the source path in the event. The final argument
            // is null for every map here.
            MapExecutionInformation executionInformation = 
                new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                        "CorporatePaymentsUIProcess Instance ID", "CorporatePaymentsUIProcess_Instance_ID", "fireMapMap_74","Submit_Corporate_Payments_RequestENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null);
            // Reports the failure using the config, the throwable, the description, the result
            // object and the current event. Execution continues with the next step unless this
            // call itself throws.
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
        }
        try{
            // Runs regardless of whether map 74 succeeded, because it depends only on the current
            // event.
            fireMapMap_75(situationList);
        }catch(java.lang.Throwable t){
            MapExecutionInformation executionInformation = 
                new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                        "submitCorporatePaymentsProcess", "submitCorporatePaymentsProcess", "fireMapMap_75","Submit_Corporate_Payments_RequestENTRY/BPELData/wbi:eventNature ",null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
        }
        // Runs only after every map has been attempted, so any situation processing sees the
        // metric values this event has just set.
        triggerSitutations(situationList,terminateList);
        // Consumes whatever triggerSitutations left in terminateList, which is why it must follow
        // that call.
        terminateInstances(terminateList);
        // The Exit line is written only if nothing escapes from the steps above. A FINER trace
        // with an Entry line but no Exit line points to a throw from the error handler or the
        // situation steps.
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Submit_Corporate_Payments_RequestENTRY","Exit: MCIID="+this.getInstanceID());
        }
    }
    /**
     * Handles the Submit exit event with three maps in order. Map 76 sets
     * submitCorporatePaymentsProcess from the event nature, and maps 77 and 78 set Vendor_Name and
     * Payment_Amount from the VendorPaymentRequest content. Each map runs even if an earlier one
     * failed.
     */
    public void onIE_Submit_Corporate_Payments_RequestEXIT(EventWrapper event,
            MCInstanceProcessingResult ret) throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Submit_Corporate_Payments_RequestEXIT","Entry: MCIID="+this.getInstanceID()); 
        }
        List<SituationReference> situationList=new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        // Stored before the three maps, which all read the event through getCurrentEvent().
        setCurrentEvent(event);
        try{
            fireMapMap_76(situationList);
        }catch(java.lang.Throwable t){
            MapExecutionInformation executionInformation = 
                new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                        "submitCorporatePaymentsProcess", "submitCorporatePaymentsProcess", "fireMapMap_76","Submit_Corporate_Payments_RequestEXIT/BPELData/wbi:eventNature ",null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
        }
        try{
            // Reads a different event section than map 76, so a missing VendorPaymentRequest
            // content affects only this map and map 78.
            fireMapMap_77(situationList);
        }catch(java.lang.Throwable t){
            MapExecutionInformation executionInformation = 
                new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                        "Vendor Name", "Vendor_Name", "fireMapMap_77","Submit_Corporate_Payments_RequestEXIT/VendorPaymentRequest/VendorName ",null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
        }
        try{
            // The Payment_Amount map runs last. If it fails, Vendor_Name and the process metric
            // are already set by the time the failure is reported.
            fireMapMap_78(situationList);
        }catch(java.lang.Throwable t){
            MapExecutionInformation executionInformation = 
                new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                        "Payment Amount", "Payment_Amount", "fireMapMap_78","Submit_Corporate_Payments_RequestEXIT/VendorPaymentRequest/PaymentAmount ",null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList,terminateList);
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Submit_Corporate_Payments_RequestEXIT","Exit: MCIID="+this.getInstanceID());
        }
    }
    /**
     * Handles the Retrieve_Corporate_Payments_Detail entry event. Map 79 sets the instance ID from
     * ECSParentID, map 80 sets retriveCorporatePaymentsDetails from the event nature, and map 81
     * sets Transaction_ID from the first CdtTrfTxInf entry's InstrId.
     */
    public void onIE_Retrieve_Corporate_Payments_DetailENTRY(EventWrapper event,
            MCInstanceProcessingResult ret) throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Retrieve_Corporate_Payments_DetailENTRY","Entry: MCIID="+this.getInstanceID()); 
        }
        List<SituationReference> situationList=new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        setCurrentEvent(event);
        try{
            fireMapMap_79(situationList);
        }catch(java.lang.Throwable t){
            MapExecutionInformation executionInformation = 
                new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                        "CorporatePaymentsUIProcess Instance ID", "CorporatePaymentsUIProcess_Instance_ID", "fireMapMap_79","Retrieve_Corporate_Payments_DetailENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
        }
        try{
            fireMapMap_80(situationList);
        }catch(java.lang.Throwable t){
            MapExecutionInformation executionInformation = 
                new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                        "retriveCorporatePaymentsDetails", "retriveCorporatePaymentsDetails", "fireMapMap_80","Retrieve_Corporate_Payments_DetailENTRY/BPELData/wbi:eventNature ",null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
        }
        try{
            // The description for this map names the first CdtTrfTxInf element, matching the [1]
            // position used in the XPath of fireMapMap_81.
            fireMapMap_81(situationList);
        }catch(java.lang.Throwable t){
            MapExecutionInformation executionInformation = 
                new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                        "Transaction ID", "Transaction_ID", "fireMapMap_81","Retrieve_Corporate_Payments_DetailENTRY/PmtInf/bo3:CdtTrfTxInf[1]/bo3:PmtId/bo3:InstrId",null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList,terminateList);
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Retrieve_Corporate_Payments_DetailENTRY","Exit: MCIID="+this.getInstanceID());
        }
    }
    /**
     * Handles the Retrieve exit event with a single map. Map 82 rewrites
     * retriveCorporatePaymentsDetails from this event's nature, and the situation steps follow as
     * in the other handlers.
     */
    public void onIE_Retrieve_Corporate_Payments_DetailEXIT(EventWrapper event,
            MCInstanceProcessingResult ret) throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Retrieve_Corporate_Payments_DetailEXIT","Entry: MCIID="+this.getInstanceID()); 
        }
        List<SituationReference> situationList=new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        setCurrentEvent(event);
        try{
            fireMapMap_82(situationList);
        }catch(java.lang.Throwable t){
            MapExecutionInformation executionInformation = 
                new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                        "retriveCorporatePaymentsDetails", "retriveCorporatePaymentsDetails", "fireMapMap_82","Retrieve_Corporate_Payments_DetailEXIT/BPELData/wbi:eventNature ",null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList,terminateList);
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_Retrieve_Corporate_Payments_DetailEXIT","Exit: MCIID="+this.getInstanceID());
        }
    }
    /**
     * Handles the View_Corporate_Payments_Response CREATED event. Map 83 sets the instance ID from
     * ECSParentID, and map 84 then sets viewCorporatePaymentResponse from the event nature.
     */
    public void onIE_View_Corporate_Payments_ResponseCREATED(EventWrapper event,
            MCInstanceProcessingResult ret) throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_View_Corporate_Payments_ResponseCREATED","Entry: MCIID="+this.getInstanceID()); 
        }
        List<SituationReference> situationList=new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        setCurrentEvent(event);
        try{
            fireMapMap_83(situationList);
        }catch(java.lang.Throwable t){
            MapExecutionInformation executionInformation = 
                new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                        "CorporatePaymentsUIProcess Instance ID", "CorporatePaymentsUIProcess_Instance_ID", "fireMapMap_83","View_Corporate_Payments_ResponseCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
        }
        try{
            fireMapMap_84(situationList);
        }catch(java.lang.Throwable t){
            MapExecutionInformation executionInformation = 
                new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                        "viewCorporatePaymentResponse", "viewCorporatePaymentResponse", "fireMapMap_84","View_Corporate_Payments_ResponseCREATED/BPELData/wbi:eventNature ",null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList,terminateList);
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_View_Corporate_Payments_ResponseCREATED","Exit: MCIID="+this.getInstanceID());
        }
    }
    /**
     * Handles the View response exit event. Only map 85 runs, writing viewCorporatePaymentResponse
     * from this event's nature.
     */
    public void onIE_View_Corporate_Payments_ResponseEXIT(EventWrapper event,
            MCInstanceProcessingResult ret) throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_View_Corporate_Payments_ResponseEXIT","Entry: MCIID="+this.getInstanceID()); 
        }
        List<SituationReference> situationList=new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        setCurrentEvent(event);
        try{
            fireMapMap_85(situationList);
        }catch(java.lang.Throwable t){
            MapExecutionInformation executionInformation = 
                new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                        "viewCorporatePaymentResponse", "viewCorporatePaymentResponse", "fireMapMap_85","View_Corporate_Payments_ResponseEXIT/BPELData/wbi:eventNature ",null);
            MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
        }
        triggerSitutations(situationList,terminateList);
        terminateInstances(terminateList);
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_View_Corporate_Payments_ResponseEXIT","Exit: MCIID="+this.getInstanceID());
        }
    }
    /**
     * Reads the text of the event header's ECSParentID from the current event, converts it with
     * xsString_PreservingNull and stores it as the CorporatePaymentsUIProcess_Instance_ID metric.
     * The situationList parameter is not read by this body. Any Exception raised while reading or
     * storing reaches the calling handler as an OMRuntimeException.
     */
    public void fireMapMap_83(List<SituationReference> situationList)throws OMRuntimeException{
        // Used as the source method name in the Entry and FINEST log lines.
        String METHOD="fireMapMap_83(List situationList)";
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+this.getFrameworkInstanceID());
        }
            try {
                // getScalarValueOf is given the XPath, a model version label and the expected
                // result class. Its result is cast to String before conversion, so a non-String
                // result fails here with a ClassCastException that the catch below wraps.
                XsString exprOutput=XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String)getCurrentEvent().getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                                    "CorporatePaymentsMM 2009-06-30T14:57:01Z",
                                    String.class));
                // At FINEST, every map logs the new value next to the instance ID, which traces
                // each metric update per event.
                if(logger.isLoggable(WsLevel.FINEST)){
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
                }
                setM_CorporatePaymentsUIProcess_Instance_ID(exprOutput);
        }catch(Exception e){
            // Only Exceptions are caught. Errors and other non-Exception Throwables skip this
            // block and reach the handler's Throwable catch unchanged.
            if(e instanceof OMRuntimeException){
                // Rethrown as is so that it is not wrapped twice.
                throw (OMRuntimeException)e;
            }
            else{
                // Any other Exception, such as a ClassCastException from the String cast, is
                // wrapped so that the handler only ever sees OMRuntimeException from this block.
                throw new OMRuntimeException(e);
            }
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_83(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Same extraction and target metric as map 83, but run from the Submit entry handler. Maps 74,
     * 79 and 83 share the same ECSParentID path and setter, so a change to either should be made
     * in all three.
     */
    public void fireMapMap_74(List<SituationReference> situationList)throws OMRuntimeException{
        String METHOD="fireMapMap_74(List situationList)";
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+this.getFrameworkInstanceID());
        }
            try {
                XsString exprOutput=XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String)getCurrentEvent().getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                                    "CorporatePaymentsMM 2009-06-30T14:57:01Z",
                                    String.class));
                if(logger.isLoggable(WsLevel.FINEST)){
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
                }
                // Writes the same metric as maps 79 and 83, so the Submit entry, Retrieve entry
                // and View created events all feed this one value.
                setM_CorporatePaymentsUIProcess_Instance_ID(exprOutput);
        }catch(Exception e){
            if(e instanceof OMRuntimeException){
                throw (OMRuntimeException)e;
            }
            else{
                throw new OMRuntimeException(e);
            }
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_74(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Instance-ID map for the Retrieve entry handler. Its body matches maps 74 and 83 apart from
     * the method name in the log lines.
     */
    public void fireMapMap_79(List<SituationReference> situationList)throws OMRuntimeException{
        String METHOD="fireMapMap_79(List situationList)";
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+this.getFrameworkInstanceID());
        }
            try {
                XsString exprOutput=XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String)getCurrentEvent().getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                                    "CorporatePaymentsMM 2009-06-30T14:57:01Z",
                                    String.class));
                if(logger.isLoggable(WsLevel.FINEST)){
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
                }
                setM_CorporatePaymentsUIProcess_Instance_ID(exprOutput);
        }catch(Exception e){
            if(e instanceof OMRuntimeException){
                throw (OMRuntimeException)e;
            }
            else{
                throw new OMRuntimeException(e);
            }
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_79(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Copies the event nature text into submitCorporatePaymentsProcess. Map 76 writes the same
     * metric from the Submit exit event with identical code.
     */
    public void fireMapMap_75(List<SituationReference> situationList)throws OMRuntimeException{
        String METHOD="fireMapMap_75(List situationList)";
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+this.getFrameworkInstanceID());
        }
            try {
                // The eventNature path sits under eventPointData, unlike the instance-ID maps,
                // which read eventHeaderData.
                XsString exprOutput=XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String)getCurrentEvent().getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                    "CorporatePaymentsMM 2009-06-30T14:57:01Z",
                                    String.class));
                if(logger.isLoggable(WsLevel.FINEST)){
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
                }
                setM_SubmitCorporatePaymentsProcess(exprOutput);
        }catch(Exception e){
            if(e instanceof OMRuntimeException){
                throw (OMRuntimeException)e;
            }
            else{
                throw new OMRuntimeException(e);
            }
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_75(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Exit-event counterpart of map 75. It reads the same eventNature path and calls the same
     * setter.
     */
    public void fireMapMap_76(List<SituationReference> situationList)throws OMRuntimeException{
        String METHOD="fireMapMap_76(List situationList)";
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+this.getFrameworkInstanceID());
        }
            try {
                XsString exprOutput=XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String)getCurrentEvent().getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                    "CorporatePaymentsMM 2009-06-30T14:57:01Z",
                                    String.class));
                if(logger.isLoggable(WsLevel.FINEST)){
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
                }
                setM_SubmitCorporatePaymentsProcess(exprOutput);
        }catch(Exception e){
            if(e instanceof OMRuntimeException){
                throw (OMRuntimeException)e;
            }
            else{
                throw new OMRuntimeException(e);
            }
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_76(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Copies the event nature into retriveCorporatePaymentsDetails for the Retrieve entry event.
     * Map 82 does the same for the Retrieve exit event.
     */
    public void fireMapMap_80(List<SituationReference> situationList)throws OMRuntimeException{
        String METHOD="fireMapMap_80(List situationList)";
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+this.getFrameworkInstanceID());
        }
            try {
                XsString exprOutput=XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String)getCurrentEvent().getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                    "CorporatePaymentsMM 2009-06-30T14:57:01Z",
                                    String.class));
                if(logger.isLoggable(WsLevel.FINEST)){
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
                }
                setM_RetriveCorporatePaymentsDetails(exprOutput);
        }catch(Exception e){
            if(e instanceof OMRuntimeException){
                throw (OMRuntimeException)e;
            }
            else{
                throw new OMRuntimeException(e);
            }
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_80(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Exit-event counterpart of map 80, with the same path and setter.
     */
    public void fireMapMap_82(List<SituationReference> situationList)throws OMRuntimeException{
        String METHOD="fireMapMap_82(List situationList)";
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+this.getFrameworkInstanceID());
        }
            try {
                XsString exprOutput=XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String)getCurrentEvent().getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                    "CorporatePaymentsMM 2009-06-30T14:57:01Z",
                                    String.class));
                if(logger.isLoggable(WsLevel.FINEST)){
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
                }
                setM_RetriveCorporatePaymentsDetails(exprOutput);
        }catch(Exception e){
            if(e instanceof OMRuntimeException){
                throw (OMRuntimeException)e;
            }
            else{
                throw new OMRuntimeException(e);
            }
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_82(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Copies the event nature into viewCorporatePaymentResponse for the View created event. Map 85
     * repeats this for the View exit event.
     */
    public void fireMapMap_84(List<SituationReference> situationList)throws OMRuntimeException{
        String METHOD="fireMapMap_84(List situationList)";
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+this.getFrameworkInstanceID());
        }
            try {
                XsString exprOutput=XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String)getCurrentEvent().getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                    "CorporatePaymentsMM 2009-06-30T14:57:01Z",
                                    String.class));
                if(logger.isLoggable(WsLevel.FINEST)){
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
                }
                setM_ViewCorporatePaymentResponse(exprOutput);
        }catch(Exception e){
            if(e instanceof OMRuntimeException){
                throw (OMRuntimeException)e;
            }
            else{
                throw new OMRuntimeException(e);
            }
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_84(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Exit-event counterpart of map 84, with the same path and setter.
     */
    public void fireMapMap_85(List<SituationReference> situationList)throws OMRuntimeException{
        String METHOD="fireMapMap_85(List situationList)";
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+this.getFrameworkInstanceID());
        }
            try {
                XsString exprOutput=XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String)getCurrentEvent().getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                    "CorporatePaymentsMM 2009-06-30T14:57:01Z",
                                    String.class));
                if(logger.isLoggable(WsLevel.FINEST)){
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
                }
                setM_ViewCorporatePaymentResponse(exprOutput);
        }catch(Exception e){
            if(e instanceof OMRuntimeException){
                throw (OMRuntimeException)e;
            }
            else{
                throw new OMRuntimeException(e);
            }
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_85(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Reads InstrId from the PmtInf application content and stores it as Transaction_ID.
     */
    public void fireMapMap_81(List<SituationReference> situationList)throws OMRuntimeException{
        String METHOD="fireMapMap_81(List situationList)";
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+this.getFrameworkInstanceID());
        }
            try {
                // The content element is chosen by its wbi:name attribute equal to 'PmtInf'. XPath
                // positions start at 1, so [1] is the first CdtTrfTxInf; if the content holds
                // three of them, only the first one's InstrId is recorded.
                XsString exprOutput=XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String)getCurrentEvent().getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='PmtInf']/wbi:value/bo3:CdtTrfTxInf[1]/bo3:PmtId/bo3:InstrId/text()",
                                    "CorporatePaymentsMM 2009-06-30T14:57:01Z",
                                    String.class));
                if(logger.isLoggable(WsLevel.FINEST)){
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
                }
                setM_Transaction_ID(exprOutput);
        }catch(Exception e){
            if(e instanceof OMRuntimeException){
                throw (OMRuntimeException)e;
            }
            else{
                throw new OMRuntimeException(e);
            }
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_81(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Reads VendorName from the VendorPaymentRequest application content and stores it as
     * Vendor_Name.
     */
    public void fireMapMap_77(List<SituationReference> situationList)throws OMRuntimeException{
        String METHOD="fireMapMap_77(List situationList)";
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+this.getFrameworkInstanceID());
        }
            try {
                // VendorName carries no namespace prefix in the path, unlike the bo3-prefixed
                // elements read by map 81, so it matches only an unqualified element.
                XsString exprOutput=XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String)getCurrentEvent().getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='VendorPaymentRequest']/wbi:value/VendorName/text()",
                                    "CorporatePaymentsMM 2009-06-30T14:57:01Z",
                                    String.class));
                if(logger.isLoggable(WsLevel.FINEST)){
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
                }
                setM_Vendor_Name(exprOutput);
        }catch(Exception e){
            if(e instanceof OMRuntimeException){
                throw (OMRuntimeException)e;
            }
            else{
                throw new OMRuntimeException(e);
            }
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_77(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Reads PaymentAmount from the VendorPaymentRequest content. Because it is requested as
     * String.class and converted to XsString, the amount reaches setM_Payment_Amount as a string,
     * not a numeric type.
     */
    public void fireMapMap_78(List<SituationReference> situationList)throws OMRuntimeException{
        String METHOD="fireMapMap_78(List situationList)";
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+this.getFrameworkInstanceID());
        }
            try {
                XsString exprOutput=XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String)getCurrentEvent().getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='VendorPaymentRequest']/wbi:value/PaymentAmount/text()",
                                    "CorporatePaymentsMM 2009-06-30T14:57:01Z",
                                    String.class));
                if(logger.isLoggable(WsLevel.FINEST)){
                    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
                }
                setM_Payment_Amount(exprOutput);
        }catch(Exception e){
            if(e instanceof OMRuntimeException){
                throw (OMRuntimeException)e;
            }
            else{
                throw new OMRuntimeException(e);
            }
        }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_78(List situationList, boolean executeExpr)","Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }

    /**
     * Passes the event to updateMonitoringContext and only logs the int it returns, at FINEST.
     * Nothing here branches on that result, so a caller that needs it must read it some other way.
     */
    public void complete(EventWrapper event)
    throws OMRuntimeException{
        String METHOD="complete()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // The returned int is kept only for the exit log line.
        int result = updateMonitoringContext(event);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                    "Exit: result="+result);
        }
    }
    /**
     * Ends this instance in a fixed order: timers first, then the termination time, then the
     * deletion flag, and finally ret is marked terminated so that the caller can see the outcome.
     */
    public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"terminate","Entry: MCIID="+this.getInstanceID());
        }
        // Runs before any state is changed, so a throw from here leaves the termination time and
        // the deletion flag untouched.
        terminateTimers(ret);
        XsDateTime currentTime = null;
        try{
            // Reads the currentEvent field directly. If it is null or its creation time cannot be
            // converted, the catch below takes over; a NullPointerException, for example, leads to
            // the present time being used.
            currentTime = new XsDateTime(this.currentEvent.getCreationTime());
        }
        catch(Exception e){
            // Fall back to the current time when the event carries no usable creation time
            currentTime = new XsDateTime();
        }
        // Records the event's creation time when available, so the termination time reflects when
        // the event was created, not when it was processed.
        this.setTerminationTime(currentTime);
        // Set after the termination time, so the instance is not flagged for deletion until that
        // time is recorded.
        this.setIsReadyForDeletionWrapperToTrue();
        // Lets the caller that owns ret see that this instance has been terminated.
        ret.setTerminated(true);
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME,"terminate","Exit: MCIID="+this.getInstanceID());
        }
    }
    /**
     * Called first by terminate. This body leaves ret and the instance state unchanged.
     */
    public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
        // No timers are defined for this monitoring context.
    }
    /**
     * Returns without touching either list or ret, whatever situationID is passed.
     */
    public void triggerSituation(List<SituationReference> situationList,List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
        // No monitoring context rules are defined.
    }

    /**
     * Returns the config given to the constructor. The handlers pass it to MCExceptionHandler.
     */
    public Config getConfig() {
        return CONFIG;
    }

    /**
     * Created once per instance with fixed model and context identifiers. Only its MCI ID changes
     * afterwards, through getStaticMCInstanceMetadata.
     */
    private final StaticMCInstanceMetadata staticMCInstanceMetadata =
            new StaticMCInstanceMetadata("CorporatePaymentsUIProcess", "CorporatePaymentsUIProcess", true,
                "CORPORATEPAYMENTSMM", "DCL_CRPRTPYMNT3_20090630145701");

	/**
	 * Writes the current persistent ID into the same object on every call and returns that object.
	 * Callers therefore share one mutable instance that reflects the ID as of the latest call.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		this.staticMCInstanceMetadata.setMciID(this.getPersistentInstanceID());
		return this.staticMCInstanceMetadata;
	}

	/**
	 * Renders the persistent long ID as decimal text; for example, 42 becomes "42". The handlers
	 * use it in their Entry and Exit log lines.
	 */
	public String getInstanceID() {
		return Long.toString(this.getPersistentInstanceID());
	}
	/**
	 * Returns the same value as getInstanceID. The map methods log with this method while the
	 * handlers log with getInstanceID.
	 */
	public String getFrameworkInstanceID() {
		return this.getInstanceID();
	}

	/**
	 * Fixed prefix matching the start of both the logger name and LOGGER_NAME, without the class
	 * part or the instance suffix.
	 */
	public String getLoggerPrefix(){
		return "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701"; 
	}
}
