package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.DescribableElementType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Class constants below drive the type checks in Wrapper. Class.isInstance also accepts
 * subclasses of each model type and returns false for null.
 */
public class MmAnalyzer {
    /*==================================================================
     * Private constants
     *==================================================================*/
    private final static Class ieType = InboundEventType.class;
    private final static Class oeType = OutboundEventType.class;
    private final static Class swType = StopwatchType.class;
    private final static Class ctType = CounterType.class;
    private final static Class mtType = MetricType.class;
    private final static Class tgType = TriggerType.class;
    private final static Class mpType = MapType.class;

    /*==================================================================
     * Public types
     *==================================================================*/

    /**
     * {@code QoSElement} provides a repository for QoS element names,
     * expression indices, and corresponding expression getters.
     */
    public enum QoSElement {
        /**
         * Each constant's expressionIndex equals its declaration position (0 to 3), and
         * expressionIndexSize must equal the number of constants. Adding or reordering a constant
         * means updating the indices and that size together.
         */
        eventSequencePath(0) {
            @Override
            public String getQoSExpression(InboundEventType ie) {
                return ie.getEventSequenceIDPath();
            }

            @Override
            public String getQoSExpression(ContextType c) {
                return c.getEventSequenceIDPath();
            }
        },
        globalInstanceId(1) {
            @Override
            public String getQoSExpression(InboundEventType ie) {
                return ie.getGlobalInstanceIDPath();
            }

            @Override
            public String getQoSExpression(ContextType c) {
                return c.getGlobalInstanceIDPath();
            }
        },
        creationTime(2) {
            @Override
            public String getQoSExpression(InboundEventType ie) {
                return ie.getCreationTimePath();
            }

            @Override
            public String getQoSExpression(ContextType c) {
                return c.getCreationTimePath();
            }
        },
        eventPartitionPath(3) {
            @Override
            public String getQoSExpression(InboundEventType ie) {
                return ie.getEventPartitionPath();
            }

            // This is the only getter that returns null on purpose, so callers looping over all
            // constants for a context must accept null here.
            @Override
            public String getQoSExpression(ContextType c) {
                // Contexts don't have an event partition path.
                return null;
            }
        };

        public static final String COPYRIGHT = "Copyright Sample Ltd 2010, 2012.";

        /**
         * {@code expressionIndex} denotes the position of the expression in the
         * overall string, with indices starting at {@code 0}.
         */
        public final Integer expressionIndex;

        /** {@code expressionIndexSize} stores the number of enum entries. */
        public final static int expressionIndexSize = 4;

        /**
         * {@code getQoSExpression} is used to get the corresponding QoS
         * expression for an event definition by calling the corresponding
         * getter for the current constant value.
         */
        public abstract String getQoSExpression(InboundEventType ie);

        /**
         * {@code getQoSExpression} is used to get the corresponding QoS
         * expression for a context definition by calling the corresponding
         * getter for the current constant value.
         */
        public abstract String getQoSExpression(ContextType c);

        /** Main Enum constructor. */
        QoSElement(int expressionIndex) {
            this.expressionIndex = expressionIndex;
        }
    }

    /*==================================================================
     * Private types
     *==================================================================*/

    /**
     * A {@code Wrapper} contains a model element, its data dependencies, and
     * two maps of other Wrappers keyed by effect.
     * 
     * <p>
     * The first map contains references to the Wrappers that precede this
     * Wrapper in the control flow. We call these <em>control-flow
     * predecessors</em>. The key for this map is the <em>effect</em> that these
     * predecessors have on this Wrapper.
     * 
     * <p>
     * The second map is identical in structure and purpose, but contains
     * <em>control-flow successors</em>, keyed by the effect that this Wrapper
     * has on them.
     */
    private static class Wrapper<E extends DescribableElementType> {
        public static final String COPYRIGHT = "Copyright Sample Ltd 2008, 2012.";

        /*==================================================================
         * Private fields
         *==================================================================*/
        private final E modelElement;
        /**
         * Keys are effects whose target type is this wrapper's element type E. In the successor
         * map below, E is instead the source type of each effect.
         */
        private final Map<Effect<?, E>, List<Wrapper<?>>> controlFlowPredecessors;
        private final Map<Effect<E, ?>, List<Wrapper<?>>> controlFlowSuccessors;
        private final Set<Wrapper<?>> dataDependencies;

        /*==================================================================
         * Private constructor
         *==================================================================*/
        /**
         * Create a new Wrapper instance containing the given model element.
         * Control flow predecessor and successor maps and the data dependency
         * set are initially empty.
         * 
         * @param modelElement
         *            the enclosed model element
         */
        private Wrapper(E modelElement) {
            this.modelElement = modelElement;
            this.controlFlowPredecessors =
                    new HashMap<Effect<?, E>, List<Wrapper<?>>>();
            this.controlFlowSuccessors =
                    new HashMap<Effect<E, ?>, List<Wrapper<?>>>();
            // Wrapper overrides neither equals nor hashCode, so this set compares by identity.
            // Adding the same wrapper twice keeps one entry, while two wrappers around the same
            // model element are kept apart.
            this.dataDependencies = new HashSet<Wrapper<?>>();
        }

        /*==================================================================
         * Internal functionality
         *==================================================================*/
        /**
         * Return the model element wrapped by this instance.
         * 
         * @return the enclosed model element
         */
        private E getWrappedModelElement() {
            return modelElement;
        }

        /**
         * Return a map that holds all control-flow predecessors of this
         * Wrapper, keyed by the effect that they have on this Wrapper.
         * 
         * @return control-flow predecessor map
         */
        private Map<Effect<?, E>, List<Wrapper<?>>> getControlFlowPredecessors() {
            // This returns the live map rather than a copy. Callers put the per-effect lists
            // through it, which addControlFlowPredecessor relies on.
            return controlFlowPredecessors;
        }

        /**
         * Return a map that holds all control-flow successors of this Wrapper,
         * keyed by the effect that this Wrapper has on them.
         * 
         * @return control-flow successor map
         */
        private Map<Effect<E, ?>, List<Wrapper<?>>> getControlFlowSuccessors() {
            // This returns the live map, which is how the per-effect lists needed by
            // addControlFlowSuccessor get created.
            return controlFlowSuccessors;
        }

        /**
         * Get the set of data dependencies for this Wrapper. These are always
         * dependency predecessors, not successors, as data dependencies flow
         * from predecessors to the wrapper.
         * 
         * @return set of data-dependency predecessors
         */
        private Set<Wrapper<?>> getDataDependencies() {
            return dataDependencies;
        }

        /**
         * Add the given Wrapper as a control-flow predecessor, labeling it with
         * the given effect, i.e., the effect that the given Wrapper has on this
         * Wrapper. The list for {@code effect} must already be present in the
         * map.
         * 
         * @param effect
         *            the effect between the given wrapper and this Wrapper
         * @param predecessor
         *            the Wrapper to add to the existing list
         */
        private <S extends DescribableElementType>
                void addControlFlowPredecessor(Effect<S, E> effect,
                                               Wrapper<S> predecessor) {
            // The constructor leaves this map empty. If no list was put for this effect, get
            // returns null and add throws a NullPointerException instead of creating the entry.
            controlFlowPredecessors.get(effect).add(predecessor);
        }

        /**
         * Add the given Wrapper as a control-flow successor, labeling it with
         * the given effect, i.e., the effect that this Wrapper has on the
         * given Wrapper. The list for {@code effect} must already be present
         * in the map.
         * 
         * @param effect
         *            the effect between this Wrapper and the given wrapper
         * @param successor
         *            the wrapper to add to the existing list
         */
        private <T extends DescribableElementType>
                void addControlFlowSuccessor(Effect<E, T> effect,
                                             Wrapper<T> successor) {
            // The same precondition applies as for predecessors: a missing list for the effect
            // ends in a NullPointerException.
            controlFlowSuccessors.get(effect).add(successor);
        }

        /**
         * Add the given Wrapper as a data dependency. Only inbound events,
         * outbound events, triggers and maps may have data dependencies, and
         * only on inbound events, outbound events, stopwatches, counters and
         * metrics; otherwise a {@link MmAnalyzerException} will be thrown.
         * 
         * @param dataDependency
         *            the wrapper on which this Wrapper depends
         * @throws MmAnalyzerException
         *             if the dependency is of an unsupported type
         */
        private void addDataDependency(Wrapper<?> dataDependency)
                throws MmAnalyzerException {
            // Both sides are checked. The depender must be an inbound event, outbound event,
            // trigger or map, and the dependency an inbound event, outbound event, stopwatch,
            // counter or metric. For example, a trigger depending on a counter passes, while a
            // trigger depending on a trigger, or a counter depending on anything, throws.
            final DescribableElementType dc = getWrappedModelElement();
            final DescribableElementType dd =
                    dataDependency.getWrappedModelElement();
            // Validate that we are only dealing with supported dependency types.
            if (!((ieType.isInstance(dc) || oeType.isInstance(dc) ||
                    tgType.isInstance(dc) || mpType.isInstance(dc)) &&
                    (ieType.isInstance(dd) || oeType.isInstance(dd) ||
                            swType.isInstance(dd) || ctType.isInstance(dd) || mtType.isInstance(dd)))) {
                throw new MmAnalyzerException(
                        "Attempt to set an invalid data dependency '" +
                                dataDependency + "' of type '" + dd.getClass() +
                                "' for " +
                                printModelElement(getWrappedModelElement()));
            }
            // The set is changed only after validation succeeds, so a rejected dependency leaves
            // it as it was.
            dataDependencies.add(dataDependency);
        }

        /*==================================================================
         * Object implementation
         *==================================================================*/
        /**
         * Get the printed form of the model element contained in this Wrapper.
         * 
         * @return printed model element
         */
        @Override
        public String toString() {
            return printModelElement(modelElement);
        }
    }
}
