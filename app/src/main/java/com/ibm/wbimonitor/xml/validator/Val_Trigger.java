/*
 * Checks every trigger in a monitoring model and reports problems through a ValidationReporter
 * against the model file. validate walks the top-level monitoring contexts and then the KPI
 * contexts. validateTriggersInContext checks each trigger in a context and recurses into nested
 * monitoring contexts. validateTrigger checks the trigger's references, evaluation interval,
 * evaluate-at expressions, execution information and gating condition, in that order. Progress is
 * split level by level: each level begins a task sized to its children and gives each child a
 * one-tick SubProgressMonitor. The inner helper walks date-time metrics, their maps and the
 * triggers that drive them, to collect initial-value, time-zone and over-firing facts for one
 * evaluate-at expression.
 */
package com.ibm.wbimonitor.xml.validator;

import com.ibm.wbimonitor.xml.expression.core.SequenceType;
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
import com.ibm.wbimonitor.xml.validator.framework.ValidationReporter;
import com.ibm.wbimonitor.xml.validator.utils.ExecutionInformationFactory;
import com.ibm.wbimonitor.xml.validator.utils.MonitorExpression;
import com.ibm.wbimonitor.xml.validator.utils.MonitorXMLUtils;
import com.ibm.wbimonitor.xml.validator.utils.MonitoringModel;
import com.ibm.wbimonitor.xml.validator.utils.Reference;

import java.math.BigInteger;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.ecore.EObject;

/**
 * Each instance holds one monitoring model. Every method reads that model's file handle and
 * factories and emits reports. The instance keeps no other state, so all per-check state lives in
 * locals or in a DateTimeMetricValidatorHelper created per call.
 */
public class Val_Trigger {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2011."; //$NON-NLS-1$

	/* Save typing */
	protected static final MmPackage modelPackage = MmPackage.eINSTANCE;
    
    /**
     * Supplies emfMonitoringModel (the tree being walked), mmFile (the location attached to every
     * report), xpathExpressionFactory and executionInformationFactory. It is set once in the
     * constructor.
     */
    private final MonitoringModel monitoringModel;
	
	/**
	 * Constructor
	 * 
	 * @param monitoringModel This is the monitoring model that we will be validating
	 * against
	 */
	public Val_Trigger( MonitoringModel monitoringModel ) {
		// The model is stored as given without checks, so a null model fails only at its first use
		// in validate.
		this.monitoringModel = monitoringModel;
	}
	
	//////////////////////////////////////////////////////////
	//
	// Main entry point..
	//
	/////////////////////////////////////////////////////////
	
	/**
	 * The main validation entry point which is called by the framework.
	 * 
	 * @param errorReporter errors should be reported here
	 * @param progressMonitor  The progress monitor that keeps the GUI updated with
	 * what we are doing and tracks cancelled requests.
	 */
	public void validate(ValidationReporter errorReporter, IProgressMonitor progressMonitor) {
		
		// Two units: one for the monitoring-context phase and one for the KPI phase. Each phase
		// consumes exactly one unit, either through its SubProgressMonitor or through worked(1)
		// when that part of the model is absent.
		progressMonitor.beginTask( Messages.getMessage("Val_Trigger.Progress"), 2); //$NON-NLS-1$
		
		// First we validate all the triggers in the monitoring contexts
		MonitorDetailsModelType monitorDetailsModel = this.monitoringModel.emfMonitoringModel.getMonitorDetailsModel();
		// The monitor details model may be absent. The else branch then advances progress by the
		// unit its sub-monitor would have used.
		if ( monitorDetailsModel != null ) {
		    Collection<MonitoringContextType> monitoringContexts = monitorDetailsModel.getMonitoringContext();
		    IProgressMonitor monitoringContextProgressMonitor = new SubProgressMonitor( progressMonitor, 1);
		    // One tick per top-level context. Nested contexts get their own sub-monitors inside
		    // validateTriggersInContext, so they add nothing to this count.
		    monitoringContextProgressMonitor.beginTask( Messages.getMessage("Val_Trigger.Progress"), monitoringContexts.size()); //$NON-NLS-1$
		    for( MonitoringContextType monitoringContext: monitoringContexts ) {
		        // Cancellation is checked before each context. Once cancelled, the remaining
		        // contexts are skipped, but done() still runs. The KPI loop then stops too,
		        // because a SubProgressMonitor reports the cancel state of its parent.
		        if ( monitoringContextProgressMonitor.isCanceled() ) {
		            break;
		        }
		        // Each context receives a one-tick slice, which validateTriggersInContext
		        // subdivides further.
		        validateTriggersInContext( monitoringContext, errorReporter, new SubProgressMonitor(monitoringContextProgressMonitor,1));
		    }
		    monitoringContextProgressMonitor.done();
		} else {
		    progressMonitor.worked(1);
		}

		// Now we do them all in the KPI contexts
		KPIModelType kpiModel = this.monitoringModel.emfMonitoringModel.getKpiModel();
		// KPI contexts take the same route as monitoring contexts. validateTriggersInContext
		// recognises them by type and does not descend into child contexts for them.
		if ( kpiModel != null ) {
		    Collection<KPIContextType> kpiContexts = kpiModel.getKpiContext();
		    IProgressMonitor kpiContextProgressMonitor = new SubProgressMonitor( progressMonitor, 1 );
		    kpiContextProgressMonitor.beginTask( Messages.getMessage("Val_Trigger.Progress"), kpiContexts.size()); //$NON-NLS-1$
		    for( KPIContextType kpiContext: kpiContexts ) {
		        if ( kpiContextProgressMonitor.isCanceled() ) {
		            break;
		        }
		        validateTriggersInContext( kpiContext, errorReporter, new SubProgressMonitor(kpiContextProgressMonitor,1));
		    }
		    kpiContextProgressMonitor.done();
		} else {
		    progressMonitor.worked(1);
		}
			
		// Closes the outer task on both the normal and the cancelled path.
		progressMonitor.done();
		
	}
	
	/**
	 * This validates all triggers in a context. It looks at them one by one and then 
	 * steps into child contexts and does the validation in them too.
	 */
	public void validateTriggersInContext( ContextType context, ValidationReporter errorReporter, IProgressMonitor progressMonitor ) {
		
		// Two units: one for this context's own triggers and one for its nested monitoring
		// contexts. A KPI context spends the second unit through worked(1).
		progressMonitor.beginTask( Messages.getMessage("Val_Trigger.Progress"), 2); //$NON-NLS-1$
		
		{
			// The braces keep the trigger loop's locals separate from the nested-context part
			// below.
			Collection<TriggerType> triggers = context.getTrigger();
			IProgressMonitor triggersProgressMonitor = new SubProgressMonitor( progressMonitor, 1 );
			triggersProgressMonitor.beginTask( Messages.getMessage("Val_Trigger.Progress"), triggers.size()); //$NON-NLS-1$
			// Each trigger gets a one-tick sub-monitor. validateTrigger begins a task of size 1 on
			// it and finishes it.
			for(TriggerType trigger: triggers) {
				if ( triggersProgressMonitor.isCanceled() ) {
					break;
				}
				validateTrigger( trigger, errorReporter, new SubProgressMonitor(triggersProgressMonitor,1));
			}
			triggersProgressMonitor.done();
		}

		// KPI Contexts do not have subcontexts.
		if ( context instanceof MonitoringContextType ) {
			// Only MonitoringContextType carries nested contexts. Recursion depth therefore
			// follows the nesting depth of the model.
			Collection<MonitoringContextType> nestedMonitoringContexts = ((MonitoringContextType)context).getMonitoringContext();
			IProgressMonitor nestedMonitoringContextsProgressMonitor = new SubProgressMonitor( progressMonitor, 1);
			nestedMonitoringContextsProgressMonitor.beginTask( Messages.getMessage("Val_Trigger.Progress"), nestedMonitoringContexts.size()); //$NON-NLS-1$
			for( MonitoringContextType nestedMonitoringContext: nestedMonitoringContexts ) {
			    if ( nestedMonitoringContextsProgressMonitor.isCanceled() ) {
			        break;
			    }
			    // The recursive call repeats the same two-part split for the child, so triggers at
			    // every depth are validated.
			    validateTriggersInContext( nestedMonitoringContext, errorReporter, new SubProgressMonitor(nestedMonitoringContextsProgressMonitor,1));
			}
			nestedMonitoringContextsProgressMonitor.done();
		} else {
		    // A KPI context has no nested list, so the second unit is consumed directly to keep
		    // the progress total consistent.
		    progressMonitor.worked(1);
		}
		progressMonitor.done();
	}
	
	/**
	 * This validates a single trigger.
	 */
	public void validateTrigger( TriggerType trigger, ValidationReporter errorReporter, IProgressMonitor progressMonitor ) {

        // A single unit, marked worked only after every check has run. Progress for a trigger
        // therefore moves in one step.
        progressMonitor.beginTask( Messages.getMessage("Val_Trigger.Progress"), 1); //$NON-NLS-1$
        
	    // If you are in a KPI context then the trigger shouldn't be marked as terminate context
		if (MonitorXMLUtils.isInKPIContext(trigger) && trigger.isSetTerminateContext() && trigger.isTerminateContext()) {
			// The error needs both isSetTerminateContext and isTerminateContext to be true, so an
			// unset attribute never raises it. It is reported against the terminate-context
			// feature so that the marker points at that attribute.
			errorReporter.report(ValidationReporter.Severity.Error,Messages.getMessage("Val_Trigger.TriggerCannotTerminateKPIContext"), //$NON-NLS-1$
					             monitoringModel.mmFile,trigger,modelPackage.getTriggerType_TerminateContext());
		}
		
		// Check references
		for (ReferenceType onTrigger : trigger.getOnTrigger()) {
			// The returned trigger is ignored here; only the reports this call makes matter for
			// this trigger.
			validateTriggerOnTrigger(onTrigger,errorReporter);
		}
		
		// Each on-value-change reference is checked on its own. A bad one is reported and does not
		// stop the others.
		for (ReferenceType onValue : trigger.getOnValueChange()) {
			validateTriggerOnValueChange(onValue,errorReporter);
		}
		
		// Each on-event reference is checked separately, in the same way as the two loops above.
		for (ReferenceType onEvent : trigger.getOnEvent()) {
			validateTriggerOnEvent(onEvent,errorReporter);
		}
		
		for( TimeIntervalsType timeInterval : trigger.getEvaluationTime() ) {
			// Each evaluation-time interval is checked separately against the same trigger, since
			// the trigger's repeatable flag selects the message.
			validateTriggerEvaluationTime(timeInterval,trigger,errorReporter);
		}
		
		for( ExpressionSpecificationType dateTime : trigger.getEvaluateAtDateTime() ) {
		    // Each evaluate-at date-time expression is parsed and checked independently; a failure
		    // in one does not skip the rest.
		    validateEvaluateAtDateTime(dateTime, trigger, errorReporter);
		}

        for( ValueSpecificationType dateTime : trigger.getEvaluateAtTimeEachDay() ) {
            // Each evaluate-at-time-each-day value is checked independently in the same way.
            validateEvaluateAtTimeEachDay(dateTime, trigger, errorReporter);
        }

		// Work out what makes the trigger fire.
		// This also finds circular errors
		ExecutionInformationFactory.ExecutionInformation info = null;
		// createExecutionInformation works out what makes the trigger fire and throws on a
		// circular dependency.
		try {
			// If it throws, info stays null. Both the over-firing warning and the gating-reference
			// scope check below are then skipped for this trigger; only the circular error is
			// reported.
			info = monitoringModel.executionInformationFactory.createExecutionInformation(trigger);
		} catch( ExecutionInformationFactory.CircularReferenceException cre){
		    MonitorXMLUtils.reportCircularErrors( errorReporter, "Val_Trigger.CircularReference", monitoringModel.mmFile, trigger, cre); //$NON-NLS-1$
		}

		//  Check for prime mover over-firing
		if(info != null) {
			// Each prime mover of the trigger is checked on its own.
			for(EObject primeMover : info.primeMovers) {
				// A multiplicity above one for a single prime mover produces a warning that names
				// that mover's path. Counts of zero or one pass silently. A trigger with movers E1
				// (multiplicity 2) and E2 (multiplicity 1) gets exactly one warning, for E1.
				if ( info.multiplicity(primeMover) > 1 ) {
					errorReporter.report(ValidationReporter.Severity.Warning, 
										 Messages.getMessage("Val_Trigger.TriggersMoreThanOnceAtATime", //$NON-NLS-1$
										 				    MonitorXMLUtils.generateDescriptivePathRef(primeMover)), 
							monitoringModel.mmFile,trigger);					
				} 
			}
		}
		
		//Check gating conditions
		MonitorExpression<Reference,?> gatingConditionExpression;
		// Without a gating condition the expression stays null, and the scope and type checks
		// below are skipped entirely.
		ExpressionSpecificationType gatingCondition = trigger.getGatingCondition();
		if ( gatingCondition != null) {
			// The condition is parsed in the context that holds it. Parse errors and warnings are
			// then reported against its expression attribute under the gating message keys.
			gatingConditionExpression = 
			    monitoringModel.xpathExpressionFactory.createXPathExpression(gatingCondition.getExpression(),MonitorXMLUtils.getContextFor(gatingCondition));			
			MonitorXMLUtils.reportExpressionErrors(errorReporter, 
									     "Val_Trigger.GatingExpressionNotValid", "Val_Trigger.GatingExpressionWarning", //$NON-NLS-1$ //$NON-NLS-2$
									     monitoringModel.mmFile, gatingCondition, 
									     modelPackage.getExpressionSpecificationType_Expression(), 
					                     gatingConditionExpression);
			
		} else {
			// The explicit null is what the guard below tests for the case with no condition.
			gatingConditionExpression = null;
		}
		
		//If there were no errors from above
		if (gatingConditionExpression != null && gatingConditionExpression.isOk() ){
			
			//Check scope of references
			if(info != null) {
				// Runs only when the expression parsed cleanly and the execution information
				// exists, because the scope rules depend on info.safeContexts and
				// info.primeMovers.
				for(Reference reference : gatingConditionExpression.getReferences()) {
					// Each reference is judged separately, so one condition can produce several
					// scope errors.
					checkGatingConditionReferenceScope(reference,trigger,info,errorReporter,gatingCondition);
				}
			}

			//Check return type of expression too
			if ( ! gatingConditionExpression.canBeUsedInContext(SequenceType.cache(AtomicType.Boolean, SequenceType.OccurrenceIndicator.ZeroOrOne))) {
				// The condition must be usable as at most one boolean. Any other static type is an
				// error, and the message shows that type rendered with the expression's namespace
				// prefixes.
				errorReporter.report(ValidationReporter.Severity.Error, 
					     Messages.getMessage("Val_Trigger.MustReturnBoolean",  //$NON-NLS-1$
					    		 gatingConditionExpression.getType().toString(gatingConditionExpression.prefixesForNamespace)), 
						monitoringModel.mmFile, gatingCondition, modelPackage.getExpressionSpecificationType_Expression());
			}

		}
		
		// The single unit is marked only after every check above has run, whatever its outcome.
		progressMonitor.worked(1);
		// Closes this trigger's task, so the parent's one-tick slice is fully consumed.
		progressMonitor.done();
	}

	/**
	 * This validates a given reference on a trigger, i.e. the onTrigger reference.
	 * 
	 * @param onTrigger
	 * @return the referenced trigger, or null if the reference is not valid
	 */
    public TriggerType validateTriggerOnTrigger( ReferenceType onTrigger, ValidationReporter errorReporter ) {
        // Three checks run in order, and the first failure reports an error and yields null. The
        // order matters: eContainingFeature and the scope test both need a resolved, non-proxy
        // object.
        TriggerType trigger;
        
        // Make sure that the trigger reference actually references a trigger. 
        NamedElementType onTriggerReferencedObject = onTrigger.getRefObject();
        // Null means the reference named nothing found. A proxy is an EMF cross-reference that
        // failed to resolve. Both get the same not-found error.
        if (onTriggerReferencedObject == null || onTriggerReferencedObject.eIsProxy()) {
        	errorReporter.report(ValidationReporter.Severity.Error,Messages.getMessage("Val_Trigger.OnTriggerRefNotFound"), //$NON-NLS-1$
        			             monitoringModel.mmFile,onTrigger,modelPackage.getReferenceType_Ref());        	
        	trigger = null;
        } else if (!(onTriggerReferencedObject instanceof TriggerType)) {
        	//Bad things happened
        	String refedObjName = onTriggerReferencedObject.eContainingFeature().getName();
			// The message names the feature that contains the referenced object, which tells the
			// user what kind of element was referenced instead of a trigger.
			errorReporter.report(ValidationReporter.Severity.Error,Messages.getMessage("Val_Trigger.OnTriggerRefNotTrigger",refedObjName), //$NON-NLS-1$
		             monitoringModel.mmFile,onTrigger,modelPackage.getReferenceType_Ref());
			trigger = null;
        } else if ( !MonitorXMLUtils.isInSameOrChildContext(onTrigger,onTriggerReferencedObject) ) {
            // A trigger in an unrelated context cannot be listened to. Only the same context or a
            // child of it is accepted.
            errorReporter.report(ValidationReporter.Severity.Error,Messages.getMessage("Val_Trigger.OnTriggerRefNotInMCorChildMC"), //$NON-NLS-1$
                                 monitoringModel.mmFile,onTrigger,modelPackage.getReferenceType_Ref());
            trigger = null;
        } else {
            // The cast is safe because the instanceof branch above has already excluded every
            // other type.
            trigger = (TriggerType) onTriggerReferencedObject;
        }
        
        // Callers can treat a non-null result as a resolved, correctly typed trigger that is in
        // scope.
        return trigger;
    }

	/**
	 * This validates a given reference on a trigger, i.e. the on value changed on a trigger.
	 * 
	 * @param onValueChange
	 * @return the referenced metric, or null if the reference is not valid
	 */
    public BaseMetricType validateTriggerOnValueChange( ReferenceType onValueChange, ValidationReporter errorReporter ) {
        // Follows the same three-step pattern as validateTriggerOnTrigger, with the same rule that
        // the first failure reports and yields null.
        BaseMetricType baseMetric;
        // Check which metric is changing
        NamedElementType onValueChangeReferencedObject = onValueChange.getRefObject();
        if(onValueChangeReferencedObject == null || onValueChangeReferencedObject.eIsProxy()) {
        	errorReporter.report(ValidationReporter.Severity.Error,Messages.getMessage("Val_Trigger.OnValueChangeRefNotFound"), //$NON-NLS-1$
        			monitoringModel.mmFile,onValueChange,modelPackage.getReferenceType_Ref());        	
        	// An unresolved or proxy reference gets the not-found error before any type check is
        	// attempted.
        	baseMetric = null;
        } else if (!(onValueChangeReferencedObject instanceof BaseMetricType) || (onValueChangeReferencedObject instanceof StopwatchType)) {
        	//Bad things happened
        	String refedObjName = onValueChangeReferencedObject.eContainingFeature().getName();
			// Also reached for stopwatches. They are BaseMetricType, but the condition above
			// excludes them explicitly, so an on-value-change reference can never name a
			// stopwatch.
			errorReporter.report(ValidationReporter.Severity.Error,Messages.getMessage("Val_Trigger.OnValueChangeRefNotMetricOrCounter",refedObjName), //$NON-NLS-1$
		             monitoringModel.mmFile,onValueChange,modelPackage.getReferenceType_Ref());
			baseMetric = null;
        } else if(!MonitorXMLUtils.isInSameOrChildContext(onValueChange,onValueChangeReferencedObject)) {
            	// This scope check uses the same same-or-child test as the other two reference
            	// kinds.
            	errorReporter.report(ValidationReporter.Severity.Error,Messages.getMessage("Val_Trigger.OnValueRefNotInMC"), //$NON-NLS-1$
	   		             monitoringModel.mmFile,onValueChange,modelPackage.getReferenceType_Ref());
            baseMetric = null;
        } else {
            // Only base metrics that are not stopwatches and are in scope reach this cast.
            baseMetric = (BaseMetricType) onValueChangeReferencedObject;
        }       
        return baseMetric;
    }
        
	/**
	 * This validates a given reference on a trigger, i.e. the on trigger event references.
	 * 
	 * @param onEvent
	 * @return the referenced inbound event, or null if the reference is not valid
	 */
	public InboundEventType validateTriggerOnEvent( ReferenceType onEvent, ValidationReporter errorReporter ) {
	    // Follows the same three-step pattern as the other reference checks, here requiring an
	    // InboundEventType.
	    InboundEventType inboundEvent;
	    
	    NamedElementType onEventReferencedObject =  onEvent.getRefObject();
		if (onEventReferencedObject == null || onEventReferencedObject.eIsProxy()) {
        	// A null or proxy reference gets the not-found error first.
        	errorReporter.report(ValidationReporter.Severity.Error,Messages.getMessage("Val_Trigger.OnEventRefNotFound"), //$NON-NLS-1$
        			monitoringModel.mmFile, onEvent, modelPackage.getReferenceType_Ref() );        	
        	inboundEvent = null;
		} else if (!(onEventReferencedObject instanceof InboundEventType)) {
        	//Bad things happened
        	String refedObjName = onEventReferencedObject.eContainingFeature().getName();
			// Any element that is not an inbound event is rejected, and the message names its
			// containing feature.
			errorReporter.report(ValidationReporter.Severity.Error,Messages.getMessage("Val_Trigger.OnEventRefNotInboundEvent",refedObjName), //$NON-NLS-1$
		             monitoringModel.mmFile, onEvent, modelPackage.getReferenceType_Ref() );
			inboundEvent = null;
		} else if(!MonitorXMLUtils.isInSameOrChildContext(onEvent,onEventReferencedObject)) {
			// The event must be in the reference's own context or a child of it.
			errorReporter.report(ValidationReporter.Severity.Error,Messages.getMessage("Val_Trigger.OnEventRefNotInMCorChildMC"), //$NON-NLS-1$
					         	  monitoringModel.mmFile, onEvent, modelPackage.getReferenceType_Ref());
			inboundEvent = null;
		} else {
            // Only a resolved, in-scope inbound event reaches this cast.
            inboundEvent = (InboundEventType) onEventReferencedObject;
		}
		
		// Null here always means an error has already been reported for this reference.
		return inboundEvent;
	}
	
	// Minute counts used when validating the evaluate at time interval of a trigger.
	private final static BigInteger minutesInDay = BigInteger.valueOf(24*60);
	/**
	 * Used to convert the hours part of an interval into minutes.
	 */
	private final static BigInteger minutesInHour = BigInteger.valueOf(60);
	/**
	 * Totals from 1 to 14 minutes count as short and get an informational note. Totals of 15
	 * minutes or more are not reported.
	 */
	private final static BigInteger shortIntervalCutoff = BigInteger.valueOf(15);
	
	/**
	 * Three outcomes: a total below one minute gives a warning, 1 to 14 minutes gives information,
	 * and anything else gives no report. Example: days=1, hours=2, minutes=30 gives
	 * 1440+120+30=1590, so no report. Only minutes=10 gives 10, so information. All three parts
	 * null gives 0, so a warning.
	 */
	public void validateTriggerEvaluationTime( TimeIntervalsType timeInterval, TriggerType trigger, ValidationReporter errorReporter ) {
		BigInteger days = timeInterval.getDays();
		BigInteger hours = timeInterval.getHours();
		BigInteger minutes = timeInterval.getMinutes();
		// A null part counts as zero. BigInteger arithmetic keeps very large day counts from
		// overflowing, and a negative part can pull the total below one and trigger the warning.
		BigInteger totalInMinutes = 
			((days==null?BigInteger.ZERO:days.multiply(minutesInDay))
			  .add(hours==null?BigInteger.ZERO:hours.multiply(minutesInHour))
			  .add(minutes==null?BigInteger.ZERO:minutes));
		// Compared with ONE, so a total of zero or less lands here.
		if (totalInMinutes.compareTo(BigInteger.ONE) < 0) {
			errorReporter.report(ValidationReporter.Severity.Warning,
					 			 Messages.getMessage("Val_Trigger.TimeIntervalWarning"), //$NON-NLS-1$
					 			 monitoringModel.mmFile,timeInterval);
		} else if (totalInMinutes.compareTo(shortIntervalCutoff) < 0) {
			// The repeatable flag only chooses between two messages; both are Information severity
			// and neither stops validation.
			if ( trigger.isIsRepeatable() ) {
				errorReporter.report(ValidationReporter.Severity.Information,
						 			 Messages.getMessage("Val_Trigger.TimeIntervalShortRepeatable"), //$NON-NLS-1$
						 			 monitoringModel.mmFile,timeInterval);					
			} else {
				errorReporter.report(ValidationReporter.Severity.Information,
						 			 Messages.getMessage("Val_Trigger.TimeIntervalShort"), //$NON-NLS-1$
						 			 monitoringModel.mmFile,timeInterval);
			}
		}		
	}

    /////////////////////////////////////////////////////////////////
	//
	// Utility methods....
	//
	/////////////////////////////////////////////////////////////////

	/**
	 * Decides if a reference is in scope. If it is not then it adds an error report.
	 * 
	 * @param reference - the reference we are checking
	 * @param trigger - the trigger from which we are starting our search
	 * @param info - the execution information about the trigger
	 * @param errorReporter error reporter for errors
	 * @param blame object we want to blame for the error if any
	 */
	private void checkGatingConditionReferenceScope(Reference reference, 
												    TriggerType trigger, 
												    ExecutionInformationFactory.ExecutionInformation info,
												    ValidationReporter errorReporter,
												    ExpressionSpecificationType blame) {		
		// The check looks at the element that holds the referenced value, not at the reference
		// itself.
		NamedElementType refedObjContainer = reference.getContainer();
		// isOk marks an accepted reference, and alreadyReported marks one already given a specific
		// error. Together they ensure each reference gets at most one error.
		boolean isOk = false;
		boolean alreadyReported = false;		
		// A base metric is in scope only when its context is among the safe contexts computed for
		// the trigger.
		if ( refedObjContainer instanceof BaseMetricType ) {
			// Is it in the same context as the executing element?
			BaseMetricType baseMetric = (BaseMetricType) refedObjContainer;
			if ( info.safeContexts.contains( MonitorXMLUtils.getContextFor( baseMetric ) ) ) {
				isOk = true;
			}
		} else if ( refedObjContainer instanceof InboundEventType
					&& reference.isValidInAnEvent() ) {
			// A reference valid inside an event is accepted only if that event is one of the
			// trigger's prime movers and is its only one. Example: with movers {E1}, a reference
			// to E1 is accepted. With {E1, E2} it gets the may-not-exist error, and with {E2} it
			// gets the not-used error.
			if ( !info.primeMovers.contains(refedObjContainer) ) {
				errorReporter.report(ValidationReporter.Severity.Error, 
	 							     Messages.getMessage("Val_Trigger.RefInboundEventWhichIsNotUsed", MonitorXMLUtils.generateIDPathRef(refedObjContainer)), //$NON-NLS-1$
			                         monitoringModel.mmFile,blame,modelPackage.getExpressionSpecificationType_Expression());
				// Suppresses the generic not-in-scope error below, so this reference is reported
				// once.
				alreadyReported = true;				
			} else if ( info.primeMovers.size() > 1 ) {
				errorReporter.report(ValidationReporter.Severity.Error, 
			 					     Messages.getMessage("Val_Trigger.RefInboundEventWhichMayNotExist",MonitorXMLUtils.generateIDPathRef(refedObjContainer)), //$NON-NLS-1$ 
			                         monitoringModel.mmFile,blame,modelPackage.getExpressionSpecificationType_Expression());
				// Suppresses the generic not-in-scope error below, as in the not-used case above.
				alreadyReported = true;				
			} else {
				// An event reference that is not valid within an event fails the else-if above and
				// falls through to the later branches, usually ending in the generic error.
				isOk = true;
			}
		} else if (MonitorXMLUtils.isInKPIContext(trigger)) {
			// In a KPI context, targets, start-value and end-value named elements and KPIs are in
			// scope if they sit in the trigger's own context.
			ContextType context = MonitorXMLUtils.getContextFor(trigger);
			// The context test and the type test must both pass. Any other element type in a KPI
			// context, or an allowed type elsewhere, falls to the generic error.
			if (MonitorXMLUtils.isInContext(context, refedObjContainer) && 
			   (refedObjContainer instanceof TargetValueType 
		     || refedObjContainer instanceof StartValueNamedElementType
		     || refedObjContainer instanceof EndValueNamedElementType 
		     || refedObjContainer instanceof KPIType) ) {
				isOk = true;
			}
		}
		// Reached for anything not accepted above and not yet reported, including references in
		// monitoring contexts that match no branch.
		if (!isOk && !alreadyReported) {
			errorReporter.report(ValidationReporter.Severity.Error,
					Messages.getMessage("Val_Trigger.ReferenceNotInScope", reference.toString()), //$NON-NLS-1$
					monitoringModel.mmFile, blame,modelPackage.getExpressionSpecificationType_Expression());
		}			
	}
	
	/**
	 * This validates the details of a trigger's Evaluate At dateTime ExpressionSpecificationType..
	 * 
	 * @param dateTime the ExpressionSpecificationType
	 * @param trigger the trigger
	 * @param reporter the error reporter
	 */
	public void validateEvaluateAtDateTime( ExpressionSpecificationType dateTime, TriggerType trigger, ValidationReporter reporter ) {

        // A missing spec or a null or empty expression is an error, and nothing else is checked.
        if( dateTime==null 
            || dateTime.getExpression()==null 
            || dateTime.getExpression().length()==0) {
            
            // The error is attached to the expression feature so the marker points at the empty
            // attribute.
            reporter.report(ValidationReporter.Severity.Error,
                            Messages.getMessage("Val_Trigger.NoExpressionSpecified"), //$NON-NLS-1$
                            monitoringModel.mmFile, 
                            dateTime,
                            modelPackage.getExpressionSpecificationType_Expression());
            // Parsing needs a non-empty expression, so validation stops here.
            return;
        }
        
        // Now we parse it
        ContextType metricContext = MonitorXMLUtils.getContextFor(trigger);
        // The trigger's context, not the spec's, is both the parse context and the reference
        // context.
        Reference referenceToUse = new Reference( this.monitoringModel, metricContext );
        // Parse problems are reported under the date-time message keys just below.
        MonitorExpression<Reference,?> valueExpression = this.monitoringModel.xpathExpressionFactory.createXPathExpression(dateTime.getExpression(),metricContext,referenceToUse);
        
        // Check the errors and report them against the expression specification type
        MonitorXMLUtils.reportExpressionErrors(reporter, 
                                                "Val_Trigger.DateTimeExpressionNotValid", "Val_Trigger.DateTimeExpressionWarning", //$NON-NLS-1$ //$NON-NLS-2$
                                                monitoringModel.mmFile, dateTime, 
                                                modelPackage.getExpressionSpecificationType_Expression(), 
                                                valueExpression );
        
        // Make sure that the expression returns a dateTime
        if( valueExpression == null )
            return;
        // Parse errors have already been reported, so the type, time-zone and reference checks are
        // skipped for a broken or missing expression.
        if( !valueExpression.isOk() )
            return;
        
        // The expression must be usable as at most one dateTime. If no type is found for
        // "dateTime", the type check is skipped.
        SequenceType type = SequenceType.cache(
                MonitorXMLUtils.atomicTypeForMMType("dateTime"), //$NON-NLS-1$
                SequenceType.OccurrenceIndicator.ZeroOrOne);
        if( type != null && !valueExpression.canBeUsedInContext(type)) {
            reporter.report(ValidationReporter.Severity.Error,
                    Messages.getMessage("Val_Trigger.TypeIncompatible", valueExpression.getType().toString(valueExpression.prefixesForNamespace), type ),  //$NON-NLS-1$
                    this.monitoringModel.mmFile, 
                    dateTime,
                    modelPackage.getExpressionSpecificationType_Expression());
        }

        // Check for timezones in the expression.. Warning if not!
        String expression = dateTime.getExpression();
        // hasTimeZone runs on the raw expression text. A missing zone is only a warning.
        if( !MonitorXMLUtils.hasTimeZone(expression)) {
            reporter.report(ValidationReporter.Severity.Warning,
                            Messages.getMessage("Val_Trigger.NoTimeZoneSpecified"), //$NON-NLS-1$
                            monitoringModel.mmFile, 
                            dateTime,
                            modelPackage.getExpressionSpecificationType_Expression());
        }
        
        
        // Do the extra dateTime validation. This is all about correlated over firing of triggers.
        // We want to report where more than one prime movers of the same trigger fire and 
        // where those prime movers are the source of more than one piece of dateTime data.
        List<EObject> reportingPrimeMovers = new LinkedList<EObject>();
        // The correlation checks run only when the expression references something; an expression
        // with no references ends after the time-zone check.
        Collection<Reference> refs = valueExpression.getReferences();
        if ( refs.size() > 0 ) {
            // One helper per call, so its flags and visited lists accumulate across all references
            // of this expression.
            DateTimeMetricValidatorHelper helper = new DateTimeMetricValidatorHelper();
            
            // Collects the prime movers of every map of every directly referenced metric. A mover
            // seen a second time is added to reportingPrimeMovers once. Example: metric A has a
            // map moved by E1, and metric B has a map moved by {E1, E2}, so E1 is reported.
            List<EObject> primeMovers = new LinkedList<EObject>();
            List<MapType> maps;
            // oneEvent holds the first inbound event referenced. At most one distinct event may
            // supply the value.
            InboundEventType oneEvent = null;

            // Go through and check them all
            for( Reference ref: refs ) {
                // The holder of the reference decides the branch. References held by anything
                // other than a metric or an inbound event are ignored.
                NamedElementType parentElement = ref.getContainer();
                if ( parentElement instanceof MetricType) {
                    MetricType metric = (MetricType) parentElement;
                    // The helper descends into the metric's maps and the metrics they reference,
                    // adding its own over-firing finds to the same list.
                    helper.validateDateTimeMetric(trigger, metric, reportingPrimeMovers);
                    
                    // Look at the prime movers for each map
                    maps = metric.getMap();
                    for( MapType map: maps ) {
                        try {
                            ExecutionInformationFactory.ExecutionInformation info = 
                                this.monitoringModel.executionInformationFactory.createExecutionInformation(map);
                            for( EObject primeMover: info.primeMovers ) {
                                if ( primeMovers.contains(primeMover) ) {
                                    // We have detected an overcorrelation.. report it.
                                    if ( !reportingPrimeMovers.contains(primeMover) ) {
                                        reportingPrimeMovers.add(primeMover);
                                    }
                                } else {
                                    primeMovers.add(primeMover);
                                }
                            }
                        } catch (ExecutionInformationFactory.CircularReferenceException e) {
                            // Those will be reported elsewhere... no need to report them twice
                        }
                    }
                } else if ( parentElement instanceof InboundEventType ) {
                    // An event supplies the value
                    helper.hasInitialValue = true;
                    // An event reference already counts as an initial value before the duplicate
                    // check. A second, different event is an error, and continue skips the checks
                    // below for it, leaving oneEvent as the first.
                    if ( oneEvent != null && !oneEvent.equals(parentElement) ) {
                        reporter.report( 
                                ValidationReporter.Severity.Error,
                                Messages.getMessage("Val_Map.RefedMoreThanOneInboundEvent", //$NON-NLS-1$
                                                    MonitorXMLUtils.generateDescriptivePathRef(oneEvent,metricContext),
                                                    MonitorXMLUtils.generateDescriptivePathRef(parentElement,metricContext) ),
                                monitoringModel.mmFile, 
                                dateTime,
                                modelPackage.getExpressionSpecificationType_Expression());
                        continue;
                    }
                    // Only the first event, or a repeat of it, gets the validity and scope checks
                    // below.
                    oneEvent = (InboundEventType) parentElement;
                    
                    // Check that the XPath expression keeps inside the event.
                    if( !ref.isValidInAnEvent() ) {
                        // The reference must stay within the event's data.
                        reporter.report( 
                                ValidationReporter.Severity.Error,
                                Messages.getMessage("Val_Map.NotValidInboundEventValue", ref.toString() ), //$NON-NLS-1$ 
                                this.monitoringModel.mmFile, 
                                dateTime,
                                modelPackage.getExpressionSpecificationType_Expression());                        
                    }
                    
                    // Check that it is in the same context or a subcontext of the trigger
                    if( !MonitorXMLUtils.isInSameOrChildContext( trigger, oneEvent) ) {
                        // The event must be in the trigger's context or a child context.
                        reporter.report(  
                                ValidationReporter.Severity.Error,
                                Messages.getMessage("Val_Map.InboundEventNotInSameOrChildContext", //$NON-NLS-1$
                                                    MonitorXMLUtils.generateDescriptivePathRef(oneEvent,metricContext) ),
                                monitoringModel.mmFile, 
                                dateTime,
                                modelPackage.getExpressionSpecificationType_Expression());
                    }
                }
                
            }
            // Only the first metric found with a zone-less default or map output is recorded, so
            // at most one such warning appears per expression.
            if( helper.noTimeZoneMetric != null ) {
                reporter.report(ValidationReporter.Severity.Warning,
                        Messages.getMessage("Val_Trigger.MetricTypeNoTimeZoneSpecified", helper.noTimeZoneMetric.getDisplayName() ), //$NON-NLS-1$
                        monitoringModel.mmFile, 
                        dateTime,
                        modelPackage.getExpressionSpecificationType_Expression());                
            }

            // Warns when no referenced metric default, map output or event supplied a value.
            if( !helper.hasInitialValue ) {
                reporter.report( 
                        ValidationReporter.Severity.Warning,
                        Messages.getMessage("Val_Trigger.NoDateTimeInitialValue"), //$NON-NLS-1$
                        monitoringModel.mmFile, 
                        dateTime,
                        modelPackage.getExpressionSpecificationType_Expression());
            }
            // If the trigger appears among the triggers the helper collected from the source
            // metrics' maps, its own date-time source changes with it. The warning is raised, and
            // the early return suppresses the over-firing warnings below.
            if( helper.explicitTriggers.contains(trigger) ) {
                reporter.report( 
                        ValidationReporter.Severity.Warning,
                        Messages.getMessage("Val_Trigger.DateTimeSourceChangedWarning", //$NON-NLS-1$ 
                                            MonitorXMLUtils.generateDescriptivePathRef(dateTime), 
                                            MonitorXMLUtils.generateDescriptivePathRef(trigger)), 
                        monitoringModel.mmFile, 
                        dateTime,
                        modelPackage.getExpressionSpecificationType_Expression());
                return;
            }
            
            //Report all over fired prime movers
            for( EObject primeMover: reportingPrimeMovers ) {
            	// These warnings are attached to the expression, while the similar warnings in
            	// validateTrigger are attached to the trigger.
            	reporter.report(
            			ValidationReporter.Severity.Warning, 
            			Messages.getMessage("Val_Trigger.TriggersMoreThanOnceAtATime", //$NON-NLS-1$
            					           MonitorXMLUtils.generateDescriptivePathRef(primeMover)),
            			monitoringModel.mmFile, 
            			dateTime,
            			modelPackage.getExpressionSpecificationType_Expression());
            }
        }
	}

	/**
	 * This validates the details of a trigger's Evaluate At time each day ValueSpecificationType..
	 * 
	 * @param timeEachDay the ValueSpecificationType
	 * @param trigger the trigger
	 * @param reporter the error reporter
	 */
	public void validateEvaluateAtTimeEachDay( ValueSpecificationType timeEachDay, TriggerType trigger, ValidationReporter reporter ) {

        // A missing value, missing single value or null or empty expression is an error, and
        // validation stops.
        if( timeEachDay==null 
            || timeEachDay.getSingleValue() == null
            || timeEachDay.getSingleValue().getExpression()==null 
            || timeEachDay.getSingleValue().getExpression().length()==0) {
            
            // This error is attached at the expression feature, as in the date-time check.
            reporter.report(ValidationReporter.Severity.Error,
                            Messages.getMessage("Val_Trigger.NoValueSpecified"), //$NON-NLS-1$
                            monitoringModel.mmFile, 
                            timeEachDay,
                            modelPackage.getExpressionSpecificationType_Expression());
            // Parsing needs a non-empty expression, so validation stops here.
            return;
        }
        
        // Now we parse it
        ContextType metricContext = MonitorXMLUtils.getContextFor(trigger);
        // As for date-times, the trigger's context is used for both parsing and references.
        Reference referenceToUse = new Reference( this.monitoringModel, metricContext );
        // The expression comes from the single value that the guard above required.
        MonitorExpression<Reference,?> valueExpression = this.monitoringModel.xpathExpressionFactory.createXPathExpression(timeEachDay.getSingleValue().getExpression(),metricContext,referenceToUse);
        
        // Check the errors and report them against the expression specification type
        MonitorXMLUtils.reportExpressionErrors(reporter, 
                                                "Val_Trigger.DailyTimeExpressionNotValid", "Val_Trigger.DailyTimeExpressionWarning", //$NON-NLS-1$ //$NON-NLS-2$
                                                monitoringModel.mmFile, timeEachDay, 
                                                modelPackage.getExpressionSpecificationType_Expression(), 
                                                valueExpression );
        
        // Make sure that the expression returns a time
        if( valueExpression == null )
            return;
        // Type and reference checks run only on an expression that parsed without errors.
        if( !valueExpression.isOk() )
            return;
        
        // The expression must be usable as at most one time value. If no type is found for "time",
        // the check is skipped.
        SequenceType type = SequenceType.cache(
                MonitorXMLUtils.atomicTypeForMMType("time"), //$NON-NLS-1$
                SequenceType.OccurrenceIndicator.ZeroOrOne);
        if( type != null && !valueExpression.canBeUsedInContext(type)) {
            reporter.report(ValidationReporter.Severity.Error,
                    Messages.getMessage("Val_Trigger.TypeIncompatible", valueExpression.getType().toString(valueExpression.prefixesForNamespace), type ),  //$NON-NLS-1$
                    this.monitoringModel.mmFile, 
                    timeEachDay,
                    modelPackage.getExpressionSpecificationType_Expression());
        }

        // Each referenced metric must be constant. Non-metric references are not examined.
        Collection<Reference> refs = valueExpression.getReferences();
        // The loop reports per reference, so one metric referenced twice can be reported twice.
        for ( Reference ref: refs ) {
            NamedElementType parentElement = ref.getContainer();
            // References held by anything other than a metric are skipped.
            if ( parentElement instanceof MetricType ) {
                MetricType metric = (MetricType) parentElement;
                // A metric with any map can change over time, so it is reported as not constant.
                // Otherwise a non-empty default is checked for a time zone, and a missing default
                // gives the no-initial-value warning.
                if ( metric.getMap() != null && metric.getMap().size()>0 ) {
                    reporter.report(ValidationReporter.Severity.Error,
                            Messages.getMessage("Val_Trigger.DailyTimeExpressionNotConstant"), //$NON-NLS-1$
                            monitoringModel.mmFile, 
                            timeEachDay,
                            modelPackage.getExpressionSpecificationType_Expression());
                } else if ( metric.getDefaultValue() != null && metric.getDefaultValue().getSingleValue() != null
                            && metric.getDefaultValue().getSingleValue().getExpression()!=null 
                            && metric.getDefaultValue().getSingleValue().getExpression().length()!=0) {
                    // Check that it has a time zone in it
                    String defaultValue = metric.getDefaultValue().getSingleValue().getExpression();
                    // Only the default's text is checked here; the expression's own text is
                    // checked after the loop.
                    if( !MonitorXMLUtils.hasTimeZone(defaultValue)) {
                        reporter.report(ValidationReporter.Severity.Warning,
                                Messages.getMessage("Val_Trigger.NoTimeZoneSpecified"), //$NON-NLS-1$
                                monitoringModel.mmFile, 
                                timeEachDay,
                                modelPackage.getExpressionSpecificationType_Expression());                        
                    }
                } else {
                    // Reached for a metric with no maps and no usable default value.
                    reporter.report( 
                            ValidationReporter.Severity.Warning,
                            Messages.getMessage("Val_Trigger.NoDailyTimeExpressionInitialValue"), //$NON-NLS-1$
                            monitoringModel.mmFile, 
                            timeEachDay,
                            modelPackage.getExpressionSpecificationType_Expression());
                }
            }
        }
        
        // Check for timezones in the expression.. Warning if not!
        String expression = timeEachDay.getSingleValue().getExpression();
        // Runs whatever the loop found, so a zone-less expression is warned about even when its
        // metrics are also reported.
        if( !MonitorXMLUtils.hasTimeZone(expression)) {
            reporter.report(ValidationReporter.Severity.Warning,
                            Messages.getMessage("Val_Trigger.NoTimeZoneSpecified"), //$NON-NLS-1$
                            monitoringModel.mmFile, 
                            timeEachDay,
                            modelPackage.getExpressionSpecificationType_Expression());
        }
	}

    /**
     * Holds the results of walking the metrics that feed one date-time expression. It is an inner
     * class so it can reach the enclosing validator's monitoring model.
     */
    private class DateTimeMetricValidatorHelper {
        /**
         * Set by a metric default with a single value, by a map output value, or by the caller
         * when an event supplies the value.
         */
        private boolean hasInitialValue = false;
        /**
         * The first metric whose default or map output lacks a time zone. Later ones are not
         * recorded.
         */
        private MetricType noTimeZoneMetric = null;
        /**
         * Triggers reached through map trigger references and their on-trigger and on-value-change
         * chains.
         */
        private List<TriggerType> explicitTriggers = new LinkedList<TriggerType>();
        /**
         * Each metric is walked at most once, which ends recursion on metrics that reference each
         * other through their maps.
         */
        private List<MetricType> visitedMetrics = new LinkedList<MetricType>();
        /**
         * Adds any prime mover shared between maps of this one metric to reportedPrimeMovers. It
         * recurses into metrics named in map output expressions.
         */
        void validateDateTimeMetric( TriggerType trigger, MetricType metric, List<EObject> reportedPrimeMovers ) {
            // The visited check runs before the add, so a second visit returns at once.
            if( this.visitedMetrics.contains(metric) )
                return;
            this.visitedMetrics.add(metric);
            // Check if it has an initial value
            if( metric.getDefaultValue()!=null 
                && metric.getDefaultValue().getSingleValue() != null) {
                // A default with a single value counts as an initial value even if its expression
                // is null. The time-zone test then needs a non-null expression.
                this.hasInitialValue = true;
                String expression = metric.getDefaultValue().getSingleValue().getExpression();
                if( this.noTimeZoneMetric == null ) {
                    if( expression!=null && !MonitorXMLUtils.hasTimeZone(expression)) {
                        this.noTimeZoneMetric = metric;
                    }
                }                
            }

            // Check explicitly referenced triggers from the triggers that move the respective criteria
            // and check their xpaths for any references to metrics
            List<MapType> maps;
            // Local to one metric, so over-firing here is found only between maps of the same
            // metric. Example: two maps both moved by E1 put E1 in reportedPrimeMovers.
            List<EObject> primeMovers = new LinkedList<EObject>();
            Collection<Reference> refs;
            
            // Go through and check them all
            maps = metric.getMap();
            for( MapType map: maps ) {
                // The context is the same on every iteration; it is used to parse this map's
                // output expression.
                ContextType metricContext = MonitorXMLUtils.getContextFor(metric);
                ReferenceType triggerReference;
                
                // Recurse into the referenced triggers if they exist
                triggerReference = map.getTrigger();
                // Maps without a trigger, or whose reference does not resolve to a trigger, add
                // nothing to explicitTriggers.
                if( triggerReference != null ) {
                    NamedElementType triggerReferencedObject = triggerReference.getRefObject();
                    if( triggerReferencedObject instanceof TriggerType ) {
                        if( !this.explicitTriggers.contains(triggerReferencedObject)) {
                            // iterateTrigger repeats the contains check itself, so this pre-check
                            // only avoids a redundant call.
                            iterateTrigger((TriggerType)triggerReferencedObject);
                        }
                    }
                }

                // Note initial values and time zone information from the maps
                if( map.getOutputValue() != null && map.getOutputValue().getSingleValue() != null ) {
                    // A map output counts as an initial value whether or not its expression is
                    // present.
                    this.hasInitialValue = true;
                    String expression = map.getOutputValue().getSingleValue().getExpression();
                    if( this.noTimeZoneMetric == null ) {
                        // Unlike the default-value case, the expression is passed to hasTimeZone
                        // without a null check.
                        if( !MonitorXMLUtils.hasTimeZone(expression)) {
                            this.noTimeZoneMetric = metric;
                        }
                    }

                    // Expand the map sources into an expression
                    Reference referenceToUse = new Reference( Val_Trigger.this.monitoringModel, metricContext );
                    // The output expression is reparsed in the metric's context to find the
                    // metrics it reads. Each one is walked with the same trigger and list, and
                    // visitedMetrics stops repeats.
                    MonitorExpression<Reference,?> valueExpression = Val_Trigger.this.monitoringModel.xpathExpressionFactory.createXPathExpression(expression,metricContext,referenceToUse);
                    
                    // Here we simply recurse into all the map variable references.
                    refs = valueExpression.getReferences();
                    for( Reference ref: refs ) {
                        NamedElementType parentElement = ref.getContainer();
                        if ( parentElement instanceof MetricType ) {
                            MetricType referencedMetric = (MetricType) parentElement;
                            validateDateTimeMetric(  trigger, referencedMetric, reportedPrimeMovers );
                        }
                    }
                }

                // A circular map is skipped quietly; its prime movers are not counted.
                try {
                    ExecutionInformationFactory.ExecutionInformation info = 
                        Val_Trigger.this.monitoringModel.executionInformationFactory.createExecutionInformation(map);
                    // The first sighting of a mover is recorded, and a repeat marks it as
                    // over-fired once.
                    for( EObject primeMover: info.primeMovers ) {
                        if ( primeMovers.contains(primeMover) ) {
                            // We have detected an overcorrelation.. report it.
                            if ( !reportedPrimeMovers.contains(primeMover) ) {
                                reportedPrimeMovers.add(primeMover);
                            }
                        } else {
                            primeMovers.add(primeMover);
                        }
                    }
                } catch (ExecutionInformationFactory.CircularReferenceException e) {
                    // Those will be reported elsewhere... no need to report them twice
                }
            }
        }
        
        /**
         * Adds the trigger, then follows its on-trigger references, and for each on-value-change
         * metric the triggers of that metric's maps. Adding before recursing stops endless loops
         * on cyclic chains.
         */
        void iterateTrigger( TriggerType trigger ) {
            if( !this.explicitTriggers.contains(trigger)) {
                this.explicitTriggers.add(trigger);
                // Only references that resolve to triggers are followed; others are ignored.
                List<ReferenceType> triggerRefs = trigger.getOnTrigger();
                for( ReferenceType ref: triggerRefs ) {
                    if( ref.getRefObject() instanceof TriggerType ) {
                        iterateTrigger((TriggerType) ref.getRefObject());
                    }
                }
                List<ReferenceType> valueChangeRefs = trigger.getOnValueChange();
                for( ReferenceType ref: valueChangeRefs ) {
                    // Only MetricType references are followed, so other base metric kinds add no
                    // triggers.
                    if( ref.getRefObject() instanceof MetricType ) {
                        MetricType metric = (MetricType) ref.getRefObject();
                        List<MapType> maps = metric.getMap();
                        for( MapType map: maps ) {
                            // Recurse into the referenced triggers if they exist
                            ReferenceType triggerReference = map.getTrigger();
                            if( triggerReference != null ) {
                                NamedElementType triggerReferencedObject = triggerReference.getRefObject();
                                if( triggerReferencedObject instanceof TriggerType ) {
                                    // Trigger references on maps that do not resolve to triggers
                                    // are ignored.
                                    iterateTrigger((TriggerType)triggerReferencedObject);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
