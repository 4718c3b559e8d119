/*
 * Decides whether an incoming event belongs to this model by running a fixed chain of filter
 * methods, each testing values read out of the event's XML by path. locateValues creates a fresh
 * EventInfoHolder and calls the filters in order. Each later call is guarded by the holder's
 * event-for-model flag, so the first filter that sets it ends the chain. The matching filter
 * copies the event's global instance id into the holder, runs its two numbered helper steps, and
 * marks its own result on the event. Any exception in the chain is logged and turned into a
 * FAILED_UNKNOWN_CAUSES result in the same holder.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.om.runtime.Constants;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.xml.namespace.QName;

public class EventDeserializerMT extends EventDeserializerMTBase {

	/**
	 * Holds no state of its own: every argument, including the shared map of FragmentEntry sets
	 * and the comparator used to order them, is passed unchanged to EventDeserializerMTBase.
	 */
	public EventDeserializerMT(
			Message message, 
			long assignedID,
			Map<String, SortedSet<FragmentEntry>> hierachyInstanceIDToEventAndInfos,
			FragmentEntryPersistenceManager fragmentEntryPersistence,
			Comparator<FragmentEntry> fragComparator,
			long batchID) {
		
		super(
				message, 
				assignedID, 
				hierachyInstanceIDToEventAndInfos, 
				fragmentEntryPersistence, 
				fragComparator,
				batchID
			);
		
	}

	
	public final static String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2008.";
	/**
	 * The logger is bound to the resource bundle named on the next line, so message keys such as
	 * "sev.0051" used in locateValues are looked up there. The methods below log through
	 * getLogger() and getLoggerName() rather than through these fields directly.
	 */
	private final static String LOGGER_NAME = "com.ibm.wbimonitor.om.GlobalHTMM.20070618095438.runtime.moderator.EventDeserializerSerialMT";
	private final static Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

	/**
	 * Only the first of these maps gets an initializer on its own declaration. All 24 map fields
	 * are public static final, so their contents are shared by every instance in the class loader.
	 */
	public static final Map<String, URI> namespaceDeclarations1 = new HashMap<String, URI>();
	public static final Map<String, URI> namespaceDeclarations2;
	public static final Map<String, URI> namespaceDeclarations3;
	public static final Map<String, URI> namespaceDeclarations4;
	public static final Map<String, URI> namespaceDeclarations5;
	public static final Map<String, URI> namespaceDeclarations6;
	public static final Map<String, URI> namespaceDeclarations7;
	public static final Map<String, URI> namespaceDeclarations8;
	public static final Map<String, URI> namespaceDeclarations9;
	public static final Map<String, URI> namespaceDeclarations10;
	public static final Map<String, URI> namespaceDeclarations11;
	public static final Map<String, URI> namespaceDeclarations12;
	public static final Map<String, URI> namespaceDeclarations13;
	public static final Map<String, URI> namespaceDeclarations14;
	public static final Map<String, URI> namespaceDeclarations15;
	public static final Map<String, URI> namespaceDeclarations16;
	public static final Map<String, URI> namespaceDeclarations17;
	public static final Map<String, URI> namespaceDeclarations18;
	public static final Map<String, URI> namespaceDeclarations19;
	public static final Map<String, URI> namespaceDeclarations20;
	public static final Map<String, URI> namespaceDeclarations21;
	public static final Map<String, URI> namespaceDeclarations22;
	public static final Map<String, URI> namespaceDeclarations23;
	public static final Map<String, URI> namespaceDeclarations24;
	
	/**
	 * The 24 contexts are numbered to match the 24 namespaceDeclarations maps above and, like
	 * them, are shared statics.
	 */
	public static final XPathAndNamespaceContext xpathAndNamespaceContext1;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext2;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext3;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext4;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext5;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext6;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext7;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext8;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext9;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext10;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext11;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext12;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext13;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext14;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext15;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext16;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext17;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext18;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext19;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext20;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext21;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext22;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext23;
	public static final XPathAndNamespaceContext xpathAndNamespaceContext24;
	
	/**
	 * Two compilers shared by all instances; getXPathCompiler picks between them for each
	 * instance.
	 */
	private static XPathCompiler xpathCompiler1;
	private static XPathCompiler xpathCompiler2;
	
	/**
	 * The choice depends on this instance's configuration. When isPassByReference() is true the
	 * result is xpathCompiler1, otherwise xpathCompiler2. Two deserializers with different configs
	 * can therefore get different compilers even though both fields are static.
	 */
	protected XPathCompiler getXPathCompiler(){
		if (getReferenceHolder().getConfig().isPassByReference()){
			return EventDeserializerMT.xpathCompiler1;
		} else {
			return EventDeserializerMT.xpathCompiler2;
		}
	}
	

	
	// Runs each filter in turn until one of them claims the event for this model.
	protected EventInfoHolder locateValues(EventWrapper event) {
	
		final String methodName = "locateValues";
		// A new holder is made on every call, so nothing from one event's matching carries over to
		// the next.
		EventInfoHolder eventInfoHolder = new EventInfoHolder();
		
		// Starting from false lets the first guard pass, so at least the SKIPPED filter always
		// runs unless the event cannot be read.
		eventInfoHolder.setEventForModel(false);
		
	  // A single try wraps the whole chain. If any filter throws, the filters after it are not
	  // run, and control goes to the catch block with whatever the holder held at that point.
	  try {
	
					
										// Order decides the outcome: the first filter whose
										// condition holds wins, and later ones are never
										// evaluated. For example, if an event satisfies both the
										// InlineTask FAILED and HumanTask FAILED tests, only the
										// InlineTask one records ids and its filter status. The
										// HumanTask filter leaves no status entry on the event.
										// Reordering these blocks changes which filter claims such
										// events.
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_InlineTask_Schema_FAILED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_InlineTask_Schema_EXIT(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_InlineTask_Schema_ESCALATED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_DELETED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_InlineTask_Schema_FAULTSET(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_InlineTask_Schema_ASSIGNED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_InlineTask_Schema_FCOMPLETED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_InlineTask_Schema_STOPPED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_TRANSFERRED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_InlineTask_Schema_EXPIRED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											// From here the chain tests the HumanTask_Schema
											// filters, after every InlineTask_Schema filter has
											// declined.
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_DEASSIGNED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_ENTRY(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_RESUMED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_WAITFORSUBTASK(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_ASSIGNED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_EXIT(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_COMPLETEDFOLLOW(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_CREATED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_RESTARTED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_EXPIRED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_FAILED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_DELETED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_SUSPENDED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_SUBTASKSCOMPLETED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_TERMINATED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_OUTPUTSET(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_REFRESHED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_UPDATED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_CREATED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_TRANSFERRED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_FAULTSET(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_DELETED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											// The Escalation variants come last, so they are
											// reached only when no plain HumanTask or InlineTask
											// filter claimed the event.
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_DELETED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_CREATED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_TRANSFERRED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_REFRESHED(event, eventInfoHolder);
										}
									
										if (!eventInfoHolder.isEventForModel()){
											filter_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_ENTRY(event, eventInfoHolder);
										}
									
		
	} catch (Exception e) {
		
		// The full stack trace goes out only at FINE, so at default levels just the SEVERE summary
		// below appears.
		if (getLogger().isLoggable(WsLevel.FINE)) {
			getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
		}
    if (getLogger().isLoggable(WsLevel.SEVERE)) {
      // The message parameters are fixed model identifiers, several empty placeholder slots, the
      // event's global instance id and the exception text. The id is read from the event again
      // here, so the log line identifies the event even when no filter got as far as setting it on
      // the holder.
      getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051", new Object[]{"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "", "", "", "", "", event.getGlobalInstanceId(), e.toString()});
    }
		// Status and exception are stored before the flag is set, and together they describe the
		// failure to whoever reads the returned holder.
		eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_UNKNOWN_CAUSES);
		eventInfoHolder.setFailureCausingException(e);
		// Setting the flag true makes a failed event look claimed by this model rather than look
		// like one that simply matched no filter. The caller then sees the FAILED_UNKNOWN_CAUSES
		// status instead of silently skipping the event.
		eventInfoHolder.setEventForModel(true);
		
	}
	
		// If no filter matched and nothing threw, the holder comes back with the flag false and no
		// global instance id, root id or sequence id set.
		return eventInfoHolder;
	
	}
	
	/**
	 * Claims the event only when all three checks hold: eventNature text equals constant17,
	 * activityKind text equals constant18, and the QName in the eventPointData xsi:type attribute
	 * equals constant19. Otherwise it leaves the holder untouched.
	 */
	private void filter_MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED(EventWrapper event,
				EventInfoHolder eventInfoHolder) {
			final String methodName = "filter_MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED";
			// Each path value is read as a scalar of the stated class, converted with
			// xsString_PreservingNull and compared with generalCompEq. The inner XsBoolean joins
			// the first two comparisons with &&, and the outer one adds the xsi:type check with
			// another &&. Because && short-circuits, the activityKind value is not read when
			// eventNature does not match, and xsi:type is not read unless both earlier checks
			// pass.
			if (new	XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)),Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)),Constants.constant18)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((QName)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)),Constants.constant19)).toBoolean()).toBoolean()) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), methodName, "Filter for InlineTask_Schema SKIPPED matched!");
				}
				// The flag is set before the helper steps run, so if a helper throws, the catch in
				// locateValues still sees the event as claimed.
				eventInfoHolder.setEventForModel(true);
				eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

				// The helper steps suffixed _1 belong to this filter only. They run only on a
				// match, after the global instance id is already in the holder, and root id comes
				// before sequence id.
				getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED_1(event, eventInfoHolder);
			
				getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED_1(event, eventInfoHolder);
			
				// The status is written on both outcomes under the same key, so every filter the
				// chain actually reached leaves a true or false entry on the event. Filters
				// skipped because an earlier one matched leave no entry.
				event.setEventFilterStatus("InlineTask_Schema_SKIPPEDGlobalHumanTask", true);
			} else {
				event.setEventFilterStatus("InlineTask_Schema_SKIPPEDGlobalHumanTask", false);

				// The miss is logged at FINEST, one level below the FINER used for a hit, because
				// most events fail most filters.
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(),	methodName, "Filter for InlineTask_Schema SKIPPED did NOT match!");
				}
			}
			
	}
	
	/**
	 * Same structure as the SKIPPED filter. Here eventNature is compared with constant20 and
	 * xsi:type with constant21, while the activityKind check reuses constant18.
	 */
	private void filter_MC_GlobalHumanTask_IE_InlineTask_Schema_FAILED(EventWrapper event,
				EventInfoHolder eventInfoHolder) {
			final String methodName = "filter_MC_GlobalHumanTask_IE_InlineTask_Schema_FAILED";
			if (new	XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)),Constants.constant20)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class)),Constants.constant18)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((QName)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type", "GlobalHTMM 2007-06-18T09:54:38", QName.class)),Constants.constant21)).toBoolean()).toBoolean()) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), methodName, "Filter for InlineTask_Schema FAILED matched!");
				}
				eventInfoHolder.setEventForModel(true);
				eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());

				// This filter uses its own helper pair suffixed _2, so a change to the SKIPPED
				// helpers does not affect FAILED matches.
				getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAILED_2(event, eventInfoHolder);
			
				getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAILED_2(event, eventInfoHolder);
			
				// The key differs from the SKIPPED filter's key only in the event-type segment, so
				// each filter's result is kept separately on the same event.
				event.setEventFilterStatus("InlineTask_Schema_FAILEDGlobalHumanTask", true);
			} else {
				event.setEventFilterStatus("InlineTask_Schema_FAILEDGlobalHumanTask", false);

				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(),	methodName, "Filter for InlineTask_Schema FAILED did NOT match!");
				}
			}
			
	}
}
