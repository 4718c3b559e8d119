package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.server.base.ConflictingEventInformationException;
import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.server.base.InstanceTransferMetadata;
import com.ibm.wbimonitor.server.base.PmiConsts;
import com.ibm.wbimonitor.server.common.MonitoringModelMetadata;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.pmi.factory.StatsFactoryException;
import com.ibm.wsspi.pmi.factory.StatsInstance;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is the generated implementation of <code>EventParser</code>. The goal is to extract as much information as possible out of a given event.
 * In this case, information is extracted that can help determine the hierarchy instance ID and sequence index for the new event.
 */
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser {
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2005, 2006." ;
    
    //done once the parsing has happened.
    private boolean prepared = false; //used during preparation to indicate if the document is prepared.
    private boolean parsed = false;
    
    //these fields store results of the parsing.
    private String specifiedEventId = null;
    private boolean initializedSpecifiedEventId = false;
    private String hierarchyInstanceId = null;
    private boolean initializedHierarchyInstanceId = false;
    private String eventSequenceIndex = null;
    private boolean initializedEventSequenceIndex = false;
    private String creationTime = null;
    private boolean initializedCreationTime = false;
    private boolean forThisModel = false;
    
    //This is the metadata
    private final WPSInstanceTransferMetadata wpsInstanceTransferMetadata;
    
    //this field holds parsing results for each hierarchy (identified by root metric context definition).
    private final Map<String, List<Integer>> mcDefsToMatchingInboundEventDefs = new HashMap<String, List<Integer>>();
    
    /**
     * constains information for a hierarchy pertaining to the specification of the hierarchy instance and sequence IDs. It is used to aggregate information
     * from potentially multiple filters which are contained within the same hierarchy.
     */
    protected class HierarchyEventData {
        
        /**
         * Each field stays null until some filter supplies it, and after that it can never change
         * to a different value.
         */
        private String specifiedEventId = null;
        private String hierarchyInstanceId = null;
        private String eventSequenceIndex = null;
        private String creationTime = null;

        public String toString() {
            return "{specifiedEventId=" + getSpecifiedEventId() + ", "+
            "hierarchyInstanceId=" + getHierarchyInstanceId() + ", "+
            "eventSequenceIndex=" + getEventSequenceIndex() + ", "+
            "creationTime=" + getCreationTime() + "}";
        }
        
        public String getSpecifiedEventId() {
            return this.specifiedEventId;
        }
        
        /**
         * Null is ignored and a repeat of the same value is accepted. Only a second, different
         * non-null value throws, so several filters in one hierarchy may report the same ID
         * without conflict.
         */
        public void setSpecifiedEventId(String specifiedEventId) throws EventParsingException {
            if (specifiedEventId == null) return;
            if (this.specifiedEventId != null && !this.specifiedEventId.equals(specifiedEventId))
                throw new ConflictingEventInformationException("MM tried to set two different event ids for the same event: \""+this.specifiedEventId+"\" and \""+specifiedEventId+"\"!");
            this.specifiedEventId = specifiedEventId;
        }
        
        public String getHierarchyInstanceId() {
            return this.hierarchyInstanceId;
        }
        
        public void setHierarchyInstanceId(String hierarchyInstanceId) throws EventParsingException {
            if (hierarchyInstanceId == null) return;
            if (this.hierarchyInstanceId != null && !this.hierarchyInstanceId.equals(hierarchyInstanceId))
                throw new ConflictingEventInformationException("MM tried to set two different hierarchy instance ids for the same event: \""+this.hierarchyInstanceId+"\" and \""+hierarchyInstanceId+"\"!");
            this.hierarchyInstanceId = hierarchyInstanceId;
        }
        
        public String getEventSequenceIndex() {
            return this.eventSequenceIndex;
        }
        
        public void setEventSequenceIndex(String eventSequenceIndex) throws EventParsingException {
            if (eventSequenceIndex == null) return;
            if (this.eventSequenceIndex != null && !this.eventSequenceIndex.equals(eventSequenceIndex))
                throw new ConflictingEventInformationException("MM tried to set two different event sequence indices for the same event: \""+this.eventSequenceIndex+"\" and \""+eventSequenceIndex+"\"!");
            this.eventSequenceIndex = eventSequenceIndex;
        }
        
        public String getCreationTime() {
            return this.creationTime;
        }
        
        public void setCreationTime(String creationTime) throws EventParsingException {
            if (creationTime == null) return;
            if (this.creationTime != null && !this.creationTime.equals(creationTime))
                throw new ConflictingEventInformationException("MM tried to set two different creation times for the same event: \""+this.creationTime+"\" and \""+creationTime+"\"!");
            this.creationTime = creationTime;
        }
        
    }
    
    /**
     * This structure stores the HierarchyEventData instance for use during parsing for each hierarchy's root context (identified by definition).
     */
    private final Map<String, HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String, HierarchyEventData>();
    
    private static final String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(EventParser.class);
    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    private static StatsInstance stats = null;
    private static final Object STATS_LOCK = new Object();
    
    private final XmlDocumentFragment xmlDocumentFragment;
    
    public EventParser(byte[] event) {
        this.xmlDocumentFragment = new XmlDocumentFragment(event);
        this.wpsInstanceTransferMetadata = new WPSInstanceTransferMetadata(this);
        //this is where we initialize our per-mc structures
        rootMcDefsToHierarchyEventData.put("INCIDENTPROBLEMMANAGEMENTPROCESS",new HierarchyEventData());
        // The same five root definitions must be keys in both maps. The getters merge over every
        // value in rootMcDefsToHierarchyEventData, and getMatchingInboundEventDefinitions looks up
        // mcDefsToMatchingInboundEventDefs.
        rootMcDefsToHierarchyEventData.put("FIX_NETWORK_TROUBLE",new HierarchyEventData());
        rootMcDefsToHierarchyEventData.put("ENRICHNETWORKTROUBLEPROCESS",new HierarchyEventData());
        rootMcDefsToHierarchyEventData.put("VERIFYNETWORKTROUBLEPROCESS",new HierarchyEventData());
        rootMcDefsToHierarchyEventData.put("INCIDENTPROBLEMMANAGEMENTPROCESS_0",new HierarchyEventData());
        mcDefsToMatchingInboundEventDefs.put("INCIDENTPROBLEMMANAGEMENTPROCESS", new LinkedList<Integer>());
        mcDefsToMatchingInboundEventDefs.put("FIX_NETWORK_TROUBLE", new LinkedList<Integer>());
        mcDefsToMatchingInboundEventDefs.put("ENRICHNETWORKTROUBLEPROCESS", new LinkedList<Integer>());
        mcDefsToMatchingInboundEventDefs.put("VERIFYNETWORKTROUBLEPROCESS", new LinkedList<Integer>());
        mcDefsToMatchingInboundEventDefs.put("INCIDENTPROBLEMMANAGEMENTPROCESS_0", new LinkedList<Integer>());
        
        //stats instance is initialized here.
        
        if (stats == null) {
            synchronized (STATS_LOCK) {
                if (stats == null) {
                     try {
                         List<PmiHelper.StatsInstanceInfo> nodes = Arrays.asList(new PmiHelper.StatsInstanceInfo[] {
                                 //This node stores _all_ stats.
                                 new PmiHelper.StatsInstanceInfo("MonitoringModels", "com/ibm/wbimonitor/server/base/stats_v1.xml"),
                                 //This node is for the specific model.
                                 new PmiHelper.StatsInstanceInfo(PmiConsts.getMMGroup(MonitoringModelMetadata.getInstance().getModelVersionId().getModelId(), MonitoringModelMetadata.getInstance().getModelVersionId().getModelVersion()), "com/ibm/wbimonitor/server/base/stats_v1.xml")
                         });
                         stats = PmiHelper.getInstance(nodes);
                     } catch (StatsFactoryException ex) {
                         //just means stats won't be populated.
                     }
                }
            }
        }
    }
    

    public String getSpecifiedEventId() throws EventParsingException {
        if (!parsed) parse();
        if (!initializedSpecifiedEventId) {
            // The result is cached through initializedSpecifiedEventId. filter_TimeBasedTrigger
            // sets that flag itself, and then this merge is skipped and the trigger's
            // globalInstanceId is returned.
            HierarchyEventData overallData = new HierarchyEventData();
            //we keep the HierarchyEventData for this event the same by giving setSpecifiedEventId the same value
            //over and over again. As per the HEDs implementation, they can only be equal or not-assigned.
            for (HierarchyEventData curr : rootMcDefsToHierarchyEventData.values())
                overallData.setSpecifiedEventId(curr.getSpecifiedEventId());
            specifiedEventId = overallData.getSpecifiedEventId();
            initializedSpecifiedEventId = true;
        }
        return specifiedEventId;
    }


    public String getHierarchyInstanceId() throws EventParsingException {
        if (!parsed) parse();
        if (!initializedHierarchyInstanceId) {
            HierarchyEventData overallData = new HierarchyEventData();
            //we keep the HierarchyEventData for this event the same by giving setHierarchyInstanceId the same value
            //over and over again. As per the HEDs implementation, they can only be equal or not-assigned.
            for (HierarchyEventData curr : rootMcDefsToHierarchyEventData.values())
                overallData.setHierarchyInstanceId(curr.getHierarchyInstanceId());
            hierarchyInstanceId = overallData.getHierarchyInstanceId();
            initializedHierarchyInstanceId = true;
        }
        // When no filter supplied a hierarchy instance ID, the value from the instance transfer
        // metadata is returned. Null is cached in the field, so this fallback is consulted on
        // every call.
        return hierarchyInstanceId != null ? hierarchyInstanceId : wpsInstanceTransferMetadata.getHierarchyInstanceId();
    }


    public String getEventSequenceIndex() throws EventParsingException {
        if (!parsed) parse();
        if (!initializedEventSequenceIndex) {
            HierarchyEventData overallData = new HierarchyEventData();
            //we keep the HierarchyEventData for this event the same by giving setEventSequenceIndex the same value
            //over and over again. As per the HEDs implementation, they can only be equal or not-assigned.
            for (HierarchyEventData curr : rootMcDefsToHierarchyEventData.values())
                overallData.setEventSequenceIndex(curr.getEventSequenceIndex());
            eventSequenceIndex = overallData.getEventSequenceIndex();
            initializedEventSequenceIndex = true;
        }
        // Same fallback as the hierarchy instance ID: the instance transfer metadata answers when
        // no filter supplied a sequence index.
        return eventSequenceIndex != null ? eventSequenceIndex : wpsInstanceTransferMetadata.getEventSequenceIndex();
    }
    
    /**
     * Unlike getHierarchyInstanceId this never triggers parse() and has no metadata fallback. It
     * shares the cached field and flag with getHierarchyInstanceId.
     */
    public String getHierarchyInstanceId_noParse() throws EventParsingException {
        if (!initializedHierarchyInstanceId) {
            HierarchyEventData overallData = new HierarchyEventData();
            //we keep the HierarchyEventData for this event the same by giving setHierarchyInstanceId the same value
            //over and over again. As per the HEDs implementation, they can only be equal or not-assigned.
            for (HierarchyEventData curr : rootMcDefsToHierarchyEventData.values())
                overallData.setHierarchyInstanceId(curr.getHierarchyInstanceId());
            hierarchyInstanceId = overallData.getHierarchyInstanceId();
            initializedHierarchyInstanceId = true;
        }  
        return hierarchyInstanceId;
    }
    
    /**
     * Reports only what the filters have set so far. It returns false before parse() has run.
     */
    public boolean isForThisModel_noParse() throws EventParsingException {
        return forThisModel;
    }
    
    /**
     * Never triggers parse() and has no metadata fallback. It shares its cache with
     * getEventSequenceIndex.
     */
    public String getEventSequenceIndex_noParse() throws EventParsingException {
        if (!initializedEventSequenceIndex) {
            HierarchyEventData overallData = new HierarchyEventData();
            //we keep the HierarchyEventData for this event the same by giving setEventSequenceIndex the same value
            //over and over again. As per the HEDs implementation, they can only be equal or not-assigned.
            for (HierarchyEventData curr : rootMcDefsToHierarchyEventData.values())
                overallData.setEventSequenceIndex(curr.getEventSequenceIndex());
            eventSequenceIndex = overallData.getEventSequenceIndex();
            initializedEventSequenceIndex = true;
        }
        return eventSequenceIndex;
    }

    public String getCreationTime() throws EventParsingException {
        if (!parsed) parse();
        if (!initializedCreationTime) {
            HierarchyEventData overallData = new HierarchyEventData();
            //we keep the HierarchyEventData for this event the same by giving setCreationTime the same value
            //over and over again. As per the HEDs implementation, they can only be equal or not-assigned.
            for (HierarchyEventData curr : rootMcDefsToHierarchyEventData.values())
                overallData.setCreationTime(curr.getCreationTime());
            creationTime = overallData.getCreationTime();
            initializedCreationTime = true;
        }
        return creationTime;
    }


    public boolean isForThisModel() throws EventParsingException {
        if (!parsed) parse();
        // A false result from the filters defers to the instance transfer metadata; a true result
        // is returned without consulting it.
        return forThisModel ? forThisModel : wpsInstanceTransferMetadata.isForThisModel();
    }
    
    public List<Integer> getMatchingInboundEventDefinitions(String mcDef) throws EventParsingException {
        if (!parsed) parse();
        // Returns null for a definition that is not one of the keys put in the constructor.
        // Otherwise it returns the internal list itself, not a copy.
        return mcDefsToMatchingInboundEventDefs.get(mcDef);
    }
    
    public InstanceTransferMetadata getInstanceTransferMetadata() throws EventParsingException {
    	return wpsInstanceTransferMetadata;
    }
    
    /*
     * This method is the core method that does parsing. Methods with names that start with
     * filter_ are in fact filters that handle individual event formats. They are used
     * by the parse method to identify events, and will fill in information about the
     * hierarchy instance as it becomes available.
     */
    public void parse() throws EventParsingException {
        final String METHOD = "parse";
        //quicker return if already parsed.
        if (parsed) return;
        try {
            // The level check comes first so that the full event content is turned into a string
            // only when FINE logging is on.
            if (getLogger().isLoggable(Level.FINE)) {
                getLogger().logp(Level.FINE, getLoggerName(), METHOD, "parsing event\n" + xmlDocumentFragment.getContentAsString());
            }
            final long t0 = System.nanoTime();
            //first, prepare the xml document fragment. This makes the document usable by an XPath expression.
            if (!prepared) {
                xmlDocumentFragment.prepare(getXPathCompiler());
            }
            this.filter_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessENTRY();
            this.filter_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessEXIT();
            this.filter_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessTERMINATED();
            this.filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementENTRY();
            this.filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementEXIT();
            this.filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED();
            this.filter_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY();
            this.filter_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT();
            this.filter_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY();
            this.filter_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT();
            this.filter_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleENTRY();
            this.filter_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleEXIT();
            this.filter_MC_IncidentProblemManagementProcess_IE_Fix_TroubleENTRY();
            this.filter_MC_IncidentProblemManagementProcess_IE_Fix_TroubleEXIT();
            this.filter_MC_IncidentProblemManagementProcess_IE_VerifyTroubleENTRY();
            this.filter_MC_IncidentProblemManagementProcess_IE_VerifyTroubleEXIT();
            this.filter_MC_IncidentProblemManagementProcess_IE_Close_TroubleENTRY();
            this.filter_MC_IncidentProblemManagementProcess_IE_Close_TroubleEXIT();
            this.filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyENTRY();
            this.filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyEXIT();
            this.filter_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleASSIGNED();
            this.filter_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleCREATED();
            this.filter_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessENTRY();
            this.filter_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessEXIT();
            this.filter_MC_EnrichNetworkTroubleProcess_IE_Execute_TestENTRY();
            this.filter_MC_EnrichNetworkTroubleProcess_IE_Execute_TestEXIT();
            this.filter_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyENTRY();
            this.filter_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyEXIT();
            this.filter_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessENTRY();
            this.filter_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessEXIT();
            this.filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleENTRY();
            this.filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleEXIT();
            this.filter_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianASSIGNED();
            this.filter_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianCREATED();
            this.filter_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianEXIT();
            this.filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyENTRY();
            this.filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyEXIT();
            // The time-based trigger runs last. When it matches, it writes specifiedEventId and
            // creationTime directly and marks them initialized, so the per-hierarchy merge is not
            // used for them.
            this.filter_TimeBasedTrigger();
            // parsed is set only after every filter has completed. If one throws, the next call
            // runs all filters again, and values the earlier run already stored are accepted
            // because they repeat.
            parsed = true;
            final long t1 = System.nanoTime();
            //PMI stuff: records the parsing duration
            PmiHelper.getDurationStat(stats, 2).add(t1 - t0);
        } catch (Throwable t) {
            throw new EventParsingException(t);
        }
    }
    
    /**
     * Prepares the xml document fragment so that it can be queried by XPath expressions.
     */
    protected void prepare() throws EventParsingException {
        // prepared becomes true only when prepare succeeds, so after a failure the next query
        // tries again.
        if (prepared) return;
        try {
            xmlDocumentFragment.prepare(getXPathCompiler());
            prepared = true;
        } catch (Throwable t) {
            throw new EventParsingException(t);
        }
    }
    
    public <R> R getScalarValueOf(String absoluteXPath, String namespaceMappingContextKey, Class<R> valueType) throws EventParsingException {
        //if the document is not yet prepared, do so.
        if (!prepared) {
            prepare();
        }
        return xmlDocumentFragment.getScalarValueOf(absoluteXPath, namespaceMappingContextKey, valueType);
    }
    
    public <R> List<R> getValueOf(String absoluteXPath, String namespaceMappingContextKey, Class<R> valueType) throws EventParsingException {
        //if the document is not yet prepared, do so.
        if (!prepared) {
            prepare();
        }
        return xmlDocumentFragment.getValueOf(absoluteXPath, namespaceMappingContextKey, valueType);
    }
    
    /**
     * PADDING[i] holds 20 - i zeros, so prefixing PADDING[n] to an n-character digit string gives
     * exactly 20 characters; the last entry is empty for input that is already 20 long.
     */
    protected static final String[] PADDING = {"00000000000000000000",
                                               "0000000000000000000",
                                               "000000000000000000",
                                               "00000000000000000",
                                               "0000000000000000",
                                               "000000000000000",
                                               "00000000000000",
                                               "0000000000000",
                                               "000000000000",
                                               "00000000000",
                                               "0000000000",
                                               "000000000",
                                               "00000000",
                                               "0000000",
                                               "000000",
                                               "00000",
                                               "0000",
                                               "000",
                                               "00",
                                               "0",
                                               ""};


    /**
     * Pads a value used for creation of sequence ids. Returns null if toPad is null. Returns 20 zeros if length is 0. If the first character is "-", the
     * result is "-" followed by the digits prepended with enough 0's to make the resulting string have 21 characters. If the first character is "+", the
     * sign is dropped and the digits are prepended with enough 0's to make the result 20 characters long. Otherwise the value is prepended with enough 0's
     * to bring the length of the resulting string to 20.
     */
    protected String padSequenceID(String toPad) {
        if (toPad == null) return null;
        // Empty input is treated like the number zero and padded to 20 zeros.
        if (toPad.length() == 0) return PADDING[0];
        if (toPad.charAt(0) == '-') {
            // The sign is not counted as a digit. Example: "-45" has length 3, PADDING[2] is 18
            // zeros, giving "-" + 18 zeros + "45", 21 characters. A lone "-" gives "-" followed by
            // 20 zeros.
            return "-" + PADDING[toPad.length() - 1] + toPad.substring(1);
        }
        if (toPad.charAt(0) == '+') {
            // The '+' is dropped, so "+7" becomes 19 zeros + "7", the same 20 characters that "7"
            // gives.
            return "" + PADDING[toPad.length() - 1] + toPad.substring(1);
        }
        // Example: "123" has length 3, PADDING[3] is 17 zeros, giving "00000000000000000123". For
        // equal-width digit strings, lexical order then matches numeric order. Unsigned input
        // longer than 20 characters indexes past PADDING and throws
        // ArrayIndexOutOfBoundsException.
        return "" + PADDING[toPad.length()] + toPad;
    }
    
    


    private void filter_TimeBasedTrigger() throws EventParsingException {
        final String METHOD = "filter_TimeBasedTrigger";
        //filter for time based trigger
        if ("com_ibm_wbimonitor_observationmgr_OnTimeEvent".equals(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class))) {
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for TimeBasedTrigger matched!");
            }
            // Only the event ID and creation time come from a trigger. The hierarchy instance ID
            // and sequence index stay with the hierarchy data or the metadata fallback.
            forThisModel = true;
            specifiedEventId = getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);
            creationTime = getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class);            
            initializedSpecifiedEventId = true;
            initializedCreationTime = true;
        } else if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for time based triggers did NOT match!");
        }
    }

}
