/*
 * Checks every trigger of a monitoring model and sends errors, warnings and information messages
 * to a ValidationReporter. validate walks the monitor details model's monitoring contexts and the
 * KPI model's KPI contexts. validateTriggersInContext checks each context's triggers and recurses
 * into nested monitoring contexts. validateTrigger checks one trigger: the KPI-context terminate
 * rule, its on-trigger, on-value-change and on-event references, evaluation intervals, date/time
 * and daily-time expressions, repeated prime movers and its gating condition. Every check reads
 * the shared MonitoringModel for the file source, the XPath expression factory and the
 * execution-information factory. Each level begins a task, gives one unit to each child through a
 * SubProgressMonitor, and stops early on cancellation.
 */
package com.ibm.wbimonitor.xml.validator.core;

import com.ibm.wbimonitor.xml.expression.core.SequenceType;
import com.ibm.wbimonitor.xml.expression.core.SequenceType.OccurrenceIndicator;
import com.ibm.wbimonitor.xml.expression.core.itemtype.AtomicType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporter;
import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporter.Severity;
import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporterSource;
import com.ibm.wbimonitor.xml.validator.core.utils.ExecutionInformationFactory.CircularReferenceException;
import com.ibm.wbimonitor.xml.validator.core.utils.ExecutionInformationFactory.ExecutionInformation;
import com.ibm.wbimonitor.xml.validator.core.utils.MonitorExpression;
import com.ibm.wbimonitor.xml.validator.core.utils.MonitorXMLUtils;
import com.ibm.wbimonitor.xml.validator.core.utils.MonitoringModel;
import com.ibm.wbimonitor.xml.validator.core.utils.Reference;

import java.math.BigInteger;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.ecore.EObject;

/**
 * Generic over the reporter source type V, so reports carry monitoringModel.mmFileSource with the
 * matching type; an instance is bound to one MonitoringModel for its whole life.
 */
public class Val_Trigger<V extends ValidationReporterSource<?>> implements ValidationRule<V> {
	
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2012."; //$NON-NLS-1$
	
	/**
	 * EMF package singleton, used to name the model feature (terminate context, reference ref or
	 * expression) that a report points at.
	 */
	protected static final MmPackage modelPackage = MmPackage.eINSTANCE;
	
	/**
	 * Gives access to the parsed EMF model, the file source attached to every report, and the
	 * XPath expression and execution-information factories; never reassigned after construction.
	 */
	private final MonitoringModel<V> monitoringModel;
	
	/**
	 * @param monitoringModel
	 */
	public Val_Trigger(MonitoringModel<V> monitoringModel) {
		super();
		this.monitoringModel = monitoringModel;
	}

	/**
	 * This method is the entry point into the validation process.
	 * 
	 * @param errorReporter
	 * @param progressMonitor
	 */
	@Override
	public void validate(ValidationReporter<V> errorReporter, IProgressMonitor progressMonitor) {
		// Two units of work: one for the monitoring contexts and one for the KPI contexts. Each is
		// either delegated to a sub-monitor or consumed directly with worked(1) when that part of
		// the model is absent.
		progressMonitor.beginTask(Messages.getMessage("Val_Trigger.Progress"), 2); //$NON-NLS-1$
		
		// carry out any checks on triggers in monitoringContexts
		MonitorDetailsModelType monitorDetailsModel = monitoringModel.emfMonitoringModel.getMonitorDetailsModel();
		// A model without a monitor details section still consumes its unit in the else branch, so
		// the two-unit total stays correct.
		if (monitorDetailsModel != null) {
			Collection<MonitoringContextType> monitoringContexts = monitorDetailsModel.getMonitoringContext();
			// This sub-monitor takes one parent unit and is split into one tick per top-level
			// monitoring context; nested contexts are handled inside validateTriggersInContext.
			IProgressMonitor monitoringContextProgressMonitor = new SubProgressMonitor(progressMonitor, 1);
			monitoringContextProgressMonitor.beginTask(Messages.getMessage("Val_Trigger.Progress"), monitoringContexts.size()); //$NON-NLS-1$
			for (MonitoringContextType monitoringContext : monitoringContexts) {
				// Cancellation stops further contexts, but done() below still runs, so the parent
				// unit is closed either way.
				if (monitoringContextProgressMonitor.isCanceled()) break;
				validateTriggersInContext(monitoringContext, errorReporter, new SubProgressMonitor(monitoringContextProgressMonitor, 1));
			}
			monitoringContextProgressMonitor.done();
		} else {
			progressMonitor.worked(1);
		}
		
		// carry out any checks on triggers in kpiContexts
		KPIModelType kpiModel = monitoringModel.emfMonitoringModel.getKpiModel();
		// KPI contexts go through the same validateTriggersInContext, which checks their triggers
		// and consumes the nested-context unit directly because they are not monitoring contexts.
		// A missing KPI model consumes its unit in the else branch.
		if (kpiModel != null) {
			Collection<KPIContextType> kpiContexts = kpiModel.getKpiContext();
			IProgressMonitor kpiContextProgressMonitor = new SubProgressMonitor(progressMonitor, 1);
			kpiContextProgressMonitor.beginTask(Messages.getMessage("Val_Trigger.Progress"), kpiContexts.size()); //$NON-NLS-1$
			for (KPIContextType kpiContext : kpiContexts) {
				if (kpiContextProgressMonitor.isCanceled()) break;
				validateTriggersInContext(kpiContext, errorReporter, new SubProgressMonitor(kpiContextProgressMonitor, 1));
			}
			kpiContextProgressMonitor.done();
		} else {
			progressMonitor.worked(1);
		}
		progressMonitor.done();
	}
	
	/**
	 * Carry out all validation checks on triggers within the given context.
	 * 
	 * @param context
	 * @param errorReporter
	 * @param progressMonitor
	 */
	public void validateTriggersInContext(ContextType context, ValidationReporter<V> errorReporter, IProgressMonitor progressMonitor) {
		// Two units: one for this context's own triggers and one for its nested monitoring
		// contexts, or a single worked(1) for any other context type.
		progressMonitor.beginTask(Messages.getMessage("Val_Trigger.Progress"), 2); //$NON-NLS-1$

		// validate the triggers
		Collection<TriggerType> triggers = context.getTrigger();
		// One tick per trigger, each handed to validateTrigger as its own sub-monitor.
		IProgressMonitor triggersProgressMonitor = new SubProgressMonitor(progressMonitor, 1);
		triggersProgressMonitor.beginTask(Messages.getMessage("Val_Trigger.Progress"), triggers.size()); //$NON-NLS-1$
		for (TriggerType trigger : triggers) {
			if (triggersProgressMonitor.isCanceled()) break;
			validateTrigger(trigger, errorReporter, new SubProgressMonitor(triggersProgressMonitor, 1));
		}
		triggersProgressMonitor.done();
		
		// for monitoring contexts, validate their nested contexts recursively
		if (context instanceof MonitoringContextType) {
			// Recursion follows the containment of monitoring contexts, so the call depth equals
			// the nesting depth in the model; each nested context gets one tick of this level's
			// sub-monitor.
			final MonitoringContextType mContext = (MonitoringContextType) context;
			Collection<MonitoringContextType> nestedMonitoringContexts = mContext.getMonitoringContext();
			IProgressMonitor nestedMonitoringContextsProgressMonitor = new SubProgressMonitor(progressMonitor, 1);
			nestedMonitoringContextsProgressMonitor.beginTask(Messages.getMessage("Val_Trigger.Progress"), nestedMonitoringContexts.size()); //$NON-NLS-1$
			for (MonitoringContextType nestedMonitoringContext : nestedMonitoringContexts) {
				if (nestedMonitoringContextsProgressMonitor.isCanceled()) break;
				validateTriggersInContext(nestedMonitoringContext, errorReporter, new SubProgressMonitor(nestedMonitoringContextsProgressMonitor, 1));
			}
			nestedMonitoringContextsProgressMonitor.done();
		} else {
			// Non-monitoring contexts have no nested contexts to walk, so their second unit is
			// consumed directly.
			progressMonitor.worked(1);
		}
		
		progressMonitor.done();
	}
	
	/**
	 * @param trigger
	 * @param errorReporter
	 * @param progressMonitor
	 */
	public void validateTrigger(TriggerType trigger, ValidationReporter<V> errorReporter, IProgressMonitor progressMonitor) {
		// A single unit, reported with worked(1) only after every check below has run.
		progressMonitor.beginTask(Messages.getMessage("Val_Trigger.Progress"), 1); //$NON-NLS-1$

		// A trigger in a KPI context cannot terminate its context
		if (MonitorXMLUtils.isInKPIContext(trigger)) {
			// The flag counts only when it is explicitly set and true; an unset flag produces no
			// error.
			if (trigger.isSetTerminateContext() && trigger.isTerminateContext()) {
				errorReporter.report(
						Severity.Error,
						Messages.getMessage("Val_Trigger.TriggerCannotTerminateKPIContext"), //$NON-NLS-1$
						monitoringModel.mmFileSource,
						trigger,
						modelPackage.getTriggerType_TerminateContext());
			}
		}

		// Check 'on trigger' triggers
		for (ReferenceType onTrigger : trigger.getOnTrigger()) {
			// The values returned by these reference checks are ignored; only their reports matter
			// here.
			validateTriggerOnTrigger(onTrigger, errorReporter);
		}

		// Check 'on value change' triggers
		for (ReferenceType onValueChange : trigger.getOnValueChange()) {
			validateTriggerOnValueChange(onValueChange, errorReporter);
		}

		// Check 'on event' triggers
		for (ReferenceType onEvent : trigger.getOnEvent()) {
			validateTriggerOnEvent(onEvent, errorReporter);
		}

		// Check 'evaluation time' intervals
		for (TimeIntervalsType timeInterval : trigger.getEvaluationTime()) {
			// The trigger is passed along because the interval message depends on whether the
			// trigger is repeatable.
			validateTriggerEvaluationTime(timeInterval, trigger, errorReporter);
		}

		// Check 'evaluate on date/time' triggers
		for (ExpressionSpecificationType dateTime : trigger.getEvaluateAtDateTime()) {
			// A trigger may list several date/time expressions and daily time values, and each is
			// checked on its own.
			validateEvaluateAtDateTime(dateTime, trigger, errorReporter);
		}

		// Check 'evaluate at time each day' triggers
		for (ValueSpecificationType eachDay : trigger.getEvaluateAtTimeEachDay()) {
			validateEvaluateAtTimeEachDay(eachDay, trigger, errorReporter);
		}

		// Check that if a trigger uses the same input events in its 'on trigger', 'on value
		// change', and 'on event' triggers, it will not execute more than once at a time.

		ExecutionInformation info = null;
		try {
			// The execution information supplies the trigger's prime movers with their
			// multiplicities and the contexts that are safe to read. A circular reference leaves
			// info null, which skips the duplicate-firing check and the gating-condition scope
			// check.
			info = monitoringModel.executionInformationFactory.createExecutionInformation(trigger);
		} catch (CircularReferenceException cre) {
			// The circular reference is reported against the trigger, and validation of this
			// trigger continues with info still null.
			MonitorXMLUtils.reportCircularErrors(errorReporter, "Val_Trigger.CircularReference", monitoringModel.mmFileSource, trigger, cre); //$NON-NLS-1$
		}

		if (info != null) {
			for (EObject primeMover : info.primeMovers) {
				// A multiplicity above one gives one warning for that prime mover. For example, an
				// event used directly by 'on event' and also through an 'on trigger' of a trigger
				// it fires would reach this trigger twice.
				if (info.multiplicity(primeMover) > 1) {
					errorReporter.report(
							Severity.Warning,
							Messages.getMessage("Val_Trigger.TriggersMoreThanOnceAtATime", MonitorXMLUtils.generateDescriptivePathRef(primeMover)), //$NON-NLS-1$
							monitoringModel.mmFileSource,
							trigger);
				}
			}
		}

		// Check gating condition for validity and scope
		ExpressionSpecificationType gatingCondition = trigger.getGatingCondition();
		MonitorExpression<Reference,?> gatingConditionExpression = null;
		// The gating condition is optional. When it is absent, gatingConditionExpression stays
		// null and every check that follows is skipped.
		if (gatingCondition != null) {
			// The condition is parsed in the context that contains it, and parse errors or
			// warnings are reported before the scope and type checks.
			gatingConditionExpression = monitoringModel.xpathExpressionFactory.createXPathExpression(gatingCondition.getExpression(), MonitorXMLUtils.getContextFor(gatingCondition));
			MonitorXMLUtils.reportExpressionErrors(
					errorReporter,
					"Val_Trigger.GatingExpressionNotValid", //$NON-NLS-1$
					"Val_Trigger.GatingExpressionWarning", //$NON-NLS-1$
					monitoringModel.mmFileSource,
					gatingCondition,
					modelPackage.getExpressionSpecificationType_Expression(),
					gatingConditionExpression);		
		}

		// Check the referenced elements are in scope

		if (gatingConditionExpression != null && gatingConditionExpression.isOk()) {
			// The scope checks need the safe contexts and prime movers, so they are skipped when a
			// circular reference prevented building the execution information; the boolean type
			// check below still runs.
			if (info != null) {
				for (Reference reference : gatingConditionExpression.getReferences()) {
					checkGatingConditionReferenceScope(reference, trigger, info, errorReporter, gatingCondition);
				}
			}
			// ZeroOrOne accepts an empty result as well as a single boolean. Any other result type
			// is an error, and the message shows that type using the expression's namespace
			// prefixes.
			if (!gatingConditionExpression.canBeUsedInContext(SequenceType.cache(AtomicType.Boolean, OccurrenceIndicator.ZeroOrOne))) {
				errorReporter.report(
						Severity.Error,
						Messages.getMessage("Val_Trigger.MustReturnBoolean", gatingConditionExpression.getType().toString(gatingConditionExpression.prefixesForNamespace)),  //$NON-NLS-1$
						monitoringModel.mmFileSource,
						gatingCondition,
						modelPackage.getExpressionSpecificationType_Expression());
			}
		}
		progressMonitor.worked(1);

		progressMonitor.done();

	}
	
	/**
	 * Checks the validity of the non-transitive 'on trigger' on the given trigger.
	 * 
	 * @param onTrigger
	 * @param errorReporter
	 */
	public TriggerType validateTriggerOnTrigger(ReferenceType onTrigger, ValidationReporter<V> errorReporter) {
		// Returns the referenced trigger only when the reference resolves, points at a
		// TriggerType, and lies in the same or a child context. Every other outcome reports
		// exactly one error against the ref feature and returns null.
		TriggerType trigger;

		final NamedElementType onTriggerReferencedObject = onTrigger.getRefObject();
		// An unresolved EMF proxy is treated the same as a missing target.
		if (onTriggerReferencedObject == null || onTriggerReferencedObject.eIsProxy()) {
			trigger = null;
			errorReporter.report(Severity.Error, Messages.getMessage("Val_Trigger.OnTriggerRefNotFound"), monitoringModel.mmFileSource, onTrigger, modelPackage.getReferenceType_Ref()); //$NON-NLS-1$
		} else {
			if (!(onTriggerReferencedObject instanceof TriggerType)) {
				// The name of the feature that holds the wrong target goes into the message to say
				// what was referenced instead.
				final String refedObjName = onTriggerReferencedObject.eContainingFeature().getName();
				trigger = null;
				errorReporter.report(
						Severity.Error,
						Messages.getMessage("Val_Trigger.OnTriggerRefNotTrigger", refedObjName), //$NON-NLS-1$
						monitoringModel.mmFileSource,
						onTrigger,
						modelPackage.getReferenceType_Ref());
			} else {
				if (!MonitorXMLUtils.isInSameOrChildContext(onTrigger, onTriggerReferencedObject)) {
					trigger = null;
					errorReporter.report(
							Severity.Error,
							Messages.getMessage("Val_Trigger.OnTriggerRefNotInMCorChildMC"), //$NON-NLS-1$
							monitoringModel.mmFileSource,
							onTrigger,
							modelPackage.getReferenceType_Ref());
				} else {
					trigger = (TriggerType) onTriggerReferencedObject;
				}
			}
		}

		return trigger;
	}
	
	/**
	 * Checks the validity of the 'on value change' on the given trigger.
	 * 
	 * @param onValueChange
	 * @param errorReporter
	 */
	public BaseMetricType validateTriggerOnValueChange(ReferenceType onValueChange, ValidationReporter<V> errorReporter) {
		// Same three-step check as validateTriggerOnTrigger, except the target must be a
		// BaseMetricType. A StopwatchType target is rejected explicitly by the second condition.
		BaseMetricType baseMetric;

		final NamedElementType onValueChangeReferencedObject = onValueChange.getRefObject();
		if (onValueChangeReferencedObject == null || onValueChangeReferencedObject.eIsProxy()) {
			baseMetric = null;
			errorReporter.report(Severity.Error, Messages.getMessage("Val_Trigger.OnValueChangeRefNotFound"), monitoringModel.mmFileSource, onValueChange, modelPackage.getReferenceType_Ref()); //$NON-NLS-1$
		} else {
			if (!(onValueChangeReferencedObject instanceof BaseMetricType) || onValueChangeReferencedObject instanceof StopwatchType) {
				final String refedObjName = onValueChangeReferencedObject.eContainingFeature().getName();
				baseMetric = null;
				errorReporter.report(
						Severity.Error,
						Messages.getMessage("Val_Trigger.OnValueChangeRefNotMetricOrCounter", refedObjName), //$NON-NLS-1$
						monitoringModel.mmFileSource,
						onValueChange,
						modelPackage.getReferenceType_Ref());
			} else {
				if (!MonitorXMLUtils.isInSameOrChildContext(onValueChange, onValueChangeReferencedObject)) {
					baseMetric = null;
					errorReporter.report(
							Severity.Error,
							Messages.getMessage("Val_Trigger.OnValueRefNotInMC"), //$NON-NLS-1$
							monitoringModel.mmFileSource,
							onValueChange,
							modelPackage.getReferenceType_Ref());
				} else {
					baseMetric = (BaseMetricType) onValueChangeReferencedObject;
				}
			}
		}

		return baseMetric;
	}
	
	/**
	 * Checks the validity of the 'on event' on the given trigger.
	 * 
	 * @param onEvent
	 * @param errorReporter
	 */
	public InboundEventType validateTriggerOnEvent(ReferenceType onEvent, ValidationReporter<V> errorReporter) {
		// Same three-step pattern for an inbound event: the event is returned, or null is returned
		// after exactly one error.
		InboundEventType inboundEvent;

		final NamedElementType onEventReferencedObject = onEvent.getRefObject();
		if (onEventReferencedObject == null || onEventReferencedObject.eIsProxy()) {
			inboundEvent = null;
			errorReporter.report(Severity.Error, Messages.getMessage("Val_Trigger.OnEventRefNotFound"), monitoringModel.mmFileSource, onEvent, modelPackage.getReferenceType_Ref()); //$NON-NLS-1$
		} else {
			if (!(onEventReferencedObject instanceof InboundEventType)) {
				final String refedObjName = onEventReferencedObject.eContainingFeature().getName();
				inboundEvent = null;
				errorReporter.report(
						Severity.Error,
						Messages.getMessage("Val_Trigger.OnEventRefNotInboundEvent", refedObjName), //$NON-NLS-1$
						monitoringModel.mmFileSource,
						onEvent,
						modelPackage.getReferenceType_Ref());
			} else {
				if (!MonitorXMLUtils.isInSameOrChildContext(onEvent, onEventReferencedObject)) {
					inboundEvent = null;
					errorReporter.report(
							Severity.Error,
							Messages.getMessage("Val_Trigger.OnEventRefNotInMCorChildMC"), //$NON-NLS-1$
							monitoringModel.mmFileSource,
							onEvent,
							modelPackage.getReferenceType_Ref());
				} else {
					inboundEvent = (InboundEventType) onEventReferencedObject;
				}
			}
		}

		return inboundEvent;
	}

	/**
	 * Conversion constants: 1440 minutes per day and 60 per hour. Intervals under 15 minutes are
	 * reported as short.
	 */
	private static final BigInteger minutesInDay = BigInteger.valueOf(24 * 60);
	private static final BigInteger minutesInHour = BigInteger.valueOf(60);
	private static final BigInteger shortIntervalCutoff = BigInteger.valueOf(15);

	/**
	 * Checks the validity of the 'on evaluation time' on the given trigger.
	 * 
	 * @param timeInterval
	 * @param trigger
	 * @param errorReporter
	 */
	public void validateTriggerEvaluationTime(TimeIntervalsType timeInterval, TriggerType trigger, ValidationReporter<V> errorReporter) {
		// Each part may be unset (null) and then contributes zero; BigInteger arithmetic means
		// large day counts cannot overflow.
		final BigInteger days = timeInterval.getDays();
		final BigInteger hours = timeInterval.getHours();
		final BigInteger minutes = timeInterval.getMinutes();

		// For example, days=1, hours=null and minutes=5 give 1*1440 + 0 + 5 = 1445 minutes, which
		// is at least 15, so nothing is reported. Hours=0 and minutes=10 give 10, which produces
		// an information message.
		final BigInteger totalInMinutes = (days == null ? BigInteger.ZERO : days.multiply(minutesInDay)).add(
				(hours == null ? BigInteger.ZERO : hours.multiply(minutesInHour)).add(
						minutes == null ? BigInteger.ZERO : minutes));
		// Under one minute is a warning. This includes an interval whose parts are all unset or
		// zero, and any total that comes out negative.
		if (totalInMinutes.compareTo(BigInteger.ONE) < 0) {
			errorReporter.report(
					Severity.Warning,
					Messages.getMessage("Val_Trigger.TimeIntervalWarning"), //$NON-NLS-1$
					monitoringModel.mmFileSource,
					timeInterval);
		} else if (totalInMinutes.compareTo(shortIntervalCutoff) < 0) {
			// Totals from 1 to 14 minutes get an information message whose wording depends on
			// whether the trigger is repeatable; 15 minutes or more passes silently.
			if (trigger.isIsRepeatable()) {
				errorReporter.report(
						Severity.Information,
						Messages.getMessage("Val_Trigger.TimeIntervalShortRepeatable"), //$NON-NLS-1$
						monitoringModel.mmFileSource,
						timeInterval);
			} else {
				errorReporter.report(
						Severity.Information,
						Messages.getMessage("Val_Trigger.TimeIntervalShort"), //$NON-NLS-1$
						monitoringModel.mmFileSource,
						timeInterval);
			}
		}
	}

	/**
	 * @param reference
	 * @param trigger
	 * @param info
	 * @param errorReporter
	 */
	private void checkGatingConditionReferenceScope(final Reference reference, final TriggerType trigger, final ExecutionInformation info, final ValidationReporter<V> errorReporter, ExpressionSpecificationType blame) {
		// Decides whether one gating-condition reference may be read and otherwise reports one
		// error against blame. A base metric is in scope when its context is in info.safeContexts.
		// An event value is in scope when the event is the sole prime mover. In a KPI context, a
		// target value, start value, end value or KPI inside the trigger's context is in scope.
		// alreadyReported stops a second, generic error after a specific event error.
		final NamedElementType refedObjContainer = reference.getContainer();
		boolean isOk = false;
		boolean alreadyReported = false;
		if (refedObjContainer instanceof BaseMetricType) {
			final BaseMetricType baseMetric = (BaseMetricType) refedObjContainer;
			if (info.safeContexts.contains(MonitorXMLUtils.getContextFor(baseMetric))) {
				isOk = true;
			}
		} else
			if (refedObjContainer instanceof InboundEventType && reference.isValidInAnEvent()) {
				// This branch covers inbound-event references that are valid in an event. Such a
				// value is accepted only when its event is a prime mover of this trigger.
				if (!info.primeMovers.contains(refedObjContainer)) {
					errorReporter.report(
							Severity.Error,
							Messages.getMessage("Val_Trigger.RefInboundEventWhichIsNotUsed", MonitorXMLUtils.generateIDPathRef(refedObjContainer)),  //$NON-NLS-1$
							monitoringModel.mmFileSource,
							blame,
							modelPackage.getExpressionSpecificationType_Expression());
					alreadyReported = true;
				} else if (info.primeMovers.size() > 1) {
					errorReporter.report(
							Severity.Error,
							Messages.getMessage("Val_Trigger.RefInboundEventWhichMayNotExist", MonitorXMLUtils.generateIDPathRef(refedObjContainer)),  //$NON-NLS-1$
							monitoringModel.mmFileSource,
							blame,
							modelPackage.getExpressionSpecificationType_Expression());
					alreadyReported = true;
				} else {
					isOk = true;
				}
			} else if (MonitorXMLUtils.isInKPIContext(trigger)) {
				// A KPI-context reference to any other element type, or to one outside the
				// trigger's own context, leaves isOk false and falls through to the generic error.
				final ContextType context = MonitorXMLUtils.getContextFor(trigger);
				if (MonitorXMLUtils.isInContext(context, refedObjContainer)) {
					if (refedObjContainer instanceof TargetValueType ||
							refedObjContainer instanceof StartValueNamedElementType ||
							refedObjContainer instanceof EndValueNamedElementType ||
							refedObjContainer instanceof KPIType) {
						isOk = true;
					}
				}
			}
		// Every case not accepted above ends here, including a metric outside the safe contexts
		// and an event reference that is not valid in an event.
		if (!isOk && !alreadyReported) {
			errorReporter.report(
					Severity.Error,
					Messages.getMessage("Val_Trigger.ReferenceNotInScope", reference.toString()),  //$NON-NLS-1$
					monitoringModel.mmFileSource,
					blame,
					modelPackage.getExpressionSpecificationType_Expression());
		}
	}
	
	/**
	 * @param dateTime
	 * @param trigger
	 * @param reporter
	 */
	public void validateEvaluateAtDateTime(final ExpressionSpecificationType dateTime, final TriggerType trigger, final ValidationReporter<V> reporter) {
		// A missing or empty expression is an error, and there is nothing to parse.
		if (dateTime == null || dateTime.getExpression() == null || dateTime.getExpression().length() == 0) {
			reporter.report(Severity.Error, Messages.getMessage("Val_Trigger.NoExpressionSpecified"), monitoringModel.mmFileSource, dateTime, modelPackage.getExpressionSpecificationType_Expression());  //$NON-NLS-1$
			return;
		}
		// The expression is parsed in the trigger's context with a Reference built for that
		// context, so names resolve as seen from the trigger.
		final ContextType metricContext = MonitorXMLUtils.getContextFor(trigger);
		final Reference referenceToUse = new Reference(monitoringModel, metricContext);
		@SuppressWarnings("cast") // the cast should not be necessary here but Eclipse seems to need it
		final MonitorExpression<Reference,?> valueExpression = monitoringModel.xpathExpressionFactory.createXPathExpression(dateTime.getExpression(), metricContext, (Reference) referenceToUse);
		MonitorXMLUtils.reportExpressionErrors(
				reporter,
				"Val_Trigger.DateTimeExpressionNotValid", //$NON-NLS-1$
				"Val_Trigger.DateTimeExpressionWarning", //$NON-NLS-1$
				monitoringModel.mmFileSource,
				dateTime,
				modelPackage.getExpressionSpecificationType_Expression(),
				valueExpression);
		
		// The type, time-zone and dependency checks need a parsed expression; a failed parse has
		// already been reported just above.
		if (valueExpression != null && valueExpression.isOk()) {
			// The result must be usable as at most one dateTime value. type is tested for null
			// before use, so a null type skips the type test.
			final SequenceType type = SequenceType.cache(MonitorXMLUtils.atomicTypeForMMType("dateTime"), OccurrenceIndicator.ZeroOrOne); //$NON-NLS-1$
			if (type != null && !valueExpression.canBeUsedInContext(type)) {
				reporter.report(Severity.Error,
								Messages.getMessage("Val_Trigger.TypeIncompatible", valueExpression.getType().toString(valueExpression.prefixesForNamespace), type), //$NON-NLS-1$
								monitoringModel.mmFileSource, dateTime, modelPackage.getExpressionSpecificationType_Expression());
			}
			
			final String expression = dateTime.getExpression();
			// hasTimeZone inspects the raw expression text; a missing time zone is only a warning.
			if(!MonitorXMLUtils.hasTimeZone(expression)) {
				reporter.report(Severity.Warning, Messages.getMessage("Val_Trigger.NoTimeZoneSpecified"), monitoringModel.mmFileSource, dateTime, modelPackage.getExpressionSpecificationType_Expression());  //$NON-NLS-1$
			}
			
			// Collects prime movers that reach the referenced metrics' maps more than once, with
			// no duplicates; they are warned about at the end.
			final List<EObject> reportingPrimeMovers = new LinkedList<EObject>();
			final Collection<Reference> refs = valueExpression.getReferences();
			// With no references there are no metrics or events to inspect, and all checks below
			// are skipped.
			if (refs.size() > 0) {
				/**
				 * 1.  We need to make sure the initial value has a time zone
				 * 2.  We need to make sure we have an initial value or default
				 * 3.  We need to make sure we don't have any triggers after the 'evaluate on date time' trigger
				 **/
				
				final class DateTimeMetricValidatorHelper {
					/**
					 * Set by a metric default value, a map output value, or by the outer loop when
					 * the expression reads an inbound event. It stays false only if none of these
					 * is found.
					 */
					private boolean hasInitialValue = false;
					/**
					 * Holds the first metric found whose default or output expression has no time
					 * zone. Later ones are not recorded, so at most one metric is named in a
					 * warning.
					 */
					private MetricType noTimeZoneMetric = null;
					/**
					 * Holds the triggers reached through map triggers and, recursively, their
					 * on-trigger and on-value-change sources. No trigger is added twice, which
					 * also ends loops in iterateTrigger.
					 */
					private List<TriggerType> explicitTriggers = new LinkedList<TriggerType>();
					/**
					 * Guards validateDateTimeMetric against metrics that read each other; contains
					 * is a linear scan over this list.
					 */
					private List<MetricType> visitedMetrics = new LinkedList<MetricType>();
					
					/**
					 * @param metric
					 * @param reportedPrimeMovers A list of all prime movers to the create interval trigger.  And, for each metric reference, the prime movers of that metric are also added to this list. Then after the search is finished, the calling function adds any matches in the metric prime mover list to the trigger prime mover list.
					 */
					void validateDateTimeMetric(final TriggerType trigger, final MetricType metric, final List<EObject> reportedPrimeMovers) {
						// a metric already checked adds nothing new, so stop on cyclic references
						if (visitedMetrics.contains(metric)) {
							return;
						}
						visitedMetrics.add(metric);
						// Initial value
						if (metric.getDefaultValue() != null && metric.getDefaultValue().getSingleValue()!=null) {
							// A default single value counts as an initial value even if its
							// expression is null; only the time-zone test needs a non-null
							// expression.
							hasInitialValue = true;
							final String expression = metric.getDefaultValue().getSingleValue().getExpression();
							if (noTimeZoneMetric == null && expression != null && !MonitorXMLUtils.hasTimeZone(expression)) {
								noTimeZoneMetric = metric;
							}
						}
						
						// Local to this metric, so repeats are detected among this metric's own
						// maps and then added once to the shared reportedPrimeMovers.
						final List<EObject> primeMovers = new LinkedList<EObject>();
						//iterate over all of the metrics maps
						final List<MapType> maps = metric.getMap();
						for (final MapType map : maps) {
							//the metric's context
							final ContextType metricContext = MonitorXMLUtils.getContextFor(metric);
							//if the map has a trigger
							final ReferenceType triggerReference = map.getTrigger();
							if (triggerReference != null) {
								final NamedElementType triggerReferencedObject = triggerReference.getRefObject();
								// A map trigger that is already recorded is skipped here;
								// iterateTrigger also returns early for triggers it has seen.
								if(triggerReferencedObject instanceof TriggerType && !explicitTriggers.contains(triggerReferencedObject)) {
									//iterate into this trigger
									iterateTrigger((TriggerType) triggerReferencedObject);
								}
							}
							//if the map has an output value
							if (map.getOutputValue() != null && map.getOutputValue().getSingleValue()!=null) {
								// An output value on any map also counts as a value source for the
								// metric.
								hasInitialValue = true;
								final String expression = map.getOutputValue().getSingleValue().getExpression();
								if(noTimeZoneMetric == null && !MonitorXMLUtils.hasTimeZone(expression)) {
									noTimeZoneMetric = metric;
								}
								
								// The output expression is parsed in the metric's context to find
								// the other metrics it reads, and each one is visited recursively.
								// A chain in which A reads B and B reads C therefore sets the
								// flags from all three metrics. Parse errors are not reported
								// here.
								final Reference referenceToUse = new Reference(monitoringModel, metricContext);
								@SuppressWarnings("cast") // the cast should not be necessary here but Eclipse seems to need it
								final MonitorExpression<Reference,?> valueExpression = monitoringModel.xpathExpressionFactory.createXPathExpression(expression, metricContext, (Reference) referenceToUse);
								final Collection<Reference> refs = valueExpression.getReferences();
								for (final Reference ref : refs) {
									final NamedElementType parentElement = ref.getContainer();
									if(parentElement instanceof MetricType) {
										final MetricType referencedMetric = (MetricType) parentElement;
										validateDateTimeMetric(trigger, referencedMetric, reportedPrimeMovers);
									}
								}
								
							}
							
							try {
								// For example, map M1 has prime movers {E1} and M2 has {E1, E2}.
								// M1 adds E1 to primeMovers; M2 then finds E1 there and adds it
								// once to reportedPrimeMovers, while E2 is only recorded.
								final ExecutionInformation info = monitoringModel.executionInformationFactory.createExecutionInformation(map);
								for (final EObject primeMover : info.primeMovers) {
									if (primeMovers.contains(primeMover)) {
										if (!reportedPrimeMovers.contains(primeMover))
											reportedPrimeMovers.add(primeMover);
									} else {
										primeMovers.add(primeMover);
									}
								}
							} catch (final CircularReferenceException e) {
								// ignore if we've hit a circular reference.
							}
							
						}
					}
					
					/**
					 * @param trigger
					 */
					void iterateTrigger(final TriggerType trigger) {
						// This add-or-return step is the recursion guard, so a trigger reached
						// along several paths is expanded once.
						if(!explicitTriggers.contains(trigger)) {
							explicitTriggers.add(trigger);
						} else {
							// we've already seen this trigger so we're in a loop - bail out
							return;
						}
						
						//if the trigger has another trigger
						final List<ReferenceType> triggerRefs = trigger.getOnTrigger();
						for (final ReferenceType ref : triggerRefs) {
							// References that are unresolved or not triggers are skipped silently
							// here; validateTriggerOnTrigger reports them separately.
							if(ref.getRefObject() instanceof TriggerType) {
								iterateTrigger((TriggerType) ref.getRefObject());
							}
						}
						
						//if the trigger has a metric 'on value change'
						final List<ReferenceType> valueChangeRefs = trigger.getOnValueChange();
						for (ReferenceType ref : valueChangeRefs) {
							// Only MetricType targets are followed; other referenced types are not
							// expanded.
							if(ref.getRefObject() instanceof MetricType) {
								//iterate over all of the metrics maps
								MetricType metric = (MetricType) ref.getRefObject();
								// Each map trigger of this metric is followed in turn, using the
								// same seen-trigger guard.
								final List<MapType> maps = metric.getMap();
								for (final MapType map : maps) {
									//if the map has a trigger
									final ReferenceType triggerReference = map.getTrigger();
									if (triggerReference != null) {
										final NamedElementType triggerReferencedObject = triggerReference.getRefObject();
										if (triggerReferencedObject instanceof TriggerType) {
											iterateTrigger((TriggerType) triggerReferencedObject);
										}
									}
								}
							}
						}
					}
				}
				
				// One helper serves the whole expression, so its flags and visited lists are
				// shared across every metric the expression references.
				final DateTimeMetricValidatorHelper helper = new DateTimeMetricValidatorHelper();
				// A second prime-mover tally across the maps of all directly referenced metrics,
				// so a prime mover that reaches two different referenced metrics also lands in
				// reportingPrimeMovers.
				List<EObject> primeMovers = new LinkedList<EObject>();
				InboundEventType oneEvent = null;
				for (Reference ref: refs) {
					final NamedElementType parentElement = ref.getContainer();
					if(parentElement instanceof MetricType) {
						//iterate over all of the metrics maps
						final MetricType metric = (MetricType) parentElement;
						// Walks this metric and everything it depends on, updating the helper's
						// flags and adding repeats found inside single metrics.
						helper.validateDateTimeMetric(trigger, metric, reportingPrimeMovers);
						
						//check the prime movers
						final List<MapType> maps = metric.getMap();
						for (final MapType map : maps) {
							ExecutionInformation info;
							try {
								info = monitoringModel.executionInformationFactory.createExecutionInformation(map);
								for (final EObject primeMover : info.primeMovers) {
									if (primeMovers.contains(primeMover)) {
										if (!reportingPrimeMovers.contains(primeMover))
											reportingPrimeMovers.add(primeMover);
									} else {
										primeMovers.add(primeMover);
									}
								}
							} catch (CircularReferenceException e) {
								// ignore if we've hit a circular reference.
							}
						}
						
					} else if (parentElement instanceof InboundEventType) {
						// Reading an event value counts as having an initial value for the warning
						// further down.
						helper.hasInitialValue = true;
						// Only the first inbound event is kept in oneEvent, and a second,
						// different event is an error that gets no further checks. For example,
						// references into E1, E1 and E2 give one error for E2, while E1 is checked
						// twice.
						if (oneEvent != null && !oneEvent.equals(parentElement)) {
							//report that we've refed more than 1 inbound event
							reporter.report(Severity.Error,
											Messages.getMessage("Val_Map.RefedMoreThanOneInboundEvent",  //$NON-NLS-1$
																MonitorXMLUtils.generateDescriptivePathRef(oneEvent, metricContext),
																MonitorXMLUtils.generateDescriptivePathRef(parentElement, metricContext)),
											monitoringModel.mmFileSource, dateTime, modelPackage.getExpressionSpecificationType_Expression());
						} else {
							//check that we're using a valid inbound event value
							oneEvent = (InboundEventType) parentElement;
							// The reference must point at a part of the event that is valid as an
							// event value.
							if(!ref.isValidInAnEvent()) {
								reporter.report(Severity.Error,
										Messages.getMessage("Val_Map.NotValidInboundEventValue", ref.toString()),  //$NON-NLS-1$
										monitoringModel.mmFileSource, dateTime, modelPackage.getExpressionSpecificationType_Expression());
							}
							
							//check that the event is accessible
							if(!MonitorXMLUtils.isInSameOrChildContext(trigger, oneEvent)) {
								// The event must lie in the trigger's own context or a child
								// context.
								reporter.report(Severity.Error,
										Messages.getMessage("Val_Map.InboundEventNotInSameOrChildContext", MonitorXMLUtils.generateDescriptivePathRef(oneEvent, metricContext)),  //$NON-NLS-1$
										monitoringModel.mmFileSource, dateTime, modelPackage.getExpressionSpecificationType_Expression());
							}
						}
					}
				}
				
				// We warn about using a metric without a time zone
				if (helper.noTimeZoneMetric != null) {
					// Reported once, naming the first metric found without a time zone by its
					// display name.
					reporter.report(Severity.Warning,
							    	Messages.getMessage("Val_Trigger.MetricTypeNoTimeZoneSpecified", helper.noTimeZoneMetric.getDisplayName()),  //$NON-NLS-1$
							    	monitoringModel.mmFileSource, dateTime, modelPackage.getExpressionSpecificationType_Expression());
				}
				
				//we warn about not having an initial value or default
				if (!helper.hasInitialValue) {
					reporter.report(Severity.Warning,
								    Messages.getMessage("Val_Trigger.NoDateTimeInitialValue"),  //$NON-NLS-1$
								    monitoringModel.mmFileSource, dateTime, modelPackage.getExpressionSpecificationType_Expression());
				}
				
				//warn if the triggers that change the source metrics include ourself.
				if (helper.explicitTriggers.contains(trigger)) {
					// When this trigger is itself among the triggers that change its source
					// metrics, only this warning is given and the repeated prime-mover warnings
					// are suppressed.
					reporter.report(Severity.Warning,
						    		Messages.getMessage("Val_Trigger.DateTimeSourceChangedWarning", MonitorXMLUtils.generateDescriptivePathRef(dateTime), MonitorXMLUtils.generateDescriptivePathRef(trigger)),  //$NON-NLS-1$
						    		monitoringModel.mmFileSource, dateTime, modelPackage.getExpressionSpecificationType_Expression());
				} else {
					// One warning per repeated prime mover; the list holds no duplicates because
					// every add is preceded by a contains check.
					for (EObject primeMover : reportingPrimeMovers) {
						reporter.report(Severity.Warning,
								    	Messages.getMessage("Val_Trigger.TriggersMoreThanOnceAtATime", MonitorXMLUtils.generateDescriptivePathRef(primeMover)),  //$NON-NLS-1$
								    	monitoringModel.mmFileSource, dateTime, modelPackage.getExpressionSpecificationType_Expression());
					}
				}
			}
		}

	}
	
	/**
	 * @param timeEachDay
	 * @param trigger
	 * @param reporter
	 */
	public void validateEvaluateAtTimeEachDay(final ValueSpecificationType timeEachDay, final TriggerType trigger, final ValidationReporter<V> reporter) {
		//check the time expression
		if (timeEachDay == null || timeEachDay.getSingleValue() == null || timeEachDay.getSingleValue().getExpression() == null || timeEachDay.getSingleValue().getExpression().length() == 0) {
			// A missing or empty daily time value is an error, and there is nothing to parse.
			reporter.report(Severity.Error, Messages.getMessage("Val_Trigger.NoValueSpecified"), monitoringModel.mmFileSource, timeEachDay, modelPackage.getExpressionSpecificationType_Expression());  //$NON-NLS-1$
			return;
		}
		// Parsed in the trigger's context with a matching Reference, like the date/time
		// expression, and its errors are reported through reportExpressionErrors before further
		// checks.
		final ContextType metricContext = MonitorXMLUtils.getContextFor(trigger);
		final Reference referenceToUse = new Reference(monitoringModel, metricContext);
		@SuppressWarnings("cast")
		// the cast should not be necessary here but Eclipse seems to need it
		final MonitorExpression<Reference, ?> valueExpression = monitoringModel.xpathExpressionFactory.createXPathExpression(timeEachDay.getSingleValue()
				.getExpression(), metricContext, (Reference) referenceToUse);
		MonitorXMLUtils.reportExpressionErrors(
				reporter,
				"Val_Trigger.DailyTimeExpressionNotValid", //$NON-NLS-1$
				"Val_Trigger.DailyTimeExpressionWarning", //$NON-NLS-1$
				monitoringModel.mmFileSource,
				timeEachDay,
				modelPackage.getExpressionSpecificationType_Expression(),
				valueExpression);
		
		if (valueExpression != null && valueExpression.isOk()) {
			// make sure that the value expression can return something that is suitable for a timeEachDay
			final SequenceType type = SequenceType.cache(MonitorXMLUtils.atomicTypeForMMType("time"), OccurrenceIndicator.ZeroOrOne); //$NON-NLS-1$ 
			// The result must be usable as at most one time value; a null type skips this test.
			if (type != null && !valueExpression.canBeUsedInContext(type)) {
				reporter.report(Severity.Error,
								Messages.getMessage("Val_Trigger.TypeIncompatible", valueExpression.getType().toString(valueExpression.prefixesForNamespace), type), //$NON-NLS-1$
								monitoringModel.mmFileSource, timeEachDay, modelPackage.getExpressionSpecificationType_Expression());
			}
			
			// make sure any referenced metrics have a constant	
			final Collection<Reference> refs = valueExpression.getReferences();
			// Each referenced metric must be constant. Any map on it is an error; otherwise it
			// needs a non-empty default value, and a missing one is a warning. Non-metric
			// references are not checked here.
			for (final Reference ref : refs) {
				final NamedElementType parentElement = ref.getContainer();
				if (parentElement instanceof MetricType) {
					final MetricType metric = (MetricType) parentElement;
					
					// make sure it has no maps
					if (metric.getMap() != null && metric.getMap().size() > 0) {
						reporter.report(Severity.Error,
										Messages.getMessage("Val_Trigger.DailyTimeExpressionNotConstant"), //$NON-NLS-1$
										monitoringModel.mmFileSource, timeEachDay, modelPackage.getExpressionSpecificationType_Expression());
					} else {
						// make sure it has a default value
						if (metric.getDefaultValue() == null || metric.getDefaultValue().getSingleValue() == null || metric.getDefaultValue().getSingleValue().getExpression() == null
								|| metric.getDefaultValue().getSingleValue().getExpression().length() == 0) {
							// do warning
							reporter.report(Severity.Warning,
											Messages.getMessage("Val_Trigger.NoDailyTimeExpressionInitialValue"), monitoringModel.mmFileSource, //$NON-NLS-1$
											timeEachDay, modelPackage.getExpressionSpecificationType_Expression());
						} else {
							// The time-zone test runs on the default expression text, so a metric
							// and the daily expression itself can each produce a
							// NoTimeZoneSpecified warning.
							final String defaultValue = metric.getDefaultValue().getSingleValue().getExpression();
							if(!MonitorXMLUtils.hasTimeZone(defaultValue)) {
								reporter.report(Severity.Warning, Messages.getMessage("Val_Trigger.NoTimeZoneSpecified"), monitoringModel.mmFileSource, timeEachDay, modelPackage.getExpressionSpecificationType_Expression());  //$NON-NLS-1$
							}
						}
					}
				}
			}
			
			// Finally the daily time expression's own text is tested for a time zone, separately
			// from any metrics it reads.
			final String expression = timeEachDay.getSingleValue().getExpression();
			if (!MonitorXMLUtils.hasTimeZone(expression)) {
				reporter.report(Severity.Warning, Messages.getMessage("Val_Trigger.NoTimeZoneSpecified"), monitoringModel.mmFileSource, timeEachDay, modelPackage.getExpressionSpecificationType_Expression());  //$NON-NLS-1$
			}
		}
	}
}
