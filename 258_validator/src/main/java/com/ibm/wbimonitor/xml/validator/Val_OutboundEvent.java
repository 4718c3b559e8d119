package com.ibm.wbimonitor.xml.validator;

import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.validator.framework.ErrorReporter;
import com.ibm.wbimonitor.xml.validator.framework.ProgressMonitor;
import com.ibm.wbimonitor.xml.validator.utils.ExecutionInformationFactory;
import com.ibm.wbimonitor.xml.validator.utils.MonitorXMLUtils;
import com.ibm.wbimonitor.xml.validator.utils.XPathExpression;

import java.util.Collection;
import java.util.Iterator;

/**
 * Static checks for the outbound events of a monitor model. Instances are never created, and every
 * error or warning goes to the given ErrorReporter.
 */
public class Val_OutboundEvent {

	    		
	
	/**
	 * Standard copyright statement
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

    /**
     * The singleton package containing meta data
     */
    protected static final MmPackage modelPackage = MmPackage.eINSTANCE;
	
    /**
     * Creation is not allowed.
     *
     */
    private Val_OutboundEvent() {
    	//Does nothing.
    }
    
	/**
	 * Validates the outbound events in the given monitor
	 * 
	 * @param monitor the top-level structure to be validated
	 * @param errorReporter a place to send errors/warnings/infos
	 * @param progressMonitor progress and abort information.
	 */
	public static void validate(MonitorType monitor, ErrorReporter errorReporter, ProgressMonitor progressMonitor) {
		// One unit of work for the monitoring contexts and one for the KPI contexts.
		progressMonitor.beginTask(Messages.getMessage("Val_OutboundEvent.Progress", null), 2); //$NON-NLS-1$
		
		// Each of the two halves always uses up exactly one of the 2 units. When a model part is
		// null, worked(1) keeps the total at 2.
		MonitorDetailsModelType monitoringModel = monitor.getMonitorDetailsModel();
		if (monitoringModel == null) {
			progressMonitor.worked(1);
		} else {
		
			Collection monitoringContexts = monitoringModel.getMonitoringContext();
			ProgressMonitor monitoringContextProgressMonitor = progressMonitor.subProgressMonitor(1);
			monitoringContextProgressMonitor.beginTask(Messages.getMessage("Val_OutboundEvent.Progress", null), monitoringContexts.size()); //$NON-NLS-1$
			// Cancellation stops the loop before the next context. Contexts not yet visited stay
			// unvalidated.
			for (Iterator monitoringContextIterator = monitoringContexts.iterator(); 
				monitoringContextIterator.hasNext()
				&& (!monitoringContextProgressMonitor.isCanceled());) {
				
				MonitoringContextType monitoringContext = (MonitoringContextType) monitoringContextIterator.next();
				validateOutboundEventsInContext(monitoringContext, errorReporter, monitoringContextProgressMonitor.subProgressMonitor(1));
				
			}
			monitoringContextProgressMonitor.done();
		}
		
		KPIModelType kpiModel = monitor.getKpiModel();
		if (kpiModel == null) {
			progressMonitor.worked(1);
		} else {
			
			Collection KPIContexts = kpiModel.getKpiContext();
			ProgressMonitor kpiContextProgressMonitor = progressMonitor.subProgressMonitor(1);
			kpiContextProgressMonitor.beginTask(Messages.getMessage("Val_OutboundEvent.Progress", null), KPIContexts.size()); //$NON-NLS-1$
			for (Iterator KPIContextIterator = KPIContexts.iterator(); 
				KPIContextIterator.hasNext()
				&& (!kpiContextProgressMonitor.isCanceled());) {
				KPIContextType KPIContext = (KPIContextType) KPIContextIterator.next();
				validateOutboundEventsInContext(KPIContext, errorReporter, kpiContextProgressMonitor.subProgressMonitor(1));
				
			}
			kpiContextProgressMonitor.done();
		}
		
		progressMonitor.done();		
	}
	
	/**
	 * Validates the outbound events in the given context
	 * 
	 * @param context the context for which outbound events are to be validated
	 * @param errorReporter a place to send errors/warnings/infos
	 * @param progressMonitor progress and abort information.	
	 */
	public static void validateOutboundEventsInContext(ContextType context, ErrorReporter errorReporter, ProgressMonitor progressMonitor) {
		// Two units: one for this context's own outbound events and one for its nested monitoring
		// contexts.
		progressMonitor.beginTask(Messages.getMessage("Val_OutboundEvent.Progress", null), 2); //$NON-NLS-1$
		Collection outboundEvents = context.getOutboundEvent();
		ProgressMonitor outboundEventsProgressMonitor = progressMonitor.subProgressMonitor(1);
		outboundEventsProgressMonitor.beginTask(Messages.getMessage("Val_OutboundEvent.Progress", null), outboundEvents.size()); //$NON-NLS-1$
		// Once cancellation is seen, the remaining events are skipped, but done() is still called.
		for (Iterator outboundEventIterator = outboundEvents.iterator(); 
			outboundEventIterator.hasNext()
			&& (!outboundEventsProgressMonitor.isCanceled());) {
			OutboundEventType  outboundEvent = (OutboundEventType) outboundEventIterator.next();
			validateOutboundEvent(outboundEvent, errorReporter, outboundEventsProgressMonitor.subProgressMonitor(1));
		}
		outboundEventsProgressMonitor.done();
		
		// Only monitoring contexts nest, so recursion goes down through every nested level. Any
		// other context type uses up the second unit directly.
		if (context instanceof MonitoringContextType) {
			Collection nestedMonitoringContexts = ((MonitoringContextType) context).getMonitoringContext();
			ProgressMonitor nestedMonitoringContextsProgressMonitor = progressMonitor.subProgressMonitor(1);
			nestedMonitoringContextsProgressMonitor.beginTask(Messages.getMessage("Val_OutboundEvent.Progress", null), nestedMonitoringContexts.size()); //$NON-NLS-1$
			for (Iterator nestedMonitoringContextIterator = nestedMonitoringContexts.iterator(); 
				 nestedMonitoringContextIterator.hasNext()
				 && (!nestedMonitoringContextsProgressMonitor.isCanceled());) {
				MonitoringContextType nestedMonitoringContext = (MonitoringContextType) nestedMonitoringContextIterator.next();
				validateOutboundEventsInContext(nestedMonitoringContext, errorReporter, nestedMonitoringContextsProgressMonitor.subProgressMonitor(1));
			}
			nestedMonitoringContextsProgressMonitor.done();
		} else {
			progressMonitor.worked(1);
		}
		
		progressMonitor.done();
		
	}
	
	/**
	 * Validates an outbound event
	 * 
	 * @param outboundEvent the event to be validated
	 * @param errorReporter a place to send errors/warnings/infos
	 * @param progressMonitor progress and abort information.
	 */
	public static void validateOutboundEvent(OutboundEventType outboundEvent,
			ErrorReporter errorReporter,
			ProgressMonitor progressMonitor) {
		progressMonitor.beginTask(Messages.getMessage("Val_OutboundEvent.Progress", null), 1); //$NON-NLS-1$
		
		String eventTypeRef = outboundEvent.getType();
		EventDefinitionType eventObject = MonitorXMLUtils.getEventDefinition(outboundEvent);	

		// A missing event definition is reported, but the maps and the filter are still validated.
		if (eventObject == null) {
			Messages.reporterror( errorReporter, "Val_OutboundEvent.EventNotFound", new String[] { eventTypeRef }, outboundEvent, modelPackage.getOutboundEventType_Type().getName()); //$NON-NLS-1$
		}
		
		Collection maps = outboundEvent.getMap();
		// A null map list and an empty map list give the same warning.
		if (maps==null || maps.size()==0) {
			Messages.reportwarning( errorReporter, "Val_OutboundEvent.NoMaps", null, outboundEvent); //$NON-NLS-1$
		} else {
			boolean triggerFound = false;
			// The loop stops at the first map that has a trigger, since one trigger is enough to
			// avoid the warning.
			for (Iterator mapIterator = maps.iterator(); 
				mapIterator.hasNext()
				&& !triggerFound;) {
				MapType mapType = (MapType) mapIterator.next();
				if (mapType.getTrigger() != null) triggerFound=true;
			}
			
			if (!triggerFound) {
				Messages.reportwarning( errorReporter, "Val_OutboundEvent.NoTriggers", null, outboundEvent); //$NON-NLS-1$
			}
		}

		ExpressionSpecificationType filter = outboundEvent.getFilter();
		XPathExpression filterExpression;
		if (filter!=null) {
			filterExpression = MonitorXMLUtils.xpathExpressionFactory
					.createXPathExpression(filter.getExpression(), MonitorXMLUtils.getContextFor(filter));
			MonitorXMLUtils.reportExpressionErrors(errorReporter, "Val_OutboundEvent.FilterExpressionNotValid", "Val_OutboundEvent.FilterExpressionWarning", //$NON-NLS-1$ //$NON-NLS-2$
					filter, modelPackage.getExpressionSpecificationType_Expression().getName(), filterExpression);
		} else {
			filterExpression = null;
		}
		
		// Check references are in scope:
		if (filterExpression!=null && filterExpression.isOk()) {
			// Built once per outbound event and shared by every reference check below.
			ExecutionInformationFactory.ExecutionInformation info = null;
			try {
				info = MonitorXMLUtils.executionInformationFactory.createExecutionInformation(outboundEvent);
				// A CircularReferenceException ends this loop early, but the Boolean type check
				// below still runs.
				for (Iterator referenceIter = filterExpression.getReferences().iterator(); referenceIter.hasNext();) {
					MonitorXMLUtils.Reference reference = (MonitorXMLUtils.Reference) referenceIter.next();
					checkFilterReferenceScope(reference, outboundEvent, info, errorReporter, filter);
				}
			 } catch (ExecutionInformationFactory.CircularReferenceException e) {
				 // On a circular reference the remaining references are not checked for scope.
			 }
			
			// Check the type is OK.
			if (!filterExpression.canBeUsedInContext(XPathExpression.XType.Boolean)) {
				Messages.reporterror(errorReporter, "Val_OutboundEvent.FilterExprMustBeBoolean",  //$NON-NLS-1$
						new String[] { filterExpression.getType().toString() }, filter, modelPackage.getExpressionSpecificationType_Expression().getName());
			}
		}		
		progressMonitor.worked(1);
		progressMonitor.done();
	}

	/**
	 * Reports one error per reference that is out of scope. A reference is in scope if it points
	 * into this outbound event, into a base metric of a safe context, into the single inbound
	 * event that can drive evaluation, or, inside a KPI context only, into a target, start value,
	 * end value or KPI.
	 */
	private static void checkFilterReferenceScope(MonitorXMLUtils.Reference reference, 
			OutboundEventType outboundEvent, 
			ExecutionInformationFactory.ExecutionInformation info, 
			ErrorReporter errorReporter, 
			ExpressionSpecificationType blame) {
		
		NamedElementType refedObjContainer = reference.getContainer();
		boolean isOk = false;
		// Set when an inbound event case has already reported a more specific error, so the
		// generic not-in-scope error is not added on top of it.
		boolean alreadyReported = false;
		// You can reference data in the same filter:
		if (reference.isInEvent(outboundEvent)) {
			isOk=true;
		} else if (refedObjContainer instanceof BaseMetricType) {
			BaseMetricType baseMetric = (BaseMetricType) refedObjContainer;
			// The base metric is in scope provided that it is in a safe context
			if (info.safeContexts.contains(MonitorXMLUtils.getContextFor(baseMetric))) {
				isOk=true;
			}
		} else if (refedObjContainer instanceof InboundEventType && reference.isValidInAnEvent()) {
			// ie the whole event or just a piece of it
			if (!info.primeMovers.contains(refedObjContainer)) {
				// Impossible for this event to trigger this rule.
				Messages.reporterror(errorReporter, "Val_OutboundEvent.RefInboundEventWhichIsNotUsed",  //$NON-NLS-1$
					new String[] { MonitorXMLUtils.generateIDPathRef(refedObjContainer) }, blame, 
					modelPackage.getExpressionSpecificationType_Expression().getName());
				alreadyReported = true;
			} else if (info.primeMovers.size()>1) {
				// Possible that one of two events is what triggered the rule
				Messages.reporterror(errorReporter, "Val_OutboundEvent.RefInboundEventWhichMayNotExist",  //$NON-NLS-1$
						new String[] { MonitorXMLUtils.generateIDPathRef(refedObjContainer) },blame,
						modelPackage.getExpressionSpecificationType_Expression().getName());
				alreadyReported = true;
			} else {
				// We're OK because it's definitely this event driving the evaluation.
				isOk=true;
			}
		} else if (MonitorXMLUtils.isInKPIContext(outboundEvent)
				&& (refedObjContainer instanceof TargetValueType 
						|| refedObjContainer instanceof StartValueNamedElementType
						|| refedObjContainer instanceof EndValueNamedElementType
						|| refedObjContainer instanceof KPIType)) {
			// Note that we don't check prime movers in this case.
			isOk=true;
		}
		// Anything that matched no rule above, including a container of any other type, is
		// reported here.
		if (!isOk && !alreadyReported) {
			Messages.reporterror(errorReporter, "Val_OutboundEvent.ReferenceNotInScope",  //$NON-NLS-1$
					new String[] { reference.toString() }, blame,
					modelPackage.getExpressionSpecificationType_Expression().getName());
		}
	}
}
