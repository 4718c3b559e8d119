package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.ice.Assign;
import com.ibm.wbimonitor.xml.ice.IceFactory;
import com.ibm.wbimonitor.xml.ice.Statement;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Builds ICE Assign statements for the runtime behaviour of monitoring-model counters, stopwatches
 * and metrics. Each target is an XPath string of the form "$" + ICE prefix + target variable for
 * the context depth + "/" + model prefix + context path + "/" + model prefix + field name.
 */
public class MmToIceCompiler {

	private MmToIceCompilerOptions options = null;

	private MmPrecompiler mmPrecompiler = null;

	private String xsPrefixWithColon = null;

	private String mmTargetNamespacePrefixWithColon = null;

	private String icePrefixWithColon = null;

	private String currentDateTimeVariable = null;

	private String currentDateTimeExpression = null;

	/**
	 * This is a one-slot array so the expression rewriter it is passed to can store a value in it.
	 */
	private String[] wbmSerializeInvocationResultVariable = new String[1];

	private Map<Pattern, String> functionNameSubstitutions = null;

	/**
	 * Returns the statements that stop a stopwatch, to be run in list order. The stopwatch's
	 * container must be a MonitoringContextType, otherwise the cast throws ClassCastException.
	 */
	private List<Statement> generateStopwatchStopLogic(final StopwatchType stopwatch)
			throws MmToIceCompilerException {

		final MonitoringContextType monitoringContext = (MonitoringContextType) stopwatch.eContainer();
		// The depth selects which target variable holds the context, so nested contexts address
		// their own instance data.
		final Integer monitoringContextDepth = MmPrecompiler.getDepth(stopwatch);

		final List<Statement> statements = new ArrayList<Statement>();

		if (stopwatch.isIsAccumulated()) {
			// Adds the time elapsed since the last start or stop, weighted by the number of running threads,
			// then records the stop time and decrements the thread count (never below zero).

			final String timeAccumulatedXPathExpressionWithPrefixes = new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(options.getMmPersistentFieldNamesGenerator().getStopwatchTimeAccumulatedFieldName(stopwatch))
					.toString();
			final String lastStartOrStopXPathExpressionWithPrefixes = new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(options.getMmPersistentFieldNamesGenerator().getStopwatchLastStartOrStopFieldName(stopwatch))
					.toString();
			final String currentThreadsXPathExpressionWithPrefixes = new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(options.getMmPersistentFieldNamesGenerator().getStopwatchCurrentThreadsFieldName(stopwatch))
					.toString();

			// Order matters: this sum reads the thread count and last start-or-stop time before
			// the next two assignments change them. Example: 2 threads, last change at 10:00, stop
			// at 10:05 adds 2 * PT5M = PT10M. With 0 threads the product is zero, so nothing is
			// added.
			final Assign assignment1 = IceFactory.eINSTANCE.createAssign();
			assignment1.setTarget(timeAccumulatedXPathExpressionWithPrefixes);
			assignment1.setValue(new StringBuilder()
					.append(xsPrefixWithColon).append("dayTimeDuration(").append(timeAccumulatedXPathExpressionWithPrefixes).append(") + ")
					.append(xsPrefixWithColon).append("integer(").append(currentThreadsXPathExpressionWithPrefixes).append(") * ")
					.append('(').append(currentDateTimeExpression).append(" - ").append(xsPrefixWithColon).append("dateTime(").append(lastStartOrStopXPathExpressionWithPrefixes).append("))")
					.toString());
			statements.add(assignment1);

			// The time is moved forward only while threads are running. A stop with the count
			// already at 0 keeps the old timestamp, so the next weighted sum is still measured
			// from the last real change.
			final Assign assignment2 = IceFactory.eINSTANCE.createAssign();
			assignment2.setTarget(lastStartOrStopXPathExpressionWithPrefixes);
			assignment2.setValue(new StringBuilder()
					.append("if (").append(xsPrefixWithColon).append("integer(").append(currentThreadsXPathExpressionWithPrefixes).append(") gt 0) then ")
					.append(currentDateTimeExpression)
					.append(" else ").append(xsPrefixWithColon).append("dateTime(").append(lastStartOrStopXPathExpressionWithPrefixes).append(')')
					.toString());
			statements.add(assignment2);

			// This must run last because the two assignments above test and use the count before
			// it drops. With the count at 0 it stays at 0, so extra stops never make it negative.
			final Assign assignment3 = IceFactory.eINSTANCE.createAssign();
			assignment3.setTarget(currentThreadsXPathExpressionWithPrefixes);
			assignment3.setValue(new StringBuilder()
					.append("if (").append(xsPrefixWithColon).append("integer(").append(currentThreadsXPathExpressionWithPrefixes).append(") gt 0) then ")
					.append('(').append(xsPrefixWithColon).append("integer(").append(currentThreadsXPathExpressionWithPrefixes).append(") - 1)")
					.append(" else 0")
					.toString());
			statements.add(assignment3);
		} else {
			// If the stopwatch is running, adds the time elapsed since it was started,
			// then marks it as stopped.

			final String timeAccumulatedXPathExpressionWithPrefixes = new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(options.getMmPersistentFieldNamesGenerator().getStopwatchTimeAccumulatedFieldName(stopwatch))
					.toString();
			final String timeLastStartedXPathExpressionWithPrefixes = new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(options.getMmPersistentFieldNamesGenerator().getStopwatchTimeLastStartedFieldName(stopwatch))
					.toString();

			// The sentinel timestamp marks a stopped stopwatch. Only a running one adds now minus
			// start, and a stopped one keeps its accumulated time. This must come before the next
			// assignment, which overwrites the start time with the sentinel.
			final Assign assignment1 = IceFactory.eINSTANCE.createAssign();
			assignment1.setTarget(timeAccumulatedXPathExpressionWithPrefixes);
			assignment1.setValue(new StringBuilder()
					.append("if (").append(xsPrefixWithColon).append("dateTime(").append(timeLastStartedXPathExpressionWithPrefixes).append(") ne ")
					.append(xsPrefixWithColon).append("dateTime('").append(Constants.getTimestampIndicatingStoppedStopwatch()).append("')) then (")
					.append(xsPrefixWithColon).append("dayTimeDuration(").append(timeAccumulatedXPathExpressionWithPrefixes).append(") + (")
					.append(currentDateTimeExpression).append(" - ").append(xsPrefixWithColon).append("dateTime(").append(timeLastStartedXPathExpressionWithPrefixes).append(")))")
					.append(" else ").append(xsPrefixWithColon).append("dayTimeDuration(").append(timeAccumulatedXPathExpressionWithPrefixes).append(')')
					.toString());
			statements.add(assignment1);

			final Assign assignment2 = IceFactory.eINSTANCE.createAssign();
			// The sentinel is written unconditionally. A second stop then finds it and adds
			// nothing.
			assignment2.setTarget(timeLastStartedXPathExpressionWithPrefixes);
			assignment2.setValue(new StringBuilder()
					.append(xsPrefixWithColon).append("dateTime(\"").append(Constants.getTimestampIndicatingStoppedStopwatch()).append("\")")
					.toString());
			statements.add(assignment2);
		}

		return statements;
	}

	/**
	 * Returns the statements that reset a stopwatch's accumulated time to zero without changing
	 * whether it is running.
	 */
	private List<Statement> generateStopwatchResetLogic(final StopwatchType stopwatch)
			throws MmToIceCompilerException {

		final MonitoringContextType monitoringContext = (MonitoringContextType) stopwatch.eContainer();
		final Integer monitoringContextDepth = MmPrecompiler.getDepth(stopwatch);

		final List<Statement> statements = new ArrayList<Statement>();

		if (stopwatch.isIsAccumulated()) {
			// Clears the accumulated time and records the reset time
			// (the 'current_threads' field is not reset).

			final String timeAccumulatedXPathExpressionWithPrefixes = new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(options.getMmPersistentFieldNamesGenerator().getStopwatchTimeAccumulatedFieldName(stopwatch))
					.toString();
			final String lastStartOrStopXPathExpressionWithPrefixes = new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(options.getMmPersistentFieldNamesGenerator().getStopwatchLastStartOrStopFieldName(stopwatch))
					.toString();

			// PT0S is the zero dayTimeDuration.
			final Assign assignment1 = IceFactory.eINSTANCE.createAssign();
			assignment1.setTarget(timeAccumulatedXPathExpressionWithPrefixes);
			assignment1.setValue(new StringBuilder()
					.append(xsPrefixWithColon).append("dayTimeDuration('PT0S')")
					.toString());
			statements.add(assignment1);

			// Moving the last start-or-stop time to now means threads still running count only
			// from the reset. The thread count is left as is, so they keep adding time after the
			// reset.
			final Assign assignment2 = IceFactory.eINSTANCE.createAssign();
			assignment2.setTarget(lastStartOrStopXPathExpressionWithPrefixes);
			assignment2.setValue(currentDateTimeExpression);
			statements.add(assignment2);
		} else {
			// Clears the accumulated time; a running stopwatch restarts at the current time.

			final String timeAccumulatedXPathExpressionWithPrefixes = new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(options.getMmPersistentFieldNamesGenerator().getStopwatchTimeAccumulatedFieldName(stopwatch))
					.toString();
			final String timeLastStartedXPathExpressionWithPrefixes = new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(options.getMmPersistentFieldNamesGenerator().getStopwatchTimeLastStartedFieldName(stopwatch))
					.toString();

			final Assign assignment1 = IceFactory.eINSTANCE.createAssign();
			assignment1.setTarget(timeAccumulatedXPathExpressionWithPrefixes);
			assignment1.setValue(new StringBuilder()
					.append(xsPrefixWithColon).append("dayTimeDuration('PT0S')")
					.toString());
			statements.add(assignment1);

			// A stopped stopwatch keeps the sentinel and stays stopped after a reset. A running
			// one keeps running but measures from now, because the accumulated time was just set
			// to zero.
			final Assign assignment2 = IceFactory.eINSTANCE.createAssign();
			assignment2.setTarget(timeLastStartedXPathExpressionWithPrefixes);
			assignment2.setValue(new StringBuilder()
					.append("if (").append(xsPrefixWithColon).append("dateTime(").append(timeLastStartedXPathExpressionWithPrefixes).append(") ne ")
					.append(xsPrefixWithColon).append("dateTime('").append(Constants.getTimestampIndicatingStoppedStopwatch()).append("')")
					.append(")")
					.append(" then ")
					.append(currentDateTimeExpression)
					.append(" else ").append(xsPrefixWithColon).append("dateTime(").append(timeLastStartedXPathExpressionWithPrefixes).append(')')
					.toString());
			statements.add(assignment2);
		}

		return statements;
	}

	/**
	 * Sets the counter's field to the literal 0. The target path uses the counter id directly, not
	 * a name from the persistent field generator.
	 */
	private List<Statement> generateCounterInitializationLogic(final CounterType counter) throws MmToIceCompilerException {

		final MonitoringContextType monitoringContext = (MonitoringContextType) counter.eContainer();
		final Integer monitoringContextDepth = MmPrecompiler.getDepth(counter);

		final List<Statement> statements = new ArrayList<Statement>();

		final Assign assignment = IceFactory.eINSTANCE.createAssign();

		assignment.setTarget(new StringBuilder()
				.append('$').append(icePrefixWithColon)
				.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(counter.getId())
				.toString());
		assignment.setValue("0");

		statements.add(assignment);

		return statements;
	}

	/**
	 * Produces the counter's field as an integer plus one. The same path appears as both target
	 * and source, so both must be built identically.
	 */
	private List<Statement> generateCounterIncrementLogic(final CounterType counter) {

		final MonitoringContextType monitoringContext = (MonitoringContextType) counter.eContainer();
		final Integer monitoringContextDepth = MmPrecompiler.getDepth(counter);

		final List<Statement> statements = new ArrayList<Statement>();

		final Assign assignment = IceFactory.eINSTANCE.createAssign();

		assignment.setTarget(new StringBuilder()
				.append('$').append(icePrefixWithColon)
				.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(counter.getId())
				.toString());
		assignment.setValue(new StringBuilder()
				.append(xsPrefixWithColon).append("integer(")
				.append('$').append(icePrefixWithColon)
				.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(counter.getId())
				.append(") + 1")
				.toString());

		statements.add(assignment);

		return statements;
	}

	private List<Statement> generateCounterDecrementLogic(final CounterType counter) {

		final MonitoringContextType monitoringContext = (MonitoringContextType) counter.eContainer();
		final Integer monitoringContextDepth = MmPrecompiler.getDepth(counter);

		final List<Statement> statements = new ArrayList<Statement>();

		final Assign assignment = IceFactory.eINSTANCE.createAssign();

		assignment.setTarget(new StringBuilder()
				.append('$').append(icePrefixWithColon)
				.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(counter.getId())
				.toString());
		// Nothing clamps this value, unlike the stopwatch thread count, so a counter at 0 becomes
		// -1.
		assignment.setValue(new StringBuilder()
				.append(xsPrefixWithColon).append("integer(")
				.append('$').append(icePrefixWithColon)
				.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(counter.getId())
				.append(") - 1")
				.toString());

		statements.add(assignment);

		return statements;
	}

	/**
	 * This produces the same statement as counter initialization.
	 */
	private List<Statement> generateCounterSetToZeroLogic(final CounterType counter) {

		final MonitoringContextType monitoringContext = (MonitoringContextType) counter.eContainer();
		final Integer monitoringContextDepth = MmPrecompiler.getDepth(counter);

		final List<Statement> statements = new ArrayList<Statement>();

		final Assign assignment = IceFactory.eINSTANCE.createAssign();

		assignment.setTarget(new StringBuilder()
				.append('$').append(icePrefixWithColon)
				.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
				.append('/')
				.append(mmTargetNamespacePrefixWithColon)
				.append(counter.getId())
				.toString());
		assignment.setValue("0");

		statements.add(assignment);

		return statements;
	}

	/**
	 * Emits the default value assignment for a metric and updates the caller's list of applicable
	 * maps. It does nothing, and returns an empty list, when the default expression is missing or
	 * empty.
	 */
	private List<Statement> generateMetricInitializationLogic(final MetricType metric,
			final List<MapType> applicableMapDefsFromOtherElements)
					throws MmToIceCompilerException {

		final MonitoringContextType monitoringContext = (MonitoringContextType) metric.eContainer();
		final Integer monitoringContextDepth = MmPrecompiler.getDepth(metric);

		final List<Statement> statements = new ArrayList<Statement>();

		if (metric.getDefaultValue() != null
				&& metric.getDefaultValue().getSingleValue() != null
				&& metric.getDefaultValue().getSingleValue().getExpression() != null
				&& metric.getDefaultValue().getSingleValue().getExpression().length() != 0) {
			// Assigns the metric's default value expression to the metric.
			final Assign assignment = IceFactory.eINSTANCE.createAssign();
			assignment.setTarget(new StringBuilder()
					.append('$').append(icePrefixWithColon)
					.append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(monitoringContextDepth).getLocalPart())
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(MmPrecompiler.getFullPathForModelElement(monitoringContext, '.'))
					.append('/')
					.append(mmTargetNamespacePrefixWithColon)
					.append(metric.getId())
					.toString());
			// The serialize calls found while rewriting the default are collected here. Their
			// assignments are emitted ahead of the metric assignment, so they run before the
			// default expression does.
			final List<String[]> wbmSerializeInvocationsInDefaultValueOfMetric = new ArrayList<String[]>();
			try {
				final MmPrecompiler.Expression defaultValueExpression = mmPrecompiler.getAnalyzedExpression(metric.getDefaultValue().getSingleValue(), null);
				// If the analyzed expression is null, the metric gets the empty sequence "()"
				// instead of a value.
				assignment.setValue(defaultValueExpression != null ?
						defaultValueExpression.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(
								null,
								null,
								getCompletedNamespaceDeclarations(metric.getDefaultValue().getSingleValue()),
								options.getMmPersistentFieldNamesGenerator(),
								currentDateTimeVariable,
								null,
								null,
								null,
								true,
								functionNameSubstitutions,
								wbmSerializeInvocationResultVariable,
								wbmSerializeInvocationsInDefaultValueOfMetric) : /*empty sequence*/"()");
			} catch (final MmPrecompilerException e) {
				// The exception is wrapped with the expression text and the metric so the failing
				// default can be found in the model.
				throw new MmToIceCompilerException(new StringBuilder()
						.append("Caught exception while analyzing expression '").append(metric.getDefaultValue().getSingleValue().getExpression())
						.append("' defining the default for ").append(MmPrecompiler.printModelElement(metric)).toString(), e);
			}
			// The serialize assignments are added before the metric assignment so they execute
			// first.
			statements.addAll(assignmentsForWbmSerialize(wbmSerializeInvocationsInDefaultValueOfMetric));
			statements.add(assignment);

			// Keeps, in definition order, the maps that run for this metric or were already applicable.
			final List<MapType> newApplicableMapDefs = new ArrayList<MapType>();
			// The loop runs over getAllMapDefs() so the result follows definition order, not the
			// order of the incoming list. A map stays applicable if it was already in the list or
			// if it runs for this metric.
			for (final MapType map : mmPrecompiler.getAllMapDefs()) {
				if (mmPrecompiler.getMapsToRun(metric).contains(map) || applicableMapDefsFromOtherElements.contains(map)) {
					newApplicableMapDefs.add(map);
				}
			}

			// The caller's list is an in/out parameter and is replaced in place, so it must be
			// modifiable. When the metric has no default this block is skipped and the list is
			// left unchanged.
			applicableMapDefsFromOtherElements.clear();
			applicableMapDefsFromOtherElements.addAll(newApplicableMapDefs);
		}

		return statements;
	}

}
