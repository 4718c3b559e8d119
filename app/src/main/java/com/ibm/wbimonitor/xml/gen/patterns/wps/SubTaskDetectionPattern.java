/*
 * Adds to a monitor model the elements that detect human subtasks and pass their data on: an
 * inbound event matched to a parent task by its parent task id, a repeatable trigger fired by that
 * event, and an outbound event that copies the subtask fields plus the top-level task template
 * name, instance id and valid-from value. For tasks that are not ad hoc it also stores the
 * template name and valid-from in two metrics fed by start events. It also changes the context's
 * event-based termination triggers so they close the context one hour after a DELETED end event.
 * getRequiredMADElements decides which event descriptors every step works from. applyPattern must
 * build the inbound event before the trigger, and the trigger before the outbound event, because
 * each later element points at the earlier one.
 */
package com.ibm.wbimonitor.xml.gen.patterns.wps;

import com.ibm.wbimonitor.xml.core.gen.resources.Messages;
import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.gen.controllers.ModelGenerationController;
import com.ibm.wbimonitor.xml.gen.controllers.PatternGenerationController;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IRequiredPatternDescriptor;
import com.ibm.wbimonitor.xml.mad.CorrelationProperty;
import com.ibm.wbimonitor.xml.mad.CorrelationPropertySet;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.model.mm.AssignmentListSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Holds no instance state; the generating methods read everything from the EventSource argument
 * and from the monitoring context reached through PatternGenerationController, so one instance can
 * serve any number of sources.
 */
public class SubTaskDetectionPattern implements IRequiredPatternDescriptor {
    public SubTaskDetectionPattern() {
        super();
    }

    public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2013."; //$NON-NLS-1$

    /**
     * Returned by getId and passed as the pattern id to each PatternGenerationController create
     * call below, which tags the trigger, events and metrics with this pattern.
     */
    private static final String ID = "com.ibm.wbimonitor.xml.gen.patterns.wps.SubTaskDetectionPattern";

    public String getId () {
        return ID;
    }  

    public String getName() {
        // The same localized name is also put into the success message that applyPattern returns.
        return Messages.getString("METRIC.TASK_DEPTH");
    }

    public String getDescription() {
        return Messages.getString("TEMPLATE.TASK_DEPTH_DESCRIPTION");
    }

    private static final String TASK_ID = "taskIdentifier";
    private static final String TASK_DEPTH = "taskNestingDepth";
    /**
     * These aliases become the ids of the event parts and also appear as path steps in the filter,
     * correlation and mapping expressions. Renaming one therefore changes every expression that
     * reaches into that part.
     */
    private static final String BASE_DATA_ALIAS = "BaseData";
    private static final String HEADER_DATA_ALIAS = "EventHeaderData";
    private static final String HUMAN_TASK_DATA_ALIAS = "HumanTaskData";
    private static final String APPLICATION_DATA_ALIAS = "ApplicationData";
    /**
     * Appended to a source name after a dot to form metric ids; for example, source Approve gives
     * Approve.TaskTemplateName. addReportToSubtaskEvent rebuilds the same ids in its top-level
     * mappings, so the two must stay in step.
     */
    private static final String TASK_TEMPLATE_NAME_ID = "TaskTemplateName";
    private static final String TASK_VALID_FROM_ID = "TaskTemplateValidFrom";

    /**
     * Returns OK_STATUS at once when an earlier run already left its trigger. Otherwise it adds
     * the metrics and termination changes for tasks that are not ad hoc, then the inbound event,
     * trigger and outbound event, and reports success by name.
     */
    public IStatus applyPattern(EventSource src, MonitorType monitor, boolean emitted) {
        // Returning here keeps a second call from adding a second set of events, triggers and
        // metrics to the monitoring context.
        if (alreadyApplyPattern()) {
            return Status.OK_STATUS;
        }

        // The task template metrics and the termination trigger are only
        // added for tasks that are not adhoc tasks.
        if (!"HumanTask.Task.Adhoc".equals(src.getType().getLocalPart())) {
            // Ad hoc tasks get no metrics of their own. Their outbound event instead reads these
            // metric ids from the parent source through the ../ prefixes built in
            // addReportToSubtaskEvent.
            addRootLevelTaskTemplateMetric(src, emitted);
            addRootLevelTaskValidFromMetric(src, emitted);
            updateTerminationTriggerForTopLevelTask(src, emitted);
        }

        // The trigger stores a reference to this event in onEvent, and the outbound event's map
        // refers to the trigger id, so these three calls cannot be reordered.
        InboundEventType event = addSubtaskExecutionEvent(src, emitted);
        TriggerType trigger = addSubtaskDetectedTrigger(src, event);
        addReportToSubtaskEvent(src, trigger, event, emitted);

        return new Status(IStatus.OK, "com.ibm.wbimonitor.xml.gen", 0,
                "successfully applied pattern " + getName(), null);
    }

    /**
     * Returns the descriptors every generator here works from, in the source's own order. It keeps
     * start events, and for tasks that are not ad hoc also end events whose name ends in DELETED.
     * For example, a non-ad-hoc source with a start event, a CLAIMED event and a TASK_DELETED end
     * event yields the start event and TASK_DELETED. An empty list is possible and makes
     * isApplicable depend on that empty result.
     */
    public List<Object> getRequiredMADElements(EventSource src, boolean emitted) {
        boolean isAdhocTask = "HumanTask.Task.Adhoc".equals(src.getType().getLocalPart());        
        List<Object> madEvents = new ArrayList<Object>();
        
        for (Iterator<EventDescriptor> iter = src.getEventDescriptor().iterator(); iter.hasNext();) {
            EventDescriptor eventDesc = iter.next();
            // In emitted mode a descriptor that is not emitted is dropped before any other test,
            // so it can never count as a start or DELETED event.
            if (emitted && !eventDesc.isIsEmitted())               
                continue;
                

            // The start test comes first, so a descriptor that is both a start event and a DELETED
            // end event is added only once.
            if (eventDesc.isIsStartEvent()) {
                madEvents.add(eventDesc);
                continue;
            }
            // These DELETED end events are what updateTerminationTriggerForTopLevelTask later uses
            // for the TIME_DELETED metric. Ad hoc tasks skip them, matching applyPattern, which
            // skips that step for ad hoc tasks.
            if (!isAdhocTask && eventDesc.isIsEndEvent() && eventDesc.getName().endsWith("DELETED")) {
                   madEvents.add(eventDesc);
                   continue;
            }
        }       
        
        return madEvents;
    }

    public boolean isApplicable(EventSource src, boolean emitted) {
        // Uses the same list the generating methods use, so the check for applicability and the
        // generation agree on which descriptors count.
        return PatternHelper.isApplicableListNotEmpty(getRequiredMADElements(src, emitted), emitted);
    }
    
    private TriggerType addSubtaskDetectedTrigger(EventSource src, InboundEventType event) {
        // Create Trigger
        PatternHelper.getPrefix("http://www.w3.org/2001/XMLSchema-datatypes");
        // Creates the trigger named after the source's display name and the subtask-detected
        // marker; alreadyApplyPattern later looks for this marker in trigger display names.
        TriggerType trigger = PatternGenerationController.createTrigger(ControllerHelper.getDisplayName(src),
                PatternHelper.SUBTASK_DETECTED, src, getId());
        trigger.setDescription(Messages.getString("TRIGGER.SUBTASK_DETECTED_DESCRIPTION"));
                
        // Marked repeatable so it is not limited to one firing per monitoring context, since one
        // parent task can report many subtasks.
        trigger.setIsRepeatable(true);
        
        ReferenceType ref = MmFactory.eINSTANCE.createReferenceType();
        trigger.getOnEvent().add(ref);
        // The onEvent reference holds the inbound event object itself, while the outbound event's
        // map below refers to this trigger only by its id string.
        ref.setRefObject(event);
        
        return trigger;
    }

    private InboundEventType addSubtaskExecutionEvent(EventSource src, boolean emitted) {
        // Returns null when no descriptor qualifies. Otherwise it builds the inbound event for
        // subtask status events, with filter, correlation predicate and partition path all keyed
        // on the parent task id.
        List<Object> reqDesc = getRequiredMADElements(src, emitted);
        EventDescriptor startDesc = null;
        // Takes the first element of the required list. Because the list holds only descriptors,
        // this is whichever qualifying descriptor comes first, and only its root element is used
        // below.
        for (Object descrOrTrigger : reqDesc) {
            if (descrOrTrigger instanceof EventDescriptor) {
                startDesc = (EventDescriptor)descrOrTrigger;
                break;                
            }
        }
        
        if (startDesc == null)
            return null;
        
        // An ad hoc task counts as a subtask when the source that contains it has a name ending in
        // _Subtask. Any other task counts as one when its own name ends that way. For example, an
        // ad hoc task inside Review_Subtask is a subtask, and a plain task named Review_Subtask is
        // one too.
        boolean isAdhocTask = "HumanTask.Task.Adhoc".equals(src.getType().getLocalPart());
        boolean isSubtask = false;
        if (isAdhocTask) {
            EObject container = src.eContainer();
            if (container instanceof EventSource) {
                EventSource parentService = (EventSource)container;
                isSubtask = parentService.getName().endsWith("_Subtask");
            }
        } else {
            isSubtask = src.getName().endsWith("_Subtask");   
        }
            
        
        InboundEventType event = PatternGenerationController.createInboundEvent(ControllerHelper
                .getDisplayName(src), PatternHelper.SUBTASK_EXECUTION, src, getId());
        
        event.setDescription(Messages.getString("EMITTED.SUBTASK_EXECUTION_DESCRIPTION"));
        
        // Several matching contexts raise an exception and one match delivers the event. With no
        // match, ad hoc tasks raise an exception and other tasks ignore the event, because a
        // subtask event need not belong to any parent context of this source.
        event.setMultipleCorrelationMatches(EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL);
        EventDeliveryOptionNoMatchesType noCorrelationMatches = isAdhocTask?EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL:EventDeliveryOptionNoMatchesType.IGNORE_LITERAL;
        event.setNoCorrelationMatches(noCorrelationMatches);
        event.setOneCorrelationMatch(EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL);
        
        // use the root element of the start event
        event.setRootElement(startDesc.getRootElement());
                
        // add base, header and normal parts
        final String wbmPrefix = PatternHelper.getPrefix("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1");
        final String humTaskPrefix = PatternHelper.getPrefix("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0");
        final String xsdPrefix = PatternHelper.getPrefix("http://www.w3.org/2001/XMLSchema");
        // Three structured parts come first: the whole event as BaseData, its eventPointData as
        // HumanTaskData and its eventHeaderData as EventHeaderData. The filter and correlation
        // paths below reach into HumanTaskData.
        EventPartType part = MmFactory.eINSTANCE.createEventPartType();
        part.setDisplayName(BASE_DATA_ALIAS);
        part.setId(BASE_DATA_ALIAS);
        part.setPath("wbi:event");
        part.setType(new QName("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1", "Event", wbmPrefix));
        event.getEventPart().add(part);

        part = MmFactory.eINSTANCE.createEventPartType();
        part.setDisplayName(HUMAN_TASK_DATA_ALIAS);
        part.setId(HUMAN_TASK_DATA_ALIAS);
        part.setPath("wbi:event/wbi:eventPointData");
        part.setType(new QName("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0", "BPC.HTM.TASK.STATUS", humTaskPrefix));
        event.getEventPart().add(part);

        part = MmFactory.eINSTANCE.createEventPartType();
        part.setDisplayName(HEADER_DATA_ALIAS);
        part.setId(HEADER_DATA_ALIAS);
        part.setPath("wbi:event/wbi:eventHeaderData");
        part.setType(new QName("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1", "EventHeaderData", humTaskPrefix));
        event.getEventPart().add(part);

        // Additional data fields of the event, defined as string event parts.

        String[][] dataPaths = {  // Key {0} is name, {1} path
                {"taskFailedException", "wbi:event/wbi:eventPointData/htm:taskFailedException"},
                {"username", "wbi:event/wbi:eventPointData/htm:username[1]"},
                {"current", "wbi:event/wbi:eventPointData/htm:current"},
                {"target", "wbi:event/wbi:eventPointData/htm:target"},
                {"faultName", "wbi:event/wbi:eventPointData/htm:eventExt/htm:faultName"},
                {"reason", "wbi:event/wbi:eventPointData/htm:eventExt/htm:reason"},
                {"topLevelTaskTemplateName", "wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName"},
                {"topLevelTaskTemplateValidFrom", "wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateValidFrom"}
        };

        // Each pair becomes a string part whose id equals its name. This is why the filter can
        // refer to event id plus /topLevelTaskTemplateName directly.
        for (int i = 0; i < dataPaths.length; i ++) {
            EventPartType aPart = MmFactory.eINSTANCE.createEventPartType();
            aPart.setDisplayName(dataPaths[i][0]);
            aPart.setId(dataPaths[i][0]);
            aPart.setPath(dataPaths[i][1]);
            aPart.setType(new QName("http://www.w3.org/2001/XMLSchema", "string", xsdPrefix));
            event.getEventPart().add(aPart);
        }
        
        // add filter        
        ExpressionSpecificationType filterExpr = MmFactory.eINSTANCE.createExpressionSpecificationType();
         
        // The expected subTaskLevel starts at 1 and rises by one for an ad hoc task and by one for
        // a subtask. An ad hoc task inside a _Subtask source expects 3, a plain task named
        // X_Subtask expects 2, and a plain task with no such suffix expects 1.
        int level = 1;
        if (isAdhocTask)
            level++;

        if (isSubtask)
            level++;
        
        // For event id E and level 2 this yields fn:exists(
        // E/HumanTaskData/htm:baseExt/htm:parentTaskId ) and
        // E/HumanTaskData/htm:taskExt/htm:subTaskLevel = '2' and fn:empty(
        // E/topLevelTaskTemplateName ) and fn:empty( E/topLevelTaskTemplateValidFrom ). So the
        // event passes only with a parent id, the exact level, and no top-level template fields.
        String filterExpression = "fn:exists( " + event.getId() + "/" + HUMAN_TASK_DATA_ALIAS
                                + "/htm:baseExt/htm:parentTaskId" + " ) and "
                                + event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:taskExt/htm:subTaskLevel = '" + level + "' and "
                                + "fn:empty( " + event.getId() + "/topLevelTaskTemplateName" + " ) and "
                                + "fn:empty( " + event.getId() + "/topLevelTaskTemplateValidFrom" + " )";
        filterExpr.setExpression(filterExpression);
        event.setFilter(filterExpr);
        
        // add correlation predicate
        ExpressionSpecificationType correlationExpr = MmFactory.eINSTANCE.createExpressionSpecificationType();
        // Joins the incoming event's parent task id to the instance id property of this source's
        // context. For example, a source displayed as Approve with no correlation set gives
        // E/HumanTaskData/htm:baseExt/htm:parentTaskId = ApproveInstanceID.
        correlationExpr.setExpression(event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:parentTaskId" + " = " + getInstanceIDPropertyName(src));
        event.setCorrelationPredicate(correlationExpr);

        // Partitioning on the same parent task id as the correlation keeps events for one parent
        // together.
        event.setEventPartitionPath(event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:parentTaskId");
        
        return event;
    }

    // add the outgoing event that carries the subtask data and the top level task template information
    private OutboundEventType addReportToSubtaskEvent(final EventSource src, final TriggerType trigger, final InboundEventType execution, boolean emitted) {
        // Builds the outbound event that re-emits the subtask's data when the subtask trigger
        // fires. Like the inbound event it returns null without a qualifying descriptor, and it
        // reuses that descriptor's root element.
        final String xsdPrefix = PatternHelper.getPrefix("http://www.w3.org/2001/XMLSchema");
        List<Object> reqDesc = getRequiredMADElements(src, emitted);
        EventDescriptor startDesc = null;
        for (Object descrOrTrigger : reqDesc) {
            if (descrOrTrigger instanceof EventDescriptor) {
                startDesc = (EventDescriptor)descrOrTrigger;
                break;                
            }
        }
        if (startDesc == null)
            return null;

        OutboundEventType event = PatternGenerationController.createOutboundEvent(ControllerHelper
                .getDisplayName(src), PatternHelper.REPORT_TO_SUBTASK, src, getId());
        event.setDescription(Messages.getString("OUTBOUND.REPORT_TO_SUBTASK_DESCRIPTION"));
        // use the root element of the start event
        event.setRootElement(startDesc.getRootElement());
        
        // Only ad hoc tasks look at their container, here to decide whether the top-level source
        // sits one or two levels up. A task that is not ad hoc leaves the flag false and maps its
        // own metrics.
        boolean isAdhoc = "HumanTask.Task.Adhoc".equals(src.getType().getLocalPart());
        boolean isSubTaskService = false;
        if (isAdhoc) {
            EObject container = src.eContainer();
            if (container instanceof EventSource) {
                EventSource parentService = (EventSource)container;
                isSubTaskService = parentService.getName().endsWith("_Subtask");
            }
        }        
        
        // add base, header and normal parts
        final String wbmPrefix = PatternHelper.getPrefix("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1");
        final String humTaskPrefix = PatternHelper.getPrefix("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0");
        EventPartType part = MmFactory.eINSTANCE.createEventPartType();
        part.setDisplayName(BASE_DATA_ALIAS);
        part.setId(BASE_DATA_ALIAS);
        part.setPath("wbi:event");
        part.setType(new QName("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1", "Event", wbmPrefix));
        event.getEventPart().add(part);

        part = MmFactory.eINSTANCE.createEventPartType();
        part.setDisplayName(HUMAN_TASK_DATA_ALIAS);
        part.setId(HUMAN_TASK_DATA_ALIAS);
        part.setPath("wbi:event/wbi:eventPointData");
        part.setType(new QName("http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0", "BPC.HTM.TASK.STATUS", humTaskPrefix));
        event.getEventPart().add(part);

        // A string part that receives the serialized application data of the inbound event through
        // the wbm:serialize mapping further down.
        part = MmFactory.eINSTANCE.createEventPartType();
        part.setDisplayName(APPLICATION_DATA_ALIAS);
        part.setId(APPLICATION_DATA_ALIAS);
        part.setPath("wbi:event/wbi:applicationData");
        part.setType(new QName("http://www.w3.org/2001/XMLSchema", "string", xsdPrefix));
        event.getEventPart().add(part);

        part = MmFactory.eINSTANCE.createEventPartType();
        part.setDisplayName(HEADER_DATA_ALIAS);
        part.setId(HEADER_DATA_ALIAS);
        part.setPath("wbi:event/wbi:eventHeaderData");
        part.setType(new QName("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1", "EventHeaderData", humTaskPrefix));
        event.getEventPart().add(part);

        // Additional data fields of the event, defined as string event parts.

        String[][] dataPaths = {  // Key {0} is name, {1} path
                { "taskFailedException", "wbi:event/wbi:eventPointData/htm:taskFailedException"},
                { "username", "wbi:event/wbi:eventPointData/htm:username[1]"},
                { "current", "wbi:event/wbi:eventPointData/htm:current"},
                { "target", "wbi:event/wbi:eventPointData/htm:target"},
                { "faultName", "wbi:event/wbi:eventPointData/htm:eventExt/htm:faultName"},
                { "reason", "wbi:event/wbi:eventPointData/htm:eventExt/htm:reason"},
                { "topLevelTaskTemplateName", "wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName"},
                { "topLevelTaskInstanceId", "wbi:event/wbi:eventPointData/htm:topLevelTaskInstanceId"},
                { "topLevelTaskTemplateValidFrom", "wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateValidFrom"}
        };

        // Unlike the inbound event, this list also has topLevelTaskInstanceId. That field and the
        // two other top-level fields are filled by the additional mappings, not copied from the
        // inbound event.
        for (int i = 0; i < dataPaths.length; i ++) {
            EventPartType aPart = MmFactory.eINSTANCE.createEventPartType();
            aPart.setDisplayName(dataPaths[i][0]);
            aPart.setId(dataPaths[i][0]);
            aPart.setPath(dataPaths[i][1]);
            aPart.setType(new QName("http://www.w3.org/2001/XMLSchema", "string", xsdPrefix));
            event.getEventPart().add(aPart);
        }
        
        // The left side of each pair is a path in this outbound event, and the right side an
        // expression over the inbound execution event, so fields are copied one by one under the
        // same alias paths. The only exception is ApplicationData, which receives the inbound
        // BaseData application data serialized to a string.
        final String [][] outputMappings = {
                // from_this_event, mapped to execution event
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:displayName",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:displayName"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:activityInstanceId",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:activityInstanceId"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:expirationDate",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:expirationDate"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:isAdHoc",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:isAdHoc"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:isEscalated",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:isEscalated"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:isFollowOn",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:isFollowOn"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:isSubTask",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:isSubTask"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:isSuspended",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:isSuspended"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:isWaitingForSubTask",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:isWaitingForSubTask"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:kind",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:kind"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:parentTaskId",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:parentTaskId"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:principal",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:principal"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:processInstanceId",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:processInstanceId"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:processTemplateId",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:processTemplateId"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:state",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:state"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:taskInstanceId",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:baseExt/htm:taskInstanceId"},
                
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:taskTemplateId",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:taskTemplateId"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:taskTemplateName",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:taskTemplateName"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:taskTemplateValidFrom",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:taskTemplateValidFrom"},

                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/wbi:eventNature",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/wbi:eventNature"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/wbi:payloadType",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/wbi:payloadType"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/wbi:eventLabel",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/wbi:eventLabel"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:HTMEventCode",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:HTMEventCode"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:taskExt/htm:taskInstanceName",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:taskExt/htm:taskInstanceName"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:taskExt/htm:subTaskLevel",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:taskExt/htm:subTaskLevel"},
                { event.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:taskInstanceDescription",  execution.getId() + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:taskInstanceDescription"},
                
                { event.getId() + "/" + HEADER_DATA_ALIAS + "/wbi:WBISESSION_ID",  execution.getId() + "/" + HEADER_DATA_ALIAS + "/wbi:WBISESSION_ID"},
                { event.getId() + "/" + HEADER_DATA_ALIAS + "/wbi:ECSCurrentID",  execution.getId() + "/" + HEADER_DATA_ALIAS + "/wbi:ECSCurrentID"},
                { event.getId() + "/" + HEADER_DATA_ALIAS + "/wbi:ECSParentID",  execution.getId() + "/" + HEADER_DATA_ALIAS + "/wbi:ECSParentID"},
                { event.getId() + "/" + HEADER_DATA_ALIAS + "/wbi:WBIEventVersion",  execution.getId() + "/" + HEADER_DATA_ALIAS + "/wbi:WBIEventVersion"},
                
                { event.getId() + "/" + APPLICATION_DATA_ALIAS,  "wbm:serialize( " + execution.getId() + "/" + BASE_DATA_ALIAS + "/wbi:applicationData" + ", '' )"},
                // Map the additional data fields
                { event.getId() + "/" + "taskFailedException", execution.getId() + "/taskFailedException"},
                { event.getId() + "/" + "username", execution.getId() + "/" + "username"},
                { event.getId() + "/" + "current", execution.getId() + "/" + "current"},
                { event.getId() + "/" + "target", execution.getId() + "/" + "target"},
                { event.getId() + "/" + "faultName", execution.getId() + "/" + "faultName"},
                { event.getId() + "/" + "reason", execution.getId() + "/" + "reason"}};
            
        // Add outputs to the map types
        MapType map = MmFactory.eINSTANCE.createMapType();
        // One map, tied to the subtask trigger by id, so every assignment below is evaluated when
        // that trigger fires.
        event.getMap().add(map);
        
        ReferenceType trigRef = MmFactory.eINSTANCE.createReferenceType();
        map.setTrigger(trigRef);
        trigRef.setRef(trigger.getId());
        
        ValueSpecificationType vst = MmFactory.eINSTANCE.createValueSpecificationType();
        AssignmentListSpecificationType listspec = MmFactory.eINSTANCE.createAssignmentListSpecificationType();
        vst.setAssignments(listspec);
        map.setOutputValue(vst);        
                
        // resolve the top level task source for the top level mappings
        String parentPrefix = "";
        // Finds the source whose metrics hold the top-level values and the relative prefix to
        // reach it. A task that is not ad hoc uses itself with no prefix. An ad hoc task uses its
        // container with ../, or its container's container with ../../ when the container is a
        // _Subtask source that is itself contained in an EventSource.
        String topLevelService = src.getName();
        EventSource parentSource = src;
        if (isAdhoc) {
            if (src.eContainer() instanceof EventSource) {
                EventSource parentService = (EventSource)src.eContainer();
                if (isSubTaskService && parentService.eContainer() instanceof EventSource) {
                    parentPrefix = "../../";
                    parentService = (EventSource)parentService.eContainer(); // once more
                    topLevelService = parentService.getName();
                    parentSource = parentService;
                } else {                    
                    parentPrefix = "../";
                    topLevelService = parentService.getName();
                    parentSource = parentService;
                }
            }
        }
        // For example, an ad hoc task inside Review_Subtask, which sits in Main, maps
        // topLevelTaskTemplateName from ../../Main.TaskTemplateName and the instance id from
        // ../../ followed by Main's instance id property name.
        String[][] additionalOutputMappings = {                
                { event.getId() + "/" + "topLevelTaskTemplateName",  parentPrefix + topLevelService + "." + TASK_TEMPLATE_NAME_ID},
                { event.getId() + "/" + "topLevelTaskInstanceId",  parentPrefix + getInstanceIDPropertyName(parentSource)},
                { event.getId() + "/" + "topLevelTaskTemplateValidFrom",  parentPrefix + topLevelService + "." + TASK_VALID_FROM_ID}};
        
        // Concatenates both tables, first the plain field copies and then the three top-level
        // mappings, into one array so a single loop builds the assignments.
        String[][] allOutputMappings = new String[outputMappings.length + additionalOutputMappings.length][];
        System.arraycopy(outputMappings, 0, allOutputMappings, 0, outputMappings.length);
        System.arraycopy(additionalOutputMappings, 0, allOutputMappings, outputMappings.length, additionalOutputMappings.length);


        // Each pair becomes one assignment added to the list that belongs to the trigger-bound
        // map.
        for (int i = 0; i < allOutputMappings.length; i ++) {
            AssignmentSpecificationType assignment = MmFactory.eINSTANCE.createAssignmentSpecificationType();
            assignment.setLeftValue(allOutputMappings[i][0]);
            assignment.setRightValue(allOutputMappings[i][1]);
            listspec.getAssignment().add(assignment);
        }
                
        return event;
    }
    
    /**
     * Create a metric that holds the name of the top level task template. For every start event the metric
     * keeps its current value, or takes the task template name of that event while it is still empty.
     */
    private MetricType addRootLevelTaskTemplateMetric(EventSource src, boolean emitted) {
        
        final String xsdPrefix = PatternHelper.getPrefix("http://www.w3.org/2001/XMLSchema");
        final String xpathFunctionsPrefix = PatternHelper.getPrefix("http://www.w3.org/2005/xpath-functions");
        
        // add metric
        MetricType metric = PatternGenerationController.createMetric(src.getName(), Messages.getString("METRIC.TASK_TEMPLATE_NAME"), src, getId());
        // The id is overwritten with source name plus .TaskTemplateName so it matches the name
        // that addReportToSubtaskEvent builds for its top-level mapping.
        metric.setId(src.getName() + "." + TASK_TEMPLATE_NAME_ID);
        
        metric.setType(new QName("http://www.w3.org/2001/XMLSchema", "string", xsdPrefix));
        
        // only for start events
        List<Object> reqDesc = getRequiredMADElements(src, emitted);
        // Keeps only start events from the required list, so DELETED end events never feed this
        // metric.
        List<EventDescriptor> startEventNames = new ArrayList<EventDescriptor>();
        for (Object descrOrTrigger : reqDesc) {
            if (descrOrTrigger instanceof EventDescriptor) {
                EventDescriptor desc = (EventDescriptor)descrOrTrigger;
                if (desc.isIsStartEvent())
                    startEventNames.add(desc);
            }
        }
                
        for (EventDescriptor startEventName : startEventNames) {
            // Looks up the inbound event generated for this descriptor; its id is the root of the
            // path used in the expression.
            InboundEventType event = PatternGenerationController.getMonitorElement(startEventName);
            
            // add output
            MapType outMap = MmFactory.eINSTANCE.createMapType();
            metric.getMap().add(outMap);

            ValueSpecificationType vst = MmFactory.eINSTANCE.createValueSpecificationType();
            outMap.setOutputValue(vst);

            ExpressionSpecificationType expr = MmFactory.eINSTANCE.createExpressionSpecificationType();
            vst.setSingleValue(expr);
            
            // For event id S and metric id M the expression is if (fn:empty(M)) then
            // S/HumanTaskData/htm:taskTemplateName else M, using whatever prefix is registered for
            // the xpath functions namespace. The first start event sets the value and later ones
            // keep it.
            expr.setExpression("if (" + xpathFunctionsPrefix + ":empty(" + metric.getId() + ")) " + "then " +  event.getId()
                    + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:taskTemplateName" + " else " + metric.getId());
        }

        return metric;
    }

    /**
     * Works like addRootLevelTaskTemplateMetric, but its metric id ends in .TaskTemplateValidFrom
     * and it reads htm:taskTemplateValidFrom from each start event. The value is kept as a string,
     * first start event wins, and the outbound event's valid-from mapping expects this id.
     */
    private MetricType addRootLevelTaskValidFromMetric(EventSource src, boolean emitted) {
        
        final String xsdPrefix = PatternHelper.getPrefix("http://www.w3.org/2001/XMLSchema");
        final String xpathFunctionsPrefix = PatternHelper.getPrefix("http://www.w3.org/2005/xpath-functions");
        
        // add metric
        MetricType metric = PatternGenerationController.createMetric(src.getName(), Messages.getString("METRIC.TASK_VALID_FROM"), src, getId());
        metric.setId(src.getName() + "." + TASK_VALID_FROM_ID);
        
        metric.setType(new QName("http://www.w3.org/2001/XMLSchema", "string", xsdPrefix));
        
        // only for start events
        List<Object> reqDesc = getRequiredMADElements(src, emitted);
        List<EventDescriptor> startEventNames = new ArrayList<EventDescriptor>();
        for (Object descrOrTrigger : reqDesc) {
            if (descrOrTrigger instanceof EventDescriptor) {
                EventDescriptor desc = (EventDescriptor)descrOrTrigger;
                if (desc.isIsStartEvent())
                    startEventNames.add(desc);
            }
        }
                
        for (EventDescriptor startEventName : startEventNames) {
            InboundEventType event = PatternGenerationController.getMonitorElement(startEventName);
            
            // add output
            MapType outMap = MmFactory.eINSTANCE.createMapType();
            metric.getMap().add(outMap);

            ValueSpecificationType vst = MmFactory.eINSTANCE.createValueSpecificationType();
            outMap.setOutputValue(vst);

            ExpressionSpecificationType expr = MmFactory.eINSTANCE.createExpressionSpecificationType();
            vst.setSingleValue(expr);
            
            expr.setExpression("if (" + xpathFunctionsPrefix + ":empty(" + metric.getId() + ")) " + "then " +  event.getId()
                    + "/" + HUMAN_TASK_DATA_ALIAS + "/htm:taskTemplateValidFrom" + " else " + metric.getId());
        }

        return metric;
    }

    /**
     * Changes the event-based termination triggers of the KPI monitoring context so they no longer
     * fire on events. Instead they run every hour and close the context once an hour has passed
     * since the task's DELETED event was recorded.
     */
    private void updateTerminationTriggerForTopLevelTask(EventSource src, boolean emitted) {
        // get all termination triggers
        final MonitoringContextType kpiMonitorContext = PatternGenerationController.getKPIReferencedMonitoringContext();
        List<TriggerType> terminationTriggers = new ArrayList<TriggerType>();
        for (Iterator<TriggerType> iter = kpiMonitorContext.getTrigger().iterator(); iter.hasNext(); ) {
            TriggerType trigger = iter.next();
            if (trigger.isTerminateContext())
                terminationTriggers.add(trigger);
        }
        
        final String xsdPrefix = PatternHelper.getPrefix("http://www.w3.org/2001/XMLSchema");
        
        MetricType deletedTime = null;
        for (TriggerType trigger : terminationTriggers) {
            // Triggers that already have evaluation times are left alone. Each trigger handled
            // below gains one, so a later pass skips it.
            if (trigger.getEvaluationTime().size() > 0)
                continue;  // only interested in eventbased triggers
            // Removing the events means the trigger can now end the context only through the timed
            // check added below.
            trigger.getOnEvent().clear();
            
            // The metric is created only for the first handled trigger and then shared by all
            // later ones, so the context gets at most one source.TIME_DELETED metric.
            if (deletedTime == null) {
            deletedTime = MmFactory.eINSTANCE.createMetricType();
            kpiMonitorContext.getMetric().add(deletedTime);
        
            deletedTime.setId(src.getName() + ".TIME_DELETED");
            deletedTime.setDisplayName(src.getName() + " " + Messages.getString("METRIC.TIME_DELETED"));
            deletedTime.setType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime", xsdPrefix));
            
            // only for delete events
            List<Object> reqDesc = getRequiredMADElements(src, emitted);
            for (Object descrOrTrigger : reqDesc) {
                if (descrOrTrigger instanceof EventDescriptor) {
                    EventDescriptor evtDesc = (EventDescriptor)descrOrTrigger;
                    // Skips everything except end events named with DELETED; the break below makes
                    // the first such descriptor the only one mapped.
                    if (!evtDesc.isIsEndEvent() || !evtDesc.getName().endsWith("DELETED"))
                        continue;
                } else {
                    continue;
                }
            
                InboundEventType event = PatternGenerationController.getMonitorElement((EventDescriptor) descrOrTrigger);
                
                MapType outMap = MmFactory.eINSTANCE.createMapType();
                deletedTime.getMap().add(outMap);

                ValueSpecificationType vst = MmFactory.eINSTANCE.createValueSpecificationType();
                outMap.setOutputValue(vst);

                ExpressionSpecificationType expr = MmFactory.eINSTANCE.createExpressionSpecificationType();
                vst.setSingleValue(expr);
                
                expr.setExpression(ModelGenerationController.getExpressionForCreationTime(event));
                break; // just use the first delete event
            }
            }
            
            // An interval of 0 days, 1 hour and 0 minutes becomes the trigger's evaluation
            // schedule.
            TimeIntervalsType timeInt = MmFactory.eINSTANCE.createTimeIntervalsType();
            timeInt.setDays(new BigInteger("0")); //$NON-NLS-1$
            timeInt.setHours(new BigInteger("1")); //$NON-NLS-1$
            timeInt.setMinutes(new BigInteger("0")); //$NON-NLS-1$
            trigger.getEvaluationTime().add(timeInt);            
            
            ExpressionSpecificationType expr = MmFactory.eINSTANCE.createExpressionSpecificationType();
            // If the delete time is 10:00 and the check runs at 11:30, 1h30m is greater than PT1H
            // and the trigger fires. With no delete time the expression subtracts current-dateTime
            // from itself, giving zero, so the context stays open.
            expr.setExpression("fn:current-dateTime() - ( " +
                    "if ( fn:exists( " + deletedTime.getId() + " ) ) then " +
                        deletedTime.getId() + " " +
                    "else " +
                        "fn:current-dateTime() " +
                    ") > xs:dayTimeDuration(\"PT1H\")");
            trigger.setGatingCondition(expr);            
        }       
    }
    
    /**
     * Returns true when any trigger in the KPI context has a display name containing the
     * subtask-detected marker. applyPattern uses this to skip a second run.
     */
    private boolean alreadyApplyPattern() {
        final MonitoringContextType kpiMonitorContext = PatternGenerationController.getKPIReferencedMonitoringContext();
        for (Iterator<TriggerType> iter = kpiMonitorContext.getTrigger().iterator(); iter.hasNext(); ) {
            TriggerType trigger = iter.next();
            if (trigger.getDisplayName().indexOf(PatternHelper.SUBTASK_DETECTED) > -1)
                return true;            
        }
        return false;
    }
    
    private String getInstanceIDPropertyName(final EventSource src) {
        // Falls back to display name plus InstanceID, for example ApproveInstanceID, when the
        // source has no correlation property set or its first set has no properties. Otherwise it
        // returns the name of the first property in the first set.
        String name = src.getDisplayName() + "InstanceID";
        if (src == null)
            return name;
        
        List<CorrelationPropertySet> parentCorrelationPropertySets = src.getCorrelationPropertySet();
        if (parentCorrelationPropertySets.size() == 0)
            return name;
        CorrelationPropertySet instanceCorrSet = parentCorrelationPropertySets.get(0);
        List<CorrelationProperty> instanceID = instanceCorrSet.getProperty();
        if (instanceID.size() == 0)
            return name;
        
        return instanceID.get(0).getName();
    }
}
