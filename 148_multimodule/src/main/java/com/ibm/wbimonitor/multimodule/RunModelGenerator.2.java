package com.ibm.wbimonitor.multimodule;

import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.model.mm.AssignmentListSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.EventPointKey;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.impl.StopwatchTypeImpl;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Builds the metrics, triggers and outbound events that pass each monitoring context's key and
 * mapped metrics out in a correlation event. Ids and display names go through ControllerHelper so
 * they are valid and unique in the owning context.
 */
public class RunModelGenerator extends WorkspaceModifyOperation {

	public static final String EVENT_PAYLOAD_NAME = Messages.getString("GenerateWizard.EventPayload");
	
	protected final DataModel _dataModel;
	protected Map<String,String> metricNameByMetricIDMCName;
	
	private String _preferredPrefix;
	/**
	 * Maps each base metric to the metric created for it by createAdditionalMetric. A second call
	 * for the same base metric replaces the entry.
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

	
}
