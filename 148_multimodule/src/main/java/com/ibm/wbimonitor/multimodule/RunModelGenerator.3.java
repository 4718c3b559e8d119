package com.ibm.wbimonitor.multimodule;

import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class RunModelGenerator  extends WorkspaceModifyOperation {

	protected final DataModel _dataModel;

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

}
