package com.ibm.wbimonitor.xml.gen.patterns.wps;

import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.gen.controllers.PatternGenerationController;
import com.ibm.wbimonitor.xml.gen.resources.Messages;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.KPIAggregatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.RangeTypeType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.VersionAggregationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * Static helpers shared by the WPS patterns. They build KPIs and measures, select start/end
 * events, test whether a pattern applies, and resolve namespace prefixes.
 */
public class PatternHelper {
	public static final String COPYRIGHT = 
		"\u00a9 Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

	/**
	 * Display strings are read from Messages once, when the class is initialised, and are then
	 * fixed for the life of the class.
	 */
	public static final String ELAPSED_DURATION = Messages.getString("TEMPLATE.ELAPSED_DURATION"); //$NON-NLS-1$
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
	
	/*
	 * The standard KPI context id.
	 */
	private static final String TEMPLATE_KPI_CONTEXT_ID = "Template_KPI_Context"; //$NON-NLS-1$
	
	/*
	 * The standard KPI context name.
	 */
	private static final String TEMPLATE_KPI_CONTEXT_NAME = Messages.getString("TEMPLATE.KPI_CONTEXT"); //$NON-NLS-1$
	
	/*
	 * Map of standard XML namespace URI to prefix.
	 */
	private static final Map<String, String> namespaceUriToPrefixMap = 
		new HashMap<String, String>();
	
	static {
		// These are suggested prefixes. getPrefix uses them only when the controller has no prefix
		// registered for a URI yet. A URI missing from this map passes null as the suggestion.
		namespaceUriToPrefixMap.put("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1", "wbi"); //$NON-NLS-1$ //$NON-NLS-2$
		namespaceUriToPrefixMap.put("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0", "bpc"); //$NON-NLS-1$ //$NON-NLS-2$
		namespaceUriToPrefixMap.put("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0", "htm"); //$NON-NLS-1$ //$NON-NLS-2$
		namespaceUriToPrefixMap.put("http://www.w3.org/2005/xpath-functions", "fn"); //$NON-NLS-1$ //$NON-NLS-2$
		namespaceUriToPrefixMap.put("http://www.w3.org/2001/XMLSchema-datatypes", "xsd"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Creates the KPI model element that corresponds to the supplied MAD element
	 * in the template KPI context and returns a handle to it.
	 *
	 * @param primaryMadElement the primary MAD element for which to create the monitor element
	 * @param monitorType monitor XML document handle
	 * @param patternId pattern ID
	 * @param kpiSuffix KPI suffix (e.g. "Elapsed Duration" or "Working Duration")
	 * @param metric metric from which the KPI's monitoring context and metric references are derived
	 * @return handle to the newly created KPI model element
	 */
	public static KPIType createKpi( EventSource primaryMadElement, 
		final MonitorType monitorType, final String patternId, final String kpiSuffix, final BaseMetricType metric ) {
		
		// First, find or create KPI context to use
		KPIContextType kpiContext = null;
		// Reuses the first context whose id equals the template id, so repeated calls place every
		// KPI in one shared context. Without a KPI model the search is skipped and a new context
		// is made.
		if(monitorType.getKpiModel() != null) {
			final List<KPIContextType> kcs = monitorType.getKpiModel().getKpiContext();
			for(final KPIContextType kc : kcs) {
				if(kc.getId().equals(TEMPLATE_KPI_CONTEXT_ID)) {
					kpiContext = kc;
					break;
				}
			}
		}
		
		// If no standard KPI context was found, create one
		if(kpiContext == null) {
			kpiContext = PatternGenerationController.createKPIContext(monitorType.getId(), 
				primaryMadElement, patternId);
			// Only the first element of the returned array is used as the context id.
			String[] id = ControllerHelper.getValidMonitorId(TEMPLATE_KPI_CONTEXT_ID, null,
					monitorType.getKpiModel(), kpiContext);
			kpiContext.setId(id[0]);
			kpiContext.setDisplayName(
				ControllerHelper.getValidMonitorDisplayName(
								TEMPLATE_KPI_CONTEXT_NAME, null));
		}
		
		final String displayName = 
			ControllerHelper.getDisplayName(primaryMadElement); 
		final KPIType kpi = PatternGenerationController.createKPI(
			displayName, kpiSuffix, kpiContext, 
			primaryMadElement, patternId);

		// Set KPI attributes
		final String xsdPrefix = getPrefix("http://www.w3.org/2001/XMLSchema-datatypes"); //$NON-NLS-1$
		// The KPI is typed as an xsd duration because it averages a duration metric.
		kpi.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "duration", xsdPrefix)); //$NON-NLS-1$ //$NON-NLS-2$
		kpi.setRangeType(RangeTypeType.ACTUAL_VALUE_LITERAL);
		
		// Set aggregation type
		KPIAggregatedDefinitionType kpiAggrDefn = MmFactory.eINSTANCE.createKPIAggregatedDefinitionType();
		// The aggregated definition is attached first and filled afterwards: an average over all
		// model versions.
		kpi.setAggregatedDefinition(kpiAggrDefn);
		kpiAggrDefn.setAggregationType(AggregationType.AVG_LITERAL);
		kpiAggrDefn.setVersionAggregation(VersionAggregationType.ALL_VERSIONS_LITERAL);
		
		// Set monitoring context and metric references
		final ReferenceType mcRef = MmFactory.eINSTANCE.createReferenceType();
		kpiAggrDefn.setMonitoringContext(mcRef);
		
		// The metric must be owned directly by a monitoring context, or this cast throws
		// ClassCastException. The KPI model must exist here, because the context reference is
		// built as a path from it.
		final MonitoringContextType mc = (MonitoringContextType)metric.eContainer();
		final String path = monitorType.getKpiModel().getPathToObject(mc);
		mcRef.setRef(path);

		final ReferenceType metricRef = MmFactory.eINSTANCE.createReferenceType();
		kpiAggrDefn.setMetric(metricRef);
		// The metric is referenced by its bare id, while its monitoring context is referenced by
		// path.
		metricRef.setRef(metric.getId());
		
		return kpi;
	}
	
	/**
	 * Creates the measure model element that corresponds to the supplied
	 * MAD element and returns a handle to it.
	 *
	 * @param primaryMadElement the primary MAD element for which to create the monitor element
	 * @param monitorType monitor XML document handle
	 * @param patternId pattern ID
	 * @param measureSuffix measure suffix (e.g. "Elapsed Duration" or "Working Duration")
	 * @param metric metric to use as the measure's source
	 * @return handle to the newly created measure model element
	 */
	public static MeasureType createMeasure( EventSource primaryMadElement, 
		final MonitorType monitorType, final String patternId, final String measureSuffix, final BaseMetricType metric ) {
		
		final String displayName = 
			ControllerHelper.getDisplayName(primaryMadElement);
		final MeasureType measure = PatternGenerationController.createMeasure(
			displayName, measureSuffix, primaryMadElement, patternId);

		// The measure averages the metric. Both the source id and the source object are set and
		// must name the same metric.
		measure.setAggregationType(AggregationType.AVG_LITERAL);

		measure.setSource(metric.getId());
		measure.setSourceObject(metric);
		
		return measure;
	}
	
	/**
	 * Returns a list of start and end event descriptors for the given event source.
	 *
	 * @param eventSource event source for which to find start and end events
	 * @param useIsEmitted true if only start and end events that are marked as
	 * emitted are to be returned; false otherwise
	 * @return List of the start and end event descriptors found
	 */
	public static List<EventDescriptor> getStartAndEndEvents( EventSource eventSource, 
		final boolean useIsEmitted ) {
		
		final List<EventDescriptor> startAndEndEvents = new ArrayList<EventDescriptor>();
		final List<EventDescriptor> events = eventSource.getEventDescriptor();
		for(final EventDescriptor ed : events) {
			if(useIsEmitted && !ed.isIsEmitted()) {
				continue;	
			}
			
			// An event flagged as both start and end is added only once. The input order is kept,
			// and the result is empty if nothing matches.
			if(ed.isIsStartEvent()) {
				startAndEndEvents.add(ed);
				
			} else if(ed.isIsEndEvent()) { 
				startAndEndEvents.add(ed);
			}
		}
		return startAndEndEvents;
	}
	
	/**
	 * Returns the start, end, CONDTRUE and CONDFALSE event descriptors of the given event source.
	 */
	public static List<EventDescriptor> getStartAndEndEvents_While( EventSource eventSource, 
		final boolean useIsEmitted ) {
		
		final List<EventDescriptor> startAndEndEvents = new ArrayList<EventDescriptor>();
		final List<EventDescriptor> events = eventSource.getEventDescriptor();
		for(final EventDescriptor ed : events) {
			if(useIsEmitted && !ed.isIsEmitted()) {
				continue;	
			}
			
			// The start/end flags are tested before the name suffixes, so each event is added at
			// most once. The suffix match is case-sensitive.
			if(ed.isIsStartEvent()) {
				startAndEndEvents.add(ed);
				
			} else if(ed.isIsEndEvent()) { 
				startAndEndEvents.add(ed);
				
			} else if( ed.getName().endsWith("CONDTRUE")) { //$NON-NLS-1$
				startAndEndEvents.add(ed);
				
			} else if( ed.getName().endsWith("CONDFALSE")) { //$NON-NLS-1$
				startAndEndEvents.add(ed);
			}
		}
		return startAndEndEvents;
	}
	
	/**
	 * Returns true if at least one event descriptor in the supplied list of required MAD elements
	 * is available; false otherwise.
	 *
	 * @param requiredMadElements list of required MAD elements 
	 * @param useIsEmitted true if checking for at least one that is marked as emitted
	 * @return true if pattern applicable; false otherwise
	 */
	public static boolean isApplicableListNotEmpty( final List<?> requiredMadElements, 
		boolean useIsEmitted ) {

		// Entries that are not EventDescriptors are ignored. With useIsEmitted false, any
		// descriptor counts. An empty list gives false.
		for(Object o : requiredMadElements) {
			if(o instanceof EventDescriptor) {
				final EventDescriptor ed = (EventDescriptor)o;
				if(ed.isIsEmitted() || (!useIsEmitted)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Returns true if at least one start event and one end event in the supplied 
	 * list of required MAD elements is available; false otherwise.
	 *
	 * @param requiredMadElements list of required MAD elements 
	 * @param useIsEmitted true if checking for only start and end events that are marked 
	 *        as emitted
	 * @return true if pattern applicable; false otherwise
	 */
	public static boolean isApplicableAtLeastOneStartAndEndEvent( final List<?> requiredMadElements, 
		boolean useIsEmitted ) {
		
		boolean foundStart = false;
		boolean foundEnd = false;
		// The loop stops as soon as both a start and an end are found. A non-emitted event leaves
		// its flag false, so a later event of the same kind can still set it.
		for(int i = 0; (i < requiredMadElements.size()) && (!(foundStart && foundEnd)); ++i) {	
			
			if(requiredMadElements.get(i) instanceof EventDescriptor) {
				final EventDescriptor ed = (EventDescriptor)requiredMadElements.get(i);
				// Once a start is found, an event flagged both start and end is tested as an end
				// instead. A list holding only one such event gives start=true and end=false, so
				// the result is false.
				if(ed.isIsStartEvent() && !foundStart) {
					foundStart = ed.isIsEmitted() || (!useIsEmitted);
					
				} else if(ed.isIsEndEvent() && !foundEnd) {
					foundEnd = ed.isIsEmitted() || (!useIsEmitted);
				}
			}
		}
		
		if(foundStart && foundEnd) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Like isApplicableAtLeastOneStartAndEndEvent, but CONDTRUE events also count as
	 * start events and CONDFALSE events as end events.
	 */
	public static boolean isApplicableAtLeastOneStartAndEndEvent_While( final List<?> requiredMadElements, 
		boolean useIsEmitted ) {
		
		boolean foundStart = false;
		boolean foundEnd = false;
		for(int i = 0; (i < requiredMadElements.size()) && (!(foundStart && foundEnd)); ++i) {	
			
			if(requiredMadElements.get(i) instanceof EventDescriptor) {
				final EventDescriptor ed = (EventDescriptor)requiredMadElements.get(i);
				// A CONDTRUE name counts as a start and a CONDFALSE name as an end. The same rules
				// apply: stop once both are found, and the first matching branch wins.
				if((ed.isIsStartEvent() || ed.getName().endsWith("CONDTRUE")) && !foundStart) { //$NON-NLS-1$
					foundStart = ed.isIsEmitted() || (!useIsEmitted);
					
				} else if((ed.isIsEndEvent() || ed.getName().endsWith("CONDFALSE")) && !foundEnd) { //$NON-NLS-1$
					foundEnd = ed.isIsEmitted() || (!useIsEmitted);
				}
			}
		}
		
		if(foundStart && foundEnd) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the prefix registered for the supplied namespace URI. If none is registered yet,
	 * the namespace is registered with the standard prefix suggested for it.
	 *
	 * @param namespaceUri URI of namespace for which to return prefix
	 * @return prefix (namespace alias) for the supplied namespace URI
	 */
	public static String getPrefix( String namespaceUri ) {

		// A prefix already registered with the controller wins over the suggestion in the map, so
		// every generated expression uses one prefix per URI.
		String prefix = PatternGenerationController.getNamespacePrefix(namespaceUri);
		if (prefix == null) {
			prefix = PatternGenerationController.registerNamespace(namespaceUriToPrefixMap.get(namespaceUri), namespaceUri);
		}
		
		return prefix;
	}
}
