/*
 * Builds, as one string, the Java source for one trigger's methods inside a monitoring context
 * bean. It takes the monitoring context from the generator context and the trigger from the
 * template parameters. The emitted public trigger method checks the gating condition. When it
 * passes, the method fires outbound-event maps, updates counters and stopwatches, runs metric
 * maps, queues onValueChange and chained triggers, sends filtered events and may terminate the
 * context. Two passes over the triggered maps share one event numbering. Implicit maps in
 * non-ancestor contexts are recorded in a map held by the generator context.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.exp.ConvertedExpression;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverterOptions;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class EJBBeanTriggersTemplate extends ServerGeneratorTemplate
{
  /**
   * Taken from the JVM's line.separator property, so the emitted source uses the generating
   * platform's line endings.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " ";
  /**
   * TEXT_2 to TEXT_7 form the header of the emitted trigger method: entry logging, the default
   * FALSE return value and the call to the gating evaluation. Each gap between fragments is filled
   * with the trigger's Java name.
   */
  protected final String TEXT_2 = NL + "    public XsBoolean trigger";
  protected final String TEXT_3 = "(List situationList, List terminateList) throws OMRuntimeException {" + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"trigger";
  protected final String TEXT_4 = "(List situationList, List terminateList)\", \"Entry: MCIID=\" + getMci_mciid());" + NL + "        XsBoolean returnValue = XsBoolean.FALSE;" + NL + "        if (evaluate";
  protected final String TEXT_5 = "GatingCondition().toBoolean()) {" + NL + "            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"trigger";
  protected final String TEXT_6 = "(List situationList, List terminateList)\", \"MCIID=\" + getMci_mciid() + \" Triggering situation : ";
  protected final String TEXT_7 = "\");" + NL + "\t\t\t";
  /**
   * TEXT_8 to TEXT_14 declare one numbered CommonBaseEvent variable per outbound-event map. TEXT_8
   * to TEXT_11 call the map's trigger on an ancestor context, passing this; TEXT_12 to TEXT_14
   * call a local trigger method.
   */
  protected final String TEXT_8 = NL + "\t\t\tCommonBaseEvent event_";
  protected final String TEXT_9 = " = ";
  protected final String TEXT_10 = ".trigger";
  protected final String TEXT_11 = "(this);";
  protected final String TEXT_12 = NL + "\t\t\tCommonBaseEvent event_";
  protected final String TEXT_13 = " = trigger";
  protected final String TEXT_14 = "();";
  protected final String TEXT_15 = NL + " \t\t    " + NL + " \t\t    ";
  /**
   * TEXT_16 to TEXT_27 emit a reset, increment or decrement call on a counter, prefixed by the
   * owning context instance expression.
   */
  protected final String TEXT_16 = NL + "\t\t\t// reset counter ";
  protected final String TEXT_17 = NL + "\t\t\t";
  protected final String TEXT_18 = ".reset";
  protected final String TEXT_19 = "();";
  protected final String TEXT_20 = NL + "\t\t\t// increment counter ";
  protected final String TEXT_21 = NL + "\t\t\t";
  protected final String TEXT_22 = ".increment";
  protected final String TEXT_23 = "();";
  protected final String TEXT_24 = NL + "\t\t\t// decrement counter ";
  protected final String TEXT_25 = NL + "\t\t\t";
  protected final String TEXT_26 = ".decrement";
  protected final String TEXT_27 = "();";
  /**
   * TEXT_28 to TEXT_36 queue onValueChange triggers into situationList through
   * addTriggeredElement, with or without an ancestor access path as the second argument.
   */
  protected final String TEXT_28 = NL + NL + "\t\t\t// onValueChange trigger(s) for counter ";
  protected final String TEXT_29 = " ";
  protected final String TEXT_30 = NL + "\t\t\taddTriggeredElement(situationList, this, ";
  protected final String TEXT_31 = "Bean.";
  protected final String TEXT_32 = ");";
  protected final String TEXT_33 = NL + "\t\t\taddTriggeredElement(situationList, ";
  protected final String TEXT_34 = ", ";
  protected final String TEXT_35 = "Bean.";
  protected final String TEXT_36 = ");";
  /**
   * TEXT_37 to TEXT_43 call the implicit maps of a counter. Maps in an ancestor context also
   * receive this.
   */
  protected final String TEXT_37 = NL + "    \t\t" + NL + "\t\t\t// Implicit maps for counter ";
  protected final String TEXT_38 = " ";
  protected final String TEXT_39 = NL + "\t\t\t\t";
  protected final String TEXT_40 = ".trigger";
  protected final String TEXT_41 = "(situationList, this);";
  protected final String TEXT_42 = NL + "\t\t\t\ttrigger";
  protected final String TEXT_43 = "(situationList);";
  /**
   * TEXT_44 and TEXT_45 call the per-trigger metric-map method unconditionally. TEXT_46 and
   * TEXT_47 call the implicit-map method.
   */
  protected final String TEXT_44 = NL + "\t\t\t" + NL + "\t\t\ttriggerAll";
  protected final String TEXT_45 = "Maps(situationList);" + NL + "\t\t\t";
  protected final String TEXT_46 = NL + "\t\t\ttriggerAll";
  protected final String TEXT_47 = "ImplicitMaps(situationList);" + NL + "\t\t\t";
  protected final String TEXT_48 = NL + "\t\t\t" + NL + "\t\t\t";
  /**
   * TEXT_49 to TEXT_57 emit a start, stop or reset call on a stopwatch of the owning context
   * instance.
   */
  protected final String TEXT_49 = NL + "\t\t\t// start stopwatch" + NL + "\t\t\t";
  protected final String TEXT_50 = ".start";
  protected final String TEXT_51 = "();";
  protected final String TEXT_52 = NL + "\t\t\t// stop stopwatch" + NL + "\t\t\t";
  protected final String TEXT_53 = ".stop";
  protected final String TEXT_54 = "();";
  protected final String TEXT_55 = NL + "\t\t\t// reset stopwatch" + NL + "\t\t\t";
  protected final String TEXT_56 = ".reset";
  protected final String TEXT_57 = "();";
  protected final String TEXT_58 = NL + NL + "\t\t\t";
  /**
   * TEXT_59 to TEXT_66 queue chained triggers the same way the onValueChange fragments do.
   */
  protected final String TEXT_59 = NL + "\t\t\t// chained trigger(s)";
  protected final String TEXT_60 = NL + "\t\t\taddTriggeredElement(situationList, this, ";
  protected final String TEXT_61 = "Bean.";
  protected final String TEXT_62 = ");";
  protected final String TEXT_63 = NL + "\t\t\taddTriggeredElement(situationList, ";
  protected final String TEXT_64 = ", ";
  protected final String TEXT_65 = "Bean.";
  protected final String TEXT_66 = ");";
  protected final String TEXT_67 = NL + "\t\t\t" + NL + "\t\t\t";
  /**
   * TEXT_68 to TEXT_74 collect the numbered event variables into a list, optionally inside an if
   * on a converted filter expression, and then pass the list to sendPendingEvents.
   */
  protected final String TEXT_68 = NL + "\t\t\tArrayList events = new ArrayList();";
  protected final String TEXT_69 = NL + "\t\t\t// ABC:  I'm not sure the semantics are correct here for events." + NL + "\t\t\tif(";
  protected final String TEXT_70 = ".toBoolean()) {";
  protected final String TEXT_71 = NL + "\t\t\t\tevents.add(event_";
  protected final String TEXT_72 = ");";
  protected final String TEXT_73 = NL + "\t\t\t\t}";
  protected final String TEXT_74 = NL + "\t\t\t\tsendPendingEvents(events);";
  protected final String TEXT_75 = "\t" + NL + "\t\t\t" + NL + "\t\t\t";
  protected final String TEXT_76 = NL + "\t\t\t// This is a terminating trigger, terminate our context" + NL + "\t\t\tterminate();";
  /**
   * Closes the trigger method: the return value becomes TRUE only inside the gated block. The
   * method logs its exit and opens the private gating evaluation method.
   */
  protected final String TEXT_77 = NL + "            returnValue = XsBoolean.TRUE;" + NL + "        } else {" + NL + "            returnValue = XsBoolean.FALSE;" + NL + "        }" + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"trigger";
  protected final String TEXT_78 = "(List situationList, List terminateList)\", \"Exit: MCIID=\" + getMci_mciid() + \" retVal=\" + returnValue);" + NL + "        return returnValue;" + NL + "    }" + NL + NL + "    private XsBoolean evaluate";
  protected final String TEXT_79 = "GatingCondition() throws OMRuntimeException {";
  protected final String TEXT_80 = NL + "    \ttry {";
  /**
   * Repeatable form: the gating expression's value is returned on every call.
   */
  protected final String TEXT_81 = NL + "\t\t\t// This is a repeating trigger, just return the evaluated gating condition" + NL + "\t\t\treturn ";
  protected final String TEXT_82 = ";" + NL + "    \t\t";
  /**
   * Non-repeatable form, TEXT_83 to TEXT_89. The stored last evaluation is compared with the
   * current one and updated on change, and TRUE is returned only on a false-to-true change.
   * Example: stored FALSE and current TRUE stores TRUE and returns TRUE. The next call with TRUE
   * again returns FALSE. A later FALSE stores FALSE and returns FALSE.
   */
  protected final String TEXT_83 = NL + "    \t\t// This is a non-repeating trigger.  Only fire if we are changing from false to true." + NL + "    \t\tXsBoolean previousEvaluation = getLast";
  protected final String TEXT_84 = "Evaluation();" + NL + "\t        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"evaluate";
  protected final String TEXT_85 = "GatingCondition()\", \"previousEvaluation is \" + previousEvaluation);" + NL + "     \t\tXsBoolean currentEvaluation = ";
  protected final String TEXT_86 = ";" + NL + "        \tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"evaluate";
  protected final String TEXT_87 = "GatingCondition()\", \"currentEvaluation is \" + currentEvaluation);" + NL + "     \t\tif (previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {" + NL + " \t        \tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"evaluate";
  protected final String TEXT_88 = "GatingCondition()\", \"setting previousEvaluation to \" + currentEvaluation);" + NL + "     \t\t \tsetLast";
  protected final String TEXT_89 = "Evaluation(currentEvaluation);" + NL + "     \t\t \tif (currentEvaluation.toBoolean()) {" + NL + "     \t\t \t\treturn XsBoolean.TRUE;" + NL + "     \t\t \t} " + NL + "     \t\t}" + NL + "   \t\t\treturn XsBoolean.FALSE;" + NL + "     \t\t";
  /**
   * Any exception from evaluation is rethrown wrapped in OMRuntimeException. The fragment then
   * opens the private triggerAll Maps method.
   */
  protected final String TEXT_90 = NL + "    \t} catch (Exception e) {" + NL + "    \t\tthrow new OMRuntimeException(e);" + NL + "    \t}" + NL + "    }" + NL + "    " + NL + "\tprivate void triggerAll";
  protected final String TEXT_91 = "Maps(List situationList) throws OMRuntimeException { ";
  protected final String TEXT_92 = NL + "    \ttrigger";
  protected final String TEXT_93 = "(situationList); ";
  protected final String TEXT_94 = NL + "    \t";
  protected final String TEXT_95 = ".trigger";
  protected final String TEXT_96 = "(situationList, this); ";
  protected final String TEXT_97 = NL + "    \t";
  protected final String TEXT_98 = ".trigger";
  protected final String TEXT_99 = "(situationList); ";
  protected final String TEXT_100 = NL + "\t}" + NL + "\t";
  /**
   * TEXT_101 to TEXT_113 form the implicit-map method. TEXT_111 calls a method whose name joins
   * the context Java name and the map Java name.
   */
  protected final String TEXT_101 = NL + "\tprivate void triggerAll";
  protected final String TEXT_102 = "ImplicitMaps(List situationList) throws OMRuntimeException { ";
  protected final String TEXT_103 = NL + "    \ttrigger";
  protected final String TEXT_104 = "(situationList); ";
  protected final String TEXT_105 = NL + "    \t";
  protected final String TEXT_106 = ".trigger";
  protected final String TEXT_107 = "(situationList, this); ";
  protected final String TEXT_108 = NL + "    \t";
  protected final String TEXT_109 = ".trigger";
  protected final String TEXT_110 = "(situationList); ";
  protected final String TEXT_111 = NL + "   \t    trigger";
  protected final String TEXT_112 = "(situationList);";
  protected final String TEXT_113 = NL + "\t}";
  protected final String TEXT_114 = NL + "\t";

	/**
	 * The generator context and contributor go straight to the superclass, which supplies
	 * getGeneratorContext, getJavaNameSpace and templateParameters.
	 */
	public EJBBeanTriggersTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
		super(generatorContext, contributor);
	}

	/**
	 * Builds the template with a null contributor.
	 */
	public EJBBeanTriggersTemplate(IServerGeneratorContext generatorContext) {
		this(generatorContext, null);
	}


/**
 * Appends fragments to one buffer in a fixed order, so the emitted methods only compile if the
 * Java logic here opens and closes each emitted block in the same sequence as the fragments.
 * Returns the complete text.
 */
public String generate() {

StringBuffer stringBuffer = new StringBuffer();
	
	stringBuffer.append(TEXT_1);
	
		// Reads the CURRENT_MONITORINGCONTEXT property, which must hold a MonitoringContextType,
		// or the cast fails. Its Java name is reused for Bean constant prefixes and external map
		// calls.
		MonitoringContextType monitoringContext = (MonitoringContextType)getGeneratorContext().getPropertyValue(
					"CURRENT_MONITORINGCONTEXT");
		String monitoringContextJavaName = getJavaNameSpace()
				.getMonitoringContextJavaName(monitoringContext);

		// The TRIGGER template parameter must be a TriggerType. Its Java name is spliced into
		// every emitted method name.
		TriggerType trigger = (TriggerType) templateParameters.get("TRIGGER");
		String triggerJavaName = getJavaNameSpace().getTriggerJavaName(trigger);
	
		// calculate all maps which are triggered by the current trigger
		EList triggeredMaps = ModelUtil.getMapReferencesToEObject(trigger);
		// calculate all implicit maps which are triggered by the current trigger
		EList implicitelyTriggeredMaps = ModelUtil.getImplicitMaps(trigger);
		// calculate if there are implicitely triggered maps
		boolean hasImplicitTriggerMaps = !implicitelyTriggeredMaps.isEmpty();
	
	// Emits the method header, interleaving the trigger's Java name with TEXT_2 to TEXT_7.
	stringBuffer.append(TEXT_2);
	stringBuffer.append(triggerJavaName);
	stringBuffer.append(TEXT_3);
	stringBuffer.append(triggerJavaName);
	stringBuffer.append(TEXT_4);
	stringBuffer.append(triggerJavaName);
	stringBuffer.append(TEXT_5);
	stringBuffer.append(triggerJavaName);
	stringBuffer.append("(List situationList, List terminateList)\", \"MCIID=\" + getMci_mciid() + \" Triggering situation : ");
	stringBuffer.append(triggerJavaName);
	stringBuffer.append(TEXT_7);
	
		/*
		 * now we iterate through all maps. In addition to that, we calculate as
		 * well all events which are triggered by those maps.
		 */
	
		int eventCounter = 1;
		// First pass: only maps contained by an OutboundEventType declare an event_N variable,
		// numbered from 1. Example: with maps [metric map, event map A, event map B], A gets
		// event_1 and B gets event_2; the metric map is handled later in the triggerAll Maps body.
		Iterator mapIterator = triggeredMaps.iterator();
		while (mapIterator.hasNext()) {
			MapType map = (MapType) mapIterator.next();
			String mapJavaName = getJavaNameSpace().getMapJavaName(map);
			// finding owner of the map
			Object owner = map.eContainer();
			if (owner instanceof OutboundEventType) {
				OutboundEventType event = (OutboundEventType) owner;
				ExpressionSpecificationType filter = event.getFilter();
				MonitoringContextType owningMC = ModelUtil.getOwningMonitoringContext(map);
				// we check if the owning mc of the map is in the mc hierarchy
				boolean isAncestorMC = ModelUtil.isAncestorMC(monitoringContext, owningMC);
					
					// For a map whose owning context is an ancestor, the emitted call goes through
					// the access path and passes this. Otherwise it is a call on the current bean.
					if (isAncestorMC) {
					
						String ancestorGetStr = ModelUtil.getAncestorAccessPath(map, monitoringContext, getJavaNameSpace());
						stringBuffer.append(TEXT_8);
						stringBuffer.append(eventCounter);
						stringBuffer.append(TEXT_9);
						stringBuffer.append(ancestorGetStr);
						stringBuffer.append(TEXT_10);
						stringBuffer.append(mapJavaName);
						stringBuffer.append(TEXT_11);
					} else {
					
					stringBuffer.append(TEXT_12);
					stringBuffer.append(eventCounter);
					stringBuffer.append(TEXT_13);
					stringBuffer.append(mapJavaName);
					stringBuffer.append(TEXT_14);
					}
					// Incremented only for outbound-event maps, so the count matches the numbering
					// rebuilt in the second pass below.
					eventCounter++;
			}
		}
	
	stringBuffer.append(TEXT_15);
	
		// implement the processing of all counters referenced by the current
		// trigger
		EList triggeredCounters = ModelUtil.getTriggeredCounters(trigger);
		// For each triggered counter, at most one of reset, increment or decrement is emitted,
		// tested in that order. A counter whose reset and increment both reference this trigger
		// gets only the reset.
		Iterator counterIterator = triggeredCounters.iterator();
		while (counterIterator.hasNext()) {
			CounterType counter = (CounterType) counterIterator.next();
			String counterJavaName = getJavaNameSpace().getCounterJavaName(
					counter);
			MonitoringContextType counterMCOwner = ModelUtil.getOwningMonitoringContext(counter);
			// The receiver is this when the counter belongs to the current context. Otherwise it
			// is the ancestor access path for the counter.
			String owningMCInstanceStr = "this";
			if (!counterMCOwner.equals(monitoringContext)) {
				owningMCInstanceStr = ModelUtil.getAncestorAccessPath(counter, monitoringContext, getJavaNameSpace());
			}
			
			if (ModelUtil.isObjectReferenced(counter.getSetToZeroWhen(), trigger)) {
			
			stringBuffer.append(TEXT_16);
			stringBuffer.append(counterJavaName);
			stringBuffer.append(TEXT_17);
			stringBuffer.append(owningMCInstanceStr);
			stringBuffer.append(TEXT_18);
			stringBuffer.append(counterJavaName);
			stringBuffer.append(TEXT_19);
			
			} else if (ModelUtil.isObjectReferenced(counter.getIncrementedWhen(), trigger)) {
			
			stringBuffer.append(TEXT_20);
			stringBuffer.append(counterJavaName);
			stringBuffer.append(TEXT_21);
			stringBuffer.append(owningMCInstanceStr);
			stringBuffer.append(TEXT_22);
			stringBuffer.append(counterJavaName);
			stringBuffer.append(TEXT_23);
			
			} else if (ModelUtil.isObjectReferenced(counter.getDecrementedWhen(), trigger)) {
			
			stringBuffer.append(TEXT_24);
			stringBuffer.append(counterJavaName);
			stringBuffer.append(TEXT_25);
			stringBuffer.append(owningMCInstanceStr);
			stringBuffer.append(TEXT_26);
			stringBuffer.append(counterJavaName);
			stringBuffer.append(TEXT_27);
			
			}
			
			// implement the processing of all triggers referenced by the current
			// trigger which are defined with "onValueChange" flag
			EList onValueChangeTriggers = ModelUtil.getAllOnValueChangeTriggers(counter);
			// The onValueChange triggers of each counter are emitted after that counter's update,
			// under a comment naming the counter.
			if (!onValueChangeTriggers.isEmpty()) {
			
			stringBuffer.append(TEXT_28);
			stringBuffer.append(counterJavaName);
			stringBuffer.append(TEXT_29);
			
				Iterator valueChangeIterator = onValueChangeTriggers.iterator();
				while (valueChangeIterator.hasNext()) {
					TriggerType onValueChangeTrigger = (TriggerType) valueChangeIterator
							.next();
					MonitoringContextType onValueChangeTriggerOwningMC = ModelUtil
					.getOwningMonitoringContext(onValueChangeTrigger);
					String onValueChangeTriggerOwningMCJavaName = getJavaNameSpace()
					.getMonitoringContextJavaName(
							onValueChangeTriggerOwningMC);
					String onValueChangeTriggerJavaName = getJavaNameSpace()
					.getTriggerJavaName(onValueChangeTrigger);
					// Same-context triggers use this and the current context's Bean constant.
					// Others use the ancestor access path and the owning context's Bean name. In
					// both cases the upper-cased trigger Java name comes after the Bean prefix.
					if (onValueChangeTriggerOwningMC.equals(monitoringContext)) {
					
					stringBuffer.append(TEXT_30);
					stringBuffer.append(monitoringContextJavaName);
					stringBuffer.append(TEXT_31);
					stringBuffer.append(onValueChangeTriggerJavaName.toUpperCase());
					stringBuffer.append(TEXT_32);
					
					} else {
					String ancestorGetStr = ModelUtil.getAncestorAccessPath(onValueChangeTrigger, monitoringContext, getJavaNameSpace());
					
					stringBuffer.append(TEXT_33);
					stringBuffer.append(ancestorGetStr);
					stringBuffer.append(TEXT_34);
					stringBuffer.append(onValueChangeTriggerOwningMCJavaName);
					stringBuffer.append(TEXT_35);
					stringBuffer.append(onValueChangeTriggerJavaName.toUpperCase());
					stringBuffer.append(TEXT_36);
					
					}
				}
			}
			// implement the processing of all implicit maps for the current
			// counter
			EList counterImplicitMaps = ModelUtil.getAllMapReferencesToEObject(counter);
			// Maps that reference the counter are emitted right after the counter's update.
			// Ancestor-context maps get the access path and this; other maps get a local trigger
			// call.
			if (!counterImplicitMaps.isEmpty()) {
			
			stringBuffer.append(TEXT_37);
			stringBuffer.append(counterJavaName);
			stringBuffer.append(TEXT_38);
			
				
				Iterator counterMapIterator = counterImplicitMaps.iterator();
				while (counterMapIterator.hasNext()) {
					MapType map = (MapType) counterMapIterator.next();
					String mapJavaName = getJavaNameSpace().getMapJavaName(map);
					MonitoringContextType owningMC = ModelUtil.getOwningMonitoringContext(map);
					// we check if the owning mc of the map is in the mc hierarchy
					boolean isAncestorMC = ModelUtil.isAncestorMC(monitoringContext, owningMC);
					if (isAncestorMC) {
						String ancestorGetStr = ModelUtil.getAncestorAccessPath(map, monitoringContext, getJavaNameSpace());
				
				stringBuffer.append(TEXT_39);
				stringBuffer.append(ancestorGetStr);
				stringBuffer.append(TEXT_40);
				stringBuffer.append(mapJavaName);
				stringBuffer.append(TEXT_41);
				
					} else {
				
				stringBuffer.append(TEXT_42);
				stringBuffer.append(mapJavaName);
				stringBuffer.append(TEXT_43);
				
					}
				}
			}
		}
	
	// The call to triggerAll Maps is always emitted because its body is always generated after the
	// gating method.
	stringBuffer.append(TEXT_44);
	stringBuffer.append(triggerJavaName);
	stringBuffer.append(TEXT_45);
	
		// check if there are implicit maps which should be triggered
		if (hasImplicitTriggerMaps) {
		
	stringBuffer.append(TEXT_46);
	stringBuffer.append(triggerJavaName);
	stringBuffer.append(TEXT_47);
	
		}
	
	stringBuffer.append(TEXT_48);
	
		// implement the processing of all stopwatches referenced by the current
		// trigger
		EList triggeredStopwatches = ModelUtil.getTriggeredStopwatches(trigger);
		// Stopwatches follow the counter pattern. Start, stop and reset are exclusive and tested
		// in that order, on this or on the ancestor access path.
		Iterator stopwatchIterator = triggeredStopwatches.iterator();
		while (stopwatchIterator.hasNext()) {
			StopwatchType stopwatch = (StopwatchType) stopwatchIterator.next();
			String stopwatchJavaName = getJavaNameSpace().getStopwatchJavaName(stopwatch);
			MonitoringContextType stopwatchMCOwner = ModelUtil.getOwningMonitoringContext(stopwatch);
			String owningMCInstanceStr = "this";
			if (!stopwatchMCOwner.equals(monitoringContext)) {
				owningMCInstanceStr = ModelUtil.getAncestorAccessPath(stopwatch, monitoringContext, getJavaNameSpace());
			}
			
			if (ModelUtil.isObjectReferenced(stopwatch.getStartedWhen(), trigger)) {
			
			stringBuffer.append(TEXT_49);
			stringBuffer.append(owningMCInstanceStr);
			stringBuffer.append(TEXT_50);
			stringBuffer.append(stopwatchJavaName);
			stringBuffer.append(TEXT_51);
			
			} else if (ModelUtil.isObjectReferenced(stopwatch.getStoppedWhen(), trigger)) {
			
			stringBuffer.append(TEXT_52);
			stringBuffer.append(owningMCInstanceStr);
			stringBuffer.append(TEXT_53);
			stringBuffer.append(stopwatchJavaName);
			stringBuffer.append(TEXT_54);
			
			} else if (ModelUtil.isObjectReferenced(stopwatch.getResetWhen(), trigger)) {
			
			stringBuffer.append(TEXT_55);
			stringBuffer.append(owningMCInstanceStr);
			stringBuffer.append(TEXT_56);
			stringBuffer.append(stopwatchJavaName);
			stringBuffer.append(TEXT_57);
			
			}
		}
	
	stringBuffer.append(TEXT_58);
	
		// implement the processing of all triggers which are chained with the
		// current trigger
		EList chainedTriggers = ModelUtil.getAllChainedTriggers(trigger);
		// The chained-trigger comment and calls are emitted only when the trigger has chained
		// triggers.
		if (!chainedTriggers.isEmpty()) {
		
	stringBuffer.append(TEXT_59);
	
			Iterator chainedTriggerIterator = chainedTriggers.iterator();
			while (chainedTriggerIterator.hasNext()) {
				TriggerType chainedTrigger = (TriggerType) chainedTriggerIterator.next();
				MonitoringContextType chainedTriggerOwningMC = ModelUtil.getOwningMonitoringContext(chainedTrigger);
				String chainedTriggerOwningMCJavaName = getJavaNameSpace().getMonitoringContextJavaName(chainedTriggerOwningMC);
				String chainedTriggerJavaName = getJavaNameSpace().getTriggerJavaName(chainedTrigger);
				
				if (chainedTriggerOwningMC.equals(monitoringContext)) {
				
				stringBuffer.append(TEXT_60);
				stringBuffer.append(monitoringContextJavaName);
				stringBuffer.append(TEXT_61);
				stringBuffer.append(chainedTriggerJavaName.toUpperCase());
				stringBuffer.append(TEXT_62);
				
				} else {
					String ancestorGetStr = ModelUtil.getAncestorAccessPath(chainedTrigger, monitoringContext, getJavaNameSpace());
				
				stringBuffer.append(TEXT_63);
				stringBuffer.append(ancestorGetStr);
				stringBuffer.append(TEXT_64);
				stringBuffer.append(chainedTriggerOwningMCJavaName);
				stringBuffer.append(TEXT_65);
				stringBuffer.append(chainedTriggerJavaName.toUpperCase());
				stringBuffer.append(TEXT_66);
				}
			}
		}
	
	stringBuffer.append(TEXT_67);
	
		// notify event publication manager about events being produced
		if (eventCounter > 1) {
		
	stringBuffer.append(TEXT_68);
	
			// as previously - we iterate through all maps.
			eventCounter = 1;
			Iterator eventMapIterator = triggeredMaps.iterator();
			while (eventMapIterator.hasNext()) {
				MapType map = (MapType) eventMapIterator.next();
				String mapJavaName = getJavaNameSpace().getMapJavaName(map);
				// finding owner of the map
				Object owner = map.eContainer();
				if (owner instanceof OutboundEventType) {
					OutboundEventType event = (OutboundEventType) owner;
					ExpressionSpecificationType filter = event.getFilter();
					ConvertedExpression javaFilterExpression = null;
					// With a filter, the expression is converted against event_N and this, and the
					// add is wrapped in an if. TEXT_73 closes that if only when the filter exists.
					if (filter != null) {
						JavaExpressionConverterOptions exprConvertorOptions = new JavaExpressionConverterOptions();
						exprConvertorOptions.setCurrentEventVariableName("event_" + eventCounter);
						exprConvertorOptions.setJavaNameSpace(getJavaNameSpace());
						exprConvertorOptions.setCurrentContextInstanceVariableName("this");
						
						javaFilterExpression = new JavaExpressionConverter().convert(filter, exprConvertorOptions);
					
					stringBuffer.append(TEXT_69);
					stringBuffer.append(javaFilterExpression.getExpression());
					stringBuffer.append(TEXT_70);
					
					
					}
					
					
					stringBuffer.append(TEXT_71);
					stringBuffer.append(eventCounter);
					stringBuffer.append(TEXT_72);
					if (filter != null) {
					
					stringBuffer.append(TEXT_73);
					
					}
					eventCounter++;	
				}
			}
			
					
			
			// Emitted once, after every event variable has been added to the list.
			stringBuffer.append(TEXT_74);
			
		}
	
	stringBuffer.append(TEXT_75);
	
		// check if current trigger is a terminating trigger
		if (trigger.isTerminateContext()) {
		
	stringBuffer.append(TEXT_76);
	
		}
	
		// implement the evaluation of current trigger's definition and
		// processing that will occur when definition evaluates to true
	
	stringBuffer.append(TEXT_77);
	// The trigger name fills in the exit log and the name of the evaluate method that TEXT_78
	// starts.
	stringBuffer.append(triggerJavaName);
	stringBuffer.append(TEXT_78);
	stringBuffer.append(triggerJavaName);
	stringBuffer.append(TEXT_79);
	
	// use the current monitoringcontext object as the context object
	String gatingExpression = "XsBoolean.TRUE";
	// Without a gating condition, the emitted expression is the literal XsBoolean.TRUE. With one,
	// the converted expression reads the event as currentEvent and the context as this.
	if (trigger.getGatingCondition() != null) {
		JavaExpressionConverterOptions exprConvertorOptions = new JavaExpressionConverterOptions();
		exprConvertorOptions.setCurrentEventVariableName("currentEvent");
		exprConvertorOptions.setJavaNameSpace(getJavaNameSpace());
		exprConvertorOptions.setCurrentContextInstanceVariableName("this"); // always of this context
		ConvertedExpression expression = new JavaExpressionConverter().convert(trigger.getGatingCondition(), exprConvertorOptions);
		gatingExpression= expression.getExpression();
	}
	
	stringBuffer.append(TEXT_80);
	
				// The trigger's repeatable flag chooses between returning the raw gating value and
				// the edge-detecting form backed by getLast/setLast accessors named after the
				// trigger.
				if (trigger.isIsRepeatable()) {
			
	stringBuffer.append(TEXT_81);
	stringBuffer.append(gatingExpression);
	stringBuffer.append(TEXT_82);
	
				} else {
			
	stringBuffer.append(TEXT_83);
	stringBuffer.append(triggerJavaName);
	stringBuffer.append(TEXT_84);
	stringBuffer.append(triggerJavaName);
	stringBuffer.append(TEXT_85);
	stringBuffer.append(gatingExpression);
	stringBuffer.append(TEXT_86);
	stringBuffer.append(triggerJavaName);
	stringBuffer.append(TEXT_87);
	stringBuffer.append(triggerJavaName);
	stringBuffer.append(TEXT_88);
	stringBuffer.append(triggerJavaName);
	stringBuffer.append(TEXT_89);
	
				}
			
	// Closes the gating method with its catch block and opens the triggerAll Maps method named
	// after the trigger.
	stringBuffer.append(TEXT_90);
	stringBuffer.append(triggerJavaName);
	stringBuffer.append(TEXT_91);
	
		// Third pass over the same maps, this time only those contained by a MetricType. Maps of
		// the current context get a local call. Others go through the ancestor access path, and
		// this is passed only when getTriggeringContextInstance returns non-null.
		mapIterator = triggeredMaps.iterator();
		while (mapIterator.hasNext()) {
			MapType map = (MapType)mapIterator.next();
			String mapJavaName = getJavaNameSpace().getMapJavaName(map);
			
			Object owner = map.eContainer();
			if (owner instanceof MetricType) {
				// it is a map on a metric
				MonitoringContextType owningMC = ModelUtil.getOwningMonitoringContext(map);
				if (owningMC.equals(monitoringContext)) {
				
	stringBuffer.append(TEXT_92);
	stringBuffer.append(mapJavaName);
	stringBuffer.append(TEXT_93);
	
				} else {
					String ancestorGetStr = ModelUtil.getAncestorAccessPath(map, monitoringContext, getJavaNameSpace());
					
					ContextType triggerContextInstanceType = ModelUtil.getTriggeringContextInstance(map);
					if (triggerContextInstanceType != null) {
					
	stringBuffer.append(TEXT_94);
	stringBuffer.append(ancestorGetStr);
	stringBuffer.append(TEXT_95);
	stringBuffer.append(mapJavaName);
	stringBuffer.append(TEXT_96);
	
					} else {
					
	stringBuffer.append(TEXT_97);
	stringBuffer.append(ancestorGetStr);
	stringBuffer.append(TEXT_98);
	stringBuffer.append(mapJavaName);
	stringBuffer.append(TEXT_99);
	
					}
				}
			}
		}
	
	// Closes triggerAll Maps.
	stringBuffer.append(TEXT_100);
	 // Implicit maps follow the metric-map pattern, with one extra case for owning contexts that
	 // are neither the current one nor an ancestor.
	 if (hasImplicitTriggerMaps) {
	stringBuffer.append(TEXT_101);
	stringBuffer.append(triggerJavaName);
	stringBuffer.append(TEXT_102);
	
		// iterate through all implicitelyTriggeredMaps
		Iterator implicitMapIterator = implicitelyTriggeredMaps.iterator();
		while (implicitMapIterator.hasNext()) {
			MapType map = (MapType) implicitMapIterator.next();
			String mapJavaName = getJavaNameSpace().getMapJavaName(map);
			
			EObject owner = map.eContainer();
			if (owner instanceof MetricType) {
				// it is a map on a metric
				MonitoringContextType owningMC = ModelUtil.getOwningMonitoringContext(map);
				
				if (owningMC.equals(monitoringContext)) {
				
	stringBuffer.append(TEXT_103);
	stringBuffer.append(mapJavaName);
	stringBuffer.append(TEXT_104);
	
				} else {
					// Ancestor-context maps are reached through the access path. In the remaining
					// branch, the map is recorded in the shared EXT_IMPLICIT_MAPS property with
					// FALSE only if absent, so an existing entry is kept. The call concatenates
					// the current context's Java name and the map's Java name.
					boolean isAncestorMC = ModelUtil.isAncestorMC(monitoringContext, owningMC);
					if (isAncestorMC) {
						// ancestor
						String ancestorGetStr = ModelUtil.getAncestorAccessPath(map, monitoringContext, getJavaNameSpace());
						
						ContextType triggerContextInstanceType = ModelUtil.getTriggeringContextInstance(map);
						if (triggerContextInstanceType != null) {
						
	stringBuffer.append(TEXT_105);
	stringBuffer.append(ancestorGetStr);
	stringBuffer.append(TEXT_106);
	stringBuffer.append(mapJavaName);
	stringBuffer.append(TEXT_107);
	
						} else {
						
	stringBuffer.append(TEXT_108);
	stringBuffer.append(ancestorGetStr);
	stringBuffer.append(TEXT_109);
	stringBuffer.append(mapJavaName);
	stringBuffer.append(TEXT_110);
	
						}
					} else {
						// pending external map no uid
						HashMap extImplicitMaps = (HashMap) getGeneratorContext().getPropertyValue("EXT_IMPLICIT_MAPS");
						if (!extImplicitMaps.containsKey(map)) {
							// we set hasUid=false
							extImplicitMaps.put(map, new Boolean(false));
						}
						
	stringBuffer.append(TEXT_111);
	stringBuffer.append(monitoringContextJavaName);
	stringBuffer.append(mapJavaName);
	stringBuffer.append(TEXT_112);
	
					}
					
				}
			} 
			
		}
	
	// Closes the implicit-map method, still inside the hasImplicitTriggerMaps guard.
	stringBuffer.append(TEXT_113);
	} 
	stringBuffer.append(TEXT_114);
	return stringBuffer.toString();
}
}
