/*
 * Renders the Java source of one on<Event>Entry method for a generated bean, using the monitoring
 * context stored in the generator context property CURRENT_MONITORINGCONTEXT and the inbound event
 * in the template parameter INBOUND_EVENT. generate() first writes the signature and prologue. It
 * then emits, in this order, counter updates with their value-change triggers and counter-fed
 * maps, stopwatch start/stop/reset calls, triggers that reference the event, and maps that
 * reference the event. Last comes the exit section, which fires the collected situations and
 * terminations. Elements owned by another context are reached through an ancestor access path from
 * ModelUtil; otherwise the generated code uses this.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/*
 * Generates the methods in the EJBBean which are called to send inbound
 * events to Situations.
 */
public class EJBBeanInboundEventsTemplate extends com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate {

	/**
	 * All fragments below embed this separator, so generated line endings follow the generating
	 * JVM.
	 */
	protected final String NL = java.lang.System.getProperties().getProperty("line.separator");
	protected final String LEAD_SPACE = " ";
	/**
	 * The method name is split across this fragment and the next two, and the event Java name is
	 * spliced in twice: for "Order" the output is "public void onOrderEntry(EventWrapper event)",
	 * and the entry log call names "onOrderEntry".
	 */
	protected final String ON_METHOD_DECLARATION = new StringBuffer(NL).append(NL).append("    public void on").toString();
	protected final String ON_METHOD_SIGNATURE_END = new StringBuffer("Entry(EventWrapper event) throws OMRuntimeException {").append(NL).append("        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"on").toString();
	/**
	 * Opens the try block and declares situationList and terminateList, which every later fragment
	 * appends to. It records the event with setCurrentEvent before any counter code runs.
	 */
	protected final String ON_METHOD_PROLOGUE = new StringBuffer("Entry\", \"Entry: MCIID=\" + getMci_mciid());").append(NL).append("        try {").append(NL).append("            List situationList = new ArrayList();").append(NL).append("            List terminateList = new ArrayList();").append(NL).append("            setCurrentEvent(event); ").append(NL).append("            ").append(NL).append("\t\t\t").toString();
	protected final String RESET_COUNTER_COMMENT = new StringBuffer(NL).append("\t\t\t// reset counter ").toString();
	protected final String RESET_COUNTER_INDENT = new StringBuffer(NL).append("\t\t\t").toString();
	protected final String RESET_COUNTER_PREFIX = ".reset";
	protected final String RESET_COUNTER_SUFFIX = "();";
	protected final String INCREMENT_COUNTER_COMMENT = new StringBuffer(NL).append("\t\t\t// increment counter ").toString();
	protected final String INCREMENT_COUNTER_INDENT = new StringBuffer(NL).append("\t\t\t").toString();
	protected final String INCREMENT_COUNTER_PREFIX = ".increment";
	protected final String INCREMENT_COUNTER_SUFFIX = "();";
	protected final String DECREMENT_COUNTER_COMMENT = new StringBuffer(NL).append("\t\t\t// decrement counter ").toString();
	protected final String DECREMENT_COUNTER_INDENT = new StringBuffer(NL).append("\t\t\t").toString();
	protected final String DECREMENT_COUNTER_PREFIX = ".decrement";
	protected final String DECREMENT_COUNTER_SUFFIX = "();";
	protected final String ON_VALUE_CHANGE_COMMENT = new StringBuffer(NL).append(NL).append("\t\t\t// onValueChange trigger(s) for counter ").toString();
	protected final String ON_VALUE_CHANGE_SEPARATOR = " ";
	/**
	 * Generated call shape for a trigger owned by the current context: the target is this and the
	 * constant is <context Java name>Bean.<TRIGGER NAME>.
	 */
	protected final String ADD_SELF_TRIGGER_PREFIX = new StringBuffer(NL).append("\t\t\taddTriggeredElement(situationList, this, ").toString();
	protected final String SELF_BEAN_MEMBER_PREFIX = "Bean.";
	protected final String TRIGGER_CALL_SUFFIX = ");";
	/**
	 * Variant for a trigger owned by another context: the first argument is the ancestor access
	 * path instead of this.
	 */
	protected final String ADD_ANCESTOR_TRIGGER_PREFIX = new StringBuffer(NL).append("\t\t\taddTriggeredElement(situationList, ").toString();
	protected final String ARGUMENT_SEPARATOR = ", ";
	protected final String ANCESTOR_BEAN_MEMBER_PREFIX = "Bean.";
	protected final String ANCESTOR_TRIGGER_SUFFIX = ");";
	protected final String IMPLICIT_MAPS_COMMENT = new StringBuffer(NL).append("    \t\t").append(NL).append("\t\t\t// Implicit maps for counter ").toString();
	protected final String IMPLICIT_MAPS_SEPARATOR = " ";
	/**
	 * The ancestor form produces "<path>.trigger<Map>(situationList, this);" and the local form
	 * below produces "trigger<Map>(situationList);".
	 */
	protected final String TRIGGER_MAP_ANCESTOR_PREFIX = new StringBuffer(NL).append("\t\t\t\t").toString();
	protected final String TRIGGER_METHOD_PREFIX = ".trigger";
	protected final String TRIGGER_MAP_SUFFIX = "(situationList, this);";
	protected final String TRIGGER_MAP_LOCAL_PREFIX = new StringBuffer(NL).append("\t\t\t\ttrigger").toString();
	protected final String TRIGGER_MAP_LOCAL_SUFFIX = "(situationList);";
	protected final String STOPWATCH_SECTION_START = new StringBuffer(NL).append("\t\t\t").append(NL).append("\t\t\t").toString();
	protected final String START_STOPWATCH_COMMENT = new StringBuffer(NL).append("\t\t\t// start stopwatch").append(NL).append("\t\t\t").toString();
	protected final String START_METHOD_PREFIX = ".start";
	protected final String START_METHOD_SUFFIX = "();";
	protected final String STOP_STOPWATCH_COMMENT = new StringBuffer(NL).append("\t\t\t// stop stopwatch").append(NL).append("\t\t\t").toString();
	protected final String STOP_METHOD_PREFIX = ".stop";
	protected final String STOP_METHOD_SUFFIX = "();";
	protected final String RESET_STOPWATCH_COMMENT = new StringBuffer(NL).append("\t\t\t// reset stopwatch").append(NL).append("\t\t\t").toString();
	protected final String RESET_STOPWATCH_PREFIX = ".reset";
	protected final String RESET_STOPWATCH_SUFFIX = "();";
	protected final String TRIGGERS_SECTION_START = new StringBuffer(NL).append("\t\t\t").append(NL).append("\t\t\t").toString();
	protected final String TRIGGERS_COMMENT = new StringBuffer(NL).append("\t\t\t// trigger(s)").toString();
	/**
	 * Same call shapes as the value-change trigger fragments, used for triggers that reference the
	 * inbound event directly.
	 */
	protected final String DIRECT_SELF_TRIGGER_PREFIX = new StringBuffer(NL).append("\t\t\taddTriggeredElement(situationList, this, ").toString();
	protected final String DIRECT_BEAN_MEMBER_PREFIX = "Bean.";
	protected final String DIRECT_TRIGGER_SUFFIX = ");";
	protected final String DIRECT_ANCESTOR_TRIGGER_PREFIX = new StringBuffer(NL).append("\t\t\taddTriggeredElement(situationList, ").toString();
	protected final String DIRECT_ARGUMENT_SEPARATOR = ", ";
	protected final String DIRECT_ANCESTOR_BEAN_MEMBER_PREFIX = "Bean.";
	protected final String DIRECT_ANCESTOR_TRIGGER_SUFFIX = ");";
	/**
	 * Same shapes as the counter map fragments, under a header for maps that reference the event
	 * itself.
	 */
	protected final String FIRED_MAPS_COMMENT = new StringBuffer(NL).append(NL).append("\t\t\t\t// Implicitly fired maps based on this IE").toString();
	protected final String FIRED_MAP_ANCESTOR_PREFIX = new StringBuffer(NL).append("\t\t\t\t").toString();
	protected final String FIRED_MAP_TRIGGER_METHOD = ".trigger";
	protected final String FIRED_MAP_SUFFIX = "(situationList, this);";
	protected final String FIRED_MAP_LOCAL_PREFIX = new StringBuffer(NL).append("\t\t\t\ttrigger").toString();
	protected final String FIRED_MAP_LOCAL_SUFFIX = "(situationList);";
	/**
	 * Passes both lists to the situation and termination calls after all updates. An
	 * OMRuntimeException goes to handleRuntimeException and is rethrown, so the exit log line runs
	 * only on success. This fragment also closes the try block and the method.
	 */
	protected final String EVENT_EXIT_SECTION = new StringBuffer(NL).append("            ").append(NL).append("            triggerSitutations(situationList, terminateList);").append(NL).append("            terminateInstances(terminateList);").append(NL).append("        }catch (OMRuntimeException omrte){").append(NL).append("            handleRuntimeException(omrte);").append(NL).append("            throw omrte;").append(NL).append("        }").append(NL).append("        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"onEventEntry_11\", \"Exit: MCIID=\" + getMci_mciid());").append(NL).append("    }").toString();
	protected final String CLOSING_INDENT = new StringBuffer(NL).append("    ").toString();

	public EJBBeanInboundEventsTemplate(com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext generatorContext, com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor contributor) {
		super(generatorContext, contributor);
	}

	public EJBBeanInboundEventsTemplate(com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext generatorContext) {
		this(generatorContext, null);
	}

	/**
	 * Requires CURRENT_MONITORINGCONTEXT in the generator context and INBOUND_EVENT in
	 * templateParameters; the casts throw ClassCastException if either holds another type.
	 */
	public String generate() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(LEAD_SPACE);
		
/* get the current context */
MonitoringContextType monitoringContext = (MonitoringContextType)getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
// Names the Bean class that prefixes local trigger constants.
String monitoringContextJavaName = getJavaNameSpace().getMonitoringContextJavaName(monitoringContext);

/* get the inboundEvent to render */
InboundEventType inboundEvent = (InboundEventType)templateParameters.get("INBOUND_EVENT");
// Stem of the generated method name.
String inboundEventJavaName = getJavaNameSpace().getInboundEventJavaName(inboundEvent);

/* maps on this inbound event */
EList allImplicitMaps = ModelUtil.getAllMapReferencesToEObject(inboundEvent);

ModelUtil.getAllOnTimeTriggers(monitoringContext);

// The event name goes in twice, once into the declared method name and once into the logged method
// name.
stringBuffer.append(ON_METHOD_DECLARATION);
stringBuffer.append(inboundEventJavaName);
stringBuffer.append(ON_METHOD_SIGNATURE_END);
stringBuffer.append(inboundEventJavaName);
stringBuffer.append(ON_METHOD_PROLOGUE);

// Each counter the event affects gets an update line, then its value-change triggers, then the
// maps that read it.
EList triggeredCounters = ModelUtil.getTriggeredCounters(inboundEvent);
for (Iterator itr = triggeredCounters.iterator(); itr.hasNext();) {
	CounterType counter = (CounterType) itr.next();

	/* reset/increment/decrement the counter */
	String counterJavaName = getJavaNameSpace().getCounterJavaName(counter);
	MonitoringContextType counterMCOwner = ModelUtil.getOwningMonitoringContext(counter);
	// Defaults to the current bean. For a counter owned by another context it becomes the ancestor
	// access path, so the generated call updates that context's instance.
	String owningMCInstanceStr = "this";

	if (!counterMCOwner.equals(monitoringContext)) {
		owningMCInstanceStr = ModelUtil.getAncestorAccessPath(counter, monitoringContext, getJavaNameSpace());
	}

	// The three checks are exclusive and tried in order reset, increment, decrement. If the event
	// appears in both setToZeroWhen and incrementedWhen, only the reset is emitted. If it appears
	// in none, no update line is written, but triggers and maps still follow.
	if (ModelUtil.isObjectReferenced(counter.getSetToZeroWhen(), inboundEvent)) {
		stringBuffer.append(RESET_COUNTER_COMMENT);
		stringBuffer.append(counterJavaName);
		stringBuffer.append(RESET_COUNTER_INDENT);
		stringBuffer.append(owningMCInstanceStr);
		stringBuffer.append(RESET_COUNTER_PREFIX);
		stringBuffer.append(counterJavaName);
		stringBuffer.append(RESET_COUNTER_SUFFIX);
	} else if (ModelUtil.isObjectReferenced(counter.getIncrementedWhen(), inboundEvent)) {
		stringBuffer.append(INCREMENT_COUNTER_COMMENT);
		stringBuffer.append(counterJavaName);
		stringBuffer.append(INCREMENT_COUNTER_INDENT);
		stringBuffer.append(owningMCInstanceStr);
		stringBuffer.append(INCREMENT_COUNTER_PREFIX);
		stringBuffer.append(counterJavaName);
		stringBuffer.append(INCREMENT_COUNTER_SUFFIX);
	} else if (ModelUtil.isObjectReferenced(counter.getDecrementedWhen(), inboundEvent)) {
		stringBuffer.append(DECREMENT_COUNTER_COMMENT);
		stringBuffer.append(counterJavaName);
		stringBuffer.append(DECREMENT_COUNTER_INDENT);
		stringBuffer.append(owningMCInstanceStr);
		stringBuffer.append(DECREMENT_COUNTER_PREFIX);
		stringBuffer.append(counterJavaName);
		stringBuffer.append(DECREMENT_COUNTER_SUFFIX);
	}
	
	/* process onValueChange triggers */
	EList onValueChangeTriggers = ModelUtil.getAllOnValueChangeTriggers(counter);
	// The header is written only when triggers exist, so counters without them add no comment to
	// the output.
	if (!onValueChangeTriggers.isEmpty()) {				
		stringBuffer.append(ON_VALUE_CHANGE_COMMENT);
		stringBuffer.append(counterJavaName);
		stringBuffer.append(ON_VALUE_CHANGE_SEPARATOR);
		for (Iterator itrTriggers = onValueChangeTriggers.iterator(); itrTriggers.hasNext();) {
			TriggerType trigger = (TriggerType) itrTriggers.next();

			MonitoringContextType triggerOwningMC = ModelUtil.getOwningMonitoringContext(trigger);
			String triggerOwningMCJavaName = getJavaNameSpace().getMonitoringContextJavaName(triggerOwningMC);
			String triggerJavaName = getJavaNameSpace().getTriggerJavaName(trigger);

			// Compares the owner with the current context. A trigger named "lateOrder" in context
			// "Shipment" yields "addTriggeredElement(situationList, this,
			// ShipmentBean.LATEORDER);".
			if (triggerOwningMC.equals(monitoringContext)) {
				/* local trigger */
				stringBuffer.append(ADD_SELF_TRIGGER_PREFIX);
				stringBuffer.append(monitoringContextJavaName);
				stringBuffer.append(SELF_BEAN_MEMBER_PREFIX);
				stringBuffer.append(triggerJavaName.toUpperCase());
				stringBuffer.append(TRIGGER_CALL_SUFFIX);
			} else {
				/* non-local trigger */
				String ancestorGetStr = ModelUtil.getAncestorAccessPath(trigger, monitoringContext, getJavaNameSpace());
				stringBuffer.append(ADD_ANCESTOR_TRIGGER_PREFIX);
				stringBuffer.append(ancestorGetStr);
				stringBuffer.append(ARGUMENT_SEPARATOR);
				stringBuffer.append(triggerOwningMCJavaName);
				stringBuffer.append(ANCESTOR_BEAN_MEMBER_PREFIX);
				stringBuffer.append(triggerJavaName.toUpperCase());
				stringBuffer.append(ANCESTOR_TRIGGER_SUFFIX);					
			}
		}
	}
	
	/* process maps implicitly fired by counters */
	EList counterImplicitMaps = ModelUtil.getAllMapReferencesToEObject(counter);
	if (!counterImplicitMaps.isEmpty()) {
		stringBuffer.append(IMPLICIT_MAPS_COMMENT);
		stringBuffer.append(counterJavaName);
		stringBuffer.append(IMPLICIT_MAPS_SEPARATOR);
		
		for (Iterator itrMaps = counterImplicitMaps.iterator(); itrMaps.hasNext();) {
			MapType map = (MapType) itrMaps.next();
			String mapJavaName = getJavaNameSpace().getMapJavaName(map);
			MonitoringContextType owningMC = ModelUtil.getOwningMonitoringContext(map);
			// Decides between the ancestor-path call and the unqualified local trigger call; any
			// map whose owner isAncestorMC does not report as an ancestor gets the local form.
			boolean isAncestorMC = ModelUtil.isAncestorMC(monitoringContext, owningMC);
			if (isAncestorMC) {
				/* extract a valid reference to the map trigger method via ancestors */
				String ancestorGetStr = ModelUtil.getAncestorAccessPath(map, monitoringContext, getJavaNameSpace());
				stringBuffer.append(TRIGGER_MAP_ANCESTOR_PREFIX);
				stringBuffer.append(ancestorGetStr);
				stringBuffer.append(TRIGGER_METHOD_PREFIX);
				stringBuffer.append(mapJavaName);
				stringBuffer.append(TRIGGER_MAP_SUFFIX);
			} else {
				stringBuffer.append(TRIGGER_MAP_LOCAL_PREFIX);
				stringBuffer.append(mapJavaName);
				stringBuffer.append(TRIGGER_MAP_LOCAL_SUFFIX);
			}			
		}
	}
}

/* stopwatches */
stringBuffer.append(STOPWATCH_SECTION_START);
// The blank-line section start above is written even when the event triggers no stopwatch.
EList triggeredStopwatches = ModelUtil.getTriggeredStopwatches(inboundEvent);
for (Iterator itr = triggeredStopwatches.iterator(); itr.hasNext();) {
	StopwatchType stopwatch = (StopwatchType) itr.next();

	/* start/stop/reset the stopwatch */
	String stopwatchJavaName = getJavaNameSpace().getStopwatchJavaName(stopwatch);
	MonitoringContextType stopwatchMCOwner = ModelUtil.getOwningMonitoringContext(stopwatch);
	String owningMCInstanceStr = "this";

	// Same ownership rule as for counters: this, or the ancestor path for a foreign stopwatch.
	if (!stopwatchMCOwner.equals(monitoringContext)) {
		owningMCInstanceStr = ModelUtil.getAncestorAccessPath(stopwatch, monitoringContext, getJavaNameSpace());
	}

	// Exclusive and ordered start, stop, reset, so an event in several conditions produces only
	// the first matching call. Unlike counters, the comment line does not repeat the stopwatch
	// name.
	if (ModelUtil.isObjectReferenced(stopwatch.getStartedWhen(), inboundEvent)) {
		stringBuffer.append(START_STOPWATCH_COMMENT);
		stringBuffer.append(owningMCInstanceStr);
		stringBuffer.append(START_METHOD_PREFIX);
		stringBuffer.append(stopwatchJavaName);
		stringBuffer.append(START_METHOD_SUFFIX);
	} else if (ModelUtil.isObjectReferenced(stopwatch.getStoppedWhen(), inboundEvent)) {
		stringBuffer.append(STOP_STOPWATCH_COMMENT);
		stringBuffer.append(owningMCInstanceStr);
		stringBuffer.append(STOP_METHOD_PREFIX);
		stringBuffer.append(stopwatchJavaName);
		stringBuffer.append(STOP_METHOD_SUFFIX);
	} else if (ModelUtil.isObjectReferenced(stopwatch.getResetWhen(), inboundEvent)) {
		stringBuffer.append(RESET_STOPWATCH_COMMENT);
		stringBuffer.append(owningMCInstanceStr);
		stringBuffer.append(RESET_STOPWATCH_PREFIX);
		stringBuffer.append(stopwatchJavaName);
		stringBuffer.append(RESET_STOPWATCH_SUFFIX);
	}
	
}

// The section start is always written; the "trigger(s)" header only appears when at least one
// trigger references the event.
stringBuffer.append(TRIGGERS_SECTION_START);
EList triggerReferencesToEvent = ModelUtil.getTriggerReferencesToEvent(inboundEvent);
if (!triggerReferencesToEvent.isEmpty()) {
	stringBuffer.append(TRIGGERS_COMMENT);
	for (Iterator itr = triggerReferencesToEvent.iterator(); itr.hasNext();) {
		TriggerType trigger = (TriggerType) itr.next();
		MonitoringContextType triggerOwningMC = ModelUtil.getOwningMonitoringContext(trigger);
		String triggerOwningMCJavaName = getJavaNameSpace().getMonitoringContextJavaName(triggerOwningMC);
		String triggerJavaName = getJavaNameSpace().getTriggerJavaName(trigger);
		
		// Same local/foreign split as the value-change triggers, repeated with the direct-trigger
		// fragments.
		if (triggerOwningMC.equals(monitoringContext)) {
			/* local trigger */
			stringBuffer.append(DIRECT_SELF_TRIGGER_PREFIX);
			stringBuffer.append(monitoringContextJavaName);
			stringBuffer.append(DIRECT_BEAN_MEMBER_PREFIX);
			stringBuffer.append(triggerJavaName.toUpperCase());
			stringBuffer.append(DIRECT_TRIGGER_SUFFIX);
		} else {
			/* non local trigger */
			String ancestorGetStr = ModelUtil.getAncestorAccessPath(trigger, monitoringContext, getJavaNameSpace());
			stringBuffer.append(DIRECT_ANCESTOR_TRIGGER_PREFIX);
			stringBuffer.append(ancestorGetStr);
			stringBuffer.append(DIRECT_ARGUMENT_SEPARATOR);
			stringBuffer.append(triggerOwningMCJavaName);
			stringBuffer.append(DIRECT_ANCESTOR_BEAN_MEMBER_PREFIX);
			stringBuffer.append(triggerJavaName.toUpperCase());
			stringBuffer.append(DIRECT_ANCESTOR_TRIGGER_SUFFIX);			
		}
	}
}
			
/* regular implicit map/trigger calls */
if (!allImplicitMaps.isEmpty()) {
	// Uses the map list collected before the method header; these maps are fired last, after
	// counters, stopwatches and triggers have updated state.
	stringBuffer.append(FIRED_MAPS_COMMENT);					
	
	/* iterate through maps listening for this inbound event */
	for (Iterator itr = allImplicitMaps.iterator(); itr.hasNext();) {
		MapType map = (MapType) itr.next();
		String mapJavaName = getJavaNameSpace().getMapJavaName(map);
		MonitoringContextType owningMC = ModelUtil.getOwningMonitoringContext(map);
		boolean isAncestorMC = ModelUtil.isAncestorMC(monitoringContext, owningMC);
		// As for counter-fed maps, only an ancestor-owned map is called through the access path.
		if (isAncestorMC) {
			/* extract a valid reference to the map trigger method via ancestors */
			String ancestorGetStr = ModelUtil.getAncestorAccessPath(map, monitoringContext, getJavaNameSpace());
			stringBuffer.append(FIRED_MAP_ANCESTOR_PREFIX);
			stringBuffer.append(ancestorGetStr);
			stringBuffer.append(FIRED_MAP_TRIGGER_METHOD);
			stringBuffer.append(mapJavaName);
			stringBuffer.append(FIRED_MAP_SUFFIX);
		} else {
			stringBuffer.append(FIRED_MAP_LOCAL_PREFIX);
			stringBuffer.append(mapJavaName);
			stringBuffer.append(FIRED_MAP_LOCAL_SUFFIX);	
		}
	}
}

// Appended unconditionally, so the generated method always closes its try block and body, even
// when every section above is empty.
stringBuffer.append(EVENT_EXIT_SECTION);
stringBuffer.append(CLOSING_INDENT);
		// Returns the whole method text.
		return stringBuffer.toString();
	}

}
