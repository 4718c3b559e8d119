package com.ibm.wbimonitor.xml.ice.compiler;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.DescribableElementType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.NamespaceContext;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDTypeDefinition;

public class MmPrecompiler 
{
    /**
     * Class constants used for the isInstance checks in addDataDependency.
     */
    private static final Class ieType = InboundEventType.class;
    private static final Class oeType = OutboundEventType.class;
    private static final Class swType = StopwatchType.class;
    private static final Class ctType = CounterType.class;
    private static final Class mtType = MetricType.class;
    private static final Class tgType = TriggerType.class;
    private static final Class mpType = MapType.class;

    /**
     * An expression string together with the model element references found in it.
     */
    public class Expression
    {
        private String expression = null;
        private List<Reference> references = null;

        /**
         * A span of the expression that points to a model element, either an event or an element
         * nested in monitoring contexts.
         */
        public class Reference
            extends SubExpression
        {
            private NamedElementType referencedModelElement = null;

            private List<javax.xml.namespace.QName> getXPathSteps()
                throws MmPrecompilerException
            {
                List<javax.xml.namespace.QName> steps = new ArrayList<>();
                Map<String, URI> namespaceDeclarations = MmPrecompiler.this.getNamespaceDeclarations(Expression.this.getOwningModelElement());
                String targetNamespace = MmPrecompiler.this.getMonitorModelTargetNamespaceURI().toString();

                // find the prefix bound to the monitor model target namespace
                String prefix = null;
                // When several prefixes are bound to the target namespace, the map's iteration
                // order decides which one is used.
                for (String candidatePrefix : namespaceDeclarations.keySet())
                {
                    if (targetNamespace.equals(namespaceDeclarations.get(candidatePrefix).toString()))
                    {
                        prefix = candidatePrefix;
                        break;
                    }
                }
                if (prefix == null)
                {
                    throw new MmPrecompilerRuntimeException(new StringBuilder("No prefix declared for monitor model target namespace '")
                            .append(targetNamespace).append("' in the scope of model element ")
                            .append(Expression.this.getOwningModelElement() instanceof DescribableElementType
                            ? (Object) MmPrecompiler.printModelElement((DescribableElementType) Expression.this.getOwningModelElement())
                            : (Object) Expression.this.getOwningModelElement()).toString());
                }
                // Event references build their steps from their own XPath. All other elements are
                // addressed by the chain of enclosing context ids.
                if (!(getReferencedModelElement() instanceof InboundEventType)
                        && !(getReferencedModelElement() instanceof OutboundEventType))
                {
                    // walk up the containment hierarchy through the enclosing monitoring contexts
                    EObject current = getReferencedModelElement();
                    do
                    {
                        String id = ((NamedElementType) current).getId();
                        // Prepending while walking outward leaves the outermost context first. A
                        // metric m in context child, inside context root, gives [root, child, m].
                        // The walk ends at the first container that is not a monitoring context.
                        steps.add(0, new javax.xml.namespace.QName(targetNamespace, id, prefix));
                        current = current.eContainer();
                    }
                    while (current instanceof MonitoringContextType);
                }
                else
                {
                    // getAsXPath fills the list it is given, so the event steps are collected in a
                    // fresh list before being appended.
                    List<javax.xml.namespace.QName> eventSteps = new ArrayList<>();
                    getAsXPath(eventSteps);
                    steps.addAll(eventSteps);
                }
                return steps;
            }

            private Map<String, URI> getNamespaceDeclarationsInEffect()
            {
                // Read-only view, so callers cannot change the declarations seen by this
                // expression.
                return Collections.unmodifiableMap(MmPrecompiler.this.getNamespaceDeclarations(Expression.this.getOwningModelElement()));
            }

            @Override
            public String toString()
            {
                return new StringBuilder("[ ").append(encoding()).append(" | referencing model element: ")
                        .append(MmPrecompiler.printModelElement(getReferencedModelElement()))
                        .append(" | kind of node: ").append(getKindOfNode()).append(" | type: ").append(getType())
                        .append(" ]").toString();
            }
        }

        /**
         * One step of a path: its span in the expression, its text, an optional numeric predicate
         * and the model element it resolves to.
         */
        private class Step
        {
            private int startPos;
            private int endPos;
            private String encoding;
            private Integer numericPredicate;
            private NamedElementType targetModelElement;

            private Step(int startPos, int endPos, String encoding, Integer numericPredicate,
                    NamedElementType targetModelElement)
            {
                this.startPos = startPos;
                this.endPos = endPos;
                this.encoding = encoding;
                this.numericPredicate = numericPredicate;
                this.targetModelElement = targetModelElement;
            }
        }

        /**
         * Span positions within the owning expression's text, plus the static type and known base
         * type of that span.
         */
        private abstract class SubExpression
        {
            Integer startPosition = null;
            Integer endPosition = null;
            QName type = null;
            QName knownBaseType = null;

            void setStartPosition(Integer startPosition)
            {
                this.startPosition = startPosition;
            }

            void setEndPosition(Integer endPosition)
            {
                this.endPosition = endPosition;
            }

            void setType(QName type)
            {
                this.type = type;
            }

            void setKnownBaseType(QName knownBaseType)
            {
                this.knownBaseType = knownBaseType;
            }

            Integer getStartPosition()
            {
                return startPosition;
            }

            Integer getEndPosition()
            {
                return endPosition;
            }

            QName getKnownBaseType()
            {
                return knownBaseType;
            }

            QName getType()
            {
                return type;
            }

            // positions are 1-based and the end position is inclusive
            public String encoding()
            {
                // Worked example: start 3 and end 5 give substring(2, 5), which is the third to
                // fifth characters. Either position being null throws a NullPointerException.
                return Expression.this.expression.substring(getStartPosition().intValue() - 1,
                        getEndPosition().intValue() + 1 - 1);
            }
        }

        /**
         * A boolean-valued span whose references are those of the defining expression lying inside
         * it.
         */
        public class TopLevelCondition
            extends SubExpression
        {
            private Expression definingExpression;
            private List<Reference> references = null;
            private Integer depth = null;

            TopLevelCondition(Expression definingExpression, Integer startPosition, Integer endPosition)
            {
                super();
                this.definingExpression = definingExpression;
                setStartPosition(startPosition);
                setEndPosition(endPosition);
                // A top-level condition is always typed xs:boolean, and that type is also its
                // known base type.
                setType(new QName(Constants.getXmlSchemaNamespaceURI(), "boolean"));
                setKnownBaseType(getType());
            }

            // the references of the defining expression that lie within this condition
            List<Reference> getReferences()
            {
                // Computed once and cached. References added to the defining expression after the
                // first call are not picked up.
                if (references == null)
                {
                    references = new ArrayList<>();
                    for (Reference reference : definingExpression.getReferences())
                    {
                        // Both bounds are inclusive. A reference that only partly overlaps the
                        // condition is left out.
                        if (reference.getStartPosition().intValue() >= getStartPosition().intValue()
                                && reference.getEndPosition().intValue() <= getEndPosition().intValue())
                        {
                            references.add(reference);
                        }
                    }
                }
                // Callers get a read-only view of the cached list.
                return Collections.unmodifiableList(references);
            }

            int getDepth()
            {
                if (depth == null)
                {
                    // Event field references do not count toward the depth. A condition with no
                    // other references has depth 0.
                    int maxDepth = 0;
                    for (Reference reference : getReferences())
                    {
                        if (!reference.isEventFieldReference())
                        {
                            maxDepth = Math.max(maxDepth, reference.getDepth());
                        }
                    }
                    depth = maxDepth;
                }
                return depth;
            }
        }
    }

    /**
     * Adds the kind of node reached and its schema type to the XPath context.
     */
    private static class ExtendedXPathAndNamespaceContext
        extends XPathAndNamespaceContext
    {
        private KindOfNode kindOfNode = null;
        private XSDTypeDefinition typeDefinition = null;

        ExtendedXPathAndNamespaceContext(String xPath, NamespaceContext context, List<javax.xml.namespace.QName> steps)
        {
            super(xPath, context, null, steps);
        }

        void setKindOfNode(KindOfNode kindOfNode)
        {
            this.kindOfNode = kindOfNode;
        }

        void setType(XSDTypeDefinition typeDefinition)
        {
            this.typeDefinition = typeDefinition;
        }

        KindOfNode getKindOfNode()
        {
            return kindOfNode;
        }

        XSDTypeDefinition getTypeDefinition()
        {
            return typeDefinition;
        }
    }

    public enum KindOfNode
    {
        ELEMENT,
        ATTRIBUTE,
        TEXT
    }

    /**
     * Read-only view onto a single reference's path. Every call delegates to the wrapped
     * reference.
     */
    public static class MmPathDescriptor
    {
        private final Expression.Reference reference;

        private MmPathDescriptor(Expression.Reference reference)
        {
            // Rejects null here so that every later delegation has a reference to call.
            if (reference == null)
            {
                throw new IllegalArgumentException(new StringBuilder("Constructor argument for ")
                        .append(MmPathDescriptor.class.getName()).append(" must not be null.").toString());
            }
            this.reference = reference;
        }

        public String getDiscriminator()
        {
            return reference.getEventPathDiscriminatorStep();
        }

        public List<String> getStepsFollowingDiscriminator()
        {
            // Returns null when either the steps or the discriminator index is unknown. Returns an
            // empty list when the discriminator is the last step. With 4 steps and index 1, the
            // result is steps 2 and 3.
            if (reference.getSteps() != null && reference.getEventPathDiscriminatorStepIndex() != null)
            {
                int size = reference.getSteps().size();
                return reference.getEventPathDiscriminatorStepIndex().intValue() < size - 1
                        ? Collections.unmodifiableList(reference.getSteps()
                        .subList(reference.getEventPathDiscriminatorStepIndex().intValue() + 1, size))
                        : Collections.unmodifiableList(new ArrayList<>());
            }
            return null;
        }

        public List<javax.xml.namespace.QName> getXPathSteps()
            throws MmPrecompilerException
        {
            return Collections.unmodifiableList(reference.getXPathSteps());
        }

        public XPathAndNamespaceContext getAsXPath()
            throws MmPrecompilerException
        {
            return reference.getAsXPath();
        }

        public javax.xml.namespace.QName getType()
        {
            QName type = reference.getType();
            // Uses the first prefix whose binding matches the type's namespace. With no match, the
            // QName is built without a prefix.
            String namespace = type.getNamespaceURI().toString();
            String prefix = null;
            for (Map.Entry<String, URI> entry : reference.getNamespaceDeclarationsInEffect().entrySet())
            {
                if (namespace.equals(entry.getValue().toString()))
                {
                    prefix = entry.getKey();
                    break;
                }
            }
            if (prefix != null)
            {
                return new javax.xml.namespace.QName(type.getNamespaceURI().toString(), type.getLocalPart(), prefix);
            }
            return new javax.xml.namespace.QName(type.getNamespaceURI().toString(), type.getLocalPart());
        }

        public KindOfNode getKindOfReferencedNode()
        {
            return reference.getKindOfNode();
        }

        /**
         * This overloads equals rather than overriding Object.equals. Two descriptors match only
         * when they wrap the very same reference object.
         */
        public boolean equals(MmPathDescriptor descriptor)
        {
            if (reference == descriptor.reference)
            {
                return true;
            }
            return false;
        }
    }

    /**
     * Graph node around a model element. It holds control-flow edges keyed by effect and the set
     * of its data dependencies.
     */
    private static class Wrapper<E extends DescribableElementType>
    {
        private final E modelElement;
        private final Map<Effect<?, E>, List<Wrapper<?>>> controlFlowPredecessors;
        private final Map<Effect<E, ?>, List<Wrapper<?>>> controlFlowSuccessors;
        private final Set<Wrapper<?>> dataDependencies;

        private Wrapper(E modelElement)
        {
            this.modelElement = modelElement;
            this.controlFlowPredecessors = new HashMap<Effect<?, E>, List<Wrapper<?>>>();
            this.controlFlowSuccessors = new HashMap<Effect<E, ?>, List<Wrapper<?>>>();
            this.dataDependencies = new HashSet<Wrapper<?>>();
        }

        private E getWrappedModelElement()
        {
            return modelElement;
        }

        private Map<Effect<?, E>, List<Wrapper<?>>> getControlFlowPredecessors()
        {
            return controlFlowPredecessors;
        }

        private Map<Effect<E, ?>, List<Wrapper<?>>> getControlFlowSuccessors()
        {
            return controlFlowSuccessors;
        }

        private Set<Wrapper<?>> getDataDependencies()
        {
            return dataDependencies;
        }

        private <S extends DescribableElementType> void addControlFlowPredecessor(Effect<S, E> effect,
                Wrapper<S> wrapper)
        {
            // The effect must already have a list in the map. The constructor leaves the map
            // empty, so an unregistered effect throws a NullPointerException here.
            controlFlowPredecessors.get(effect).add(wrapper);
        }

        private <T extends DescribableElementType> void addControlFlowSuccessor(Effect<E, T> effect, Wrapper<T> wrapper)
        {
            // Same precondition as for predecessors: the effect's list must exist before a
            // successor is added.
            controlFlowSuccessors.get(effect).add(wrapper);
        }

        // only events, triggers and maps may depend on events, stopwatches, counters and metrics
        private void addDataDependency(Wrapper<?> wrapper)
            throws MmPrecompilerRuntimeException
        {
            DescribableElementType dependentElement = getWrappedModelElement();
            DescribableElementType dependencyElement = wrapper.getWrappedModelElement();
            // For example, a trigger depending on a metric passes this check. A metric as the
            // dependent always fails, whatever it depends on.
            if ((!MmPrecompiler.ieType.isInstance(dependentElement)
                    && !MmPrecompiler.oeType.isInstance(dependentElement)
                    && !MmPrecompiler.tgType.isInstance(dependentElement)
                    && !MmPrecompiler.mpType.isInstance(dependentElement))
                    || (!MmPrecompiler.ieType.isInstance(dependencyElement)
                    && !MmPrecompiler.oeType.isInstance(dependencyElement)
                    && !MmPrecompiler.swType.isInstance(dependencyElement)
                    && !MmPrecompiler.ctType.isInstance(dependencyElement)
                    && !MmPrecompiler.mtType.isInstance(dependencyElement)))
            {
                throw new MmPrecompilerRuntimeException(new StringBuilder("Attempt to set an invalid data dependency '")
                        .append(wrapper).append("' of type '").append(dependencyElement.getClass())
                        .append("' for ").append(MmPrecompiler.printModelElement(getWrappedModelElement())).toString());
            }
            // A set, so adding the same dependency twice has no effect.
            dataDependencies.add(wrapper);
        }

        @Override
        public String toString()
        {
            return MmPrecompiler.printModelElement(modelElement);
        }
    }
}
