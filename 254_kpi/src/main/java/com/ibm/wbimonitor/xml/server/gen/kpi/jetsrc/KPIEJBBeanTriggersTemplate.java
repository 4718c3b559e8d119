/*
 * Generates the Java source text for one KPI trigger inside a KPI context bean. The output covers
 * the public trigger method, its gating-condition evaluator, helper methods that fire metric maps,
 * and accessors for per-trigger state. generate() reads the current KPI context from the generator
 * context and the trigger from the template parameters. It walks the trigger's referenced maps to
 * declare one event variable per outbound-event map, then walks them again to filter and queue
 * those events before appending chained-trigger registrations, termination and the gating logic.
 * Model expressions become Java through JavaExpressionConverter, preceded by guard code produced
 * by KPIFieldsCheckTemplate.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.exp.ConvertedExpression;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverterOptions;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Template whose output is a fragment of a bean class body, not a complete class; the constants
 * hold the fixed text and generate() joins them with model-derived names.
 */
public class KPIEJBBeanTriggersTemplate extends ServerGeneratorTemplate {

	public KPIEJBBeanTriggersTemplate(IServerGeneratorContext generatorContext,
			IContributor contributor) {
		super(generatorContext, contributor);
	}

	/**
	 * Delegates with a null contributor, so the superclass receives no extension contributor.
	 */
	public KPIEJBBeanTriggersTemplate(
			IServerGeneratorContext generatorContext) {
		this(generatorContext, null);
	}

  /**
   * Every multi-line constant embeds this, so the generated source uses the host platform's line
   * separator.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");

  protected final String TEXT_1 = " ";
  /**
   * With the trigger name inserted after TEXT_2 and TEXT_3, these pieces form the signature
   * trigger<Name>(List situationList, List terminateList) and its entry log call.
   */
  protected final String TEXT_2 = NL + "    public XsBoolean trigger";
  protected final String TEXT_3 = "(List situationList, List terminateList) throws OMRuntimeException {" + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"trigger";
  /**
   * TEXT_4 and TEXT_5 open an if block guarded by evaluate<Name>GatingCondition(), so every
   * generated action runs only when the gating method returns TRUE.
   */
  protected final String TEXT_4 = "(List situationList, List terminateList)\", \"Entry: kcId = \" + kcId);" + NL + "        XsBoolean returnValue = XsBoolean.FALSE;" + NL + "        if (evaluate";
  protected final String TEXT_5 = "GatingCondition().toBoolean()) {" + NL + "            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"trigger";
  protected final String TEXT_6 = "(List situationList, List terminateList)\", \"kcId = \" + kcId + \" Triggering situation : ";
  protected final String TEXT_7 = "\");" + NL + "\t\t\t";
  protected final String TEXT_8 = NL + "\t\t\tCommonBaseEvent event_";
  protected final String TEXT_9 = " = trigger";
  protected final String TEXT_10 = "();";
  protected final String TEXT_11 = NL + "\t\t\ttriggerAll";
  protected final String TEXT_12 = "Maps(situationList);";
  protected final String TEXT_13 = NL + "\t\t\ttriggerAll";
  protected final String TEXT_14 = "ImplicitMaps(situationList);";
  protected final String TEXT_15 = NL + "\t\t\t// chained trigger(s)";
  protected final String TEXT_16 = NL + "\t\t\taddTriggeredElement(situationList, this, ";
  protected final String TEXT_17 = "Bean.";
  protected final String TEXT_18 = ");";
  protected final String TEXT_19 = NL + "\t\t\tArrayList events = new ArrayList();";
  protected final String TEXT_20 = NL + "\t\t\tif (event_";
  protected final String TEXT_21 = " != null) {";
  protected final String TEXT_22 = NL + "\t\t\t";
  /**
   * Placed right after the fields-check source, so that source must end with a statement that Java
   * lets take an else branch; the else opened here is closed by TEXT_27.
   */
  protected final String TEXT_23 = " " + NL + "\t\t\telse { ";
  protected final String TEXT_24 = NL + "\t\t\tif (";
  protected final String TEXT_25 = ".toBoolean()) {" + NL + "\t\t\t\tevents.add(event_";
  protected final String TEXT_26 = ");" + NL + "\t\t\t} ";
  protected final String TEXT_27 = NL + "\t\t    } ";
  protected final String TEXT_28 = NL + "\t\t\t\tevents.add(event_";
  protected final String TEXT_29 = ");";
  protected final String TEXT_30 = NL + "\t\t\t}";
  protected final String TEXT_31 = NL + "\t\t\t\tsendPendingEvents(events);";
  protected final String TEXT_32 = "\t" + NL + "\t\t\t" + NL + "\t\t\t";
  protected final String TEXT_33 = NL + "\t\t\t// This is a terminating trigger, terminate our context" + NL + "\t\t\tterminate();";
  /**
   * Closes the gated block: returnValue is TRUE when the gating condition passed and FALSE
   * otherwise, and it is logged on exit before the evaluator method begins.
   */
  protected final String TEXT_34 = NL + "            returnValue = XsBoolean.TRUE;" + NL + "        } else {" + NL + "            returnValue = XsBoolean.FALSE;" + NL + "        }" + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"trigger";
  protected final String TEXT_35 = "(List situationList, List terminateList)\", \"Exit: kcId = \" + kcId + \" retVal=\" + returnValue);" + NL + "        return returnValue;" + NL + "    }" + NL + NL + "    private XsBoolean evaluate";
  protected final String TEXT_36 = "GatingCondition() throws OMRuntimeException {";
  protected final String TEXT_37 = NL + "\t\t";
  protected final String TEXT_38 = NL + "    \ttry { ";
  protected final String TEXT_39 = NL + "\t\t\t// This is a repeating trigger, just return the evaluated gating condition" + NL + "\t\t\treturn ";
  protected final String TEXT_40 = ";" + NL + "    \t\t";
  /**
   * TEXT_41 to TEXT_44 fire only on a false-to-true change; with previous FALSE and current TRUE
   * the stored value becomes TRUE and TRUE is returned, and a second TRUE then returns FALSE
   * because nothing changed.
   */
  protected final String TEXT_41 = NL + "    \t\t// This is a non-repeating trigger.  Only fire if we are changing from false to true." + NL + "    \t\tXsBoolean previousEvaluation=getLast";
  protected final String TEXT_42 = "Evaluation();" + NL + "     \t\tXsBoolean currentEvaluation = ";
  protected final String TEXT_43 = ";" + NL + "     \t\tif(previousEvaluation.toBoolean()!=currentEvaluation.toBoolean()) {" + NL + "     \t\t \tsetLast";
  protected final String TEXT_44 = "Evaluation(currentEvaluation);" + NL + "     \t\t \tif (currentEvaluation.toBoolean()) {" + NL + "     \t\t \t\treturn XsBoolean.TRUE;" + NL + "     \t\t \t} " + NL + "     \t\t}" + NL + "   \t\t\treturn XsBoolean.FALSE;" + NL + "     \t\t";
  protected final String TEXT_45 = NL + "    \t} catch (Exception e) {" + NL + "    \t\tthrow new OMRuntimeException(e);" + NL + "    \t}";
  /**
   * Used when the trigger has no gating condition, so the generated trigger method always
   * proceeds.
   */
  protected final String TEXT_46 = NL + "    \t// No gating condition suplied, always evaluate to true" + NL + "    \treturn XsBoolean.TRUE;";
  protected final String TEXT_47 = NL + "    }" + NL + "    " + NL + "\tprivate void triggerAll";
  protected final String TEXT_48 = "Maps(List situationList) throws OMRuntimeException { ";
  protected final String TEXT_49 = NL + "    \ttrigger";
  protected final String TEXT_50 = "(situationList); ";
  protected final String TEXT_51 = NL + "\t}" + NL + "\tprivate void triggerAll";
  /**
   * The implicit-maps method is always emitted with an empty body, whether or not any implicit
   * maps exist.
   */
  protected final String TEXT_52 = "ImplicitMaps(List situationList) throws OMRuntimeException { " + NL + "\t   // complete me if necessary" + NL + "\t}" + NL;
  protected final String TEXT_53 = NL + "    " + NL + "    public void setLast";
  protected final String TEXT_54 = "Evaluation(XsBoolean value) {" + NL + "    \tlast";
  protected final String TEXT_55 = "= value;" + NL + "    }" + NL + NL + "    public XsBoolean getLast";
  protected final String TEXT_56 = "Evaluation() {" + NL + "    \treturn last";
  protected final String TEXT_57 = ";" + NL + "    }";
  /**
   * TEXT_58 to TEXT_68 declare one next-evaluation timestamp field plus getter and setter, named
   * with an index and the trigger name, for example nextEvalDateTime1_<Name>.
   */
  protected final String TEXT_58 = "   " + NL + NL + "\tprivate XsDateTime nextEvalDateTime";
  protected final String TEXT_59 = "_";
  protected final String TEXT_60 = " = new XsDateTime(); // will be current time, therefore first evaluation should pass" + NL + "    public XsDateTime getNextEvalTime";
  protected final String TEXT_61 = "_";
  protected final String TEXT_62 = "() {" + NL + "    \treturn nextEvalDateTime";
  protected final String TEXT_63 = "_";
  protected final String TEXT_64 = ";" + NL + "    }" + NL + "    " + NL + "    public void setNextEvalTime";
  protected final String TEXT_65 = "_";
  protected final String TEXT_66 = "(XsDateTime time) {" + NL + "    \tnextEvalDateTime";
  protected final String TEXT_67 = "_";
  protected final String TEXT_68 = " = time;" + NL + "  \t}";

  /**
   * Builds the whole fragment in one pass; the order of appends is the order of the generated
   * code, so moving a block changes where its text lands in the output.
   */
  public String generate() {
    StringBuffer stringBuffer = new StringBuffer();

    stringBuffer.append(TEXT_1);
	
		// Pull the TriggerType object (the model element) from the template parameters
		KPIContextType kpiContext = (KPIContextType)getGeneratorContext().getPropertyValue("CURRENT_KPICONTEXT");
		// The KPI context must already be stored under CURRENT_KPICONTEXT; its Java name prefixes
		// the Bean class used in chained-trigger references.
		String kpiContextName = getJavaNameSpace().getKPIContextJavaName(kpiContext);
		TriggerType trigger = (TriggerType)this.templateParameters.get("TRIGGER");
		String triggerName = getJavaNameSpace().getTriggerJavaName(trigger);
		// Maps that reference this trigger; both map loops iterate this same list, which keeps
		// their event numbering aligned.
		EList triggeredMaps = ModelUtil.getMapReferencesToEObject(trigger);
	
		EList implicitelyTriggeredMaps = ModelUtil.getImplicitMaps(trigger);
		boolean hasImplicitTriggerMaps = !implicitelyTriggeredMaps.isEmpty();
		// Replaces any list left under EXT_IMPLICIT_MAPS with a fresh empty one before generation;
		// this file does not read it back.
		getGeneratorContext().setPropertyValue("EXT_IMPLICIT_MAPS", new BasicEList());
		
    stringBuffer.append(TEXT_2);
    stringBuffer.append(triggerName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(triggerName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(triggerName);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(triggerName);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(triggerName);
    stringBuffer.append(TEXT_7);

		// Set when at least one triggered map is not owned by an outbound event.
		boolean invertSituationList = false;

		// Numbers event variables from 1; after the loop it is one more than the count of
		// outbound-event maps, for example 3 after two such maps.
		int eventCount = 1;
		// For each metric, call the trigger
		Iterator triggeredMapsIter = triggeredMaps.iterator();
		while (triggeredMapsIter.hasNext()) {
			MapType map = (MapType)triggeredMapsIter.next();
			String mapName = getJavaNameSpace().getMapJavaName(map);
			// can be a mapping
			Object parent = map.eContainer();
			// Only maps owned by an outbound event produce a CommonBaseEvent variable; the
			// generated call trigger<mapName>() supplies its value.
			if (parent instanceof OutboundEventType) {
				// Outbound event maps create an event that is sent later
				((OutboundEventType)parent).getFilter();
				
					stringBuffer.append(TEXT_8);
					stringBuffer.append(eventCount);
					stringBuffer.append(" = trigger");
					stringBuffer.append(mapName);
					stringBuffer.append("();");
					
					// We are sending an event, increment the count
					eventCount++;
			} else {
				// Any map not owned by an outbound event causes one triggerAll<Name>Maps call to
				// be emitted, no matter how many such maps exist.
				invertSituationList = true;
			}
		}
		if (invertSituationList) {
    stringBuffer.append(TEXT_11);
    stringBuffer.append(triggerName);
    stringBuffer.append("Maps(situationList);");
    
			// The implicit-maps call is emitted only when a non-event map also exists and the
			// trigger has implicit maps.
			if (hasImplicitTriggerMaps) {
		stringBuffer.append(TEXT_13);
		stringBuffer.append(triggerName);
		stringBuffer.append("ImplicitMaps(situationList);");
			}
		}
		
		// check the trigger to see if it is a chained trigger, if so add the chained triggers to the situation list
		EList chainedTriggers = ModelUtil.getAllChainedTriggers(trigger);
		// Each chained trigger is registered in the situation list as a constant of the context's
		// Bean class, named by the chained trigger's Java name in upper case.
		if (!chainedTriggers.isEmpty()) {
		stringBuffer.append(TEXT_15);
		
			Iterator chainedTriggersIter = chainedTriggers.iterator();
			while (chainedTriggersIter.hasNext()) {
				TriggerType chainedTrigger = (TriggerType)chainedTriggersIter.next();
				String chainedTriggerName = getJavaNameSpace().getTriggerJavaName(chainedTrigger);
				
		stringBuffer.append(TEXT_16);
		stringBuffer.append(kpiContextName);
		stringBuffer.append(TEXT_17);
		stringBuffer.append(chainedTriggerName.toUpperCase());
		stringBuffer.append(TEXT_18);
		
			}
		}
		
		// send the events that each mapping created
		if (eventCount > 1) {
		// Reached only when at least one outbound-event map exists; the generated list gathers the
		// events that pass their filters.
		stringBuffer.append(TEXT_19);
		
			// Reset so the second walk reuses the numbers from the first; with two outbound maps
			// it again refers to event_1 and event_2.
			eventCount = 1;
			// For each metric, call the trigger
			triggeredMapsIter = triggeredMaps.iterator();
			while (triggeredMapsIter.hasNext()) {
				MapType map = (MapType)triggeredMapsIter.next();
				String mapName = getJavaNameSpace().getMapJavaName(map);
				// can be a mapping
				Object parent = map.eContainer();
				if (parent instanceof OutboundEventType) {
					// the outbound event's filter decides whether the event is sent
					ExpressionSpecificationType filter = ((OutboundEventType)parent).getFilter();
		// Opens a null check so that an event whose map returned null is never added to the list.
		stringBuffer.append(TEXT_20);
		stringBuffer.append(eventCount);
		stringBuffer.append(" != null) {");
					
					// Without a filter, the event is added unconditionally.
					if (filter != null) {
						EList expressions = new BasicEList();
						expressions.add(filter.getExpression());
						KPIFieldsCheckTemplate template = new KPIFieldsCheckTemplate(getGeneratorContext());
						template.addTemplateParameter("EXPRESSIONS", expressions);
						template.addTemplateParameter("OWNER", trigger);
						String fieldsCheckSource = template.generate();
						
						// Guard code is inserted only when KPIFieldsCheckTemplate produced
						// non-blank text; the matching else close follows under the same test.
						if (fieldsCheckSource != null && fieldsCheckSource.trim().length() > 0) {
		stringBuffer.append(TEXT_22);
		stringBuffer.append(fieldsCheckSource);
		stringBuffer.append(TEXT_23);
						}
						// the expression converter options
						ConvertedExpression javaFilterExpression = null;
						JavaExpressionConverterOptions exprConvertorOptions = new JavaExpressionConverterOptions();
						// The filter expression refers to this specific event variable, for
						// example event_2, and to the bean as this.
						exprConvertorOptions.setCurrentEventVariableName("event_" + eventCount);
						exprConvertorOptions.setJavaNameSpace(getJavaNameSpace());
						exprConvertorOptions.setCurrentContextInstanceVariableName("this");
						// get the java code for this expression..
						javaFilterExpression = new JavaExpressionConverter().convert(filter, exprConvertorOptions);
						String javaFilterExpressionStr = javaFilterExpression.getExpression();
		stringBuffer.append(TEXT_24);
		stringBuffer.append(javaFilterExpressionStr);
		stringBuffer.append(TEXT_25);
		stringBuffer.append(eventCount);
		stringBuffer.append(TEXT_26);
if (fieldsCheckSource != null && fieldsCheckSource.trim().length() > 0) { 
		stringBuffer.append(TEXT_27);
}
					} else {
		stringBuffer.append(TEXT_28);
		stringBuffer.append(eventCount);
		stringBuffer.append(");");
					}
		// Closes the generated null check opened for this event.
		stringBuffer.append(TEXT_30);
					// We are sending an event, increment the count
					eventCount++;
				}
			}
		// Sends all queued events after every filter has been evaluated, in map order.
		stringBuffer.append(TEXT_31);
		
		}
		
		// we are a terminating event so terminate our context.
		stringBuffer.append(TEXT_32);
		// A terminating trigger ends its context after maps, chained triggers and events have been
		// handled.
		if (trigger.isTerminateContext()) {
		stringBuffer.append(TEXT_33);
		
		}
		
		// return the result of the trigger
		stringBuffer.append(TEXT_34);
		// The trigger name appears both in the exit log text and in the name of the evaluator
		// method that follows.
		stringBuffer.append(triggerName);
		stringBuffer.append(TEXT_35);
		stringBuffer.append(triggerName);
		stringBuffer.append("GatingCondition() throws OMRuntimeException {");
// A gating condition gets field-check code, then its converted expression wrapped in try so that
// any exception is rethrown as OMRuntimeException.
if (trigger.getGatingCondition() != null) { 
		
						EList expressions = new BasicEList();
						expressions.add(trigger.getGatingCondition().getExpression());
						KPIFieldsCheckTemplate template = new KPIFieldsCheckTemplate(getGeneratorContext());
						template.addTemplateParameter("EXPRESSIONS", expressions);
						template.addTemplateParameter("OWNER", trigger);
						String fieldsCheckSource = template.generate();

		stringBuffer.append(TEXT_37);
		stringBuffer.append(fieldsCheckSource);
		stringBuffer.append(TEXT_38);
		
						// the expression converter options
						JavaExpressionConverterOptions exprConvertorOptions = new JavaExpressionConverterOptions();
						// Unlike event filters, the gating expression reads the incoming event
						// through the variable currentEvent.
						exprConvertorOptions.setCurrentEventVariableName("currentEvent");
						exprConvertorOptions.setJavaNameSpace(getJavaNameSpace());
						exprConvertorOptions.setCurrentContextInstanceVariableName("this");
						// get the java code for this expression..
						ConvertedExpression expression = new JavaExpressionConverter().convert(trigger.getGatingCondition(), exprConvertorOptions);

						String expressionStr = expression.getExpression();

						// Repeatable triggers return the condition directly and fire on every true
						// evaluation; non-repeatable ones go through the stored last evaluation.
						if (trigger.isIsRepeatable()) { 
		stringBuffer.append(TEXT_39);
		stringBuffer.append(expressionStr);
		stringBuffer.append(TEXT_40);
} else { 
		stringBuffer.append(TEXT_41);
		stringBuffer.append(triggerName);
		stringBuffer.append(TEXT_42);
		stringBuffer.append(expressionStr);
		stringBuffer.append(TEXT_43);
		stringBuffer.append(triggerName);
		stringBuffer.append(TEXT_44);
}
					
		stringBuffer.append(TEXT_45);
} else {
		stringBuffer.append(TEXT_46);
	
}
		stringBuffer.append(TEXT_47);
		
		
		// For each metric, call the trigger
		triggeredMapsIter = triggeredMaps.iterator();
		// Starts triggerAll<Name>Maps, whose body calls only maps owned by a metric;
		// outbound-event maps are handled in the trigger method itself.
		stringBuffer.append(triggerName);
		stringBuffer.append("Maps(List situationList) throws OMRuntimeException { ");
		
		while (triggeredMapsIter.hasNext()) {
			MapType map = (MapType)triggeredMapsIter.next();
			String mapName = getJavaNameSpace().getMapJavaName(map);
			// can be a mapping
			Object parent = map.eContainer();
			// Maps owned by neither a metric nor an outbound event still cause the triggerAll call
			// to be emitted, but they add no statement here.
			if (parent instanceof MetricType) {
		stringBuffer.append(TEXT_49);
		stringBuffer.append(mapName);
		stringBuffer.append("(situationList); ");
					
			}
		}
		// Closes triggerAll<Name>Maps and appends the empty implicit-maps method.
		stringBuffer.append(TEXT_51);
		stringBuffer.append(triggerName);
		stringBuffer.append(TEXT_52);
		// Only non-repeatable triggers need the last-evaluation accessors used by the transition
		// logic in their evaluator.
		if (!trigger.isIsRepeatable()) {
		stringBuffer.append(TEXT_53);
		stringBuffer.append(triggerName);
		stringBuffer.append(TEXT_54);
		stringBuffer.append(triggerName);
		stringBuffer.append(TEXT_55);
		stringBuffer.append(triggerName);
		stringBuffer.append(TEXT_56);
		stringBuffer.append(triggerName);
		stringBuffer.append(TEXT_57);
		}

		// Only the number of evaluation-time entries matters here; each entry yields one indexed
		// field and accessor pair, starting at 1, and the entries' contents are not read.
		Iterator iter = trigger.getEvaluationTime().iterator();
		int evalTimeIndex = 1;
		while(iter.hasNext()) {
		stringBuffer.append(TEXT_58);
		stringBuffer.append(evalTimeIndex);
		stringBuffer.append("_");
		stringBuffer.append(triggerName);
		stringBuffer.append(TEXT_60);
		stringBuffer.append(evalTimeIndex);
		stringBuffer.append("_");
		stringBuffer.append(triggerName);
		stringBuffer.append(TEXT_62);
		stringBuffer.append(evalTimeIndex);
		stringBuffer.append("_");
		stringBuffer.append(triggerName);
		stringBuffer.append(TEXT_64);
		stringBuffer.append(evalTimeIndex);
		stringBuffer.append("_");
		stringBuffer.append(triggerName);
		stringBuffer.append(TEXT_66);
		stringBuffer.append(evalTimeIndex);
		stringBuffer.append("_");
		stringBuffer.append(triggerName);
		stringBuffer.append(TEXT_68);
		
			// Advancing the iterator is what ends the loop; the index keeps generated names unique
			// for each entry.
			iter.next();
			evalTimeIndex++;
		}
		return stringBuffer.toString();
  }
}
