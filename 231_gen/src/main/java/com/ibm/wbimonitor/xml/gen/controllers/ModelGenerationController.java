/*
 * Builds monitor-model objects from a monitored application's event sources, either into a new
 * monitor model and a companion extension resource (generate) or into an existing model (the two
 * generateMonitorModelAnnex overloads). Each public entry point stores its arguments in static
 * fields, walks the event-source tree to create a monitoring context for every source the inputs
 * map marks as "Monitoring context", and clears the fields in a finally block. The private helpers
 * therefore work only while one of those calls is running. Inside a context, selected events
 * become inbound events and correlation properties become key metrics. Every generated element is
 * recorded as an application link in the extension, and later lookups (ancestor keys, start-event
 * checks, annex reuse) find monitor elements through those links.
 */
package com.ibm.wbimonitor.xml.gen.controllers;

import com.ibm.wbimonitor.xml.core.util.ProjectUtils;
import com.ibm.wbimonitor.xml.gen.Logger;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.gen.resources.Messages;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.CorrelationProperty;
import com.ibm.wbimonitor.xml.mad.CorrelationPropertySet;
import com.ibm.wbimonitor.xml.mad.CorrelationValuePath;
import com.ibm.wbimonitor.xml.mad.Correlator;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventPart;
import com.ibm.wbimonitor.xml.mad.EventSequenceIdPath;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.MadPackage;
import com.ibm.wbimonitor.xml.mad.NamedElement;
import com.ibm.wbimonitor.xml.mad.SchemaImport;
import com.ibm.wbimonitor.xml.model.eventdefinition501.util.Constants;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.ExtFactory;
import com.ibm.wbimonitor.xml.model.ext.MonitorApplicationDescriptor;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.util.ExtResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xml.type.internal.QName;
import org.eclipse.emf.edit.command.ChangeCommand;

public class ModelGenerationController {

	public static final String COPYRIGHT             = "\u00a9 Copyright Example Vendor 2006, 2008."; //$NON-NLS-1$
	/**
	 * Display-name suffixes read from the message bundle when the class loads. CUBE and
	 * TERMINATION_TRIGGER are appended after a space to an event source's display name, and DMM is
	 * passed to getGeneratedDisplayName for the dimensional model.
	 */
	public static final String CUBE                  = Messages.getString("GEN.Cube");   //$NON-NLS-1$
	public static final String DMM                   = Messages.getString("GEN.DMM");   //$NON-NLS-1$
	public static final String TRIGGER               = Messages.getString("GEN.Trigger");   //$NON-NLS-1$
	public static final String TERMINATION_TRIGGER               = Messages.getString("GEN.Termination_Trigger");   //$NON-NLS-1$

	/**
	 * Per-call state: set at the start of generate or either generateMonitorModelAnnex and reset
	 * to null in their finally blocks. The helpers below read these fields instead of taking them
	 * as parameters.
	 */
	private static Application application;
	/**
	 * Maps an element name to its chosen representation ("Monitoring context", "Event group" or
	 * "None"); an event descriptor counts as selected when its name is a key. generate also reads
	 * OUTPUT_FILE_NAME and OUTPUT_FILE_NAME_LOCAL from it.
	 */
	private static Map<String,String> inputs;
	/**
	 * Pattern descriptors to apply per event source; a source that is absent from the map gets no
	 * patterns.
	 */
	private static Map<EventSource,List<IPatternDescriptor>> patterns;
	private static Map<EventSource,MonitoringContextType> eventSourceToMonitoringContextMap;
	private static MonitorType monitor;
	private static MonitorDetailsModelType monitorDetailsModel;
	private static DimensionalModelType dimensionalModel;
	private static MonitorExtension monitorExtension;

	/**
	 * Creates the monitor model at OUTPUT_FILE_NAME and an extension resource at the same path
	 * plus "ex", both in the application's resource set, then fills them through generateDetails.
	 * Progress is 10 of 100 units for setup and 90 for generation. A cancel seen after either step
	 * throws OperationCanceledException, and the finally block still clears the static state and
	 * calls done().
	 */
	public static void generate(Application application, Map<String,String> inputs, Map<EventSource,List<IPatternDescriptor>> patterns, boolean useEmittedEventsOnly, IProgressMonitor progressMonitor) {
		try {
			progressMonitor.beginTask("", 100);
			
			ModelGenerationController.application = application;
			ModelGenerationController.inputs = inputs;
			ModelGenerationController.patterns = patterns;
			eventSourceToMonitoringContextMap = new HashMap<EventSource,MonitoringContextType>();

			ResourceSet resourceSet = application.eResource().getResourceSet();
			// Registers the extension resource factory for the "mmex" suffix, so the resource
			// created below for modelFileName+"ex" uses it; for example, "a.mm" becomes "a.mmex".
			resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("mmex", new ExtResourceFactoryImpl());
			String modelFileName = inputs.get("OUTPUT_FILE_NAME"); //$NON-NLS-1$
			String modelFileNameLocal = inputs.get("OUTPUT_FILE_NAME_LOCAL"); //$NON-NLS-1$
			Resource monitorModelResource = resourceSet.createResource(URIAdapterUtil.encodePlatformResourceURI(modelFileName));

			DocumentRoot documentRoot = MmFactory.eINSTANCE.createDocumentRoot();
			// The output document gets its own prefix map, seeded from the MAD document root's
			// prefixes, so prefixes used in copied paths and expressions stay bound.
			EMap<String, String> namespaces = new EcoreEMap<String, String>(EcorePackage.eINSTANCE.getEStringToStringMapEntry(), EStringToStringMapEntryImpl.class, new BasicEList());
			EMap<String, String> prefixes = ((com.ibm.wbimonitor.xml.mad.DocumentRoot)application.eContainer()).getXMLNSPrefixMap();

			for (Object object : prefixes) {
				EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)object;
				namespaces.put(entry.getKey(),entry.getValue());
			}
			// ControllerHelper picks a prefix based on "fn" that does not collide with the copied
			// ones and binds it to the XPath functions namespace. The XML Schema namespace is
			// added the same way unless "xs" already maps to it.
			namespaces.put(ControllerHelper.getUniqueNamespacePrefix("fn", namespaces),"http://www.w3.org/2005/xpath-functions"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (!"http://www.w3.org/2001/XMLSchema".equals(namespaces.get("xs"))) {
				namespaces.put(ControllerHelper.getUniqueNamespacePrefix("xs", namespaces),"http://www.w3.org/2001/XMLSchema");
			}
			// A "cbe" prefix that is already present is kept even if it is bound to another
			// namespace; a prefix is added for the CBE namespace only when "cbe" is missing.
			if (!namespaces.containsKey("cbe")) //$NON-NLS-1$ //$NON-NLS-2$
				namespaces.put("cbe","http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$ //$NON-NLS-2$

			documentRoot.eSet(MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap(), namespaces);
			monitorModelResource.getContents().add(documentRoot);

			// The application name is the local file name up to its last dot; for example, "Order
			// App.mm" gives "Order App", and the ID is NCNameConverter's result for "Order_App". A
			// name without a dot makes substring(0, -1) throw.
			String applicationName = modelFileNameLocal.substring(0,modelFileNameLocal.lastIndexOf(".")); //$NON-NLS-1$
			String applicationId = NCNameConverter.stringToNcname(applicationName.replaceAll(" ","_")); //$NON-NLS-1$ //$NON-NLS-2$
			@SuppressWarnings("unused")
			String applicationNamespace = application.getTargetNamespace();

			// monitor initialization
			monitor = MmFactory.eINSTANCE.createMonitorType();
			monitor.setDisplayName(ControllerHelper.getValidMonitorDisplayName(applicationName, null));
			monitor.setId(applicationId);
			// The timestamp is the current UTC time in the form built by getCurrentTimeStamp.
			monitor.setTimestamp(getCurrentTimeStamp());
			documentRoot.setMonitor(monitor);

			// MDM initialization
			monitorDetailsModel= MmFactory.eINSTANCE.createMonitorDetailsModelType();
			monitorDetailsModel.setDisplayName(ControllerHelper.getValidMonitorDisplayName(applicationName, null));
			// The details, dimensional and event models get the fixed IDs "MDM", "DMM" and "EM".
			monitorDetailsModel.setId("MDM"); //$NON-NLS-1$
			monitor.setMonitorDetailsModel(monitorDetailsModel);

			// DMM initialization
			dimensionalModel = MmFactory.eINSTANCE.createDimensionalModelType();
			dimensionalModel.setDisplayName(ControllerHelper.getGeneratedDisplayName(ControllerHelper.getDisplayName(application),DMM));
			dimensionalModel.setId("DMM"); //$NON-NLS-1$
			monitor.setDimensionalModel(dimensionalModel);

			// event model initialization
			EventModelType eventModel = MmFactory.eINSTANCE.createEventModelType();
			eventModel.setId("EM"); //$NON-NLS-1$
			monitor.setEventModel(eventModel);

			// CBE import
			ImportType cbeImport = MmFactory.eINSTANCE.createImportType();
			// The CBE import goes first in the event model's import list, and the application's
			// schema imports follow in their own order.
			cbeImport.setNamespace("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$

			eventModel.getImport().add(cbeImport);
			IProject fromProject = URIAdapterUtil.toIFile(monitorModelResource.getURI()).getProject();
			List schemaImports = application.getSchemaImport();
			if (schemaImports.size() > 0) {
				for (Object object : schemaImports) {
					SchemaImport schemaImport = (SchemaImport)object;
					// A schema import with neither a location nor a namespace is skipped. A
					// location is converted by ControllerHelper and is also passed to
					// associateProject together with the model's project.
					if (schemaImport.getLocation() != null || schemaImport.getNamespace() != null) {
						ImportType eventImport = MmFactory.eINSTANCE.createImportType();
						if (schemaImport.getLocation() != null) {
							String location = schemaImport.getLocation();
							eventImport.setLocation(ControllerHelper.convertLocation(location));
							ControllerHelper.associateProject(fromProject, location);
						}
						if (schemaImport.getNamespace() != null) {
							eventImport.setNamespace(schemaImport.getNamespace());
						}
						eventModel.getImport().add(eventImport);
					}
				}
			}
			
			Resource appRsrc = application.eResource();
			
			// When the application's resource has a URI, the model's project is passed to
			// ProjectUtils.createProjectReference with the application's project, then with each
			// project that project references. A CoreException while listing references is only
			// logged, and generation continues.
			if (null != appRsrc && null != appRsrc.getURI()) {
				IProject appProject = URIAdapterUtil.toIFile(appRsrc.getURI()).getProject();
				if (null != appProject) {
					ProjectUtils.createProjectReference(fromProject, appProject);
					try {
						for (IProject p : appProject.getReferencedProjects())
							ProjectUtils.createProjectReference(fromProject, p);
					} catch (CoreException e) {
						Logger.log( 4, "ModelGenerationController.generate() -- error obtaining project references for " + 
								appProject.getName(), e);  //$NON-NLS-1$
					}
				}
			} else {
				Logger.log( 4, "ModelGenerationController.generate() -- could not associate target project " + 
						fromProject.getName() + " to application  " + ControllerHelper.getDisplayName(application) );  //$NON-NLS-1$ //$NON-NLS-2$
			}
			// mmex

			String extensionFileName = modelFileName+"ex"; //$NON-NLS-1$

			// The extension resource shares the resource set with the monitor model, so its
			// application links can point at objects in the monitor model.
			Resource extensionModelResource = resourceSet.createResource(URIAdapterUtil.encodePlatformResourceURI(extensionFileName));

			com.ibm.wbimonitor.xml.model.ext.DocumentRoot docRoot = ExtFactory.eINSTANCE.createDocumentRoot();
			extensionModelResource.getContents().add(docRoot);

			monitorExtension = ExtFactory.eINSTANCE.createMonitorExtension();
			docRoot.setMonitorExtension(monitorExtension);

			// create MAD qualified name prefix and application descriptor
			docRoot.getXMLNSPrefixMap().put("mad",application.getTargetNamespace());

			// The extension records the application's target namespace under the fixed prefix
			// "mad", both in its prefix map and in a MonitorApplicationDescriptor.
			MonitorApplicationDescriptor monitorApplicationDescriptor = ExtFactory.eINSTANCE.createMonitorApplicationDescriptor();
			monitorApplicationDescriptor.setNamespace(application.getTargetNamespace());
			monitorApplicationDescriptor.setPrefix("mad"); //$NON-NLS-1$

			monitorExtension.getMadRef().add(monitorApplicationDescriptor);

			progressMonitor.worked(10);
			if (progressMonitor.isCanceled()) throw new OperationCanceledException();
			
			// All monitoring contexts are built here. This method creates and fills both resources
			// but does not save them.
			generateDetails(useEmittedEventsOnly);
			
			progressMonitor.worked(90);
			if (progressMonitor.isCanceled()) throw new OperationCanceledException();
			
		}finally{
			// Runs on success, failure and cancel alike, so no model objects stay reachable
			// through the static fields after the call.
			ModelGenerationController.application = null;
			monitorDetailsModel = null;
			monitor = null;
			dimensionalModel = null;
			monitorExtension = null;
			ModelGenerationController.inputs = null;
			ModelGenerationController.patterns = null;
			
			progressMonitor.done();
		}
	}

	/**
	 * Creates one top-level monitoring context under the details model for each source returned by
	 * the tree walk; nested contexts are created by recursion inside generateMonitoringContext.
	 */
	private static void generateDetails(boolean useEmittedEventsOnly) {
		List<EventSource> monitoringContextEventSources = getMonitoringContextEventSources(application);
		for (int i = 0; i < monitoringContextEventSources.size(); i++) {
			generateMonitoringContext(monitoringContextEventSources.get(i),monitorDetailsModel,useEmittedEventsOnly);
		}
	}

	/**
	 * Returns the nearest event sources marked "Monitoring context" below the application,
	 * treating sources marked "Event group" or "None" as transparent. A source with any other
	 * input value, or with none, is skipped together with its subtree. For example, Application,
	 * then G ("Event group"), then M ("Monitoring context"), then N ("Monitoring context") yields
	 * [M] only; N is reached later when M recurses.
	 */
	private static List<EventSource> getMonitoringContextEventSources(Application application) {

		List<EventSource> monitoringContextEventSources = new ArrayList<EventSource>();

		List eventSources = application.getEventSource();

		for (int i = 0; i < eventSources.size(); i++) {

			EventSource eventSource = (EventSource)eventSources.get(i);

			// Transparent sources are not returned themselves; the walk continues into their
			// children through the EventSource overload.
			if ("Event group".equals(inputs.get(eventSource.getName())) ||  //$NON-NLS-1$
					"None".equals(inputs.get(eventSource.getName()))) { //$NON-NLS-1$

				monitoringContextEventSources.addAll(getMonitoringContextEventSources(eventSource));

			} else {

				if ("Monitoring context".equals(inputs.get(eventSource.getName()))) { //$NON-NLS-1$
					monitoringContextEventSources.add(eventSource);
				}

			}
		}

		return monitoringContextEventSources;

	}

	/**
	 * Creates a monitoring context under the details model and fills it: details first, then its
	 * application link, a cube and patterns. It then recurses into nested monitoring-context
	 * sources, with the new context as their container.
	 */
	private static void generateMonitoringContext(EventSource eventSource, MonitorDetailsModelType monitorDetailsModel, boolean useEmittedEventsOnly) {

		// create monitoring context object
		MonitoringContextType monitoringContext = MmFactory.eINSTANCE.createMonitoringContextType();

		// set display name and ID

		String displayName = ControllerHelper.getDisplayName(eventSource);
		// Both the container and the new object are passed to getValidMonitorId, and only element
		// 0 of the returned array is used as the ID.
		String[] mcId = ControllerHelper.getValidMonitorId(displayName, null, monitorDetailsModel, monitoringContext, true);

		monitoringContext.setId(mcId[0]);
		monitoringContext.setDisplayName(ControllerHelper.getValidMonitorDisplayName(displayName, null));
		// The context is attached before its details are built, because
		// getKeyCorrelationProperties walks monitoringContext.eContainer() to find ancestor
		// contexts and needs this containment in place.
		monitorDetailsModel.getMonitoringContext().add(monitoringContext);

		generateMonitoringContextDetails(eventSource,monitoringContext,useEmittedEventsOnly);
		// This context's application link is added before the recursion below, so a nested
		// context's getKeyCorrelationProperties can resolve this context back to its event source
		// through monitorExtension's links.
		generateApplicationLink(eventSource,monitoringContext);
		generateCube(eventSource,monitoringContext);
		// Patterns registered directly for this source are applied here; patterns for grouped
		// children are applied in generateMonitoringContextDetails.
		if (patterns.containsKey(eventSource)) {
			PatternGenerationController.applyPatterns(eventSource, patterns.get(eventSource), useEmittedEventsOnly, monitoringContext, monitorExtension, null, new NullProgressMonitor());
		}

		// recursion
		List<EventSource> monitoringContextEventSources = getMonitoringContextEventSources(eventSource);

		for (int i = 0; i < monitoringContextEventSources.size(); i++) {
			EventSource monitoringContextEventSource = monitoringContextEventSources.get(i);
			generateMonitoringContext(monitoringContextEventSource,monitoringContext,useEmittedEventsOnly);
		}

	}

	/**
	 * Applies the same rule as the Application overload to the children of an event source: it
	 * looks through "Event group" and "None" children, returns "Monitoring context" children and
	 * ignores all others.
	 */
	private static List<EventSource> getMonitoringContextEventSources(EventSource eventSource) {

		List<EventSource> monitoringContextEventSources = new ArrayList<EventSource>();

		List eventSources = eventSource.getEventSource();

		for (int i = 0; i < eventSources.size(); i++) {

			EventSource childEventSource = (EventSource)eventSources.get(i);

			if ("Event group".equals(inputs.get(childEventSource.getName())) ||  //$NON-NLS-1$
					"None".equals(inputs.get(childEventSource.getName()))) { //$NON-NLS-1$

				monitoringContextEventSources.addAll(getMonitoringContextEventSources(childEventSource));

			} else if ("Monitoring context".equals(inputs.get(childEventSource.getName()))) { //$NON-NLS-1$
				monitoringContextEventSources.add(childEventSource);
			}

		}

		return monitoringContextEventSources;

	}

	/**
	 * Takes the same steps as the details-model overload, but the new context is created inside
	 * containingMonitoringContext, and its ID is chosen against that context.
	 */
	private static void generateMonitoringContext(EventSource eventSource, MonitoringContextType containingMonitoringContext, boolean useEmittedEventsOnly) {

		// create monitoring context object
		MonitoringContextType monitoringContext = MmFactory.eINSTANCE.createMonitoringContextType();

		// set display name and ID

		String displayName = ControllerHelper.getDisplayName(eventSource);
		String[] mcId = ControllerHelper.getValidMonitorId(displayName, null, containingMonitoringContext, monitoringContext, true);

		monitoringContext.setId(mcId[0]);
		monitoringContext.setDisplayName(ControllerHelper.getValidMonitorDisplayName(displayName, null));
		containingMonitoringContext.getMonitoringContext().add(monitoringContext);

		generateMonitoringContextDetails(eventSource,monitoringContext,useEmittedEventsOnly);
		generateApplicationLink(eventSource,monitoringContext);
		generateCube(eventSource,monitoringContext);
		if (patterns.containsKey(eventSource)) {
			PatternGenerationController.applyPatterns(eventSource, patterns.get(eventSource), useEmittedEventsOnly, monitoringContext, monitorExtension, null, new NullProgressMonitor());
		}

		// recursion
		List<EventSource> monitoringContextEventSources = getMonitoringContextEventSources(eventSource);

		for (int i = 0; i < monitoringContextEventSources.size(); i++) {
			EventSource monitoringContextEventSource = monitoringContextEventSources.get(i);
			generateMonitoringContext(monitoringContextEventSource,monitoringContext,useEmittedEventsOnly);
		}

	}

	/**
	 * Fills a context from its event source in a fixed order: key metrics from the source's own
	 * correlation properties, inbound events for the selected events, a termination trigger for
	 * end events, key value maps from start events, the sequence ID path, event groups, then
	 * patterns of grouped children. Key maps come after the events because they are built from the
	 * start events' inbound events.
	 */
	private static void generateMonitoringContextDetails(EventSource mcEventSource, MonitoringContextType monitoringContext, boolean useEmittedEventsOnly) {

		List<EventDescriptor> events = new ArrayList<EventDescriptor>();
		List<EventSource> eventGroups = new ArrayList<EventSource>();
		List<EventSource> patternedEventSources = new ArrayList<EventSource>();

		// The selected events come from this source and from the "Event group" and "None" sources
		// below it, but not from nested monitoring-context sources.
		getEventsAndEventGroups(mcEventSource, events, eventGroups, patternedEventSources);

		Map<CorrelationProperty,MetricType> corrPropToKeyMap = new HashMap<CorrelationProperty,MetricType>();

		List<CorrelationPropertySet> correlationPropertySets = mcEventSource.getCorrelationPropertySet();

		for (CorrelationPropertySet correlationSet : correlationPropertySets) {
			List<CorrelationProperty> correlationProperties = correlationSet.getProperty();
			for (CorrelationProperty correlationProperty : correlationProperties) {
				// The correlation property to metric map lets generateKeyDetails attach value maps
				// to the right key after all inbound events exist.
				MetricType key = generateKey(correlationProperty, monitoringContext);
				monitoringContext.getMetric().add(key);
				corrPropToKeyMap.put(correlationProperty,key);
			}
		}

		Map<EventDescriptor,InboundEventType> startEvents = new HashMap<EventDescriptor,InboundEventType>();
		Map<EventDescriptor,InboundEventType> endEvents = new HashMap<EventDescriptor,InboundEventType>();
		Map<EventSource,List<InboundEventType>> eventGroupToInboundEventsMap = new HashMap<EventSource,List<InboundEventType>>();

		// The levels are computed once per context and shared by every inbound event's correlation
		// predicate.
		Map<CorrelationProperty, Integer> keyCorrelationProperties = getKeyCorrelationProperties(mcEventSource, monitoringContext);

		for (EventDescriptor event : events) {

			InboundEventType inboundEvent = generateInboundEvent(event,mcEventSource,monitoringContext, keyCorrelationProperties);
			monitoringContext.getInboundEvent().add(inboundEvent);
			// Start events later feed the key value maps. Only events that sit directly in the
			// monitoring-context source count as end events; end events in nested groups do not.
			if (isStartEvent(event)) {
				startEvents.put(event, inboundEvent);
			}
			if (event.isIsEndEvent() && event.eContainer() == mcEventSource) {
				endEvents.put(event, inboundEvent);
			}
			// Climbs past "None" sources to the nearest container that is not "None". If that
			// container is one of the collected event groups, the inbound event joins that group's
			// list; for example, an event in N ("None") inside G ("Event group") ends up in G's
			// list.
			EventSource parentEventSource = (EventSource)event.eContainer();
			while ("None".equals(inputs.get(parentEventSource.getName()))) { //$NON-NLS-1$
				parentEventSource = (EventSource)parentEventSource.eContainer();
			}
			if (eventGroups.contains(parentEventSource)) {
				if (!eventGroupToInboundEventsMap.containsKey(parentEventSource)) {
					eventGroupToInboundEventsMap.put(parentEventSource, new ArrayList<InboundEventType>());
				}
				List<InboundEventType> inboundEvents = eventGroupToInboundEventsMap.get(parentEventSource);
				inboundEvents.add(inboundEvent);
			}
		}
		// One termination trigger, named after the source with TERMINATION_TRIGGER appended, ends
		// the context on any collected end event. No trigger is created when there are no end
		// events.
		if (endEvents.size() > 0) {
			TriggerType terminationTrigger = MmFactory.eINSTANCE.createTriggerType();
			String triggerId[] = ControllerHelper.getValidMonitorId(ControllerHelper.getDisplayName(mcEventSource), " " + TERMINATION_TRIGGER, monitoringContext, terminationTrigger); //$NON-NLS-1$
			terminationTrigger.setId(triggerId[0]);
			terminationTrigger.setDisplayName(ControllerHelper.getValidMonitorDisplayName(ControllerHelper.getDisplayName(mcEventSource), " " + TERMINATION_TRIGGER)); //$NON-NLS-1$
			terminationTrigger.setTerminateContext(true);
			monitoringContext.getTrigger().add(terminationTrigger);
			for (EventDescriptor endEvent : endEvents.keySet()) {
				if (endEvent.eContainer() == mcEventSource) {
					ReferenceType onEventReference = MmFactory.eINSTANCE.createReferenceType();
					terminationTrigger.getOnEvent().add(onEventReference);
					onEventReference.setRefObject(endEvents.get(endEvent));
				}
			}
		}

		// Each key gets one value map per start event that ControllerHelper can derive an
		// expression for.
		for (Map.Entry<CorrelationProperty, MetricType> entry : corrPropToKeyMap.entrySet()) {
			CorrelationProperty correlationProperty = entry.getKey();
			MetricType key = entry.getValue();
			generateKeyDetails(key, correlationProperty, startEvents);
		}

		// Only the outermost monitoring context receives a sequence ID path from this call; see
		// findApplicableEventSequencePath.
		setEventSequenceIDPath(mcEventSource, monitoringContext);

		// A group without selected events gets a null list from the map, which generateEventGroup
		// accepts and leaves the group's event list empty.
		for (EventSource eventGroup : eventGroups) {
			generateEventGroup(eventGroup,eventGroupToInboundEventsMap.get(eventGroup),monitoringContext);
		}

		// Patterns of "Event group" or "None" children are applied into this context, because
		// those children get no context of their own.
		for (EventSource patternedEventSource : patternedEventSources) {
			PatternGenerationController.applyPatterns(patternedEventSource, patterns.get(patternedEventSource), useEmittedEventsOnly, monitoringContext, monitorExtension, null, new NullProgressMonitor());
		}

	}

	/**
	 * Maps each correlation property usable for keying this context's events to how many
	 * monitoring-context levels above this one own it: 0 for the source's own properties, 1 for
	 * the nearest ancestor marked "Monitoring context" in inputs, 2 for the next one, and so on. A
	 * second pass recounts the levels from the ancestor contexts that actually contain
	 * monitoringContext, found through application links, and overwrites the earlier entries. The
	 * result is passed to calculateInboundEventCorrelationPredicate.
	 */
	private static Map<CorrelationProperty, Integer> getKeyCorrelationProperties(EventSource mcEventSource, MonitoringContextType monitoringContext) {

		int level = 0;

		Map<CorrelationProperty, Integer> keyCorrelationProperties = new HashMap<CorrelationProperty, Integer>();

		List correlationPropertySets = mcEventSource.getCorrelationPropertySet();

		for (int i = 0; i < correlationPropertySets.size(); i++) {

			CorrelationPropertySet correlationPropertySet = (CorrelationPropertySet)correlationPropertySets.get(i);

			List correlationProperties = correlationPropertySet.getProperty();
			for (int j = 0; j < correlationProperties.size(); j++) {
				keyCorrelationProperties.put((CorrelationProperty)correlationProperties.get(j), new Integer(level));
			}
		}

		// First pass: levels come from ancestors marked in inputs. For example, M2 inside M1 gives
		// M2's properties 0 and M1's properties 1.
		EObject parent = mcEventSource.eContainer();

		while (parent instanceof EventSource) {

			EventSource parentEventSource = (EventSource)parent;

			if ("Monitoring context".equals(inputs.get(parentEventSource.getName()))) { //$NON-NLS-1$
				level++;
				List parentCorrelationPropertySets = parentEventSource.getCorrelationPropertySet();
				for (int i = 0; i < parentCorrelationPropertySets.size(); i++) {
					CorrelationPropertySet parentCorrelationPropertySet = (CorrelationPropertySet)parentCorrelationPropertySets.get(i);
					List parentCorrelationProperties = parentCorrelationPropertySet.getProperty();
					for (int j = 0; j < parentCorrelationProperties.size(); j++) {
						keyCorrelationProperties.put((CorrelationProperty)parentCorrelationProperties.get(j), new Integer(level));
					}
				}
			}
			parent = parent.eContainer();
		}

		//determine if monitor context in mc: scope
		Map<MonitoringContextType,Integer> ancestorMcs = new HashMap<MonitoringContextType, Integer>();
		// Ancestor contexts in the monitor model; the map serves only as a set, and its Integer
		// values are never read.
		parent = monitoringContext.eContainer();
		while (parent instanceof MonitoringContextType) {
			ancestorMcs.put((MonitoringContextType) parent, new Integer(1));
			parent = parent.eContainer();
		}
		List<EventSource> mcEventSources = new ArrayList<EventSource>();

		// Links whose monitor element is one of those ancestor contexts are resolved back to their
		// MAD event sources by qualified name.
		for(ApplicationLink applicationLink : monitorExtension.getApplicationLink()) {
			QName qname = (QName)applicationLink.getMadElement();
			Object monElement = applicationLink.getMonitorElement();
			if(ancestorMcs.containsKey(monElement)) {
				EventSource es = (EventSource) ControllerHelper.findMADObject(mcEventSource.eResource(), qname, MadPackage.eINSTANCE.getEventSource());
				mcEventSources.add(es);
			}
		}
		// Second pass: level restarts at 0 and rises at each MAD ancestor that matches one of
		// those sources, so the first match gets level 1. This pass also supplies levels for
		// ancestors that have a monitoring context but are not marked in inputs.
		level = 0;
		parent = mcEventSource.eContainer();
		while (parent instanceof EventSource) {
			for(EventSource es : mcEventSources) {
				if(es == parent) {
					level++;
					correlationPropertySets = es.getCorrelationPropertySet();
					for (int i = 0; i < correlationPropertySets.size(); i++) {
						CorrelationPropertySet correlationPropertySet = (CorrelationPropertySet)correlationPropertySets.get(i);

						List correlationProperties = correlationPropertySet.getProperty();
						for (int j = 0; j < correlationProperties.size(); j++) {
							keyCorrelationProperties.put((CorrelationProperty)correlationProperties.get(j), new Integer(level));
						}
					}
					// Each ancestor is counted once even if several links resolve to it.
					break;
				}
			}
			parent = parent.eContainer();

		}

		return keyCorrelationProperties;
	}

	
	/**
	 * checks if the event is a start event and checks if the event is correlatable to the parent monitoring context
	 * @param event
	 * @return boolean
	 */
	public static boolean isStartEvent(EventDescriptor event) {		
		// Uses the shared monitorExtension. Outside a generation call that field is null, so the
		// link-based fallback in canCorrelateParentMcCPS is skipped.
		boolean isStart = event.isIsStartEvent() && canCorrelateParentMcCPS(event, monitorExtension);
		return isStart;
	}
	
	/**
	 * checks if the event is a start event and checks if the event is correlatable to the parent monitoring context
	 * @param event
	 * @param ext
	 * @return boolean
	 */
	protected static boolean isStartEvent(EventDescriptor event,MonitorExtension ext) {	
		// Same test as the public overload, but the caller supplies the extension that the
		// link-based fallback searches.
		boolean isStart = event.isIsStartEvent() && canCorrelateParentMcCPS(event, ext);
		return isStart;
	}
	
	/**
	 * An event can start a context only if each correlation property in the sets of its nearest
	 * monitoring-context ancestor is referred to by one of the event's correlator value paths. For
	 * example, if the ancestor defines orderId and customerId but the correlators cover only
	 * orderId, the result is false. An ancestor with no properties gives true, and an ancestor
	 * that cannot be found gives false.
	 */
	private static boolean canCorrelateParentMcCPS(EventDescriptor eventDescr, MonitorExtension ext){
		boolean canCorrelate = true;
		
		// Properties are resolved by qualified name; one that does not resolve is reported on
		// standard output and ignored.
		List<Correlator> correlators = ControllerHelper.getCorrelators(eventDescr);
		List<CorrelationProperty> eventCorrProps = new ArrayList<CorrelationProperty>();
		for(Correlator corr : correlators) {
			List<CorrelationValuePath> cvpList = corr.getCorrelationValuePath();
			for(CorrelationValuePath cvp : cvpList) {
				CorrelationProperty corrProp = (CorrelationProperty)
					ControllerHelper.findMADObject(corr.eResource(), (QName)cvp.getProperty(), MadPackage.eINSTANCE.getCorrelationProperty());
				if(corrProp != null) {
					eventCorrProps.add(corrProp);
				} else {
					System.out.println("event correlator correlation property is null");	//$NON-NLS-1$
				}
			}
		}
		
		// The first lookup takes the nearest ancestor whose name inputs maps to "Monitoring
		// context"; it is skipped when inputs is null.
		EventSource containingMcEventSource = null;
		NamedElement parent = (NamedElement) eventDescr.eContainer();
		//find the nearest ancestor represented as a monitoring context
		if(null != inputs) {
			String representation = null;
			while (parent instanceof EventSource) {
				representation = inputs.get(((NamedElement) parent).getName());
				if(null != representation && "Monitoring context".equals(representation)) { //$NON-NLS-1$
					containingMcEventSource = (EventSource) parent;
					break;
				}
				parent = (NamedElement) parent.eContainer();
			}
		}
		
		// Fallback: every link to a MonitoringContextType is resolved to its event source, then
		// the event's ancestors are searched upward from its container for the first one in that
		// list.
		if(null != ext && containingMcEventSource == null) {
			//look up the monitoring context event sources through the existing application links
			List<EventSource> mcEventSources = new ArrayList<EventSource>();
			for(ApplicationLink applicationLink : ext.getApplicationLink()) {
				QName qname = (QName)applicationLink.getMadElement();
				Object monElement = applicationLink.getMonitorElement();
				if(monElement instanceof MonitoringContextType) {
					EventSource es = (EventSource) ControllerHelper.findMADObject(((NamedElement) parent).eResource(), qname, MadPackage.eINSTANCE.getEventSource());
					mcEventSources.add(es);
				}
			}
			parent = (EventSource) eventDescr.eContainer();
			while (parent != null) {
				for(EventSource es : mcEventSources) {
					if(es == parent) {
						containingMcEventSource = es;
						break;
					}
				}
				if(null != containingMcEventSource) 
					break;
				if(parent.eContainer() instanceof EventSource)
					parent = (EventSource) parent.eContainer();
				else
					break;
			}
		}
		
		
		if(containingMcEventSource == null) {
			Logger.log(2,"canCorrelateParentMcCPS: containingMcEventSource cannot be found"); //$NON-NLS-1$
			return false;
		}
		
		List<CorrelationProperty> corrProps = new ArrayList<CorrelationProperty>();
		List<CorrelationPropertySet> cpsList = containingMcEventSource.getCorrelationPropertySet();
		for(CorrelationPropertySet cps : cpsList) {
			corrProps.addAll(cps.getProperty());
		}
		
		// The check stops at the first ancestor property that no correlator covers.
		for(CorrelationProperty corrProp : corrProps) {
			if (!eventCorrProps.contains(corrProp)) {
				canCorrelate = false;
				break;
			}
		}
		
		return canCorrelate;
	}
	
	private static String translateEventSequencePathForMC(String eventSequencePath, EventSource eventSource) {
		// first strip of leading slash
		if (eventSequencePath.startsWith("/")) { //$NON-NLS-1$
			eventSequencePath = eventSequencePath.substring(1);
		}
		// locate the MAD document root to resolve the CBE namespace prefix

		EObject madDocRoot = eventSource;
		while(madDocRoot != null && 
				!(madDocRoot instanceof com.ibm.wbimonitor.xml.mad.DocumentRoot)) {
			madDocRoot = madDocRoot.eContainer();
		}
		
		// Without a MAD document root the CBE prefix cannot be resolved, so the path is only
		// prefixed.
		if( null == madDocRoot) {
			eventSequencePath = "*/"+eventSequencePath; //$NON-NLS-1$
			return eventSequencePath;
		}
		
		EMap<String, String> nsMap = ((com.ibm.wbimonitor.xml.mad.DocumentRoot)madDocRoot).getXMLNSPrefixMap();
		// Several prefixes may be bound to the CBE namespace. Each is tried until one matches the
		// path's first step, and the break below ends the search after that prefix.
		for (Map.Entry<String,String>entry : nsMap){
			if("http://www.ibm.com/AC/commonbaseevent1_0_1".equals(entry.getValue())) //$NON-NLS-1$
			{
				String testCbeStep = entry.getKey()+":CommonBaseEvent" + "/"; //$NON-NLS-1$ //$NON-NLS-2$
				if(eventSequencePath.startsWith(testCbeStep)){
					// we have a CBE path, try to map on predefined elements
					String shortPath = eventSequencePath.substring(testCbeStep.length());
					for (String predefinedStep : Constants.PREDEFINED_DATA_ELEMENTS) {
						String testAttributeStep = "@"+predefinedStep; //$NON-NLS-1$
						if(shortPath.startsWith(testAttributeStep)) {
							shortPath = shortPath.substring(testAttributeStep.length());
							shortPath = "*/predefinedData/" + predefinedStep + shortPath; //$NON-NLS-1$
							return shortPath;
						}
					}

					// otherwise map onto the longest event part path shared by all affected events
					List<EventDescriptor> eventDescriptors = new ArrayList<EventDescriptor>();
					// These are the events that take their sequence path from this source, so the
					// chosen event part must exist in each of them.
					collectEventDescriptorsAffectedByEventSequencePath(eventSource, eventDescriptors);
					EventPart bestMatch = null;	
					// The first event chooses the longest event-part path, ignoring a leading
					// slash, that the sequence path starts with. Each later event must have a part
					// with the same display name and path; otherwise bestMatch becomes null and
					// the loop stops.
					for (EventDescriptor ed : eventDescriptors) {
						if (bestMatch != null) {
							EventPart currentMatch = null;
							for (EventPart ep : ed.getEventPart()) {
								if (bestMatch.getDisplayName().equals(ep.getDisplayName()) && 
										bestMatch.getPath().equals(ep.getPath())) {
									currentMatch = ep;
									break;
								}
							}
							bestMatch = currentMatch;
						} else if (null == bestMatch) {
							for (EventPart ep : ed.getEventPart()) {
								 int startIndex = ep.getPath().startsWith("/")?1:0; //$NON-NLS-1$
								if(eventSequencePath.startsWith(ep.getPath().substring(startIndex))) {
									if(bestMatch == null) {
										bestMatch = ep;
									}
									else if(ep.getPath()
											.length() > bestMatch.getPath().length()) {
										bestMatch = ep;
									}
								}
							}
						}
						if(null == bestMatch) {
							break;
						}
					}
					if(null != bestMatch) {
						return "*/"+bestMatch.getDisplayName() + "/" + eventSequencePath.substring(bestMatch.getPath().length()); //$NON-NLS-1$ //$NON-NLS-2$
					}
					break;
				}
			}
		}

		return "*/"+eventSequencePath;  //$NON-NLS-1$
	}

	/**
	 * Gathers the event descriptors that inherit this source's sequence path: those without a path
	 * of their own, including ones in child sources that also have none. A child source with its
	 * own path is skipped together with its whole subtree.
	 */
	private static void collectEventDescriptorsAffectedByEventSequencePath(
			EventSource eventSource, List<EventDescriptor> eventDescriptors) {
		for(EventDescriptor ed : eventSource.getEventDescriptor()) {
			if(ed.getEventSequenceIdPath().isEmpty()) {
				eventDescriptors.add(ed);
			}
		}
		for(EventSource es : eventSource.getEventSource()) {
			if(es.getEventSequenceIdPath().isEmpty()) {
				collectEventDescriptorsAffectedByEventSequencePath(es, eventDescriptors);
			}
		}
	}

	/**
	 * Finds the outermost source marked "Monitoring context" in the chain from this source upward,
	 * the source itself included. It then returns the paths of the first source with any,
	 * searching from that ancestor upward. The result is null when nothing is marked or no paths
	 * exist. With returnOnlyIfDefinedOn set, the paths are returned only when the starting source
	 * is that outermost source, so nested contexts get null.
	 */
	private static List<EventSequenceIdPath> findApplicableEventSequencePath(EventSource eventSource, boolean returnOnlyIfDefinedOn) {
		// first determine highest level MC ancestor that can be applied.
		EventSource startingES = eventSource;
		EventSource highestAncestorMCES = null;
		while(eventSource != null) {
			if("Monitoring context".equals(inputs.get(eventSource.getName()))) //$NON-NLS-1$
				highestAncestorMCES = eventSource;
			if(eventSource.eContainer() instanceof EventSource)
				eventSource = (EventSource) eventSource.eContainer();
			else {
				eventSource = null;
			}
		}
		if(null == highestAncestorMCES)
			return null;
		List<EventSequenceIdPath> eventSeqPaths = new ArrayList<EventSequenceIdPath>();
		// find the applicable event source with its seqidpaths
		eventSource = highestAncestorMCES;
		// The loop ends when paths are found or the climb leaves the event-source tree.
		while(eventSeqPaths.isEmpty() && eventSource != null){			
			if(eventSource.getEventSequenceIdPath().size() > 0) {
				eventSeqPaths.addAll(eventSource.getEventSequenceIdPath());
			} else if(eventSource.eContainer() instanceof EventSource) {
				eventSource = (EventSource) eventSource.eContainer();
			} else {
				eventSource = null;
			}
		}
		if(!eventSeqPaths.isEmpty() && returnOnlyIfDefinedOn){
			if(startingES == highestAncestorMCES) {
				return eventSeqPaths;
			}
			return null;
		}
		return (eventSeqPaths.isEmpty())?null:eventSeqPaths;
	}
	
	/**
	 * A single path is translated as it is. Several paths are combined into one fn:concat
	 * expression whose pieces are separated by ':'.
	 */
	private static void setEventSequenceIDPath(EventSource eventSource, MonitoringContextType monitoringContext) {
		List<EventSequenceIdPath> eventSequencePaths = findApplicableEventSequencePath(eventSource, true);
		if (null == eventSequencePaths) return;
		if (eventSequencePaths.size() == 1) {
			monitoringContext.setEventSequenceIDPath(translateEventSequencePathForMC(eventSequencePaths.get(0).getPath(),eventSource));
		} else if (eventSequencePaths.size() > 1) {
			
			StringBuffer exp = new StringBuffer("fn:concat("); //$NON-NLS-1$
			for (EventSequenceIdPath path : eventSequencePaths) {
				String pathStr = translateEventSequencePathForMC(path.getPath(),eventSource);
				// MessageFormat turns '' into one quote, so each piece reads fn:substring('0…0',
				// fn:string-length(xs:string(P))), P: the run of zeros cut at position length(P),
				// followed by P. A shorter value therefore gets more leading zeros. With paths P1
				// and P2 the result is fn:concat(Z1, P1, ':', Z2, P2).
				exp.append(MessageFormat.format("fn:substring(''00000000000000000000''" + //$NON-NLS-1$
						", fn:string-length(xs:string({0}))), {0}", pathStr)); //$NON-NLS-1$
				
				// indexOf finds the path's position so that no separator follows the last piece.
				if (eventSequencePaths.indexOf(path) < eventSequencePaths.size() - 1) {
					exp.append(", ':', "); //$NON-NLS-1$
				}
			}
			exp.append(")"); //$NON-NLS-1$
			monitoringContext.setEventSequenceIDPath(exp.toString());
		}

		
	}
	
	/**
	 * Collects, in tree order, the selected events of this source and of every child reached
	 * through "Event group" or "None" sources. It also records those group sources and the
	 * children that have patterns. Children marked "Monitoring context", or not marked at all, are
	 * not entered, so their events belong to their own contexts.
	 */
	private static void getEventsAndEventGroups(EventSource eventSource, List<EventDescriptor> allEvents, List<EventSource> allEventGroups, List<EventSource> patternedEventSources) {

		List events = eventSource.getEventDescriptor();

		for (int i = 0; i < events.size(); i++) {

			EventDescriptor event = (EventDescriptor)events.get(i);

			if (inputs.containsKey(event.getName())) {  // selected in the user inputs
				allEvents.add(event);
			}
		}

		List eventSources = eventSource.getEventSource();

		for (int i = 0; i < eventSources.size(); i++) {

			EventSource childEventSource = (EventSource)eventSources.get(i);

			// A "None" child is entered for its events but is not added as a group.
			if ("Event group".equals(inputs.get(childEventSource.getName())) ||  //$NON-NLS-1$
					"None".equals(inputs.get(childEventSource.getName()))) { //$NON-NLS-1$

				if ("Event group".equals(inputs.get(childEventSource.getName()))) { //$NON-NLS-1$
					allEventGroups.add(childEventSource);
				}
				if (patterns.containsKey(childEventSource)) {
					patternedEventSources.add(childEventSource);
				}
				getEventsAndEventGroups(childEventSource, allEvents, allEventGroups, patternedEventSources);
			}
		}

	}

	/**
	 * Builds the inbound event for one event descriptor inside parentContext. It adds application
	 * links for the event and for each event part, and copies each part with its path adjusted. It
	 * then sets the correlation predicate and filter from ControllerHelper, the delivery options,
	 * the root element and the sequence ID path.
	 */
	private static InboundEventType generateInboundEvent(EventDescriptor event, EventSource monitoringContextEventSource, ContextType parentContext, Map<CorrelationProperty, Integer> keyCorrelationProperties) {

		InboundEventType inboundEvent = MmFactory.eINSTANCE.createInboundEventType();

		String ieDisplayName = ControllerHelper.getDisplayName(event);
		String[] monitorId = ControllerHelper.getValidMonitorId(ieDisplayName, null, parentContext, inboundEvent);
		inboundEvent.setId(monitorId[0]);
		inboundEvent.setDisplayName(ControllerHelper.getValidMonitorDisplayName(ieDisplayName, null));

		generateApplicationLink(event,inboundEvent);

		for (Object object : event.getEventPart()) {

			EventPart eventPart = (EventPart)object;

			EventPartType ep = MmFactory.eINSTANCE.createEventPartType();

			String epDisplayName = ControllerHelper.getDisplayName(eventPart);
			String[] epId = ControllerHelper.getValidMonitorId(epDisplayName, null, inboundEvent, ep);
			ep.setId(epId[0]);
			ep.setDisplayName(ControllerHelper.getValidMonitorDisplayName(epDisplayName, null));
			// A leading slash is dropped, so "/order/id" becomes "order/id"; a null path is copied
			// as null.
			if(null != eventPart.getPath() && eventPart.getPath().startsWith("/")) { //$NON-NLS-1$
				ep.setPath(eventPart.getPath().substring(1));
			} else {
				ep.setPath(eventPart.getPath());
			}
			if(null != eventPart.getType()) ep.setType(eventPart.getType());
			inboundEvent.getEventPart().add(ep);

			generateApplicationLink(eventPart,ep);

		}

		ExpressionSpecificationType correlationPredicate = MmFactory.eINSTANCE.createExpressionSpecificationType();

		// The correlation predicate depends on the key levels from getKeyCorrelationProperties, so
		// nested contexts can correlate on ancestor keys.
		correlationPredicate.setExpression(ControllerHelper.calculateInboundEventCorrelationPredicate(event, keyCorrelationProperties, inboundEvent,monitorExtension));

		inboundEvent.setCorrelationPredicate(correlationPredicate);

		ExpressionSpecificationType filterCondition = MmFactory.eINSTANCE.createExpressionSpecificationType();

		filterCondition.setExpression(ControllerHelper.calculateInboundEventFilterCondition(event, inboundEvent));

		inboundEvent.setFilter(filterCondition);

		// A start event that can correlate to its context creates a new context instance when none
		// matches; any other event is retried. One match delivers the event, and several matches
		// raise an exception.
		if (isStartEvent(event)) {
			inboundEvent.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL);
		} else {
			inboundEvent.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.RETRY_LITERAL);
		}
		inboundEvent.setOneCorrelationMatch(EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL);
		inboundEvent.setMultipleCorrelationMatches(EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL);

		inboundEvent.setRootElement(event.getRootElement());

		setEventSequenceIDPath(event, monitoringContextEventSource, inboundEvent);
		
		return inboundEvent;
	}

	/**
	 * The event's own first sequence path wins, written as the inbound event's ID followed by
	 * getShortRepresentation of the path. Without one, and only when no monitoring-context
	 * ancestor supplies paths, the first path on the event's containers below the context source
	 * is used; otherwise nothing is set. The upward climb requires the event to lie below
	 * eventSource.
	 */
	private static void setEventSequenceIDPath(EventDescriptor event, EventSource eventSource, InboundEventType inboundEvent) {
		if(event.getEventSequenceIdPath().size() <= 0) {
			List<EventSequenceIdPath> ancestorPath = findApplicableEventSequencePath(eventSource, false);
			if(null == ancestorPath || ancestorPath.isEmpty()) {
				EventSource parentEventSource = (EventSource)event.eContainer();
				while(parentEventSource != eventSource) {
					if(parentEventSource.getEventSequenceIdPath().size() > 0){
						EventSequenceIdPath path = (EventSequenceIdPath)parentEventSource.getEventSequenceIdPath().get(0);
						inboundEvent.setEventSequenceIDPath(inboundEvent.getId() + ControllerHelper.getShortRepresentation(inboundEvent,path.getPath()));
						break;
					}
					parentEventSource = (EventSource)parentEventSource.eContainer();
				}
			}
		} else {
			EventSequenceIdPath path = (EventSequenceIdPath)event.getEventSequenceIdPath().get(0);
			inboundEvent.setEventSequenceIDPath(inboundEvent.getId() + ControllerHelper.getShortRepresentation(inboundEvent,path.getPath()));
		}
	}

	/**
	 * Creates a key metric typed like the correlation property and links it to that property. The
	 * caller adds it to the context; its value maps are added later by generateKeyDetails.
	 */
	private static MetricType generateKey(CorrelationProperty correlationProperty, MonitoringContextType monitoringContext) {

		MetricType key = MmFactory.eINSTANCE.createMetricType();

		String displayName = ControllerHelper.getDisplayName(correlationProperty);
		String[] monitorId = ControllerHelper.getValidMonitorId(displayName, null, monitoringContext, key);
		key.setId(monitorId[0]);
		key.setDisplayName(ControllerHelper.getValidMonitorDisplayName(displayName, null));
		key.setType(correlationProperty.getType());
		key.setIsPartOfKey(true);

		generateApplicationLink(correlationProperty,key);

		return key;

	}

	/**
	 * Adds one value map per start event for which ControllerHelper returns an expression. A key
	 * with no start events, or with only null expressions, gets no maps.
	 */
	private static void generateKeyDetails(MetricType key, CorrelationProperty correlationProperty, Map<EventDescriptor,InboundEventType> startEvents) {

		for (EventDescriptor startEvent : startEvents.keySet()) {

			String expression = ControllerHelper.calculateKeyValueMapExpression(startEvent,correlationProperty,startEvents.get(startEvent));

			if (expression != null) {

				ExpressionSpecificationType keyValueMapExpression = MmFactory.eINSTANCE.createExpressionSpecificationType();
				keyValueMapExpression.setExpression(expression);

				ValueSpecificationType valueSpecification = MmFactory.eINSTANCE.createValueSpecificationType();
				valueSpecification.setSingleValue(keyValueMapExpression);

				MapType keyValueMap = MmFactory.eINSTANCE.createMapType();
				keyValueMap.setOutputValue(valueSpecification);

				key.getMap().add(keyValueMap);
			}

		}

	}

	/**
	 * A context gets at most one cube: an existing cube that points at it is kept, and otherwise a
	 * new one is named after the source with CUBE appended.
	 */
	private static void generateCube(EventSource eventSource, MonitoringContextType monitoringContext) {

		CubeType cube = null;

		for (Object object : monitor.getDimensionalModel().getCube()) {
			if (((CubeType)object).getMonitoringContextObject() == monitoringContext) {
				cube = (CubeType)object;
				break;
			}
		}

		// Only generate cube if doesn't already exist
		if (cube == null) {

			cube = MmFactory.eINSTANCE.createCubeType();

			String[] monitorId = ControllerHelper.getValidMonitorId(ControllerHelper.getDisplayName(eventSource), " " + CUBE, monitor.getDimensionalModel(), cube); //$NON-NLS-1$
			cube.setId(monitorId[0]);
			cube.setDisplayName(ControllerHelper.getValidMonitorDisplayName(ControllerHelper.getDisplayName(eventSource), " " + CUBE)); //$NON-NLS-1$
			cube.setMonitoringContextObject(monitoringContext);

			dimensionalModel.getCube().add(cube);
		}
	}

	/**
	 * Records the pairing of a MAD element, by its qualified name, with the monitor element
	 * generated from it. getKeyCorrelationProperties, canCorrelateParentMcCPS and the annex
	 * methods find generated elements by searching these links.
	 */
	private static void generateApplicationLink(NamedElement namedElement, NamedElementType monitorElement) {

		ApplicationLink applicationLink = ExtFactory.eINSTANCE.createApplicationLink();

		QName qname = ControllerHelper.getQualifiedName(namedElement, monitorExtension);

		applicationLink.setMadElement(qname);
		applicationLink.setMonitorElement(monitorElement);

		monitorExtension.getApplicationLink().add(applicationLink);

	}

	/**
	 * Event groups live in the extension rather than the monitor model, and they point at their
	 * MAD source by qualified name and at their parent context by reference.
	 */
	private static void generateEventGroup(EventSource eventSource, List<InboundEventType> inboundEvents, MonitoringContextType parentMonitoringContext) {
		EventGroup eventGroup = ExtFactory.eINSTANCE.createEventGroup();
		eventGroup.setDisplayName(ControllerHelper.getValidMonitorDisplayName(ControllerHelper.getDisplayName(eventSource),null));
		eventGroup.setMadElement(ControllerHelper.getQualifiedName(eventSource,monitorExtension));
		monitorExtension.getEventGroup().add(eventGroup);
		if (inboundEvents != null) {
			eventGroup.getInboundEvents().addAll(inboundEvents);
		}
		eventGroup.setParentContext(parentMonitoringContext);
	}

	/**
	 * Adds to an existing monitoring context whatever the event source now selects that the
	 * context lacks. The application comes from the MAD root of eventSource, and the monitor comes
	 * from the root of monitoringContext. The work runs in a ChangeCommand that records changes to
	 * the monitor and the extension; it is executed here and then appended to command. Only 90 of
	 * the 100 progress units are reported.
	 */
	public static void generateMonitorModelAnnex(EventSource eventSource, Map<String,String> inputs, Map<EventSource,List<IPatternDescriptor>> patterns, boolean useEmittedEventsOnly, final MonitoringContextType monitoringContext, MonitorExtension monitorExtension, CompoundCommand command, IProgressMonitor progressMonitor) {
		
		try {
			progressMonitor.beginTask("", 100);
			
			ModelGenerationController.application = ((com.ibm.wbimonitor.xml.mad.DocumentRoot)EcoreUtil.getRootContainer(eventSource)).getApplication();

			monitor = ((DocumentRoot)EcoreUtil.getRootContainer(monitoringContext)).getMonitor();
			monitorDetailsModel = monitor.getMonitorDetailsModel();
			dimensionalModel = monitor.getDimensionalModel();
			ModelGenerationController.monitorExtension = monitorExtension;
			ModelGenerationController.inputs = inputs;
			ModelGenerationController.patterns = patterns;

			Set<Object> rootObjects = new HashSet<Object>();
			rootObjects.add(monitor);
			rootObjects.add(monitorExtension);

			// The change command records all changes under the monitor and the extension while
			// doExecute runs, so appending it to command lets the caller undo them as one step.
			ChangeCommand changeCommand = new ChangeCommand(rootObjects) {
				@Override
				protected void doExecute() {
					generateMonitoringContextAnnex(eventSource, monitoringContext, useEmittedEventsOnly);
					progressMonitor.worked(90);
				}
			};

			changeCommand.execute();
			command.append(changeCommand);
		}finally {
			// The fields are reset even if the command throws. The recorded command keeps its own
			// references and does not need them afterwards.
			application = null;
			monitorDetailsModel = null;
			monitor = null;
			dimensionalModel = null;
			ModelGenerationController.monitorExtension = null;
			ModelGenerationController.inputs = null;
			ModelGenerationController.patterns = null;
			progressMonitor.done();
		}

	}
	
	/**
	 * Extends this context and applies its patterns, then handles each nested monitoring-context
	 * source. The child is extended when a link maps that source to a context sitting directly in
	 * this one; otherwise a new child context is generated.
	 */
	private static void generateMonitoringContextAnnex(EventSource eventSource, MonitoringContextType monitoringContext, boolean useEmittedEventsOnly) {
		generateMonitoringContextDetailsAnnex(eventSource,monitoringContext,useEmittedEventsOnly);
		
		if (patterns.containsKey(eventSource)) {
			PatternGenerationController.applyPatterns(eventSource, patterns.get(eventSource), useEmittedEventsOnly, monitoringContext, monitorExtension, null, new NullProgressMonitor());
		}
		
		List<EventSource> monitoringContextEventSources = getMonitoringContextEventSources(eventSource);
		for (EventSource monitoringContextEventSource : monitoringContextEventSources) {
			
			MonitoringContextType childMonitoringContext = null;
			// A source may be linked to several contexts, so the container check picks the one
			// nested directly in this context.
			QName qname = ControllerHelper.getQualifiedName(monitoringContextEventSource, monitorExtension);
			for (Object object : monitorExtension.getApplicationLink()) {
				ApplicationLink applicationLink = (ApplicationLink)object;
				if (applicationLink.getMadElement().equals(qname)) {
					MonitoringContextType mc = (MonitoringContextType)applicationLink.getMonitorElement();
					if (mc.eContainer() == monitoringContext) {
						childMonitoringContext = mc;
						break;
					}
				}
			}
			if (childMonitoringContext == null) {
				generateMonitoringContext(monitoringContextEventSource,monitoringContext,useEmittedEventsOnly);
			} else {
				generateMonitoringContextAnnex(monitoringContextEventSource,childMonitoringContext,useEmittedEventsOnly);
			}
		}
		
	}

	/**
	 * Follows the same steps as generateMonitoringContextDetails but adds only what is missing.
	 * Events already linked to an inbound event in this context are skipped, and no key metrics
	 * are created. End events join existing termination triggers, key maps go onto key metrics
	 * found through links, and groups are created only when absent. If the context's own source
	 * cannot be resolved through a link, it logs and returns without changes.
	 */
	private static void generateMonitoringContextDetailsAnnex(EventSource eventSource, MonitoringContextType monitoringContext, boolean useEmittedEventsOnly) {
		
		List<EventDescriptor> events = new ArrayList<EventDescriptor>();
		List<EventSource> eventGroups = new ArrayList<EventSource>();
		List<EventSource> patternedEventSources = new ArrayList<EventSource>();
		
		getEventsAndEventGroups(eventSource, events, eventGroups, patternedEventSources);
		
		// When the source being added is itself an event group, it is treated as a group of this
		// context.
		if ("Event group".equals(inputs.get(eventSource.getName()))) { //$NON-NLS-1$
			eventGroups.add(eventSource);
		}
		
		// find the original mc event source
		EventSource mcEventSource = null;
		// The first link whose monitor element is this context decides the context's MAD source;
		// if that link does not resolve, the search still stops.
		for (Object object : monitorExtension.getApplicationLink()) {
			ApplicationLink applicationLink = (ApplicationLink)object;
			if (applicationLink.getMonitorElement() == monitoringContext) {
				QName qname = (QName)applicationLink.getMadElement();
				EventSource es = (EventSource) ControllerHelper.findMADObject(eventSource.eResource(), qname, MadPackage.eINSTANCE.getEventSource());
				if(es != null) {
					mcEventSource = es;
				}
				break;
			}
		}
		
		if(null == mcEventSource) {
			Logger.log(4,"generateMonitoringContextDetailsAnnex: cannot find parent MC event source for the given event source: " + //$NON-NLS-1$
									ControllerHelper.getDisplayName(eventSource));
			return;
		}
		
		Map<EventDescriptor,InboundEventType> startEvents = new HashMap<EventDescriptor,InboundEventType>();
		Map<EventDescriptor,InboundEventType> endEvents = new HashMap<EventDescriptor,InboundEventType>();
		Map<EventSource,List<InboundEventType>> eventGroupToInboundEventsMap = new HashMap<EventSource,List<InboundEventType>>();
		
		Map<CorrelationProperty, Integer> keyCorrelationProperties = getKeyCorrelationProperties(mcEventSource, monitoringContext);

		for (EventDescriptor event : events) {
			
			boolean existingEvent = false;
			QName qname = ControllerHelper.getQualifiedName(event,monitorExtension);
			for (Object object : monitorExtension.getApplicationLink()) {
				ApplicationLink applicationLink = (ApplicationLink)object;
				// An event already counts as present when its link points at an element directly
				// inside this context.
				if (applicationLink.getMadElement().equals(qname) && applicationLink.getMonitorElement().eContainer() == monitoringContext) {
					existingEvent = true;
					break;
				}
			}
			if (!existingEvent) {

				InboundEventType inboundEvent = generateInboundEvent(event,mcEventSource,monitoringContext, keyCorrelationProperties);
				monitoringContext.getInboundEvent().add(inboundEvent);
				if (isStartEvent(event,monitorExtension)) {
					startEvents.put(event, inboundEvent);
				}
				if (event.isIsEndEvent() && event.eContainer() == mcEventSource) {
					endEvents.put(event, inboundEvent);
				}

				EventSource parentEventSource = (EventSource)event.eContainer();
				while ("None".equals(inputs.get(parentEventSource.getName()))) { //$NON-NLS-1$
					parentEventSource = (EventSource)parentEventSource.eContainer();
				}
				// A new inbound event joins an existing group for this context right away;
				// otherwise it is queued for the group created at the end.
				if (eventGroups.contains(parentEventSource)) {
					EventGroup existingEventGroup = null;
					QName eventGroupQName = ControllerHelper.getQualifiedName(parentEventSource,monitorExtension);
					for (Object object : monitorExtension.getEventGroup()) {
						EventGroup existingEG = (EventGroup)object;
						if (existingEG.getMadElement() != null && existingEG.getMadElement().equals(eventGroupQName) && existingEG.getParentContext() == monitoringContext) {
							existingEventGroup = existingEG;
							break;
						}
					}
					if (existingEventGroup == null) {
						if (!eventGroupToInboundEventsMap.containsKey(parentEventSource)) {
							eventGroupToInboundEventsMap.put(parentEventSource, new ArrayList<InboundEventType>());
						}
						List<InboundEventType> inboundEvents = eventGroupToInboundEventsMap.get(parentEventSource);
						inboundEvents.add(inboundEvent);
					} else {
						existingEventGroup.getInboundEvents().add(inboundEvent);
					}
				}
			}
		}
		
		// Every existing trigger with terminateContext set gets a reference to each new end event.
		// A new termination trigger is created only when the context has none.
		if (endEvents.size() > 0) {
			List<TriggerType> terminationTriggers = new ArrayList<TriggerType>();
			for (Object object : monitoringContext.getTrigger()) {
				TriggerType trigger = (TriggerType)object;
				if (trigger.isTerminateContext()) {
					terminationTriggers.add(trigger);
				}
			}
			if ( terminationTriggers.size() == 0 ) {
				TriggerType terminationTrigger = MmFactory.eINSTANCE.createTriggerType();
				String triggerId[] = ControllerHelper.getValidMonitorId(ControllerHelper.getDisplayName(mcEventSource), " " + TERMINATION_TRIGGER, monitoringContext, terminationTrigger); //$NON-NLS-1$
				terminationTrigger.setId(triggerId[0]);
				terminationTrigger.setDisplayName(ControllerHelper.getValidMonitorDisplayName(ControllerHelper.getDisplayName(mcEventSource), " " + TERMINATION_TRIGGER)); //$NON-NLS-1$
				terminationTrigger.setTerminateContext(true);
				monitoringContext.getTrigger().add(terminationTrigger);

				for (EventDescriptor endEvent : endEvents.keySet()) {
					ReferenceType onEventReference = MmFactory.eINSTANCE.createReferenceType();
					terminationTrigger.getOnEvent().add(onEventReference);
					onEventReference.setRefObject(endEvents.get(endEvent));
				}

			} else {
				for ( TriggerType terminationTrigger : terminationTriggers ) {
					for (EventDescriptor endEvent : endEvents.keySet()) {
						ReferenceType onEventReference = MmFactory.eINSTANCE.createReferenceType();
						terminationTrigger.getOnEvent().add(onEventReference);
						onEventReference.setRefObject(endEvents.get(endEvent));
					}
				}
			}
		}
		
		// Key maps are built from the correlation properties of the context's own MAD source, not
		// those of the source being added.
		for (EventDescriptor startEvent : startEvents.keySet()) {
			for (Object object : mcEventSource.getCorrelationPropertySet()) {
				CorrelationPropertySet correlationPropertySet = (CorrelationPropertySet)object;
				for ( Object obj : correlationPropertySet.getProperty()) {
					CorrelationProperty correlationProperty = (CorrelationProperty)obj;
					String expression = ControllerHelper.calculateKeyValueMapExpression(startEvent,correlationProperty,startEvents.get(startEvent));
					// Null, empty or whitespace-only expressions produce no map.
					if (expression != null && expression.trim().length() > 0) {
						ExpressionSpecificationType keyValueMapExpression = MmFactory.eINSTANCE.createExpressionSpecificationType();
						keyValueMapExpression.setExpression(expression);
						ValueSpecificationType valueSpecification = MmFactory.eINSTANCE.createValueSpecificationType();
						valueSpecification.setSingleValue(keyValueMapExpression);
						MapType keyValueMap = MmFactory.eINSTANCE.createMapType();
						keyValueMap.setOutputValue(valueSpecification);
						
						QName qname = ControllerHelper.getQualifiedName(correlationProperty,monitorExtension);
						
						for (Object link : monitorExtension.getApplicationLink()) {
							ApplicationLink applicationLink = (ApplicationLink)link;
							// A map is attached only to the metric linked to this property
							// directly inside this context; if there is no such metric, the map is
							// dropped.
							if (applicationLink.getMadElement().equals(qname) && applicationLink.getMonitorElement().eContainer() == monitoringContext) {
								((MetricType)applicationLink.getMonitorElement()).getMap().add(keyValueMap);
								break;
							}
						}
					}

				}
				
			}
		}
		
		// A group is created only if no group for the same MAD element already belongs to this
		// context.
		for (EventSource eventGroup : eventGroups) {
			boolean existingEventGroup = false;
			QName qname = ControllerHelper.getQualifiedName(eventGroup,monitorExtension);
			for (Object object : monitorExtension.getEventGroup()) {
				EventGroup existingEG = (EventGroup)object;
				if (existingEG.getMadElement() != null && existingEG.getMadElement().equals(qname) && existingEG.getParentContext() == monitoringContext) {
					existingEventGroup = true;
					break;
				}
			}
			if (!existingEventGroup) {
				generateEventGroup(eventGroup,eventGroupToInboundEventsMap.get(eventGroup),monitoringContext);
			}
		}
		
		for (EventSource patternedEventSource : patternedEventSources) {
			PatternGenerationController.applyPatterns(patternedEventSource, patterns.get(patternedEventSource), useEmittedEventsOnly, monitoringContext, monitorExtension, null, new NullProgressMonitor());
		}
		
	}
	
	/**
	 * Adds new monitoring contexts to an existing details model for the application's top-level
	 * monitoring-context sources, inside a ChangeCommand that is appended to command. Before that,
	 * it makes sure the event model imports each schema and CBE, and that the extension has a
	 * descriptor for the application's target namespace. generateMonitoringContext always creates
	 * a new context, so contexts already present are not looked up here.
	 */
	public static void generateMonitorModelAnnex(final Application application, final Map<String,String> inputs, Map<EventSource,List<IPatternDescriptor>> patterns, final boolean useEmittedEventsOnly, final MonitorDetailsModelType detailsModel, 
			MonitorExtension monitorExtension, CompoundCommand command, IProgressMonitor progressMonitor) {
		
		try {
			progressMonitor.beginTask("", 100);
			
			ModelGenerationController.application = application;

			ModelGenerationController.monitorDetailsModel = detailsModel;
			// The monitor is taken from the details model's container, so detailsModel must
			// already sit inside a monitor.
			monitor = (MonitorType)monitorDetailsModel.eContainer();
			dimensionalModel = monitor.getDimensionalModel();
			ModelGenerationController.monitorExtension = monitorExtension;
			ModelGenerationController.inputs = inputs;
			ModelGenerationController.patterns = patterns;
			Set<Object> rootObjects = new HashSet<Object>();
			rootObjects.add(monitor);
			rootObjects.add(monitorExtension);
			ChangeCommand changeCommand = new ChangeCommand(rootObjects) {
				@Override
				protected void doExecute() {
					List schemaImports = application.getSchemaImport();
					// The event model is created or extended only when the application has schema
					// imports.
					if (schemaImports.size() > 0) {
						EventModelType eventModel = monitor.getEventModel();
						if (null == eventModel ) {
							eventModel = MmFactory.eINSTANCE.createEventModelType();
							eventModel.setId("EM"); //$NON-NLS-1$
							monitor.setEventModel(eventModel);
							// CBE import
							ImportType cbeImport = MmFactory.eINSTANCE.createImportType();
							cbeImport.setNamespace("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$

							eventModel.getImport().add(cbeImport);
						}
						
						
						IProject fromProject = URIAdapterUtil.toIFile(monitor.eResource().getURI()).getProject();

						for (Object object : schemaImports) {
							SchemaImport schemaImport = (SchemaImport)object;
							if (schemaImport.getLocation() != null || schemaImport.getNamespace() != null) {
								String namespace = schemaImport.getNamespace();
								String location = ControllerHelper.convertLocation(schemaImport.getLocation());

								// An import with the same namespace and converted location is
								// reused instead of being added twice.
								ImportType eventImport = getSchemaImport(namespace, location, eventModel);

								if ( null == eventImport) {
									eventImport = MmFactory.eINSTANCE.createImportType();
									if (location != null) {
										eventImport.setLocation(location);
										ControllerHelper.associateProject(fromProject, location);
									}
									if (schemaImport.getNamespace() != null) {
										eventImport.setNamespace(schemaImport.getNamespace());
									}
									eventModel.getImport().add(eventImport);
								}
							}							
						}

						//if there is not already an import for the CBE namespace, then create a new one: 
						if(null == getSchemaImport("http://www.ibm.com/AC/commonbaseevent1_0_1", null, eventModel)) { //$NON-NLS-1$
							// A null location matches only an import without a location, so a CBE
							// import that has a location does not prevent this one.
							ImportType cbeImport = MmFactory.eINSTANCE.createImportType();
							cbeImport.setNamespace("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$

							eventModel.getImport().add(cbeImport);
						}
					}
					// resolve the MadRef namespace:
					String targetNamespace = application.getTargetNamespace();
					MonitorApplicationDescriptor madDescriptor = null;
					for(Object object : monitorExtension.getMadRef()) {
						MonitorApplicationDescriptor descriptor = (MonitorApplicationDescriptor)object;
						if(descriptor.getNamespace().equals(targetNamespace)) {
							madDescriptor = descriptor;
							break;
						}
					}
					// A new descriptor gets the prefix "mad" followed by the current millisecond
					// clock, so it does not reuse the "mad" prefix written by generate.
					if(null == madDescriptor) {
						// need to create a new madref 
						String prefix = "mad"+System.currentTimeMillis(); //$NON-NLS-1$
						com.ibm.wbimonitor.xml.model.ext.DocumentRoot docRoot = (com.ibm.wbimonitor.xml.model.ext.DocumentRoot) monitorExtension.eContainer();
						docRoot.getXMLNSPrefixMap().put(prefix,targetNamespace);
						madDescriptor = ExtFactory.eINSTANCE.createMonitorApplicationDescriptor();
						madDescriptor.setNamespace(targetNamespace);
						madDescriptor.setPrefix(prefix);
						monitorExtension.getMadRef().add(madDescriptor);
					}
					
					// This cancel check runs inside the command. The exception leaves doExecute,
					// and the finally block of the enclosing method still resets the state.
					progressMonitor.worked(10);
					if (progressMonitor.isCanceled()) throw new OperationCanceledException();
					
					List<EventSource> monitoringContextEventSources = getMonitoringContextEventSources(application);
					for (EventSource monitoringContextEventSource : monitoringContextEventSources) {
						generateMonitoringContext(monitoringContextEventSource,monitorDetailsModel,useEmittedEventsOnly);
					}
					
					progressMonitor.worked(90);
				}
			};
			
			changeCommand.execute();
			command.append(changeCommand);
		} finally {
			ModelGenerationController.application = null;
			monitorDetailsModel = null;
			monitor = null;
			dimensionalModel = null;
			ModelGenerationController.monitorExtension = null;
			ModelGenerationController.inputs = null;
			ModelGenerationController.patterns = null;
			progressMonitor.done();
		}
	}
	
	/**
	 * Returns the first import whose namespace and location both equal the given ones, treating
	 * null as empty, so (null, null) matches an import that has neither. Returns null when there
	 * is no match.
	 */
	private static ImportType getSchemaImport(String namespace, String location, EventModelType eventModel) {
		
		String targetNamespace = namespace==null?"":namespace; //$NON-NLS-1$
		String targetLocation = location==null?"":location; //$NON-NLS-1$
		
		ImportType eventImport;
		String importNamespace;
		String importLocation = null;
		for (Object obj : eventModel.getImport()) {
			eventImport = (ImportType)obj;
			importNamespace = eventImport.getNamespace() == null ? "" : eventImport.getNamespace();  //$NON-NLS-1$
			importLocation = eventImport.getLocation() == null ? "" : eventImport.getLocation(); //$NON-NLS-1$
			if ( importNamespace.equals(targetNamespace) && importLocation.equals(targetLocation)) {
				return eventImport;
			} 
		}
		return null;
	}
	
	
	/**
	 * Builds an XML-Schema-style dateTime in UTC with second precision and a trailing "Z".
	 */
	private static String getCurrentTimeStamp()	{

		Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC")); //$NON-NLS-1$
		
		// Calendar.MONTH counts from 0, so the +1 turns index 2 into "3", which fillString pads to
		// "03".
		String dateValue = Integer.toString(calendar.get(Calendar.YEAR)) + "-" + //$NON-NLS-1$
						   fillString(2, true, Integer.toString(calendar.get(Calendar.MONTH)+1)) + "-" + //$NON-NLS-1$
                  		   fillString(2, true, Integer.toString(calendar.get(Calendar.DATE)));
		
		String timeValue = fillString(2, true, Integer.toString(calendar.get(Calendar.HOUR_OF_DAY))) + ":" + //$NON-NLS-1$
						   fillString(2, true, Integer.toString(calendar.get(Calendar.MINUTE))) + ":" + //$NON-NLS-1$
                   		   fillString(2, true, Integer.toString(calendar.get(Calendar.SECOND)));

		// The date and time are joined with "T", giving the shape YYYY-MM-DDTHH:MM:SSZ.
		return dateValue + "T" + timeValue + "Z"; //$NON-NLS-1$ //$NON-NLS-2$
   }

    /**
     * Pads with zeros to digitLength, in front or behind; for example, (2, true, "7") gives "07".
     * A string already at least that long, or a digitLength of zero or less, is returned
     * unchanged.
     */
    private static String fillString(int digitLength,boolean fillInFront, String string) {
        if (digitLength <= 0 )
            return string;

        if (digitLength <= string.length())
            return string;

        String newString = string;
        int numOfZero = digitLength - string.length();

        while(numOfZero > 0) {
            if (fillInFront)
                newString = "0" + newString; //$NON-NLS-1$
            else
                newString = newString + "0"; //$NON-NLS-1$
            numOfZero -=1;
        }
        string = newString;
        return string;
    }
}
