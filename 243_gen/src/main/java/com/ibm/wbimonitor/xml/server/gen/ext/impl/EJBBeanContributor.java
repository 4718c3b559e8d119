/*
 * Builds the Java source text of an EJB bean class for the monitoring context stored under
 * "CURRENT_MONITORINGCONTEXT" in the shared server generator context. Each contribute method
 * creates a template with that context, adds the model element as a template parameter, calls
 * generate and returns or concatenates the resulting strings. The context must be set through
 * setServerGeneratorContext before any contribute or generate method runs, since all of them read
 * it. Subclasses supply the interfaces and the metric methods, while the superclass name, class
 * type and class name follow fixed rules here.
 */
package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBBeanCounterTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBBeanFieldsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBBeanImportsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBBeanInboundEventsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBBeanMapsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBBeanMiscMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBBeanOnTimeInboundEventsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBBeanParentChildRelationMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBBeanStopwatchTemplate;
import com.ibm.wbimonitor.xml.server.gen.jetsrc.EJBBeanTriggersTemplate;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;

/**
 * Extenders can extend this class in order to have the bases
 * for EJBBean code generation the way they'd like it done.
 * 
 * Extends:
 * AbstractContributor
 * Implements:
 * IJavaContributor (API for contributing java contributions)
 *
 */
public abstract class EJBBeanContributor extends AbstractContributor 
	implements IJavaContributor {
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006.";
	/**
	 * Used both as the logger name and as the source class in every entering and exiting record,
	 * so subclasses log under this base class name too.
	 */
	private static final String className = EJBBeanContributor.class.getName();
	
	
	/**
	 * Logger that can be used to record information.
	 */
	Logger logger = Logger.getLogger( className);

	/**
	 * Always false here, so the generated bean class is not declared abstract.
	 */
	public boolean isAbstract() {
		return false;
	}

	public EJBBeanContributor() {
		
		// Logger.getLogger returns one logger per name, so each construction passes that same
		// shared logger to the plugin.
		ServerGeneratorPlugin.addLogFileHandler(logger);
		
	}
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributeImports()
	 */
	public String contributeImports() {
		logger.entering(className, "contributeImports");
		// The import list comes entirely from the template and the shared context; no model
		// element is passed as a parameter.
		EJBBeanImportsTemplate importsTemplate = new EJBBeanImportsTemplate(getServerGeneratorContext());
		
		String result = importsTemplate.generate();
		
		logger.exiting(className, "contributeImports");
		return result;
	}

	/* 
	 * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributeFields()
	 */
	public String contributeFields() {
		// Fields are generated the same way as imports, from the context alone.
		logger.entering(className, "contributeFields");
		
		EJBBeanFieldsTemplate fieldsTemplate = 
			new EJBBeanFieldsTemplate(getServerGeneratorContext());
		
		String result =  fieldsTemplate.generate();
			
		logger.exiting(className, "contributeFields");
		return result;
	}

	/* 
	 * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributeMethods()
	 */
	public String contributeMethods() {
		logger.entering(className, "contributeMethods");
		// The method text grows by string concatenation in a fixed order: inbound events, on-time
		// events, maps, metrics, counters, stopwatches, triggers, miscellaneous methods, then
		// parent and child relations.
		String result = "";
		
		// When no context is stored, only the miscellaneous methods are generated and the result
		// is just their text.
		MonitoringContextType monitoringContext = (MonitoringContextType)
			getServerGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");

		logger.fine("contributeMethods() monitoringContext = "
			+ (monitoringContext == null ? null : monitoringContext.getDisplayName()));

		if (monitoringContext != null) {
			EList<InboundEventType> list = monitoringContext.getInboundEvent();
			logger.finer("contributeMethods() # of inboundEvents to process : " + list.size());
			// One template run per inbound event, appended in list order; an empty list adds
			// nothing.
			for(final InboundEventType inboundEvent : list) {
				logger.finest("contributeMethods() InboundEvent " + inboundEvent.getDisplayName());
				result += this.generateInboundEventMethods(inboundEvent);
			}
			
			// Unlike the per-event loop, this template runs once for the whole context, which it
			// receives as the "CURRENT_CONTEXT" parameter.
			EJBBeanOnTimeInboundEventsTemplate temp = 
				new EJBBeanOnTimeInboundEventsTemplate(getServerGeneratorContext());
			
			temp.addTemplateParameter(
				"CURRENT_CONTEXT", monitoringContext
			);
			
			result += temp.generate();
			

			// Maps are collected through ModelUtil rather than read from a single list on the
			// context.
			EList<MapType> mapList = ModelUtil.getAllMaps(monitoringContext);
			logger.finer("contributeMethods() # of maps to process : " + mapList.size());
			for (final MapType map : mapList) {
				result += this.generateMapMethods(map);
			}
			
			EList<MetricType> metricList = monitoringContext.getMetric();
			logger.finer("contributeMethods() # of metrics to process : " + metricList.size());
			// Metrics go through the abstract generateMetricMethods, so each subclass decides
			// their text.
			for (final MetricType metric : metricList) {
				logger.finest("contributeMethods() Metric " + metric.getDisplayName());
				result += this.generateMetricMethods(metric);
			}
			
			EList<CounterType> counterList = monitoringContext.getCounter();
			logger.finer("contributeMethods() # of counters to process : " + counterList.size());
			for (final CounterType counter : counterList) {
				logger.finest("contributeMethods() Counter " + counter.getDisplayName());
				result += this.generateCounterMethods(counter);
			}

			EList<StopwatchType> stopwatchList = monitoringContext.getStopwatch();
			logger.finer("contributeMethods() # of stopwatches to process : " + stopwatchList.size());
			for (final StopwatchType stopwatch : stopwatchList) {
				logger.finest("contributeMethods() Stopwatch " + stopwatch.getDisplayName());
				result += this.generateStopwatchMethods(stopwatch);
			}
			
			// Replaces whatever value an earlier call stored under this key with an empty map just
			// before the triggers are generated; it is stored only when a context is present.
			getServerGeneratorContext().setPropertyValue(
				"EXT_IMPLICIT_MAPS",
				new HashMap<Object, Object>()
			);
			
			EList<TriggerType> triggerList = monitoringContext.getTrigger();
			logger.finer("contributeMethods() # of triggers to process : " + triggerList.size());
			for (final TriggerType trigger : triggerList) {
				logger.finest("contributeMethods() Trigger " + trigger.getDisplayName());
				result += this.generateTriggerMethods(trigger);
			}
			
		}
		
		// Runs even when monitoringContext is null, so generateMiscMethods and any override must
		// accept null.
		result += this.generateMiscMethods(monitoringContext);

		// The parent and child relations need the context, so this second check keeps the null
		// case out of them.
		if (monitoringContext != null) {
		// Deal with parent child relationships
		EList<MonitoringContextType> children = monitoringContext.getMonitoringContext();
		logger.finer("contributeMethods() # of child monitoring contexts to process : " + children.size());
    	// Each direct child yields one relation block with the current context as parent.
    	for (MonitoringContextType child : children) {
			logger.finest("contributeMethods() Child MonitoringContext : " + child.getDisplayName());
    		result += this.generateParentChildRelationMethods(monitoringContext, child);
    	}
    	
    	// The context is also paired with its owner, so context A holding child B inside parent P
    	// yields the blocks (A, B) and then (P, A).
    	MonitoringContextType parent = ModelUtil.getOwningMonitoringContext(monitoringContext);
		    	
    	if ( parent != null ) {
    		result += this.generateParentChildRelationMethods(parent, monitoringContext);
    	}
		}
		
		
		logger.exiting(className, "contributeMethods");
		return result;
	}
	
	/**
	 * Protected so subclasses can change the relation code; both arguments reach the template
	 * unchanged as named parameters.
	 */
	protected String generateParentChildRelationMethods(
		MonitoringContextType parent, MonitoringContextType child
	) {
		logger.entering(className, "generateParentChildRelationMethods",
			new Object[] { parent, child }
		);
		EJBBeanParentChildRelationMethodsTemplate temp =
			new EJBBeanParentChildRelationMethodsTemplate(getServerGeneratorContext());
		
		temp.addTemplateParameter( 	"CHILD_MONITORINGCONTEXT",
			child
		);
		
		temp.addTemplateParameter( 	"PARENT_MONITORINGCONTEXT",
			parent
		);
			
		String result = temp.generate();
		
		logger.exiting(className, "generateParentChildRelationMethods");
		return result;
	}

	/**
	 * Provide the className for the EJBBean.
	 * The convention for the EJBBean generation is
	 * that the name will always be the Java name of the
	 * MonitoringContext with the Bean suffix.
	 */
	public final String contributeClassname() {
		logger.entering(className, "contributeClassname");
		
		MonitoringContextType monitoringContextType =
		(MonitoringContextType) getServerGeneratorContext()
		.getPropertyValue("CURRENT_MONITORINGCONTEXT");
		
		// The Java name from the namespace plus the suffix Bean, so a context named Order would
		// give OrderBean; the context is read without a null check.
		String result = getServerGeneratorContext().getJavaNameSpace().getMonitoringContextJavaName(
						monitoringContextType) + "Bean";
		
		logger.exiting(className, "contributeClassname");
		
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributePackage()
	 */
	public String contributePackage() {
		logger.entering(className, "contributePackage");
		
		logger.exiting(className, "contributePackage");
		// The exit is logged before the property is read, and the value is cast to String, so a
		// non-String value throws ClassCastException.
		return (String)getServerGeneratorContext().getPropertyValue("CONTEXT_TARGET_BEAN_PACKAGE");
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributeInterfaces()
	 */
	public abstract String contributeInterfaces();
	
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributeSuperclass()
	 */
	public final String contributeSuperclass() {
		logger.entering(className, "contributeSuperclass");
		
		// Base Class
		logger.exiting(className, "contributeSuperclass");
		
		
		// The generated bean always extends this class; final so subclasses cannot change it.
		return "BaseMonitoringContext";
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IJavaContributor#contributeClassType()
	 */
	public final String contributeClassType() {
		logger.entering(className, "contributeClassType");
		logger.exiting(className, "contributeClassType");

		// Fixed to a class declaration rather than an interface.
		return "class";
	}
	
	public final boolean emitCopyRight() {
		return true;
	}

	/**
	 * Generate all of the methods associated with creating
	 * the stopwatch.
	 *
	 */
	protected String generateStopwatchMethods(StopwatchType stopwatch) {
		logger.entering(className, "generateStopwatchMethods", stopwatch);
		
		// Each stopwatch is passed to its own template run under the "STOPWATCH" parameter.
		EJBBeanStopwatchTemplate temp = new EJBBeanStopwatchTemplate(getServerGeneratorContext());
		
		temp.addTemplateParameter(
				"STOPWATCH", stopwatch
		);
		
		String result = temp.generate();

		logger.exiting(className, "generateStopwatchMethods");
		return result;
	}

	/**
	 * Generate all the methods associated with the counter.
	 */
	protected String generateCounterMethods(CounterType counter) {
		logger.entering(className, "generateCounterMethods", counter);
		
		// Same pattern as the stopwatch, with the counter under "COUNTER".
		EJBBeanCounterTemplate temp = new EJBBeanCounterTemplate(getServerGeneratorContext());
		temp.addTemplateParameter("COUNTER", counter);
		String result = temp.generate();
		
		logger.exiting(className, "generateCounterMethods");
		return result;
	}

	/**
	 * Generate map methods for this context.
	 */
	private String generateMapMethods(MapType map) {
		logger.entering(className, "generateMapMethods", map);
		
		// Private, unlike the stopwatch and counter methods, so subclasses cannot override the map
		// code.
		EJBBeanMapsTemplate temp = new EJBBeanMapsTemplate(getServerGeneratorContext());
		
		temp.addTemplateParameter("MAP", map);
		
		String result =  temp.generate();
		
		logger.exiting(className, "generateMapMethods");
		
		return result;
	}

	/**
	 * Private as well, so the per-event code is fixed for all subclasses.
	 */
	private String generateInboundEventMethods(InboundEventType inboundEvent) {
		logger.entering(className, "generateInboundEventMethods", inboundEvent);
		
		EJBBeanInboundEventsTemplate temp = new EJBBeanInboundEventsTemplate(
				this.getServerGeneratorContext()
		);
		
		temp.addTemplateParameter(
				"INBOUND_EVENT", inboundEvent
		);
		
		String result =  temp.generate();

		logger.exiting(className, "generateInboundEventMethods");
		
		return result;
	}

	/**
	 * For any miscellaneaous code that is required to produce the methods 
	 * that is not encapsulated by the particular generate methods, this method
	 * should help us with that.
	 */
	protected String generateMiscMethods(MonitoringContextType monitoringContext) {
		logger.entering(className, "generateMiscMethods", monitoringContext);
		
		// The monitoring context argument is only logged; the template is built from the shared
		// context alone.
		EJBBeanMiscMethodsTemplate temp = new EJBBeanMiscMethodsTemplate(
				this.getServerGeneratorContext()
		);
				
		String result =  temp.generate();

		logger.exiting(className, "generateMiscMethods");
		
		return result;
	}
	
	/**
	 * This is the method that will create a metric.
	 * Each implementation of the Bean generator should 
	 * implement this method.
	 * 
	 */
	protected abstract String generateMetricMethods(MetricType metric);
	
	
	/**
	 * Generate the methods related to the Triggers.
	 * @param trigger
	 */
	protected String generateTriggerMethods(TriggerType trigger) {
		logger.entering(className, "generateTriggerMethods", trigger);
		
		EJBBeanTriggersTemplate temp = new EJBBeanTriggersTemplate(
			this.getServerGeneratorContext()
		);
				
		// The trigger is passed under "TRIGGER"; these templates run after EXT_IMPLICIT_MAPS has
		// been reset to an empty map.
		temp.addTemplateParameter("TRIGGER", trigger);
		
		String result =  temp.generate();
		
		logger.exiting(className, "generateTriggerMethods");
		return result;
	}
}
