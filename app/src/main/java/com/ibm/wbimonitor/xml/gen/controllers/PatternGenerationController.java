package com.ibm.wbimonitor.xml.gen.controllers;

import com.ibm.wbimonitor.xml.core.gen.util.CorrelationExpression;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternUpdater;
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
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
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
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * All state lives in static fields, so only one generation run can be active at a time. The
 * create, get and register helpers below work only while applyPatterns or updatePatterns is
 * running; outside a run the context, monitor and extension fields are null.
 */
public class PatternGenerationController {
	static public final String COPYRIGHT = "Copyright Example Vendor 2006, 2013."; //$NON-NLS-1$

	//Static state of the current generation run instead of passing it in
	//the parameters. It is cleaned up as soon as the run is done.
	private static EventSource eventSource;
	private static MonitoringContextType monitoringContext;
	private static MonitorType monitor;
	private static MonitorExtension monitorExtension;

	//map of the MAD objects and corresponding generated objects
	//(obviously MAD objects will be one those required by the particular pattern).
	// this will be used to populate the objects created by the pattern into
	//the appropriate PatternLink. This is used during both apply and
	//update. This map gets cleared at the start of each pattern and when
	//the run is done.
	private static Map<NamedElement, NamedElementType> requiredElementToMonitorElementMap = new HashMap<NamedElement, NamedElementType>();
	//map of MAD ids to KPI context ids.
	private static Map<String, String> madIdToKpiContextIdMap = new HashMap<String, String>();
	
	public static List<IStatus> applyPatterns(EventSource eventSource, List<IPatternDescriptor> pdList, boolean wbm, MonitoringContextType monitoringContext, MonitorExtension monitorExtension, IProgressMonitor monitor){
		return applyPatterns(eventSource, pdList, wbm, monitoringContext, monitorExtension, null, monitor);
	}
		
	/*
	 * Apply the patterns indicated by the pattern descriptors on the mad.
	 * @param eventSource The root model for which the patterns are to be applied.
	 * @param pdList List of pattern descriptors of the patterns to be applied.
	 * @param wbm True if generating for WBM, false if generating for WAS.
	 * @param monitoringContext The monitoring context into which the pattern has to be applied
	 * @param monitorExtension The monitor artifact extension where the persistence info. for the pattern objects has to be added.
	 * @param monitor The progress monitor 
	 */
	public static List<IStatus> applyPatterns(EventSource eventSource, List<IPatternDescriptor> pdList, boolean wbm, MonitoringContextType monitoringContext, MonitorExtension monitorExtension, Map<String, String> madIdToKpiContextIdMap, IProgressMonitor monitor){
		
		//initialize static fields.
		PatternGenerationController.eventSource = eventSource; 
		PatternGenerationController.monitoringContext = monitoringContext;
		// The monitor comes from the root of the context's containment tree, which must be a
		// DocumentRoot.
		PatternGenerationController.monitor = ((DocumentRoot)EcoreUtil.getRootContainer(monitoringContext)).getMonitor();
		PatternGenerationController.monitorExtension = monitorExtension;
		// The caller's entries are merged into the static map, not swapped in. They are removed in
		// the finally block below, while updatePatterns never clears this map.
		if (madIdToKpiContextIdMap != null) PatternGenerationController.madIdToKpiContextIdMap.putAll(madIdToKpiContextIdMap);
		
		List<IStatus> statusList = new ArrayList<IStatus>();
		// One unit of work per descriptor. statusList keeps the same order as pdList.
		monitor.beginTask("", pdList.size()); //$NON-NLS-1$
		try{
			//Loop through all patterns applying each
			for(IPatternDescriptor pd : pdList){
				// Apply the pattern.
				IStatus status = applyPattern(pd, wbm);
				statusList.add(status);
				monitor.worked(1);
			}
		}finally{
			//clear up static variables.
			PatternGenerationController.eventSource = null;
			PatternGenerationController.monitoringContext = null;
			PatternGenerationController.monitor = null;
			PatternGenerationController.monitorExtension = null;
			requiredElementToMonitorElementMap.clear();
			PatternGenerationController.madIdToKpiContextIdMap.clear();
			monitor.done();
		}
		return statusList;
	}
	
	public static IStatus updatePatterns(PatternLink patternLink, IPatternUpdater patternUpdater, EventDescriptor eventDescriptor, EventSource eventSource, boolean wbm, MonitoringContextType monitoringContext, MonitorExtension monitorExtension) {
		
		//initialize static fields.
		PatternGenerationController.eventSource = eventSource; 
		PatternGenerationController.monitoringContext = monitoringContext;
		PatternGenerationController.monitor = ((DocumentRoot)EcoreUtil.getRootContainer(monitoringContext)).getMonitor();
		PatternGenerationController.monitorExtension = monitorExtension;
		
		IStatus status = Status.OK_STATUS;
		try{
			status = updatePattern(patternLink, patternUpdater, eventDescriptor, wbm);
		} finally{
			PatternGenerationController.eventSource = null;
			PatternGenerationController.monitoringContext = null;
			PatternGenerationController.monitor = null;
			PatternGenerationController.monitorExtension = null;
			requiredElementToMonitorElementMap.clear();
		}
		return status;
	}
	
	/**
	 * Returns the shared static map itself. applyPatterns clears it when it finishes, so a caller
	 * must read or copy it during the run.
	 */
	public static Map<String, String> getMadIdToKpiContextIdMap(){
		return madIdToKpiContextIdMap;
	}
	
	/**
	 * Apply the pattern indicated by pd on to eventSource mad.
	 * The generated objects are added into the given monitoring context and
	 * the persistence info added into the monitor extension. 
	 * 
	 * @param pd Pattern descriptor of the pattern to apply
	 * @param wbm True if generating for WBM, false if generating for WAS.
	 * @return IStatus of the pattern application.
	 */
	private static IStatus applyPattern(IPatternDescriptor pd, boolean wbm) {
		
		//Clear this map as we start processing a new pattern.
		requiredElementToMonitorElementMap.clear();
		
		//to check if the pattern was already present and to be updated instead of applying a new one.
		PatternLink patternLink = null;
		
		// A pattern link is keyed by the event source's qualified name, the pattern id and the
		// owning context. An existing one is reused, so applying again adds to its managed
		// elements rather than adding a second link.
		List<PatternLink> patternLinkList = getPatternLinks(eventSource, pd.getId());
		for(PatternLink pl: patternLinkList){
			if(pl.getOwningElement()==monitoringContext){
				patternLink = pl;
				break;
			}
		}
		if(patternLink==null){
			patternLink = ExtFactory.eINSTANCE.createPatternLink();
			patternLink.setPatternId(pd.getId());
			patternLink.setMadElement(ControllerHelper.getQualifiedName(eventSource, monitorExtension));
			patternLink.setOwningElement(monitoringContext);
			monitorExtension.getPatternLink().add(patternLink);
		}
		
		//ensure that ApplicationLinks for the required elements are available.
		for(Object o: pd.getRequiredMADElements(eventSource, wbm)){
			if(o instanceof NamedElement){
				NamedElement requiredElement = (NamedElement) o;
				ApplicationLink appLink = null;
				//Find the ApplicationLink for the required element.
				List<ApplicationLink> links = getApplicationLinks(requiredElement);
				for(ApplicationLink l: links){
					// An existing link counts only if its monitor element sits directly in this
					// monitoring context. Links for the same MAD element in other contexts are
					// ignored, and a new element is created for this one.
					if(l.getMonitorElement().eContainer()==monitoringContext){
						appLink = l;
						break;
					}
				}
				
				//Still not found? Create the application link for the required element.
				if(appLink==null){
					NamedElementType monitorElement = createMonitorElement(requiredElement); 
					appLink = ExtFactory.eINSTANCE.createApplicationLink();
					appLink.setMadElement(ControllerHelper.getQualifiedName(requiredElement, monitorExtension));
					appLink.setMonitorElement(monitorElement);
					monitorExtension.getApplicationLink().add(appLink);
				}
				//Add this to the requiredElement map, so that it can be later on used by the pattern to look for the monitor elements generated for the MAD ones.
				requiredElementToMonitorElementMap.put(requiredElement, appLink.getMonitorElement());
				
				patternLink.getManagedElements().add(appLink.getMonitorElement());
			}
		}
		// The map is filled before the pattern runs, so the pattern can reach the generated
		// inbound events through getMonitorElement.
		return pd.applyPattern(eventSource, monitor, wbm);
	}

	/**
	 * Update the pattern indicated by pl with pu for the given event descriptor.
	 * The generated objects are added into the given monitoring context and
	 * the persistence info added into the monitor extension. 
	 * 
	 * @param  pl PatternLink to indicate whether this pattern was applied before
	 * @param  pu The PatternUpdater which will be used to update the patterns
	 * @param eventDescriptor The event descriptor for which the pattern is updated
	 * @param wbm True if generating for WBM, false if generating for WAS.
	 * @return IStatus of the pattern application.
	 */
	private static IStatus updatePattern(PatternLink pl, IPatternUpdater pu, EventDescriptor eventDescriptor, boolean wbm) {
		
		IStatus status = Status.OK_STATUS;
		
		//Clear requiredElementToMonitorElementMap as we start processing a new pattern.
		requiredElementToMonitorElementMap.clear();
		
		//if the updater is not applicable. No need to spend further cycles
		if(pu.isApplicable(eventDescriptor, wbm)) {
			
			//ensure that ApplicationLinks for the required elements are available.
			ApplicationLink appLink = null;
			//Find the ApplicationLink for the required element.
			List<ApplicationLink> links = getApplicationLinks(eventDescriptor);
			for(ApplicationLink l: links){
				if(l.getMonitorElement().eContainer()==monitoringContext){
					appLink = l;
					break;
				}
			}
			
			//Still not found? Create the application link for the required element.
			if(appLink==null){
				NamedElementType monitorElement = createMonitorElement(eventDescriptor); 
				appLink = ExtFactory.eINSTANCE.createApplicationLink();
				appLink.setMadElement(ControllerHelper.getQualifiedName(eventDescriptor, monitorExtension));
				appLink.setMonitorElement(monitorElement);
				monitorExtension.getApplicationLink().add(appLink);
			}
			//Add this to the requiredElementToMonitorElementMap, so that it can be later on used by the pattern to look for the monitor elements generated for the MAD ones.
			requiredElementToMonitorElementMap.put(eventDescriptor, appLink.getMonitorElement());
			
			//only if the link is not already there.
			if(!pl.getManagedElements().contains(appLink.getMonitorElement())){
				pl.getManagedElements().add(appLink.getMonitorElement());
				status = pu.updatePattern(eventDescriptor, monitor);
			}
		}
		return status;
	}
	
	/**
	 * Find ApplicationLinks for the required NamedElement.
	 * 
	 * @param requiredElement: The required element to find the application link.
	 * @return List<ApplicationLink>: Returns the found ApplicationLinks. 
	 */
	private static List<ApplicationLink> getApplicationLinks(NamedElement requiredElement){
		List<ApplicationLink> links = new ArrayList<ApplicationLink>();
		QName madQName = ControllerHelper.getQualifiedName(requiredElement, monitorExtension);
		// A null qualified name yields an empty list, which makes callers create a new element and
		// link.
		if(madQName!=null){
			//Loop through all of the application links.
			for(Iterator<ApplicationLink> itor = monitorExtension.getApplicationLink().iterator(); itor.hasNext();){
				ApplicationLink appLink = itor.next();
				if(madQName.equals(appLink.getMadElement())){
					links.add(appLink);
				}
			}
		}
		return links;	
	}
	
	/**
	 * Create a monitor element for the required NamedElement.
	 * 
	 * @param requiredElement: The required element for which a monitor element will be created.
	 * @return NamedElementType: Returns the created monitor element. 
	 */
	@SuppressWarnings("unchecked")
	private static NamedElementType createMonitorElement(NamedElement requiredElement){
		// Required elements must be EventDescriptors, or this cast fails.
		InboundEventType monitorElement = createInboundEvent((EventDescriptor)requiredElement);
		//add the inbound event to the event group of the event source in this context.
		QName madQName = ControllerHelper.getQualifiedName(eventSource, monitorExtension);
		List eventGroups = monitorExtension.getEventGroup();
		for(int i = 0; i < eventGroups.size(); i++){
			EventGroup eventGroup = (EventGroup) eventGroups.get(i);
			// The event group is matched by the event source's qualified name and the current
			// context. If none matches, the inbound event stays only in the monitoring context.
			if(eventGroup.getMadElement().equals(madQName) && eventGroup.getParentContext() == monitoringContext){
				eventGroup.getInboundEvents().add(monitorElement);
				break;
			}
		}
		return monitorElement;
	}
	
	/**
	 * Create an InboundEventType for the required EventMessage.
	 * 
	 * @param eventMessage: The required EventMessage for which we will create an InboundEventType
	 * @return InboundEventType: Returns the created inbound event.
	 */
	@SuppressWarnings("unchecked")
	private static InboundEventType createInboundEvent(EventDescriptor eventMessage){
		InboundEventType inboundEvent = MmFactory.eINSTANCE.createInboundEventType(); 
		String desiredId = ControllerHelper.getDisplayName(eventMessage);
		// Index 0 of the result is the id, made unique among the monitoring context's elements.
		inboundEvent.setId(ControllerHelper.getValidMonitorId(desiredId, null, monitoringContext, inboundEvent)[0]);
		inboundEvent.setDisplayName(ControllerHelper.getValidMonitorDisplayName(desiredId, null));
		inboundEvent.setDescription(eventMessage.getDescription());
		monitoringContext.getInboundEvent().add(inboundEvent);

		//walk the mad and find all the set all the event parts.
		ControllerHelper.setEventPointKey(inboundEvent, eventMessage.getEventPointKey());
		Iterator<EventPart> itor = eventMessage.getEventPart().iterator(); 
		while(itor.hasNext()){
			EventPart eventPart = itor.next();
			EventPartType monitorPart = MmFactory.eINSTANCE.createEventPartType();
			desiredId = ControllerHelper.getDisplayName(eventPart);
			// Part ids only need to be unique within this inbound event.
			monitorPart.setId(ControllerHelper.getValidMonitorId(desiredId, null, inboundEvent, monitorPart)[0]);
			monitorPart.setDisplayName(ControllerHelper.getValidMonitorDisplayName(desiredId, null));
			//Invalid xpath, just ignore the first '/'
			if(eventPart.getPath() != null && eventPart.getPath().startsWith("/")){  //$NON-NLS-1$
				monitorPart.setPath(eventPart.getPath().substring(1));
			} else{
				monitorPart.setPath(eventPart.getPath());
			}
			if (eventPart.getType() != null) monitorPart.setType(eventPart.getType());

			inboundEvent.getEventPart().add(monitorPart);

			//also create an AppLink for this event part
			ApplicationLink eventPartAppLink = ExtFactory.eINSTANCE.createApplicationLink();
			// Each event part gets its own ApplicationLink, so it can be found later by its MAD
			// qualified name.
			eventPartAppLink.setMadElement(ControllerHelper.getQualifiedName(eventPart, monitorExtension));
			eventPartAppLink.setMonitorElement(monitorPart);
			monitorExtension.getApplicationLink().add(eventPartAppLink);
		}
		
		//walk the mad tree and gather all the correlation properties and depth
		//Finding out the scope and creating the predicates etc becomes
		//easier if we know the depth at which the correlation properties were found.
		//so keep these by a map, with the key as the correlation property and the
		//value as the depth.
		int depth = 0; //depth of context in the mm tree to which this inbound belongs 
		Map<CorrelationProperty, Integer> properties = getCorrelationProperties(monitoringContext,depth);

		//if this is a start event, then typically, the corresponding start
		//correlation property (basically, this correlation property will also be from
		//the current level only), should be an attribute/metric of the current context
		//(the one being created).
		if(ModelGenerationController.isStartEvent(eventMessage, monitorExtension)){			
			for(CorrelationProperty property: properties.keySet()){
				//calculate the value of the corresponding correlation property
				String xpath = ControllerHelper.calculateKeyValueMapExpression(eventMessage, property, inboundEvent);
				// Properties without a key-value expression get no map.
				if(xpath!=null){ //might be null.
					ExpressionSpecificationType expressionSpecification = MmFactory.eINSTANCE.createExpressionSpecificationType();
					expressionSpecification.setExpression(xpath);
					ValueSpecificationType valueSpecification = MmFactory.eINSTANCE.createValueSpecificationType();
					valueSpecification.setSingleValue(expressionSpecification);
					MapType map = MmFactory.eINSTANCE.createMapType();
					map.setOutputValue(valueSpecification);					
					QName cpqName = ControllerHelper.getQualifiedName(property, monitorExtension);
					for(Iterator<ApplicationLink> linkItor = monitorExtension.getApplicationLink().iterator(); linkItor.hasNext();){
						ApplicationLink appLink = linkItor.next();
						// The correlation property's ApplicationLink in this context must point to
						// a MetricType, or this cast fails.
						if((appLink.getMadElement().equals(cpqName))&&(appLink.getMonitorElement().eContainer()==monitoringContext)){
							// This is the application link for this correlation property
							MetricType metricType = (MetricType) appLink.getMonitorElement();
							metricType.getMap().add(map);
							break;
						}
					}
				}
			}
		}

		//walk up the parent(s) and gather all the correlation properties.
		EObject tempObj = monitoringContext.eContainer();
		while(tempObj instanceof MonitoringContextType){
			depth ++;				
			MonitoringContextType mct = (MonitoringContextType)tempObj;
			//get all the correlation properties.
			Map<CorrelationProperty, Integer> additionalProperties = getCorrelationProperties(mct, depth);
			// putAll replaces existing keys, so a property found at several levels keeps the depth
			// of the farthest ancestor that has it.
			properties.putAll(additionalProperties);
			//repeat
			tempObj = tempObj.eContainer();
		}

		//calculate the predicates
		CorrelationExpression expressions = ControllerHelper.calculateInboundEventCorrelationPredicate(eventMessage, properties, inboundEvent, monitorExtension);
		// The correlation predicate takes the self expression and falls back to the parent
		// expression. The parent predicate is set on its own whenever a parent expression exists.
		if(expressions.getSelfExpression()!=null||expressions.getParentExpression()!=null){
			ExpressionSpecificationType expressionSpecification = MmFactory.eINSTANCE.createExpressionSpecificationType();
			expressionSpecification.setExpression(expressions.getSelfExpression()!=null?expressions.getSelfExpression():expressions.getParentExpression());
			inboundEvent.setCorrelationPredicate(expressionSpecification);
		}
		if(expressions.getParentExpression()!=null){ 
			ExpressionSpecificationType expressionSpecification = MmFactory.eINSTANCE.createExpressionSpecificationType();
			expressionSpecification.setExpression(expressions.getParentExpression());
			inboundEvent.setParentCorrelationPredicate(expressionSpecification);
		}
		if(expressions.getEventPartitionPath()!=null){ //Could be NULL if no correlation properties are populated in the mad.
			inboundEvent.setEventPartitionPath(expressions.getEventPartitionPath());
		}
		
		//create the filter on the event message.
		ExpressionSpecificationType filterExpressionSpecification = MmFactory.eINSTANCE.createExpressionSpecificationType();
		String xpathFilter = ControllerHelper.calculateInboundEventFilterCondition(eventMessage, inboundEvent);
		filterExpressionSpecification.setExpression(xpathFilter);
		inboundEvent.setFilter(filterExpressionSpecification);
		//set the no-match, one-match and multiple matches action.
		if(ModelGenerationController.isStartEvent(eventMessage, monitorExtension)){
			inboundEvent.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL);
		} else {
			inboundEvent.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL);
		}
		inboundEvent.setOneCorrelationMatch(EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL);
		inboundEvent.setMultipleCorrelationMatches(EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL);

		//set the root element
		inboundEvent.setRootElement(eventMessage.getRootElement());
		
		//add the event-sequence id, global instance id and creation time paths
		//if available (only the first value of each is used).
		
		//Okay. For this, first find the mad object itself. It can be the eventmessage
		//or one of its parents.
		Iterator<ApplicationLink> appLinkitor = monitorExtension.getApplicationLink().iterator();
		// Only the first ApplicationLink whose monitor element is the monitoring context itself is
		// used. The loop breaks after it even when no event source is found for its qualified
		// name, and then no path is set.
		while(appLinkitor.hasNext()){
			ApplicationLink appLink = appLinkitor.next();
			if(appLink.getMonitorElement() != monitoringContext) continue;
			QName qname = appLink.getMadElement();
			//now find the eventsource mad object for this.
			EventSource es = (EventSource) ControllerHelper.findMADObject(eventSource.eResource(), qname, MadPackage.eINSTANCE.getEventSource());
			if(es != null){
				setEventSequenceIDPath(eventMessage, es, inboundEvent);
				setGlobalInstanceIDPath(eventMessage, es, inboundEvent);
				setCreationTimePath(eventMessage, es, inboundEvent);
			}
			break;
		}
		return inboundEvent;
	}
	
	/**
	 * Returns all the correlation properties for the MonitoringContext and each
	 * one's relative depth (in respect to the current context for which this
	 * request is made). 
	 * 
	 * @param mc - the monitoring context
	 * @param depth - depth of the monitoring context relative to the current one.
	 * @return Map<CorrelationProperty, Integer> - a map of all the
	 * correlation properties for the Monitoring context, keyed by the correlation
	 * property and with the depth as the value. Will be empty, if there are none.
	 */
	@SuppressWarnings("unchecked")
	private static Map<CorrelationProperty, Integer> getCorrelationProperties(MonitoringContextType mc, int depth){
		Map<CorrelationProperty, Integer> props = new HashMap<CorrelationProperty, Integer>();
		//walk the appl links and find the corresponding mad object.
		Iterator<ApplicationLink> itor = monitorExtension.getApplicationLink().iterator();
		while(itor.hasNext()){
			ApplicationLink al = itor.next();
			// Only the first ApplicationLink pointing at this context is read. Its correlation
			// property sets give every property the same depth.
			if(al.getMonitorElement()!=mc){
				continue;
			}
			QName madElement = al.getMadElement();
			//now get the corresponding EventSource mad object for this qName.
			EventSource es = (EventSource) ControllerHelper.findMADObject(eventSource.eResource(), madElement, MadPackage.eINSTANCE.getEventSource());
			if(es == null) break;
			//now walk the tree discover the correlation properties.
			Iterator<CorrelationPropertySet> cpitor = es.getCorrelationPropertySet().iterator();
			while(cpitor.hasNext()){
				CorrelationPropertySet cps = cpitor.next();
				Iterator<CorrelationProperty> pitor = cps.getProperty().iterator();
				while(pitor.hasNext()){
					CorrelationProperty cp = pitor.next();
					props.put(cp, new Integer(depth));
				}
			}
			break;
		}		
		return props;
	}

	@SuppressWarnings("unchecked")
	private static void setEventSequenceIDPath(EventDescriptor eventDescriptor, EventSource eventSource, InboundEventType inboundEvent){
		EventSequenceIdPath idPath;
	
		// Priority order: the descriptor's own first path; else its containing event source if
		// that path's scope covers SELF; else the nearest ancestor whose path covers DESCENDANTS.
		// The walk stops before the given event source. The other two setters below follow the
		// same rules.
		if (eventDescriptor.getEventSequenceIdPath().size() > 0) {
			idPath = eventDescriptor.getEventSequenceIdPath().get(0);
			String monitorPath = inboundEvent.getId() + ControllerHelper.getShortRepresentation(inboundEvent, idPath.getPath());
			inboundEvent.setEventSequenceIDPath(monitorPath);
		} else {
			//Okay, walk up the structure and find one from our parent guys.
			EventSource gp = (EventSource) eventDescriptor.eContainer();
			if(gp.getEventSequenceIdPath().size()>0){
				idPath = gp.getEventSequenceIdPath().get(0);
				// A DESCENDANTS-only path on the direct container is skipped here. It does not
				// apply to the container's own events.
				if(idPath.getScope()==Scope.SELF_LITERAL || idPath.getScope() == Scope.SELF_AND_DESCENDANTS_LITERAL){
					String monitorPath = inboundEvent.getId() + ControllerHelper.getShortRepresentation(inboundEvent, idPath.getPath());
					inboundEvent.setEventSequenceIDPath(monitorPath);
					return;
				}
			}
			EObject ancestor = gp.eContainer();
			// The parameter shadows the static eventSource field. This loop stops at the event
			// source found for the monitoring context, so that source is examined here only when
			// it is also the direct container.
			while(ancestor instanceof EventSource&&ancestor!=eventSource){
				EventSource ancestorSource = (EventSource) ancestor;
				if(ancestorSource.getEventSequenceIdPath().size()>0){
					idPath = ancestorSource.getEventSequenceIdPath().get(0);
					if(idPath.getScope()==Scope.DESCENDANTS_LITERAL || idPath.getScope() == Scope.SELF_AND_DESCENDANTS_LITERAL){
						String monitorPath = inboundEvent.getId() + ControllerHelper.getShortRepresentation(inboundEvent, idPath.getPath());
						inboundEvent.setEventSequenceIDPath(monitorPath);
						return;
					}
				}
				ancestor = ancestorSource.eContainer();
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static void setGlobalInstanceIDPath(EventDescriptor eventDescriptor, EventSource eventSource, InboundEventType inboundEvent){
		EventSequenceIdPath idPath;
	
		if (eventDescriptor.getGlobalInstanceIdPath().size() > 0) {
			idPath = eventDescriptor.getGlobalInstanceIdPath().get(0);
			String monitorPath = inboundEvent.getId() + ControllerHelper.getShortRepresentation(inboundEvent, idPath.getPath());
			inboundEvent.setGlobalInstanceIDPath(monitorPath);
		} else {
			//Okay, walk up the structure and find one from our parent guys.
			EventSource gp = (EventSource) eventDescriptor.eContainer();
			if(gp.getGlobalInstanceIdPath().size()>0){
				idPath = gp.getGlobalInstanceIdPath().get(0);
				if(idPath.getScope()==Scope.SELF_LITERAL || idPath.getScope() == Scope.SELF_AND_DESCENDANTS_LITERAL){
					String monitorPath = inboundEvent.getId() + ControllerHelper.getShortRepresentation(inboundEvent, idPath.getPath());
					inboundEvent.setGlobalInstanceIDPath(monitorPath);
					return;
				}
			}
			EObject ancestor = gp.eContainer();
			while(ancestor instanceof EventSource&&ancestor!=eventSource){
				EventSource ancestorSource = (EventSource) ancestor;
				if(ancestorSource.getGlobalInstanceIdPath().size()>0){
					idPath = ancestorSource.getGlobalInstanceIdPath().get(0);
					if(idPath.getScope()==Scope.DESCENDANTS_LITERAL || idPath.getScope() == Scope.SELF_AND_DESCENDANTS_LITERAL){
						String monitorPath = inboundEvent.getId() + ControllerHelper.getShortRepresentation(inboundEvent, idPath.getPath());
						inboundEvent.setGlobalInstanceIDPath(monitorPath);
						return;
					}
				}
				ancestor = ancestorSource.eContainer();
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static void setCreationTimePath(EventDescriptor eventDescriptor, EventSource eventSource, InboundEventType inboundEvent){
		EventSequenceIdPath idPath;
	
		if (eventDescriptor.getCreationTimePath().size() > 0) {
			idPath = eventDescriptor.getCreationTimePath().get(0);
			String monitorPath = inboundEvent.getId() + ControllerHelper.getShortRepresentation(inboundEvent, idPath.getPath());
			inboundEvent.setCreationTimePath(monitorPath);
		} else {
			//Okay, walk up the structure and find one from our parent guys.
			EventSource gp = (EventSource) eventDescriptor.eContainer();
			if(gp.getCreationTimePath().size()>0){
				idPath = gp.getCreationTimePath().get(0);
				if(idPath.getScope()==Scope.SELF_LITERAL || idPath.getScope() == Scope.SELF_AND_DESCENDANTS_LITERAL){
					String monitorPath = inboundEvent.getId() + ControllerHelper.getShortRepresentation(inboundEvent, idPath.getPath());
					inboundEvent.setCreationTimePath(monitorPath);
					return;
				} 
			}
			EObject ancestor = gp.eContainer();
			while(ancestor instanceof EventSource&&ancestor!=eventSource){
				EventSource ancestorSource = (EventSource) ancestor;
				if(ancestorSource.getCreationTimePath().size()>0){
					idPath = ancestorSource.getCreationTimePath().get(0);
					if(idPath.getScope()==Scope.DESCENDANTS_LITERAL || idPath.getScope() == Scope.SELF_AND_DESCENDANTS_LITERAL){
						String monitorPath = inboundEvent.getId() + ControllerHelper.getShortRepresentation(inboundEvent, idPath.getPath());
						inboundEvent.setCreationTimePath(monitorPath);
						return;
					}
				}
				ancestor = ancestorSource.eContainer();
			}
		}
	}
	
	/*
	 * Create a metric object to be used by pattern
	 */
	public static MetricType createMetric(String name, String id, EventSource mad, String patternId){
		return (MetricType)createPatternManagedElement(MmPackage.eINSTANCE.getMonitoringContextType_Metric(), name, id, mad, patternId);
	}
	
	/*
	 * Create a trigger object to be used by pattern
	 */
	public static TriggerType createTrigger(String name, String id, EventSource mad, String patternId){
		return (TriggerType)createPatternManagedElement(MmPackage.eINSTANCE.getContextType_Trigger(), name, id, mad, patternId);
	}
	
	/*
	 * Create a counter object to be used by pattern
	 */
	public static CounterType createCounter(String name, String id, EventSource mad, String patternId){
		return (CounterType)createPatternManagedElement(MmPackage.eINSTANCE.getMonitoringContextType_Counter(), name, id, mad, patternId);
	}
	
	/*
	 * Create a stopwatch object to be used by pattern
	 */
	public static StopwatchType createStopWatch(String name, String id, EventSource mad, String patternId){
		return (StopwatchType)createPatternManagedElement(MmPackage.eINSTANCE.getMonitoringContextType_Stopwatch(), name, id, mad, patternId);
	}
	
	/*
	 * Create an inbound event object to be used by pattern
	 */
	public static InboundEventType createInboundEvent(String name, String id, EventSource mad, String patternId){
		return (InboundEventType)createPatternManagedElement(MmPackage.eINSTANCE.getContextType_InboundEvent(), name, id, mad, patternId);
	}

	/*
	 * Create an outbound event object to be used by pattern
	 */
	public static OutboundEventType createOutboundEvent(String name, String id, EventSource mad, String patternId){
		return (OutboundEventType)createPatternManagedElement(MmPackage.eINSTANCE.getContextType_OutboundEvent(), name, id, mad, patternId);
	}

	/*
	 * Create an element of the type of the given reference in the current
	 * monitoring context and register it with the pattern link.
	 */
	@SuppressWarnings("unchecked")
	private static NamedElementType createPatternManagedElement(EReference r, String name, String id, EventSource mad, String patternId){
		NamedElementType element = (NamedElementType) EcoreUtil.create(r.getEReferenceType());
		// The target list is read reflectively, so r must be a reference feature of the monitoring
		// context type. The element is created from that reference's type.
		EList  patternManagedElements = (EList)monitoringContext.eGet(r);
		// A non-empty name is made unique inside the monitoring context, with " " plus the id as
		// the suffix. A null id becomes an empty suffix.
		if(name != null && !name.equals("")) { //$NON-NLS-1$
			//we can find a more unique name
			if (id==null)
				id = "";  //$NON-NLS-1$
			element.setId(ControllerHelper.getValidMonitorId(name, " "+id, monitoringContext, element)[0]); //$NON-NLS-1$
			element.setDisplayName(ControllerHelper.getValidMonitorDisplayName(name, " "+id, 1, monitoringContext)); //$NON-NLS-1$
		}else{				
			//for now to get around the limitation that no two elements can have same id.
			long randomInteger = System.currentTimeMillis();
			element.setDisplayName(r.getName()+randomInteger);				
			element.setId(ControllerHelper.getValidMonitorId(r.getName()+randomInteger, null, monitoringContext, element)[0]);
		}
		patternManagedElements.add(element);
		
		// The element is recorded only in the first pattern link owned by the current context.
		// Without one it sits in the context unmanaged. The create methods below do the same.
		List<PatternLink> ptList = getPatternLinks(mad, patternId);
		for(PatternLink pt: ptList){
			if(pt.getOwningElement() == monitoringContext){
				pt.getManagedElements().add(element);
				break;
			}
		}
		return element;
	}
	
	/*
	 * Create a KPI context
	 * Currently ID is NOT used.
	 */
	public static KPIContextType createKPIContext(String name, String id){
		// The id argument is ignored.
		return createKPIContext(monitor, name);
	}

	public static KPIContextType createKPIContext(String name) {
		return createKPIContext(monitor, name);
	}

	public static KPIContextType createKPIContext(MonitorType mon, String name) {
		// A missing KPI model is created with id "KM" and the monitor details model's display
		// name.
		if (mon.getKpiModel() == null) {
			KPIModelType kpiModel = MmFactory.eINSTANCE.createKPIModelType();
			kpiModel.setDisplayName(mon.getMonitorDetailsModel().getDisplayName());
			kpiModel.setId("KM"); //$NON-NLS-1$
			mon.setKpiModel(kpiModel);
		}
		KPIContextType ctx = MmFactory.eINSTANCE.createKPIContextType();
		ctx.setId(ControllerHelper.getValidMonitorId(name, null, mon.getKpiModel(), ctx)[0]);
		ctx.setDisplayName(ControllerHelper.getValidMonitorDisplayName(name, null));
		mon.getKpiModel().getKpiContext().add(ctx);
		return ctx;
	}

	/*
	 * Create a KPI inside given KPIContext
	 * 
	 * param name is the string which will be used to generate an ID/DisplayName for the
	 *              new KPI.
	 */
	public static KPIType createKPI(String name, String id, KPIContextType context, EventSource mad, String patternId){
		if (id==null)
			id = "";  //$NON-NLS-1$
		KPIType kpi = MmFactory.eINSTANCE.createKPIType();
		// The candidate is "name id", e.g. "Avg 2". Each KPI context is passed in turn and may
		// change it, so the final id has gone through the check of every context. This needs a KPI
		// model, which createKPIContext creates when it is absent.
		String kpiId = name + " " + id; //$NON-NLS-1$
		// we need to check to see if this name is valid (i.e. unique)
		for (Object c : monitor.getKpiModel().getKpiContext()) {
			kpiId = ControllerHelper.getValidMonitorId(kpiId, null, (KPIContextType) c, kpi)[0]; 			
		}
		kpi.setId(kpiId);
		kpi.setDisplayName(ControllerHelper.getValidMonitorDisplayName(name, " "+id)); //$NON-NLS-1$
		context.getKpi().add(kpi);

		List<PatternLink> ptList = getPatternLinks(mad, patternId);
		for(PatternLink pt: ptList){
			if(pt.getOwningElement() == monitoringContext){
				pt.getManagedElements().add(kpi);
				break;
			}
		}
		return kpi;
	}

	/**
	 * null outside a generation run.
	 */
	public static MonitoringContextType getKPIReferencedMonitoringContext() {
		return monitoringContext;
	}

	/*
	 * Create a Measure inside the cube of the current monitoring context.
	 */
	public static MeasureType createMeasure(String name, String id, EventSource mad, String patternId){
		// The cube id suffix is " " followed by the cube constant.
		return createMeasure(name, id, monitoringContext.getDisplayName(), " "+ModelGenerationController.CUBE, mad, patternId); //$NON-NLS-1$
	}

	/*
	 * Create a Measure inside the cube of the current monitoring context.
	 * Naming and collision strategy: see ControllerHelper.getValidMonitorId
	 */
	public static MeasureType createMeasure(String name, String id, String cubeName, String cubeId, EventSource mad, String patternId){
		if (id==null)
			id = "";  //$NON-NLS-1$
		if (cubeName == null)
			cubeName = monitoringContext.getDisplayName();
		if (cubeId == null)
			cubeId = ""; //$NON-NLS-1$
		// getCube returns the cube already bound to the current monitoring context whatever its
		// name or id, so cubeName and cubeId only matter when no cube exists yet and a new one is
		// created.
		CubeType cube = getCube(cubeName, cubeId, true);
		MeasureType measure = MmFactory.eINSTANCE.createMeasureType();
		// Index 0 is the id. Index 1 becomes part of the display-name suffix.
		String[] names = ControllerHelper.getValidMonitorId(name, " "+id, cube, measure); //$NON-NLS-1$
		measure.setId(names[0]);
		// Dots in the display name become underscores, e.g. "a.b" becomes "a_b".
		measure.setDisplayName(ControllerHelper.getValidMeasureDisplayName(name, names[1]+" "+id, 1, cube).replace(".", "_"));  //$NON-NLS-1$//$NON-NLS-2$
		cube.getMeasure().add(measure);
		
		List<PatternLink> ptList = getPatternLinks(mad, patternId);
		for(PatternLink pt: ptList){
			if(pt.getOwningElement() == monitoringContext){
				pt.getManagedElements().add(measure);
				break;
			}
		}
		return measure;
	}
	
	/*
	 * Get a Measure inside the cube of the current monitoring context, given the
	 * metric and aggregation type.
	 * Returns NULL if cube is NULL or metric is NULL or no such measure was found.
	 */
	public static MeasureType getMeasure(MetricType metric, AggregationType aggregationType, String cubeName, String cubeId){
		if(metric == null || aggregationType == null){
			return null;
		}
		if (cubeName == null)
			cubeName = monitoringContext.getDisplayName();
		if (cubeId == null)
			cubeId = ""; //$NON-NLS-1$
		// No cube is created here. null comes back when the context has none.
		CubeType cube = getCube(cubeName, cubeId, false);
		if (cube == null)
			return null;
		
		for(Object o: cube.getMeasure()){
			MeasureType mType = (MeasureType) o;
			// The first measure with this source metric and aggregation type wins.
			if(metric.equals(mType.getSourceObject()) && aggregationType.equals(mType.getAggregationType())){
				return mType;
			}
		}
		return null;
	}

	/*
	 * Create a Dimension inside the cube of the current monitoring context.
	 */
	public static DimensionType createDimension(String name, String id, String cubeName, String cubeId, EventSource mad, String patternId){
		if (id==null)
			id = "";  //$NON-NLS-1$
		if (cubeName == null)
			cubeName = monitoringContext.getDisplayName();
		if (cubeId == null)
			cubeId = ""; //$NON-NLS-1$
		CubeType cube = getCube(cubeName, cubeId, true);
		DimensionType dimension = MmFactory.eINSTANCE.createDimensionType();
		String[] names = ControllerHelper.getValidMonitorId(name, " "+id, cube, dimension); //$NON-NLS-1$
		dimension.setId(names[0]);
		dimension.setDisplayName(ControllerHelper.getValidDimensionDisplayName(name, names[1]+" "+id, 1, cube).replace(".", "_")); //$NON-NLS-1$ //$NON-NLS-2$
		cube.getDimension().add(dimension);
		
		List<PatternLink> ptList = getPatternLinks(mad, patternId);
		for(PatternLink pt: ptList){
			if(pt.getOwningElement() == monitoringContext){
				pt.getManagedElements().add(dimension);
				break;
			}
		}
		return dimension;
	}
	
	/*
	 * Returns a Dimension in the given cube, given the metric and level
	 * to look for within the attributes of the dimension.
	 * 
	 * Returns NULL if the cube is NULL or level/metric is NULL or no dimension
	 * was found.
	 */
	public static DimensionType getDimension(MetricType metric, BigInteger level, String cubeName, String cubeId) {
		if(metric == null || level == null){
			return null;
		}
		if (cubeName == null)
			cubeName = monitoringContext.getDisplayName();
		if (cubeId == null)
			cubeId = ""; //$NON-NLS-1$
		CubeType cube = getCube(cubeName, cubeId, false);
		if (cube == null)
			return null;
		
		for (Object d : cube.getDimension()) {
			DimensionType dimension = (DimensionType) d;
			for(Object a: dimension.getAttribute()){
				DimensionAttributeType dimensionAttr = (DimensionAttributeType) a;
				// A dimension matches when any of its attributes has this level and source metric.
				if(level.equals(dimensionAttr.getLevel()) && metric.equals(dimensionAttr.getAttributeSourceObject())){
					return dimension;
				}
			}
		}
		return null;
	}

	/*
	 * Create a Report inside the cube of the current monitoring context.
	 */
	public static ReportType createReport(String name, String id, String cubeName, String cubeId, EventSource mad, String patternId){
		if (id==null)
			id = "";  //$NON-NLS-1$
		if (cubeName == null)
			cubeName = monitoringContext.getDisplayName();
		if (cubeId == null)
			cubeId = ""; //$NON-NLS-1$
		CubeType cube = getCube(cubeName, cubeId, true);
		ReportType report = MmFactory.eINSTANCE.createReportType();
		String[] names = ControllerHelper.getValidMonitorId(name, " "+id, cube, report); //$NON-NLS-1$
		report.setId(names[0]);
		// The report display name uses the measure display-name rule.
		report.setDisplayName(ControllerHelper.getValidMeasureDisplayName(name, names[1]+" "+id, 1, cube).replace(".", "_")); //$NON-NLS-1$ //$NON-NLS-2$
		cube.getReport().add(report);
		
		List<PatternLink> ptList = getPatternLinks(mad, patternId);
		for(PatternLink pt: ptList){
			if(pt.getOwningElement() == monitoringContext){
				pt.getManagedElements().add(report);
				break;
			}
		}
		return report;
	}

	private static CubeType getCube(String name, String id, boolean create) {
		CubeType cube = null;
		EList cubeList = monitor.getDimensionalModel().getCube();
		for (Object obj : cubeList) {
			if(((CubeType)obj).getMonitoringContextObject()==monitoringContext){
				cube = (CubeType)obj;
				break;
			}
		}
		if(cube==null&&create){
			cube = MmFactory.eINSTANCE.createCubeType();
			cube.setId(ControllerHelper.getValidMonitorId(name, id, monitor.getDimensionalModel(), cube)[0]);
			cube.setDisplayName(ControllerHelper.getValidMonitorDisplayName(name, id));
			cube.setMonitoringContextObject(monitoringContext);
			monitor.getDimensionalModel().getCube().add(cube);
		}
		return cube;
	}
	
	/*
	 * Find patternLinks for the MAD object and pattern Id provided.
	 * @param mad The root model for which the patterns are to be applied.
	 * @param patternId The pattern Id.
	 */
	@SuppressWarnings("unchecked")
	private static List<PatternLink> getPatternLinks(EventSource mad, String patternId){
		//get all pattern links for the given mad object and pattern Id.
		List<PatternLink> li= new ArrayList<PatternLink>();
		
		QName qname = ControllerHelper.getQualifiedName(mad, monitorExtension);
		for(Iterator<PatternLink> itor = monitorExtension.getPatternLink().iterator(); itor.hasNext();){
			PatternLink pt = itor.next();
			// Both the MAD qualified name and the pattern id must match. Links from every owning
			// context are returned.
			if(pt.getMadElement().equals(qname) && pt.getPatternId().equals(patternId)){
				li.add(pt);
			}
		}
		return li;		
	}

	/*
	 * Find if a namespace exists with a specific uri.
	 * If multiple prefixes exist with this URI we won't 
	 * know which one to return, so just return the first 
	 * one we find
	 */
	@SuppressWarnings("unchecked")
	public static String getNamespacePrefix(String uri) {
		// uri must not be null. null is returned when no prefix maps to it.
		for (Iterator itor = ((DocumentRoot)monitor.eContainer()).getXMLNSPrefixMap().iterator(); itor.hasNext();) {
			EStringToStringMapEntryImpl prefixMap = (EStringToStringMapEntryImpl) itor.next();
			if (uri.equals(prefixMap.getValue()))
				return prefixMap.getKey();
		}
		return null;
	}

	/*
	 * Register a namespace with the generated monitor
	 */
	@SuppressWarnings("unchecked")
	public static String registerNamespace(String prefix, String uri){
		EMap map = ((DocumentRoot)monitor.eContainer()).getXMLNSPrefixMap();
		// A taken prefix gets the lowest free number appended: with "ns" and "ns1" taken, "ns2" is
		// used. A new entry is added even when the uri already has a prefix.
		if (map.containsKey(prefix)) {
			String basePrefix = prefix;
			int index = 1;
			while (true) {
				prefix = basePrefix + index;
				if (!map.containsKey(prefix))
					break;
				index++;
			}
		}
		map.put(prefix, uri);
		return prefix;
	}

	public static InboundEventType getMonitorElement(EventDescriptor messageName){
		// The map is cleared at the start of each pattern, so only descriptors required by the
		// current pattern are found. Others give null.
		return (InboundEventType)requiredElementToMonitorElementMap.get(messageName);
	}
	
	/**
	 * Looked up in the current monitoring context only.
	 */
	public static MetricType getMetric(String name){
		return ControllerHelper.getMetric(monitoringContext, name);
	}
}
