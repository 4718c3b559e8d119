/*
 * Turns incoming process events into metric values for one monitoring-context instance, then runs
 * the situation and termination steps that follow. A framework caller invokes one onIE_ handler
 * per event, passing the event and an MCInstanceProcessingResult. Each handler stores the event as
 * the current event, runs its fireMapMap_ methods in a set order, and then calls
 * triggerSitutations and terminateInstances. Each map reads a value from the current event by
 * path, converts it to an XPath-style typed value and stores it through a setM_ setter. A map
 * failure is wrapped as OMRuntimeException and reported to MCExceptionHandler with details of the
 * failing map. The terminate, complete and metadata methods serve the instance's lifecycle and
 * identity.
 */
package com.ibm.wbimonitor.mc;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base for the bean form of the module: it supplies the event handlers and maps, and
 * relies on BaseMonitoringContext for the current event, the setters, instance IDs and the
 * situation and termination calls. It keeps a per-instance logging identity and the Config it was
 * built with. The Logger object itself is static and shared by every instance, so the only thing
 * that tells instances apart in the log is the sourceClass string built in the constructor.
 */
public abstract class BaseBeanRealTimeClaimAdjudicationModule extends com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext implements com.ibm.wbimonitor.mc.BaseRealTimeClaimAdjudicationModule {
    /**
     * Shared sequence source for instance numbering. Each constructor reads the value and then
     * increments it, so numbers are handed out in construction order starting at 1. Because it is
     * a plain static int, the value is per class loader and is not reset when instances go away;
     * after Integer.MAX_VALUE increments the next post-increment wraps, and later instances
     * receive negative numbers.
     */
    public static int counter = 1;
    /**
     * This instance's number taken from counter at construction; it is never changed afterwards
     * and its only use here is as the suffix of LOGGER_NAME.
     */
    private int beanCount;
	/**
	 * Per-instance sourceClass passed to every logp call in this class, so trace lines from
	 * different instances sharing the static logger can be told apart by their ":n" suffix.
	 */
	private String LOGGER_NAME;
	/**
	 * One Logger for all instances, obtained once when the class loads. The second argument names
	 * a resource bundle for the logger's localized messages. Every log call below is wrapped in
	 * isLoggable so that the string concatenation for the message is only paid when the level is
	 * enabled.
	 */
	private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseBeanRealTimeClaimAdjudicationModule", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Config supplied at construction; it is final, so it cannot be swapped later. getConfig
	 * returns it, and each handler passes getConfig() to MCExceptionHandler when a map fails.
	 */
	private final com.ibm.wbimonitor.server.common.Config CONFIG;

	/**
	 * Builds the instance identity and stores the config; super() runs first so the
	 * BaseMonitoringContext state exists before any field here is set.
	 */
	public BaseBeanRealTimeClaimAdjudicationModule(com.ibm.wbimonitor.server.common.Config config) {
		super();
		// Post-increment assigns the old value and then bumps the shared counter. Example: with
		// counter at 2, this instance gets beanCount 2 and counter becomes 3, so the next instance
		// gets 3.
		beanCount = counter++;
		// Appends ":" and the instance number to the fixed class-path string. Example: the second
		// instance built gets a LOGGER_NAME ending in "BaseBeanRealTimeClaimAdjudicationModule:2",
		// and that string appears as the source class in its log records.
		LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseBeanRealTimeClaimAdjudicationModule:"+beanCount;
		// The reference is stored as given; there is no null check, so a null config would only
		// surface later, when getConfig() is handed to MCExceptionHandler.
		CONFIG = config;
	}

	
	//********************************************************************************
//  Run Time Methods
//********************************************************************************
    public void onIE_RealTime_Claims_Adjudication_ProcessENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        // Handler for the process ENTRY event. It fills two metrics: the session ID, from map 42,
        // and Submitted_Date, from map 43, which is derived from the event's creationTime. Entry
        // and exit are traced at FINER with getInstanceID(), which is the persistent instance ID
        // rendered as text.
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_RealTime_Claims_Adjudication_ProcessENTRY", "Entry: MCIID="+this.getInstanceID());
        }
        // Both lists are created fresh for this one event, so nothing collected while handling a
        // previous event carries over. situationList is handed to every map and then to
        // triggerSitutations.
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
        // terminateList starts empty and is handed first to triggerSitutations and then to
        // terminateInstances. No map receives it, so triggerSitutations is the only shown call
        // that can add entries before terminateInstances acts on them.
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> terminateList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
		// Must come before the maps: every map reads its input through getCurrentEvent(), and the
		// error handler below is also given getCurrentEvent(). Moving this line later would make
		// the maps read whatever event was stored by the previous handler call.
		setCurrentEvent(event);

		// Each map has its own try so that a failure in one is reported separately and, if
		// MCExceptionHandler returns normally, the next map still runs. Catching Throwable also
		// covers Errors, which the map's own catch of Exception does not intercept.
		try {
			fireMapMap_42(situationList);
		} catch(java.lang.Throwable t) {
			// Builds the failure record for map 42. The arguments are the instance's execution
			// information taken from ret, a spaced label and an underscored identifier for the
			// target metric, the name of the map method, and the map's source expression written
			// in event-relative form; the last argument is null.
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "WBISESSION_ID", "WBISESSION_ID", "fireMapMap_42", "RealTime_Claims_Adjudication_ProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null);
            // Hands the throwable and its record to MCExceptionHandler together with the config,
            // the result object, the current event, this class's logger and LOGGER_NAME. Whether
            // processing continues depends on whether that call returns or throws; if it returns,
            // control falls through to the next map.
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {
			// Submitted_Date comes from the event's creationTime, not from a payload field. It
			// runs after the session map, so even when map 42 fails and its error is handled, the
			// date can still be set.
			fireMapMap_43(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Submitted Date", "Submitted_Date", "fireMapMap_43", "xs:date(RealTime_Claims_Adjudication_ProcessENTRY/predefinedData/creationTime)", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Runs after all maps, so any situation check sees the metric values just written for this
		// event. It receives both lists; terminateList may gain entries here.
		triggerSitutations(situationList, terminateList);
		// Acts on the terminateList filled by the preceding call; the order matters, because
		// calling this first would always see an empty list.
		terminateInstances(terminateList);

        // Exit trace at FINER. It is skipped if a map failure handler or one of the two calls
        // above throws, because there is no finally block around the body.
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_RealTime_Claims_Adjudication_ProcessENTRY", "Exit: MCIID="+this.getInstanceID());
        }
    }

    /**
     * Handler for the process EXIT event. Unlike the ENTRY handler it does not set the session ID;
     * it runs four payload maps in order: Member_Name (44), Claim_Id (45), Claim_Amount (46) and
     * Service_Date (47). Each map has its own try, so a bad amount, for example, does not stop
     * Service_Date from being set, provided MCExceptionHandler returns.
     */
    public void onIE_RealTime_Claims_Adjudication_ProcessEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_RealTime_Claims_Adjudication_ProcessEXIT", "Entry: MCIID="+this.getInstanceID());
        }
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> terminateList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
		setCurrentEvent(event);

		try {
			fireMapMap_44(situationList);
		} catch(java.lang.Throwable t) {
			// The recorded expression for map 44 joins a patient first name and a member last
			// name, read from two different payload sections, with a separator between them; this
			// string is only diagnostic text attached to the failure record, not the code that
			// runs.
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Member Name", "Member_Name", "fireMapMap_44", "fn:concat(RealTime_Claims_Adjudication_ProcessEXIT/Input/patientInfo/firstName ,\"  \", RealTime_Claims_Adjudication_ProcessEXIT/Input/memberInfo/lastName)", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {
			fireMapMap_45(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim Id", "Claim_Id", "fireMapMap_45", "RealTime_Claims_Adjudication_ProcessEXIT/Input/claimInfo/claimId", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {
			// Claim_Amount is the one map here that produces a decimal. A chargeAmount text that
			// cannot be converted makes map 46 throw, and that failure is routed to
			// MCExceptionHandler like any other.
			fireMapMap_46(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim Amount", "Claim_Amount", "fireMapMap_46", "xs:decimal(RealTime_Claims_Adjudication_ProcessEXIT/Input/claimInfo/chargeAmount)", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {
			// Service_Date is read from the payload's serviceDate text and converted as a date;
			// compare Submitted_Date, which is derived from the event header's creationTime in map
			// 43.
			fireMapMap_47(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Service Date", "Service_Date", "fireMapMap_47", "RealTime_Claims_Adjudication_ProcessEXIT/Input/claimInfo/serviceDate", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Same post-map sequence as in every handler: situations first, then termination of
		// whatever was queued into terminateList.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_RealTime_Claims_Adjudication_ProcessEXIT", "Exit: MCIID="+this.getInstanceID());
        }
    }

    /**
     * Handler for the Build 837 document ENTRY event. It sets the session ID (map 48) and then
     * Build_837_Claim from the event's eventNature (map 49). The EXIT handler writes the same
     * Build_837_Claim metric, so after both events the value from the later-processed one remains.
     */
    public void onIE_Build_837_DocumentENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Build_837_DocumentENTRY", "Entry: MCIID="+this.getInstanceID());
        }
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> terminateList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
		setCurrentEvent(event);

		try {
			fireMapMap_48(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "WBISESSION_ID", "WBISESSION_ID", "fireMapMap_48", "Build_837_DocumentENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {
			// Writes eventNature into Build_837_Claim. Trace: an ENTRY event stores its
			// eventNature text here, and a later EXIT event runs map 50, which overwrites the same
			// metric with the EXIT event's eventNature.
			fireMapMap_49(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Build 837 Claim", "Build_837_Claim", "fireMapMap_49", "Build_837_DocumentENTRY/BPELData/wbi:eventNature", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Build_837_DocumentENTRY", "Exit: MCIID="+this.getInstanceID());
        }
    }

    /**
     * Handler for the Build 837 document EXIT event; it runs the single map 50 and does not touch
     * the session ID, so the value set on ENTRY, or by any other handler that ran later, is kept.
     */
    public void onIE_Build_837_DocumentEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Build_837_DocumentEXIT", "Entry: MCIID="+this.getInstanceID());
        }
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> terminateList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
		setCurrentEvent(event);

		try {
			fireMapMap_50(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Build 837 Claim", "Build_837_Claim", "fireMapMap_50", "Build_837_DocumentEXIT/BPELData/wbi:eventNature", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Build_837_DocumentEXIT", "Exit: MCIID="+this.getInstanceID());
        }
    }

    /**
     * Handler for the Submit Claims ENTRY event: session ID via map 51, then Claim_Request via map
     * 52 from eventNature. Claim_Request is written again by the EXIT handler.
     */
    public void onIE_Submit_ClaimsENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Submit_ClaimsENTRY", "Entry: MCIID="+this.getInstanceID());
        }
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> terminateList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
		setCurrentEvent(event);

		try {
			fireMapMap_51(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "WBISESSION_ID", "WBISESSION_ID", "fireMapMap_51", "Submit_ClaimsENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {
			fireMapMap_52(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim Request", "Claim_Request", "fireMapMap_52", "Submit_ClaimsENTRY/BPELData/wbi:eventNature", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Submit_ClaimsENTRY", "Exit: MCIID="+this.getInstanceID());
        }
    }

    /**
     * Handler for the Submit Claims EXIT event. Map 53 overwrites Claim_Request with this event's
     * eventNature, then map 54 sets Claim_Processed from the format field of the payload content
     * named document. No session ID map runs here.
     */
    public void onIE_Submit_ClaimsEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Submit_ClaimsEXIT", "Entry: MCIID="+this.getInstanceID());
        }
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> terminateList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
		setCurrentEvent(event);

		try {
			fireMapMap_53(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim Request", "Claim_Request", "fireMapMap_53", "Submit_ClaimsEXIT/BPELData/wbi:eventNature", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {
			fireMapMap_54(situationList);
		} catch(java.lang.Throwable t) {
			// Failure record for map 54; the recorded expression names the document format field
			// that map 54 reads from the payload content named document.
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim Processed", "Claim_Processed", "fireMapMap_54", "Submit_ClaimsEXIT/document/format", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Submit_ClaimsEXIT", "Exit: MCIID="+this.getInstanceID());
        }
    }

    /**
     * Handler for the Display 835 Response CREATED event: session ID via map 55, then HT_835 via
     * map 56 from eventNature. The WI_CREATED handler writes the same two metrics.
     */
    public void onIE_Display_835_ResponseCREATED(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Display_835_ResponseCREATED", "Entry: MCIID="+this.getInstanceID());
        }
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> terminateList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
		setCurrentEvent(event);

		try {
			fireMapMap_55(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "WBISESSION_ID", "WBISESSION_ID", "fireMapMap_55", "Display_835_ResponseCREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {
			fireMapMap_56(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "HT 835", "HT_835", "fireMapMap_56", "Display_835_ResponseCREATED/BPELData/wbi:eventNature", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Display_835_ResponseCREATED", "Exit: MCIID="+this.getInstanceID());
        }
    }

    /**
     * Handler for the Display 835 Response WI_CREATED event. Maps 57 and 58 write the same
     * WBISESSION_ID and HT_835 metrics as the CREATED handler, so whichever of the two events is
     * processed last determines what HT_835 holds.
     */
    public void onIE_Display_835_ResponseWI_CREATED(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Display_835_ResponseWI_CREATED", "Entry: MCIID="+this.getInstanceID());
        }
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> terminateList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
		setCurrentEvent(event);

		try {
			fireMapMap_57(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "WBISESSION_ID", "WBISESSION_ID", "fireMapMap_57", "Display_835_ResponseWI_CREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {
			fireMapMap_58(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "HT 835", "HT_835", "fireMapMap_58", "Display_835_ResponseWI_CREATED/BPELData/wbi:eventNature", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Display_835_ResponseWI_CREATED", "Exit: MCIID="+this.getInstanceID());
        }
    }

    /**
     * Handler for the Display 997 Response CREATED event: session ID via map 59, then HT_997 via
     * map 60 from eventNature.
     */
    public void onIE_Display_997_ResponseCREATED(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Display_997_ResponseCREATED", "Entry: MCIID="+this.getInstanceID());
        }
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> terminateList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
		setCurrentEvent(event);

		try {
			fireMapMap_59(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "WBISESSION_ID", "WBISESSION_ID", "fireMapMap_59", "Display_997_ResponseCREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {
			fireMapMap_60(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "HT 997", "HT_997", "fireMapMap_60", "Display_997_ResponseCREATED/BPELData/wbi:eventNature", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Display_997_ResponseCREATED", "Exit: MCIID="+this.getInstanceID());
        }
    }

    /**
     * Handler for the Display 997 Response WI_CREATED event; maps 61 and 62 overwrite the same
     * WBISESSION_ID and HT_997 metrics that the CREATED handler sets.
     */
    public void onIE_Display_997_ResponseWI_CREATED(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Display_997_ResponseWI_CREATED", "Entry: MCIID="+this.getInstanceID());
        }
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> terminateList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
		setCurrentEvent(event);

		try {
			fireMapMap_61(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "WBISESSION_ID", "WBISESSION_ID", "fireMapMap_61", "Display_997_ResponseWI_CREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {
			fireMapMap_62(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "HT 997", "HT_997", "fireMapMap_62", "Display_997_ResponseWI_CREATED/BPELData/wbi:eventNature", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Display_997_ResponseWI_CREATED", "Exit: MCIID="+this.getInstanceID());
        }
    }

    /**
     * Handler for the Submit Claim Correction ENTRY event: session ID via map 63, then
     * Claim_Correction_Request via map 64 from eventNature.
     */
    public void onIE_Submit_Claim_CorrectionENTRY(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Submit_Claim_CorrectionENTRY", "Entry: MCIID="+this.getInstanceID());
        }
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> terminateList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
		setCurrentEvent(event);

		try {
			fireMapMap_63(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "WBISESSION_ID", "WBISESSION_ID", "fireMapMap_63", "Submit_Claim_CorrectionENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {
			fireMapMap_64(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim Correction Request", "Claim_Correction_Request", "fireMapMap_64", "Submit_Claim_CorrectionENTRY/BPELData/wbi:eventNature", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Submit_Claim_CorrectionENTRY", "Exit: MCIID="+this.getInstanceID());
        }
    }

    /**
     * Handler for the Submit Claim Correction EXIT event; its one map, 65, overwrites
     * Claim_Correction_Request with this event's eventNature.
     */
    public void onIE_Submit_Claim_CorrectionEXIT(com.ibm.wbimonitor.server.common.EventWrapper event, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Submit_Claim_CorrectionEXIT", "Entry: MCIID="+this.getInstanceID());
        }
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
        List<com.ibm.wbimonitor.server.modellogic.SituationReference> terminateList = new ArrayList<com.ibm.wbimonitor.server.modellogic.SituationReference>();
		setCurrentEvent(event);

		try {
			fireMapMap_65(situationList);
		} catch(java.lang.Throwable t) {
			com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation executionInformation = new com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Claim Correction Request", "Claim_Correction_Request", "fireMapMap_65", "Submit_Claim_CorrectionEXIT/BPELData/wbi:eventNature", null);
            com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "onIE_Submit_Claim_CorrectionEXIT", "Exit: MCIID="+this.getInstanceID());
        }
    }

    //********************************************************************************
//  Map Numbers
//********************************************************************************
    public void fireMapMap_51(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Map 51, run by the Submit Claims ENTRY handler, copies the event's session ID into
        // WBISESSION_ID. Every fireMapMap_ method follows the same shape: an entry trace, one
        // read-and-convert expression against getCurrentEvent(), a FINEST trace of the new value,
        // one setter call, and an exit trace. Traces here use getFrameworkInstanceID(), which
        // returns the same text as getInstanceID().
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_51(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		// The try spans both the read and the setter, so a conversion failure or a failure inside
		// setM_WBISESSION_ID is handled by the same wrapping below.
		try {
          // Asks the current event for the text at this path inside the event header, typed as
          // String. The second argument is a fixed string identical in every map of this class.
          // The String result is wrapped as an XsString through xsString_PreservingNull before
          // being stored.
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_51(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
// Stores the converted value; this setter and the other setM_ methods are inherited, and the
// situationList parameter is not passed to them.
setM_WBISESSION_ID(exprOutput);

       	} catch (Exception e) {
       		// An OMRuntimeException is rethrown unchanged so it is not wrapped twice; any other
       		// Exception is wrapped so the method only declares OMRuntimeException. Errors are not
       		// Exceptions, pass through untouched, and reach the handler's catch of Throwable
       		// instead.
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        // Exit trace; it is reached only when the read and the setter both succeed, because both
        // catch branches end by throwing.
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_51(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 42, run by the process ENTRY handler; same session-ID read and WBISESSION_ID write as
     * map 51, just triggered by a different event.
     */
    public void fireMapMap_42(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_42(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_42(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_WBISESSION_ID(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_42(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 61, run by the Display 997 Response WI_CREATED handler. WBISESSION_ID is written by
     * seven maps across the handlers, so the metric always reflects the session ID of whichever of
     * those events was processed most recently.
     */
    public void fireMapMap_61(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_61(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_61(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_WBISESSION_ID(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_61(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 48, run by the Build 837 document ENTRY handler; copies the event header's session ID
     * into WBISESSION_ID.
     */
    public void fireMapMap_48(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_48(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_48(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_WBISESSION_ID(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_48(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 63, run by the Submit Claim Correction ENTRY handler; same session-ID extraction as the
     * other WBISESSION_ID maps.
     */
    public void fireMapMap_63(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_63(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_63(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_WBISESSION_ID(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_63(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 59, run by the Display 997 Response CREATED handler; writes WBISESSION_ID, and map 61
     * writes it again if a WI_CREATED event for that response arrives later.
     */
    public void fireMapMap_59(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_59(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_59(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_WBISESSION_ID(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_59(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 55, run by the Display 835 Response CREATED handler; copies the session ID from the
     * event header.
     */
    public void fireMapMap_55(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_55(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_55(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_WBISESSION_ID(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_55(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 57, run by the Display 835 Response WI_CREATED handler; a later call overwrites what map
     * 55 stored for the CREATED event.
     */
    public void fireMapMap_57(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_57(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_57(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_WBISESSION_ID(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_57(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 52, run by the Submit Claims ENTRY handler, copies eventNature from the event's
     * event-point data into Claim_Request. The value is stored as an XsString, so whatever text
     * the event carries is kept without interpretation.
     */
    public void fireMapMap_52(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_52(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          // Unlike the session maps, this path reads eventPointData rather than eventHeaderData;
          // the same path is used by every eventNature map in this class.
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_52(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_Claim_Request(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_52(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 53, run by the Submit Claims EXIT handler; it writes the same Claim_Request metric as
     * map 52, replacing the ENTRY event's eventNature with the EXIT event's.
     */
    public void fireMapMap_53(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_53(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_53(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_Claim_Request(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_53(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 49, run by the Build 837 document ENTRY handler; stores eventNature into
     * Build_837_Claim.
     */
    public void fireMapMap_49(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_49(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_49(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_Build_837_Claim(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_49(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 50, run by the Build 837 document EXIT handler; overwrites Build_837_Claim with the EXIT
     * event's eventNature.
     */
    public void fireMapMap_50(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_50(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_50(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_Build_837_Claim(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_50(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 64, run by the Submit Claim Correction ENTRY handler; stores eventNature into
     * Claim_Correction_Request.
     */
    public void fireMapMap_64(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_64(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_64(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_Claim_Correction_Request(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_64(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 65, run by the Submit Claim Correction EXIT handler; overwrites Claim_Correction_Request
     * with the EXIT event's eventNature.
     */
    public void fireMapMap_65(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_65(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_65(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_Claim_Correction_Request(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_65(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 60, run by the Display 997 Response CREATED handler; stores eventNature into HT_997.
     */
    public void fireMapMap_60(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_60(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_60(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_HT_997(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_60(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 62, run by the Display 997 Response WI_CREATED handler; overwrites HT_997 with the
     * WI_CREATED event's eventNature.
     */
    public void fireMapMap_62(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_62(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_62(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_HT_997(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_62(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 56, run by the Display 835 Response CREATED handler; stores eventNature into HT_835.
     */
    public void fireMapMap_56(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_56(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_56(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_HT_835(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_56(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 58, run by the Display 835 Response WI_CREATED handler; overwrites HT_835 with the
     * WI_CREATED event's eventNature.
     */
    public void fireMapMap_58(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_58(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_58(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_HT_835(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_58(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 44, run by the process EXIT handler, builds Member_Name by concatenating three atomic
     * values with fnConcat and stores the result.
     */
    public void fireMapMap_44(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_44(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          // fnConcat takes two leading arguments and then an array of further ones. Here the first
          // is the patientInfo firstName text, the second is Constants.constant30, and the array
          // holds the memberInfo lastName text. Each is converted to XsAnyAtomicType through
          // InternalMarshall before the call. Both names come from the payload content named
          // Input.
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='Input']/wbi:value/patientInfo/firstName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant30, com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[]{(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='Input']/wbi:value/memberInfo/lastName/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)});
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_44(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
// The concatenated XsString replaces any earlier Member_Name; the process EXIT handler is the only
// shown caller of map 44.
setM_Member_Name(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_44(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 45, run by the process EXIT handler, copies the payload's claimInfo claimId text into
     * Claim_Id as an XsString; there is no numeric conversion, so leading zeros or letters in an
     * ID are kept as given.
     */
    public void fireMapMap_45(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_45(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='Input']/wbi:value/claimInfo/claimId/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_45(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_Claim_Id(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_45(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 46, run by the process EXIT handler, turns the payload's chargeAmount text into an
     * XsDecimal for Claim_Amount.
     */
    public void fireMapMap_46(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_46(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          // The text is first wrapped as XsString, marshalled to XsAnyAtomicType, and then cast
          // with xsDecimal. Example: the text "125.50" becomes the decimal 125.50. If the cast
          // throws on text that is not a number, the exception is wrapped as OMRuntimeException
          // below and reaches MCExceptionHandler through the handler's catch.
          com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDecimal((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='Input']/wbi:value/claimInfo/chargeAmount/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_46(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_Claim_Amount(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_46(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 47, run by the process EXIT handler, converts the payload's claimInfo serviceDate text
     * straight into an XsDate with xsDate_PreservingNull; unlike map 43, no date-time step comes
     * first.
     */
    public void fireMapMap_47(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_47(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsDate exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsDate)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDate_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='Input']/wbi:value/claimInfo/serviceDate/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_47(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_Service_Date(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_47(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 43, run by the process ENTRY handler, derives Submitted_Date from the event envelope
     * rather than from the payload.
     */
    public void fireMapMap_43(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_43(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          // Reads the creationTime attribute of the first CommonBaseEvent (note the [1] and the @
          // attribute step, not text()). The text is parsed as a date-time, marshalled to
          // XsAnyAtomicType, and reduced to a date by xsDateAtomic. Creation-time text that does
          // not parse as a date-time fails here and is wrapped as OMRuntimeException below.
          com.ibm.wbimonitor.xml.server.gen.exp.XsDate exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsDate)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_43(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_Submitted_Date(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_43(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Map 54, run by the Submit Claims EXIT handler, reads the format field of the payload content
     * named document and stores it as an XsString in Claim_Processed.
     */
    public void fireMapMap_54(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_54(List situationList)", "Entry: MCIID="+this.getFrameworkInstanceID());
        }
		try {
          com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = (com.ibm.wbimonitor.xml.server.gen.exp.XsString)com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='document']/wbi:value/format/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, "fireMapMap_54(List situationList)", "MCIID="+this.getFrameworkInstanceID()+" NewValue="+exprOutput);
 }
setM_Claim_Processed(exprOutput);

       	} catch (Exception e) {
       		if ( e instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {
       			throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)e;
       		} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
			}
		}
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "fireMapMap_54(List situationList, boolean executeExpr)", "Exit: MCIID="+this.getFrameworkInstanceID());
        }
    }
    /**
     * Applies the given event through the inherited updateMonitoringContext and discards the
     * numeric result after tracing it at FINEST. It does not call setCurrentEvent, run any map or
     * trigger situations, so it is not a substitute for the onIE_ handlers.
     */
    public void complete(com.ibm.wbimonitor.server.common.EventWrapper event) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "complete()";
		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The int result is only used in the exit trace; a failure inside updateMonitoringContext
		// propagates as OMRuntimeException, and the exit trace is then skipped.
		int result = updateMonitoringContext(event);

		if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result="+result);
		}
	}

	/**
	 * Ends this instance: it stops timers, records a termination time, marks the instance ready
	 * for deletion, and flags the processing result as terminated. The steps run in that order,
	 * and an exception from terminateTimers prevents all the later ones.
	 */
	public void terminate(com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID="+this.getInstanceID());
        }

		// Timers are dealt with first, before the instance is marked for deletion.
		terminateTimers(ret);
		
		//update terminationTime
		com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime currentTime = null;
		// The termination time is taken from the creation time of currentEvent, the event most
		// recently stored by setCurrentEvent. If the field is null, or if the creation time cannot
		// be read or converted, any Exception is caught and the no-argument XsDateTime constructor
		// is used instead, so a termination time is set in either case.
		try {
			currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e) {
			currentTime = new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime();
		}
		// Runs whichever way currentTime was built, so a bad event creation time never leaves the
		// termination time unset.
		setTerminationTime(currentTime);
		//set deletion flag
		setIsReadyForDeletionWrapperToTrue();

		// Tells the caller, through the result object it owns, that this instance was terminated
		// while the current event was being handled.
		ret.setTerminated(true);

        if(logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
    	    logger.logp(com.ibm.websphere.logging.WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID="+this.getInstanceID());
        }
    }

	/**
	 * Called by terminate before the termination time is set. The body in this class is empty, so
	 * here the call has no effect on ret or on instance state.
	 */
	public void terminateTimers(com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
    }

    /**
     * The signature takes both situation lists, a numeric situationID and the result object; the
     * body in this class is empty, and none of the shown handlers call it directly.
     */
    public void triggerSituation(List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList, List<com.ibm.wbimonitor.server.modellogic.SituationReference> terminateList, int situationID, com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
    }
	
    //********************************************************************************
//  Configuration
//********************************************************************************	
    public com.ibm.wbimonitor.server.common.Config getConfig(){
		// Returns the Config given to the constructor; the handlers pass this to
		// MCExceptionHandler for every map failure.
		return this.CONFIG;
	}
    
    //********************************************************************************
//  Static METADATA
//********************************************************************************
    private final com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata staticMCInstanceMetadata = new com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata("RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", true, "PROCESSCLAIM", "DCL_RLTMCLMDJDC_20091031000434");
	/**
	 * The metadata object is created once per instance with fixed model values and reused. Each
	 * call first stamps it with the current persistent instance ID and then returns the same
	 * object, so every caller holds one shared instance, and a later call rewrites the ID that
	 * earlier holders see.
	 */
	public com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		// Refreshing the ID on every call keeps the metadata in step with
		// getPersistentInstanceID() even if that value was not yet final when the field was
		// initialized.
		this.staticMCInstanceMetadata.setMciID(this.getPersistentInstanceID());
		return this.staticMCInstanceMetadata;
	}
    /**
     * Renders the persistent instance ID as decimal text, for example 4711 becomes "4711"; the
     * handlers use this in their entry and exit traces.
     */
    public String getInstanceID(){
		return Long.toString(getPersistentInstanceID());
	}

	/**
	 * Returns exactly getInstanceID(), so traces written by the maps and by the handlers show the
	 * same ID for an instance.
	 */
	public String getFrameworkInstanceID(){
		return this.getInstanceID();
	}

	/**
	 * Returns a fixed string that is also the leading part of this class's logger name and of
	 * LOGGER_NAME.
	 */
	public String getLoggerPrefix(){
		return "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434";
	}



}
