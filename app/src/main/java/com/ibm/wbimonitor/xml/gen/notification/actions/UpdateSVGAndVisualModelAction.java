/*
 * Reacts to a change in an SVG element's reference. The base action first repoints visualizations
 * and moves the SVG file; this class then prunes the KPI visualizations that use the new SVG,
 * rebuilds the visual model and reapplies KPI patterns for the changed process. The SVG element is
 * the notification's notifier, and its container is the process event source that every later step
 * works from. For each matching KPI visualization it removes text actions whose KPI filter names a
 * step the process no longer has, and diagram links whose shape is gone from the SVG. It also
 * deletes shape sets that no other action still uses and may rename the KPI context. Pattern links
 * for six average-KPI patterns are then regenerated against the process's step container, using
 * the KPI context ID map returned by the visual model rebuild.
 */
package com.ibm.wbimonitor.xml.gen.notification.actions;

import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.gen.controllers.PatternGenerationController;
import com.ibm.wbimonitor.xml.gen.controllers.VisualModelHelper;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.gen.notification.ChangeHandler;
import com.ibm.wbimonitor.xml.gen.patterns.wle.CostAverageKpiPattern;
import com.ibm.wbimonitor.xml.gen.patterns.wle.ExecutionTimeClockAverageKpiPattern;
import com.ibm.wbimonitor.xml.gen.patterns.wle.LaborCostAverageKpiPattern;
import com.ibm.wbimonitor.xml.gen.patterns.wle.ResourceCostAverageKpiPattern;
import com.ibm.wbimonitor.xml.gen.patterns.wle.TotalTimeClockAverageKpiPattern;
import com.ibm.wbimonitor.xml.gen.patterns.wle.WLEUtils;
import com.ibm.wbimonitor.xml.gen.patterns.wle.WaitTimeClockAverageKpiPattern;
import com.ibm.wbimonitor.xml.gen.resources.Messages;
import com.ibm.wbimonitor.xml.gen.util.ActionUtils;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.ShapeSetElement;
import com.ibm.wbimonitor.xml.mad.SvgElement;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.PatternLink;
import com.ibm.wbimonitor.xml.model.mm.ActionsType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.HideShapesType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.SetColorType;
import com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType;
import com.ibm.wbimonitor.xml.model.mm.SetSelectionType;
import com.ibm.wbimonitor.xml.model.mm.SetTextType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetRefType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetsType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;

public class UpdateSVGAndVisualModelAction extends UpdateSVGReferenceAction {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2011."; //$NON-NLS-1$

	public UpdateSVGAndVisualModelAction(ChangeHandler changeHandler, Notification notification) {
		super(changeHandler, notification);
		
		setDescription(Messages.getString("Update_Visual_Model")); //$NON-NLS-1$
	}

	@Override
	public void executeAction(IProgressMonitor monitor) {
		// Runs first so that visualization import locations already point at the new SVG path; the
		// match against the notification's new value below depends on that.
		super.executeAction(monitor);

		// The notifier is cast to SvgElement and its container to EventSource, so a notification
		// from any other kind of object fails here with ClassCastException.
		SvgElement svgElement = (SvgElement) getNotification().getNotifier();
		EventSource process = (EventSource) svgElement.eContainer();
		MonitorType monitorType = getChangeHandler().getModelGroup().getMonitorType();
		// Returning here also skips the visual model rebuild and the KPI pattern updates further
		// down, not just the pruning loop.
		if (monitorType.getVisualModel() == null) {
			return;
		}
		List<VisualizationType> visualizations = monitorType.getVisualModel().getVisualization();
		for (VisualizationType visualization : visualizations) {
			// Only visualizations whose context object is a KPI context are pruned; all others
			// keep just the location change made by the base action.
			if (! (visualization.getContextObject() instanceof KPIContextType)) {
				continue;
			}
			String svgImportLocation = visualization.getSvgDocument().getImport().getLocation();
			if (svgImportLocation.equals(getNotification().getNewValue())) {
				// Computed before any shape set is removed below, so the later rename decision
				// sees the shape sets as they were on entry.
				boolean isShapeSetIdGenerated = isShapeSetIdGenerated(process, visualization.getShapeSets());
				KPIContextType kpiContext = (KPIContextType) visualization.getContextObject();
				List<KPIType> invalidKpis = findInvalidKPIs(kpiContext, process);
				
				// Collected as IDs because set-text actions refer to a KPI by the ID stored in
				// their text value.
				List<String> invalidKpiIds = new LinkedList<String>();
				for (KPIType invalidKpi : invalidKpis) {
					invalidKpiIds.add(invalidKpi.getId());
				}
				ActionsType actions = visualization.getActions();
				if (actions != null) {
					// remove the invalid actions references
					Iterator<SetTextType> setTextIt = actions.getSetText().iterator();
					while (setTextIt.hasNext()) {
						SetTextType setText = setTextIt.next();
						String kpiId = setText.getTextValue();
						if (invalidKpiIds.contains(kpiId)) {
							ShapeSetRefType shapeRef = setText.getShapeSet();
							String shapeSetRef = shapeRef.getRef();
							// Called while this set-text action is still in the list, so it counts
							// as one of the shape set's references; the shape set is deleted only
							// if nothing else uses it.
							removeShapeSet(visualization.getShapeSets(), shapeSetRef, actions);
							// Removing through the iterator keeps the loop valid while the live
							// action list shrinks.
							setTextIt.remove();
						}
					}
					Iterator<SetDiagramLinkType> diagramLinkIt = actions.getSetDiagramLink().iterator();
					while (diagramLinkIt.hasNext()) {
						SetDiagramLinkType diagramLink = diagramLinkIt.next();
						List<ShapeSetRefType> shapeSetRefs = diagramLink.getShapeSet();
						// Only the first shape set reference of a diagram link is checked, and
						// links with no references are kept.
						if (shapeSetRefs.size() > 0) {
							ShapeSetRefType shapeSetRef = shapeSetRefs.get(0);
							if (! isDiagramLinkValid(svgElement, shapeSetRef)) {
								removeShapeSet(visualization.getShapeSets(), shapeSetRef.getRef(), actions);
								diagramLinkIt.remove();
							}
						}
					}
				}
			
				// update the KPI context name and ID
				if (isShapeSetIdGenerated && 
						kpiContext.getDisplayName() != null && 
						!kpiContext.getDisplayName().equals(process.getDisplayName())) {
					// Renames only when some shape set ID ends with the process ID, the context
					// has a display name, and that name differs from the process's. The new name
					// comes from the process's qualified and display names within a length limit,
					// and the first entry of the returned valid-ID array becomes the new context
					// ID.
					String kpiContextName = WLEUtils.getBPDNameWithinLimit(WLEUtils.getFullyQualifiedName(process), process.getDisplayName());
					String kpiContextId = ControllerHelper.getValidMonitorId(kpiContextName, null, null, null)[0];
					kpiContext.setDisplayName(kpiContextName);
					// Applies the new ID through refactorMonitorId with a no-op progress monitor.
					ActionUtils.refactorMonitorId(kpiContextId, kpiContext, new NullProgressMonitor());
				}
			}
		}
		
		// update the visual model and the diagram links
		Map<String, String> madIdToKpiContextIdMap = new HashMap<String, String>();
		// When no application link names this process, the map stays empty and the pattern updates
		// below get no MAD-to-context ID mappings.
		if (isMonitoring(process)) {
			madIdToKpiContextIdMap = VisualModelHelper.createVisualModelAndDiagramLinks(getApplication(process), process, monitorType);
		}
		
		// update the KPIs, KPI filters, if any
		List<PatternLink> links = getChangeHandler().getModelGroup().getMonitorExtension().getPatternLink();
		// Iterates a copy so that changes made to the live pattern-link list while patterns are
		// applied cannot disturb this loop.
		List<PatternLink> clone_links = new LinkedList<PatternLink>(links);
		// Each of the six branches below differs only in the pattern class. A link whose pattern
		// ID equals that class's name is regenerated for the process step named by the link's MAD
		// element, using a fresh one-element descriptor list, the link's owning monitoring context
		// and the ID map. Links whose step is not found, or that have any other pattern ID, are
		// left alone.
		for (PatternLink patternLink : clone_links) {
			if (CostAverageKpiPattern.class.getName().equals(patternLink.getPatternId())) {
				EventSource eventSource = findProcessStep(process, patternLink.getMadElement());
				if (eventSource == null) {
					continue;
				}
				List<IPatternDescriptor> descriptors = new LinkedList<IPatternDescriptor>();
				descriptors.add(new CostAverageKpiPattern());
				PatternGenerationController.applyPatterns(
						eventSource, 
						descriptors, 
						true, 
						(MonitoringContextType) patternLink.getOwningElement(), 
						getChangeHandler().getModelGroup().getMonitorExtension(), 
						madIdToKpiContextIdMap,
						new NullProgressMonitor());
				continue;
			} 
			if (LaborCostAverageKpiPattern.class.getName().equals(patternLink.getPatternId())) {
				EventSource eventSource = findProcessStep(process, patternLink.getMadElement());
				if (eventSource == null) {
					continue;
				}
				List<IPatternDescriptor> descriptors = new LinkedList<IPatternDescriptor>();
				descriptors.add(new LaborCostAverageKpiPattern());
				PatternGenerationController.applyPatterns(
						eventSource, 
						descriptors, 
						true, 
						(MonitoringContextType) patternLink.getOwningElement(), 
						getChangeHandler().getModelGroup().getMonitorExtension(), 
						madIdToKpiContextIdMap,
						new NullProgressMonitor());
				continue;
			} 
			if (ResourceCostAverageKpiPattern.class.getName().equals(patternLink.getPatternId())) {
				EventSource eventSource = findProcessStep(process, patternLink.getMadElement());
				if (eventSource == null) {
					continue;
				}
				List<IPatternDescriptor> descriptors = new LinkedList<IPatternDescriptor>();
				descriptors.add(new ResourceCostAverageKpiPattern());
				PatternGenerationController.applyPatterns(
						eventSource, 
						descriptors, 
						true, 
						(MonitoringContextType) patternLink.getOwningElement(), 
						getChangeHandler().getModelGroup().getMonitorExtension(), 
						madIdToKpiContextIdMap, 
						new NullProgressMonitor());
				continue;
			} 
			if (TotalTimeClockAverageKpiPattern.class.getName().equals(patternLink.getPatternId())) {
				EventSource eventSource = findProcessStep(process, patternLink.getMadElement());
				if (eventSource == null) {
					continue;
				}
				List<IPatternDescriptor> descriptors = new LinkedList<IPatternDescriptor>();
				descriptors.add(new TotalTimeClockAverageKpiPattern());
				PatternGenerationController.applyPatterns(
						eventSource, 
						descriptors, 
						true, 
						(MonitoringContextType) patternLink.getOwningElement(), 
						getChangeHandler().getModelGroup().getMonitorExtension(), 
						madIdToKpiContextIdMap,
						new NullProgressMonitor());
				continue;
			} 
			if (ExecutionTimeClockAverageKpiPattern.class.getName().equals(patternLink.getPatternId())) {
				EventSource eventSource = findProcessStep(process, patternLink.getMadElement());
				if (eventSource == null) {
					continue;
				}
				List<IPatternDescriptor> descriptors = new LinkedList<IPatternDescriptor>();
				descriptors.add(new ExecutionTimeClockAverageKpiPattern());
				PatternGenerationController.applyPatterns(
						eventSource, 
						descriptors, 
						true, 
						(MonitoringContextType) patternLink.getOwningElement(), 
						getChangeHandler().getModelGroup().getMonitorExtension(), 
						madIdToKpiContextIdMap,
						new NullProgressMonitor());
				continue;
			} 
			if (WaitTimeClockAverageKpiPattern.class.getName().equals(patternLink.getPatternId())) {
				EventSource eventSource = findProcessStep(process, patternLink.getMadElement());
				if (eventSource == null) {
					continue;
				}
				List<IPatternDescriptor> descriptors = new LinkedList<IPatternDescriptor>();
				descriptors.add(new WaitTimeClockAverageKpiPattern());
				PatternGenerationController.applyPatterns(
						eventSource, 
						descriptors, 
						true, 
						(MonitoringContextType) patternLink.getOwningElement(), 
						getChangeHandler().getModelGroup().getMonitorExtension(), 
						madIdToKpiContextIdMap,
						new NullProgressMonitor());
				continue;
			} 
		}
	}

	/**
	 * Searches only the direct children of the given event source. It returns the first child
	 * whose name equals the QName's local part and whose type's local part is BPD.ProcessSteps, or
	 * null if none match; callers treat null as a reason to skip.
	 */
	private EventSource findProcessStep(EventSource eventSource, QName madElement) {
		List<EventSource> eventSources = eventSource.getEventSource();
		for (EventSource eventSource2 : eventSources) {
			if (eventSource2.getName().equals(madElement.getLocalPart()) && 
				"BPD.ProcessSteps".equals(eventSource2.getType().getLocalPart())) { //$NON-NLS-1$
				return eventSource2;
			}
		}
		return null;
	}

	/**
	 * Returns each KPI of the context whose step-name filter names a step the process no longer
	 * has, at most once. A KPI is checked only when all of these hold: its aggregated monitoring
	 * context resolves to a monitoring context, a StepNamePattern link is owned by it, that link
	 * manages a metric, and the linked step container exists under the process with at least one
	 * step. If any check fails, the KPI is kept.
	 */
	private List<KPIType> findInvalidKPIs(KPIContextType kpiContext, EventSource process) {
		List<KPIType> results = new LinkedList<KPIType>();
		List<KPIType> kpis = kpiContext.getKpi();
		for (Iterator<KPIType> iterator = kpis.iterator(); iterator.hasNext();) {
			KPIType kpi = iterator.next();
			ReferenceType refType = kpi.getAggregatedDefinition().getMonitoringContext();
			EObject refObject = refType.getRefObject();
			if (! (refObject instanceof MonitoringContextType) ) {
				continue;
			}
			MonitoringContextType monitorContext = (MonitoringContextType) refObject;
			PatternLink stepNamePatternLink = getStepNamePatternLink(monitorContext);
			if (stepNamePatternLink == null) {
				continue;
			}
			MetricType stepNameMetric = getStepNameMetric(stepNamePatternLink);
			if (stepNameMetric == null) {
				continue;
			}
			EventSource processStepEventSource = findProcessStep(process, stepNamePatternLink.getMadElement());
			if (processStepEventSource == null) {
				continue;
			}
			List<String> stepNames = getStepNames(processStepEventSource);
			if (stepNames.size() == 0) {
				continue;
			}
			List<KPIMetricFilterRefType> filters = kpi.getAggregatedDefinition().getMetricFilter();
			for (KPIMetricFilterRefType filter : filters) {
				// Filters on the step-name metric with other than one expression, or one of two
				// characters or fewer, are passed over; the first filter that passes decides, and
				// the break ends the search there.
				if (filter.getRefObject().equals(stepNameMetric)) {
					List<ExpressionSpecificationType> expessions = filter.getValue();
					if (expessions.size() != 1) {
						continue;
					}
					ExpressionSpecificationType expression = expessions.get(0);
					if (expression.getExpression().length() <= 2) {
						continue;
					}
					// strip the enclosing quotes from the step name literal
					String stepName = expression.getExpression().substring(1, expression.getExpression().length()-1);
					if (! stepNames.contains(stepName) && ! results.contains(kpi)) {
						results.add(kpi);
					}
					break;
				}
			}
		}
		return results;
	}
	
	/**
	 * Matches the StepNamePattern link by its class name written as a string, and requires the
	 * given monitoring context as its owner; returns null if there is none.
	 */
	private PatternLink getStepNamePatternLink(MonitoringContextType context) {
		List<PatternLink> links = getChangeHandler().getModelGroup().getMonitorExtension().getPatternLink();
		for (Iterator<PatternLink> iterator = links.iterator(); iterator.hasNext();) {
			PatternLink link = iterator.next();
			if ("com.ibm.wbimonitor.xml.gen.patterns.wle.StepNamePattern".equals(link.getPatternId()) && link.getOwningElement().equals(context)) { //$NON-NLS-1$
				return link;
			}
		}
		return null;
	}
	
	/**
	 * Returns the first managed element that is a metric, or null; findInvalidKPIs matches KPI
	 * metric filters against this metric.
	 */
	private MetricType getStepNameMetric(PatternLink stepNamePatterLink) {
		Iterator<NamedElementType> iterator2 = stepNamePatterLink.getManagedElements().iterator();
		while (iterator2.hasNext()) {
			NamedElementType namedElementType = iterator2
					.next();
			if (namedElementType instanceof MetricType) {
				return (MetricType) namedElementType;
			}
		}
		return null;
	}
	
	/**
	 * Step names are the display names of the step container's direct children, in order; an empty
	 * list makes findInvalidKPIs skip the KPI.
	 */
	private List<String> getStepNames(EventSource processStepEventSource) {
		List<String> names = new LinkedList<String>();
		for (Iterator<EventSource> iterator = processStepEventSource.getEventSource().iterator(); iterator.hasNext();) {
			EventSource eventSource = iterator.next();
			names.add(eventSource.getDisplayName());
		}
		return names;
	}
	
	/**
	 * True when any shape set ID ends with the process ID, e.g. ID shape_P1 for process P1; false
	 * for a null or empty shape set list.
	 */
	private boolean isShapeSetIdGenerated(EventSource process, ShapeSetsType shapeSetsType) {
		if (shapeSetsType != null) {
			for (Iterator<ShapeSetType> iterator = shapeSetsType.getShapeSet().iterator(); iterator.hasNext();) {
				ShapeSetType shapeSet = iterator.next();
				if (shapeSet.getId().endsWith(process.getId())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Counts references to the shape set across set-color, set-text, diagram-link, hide-shapes and
	 * both notification action lists, and deletes the matching shape set only when the count is at
	 * most one. Callers call it before removing their own action. A shape set used by one set-text
	 * and one set-color action counts 2 and stays; one used only by the action being removed
	 * counts 1 and is deleted.
	 */
	private void removeShapeSet(ShapeSetsType shapeSets, String shapeSetId, ActionsType actions) {
		int reference = 0;
		Iterator<SetColorType> setColorsIt = actions.getSetColor().iterator();
		while (setColorsIt.hasNext()) {
			SetColorType setColorsType = setColorsIt.next();
			Iterator<ShapeSetRefType> shapeSetRefsIt = setColorsType.getShapeSet().iterator();
			while (shapeSetRefsIt.hasNext()) {
				ShapeSetRefType shapeSetRefType = shapeSetRefsIt.next();
				if (shapeSetId.equals(shapeSetRefType.getRef())) {
					reference++;
				}
			}
		}
		// A set-text action holds a single shape set reference, unlike the list-valued action
		// kinds around it.
		Iterator<SetTextType> textsIt = actions.getSetText().iterator();
		while (textsIt.hasNext()) {
			SetTextType setTextType = textsIt.next();
			ShapeSetRefType shapeSetRefType = setTextType.getShapeSet();
			if (shapeSetId.equals(shapeSetRefType.getRef())) {
				reference++;
			}
		}
		
		Iterator<SetDiagramLinkType> diagramLinksIt = actions.getSetDiagramLink().iterator();
		while (diagramLinksIt.hasNext()) {
			SetDiagramLinkType setDiagramLinkType = diagramLinksIt.next();
			Iterator<ShapeSetRefType> shapeSetRefsIt = setDiagramLinkType.getShapeSet().iterator();
			while (shapeSetRefsIt.hasNext()) {
				ShapeSetRefType shapeSetRefType = shapeSetRefsIt.next();
				if (shapeSetId.equals(shapeSetRefType.getRef())) {
					reference++;
				}
			}
		}
		Iterator<HideShapesType> hideShapesIt = actions.getHideShapes().iterator();
		while (hideShapesIt.hasNext()) {
			HideShapesType hideShapesType = hideShapesIt.next();
			Iterator<ShapeSetRefType> shapeSetRefsIt = hideShapesType.getShapeSet().iterator();
			while (shapeSetRefsIt.hasNext()) {
				ShapeSetRefType shapeSetRefType = shapeSetRefsIt.next();
				if (shapeSetId.equals(shapeSetRefType.getRef())) {
					reference++;
				}
			}
		}
		// Both notification action kinds share SetSelectionType, so this iterator variable is
		// reused for the send-notification list below.
		Iterator<SetSelectionType> sendWorkItemIt = actions.getSendHumanTaskNotification().iterator();
		while (sendWorkItemIt.hasNext()) {
			SetSelectionType sendWorkItemType = sendWorkItemIt.next();
			Iterator<ShapeSetRefType> shapeSetRefsIt = sendWorkItemType.getShapeSet().iterator();
			while (shapeSetRefsIt.hasNext()) {
				ShapeSetRefType shapeSetRefType = shapeSetRefsIt.next();
				if (shapeSetId.equals(shapeSetRefType.getRef())) {
					reference++;
				}
			}
		}
		sendWorkItemIt = actions.getSendNotification().iterator();
		while (sendWorkItemIt.hasNext()) {
			SetSelectionType setSelectionType = sendWorkItemIt.next();
			Iterator<ShapeSetRefType> shapeSetRefsIt = setSelectionType.getShapeSet().iterator();
			while (shapeSetRefsIt.hasNext()) {
				ShapeSetRefType shapeSetRefType = shapeSetRefsIt.next();
				if (shapeSetId.equals(shapeSetRefType.getRef())) {
					reference++;
				}
			}
		}

		if (reference > 1) {
			// the shape set is referenced by more than one
			return;
		}
		Iterator<ShapeSetType> it = shapeSets.getShapeSet().iterator();
		while (it.hasNext()) {
			ShapeSetType shapeSet = it.next();
			if (shapeSet.getId().equals(shapeSetId)) {
				it.remove();
				// Stops after the first match, so only one shape set with the given ID is removed.
				break;
			}
		}
	}
	
	/**
	 * The link is valid when its shape set reference equals the concatenation of some SVG shape's
	 * ID and name, e.g. ID 12 and name Review give 12Review. An SVG with no shapes makes every
	 * link invalid.
	 */
	private boolean isDiagramLinkValid(SvgElement svgElement, ShapeSetRefType shapeSetRef) {
		if (svgElement.getShapes().size() == 0) {
			return false;
		}
		for (Iterator<ShapeSetElement> iterator = svgElement.getShapes().iterator(); iterator.hasNext();) {
			ShapeSetElement shapeSetElement = iterator.next();
			String shapeId = new StringBuilder(String.valueOf(shapeSetElement.getId())).append(shapeSetElement.getName()).toString();
			if (shapeId.equals(shapeSetRef.getRef())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Walks up the container chain from the event source and returns the nearest Application
	 * ancestor, or null when the chain ends without one.
	 */
	private Application getApplication(EventSource eventSource) {
		EObject eObj = eventSource;
		while (eObj != null && !(eObj instanceof Application)) {
			eObj = eObj.eContainer();
		}
		if (eObj instanceof Application) {
			return (Application) eObj;
		}
		return null;
	}
	
	/**
	 * The process counts as monitored when its name equals the local part of the MAD element of
	 * any application link in the monitor extension.
	 */
	private boolean isMonitoring(EventSource eventSource) {
		List<ApplicationLink> links = getChangeHandler().getModelGroup().getMonitorExtension().getApplicationLink();
		for (Iterator<ApplicationLink> iterator = links.iterator(); iterator.hasNext();) {
			ApplicationLink link = iterator.next();
			if (eventSource.getName().equals(link.getMadElement().getLocalPart())) {
				return true;
			}
		}
		return false;
	}
}
