package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.ice.Assign;
import com.ibm.wbimonitor.xml.ice.EventDeliveryOptionMultipleMatches;
import com.ibm.wbimonitor.xml.ice.EventDeliveryOptionNoMatches;
import com.ibm.wbimonitor.xml.ice.EventDeliveryOptionOneMatch;
import com.ibm.wbimonitor.xml.ice.FanOut;
import com.ibm.wbimonitor.xml.ice.IceFactory;
import com.ibm.wbimonitor.xml.ice.OnEvent;
import com.ibm.wbimonitor.xml.ice.compiler.MmPrecompiler.Expression.TopLevelCondition;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import javax.xml.namespace.QName;

/**
 * Compiles monitor-model (mm) definitions into ICE elements. This part builds the chain of
 * fan-outs that route an inbound event down through nested contexts.
 */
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

	private String currentDateTimeVariable = null;

	/**
	 * Passed to every sub-expression translation below as a one-element array. The same array
	 * instance is shared across all levels and conditions of one compiler.
	 */
	private String[] wbmSerializeInvocationResultVariable = new String[1];

	private Map<Pattern, String> functionNameSubstitutions = null;

	/**
	 * The three substitution maps are consulted only for the enclosing-level fan-outs. A missing
	 * entry yields null, which falls through to the "Unexpected ... option" exception.
	 */
	private static Map<EventDeliveryOptionNoMatchesType, EventDeliveryOptionNoMatchesType> noMatchesSubstitutions;

	private static Map<EventDeliveryOptionOneMatchType, EventDeliveryOptionOneMatchType> oneMatchSubstitutions;

	private static Map<EventDeliveryOptionMultipleMatchesType, EventDeliveryOptionMultipleMatchesType> multipleMatchesSubstitutions;

	/**
	 * Builds one fan-out per context level, from the outermost context down to the context that
	 * owns openTarget, and returns the innermost one. Each fan-out and each WBMSerialize Assign is
	 * added twice: once to target, and once to its parent in the chain. The parent is triggerEvent
	 * for the outermost level and the previous fan-out for every deeper level. With nesting depth
	 * N, N-1 enclosing fan-outs are built, then the final one. For example, N = 3 gives fan-outs
	 * for depths 1, 2 and 3.
	 */
	private FanOut generateCorrelationFanOuts(InboundEventType openTarget,
	                                          MmStep target,
	                                          OnEvent triggerEvent) throws MmToIceCompilerException
	{
		FanOut bottomFanOut = null;
		// A depth below 1 would build no fan-out at all and break the depth-1 indexing below, so
		// it is rejected up front.
		int originalOpenTargetNestingDepth = MmPrecompiler.getDepth(openTarget);
		if (originalOpenTargetNestingDepth < 1)
		{
			throw new MmToIceCompilerRuntimeException("Unexpected value "
			                                          + originalOpenTargetNestingDepth
			                                          + "' obtained for nesting depth of "
			                                          + MmPrecompiler.printModelElement(openTarget));
		}
		// Analyze the correlation predicate up front so its top-level conditions can be used below
		MmPrecompiler.Expression correlationPredicate = null;
		try
		{
			// Stays null when the inbound event has no correlation predicate. Every level then
			// gets an empty condition list, and only the structural clauses go into its predicate.
			correlationPredicate = (openTarget.getCorrelationPredicate() != null) ? mmPrecompiler.getAnalyzedExpression(openTarget.getCorrelationPredicate(),
			                                                                                                            null)
			                                                                     : null;
		}
		catch (MmPrecompilerException e)
		{
			throw (new MmToIceCompilerException("Caught precompiler exception while analyzing correlation predicate '"
			                                           + openTarget.getCorrelationPredicate().getExpression()
			                                           + "' of inbound event definition "
			                                           + MmPrecompiler.printModelElement(openTarget),
			                                    e));
		}

		// Events of a KPI context always use fixed delivery options; otherwise
		// the options specified for the inbound event are used.
		EventDeliveryOptionNoMatchesType noMatchesOption = (openTarget.eContainer() instanceof KPIContextType) ? EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL
		                                                                                                       : openTarget.getNoCorrelationMatches();
		EventDeliveryOptionOneMatchType oneMatchOption = (openTarget.eContainer() instanceof KPIContextType) ? EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL
		                                                                                                    : openTarget.getOneCorrelationMatch();
		EventDeliveryOptionMultipleMatchesType multipleMatchesOption = (openTarget.eContainer() instanceof KPIContextType) ? EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL
		                                                                                                                   : openTarget.getMultipleCorrelationMatches();

		// Computed once and shared by the translation of every top-level condition at every level.
		Map completedDeclarations = getCompletedNamespaceDeclarations(openTarget.getCorrelationPredicate());

		// Collect the top-level conditions of the correlation predicate for each nesting depth
		List<List<TopLevelCondition>> topLevelConditionsByDepth = new ArrayList<List<TopLevelCondition>>();
		// One list is added for every depth from 1 to N, even when there is no predicate. This
		// keeps get(depth - 1) within range for both the loop below and the final fan-out.
		for (int depth = 1; depth <= originalOpenTargetNestingDepth; ++depth)
		{
			List<TopLevelCondition> topLevelConditions = new ArrayList<TopLevelCondition>();
			topLevelConditionsByDepth.add(topLevelConditions);
			if (correlationPredicate == null)
			{
				continue;
			}
			for (TopLevelCondition c : correlationPredicate.getTopLevelConditions())
			{
				// A condition is placed only at the depth it reports. A condition whose depth lies
				// outside 1..N is used by no fan-out.
				if (c.getDepth() == depth)
				{
					topLevelConditions.add(c);
				}
			}
		}

		// Build one fan-out for each enclosing context level, from the outermost inwards;
		// each one is nested inside the fan-out of the previous level.
		for (int depth = 1; depth < originalOpenTargetNestingDepth; ++depth)
		{
			// Create the FO.
			FanOut fanOut = IceFactory.eINSTANCE.createFanOut();
			// Climbs from the event's own context up to the context at this depth. That takes N -
			// depth steps: with N = 3 and depth = 1, two eContainer() calls reach the outermost
			// context. Each container on the way must be a ContextType, or the cast fails.
			ContextType thisTargetContext = (ContextType)openTarget.eContainer();
			for (int recurses = originalOpenTargetNestingDepth; recurses > depth; --recurses)
			{
				thisTargetContext = (ContextType)thisTargetContext.eContainer();
			}
			// The fan-out's target root is the full dotted path of the context at this depth, in
			// the monitor-model target namespace.
			fanOut.setTargetRootElement(new QName(mmTargetNamespaceName,
			                                      MmPrecompiler.getFullPathForModelElement(thisTargetContext,
			                                                                               '.'),
			                                      mmTargetNamespacePrefix));

			StringBuilder correlationPredicateForFO = new StringBuilder();
			// Depth d uses list index d - 1, because the list was filled starting at depth 1.
			List<TopLevelCondition> topLevelConditions = topLevelConditionsByDepth.get(depth - 1);
			List<String[]> statementsForWbmSerializes = new ArrayList<String[]>();
			// A non-empty list implies correlationPredicate is non-null. Lists are filled only
			// when the predicate exists, so the call below cannot be reached with a null
			// predicate.
			if (topLevelConditions != null && !topLevelConditions.isEmpty())
			{
				for (int i = 0; i < topLevelConditions.size(); ++i)
				{
					List<String[]> wbmSerializeStatementComponents = new ArrayList<String[]>();
					// Conditions at the same depth are combined with " and ". The first one gets
					// no leading separator.
					if (i > 0)
					{
						correlationPredicateForFO.append(" and ");
					}
					try
					{
						// Translates only the slice of the predicate text between this condition's
						// start and end positions. Event references are rewritten to the ICE input
						// variable. Target references use the target variable name followed by the
						// depth placeholder rather than a fixed depth.
						correlationPredicateForFO.append(correlationPredicate.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(topLevelConditions.get(i)
						                                                                                                                           .getStartPosition(),
						                                                                                                                         topLevelConditions.get(i)
						                                                                                                                                           .getEndPosition(),
						                                                                                                                         completedDeclarations,
						                                                                                                                         options.getMmPersistentFieldNamesGenerator(),
						                                                                                                                         currentDateTimeVariable,
						                                                                                                                         new StringBuilder(String.valueOf('$')).append(icePrefixWithColon)
						                                                                                                                                                               .append(com.ibm.wbimonitor.ice.Constants.getInputVariableQName()
						                                                                                                                                                                                                       .getLocalPart())
						                                                                                                                                                               .toString(),
						                                                                                                                         new StringBuilder(String.valueOf('$')).append(icePrefixWithColon)
						                                                                                                                                                               .append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(null)
						                                                                                                                                                                                                       .getLocalPart())
						                                                                                                                                                               .append(Constants.getDepthPlaceholderRegex())
						                                                                                                                                                               .toString(),
						                                                                                                                         null,
						                                                                                                                         true,
						                                                                                                                         functionNameSubstitutions,
						                                                                                                                         wbmSerializeInvocationResultVariable,
						                                                                                                                         wbmSerializeStatementComponents));
					}
					catch (MmPrecompilerException e)
					{
						throw (new MmToIceCompilerException("Caught exception while translating some top-level conditions of correlation predicate '"
						                                           + openTarget.getCorrelationPredicate().getExpression()
						                                           + "' of inbound event definition "
						                                           + MmPrecompiler.printModelElement(openTarget),
						                                    e));
					}
					// WBMSerialize statement parts from all conditions at this level are gathered.
					// They become Assigns emitted just before this level's fan-out.
					statementsForWbmSerializes.addAll(wbmSerializeStatementComponents);
				}
			}
			// Below the outermost level the target must be a child of the previous level's target
			if (depth > 1)
			{
				// The separator is needed only if conditions were already appended. Otherwise the
				// predicate would start with " and ".
				if (correlationPredicateForFO.length() > 0)
				{
					correlationPredicateForFO.append(" and ");
				}
				// Links this level's candidate to the one chosen at the previous level. The string
				// value of the parent-key metric on this context (via the target variable for this
				// depth) must equal the string value of the ICE key attribute on the parent
				// context (via the target variable for depth - 1). The outermost level has no
				// parent and skips this clause.
				correlationPredicateForFO.append(new StringBuilder(String.valueOf(xsPrefixWithColon)).append("string(")
				                                                                                     .append('$')
				                                                                                     .append(icePrefixWithColon)
				                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(depth)
				                                                                                                                             .getLocalPart())
				                                                                                     .append('/')
				                                                                                     .append(mmTargetNamespacePrefixWithColon)
				                                                                                     .append(MmPrecompiler.getFullPathForModelElement(thisTargetContext,
				                                                                                                                                      '.'))
				                                                                                     .append('/')
				                                                                                     .append(mmTargetNamespacePrefixWithColon)
				                                                                                     .append(Constants.getParentKeyMetricName())
				                                                                                     .append(") = ")
				                                                                                     .append(xsPrefixWithColon)
				                                                                                     .append("string(")
				                                                                                     .append('$')
				                                                                                     .append(icePrefixWithColon)
				                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(depth - 1)
				                                                                                                                             .getLocalPart())
				                                                                                     .append('/')
				                                                                                     .append(mmTargetNamespacePrefixWithColon)
				                                                                                     .append(MmPrecompiler.getFullPathForModelElement((ContextType)thisTargetContext.eContainer(),
				                                                                                                                                      '.'))
				                                                                                     .append("/@")
				                                                                                     .append(icePrefixWithColon)
				                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getIceKeyAttributeQName()
				                                                                                                                             .getLocalPart())
				                                                                                     .append(')')
				                                                                                     .toString());
			}
			// Exclude targets that were terminated by the current execution
			if (correlationPredicateForFO.length() > 0)
			{
				correlationPredicateForFO.append(" and ");
			}
			// Always appended, so every fan-out predicate is non-empty. It excludes contexts whose
			// terminated-by metric equals the current execution id, so a context terminated
			// earlier in this execution never receives the event.
			correlationPredicateForFO.append(new StringBuilder(String.valueOf(fnPrefixWithColon)).append("not(")
			                                                                                     .append(xsPrefixWithColon)
			                                                                                     .append("string(")
			                                                                                     .append('$')
			                                                                                     .append(icePrefixWithColon)
			                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(depth)
			                                                                                                                             .getLocalPart())
			                                                                                     .append('/')
			                                                                                     .append(mmTargetNamespacePrefixWithColon)
			                                                                                     .append(MmPrecompiler.getFullPathForModelElement(thisTargetContext,
			                                                                                                                                      '.'))
			                                                                                     .append('/')
			                                                                                     .append(mmTargetNamespacePrefixWithColon)
			                                                                                     .append(Constants.getTerminatedByMetricName())
			                                                                                     .append(") != $")
			                                                                                     .append(icePrefixWithColon)
			                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getExecutionIdVariableQName()
			                                                                                                                             .getLocalPart())
			                                                                                     .append(")")
			                                                                                     .toString());
			fanOut.setCorrelationPredicate(correlationPredicateForFO.toString());
			// Assign the substituted multi-match behaviors to the FO
			EventDeliveryOptionNoMatchesType substitutedNoMatchesOption = noMatchesSubstitutions.get(noMatchesOption);

			if (substitutedNoMatchesOption == EventDeliveryOptionNoMatchesType.IGNORE_LITERAL)
			{
				fanOut.setNoMatches(EventDeliveryOptionNoMatches.IGNORE_LITERAL);
			}
			else if (substitutedNoMatchesOption == EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL)
			{
				fanOut.setNoMatches(EventDeliveryOptionNoMatches.TREATASERROR_LITERAL);
			}
			else if (substitutedNoMatchesOption == EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL)
			{
				fanOut.setNoMatches(EventDeliveryOptionNoMatches.CREATENEWTARGET_LITERAL);
			}
			else if (substitutedNoMatchesOption == EventDeliveryOptionNoMatchesType.RETRY_LITERAL)
			{
				fanOut.setNoMatches(EventDeliveryOptionNoMatches.RETRY_LITERAL);
			}
			else
			{
				// Also reached when the substitution table has no entry for the option and the
				// lookup returns null.
				throw new MmToIceCompilerException("Unexpected no-correlation-matches option "
				                                   + substitutedNoMatchesOption
				                                   + " for higher-level fan-out (depth=" + depth
				                                   + ") for inbound event definition "
				                                   + MmPrecompiler.printModelElement(openTarget));
			}
			// Same translation for the one-match option. An option with no substitution entry ends
			// in the exception below.
			EventDeliveryOptionOneMatchType substitutedOneMatchOption = oneMatchSubstitutions.get(oneMatchOption);
			if (substitutedOneMatchOption == EventDeliveryOptionOneMatchType.IGNORE_LITERAL)
			{
				fanOut.setOneMatch(EventDeliveryOptionOneMatch.IGNORE_LITERAL);
			}
			else if (substitutedOneMatchOption == EventDeliveryOptionOneMatchType.RAISE_EXCEPTION_LITERAL)
			{
				fanOut.setOneMatch(EventDeliveryOptionOneMatch.TREATASERROR_LITERAL);
			}
			else if (substitutedOneMatchOption == EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL)
			{
				fanOut.setOneMatch(EventDeliveryOptionOneMatch.DELIVERTOTARGET_LITERAL);
			}
			else
			{
				throw new MmToIceCompilerException("Unexpected one-correlation-match option "
				                                   + substitutedOneMatchOption
				                                   + " for higher-level fan-out (depth=" + depth
				                                   + ") for inbound event definition "
				                                   + MmPrecompiler.printModelElement(openTarget));
			}
			// Same translation for the multiple-matches option. DELIVER_TO_ANY and DELIVER_TO_ALL
			// map to their ICE counterparts.
			EventDeliveryOptionMultipleMatchesType substitutedMultipleMatchesOption = multipleMatchesSubstitutions.get(multipleMatchesOption);
			if (substitutedMultipleMatchesOption == EventDeliveryOptionMultipleMatchesType.IGNORE_LITERAL)
			{
				fanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.IGNORE_LITERAL);
			}
			else if (substitutedMultipleMatchesOption == EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL)
			{
				fanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.TREATASERROR_LITERAL);
			}
			else if (substitutedMultipleMatchesOption == EventDeliveryOptionMultipleMatchesType.DELIVER_TO_ANY_LITERAL)
			{
				fanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.DELIVERTOANY_LITERAL);
			}
			else if (substitutedMultipleMatchesOption == EventDeliveryOptionMultipleMatchesType.DELIVER_TO_ALL_LITERAL)
			{
				fanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.DELIVERTOALL_LITERAL);
			}
			else
			{
				throw new MmToIceCompilerException("Unexpected multiple-correlation-matches option "
				                                   + substitutedMultipleMatchesOption
				                                   + " for higher-level fan-out (depth=" + depth
				                                   + ") for inbound event definition "
				                                   + MmPrecompiler.printModelElement(openTarget));
			}

			// Add the Assigns for the WBMSerialize calls
			for (Assign assignStatement : assignmentsForWbmSerialize(statementsForWbmSerializes))
			{
				// The Assigns are added before the fan-out, so the variables they set already
				// exist when the fan-out's predicate is evaluated. Moving them after the fan-out
				// would break that order in both target and the parent.
				addStatement(assignStatement, target);
				// bottomFanOut is null only at depth 1, which is exactly when triggerEvent is
				// chosen instead.
				addStatement(assignStatement, (depth == 1) ? triggerEvent
				                                          : bottomFanOut);
			}
			// Nest the FO in the trigger event (outermost level) or in the previous FO
			addStatement(fanOut, target);
			addStatement(fanOut, (depth == 1) ? triggerEvent
			                                 : bottomFanOut);
			// This fan-out becomes the parent of the next level's Assigns and fan-out.
			bottomFanOut = fanOut;
		}
		// Now the FO that delivers directly to the context of the inbound event
		FanOut fanOut = IceFactory.eINSTANCE.createFanOut();
		// Build the target path and set it
		ContextType thisTargetContext = (ContextType)openTarget.eContainer();
		fanOut.setTargetRootElement(new QName(mmTargetNamespaceName,
		                                      MmPrecompiler.getFullPathForModelElement(thisTargetContext,
		                                                                               '.'),
		                                      mmTargetNamespacePrefix));

		StringBuilder correlationPredicateForFO = new StringBuilder();
		// Index N - 1 holds the conditions whose depth equals the event's own context.
		List<TopLevelCondition> topLevelConditions = topLevelConditionsByDepth.get(originalOpenTargetNestingDepth - 1);
		List<String[]> statementsForWbmSerializes = new ArrayList<String[]>();
		// As above, a non-empty list guarantees a non-null correlationPredicate.
		if (topLevelConditions != null && !topLevelConditions.isEmpty())
		{
			for (int i = 0; i < topLevelConditions.size(); ++i)
			{
				List<String[]> wbmSerializeStatementComponents = new ArrayList<String[]>();
				if (i > 0)
				{
					correlationPredicateForFO.append(" and ");
				}
				try
				{
					correlationPredicateForFO.append(correlationPredicate.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(topLevelConditions.get(i)
					                                                                                                                           .getStartPosition(),
					                                                                                                                         topLevelConditions.get(i)
					                                                                                                                                           .getEndPosition(),
					                                                                                                                         completedDeclarations,
					                                                                                                                         options.getMmPersistentFieldNamesGenerator(),
					                                                                                                                         currentDateTimeVariable,
					                                                                                                                         new StringBuilder(String.valueOf('$')).append(icePrefixWithColon)
					                                                                                                                                                               .append(com.ibm.wbimonitor.ice.Constants.getInputVariableQName()
					                                                                                                                                                                                                       .getLocalPart())
					                                                                                                                                                               .toString(),
					                                                                                                                         new StringBuilder(String.valueOf('$')).append(icePrefixWithColon)
					                                                                                                                                                               .append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(null)
					                                                                                                                                                                                                       .getLocalPart())
					                                                                                                                                                               .append(Constants.getDepthPlaceholderRegex())
					                                                                                                                                                               .toString(),
					                                                                                                         null,
					                                                                                                         true,
					                                                                                                         functionNameSubstitutions,
					                                                                                                         wbmSerializeInvocationResultVariable,
					                                                                                                         wbmSerializeStatementComponents));
				}
				catch (MmPrecompilerException e)
				{
					throw (new MmToIceCompilerException("Caught exception while translating some top-level conditions of correlation predicate '"
					                                           + openTarget.getCorrelationPredicate().getExpression()
					                                           + "' of inbound event definition "
					                                           + MmPrecompiler.printModelElement(openTarget),
					                                    e));
				}
				statementsForWbmSerializes.addAll(wbmSerializeStatementComponents);
			}
		}
		// For nested contexts the target must be a child of the previous level's target
		if (originalOpenTargetNestingDepth > 1)
		{
			if (correlationPredicateForFO.length() > 0)
			{
				correlationPredicateForFO.append(" and ");
			}
			correlationPredicateForFO.append(new StringBuilder(String.valueOf(xsPrefixWithColon)).append("string(")
			                                                                                     .append('$')
			                                                                                     .append(icePrefixWithColon)
			                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(originalOpenTargetNestingDepth)
			                                                                                                                             .getLocalPart())
			                                                                                     .append('/')
			                                                                                     .append(mmTargetNamespacePrefixWithColon)
			                                                                                     .append(MmPrecompiler.getFullPathForModelElement(thisTargetContext,
			                                                                                                                                      '.'))
			                                                                                     .append('/')
			                                                                                     .append(mmTargetNamespacePrefixWithColon)
			                                                                                     .append(Constants.getParentKeyMetricName())
			                                                                                     .append(") = ")
			                                                                                     .append(xsPrefixWithColon)
			                                                                                     .append("string(")
			                                                                                     .append('$')
			                                                                                     .append(icePrefixWithColon)
			                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(originalOpenTargetNestingDepth - 1)
			                                                                                                                             .getLocalPart())
			                                                                                     .append('/')
			                                                                                     .append(mmTargetNamespacePrefixWithColon)
			                                                                                     .append(MmPrecompiler.getFullPathForModelElement((ContextType)thisTargetContext.eContainer(),
			                                                                                                                                      '.'))
			                                                                                     .append("/@")
			                                                                                     .append(icePrefixWithColon)
			                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getIceKeyAttributeQName()
			                                                                                                                             .getLocalPart())
			                                                                                     .append(')')
			                                                                                     .toString());
		}
		// Exclude targets that were terminated by the current execution
		if (correlationPredicateForFO.length() > 0)
		{
			correlationPredicateForFO.append(" and ");
		}
		correlationPredicateForFO.append(new StringBuilder(String.valueOf(fnPrefixWithColon)).append("not(")
		                                                                                     .append(xsPrefixWithColon)
		                                                                                     .append("string(")
		                                                                                     .append('$')
		                                                                                     .append(icePrefixWithColon)
		                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(originalOpenTargetNestingDepth)
		                                                                                                                             .getLocalPart())
		                                                                                     .append('/')
		                                                                                     .append(mmTargetNamespacePrefixWithColon)
		                                                                                     .append(MmPrecompiler.getFullPathForModelElement(thisTargetContext,
		                                                                                                                                      '.'))
		                                                                                     .append('/')
		                                                                                     .append(mmTargetNamespacePrefixWithColon)
		                                                                                     .append(Constants.getTerminatedByMetricName())
		                                                                                     .append(") != $")
		                                                                                     .append(icePrefixWithColon)
		                                                                                     .append(com.ibm.wbimonitor.ice.Constants.getExecutionIdVariableQName()
		                                                                                                                             .getLocalPart())
		                                                                                     .append(")")
		                                                                                     .toString());
		// Always non-empty, because the terminated-by clause is always present.
		fanOut.setCorrelationPredicate(correlationPredicateForFO.toString());

		// Assign the unsubstituted multi-match behaviors to the FO
		if (noMatchesOption == EventDeliveryOptionNoMatchesType.IGNORE_LITERAL)
		{
			fanOut.setNoMatches(EventDeliveryOptionNoMatches.IGNORE_LITERAL);
		}
		else if (noMatchesOption == EventDeliveryOptionNoMatchesType.RAISE_EXCEPTION_LITERAL)
		{
			fanOut.setNoMatches(EventDeliveryOptionNoMatches.TREATASERROR_LITERAL);
		}
		else if (noMatchesOption == EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL)
		{
			fanOut.setNoMatches(EventDeliveryOptionNoMatches.CREATENEWTARGET_LITERAL);
		}
		else if (noMatchesOption == EventDeliveryOptionNoMatchesType.RETRY_LITERAL)
		{
			fanOut.setNoMatches(EventDeliveryOptionNoMatches.RETRY_LITERAL);
		}
		else
		{
			// Reached when the option is null or a value with no ICE counterpart.
			throw new MmToIceCompilerException("Unexpected no-correlation-matches option "
			                                   + noMatchesOption + " for fan-out (depth="
			                                   + originalOpenTargetNestingDepth
			                                   + ") for inbound event definition "
			                                   + MmPrecompiler.printModelElement(openTarget));
		}
		if (oneMatchOption == EventDeliveryOptionOneMatchType.IGNORE_LITERAL)
		{
			fanOut.setOneMatch(EventDeliveryOptionOneMatch.IGNORE_LITERAL);
		}
		else if (oneMatchOption == EventDeliveryOptionOneMatchType.RAISE_EXCEPTION_LITERAL)
		{
			fanOut.setOneMatch(EventDeliveryOptionOneMatch.TREATASERROR_LITERAL);
		}
		else if (oneMatchOption == EventDeliveryOptionOneMatchType.DELIVER_EVENT_LITERAL)
		{
			fanOut.setOneMatch(EventDeliveryOptionOneMatch.DELIVERTOTARGET_LITERAL);
		}
		else
		{
			throw new MmToIceCompilerException("Unexpected one-correlation-match option "
			                                   + oneMatchOption + " for higher-level fan-out (depth="
			                                   + originalOpenTargetNestingDepth
			                                   + ") for inbound event definition "
			                                   + MmPrecompiler.printModelElement(openTarget));
		}
		if (multipleMatchesOption == EventDeliveryOptionMultipleMatchesType.IGNORE_LITERAL)
		{
			fanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.IGNORE_LITERAL);
		}
		else if (multipleMatchesOption == EventDeliveryOptionMultipleMatchesType.RAISE_EXCEPTION_LITERAL)
		{
			fanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.TREATASERROR_LITERAL);
		}
		else if (multipleMatchesOption == EventDeliveryOptionMultipleMatchesType.DELIVER_TO_ANY_LITERAL)
		{
			fanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.DELIVERTOANY_LITERAL);
		}
		else if (multipleMatchesOption == EventDeliveryOptionMultipleMatchesType.DELIVER_TO_ALL_LITERAL)
		{
			fanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.DELIVERTOALL_LITERAL);
		}
		else
		{
			throw new MmToIceCompilerException("Unexpected multiple-correlation-matches option "
			                                   + multipleMatchesOption
			                                   + " for higher-level fan-out (depth="
			                                   + originalOpenTargetNestingDepth
			                                   + ") for inbound event definition "
			                                   + MmPrecompiler.printModelElement(openTarget));
		}
		// WBMSerialize Assigns for the innermost conditions go before the final fan-out, as for
		// the enclosing levels. When N = 1 there is no enclosing fan-out, so they go under
		// triggerEvent.
		for (Assign assignStatement : assignmentsForWbmSerialize(statementsForWbmSerializes))
		{
			addStatement(assignStatement, target);
			addStatement(assignStatement,
			             (originalOpenTargetNestingDepth == 1) ? triggerEvent
			                                                  : bottomFanOut);
		}
		// Nest the FO in the trigger event (top-level context) or in the last enclosing FO
		addStatement(fanOut, target);
		addStatement(fanOut,
		             (originalOpenTargetNestingDepth == 1) ? triggerEvent
		                                                  : bottomFanOut);
		// The returned fan-out is the innermost one. The enclosing ones are reachable only through
		// target and the nesting chain.
		return fanOut;
	}

}
