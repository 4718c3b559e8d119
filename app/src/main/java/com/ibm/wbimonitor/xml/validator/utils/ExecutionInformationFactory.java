package com.ibm.wbimonitor.xml.validator.utils;

import com.ibm.wbimonitor.xml.model.mm.AssignmentListSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.Stack;

import org.eclipse.emf.ecore.EObject;

/**
 * A ExecutionInformationFactory is responsible for creating and caching
 * {@link ExecutionInformation} objects for model elements.
 */
public class ExecutionInformationFactory {
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2011.";

	public final MonitoringModel monitoringModel;

	/**
	 * A {@link SafeContext} is a set of contexts, defined by its child-most
	 * context, with the property that if a context is in the set, then its
	 * parent contexts are in the set as well.
	 */
	public static class SafeContext extends AbstractSet<ContextType> {
		public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2010.";

		// marker for safe contexts that have no common context
		private static final ContextType top = MmFactory.eINSTANCE
				.createContextType();

		private class SafeContextSetIterator implements Iterator<ContextType> {
			public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2010.";

			boolean hasNext;
			ContextType next;

			public SafeContextSetIterator() {
				// move to the first 'real' context
				next = safeContext;
				// Null and top both iterate as empty, which matches size() returning 0 for them.
				hasNext = !(next == null || next == top);
			}

			public boolean hasNext() {
				return hasNext;
			}

			public ContextType next() {
				if (!hasNext)
					throw new NoSuchElementException();
				ContextType oldNext = next;
				moveNext();
				return oldNext;
			}

			private void moveNext() {
				// ascend returns null once no enclosing context remains, so the outermost context
				// is the last one returned.
				next = ascend(next, 1);
				hasNext = next != null;
			}

			public void remove() {
				throw new IllegalArgumentException();
			}
		}

		private ContextType safeContext; // the child-most safe element

		protected SafeContext() {
		}

		protected SafeContext(ContextType safeContext) {
			this.safeContext = safeContext;
		}

		@Override
		public int size() {
			// Counts the child-most context and its context ancestors. For example, a context
			// nested in one other context gives 2.
			return depth(safeContext);
		}

		@Override
		public Iterator<ContextType> iterator() {
			return new SafeContextSetIterator();
		}

		/**
		 * Update so that this safe context reflects the join of the current
		 * safe context, and that of the given {@link ExecutionInformation}.
		 * 
		 * @param info
		 */
		protected void addConstraint(ExecutionInformation info) {
			// join together the two safe contexts
			safeContext = join(safeContext, info.safeContexts.safeContext);
		}

		/**
		 * Computes the join of two safe contexts.
		 * 
		 * Since a safe context is defined by the child-most element in the
		 * context hierarchy, join(x, y) is the closest context that is x or y
		 * or a parent of both. If either is null, the other is returned. If
		 * either is top, or there is no common context, top is returned.
		 * 
		 * @param x
		 *            a ContextType element
		 * @param y
		 *            a ContextType element
		 * @return a _safe_ ContextType element
		 */
		private ContextType join(ContextType x, ContextType y) {
			// Null is the identity of the join, so the first cause added sets the safe context as
			// it is.
			if (x == null && y == null) {
				return null;
			}
			if (x == null) {
				return y;
			}
			if (y == null) {
				return x;
			}

			// Top absorbs everything: once two causes share no context, no later cause can restore
			// one.
			if (x == top || y == top) {
				return top;
			}

			ContextType xEqualDepth, yEqualDepth;

			int xDepth = depth(x);
			int yDepth = depth(y);
			// Bring both to the same depth before stepping up in lockstep. For example, x at depth
			// 3 and y at depth 2 ascends x once, then compares x's parent with y.
			if (xDepth > yDepth) {
				xEqualDepth = ascend(x, xDepth - yDepth);
				yEqualDepth = y;
			} else if (xDepth < yDepth) {
				xEqualDepth = x;
				yEqualDepth = ascend(y, yDepth - xDepth);
			} else {
				xEqualDepth = x;
				yEqualDepth = y;
			}
			// At equal depth both reach null together when the hierarchies share no context.
			while (xEqualDepth != null && yEqualDepth != null) {
				if (xEqualDepth == yEqualDepth) {
					// found a common context, in fact, the most-child context
					// that's also the parent of x and y.
					return xEqualDepth;
				}
				xEqualDepth = ascend(xEqualDepth, 1);
				yEqualDepth = ascend(yEqualDepth, 1);
			}

			// no common context
			return top;
		}

		/**
		 * Given a {@link ContextType}, returns the context i context levels
		 * above it, or null if there is none.
		 * 
		 * @param i
		 *            number of steps to ascend
		 */
		private ContextType ascend(ContextType x, int i) {
			// Only ContextType containers count as steps; other containers between two contexts
			// are passed over. With i of 0 the loop would return x itself.
			assert (i > 0);

			EObject container = x;
			while (container != null) {
				if (i == 0) {
					return (ContextType) container;
				}

				container = container.eContainer();
				if (container instanceof ContextType)
					i--;
			}
			return null;
		}

		private int depth(ContextType x) {
			if (x == SafeContext.top) {
				return 0;
			} else {
				int depth = 0;
				EObject container = x;
				while (container != null) {
					// x itself counts, as does every enclosing ContextType; non-context containers
					// add nothing.
					if (container instanceof ContextType) {
						depth++;
					}
					container = container.eContainer();
				}
				return depth;
			}
		}

	}

	/**
	 * Cache of the execution information, or the circular reference
	 * exception, computed for each model element.
	 */
	private final Map<EObject, Object> executionInfoCache = Collections
			.synchronizedMap(new HashMap<EObject, Object>());

	public ExecutionInformationFactory(MonitoringModel monitoringModel) {
		this.monitoringModel = monitoringModel;
	}

	/**
	 * Public interface for getting information about the execution of model
	 * elements. Package private constructor used by {@link ExecutionInformationFactory}
	 * only.
	 */
	public class ExecutionInformation {
		public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";

		public final SafeContext safeContexts;
		/**
		 * Unmodifiable view of the multiplicity map's keys, so it reflects what
		 * calculatePrimeMovers adds later.
		 */
		public final Set<EObject> primeMovers;

		protected boolean hasDefaultInitialization;

		/**
		 * A mapping of primeMovers to their multiplicity.
		 */
		private final Map<EObject, Integer> primeMoversToMultiplicity;

		/**
		 * What dependents take as their causes. A trigger or a leaf element exposes only itself,
		 * while maps, metrics, counters, stopwatches and outbound events pass their own causes
		 * through. Because this holds cached instances in a set, a cause reached along two paths
		 * is counted once.
		 */
		private final Set<ExecutionInformation> immediateCausesForChildren;

		private int implicitType = NOT_IMPLICIT;

		public static final int NOT_IMPLICIT = 0;

		public static final int INBOUNDEVENT_IMPLICIT = 1;

		public static final int METRIC_IMPLICIT = 2;

		/**
		 * Returns <code>true</code> iff one of the causes of this element is
		 * an expression specification, such as a default value.
		 * 
		 * @return <code>true</code> iff one of the causes of this element is
		 *         an expression specification
		 */
		public boolean hasDefaultInitialization() {
			return hasDefaultInitialization;
		}

		/**
		 * Returns an integer who's value corresponds to one of
		 * INBOUNDEVENT_IMPLICIT,NOT_IMPLICIT, or METRIC_IMPLICIT.
		 * INBOUNDEVENT_IMPLICIT is returned if no trigger statement was found for
		 * this map and at least one InboundEvent was identified as being referenced by
		 * the Map.
		 * METRIC_IMPLICIT is returned if no trigger statement was found for this
		 * map and no InboundEvents were identified as being referenced by the Map.
		 * Otherwise NOT_IMPLICIT is returned.
		 * 
		 * @return
		 */
		public int implicitExecutionType() {
			return implicitType;
		}

		/**
		 * Returns the multiplicity of the given prime mover.
		 * 
		 * @param primeMover
		 *            the EObject who's multiplicity we seek
		 * @return the multiplicity, corresponding to the sum of the topmost
		 *         execution referents
		 * @throws IllegalArgumentException
		 *             iff primeMover not found
		 */
		public int multiplicity(EObject primeMover) {
			// Null means the element is not a prime mover of this one. Stored counts are sums of
			// 1s, so never zero.
			Integer multiplicity = primeMoversToMultiplicity.get(primeMover);
			if (multiplicity == null)
				throw new IllegalArgumentException();

			return multiplicity;
		}

		/**
		 * Construct an {@link ExecutionInformation} object from an {@link MapType}.
		 * The multiplicity is either the multiplicity of the referenced Trigger or the
		 * sum of the multiplicity of the elements referenced from the outputValue
		 * 
		 * @param map
		 * @param triggerChain
		 * @throws CircularReferenceException
		 */
		ExecutionInformation(MapType map, Stack<EObject> triggerChain)
				throws CircularReferenceException {
			// If the map doesn't have a trigger statement, then we can't determine which
			// causes are needed to monitor it... Therefore, an implicit trigger will be
			// derived from the map itself. The metadata model allows implicit triggering
			// only for maps contained in metrics.
			boolean implicitTriggersAllowed = false;
			// Walk up to the nearest named ancestor. A map with none is treated as an assertion
			// failure.
			EObject container;
			for (container = map; container != null
					&& !(container instanceof NamedElementType); container = container
					.eContainer())
				;
			if (container == null)
				throw new AssertionError();
			if (container instanceof MetricType) {
				implicitTriggersAllowed = true;
			}

			// trigger chain
			if (triggerChain.contains(map)) {
				throw new CircularReferenceException(triggerChain, map);
			}
			// Pushed before any cause is resolved so that a cause leading back here is detected.
			// The pop at the end is skipped when an exception propagates.
			triggerChain.push(map);
			immediateCausesForChildren = new HashSet<ExecutionInformation>();
			primeMoversToMultiplicity = new HashMap<EObject, Integer>();
			primeMovers = Collections.unmodifiableSet(primeMoversToMultiplicity
					.keySet());
			// contexts
			SafeContext safe = new SafeContext();

			/* If there's a trigger reference that refers to an actual object, use it. */
			ReferenceType triggerReference = map.getTrigger();
			if (triggerReference != null) {
				NamedElementType triggerReferencedObject = triggerReference
						.getRefObject();
				// Any resolved, non-proxy reference counts as an explicit trigger and turns
				// implicit triggering off, but only a TriggerType adds causes.
				if (triggerReferencedObject != null
						&& !triggerReferencedObject.eIsProxy()) {
					if (triggerReferencedObject instanceof TriggerType) {
						standardUpdate(triggerReferencedObject, safe,
								triggerChain);
					}
					/* If we get here then the map has an explicit trigger statement. */
					implicitTriggersAllowed = false;
				}
			}

			if (implicitTriggersAllowed) {
				ValueSpecificationType outputValue = map.getOutputValue();
				ExpressionSpecificationType singleValue = outputValue != null ? outputValue
						.getSingleValue()
						: null;
				AssignmentListSpecificationType assignments = outputValue != null ? outputValue
						.getAssignments()
						: null;

				Collection<MonitorExpression<Reference, ?>> expressions = new ArrayList<MonitorExpression<Reference, ?>>();
				if (singleValue != null) {
					String expression = singleValue.getExpression();
					// Empty expressions and expressions that are not ok contribute no references
					// rather than failing the map.
					if (expression != null && expression.length() > 0) {
						MonitorExpression<Reference, ?> expressionExpression = monitoringModel.xpathExpressionFactory
								.createXPathExpression(expression, MonitorXMLUtils.getContextFor(map));
						if (expressionExpression.isOk()) {
							expressions.add(expressionExpression);
						}
					}
				}
				if (assignments != null) {
					for (AssignmentSpecificationType assignment : assignments
							.getAssignment()) {
						String rightExpression = assignment.getRightValue();
						if (rightExpression != null
								&& rightExpression.length() > 0) {
							MonitorExpression<Reference, ?> rightExpressionExpression = monitoringModel.xpathExpressionFactory
									.createXPathExpression(rightExpression, MonitorXMLUtils.getContextFor(map));
							if (rightExpressionExpression.isOk()) {
								expressions.add(rightExpressionExpression);
							}
						}
					}
				}

				/*
				 * Here we look for inbound events and metrics that are
				 * referenced in the expressions contained in the output values
				 * for this map.
				 */
				Set<InboundEventType> inboundEvents = new HashSet<InboundEventType>();
				Set<BaseMetricType> baseMetrics = new HashSet<BaseMetricType>();
				for (MonitorExpression<Reference, ?> expression : expressions) {
					for (Reference reference : expression.getReferences()) {
						NamedElementType referenceContainer = reference
								.getContainer();
						// Excluding the enclosing metric avoids a cycle, since that metric's
						// information is built from this map.
						if ((referenceContainer instanceof InboundEventType &&
								reference.isValidInAnEvent())) {
							inboundEvents
									.add((InboundEventType) referenceContainer);
						} else if (referenceContainer instanceof BaseMetricType &&
								// references to the map's container metric
								// and to stopwatches are ignored
								!referenceContainer.equals(container) &&
								!(referenceContainer instanceof StopwatchType)
								) {
							baseMetrics.add((BaseMetricType) referenceContainer);
						}
					}
				}

				// Inbound events take precedence, and referenced metrics are used only when no
				// event is referenced. With neither, the map has no causes but is still
				// METRIC_IMPLICIT.
				if (!inboundEvents.isEmpty()) {
					/* No explicit trigger; the map is triggered by the referenced InboundEvents. */
					implicitType = INBOUNDEVENT_IMPLICIT;
					for (InboundEventType inboundEvent : inboundEvents) {
						standardUpdate(inboundEvent, safe, triggerChain);
					}
				} else {
					implicitType = METRIC_IMPLICIT;
					for (BaseMetricType baseMetric : baseMetrics) {
						standardUpdate(baseMetric, safe, triggerChain);
					}
				}
			}

			// safeContexts is assigned only after every cause has been joined into it.
			calculatePrimeMovers(immediateCausesForChildren);
			safeContexts = safe;
			triggerChain.pop();
		}

		/**
		 * Single non-recursive cause for the inbound event
		 * 
		 * @param inboundEvent
		 */
		ExecutionInformation(InboundEventType inboundEvent) {
			this((EObject) inboundEvent);
		}

		/**
		 * Single non-recursive cause for the time based trigger, with a
		 * multiplicity of 1
		 * 
		 * @param timeInterval
		 */
		ExecutionInformation(TimeIntervalsType timeInterval) {
			this((EObject) timeInterval);
		}

		/**
		 * Constructs an {@link ExecutionInformation} object from an {@link ExpressionSpecificationType},
		 * marked as default initialization
		 * 
		 * @param singleValue
		 */
		ExecutionInformation(ExpressionSpecificationType singleValue) {
			this((EObject) singleValue);
			// Set after the delegating call. The flag then spreads to every dependent through the
			// |= in triggerUpdate and standardUpdate.
			this.hasDefaultInitialization = true;
		}

		/**
		 * Private Constructor for an element that is its own single prime
		 * mover with a multiplicity of 1
		 * 
		 * @param primeMover
		 */
		private ExecutionInformation(EObject primeMover) {
			// A leaf is its own only prime mover. The singleton map is immutable, so
			// calculatePrimeMovers must never run on such an instance.
			safeContexts = new SafeContext(MonitorXMLUtils.getContextFor(primeMover));
			primeMoversToMultiplicity = Collections.singletonMap(primeMover, 1);
			primeMovers = primeMoversToMultiplicity.keySet();
			immediateCausesForChildren = Collections.singleton(this);
		}

		/**
		 * @throws CircularReferenceException
		 */
		ExecutionInformation(TriggerType trigger, Stack<EObject> triggerChain)
				throws CircularReferenceException {
			if (triggerChain.contains(trigger)) {
				throw new CircularReferenceException(triggerChain, trigger);
			}

			triggerChain.push(trigger);

			// A trigger's safe context is only its own context, because triggerUpdate does not
			// join the contexts of its causes.
			safeContexts = new SafeContext(MonitorXMLUtils.getContextFor(trigger));
			// Dependents see the trigger as one cause; its own causes only shape its prime-mover
			// counts. For example, a trigger firing on event E and on a trigger that also fires on
			// E gets E with multiplicity 2.
			immediateCausesForChildren = Collections.singleton(this);
			primeMoversToMultiplicity = new HashMap<EObject, Integer>();
			primeMovers = Collections.unmodifiableSet(primeMoversToMultiplicity
					.keySet());

			Set<ExecutionInformation> immediateCauses = new HashSet<ExecutionInformation>();
			// Unresolved or proxy references are skipped without error, so they reduce the cause
			// set instead of failing.
			for (ReferenceType onEventReference : trigger.getOnEvent()) {
				NamedElementType onEventReferencedObject = onEventReference
						.getRefObject();
				if (onEventReferencedObject != null &&
					!onEventReferencedObject.eIsProxy() &&
					onEventReferencedObject instanceof InboundEventType) {
					triggerUpdate(onEventReferencedObject,
							immediateCauses, triggerChain);
				}
			}
			for (TimeIntervalsType timeInterval : trigger.getEvaluationTime()) {
				triggerUpdate(timeInterval, immediateCauses, triggerChain);
			}
			for (ExpressionSpecificationType expression : trigger
					.getEvaluateAtDateTime()) {
				triggerUpdate(expression, immediateCauses,
						triggerChain);
			}
			for (ValueSpecificationType expression : trigger
					.getEvaluateAtTimeEachDay()) {
				if (expression != null && expression.getSingleValue() != null) {
					triggerUpdate(expression.getSingleValue(), 
						immediateCauses,
						triggerChain);
				}
			}
			for (ReferenceType onValueChangeReference : trigger
					.getOnValueChange()) {
				NamedElementType onValueChangeReferencedObject = onValueChangeReference
						.getRefObject();
				if (onValueChangeReferencedObject != null
						&& !onValueChangeReferencedObject.eIsProxy()
						&& onValueChangeReferencedObject instanceof BaseMetricType 
						&& !(onValueChangeReferencedObject 
								instanceof StopwatchType)) {
					triggerUpdate(onValueChangeReferencedObject,
							immediateCauses, triggerChain);
				}
			}
			for (ReferenceType onTriggerReference : trigger.getOnTrigger()) {
				NamedElementType onTriggerReferencedObject = onTriggerReference
						.getRefObject();
				if (onTriggerReferencedObject != null
						&& !onTriggerReferencedObject.eIsProxy()
						&& onTriggerReferencedObject instanceof TriggerType) {
					triggerUpdate(onTriggerReferencedObject,
							immediateCauses, triggerChain);
				}
			}

			calculatePrimeMovers(immediateCauses);
			triggerChain.pop();
		}

		ExecutionInformation(OutboundEventType outboundEvent,
				Stack<EObject> triggerChain) throws CircularReferenceException {
			if (triggerChain.contains(outboundEvent)) {
				throw new CircularReferenceException(triggerChain, outboundEvent);
			}
			triggerChain.push(outboundEvent);

			immediateCausesForChildren = new HashSet<ExecutionInformation>();
			primeMoversToMultiplicity = new HashMap<EObject, Integer>();
			primeMovers = Collections.unmodifiableSet(primeMoversToMultiplicity
					.keySet());

			SafeContext safe = new SafeContext();

			for (MapType map : outboundEvent.getMap()) {
				standardUpdate(map, safe, triggerChain);
			}

			calculatePrimeMovers(immediateCausesForChildren);
			safeContexts = safe;
			triggerChain.pop();
		}

		ExecutionInformation(MetricType metric, Stack<EObject> triggerChain)
				throws CircularReferenceException {
			if (triggerChain.contains(metric)) {
				throw new CircularReferenceException(triggerChain, metric);
			}
			triggerChain.push(metric);

			immediateCausesForChildren = new HashSet<ExecutionInformation>();
			primeMoversToMultiplicity = new HashMap<EObject, Integer>();
			primeMovers = Collections.unmodifiableSet(primeMoversToMultiplicity
					.keySet());

			SafeContext safe = new SafeContext();

			for (MapType map : metric.getMap()) {
				standardUpdate(map, safe, triggerChain);
			}
			// A default value is a cause of its own and marks the metric as default-initialized.
			ValueSpecificationType defaultValue = metric.getDefaultValue();
			if (defaultValue != null) {
				ExpressionSpecificationType defaultExpression = defaultValue
						.getSingleValue();
				if (defaultExpression != null)
					standardUpdate(defaultExpression, safe, triggerChain);
			}

			calculatePrimeMovers(immediateCausesForChildren);
			safeContexts = safe;
			triggerChain.pop();
		}

		ExecutionInformation(CounterType counter, Stack<EObject> triggerChain)
				throws CircularReferenceException {
			if (triggerChain.contains(counter)) {
				throw new CircularReferenceException(triggerChain, counter);
			}
			triggerChain.push(counter);

			immediateCausesForChildren = new HashSet<ExecutionInformation>();
			primeMoversToMultiplicity = new HashMap<EObject, Integer>();
			primeMovers = Collections.unmodifiableSet(primeMoversToMultiplicity
					.keySet());

			SafeContext safe = new SafeContext();

			// The three reference lists are treated alike; only triggers and inbound events count
			// as causes.
			for (int i = 0; i < 3; i++) {
				Collection<ReferenceType> references;
				switch (i) {
				case 0:
					references = counter.getDecrementedWhen();
					break;
				case 1:
					references = counter.getIncrementedWhen();
					break;
				case 2:
					references = counter.getSetToZeroWhen();
					break;
				default:
					throw new AssertionError();
				}
				for (ReferenceType reference : references) {
					NamedElementType referencedObject = reference.getRefObject();

					if (referencedObject != null
							&& !referencedObject.eIsProxy()
							&& (referencedObject instanceof TriggerType || referencedObject instanceof InboundEventType)) {
						standardUpdate(referencedObject, safe, triggerChain);
					}
				}
			}
			calculatePrimeMovers(immediateCausesForChildren);
			safeContexts = safe;
			triggerChain.pop();
		}

		ExecutionInformation(StopwatchType stopwatch, Stack<EObject> triggerChain)	throws CircularReferenceException {
			if (triggerChain.contains(stopwatch)) {
				throw new CircularReferenceException(triggerChain, stopwatch);
			}
			triggerChain.push(stopwatch);

			immediateCausesForChildren = new HashSet<ExecutionInformation>();
			primeMoversToMultiplicity = new HashMap<EObject, Integer>();
			primeMovers = Collections.unmodifiableSet(primeMoversToMultiplicity
					.keySet());

			SafeContext safe = new SafeContext();

			// Same rule as for counters: only triggers and inbound events count as causes.
			for (int i = 0; i < 3; i++) {
				Collection<ReferenceType> references;
				switch (i) {
				case 0:
					references = stopwatch.getStartedWhen();
					break;
				case 1:
					references = stopwatch.getStoppedWhen();
					break;
				case 2:
					references = stopwatch.getResetWhen();
					break;
				default:
					throw new AssertionError();
				}
				for (ReferenceType reference : references) {
					NamedElementType referencedObject = reference.getRefObject();
					
					if (referencedObject != null && !referencedObject.eIsProxy()
							&& (referencedObject instanceof TriggerType || referencedObject 
									instanceof InboundEventType)) {	
						standardUpdate(referencedObject, safe, triggerChain);
					}
				}
			}
			calculatePrimeMovers(immediateCausesForChildren);
			safeContexts = safe;
			triggerChain.pop();
		}

		/**
		 * Update rules for trigger-type statement-based updates only
		 * 
		 * @param object
		 * @param immediateCauses
		 * @param triggerChain
		 * @throws CircularReferenceException
		 */
		private void triggerUpdate(
				EObject object,
				Set<ExecutionInformation> immediateCauses,
				Stack<EObject> triggerChain)
				throws CircularReferenceException {
			// Unlike standardUpdate, this leaves the safe context untouched.
			ExecutionInformation info = createExecutionInformation(object,
					triggerChain);
			immediateCauses.addAll(info.immediateCausesForChildren);
			this.hasDefaultInitialization |= info.hasDefaultInitialization;
		}

		/**
		 * General update rules.
		 * 
		 * @param object
		 * @param safe
		 * @param triggerChain
		 */
		private void standardUpdate(EObject object, SafeContext safe,
				Stack<EObject> triggerChain) throws CircularReferenceException {
			ExecutionInformation info = createExecutionInformation(object,
					triggerChain);
			// Takes the cause's exposed causes rather than the cause itself, which is the same
			// thing only for triggers and leaves.
			immediateCausesForChildren.addAll(info.immediateCausesForChildren);
			this.hasDefaultInitialization |= info.hasDefaultInitialization;

			// join the safe context with that of the cause
			safe.addConstraint(info);
		}

		/**
		 * Adds each cause's counts into this instance's own map. For example, causes {E:1} and
		 * {E:1, F:1} give E:2, F:1.
		 */
		private void calculatePrimeMovers(
				Set<ExecutionInformation> immediateCauses) {
			for (ExecutionInformation immediateCause : immediateCauses) {
				for (Map.Entry<EObject, Integer> entry : immediateCause.primeMoversToMultiplicity
						.entrySet()) {
					Integer currentMultiplicity;
					if (primeMoversToMultiplicity.containsKey(entry.getKey())) {
						currentMultiplicity = primeMoversToMultiplicity
								.get(entry.getKey());
					} else {
						currentMultiplicity = 0;
					}
					primeMoversToMultiplicity.put(entry.getKey(),
							currentMultiplicity + entry.getValue());
				}
			}
		}
	}

	/**
	 * Drops cached results and cached circular-reference failures, so later calls compute again
	 * from the current model.
	 */
	public void clear() {
		executionInfoCache.clear();
	}

	public static class CircularReferenceException extends Exception {
		public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";

		private static final long serialVersionUID = 5078990055001690551L;

		public final List<EObject> triggerChain;

		CircularReferenceException(List<EObject> triggerChain,
				EObject alreadyExistsInChain) {
			// The reported chain starts at the repeated element: chain [A, B, C] with C referring
			// back to B gives [B, C]. It is a view of the stack, so the stack must not change
			// after the throw. The constructors pop only on normal return.
			this.triggerChain = triggerChain.subList(triggerChain
					.lastIndexOf(alreadyExistsInChain), triggerChain.size());
		}
	}

	public ExecutionInformation createExecutionInformation(EObject object)
			throws CircularReferenceException {
		// Each top-level call starts an empty chain, so entries left unpopped after a failure are
		// never reused.
		return createExecutionInformation(object, new Stack<EObject>());
	}

	/**
	 * Creates or returns a cached ExecutionInformation object for a given
	 * model object.
	 * 
	 * @param object
	 * @param triggerChain
	 *            a Stack of the objects whose execution information is being
	 *            computed. This is useful for detecting and fully reporting on
	 *            circular references.
	 * @return
	 * @throws CircularReferenceException
	 */
	protected ExecutionInformation createExecutionInformation(EObject object, Stack<EObject> triggerChain)
			throws CircularReferenceException {
		// The cache holds either the result or the exception for an object, so a circular element
		// keeps failing with the same chain until clear(). Every element the exception passes back
		// through caches it too.
		Object cachedResult = executionInfoCache.get(object);
		if (cachedResult instanceof ExecutionInformation) {
			return (ExecutionInformation) cachedResult;
		} else if (cachedResult instanceof CircularReferenceException) {
			throw (CircularReferenceException) cachedResult;
		}

		// Locks on the shared cache, so only one computation runs at a time.
		// Nested calls for the causes re-enter the same lock.
		synchronized (executionInfoCache) {
			/*
			 * Another thread may have computed and cached the result for this
			 * object while this thread was waiting for the lock, so check the
			 * cache again.
			 */
			Object blockedCachedResult = executionInfoCache.get(object);
			if (blockedCachedResult instanceof ExecutionInformation) {
				return (ExecutionInformation) blockedCachedResult;
			} else if (blockedCachedResult instanceof CircularReferenceException) {
				throw (CircularReferenceException) blockedCachedResult;
			}

			try {
				ExecutionInformation newExecutionInformation = create(object, triggerChain);
				executionInfoCache.put(object, newExecutionInformation);
				return newExecutionInformation;
			} catch (CircularReferenceException cre) {
				executionInfoCache.put(object, cre);
				throw cre;
			}
		}
	}

	protected ExecutionInformation create(EObject object, Stack<EObject> triggerChain)
			throws CircularReferenceException {
		// The first matching type wins; any other element type is rejected with
		// IllegalArgumentException.
		if (object instanceof MapType) {
			return new ExecutionInformation((MapType) object, triggerChain);
		} else if (object instanceof TriggerType) {
			return new ExecutionInformation((TriggerType) object, triggerChain);
		} else if (object instanceof MetricType) {
			return new ExecutionInformation((MetricType) object, triggerChain);
		} else if (object instanceof CounterType) {
			return new ExecutionInformation((CounterType) object, triggerChain);
		} else if (object instanceof StopwatchType) {
			return new ExecutionInformation((StopwatchType) object, triggerChain);
		} else if (object instanceof OutboundEventType) {
			return new ExecutionInformation((OutboundEventType) object,	triggerChain);
		} else if (object instanceof InboundEventType) {
			return new ExecutionInformation((InboundEventType) object);
		} else if (object instanceof ExpressionSpecificationType) {
			return new ExecutionInformation(
					(ExpressionSpecificationType) object);
		} else if (object instanceof TimeIntervalsType) {
			return new ExecutionInformation(
					(TimeIntervalsType) object);
		} else {
			throw new IllegalArgumentException();
		}
	}
}
