/*
 * Generates the method declarations of the KPI context's local interface, matching the methods
 * that the event logic templates call on kpiContext. The output starts with releaseDBConnection
 * and clearKpis, then declares one on<Name>Entry per inbound event, plus onOM_OnTimeEventEntry
 * when the context has on-time triggers. Each top-level trigger gets a trigger method, a
 * last-evaluation setter and getter when it is not repeatable, and a numbered next-evaluation-time
 * getter and setter per evaluation time. setIsReadyForDeletionWrapperToTrue ends the declarations.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class KPIEJBLocalInterfaceMethodsTemplate extends ServerGeneratorTemplate {

	protected final String NL = System.getProperties().getProperty("line.separator");
	protected final String TEXT_1 = " ";
	protected final String TEXT_2 = NL + "\tpublic void releaseDBConnection() throws OMRuntimeException;" + NL + "    public void clearKpis();" + NL + NL + "\t/* Inbound Events */";
	protected final String TEXT_3 = NL + "    public void on";
	protected final String TEXT_4 = "Entry(EventWrapper event) throws OMRuntimeException;";
	protected final String TEXT_5 = NL + "    public void onOM_OnTimeEventEntry(EventWrapper event) throws OMRuntimeException;";
	protected final String TEXT_6 = NL + NL + "\t/* Triggers */";
	protected final String TEXT_7 = NL + "\t" + NL + "    public XsBoolean trigger";
	protected final String TEXT_8 = "(List situationList, List terminateList) throws OMRuntimeException;";
	protected final String TEXT_9 = NL + "    " + NL + "    public void setLast";
	protected final String TEXT_10 = "Evaluation(XsBoolean result);" + NL + "    " + NL + "    public XsBoolean getLast";
	protected final String TEXT_11 = "Evaluation();";
	protected final String TEXT_12 = "   " + NL + "      " + NL + "    public XsDateTime getNextEvalTime";
	protected final String TEXT_13 = "_";
	protected final String TEXT_14 = "();" + NL + "    " + NL + "    public void setNextEvalTime";
	protected final String TEXT_15 = "_";
	protected final String TEXT_16 = "(XsDateTime time);";
	protected final String TEXT_17 = NL + NL + "    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;";
	protected final String TEXT_18 = NL + "        ";

	public KPIEJBLocalInterfaceMethodsTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
		super(generatorContext, contributor);
	}

	public KPIEJBLocalInterfaceMethodsTemplate(IServerGeneratorContext generatorContext) {
		this(generatorContext, null);
	}
	
	/**
	 * Creates a collection of method headings based on the events
	 * and triggers in the context.
	 */
	public String generate() {
    StringBuffer stringBuffer = new StringBuffer();

    stringBuffer.append(TEXT_1);

		KPIContextType kpicontext = (KPIContextType) getGeneratorContext().getPropertyValue( // $NON-NLS-1$
				"CURRENT_KPICONTEXT"); // $NON-NLS-1$
		
		getJavaNameSpace()
				.getKPIContextJavaName(kpicontext);
		
		boolean kpicontextHasOnTimeEventTriggers = !ModelUtil.getAllOnTimeTriggers(kpicontext).isEmpty();

    stringBuffer.append(TEXT_2);
    
		EList<InboundEventType> inboundEventList = kpicontext.getInboundEvent();
		Iterator<InboundEventType> it = inboundEventList.iterator();
		// An entry method is declared for every inbound event, including those without a resolved
		// event definition, which the filterAndHandle template skips.
		while (it.hasNext()) {
			InboundEventType inboundEvent = it.next();
 			String inboundEventJavaNameWithoutPrefix = getJavaNameSpace().getInboundEventJavaName(inboundEvent);

    stringBuffer.append(TEXT_3);
    stringBuffer.append(inboundEventJavaNameWithoutPrefix);
    stringBuffer.append(TEXT_4);
    }
		
		// This declaration uses the same name that the on-time branch of filterAndHandle calls.
		if(kpicontextHasOnTimeEventTriggers){
		// Special case for handling onTimeEvents.

    stringBuffer.append(TEXT_5);
    }
    stringBuffer.append(TEXT_6);
    
		// The list is raw, so each element is cast to TriggerType.
		List topLevelTriggerList = kpicontext.getTrigger();
		Iterator triggerIterator = topLevelTriggerList.iterator();
		while (triggerIterator.hasNext()) {
			TriggerType topLevelTrigger = (TriggerType) triggerIterator.next();

 			String topLevelTriggerJavaName = getJavaNameSpace().getTriggerJavaName(topLevelTrigger);

		EList simpleTriggersList =  null;
		// Only the size of this list matters: each element yields one numbered pair of
		// next-evaluation-time accessors.
		simpleTriggersList = topLevelTrigger.getEvaluationTime();

    stringBuffer.append(TEXT_7);
    stringBuffer.append(topLevelTriggerJavaName);
    stringBuffer.append(TEXT_8);
    
			boolean isRepeatable = topLevelTrigger.isIsRepeatable();
			// Repeatable triggers get no last-evaluation accessors; only non-repeatable ones keep
			// a stored result.
			if(!isRepeatable){
				// Create a mutator and an accessor for setting the result.

    stringBuffer.append(TEXT_9);
    stringBuffer.append(topLevelTriggerJavaName);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(topLevelTriggerJavaName);
    stringBuffer.append(TEXT_11);
    }

			// Numbering restarts at 1 for each trigger. Example: trigger T with two evaluation
			// times yields getNextEvalTime1_T, setNextEvalTime1_T, getNextEvalTime2_T and
			// setNextEvalTime2_T.
			int evalSegment = 1;
			for (Iterator iter = simpleTriggersList.iterator(); iter.hasNext();) {
				iter.next();
				
    stringBuffer.append(TEXT_12);
    stringBuffer.append(evalSegment);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(topLevelTriggerJavaName);
    stringBuffer.append(TEXT_14);
    stringBuffer.append(evalSegment);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(topLevelTriggerJavaName);
    stringBuffer.append(TEXT_16);
    evalSegment++;
			}
		}

    // This declaration is always emitted, whatever the events and triggers, after all the trigger
    // accessors.
    stringBuffer.append(TEXT_17);
    stringBuffer.append(TEXT_18);
    return stringBuffer.toString();
  }
}
