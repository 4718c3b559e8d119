/*
 * Builds the text of Java method declarations, signatures ending in semicolons with no bodies, for
 * the monitoring context stored in the generator context property "CURRENT_MONITORINGCONTEXT".
 * generate() walks the model in a fixed order: inbound events, counters, stopwatches, metrics,
 * maps, triggers, the parent context, then a fixed block for termination, creation time and
 * primary key. Each section starts with a header fragment. Then, for each model element, the
 * constant fragments are appended with Java names obtained from getJavaNameSpace() placed between
 * them. The TEXT_ constants only make sense joined in the order generate() appends them, so
 * editing one changes the shape of every signature built from it.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.exp.DataTypes;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

public class EJBLocalInterfaceMethodsTemplate extends ServerGeneratorTemplate{
	/**
	 * Line separator taken from the running platform, so the emitted text uses that platform's
	 * line endings; most fragments below begin with it so each declaration starts on a new line.
	 */
	protected final String NL = System.getProperties().getProperty("line.separator");
    protected final String TEXT_1 = " ";
    protected final String TEXT_2 = NL + "" + NL + "\t/* Inbound Events */";
    protected final String TEXT_3 = NL + "    public void on";
    protected final String TEXT_4 = "Entry(EventWrapper event) throws OMRuntimeException;";
    protected final String TEXT_5 = NL + "    public void onOM_OnTimeEventEntry(EventWrapper event) throws OMRuntimeException;";
    protected final String TEXT_6 = NL + "" + NL + "\t/* Counters */	";
    protected final String TEXT_7 = NL + "    public void decrement";
    protected final String TEXT_8 = "();" + NL + "    public void increment";
    protected final String TEXT_9 = "();" + NL + "    public void reset";
    protected final String TEXT_10 = "();";
    protected final String TEXT_11 = NL + "" + NL + "" + NL + "\t/* Stopwatches */";
    protected final String TEXT_12 = NL + "    " + NL + "    public XsDuration getAccumulated";
    protected final String TEXT_13 = "();" + NL + "    " + NL + "    public void setAccumulated";
    protected final String TEXT_14 = "(XsDuration val);" + NL + "" + NL + "    public XsDateTime getSnapshot";
    protected final String TEXT_15 = "();" + NL + "    " + NL + "    public void setSnapshot";
    protected final String TEXT_16 = "(XsDateTime val);";
    protected final String TEXT_17 = NL + "\t" + NL + "    public XsInteger getCounter";
    protected final String TEXT_18 = "();" + NL + "    " + NL + "    public void setCounter";
    protected final String TEXT_19 = "(XsInteger val);";
    protected final String TEXT_20 = NL + "    " + NL + "    public XsDuration get";
    protected final String TEXT_21 = "();" + NL + "    " + NL + "    public void set";
    protected final String TEXT_22 = "(XsDuration time);" + NL + "    " + NL + "    public void start";
    protected final String TEXT_23 = "();" + NL + "    " + NL + "    public void stop";
    protected final String TEXT_24 = "();" + NL + "    " + NL + "    public void reset";
    protected final String TEXT_25 = "();";
    protected final String TEXT_26 = NL + "" + NL + "\t/* Metrics */";
    protected final String TEXT_27 = NL + "    public void set";
    protected final String TEXT_28 = "(";
    protected final String TEXT_29 = " value);" + NL + "    public ";
    protected final String TEXT_30 = " get";
    protected final String TEXT_31 = "();";
    protected final String TEXT_32 = NL + "" + NL + "\t/* Maps */";
    protected final String TEXT_33 = NL + "    public void trigger";
    protected final String TEXT_34 = "(List situationList, ";
    protected final String TEXT_35 = "Bean triggeringContextIntance) throws OMRuntimeException;";
    protected final String TEXT_36 = NL + "    public void trigger";
    protected final String TEXT_37 = "(List situationList)  throws OMRuntimeException;";
    protected final String TEXT_38 = NL + "    public CommonBaseEvent trigger";
    protected final String TEXT_39 = "(";
    protected final String TEXT_40 = "Bean triggeringContextIntance) throws OMRuntimeException;";
    protected final String TEXT_41 = NL + "    public CommonBaseEvent trigger";
    protected final String TEXT_42 = "() throws OMRuntimeException;";
    protected final String TEXT_43 = NL + "" + NL + "\t/* Triggers */";
    protected final String TEXT_44 = NL + "\t" + NL + "    public XsBoolean trigger";
    protected final String TEXT_45 = "(List situationList, List terminateList) throws OMRuntimeException;";
    protected final String TEXT_46 = NL + "    " + NL + "    public void setLast";
    protected final String TEXT_47 = "Evaluation(XsBoolean result);" + NL + "    " + NL + "    public XsBoolean getLast";
    protected final String TEXT_48 = "Evaluation();";
    protected final String TEXT_49 = "   " + NL + "      " + NL + "    public XsDateTime getNextEvalTime";
    protected final String TEXT_50 = "_";
    protected final String TEXT_51 = "();" + NL + "    " + NL + "    public void setNextEvalTime";
    protected final String TEXT_52 = "_";
    protected final String TEXT_53 = "(XsDateTime time);";
    protected final String TEXT_54 = NL + "" + NL + "\t/* Parent Monitoring Context */";
    protected final String TEXT_55 = NL + "\tpublic ";
    protected final String TEXT_56 = " getParentContext";
    protected final String TEXT_57 = "();" + NL + "\t" + NL + "\tpublic void setParentContext";
    protected final String TEXT_58 = "(";
    protected final String TEXT_59 = " parent);";
    protected final String TEXT_60 = NL + "" + NL + "    /* Termination */" + NL + "    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException;" + NL + "" + NL + "    public XsBoolean getIsReadyForDeletion();" + NL + "" + NL + "    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion);" + NL + "" + NL + "    public XsDateTime getMci_termination_time();" + NL + "" + NL + "    public void setMci_termination_time(XsDateTime newMci_termination_time);" + NL + "    " + NL + "\t/* Creation Time */" + NL + "    public XsDateTime getMci_creation_time();" + NL + "" + NL + "    public void setMci_creation_time(XsDateTime newMci_creation_time);" + NL + "" + NL + "\t/* Primary Key */" + NL + "    public long getPrimaryKeyValue();" + NL + "    ";
    protected final String TEXT_61 = NL + "        ";

	/**
	 * The contributor goes straight to ServerGeneratorTemplate; this class does not read it
	 * itself.
	 */
	public EJBLocalInterfaceMethodsTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
		super(generatorContext, contributor);
	}

	/**
	 * Convenience form that passes a null contributor.
	 */
	public EJBLocalInterfaceMethodsTemplate(IServerGeneratorContext generatorContext) {
		this(generatorContext, null);
	}
	/**
	 * Returns the declarations as one string; a context with no events, counters, stopwatches,
	 * metrics, maps or triggers still yields every section header plus the fixed termination
	 * block.
	 */
	public String generate() {
	    StringBuffer stringBuffer = new StringBuffer();
	    
	  	stringBuffer.append(TEXT_1);
	
	// The context must be set under this key before generate() runs; a value of another type
	// throws ClassCastException here.
	MonitoringContextType context = (MonitoringContextType)getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
	getJavaNameSpace().getMonitoringContextJavaName(context);
	// True when the context has at least one on-time trigger; it adds one extra entry declaration
	// after the per-event ones.
	boolean onOMOnTimeTrigger = !ModelUtil.getAllOnTimeTriggers(context).isEmpty();
	
	    stringBuffer.append(TEXT_2);
	
		// An inbound event whose Java name is Order yields "public void onOrderEntry(EventWrapper
		// event) throws OMRuntimeException;".
		for (Iterator it=context.getInboundEvent().iterator(); it.hasNext();) {
			InboundEventType inboundEvent = (InboundEventType) it.next();
			String inboundEventName = getJavaNameSpace().getInboundEventJavaName(inboundEvent);
		
	    stringBuffer.append(TEXT_3);
	    stringBuffer.append(inboundEventName);
	    stringBuffer.append(TEXT_4);
	
		}
		// Emitted at most once, however many on-time triggers exist.
		if (onOMOnTimeTrigger) {
	
	    stringBuffer.append(TEXT_5);
	
		}
	
		stringBuffer.append(TEXT_6);

	// Each counter gets three no-argument methods; a counter named Hits yields decrementHits(),
	// incrementHits() and resetHits().
	for (Iterator it = context.getCounter().iterator(); it.hasNext();) {
		CounterType counterType = (CounterType) it.next();
		String counterName = getJavaNameSpace().getCounterJavaName(counterType);
		
	    stringBuffer.append(TEXT_7);
	    stringBuffer.append(counterName);
	    stringBuffer.append(TEXT_8);
	    stringBuffer.append(counterName);
	    stringBuffer.append(TEXT_9);
	    stringBuffer.append(counterName);
	    stringBuffer.append(TEXT_10);
	
	}
	
	    stringBuffer.append(TEXT_11);
	    
	// Each stopwatch always gets accumulated and snapshot accessors plus get, set, start, stop and
	// reset methods; the counter accessors in between appear only for accumulated stopwatches.
	for (Iterator it = context.getStopwatch().iterator(); it.hasNext();) {
		StopwatchType stopwatchType = (StopwatchType) it.next();
		String stopwatchName = getJavaNameSpace().getStopwatchJavaName(stopwatchType);
		
	    stringBuffer.append(TEXT_12);
	    stringBuffer.append(stopwatchName);
	    stringBuffer.append(TEXT_13);
	    stringBuffer.append(stopwatchName);
	    stringBuffer.append(TEXT_14);
	    stringBuffer.append(stopwatchName);
	    stringBuffer.append(TEXT_15);
	    stringBuffer.append(stopwatchName);
	    stringBuffer.append(TEXT_16);
	    		// Stopwatch Timer with isIsAccumulated() true adds getCounterTimer() and
	    		// setCounterTimer(XsInteger val); when false those two lines are skipped and the
	    		// rest is unchanged.
	    		if (stopwatchType.isIsAccumulated()) {
	    		
	    stringBuffer.append(TEXT_17);
	    stringBuffer.append(stopwatchName);
	    stringBuffer.append(TEXT_18);
	    stringBuffer.append(stopwatchName);
	    stringBuffer.append(TEXT_19);
	    
	    		}
	    		
	    stringBuffer.append(TEXT_20);
	    stringBuffer.append(stopwatchName);
	    stringBuffer.append(TEXT_21);
	    stringBuffer.append(stopwatchName);
	    stringBuffer.append(TEXT_22);
	    stringBuffer.append(stopwatchName);
	    stringBuffer.append(TEXT_23);
	    stringBuffer.append(stopwatchName);
	    stringBuffer.append(TEXT_24);
	    stringBuffer.append(stopwatchName);
	    stringBuffer.append(TEXT_25);
	    
	}
	
	    stringBuffer.append(TEXT_26);
	
	for(Iterator it = context.getMetric().iterator(); it.hasNext();) {
		MetricType metric = (MetricType)it.next();
		String metricName = getJavaNameSpace().getMetricJavaName(metric);
		// The metric's type string is mapped to an xs type identifier and then to an
		// implementation class name, which serves as both the setter parameter type and the getter
		// return type.
		String metricJavaType = DataTypes.getImplementationClassName(DataTypes.getXsTypeIdentifier(metric.getType().toString()));
		
	    // A metric Total whose type maps to class C yields "public void setTotal(C value);" and
	    // "public C getTotal();".
	    stringBuffer.append(TEXT_27);
	    stringBuffer.append(metricName);
	    stringBuffer.append(TEXT_28);
	    stringBuffer.append(metricJavaType);
	    stringBuffer.append(TEXT_29);
	    stringBuffer.append(metricJavaType);
	    stringBuffer.append(TEXT_30);
	    stringBuffer.append(metricName);
	    stringBuffer.append(TEXT_31);
	    
	}
	
	    stringBuffer.append(TEXT_32);
	
	// Maps are collected by ModelUtil.getAllMaps rather than a direct list on the context; the
	// container of each map decides its signature shape.
	for(Iterator it = ModelUtil.getAllMaps(context).iterator(); it.hasNext();) {
		MapType map = (MapType)it.next();
		String mapName = getJavaNameSpace().getMapJavaName(map);
		
		EObject container = map.eContainer();
		ContextType triggeringContextInstance = ModelUtil.getTriggeringContextInstance(map);
		// Stays null only when there is no triggering context instance, and in that case neither
		// branch below reads it.
		String trigInstJavaName = (triggeringContextInstance == null) ? null : getJavaNameSpace().getContextJavaName(triggeringContextInstance);
		
		// A map inside a metric gets a void trigger method taking the situation list. A map inside
		// an outbound event gets a method returning CommonBaseEvent. A map under any other
		// container emits nothing.
		if (container instanceof MetricType) {
			if (triggeringContextInstance != null) {
			
	    // With a triggering context named Ctx and map M this gives "public void triggerM(List
	    // situationList, CtxBean triggeringContextIntance) throws OMRuntimeException;".
	    stringBuffer.append(TEXT_33);
	    stringBuffer.append(mapName);
	    stringBuffer.append(TEXT_34);
	    stringBuffer.append(trigInstJavaName);
	    stringBuffer.append(TEXT_35);
	    
			} else {
			
	    stringBuffer.append(TEXT_36);
	    stringBuffer.append(mapName);
	    stringBuffer.append(TEXT_37);
	    
			}
			
		} else if (container instanceof OutboundEventType) {
			if (triggeringContextInstance != null) {
			
	    // Same choice as above, but the method returns CommonBaseEvent and has no situation list;
	    // without a triggering context it takes no arguments at all.
	    stringBuffer.append(TEXT_38);
	    stringBuffer.append(mapName);
	    stringBuffer.append(TEXT_39);
	    stringBuffer.append(trigInstJavaName);
	    stringBuffer.append(TEXT_40);
	    
			} else {
			
	    stringBuffer.append(TEXT_41);
	    stringBuffer.append(mapName);
	    stringBuffer.append(TEXT_42);
	    
			}
			
		}
		
	}
	
	    stringBuffer.append(TEXT_43);
	
	// Each trigger gets triggerName(List situationList, List terminateList) returning XsBoolean.
	for(Iterator it = context.getTrigger().iterator(); it.hasNext();) {
		TriggerType trigger = (TriggerType)it.next();
		String triggerName = getJavaNameSpace().getTriggerJavaName(trigger);
		
	    stringBuffer.append(TEXT_44);
	    stringBuffer.append(triggerName);
	    stringBuffer.append(TEXT_45);
	    
		// Only non-repeatable triggers get the last-evaluation accessors, e.g.
		// setLastTEvaluation(XsBoolean) and getLastTEvaluation() for trigger T.
		if (!trigger.isIsRepeatable()) {
		
	    stringBuffer.append(TEXT_46);
	    stringBuffer.append(triggerName);
	    stringBuffer.append(TEXT_47);
	    stringBuffer.append(triggerName);
	    stringBuffer.append(TEXT_48);
	    
		}
		
		// The counter starts at 1 and numbers the trigger's evaluation times; only their count
		// matters, since the elements themselves are never read.
		int i=1;
		for(Iterator trigIt = trigger.getEvaluationTime().iterator(); trigIt.hasNext();) {
			
	    // For trigger T with two evaluation times this yields
	    // getNextEvalTime1_T/setNextEvalTime1_T and then getNextEvalTime2_T/setNextEvalTime2_T.
	    stringBuffer.append(TEXT_49);
	    stringBuffer.append(i);
	    stringBuffer.append(TEXT_50);
	    stringBuffer.append(triggerName);
	    stringBuffer.append(TEXT_51);
	    stringBuffer.append(i);
	    stringBuffer.append(TEXT_52);
	    stringBuffer.append(triggerName);
	    stringBuffer.append(TEXT_53);
	    
			// Advances the iterator after the text is appended; without it hasNext() would stay
			// true and the loop would never end for a non-empty list.
			trigIt.next();
			i++;
			
		}
		
	}
	
	    stringBuffer.append(TEXT_54);
	

// Parent accessors are produced only when the context's container is itself a monitoring context;
// any other container makes the cast throw, and only the section header remains.
try {
	MonitoringContextType parent = (MonitoringContextType)context.eContainer();
	String parentJavaName = getJavaNameSpace().getMonitoringContextJavaName(parent);
	// Holds the same string as parentJavaName; it supplies the method-name suffix, so parent Outer
	// yields "public Outer getParentContextOuter();" and "public void setParentContextOuter(Outer
	// parent);".
	String capParentJavaName = parentJavaName;
	
	    stringBuffer.append(TEXT_55);
	    stringBuffer.append(parentJavaName);
	    stringBuffer.append(TEXT_56);
	    stringBuffer.append(capParentJavaName);
	    stringBuffer.append(TEXT_57);
	    stringBuffer.append(capParentJavaName);
	    stringBuffer.append(TEXT_58);
	    stringBuffer.append(parentJavaName);
	    stringBuffer.append(TEXT_59);
	    
} catch (ClassCastException e) {
	// not nested in a parent monitoring context
}
	
	    // The termination, creation-time and primary-key declarations are the same for every
	    // context and do not depend on the model.
	    stringBuffer.append(TEXT_60);
	    stringBuffer.append(TEXT_61);
	    return stringBuffer.toString();
	  }
}
