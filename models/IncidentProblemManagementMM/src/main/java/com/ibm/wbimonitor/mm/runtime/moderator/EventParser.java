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
import static com.ibm.wbimonitor.mm.runtime.Constants.constant17;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant18;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant19;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant20;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant21;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant22;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant23;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant24;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant25;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant31;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant32;
import static com.ibm.wbimonitor.mm.runtime.Constants.constant33;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import java.net.URI;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import java.util.ArrayList;

/**
 * This is the generated implementation of <code>EventParser</code>. The goal is to extract as much information as possible out of a given event.
 * In this case, information is extracted that can help determine the hierarchy instance ID and sequence index for the new event.
 *
 * Parses incoming Common Base Events, records which inbound event definitions of the
 * monitoring contexts they match and collects the hierarchy event data of the root contexts.
 *
 * Generated Event Parser Class
 *
 * Holds one filter method per inbound event definition. Each filter tests the current event
 * against the definition. On a match it records the definition id under the monitoring context,
 * flags the event as belonging to this model, and derives the root instance and sequence ids. It
 * then copies the event id and creation time into the root's hierarchy data.
 *
 * Per-event parser: each filter_ method tests the parsed event and, on a match, records the
 * inbound event definition id and the root hierarchy data under the key
 * "INCIDENTPROBLEMMANAGEMENTPROCESS".
 *
 * Each filter method tests the current event and, on a match, records the number of the matching
 * inbound event definition under its key. It then fills in the hierarchy data held for that root
 * key.
 *
 * Tests one incoming event against each inbound event definition of the model. A match records the
 * definition's number, marks the event as belonging to this model, and captures the event's id and
 * creation time for the root monitoring context.
 *
 * Parses incoming events and matches them against the inbound event
 * definitions of the monitoring contexts.
 *
 * For each event type of IncidentProblemManagementProcess there is a pair of handlers: one stores
 * the event sequence index, the other the hierarchy instance ID, both in the HierarchyEventData of
 * the same root entry. Every handler passes the same model identifier string to getScalarValueOf.
 *
 * Fills the hierarchy data of the INCIDENTPROBLEMMANAGEMENTPROCESS root for the Detect_Trouble and
 * Enrich_Trouble entry and exit events. For each event, one method sets the event sequence index
 * and the other sets the hierarchy instance ID. The ENTRY and EXIT variants have identical bodies,
 * so any change to a path or to the key format has to be repeated in every one of them.
 *
 * Fills the hierarchy event data of the root context "INCIDENTPROBLEMMANAGEMENTPROCESS" from an
 * incoming event. Each ENTRY or EXIT event has a matching pair of methods that differ only in
 * their name, so a change to one pair has to be made to all of them.
 *
 * Reads scalar values from Common Base Event XML through XPath paths. It stores a sequence index
 * and a hierarchy instance ID on the HierarchyEventData for the root entry. Each ENTRY/EXIT pair
 * has its own methods, but all of them read the same paths and write the same entry.
 *
 * Parser for the IncidentProblemManagement model. Each event-specific method derives one value
 * from the event XML and stores it on the HierarchyEventData registered under that method's root
 * MC key.
 *
 * Fills the hierarchy event data for the EnrichNetworkTroubleProcess monitoring context from a
 * Common Base Event. It derives a sequence index from the event point counters and a hierarchy
 * instance ID from the event header.
 *
 * Fills the per-root entries of rootMcDefsToHierarchyEventData with a sequence index and a
 * hierarchy instance id read from Common Base Event XML. The methods come in ENTRY/EXIT pairs per
 * monitoring context, and within a pair the code differs only in the METHOD name used for logging,
 * so a change to one normally belongs in both.
 *
 * Fills a HierarchyEventData entry, keyed by root monitoring context definition, from values read
 * out of the event by XPath paths. The methods come in pairs per event, one for the sequence index
 * and one for the instance id, and all of them write to the VERIFYNETWORKTROUBLEPROCESS entry.
 *
 * Extracts hierarchy data from Common Base Event XML for one model. Each private handler below
 * evaluates fixed XPath paths against the current event and writes the result into the
 * HierarchyEventData entry of its root monitoring context. The handlers return nothing; they work
 * only through that entry.
 *
 * Holds the namespace maps and XPath contexts used to read Common Base Event XML, and compiles
 * every path once when the class is loaded. Static fields and blocks run in textual order, so each
 * map is filled before the context built from it.
 */
@SuppressWarnings("unused")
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
    
    private static volatile StatsInstance stats = null;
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
            initializedHierarchyInstanceId = parsed;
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
            initializedEventSequenceIndex = parsed;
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

    /**
     * Only a matching filter sets this, and only to true; nothing here sets it back, so once any
     * filter matches it stays true for this parser.
     */


    /**
     * Keyed by monitoring context definition. Each list collects the numbers of the inbound event
     * definitions whose filters matched, 1 to 5 for INCIDENTPROBLEMMANAGEMENTPROCESS. The filters
     * add to the list without creating it, so the key must already map to a list or the add throws
     * NullPointerException.
     */


    /**
     * Same precondition as the map above: the filters call setters on the
     * INCIDENTPROBLEMMANAGEMENTPROCESS entry without a null check.
     */


    /**
     * Filter for inbound event definition 1. It matches when event nature equals constant17, the
     * BPC event code equals constant18, and the process template name and valid-from equal
     * constant19 and constant20. On a match it records definition 1, sets forThisModel and fills
     * the root context's hierarchy data; on a miss it changes nothing.
     */
    protected void filter_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessENTRY() throws EventParsingException {
        final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessENTRY";
        // The four comparisons are joined with Java &&, so they run left to right and stop at the
        // first false; later XPath lookups are skipped once the event nature differs. These paths
        // have no positional predicate, unlike the [1] paths used for the event id and creation
        // time below.
        if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant17)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant18)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant19)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant20)).toBoolean())).toBoolean()) {
            // Matches log at FINER and misses at FINEST, so tracing misses needs the finer level.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for IncidentProblemManagementProcessENTRY matched!");
            }
            // The number identifies this filter's inbound event definition. Every filter adds its
            // own number, so one event can leave several numbers here. For example, an event with
            // nature constant17 that passes both this filter and the bpelId-based ENTRY filter
            // adds 1 and 4.
            this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(1);
            this.forThisModel = true;
            // These run only after the match is recorded. If either throws, the definition number
            // and forThisModel stay set, while the event id and creation time below are not
            // written.
            getRootInstanceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessENTRY_1();
            getSequenceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessENTRY_1();
            // Every filter reads the same two attributes of the first CommonBaseEvent, so when
            // several filters match, the later writes repeat the same values.
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        } else {
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for IncidentProblemManagementProcessENTRY did NOT match!");
            }
        }
    }

    /**
     * Filter for inbound event definition 2. It uses the same template checks as definition 1,
     * with event nature constant21 and event code constant22.
     */
    protected void filter_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessEXIT() throws EventParsingException {
        final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessEXIT";
        if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant21)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant22)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant19)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant20)).toBoolean())).toBoolean()) {
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for IncidentProblemManagementProcessEXIT matched!");
            }
            this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(2);
            this.forThisModel = true;
            getRootInstanceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessEXIT_2();
            getSequenceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessEXIT_2();
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        } else {
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for IncidentProblemManagementProcessEXIT did NOT match!");
            }
        }
    }

    /**
     * Filter for inbound event definition 3. It uses the same template checks, with event nature
     * constant23 and event code constant24.
     */
    protected void filter_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessTERMINATED() throws EventParsingException {
        final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessTERMINATED";
        if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant23)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant24)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant19)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant20)).toBoolean())).toBoolean()) {
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for IncidentProblemManagementProcessTERMINATED matched!");
            }
            this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(3);
            this.forThisModel = true;
            getRootInstanceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessTERMINATED_3();
            getSequenceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessTERMINATED_3();
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        } else {
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for IncidentProblemManagementProcessTERMINATED did NOT match!");
            }
        }
    }

    /**
     * Filter for inbound event definition 4. Unlike definitions 1 to 3, it tests bpc:bpelId
     * against constant25 instead of the BPC event code. It shares event nature constant17 and the
     * template checks with definition 1.
     */
    protected void filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementENTRY() throws EventParsingException {
        final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementENTRY";
        if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant17)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant25)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant19)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant20)).toBoolean())).toBoolean()) {
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Incident and Problem ManagementENTRY matched!");
            }
            this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(4);
            this.forThisModel = true;
            getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementENTRY_4();
            getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementENTRY_4();
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        } else {
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Incident and Problem ManagementENTRY did NOT match!");
            }
        }
    }

    /**
     * Filter for inbound event definition 5. It combines the bpelId test of definition 4 with the
     * event nature constant21 used by definition 2.
     */
    protected void filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementEXIT() throws EventParsingException {
        final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementEXIT";
        if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant21)).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant25)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant19)).toBoolean())).toBoolean() && fnBoolean(generalCompEq(xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), constant20)).toBoolean())).toBoolean()) {
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Incident and Problem ManagementEXIT matched!");
            }
            this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(5);
            this.forThisModel = true;
            getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementEXIT_5();
            getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementEXIT_5();
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        } else {
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Incident and Problem ManagementEXIT did NOT match!");
            }
        }
    }

	/**
	 * <code>true</code> when the event being parsed matches one or more of the inbound event definitions for this model.
	 */


	/**
	 * <code>mcDefsToMatchingInboundEventDefs</code> records, on a per model context basis, the unique inbound event definition Ids that match the event being parsed.
	 */


	/**
	 * <code>rootMcDefsToHierarchyEventData</code> records, on a per model context Id basis, the hierarchy event data of the event being parsed
	 */


	/**
     * Generated <code>filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED</code> method for supported inbound event pattern.
     *
     * <br>
     * <h3>Inbound Event Unique Definition Id</h3>
     * 6 <br><br>
     * <h3>Filters</h3>
     * <ul>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom</code>, Operator: equal</li>
     * </ul>
     */
	protected void filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED()
			throws EventParsingException {
		// METHOD is passed to logp as the source method name, so it has to follow any rename of
		// this method.
		final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED";

		// All four tests must hold for a match, and each && short-circuits. Once one test fails,
		// the later XPath lookups on the event are not run. The tests are checked in this order:
		// eventNature, bpelId, processTemplateName, processTemplateValidFrom. These filter paths
		// carry no position, unlike the [1] paths used after a match.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant26)).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant25)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
								Constants.constant19)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant20)).toBoolean())).toBoolean()) {
			// The level check skips the logp call when FINER is off. A match is reported at FINER,
			// while a miss is logged only at FINEST.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Incident and Problem ManagementWI_CREATED matched!");
			}
			// The map must already hold a list under this key, because HashMap.get returns null
			// for a missing key and this add would then throw NullPointerException. The list
			// accepts repeats, so id 6 appears once only if this filter runs once per parsed
			// event. The id is added, and forThisModel set, before the hierarchy lookups below. An
			// EventParsingException thrown by those lookups therefore leaves the match already
			// recorded.
			mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(6);

			// Mark the event as belonging to this model
			forThisModel = true;

			// Identify/store the hierarchy event data for the matched root event pattern
			getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED_6();
			getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED_6();
			// The entry for this key must exist by the time the setters run, or get returns null
			// and the call throws. Both the event id and the creation time come from the first
			// CommonBaseEvent in the envelope, since XPath positions start at 1.
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			// The creation time is read with String.class and stored as the attribute text,
			// without being parsed here.
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Incident and Problem ManagementWI_CREATED did NOT match!");
			}
		}
	}

	/**
     * Generated <code>filter_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY</code> method for supported inbound event pattern.
     *
     * <br>
     * <h3>Inbound Event Unique Definition Id</h3>
     * 7 <br><br>
     * <h3>Filters</h3>
     * <ul>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom</code>, Operator: equal</li>
     * </ul>
     */
	protected void filter_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY()
			throws EventParsingException {
		final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY";

		// This has the same shape as the filter for id 6; only the eventNature and bpelId
		// constants differ. All five filters compare processTemplateName with constant19 and
		// processTemplateValidFrom with constant20, so a change to either has to be made in every
		// filter. Id 7 shares bpelId constant27 with id 8 and eventNature constant17 with id 9.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant17)).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant27)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
								Constants.constant19)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant20)).toBoolean())).toBoolean()) {
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Detect TroubleENTRY matched!");
			}
			// The same precondition holds as for id 6: a list must already exist under this key,
			// or the add throws NullPointerException.
			mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(7);

			// Mark the event as belonging to this model
			forThisModel = true;

			// Identify/store the hierarchy event data for the matched root event pattern
			getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY_7();
			getSequenceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY_7();
			// As for id 6, the hierarchy entry must exist here, and the id and creation time are
			// taken from the first CommonBaseEvent.
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Detect TroubleENTRY did NOT match!");
			}
		}
	}

	/**
     * Generated <code>filter_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT</code> method for supported inbound event pattern.
     *
     * <br>
     * <h3>Inbound Event Unique Definition Id</h3>
     * 8 <br><br>
     * <h3>Filters</h3>
     * <ul>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom</code>, Operator: equal</li>
     * </ul>
     */
	protected void filter_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT()
			throws EventParsingException {
		final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT";

		// This differs from the filter for id 7 only in the eventNature constant, which is
		// constant21 here, with the same bpelId constant27.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant21)).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant27)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
								Constants.constant19)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant20)).toBoolean())).toBoolean()) {
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Detect TroubleEXIT matched!");
			}
			// A list must already exist under this key. The id is recorded before the hierarchy
			// lookups, so it stays recorded if they throw.
			mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(8);

			// Mark the event as belonging to this model
			forThisModel = true;

			// Identify/store the hierarchy event data for the matched root event pattern
			getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT_8();
			getSequenceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT_8();
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Detect TroubleEXIT did NOT match!");
			}
		}
	}

	/**
     * Generated <code>filter_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY</code> method for supported inbound event pattern.
     *
     * <br>
     * <h3>Inbound Event Unique Definition Id</h3>
     * 9 <br><br>
     * <h3>Filters</h3>
     * <ul>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom</code>, Operator: equal</li>
     * </ul>
     */
	protected void filter_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY()
			throws EventParsingException {
		final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY";

		// This differs from the filter for id 7 only in the bpelId constant, which is constant28
		// here, with the same eventNature constant17.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant17)).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant28)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
								Constants.constant19)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant20)).toBoolean())).toBoolean()) {
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Enrich TroubleENTRY matched!");
			}
			// A list must already exist under this key, or the add throws NullPointerException.
			mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(9);

			// Mark the event as belonging to this model
			forThisModel = true;

			// Identify/store the hierarchy event data for the matched root event pattern
			getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY_9();
			getSequenceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY_9();
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Enrich TroubleENTRY did NOT match!");
			}
		}
	}

	/**
     * Generated <code>filter_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT</code> method for supported inbound event pattern.
     *
     * <br>
     * <h3>Inbound Event Unique Definition Id</h3>
     * 10 <br><br>
     * <h3>Filters</h3>
     * <ul>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName</code>, Operator: equal</li>
     *   <li>Event Element: <code>cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom</code>, Operator: equal</li>
     * </ul>
     */
	protected void filter_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT()
			throws EventParsingException {
		final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT";

		// This differs from the filter for id 9 only in the eventNature constant (constant21), and
		// from id 8 only in the bpelId constant (constant28).
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
								XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant21)).toBoolean()
								&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
										Constants.constant28)).toBoolean())).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
								Constants.constant19)).toBoolean())).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant20)).toBoolean())).toBoolean()) {
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Enrich TroubleEXIT matched!");
			}
			// A list must already exist under this key. Every filter that matches adds its own id
			// to this same list, so one event can leave several ids in it.
			mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(10);

			// Mark the event as belonging to this model
			forThisModel = true;

			// Identify/store the hierarchy event data for the matched root event pattern
			getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT_10();
			getSequenceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT_10();
			// The hierarchy entry must exist here as well. If another filter also matched the same
			// event, it sets the same two values from the same first CommonBaseEvent.
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Enrich TroubleEXIT did NOT match!");
			}
		}
	}

  //
  //Set once any inbound event filter of this model has matched.


  //
  //In each matching model containing matching inbound events, the ids of the matching event
  //definitions.


  //
  //Hierarchy event data for each root monitoring context definition.


  /**
   * Definition id 11. It matches when eventNature equals constant17 and bpelId equals constant29,
   * together with the shared template name (constant19) and validFrom (constant20). The EXIT
   * filter for the same activity differs only in comparing eventNature with constant21.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleENTRY() throws EventParsingException {

    // The method name is passed to logp as the source method so that log records name this filter.
    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleENTRY";

    // Four equality tests joined by &&, which short-circuits: the bpelId, template name and
    // template validFrom paths are read only while every earlier test has matched. The nested
    // fnBoolean(new XsBoolean(...)) wrappers return the same truth value as a plain && chain.
    if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant17)).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant29)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
      // Guarded so that nothing is logged unless FINER is enabled. A match is logged at FINER and
      // a miss only at FINEST, the finer level.
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Diagnose TroubleENTRY matched!");
      }
      // Both maps must already hold an entry under "INCIDENTPROBLEMMANAGEMENTPROCESS" before any
      // filter runs. They start empty here, so a missing entry makes get return null and this add
      // throw NullPointerException. The list accepts duplicates, so running the same filter twice
      // on one event records id 11 twice.
      this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(Integer.valueOf(11));
      // Only ever set to true in this class, so one matching filter marks the whole event as
      // belonging to this model.
      forThisModel = true;
      // The return values of these two calls are discarded, so they are called only for their
      // effects.
      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleENTRY_11();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleENTRY_11();
      // Event id and creation time are read from CommonBaseEvent[1], the first event in the batch.
      // The filter tests themselves use paths without that index. Every matching filter writes
      // into the same root entry, so the last filter to match sets these values.
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    } else {
      // A non-match changes no state. The maps and forThisModel keep whatever earlier filters set.
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Diagnose TroubleENTRY did NOT match!");
      }
    }
  }

  /**
   * Definition id 12. It uses the same bpelId (constant29) as id 11 and tells the two apart only
   * by eventNature equal to constant21.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleEXIT() throws EventParsingException {

    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleEXIT";

    if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant21)).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant29)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Diagnose TroubleEXIT matched!");
      }
      // Ids 11 to 15 identify the definitions in this list, one per filter. A new filter needs its
      // own id here, matching the suffix of its getRootInstanceID and getSequenceID helpers.
      this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(Integer.valueOf(12));
      forThisModel = true;
      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleEXIT_12();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleEXIT_12();
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    } else {
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Diagnose TroubleEXIT did NOT match!");
      }
    }
  }

  /**
   * Definition id 13. It matches eventNature constant17 with bpelId constant30, so Fix Trouble is
   * identified by constant30 and Diagnose Trouble by constant29.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_Fix_TroubleENTRY() throws EventParsingException {

    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Fix_TroubleENTRY";

    if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant17)).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant30)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Fix TroubleENTRY matched!");
      }
      this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(Integer.valueOf(13));
      forThisModel = true;
      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleENTRY_13();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleENTRY_13();
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    } else {
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Fix TroubleENTRY did NOT match!");
      }
    }
  }

  /**
   * Definition id 14. It matches eventNature constant21 with bpelId constant30.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_Fix_TroubleEXIT() throws EventParsingException {

    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Fix_TroubleEXIT";

    if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant21)).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant30)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Fix TroubleEXIT matched!");
      }
      this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(Integer.valueOf(14));
      forThisModel = true;
      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleEXIT_14();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleEXIT_14();
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    } else {
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Fix TroubleEXIT did NOT match!");
      }
    }
  }

  /**
   * Definition id 15. It matches eventNature constant17 with bpelId constant31. Unlike the other
   * two activities, this one has only an ENTRY filter in this class.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_VerifyTroubleENTRY() throws EventParsingException {

    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_VerifyTroubleENTRY";

    if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant17)).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant31)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant19)).toBoolean())).toBoolean()
        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant20)).toBoolean())).toBoolean()) {
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for VerifyTroubleENTRY matched!");
      }
      this.mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(Integer.valueOf(15));
      forThisModel = true;
      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleENTRY_15();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleENTRY_15();
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    } else {
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for VerifyTroubleENTRY did NOT match!");
      }
    }
  }

  /**
   * Set true by any matching filter and never cleared by these methods, so one match keeps it true
   * for the rest of this parser's life.
   */

  
  // map of mc_def_name to the list of inbound event definitions identified as matching that mc_def

  // map of mc_def_name to the hierarchy event data for the top-level mc_parent_def match 


  
  /**
   * Matches the VerifyTrouble EXIT event and records it as inbound event definition 16. Both maps
   * must already hold an entry for "INCIDENTPROBLEMMANAGEMENTPROCESS", since Map.get returns null
   * for a missing key and the calls on it would throw NullPointerException.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_VerifyTroubleEXIT() 
    throws EventParsingException {
    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_VerifyTroubleEXIT";
    
    // All four fields must equal their constants: eventNature, bpelId, processTemplateName and
    // processTemplateValidFrom. The nested fnBoolean/XsBoolean wrappers turn each Java boolean
    // into an XPath boolean and back, so the result is a plain AND. Because && stops at the first
    // mismatch, later fields are not read once one fails. All five filters share constant19 and
    // constant20. The ENTRY and EXIT filters of one activity share a bpelId constant and differ
    // only in eventNature: constant17 for ENTRY, constant21 for EXIT.
    if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant21)).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant31)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant19)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant20)).toBoolean())).toBoolean()) {
    
      // A match is logged at FINER and a miss at FINEST; the isLoggable guard skips the logp call
      // when that level is off.
      if( getLogger().isLoggable( WsLevel.FINER ))
        getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for VerifyTroubleEXIT matched!" );

      // there was a match, so add the data to the data structures
      mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(16);
      // The id and flag are recorded before the id getters run, so if one of those throws
      // EventParsingException the match is already recorded.
      forThisModel = true;

      // The _16 suffix matches the definition id added above; keep both in step if either changes.
      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleEXIT_16();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleEXIT_16();

      // Reads CommonBaseEvent[1], the first event in the envelope, while the filter tested
      // unindexed paths. Every matching filter writes the same two values from the same paths to
      // the same root entry, so several matches on one event give the same result.
      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(
           getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(
          getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));                         
    } else {
      if( getLogger().isLoggable( WsLevel.FINEST ))
        getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for VerifyTroubleEXIT did NOT match!" );
      
      // there was no match, so do nothing.
    }
  }
  
  /**
   * Matches the Close Trouble ENTRY event (eventNature constant17, bpelId constant32) and records
   * it as definition 17. It has the same map preconditions as the VerifyTrouble filter.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_Close_TroubleENTRY() 
    throws EventParsingException {
    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Close_TroubleENTRY";
    
    if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant17)).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant32)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant19)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant20)).toBoolean())).toBoolean()) {
    
      if( getLogger().isLoggable( WsLevel.FINER ))
        getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for Close TroubleENTRY matched!" );

      // there was a match, so add the data to the data structures
      mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(17);
      // Set before the _17 id getters run, as in the other filters.
      forThisModel = true;

      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleENTRY_17();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleENTRY_17();

      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(
           getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(
          getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));                         
    } else {
      if( getLogger().isLoggable( WsLevel.FINEST ))
        getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Close TroubleENTRY did NOT match!" );
      
      // there was no match, so do nothing.
    }
  }
  
  /**
   * Matches the Close Trouble EXIT event (eventNature constant21, bpelId constant32) and records
   * it as definition 18. It differs from the Close Trouble ENTRY filter only in the eventNature
   * constant.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_Close_TroubleEXIT() 
    throws EventParsingException {
    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Close_TroubleEXIT";
    
    if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant21)).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant32)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant19)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant20)).toBoolean())).toBoolean()) {
    
      if( getLogger().isLoggable( WsLevel.FINER ))
        getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for Close TroubleEXIT matched!" );

      // there was a match, so add the data to the data structures
      mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(18);
      // Set before the _18 id getters run, as in the other filters.
      forThisModel = true;

      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleEXIT_18();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleEXIT_18();

      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(
           getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(
          getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));                         
    } else {
      if( getLogger().isLoggable( WsLevel.FINEST ))
        getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Close TroubleEXIT did NOT match!" );
      
      // there was no match, so do nothing.
    }
  }
  
  /**
   * Matches the Incident and Problem Management Reply ENTRY event (eventNature constant17, bpelId
   * constant33) and records it as definition 19. It has the same map preconditions as the other
   * filters.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyENTRY() 
    throws EventParsingException {
    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyENTRY";
    
    if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant17)).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant33)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant19)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant20)).toBoolean())).toBoolean()) {
    
      if( getLogger().isLoggable( WsLevel.FINER ))
        getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for Incident and Problem Management ReplyENTRY matched!" );

      // there was a match, so add the data to the data structures
      mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(19);
      // Set before the _19 id getters run, as in the other filters.
      forThisModel = true;

      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyENTRY_19();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyENTRY_19();

      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(
           getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(
          getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));                         
    } else {
      if( getLogger().isLoggable( WsLevel.FINEST ))
        getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Incident and Problem Management ReplyENTRY did NOT match!" );
      
      // there was no match, so do nothing.
    }
  }
  
  /**
   * Matches the Incident and Problem Management Reply EXIT event (eventNature constant21, bpelId
   * constant33) and records it as definition 20. It differs from the Reply ENTRY filter only in
   * the eventNature constant.
   */
  protected void filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyEXIT() 
    throws EventParsingException {
    final String METHOD = "filter_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyEXIT";
    
    if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant21)).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant33)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant19)).toBoolean())).toBoolean()
          && fnBoolean(
      generalCompEq( 
          xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", 
            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
          constant20)).toBoolean())).toBoolean()) {
    
      if( getLogger().isLoggable( WsLevel.FINER ))
        getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for Incident and Problem Management ReplyEXIT matched!" );

      // there was a match, so add the data to the data structures
      mcDefsToMatchingInboundEventDefs.get("INCIDENTPROBLEMMANAGEMENTPROCESS").add(20);
      // Set before the _20 id getters run, as in the other filters.
      forThisModel = true;

      getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyEXIT_20();
      getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyEXIT_20();

      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setSpecifiedEventId(
           getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setCreationTime(
          getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));                         
    } else {
      if( getLogger().isLoggable( WsLevel.FINEST ))
        getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Incident and Problem Management ReplyEXIT did NOT match!" );
      
      // there was no match, so do nothing.
    }
  }

    /**
     * Starts false, and the filters only ever set it to true. A filter that misses leaves it as it
     * was, so one match is enough to keep it set.
     */


    /**
     * The filters read this map but never add keys to it. Each key they use (FIX_NETWORK_TROUBLE,
     * ENRICHNETWORKTROUBLEPROCESS) must already hold a list before a filter runs, or get returns
     * null and add throws NullPointerException.
     */

    /**
     * The same rule applies here: a missing root key makes get return null, and the setter call
     * then throws NullPointerException.
     */


	/*******************************************
	 * Monitor model specific filters
	 *******************************************/

	/** Filter incoming events against the event definition. */
	protected void filter_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleASSIGNED() throws EventParsingException {
		// The four tests are joined with Java's short-circuit &&, innermost first: eventNature,
		// then bpelId, then processTemplateName, then processTemplateValidFrom. A failed test
		// skips the later path lookups and any EventParsingException they could throw, so
		// reordering changes which lookups run.
		final String METHOD = "filter_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleASSIGNED";
		// top-level filter
		if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant34)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant35)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant36)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant37)).toBoolean()
		)).toBoolean()
		) {
			// Matches log at FINER, while misses log only at the finer FINEST level.
			if(getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Fix Network TroubleASSIGNED matched!");
			// Filters are not exclusive. When more than one filter matches the same event, each
			// one appends its own number to the list for its key.
			mcDefsToMatchingInboundEventDefs.get("FIX_NETWORK_TROUBLE").add(21);
			forThisModel = true;

			// Each matching filter calls the pair of getters whose names end with the number it
			// just recorded (21 here).
			getRootInstanceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleASSIGNED_21();
			getSequenceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleASSIGNED_21();

			// Get specified event id
			rootMcDefsToHierarchyEventData.get("FIX_NETWORK_TROUBLE").setSpecifiedEventId
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			// Both values are read from the first CommonBaseEvent. Every filter reads the same two
			// paths, so a later match for the same root key writes values from the same paths
			// again.
			rootMcDefsToHierarchyEventData.get("FIX_NETWORK_TROUBLE").setCreationTime
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Fix Network TroubleASSIGNED did NOT match!");
		}
	}

	/** Filter incoming events against the event definition. */
	protected void filter_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleCREATED() throws EventParsingException {
		// This uses the same bpelId, template name and validity constants as the ASSIGNED filter.
		// Only the eventNature constant differs (constant38 instead of constant34).
		final String METHOD = "filter_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleCREATED";
		// top-level filter
		if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant38)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant35)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant36)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant37)).toBoolean()
		)).toBoolean()
		) {
			if(getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Fix Network TroubleCREATED matched!");
			// The number is 22 here, so an event matching both Fix Network Trouble filters leaves
			// 21 and 22 in the FIX_NETWORK_TROUBLE list.
			mcDefsToMatchingInboundEventDefs.get("FIX_NETWORK_TROUBLE").add(22);
			forThisModel = true;

			getRootInstanceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleCREATED_22();
			getSequenceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleCREATED_22();

			// Get specified event id
			rootMcDefsToHierarchyEventData.get("FIX_NETWORK_TROUBLE").setSpecifiedEventId
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("FIX_NETWORK_TROUBLE").setCreationTime
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Fix Network TroubleCREATED did NOT match!");
		}
	}

	/** Filter incoming events against the event definition. */
	protected void filter_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessENTRY() throws EventParsingException {
		// Unlike the Fix Network Trouble filters, the second test reads BPCEventCode rather than
		// bpelId. ENTRY and EXIT share the template name and validity constants (constant39,
		// constant40) but differ in eventNature and event code.
		final String METHOD = "filter_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessENTRY";
		// top-level filter
		if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant17)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant18)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant39)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant40)).toBoolean()
		)).toBoolean()
		) {
			if(getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for EnrichNetworkTroubleProcessENTRY matched!");
			// ENTRY, EXIT and Execute TestENTRY all record under the same key,
			// ENRICHNETWORKTROUBLEPROCESS, and are told apart only by their numbers 23, 24 and 25.
			mcDefsToMatchingInboundEventDefs.get("ENRICHNETWORKTROUBLEPROCESS").add(23);
			forThisModel = true;

			getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessENTRY_23();
			getSequenceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessENTRY_23();

			// Get specified event id
			rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setSpecifiedEventId
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setCreationTime
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for EnrichNetworkTroubleProcessENTRY did NOT match!");
		}
	}

	/** Filter incoming events against the event definition. */
	protected void filter_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessEXIT() throws EventParsingException {
		final String METHOD = "filter_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessEXIT";
		// top-level filter
		if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant21)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant22)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant39)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant40)).toBoolean()
		)).toBoolean()
		) {
			if(getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for EnrichNetworkTroubleProcessEXIT matched!");
			mcDefsToMatchingInboundEventDefs.get("ENRICHNETWORKTROUBLEPROCESS").add(24);
			forThisModel = true;

			getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessEXIT_24();
			getSequenceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessEXIT_24();

			// Get specified event id
			rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setSpecifiedEventId
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setCreationTime
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for EnrichNetworkTroubleProcessEXIT did NOT match!");
		}
	}

	/** Filter incoming events against the event definition. */
	protected void filter_MC_EnrichNetworkTroubleProcess_IE_Execute_TestENTRY() throws EventParsingException {
		// This filter shares eventNature constant17 and the template constants with the ENTRY
		// filter, but it tests bpelId instead of BPCEventCode. An event that meets both sets of
		// conditions is recorded as both 23 and 25.
		final String METHOD = "filter_MC_EnrichNetworkTroubleProcess_IE_Execute_TestENTRY";
		// top-level filter
		if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant17)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant41)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant39)).toBoolean()
				)).toBoolean()
				&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
						Constants.constant40)).toBoolean()
		)).toBoolean()
		) {
			if(getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Execute TestENTRY matched!");
			mcDefsToMatchingInboundEventDefs.get("ENRICHNETWORKTROUBLEPROCESS").add(25);
			forThisModel = true;

			getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestENTRY_25();
			getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestENTRY_25();

			// Get specified event id
			rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setSpecifiedEventId
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setCreationTime
				(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
		} else {
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Execute TestENTRY did NOT match!");
		}
	}

 //Tracks, for an inbound CBE being parsed, if it matches a MC_event definition


  //May hold the indices of any inbound event definitions that have matched the current inbound CBE event that's being parsed

    
   
    //Map of a root MC_Event definition to the data associated with the MC_Event for which it is the root.  The root event name
    //is the key to the Map, and the HierarchyEventData instance is the value

   

    // Filter on eventNature, bpelId, processTemplateName and processTemplateValidFrom of the inbound event
    protected void filter_MC_EnrichNetworkTroubleProcess_IE_Execute_TestEXIT() throws EventParsingException {
        // Passed to logp as the source method name, so it must stay the same as the method's name.
        final String METHOD = "filter_MC_EnrichNetworkTroubleProcess_IE_Execute_TestEXIT";

        //inbound event filter for event with id 26 resolved.
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant41)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant39)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant40)).toBoolean())).toBoolean()) {
            // The level check means the message is only logged when FINER is enabled. Matches log
            // at FINER and misses at the finer FINEST level, so per-event misses stay out of the
            // normal trace.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Execute TestEXIT matched!");
            }
            // Relies on a list already being registered under this key, because HashMap.get
            // returns null for an absent key and the add would then throw NullPointerException.
            // The id 26 is recorded so that later steps can tell which inbound definition matched
            // this event.
            mcDefsToMatchingInboundEventDefs.get("ENRICHNETWORKTROUBLEPROCESS").add(Integer.valueOf(26));
            // This flag is only ever set to true in these filters, never cleared. A filter that
            // does not match leaves it unchanged, so one match from any filter is enough to mark
            // the event as belonging to this model.
            forThisModel = true;
            // These two calls run only after the match has been recorded, and only for events that
            // passed this filter.
            getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestEXIT_26();
            getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestEXIT_26();
            // The filter reads the path without an index, but these two values come from the first
            // CommonBaseEvent, since XPath positions start at 1. Every matching filter for the
            // same root writes the same two paths, so the value a later filter writes is the same
            // as the one it replaces.
            rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)); 
        } else if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Execute TestEXIT did NOT match!");
            }
    }

    // Filter on eventNature, bpelId, processTemplateName and processTemplateValidFrom of the inbound event
    protected void filter_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyENTRY() throws EventParsingException {
        final String METHOD = "filter_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyENTRY";

        //inbound event filter for event with id 27 resolved.
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant42)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant39)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant40)).toBoolean())).toBoolean()) {
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Variation - Enrich Network Trouble ReplyENTRY matched!");
            }
            // The same list can gather several ids when filters for the same root match one event,
            // so its contents are not limited to one entry.
            mcDefsToMatchingInboundEventDefs.get("ENRICHNETWORKTROUBLEPROCESS").add(Integer.valueOf(27));
            forThisModel = true;
            getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyENTRY_27();
            getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyENTRY_27();

            // Overwrites any value set by an earlier matching filter for this root. Both read the
            // same attributes, so the result is the same.
            rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)); 
        } else if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Variation - Enrich Network Trouble ReplyENTRY did NOT match!");
            }
    }

    // Filter on eventNature, bpelId, processTemplateName and processTemplateValidFrom of the inbound event
    protected void filter_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyEXIT() throws EventParsingException {
        final String METHOD = "filter_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyEXIT";

        //inbound event filter for event with id 28 resolved.
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant42)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant39)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant40)).toBoolean())).toBoolean()) {
             if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Variation - Enrich Network Trouble ReplyEXIT matched!");
            }
            // Same precondition as the other filters: the list under this key must already exist,
            // or the add throws NullPointerException.
            mcDefsToMatchingInboundEventDefs.get("ENRICHNETWORKTROUBLEPROCESS").add(Integer.valueOf(28));
            forThisModel = true;
            getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyEXIT_28();
            getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyEXIT_28();

            rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)); 
        } else if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Variation - Enrich Network Trouble ReplyEXIT did NOT match!");
            }
    }

    // Filter on eventNature, BPCEventCode, processTemplateName and processTemplateValidFrom of the inbound event
    protected void filter_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessENTRY() throws EventParsingException {
        final String METHOD = "filter_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessENTRY";

        //inbound event filter for event with id 29 resolved.
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant18)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant43)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant44)).toBoolean())).toBoolean()) {
             if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for VerifyNetworkTroubleProcessENTRY matched!");
            }
            // A different key from the Enrich filters, so an event matching both kinds of filter
            // adds ids to two separate lists.
            mcDefsToMatchingInboundEventDefs.get("VERIFYNETWORKTROUBLEPROCESS").add(Integer.valueOf(29));
            forThisModel = true;
            getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessENTRY_29();
            getSequenceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessENTRY_29();

            rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)); 
        } else if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for VerifyNetworkTroubleProcessENTRY did NOT match!");
            }
    }

    // Filter on eventNature, BPCEventCode, processTemplateName and processTemplateValidFrom of the inbound event
    protected void filter_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessEXIT() throws EventParsingException {
        final String METHOD = "filter_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessEXIT";

        //inbound event filter for event with id 30 resolved.
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant22)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant43)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), Constants.constant44)).toBoolean())).toBoolean()) {
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for VerifyNetworkTroubleProcessEXIT matched!");
            }
            // The list under VERIFYNETWORKTROUBLEPROCESS must already exist, or the add throws
            // NullPointerException.
            mcDefsToMatchingInboundEventDefs.get("VERIFYNETWORKTROUBLEPROCESS").add(Integer.valueOf(30));
            forThisModel = true;
            getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessEXIT_30();
            getSequenceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessEXIT_30();

            // The event id and creation time are set only on a match, so a root whose filters all
            // miss keeps the values it had before.
            rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
            rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)); 
        } else if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for VerifyNetworkTroubleProcessEXIT did NOT match!");
            }
    }

    

	/**
	 * Set to true by any filter that matches. The filters here only ever set it and never clear
	 * it, so it stays true for the rest of the event once any filter has matched.
	 */


	/**
	 * Each filter below appends to the list under "VERIFYNETWORKTROUBLEPROCESS" without a null
	 * check, so that key must already map to a mutable list before any filter runs, or the first
	 * match throws NullPointerException.
	 */


	/**
	 * Filters fetch "VERIFYNETWORKTROUBLEPROCESS" here and call setters on the result directly, so
	 * an entry must exist for that key before a match, or NullPointerException follows.
	 */


	/**
	 * Matches the ENTRY event of the Variation - Verify Network Trouble step. On a match it
	 * records definition 31 and stores the root instance id, the sequence id, the event id and the
	 * creation time. On no match it changes no state.
	 */
	protected void filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleENTRY() throws EventParsingException {
		final String METHOD = "filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleENTRY";
		
		// The filter matches only when all four values equal their constants, tested in this
		// order: event nature, BPEL id, process template name, template valid-from. Java's &&
		// short-circuits, so after the first mismatch the remaining paths are not evaluated. Each
		// XsBoolean/fnBoolean pair converts a Java boolean into the XPath boolean type and back,
		// keeping the same truth value.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                .fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                        .fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant17)).toBoolean()
                                && XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant45)).toBoolean()))
                        .toBoolean()
                        && XPathFunctionsAndOperators
                                .fnBoolean(XPathFunctionsAndOperators
                                        .generalCompEq(XPathFunctionsAndOperators
                                                .xsString_PreservingNull(getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                        String.class)),
                                                Constants.constant43)).toBoolean()))
                .toBoolean()
                && XPathFunctionsAndOperators
                        .fnBoolean(XPathFunctionsAndOperators
                                .generalCompEq(XPathFunctionsAndOperators
                                        .xsString_PreservingNull(getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                String.class)),
                                        Constants.constant44)).toBoolean()))
                .toBoolean()) { 
			// The level check skips building and sending the log record when FINER tracing is off.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger()
						.logp(
								WsLevel.FINER,
								getLoggerName(),
								METHOD,
								"Filter for Variation - Verify Network TroubleENTRY matched!");
			}
			
			// The number recorded is the inbound event definition that matched. The root instance
			// and sequence methods called below end in the same number, so change both together. A
			// List keeps duplicates, so running this filter twice on one event records 31 twice.
			mcDefsToMatchingInboundEventDefs.get("VERIFYNETWORKTROUBLEPROCESS").add(31);
			
 			forThisModel = true;
		      
			// The definition number and forThisModel are written before these calls. If either
			// call throws EventParsingException, the event is still recorded as matched and
			// flagged for this model, but no event id or creation time is set.
			getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleENTRY_31();
			getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleENTRY_31();
			// The [1] predicate takes the id from the first CommonBaseEvent in the envelope. The
			// filter tests above use the unindexed path, so with several CommonBaseEvents the
			// tested values and the stored id may come from different elements.
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			// Every matching filter writes the id and creation time into the same
			// HierarchyEventData object, so when several filters match one event, the last one to
			// run decides the stored values.
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
	} else {
			// Misses are logged at FINEST rather than FINER, so they appear only with the most
			// detailed tracing, separate from the match messages.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								METHOD,
								"Filter for Variation - Verify Network TroubleENTRY did NOT match!");
			}
		}
	}
	/**
	 * Matches the EXIT event of the Variation - Verify Network Trouble step and records definition
	 * 32. It follows the same steps and order as the ENTRY filter.
	 */
	protected void filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleEXIT() throws EventParsingException {
		final String METHOD = "filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleEXIT";
		
		// Uses the same event nature constant as the Verify by NOC Technician EXIT filter. The two
		// differ only in the BPEL id constant: constant45 here, constant46 there. Keep those ids
		// apart, or one EXIT event would record both 32 and 35.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                .fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                        .fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant21)).toBoolean()
                                && XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant45)).toBoolean()))
                        .toBoolean()
                        && XPathFunctionsAndOperators
                                .fnBoolean(XPathFunctionsAndOperators
                                        .generalCompEq(XPathFunctionsAndOperators
                                                .xsString_PreservingNull(getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                        String.class)),
                                                Constants.constant43)).toBoolean()))
                .toBoolean()
                && XPathFunctionsAndOperators
                        .fnBoolean(XPathFunctionsAndOperators
                                .generalCompEq(XPathFunctionsAndOperators
                                        .xsString_PreservingNull(getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                String.class)),
                                        Constants.constant44)).toBoolean()))
                .toBoolean()) { 
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger()
						.logp(
								WsLevel.FINER,
								getLoggerName(),
								METHOD,
								"Filter for Variation - Verify Network TroubleEXIT matched!");
			}
			
			// Definition 32 pairs with the root instance and sequence methods ending in _32 below.
			mcDefsToMatchingInboundEventDefs.get("VERIFYNETWORKTROUBLEPROCESS").add(32);
			
 			forThisModel = true;
		      
			// As in the other filters, the number and flag are already recorded if this call
			// throws.
			getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleEXIT_32();
			getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleEXIT_32();
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
	} else {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								METHOD,
								"Filter for Variation - Verify Network TroubleEXIT did NOT match!");
			}
		}
	}
	/**
	 * Matches the ASSIGNED event of the Verify by NOC Technician step and records definition 33.
	 */
	protected void filter_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianASSIGNED() throws EventParsingException {
		final String METHOD = "filter_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianASSIGNED";
		
		// Same four-part test as the other filters, but with the BPEL id constant shared by the
		// Verify by NOC Technician filters. The event nature constant is what tells ASSIGNED,
		// CREATED and EXIT apart.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                .fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                        .fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant34)).toBoolean()
                                && XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant46)).toBoolean()))
                        .toBoolean()
                        && XPathFunctionsAndOperators
                                .fnBoolean(XPathFunctionsAndOperators
                                        .generalCompEq(XPathFunctionsAndOperators
                                                .xsString_PreservingNull(getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                        String.class)),
                                                Constants.constant43)).toBoolean()))
                .toBoolean()
                && XPathFunctionsAndOperators
                        .fnBoolean(XPathFunctionsAndOperators
                                .generalCompEq(XPathFunctionsAndOperators
                                        .xsString_PreservingNull(getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                String.class)),
                                        Constants.constant44)).toBoolean()))
                .toBoolean()) { 
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger()
						.logp(
								WsLevel.FINER,
								getLoggerName(),
								METHOD,
								"Filter for Verify by NOC TechnicianASSIGNED matched!");
			}
			
			// Definition 33 pairs with the methods ending in _33 below.
			mcDefsToMatchingInboundEventDefs.get("VERIFYNETWORKTROUBLEPROCESS").add(33);
			
 			forThisModel = true;
		      
			getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianASSIGNED_33();
			getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianASSIGNED_33();
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
	} else {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								METHOD,
								"Filter for Verify by NOC TechnicianASSIGNED did NOT match!");
			}
		}
	}
	/**
	 * Matches the CREATED event of the Verify by NOC Technician step and records definition 34.
	 */
	protected void filter_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianCREATED() throws EventParsingException {
		final String METHOD = "filter_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianCREATED";
		
		// Differs from the ASSIGNED filter only in the event nature constant (constant38 rather
		// than constant34).
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                .fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                        .fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant38)).toBoolean()
                                && XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant46)).toBoolean()))
                        .toBoolean()
                        && XPathFunctionsAndOperators
                                .fnBoolean(XPathFunctionsAndOperators
                                        .generalCompEq(XPathFunctionsAndOperators
                                                .xsString_PreservingNull(getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                        String.class)),
                                                Constants.constant43)).toBoolean()))
                .toBoolean()
                && XPathFunctionsAndOperators
                        .fnBoolean(XPathFunctionsAndOperators
                                .generalCompEq(XPathFunctionsAndOperators
                                        .xsString_PreservingNull(getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                String.class)),
                                        Constants.constant44)).toBoolean()))
                .toBoolean()) { 
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger()
						.logp(
								WsLevel.FINER,
								getLoggerName(),
								METHOD,
								"Filter for Verify by NOC TechnicianCREATED matched!");
			}
			
			// Definition 34 pairs with the methods ending in _34 below.
			mcDefsToMatchingInboundEventDefs.get("VERIFYNETWORKTROUBLEPROCESS").add(34);
			
 			forThisModel = true;
		      
			getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianCREATED_34();
			getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianCREATED_34();
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
	} else {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								METHOD,
								"Filter for Verify by NOC TechnicianCREATED did NOT match!");
			}
		}
	}
	/**
	 * Matches the EXIT event of the Verify by NOC Technician step and records definition 35.
	 */
	protected void filter_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianEXIT() throws EventParsingException {
		final String METHOD = "filter_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianEXIT";
		
		// Shares its event nature constant with the Variation EXIT filter; only the BPEL id
		// constant46 stops a single event from matching both.
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                .fnBoolean(new XsBoolean(XPathFunctionsAndOperators
                        .fnBoolean(new XsBoolean(
                                XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant21)).toBoolean()
                                && XPathFunctionsAndOperators
                                        .fnBoolean(XPathFunctionsAndOperators
                                                .generalCompEq(XPathFunctionsAndOperators
                                                        .xsString_PreservingNull(getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                        Constants.constant46)).toBoolean()))
                        .toBoolean()
                        && XPathFunctionsAndOperators
                                .fnBoolean(XPathFunctionsAndOperators
                                        .generalCompEq(XPathFunctionsAndOperators
                                                .xsString_PreservingNull(getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                        String.class)),
                                                Constants.constant43)).toBoolean()))
                .toBoolean()
                && XPathFunctionsAndOperators
                        .fnBoolean(XPathFunctionsAndOperators
                                .generalCompEq(XPathFunctionsAndOperators
                                        .xsString_PreservingNull(getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                String.class)),
                                        Constants.constant44)).toBoolean()))
                .toBoolean()) { 
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger()
						.logp(
								WsLevel.FINER,
								getLoggerName(),
								METHOD,
								"Filter for Verify by NOC TechnicianEXIT matched!");
			}
			
			// Definition 35 pairs with the methods ending in _35 below.
			mcDefsToMatchingInboundEventDefs.get("VERIFYNETWORKTROUBLEPROCESS").add(35);
			
 			forThisModel = true;
		      
			getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianEXIT_35();
			getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianEXIT_35();
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
	} else {
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								METHOD,
								"Filter for Verify by NOC TechnicianEXIT did NOT match!");
			}
		}
	}

    /**
     * Marks that at least one filter of this model accepted the current event.
     */


    // Map of MC definition names to the ids of the matching inbound event definitions.
    // Filled in by the 'filter' methods when a filter matches.



    // Map of root MC definition names to the data of their hierarchy



    protected void filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyENTRY()  throws EventParsingException {
        String METHOD="filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyENTRY";
        // All four fields must equal their constants: eventNature, bpelId, processTemplateName and
        // processTemplateValidFrom. The ENTRY and EXIT filters differ only in the eventNature
        // constant, 17 versus 21. The nested fnBoolean/XsBoolean wrappers only combine the four
        // tests with "and".
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),Constants.constant17)).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),Constants.constant47)).toBoolean())).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),Constants.constant43)).toBoolean())).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),Constants.constant44)).toBoolean())).toBoolean())
         {
            // Matches are logged at FINER and misses at FINEST, so tracing hits alone does not
            // flood the log with every rejected event. The guard skips the call when the level is
            // off.
            if ( getLogger().isLoggable(WsLevel.FINER) )
            {
                getLogger().logp(WsLevel.FINER,
                    getLoggerName(),
                    METHOD,
                    "Filter for Variation - Verify Network Trouble ReplyENTRY matched!");
            }
     // The list for this key must already be in the map. Otherwise get returns null and add throws
     // NullPointerException. The id 36 has to match the suffix of the two helper methods called
     // below. A second match adds 36 again, because a List keeps duplicates.
     mcDefsToMatchingInboundEventDefs.get("VERIFYNETWORKTROUBLEPROCESS").add(36);
             // Only ever set to true here. A later filter that does not match leaves it true.
             this.forThisModel = true;
// Runs only after the match is recorded, so the root instance and sequence data are set only for
// events this filter accepted.
getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyENTRY_36();
getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyENTRY_36();
		// Event id and creation time come from the first CommonBaseEvent ([1]), while the filter
		// test uses the unindexed path. Every matching filter for this root writes the same entry,
		// so the last match wins.
		rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setSpecifiedEventId(
					getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class));
		rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setCreationTime(
					getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class));

         }
        else
        {
            if ( getLogger().isLoggable(WsLevel.FINEST) )
            {
                getLogger().logp(WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    "Filter for Variation - Verify Network Trouble ReplyENTRY did NOT match!");
            }

        }
    }

    /**
     * Same test as the ENTRY filter except for the eventNature constant. A match records inbound
     * event definition 37.
     */
    protected void filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyEXIT()  throws EventParsingException {
        String METHOD="filter_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyEXIT";
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),Constants.constant21)).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),Constants.constant47)).toBoolean())).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),Constants.constant43)).toBoolean())).toBoolean()&&XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),Constants.constant44)).toBoolean())).toBoolean())
         {
            if ( getLogger().isLoggable(WsLevel.FINER) )
            {
                getLogger().logp(WsLevel.FINER,
                    getLoggerName(),
                    METHOD,
                    "Filter for Variation - Verify Network Trouble ReplyEXIT matched!");
            }
     // Same precondition as for 36: the list must be present, and 37 must match the helper suffix
     // below.
     mcDefsToMatchingInboundEventDefs.get("VERIFYNETWORKTROUBLEPROCESS").add(37);
             this.forThisModel = true;
getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyEXIT_37();
getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyEXIT_37();
		rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setSpecifiedEventId(
					getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class));
		rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setCreationTime(
					getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class));

         }
        else
        {
            if ( getLogger().isLoggable(WsLevel.FINEST) )
            {
                getLogger().logp(WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    "Filter for Variation - Verify Network Trouble ReplyEXIT did NOT match!");
            }

        }
    }

    /**
     * Stores the event sequence index for the INCIDENTPROBLEMMANAGEMENTPROCESS root. The EXIT
     * variant below uses the same formula, so ENTRY and EXIT events sort on one scale. Change both
     * together.
     */
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessENTRY_1() throws EventParsingException {
        String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessENTRY_1";

        // Builds the index as padded eventProgressCounter, ":", padded eventLocalCounter. The pad
        // is the 20-zero string from position string-length(n) on, so each part is 21 characters.
        // For example, counters 42 and 7 give 19 zeros + "42" + ":" + 20 zeros + "7". Equal widths
        // keep string order the same as numeric order for non-negative counters. A counter longer
        // than 21 digits gets no pad and breaks that order.
        Object eventSequenceIndexObject = XPathFunctionsAndOperators.fnConcat(
                            (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class)
                    ,(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),XsAnyAtomicType.class)
                    ,new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class)
                    ,(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class)
                    ,(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),XsAnyAtomicType.class)});
        // A null result stays null instead of becoming the text "null".
        String eventSequenceIndex = (eventSequenceIndexObject == null) ? null : eventSequenceIndexObject.toString();
        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(eventSequenceIndex);

        if ( getLogger().isLoggable(WsLevel.FINEST) )
        {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
        }
    }

    /**
     * Takes the hierarchy instance id from ECSCurrentID and stores it for the
     * INCIDENTPROBLEMMANAGEMENTPROCESS root. The EXIT variant must read and cut the value the same
     * way, or the two events of one instance would carry different ids.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessENTRY_1() throws EventParsingException {
        String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessENTRY_1";

        Object hierarchyInstanceIDObject = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class));
        // A missing ECSCurrentID yields a null id rather than an exception. Otherwise the value is
        // cut with substring(1,256) before it is stored.
        String hierarchyInstanceID = (hierarchyInstanceIDObject == null) ? null : new XsString(hierarchyInstanceIDObject.toString()).substring(1,256).toString();
        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hierarchyInstanceID);

        if ( getLogger().isLoggable(WsLevel.FINEST) )
        {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
        }
    }

    /**
     * Must produce the same layout as the ENTRY sequence index, 21-digit counter ":" 21-digit
     * local counter, so indexes from both events compare correctly.
     */
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessEXIT_2() throws EventParsingException {
        String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessEXIT_2";

        Object eventSequenceIndexObject = XPathFunctionsAndOperators.fnConcat(
                            (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class)
                    ,(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),XsAnyAtomicType.class)
                    ,new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class)
                    ,(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class)
                    ,(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class)),XsAnyAtomicType.class)});
        String eventSequenceIndex = (eventSequenceIndexObject == null) ? null : eventSequenceIndexObject.toString();
        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(eventSequenceIndex);

        if ( getLogger().isLoggable(WsLevel.FINEST) )
        {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
        }
    }

    /**
     * Must cut ECSCurrentID the same way as the ENTRY variant so both events map to one hierarchy
     * instance.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessEXIT_2() throws EventParsingException {
        String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessEXIT_2";

        Object hierarchyInstanceIDObject = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z",String.class));
        String hierarchyInstanceID = (hierarchyInstanceIDObject == null) ? null : new XsString(hierarchyInstanceIDObject.toString()).substring(1,256).toString();
        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hierarchyInstanceID);

        if ( getLogger().isLoggable(WsLevel.FINEST) )
        {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
        }
    }

	/**
	 * Hierarchy event data, keyed by the uppercase name of the root monitoring context definition.
	 */


	/**
	 * Determines the event sequence ID for IncidentProblemManagementProcess: IncidentProblemManagementProcessTERMINATED_3
	 * (zero-padded progress and local counters joined by ':') and stores it in the hierarchy event data.
	 * 
	 * @throws EventParsingException if a value cannot be read from the event
	 */
	private void getSequenceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessTERMINATED_3() throws EventParsingException {
		// The index is the progress counter and the local counter, each left-padded with zeros,
		// joined by ':'. The padding comes from fnSubstring of twenty zeros starting at the
		// counter's string length. Because XPath substring is 1-based, that leaves 21 minus length
		// zeros, so every counter of up to 21 digits comes out 21 characters wide. Example:
		// progress 123 and local 7 give 18 zeros plus "123", then ':', then 20 zeros plus "7",
		// which is "000000000000000000123:000000000000000000007". With equal widths, sorting
		// indexes as strings orders them by progress counter, then by local counter. A counter
		// longer than 21 digits gets no padding and breaks that width. Each counter is read from
		// the event twice, once for its length and once for its value. If an XPath changes, both
		// reads must change together.
		final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessTERMINATED_3";
		// This method pulls the sequence index out of the event and caches it in the event parser object.
		Object o = XPathFunctionsAndOperators.fnConcat( 
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), //$NON-NLS-1$
				XPathFunctionsAndOperators.
						 fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( ( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators
						.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" , //$NON-NLS-1$
						"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , //$NON-NLS-1$
						XsAnyAtomicType.class ) ) ) ) ,
						XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance
				.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" , //$NON-NLS-1$
				"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , XsAnyAtomicType.class ) , //$NON-NLS-1$
				new XsAnyAtomicType[] {
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( new XsString( ":" ) , //$NON-NLS-1$
				XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), //$NON-NLS-1$
				XPathFunctionsAndOperators.
						 fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( ( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators
						.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" , //$NON-NLS-1$
						"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , //$NON-NLS-1$
						XsAnyAtomicType.class ) ) ) ) ,
						XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" , //$NON-NLS-1$
				"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , XsAnyAtomicType.class ) } ) ; //$NON-NLS-1$
		// The null check stores null rather than the text "null" that StringBuilder.append writes
		// for a null object.
		String ret = o == null ? null : new StringBuilder(  ).append(o).toString();
		// Map.get returns null when the key has no entry, so the entry for
		// "INCIDENTPROBLEMMANAGEMENTPROCESS" must be in the map before this method runs, or a
		// NullPointerException is thrown. The key is the uppercase root monitoring context name,
		// as the map's keying rule requires.
		rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(ret); //$NON-NLS-1$
		// The level check skips building the log message when FINEST logging is off.
		if ( getLogger().isLoggable( WsLevel.FINEST ) )
			 getLogger().logp( WsLevel.FINEST , getLoggerName(),
					METHOD ,
 new StringBuilder( "eventSequenceIndex=" ).append( ret ).toString() ) ; //$NON-NLS-1$
	}

	/**
	 * Determines the hierarchy instance ID for IncidentProblemManagementProcess: IncidentProblemManagementProcessTERMINATED_3
	 * and stores it in the hierarchy event data.
	 * 
	 * @throws EventParsingException if a value cannot be read from the event
	 */
	private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessTERMINATED_3() throws EventParsingException {
		// Unlike the ENTRY_4, EXIT_5 and WI_CREATED_6 handlers, which read wbi:ECSParentID, this
		// one reads wbi:ECSCurrentID. Keep that difference when editing the XPath.
		final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_IncidentProblemManagementProcessTERMINATED_3";
		// This method pulls the Hierarchy instance ID out of the event and caches it in the event parser object.
		Object o = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()" //$NON-NLS-1$
								, "IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class //$NON-NLS-1$
		) ) ;
		// A null value stays null. Any other value is cut with XsString.substring(1, 256), which
		// bounds the length of the stored hierarchy instance ID.
		String s ;
		if ( o == null )
			 s = null ;
		else
			 s = new XsString( String.valueOf( o ) ).substring( 1 , 256 ).toString() ;
		// This needs the same map entry as the sequence index handler, and it overwrites any
		// hierarchy instance ID already set on it.
		rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(s); //$NON-NLS-1$
		if ( getLogger().isLoggable( WsLevel.FINEST ) )
			 getLogger().logp( WsLevel.FINEST, getLoggerName(),
					METHOD,
 new StringBuilder( "hierarchyInstanceID=" ).append( s ).toString() ) ; //$NON-NLS-1$
	}

	/**
	 * Determines the event sequence ID for IncidentProblemManagementProcess: Incident_And_Problem_ManagementENTRY_4
	 * (zero-padded progress and local counters joined by ':') and stores it in the hierarchy event data.
	 * 
	 * @throws EventParsingException if a value cannot be read from the event
	 */
	private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementENTRY_4() throws EventParsingException {
		// This is the same derivation as the TERMINATED_3 sequence index: both counters padded to
		// 21 characters and joined by ':'. The worked example is given there.
		final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementENTRY_4";
		// This method pulls the sequence index out of the event and caches it in the event parser object.
		Object o = XPathFunctionsAndOperators.fnConcat(  
				(XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), //$NON-NLS-1$
				XPathFunctionsAndOperators.
						 fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( ( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators
						.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" , //$NON-NLS-1$
						"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , //$NON-NLS-1$
						XsAnyAtomicType.class ) ) ) ) ,
						XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance
				.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" , //$NON-NLS-1$
				"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , XsAnyAtomicType.class ) , //$NON-NLS-1$
				new XsAnyAtomicType[] {
				(XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString( ":" ) , //$NON-NLS-1$
				XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), //$NON-NLS-1$
				XPathFunctionsAndOperators.
						 fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( ( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators
						.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" , //$NON-NLS-1$
						"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , //$NON-NLS-1$
						XsAnyAtomicType.class ) ) ) ) ,
						XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" , //$NON-NLS-1$
				"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , XsAnyAtomicType.class ) } ) ; //$NON-NLS-1$
		// A null result is stored as null, not as the text "null".
		String ret = o == null ? null : new StringBuilder(  ).append(o).toString();
		// The "INCIDENTPROBLEMMANAGEMENTPROCESS" entry must already be in the map, or this throws
		// a NullPointerException.
		rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(ret); //$NON-NLS-1$
		if ( getLogger().isLoggable( WsLevel.FINEST ) )
			 getLogger().logp( WsLevel.FINEST , getLoggerName(),
					METHOD ,
 new StringBuilder( "eventSequenceIndex=" ).append( ret ).toString() ) ; //$NON-NLS-1$
	}

	/**
	 * Determines the hierarchy instance ID for IncidentProblemManagementProcess: Incident_And_Problem_ManagementENTRY_4
	 * and stores it in the hierarchy event data.
	 * 
	 * @throws EventParsingException if a value cannot be read from the event
	 */
	private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementENTRY_4() throws EventParsingException {
		// This reads wbi:ECSParentID, whereas the TERMINATED_3 handler reads wbi:ECSCurrentID.
		final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementENTRY_4";
		// This method pulls the Hierarchy instance ID out of the event and caches it in the event parser object.
		Object o = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()" //$NON-NLS-1$
								, "IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class //$NON-NLS-1$
		) ) ;
		// Null passes through unchanged. Other values are bounded by substring(1, 256).
		String s ;
		if ( o == null )
			 s = null ;
		else
			 s = new XsString( String.valueOf( o ) ).substring( 1 , 256 ).toString() ;
		// This requires the same map entry and overwrites its hierarchy instance ID.
		rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(s); //$NON-NLS-1$
		if ( getLogger().isLoggable( WsLevel.FINEST ) )
			 getLogger().logp( WsLevel.FINEST, getLoggerName(),
					METHOD,
 new StringBuilder( "hierarchyInstanceID=" ).append( s ).toString() ) ; //$NON-NLS-1$
	}

	/**
	 * Determines the event sequence ID for IncidentProblemManagementProcess: Incident_And_Problem_ManagementEXIT_5
	 * (zero-padded progress and local counters joined by ':') and stores it in the hierarchy event data.
	 * 
	 * @throws EventParsingException if a value cannot be read from the event
	 */
	private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementEXIT_5() throws EventParsingException {
		// This is the same padded, ':'-joined counter format as the TERMINATED_3 sequence index.
		final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementEXIT_5";
		// This method pulls the sequence index out of the event and caches it in the event parser object.
		Object o = XPathFunctionsAndOperators.fnConcat(  
				(XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), //$NON-NLS-1$
				XPathFunctionsAndOperators.
						 fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( ( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators
						.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" , //$NON-NLS-1$
						"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , //$NON-NLS-1$
						XsAnyAtomicType.class ) ) ) ) ,
						XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance
				.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" , //$NON-NLS-1$
				"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , XsAnyAtomicType.class ) , //$NON-NLS-1$
				new XsAnyAtomicType[] {
				(XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString( ":" ) , //$NON-NLS-1$
				XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), //$NON-NLS-1$
				XPathFunctionsAndOperators.
						 fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( ( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators
						.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" , //$NON-NLS-1$
						"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , //$NON-NLS-1$
						XsAnyAtomicType.class ) ) ) ) ,
						XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" , //$NON-NLS-1$
				"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , XsAnyAtomicType.class ) } ) ; //$NON-NLS-1$
		// A null result is stored as null, not as the text "null".
		String ret = o == null ? null : new StringBuilder(  ).append(o).toString();
		rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(ret); //$NON-NLS-1$
		if ( getLogger().isLoggable( WsLevel.FINEST ) )
			 getLogger().logp( WsLevel.FINEST , getLoggerName(),
					METHOD ,
 new StringBuilder( "eventSequenceIndex=" ).append( ret ).toString() ) ; //$NON-NLS-1$
	}

	/**
	 * Determines the hierarchy instance ID for IncidentProblemManagementProcess: Incident_And_Problem_ManagementEXIT_5
	 * and stores it in the hierarchy event data.
	 * 
	 * @throws EventParsingException if a value cannot be read from the event
	 */
	private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementEXIT_5() throws EventParsingException {
		// This reads wbi:ECSParentID, like ENTRY_4 and unlike TERMINATED_3.
		final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementEXIT_5";
		// This method pulls the Hierarchy instance ID out of the event and caches it in the event parser object.
		Object o = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()" //$NON-NLS-1$
								, "IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class //$NON-NLS-1$
		) ) ;
		// Null passes through unchanged. Other values are bounded by substring(1, 256).
		String s ;
		if ( o == null )
			 s = null ;
		else
			 s = new XsString( String.valueOf( o ) ).substring( 1 , 256 ).toString() ;
		// This requires the "INCIDENTPROBLEMMANAGEMENTPROCESS" entry to be present.
		rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(s); //$NON-NLS-1$
		if ( getLogger().isLoggable( WsLevel.FINEST ) )
			 getLogger().logp( WsLevel.FINEST, getLoggerName(),
					METHOD,
 new StringBuilder( "hierarchyInstanceID=" ).append( s ).toString() ) ; //$NON-NLS-1$
	}

	/**
	 * Determines the event sequence ID for IncidentProblemManagementProcess: Incident_And_Problem_ManagementWI_CREATED_6
	 * (zero-padded progress and local counters joined by ':') and stores it in the hierarchy event data.
	 * 
	 * @throws EventParsingException if a value cannot be read from the event
	 */
	private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED_6() throws EventParsingException {
		// This is the same padded, ':'-joined counter format as the TERMINATED_3 sequence index.
		final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED_6";
		// This method pulls the sequence index out of the event and caches it in the event parser object.
		Object o = XPathFunctionsAndOperators.fnConcat(  
				(XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), //$NON-NLS-1$
				XPathFunctionsAndOperators.
						 fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( ( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators
						.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" , //$NON-NLS-1$
						"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , //$NON-NLS-1$
						XsAnyAtomicType.class ) ) ) ) ,
						XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance
				.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()" , //$NON-NLS-1$
				"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , XsAnyAtomicType.class ) , //$NON-NLS-1$
				new XsAnyAtomicType[] {
				(XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString( ":" ) , //$NON-NLS-1$
				XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), //$NON-NLS-1$
				XPathFunctionsAndOperators.
						 fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( ( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators
						.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" , //$NON-NLS-1$
						"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , //$NON-NLS-1$
						XsAnyAtomicType.class ) ) ) ) ,
						XsAnyAtomicType.class ) ,
				( XsAnyAtomicType ) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()" , //$NON-NLS-1$
				"IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class ) ) , XsAnyAtomicType.class ) } ) ; //$NON-NLS-1$
		// A null result is stored as null, not as the text "null".
		String ret = o == null ? null : new StringBuilder(  ).append(o).toString();
		rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(ret); //$NON-NLS-1$
		if ( getLogger().isLoggable( WsLevel.FINEST ) )
			 getLogger().logp( WsLevel.FINEST , getLoggerName(),
					METHOD ,
 new StringBuilder( "eventSequenceIndex=" ).append( ret ).toString() ) ; //$NON-NLS-1$
	}

	/**
	 * Determines the hierarchy instance ID for IncidentProblemManagementProcess: Incident_And_Problem_ManagementWI_CREATED_6
	 * and stores it in the hierarchy event data.
	 * 
	 * @throws EventParsingException if a value cannot be read from the event
	 */
	private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED_6() throws EventParsingException {
		// This reads wbi:ECSParentID, like ENTRY_4 and EXIT_5 and unlike TERMINATED_3.
		final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_ManagementWI_CREATED_6";
		// This method pulls the Hierarchy instance ID out of the event and caches it in the event parser object.
		Object o = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()" //$NON-NLS-1$
								, "IncidentProblemManagementMM 2009-11-09T20:17:10Z" , String.class //$NON-NLS-1$
		) ) ;
		// Null passes through unchanged. Other values are bounded by substring(1, 256).
		String s ;
		if ( o == null )
			 s = null ;
		else
			 s = new XsString( String.valueOf( o ) ).substring( 1 , 256 ).toString() ;
		// This requires the "INCIDENTPROBLEMMANAGEMENTPROCESS" entry to be present.
		rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(s); //$NON-NLS-1$
		if ( getLogger().isLoggable( WsLevel.FINEST ) )
			 getLogger().logp( WsLevel.FINEST, getLoggerName(),
					METHOD,
 new StringBuilder( "hierarchyInstanceID=" ).append( s ).toString() ) ; //$NON-NLS-1$
	}

    /**
     * Starts empty and is only read here. Every lookup uses the key
     * INCIDENTPROBLEMMANAGEMENTPROCESS, and each setter overwrites its field, so whichever method
     * runs last for an event decides the stored value.
     */


    /**
     * Builds the sequence key from bpc:eventProgressCounter and bpc:eventLocalCounter. Each
     * counter is read twice, once for its digit count and once for its value. Both reads must use
     * the same path, or the padding no longer matches the number. The padding is the substring of
     * the 20 zeros starting at the position equal to the digit count. A progress counter of 42
     * therefore becomes 19 zeros then 42, and a local counter of 7 becomes 20 zeros then 7, joined
     * as progress, colon, local. Any counter of up to 20 digits ends up 21 characters wide, so
     * comparing keys as strings follows the numeric order of the counters. A counter of more than
     * 20 digits gets no zeros and is wider than the rest.
     */
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY_7()
        throws EventParsingException
    {
        // Passed to logp as the source method name, so it has to match the name of the enclosing
        // method.
        final String METHOD_NAME = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY_7";

        Object result = null;
        String resultString = null;
        
    	    // zero-padded progress counter, ":", zero-padded local counter
    	    result = XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                    	XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                    		XPathFunctionsAndOperators.fnStringLength(
                    			XPathFunctionsAndOperators.xsStringAtomic(
                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
            						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
            						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))),
                    		XsAnyAtomicType.class),
                (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
            						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
            						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
    	        new XsAnyAtomicType[] {
    	            (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), 
                    (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring(
                    		new XsString("00000000000000000000"),
                    		XPathFunctionsAndOperators.fnStringLength(
                    			XPathFunctionsAndOperators.xsStringAtomic(
                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
                             						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                             						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), 
                    		XsAnyAtomicType.class),
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
             						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
             						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)
                	});
    	
        // A null result stays null rather than becoming the text "null"; any other value is stored
        // in its string form.
        resultString = result == null ? null : result + "";

        // The entry must already be present. HashMap.get returns null for an absent key, and the
        // setter call then throws NullPointerException, which the throws clause does not cover.
        this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(resultString);

        // The check keeps the message concatenation from running when FINEST logging is off.
        if ( EventParser.getLogger().isLoggable( WsLevel.FINEST ) )
        {
            EventParser.getLogger().logp( WsLevel.FINEST, EventParser.getLoggerName(),
                    METHOD_NAME, "eventSequenceIndex=" + resultString );
        }
    }

    /**
     * Takes wbi:ECSParentID from the event header as the hierarchy instance ID of the root entry.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY_7()
        throws EventParsingException
    {
        final String METHOD_NAME = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleENTRY_7";

        Object result = null;
        String resultString = null;
        
    	    result = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf(
        					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        					"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    	
    	// Only a non-null value goes through XsString.substring(1,256) before storing; a null
    	// lookup result stays null and skips the trim.
    	resultString = result == null ? null : new XsString(String.valueOf(result)).substring(1,256).toString();

        this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(resultString);

        if ( EventParser.getLogger().isLoggable( WsLevel.FINEST ) )
        {
            EventParser.getLogger().logp( WsLevel.FINEST, EventParser.getLoggerName(),
                    METHOD_NAME, "hierarchyInstanceID=" + resultString );
        }
    }

    /**
     * Same key format as the Detect_Trouble ENTRY method; the counters and padding have to stay in
     * step with it.
     */
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT_8()
        throws EventParsingException
    {
        final String METHOD_NAME = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT_8";

        Object result = null;
        String resultString = null;
        
    	    // zero-padded progress counter, ":", zero-padded local counter
    	    result = XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                    	XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                    		XPathFunctionsAndOperators.fnStringLength(
                    			XPathFunctionsAndOperators.xsStringAtomic(
                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
            						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
            						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))),
                    		XsAnyAtomicType.class),
                (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
            						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
            						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
    	        new XsAnyAtomicType[] {
    	            (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), 
                    (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring(
                    		new XsString("00000000000000000000"),
                    		XPathFunctionsAndOperators.fnStringLength(
                    			XPathFunctionsAndOperators.xsStringAtomic(
                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
                             						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                             						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), 
                    		XsAnyAtomicType.class),
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
             						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
             						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)
                	});
    	
        resultString = result == null ? null : result + "";

        // Replaces whatever sequence index an earlier method stored on the same entry.
        this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(resultString);

        if ( EventParser.getLogger().isLoggable( WsLevel.FINEST ) )
        {
            EventParser.getLogger().logp( WsLevel.FINEST, EventParser.getLoggerName(),
                    METHOD_NAME, "eventSequenceIndex=" + resultString );
        }
    }

    /**
     * Same parent ID path and trim as the Detect_Trouble ENTRY method.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT_8()
        throws EventParsingException
    {
        final String METHOD_NAME = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Detect_TroubleEXIT_8";

        Object result = null;
        String resultString = null;
        
    	    result = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf(
        					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        					"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    	
    	resultString = result == null ? null : new XsString(String.valueOf(result)).substring(1,256).toString();

        this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(resultString);

        if ( EventParser.getLogger().isLoggable( WsLevel.FINEST ) )
        {
            EventParser.getLogger().logp( WsLevel.FINEST, EventParser.getLoggerName(),
                    METHOD_NAME, "hierarchyInstanceID=" + resultString );
        }
    }

    /**
     * Same key format as the Detect_Trouble methods, so keys from all four events sort together.
     */
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY_9()
        throws EventParsingException
    {
        final String METHOD_NAME = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY_9";

        Object result = null;
        String resultString = null;
        
    	    // zero-padded progress counter, ":", zero-padded local counter
    	    result = XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                    	XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                    		XPathFunctionsAndOperators.fnStringLength(
                    			XPathFunctionsAndOperators.xsStringAtomic(
                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
            						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
            						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))),
                    		XsAnyAtomicType.class),
                (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
            						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
            						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
    	        new XsAnyAtomicType[] {
    	            (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), 
                    (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring(
                    		new XsString("00000000000000000000"),
                    		XPathFunctionsAndOperators.fnStringLength(
                    			XPathFunctionsAndOperators.xsStringAtomic(
                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
                             						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                             						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), 
                    		XsAnyAtomicType.class),
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
             						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
             						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)
                	});
    	
        resultString = result == null ? null : result + "";

        this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(resultString);

        if ( EventParser.getLogger().isLoggable( WsLevel.FINEST ) )
        {
            EventParser.getLogger().logp( WsLevel.FINEST, EventParser.getLoggerName(),
                    METHOD_NAME, "eventSequenceIndex=" + resultString );
        }
    }

    /**
     * Same parent ID path and trim as the Detect_Trouble methods.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY_9()
        throws EventParsingException
    {
        final String METHOD_NAME = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleENTRY_9";

        Object result = null;
        String resultString = null;
        
    	    result = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf(
        					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        					"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    	
    	resultString = result == null ? null : new XsString(String.valueOf(result)).substring(1,256).toString();

        this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(resultString);

        if ( EventParser.getLogger().isLoggable( WsLevel.FINEST ) )
        {
            EventParser.getLogger().logp( WsLevel.FINEST, EventParser.getLoggerName(),
                    METHOD_NAME, "hierarchyInstanceID=" + resultString );
        }
    }

    /**
     * Same key format as the other three sequence methods.
     */
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT_10()
        throws EventParsingException
    {
        final String METHOD_NAME = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT_10";

        Object result = null;
        String resultString = null;
        
    	    // zero-padded progress counter, ":", zero-padded local counter
    	    result = XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                    	XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                    		XPathFunctionsAndOperators.fnStringLength(
                    			XPathFunctionsAndOperators.xsStringAtomic(
                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
            						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
            						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))),
                    		XsAnyAtomicType.class),
                (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
            						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
            						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
    	        new XsAnyAtomicType[] {
    	            (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), 
                    (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring(
                    		new XsString("00000000000000000000"),
                    		XPathFunctionsAndOperators.fnStringLength(
                    			XPathFunctionsAndOperators.xsStringAtomic(
                    				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
                             						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                             						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), 
                    		XsAnyAtomicType.class),
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf(
             						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
             						"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)
                	});
    	
        resultString = result == null ? null : result + "";

        this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(resultString);

        if ( EventParser.getLogger().isLoggable( WsLevel.FINEST ) )
        {
            EventParser.getLogger().logp( WsLevel.FINEST, EventParser.getLoggerName(),
                    METHOD_NAME, "eventSequenceIndex=" + resultString );
        }
    }

    /**
     * Same parent ID path and trim as the other three instance ID methods.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT_10()
        throws EventParsingException
    {
        final String METHOD_NAME = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Enrich_TroubleEXIT_10";

        Object result = null;
        String resultString = null;
        
    	    result = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf(
        					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        					"IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    	
    	resultString = result == null ? null : new XsString(String.valueOf(result)).substring(1,256).toString();

        this.rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(resultString);

        if ( EventParser.getLogger().isLoggable( WsLevel.FINEST ) )
        {
            EventParser.getLogger().logp( WsLevel.FINEST, EventParser.getLoggerName(),
                    METHOD_NAME, "hierarchyInstanceID=" + resultString );
        }
    }

  
  /** Maps root monitoring context definitions to their hierarchy event data */


  /**
   * Derive the ECS parent ID, which can be used as a HIID.
   */
  private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleENTRY_11() 
      throws EventParsingException
  {
    
    final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleENTRY_11";
    
    Object parentID = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    // A missing ECSParentID yields a null hierarchy instance id, not an exception. Only a present
    // value is cut down with substring(1, 256).
    String hiid = parentID == null ? null : (new XsString(parentID.toString()).substring(1, 256)).toString();
    // The map entry must already be present, because get returns null for an unknown key and the
    // setter call would then throw a NullPointerException. The same applies to every other get of
    // this key.
    rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hiid);
    // The check avoids building the message string when FINEST is off.
    if (getLogger().isLoggable(WsLevel.FINEST)) {
      getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
    }

  }

  /**
   * Builds the event sequence index as two fixed-width counters joined by ':'. fn:substring(zeros,
   * len) keeps 21 - len of the 20 zeros, so every counter of up to 21 digits comes out exactly 21
   * characters wide. For example, progress counter 42 gives 19 zeros + "42", and local counter 7
   * gives 20 zeros + "7". Because the width is fixed, comparing these strings as text orders them
   * the same way as the counters' numbers. A counter longer than 21 digits gets no zeros, which
   * breaks that width.
   */
  private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleENTRY_11() 
      throws EventParsingException
  {
  
    final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleENTRY_11";
    
    // zero-padded progress counter, ':', zero-padded local counter
    Object eventSeqNum = XPathFunctionsAndOperators.fnConcat(
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
        new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)});
    // Null from the concatenation is passed on as a null index rather than the text "null".
    String eventSeqStr = eventSeqNum == null ? null : eventSeqNum.toString();
    // Needs the same map entry as the hierarchy instance id, or this throws a
    // NullPointerException.
    rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(eventSeqStr);
    if (getLogger().isLoggable(WsLevel.FINEST)) {
      getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSeqStr);
    }
  
  }

  /**
   * Same derivation as the Diagnose_Trouble ENTRY variant. The root instance id is taken from
   * ECSParentID and cut with substring(1, 256).
   */
  private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleEXIT_12() 
      throws EventParsingException
  {
    
    final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleEXIT_12";
    
    Object parentID = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    // A null parent id stays null.
    String hiid = parentID == null ? null : (new XsString(parentID.toString()).substring(1, 256)).toString();
    rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hiid);
    if (getLogger().isLoggable(WsLevel.FINEST)) {
      getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
    }

  }

  /**
   * Same fixed-width layout as the ENTRY variant: 21-character progress counter, ':', then the
   * 21-character local counter. Each counter's path is read twice, once for its length and once
   * for its value, so both copies must be changed together.
   */
  private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleEXIT_12() 
      throws EventParsingException
  {
  
    final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Diagnose_TroubleEXIT_12";
    
    // zero-padded progress counter, ':', zero-padded local counter
    Object eventSeqNum = XPathFunctionsAndOperators.fnConcat(
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
        new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)});
    // A null result is stored as a null index.
    String eventSeqStr = eventSeqNum == null ? null : eventSeqNum.toString();
    rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(eventSeqStr);
    if (getLogger().isLoggable(WsLevel.FINEST)) {
      getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSeqStr);
    }
  
  }

  /**
   * Same ECSParentID derivation as the other root-instance methods.
   */
  private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleENTRY_13() 
      throws EventParsingException
  {
    
    final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleENTRY_13";
    
    Object parentID = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    // A null parent id stays null.
    String hiid = parentID == null ? null : (new XsString(parentID.toString()).substring(1, 256)).toString();
    rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hiid);
    if (getLogger().isLoggable(WsLevel.FINEST)) {
      getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
    }

  }

  /**
   * Same fixed-width sequence layout. For example, counters 3 and 15 give 20 zeros + "3", then
   * ':', then 19 zeros + "15".
   */
  private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleENTRY_13() 
      throws EventParsingException
  {
  
    final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleENTRY_13";
    
    // zero-padded progress counter, ':', zero-padded local counter
    Object eventSeqNum = XPathFunctionsAndOperators.fnConcat(
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
        new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)});
    // A null result is stored as a null index.
    String eventSeqStr = eventSeqNum == null ? null : eventSeqNum.toString();
    rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(eventSeqStr);
    if (getLogger().isLoggable(WsLevel.FINEST)) {
      getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSeqStr);
    }
  
  }

  /**
   * Same ECSParentID derivation as the other root-instance methods.
   */
  private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleEXIT_14() 
      throws EventParsingException
  {
    
    final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleEXIT_14";
    
    Object parentID = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
    // A null parent id stays null.
    String hiid = parentID == null ? null : (new XsString(parentID.toString()).substring(1, 256)).toString();
    rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hiid);
    if (getLogger().isLoggable(WsLevel.FINEST)) {
      getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
    }

  }

  /**
   * Same fixed-width sequence layout, with 21 characters for each counter around the ':'.
   */
  private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleEXIT_14() 
      throws EventParsingException
  {
  
    final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Fix_TroubleEXIT_14";
    
    // zero-padded progress counter, ':', zero-padded local counter
    Object eventSeqNum = XPathFunctionsAndOperators.fnConcat(
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
        new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)});
    // A null result is stored as a null index.
    String eventSeqStr = eventSeqNum == null ? null : eventSeqNum.toString();
    rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(eventSeqStr);
    if (getLogger().isLoggable(WsLevel.FINEST)) {
      getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSeqStr);
    }
  
  }

	/**
	 * The methods shown read only the entry keyed "INCIDENTPROBLEMMANAGEMENTPROCESS". Whatever
	 * fills this map must add that entry before any of them run.
	 */


    /**
     * Builds the event sequence index as padded progress counter, then ":", then padded local
     * counter. The result is written onto the root HierarchyEventData. A later event of the same
     * kind overwrites the value, because every call targets the same entry.
     */
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleENTRY_15() throws EventParsingException 
    {  	
        // METHOD is passed to logp as the source method name, so it has to match the enclosing
        // method for the trace output to be accurate.
        final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleENTRY_15"; 
        String ret = null;
        {
        	// Each counter is zero-padded on the left. The padding is cut from a fixed run of
        	// zeros, starting at an offset equal to the counter's digit count, so it loses one
        	// zero for every extra digit. Every counter therefore comes out the same width, and
        	// the keys compare correctly as plain strings. For example, progress counter 9 gets
        	// one more padding zero than 10, so "…09" sorts before "…10". Each counter path is
        	// read twice, once to measure its length and once for its value. Both reads must use
        	// the same path, or the padding and the digits will disagree.
        	Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
        		(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), 
        		(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class), 
        		new XsAnyAtomicType[] {
        			(XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString(":"), XsAnyAtomicType.class),
        			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), 
        			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)
        			}
        		);
        	// The value is stored as a String through its toString form. A null from the
        	// concatenation stays null instead of becoming the text "null".
        	ret = (sequenceValue == null) ? null : "" + sequenceValue;
        }

        // The map must already hold an entry under this key. Otherwise get returns null and this
        // call throws NullPointerException.
        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(ret);
        // The isLoggable guard skips the string concatenation when FINEST logging is off.
        if ( getLogger().isLoggable(WsLevel.FINEST) ) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret );
        }
    }
  	
    /**
     * Reads ECSParentID from the event header and stores it, after the substring step, as the
     * hierarchy instance ID on the root HierarchyEventData.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleENTRY_15() throws EventParsingException 
    {  	
        final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleENTRY_15"; 
        String hiid = null;
        Object parentId = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        // When ECSParentID is absent, the hierarchy instance ID is stored as null rather than
        // raising an error.
        if (parentId == null)
        	hiid = null;
        else
        	hiid = new XsString(String.valueOf(parentId)).substring(1,256).toString();
        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hiid);
        if ( getLogger().isLoggable(WsLevel.FINEST) ) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid );
        }
    }
  	
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleEXIT_16() throws EventParsingException 
    {  	
        final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleEXIT_16"; 
        String ret = null;
        {
        	// Same padded "progress:local" key as the VerifyTrouble ENTRY method. The shared paths
        	// mean every event kind produces keys in one ordering.
        	Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
        		(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), 
        		(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class), 
        		new XsAnyAtomicType[] {
        			(XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString(":"), XsAnyAtomicType.class),
        			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), 
        			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)
        			}
        		);
        	ret = (sequenceValue == null) ? null : "" + sequenceValue;
        }

        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(ret);
        if ( getLogger().isLoggable(WsLevel.FINEST) ) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret );
        }
    }
  	
    /**
     * Same parent-ID handling as the ENTRY variant, including the null case and the substring
     * step.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleEXIT_16() throws EventParsingException 
    {  	
        final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_VerifyTroubleEXIT_16"; 
        String hiid = null;
        Object parentId = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        if (parentId == null)
        	hiid = null;
        else
        	hiid = new XsString(String.valueOf(parentId)).substring(1,256).toString();
        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hiid);
        if ( getLogger().isLoggable(WsLevel.FINEST) ) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid );
        }
    }
  	
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleENTRY_17() throws EventParsingException 
    {  	
        final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleENTRY_17"; 
        String ret = null;
        {
        	// Same padded key construction as the other sequence methods. Keep all of them
        	// identical so that keys from different event kinds stay comparable.
        	Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
        		(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), 
        		(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class), 
        		new XsAnyAtomicType[] {
        			(XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString(":"), XsAnyAtomicType.class),
        			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), 
        			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)
        			}
        		);
        	ret = (sequenceValue == null) ? null : "" + sequenceValue;
        }

        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(ret);
        if ( getLogger().isLoggable(WsLevel.FINEST) ) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret );
        }
    }
  	
    /**
     * Same parent-ID handling as the other root-instance methods.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleENTRY_17() throws EventParsingException 
    {  	
        final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleENTRY_17"; 
        String hiid = null;
        Object parentId = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        if (parentId == null)
        	hiid = null;
        else
        	hiid = new XsString(String.valueOf(parentId)).substring(1,256).toString();
        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hiid);
        if ( getLogger().isLoggable(WsLevel.FINEST) ) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid );
        }
    }
  	
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleEXIT_18() throws EventParsingException 
    {  	
        final String METHOD = "getSequenceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleEXIT_18"; 
        String ret = null;
        {
        	// Same padded key construction. A change to the padding or the separator must be made
        	// in every copy.
        	Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
        		(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), 
        		(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class), 
        		new XsAnyAtomicType[] {
        			(XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString(":"), XsAnyAtomicType.class),
        			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), 
        			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)
        			}
        		);
        	ret = (sequenceValue == null) ? null : "" + sequenceValue;
        }

        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setEventSequenceIndex(ret);
        if ( getLogger().isLoggable(WsLevel.FINEST) ) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret );
        }
    }
  	
    /**
     * Same parent-ID handling. It writes into the same root entry as the other event kinds, so the
     * last event parsed sets the value.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleEXIT_18() throws EventParsingException 
    {  	
        final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Close_TroubleEXIT_18"; 
        String hiid = null;
        Object parentId = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        if (parentId == null)
        	hiid = null;
        else
        	hiid = new XsString(String.valueOf(parentId)).substring(1,256).toString();
        rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS").setHierarchyInstanceId(hiid);
        if ( getLogger().isLoggable(WsLevel.FINEST) ) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid );
        }
    }
  	

	/**
	 * Keyed by upper-case root MC names such as "INCIDENTPROBLEMMANAGEMENTPROCESS" and
	 * "FIX_NETWORK_TROUBLE". Every method here assumes its key is present. If the entry is
	 * missing, get returns null and the following setter call throws NullPointerException.
	 */


	// The sequence index is the zero-padded progress counter, ":" and the zero-padded local counter.
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyENTRY_19() throws EventParsingException {
		final String METHOD ="getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyENTRY_19";

		final Object eventSequenceIndex;

		// With one position argument, fn:substring keeps the twenty-zero string from that 1-based
		// position onward. A counter of n digits therefore gets 21 - n zeros, and each part is 21
		// characters wide. For example, progress 42 and local 7 give 19 zeros, "42", ":", 20
		// zeros, "7". Equal widths make plain string comparison of two indexes follow the numeric
		// order of the counters. This holds only for non-negative counters of at most 21 digits:
		// longer values come out wider, and a minus sign lands after the zeros. Each counter is
		// read from the event twice, once to measure its length and once to append it.
		eventSequenceIndex = XPathFunctionsAndOperators.fnConcat(
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.fnSubstring(
					new XsString("00000000000000000000"),
					XPathFunctionsAndOperators.fnStringLength(
						XPathFunctionsAndOperators.xsStringAtomic(
							(XsAnyAtomicType)InternalMarshall.instance.marshall(
								XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
						 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
						 			String.class)), XsAnyAtomicType.class)))),
				XsAnyAtomicType.class),
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
			 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
			 			String.class)), XsAnyAtomicType.class),
			new XsAnyAtomicType[] {
				(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"),
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
							 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
							 			String.class)), XsAnyAtomicType.class)))),
					XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
				 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
				 			String.class)), XsAnyAtomicType.class)
			});

		// The explicit null check keeps a missing index as null. Appending null to a StringBuilder
		// would store the text "null" instead.
		String sId = (eventSequenceIndex == null ? (String)null : new StringBuilder().append(eventSequenceIndex).toString());

		final HierarchyEventData hierarchyEventData = rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS");

		hierarchyEventData.setEventSequenceIndex(sId);

		// The guard avoids building the log string when FINEST is off.
		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sId);
		}
    }


    /**
     * For this MC the hierarchy instance ID is the parent ECS ID alone. The Fix_Network_Trouble
     * methods instead join the current and parent IDs.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyENTRY_19() throws EventParsingException {
		final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyENTRY_19";

		final String hIId;

		{
		Object temp = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
	 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
	 			String.class));
		// A missing parent ID yields a null instance ID rather than the text "null".
		hIId = (temp == null ? (String)null :
new XsString(String.valueOf(temp)).substring(1, 256).toString());
		}

		final HierarchyEventData hierarchyEventData = rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS");

		hierarchyEventData.setHierarchyInstanceId(hIId);

		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hIId);
		}
	}

    /**
     * Same derivation as the ReplyENTRY_19 method. Keep the two in step so entry and exit events
     * yield indexes of the same format.
     */
    private void getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyEXIT_20() throws EventParsingException {
		final String METHOD ="getSequenceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyEXIT_20";

		final Object eventSequenceIndex;

		eventSequenceIndex = XPathFunctionsAndOperators.fnConcat(
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.fnSubstring(
					new XsString("00000000000000000000"),
					XPathFunctionsAndOperators.fnStringLength(
						XPathFunctionsAndOperators.xsStringAtomic(
							(XsAnyAtomicType)InternalMarshall.instance.marshall(
								XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
						 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
						 			String.class)), XsAnyAtomicType.class)))),
				XsAnyAtomicType.class),
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
			 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
			 			String.class)), XsAnyAtomicType.class),
			new XsAnyAtomicType[] {
				(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"),
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
							 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
							 			String.class)), XsAnyAtomicType.class)))),
					XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
				 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
				 			String.class)), XsAnyAtomicType.class)
			});

		String sId = (eventSequenceIndex == null ? (String)null : new StringBuilder().append(eventSequenceIndex).toString());

		final HierarchyEventData hierarchyEventData = rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS");

		hierarchyEventData.setEventSequenceIndex(sId);

		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sId);
		}
    }


    /**
     * Same as the ReplyENTRY_19 root ID method: it uses the parent ECS ID alone.
     */
    private void getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyEXIT_20() throws EventParsingException {
		final String METHOD = "getRootInstanceID_MC_IncidentProblemManagementProcess_IE_Incident_And_Problem_Management_ReplyEXIT_20";

		final String hIId;

		{
		Object temp = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
	 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
	 			String.class));
		hIId = (temp == null ? (String)null :
new XsString(String.valueOf(temp)).substring(1, 256).toString());
		}

		final HierarchyEventData hierarchyEventData = rootMcDefsToHierarchyEventData.get("INCIDENTPROBLEMMANAGEMENTPROCESS");

		hierarchyEventData.setHierarchyInstanceId(hIId);

		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hIId);
		}
	}

    private final boolean NEEDS_PADDING_MC_INCIDENTPROBLEMMANAGEMENTPROCESS = false;

    /**
     * Same sequence index derivation as the Incident methods, but the result is stored on the
     * FIX_NETWORK_TROUBLE entry.
     */
    private void getSequenceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleASSIGNED_21() throws EventParsingException {
		final String METHOD ="getSequenceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleASSIGNED_21";

		final Object eventSequenceIndex;

		eventSequenceIndex = XPathFunctionsAndOperators.fnConcat(
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.fnSubstring(
					new XsString("00000000000000000000"),
					XPathFunctionsAndOperators.fnStringLength(
						XPathFunctionsAndOperators.xsStringAtomic(
							(XsAnyAtomicType)InternalMarshall.instance.marshall(
								XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
						 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
						 			String.class)), XsAnyAtomicType.class)))),
				XsAnyAtomicType.class),
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
			 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
			 			String.class)), XsAnyAtomicType.class),
			new XsAnyAtomicType[] {
				(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"),
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
							 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
							 			String.class)), XsAnyAtomicType.class)))),
					XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
				 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
				 			String.class)), XsAnyAtomicType.class)
			});

		String sId = (eventSequenceIndex == null ? (String)null : new StringBuilder().append(eventSequenceIndex).toString());

		final HierarchyEventData hierarchyEventData = rootMcDefsToHierarchyEventData.get("FIX_NETWORK_TROUBLE");

		hierarchyEventData.setEventSequenceIndex(sId);

		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sId);
		}
    }


	// The hierarchy instance ID joins the current and parent ECS IDs with "|".
    private void getRootInstanceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleASSIGNED_21() throws EventParsingException {
		final String METHOD = "getRootInstanceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleASSIGNED_21";

		final String hIId;

		{
		Object temp1 = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
	 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
	 			String.class));
		Object temp2 = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
	 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
	 			String.class));
		// The result is null only when both IDs are missing. If just one is missing,
		// String.valueOf turns it into the text "null". For example, current "A" with no parent
		// gives "A|null" before the substring call.
		hIId = (temp1 == null && temp2 == null ? (String)null :
new XsString(String.valueOf(temp1) + "|" + String.valueOf(temp2)).substring(1, 256).toString());
		}

		final HierarchyEventData hierarchyEventData = rootMcDefsToHierarchyEventData.get("FIX_NETWORK_TROUBLE");

		hierarchyEventData.setHierarchyInstanceId(hIId);

		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hIId);
		}
	}

    /**
     * Same derivation as ASSIGNED_21, and both store on the FIX_NETWORK_TROUBLE entry, so they
     * must stay identical.
     */
    private void getSequenceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleCREATED_22() throws EventParsingException {
		final String METHOD ="getSequenceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleCREATED_22";

		final Object eventSequenceIndex;

		eventSequenceIndex = XPathFunctionsAndOperators.fnConcat(
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.fnSubstring(
					new XsString("00000000000000000000"),
					XPathFunctionsAndOperators.fnStringLength(
						XPathFunctionsAndOperators.xsStringAtomic(
							(XsAnyAtomicType)InternalMarshall.instance.marshall(
								XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
						 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
						 			String.class)), XsAnyAtomicType.class)))),
				XsAnyAtomicType.class),
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
			 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
			 			String.class)), XsAnyAtomicType.class),
			new XsAnyAtomicType[] {
				(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"),
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
							 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
							 			String.class)), XsAnyAtomicType.class)))),
					XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
				 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
				 			String.class)), XsAnyAtomicType.class)
			});

		String sId = (eventSequenceIndex == null ? (String)null : new StringBuilder().append(eventSequenceIndex).toString());

		final HierarchyEventData hierarchyEventData = rootMcDefsToHierarchyEventData.get("FIX_NETWORK_TROUBLE");

		hierarchyEventData.setEventSequenceIndex(sId);

		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sId);
		}
    }


    /**
     * Identical to the ASSIGNED_21 root ID method, including the "null" text when only one ID is
     * missing.
     */
    private void getRootInstanceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleCREATED_22() throws EventParsingException {
		final String METHOD = "getRootInstanceID_MC_Fix_Network_Trouble_IE_Fix_Network_TroubleCREATED_22";

		final String hIId;

		{
		Object temp1 = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
	 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
	 			String.class));
		Object temp2 = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
	 			"IncidentProblemManagementMM 2009-11-09T20:17:10Z",
	 			String.class));
		hIId = (temp1 == null && temp2 == null ? (String)null :
new XsString(String.valueOf(temp1) + "|" + String.valueOf(temp2)).substring(1, 256).toString());
		}

		final HierarchyEventData hierarchyEventData = rootMcDefsToHierarchyEventData.get("FIX_NETWORK_TROUBLE");

		hierarchyEventData.setHierarchyInstanceId(hIId);

		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hIId);
		}
	}

	private final boolean NEEDS_PADDING_MC_FIX_NETWORK_TROUBLE = false;

    /**
     * Every method here reads and writes the one entry under ENRICHNETWORKTROUBLEPROCESS.
     * Whichever sequence or instance-ID method runs last for an event decides the stored value.
     */


    // The sequence index is the zero-padded progress counter, a colon, and the zero-padded local counter.
    private void getSequenceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessENTRY_23() throws EventParsingException {
        // Because the counter passes through xs:integer first, text such as 007 becomes 7 and the
        // padding counts only its significant digits. The fixed width holds only for counters of 1
        // to 20 characters. A longer counter gets no zeros and widens the index. A minus sign
        // counts as a character, so negative counters do not sort numerically.
        final String METHOD = "getSequenceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessENTRY_23";
        // Each counter is cast to xs:integer and turned back into text, and the length of that
        // text picks the start position in the twenty zeros. XPath substring is 1-based, so a
        // length of n keeps 21 - n zeros and every padded counter is 21 characters wide. For
        // example, progress counter 7 gives twenty zeros then 7, and local counter 123 gives
        // eighteen zeros then 123. The whole index is then 43 characters and sorts as text in
        // numeric order.
        final Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.fnSubstring(
                    new XsString("00000000000000000000"),
                    XPathFunctionsAndOperators.fnStringLength(
                        XPathFunctionsAndOperators.xsStringAtomic(
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                    getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                XsAnyAtomicType.class)))),
                XsAnyAtomicType.class),
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                    getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                XsAnyAtomicType.class),
            new XsAnyAtomicType[] {
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    new XsString(":"),
                    XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"),
                        XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic(
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                        getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                    XsAnyAtomicType.class)))),
                    XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                    XsAnyAtomicType.class) });
        // The null check keeps a missing result as null. Without it, string concatenation would
        // store the text "null".
        String sequenceIndex = sequenceValue == null ? null : "" + sequenceValue;
        // The map must already hold an entry under ENRICHNETWORKTROUBLEPROCESS. Otherwise get
        // returns null and this line throws NullPointerException, not EventParsingException.
        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setEventSequenceIndex(sequenceIndex);
        // The level check avoids building the message string when FINEST tracing is off.
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sequenceIndex);
        }
    }

    /**
     * Sets the hierarchy instance ID for the process entry event from ECSCurrentID in the event
     * header.
     */
    private void getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessENTRY_23() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessENTRY_23";
        Object headerValue =
            XPathFunctionsAndOperators.xsString_PreservingNull(
                getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                    "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        // A missing header value leaves the ID null rather than the text "null". Only the
        // substring(1, 256) slice of the header text is stored.
        final String hiid = headerValue == null ? null : new XsString("" + headerValue).substring(1, 256).toString();
        // This has the same precondition as the sequence index: the ENRICHNETWORKTROUBLEPROCESS
        // entry must exist, or this throws NullPointerException.
        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hiid);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
        }
    }

    /**
     * Builds the same 43-character index as the entry event from the exit event's own counters. It
     * replaces whatever index the shared entry held.
     */
    private void getSequenceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessEXIT_24() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessEXIT_24";
        final Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.fnSubstring(
                    new XsString("00000000000000000000"),
                    XPathFunctionsAndOperators.fnStringLength(
                        XPathFunctionsAndOperators.xsStringAtomic(
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                    getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                XsAnyAtomicType.class)))),
                XsAnyAtomicType.class),
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                    getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                XsAnyAtomicType.class),
            new XsAnyAtomicType[] {
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    new XsString(":"),
                    XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"),
                        XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic(
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                        getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                    XsAnyAtomicType.class)))),
                    XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                    XsAnyAtomicType.class) });
        String sequenceIndex = sequenceValue == null ? null : "" + sequenceValue;
        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setEventSequenceIndex(sequenceIndex);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sequenceIndex);
        }
    }

    /**
     * Like the process entry event, the exit event takes its ID from ECSCurrentID.
     */
    private void getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessEXIT_24() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_EnrichNetworkTroubleProcessEXIT_24";
        Object headerValue =
            XPathFunctionsAndOperators.xsString_PreservingNull(
                getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                    "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        final String hiid = headerValue == null ? null : new XsString("" + headerValue).substring(1, 256).toString();
        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hiid);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
        }
    }

    /**
     * Builds the index for the Execute_Test entry event the same way. It writes to the same
     * EnrichNetworkTroubleProcess entry as the process events.
     */
    private void getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestENTRY_25() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestENTRY_25";
        final Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.fnSubstring(
                    new XsString("00000000000000000000"),
                    XPathFunctionsAndOperators.fnStringLength(
                        XPathFunctionsAndOperators.xsStringAtomic(
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                    getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                XsAnyAtomicType.class)))),
                XsAnyAtomicType.class),
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                    getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                XsAnyAtomicType.class),
            new XsAnyAtomicType[] {
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    new XsString(":"),
                    XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"),
                        XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic(
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                        getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                    XsAnyAtomicType.class)))),
                    XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                    XsAnyAtomicType.class) });
        String sequenceIndex = sequenceValue == null ? null : "" + sequenceValue;
        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setEventSequenceIndex(sequenceIndex);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sequenceIndex);
        }
    }

    /**
     * Unlike the process entry and exit events, this one takes the ID from ECSParentID. The test
     * event is therefore keyed by the parent ID in its header rather than its own current ID.
     */
    private void getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestENTRY_25() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestENTRY_25";
        Object headerValue = XPathFunctionsAndOperators.xsString_PreservingNull(
            getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        final String hiid = headerValue == null ? null : new XsString("" + headerValue).substring(1, 256).toString();
        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hiid);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
        }
    }

    /**
     * Builds the index for the Execute_Test exit event the same way and overwrites the shared
     * entry's index.
     */
    private void getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestEXIT_26() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestEXIT_26";
        final Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.fnSubstring(
                    new XsString("00000000000000000000"),
                    XPathFunctionsAndOperators.fnStringLength(
                        XPathFunctionsAndOperators.xsStringAtomic(
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                    getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                XsAnyAtomicType.class)))),
                XsAnyAtomicType.class),
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                    getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                XsAnyAtomicType.class),
            new XsAnyAtomicType[] {
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    new XsString(":"),
                    XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"),
                        XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic(
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                        getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                    XsAnyAtomicType.class)))),
                    XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                    XsAnyAtomicType.class) });
        String sequenceIndex = sequenceValue == null ? null : "" + sequenceValue;
        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setEventSequenceIndex(sequenceIndex);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sequenceIndex);
        }
    }

    /**
     * Like the Execute_Test entry event, this reads ECSParentID, not ECSCurrentID.
     */
    private void getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestEXIT_26() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Execute_TestEXIT_26";
        Object headerValue = XPathFunctionsAndOperators.xsString_PreservingNull(
            getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        final String hiid = headerValue == null ? null : new XsString("" + headerValue).substring(1, 256).toString();
        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hiid);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
        }
    }

    /**
     * Map from root monitor context ID to the values extracted for this event.
     */



    /**
     * Builds the event sequence index for ENRICHNETWORKTROUBLEPROCESS as padded progress counter,
     * colon, padded local counter, and stores it on that root's entry.
     */
    private void getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyENTRY_27() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyENTRY_27";
        String ret;

        // Left pad for the progress counter. This takes the substring of the 20 zeros starting at
        // the counter's digit count, using XPath's 1-based positions. A counter of 42 has length
        // 2, so this yields 19 zeros and the field is 21 characters. Every counter of up to 20
        // digits gets that same width, so plain string comparison of the result follows numeric
        // order.
        XsAnyAtomicType firstPart = ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))))), XsAnyAtomicType.class));
        // Reads the same path as the pad above. If either path changes, both must change, or the
        // pad width stops matching the digits it precedes.
        XsAnyAtomicType secondPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class);

        XsAnyAtomicType thirdPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class);
        // Same padding for the local counter. For progress 42 and local 7 the final index is 19
        // zeros, 42, a colon, 20 zeros, 7.
        XsAnyAtomicType fourthPart = ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))))), XsAnyAtomicType.class));
        XsAnyAtomicType fifthPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class);

        // The progress counter comes first, so it decides any comparison and the local counter
        // only breaks ties between equal progress counters.
        final Object tmp = XPathFunctionsAndOperators.fnConcat(firstPart, secondPart, new XsAnyAtomicType[]{thirdPart, fourthPart, fifthPart})
        ;
        // A null result stays null instead of becoming the text "null".
        ret = tmp == null ? null : ("" + tmp);

        // Precondition: the map must already hold an entry under this key before this runs. For a
        // missing key, get returns null and the setter call throws NullPointerException.
        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setEventSequenceIndex(ret);
        // The guard keeps the message concatenation from running when FINEST is off.
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
        }
    }
    /**
     * Sets the hierarchy instance id for ENRICHNETWORKTROUBLEPROCESS from the event header.
     */
    private void getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyENTRY_27() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyENTRY_27";
        String hiid;

        // The Enrich methods take the hierarchy instance from ECSParentID, while the Verify
        // methods take it from ECSCurrentID.
        final Object tmp = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class))
        ;
        // When ECSParentID is absent, hiid stays null and is stored as null.
        hiid = tmp == null ? null : new XsString(String.valueOf(tmp)).substring(1, 256).toString();

        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hiid);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
        }
    }
    /**
     * Same computation and target key as the ENTRY_27 variant, so both event kinds produce indexes
     * that compare on one scale.
     */
    private void getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyEXIT_28() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyEXIT_28";
        String ret;

        XsAnyAtomicType firstPart = ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))))), XsAnyAtomicType.class));
        XsAnyAtomicType secondPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class);

        XsAnyAtomicType thirdPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class);
        XsAnyAtomicType fourthPart = ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))))), XsAnyAtomicType.class));
        XsAnyAtomicType fifthPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class);

        final Object tmp = XPathFunctionsAndOperators.fnConcat(firstPart, secondPart, new XsAnyAtomicType[]{thirdPart, fourthPart, fifthPart})
        ;
        ret = tmp == null ? null : ("" + tmp);

        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setEventSequenceIndex(ret);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
        }
    }
    /**
     * Same source path and target key as the ENTRY_27 variant.
     */
    private void getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyEXIT_28() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_EnrichNetworkTroubleProcess_IE_Variation__Enrich_Network_Trouble_ReplyEXIT_28";
        String hiid;

        final Object tmp = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class))
        ;
        hiid = tmp == null ? null : new XsString(String.valueOf(tmp)).substring(1, 256).toString();

        rootMcDefsToHierarchyEventData.get("ENRICHNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hiid);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
        }
    }
    private final boolean NEEDS_PADDING_MC_ENRICHNETWORKTROUBLEPROCESS = false;
    /**
     * Same sequence index layout as the Enrich methods, stored under VERIFYNETWORKTROUBLEPROCESS.
     */
    private void getSequenceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessENTRY_29() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessENTRY_29";
        String ret;

        XsAnyAtomicType firstPart = ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))))), XsAnyAtomicType.class));
        XsAnyAtomicType secondPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class);

        XsAnyAtomicType thirdPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class);
        XsAnyAtomicType fourthPart = ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))))), XsAnyAtomicType.class));
        XsAnyAtomicType fifthPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class);

        final Object tmp = XPathFunctionsAndOperators.fnConcat(firstPart, secondPart, new XsAnyAtomicType[]{thirdPart, fourthPart, fifthPart})
        ;
        ret = tmp == null ? null : ("" + tmp);

        // The same precondition holds here: an entry under VERIFYNETWORKTROUBLEPROCESS must exist
        // before this call.
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setEventSequenceIndex(ret);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
        }
    }
    private void getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessENTRY_29() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessENTRY_29";
        String hiid;

        // Reads ECSCurrentID here, unlike the Enrich methods, which read ECSParentID.
        final Object tmp = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class))
        ;
        hiid = tmp == null ? null : new XsString(String.valueOf(tmp)).substring(1, 256).toString();

        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hiid);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
        }
    }
    /**
     * Same computation and target key as the ENTRY_29 variant.
     */
    private void getSequenceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessEXIT_30() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessEXIT_30";
        String ret;

        XsAnyAtomicType firstPart = ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))))), XsAnyAtomicType.class));
        XsAnyAtomicType secondPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class);

        XsAnyAtomicType thirdPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class);
        XsAnyAtomicType fourthPart = ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))))), XsAnyAtomicType.class));
        XsAnyAtomicType fifthPart = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class);

        final Object tmp = XPathFunctionsAndOperators.fnConcat(firstPart, secondPart, new XsAnyAtomicType[]{thirdPart, fourthPart, fifthPart})
        ;
        ret = tmp == null ? null : ("" + tmp);

        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setEventSequenceIndex(ret);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
        }
    }
    /**
     * Same source path and target key as the ENTRY_29 variant.
     */
    private void getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessEXIT_30() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_VerifyNetworkTroubleProcessEXIT_30";
        String hiid;

        final Object tmp = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class))
        ;
        hiid = tmp == null ? null : new XsString(String.valueOf(tmp)).substring(1, 256).toString();

        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hiid);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hiid);
        }
    }

    // HierarchyEventData keyed by root monitoring context definition


    /**
     * Builds the event sequence index for the ENTRY_31 event of VerifyNetworkTroubleProcess from
     * the progress and local counters in eventPointData, and stores it on that root's
     * HierarchyEventData.
     */
    private void getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleENTRY_31() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleENTRY_31";

        // Each counter is cast to xs:integer and measured in characters. It is then left-padded
        // with the fn:substring of twenty zeros starting at that length, so each half is 21
        // characters wide for counters of up to 21 digits. For example, progress counter 42 and
        // local counter 7 give nineteen zeros then "42", a colon, then twenty zeros then "7".
        // Because both halves have a fixed width, comparing the strings orders events by progress
        // counter first and local counter second. Each counter path is read twice, once for the
        // padding length and once for the digits, so both reads must name the same element.
        Object ret =   XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
                        new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)}
                        );
        
        // A null from fnConcat is stored as a null index rather than as the text "null".
        String eventSequenceIndex = (ret == null) ? null : ret.toString();
        
        // The map must already hold an entry under this key. Otherwise get returns null and this
        // call throws NullPointerException.
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setEventSequenceIndex(eventSequenceIndex);
        
        // The guard skips building the message string when FINEST logging is off.
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), 
                    METHOD, "eventSequenceIndex=" + eventSequenceIndex);
        }
    }

    /**
     * Reads ECSParentID from the event header and stores it as the hierarchy instance id of the
     * VerifyNetworkTroubleProcess root for the ENTRY_31 event.
     */
    private void getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleENTRY_31() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleENTRY_31";

        Object retObj = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        String hierarchyInstanceID;
        
        // An absent ECSParentID leaves the hierarchy instance id null instead of failing the
        // parse.
        if (retObj == null) 
            hierarchyInstanceID = null;
        else 
            hierarchyInstanceID = new XsString(String.valueOf(retObj)).substring(1,256).toString();    
        
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hierarchyInstanceID);
        
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), 
                    METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
        }
        
    }


    /**
     * Same sequence index as the ENTRY_31 method, here for the EXIT_32 event. All four sequence
     * methods read identical paths and padding, so a change to one belongs in all of them.
     */
    private void getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleEXIT_32() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleEXIT_32";

        Object ret =   XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
                        new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)}
                        );
        
        String eventSequenceIndex = (ret == null) ? null : ret.toString();
        
        // Needs an existing VERIFYNETWORKTROUBLEPROCESS entry, as in the ENTRY_31 method.
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setEventSequenceIndex(eventSequenceIndex);
        
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), 
                    METHOD, "eventSequenceIndex=" + eventSequenceIndex);
        }
    }

    /**
     * Same instance id rule as the ENTRY_31 method, here for the EXIT_32 event. The four instance
     * id methods read the same ECSParentID path and must stay aligned.
     */
    private void getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleEXIT_32() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_TroubleEXIT_32";

        Object retObj = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        String hierarchyInstanceID;
        
        if (retObj == null) 
            hierarchyInstanceID = null;
        else 
            hierarchyInstanceID = new XsString(String.valueOf(retObj)).substring(1,256).toString();    
        
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hierarchyInstanceID);
        
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), 
                    METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
        }
        
    }


    /**
     * Same sequence index as the ENTRY_31 method, here for the ASSIGNED_33 event.
     */
    private void getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianASSIGNED_33() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianASSIGNED_33";

        Object ret =   XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
                        new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)}
                        );
        
        String eventSequenceIndex = (ret == null) ? null : ret.toString();
        
        // Needs an existing VERIFYNETWORKTROUBLEPROCESS entry, as in the ENTRY_31 method.
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setEventSequenceIndex(eventSequenceIndex);
        
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), 
                    METHOD, "eventSequenceIndex=" + eventSequenceIndex);
        }
    }

    /**
     * Same instance id rule as the ENTRY_31 method, here for the ASSIGNED_33 event.
     */
    private void getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianASSIGNED_33() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianASSIGNED_33";

        Object retObj = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        String hierarchyInstanceID;
        
        if (retObj == null) 
            hierarchyInstanceID = null;
        else 
            hierarchyInstanceID = new XsString(String.valueOf(retObj)).substring(1,256).toString();    
        
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hierarchyInstanceID);
        
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), 
                    METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
        }
        
    }


    /**
     * Same sequence index as the ENTRY_31 method, here for the CREATED_34 event.
     */
    private void getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianCREATED_34() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianCREATED_34";

        Object ret =   XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class),
                        new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)}
                        );
        
        String eventSequenceIndex = (ret == null) ? null : ret.toString();
        
        // Needs an existing VERIFYNETWORKTROUBLEPROCESS entry, as in the ENTRY_31 method.
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setEventSequenceIndex(eventSequenceIndex);
        
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), 
                    METHOD, "eventSequenceIndex=" + eventSequenceIndex);
        }
    }

    /**
     * Same instance id rule as the ENTRY_31 method, here for the CREATED_34 event.
     */
    private void getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianCREATED_34() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianCREATED_34";

        Object retObj = XPathFunctionsAndOperators.xsString_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
        String hierarchyInstanceID;
        
        if (retObj == null) 
            hierarchyInstanceID = null;
        else 
            hierarchyInstanceID = new XsString(String.valueOf(retObj)).substring(1,256).toString();    
        
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hierarchyInstanceID);
        
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), 
                    METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
        }
        
    }

    /**
     * Keyed by the upper-case root monitoring context name. Every handler below looks up
     * "VERIFYNETWORKTROUBLEPROCESS" with no null check, so that entry must be in place before any
     * handler runs, or the call fails with a NullPointerException. This is a plain HashMap with no
     * locking of its own.
     */


    /**
     * Builds the event sequence index for the Verify_By_NOC_Technician exit event and stores it on
     * the root entry.
     */
    private void getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianEXIT_35()
            throws EventParsingException {

        final String METHOD = "getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianEXIT_35";

        // Sequence index: zero-padded progress counter, ":", zero-padded local counter
        Object ret = XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                                new XsString("00000000000000000000"),
                                XPathFunctionsAndOperators.fnStringLength(
                                        XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                        this.<String> getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                XsAnyAtomicType.class)))),
                        XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        this
                                .<String> getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                        String.class)),
                        XsAnyAtomicType.class),
                new XsAnyAtomicType[] {
                (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                                new XsString("00000000000000000000"),
                                XPathFunctionsAndOperators.fnStringLength(
                                        XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                XPathFunctionsAndOperators.xsInteger_PreservingNull(this.<String>getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                                XsAnyAtomicType.class)))),
                        XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        this.<String> getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                        XsAnyAtomicType.class) });

        // If the concatenation yields null, the stored index is null and no empty string is stored
        // in its place.
        String eventSequenceIndex = ret == null ? null : ret.toString();

        // This overwrites any index stored earlier for the same entry. The ENTRY_36 and EXIT_37
        // handlers write the same field, so the last one run wins.
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setEventSequenceIndex(eventSequenceIndex);
        // The guard skips building the log string when FINEST is off.
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    "eventSequenceIndex="
                            + eventSequenceIndex
                            );
        }
    }

    /**
     * Sets the hierarchy instance ID for the Verify_By_NOC_Technician exit event from the event
     * header's ECSParentID.
     */
    private void getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianEXIT_35()
            throws EventParsingException {

        final String METHOD = "getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Verify_By_NOC_TechnicianEXIT_35";

        Object ret = XPathFunctionsAndOperators.xsString_PreservingNull(
                this.<String> getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));

        // The bounds 1 and 256 are applied as XsString.substring defines them. If ECSParentID is
        // absent and ret is null, the ID stays null and no substring is taken.
        String hierarchyInstanceID = ret == null ? null : new XsString(String.valueOf(ret)).substring(1, 256).toString();

        // This uses the same root entry as the sequence index handlers, so both values end up on
        // one HierarchyEventData object.
        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hierarchyInstanceID);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    "hierarchyInstanceID="
                            + hierarchyInstanceID
                            );
        }
    }

    /**
     * Same sequence index rule as the exit handler above: two 21-wide counters joined by ":". This
     * one applies to the Verify_Network_Trouble_Reply entry event. Changing the padding here
     * without changing it in the sibling handlers would mix widths and break text ordering between
     * events.
     */
    private void getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyENTRY_36()
            throws EventParsingException {

        final String METHOD = "getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyENTRY_36";

        Object ret = XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                                new XsString("00000000000000000000"),
                                XPathFunctionsAndOperators.fnStringLength(
                                        XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                        this.<String> getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                XsAnyAtomicType.class)))),
                        XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        this
                                .<String> getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                        String.class)),
                        XsAnyAtomicType.class),
                new XsAnyAtomicType[] {
                (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                                new XsString("00000000000000000000"),
                                XPathFunctionsAndOperators.fnStringLength(
                                        XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                XPathFunctionsAndOperators.xsInteger_PreservingNull(this.<String>getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                                XsAnyAtomicType.class)))),
                        XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        this.<String> getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                        XsAnyAtomicType.class) });

        String eventSequenceIndex = ret == null ? null : ret.toString();

        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setEventSequenceIndex(eventSequenceIndex);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    "eventSequenceIndex="
                            + eventSequenceIndex
                            );
        }
    }

    /**
     * Root instance ID for the Verify_Network_Trouble_Reply entry event. It reads the same
     * ECSParentID path and applies the same 1 to 256 substring as the other root ID handlers.
     */
    private void getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyENTRY_36()
            throws EventParsingException {

        final String METHOD = "getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyENTRY_36";

        Object ret = XPathFunctionsAndOperators.xsString_PreservingNull(
                this.<String> getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));

        String hierarchyInstanceID = ret == null ? null : new XsString(String.valueOf(ret)).substring(1, 256).toString();

        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hierarchyInstanceID);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    "hierarchyInstanceID="
                            + hierarchyInstanceID
                            );
        }
    }

    /**
     * Sequence index for the Verify_Network_Trouble_Reply exit event. The expression is identical
     * to the entry handler's, so any entry and exit events for one instance are told apart only by
     * their counter values.
     */
    private void getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyEXIT_37()
            throws EventParsingException {

        final String METHOD = "getSequenceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyEXIT_37";

        Object ret = XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                                new XsString("00000000000000000000"),
                                XPathFunctionsAndOperators.fnStringLength(
                                        XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                        this.<String> getScalarValueOf(
                                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                                                String.class)),
                                                XsAnyAtomicType.class)))),
                        XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        this
                                .<String> getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z",
                                        String.class)),
                        XsAnyAtomicType.class),
                new XsAnyAtomicType[] {
                (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                                new XsString("00000000000000000000"),
                                XPathFunctionsAndOperators.fnStringLength(
                                        XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                XPathFunctionsAndOperators.xsInteger_PreservingNull(this.<String>getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                                                XsAnyAtomicType.class)))),
                        XsAnyAtomicType.class),
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        this.<String> getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
                        XsAnyAtomicType.class) });

        String eventSequenceIndex = ret == null ? null : ret.toString();

        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setEventSequenceIndex(eventSequenceIndex);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    "eventSequenceIndex="
                            + eventSequenceIndex
                            );
        }
    }

    /**
     * Root instance ID for the Verify_Network_Trouble_Reply exit event. It uses the same
     * extraction and the same null handling as the other root ID handlers.
     */
    private void getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyEXIT_37()
            throws EventParsingException {

        final String METHOD = "getRootInstanceID_MC_VerifyNetworkTroubleProcess_IE_Variation__Verify_Network_Trouble_ReplyEXIT_37";

        Object ret = XPathFunctionsAndOperators.xsString_PreservingNull(
                this.<String> getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                        "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));

        String hierarchyInstanceID = ret == null ? null : new XsString(String.valueOf(ret)).substring(1, 256).toString();

        rootMcDefsToHierarchyEventData.get("VERIFYNETWORKTROUBLEPROCESS").setHierarchyInstanceId(hierarchyInstanceID);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(
                    WsLevel.FINEST,
                    getLoggerName(),
                    METHOD,
                    "hierarchyInstanceID="
                            + hierarchyInstanceID
                            );
        }
    }

    /**
     * Per-context padding flags, held as constants on each instance. The monitoring context is
     * false and the KPI context is true.
     */
    private final boolean NEEDS_PADDING_MC_VERIFYNETWORKTROUBLEPROCESS = false;
    private final boolean NEEDS_PADDING_KC_INCIDENTPROBLEMMANAGEMENTPROCESS_0 = true;

    /**
     * Static, so one compiler is shared by every EventParser instance in the class loader.
     */
    private static XPathCompiler xpathCompiler;

    /**
     * XPath context N below is built from map N. The maps stay separate even where their contents
     * are the same.
     */
    public static final Map<String,URI> namespaceDeclarations1 = new HashMap<String,URI>();
    static {
        // The URI constructor declares the checked URISyntaxException, which a static block has to
        // catch. If parsing failed, the prefix would simply be absent from the map.
        try {
            namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations2 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations3 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations4 = new HashMap<String,URI>();
    static {
        // Each prefix is put in its own try, so a URI that fails to parse does not keep the later
        // prefixes out of the map.
        try {
            namespaceDeclarations4.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations4.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations4.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations5 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations5.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations5.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations5.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations6 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations6.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations6.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations6.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations7 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations7.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations7.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations7.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations8 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations8.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations8.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations8.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations9 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations9.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations9.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations9.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations10 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations10.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations10.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations10.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations11 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations11.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations11.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations11.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    /**
     * This map has no bpc entry because its path uses only the cbe and wbi prefixes. The same
     * holds for maps 13 and 18.
     */
    public static final Map<String,URI> namespaceDeclarations12 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations12.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations12.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations13 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations13.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations13.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations14 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations14.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations14.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations14.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations15 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations15.put("", new URI(""));
        } catch (Exception e) {}
        try {
            namespaceDeclarations15.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations15.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations16 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations16.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations16.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations16.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations17 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations17.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations17.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations17.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations18 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations18.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations18.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations19 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations19.put("", new URI(""));
        } catch (Exception e) {}
        try {
            namespaceDeclarations19.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations19.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations20 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations20.put("", new URI(""));
        } catch (Exception e) {}
        try {
            namespaceDeclarations20.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations20.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    public static final Map<String,URI> namespaceDeclarations21 = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarations21.put("", new URI(""));
        } catch (Exception e) {}
        try {
            namespaceDeclarations21.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {}
        try {
            namespaceDeclarations21.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } catch (Exception e) {}
    }

    /**
     * The [1] predicate limits this to the first CommonBaseEvent in the batch. The paths from
     * context 4 on have no such predicate and select from every CommonBaseEvent. The third
     * argument is the same string for every context in this class.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext1 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
        new NamespaceContextImpl(namespaceDeclarations1),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext2 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
        new NamespaceContextImpl(namespaceDeclarations2),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext3 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
        new NamespaceContextImpl(namespaceDeclarations3),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext4 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
        new NamespaceContextImpl(namespaceDeclarations4),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext5 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
        new NamespaceContextImpl(namespaceDeclarations5),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext6 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
        new NamespaceContextImpl(namespaceDeclarations6),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext7 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
        new NamespaceContextImpl(namespaceDeclarations7),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext8 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
        new NamespaceContextImpl(namespaceDeclarations8),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext9 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
        new NamespaceContextImpl(namespaceDeclarations9),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext10 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()",
        new NamespaceContextImpl(namespaceDeclarations10),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    /**
     * Same path as context 9. Context 13 repeats 5 and 18 repeats 16, each with its own map, so
     * changing one path does not change its twin.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext11 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
        new NamespaceContextImpl(namespaceDeclarations11),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext12 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
        new NamespaceContextImpl(namespaceDeclarations12),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext13 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
        new NamespaceContextImpl(namespaceDeclarations13),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext14 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
        new NamespaceContextImpl(namespaceDeclarations14),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext15 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='trouble_ticket']/wbi:value/Id/text()",
        new NamespaceContextImpl(namespaceDeclarations15),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext16 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
        new NamespaceContextImpl(namespaceDeclarations16),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext17 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:username/text()",
        new NamespaceContextImpl(namespaceDeclarations17),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext18 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
        new NamespaceContextImpl(namespaceDeclarations18),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext19 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='trouble_ticket']/wbi:value/Specification/Id/text()",
        new NamespaceContextImpl(namespaceDeclarations19),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    public static final XPathAndNamespaceContext xpathAndNamespaceContext20 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='trouble_ticket']/wbi:value/InteractionStatus/text()",
        new NamespaceContextImpl(namespaceDeclarations20),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    /**
     * [1] takes only the first ResourceOrderItem, so a status held in later items is not read by
     * this path.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext21 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='resourceOrder']/wbi:value/ResourceOrderItem[1]/Resource/Status/text()",
        new NamespaceContextImpl(namespaceDeclarations21),
        "IncidentProblemManagementMM 2009-11-09T20:17:10Z");

    /**
     * Used only by the two time-check paths at the top of the compile block, which have no field
     * of their own.
     */
    public static final Map<String,URI> namespaceDeclarationsTimeCheckEvent = new HashMap<String,URI>();
    static {
        try {
            namespaceDeclarationsTimeCheckEvent.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1") );
        } catch (Exception e) {}
    }

    // Compiles all XPaths of this parser once; on failure the error is logged and xpathCompiler stays unset
    static {
        List<XPathAndNamespaceContext> xpathsCompiled = new ArrayList<XPathAndNamespaceContext>();

        // These two paths match contexts 2 and 3 but without [1], so they select the attribute on
        // every CommonBaseEvent, not just the first. Both share the one time-check namespace map.
        xpathsCompiled.add(new XPathAndNamespaceContext(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName" ,
                new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
                "IncidentProblemManagementMM 2009-11-09T20:17:10Z"));
        xpathsCompiled.add(new XPathAndNamespaceContext(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime" ,
                new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
                "IncidentProblemManagementMM 2009-11-09T20:17:10Z"));

        // This block must stay below every context field. Static initialisers run in textual
        // order, so if it were moved above them it would add nulls to the list.
        xpathsCompiled.add(xpathAndNamespaceContext1);
        xpathsCompiled.add(xpathAndNamespaceContext2);
        xpathsCompiled.add(xpathAndNamespaceContext3);
        xpathsCompiled.add(xpathAndNamespaceContext4);
        xpathsCompiled.add(xpathAndNamespaceContext5);
        xpathsCompiled.add(xpathAndNamespaceContext6);
        xpathsCompiled.add(xpathAndNamespaceContext7);
        xpathsCompiled.add(xpathAndNamespaceContext8);
        xpathsCompiled.add(xpathAndNamespaceContext9);
        xpathsCompiled.add(xpathAndNamespaceContext10);
        xpathsCompiled.add(xpathAndNamespaceContext11);
        xpathsCompiled.add(xpathAndNamespaceContext12);
        xpathsCompiled.add(xpathAndNamespaceContext13);
        xpathsCompiled.add(xpathAndNamespaceContext14);
        xpathsCompiled.add(xpathAndNamespaceContext15);
        xpathsCompiled.add(xpathAndNamespaceContext16);
        xpathsCompiled.add(xpathAndNamespaceContext17);
        xpathsCompiled.add(xpathAndNamespaceContext18);
        xpathsCompiled.add(xpathAndNamespaceContext19);
        xpathsCompiled.add(xpathAndNamespaceContext20);
        xpathsCompiled.add(xpathAndNamespaceContext21);
        // Catching here keeps a compile failure from aborting class loading with
        // ExceptionInInitializerError. Only Exception is caught, so an Error thrown while
        // compiling still propagates.
        try {
            // All 23 paths go to one compiler. If its constructor throws, none of them is
            // available, not only the one that failed.
            xpathCompiler = new XPathCompiler(xpathsCompiled);
        } catch(Exception e) {
            String allPaths = "";
            for(XPathAndNamespaceContext xpathAndNC: xpathsCompiled) {
                allPaths += xpathAndNC.toString() + "; ";
            }
            // Drops the trailing "; ", so for paths a and b, "a; b; " becomes "a; b". The list
            // always holds 23 entries here; with none, the end index would be -2 and substring
            // would throw StringIndexOutOfBoundsException.
            allPaths = allPaths.substring(0, allPaths.length()-2);
            // The guard skips building the log message when SEVERE records are filtered out.
            // allPaths above is built either way.
            if(LOGGER.isLoggable(Level.SEVERE)) {
                // logp takes explicit source names, and a static block has no method name, so
                // "static initializer" is passed in its place.
                LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer", "Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
            }
        }
    }

	/**
	 * Log messages are resolved through the runtimeMessages resource bundle.
	 */




	/**
	 * Static, so every EventParser instance shares one compiler through getXPathCompiler.
	 */


	protected XPathCompiler getXPathCompiler() {
		return xpathCompiler;
	}

	protected Map<String, HierarchyEventData> getRootMcDefsToHierarchyEventData() {
		// Returns the live map rather than a copy, so callers that change it change this parser's
		// state.
		return this.rootMcDefsToHierarchyEventData;
	}

	protected XmlDocumentFragment getXmlDocumentFragment() {
		return this.xmlDocumentFragment;
	}

	protected static Logger getLogger() {
		return LOGGER;
	}

	protected static String getLoggerName() {
		return LOGGER_NAME;
	}
}
