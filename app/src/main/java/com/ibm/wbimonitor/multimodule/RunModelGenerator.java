package com.ibm.wbimonitor.multimodule;

import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.EventPointFilter;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import com.ibm.wbimonitor.multimodule.svg.MilestoneSVG;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.model.mm.ActionsType;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentListSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.EventPointKey;
import com.ibm.wbimonitor.xml.model.mm.HideShapesType;
import com.ibm.wbimonitor.xml.model.mm.KPIAggregatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterOperatorType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.RangeTypeType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.SetColorType;
import com.ibm.wbimonitor.xml.model.mm.SetTextType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetRefType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetsType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.SvgDocumentType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.VersionAggregationType;
import com.ibm.wbimonitor.xml.model.mm.VisualModelType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;
import com.ibm.wbimonitor.xml.model.mm.XPathFunctionsType;
import com.ibm.wbimonitor.xml.model.mm.impl.StopwatchTypeImpl;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.jar.JarFile;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;
import org.osgi.framework.Bundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Builds the GlobalMC elements of a monitor model (inbound events and the key metric) from the
 * DataModel. It runs as a workspace modify operation.
 * <p>
 * Builds the metrics, triggers and outbound events that pass each monitoring context's key and
 * mapped metrics out in a correlation event. Ids and display names go through ControllerHelper so
 * they are valid and unique in the owning context.
 * <p>
 * This operation collects the user's choices and generates a dimensional
 * model according to them.
 * <p>
 * This workspace operation builds one global monitoring context out of the selected contexts,
 * wires events and triggers between them, and saves the monitor model.
 * <p>
 * Performs model generation as a WorkspaceModifyOperation.
 * It operates on the model as represented by the in-memory EMF objects and the DataModel.
 * <p>
 * Builds the run-model visualization for milestones. It runs as a WorkspaceModifyOperation, so
 * failures are reported as InvocationTargetException, which is why every failure below is wrapped
 * in one.
 */
public class RunModelGenerator extends WorkspaceModifyOperation {
	/*
	 * Generate the Monitor Models for each run
	 */

	/** Copyright */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009, 2014."; //$NON-NLS-1$

	/** An Id Suffix for the the base GlobalMC. */
	public static final String GLOBAL_MC_SUFFIX = "_GlobalMC"; //$NON-NLS-1$

	/**
	 * An Id Suffix for the elements that feed the GlobalMC.
	 */
	public static final String TO_GLOBAL_MC_SUFFIX = "_To" + GLOBAL_MC_SUFFIX; //$NON-NLS-1$

	/**
	 * Name of Metric placed on each MC that is piped into the GlobalMC.
	 * Indicates when the process represented by the current MC has been
	 * terminated
	 */
	public static final String TERMINATE_PROCESS_METRIC_NAME = Messages.getString("GenerateWizard.TerminateProcess"); //$NON-NLS-1$

	/**
	 * Id of Metric placed on each MC that is piped into the GlobalMC.
	 * Indicates when the process represented by the current MC has been
	 * terminated
	 */
	public static final String TERMINATE_PROCESS_METRIC_ID = "Terminate" + "_Process" + TO_GLOBAL_MC_SUFFIX; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * Name of Metric placed on each MC that is piped into the GlobalMC.
	 * Indicates when the creation event has been sent to the GlobalMC
	 */
	/** metric for sending creation event only once to the global context. */
	public static final String ALREADY_SENT_CREATION_EVENT_METRIC_NAME = Messages.getString("GenerateWizard.AlreadySentCreationEvent"); //$NON-NLS-1$

	/**
	 * Id of Metric placed on each MC that is piped into the GlobalMC.
	 * Indicates when the creation event has been sent to the GlobalMC
	 */
	public static final String ALREADY_SENT_CREATION_EVENT_METRIC_ID = "Already_Sent_Creation_Event" + TO_GLOBAL_MC_SUFFIX; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Id of the Metric placed on each MC that is piped into the GlobalMC.
	 * Indicates when a milestone has been completed.
	 */
	public static final String MILESTONE_COMPLETE_METRIC_ID = "Milestone_Complete_Metric" + TO_GLOBAL_MC_SUFFIX; //$NON-NLS-1$

	/** Prefix for the names of the XSD files. */
	public static final String XSD_FILENAME_PREFIX 		= "GlobalMCEvent_"; //$NON-NLS-1$

	/** Prefix for the names of the XSD complex types. */
	public static final String XSD_COMPLEXTYPE_PREFIX 	= "GlobalMCEvent_"; //$NON-NLS-1$

	/** Prefix for the names of the XSD elements. */
	public static final String XSD_ELEMENT_PREFIX 		= "globalMCEvent_"; //$NON-NLS-1$

	/**
	 * Prefix for the namespace used in the xsd:complexType 
	 * This will indicate that this is a data type for XML Schemas
	 */
	public static final String XML_SCHEMA_DATATYPES_PREFIX = "xsd"; //$NON-NLS-1$

	/**
	 * Namespace used in the xsd:complexType 
	 * This will indicate that this is a data type for XML Schemas
	 */
	public static final String XML_SCHEMA_DATATYPES_NAMESPACE = "http://www.w3.org/2001/XMLSchema-datatypes"; //$NON-NLS-1$

	/**
	 * An element in the event payload.
	 */
	public static final String EVENT_PAYLOAD_ID = "correlationpart"; //$NON-NLS-1$
	public static final String EVENT_PAYLOAD_NAME = Messages.getString("GenerateWizard.EventPayload"); //$NON-NLS-1$

	/**
	 * Every payload path below starts with this. For example, CORRELATION_KEY_PATH is
	 * "/correlationpart/CorrelationString0", and it is always appended directly to an event id.
	 */
	public static final String EVENT_PAYLOAD = "/" + EVENT_PAYLOAD_ID + "/"; //$NON-NLS-1$ //$NON-NLS-2$

	public static final String CORRELATION_KEY_PATH = EVENT_PAYLOAD + "CorrelationString0"; //$NON-NLS-1$

	public static final String EVENT_SEQUENCE_PATH = EVENT_PAYLOAD + "SequenceNumber"; //$NON-NLS-1$

	public static final String CREATION_TIME_PATH = EVENT_PAYLOAD + "CreationTime"; //$NON-NLS-1$

	public static final String TARGET = "Target"; //$NON-NLS-1$

	public static final String START_VALUE = "startValue"; //$NON-NLS-1$

	public static final String END_VALUE = "endValue"; //$NON-NLS-1$	

	public static final String GOOD_RANGE = "Good"; //$NON-NLS-1$

	public static final String WARNING_RANGE = "Warning"; //$NON-NLS-1$

	public static final String BAD_RANGE = "Bad"; //$NON-NLS-1$

	public static final String GLOBAL_UDF = "monGlobalMCUDF.jar";

	public static final String GLOBAL_UDF_CLASS = "com.ibm.wbimonitor.udf.globalmc.KeyMappingUDF";

	/**
     * The data model for all the input to the builder.
     */
	/**
	 * Holds the data needed for the run
	 */
	/** The data model */
	//	 Contains the input data used for generating the run model
	protected final DataModel _dataModel;


	private String _preferredPrefix;
	/**
     * Metric display names keyed by metric ID plus monitoring context ID; names that collide across monitoring
     * contexts get the context name appended
     */
	protected Map<String, String> metricNameByMetricIDMCName = null;
	/**
	 * Create a modify operation that, when executed, will generate a collection of models
	 * based on the indicated data model.
	 * @param model the data model to use for generation.
	 */
	public RunModelGenerator(DataModel model) {
		_dataModel = model;
		// The prefix is fixed once here, so every QName this generator builds shares the same
		// prefix.
		_preferredPrefix = getUniquePrefix();
	}

	/**
	 * Helper method. Determine whether the monitor model holds no generated GlobalMC artifacts.
	 */
	public static boolean isModelPristine(MonitorType monitorModel) {
		// For a monitor id "M" this is "GlobalMCEvent_M.xsd". Imports are matched against it
		// ignoring case.
		final String xsdFileName = XSD_FILENAME_PREFIX + monitorModel.getId() + ".xsd"; //$NON-NLS-1$
		// CHECK THAT IN THE MM PROJECT THERE IS NO XSD FILE NAMED xsdFileName
		IPath path = new Path(monitorModel.eResource().getURI().toPlatformString(true));
		IFile monModelFile = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
		IFile xsdInterMCEventFile = monModelFile.getProject().getFile(xsdFileName);
		if (xsdInterMCEventFile.exists()) return false;

		EventModelType eventModel = monitorModel.getEventModel();
		EList<ImportType> imports = eventModel.getImport();
		for (ImportType importType : imports) {
			if (importType.getLocation()!=null) {
				if (importType.getLocation().equalsIgnoreCase(xsdFileName)) return false;
			}
			if (importType.getNamespace()!=null) {
				if (importType.getNamespace().equalsIgnoreCase(getGlobalXsdNamespace(monitorModel))) return false;
			}
		}

		DimensionalModelType dimModel = monitorModel.getDimensionalModel();
		EList<CubeType> dimModelCubes = dimModel.getCube();
		for (CubeType aCube : dimModelCubes) {
			if (aCube.getId().endsWith("_GlobalMC_Cube")) return false;
		}

		// CHECK MONITOR MODEL ELEMENTS
		MonitorDetailsModelType monitorDetailsModel = monitorModel.getMonitorDetailsModel();
		EList<MonitoringContextType> monitoringContextList = monitorDetailsModel.getMonitoringContext();
		for (MonitoringContextType monCon : monitoringContextList) {
			if (monCon.getId().endsWith(GLOBAL_MC_SUFFIX)) return false;

			EList<OutboundEventType> outboundEventsList = monCon.getOutboundEvent();
			for (OutboundEventType outboundEvent : outboundEventsList) {
				if (outboundEvent.getId().endsWith("_Creation_Event" + TO_GLOBAL_MC_SUFFIX)) return false;
				if (outboundEvent.getId().endsWith("_Update_Event" + TO_GLOBAL_MC_SUFFIX)) return false;
				if (outboundEvent.getId().endsWith("_Outbound_Event" + TO_GLOBAL_MC_SUFFIX)) return false;
				// Any outbound event whose id ends with "_To_GlobalMC" counts as generated,
				// whatever comes before the suffix.
				if (outboundEvent.getId().endsWith(TO_GLOBAL_MC_SUFFIX)) return false;
			}
			EList<TriggerType> triggerList = monCon.getTrigger();
			for (TriggerType trigger : triggerList) {
				if (trigger.getId().endsWith("_fireCreationEventTrigger" + TO_GLOBAL_MC_SUFFIX)) return false;
				if (trigger.getId().endsWith("_fireUpdateEventTrigger" + TO_GLOBAL_MC_SUFFIX)) return false;
				if (trigger.getId().endsWith("_fireOutboundEventTrigger" + TO_GLOBAL_MC_SUFFIX)) return false;
				if (trigger.getId().endsWith(TO_GLOBAL_MC_SUFFIX)) return false;
			}
			EList<MetricType> metricList = monCon.getMetric();
			for (MetricType a_metric : metricList) {
				// These ids are compared ignoring case, unlike the suffix checks above.
				if (a_metric.getId().equalsIgnoreCase(ALREADY_SENT_CREATION_EVENT_METRIC_ID)) return false;
				if (a_metric.getId().equalsIgnoreCase(TERMINATE_PROCESS_METRIC_ID)) return false;
			}
		}
		// True only when no file, import, cube, context, event, trigger or metric matched a
		// generated name.
		return true;
	}

	/**
	 * Create the GlobalMCEvent "Reception"
	 * @param mcKey - the MonitoringContext to for which we are creating an InboundEvent
	 * @param monitoringEventType - the kind of monitoring event, used for the message key and the id
	 * @param filterConditionValue - the business situation name the event is filtered on
	 * @param typeOfEvent - "Start" for a start event, anything else otherwise
	 * @return the new inbound event
	 */
	protected InboundEventType createInboundEvent(final MonitoringContextType mcKey, final String monitoringEventType, final String filterConditionValue, final String typeOfEvent) {
		// Create the Inbound Event
		InboundEventType inboundEvent = MmFactory.eINSTANCE.createInboundEventType();

		// Set the <displayName> of the event from the localized message
		String messageId = new StringBuilder("GenerateWizard.").append(monitoringEventType).toString();
		// NLS.bind puts the MC display name into the localized message. The message key is
		// "GenerateWizard." followed by monitoringEventType.
		String eventName = NLS.bind(Messages.getString(messageId), mcKey.getDisplayName());
		inboundEvent.setDisplayName(eventName);

		// Find a valid id for this event
		String suggestName = mcKey.getId() + "_" + monitoringEventType.replaceAll(" ","_");
		String eventID = ControllerHelper.getValidMonitorId(suggestName, null, mcKey, inboundEvent)[0];
		inboundEvent.setId(eventID);

		// Set the <rootElement> of the event
		QName qname = new QName(getGlobalXsdNamespace(_dataModel.getMonitorType()), getGlobalXsdElementName(_dataModel.getMonitorType()), _preferredPrefix);
		inboundEvent.setRootElement(qname);

		// Filter
		String fmtFilter = "EventFilter * * MonitorContext %s BusinessSituation %s PublishEvent";
		String fmtString = String.format(fmtFilter, mcKey.getId(), filterConditionValue);

		EventPointFilter eventPointFilter = MmFactory.eINSTANCE.createEventPointFilter();
		MonitorType monitor = MMUtilities.getMonitor(mcKey.eResource());
		eventPointFilter.setProcessAppName(monitor.getId());
		// The filter version is the integer form of the model timestamp, written as a decimal
		// string.
		eventPointFilter.setVersion(new StringBuilder().append(MMUtilities.getModelVersionInteger(monitor.getTimestamp())).toString());
		eventPointFilter.setComponentName("*");
		eventPointFilter.setComponentType("*");
		eventPointFilter.setElementName("*");
		eventPointFilter.setElementType("*");
		eventPointFilter.setNature("*");

		inboundEvent.getEventPointFilter().add(eventPointFilter);

		// Set paths:
		inboundEvent.setEventSequenceIDPath(eventID+EVENT_SEQUENCE_PATH);
		inboundEvent.setCreationTimePath(eventID+CREATION_TIME_PATH);

		// For event id "E1" this gives fn:concat(E1/correlationpart/CreationTime, ':',
		// 'MonitorOutboundEvent').
		String globalInstanceIDPath = new StringBuilder("fn:concat(")
		  .append(eventID)
		  .append(CREATION_TIME_PATH)
		  .append(", ':', ")
		  .append("'MonitorOutboundEvent'")
		  .append(")").toString();

		inboundEvent.setGlobalInstanceIDPath(globalInstanceIDPath);

		// Set Correlation options
		final boolean hasStartedMC = ! _dataModel.getStartContexts().isEmpty();

		// A start event must never reach an existing context. One match and several matches both
		// raise an exception, and no match creates a context.
		if (typeOfEvent.equalsIgnoreCase("start"))
		{
			inboundEvent.setMultipleCorrelationMatches(EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL);
			inboundEvent.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL);
			inboundEvent.setOneCorrelationMatch(EventDeliveryOptionOneMatchType.RAISE_EXCEPTION_LITERAL);
		}
		else
		{
			inboundEvent.setMultipleCorrelationMatches(EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL);
			inboundEvent.setOneCorrelationMatch(EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL);

			// A non-start event delivers on exactly one match. It creates a context only when the
			// data model has no start contexts.
			if (hasStartedMC)
			{
				// If there are start contexts, non-Start events must not create new MCs.
				inboundEvent.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL);
			}
			else
			{
				inboundEvent.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL);
			}
		}

		// Set EventPart
		EventPartType ep = MmFactory.eINSTANCE.createEventPartType();
		ep.setDisplayName(EVENT_PAYLOAD_NAME);
		ep.setId(EVENT_PAYLOAD_ID);
		// The path uses the same prefix and local part as the root element QName set above, so the
		// two stay consistent.
		ep.setPath(qname.getPrefix()+":"+qname.getLocalPart());
		final String monitorModelID=_dataModel.getRoot().getMonitor().getId();
		String evtPartNS = XSD_COMPLEXTYPE_PREFIX + monitorModelID;
		QName newType=new QName(getGlobalXsdNamespace(_dataModel.getMonitorType()),evtPartNS,_preferredPrefix);

		ep.setType(newType);
		inboundEvent.getEventPart().add(ep);

		// Set correlation predicate
		ExpressionSpecificationType correlationPredicate = MmFactory.eINSTANCE.createExpressionSpecificationType();
		// Worked value for key id "K" and event "E1": "K = E1/correlationpart/CorrelationString0".
		String correlationExpression = _dataModel.getKeyMetricId()+" = "+eventID+CORRELATION_KEY_PATH;
		correlationPredicate.setExpression(correlationExpression);
		inboundEvent.setCorrelationPredicate(correlationPredicate);

		// Set Filter Condition
		ExpressionSpecificationType filterCondition = MmFactory.eINSTANCE.createExpressionSpecificationType();
		// For event "E1" and value "X" this gives "E1/correlationpart/BusinessSituationName ='X'".
		// The value is inserted as given, between single quotes.
		String filterExpression = eventID + "/" + EVENT_PAYLOAD_ID + "/BusinessSituationName" + " =" +"'"+filterConditionValue+"'";
		filterCondition.setExpression(filterExpression);
		inboundEvent.setFilter(filterCondition);

		// Set Partition Path
		inboundEvent.setEventPartitionPath(eventID+CORRELATION_KEY_PATH);

		return inboundEvent;

	}

	/**
	 * Generate the Key Metric for the GlobalMC
	 * @param inboundEvent - the InboundEvent generated by this Run
	 * @param metricBoundToKey - the Metric with which the Key must be bound
	 * @param metricPath - the path within the InboundEvent to this Metric
	 */
	protected MetricType createKeyMetric(InboundEventType inboundEvent, MetricType metricBoundToKey, String metricPath) {
		// The key's id and display name come from the data model, not from metricBoundToKey. Only
		// the initial length is taken from that metric.
		MetricType keyMetric = MmFactory.eINSTANCE.createMetricType();
		final String keyName = _dataModel.getKeyMetricName();
		final String keyID = _dataModel.getKeyMetricId();
		keyMetric.setId(keyID);
		keyMetric.setDisplayName(keyName);

		// Set type with NAMESPACE and PREFIX
		keyMetric.setType(new QName(XML_SCHEMA_DATATYPES_NAMESPACE,"string", getPrefix(XML_SCHEMA_DATATYPES_NAMESPACE, "string")));
		keyMetric.setIsPartOfKey(true);

		// Start with the length of the metric bound to the key
		keyMetric.setMaxStringLength(metricBoundToKey.getMaxStringLength());

		// With a common key, the description lists every metric selected for the key,
		// and the key takes the largest length and the flags of those metrics.
		if (_dataModel.hasCommonKey()) {
			keyMetric.setDescription("This metric is a correlation key that binds to ");
			Set<MonitoringContextType> mcSet = _dataModel.getSelectedContexts();
			Iterator<MonitoringContextType> mcIter = mcSet.iterator();
			// The separator is empty before the first context and " and to " afterwards. Metrics
			// within one context get no separator. With A and B in MC1 and C in MC2, the result is
			// "This metric is a correlation key that binds to A in MC1 B in MC1  and to C in MC2
			// .".
			String andString = "";
			while(mcIter.hasNext()) {
				MonitoringContextType mcName=mcIter.next();
				List<MetricType> metricList = _dataModel.getMetricsSelectedForKeyByContext(mcName);
				for (MetricType metricForKey:metricList) {
					String descr = keyMetric.getDescription();
					descr += (andString + metricForKey.getDisplayName() + " in " + mcName.getDisplayName() + " ");
					keyMetric.setDescription(descr);
					// The key's length is replaced only when compareTo returns exactly 1, so the
					// key keeps the largest length seen so far.
					if(metricForKey.getMaxStringLength().compareTo(keyMetric.getMaxStringLength()) == 1)
						keyMetric.setMaxStringLength(metricForKey.getMaxStringLength());
					// These flags are only ever switched on. A selected metric with a flag off
					// never clears a flag that an earlier metric set.
					if(metricForKey.isValueRequired()){
						keyMetric.setValueRequired(metricForKey.isValueRequired());
					}
					if(metricForKey.isIsMultiByte()){
						keyMetric.setIsMultiByte(metricForKey.isIsMultiByte());
					}
					if(metricForKey.isIsSortable()){
						keyMetric.setIsSortable(metricForKey.isIsSortable());
					}
					// get type
					QName myNewQName = (QName) metricForKey.getType();
					String typeOfMetric = myNewQName.getLocalPart();
					if (typeOfMetric.equalsIgnoreCase("string")) {
						//get default value, gather it iff exist
						if(metricForKey.getDefaultValue() != null && metricForKey.getDefaultValue().getSingleValue() != null && metricForKey.getDefaultValue().getSingleValue().getExpression() != null) {
							ValueSpecificationType defVal = MmFactory.eINSTANCE.createValueSpecificationType();
							ExpressionSpecificationType defValExpr = MmFactory.eINSTANCE.createExpressionSpecificationType();
							defValExpr.setExpression(metricForKey.getDefaultValue().getSingleValue().getExpression());
							defVal.setSingleValue(defValExpr);
							keyMetric.setDefaultValue(defVal);
						}
					} else {
						// Metrics that are not strings give the key the default value '0'
						ValueSpecificationType defVal = MmFactory.eINSTANCE.createValueSpecificationType();
						ExpressionSpecificationType defValExpr = MmFactory.eINSTANCE.createExpressionSpecificationType();
						defValExpr.setExpression("'0'");
						defVal.setSingleValue(defValExpr);
						keyMetric.setDefaultValue(defVal);
					}
				}
				andString=" and to ";   
			}
			keyMetric.setDescription(keyMetric.getDescription()+".");

		} else {
			// Without a common key, the key gets the default description and is hidden from dashboards
			keyMetric.setDescription(Messages.getString("GenerateWizard.VisibilityIDDescription"));
			keyMetric.setHideFromDashboards(true);

		}
		// The map is added only when this event creates new contexts, so the key is filled from
		// the event that created the context. Worked value: event "E1" with metricPath
		// "/correlationpart/CorrelationString0".
		if(inboundEvent.getNoCorrelationMatches().equals(EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL)) {
			MapType metricMap = MmFactory.eINSTANCE.createMapType();
			keyMetric.getMap().add(metricMap);
			ValueSpecificationType valSpecType = MmFactory.eINSTANCE.createValueSpecificationType();
			metricMap.setOutputValue(valSpecType);
			ExpressionSpecificationType exprSpecType = MmFactory.eINSTANCE.createExpressionSpecificationType();
			valSpecType.setSingleValue(exprSpecType);
			final String expression = inboundEvent.getId()+metricPath;
			exprSpecType.setExpression(expression);
		}
		return keyMetric;
	}

	/**
	 * Checks whether the data model holds a Key Metric for the given MC.
	 * @param mc the monitoring context to check
	 * @return true if a Key Metric exists for the MC
	 */
	protected boolean doesKeyMetricExist(MonitoringContextType mc) {
		if (_dataModel.getKeyMetric(mc)!=null)
			return true;
		return false;
	}

	/**
	 * Map values to the Global KEY Metric. Only done when an event with no
	 * correlation match creates a new context.
	 * @return the KeyMetricType, or null if no map was added
	 */
	protected MetricType addMapToKeyMetric(MonitoringContextType mc, InboundEventType inboundEvent, String metricPath) {
		MetricType keyMetric = null;
		EList<MetricType> mtList = mc.getMetric();
		// Returns null without changes when the event never creates contexts.
		if (!inboundEvent.getNoCorrelationMatches().equals(EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL)) return null;

		// Find the metric whose id is the Key Metric id
		for (MetricType keyMetricType : mtList) {
			// The first metric in the MC whose id matches the key id, ignoring case, receives the
			// map.
			if (keyMetricType.getId().equalsIgnoreCase(_dataModel.getKeyMetricId())) {
				keyMetric = keyMetricType;
				break;
			}
		}
		// Null here means the MC has no metric with the key id.
		if (keyMetric==null) {
			return keyMetric;
		}
		MapType metricMap = MmFactory.eINSTANCE.createMapType();
		// Each call appends another map and does not look for an existing one, so calling twice
		// for the same event gives two maps.
		keyMetric.getMap().add(metricMap);
		ValueSpecificationType valSpecType = MmFactory.eINSTANCE.createValueSpecificationType();
		metricMap.setOutputValue(valSpecType);
		ExpressionSpecificationType exprSpecType = MmFactory.eINSTANCE.createExpressionSpecificationType();
		valSpecType.setSingleValue(exprSpecType);
		final String expression = inboundEvent.getId()+metricPath;
		exprSpecType.setExpression(expression);
		return keyMetric;
	}
	/**
	 * Maps each base metric to the metric created for it by createAdditionalMetric. A second call
	 * for the same base metric replaces the entry.
	 */
	/**
	 * Keys are selected metrics. When a key is present, the new cube sources the mapped metric's
	 * id instead of "<contextId>_<metricId>".
	 */
	/**
	 * Passed to getMilestoneInstanceMetric, so instance metrics stay in this map from one
	 * milestone and context to the next.
	 */
	private Map<BaseMetricType, BaseMetricType> _globalMetrics = new HashMap<BaseMetricType, BaseMetricType>();

	
	protected MetricType createAdditionalMetric(BaseMetricType baseMetric,
			String metricPath, MonitoringContextType owner,
			InboundEventType... inboundEvents) throws InvocationTargetException {
		MetricType keyMetric =MmFactory.eINSTANCE.createMetricType();
		String mcID = DataModel.getContextOf(baseMetric).getId();
		// The suggested id is the context id, an underscore and the metric id. For example,
		// context "Order" and metric "key" give "Order_key". Only the first element of the
		// validated result is used.
		String suggestedId = new StringBuilder(String.valueOf(mcID)).append("_").append(baseMetric.getId()).toString();
		_globalMetrics.put(baseMetric, keyMetric);
		keyMetric.setId(ControllerHelper.getValidMonitorId(suggestedId, null, owner, keyMetric)[0]);
		
		keyMetric.setType(baseMetric.getType());
		
		keyMetric.setDescription(baseMetric.getDescription());
		try{
			if(metricNameByMetricIDMCName != null)
				if(metricNameByMetricIDMCName.get(new StringBuilder(String.valueOf(baseMetric.getId())).append(DataModel.getContextOf(baseMetric).getId()).toString()) != null)
					keyMetric.setDisplayName(metricNameByMetricIDMCName.get(new StringBuilder(String.valueOf(baseMetric.getId())).append(DataModel.getContextOf(baseMetric).getId()).toString()));
			
		}catch (NullPointerException npe){
			// A null reached during the lookup is rethrown as InvocationTargetException, which
			// callers of this operation already handle.
			throw new InvocationTargetException(npe);
		}
		
		if(baseMetric instanceof MetricType)
		{
			MetricType bmt = (MetricType)baseMetric;
			keyMetric.setMaxStringLength(bmt.getMaxStringLength());
			
			if(bmt.getDefaultValue()!= null)
				if(bmt.getDefaultValue().getSingleValue() != null)
					if(bmt.getDefaultValue().getSingleValue().getExpression() != null)
					{
						// Only the expression string is copied, into new value objects. The base
						// metric's own default value object is not reused.
						ValueSpecificationType defVal = MmFactory.eINSTANCE.createValueSpecificationType();
						ExpressionSpecificationType defValExpr = MmFactory.eINSTANCE.createExpressionSpecificationType();
						defValExpr.setExpression(bmt.getDefaultValue().getSingleValue().getExpression());
						defVal.setSingleValue(defValExpr);
						keyMetric.setDefaultValue(defVal);
					}
			
			keyMetric.setIsSortable(bmt.isIsSortable());
			keyMetric.setValueRequired(bmt.isValueRequired());
			keyMetric.setIsMultiByte(bmt.isIsMultiByte());	
			for (InboundEventType inboundEvent: inboundEvents)
			{
				// If any one inbound event creates a new context on no correlation match, the
				// metric is not part of the key. This method never sets the flag to true.
				if(inboundEvent.getNoCorrelationMatches().equals(EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL))
				{
					keyMetric.setIsPartOfKey(false);
				}
			}
		}
		
		// Now make the new metric's map:
		for (InboundEventType inboundEvent: inboundEvents) {
			// One map per inbound event, in argument order. With no events the metric has no maps.
			MapType metricMap = MmFactory.eINSTANCE.createMapType();
			keyMetric.getMap().add(metricMap);

			ValueSpecificationType valSpecType = MmFactory.eINSTANCE.createValueSpecificationType();
			metricMap.setOutputValue(valSpecType);
				
			ExpressionSpecificationType exprSpecType = MmFactory.eINSTANCE.createExpressionSpecificationType();
			valSpecType.setSingleValue(exprSpecType);
			String expression = "";
			// The type must be a QName, or the cast fails.
			QName bmtType = (QName)baseMetric.getType();
			// Duration metrics wrap the path in a cast. For example, event "evt1" and path "/a/b"
			// give "xs:dayTimeDuration(evt1/a/b)". Other types give "evt1/a/b".
			if(bmtType.getLocalPart().equalsIgnoreCase("duration"))
				expression = new StringBuilder("xs:dayTimeDuration(").append(inboundEvent.getId()).append(metricPath).append(")").toString();
			else
				expression = new StringBuilder(String.valueOf(inboundEvent.getId())).append(metricPath).toString();
			if (expression.length() > 0) {					
				exprSpecType.setExpression(expression);
			}
		}
		return keyMetric;
	}

	/**
	 * The metric starts as false and becomes true once any of the given triggers fires. With an
	 * empty trigger list it only has the false default.
	 */
	protected MetricType createBooleanMetric(String boolMetricName, String boolMetricID, List<TriggerType> triggerForMetrics, MonitoringContextType owner) {
		MetricType boolMetric = MmFactory.eINSTANCE.createMetricType();
		boolMetric.setId(boolMetricID);
		boolMetric.setDisplayName(ControllerHelper.getValidMonitorDisplayName(boolMetricName, null, 1, owner));
		boolMetric.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "boolean", getPrefix("http://www.w3.org/2001/XMLSchema-datatypes", "boolean")));
		boolMetric.setHideFromDashboards(true);
		for (TriggerType triggerForMetric : triggerForMetrics)
		{
			MapType metricMap = MmFactory.eINSTANCE.createMapType();
			boolMetric.getMap().add(metricMap);
			
			ReferenceType triggerReference = MmFactory.eINSTANCE.createReferenceType();
			triggerReference.setRef(triggerForMetric.getId());
			metricMap.setTrigger(triggerReference);
			
			ValueSpecificationType valSpecType = MmFactory.eINSTANCE.createValueSpecificationType();
			metricMap.setOutputValue(valSpecType);
				
			ExpressionSpecificationType exprSpecType = MmFactory.eINSTANCE.createExpressionSpecificationType();
			valSpecType.setSingleValue(exprSpecType);
			String expression = "fn:true()";
			exprSpecType.setExpression(expression);
		}
		ValueSpecificationType defVal = MmFactory.eINSTANCE.createValueSpecificationType();
		ExpressionSpecificationType defValExpr = MmFactory.eINSTANCE.createExpressionSpecificationType();
		defValExpr.setExpression("fn:false()");
		defVal.setSingleValue(defValExpr);
		boolMetric.setDefaultValue(defVal);
		
		return boolMetric;
	}

	protected OutboundEventType createOutboundEvent(String eventTypeName, MetricType metricBoundToKey,
			MonitoringContextType mc, TriggerType trigger, MetricType creationEventSetMetric, MetricType terminateProcessMetric) {
		
		OutboundEventType outboundEvent = MmFactory.eINSTANCE.createOutboundEventType();
		
		// The message key is "GenerateWizard." plus the event type name, bound to the context's
		// display name.
		String messageId = new StringBuilder("GenerateWizard.").append(eventTypeName).toString();
		String eventName = NLS.bind(Messages.getString(messageId), mc.getDisplayName());
		
		outboundEvent.setDisplayName(eventName);
		// Spaces become underscores. For example, "Order" and "Key Changed" suggest
		// "Order_Key_Changed", which is validated with the "_To_GlobalMC" suffix.
		String suggestedId = new StringBuilder(String.valueOf(mc.getId())).append("_").append(eventTypeName.replaceAll(" ", "_")).toString();
		outboundEvent.setId(ControllerHelper.getValidMonitorId(suggestedId, "_To_GlobalMC", mc, outboundEvent)[0]);
		QName qname = new QName(getGlobalXsdNamespace(_dataModel.getMonitorType()), getGlobalXsdElementName(_dataModel.getMonitorType()), _preferredPrefix);
		outboundEvent.setRootElement(qname);
		
		EventPointKey epk = MmFactory.eINSTANCE.createEventPointKey();
		epk.setProcessAppName(MMUtilities.getModelID(mc));
		epk.setVersion(MMUtilities.getModelVersionInteger(mc) + "");
		epk.setComponentType("BusinessMonitorContext");
		epk.setComponentName(mc.getId());
		epk.setElementType("OutboundEventId");
		epk.setElementName(outboundEvent.getId());
		epk.setNature("MonitorOutboundEvent");
		outboundEvent.setEventPointKey(epk);
		
		EventPartType ep = MmFactory.eINSTANCE.createEventPartType();
		ep.setDisplayName(ControllerHelper.getValidMonitorDisplayName(EVENT_PAYLOAD_NAME, null, 1, mc));
		// Every assignment below addresses "<event id>/correlationpart/...", so this id and those
		// paths must change together.
		ep.setId("correlationpart"); // That's the ID for correlation parts
		ep.setPath(qname.getPrefix() + ":" + qname.getLocalPart());
		String monitorModelID = _dataModel.getMonitorType().getId();
		String evtPartNS = "GlobalMCEvent_" + monitorModelID;
		QName newType = new QName(getGlobalXsdNamespace(_dataModel.getMonitorType()), evtPartNS, _preferredPrefix);
		ep.setType(newType);
		
		outboundEvent.getEventPart().add(ep);
		
		MapType outboundEventMap = MmFactory.eINSTANCE.createMapType();
		outboundEvent.getMap().add(outboundEventMap);
		
		ReferenceType triggerReference = MmFactory.eINSTANCE.createReferenceType();
		triggerReference.setRef(trigger.getId());

		outboundEventMap.setTrigger(triggerReference);

		ValueSpecificationType valSpecType = MmFactory.eINSTANCE.createValueSpecificationType();
		outboundEventMap.setOutputValue(valSpecType);

		AssignmentListSpecificationType assignmentsList = MmFactory.eINSTANCE.createAssignmentListSpecificationType();
				
		//These assignments need to go into the assignment list
		AssignmentSpecificationType assign1 = MmFactory.eINSTANCE.createAssignmentSpecificationType();
		assign1.setLeftValue(new StringBuilder(String.valueOf(outboundEvent.getId())).append("/correlationpart/").append("BusinessSituationName").toString());
		// The event id and the context display name are sent as quoted string literals, not as
		// metric references.
		assign1.setRightValue(new StringBuilder("'").append(outboundEvent.getId()).append("'").toString());
		assignmentsList.getAssignment().add(assign1);
		
		AssignmentSpecificationType assign2 = MmFactory.eINSTANCE.createAssignmentSpecificationType();
		assign2.setLeftValue(new StringBuilder(String.valueOf(outboundEvent.getId())).append("/correlationpart/").append( "ModuleName").toString());
		assign2.setRightValue(new StringBuilder("'").append(mc.getDisplayName()).append("'").toString());
		assignmentsList.getAssignment().add(assign2);
		
		AssignmentSpecificationType assign3 = MmFactory.eINSTANCE.createAssignmentSpecificationType();
		assign3.setLeftValue(new StringBuilder(String.valueOf(outboundEvent.getId())).append("/correlationpart/").append("CorrelationString0").toString());
		//if the instance key type is an integer, I need to cast it to a string.
		 QName myNewQName = (QName)metricBoundToKey.getType();
		 String typeOfMetric = myNewQName.getLocalPart();
		 // Integer keys are converted with xs:string so CorrelationString0 always receives a
		 // string. For example, "orderId" becomes "xs:string(orderId)".
		 if(typeOfMetric.equalsIgnoreCase("integer"))
		 {
			String newString = new StringBuilder("xs:string(").append(metricBoundToKey.getId()).append(")").toString(); 
			assign3.setRightValue(newString);
		 }
		 else
		 {
			 assign3.setRightValue(metricBoundToKey.getId());
		 }
		assignmentsList.getAssignment().add(assign3);
		
		// The Termination and Creation fields are written only when their metrics are given.
		if(terminateProcessMetric != null){
			AssignmentSpecificationType assign4 = MmFactory.eINSTANCE.createAssignmentSpecificationType();
			assign4.setLeftValue(new StringBuilder(String.valueOf(outboundEvent.getId())).append("/correlationpart/").append("Termination").toString());
			if(terminateProcessMetric != null)
				assign4.setRightValue(terminateProcessMetric.getId());
			assignmentsList.getAssignment().add(assign4);
		}
		
		if(creationEventSetMetric != null){
			AssignmentSpecificationType assign5 = MmFactory.eINSTANCE.createAssignmentSpecificationType();
			assign5.setLeftValue(new StringBuilder(String.valueOf(outboundEvent.getId())).append("/correlationpart/").append("Creation").toString());
			if(creationEventSetMetric != null)
				assign5.setRightValue(new StringBuilder("fn:not(").append(creationEventSetMetric.getId()).append(")").toString());
			assignmentsList.getAssignment().add(assign5);
		}
		
		AssignmentSpecificationType assign6 = MmFactory.eINSTANCE.createAssignmentSpecificationType();
		assign6.setLeftValue(new StringBuilder(String.valueOf(outboundEvent.getId())).append("/correlationpart/").append("CreationTime").toString());
		assign6.setRightValue("fn:current-dateTime()");
		assignmentsList.getAssignment().add(assign6);
		
		Set<BaseMetricType> additionalMetricsForThisMC = this._dataModel.getBaseMetricsAddedFor(mc);
		List<BaseMetricType> additionalMetrics = new LinkedList<BaseMetricType>(additionalMetricsForThisMC);
		// Without a common key, the metrics of each mapping that touches this context are added
		// once each. The source metric is taken when this context is the source. Otherwise the
		// target metric is taken when this context is the target. Because of the continue, a
		// mapping where this context is both source and target adds only its source metric, unless
		// the source metric is already listed.
		if(!_dataModel.hasCommonKey()){
			List<MetricMapping> mappings = _dataModel.getMetricMappings(mc);
			for(MetricMapping mapping:mappings){
				//if we haven't added this metric yet
				if(mapping.getSourceMC().equals(mc) && !additionalMetrics.contains(mapping.getSourceMetric())) {
					additionalMetrics.add(mapping.getSourceMetric());
					continue;
				}
				//if we haven't added this metric yet
				if(mapping.getTargetMC().equals(mc) && !additionalMetrics.contains(mapping.getTargetMetric()))
					additionalMetrics.add(mapping.getTargetMetric());
			}
		}
		if(additionalMetrics.size()>0){
			Iterator<BaseMetricType> iter = additionalMetrics.iterator();
			while(iter.hasNext()){
				BaseMetricType bmt = iter.next();
	
				AssignmentSpecificationType assignX = MmFactory.eINSTANCE.createAssignmentSpecificationType();
				// The element name is derived per context from the metric id, while the right side
				// keeps the raw metric id.
				String validElementName = getValidElementName(mc, bmt.getId());
				assignX.setLeftValue(new StringBuilder(String.valueOf(outboundEvent.getId())).append("/correlationpart/").append(validElementName).toString());
				assignX.setRightValue(bmt.getId());
				assignmentsList.getAssignment().add(assignX);
			}
		}
		valSpecType.setAssignments(assignmentsList);
		
		return outboundEvent;
	}

	protected TriggerType createTrigger(String triggerTypeName, MonitoringContextType mc,
			MetricType metricBoundToKey, String gatingConditionExpr, Boolean terminateContextCondition, String onEventRefName, Boolean isRepeatable, MetricType boolTerminateMetric) {
		TriggerType myTrigger = MmFactory.eINSTANCE.createTriggerType();
		myTrigger.setDisplayName(ControllerHelper.getValidMonitorDisplayName(triggerTypeName, null, 1, mc));

		
		// The id is the trigger name with spaces replaced by underscores, validated with the
		// "_To_GlobalMC" suffix.
		String suggestedId = triggerTypeName.replaceAll(" ", "_");
		myTrigger.setId(ControllerHelper.getValidMonitorId(suggestedId, "_To_GlobalMC", mc, myTrigger)[0]);//$NON-NLS-1$
		myTrigger.setTerminateContext(terminateContextCondition);
		myTrigger.setIsRepeatable(isRepeatable);
		
		// When there is a common key and a key metric, this gating condition is replaced further
		// down by one that includes it.
		if (gatingConditionExpr != null)
		{
			ExpressionSpecificationType exp = MmFactory.eINSTANCE.createExpressionSpecificationType();
			exp.setExpression(gatingConditionExpr);
			myTrigger.setGatingCondition(exp);
		}
		if (metricBoundToKey != null && _dataModel.hasCommonKey()){
			ReferenceType onValueChangeReference = MmFactory.eINSTANCE.createReferenceType();
			myTrigger.getOnValueChange().add(onValueChangeReference);
			onValueChangeReference.setRef(metricBoundToKey.getId());
		}
		
		//now do all metrics
		Set<BaseMetricType> additionalMetricsForThisMC = this._dataModel.getBaseMetricsAddedFor(mc);
		// Uses the same collection rule as createOutboundEvent, so the trigger watches the metrics
		// the event carries.
		List<BaseMetricType> additionalMetrics = new LinkedList<BaseMetricType>(additionalMetricsForThisMC);
		if(!_dataModel.hasCommonKey()){
			List<MetricMapping> mappings = _dataModel.getMetricMappings(mc);
			for(MetricMapping mapping:mappings){
				//if we haven't added this metric yet
				if(mapping.getSourceMC().equals(mc) && !additionalMetrics.contains(mapping.getSourceMetric())) {
					additionalMetrics.add(mapping.getSourceMetric());
					continue;
				}
				//if we haven't added this metric yet
				if(mapping.getTargetMC().equals(mc) && !additionalMetrics.contains(mapping.getTargetMetric()))
					additionalMetrics.add(mapping.getTargetMetric());
			}
		}

		Iterator<BaseMetricType> bmtIter = additionalMetrics.iterator();
		while(bmtIter.hasNext()){
			BaseMetricType myMetric = bmtIter.next();
			//we need to remove the stopwatchs here.
			if(myMetric instanceof StopwatchTypeImpl)
				continue;

			ReferenceType ref = MmFactory.eINSTANCE.createReferenceType();
			myTrigger.getOnValueChange().add(ref);
			ref.setRef(myMetric.getId());
		}
		if (boolTerminateMetric != null)
		{
			ReferenceType onValueChangeReferenceTerminationMetric = MmFactory.eINSTANCE.createReferenceType();
			myTrigger.getOnValueChange().add(onValueChangeReferenceTerminationMetric);
			onValueChangeReferenceTerminationMetric.setRef(boolTerminateMetric.getId());
		}
		
		if (onEventRefName != null){
			ReferenceType eventRef = MmFactory.eINSTANCE.createReferenceType();
			myTrigger.getOnEvent().add(eventRef);
			eventRef.setRef(onEventRefName);
		}
		
		// The trigger fires only once the key has a value. If the key metric has a default, the
		// key must also differ from it. For example, key "orderId" with default "''" gives
		// "fn:exists(orderId) and (orderId ne '')", followed by " and <gating>" when a gating
		// expression is given.
		if (metricBoundToKey != null && _dataModel.hasCommonKey())
		{
			ExpressionSpecificationType MetricConditionalExp = MmFactory.eINSTANCE.createExpressionSpecificationType();
			if(metricBoundToKey.getDefaultValue() != null)
			{
				// A default value is assumed to carry a single value with an expression.
				String expression = new StringBuilder("fn:exists(").append(metricBoundToKey.getId()).append(") and (")
					.append(metricBoundToKey.getId()).append(" ne ")
					.append(metricBoundToKey.getDefaultValue().getSingleValue().getExpression())
					.append(")").toString();
				if(gatingConditionExpr != null)
					expression = new StringBuilder(expression).append(" and ").append(gatingConditionExpr).toString();
				
				MetricConditionalExp.setExpression(expression);
			}
			else{
				String expression = new StringBuilder("fn:exists(").append(metricBoundToKey.getId()).append(")").toString();
				if(gatingConditionExpr != null)
					expression = new StringBuilder(expression).append(" and ").append(gatingConditionExpr).toString();
				MetricConditionalExp.setExpression(expression);
			}
			
			myTrigger.setGatingCondition(MetricConditionalExp);
		}
		
		return myTrigger;
	}

	/**
	 * A non-terminating, non-repeatable trigger on the key metric. Unlike createTrigger, it
	 * watches the key whether or not there is a common key, and keeps the gating condition exactly
	 * as given.
	 */
	protected TriggerType createGeneratedKeyTrigger(String triggerTypeName,
			MonitoringContextType mc, MetricType metricBoundToKey,
			String gatingConditionExpr) {
		
		TriggerType myTrigger = MmFactory.eINSTANCE.createTriggerType();
		myTrigger.setDisplayName(ControllerHelper.getValidMonitorDisplayName(triggerTypeName, null, 1, mc));
		
		String suggestedId = triggerTypeName.replaceAll(" ", "_");
		myTrigger.setId(ControllerHelper.getValidMonitorId(suggestedId, "_To_GlobalMC", mc, myTrigger)[0]);//$NON-NLS-1$
		myTrigger.setTerminateContext(false);
		myTrigger.setIsRepeatable(false);
		
		if (gatingConditionExpr != null)
		{
			ExpressionSpecificationType exp = MmFactory.eINSTANCE.createExpressionSpecificationType();
			exp.setExpression(gatingConditionExpr);
			myTrigger.setGatingCondition(exp);
		}
		if (metricBoundToKey != null){
			ReferenceType onValueChangeReference = MmFactory.eINSTANCE.createReferenceType();
			myTrigger.getOnValueChange().add(onValueChangeReference);
			onValueChangeReference.setRef(metricBoundToKey.getId());
		}
		return myTrigger;
	}

    /**
	 * 
	 * Creates a trigger that is based on one or more triggers.
	 * 
	 * @param triggerTypeName
	 *            Display name of the trigger to be created
	 * @param mc
	 *            The monitoring context that owns the new trigger
	 * @param triggers
	 *            An array of triggers that the created trigger should depend
	 *            on.
	 * @return the newly created trigger.
	 */
	protected TriggerType createFireTriggerOnTrigger(String triggerTypeName, MonitoringContextType mc,
			TriggerType... triggers) {
		TriggerType myTrigger = MmFactory.eINSTANCE.createTriggerType();
		myTrigger.setDisplayName(ControllerHelper.getValidMonitorDisplayName(triggerTypeName, null, 1, mc));
		// Spaces become underscores before validation, so "Key Changed" is suggested as
		// "Key_Changed". Only the first element of the array returned by getValidMonitorId is used
		// as the id.
		String suggestedId = triggerTypeName.replaceAll(" ", "_");
		myTrigger.setId(ControllerHelper.getValidMonitorId(suggestedId, "_To_GlobalMC", mc, myTrigger)[0]);
		myTrigger.setTerminateContext(false);
		myTrigger.setIsRepeatable(true);

		// With no triggers passed, the new trigger gets no onTrigger sources.
		for (TriggerType trigger : triggers) {
			ReferenceType onTriggerChangeReference = MmFactory.eINSTANCE.createReferenceType();
			myTrigger.getOnTrigger().add(onTriggerChangeReference);
			onTriggerChangeReference.setRef(trigger.getId());
		}
		return myTrigger;
	}

	/**
	 * Creates a new milestone trigger. Milestone triggers are triggers that
	 * execute only once.
	 * 
	 * @param triggerTypeName
	 *            Display name of the trigger to be created
	 * @param globalContext
	 *            The monitoring context used to validate the trigger id
	 * @param gatingConditionExpr
	 *            The gating condition expression of the trigger, or null
	 * @param onEventRefName
	 *            Name of the desired notifying event
	 * @param onTriggerRefName
	 *            Name of a trigger that this new trigger will be contingent on
	 * @return newly created trigger
	 */
	protected TriggerType createMilestoneTrigger(String triggerTypeName, MonitoringContextType globalContext, String gatingConditionExpr, String onEventRefName, String onTriggerRefName) {

		TriggerType myTrigger = MmFactory.eINSTANCE.createTriggerType();
		myTrigger.setDisplayName(triggerTypeName);
		// Unlike createFireTriggerOnTrigger, the display name is used as given and also serves as
		// the suggested id, without replacing spaces or adding a suffix.
		myTrigger.setId(ControllerHelper.getValidMonitorId(myTrigger.getDisplayName(), null, globalContext, myTrigger)[0]);
		myTrigger.setTerminateContext(false);
		// Not repeatable, so the trigger fires at most once per context instance.
		myTrigger.setIsRepeatable(false);

		// Each null argument simply leaves the matching part unset: no gate, no event source or no
		// trigger source.
		if (gatingConditionExpr != null) {
			ExpressionSpecificationType exp = MmFactory.eINSTANCE.createExpressionSpecificationType();
			exp.setExpression(gatingConditionExpr);
			myTrigger.setGatingCondition(exp);
		}

		if (onEventRefName != null) {
			ReferenceType eventRef = MmFactory.eINSTANCE.createReferenceType();
			myTrigger.getOnEvent().add(eventRef);
			eventRef.setRef(onEventRefName);
		}

		if (onTriggerRefName != null) {
			ReferenceType triggerRef = MmFactory.eINSTANCE.createReferenceType();
			myTrigger.getOnTrigger().add(triggerRef);
			triggerRef.setRef(onTriggerRefName);
		}

		return myTrigger;
	}

	/**
	 * 
	 * Creates all the triggers needed for calculating the global key.
	 * 
	 * @param mc
	 *            The monitoring context to contain the triggers on the global
	 *            key.
	 * 
	 * @param metric
	 *            The local metric containing the key for this monitoring
	 *            context
	 * 
	 * @param foreignMetrics
	 *            A map relating key metrics to initial or foreign key metrics
	 *            in this context
	 * 
	 * @param keyMetric
	 *            The key metric that receives the maps for the created
	 *            triggers
	 * 
	 */
	protected void createSetGlobalKeyTriggers(MonitoringContextType mc, MetricType metric,
			Map<MetricType, MonitoringContextType> foreignMetrics, MetricType keyMetric) {
		// An empty foreignMetrics map means this context holds the initial key. The name, the id
		// and the mapping style of every trigger below depend on that.
		String targetName = foreignMetrics.size() == 0 ?
				Messages.getString("GenerateWizard.InitialKeyChangedTrigger") :
				Messages.getString("GenerateWizard.TargetKeyChangedTrigger");
		String targetID = foreignMetrics.size() == 0 ?
				"bmon_initial_key_changed" :
				"bmon_target_key_changed" ;
		
		// target key trigger
		TriggerType targetTrigger = MmFactory.eINSTANCE.createTriggerType();
		targetTrigger.setDisplayName(ControllerHelper.getValidMonitorDisplayName(targetName, null, 1, mc));
		targetTrigger.setId(ControllerHelper.getValidMonitorId(targetID, "_To_GlobalMC", mc, targetTrigger)[0]);
		targetTrigger.setTerminateContext(false);
		targetTrigger.setIsRepeatable(true);

		// gate by the aggregated key local not existing and the key local
		// existing
		ExpressionSpecificationType exp = MmFactory.eINSTANCE.createExpressionSpecificationType();
		// Base gate: the key metric is still empty and this local key metric has a value. For key
		// metric K and local metric M this gives "fn:empty(K) and fn:exists(M)".
		String expression = new StringBuilder("fn:empty(")
				.append(_dataModel.getKeyMetricId())
				.append(") and fn:exists(")
				.append(metric.getId())
				.append(")").toString();
		String defaultValue = getDefaultValue(metric);
		// When the local metric has a default value, the gate also excludes that value, so a
		// metric still holding its default does not count as set. For example, "... and M != 0".
		if(defaultValue != null) {
			expression = new StringBuilder(expression)
					.append(" and ")
					.append(metric.getId())
					.append(" != ")
					.append(defaultValue).toString();
		}
		// With foreign keys present the gate also needs at least one of them to exist (and differ
		// from its default, if any). For keys F1 and F2 with no defaults the result is
		// "fn:empty(K) and fn:exists(M) and (fn:exists(F1) or fn:exists(F2))".
		if(foreignMetrics.size() > 0) {
			expression = new StringBuilder(expression).append(" and ")
				.toString();
			String subExpression = "";
			// The alternatives are joined with "or" in the map's iteration order.
			for (MetricType foreignKey: foreignMetrics.keySet()) {
				if(subExpression.length() > 0) {
					subExpression = new StringBuilder(subExpression).append(" or ")
							.toString();
				}
				subExpression = new StringBuilder(subExpression)
						.append("fn:exists(") .append(foreignKey.getId()) .append(")")
						.toString();
				String foreignValue = getDefaultValue(foreignKey);
				if(foreignValue != null) {
					subExpression = new StringBuilder(subExpression)
							.append(" and ") .append(foreignKey.getId()) .append(" != ") .append(foreignValue)
							.toString();
				}
			}
			// The parentheses are needed only with several alternatives, because "and" binds
			// tighter than "or". A single alternative is all "and" terms, so it is appended bare.
			if (foreignMetrics.size()>1) {
				expression = new StringBuilder(expression)
						.append("(").append(subExpression).append(")")
						.toString();
			}
			else {
				expression = new StringBuilder(expression)
						.append(subExpression)
						.toString();
			}
		}
		exp.setExpression(expression);
		targetTrigger.setGatingCondition(exp);

		// on value change
		ReferenceType valueChangeRef = MmFactory.eINSTANCE.createReferenceType();
		valueChangeRef.setRef(metric.getId());
		targetTrigger.getOnValueChange().add(valueChangeRef);

		// Add the trigger to the monitoring context
		mc.getTrigger().add(targetTrigger);

		// Map for the trigger and add it to target KM
		if(foreignMetrics.size() == 0){
			MapType metricMap = MmFactory.eINSTANCE
					.createMapType();
			keyMetric.getMap().add(metricMap);
			ReferenceType ref = MmFactory.eINSTANCE
					.createReferenceType();
			ref.setRef(targetTrigger.getId());
			metricMap.setTrigger(ref);
			ValueSpecificationType valSpecType = MmFactory.eINSTANCE
					.createValueSpecificationType();
			metricMap.setOutputValue(valSpecType);
			ExpressionSpecificationType exprSpecType = MmFactory.eINSTANCE
					.createExpressionSpecificationType();
			valSpecType.setSingleValue(exprSpecType);
			QName type = (QName) metric.getType();
			String metricId = metric.getId();
			// Non-string or untyped metrics are wrapped in xs:string. For context "Order" and an
			// int metric "OrderId" the map is "wbm80:createMappingKey('Order',
			// xs:string(OrderId))".
			if (type == null || !"string".equals(type.getLocalPart())) { //$NON-NLS-1$
				metricId = new StringBuilder("xs:string(") //$NON-NLS-1$
						.append(metricId).append(")").toString(); //$NON-NLS-1$
			}
			exprSpecType.setExpression(new StringBuilder(
					"wbm80:createMappingKey('")  //$NON-NLS-1$
					.append(mc.getId()).append("', ") //$NON-NLS-1$
					.append(metricId).append(")").toString()); //$NON-NLS-1$
		}

		// target key condition false trigger
		TriggerType retryTrigger = MmFactory.eINSTANCE.createTriggerType();
		retryTrigger.setDisplayName(ControllerHelper.getValidMonitorDisplayName(Messages.getString("GenerateWizard.RetrySetGlobalKeyTrigger"), null, 1, mc)); //$NON-NLS-1$
		// This id is set verbatim, not passed through getValidMonitorId the way the target trigger
		// id is.
		retryTrigger.setId("bmon_retry_set_global_key_To_GlobalMC"); //$NON-NLS-1$
		retryTrigger.setDescription(Messages.getString("GenerateWizard.RetrySetGlobalKeyTriggerDesc")); //$NON-NLS-1$
		retryTrigger.setTerminateContext(false);
		retryTrigger.setIsRepeatable(true);

		// gate by the aggregated key local not existing and the key local existing	
		exp = MmFactory.eINSTANCE.createExpressionSpecificationType();
		// The retry trigger reuses the exact gate string of the target trigger. Any change to the
		// gate built above applies to both triggers.
		exp.setExpression(expression);
		retryTrigger.setGatingCondition(exp);
		
		// on events:
		for (InboundEventType event : mc.getInboundEvent()) {
			ReferenceType eventRef = MmFactory.eINSTANCE
					.createReferenceType();
			eventRef.setRef(event.getId());
			retryTrigger.getOnEvent().add(eventRef);
		}

		// on triggers:
		for (TriggerType trigger : mc.getTrigger()) {
			if (trigger.getEvaluateAtDateTime().size() > 0
					|| trigger.getEvaluateAtTimeEachDay().size() > 0 
					|| trigger.getEvaluationTime().size() > 0) {
				if (trigger.getOnEvent().size() == 0 && trigger.getOnTrigger().size() == 0 && trigger.getOnValueChange().size() == 0) {
					ReferenceType triggerRef = MmFactory.eINSTANCE.createReferenceType();
					triggerRef.setRef(trigger.getId());
					retryTrigger.getOnTrigger().add(triggerRef);
				}
			}
		}
		
		// add to mc
		mc.getTrigger().add(retryTrigger);

		// Map for the retry trigger and add it to target KM
		if(foreignMetrics.size() == 0){
			MapType metricMap = MmFactory.eINSTANCE
					.createMapType();
			keyMetric.getMap().add(metricMap);
			ReferenceType ref = MmFactory.eINSTANCE
					.createReferenceType();
			ref.setRef(retryTrigger.getId());
			metricMap.setTrigger(ref);
			ValueSpecificationType valSpecType = MmFactory.eINSTANCE
					.createValueSpecificationType();
			metricMap.setOutputValue(valSpecType);
			ExpressionSpecificationType exprSpecType = MmFactory.eINSTANCE
					.createExpressionSpecificationType();
			valSpecType.setSingleValue(exprSpecType);
			QName type = (QName) metric.getType();
			String metricId = metric.getId();
			if (type == null || !"string".equals(type.getLocalPart())) { //$NON-NLS-1$
				metricId = new StringBuilder("xs:string(") //$NON-NLS-1$
						.append(metricId).append(")").toString(); //$NON-NLS-1$
			}
			exprSpecType.setExpression(new StringBuilder(
					"wbm80:createMappingKey('")  //$NON-NLS-1$
					.append(mc.getId()).append("', ") //$NON-NLS-1$
					.append(metricId).append(")").toString()); //$NON-NLS-1$
		}

		// Triggers for each of the foreign keys
		
		int i = 1;
		Iterator<Map.Entry<MetricType, MonitoringContextType>> it = foreignMetrics.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<MetricType, MonitoringContextType> foreignKey = it.next();
			// The index is empty for a single foreign key, giving
			// "bmon_source_key_changed_To_GlobalMC". With several keys the ids become
			// "bmon_source_key1_changed_To_GlobalMC", "bmon_source_key2_...", numbered in the
			// map's iteration order.
			String index = (foreignMetrics.size() > 1) ? String.valueOf(i) : "";
				String sourceName = NLS.bind(Messages.getString("GenerateWizard.SourceKeyChangedTrigger"), index); //$NON-NLS-1$
				String sourceID = new StringBuilder(
						"bmon_source_key") // $NON-NLS-1$
						.append(index)
						.append("_changed") // $NON-NLS-1$
						.append("_To_GlobalMC").toString(); //$NON-NLS-1$
				
				QName type = (QName) metric.getType();
				String metricId = metric.getId();
				if (type == null || !"string".equals(type.getLocalPart())) { //$NON-NLS-1$
					metricId = new StringBuilder("xs:string(") //$NON-NLS-1$
							.append(metricId).append(")").toString(); //$NON-NLS-1$
				}
				QName foreignType = (QName) foreignKey.getKey().getType();
				String foreignId = foreignKey.getKey().getId();
				if (foreignType == null || !"string".equals(foreignType.getLocalPart())) { //$NON-NLS-1$
					foreignId = new StringBuilder("xs:string(") //$NON-NLS-1$
							.append(foreignId).append(")").toString(); //$NON-NLS-1$
				}	
				// For a string foreign key CustId owned by context "Customer" this gives
				// "wbm80:mapKey('Order', xs:string(OrderId), 'Customer', CustId)".
				String mapExpression = new StringBuilder(
						"wbm80:mapKey('").  //$NON-NLS-1$
						append(mc.getId()).append("', "). //$NON-NLS-1$
						append(metricId).
						append(", ").  //$NON-NLS-1$
						append("'") .append(foreignKey.getValue().getId())
						.append("', ").append(foreignId). //$NON-NLS-1$
						append(")").toString(); //$NON-NLS-1$


				TriggerType sourceTrigger = MmFactory.eINSTANCE.createTriggerType();
				sourceTrigger.setDisplayName(ControllerHelper.getValidMonitorDisplayName(sourceName, null, 1, mc));
				// The id is used as built, without getValidMonitorId. Uniqueness within mc rests
				// on the index.
				sourceTrigger.setId(sourceID);
				sourceTrigger.setTerminateContext(false);
				sourceTrigger.setIsRepeatable(true);

				// gate by the aggregated key local not existing and the key
				// local and the foreign key local existing
				ExpressionSpecificationType sourceGating = 
						MmFactory.eINSTANCE
						.createExpressionSpecificationType();
				// Unlike the target gate, this gate requires this particular foreign key to exist,
				// not just any of them.
				String sourceExpression = new StringBuilder("fn:empty(") 
						.append(_dataModel.getKeyMetricId())
						.append(") and fn:exists(")
						.append(metric.getId())
						.append(") and fn:exists(")
						.append(foreignKey.getKey().getId())
						.append(")").toString();
				// defaultValue was computed once before the loop and is shared by every foreign
				// key.
				if(defaultValue != null) {
					sourceExpression =  new StringBuilder(sourceExpression)
							.append(" and ")
							.append(metric.getId())
							.append(" != ") 
							.append(defaultValue)
							.toString();
				}
				String foreignValue = getDefaultValue(foreignKey.getKey());
				if(foreignValue != null) {
					sourceExpression = new StringBuilder(sourceExpression)
							.append(" and ") 
								.append(foreignKey.getKey().getId()) 
								.append(" != ") 
								.append(foreignValue)
							.toString();
				}
				
				
				sourceGating.setExpression(sourceExpression);
				sourceTrigger.setGatingCondition(sourceGating);

				// on value change
				ReferenceType foreignRef = MmFactory.eINSTANCE.createReferenceType();
				foreignRef.setRef(foreignKey.getKey().getId());
				sourceTrigger.getOnValueChange().add(foreignRef);
				
				mc.getTrigger().add(sourceTrigger);
				
				// Map for the source trigger
				MapType metricMap = MmFactory.eINSTANCE
						.createMapType();
				keyMetric.getMap().add(metricMap);
				ReferenceType ref = MmFactory.eINSTANCE
						.createReferenceType();
				ref.setRef(sourceTrigger.getId());
				metricMap.setTrigger(ref);
				ValueSpecificationType valSpecType = MmFactory.eINSTANCE
						.createValueSpecificationType();
				metricMap.setOutputValue(valSpecType);
				ExpressionSpecificationType exprSpecType = MmFactory.eINSTANCE
						.createExpressionSpecificationType();
				valSpecType.setSingleValue(exprSpecType);
				exprSpecType.setExpression(mapExpression);
				
				
				// Create trigger for the exists case for additional foreign keys
				if (foreignMetrics.size() > 1) {
					String existsName = NLS.bind(Messages.getString("GenerateWizard.SourceKeyExistsTrigger"), index); //$NON-NLS-1$
					String existsID = new StringBuilder(
							"bmon_source_key") // $NON-NLS-1$
							.append(index)
							.append("_exists") // $NON-NLS-1$
							.append("_To_GlobalMC").toString(); //$NON-NLS-1$
					TriggerType existsTrigger = MmFactory.eINSTANCE.createTriggerType();
					existsTrigger.setDisplayName(ControllerHelper.getValidMonitorDisplayName(existsName, null, 1, mc));
					existsTrigger.setId(existsID);
					existsTrigger.setTerminateContext(false);
					existsTrigger.setIsRepeatable(true);
					
					// gate by the aggregated key local not existing and the key
					// local and the foreign key local existing
					ExpressionSpecificationType existsGating = 
							MmFactory.eINSTANCE
							.createExpressionSpecificationType();
					String existsExpression = new StringBuilder("fn:empty(") //$NON-NLS-1$
							.append(_dataModel.getKeyMetricId())
							.append(") and fn:exists(")
							.append(metric.getId())
							.append(") and fn:exists(")
							.append(foreignKey.getKey().getId())
							.append(")").toString(); //$NON-NLS-1$
					if(defaultValue != null) {
						existsExpression =  new StringBuilder(existsExpression)
								.append(" and ")
								.append(metric.getId())
								.append(" != ") 
								.append(defaultValue)
								.toString();
					}
					
					// foreignValue comes from this key's default, read once above for the source
					// gate.
					if(foreignValue != null) {
						existsExpression =  new StringBuilder(existsExpression)
								.append(" and ")
								.append(foreignKey.getKey().getId())
								.append(" != ") 
								.append(foreignValue)
								.toString();
					}
					
					existsGating.setExpression(existsExpression);
					existsTrigger.setGatingCondition(existsGating);				
					
					ref = MmFactory.eINSTANCE.createReferenceType();
					ref.setRef(targetTrigger.getId());
					existsTrigger.getOnTrigger().add(ref);
					ref = MmFactory.eINSTANCE.createReferenceType();
					ref.setRef(retryTrigger.getId());
					existsTrigger.getOnTrigger().add(ref);
					mc.getTrigger().add(existsTrigger);

					metricMap = MmFactory.eINSTANCE
							.createMapType();
					keyMetric.getMap().add(metricMap);
					ref = MmFactory.eINSTANCE
							.createReferenceType();
					ref.setRef(existsTrigger.getId());
					metricMap.setTrigger(ref);
					valSpecType = MmFactory.eINSTANCE
							.createValueSpecificationType();
					metricMap.setOutputValue(valSpecType);
					exprSpecType = MmFactory.eINSTANCE
							.createExpressionSpecificationType();
					valSpecType.setSingleValue(exprSpecType);
					exprSpecType.setExpression(mapExpression);
				}
				else {
					// Map for the target when the foreign key exists
					metricMap = MmFactory.eINSTANCE
							.createMapType();
					keyMetric.getMap().add(metricMap);
					ref = MmFactory.eINSTANCE
							.createReferenceType();
					ref.setRef(targetTrigger.getId());
					metricMap.setTrigger(ref);
					valSpecType = MmFactory.eINSTANCE
							.createValueSpecificationType();
					metricMap.setOutputValue(valSpecType);
					exprSpecType = MmFactory.eINSTANCE
							.createExpressionSpecificationType();
					valSpecType.setSingleValue(exprSpecType);
					exprSpecType.setExpression(mapExpression);

					// Map for the retry when the foreign key exists
					metricMap = MmFactory.eINSTANCE
							.createMapType();
					keyMetric.getMap().add(metricMap);
					ref = MmFactory.eINSTANCE
							.createReferenceType();
					ref.setRef(retryTrigger.getId());
					metricMap.setTrigger(ref);
					valSpecType = MmFactory.eINSTANCE
							.createValueSpecificationType();
					metricMap.setOutputValue(valSpecType);
					exprSpecType = MmFactory.eINSTANCE
							.createExpressionSpecificationType();
					valSpecType.setSingleValue(exprSpecType);
					exprSpecType.setExpression(mapExpression);
				}

				// Numbering starts at 1 and advances once per foreign key, matching the indexes
				// used in the source and exists trigger ids.
				i++;				
		}
	}
	
	
	/**
	 * 
	 * Creates a metric that indicates if the source trigger was already
	 * processed or not.
	 * 
	 * @param metricName
	 *            The metric name passed to the new metric
	 * @param metricID
	 *            The metric ID to set to the new metric
	 * @param trigger
	 *            The trigger that the new metric will use to map to the new
	 *            metric
	 * @param owner
	 *            The monitoring context to which the new metric will belong
	 * @return the newly created metric.
	 */
	protected MetricType createAlreadySentMetric(String metricName, String metricID, TriggerType trigger, MonitoringContextType owner) {
		MetricType localMetric = MmFactory.eINSTANCE.createMetricType();
		localMetric.setDisplayName(ControllerHelper.getValidMonitorDisplayName(metricName, null, 1, owner));
		// The id is used as given. Only the display name is made valid for the owner.
		localMetric.setId(metricID);
		localMetric.setType(new QName(
				"http://www.w3.org/2001/XMLSchema-datatypes", "boolean", getPrefix("http://www.w3.org/2001/XMLSchema-datatypes", "boolean"))); //$NON-NLS-1$ //$NON-NLS-2$
		// The metric only tracks state and is kept off dashboards.
		localMetric.setHideFromDashboards(true);
		MapType metricMap = MmFactory.eINSTANCE
				.createMapType();
		localMetric.getMap().add(metricMap);
		ReferenceType triggerReference = MmFactory.eINSTANCE
				.createReferenceType();
		triggerReference.setRef(trigger.getId());
		metricMap.setTrigger(triggerReference);
		ValueSpecificationType valSpecType = MmFactory.eINSTANCE.createValueSpecificationType();
		ExpressionSpecificationType exprSpecType = MmFactory.eINSTANCE.createExpressionSpecificationType();
		// The metric reads false from its default until the trigger fires, then true. It never
		// maps back to false.
		exprSpecType.setExpression("fn:true()"); //$NON-NLS-1$
		valSpecType.setSingleValue(exprSpecType);
		metricMap.setOutputValue(valSpecType);
		ValueSpecificationType defVal = MmFactory.eINSTANCE.createValueSpecificationType();
		ExpressionSpecificationType defValExpr = MmFactory.eINSTANCE.createExpressionSpecificationType();
		defValExpr.setExpression("fn:false()"); //$NON-NLS-1$
		defVal.setSingleValue(defValExpr);
		localMetric.setDefaultValue(defVal);

		return localMetric;
	}

    /*
     * Maps milestones to their associated metric names for the purposes of creating unique metric names.
     */
    /**
	 * Milestone to metric name, looked up in the global MC by findNamedElement. A milestone with
	 * no entry gives a null name, and its actions are added only when the lookup returns an
	 * element.
	 */
    private Map<Milestone, String> _activeMetricNames = new HashMap<Milestone, String>();
    private Map<Milestone, String> _durationMetricNames = new HashMap<Milestone, String>();
    private Map<Milestone, String> _completeMetricNames = new HashMap<Milestone, String>();

    protected MetricType createMilestoneCompleteMetric(Milestone milestone, MonitoringContextType owner, TriggerType... triggers) {
        // name the metric
        String milestoneCompleteMetricName = _completeMetricNames.get(milestone);
        // Each milestone's name is computed once per generator and cached, so later calls and the
        // KPI builders find the same element by that exact name.
        if (milestoneCompleteMetricName == null) {
            String suggestName = NLS.bind(Messages.getString("GenerateWizard.MilestoneCompleteMetricName"), //$NON-NLS-1$
                    milestone.getName());
            milestoneCompleteMetricName = ControllerHelper.getValidMonitorDisplayName(suggestName, null, 1, owner);
            _completeMetricNames.put(milestone, milestoneCompleteMetricName);
        }

        // Reusing a metric already present under this name lets repeated runs avoid duplicating it
        // in the owner.
        NamedElementType namedElement = findNamedElement(milestoneCompleteMetricName, owner);
        if (namedElement instanceof MetricType) {
            return (MetricType) namedElement;
        }

        // gather up the trigger references
        List<TriggerType> terminationTriggers = new LinkedList<TriggerType>();
        // if no triggers are passed to us, use the owner's termination triggers
        if (triggers == null || triggers.length <= 0) {
            for (TriggerType trigger : owner.getTrigger()) {
                if (trigger.isTerminateContext()) {
                    terminationTriggers.add(trigger);
                }
            }
        } else {
            terminationTriggers.addAll(Arrays.asList(triggers));
        }

        // With no terminating trigger, nothing could ever set the metric true, so no metric is
        // built and callers get null.
        if (terminationTriggers.size() == 0) {
            // no termination triggers, thus this context is *never* complete
            return null;
        }

        MetricType localMetric = MmFactory.eINSTANCE.createMetricType();
        localMetric.setDisplayName(milestoneCompleteMetricName);
        // The ID is derived from a fixed base rather than the display name, so it does not follow
        // the localized milestone name.
        localMetric.setId(ControllerHelper.getValidMonitorId("Milestone_Complete_Metric_To_GlobalMC", null, owner, localMetric)[0]); //$NON-NLS-1$
        localMetric.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "boolean", getPrefix("http://www.w3.org/2001/XMLSchema-datatypes", "boolean"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        localMetric.setHideFromDashboards(true);

        // associate it with all the completion triggers
        for (TriggerType terminationTrigger : terminationTriggers) {
            MapType metricMap = MmFactory.eINSTANCE.createMapType();
            localMetric.getMap().add(metricMap);
            ReferenceType triggerReference = MmFactory.eINSTANCE.createReferenceType();
            triggerReference.setRef(terminationTrigger.getId());
            metricMap.setTrigger(triggerReference);

            ValueSpecificationType valSpecType = MmFactory.eINSTANCE.createValueSpecificationType();
            ExpressionSpecificationType exprSpecType = MmFactory.eINSTANCE.createExpressionSpecificationType();
            exprSpecType.setExpression("fn:true()"); //$NON-NLS-1$
            valSpecType.setSingleValue(exprSpecType);
            metricMap.setOutputValue(valSpecType);
        }

        // Defaults to false so a context that has not yet terminated reads as not complete.
        ValueSpecificationType defVal = MmFactory.eINSTANCE.createValueSpecificationType();
        ExpressionSpecificationType defValExpr = MmFactory.eINSTANCE.createExpressionSpecificationType();
        defValExpr.setExpression("fn:false()"); //$NON-NLS-1$
        defVal.setSingleValue(defValExpr);
        localMetric.setDefaultValue(defVal);
        return localMetric;
    }

    protected MetricType createMilestoneActiveMetric(Milestone milestone, MonitoringContextType owner) {
        // name the metric
        String milestoneActiveMetricName = _activeMetricNames.get(milestone);
        // The name is cached per milestone for the same reason as the complete metric: the count
        // KPI later looks it up through this map.
        if (milestoneActiveMetricName == null) {
            String suggestName = NLS.bind(Messages.getString("GenerateWizard.MilestoneActiveMetricName"), //$NON-NLS-1$
                    milestone.getName());
            milestoneActiveMetricName = ControllerHelper.getValidMonitorDisplayName(suggestName, null, 1, owner);
            _activeMetricNames.put(milestone, milestoneActiveMetricName);
        }

        NamedElementType namedElement = findNamedElement(milestoneActiveMetricName, owner);
        if (namedElement instanceof MetricType) {
            return (MetricType) namedElement;
        }

        MetricType localMetric = MmFactory.eINSTANCE.createMetricType();
        localMetric.setDisplayName(milestoneActiveMetricName);
        localMetric.setId(ControllerHelper.getValidMonitorId(localMetric.getDisplayName(), null, owner, localMetric)[0]);
        localMetric.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "boolean", getPrefix("http://www.w3.org/2001/XMLSchema-datatypes", "boolean"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        localMetric.setHideFromDashboards(true);

        ValueSpecificationType defVal = MmFactory.eINSTANCE.createValueSpecificationType();
        ExpressionSpecificationType defValExpr = MmFactory.eINSTANCE.createExpressionSpecificationType();
        defValExpr.setExpression("fn:false()"); //$NON-NLS-1$
        defVal.setSingleValue(defValExpr);
        localMetric.setDefaultValue(defVal);

        // Unlike a metric found by name, a newly built one is attached to the owner here.
        owner.getMetric().add(localMetric);

        return localMetric;
    }

    // creates the stopwatch that holds the elapsed time of the milestone
    protected StopwatchType createMilestoneStopwatch(Milestone milestone, MonitoringContextType owner) {
        // The cached name is what createAverageElapsedTimeKPI later uses to find this stopwatch in
        // the global context.
        String displayName = _durationMetricNames.get(milestone);
        if (displayName == null) {
            String suggestName = NLS.bind(Messages.getString("GenerateWizard.MilestoneElapsedTimeMetricName"), //$NON-NLS-1$
                    milestone.getName());
            displayName = ControllerHelper.getValidMonitorDisplayName(suggestName, null, 1, owner);
            _durationMetricNames.put(milestone, displayName);
        }

        NamedElementType namedElement = findNamedElement(displayName, owner);
        if (namedElement instanceof StopwatchType) {
            return (StopwatchType) namedElement;
        }
        StopwatchType localMetric = MmFactory.eINSTANCE.createStopwatchType();
        localMetric.setDisplayName(displayName);
        localMetric.setId(ControllerHelper.getValidMonitorId(localMetric.getDisplayName(), null, owner, localMetric)[0]);
        localMetric.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "duration", getPrefix("http://www.w3.org/2001/XMLSchema-datatypes", "duration"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        owner.getStopwatch().add(localMetric);
        return localMetric;
    }

    // Compile-wide metric collision analyzer
    protected void initializeCollisionAnalyzedMetricNames() {
        // Every metric is compared with every other, so this is quadratic in the number of
        // selected metrics. Each metric needs a display name and a resolvable context.
        List<BaseMetricType> myLocalAllMetricsList = _dataModel.getAllBaseMetricsSelected();
        BaseMetricType itemInRawList1;
        MonitoringContextType mcTypeOfMetric;
        String keyForMetricInList1;

        BaseMetricType itemInRawList2;
        String keyForMetricInList2;
        String metricNameWithMC;
        Iterator<BaseMetricType> enclosingLoopIterator_metrics = myLocalAllMetricsList.iterator();
        while (enclosingLoopIterator_metrics.hasNext()) {
            itemInRawList1 = enclosingLoopIterator_metrics.next();
            mcTypeOfMetric = DataModel.getContextOf(itemInRawList1);
            // The key joins the metric ID and the context ID, so the same metric ID in two
            // contexts gives two entries.
            keyForMetricInList1 = itemInRawList1.getId() + mcTypeOfMetric.getId();
            // The plain display name is stored first and replaced below only when a clash is
            // found.
            metricNameByMetricIDMCName.put(keyForMetricInList1, itemInRawList1.getDisplayName());
            // now search the list from top again
            Iterator<BaseMetricType> nestedLoopIterator = myLocalAllMetricsList.iterator();
            while (nestedLoopIterator.hasNext()) {
                itemInRawList2 = nestedLoopIterator.next();
                keyForMetricInList2 = itemInRawList2.getId() + DataModel.getContextOf(itemInRawList2).getId();
                // Comparing keys skips the metric itself; display names clash regardless of case.
                // For example, "Cost" in context "Order" and "cost" in context "Ship" become "Cost
                // (Order)" and "cost (Ship)".
                if ((!keyForMetricInList1.equalsIgnoreCase(keyForMetricInList2))
                        && itemInRawList1.getDisplayName().equalsIgnoreCase(itemInRawList2.getDisplayName())) {
                    metricNameWithMC = itemInRawList1.getDisplayName() + " (" + mcTypeOfMetric.getDisplayName() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
                    // Repeated clashes rewrite the same value, so the result does not depend on
                    // how many metrics share the name.
                    metricNameByMetricIDMCName.put(keyForMetricInList1, metricNameWithMC);
                }
            }
        }
    }

    /**
     * Only the context's terminating triggers feed the termination metric; other triggers are
     * ignored.
     */
    protected MetricType createBooleanTerminationMetric(MonitoringContextType mcKey) {
        // Extract all termination triggers in GlobalMC
        List<TriggerType> triggersInEndMC = mcKey.getTrigger();
        List<TriggerType> terminationTriggers = new LinkedList<TriggerType>();
        for (TriggerType aTrigger : triggersInEndMC) {
            if (aTrigger.isTerminateContext()) {
                terminationTriggers.add(aTrigger);
            }
        }
        // Create termination model element
        MetricType boolTerminateMetric = this.createBooleanMetric(TERMINATE_PROCESS_METRIC_NAME,
                "Terminate_Process_To_GlobalMC", terminationTriggers, mcKey); //$NON-NLS-1$
        return boolTerminateMetric;
    }

    protected String generateEventDefinition(List<String> additionalMetricsInfoForXsd) throws InvocationTargetException, InterruptedException {
        // create the xsd name inside the project of the model file
        String xsdFileName;
        // The file name follows the monitor ID, so regenerating the same monitor targets the same
        // XSD file.
        xsdFileName = "GlobalMCEvent_" + _dataModel.getRoot().getMonitor().getId() + "." + "xsd"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        MultiModuleXsdTemplate myEventTemplate;
        myEventTemplate = new MultiModuleXsdTemplate();
        String result = myEventTemplate.generate(additionalMetricsInfoForXsd.toArray(new String[0]));

        // Check if xsd file already exists
        IFile myFile = _dataModel.getIFile().getProject().getFile(xsdFileName);

        try {
            // UTF-8 is a charset every Java runtime must support, so the encoding exception is
            // only declared, not expected.
            ByteArrayInputStream bais = new ByteArrayInputStream(result.getBytes("UTF-8")); //$NON-NLS-1$
            // write new content
            if (myFile.exists()) {
                // if the XSD file already exists override the existing XSD file with a new one
                myFile.setContents(bais, true, true, new NullProgressMonitor());
            } else {
                myFile.create(bais, true, new NullProgressMonitor());
            }
        } catch (UnsupportedEncodingException uee) {
            // Both failures are wrapped in InvocationTargetException, the checked failure a
            // WorkspaceModifyOperation reports to its caller.
            throw new InvocationTargetException(uee);
        } catch (CoreException ce) {
            throw new InvocationTargetException(ce);
        }
        return xsdFileName;

    }

    // create import for the generated Global MC specific XSD
    protected void createImports(String xsdFileName) {
        EventModelType eventModel = _dataModel.getMonitorType().getEventModel();
        ImportType xsdImport = MmFactory.eINSTANCE.createImportType();
        // The namespace must match the one the generated XSD declares for the global context
        // events, or the import will not resolve.
        xsdImport.setNamespace(getGlobalXsdNamespace(_dataModel.getRoot().getMonitor()));
        xsdImport.setLocation(xsdFileName);
        eventModel.getImport().add(xsdImport);
    }

    protected KPIContextType createKPIForNewMC(MonitoringContextType globalContext) {
        MonitorType monitor = _dataModel.getMonitorType();
        // A KPI model is created on demand with the fixed ID "KM" so the KPI context below always
        // has a parent.
        if (monitor.getKpiModel() == null) {
            KPIModelType kpiModel = MmFactory.eINSTANCE.createKPIModelType();
            kpiModel.setDisplayName(monitor.getMonitorDetailsModel().getDisplayName());
            kpiModel.setId("KM"); //$NON-NLS-1$
            monitor.setKpiModel(kpiModel);
        }

        KPIContextType kpiContext = MmFactory.eINSTANCE.createKPIContextType();
        String displayName = NLS.bind(Messages.getString("GenerateWizard.KPIContextName"), _dataModel.getMonConName()); //$NON-NLS-1$
        kpiContext.setDisplayName(ControllerHelper.getValidMonitorDisplayName(displayName, null));
        kpiContext.setId(ControllerHelper.getValidMonitorId(_dataModel.getMonConId(), "_KPIContext_GlobalMC", monitor.getKpiModel(), kpiContext)[0]); //$NON-NLS-1$
        monitor.getKpiModel().getKpiContext().add(kpiContext);

        // Both KPIs look up metric names recorded by createMilestoneStopwatch and
        // createMilestoneActiveMetric, so those must run first for each milestone; otherwise the
        // KPI builders return null and the milestone gets no KPI.
        for (Milestone milestone : _dataModel.getMilestones()) {
            createAverageElapsedTimeKPI(milestone, globalContext, kpiContext);
            createCountKPI(milestone, globalContext, kpiContext);
        }

        return kpiContext;
    }

    protected KPIType createAverageElapsedTimeKPI(Milestone milestone, MonitoringContextType globalContext, KPIContextType kpiContext) {
        // check to see if kpi with same name is already existing
        String displayName = ControllerHelper.getValidMonitorDisplayName(NLS.bind(Messages.getString("GenerateWizard.MilestoneAverageElapseTimeKPI"), milestone.getName()), null); //$NON-NLS-1$
        // An existing KPI with this display name is returned as is, so a second run leaves it
        // unchanged, including its target range.
        KPIType kpi = findKpi(displayName, kpiContext);
        if (kpi != null) {
            return kpi;
        }

        String elapsedTimeMetricName = _durationMetricNames.get(milestone);
        NamedElementType refMetric = findNamedElement(elapsedTimeMetricName, globalContext);
        // Without the milestone's stopwatch in the global context there is nothing to average, so
        // no KPI is created.
        if (refMetric == null) {
            return null;
        }
        kpi = MmFactory.eINSTANCE.createKPIType();
        kpi.setDisplayName(displayName);
        kpi.setId(ControllerHelper.getValidMonitorId(kpi.getDisplayName(), null, kpiContext, kpi)[0]);
        kpi.setDescription(NLS.bind(Messages.getString("GenerateWizard.AverageMilestoneElapsedTimeKpiDesc"), //$NON-NLS-1$
                milestone.getName()));
        kpi.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "duration", getPrefix("http://www.w3.org/2001/XMLSchema-datatypes", "duration"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        kpi.setRangeType(RangeTypeType.PERCENTAGE_LITERAL);
        kpi.setEnableKpiHistory(true);
        KPIAggregatedDefinitionType kpiAggrDefn = MmFactory.eINSTANCE.createKPIAggregatedDefinitionType();
        kpi.setAggregatedDefinition(kpiAggrDefn);
        // Averages the stopwatch durations across every instance of every model version.
        kpiAggrDefn.setAggregationType(AggregationType.AVG_LITERAL);
        kpiAggrDefn.setVersionAggregation(VersionAggregationType.ALL_VERSIONS_LITERAL);
        ReferenceType mcRef = MmFactory.eINSTANCE.createReferenceType();
        kpiAggrDefn.setMonitoringContext(mcRef);
        String path = _dataModel.getMonitorType().getKpiModel().getPathToObject(globalContext);
        mcRef.setRef(path);
        ReferenceType metricRef = MmFactory.eINSTANCE.createReferenceType();
        kpiAggrDefn.setMetric(metricRef);
        metricRef.setRef(refMetric.getId());

        // set the kpi values
        addKpiRange(kpi, String.valueOf(milestone.getAverageElapsedTime()));
        kpiContext.getKpi().add(kpi);

        return kpi;
    }

    protected KPIType createCountKPI(Milestone milestone, MonitoringContextType globalContext, KPIContextType kpiContext) {
        // check to see if kpi with same name is already existing
        String displayName = ControllerHelper.getValidMonitorDisplayName(NLS.bind(Messages.getString("GenerateWizard.MilestoneCountKPI"), milestone.getName()), null); //$NON-NLS-1$
        KPIType kpi = findKpi(displayName, kpiContext);
        if (kpi != null) {
            return kpi;
        }
        // Without the milestone's active metric there is nothing to filter on, so no KPI is
        // created.
        String activeMetricName = _activeMetricNames.get(milestone);
        NamedElementType filterMetric = findNamedElement(activeMetricName, globalContext);
        if (filterMetric == null) {
            return null;
        }
        kpi = MmFactory.eINSTANCE.createKPIType();
        kpi.setDisplayName(displayName);
        kpi.setId(ControllerHelper.getValidMonitorId(kpi.getDisplayName(), null, kpiContext, kpi)[0]);
        kpi.setDescription(NLS.bind(Messages.getString("GenerateWizard.CountMilestoneKpiDesc"), milestone.getName())); //$NON-NLS-1$
        kpi.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "decimal", getPrefix("http://www.w3.org/2001/XMLSchema-datatypes", "decimal"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        kpi.setRangeType(RangeTypeType.PERCENTAGE_LITERAL);
        kpi.setEnableKpiHistory(true);
        KPIAggregatedDefinitionType kpiAggrDefn = MmFactory.eINSTANCE.createKPIAggregatedDefinitionType();
        kpi.setAggregatedDefinition(kpiAggrDefn);
        kpiAggrDefn.setAggregationType(AggregationType.COUNT_LITERAL);
        kpiAggrDefn.setVersionAggregation(VersionAggregationType.ALL_VERSIONS_LITERAL);
        ReferenceType mcRef = MmFactory.eINSTANCE.createReferenceType();
        kpiAggrDefn.setMonitoringContext(mcRef);
        String path = _dataModel.getMonitorType().getKpiModel().getPathToObject(globalContext);
        mcRef.setRef(path);
        ReferenceType metricRef = MmFactory.eINSTANCE.createReferenceType();
        kpiAggrDefn.setMetric(metricRef);
        // Aggregate on the Key Metric of the Monitoring Context
        metricRef.setRef(this._dataModel.getKeyMetricId());

        // set the kpi values
        addKpiRange(kpi, String.valueOf(milestone.getCount()));

        // set the metric filter for the kpi
        KPIAggregatedDefinitionType definition = kpi.getAggregatedDefinition();
        // The filter keeps only instances whose active metric equals true.
        KPIMetricFilterRefType filter = MmFactory.eINSTANCE.createKPIMetricFilterRefType();
        definition.getMetricFilter().add(filter);
        filter.setRef(filterMetric.getId());
        filter.setIsCaseSensitive(true);
        filter.setOperator(KPIMetricFilterOperatorType.EQUALS_LITERAL);

        ExpressionSpecificationType expr = MmFactory.eINSTANCE.createExpressionSpecificationType();
        expr.setExpression("fn:true()"); //$NON-NLS-1$
        filter.getValue().add(expr);

        kpiContext.getKpi().add(kpi);

        return kpi;
    }

	/**
	 * Adds the KPI range for the given KPI
	 * 
	 * @param kpi KPI
	 * @param target Target of KPI
	 */
	protected void addKpiRange(KPIType kpi, String target)
	{
		TargetValueType ttwt = MmFactory.eINSTANCE.createTargetValueType();
		ttwt.setId("Target"); //$NON-NLS-1$
		ttwt.setDisplayName("Target"); //$NON-NLS-1$
		// Throws NumberFormatException if target is not a decimal literal, and
		// NullPointerException if it is null.
		ttwt.setValue(new BigDecimal(target));
		kpi.setTarget(ttwt);
	
		// The three ranges are fixed and do not depend on target: Good 0–90, Warning 90–100, Bad
		// 100–200. Neighbouring ranges share their boundary value. They are appended to the KPI's
		// range list, so a second call adds duplicates.
		RangeType good = MmFactory.eINSTANCE.createRangeType();
		good.setDisplayName(Messages.getString("GenerateWizard.GoodRangeLabel")); //$NON-NLS-1$
		good.setId("Good"); //$NON-NLS-1$
		good.setColor("00FF00"); //$NON-NLS-1$
		kpi.getRange().add(good);
	
		StartValueNamedElementType s = MmFactory.eINSTANCE.createStartValueNamedElementType();
		s.setDisplayName("startValue"); //$NON-NLS-1$
		s.setId("startValue"); //$NON-NLS-1$
		s.setValue(new BigDecimal(0));
		good.setStartValue(s);
	
		EndValueNamedElementType e = MmFactory.eINSTANCE.createEndValueNamedElementType();
		e.setDisplayName("endValue"); //$NON-NLS-1$
		e.setId("endValue"); //$NON-NLS-1$
		e.setValue(new BigDecimal(90));
		good.setEndValue(e);
	
		RangeType warn = MmFactory.eINSTANCE.createRangeType();
		warn.setDisplayName(Messages.getString("GenerateWizard.WarningRangeLabel")); //$NON-NLS-1$
		warn.setId("Warning"); //$NON-NLS-1$
		warn.setColor("FFFF00"); //$NON-NLS-1$
		kpi.getRange().add(warn);
	
		s = MmFactory.eINSTANCE.createStartValueNamedElementType();
		s.setDisplayName("startValue"); //$NON-NLS-1$
		s.setId("startValue"); //$NON-NLS-1$
		s.setValue(new BigDecimal(90));
		warn.setStartValue(s);
	
		e = MmFactory.eINSTANCE.createEndValueNamedElementType();
		e.setDisplayName("endValue"); //$NON-NLS-1$
		e.setId("endValue"); //$NON-NLS-1$
		e.setValue(new BigDecimal(100));
		warn.setEndValue(e);
	
		RangeType bad = MmFactory.eINSTANCE.createRangeType();
		bad.setDisplayName(Messages.getString("GenerateWizard.BadRangeLabel")); //$NON-NLS-1$
		bad.setId("Bad"); //$NON-NLS-1$
		bad.setColor("FF0000"); //$NON-NLS-1$
		kpi.getRange().add(bad);
	
		s = MmFactory.eINSTANCE.createStartValueNamedElementType();
		s.setDisplayName("startValue"); //$NON-NLS-1$
		s.setId("startValue"); //$NON-NLS-1$
		s.setValue(new BigDecimal(100));
		bad.setStartValue(s);
	
		e = MmFactory.eINSTANCE.createEndValueNamedElementType();
		e.setDisplayName("endValue"); //$NON-NLS-1$
		e.setId("endValue"); //$NON-NLS-1$
		e.setValue(new BigDecimal(200));
		bad.setEndValue(e);
	}
		
	/**
	 * Builds one cube for the new context. From each existing cube bound to a selected context, it
	 * copies the dimensions whose attributes all come from selected metrics and the measures whose
	 * source is a selected metric.
	 */
	protected void createCubeForNewMC(MonitoringContextType globalContext)
	{
		CubeType cubeForNewMC = MmFactory.eINSTANCE.createCubeType();
		String displayName = NLS.bind(Messages.getString("GenerateWizard.CubeName"), _dataModel.getMonConName()); //$NON-NLS-1$
		cubeForNewMC.setDisplayName(ControllerHelper.getValidMonitorDisplayName(displayName, null));
		// The id is built from the context id plus "_GlobalMC_Cube", checked against the
		// dimensional model. Only the first element of the returned array is used.
		cubeForNewMC.setId(ControllerHelper.getValidMonitorId(_dataModel.getMonConId(), "_GlobalMC_Cube", _dataModel.getMonitorType().getDimensionalModel(), cubeForNewMC)[0]); //$NON-NLS-1$
		cubeForNewMC.setMonitoringContextObject(globalContext);
		List<MetricType> metricsBoundToKeyList = _dataModel.getAllMetricsSelectedForKey();				
		// Maps the id of each dimension and measure added to the new cube to the display name of
		// its source context. When a later display name clashes, this supplies the suffix for the
		// earlier element.
		Map<String, String> MCIDByMeasureDimID = new HashMap<String, String>();				
		// This flag spans all selected contexts and cubes, so the new cube gets at most one
		// measure for the common key.
		boolean measureCreatedForKey = false;
		Set<MonitoringContextType> contextsSelectedList = _dataModel.getSelectedContexts();	
		Iterator<MonitoringContextType> mcIter = contextsSelectedList.iterator();
		while(mcIter.hasNext())
		{  
			MonitoringContextType mcSelectedContext = mcIter.next();
			EList<CubeType> cubeList =  _dataModel.getMonitorType().getDimensionalModel().getCube();
			Iterator<CubeType> cubeListIterator = cubeList.iterator();
			while(cubeListIterator.hasNext())
			{  					    
			    CubeType mcCube = cubeListIterator.next();
			    String pathOfCurrentMonitoringCon = new StringBuilder("/").append(_dataModel.getMonitorType().getId()).append("/").append( //$NON-NLS-1$ //$NON-NLS-2$
												_dataModel.getMonitorType().getMonitorDetailsModel().getId()).append("/").append(mcSelectedContext.getId()).toString(); //$NON-NLS-1$
	    	
				// A cube belongs to the selected context if its monitoring context equals,
				// ignoring case, either the full path or just the context id. For monitor "M",
				// details "D" and context "C" the path is "/M/D/C".
				if(!mcCube.getMonitoringContext().equalsIgnoreCase(pathOfCurrentMonitoringCon) && !mcCube.getMonitoringContext().equalsIgnoreCase(mcSelectedContext.getId()))
					continue;
				
				// String.valueOf turns a null monitoring context into "null", so the prefix is
				// never null.
				String newAttributeSourcePrefix = new StringBuilder(String.valueOf(cubeForNewMC.getMonitoringContext())).append("/").toString(); //$NON-NLS-1$
				EList<DimensionType> dimInMC = mcCube.getDimension();
				
				for(int dimIndex=0; dimIndex<dimInMC.size(); dimIndex++)
	    		{		
					// Counts the attributes whose source is a selected metric. The dimension is
					// copied only when every attribute matched. This also means every attribute
					// has an entry in oldSourceToNewSource, so newSrc in the copy loop is never
					// null.
					int foundDimAttributes = 0;
		    		DimensionType currentDimension = dimInMC.get(dimIndex);
		    		EList<DimensionAttributeType> dimAttrList = currentDimension.getAttribute();
		    		
		    		HashMap<String,String> oldSourceToNewSource=new HashMap<String,String>();
		    		
		    		for(int attrIndex=0;attrIndex<dimAttrList.size();attrIndex++)
		    		{
		    			DimensionAttributeType dimAttribute = dimAttrList.get(attrIndex);
		    			List<BaseMetricType> mtList=_dataModel.getAllBaseMetricsSelected();
		    			boolean isKeyMetric = false;

		    			for (BaseMetricType metricSelected : mtList)
		    			{
		    				// The break after a match counts each attribute at most once, even if
		    				// the selection lists the metric twice.
		    				if(dimAttribute.getAttributeSourceObject().equals(metricSelected))
		    				{  
		    					for (MetricType mtKey : metricsBoundToKeyList)
		    					{
		    						if (metricSelected.getId().equalsIgnoreCase(mtKey.getId()))
		    							isKeyMetric = true;
		    					}
		    					
		    					// With a common key, every key-bound metric maps to the one shared
		    					// key metric id under the new prefix, not to a per-context metric.
		    					if (isKeyMetric && _dataModel.hasCommonKey()){
		    						oldSourceToNewSource.put(dimAttribute.getAttributeSource(),new StringBuilder(String.valueOf(newAttributeSourcePrefix)).append(_dataModel.getKeyMetricId()).toString());
		    					}
		    					else
		    					{
		    						String metricId = new StringBuilder(String.valueOf(mcSelectedContext.getId())).append("_").append(metricSelected.getId()).toString(); //$NON-NLS-1$
		    						//if the same metric can be found in a parent context use that one instead
		    						if(_globalMetrics.containsKey(metricSelected))
		    						{
		    							BaseMetricType baseMetric = _globalMetrics.get(metricSelected);
		    							QName type = (QName) baseMetric.getType();
		    							// Redirecting to a parent metric changes that parent
		    							// metric. A MetricType that is not value-required becomes
		    							// required, with the default "0", "' '" for string or
		    							// "true()" for boolean. dateTime metrics and base metrics
		    							// that are not a MetricType are left as they are.
		    							if(baseMetric instanceof MetricType && !("dateTime".equals(type.getLocalPart()))) //$NON-NLS-1$
		    							{
		    								MetricType metric = (MetricType)baseMetric;
		    								if(!metric.isValueRequired())
		    								{
		    									String value= "0"; //$NON-NLS-1$
		    									if("string".equals(type.getLocalPart())) //$NON-NLS-1$
		    										value = "' '"; //$NON-NLS-1$
		    									else if("boolean".equals(type.getLocalPart()))//$NON-NLS-1$
		    										value="true()"; //$NON-NLS-1$
		    									metric.setValueRequired(true);
		    									ValueSpecificationType defaultValue = MmFactory.eINSTANCE.createValueSpecificationType();
		    									ExpressionSpecificationType expr = MmFactory.eINSTANCE.createExpressionSpecificationType();
		    									expr.setExpression(value);
		    									defaultValue.setSingleValue(expr);
		    									metric.setDefaultValue(defaultValue);
		    								}
		    							}
		    							metricId = _globalMetrics.get(metricSelected).getId();
		    						}
		    						oldSourceToNewSource.put(dimAttribute.getAttributeSource(),new StringBuilder(String.valueOf(newAttributeSourcePrefix)).append(metricId).toString());
		    					}
		    					foundDimAttributes++;
		    					break;
		    				}	    					
		    			}
		    		}
		    		
		    		// Reset for each dimension, so each copied dimension gets at most one
		    		// attribute for the key source.
		    		boolean keyDone = false;
		    		if (foundDimAttributes == dimAttrList.size()){
		    			DimensionType dimType = MmFactory.eINSTANCE.createDimensionType();
		    			dimType.setDescription(currentDimension.getDescription());
		    			dimType.setDisplayName(currentDimension.getDisplayName());
		    			String baseName = new StringBuilder().append(mcSelectedContext.getId()).append("_").append(currentDimension.getId()).toString();
			    		// The suggested id is "<contextId>_<dimensionId>", checked against the new
			    		// cube.
			    		dimType.setId(ControllerHelper.getValidMonitorId(baseName, null, cubeForNewMC, dimType)[0]);
			    		
			    		dimAttrList = currentDimension.getAttribute();
			    		
			    		for(int attrIndex=0;attrIndex<dimAttrList.size();attrIndex++){
			    			DimensionAttributeType newDimAttr = null;
			    			DimensionAttributeType dimAttribute = dimAttrList.get(attrIndex);
			    			
			    			String newSrc = oldSourceToNewSource.get(dimAttribute.getAttributeSource());
			    			
			    			// the dimension attribute for the key source is created only once
			    			if (!newSrc.equalsIgnoreCase(newAttributeSourcePrefix + _dataModel.getKeyMetricId()) || !keyDone){
			    				newDimAttr = MmFactory.eINSTANCE.createDimensionAttributeType();
			    				newDimAttr.setAttributeSource(newSrc);
					    		newDimAttr.setDescription(dimAttribute.getDescription());
					    		newDimAttr.setDisplayName(dimAttribute.getDisplayName());
					    		
					    		String suggestName = new StringBuilder().append(mcSelectedContext.getId()).append("_").append(dimAttribute.getId()).toString();
					    		newDimAttr.setId(ControllerHelper.getValidMonitorId(suggestName, null, dimType, newDimAttr)[0]);
					    		newDimAttr.setLevel(dimAttribute.getLevel());
			    				
			    				// keep track if we are going to set the key source
	    						if (newSrc.equalsIgnoreCase(newAttributeSourcePrefix + _dataModel.getKeyMetricId()))
	    							keyDone = true; 
			    			}

				    		if (newDimAttr != null)
				    			dimType.getAttribute().add(newDimAttr);
			    		}
			    		// A dimension left with no attributes is dropped.
			    		if (dimType.getAttribute().size() > 0){
			    			EList<DimensionType> tempDimInMC = cubeForNewMC.getDimension();
			    			//we need to check if a dimension name already exists, if it does append the MC name to this dimension
			    			for(int k=0; k<tempDimInMC.size(); k++)
			    			{
			    				DimensionType tmpDim = tempDimInMC.get(k);
			    				// On a name clash both elements get a context suffix. For example,
			    				// two "Region" dimensions from contexts A and B become "Region
			    				// (A)" and "Region (B)". Only the first clash is renamed here,
			    				// while the measure loops rename every clash.
			    				if(tmpDim.getDisplayName().equalsIgnoreCase(dimType.getDisplayName()))
			    				{
			    					dimType.setDisplayName(new StringBuilder(String.valueOf(dimType.getDisplayName())).append(" (").append(mcSelectedContext.getDisplayName()).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			    					tmpDim.setDisplayName(new StringBuilder(String.valueOf(tmpDim.getDisplayName())).append(" (").append(MCIDByMeasureDimID.get(tmpDim.getId())).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			    					break;
			    				}
			    			}
		    				cubeForNewMC.getDimension().add(dimType);
		    				MCIDByMeasureDimID.put(dimType.getId(),mcSelectedContext.getDisplayName());
			    		}
		    		}
	    		}
	    		
	    		EList<MeasureType> measuresInMC = mcCube.getMeasure();
	    		
	    		for(int mIndex=0; mIndex<measuresInMC.size(); mIndex++)
	    		{
	    			
	    			MeasureType currentMeasure = measuresInMC.get(mIndex);
	    			MeasureType newMeasure = null;
	    			List<BaseMetricType> mtList = _dataModel.getAllBaseMetricsSelected();
	    			
	    			Iterator<BaseMetricType> mtItr = mtList.iterator();

	    			while(mtItr.hasNext())
	    			{  
	    				BaseMetricType metricSelected = mtItr.next();
	    				if(currentMeasure.getSourceObject().equals(metricSelected))
	    				{  
	    					boolean isKeyMetric = false;
	    					for(MetricType mtKey :metricsBoundToKeyList){

	    						if (metricSelected.getId().equalsIgnoreCase(mtKey.getId())){
	    							isKeyMetric = true;
	    							break;
	    						}
	    					}
	    					
	    					if (isKeyMetric && _dataModel.hasCommonKey()){
	    						if (!measureCreatedForKey){
	    							newMeasure = MmFactory.eINSTANCE.createMeasureType();
	    							newMeasure.setSource(_dataModel.getKeyMetricId());
	    							newMeasure.setAggregationType(currentMeasure.getAggregationType());
	    							newMeasure.setDescription(currentMeasure.getDescription());
	    							newMeasure.setDisplayName(currentMeasure.getDisplayName());
	    							// This suggested name uses the source cube's id, while the
	    							// other measures use the context id.
	    							String suggestName = new StringBuilder().append(mcCube.getId()).append("_").append(currentMeasure.getId()).toString();
	    							newMeasure.setId(ControllerHelper.getValidMonitorId(suggestName, null, cubeForNewMC, newMeasure)[0]);
	    							newMeasure.setTrackingKey(currentMeasure.getTrackingKey());
				    				measureCreatedForKey = true;
				    				//we need to check if a measure name already exists, if it does append the MC name to this measure
				    				EList<MeasureType> tempMeasuresInMC = cubeForNewMC.getMeasure();
				    				for(int k=0; k<tempMeasuresInMC.size(); k++)
				    				{
				    					MeasureType tmpM = tempMeasuresInMC.get(k);
				    					if(tmpM.getDisplayName().equalsIgnoreCase(newMeasure.getDisplayName()))
				    					{
				    						newMeasure.setDisplayName(new StringBuilder(String.valueOf(newMeasure.getDisplayName())).append(" (").append(mcSelectedContext.getDisplayName()).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
				    						tmpM.setDisplayName(new StringBuilder(String.valueOf(tmpM.getDisplayName())).append(" (").append(MCIDByMeasureDimID.get(tmpM.getId())).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
				    					}
				    				}
				    				cubeForNewMC.getMeasure().add(newMeasure);
				    				MCIDByMeasureDimID.put(newMeasure.getId(), mcSelectedContext.getDisplayName());
	    						}
			    				// The break stops a key metric with a common key from also getting
			    				// the per-context measure below, even when measureCreatedForKey
			    				// was already set.
			    				break;
	    					}

			    			// Used for non-key metrics, or when there is no common key. The source
			    			// is "<contextId>_<metricId>", for example "Order_Total" for context
			    			// "Order" and metric "Total", unless _globalMetrics redirects it.
			    			newMeasure = MmFactory.eINSTANCE.createMeasureType();
			    			String metricId = new StringBuilder(String.valueOf(mcSelectedContext.getId())).append("_").append(metricSelected.getId()).toString(); //$NON-NLS-1$
			    			//if the same metric can be found in a parent context use that one instead
			    			if(_globalMetrics.containsKey(metricSelected)){
			    				metricId = _globalMetrics.get(metricSelected).getId();
			    			}
	    					newMeasure.setSource(metricId);
	    					newMeasure.setAggregationType(currentMeasure.getAggregationType());
	    					newMeasure.setDescription(currentMeasure.getDescription());
	    					newMeasure.setDisplayName(currentMeasure.getDisplayName());
	    					String suggestName = new StringBuilder().append(mcSelectedContext.getId()).append("_").append(currentMeasure.getId()).toString();
	    					newMeasure.setId(ControllerHelper.getValidMonitorId(suggestName, null, cubeForNewMC, newMeasure)[0]);
	    					//we need to check if a measure name already exists, if it does append the MC name to this measure
			    			EList<MeasureType> tempMeasuresInMC = cubeForNewMC.getMeasure();
			    			for(int k=0; k<tempMeasuresInMC.size(); k++){
			    				MeasureType tmpM = tempMeasuresInMC.get(k);
			    				if(tmpM.getDisplayName().equalsIgnoreCase(newMeasure.getDisplayName()))
			    				{
			    					newMeasure.setDisplayName(new StringBuilder(String.valueOf(newMeasure.getDisplayName())).append(" (").append(mcSelectedContext.getDisplayName()).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			    					tmpM.setDisplayName(new StringBuilder(String.valueOf(tmpM.getDisplayName())).append(" (").append(MCIDByMeasureDimID.get(tmpM.getId())).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			    				}
			    			}
		    				cubeForNewMC.getMeasure().add(newMeasure);
		    				MCIDByMeasureDimID.put(newMeasure.getId(), mcSelectedContext.getDisplayName());
			    			break;
	    				}
	    			}

	    		}
			} 					
		}
	    
		// The cube is added to the dimensional model only if it received a measure or a dimension.
		// Otherwise it is discarded.
		if(cubeForNewMC.getMeasure().size() > 0 || cubeForNewMC.getDimension().size() > 0){
			_dataModel.getMonitorType().getDimensionalModel().getCube().add(cubeForNewMC);
		}
	}

    protected void execute(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
        Set<MonitoringContextType> mcKeySet = _dataModel.getSelectedContexts();
        // Work units are 10 fixed steps plus 5 per selected context: 4 go to the per-context
        // sub-monitor and 1 to the step at the end of the loop. With 3 contexts that is 10 + 15 =
        // 25. Keep this in step with the worked() calls if steps are added.
        monitor.beginTask("", 10 + 5 * mcKeySet.size());
        try {
            System.err.println("RunModelGenerator.run(): Begin modifying the MM file now... ");

            // Collects the monitor id followed by "elementName$type" entries for the event definition XSD.
            List<String> additionalMetricsInfoForXsd = new ArrayList<String>();
            // This map is rebuilt on every run before the collision analysis fills it.
            metricNameByMetricIDMCName = new HashMap<String, String>();
            initializeCollisionAnalyzedMetricNames();

            monitor.worked(1);

            List<MonitoringContextType> startMCs   = _dataModel.getStartContexts();
            List<MonitoringContextType> terminateMCs = _dataModel.getEndContexts();

            MonitorType monitorModel = _dataModel.getRoot().getMonitor();
            MonitorDetailsModelType monitorDetailsModel = monitorModel.getMonitorDetailsModel();

            // The monitor id must be the first entry of the XSD list, before any element entries.
            additionalMetricsInfoForXsd.add(monitorModel.getId());

            MonitoringContextType businessMonitoringContext = MmFactory.eINSTANCE.createMonitoringContextType();
            businessMonitoringContext.setDisplayName(_dataModel.getMonConName());
            // Only the first element of the returned array is used as the id.
            businessMonitoringContext.setId(ControllerHelper.getValidMonitorId(
                    _dataModel.getMonConId(), "_GlobalMC", monitorModel.getMonitorDetailsModel(), businessMonitoringContext, true)[0]);
            businessMonitoringContext.setDescription(_dataModel.getMonConDescr());
            monitorDetailsModel.getMonitoringContext().add(businessMonitoringContext);
            _dataModel.getRoot().setMonitor(monitorModel);

            monitor.worked(1);

            Iterator<MonitoringContextType> iter = mcKeySet.iterator();
            while (iter.hasNext()) {
                MonitoringContextType mcKey = iter.next();

                Set<BaseMetricType> additionalMetricsForThisMC = _dataModel.getBaseMetricsAddedFor(mcKey);

                // This copies the set, so metrics taken from mappings can be appended without
                // changing the data model. The original set is still passed on to tell
                // user-selected metrics apart from added ones.
                List<BaseMetricType> additionalMetrics = new LinkedList<BaseMetricType>(additionalMetricsForThisMC);
                if (!_dataModel.hasCommonKey()) {
                    List<MetricMapping> mappings = _dataModel.getMetricMappings(mcKey);
                    for (MetricMapping mapping: mappings) {
                        // Each mapping adds at most one metric of this context, either its source
                        // or its target, and never one already listed.
                        if(mapping.getSourceMC().equals(mcKey)&&!additionalMetrics.contains(mapping.getSourceMetric()))
                            additionalMetrics.add(mapping.getSourceMetric());
                        else if (mapping.getTargetMC().equals(mcKey)&&!additionalMetrics.contains(mapping.getTargetMetric()))
                            additionalMetrics.add(mapping.getTargetMetric());
                    }
                }

                Iterator<BaseMetricType> bmtIterForMC = additionalMetrics.iterator();
                while (bmtIterForMC.hasNext()) {
                    BaseMetricType baseMetricForCurrentMC = bmtIterForMC.next();
                    // The metric type must be a QName; its local part becomes the element type in
                    // the XSD entry.
                    QName qName = (QName) baseMetricForCurrentMC.getType();
                    String typeOfMetric = qName.getLocalPart();

                    String validElementName = getValidElementName(mcKey, baseMetricForCurrentMC.getId());

                    additionalMetricsInfoForXsd.add(validElementName + "$" + typeOfMetric);
                }

                List<MetricType> mtList = _dataModel.getMetricsSelectedForKeyByContext(mcKey);

                // Each context needs exactly one key metric. More than one always fails. None
                // fails with a common key; otherwise a string key metric is created and added to
                // the context.
                if (mtList.size() > 1)
                    throw new InvocationTargetException(new IllegalArgumentException(Messages.getString("GenerateWizard.OnlyOneMetricAllowedError")));
                else if (mtList.size() <= 0) {
                    // Create key metric if it is necessary
                    if (_dataModel.hasCommonKey())
                        throw new InvocationTargetException(new IllegalArgumentException(Messages.getString("GenerateWizard.AtLeastOneMetricError")));

                    MetricType keyMetric = MmFactory.eINSTANCE.createMetricType();
                    keyMetric.setId(_dataModel.getKeyMetricId());
                    // restrict name to valid name for monitor metric
                    keyMetric.setDisplayName(ControllerHelper.getValidMonitorDisplayName(
                            _dataModel.getKeyMetricName(), null, 1, mcKey));
                    keyMetric.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes", "string", //$NON-NLS-1$ //$NON-NLS-2$
                                    getPrefix("http://www.w3.org/2001/XMLSchema-datatypes", "string"))); //$NON-NLS-1$ //$NON-NLS-2$

                    mcKey.getMetric().add(keyMetric);
                    // A one-element list lets the get(0) below serve both the selected and the
                    // created key metric.
                    mtList = Collections.singletonList(keyMetric);
                }

                MetricType metricBoundToKey = (mtList.get(0));

              System.err.println("key: " +
                                   mcKey.getDisplayName() +
                                   " val: " +
                                   metricBoundToKey.getDisplayName());
                // generate the inbound and outbound events depending on the role of the context
                if (startMCs.contains(mcKey)) {
                    // Start contexts are checked first. A context that is both start and end takes
                    // the creation path, which handles the end role itself through getEndContexts.
                    generateExtraContentsForCreationContext(businessMonitoringContext, mcKey, metricBoundToKey, additionalMetricsForThisMC, additionalMetrics, new SubProgressMonitor(monitor, 4));
                } else if (terminateMCs.contains(mcKey)) {
                    generateExtraContentsForTerminationContext(businessMonitoringContext, mcKey, metricBoundToKey, additionalMetricsForThisMC, additionalMetrics, new SubProgressMonitor(monitor, 4));
                } else {
                    // contexts that are neither start nor end contexts
                    generateExtraContentsForMonitoringContext(businessMonitoringContext, mcKey, metricBoundToKey, additionalMetricsForThisMC, additionalMetrics, new SubProgressMonitor(monitor, 4));
                }

                // hide source model if requested
                mcKey.setHideFromDashboards(_dataModel.hideSourceMC());

                // hide all metrics except the key metric and the metrics linking to the global context
                List<BaseMetricType> allMetrics = new LinkedList<BaseMetricType>();
                allMetrics.addAll(mcKey.getMetric());
                allMetrics.addAll(mcKey.getCounter());
                allMetrics.addAll(mcKey.getStopwatch());
                for (BaseMetricType metric: allMetrics) {
                    // The key metric and the "_To_GlobalMC" metrics are left out here; their
                    // visibility is set where they are created.
                    if (!_dataModel.getKeyMetricId().equals(metric.getId()) && !metric.getId().endsWith("_To_GlobalMC")) {
                        //skip these two here and then set when they are created
                        metric.setHideFromDashboards(_dataModel.hideSourceMC());
                    }
                }
                
                // make associated KPIs hideable
                KPIModelType kpiModel = _dataModel.getMonitorType().getKpiModel();
                if (kpiModel != null) {
                    List<KPIContextType> kpiContexts = kpiModel.getKpiContext();
                    for (KPIContextType kpiContext: kpiContexts) {
                        List<KPIType> kpis = kpiContext.getKpi();
                        for (KPIType kpi: kpis) {
                            KPIAggregatedDefinitionType aggr = kpi.getAggregatedDefinition();
                            // allMetrics is collected after generation, so a KPI over a metric
                            // added for this context gets the same hide flag as that metric.
                            if (aggr != null && aggr.getMetric() != null && allMetrics.contains(aggr.getMetric().getRefObject())) {
                                kpi.setHideFromDashboards(_dataModel.hideSourceMC());
                            }
                        }
                    }
                }

                monitor.worked(1);
            }

            monitor.worked(1);

            // The KPI context is kept because its id names the KPI milestone diagram.
            KPIContextType kpiContext = createKPIForNewMC(businessMonitoringContext);

            monitor.worked(1);

            createCubeForNewMC(businessMonitoringContext);

            monitor.worked(1);

            // do diagram and XSD at end since lots of things might be added to our new mc
            String xsdFileName = generateEventDefinition(additionalMetricsInfoForXsd);
            createImports(xsdFileName);

            monitor.worked(1);

            // The classpath update and the UDF import happen only for a generated key. Any failure
            // there is wrapped and aborts the run.
            if(!_dataModel.hasCommonKey())
                try {
                    updateMonitorClasspath();
                    addUDFImport();
                }  catch(Exception e) {
                    throw new InvocationTargetException(e);
                }

            monitor.worked(1);

            createMilestoneSVG(businessMonitoringContext, businessMonitoringContext.getId(), "MDM", 0, "MilestoneInstanceDiagram.svg");

            monitor.worked(1);

            createMilestoneSVG(businessMonitoringContext, kpiContext.getId(), "KM", 1, "MilestoneKpiDiagram.svg");

            monitor.worked(1);

            try {
                // The model is saved last, after every element and import has been added, so one
                // save writes all of it.
                saveModel();
            } catch (IOException ioe) {
                throw new InvocationTargetException(ioe);
            }

            monitor.worked(1);
        } finally {
            // The monitor is always closed, also when a step throws.
            monitor.done();
        }
    }
    
    protected void saveModel() throws IOException {
    	// Configure save options:
    	Map<String, Object> options = new HashMap<String, Object>();
    	// Store the file in UTF-8 format:
    	options.put(XMLResource.OPTION_ENCODING, "UTF-8");
    	options.put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
	    options.put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
	    options.put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.FALSE);
	    options.put(XMLResource.OPTION_USE_LEXICAL_HANDLER, Boolean.TRUE);
	    
	    // A root held in no resource gets a new resource set, with the "mm" extension mapped to an
	    // XML resource factory and a platform URI built from the target file's path.
	    if(_dataModel.getRoot().eResource() == null) {
	    	// The model resides in no resource. We create a resource in that case and save it.
	    	ResourceSet resourceSet = new ResourceSetImpl();
	    	
	    	// Get the resource factory registry
	        Resource.Factory.Registry registry = resourceSet.getResourceFactoryRegistry();

	        // Register the appropriate Resource Factory to the ".mm" extension
	        Map<String, Object> extensionToFactoryMap = registry.getExtensionToFactoryMap();
	        extensionToFactoryMap.put("mm", new XMLResourceFactoryImpl());
	        
	        String path = _dataModel.getIFile().getFullPath().toString();
	        
	        // create a resource for the root object
	        Resource resource = resourceSet.createResource(URI.createPlatformResourceURI(path, false));
	        resource.getContents().add(_dataModel.getRoot());
	        
	        // save resources with our options:
	        for(Resource resItem : resourceSet.getResources()) {
	        	// This set was just built, so it contains only the resource created above.
	        	resItem.save(options);
	        }
	    } else {
	    	// eResource() will give us the resource that contains the model. We can simply save it
	        // with the defined options.
	        _dataModel.getRoot().eResource().save(options);
	    }        
    }
	/**
	 * These maps hold one name per milestone for the shared start and end triggers, so every
	 * context that starts or ends that milestone feeds one trigger.
	 */
	private Map<Milestone, String> _startTriggerNames = new HashMap<Milestone, String>();
	private Map<Milestone, String> _endTriggerNames = new HashMap<Milestone, String>();
	private Map<Milestone, String> _terminateTriggerNames = new HashMap<Milestone, String>();
	private Map<String, String> _validElementNameForContext =
			new HashMap<String, String>();
	private Map<String, String> _validElementNameForMetric =
			new HashMap<String, String>();
	/**
	 * This is set once per instance and never reset here.
	 */
	/** Have we created a trigger in the global context to terminate the instance? */
	private boolean _terminationTriggerCreated = false;
	protected void generateExtraContentsForCreationContext(
			final MonitoringContextType globalContext,
			final MonitoringContextType creationContext, final MetricType keyMetric,
			final Set<BaseMetricType> userSelectedMetrics,
			final List<BaseMetricType> additionalMetrics,
			IProgressMonitor monitor) throws InvocationTargetException {

		// Seven fixed steps, plus up to one step per additional metric.
		monitor.beginTask("", 7 + additionalMetrics.size());
		try {
			final Milestone milestone = _dataModel.findMilestone(creationContext);
			
			// Create monitoring context contents
			TriggerType creationEventTrigger = null;
			// Condition is that we have not sent a creationEvent yet but have a key
			String gatingCondition = "Already_Sent_Creation_Event_To_GlobalMC = " +
			"fn:false() and fn:exists(" + keyMetric.getId() + ")";
            boolean terminateContext = false; // do not terminate
            final String onEventRefName = null; // not dependent on another trigger
            final boolean isRepeatable = false; // only fire once
            if(_dataModel.hasCommonKey()) {
                creationEventTrigger = createTrigger(
                		NLS.bind(Messages.getString("GenerateWizard.FireCreationEvent"), creationContext.getDisplayName()),
                		creationContext,
                		keyMetric,
                		gatingCondition,
                		terminateContext,
                		onEventRefName,
                		isRepeatable,
                		null);
            }
            else {
                //create trigger --> outboundEvent
                creationEventTrigger = createGeneratedKeyTrigger(NLS.bind(Messages.getString("GenerateWizard.FireCreationEvent"), creationContext.getDisplayName()), creationContext,
                        keyMetric, gatingCondition);
                
            }
            creationContext.getTrigger().add(creationEventTrigger);
            monitor.worked(1);

			// The id must stay exactly "Already_Sent_Creation_Event_To_GlobalMC", because both
			// gating conditions refer to it by that name. The "_To_GlobalMC" suffix also keeps the
			// hide loop in execute from touching it.
			MetricType alreadySentMetric = createAlreadySentMetric(ALREADY_SENT_CREATION_EVENT_METRIC_NAME,
					"Already_Sent_Creation_Event_To_GlobalMC",
					creationEventTrigger,
					creationContext);
			creationContext.getMetric().add(alreadySentMetric);
			
			monitor.worked(1);
			
			MetricType boolTerminateMetric = null;
			// An end context gets a termination metric. Otherwise, a context that ends its
			// milestone gets a milestone-complete metric. Either one is passed to the update
			// trigger and both outbound events; it may also stay null.
			if(_dataModel.getEndContexts().contains(creationContext)) {
				// this MC should terminate the model: create a boolean terminate metric
				boolTerminateMetric = createBooleanTerminationMetric(creationContext);
			} else if(_dataModel.isEndOfMilestone(milestone, creationContext)) {
				// this creation context does not terminate the model but it represents the end of a milestone.
				// we thus have to set a milestone complete boolean metric
				boolTerminateMetric = createMilestoneCompleteMetric(milestone, creationContext);
			}
			if(boolTerminateMetric != null)
				creationContext.getMetric().add(boolTerminateMetric);

			// create a mapping trigger only if no common key is used
            if(!_dataModel.hasCommonKey() && keyMetric.getMap().isEmpty()) {
            	keyMetric.setHideFromDashboards(true);
            	
            	// we now want to create a set key to global MC trigger for our key metric
            	// get the one that is selected in our data model:
            	MetricType metric = _dataModel.getMetricSelectedForMapping(creationContext);
            	
            	if(metric == null) {
            		throw new InvocationTargetException(null,
            				NLS.bind(Messages.getString("GenerateWizard.NoMetricMapping"),
            						creationContext.getDisplayName()));
            	}
				createSetGlobalKeyTriggers(creationContext,
						metric,
						Collections.EMPTY_MAP,
						keyMetric);
            }
            monitor.worked(1);
            
			// create outbound creation event
			OutboundEventType outboundCreationEvent = createOutboundEvent("CreationEvent", keyMetric, creationContext, creationEventTrigger, null, boolTerminateMetric);
			creationContext.getOutboundEvent().add(outboundCreationEvent);
			
			monitor.worked(1);
			
			// Condition is that we have already sent a creationEvent and have a key
			gatingCondition = "Already_Sent_Creation_Event_To_GlobalMC = fn:true() and " +
			"fn:exists(" + keyMetric.getId() + ")";
			terminateContext = false; // do not terminate
			final boolean isRepeatable1 = true;
			// update triggers:
			// create trigger --> outboundEvent
			final TriggerType tt = createTrigger(
					NLS.bind(Messages.getString("GenerateWizard.FireUpdateEvent"), creationContext.getDisplayName()),
					creationContext,
					keyMetric,
					gatingCondition,
					terminateContext,
					onEventRefName,
					isRepeatable1,
					boolTerminateMetric);
			
			creationContext.getTrigger().add(tt);
			
			// create outbound update event
			OutboundEventType oet = createOutboundEvent("UpdateEvent", keyMetric, creationContext, tt, null, boolTerminateMetric);
			creationContext.getOutboundEvent().add(oet);
			monitor.worked(1);
			InboundEventType inboundCreationEvent = createInboundEvent(creationContext, "CreationInboundEvent", outboundCreationEvent.getId(), "start");
			globalContext.getInboundEvent().add(inboundCreationEvent);
			
			monitor.worked(1);
			
			// create corresponding inbound event and trigger for the milestones:
			generateMilestoneStartContents(milestone, creationContext, inboundCreationEvent, globalContext);
			
			// create the key metric of the global context only once
			if (!doesKeyMetricExist(globalContext)) {
				globalContext.getMetric().add(createKeyMetric(inboundCreationEvent, keyMetric, "/correlationpart/CorrelationString0"));
			} else {
				// key metric already exists - only add new map
				addMapToKeyMetric(globalContext, inboundCreationEvent, "/correlationpart/CorrelationString0");
			}
			
			InboundEventType inboundUpdateEvent = createInboundEvent(creationContext, "UpdateInboundEvent", oet.getId(), "update");
			globalContext.getInboundEvent().add(inboundUpdateEvent);
			
			monitor.worked(1);
			
			// create the termination trigger
			final boolean isTerminateMilestone = _dataModel.getEndContexts().contains(creationContext);
			TriggerType endTrigger = null;
			// An end trigger needs both a termination or complete metric and a milestone found for
			// this context.
			if(boolTerminateMetric != null && milestone != null) {
				endTrigger = generateMilestoneEndContents(milestone, creationContext, inboundUpdateEvent, globalContext, isTerminateMilestone);
			}
			// Only the first creation context that ends the model and yields an end trigger builds
			// the global termination trigger. The flag is an instance field, so it holds across
			// all contexts handled in one run.
			if(!_terminationTriggerCreated && isTerminateMilestone && endTrigger != null) {
				_terminationTriggerCreated = true;
				
				// Is a terminate milestone so also terminate the model(globalContext)
				terminateContext = true; // terminate
				// create trigger --> endTrigger hence is not repeatable
				final boolean isRepeatable2 = false;
				TriggerType triggerFromGlobalMC = createTrigger(
						NLS.bind(Messages.getString("GenerateWizard.TerminationTrigger"), globalContext.getDisplayName()),
						globalContext,
						null,
						null,
						terminateContext,
						null,
						isRepeatable2,
						null);
				// The global trigger fires on the milestone's end trigger and terminates the
				// global context.
				ReferenceType refType = MmFactory.eINSTANCE.createReferenceType();
				refType.setRef(endTrigger.getId());
				triggerFromGlobalMC.getOnTrigger().add(refType);
				globalContext.getTrigger().add(triggerFromGlobalMC);
				
				// make the termination triggers of all other milestones depend on the global termination trigger:
				for(final Milestone ms : _dataModel.getMilestones()) {
					if(ms.equals(milestone)) {
						// do not set termination for ourselves:
						continue;
					}
					TriggerType terminateMilestone = getTerminateMilestoneTrigger(ms, globalContext);
					if(terminateMilestone != null) {
						ReferenceType triggerRef = MmFactory.eINSTANCE.createReferenceType();
						terminateMilestone.getOnTrigger().add(triggerRef);
						triggerRef.setRef(triggerFromGlobalMC.getId());
					}
				}
				if(!_dataModel.hasCommonKey()) {
					// delete all informations to our mapping key from the mapping db here:
					TriggerType cleanupTrigger = MmFactory.eINSTANCE.createTriggerType();
					cleanupTrigger.setDisplayName(Messages.getString("GenerateWizard.DeleteMappingTrigger"));
					// This trigger is repeatable and fires on the global termination trigger,
					// calling deleteMappingKey on the key metric id.
					cleanupTrigger.setId("bmon_cleanup_To_GlobalMC");
					cleanupTrigger.setDescription(Messages.getString("GenerateWizard.DeleteMappingTriggerDesc"));
					cleanupTrigger.setIsRepeatable(true);
					cleanupTrigger.setTerminateContext(false);
					
					// set expression
					ExpressionSpecificationType exp = MmFactory.eINSTANCE.createExpressionSpecificationType();
					String expression = "wbm80:deleteMappingKey(" + _dataModel.getKeyMetricId() + ")";
					exp.setExpression(expression);
					cleanupTrigger.setGatingCondition(exp);
					
					//set reference to trigger from global mc
					ReferenceType ref = MmFactory.eINSTANCE.createReferenceType();
					ref.setRef(triggerFromGlobalMC.getId());
					cleanupTrigger.getOnTrigger().add(ref);
					
					globalContext.getTrigger().add(cleanupTrigger);
				}
				
				// since we set the trigger for this context, we now have to create the boolean metric
				// that finally terminates the whole model:
				final MetricType boolTm = createBooleanTerminationMetric(globalContext);
				if(boolTm != null) {
					globalContext.getMetric().add(boolTm);
				}
			}			
			// Now set the metric names and correct datatypes
			Iterator<BaseMetricType> bmtIter = additionalMetrics.iterator();
			while (bmtIter.hasNext()) {
				BaseMetricType additionalMetricVal = bmtIter.next();
				// Metrics the user did not select, i.e. those added from mappings, are created
				// hidden.
				boolean hide = !userSelectedMetrics.contains(additionalMetricVal);

				String metricPath = "/correlationpart/";
				// The path uses the same valid element name that execute writes into the event
				// definition XSD list.
				metricPath += getValidElementName(DataModel.getContextOf(additionalMetricVal), additionalMetricVal.getId());

				// Metrics that are part of the key are mapped only from the creation event; all
				// other metrics are also updated from the update event.
				if (additionalMetricVal instanceof MetricType
						&& ((MetricType)additionalMetricVal).isIsPartOfKey()) {
					MetricType newMetric =
							createAdditionalMetric(additionalMetricVal, metricPath, globalContext,
									inboundCreationEvent);
					newMetric.setHideFromDashboards(hide);
					globalContext.getMetric().add(newMetric);
				}
				else {
					MetricType newMetric =
							createAdditionalMetric(additionalMetricVal, metricPath, globalContext,
									inboundCreationEvent, inboundUpdateEvent);
					newMetric.setHideFromDashboards(hide);
					globalContext.getMetric().add(newMetric);
					
					monitor.worked(1);
				}
			}
		} finally {
			monitor.done();
		}
	}
			
	/**
	 * Generate missing model objects (contents) for the termination context
	 * @param globalContext - the global monitoring context
	 * @param terminationContext - the termination monitoring context
	 * @param keyMetric - String metric for the key with creation mapping
	 * @param userSelectedMetrics - Contains metrics that were not "unchecked" on the multimodule context screen
	 * @param additionalMetrics - metrics to be added to the global context
	 * @param monitor - progress monitor
	 */
	protected void generateExtraContentsForTerminationContext(
			MonitoringContextType globalContext,
			MonitoringContextType terminationContext,
			MetricType keyMetric,		
			Set<BaseMetricType> userSelectedMetrics,
			List<BaseMetricType> additionalMetrics,
			IProgressMonitor monitor) throws InvocationTargetException {

		// The total must equal the worked() units below: 1 + 1 + 1 + 1 + 3 + 1 = 8 fixed, plus 1
		// per additional metric. With 2 additional metrics that is 10. Change both places together
		// when adding or removing a step.
		monitor.beginTask("", 8 + additionalMetrics.size()); //$NON-NLS-1$
		
		// The finally block guarantees monitor.done() after beginTask, including when the mapping
		// check throws.
		try {
			
			// Find the milestone that this context represents.  When this method completes, 
			// we need to add triggers to the new contents which reflect processing logic 
			// for either the start or end of the milestone 
			Milestone milestone = _dataModel.findMilestone(terminationContext);
			
			/* Termination metrics are a result of outbound events
			 * They are used by the global context to determine completion of a milestone
			 * Later, when a trigger is added to the global context, we register this metric
			 */
			
			/* Note - this method doesn't create the string-named metric like createMilestoneCompleteMetric does
			 * We need a String metric that contains the source instance key value as part of the global contexts 
			 * materialized view 
			 */
			MetricType boolTerminateMetric = this.createBooleanTerminationMetric(terminationContext);
			// The metric is only added when non-null, but the possibly null value is still passed
			// to the triggers and the outbound event below.
			if (boolTerminateMetric != null)
				terminationContext.getMetric().add(boolTerminateMetric);
			
			// This is the gating condition to check for a valid key 
			String gatingCondition = "fn:exists(" + keyMetric.getId() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
			
			// Flags used with createTrigger below
			boolean terminateContext = false;
			String onEventRefName = null;
			boolean isRepeatable = true;
						
			// Trigger for sending outbound event will be created in following if-else blocks
			TriggerType outboundEventTrigger = null;
			
			//*********************************************************************************************
			// If there is no common key and we are not able to add a variable to the outbound event, 
			// Then we need to add a dummy key metric used only to send the creation event to a non-start context 
			//*********************************************************************************************
			if (!_dataModel.hasCommonKey()) {
								
				// Add trigger to set the metric to the value of key
				TriggerType creationEventTrigger = this.createGeneratedKeyTrigger(
						NLS.bind(Messages.getString("GenerateWizard.FireCreationEvent"), //$NON-NLS-1$
								terminationContext.getDisplayName()),
						terminationContext, keyMetric, gatingCondition);
				// With no common key, three triggers are chained. The creation-event trigger and
				// the metric-update trigger are independent, and the outbound trigger fires only
				// after both complete.
				terminationContext.getTrigger().add(creationEventTrigger);
				
				// Add a trigger to update the termination metric (set to true)
				TriggerType updateMetricTrigger = this.createTrigger(
						Messages.getString("GenerateWizard.FireUpdateMetric"), //$NON-NLS-1$
						terminationContext, keyMetric, gatingCondition, 
						terminateContext, onEventRefName, isRepeatable, boolTerminateMetric);
				terminationContext.getTrigger().add(updateMetricTrigger);
				
				// Add a trigger to send the outbound event on completion of the previous triggers
				outboundEventTrigger = this.createFireTriggerOnTrigger(
						NLS.bind(Messages.getString("GenerateWizard.FireOutboundEvent"), //$NON-NLS-1$
						terminationContext.getDisplayName()), terminationContext, creationEventTrigger, updateMetricTrigger);
				terminationContext.getTrigger().add(outboundEventTrigger);					

			} // end if-else block - don't have a common key but can't pass it to the outbound event
			
			//*********************************************************************************************
			// If there is a common key, or we have a key and are able to add it to the outbound event
			//*********************************************************************************************
			else { 
				
				// Trigger that causes the outbound event to be sent
				outboundEventTrigger = this.createTrigger(
						NLS.bind(Messages.getString("GenerateWizard.FireOutboundEvent"), //$NON-NLS-1$
						terminationContext.getDisplayName()), 
						terminationContext, 
						keyMetric, gatingCondition, terminateContext, 
						onEventRefName, 
						isRepeatable, boolTerminateMetric);
				// With a common key, one trigger is gated on the key existing, updates the
				// termination metric and sends the outbound event directly.
				terminationContext.getTrigger().add(outboundEventTrigger);
				
			} // end if-else block - have a common key or we can add key to event mapping
			
			monitor.worked(1);
			
			//*********************************************************************************************
			// Creation event sent to global context - only on the start of the milestone and not repeatable
			//*********************************************************************************************
			
			// Holds a reference to the "already sent" creation event metric
			MetricType alreadySentMetric = null;
			
			// alreadySentMetric stays null unless this context starts its milestone. Further down,
			// a non-null value is the signal to generate the milestone start contents.
			if (_dataModel.isStartOfMilestone(milestone, terminationContext)) {
				
				// Create a resetting event trigger firing on the outbound event trigger, setting outbound set metric to completed
				TriggerType creationEventSentTrigger = this.createFireTriggerOnTrigger(
						Messages.getString("GenerateWizard.FireAfterFirstEvent"),  //$NON-NLS-1$
						terminationContext, outboundEventTrigger);
				// Non-repeatable, so the already-sent metric is set at most once per instance.
				creationEventSentTrigger.setIsRepeatable(false);
				terminationContext.getTrigger().add(creationEventSentTrigger);
				
				// Create a metric on terminationContext that will accept the completion
				alreadySentMetric = this.createAlreadySentMetric(ALREADY_SENT_CREATION_EVENT_METRIC_NAME, 
						"Already_Sent_Creation_Event_To_GlobalMC", creationEventSentTrigger, terminationContext); //$NON-NLS-1$
				terminationContext.getMetric().add(alreadySentMetric);				
				
			} // end if block - start of milestone
			
			//*********************************************************************************************
			// For the case where we don't have a common key and are not able to add to the outbound event
			// we need to target the outbound event from an event fired by a updateMappingKey trigger 
			// to establish a connection in the global the mapping table
			//*********************************************************************************************
			if (!_dataModel.hasCommonKey() && keyMetric.getMap().isEmpty()) {

				// From here on the key metric is hidden from dashboards whenever the mapping table
				// path is used.
				keyMetric.setHideFromDashboards(true);
				
				// A selected mapping metric is required whenever there is no common key and the
				// key metric has no map of its own.
				MetricType metric = _dataModel.getMetricSelectedForMapping(terminationContext);
				if (metric == null) {
					
					// The exception has a null cause and only a message. Triggers and metrics
					// already added to the context above are not removed, and the finally block
					// still calls monitor.done().
					throw new InvocationTargetException((Throwable) null,
							NLS.bind(Messages.getString("GenerateWizard.NoMetricMapping"), //$NON-NLS-1$
							terminationContext.getDisplayName()));
				}		
				
				// Foreign keys are mappings to keys specified in a start monitoring context, a map from startmc->key
				Map<MetricType,MonitoringContextType> foreignKeyMap = _dataModel.getForeignKeys(terminationContext);
				
				// Create triggers to update mapping table
				this.createSetGlobalKeyTriggers(terminationContext, metric, foreignKeyMap, keyMetric);
				
			} // end if block - update mapping table

			monitor.worked(1);
			
			//*****************************************************************************************************
			// Outbound event - note, this will be added to the outboundEvent bag of the current monitoring context
			//*****************************************************************************************************
			
			OutboundEventType outboundEvent = this.createOutboundEvent("OutboundEvent", keyMetric,  //$NON-NLS-1$
					terminationContext, outboundEventTrigger, 
					alreadySentMetric, boolTerminateMetric);
			
			terminationContext.getOutboundEvent().add(outboundEvent);
			
			monitor.worked(1);
			
			//************************************************************************************
			// Inbound event - the inbound event must be added to the global monitoring context
			//************************************************************************************
			
			InboundEventType inboundEvent = this.createInboundEvent(
					terminationContext, 
					"InboundEvent",  //$NON-NLS-1$
					outboundEvent.getId(), 
					"terminate");  //$NON-NLS-1$
			// The inbound event refers to the outbound event by id, so the outbound event must
			// exist first. Termination contexts pass "terminate" here, while ordinary contexts
			// pass "none".
			globalContext.getInboundEvent().add(inboundEvent);
			
			monitor.worked(1);
			
			//*********************************************************************************************
			// Triggers for milestone start
			//*********************************************************************************************
			
			if (alreadySentMetric != null) {							
				// Reached only for contexts that start their milestone, since alreadySentMetric is
				// set only then.
				this.generateMilestoneStartContents(milestone, terminationContext, inboundEvent, globalContext);
			} // end if block - milestone start contents
			
			//*********************************************************************************************
			// Triggers for milestone completion (work performed and completing trigger)
			//*********************************************************************************************
			TriggerType endTrigger = this.generateMilestoneEndContents(milestone, terminationContext, 
					inboundEvent, globalContext, true);
			
			// Create the trigger to terminate the instance if this is the first termination context
			// It is irrelevant which milestone, we just need one
			// Also require that the end trigger is returned
			if (!_terminationTriggerCreated && endTrigger != null) {
				// Create the trigger
				_terminationTriggerCreated = true;
				// The flags are reused for the global termination trigger. The triggers built
				// above were already created with terminateContext false and repeatable true, so
				// these new values apply only to this one trigger.
				terminateContext = true;
				isRepeatable = false;
				// The termination trigger has no key metric, gating condition or metric. It is
				// driven only by the onTrigger reference added next.
				TriggerType terminationTrigger = this.createTrigger(
						NLS.bind(Messages.getString("GenerateWizard.TerminationTrigger"), //$NON-NLS-1$
						globalContext.getDisplayName()), 
						globalContext, null, 
						null, terminateContext, null, isRepeatable, null);
				// Hook to the completion trigger
				ReferenceType refType = MmFactory.eINSTANCE.createReferenceType();
				// endTrigger is non-null here because the enclosing condition requires it.
				refType.setRef(endTrigger.getId());
				terminationTrigger.getOnTrigger().add(refType);
				// Attach to parent monitoring context
				globalContext.getTrigger().add(terminationTrigger);

				// Now go through the other milestones and hook their end triggers to this trigger
				for (Milestone mile : _dataModel.getMilestones()) {
					// Skip the milestone that we just created the termination trigger for above
					if (mile.equals(milestone)) {
						// This milestone's end trigger is already tied to the termination trigger
						// through its onTrigger reference above.
						continue;
					}
					TriggerType endMile = getTerminateMilestoneTrigger(mile, globalContext);
					// Only milestones that already have a terminate trigger in the global context
					// at this point are linked. A milestone whose trigger is generated after this
					// call is not revisited here, because this block runs once.
					if (endMile != null) {
						// Hook to the termination trigger
						ReferenceType triggerRef = MmFactory.eINSTANCE.createReferenceType();
						endMile.getOnTrigger().add(triggerRef);
						triggerRef.setRef(terminationTrigger.getId());
					}
				}
				
				// Trigger to clean up the key mapping entry
				if (!_dataModel.hasCommonKey()) {
					
					// The cleanup trigger fires on the termination trigger and is created only
					// when there is no common key, because only then is a mapping entry kept.
					TriggerType cleanupTrigger = MmFactory.eINSTANCE.createTriggerType();
					cleanupTrigger.setDisplayName(Messages.getString("GenerateWizard.DeleteMappingTrigger")); //$NON-NLS-1$
					// The fixed id cannot repeat within this instance, because the enclosing block
					// runs only once.
					cleanupTrigger.setId("bmon_cleanup_To_GlobalMC");  //$NON-NLS-1$
					cleanupTrigger.setDescription(Messages.getString("GenerateWizard.DeleteMappingTriggerDesc")); //$NON-NLS-1$
					cleanupTrigger.setIsRepeatable(true);
					cleanupTrigger.setTerminateContext(false);
					
					//Gating condition to call the delete mapping key function
					ExpressionSpecificationType exp = MmFactory.eINSTANCE.createExpressionSpecificationType();
					// The argument is the data model's key metric id, not keyMetric.getId(). A key
					// metric id of K gives wbm80:deleteMappingKey(K).
					String expression = "wbm80:deleteMappingKey(" + _dataModel.getKeyMetricId() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
					exp.setExpression(expression);
					cleanupTrigger.setGatingCondition(exp);
					
					//On completion trigger
					ReferenceType ref = MmFactory.eINSTANCE.createReferenceType();
					ref.setRef(terminationTrigger.getId());
					cleanupTrigger.getOnTrigger().add(ref);
					
					//Add to global
					globalContext.getTrigger().add(cleanupTrigger);
				}
				
				// Add the global TERMINATED metric
				MetricType globalTerminateMetric = this.createBooleanTerminationMetric(globalContext);
				// The global termination metric is added only alongside the termination trigger,
				// so at most once per instance.
				if (globalTerminateMetric != null)
					globalContext.getMetric().add(globalTerminateMetric);
				
			} // end if block - need to hook a termination trigger to a milestone completing trigger
						
			// Three units cover the end-contents and termination-trigger step, keeping the
			// beginTask total of 8 fixed units.
			monitor.worked(3);
			
			//***************************************************************************************
			// Key metric for inbound event - if we just created the inbound event
			// the key metric, the inbound event must be added to the global monitoring context
			// If the key metric for the context exists, we need to just craft an update.
			//***************************************************************************************
								
			if (_dataModel.getStartContexts().size() == 0) {
				
				// The first context processed creates the global key metric. Later contexts only
				// append a map from their inbound event to the same correlation string.
				if (!doesKeyMetricExist(globalContext)) {
					globalContext.getMetric().add(this.createKeyMetric(inboundEvent, keyMetric, 
							"/correlationpart/CorrelationString0")); //$NON-NLS-1$
				} // end if block - key metric does not exist yet
				else {
					this.addMapToKeyMetric(globalContext, inboundEvent, "/correlationpart/CorrelationString0"); //$NON-NLS-1$
				} // end else block - just craft an update to append to existing correlation string
			} // end if block - need to create the key metric
			
			monitor.worked(1);
			
			//************************************************************************************
			// Metrics and KPIs - for each, we must create 
			//************************************************************************************
			
			Iterator<BaseMetricType> bmtIter = additionalMetrics.iterator();
			while (bmtIter.hasNext()) {
				
				BaseMetricType bmt = bmtIter.next();

				/* Hide unselected metrics */
				boolean hide = !userSelectedMetrics.contains(bmt);

				// Generate the String path that will be used by this metric (or KPI)
				// We know the path to the correlation part, it is just about specifying the element
				String metricPath = "/correlationpart/"; //$NON-NLS-1$
				// The element name comes from getValidElementName. If it yields Cost, the path is
				// /correlationpart/Cost.
				metricPath += getValidElementName(DataModel.getContextOf(bmt), bmt.getId());
								
				MetricType newMetric = this.createAdditionalMetric(bmt, metricPath, globalContext, inboundEvent);
				// Metrics the user unchecked are still created in the global context, only hidden
				// from dashboards.
				newMetric.setHideFromDashboards(hide);
				globalContext.getMetric().add(newMetric);
			
				monitor.worked(1);
				
			} // end while block - additional metrics
			
		
		} // end try block - monitor.beginTask
		finally {
			
			// Make sure this is run - this is in case of an exception in the above code
			monitor.done();
			
		} // end finally block - monitor begin/done-try/finally
		
	} // end method generateExtraContentsForTerminationContext
	
	/**
	 * Generate missing model objects (contents) for the specified monitoring context
	 * @param globalContext - the global monitoring context
	 * @param sourceContext - the monitoring context we are changing
	 * @param keyMetric - String metric for the key with creation mapping
	 * @param userSelectedMetrics - Contains metrics that were not "unchecked" on the multimodule context screen
	 * @param additionalMetrics - metrics to be added to the global context
	 * @param monitor - progress monitor
	 */
	protected void generateExtraContentsForMonitoringContext(
			MonitoringContextType globalContext,			
			MonitoringContextType sourceContext,
			MetricType keyMetric,		
			Set<BaseMetricType> userSelectedMetrics,
			List<BaseMetricType> additionalMetrics,
			IProgressMonitor monitor) throws InvocationTargetException {

		// The total must equal the worked() units below: five single units plus 1 per additional
		// metric. With 2 additional metrics that is 7. Keep it in step with the calls.
		monitor.beginTask("", 5 + additionalMetrics.size()); //$NON-NLS-1$
		
		// The finally block guarantees monitor.done() after beginTask, including when the mapping
		// check throws.
		try {
			
			// Find the milestone that this context represents.  When this method completes, 
			// we need to add triggers to the new contents which reflect processing logic 
			// for either the start or end of the milestone
			Milestone milestone = _dataModel.findMilestone(sourceContext);
			
			/* Termination metrics are a result of outbound events
			 * They are used by the global context to determine completion of a milestone
			 * Later, when a trigger is added to the global context, we register this metric
			 */
			MetricType terminationMetric = null;
			
			// Only the context that ends its milestone gets a completion metric. Elsewhere
			// terminationMetric stays null, is passed as null to the triggers and outbound event,
			// and no milestone end contents are generated.
			if (_dataModel.isEndOfMilestone(milestone, sourceContext)) {
				terminationMetric = this.createMilestoneCompleteMetric(milestone, sourceContext);
				if (terminationMetric != null)
					sourceContext.getMetric().add(terminationMetric);
			}
			
			// This is the gating condition to check for a valid key 
			String gatingCondition = "fn:exists(" + keyMetric.getId() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
			
			// Flags used with createTrigger below
			boolean terminateContext = false;
			String onEventRefName = null;
			Boolean isRepeatable = true;
						
			// Trigger for sending outbound event will be created in following if-else blocks
			TriggerType outboundEventTrigger = null;
			
			//*********************************************************************************************
			// If there is no common key and we are not able to add a variable to the outbound event, 
			// Then we need to add a dummy key metric used only to send the creation event to a non-start context 
			//*********************************************************************************************
			if (!_dataModel.hasCommonKey()) {
								
				// Add trigger to set the metric to the value of key
				TriggerType creationEventTrigger = this.createGeneratedKeyTrigger(
						NLS.bind(Messages.getString("GenerateWizard.FireCreationEvent"),  //$NON-NLS-1$
								sourceContext.getDisplayName()),
						sourceContext, keyMetric, gatingCondition);
				// With no common key, three triggers are chained. The creation-event trigger and
				// the metric-update trigger are independent, and the outbound trigger fires only
				// after both complete.
				sourceContext.getTrigger().add(creationEventTrigger);
				
				// Add a trigger to update the termination metric (set to true)
				TriggerType updateMetricTrigger = this.createTrigger(
						Messages.getString("GenerateWizard.FireUpdateMetric"),  //$NON-NLS-1$
						sourceContext, keyMetric, gatingCondition, 
						terminateContext, onEventRefName, isRepeatable, terminationMetric);
				sourceContext.getTrigger().add(updateMetricTrigger);
				
				// Add a trigger to send the outbound event on completion of the previous triggers
				outboundEventTrigger = this.createFireTriggerOnTrigger(
						NLS.bind(Messages.getString("GenerateWizard.FireOutboundEvent"),  //$NON-NLS-1$
						sourceContext.getDisplayName()), sourceContext, creationEventTrigger, updateMetricTrigger);
				sourceContext.getTrigger().add(outboundEventTrigger);					

			} // end if-else block - don't have a common key but can't pass it to the outbound event
			
			//*********************************************************************************************
			// If there is a common key, or we have a key and are able to add it to the outbound event
			//*********************************************************************************************
			else { 
				
				// Trigger that causes the outbound event to be sent
				outboundEventTrigger = this.createTrigger(
						NLS.bind(Messages.getString("GenerateWizard.FireOutboundEvent"),  //$NON-NLS-1$
						sourceContext.getDisplayName()), sourceContext, keyMetric, gatingCondition, terminateContext, 
						onEventRefName, isRepeatable, terminationMetric);
				// With a common key, one trigger is gated on the key existing, updates the
				// termination metric (which may be null here) and sends the outbound event
				// directly.
				sourceContext.getTrigger().add(outboundEventTrigger);
				
			} // end if-else block - have a common key or we can add key to event mapping
			
			monitor.worked(1);
			
			//*********************************************************************************************
			// Creation event sent to global context - only on the start of the milestone and not repeatable
			//*********************************************************************************************
			
			// Holds a reference to the "already sent" creation event metric
			MetricType alreadySentMetric = null;
			
			// alreadySentMetric stays null unless this context starts its milestone. Further down,
			// a non-null value is the signal to generate the milestone start contents.
			if (_dataModel.isStartOfMilestone(milestone, sourceContext)) {
				
				// Create a resetting event trigger firing on the outbound event trigger, setting outbound set metric to completed
				TriggerType creationEventSentTrigger = this.createFireTriggerOnTrigger(
						Messages.getString("GenerateWizard.FireAfterFirstEvent"),  //$NON-NLS-1$
						sourceContext, outboundEventTrigger);
				// Non-repeatable, so the already-sent metric is set at most once per instance.
				creationEventSentTrigger.setIsRepeatable(false);
				sourceContext.getTrigger().add(creationEventSentTrigger);
				
				// Create a metric on sourceContext that will accept the completion
				alreadySentMetric = this.createAlreadySentMetric(ALREADY_SENT_CREATION_EVENT_METRIC_NAME, 
						"Already_Sent_Creation_Event_To_GlobalMC", creationEventSentTrigger, sourceContext); //$NON-NLS-1$
				sourceContext.getMetric().add(alreadySentMetric);				
				
			} // end if block - start of milestone
			
			//*********************************************************************************************
			// For the case where we don't have a common key and are not able to add to the outbound event
			// we need to target the outbound event from an event fired by a updateMappingKey trigger 
			// to establish a connection in the global the mapping table
			//*********************************************************************************************
			if (!_dataModel.hasCommonKey() && keyMetric.getMap().isEmpty()) {

				// From here on the key metric is hidden from dashboards whenever the mapping table
				// path is used.
				keyMetric.setHideFromDashboards(true);
				
				// A selected mapping metric is required whenever there is no common key and the
				// key metric has no map of its own.
				MetricType metric = _dataModel.getMetricSelectedForMapping(sourceContext);
				if (metric == null) {
					
					// The exception has a null cause and only a message. Triggers and metrics
					// already added above stay in the context.
					throw new InvocationTargetException((Throwable) null,
							NLS.bind(Messages.getString("GenerateWizard.NoMetricMapping"),  //$NON-NLS-1$
							sourceContext.getDisplayName()));
				}		
				
				// Foreign keys are mappings to keys specified in a start monitoring context, a map from startmc->key
				Map<MetricType,MonitoringContextType> foreignKeyMap = _dataModel.getForeignKeys(sourceContext);
				
				// Create triggers to update mapping table
				this.createSetGlobalKeyTriggers(sourceContext, metric, foreignKeyMap, keyMetric);
				
			} // end if block - update mapping table

			monitor.worked(1);
			
			//*****************************************************************************************************
			// Outbound event - note, this will be added to the outboundEvent bag of the current monitoring context
			//*****************************************************************************************************
			
			OutboundEventType outboundEvent = this.createOutboundEvent("OutboundEvent", keyMetric,  //$NON-NLS-1$
					sourceContext, outboundEventTrigger, 
					alreadySentMetric, terminationMetric);
			
			sourceContext.getOutboundEvent().add(outboundEvent);
			
			monitor.worked(1);
			
			//************************************************************************************
			// Inbound event - the inbound event must be added to the global monitoring context
			//************************************************************************************
			InboundEventType inboundEvent = this.createInboundEvent(
					sourceContext, 
					"InboundEvent",  //$NON-NLS-1$
					outboundEvent.getId(), 
					"none");  //$NON-NLS-1$
			// The inbound event refers to the outbound event by id, so the outbound event must
			// exist first. Ordinary contexts pass "none", while termination contexts pass
			// "terminate".
			globalContext.getInboundEvent().add(inboundEvent);
			
			monitor.worked(1);
			
			//***************************************************************************************
			// Key metric for inbound event - if we just created the inbound event
			// the key metric, the inbound event must be added to the global monitoring context
			// If the key metric for the context exists, we need to just craft an update.
			//***************************************************************************************
								
			if (_dataModel.getStartContexts().size() == 0) {
				
				// The first context processed creates the global key metric. Later contexts only
				// append a map from their inbound event to the same correlation string.
				if (!doesKeyMetricExist(globalContext)) {
					globalContext.getMetric().add(this.createKeyMetric(inboundEvent, keyMetric, 
							"/correlationpart/CorrelationString0")); //$NON-NLS-1$
				} // end if block - key metric does not exist yet
				else {
					this.addMapToKeyMetric(globalContext, inboundEvent, "/correlationpart/CorrelationString0"); //$NON-NLS-1$
				} // end else block - just craft an update to append to existing correlation string
			} // end if block - need to create the key metric
			
			monitor.worked(1);
			
			//*********************************************************************************************
			// Triggers for milestone start
			//*********************************************************************************************

			if (alreadySentMetric != null) {							
				// Reached only for contexts that start their milestone, since alreadySentMetric is
				// set only then.
				this.generateMilestoneStartContents(milestone, sourceContext, inboundEvent, globalContext);
			} // end if block - milestone start contents
			
			//*********************************************************************************************
			// Triggers for milestone end
			//*********************************************************************************************
			if (terminationMetric != null) {
				// Unlike the termination path, this passes false and ignores the returned end
				// trigger, so no termination trigger is created from ordinary contexts.
				this.generateMilestoneEndContents(milestone, sourceContext, inboundEvent, globalContext, false);				
			} // end if block - set triggers to fire on the milestone completion metric

			//************************************************************************************
			// Metrics and KPIs - for each, we must create 
			//************************************************************************************
			Iterator<BaseMetricType> bmtIter = additionalMetrics.iterator();
			while (bmtIter.hasNext()) {
				
				BaseMetricType bmt = bmtIter.next();

				/* Hide unselected metrics */
				boolean hide = !userSelectedMetrics.contains(bmt);

				// Generate the String path that will be used by this metric (or KPI)
				// We know the path to the correlation part, it is just about specifying the element
				String metricPath = "/correlationpart/"; //$NON-NLS-1$
				// The element name comes from getValidElementName. If it yields Cost, the path is
				// /correlationpart/Cost.
				metricPath += getValidElementName(DataModel.getContextOf(bmt), bmt.getId());
										
				MetricType newMetric = this.createAdditionalMetric(bmt, metricPath, globalContext, inboundEvent);
				// Metrics the user unchecked are still created in the global context, only hidden
				// from dashboards.
				newMetric.setHideFromDashboards(hide);
				globalContext.getMetric().add(newMetric);
			
				monitor.worked(1);
				
			} // end while block
					
		
		} // end try block - monitor.beginTask
		finally {
			
			// Make sure this is run - this is in case of an exception in the above code
			monitor.done();
			
		} // end finally block - monitor begin/done-try/finally
		
	} // end method generateExtraContentsForMonitoringContext
	
	/**
	 * Looks up a metric, trigger, stopwatch or counter by display name
	 * @param displayName - the display name to look for
	 * @param mc - the monitoring context to search
	 * @return the first matching element, or null if none is found
	 */
	protected NamedElementType findNamedElement(String displayName, MonitoringContextType mc) {
		// Search through constructs that have a unique name within the given context
		if (displayName == null || mc == null)
			return null;
		
		// Search order is metrics, triggers, stopwatches, then counters. If a display name is
		// shared across kinds, the first kind in that order wins.
		Iterator iter = mc.getMetric().iterator();
		while (iter.hasNext()) {
			MetricType metric = (MetricType)iter.next();
			if (displayName.equals(metric.getDisplayName())) {
				return metric;
			}
		} // end while block - searching through metrics
		iter = mc.getTrigger().iterator();
		while (iter.hasNext()) {
			TriggerType trigger = (TriggerType)iter.next();
			if (displayName.equals(trigger.getDisplayName())) {
				return trigger;
			}
		} // end while block - searching through triggers	
		iter = mc.getStopwatch().iterator();
		while (iter.hasNext()) {
			StopwatchType stopwatch = (StopwatchType)iter.next();
			if (displayName.equals(stopwatch.getDisplayName())) {
				return stopwatch;
			}
		} // end while block - searching through stopwatches
		iter = mc.getCounter().iterator();
		while (iter.hasNext()) {
			CounterType counter = (CounterType)iter.next();
			if (displayName.equals(counter.getDisplayName())) {
				return counter;
			}
		} // end while block - searching through counters
		return null;
	} // end method findNamedElement
	
	/**
	 * Returns the first KPI whose display name matches, or null. Unlike findNamedElement there is
	 * no null guard, so both arguments must be non-null whenever the KPI context holds KPIs.
	 */
	protected KPIType findKpi(String displayName, KPIContextType kpiContext) {
		Iterator iter = kpiContext.getKpi().iterator();
		while (iter.hasNext()) {
			KPIType kpi = (KPIType)iter.next();
			if (displayName.equals(kpi.getDisplayName())) {
				return kpi;
			}
		} // end while block - searching through KPIs
		return null;
	} // end method findKpi

	/**
	 * This builds a trigger that fires on the event when its Termination correlation part is true.
	 * When a milestone can end in several contexts, one main trigger fires on any of them. That
	 * trigger sets the active metric to false, stops the stopwatch and drives the complete metric.
	 * It returns the main trigger.
	 */
	protected TriggerType generateMilestoneEndContents(Milestone milestone, MonitoringContextType mc, InboundEventType event, MonitoringContextType globalContext, boolean isTerminationMilestone) {
		
		TriggerType mainEndTrigger = null;
		boolean multipleEnd = _dataModel.hasMultipleEndOfMilestone(milestone);
		
		String triggerTypeName = "";
		if (multipleEnd)
			triggerTypeName = NLS.bind(Messages.getString("GenerateWizard.MilestoneEndDueToTriggerName"), milestone.getName(), mc.getDisplayName());
		else
			triggerTypeName = NLS.bind(Messages.getString("GenerateWizard.MilestoneEndTriggerName"), milestone.getName());
		
		triggerTypeName = ControllerHelper.getValidMonitorDisplayName(triggerTypeName, null, 1, globalContext);
		
		String gatingCondition = event.getId()+"/correlationpart/" + "Termination = " + "fn:true()";
		String onEventRefName = event.getId();
		
		TriggerType milestoneEndTrigger = createMilestoneTrigger(triggerTypeName, globalContext, gatingCondition, onEventRefName, null);
		// The per-context trigger is added first, so its id exists before the main trigger refers
		// to it.
		globalContext.getTrigger().add(milestoneEndTrigger);
		
		if (multipleEnd) {
			
			// The name chosen on the first call for this milestone is reused. Later calls then
			// look up that same main trigger rather than working out a new name against a global
			// context that now holds it.
			triggerTypeName = _endTriggerNames.get(milestone);
			if (triggerTypeName == null) {
				String suggestName = NLS.bind(Messages.getString("GenerateWizard.MilestoneEndTriggerName"), milestone.getName());
				triggerTypeName = ControllerHelper.getValidMonitorDisplayName(suggestName, null, 1, globalContext);
				_endTriggerNames.put(milestone, triggerTypeName);
			}
			
			// A trigger found under the stored name means an earlier call already built the shared
			// main trigger and wired the metrics and stopwatch. This event only becomes one more
			// source for it, and the early return keeps those maps from being added twice. It also
			// skips the terminate wiring, which the first call already did.
			NamedElementType namedElement = findNamedElement(triggerTypeName, globalContext);
			if (namedElement instanceof TriggerType) {
				
				mainEndTrigger = (TriggerType)namedElement;
				
				ReferenceType triggerRef = MmFactory.eINSTANCE.createReferenceType();
				mainEndTrigger.getOnTrigger().add(triggerRef);
				triggerRef.setRef(milestoneEndTrigger.getId());

				return mainEndTrigger;
			}
			else {
				// The main trigger has no gating condition or event of its own. It fires only
				// through the per-context trigger ids listed in its onTrigger.
				mainEndTrigger = createMilestoneTrigger(triggerTypeName, globalContext, null, null, milestoneEndTrigger.getId());
				globalContext.getTrigger().add(mainEndTrigger);
			}
		}
		else {
			mainEndTrigger = milestoneEndTrigger;
		}
		
	
		MetricType activeMetric = createMilestoneActiveMetric(milestone, globalContext);
		MapType metricMap = MmFactory.eINSTANCE.createMapType();
		activeMetric.getMap().add(metricMap);
		ReferenceType triggerReference = MmFactory.eINSTANCE.createReferenceType();
		triggerReference.setRef(mainEndTrigger.getId());
		metricMap.setTrigger(triggerReference);
		ValueSpecificationType valSpecType = MmFactory.eINSTANCE.createValueSpecificationType();
		ExpressionSpecificationType exprSpecType = MmFactory.eINSTANCE.createExpressionSpecificationType();
		exprSpecType.setExpression("fn:false()");
		valSpecType.setSingleValue(exprSpecType);
		metricMap.setOutputValue(valSpecType);

		StopwatchType stopwatch = createMilestoneStopwatch(milestone,globalContext);
		triggerReference = MmFactory.eINSTANCE.createReferenceType();
		triggerReference.setRef(mainEndTrigger.getId());
		stopwatch.getStoppedWhen().add(triggerReference);
		
		// complete
		MetricType completeMetric = createMilestoneCompleteMetric(milestone,globalContext,mainEndTrigger);
		// When no complete metric is created, nothing is added here and the terminate wiring below
		// is skipped.
		if (completeMetric != null) {
			globalContext.getMetric().add(completeMetric);
		}
		
		
		// Non-termination milestones also get the terminate trigger. On it, active becomes false
		// and complete becomes true, but only while active is still true.
		if (! isTerminationMilestone && activeMetric != null && completeMetric != null) {
			
			// create terminate milestone
			TriggerType terminateTrigger = getTerminateMilestoneTrigger(milestone, globalContext);
			
			ExpressionSpecificationType exp = MmFactory.eINSTANCE.createExpressionSpecificationType();
			exp.setExpression(activeMetric.getId());
			// Gating on the active metric's id means the terminate trigger only changes a
			// milestone that is still running.
			terminateTrigger.setGatingCondition(exp);
		
			
			MapType tMetricMap = MmFactory.eINSTANCE.createMapType();
			activeMetric.getMap().add(tMetricMap);
			ReferenceType tTriggerReference = MmFactory.eINSTANCE.createReferenceType();
			tTriggerReference.setRef(terminateTrigger.getId());
			tMetricMap.setTrigger(tTriggerReference);
			ValueSpecificationType tValSpecType = MmFactory.eINSTANCE.createValueSpecificationType();
			ExpressionSpecificationType tExprSpecType = MmFactory.eINSTANCE.createExpressionSpecificationType();
			tExprSpecType.setExpression("fn:false()");
			tValSpecType.setSingleValue(tExprSpecType);
			tMetricMap.setOutputValue(tValSpecType);
			
			
			tMetricMap = MmFactory.eINSTANCE.createMapType();
			completeMetric.getMap().add(tMetricMap);
			tTriggerReference = MmFactory.eINSTANCE.createReferenceType();
			tTriggerReference.setRef(terminateTrigger.getId());
			tMetricMap.setTrigger(tTriggerReference);
			tValSpecType = MmFactory.eINSTANCE.createValueSpecificationType();
			tExprSpecType = MmFactory.eINSTANCE.createExpressionSpecificationType();
			tExprSpecType.setExpression("fn:true()");
			tValSpecType.setSingleValue(tExprSpecType);
			tMetricMap.setOutputValue(tValSpecType);
		}
		
		
		return mainEndTrigger;
		
	}
	
	
	
	
	protected void generateMilestoneStartContents(Milestone milestone, MonitoringContextType mc, InboundEventType event, MonitoringContextType globalContext) {
		
		TriggerType mainStartTrigger = null;
		boolean multipleStart = _dataModel.hasMultipleStartOfMilestone(milestone);
		
		String triggerTypeName = "";
		if (multipleStart)
			triggerTypeName = NLS.bind(Messages.getString("GenerateWizard.MilestoneStartDueToTriggerName"), milestone.getName(), mc.getDisplayName());
		else
			triggerTypeName = NLS.bind(Messages.getString("GenerateWizard.MilestoneStartTriggerName"), milestone.getName());
		
		triggerTypeName = ControllerHelper.getValidMonitorDisplayName(triggerTypeName, null, 1, globalContext);
		
		// Contexts listed as start contexts get no gating condition. Any other context fires only
		// when the event's Creation correlation part is true.
		String gatingCondition = _dataModel.getStartContexts().contains(mc) ? null : event.getId()+"/correlationpart/" + "Creation = " + "fn:true()";
		String onEventRefName =  event.getId();
		
		TriggerType milestoneStartTrigger = createMilestoneTrigger(triggerTypeName, globalContext, gatingCondition, onEventRefName, null);
		globalContext.getTrigger().add(milestoneStartTrigger);
		
		if ( multipleStart) {
			
			triggerTypeName = _startTriggerNames.get(milestone);
			if (triggerTypeName == null) {
				String suggestName = NLS.bind(Messages.getString("GenerateWizard.MilestoneStartTriggerName"), milestone.getName());
				triggerTypeName = ControllerHelper.getValidMonitorDisplayName(suggestName, null, 1, globalContext);
				_startTriggerNames.put(milestone, triggerTypeName);
			}
			
			NamedElementType namedElement = findNamedElement(triggerTypeName, globalContext);
			if (namedElement instanceof TriggerType) {
				
				mainStartTrigger = (TriggerType)namedElement;
				
				ReferenceType triggerRef = MmFactory.eINSTANCE.createReferenceType();
				mainStartTrigger.getOnTrigger().add(triggerRef);
				triggerRef.setRef(milestoneStartTrigger.getId());
				
				// This is the same early return as for milestone end. Active and stopwatch
				// starting are wired only on the first call.
				return;
			}
			else {
				mainStartTrigger = createMilestoneTrigger(triggerTypeName,globalContext,null, null, milestoneStartTrigger.getId());
				globalContext.getTrigger().add(mainStartTrigger);
			}
		}
		else {
			mainStartTrigger = milestoneStartTrigger;
		}
		
		// active
		MetricType activeMetric = createMilestoneActiveMetric(milestone,globalContext);
		MapType metricMap = MmFactory.eINSTANCE.createMapType();
		activeMetric.getMap().add(metricMap);
		ReferenceType triggerReference = MmFactory.eINSTANCE.createReferenceType();
		triggerReference.setRef(mainStartTrigger.getId());
		metricMap.setTrigger(triggerReference);
		ValueSpecificationType valSpecType = MmFactory.eINSTANCE.createValueSpecificationType();
		ExpressionSpecificationType exprSpecType = MmFactory.eINSTANCE.createExpressionSpecificationType();
		exprSpecType.setExpression("fn:true()");
		valSpecType.setSingleValue(exprSpecType);
		metricMap.setOutputValue(valSpecType);

		// stopwatch
		StopwatchType stopwatch = createMilestoneStopwatch(milestone,globalContext);
		triggerReference = MmFactory.eINSTANCE.createReferenceType();
		triggerReference.setRef(mainStartTrigger.getId());
		stopwatch.getStartedWhen().add(triggerReference);
	}

	
	/**
	 * This returns the first prefix bound to the namespace in the root's prefix map. If no prefix
	 * is bound, the given type string comes back unchanged.
	 */
	private String getPrefix(String namespace, String type) {
		for (Map.Entry<String, String> entry: ((EMap<String, String>) _dataModel.getRoot().getXMLNSPrefixMap()).entrySet()) {
			if (entry.getValue().equals(namespace)) {
				return entry.getKey();
			}
		}
		return type;
	}
	
	
	/**
	 * The jar is copied from the runtime bundle into the project root only when it is absent and
	 * the resolved entry is a jar: URL. The function import and its wbm80 prefix are then added
	 * once.
	 */
	private void addUDFImport() throws Exception
	{
		IProject project = _dataModel.getIFile().getProject();
		IFile udfJar = project.getFile("monGlobalMCUDF.jar");
		if(!udfJar.exists()){
			Bundle runtimeBun=Platform.getBundle("com.ibm.wbimonitor.runtime");//$NON-NLS-1$
			if(runtimeBun!=null){
				URL udfUrl=runtimeBun.getEntry("udf_jars/lib/monGlobalMCUDF.jar");//$NON-NLS-1$
				if(udfUrl!=null){
					udfUrl = FileLocator.resolve(udfUrl);
				    if("jar".equals(udfUrl.getProtocol())){//$NON-NLS-1$
				    	// The file part of a jar: URL looks like
				    	// "file:/p/b.jar!/udf_jars/lib/monGlobalMCUDF.jar". Dropping the first 5
				    	// characters removes "file:".
				    	String fileUrlPath = udfUrl.getFile().substring(5);
				    	String jarPath=null;
				    	int exclamation = fileUrlPath.indexOf('!');
				    	if(exclamation>=0){
				    		jarPath=fileUrlPath.substring(0,exclamation);
				    	}
				    	// Adding 2 skips "!/", so the example gives jarPath "/p/b.jar" and
				    	// fileName "udf_jars/lib/monGlobalMCUDF.jar".
				    	String fileName=fileUrlPath.substring(exclamation + 2);
			    		JarFile jarFile=new JarFile(jarPath);
			    		InputStream is=jarFile.getInputStream(jarFile.getEntry(fileName));
			    		try{
			    			udfJar.create(is, true, new NullProgressMonitor());
			    		}
			    		finally{
			    			// The stream and the jar are closed even when creating the workspace
			    			// file fails.
			    			is.close();
			    			jarFile.close();
			    		}
			    		udfJar.refreshLocal(IResource.DEPTH_ZERO, null);
				    }
				}
			}
		}
		//add the import statement
		boolean hasUDF=false;
		XPathFunctionsType udfType = _dataModel.getMonitorType().getXpathFunctions();
		if(udfType==null){
			udfType = MmFactory.eINSTANCE.createXPathFunctionsType();
			_dataModel.getMonitorType().setXpathFunctions(udfType);
		}
		// The namespace is the key, so running this again adds no second import.
		for(Iterator<ImportType> it=udfType.getImport().iterator();it.hasNext();){
			ImportType udfImport=it.next();
			if("http://www.ibm.com/xmlns/prod/websphere/monitoring/8.0/functions".equals(udfImport.getNamespace())){//$NON-NLS-1$
				hasUDF = true;
				break;
			}
		}
		if(!hasUDF){
			_dataModel.getRoot().getXMLNSPrefixMap().put("wbm80","http://www.ibm.com/xmlns/prod/websphere/monitoring/8.0/functions"); //$NON-NLS-1$ //$NON-NLS-2$
			ImportType udfImport = MmFactory.eINSTANCE.createImportType();
			udfImport.setNamespace("http://www.ibm.com/xmlns/prod/websphere/monitoring/8.0/functions");//$NON-NLS-1$
			udfType.getImport().add(udfImport);
		}
	}
	/**
	 * This makes .monitor.classpath list the copied jar along with its function class. The file is
	 * written only when that entry was missing.
	 */
	private void updateMonitorClasspath() throws Exception
	{
		IProject project = _dataModel.getIFile().getProject();
		IFile cpFile = project.getFile(".monitor.classpath");//$NON-NLS-1$
		DocumentBuilderFactory docFactory=DocumentBuilderFactory.newInstance();
		docFactory.setNamespaceAware(true);
		docFactory.setValidating(false);
		// no external entities or DTDs are resolved while reading the classpath file
		docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);//$NON-NLS-1$
		docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);//$NON-NLS-1$
		docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);//$NON-NLS-1$
		docFactory.setExpandEntityReferences(false);
		DocumentBuilder docBuilder=docFactory.newDocumentBuilder();
		Document document=null;
		if(cpFile.exists()){
			InputStream inputStream=cpFile.getContents();
			try{
				document = docBuilder.parse(inputStream);
			}
			finally{
				if(inputStream!=null)
					inputStream.close();
			}
		}
		else{
			document=docBuilder.newDocument();
		}
		if(document!=null){
			boolean toBeAdded=true;
			// This is a workspace path such as "/MyProj/monGlobalMCUDF.jar". It must match the
			// existing entry's path attribute exactly to count as present.
			String udfPath=_dataModel.getIFile().getProject().getFullPath().toString()+"/"+"monGlobalMCUDF.jar";
			Element root=document.getDocumentElement();
			// A newly created document has no root element, so a classpath root is added.
			if(root==null){
				root=document.createElement("classpath");//$NON-NLS-1$
				document.appendChild(root);
			}
			NodeList entries=root.getElementsByTagName("entry");//$NON-NLS-1$
			for(int i=0;i<entries.getLength();i++){
				Element entry=(Element)entries.item(i);
				String path=entry.getAttribute("path");//$NON-NLS-1$
				if(udfPath.equals(path)){
					toBeAdded=false;
					break;
				}
			}
			if(toBeAdded){
				Element entry=document.createElement("entry");//$NON-NLS-1$
				entry.setAttribute("path", udfPath);//$NON-NLS-1$
				entry.setAttribute("type", "LIB");//$NON-NLS-1$//$NON-NLS-2$
				root.appendChild(entry);
				Element clazz=document.createElement("class");//$NON-NLS-1$
				clazz.setAttribute("name", "com.ibm.wbimonitor.udf.globalmc.KeyMappingUDF");//$NON-NLS-1$//$NON-NLS-2$
				entry.appendChild(clazz);
				
				StringWriter strWriter = new StringWriter(); 
				TransformerFactory transformFactory = TransformerFactory.newInstance();
				Transformer transformer = transformFactory.newTransformer();
				transformer.setOutputProperty("indent", "yes");//$NON-NLS-1$//$NON-NLS-2$
				transformer.setOutputProperty("method", "xml");//$NON-NLS-1$//$NON-NLS-2$
				// The indent amount is set under both the xalan and xslt property names, so either
				// transformer implementation indents by 2.
				transformer.setOutputProperty("{http://xml.apache.org/xalan}indent-amount", "2");//$NON-NLS-1$//$NON-NLS-2$
				transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");//$NON-NLS-1$//$NON-NLS-2$
				transformer.setOutputProperty("encoding", "UTF-8");//$NON-NLS-1$//$NON-NLS-2$

				transformer.transform(new DOMSource(document), new StreamResult(strWriter));
				String updatedContents = strWriter.getBuffer().toString();
				
				// The bytes are encoded as UTF-8 to match the encoding declared in the output.
				ByteArrayInputStream bis=new ByteArrayInputStream(updatedContents.getBytes("UTF-8"));//$NON-NLS-1$
				try{
					if(cpFile.exists()){
						cpFile.setContents(bis, true, false, null);
					}
					else{
						cpFile.create(bis, true, null);
					}
					cpFile.refreshLocal(IResource.DEPTH_ZERO, null);
				}
				finally{
					bis.close();
				}
			}
		}
	}


	
	/*****************************************************************************************************
	 * Creates the milestone SVG diagram file and, unless a visualization for the
	 * context <code>modelType/globalMCid</code> already exists, adds a visualization
	 * to the visual model with the shape sets and actions that show the state of
	 * each <code>Milestone</code>.
	 */
	protected void createMilestoneSVG(MonitoringContextType globalMC, String globalMCid,
			String modelType, int svgType, String diagramName) throws InvocationTargetException {
		
		System.err.println("RunModelGenerator.createMilestoneSVG(): start... id=" + globalMCid);

		// With no milestones, nothing is written: no SVG file, no visual model and no
		// visualization.
		if ( _dataModel.getMilestones().size() < 1 ) {
			System.err.println("RunModelGenerator.createMilestoneSVG(): no milestones");
			return;
		}
		
		
		MonitorType monitorModel = _dataModel.getRoot().getMonitor();

		VisualModelType visualModel = monitorModel.getVisualModel();
		// A monitor without a visual model gets a new one with id "VM", attached before any
		// visualization is searched for or added.
		if ( visualModel == null ) {
			System.err.println("createMilestoneSVG(): visualModel is null");
			visualModel = MmFactory.eINSTANCE.createVisualModelType();
			monitorModel.setVisualModel(visualModel);
			visualModel.setId("VM");
			System.err.println("createMilestoneSVG(): created visualModel");
		}

		VisualizationType visualization = null;
		if (visualModel != null) {
			System.err.println("createMilestoneSVG(): visualModel is ok, id=" + visualModel.getId());
			EList<VisualizationType> visTypes = visualModel.getVisualization();
			Iterator<VisualizationType> visTypeIter = visTypes.iterator();
			while ( visTypeIter.hasNext()) {
				VisualizationType visualizationType = visTypeIter.next();
				String existingContextID = visualizationType.getContext();
				System.err.println("createMilestoneSVG(): context=" + existingContextID);
			    // This key must stay identical to the context set on the new visualization further
			    // down. Otherwise the search never matches and each run adds another visualization
			    // for the same context.
			    String newContextID = modelType+"/"+globalMCid; 
				if (newContextID.equals(existingContextID)) {
					visualization = visualizationType; 
					break;
				}
			}
		}

		// Only a context without a visualization is processed. An existing visualization is left
		// unchanged, and its SVG file is not rewritten.
		if ( visualization == null ) {
			System.err.println("createMilestoneSVG(): before create svg file ");

			String svgPath = null;
			MilestoneSVG milestoneSVG = null;
			
			
			//Create the svg file for the milestone diagram.
			try 
			{
				milestoneSVG = new MilestoneSVG(_dataModel, svgType);
				String svgData = milestoneSVG.getSvgDiagram();
				
				String fileName = _dataModel.getMonitorType().getId();
				// The monitor id is cut to its first 100 characters before the suffix is added.
				// For example, a 130-character id keeps 100 characters, then "_" and diagramName.
				if (fileName.length() > 100) {
					fileName = fileName.substring(0, 100);
				}
				fileName = fileName + "_"+diagramName;

				// The file sits at the top level of the project that holds the data model's file.
				// svgPath is its workspace path, later used as the import location.
				IFile svgFile = _dataModel.getIFile().getProject().getFile(fileName);	
				svgPath = svgFile.getFullPath().toString();
				System.err.println("createMilestoneSVG(): path=" + svgFile.getFullPath().toString());

				System.err.println("createMilestoneSVG(): end... uri=" + svgFile.getLocationURI());
				ByteArrayInputStream bais = new ByteArrayInputStream(svgData.getBytes("UTF-8"));

				// An existing file is overwritten with force and keep-history both set. A missing
				// file is created with force set.
				if(svgFile.exists()) 
					svgFile.setContents(bais, true, true, new NullProgressMonitor());
				else
					svgFile.create(bais, true, new NullProgressMonitor());
			}
			catch (UnsupportedEncodingException uee) 
			{
				throw new InvocationTargetException(uee);
			}
			catch (CoreException ce) 
			{
				throw new InvocationTargetException(ce);
			}
			catch (Exception ex) {
				// Any other exception, runtime ones included, is logged and then wrapped the same
				// way as the checked ones.
				System.err.println("RunModelGenerator.createMilestoneSVG(): ex=" + ex);
				throw new InvocationTargetException(ex);
			}
			
			System.err.println("createMilestoneSVG(): after create svg file ");

			
			// The visualization is added only after the SVG file was written. A failed write
			// leaves the visual model without a visualization for this context, though a visual
			// model created above stays attached.
			visualization = MmFactory.eINSTANCE.createVisualizationType();
			visualModel.getVisualization().add(visualization);
			visualization.setContext(modelType+"/"+globalMCid);
			System.err.println("createMilestoneSVG(): created visualization");

			SvgDocumentType svgDocument = MmFactory.eINSTANCE.createSvgDocumentType();
			visualization.setSvgDocument(svgDocument);

			ImportType svgImport = MmFactory.eINSTANCE.createImportType();
			svgDocument.setImport(svgImport);

			svgImport.setLocation(svgPath);
			System.err.println("createMilestoneSVG(): created svg import ");


			ShapeSetsType shapeSets = MmFactory.eINSTANCE.createShapeSetsType();
			visualization.setShapeSets(shapeSets);

			ActionsType actions = MmFactory.eINSTANCE.createActionsType();
			visualization.setActions(actions);

			// Each section below adds one shape set per milestone. The shape set id is the SVG
			// element id that MilestoneSVG maps from the milestone name. A name missing from that
			// map gives a null id, and two milestones with the same name get the same id.
			List<Milestone> milestones = _dataModel.getMilestones();

			//Set the key labels for each milestone
			{
				HashMap<String,String> mmIDsForTopLabels = milestoneSVG.getMmIDsForTopLabels();
				for (Iterator<Milestone> iter=milestones.iterator(); iter.hasNext();) {

					Milestone milestone = iter.next();

					ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
					shapeSets.getShapeSet().add(shapeSet);
					String labelID = mmIDsForTopLabels.get(milestone.getName());
					shapeSet.setDisplayName(labelID);
					shapeSet.setId(labelID);
					List<String> shapes = new ArrayList<String>();
					shapes.add(labelID);
					shapeSet.setShapes(shapes);

					// svgType 0 drives the shapes from metrics of the global MC. Any other value
					// drives them from KPIs, and only when the visualization's context object is a
					// KPIContextType.
					if ( svgType == 0 ) {
						List<MetricType> instanceMetrics = new LinkedList<MetricType>();
						for (MonitoringContextType context : milestone.getContexts()) {
							// Only contexts that start this milestone contribute an instance
							// metric. A null result is skipped.
							if ( _dataModel.isStartOfMilestone(milestone, context) ) {
								MetricType instanceMetric =
									_dataModel.getMilestoneInstanceMetric(globalMC, context, _globalMetrics);
								if ( instanceMetric != null ) {
									instanceMetrics.add(instanceMetric);
								}
							}
						}

						String condition = "";
						String valueForSetText = "";
						// Without a common key, each instance metric is tried in turn. For
						// example, metrics A ("Order") and B ("Claim") give the condition
						// "fn:exists(A) or fn:exists(B)" and the text "if (fn:exists(A)) then
						// fn:concat('Order: ', A) else if (fn:exists(B)) then fn:concat('Claim: ',
						// B) else ''".
						if ( ! _dataModel.hasCommonKey() ) {
							for (MetricType instanceMetric : instanceMetrics) {

								String id = instanceMetric.getId();
								if ( condition.length() > 0 ) {
									condition += " or ";
								}
								condition += "fn:exists(" + id + ")";

								if ( valueForSetText.length() > 0 ) {
									valueForSetText += " else ";
								}
								valueForSetText += String.format("if (fn:exists(%s)) then fn:concat('%s: ', %s)", 
										id, instanceMetric.getDisplayName(), id);
							}
							// The closing else is needed because an XPath if must have an else
							// branch. It is added only when there is at least one metric, so an
							// empty list leaves both strings empty.
							if ( instanceMetrics.size() > 0 ) {
								valueForSetText += " else ''";
							}

						}
						else {
							String id = _dataModel.getKeyMetricId();
							condition = "fn:exists(" + id + ")";
							valueForSetText = String.format("fn:concat('%s: ', %s)", 
									_dataModel.getKeyMetricName(), id);
						}

						// With no instance metric, both strings are empty and no text or hide
						// action is added for this label.
						if ( condition.length() > 0 && valueForSetText.length() > 0 ) {
							SetTextType setText = MmFactory.eINSTANCE.createSetTextType();
							actions.getSetText().add(setText);
							setText.setTextValue(valueForSetText);
							setText.setCondition(condition);

							ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
							setText.setShapeSet(shapeSetRef);
							shapeSetRef.setRef(shapeSet.getId());
						}

						// The key label is hidden until at least one of the metrics exists.
						if ( condition.length() > 0 ) {
							HideShapesType hideShape = MmFactory.eINSTANCE.createHideShapesType();
							actions.getHideShapes().add(hideShape);
							hideShape.setCondition("fn:not("+condition+")");
							ShapeSetRefType hideShapeRef = MmFactory.eINSTANCE.createShapeSetRefType();
							hideShape.getShapeSet().add(hideShapeRef);
							hideShapeRef.setRef(shapeSet.getId());

						}
					}
					else {
						// With no KPIContextType as the context object, no KPI is created and the
						// label gets no text action.
						if ( visualization.getContextObject() instanceof KPIContextType ) {
							KPIType countKpi = createCountKPI(milestone, globalMC, 
									(KPIContextType) visualization.getContextObject());

							if (countKpi != null ) {
								String valueForSetText = String.format("fn:concat('%s: ', %s)", 
										Messages.getString("GenerateWizard.TotalCountLabel"), 
										countKpi.getId());

								SetTextType setText = MmFactory.eINSTANCE.createSetTextType();
								actions.getSetText().add(setText);
								setText.setTextValue(valueForSetText);
								setText.setCondition("fn:exists(" + countKpi.getId() + ")");

								ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
								setText.setShapeSet(shapeSetRef);
								shapeSetRef.setRef(shapeSet.getId());
							}
						}
					}
				}		

				System.err.println("createMilestoneSVG(): created key labels");

			}

			//Set time labels for each milestone
			{
				HashMap<String,String> mmIDsForBottomLabels = milestoneSVG.getMmIDsForBottomLabels();
				for (Iterator<Milestone> iter=milestones.iterator(); iter.hasNext();) {

					Milestone milestone = iter.next();

					ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
					shapeSets.getShapeSet().add(shapeSet);
					String labelID = mmIDsForBottomLabels.get(milestone.getName());
					shapeSet.setDisplayName(labelID);
					shapeSet.setId(labelID);
					List<String> shapes = new ArrayList<String>();
					shapes.add(labelID);
					shapeSet.setShapes(shapes);

					if ( svgType == 0 ) {
						String elapsedTimeMetricName = _durationMetricNames.get(milestone);
						NamedElementType stopwatch = findNamedElement(elapsedTimeMetricName, globalMC);
						if ( stopwatch != null ) {
							// Shows the duration as days, hours, minutes and whole seconds. For
							// example, PT1H30M45.6S becomes "0 d, 1 h, 30 m, 46 s", since the
							// seconds are rounded.
							String valueForSetText =  String.format(
									"fn:concat('%s: ', fn:concat(fn:days-from-duration(%s), ' d, '), fn:concat(fn:hours-from-duration(%s), ' h, '), fn:concat(fn:minutes-from-duration(%s), ' m, '), fn:concat(xs:integer(fn:round(fn:seconds-from-duration(%s))), ' s'))", 
									Messages.getString("GenerateWizard.ElapsedTimeLabel"), 
									stopwatch.getId(), stopwatch.getId(), stopwatch.getId(), stopwatch.getId());

							SetTextType setText = MmFactory.eINSTANCE.createSetTextType();
							actions.getSetText().add(setText);
							setText.setTextValue(valueForSetText);
							setText.setCondition("fn:exists(" + stopwatch.getId() + ")");

							ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
							setText.setShapeSet(shapeSetRef);
							shapeSetRef.setRef(shapeSet.getId());
						}
					}
					else {
						if ( visualization.getContextObject() instanceof KPIContextType ) {
							KPIType kpi = createAverageElapsedTimeKPI(milestone, globalMC, 
									(KPIContextType) visualization.getContextObject());
							if ( kpi != null ) {
								String valueForSetText = String.format(
										"fn:concat('%s: ', fn:concat(fn:days-from-duration(%s), ' d, '), fn:concat(fn:hours-from-duration(%s), ' h, '), fn:concat(fn:minutes-from-duration(%s), ' m, '), fn:concat(xs:integer(fn:round(fn:seconds-from-duration(%s))), ' s'))", 
										Messages.getString("GenerateWizard.AverageElpasedTimeLabel"), 
										kpi.getId(), kpi.getId(), kpi.getId(), kpi.getId());

								SetTextType setText = MmFactory.eINSTANCE.createSetTextType();
								actions.getSetText().add(setText);
								setText.setTextValue(valueForSetText);
								setText.setCondition("fn:exists(" + kpi.getId() + ")");

								ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
								setText.setShapeSet(shapeSetRef);
								shapeSetRef.setRef(shapeSet.getId());
							}
						}
					}		
				}

				System.err.println("createMilestoneSVG(): created time labels");
			}
			
			//Set colors for activities representing the milestones
			{
				HashMap<String,String> mmIDsForActivityColors = milestoneSVG.getMmIDsForActivityColors();
				for (Iterator<Milestone> iter=milestones.iterator(); iter.hasNext();) {

					Milestone milestone = iter.next();

					ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
					shapeSets.getShapeSet().add(shapeSet);
					String labelID = mmIDsForActivityColors.get(milestone.getName());
					shapeSet.setDisplayName(labelID);
					shapeSet.setId(labelID);
					List<String> shapes = new ArrayList<String>();
					shapes.add(labelID);
					shapeSet.setShapes(shapes);

					if ( svgType == 0 ) {


						String activeMetricName = _activeMetricNames.get(milestone);
						NamedElementType active = findNamedElement(activeMetricName, globalMC);
						
						String elapsedTimeMetricName = _durationMetricNames.get(milestone);
						NamedElementType stopwatch = findNamedElement(elapsedTimeMetricName, globalMC);
						
						// Colors use the ratio of the stopwatch to the milestone's average elapsed
						// time: at least 1.00 is overdue, 0.90 up to 1.00 is at risk, and below
						// 0.90 is on target. For example, an average of PT10H and an elapsed 9.5 h
						// gives 0.95, which is at risk. The ranges do not overlap, so while the
						// milestone is active at most one of these three conditions is true.
						if ( active != null && stopwatch != null ) {

							SetColorType overdueColor = MmFactory.eINSTANCE.createSetColorType();
							actions.getSetColor().add(overdueColor);
							String overdueCondition = String.format(
									"%s and (%s div xs:dayTimeDuration('%s') >= 1.00)", 
									active.getId(),
									stopwatch.getId(), milestone.getAverageElapsedTimeString());
							overdueColor.setCondition(overdueCondition);
							overdueColor.setFillColor("#ffa4a4");

							ShapeSetRefType overdueRef = MmFactory.eINSTANCE.createShapeSetRefType();
							overdueColor.getShapeSet().add(overdueRef);
							overdueRef.setRef(shapeSet.getId());

							SetColorType atRiskColor = MmFactory.eINSTANCE.createSetColorType();
							actions.getSetColor().add(atRiskColor);
							String atRiskCondition = String.format(
									"%s and (%s div xs:dayTimeDuration('%s') >= 0.90) and (%s div xs:dayTimeDuration('%s') < 1.00)", 
									active.getId(),
									stopwatch.getId(), milestone.getAverageElapsedTimeString(),
									stopwatch.getId(), milestone.getAverageElapsedTimeString());
							atRiskColor.setCondition(atRiskCondition);
							atRiskColor.setFillColor("#ffff80");

							ShapeSetRefType atRiskRef = MmFactory.eINSTANCE.createShapeSetRefType();
							atRiskColor.getShapeSet().add(atRiskRef);
							atRiskRef.setRef(shapeSet.getId());

							SetColorType onTargetColor = MmFactory.eINSTANCE.createSetColorType();
							actions.getSetColor().add(onTargetColor);
							String onTargetCondition = String.format(
									"%s and (%s div xs:dayTimeDuration('%s') < 0.90)", 
									active.getId(),
									stopwatch.getId(), milestone.getAverageElapsedTimeString());
							onTargetColor.setCondition(onTargetCondition);
							onTargetColor.setFillColor("#a8ffa8");

							ShapeSetRefType onTargetRef = MmFactory.eINSTANCE.createShapeSetRefType();
							onTargetColor.getShapeSet().add(onTargetRef);
							onTargetRef.setRef(shapeSet.getId());								
						}

						
						
						
						// The completed color depends only on the complete metric, used directly
						// as a boolean condition, and is added whether or not the active colors
						// were.
						String completeMetricName = _completeMetricNames.get(milestone);
						NamedElementType complete = findNamedElement(completeMetricName, globalMC);
						if ( complete != null ) {

							SetColorType setColor = MmFactory.eINSTANCE.createSetColorType();
							actions.getSetColor().add(setColor);
							setColor.setCondition(complete.getId());
							setColor.setFillColor("#71bfff");

							ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
							setColor.getShapeSet().add(shapeSetRef);
							shapeSetRef.setRef(shapeSet.getId());
						}
					}	
				}
			}
			
			System.err.println("createMilestoneSVG(): created activity color ids");

			// Active boxes, status icons, start and end nodes, and completed icons exist only in
			// the svgType 0 diagram.
			if ( svgType == 0 ) {

				// Create the shapes for the active boxes  
				{
					HashMap<String,String> mmIDsForActiveBoxes = milestoneSVG.getMmIDsForActiveBoxes();
					for (Iterator<Milestone> iter=milestones.iterator(); iter.hasNext();) {

						Milestone milestone = iter.next();

						ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
						shapeSets.getShapeSet().add(shapeSet);
						String labelID = mmIDsForActiveBoxes.get(milestone.getName());
						shapeSet.setDisplayName(labelID);
						shapeSet.setId(labelID);
						List<String> shapes = new ArrayList<String>();
						shapes.add(labelID);
						shapeSet.setShapes(shapes);

						String activeMetricName = _activeMetricNames.get(milestone);
						NamedElementType active = findNamedElement(activeMetricName, globalMC);

						if ( active != null ) {

							HideShapesType hideShape = MmFactory.eINSTANCE.createHideShapesType();
							actions.getHideShapes().add(hideShape);
							// The active box is shown only while the active metric is true.
							hideShape.setCondition("fn:not("+active.getId()+")");
							ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
							hideShape.getShapeSet().add(shapeSetRef);
							shapeSetRef.setRef(shapeSet.getId());
						}
					}		

					System.err.println("createMilestoneSVG(): created active boxes");

				}

				// Create the shapes for the overdue status
				{
					HashMap<String,String> mmIDsForOverdueIcons = milestoneSVG.getMmIDsForOverdueIcons();
					for (Iterator<Milestone> iter=milestones.iterator(); iter.hasNext();) {

						Milestone milestone = iter.next();

						ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
						shapeSets.getShapeSet().add(shapeSet);
						String iconID = mmIDsForOverdueIcons.get(milestone.getName());
						shapeSet.setDisplayName(iconID);
						shapeSet.setId(iconID);
						List<String> shapes = new ArrayList<String>();
						shapes.add(iconID);
						shapeSet.setShapes(shapes);

						String activeMetricName = _activeMetricNames.get(milestone);
						NamedElementType active = findNamedElement(activeMetricName, globalMC);
						String elapsedTimeMetricName = _durationMetricNames.get(milestone);
						NamedElementType stopwatch = findNamedElement(elapsedTimeMetricName, globalMC);

						if ( active != null && stopwatch != null ) {

							HideShapesType hideShape = MmFactory.eINSTANCE.createHideShapesType();
							actions.getHideShapes().add(hideShape);
							// Each icon's hide condition is the negation of the matching color
							// range. A stopwatch with no value, or an inactive milestone, hides
							// all three status icons, and otherwise exactly one stays visible.
							String conditionText = String.format(
									"fn:not(%s) or fn:empty(%s) or (%s div xs:dayTimeDuration('%s')) < 1.00", 
									active.getId(),
									stopwatch.getId(), stopwatch.getId(),
									milestone.getAverageElapsedTimeString());
							hideShape.setCondition(conditionText);
							ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
							hideShape.getShapeSet().add(shapeSetRef);
							shapeSetRef.setRef(shapeSet.getId());
						}
					}

					System.err.println("createMilestoneSVG(): created overdue icons");
				}

				// Create the shapes for the atRisk status
				{
					HashMap<String,String> mmIDsForAtRiskIcons = milestoneSVG.getMmIDsForAtRiskIcons();
					for (Iterator<Milestone> iter=milestones.iterator(); iter.hasNext();) {

						Milestone milestone = iter.next();

						ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
						shapeSets.getShapeSet().add(shapeSet);
						String iconID = mmIDsForAtRiskIcons.get(milestone.getName());
						shapeSet.setDisplayName(iconID);
						shapeSet.setId(iconID);
						List<String> shapes = new ArrayList<String>();
						shapes.add(iconID);
						shapeSet.setShapes(shapes);

						String activeMetricName = _activeMetricNames.get(milestone);
						NamedElementType active = findNamedElement(activeMetricName, globalMC);
						String elapsedTimeMetricName = _durationMetricNames.get(milestone);
						NamedElementType stopwatch = findNamedElement(elapsedTimeMetricName, globalMC);

						if ( active != null && stopwatch != null ) {

							HideShapesType hideShape = MmFactory.eINSTANCE.createHideShapesType();
							actions.getHideShapes().add(hideShape);
							// Hidden outside the range from 0.90 up to 1.00. For example, 0.95
							// shows it, while both 0.89 and 1.00 hide it.
							String conditionText = String.format(
									"fn:not(%s) or fn:empty(%s) or (%s div xs:dayTimeDuration('%s')) < 0.90 or (%s div xs:dayTimeDuration('%s')) >= 1.00", 
									active.getId(),
									stopwatch.getId(), stopwatch.getId(),
									milestone.getAverageElapsedTimeString(),
									stopwatch.getId(), milestone.getAverageElapsedTimeString());
							hideShape.setCondition(conditionText);
							ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
							hideShape.getShapeSet().add(shapeSetRef);
							shapeSetRef.setRef(shapeSet.getId());
						}

					}

					System.err.println("createMilestoneSVG(): created atRisk icons");

				}

				// Create the shapes for the onTarget status
				{
					HashMap<String,String> mmIDsForOnTargetIcons = milestoneSVG.getMmIDsForOnTargetIcons();
					for (Iterator<Milestone> iter=milestones.iterator(); iter.hasNext();) {

						Milestone milestone = iter.next();

						ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
						shapeSets.getShapeSet().add(shapeSet);
						String iconID = mmIDsForOnTargetIcons.get(milestone.getName());
						shapeSet.setDisplayName(iconID);
						shapeSet.setId(iconID);
						List<String> shapes = new ArrayList<String>();
						shapes.add(iconID);
						shapeSet.setShapes(shapes);

						String activeMetricName = _activeMetricNames.get(milestone);
						NamedElementType active = findNamedElement(activeMetricName, globalMC);
						String elapsedTimeMetricName = _durationMetricNames.get(milestone);
						NamedElementType stopwatch = findNamedElement(elapsedTimeMetricName, globalMC);

						if ( active != null && stopwatch != null ) {

							HideShapesType hideShape = MmFactory.eINSTANCE.createHideShapesType();
							actions.getHideShapes().add(hideShape);
							// Hidden from 0.90 upward, so it shows only below the at-risk
							// threshold.
							String conditionText = String.format(
									"fn:not(%s) or fn:empty(%s) or (%s div xs:dayTimeDuration('%s')) >= 0.90", 
									active.getId(),
									stopwatch.getId(), stopwatch.getId(),
									milestone.getAverageElapsedTimeString());
							hideShape.setCondition(conditionText);
							ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
							hideShape.getShapeSet().add(shapeSetRef);
							shapeSetRef.setRef(shapeSet.getId());
						}
					}

					
					System.err.println("createMilestoneSVG(): created onTarget icons");

				}

				// Create the shapes for the process start and end nodes
				{
					ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
					shapeSets.getShapeSet().add(shapeSet);
					String labelID = milestoneSVG.getMmIDForStartNode();
					shapeSet.setDisplayName(labelID);
					shapeSet.setId(labelID);
					List<String> shapes = new ArrayList<String>();
					shapes.add(labelID);
					shapeSet.setShapes(shapes);

					// The start node is colored once the key metric exists.
					SetColorType startColor = MmFactory.eINSTANCE.createSetColorType();
					actions.getSetColor().add(startColor);
					// Uses the key metric id, unlike the key labels, which depend on hasCommonKey.
					startColor.setCondition("fn:exists(" + _dataModel.getKeyMetricId() + ")");
					startColor.setFillColor("#71bfff");

					ShapeSetRefType startRef = MmFactory.eINSTANCE.createShapeSetRefType();
					startColor.getShapeSet().add(startRef);
					startRef.setRef(shapeSet.getId());

					ShapeSetType end = MmFactory.eINSTANCE.createShapeSetType();
					shapeSets.getShapeSet().add(end);
					String endLabelID = milestoneSVG.getMmIDForEndNode();
					end.setDisplayName(endLabelID);
					end.setId(endLabelID);
					List<String> endShapes = new ArrayList<String>();
					endShapes.add(endLabelID);
					end.setShapes(endShapes);

					// The end node is colored when the process instance of the GlobalMC terminates.
					SetColorType endColor = MmFactory.eINSTANCE.createSetColorType();
					actions.getSetColor().add(endColor);
					// The condition is a fixed name, not a looked-up element id, so it relies on
					// an element with exactly this id being present in the model.
					endColor.setCondition("Terminate_Process_To_GlobalMC");
					endColor.setFillColor("#71bfff");

					ShapeSetRefType endRef = MmFactory.eINSTANCE.createShapeSetRefType();
					endColor.getShapeSet().add(endRef);
					endRef.setRef(end.getId());


				}

				// Create the shapes for the completed icons
				{
					HashMap<String,String> mmIDsForCompleteIcons = milestoneSVG.getMmIDsForCompletedIcons();
					for (Iterator<Milestone> iter=milestones.iterator(); iter.hasNext();) {

						Milestone milestone = iter.next();

						ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
						shapeSets.getShapeSet().add(shapeSet);
						String iconID = mmIDsForCompleteIcons.get(milestone.getName());
						shapeSet.setDisplayName(iconID);
						shapeSet.setId(iconID);
						List<String> shapes = new ArrayList<String>();
						shapes.add(iconID);
						shapeSet.setShapes(shapes);

						String completeMetricName = _completeMetricNames.get(milestone);
						NamedElementType completeMetric = findNamedElement(completeMetricName, globalMC);
						if ( completeMetric != null ) {

							HideShapesType hideShape = MmFactory.eINSTANCE.createHideShapesType();
							actions.getHideShapes().add(hideShape);
							// The completed icon is shown only while the complete metric is true.
							hideShape.setCondition("fn:not("+completeMetric.getId()+")");
							ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
							hideShape.getShapeSet().add(shapeSetRef);
							shapeSetRef.setRef(shapeSet.getId());
						}
					}
				}
			}

			System.err.println("createMilestoneSVG(): created shape set and actions");
			
			
			// This sets the same monitor object that was read from the root at the start.
			_dataModel.getRoot().setMonitor(monitorModel);
		}
		else {
			System.err.println("createMilestoneSVG(): Visualization exists for Global MC");	
		}
		System.err.println("RunModelGenerator.createMilestoneSVG(): Exit");
	}

  /**
   * Find the terminating trigger for the specified milestone, creating it in the
   * global context if it does not exist yet.
   */
  private TriggerType getTerminateMilestoneTrigger(Milestone milestone, MonitoringContextType globalContext) {
    // The name is computed only once per milestone and then cached. Later calls look up the same
    // name and so find the trigger created on the first call instead of making another.
    String triggerTypeName = _terminateTriggerNames.get(milestone);
    if (triggerTypeName == null) {
      String suggestName = NLS.bind(Messages.getString("GenerateWizard.TerminateMilestoneTriggerName"), milestone.getName()); //$NON-NLS-1$
      triggerTypeName = ControllerHelper.getValidMonitorDisplayName(suggestName, null, 1, globalContext);
      _terminateTriggerNames.put(milestone, triggerTypeName);
    }

    // Reuse an existing trigger with this name.
    NamedElementType namedElement = findNamedElement(triggerTypeName, globalContext);
    // An element with this name that is not a trigger falls through, and a new trigger is created.
    if (namedElement instanceof TriggerType)
      return (TriggerType) namedElement;

    // Otherwise create the trigger and add it to the global context.
    TriggerType trigger = createMilestoneTrigger(triggerTypeName, globalContext, null, null, null);
    globalContext.getTrigger().add(trigger);
    return trigger;
  }

  private String getValidElementName(MonitoringContextType parentContext, String metricId) {
    String contextName = null;
    String metricName = null;

    String contextId = parentContext.getId();
    if (_validElementNameForContext.containsKey(contextId))
      contextName = _validElementNameForContext.get(contextId);

    if (_validElementNameForMetric.containsKey(metricId))
      metricName = _validElementNameForMetric.get(metricId);

    if (contextName == null) {
      boolean isValid = NCNameConverter.isValidElementName(contextId);
      if (false == isValid) {
        // ID was not a valid element name, choose another.
        // Generate a Valid Element name and use that instead.
        String suggestName = "bmonContext" + (_validElementNameForContext.size() + 1); //$NON-NLS-1$
        // Uniqueness of the context name is checked against the context's container, not the
        // context itself.
        contextName = ControllerHelper.getValidMonitorId(suggestName, null, (NamedElementType) parentContext.eContainer(), null, true)[0];
        _validElementNameForContext.put(contextId, contextName);
      } else {
        contextName = contextId;
      }
    }

    if (metricName == null) {
      boolean isValid = NCNameConverter.isValidElementName(metricId);
      if (false == isValid) {
        // ID was not a valid element name, choose another.
        // Generate a Valid Element name and use that instead.
        String suggestName = "bmonMetric" + (_validElementNameForMetric.size() + 1); //$NON-NLS-1$
        // Metric names are made unique within the parent context.
        metricName = ControllerHelper.getValidMonitorId(suggestName, null, parentContext, null)[0];
        _validElementNameForMetric.put(metricId, metricName);
      } else {
        metricName = metricId;
      }
    }

    // For example, a context "Order" and a metric "total" give "Order_total".
    return contextName + "_" + metricName; //$NON-NLS-1$
  }

  /**
   * Return the default value expression for this metric.
   * 
   * @param metric
   * @return Returns the default value string, or null if there is none.
   */
  private String getDefaultValue(MetricType metric) {
    if (metric == null) {
      return null;
    }

    ValueSpecificationType spec = metric.getDefaultValue();
    if (spec == null) {
      return null;
    }

    ExpressionSpecificationType value = spec.getSingleValue();

    if (value == null) {
      return null;
    }

    String expression = value.getExpression();

    // An empty expression counts the same as no default value.
    if (expression == null || expression.length() == 0) {
      return null;
    }

    return expression;
  }

  private static String getGlobalXsdNamespace(MonitorType monitorModel) {
    return "http://GlobalMCEvent/" + monitorModel.getId(); //$NON-NLS-1$
  }

  private static String getGlobalXsdElementName(MonitorType monitorModel) {
    return "globalMCEvent_" + monitorModel.getId(); //$NON-NLS-1$
  }

  /**
   * @return Returns a prefix that is not yet declared in the root, or that already
   *         maps to the global namespace.
   */
  private String getUniquePrefix() {
    int i = 1;
    String preferred = "mn"; //$NON-NLS-1$
    String namespace = getGlobalXsdNamespace(_dataModel.getMonitorType());
    Set<String> prefixes = _dataModel.getRoot().getXMLNSPrefixMap().keySet();
    // Tries "mn", then "mn1", "mn2" and so on, stopping at the first prefix that is undeclared or
    // already bound to the global namespace. An existing binding is reused rather than duplicated.
    // If "mn" maps to another namespace and "mn1" is free, the result is "mn1".
    while (prefixes.contains(preferred) && !namespace.equals(_dataModel.getRoot().getXMLNSPrefixMap().get(preferred)))
      preferred = "mn" + (i++); //$NON-NLS-1$
    return preferred;
  }

}
