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

/**
 * This is the trigger logic methods template of EJB Bean method generator.
 */
public class EJBBeanTriggersTemplate extends ServerGeneratorTemplate {

    /**
     * Generated source uses the host platform's line separator.
     */
    protected final String NL = System
    		.getProperties().getProperty("line.separator");
    protected final String TEXT_1 = " ";
    protected final String TEXT_2 = NL +
    		"    public XsBoolean trigger";
    protected final String TEXT_3 = "(List situationList, List terminateList) throws OMRuntimeException {" + NL +
    		"        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"trigger";
    protected final String TEXT_4 = "(List situationList, List terminateList)\", \"Entry: MCIID=\" + getMci_mciid());" + NL +
    		"        XsBoolean returnValue = XsBoolean.FALSE;" + NL +
    		"        if (evaluate";
    protected final String TEXT_5 = "GatingCondition().toBoolean()) {" + NL +
    		"            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"trigger";
    protected final String TEXT_6 = "(List situationList, List terminateList)\", \"MCIID=\" + getMci_mciid() + \" Triggering situation : ";
    protected final String TEXT_7 = "\");" + NL +
    		"			" ;
    protected final String TEXT_8 = NL +
    		"			EventWrapper event_";
    protected final String TEXT_9 = " = ";
    protected final String TEXT_10 = ".trigger";
    protected final String TEXT_11 = "(this);";
    protected final String TEXT_12 = NL +
    		"			EventWrapper event_";
    protected final String TEXT_13 = " = trigger";
    protected final String TEXT_14 = "();";
    protected final String TEXT_15 = NL +
    		" 		    " + NL +
    		" 		    ";
    protected final String TEXT_16 = NL +
    		"			// reset counter ";
    protected final String TEXT_17 = NL +
    		"			";
    protected final String TEXT_18 = ".reset";
    protected final String TEXT_19 = "();";
    protected final String TEXT_20 = NL +
    		"			// increment counter ";
    protected final String TEXT_21 = NL +
    		"			";
    protected final String TEXT_22 = ".increment";
    protected final String TEXT_23 = "();";
    protected final String TEXT_24 = NL +
    		"			// decrement counter ";
    protected final String TEXT_25 = NL +
    		"			";
    protected final String TEXT_26 = ".decrement";
    protected final String TEXT_27 = "();";
    protected final String TEXT_28 = NL + NL +
    		"			// onValueChange trigger(s) for counter ";
    protected final String TEXT_29 = " ";
    protected final String TEXT_30 = NL +
    		"			addTriggeredElement(situationList, this, ";
    protected final String TEXT_31 = "Bean.";
    protected final String TEXT_32 = ");";
    protected final String TEXT_33 = NL +
    		"			addTriggeredElement(situationList, ";
    protected final String TEXT_34 = ", ";
    protected final String TEXT_35 = "Bean.";
    protected final String TEXT_36 = ");";
    protected final String TEXT_37 = NL +
    		"    		" + NL +
    		"			// Implicit maps for counter ";
    protected final String TEXT_38 = " ";
    protected final String TEXT_39 = NL +
    		"				";
    /**
     * The generated try in the evaluate method closes here. Any exception raised while evaluating
     * the gating condition reaches callers as an OMRuntimeException.
     */
    protected final String TEXT_40 = ".trigger";
    protected final String TEXT_41 = "(situationList, this);";
    protected final String TEXT_42 = NL +
    		"				trigger";
    protected final String TEXT_43 = "(situationList);";
    protected final String TEXT_44 = NL +
    		"			" + NL +
    		"			triggerAll";
    protected final String TEXT_45 = "Maps(situationList);" + NL +
    		"			";
    protected final String TEXT_46 = NL +
    		"			triggerAll";
    protected final String TEXT_47 = "ImplicitMaps(situationList);" + NL +
    		"			";
    protected final String TEXT_48 = NL +
    		"			" + NL +
    		"			";
    protected final String TEXT_49 = NL +
    		"					";
    protected final String TEXT_50 = " ";
    protected final String TEXT_51 = " = ";
    protected final String TEXT_52 = ";" + NL +
    		"					";
    protected final String TEXT_53 = ".setCurrentEvent(this.getCurrentEvent());" + NL +
    		"					";
    protected final String TEXT_54 = NL +
    		"			// start stopwatch" + NL +
    		"			";
    protected final String TEXT_55 = ".start";
    protected final String TEXT_56 = "();";
    protected final String TEXT_57 = NL +
    		"			// stop stopwatch" + NL +
    		"			";
    protected final String TEXT_58 = ".stop";
    protected final String TEXT_59 = "();";
    protected final String TEXT_60 = NL +
    		"			// reset stopwatch" + NL +
    		"			";
    protected final String TEXT_61 = ".reset";
    protected final String TEXT_62 = "();";
    protected final String TEXT_63 = NL + NL +
    		"			";
    protected final String TEXT_64 = NL +
    		"			// chained trigger(s)";
    protected final String TEXT_65 = NL +
    		"			addTriggeredElement(situationList, this, ";
    protected final String TEXT_66 = "Bean.";
    protected final String TEXT_67 = ");";
    protected final String TEXT_68 = NL +
    		"			addTriggeredElement(situationList, ";
    protected final String TEXT_69 = ", ";
    protected final String TEXT_70 = "Bean.";
    protected final String TEXT_71 = ");";
    protected final String TEXT_72 = NL +
    		"			" + NL +
    		"			";
    protected final String TEXT_73 = NL +
    		"			ArrayList events = new ArrayList();";
    protected final String TEXT_74 = NL +
    		"			// XQZ:  I'm not sure the semantics are correct here for events." + NL +
    		"			if(";
    protected final String TEXT_75 = ".toBoolean()) {";
    protected final String TEXT_76 = NL +
    		"                                events.add(event_";
    protected final String TEXT_77 = ".getCBE());";
    protected final String TEXT_78 = NL +
    		"				}";
    protected final String TEXT_79 = NL +
    		"				sendPendingEvents(events);";
    protected final String TEXT_80 = "	" + NL +
    		"			" + NL +
    		"			";
    protected final String TEXT_81 = NL +
    		"			// This is a terminating trigger, terminate our context" + NL +
    		"			terminate();";
    /**
     * The trigger method returns TRUE exactly when the gating condition held and its actions ran.
     */
    protected final String TEXT_82 = NL +
    		"            returnValue = XsBoolean.TRUE;" + NL +
    		"        } else {" + NL +
    		"            returnValue = XsBoolean.FALSE;" + NL +
    		"        }" + NL +
    		"        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"trigger";
    protected final String TEXT_83 = "(List situationList, List terminateList)\", \"Exit: MCIID=\" + getMci_mciid() + \" retVal=\" + returnValue);" + NL +
    		"        return returnValue;" + NL +
    		"    }" + NL + NL +
    		"    private XsBoolean evaluate";
    protected final String TEXT_84 = "GatingCondition() throws OMRuntimeException {";
    protected final String TEXT_85 = NL +
    		"    	try {";
    protected final String TEXT_86 = NL +
    		"			// This is a repeating trigger, just return the evaluated gating condition" + NL +
    		"			return ";
    protected final String TEXT_87 = ";" + NL +
    		"    		";
    protected final String TEXT_88 = NL +
    		"    		// This is a non-repeating trigger.  Only fire if we are changing from false to true." + NL +
    		"    		XsBoolean previousEvaluation = getLast";
    protected final String TEXT_89 = "Evaluation();" + NL +
    		"	        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"evaluate";
    protected final String TEXT_90 = "GatingCondition()\", \"previousEvaluation is \" + previousEvaluation);" + NL +
    		"     		XsBoolean currentEvaluation = ";
    protected final String TEXT_91 = ";" + NL +
    		"        	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"evaluate";
    protected final String TEXT_92 = "GatingCondition()\", \"currentEvaluation is \" + currentEvaluation);" + NL +
    		"     		if (previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {" + NL +
    		" 	        	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"evaluate";
    protected final String TEXT_93 = "GatingCondition()\", \"setting previousEvaluation to \" + currentEvaluation);" + NL +
    		"     		 	setLast";
    protected final String TEXT_94 = "Evaluation(currentEvaluation);" + NL +
    		"     		 	if (currentEvaluation.toBoolean()) {" + NL +
    		"     		 		return XsBoolean.TRUE;" + NL +
    		"     		 	} " + NL +
    		"     		}" + NL +
    		"   			return XsBoolean.FALSE;" + NL +
    		"     		";
    protected final String TEXT_95 = NL +
    		"    	} catch (Exception e) {" + NL +
    		"    		throw new OMRuntimeException(e);" + NL +
    		"    	}" + NL +
    		"    }" + NL +
    		"    " + NL +
    		"	private void triggerAll";
    protected final String TEXT_96 = "Maps(List situationList) throws OMRuntimeException { ";
    protected final String TEXT_97 = NL +
    		"    	trigger";
    protected final String TEXT_98 = "(situationList); ";
    protected final String TEXT_99 = NL +
    		"    	";
    protected final String TEXT_100 = ".trigger";
    protected final String TEXT_101 = "(situationList, this); ";
    protected final String TEXT_102 = NL +
    		"    	";
    protected final String TEXT_103 = ".trigger";
    protected final String TEXT_104 = "(situationList); ";
    protected final String TEXT_105 = NL +
    		"	}" + NL +
    		"	";
    protected final String TEXT_106 = NL + "	private void triggerAll";
    protected final String TEXT_107 = "ImplicitMaps(List situationList) throws OMRuntimeException { ";
    protected final String TEXT_108 = NL +
    		"    	trigger";
    protected final String TEXT_109 = "(situationList); ";
    protected final String TEXT_110 = NL +
    		"    	";
    protected final String TEXT_111 = ".trigger";
    protected final String TEXT_112 = "(situationList, this); ";
    protected final String TEXT_113 = NL +
    		"    	";
    protected final String TEXT_114 = ".trigger";
    protected final String TEXT_115 = "(situationList); ";
    protected final String TEXT_116 = NL +
    		"   	    trigger";
    protected final String TEXT_117 = "(situationList);";
    protected final String TEXT_118 = NL +
    		"	}";
    protected final String TEXT_119 = NL +
    		"	";

    public EJBBeanTriggersTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
    	super(generatorContext, contributor);
    }

    /**
     * No contributor is passed to the superclass here.
     */
    public EJBBeanTriggersTemplate(IServerGeneratorContext generatorContext) {
    	this(generatorContext, null);
    }

    /**
     * Returns the Java source for one trigger. It contains trigger<name>(List, List), which runs
     * its actions only when evaluate<name>GatingCondition() is true and returns that outcome as an
     * XsBoolean. It also contains evaluate<name>GatingCondition() and triggerAll<name>Maps, plus
     * triggerAll<name>ImplicitMaps when implicit maps exist. The action order is: outbound event
     * maps, counters, metric maps, implicit maps, stopwatches, chained triggers, pending events,
     * then termination.
     */
    public String generate()
    {
        StringBuffer stringBuffer = new StringBuffer();
		// ------------------------------------------
		// --- jet parameter fetching ---
		// ------------------------------------------
        stringBuffer.append(TEXT_1);
        

		// ------------------------------------------
		// --- jet logic ---
		// ------------------------------------------
        
	MonitoringContextType monitoringContext = (MonitoringContextType) getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
	String monitoringContextJavaName = getJavaNameSpace().getMonitoringContextJavaName(monitoringContext);
	
	// The trigger comes from templateParameters, while the monitoring context comes from a
	// generator context property. The template therefore runs once per trigger within the current
	// monitoring context.
	TriggerType trigger = (TriggerType) templateParameters.get("TRIGGER");
	String triggerJavaName = getJavaNameSpace().getTriggerJavaName(trigger);
	
	// get all maps that come from us
	
    EList triggeredMaps = ModelUtil.getMapReferencesToEObject(trigger);
	EList implicitelyTriggeredMaps = ModelUtil.getImplicitMaps(trigger);
	// Computed once and reused for both the call site and the method declaration, which must
	// agree.
	boolean hasImplicitTriggerMaps = !implicitelyTriggeredMaps.isEmpty();
	
    stringBuffer.append(TEXT_2);
    stringBuffer.append(triggerJavaName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(triggerJavaName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(triggerJavaName);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(triggerJavaName);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(triggerJavaName);
    stringBuffer.append(TEXT_7);
    
	/*
	 * This method will trigger all the maps that the trigger expects to fire.
	 */
    
	// Outbound event maps are fired first; each one stores its event in a numbered event_<n> variable.
	int eventCounter = 1; // It is just easier to start at one
	for (Iterator iter = triggeredMaps.iterator(); iter.hasNext();)
	{
	    MapType map = (MapType) iter.next();
	
	    String mapJavaName = getJavaNameSpace().getMapJavaName(map);
	    
	    Object owner = map.eContainer();
	    	      	    

	    if (owner instanceof OutboundEventType)
	    {
			((OutboundEventType)owner).getFilter();
			// we know this is an outbound event map so if we are in the monitoring context itself we can capture the last cbe var
			MonitoringContextType owningMC = ModelUtil.getOwningMonitoringContext(map);
			
			// An outbound event map owned by an ancestor is triggered on that ancestor instance,
			// with this passed in. Otherwise the map's local trigger method is called with no
			// arguments. Either way the returned EventWrapper is kept in event_n for filtering and
			// sending at the end.
			boolean isAncestorMC = ModelUtil.isAncestorMC(monitoringContext, owningMC);
			

			if (isAncestorMC) {
				String ancestorGetStr = ModelUtil.getAncestorAccessPath(map,
						monitoringContext, getJavaNameSpace());
				// we are not referencing any model object.  The map retunrs the cbe
				// so we need to get the variable it sets and then add to our list of events
			    stringBuffer.append(TEXT_8);
			    stringBuffer.append(eventCounter );
			    stringBuffer.append(TEXT_9);
			    stringBuffer.append(ancestorGetStr );
			    stringBuffer.append(TEXT_10);
			    stringBuffer.append(mapJavaName);
			    stringBuffer.append(TEXT_11);
			    
			} else {
				// it cam come from the monitoring context itself,
		    	// we are not referencing any model object.  The map retunrs the cbe
		    	// so we need to get the variable it sets and then add to our list of events
			    stringBuffer.append(TEXT_12);
			    stringBuffer.append(eventCounter );
			    stringBuffer.append(TEXT_13);
			    stringBuffer.append(mapJavaName);
			    stringBuffer.append(TEXT_14);
			    
			}
			// don't forget to increment our event count 
			eventCounter++;
		}
	}
	    
    stringBuffer.append(TEXT_15);
    
	
	
	EList triggeredCounters = ModelUtil.getTriggeredCounters(trigger);
	for (Iterator triggeredCountersIter = triggeredCounters.iterator();  triggeredCountersIter.hasNext();)
	{
	    CounterType counter = (CounterType) triggeredCountersIter.next();	 
	    // Check what type of trigger this is.  Is it a reset trigger
		// if so we need to reset the counter.   Could be ours but could 
		// also be a counter from another context
	
		String counterJavaName = getJavaNameSpace().getCounterJavaName(counter);
		MonitoringContextType counterMCOwner = ModelUtil.getOwningMonitoringContext(counter);
		String owningMCInstanceStr = "this";
		
		// A counter owned by another context is reached through its access path from this context.
		// Otherwise the generated call is made on this.
		if (!counterMCOwner.equals(monitoringContext)) {
			// need to get the correct instance.  gets tricky here.  need to search ancestors 
			// until we find the correct one.
			owningMCInstanceStr = ModelUtil.getAncestorAccessPath(counter, monitoringContext, getJavaNameSpace());
		}
		// Only the first matching role is applied, in the order reset, increment, decrement. A
		// trigger referenced by both setToZeroWhen and incrementedWhen only resets the counter.
		if (ModelUtil.isObjectReferenced(counter.getSetToZeroWhen(),trigger)){
			
		    stringBuffer.append(TEXT_16);
		    stringBuffer.append(counterJavaName);
		    stringBuffer.append(TEXT_17);
		    stringBuffer.append(owningMCInstanceStr);
		    stringBuffer.append(TEXT_18);
		    stringBuffer.append(counterJavaName);
		    stringBuffer.append(TEXT_19);
		    
		} else if (ModelUtil.isObjectReferenced(counter.getIncrementedWhen(),trigger)){
		    stringBuffer.append(TEXT_20);
		    stringBuffer.append(counterJavaName);
		    stringBuffer.append(TEXT_21);
		    stringBuffer.append(owningMCInstanceStr);
		    stringBuffer.append(TEXT_22);
		    stringBuffer.append(counterJavaName);
		    stringBuffer.append(TEXT_23);
		    
		} else if (ModelUtil.isObjectReferenced(counter.getDecrementedWhen(),trigger)){
		    stringBuffer.append(TEXT_24);
		    stringBuffer.append(counterJavaName);
		    stringBuffer.append(TEXT_25);
		    stringBuffer.append(owningMCInstanceStr);
		    stringBuffer.append(TEXT_26);
		    stringBuffer.append(counterJavaName);
		    stringBuffer.append(TEXT_27);
		    
		}
		
		// lets check for any onValueChange triggers on this counter.  See if this trigger overlaps
		// with any triggers that are fired when our counter indicates there has been a change
		// in its value
		EList onValueChangeTriggers = ModelUtil.getAllOnValueChangeTriggers(counter); 
		// The onValueChange comment header is emitted only when at least one such trigger exists,
		// so generated code has no empty sections.
		if (!onValueChangeTriggers.isEmpty()) {
	        stringBuffer.append(TEXT_28);
	        stringBuffer.append(counterJavaName);
	        stringBuffer.append(TEXT_29);
	        for (Iterator iter = onValueChangeTriggers.iterator();iter.hasNext();) { 
	            TriggerType onValueChangeTrigger = (TriggerType)iter.next();				
				//now we need to get the monitoring context this trigger is in 
				MonitoringContextType onValueChangeTriggerOwningMC = ModelUtil.getOwningMonitoringContext(onValueChangeTrigger);				
				String onValueChangeTriggerOwningMCJavaName = getJavaNameSpace().getMonitoringContextJavaName(onValueChangeTriggerOwningMC);
				String onValueChangeTriggerJavaName = getJavaNameSpace().getTriggerJavaName(onValueChangeTrigger);;
				
			    // A trigger in this same context is added with this as the instance. Otherwise the
			    // ancestor access path is passed, along with the owning context's Bean class.
			    if (onValueChangeTriggerOwningMC.equals(monitoringContext)) {
					// This trigger is for the same monitoring context so no need to index in to another one so we call directly.
			        stringBuffer.append(TEXT_30);
			        stringBuffer.append(monitoringContextJavaName);
			        stringBuffer.append(TEXT_31);
			        // The trigger is referenced as an upper-cased constant on the owning context's
			        // Bean class. For example, a trigger Java name t1 in context M becomes
			        // MBean.T1.
			        stringBuffer.append(onValueChangeTriggerJavaName.toUpperCase());
			        stringBuffer.append(TEXT_32);
			        
				} else {
					// this trigger is for an ancestor.  We need to get the appropriate instance then call
			        String ancestorGetStr = ModelUtil.getAncestorAccessPath(onValueChangeTrigger, monitoringContext, getJavaNameSpace());
			        stringBuffer.append(TEXT_33);
			        stringBuffer.append(ancestorGetStr );
			        stringBuffer.append(TEXT_34);
			        stringBuffer.append(onValueChangeTriggerOwningMCJavaName);
			        stringBuffer.append(TEXT_35);
			        stringBuffer.append(onValueChangeTriggerJavaName.toUpperCase());
			        stringBuffer.append(TEXT_36);
			        
				}		        
	        }
        }
		// now add the implicit maps for the counters
		EList counterImplicitMaps = ModelUtil.getAllMapReferencesToEObject(counter);
		// The header comment is emitted only when the counter has maps referencing it.
		if (!counterImplicitMaps.isEmpty()) {
	        stringBuffer.append(TEXT_37);
	        stringBuffer.append(counterJavaName);
	        stringBuffer.append(TEXT_38);
	        for (Iterator iter = counterImplicitMaps.iterator();iter.hasNext();) { 
	            MapType map = (MapType)iter.next();
			    String mapJavaName = getJavaNameSpace().getMapJavaName(map);
			    MonitoringContextType owningMC = ModelUtil.getOwningMonitoringContext(map);
			    boolean isAncestorMC = ModelUtil.isAncestorMC(monitoringContext, owningMC);
			    // Counter maps owned by an ancestor take situationList and this. Maps owned
			    // locally take only situationList.
			    if (isAncestorMC) {
					String ancestorGetStr = ModelUtil.getAncestorAccessPath(map, monitoringContext, getJavaNameSpace());
			        stringBuffer.append(TEXT_39);
			        stringBuffer.append(ancestorGetStr );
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
	  		
    // triggerAll<trigger>Maps is always called and always declared below, even when it has no body
    // statements.
    stringBuffer.append(TEXT_44);
    stringBuffer.append(triggerJavaName);
    stringBuffer.append(TEXT_45);
    // The call to triggerAll<trigger>ImplicitMaps and that method's declaration further down are
    // both guarded by hasImplicitTriggerMaps. They must stay in step or the generated class calls
    // a method it lacks.
    if (hasImplicitTriggerMaps) {
        stringBuffer.append(TEXT_46);
        stringBuffer.append(triggerJavaName);
        stringBuffer.append(TEXT_47);
    }
    stringBuffer.append(TEXT_48);
	  
	// now start, stop or reset the stopwatches that are triggered by us
	
	// varriable to use to get the ancestor instance when needed for the event
	int ownerCounter = 1;
	EList triggeredStopwatches = ModelUtil.getTriggeredStopwatches(trigger);
	for (Iterator iter = triggeredStopwatches.iterator(); iter.hasNext();)
	{ 
	    StopwatchType stopwatch = (StopwatchType) iter.next();
	    String stopwatchJavaName = getJavaNameSpace().getStopwatchJavaName(stopwatch);
	    MonitoringContextType stopwatchMCOwner = ModelUtil.getOwningMonitoringContext(stopwatch);
	    String owningMCInstanceStr = "this";
	    
	    // A stopwatch owned by another context gets its own local ancestor_n variable.
	    // ownerCounter advances only here, so names stay unique within the generated method; two
	    // foreign stopwatches yield ancestor_1 and ancestor_2 even when both paths reach the same
	    // ancestor.
	    if (!stopwatchMCOwner.equals(monitoringContext)) {
			// set a variable to use to reference our ancestor that we call events from
			owningMCInstanceStr = "ancestor_" + ownerCounter;
			ownerCounter++;

		    // declare a local variable for the ancestor instance and pass it our current event
		    stringBuffer.append(TEXT_49);
		    stringBuffer.append(getJavaNameSpace().getMonitoringContextJavaName(stopwatchMCOwner));
		    stringBuffer.append(TEXT_50);
		    stringBuffer.append(owningMCInstanceStr);
		    stringBuffer.append(TEXT_51);
		    stringBuffer.append(ModelUtil.getAncestorAccessPath(stopwatch, monitoringContext, getJavaNameSpace()));
		    stringBuffer.append(TEXT_52);
		    stringBuffer.append(owningMCInstanceStr);
		    // The ancestor instance is handed this instance's current event before any stopwatch
		    // call is made on it.
		    stringBuffer.append(TEXT_53);
		    
		}

		// Now we have an ancestor instance we can call methods on 
	    if (ModelUtil.isObjectReferenced(stopwatch.getStartedWhen(),trigger))
	    {
		    stringBuffer.append(TEXT_54);
		    stringBuffer.append(owningMCInstanceStr);
		    stringBuffer.append(TEXT_55);
		    stringBuffer.append(stopwatchJavaName);
		    stringBuffer.append(TEXT_56);
		    
	    } else if (ModelUtil.isObjectReferenced(stopwatch.getStoppedWhen(),trigger))
	    {
		    stringBuffer.append(TEXT_57);
		    stringBuffer.append(owningMCInstanceStr);
		    stringBuffer.append(TEXT_58);
		    stringBuffer.append(stopwatchJavaName);
		    stringBuffer.append(TEXT_59);
		    
	    }	else if (ModelUtil.isObjectReferenced(stopwatch.getResetWhen(),trigger))
	    {
		    stringBuffer.append(TEXT_60);
		    stringBuffer.append(owningMCInstanceStr);
		    stringBuffer.append(TEXT_61);
		    stringBuffer.append(stopwatchJavaName);
		    stringBuffer.append(TEXT_62);
		    
	    }
	}
	    

    stringBuffer.append(TEXT_63);
    /*
		This code will implement triggering of the chained triggers in EMF
	*/
	
	EList chainedTriggers = ModelUtil.getAllChainedTriggers(trigger);
	if (!chainedTriggers.isEmpty()) {
        stringBuffer.append(TEXT_64);
        for (Iterator iter = chainedTriggers.iterator();iter.hasNext();) { 
            TriggerType chainedTrigger = (TriggerType)iter.next();
			//now we need to get the monitoring context the trigger should be called from 
			MonitoringContextType chainedTriggerOwningMC = ModelUtil.getOwningMonitoringContext(chainedTrigger);
			String chainedTriggerOwningMCJavaName = getJavaNameSpace().getMonitoringContextJavaName(chainedTriggerOwningMC);
			String chainedTriggerJavaName = getJavaNameSpace().getTriggerJavaName(chainedTrigger);
			
		    // Same rule as for onValueChange triggers: chained triggers in this context are added
		    // with this, and any others with the ancestor access path and their owning context's
		    // Bean class.
		    if (chainedTriggerOwningMC.equals(monitoringContext)) {
				// This trigger is for the same monitoring context so no need to index in to another one so we call directly.
		        stringBuffer.append(TEXT_65);
		        stringBuffer.append(monitoringContextJavaName);
		        stringBuffer.append(TEXT_66);
		        stringBuffer.append(chainedTriggerJavaName.toUpperCase());
		        stringBuffer.append(TEXT_67);
		        
			} else {
				// this trigger is for an ancestor.  We need to get the appropriate instance then call
		        String ancestorGetStr = ModelUtil.getAncestorAccessPath(chainedTrigger, monitoringContext, getJavaNameSpace());
		        stringBuffer.append(TEXT_68);
		        stringBuffer.append(ancestorGetStr );
		        stringBuffer.append(TEXT_69);
		        stringBuffer.append(chainedTriggerOwningMCJavaName);
		        stringBuffer.append(TEXT_70);
		        stringBuffer.append(chainedTriggerJavaName.toUpperCase());
		        stringBuffer.append(TEXT_71);
		        
			}		        
        }
    }
    

	// Now process all the events that for the maps we just called.
    stringBuffer.append(TEXT_72);
  
	// eventCounter is still 1 only when no outbound event map was found. In that case neither the
	// events list nor the sendPendingEvents call is generated.
	if (eventCounter > 1) {
	    stringBuffer.append(TEXT_73);
	
		// now we have all the events so we need to filter them and send them out
		// with the sendPendingEvents method.
		eventCounter = 1; // var to hold the current cbe we are working with
	  	// This loop must count the same maps in the same order as the first outbound-event loop,
	  	// so that each event_n read here is the variable declared there. Both walk triggeredMaps
	  	// and advance eventCounter only for maps owned by an OutboundEventType. Changing the
	  	// filter in just one loop would pair filters with the wrong events or name undeclared
	  	// variables.
	  	for (Iterator iter = triggeredMaps.iterator(); iter.hasNext();)
	  	{
   	      	MapType map = (MapType) iter.next();
	
   	      	getJavaNameSpace().getMapJavaName(map);
	    
		    Object owner = map.eContainer();
	
		    if (owner instanceof OutboundEventType)
		    {
				// now that we have this populated we can retrieve the event filter from the model for
				// filtering here.  
				
				ExpressionSpecificationType filter = ((OutboundEventType)owner).getFilter();
				// if we have a filter we need to convert it to java and then execute it
				// if it does not evaluate to true we do not add the event to our list to be sent out.
				
				//convert the filter into an expression we can evaluate in java code.
				ConvertedExpression javaFilterExpression = null;
				// The generated if opens only when the event has a filter. The closing brace is
				// appended by the second filter != null check below, so the two checks must stay
				// paired or the generated braces will not balance.
				if (filter != null) {
					JavaExpressionConverterOptions exprConvertorOptions = new JavaExpressionConverterOptions();
					// Filters are evaluated against this event's own event_n variable, not against
					// currentEvent as the gating condition is.
					exprConvertorOptions.setCurrentEventVariableName("event_"+eventCounter);
					exprConvertorOptions.setJavaNameSpace(this.getJavaNameSpace());
					exprConvertorOptions.setCurrentContextInstanceVariableName("this"); // this is the current csinstance which is where we are always called from
					javaFilterExpression = new JavaExpressionConverter().convert(filter, exprConvertorOptions);
					
				    stringBuffer.append(TEXT_74);
				    stringBuffer.append(javaFilterExpression.getExpression());
				    stringBuffer.append(TEXT_75);
				    
		    	}
			    stringBuffer.append(TEXT_76);
			    stringBuffer.append(eventCounter );
			    stringBuffer.append(TEXT_77);
			    
				if (filter != null) {
					// implies we have to do an if test
				    stringBuffer.append(TEXT_78);
				    
				}
				// don't forget to increment our event count 
				eventCounter++;
		  	}
	  	}
	  	
	  	// now send all pending events
	    stringBuffer.append(TEXT_79);
	    
	}
	 
	// check if this is a terminating trigger so we only generate the code if we need it.	
    stringBuffer.append(TEXT_80);
    // terminate() is emitted last inside the gated block, after chained triggers have been added
    // and pending events sent.
    if (trigger.isTerminateContext())
    {
    	// this is a terminating trigger so need to generate this code
	    stringBuffer.append(TEXT_81);
	    
    }

	// If we get here we were successful, return true
	String gatingExpression = "XsBoolean.TRUE";
	if (trigger.getGatingCondition() != null)
	{
		JavaExpressionConverterOptions exprConvertorOptions = new JavaExpressionConverterOptions();
		// The gating condition reads the event through currentEvent and the context through this.
		// The generated evaluate method is only ever called from the trigger method on the same
		// instance.
		exprConvertorOptions.setCurrentEventVariableName("currentEvent");
		exprConvertorOptions.setJavaNameSpace(getJavaNameSpace());
		exprConvertorOptions.setCurrentContextInstanceVariableName("this"); // this is the current csInstanced which is where this method is always called from
		ConvertedExpression expression = new JavaExpressionConverter().convert(trigger.getGatingCondition(), exprConvertorOptions);
		gatingExpression = expression.getExpression();
	}
    stringBuffer.append(TEXT_82);
    stringBuffer.append(triggerJavaName);
    stringBuffer.append(TEXT_83);
    stringBuffer.append(triggerJavaName);
    stringBuffer.append(TEXT_84);
    
    // gating condition evaluation
    stringBuffer.append(TEXT_85);
    // In a repeatable trigger the gating condition is returned directly, so it fires on every
    // evaluation that is true. In a non-repeatable one the generated code stores each change of
    // value and returns TRUE only on a change to true. A later change back to false is also
    // stored, which lets the trigger fire again on the next change to true.
    if (trigger.isIsRepeatable()) {
        stringBuffer.append(TEXT_86);
        stringBuffer.append(gatingExpression);
        stringBuffer.append(TEXT_87);
        
    } else {
	    stringBuffer.append(TEXT_88);
	    stringBuffer.append(triggerJavaName);
	    stringBuffer.append(TEXT_89);
	    stringBuffer.append(triggerJavaName);
	    stringBuffer.append(TEXT_90);
        stringBuffer.append(gatingExpression);
        stringBuffer.append(TEXT_91);
        stringBuffer.append(triggerJavaName);
	    stringBuffer.append(TEXT_92);
	    stringBuffer.append(triggerJavaName);
	    stringBuffer.append(TEXT_93);
	    stringBuffer.append(triggerJavaName);
	    stringBuffer.append(TEXT_94);
	    
    }
    stringBuffer.append(TEXT_95);
    stringBuffer.append(triggerJavaName);
    stringBuffer.append(TEXT_96);
    for (Iterator iter = triggeredMaps.iterator(); iter.hasNext();)
    {
        MapType map = (MapType) iter.next();

        String mapJavaName = getJavaNameSpace().getMapJavaName(map);
        
        Object owner = map.eContainer();
        // Only maps owned by a metric are fired from triggerAll<trigger>Maps. Outbound event maps
        // were already fired at the top of the trigger method.
        if (owner instanceof MetricType) {
            MonitoringContextType owningMC = ModelUtil.getOwningMonitoringContext(map);
            
            // A map in this same context is called directly with situationList only. The continue
            // skips the ancestor handling below.
            if (owningMC.equals(monitoringContext)) {
				//this is in the same monitoring context as our trigger.  Just call the method directly
                stringBuffer.append(TEXT_97);
                stringBuffer.append(mapJavaName);
                stringBuffer.append(TEXT_98);
                
                continue;
            }
            
            // if we get here we need to find the ancestor instance (including the current instance) in the proper tree location.
            String ancestorGetStr = ModelUtil.getAncestorAccessPath(map, monitoringContext, getJavaNameSpace());
            ContextType triggerContextInstanceType = ModelUtil.getTriggeringContextInstance(map);
            // When the map has a triggering context instance, this is passed as well. Otherwise
            // only situationList is passed.
            if (triggerContextInstanceType != null) {
                stringBuffer.append(TEXT_99);
                stringBuffer.append(ancestorGetStr );
                stringBuffer.append(TEXT_100);
                stringBuffer.append(mapJavaName);
                stringBuffer.append(TEXT_101);
                
            } else {
                stringBuffer.append(TEXT_102);
                stringBuffer.append(ancestorGetStr );
                stringBuffer.append(TEXT_103);
                stringBuffer.append(mapJavaName);
                stringBuffer.append(TEXT_104);
                
            }
        }
        
    }
    stringBuffer.append(TEXT_105);
    
    // now implicitely fire any maps that were attached to our metrics
    if (hasImplicitTriggerMaps) {
        stringBuffer.append(TEXT_106);
        stringBuffer.append(triggerJavaName);
        stringBuffer.append(TEXT_107);
        for (Iterator iter = implicitelyTriggeredMaps.iterator(); iter.hasNext();)
        {
            MapType map = (MapType) iter.next();
            
            String mapJavaName = getJavaNameSpace().getMapJavaName(map);
            
            EObject owner = map.eContainer();
            
            if (owner instanceof MetricType) {
                MonitoringContextType owningMC = ModelUtil.getOwningMonitoringContext(map);
                
                if (owningMC.equals(monitoringContext)) {
                    //this is in the same monitoring context as our trigger.  Just call the method directly
                    stringBuffer.append(TEXT_108);
                    stringBuffer.append(mapJavaName);
                    stringBuffer.append(TEXT_109);
                    
                    continue;
                }
                
                // Unlike the explicit maps above, implicit maps can belong to a context that is
                // neither this one nor an ancestor, so that case is tested separately.
                boolean isAncestorMC = ModelUtil.isAncestorMC(monitoringContext, owningMC);
                // if we get here we need to find the ancestor instance (including the current instance) in the proper tree location.
                if (isAncestorMC) {
                    String ancestorGetStr = ModelUtil.getAncestorAccessPath(map, monitoringContext, getJavaNameSpace());
                    ContextType triggerContextInstanceType = ModelUtil.getTriggeringContextInstance(map);
                    if (triggerContextInstanceType != null) {
                        stringBuffer.append(TEXT_110);
                        stringBuffer.append(ancestorGetStr );
                        stringBuffer.append(TEXT_111);
                        stringBuffer.append(mapJavaName);
                        stringBuffer.append(TEXT_112);
                        
                    } else {
                        stringBuffer.append(TEXT_113);
                        stringBuffer.append(ancestorGetStr );
                        stringBuffer.append(TEXT_114);
                        stringBuffer.append(mapJavaName);
                        stringBuffer.append(TEXT_115);
                        
                    }
                } else { // !isAncestorMC
                    //extends or implements might be involved.
                    HashMap extImplicitMaps = (HashMap) getGeneratorContext().getPropertyValue("EXT_IMPLICIT_MAPS");
                    if (!extImplicitMaps.containsKey(map)) {
                        extImplicitMaps.put(map, new Boolean(false));
                    }
                    // Neither this context nor an ancestor owns the map, so the call goes to a
                    // local method. Its name is "trigger" followed by this context's Java name and
                    // the map's Java name joined directly.
                    stringBuffer.append(TEXT_116);
                    stringBuffer.append(monitoringContextJavaName);
                    stringBuffer.append(mapJavaName);
                    stringBuffer.append(TEXT_117);
                    
                }
            }
            
        }
        stringBuffer.append(TEXT_118);
        
    }


    stringBuffer.append(TEXT_119);
    return stringBuffer.toString();
  }

}
