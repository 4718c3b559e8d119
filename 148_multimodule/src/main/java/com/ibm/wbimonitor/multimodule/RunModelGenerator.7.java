package com.ibm.wbimonitor.multimodule;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Performs model generation as a WorkspaceModifyOperation.
 * It operates on the model as represented by the in-memory EMF objects and the DataModel.
 */
public class RunModelGenerator extends WorkspaceModifyOperation {
	
	/** metric for sending creation event only once to the global context. */
	public static final String ALREADY_SENT_CREATION_EVENT_METRIC_NAME = Messages.getString("GenerateWizard.AlreadySentCreationEvent"); //$NON-NLS-1$
	
	/** The data model */
	protected final DataModel _dataModel;
	
	/** Have we created a trigger in the global context to terminate the instance? */
	private boolean _terminationTriggerCreated = false;
			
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
}
