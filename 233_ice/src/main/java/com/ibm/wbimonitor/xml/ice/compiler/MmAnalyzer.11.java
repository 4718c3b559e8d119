package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.server.gen.exp.BuiltInFunctions;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.eclipse.emf.ecore.EObject;

public class MmAnalyzer {

    private static final Set<QName> specialFunctionQNames = new HashSet<>();
    private static final Set<QName> numericTypeQNames;
    private static HashMap<String, Integer> indicesOfNodeNames;

    /****************************************************************************
     * Represents an analyzed expression
     ****************************************************************************/
    public class Expression {

        /**
         * Represents a part of an Expression: a reference or a special function call
         */
        private abstract class SubExpression {
            public static final String COPYRIGHT = "Copyright Sample Vendor 2008, 2012.";
            Integer startPosition = null;
            Integer endPosition = null;
            QName type = null;
            QName knownBaseType = null;

            void setStartPosition(Integer startPosition) {
                this.startPosition = startPosition;
            }

            void setEndPosition(Integer endPosition) {
                this.endPosition = endPosition;
            }

            void setType(QName qName) {
                this.type = qName;
            }

            void setKnownBaseType(QName qName) {
                this.knownBaseType = qName;
            }

            Integer getStartPosition() {
                return startPosition;
            }

            Integer getEndPosition() {
                return endPosition;
            }

            QName getKnownBaseType() {
                return knownBaseType;
            }

            QName getType() {
                return type;
            }

            public String encoding() {
                // Positions are 1-based and inclusive, so start - 1 gives the 0-based begin index
                // and end is already the exclusive end index. For example, start 3 and end 5 gives
                // substring(2, 5), which is the third through fifth characters.
                return expression.substring(getStartPosition() - 1, getEndPosition() + 1 - 1);
            }
        }

        private String expression = null;
        private EObject owningModelElement = null;
        private List<Reference> references = null;
        private List<FunctionCall> specialFunctionCalls = null;
        private Set<String> prefixesUsed = null;

        /**
         * A null start means no position has been recorded yet, so the new value is taken as is;
         * after that, the smaller value wins.
         */
        private Integer minimum(Integer startPosition, int newStartPosition) {
            return startPosition == null ?
                newStartPosition : Math.min(startPosition.intValue(), newStartPosition);
        }

        /**
         * A null end means no position has been recorded yet, so the new value is taken as is;
         * after that, the larger value wins.
         */
        private Integer maximum(Integer endPosition, int newEndPosition) {
            return endPosition == null ?
                newEndPosition : Math.max(endPosition.intValue(), newEndPosition);
        }

        private void childrenAccept(SimpleNode node, Object data) {
            for (SimpleNode child : (List<SimpleNode>) (List) node.jjtGetChildren()) {
                visit(child, data);
            }
        }

        /**
         * Registers a call to a special function (count, an aggregate function,
         * or serialize) when the given operand is its argument.
         */
        private void checkIfArgOfSpecialFunction(SimpleNode topMostRelevantNodeOfOperand,
                                                 Reference reference)
        {
            SimpleNode parentOfOperand =
                (SimpleNode)topMostRelevantNodeOfOperand.jjtGetParent();
            // The parent's node name must be present in indicesOfNodeNames; otherwise unboxing the
            // null result throws a NullPointerException.
            int parentNodeType =
                indicesOfNodeNames.get(parentOfOperand.toString()).intValue();
            // Only a parent whose node name maps to index 44 can hold a special function call; any
            // other parent leaves the reference unregistered.
            if (parentNodeType != 44)
            {
                return;
            }

            // Child 0 holds the function name (read below), so the operand counts only if it is
            // child 1. This is an identity comparison, not equals.
            if (parentOfOperand.jjtGetChild(1) != topMostRelevantNodeOfOperand) {
                return;
            }

            String specialFunctionName = parentOfOperand.jjtGetChild(0).getValue();
            // Without a colon, indexOf returns -1, so the prefix is "" and the local name is the
            // whole string. For example, "p:sum" gives prefix "p" and local name "sum".
            int segmentIndex = specialFunctionName.indexOf(':');
            String prefix = segmentIndex > -1 ?
                specialFunctionName.substring(0, segmentIndex) : "";
            String specialFunctionLocalName =
                specialFunctionName.substring(segmentIndex + 1);
            URI specialFunctionNamespaceURI =
                getNamespaceDeclarations(getOwningModelElement()).get(prefix);
            QName specialFunctionQName =
                new QName(specialFunctionNamespaceURI, specialFunctionLocalName);
            // Calls to functions outside specialFunctionQNames are ignored, and the reference
            // keeps no argumentOf link.
            if (!MmAnalyzer.specialFunctionQNames.contains(specialFunctionQName)) {
                return;
            }

            FunctionCall functionCall =
                new FunctionCall(specialFunctionQName, reference);
            // The parser's begin offset is shifted by one to match the 1-based, inclusive
            // convention that encoding() expects. The end offset is used unchanged as the
            // inclusive end.
            functionCall.setStartPosition(parentOfOperand.getBeginOffset() + 1);
            functionCall.setEndPosition(parentOfOperand.getEndOffset());

            // count always yields nonNegativeInteger and serialize always yields string, whatever
            // the argument's type. Any other special function is treated as an aggregate that
            // takes its argument's type.
            if (new QName(Constants.getXPathFunctionsNamespaceURI(), "count").
                equals(specialFunctionQName))
            {
                functionCall.setType(new QName(
                    Constants.getXmlSchemaNamespaceURI(), "nonNegativeInteger"));
                functionCall.setKnownBaseType(functionCall.getType());
            } else if (new QName(
                    BuiltInFunctions.getBuiltInFunctionsNamespaceURI(), "serialize").
                equals(specialFunctionQName))
            {
                functionCall.setType(new QName(
                    Constants.getXmlSchemaNamespaceURI(), "string"));
                functionCall.setKnownBaseType(functionCall.getType());
            }
            else if (MmAnalyzer.numericTypeQNames.contains(reference.getType())) {
                functionCall.setType(reference.getType());
                functionCall.setKnownBaseType(reference.getKnownBaseType());
            }
            else {
                throw new MmAnalyzerRuntimeException(
                    "Argument " + reference.toString() + " of aggregate function " +
                    specialFunctionQName + " found in expression '" + expression +
                    "' at positions " + reference.getStartPosition() + "-" +
                    reference.getEndPosition() + " does not reference a " +
                    "numeric field; instead, the type of this reference is " +
                    reference.getType());
            }

            // The reference is linked and the call is recorded only after the type check passes.
            // If the check throws, neither the reference nor specialFunctionCalls is changed.
            reference.setArgumentOf(functionCall);
            specialFunctionCalls.add(functionCall);
        }


        /********************************************************************
         * Query methods
         ********************************************************************/
        private List<Reference> getEventPaths() {
            // Keeps only references to inbound or outbound events, in the same order as
            // references.
            List<Reference> eventPaths = new ArrayList<Reference>();
            for (Reference reference : references) {
                NamedElementType referencedModelElement =
                    reference.getReferencedModelElement();
                if (referencedModelElement instanceof InboundEventType ||
                    referencedModelElement instanceof OutboundEventType)
                {
                    eventPaths.add(reference);
                }
            }
            return eventPaths;
        }

        public Set<String> getAllNamespacePrefixesUsed() {
            // Returns a read-only view, so prefixesUsed must already be set;
            // Collections.unmodifiableSet throws on null.
            return Collections.unmodifiableSet(prefixesUsed);
        }

        /**
         * Descends to the leftmost and rightmost leaves so the reported span covers the whole
         * subtree. The start is shifted to 1-based to match positions reported elsewhere.
         */
        private String printLocationInExpression(SimpleNode node) {
            SimpleNode firstNode = node;
            while (firstNode.jjtGetNumChildren() > 0) {
                firstNode = (SimpleNode)firstNode.jjtGetChild(0);
            }
            SimpleNode lastNode = node;
            while (lastNode.jjtGetNumChildren() > 0) {
                lastNode =
                    (SimpleNode)lastNode.jjtGetChild(lastNode.jjtGetNumChildren() - 1);
            }
            return "(startPos=" + (firstNode.getBeginOffset() + 1) +
                "; " + "endPos=" + lastNode.getEndOffset() + ")";
        }

        public Set<NamedElementType> getReferencedModelElements() {
            // Several references to the same element collapse into one entry, and the result has
            // no order.
            Set<NamedElementType> referencedModelElements =
                new HashSet<NamedElementType>();
            for (Reference reference : getReferences()) {
                referencedModelElements.add(reference.getReferencedModelElement());
            }
            return referencedModelElements;
        }

        public EObject getOwningModelElement() {
            return owningModelElement;
        }

        public List<Reference> getReferences() {
            // Read-only view; references must be non-null here, or Collections.unmodifiableList
            // throws.
            return Collections.unmodifiableList(references);
        }

        @Override
        public String toString() {
            return expression;
        }


        /****************************************************************************
         * Represents an operand that is a path of steps in the Monitor Model.
         ****************************************************************************/
        public class Reference extends SubExpression {
            public static final String COPYRIGHT = "Copyright Sample Vendor 2008, 2012.";
            private List<String> steps = new ArrayList<String>();
            private List<Integer> numericPredicates = new ArrayList<Integer>();
            private Integer eventPathDiscriminatorStepIndex = null;
            private NamedElementType referencedModelElement = null;
            private KindOfNode kindOfNode = null;
            private FunctionCall argumentOf = null;

            public Reference() { }

            private void addStep(String step) {
                this.steps.add(step);
            }

            private void addNumericPredicate(Integer numericPredicate) {
                this.numericPredicates.add(numericPredicate);
            }

            private void setEventPathDiscriminatorStepIndex(Integer index) {
                this.eventPathDiscriminatorStepIndex = index;
            }

            private void setReferencedModelElement(NamedElementType referencedModelElement) {
                this.referencedModelElement = referencedModelElement;
            }

            private void setKindOfNode(KindOfNode kindOfNode) {
                this.kindOfNode = kindOfNode;
            }

            void setArgumentOf(FunctionCall argumentOf) {
                this.argumentOf = argumentOf;
            }

            private List<String> getSteps() {
                return Collections.unmodifiableList(steps);
            }

            private List<Integer> getNumericPredicates() {
                return Collections.unmodifiableList(numericPredicates);
            }

            private Integer getEventPathDiscriminatorStepIndex() {
                return eventPathDiscriminatorStepIndex;
            }

            String getEventPathDiscriminatorStep() {
                // Returns null when no discriminator step index has been set.
                return eventPathDiscriminatorStepIndex != null ?
                    steps.get(eventPathDiscriminatorStepIndex.intValue()) : null;
            }

            private NamedElementType getReferencedModelElement() {
                return referencedModelElement;
            }

            private KindOfNode getKindOfNode() {
                return kindOfNode;
            }

            private FunctionCall getArgumentOf() {
                return argumentOf;
            }

            /**
             * The type is computed from the referenced element on first use and then cached in
             * this.type. Only the local part of the model's type is kept, and it is always
             * re-qualified with the XML Schema namespace. If the element matches none of the kinds
             * below, the type stays null and is recomputed on every call.
             */
            @Override
            QName getType() {
                if (this.type != null) {
                    return this.type;
                }

                if (referencedModelElement instanceof StopwatchType) {
                    String localName =
                        ((org.eclipse.emf.ecore.xml.type.internal.QName)
                        ((StopwatchType)referencedModelElement).getType()).getLocalPart();
                    this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
                }
                else if (referencedModelElement instanceof CounterType) {
                    String localName =
                        ((org.eclipse.emf.ecore.xml.type.internal.QName)
                        ((CounterType)referencedModelElement).getType()).getLocalPart();
                    this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
                }
                else if (referencedModelElement instanceof MetricType) {
                    String localName =
                        ((org.eclipse.emf.ecore.xml.type.internal.QName)
                        ((MetricType)referencedModelElement).getType()).getLocalPart();
                    this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
                }
                else if (referencedModelElement instanceof KPIType) {
                    String localName =
                        ((org.eclipse.emf.ecore.xml.type.internal.QName)
                        ((KPIType)referencedModelElement).getType()).getLocalPart();
                    this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
                }
                else if (referencedModelElement instanceof TargetValueType) {
                    // A target value has no type of its own; its container must be a KPI,
                    // otherwise the cast throws ClassCastException.
                    String localName =
                        ((org.eclipse.emf.ecore.xml.type.internal.QName)
                        ((KPIType)((TargetValueType)referencedModelElement).eContainer()).
                        getType()).getLocalPart();
                    this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
                }
                else if (referencedModelElement instanceof StartValueNamedElementType) {
                    // A range start value takes its type from the KPI two levels up, through its
                    // Range container; any other containment makes the casts throw.
                    String localName =
                        ((org.eclipse.emf.ecore.xml.type.internal.QName)
                        ((KPIType)((RangeType)((StartValueNamedElementType)
                        referencedModelElement).eContainer()).
                        eContainer()).getType()).getLocalPart();
                    this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
                }
                else if (referencedModelElement instanceof EndValueNamedElementType) {
                    // A range end value takes its type from the KPI two levels up, just like a
                    // start value.
                    String localName =
                        ((org.eclipse.emf.ecore.xml.type.internal.QName)
                        ((KPIType)((RangeType)((EndValueNamedElementType)
                        referencedModelElement).eContainer()).eContainer()).
                        getType()).getLocalPart();
                    this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
                }

                return this.type;
            }

            private XPathAndNamespaceContext getAsXPath() throws MmAnalyzerException {
                return getAsXPath(new ArrayList<javax.xml.namespace.QName>());
            }
        }


        /**
         * Represents a call to count, an aggregate function, or serialize
         */
        private class FunctionCall extends SubExpression {
            public static final String COPYRIGHT = "Copyright Sample Vendor 2008, 2012.";
            private Reference firstArgument;
            private QName functionQName;

            private FunctionCall(QName functionQName, Reference firstArgument) {
                this.functionQName = functionQName;
                this.firstArgument = firstArgument;
            }

            Reference getArgument() {
                return firstArgument;
            }

            QName getFunctionQName() {
                return functionQName;
            }
        }
    }

    public enum KindOfNode {
        ELEMENT, ATTRIBUTE, TEXT;

        public static final String COPYRIGHT = "Copyright Sample Vendor 2010, 2012.";
    }
}
