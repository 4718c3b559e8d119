package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.expression.parser.ASTIntegerLiteral;
import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.ExtendedDataElementType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.PropertyType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.TypeType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.DescribableElementType;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.impl.InboundEventTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.OutboundEventTypeImpl;
import com.ibm.wbimonitor.xml.model.util.EventDefinitionParentResolver;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import javax.xml.namespace.NamespaceContext;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;

public class MmPrecompiler
{
	/**
	 * Maps parse tree node names to the case numbers used by visit.
	 */
	private static HashMap<String, Integer> indicesOfNodeNames;
	private static final XSDSimpleTypeDefinition xsString;

	/**
	 * XPath and namespace context of an event part, extended by the kind of node
	 * and the type definition the part designates.
	 */
	private static class ExtendedXPathAndNamespaceContext extends XPathAndNamespaceContext {
		/**
		 * Remains null until set for a resolved event part.
		 */
		private KindOfNode kindOfNode = null;
		private XSDTypeDefinition typeDefinition = null;

		ExtendedXPathAndNamespaceContext(String xpath, NamespaceContext namespaceContext, List<javax.xml.namespace.QName> names) {
			super(xpath, namespaceContext, null, names);
		}

		void setKindOfNode(KindOfNode kindOfNode) {
			this.kindOfNode = kindOfNode;
		}

		void setType(XSDTypeDefinition typeDefinition) {
			this.typeDefinition = typeDefinition;
		}

		KindOfNode getKindOfNode() {
			return kindOfNode;
		}

		XSDTypeDefinition getTypeDefinition() {
			return typeDefinition;
		}
	}

	/** Kind of item the XPath points to. */
	public static enum KindOfNode {ELEMENT, ATTRIBUTE, TEXT}; //$NON-NLS-1$

	/**
	 * This class stores information about references to data and events
	 * made in a monitoring context conditionSpecification expression.
	 */
	public class Expression{

		private String expression = null;
		private MonitoringContextType evaluationContext = null;
		private List<Reference> references= null;
		/**
		 * Each entry holds {start, end, accumulated flag} for one stopwatch step.
		 */
		private List<int[]> stopwatchReferences = null;
		private List<FunctionCall> functionCalls = null;
		private Set<String> prefixesUsed = null; // the set of namespace prefixes used in the XPath expression
		private Stack<Step> stack = null; // the evaluation stack during descent/ascent of the parse tree
		private boolean attributeAxis; // are our references on the attribute axis?

		/** The beginning/end positions of the substring of the condition expression
		 *  that is a reference.
		 */
		private Integer currentReferenceStartPos = null;
		/**
		 * Both are null until a step of the current path is pushed.
		 */
		private Integer currentReferenceEndPos = null;

		/** The most recently parsed numeric predicate.  */
		private Integer numPredicate;

		private boolean topLevel; //  to identify the top level conditions throughout the condition expression
		private KPIContextType evaluationContextKC = null;
		private KPIModelType kpiModelKC = null;

		/**
		 * Records one function call: its qualified name, its start position, the position where
		 * its name ends, its end position, and the 1-based inclusive positions and texts of its
		 * arguments.
		 */
		class FunctionCall{
			private final javax.xml.namespace.QName functionName;
			private final Integer startPos;
			private final Integer fctNameEndPos;
			private final Integer endPos;
			private final Integer[] argStartPos;
			private final Integer[] argEndPos;
			private final String[] args;
			FunctionCall(javax.xml.namespace.QName functionName, Integer startPos, Integer fctNameEndPos, Integer endPos, Integer[] argStartPos, Integer[] argEndPos, String[] args){
				this.functionName = functionName;
				this.startPos = startPos;
				this.fctNameEndPos = fctNameEndPos;
				this.endPos = endPos;
				this.argStartPos = argStartPos;
				this.argEndPos = argEndPos;
				this.args = args;
			}

		}

		/**
		 * This is internal class for building up a reference.
		 */
		private class Step {
			/**
			 * 1-based inclusive positions of the step in the expression; the bottom entry uses -1.
			 */
			private int startPos;
			private int endPos;
			private String encoding;    // the part of the XPath syntax representing this step
			private Integer numericPredicate;
			private NamedElementType targetModelElement; // the model element we have if our base context for the step is a monitoring context, event, etc, null otherwise

			private Step(int startPos, int endPos, String encoding, Integer numericPredicate, NamedElementType targetModelElement) {
				this.startPos = startPos;
				this.endPos = endPos;
				this.encoding = encoding;
				this.numericPredicate = numericPredicate;
				this.targetModelElement = targetModelElement;
			}

		}

		/**
		 * Walk the parse tree.
		 * @param node - the next node
		 * @param data - passed on to nested visits only
		 * @return always null
		 * @throws MmPrecompilerRuntimeException The expression could not be precompiled.
		 */
		public Object visit(SimpleNode node, Object data) throws MmPrecompilerRuntimeException {
			String nodeName = node.toString();
			String nodeValue = (node.getValue() != null ? node.getValue() : ""); //$NON-NLS-1$
			// Every node name must be a key of the map; an absent name fails when the null is
			// unboxed.
			int nodeIdx = indicesOfNodeNames.get(nodeName).intValue();
			// Captures the flag as it was on entry. Visiting children may clear this.topLevel, but
			// the decision to add this node as a top-level condition must use the entry value.
			boolean topLevel = this.topLevel;
			switch(nodeIdx) {
			case 0:
			case 1:
			case 2:
			// the children are visited with the current top-level flag unchanged
				childrenAccept(node, null);
				if (topLevel && !(childrenAreTopLevelConditions(node))){
					addToTopLevelConditions(node);
				}
				break;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			// references below these nodes are not top-level conditions by themselves
				this.topLevel = false;
				childrenAccept(node, null);
				if (topLevel && !(childrenAreTopLevelConditions(node))){
					addToTopLevelConditions(node);
				}
				break;
			case 8:
				// every child is visited with the top-level flag of this node
				Iterator<SimpleNode> children = ((List<SimpleNode>) (List) node.jjtGetChildren()).iterator();
				while (children.hasNext()){
					SimpleNode child = children.next();
					// The flag is reset before each child because visiting the previous child may
					// have cleared it.
					this.topLevel = topLevel;
					visit(child, data);
				}
				break;
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			/**
			 * For these node types it is not the case any reference we find will be directly
			 * in a top-level conditional expression. So we need to set topLevel flag to false
			 * if that is its current value.
			 */
				this.topLevel = false;
				childrenAccept(node, null);
				if (topLevel && !(childrenAreTopLevelConditions(node))){
					addToTopLevelConditions(node);
				}
				break;
			case 22:
			/**
			 * The steps of a path are collected on a fresh evaluation stack and then turned
			 * into a complete reference, which is added to the list of references.
			 */
				this.topLevel=false;
				NamedElementType evalType =
					(this.stack==null ? evaluationContext : stack.get(stack.size()-2).targetModelElement);
				// For a KPI context, the KPI context replaces the monitoring context as the
				// evaluation type of a top-level path.
				if (evaluationContextKC != null){
					evalType =
						(this.stack==null ? evaluationContextKC : stack.get(stack.size()-2).targetModelElement);
				}

				Stack<Step> oldStack = this.stack;
				Integer OldCurrentReferenceStartPos = currentReferenceStartPos;
				Integer OldCurrentReferenceEndPos = currentReferenceEndPos;
				this.stack = new Stack<Step>();
				// The bottom entry holds the evaluation context with no encoding or positions. The
				// reference loop starts at index 1 so this entry is never added as a step.
				this.stack.push(new Step(-1,-1,null,null,evalType));
				currentReferenceStartPos = null;
				currentReferenceEndPos = null;
				attributeAxis = false;

				childrenAccept(node, null);

				if (topLevel && !(childrenAreTopLevelConditions(node))){
					addToTopLevelConditions(node);
				}
				Set<String> localSetOfPrefixes = new HashSet<String>(); // for namespace prefixes used in local references
				InboundEventType inboundEvent = null;
				OutboundEventType outboundEvent = null;
				boolean insertInReferencesList = false;
				Reference reference = new Reference();
				reference.setStartPosition(currentReferenceStartPos);
				reference.setEndPosition(currentReferenceEndPos);

				/**
				 * Skip the first -- dummy -- element.
				 * The loop processes the steps in the reference path and stops at the first step that designates
				 * a model element; if this is an inboundEvent/outboundEvent step we proceed to processing any
				 * remaining part of the path relative to the inboundEvent/outboundEvent.
				 */
				int i = 1;
				// Stops right after the first step that designates a measure, KPI or event. i then
				// indexes the step following it, or equals the stack size if there is none.
				while ((null == reference.getReferencedModelElement()) && (i<stack.size())){
					reference.addStep(stack.get(i).encoding);
					reference.addNumericPredicate(stack.get(i).numericPredicate);
					NamedElementType targetElement = stack.get(i).targetModelElement;

					if ((targetElement instanceof StopwatchType)
						|| (targetElement instanceof CounterType)
						|| (targetElement instanceof MetricType)
						|| (targetElement instanceof KPIType)
						|| (targetElement instanceof TargetValueType)
						|| (targetElement instanceof StartValueNamedElementType)
						|| (targetElement instanceof EndValueNamedElementType)){
						reference.setReferencedModelElement(targetElement);
						insertInReferencesList = true;
						if (targetElement instanceof StopwatchType){
							// Entries are {start position, end position, 1 if accumulated else 0}.
							int[] stopwatchRef = new int[3];
							stopwatchRef[0] = stack.get(i).startPos;
							stopwatchRef[1] = stack.get(i).endPos;
							stopwatchRef[2] = ((StopwatchType)targetElement).isIsAccumulated()? 1 : 0;
							stopwatchReferences.add(stopwatchRef);
						}
						// Only a KPI may be followed by further steps, such as a target or range
						// below it. Any other measure must be the last entry on the stack.
						if ((! (targetElement instanceof KPIType)) && (! (i==stack.size()-1))){
							// apart from a KPI, such a model element must be the last step in the XPath
							throw new MmPrecompilerRuntimeException("Internal error: step '" + stack.get(i).encoding + //$NON-NLS-1$
									"' references model element " + printModelElement(targetElement) + //$NON-NLS-1$
									" but is not at the top of the statck; problem encountered while building reference " + //$NON-NLS-1$
									reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.getStartPosition() + "-" + reference.getEndPosition());
						}
					}
					else if ((targetElement instanceof InboundEventType)){
						reference.setReferencedModelElement(targetElement);
						insertInReferencesList = true;
						inboundEvent = (InboundEventType) targetElement;
					}
					else if ((targetElement instanceof OutboundEventType)){
						reference.setReferencedModelElement(targetElement);
						insertInReferencesList = true;
						outboundEvent = (OutboundEventType) targetElement;
					}
					else if (!((targetElement instanceof MonitoringContextType)) && !(targetElement instanceof KPIContextType) && !(targetElement instanceof KPIModelType) && !(null==targetElement)){
						// dummy bottom element on stack or other model element types are acceptable
						throw new MmPrecompilerRuntimeException("Internal error: step '" + stack.get(i).encoding + //$NON-NLS-1$
								"' references model element " + printModelElement(targetElement) + //$NON-NLS-1$
								" which is unexpected; problem encountered while building reference " + //$NON-NLS-1$
								reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
								reference.getStartPosition() + "-" + reference.getEndPosition());
					}
					i++;
				}
				if (null != inboundEvent || null != outboundEvent){
					// After an event step at least one more step must exist: the event part step
					// or a CBE indicator.
					if (i==stack.size())
							throw new MmPrecompilerRuntimeException("Internal error: unexpected end of stack encountered while building reference " + //$NON-NLS-1$
									reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.getStartPosition() + "-" + reference.getEndPosition());
					String step = stack.get(i).encoding;
					reference.addStep(step);
					reference.addNumericPredicate(stack.get(i).numericPredicate);
					// The discriminator index is the position, within the reference's steps, of
					// the step that follows the event step.
					reference.setEventPathDiscriminatorStepIndex(reference.getSteps().size() - 1);
					/**
					 * Check for a cbe predefined data reference. It must be followed by exactly one step,
					 * the name of the predefined data element, which determines the type.
					 */
					if (Constants.getCbePredefinedDataIndicator().equals(step)){
						// Exactly one step must follow the indicator. With the indicator at i = 3,
						// the stack size must be 5 so that index 4 is the last step.
						if (i!=stack.size()-2){
							throw new MmPrecompilerRuntimeException("Unexpected number of steps following '" + step + //$NON-NLS-1$
									"' while building reference "+ //$NON-NLS-1$
									reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.getStartPosition() + "-" + reference.getEndPosition());
							}
						QName typeQName = null;
						step = stack.get(i+1).encoding;
						typeQName = Constants.getTypeOfPredefinedCbeDataElement(step);
						if (null == typeQName){
							throw new MmPrecompilerRuntimeException("The last step in reference " + reference.toString() + //$NON-NLS-1$
									" found in expression '" + expression + "' at positions " + reference.getStartPosition() + "-" //$NON-NLS-1$//$NON-NLS-2$
									+ reference.getEndPosition() + " does not match the name of a CBE predefined data element."); //$NON-NLS-1$
						}
						reference.addStep(step);
						reference.addNumericPredicate(stack.get(i+1).numericPredicate);
						reference.setKindOfNode(KindOfNode.ATTRIBUTE);
						reference.setType(typeQName);
					}
					/**
					 * Check for a cbe contextData indicator
					 */
					else if (Constants.getCbeContextDataIndicator().equals(step)){
						// As for predefined data, exactly one step, the context data name, must
						// follow the indicator.
						if (i!=stack.size()-2){
							throw new MmPrecompilerRuntimeException("Unexpected number of steps following '" + step + //$NON-NLS-1$
									"' while building reference "+ //$NON-NLS-1$
									reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.getStartPosition() + "-" + reference.getEndPosition());
							}
						QName typeQName = null;
						step = stack.get(i+1).encoding;
						EventDefinitionType controlEventDef = null;
						if (null != inboundEvent){
							controlEventDef = ((InboundEventTypeImpl)inboundEvent).getCbeEventObject();
						}
						else if (null != outboundEvent){
							controlEventDef = ((OutboundEventTypeImpl)outboundEvent).getCbeEventObject();
						}
						else {
							// an illegal model element type has been found (or was not detected earlier)
							assert(false);
						}
						boolean found = false;
						EventDefinitionType auxEventDef = controlEventDef;
						// Searches the event definition and then its ancestors for a property with
						// the step's name.
						while (!found && auxEventDef != null){
							if (auxEventDef.getProperty() != null){
								Iterator<PropertyType> it = auxEventDef.getProperty().iterator();
								while (!found && it.hasNext()){
									PropertyType property = it.next();
									if (step.equals(property.getName())){
										found = true;
									}
								}
								if (!found){
									// move up the hierarchy if possible
									auxEventDef = EventDefinitionParentResolver.resolveParent(auxEventDef);
								}
							}
						}
						if (!found){
							throw new MmPrecompilerRuntimeException("The CBE event type definition for " + printModelElement(reference.getReferencedModelElement()) +
									" does not define a context data element named '" + step + "'" +
									"; problem encountered while building reference " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.getStartPosition() + "-" + reference.getEndPosition());
						}

						// Context data is always typed as a CBE string text node, whatever
						// property matched.
						typeQName = new QName(Constants.getCbeNamespaceURI(), "string"); //$NON-NLS-1$
						reference.addStep(step);
						reference.addNumericPredicate(stack.get(i+1).numericPredicate);
						reference.setKindOfNode(KindOfNode.TEXT);
						reference.setType(typeQName);
					}
					/**
					 * Check for a cbe extendedData indicator
					 */
					else if (Constants.getCbeExtendedDataIndicator().equals(step)){
						// At least one step must follow the indicator; any number of nested names
						// may come after it.
						if (!(i <= stack.size()-2)){
							throw new MmPrecompilerRuntimeException("At least one additional step expected after '" + step + //$NON-NLS-1$
									"'; problem encountered while building reference " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.getStartPosition() + "-" + reference.getEndPosition());
						}
						QName typeQName = null;
						EventDefinitionType controlEventDef = null;
						if (null != inboundEvent){
							controlEventDef = ((InboundEventTypeImpl) inboundEvent).getCbeEventObject();
						}
						else if (null != outboundEvent){
							controlEventDef = ((OutboundEventTypeImpl) outboundEvent).getCbeEventObject();
						}
						else {
							throw new MmPrecompilerRuntimeException("Could not find the event type definition for " + printModelElement(reference.getReferencedModelElement()) +
									" while building reference " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
									reference.getStartPosition() + "-" + reference.getEndPosition());
						}

						ExtendedDataElementType extendedDataType = null;

						for (int stepIdx=i+1; stepIdx < stack.size(); ++stepIdx){
							typeQName = null;
							String unquotedStep = null;
							try{
								unquotedStep = removeQuotes(stack.get(stepIdx).encoding);
							}catch(IllegalArgumentException iae){
								throw new MmPrecompilerRuntimeException("Exception caught trying to un-quote step '" + stack.get(stepIdx).encoding + //$NON-NLS-1$ //$NON-NLS-2$
										"' while building reference " + //$NON-NLS-1$
										reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
										reference.getStartPosition() + "-" + reference.getEndPosition(), iae); //$NON-NLS-1$
							}
							Integer numericPrdicate = stack.get(stepIdx).numericPredicate;
							// Only the first name after the indicator is searched up the event
							// definition hierarchy. Later names are searched only among the
							// children of the element matched by the previous step.
							if (stepIdx == i+1){
								// process a top-level extended data name
								EventDefinitionType auxEventDef = controlEventDef;
								while (extendedDataType == null && auxEventDef != null){
									if (auxEventDef.getExtendedDataElement() != null){
										Iterator<ExtendedDataElementType> it = auxEventDef.getExtendedDataElement().iterator();
										while (extendedDataType == null && it.hasNext()){
											ExtendedDataElementType ntype = it.next();
											if (unquotedStep.equals(ntype.getName())){
												extendedDataType = ntype;
												reference.addStep(unquotedStep);
												reference.addNumericPredicate(numericPrdicate);
												break;
											}
										}
										if (extendedDataType == null){
											auxEventDef = EventDefinitionParentResolver.resolveParent(auxEventDef);
										}
									}
								}
								if (null == extendedDataType){
									throw new MmPrecompilerRuntimeException("The CBE event type definition for " + printModelElement(reference.getReferencedModelElement()) +
											" is either missing, or does not define a top-level extended data element named '" + unquotedStep + "'" + //$NON-NLS-1$
											"; problem encountered while building reference " + //$NON-NLS-1$
											reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
											reference.getStartPosition() + "-" + reference.getEndPosition());
								}
							}
							else {
								// process a nested extended data name
								if(null != extendedDataType && null != extendedDataType.getExtendedDataElement()){
									Iterator<ExtendedDataElementType> it = extendedDataType.getExtendedDataElement().iterator();
									// Cleared before the search so that a name not found among the
									// children leaves it null and raises the error below.
									extendedDataType = null;
									while (null == extendedDataType && it.hasNext()){
										ExtendedDataElementType ntype = it.next();
										if (unquotedStep.equals(ntype.getName())){
											extendedDataType = ntype;
											reference.addStep(unquotedStep);
											reference.addNumericPredicate(numericPrdicate);
											break;
										}
									}
								}
								if (null == extendedDataType){
									throw new MmPrecompilerRuntimeException("The CBE event type definition for " + printModelElement(reference.getReferencedModelElement()) +
											" does not define a nested extended data element named '" + unquotedStep + "'" + //$NON-NLS-1$ //$NON-NLS-2$
											" at the expected position in the hierarchy; problem encountered while building reference " + //$NON-NLS-1$
											reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
											reference.getStartPosition() + "-" + reference.getEndPosition());
								}
							}
							if (stepIdx == stack.size()-1){
								// this is the last step in the reference; set the kind of node to be text() and set the type
								reference.setKindOfNode(KindOfNode.TEXT);
								// Not null here, because every earlier step either matched an
								// element or threw.
								typeQName = new QName(Constants.getCbeNamespaceURI(), TypeType.get((extendedDataType.getType().getValue())).toString());
								reference.setType(typeQName);
							}
						}
					}
					else{
						Map<String,URI> namespaceDecls = MmPrecompiler.this.getNamespaceDeclarations(getOwningModelElement());
						XSDTypeDefinition typeDef = null;
						int stepIdx=i;
						while (stepIdx < stack.size()){
							String encodedStep = stack.get(stepIdx).encoding; // the step text in the stack
							String stepText = encodedStep; // that text without quotes
							Integer numericPredicate = stack.get(stepIdx).numericPredicate;
							QName stepQName = null;
							boolean isAttributeStep = false;
							try{
								stepText = removeQuotes(encodedStep);
							}catch(IllegalArgumentException iae){
								throw new MmPrecompilerRuntimeException("Exception caught trying to un-quote step '" + stack.get(stepIdx).encoding + //$NON-NLS-1$ //$NON-NLS-2$
										"' while building reference " + //$NON-NLS-1$
										reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
										reference.getStartPosition() + "-" + reference.getEndPosition(), iae); //$NON-NLS-1$
							}
							// The step at index i is the event part step; it is not turned into a
							// QName and its type comes from the event part definition.
							if (stepIdx > i) {
								// We are not processing a dummy step for a model element reference

								// assign a proper QName : the keys into type maps are QNames {uri}localPart

								String prefix = null; // will remain null if no namespace matches this step
								String localPart = null;
								URI uri = null;
								String stepName; // the step without a leading '@' sign
								// A leading '@' in the encoding marks an attribute step; it was
								// added when the node was pushed on the attribute axis.
								if (encodedStep.charAt(0) == '@'){
									isAttributeStep = true;
									stepName = encodedStep.substring(1);
								}
								else {
									stepName = encodedStep;
								}
								boolean betweenQuotes = false;
								if (stepName.length() >= 2){
									char ch = stepName.charAt(0);
									// A step such as 'a b' or "a b", enclosed in matching quotes
									// of either kind, counts as quoted.
									betweenQuotes = (ch ==  stepName.charAt(stepName.length() - 1) && (ch == '"' || ch == '\''));
								}
								// Quoted steps and '.' keep a null prefix, so they resolve against
								// the default namespace and are not recorded among the used
								// prefixes.
								if (betweenQuotes || ".".equals(stepName)){
									// a quoted step or '.' is taken as a local name
									try{
										localPart = removeQuotes(stepName);
									}catch(IllegalArgumentException iae){
										throw new MmPrecompilerRuntimeException("Exception caught trying to un-quote step '" + stepName + //$NON-NLS-1$ //$NON-NLS-2$
												"' while building reference " + //$NON-NLS-1$
												reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
												reference.getStartPosition() + "-" + reference.getEndPosition(), iae); //$NON-NLS-1$
									}
								}
								else {
									int colonIdx = stepName.indexOf(':');
									// A step without a colon, or with a colon in first place, gets
									// the empty prefix. "ns:amount" gives prefix "ns" and local
									// part "amount"; "amount" gives "" and "amount"; ":x" gives ""
									// and "x".
									prefix = (colonIdx > 0 ? stepName.substring(0, colonIdx) : "");//$NON-NLS-1$
									localPart = stepName.substring(colonIdx + 1);
									// the prefix is recorded for the later declaration check
									localSetOfPrefixes.add(prefix);
								}
								// For example, "ns:" yields an empty local part.
								if ("".equals(localPart)){ //$NON-NLS-1$
									throw new MmPrecompilerRuntimeException("Empty local part encountered for step " + encodedStep); //$NON-NLS-1$
								}
								else {
								// we have a localName possibly a prefixed one
									if (namespaceDecls == null){
										// no namespace prefixes passed; a namespace prefix for this step is a serious problem
										if (null != prefix && !(prefix.equals(""))){ //$NON-NLS-1$
											throw new MmPrecompilerRuntimeException("Cannot resolve namespace prefix '" + prefix + "'; no namespace declarations were passed."); //$NON-NLS-1$ //$NON-NLS-2$
										}
										try {
											uri = new URI(""); //$NON-NLS-1$
										}catch(Exception ex){
											// URIs should always be consistent
											assert(false);
										}
									}
									else {
										// A prefix with no declaration falls back to the empty URI
										// when it is empty, and fails otherwise.
										uri = (prefix != null) ? namespaceDecls.get(prefix) : namespaceDecls.get(""); //$NON-NLS-1$
										if (uri == null){
											if (null != prefix && !(prefix.equals(""))){ //$NON-NLS-1$
												throw new MmPrecompilerRuntimeException("Cannot resolve namespace prefix '" + prefix + "'."); //$NON-NLS-1$ //$NON-NLS-2$
											}
											try {
												uri = new URI("");//$NON-NLS-1$
											}catch(Exception ex){
												// URIs should always be consistent
												assert(false);
											}
										}
									}
									stepQName = new QName(uri, localPart);
								}
							}
							// `step` still holds the encoding of step i. When it is the event part
							// path dummy step there is no event part to look up, and typeDef stays
							// null.
							if (stepIdx == i &&
									!Constants.getEventPartPathDummyStep().equals(step)){

								// process the dummy step

								String eventPartId = encodedStep.substring(encodedStep.indexOf(':') + 1);
								if (inboundEvent != null){
									ExtendedXPathAndNamespaceContext xpathNamespacContext = MmPrecompiler.this.getEventPartDefinitionForId(inboundEvent, eventPartId);
									if (xpathNamespacContext == null){
										throw new MmPrecompilerRuntimeException("Event part with id '" + eventPartId + //$NON-NLS-1$
												"' not found in inbound event definition '" + printModelElement(inboundEvent) + //$NON-NLS-1$ //$NON-NLS-2$
												"'; problem encountered while building reference " + //$NON-NLS-1$ //$NON-NLS-2$
												reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
												reference.getStartPosition() + "-" + reference.getEndPosition());
									}
									typeDef =  xpathNamespacContext.getTypeDefinition();
								}
								else if (outboundEvent != null){
									ExtendedXPathAndNamespaceContext xpathNamespacContext = MmPrecompiler.this.getEventPartDefinitionForId(outboundEvent, eventPartId);
									if (xpathNamespacContext == null){
										throw new MmPrecompilerRuntimeException("Event part with id '" + eventPartId + //$NON-NLS-1$
												"' not found in outbound event definition '" + printModelElement(outboundEvent) + //$NON-NLS-1$ //$NON-NLS-2$
												"'; problem encountered while building reference " + //$NON-NLS-1$ //$NON-NLS-2$
												reference.toString() + " found in expression '" + expression + "' at positions " + //$NON-NLS-1$ //$NON-NLS-2$
												reference.getStartPosition() + "-" + reference.getEndPosition());
									}
									typeDef =  xpathNamespacContext.getTypeDefinition();
								}
								else {
									// an illegal model element type has been found (or was not detected earlier)
									assert(false);
								}
							}
							else if (stepIdx <= i) {
								// we have reached the first element of the XML path or a dummy step; skip
							}
							// XPath has selected or reached a text node
							else if (("".equals((stepQName.getNamespaceURI() == null ? "" : stepQName.getNamespaceURI().toString())) //$NON-NLS-1$ //$NON-NLS-2$
									&& "text()".equals(stepQName.getLocalPart()))) { //$NON-NLS-1$
									// A text() step in no namespace is typed as xs:string,
									// whatever the enclosing type.
									typeDef = xsString;
							}
							else if (typeDef instanceof XSDComplexTypeDefinition)
								typeDef = getReferencedTypeDefinition((XSDComplexTypeDefinition)typeDef, stepQName, isAttributeStep);
							else if (typeDef != null){// we have a consecutive step after having selected a simple type element/attribute
								throw new MmPrecompilerRuntimeException("After reaching a node with simple type {" + typeDef.getTargetNamespace() + '}' + typeDef.getName() + //$NON-NLS-1$
										" found consecutive step '" + stepQName + "' in reference " +  reference.toString() + //$NON-NLS-1$ //$NON-NLS-2$
										" in expression '" + expression + "' at positions " + reference.getStartPosition()+ "-" + reference.getEndPosition());
							}
							// Step i itself was added to the reference before this loop.
							if (stepIdx > i) {// steps following the event part step are added to the reference
								reference.addStep(stepText);
								reference.addNumericPredicate(numericPredicate);
							}
							if (stepIdx == stack.size()-1){
								// this is the last step in the reference;
								// set the kind of the node, the type and the known base type

								// If this is also the first step we are processing the dummy step
								if (stepIdx==i){
									String eventPartId = stepText.substring(stepText.indexOf(':') + 1);
									if (inboundEvent != null){
										ExtendedXPathAndNamespaceContext xpathNamespacContext = MmPrecompiler.this.getEventPartDefinitionForId(inboundEvent, eventPartId);
										if (xpathNamespacContext == null){
											throw new MmPrecompilerRuntimeException("Did not find event part definition with id '" + eventPartId + //$NON-NLS-1$
													"' in inbound event definition " + printModelElement(inboundEvent)); //$NON-NLS-1$
										}
										reference.setKindOfNode(xpathNamespacContext.getKindOfNode());
									}
									else if (outboundEvent != null){
										ExtendedXPathAndNamespaceContext xpathNamespacContext = MmPrecompiler.this.getEventPartDefinitionForId(outboundEvent, eventPartId);
										if (xpathNamespacContext == null){
											throw new MmPrecompilerRuntimeException("Did not find event part definition with id '" + eventPartId + //$NON-NLS-1$
													"' in outbound event definition " + printModelElement(outboundEvent)); //$NON-NLS-1$
										}
										reference.setKindOfNode(xpathNamespacContext.getKindOfNode());
									}
								}
								else{
									// The kind is taken from the unquoted last step: '@' means an
									// attribute, text() means text, anything else an element.
									if (stepText.charAt(0) == '@')
										reference.setKindOfNode(KindOfNode.ATTRIBUTE);
									else if ("text()".equals(stepText)) //$NON-NLS-1$
										reference.setKindOfNode(KindOfNode.TEXT);
									else
										reference.setKindOfNode(KindOfNode.ELEMENT);
								}
								if (typeDef != null){
									URI uri = null;
									try{
										String ns= typeDef.getTargetNamespace();
										// A type without a target namespace gets the empty URI.
										uri = new URI(ns != null ? ns : ""); //$NON-NLS-1$
									}catch(URISyntaxException use){
										throw new MmPrecompilerRuntimeException("The target namespace name '" + typeDef.getTargetNamespace() + //$NON-NLS-1$
												"' of type definition '" + typeDef.getName() + "', which was identified as the type of the reference " + //$NON-NLS-1$ //$NON-NLS-2$
												reference.toString() + " found in expression '" + expression + "' of model element " + //$NON-NLS-1$ //$NON-NLS-2$
												printModelElement((DescribableElementType)getOwningModelElement()) + " is not a valid URI.", use); //$NON-NLS-1$
									}
									reference.setType(new QName(uri,typeDef.getName()));
									XSDTypeDefinition knownType = findClosestKnownAncestor(typeDef);
									reference.setKnownBaseType(new QName(Constants.getXmlSchemaNamespaceURI(), knownType.getName()));
								} else { // we hit a text node or an untyped/unresolvable attribute node
									if (KindOfNode.ATTRIBUTE == reference.getKindOfNode())
										reference.setType(new QName(Constants.getXmlSchemaNamespaceURI(), "anySimpleType")); //$NON-NLS-1$
									else if (KindOfNode.TEXT == reference.getKindOfNode())
										reference.setType(new QName(Constants.getXmlSchemaNamespaceURI(), "string"));//$NON-NLS-1$
									else
										reference.setType(new QName(Constants.getXmlSchemaNamespaceURI(), "anyType"));//$NON-NLS-1$
									reference.setKnownBaseType(reference.getType());
								}
							}
							stepIdx++;
						}
					}
				}
				//  If a modelElement reference has been found at the beggining of an Xpath expression insert
				//  it in reference positions order; multiple references may exist in a conditionSpecification expression
				if(insertInReferencesList){
					// Keeps the references ordered by start position. A new reference with the
					// same start as an existing one goes after it. With starts 3 and 10 present, a
					// reference starting at 7 is inserted at index 1.
					int idx = 0;
					while (idx < references.size()){
						if (reference.getStartPosition().intValue() < references.get(idx).getStartPosition().intValue()){
							references.add(idx, reference);
							break;
						}
						idx++;
					}
					if (idx == references.size()) references.add(reference);
				}
				// check that every namespace prefix used has been declared
				Iterator<String> namespacePrefixes = localSetOfPrefixes.iterator();
				while (namespacePrefixes.hasNext()){
					String prefix = namespacePrefixes.next();
					// An undeclared empty prefix is accepted; only a non-empty prefix without a
					// declaration fails.
					if (!(MmPrecompiler.this.getNamespaceDeclarations(getOwningModelElement()).keySet().contains(prefix))){
						if ((null != prefix) && (!(prefix.length() == 0)))
							throw new MmPrecompilerRuntimeException("No namespace declared for prefix '" + prefix + //$NON-NLS-1$
									"' used in expression '" + expression + "' " + printLocationInExpression(node)); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
				// Restores the enclosing path's stack and positions so that it continues after
				// this nested path.
				this.prefixesUsed.addAll(localSetOfPrefixes);
				// restore the enclosing evaluation state
				this.stack = oldStack;
				this.currentReferenceStartPos = OldCurrentReferenceStartPos;
				this.currentReferenceEndPos = OldCurrentReferenceEndPos;
				break;
			case 23:
			case 24:
			/**
			 * Throw exception for these cases at the moment
			 */
				throw new MmPrecompilerRuntimeException("Unsupported sub-expression '" + nodeName + //$NON-NLS-1$
						"' in expression '" + expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$ //$NON-NLS-2$
			case 25:
				childrenAccept(node, null);
				// a pending numeric predicate applies to the last step of the path
				if (null != (numPredicate)){
					// A numeric predicate still pending after the children applies to the step on
					// top of the stack.
					stack.peek().numericPredicate =  numPredicate;
					numPredicate = null;
				}
				break;
			case 26:
			/**
			 * Throw exception for these cases at the moment
			 */
				throw new MmPrecompilerRuntimeException("Unsupported sub-expression '" + nodeName + //$NON-NLS-1$
						"' in expression '" + expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$ //$NON-NLS-2$
			case 27: // axis specifier
				// A second '@' in the same path is rejected. The flag is cleared at the start of
				// each path and by a text() step.
				if (nodeValue.equals("@")){ //$NON-NLS-1$
					if (attributeAxis)
						throw new MmPrecompilerRuntimeException("Illegal attempt to navigate along attribute axis in expression '" + //$NON-NLS-1$
								expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$
					attributeAxis = true;
				}
				childrenAccept(node, null);
				break;
			case 28:
			/**
			 * Throw exception for these cases at the moment
			 */
				throw new MmPrecompilerRuntimeException("Unsupported sub-expression '" + nodeName + //$NON-NLS-1$
						"' in expression '" + expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$ //$NON-NLS-2$
			case 29: // reverse step ".."
			/**
			 * Reverse steps are not allowed in attribute steps
			 */
				if (attributeAxis)
					throw new MmPrecompilerRuntimeException("Illegal reverse step along attribute axis in expression '" + //$NON-NLS-1$
							expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$
				// if the step is different from a desired ".." or our stack has only one element
				// we remove one stack element -- we move one step up the tree
				if (!"..".equals(stack.peek().encoding)//$NON-NLS-1$
						&& !(stack.size() == 1)){
					stack.pop();
				}
				else if (stack.peek().targetModelElement instanceof MonitoringContextType){
				// the condition expression refers to the parent context of the current context
					MonitoringContextType ctx = (MonitoringContextType)stack.peek().targetModelElement;
					// Only a monitoring context nested inside another has a parent to move to; a
					// top-level context throws.
					if (ctx.eContainer() instanceof MonitoringContextType){
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), "..",null, //$NON-NLS-1$
												(MonitoringContextType)ctx.eContainer()));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					}
					else
						throw new MmPrecompilerRuntimeException("Illegal reverse step in expression '" +
								expression + "' detected; monitoring context '" + ctx + //$NON-NLS-1$ //$NON-NLS-2$
								"' is already top-level " + printLocationInExpression(node)); //$NON-NLS-1$
				}
				else if (stack.peek().targetModelElement instanceof KPIContextType){
					// From a KPI context, ".." leads to the KPI model.
					stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), "..",null, kpiModelKC)); //$NON-NLS-1$
					currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
					currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
				}
				else
					throw new MmPrecompilerRuntimeException("Illegal reverse step in expression '" +
						expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$
				break;
			case 30:
				childrenAccept(node, null);
				break;
			case 31:
				childrenAccept(node, null);
				break;
			case 32:
				// When the expression belongs to an inbound event and the path starts directly at
				// the context, this step designates that owning event, identified by its id.
				if ((null != getOwningModelElement()) && (getOwningModelElement() instanceof InboundEventType)){
					InboundEventType owningEvent = (InboundEventType)getOwningModelElement();
					if ((stack.peek().targetModelElement instanceof MonitoringContextType || stack.peek().targetModelElement instanceof KPIContextType) && ( stack.size() == 1)){
						// the step designates the inbound event owning the expression
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), owningEvent.getId(),
											null, owningEvent));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
						break;
					}
				}

				// Without children, this step is valid only inside an event. It consumes any
				// pending numeric predicate.
				if (node.jjtGetNumChildren() > 0){
					childrenAccept(node, null);
				}
				else {
					if (stack.peek().targetModelElement instanceof MonitoringContextType){
						throw new MmPrecompilerRuntimeException("Unsupported sub-expression '" + nodeName + //$NON-NLS-1$
								"' in expression '" + expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$ //$NON-NLS-2$
					}
					else if (stack.peek().targetModelElement instanceof KPIContextType || stack.peek().targetModelElement instanceof KPIType || stack.peek().targetModelElement instanceof KPIModelType){
						throw new MmPrecompilerRuntimeException("Unsupported sub-expression '" + nodeName + //$NON-NLS-1$
								"' in expression '" + expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$ //$NON-NLS-2$
					}
					else {
						// the condition expression navigates within a related inboundEvent/outboundEvent; the value is a qualified name
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
											numPredicate, null));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
						numPredicate = null;
					}
				}
				break;
			case 33:
				if (stack.peek().targetModelElement instanceof MonitoringContextType){
					throw new MmPrecompilerRuntimeException("Unsupported sub-expression '" + nodeName + //$NON-NLS-1$
							"' in expression '" + expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$ //$NON-NLS-2$
				}
				else if (stack.peek().targetModelElement instanceof KPIContextType  || stack.peek().targetModelElement instanceof KPIType  || stack.peek().targetModelElement instanceof KPIModelType){
					throw new MmPrecompilerRuntimeException("Unsupported sub-expression '" + nodeName + //$NON-NLS-1$
							"' in expression '" + expression + "' detected " + printLocationInExpression(node)); //$NON-NLS-1$ //$NON-NLS-2$
				}
				else {
					// the condition expression navigates within a related inboundEvent/outboundEvent; the value is a qualified name
					stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
										numPredicate, null));
					currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
					currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					numPredicate = null;
				}
				break;
			case 34:
				if (stack.peek().targetModelElement instanceof MonitoringContextType){
					MonitoringContextType ctx = (MonitoringContextType)stack.peek().targetModelElement;
					// The id is the text after the first colon. "p:abc" gives "abc"; a value
					// without a colon is used whole.
					String id = nodeValue.substring(nodeValue.indexOf(':') + 1);
					NamedElementType targetModelElement = getChildWithId(ctx, id);
					if (null != targetModelElement){
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
											null, targetModelElement));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					}
					else {
						throw new MmPrecompilerRuntimeException("Target not found for step '" + nodeValue + //$NON-NLS-1$
							"' in expression '" + expression + "' navigating from context '" +  //$NON-NLS-1$ //$NON-NLS-2$
							printModelElement(ctx) + "' " + printLocationInExpression(node)); //$NON-NLS-1$
					}
				}
				else if (stack.peek().targetModelElement instanceof KPIModelType){
					if(attributeAxis)
						throw new MmPrecompilerRuntimeException("Invalid attribute step '@" + nodeValue +//$NON-NLS-1$
								"' found in expression '" + expression + "' navigating from KPI model level " +  //$NON-NLS-1$ //$NON-NLS-2$
									printLocationInExpression(node));
					String id = nodeValue.substring(nodeValue.indexOf(':') + 1);
					// The first KPI context with a matching id is used.
					List<KPIContextType> ctxTypeKC = kpiModelKC.getKpiContext();
					KPIContextType targetModelElement = null;
					Iterator<KPIContextType> iter = ctxTypeKC.iterator();
					while(iter.hasNext()){
						KPIContextType nextVal = iter.next();
						String idNextVal = nextVal.getId();
						if(idNextVal.equals(id)){
							targetModelElement = nextVal;
							break;
						}
					}
					if (null!= targetModelElement){
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
											null, targetModelElement));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					}
					else{
						throw new MmPrecompilerRuntimeException("Step '" + nodeValue +  //$NON-NLS-1$
								"' found in expression '" + expression + "' does not designate a KPI context " +  //$NON-NLS-1$ //$NON-NLS-2$
									printLocationInExpression(node));
					}
				}
				else if (stack.peek().targetModelElement instanceof KPIContextType){
					if(attributeAxis)
						throw new MmPrecompilerRuntimeException("Invalid attribute step '@" + nodeValue +//$NON-NLS-1$
								"' found in expression '" + expression + printLocationInExpression(node));
					KPIContextType ctxtc = (KPIContextType)stack.peek().targetModelElement;
					String id = nodeValue.substring(nodeValue.indexOf(':') + 1);
					NamedElementType targetModelElement = getChildWithIdKC(ctxtc, id);
					if (null != targetModelElement){
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
											null, targetModelElement));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					}
					else{
						throw new MmPrecompilerRuntimeException("Target not found for step '" + nodeValue + //$NON-NLS-1$
							"' in expression '" + expression + "' navigating from context '" +  //$NON-NLS-1$ //$NON-NLS-2$
							printModelElement(ctxtc) + "' " + printLocationInExpression(node)); //$NON-NLS-1$
					}
				}
				else {
					// the condition expression refers to a related inboundEvent/outboundEvent; the value is an event element name
					stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
										numPredicate, null));
					currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
					currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					numPredicate = null;
				}
				break;
			case 35: // predicates
				childrenAccept(node, null);
				// set the end of the predicate
				stack.peek().endPos = node.getEndOffset();
				currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
				break;
			case 36: // predicate expression; an integer literal is kept as numeric predicate
				// Only a single child whose path three levels down ends in an integer literal
				// counts as a numeric predicate. Any other predicate is walked as an ordinary
				// expression.
				if (node.jjtGetNumChildren() == 1
						&& node.jjtGetChild(0) != null
						&& node.jjtGetChild(0).jjtGetChild(0) != null
						&& node.jjtGetChild(0).jjtGetChild(0).jjtGetChild(0) != null
						&& (Object)node.jjtGetChild(0).jjtGetChild(0).jjtGetChild(0) instanceof ASTIntegerLiteral){
					ASTIntegerLiteral astIntLit = (ASTIntegerLiteral)(Object)node.jjtGetChild(0).jjtGetChild(0).jjtGetChild(0);
					// A step may carry at most one numeric predicate; the pending one is cleared
					// once it is attached to a step.
					if (null == numPredicate){
						numPredicate = Integer.valueOf(astIntLit.getValue());
					}
					else {
						throw new MmPrecompilerRuntimeException("More than one numeric predicate found for step in expression '" + //$NON-NLS-1$
								expression + "' " + printLocationInExpression(node)); //$NON-NLS-1$
					}
				}
				else {
					childrenAccept(node, null);
				}
				break;
			case 37:
				stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
									null, null));
				currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
				currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
				break;
			case 42:
				this.topLevel=false;
				// push a marker on the stack just for the function call and continue pushing function argument elements
				stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), "(...)", //$NON-NLS-1$
									null, null)); // dummy marker
				currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
				currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
				childrenAccept(node, null);

				if (topLevel && !(childrenAreTopLevelConditions(node))){
					addToTopLevelConditions(node);
				}
				break;
			case 43:
				currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
				currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
				break;
			case 44: // function call; the first child may hold the function name
				this.topLevel=false;
				String functionName = "f";
				// When the first child's node index is 72, its value is the function name;
				// otherwise the name stays "f".
				if (node.jjtGetChild(0) instanceof SimpleNode && indicesOfNodeNames.get(node.jjtGetChild(0).toString()).intValue() == 72 ){
					functionName = node.jjtGetChild(0).getValue();
				}
				// push a marker on the stack just for the function name and continue pushing function argument elements
				stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), functionName + "()", //$NON-NLS-1$
						null, null)); // dummy marker
				currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
				currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
				childrenAccept(node, null);

				if (topLevel && !(childrenAreTopLevelConditions(node))){
					addToTopLevelConditions(node);
				}
				/**
				 * record the function call with the positions and texts of its arguments
				 */
				String prefix=""; //$NON-NLS-1$
				// "ns:f" splits into prefix "ns" and name "f". An unprefixed name looks up the
				// empty prefix.
				int index = functionName.indexOf(':');
				if (index > -1){
					prefix = functionName.substring(0,index);
					functionName = functionName.substring(index+1);
				}
				Map<String,URI> namespaceMap = MmPrecompiler.this.getNamespaceDeclarations(getOwningModelElement());
				String nsURI = (namespaceMap.get(prefix)).toString();
				javax.xml.namespace.QName qName = new javax.xml.namespace.QName(nsURI, functionName, prefix);
				List<Integer> argStarts = new ArrayList<Integer>();
				List<Integer> argEnds = new ArrayList<Integer>();
				List<String> argTexts = new ArrayList<String>();
				// Child 0 is skipped; arguments are children 1 onward.
				for (int arg=1; arg < node.jjtGetNumChildren(); arg++){
					SimpleNode child = (SimpleNode)node.jjtGetChild(arg);
					int startPos = child.getBeginOffset()+1;
					int endPos = child.getEndOffset();
					argStarts.add(startPos);
					argEnds.add(endPos);
					// Argument positions are 1-based and inclusive, so substring(startPos-1,
					// endPos) recovers the text. An argument at positions 3 to 5 gives
					// substring(2, 5).
					argTexts.add(expression.substring(startPos-1, endPos));
				}
				// The name end position is the 0-based index of the first '(' after the call
				// start, which is also the 1-based position of the last character of the name. For
				// "ns:f(x)" starting at offset 0 the search starts at 1 and returns 4, the end of
				// "ns:f".
				functionCalls.add(new FunctionCall(qName, node.getBeginOffset()+1, expression.indexOf('(', node.getBeginOffset()+1), node.getEndOffset(),
										argStarts.toArray(new Integer[argStarts.size()]),
										argEnds.toArray(new Integer[argEnds.size()]),
										argTexts.toArray(new String[argTexts.size()]) ));
				break;
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
			case 51:
				// These node kinds are rejected, with no position in the message.
				throw new MmPrecompilerRuntimeException("Unsupported sub-expression '" + nodeName + //$NON-NLS-1$
						"' in expression '" + expression + "' detected"); //$NON-NLS-1$
			case 52: // text node test
				stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), "text()", //$NON-NLS-1$
									null, null));
				currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
				currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
				// A text() step ends navigation on the attribute axis.
				attributeAxis = false;
				break;
			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
			case 58:
			case 59:
			case 60:
			case 61:
			case 62:
			case 63:
			case 64:
			case 65:
			case 66:
			case 67:
			case 68:
			case 69:
			case 70:
				throw new MmPrecompilerRuntimeException("Unsupported sub-expression '" + nodeName + //$NON-NLS-1$
						"' in expression '" + expression + "' detected"); //$NON-NLS-1$
			case 71:
				if (stack.peek().targetModelElement instanceof MonitoringContextType){
					MonitoringContextType ctx = (MonitoringContextType)stack.peek().targetModelElement;
					if(attributeAxis)
						throw new MmPrecompilerRuntimeException("Invalid attribute step '@" + nodeValue +//$NON-NLS-1$
							"' found in expression '" + expression + "' navigating from context '" +  //$NON-NLS-1$ //$NON-NLS-2$
							printModelElement(ctx) + "' " + printLocationInExpression(node));
					// As above, the id is the text after the first colon of the value.
					String id = nodeValue.substring(nodeValue.indexOf(':') + 1);
					NamedElementType targetModelElement = getChildWithId(ctx, id);
					if (null != targetModelElement){
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
											null, targetModelElement));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					}
					else {
						throw new MmPrecompilerRuntimeException("Target not found for step '" + nodeValue + //$NON-NLS-1$
							"' in expression '" + expression + "' navigating from context '" +  //$NON-NLS-1$ //$NON-NLS-2$
							printModelElement(ctx) + "' " + printLocationInExpression(node)); //$NON-NLS-1$
					}
				}
				else if(stack.peek().targetModelElement instanceof KPIModelType){
					if(attributeAxis)
						throw new MmPrecompilerRuntimeException("Invalid attribute step '@" + nodeValue +//$NON-NLS-1$
								"' found in expression '" + expression + "' navigating from KPI model level " +  //$NON-NLS-1$ //$NON-NLS-2$
									printLocationInExpression(node));
					String id = nodeValue.substring(nodeValue.indexOf(':') + 1);
					List<KPIContextType> ctxTypeKC = kpiModelKC.getKpiContext();
					KPIContextType targetModelElement = null;
					Iterator<KPIContextType> iter = ctxTypeKC.iterator();
					while(iter.hasNext()){
						KPIContextType nextVal = iter.next();
						String idNextVal = nextVal.getId();
						if(idNextVal.equals(id)){
							targetModelElement = nextVal;
							break;
						}
					}
					if (null!= targetModelElement){
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
											null, targetModelElement));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					}
					else{
						throw new MmPrecompilerRuntimeException("Step '" + nodeValue +  //$NON-NLS-1$
								"' found in expression '" + expression + "' does not designate a KPI context " +  //$NON-NLS-1$ //$NON-NLS-2$
									printLocationInExpression(node));
					}
				}
				else if(stack.peek().targetModelElement instanceof KPIContextType){
					KPIContextType ctxtc = (KPIContextType)stack.peek().targetModelElement;
					if(attributeAxis)
						throw new MmPrecompilerRuntimeException("Invalid attribute step '@" + nodeValue +//$NON-NLS-1$
								"' found in expression '" + expression + "' navigating from context '" +  //$NON-NLS-1$ //$NON-NLS-2$
										printModelElement(ctxtc) + "' " + printLocationInExpression(node));
					String id = nodeValue.substring(nodeValue.indexOf(':') + 1);
					NamedElementType targetModelElement = getChildWithIdKC(ctxtc, id);
					if (null != targetModelElement){
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
											null, targetModelElement));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					}
					else {
						throw new MmPrecompilerRuntimeException("Target not found for step '" + nodeValue + //$NON-NLS-1$
							"' in expression '" + expression + "' navigating from context '" +  //$NON-NLS-1$ //$NON-NLS-2$
							printModelElement(ctxtc) + "' " + printLocationInExpression(node)); //$NON-NLS-1$
					}
				}
				else if(stack.peek().targetModelElement instanceof KPIType){
					KPIType kpiType = (KPIType)stack.peek().targetModelElement;
					if(attributeAxis)
						throw new MmPrecompilerRuntimeException("Invalid attribute step '@" + nodeValue +//$NON-NLS-1$
								"' found in expression '" + expression + printLocationInExpression(node));
					String id = nodeValue.substring(nodeValue.indexOf(':') + 1);
					NamedElementType targetModelElement = getChildWithIdKP(kpiType, id);
					if (null != targetModelElement){
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
											null, targetModelElement));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					}
					else{
						throw new MmPrecompilerRuntimeException("Target not found for step '" + nodeValue + //$NON-NLS-1$
							"' in expression '" + expression + printLocationInExpression(node)); //$NON-NLS-1$
					}
				}
				else if(stack.peek().targetModelElement instanceof RangeType){
					RangeType rangeType = (RangeType)stack.peek().targetModelElement;
					if(attributeAxis)
						throw new MmPrecompilerRuntimeException("Invalid attribute step '@" + nodeValue +//$NON-NLS-1$
								"' found in expression '" + expression + printLocationInExpression(node));
					String id = nodeValue.substring(nodeValue.indexOf(':') + 1);
					NamedElementType targetModelElement = getChildWithIdKR(rangeType, id);
					if (null != targetModelElement){
						stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), nodeValue,
											null, targetModelElement));
						currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
						currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
					}
					else{
						throw new MmPrecompilerRuntimeException("Target not found for step '" + nodeValue + //$NON-NLS-1$
							"' in expression '" + expression + printLocationInExpression(node)); //$NON-NLS-1$
					}
				}

				else {
					// stack.peek().targetModelElement is either an Event element or null
					// the condition expression refers to a related inboundEvent/outboundEvent; the value is an event element name
					stack.push(new Step(node.getBeginOffset()+1, node.getEndOffset(), (attributeAxis ? "@" : "")+nodeValue, //$NON-NLS-1$ //$NON-NLS-2$
										null, null));
					currentReferenceStartPos = minimum(currentReferenceStartPos,node.getBeginOffset()+1);
					currentReferenceEndPos = maximum(currentReferenceEndPos,node.getEndOffset());
				}
				break;
			default:
				break;
			}
			return null;

		}

	}

}
