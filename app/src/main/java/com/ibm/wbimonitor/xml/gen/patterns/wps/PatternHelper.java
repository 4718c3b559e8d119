/*
 * Builds monitor-model elements for the generation patterns: duration KPIs and measures bound to
 * an existing metric, filters and checks over an event source's descriptors, and visual-model
 * pieces (visualization, shape sets, diagram links) that tie an SVG diagram to a context.
 * createShapeSet depends on createVisualization, which reaches the SVG file through getSvgElement
 * by climbing the containment chain. createDiagramLink uses getMonitorFor to turn the target
 * context into an absolute path. Existing KPI contexts, visualizations, shape sets and links are
 * searched for before new ones are made, so repeated calls reuse them. The static namespace table
 * feeds getPrefix, which registers prefixes with PatternGenerationController.
 */
package com.ibm.wbimonitor.xml.gen.patterns.wps;

import com.ibm.wbimonitor.xml.core.gen.resources.Messages;
import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.gen.controllers.PatternGenerationController;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.NamedElement;
import com.ibm.wbimonitor.xml.mad.ShapeSetElement;
import com.ibm.wbimonitor.xml.mad.SvgElement;
import com.ibm.wbimonitor.xml.model.mm.ActionsType;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.KPIAggregatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.RangeTypeType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType;
import com.ibm.wbimonitor.xml.model.mm.SetTextType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetRefType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetsType;
import com.ibm.wbimonitor.xml.model.mm.SvgDocumentType;
import com.ibm.wbimonitor.xml.model.mm.VersionAggregationType;
import com.ibm.wbimonitor.xml.model.mm.VisualModelType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;

public class PatternHelper {

	public static final String COPYRIGHT = "Copyright Example Corporation."; //$NON-NLS-1$

	/**
	 * Constants for MM and ME elements used in patterns
	 */
	public static final String ELAPSED_DURATION = Messages.getString("TEMPLATE.ELAPSED_DURATION"); //$NON-NLS-1$
	/**
	 * All these names are resolved from the Messages bundle once, when the class is first loaded,
	 * so a bundle lookup failure surfaces at class initialization rather than at the call site.
	 */
	public static final String ELAPSED_DURATION_KPI = Messages.getString("TEMPLATE.ELAPSED_DURATION_KPI"); //$NON-NLS-1$
	public static final String ELAPSED_DURATION_MEASURE = Messages.getString("TEMPLATE.ELAPSED_DURATION_MEASURE"); //$NON-NLS-1$
	public static final String WORKING_DURATION = Messages.getString("TEMPLATE.WORKING_DURATION"); //$NON-NLS-1$
	public static final String WORKING_DURATION_KPI = Messages.getString("TEMPLATE.WORKING_DURATION_KPI"); //$NON-NLS-1$
	public static final String WORKING_DURATION_MEASURE = Messages.getString("TEMPLATE.WORKING_DURATION_MEASURE"); //$NON-NLS-1$
	public static final String START_TIME = Messages.getString("TEMPLATE.START_TIME"); //$NON-NLS-1$
	public static final String END_TIME = Messages.getString("TEMPLATE.END_TIME"); //$NON-NLS-1$
	public static final String ASSIGNED_USER = Messages.getString("TEMPLATE.ASSIGNED_USER"); //$NON-NLS-1$
	public static final String STATE = Messages.getString("TEMPLATE.STATE"); //$NON-NLS-1$
	public static final String AVERAGE_ELAPSED_DURATION = Messages.getString("TEMPLATE.AVERAGE_ELAPSED_DURATION"); //$NON-NLS-1$
	public static final String AVERAGE_WORKING_DURATION = Messages.getString("TEMPLATE.AVERAGE_WORKING_DURATION"); //$NON-NLS-1$
	public static final String TRUE = Messages.getString("TEMPLATE.TRUE"); //$NON-NLS-1$
	public static final String PERCENTAGE_TRUE = Messages.getString("TEMPLATE.PERCENTAGE_TRUE"); //$NON-NLS-1$
	/**
	 * The names from here down use keys under the METRIC, TRIGGER, EMITTED and OUTBOUND prefixes
	 * of the same bundle rather than TEMPLATE.
	 */
	public static final String TASK_DEPTH = Messages.getString("METRIC.TASK_DEPTH"); //$NON-NLS-1$
	public static final String KNOWN_SUBTASK_IDS = Messages.getString("METRIC.KNOWN_SUBTASK_IDS"); //$NON-NLS-1$
	public static final String SAVED_TASK_DEPTH = Messages.getString("METRIC.SAVED_TASK_DEPTH"); //$NON-NLS-1$
	public static final String PARENT_TASK_ID = Messages.getString("METRIC.PARENT_TASK_ID"); //$NON-NLS-1$
	public static final String TASK_DEPTH_CHANGED = Messages.getString("TRIGGER.TASK_DEPTH_CHANGED"); //$NON-NLS-1$
	public static final String SUBTASK_DETECTED = Messages.getString("TRIGGER.SUBTASK_DETECTED"); //$NON-NLS-1$
	public static final String SUBTASK_EXECUTION = Messages.getString("EMITTED.SUBTASK_EXECUTION"); //$NON-NLS-1$
	public static final String REPORT_FROM_PARENT = Messages.getString("EMITTED.REPORT_FROM_PARENT"); //$NON-NLS-1$
	public static final String REPORT_TO_SUBTASK = Messages.getString("OUTBOUND.REPORT_TO_SUBTASK"); //$NON-NLS-1$


	// KPI Context that is used if no existing template context was found.
	private static final String TEMPLATE_KPI_CONTEXT_ID = "Template_KPI_Context"; //$NON-NLS-1$
	/**
	 * Display name for the fallback context; its id is used as given unless already taken in the
	 * KPI model, in which case createKpi substitutes a valid id from ControllerHelper.
	 */
	private static final String TEMPLATE_KPI_CONTEXT_NAME = Messages.getString("TEMPLATE.KPI_CONTEXT"); //$NON-NLS-1$

	/**
	 * URI-to-prefix table that getPrefix consults only when PatternGenerationController has no
	 * prefix yet for a URI; it is filled once in the static block and never changed afterwards.
	 */
	private static final Map<String, String> namespaceUriToPrefixMap;
	static {
		namespaceUriToPrefixMap = new HashMap<String, String>();
		namespaceUriToPrefixMap.put("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1", "wbi"); //$NON-NLS-1$ //$NON-NLS-2$
		namespaceUriToPrefixMap.put("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0", "bpc"); //$NON-NLS-1$ //$NON-NLS-2$
		namespaceUriToPrefixMap.put("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0", "htm"); //$NON-NLS-1$ //$NON-NLS-2$
		namespaceUriToPrefixMap.put("http://www.w3.org/2005/xpath-functions", "fn"); //$NON-NLS-1$ //$NON-NLS-2$
		namespaceUriToPrefixMap.put("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions", "wbm"); //$NON-NLS-1$ //$NON-NLS-2$
		namespaceUriToPrefixMap.put("http://www.w3.org/2001/XMLSchema-datatypes", "xsd"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Creates a KPI on formal (xsd) duration
	 * 
	 * @param source
	 *            Source component
	 * @param monitor
	 *            Monitor context
	 * @param name
	 *            Monitor element name
	 * @param displayName
	 *            display name
	 * @param metric
	 *            A metric to bind to
	 * @return newly created KPI
	 */
	public static KPIType createKpi(EventSource source, MonitorType monitor, String description, String name, String displayName, BaseMetricType metric) {
		// Delegates with the template context id and its localized name, so KPIs made through this
		// overload go into the KPI context with that id when the KPI model already has one.
		return createKpi(source, monitor, description, TEMPLATE_KPI_CONTEXT_ID, TEMPLATE_KPI_CONTEXT_NAME, name, displayName, metric);
	}

	/**
	 * Creates a KPI on formal (xsd) duration
	 * 
	 * @param source
	 *            Source component
	 * @param monitor
	 *            Monitor context
	 * @param contextId
	 *            KPI context ID
	 * @param contextName
	 *            KPI context name
	 * @param name
	 *            Monitor element name
	 * @param displayName
	 *            display name
	 * @param metric
	 *            A metric to bind to
	 * @return newly created KPI
	 */
	public static KPIType createKpi(EventSource source, MonitorType monitor, String description, String contextId, String contextName, String name, String displayName, BaseMetricType metric) {
		// Looks for a KPI context whose id equals contextId exactly; the search stops at the first
		// match, and a monitor without a KPI model goes straight to creating a context.
		KPIContextType kpiContext = null;
		// first check for existing model
		if (monitor.getKpiModel() != null) {
			Iterator iter = monitor.getKpiModel().getKpiContext().iterator();
			while (iter.hasNext()) {
				KPIContextType kpiContextType = (KPIContextType) iter.next();
				if (kpiContextType.getId().equals(contextId)) {
					kpiContext = kpiContextType;
					break;
				}
			}
		}
		// No match was found, so a context is created; if contextId is already used in the KPI
		// model, the first entry of getValidMonitorId's result becomes the id instead, and the
		// display name is passed through getValidMonitorDisplayName.
		if (kpiContext == null) {
			kpiContext = PatternGenerationController.createKPIContext(monitor.getId());
			if (!ControllerHelper.isUniqueMonitorId(contextId, monitor.getKpiModel())) {
				kpiContext.setId(ControllerHelper.getValidMonitorId(contextId, null, monitor.getKpiModel(), kpiContext)[0]);
			} else {
				kpiContext.setId(contextId);
			}
			kpiContext.setDisplayName(ControllerHelper.getValidMonitorDisplayName(contextName, null));
		}
		KPIType kpi = PatternGenerationController.createKPI(name, displayName, kpiContext, source, description);

		// getPrefix makes sure the XML Schema datatypes namespace has a registered prefix before
		// the QName is built, so the KPI's duration type carries the prefix the controller knows.
		String prefix = PatternHelper.getPrefix("http://www.w3.org/2001/XMLSchema-datatypes"); //$NON-NLS-1$
		kpi.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "duration", prefix)); //$NON-NLS-1$ //$NON-NLS-2$
		kpi.setRangeType(RangeTypeType.ACTUAL_VALUE_LITERAL);

		// The KPI aggregates by averaging the metric's values and takes instances from all model
		// versions into account.
		KPIAggregatedDefinitionType aggregatedDef = MmFactory.eINSTANCE.createKPIAggregatedDefinitionType();
		kpi.setAggregatedDefinition(aggregatedDef);
		aggregatedDef.setAggregationType(AggregationType.AVG_LITERAL);
		aggregatedDef.setVersionAggregation(VersionAggregationType.ALL_VERSIONS_LITERAL);

		// identify parent monitoring context and create reference
		ReferenceType monitoringContextRef = MmFactory.eINSTANCE.createReferenceType();
		aggregatedDef.setMonitoringContext(monitoringContextRef);
		// The metric's container is taken to be its monitoring context; that reference stores the
		// context's path within the KPI model, while the metric reference below stores only the
		// metric id.
		MonitoringContextType monitorContext = (MonitoringContextType) metric.eContainer();
		monitoringContextRef.setRef(monitor.getKpiModel().getPathToObject(monitorContext));

		// create metric ref
		ReferenceType metricRef = MmFactory.eINSTANCE.createReferenceType();
		aggregatedDef.setMetric(metricRef);
		metricRef.setRef(metric.getId());

		return kpi;
	}

	/**
	 * Creates a measure on formal (xsd) duration
	 * 
	 * @param source
	 *            Source component
	 * @param monitor
	 *            Monitor context
	 * @param name
	 *            Monitor element name
	 * @param metric
	 *            A metric to bind to
	 * @return newly created measure
	 */
	public static MeasureType createMeasure(EventSource source, MonitorType monitor, String description, String name, BaseMetricType metric) {
		// The measure's display name is derived from the source through
		// ControllerHelper.getDisplayName; it averages the metric and keeps both the metric id and
		// the metric object as its source.
		MeasureType measure = PatternGenerationController.createMeasure(ControllerHelper.getDisplayName(source), name, source, description);
		measure.setAggregationType(AggregationType.AVG_LITERAL);
		measure.setSource(metric.getId());
		measure.setSourceObject(metric);
		return measure;
	}
	
	/**
	 * Collects, in their original order, the source's descriptors flagged as start or end events;
	 * when identified is true, descriptors not marked emitted are skipped first. Example: with
	 * identified true, an emitted start and a non-emitted end yield a one-element list.
	 */
	public static List <EventDescriptor> getStartAndEndEvents(EventSource source, boolean identified) {
		List <EventDescriptor> startAndEndEvents = new ArrayList<EventDescriptor>();
		for (Iterator iter = source.getEventDescriptor().iterator(); iter.hasNext();) {
			EventDescriptor descriptor = (EventDescriptor) iter.next();
			if (identified && !descriptor.isIsEmitted()) {
				continue;
			} else {
				if (descriptor.isIsStartEvent()) {
					startAndEndEvents.add(descriptor);
				} else if (descriptor.isIsEndEvent()) {
					startAndEndEvents.add(descriptor);
				}
			}
		}
		return startAndEndEvents;
	}
	
	/**
	 * Same filter as getStartAndEndEvents, but descriptors whose names end in CONDTRUE or
	 * CONDFALSE are kept as well, even when flagged as neither start nor end.
	 */
	public static List <EventDescriptor> getStartAndEndEvents_While(EventSource source, boolean identified) {
		List <EventDescriptor> startAndEndEvents = new ArrayList<EventDescriptor>();
		for (Iterator iter = source.getEventDescriptor().iterator(); iter.hasNext();) {
			EventDescriptor descriptor = (EventDescriptor) iter.next();
			if (identified && !descriptor.isIsEmitted()) {
				continue;
			} else {
				if (descriptor.isIsStartEvent()) {
					startAndEndEvents.add(descriptor);
				} else if (descriptor.isIsEndEvent()) {
					startAndEndEvents.add(descriptor);
				} else if( descriptor.getName().endsWith("CONDTRUE")) {//$NON-NLS-1$
					startAndEndEvents.add(descriptor);
				} else if( descriptor.getName().endsWith("CONDFALSE")) {//$NON-NLS-1$
					startAndEndEvents.add(descriptor);
				}
			}
		}
		return startAndEndEvents;
	}
	
	/**
	 * Returns true at the first EventDescriptor that is emitted, or at the first EventDescriptor
	 * of any kind when identified is false; objects of other types are ignored, and an empty list
	 * gives false.
	 */
	public static boolean isApplicableListNotEmpty(List <?> components, boolean identified) {
		for (Iterator iter = components.iterator(); iter.hasNext();) {
			Object candidate = iter.next();
			if (candidate instanceof EventDescriptor) {
				EventDescriptor node = (EventDescriptor) candidate;
				if (node.isIsEmitted() || !identified) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Succeeds only when a qualifying start and a qualifying end are both present; a descriptor
	 * qualifies if it is emitted or identified is false. Example: with identified true, the list
	 * [non-emitted start, emitted start, emitted end] gives true, because the first start leaves
	 * startFound false and the second one sets it.
	 */
	public static boolean isApplicableAtLeastOneStartAndEndEvent(List <?> components, boolean identified) {
		boolean startFound = false;
		boolean endFound = false;
		// The loop ends early once both flags are set, so later descriptors are not examined.
		for (int i = 0; i < components.size() && !(startFound && endFound); ++i) {
			if (components.get(i) instanceof EventDescriptor) {
				EventDescriptor descriptor = (EventDescriptor) components.get(i);
				// A descriptor flagged as both start and end counts as a start while none has been
				// found; once a start is found, such a descriptor can count as the end instead.
				if (descriptor.isIsStartEvent() && !startFound ) {
					startFound = descriptor.isIsEmitted() || !identified;
				} else if (descriptor.isIsEndEvent() && !endFound) {
					endFound = descriptor.isIsEmitted() || !identified;
				}
			}
		}
		return (startFound && endFound);		
	}
	
	/**
	 * Same check as isApplicableAtLeastOneStartAndEndEvent, except that a name ending in CONDTRUE
	 * also counts as a start and one ending in CONDFALSE as an end.
	 */
	public static boolean isApplicableAtLeastOneStartAndEndEvent_While(List <?> components, boolean identified) {
		boolean startFound = false;
		boolean endFound = false;
		for (int i = 0; i < components.size() && !(startFound && endFound); ++i) {
			if (components.get(i) instanceof EventDescriptor) {
				EventDescriptor descriptor = (EventDescriptor) components.get(i);
				if ((descriptor.isIsStartEvent() || descriptor.getName().endsWith("CONDTRUE")) && !startFound ) {//$NON-NLS-1$
					startFound = descriptor.isIsEmitted() || !identified;
				} else if ((descriptor.isIsEndEvent() || descriptor.getName().endsWith("CONDFALSE"))&& !endFound) {//$NON-NLS-1$
					endFound = descriptor.isIsEmitted() || !identified;
				}
			}
		}
		return (startFound && endFound);		
	}	

	/* 
	 * Method to initialize and register namespace in PatternGenerationController
	 * 
	 * Attention: Namespace registration may cause hidden side-effects if not applied carefully! As long as pattern
	 * that requires certain namespace mapping is only instantiated once during generation namespace conflicts will not happen
	 * To eliminate possibility of such conflicts namespace URI to prefix mapping is hard-coded.
	 */
	public static String getPrefix(String namespaceUri) {
		// A prefix the controller already holds for this URI wins; only when none is known is the
		// fixed prefix from the table registered, and callers get whatever the controller returns.
		String thePrefix = PatternGenerationController.getNamespacePrefix(namespaceUri);
		if (thePrefix == null) {
			thePrefix = PatternGenerationController.registerNamespace(namespaceUriToPrefixMap.get(namespaceUri), namespaceUri);
		}
		return thePrefix;
	}

	/**
	 * Finds or creates the shape set for a diagram element in the visualization of contextObject.
	 * Returns null when the element has no id or createVisualization yields none (missing monitor
	 * or context, no SVG element, or an SVG file other than the one already imported). Only a
	 * newly created set gets a setText action showing the KPI id, so calling twice for the same
	 * element adds a single action.
	 */
	public static ShapeSetType createShapeSet(KPIType kpi, 
											  MonitorType monitor,
											  ContextType contextObject,
											  ShapeSetElement component,
											  String shapeSetIdSuffix) {
		String ssIdSuffix = shapeSetIdSuffix != null?shapeSetIdSuffix:""; //$NON-NLS-1$
		String swfElementId = component.getId();
		if (swfElementId == null || swfElementId.length() == 0) {
			return null;
		}

		VisualizationType viz = PatternHelper.createVisualization(monitor, contextObject, component);
		if (viz == null) {
			return null;
		}

		// The shape set and action containers are created on demand so the lookups below can
		// always iterate them.
		ShapeSetsType shapeSets = viz.getShapeSets();
		if (shapeSets == null) {
			shapeSets = MmFactory.eINSTANCE.createShapeSetsType();
			viz.setShapeSets(shapeSets);
		}

		ActionsType actions = viz.getActions();
		if (actions == null) {
			actions = MmFactory.eINSTANCE.createActionsType();
			viz.setActions(actions);
		}

		ShapeSetType shapeSet = null;
		for (Iterator iter = shapeSets.getShapeSet().iterator(); iter.hasNext();) {
			ShapeSetType any = (ShapeSetType) iter.next();
			List <String> shapes = any.getShapes();
			// Only a set whose sole shape is this element matches; a set that groups the element
			// with other shapes is not reused.
			if (shapes.size() == 1  && swfElementId.equals(shapes.get(0))) {
				shapeSet = any;
				break;
			}
		}

		if (shapeSet == null) {
			shapeSet = MmFactory.eINSTANCE.createShapeSetType();
			shapeSets.getShapeSet().add(shapeSet);
			shapeSet.setDisplayName(swfElementId);
			// The requested id joins the element id and suffix, e.g. element Task1 with suffix
			// _KPI asks getValidMonitorId for Task1_KPI, and the first entry of its result is
			// used.
			shapeSet.setId(ControllerHelper.getValidMonitorId(swfElementId+ssIdSuffix, null, null, null)[0]);

			List <String> shapes = new ArrayList <String> ();
			shapes.add(swfElementId);
			shapeSet.setShapes(shapes);

			// This is a new name, map it to the monitor
			if (kpi != null) {
				SetTextType setText = MmFactory.eINSTANCE.createSetTextType();
				actions.getSetText().add(setText);
				setText.setTextValue(kpi.getId());

				ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
				setText.setShapeSet(shapeSetRef);
				shapeSetRef.setRef(shapeSet.getId());
			}
		}

		// Return the shape set
		return shapeSet;
	}

	/**
	 * Returns a setDiagramLink action in viz that links the element's shape set to contextObject,
	 * or null if viz or the context is missing or the element has no id. An existing link is
	 * returned only when the element's shape set already exists and a link with the same target
	 * context object references it; otherwise a new link is appended, creating the shape set first
	 * if needed.
	 */
	public static SetDiagramLinkType createDiagramLink(ContextType contextObject,
													   VisualizationType viz,
													   ShapeSetElement component,
													   String shapeSetIdSuffix) {
		String ssIdSuffix = shapeSetIdSuffix != null?shapeSetIdSuffix:""; //$NON-NLS-1$
		if (viz == null || contextObject == null) {
			return null;
		}

		String swfElementId = component.getId();
		if (swfElementId == null || swfElementId.length() == 0) {
			return null;
		}

		ActionsType actions = viz.getActions();
		if (actions == null) {
			actions = MmFactory.eINSTANCE.createActionsType();
			viz.setActions(actions);
		}
		
		ShapeSetsType shapeSets = viz.getShapeSets();
		if (shapeSets == null) {
			shapeSets = MmFactory.eINSTANCE.createShapeSetsType();
			viz.setShapeSets(shapeSets);
		}

		ShapeSetType shapeSet = null;
		for (Iterator iter = shapeSets.getShapeSet().iterator(); iter.hasNext();) {
			ShapeSetType any = (ShapeSetType) iter.next();
			List <String> shapes = any.getShapes();
			if (shapes.size() == 1  && swfElementId.equals(shapes.get(0))) {
				shapeSet = any;
				break;
			}
		}

		// Check for existing shapeset and existing SetDiagramLink
		if (shapeSet != null) {
			for (Iterator iter = actions.getSetDiagramLink().iterator(); iter.hasNext();) {
				SetDiagramLinkType any = (SetDiagramLinkType) iter.next();
				// Links are matched by target context object and then by a shape set reference
				// whose ref equals the set's id; a link pointing at the same context but at other
				// shape sets does not count.
				if (contextObject.equals(any.getTargetContextObject())) {
					for (Iterator iter2 = any.getShapeSet().iterator(); iter2.hasNext();) {
						ShapeSetRefType ssRef = (ShapeSetRefType) iter2.next();
						if (shapeSet.getId().equals(ssRef.getRef())) {
							return any;
						}
					}
				}
			}
		} else {
			shapeSet = MmFactory.eINSTANCE.createShapeSetType();
			shapeSets.getShapeSet().add(shapeSet);
			shapeSet.setDisplayName(swfElementId);
			shapeSet.setId(ControllerHelper.getValidMonitorId(swfElementId+ssIdSuffix, null, null, null)[0]);
			
			List <String> shapes = new ArrayList <String> ();
			shapes.add(swfElementId);
			shapeSet.setShapes(shapes);
		}

		SetDiagramLinkType setDiagramLink = MmFactory.eINSTANCE.createSetDiagramLinkType();
		actions.getSetDiagramLink().add(setDiagramLink);
		
		// The target is written as a path taken from the monitor that contains contextObject and
		// forced to start with a slash; for example a path MC1/MC2 becomes /MC1/MC2, while /MC1 is
		// kept unchanged.
		MonitorType m = PatternHelper.getMonitorFor(contextObject);
		String targetContextRef = m.getPathToObject(contextObject);
		if (!targetContextRef.startsWith("/")) { //$NON-NLS-1$
			targetContextRef = "/"+targetContextRef; //$NON-NLS-1$
		}
		setDiagramLink.setTargetContext(targetContextRef);
		
		ShapeSetRefType ssRef = MmFactory.eINSTANCE.createShapeSetRefType();
		setDiagramLink.getShapeSet().add(ssRef);
		ssRef.setRef(shapeSet.getId());
		
		return setDiagramLink;
	}
	
	/**
	 * Returns the visualization for contextObject in the monitor's visual model, creating the
	 * visual model, visualization and SVG document as needed. The SVG file is the name of the
	 * SvgElement found above the component; null is returned when the monitor or context is
	 * missing, no SvgElement or file name exists, or the visualization already imports a different
	 * file.
	 */
	public static VisualizationType createVisualization(MonitorType monitor, ContextType contextObject, EObject component) {
		if (monitor == null || contextObject == null) {
			return null;
		}

		SvgElement svgElement = PatternHelper.getSvgElement(component);
		if (svgElement == null) {
			return null;
		}

		String svgFile = svgElement.getName();
		if (svgFile == null || svgFile.length() == 0) {
			return null;
		}

		// The visual model is created on first use with the fixed id VM and the monitor's display
		// name.
		VisualModelType viz = monitor.getVisualModel();
		if (viz == null) {
			viz = MmFactory.eINSTANCE.createVisualModelType();
			monitor.setVisualModel(viz);

			viz.setDisplayName(monitor.getDisplayName());
			viz.setId("VM"); //$NON-NLS-1$
		}

		VisualizationType visualization = null;
		for (Iterator iter = viz.getVisualization().iterator(); iter.hasNext();) {
			VisualizationType any = (VisualizationType) iter.next();
			// Visualizations are matched by object identity with the context, not by equals or by
			// id.
			if (any.getContextObject() == contextObject) {
				visualization = any;
				break;
			}
		}

		if (visualization == null) {
			visualization = MmFactory.eINSTANCE.createVisualizationType();
			viz.getVisualization().add(visualization);
			visualization.setContextObject(contextObject);
		}


		SvgDocumentType existingSvgDocument = visualization.getSvgDocument();
		SvgDocumentType svgDocument = existingSvgDocument;
		if (svgDocument == null) {
			svgDocument = MmFactory.eINSTANCE.createSvgDocumentType();
			visualization.setSvgDocument(svgDocument);
		}

		// an import is only created together with a new SVG document
		ImportType _import = svgDocument.getImport();
		if (existingSvgDocument == null) {
			_import = MmFactory.eINSTANCE.createImportType();
			svgDocument.setImport(_import);
			_import.setLocation(svgFile);
		}

		// A visualization stays bound to its first SVG file: if it was created for a.svg, a later
		// request for an element under b.svg gets null, and callers such as createShapeSet then
		// return null too.
		if (!svgFile.equals(_import.getLocation())) {
			return null;
		}

		return visualization;
	}

	/**
	 * Given a MAD model object, return the monitor model object that contains it
	 */
	public static MonitorType getMonitorFor(EObject madObject) {
		// Climbs eContainer links starting at the object itself and returns the first MonitorType
		// found; a null argument, or a chain with no monitor, gives null.
		EObject current = madObject;
		while (current != null) {
			if (current instanceof MonitorType) {
				return (MonitorType) current;
			}
			current = current.eContainer();
		}
		return null;
	}
	
	/** 
	 * Return the SvgElement associated with a given MAD object.
	 */
	public static SvgElement getSvgElement(EObject madObject) {
		// Climbs eContainer links starting at the object itself; at each EventSource it returns
		// the first SvgElement among that source's properties, so the nearest enclosing source
		// that has one wins, and null comes back if the chain ends without a match.
		EObject current = madObject;
		while (current != null) {
			if (current instanceof EventSource) {
				List props = ((EventSource) current).getProperties();
				for (Iterator iter = props.iterator(); iter.hasNext();) {
					NamedElement property = (NamedElement) iter.next();
					if (property instanceof SvgElement) {
						return (SvgElement) property;
					}
				}
			}
			current = current.eContainer();
		}
		return null;
	}
}
