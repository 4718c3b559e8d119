/*
 * Runs the runtime logic of one monitoring context. Each onIE_ handler takes an inbound event
 * wrapper, stores it as the current event, and runs the maps bound to that event so they can
 * update metrics. It then calls triggerSitutations and terminateInstances with two fresh lists.
 * The maps read values from the current event through XPath expressions, so setCurrentEvent must
 * come before any map. Of the two situation triggers, the notify trigger builds two outbound
 * Common Base Event documents from metric values and sends them, and the termination trigger adds
 * this instance to the termination list. Failures in maps, outbound events and triggers go to
 * MCExceptionHandler, and the shared MCInstanceProcessingResult stop flag is checked between steps
 * so that later steps are skipped once it is set.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Abstract class. Metric accessors such as setM_Notification_Message and
 * getM_Submit__X0026__Accept_Arrangement_Instance_ID, and event calls such as setCurrentEvent,
 * sendPendingEvents and terminateInstances, are used here but declared elsewhere. They come from
 * BaseMonitoringContext, the implemented interface or a concrete subclass.
 */
public abstract class BaseBeanSubmit__X0026__Accept_Arrangement
    extends BaseMonitoringContext
    implements BaseSubmit__X0026__Accept_Arrangement
{
	/**
	 * Class-wide counter that is read and then advanced once per construction. It starts at 1, so
	 * the first instance draws beanCount 1, the second draws 2, and so on.
	 */
	public static int counter = 1;	
	/**
	 * Set during field initialization, before the constructor body runs, so each instance keeps
	 * the number it drew from counter for its whole life.
	 */
	private int beanCount = counter++;
	/**
	 * Per-instance source-class name passed to every logp call. It is the fixed package-style
	 * prefix followed by ':' and beanCount, so the third instance logs with the suffix ':3' and
	 * lines from different instances can be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseBeanSubmit__X0026__Accept_Arrangement:" + beanCount;
    /**
     * One Logger shared by all instances and bound to a runtime-messages resource bundle. Every
     * log call in this class first tests isLoggable, so message strings are only built when that
     * level is enabled.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseBeanSubmit__X0026__Accept_Arrangement", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Assigned once in the constructor and returned by getConfig. The outbound maps read the model
     * ID and version from it, and every MCExceptionHandler call receives it.
     */
    private final Config CONFIG;

    // Situation ID constants
    final static int T_NOTIFY_CUSTOMER_TRIGGER = 0;
    /**
     * Both IDs are the case labels in triggerSituation. The notify ID is queued by
     * onIE_Notify_CustomerEXIT and the termination ID by
     * onIE_Submit__X0026__Accept_ArrangementReplyEXIT; any other value matches no case there.
     */
    final static int T_TERMINATION_TRIGGER = 1;

    // Constructor:
    // - Set reference to Config
    public BaseBeanSubmit__X0026__Accept_Arrangement(Config CONFIG_PAR) {
        // No null check is made, so a null Config only shows up later, when getConfig() is
        // dereferenced in an outbound map or passed to an exception handler.
        CONFIG = CONFIG_PAR;
    }

    /**
     * Handles the exit event of the arrangement itself. It runs no map and queues no situation, so
     * this class adds nothing to situationList before triggerSitutations receives it.
     */
    public void onIE_Submit__X0026__Accept_ArrangementEXIT(final EventWrapper wrapper, MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        // Entry and exit logs print getInstanceID() as the MCIID. The level check keeps that
        // string from being built when FINER is off.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Submit__X0026__Accept_ArrangementEXIT", "Entry: MCIID=" + getInstanceID());

        // New lists are built for every event, so nothing carries over between events.
        // situationList goes to the maps and to addTriggeredElement, and terminateList is where
        // triggerT_Termination_Trigger adds this instance.
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        
        // Store wrapper in instance attribute so that it's accessible via getCurrentEvent()
        setCurrentEvent(wrapper);

        // Fire all the triggers.
        triggerSitutations(situationList, terminateList);

        // Must follow triggerSitutations, because the termination trigger only adds to
        // terminateList while the triggers run.
        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Submit__X0026__Accept_ArrangementEXIT", "Exit: MCIID=" + getInstanceID());
    }

    /**
     * Handles the entry event of customer-detail retrieval. Map 0 copies the session ID from this
     * event's header into the instance-ID metric, and then the triggers run.
     */
    public void onIE_Retrieve_Customer_DetailsENTRY(final EventWrapper wrapper, MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Retrieve_Customer_DetailsENTRY", "Entry: MCIID=" + getInstanceID());

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        
        // Store wrapper in instance attribute so that it's accessible via getCurrentEvent()
        setCurrentEvent(wrapper);

        // Fire all the maps.
        try
        {
            // The catch takes any Throwable, Errors included. A failing map is therefore reported
            // instead of aborting the handler, and control still reaches triggerSitutations below.
            fireMapMap_0(situationList);
        } catch (Throwable t)
        {
            // Identifies the failed map for the handler's report. It carries the target metric in
            // display and ID form, the map method name and the source path; the last argument is
            // null.
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret
                    .getMcInstanceExecutionInformation(), "Submit & Accept Arrangement Instance ID",
                    "Submit__x0026__Accept_Arrangement_Instance_ID", "fireMapMap_0",
                    "Retrieve_Customer_DetailsENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null);
            // Control continues after handling. The triggers test ret.isStopFurtherExecution()
            // before doing anything, so if the handler set that flag they return FALSE without
            // firing.
            MCExceptionHandler
                    .handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,
                            getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Fire all the triggers.
        triggerSitutations(situationList, terminateList);

        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Retrieve_Customer_DetailsENTRY", "Exit: MCIID=" + getInstanceID());
    }

    /**
     * Exit event of customer-detail retrieval. Like the other EXIT handlers without a queued
     * situation, it only stores the event and runs the trigger and termination steps.
     */
    public void onIE_Retrieve_Customer_DetailsEXIT(final EventWrapper wrapper, MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Retrieve_Customer_DetailsEXIT", "Entry: MCIID=" + getInstanceID());

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        
        // Store wrapper in instance attribute so that it's accessible via getCurrentEvent()
        setCurrentEvent(wrapper);

        // Fire all the triggers.
        triggerSitutations(situationList, terminateList);

        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Retrieve_Customer_DetailsEXIT", "Exit: MCIID=" + getInstanceID());
    }

    /**
     * Same flow as the retrieval entry handler but calls map 1, which writes the same instance-ID
     * metric from this event's header.
     */
    public void onIE_Check_OFACENTRY(final EventWrapper wrapper, MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Check_OFACENTRY", "Entry: MCIID=" + getInstanceID());

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        
        // Store wrapper in instance attribute so that it's accessible via getCurrentEvent()
        setCurrentEvent(wrapper);

        // Fire all the maps.
        try
        {
            // fireMapMap_1 evaluates the same XPath as map 0. Each entry event therefore
            // overwrites the instance-ID metric with the session ID found in that event.
            fireMapMap_1(situationList);
        } catch (Throwable t)
        {
            // The map method name and the event-specific source path are what tell this report
            // apart from the other entry handlers' reports, which name the same metric.
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret
                    .getMcInstanceExecutionInformation(), "Submit & Accept Arrangement Instance ID",
                    "Submit__x0026__Accept_Arrangement_Instance_ID", "fireMapMap_1",
                    "Check_OFACENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null);
            MCExceptionHandler
                    .handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,
                            getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Fire all the triggers.
        triggerSitutations(situationList, terminateList);

        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Check_OFACENTRY", "Exit: MCIID=" + getInstanceID());
    }

    /**
     * Exit event of the Check_OFAC step. No maps run and no situation is queued here.
     */
    public void onIE_Check_OFACEXIT(final EventWrapper wrapper, MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Check_OFACEXIT", "Entry: MCIID=" + getInstanceID());

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        
        // Store wrapper in instance attribute so that it's accessible via getCurrentEvent()
        setCurrentEvent(wrapper);

        // Fire all the triggers.
        triggerSitutations(situationList, terminateList);

        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Check_OFACEXIT", "Exit: MCIID=" + getInstanceID());
    }

    /**
     * Entry event of the Evaluate_Customer_Risk step. It runs map 2, which again sets the
     * instance-ID metric from the header session ID.
     */
    public void onIE_Evaluate_Customer_RiskENTRY(final EventWrapper wrapper, MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Evaluate_Customer_RiskENTRY", "Entry: MCIID=" + getInstanceID());

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        
        // Store wrapper in instance attribute so that it's accessible via getCurrentEvent()
        setCurrentEvent(wrapper);

        // Fire all the maps.
        try
        {
            fireMapMap_2(situationList);
        } catch (Throwable t)
        {
            // This report names fireMapMap_2 and the Evaluate_Customer_RiskENTRY source path.
            // Otherwise it matches the other instance-ID map failures.
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret
                    .getMcInstanceExecutionInformation(), "Submit & Accept Arrangement Instance ID",
                    "Submit__x0026__Accept_Arrangement_Instance_ID", "fireMapMap_2",
                    "Evaluate_Customer_RiskENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                    null);
            MCExceptionHandler
                    .handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,
                            getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Fire all the triggers.
        triggerSitutations(situationList, terminateList);

        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Evaluate_Customer_RiskENTRY", "Exit: MCIID=" + getInstanceID());
    }

    /**
     * Exit event of the Evaluate_Customer_Risk step. It only stores the event and runs the trigger
     * and termination steps.
     */
    public void onIE_Evaluate_Customer_RiskEXIT(final EventWrapper wrapper, MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Evaluate_Customer_RiskEXIT", "Entry: MCIID=" + getInstanceID());

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        
        // Store wrapper in instance attribute so that it's accessible via getCurrentEvent()
        setCurrentEvent(wrapper);

        // Fire all the triggers.
        triggerSitutations(situationList, terminateList);

        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Evaluate_Customer_RiskEXIT", "Exit: MCIID=" + getInstanceID());
    }

    /**
     * Entry event of the Ensure_KYC_Norms step. It runs map 3, which writes the instance-ID
     * metric.
     */
    public void onIE_Ensure_KYC_NormsENTRY(final EventWrapper wrapper, MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Ensure_KYC_NormsENTRY", "Entry: MCIID=" + getInstanceID());

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        
        // Store wrapper in instance attribute so that it's accessible via getCurrentEvent()
        setCurrentEvent(wrapper);

        // Fire all the maps.
        try
        {
            fireMapMap_3(situationList);
        } catch (Throwable t)
        {
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret
                    .getMcInstanceExecutionInformation(), "Submit & Accept Arrangement Instance ID",
                    "Submit__x0026__Accept_Arrangement_Instance_ID", "fireMapMap_3",
                    "Ensure_KYC_NormsENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null);
            MCExceptionHandler
                    .handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,
                            getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Fire all the triggers.
        triggerSitutations(situationList, terminateList);

        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Ensure_KYC_NormsENTRY", "Exit: MCIID=" + getInstanceID());
    }

    /**
     * Exit event of the Ensure_KYC_Norms step. It only stores the event and runs the trigger and
     * termination steps.
     */
    public void onIE_Ensure_KYC_NormsEXIT(final EventWrapper wrapper, MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Ensure_KYC_NormsEXIT", "Entry: MCIID=" + getInstanceID());

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        
        // Store wrapper in instance attribute so that it's accessible via getCurrentEvent()
        setCurrentEvent(wrapper);

        // Fire all the triggers.
        triggerSitutations(situationList, terminateList);

        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Ensure_KYC_NormsEXIT", "Exit: MCIID=" + getInstanceID());
    }

    /**
     * The only handler that runs two maps. Map 4 refreshes the instance-ID metric and map 5
     * captures the notification message that the notify trigger's outbound event later carries.
     */
    public void onIE_Notify_CustomerENTRY(final EventWrapper wrapper, MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_CustomerENTRY", "Entry: MCIID=" + getInstanceID());

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        
        // Store wrapper in instance attribute so that it's accessible via getCurrentEvent()
        setCurrentEvent(wrapper);

        // Fire all the maps.
        try
        {
            // Each map has its own try block. A failure in map 4 is handled here, and map 5 is
            // still attempted, because nothing between the two checks the stop flag.
            fireMapMap_4(situationList);
        } catch (Throwable t)
        {
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret
                    .getMcInstanceExecutionInformation(), "Submit & Accept Arrangement Instance ID",
                    "Submit__x0026__Accept_Arrangement_Instance_ID", "fireMapMap_4",
                    "Notify_CustomerENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null);
            MCExceptionHandler
                    .handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,
                            getCurrentEvent(), logger, LOGGER_NAME);
        }
        // Separate try block, so the notification message is captured or reported independently of
        // the instance-ID map.
        try
        {
            fireMapMap_5(situationList);
        } catch (Throwable t)
        {
            // The report names the notification-message metric and its source in the communication
            // content, not the session-ID header used by the other maps.
            MapExecutionInformation executionInformation = new MapExecutionInformation(ret
                    .getMcInstanceExecutionInformation(), "notification message",
                    "notification_message", "fireMapMap_5",
                    "Notify_CustomerENTRY/CommunicationContentExtn1/bo8:message ", null);
            MCExceptionHandler
                    .handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,
                            getCurrentEvent(), logger, LOGGER_NAME);
        }

        // Fire all the triggers.
        triggerSitutations(situationList, terminateList);

        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_CustomerENTRY", "Exit: MCIID=" + getInstanceID());
    }

    /**
     * On the notify exit event the notify trigger is queued by ID, so situationList is non-empty
     * when triggerSitutations runs.
     */
    public void onIE_Notify_CustomerEXIT(final EventWrapper wrapper, MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_CustomerEXIT", "Entry: MCIID=" + getInstanceID());

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        
        // Store wrapper in instance attribute so that it's accessible via getCurrentEvent()
        setCurrentEvent(wrapper);
        
		// Passes the list, this instance, the situation ID and ret. T_NOTIFY_CUSTOMER_TRIGGER is
		// 0, which is the case label that leads to triggerT_Notify_Customer_Trigger.
		addTriggeredElement(situationList, this, T_NOTIFY_CUSTOMER_TRIGGER, ret);

        // Fire all the triggers.
        triggerSitutations(situationList, terminateList);

        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Notify_CustomerEXIT", "Exit: MCIID=" + getInstanceID());
    }

    /**
     * Handles the reply exit of the arrangement and queues the termination trigger. That trigger
     * adds this instance to terminateList.
     */
    public void onIE_Submit__X0026__Accept_ArrangementReplyEXIT(final EventWrapper wrapper, MCInstanceProcessingResult ret) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Submit__X0026__Accept_ArrangementReplyEXIT", "Entry: MCIID=" + getInstanceID());

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        
        // Store wrapper in instance attribute so that it's accessible via getCurrentEvent()
        setCurrentEvent(wrapper);
        
		// Queued before triggerSitutations, so that terminateInstances below receives whatever the
		// termination trigger adds while the triggers run.
		addTriggeredElement(situationList, this, T_TERMINATION_TRIGGER, ret);

        // Fire all the triggers.
        triggerSitutations(situationList, terminateList);

        // With the termination trigger fired, terminateList holds a SituationReference to this
        // instance and ret at this point.
        terminateInstances(terminateList);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Submit__X0026__Accept_ArrangementReplyEXIT", "Exit: MCIID=" + getInstanceID());
    }


    /**
     * Reads the session ID text node from the current event's header and converts it through
     * xsString_PreservingNull. The result is stored as the instance-ID metric. The current event
     * must already be set, so handlers call setCurrentEvent first.
     */
    public void fireMapMap_0(List<SituationReference> situationList) throws OMRuntimeException
    {
        // The map logs use getFrameworkInstanceID, which returns the same string as getInstanceID.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

        try
        {
            // getScalarValueOf receives the XPath, a fixed model label and the expected class. Its
            // result is cast to String, so any other non-null type would raise ClassCastException,
            // which is wrapped below.
            final XsString exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_0(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            // The setter is declared outside this class. Any exception it throws lands in the
            // catch below together with evaluation errors.
            setM_Submit__X0026__Accept_Arrangement_Instance_ID(exprOutput);
        } 
        catch (Exception e)
        {
            // An OMRuntimeException passes through unchanged, and any other Exception is wrapped
            // in a new one. Callers see only OMRuntimeException, or an Error, which the handler's
            // Throwable catch also takes.
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }


        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_0(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }

    /**
     * Same expression and target metric as fireMapMap_0. Each handler calls its own map number,
     * and that number appears in the MapExecutionInformation if it fails.
     */
    public void fireMapMap_3(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

        try
        {
            final XsString exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_3(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_Submit__X0026__Accept_Arrangement_Instance_ID(exprOutput);
        } 
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }


        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }

    /**
     * Same expression and target as fireMapMap_0. It is called from the Notify_Customer entry
     * handler, ahead of fireMapMap_5.
     */
    public void fireMapMap_4(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

        try
        {
            final XsString exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_4(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_Submit__X0026__Accept_Arrangement_Instance_ID(exprOutput);
        } 
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }


        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }

    /**
     * Same expression and target as fireMapMap_0. It is called from the Evaluate_Customer_Risk
     * entry handler.
     */
    public void fireMapMap_2(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

        try
        {
            final XsString exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_Submit__X0026__Accept_Arrangement_Instance_ID(exprOutput);
        } 
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }


        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }

    /**
     * Same expression and target as fireMapMap_0. It is called from the Check_OFAC entry handler.
     */
    public void fireMapMap_1(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

        try
        {
            final XsString exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            setM_Submit__X0026__Accept_Arrangement_Instance_ID(exprOutput);
        } 
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }


        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_1(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }

    /**
     * Reads the message text from the first communicationContent inside the application-data
     * content named 'communication' and stores it in the notification-message metric.
     */
    public void fireMapMap_5(List<SituationReference> situationList) throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList)", "Entry: MCIID=" + getFrameworkInstanceID());

        try
        {
            // The positional predicate [1] picks only the first communicationContent when the
            // event holds several. The wbi:name attribute filter picks the content entry named
            // 'communication'.
            final XsString exprOutput = (XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='communication']/wbi:value/bo:communicationContent[1]/bo8:message/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_5(List situationList)", "MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            // fireMapMap_12 reads this metric back through getM_Notification_Message. The notify
            // event therefore carries whatever value the metric holds when the trigger fires,
            // usually the one from the latest Notify_Customer entry event.
            setM_Notification_Message(exprOutput);
        } 
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }


        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList, boolean executeExpr)", "Exit: MCIID=" + getFrameworkInstanceID());
    }

    /**
     * Builds the first outbound event of the notify trigger as a Common Base Event XML tree and
     * wraps the serialized string in an XmlDocumentFragment. The trigger then parses that string
     * back into a CommonBaseEvent.
     */
    public XmlDocumentFragment fireMapMap_12() throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_12", "Entry: MCIID=" + getFrameworkInstanceID());
        
        try
        {
        	// new URI can throw URISyntaxException, which the catch at the end wraps like any
        	// other exception.
        	URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
            // The array lists prefix and URI in alternating pairs, 'cbe' and 'xsi'. It is passed
            // to every setNodeAtPath call whose path uses those prefixes, and the root also gets
            // its own 'cbe' declaration.
            NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations( new String[]{"cbe", cbeNamespaceURI.toString(), "xsi", "http://www.w3.org/2001/XMLSchema-instance"});
    		RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
            root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
            
            
            // Header attributes. The extension name marks this event kind, severity and priority
            // are fixed shorts turned into strings, and creationTime comes from a newly built
            // XsDateTime, not from the inbound event.
            root.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes, "NotifyCustomerSituationEvent");
            root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString((short)10));
            root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString((short)50));
            root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
            root.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1");
           // Context data records which model, version, context definition and instance produced
           // the event. The model name is a literal, while the ID and version come from Config.
           root.CBE_addContextDataElement( "MonitoringModelName", "string", "NewAccountOpeningMM", "contextDataElements", "contextValue" );
           root.CBE_addContextDataElement( "MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue" );
           // Appending "" turns the model version into a String, whatever type getModelVersion
           // returns.
           root.CBE_addContextDataElement( "MonitoringModelVersion", "string", getConfig().getModelVersion() + "", "contextDataElements", "contextValue" );
           // Each getStaticMCInstanceMetadata call also writes the current persistent instance ID
           // into the shared metadata object.
           root.CBE_addContextDataElement( "MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue" );
           root.CBE_addContextDataElement( "MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue" );
           // ContextID is added only when getInstanceID() returns non-null; every other context
           // element is always added.
           if (getInstanceID() != null)
	           root.CBE_addContextDataElement( "ContextID", "string", getInstanceID(), "contextDataElements", "contextValue" );
           // ContextDef joins three parts with '/': the model ID, a fixed string embedded here,
           // and the context definition ID. A model ID M and definition D give 'M/<fixed>/D'.
           root.CBE_addContextDataElement( "ContextDef", "string", getConfig().getModelID() + "/" + "2010-03-24T20:18:24Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue" );
           // Extended data carries the notification-message metric and a business situation name
           // taken from Constants. toString turns both into text before they are stored as string
           // values.
           root.CBE_addExtendedDataElement( new String[]{"message"}, "string", XPathFunctionsAndOperators.toString(getM_Notification_Message()), new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values" );
           root.CBE_addExtendedDataElement( new String[]{"BusinessSituationName"}, "string", XPathFunctionsAndOperators.toString(Constants.constant2), new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values" );
           // The sourceComponentId attributes are filled from CBEUtil, not from the inbound event,
           // so they describe where this runtime sends from.
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, CBEUtil.getSourceComponent() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, CBEUtil.getSourceComponentIdType() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, CBEUtil.getSourceExecutionEnvironment() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, CBEUtil.getSourceInstanceId() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, CBEUtil.getSourceLocation() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, CBEUtil.getSourceLocationType() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, CBEUtil.getSourceProcessId() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, CBEUtil.getSourceSubComponent() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, CBEUtil.getSourceThreadId() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, CBEUtil.getSourceComponentType() );
           // The situation block is fixed: a ReportSituation with EXTERNAL reasoning scope and a
           // fixed report category.
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
           root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
           root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
           root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_12", "Exit: MCIID=" + getFrameworkInstanceID());
            // The exit log is written before root.toString() serializes the tree, so it appears
            // even if serialization then throws.
            return new XmlDocumentFragment(root.toString());
        } 
        catch (Exception e)
        {
            // The same rethrow-or-wrap rule as the maps applies. The trigger's Throwable catch
            // turns whatever escapes into an outbound-event failure report.
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }
    }

    /**
     * Builds the second outbound event of the notify trigger. It differs from fireMapMap_12 in its
     * extension name and in carrying only one extended data element, the instance-ID metric under
     * the name WBISESSION_ID.
     */
    public XmlDocumentFragment fireMapMap_13() throws OMRuntimeException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_13", "Entry: MCIID=" + getFrameworkInstanceID());
        
        try
        {
        	// A fresh tree and fresh namespace declarations are built on each call, so the two
        	// outbound maps share no state apart from the metrics they read.
        	URI cbeNamespaceURI = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
            NamespaceDeclarations xPathPrefixes = new NamespaceDeclarations( new String[]{"cbe", cbeNamespaceURI.toString(), "xsi", "http://www.w3.org/2001/XMLSchema-instance"});
    		RootElementNode root = new RootElementNode(cbeNamespaceURI, "CommonBaseEvent");
            root.getNamespaceDeclarations().addNamespaceDeclaration("cbe", cbeNamespaceURI);
            
            
            root.setNodeAtPath("cbe:CommonBaseEvent/@extensionName", xPathPrefixes, "NotifyApprovalProcessPath");
            root.setNodeAtPath("cbe:CommonBaseEvent/@severity", xPathPrefixes, Short.toString((short)10));
            root.setNodeAtPath("cbe:CommonBaseEvent/@priority", xPathPrefixes, Short.toString((short)50));
            root.setNodeAtPath("cbe:CommonBaseEvent/@creationTime", xPathPrefixes, new XsDateTime().toString());
            root.setNodeAtPath("cbe:CommonBaseEvent/@version", xPathPrefixes, "1.0.1");
           root.CBE_addContextDataElement( "MonitoringModelName", "string", "NewAccountOpeningMM", "contextDataElements", "contextValue" );
           root.CBE_addContextDataElement( "MonitoringModelID", "string", getConfig().getModelID(), "contextDataElements", "contextValue" );
           root.CBE_addContextDataElement( "MonitoringModelVersion", "string", getConfig().getModelVersion() + "", "contextDataElements", "contextValue" );
           root.CBE_addContextDataElement( "MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), "contextDataElements", "contextValue" );
           root.CBE_addContextDataElement( "MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue" );
           if (getInstanceID() != null)
	           root.CBE_addContextDataElement( "ContextID", "string", getInstanceID(), "contextDataElements", "contextValue" );
           root.CBE_addContextDataElement( "ContextDef", "string", getConfig().getModelID() + "/" + "2010-03-24T20:18:24Z" + "/" + getStaticMCInstanceMetadata().getMcDefinitionID(), "contextDataElements", "contextValue" );
           // Carries the instance-ID metric that maps 0 to 4 fill from the session ID in the event
           // header.
           root.CBE_addExtendedDataElement( new String[]{"WBISESSION_ID"}, "string", XPathFunctionsAndOperators.toString(getM_Submit__X0026__Accept_Arrangement_Instance_ID()), new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"), "extendedDataElements", "children", "values" );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", xPathPrefixes, CBEUtil.getSourceComponent() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", xPathPrefixes, CBEUtil.getSourceComponentIdType() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", xPathPrefixes, CBEUtil.getSourceExecutionEnvironment() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", xPathPrefixes, CBEUtil.getSourceInstanceId() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", xPathPrefixes, CBEUtil.getSourceLocation() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", xPathPrefixes, CBEUtil.getSourceLocationType() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", xPathPrefixes, CBEUtil.getSourceProcessId() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", xPathPrefixes, CBEUtil.getSourceSubComponent() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", xPathPrefixes, CBEUtil.getSourceThreadId() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", xPathPrefixes, CBEUtil.getSourceComponentType() );
           root.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", xPathPrefixes, "ReportSituation");
           root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", xPathPrefixes, "cbe:ReportSituation");
           root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", xPathPrefixes, "EXTERNAL");
           root.setNodeAtPath( "cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", xPathPrefixes, "ecode");

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_13", "Exit: MCIID=" + getFrameworkInstanceID());
            // Serialized the same way as fireMapMap_12. The trigger keeps only the first event
            // parsed from this string.
            return new XmlDocumentFragment(root.toString());
        } 
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }
    }

    // ----------------------------------------
    // Situation triggers
    // Functions for each situation (when) trigger

    // Trigger function for trigger: [TG] Submit__x0026__Accept_Arrangement/Notify_Customer_Trigger
    public XsBoolean triggerT_Notify_Customer_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException 
    {
        // Returns TRUE once both outbound maps have been attempted and sendPendingEvents has been
        // called. It returns FALSE when the gating condition is false or when the stop flag is
        // found set at any of its four checks.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Notify_Customer_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());

        // Declared final and assigned exactly once on each branch that reaches the end; the early
        // returns bypass it.
        final XsBoolean returnValue;

        // Has an earlier calculation been flagged to cancel further processing?
        if (ret.isStopFurtherExecution()) { 

            // This check comes before the gating condition, so nothing in the trigger runs once an
            // earlier step has set the stop flag.
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Notify_Customer_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");

            return XsBoolean.FALSE;
        }

        // Check to see if we should run the trigger based on the gating condition.
        if (evaluteGatingConditionT_Notify_Customer_Trigger().toBoolean()) {

            // The gating condition is the constant TRUE, so in practice only the stop flag can
            // keep this branch from running.
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Notify_Customer_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Submit__x0026__Accept_Arrangement/Notify_Customer_Trigger");

            try
            {
            	
            	// Collects the CommonBaseEvents built by the two maps. A map that fails adds
            	// nothing, so the list may hold zero, one or two events when it is sent.
            	final ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();
            	
            	// Has an earlier calculation been flagged to cancel further processing
               	if (ret.isStopFurtherExecution()) { 

            		if (logger.isLoggable(WsLevel.FINER))
            			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Notify_Customer_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");

            		// Returning here leaves the events list empty and unsent.
            		return XsBoolean.FALSE;
                }

            	// Same object as ret, so the outbound-event handler records failures into the
            	// shared processing result.
            	MCInstanceProcessingResult mcInstanceProcessingResult = ret;
                
            	try {
            		// Building and parsing share one try block. If fireMapMap_12 throws, or the
            		// parsed array is empty and indexing [0] fails, the Throwable goes to the
            		// handler below and no event is added.
            		final XmlDocumentFragment outboundEvent = fireMapMap_12();
            		if (logger.isLoggable(WsLevel.FINER))
            			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Notify_Customer_Trigger", "about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
            		// eventsFromCanonicalXMLDoc parses the XML string into an array of events.
            		// Only element [0] is kept, which matches the single CommonBaseEvent root that
            		// each map builds.
            		events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
            	} catch (Throwable t)
            	{
            		// Names the outbound event in display and ID form together with the map
            		// method, for the handler's failure report.
            		OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), 
            				"Application In Verification Event", "Application_In_Verification_Event", "fireMapMap_12");
            		MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            	}
                
                
            	// Has an earlier calculation been flagged to cancel further processing
               	if (ret.isStopFurtherExecution()) { 

            		// Re-checked after the first outbound event. If the flag is set now, the
            		// method returns FALSE and the first event, already in the list, is never
            		// sent.
            		if (logger.isLoggable(WsLevel.FINER))
            			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Notify_Customer_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");

            		return XsBoolean.FALSE;
                }

            	// A second alias of ret, used the same way for the second outbound event.
            	MCInstanceProcessingResult mcInstanceProcessingResult1 = ret;
                
            	try {
            		// Runs even if the first outbound map failed, as long as the stop flag is
            		// still clear.
            		final XmlDocumentFragment outboundEvent = fireMapMap_13();
            		if (logger.isLoggable(WsLevel.FINER))
            			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Notify_Customer_Trigger", "about to construct CBE with outbound event content\n" + outboundEvent.getContentAsString());
            		// Appended after any event from fireMapMap_12, so when both succeed the list
            		// order is map 12 then map 13.
            		events.add(EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0]);
            	} catch (Throwable t)
            	{
            		// Names the second outbound event for the handler's report. A failure here
            		// leaves the first event in the list.
            		OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult1.getMcInstanceExecutionInformation(), 
            				"Notify Approval Process Required", "Notify_Approval_Process_Required", "fireMapMap_13");
            		MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult1, getCurrentEvent(), logger, LOGGER_NAME);
            	}
                
                
            	// Has an earlier calculation been flagged to cancel further processing
               	if (ret.isStopFurtherExecution()) { 

            		// Last check before sending. A stop request at this point discards every event
            		// built so far.
            		if (logger.isLoggable(WsLevel.FINER))
            			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Notify_Customer_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");

            		return XsBoolean.FALSE;
                }

            	// Sends whatever the list holds, possibly nothing, in the order the events were
            	// added.
            	sendPendingEvents(events);

                // TRUE means the send step was reached; it does not mean both outbound events were
                // built.
                returnValue = XsBoolean.TRUE;
            } catch (Exception e)
            {
                // Only exceptions thrown outside the two inner try blocks reach this catch, for
                // example from sendPendingEvents. They are rethrown as OMRuntimeException for
                // triggerSituation to handle.
                if (e instanceof OMRuntimeException)
                    throw (OMRuntimeException) e;
                throw new OMRuntimeException(e);
            }
        } else {

            // Reached only when the gating condition is false.
            returnValue = XsBoolean.FALSE;
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Notify_Customer_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);

        return returnValue;
    }

    // Private gating condition function for trigger: [TG] Submit__x0026__Accept_Arrangement/Notify_Customer_Trigger
    private XsBoolean evaluteGatingConditionT_Notify_Customer_Trigger() throws OMRuntimeException 
    {
        // [TG] Submit__x0026__Accept_Arrangement/Notify_Customer_Trigger gating condition
        try
        {
            {
                // The gating condition is the constant TRUE, so the notify trigger fires on every
                // call unless the stop flag is set.
                final XsBoolean retVal = XsBoolean.TRUE;
                return retVal;
            }
        } 
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }

    }
    // Trigger function for trigger: [TG] Submit__x0026__Accept_Arrangement/Termination_Trigger
    public XsBoolean triggerT_Termination_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException 
    {
        // With the stop flag clear and its always-true gate, this trigger adds one
        // SituationReference for this instance and ret to terminateList and returns TRUE. Nothing
        // is sent or built.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Termination_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());

        final XsBoolean returnValue;

        // Has an earlier calculation been flagged to cancel further processing?
        if (ret.isStopFurtherExecution()) { 

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Termination_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");

            // Returning here leaves terminateList untouched, so this event does not terminate the
            // instance.
            return XsBoolean.FALSE;
        }

        // Check to see if we should run the trigger based on the gating condition.
        if (evaluteGatingConditionT_Termination_Trigger().toBoolean()) {

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Termination_Trigger(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Submit__x0026__Accept_Arrangement/Termination_Trigger");
            // The calling handler passes terminateList to terminateInstances after the triggers
            // run, which is the only way this trigger's effect takes hold.
            terminateList.add(new SituationReference( this, ret ));

            returnValue = XsBoolean.TRUE;
        } else {

            returnValue = XsBoolean.FALSE;
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Termination_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);

        return returnValue;
    }

    // Private gating condition function for trigger: [TG] Submit__x0026__Accept_Arrangement/Termination_Trigger
    private XsBoolean evaluteGatingConditionT_Termination_Trigger() throws OMRuntimeException 
    {
        // [TG] Submit__x0026__Accept_Arrangement/Termination_Trigger gating condition
        try
        {
            {
                // Always TRUE, so only the stop flag keeps the termination trigger from queuing
                // this instance.
                final XsBoolean retVal = XsBoolean.TRUE;
                return retVal;
            }
        } 
        catch (Exception e)
        {
            if (e instanceof OMRuntimeException)
                throw (OMRuntimeException) e;
            throw new OMRuntimeException(e);
        }

    }


    // ------------------------------------------------------
    // Utility Functions

    public void complete(final EventWrapper eventWrapper) throws OMRuntimeException {
        // Passes the wrapper to updateMonitoringContext; its int result is only logged at FINEST.
        final String METHOD = "complete()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        final int result = updateMonitoringContext( eventWrapper ); 

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
    }

    // Place to perform termination work
    public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
        // Runs in a fixed order: timers are stopped first, then the termination time is recorded,
        // and only then is the instance marked for deletion and ret flagged as terminated.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());

        // terminateTimers has an empty body in this class, so this call has no effect unless a
        // subclass overrides it.
        terminateTimers(ret);

        XsDateTime currentTime = null;
        // Prefers the creation time of the current event, so the termination time follows event
        // time. Any exception, including a null currentEvent or an unparsable value, falls back to
        // a newly built XsDateTime.
        try {
            currentTime = new XsDateTime(currentEvent.getCreationTime());
        }
        catch ( Exception e ) {
            currentTime = new XsDateTime();
        }
        // Always receives a value, because both branches above assign currentTime.
        setTerminationTime( currentTime );

        // Marks the instance for deletion only after the termination time has been set.
        setIsReadyForDeletionWrapperToTrue();
        // Flags termination in the shared result, so the caller of terminate can see that this
        // instance ended during the current event.
        ret.setTerminated(true);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
    }

    // This monitoring context defines no timers.
    public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException 
    {
    }

    // This function will trigger the passed in situationID
    public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException 
    {
        // Dispatches a situation ID to its trigger; an ID other than 0 or 1 matches no case and
        // the method just returns. Each case checks the stop flag first, and a Throwable from the
        // trigger goes to MCExceptionHandler instead of being rethrown here.
        switch (situationID) {
                    case T_NOTIFY_CUSTOMER_TRIGGER: 
            if (ret.isStopFurtherExecution()) { 

                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::" + "T_NOTIFY_CUSTOMER_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");

                // return has the same effect as break here, since nothing follows the switch.
                return;
            }

            try
            {
                // Its XsBoolean result is not read here; what matters is its effect, the sent
                // events.
                triggerT_Notify_Customer_Trigger(situationList, terminateList, ret);
            } catch (Throwable t)
            {
                // Names the failed trigger in display and ID form together with its method, for
                // the handler's report; the last argument is null.
                TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret
                        .getMcInstanceExecutionInformation(), "Notify Customer Trigger",
                        "Notify_Customer_Trigger", "triggerT_Notify_Customer_Trigger", null);
                MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation,
                        ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // Without this break, control would fall through into the termination case and queue
            // this instance for termination.
            break;

                    case T_TERMINATION_TRIGGER: 
            // Same stop-flag check as the notify case. When it is set, this instance is not added
            // to terminateList for this event.
            if (ret.isStopFurtherExecution()) { 

                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::" + "T_TERMINATION_TRIGGER", "Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");

                return;
            }

            try
            {
                // Adds this instance to terminateList when it fires; the calling handler passes
                // that list to terminateInstances afterwards.
                triggerT_Termination_Trigger(situationList, terminateList, ret);
            } catch (Throwable t)
            {
                // Reported like the notify trigger, but naming the termination trigger and its
                // method.
                TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret
                        .getMcInstanceExecutionInformation(), "Termination Trigger",
                        "Termination_Trigger", "triggerT_Termination_Trigger", null);
                MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation,
                        ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            break;

        }
    }

    /** 
     * {@inheritDoc}
     */
    public Config getConfig() {
        // Returns the Config given to the constructor, unchanged.
        return CONFIG;
    }

    /**
     * One metadata object per instance, built with the context's display name, definition ID, a
     * flag and two identifiers. getStaticMCInstanceMetadata updates its mciID on every call.
     */
    private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata(
          "Submit & Accept Arrangement", 
          "Submit__x0026__Accept_Arrangement", 
          true, 
          "NEWACCOUNTOPENINGMM", 
          "DCL_SBMTX0026CC_20100324201824");

    public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
        // The mciID is refreshed on each call, so the metadata always reports the current
        // persistent ID. Callers receive the same object each time, not a copy made here.
        staticMCInstanceMetadata.setMciID( getPersistentInstanceID() );
        return staticMCInstanceMetadata;
    }

    /** 
     * {@inheritDoc}
     */
    public String getInstanceID()
    {
    	// Decimal text of the persistent instance ID, so an ID of 42 becomes "42". This is the
    	// MCIID printed in handler and trigger logs.
    	return Long.toString(getPersistentInstanceID());
    }

    /** 
     * {@inheritDoc}
     */
    public String getFrameworkInstanceID()
    {
    	// Returns the same value as getInstanceID. Map logs, which use this method, and handler
    	// logs, which use getInstanceID, therefore print identical MCIIDs.
    	return getInstanceID();
    }



    public String getLoggerPrefix()
    {
        // Returns the package-style prefix that LOGGER_NAME also begins with, without the class
        // part and the per-instance ':' suffix.
        return "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824";
    }


}
