/*
 * Reacts to a change of an SVG element's location in the application model. First the superclass
 * rewrites the SVG import location and moves the file. Then each KPI visualization that imports
 * the new SVG is pruned: KPIs whose step-name filter no longer names a process step lose their
 * set-text actions and shape sets, diagram links whose shape is gone from the SVG are dropped, and
 * the KPI context is renamed when its shape set IDs derive from the event source ID. Finally it
 * regenerates visual elements for a monitored event source and reapplies the six average-KPI
 * patterns linked to its process steps. All steps read the change handler's model group, and the
 * map from visual model generation feeds every pattern run.
 */
package com.ibm.wbimonitor.xml.compare.mad.notification.action;

import com.ibm.wbimonitor.xml.compare.mad.notification.ChangeHandler;
import com.ibm.wbimonitor.xml.compare.resources.Messages;
import com.ibm.wbimonitor.xml.compare.util.ActionUtils;
import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.gen.controllers.PatternGenerationController;
import com.ibm.wbimonitor.xml.gen.controllers.VisualModelHelper;
import com.ibm.wbimonitor.xml.gen.patterns.wle.CostAverageKpiPattern;
import com.ibm.wbimonitor.xml.gen.patterns.wle.ExecutionTimeClockAverageKpiPattern;
import com.ibm.wbimonitor.xml.gen.patterns.wle.LaborCostAverageKpiPattern;
import com.ibm.wbimonitor.xml.gen.patterns.wle.ResourceCostAverageKpiPattern;
import com.ibm.wbimonitor.xml.gen.patterns.wle.TotalTimeClockAverageKpiPattern;
import com.ibm.wbimonitor.xml.gen.patterns.wle.WLEUtils;
import com.ibm.wbimonitor.xml.gen.patterns.wle.WaitTimeClockAverageKpiPattern;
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
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Adds visual-model pruning and pattern regeneration on top of the plain SVG reference update,
 * which it runs first.
 */
public class UpdateSVGAndVisualModelAction extends UpdateSVGReferenceAction {

	public static final String COPYRIGHT = "Copyright Example Corporation 2011."; //$NON-NLS-1$

	/**
	 * The notification's notifier must be an SvgElement contained in an EventSource, because
	 * executeAction casts both without checking.
	 */
	public UpdateSVGAndVisualModelAction(ChangeHandler handler, Notification changedEl) {
		super(handler, changedEl);

		setDescription(Messages.getString("Update_Visual_Model")); //$NON-NLS-1$
	}

	@Override
	public void executeAction(IProgressMonitor monitor) {
		// Must run first: it rewrites each matching import from the old to the new location, which
		// the equality test on the new value below relies on.
		super.executeAction(monitor);
		SvgElement newSVGElement = (SvgElement) getNotification().getNotifier();
		EventSource madElement = (EventSource) newSVGElement.eContainer();
		MonitorType monitor2 = getChangeHandler().getModelGroup().getMonitorType();
		// Without a visual model there is nothing to prune here, but the visual elements and the
		// KPI patterns below are still regenerated.
		if (monitor2.getVisualModel() != null)
		for (Iterator iterator = monitor2.getVisualModel().getVisualization().iterator(); iterator.hasNext();) {
			VisualizationType visualization = (VisualizationType) iterator.next();
			if (visualization.getContextObject() instanceof KPIContextType) {
				// Compares against the new value because the import was already rewritten by the
				// superclass; visualizations on other SVG files are left alone.
				if (visualization.getSvgDocument().getImport().getLocation().equals(getNotification().getNewValue())) {

					// Computed before any shape set is removed, since the removals below may
					// delete the very shape set whose ID ends with the event source ID.
					boolean idGenerated = isShapeSetIdGenerated(madElement, visualization.getShapeSets());
					
					KPIContextType kpiContext = (KPIContextType) visualization.getContextObject();
					List<KPIType> ivalidKpis = findInvalidKPIs(kpiContext, madElement);
					// Matching is by KPI ID, because set-text actions carry the KPI ID as their
					// text value.
					List<String> invalidKpiIds = new LinkedList<String>();
					for (KPIType kpi : ivalidKpis) {
						invalidKpiIds.add(kpi.getId());
					}
					ActionsType actions = visualization.getActions();
					if (actions != null) {						
						// The shape set is removed before its set-text is, so removeShapeSet still
						// counts this action: a shape set referenced only here counts 1 and is
						// deleted, while one shared with another action counts 2 or more and
						// stays.
						for (Iterator setTextIterator = actions.getSetText().iterator(); setTextIterator.hasNext();) {
							SetTextType setText = (SetTextType) setTextIterator.next();
							if (invalidKpiIds.contains(setText.getTextValue())) {
								String shapeSetRef = setText.getShapeSet().getRef();
								this.removeShapeSet(visualization.getShapeSets(), shapeSetRef, actions);
								setTextIterator.remove();
							}
						}
						for (Iterator setDiagramLinkIterator = actions.getSetDiagramLink().iterator(); setDiagramLinkIterator.hasNext();) {
							SetDiagramLinkType setDiagramLink = (SetDiagramLinkType) setDiagramLinkIterator.next();
							// remove the set diagram link shape set if needed
							List setDiagramLinkShapeSets = setDiagramLink.getShapeSet();
							// Only the first shape set reference of a diagram link is checked; a
							// link with no references is kept.
							if (setDiagramLinkShapeSets.size() > 0) {
								ShapeSetRefType sr = (ShapeSetRefType) setDiagramLinkShapeSets.get(0);
								if (!isDiagramLinkValid(newSVGElement, sr)) {
									// delete the shape set and the diagram link
									// if not necessary anymore
									this.removeShapeSet(visualization.getShapeSets(), sr.getRef(), actions);
									setDiagramLinkIterator.remove();
								}
							}
						}
					}
					
					// Update Business Monitor Name
					if (idGenerated) {
						// Renames only when a display name is set and differs from the event
						// source's; the context gets the length-limited BPD name, and the first
						// entry of the valid-ID array becomes the new ID that refactorMonitorId
						// applies.
						if (null != kpiContext.getDisplayName() && !kpiContext.getDisplayName().equals(madElement.getDisplayName())) {

							String bpdName = WLEUtils.getBPDNameWithinLimit(WLEUtils.getFullyQualifiedName(madElement), madElement.getDisplayName());
							String newId = ControllerHelper.getValidMonitorId(bpdName, null, null, null)[0];
							kpiContext.setDisplayName(bpdName);
							// Refactor Monitor ID if necessary
							ActionUtils.refactorMonitorId(newId, kpiContext, new NullProgressMonitor());
						}
					}					
				}
			}
		}

		// Create new Visual Elements if the element is monitored
		Map map = new HashMap();
		// When the element is not monitored the map stays empty, and the pattern runs below still
		// receive it.
		if (isMonitoring(madElement)) {
			// Null when no Application encloses the event source.
			Application app = getApplication(madElement);
			map = VisualModelHelper.createVisualModelAndDiagramLinks(app, madElement, monitor2);			
		}

		// Update Patterns if necessary
		EList<PatternLink> pList = getChangeHandler().getModelGroup().getMonitorExtension().getPatternLink();
		// Iterates a snapshot, so links added to or removed from the live list during pattern
		// application are not visited.
		List<PatternLink> listCopy = new LinkedList<PatternLink>(pList);
		for (Iterator<PatternLink> iterator = listCopy.iterator(); iterator.hasNext();) {
			PatternLink patternLink = iterator.next();
			// Every branch differs only in the pattern class: the link's MAD element names a
			// process step under the changed event source, and the pattern is reapplied to that
			// step in the link's owning monitoring context; links whose step is not found are
			// skipped.
			if ("com.ibm.wbimonitor.xml.gen.patterns.wle.CostAverageKpiPattern".equals(patternLink.getPatternId()) ) { //$NON-NLS-1$
				// find the process step			
				EventSource eventSource = findProcessStep(madElement, patternLink.getMadElement());
				if (null==eventSource) continue;
				List patterns = new LinkedList();				
				// Create patterns
				patterns.add(new CostAverageKpiPattern());
				// Add patterns
				PatternGenerationController.applyPatterns(eventSource, patterns, true, 
						(MonitoringContextType)patternLink.getOwningElement(),
						getChangeHandler().getModelGroup().getMonitorExtension(),
						map, new NullProgressMonitor());				
			} else if ("com.ibm.wbimonitor.xml.gen.patterns.wle.LaborCostAverageKpiPattern".equals(patternLink.getPatternId())) { //$NON-NLS-1$
				// find the process step			
				EventSource eventSource = findProcessStep(madElement, patternLink.getMadElement());
				if (null==eventSource) continue;
				List patterns = new LinkedList();				
				// Create patterns
				patterns.add(new LaborCostAverageKpiPattern());
				// Add patterns
				PatternGenerationController.applyPatterns(eventSource, patterns, true,
						(MonitoringContextType)patternLink.getOwningElement(),
						getChangeHandler().getModelGroup().getMonitorExtension(),
						map, new NullProgressMonitor());
			} else if ("com.ibm.wbimonitor.xml.gen.patterns.wle.ResourceCostAverageKpiPattern".equals(patternLink.getPatternId())) { //$NON-NLS-1$
				// find the process step			
				EventSource eventSource = findProcessStep(madElement, patternLink.getMadElement());
				if (null==eventSource) continue;
				List patterns = new LinkedList();				
				// Create patterns
				patterns.add(new ResourceCostAverageKpiPattern());
				// Add patterns
				PatternGenerationController.applyPatterns(eventSource, patterns, true,
						(MonitoringContextType)patternLink.getOwningElement(),
						getChangeHandler().getModelGroup().getMonitorExtension(),
						map, new NullProgressMonitor());
			} else if ("com.ibm.wbimonitor.xml.gen.patterns.wle.TotalTimeClockAverageKpiPattern".equals(patternLink.getPatternId())) { //$NON-NLS-1$
				// find the process step			
				EventSource eventSource = findProcessStep(madElement, patternLink.getMadElement());
				if (null==eventSource) continue;
				List patterns = new LinkedList();				
				// Create patterns
				patterns.add(new TotalTimeClockAverageKpiPattern());
				// Add patterns
				PatternGenerationController.applyPatterns(eventSource, patterns, true,
						(MonitoringContextType)patternLink.getOwningElement(),
						getChangeHandler().getModelGroup().getMonitorExtension(),
						map, new NullProgressMonitor());
			} else if ("com.ibm.wbimonitor.xml.gen.patterns.wle.ExecutionTimeClockAverageKpiPattern".equals(patternLink.getPatternId())) { //$NON-NLS-1$
				// find the process step			
				EventSource eventSource = findProcessStep(madElement, patternLink.getMadElement());
				if (null==eventSource) continue;
				List patterns = new LinkedList();				
				// Create patterns
				patterns.add(new ExecutionTimeClockAverageKpiPattern());
				// Add patterns
				PatternGenerationController.applyPatterns(eventSource, patterns, true,
						(MonitoringContextType)patternLink.getOwningElement(),
						getChangeHandler().getModelGroup().getMonitorExtension(),
						map, new NullProgressMonitor());
			} else if ("com.ibm.wbimonitor.xml.gen.patterns.wle.WaitTimeClockAverageKpiPattern".equals(patternLink.getPatternId())) { //$NON-NLS-1$
				// find the process step			
				EventSource eventSource = findProcessStep(madElement, patternLink.getMadElement());
				if (null==eventSource) continue;
				List patterns = new LinkedList();				
				// Create patterns
				patterns.add(new WaitTimeClockAverageKpiPattern());
				// Add patterns
				PatternGenerationController.applyPatterns(eventSource, patterns, true,
						(MonitoringContextType)patternLink.getOwningElement(),
						getChangeHandler().getModelGroup().getMonitorExtension(),
						map, new NullProgressMonitor());
			}
		}
	}

	/*
	 * Find a process step event source element
	 */
	@SuppressWarnings("unchecked")
	private EventSource findProcessStep(EventSource eventSource, QName qName) {
		// Searches only direct children, matching the QName's local part against the child's name
		// and requiring the type local part BPD.ProcessSteps; namespaces are ignored. Returns the
		// first match or null.
		for (Iterator iterator = eventSource.getEventSource().iterator(); iterator.hasNext();) {
			EventSource elem = (EventSource) iterator.next();
			if (elem.getName().equals(qName.getLocalPart()) && ("BPD.ProcessSteps".equals(elem.getType().getLocalPart()))) return elem; //$NON-NLS-1$
		}
		return null;
	}

	/*
	 * Find invalid KPIs
	 */
	@SuppressWarnings("unchecked")
	private List<KPIType> findInvalidKPIs(KPIContextType kpiContext, EventSource owningElement) {
		// A KPI is invalid when its monitoring context has a step-name pattern link with a metric,
		// the linked process step has children, and the single value of the KPI's filter on that
		// metric, minus its first and last characters, is not a child display name. Example:
		// expression 'Review' gives Review; with children Approve and Ship the KPI is added.
		List<KPIType> ivalidKpis = new LinkedList<KPIType>();
		for (Iterator kpiIterator = kpiContext.getKpi().iterator(); kpiIterator.hasNext();) {
			KPIType kpi = (KPIType) kpiIterator.next();
			ReferenceType refType = kpi.getAggregatedDefinition().getMonitoringContext();
			// KPIs whose aggregated definition refers to anything other than a monitoring context
			// are never flagged.
			if (refType.getRefObject() instanceof MonitoringContextType) {
				MonitoringContextType monitoringContext = (MonitoringContextType) refType.getRefObject();
				PatternLink stepNamePatternLink = getStepNamePatternLink(monitoringContext);
				if (null == stepNamePatternLink) {
					continue;
				}
				MetricType metric = getStepNameMetric(stepNamePatternLink);
				if (null == metric) {
					continue;
				}
				EventSource processStep = findProcessStep(owningElement, stepNamePatternLink.getMadElement());
				if (null == processStep) {
					continue;
				}
				List<String> processStepNames = getStepNames(processStep);
				// With no child steps there is nothing to compare against, so the KPI is kept
				// rather than flagged.
				if (processStepNames.size() == 0) {
					continue;
				}
				for (Iterator metricFilterIterator = kpi.getAggregatedDefinition().getMetricFilter().iterator(); metricFilterIterator.hasNext();) {
					KPIMetricFilterRefType metricFilter = (KPIMetricFilterRefType) metricFilterIterator.next();
					if (metricFilter.getRefObject().equals(metric)) {
						List values = metricFilter.getValue();
						// Filters with zero or several values are skipped.
						if (values.size() != 1) {
							continue;
						}
						ExpressionSpecificationType spez = (ExpressionSpecificationType) values.get(0);
						// An expression of two characters or fewer, such as just the enclosing
						// quotes, is not checked and the next filter is tried.
						if (spez.getExpression().length() > 2) {
							if (!processStepNames.contains(spez.getExpression().substring(1, spez.getExpression().length() - 1))) {
								if (!ivalidKpis.contains(kpi)) {
									ivalidKpis.add(kpi);
								}
							}
							// Stops after the first filter on the metric with a checkable
							// expression, whether or not it flagged the KPI.
							break;
						}
					}

				}
			}
		}
		return ivalidKpis;
	}
	
	/*
	 * Get Step Name Pattern Link
	 */
	@SuppressWarnings("unchecked")
	private PatternLink getStepNamePatternLink(MonitoringContextType monitoringContext) {
		// Returns the first StepNamePattern link whose owning element equals the given monitoring
		// context, or null.
		EList<PatternLink> plinks = getChangeHandler().getModelGroup().getMonitorExtension().getPatternLink();
		List<PatternLink> copy = new LinkedList<PatternLink>(plinks);
		for (Iterator<PatternLink> iterator = copy.iterator(); iterator.hasNext();) {
			PatternLink patternLink = iterator.next();
			if ("com.ibm.wbimonitor.xml.gen.patterns.wle.StepNamePattern".equals(patternLink.getPatternId()) ) { //$NON-NLS-1$
				if (patternLink.getOwningElement().equals(monitoringContext)) return patternLink;
			}
		}
		return null;
	}
	
	/*
	 * Find step name metric
	 */
	private MetricType getStepNameMetric(PatternLink stepNamePatternLink) {
		// Takes the first metric among the managed elements; elements of other kinds are passed
		// over.
		for (Iterator iterator = stepNamePatternLink.getManagedElements().iterator(); iterator.hasNext();) {
			NamedElementType elem = (NamedElementType) iterator.next();
			if (elem instanceof MetricType) return (MetricType) elem;
		}
		return null;
	}

	/*
	 * Get process step names
	 */
	@SuppressWarnings("unchecked")
	private List<String> getStepNames(EventSource processStep) {
		// Collects display names, not names, of the step's direct children, since filter values
		// are compared against display names.
		List<String> retVal = new LinkedList<String>();
		for (Iterator iterator = processStep.getEventSource().iterator(); iterator.hasNext();) {
			EventSource elem = (EventSource) iterator.next();
			retVal.add(elem.getDisplayName());
		}
		return retVal;
	}

	/*
	 * Checks if any shape set id has been generated from the id of the given element
	 */
	private boolean isShapeSetIdGenerated(EventSource ps, ShapeSetsType shapeSets) {
		// Suffix match on IDs: a shape set ID ending in the event source ID counts as generated
		// from it. A null container yields false.
		if (shapeSets != null) {
			for (Iterator iterator = shapeSets.getShapeSet().iterator(); iterator.hasNext();) {
				ShapeSetType shapeSet = (ShapeSetType) iterator.next();
				if (shapeSet.getId().endsWith(ps.getId())) return true;
			}
		}
		return false;
	}

	/**
	 * This method checks how often the given shape set is used in the given actions. If it is used at most once
	 * the shape set will be removed from the set of available shape sets. Otherwise nothing will be done.
	 */
	@SuppressWarnings("unchecked")
	private void removeShapeSet(ShapeSetsType shapeSets, String shapeSetId, ActionsType actions) {
		// The caller has not yet removed its own action, so its reference is part of the count;
		// references in set-color, set-text, set-diagram-link, hide-shapes and both notification
		// lists are all counted.
		int found = 0;
		// check if the shape set is used in any of the existing actions
		for (Iterator iterator = actions.getSetColor().iterator(); iterator.hasNext();) {
			SetColorType setColor = (SetColorType) iterator.next();
			for (Iterator iterator2 = setColor.getShapeSet().iterator(); iterator2.hasNext();) {
				ShapeSetRefType shapeSetRef = (ShapeSetRefType) iterator2.next();
				if (shapeSetId.equals(shapeSetRef.getRef())) {
					found++;
				}
			}
		}
		for (Iterator iterator = actions.getSetText().iterator(); iterator.hasNext();) {
			SetTextType setText = (SetTextType) iterator.next();
			if (shapeSetId.equals(setText.getShapeSet().getRef())) {
				found++;
			}
		}
		for (Iterator iterator = actions.getSetDiagramLink().iterator(); iterator.hasNext();) {
			SetDiagramLinkType setDiagramLink = (SetDiagramLinkType) iterator.next();
			for (Iterator iterator2 = setDiagramLink.getShapeSet().iterator(); iterator2.hasNext();) {
				ShapeSetRefType shapeSetRef = (ShapeSetRefType) iterator2.next();
				if (shapeSetId.equals(shapeSetRef.getRef())) {
					found++;
				}
			}
		}
		for (Iterator iterator = actions.getHideShapes().iterator(); iterator.hasNext();) {
			HideShapesType hideShapesType = (HideShapesType) iterator.next();
			for (Iterator iterator2 = hideShapesType.getShapeSet().iterator(); iterator2.hasNext();) {
				ShapeSetRefType shapeSetRef = (ShapeSetRefType) iterator2.next();
				if (shapeSetId.equals(shapeSetRef.getRef())) {
					found++;
				}
			}
		}
		// Both notification lists hold SetSelectionType entries and are read the same way.
		for (Iterator iterator = actions.getSendHumanTaskNotification().iterator(); iterator.hasNext();) {
			SetSelectionType setSelection = (SetSelectionType) iterator.next();
			for (Iterator iterator2 = setSelection.getShapeSet().iterator(); iterator2.hasNext();) {
				ShapeSetRefType shapeSetRef = (ShapeSetRefType) iterator2.next();
				if (shapeSetId.equals(shapeSetRef.getRef())) {
					found++;
				}
			}
		}
		for (Iterator iterator = actions.getSendNotification().iterator(); iterator.hasNext();) {
			SetSelectionType setSelection = (SetSelectionType) iterator.next();
			for (Iterator iterator2 = setSelection.getShapeSet().iterator(); iterator2.hasNext();) {
				ShapeSetRefType shapeSetRef = (ShapeSetRefType) iterator2.next();
				if (shapeSetId.equals(shapeSetRef.getRef())) {
					found++;
				}
			}
		}
		// if not used elsewhere -> remove the shape set 
		if (found <= 1) {
			// find shape set with the given id
			for (Iterator iterator = shapeSets.getShapeSet().iterator(); iterator.hasNext();) {
				ShapeSetType shapeSet = (ShapeSetType) iterator.next();
				if (shapeSet.getId().equals(shapeSetId)) {
					iterator.remove();
					break;
				}
			}
		}
	}

	/**
	 * A link stays valid only if some shape in the SVG element yields a key equal to the
	 * reference, the key being the shape ID directly followed by its name: ID s1 and name Box give
	 * s1Box. An SVG with no shapes makes every link invalid.
	 */
	private boolean isDiagramLinkValid(SvgElement se, ShapeSetRefType sr) {
		if (se.getShapes().size() == 0) {
			return false;
		}
		for (Iterator iterator = se.getShapes().iterator(); iterator.hasNext();) {
			ShapeSetElement shape = (ShapeSetElement) iterator.next();
			String key = "" + shape.getId() + shape.getName(); //$NON-NLS-1$
			if (key.equals(sr.getRef())) {
				return true;
			}
		}
		return false;
	}
	
	
	private Application getApplication(EObject eObj) {
		// Walks up the containment chain from the object itself; returns null when neither it nor
		// any ancestor is an Application.
		while (null!=eObj && !(eObj instanceof Application)) {
			eObj = eObj.eContainer();
		}
		if (eObj instanceof Application) {
			return (Application)eObj;
		}
		return null;
	}
	
	/*
	 * Check if element is monitored
	 */
	@SuppressWarnings("unchecked")
	private boolean isMonitoring(EventSource source) {
		// An event source counts as monitored when any application link's MAD element local part
		// equals its name; namespaces are ignored.
		EList<ApplicationLink> appLinks = getChangeHandler().getModelGroup().getMonitorExtension().getApplicationLink();
		for (Iterator<ApplicationLink> iterator = appLinks.iterator(); iterator.hasNext();) {
			ApplicationLink applicationLink = iterator.next();
			if (source.getName().equals(applicationLink.getMadElement().getLocalPart())) return true;
		}
		return false;
	}
}
