/*
 * Parses one incoming event, given as raw bytes, against a fixed set of XPath filters. It reports
 * which inbound event definitions of the ORDER_HANDLING and ORDER_HANDLING_KPI monitoring context
 * definitions the event matches, along with its event id, hierarchy instance id, sequence index
 * and creation time. The constructor does not filter anything; the first call to most getters
 * triggers parse(), which prepares the XML fragment with a class-wide XPathCompiler built in a
 * static block and then runs each filter method in a fixed order. Matching filters store per-root
 * values in HierarchyEventData objects, whose setters reject conflicting non-null values, and the
 * public getters merge those values once and cache the result. When the event yields no hierarchy
 * id, sequence index or model match, the getters defer to a WPSInstanceTransferMetadata built from
 * this parser.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.ConflictingEventInformationException;
import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.server.base.InstanceTransferMetadata;
import com.ibm.wbimonitor.server.base.PmiConsts;
import com.ibm.wbimonitor.server.common.MonitoringModelMetadata;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.pmi.factory.StatsFactoryException;
import com.ibm.wsspi.pmi.factory.StatsInstance;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is instantiated from a byte array containing an incoming event.
 * It determines the correlation value of the event and the filters
 * that it matches for each monitor context defined in the moderator module.
 */
@SuppressWarnings("unchecked")
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$

    /** The logger name in the format meaningful to the MustGather tool */
    private static final String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(EventParser.class);

    /** The logger */
    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$

    /**
     * PMI statistic for measuring performance 
     */
    private static volatile StatsInstance stats = null; 
    /**
     * Monitor for the double-checked creation of stats in the constructor. Because stats is
     * volatile, a thread that reads it as non-null outside the lock also sees the fully built
     * instance.
     */
    private static final Object STATS_LOCK = new Object();
        
    /** A map of $MonitoringContextDefinition to inboundEventDefinitionsMatched $MonitoringContextDefinition */
    private final Map<String, List<Integer>> mcDefsToMatchingInboundEventDefs = new HashMap<String, List<Integer>>();

    /** A map of $MonitoringContextDefinition and {@link HierarchyEventData} */
    private final Map<String, HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String, HierarchyEventData>(); // $MonitoringContextDefinition

    /** Scoped by the byte array passed in at instantiation */
    private final WPSInstanceTransferMetadata wpsInstanceTransferMetadata;

    /**
     * Accumulates, for one root monitoring context definition, the four values a matching filter
     * can extract. Each setter ignores null, accepts a repeat of the value already held, and
     * throws ConflictingEventInformationException for a different non-null value, so every filter
     * that writes the same root must agree. It is a non-static inner class and is created with
     * this.new. The parser's getters also create a throwaway instance to merge all roots under the
     * same rules.
     */
    protected class HierarchyEventData {
    	
        /**
         * All four fields start null, meaning not yet supplied. Once a field is set to a non-null
         * value, it can only be set again to an equal string.
         */
        private String specifiedEventId = null;
        private String hierarchyInstanceId = null;
        private String eventSequenceIndex = null;
        private String creationTime = null;
        
        /**
         * Reads through the getters, so values that no filter supplied print as null. Intended for
         * log and exception text.
         */
        @Override public String toString() {
            return "{specifiedEventId="+getSpecifiedEventId()+", hierarchyInstanceId="+getHierarchyInstanceId()+", eventSequenceIndex="+getEventSequenceIndex()+", creationTime="+getCreationTime()+"}";  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
        }
        
        /**
         * @return the specifiedEventId
         */
        public String getSpecifiedEventId() {
            return specifiedEventId;
        }

        /**
         * @param specifiedEventId the specifiedEventId to set; ignored if null
         * @throws EventParsingException if a different value was already set
         */
        public void setSpecifiedEventId(String specifiedEventId) throws EventParsingException {
            // A null argument leaves any earlier value in place, which lets filters pass an XPath
            // result straight through when the element is absent from the event.
            if (specifiedEventId==null) return;
            // Example: with "A" held, setting "A" again passes and changes nothing. Setting "B"
            // throws before the assignment below runs, so "A" is kept.
            if (this.specifiedEventId!=null && !this.specifiedEventId.equals(specifiedEventId))
                throw new ConflictingEventInformationException("MM tried to set two different event ids for the same event: \""+this.specifiedEventId+"\" and \""+specifiedEventId+"\"!"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            this.specifiedEventId = specifiedEventId;
        }

        /**
         * @return the hierarchyInstanceId
         */
        public String getHierarchyInstanceId() {
            return hierarchyInstanceId;
        }

        /**
         * @param hierarchyInstanceId the hierarchyInstanceId to set; ignored if null
         * @throws EventParsingException if a different value was already set
         */
        public void setHierarchyInstanceId(String hierarchyInstanceId) throws EventParsingException {
            if (hierarchyInstanceId==null) return;
            // Same rule as setSpecifiedEventId: equal repeats pass, and a different non-null id
            // throws before the field changes. Filters reach this through their root-instance
            // helper.
            if (this.hierarchyInstanceId!=null && !this.hierarchyInstanceId.equals(hierarchyInstanceId))
                throw new ConflictingEventInformationException("MM tried to set two different hierarchy instance ids for the same event: \""+this.hierarchyInstanceId+"\" and \""+hierarchyInstanceId+"\"!"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            this.hierarchyInstanceId = hierarchyInstanceId;
        }

        /**
         * @return the eventSequenceIndex
         */
        public String getEventSequenceIndex() {
            return eventSequenceIndex;
        }

        /**
         * @param eventSequenceIndex the eventSequenceIndex to set; ignored if null
         * @throws EventParsingException if a different value was already set
         */
        public void setEventSequenceIndex(String eventSequenceIndex) throws EventParsingException {
            if (eventSequenceIndex==null) return;
            // A second, different sequence index for the same root throws. Equal strings pass, and
            // the comparison is textual, so "7" and "07" count as different.
            if (this.eventSequenceIndex!=null && !this.eventSequenceIndex.equals(eventSequenceIndex))
                throw new ConflictingEventInformationException("MM tried to set two different event sequence indices for the same event: \""+this.eventSequenceIndex+"\" and \""+eventSequenceIndex+"\"!"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            this.eventSequenceIndex = eventSequenceIndex;
        }

        /**
         * @return the creationTime
         */
        public String getCreationTime() {
            return creationTime;
        }

        /**
         * @param creationTime the creationTime to set; ignored if null
         * @throws EventParsingException if a different value was already set
         */
        public void setCreationTime(String creationTime) throws EventParsingException {
            if (creationTime==null) return;
            // Creation times compare as strings after each filter's xsDateTime conversion. Two
            // filters reading the same occurrence element therefore produce equal text and pass.
            if (this.creationTime!=null && !this.creationTime.equals(creationTime))
                throw new ConflictingEventInformationException("MM tried to set two different creation times for the same event: \""+this.creationTime+"\" and \""+creationTime+"\"!"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            this.creationTime = creationTime;
        }

    }
    
    /**
     * Set only by prepare() after the fragment has been prepared without error. getScalarValueOf
     * and getValueOf check it so that the first query prepares lazily.
     */
    private boolean prepared = false;
    /**
     * True once every filter has returned without throwing. It makes later calls to parse() return
     * immediately, and it is what the parse-on-demand getters test.
     */
    private boolean parsed = false;
    /**
     * Each of the four values below is paired with an initialized flag. The value holds the merge
     * of all root HierarchyEventData entries, computed on first demand after parsing and reused
     * afterwards. A null value with its flag set means no root supplied one, which differs from
     * not yet computed.
     */
    private String specifiedEventId = null;
    private boolean initializedSpecifiedEventId = false;
    private String hierarchyInstanceId = null;
    private boolean initializedHierarchyInstanceId = false;
    private String eventSequenceIndex = null;
    private boolean initializedEventSequenceIndex = false;
    /**
     * filter_TimeBasedTrigger writes creationTime and specifiedEventId, and sets their flags,
     * directly. The getters then skip the per-root merge for those two values.
     */
    private String creationTime = null;
    private boolean initializedCreationTime = false;
    /**
     * Set to true by any filter that matches and never reset. isForThisModel consults the transfer
     * metadata only while this is false.
     */
    private boolean forThisModel = false;


    /** The event content */
    private final XmlDocumentFragment xmlDocumentFragment;

    /**
     * Instantiate an event parser based on an arbitrary byte array.  Note that
     * the actual parsing and computation is deferred until later.
     * @param event
     */
    public EventParser(byte[] event) {
        // Wraps the raw event bytes. No filter runs in the constructor; querying and filtering
        // wait for prepare() and parse().
        this.xmlDocumentFragment = new XmlDocumentFragment(event);

        // Receives this parser and is created before any parsing. The getters for hierarchy id and
        // sequence index, and isForThisModel, consult it only when the event itself gave no value.
        this.wpsInstanceTransferMetadata = new WPSInstanceTransferMetadata(this);

        // Seeds one empty HierarchyEventData per root monitoring context definition. The getters
        // merge over exactly these entries, and the filters call get on these keys without a null
        // check, so a root that filters write to must be seeded here.
        rootMcDefsToHierarchyEventData.put("ORDER_HANDLING", this.new HierarchyEventData()); // $MonitoringContextDefinition //$NON-NLS-1$
        rootMcDefsToHierarchyEventData.put("ORDER_HANDLING_KPI", this.new HierarchyEventData()); // $MonitoringContextDefinition //$NON-NLS-1$
        // Empty match lists, one per context definition. After parsing, a seeded context that
        // nothing matched yields an empty list from getMatchingInboundEventDefinitions, while a
        // key not seeded here yields null.
        mcDefsToMatchingInboundEventDefs.put("ORDER_HANDLING", new LinkedList<Integer>()); // $MonitoringContextDefinition //$NON-NLS-1$
        mcDefsToMatchingInboundEventDefs.put("ORDER_HANDLING_KPI", new LinkedList<Integer>());    // $MonitoringContextDefinition //$NON-NLS-1$
        // Double-checked lazy creation of the class-wide StatsInstance. The unsynchronized test
        // skips the lock once stats exists, and the second test inside the lock keeps two threads
        // from both creating it.
        if(stats == null) {
        	synchronized(STATS_LOCK) {
        		if(stats == null) {
        			// If PmiHelper throws StatsFactoryException, stats stays null. The next
        			// constructor call then tries again, because the outer check still sees null.
        			try {        
	    	    		// Registers two nodes that share the same stats template: a common
	    	    		// MonitoringModels group, and a group keyed by this model's id and version
	    	    		// as reported by MonitoringModelMetadata.
	    	    		List<PmiHelper.StatsInstanceInfo> nodes = Arrays.asList(
	    	    			new PmiHelper.StatsInstanceInfo("MonitoringModels", "com/ibm/wbimonitor/server/base/stats_v1.xml"), //$NON-NLS-1$ //$NON-NLS-2$
	    	    			new PmiHelper.StatsInstanceInfo(PmiConsts.getMMGroup(MonitoringModelMetadata.getInstance().getModelVersionId().getModelId(),
	    	    															   MonitoringModelMetadata.getInstance().getModelVersionId().getModelVersion()), 
	    	    					 			  "com/ibm/wbimonitor/server/base/stats_v1.xml")); //$NON-NLS-1$
					
						stats = PmiHelper.getInstance(nodes);
        			}
					catch (StatsFactoryException e) { /*Unable to get instance; performance will not be monitored*/ }
        		}
        	}
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.server.base.EventParser#getSpecifiedEventId()
     */
    public String getSpecifiedEventId() throws EventParsingException {
        // The first call parses; later calls go straight to the cached merge.
        if(!parsed)
            parse();

        // Merges the per-root ids once. Nulls are skipped and equal ids collapse, so with
        // ORDER_HANDLING holding "e1" and ORDER_HANDLING_KPI null the result is "e1". Two
        // different non-null ids throw ConflictingEventInformationException and leave the flag
        // unset, so the next call merges again. HashMap iteration order cannot change a successful
        // result.
        if(!initializedSpecifiedEventId) {
            HierarchyEventData overallData = this.new HierarchyEventData();
            for (HierarchyEventData curr : rootMcDefsToHierarchyEventData.values()) {
                overallData.setSpecifiedEventId(curr.getSpecifiedEventId());
            }
            specifiedEventId = overallData.getSpecifiedEventId();
            initializedSpecifiedEventId = true;
        }
        // When the time-based trigger matched, this returns its globalInstanceId, because that
        // filter already set the value and its flag during parse().
        return specifiedEventId;
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.server.base.EventParser#getHierarchyInstanceId()
     */
    public String getHierarchyInstanceId() throws EventParsingException {
        if(!parsed)
            parse();

        // Same merge-once rule as getSpecifiedEventId. The cached value is only what the event
        // itself supplied, before any fallback.
        if(!initializedHierarchyInstanceId) {
            HierarchyEventData overallData = this.new HierarchyEventData();
            for (HierarchyEventData curr : rootMcDefsToHierarchyEventData.values()) {
                overallData.setHierarchyInstanceId(curr.getHierarchyInstanceId());
            }
            hierarchyInstanceId = overallData.getHierarchyInstanceId();
            initializedHierarchyInstanceId = true;
        }
        
        // A null merged id is not the final answer; the transfer metadata supplies one instead.
        // Only the event's own value is cached, so the fallback is asked again on every call that
        // finds null.
        return hierarchyInstanceId != null ? hierarchyInstanceId : wpsInstanceTransferMetadata.getHierarchyInstanceId();
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.server.base.EventParser#getEventSequenceIndex()
     */
    public String getEventSequenceIndex() throws EventParsingException {
        if(!parsed)
            parse();

        // Combines the per-root values read from ibm:sequenceId. Nulls are skipped and differing
        // values throw, as with the other merges.
        if(!initializedEventSequenceIndex) {
            HierarchyEventData overallData = this.new HierarchyEventData();
            for (HierarchyEventData curr : rootMcDefsToHierarchyEventData.values()) {
                overallData.setEventSequenceIndex(curr.getEventSequenceIndex());
            }
            eventSequenceIndex = overallData.getEventSequenceIndex();
            initializedEventSequenceIndex = true;
        }

        // Falls back to the transfer metadata when no filter found a sequence id. The event's
        // string is returned as found, without going through padSequenceID.
        return eventSequenceIndex != null ? eventSequenceIndex : wpsInstanceTransferMetadata.getEventSequenceIndex();
    }
    
    /**
     * Unlike getHierarchyInstanceId, this neither parses nor falls back to the transfer metadata.
     * Called before parse(), it merges still-empty root data and caches nothing, so
     * getHierarchyInstanceId merges again once parsing has filled the roots.
     */
    public String getHierarchyInstanceId_noParse() throws EventParsingException {
        if(!initializedHierarchyInstanceId) {
            HierarchyEventData overallData = this.new HierarchyEventData();
            // A conflict between roots throws here too, because the merge uses the same
            // HierarchyEventData setters as the parsing getters.
            for (HierarchyEventData curr : rootMcDefsToHierarchyEventData.values()) {
                overallData.setHierarchyInstanceId(curr.getHierarchyInstanceId());
            }
            hierarchyInstanceId = overallData.getHierarchyInstanceId();
            initializedHierarchyInstanceId = parsed;
        }
        
        return hierarchyInstanceId;
    }
    
    /**
     * Returns the flag as it stands: false before parse() or when no filter matched. There is no
     * fallback to the transfer metadata that isForThisModel consults.
     */
    public boolean isForThisModel_noParse() throws EventParsingException {
        return forThisModel ;
    }
    
    /**
     * Same rule as getHierarchyInstanceId_noParse. There is no parse and no metadata fallback, and
     * a call made before parse() caches nothing.
     */
    public String getEventSequenceIndex_noParse() throws EventParsingException {
        if(!initializedEventSequenceIndex) {
            HierarchyEventData overallData = this.new HierarchyEventData();
            for (HierarchyEventData curr : rootMcDefsToHierarchyEventData.values()) {
                overallData.setEventSequenceIndex(curr.getEventSequenceIndex());
            }
            eventSequenceIndex = overallData.getEventSequenceIndex();
            // After parse() the flag becomes true, so a later getEventSequenceIndex reuses this
            // merge instead of computing it again.
            initializedEventSequenceIndex = parsed;
        }
        return eventSequenceIndex ;
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.server.base.EventParser#getCreationTime()
     */
    public String getCreationTime() throws EventParsingException {
        if(!parsed)
            parse();

        // creationTime has no metadata fallback. If neither a root nor the time-based trigger
        // supplied one, this returns null. Root values are the toString form of each filter's
        // xsDateTime conversion.
        if(!initializedCreationTime) {
            HierarchyEventData overallData = this.new HierarchyEventData();
            for (HierarchyEventData curr : rootMcDefsToHierarchyEventData.values()) {
                overallData.setCreationTime(curr.getCreationTime());
            }
            creationTime = overallData.getCreationTime();
            initializedCreationTime = true;
        }

        return creationTime;
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.server.base.EventParser#isForThisModel()
     */
    public boolean isForThisModel() throws EventParsingException {
        if(!parsed)
            parse();

        // Any matching filter settles the answer as true. Otherwise the transfer metadata decides,
        // so an event that no filter matched can still be claimed for this model.
        return forThisModel ? forThisModel : wpsInstanceTransferMetadata.isForThisModel();
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.server.base.EventParser#getMatchingInboundEventDefinitions(java.lang.String)
     */
    public List<Integer> getMatchingInboundEventDefinitions(String mcDef) throws EventParsingException {
        if(!parsed)
            parse();

        // Returns the live list, not a copy. ORDER_HANDLING entries are event definition numbers 1
        // to 6, appended in filter order; for example, an event passing filters 1 and 4 gives [1,
        // 4]. The filters here append only to ORDER_HANDLING, and an unknown mcDef gives null.
        return mcDefsToMatchingInboundEventDefs.get(mcDef);
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.server.base.EventParser#getInstanceTransferMetadata()
     */
    public InstanceTransferMetadata getInstanceTransferMetadata() throws EventParsingException {
        // Available without parsing, since the object was built in the constructor.
        return wpsInstanceTransferMetadata;
    }

   /* (non-Javadoc)
    * @see com.ibm.wbimonitor.server.base.EventParser#parse()
    */
    public void parse() throws EventParsingException {
        final String METHOD="parse";
        
        // Once every filter has succeeded, further calls return immediately.
        if (this.parsed)
            return;

        try {
            // The guard keeps the whole event from being converted to a string unless FINE logging
            // is on.
            if (getLogger().isLoggable(Level.FINE)) {
                getLogger().logp(Level.FINE, getLoggerName(), METHOD, "parsing event\n" + xmlDocumentFragment.getContentAsString()); //$NON-NLS-1$
            }
            
            // Timing starts before preparation, so the recorded duration covers preparing the
            // fragment plus all filters.
            long start = System.nanoTime();

            // Prepares the fragment with the class-wide compiler before any filter queries it.
            // This direct call does not change the prepared flag.
            if (! prepared) {
                xmlDocumentFragment.prepare(getXPathCompiler());
            }

            // Filters run in this fixed order, and each matching one appends its event definition
            // number, which fixes the order of the match list. The time-based filter runs last, so
            // its directly set event id and creation time are the ones the getters return.
            this.filter_MC_Order_Handling_IE_Order_Handling_Order_Status_Event();
            this.filter_MC_Order_Handling_IE_Order_Handling_Order_Completed_Event();
            this.filter_MC_Order_Handling_IE_Order_Handling_Order_Submitted_Event();
            this.filter_MC_Order_Handling_IE_Order_Handling_Order_Status_Event2();
            this.filter_MC_Order_Handling_IE_Order_Handling_Order_Completed_Event2();
            this.filter_MC_Order_Handling_IE_Order_Handling_Order_Submitted_Event2();
            this.filter_TimeBasedTrigger();
            
            
            // Set only after every filter returns. If one throws, parsed stays false and the next
            // parse-on-demand getter runs all filters again.
            this.parsed = true;
            long end = System.nanoTime();
            // Adds the elapsed nanoseconds to the duration statistic at index 2 of the shared
            // stats instance.
            PmiHelper.getDurationStat(stats, 2).add(end - start);
        }
        catch (Throwable t) {
            // Every failure is wrapped in a new EventParsingException, including runtime errors
            // and ConflictingEventInformationException from a HierarchyEventData setter. A
            // conflict therefore reaches the caller as the cause, not as the thrown type.
            throw new EventParsingException(t);
        }
    }
    
   /**
    * Prepares the fragment at most once when it succeeds. A failure is wrapped and leaves prepared
    * false, so the next query tries again.
    */
   protected void prepare() throws EventParsingException {
        if (!prepared) {
            try {
                this.xmlDocumentFragment.prepare(getXPathCompiler());
                prepared = true;
            }
            catch (Throwable t) {
                throw new EventParsingException(t);
            }
        }
   }
    
    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.server.base.EventParser#getScalarValueOf(java.lang.String, java.lang.String, java.lang.Class)
     */
    public <R> R getScalarValueOf(String xpath, String nsContextId, Class<R> resultType) throws EventParsingException {
    	// Queries can come before parse(), for example from the filters themselves or from outside
    	// callers, so each query prepares lazily.
    	if (!prepared) {
    		prepare();
    	}
        // The fragment's result is cast to R unchecked, which the class-level @SuppressWarnings
        // covers. A resultType that disagrees with the actual value shows up only where the caller
        // uses it.
        return (R) xmlDocumentFragment.getScalarValueOf(xpath, nsContextId, resultType);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.server.base.EventParser#getValueOf(java.lang.String, java.lang.String, java.lang.Class)
     */
    public <R> List<R> getValueOf(String xpath, String nsContextId, Class<R> resultType) throws EventParsingException {
    	if (!prepared) {
    		prepare();
    	}
        // Returns every match as a list. The filters use this form with fnExists to test whether
        // the correlation element is present at all.
        return xmlDocumentFragment.getValueOf(xpath, nsContextId, resultType);
    }
    
    /** Useful for padding sequence ids (when needed) */
    protected static final String PADDING[] = { 
        "00000000000000000000", "0000000000000000000", "000000000000000000", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        "00000000000000000", "0000000000000000", "000000000000000", "00000000000000", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        "0000000000000", "000000000000", "00000000000", "0000000000", "000000000", "00000000", "0000000", "000000", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
        "00000", "0000", "000", "00", "0", "" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    
    /**
     * Pad the specified sequence ID if padding is needed
     */
    protected String padSequenceID(String toPad) {
        // Pads to 20 digits: PADDING[i] holds 20 minus i zeros, so unsigned "42" takes PADDING[2]
        // (18 zeros) and becomes 20 characters. A leading "-" is kept and left out of the count,
        // so "-42" gives "-", 18 zeros, then "42"; a leading "+" is dropped in the same way. Empty
        // input yields 20 zeros and null stays null. More than 20 digits index past the table and
        // throw ArrayIndexOutOfBoundsException.
        if(toPad == null)
            return null;
        else if(toPad.length() == 0)
            return PADDING[0];
        else if(toPad.charAt(0) == '-')
            return "-" + PADDING[toPad.length()-1] + toPad.substring(1);
        else if(toPad.charAt(0) == '+')
            return PADDING[toPad.length()-1] + toPad.substring(1);
        else
            return PADDING[toPad.length()] + toPad;
    }
    
    // GENERATED CODE BELOW

// MON-XSP +++ BEGIN GENERATED: Default conditions used for time-based triggers
            							
    private void filter_TimeBasedTrigger() throws EventParsingException {
            							
        final String METHOD = "filter_TimeBasedTrigger";
        
        // Matches only when the first CommonBaseEvent's extensionName equals the literal. Putting
        // the literal first makes a missing attribute (null) a non-match rather than an exception.
        // The second argument is the nsContextId shared by every XPath in this class.
        if("com_ibm_wbimonitor_observationmgr_OnTimeEvent".equals(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class))) {
            if(getLogger().isLoggable(WsLevel.FINER)){
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for TimeBasedTrigger matched!" );
            }
            
            // Mark this as forThisModel
            forThisModel = true;
                            							
            // Takes the event id and creation time straight from CommonBaseEvent attributes and
            // marks both as initialized. getSpecifiedEventId and getCreationTime then return these
            // without merging root data. This path adds nothing to the match lists or to any
            // hierarchy data.
            specifiedEventId = getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class);
            creationTime = getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class);
            initializedSpecifiedEventId = true;
            initializedCreationTime = true;
                        
            
        } else {
            if(getLogger().isLoggable(WsLevel.FINEST)){
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for time based triggers did NOT match!");
            }
        }
    }
                
// MON-XSP END GENERATED

// MON-XSP +++ BEGIN GENERATED: MC Order_Handling IE Order_Handling Order_Status_Event (1)
    							
    /** Should we pad the sequence ID? */
    private final boolean NEEDS_PADDING_MC_ORDER_HANDLING = false;
    private final boolean NEEDS_PADDING_KC_ORDER_HANDLING_KPI = true;
            							
    /**
     * Matches when the first model's mon:id equals Constants.constant15, its mon:name equals
     * Constants.constant16, and a wle:starting-process-instance correlation value exists. On a
     * match it records event definition 1 for ORDER_HANDLING and fills that root's hierarchy id,
     * sequence index, event id and creation time.
     */
    protected void filter_MC_Order_Handling_IE_Order_Handling_Order_Status_Event() throws EventParsingException {
            							
        final String METHOD = "filter_MC_Order_Handling_IE_Order_Handling_Order_Status_Event";
        
        // The nested fnBoolean and XsBoolean calls convert between XPath and Java booleans. The
        // test reduces to (id equals constant15 and name equals constant16) and the correlation
        // exists. Java && short-circuits, so the name and correlation queries are not evaluated
        // once an earlier operand is false.
        if(
            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/@mon:id", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) )
            
            , Constants.constant15
            ))
            .toBoolean()
            
            && 
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/mon:name/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) )
            
            , Constants.constant16
            ))
            .toBoolean()
            
            )).toBoolean()
            
            && 
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.fnExists(
            XPathFunctionsAndOperators.listOfXsString_from_ListOfString( getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) )))
            .toBoolean()
            
            )).toBoolean()
        ) {
            if(getLogger().isLoggable(WsLevel.FINER)){
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Order Handling Order Status Event matched!" );
            }
            
            // Add the Monitoring Context definition and then the event definition.
            // In addition, mark this as forThisModel
            mcDefsToMatchingInboundEventDefs.get("ORDER_HANDLING").add(1); // $MonitoringContextDefinition
            forThisModel = true;
                            							
            // Filter 4 tests the same constants and reads the same XPaths. On an event that
            // matches both, they store identical strings in the ORDER_HANDLING root, and the
            // setters' equality check passes.
            getRootInstanceID_MC_Order_Handling_IE_Order_Handling_Order_Status_Event_1();
            getSequenceID_MC_Order_Handling_IE_Order_Handling_Order_Status_Event_1();
            
            // The monitorEvent's mon:id becomes the event id. When the conversion yields null,
            // null is passed and the setter leaves the root unchanged.
            XsAnyAtomicType globalInstanceId = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/@mon:id", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setSpecifiedEventId( globalInstanceId==null ? null : globalInstanceId.toString() ); // $MonitoringContextDefinition
            // The occurrence time goes through xsDateTime_PreservingNull, so the stored creation
            // time is that value's toString form rather than the raw element text.
            XsAnyAtomicType creationTime = XPathFunctionsAndOperators.xsDateTime_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time[@mon:of='occurrence']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setCreationTime( creationTime==null ? null : creationTime.toString() ); // $MonitoringContextDefinition
             
        } else {
            if(getLogger().isLoggable(WsLevel.FINEST)){
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Order Handling Order Status Event did NOT match!");
            }
        }
    }
                
    /**
     * Stores the ibm:sequenceId text, unpadded, as this root's event sequence index. If the
     * element is absent, null is passed and any earlier value stays.
     */
    private void getSequenceID_MC_Order_Handling_IE_Order_Handling_Order_Status_Event_1() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_Order_Handling_IE_Order_Handling_Order_Status_Event_1";
    
        final XsAnyAtomicType rawSequenceId = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/ibm:sequenceId/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            String sequenceIndex = rawSequenceId == null ? null : rawSequenceId.toString() ;
        rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setEventSequenceIndex(sequenceIndex); // $MonitoringContextDefinition
                        
        if(getLogger().isLoggable(WsLevel.FINEST)){
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+sequenceIndex);
        }
    }
                    
    /**
     * Takes the correlation text from wle:starting-process-instance, the same element the match
     * condition required to exist. It passes the text through XsString.substring(1,256) and stores
     * the result as the ORDER_HANDLING hierarchy instance id.
     */
    private void getRootInstanceID_MC_Order_Handling_IE_Order_Handling_Order_Status_Event_1() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_Order_Handling_IE_Order_Handling_Order_Status_Event_1";
        final XsAnyAtomicType rawCorrelation = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            String hierarchyId = rawCorrelation == null ? null : new XsString(rawCorrelation.toString()).substring(1,256).toString();
        rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setHierarchyInstanceId( hierarchyId ); // $MonitoringContextDefinition
                        
        if(getLogger().isLoggable(WsLevel.FINEST)){
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyId );
        }
    }

// MON-XSP END GENERATED
// MON-XSP +++ BEGIN GENERATED: MC Order_Handling IE Order_Handling Order_Completed_Event (2)
    							
    protected void filter_MC_Order_Handling_IE_Order_Handling_Order_Completed_Event() throws EventParsingException {
            							
        final String METHOD = "filter_MC_Order_Handling_IE_Order_Handling_Order_Completed_Event";
        
        // Same shape as filter 1, with Constants.constant17 and constant18. Filter 5 tests the
        // identical pair, so an event that passes here also passes there, and both 2 and 5 are
        // appended.
        if(
            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/@mon:id", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) )
            
            , Constants.constant17
            ))
            .toBoolean()
            
            && 
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/mon:name/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) )
            
            , Constants.constant18
            ))
            .toBoolean()
            
            )).toBoolean()
            
            && 
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.fnExists(
            XPathFunctionsAndOperators.listOfXsString_from_ListOfString( getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) )))
            .toBoolean()
            
            )).toBoolean()
        ) {
            if(getLogger().isLoggable(WsLevel.FINER)){
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Order Handling Order Completed Event matched!" );
            }
            
            // Add the Monitoring Context definition and then the event definition.
            // In addition, mark this as forThisModel
            mcDefsToMatchingInboundEventDefs.get("ORDER_HANDLING").add(2); // $MonitoringContextDefinition
            forThisModel = true;
                            							
            // If an event matched both this filter and filter 1, each writes the ORDER_HANDLING
            // root, so their values would have to be equal or the setter throws and parse() fails.
            getRootInstanceID_MC_Order_Handling_IE_Order_Handling_Order_Completed_Event_2();
            getSequenceID_MC_Order_Handling_IE_Order_Handling_Order_Completed_Event_2();
            
            XsAnyAtomicType globalInstanceId = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/@mon:id", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setSpecifiedEventId( globalInstanceId==null ? null : globalInstanceId.toString() ); // $MonitoringContextDefinition
            XsAnyAtomicType creationTime = XPathFunctionsAndOperators.xsDateTime_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time[@mon:of='occurrence']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setCreationTime( creationTime==null ? null : creationTime.toString() ); // $MonitoringContextDefinition
             
        } else {
            if(getLogger().isLoggable(WsLevel.FINEST)){
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Order Handling Order Completed Event did NOT match!");
            }
        }
    }
                
    /**
     * Reads the same sequence XPath as every other sequence helper. All six store into the
     * ORDER_HANDLING root, so every filter that matches one event stores the same value.
     */
    private void getSequenceID_MC_Order_Handling_IE_Order_Handling_Order_Completed_Event_2() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_Order_Handling_IE_Order_Handling_Order_Completed_Event_2";
    
        final XsAnyAtomicType rawSequenceId = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/ibm:sequenceId/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            String sequenceIndex = rawSequenceId == null ? null : rawSequenceId.toString() ;
        rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setEventSequenceIndex(sequenceIndex); // $MonitoringContextDefinition
                        
        if(getLogger().isLoggable(WsLevel.FINEST)){
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+sequenceIndex);
        }
    }
                    
    /**
     * Reads the correlation XPath that the match condition tested with fnExists, this time as a
     * single value, and stores the trimmed result as the hierarchy id.
     */
    private void getRootInstanceID_MC_Order_Handling_IE_Order_Handling_Order_Completed_Event_2() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_Order_Handling_IE_Order_Handling_Order_Completed_Event_2";
        final XsAnyAtomicType rawCorrelation = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            String hierarchyId = rawCorrelation == null ? null : new XsString(rawCorrelation.toString()).substring(1,256).toString();
        rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setHierarchyInstanceId( hierarchyId ); // $MonitoringContextDefinition
                        
        if(getLogger().isLoggable(WsLevel.FINEST)){
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyId );
        }
    }

// MON-XSP END GENERATED
// MON-XSP +++ BEGIN GENERATED: MC Order_Handling IE Order_Handling Order_Submitted_Event (3)
    							
    protected void filter_MC_Order_Handling_IE_Order_Handling_Order_Submitted_Event() throws EventParsingException {
            							
        final String METHOD = "filter_MC_Order_Handling_IE_Order_Handling_Order_Submitted_Event";
        
        // Same structure with Constants.constant19 and constant20. Filter 6 repeats this pair, so
        // a matching event records both 3 and 6 for ORDER_HANDLING.
        if(
            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/@mon:id", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) )
            
            , Constants.constant19
            ))
            .toBoolean()
            
            && 
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/mon:name/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) )
            
            , Constants.constant20
            ))
            .toBoolean()
            
            )).toBoolean()
            
            && 
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.fnExists(
            XPathFunctionsAndOperators.listOfXsString_from_ListOfString( getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) )))
            .toBoolean()
            
            )).toBoolean()
        ) {
            if(getLogger().isLoggable(WsLevel.FINER)){
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Order Handling Order Submitted Event matched!" );
            }
            
            // Add the Monitoring Context definition and then the event definition.
            // In addition, mark this as forThisModel
            mcDefsToMatchingInboundEventDefs.get("ORDER_HANDLING").add(3); // $MonitoringContextDefinition
            forThisModel = true;
                            							
            // Stores the hierarchy id first and the sequence index second, then the event id and
            // creation time below. Each write to the shared root goes through the conflict check.
            getRootInstanceID_MC_Order_Handling_IE_Order_Handling_Order_Submitted_Event_3();
            getSequenceID_MC_Order_Handling_IE_Order_Handling_Order_Submitted_Event_3();
            
            XsAnyAtomicType globalInstanceId = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/@mon:id", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setSpecifiedEventId( globalInstanceId==null ? null : globalInstanceId.toString() ); // $MonitoringContextDefinition
            XsAnyAtomicType creationTime = XPathFunctionsAndOperators.xsDateTime_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time[@mon:of='occurrence']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setCreationTime( creationTime==null ? null : creationTime.toString() ); // $MonitoringContextDefinition
             
        } else {
            if(getLogger().isLoggable(WsLevel.FINEST)){
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Order Handling Order Submitted Event did NOT match!");
            }
        }
    }
                
    /**
     * Sequence index for definition 3. Passing the same text filter 1 or 2 stored raises no
     * conflict.
     */
    private void getSequenceID_MC_Order_Handling_IE_Order_Handling_Order_Submitted_Event_3() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_Order_Handling_IE_Order_Handling_Order_Submitted_Event_3";
    
        final XsAnyAtomicType rawSequenceId = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/ibm:sequenceId/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            String sequenceIndex = rawSequenceId == null ? null : rawSequenceId.toString() ;
        rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setEventSequenceIndex(sequenceIndex); // $MonitoringContextDefinition
                        
        if(getLogger().isLoggable(WsLevel.FINEST)){
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+sequenceIndex);
        }
    }
                    
    /**
     * Hierarchy id for definition 3, derived from the correlation text exactly as in the other
     * root-instance helpers.
     */
    private void getRootInstanceID_MC_Order_Handling_IE_Order_Handling_Order_Submitted_Event_3() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_Order_Handling_IE_Order_Handling_Order_Submitted_Event_3";
        final XsAnyAtomicType rawCorrelation = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            String hierarchyId = rawCorrelation == null ? null : new XsString(rawCorrelation.toString()).substring(1,256).toString();
        rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setHierarchyInstanceId( hierarchyId ); // $MonitoringContextDefinition
                        
        if(getLogger().isLoggable(WsLevel.FINEST)){
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyId );
        }
    }

// MON-XSP END GENERATED
// MON-XSP +++ BEGIN GENERATED: MC Order_Handling IE Order_Handling Order_Status_Event (4)
    							
    protected void filter_MC_Order_Handling_IE_Order_Handling_Order_Status_Event2() throws EventParsingException {
            							
        final String METHOD = "filter_MC_Order_Handling_IE_Order_Handling_Order_Status_Event2";
        
        // Condition identical to filter 1 (constant15 and constant16). Filter 1 ran first, so on a
        // matching event the ORDER_HANDLING root already holds these values and the setters here
        // only confirm them.
        if(
            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/@mon:id", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) )
            
            , Constants.constant15
            ))
            .toBoolean()
            
            && 
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/mon:name/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) )
            
            , Constants.constant16
            ))
            .toBoolean()
            
            )).toBoolean()
            
            && 
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.fnExists(
            XPathFunctionsAndOperators.listOfXsString_from_ListOfString( getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) )))
            .toBoolean()
            
            )).toBoolean()
        ) {
            if(getLogger().isLoggable(WsLevel.FINER)){
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Order Handling Order Status Event matched!" );
            }
            
            // Add the Monitoring Context definition and then the event definition.
            // In addition, mark this as forThisModel
            mcDefsToMatchingInboundEventDefs.get("ORDER_HANDLING").add(4); // $MonitoringContextDefinition
            forThisModel = true;
                            							
            // The helpers below read the same XPaths as filter 1's helpers, so the root's
            // hierarchy id and sequence index stay unchanged on an event both filters match.
            getRootInstanceID_MC_Order_Handling_IE_Order_Handling_Order_Status_Event2_4();
            getSequenceID_MC_Order_Handling_IE_Order_Handling_Order_Status_Event2_4();
            
            XsAnyAtomicType globalInstanceId = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/@mon:id", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setSpecifiedEventId( globalInstanceId==null ? null : globalInstanceId.toString() ); // $MonitoringContextDefinition
            XsAnyAtomicType creationTime = XPathFunctionsAndOperators.xsDateTime_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time[@mon:of='occurrence']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setCreationTime( creationTime==null ? null : creationTime.toString() ); // $MonitoringContextDefinition
             
        } else {
            if(getLogger().isLoggable(WsLevel.FINEST)){
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Order Handling Order Status Event did NOT match!");
            }
        }
    }
                
    /**
     * Sequence index for definition 4. It reads the same element as definition 1 and stores into
     * the same root.
     */
    private void getSequenceID_MC_Order_Handling_IE_Order_Handling_Order_Status_Event2_4() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_Order_Handling_IE_Order_Handling_Order_Status_Event2_4";
    
        final XsAnyAtomicType rawSequenceId = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/ibm:sequenceId/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            String sequenceIndex = rawSequenceId == null ? null : rawSequenceId.toString() ;
        rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setEventSequenceIndex(sequenceIndex); // $MonitoringContextDefinition
                        
        if(getLogger().isLoggable(WsLevel.FINEST)){
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+sequenceIndex);
        }
    }
                    
    /**
     * Hierarchy id for definition 4. It uses the same correlation element and trimming as
     * definition 1, so a shared event gives the same string.
     */
    private void getRootInstanceID_MC_Order_Handling_IE_Order_Handling_Order_Status_Event2_4() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_Order_Handling_IE_Order_Handling_Order_Status_Event2_4";
        final XsAnyAtomicType rawCorrelation = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            String hierarchyId = rawCorrelation == null ? null : new XsString(rawCorrelation.toString()).substring(1,256).toString();
        rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setHierarchyInstanceId( hierarchyId ); // $MonitoringContextDefinition
                        
        if(getLogger().isLoggable(WsLevel.FINEST)){
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyId );
        }
    }

// MON-XSP END GENERATED
// MON-XSP +++ BEGIN GENERATED: MC Order_Handling IE Order_Handling Order_Completed_Event (5)
    							
    protected void filter_MC_Order_Handling_IE_Order_Handling_Order_Completed_Event2() throws EventParsingException {
            							
        final String METHOD = "filter_MC_Order_Handling_IE_Order_Handling_Order_Completed_Event2";
        
        // Condition identical to filter 2 (constant17 and constant18). An event matching filter 2
        // matches here too, and this filter appends 5 after 2.
        if(
            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/@mon:id", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) )
            
            , Constants.constant17
            ))
            .toBoolean()
            
            && 
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/mon:name/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) )
            
            , Constants.constant18
            ))
            .toBoolean()
            
            )).toBoolean()
            
            && 
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.fnExists(
            XPathFunctionsAndOperators.listOfXsString_from_ListOfString( getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) )))
            .toBoolean()
            
            )).toBoolean()
        ) {
            if(getLogger().isLoggable(WsLevel.FINER)){
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Order Handling Order Completed Event matched!" );
            }
            
            // Add the Monitoring Context definition and then the event definition.
            // In addition, mark this as forThisModel
            mcDefsToMatchingInboundEventDefs.get("ORDER_HANDLING").add(5); // $MonitoringContextDefinition
            forThisModel = true;
                            							
            // These writes repeat filter 2's values for a shared event. A difference could arise
            // only if the XPaths were edited in one filter and not the other.
            getRootInstanceID_MC_Order_Handling_IE_Order_Handling_Order_Completed_Event2_5();
            getSequenceID_MC_Order_Handling_IE_Order_Handling_Order_Completed_Event2_5();
            
            XsAnyAtomicType globalInstanceId = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/@mon:id", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setSpecifiedEventId( globalInstanceId==null ? null : globalInstanceId.toString() ); // $MonitoringContextDefinition
            XsAnyAtomicType creationTime = XPathFunctionsAndOperators.xsDateTime_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time[@mon:of='occurrence']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setCreationTime( creationTime==null ? null : creationTime.toString() ); // $MonitoringContextDefinition
             
        } else {
            if(getLogger().isLoggable(WsLevel.FINEST)){
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Order Handling Order Completed Event did NOT match!");
            }
        }
    }
                
    /**
     * Sequence index for definition 5, read from the same element the other helpers use.
     */
    private void getSequenceID_MC_Order_Handling_IE_Order_Handling_Order_Completed_Event2_5() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_Order_Handling_IE_Order_Handling_Order_Completed_Event2_5";
    
        final XsAnyAtomicType rawSequenceId = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/ibm:sequenceId/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            String sequenceIndex = rawSequenceId == null ? null : rawSequenceId.toString() ;
        rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setEventSequenceIndex(sequenceIndex); // $MonitoringContextDefinition
                        
        if(getLogger().isLoggable(WsLevel.FINEST)){
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+sequenceIndex);
        }
    }
                    
    /**
     * Hierarchy id for definition 5, from the correlation element as in every root-instance
     * helper.
     */
    private void getRootInstanceID_MC_Order_Handling_IE_Order_Handling_Order_Completed_Event2_5() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_Order_Handling_IE_Order_Handling_Order_Completed_Event2_5";
        final XsAnyAtomicType rawCorrelation = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            String hierarchyId = rawCorrelation == null ? null : new XsString(rawCorrelation.toString()).substring(1,256).toString();
        rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setHierarchyInstanceId( hierarchyId ); // $MonitoringContextDefinition
                        
        if(getLogger().isLoggable(WsLevel.FINEST)){
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyId );
        }
    }

// MON-XSP END GENERATED
// MON-XSP +++ BEGIN GENERATED: MC Order_Handling IE Order_Handling Order_Submitted_Event (6)
    							
    protected void filter_MC_Order_Handling_IE_Order_Handling_Order_Submitted_Event2() throws EventParsingException {
            							
        final String METHOD = "filter_MC_Order_Handling_IE_Order_Handling_Order_Submitted_Event2";
        
        // Condition identical to filter 3 (constant19 and constant20). A matching event appends 3
        // and then 6, and this filter's root writes must equal filter 3's.
        if(
            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/@mon:id", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) )
            
            , Constants.constant19
            ))
            .toBoolean()
            
            && 
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.generalCompEq(
            XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/mon:name/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) )
            
            , Constants.constant20
            ))
            .toBoolean()
            
            )).toBoolean()
            
            && 
            XPathFunctionsAndOperators.fnBoolean(
            XPathFunctionsAndOperators.fnExists(
            XPathFunctionsAndOperators.listOfXsString_from_ListOfString( getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) )))
            .toBoolean()
            
            )).toBoolean()
        ) {
            if(getLogger().isLoggable(WsLevel.FINER)){
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Order Handling Order Submitted Event matched!" );
            }
            
            // Add the Monitoring Context definition and then the event definition.
            // In addition, mark this as forThisModel
            mcDefsToMatchingInboundEventDefs.get("ORDER_HANDLING").add(6); // $MonitoringContextDefinition
            forThisModel = true;
                            							
            // Same order of root writes as the other filters: hierarchy id, sequence index, event
            // id, creation time.
            getRootInstanceID_MC_Order_Handling_IE_Order_Handling_Order_Submitted_Event2_6();
            getSequenceID_MC_Order_Handling_IE_Order_Handling_Order_Submitted_Event2_6();
            
            XsAnyAtomicType globalInstanceId = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/@mon:id", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setSpecifiedEventId( globalInstanceId==null ? null : globalInstanceId.toString() ); // $MonitoringContextDefinition
            XsAnyAtomicType creationTime = XPathFunctionsAndOperators.xsDateTime_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time[@mon:of='occurrence']/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setCreationTime( creationTime==null ? null : creationTime.toString() ); // $MonitoringContextDefinition
             
        } else {
            if(getLogger().isLoggable(WsLevel.FINEST)){
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Order Handling Order Submitted Event did NOT match!");
            }
        }
    }
                
    /**
     * Sequence index for definition 6. Its value equals the one filter 3 stored for the same
     * event.
     */
    private void getSequenceID_MC_Order_Handling_IE_Order_Handling_Order_Submitted_Event2_6() throws EventParsingException {
        final String METHOD = "getSequenceID_MC_Order_Handling_IE_Order_Handling_Order_Submitted_Event2_6";
    
        final XsAnyAtomicType rawSequenceId = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/ibm:sequenceId/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            String sequenceIndex = rawSequenceId == null ? null : rawSequenceId.toString() ;
        rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setEventSequenceIndex(sequenceIndex); // $MonitoringContextDefinition
                        
        if(getLogger().isLoggable(WsLevel.FINEST)){
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+sequenceIndex);
        }
    }
                    
    /**
     * Hierarchy id for definition 6. Its value equals filter 3's for the same event.
     */
    private void getRootInstanceID_MC_Order_Handling_IE_Order_Handling_Order_Submitted_Event2_6() throws EventParsingException {
        final String METHOD = "getRootInstanceID_MC_Order_Handling_IE_Order_Handling_Order_Submitted_Event2_6";
        final XsAnyAtomicType rawCorrelation = XPathFunctionsAndOperators.xsString_PreservingNull( getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "OrderHandlingMM 2011-02-11T21:05:48Z", String.class) );
            String hierarchyId = rawCorrelation == null ? null : new XsString(rawCorrelation.toString()).substring(1,256).toString();
        rootMcDefsToHierarchyEventData.get("ORDER_HANDLING").setHierarchyInstanceId( hierarchyId ); // $MonitoringContextDefinition
                        
        if(getLogger().isLoggable(WsLevel.FINEST)){
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyId );
        }
    }

// MON-XSP END GENERATED


    
    private static XPathCompiler xpathCompiler;
    /**
     * Prefix-to-URI maps, each matched by number to the XPathAndNamespaceContext below. For
     * example, namespaceDeclarations20 binds wle, cbe and mon for the correlation XPath in context
     * 20.
     */
    public static final Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
    static {
        // new URI on a fixed literal can throw only URISyntaxException. Catching it here would
        // leave that prefix out of the map.
        try {
            namespaceDeclarations1.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations2 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations2.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations3 = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations3.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception xc) {}
    }
    /**
     * Maps 4 to 11 bind bpc, cbe and wbi, the prefixes used by the business-process XPaths in
     * contexts 4 to 11.
     */
    public static final Map<String, URI> namespaceDeclarations4  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations4 .put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations4 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations4 .put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); 
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations5  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations5 .put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations5 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations5 .put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); 
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations6  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations6 .put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations6 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations6 .put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); 
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations7  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations7 .put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations7 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations7 .put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); 
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations8  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations8 .put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations8 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations8 .put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); 
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations9  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations9 .put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations9 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations9 .put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); 
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations10  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations10 .put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations10 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations10 .put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); 
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations11  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations11 .put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations11 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations11 .put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1")); 
        } catch (Exception xc) {}
    }
    /**
     * From map 12 on, each map binds cbe and mon. Maps whose XPath needs it also bind wle or ibm.
     */
    public static final Map<String, URI> namespaceDeclarations12  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations12 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations12 .put("mon", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5")); 
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations13  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations13 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations13 .put("mon", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5")); 
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations14  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations14 .put("wle", new URI("http://www.ibm.com/xmlns/prod/websphere/lombardi/7.5")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations14 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations14 .put("mon", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5")); 
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations15  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations15 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations15 .put("mon", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5")); 
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations16  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations16 .put("wle", new URI("http://www.ibm.com/xmlns/prod/websphere/lombardi/7.5")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations16 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations16 .put("mon", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5")); 
        } catch (Exception xc) {}
    }
    /**
     * The extra ibm binding serves the ibm:sequenceId step in context 17, the XPath every sequence
     * helper reads.
     */
    public static final Map<String, URI> namespaceDeclarations17  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations17 .put("ibm", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5/extensions")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations17 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations17 .put("mon", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5")); 
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations18  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations18 .put("wle", new URI("http://www.ibm.com/xmlns/prod/websphere/lombardi/7.5")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations18 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations18 .put("mon", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5")); 
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations19  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations19 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations19 .put("mon", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5")); 
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations20  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations20 .put("wle", new URI("http://www.ibm.com/xmlns/prod/websphere/lombardi/7.5")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations20 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations20 .put("mon", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5")); 
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations21  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations21 .put("wle", new URI("http://www.ibm.com/xmlns/prod/websphere/lombardi/7.5")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations21 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations21 .put("mon", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5")); 
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations22  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations22 .put("wle", new URI("http://www.ibm.com/xmlns/prod/websphere/lombardi/7.5")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations22 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations22 .put("mon", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5")); 
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations23  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations23 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations23 .put("mon", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5")); 
        } catch (Exception xc) {}
    }
    public static final Map<String, URI> namespaceDeclarations24  = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarations24 .put("wle", new URI("http://www.ibm.com/xmlns/prod/websphere/lombardi/7.5")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations24 .put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1")); 
        } catch (Exception xc) {}
        try {
            namespaceDeclarations24 .put("mon", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5")); 
        } catch (Exception xc) {}
    }

    
    /**
     * Each context pairs an XPath string, its namespace map and the shared context id. The filters
     * evaluate several of these strings verbatim: 23 and 12 for model id and name, 20 for
     * correlation, 17 for sequence, 19 for event id, 15 for occurrence time, and 1 to 3 for the
     * time-based trigger.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext1 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
        new NamespaceContextImpl(namespaceDeclarations1),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext2 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
        new NamespaceContextImpl(namespaceDeclarations2),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext3 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
        new NamespaceContextImpl(namespaceDeclarations3),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    /**
     * Contexts 4 to 11 address wbi:event data with bpc child elements. Contexts 9 and 11 carry the
     * same XPath with separate maps.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext4 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
        new NamespaceContextImpl(namespaceDeclarations4),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext5 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
        new NamespaceContextImpl(namespaceDeclarations5),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext6 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
        new NamespaceContextImpl(namespaceDeclarations6),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext7 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
        new NamespaceContextImpl(namespaceDeclarations7),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext8 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
        new NamespaceContextImpl(namespaceDeclarations8),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext9 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
        new NamespaceContextImpl(namespaceDeclarations9),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext10 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()",
        new NamespaceContextImpl(namespaceDeclarations10),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext11 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
        new NamespaceContextImpl(namespaceDeclarations11),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext12 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/mon:name/text()",
        new NamespaceContextImpl(namespaceDeclarations12),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext13 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/@mon:version",
        new NamespaceContextImpl(namespaceDeclarations13),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    /**
     * Contexts 14, 16, 21, 22 and 24 select wle:tracked-field text by the field's wle:name
     * attribute.
     */
    public static final XPathAndNamespaceContext xpathAndNamespaceContext14 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderStatus']/text()",
        new NamespaceContextImpl(namespaceDeclarations14),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext15 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time[@mon:of='occurrence']/text()",
        new NamespaceContextImpl(namespaceDeclarations15),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext16 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='orderRequestedDate']/text()",
        new NamespaceContextImpl(namespaceDeclarations16),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext17 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/ibm:sequenceId/text()",
        new NamespaceContextImpl(namespaceDeclarations17),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext18 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/wle:snapshot-name/text()",
        new NamespaceContextImpl(namespaceDeclarations18),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext19 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/@mon:id",
        new NamespaceContextImpl(namespaceDeclarations19),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext20 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()",
        new NamespaceContextImpl(namespaceDeclarations20),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext21 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='stateName']/text()",
        new NamespaceContextImpl(namespaceDeclarations21),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext22 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='numberOfReceivedOrders']/text()",
        new NamespaceContextImpl(namespaceDeclarations22),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext23 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:model[1]/@mon:id",
        new NamespaceContextImpl(namespaceDeclarations23),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    public static final XPathAndNamespaceContext xpathAndNamespaceContext24 = new XPathAndNamespaceContext(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='productName']/text()",
        new NamespaceContextImpl(namespaceDeclarations24),
        "OrderHandlingMM 2011-02-11T21:05:48Z");
    /**
     * Namespace map for the two extra time-check XPaths that are added first to the compiled list.
     */
    public static final Map<String, URI> namespaceDeclarationsTimeCheckEvent = new HashMap<String, URI>();
    static {
        try {
            namespaceDeclarationsTimeCheckEvent.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception xc) {}
    }
    static {
        // Gathers every XPath into one list for a single XPathCompiler: the two time-check paths
        // without the [1] position come first, then contexts 1 to 24 in order.
        List<XPathAndNamespaceContext> xpathsCompiled = new ArrayList<XPathAndNamespaceContext>();
        
        xpathsCompiled.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName",
            new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent), "OrderHandlingMM 2011-02-11T21:05:48Z"));
        xpathsCompiled.add(new XPathAndNamespaceContext("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime",
            new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent), "OrderHandlingMM 2011-02-11T21:05:48Z"));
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
        xpathsCompiled.add(xpathAndNamespaceContext22);
        xpathsCompiled.add(xpathAndNamespaceContext23);
        xpathsCompiled.add(xpathAndNamespaceContext24);
        
        try {
            // Built once per class load and shared by every parser through getXPathCompiler.
            xpathCompiler = new XPathCompiler(xpathsCompiled);
        } catch (Exception xpe) {
            // On failure the compiler stays null and the error is logged with every path joined by
            // "; ". For example, entries a and b build "a; b; ", and the substring below drops the
            // last two characters to leave "a; b".
            String allPaths = "";
            for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled) {
                allPaths += xpathAndNC.toString() + "; ";
            }
            allPaths = allPaths.substring(0, allPaths.length()-2);
            
	        // Uses the static LOGGER directly, since no instance exists during class
	        // initialization.
	        if(LOGGER.isLoggable(Level.SEVERE)) {
	            LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer", "Error compiling XPaths " + allPaths + ": " + xpe.getLocalizedMessage());
	        }
        }
    }
    
    /**
     * Gets compiled XPath expressions which are used to process an event
     * @return compiled XPath expressions which are used to process an event
     */
    protected XPathCompiler getXPathCompiler() {
        // Returns the class-wide compiler that parse() and prepare() hand to the fragment. It is
        // null if the static compilation failed.
        return xpathCompiler;
    }
    
    /**
     * @return Returns the rootMcDefsToHierarchyEventData.
     */
    protected Map<String, HierarchyEventData> getRootMcDefsToHierarchyEventData() {
        // Returns the live map, not a copy. Entries changed through it feed any merge the getters
        // have not yet cached.
        return rootMcDefsToHierarchyEventData;
    }

    /**
     * @return Returns the xmlDocumentFragment.
     */
    protected XmlDocumentFragment getXmlDocumentFragment() {
        // Returns the same fragment that prepare() and the value queries use for this event's
        // bytes.
        return xmlDocumentFragment;
    }
    
    /**
     * @return Returns the {@link Logger}.
     */
    protected static Logger getLogger() {
        return LOGGER;
    }

    /**
     * @return Returns the {@link Logger} name.
     */
    protected static String getLoggerName() {
        return LOGGER_NAME;
    }
}
