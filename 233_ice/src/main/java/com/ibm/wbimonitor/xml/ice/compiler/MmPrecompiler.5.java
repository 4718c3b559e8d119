package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.eclipse.emf.ecore.EObject;

/**
 * Collects aggregate information from a Monitor Model, such as the counters affected by,
 * the maps to run for, the outbound events emitted for and the triggers to evaluate for
 * a given model element.
 * <p>
 * The maps to run and the triggers to evaluate are cached per model element; the methods
 * return copies of the cached lists.
 */
public class MmPrecompiler {

	/**
	 * A given counter definition is incremented due to a given inbound event.
	 */
	private static final Effect<InboundEventType, CounterType> IE_INCREMENT_CT;

	/**
	 * A given counter definition is decremented due to a given inbound event.
	 */
	private static final Effect<InboundEventType, CounterType> IE_DECREMENT_CT;

	/**
	 * A given counter definition is reset to zero due to a given inbound event.
	 */
	private static final Effect<InboundEventType, CounterType> IE_SET_TO_ZERO_CT;

	/**
	 * A given trigger is evaluated due to a given inbound event.
	 */
	private static final Effect<InboundEventType, TriggerType> IE_EVALUATE_TG;

	/**
	 * A given map is executed due to a given inbound event.
	 */
	private static final Effect<InboundEventType, MapType> IE_EXECUTE_MP;

	/**
	 * A given trigger is evaluated because of the change in value of a given counter definition.
	 */
	private static final Effect<CounterType, TriggerType> CT_EVALUATE_TG;

	/**
	 * A given map is executed because of the change in value of a given counter definition.
	 */
	private static final Effect<CounterType, MapType> CT_EXECUTE_MP;

	/**
	 * A given trigger is evaluated because of the change in value of a given metric definition.
	 */
	private static final Effect<MetricType, TriggerType> MT_EVALUATE_TG;

	/**
	 * A given map is executed because of the change in value of a given metric definition.
	 */
	private static final Effect<MetricType, MapType> MT_EXECUTE_MP;

	/**
	 * A given counter definition is incremented due to the evaluation of a given trigger.
	 */
	private static final Effect<TriggerType, CounterType> TG_INCREMENT_CT;

	/**
	 * A given counter definition is decremented due to the evaluation of a given trigger.
	 */
	private static final Effect<TriggerType, CounterType> TG_DECREMENT_CT;

	/**
	 * A given counter definition is reset to zero due to the evaluation of a given trigger.
	 */
	private static final Effect<TriggerType, CounterType> TG_SET_TO_ZERO_CT;

	/**
	 * A given trigger is evaluated due to another trigger being evaluated.
	 */
	private static final Effect<TriggerType, TriggerType> TG_EVALUATE_TG;

	/**
	 * A given map is executed due to the evaluation of a given trigger.
	 */
	private static final Effect<TriggerType, MapType> TG_EXECUTE_MP;

	/**
	 * The outbound events a map emits when it is executed.
	 */
	private static final Effect<MapType, OutboundEventType> MP_EMIT_OE;

	/**
	 * The metrics a map updates when it is executed.
	 */
	private static final Effect<MapType, MetricType> MP_UPDATE_MT;

	/**
	 * Cache of the maps to run per model element.
	 */
	private final Map<NamedElementType, List<MapType>> mapsToRun = new HashMap<NamedElementType, List<MapType>>();

	/**
	 * Cache of the triggers to evaluate per model element.
	 */
	private final Map<NamedElementType, List<TriggerType>> triggersToEvaluate = new HashMap<NamedElementType, List<TriggerType>>();

	/**
	 * Wrappers of the outbound event definitions of the model.
	 */
	private final List<Wrapper<OutboundEventType>> wrappedOeDefs = new ArrayList<Wrapper<OutboundEventType>>();

	/**
	 * Wrappers of the trigger definitions of the model.
	 */
	private final List<Wrapper<TriggerType>> wrappedTgDefs = new ArrayList<Wrapper<TriggerType>>();

	/**
	 * Wrappers of the map definitions of the model.
	 */
	private final List<Wrapper<MapType>> wrappedMpDefs = new ArrayList<Wrapper<MapType>>();

	/**
	 * Returns, for each counter definition that the given inbound event or trigger increments,
	 * decrements or sets to zero, three lists of the counter's references to that model element:
	 * at index 0 its incrementedWhen references, at index 1 its decrementedWhen references and
	 * at index 2 its setToZeroWhen references.
	 *
	 * @param modelElement	An inbound event or trigger definition.
	 * @return	The counter definitions affected by the model element, mapped to their references to it.
	 * @throws MmPrecompilerRuntimeException	Thrown if the model element is neither an inbound event nor a trigger,
	 * 											if a counter reference has an unexpected type or if an affected counter
	 * 											has no matching reference to the model element.
	 */
	public Map<CounterType, List<List<ReferenceType>>> getCounterEffects(final NamedElementType modelElement) {

		// Each counter maps to three lists, at indexes 0, 1 and 2, for increment, decrement and
		// set-to-zero respectively. The later passes rely on the lists at all three indexes
		// already existing.
		final Map<CounterType, List<List<ReferenceType>>> counterEffects = new HashMap<CounterType, List<List<ReferenceType>>>();

		final List<Wrapper<?>> wrappedIncrementedCounters;

		if (modelElement instanceof InboundEventType) {

			wrappedIncrementedCounters = (List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(MmPrecompiler.IE_INCREMENT_CT);

		} else if (modelElement instanceof TriggerType) {

			wrappedIncrementedCounters = (List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(MmPrecompiler.TG_INCREMENT_CT);

		} else {

			throw new MmPrecompilerRuntimeException("Argument " + MmPrecompiler.printModelElement(modelElement)
					+ " passed to MmPrecompiler.getCounterEffects() method has"
					+ " invalid type; " + InboundEventType.class + " or " + TriggerType.class +
					" expected");

		}

		// A null list means the element increments no counter, and the result may then hold no
		// counters at all.
		if (wrappedIncrementedCounters != null) {

			for (final Wrapper<?> wrappedCounter : wrappedIncrementedCounters) {

				final CounterType counter = (CounterType) wrappedCounter.getWrappedModelElement();

				// The triple is created the first time a counter appears in any of the three
				// passes. A counter that is only decremented or reset therefore still has an empty
				// list at index 0.
				if (counterEffects.get(counter) == null) {

					final List<List<ReferenceType>> references = new ArrayList<List<ReferenceType>>();
					references.add(new ArrayList<ReferenceType>());
					references.add(new ArrayList<ReferenceType>());
					references.add(new ArrayList<ReferenceType>());
					counterEffects.put(counter, references);

				}

				final List<ReferenceType> incrementReferences = counterEffects.get(counter).get(0);

				// A non-empty list means this counter already appeared earlier in the same
				// successor list. Skipping it keeps the references from being added twice.
				if (!incrementReferences.isEmpty()) {

					continue;

				}

				boolean found = false;

				for (final Object reference : counter.getIncrementedWhen()) {

					if (!(reference instanceof ReferenceType)) {

						throw new MmPrecompilerRuntimeException("Unexpected type " + reference.getClass()
								+ " returned by invocation of getIncrementedWhen() on counter definition "
								+ MmPrecompiler.printModelElement(counter));

					}

					final ReferenceType counterReference = (ReferenceType) reference;

					// A reference matches only if it points to this very model element instance,
					// because the comparison uses identity.
					if (counterReference.getRefObject() == modelElement) {

						incrementReferences.add(counterReference);
						found = true;

					}

				}

				// Every counter listed as incremented by the element must hold at least one
				// incrementedWhen reference back to it. Otherwise the wrappers and the model
				// disagree.
				if (!found) {

					throw new MmPrecompilerRuntimeException("Expected at least one incrementedWhen reference to "
							+ MmPrecompiler.printModelElement(modelElement) + " but found none for counter definition "
							+ MmPrecompiler.printModelElement(counter));

				}

			}

		}

		final List<Wrapper<?>> wrappedDecrementedCounters;

		if (modelElement instanceof InboundEventType) {

			wrappedDecrementedCounters = (List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(MmPrecompiler.IE_DECREMENT_CT);

		} else if (modelElement instanceof TriggerType) {

			wrappedDecrementedCounters = (List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(MmPrecompiler.TG_DECREMENT_CT);

		} else {

			throw new MmPrecompilerRuntimeException("Model element " + MmPrecompiler.printModelElement(modelElement)
					+ " is not permissible for counter control");

		}

		if (wrappedDecrementedCounters != null) {

			for (final Wrapper<?> wrappedCounter : wrappedDecrementedCounters) {

				final CounterType counter = (CounterType) wrappedCounter.getWrappedModelElement();

				if (counterEffects.get(counter) == null) {

					final List<List<ReferenceType>> references = new ArrayList<List<ReferenceType>>();
					references.add(new ArrayList<ReferenceType>());
					references.add(new ArrayList<ReferenceType>());
					references.add(new ArrayList<ReferenceType>());
					counterEffects.put(counter, references);

				}

				final List<ReferenceType> decrementReferences = counterEffects.get(counter).get(1);

				// A non-empty list means this counter already appeared earlier in the decrement
				// successors, so its references are not added twice.
				if (!decrementReferences.isEmpty()) {

					continue;

				}

				boolean found = false;

				for (final Object reference : counter.getDecrementedWhen()) {

					if (!(reference instanceof ReferenceType)) {

						throw new MmPrecompilerRuntimeException("Unexpected type " + reference.getClass()
								+ " returned by invocation of getDecrementedWhen() on counter definition "
								+ MmPrecompiler.printModelElement(counter));

					}

					final ReferenceType counterReference = (ReferenceType) reference;

					if (counterReference.getRefObject() == modelElement) {

						decrementReferences.add(counterReference);
						found = true;

					}

				}

				if (!found) {

					throw new MmPrecompilerRuntimeException("Expected at least one decrementedWhen reference to "
							+ MmPrecompiler.printModelElement(modelElement) + " but found none for counter definition "
							+ MmPrecompiler.printModelElement(counter));

				}

			}

		}

		final List<Wrapper<?>> wrappedSetToZeroCounters;

		if (modelElement instanceof InboundEventType) {

			wrappedSetToZeroCounters = (List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(MmPrecompiler.IE_SET_TO_ZERO_CT);

		} else if (modelElement instanceof TriggerType) {

			wrappedSetToZeroCounters = (List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(MmPrecompiler.TG_SET_TO_ZERO_CT);

		} else {

			throw new MmPrecompilerRuntimeException("Model element " + MmPrecompiler.printModelElement(modelElement)
					+ " is not permissible for counter control.");

		}

		if (wrappedSetToZeroCounters != null) {

			for (final Wrapper<?> wrappedCounter : wrappedSetToZeroCounters) {

				final CounterType counter = (CounterType) wrappedCounter.getWrappedModelElement();

				if (counterEffects.get(counter) == null) {

					final List<List<ReferenceType>> references = new ArrayList<List<ReferenceType>>();
					references.add(new ArrayList<ReferenceType>());
					references.add(new ArrayList<ReferenceType>());
					references.add(new ArrayList<ReferenceType>());
					counterEffects.put(counter, references);

				}

				final List<ReferenceType> setToZeroReferences = counterEffects.get(counter).get(2);

				// A non-empty list means this counter already appeared earlier in the set-to-zero
				// successors, so its references are not added twice.
				if (!setToZeroReferences.isEmpty()) {

					continue;

				}

				boolean found = false;

				for (final Object reference : counter.getSetToZeroWhen()) {

					if (!(reference instanceof ReferenceType)) {

						throw new MmPrecompilerRuntimeException("Unexpected type " + reference.getClass()
								+ " returned by invocation of getSetToZeroWhen() on counter definition "
								+ MmPrecompiler.printModelElement(counter));

					}

					final ReferenceType counterReference = (ReferenceType) reference;

					if (counterReference.getRefObject() == modelElement) {

						setToZeroReferences.add(counterReference);
						found = true;

					}

				}

				if (!found) {

					throw new MmPrecompilerRuntimeException("Expected at least one setToZeroWhen reference to "
							+ MmPrecompiler.printModelElement(modelElement) + " but found none for counter definition "
							+ MmPrecompiler.printModelElement(counter));

				}

			}

		}

		return counterEffects;

	}

	/**
	 * Provides the map definitions that could be executed because of the evaluation or execution
	 * of a given inbound event, trigger or metric in the context of the Monitor Model represented
	 * by this instance: maps executed directly, maps executed because of counters that the element
	 * changes, and transitively maps executed because of metrics that those maps update.
	 * <p>
	 * The maps are listed in the order in which their definitions are wrapped in this instance.
	 * The result is cached; a copy is returned.
	 *
	 * @param modelElement	The model element for which to determine the set of maps which may be executed
	 * 						in response to it.
	 * @return	The map definitions that could be executed because of the evaluation or execution
	 * 			of the given model element.
	 * @throws MmPrecompilerRuntimeException	Thrown if the model element is neither an inbound event,
	 * 											a trigger nor a metric.
	 */
	public List<MapType> getMapsToRun(final NamedElementType modelElement) {

		// Callers receive a copy, so changing the returned list never alters the cached one.
		if (this.mapsToRun.get(modelElement) != null) {

			final List<MapType> result = new ArrayList<MapType>();
			result.addAll(this.mapsToRun.get(modelElement));

			return result;

		} else {

			// Only the effects matching the element's type are set. A metric sets only the
			// map-execution effect, and any other type leaves all four effects null.
			Effect<?, ?> elementToIncrement = null;
			Effect<?, ?> elementToDecrement = null;
			Effect<?, ?> elementToSetToZero = null;
			Effect<?, ?> elementToExecuteMap = null;

			if (modelElement instanceof InboundEventType) {

				elementToIncrement = null == elementToIncrement ? MmPrecompiler.IE_INCREMENT_CT : elementToIncrement;
				elementToDecrement = null == elementToDecrement ? MmPrecompiler.IE_DECREMENT_CT : elementToDecrement;
				elementToSetToZero = null == elementToSetToZero ? MmPrecompiler.IE_SET_TO_ZERO_CT : elementToSetToZero;
				elementToExecuteMap = null == elementToExecuteMap ? MmPrecompiler.IE_EXECUTE_MP : elementToExecuteMap;

			}

			if (modelElement instanceof TriggerType) {

				elementToIncrement = null == elementToIncrement ? MmPrecompiler.TG_INCREMENT_CT : elementToIncrement;
				elementToDecrement = null == elementToDecrement ? MmPrecompiler.TG_DECREMENT_CT : elementToDecrement;
				elementToSetToZero = null == elementToSetToZero ? MmPrecompiler.TG_SET_TO_ZERO_CT : elementToSetToZero;
				elementToExecuteMap = null == elementToExecuteMap ? MmPrecompiler.TG_EXECUTE_MP : elementToExecuteMap;

			}

			if (modelElement instanceof MetricType) {

				elementToExecuteMap = null == elementToExecuteMap ? MmPrecompiler.MT_EXECUTE_MP : elementToExecuteMap;

			}

			// A null map-execution effect means the element is neither an inbound event, a trigger
			// nor a metric.
			if (elementToExecuteMap == null) {

				throw new MmPrecompilerRuntimeException("Argument " + MmPrecompiler.printModelElement(modelElement)
						+ " passed to MmPrecompiler.getMapsToRun() method has"
						+ " invalid type; " + InboundEventType.class + " or " + TriggerType.class +
						" expected");

			} else {

				// This local set hides the cache field of the same name until the result is
				// stored.
				final Set<MapType> mapsToRun = new HashSet<MapType>();

				// Metrics change no counters, so the counter-driven maps are gathered only for
				// inbound events and triggers.
				if ( modelElement instanceof InboundEventType ||
				 	 modelElement instanceof TriggerType) {

					final List<Wrapper<?>> wrappedIncrementedCounters =
						(List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(elementToIncrement);

					if (wrappedIncrementedCounters != null) {

						for (final Wrapper<?> wrappedIncrementedCounter : wrappedIncrementedCounters) {

							@SuppressWarnings("unchecked")
							final List<Wrapper<MapType>> wrappedExecutedMaps =
									(List) wrappedIncrementedCounter.getControlFlowSuccessors().get(MmPrecompiler.CT_EXECUTE_MP);

							if (wrappedExecutedMaps != null) {

								for(final Wrapper<MapType> wrappedExecutedMap : wrappedExecutedMaps) {

									mapsToRun.add(wrappedExecutedMap.getWrappedModelElement());

								}

							}

						}

					}

					final List<Wrapper<?>> wrappedDecrementedCounters =
							(List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(elementToDecrement);

						if (wrappedDecrementedCounters != null) {

							for (final Wrapper<?> wrappedDecrementedCounter : wrappedDecrementedCounters) {

								@SuppressWarnings("unchecked")
								final List<Wrapper<MapType>> wrappedExecutedMaps =
										(List) wrappedDecrementedCounter.getControlFlowSuccessors().get(MmPrecompiler.CT_EXECUTE_MP);

								if (wrappedExecutedMaps != null) {

									for(final Wrapper<MapType> wrappedExecutedMap : wrappedExecutedMaps) {

										mapsToRun.add(wrappedExecutedMap.getWrappedModelElement());

									}

								}

							}

						}

						final List<Wrapper<?>> wrappedSetToZeroCounters =
								(List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(elementToSetToZero);

							if (wrappedSetToZeroCounters != null) {

								for (final Wrapper<?> wrappedSetToZeroCounter : wrappedSetToZeroCounters) {

									@SuppressWarnings("unchecked")
									final List<Wrapper<MapType>> wrappedExecutedMaps =
											(List) wrappedSetToZeroCounter.getControlFlowSuccessors().get(MmPrecompiler.CT_EXECUTE_MP);

									if (wrappedExecutedMaps != null) {

										for(final Wrapper<MapType> wrappedExecutedMap : wrappedExecutedMaps) {

											mapsToRun.add(wrappedExecutedMap.getWrappedModelElement());

										}

									}

								}

							}

				}

				// The maps that the element executes directly are added last. All additions go
				// into the same set, so a map reached several ways appears once.
				final List<Wrapper<?>> wrappedExecutedMaps = (List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(elementToExecuteMap);

				if (wrappedExecutedMaps != null) {

					for (final Wrapper<?> wrappedExecutedMap : wrappedExecutedMaps) {

						mapsToRun.add((MapType) wrappedExecutedMap.getWrappedModelElement());

					}

				}

				// The loop closes the set over metric updates: each round looks only at the maps
				// found in the previous round, follows the first metric each of them updates, and
				// adds the maps that metric executes. For example, if map A updates a metric that
				// executes B, and B updates a metric that executes C, round 1 adds B (size 1 to
				// 2), round 2 adds C (2 to 3), and round 3 adds nothing new, so the loop stops.
				Set<MapType> newMaps = mapsToRun;

				// Close transitively on metric updates

				boolean changed = true;

				while (changed) {

					// The size is taken before this round's additions so that growth, not the
					// number of maps found, decides whether another round runs.
					final int oldSize = mapsToRun.size();

					final Set<MapType> additionalMaps = new HashSet<MapType>();

					for (final MapType newMap : newMaps) {

						final List<Wrapper<?>> wrappedModifiedMetrics =
								(List) this.getWrapperForModelElement(newMap).getControlFlowSuccessors().get(MmPrecompiler.MP_UPDATE_MT);

						if (wrappedModifiedMetrics != null && wrappedModifiedMetrics.size() != 0) {

							// Only the first modified metric is inspected.

							final MetricType wrappedModifiedMetric = (MetricType) wrappedModifiedMetrics.get(0).getWrappedModelElement();

							@SuppressWarnings("unchecked")
							final List<Wrapper<MapType>> wrappedMapsToRun =
									(List) this.getWrapperForModelElement(wrappedModifiedMetric).getControlFlowSuccessors().get(MmPrecompiler.MT_EXECUTE_MP);

							if (wrappedMapsToRun != null) {

								for (final Wrapper<MapType> wrappedMapToRun : wrappedMapsToRun) {

									additionalMaps.add(wrappedMapToRun.getWrappedModelElement());

								}

							}

						}

					}

					mapsToRun.addAll(additionalMaps);
					// The set only grows and holds at most one entry per map, so the loop ends. A
					// round that finds only maps already present leaves the size unchanged and
					// ends the closure.
					changed = mapsToRun.size() > oldSize;
					newMaps = additionalMaps;

				}

				// Lastly get the wrappers which correspond to the in-model map definitions and return the model elements wrapped by those wrappers

				final List<MapType> result = new ArrayList<MapType>();

				// The result follows the order of the wrapped map definitions rather than the hash
				// set's order. A map missing from the wrapped definitions is left out.
				for (final Wrapper<MapType> wrappedMp : this.wrappedMpDefs) {

					if (mapsToRun.contains(wrappedMp.getWrappedModelElement())) {

						result.add(wrappedMp.getWrappedModelElement());

					}

				}

				// The stored list is the cached value, and the caller gets a separate copy.
				this.mapsToRun.put(modelElement, result);
				final List<MapType> resultToReturn = new ArrayList<MapType>();
				resultToReturn.addAll(result);

				return resultToReturn;

			}

		}

	}

	/**
	 * Provides a list of the Outbound Events that could be emitted because of
	 * the evaluation or execution of the given model element in the context of
	 * the Monitor Model represented by this instance, i.e. the first outbound
	 * event emitted by each of the maps returned by {@link #getMapsToRun(NamedElementType)}.
	 * <p>
	 * The Outbound Events are listed in the order in which their definitions are
	 * wrapped in this {@link MmPrecompiler} instance.
	 *
	 * @param modelElement	The model element for which to determine the set of Outbound Events which may be emitted
	 * 						in response to it.
	 * @return	The set of Outbound Events that could be emitted because of the evaluation or execution
	 * 			of the given model element.
	 */
	public List<OutboundEventType> getOutboundEventsToEmit(final NamedElementType modelElement) {

		// A set is used so that an outbound event emitted by several maps is listed once.
		final Set<OutboundEventType> set = new HashSet<OutboundEventType>();

		// This call also fills the map cache for the element, and it throws for types other than
		// inbound event, trigger or metric.
		final List<MapType> mapsToRun = this.getMapsToRun(modelElement);

		for (final MapType mapToRun : mapsToRun) {

			@SuppressWarnings("unchecked")
			final List<Wrapper<OutboundEventType>> wrappedOutboundEvents =
					(List) this.getWrapperForModelElement(mapToRun).getControlFlowSuccessors().get(MmPrecompiler.MP_EMIT_OE);

			// Only the first outbound event of each map is taken, and a map without outbound
			// events contributes nothing.
			if (wrappedOutboundEvents != null && wrappedOutboundEvents.size() > 0) {

				final Wrapper<OutboundEventType> wrappedOutboundEvent = wrappedOutboundEvents.get(0);
				set.add(wrappedOutboundEvent.getWrappedModelElement());

			}

		}

		final List<OutboundEventType> result = new ArrayList<OutboundEventType>();

		// The result follows the order of the wrapped outbound event definitions, so an event
		// missing from them is left out.
		for (final Wrapper<OutboundEventType> wrappedOe : this.wrappedOeDefs) {

			if (set.contains(wrappedOe.getWrappedModelElement())) {

				result.add(wrappedOe.getWrappedModelElement());

			}

		}

		return result;

	}

	/**
	 * Returns the monitoring context that is terminated in response to the
	 * evaluation or execution of the given inbound event or trigger, i.e. the
	 * container of the model element if the model element terminates its context.
	 *
	 * @param modelElement	The model element which may be associated with a terminating monitoring
	 *						context.
	 * @return	The monitoring context containing the model element if the model element terminates
	 * 			its context, or null otherwise.
	 * @throws MmPrecompilerRuntimeException	Thrown if the model element is neither an inbound event nor a trigger,
	 * 											or if a terminating model element is not contained in a monitoring context.
	 */
	public MonitoringContextType getMonitoringContextIfTerminating(final NamedElementType modelElement) {

		boolean isTerminating = false;

		if (modelElement instanceof InboundEventType) {

			isTerminating = ((InboundEventType) modelElement).isTerminateContext();

		} else if (modelElement instanceof TriggerType) {

			isTerminating = ((TriggerType) modelElement).isTerminateContext();

		} else {

			throw new MmPrecompilerRuntimeException("Argument " + MmPrecompiler.printModelElement(modelElement)
					+ " passed to MmPrecompiler.getMonitoringContextIfTerminating() method has"
					+ " invalid type; " + InboundEventType.class + " or " + TriggerType.class +
					" expected");

		}

		// A terminating element must sit directly inside a monitoring context, otherwise the model
		// is rejected.
		if (isTerminating) {

			final EObject modelElementContainer = modelElement.eContainer();

			if (modelElementContainer instanceof MonitoringContextType) {

				return (MonitoringContextType) modelElementContainer;

			} else {

				throw new MmPrecompilerRuntimeException("The container of " + MmPrecompiler.printModelElement(modelElement)
						+ " is not a monitoring context definition, but of type " + modelElementContainer.getClass());

			}

		} else {

			return null;

		}

	}

	/**
	 * Provides the trigger definitions that need to be evaluated because of the evaluation
	 * or execution of the given inbound event or trigger: triggers evaluated directly,
	 * triggers evaluated because of the first metric updated by each of the maps to run,
	 * and triggers evaluated because of counters that the element changes.
	 * <p>
	 * The triggers are listed in the order in which their definitions are wrapped in this
	 * instance. The result is cached; a copy is returned.
	 *
	 * @param modelElement	The model element for which to determine the set of triggers which may be evaluated
	 * 						in response to it.
	 * @return	The set of triggers for which evaluation may be necessary because of the evaluation or execution
	 * 			of the given model element.
	 * @throws MmPrecompilerRuntimeException	Thrown if the model element is neither an inbound event nor a trigger.
	 */
	public List<TriggerType> getTriggersToEvaluate(final NamedElementType modelElement) {

		// The triggers are computed only on the first request for an element, and every request
		// returns a copy of the cached list.
		if (this.triggersToEvaluate.get(modelElement) == null) {

			Effect<?, ?> elementToIncrement = null;
			Effect<?, ?> elementToDecrement = null;
			Effect<?, ?> elementToSetToZero = null;
			Effect<?, ?> elementToEvaluateTrigger = null;

			if (modelElement instanceof InboundEventType) {

				elementToIncrement = null == elementToIncrement ? MmPrecompiler.IE_INCREMENT_CT : elementToIncrement;
				elementToDecrement = null == elementToDecrement ? MmPrecompiler.IE_DECREMENT_CT : elementToDecrement;
				elementToSetToZero = null == elementToSetToZero ? MmPrecompiler.IE_SET_TO_ZERO_CT : elementToSetToZero;
				elementToEvaluateTrigger = null == elementToEvaluateTrigger ? MmPrecompiler.IE_EVALUATE_TG : elementToEvaluateTrigger;

			}

			if (modelElement instanceof TriggerType) {

				elementToIncrement = null == elementToIncrement ? MmPrecompiler.TG_INCREMENT_CT : elementToIncrement;
				elementToDecrement = null == elementToDecrement ? MmPrecompiler.TG_DECREMENT_CT : elementToDecrement;
				elementToSetToZero = null == elementToSetToZero ? MmPrecompiler.TG_SET_TO_ZERO_CT : elementToSetToZero;
				elementToEvaluateTrigger = null == elementToEvaluateTrigger ? MmPrecompiler.TG_EVALUATE_TG : elementToEvaluateTrigger;

			}

			// A null evaluation effect means the element is neither an inbound event nor a
			// trigger. Metrics are rejected here even though getMapsToRun accepts them.
			if (elementToEvaluateTrigger == null) {

				throw new MmPrecompilerRuntimeException("Argument " + MmPrecompiler.printModelElement(modelElement)
						+ " passed to MmPrecompiler.getTriggersToEvaluate() method has"
						+ " invalid type; " + InboundEventType.class + " or " + TriggerType.class +
						" expected");

			} else {

				final Set<TriggerType> triggersToBeEvaluated = new HashSet<TriggerType>();

				@SuppressWarnings("unchecked")
				final List<Wrapper<TriggerType>> wrappedTgs =
						((List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(elementToEvaluateTrigger));

				if (wrappedTgs != null) {

					for (final Wrapper<TriggerType> wrappedTrigger : wrappedTgs) {

						triggersToBeEvaluated.add(wrappedTrigger.getWrappedModelElement());

					}

				}

				// This reuses the cached maps to run, including those reached transitively through
				// metric updates, and fills that cache if it is empty.
				for (final MapType map : this.getMapsToRun(modelElement)) {

					@SuppressWarnings("unchecked")
					final List<Wrapper<MetricType>> wrappedMetrics =
							(List) this.getWrapperForModelElement(map).getControlFlowSuccessors().get(MmPrecompiler.MP_UPDATE_MT);

					// Only the first metric each map updates is followed, the same rule the map
					// closure uses.
					if (wrappedMetrics != null && wrappedMetrics.size() > 0) {

						final Wrapper<MetricType> wrappedMetric = wrappedMetrics.get(0);

						@SuppressWarnings("unchecked")
						final List<Wrapper<TriggerType>> wrappedModifiedMetrics =
								(List) this.getWrapperForModelElement(wrappedMetric.getWrappedModelElement()).getControlFlowSuccessors().get(MmPrecompiler.MT_EVALUATE_TG);

						if (wrappedModifiedMetrics != null) {

							for (final Wrapper<TriggerType> wrappedModifiedMetric : wrappedModifiedMetrics) {

								triggersToBeEvaluated.add(wrappedModifiedMetric.getWrappedModelElement());

							}

						}

					}

				}

				final List<Wrapper<?>> wrappedIncrementedCounters =
						(List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(elementToIncrement);

				if (wrappedIncrementedCounters != null) {

					for (final Wrapper<?> wrappedIncrementedCounter : wrappedIncrementedCounters) {

						@SuppressWarnings("unchecked")
						final List<Wrapper<TriggerType>> wrappedTriggers =
								(List) wrappedIncrementedCounter.getControlFlowSuccessors().get(MmPrecompiler.CT_EVALUATE_TG);

						if (wrappedTriggers != null) {

							for(final Wrapper<TriggerType> wrappedTrigger : wrappedTriggers) {

								triggersToBeEvaluated.add(wrappedTrigger.getWrappedModelElement());

							}

						}

					}

				}

				final List<Wrapper<?>> wrappedDecrementedCounters =
						(List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(elementToDecrement);

				if (wrappedDecrementedCounters != null) {

					for (final Wrapper<?> wrappedDecrementedCounter : wrappedDecrementedCounters) {

						@SuppressWarnings("unchecked")
						final List<Wrapper<TriggerType>> wrappedTriggers =
								(List) wrappedDecrementedCounter.getControlFlowSuccessors().get(MmPrecompiler.CT_EVALUATE_TG);

						if (wrappedTriggers != null) {

							for(final Wrapper<TriggerType> wrappedTrigger : wrappedTriggers) {

								triggersToBeEvaluated.add(wrappedTrigger.getWrappedModelElement());

							}

						}

					}

				}

				final List<Wrapper<?>> wrappedSetToZeroCounters =
						(List) this.getWrapperForModelElement(modelElement).getControlFlowSuccessors().get(elementToSetToZero);

				if (wrappedSetToZeroCounters != null) {

					for (final Wrapper<?> wrappedSetToZeroCounter : wrappedSetToZeroCounters) {

						@SuppressWarnings("unchecked")
						final List<Wrapper<TriggerType>> wrappedTriggers =
								(List) wrappedSetToZeroCounter.getControlFlowSuccessors().get(MmPrecompiler.CT_EVALUATE_TG);

						if (wrappedTriggers != null) {

							for(final Wrapper<TriggerType> wrappedTrigger : wrappedTriggers) {

								triggersToBeEvaluated.add(wrappedTrigger.getWrappedModelElement());

							}

						}

					}

				}

				// Lastly get the wrappers which correspond to the in-model trigger definitions and return the model elements wrapped by those wrappers

				final List<TriggerType> result = new ArrayList<TriggerType>();

				// The result follows the order of the wrapped trigger definitions, so a trigger
				// missing from them is left out.
				for (final Wrapper<TriggerType> wrappedTg : this.wrappedTgDefs) {

					if (triggersToBeEvaluated.contains(wrappedTg.getWrappedModelElement())) {

						result.add(wrappedTg.getWrappedModelElement());

					}

				}

				// The cached list is stored once, and the copy at the end of the method is what
				// callers receive.
				this.triggersToEvaluate.put(modelElement, result);

			}

		}

		// This copy keeps callers from altering the cached list.
		final List<TriggerType> result = new ArrayList<TriggerType>();
		result.addAll(this.triggersToEvaluate.get(modelElement));

		return result;

	}

	/**
	 * Returns whether a given map does not directly depend on any of the maps in a given list:
	 * no map in the list updates a metric whose change executes the candidate, and no other map
	 * in the list updates a data dependency of the candidate. A data dependency on the container
	 * of the candidate is ignored.
	 * <p>
	 * The intended use of this method is for detection of cycles amongst the map elements in the
	 * specified set.
	 *
	 * @param candidate				A map element to be tested for absence of dependency to any of the maps in
	 * 								the <tt>dependingElements</tt> parameter.
	 * @param dependingElements 	A list of map definitions.
	 * @return						Whether or not the <tt>candidate</tt> is independent of the map executions
	 * 								of the map elements in <tt>dependingElements</tt>; true if the list is
	 * 								null or empty.
	 */
	public boolean doesNotDirectlyDependOn(final MapType candidate, final List<MapType> dependingElements) {

		// A null or empty list makes every map independent, so the first pass places every map.
		if (dependingElements == null || dependingElements.size() == 0) {

			return true;

		} else {

			final Wrapper<?> wrappedCandidate = this.getWrapperForModelElement(candidate);

			// First we check the metrics whose change executes the candidate

			final List<Wrapper<?>> modifiedMetrics =
					(List) wrappedCandidate.getControlFlowPredecessors().get(MmPrecompiler.MT_EXECUTE_MP);

			if (modifiedMetrics != null) {

				for (final Wrapper<?> modifiedMetric : modifiedMetrics) {

					for (final MapType dependingElement : dependingElements) {

						// The candidate is not excluded in this check. A map that updates a metric
						// whose change executes that same map therefore never counts as
						// independent while it is in the list, and getInExecutionOrder reports it
						// as cyclic.
						if (this.getWrapperForModelElement(dependingElement).getControlFlowSuccessors().get(MmPrecompiler.MP_UPDATE_MT) != null &&
							((List) this.getWrapperForModelElement(dependingElement).getControlFlowSuccessors().get(MmPrecompiler.MP_UPDATE_MT)).contains(modifiedMetric)) {

							return false;

						}

					}

				}

			}

			// Then we check the data dependencies

			nextDataDependency: for (final Wrapper<?> dependencyOfTheContainedModelElement : wrappedCandidate.getDataDependencies()) {

				// The container is compared by identity, so only the candidate's own container is
				// ignored.
				if (dependencyOfTheContainedModelElement.getWrappedModelElement() == candidate.eContainer()) {

					// A dependency on the candidate's own container is ignored

					continue nextDataDependency;

				} else {

					for (final MapType dependingElement : dependingElements) {

						// Unlike the metric check above, a dependency that the candidate updates
						// itself does not count here.
						if (this.getWrapperForModelElement(dependingElement).getControlFlowSuccessors().get(MmPrecompiler.MP_UPDATE_MT) != null &&
								((List) this.getWrapperForModelElement(dependingElement).getControlFlowSuccessors().get(MmPrecompiler.MP_UPDATE_MT)).contains(dependencyOfTheContainedModelElement) &&
								dependingElement != candidate) {    // We ignore the candidate itself

							return false;

						}

					}

				}

			}

			return true;

		}

	}

	/**
	 * Returns the given map definitions reordered so that each map comes after the maps it
	 * directly depends on. In each pass, all remaining maps that do not directly depend on any
	 * remaining map are appended to the result and removed from the remaining maps.
	 *
	 * @param taintedMapDefsList 			The list of map definitions that is to be reordered according to
	 * 						 				their mutual dependencies.
	 * @return	A reordered copy of the input list.
	 * @throws 	MmPrecompilerException 		Thrown if the remaining maps cannot be ordered because of
	 * 										a cyclic dependency.
	 */
	public List<MapType> getInExecutionOrder(final List<MapType> taintedMapDefsList) throws MmPrecompilerException {

		final List<MapType> linearTruth = new ArrayList<MapType>();
		final List<MapType> unaccounted = new ArrayList<MapType>();
		final List<MapType> walkedMaps = new ArrayList<MapType>();
		// The remaining maps are copied so the caller's list is never modified.
		unaccounted.addAll(taintedMapDefsList);

		// Each pass places every remaining map that depends on no remaining map, then removes
		// them. For example, if A updates a metric that is a data dependency of B, pass 1 places A
		// only, pass 2 places B, and the result is [A, B].
		while (!unaccounted.isEmpty()) {

			walkedMaps.clear();

			// All maps in one pass are tested against the same full list of remaining maps, so
			// maps placed together never depend on each other. They keep their input order.
			// Removal waits until after the loop because changing unaccounted while iterating it
			// would throw a ConcurrentModificationException.
			for (final MapType inspected : unaccounted) {

				if (this.doesNotDirectlyDependOn(inspected, unaccounted)) {

					walkedMaps.add(inspected);

				}

			}

			// An empty pass while maps remain means every remaining map depends on another
			// remaining map, so further passes could never make progress.
			if (walkedMaps.isEmpty()) {

				// No map could be placed, so the remaining maps contain a cyclic dependency

				String list = "";

				for (final MapType inspected : unaccounted) {

					list = list + MmPrecompiler.printModelElement(inspected) + ", ";

				}

				// The list is not empty here, so at least one ", " separator exists to strip.
				list = list.substring(0, list.length() - 2);     // Remove trailing comma
				list = "Cyclic dependency in set of maps: " + list;

				throw new MmPrecompilerException(list);

			} else {

				// Maps placed in an earlier pass come before maps placed in a later pass, which
				// gives the dependency order.
				linearTruth.addAll(walkedMaps);
				unaccounted.removeAll(walkedMaps);

			}

		}

		return linearTruth;

	}

}
