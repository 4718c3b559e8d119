/*
 * Decides whether a raw monitoring event belongs to this monitoring model and pulls out the values
 * used to correlate it. The constructor wraps the event bytes and sets up, for three monitoring
 * context roots, one hierarchy record and one list of matching inbound event definitions. Nothing
 * is evaluated until a getter calls parse(). parse() prepares the XML fragment with an XPath
 * compiler that the static initializer builds once for the class, then runs two filters. The
 * filters write into the per-root records or directly into the merged fields, and the getters
 * merge the per-root values, throwing on conflicts and caching the result. Some getters fall back
 * to WPSInstanceTransferMetadata when the event yields nothing.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.base.ConflictingEventInformationException;
import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.server.base.InstanceTransferMetadata;
import com.ibm.wbimonitor.server.base.PmiConsts;
import com.ibm.wbimonitor.server.common.MonitoringModelMetadata;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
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
 * Parses an inbound monitoring event. Once a instance of this class is
 * constructed for a given inbound event, the getters in the class
 * return event information, parsing the event on first access.
 */
public class EventParser implements com.ibm.wbimonitor.server.base.EventParser{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2011.";

	// Define a variable for the logger
	private final static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(EventParser.class);
	/**
	 * Messages from this logger are resolved against the runtime messages resource bundle named
	 * here. The logger and its name are computed once per class load and shared by all instances
	 * and by the static initializer.
	 */
	private final static Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Shared by every parser instance. It is volatile so the unsynchronized null check in the
	 * constructor sees a fully assigned reference published by another thread. It stays null while
	 * registration has not succeeded.
	 */
	private static volatile StatsInstance stats = null;
	/**
	 * Monitor for the double-checked registration of stats in the constructor; it guards nothing
	 * else.
	 */
	private static final Object STATS_LOCK = new Object();

	/**
	 * Holds the correlation values that one monitoring context root extracted from the event. Each
	 * setter ignores null, accepts the same value again and throws
	 * ConflictingEventInformationException for a different non-null value, so two paths that
	 * disagree about one event fail parsing instead of silently overwriting each other. The
	 * merging getters of the outer class also use a fresh instance as an accumulator across roots.
	 */
	protected class HierarchyEventData{
		private String specifiedEventId = null;
		private String hierarchyInstanceId = null;
		private String eventSequenceIndex = null;
		private String creationTime = null;
		@Override
		public String toString() {
			// Builds the text through the getters. Unset values appear as "null", because
			// StringBuilder.append turns a null String into that text.
			return new StringBuilder("{specifiedEventId=").append(getSpecifiedEventId()).append(", ")
				.append("hierarchyInstanceId=").append(getHierarchyInstanceId()).append(", ")
				.append("eventSequenceIndex=").append(getEventSequenceIndex()).append(", ")
				.append("creationTime=").append(getCreationTime()).append("}").toString();
		}

		public String getSpecifiedEventId() {
			return specifiedEventId;
		}

		public void setSpecifiedEventId(String newSpecifiedEventId)
			throws EventParsingException {
			// Null means the path produced no value. Returning here keeps any earlier value, which
			// lets the outer getters feed every root's value, null or not, into one accumulator.
			if(newSpecifiedEventId == null) return;
			// Example: with "A" stored, a second "A" passes to the assignment below and changes
			// nothing; with "A" stored, "B" throws.
			if ( this.specifiedEventId != null && !this.specifiedEventId.equals(newSpecifiedEventId)){
				throw new ConflictingEventInformationException("MM tried to set two different event ids for the " +
					"same event: \"" + this.specifiedEventId + "\" and \"" + newSpecifiedEventId + "\"!");
			}
			else{
				this.specifiedEventId = newSpecifiedEventId;
			}
		}

		public String getHierarchyInstanceId() {
			return hierarchyInstanceId;
		}

		public void setHierarchyInstanceId(String newHierarchyInstanceId)
			throws EventParsingException {
			// Same null and conflict rules as setSpecifiedEventId, applied to the hierarchy
			// instance id.
			if(newHierarchyInstanceId == null) return;
			if ( this.hierarchyInstanceId != null && !this.hierarchyInstanceId.equals(newHierarchyInstanceId)){
				throw new ConflictingEventInformationException("MM tried to set two different hierarchy instance ids for the " +
					"same event: \"" + this.hierarchyInstanceId + "\" and \"" + newHierarchyInstanceId + "\"!");
			}
			else{
				this.hierarchyInstanceId = newHierarchyInstanceId;
			}
		}

		public String getEventSequenceIndex() {
			return eventSequenceIndex;
		}

		public void setEventSequenceIndex(String newEventSequenceIndex)
			throws EventParsingException {
			// Null is ignored here. The vehicle root's sequence helper always passes null, so for
			// that root this setter never stores anything.
			if(newEventSequenceIndex == null) return;
			if ( this.eventSequenceIndex != null && !this.eventSequenceIndex.equals(newEventSequenceIndex)){
				throw new ConflictingEventInformationException("MM tried to set two different event sequence indices for the " +
					"same event: \"" + this.eventSequenceIndex + "\" and \"" + newEventSequenceIndex + "\"!");
			}
			else{
				this.eventSequenceIndex = newEventSequenceIndex;
			}

		}

		public String getCreationTime() {
			return creationTime;
		}

		public void setCreationTime(String newCreationTime)
			throws EventParsingException {
			// Same null and conflict rules, applied to the creation time string as read, without
			// parsing it as a date.
			if(newCreationTime == null) return;
			if ( this.creationTime != null && !this.creationTime.equals(newCreationTime)){
				throw new ConflictingEventInformationException("MM tried to set two different creation times for the " +
					"same event: \"" + this.creationTime + "\" and \"" + newCreationTime + "\"!");
			}
			else{
				this.creationTime = newCreationTime;
			}
		}

	}

	/**
	 * True once prepare() has finished successfully. getScalarValueOf and getValueOf check it
	 * before every evaluation.
	 */
	private boolean prepared = false;
	/**
	 * Becomes true only after both filters have run without error. A failed parse leaves it false,
	 * so the next getter starts parsing again.
	 */
	private boolean parsed = false;
	private String specifiedEventId = null;
	/**
	 * Each initialized flag records that its merged value has been computed, or set directly by
	 * the time trigger filter. This way a null left in the value field counts as a real result and
	 * is not mistaken for an empty cache.
	 */
	private boolean initializedSpecifiedEventId = false;
	private String hierarchyInstanceId = null;
	private boolean initializedHierarchyInstanceId = false;
	private String eventSequenceIndex = null;
	private boolean initializedEventSequenceIndex = false;
	private String creationTime = null;
	private boolean initializedCreationTime = false;
	/**
	 * Set to true by either filter when it matches and never reset to false.
	 */
	private boolean forThisModel = false;
	/**
	 * Consulted when the event itself yields no hierarchy id, no sequence index or no model match.
	 */
	private final WPSInstanceTransferMetadata wpsInstanceTransferMetadata;

	/**
	 * Maps each root name to the ids of the inbound event definitions whose filter matched. A list
	 * is created up front for all three roots, so a known root that did not match yields an empty
	 * list rather than null.
	 */
	private final Map<String,List<Integer>> mcDefsToMatchingInboundEventDefs = new HashMap<String,List<Integer>>();
	/**
	 * Maps each root name to the correlation values its filters extracted. The merging getters
	 * iterate over every entry.
	 */
	private final Map<String,HierarchyEventData> rootMcDefsToHierarchyEventData = new HashMap<String,HierarchyEventData>();

	private final XmlDocumentFragment xmlDocumentFragment;

	public EventParser(final byte[] event){
		// Only wraps the bytes here. XPath evaluation waits until prepare() or parse() runs.
		this.xmlDocumentFragment = new XmlDocumentFragment(event);


		// Created eagerly, so getInstanceTransferMetadata() can return it even when parse() never
		// runs.
		wpsInstanceTransferMetadata = new WPSInstanceTransferMetadata(this);

		// The three roots known to this parser. Only the filters shown write to VEHICLE_ON_ROUTE,
		// so the other two records keep nulls, and the null-ignoring setters let them take part in
		// merging without conflicts.
		rootMcDefsToHierarchyEventData.put("VEHICLE_ON_ROUTE",new HierarchyEventData());
		rootMcDefsToHierarchyEventData.put("OFF_ROUTE",new HierarchyEventData());
		rootMcDefsToHierarchyEventData.put("OFF_SCHEDULE",new HierarchyEventData());

		// A LinkedList per root, so the vehicle filter can append matching definition ids.
		mcDefsToMatchingInboundEventDefs.put("VEHICLE_ON_ROUTE",new LinkedList<Integer>());
		mcDefsToMatchingInboundEventDefs.put("OFF_ROUTE",new LinkedList<Integer>());
		mcDefsToMatchingInboundEventDefs.put("OFF_SCHEDULE",new LinkedList<Integer>());

		// Double-checked locking. The outer test skips the lock once stats exist; the inner test
		// stops a thread that waited on the lock from registering a second time.
		if (stats == null) {
			synchronized (STATS_LOCK) {
				if (stats == null) {
					// Statistics are registered twice:
					//  * MonitoringModels: global statistics over all monitoring models
					//  * the model version group: statistics for the current model version
					try
					{
						// The same statistics definition resource is registered under two groups:
						// the global one, and the group for the model id and version read from
						// MonitoringModelMetadata.
						List<PmiHelper.StatsInstanceInfo> statsDefs = Arrays.asList(
							new PmiHelper.StatsInstanceInfo("MonitoringModels","com/ibm/wbimonitor/server/base/stats_v1.xml"),
							new PmiHelper.StatsInstanceInfo(
								PmiConsts.getMMGroup(
									MonitoringModelMetadata.getInstance().getModelVersionId().getModelId(),
									MonitoringModelMetadata.getInstance().getModelVersionId().getModelVersion()),
								"com/ibm/wbimonitor/server/base/stats_v1.xml")
						);
						// Assigned only on success. A StatsFactoryException leaves stats null, and
						// the next constructor call tries to register again.
						stats = PmiHelper.getInstance(statsDefs);
					}
					catch (StatsFactoryException e)
					{ /* PMI is not available; statistics stay disabled */
					}
				}
			}
		}
	}

	/**
	 * Parses on demand, then merges the event id across all roots once: the first non-null id
	 * wins, and two different non-null ids throw ConflictingEventInformationException. Unlike the
	 * hierarchy id and sequence index getters, there is no fallback, so null is returned when
	 * nothing supplied an id.
	 */
	@Override
	public String getSpecifiedEventId() throws EventParsingException {
		if(!parsed) parse();
		// Skipped when the time trigger filter already set the id directly during parsing. In that
		// case its value is returned as is.
		if (!initializedSpecifiedEventId){
			// A fresh record acts as the accumulator, so the setter's conflict check applies
			// across roots. Example: roots giving null, "e1" and null produce "e1"; roots giving
			// "e1" and "e2" throw. The HashMap iteration order cannot change the outcome, because
			// any disagreement throws whichever value comes first.
			HierarchyEventData overallData = new HierarchyEventData();
			for(HierarchyEventData curr: rootMcDefsToHierarchyEventData.values()){
				overallData.setSpecifiedEventId(curr.getSpecifiedEventId());
			}
			specifiedEventId = overallData.getSpecifiedEventId();
			// Cached even when the result is null, so later calls skip the merge.
			initializedSpecifiedEventId = true;
		}
		return specifiedEventId;
	}

	/**
	 * Merges exactly as getSpecifiedEventId does. When the merged id is null, it defers to the
	 * transfer metadata on every call, because only the merged value is cached, not the fallback
	 * answer.
	 */
	@Override
	public String getHierarchyInstanceId() throws EventParsingException {
		if(!parsed) parse();
		if (!initializedHierarchyInstanceId){
			HierarchyEventData overallData = new HierarchyEventData();
			for(HierarchyEventData curr: rootMcDefsToHierarchyEventData.values()){
				overallData.setHierarchyInstanceId(curr.getHierarchyInstanceId());
			}
			hierarchyInstanceId = overallData.getHierarchyInstanceId();
			initializedHierarchyInstanceId = true;
		}
		// Example: the vehicle filter stored "123" for VEHICLE_ON_ROUTE, so "123" is returned.
		// With no OBJECTID in the event, the transfer metadata's hierarchy id is returned.
		return hierarchyInstanceId != null ? hierarchyInstanceId : wpsInstanceTransferMetadata.getHierarchyInstanceId();
	}

	/**
	 * Same merge-then-fallback pattern for the sequence index. The only record written by the
	 * filters receives null from its sequence helper, so the returned value always comes from the
	 * transfer metadata.
	 */
	@Override
	public String getEventSequenceIndex() throws EventParsingException {
		if(!parsed) parse();
		if (!initializedEventSequenceIndex){
			HierarchyEventData overallData = new HierarchyEventData();
			for(HierarchyEventData curr: rootMcDefsToHierarchyEventData.values()){
				overallData.setEventSequenceIndex(curr.getEventSequenceIndex());
			}
			eventSequenceIndex = overallData.getEventSequenceIndex();
			initializedEventSequenceIndex = true;
		}
		return eventSequenceIndex != null ? eventSequenceIndex : wpsInstanceTransferMetadata.getEventSequenceIndex();
	}

	/**
	 * Returns the hierarchy instance id collected so far without parsing the event
	 * and without falling back to the WPS instance transfer metadata.
	 */
	public String getHierarchyInstanceId_noParse() throws EventParsingException {

		// Does not call parse() and never falls back to the transfer metadata. The merge runs
		// every time until parsing has happened, because the flag is set to the current parsed
		// state rather than to true.
		if (!initializedHierarchyInstanceId){
			HierarchyEventData overallData = new HierarchyEventData();
			for(HierarchyEventData curr: rootMcDefsToHierarchyEventData.values()){
				overallData.setHierarchyInstanceId(curr.getHierarchyInstanceId());
			}
			hierarchyInstanceId = overallData.getHierarchyInstanceId();
			// Example: called before parse(), it returns null and the flag stays false; called
			// again after parse(), the merge runs again and the flag becomes true, so the value is
			// cached from then on.
			initializedHierarchyInstanceId = parsed;
		}

	    return hierarchyInstanceId;
	}

	/**
	 * Returns the flag exactly as the filters left it. That is false before parsing, with no
	 * fallback to the transfer metadata.
	 */
	public boolean isForThisModel_noParse() throws EventParsingException {
	    return forThisModel;
	}

	/**
	 * Like {@link #getHierarchyInstanceId_noParse()}, but for the event sequence index.
	 */
	public String getEventSequenceIndex_noParse() throws EventParsingException {

		// Recomputed on every call until parsing is done. Once parsed is true, the merged value is
		// cached just as in getEventSequenceIndex, but without that method's fallback.
		if (!initializedEventSequenceIndex){
			HierarchyEventData overallData = new HierarchyEventData();
			for(HierarchyEventData curr: rootMcDefsToHierarchyEventData.values()){
				overallData.setEventSequenceIndex(curr.getEventSequenceIndex());
			}
			eventSequenceIndex = overallData.getEventSequenceIndex();
			initializedEventSequenceIndex = parsed;
		}

		return eventSequenceIndex;
	}

	/**
	 * Parses on demand and merges the creation times of all roots, with no fallback. When the time
	 * trigger filter matched, it has already set creationTime and its flag, so the merge is
	 * skipped and that value is returned.
	 */
	@Override
	public String getCreationTime() throws EventParsingException {
		if(!parsed) parse();
		if (!initializedCreationTime){
			HierarchyEventData overallData = new HierarchyEventData();
			for(HierarchyEventData curr: rootMcDefsToHierarchyEventData.values()){
				overallData.setCreationTime(curr.getCreationTime());
			}
			creationTime = overallData.getCreationTime();
			initializedCreationTime = true;
		}
	    return creationTime;
	}

	/**
	 * Parses the event if needed.
	 *
	 * @return true if a filter of this model matched the event, otherwise the
	 * answer of the WPS instance transfer metadata.
	 */
	@Override
	public boolean isForThisModel() throws EventParsingException{
		// forThisModel only ever changes from false to true, so a true result always comes from a
		// filter match. Otherwise the transfer metadata decides.
		if(!parsed) parse();
		return forThisModel ? forThisModel : wpsInstanceTransferMetadata.isForThisModel();
	}

	/**
	 * Parses the event if needed and returns the inbound event definitions of the
	 * given monitoring context root whose filters matched the event.
	 *
	 * @param mcDef the name of the monitoring context root
	 *
	 * @return the ids of the matching inbound event definitions, or null for an unknown root.
	 */
	@Override
	public List<Integer> getMatchingInboundEventDefinitions(String mcDef) throws EventParsingException {
		// Returns the list held in this parser's map, so what callers see reflects what the
		// filters appended.
		if(!parsed) parse();
		return mcDefsToMatchingInboundEventDefs.get(mcDef);
	}

	/**
	 *
	 * Get WPS instance metadata
	 */
	@Override
	public InstanceTransferMetadata getInstanceTransferMetadata() throws EventParsingException{
		// Needs no parsing; the metadata object was created in the constructor.
		return wpsInstanceTransferMetadata;
	}
	/**
	 * Parses the inbound event once: prepares the XML document, runs all
	 * inbound event filters and records the parsing duration in PMI.
	 */
	public void parse() throws EventParsingException {
		final String METHOD = "parse";
		// Also covers direct calls from outside the getters, so a second call after success does
		// nothing.
		if (parsed) return;
		try{
			// The event is converted to a string only when FINE logging is enabled.
			if (getLogger().isLoggable(Level.FINE))
				getLogger().logp(Level.FINE,getLoggerName(),METHOD,
					new StringBuilder("parsing event\n").append(xmlDocumentFragment.getContentAsString()).toString());
			// Start time for the parsing-duration statistic, taken after the optional FINE log
			// line.
			final long defaultNanos = System.nanoTime();


			// Prepare all XML modules
			if (!prepared) xmlDocumentFragment.prepare(getXPathCompiler());


        	// Parse all inbound events
       		filter_MC_Vehicle_On_Route_IE_Vehicle_On_Route_Inbound_Event();

       		// Runs after the vehicle filter. On a match it writes the event id and creation time
       		// straight into the merged fields, and these then take precedence over the per-root
       		// records in the getters.
       		filter_TimeBasedTrigger();
        	// Reached only when both filters ran. An exception from either one skips this line and
        	// goes to the catch below.
        	parsed = true;
			final long timeRequired = System.nanoTime() - defaultNanos;

			// Adds the elapsed nanoseconds to duration statistic 2 of the shared stats instance.
			// Failed parses never reach this line, so they are not timed.
			PmiHelper.getDurationStat(stats, 2).add(timeRequired);
		} catch (Throwable t) {
			// Any failure, including runtime exceptions and errors from XPath evaluation, reaches
			// the getters' callers as EventParsingException.
			throw new EventParsingException(t);
		}
	}

	/**
	 * Prepares the XML document fragment for XPath evaluation.
	 */
	protected void prepare() throws EventParsingException {
		// Can be called repeatedly. The flag is set only after a successful prepare, so a failure
		// is retried on the next evaluation.
		if (prepared) return;
		try{
			// Uses the class-wide compiler from the static initializer. That field is null if
			// compilation failed there; anything the fragment throws in response is wrapped below.
			xmlDocumentFragment.prepare(getXPathCompiler());
			prepared = true;
		} catch (Throwable t) {
			throw new EventParsingException(t);
		}
	}

	@SuppressWarnings("unchecked")
	public <R> R getScalarValueOf(final String xpath, String nsContextId, final Class<R> resultType) throws EventParsingException{
		// Prepares lazily, then evaluates one path that is expected to yield a single value. The
		// cast to R is unchecked and relies on the fragment honouring resultType.
		if(!prepared) prepare();
		return (R)xmlDocumentFragment.getScalarValueOf(xpath, nsContextId, resultType);
	}

	public <R> List<R> getValueOf(final String xpath, String nsContextId, final Class<R> resultType) throws EventParsingException{
		// Like getScalarValueOf, but returns every matching value as a list. The vehicle filter
		// uses it to test whether any OBJECTID text exists.
		if(!prepared) prepare();
		return xmlDocumentFragment.getValueOf(xpath, nsContextId, resultType);
	}

   /**
    * Index i holds 20 - i zeros, so PADDING[n] brings a string of n characters to a width of 20.
    */
   protected static final String[] PADDING = {
      "00000000000000000000",  // 20
      "0000000000000000000",   // 19
      "000000000000000000",    // 18
      "00000000000000000",     // 17
      "0000000000000000",      // 16
      "000000000000000",       // 15
      "00000000000000",        // 14
      "0000000000000",         // 13
      "000000000000",          // 12
      "00000000000",           // 11
      "0000000000",            // 10
      "000000000",             //  9
      "00000000",              //  8
      "0000000",               //  7
      "000000",                //  6
      "00000",                 //  5
      "0000",                  //  4
      "000",                   //  3
      "00",                    //  2
      "0",						//  1
      ""						//  0
   };

   // Used for sequence id
   protected String padSequenceID(String toPad){
      // A null sequence id stays null.
      if(toPad == null) return null;
      // An empty string becomes 20 zeros.
      if(toPad.length() == 0) return PADDING[0];
      // The minus sign is moved in front of the zeros and does not count toward the width.
      // Example: "-42" has length 3, so PADDING[2] (18 zeros) is used, giving "-" + 18 zeros +
      // "42", 21 characters.
      if(toPad.charAt(0) == '-') return "-" + PADDING[toPad.length()-1] + toPad.substring(1);
      // A leading plus is dropped. Example: "+42" becomes 18 zeros + "42", the same result as for
      // unsigned "42".
      if(toPad.charAt(0) == '+') return PADDING[toPad.length()-1] + toPad.substring(1);
      // Example: "7" gives PADDING[1] (19 zeros) + "7", 20 characters. The characters are not
      // checked to be digits. Input longer than 20 characters (21 with a sign) indexes past the
      // table and throws ArrayIndexOutOfBoundsException.
      return PADDING[toPad.length()] + toPad;
   }



/**
 * Recognizes time-based trigger events by the extension name of the first event in the envelope.
 * On a match it marks the event for this model and writes the event id and creation time into the
 * merged fields, setting their flags so the getters skip the per-root merge. It leaves the
 * hierarchy id and sequence index alone and adds no inbound event definition.
 */
private void filter_TimeBasedTrigger() throws EventParsingException {
	final String METHOD = "filter_TimeBasedTrigger";

	// The literal comes first in equals, so a null result counts as no match instead of throwing.
	if ("com_ibm_wbimonitor_observationmgr_OnTimeEvent".equals(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
			"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z",String.class))){
		if (getLogger().isLoggable(WsLevel.FINER))
			getLogger().logp(WsLevel.FINER,getLoggerName(),"filter_TimeBasedTrigger", "Filter for TimeBasedTrigger matched!");
		// A time trigger alone is enough for isForThisModel() to return true, even when the
		// vehicle filter did not match.
		forThisModel = true;
		specifiedEventId = getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
			"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z",String.class);
		creationTime = getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
			"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z",String.class);
		// Without these flags the getters would merge the per-root records and overwrite the
		// values just read.
		initializedSpecifiedEventId = true;
		initializedCreationTime = true;
		return;
	} else {
		if (getLogger().isLoggable(WsLevel.FINEST))
			getLogger().logp(WsLevel.FINEST,getLoggerName(),"filter_TimeBasedTrigger", "Filter for time based triggers did NOT match!");
	}
}



/**
 * Matches when the event carries at least one OBJECTID text under the record element: the texts
 * are converted to integers, and the match is the negated emptiness test of that list. On a match
 * it records inbound event definition 1 for VEHICLE_ON_ROUTE, marks the event for this model and
 * fills that root's record through the conflict-checking setters.
 */
protected void filter_MC_Vehicle_On_Route_IE_Vehicle_On_Route_Inbound_Event() throws EventParsingException{
	final String METHOD = "filter_MC_Vehicle_On_Route_IE_Vehicle_On_Route_Inbound_Event";

	if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.fnEmpty(XPathFunctionsAndOperators.listOfXsInteger_from_ListOfString(
			getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:OBJECTID/text()",
				"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z",String.class))))).toBoolean()){
		if (getLogger().isLoggable(WsLevel.FINER))
			getLogger().logp(WsLevel.FINER,getLoggerName(),"filter_MC_Vehicle_On_Route_IE_Vehicle_On_Route_Inbound_Event", "Filter for Vehicle Monitoring Inbound Event matched!");
		// Callers read this list through getMatchingInboundEventDefinitions("VEHICLE_ON_ROUTE").
		mcDefsToMatchingInboundEventDefs.get("VEHICLE_ON_ROUTE").add(Integer.valueOf(1));
		forThisModel = true;
		// Hierarchy id first, then sequence index. Both write to the VEHICLE_ON_ROUTE record, and
		// a conflicting value there throws and aborts parse().
		getRootInstanceID_MC_Vehicle_On_Route_IE_Vehicle_On_Route_Inbound_Event_1();
		getSequenceID_MC_Vehicle_On_Route_IE_Vehicle_On_Route_Inbound_Event_1();
		// The event id and creation time come from the first event in the envelope, the same
		// attributes the time trigger filter reads.
		rootMcDefsToHierarchyEventData.get("VEHICLE_ON_ROUTE").setSpecifiedEventId(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
			"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z",String.class));

		rootMcDefsToHierarchyEventData.get("VEHICLE_ON_ROUTE").setCreationTime(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
			"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z",String.class));
	} else {
		if (getLogger().isLoggable(WsLevel.FINEST))
			getLogger().logp(WsLevel.FINEST,getLoggerName(),"filter_MC_Vehicle_On_Route_IE_Vehicle_On_Route_Inbound_Event", "Filter for Vehicle Monitoring Inbound Event did NOT match!");
	}
}




/**
 * value is fixed to null, so ret is null and setEventSequenceIndex returns without storing
 * anything. The log line then reads eventSequenceIndex=null.
 */
private void getSequenceID_MC_Vehicle_On_Route_IE_Vehicle_On_Route_Inbound_Event_1() throws EventParsingException{
	final String METHOD = "getSequenceID_MC_Vehicle_On_Route_IE_Vehicle_On_Route_Inbound_Event_1";
	final Object value = null;
	final String ret = value == null ? null : new StringBuilder().append(value).toString();

	rootMcDefsToHierarchyEventData.get("VEHICLE_ON_ROUTE").setEventSequenceIndex(ret);
	if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST,getLoggerName(),"getSequenceID_MC_Vehicle_On_Route_IE_Vehicle_On_Route_Inbound_Event_1", "eventSequenceIndex="+ret);
}

/**
 * Reads the OBJECTID text as a single value and converts it to an integer, keeping null as null.
 * It then stores the string form, cut by XsString.substring(1,256), as the hierarchy id of
 * VEHICLE_ON_ROUTE.
 */
private void getRootInstanceID_MC_Vehicle_On_Route_IE_Vehicle_On_Route_Inbound_Event_1() throws EventParsingException{
	final String METHOD = "getRootInstanceID_MC_Vehicle_On_Route_IE_Vehicle_On_Route_Inbound_Event_1";

	final Object preconvert = XPathFunctionsAndOperators.xsInteger_PreservingNull(getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:OBJECTID/text()",
		"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z",String.class));
	// Only a non-null value goes through the substring step. Null is passed straight to the
	// setter, which ignores it.
	final String value = preconvert == null ? null : new XsString(String.valueOf(preconvert)).substring(1,256).toString();
	rootMcDefsToHierarchyEventData.get("VEHICLE_ON_ROUTE").setHierarchyInstanceId(value);
	if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST,getLoggerName(),"getRootInstanceID_MC_Vehicle_On_Route_IE_Vehicle_On_Route_Inbound_Event_1", "hierarchyInstanceID="+value);
}



    private final boolean NEEDS_PADDING_MC_VEHICLE_ON_ROUTE = false;

    private final boolean NEEDS_PADDING_KC_OFF_ROUTE = true;

    private final boolean NEEDS_PADDING_KC_OFF_SCHEDULE = true;



/************************************************************************
*****************  X P a t h   c o m p i l a t i o n ******************
************************************************************************/

private static XPathCompiler xpathCompiler;

/**
 * Each make method builds the prefix map for the xpathAndNamespaceContext with the same number.
 * They run during static initialization, in declaration order.
 */
public static final Map<String, URI> namespaceDeclarations1 = make1();
private static Map<String, URI> make1(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	// A URISyntaxException from the literal is swallowed, which would leave the prefix unbound in
	// this map.
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations2 = make2();
private static Map<String, URI> make2(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations3 = make3();
private static Map<String, URI> make3(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	return ret;
}

/**
 * Maps 4 to 11 bind bpc and wbi as well as cbe, because their paths step through elements of those
 * namespaces.
 */
public static final Map<String, URI> namespaceDeclarations4 = make4();
private static Map<String, URI> make4(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
	} catch(Exception e){}
	// Each prefix has its own try block, so one bad URI drops only that prefix and not the rest of
	// the map.
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations5 = make5();
private static Map<String, URI> make5(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
	} catch(Exception e){}
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations6 = make6();
private static Map<String, URI> make6(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
	} catch(Exception e){}
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations7 = make7();
private static Map<String, URI> make7(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
	} catch(Exception e){}
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations8 = make8();
private static Map<String, URI> make8(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
	} catch(Exception e){}
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations9 = make9();
private static Map<String, URI> make9(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
	} catch(Exception e){}
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations10 = make10();
private static Map<String, URI> make10(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
	} catch(Exception e){}
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations11 = make11();
private static Map<String, URI> make11(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
	} catch(Exception e){}
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
	} catch(Exception e){}
	return ret;
}

/**
 * Maps 12 to 26 add the iocrt prefix that the record paths use.
 */
public static final Map<String, URI> namespaceDeclarations12 = make12();
private static Map<String, URI> make12(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("iocrt", new URI("urn:ibm:industry:solutions:ioc:routing:1.6.0.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations13 = make13();
private static Map<String, URI> make13(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("iocrt", new URI("urn:ibm:industry:solutions:ioc:routing:1.6.0.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations14 = make14();
private static Map<String, URI> make14(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("iocrt", new URI("urn:ibm:industry:solutions:ioc:routing:1.6.0.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations15 = make15();
private static Map<String, URI> make15(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("iocrt", new URI("urn:ibm:industry:solutions:ioc:routing:1.6.0.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations16 = make16();
private static Map<String, URI> make16(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("iocrt", new URI("urn:ibm:industry:solutions:ioc:routing:1.6.0.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations17 = make17();
private static Map<String, URI> make17(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("iocrt", new URI("urn:ibm:industry:solutions:ioc:routing:1.6.0.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations18 = make18();
private static Map<String, URI> make18(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("iocrt", new URI("urn:ibm:industry:solutions:ioc:routing:1.6.0.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations19 = make19();
private static Map<String, URI> make19(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("iocrt", new URI("urn:ibm:industry:solutions:ioc:routing:1.6.0.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations20 = make20();
private static Map<String, URI> make20(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("iocrt", new URI("urn:ibm:industry:solutions:ioc:routing:1.6.0.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations21 = make21();
private static Map<String, URI> make21(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("iocrt", new URI("urn:ibm:industry:solutions:ioc:routing:1.6.0.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations22 = make22();
private static Map<String, URI> make22(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("iocrt", new URI("urn:ibm:industry:solutions:ioc:routing:1.6.0.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations23 = make23();
private static Map<String, URI> make23(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("iocrt", new URI("urn:ibm:industry:solutions:ioc:routing:1.6.0.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations24 = make24();
private static Map<String, URI> make24(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("iocrt", new URI("urn:ibm:industry:solutions:ioc:routing:1.6.0.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations25 = make25();
private static Map<String, URI> make25(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("iocrt", new URI("urn:ibm:industry:solutions:ioc:routing:1.6.0.1"));
	} catch(Exception e){}
	return ret;
}

public static final Map<String, URI> namespaceDeclarations26 = make26();
private static Map<String, URI> make26(){
	final Map<String, URI> ret = new HashMap<String,URI>();
	try{
		ret.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	try{
		ret.put("iocrt", new URI("urn:ibm:industry:solutions:ioc:routing:1.6.0.1"));
	} catch(Exception e){}
	return ret;
}

/**
 * Each context pairs a path with its prefix map and the context id string that every evaluation in
 * this class passes. The filters evaluate the paths of contexts 1, 2, 3 and 12 with exactly these
 * strings.
 */
public static final XPathAndNamespaceContext xpathAndNamespaceContext1 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
	new NamespaceContextImpl(namespaceDeclarations1),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext2 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
	new NamespaceContextImpl(namespaceDeclarations2),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext3 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	new NamespaceContextImpl(namespaceDeclarations3),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext4 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
	new NamespaceContextImpl(namespaceDeclarations4),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext5 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
	new NamespaceContextImpl(namespaceDeclarations5),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext6 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
	new NamespaceContextImpl(namespaceDeclarations6),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext7 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
	new NamespaceContextImpl(namespaceDeclarations7),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext8 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
	new NamespaceContextImpl(namespaceDeclarations8),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext9 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
	new NamespaceContextImpl(namespaceDeclarations9),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext10 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()",
	new NamespaceContextImpl(namespaceDeclarations10),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext11 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
	new NamespaceContextImpl(namespaceDeclarations11),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

/**
 * Path read twice per vehicle match: as a list by the filter test and as a single value by the
 * root instance id helper.
 */
public static final XPathAndNamespaceContext xpathAndNamespaceContext12 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:OBJECTID/text()",
	new NamespaceContextImpl(namespaceDeclarations12),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext13 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:EXTID/text()",
	new NamespaceContextImpl(namespaceDeclarations13),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext14 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:STOPREF/text()",
	new NamespaceContextImpl(namespaceDeclarations14),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext15 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:JOURNEYPATTERNNAME/text()",
	new NamespaceContextImpl(namespaceDeclarations15),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext16 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:LINEEXTID/text()",
	new NamespaceContextImpl(namespaceDeclarations16),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext17 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:STATUS/text()",
	new NamespaceContextImpl(namespaceDeclarations17),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext18 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:STOPNAME/text()",
	new NamespaceContextImpl(namespaceDeclarations18),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext19 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:LINENAME/text()",
	new NamespaceContextImpl(namespaceDeclarations19),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext20 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:LASTUPDATEDATETIME/text()",
	new NamespaceContextImpl(namespaceDeclarations20),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext21 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:REGNUMBER/text()",
	new NamespaceContextImpl(namespaceDeclarations21),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext22 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:JOURNEYPATTERNREF/text()",
	new NamespaceContextImpl(namespaceDeclarations22),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext23 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:LINEREF/text()",
	new NamespaceContextImpl(namespaceDeclarations23),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext24 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:VEHICLEONROUTE/text()",
	new NamespaceContextImpl(namespaceDeclarations24),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext25 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:STOPEXTID/text()",
	new NamespaceContextImpl(namespaceDeclarations25),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");

public static final XPathAndNamespaceContext xpathAndNamespaceContext26 = new XPathAndNamespaceContext(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/iocrt:record/iocrt:KEYANDFULL/iocrt:JOURNEYPATTERNEXTID/text()",
	new NamespaceContextImpl(namespaceDeclarations26),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z");


/**
 * Filled by the static block below. The block runs after this declaration in textual order, so the
 * map already exists when it is used.
 */
public static final Map<String, URI> namespaceDeclarationsTimeCheckEvent = new HashMap<String,URI>();

static{
	// Static initialization runs in textual order, so contexts 1 to 26 are already built when they
	// are added here.
	try{
		namespaceDeclarationsTimeCheckEvent.put("cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e){}
	// 28 paths in all: two time-check paths without the [1] position, then contexts 1 to 26 in
	// order.
	final List<XPathAndNamespaceContext> xpathsCompiled = new ArrayList<XPathAndNamespaceContext>();
	xpathsCompiled.add(new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName",
		new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z"));
	xpathsCompiled.add(new XPathAndNamespaceContext(
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime",
		new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),"ita_sample_vehicle_monitor_model 2015-05-08T20:09:06Z"));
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
	xpathsCompiled.add(xpathAndNamespaceContext25);
	xpathsCompiled.add(xpathAndNamespaceContext26);

   try{
      // Compiled once per class load and shared by every parser through getXPathCompiler().
      xpathCompiler = new XPathCompiler(xpathsCompiled);
   } catch (Exception e) {
      // On failure the class still loads, xpathCompiler stays null, and the error is logged with
      // every path that was submitted.
      String allPaths = "";
      for(XPathAndNamespaceContext xpathAndNC: xpathsCompiled) allPaths += xpathAndNC.toString()+"; ";
      // Drops the trailing "; ". The list always holds 28 entries, so the string is never shorter
      // than two characters.
      allPaths = allPaths.substring(0,allPaths.length()-2);
      if (LOGGER.isLoggable(Level.SEVERE))
         LOGGER.logp(Level.SEVERE,LOGGER_NAME,"static initializer","Error compiling XPaths "+allPaths+": "+e.getLocalizedMessage());
   }
}

/**
 * parse() and prepare() both obtain the compiler through this method, so overriding it changes
 * both.
 */
protected XPathCompiler getXPathCompiler(){
	return xpathCompiler;
}

/**
 * @return the rootMcDefsToHierarchyEventData
 */
protected Map<String, HierarchyEventData> getRootMcDefsToHierarchyEventData() {
	// Returns the map itself, so changes made through it affect the merging getters.
	return rootMcDefsToHierarchyEventData;
}

/**
 * @return the xmlDocumentFragment
 */
protected XmlDocumentFragment getXmlDocumentFragment() {
	// The same fragment object that prepare() and the value lookups use.
	return xmlDocumentFragment;
}

/**
 * @return the logger
 */
protected static Logger getLogger() {
	return LOGGER;
}

/**
 * @return the loggerName
 */
protected static String getLoggerName() {
	return LOGGER_NAME;
}

}
