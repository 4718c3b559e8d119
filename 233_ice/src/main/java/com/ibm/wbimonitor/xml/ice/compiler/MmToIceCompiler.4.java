package com.ibm.wbimonitor.xml.ice.compiler;
import com.ibm.wbimonitor.xml.ice.Assign;
import com.ibm.wbimonitor.xml.ice.Branch;
import com.ibm.wbimonitor.xml.ice.EventDeliveryOptionMultipleMatches;
import com.ibm.wbimonitor.xml.ice.EventDeliveryOptionNoMatches;
import com.ibm.wbimonitor.xml.ice.EventDeliveryOptionOneMatch;
import com.ibm.wbimonitor.xml.ice.FanOut;
import com.ibm.wbimonitor.xml.ice.Ice;
import com.ibm.wbimonitor.xml.ice.IceFactory;
import com.ibm.wbimonitor.xml.ice.OnEvent;
import com.ibm.wbimonitor.xml.ice.Statement;
import com.ibm.wbimonitor.xml.ice.m2i.M2iFactory;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.math.BigInteger;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;

public class MmToIceCompiler
{
	private MmToIceCompilerOptions options = null;
	private MmPrecompiler mmPrecompiler = null;
	private String xsPrefixWithColon = null;
	private String fnPrefixWithColon = null;
	private String mmTargetNamespaceName = null;
	private String mmTargetNamespacePrefix = null;
	private String mmTargetNamespacePrefixWithColon = null;
	private String icePrefixWithColon = null;
	private String currentDateTimeExpression = null;
	private String timeCheckFilterCondition = null;

	/**
	 * Builds the handling for a time-based trigger. An onEvent for the time check event, filtered
	 * to this trigger or to events with no message attribute, fans out through every ancestor
	 * context. The leaf FanOut then gets a time comparison, an update of the next evaluation time,
	 * and the trigger logic. Returns the leaf FanOut.
	 */
	private FanOut generateStatementsForTimeBasedTrigger(
			TriggerType mmTriggerType, 
			MmStep mmStepForMmTrigger,
			Ice iceRoot) throws MmToIceCompilerException 
	{
		// get parent context
		ContextType parentContextForTrigger = (ContextType) mmTriggerType.eContainer();
		Integer parentContextDepth = MmPrecompiler.getDepth(mmTriggerType);

		// create onEvent element
		OnEvent iceTimeCheckInputEventHandler = IceFactory.eINSTANCE.createOnEvent();
		iceRoot.getOnEvent().add(iceTimeCheckInputEventHandler);
		// Every generated element is also recorded on the step so that it can be traced back to
		// the trigger.
		mmStepForMmTrigger.getIceRefs().add(iceTimeCheckInputEventHandler);

		// set root element
		String timeCheckInputEventQnameLocalPart = Constants.getTimeCheckEventRootElementLocalName();
		URI timeCheckInputEventQnameNsUri = Constants.getTimeCheckEventRootElementNamespaceURI();
		String timeCheckInputEventQnameNsPrefix = getIcePrefixForNamespaceName(timeCheckInputEventQnameNsUri.toString(),Constants.getTimeCheckEventRootElementNamespacePrefix());
		iceTimeCheckInputEventHandler.setRootElement(new QName(timeCheckInputEventQnameNsUri.toString(), timeCheckInputEventQnameLocalPart, timeCheckInputEventQnameNsPrefix));
		String timeCheckInputEventQnamePrefixWithColon = "";
		// Without a namespace prefix, the element name is used unqualified, so no colon is added.
		if (timeCheckInputEventQnameNsPrefix.length()>0) timeCheckInputEventQnamePrefixWithColon = timeCheckInputEventQnameNsPrefix + ':';
		String mmTargetNamespaceNameInCurlyBraces = "";
		// The namespace is written in curly braces ahead of the element path. An empty namespace
		// yields just the dotted path.
		if (mmTargetNamespaceName.length()>0) mmTargetNamespaceNameInCurlyBraces = '{' + mmTargetNamespaceName.toString() + '}';

		// set filter condition
		iceTimeCheckInputEventHandler.setFilter(
					timeCheckFilterCondition 
					+
					" and " + "(" + fnPrefixWithColon + "empty($" + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart() + '/' + timeCheckInputEventQnamePrefixWithColon + Constants.getTimeCheckEventRootElementLocalName() + "/@" + Constants.getCbeMsgAttributeName() + ") or " + xsPrefixWithColon + "string($" + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart() + '/' + timeCheckInputEventQnamePrefixWithColon + Constants.getTimeCheckEventRootElementLocalName() + "/@" + Constants.getCbeMsgAttributeName() + ") = '" + mmTargetNamespaceNameInCurlyBraces + MmPrecompiler.getFullPathForModelElement(mmTriggerType, '.') + "')"
					 );

		// add the current date-time assignment to the event handler
		generateCurrentDateTimeAssignment(null, mmStepForMmTrigger, iceTimeCheckInputEventHandler);

		FanOut iceFanOutEveryConstituentInstance = null;
		FanOut previousIceFanOutEveryConstituentInstance = null;

		// Builds one FanOut per level, from the root context (depth 1) down to the trigger's
		// parent context, each nested in the previous one. The last one created is the leaf that
		// receives the time check.
		for (int currentDepth = 1; currentDepth<=parentContextDepth; ++currentDepth)
		{
			// create fanout element which refers to the MM element
			iceFanOutEveryConstituentInstance = IceFactory.eINSTANCE.createFanOut();
			// first fanout will be attached to onEvent
			if (previousIceFanOutEveryConstituentInstance==null) addStatement(iceFanOutEveryConstituentInstance, iceTimeCheckInputEventHandler);
			// all following fan outs shall be nested fan outs
			else addStatement(iceFanOutEveryConstituentInstance, previousIceFanOutEveryConstituentInstance);
			mmStepForMmTrigger.getIceRefs().add(iceFanOutEveryConstituentInstance);

			// navigate up the context hierarchy to determine the corresponding ancestor context for the current depth
			ContextType currentAncestorContext = parentContextForTrigger;
			// Climbs parentContextDepth - currentDepth levels from the trigger's parent. For
			// example, with depth 3 and currentDepth 1 it steps up twice, reaching the root
			// context.
			for (int iDown=parentContextDepth; iDown>currentDepth; --iDown) currentAncestorContext = (ContextType) currentAncestorContext.eContainer();

			// set target root element
			iceFanOutEveryConstituentInstance.setTargetRootElement(new QName(mmTargetNamespaceName, MmPrecompiler.getFullPathForModelElement(currentAncestorContext, '.'), mmTargetNamespacePrefix));
																									   
			// set correlation predicate
			StringBuilder correlationPredicate = new StringBuilder();

			// for every depth where we need to correlate another FanOut with its parent, append two correlation predicates (partial correlation):
			// - the value of the parentKey (metric) must be the ice:key of the parent context
			// - the context must not be terminated
			if (currentDepth>1) 
			{
				// Partial correlation: the child's parent key at target variable currentDepth must
				// equal the ice:key of its parent at target variable currentDepth - 1. This is
				// skipped at depth 1 because a root context has no parent.
				correlationPredicate.append(
						  xsPrefixWithColon + "string("
						+ '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentDepth).getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(currentAncestorContext, '.') + '/' + mmTargetNamespacePrefixWithColon + Constants.getParentKeyMetricName()
						+ ") = "
						+ xsPrefixWithColon + "string("
						+ '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentDepth-1).getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement((ContextType)currentAncestorContext.eContainer(), '.') 
						+ "/@" + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIceKeyAttributeQName().getLocalPart()
						+ ')'
						);
			}

			// append the condition that the context is not terminated
			if (correlationPredicate.length()>0) correlationPredicate.append(" and ");
			correlationPredicate.append(fnPrefixWithColon + "not("
					+ xsPrefixWithColon + "string("
					+ '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentDepth).getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(currentAncestorContext, '.') + '/' + mmTargetNamespacePrefixWithColon + Constants.getTerminatedByMetricName()
					+ ") != $" + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getExecutionIdVariableQName().getLocalPart()
					+ ')');
			iceFanOutEveryConstituentInstance.setCorrelationPredicate(correlationPredicate.toString());

			// set event handling behaviour attributes
			iceFanOutEveryConstituentInstance.setNoMatches(EventDeliveryOptionNoMatches.IGNORE_LITERAL);
			iceFanOutEveryConstituentInstance.setOneMatch(EventDeliveryOptionOneMatch.DELIVERTOTARGET_LITERAL);
			iceFanOutEveryConstituentInstance.setMultipleMatches(EventDeliveryOptionMultipleMatches.DELIVERTOALL_LITERAL);

			//
			// next loop iteration
			//
			previousIceFanOutEveryConstituentInstance = iceFanOutEveryConstituentInstance;	
		}

		//
		// the leaf fanout (iceFanOutEveryConstituentInstance) represents the context for the trigger
		//

		// generate branch for time check
		Branch iceBranchCheckNextEvaluationTimeExpired = IceFactory.eINSTANCE.createBranch();

		// add condition for branch
		String runtimeCorrelatedTriggerTimeCheckStandardTimeExpression = '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(parentContextDepth).getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContextForTrigger, '.')
		 + '/' + mmTargetNamespacePrefixWithColon + options.getMmPersistentFieldNamesGenerator().getTimeBasedTriggerNextEvaluationTimeFieldName(mmTriggerType);
		
		iceBranchCheckNextEvaluationTimeExpired.setCondition(currentDateTimeExpression + " lt " + xsPrefixWithColon + "dateTime(" + runtimeCorrelatedTriggerTimeCheckStandardTimeExpression + ')');
		addStatement(iceBranchCheckNextEvaluationTimeExpired, iceFanOutEveryConstituentInstance);
		mmStepForMmTrigger.getIceRefs().add(iceBranchCheckNextEvaluationTimeExpired);

		// add assign to update next execution time; compute nextExecutionTime + minWaitTime and store into persistent field
		Assign iceAssignUpdateNextExecutionTime = IceFactory.eINSTANCE.createAssign();
		iceAssignUpdateNextExecutionTime.setTarget(runtimeCorrelatedTriggerTimeCheckStandardTimeExpression);
		// minimum period of the trigger in minutes
		int minPeriodInMinutes = getMinPeriodInMinutes(mmTriggerType);		
		// Advances from the stored next evaluation time, not from the current time. For example,
		// with a 15-minute period this gives xs:dateTime(field) + xs:dayTimeDuration('PT15M').
		iceAssignUpdateNextExecutionTime.setValue(xsPrefixWithColon + "dateTime(" + runtimeCorrelatedTriggerTimeCheckStandardTimeExpression + ") + " + xsPrefixWithColon + "dayTimeDuration('PT" + minPeriodInMinutes + "M')");
		addStatement(iceAssignUpdateNextExecutionTime, iceFanOutEveryConstituentInstance);
		mmStepForMmTrigger.getIceRefs().add(iceAssignUpdateNextExecutionTime);

		// sub-step for the trigger logic
		MmStep mmStepForMmStep = M2iFactory.eINSTANCE.createMmStep();
		mmStepForMmTrigger.getMmStep().add(mmStepForMmStep);
		mmStepForMmStep.setMmRef(mmTriggerType);
		// generate the trigger evaluation logic
		List<Statement> triggerTimeConditionEvalPlusAlert = generateTriggerLogic(mmTriggerType);
		// The same statement list is attached both to the trigger's sub-step and to the leaf
		// FanOut.
		addStatements(triggerTimeConditionEvalPlusAlert, mmStepForMmStep);
		addStatements(triggerTimeConditionEvalPlusAlert, iceFanOutEveryConstituentInstance);

		// The caller attaches further statements to this leaf FanOut.
		return iceFanOutEveryConstituentInstance;
	}
	
	/**
	 * Generates the one-time initialization for a context instance. It sets the initialized flag
	 * and the parent key, then initializes stopwatches, counters, metrics, maps in dependency
	 * order, and triggers. Each statement goes both into the parent's FanOut and into the
	 * context's step.
	 */
	private void generateContextInitializationLogic(ContextType mmContextType, MmStep mmStepForCurrentContext, FanOut iceFanOutForParentContext) throws MmToIceCompilerException 
	{
		// the FanOut (iceFanOutForParentContext) provides the parent key and corresponding ice:key 
		// depth of the current context (one more than the depth of the context type)
		Integer currentContextDepth = MmPrecompiler.getDepth(mmContextType) + 1;

		// create branch for initialization
		Branch iceBranchCheckIfContextInstanceHasBeenInitialized = IceFactory.eINSTANCE.createBranch();

		// add condition for branch: check whether the referred context instance has been initialized
		iceBranchCheckIfContextInstanceHasBeenInitialized.setCondition(xsPrefixWithColon + "boolean(" + '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentContextDepth).getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(mmContextType, '.') + '/' + '@' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIsInitializedAttributeQName().getLocalPart() + ")");
		// the branch distance counts the statements generated below
		int maximumDistanceFromOnEvent = 1;
		addStatement(iceBranchCheckIfContextInstanceHasBeenInitialized,iceFanOutForParentContext);
		addStatement(iceBranchCheckIfContextInstanceHasBeenInitialized,mmStepForCurrentContext);

		// add assign marking the context as initialized
		Assign iceAssignSetContextToInitializedInFollowingBranches = IceFactory.eINSTANCE.createAssign();
		iceAssignSetContextToInitializedInFollowingBranches.setTarget('$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentContextDepth).getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(mmContextType, '.') + '/' + '@' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIsInitializedAttributeQName().getLocalPart());
		// The value is an XPath string literal, hence the inner quotes.
		iceAssignSetContextToInitializedInFollowingBranches.setValue("'true'");
		++maximumDistanceFromOnEvent;
		addStatement(iceAssignSetContextToInitializedInFollowingBranches,iceFanOutForParentContext);
		addStatement(iceAssignSetContextToInitializedInFollowingBranches,mmStepForCurrentContext);

		// don't set the parent key if no parent exists
		if (currentContextDepth>1)
		{
			// add assign for setting the parent key
			Assign iceAssignForParentContextKey = IceFactory.eINSTANCE.createAssign();
			iceAssignForParentContextKey.setTarget('$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentContextDepth).getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(mmContextType, '.') + '/' + mmTargetNamespacePrefixWithColon + Constants.getParentKeyMetricName());
			iceAssignForParentContextKey.setValue(xsPrefixWithColon + "string(" + '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentContextDepth - 1).getLocalPart() + '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement((ContextType)mmContextType.eContainer(), '.') + '/' + '@' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIceKeyAttributeQName().getLocalPart() + ')');
			++maximumDistanceFromOnEvent;
			addStatement(iceAssignForParentContextKey,iceFanOutForParentContext);
			addStatement(iceAssignForParentContextKey,mmStepForCurrentContext);
		}

		// add guarded assign statements for stopwatch initialization
		List<Statement> stepStatements;
		for (StopwatchType mmStopwatchType : mmPrecompiler.getChildrenOfTypeT(mmContextType, StopwatchType.class))
		{
			stepStatements = generateStopwatchInitializationLogic(mmStopwatchType);
			addStatements(stepStatements,iceFanOutForParentContext);
			addStatements(stepStatements,mmStepForCurrentContext);
			maximumDistanceFromOnEvent += stepStatements.size();
		}
		
		// add guarded assign statements for counter initialization
		for (CounterType mmCounterType : mmPrecompiler.getChildrenOfTypeT(mmContextType, CounterType.class)) 
		{
			stepStatements = generateCounterInitializationLogic(mmCounterType);
			addStatements(stepStatements,iceFanOutForParentContext);
			addStatements(stepStatements,mmStepForCurrentContext);
			maximumDistanceFromOnEvent += stepStatements.size();
		}

		// add guarded assign statements for metric initialization; collects the maps still to be run
		List<MapType> remainingInitAndAlwaysOnDeliveryLogic = new ArrayList<MapType>();
		for (MetricType mmMetricType : mmPrecompiler.getChildrenOfTypeT(mmContextType, MetricType.class)) 
		{
			stepStatements = generateMetricInitializationLogic(mmMetricType, remainingInitAndAlwaysOnDeliveryLogic);
			addStatements(stepStatements,iceFanOutForParentContext);
			addStatements(stepStatements,mmStepForCurrentContext);
			maximumDistanceFromOnEvent += stepStatements.size();
		}

		// add guarded assign statements for map initialization
		// (maps are run in dependency order: in each round, those not depending on a remaining map)
		Set<MapType> mapsInitializedInThisRound = new HashSet<MapType>();
		// Maps are emitted in rounds: each round emits every remaining map that does not directly
		// depend on another remaining map. If a round emits nothing, the remaining maps wait on
		// each other, so compilation stops with an exception that lists them.
		while (!remainingInitAndAlwaysOnDeliveryLogic.isEmpty()) 
		{	
			mapsInitializedInThisRound.clear();
			for (MapType mmMapType : remainingInitAndAlwaysOnDeliveryLogic) 
			{
				if (mmPrecompiler.doesNotDirectlyDependOn(mmMapType,remainingInitAndAlwaysOnDeliveryLogic)) 
				{
					stepStatements = generateMapLogic(mmMapType);
					addStatements(stepStatements,iceFanOutForParentContext);
					addStatements(stepStatements, mmStepForCurrentContext);
					maximumDistanceFromOnEvent += stepStatements.size();
					mapsInitializedInThisRound.add(mmMapType);
				}
			}
			if (mapsInitializedInThisRound.isEmpty()) 
			{
				StringBuffer temp = new StringBuffer();
				for (MapType mapType : remainingInitAndAlwaysOnDeliveryLogic) {
					temp.append("\r\n" + MmPrecompiler.printModelElement(mapType));
				}
				throw new MmToIceCompilerException("Dead-lock situation: none of the following " + remainingInitAndAlwaysOnDeliveryLogic.size() + " maps to be run was ready:" + temp.toString());
			}
			// Emitted maps are removed only after the round. Removing them inside the for-each
			// would change the list while it is being iterated. Within one round, every map is
			// checked against the full remaining list, so a map that depends on one emitted
			// earlier in the same round waits for the next round.
			remainingInitAndAlwaysOnDeliveryLogic.removeAll(mapsInitializedInThisRound);
		}
		// add guarded assign statements for trigger initialization
		for (TriggerType mmTriggerType : mmPrecompiler.getChildrenOfTypeT(mmContextType, TriggerType.class)) 
		{
			stepStatements = generateTriggerInitializationLogic(mmTriggerType);
			addStatements(stepStatements,iceFanOutForParentContext);
			addStatements(stepStatements, mmStepForCurrentContext);
			maximumDistanceFromOnEvent += stepStatements.size();
		}

		// update distance
		iceBranchCheckIfContextInstanceHasBeenInitialized.setDistance(BigInteger.valueOf(maximumDistanceFromOnEvent));
	}
}
