package com.ibm.wbimonitor.xml.gen.controllers;

import com.ibm.wbimonitor.xml.gen.Logger;
import com.ibm.wbimonitor.xml.core.gen.resources.Messages;
import com.ibm.wbimonitor.xml.core.gen.util.Constants;
import com.ibm.wbimonitor.xml.core.gen.util.CorrelationExpression;
import com.ibm.wbimonitor.xml.core.gen.util.DummyMetricUtils;
import com.ibm.wbimonitor.xml.core.gen.util.ProjectUtils;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.CorrelationProperty;
import com.ibm.wbimonitor.xml.mad.CorrelationPropertySet;
import com.ibm.wbimonitor.xml.mad.CorrelationValuePath;
import com.ibm.wbimonitor.xml.mad.Correlator;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventPart;
import com.ibm.wbimonitor.xml.mad.EventSequenceIdPath;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.IdentitySpecification;
import com.ibm.wbimonitor.xml.mad.MadPackage;
import com.ibm.wbimonitor.xml.mad.NamedElement;
import com.ibm.wbimonitor.xml.mad.SchemaImport;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.ExtFactory;
import com.ibm.wbimonitor.xml.model.ext.MonitorApplicationDescriptor;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.util.ExtResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DashboardOptionType;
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
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Every member is static, so a generation run is one sequence of static calls sharing the fields
 * declared below.
 */
public class ModelGenerationController {

	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2014."; //$NON-NLS-1$

	/**
	 * Localized suffix that generateCube appends after a space to the source display name to form
	 * a cube id and display name.
	 */
	public static final String CUBE = Messages
			.getString("GEN.Cube"); //$NON-NLS-1$

	/**
	 * Localized text that is combined with the application display name to form the dimensional
	 * model display name.
	 */
	public static final String DMM = Messages
			.getString("GEN.DMM"); //$NON-NLS-1$

	public static final String TRIGGER = Messages
			.getString("GEN.Trigger"); //$NON-NLS-1$

	/**
	 * Localized suffix appended after a space to the source display name when building the id and
	 * display name of the termination trigger that end events create.
	 */
	public static final String TERMINATION_TRIGGER = Messages
			.getString("GEN.Termination_Trigger"); //$NON-NLS-1$
	
	
	/**
	 * Fixed id of the fallback metric that a context gets when its own source has no selected end
	 * events; it holds the creation time of the context's inbound events.
	 */
	public static final String TERMINATION_METRIC_ID = "bmon_termination_metric";
	
	/**
	 * Fixed id of the 30-day fallback trigger that terminates a context, paired with
	 * TERMINATION_METRIC_ID.
	 */
	public static final String TERMINATION_TRIGGER_ID = "bmon_termination_trigger";
	

	/**
	 * Longest part of the monitor id kept in a default dashboard name. The name is that prefix, a
	 * space and a 15-character "yyyyMMdd-HHmmss" stamp, so it is at most 174 + 1 + 15 = 190
	 * characters.
	 */
	public static final int DASHBOARD_NAME_MAX_LENGTH = 174;

	/**
	 * Strategy that lets one body of path code handle three kinds of event path: it reads the path
	 * list from a descriptor or source and writes the translated string to a context or inbound
	 * event.
	 */
	private abstract static class EventPathFunctor {

		abstract protected EList getEventPath(EventDescriptor desc);

		abstract protected EList getEventPath(EventSource source);

		abstract protected void setEventPath(ContextType type, String path);

		abstract protected void setEventPath(InboundEventType type, String path);
	}

	/**
	 * Works on event sequence id paths. It is the only functor that generateInboundEvent and
	 * generateMonitoringContextDetails route through the event-first or descriptor-first variants
	 * depending on the fromEvent flag.
	 */
	private static EventPathFunctor eventSequenceIdPathFunctor = new EventPathFunctor() {

		@Override
		protected EList getEventPath(EventDescriptor desc) {
			return desc.getEventSequenceIdPath();
		}

		@Override
		protected EList getEventPath(EventSource source) {
			return source.getEventSequenceIdPath();
		}

		@Override
		protected void setEventPath(ContextType type, String path) {
			type.setEventSequenceIDPath(path);
		}

		@Override
		protected void setEventPath(InboundEventType type, String path) {
			type.setEventSequenceIDPath(path);
		}
	};

	/**
	 * Works on creation time paths. Callers always handle these with the descriptor-level and
	 * context-level routines.
	 */
	private static EventPathFunctor creationTimePathFunctor = new EventPathFunctor() {

		@Override
		protected EList getEventPath(EventDescriptor desc) {
			return desc.getCreationTimePath();
		}

		@Override
		protected EList getEventPath(EventSource source) {
			return source.getCreationTimePath();
		}

		@Override
		protected void setEventPath(ContextType type, String path) {
			type.setCreationTimePath(path);
		}

		@Override
		protected void setEventPath(InboundEventType type, String path) {
			type.setCreationTimePath(path);
		}
	};

	/**
	 * Works on global instance id paths, and is used the same way as the creation time functor.
	 */
	private static EventPathFunctor globalInstanceIdPathFunctor = new EventPathFunctor() {
		@Override
		protected EList getEventPath(EventDescriptor desc) {
			return desc.getGlobalInstanceIdPath();
		}

		@Override
		protected EList getEventPath(EventSource source) {
			return source.getGlobalInstanceIdPath();
		}

		@Override
		protected void setEventPath(ContextType type, String path) {
			type.setGlobalInstanceIDPath(path);
		}

		@Override
		protected void setEventPath(InboundEventType type, String path) {
			type.setGlobalInstanceIDPath(path);
		}
	};

	/**
	 * Source application of the current run. It is set at the start of every entry point and
	 * nulled in its finally block.
	 */
	private static Application application;

	/**
	 * Generation inputs, keyed by element name. For an event source the value is its mode (MC, EG
	 * or NONE constants). For an event descriptor, the mere presence of its name as a key selects
	 * it, and it also holds file names and dashboard options.
	 */
	private static Map<String, String> inputs;

	/**
	 * Pattern descriptors to apply per event source. Only sources present as keys get patterns
	 * applied.
	 */
	private static Map<EventSource, List<IPatternDescriptor>> patterns;

	/**
	 * Recreated empty at the start of each generate call.
	 */
	private static Map<EventSource, MonitoringContextType> eventSourceToMonitoringContextMap;

	/**
	 * Monitor root being built or extended. The entry points name it through the class because
	 * their progress-monitor parameter is also called monitor.
	 */
	private static MonitorType monitor;

	/**
	 * Details model that receives the top-level monitoring contexts.
	 */
	private static MonitorDetailsModelType monitorDetailsModel;

	/**
	 * Dimensional model of the current monitor, which holds the cubes created by generateCube.
	 */
	private static DimensionalModelType dimensionalModel;

	/**
	 * Extension root that collects application links, event groups and application descriptor
	 * references. Several lookups search its links to find elements generated earlier.
	 */
	private static MonitorExtension monitorExtension;

	/**
	 * Same as the full overload with the test-only dummy metric switched off.
	 */
	public static void generate(Application application,
			Map<String, String> inputs,
			Map<EventSource, List<IPatternDescriptor>> patterns,
			boolean createVisualModel, IProgressMonitor monitor) {
		generate(application, inputs, patterns, createVisualModel, false,
				monitor);
	}

	/**
	 * Creates a new output resource and a sibling extension resource, fills in the monitor header,
	 * dashboard, fixed sub-models and schema imports, links projects, then generates all contexts.
	 * Progress reports 10 units after setup and 90 after generation, out of 100.
	 */
	public static void generate(Application application,
			Map<String, String> inputs,
			Map<EventSource, List<IPatternDescriptor>> patterns,
			boolean createVisualModel,
			boolean internalGenerateDummyMetricForTesting, IProgressMonitor monitor) {

		try {
			monitor
					.beginTask("", 100); //$NON-NLS-1$

			ModelGenerationController.application = application;
			ModelGenerationController.inputs = inputs;
			ModelGenerationController.patterns = patterns;
			// Fresh per call; the rest of the run only adds to it.
			eventSourceToMonitoringContextMap = new HashMap<EventSource, MonitoringContextType>();
			// Decides below whether schema locations and referenced projects are associated in
			// process-application mode.
			boolean isProcessOrHumanTaskApp = isProcessApp(application);
			ResourceSet resourceSet = ModelGenerationController.application
					.eResource().getResourceSet();
			// Registers the extension factory for "mmex". When the output name ends in ".mm", the
			// extension path built later by appending "ex" ends in ".mmex", so that resource is
			// created by this factory.
			resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
					.put("mmex",
							new ExtResourceFactoryImpl());
			String outputFileName = ModelGenerationController.inputs
					.get("OUTPUT_FILE_NAME");
			String monOutputFileName = ModelGenerationController.inputs
					.get("OUTPUT_FILE_NAME_LOCAL");
			URI outputURI = null;
			// A "file:/" name is used as a URI as is; any other name, including null, is encoded
			// as a workspace platform resource URI.
			if (outputFileName != null && outputFileName.startsWith("file:/")) {
				outputURI = URI.createURI(outputFileName);
			} else {
				outputURI = URIAdapterUtil
						.encodePlatformResourceURI(outputFileName);
			}
			Resource outputResource = resourceSet.createResource(outputURI);
			DocumentRoot documentRoot = MmFactory.eINSTANCE.createDocumentRoot();

			// Copies every prefix binding of the descriptor's document root, so expressions
			// carried over from the descriptor keep resolving in the generated document.
			EcoreEMap docRootNamespaceMap = new EcoreEMap(
					EcorePackage.eINSTANCE.getEStringToStringMapEntry(),
					EStringToStringMapEntryImpl.class, new BasicEList());
			for (Map.Entry entry : (Set<Map.Entry>) (Set) ((com.ibm.wbimonitor.xml.mad.DocumentRoot) ModelGenerationController.application
					.eContainer()).getXMLNSPrefixMap().entrySet()) {
				docRootNamespaceMap
						.put((String) entry.getKey(), (String) entry.getValue());
			}
			// ControllerHelper picks a prefix starting from "fn" against the current map, and the
			// XPath functions namespace is bound under the returned prefix; the same is done for
			// the monitoring functions namespace with "wbm".
			String prefix = ControllerHelper.getUniqueNamespacePrefix(
					"fn", docRootNamespaceMap);
			docRootNamespaceMap.put(prefix, "http://www.w3.org/2005/xpath-functions");
			prefix = ControllerHelper.getUniqueNamespacePrefix(
					"wbm", docRootNamespaceMap);
			docRootNamespaceMap.put(prefix, "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions");
			
			// The XML Schema namespace gets a new prefix only when "xs" is not already bound to
			// it; the gating conditions built later write "xs:" literally.
			if (!"http://www.w3.org/2001/XMLSchema".equals(docRootNamespaceMap
					.get("xs"))) {
				prefix = ControllerHelper.getUniqueNamespacePrefix(
						"xs", docRootNamespaceMap);
				docRootNamespaceMap.put(prefix, "http://www.w3.org/2001/XMLSchema");
			}
			// The "cbe" and "evt" bindings are added only when those prefixes are free; an
			// existing binding of either prefix is kept untouched.
			if (!docRootNamespaceMap.containsKey("cbe")) {
				docRootNamespaceMap.put("cbe",
						"http://www.ibm.com/AC/commonbaseevent1_0_1");
			}
			if (!docRootNamespaceMap.containsKey("evt")) {
				docRootNamespaceMap.put("evt",
						"http://www.ibm.com/xmlns/prod/websphere/monitoring/7.0.0/events/mad");
			}
			
			documentRoot.eSet(MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap(), 
					docRootNamespaceMap);
			outputResource.getContents().add(documentRoot);
			// Local name is the local output file name up to its last dot, so "Orders.mm" gives
			// "Orders". A name without a dot makes lastIndexOf return -1, and substring then
			// throws.
			String outputLocalName = monOutputFileName.substring(0,
					monOutputFileName.lastIndexOf(".")); //$NON-NLS-1$
			// An explicit model id from the inputs wins over the local file name.
			String mmId = inputs.get("MMGENERATION_OUTPUT_MM_ID");
			if (mmId == null) {
				mmId = outputLocalName;
			}

			// Invalid ids first have spaces turned into underscores, so "My Model" becomes
			// "My_Model", and NCNameConverter then handles any other illegal characters.
			if (!NCNameConverter.isValidNCName(mmId)) {
				mmId = mmId.replaceAll(" ", "_");
				mmId = NCNameConverter.stringToNcname(mmId);

			}
			ModelGenerationController.monitor = MmFactory.eINSTANCE.createMonitorType();
			ModelGenerationController.monitor.setDisplayName(ControllerHelper.getValidMonitorDisplayName(
					outputLocalName, null));
			ModelGenerationController.monitor.setId(mmId);
			// One calendar serves both stamps: the model timestamp is written in UTC, while the
			// default dashboard name below is formatted in the JVM's default time zone.
			GregorianCalendar calendar = new GregorianCalendar();
			ModelGenerationController.monitor.setTimestamp(getCurrentTimeStamp(calendar));
			documentRoot.setMonitor(ModelGenerationController.monitor);

			// Queue bypass is set only for a non-empty value, and Boolean.valueOf yields true only
			// for "true" in any case.
			String queueBypass = inputs.get("MMG_QUEUE_BYPASS");
			if (queueBypass != null && queueBypass.length() > 0) {
				ModelGenerationController.monitor.setQueueBypass(Boolean.valueOf(queueBypass));
			}

			DashboardOptionType dashboard = MmFactory.eINSTANCE
					.createDashboardOptionType();
			String dashboardEnabled = inputs.get("MMG_DASHBOARD_ENABLED");
			// Dashboard is enabled when the option is absent; any present value other than "true"
			// (any case) disables it.
			dashboard.setEnabled(dashboardEnabled == null ? true : Boolean
					.valueOf(dashboardEnabled));
			String dashboardUser = inputs.get("MMG_DASHBOARD_USER");
			if (dashboardUser == null || dashboardUser.length() == 0) {
				dashboardUser = "admin";
			}
			dashboard.setUser(dashboardUser);
			String dashboardName = inputs.get("MMG_DASHBOARD_NAME");
			// Default dashboard name is the monitor id, cut to DASHBOARD_NAME_MAX_LENGTH
			// characters, plus a space and the local time as yyyyMMdd-HHmmss.
			if (dashboardName == null || dashboardName.length() == 0) {
				Date curDate = calendar.getTime();
				SimpleDateFormat timestampFormat = new SimpleDateFormat(
						"yyyyMMdd-HHmmss");
				String trimmedMmId = mmId;
				if (trimmedMmId.length() > DASHBOARD_NAME_MAX_LENGTH) {
					trimmedMmId = trimmedMmId.substring(0,
							DASHBOARD_NAME_MAX_LENGTH);
				}
				dashboardName = trimmedMmId + " "
						+ timestampFormat.format(curDate);
			}
			dashboard.setName(dashboardName);
			ModelGenerationController.monitor.setDashboardOption(dashboard);

			// Details, dimensional and event models get the fixed ids "MDM", "DMM" and "EM".
			monitorDetailsModel = MmFactory.eINSTANCE
					.createMonitorDetailsModelType();
			monitorDetailsModel.setDisplayName(ControllerHelper
					.getValidMonitorDisplayName(outputLocalName, null));
			monitorDetailsModel.setId("MDM");
			ModelGenerationController.monitor.setMonitorDetailsModel(monitorDetailsModel);
			dimensionalModel = MmFactory.eINSTANCE
					.createDimensionalModelType();
			dimensionalModel.setDisplayName(ControllerHelper
					.getGeneratedDisplayName(ControllerHelper
							.getDisplayName(ModelGenerationController.application),
							DMM));
			dimensionalModel.setId("DMM");
			ModelGenerationController.monitor.setDimensionalModel(dimensionalModel);
			EventModelType eventModel = MmFactory.eINSTANCE
					.createEventModelType();
			eventModel.setId("EM");
			ModelGenerationController.monitor.setEventModel(eventModel);
			// Event model always starts with an import of the common base event namespace, before
			// the descriptor's own schema imports.
			ImportType cbeImport = MmFactory.eINSTANCE.createImportType();
			cbeImport.setNamespace("http://www.ibm.com/AC/commonbaseevent1_0_1");
			eventModel.getImport().add(cbeImport);
			URI outputResourceURI = outputResource.getURI();
			// Only a non-file URI is mapped to a workspace file and project. For "file:/" output
			// the project stays null, and schema locations are then not associated with any
			// project.
			IFile outputFile = (outputResourceURI != null && !outputResourceURI
					.isFile()) ? URIAdapterUtil.toIFile(outputResourceURI)
					: null;
			IProject project = (outputFile == null) ? null : outputFile
					.getProject();
			List list = ModelGenerationController.application.getSchemaImport();
			if (list.size() > 0) {
				// Each schema import of the descriptor is copied. An entry with neither location
				// nor namespace is skipped, and an entry with only one of them copies only that
				// one.
				for (Iterator i = list.iterator(); i.hasNext();) {
					SchemaImport decl = (SchemaImport) i.next();
					if (decl.getLocation() == null
							&& decl.getNamespace() == null)
						continue;
					ImportType imp = MmFactory.eINSTANCE.createImportType();
					if (decl.getLocation() != null) {
						String location = decl.getLocation();
						// The converted location goes into the model, while associateProject
						// receives the location as written in the descriptor.
						imp.setLocation(ControllerHelper.convertLocation(location));
						if (project != null) {
							ControllerHelper.associateProject(project,
									location, isProcessOrHumanTaskApp);
						}
					}
					if (decl.getNamespace() != null) {
						imp.setNamespace(decl.getNamespace());
					}
					eventModel.getImport().add(imp);
				}
			}
			// Adds project references from the output project to the descriptor's own project
			// (flag false) and to each project that project references (process flag), but only
			// when the descriptor project exists and is open.
			Resource resource = ModelGenerationController.application
					.eResource();
			if (resource != null && resource.getURI() != null) {
				URI uri = resource.getURI();
				IFile mad = (uri != null && !uri.isFile()) ? URIAdapterUtil
						.toIFile(uri) : null;
				IProject madProject = (mad == null) ? null : mad.getProject();
				if (madProject != null) {
					try {
						if (madProject.exists() && madProject.isOpen()) {
							ProjectUtils.createProjectReference(project,
									madProject, false);
							IProject[] referencedProjects = madProject
									.getReferencedProjects();
							for (IProject referencedProject : referencedProjects) {
								ProjectUtils
										.createProjectReference(
												project,
												referencedProject,
												isProcessOrHumanTaskApp);
							}
						}
					} catch (CoreException ce) {
						// A CoreException while reading or adding references is logged at level 4,
						// and generation continues without the remaining references.
						Logger.log(
								4,
								"ModelGenerationController.generate() -- error obtaining project references for "
										+ madProject.getName(), ce);
					}
				}
			} else {
				Logger
						.log(
								4,
								"ModelGenerationController.generate() -- could not associate target project "
										+ project.getName()
										+ " to application  "
										+ ControllerHelper
												.getDisplayName(application));
			}
			// Extension resource path is the output name with "ex" appended, and it is resolved
			// the same way as the output URI.
			String extResourcePath = outputFileName
					+ "ex";
			URI extResourceURI = null;
			if (outputFileName != null && outputFileName.startsWith("file:/")) {
				extResourceURI = URI.createURI(extResourcePath);
			} else {
				extResourceURI = URIAdapterUtil
						.encodePlatformResourceURI(extResourcePath);
			}
			Resource extResource = resourceSet.createResource(extResourceURI);
			com.ibm.wbimonitor.xml.model.ext.DocumentRoot extDocRoot = ExtFactory.eINSTANCE
					.createDocumentRoot();
			extResource.getContents().add(extDocRoot);
			monitorExtension = ExtFactory.eINSTANCE.createMonitorExtension();
			extDocRoot.setMonitorExtension(monitorExtension);
			// Binds "mad" to the application's target namespace in the extension root, and records
			// the same prefix and namespace in a descriptor reference.
			extDocRoot.getXMLNSPrefixMap().put("mad",
					ModelGenerationController.application.getTargetNamespace());
			MonitorApplicationDescriptor madRef = ExtFactory.eINSTANCE
					.createMonitorApplicationDescriptor();

			madRef.setNamespace(ModelGenerationController.application
					.getTargetNamespace());
			madRef.setPrefix("mad");
			monitorExtension.getMadRef().add(madRef);

			// Cancellation is checked after setup and after generation. The thrown exception still
			// runs the finally block, so the static fields are cleared.
			monitor.worked(10);
			if (monitor.isCanceled())
				throw new OperationCanceledException();

			// Must run after the monitor, sub-models and extension fields above are set, since
			// every helper reads them.
			generateDetails(createVisualModel);
			
			//add a dummy metric
			if(internalGenerateDummyMetricForTesting){
				DummyMetricUtils.generateDummyMetric(ModelGenerationController.monitor);
			}

			monitor.worked(90);
			if (monitor.isCanceled())
				throw new OperationCanceledException();
		} finally {
			// Runs on success, cancellation or error, so a later call never sees model objects
			// left over from this run.
			ModelGenerationController.application = null;
			monitorDetailsModel = null;
			ModelGenerationController.monitor = null;
			dimensionalModel = null;
			monitorExtension = null;

			ModelGenerationController.inputs = null;
			ModelGenerationController.patterns = null;
			monitor.done();
		}
	}

	/**
	 * Each top-level source in monitoring-context mode becomes a context directly under the
	 * details model, and nested ones are reached through recursion.
	 */
	private static void generateDetails(boolean createVisualModel) {
		List mcEventSources = getMonitoringContextEventSources(application);
		for (int i = 0; i < mcEventSources.size(); i++) {
			EventSource source = (EventSource) mcEventSources.get(i);
			generateMonitoringContext(source, monitorDetailsModel,
					createVisualModel);
		}
	}

	/**
	 * Returns the nearest descendants in MC mode. Sources in EG or NONE mode are looked through,
	 * while sources with no mode or another mode are dropped with their subtree. For App → A(NONE)
	 * → B(MC) → C(MC) the result is [B]; C is found later when B is processed.
	 */
	private static List<EventSource> getMonitoringContextEventSources(
			Application app) {
		List children = new ArrayList();
		List source = app.getEventSource();
		for (int i = 0; i < source.size(); i++) {
			EventSource sourceChild = (EventSource) source.get(i);
			String mode = inputs.get(sourceChild.getName());
			if (Constants.MMGENERATION_EG.equals(mode)
					|| Constants.MMGENERATION_NONE.equals(mode)) {
				children.addAll(getMonitoringContextEventSources(sourceChild));
				continue;
			}
			if (Constants.MMGENERATION_MC.equals(mode)) {
				children.add(sourceChild);
			}
		}

		return children;
	}

	/**
	 * Creates the context under the details model, fills it, links it to its source, creates the
	 * visual model, applies patterns, and then recurses into nested MC sources.
	 */
	private static void generateMonitoringContext(EventSource source,
			MonitorDetailsModelType monitorDetailsModel,
			boolean createVisualModel) {

		MonitoringContextType monitoringContext = MmFactory.eINSTANCE
				.createMonitoringContextType();
		String displayName = ControllerHelper.getDisplayName(source);
		// Always true here, so inbound events in top-level contexts take their sequence id paths
		// from the event-first routine and the context-level map variant.
		boolean fromEvent_Monitor = true;
		// Only the first element of the array returned by getValidMonitorId is used as the id.
		monitoringContext.setId(ControllerHelper
				.getValidMonitorId(displayName, null, monitorDetailsModel,
						monitoringContext, true)[0]);
		monitoringContext.setDisplayName(ControllerHelper
				.getValidMonitorDisplayName(displayName, null));
		// The context is attached before its details are generated, because later steps walk up
		// from it: key properties scan its container chain, and event part typing climbs to the
		// document root for the prefix map.
		monitorDetailsModel.getMonitoringContext().add(monitoringContext);
		generateMonitoringContextDetails(source, monitoringContext,
				createVisualModel, fromEvent_Monitor);
		generateApplicationLink(source, monitoringContext);
		// The returned map is handed to the pattern controller, so patterns can refer to the
		// visual model created here.
		Map visualModelIDMap = VisualModelHelper
				.createVisualModelAndDiagramLinks(
						application, source,
						monitor);
		if (patterns.containsKey(source)) {
			PatternGenerationController.applyPatterns(source, (List) patterns
					.get(source), createVisualModel, monitoringContext,
					monitorExtension, visualModelIDMap,
					new NullProgressMonitor());
		}
		// Nested MC sources go to the overload that takes a parent context, and the flag is passed
		// through.
		List mcEventSources = getMonitoringContextEventSources(source);
		for (int i = 0; i < mcEventSources.size(); i++) {
			EventSource mcSource = (EventSource) mcEventSources.get(i);
			generateMonitoringContext(mcSource, monitoringContext,
					createVisualModel, fromEvent_Monitor);
		}
	}

	/**
	 * Same search as the application-level version, but starting at the children of a source.
	 */
	private static List<EventSource> getMonitoringContextEventSources(
			EventSource source) {

		List children = new ArrayList();
		List subTree = source.getEventSource();
		for (int i = 0; i < subTree.size(); i++) {
			EventSource sourceChild = (EventSource) subTree.get(i);
			String mode = inputs.get(sourceChild.getName());
			if (Constants.MMGENERATION_EG.equals(mode)
					|| Constants.MMGENERATION_NONE.equals(mode)) {
				children.addAll(getMonitoringContextEventSources(sourceChild));
				continue;
			}
			if (Constants.MMGENERATION_MC.equals(mode)) {
				children.add(sourceChild);
			}
		}
		return children;
	}

	/**
	 * Creates a nested context under the parent context; the id is checked against the parent. The
	 * steps follow the top-level overload.
	 */
	private static void generateMonitoringContext(EventSource source,
			MonitoringContextType parentMonitoringContext,
			boolean createVisualModel, boolean fromEvent_ContainedLevelEvent) {
		MonitoringContextType monitoringContext = MmFactory.eINSTANCE
				.createMonitoringContextType();

		String displayName = ControllerHelper.getDisplayName(source);
		monitoringContext.setId(ControllerHelper.getValidMonitorId(displayName,
				null, parentMonitoringContext, monitoringContext, true)[0]);
		monitoringContext.setDisplayName(ControllerHelper
				.getValidMonitorDisplayName(displayName, null));
		parentMonitoringContext.getMonitoringContext().add(monitoringContext);
		generateMonitoringContextDetails(source, monitoringContext,
				createVisualModel, fromEvent_ContainedLevelEvent);
		generateApplicationLink(source, monitoringContext);
		Map visualModelIDMap = VisualModelHelper
				.createVisualModelAndDiagramLinks(
						application, source,
						monitor);
		if (patterns.containsKey(source)) {
			PatternGenerationController.applyPatterns(source, (List) patterns
					.get(source), createVisualModel, monitoringContext,
					monitorExtension, visualModelIDMap,
					new NullProgressMonitor());
		}
		List mcEventSources = getMonitoringContextEventSources(source);
		for (int i = 0; i < mcEventSources.size(); i++) {
			EventSource mcSource = (EventSource) mcEventSources.get(i);
			generateMonitoringContext(mcSource, monitoringContext,
					createVisualModel, fromEvent_ContainedLevelEvent);
		}
	}

	/**
	 * Fills one context in this order: collect selected events and groups, create key metrics,
	 * create and classify inbound events, add termination logic, map key metrics from start
	 * events, set the three path kinds, then build event groups and apply nested patterns. Paths
	 * come after inbound creation because they iterate the context's inbound events.
	 */
	private static void generateMonitoringContextDetails(EventSource source,
			MonitoringContextType monitoringContext, boolean createVisualModel,
			boolean fromEvent_Monitor) {
		List eventDescriptors = new ArrayList();
		List eventGroupSources = new ArrayList();
		List patternSources = new ArrayList();
		// Collects selected descriptors of the source and of EG or NONE descendants, plus the EG
		// sources and the pattern-bearing EG or NONE sources. Descendants in MC mode are left for
		// their own context.
		getEventsAndEventGroups(source, eventDescriptors, eventGroupSources,
				patternSources);
		// One key metric per correlation property of the source's property sets. The
		// property-to-metric map is kept so that maps can be added once the start events are
		// known.
		Map mcMetrics = new HashMap();
		List correlationPropertySets = (List) source
				.getCorrelationPropertySet();
		for (Iterator i = correlationPropertySets.iterator(); i.hasNext();) {
			CorrelationPropertySet cps = (CorrelationPropertySet) i.next();
			for (Iterator j = cps.getProperty().iterator(); j.hasNext();) {
				CorrelationProperty property = (CorrelationProperty) j.next();
				MetricType metric = generateKey(property, monitoringContext);
				monitoringContext.getMetric().add(metric);
				mcMetrics.put(property, metric);
			}
		}

		// mapButEndEvents holds start events whose inbound events may create the context (used for
		// key maps); unmapButEndEvents holds end events directly in the source (used for
		// termination); eventsInEventGroups groups inbound events by group source.
		Map mapButEndEvents = new HashMap();
		Map unmapButEndEvents = new HashMap();
		Map eventsInEventGroups = new HashMap();
		// Depths of the correlation properties, used by generateInboundEvent to build the
		// correlation predicates.
		Map keyCorrelationProp = getKeyCorrelationProperties(source,
				monitoringContext);
		Map mapeventsToInboundEvents = new HashMap();
		for (int i = 0; i < eventDescriptors.size(); i++) {
			EventDescriptor ed = (EventDescriptor) eventDescriptors.get(i);
			InboundEventType inboundEvent = generateInboundEvent(ed, source,
					monitoringContext, keyCorrelationProp, fromEvent_Monitor);
			// A start event counts only if its descriptor is flagged as a start event and its
			// correlators cover every correlation property of the containing MC source.
			if (isStartEvent(ed)) {

				// For a start event nested below the source, each ancestor from its container's
				// parent up to and including the source is checked. If a start event already
				// recorded sits directly in one of them, this event is demoted to raise an
				// exception on no match and is not recorded, so descriptor order decides which
				// nested start event creates contexts.
				if (source != ed.eContainer()) {
					boolean containtOtherStartEvents = false;
					EventSource eventSource = (EventSource) ed.eContainer();
					while (eventSource != null
							&& !eventSource.equals(source)) {
						eventSource = (EventSource) eventSource.eContainer();

						for (Iterator k = mapButEndEvents.keySet().iterator(); k
								.hasNext();) {
							EventDescriptor innerEd = (EventDescriptor) k
									.next();
							EventSource containingSource = (EventSource) innerEd
									.eContainer();
							if (eventSource.equals(containingSource)) {
								inboundEvent
										.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL);
								containtOtherStartEvents = true;
								break;
							}
						}
						if (containtOtherStartEvents) {
							break;
						}
					}
					if (!containtOtherStartEvents) {
						mapButEndEvents.put(ed, inboundEvent);
					}
				} else {
					mapButEndEvents.put(ed, inboundEvent);
				}

			}
			// Only end events directly in this source end the context; end events in nested groups
			// do not.
			if (ed.isIsEndEvent() && ed.eContainer() == source) {
				unmapButEndEvents.put(ed, inboundEvent);
			}

			// Climbs past NONE-mode sources to the nearest ancestor with another mode. For G(EG) →
			// N(NONE) → event, the event is assigned to group G.
			EventSource parentSource = (EventSource) ed.eContainer();
			String mode = inputs.get(parentSource.getName());
			while (Constants.MMGENERATION_NONE.equals(mode)) {
				parentSource = (EventSource) parentSource.eContainer();
				mode = inputs.get(parentSource.getName());
			}
			if (eventGroupSources.contains(parentSource)) {
				if (!eventsInEventGroups.containsKey(parentSource))
					eventsInEventGroups.put(parentSource, new ArrayList());
				((List) eventsInEventGroups.get(parentSource))
						.add(inboundEvent);
			}
			// Stays empty when the flag is false, and the map variant of setEventSequenceIDPath
			// below is then not used.
			if (fromEvent_Monitor) {
				mapeventsToInboundEvents.put(inboundEvent, ed);
			}

		}

		// Three termination setups: ad hoc human tasks terminate an hour after deletion, other
		// sources with end events terminate on those events, and sources without end events get a
		// 30-day fallback.
		if (unmapButEndEvents.size() > 0) {
			String localName = source.getType().getLocalPart();
			// Ad hoc task: a dateTime metric "<source name>.TIME_DELETED" takes the creation time
			// of the first direct end event whose name ends with "DELETED". An hourly trigger then
			// terminates the context once more than one hour has passed since that time.
			if ("HumanTask.Task.Adhoc".equals(localName)) {
				MetricType mcTerminatePreviousMetric = MmFactory.eINSTANCE
						.createMetricType();
				monitoringContext.getMetric().add(
						mcTerminatePreviousMetric);
				mcTerminatePreviousMetric.setId(source.getName() + "."
						+ "TIME_DELETED");
				mcTerminatePreviousMetric.setDisplayName(source.getName() + " "
						+ Messages
								.getString("METRIC.TIME_DELETED"));
				mcTerminatePreviousMetric.setType(new QName(
						"http://www.w3.org/2001/XMLSchema", "dateTime",
						DummyMetricUtils.getNamespacePrefix(monitor,
								"http://www.w3.org/2001/XMLSchema")));
				for (Object child : source.getEventDescriptor()) {
					if (child instanceof EventDescriptor) {
						EventDescriptor descriptor = (EventDescriptor) child;
						if (descriptor.isIsEndEvent()
								&& descriptor.getName().endsWith("DELETED")) {
							{
								// The descriptor may be an end event that was not selected and so
								// has no inbound event; getExpressionForCreationTime then returns
								// null.
								InboundEventType ibe = (InboundEventType) unmapButEndEvents
										.get(descriptor);
								String creationTimeExpression = getExpressionForCreationTime(ibe);

								ControllerHelper.addMetricExpression(
										mcTerminatePreviousMetric,
										creationTimeExpression, false);
								break;
							}
						}
					}
				}
				TriggerType mcTerminationTrigger = MmFactory.eINSTANCE
						.createTriggerType();
				mcTerminationTrigger
						.setId(ControllerHelper
								.getValidMonitorId(
										ControllerHelper
												.getDisplayName(source),
										new StringBuilder(" ").append(
												TERMINATION_TRIGGER).toString(),
										monitoringContext,
										mcTerminationTrigger)[0]);
				mcTerminationTrigger
						.setDisplayName(ControllerHelper
								.getValidMonitorDisplayName(ControllerHelper
										.getDisplayName(source),
										new StringBuilder(" ").append(
												TERMINATION_TRIGGER).toString()));
				mcTerminationTrigger.setTerminateContext(true);
				monitoringContext.getTrigger().add(mcTerminationTrigger);
				// Evaluation interval of 0 days, 1 hour and 0 minutes, matching the one-hour
				// duration in the gating condition.
				TimeIntervalsType timeIntervalsType = MmFactory.eINSTANCE
						.createTimeIntervalsType();
				timeIntervalsType.setDays(new BigInteger("0"));
				timeIntervalsType.setHours(new BigInteger("1"));
				timeIntervalsType.setMinutes(new BigInteger("0"));
				mcTerminationTrigger.getEvaluationTime().add(timeIntervalsType);

				// If the metric exists, the elapsed time is now minus the metric; otherwise it is
				// now minus now, which is zero, so the trigger cannot fire before the metric is
				// set.
				ExpressionSpecificationType gatingCondition = MmFactory.eINSTANCE
						.createExpressionSpecificationType();
				gatingCondition
						.setExpression("fn:current-dateTime() - ( if ( fn:exists( "
								+ mcTerminatePreviousMetric.getId()
								+ " ) ) then "
								+ mcTerminatePreviousMetric.getId()
								+ " else fn:current-dateTime() ) > xs:dayTimeDuration(\"PT1H\")");
				mcTerminationTrigger.setGatingCondition(gatingCondition);

			} else {
				// Other source types: one terminating trigger fires on each direct end event that
				// isEndEventForTermination accepts.
				TriggerType mcTerminationTrigger = MmFactory.eINSTANCE
						.createTriggerType();
				mcTerminationTrigger
						.setId(ControllerHelper
								.getValidMonitorId(
										ControllerHelper
												.getDisplayName(source),
										new StringBuilder(" ").append(
												TERMINATION_TRIGGER).toString(),
										monitoringContext,
										mcTerminationTrigger)[0]);
				mcTerminationTrigger
						.setDisplayName(ControllerHelper
								.getValidMonitorDisplayName(ControllerHelper
										.getDisplayName(source),
										new StringBuilder(" ").append(
												TERMINATION_TRIGGER).toString()));
				mcTerminationTrigger.setTerminateContext(true);
				monitoringContext.getTrigger().add(mcTerminationTrigger);
				for (Iterator k = unmapButEndEvents.keySet().iterator(); k
						.hasNext();) {
					EventDescriptor ed = (EventDescriptor) k.next();
					if (!isEndEventForTermination(source, localName, ed)) {
						continue;
					}
					if (ed.eContainer() == source) {
						ReferenceType reference = MmFactory.eINSTANCE
								.createReferenceType();
						mcTerminationTrigger.getOnEvent().add(reference);
						reference.setRefObject((NamedElementType) unmapButEndEvents
								.get(ed));
					}
				}
			}
		} else {
			// No direct end events: the fallback metric gets one creation-time expression per
			// inbound event of this context, and a trigger evaluated every 30 days terminates the
			// context once more than 30 days have passed since that time.
			MetricType mcTerminatePreviousMetric = MmFactory.eINSTANCE
					.createMetricType();
			monitoringContext.getMetric().add(mcTerminatePreviousMetric);
			mcTerminatePreviousMetric.setId(TERMINATION_METRIC_ID);
			mcTerminatePreviousMetric.setDisplayName(Messages.getString("METRIC.MC_TERMINATION")); //$NON-NLS-1$ 
			mcTerminatePreviousMetric.setDescription(Messages.getString("METRIC.MC_TERMINATION_DESCRIPTION")); //$NON-NLS-1$ 
			mcTerminatePreviousMetric.setType(new QName("http://www.w3.org/2001/XMLSchema",
					"dateTime", DummyMetricUtils.getNamespacePrefix(monitor,
							"http://www.w3.org/2001/XMLSchema"))); //$NON-NLS-1$ 
			// With no inbound events the metric gets no expression, so fn:exists stays false and
			// the gating condition never holds.
			Iterator iterator = monitoringContext.getInboundEvent().iterator();
			while (iterator.hasNext()) {
				InboundEventType ibe = (InboundEventType) iterator.next();
				String creationTimeExpression = getExpressionForCreationTime(ibe);
				ControllerHelper.addMetricExpression(
						mcTerminatePreviousMetric, creationTimeExpression, false);
			}
			TriggerType mcTerminationTrigger = MmFactory.eINSTANCE
					.createTriggerType();
			mcTerminationTrigger.setId(TERMINATION_TRIGGER_ID);
			mcTerminationTrigger
					.setDisplayName(Messages.getString(
							"TRIGGER.MC_TERMINATE_30DAYS", //$NON-NLS-1$ 
							new String[] { monitoringContext.getDisplayName() })); //$NON-NLS-1$
			mcTerminationTrigger
					.setDescription(Messages.getString("TRIGGER.MC_TERMINATE_30DAYS_DESCRIPTION")); //$NON-NLS-1$ 
			mcTerminationTrigger.setTerminateContext(true);
			monitoringContext.getTrigger().add(mcTerminationTrigger);
			TimeIntervalsType timeIntervalsType = MmFactory.eINSTANCE
					.createTimeIntervalsType();
			timeIntervalsType.setDays(new BigInteger("30"));
			timeIntervalsType.setHours(new BigInteger("0"));
			timeIntervalsType.setMinutes(new BigInteger("0"));
			mcTerminationTrigger.getEvaluationTime().add(timeIntervalsType);

			ExpressionSpecificationType gatingCondition = MmFactory.eINSTANCE
					.createExpressionSpecificationType();
			gatingCondition
					.setExpression("fn:current-dateTime() - ( if ( fn:exists( "
							+ mcTerminatePreviousMetric.getId()
							+ " ) ) then "
							+ mcTerminatePreviousMetric.getId()
							+ " else fn:current-dateTime() ) > xs:dayTimeDuration(\"P30D\")");
			mcTerminationTrigger.setGatingCondition(gatingCondition);
		}

		// Key metric maps are built only from recorded start events, so demoted nested start
		// events and ordinary events add none.
		Iterator eventsMapButIterator = mcMetrics.entrySet().iterator();
		while (eventsMapButIterator.hasNext()) {
			Map.Entry entry = (Map.Entry) eventsMapButIterator.next();
			CorrelationProperty property = (CorrelationProperty) entry.getKey();
			MetricType keyMetric = (MetricType) entry.getValue();
			generateKeyDetails(keyMetric, property, mapButEndEvents);
		}
		// The sequence id path at context level uses the inbound-to-descriptor map when the flag
		// is set; creation time and global instance id always use the plain context-level routine.
		if (fromEvent_Monitor) {
			setEventSequenceIDPath(source, monitoringContext,
					eventSequenceIdPathFunctor, mapeventsToInboundEvents);
		} else {
			setEventSequenceIDPath(source, monitoringContext,
					eventSequenceIdPathFunctor);
		}

		setEventSequenceIDPath(source, monitoringContext,
				creationTimePathFunctor);
		setEventSequenceIDPath(source, monitoringContext,
				globalInstanceIdPathFunctor);

		// One event group per EG source; a group without selected events receives a null list and
		// so gets no inbound events.
		for (Iterator i = eventGroupSources.iterator(); i.hasNext();) {
			EventSource eventGroup = (EventSource) i.next();
			generateEventGroup(eventGroup,
					(List) eventsInEventGroups.get(eventGroup),
					monitoringContext);
		}
		// Patterns of EG or NONE descendants are applied to this context, since those sources have
		// no context of their own.
		for (Iterator i = patternSources.iterator(); i.hasNext();) {
			EventSource eventPattern = (EventSource) i.next();
			List sourcePatterns = (List) patterns.get(eventPattern);
			PatternGenerationController
					.applyPatterns(eventPattern, sourcePatterns,
							createVisualModel,
							monitoringContext, monitorExtension,
							new NullProgressMonitor());
		}
	}

	/**
	 * Maps each correlation property to a depth. The start source's own properties get 0, and each
	 * MC-mode ancestor raises the depth, so for S inside P(MC) inside Q(MC) the depths are S 0, P
	 * 1, Q 2. A second pass then overwrites ancestors linked to enclosing contexts with a count of
	 * linked ancestors only: if only Q is linked, Q becomes 1.
	 */
	private static Map<CorrelationProperty, Integer> getKeyCorrelationProperties(
			EventSource startEvent, MonitoringContextType subContext) {

		int depth = 0;
		Map keyCorrelationProp = new HashMap();
		List cpSets = startEvent.getCorrelationPropertySet();
		for (int n = 0; n < cpSets.size(); ++n) {
			CorrelationPropertySet set = (CorrelationPropertySet) cpSets
					.get(n);
			List cpList = set.getProperty();
			for (int i = 0; i < cpList.size(); ++i) {
				CorrelationProperty property = (CorrelationProperty) cpList
						.get(i);
				keyCorrelationProp.put(property, new Integer(depth));
			}
		}
		EventSource mcSource;
		for (EObject container = startEvent.eContainer(); container instanceof EventSource; container = container
				.eContainer()) {
			mcSource = (EventSource) container;
			String mode = inputs.get(mcSource.getName());
			if (Constants.MMGENERATION_MC.equals(mode)) {
				++depth;
				cpSets = mcSource.getCorrelationPropertySet();
				for (int i = 0; i < cpSets.size(); ++i) {
					CorrelationPropertySet set = (CorrelationPropertySet) cpSets
							.get(i);
					List cpList = set.getProperty();
					for (int j = 0; j < cpList.size(); ++j) {
						CorrelationProperty property = (CorrelationProperty) cpList
								.get(j);
						keyCorrelationProp.put(property, new Integer(depth));
					}
				}
			}
		}

		// Acts as a set of every enclosing monitoring context of subContext; the stored value is
		// never read.
		Map contextMap = new HashMap();
		for (EObject container = subContext.eContainer(); container instanceof MonitoringContextType; container = container
				.eContainer()) {
			contextMap.put((MonitoringContextType) container, new Integer(1));
		}
		List mcEventSourceMappedToParents = new ArrayList();
		// Resolves the descriptor source of every link that points at an enclosing context, using
		// the resource of the start source.
		List applicationLinks = monitorExtension.getApplicationLink();
		for (Iterator i = applicationLinks.iterator(); i.hasNext();) {
			ApplicationLink link = (ApplicationLink) i.next();
			QName qName = link.getMadElement();
			if (!contextMap.containsKey(link.getMonitorElement()))
				continue;
			EventSource eventSource = (EventSource) ControllerHelper
					.findMADObject(startEvent.eResource(), qName,
							MadPackage.eINSTANCE.getEventSource());
			mcEventSourceMappedToParents.add(eventSource);
		}
		int ancestorDepth = 0;
		for (EObject container = startEvent.eContainer(); container instanceof EventSource; container = container
				.eContainer()) {
			for (Iterator j = mcEventSourceMappedToParents.iterator(); j
					.hasNext();) {
				EventSource eventSource = (EventSource) j.next();

				if (eventSource != container)
					continue;
				++ancestorDepth;
				cpSets = eventSource.getCorrelationPropertySet();
				for (int i = 0; i < cpSets.size(); ++i) {
					CorrelationPropertySet set = (CorrelationPropertySet) cpSets
							.get(i);
					List cpList = set.getProperty();
					for (int k = 0; k < cpList.size(); ++k) {
						CorrelationProperty property = (CorrelationProperty) cpList
								.get(k);
						keyCorrelationProp.put(property, new Integer(
								ancestorDepth));
					}
				}
				break;
			}
		}

		return keyCorrelationProp;
	}

	/**
	 * Variant for callers outside a generation run. It takes the extension as a parameter and
	 * skips the MC-mode pass, so it reads no inputs: own properties get 0, and only linked
	 * ancestors are numbered.
	 */
	public static Map<CorrelationProperty, Integer> getKeyCorrelationProperties(
			EventSource startEvent, MonitoringContextType subContext,
			MonitorExtension monitorExtension) {

		int depth = 0;
		Map keyCorrelationProp = new HashMap();
		List cpSets = startEvent.getCorrelationPropertySet();
		for (int n = 0; n < cpSets.size(); ++n) {
			CorrelationPropertySet set = (CorrelationPropertySet) cpSets
					.get(n);
			List cpList = set.getProperty();
			for (int i = 0; i < cpList.size(); ++i) {
				CorrelationProperty property = (CorrelationProperty) cpList
						.get(i);
				keyCorrelationProp.put(property, new Integer(depth));
			}
		}
		
		Map contextMap = new HashMap();
		for (EObject container = subContext.eContainer(); container instanceof MonitoringContextType; container = container
				.eContainer()) {
			contextMap.put((MonitoringContextType) container, new Integer(1));
		}
		List mcEventSourceMappedToParents = new ArrayList();
		List applicationLinks = monitorExtension.getApplicationLink();
		for (Iterator i = applicationLinks.iterator(); i.hasNext();) {
			ApplicationLink link = (ApplicationLink) i.next();
			QName qName = link.getMadElement();
			if (!contextMap.containsKey(link.getMonitorElement()))
				continue;
			EventSource eventSource = (EventSource) ControllerHelper
					.findMADObject(startEvent.eResource(), qName,
							MadPackage.eINSTANCE.getEventSource());
			mcEventSourceMappedToParents.add(eventSource);
		}
		int ancestorDepth = 0;
		for (EObject container = startEvent.eContainer(); container instanceof EventSource; container = container
				.eContainer()) {
			for (Iterator j = mcEventSourceMappedToParents.iterator(); j
					.hasNext();) {
				EventSource eventSource = (EventSource) j.next();

				if (eventSource != container)
					continue;
				++ancestorDepth;
				cpSets = eventSource.getCorrelationPropertySet();
				for (int i = 0; i < cpSets.size(); ++i) {
					CorrelationPropertySet set = (CorrelationPropertySet) cpSets
							.get(i);
					List cpList = set.getProperty();
					for (int k = 0; k < cpList.size(); ++k) {
						CorrelationProperty property = (CorrelationProperty) cpList
								.get(k);
						keyCorrelationProp.put(property, new Integer(
								ancestorDepth));
					}
				}
				break;
			}
		}

		return keyCorrelationProp;
	}

	/**
	 * Uses the monitorExtension field, so it is valid only during a generation run.
	 */
	private static boolean isStartEvent(EventDescriptor ed) {
		boolean result = false;
		if (ed.isIsStartEvent()) {
			result = canCorrelateParentMcCPS(ed, monitorExtension);
		}
		return result;
	}
	
	/**
	 * Public form that takes the extension explicitly.
	 */
	public static boolean isStartEvent(EventDescriptor ed, MonitorExtension monitorExtension) {
		boolean isStart = false;
		if (ed.isIsStartEvent()) {
			isStart = canCorrelateParentMcCPS(ed, monitorExtension);
		}
		
		return isStart;		
	}

	/**
	 * True when every correlation property of the containing MC source is referenced by this
	 * descriptor's correlators. For source properties {orderId, customerId} and a correlator that
	 * maps only orderId, the result is false; a source with no properties gives true. If no
	 * containing source is found, the result is false and the case is logged.
	 */
	private static boolean canCorrelateParentMcCPS(
			EventDescriptor descriptor, MonitorExtension monitorExtension) {
		boolean isStartEvent = true;
		List correlatorList = ControllerHelper.getCorrelators(descriptor);
		List correlatorCPs = new ArrayList();
		for (Iterator i = correlatorList.iterator(); i
				.hasNext();) {
			Correlator c = (Correlator) i.next();
			Resource resource = c.eResource();
			for (Iterator j = c.getCorrelationValuePath().iterator(); j
					.hasNext();) {
				CorrelationValuePath corrValPath = (CorrelationValuePath) j
						.next();
				// Properties are resolved in the correlator's own resource; unresolved ones are
				// skipped, so they can never cover a source property.
				CorrelationProperty cp = (CorrelationProperty) ControllerHelper
						.findMADObject(resource,
								corrValPath.getProperty(),
								MadPackage.eINSTANCE
										.getCorrelationProperty());
				if (cp != null) {
					correlatorCPs.add(cp);
				} else {
					System.out.println("event correlator correlation property is null");
				}
			}
		}
	
		EventSource containingMcEventSource = null;
		NamedElement eventSource = (NamedElement)descriptor.eContainer();		
		EventSource mcEventSource = null;
		// inputs is null when the public isStartEvent is called outside a run; only the link-based
		// search below can then find the source.
		if (inputs != null) {
			while (eventSource instanceof EventSource) {
				String mode = inputs.get(eventSource
						.getName());
				if (mode != null
						&& Constants.MMGENERATION_MC
								.equals(mode)) {
					mcEventSource = (EventSource) eventSource;
					break;
				}
				eventSource = (NamedElement) eventSource
						.eContainer();
			}
		}

		containingMcEventSource = mcEventSource;
		
		// Fallback: the nearest ancestor source that an application link maps to a monitoring
		// context. The climb stops at the first container that is not an event source.
		if(monitorExtension !=null && containingMcEventSource==null){
			List mcEventSourceMappedToParents = new ArrayList();
			List applicationLinks = monitorExtension.getApplicationLink();
			for (Iterator i = applicationLinks.iterator(); i.hasNext();) {
				ApplicationLink link = (ApplicationLink) i.next();
				QName qName = link.getMadElement();
				EObject obj = (EObject)link.getMonitorElement();
				if (obj instanceof MonitoringContextType){
					EventSource source = (EventSource) ControllerHelper
							.findMADObject(eventSource.eResource(), qName,
									MadPackage.eINSTANCE.getEventSource());
					mcEventSourceMappedToParents.add(source);
				}
			}
			
			EventSource container = (EventSource)descriptor.eContainer();
			while(container!=null){
				for (Iterator j = mcEventSourceMappedToParents.iterator(); j
						.hasNext();) {
					EventSource source = (EventSource)j.next();
					if(source == container){
						containingMcEventSource = source;
						break;
					}
				}
				if(containingMcEventSource!=null)
					break;
				if(container.eContainer() instanceof EventSource){
					container = (EventSource)container.eContainer();
				}else{
					break;
				}
				
			}
		}

		if (containingMcEventSource != null) {
			List mcCPS = new ArrayList();
			Iterator iter = containingMcEventSource
					.getCorrelationPropertySet().iterator();
			List cps_list;
			while (iter.hasNext()) {
				cps_list = ((CorrelationPropertySet) iter.next())
						.getProperty();
				mcCPS.addAll(cps_list);
			}
			for (Iterator iterator = mcCPS.iterator(); iterator
					.hasNext();) {
				if (!correlatorCPs.contains(iterator.next())) {
					isStartEvent = false;
					break;
				}
			}
		} else {
			isStartEvent = false;
			Logger.log(2 ,  "canCorrelateParentMcCPS: containingMcEventSource cannot be found");		
		}

		return isStartEvent;
	}

	private static String translateEventSequencePathForMC(String eventPath,
			EventSource source, EventPathFunctor functor) {
		if (eventPath.startsWith("/"))
			eventPath = eventPath.substring(1);
		EObject docRoot = source;
		while ((docRoot != null)
				&& (!(docRoot instanceof com.ibm.wbimonitor.xml.mad.DocumentRoot))) {
			docRoot = docRoot.eContainer();
		}
		if (docRoot == null)
			return "*/" + eventPath;
		Iterator iter = ((com.ibm.wbimonitor.xml.mad.DocumentRoot) docRoot)
				.getXMLNSPrefixMap().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			if (!"http://www.ibm.com/AC/commonbaseevent1_0_1".equals(entry.getValue())) {
				continue;
			}
			String expandedPrefix = (String) entry.getKey()
					+ ":CommonBaseEvent" + "/";

			if (eventPath.startsWith(expandedPrefix)) {
				String tail = eventPath.substring(expandedPrefix.length());
				for (String path : com.ibm.wbimonitor.xml.model.eventdefinition501.util.Constants.PREDEFINED_DATA_ELEMENTS) {
					String tmp = "@" + path;
					if (tail.startsWith(tmp)) {
						tail = tail.substring(tmp.length());
						return "*/predefinedData/" + path + tail;
					}
				}
				// Only descriptors that inherit this path, not ones that carry their own, must
				// agree on the part.
				List effectedEventDescriptors = new ArrayList();

				collectEventDescriptorsAffectedByEventSequencePath(source,
						effectedEventDescriptors, functor);

				EventPart bestPartSoFar = null;
				for (Iterator j = effectedEventDescriptors.iterator(); j
						.hasNext();) {
					EventDescriptor ed = (EventDescriptor) j.next();
					// After the first descriptor, each later one must have a part with the same
					// display name and path; one mismatch clears the choice and ends the loop.
					if (bestPartSoFar != null) {
						EventPart existingPart = null;
						for (Iterator k = ed.getEventPart().iterator(); k
								.hasNext();) {
							EventPart otherPart = (EventPart) k.next();
							if (bestPartSoFar
									.getDisplayName()
									.equals(otherPart.getDisplayName())) {
								if (bestPartSoFar.getPath().equals(
										otherPart.getPath())) {
									existingPart = otherPart;
									break;
								}
							}
						}
						bestPartSoFar = existingPart;
					} else if (bestPartSoFar == null) {
						// The first descriptor picks its longest part path that prefixes the event
						// path; a leading slash on the part path is ignored for the prefix test.
						for (Iterator k = ed.getEventPart().iterator(); k
								.hasNext();) {
							EventPart otherPart = (EventPart) k.next();
							int offset = (!otherPart.getPath().startsWith("/")) ? 0
									: 1;
							if (eventPath.startsWith(otherPart.getPath()
									.substring(offset))) {
								if (bestPartSoFar == null) {
									bestPartSoFar = otherPart;
								} else if (otherPart.getPath().length() > bestPartSoFar
										.getPath().length()) {
									bestPartSoFar = otherPart;
								}
							}
						}

					}

					if (bestPartSoFar == null)
						break;
				}
				if (bestPartSoFar != null) {
					// The substring length includes any leading slash of the part path, which
					// skips the separator after the part in the stripped event path.
					return "*/" + bestPartSoFar.getDisplayName() + "/"
							+ eventPath.substring(bestPartSoFar.getPath().length());
				}
				break;
			}
		}
		return "*/" + eventPath;
	}

	private static String translateEventSequencePathForEvent(String eventPath,
			EventDescriptor descriptor, EventPathFunctor functor) {
		if ("".equals(eventPath))
			return "";
		if (eventPath.startsWith("/")) {
			eventPath = eventPath.substring(1);
		}
		EObject docRoot = descriptor;
		while ((docRoot != null)
				&& (!(docRoot instanceof com.ibm.wbimonitor.xml.mad.DocumentRoot))) {
			docRoot = docRoot.eContainer();
		}
		if (docRoot == null)
			return "*/" + eventPath;

		Iterator iter = ((com.ibm.wbimonitor.xml.mad.DocumentRoot) docRoot)
				.getXMLNSPrefixMap().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			if (!"http://www.ibm.com/AC/commonbaseevent1_0_1".equals(entry.getValue())) {
				continue;
			}
			String expandedPrefix = ((String) entry.getKey())
					+ ":CommonBaseEvent" + "/";

			if (eventPath.startsWith(expandedPrefix)) {
				String tail = eventPath.substring(expandedPrefix.length());
				for (String path : com.ibm.wbimonitor.xml.model.eventdefinition501.util.Constants.PREDEFINED_DATA_ELEMENTS) {
					String tmp = "@" + path;
					if (tail.startsWith(tmp)) {
						tail = tail.substring(tmp.length());
						return "/predefinedData/" + path + tail;
					}
				}
				break;
			}
		}

		// Part matching runs for any path, not only common base event ones, and keeps the longest
		// matching part path.
		EventPart bestPartSoFar = null;
		Iterator iter2 = descriptor.getEventPart().iterator();
		while (iter2.hasNext()) {
			EventPart otherPart = (EventPart) iter2.next();
			int offset = (!otherPart.getPath().startsWith("/")) ? 0 : 1;
			if (eventPath.startsWith(otherPart.getPath().substring(offset))) {
				if (bestPartSoFar == null) {
					bestPartSoFar = otherPart;
				} else if (otherPart.getPath().length() > bestPartSoFar
						.getPath().length()) {
					bestPartSoFar = otherPart;
				}
			}
		}
		if (bestPartSoFar != null)
			return "/" + bestPartSoFar.getDisplayName() + "/"
					+ eventPath.substring(bestPartSoFar.getPath().length());
		return "*/" + eventPath;
	}
	
	private static String translateEventSequencePathForEvent(String eventPath,
			EventDescriptor descriptor,  InboundEventType event, EventPathFunctor functor) {
		if ("".equals(eventPath))
			return "";
		if(eventPath.startsWith("'") && eventPath.endsWith("'")){
			return eventPath;
		}
		if (eventPath.startsWith("/")) {
			eventPath = eventPath.substring(1);
		}
		EObject docRoot = descriptor;
		while ((docRoot != null)
				&& (!(docRoot instanceof com.ibm.wbimonitor.xml.mad.DocumentRoot))) {
			docRoot = docRoot.eContainer();
		}
		if (docRoot == null)
			return "*/" + eventPath;

		Iterator iter = ((com.ibm.wbimonitor.xml.mad.DocumentRoot) docRoot)
				.getXMLNSPrefixMap().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			if (!"http://www.ibm.com/AC/commonbaseevent1_0_1".equals(entry.getValue())
					&&!"http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5".equals(entry.getValue())
					&&!"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1".equals(entry.getValue())) {
				continue;
			}
			
			String prefix = (String) entry.getKey();
			boolean isCbeEvent = false;
			
			if("http://www.ibm.com/AC/commonbaseevent1_0_1".equals(entry.getValue())){
				prefix = prefix + ":CommonBaseEvent" + "/";
				isCbeEvent = true;
			}else if ("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5".equals(entry.getValue())){
				prefix = prefix + ":monitorEvent" + "/";
			}else if ("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1".equals(entry.getValue())){
				prefix = prefix + ":event" + "/";
			}
			
			if (!isCbeEvent&&eventPath.startsWith(prefix)) {
				return event.getId() + ControllerHelper.getShortRepresentation(event, descriptor, eventPath);
			}else if (isCbeEvent && eventPath.startsWith(prefix)) {
				String tail = eventPath.substring(prefix.length());
				for (String path : com.ibm.wbimonitor.xml.model.eventdefinition501.util.Constants.PREDEFINED_DATA_ELEMENTS) {
					String tmp = "@" + path;
					if (tail.startsWith(tmp)) {
						tail = tail.substring(tmp.length());
						return event.getId() + "/" + "predefinedData" + "/" + path + tail;
					}
				}

				EventPart bestPartSoFar = null;
				Iterator iter2 = descriptor.getEventPart().iterator();
				while (iter2.hasNext()) {
					EventPart otherPart = (EventPart) iter2.next();
					int offset = (!otherPart.getPath().startsWith("/")) ? 0 : 1;
					if (eventPath.startsWith(otherPart.getPath().substring(offset))) {
						if (bestPartSoFar == null) {
							bestPartSoFar = otherPart;
						} else if (otherPart.getPath().length() > bestPartSoFar
								.getPath().length()) {
							bestPartSoFar = otherPart;
						}
					}
				}
				if (bestPartSoFar != null)
					return event.getId() + "/" + bestPartSoFar.getDisplayName() + "/"
							+ eventPath.substring(bestPartSoFar.getPath().length());
				break;
			}
		}
		
		// The short form is used only when it differs from "/" plus the path, meaning the helper
		// actually shortened it.
		String eventPartShortRepresentation = ControllerHelper.getShortRepresentation(event, eventPath);
		if(eventPartShortRepresentation != null && !eventPartShortRepresentation.equals("/" + eventPath)){
			return event.getId() + eventPartShortRepresentation;
		}
		
		return "*/" + eventPath;
	}

	/**
	 * Collects the descriptors that inherit a source's path of this kind: those in the source
	 * without their own path, plus, recursively, those in child sources that also have none.
	 */
	private static void collectEventDescriptorsAffectedByEventSequencePath(
			EventSource source, List effectedEventDescriptors,
			EventPathFunctor functor) {
		Iterator iter = source.getEventDescriptor().iterator();
		while (iter.hasNext()) {
			EventDescriptor ed = (EventDescriptor) iter.next();
			if (functor.getEventPath(ed).isEmpty()) {
				effectedEventDescriptors.add(ed);
			}
		}
		iter = source.getEventSource().iterator();
		while (iter.hasNext()) {
			EventSource childSource = (EventSource) iter.next();
			if (functor.getEventPath(childSource).isEmpty()) {
				collectEventDescriptorsAffectedByEventSequencePath(
						childSource, effectedEventDescriptors, functor);
			}
		}
	}

	/**
	 * Climbs through every ancestor and keeps overwriting the result, so it ends with the
	 * outermost MC-mode source, possibly the source itself. For A(MC) → B(MC) → C, C resolves to
	 * A.
	 */
	private static List<EventSequenceIdPath> findApplicableEventSequencePath(
			EventSource eventSource, boolean ignoreIfIdPathFragmentOutOfScope,
			EventPathFunctor functor) {

		EventSource current = eventSource;
		EventSource mcEventSource = null;
		while (current != null) {
			String mode = inputs.get(current.getName());
			if (Constants.MMGENERATION_MC.equals(mode)) {
				mcEventSource = current;
			}
			if (current.eContainer() instanceof EventSource)
				current = (EventSource) current.eContainer();
			else {
				current = null;
			}
		}
		return findApplicableEventSequencePath(eventSource, mcEventSource,
				ignoreIfIdPathFragmentOutOfScope, functor);
	}

	/**
	 * Starting at the containing MC source and moving up, takes the first source with a non-empty
	 * path list. With the scope flag set, that list is returned only when the original source is
	 * the containing MC source itself. Otherwise, or when nothing is found, the result is null.
	 */
	private static List<EventSequenceIdPath> findApplicableEventSequencePath(
			EventSource eventSource, EventSource containingMCEventSource,
			boolean ignoreIfIdPathFragmentOutOfScope, EventPathFunctor functor) {
		EventSource originalSource = eventSource;
		EventSource current = null;
		if (containingMCEventSource == null)
			return null;
		List eventSequenceIdPath = new ArrayList();
		for (current = containingMCEventSource; ((eventSequenceIdPath.isEmpty()) && (current != null)); current = (!(current.eContainer() instanceof EventSource)) ? null
				: (EventSource) current.eContainer()) {
			if (functor.getEventPath(current).size() > 0)
				eventSequenceIdPath.addAll(functor.getEventPath(current));
		}
		if ((!eventSequenceIdPath.isEmpty())
				&& (ignoreIfIdPathFragmentOutOfScope)) {
			if (originalSource == containingMCEventSource) {
				return eventSequenceIdPath;
			}
			return null;
		}

		return (eventSequenceIdPath.isEmpty()) ? null : eventSequenceIdPath;
	}

	/**
	 * Fills only inbound events that still lack a sequence id path after generateInboundEvent,
	 * deriving one from the source's inherited paths together with each event's descriptor.
	 */
	private static void setEventSequenceIDPath(EventSource eventSource,
			MonitoringContextType monitoringContext,
			EventPathFunctor eventPathFunctor,
			Map<InboundEventType, EventDescriptor> mapeventsToInboundEvents) {
		for (Iterator i = monitoringContext.getInboundEvent().iterator(); i
				.hasNext();) {
			InboundEventType inboundEvent = (InboundEventType) i.next();
			EventDescriptor eventDescriptor = mapeventsToInboundEvents
					.get(inboundEvent);
			if (inboundEvent.getEventSequenceIDPath() == null) {
				setEventSequenceIDPathFromEvtSrc(eventDescriptor, eventSource,
						inboundEvent, eventPathFunctor);
			}
		}

	}

	/**
	 * Paths on these counters are zero-padded inside fn:concat so string order follows numeric
	 * order. MessageFormat turns '' into a single quote, and the 20-zero string with substring
	 * from the value's length pads any value of up to 20 characters to 21: "7" gives 20 zeros plus
	 * "7", and "123" gives 18 zeros plus "123".
	 */
	private static boolean needsPadding(String path) {
		if (path != null
				&& (path.indexOf("bpc:eventProgressCounter") > -1 || path
						.indexOf("bpc:eventLocalCounter") > -1))
			return true;
		return false;
	}

	/**
	 * Context-level path, set only when the source is its own outermost MC source (the scope
	 * flag). A single path is set unless its translation equals "*" plus the raw path; several
	 * paths become "fn:concat(a, ':', b)". If no path translates, nothing is set.
	 */
	private static void setEventSequenceIDPath(EventSource evtSrc,
			MonitoringContextType monitoringContext,
			EventPathFunctor eventPathFunctor) {
		List paths = findApplicableEventSequencePath(evtSrc, true,
				eventPathFunctor);
		if (paths == null)
			return;
		if (paths.size() == 1) {
			EventSequenceIdPath path = (EventSequenceIdPath) paths.get(0);
			String result = translateEventSequencePathForMC(path.getPath(),
					evtSrc, eventPathFunctor);
			if (!result.equals("*" + path.getPath())) {
				eventPathFunctor.setEventPath(monitoringContext, result);
			}
		} else if (paths.size() > 1) {
			boolean atLeastOnePathAdded = false;
			StringBuffer buffer = new StringBuffer("fn:concat(");
			for (Iterator pathIterator = paths.iterator(); pathIterator
					.hasNext();) {
				EventSequenceIdPath path = (EventSequenceIdPath) pathIterator
						.next();
				String path2 = translateEventSequencePathForMC(path.getPath(),
						evtSrc, eventPathFunctor);
				if (!path2.equals("*" + path.getPath())) {
					// The separator goes before every added path except the first one.
					if (atLeastOnePathAdded) {
						buffer.append(", ':', ");
					}
					if (!needsPadding(path.getPath())) {
						buffer.append(path2);
					} else {
						buffer
								.append(MessageFormat
										.format(
												"fn:substring(''00000000000000000000'', fn:string-length(xs:string({0}))), {0}",
												path2));
					}
					atLeastOnePathAdded = true;
				}
			}
			buffer.append(")");
			if (atLeastOnePathAdded)
				eventPathFunctor.setEventPath(monitoringContext,
						buffer.toString());
		}
	}

	/**
	 * Selects descriptors whose names are input keys, then recurses into EG and NONE children
	 * only; children in MC mode or with no mode are skipped with everything below them.
	 */
	private static void getEventsAndEventGroups(EventSource eventSource,
			List eventDescriptors, List eventGroupSources, List patternSources) {
		List events = eventSource.getEventDescriptor();
		for (int j = 0; j < events.size(); j++) {
			EventDescriptor ed = (EventDescriptor) events.get(j);
			if (inputs.containsKey(ed.getName())) {
				eventDescriptors.add(ed);
			}
		}
		List subTree = eventSource.getEventSource();
		for (int i = 0; i < subTree.size(); i++) {
			EventSource source = (EventSource) subTree.get(i);
			String mode = inputs.get(source.getName());
			if (Constants.MMGENERATION_EG.equals(mode)
					|| Constants.MMGENERATION_NONE.equals(mode)) {
				if (Constants.MMGENERATION_EG.equals(mode)) {
					eventGroupSources.add(source);
				}
				if (patterns.containsKey(source)) {
					patternSources.add(source);
				}
				getEventsAndEventGroups(source, eventDescriptors,
						eventGroupSources, patternSources);
			}
		}
	}

	/**
	 * Builds one inbound event under the given context with correlation, filter, delivery options,
	 * root element and the three path kinds.
	 */
	private static InboundEventType generateInboundEvent(EventDescriptor ed,
			EventSource parentSource, ContextType parentContext,
			Map<CorrelationProperty, Integer> keyCorrelationProp,
			boolean fromEvent_InboundEvent) {
		InboundEventType inboundEvent = MmFactory.eINSTANCE
				.createInboundEventType();
		String displayName = ControllerHelper.getDisplayName(ed);
		inboundEvent.setId((ControllerHelper.getValidMonitorId(displayName,
				null, parentContext, inboundEvent))[0]);
		inboundEvent.setDisplayName(ControllerHelper
				.getValidMonitorDisplayName(displayName, null));
		inboundEvent.setDescription(ed.getDescription());
		// Attached before parts and paths are built, since part ids are checked against it and
		// paths start with its id.
		parentContext.getInboundEvent().add(inboundEvent);
		generateApplicationLink(ed, inboundEvent);
		ControllerHelper.setEventPointKey(inboundEvent, ed.getEventPointKey());

		Iterator iter = ed.getEventPart().iterator();
		while (iter.hasNext()) {
			EventPart part = (EventPart) iter.next();
			EventPartType partType = generateEventPartType(part, inboundEvent,
					parentContext);
			inboundEvent.getEventPart().add(partType);
			generateApplicationLink(part, partType);
		}

		// The correlation predicate prefers the self expression and falls back to the parent
		// expression; a parent expression is also set on its own as the parent correlation
		// predicate.
		CorrelationExpression exp = ControllerHelper
				.calculateInboundEventCorrelationPredicate(ed,
						keyCorrelationProp, inboundEvent, monitorExtension);
		if (exp.getSelfExpression() != null
				|| exp.getParentExpression() != null) {
			ExpressionSpecificationType expSpec = MmFactory.eINSTANCE
					.createExpressionSpecificationType();
			String expr = "";
			if (exp.getSelfExpression() != null) {
				expr = exp.getSelfExpression();
			} else {
				expr = exp.getParentExpression();
			}
			expSpec.setExpression(expr);
			inboundEvent.setCorrelationPredicate(expSpec);
		}

		if (exp.getParentExpression() != null) {
			ExpressionSpecificationType cp = MmFactory.eINSTANCE
					.createExpressionSpecificationType();
			cp.setExpression(exp.getParentExpression());
			inboundEvent.setParentCorrelationPredicate(cp);
		}
		if (exp.getEventPartitionPath() != null) {
			inboundEvent.setEventPartitionPath(exp.getEventPartitionPath());
		}
		ExpressionSpecificationType filter = MmFactory.eINSTANCE
				.createExpressionSpecificationType();
		filter
				.setExpression(ControllerHelper
						.calculateInboundEventFilterCondition(ed, inboundEvent));
		inboundEvent.setFilter(filter);
		// Start events create a new context when nothing matches, others raise an exception. One
		// match is delivered, several matches raise an exception. Callers may later demote a
		// nested start event.
		if (isStartEvent(ed)) {
			inboundEvent
					.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL);
		} else {
			inboundEvent
					.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL);
		}
		inboundEvent
				.setOneCorrelationMatch(EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL);
		inboundEvent
				.setMultipleCorrelationMatches(EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL);

		inboundEvent.setRootElement(ed.getRootElement());

		if (ed.getEventType() != null) {
			inboundEvent.setExtensionName(ed.getEventType());
		}

		// Sequence id paths go event-first (own path, else inherited) when the flag is set,
		// otherwise descriptor-first; the other two path kinds always use the descriptor-level
		// routine.
		if (fromEvent_InboundEvent) {
			setEventSequenceIDPathFromEvent(ed, parentSource, inboundEvent,
					eventSequenceIdPathFunctor);
		} else {
			setEventSequenceIDPath(ed, parentSource, inboundEvent,
					eventSequenceIdPathFunctor);
		}

		setEventSequenceIDPath(ed, parentSource, inboundEvent,
				creationTimePathFunctor);
		setEventSequenceIDPath(ed, parentSource, inboundEvent,
				globalInstanceIdPathFunctor);
		return inboundEvent;
	}

	/**
	 * Builds an event part with an id unique within its inbound event and the path minus one
	 * leading slash. The part type is re-prefixed to suit the generated document's namespace map.
	 */
	public static EventPartType generateEventPartType(EventPart p,
			InboundEventType parentInbounType, ContextType parentMetricContext) {
		EventPartType partType = MmFactory.eINSTANCE.createEventPartType();

		String displayName = ControllerHelper.getDisplayName(p);
		partType.setId((ControllerHelper.getValidMonitorId(displayName, null,
				parentInbounType, partType))[0]);
		partType.setDisplayName(ControllerHelper.getValidMonitorDisplayName(
				displayName, null));
		if (p.getPath() != null && p.getPath().startsWith("/")) {
			partType.setPath(p.getPath().substring(1));
		} else {
			partType.setPath(p.getPath());
		}

		if (p.getType() != null) {
			QName resultType = null;
			EMap prefixMap = null;

			// If the context is not yet inside a document root, no prefix map is found and the
			// descriptor's type is kept as given.
			EObject docRoot = parentMetricContext;
			while ((docRoot != null)
					&& (!(docRoot instanceof DocumentRoot))) {
				docRoot = docRoot.eContainer();
			}

			if (docRoot instanceof DocumentRoot) {
				DocumentRoot model = (DocumentRoot) docRoot;
				prefixMap = model.getXMLNSPrefixMap();
				// First choice is another prefix already bound to the type's namespace: type {ns}T
				// written "a:T", with "b" bound to ns, becomes "b:T".
				if (p.getType() != null) {
					String prefixForType = p.getType().getPrefix();
					String ns = p.getType().getNamespaceURI();
					for (Iterator it = prefixMap.entrySet().iterator(); it
							.hasNext();) {
						Map.Entry e = (Map.Entry) it.next();
						String prefix = (String) e.getKey();
						String qNs = (String) e.getValue();
						if (ns.equals(qNs) && (!prefixForType.equals(prefix))) {
							resultType = new QName(ns, p.getType()
									.getLocalPart(), prefix);
							break;
						}
					}
					// If the type's own prefix is bound to another namespace, numbered prefixes
					// are tried until one is free: with "a" and "a1" taken the result is "a2". The
					// new prefix is only set on the QName; the map is left unchanged.
					if (resultType == null) {
						for (Iterator it = prefixMap.entrySet().iterator(); it
								.hasNext();) {
							Map.Entry e = (Map.Entry) it.next();
							String prefix = (String) e.getKey();
							String qNs = (String) e.getValue();
							if (prefixForType.equals(prefix)
									&& (!ns.equals(qNs))) {
								int count = 1;
								boolean done = false;
								while (!done) {
									done = true;
									Iterator it2 = prefixMap.entrySet()
											.iterator();
									while (it2.hasNext()) {
										Map.Entry mapEntry = (Map.Entry) it2
												.next();
										String key = (String) mapEntry.getKey();
										if (key.equals(prefix)) {
											prefix = prefixForType + count;
											done = false;
										}
									}
									++count;
								}
								resultType = new QName(ns, p.getType()
										.getLocalPart(), prefix);
								break;
							}
						}
					}
				}
			}

			if (resultType == null) {
				resultType = p.getType();
			}

			partType.setType(resultType);
		}
		return partType;
	}

	/**
	 * Public entry for the creation time path of one inbound event, using the descriptor-level
	 * routine.
	 */
	public static void setEventCreationTimePath(EventDescriptor ed,
			EventSource parentSource, InboundEventType inboundEvent) {
		setEventSequenceIDPath(ed, parentSource, inboundEvent,
				creationTimePathFunctor);
	}

	/**
	 * Public entry for the global instance id path, using the same routine.
	 */
	public static void setGlobalInstanceIDPath(EventDescriptor ed,
			EventSource parentSource, InboundEventType inboundEvent) {
		setEventSequenceIDPath(ed, parentSource, inboundEvent,
				globalInstanceIdPathFunctor);
	}

	private static void setEventSequenceIDPath(EventDescriptor eventDescriptor,
			EventSource parentSource, InboundEventType inboundEvent,
			EventPathFunctor functor) {
		List paths = functor.getEventPath(eventDescriptor);
		if (paths == null)
			return;
		String result;
		if (paths.size() == 1) {
			EventSequenceIdPath path = (EventSequenceIdPath) paths.get(0);
			result = translateEventSequencePathForEvent(path.getPath(),
					eventDescriptor, functor);
			if (result == null || result.startsWith("*/")) {
				result = ControllerHelper.getShortRepresentation(inboundEvent,
						path.getPath());
			} else if ("".equals(result))
				return;
			functor.setEventPath(inboundEvent, inboundEvent.getId() + result);
		} else {
			if (paths.size() > 1) {
				boolean atLeastOnePathAdded = false;
				StringBuffer buffer = new StringBuffer("fn:concat(");
				for (Iterator pathIterator = paths.iterator(); pathIterator
						.hasNext();) {
					EventSequenceIdPath path = (EventSequenceIdPath) pathIterator
							.next();
					String path2 = translateEventSequencePathForEvent(path
							.getPath(), eventDescriptor, inboundEvent, functor);
					if ((path2 != null)
							&& (!path2.equals("*" + path.getPath()))) {
						if (atLeastOnePathAdded) {
							buffer.append(", ':', ");
						}
						if (!needsPadding(path.getPath())) {
							buffer.append(path2);
						} else {
							buffer
									.append(MessageFormat
											.format(
													"fn:substring(''00000000000000000000'', fn:string-length(xs:string({0}))), {0}",
													path2));

						}
						atLeastOnePathAdded = true;
					}
				}
				buffer.append(")");
				if (atLeastOnePathAdded)
					functor.setEventPath(inboundEvent, buffer.toString());
				return;
			}

			List ess = findApplicableEventSequencePath(parentSource, false,
					functor);
			if ((ess == null) || (ess.isEmpty())) {
				EObject current = eventDescriptor.eContainer();
				while (current != parentSource) {
					if (functor.getEventPath((EventSource) current).size() > 0) {
						EventSequenceIdPath idPath = (EventSequenceIdPath) functor
								.getEventPath((EventSource) current).get(0);
						functor
								.setEventPath(
										inboundEvent,
										inboundEvent.getId()
												+ ControllerHelper
														.getShortRepresentation(
																inboundEvent,
																idPath
																		.getPath()));
						break;
					}
					current = current.eContainer();
				}
			}

		}
	}

	/**
	 * Event-first path. With no own path, inherited paths from the outermost MC ancestor are used;
	 * if there are none, the walk up to the parent source is tried. Translations already include
	 * the inbound event id; a null translation is replaced by the short form.
	 */
	private static void setEventSequenceIDPathFromEvent(
			EventDescriptor eventDescriptor, EventSource parentSource,
			InboundEventType inboundEvent, EventPathFunctor functor) {
		List paths = functor.getEventPath(eventDescriptor);
		if (paths == null)
			return;
		String result;
		if (paths.isEmpty()) {
			List ess = findApplicableEventSequencePath(parentSource, false,
					functor);
			if ((ess == null) || (ess.isEmpty())) {
				EObject current = eventDescriptor.eContainer();
				while (current != parentSource) {
					if (functor.getEventPath((EventSource) current).size() > 0) {
						EventSequenceIdPath idPath = (EventSequenceIdPath) functor
								.getEventPath((EventSource) current).get(0);
						functor
								.setEventPath(
										inboundEvent,
										inboundEvent.getId()
												+ ControllerHelper
														.getShortRepresentation(
																inboundEvent,
																idPath
																		.getPath()));
						return;
					}
					current = current.eContainer();
				}
			} else {
				paths = ess;
			}
		}
		if (paths.size() == 1) {
			EventSequenceIdPath path = (EventSequenceIdPath) paths.get(0);
			result = translateEventSequencePathForEvent(path.getPath(),
					eventDescriptor, inboundEvent, functor);
			if (result == null) {
				result = ControllerHelper.getShortRepresentation(inboundEvent,
						path.getPath());
			} else if ("".equals(result))
				return;

			functor.setEventPath(inboundEvent, result);
		} else {
			if (paths.size() > 1) {
				boolean atLeastOnePathAdded = false;
				StringBuffer buffer = new StringBuffer("fn:concat(");
				for (Iterator pathIterator = paths.iterator(); pathIterator
						.hasNext();) {
					EventSequenceIdPath path = (EventSequenceIdPath) pathIterator
							.next();
					String path2 = translateEventSequencePathForEvent(path
							.getPath(), eventDescriptor, inboundEvent, functor);
					if ((path2 != null)
							&& (!path2.equals("*" + path.getPath()))) {
						if (atLeastOnePathAdded) {
							buffer.append(", ':', ");
						}
						if (!needsPadding(path.getPath())) {
							buffer.append(path2);
						} else {
							buffer
									.append(MessageFormat
											.format(
													"fn:substring(''00000000000000000000'', fn:string-length(xs:string({0}))), {0}",
													path2));

						}
						atLeastOnePathAdded = true;
					}
				}
				buffer.append(")");
				if (atLeastOnePathAdded)
					functor.setEventPath(inboundEvent, buffer.toString());
			}
			return;
		}
	}

	/**
	 * Returns the sequence id path instead of setting it, and treats newParentSource as the
	 * containing MC source rather than searching for one; returns "" when no path applies or none
	 * translates.
	 */
	public static String getNewEventSequenceIDPathFromEvent(
			EventDescriptor eventDescriptor, EventSource paramSource,
			EventSource newParentSource, InboundEventType inboundEvent) {
		EventPathFunctor functor = eventSequenceIdPathFunctor;
		
		String result = "";
		List paths = functor.getEventPath(eventDescriptor);
		if (paths == null)
			return result;
		if (paths.isEmpty()) {
			List ess = findApplicableEventSequencePath(paramSource,
					newParentSource, false, functor);
			if ((ess == null) || (ess.isEmpty())) {
				EObject current = eventDescriptor.eContainer();
				while (current != paramSource) {
					if (functor.getEventPath((EventSource) current).size() > 0) {
						EventSequenceIdPath idPath = (EventSequenceIdPath) functor
								.getEventPath((EventSource) current).get(0);
						return inboundEvent.getId()
								+ ControllerHelper.getShortRepresentation(
										inboundEvent, idPath.getPath());
					}
					current = current.eContainer();
				}
			} else {
				paths = ess;
			}
		}
		if (paths.size() == 1) {
			EventSequenceIdPath path = (EventSequenceIdPath) paths.get(0);
			result = translateEventSequencePathForEvent(path.getPath(),
					eventDescriptor, inboundEvent, functor);

			if (result == null) {
				result = ControllerHelper.getShortRepresentation(inboundEvent,
						path.getPath());
			} else if ("".equals(result))
				return result;

		} else {
			if (paths.size() > 1) {
				boolean atLeastOnePathAdded = false;
				StringBuffer buffer = new StringBuffer("fn:concat(");
				for (Iterator pathIterator = paths.iterator(); pathIterator
						.hasNext();) {
					EventSequenceIdPath path = (EventSequenceIdPath) pathIterator
							.next();
					String path2 = translateEventSequencePathForEvent(path
							.getPath(), eventDescriptor, inboundEvent, functor);
					if ((path2 != null)
							&& (!path2.equals("*" + path.getPath()))) {
						if (atLeastOnePathAdded) {
							buffer.append(", ':', ");
						}
						if (!needsPadding(path.getPath())) {
							buffer.append(path2);
						} else {
							buffer
									.append(MessageFormat
											.format(
													"fn:substring(''00000000000000000000'', fn:string-length(xs:string({0}))), {0}",
													path2));

						}
						atLeastOnePathAdded = true;
					}
				}
				buffer.append(")");
				if (atLeastOnePathAdded) {
					result = buffer.toString();
				}
			}
			return result;
		}
		return result;
	}

	/**
	 * Context-driven path for one inbound event. Paths come only from the outermost MC source when
	 * it is the given source, and are translated with the event's descriptor and id.
	 */
	private static void setEventSequenceIDPathFromEvtSrc(
			EventDescriptor eventDescriptor, EventSource source,
			InboundEventType inboundEvent, EventPathFunctor functor) {
		List paths = findApplicableEventSequencePath(source, true, functor);
		if (paths == null)
			return;
		String result;
		if (paths.size() == 1) {
			EventSequenceIdPath path = (EventSequenceIdPath) paths.get(0);
			result = translateEventSequencePathForEvent(path.getPath(),
					eventDescriptor, inboundEvent, functor);

			if (result == null) {
				result = ControllerHelper.getShortRepresentation(inboundEvent,
						path.getPath());
			} else if ("".equals(result))
				return;

			functor.setEventPath(inboundEvent, result);
		} else {
			if (paths.size() > 1) {
				boolean atLeastOnePathAdded = false;
				StringBuffer buffer = new StringBuffer("fn:concat(");
				for (Iterator pathIterator = paths.iterator(); pathIterator
						.hasNext();) {
					EventSequenceIdPath path = (EventSequenceIdPath) pathIterator
							.next();
					String path2 = translateEventSequencePathForEvent(path
							.getPath(), eventDescriptor, inboundEvent, functor);
					if ((path2 != null)
							&& (!path2.equals("*" + path.getPath()))) {
						if (atLeastOnePathAdded) {
							buffer.append(", ':', ");
						}
						if (!needsPadding(path.getPath())) {
							buffer.append(path2);
						} else {
							buffer
									.append(MessageFormat
											.format(
													"fn:substring(''00000000000000000000'', fn:string-length(xs:string({0}))), {0}",
													path2));

						}
						atLeastOnePathAdded = true;
					}
				}
				buffer.append(")");
				if (atLeastOnePathAdded)
					functor.setEventPath(inboundEvent, buffer.toString());
				return;
			}

			List ess = findApplicableEventSequencePath(source, false, functor);
			if ((ess == null) || (ess.isEmpty())) {
				EObject current = eventDescriptor.eContainer();
				while (current != source) {
					if (functor.getEventPath((EventSource) current).size() > 0) {
						EventSequenceIdPath idPath = (EventSequenceIdPath) functor
								.getEventPath((EventSource) current).get(0);
						functor
								.setEventPath(
										inboundEvent,
										inboundEvent.getId()
												+ ControllerHelper
														.getShortRepresentation(
																inboundEvent,
																idPath
																		.getPath()));
						return;
					}
					current = current.eContainer();
				}
			}
			return;
		}
	}

	/**
	 * Creates a key metric for one correlation property with an id unique in the context, copying
	 * the property's type and part-of-key flag, and links it back to the property.
	 */
	private static MetricType generateKey(CorrelationProperty property,
			MonitoringContextType mc) {
		MetricType metric = MmFactory.eINSTANCE.createMetricType();
		String displayName = ControllerHelper.getDisplayName(property);
		metric.setId((ControllerHelper.getValidMonitorId(displayName, null, mc,
				metric))[0]);
		metric
				.setDisplayName(ControllerHelper.getValidMonitorDisplayName(
						displayName, null));
		metric.setType(property.getType());
		metric.setIsPartOfKey(property.isPartOfKey());
		generateApplicationLink(property, metric);
		return metric;
	}

	/**
	 * Adds one map per start event for which ControllerHelper yields a non-null key expression, so
	 * the metric takes its value from whichever start event created the context.
	 */
	private static void generateKeyDetails(MetricType metric,
			CorrelationProperty property, Map<EventDescriptor, InboundEventType> eventDescriptorMap) {
		for (Iterator i = eventDescriptorMap.keySet().iterator(); i.hasNext();) {
			EventDescriptor ed = (EventDescriptor) i.next();
			String expr = ControllerHelper.calculateKeyValueMapExpression(ed,
					property, eventDescriptorMap.get(ed));
			if (expr != null) {
				ExpressionSpecificationType exprSpec = MmFactory.eINSTANCE
						.createExpressionSpecificationType();
				exprSpec.setExpression(expr);
				ValueSpecificationType vSpec = MmFactory.eINSTANCE
						.createValueSpecificationType();
				vSpec.setSingleValue(exprSpec);
				MapType map = MmFactory.eINSTANCE.createMapType();
				map.setOutputValue(vSpec);
				metric.getMap().add(map);
			}
		}
	}

	/**
	 * Reuses the cube already bound to this context, otherwise creates one named after the source
	 * plus " " and CUBE; at most one cube per context is created here.
	 */
	private static void generateCube(EventSource source,
			MonitoringContextType mc) {
		CubeType cube = null;
		for (Iterator i = monitor.getDimensionalModel().getCube().iterator(); i
				.hasNext();) {
			CubeType c = (CubeType) i.next();
			if (c.getMonitoringContextObject() == mc) {
				cube = c;
				break;
			}
		}

		if (cube == null) {
			cube = MmFactory.eINSTANCE.createCubeType();
			cube.setId((ControllerHelper.getValidMonitorId(ControllerHelper
					.getDisplayName(source), new StringBuilder(" ").append(CUBE)
					.toString(), monitor.getDimensionalModel(), cube))[0]);
			cube.setDisplayName(ControllerHelper.getValidMonitorDisplayName(
					ControllerHelper.getDisplayName(source), new StringBuilder(
							" ").append(CUBE).toString()));
			cube.setMonitoringContextObject(mc);
			dimensionalModel.getCube().add(cube);
		}
	}

	/**
	 * Application links are the only record of which descriptor element produced which monitor
	 * element; annex generation and key-property lookups search them to find earlier results.
	 */
	private static void generateApplicationLink(NamedElement madElement,
			NamedElementType monitorElement) {
		ApplicationLink appLink = ExtFactory.eINSTANCE.createApplicationLink();
		appLink.setMadElement(ControllerHelper.getQualifiedName(madElement,
				monitorExtension));
		appLink.setMonitorElement(monitorElement);
		monitorExtension.getApplicationLink().add(appLink);
	}

	/**
	 * Records an event group in the extension, tied to its descriptor source and parent context; a
	 * null list leaves it without inbound events.
	 */
	private static void generateEventGroup(EventSource source,
			List<InboundEventType> inboundEvents,
			MonitoringContextType parentContext) {
		EventGroup eventGroup = ExtFactory.eINSTANCE.createEventGroup();
		eventGroup.setDisplayName(ControllerHelper
				.getValidMonitorDisplayName(ControllerHelper
						.getDisplayName(source), null));
		eventGroup.setMadElement(ControllerHelper.getQualifiedName(source,
				monitorExtension));
		monitorExtension.getEventGroup().add(eventGroup);
		if (inboundEvents != null) {
			eventGroup.getInboundEvents().addAll(inboundEvents);
		}
		eventGroup.setParentContext(parentContext);
	}

	/**
	 * Same as the full overload with the dummy metric switched off.
	 */
	public static void generateMonitorModelAnnex(EventSource source,
			Map<String, String> inputs,
			Map<EventSource, List<IPatternDescriptor>> patterns,
			boolean createVisualModel, MonitoringContextType mc,
			MonitorExtension monitorExtension, IProgressMonitor monitor) {
		generateMonitorModelAnnex(source, inputs, patterns, createVisualModel,
				false, mc, monitorExtension, monitor);

	}

	/**
	 * Extends an existing context for one source. The application, monitor and sub-models are
	 * taken from the root containers of the source and the context; schema imports are not
	 * touched. Progress reports only the final 90 units.
	 */
	public static void generateMonitorModelAnnex(EventSource source,
			Map<String, String> inputs,
			Map<EventSource, List<IPatternDescriptor>> patterns,
			boolean createVisualModel,
			boolean internalGenerateDummyMetricForTesting,
			MonitoringContextType mc, MonitorExtension monitorExtension,
			IProgressMonitor monitor) {

		try {
			monitor
					.beginTask("", 100); //$NON-NLS-1$
			application = ((com.ibm.wbimonitor.xml.mad.DocumentRoot) EcoreUtil
					.getRootContainer(source)).getApplication();
			ModelGenerationController.monitor = ((DocumentRoot) EcoreUtil
					.getRootContainer(mc)).getMonitor();
			monitorDetailsModel = ModelGenerationController.monitor
					.getMonitorDetailsModel();
			dimensionalModel = ModelGenerationController.monitor
					.getDimensionalModel();
			ModelGenerationController.monitorExtension = monitorExtension;
			ModelGenerationController.inputs = inputs;
			ModelGenerationController.patterns = patterns;
			Set targets = new HashSet();
			targets.add(ModelGenerationController.monitor);
			targets.add(ModelGenerationController.monitorExtension);

			// Annex generation always uses the event-first sequence path routine.
			generateMonitoringContextAnnex(source, mc, createVisualModel, true);
			
			//add a dummy metric
			if(internalGenerateDummyMetricForTesting){
				DummyMetricUtils.generateDummyMetric(ModelGenerationController.monitor);
			}

			monitor.worked(90);
		} finally {
			application = null;
			monitorDetailsModel = null;
			ModelGenerationController.monitor = null;
			dimensionalModel = null;
			ModelGenerationController.monitorExtension = null;

			ModelGenerationController.inputs = null;
			ModelGenerationController.patterns = null;
			monitor.done();
		}
	}

	/**
	 * Fills the existing context, applies its patterns, then for each nested MC source reuses the
	 * linked context already inside this one, or creates a new one when none is linked.
	 */
	private static void generateMonitoringContextAnnex(EventSource source,
			MonitoringContextType mc, boolean createVisualModel,
			boolean fromEvent_ContainedLevelEvent) {

		generateMonitoringContextDetailsAnnex(source, mc, createVisualModel,
				fromEvent_ContainedLevelEvent);

		if (patterns.containsKey(source)) {
			List sourcePatterns = (List) patterns.get(source);

			PatternGenerationController.applyPatterns(source, sourcePatterns,
					createVisualModel, mc, monitorExtension,
					new NullProgressMonitor());

		}

		List children = getMonitoringContextEventSources(source);

		for (int i = 0; i < children.size(); i++) {
			EventSource child = (EventSource) children.get(i);
			MonitoringContextType child_mc = null;
			QName qName = ControllerHelper.getQualifiedName(child,
					monitorExtension);
			for (Iterator k = monitorExtension.getApplicationLink().iterator(); k
					.hasNext();) {
				ApplicationLink link = (ApplicationLink) k.next();
				if (!link.getMadElement().equals(qName)) {
					continue;
				}
				MonitoringContextType c = (MonitoringContextType) link
						.getMonitorElement();
				// Only a linked context directly inside this context counts, so links for the same
				// source elsewhere in the tree are ignored.
				if (c.eContainer() == mc) {
					child_mc = c;
					break;
				}
			}
			if (child_mc == null) {
				generateMonitoringContext(child, mc, createVisualModel,
						fromEvent_ContainedLevelEvent);
			} else {
				generateMonitoringContextAnnex(child, child_mc,
						createVisualModel, fromEvent_ContainedLevelEvent);
			}
		}
	}

	/**
	 * Annex version of the detail step. It skips descriptors already linked to an element inside
	 * this context, and takes the parent source from the first link that points at the context.
	 * Termination reuses existing terminating triggers, and no 30-day fallback is added. If no
	 * linked source resolves, it logs and returns.
	 */
	private static void generateMonitoringContextDetailsAnnex(
			EventSource source, MonitoringContextType mc,
			boolean createVisualModel, boolean fromEvent_ContainedLevelEvent) {
		List eventDescriptors = new ArrayList();
		List eventGroupSources = new ArrayList();
		List patternSources = new ArrayList();
		getEventsAndEventGroups(source, eventDescriptors, eventGroupSources,
				patternSources);
		// The source itself is treated as a group when its own mode is EG.
		if (Constants.MMGENERATION_EG.equals(inputs.get(source.getName()))) {
			eventGroupSources.add(source);
		}
		EventSource parentSource = null;
		for (Iterator k = monitorExtension.getApplicationLink().iterator(); k
				.hasNext();) {
			ApplicationLink link = (ApplicationLink) k.next();
			if (link.getMonitorElement() != mc) {
				continue;
			}
			QName qName = link.getMadElement();
			EventSource parent = (EventSource) ControllerHelper.findMADObject(
					source.eResource(), qName, MadPackage.eINSTANCE
							.getEventSource());
			if (parent != null) {
				parentSource = parent;
			}
			// Stops at the first link to the context, whether or not its element resolves.
			break;
		}

		if (parentSource == null) {
			Logger.log(
							4,
							"generateMonitoringContextDetailsAnnex: cannot find parent MC event source for the given event source: "
							+ ControllerHelper.getDisplayName(source)
							);
			return;
		}

		Map eventDescriptorMapButEndEvents = new HashMap();
		Map eventDescriptorUnmapButEndEvents = new HashMap();
		Map eventsInEventGroups = new HashMap();
		Map keyCorrelationProp = getKeyCorrelationProperties(parentSource, mc);

		for (int i = 0; i < eventDescriptors.size(); i++) {
			EventDescriptor ed = (EventDescriptor) eventDescriptors.get(i);
			boolean foundEvent = false;
			QName qName = ControllerHelper.getQualifiedName(ed,
					monitorExtension);

			// An event counts as already generated when any link with its qualified name points at
			// an element whose container is this context.
			if (qName != null) {
				for (Iterator k = monitorExtension.getApplicationLink()
						.iterator(); k.hasNext();) {
					ApplicationLink link = (ApplicationLink) k.next();
					if (!qName.equals(link.getMadElement())) {
						continue;
					}
					if (link.getMonitorElement().eContainer() == mc) {
						foundEvent = true;
						break;
					}
				}
			}

			if (foundEvent) {
				continue;
			}

			InboundEventType inboundEvent = generateInboundEvent(ed,
					parentSource, mc, keyCorrelationProp,
					fromEvent_ContainedLevelEvent);

			// Same demotion rule as in the non-annex detail step, with one extra check: a nested
			// start event is also demoted if any other inbound event in the context already
			// creates new contexts.
			if (isStartEvent(ed)) {

				if (ed.eContainer() != parentSource) {
					boolean containtOtherStartEvents = false;
					EventSource eventSource = (EventSource) ed.eContainer();
					while (eventSource != null
							&& !eventSource.equals(parentSource)) {
						eventSource = (EventSource) eventSource.eContainer();

						for (Iterator k = eventDescriptorMapButEndEvents
								.keySet().iterator(); k.hasNext();) {
							EventDescriptor innerEd = (EventDescriptor) k
									.next();
							EventSource containingSource = (EventSource) innerEd
									.eContainer();
							if (eventSource.equals(containingSource)) {
								inboundEvent
										.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL);
								containtOtherStartEvents = true;
								break;
							}
						}
						if (containtOtherStartEvents) {
							break;
						}
						for (Iterator k = ((MonitoringContextType) inboundEvent
								.eContainer())
								.getInboundEvent().iterator(); k.hasNext();) {
							InboundEventType ibe = (InboundEventType) k.next();
							if (ibe == inboundEvent) {
								continue;
							}
							if (ibe.getNoCorrelationMatches() == EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL) {
								inboundEvent
										.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL);
								containtOtherStartEvents = true;
								break;
							}
						}
						if (containtOtherStartEvents) {
							break;
						}
					}
					if (!containtOtherStartEvents) {
						eventDescriptorMapButEndEvents.put(ed, inboundEvent);
					}
				} else {
					eventDescriptorMapButEndEvents.put(ed, inboundEvent);
				}

			}
			if (ed.isIsEndEvent() && ed.eContainer() == parentSource) {
				eventDescriptorUnmapButEndEvents.put(ed, inboundEvent);
			}

			EventSource parent = (EventSource) ed.eContainer();
			String mode = inputs.get(parent.getName());
			while (Constants.MMGENERATION_NONE.equals(mode)) {
				parent = (EventSource) parent.eContainer();
				mode = inputs.get(parent.getName());
			}
			// Events are added to an existing group for the same descriptor source and context,
			// otherwise collected for a new group created below.
			if (eventGroupSources.contains(parent)) {
				EventGroup eventGroup = null;
				QName qNameEventSource = ControllerHelper.getQualifiedName(
						parent, monitorExtension);
				for (Iterator k = monitorExtension.getEventGroup().iterator(); k
						.hasNext();) {
					EventGroup next = (EventGroup) k.next();
					if (next.getMadElement() != null
							&& next.getMadElement().equals(qNameEventSource)
							&& next.getParentContext() == mc) {
						eventGroup = next;
						break;
					}

				}

				if (eventGroup != null) {
					eventGroup.getInboundEvents().add(inboundEvent);
				} else {

					if (!eventsInEventGroups.containsKey(parent))
						eventsInEventGroups.put(parent, new ArrayList());
					((List) eventsInEventGroups.get(parent))
							.add(inboundEvent);
				}
			}

		}

		// Existing terminating triggers are collected first. Ad hoc tasks get the one-hour setup
		// only when none exist; other types get a new trigger when none exist, or their end-event
		// references are added to every existing one.
		if (eventDescriptorUnmapButEndEvents.size() > 0) {
			List mcTerminationTriggers = new ArrayList();
			for (Iterator k = mc.getTrigger().iterator(); k.hasNext();) {
				TriggerType trigger = (TriggerType) k.next();
				if (trigger.isTerminateContext()) {
					mcTerminationTriggers.add(trigger);
				}
			}
			// The type test uses the given source, while trigger names and the exclusion check use
			// the linked parent source.
			String localName = source.getType().getLocalPart();
			if ("HumanTask.Task.Adhoc".equals(localName)) {
				if (mcTerminationTriggers.size() == 0) {

					MetricType mcTerminatePreviousMetric = MmFactory.eINSTANCE
							.createMetricType();
					mc.getMetric().add(mcTerminatePreviousMetric);
					mcTerminatePreviousMetric.setId(source.getName() + "."
							+ "TIME_DELETED");
					mcTerminatePreviousMetric.setDisplayName(source.getName() + " " 
							+ Messages
							.getString("METRIC.TIME_DELETED"));
					mcTerminatePreviousMetric.setType(new QName(
							"http://www.w3.org/2001/XMLSchema", "dateTime",
							DummyMetricUtils.getNamespacePrefix(monitor,
									"http://www.w3.org/2001/XMLSchema"))); //$NON-NLS-1$ //$NON-NLS-2$
					for (Object child : source.getEventDescriptor()) {
						if (child instanceof EventDescriptor) {
							EventDescriptor descriptor = (EventDescriptor) child;
							if (descriptor.isIsEndEvent()
									&& descriptor.getName().endsWith("DELETED")) {
								{
									InboundEventType ibe = (InboundEventType) eventDescriptorUnmapButEndEvents
											.get(descriptor);
									String creationTimeExpression = getExpressionForCreationTime(ibe);
									ControllerHelper.addMetricExpression(
											mcTerminatePreviousMetric,
											creationTimeExpression, false);
									break;
								}
							}
						}
					}
					TriggerType mcTerminationTrigger = MmFactory.eINSTANCE
							.createTriggerType();
					mcTerminationTrigger
							.setId((ControllerHelper
									.getValidMonitorId(
											ControllerHelper
													.getDisplayName(parentSource),
											new StringBuilder(" ").append(
													TERMINATION_TRIGGER)
													.toString(), mc,
											mcTerminationTrigger))[0]);
					mcTerminationTrigger
							.setDisplayName(ControllerHelper
									.getValidMonitorDisplayName(
											ControllerHelper
													.getDisplayName(parentSource),
											new StringBuilder(" ").append(
													TERMINATION_TRIGGER)
													.toString()));
					mcTerminationTrigger.setTerminateContext(true);
					mc.getTrigger().add(mcTerminationTrigger);
					TimeIntervalsType timeIntervalsType = MmFactory.eINSTANCE
							.createTimeIntervalsType();
					timeIntervalsType.setDays(new BigInteger("0"));
					timeIntervalsType.setHours(new BigInteger("1"));
					timeIntervalsType.setMinutes(new BigInteger("0"));
					mcTerminationTrigger.getEvaluationTime().add(
							timeIntervalsType);

					ExpressionSpecificationType gatingCondition = MmFactory.eINSTANCE
							.createExpressionSpecificationType();
					gatingCondition
							.setExpression("fn:current-dateTime() - ( if ( fn:exists( "
									+ mcTerminatePreviousMetric.getId()
									+ " ) ) then "
									+ mcTerminatePreviousMetric.getId()
									+ " else fn:current-dateTime() ) > xs:dayTimeDuration(\"PT1H\")");
					mcTerminationTrigger.setGatingCondition(gatingCondition);

				}
			} else {
				if (mcTerminationTriggers.size() == 0) {

					TriggerType mcTerminationTrigger = MmFactory.eINSTANCE
							.createTriggerType();
					mcTerminationTrigger
							.setId((ControllerHelper
									.getValidMonitorId(
											ControllerHelper
													.getDisplayName(parentSource),
											new StringBuilder(" ").append(
													TERMINATION_TRIGGER)
													.toString(), mc,
											mcTerminationTrigger))[0]);
					mcTerminationTrigger
							.setDisplayName(ControllerHelper
									.getValidMonitorDisplayName(
											ControllerHelper
													.getDisplayName(parentSource),
											new StringBuilder(" ").append(
													TERMINATION_TRIGGER)
													.toString()));
					mcTerminationTrigger.setTerminateContext(true);
					mc.getTrigger().add(mcTerminationTrigger);
					for (Iterator k = eventDescriptorUnmapButEndEvents.keySet()
							.iterator(); k.hasNext();) {
						EventDescriptor ed = (EventDescriptor) k.next();
						if (isEndEventForTermination(parentSource, localName, ed)) {
							ReferenceType reference = MmFactory.eINSTANCE
									.createReferenceType();
							mcTerminationTrigger.getOnEvent().add(reference);
							reference
									.setRefObject((NamedElementType) eventDescriptorUnmapButEndEvents.get(ed));
						}
					}
				} else {
					for (Iterator k = mcTerminationTriggers.iterator(); k
							.hasNext();) {
						TriggerType mcTerminationTrigger = (TriggerType) k
								.next();
						for (Iterator m = eventDescriptorUnmapButEndEvents
								.keySet().iterator(); m.hasNext();) {
							EventDescriptor ed = (EventDescriptor) m.next();
							if (isEndEventForTermination(parentSource, localName, ed)) {
								ReferenceType reference = MmFactory.eINSTANCE
										.createReferenceType();
								mcTerminationTrigger.getOnEvent().add(reference);
								reference
										.setRefObject((NamedElementType) eventDescriptorUnmapButEndEvents.get(ed));
							}
						}
					}
				}
			}
		}

		// For each recorded start event and each property of the parent source, the map goes to
		// the metric linked to that property inside this context. It is skipped when no such
		// metric exists or the expression is blank.
		Iterator it = eventDescriptorMapButEndEvents.keySet().iterator();
		while (it.hasNext()) {
			EventDescriptor ed = (EventDescriptor) it.next();
			Iterator props = parentSource.getCorrelationPropertySet()
					.iterator();
			while (props.hasNext()) {
				CorrelationPropertySet cpSet = (CorrelationPropertySet) props
						.next();
				for (Iterator propsIterator = (cpSet.getProperty()).iterator(); propsIterator
						.hasNext();) {
					CorrelationProperty proeprty = (CorrelationProperty) propsIterator
							.next();
					String expr = ControllerHelper.calculateKeyValueMapExpression(ed,
							proeprty, (InboundEventType)eventDescriptorMapButEndEvents.get(ed));
					if (expr != null && expr.trim().length() > 0) {
						ExpressionSpecificationType exprSpec = MmFactory.eINSTANCE
								.createExpressionSpecificationType();
						exprSpec.setExpression(expr);
						ValueSpecificationType vSpec = MmFactory.eINSTANCE
								.createValueSpecificationType();
						vSpec.setSingleValue(exprSpec);
						MapType map = MmFactory.eINSTANCE.createMapType();
						map.setOutputValue(vSpec);

						QName qName = ControllerHelper.getQualifiedName(
								proeprty, monitorExtension);
						for (Iterator k = monitorExtension
								.getApplicationLink().iterator(); k.hasNext();) {
							ApplicationLink link = (ApplicationLink) k.next();
							if (link.getMadElement().equals(qName)
									&& link
											.getMonitorElement()
											.eContainer() == mc) {
								MetricType metricType = (MetricType) link
										.getMonitorElement();
								metricType.getMap().add(map);
								break;
							}
						}
					}

				}
			}
		}

		// A group is created only when none exists for the same descriptor source and context, so
		// repeated annex runs do not duplicate groups.
		for (Iterator i = eventGroupSources.iterator(); i.hasNext();) {
			EventSource eventGroup = (EventSource) i.next();
			QName qNameEventSource = ControllerHelper.getQualifiedName(
					eventGroup, monitorExtension);
			boolean found = false;
			for (Iterator k = monitorExtension.getEventGroup().iterator(); k
					.hasNext();) {
				EventGroup next = (EventGroup) k.next();
				if (next.getMadElement() != null
						&& next.getMadElement().equals(qNameEventSource)
						&& next.getParentContext() == mc) {
					found = true;
					break;
				}
			}
			if (!found) {
				generateEventGroup(eventGroup,
						(List) eventsInEventGroups.get(eventGroup), mc);
			}
		}
		for (Iterator i = patternSources.iterator(); i.hasNext();) {
			EventSource eventPattern = (EventSource) i.next();
			List sourcePatterns = (List) patterns.get(eventPattern);

			PatternGenerationController.applyPatterns(eventPattern, sourcePatterns,
					createVisualModel, mc, monitorExtension,
					new NullProgressMonitor());

		}
	}

	/**
	 * Same as the full overload with the dummy metric switched off.
	 */
	public static void generateMonitorModelAnnex(Application application,
			Map<String, String> inputs,
			Map<EventSource, List<IPatternDescriptor>> patterns,
			boolean createVisualModel, MonitorDetailsModelType monDet,
			MonitorExtension monitorExtension, IProgressMonitor monitor) {
		generateMonitorModelAnnex(application, inputs, patterns,
				createVisualModel, false, monDet, monitorExtension, monitor);
	}

	/**
	 * Extends an existing details model with a whole application. It merges schema imports without
	 * duplicates, makes sure the common base event import exists, and adds a descriptor reference
	 * for the application's namespace when missing. It then generates a new context for each
	 * top-level MC source.
	 */
	public static void generateMonitorModelAnnex(Application application,
			Map<String, String> inputs,
			Map<EventSource, List<IPatternDescriptor>> patterns,
			boolean createVisualModel,
			boolean internalGenerateDummyMetricForTesting,
			MonitorDetailsModelType monDet, MonitorExtension monitorExtension,
			IProgressMonitor monitor) {
		try {
			monitor
					.beginTask("", 100); //$NON-NLS-1$
			ModelGenerationController.application = application;

			monitorDetailsModel = monDet;
			// The monitor is the details model's container, so the details model must already sit
			// inside a monitor.
			ModelGenerationController.monitor = (MonitorType) monitorDetailsModel
					.eContainer();
			dimensionalModel = ModelGenerationController.monitor
					.getDimensionalModel();

			ModelGenerationController.monitorExtension = monitorExtension;

			ModelGenerationController.inputs = inputs;
			ModelGenerationController.patterns = patterns;

			boolean isProcessOrHumanTaskApp = isProcessApp(application);

			Set targets = new HashSet();
			targets.add(ModelGenerationController.monitor);
			targets.add(ModelGenerationController.monitorExtension);

			List list = ModelGenerationController.application.getSchemaImport();
			if (list.size() > 0) {
				EventModelType eventModel = ModelGenerationController.monitor
						.getEventModel();
				// An event model missing from the monitor is created with the fixed id and the
				// common base event import.
				if (eventModel == null) {
					eventModel = MmFactory.eINSTANCE.createEventModelType();
					eventModel.setId("EM");
					ModelGenerationController.monitor
							.setEventModel(eventModel);
					ImportType cbeImport = MmFactory.eINSTANCE
							.createImportType();
					cbeImport.setNamespace("http://www.ibm.com/AC/commonbaseevent1_0_1");
					eventModel.getImport().add(cbeImport);
				}

				URI outputResourceURI = ModelGenerationController.monitor
						.eResource().getURI();
				IFile outputFile = (outputResourceURI != null && !outputResourceURI
						.isFile()) ? URIAdapterUtil
						.toIFile(outputResourceURI) : null;
				IProject project = (outputFile == null) ? null : outputFile
						.getProject();
				for (Iterator i = list.iterator(); i.hasNext();) {
					SchemaImport decl = (SchemaImport) i.next();

					if (decl.getLocation() == null
							&& decl.getNamespace() == null)
						continue;

					String nsPrefix, location;
					nsPrefix = decl.getNamespace();
					location = ControllerHelper.convertLocation(decl
							.getLocation());
					// An import is skipped when one with the same namespace and converted location
					// already exists; null and missing values compare as equal.
					if (getSchemaImport(nsPrefix, location, eventModel) != null) {
						continue;
					}

					ImportType imp = MmFactory.eINSTANCE.createImportType();

					if (location != null) {
						imp.setLocation(location);

						if (project != null)
							ControllerHelper.associateProject(project,
									location, isProcessOrHumanTaskApp);
					}
					if (decl.getNamespace() != null) {
						imp.setNamespace(decl.getNamespace());
					}
					eventModel.getImport().add(imp);
				}
				// The common base event import counts as present only when an import has that
				// namespace and no location.
				if (getSchemaImport("http://www.ibm.com/AC/commonbaseevent1_0_1", null, eventModel) == null) {
					ImportType cbeImport = MmFactory.eINSTANCE
							.createImportType();
					cbeImport.setNamespace("http://www.ibm.com/AC/commonbaseevent1_0_1");
					eventModel.getImport().add(cbeImport);
				}
			}

			String namespace = ModelGenerationController.application
					.getTargetNamespace();
			List refList = monitorExtension.getMadRef();
			MonitorApplicationDescriptor descriptor = null;
			for (Iterator i = refList.iterator(); i.hasNext();) {
				MonitorApplicationDescriptor ref = (MonitorApplicationDescriptor) i
						.next();
				String ns = ref.getNamespace();
				if (ns.equals(namespace)) {
					descriptor = ref;
					break;
				}
			}
			if (descriptor == null) {
				// A new reference gets the prefix "mad" followed by the current time in
				// milliseconds. The prefix is bound in the extension root as well as stored in the
				// reference.
				String prefix = "mad"
						+ System.currentTimeMillis();
				((com.ibm.wbimonitor.xml.model.ext.DocumentRoot) monitorExtension
						.eContainer()).getXMLNSPrefixMap().put(prefix,
						namespace);
				MonitorApplicationDescriptor madRef = ExtFactory.eINSTANCE
						.createMonitorApplicationDescriptor();
				madRef.setNamespace(namespace);
				madRef.setPrefix(prefix);
				monitorExtension.getMadRef().add(madRef);
			}

			monitor.worked(10);
			if (monitor.isCanceled())
				throw new OperationCanceledException();

			List mcEventSources = getMonitoringContextEventSources(ModelGenerationController.application);
			for (int i = 0; i < mcEventSources.size(); i++) {
				EventSource source = (EventSource) mcEventSources.get(i);
				generateMonitoringContext(source,
						ModelGenerationController.monitorDetailsModel,
						createVisualModel);
			}
			
			//add a dummy metric
			if(internalGenerateDummyMetricForTesting){
				DummyMetricUtils.generateDummyMetric(ModelGenerationController.monitor);
			}

			monitor.worked(90);
		} finally {
			ModelGenerationController.application = null;
			monitorDetailsModel = null;
			ModelGenerationController.monitor = null;
			dimensionalModel = null;
			ModelGenerationController.monitorExtension = null;
			ModelGenerationController.inputs = null;
			ModelGenerationController.patterns = null;
			monitor.done();
		}

	}

	/**
	 * Finds an import whose namespace and location both match, with null treated as "" on both
	 * sides, so (ns, null) matches an import with that namespace and no location.
	 */
	private static ImportType getSchemaImport(String namespace,
			String location, EventModelType eventModel) {
		String ns = (namespace == null) ? "" : namespace;
		String loc = (location == null) ? "" : location;
		ImportType importType = null;
		for (Iterator i = eventModel.getImport().iterator(); i.hasNext();) {
			importType = (ImportType) i.next();
			String tns = (importType.getNamespace() == null) ? "" : importType
					.getNamespace();
			String tloc = (importType.getLocation() == null) ? "" : importType
					.getLocation();
			if (tns.equals(ns) && tloc.equals(loc))
				return importType;
		}
		return null;
	}

	/**
	 * Builds "yyyy-MM-ddTHH:mm:ssZ" from the calendar's instant in UTC. MONTH is zero-based, so 2 becomes
	 * "03", and single digits get a leading zero.
	 */
	private static String getCurrentTimeStamp(Calendar cal) {
		StringBuilder builder = new StringBuilder();
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		utc.setTimeInMillis(cal.getTimeInMillis());
		cal = utc;
		// The year is written without padding, while month, day, hour, minute and second go
		// through fillString to two digits.
		String core = Integer.toString(cal.get(Calendar.YEAR)) + "-"
				+ fillString(2, true, Integer.toString(cal.get(Calendar.MONTH) + 1))
				+ "-" + fillString(2, true, Integer.toString(cal.get(Calendar.DATE)));
		builder.append(core);
		builder.append("T");
		builder.append(fillString(2, true, Integer.toString(cal.get(Calendar.HOUR_OF_DAY))));
		builder.append(":");
		builder.append(fillString(2, true, Integer.toString(cal.get(Calendar.MINUTE))));
		builder.append(":");
		builder.append(fillString(2, true, Integer.toString(cal.get(Calendar.SECOND))));
		builder.append("Z");
		return builder.toString();
	}

	/**
	 * Pads with zeros on the chosen side up to the given length: fillString(2, true, "7") gives
	 * "07"; values of the length or longer, such as "12", come back unchanged.
	 */
	private static String fillString(int length, boolean before, String value) {
		int diff = length - value.length();
		if (length > 0 && length > value.length()) {
			String filledString = value;
			for (; diff > 0; diff--) {
				if (before) {
					filledString = "0" + filledString;
				} else {
					filledString = filledString + "0";
				}
			}
			return filledString;
		}
		return value;

	}

	/**
	 * Collects every monitoring context in the resource of obj. It returns true if any of them is
	 * linked to a descriptor event source, resolved in modelRoot, whose type local part is
	 * "HumanTask.Task.Adhoc".
	 */
	public static boolean hasAdHocTask(NamedElementType obj, Resource modelRoot,
			MonitorExtension monitorExtension) {
		List listMC = new Vector();
		EList contents = obj.eResource().getContents();
		if (!contents.isEmpty()) {
			TreeIterator iterator = EcoreUtil.getAllContents(contents);
			while (iterator.hasNext()) {
				Object o = iterator.next();
				if (o instanceof MonitoringContextType)
					listMC.add((MonitoringContextType) o);
			}
		}
		for (Iterator iterator1 = listMC.iterator(); iterator1.hasNext();) {
			MonitoringContextType mc = (MonitoringContextType) iterator1
					.next();

			for (Iterator k = monitorExtension.getApplicationLink()
					.iterator(); k.hasNext();) {
				ApplicationLink link = (ApplicationLink) k.next();
				QName qName = link.getMadElement();
				if (mc.equals(link.getMonitorElement())) {
					EventSource source = (EventSource) ControllerHelper
							.findMADObject(modelRoot, qName,
									MadPackage.eINSTANCE.getEventSource());
					if (source != null
							&& "HumanTask.Task.Adhoc".equals(source
									.getType().getLocalPart())) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * True when an identity specification path ends with "wbi:eventNature" and its value is the
	 * quoted literal 'EXIT', quotes included.
	 */
	protected static boolean isEXITEvent(EventDescriptor ed) {
		for (Iterator i = ed.getIdentitySpecification().iterator(); i.hasNext();) {
			IdentitySpecification spec = (IdentitySpecification) i.next();
			String xpath = spec.getPath();
			if (xpath.endsWith("wbi:eventNature")
					&& "'EXIT'".equals(spec.getValue())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Rejects only EXIT events of sources whose type is "BPEL.Process" in the monitoring namespace
	 * tested here; every other end event may terminate a context.
	 */
	public static boolean isEndEventForTermination(EventSource source, String localName,
			EventDescriptor descriptor) {
				
		if(isEXITEvent(descriptor) && "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1".equals(source.getType().getNamespaceURI())
				&& "BPEL.Process".equals(localName)){
			return false;
		}
		
		return true;
	}

	/**
	 * True only when the application type's local part is "ProcessAppRoot"; a null application or
	 * type gives false.
	 */
	public static boolean isProcessApp(Application application) {
		boolean isProcess = false;
		if (application == null || application.getType() == null) {
			isProcess = false;
		} else {
			if ("ProcessAppRoot".equals(application.getType()
					.getLocalPart())) {
				isProcess = true;
			}
		}
		return isProcess;
	}
	
	/**
	 * Returns the inbound event id followed by the creation time path for its root element. Events
	 * in the older monitoring event format use the event header, the newer monitor event format
	 * uses the event point time, and anything else uses predefined data. An id "Started" with the
	 * default gives "Started/predefinedData/creationTime"; a null event gives null.
	 */
	public static String getExpressionForCreationTime(InboundEventType ibe) {

			if(ibe == null)
				return null;
			String creationTimeString = "/predefinedData/creationTime" ;
			QName type = (QName) ibe.getRootElement();
			if ("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1".equals(type
					.getNamespaceURI())
					&& "event".equals(type.getLocalPart())) {
				creationTimeString = "/EventHeaderData/wbi:CreationTime";
			} else if ("http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5".equals(type
					.getNamespaceURI())
					&& "monitorEvent".equals(type.getLocalPart())) {
				creationTimeString = "/EventPointData/mon:time";
			}
			
		return ibe.getId() + creationTimeString;
	}
}
