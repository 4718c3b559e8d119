/*
 * Generates monitor-model elements for one event source by applying a list of pattern descriptors
 * to a monitoring context. applyPatterns stores the event source, monitoring context, monitor and
 * extension in static fields. For each descriptor, applyPattern records a pattern link, reuses or
 * creates inbound events for the descriptor's required elements, and then hands control to the
 * descriptor. While the descriptor runs, it calls back into the public static create, lookup and
 * namespace methods, which read those same fields, so they only work during an applyPatterns call.
 * A finally block clears the fields and the element map afterwards.
 */
package com.ibm.wbimonitor.xml.gen.controllers;

import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.mad.CorrelationProperty;
import com.ibm.wbimonitor.xml.mad.CorrelationPropertySet;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventPart;
import com.ibm.wbimonitor.xml.mad.EventSequenceIdPath;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.MadPackage;
import com.ibm.wbimonitor.xml.mad.NamedElement;
import com.ibm.wbimonitor.xml.mad.Scope;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.ExtFactory;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.PatternLink;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xml.type.internal.QName;
import org.eclipse.emf.edit.command.ChangeCommand;

public class PatternGenerationController {

    public static final String COPYRIGHT = "© Copyright IBM Corporation 2006, 2008."; //$NON-NLS-1$

	/**
	 * Set at the start of applyPatterns and reset to null in its finally block, so these are only
	 * non-null while patterns are being applied.
	 */
	private static EventSource eventSource;
	private static MonitoringContextType monitoringContext;
	private static MonitorType monitor;
	private static MonitorExtension monitorExtension;

	/**
	 * Maps each required element of the pattern being applied to the monitor element chosen for
	 * it. It is cleared before each pattern and after the whole run, so getMonitorElement only
	 * sees the current pattern's entries.
	 */
	private static Map<NamedElement, NamedElementType> requiredElementToMonitorElementMap =
		new HashMap<NamedElement, NamedElementType>();


	/**
	 * Returns one status per descriptor, in descriptor order. The progress monitor is given one
	 * unit of work per descriptor, and each unit is reported as that descriptor finishes.
	 */
	public static List<IStatus> applyPatterns(EventSource es, List<IPatternDescriptor> patternDescriptors, final boolean useEmittedEventsOnly,
			MonitoringContextType mc, MonitorExtension extension, CompoundCommand command, IProgressMonitor progressMonitor) {
		eventSource = es;
		monitoringContext = mc;
		// The root container of mc must be a DocumentRoot, because the monitor is read from it and
		// later callbacks use its namespace prefix map.
		monitor = ((DocumentRoot) EcoreUtil.getRootContainer(mc)).getMonitor();
		monitorExtension = extension;

		final List<IStatus> results = new ArrayList<IStatus>();
		progressMonitor.beginTask("", patternDescriptors.size());
		try {
			// With a command, the work runs inside a ChangeCommand that records every change under
			// the monitor and the extension, so it can be undone as one step. Without a command,
			// the same loop changes the model directly.
			if (command != null) {
				Set<Object> rootObjects = new HashSet<Object>();
				rootObjects.add(monitor);
				rootObjects.add(monitorExtension);
		        ChangeCommand changeCommand = new ChangeCommand(rootObjects) {
					protected void doExecute() {
						for (IPatternDescriptor patternDescriptor : patternDescriptors) {
							results.add(applyPattern(patternDescriptor, useEmittedEventsOnly));
							progressMonitor.worked(1);
		 				}
					}
				};
				// execute runs doExecute right away; append only adds the already executed command
				// to the compound command for later undo and redo.
				changeCommand.execute();
				command.append(changeCommand);
			} else {
				for (IPatternDescriptor patternDescriptor : patternDescriptors) {
					results.add(applyPattern(patternDescriptor, useEmittedEventsOnly));
					progressMonitor.worked(1);
 				}
			}
		} finally {
			// Runs even when a pattern throws, so no context or map entries carry over into the
			// next call.
			eventSource = null;
			monitoringContext = null;
			monitor = null;
			monitorExtension = null;
			requiredElementToMonitorElementMap.clear();
			progressMonitor.done();
		}
		return results;
	}


	// ------------------------------------------------------------------------
	// private methods
	// ------------------------------------------------------------------------

	private static IStatus applyPattern(IPatternDescriptor patternDescriptor, boolean useEmittedEventsOnly) {
		// Reset the required element map for this pattern:
		requiredElementToMonitorElementMap.clear();

		// Create and fill pattern link:
		PatternLink patternLink = ExtFactory.eINSTANCE.createPatternLink();
		// The link is keyed by pattern id, the source's qualified name and the owning context;
		// getPatternLinks later matches on these to attach elements the pattern creates.
		patternLink.setPatternId(patternDescriptor.getId());
		patternLink.setMadElement(ControllerHelper.getQualifiedName(eventSource, monitorExtension));
		patternLink.setOwningElement(monitoringContext);
		monitorExtension.getPatternLink().add(patternLink);

		// Pattern reuses existing or creates new monitor elements according to the required elements:
		for (Object requiredElement : patternDescriptor.getRequiredMADElements(eventSource, useEmittedEventsOnly)) {
			// Required elements that are not NamedElements are skipped and get no monitor element.
			if (requiredElement instanceof NamedElement) {
				NamedElement namedElement = (NamedElement) requiredElement;
				// Look for existing monitor element in same monitoring context:
				ApplicationLink applicationLink = null;
				List<ApplicationLink> applicationLinks = getApplicationLinks(namedElement);
				// Only a link whose monitor element sits directly in the current monitoring
				// context is reused, and the first such link wins. Elements of the same required
				// element in other contexts are ignored, so each context gets its own copy.
				for (ApplicationLink link : applicationLinks)
					if (link.getMonitorElement().eContainer() == monitoringContext) {
						applicationLink = link;
						break;
					}
				// No reusable element was found, so a new inbound event is built and linked to the
				// required element's qualified name, which lets later patterns in this context
				// reuse it.
				if (applicationLink == null) {
					// Create new monitor element for required mad element:
					NamedElementType monitorElement = createMonitorElement(namedElement);
					applicationLink = ExtFactory.eINSTANCE.createApplicationLink();
					applicationLink.setMadElement(ControllerHelper.getQualifiedName(namedElement, monitorExtension));
					applicationLink.setMonitorElement(monitorElement);
					monitorExtension.getApplicationLink().add(applicationLink);
				}
				// Remember the monitor element so getMonitorElement can look it up:
				requiredElementToMonitorElementMap.put(namedElement, applicationLink.getMonitorElement());
				// Pattern always manages the respective referenced monitor element:
				patternLink.getManagedElements().add(applicationLink.getMonitorElement());
			}
		}

		// Called only after the map is filled, so the descriptor's calls to getMonitorElement can
		// find every required element.
		return patternDescriptor.applyPattern(eventSource, monitor, useEmittedEventsOnly);
	}

	/**
	 * Collects every application link whose mad element equals the element's qualified name. It
	 * returns an empty list when no qualified name can be built.
	 */
	private static List<ApplicationLink> getApplicationLinks(NamedElement namedElement) {
		List<ApplicationLink> applicationLinks = new ArrayList<ApplicationLink>();
		QName qname = ControllerHelper.getQualifiedName(namedElement, monitorExtension);
		if (qname == null)
			return applicationLinks;
		for (Object object : monitorExtension.getApplicationLink()) {
			ApplicationLink awle = (ApplicationLink) object;
			if (qname.equals(awle.getMadElement()))
				applicationLinks.add(awle);
		}
		return applicationLinks;
	}

	/**
	 * The cast means every required NamedElement must be an EventDescriptor. The new inbound event
	 * is added to the first event group that belongs to the same event source and the current
	 * context. If no group matches, it stays only in the context's inbound event list, where
	 * createInboundEvent puts it.
	 */
	private static NamedElementType createMonitorElement(NamedElement namedElement) {
		// Only support event descriptor, for now at least
		EventDescriptor event = (EventDescriptor) namedElement;
		InboundEventType inboundEvent = createInboundEvent(event);
		// Add the inbound event to the first event group of the event source...
		QName qname = ControllerHelper.getQualifiedName(eventSource, monitorExtension);
		List eventGroups = monitorExtension.getEventGroup();
		for (int i = 0; i < eventGroups.size(); i++) {
			EventGroup eventGroup = (EventGroup) eventGroups.get(i);
			// ... make sure the event group belongs to the current monitoring context
			if (eventGroup.getMadElement().equals(qname) && eventGroup.getParentContext() == monitoringContext) {
				eventGroup.getInboundEvents().add(inboundEvent);
				break;
			}
		}

		return inboundEvent;
	}

	/**
	 * Builds the inbound event in these steps: id and display name, one event part and application
	 * link per descriptor part, key maps for start events, correlation predicate and filter,
	 * delivery options, root element, and the sequence id path.
	 */
	private static InboundEventType createInboundEvent(EventDescriptor event) {
		InboundEventType inboundEvent = MmFactory.eINSTANCE.createInboundEventType();

		String ieDisplayName = ControllerHelper.getDisplayName(event);
		String[] id = ControllerHelper.getValidMonitorId(
				ieDisplayName, null, monitoringContext, inboundEvent);
		// Only the first entry of the array from getValidMonitorId is used as the id.
		inboundEvent.setId(id[0]);
		inboundEvent.setDisplayName(ControllerHelper.getValidMonitorDisplayName(ieDisplayName, null));
		monitoringContext.getInboundEvent().add(inboundEvent);

		for (Object object: event.getEventPart()) {
			EventPart eventPart = (EventPart) object;
			EventPartType ep = MmFactory.eINSTANCE.createEventPartType();
			String epDisplayName = ControllerHelper.getDisplayName(eventPart);
			String[] epId = ControllerHelper.getValidMonitorId(
					epDisplayName, null, inboundEvent, ep);
			ep.setId(epId[0]);
			ep.setDisplayName(ControllerHelper.getValidMonitorDisplayName(epDisplayName, null));
			// A leading slash is stripped, so "/a/b" becomes "a/b". A null or relative path is
			// copied as it is.
			if (null != eventPart.getPath() && eventPart.getPath().startsWith("/")) { //$NON-NLS-1$
				ep.setPath(eventPart.getPath().substring(1)); // Remove the leading slash
			} else {
				ep.setPath(eventPart.getPath());
			}
			// The type is copied only when present, so a missing type leaves the event part's
			// default.
			if (null != eventPart.getType()) {
				ep.setType(eventPart.getType());
			}
			inboundEvent.getEventPart().add(ep);

			// Each event part gets its own application link, so it can later be found by its
			// qualified name like any other generated element.
			ApplicationLink applicationLink = ExtFactory.eINSTANCE.createApplicationLink();
			QName qname = ControllerHelper.getQualifiedName(eventPart, monitorExtension);
			applicationLink.setMadElement(qname);
			applicationLink.setMonitorElement(ep);
			monitorExtension.getApplicationLink().add(applicationLink);
		}

		// Level 0 stands for the current context; each enclosing context adds one.
		int level = 0;
		Map<CorrelationProperty, Integer> keyProperties = getCorrelationProperties(monitoringContext, level);
		// Only start events fill key metrics. For each key property whose expression can be
		// computed, a map carrying that expression is added to the first metric linked to that
		// property in the current context. The map is skipped when the expression is null.
		if (ModelGenerationController.isStartEvent(event, monitorExtension)) {
			for (CorrelationProperty correlationProperty : keyProperties.keySet()) {
				String expression = ControllerHelper.calculateKeyValueMapExpression(event, correlationProperty, inboundEvent);
				if (expression != null) {
					ExpressionSpecificationType keyValueMapExpression = MmFactory.eINSTANCE.createExpressionSpecificationType();
					keyValueMapExpression.setExpression(expression);
					ValueSpecificationType valueSpecification = MmFactory.eINSTANCE.createValueSpecificationType();
					valueSpecification.setSingleValue(keyValueMapExpression);
					MapType keyValueMap = MmFactory.eINSTANCE.createMapType();
					keyValueMap.setOutputValue(valueSpecification);
					QName qname = ControllerHelper.getQualifiedName(correlationProperty, monitorExtension);
					for (Object object: monitorExtension.getApplicationLink()) {
						ApplicationLink applicationLink = (ApplicationLink) object;
						if (applicationLink.getMadElement().equals(qname)
								&& applicationLink.getMonitorElement().eContainer() == monitoringContext) {
							((MetricType)applicationLink.getMonitorElement()).getMap().add(keyValueMap);
							break;
						}
					}
				}
			}
		}

		// Walks outward through the enclosing monitoring contexts. putAll overwrites, so a
		// property found both here and in the parent ends up with level 1, the outer level.
		for (EObject parent = monitoringContext.eContainer(); parent instanceof MonitoringContextType; parent = parent.eContainer()) {
			level++;
			keyProperties.putAll(getCorrelationProperties((MonitoringContextType) parent, level));
		}

		// The predicate is computed from the full key map, including ancestor properties and their
		// levels.
		ExpressionSpecificationType correlationPredicate = MmFactory.eINSTANCE.createExpressionSpecificationType();
		correlationPredicate.setExpression(
			ControllerHelper.calculateInboundEventCorrelationPredicate(event, keyProperties, inboundEvent, monitorExtension));
		inboundEvent.setCorrelationPredicate(correlationPredicate);
		ExpressionSpecificationType filterCondition = MmFactory.eINSTANCE.createExpressionSpecificationType();
		filterCondition.setExpression(
			ControllerHelper.calculateInboundEventFilterCondition(event, inboundEvent));
		inboundEvent.setFilter(filterCondition);
		// A start event with no matching context creates a new one, and any other event is
		// retried. Exactly one match delivers the event, and more than one raises an exception.
		if (ModelGenerationController.isStartEvent(event, monitorExtension)) {
			inboundEvent.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL);
		} else {
			inboundEvent.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.RETRY_LITERAL);
		}
		inboundEvent.setOneCorrelationMatch(EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL);
		inboundEvent.setMultipleCorrelationMatches(EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL);

		inboundEvent.setRootElement(event.getRootElement());

		// Finds the event source linked to the current context, using the first such link only.
		// That source bounds the search for an inherited sequence id path; if it cannot be found,
		// no path is set.
		for (Object object: monitorExtension.getApplicationLink()) {
			ApplicationLink applicationLink = (ApplicationLink) object;
			if (applicationLink.getMonitorElement() == monitoringContext) {
				QName qname = (QName) applicationLink.getMadElement();
				EventSource es = (EventSource) ControllerHelper.findMADObject(
						eventSource.eResource(), qname, MadPackage.eINSTANCE.getEventSource());
				if (es != null) {
					setEventSequenceIDPath(event, es, inboundEvent);
				}
				break;
			}
		}
		return inboundEvent;
	}

	/**
	 * Uses the context passed in, not the static field, so ancestors can be queried. Only the
	 * first link whose monitor element is that context counts. Every property of every correlation
	 * property set of its event source is mapped to the given level. The map is empty when there
	 * is no link or the source is not found.
	 */
	private static Map<CorrelationProperty, Integer> getCorrelationProperties(MonitoringContextType monitoringContext, int level) {
		Map<CorrelationProperty, Integer> keyProperties = new HashMap<CorrelationProperty, Integer>();
		for (Object object: monitorExtension.getApplicationLink()) {
			ApplicationLink applicationLink = (ApplicationLink) object;
			if (applicationLink.getMonitorElement() == monitoringContext) {
				QName qname = (QName) applicationLink.getMadElement();
				EventSource es = (EventSource) ControllerHelper.findMADObject(
						eventSource.eResource(), qname, MadPackage.eINSTANCE.getEventSource());
				if (es != null)
				for (Object correlationPropertySet: es.getCorrelationPropertySet())
					for (Object correlationProperty: ((CorrelationPropertySet) correlationPropertySet).getProperty())
						keyProperties.put((CorrelationProperty) correlationProperty, new Integer(level));
				break;
			}
		}
		return keyProperties;
	}

	/**
	 * Chooses the sequence id path in order of precedence. First, if the event declares a path,
	 * the event's first path is used. Next, the directly containing source's first path is
	 * used if its scope covers SELF. Last, the first ancestor below the given source whose path
	 * scope covers DESCENDANTS is used. The stored value is the inbound event id followed by the
	 * short form of the path.
	 */
	private static void setEventSequenceIDPath(EventDescriptor event, EventSource eventSource, InboundEventType inboundEvent) {
		if (event.getEventSequenceIdPath().size() > 0) {
			EventSequenceIdPath path = (EventSequenceIdPath) event.getEventSequenceIdPath().get(0);
			inboundEvent.setEventSequenceIDPath(inboundEvent.getId() + ControllerHelper.getShortRepresentation(inboundEvent, path.getPath()));
		} else {
			EventSource containingEventSource = (EventSource) event.eContainer();
			// An event directly inside the context's own event source gets no inherited path, even
			// when that source declares one.
			if (containingEventSource == eventSource)
				return;
			if (containingEventSource.getEventSequenceIdPath().size() > 0) {
				EventSequenceIdPath path = (EventSequenceIdPath) containingEventSource.getEventSequenceIdPath().get(0);
				if (path.getScope() == Scope.SELF_LITERAL || path.getScope() == Scope.SELF_AND_DESCENDANTS_LITERAL) {
					inboundEvent.setEventSequenceIDPath(inboundEvent.getId() + ControllerHelper.getShortRepresentation(inboundEvent, path.getPath()));
					return;
				}
			}
			// Walks from the containing source's parent up to, but not including, the context's
			// source. Example: event in C, C in B, B in A, and A is the boundary. C is checked for
			// a SELF scope, then B for a DESCENDANTS scope, and A is never checked. If nothing
			// matches, the path stays unset.
			for (EObject parent = containingEventSource.eContainer(); parent != eventSource; parent = parent.eContainer()) {
				EventSource parentEventSource = (EventSource) parent;
				if (parentEventSource.getEventSequenceIdPath().size() > 0) {
					EventSequenceIdPath path = (EventSequenceIdPath) parentEventSource.getEventSequenceIdPath().get(0);
					if (path.getScope() == Scope.DESCENDANTS_LITERAL || path.getScope() == Scope.SELF_AND_DESCENDANTS_LITERAL) {
						inboundEvent.setEventSequenceIDPath(inboundEvent.getId() + ControllerHelper.getShortRepresentation(inboundEvent, path.getPath()));
						return;
					}
				}
			}
		}
	}

	// Methods that provide monitor elements for patterns...
	//
	// These methods take the mad element and pattern id passed in by the pattern so we can
	// find the pattern link, and add the newly created monitor element to the managed
	// elements of the link that belongs to the current monitoring context.
	//
	public static MetricType createMetric(String monitorId, String displayNameSuffix, EventSource primaryMadElement, String patternId) {
		// These four creators differ only in the containment reference, which fixes both the
		// created class and the context list it is added to.
		return (MetricType) createPatternManagedElement(MmPackage.eINSTANCE.getMonitoringContextType_Metric(), monitorId, displayNameSuffix, primaryMadElement, patternId);
	}

	public static TriggerType createTrigger(String monitorId, String displayNameSuffix, EventSource primaryMadElement, String patternId) {
		return (TriggerType) createPatternManagedElement(MmPackage.eINSTANCE.getContextType_Trigger(), monitorId, displayNameSuffix, primaryMadElement, patternId);
	}

	public static CounterType createCounter(String monitorId, String displayNameSuffix, EventSource primaryMadElement, String patternId){
		return (CounterType) createPatternManagedElement(MmPackage.eINSTANCE.getMonitoringContextType_Counter(), monitorId, displayNameSuffix, primaryMadElement, patternId);
	}

	public static StopwatchType createStopWatch(String monitorId, String displayNameSuffix, EventSource primaryMadElement, String patternId){
		return (StopwatchType) createPatternManagedElement(MmPackage.eINSTANCE.getMonitoringContextType_Stopwatch(), monitorId, displayNameSuffix, primaryMadElement, patternId);
	}

	// generic method to create the requested monitor element -- for the various monitor
	// elements that are created/contained within the monitoring context, and which all
	// implement an interface (NamedElementType) that contains setId and setDisplayName.
	private static NamedElementType createPatternManagedElement(EReference eReference, String baseDisplayName, String displayNameSuffix,
			EventSource primaryMadElement, String patternId) {

		// EcoreUtil.create builds an instance of the reference's target class. The matching list
		// is read from the current monitoring context.
		NamedElementType newElement = (NamedElementType) EcoreUtil.create(eReference.getEReferenceType());
		EList existingElements = (EList)  monitoringContext.eGet(eReference);

		// set the display name and model id values
		if (baseDisplayName != null && !baseDisplayName.equals("")) {
			// A null suffix becomes "", so the id and display name use base plus a single space;
			// for example, base "Duration" with no suffix gives "Duration ".
			if (displayNameSuffix == null) {
				displayNameSuffix = ""; //$NON-NLS-1$
			}
			String id[] = ControllerHelper.getValidMonitorId(
					baseDisplayName, " " + displayNameSuffix, monitoringContext, newElement); //$NON-NLS-1$
			newElement.setId(id[0]);
			newElement.setDisplayName(ControllerHelper.getValidMonitorDisplayName(baseDisplayName, " " + displayNameSuffix)); //$NON-NLS-1$
		} else {
			// no base display name given: derive id and display name from the reference name
			// and the current system time
			long time = System.currentTimeMillis();
			// With no base name, the reference name followed by the current millisecond count is
			// used for both id and display name.
			newElement.setDisplayName(eReference.getName() + time);
			newElement.setId(eReference.getName() + time);
		}
		existingElements.add(newElement);

		// The element is attached to the first pattern link for this source and pattern that the
		// current context owns. If there is none, the element is still created and added to the
		// context but is not managed by any link.
		for (PatternLink patternLink: getPatternLinks(primaryMadElement, patternId)) {
			if (patternLink.getOwningElement() == monitoringContext) {
				patternLink.getManagedElements().add(newElement);
				break;
			}
		}
		return newElement;
	}

	/**
	 * The KPI model is created only once, on first use, with id "KM" and the display name of the
	 * monitor details model. Later calls reuse it.
	 */
	public static KPIContextType createKPIContext(String monitorId, EventSource primaryMadElement, String patternId) {
		if (monitor.getKpiModel() == null) {
			KPIModelType kpiModel = MmFactory.eINSTANCE.createKPIModelType();
			kpiModel.setDisplayName(monitor.getMonitorDetailsModel().getDisplayName());
			kpiModel.setId("KM"); //$NON-NLS-1$
			monitor.setKpiModel(kpiModel);
		}
		KPIContextType kpiContext = MmFactory.eINSTANCE.createKPIContextType();
		// The id is made unique among the KPI model's contexts, and the name passed in serves as
		// both the id base and the display name.
		String[] id = ControllerHelper.getValidMonitorId(
				monitorId, null, monitor.getKpiModel(), kpiContext);
		kpiContext.setId(id[0]);
		kpiContext.setDisplayName(ControllerHelper.getValidMonitorDisplayName(monitorId, null));
		monitor.getKpiModel().getKpiContext().add(kpiContext);
		return kpiContext;
	}

	/**
	 * Same naming rule as createPatternManagedElement, but the id is made unique within the given
	 * KPI context, and the pattern link is looked up the same way.
	 */
	public static KPIType createKPI(String baseDisplayName, String displayNameSuffix, KPIContextType kpiContext,
			EventSource primaryMadElement, String patternId) {
		if (displayNameSuffix == null) {
			displayNameSuffix = ""; //$NON-NLS-1$
		}
		KPIType kpi = MmFactory.eINSTANCE.createKPIType();
		String[] id = ControllerHelper.getValidMonitorId(
				baseDisplayName, " " + displayNameSuffix, kpiContext, kpi); //$NON-NLS-1$
		kpi.setId(id[0]);
		kpi.setDisplayName(ControllerHelper.getValidMonitorDisplayName(baseDisplayName, " " + displayNameSuffix)); //$NON-NLS-1$
		kpiContext.getKpi().add(kpi);
		for (PatternLink patternLink: getPatternLinks(primaryMadElement, patternId)) {
			if (patternLink.getOwningElement() == monitoringContext) {
				patternLink.getManagedElements().add(kpi);
				break;
			}
		}
		return kpi;
	}

	/**
	 * Returns null outside an applyPatterns call.
	 */
	public static MonitoringContextType getKPIReferencedMonitoringContext() {
		return monitoringContext;
	}

	public static MeasureType createMeasure(String baseDisplayName, String displayNameSuffix, EventSource primaryMadElement, String patternId) {
		if (displayNameSuffix == null) {
			displayNameSuffix = ""; //$NON-NLS-1$
		}
		CubeType cube = null;
		// Reuses the first cube tied to the current context. Otherwise it creates one named after
		// the context's display name plus the cube suffix and adds it to the dimensional model.
		for (Object object: monitor.getDimensionalModel().getCube()) {
			if (((CubeType) object).getMonitoringContextObject() == monitoringContext) {
				cube = (CubeType) object;
				break;
			}
		}
		if (cube == null) {
			cube = MmFactory.eINSTANCE.createCubeType();
			String[] cubeId = ControllerHelper.getValidMonitorId(
					monitoringContext.getDisplayName(),
					" " + ModelGenerationController.CUBE, //$NON-NLS-1$
					monitor.getDimensionalModel(), cube);
			cube.setId(cubeId[0]);
			cube.setDisplayName(ControllerHelper.getValidMonitorDisplayName(
				monitoringContext.getDisplayName(),
				" " + ModelGenerationController.CUBE)); //$NON-NLS-1$
			cube.setMonitoringContextObject(monitoringContext);
			monitor.getDimensionalModel().getCube().add(cube);
		}
		MeasureType measure = MmFactory.eINSTANCE.createMeasureType();
		// The measure id is made unique among the cube's measures, not the context's.
		String id[] = ControllerHelper.getValidMonitorId(
				baseDisplayName, " " + displayNameSuffix, cube, measure); //$NON-NLS-1$
		measure.setId(id[0]);
		// Unlike the other creators, the display name puts the second entry returned by
		// getValidMonitorId between the base name and the suffix.
		measure.setDisplayName(
				ControllerHelper.getValidMonitorDisplayName(
						baseDisplayName,
						id[1] + " " + displayNameSuffix)); //$NON-NLS-1$

		cube.getMeasure().add(measure);
		for (PatternLink patternLink: getPatternLinks(primaryMadElement, patternId)) {
			if (patternLink.getOwningElement() == monitoringContext) {
				patternLink.getManagedElements().add(measure);
				break;
			}
		}
		return measure;
	}

	// This returns the list of pattern links that bind the mad element and the pattern we are looking for.
	private static List<PatternLink> getPatternLinks(EventSource primaryMadElement, String patternId) {
		List<PatternLink> patternLinks = new ArrayList<PatternLink>();
		// A link matches only when both its mad element equals the source's qualified name and its
		// pattern id equals patternId. Links from every context are returned, and callers pick the
		// one owned by the current context.
		QName qname = ControllerHelper.getQualifiedName(primaryMadElement, monitorExtension);
		for (Object object: monitorExtension.getPatternLink()) {
			PatternLink patternLink = (PatternLink) object;
			if (patternLink.getMadElement().equals(qname)
				&& patternLink.getPatternId().equals(patternId))
				patternLinks.add(patternLink);
		}
		return patternLinks;
	}

	/**
	 * Reverse lookup in the document root's prefix map: returns the first prefix whose value
	 * equals the namespace URI, or null if there is none.
	 */
	public static String getNamespacePrefix(String namespaceUri) {
		EMap prefixes = ((DocumentRoot) monitor.eContainer()).getXMLNSPrefixMap();
		for (Object object: prefixes) {
			EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) object;
			if (namespaceUri.equals(entry.getValue()))
				return (String) entry.getKey();
		}
		return null;
	}

	/**
	 * When the prefix is taken, increasing numbers are appended to the candidate until the map has
	 * no such key. Callers must use the returned prefix, which can differ from the one passed in.
	 */
	public static String registerNamespace(String prefix, String namespaceUri) {
		EMap prefixes = ((DocumentRoot) monitor.eContainer()).getXMLNSPrefixMap();
		if (prefixes.containsKey(prefix)) {
			int appendix = 1;
			do {
				prefix = prefix + appendix;
				appendix += 1;
			} while (prefixes.containsKey(prefix));
		}
		prefixes.put(prefix, namespaceUri);
		return prefix;
	}

	/**
	 * Gets the monitor element that was created for the given event descriptor.
	 * @param eventDescr
	 * @return monitor element
	 */
	public static InboundEventType getMonitorElement(EventDescriptor eventDescr) {
		// Returns null when the descriptor was not a required element of the pattern currently
		// being applied, or when called outside applyPatterns.
		return (InboundEventType)requiredElementToMonitorElementMap.get(eventDescr);
	}

}
