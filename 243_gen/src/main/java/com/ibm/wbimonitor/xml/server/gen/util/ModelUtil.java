/*
 * Static helpers for reading an EMF monitor model. They load a resource, find the top-level
 * monitor, monitor-details and KPI model objects in it, and climb containment links to the nearest
 * monitoring or KPI context. They also collect the maps, triggers, counters, stopwatches and KPIs
 * that refer to a given model object. Many lookups scan one context and then repeat the scan in
 * each enclosing monitoring context found through getOwningMonitoringContext, so matches from
 * outer contexts follow the inner ones. Map dependency queries parse map output expressions with
 * Expression to see which named elements they mention. No state is kept between calls; results are
 * mostly new BasicEList instances, some of which override isUnique so repeated elements are
 * skipped.
 */
package com.ibm.wbimonitor.xml.server.gen.util;

import com.ibm.wbimonitor.xml.model.eventdefinition501.util.EdResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.mm.AssignmentListSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceFactoryImpl;
import com.ibm.wbimonitor.xml.server.gen.exp.Expression;

import java.io.IOException;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * This utility class provides utility methods to extract information from the monitoring and KPI models.
 *
 */
public class ModelUtil {
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";
	
	/**
	 * Reads only direct children: the map lists of each metric (monitoring contexts only), then
	 * the map lists of each outbound event of any context. Nested monitoring contexts are not
	 * searched, and a plain BasicEList keeps any repeats.
	 */
	public static EList getAllMaps(ContextType context) {
		EList maps = new BasicEList();
		if(context instanceof MonitoringContextType) {
			MonitoringContextType monitoringContext = (MonitoringContextType)context;
			Iterator i = monitoringContext.getMetric().iterator();
			while(i.hasNext()) {
				MetricType metric  = (MetricType)i.next();
				maps.addAll(metric.getMap());
			}
		}
		Iterator i = context.getOutboundEvent().iterator();
		while(i.hasNext()) {
			OutboundEventType outboundEvent = (OutboundEventType)i.next();
			maps.addAll(outboundEvent.getMap());
		}		
		return maps;
	}
	
	/**
	 * Metrics come first, then outbound events, which are the two owner kinds whose map lists
	 * getAllMaps reads.
	 */
	public static EList getMapOwners(MonitoringContextType monitoringContext) {
		EList mapOwners = new BasicEList();
		mapOwners.addAll(monitoringContext.getMetric());
		mapOwners.addAll(monitoringContext.getOutboundEvent());
		return mapOwners;
	}
	
	/**
	 * Extracts all monitoring contexts contained in a resource as a list.
	 * @param resource
	 * @param maxDepth
	 * @return an EList containing all monitoring context contained in maxDepth levels of a resource.
	 */	
	public static EList getAllMonitoringContexts(Resource resource, int maxDepth) {
		// With maxDepth 0 only the top-level contexts are returned. A value of n adds n nested
		// levels: with 1, getChildMonitoringContexts decrements to 0, adds each top-level
		// context's children, and then stops. A negative value never reaches 0 after decrementing,
		// so every level is included. All top-level contexts are listed before any of their
		// descendants.
		EList result = new BasicEList();
		MonitorDetailsModelType monitoringModel = getMonitoringModel(resource);
		if(monitoringModel!=null) {
			EList children=monitoringModel.getMonitoringContext();
			result.addAll(children);
			if(maxDepth!=0) {
				Iterator i = children.iterator();
				while(i.hasNext()) {
					MonitoringContextType child = (MonitoringContextType)i.next();
					result.addAll(getChildMonitoringContexts(child, maxDepth));
				}
				return result;
			}
		}
		return result;
	}

	/**
	 * Extracts the children of a monitoring context as a list.
	 * @param parent
	 * @param maxDepth
	 * @return an EList containing all children of a monitoring context contained in maxDepth levels of a resource.
	 */	
	private static EList getChildMonitoringContexts(MonitoringContextType parent, int maxDepth) {
		// Each call adds all direct children first and then recurses into each child with the
		// reduced depth. The result is grouped by parent rather than strictly by level.
		EList result = new BasicEList();
		if(maxDepth!=0) {
			maxDepth--;
			EList children=parent.getMonitoringContext();
			if(!children.isEmpty()) {
				result.addAll(children);
				Iterator i = children.iterator();
				while(i.hasNext()) {
					MonitoringContextType child=(MonitoringContextType)i.next();
					result.addAll(getChildMonitoringContexts(child,maxDepth));
				}
				return result;
			}
		}
		return result;
	}	
	
	/**
	 * Returns the first MonitorDetailsModelType met in the depth-first walk of getAllContents, or
	 * null if none is found.
	 */
	public static MonitorDetailsModelType getMonitoringModel(Resource resource) {
		Iterator resourceContentsIt = resource.getAllContents();
		while(resourceContentsIt.hasNext()) {
			Object o = resourceContentsIt.next();
			if(o instanceof MonitorDetailsModelType) {
				return (MonitorDetailsModelType)o;
			}
		}
		return null;
	}
	public static Resource loadResource(IFile file) throws IOException{
		// A new ResourceSet is created on each call, so the returned resource does not share a set
		// with resources loaded by other calls.
		ResourceSet resourceSet = new ResourceSetImpl();

		//Register extensions for 'mm' and 'cbe' resources
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
        	.put("mm", new MmResourceFactoryImpl());
		
		// The factories are registered on this set only. Files with other extensions depend on
		// whatever factory the set's registry otherwise resolves.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
    		.put("cbe", new EdResourceFactoryImpl());

		// Builds a platform resource URI from the file's workspace-relative full path.
		URI fileURI = URI.createPlatformResourceURI(file.getFullPath().toString());
		Resource resource = resourceSet.createResource(fileURI);
		// If createResource finds no factory it can return null; null is then returned without
		// loading. IOException from load propagates to the caller.
		if(resource!=null){
			resource.load(null);
		}
		return resource;
	}	
	
	/**
	 * Returns the owning context of an object. The owning context is the closest ancestor of the object 
	 * that is a monitoring or KPI context.
	 * @param object
	 * @return the owning context of an object if such a context exists, otherwise returns null.
	 */	
	public static ContextType getOwningContext(EObject object) {
		// The monitoring context search wins. A KPI context is returned only when no monitoring
		// context encloses the object.
		ContextType owningContext = getOwningMonitoringContext(object);
		if(owningContext==null) {
			owningContext = getOwningKPIContext(object);
		}
		return owningContext;
	}
	public static MonitoringContextType getOwningMonitoringContext(EObject object) {
		return getOwningMonitoringContext(object, object.eContainer());
	}
	/**
	 * Succeeds only when container directly contains object. Because each recursive step passes
	 * the previous container as the new object, this holds all the way up. The object itself is
	 * never returned, so passing a monitoring context yields its parent context, and null means
	 * the top was reached.
	 */
	public static MonitoringContextType getOwningMonitoringContext(EObject object, EObject container) {
		if(container!=null) {
			if(container instanceof MonitoringContextType) {
				if(container.eContents().contains(object)) {
					return (MonitoringContextType)container;
				}
			}
			return getOwningMonitoringContext(container, container.eContainer());
		}	
		return null;
	}

	public static KPIContextType getOwningKPIContext(EObject object) {
		return getOwningKPIContext(object, object.eContainer());
	}	
	/**
	 * Same climb as the monitoring context search, but it stops at the nearest KPIContextType.
	 */
	public static KPIContextType getOwningKPIContext(EObject object, EObject container) {
		if(container!=null) {
			if(container instanceof KPIContextType) {
				if(container.eContents().contains(object)) {
					return (KPIContextType)container;
				}
			}
			return getOwningKPIContext(container, container.eContainer());
		}	
		return null;
	}
	
	/**
	 * Compares each reference's target to object with equals and stops at the first match. An
	 * empty list yields false.
	 */
	public static boolean isObjectReferenced(EList references, EObject object) {
		Iterator i = references.iterator();
		while(i.hasNext()) {
			ReferenceType reference = (ReferenceType)i.next();
			if(reference.getRefObject().equals(object)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * An event that sits in no monitoring or KPI context has no triggers, so an empty list is
	 * returned.
	 */
	public static EList getTriggerReferencesToEvent(InboundEventType inboundEvent) {
		ContextType owningContext = ModelUtil.getOwningContext(inboundEvent);
		if(owningContext==null) {
			return new BasicEList();
		} else {
			return getTriggerReferencesToEvent(inboundEvent, owningContext);
		}
	}
	/**
	 * A trigger is added once for each of its onEvent references that targets the event, so it can
	 * appear more than once. Matches in this context come first, then matches from each enclosing
	 * monitoring context in turn; KPI contexts are not climbed.
	 */
	public static EList getTriggerReferencesToEvent(InboundEventType inboundEvent, ContextType context) {
		EList result = new BasicEList();
		
		if(context!=null) {
			Iterator i = context.getTrigger().iterator();
			while(i.hasNext()) {
				TriggerType trigger = (TriggerType)i.next();
				Iterator k = trigger.getOnEvent().iterator();
				while(k.hasNext()) {
					ReferenceType referenceType = (ReferenceType)k.next();
					if(referenceType.getRefObject().equals(inboundEvent)) {
						result.add(trigger);
					}
				}
			}
		}
		// A null context falls through here because instanceof is false, which leaves the result
		// empty.
		if(context instanceof MonitoringContextType) {
			MonitoringContextType parent = ModelUtil.getOwningMonitoringContext(context);
			if(parent!=null) {
				result.addAll(getTriggerReferencesToEvent(inboundEvent, parent));
			}
		}
		return result;
	}

	/**
	 * Extracts the monitor component contained in a monitoring model.
	 * @param resource
	 * @return the monitor component contained in the resource if it exists, null otherwise.
	 */
	public static MonitorType getMonitor(Resource resource) {
		// Returns the first MonitorType in the depth-first walk of the resource contents, or null.
		Iterator resourceContentsIt = resource.getAllContents();
		while(resourceContentsIt.hasNext()) {
			Object o = resourceContentsIt.next();
			if(o instanceof MonitorType) {
				return (MonitorType)o;
			}
		}
		return null;
	}	
	
	/**
	 * Returns all counters that are triggered to increment when a particular object is generated.
	 * @param inboundEvent
	 * @return an EList containing all match counters.
	 */
	public static EList getIncrementedCounters(InboundEventType inboundEvent) {
		// Only counters of the event's nearest monitoring context are scanned;
		// getTriggeredCounters also climbs into ancestors. A counter is added once per matching
		// incrementedWhen reference.
		EList result = new BasicEList();
		MonitoringContextType owningMC = getOwningMonitoringContext(inboundEvent);
		if(owningMC!=null) {
			EList counters = owningMC.getCounter();
			Iterator i = counters.iterator();
			while(i.hasNext()) {
				CounterType counter = (CounterType) i.next();
				EList increments = counter.getIncrementedWhen();
				Iterator j = increments.iterator();
				while(j.hasNext()) {
					ReferenceType referenceType = (ReferenceType) j.next();
					if(referenceType.getRefObject().equals(inboundEvent)) {
						result.add(counter);
					}
				}			
			}
			return result;
		}
		return result;
	}
	
	/**
	 * Returns all counters that are triggered to decrement when a particular object is generated.
	 * @param inboundEvent
	 * @return an EList containing all match counters.
	 */
	public static EList getDecrementedCounters(InboundEventType inboundEvent) {
		// Mirrors getIncrementedCounters, but reads decrementedWhen.
		EList result = new BasicEList();
		MonitoringContextType owningMC = getOwningMonitoringContext(inboundEvent);
		if(owningMC!=null) {
			EList counters = owningMC.getCounter();
			Iterator i = counters.iterator();
			while(i.hasNext()) {
				CounterType counter = (CounterType) i.next();
				EList decrements = counter.getDecrementedWhen();
				Iterator j = decrements.iterator();
				while(j.hasNext()) {
					ReferenceType referenceType = (ReferenceType) j.next();
					if(referenceType.getRefObject().equals(inboundEvent)) {
						result.add(counter);
					}
				}			
			}
			return result;
		}
		return result;
		}
	
	/**
	 * Returns all counters that are triggered to be set to zero when a particular object is generated.
	 * @param inboundEvent
	 * @return an EList containing all match counters.
	 */
	public static EList getSetToZeroCounters(InboundEventType inboundEvent) {
		// Mirrors getIncrementedCounters, but reads setToZeroWhen.
		EList result = new BasicEList();
		MonitoringContextType owningMC = getOwningMonitoringContext(inboundEvent);
		if(owningMC!=null) {
			EList counters = owningMC.getCounter();
			Iterator i = counters.iterator();
			while(i.hasNext()) {
				CounterType counter = (CounterType) i.next();
				EList resets = counter.getSetToZeroWhen();
				Iterator j = resets.iterator();
				while(j.hasNext()) {
					ReferenceType referenceType = (ReferenceType) j.next();
					if(referenceType.getRefObject().equals(inboundEvent)) {
						result.add(counter);
					}
				}			
			}
			return result;
		}
		return result;
	}	

	/**
	 * Both overloads start from the nearest monitoring context of the source object.
	 */
	public static EList getTriggeredCounters(TriggerType trigger) {
		return getTriggeredCounters(trigger, getOwningMonitoringContext(trigger));
	}
	
	public static EList getTriggeredCounters(InboundEventType inboundEvent) {
		return getTriggeredCounters(inboundEvent, getOwningMonitoringContext(inboundEvent));
	}
	
	/**
	 * mc is dereferenced directly, so it must not be null. A counter is added at most once per
	 * context when any of its three reference lists targets the source. The parent's matches are
	 * then appended, so the nearest context's counters come first.
	 */
	private static EList getTriggeredCounters(EObject sourceObject, MonitoringContextType mc) {
		EList result = new BasicEList();
		Iterator i = mc.getCounter().iterator();
		while(i.hasNext()) {
			CounterType counter = (CounterType)i.next();
			if(isObjectReferenced(counter.getSetToZeroWhen(), sourceObject)||
				isObjectReferenced(counter.getIncrementedWhen(), sourceObject)||
				isObjectReferenced(counter.getDecrementedWhen(), sourceObject)) {
				result.add(counter);
			}
		}
		MonitoringContextType parent = getOwningMonitoringContext(mc);
		if(parent!=null) {
			result.addAll(getTriggeredCounters(sourceObject, parent));
		}
		return result;
	}
	
	public static EList getTriggeredStopwatches(TriggerType trigger) {
		return getTriggeredStopwatches(trigger, getOwningMonitoringContext(trigger));
	}
	
	public static EList getTriggeredStopwatches(InboundEventType inboundEvent) {
		return getTriggeredStopwatches(inboundEvent, getOwningMonitoringContext(inboundEvent));
	}
	
	/**
	 * Same pattern as getTriggeredCounters, checking the started, stopped and reset lists of each
	 * stopwatch and climbing to each parent context.
	 */
	private static EList getTriggeredStopwatches(EObject sourceObject, MonitoringContextType mc) {
		EList result = new BasicEList();
		Iterator i = mc.getStopwatch().iterator();
		while(i.hasNext()) {
			StopwatchType stopwatch = (StopwatchType)i.next();
			if(isObjectReferenced(stopwatch.getStartedWhen(), sourceObject)||
				isObjectReferenced(stopwatch.getStoppedWhen(), sourceObject)||
				isObjectReferenced(stopwatch.getResetWhen(), sourceObject)) {
				result.add(stopwatch);
			}
		}
		MonitoringContextType parent = getOwningMonitoringContext(mc);
		if(parent!=null) {
			result.addAll(getTriggeredStopwatches(sourceObject, parent));
		}
		return result;
	}	
	
	/**
	 * Returns all stopwatches that are triggered to start when a particular object is generated.
	 * @param inboundEvent
	 * @return an EList containing all match stopwatches.
	 */
	public static EList getStartedStopwatches(InboundEventType inboundEvent) {
		// Looks only in the event's nearest monitoring context. A stopwatch is added once per
		// startedWhen reference that targets the event.
		EList result = new BasicEList();
		MonitoringContextType owningMC = getOwningMonitoringContext(inboundEvent);
		if(owningMC!=null) {
			EList stopwatches = owningMC.getStopwatch();
			Iterator i = stopwatches.iterator();
			while(i.hasNext()) {
				StopwatchType stopwatch = (StopwatchType) i.next();
				EList starts = stopwatch.getStartedWhen();
				Iterator j = starts.iterator();
				while(j.hasNext()) {
					ReferenceType referenceType = (ReferenceType) j.next();
					if(referenceType.getRefObject().equals(inboundEvent)) {
						result.add(stopwatch);
					}
				}			
			}
			return result;
		}
		return result;
	}
	
	/**
	 * Returns all stopwatches that are triggered to stop when a particular object is generated.
	 * @param inboundEvent
	 * @return an EList containing all match stopwatches.
	 */
	public static EList getStoppedStopwatches(InboundEventType inboundEvent) {
		// Mirrors getStartedStopwatches, but reads stoppedWhen.
		EList result = new BasicEList();
		MonitoringContextType owningMC = getOwningMonitoringContext(inboundEvent);
		if(owningMC!=null) {
			EList stopwatches = owningMC.getStopwatch();
			Iterator i = stopwatches.iterator();
			while(i.hasNext()) {
				StopwatchType stopwatch = (StopwatchType) i.next();
				EList starts = stopwatch.getStoppedWhen();
				Iterator j = starts.iterator();
				while(j.hasNext()) {
					ReferenceType referenceType = (ReferenceType) j.next();
					if(referenceType.getRefObject().equals(inboundEvent)) {
						result.add(stopwatch);
					}
				}			
			}
			return result;
		}
		return result;
		}
	
	/**
	 * Returns all stopwatches that are triggered to be reset when a particular object is generated.
	 * @param inboundEvent
	 * @return an EList containing all match stopwatches.
	 */
	public static EList getResetStopwatches(InboundEventType inboundEvent) {
		// Mirrors getStartedStopwatches, but reads resetWhen.
		EList result = new BasicEList();
		MonitoringContextType owningMC = getOwningMonitoringContext(inboundEvent);
		if(owningMC!=null) {
			EList stopwatches = owningMC.getStopwatch();
			Iterator i = stopwatches.iterator();
			while(i.hasNext()) {
				StopwatchType stopwatch = (StopwatchType) i.next();
				EList starts = stopwatch.getResetWhen();
				Iterator j = starts.iterator();
				while(j.hasNext()) {
					ReferenceType referenceType = (ReferenceType) j.next();
					if(referenceType.getRefObject().equals(inboundEvent)) {
						result.add(stopwatch);
					}
				}			
			}
			return result;
		}
		return result;
	}
	

	public static EList getAllMapReferencesToEObject(EObject object) {
		// Overriding isUnique makes BasicEList skip elements already present, so a map found both
		// directly and implicitly is listed once.
		EList result = new BasicEList() {
			protected boolean isUnique() {return true;}
		};
		result.addAll(getMapReferencesToEObject(object));
		result.addAll(getImplicitMaps(object));
		return result;
	}
	
	/**
	 * For each map found by getMapReferencesToEObject, adds the metric maps that depend on it
	 * through untriggered expressions, without repeats.
	 */
	public static EList getImplicitMaps(EObject object) {
		EList implicit = new BasicEList() {
			protected boolean isUnique() {return true;}
		};
		EList mapReferences = getMapReferencesToEObject(object);
		Iterator i = mapReferences.iterator();
		while(i.hasNext()) {
			MapType map = (MapType)i.next();
			implicit.addAll(getImplicitMetricMaps(map));
		}
		return implicit;
	}
	
	/**
	 * Only maps owned by a metric have implicit dependents; any other owner yields an empty list.
	 * The loop climbs to the top-level monitoring context, so the search covers the metrics of
	 * that outermost context.
	 */
	public static EList getImplicitMetricMaps(MapType map) {
		EObject owner = map.eContainer();
		if(owner instanceof MetricType) {
			MetricType sourceMetric = (MetricType)owner;
			MonitoringContextType owningMC = getOwningMonitoringContext(owner);
			MonitoringContextType rootMC = owningMC;
			while(true) {
				MonitoringContextType parent = getOwningMonitoringContext(rootMC);
				if(parent!=null) {
					rootMC=parent;
				} else {
					break;
				}
			}
			return getImplicitMetricMaps(sourceMetric, rootMC);
		} else {
			return new BasicEList();
		}
	}
	
	/**
	 * For every metric other than searchMetric, takes its maps whose output expression references
	 * searchMetric and that have no explicit trigger. Each such map is then expanded through the
	 * one-argument overload. For example, if B's map reads A and C's map reads B, searching A
	 * yields B's map first and then C's map. The list is not unique.
	 */
	public static EList getImplicitMetricMaps(MetricType searchMetric, MonitoringContextType mc) {
		BasicEList dependentMaps = new BasicEList();
		EList allMetrics = mc.getMetric();
		Iterator i = allMetrics.iterator();
		while(i.hasNext()) {
			MetricType iMetric = (MetricType)i.next();
			if(iMetric.equals(searchMetric)==false) {
				EList referencingMaps = getReferencingMaps(iMetric, searchMetric);
				EList implicit = new BasicEList();
				Iterator j = referencingMaps.iterator();
				while(j.hasNext()) {
					MapType map = (MapType)j.next();
					// A map with a trigger reference is left out; only trigger-less maps count as
					// implicit dependents.
					if(map.getTrigger()==null) {
						implicit.add(map);
					}
				}
				dependentMaps.addAll(implicit);
			}
		}
		// Collects the recursive results in a separate list before appending, so dependentMaps is
		// not changed while it is being iterated.
		EList temp = new BasicEList();
		Iterator m = dependentMaps.iterator();
		while(m.hasNext()) {
			temp.addAll(getImplicitMetricMaps((MapType)m.next()));
		}
		dependentMaps.addAll(temp);
		
		return dependentMaps;
	}
	
	/**
	 * Returns a list of all mapping elements that may reference a particular object, 
	 * including MapReferences and MetricMapReferences. 
	 * @param object
	 * @return an EList of MapReferences. 
	 */
	public static EList getMapReferencesToEObject(EObject object) {
		// Starts at the nearest monitoring context, or the nearest KPI context if there is none.
		// Adds maps whose trigger targets object, and, for each trigger-less metric map, that
		// metric's maps whose expressions reference object. A KPI context is scanned once; a
		// monitoring context is followed by each enclosing monitoring context. contains checks
		// keep the result free of repeats.
		EList mapResult = new BasicEList();
		MonitoringContextType owningMC = getOwningMonitoringContext(object);
		ContextType owningContext = owningMC==null?getOwningKPIContext(object):owningMC;
		while(owningContext!=null) { 
			Iterator i = getAllMaps(owningContext).iterator();
		while(i.hasNext()) {
			MapType map = (MapType)i.next();
			ReferenceType referenceType = map.getTrigger();
			if(referenceType!=null&&referenceType.getRefObject().equals(object)&&mapResult.contains(map)==false){
				//if ref object is the actual object.
				mapResult.add(map);
			}
			if(referenceType==null) {
				if(map.eContainer() instanceof MetricType) {
					// Casts object to NamedElementType, so the object must be one whenever an
					// untriggered metric map is met.
					EList result = getReferencingMaps((MetricType)map.eContainer(), (NamedElementType)object);
					Iterator j = result.iterator();
					while(j.hasNext()) {
						Object next = j.next();
						if(mapResult.contains(next)==false) {
							mapResult.add(next);
						}
					}
				}
				}
		}
		// Climbing continues only through monitoring contexts. The loop ends after a KPI context
		// or once the top-level context's parent turns out to be null.
		if(owningContext!=null&&owningContext instanceof MonitoringContextType) {
			owningContext = getOwningMonitoringContext(owningContext);
		} else {
			break;
		}
		}
		
		return mapResult;
	}
	
	/**
	 * Only maps with a single-value output are examined; maps with no output or with assignment
	 * outputs are skipped. The expression is parsed against the metric's own monitoring context so
	 * that names resolve in that scope.
	 */
	public static EList getReferencingMaps(MetricType sourceMetric, NamedElementType searchObject) {
		EList result = new BasicEList();
		Iterator m = sourceMetric.getMap().iterator();
		while(m.hasNext()) {
			MapType iMap = (MapType)m.next();
			if(iMap.getOutputValue()!=null && iMap.getOutputValue().getSingleValue()!=null) {
				Expression exp = new Expression(iMap.getOutputValue().getSingleValue().getExpression(), getOwningMonitoringContext(sourceMetric));
				if(exp.isReferenced(searchObject)) {
					result.add(iMap);
				}
			}
		}
		return result;
	}
	
	public static KPIModelType getKPIModel(Resource resource) {
		// Returns the first KPIModelType in the depth-first walk of the resource contents, or
		// null.
		Iterator resourceContentsIt = resource.getAllContents();
		while(resourceContentsIt.hasNext()) {
			Object o = resourceContentsIt.next();
			if(o instanceof KPIModelType) {
				return (KPIModelType)o;
			}
		}
		return null;
	}
	

	/**
	 * Returns a new empty list when the resource holds no KPI model. Otherwise it returns the list
	 * given by getKpiContext, with no copy made here.
	 */
	public static EList getAllKPIContexts(Resource resource) {
		EList result = new BasicEList();
		KPIModelType kpiModel = getKPIModel(resource);
		if(kpiModel!=null) {
			result = kpiModel.getKpiContext();
		}
		return result;
	}
	
	public static EList getAllTriggeredKPIContexts(Resource resource) {
		// Copies into a new list so that the removals below do not touch the list returned by
		// getAllKPIContexts.
		EList result = new BasicEList(getAllKPIContexts(resource));
		EList temp = new BasicEList();
		// Iterates over a second copy because removing from result while iterating over result
		// would break its iterator.
		temp.addAll(result);
		Iterator i = temp.iterator();
		while(i.hasNext()) {
			KPIContextType kpiContext = (KPIContextType)i.next();
			if(kpiContext.getTrigger().isEmpty()) {
				result.remove(kpiContext);
			}
		}
		return result;
	}
	
	public static EList getReferencedKPIs(InboundEventType inboundEvent, EList allKPIs) {
		// The unique list merges the KPIs found for each matching trigger without repeats.
		EList referencedKPIs = new BasicEList() {
			protected boolean isUnique() {return true;}
		};
		
		EList triggerReferencesToEvent = getTriggerReferencesToEvent(inboundEvent);
		Iterator i = triggerReferencesToEvent.iterator();
		while(i.hasNext()){
			TriggerType trigger = (TriggerType)i.next();
			referencedKPIs.addAll(getReferencedKPIs(trigger, allKPIs));
		}
		
		return referencedKPIs;
	}
	
	
	/**
	 * KPIs are found in two ways. The first is through the trigger's gating condition, parsed in
	 * its KPI context. The second is through maps that reference the trigger and are owned by
	 * outbound events: assignment right values that equal a KPI id, plus KPIs named in the event's
	 * filter. Maps owned by metrics add nothing. contains checks avoid repeats.
	 */
	public static EList getReferencedKPIs(TriggerType trigger, EList allKPIs) {
		EList referencedKPIs = new BasicEList();
		
		
		ExpressionSpecificationType gatingCondition = trigger.getGatingCondition();
		if(gatingCondition!=null) {
			Iterator k = allKPIs.iterator();
			while(k.hasNext()) {
				KPIType kpi = (KPIType)k.next();
				// The Expression is rebuilt for each KPI even though its inputs stay the same
				// across the loop.
				Expression exp = new Expression(gatingCondition.getExpression(), ModelUtil.getOwningKPIContext(trigger));
				if(exp.isReferenced(kpi)) {
					if(referencedKPIs.contains(kpi)==false) {
						referencedKPIs.add(kpi);
					}
				}
			}
		}
		
		
		EList mapReferencesToTrigger = getMapReferencesToEObject(trigger);
		Iterator j = mapReferencesToTrigger.iterator();
		while(j.hasNext()) {
			
			MapType map = (MapType)j.next();
			ValueSpecificationType mapVS = map.getOutputValue();
			EObject mapOwner = map.eContainer();
			
			if(mapOwner instanceof OutboundEventType) {
				
				// Outbound event maps are expected to carry an assignments list, because
				// getAssignments is dereferenced without a null check.
				AssignmentListSpecificationType alst = mapVS.getAssignments();
				Iterator l = alst.getAssignment().iterator();
				
				while(l.hasNext()) {
					
					AssignmentSpecificationType ast = (AssignmentSpecificationType)l.next();
					
					String rightValue = ast.getRightValue();
					
					Iterator kpiIt = allKPIs.iterator();
					while(kpiIt.hasNext()) {
						KPIType currentKPI = (KPIType)kpiIt.next();
						// Matching is exact string equality between the assignment's right value
						// and the KPI id; the right value is not parsed as an expression.
						if(currentKPI.getId().equals(rightValue) && referencedKPIs.contains(currentKPI)==false) {
							referencedKPIs.add(currentKPI);
						}
					}		
					
				}
				ExpressionSpecificationType filterExpression = ((OutboundEventType)mapOwner).getFilter();
				if(filterExpression!=null) {
					Iterator k = allKPIs.iterator();
					while(k.hasNext()) {
						KPIType kpi = (KPIType)k.next();
						// The filter is parsed in the KPI context that encloses the outbound
						// event.
						Expression exp = new Expression(filterExpression.getExpression(), ModelUtil.getOwningKPIContext(mapOwner));
						if(exp.isReferenced(kpi)) {
							if(referencedKPIs.contains(kpi)==false) {
								referencedKPIs.add(kpi);
							}
						}
					}		
				}
			}
		}
		return referencedKPIs;
	}
	
	

	/**
	 * Returns the nearest KPIType ancestor, never the object itself, or null once the containment
	 * root is passed.
	 */
	public static KPIType getOwningKPI(EObject object) {
		EObject owner = object.eContainer();
		if(owner!=null) {
			if(owner instanceof KPIType) {
				return (KPIType)owner;
			} else {
				return getOwningKPI(owner);
			}
		} else {
			return null;
		}
	
	}
	
	/**
	 * Extracts the triggers contained in a context that have an evaluation time.
	 * @param ctx
	 * @return a list of all OnTime triggers contained in a context.
	 */
	public static EList getAllOnTimeTriggers(ContextType ctx) {
		// Only the context's own triggers are checked; triggers in nested contexts are not
		// included. A trigger qualifies when its evaluation time list is non-empty.
		EList result = new BasicEList();
		Iterator i = ctx.getTrigger().iterator();
		while(i.hasNext()) {
			TriggerType trigger = (TriggerType)i.next();
			if(!trigger.getEvaluationTime().isEmpty()) {
				result.add(trigger);
			}
		}
		return result;
	}
	
	/**
	 * Scans every monitoring context trigger in the metric's resource. A trigger is added once per
	 * onValueChange reference that targets this metric, and references to non-metric objects are
	 * ignored. KPI context triggers are not scanned.
	 */
	public static EList getAllOnValueChangeTriggers(MetricType iMetric) {
		EList result = new BasicEList();
		EList allTriggers = getAllMCTriggers(iMetric.eResource());
		Iterator i = allTriggers.iterator();
		while(i.hasNext()) {
			TriggerType trigger = (TriggerType)i.next();
			Iterator j = trigger.getOnValueChange().iterator();
			while(j.hasNext()) {
				ReferenceType reference = (ReferenceType)j.next();
				EObject referenceObject = reference.getRefObject();
				if(referenceObject instanceof MetricType) {
					MetricType metric = (MetricType)reference.getRefObject();
					if(metric.equals(iMetric)) {
						result.add(trigger);
					}
				}
			}
		}
		return result;
	}	
	/**
	 * Same scan as the metric overload, matching onValueChange references that target this
	 * counter.
	 */
	public static EList getAllOnValueChangeTriggers(CounterType iCounter) {
		EList result = new BasicEList();
		EList allTriggers = getAllMCTriggers(iCounter.eResource());
		Iterator i = allTriggers.iterator();
		while(i.hasNext()) {
			TriggerType trigger = (TriggerType)i.next();
			Iterator j = trigger.getOnValueChange().iterator();
			while(j.hasNext()) {
				ReferenceType reference = (ReferenceType)j.next();
				EObject referenceObject = reference.getRefObject();
				if(referenceObject instanceof CounterType) {
					CounterType counter = (CounterType)reference.getRefObject();
					if(counter.equals(iCounter)) {
						result.add(trigger);
					}
				}
			}
		}
		return result;
	}	
	/**
	 * Returns the other triggers in the resource whose onTrigger list references iTrigger;
	 * iTrigger itself is excluded. Each onTrigger target is cast to TriggerType.
	 */
	public static EList getAllChainedTriggers(TriggerType iTrigger) {
		EList result = new BasicEList();
		EList allTriggers = getAllMCTriggers(iTrigger.eResource());
		Iterator i = allTriggers.iterator();
		while(i.hasNext()) {
			TriggerType trigger = (TriggerType)i.next();
			if(trigger.equals(iTrigger)==false) {
				EList onTriggers = trigger.getOnTrigger();
				if(onTriggers.isEmpty()==false) {
					Iterator j = onTriggers.iterator();
					while(j.hasNext()) {
						ReferenceType reference = (ReferenceType)j.next();
						TriggerType referencedTrigger = (TriggerType)reference.getRefObject();
						if(referencedTrigger.equals(iTrigger)) {
							result.add(trigger);
						}
					}
				}
			}
		}
		return result;
	}		
	/**
	 * Gathers triggers from every monitoring context at every depth, each context's own triggers
	 * before those of its nested contexts. The result is empty when the resource has no monitoring
	 * model.
	 */
	public static EList getAllMCTriggers(Resource resource) {
		EList result = new BasicEList();
		MonitorDetailsModelType monitor = getMonitoringModel(resource);
		if(monitor!=null) {
			Iterator i = monitor.getMonitoringContext().iterator();
			while(i.hasNext()) {
				result.addAll(getAllTriggers((MonitoringContextType)i.next()));
			}
		} else {
			return result;
		}
		return result;
	}
	/**
	 * A monitoring context contributes its own triggers and then those of its nested contexts,
	 * recursively. Any other context contributes only its own triggers, and null gives an empty
	 * list.
	 */
	public static EList getAllTriggers(ContextType context) {
		EList result = new BasicEList();
		if(context!=null) {
			result.addAll(context.getTrigger());
			if(context instanceof MonitoringContextType) {
				MonitoringContextType mc = (MonitoringContextType)context;
				Iterator i = mc.getMonitoringContext().iterator();
				while(i.hasNext()) {
					result.addAll(getAllTriggers((ContextType)i.next()));
				}
			} else {
				return result;
			}
		}
		return result;
	}
	
	/**
	 * Finds the monitoring context instance that drives a map when it is not the map's owner. An
	 * explicit trigger in a different monitoring context returns that context. Otherwise, the
	 * first metric or inbound event named in the single-value output that belongs to a descendant
	 * context returns that descendant. In all other cases the result is null.
	 */
	public static ContextType getTriggeringContextInstance(MapType map) {
		MonitoringContextType owningMC = getOwningMonitoringContext(map);
		// A depth of -1 never reaches 0 when decremented, so every descendant context is
		// collected.
		EList owningMCChildMCs = owningMC==null ? new BasicEList() : getChildMonitoringContexts(owningMC, -1);
		if(owningMC!=null) {
			ReferenceType explicitTriggerReference = map.getTrigger();
			if(explicitTriggerReference!=null) {
				TriggerType explicitTrigger = (TriggerType)explicitTriggerReference.getRefObject();
				MonitoringContextType explicitTriggerOwningMC = getOwningMonitoringContext(explicitTrigger);
				if(explicitTriggerOwningMC.equals(owningMC)==false) {
					return explicitTriggerOwningMC;
				}
			}
			if(map.getOutputValue()!=null && map.getOutputValue().getSingleValue()!=null) {
				Expression exp = new Expression(map.getOutputValue().getSingleValue().getExpression(), owningMC);
				NamedElementType[] referencedElements = exp.getReferencedNamedElements();
				for(int m = 0; m<referencedElements.length; m++) {
					if(referencedElements[m] instanceof MetricType || referencedElements[m] instanceof InboundEventType) {
						MonitoringContextType mc = getOwningMonitoringContext(referencedElements[m]);
						// The owner must be a strict descendant of the map's context; elements of
						// the same context or of ancestors do not select a context.
						if(mc!=null && mc.equals(owningMC)==false && owningMCChildMCs.contains(mc)) {
							return mc;
						}
					}
				}
			}
		}
		
		return null;
	}
	
	public static boolean isAncestorMC(MonitoringContextType currentMC, MonitoringContextType searchMC) {
		// Checks strict ancestors only: currentMC itself never matches, and false is returned once
		// the top is passed.
		MonitoringContextType parent = getOwningMonitoringContext(currentMC);
		while(parent!=null) {
			if(parent!=null && parent.equals(searchMC)) {
				return true;
			}
			parent=getOwningMonitoringContext(parent);
		}
		return false;
	}
	/**
	 * Builds the chain of parent context getter calls leading from a monitoring context
	 * up to the monitoring context that owns the given object.
	 */
	public static String getAncestorAccessPath(EObject object, MonitoringContextType monitoringContext, JavaNameSpace javaNameSpace) {
		// Each step appends "getParentContext" plus the Java name of the next ancestor, joined by
		// dots. For context C inside P inside G, with the object owned by G, the result names P
		// and then G and stops at G. If the owner is not an ancestor, the path runs to the
		// top-level context.
		MonitoringContextType owningMC = getOwningMonitoringContext(object);
		String ancestorGetStr = "";
		MonitoringContextType parent = getOwningMonitoringContext(monitoringContext);
		while(true) {
			if(ancestorGetStr.equals("")==false) {
				ancestorGetStr+=".";
			}
			// The first segment is appended before any check, so monitoringContext is expected to
			// have a parent context.
			ancestorGetStr+="getParentContext"+javaNameSpace.getMonitoringContextJavaName(parent)+"()";
			if(parent.equals(owningMC)) {
				break;
			} else {
				parent = getOwningMonitoringContext(parent);
				if(parent==null) {
					break;
				}
			}
		}
		return ancestorGetStr;
	}	
}
