package com.ibm.wbimonitor.xml.server.gen.util;

import com.ibm.icu.text.Transliterator;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jdt.core.JavaConventions;

/**
 * Hands out the Java identifiers used for the elements of a monitor model
 * (contexts, events, metrics, counters, triggers, stopwatches, KPIs, ...)
 * and the names of the methods and classes derived from them.
 * <p>
 * Each model element gets exactly one identifier; later requests for the
 * same element return the identifier handed out before.
 */
public class JavaNameSpace 
	{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2011."; //$NON-NLS-1$
	
	private static final String className = JavaNameSpace.class.getName() ;
    private static final Logger logger = Logger.getLogger(className) ;
    
    /**
     * ICU compound rule applied left to right. Any-Latin turns other scripts into Latin letters.
     * Any-Title, filtered to characters that are not uppercase letters, capitalizes the first
     * letter of each word. Whitespace is then removed. NFD splits accented letters, the marks are
     * dropped, and NFC recomposes. For example "order total" becomes "OrderTotal" and "café"
     * becomes "Cafe".
     */
    private static final String TRANSALITERATION_RULES=
"Any-Latin;[^[:Lu:]]Any-Title;[:Space:]Remove;NFD;[:M:]Remove;NFC" ;

    /**
     * Built once when the class loads and shared by every instance. An invalid rule string makes
     * Transliterator.getInstance throw IllegalArgumentException, which fails class initialization.
     */
    private static final Transliterator transliterator=Transliterator.getInstance(TRANSALITERATION_RULES);

	/*
	 * To generate Java identifiers, is a two step process. First, we try
	 * to use the name of the element contained in the model. If that name is 
	 * null or is not a valid Java identifier, we use a base word and an 
	 * incrementing 0-based counter from the appropriate counter as indicated
	 * next to the declaration of the counter.
	 */
	private long metricCounter=0;                // Metric_<num>
	/**
	 * Each raw-name method passes the current counter value and then increments the field, even
	 * when the name comes back from globalNameMap. Fallback numbers are therefore not consecutive
	 * per element. Asking for one metric's getter and then its setter uses up values 0 and 1,
	 * although the name is built only once.
	 */
	private long counterCounter=0;               // Counter_<num>
	private long inboundEventCounter=0;          // InboundEvent_<num>
	private long triggerCounter=0;               // Trigger_<num>
	private long mapCounter=0;                   // Map_<num>
	private long stopwatchCounter=0;             // Stopwatch_<num>
	private long monitoringContextCounter=0;     // MonitoringContext_<num>
	private long kpiContextCounter=0;            // KPIContext_<num>
	private long kpiCounter=0;                   // KPI_<num>
	private long rangeCounter=0;                 // KPIRange_<num>
	private long rangeStartCounter=0;            // KPIRangeStartValue_<num>
	private long rangeEndCounter=0;              // KPIRangeEndValue_<num>
	private long targetCounter=0;                // KPITargetValue_<num>
	
	
	/**
	 * Passed to validateIdentifier as both source and compliance level, so the keywords of that
	 * language level count as invalid identifiers.
	 */
	private static final String VERSION_1_5="1.5";
	
	
	/*
	 * A map to hold the previously generated Java identifiers for a specific
	 * EObject.
	 */
	private Map<EObject,String> globalNameMap=new HashMap<EObject,String>();
	
	/*
	 * A map to hold the previously generated fully qualified names for a specific
	 * EObject.
	 */
	private Map<EObject,String> fullyQualifiedNameMap=new HashMap<EObject,String>();
		
	/**
	 * A new instance starts with all counters at zero and both maps empty. Identifiers depend on
	 * the order in which elements are first asked for: asking for the same model in another order
	 * can give other fallback numbers and other collision suffixes.
	 */
	public JavaNameSpace() {
	}

	/**
	 * Get the raw Java name for this {@link ContextType}.
	 */
	private String getRawContextJavaName(ContextType context) {
		// Context kinds other than monitoring and KPI contexts yield null. Callers concatenate the
		// result as it is.
		String ret=null;
		if ( context instanceof MonitoringContextType ) {
			ret=getRawMCJavaName((MonitoringContextType)context);
		} else {
			if ( context instanceof KPIContextType ) {
				ret=getRawKCJavaName((KPIContextType)context);
			} else {
				// unknown context type
			}
		}
		return ret;
	}// END <getRawContextJavaName>
	
	/**
	 * Get the Java name for this monitoring context.
	 * 
	 * @param monitoringContext the monitoring context in queston.
	 * @return the Java name this context.
	 */
	public String getRawMCJavaName(MonitoringContextType monitoringContext) {
		// Only monitoring-context names are checked with classname set to true. Such a name is
		// rejected on any case-insensitive match anywhere in the namespace, not just in its own
		// context, because it becomes part of the generated class names below.
		return getJavaIdentifier(monitoringContext,"MonitoringContext",monitoringContextCounter++, true);	
	} // END <getRawMCJavaName>
	
	/**
	 * Get the Java base bean class for this {@link MonitoringContextType}.
	 */
	public String getMCBeanClassname(MonitoringContextType mc) {
		StringBuilder name=new StringBuilder();
		name.append("BaseBean");
		name.append(getRawMCJavaName(mc));
		return name.toString();
	}// END <getMCBeanClassname>

	/**
	 * Get the Java event interface class for this {@link MonitoringContextType}.
	 */
	public String getMCInterfaceClassname(MonitoringContextType mc) {
		StringBuilder name=new StringBuilder();
		name.append("Base");
		name.append(getRawMCJavaName(mc));
		return name.toString();
	}// END <getMCInterfaceClassname>
	
	/**
	 * Get the Java event entry class for this {@link MonitoringContextType}.
	 */
	public String getMCEventEntryClassname(MonitoringContextType mc) {
		StringBuilder name=new StringBuilder();
		name.append("BaseEventEntry");
		name.append(getRawMCJavaName(mc));
		return name.toString();
	}// END <getMCEventEntryClassname>

	/**
	 * Get the name of the method that returns the collection of non terminated
	 * instances of the given {@link MonitoringContextType}.
	 * 
	 */
	public String getMCNonTerminatedChildGetterName(MonitoringContextType mc) {
		StringBuilder name=new StringBuilder();
		name.append("getNonTerminatedMCIs_");
		name.append(getRawMCJavaName(mc));
    	return  name.toString();
	}// END <getMCNonTerminatedChildGetterName>
	
	/**
	 * Get the name of the  method that returns the value of the parent {@link MonitoringContextType}.
	 * 
	 * Monitoing contexts are nested within other monitoring contexts. The root level one has no
	 * parent. All others do. 
	 * 
	 */
	public String getMCParentGetterName(MonitoringContextType mc) {
    	// The name is the same for every context; the argument does not change it.
    	return  "getParentMC";
	}// END <getMCParentGetterName>
	/**
	 * Get the Java name for this KPI context.
	 * 
	 * @param kpiContext the KPI context in queston.
	 * @return the Java name this context.
	 */
	public String getRawKCJavaName(KPIContextType kpiContext) {
		// KPI-context names use the context-scoped check, so a clash counts only against names in
		// the same owning context.
		return getJavaIdentifier(kpiContext,"KPIContext",kpiContextCounter++);	
	} // END <getRawKCJavaName>
	
	/**
	 * Get the Java base bean class for this {@link KPIContextType}.
	 */
	public String getKCBeanClassname(KPIContextType kc) {
		StringBuilder name=new StringBuilder();
		name.append("BaseBean");
		name.append(getRawKCJavaName(kc));
		return name.toString();
	}// END <getKCBeanClassname>
	
	/**
	 * Get the Java event interface class for this {@link KPIContextType}.
	 */
	public String getKCInterfaceClassname(KPIContextType kc) {
		StringBuilder name=new StringBuilder();
		name.append("Base");
		name.append(getRawKCJavaName(kc));
		return name.toString();
	}// END <getKCInterfaceClassname>
	
	/**
	 * Get the Java event entry class for this {@link KPIContextType}.
	 */
	public String getKCEventEntryClassname(KPIContextType kc) {
		StringBuilder name=new StringBuilder();
		name.append("BaseEventEntry");
		name.append(getRawKCJavaName(kc));
		return name.toString();
	}// END <getKCEventEntryClassname>
	
	/**
	 * Get the Java base bean class for this {@link ContextType}.
	 */
	public String getContextBeanClassname(ContextType context) {
		String ret=null;
		if ( context instanceof MonitoringContextType ) {
			ret=getMCBeanClassname((MonitoringContextType)context);
		} else {
			if ( context instanceof KPIContextType ) {
				ret=getKCBeanClassname((KPIContextType)context);
			} else {
				// unknown context type
			}
		}
		return ret;
	}// END <getContextBeanClassname>
	
	/**
	 * Get the Java event interface class for this {@link ContextType}.
	 */
	public String getContextInterfaceClassname(ContextType context) {
		String ret=null;
		if ( context instanceof MonitoringContextType ) {
			ret=getMCInterfaceClassname((MonitoringContextType)context);
		} else {
			if ( context instanceof KPIContextType ) {
				ret=getKCInterfaceClassname((KPIContextType)context);
			} else {
				// unknown context type
			}
		}
		return ret;
	}// END <getContextInterfaceClassname>

	/**
	 * Get the Java name of the {@link KPIType}.
	 */
	private String getRawKPIJavaName(KPIType kpi) {
		return getJavaIdentifier(kpi,"KPI",kpiCounter++);
	}// END <getRawKPIJavaName>
	
	/**
	 * Get the name of the {@link KPIType} getter to get to the
	 * value.
	 */
	public String getKPIGetterName(KPIType kpi) {
		StringBuilder getterName=new StringBuilder();
		getterName.append("get");
		getterName.append(getRawKPIJavaName(kpi));
		return getterName.toString();
	}// END <getKPIGetterName>
	
	/**
     * Get the name of the method that refreshes the {@link KPIType}
     * value.
     */
    public String getKPIRefresherName(KPIType kpi) {
        StringBuilder refresherName=new StringBuilder();
        refresherName.append("refresh");         
        refresherName.append(getRawKPIJavaName(kpi));
        return refresherName.toString();
    }// END <getKPIRefresherName>
    
    /**
     * Get the name of the bean holding the {@link KPIType}.
     */
    public String getKpiBeanName(KPIType kpi) {
        StringBuilder beanName=new StringBuilder();
        beanName.append(getRawKPIJavaName(kpi));
        beanName.append("KpiBean");
        return beanName.toString();
    }// END <getKpiBeanName>
	
	/**
	 * Get the raw Java name of the {@link RangeType} in this {@link KPIType}.
	 */
	private String getRawKPIRangeJavaName(RangeType range) {

		return getJavaIdentifier(range,"KPIRange",rangeCounter++);
	}// END <getRawKPIRangeJavaName>

	/**
	 * Get the raw Java name of the {@link StartValueNamedElementType} in this 
	 * {@link RangeType}.
	 */
	private String getRawKPIRangeStartValueJavaName(StartValueNamedElementType startValue){
		return getJavaIdentifier(startValue,"KPIRangeStartValue",rangeStartCounter++);
	}// END <getRawKPIRangeStartValueJavaName>

	/**
	 * Get the name of the private method implementation for the {@link StartValueNamedElementType}
	 * of this {@link RangeType} in the subclass generation template.
	 */
	public String getKPIRangeStartValueGetterName(StartValueNamedElementType startValue){
		// Both lookups expect the start value to sit under a KPI and a range. Raw names Sales, Low
		// and Min give "getSales_Low_Min".
		KPIType kpi=ModelUtil.getOwningKPI(startValue);
		RangeType range=ModelUtil.getOwningRange(startValue);
		StringBuilder getterName=new StringBuilder();
		getterName.append("get");
		// This also assigns identifiers to the KPI and the range if they had none yet, and it uses
		// up a value of each of their counters.
		getterName.append(getRawKPIJavaName(kpi));
		getterName.append("_");
		getterName.append(getRawKPIRangeJavaName(range));
		getterName.append("_");
		getterName.append(getRawKPIRangeStartValueJavaName(startValue));
		return getterName.toString();
	}// END <getKPIRangeStartValueGetterName>
	
	
	/**
	 * Get the raw Java name of the {@link EndValueNamedElementType} in this 
	 * {@link RangeType}.
	 */
	private String getRawKPIRangeEndValueJavaName(EndValueNamedElementType endValue){
		return getJavaIdentifier(endValue,"KPIRangeEndValue",rangeEndCounter++);
	}// END <getRawKPIRangeEndValueJavaName>

	/**
	 * Get the name of the private method implementation for the {@link EndValueNamedElementType}
	 * of this {@link RangeType} in the subclass generation template.
	 */
	public String getKPIRangeEndValueGetterName(EndValueNamedElementType endValue){
		// Same layout as the start-value getter: "get" plus the KPI, range and end-value raw names
		// joined by single underscores.
		KPIType kpi=ModelUtil.getOwningKPI(endValue);
		RangeType range=ModelUtil.getOwningRange(endValue);
		StringBuilder getterName=new StringBuilder();
		getterName.append("get");
		getterName.append(getRawKPIJavaName(kpi));
		getterName.append("_");
		getterName.append(getRawKPIRangeJavaName(range));
		getterName.append("_");
		getterName.append(getRawKPIRangeEndValueJavaName(endValue));
		return getterName.toString();
	}// END <getKPIRangeEndValueGetterName>
	
	
	/**
	 * Get the raw Java name of the {@link TargetValueType} in this 
	 * {@link KPIType}.
	 */
	private String getRawKPITargetValueJavaName(TargetValueType target){
		return getJavaIdentifier(target,"KPITargetValue",targetCounter++);
	}// END <getRawKPITargetValueJavaName>

	/**
	 * Get the name of the private method implementation for the {@link TargetValueType}
	 * of this {@link KPIType} in the subclass generation template.
	 */
	public String getKPITargetValueGetterName(TargetValueType target){
		// Only two parts here. Raw names Sales and Goal give "getSales_Goal".
		KPIType kpi=ModelUtil.getOwningKPI(target);
		StringBuilder getterName=new StringBuilder();
		getterName.append("get");
		getterName.append(getRawKPIJavaName(kpi));
		getterName.append("_");
		getterName.append(getRawKPITargetValueJavaName(target));
		return getterName.toString();
	}// END <getKPITargetValueGetterName>
	

	/**
	 * Get the Java name of the {@link MapType}.
	 */
	private String getRawMapJavaName(MapType map) {
		return getJavaIdentifier(map,"Map",mapCounter++);
	}// END <getRawMapJavaName>
	
	/**
	 * Get the name of the map method.
	 */
	public String getMapMethodName(MapType map) {
		return "fireMap"+getRawMapJavaName(map);
	}// END <getMapMethodName>

	/**
	 * Get the name of the method that fires the map for each child instance.
	 */
	public String getTriggerImplicitMapName(MapType map) {
		return "fireImplicitMap"+getRawMapJavaName(map);
	}
	
	/**
	 * Get the Java name of the {@link MetricType}.
	 */
	private String getRawMetricJavaName(MetricType metric) {
		return getJavaIdentifier(metric,"Metric",metricCounter++);
	}// END <getRawMetricJavaName>
	
	/**
	 * Get the name of the getter to get a metric's value.
	 */
	public String getMetricGetterName(MetricType metric) {
		// The getter, setter and creator of one metric share the same raw name. Only the leading
		// verb differs.
		return "get"+getRawMetricJavaName(metric);
	}// END <getMetricGetterName>
	
	/**
	 * Get the name of the setter to set a metric's value.
	 */
	public String getMetricSetterName(MetricType metric) {
		return "set"+getRawMetricJavaName(metric);
	}// END <getMetricSetterName>
	
	/**
	 * Get the name of the creator method to create a metric's value.
	 */
	public String getMetricCreaterName(MetricType metric) {
		return "create"+getRawMetricJavaName(metric);
	}// END <getMetricCreaterName>
	
	/**
	 * Get the Java name of the {@link CounterType}.
	 */
	private String getRawCounterJavaName(CounterType counter) {
		return getJavaIdentifier(counter,"Counter",counterCounter++);
	}// END <getRawCounterJavaName>
	
	/**
	 * Get the name of the getter to get a counter's value.
	 */
	public String getCounterGetterName(CounterType counter) {
		return "get"+getRawCounterJavaName(counter);
	}// END <getCounterGetterName>
	
	/**
	 * Get the name of the setter to set a counter's value.
	 */
	public String getCounterSetterName(CounterType counter) {
		return "set"+getRawCounterJavaName(counter);
	}// END <getCounterSetterName>
	
	/**
	 * Get the name of the creator method to create a counter's value.
	 */
	public String getCounterCreaterName(CounterType counter) {
		return "create"+getRawCounterJavaName(counter);
	}// END <getCounterCreaterName>
	
	/**
	 * Get the name of the method to increment a counter.
	 */
	public String getCounterIncrementName(CounterType counter) {
		return "increment"+getRawCounterJavaName(counter);
	}// END <getCounterIncrementName>
	
	/**
	 * Get the name of the method to decrement a counter.
	 */
	public String getCounterDecrementName(CounterType counter) {
		return "decrement"+getRawCounterJavaName(counter);
	}// END <getCounterDecrementName>
	
	/**
	 * Get the name of the method to reset a counter.
	 */
	public String getCounterResetName(CounterType counter) {
		return "reset"+getRawCounterJavaName(counter);
	}// END <getCounterResetName>
	
	
	/**
	 * Get the Java name of this event.
	 */
	public String getRawInboundEventName(InboundEventType inboundEvent) {
		return getJavaIdentifier(inboundEvent,"InboundEvent",inboundEventCounter++);
	}// END <getRawInboundEventName>

	/**
	 * Get the fully qualified name of this {@link ContextType}.
	 * 
	 * A fully qualified name is made of tokens. The name of the context
	 * in question is one token, and each enclosing {@link ContextType} adds
	 * one more. The outermost context is the left most token and the context
	 * in question the right most one. Tokens are separated by a double
	 * underscore. If the name is already taken, "_" and a number are appended.
	 * 
	 * For example, ContextA-->ContextB-->ContextC would generate a fully
	 * qualified name called
	 * <p>
	 * ContextA__ContextB__ContextC
	 * 
	 */
	public String getFullyQualifiedContextName(ContextType context) {
		// Qualified names are cached apart from globalNameMap. Contexts and inbound events share
		// this map, so their qualified names are checked against one another.
		String ret=fullyQualifiedNameMap.get(context);
		if ( null==ret ) {
			// first time we see this context
			// stack tokens until I see no more ContextTypes
			Stack<String> ids=new Stack<String>();
			ids.push(getRawContextJavaName(context));
			EObject ancestor=context.eContainer();
			// The walk stops at the first container that is not a ContextType. The stack reverses
			// the order, so the outermost context comes out first. A inside B inside C would come
			// out as C__B__A.
			while ( ancestor!=null&&ancestor instanceof ContextType ) {
				ids.push(getRawContextJavaName((ContextType)ancestor));
				ancestor=ancestor.eContainer();
			}// END <while there is another parent context>
			
			// A single token gets no "__".
			ret="";
			while ( !ids.isEmpty() ) {
				ret+=ids.pop();
				if ( !ids.isEmpty() ) {
					ret+="__";
				}
			}// END <pop and append the token, adding the token delim>
			
			// check for collision!
			String unspunName=ret;
			int spinCount=0;
			// containsValue scans every value and compares exactly, with case. The first retry
			// adds "_0": if "A__B" is taken the result is "A__B_0", then "A__B_1".
			while ( fullyQualifiedNameMap.containsValue(ret) ) {
					ret=unspunName+"_"+spinCount;
					spinCount++;
			}// END <while there is a name colision>
			// Only a name that passed the collision loop is stored, so later lookups of this
			// context always return it.
			fullyQualifiedNameMap.put(context, ret);
		}// END <first time>
		return ret;	
	}// END <getFullyQualifiedContextName>
	
	/**
	 * Get the constant name of this {@link ContextType}.
	 * 
	 * The constant name of a context is the upper case form of the
	 * name {@link #getFullyQualifiedContextName(ContextType)} returns.
	 * For example, ContextA would be CONTEXTA.
	 * 
	 * 
	 */
	public String getContextConstantName(ContextType context) {
		String ret=getFullyQualifiedContextName(context);
		// Uses the JVM default locale for upper-casing.
		ret=ret.toUpperCase();
		return ret;
	}// END <getContextConstantName>
	
	/**
	 * Gernerate a fully qualified entry name for this {@link InboundEventType}
	 * in this context. 
	 * <p>
	 * A name of the tokens for the enclosing contexts plus the name of this event.
	 */
	public String getFullyQualifiedInboundEventEntryName(InboundEventType inboundEvent) {
		String ret=fullyQualifiedNameMap.get(inboundEvent);
		if ( null==ret ) {
			// first time we see this event
			// stack tokens until I see no more ContextTypes
			Stack<String> ids=new Stack<String>();
			// The event is the innermost token. Its enclosing contexts are pushed after it, so
			// they come out first.
			ids.push(getRawInboundEventName(inboundEvent));
			EObject ancestor=inboundEvent.eContainer();
			while ( ancestor!=null&&ancestor instanceof ContextType ) {
				ids.push(getRawContextJavaName((ContextType)ancestor));
				ancestor=ancestor.eContainer();
			}// END <while there is another parent context>
			
			ret="";
			while ( !ids.isEmpty() ) {
				ret+=ids.pop();
				if ( !ids.isEmpty() ) {
					ret+="__";
				}
			}// END <pop and append the token, adding the token delim>
			
			// check for collision!
			String unspunName=ret;
			int spinCount=0;
			while ( fullyQualifiedNameMap.containsValue(ret) ) {
					ret=unspunName+"_"+spinCount;
					spinCount++;
			}// END <while there is a name colision>
			fullyQualifiedNameMap.put(inboundEvent, ret);
		}// END <first time>
		return ret;		
	}// END <getFullyQualifiedInboundEventEntryName>
	
	/**
	 * Get the constant name of this inbound event in its context.
	 * 
	 * The upper case form of the name
	 * {@link #getFullyQualifiedInboundEventEntryName(InboundEventType)} returns.
	 * 
	 * 
	 */
	public String getInboundEventConstantName(InboundEventType inboundEvent) {
			String ret=getFullyQualifiedInboundEventEntryName(inboundEvent);
			// Uses the JVM default locale, like the context constants.
			ret=ret.toUpperCase();
			return ret;
	}// END <getInboundEventConstantName>
	
	/**
	 * Get the name of the {@link InboundEventType} entry method.
	 */
	public String getInboundEventEntryMethodName(InboundEventType inboundEvent) {
		return "on"+getRawInboundEventName(inboundEvent);
	}// END <getInboundEventEntryMethodName>
	
	/**
	 * Get the name of the method used to handle an {@link InboundEventType}.
	 */
	public String getInboundEventHandleMethodName(InboundEventType inboundEvent) {
		return "handle"+getRawInboundEventName(inboundEvent);
	}// END <getInboundEventHandleMethodName>
	
	/**
	 * Get the name of the method used to query an {@link InboundEventType}.
	 */
	public String getInboundEventQueryMethodName(InboundEventType inboundEvent) {
		return "query"+getRawInboundEventName(inboundEvent);
	}// END <getInboundEventQueryMethodName>
	
	/**
	 * Get the name of the method used to create an {@link InboundEventType}.
	 */
	public String getInboundEventCreateMethodName(InboundEventType inboundEvent) {
		return "create"+getRawInboundEventName(inboundEvent);
	}// END <getInboundEventCreateMethodName>
	
	/**
	 * Get the name of the method used to get the keys used by triggers on this event.
	 * 
	 */
	public String getInboundEventTriggerKeysMethodName(InboundEventType inboundEvent) {
		return "triggerKeys"+getRawInboundEventName(inboundEvent);
	}// END <getInboundEventTriggerKeysMethodName>
	/**
	 * Get the raw Java name of the {@link TriggerType}.
	 */
	private String getRawTriggerJavaName(TriggerType trigger) {
		return getJavaIdentifier(trigger,"Trigger",triggerCounter++);
	}// END <getRawTriggerJavaName>
	
	/**
	 * Get the constant version of the Java name of the {@link TriggerType}.
	 */
	public String getTriggerConstantName(TriggerType trigger) {
		String ret=getRawTriggerJavaName(trigger);
		ret=ret.toUpperCase();
		return ret;
	}// END <getTriggerConstantName>
	
	/**
	 * Get the name of the method used by the implemetnation class
	 * to evalutate a trigger's gating condition.
	 */
	public String getTriggerGatingName(TriggerType trigger) {
		return "evaluteGatingCondition"+getRawTriggerJavaName(trigger);
	} // END <getTriggerGatingName>

	/**
	 * Get the name of the method used by the implemetnation class
	 * to fire a trigger.
	 */
	public String getTriggerMethodName(TriggerType trigger) {
		return "trigger"+getRawTriggerJavaName(trigger);
	} // END <getTriggerMethodName>
	
	/**
	 * Get the name of the getter method of the  last evaluation time instance variable on the KC.
	 */
	public String getTriggerLastEvaluationGetterName(TriggerType trigger) {
		return "getLastEvaluation"+getRawTriggerJavaName(trigger);
	}// END <getTriggerLastEvaluationGetterName>
	
	/**
     * Get the name of the setter method of the last evaluation time instance variable on the KC.
     */
    public String getTriggerLastEvaluationSetterName(TriggerType trigger) {
        return "setLastEvaluation"+getRawTriggerJavaName(trigger);
    }// END <getTriggerLastEvaluationSetterName>
	
    
    /**
     * Get the name of the creater method of the last evaluation time instance variable on the KC.
     */
    public String getTriggerLastEvaluationCreaterName(TriggerType trigger) {
        return "createLastEvaluation"+getRawTriggerJavaName(trigger);
    }// END <getTriggerLastEvaluationCreaterName>
    
    
	/**
	 * Get the name of the last evaluation time instance variable on the KC.
	 */
	public String getTriggerLastEvaluationKCInstanceVariableName(TriggerType trigger) {
		return "lastEvaluation"+getRawTriggerJavaName(trigger);
	}// END <getTriggerLastEvaluationKCInstanceVariableName>

	/**
	 * Get the name of the next evaluation time getter on the KC instance.
	 */
	public String getTriggerNextEvaluationTimeGetterName(TimeIntervalsType evaluationTime) {
        // The container must be a TriggerType or the cast throws ClassCastException. The number is
        // the 1-based position in the trigger's evaluation-time list and is written straight
        // before the raw trigger name, with no separator. The second entry of trigger Daily gives
        // "getNextEvalTime_2Daily". An entry missing from the list gives 0.
        TriggerType trigger=(TriggerType)evaluationTime.eContainer();
        StringBuffer buffer=new StringBuffer("getNextEvalTime_");
        buffer.append(trigger.getEvaluationTime().indexOf(evaluationTime)+1);
        buffer.append(getRawTriggerJavaName((TriggerType)evaluationTime.eContainer()));
        return buffer.toString();
	}// END <getTriggerNextEvaluationTimeGetterName>
	   
    /**
     * Get the name of the next evaluation time setter.
     */
    public String getTriggerNextEvaluationTimeSetterName(TimeIntervalsType evaluationTime) {
        TriggerType trigger=(TriggerType)evaluationTime.eContainer();
        StringBuffer buffer=new StringBuffer("setNextEvalTime_");
        buffer.append(trigger.getEvaluationTime().indexOf(evaluationTime)+1);
        buffer.append(getRawTriggerJavaName(trigger));
        return buffer.toString();
    }// END <getTriggerNextEvaluationTimeSetterName>
    
    /**
     * Get the name of the next evaluation time creater method.
     */
    public String getTriggerNextEvaluationTimeCreaterName(TimeIntervalsType evaluationTime) {
        TriggerType trigger=(TriggerType)evaluationTime.eContainer();
        StringBuffer buffer=new StringBuffer("createNextEvalTime_");
        buffer.append(trigger.getEvaluationTime().indexOf(evaluationTime)+1);
        buffer.append(getRawTriggerJavaName(trigger));
        return buffer.toString();
    }// END <getTriggerNextEvaluationTimeCreaterName>

    /**
     * Get the name of the next evaluation time event entry name.
     */
    public String getTriggerNextEvaluationTimeEntryName(TimeIntervalsType evaluationTime) {
        TriggerType trigger=(TriggerType)evaluationTime.eContainer();
        StringBuffer buffer=new StringBuffer("onNextEvalTime_");
        buffer.append(trigger.getEvaluationTime().indexOf(evaluationTime)+1);
        buffer.append(getRawTriggerJavaName(trigger));
        return buffer.toString();
    }// END <getTriggerNextEvaluationTimeEntryName>
    
    /**
     * Get the name of the evaluation date/time setter.
     */
    public String getTriggerEvalAtDateTimeSetterName(ExpressionSpecificationType dateTimeExpression) {
        TriggerType trigger=(TriggerType)dateTimeExpression.eContainer();
        StringBuffer buffer=new StringBuffer("setEvalAtDateTime_");
        // Numbered by 1-based position in the trigger's evaluate-at-date-time list. The first
        // entry of trigger Daily gives "setEvalAtDateTime_1Daily".
        buffer.append(trigger.getEvaluateAtDateTime().indexOf(dateTimeExpression)+1);
        buffer.append(getRawTriggerJavaName(trigger));
        return buffer.toString();
    }// END <getTriggerEvalAtDateTimeSetterName>
    
    /**
     * Get the name of the evaluation date/time getter.
     */
    public String getTriggerEvalAtDateTimeGetterName(ExpressionSpecificationType dateTimeExpression) {
        TriggerType trigger=(TriggerType)dateTimeExpression.eContainer();
        StringBuffer buffer=new StringBuffer("getEvalAtDateTime_");
        buffer.append(trigger.getEvaluateAtDateTime().indexOf(dateTimeExpression)+1);
        buffer.append(getRawTriggerJavaName(trigger));
        return buffer.toString();
    }// END <getTriggerEvalAtDateTimeGetterName>
    
    /**
     * Get the name of the evaluation date/time creater method.
     */
    public String getTriggerEvalAtDateTimeCreaterName(ExpressionSpecificationType dateTimeExpression) {
        TriggerType trigger=(TriggerType)dateTimeExpression.eContainer();
        StringBuffer buffer=new StringBuffer("createEvalAtDateTime_");
        buffer.append(trigger.getEvaluateAtDateTime().indexOf(dateTimeExpression)+1);
        buffer.append(getRawTriggerJavaName(trigger));
        return buffer.toString();
    }// END <getTriggerEvalAtDateTimeCreaterName>
    
    /**
     * Get the name of the evaluation date/time event entry name.
     */
    public String getTriggerEvalAtDateTimeEntryName(ExpressionSpecificationType dateTimeExpression) {
        TriggerType trigger=(TriggerType)dateTimeExpression.eContainer();
        StringBuffer buffer=new StringBuffer("onEvalAtDateTime_");
        buffer.append(trigger.getEvaluateAtDateTime().indexOf(dateTimeExpression)+1);
        buffer.append(getRawTriggerJavaName(trigger));
        return buffer.toString();
    }// END <getTriggerEvalAtDateTimeEntryName>
    
    /**
     * Get the name of the time-each-day getter.
     */
    public String getTriggerEvalAtTimeEachDayGetterName(ValueSpecificationType timeExpression) {
        TriggerType trigger=(TriggerType)timeExpression.eContainer();
        StringBuffer buffer=new StringBuffer("getEvalAtTimeEachDay_");
        // Numbered by 1-based position in the trigger's evaluate-at-time-each-day list, followed
        // directly by the raw trigger name.
        buffer.append(trigger.getEvaluateAtTimeEachDay().indexOf(timeExpression)+1);
        buffer.append(getRawTriggerJavaName(trigger));
        return buffer.toString();
    }// END <getTriggerEvalAtTimeEachDayGetterName>
    
    /**
     * Get the name of the time-each-day setter.
     */
    public String getTriggerEvalAtTimeEachDaySetterName(ValueSpecificationType timeExpression) {
        TriggerType trigger=(TriggerType)timeExpression.eContainer();
        StringBuffer buffer=new StringBuffer("setEvalAtTimeEachDay_");
        buffer.append(trigger.getEvaluateAtTimeEachDay().indexOf(timeExpression)+1);
        buffer.append(getRawTriggerJavaName(trigger));
        return buffer.toString();
    }// END <getTriggerEvalAtTimeEachDaySetterName>
    
    /**
     * Get the name of the time-each-day creater method.
     */
    public String getTriggerEvalAtTimeEachDayCreaterName(ValueSpecificationType timeExpression) {
        TriggerType trigger=(TriggerType)timeExpression.eContainer();
        StringBuffer buffer=new StringBuffer("createEvalAtTimeEachDay_");
        buffer.append(trigger.getEvaluateAtTimeEachDay().indexOf(timeExpression)+1);
        buffer.append(getRawTriggerJavaName(trigger));
        return buffer.toString();
    }// END <getTriggerEvalAtTimeEachDayCreaterName>
    
    
    /**
     * Get the name of the time-each-day event entry name.
     */
    public String getTriggerEvalAtTimeEachDayEntryName(ValueSpecificationType timeExpression) {
        TriggerType trigger=(TriggerType)timeExpression.eContainer();
        StringBuffer buffer=new StringBuffer("onEvalAtTimeEachDay_");
        buffer.append(trigger.getEvaluateAtTimeEachDay().indexOf(timeExpression)+1);
        buffer.append(getRawTriggerJavaName(trigger));
        return buffer.toString();
    }// END <getTriggerEvalAtTimeEachDayEntryName>
    
    
    /**
	 * Get the name of the next evaluation time instance variable on the KC.
	 */
	public String getTriggerNextEvaluationTimeKCInstanceVariableName(TimeIntervalsType evaluationTime) {
        TriggerType trigger=(TriggerType)evaluationTime.eContainer();
		StringBuffer buffer=new StringBuffer("nextEvalTime_");
		// Must match the numbering of the next-evaluation-time getter and setter for the same
		// entry, since all of them are built from the same list position.
		buffer.append(trigger.getEvaluationTime().indexOf(evaluationTime)+1);
		buffer.append(getRawTriggerJavaName((TriggerType)evaluationTime.eContainer()));
		return buffer.toString();
	}// END <getTriggerNextEvaluationTimeKCInstanceVariableName>

	/**
	 * Get the Java class name of the {@link StopwatchType} (raw).
	 */
	private String getRawStopwatchJavaName(StopwatchType stopwatch) {
		return getJavaIdentifier(stopwatch,"Stopwatch",stopwatchCounter++);
	}// END <getRawStopwatchJavaName>
	
	/**
	 * Get the name of the method to start a stopwatch.
	 */
	public String getStopwatchStartName(StopwatchType stopwatch) {
		return "start"+getRawStopwatchJavaName(stopwatch);
	}// END <getStopwatchStartName>
	
	/**
	 * Get the name of the method to stop a stopwatch.
	 */
	public String getStopwatchStopName(StopwatchType stopwatch) {
		return "stop"+getRawStopwatchJavaName(stopwatch);
	}// END <getStopwatchStopName>
	
	/**
	 * Get the name of the method to reset a stopwatch.
	 */
	public String getStopwatchResetName(StopwatchType stopwatch) {
		return "reset"+getRawStopwatchJavaName(stopwatch);
	}// END <getStopwatchResetName>
	
	/**
	 * Get the name of the method to terminate a stopwatch.
	 */
	public String getStopwatchTerminateName(StopwatchType stopwatch) {
		return "terminate"+getRawStopwatchJavaName(stopwatch);
	}// END <getStopwatchTerminateName>
	
	/**
	 * Get the name of the method to get the current value of a stopwatch.
	 */
	public String getStopwatchGetterName(StopwatchType stopwatch) {
		return "get"+getRawStopwatchJavaName(stopwatch);
	}// END <getStopwatchGetterName>
	
	/**
	 * Get the name of the method to set the current value of a stopwatch.
	 */
	public String getStopwatchSetterName(StopwatchType stopwatch) {
		return "set"+getRawStopwatchJavaName(stopwatch);
	}// END <getStopwatchSetterName>
	
	/**
	 * Get the name of the method to create the current value of a stopwatch.
	 */
	public String getStopwatchCreaterName(StopwatchType stopwatch) {
		return "create"+getRawStopwatchJavaName(stopwatch);
	}// END <getStopwatchCreaterName>
	
	/**
	 * Get the name of the getter of a stopwatch's last started time.
	 */
	public String getStopwatchLastStartedGetterName(StopwatchType stopwatch) {
		return "getLastStarted"+getRawStopwatchJavaName(stopwatch);
	}// END <getStopwatchLastStartedGetterName>
	
	/**
	 * Get the name of the setter of a stopwatch's last started time.
	 */
	public String getStopwatchLastStartedSetterName(StopwatchType stopwatch) {
		return "setLastStarted"+getRawStopwatchJavaName(stopwatch);
	}// END <getStopwatchLastStartedSetterName>
	
	/**
	 * Get the name of the creater of a stopwatch's last started time.
	 */
	public String getStopwatchLastStartedCreaterName(StopwatchType stopwatch) {
		return "createLastStarted"+getRawStopwatchJavaName(stopwatch);
	}// END <getStopwatchLastStartedCreaterName>
	
	/**
	 * Get the name of the getter of a stopwatch's accumulated time.
	 */
	public String getStopwatchAccumulatedGetterName(StopwatchType stopwatch) {
		return "getAccumulated"+getRawStopwatchJavaName(stopwatch);
	}// END <getStopwatchAccumulatedGetterName>
	
	/**
	 * Get the name of the setter of a stopwatch's accumulated time.
	 */
	public String getStopwatchAccumulatedSetterName(StopwatchType stopwatch) {
		return "setAccumulated"+getRawStopwatchJavaName(stopwatch);
	}// END <getStopwatchAccumulatedSetterName>
	
	/**
	 * Get the name of the creater of a stopwatch's accumulated time.
	 */
	public String getStopwatchAccumulatedCreaterName(StopwatchType stopwatch) {
		return "createAccumulated"+getRawStopwatchJavaName(stopwatch);
	}// END <getStopwatchAccumulatedCreaterName>
	
	/**
	 * Get the name of the number of stop watch accumulator getter.
	 */
	public String getStopwatchNumAccumulatorsGetterName(StopwatchType stopwatch) {
		return "getCounter"+getRawStopwatchJavaName(stopwatch);
	}// END <getStopwatchNumAccumulatorsGetterName>
	
	/**
	 * Get the name of the number of stop watch accumulator setter.
	 */
	public String getStopwatchNumAccumulatorsSetterName(StopwatchType stopwatch) {
		return "setCounter"+getRawStopwatchJavaName(stopwatch);
	}// END <getStopwatchNumAccumulatorsSetterName>
	
	/**
	 * Get the name of the number of stop watch accumulator creater.
	 */
	public String getStopwatchNumAccumulatorsCreaterName(StopwatchType stopwatch) {
		return "createCounter"+getRawStopwatchJavaName(stopwatch);
	}// END <getStopwatchNumAccumulatorsCreaterName>
	
	
	/**
	 * Get a Java identifer, based on the user name, if avaiable, or propose a name based
	 * on the type of model element and a counter. Keep track of the names to insure uniqueness.
	 * 
	 * @param key - the model element in question
	 * @param prefix - a pefix for a propose name - one that relates to the model element type
	 * @param counter - 0-based incrementing counter, 1 per model element type.
	 */
	private String getJavaIdentifier(EObject key, final String prefix, long counter) {
		return getJavaIdentifier(key,prefix,counter,false);
	}// END <getJavaIdentifier>
	
	/**
	 * Get a Java identifer, based on the user name, if avaiable, or propose a name based
	 * on the type of model element and a counter. Keep track of the names to insure uniqueness.
	 * 
	 * @param key - the model element in question
	 * @param prefix - a pefix for a propose name - one that relates to the model element type
	 * @param counter - 0-based incrementing counter, 1 per model element type.
	 * @param classname - if true, this name is to be used for a class name, so case matters
	 * 
	 */
	private String getJavaIdentifier(EObject key, 
											  		 final String prefix, 
											  		 long counter,
											  		 boolean classname) {
		// A cache hit returns at once and ignores prefix, counter and classname. The counter
		// parameter is a copy, so the increments below never reach the caller's field.
		String existingIdentifier=globalNameMap.get(key);
		if ( existingIdentifier!=null )return existingIdentifier;
		
		boolean counterAdded=false;
		// make a name using a prefix.
		String newJavaName=null;
		if ( key instanceof NamedElementType ) {
		    // The name is taken from the element's id.
		    String displayName=((NamedElementType)key).getId();
            String displayNameAsUSASCII=null;
            try {
                // Transliteration errors fall back to the untouched id. The stripping step below
                // still removes what cannot appear in an identifier.
                displayNameAsUSASCII=transliterator.transliterate(displayName);
            } catch (IllegalArgumentException iae) {
                // for invalid character data
                displayNameAsUSASCII=displayName;
            }
            // drop anything that is not a plain identifier character
		    displayNameAsUSASCII=stripGlobalizedChars(displayNameAsUSASCII);
		    // An id that strips down to nothing, such as one made only of punctuation or of
		    // letters the transliterator left outside ASCII, falls back to the prefix and counter.
		    if ( displayNameAsUSASCII!=null&&displayNameAsUSASCII.length()!=0 ) {
		        // force the name to start with a capital letter
	                if ( Character.isLowerCase(displayNameAsUSASCII.charAt(0)) ) {
		                // Only a lowercase first letter is changed. A leading digit or underscore
		                // is kept.
		                displayNameAsUSASCII=Character.toUpperCase(displayNameAsUSASCII.charAt(0))+displayNameAsUSASCII.substring(1);
		            }
		        newJavaName=displayNameAsUSASCII;
		        // A name starting with a digit, such as "1stQuarter", fails here. Only ERROR
		        // severity triggers the fallback; warnings are accepted.
		        IStatus status=JavaConventions.validateIdentifier(newJavaName,VERSION_1_5,VERSION_1_5);
		        if ( status.getSeverity()==IStatus.ERROR ) {
		            // With prefix Metric and counter 3 this gives "Metric_3". The local counter
		            // moves past 3, so a collision suffix below never reuses it.
		            newJavaName=prefix+"_"+counter;
		            counterAdded=true;
		            counter++;
		        }
		    } else {
		        newJavaName=prefix+"_"+counter;
		        counterAdded=true;
		        counter++;
		    }		    
		} else {
	        newJavaName=prefix+"_"+counter;
	        counterAdded=true;
	        counter++;
		}// END <make a name using a prefix>

		// The type tag is added before the uniqueness check. Elements whose kinds get different
		// tags can therefore share a base name without clashing.
		newJavaName=prependTypeSuffix(key,newJavaName);
		// The loop ends because every round tries a new counter value.
		while ( !isUnique(newJavaName,key,classname) ) {
			// received name was not unique, make it so.
			if ( !counterAdded ) {
				// A name built from the id gets a counter appended once. "Total" with counter 5
				// becomes "Total_5", then "Total_6" on the next clash.
				newJavaName=newJavaName+"_"+counter;
				counter++;
			} else {
				// the name already ends with a counter, replace it with the next one
				newJavaName=newJavaName.substring(0,newJavaName.lastIndexOf('_'))+"_"+counter;
			    // Later rounds replace whatever follows the last underscore. That is always the
			    // counter, even when a type tag and underscores come earlier in the name:
			    // "X_Metric_3" becomes "X_Metric_4".
			    counter++;
			}
			counterAdded=true;
		}// END <while name is not unique>
		
		// The element has no entry before this point, so isUnique never compares a name with the
		// element's own earlier name.
		globalNameMap.put(key, newJavaName);
		return newJavaName;
	}// END <getJavaIdentifier>

	/**
	 * Strip every character that is not an ASCII letter, digit or underscore.
	 * 
	 * @param trueDisplayName - the user name
	 * @return the user name with those characters removed, or null for a null name.
	 */
	private String stripGlobalizedChars(String trueDisplayName) {
		if ( null!=trueDisplayName ) {
			// This removes spaces, punctuation, "$" and any non-ASCII letters left over. A null id
			// stays null and an all-removed id becomes empty.
			trueDisplayName=trueDisplayName.replaceAll("[^A-Za-z0-9_]","");
		}
		
		return trueDisplayName;
	}//END <stripGlobalizedChars>
	
	/**
	 * Prepend a unique identifier per class. E.g., add C_ to context,
	 * OE_ to outbound event, etc.
	 *  
	 * @param	key		- the name space key
	 * @param	javaName - the universally unique name
	 * @return	the update java name
	 */
	private String prependTypeSuffix(EObject key, String javaName) {
		String prefix="";
		// classifier ids of the monitor model package
		switch ( key.eClass().getClassifierID() ) {
		case 6:
			prefix="C_";
			break;
		case 19:
			prefix="ES_";
			break;
		case 26:
			prefix="IE_";
			break;
		case 34:
			prefix="K_";
			break;
		case 37:
			prefix="M_";
			break;
		case 43:
			prefix="OE_";
			break;
		case 46:
			prefix="KR_";
			break;
		case 57:
			prefix="KS_";
			break;
		case 58:
			prefix="SW_";
			break;
		case 62:
			prefix="T_";
			break;
		default:
			// no type prefix
			break;
		}
		// A tag of "C_" and the name "Order" give "C_Order".
		prefix+=javaName;
		return prefix;
	}// END <prependTypeSuffix>
	
	/**
	 * Check to see if a proposed Java identifier is unique for this namespace.
	 * 
	 * Note: names are compared case insensitively.
	 * 
	 * @param proposedJavaName  - the propses java name of the {@link EObject}
	 * @param key	- the {@link EObject} to which it applies
	 * @param forClassname - if true, this name is to be used for a class name, so case matters
	 * @return	true	- if no other EObect instances in this name snace has the same name.
	 */
	private boolean isUnique(String proposedJavaName, EObject key, boolean forClassname) {
		// Every name handed out so far is scanned, so each check takes time in proportion to the
		// size of the namespace.
		for ( EObject existingKey:globalNameMap.keySet() ) {
			String existingKeyValue=globalNameMap.get(existingKey);
			// Matching ignores case: "Total" and "TOTAL" count as the same name.
			if ( existingKeyValue.equalsIgnoreCase(proposedJavaName) ) {
				// there is a previously generated Java name that is case insensitively the same
				// as the proposed name
			    if ( forClassname ) {
			        // The FINER guard keeps the message from being built when that level is off.
			        if ( logger.isLoggable(Level.FINER) )logger.logp(Level.FINER,className,"isUnique()",
                        " proposedJavaName="+proposedJavaName+" existingKeyValue="+existingKeyValue+"  existingKey="
                        +existingKey+" is not unique because it will be a class name");
                    return false;

			    } else {
	                if ( logger.isLoggable(Level.FINER) )logger.logp(Level.FINER,className,"isUnique()",
						" proposedJavaName="+proposedJavaName+" existingKeyValue="+existingKeyValue+"  existingKey="
						+existingKey);
    				// if the two instances are in different contexts, then this isn't really a clash.
	                ContextType existingKeyOwner=ModelUtil.getOwningContext(existingKey);
	                // An existing name whose element has no owning context clashes with every
	                // proposal, wherever that proposal lives.
	                if ( null==existingKeyOwner ) {
	                    if ( logger.isLoggable(Level.FINER) )logger.logp(Level.FINER,className,"isUnique()",
	                        " existingKeyOwner is null, maybe a it is MonitorContext");
	                    return false;
	                }
	                ContextType keyOwner=ModelUtil.getOwningContext(key);
	                // A clash counts only when both elements have the same owning context, so
	                // equal names in different contexts are accepted. If the new element has no
	                // owning context, equals gets null and the names do not clash.
	                if ( existingKeyOwner.equals(keyOwner) ) {
	                    // the key is not unique
    				    return false;
        			}
			    }// END <insure no duplicate identfier>
			}// END <if proposed java name matches a previous>
		}// END <for all previously generated names>
		// did not find a clashing name
		return true;
	}// END <isUnique>

}// END <class JavaNameSpace>
