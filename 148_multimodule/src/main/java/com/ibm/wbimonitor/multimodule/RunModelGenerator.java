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
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Builds the GlobalMC elements of a monitor model (inbound events and the key metric) from the
 * DataModel. It runs as a workspace modify operation.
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

	protected final DataModel _dataModel;


	private String _preferredPrefix;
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

}
