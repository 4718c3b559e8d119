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
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.impl.EventPartTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.InboundEventTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.OutboundEventTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.util.EventTypeResolver;
import com.ibm.wbimonitor.xml.model.util.EventDefinitionParentResolver;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import javax.xml.namespace.NamespaceContext;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * Analyses XPath expressions of a monitoring model, resolving their paths into references to model
 * elements, events, event parts and CBE data.
 */
public class MmAnalyzer {

	/** Maps parser node names to the case indices used by {@link Expression#visit(SimpleNode, Object)}. */
	private static HashMap<String, Integer> indicesOfNodeNames;
	private static final XSDSimpleTypeDefinition xsString;

	/**
	 * An {@link XPathAndNamespaceContext} that also records the kind of terminal node
	 * (see {@link KindOfNode}) and the type definition of the validated expression.
	 */
	private static class ExtendedXPathAndNamespaceContext extends XPathAndNamespaceContext {

		public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2012.";

		/** One of the values of the {@link KindOfNode} enum. */
		private KindOfNode kindOfNode = null;
		/** Type of validated expression that this object represents */
		private XSDTypeDefinition typeDefinition = null;

		ExtendedXPathAndNamespaceContext(String expression, NamespaceContext namespaceContext, List<javax.xml.namespace.QName> eventIdTree) {
			super(expression, namespaceContext, null, eventIdTree);
		}

		void setKindOfNode (KindOfNode eventKind) {
			this.kindOfNode = eventKind;
		}

		void setType(XSDTypeDefinition type) {
			this.typeDefinition = type;
		}

		KindOfNode getKindOfNode(){
			return this.kindOfNode;
		}

		XSDTypeDefinition getTypeDefinition () {
			return this.typeDefinition;
		}
	}
	/** An enum representing the various kinds of terminal node that can be referenced from an event XPath expression. */
	public static enum KindOfNode {
		ELEMENT,
		ATTRIBUTE,
		TEXT;

		public static final String COPYRIGHT = "Copyright Example Vendor 2010, 2012.";
	}

	/**
	 * A class for representing properties and metadata of a parsed XPath expression.
	 */
	public class Expression {

		/** The unparsed text of the expression. */
		private String expression = null;

		/** For expressions inside monitoring model elements, this is the monitoring context to which
		 * the expression belongs, used as the starting point for resolving model element references. */
		@SuppressWarnings("hiding")
		private MonitoringContextType evaluationContext = null;

		/** List of {@link Reference}s identifying model elements referenced by this expression,
		 * in the order in which they appear in the expression.
		 *
		 * @see #evaluationContext */
		private List<Reference> references = null;

		/** References to stopwatches found in the expression.
		 * <p>
		 * Each item in this list is a <code>int[3]</code> array representing a single reference
		 * to a stopwatch. The first two elements give the start and end positions in the
		 * expression of the characters that identify the reference. The 3rd element of the
		 * array is either 1 or 0, and indicates whether the referenced stopwatch is
		 * accumulated (1) or not (0). */
		private List<int[]> stopwatchReferences = null;

		/** A set of strings with the namespace prefixes used in the expression. */
		private Set<String> prefixesUsed = null;

		/** A stack of <code>Step</code> objects for the path expression currently being processed.
		 * Only read/modified by the {@link Expression#visit(SimpleNode, Object)} method. */
		private Stack<Step> stack = null;

		/** Indicates whether the step currently being processed is preceded by "@",
		 * i.e. it refers to an attribute. */
		private boolean attributeAxis;

		/** Start position of a reference in process of being identified. Only read/modified by the {@link Expression#visit(SimpleNode, Object)} method. */
		private Integer currentReferenceStartPos = null;
		/** End position of a reference in process of being identified. Only read/modified by the {@link Expression#visit(SimpleNode, Object)} method. */
		private Integer currentReferenceEndPos = null;

		/** Numeric predicate found while visiting a predicate node, waiting to be attached to
		 * the current step. A <code>null</code> value indicates that none is pending. */
		private Integer numPredicate;

		/**
		 * For expressions belonging to a KPI context, the KPI context used as the starting point
		 * for resolving model element references.
		 */
		private KPIContextType evaluationContextKC = null;

		/**
		 * A step of a path expression, with its position in the expression text and the
		 * model element it resolves to, if any.
		 */
		private class Step {

			public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2012.";

			/** Start position of the step in the expression text. */
			private int startPos;
			/** End position of the step in the expression text. */
			private int endPos;

			/** Text of the step; <code>null</code> for the initial step representing the
			 * evaluation context. */
			private String encoding;
			/** If not <code>null</code>, indicates that a numeric predicate followed this step.
			 * For example, for <code>an:element2[3]</code> this is 3. */
			private Integer numericPredicate;

			/** The model element the step resolves to, or <code>null</code> if it does not
			 * resolve to a model element. */
			private NamedElementType targetModelElement = null;

			private Step(int startPos, int endPos, String encoding, Integer numericPredicate,
					NamedElementType step) {
				this.startPos = startPos;
				this.endPos = endPos;
				this.encoding = encoding;
				this.numericPredicate = numericPredicate;
				this.targetModelElement = step;
			}
		}

		/**
		 * Visits a node of the parsed expression, collecting the steps of path expressions
		 * and turning each path expression into a {@link Reference}.
		 *
		 * @param currentNode
		 *            The node being visited
		 * @param data
		 *            Not used; <code>null</code> is passed to the children.
		 * @return always <code>null</code>
		 * @throws MmAnalyzerRuntimeException
		 */
		@SuppressWarnings("deprecation")
		public Object visit(SimpleNode currentNode, Object data) throws MmAnalyzerRuntimeException {

			String currentNodeName = currentNode.toString();
			String currentNodeValue = currentNode.getValue() == null ? "" : currentNode.getValue();

			switch (indicesOfNodeNames.get(currentNodeName)) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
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
				childrenAccept(currentNode, null);
				break;
			case 22: {
				/*
				 * A path expression. A new state is created here for its steps; the state of an
				 * enclosing path expression is saved and restored once this one is processed.
				 */
				NamedElementType evaluationContextTmp = (this.stack == null ?
						(NamedElementType) this.evaluationContext :  this.stack.get(this.stack.size() - 2).targetModelElement );

				// For expressions of a KPI context, start from the KPI context instead
				if(this.evaluationContextKC != null) {
					// For a nested path, the step just below the top of the enclosing stack is
					// used, not the top. Function calls and parenthesised expressions push their
					// own "f()" or "(...)" step before visiting children, so the nested path
					// starts from the element reached before that step.
					evaluationContextTmp = (this.stack == null ?
							(NamedElementType) this.evaluationContextKC :  this.stack.get(this.stack.size() - 2).targetModelElement );
				}

				// Saved state
				Stack<Step> savedStack = this.stack;
				// Paths can nest, so visit re-enters this case while an enclosing path is still
				// open. A nested path sits, for example, in a predicate or in a function argument.
				// Saving the stack and span here, and restoring them at the end, keeps the nested
				// path's steps and positions out of the enclosing reference.
				Integer savedCurrentReferenceStartPos = this.currentReferenceStartPos;
				Integer savedCurrentReferenceEndPos = this.currentReferenceEndPos;

				// Initial step representing the evaluation context
				this.stack = new Stack<Step>();
				// The context step has no text and positions -1. It only supplies the element the
				// first real step is resolved against.
				this.stack.push(new Step(-1, -1, null, null, evaluationContextTmp));
				this.currentReferenceStartPos = null;
				this.currentReferenceEndPos = null;

				// "@" seen in an enclosing path must not apply to the first step of this one.
				this.attributeAxis = false;

				// Collect the steps of the path
				childrenAccept(currentNode, null);

				Set<String> prefixesUsedForCurrentReference = new HashSet<String>();

				InboundEventType eventTypeForCurrentReference = null;
				OutboundEventType outboundEventTypeForCurrentReference = null;

				Reference currentReference = new Reference();
				boolean referenceEventElementIdentified = false;

				currentReference.setStartPosition(this.currentReferenceStartPos);
				currentReference.setEndPosition(this.currentReferenceEndPos);

				// Add steps to the reference until one of them resolves to a model element.
				int i;
				// Index 0 is the context step and is skipped. The condition is checked after ++i,
				// so the loop ends one past the first step that resolves to a model element. For a
				// stack [context, event, part, x], it stops with i = 2, pointing at the part step.
				// Steps after that element are handled below, not here.
				for (i = 1; currentReference.getReferencedModelElement() == null && i < this.stack.size(); ++i) {
					currentReference.addStep(this.stack.get(i).encoding);
					currentReference.addNumericPredicate(this.stack.get(i).numericPredicate);

					NamedElementType stepTargetModelElement = this.stack.get(i).targetModelElement;
					if (stepTargetModelElement instanceof StopwatchType
							|| stepTargetModelElement instanceof CounterType
							|| stepTargetModelElement instanceof MetricType
							|| stepTargetModelElement instanceof KPIType
							|| stepTargetModelElement instanceof TargetValueType
							|| stepTargetModelElement instanceof StartValueNamedElementType
							|| stepTargetModelElement instanceof EndValueNamedElementType) {

						currentReference.setReferencedModelElement(stepTargetModelElement);

						if (stepTargetModelElement instanceof StopwatchType) {
							// Create a 3-entry array [<startPos>, <endPos>, <isAccumulated? 1 : 0>] and add to stopwatchReferences.
							int[] stopwatchAttributes = new int[3];
							stopwatchAttributes[0] = this.stack.get(i).startPos;
							stopwatchAttributes[1] = this.stack.get(i).endPos;
							stopwatchAttributes[2] = ((StopwatchType)stepTargetModelElement).isIsAccumulated() ? 1 : 0;
							// The positions recorded here are those of the stopwatch step itself,
							// not of the whole reference.
							this.stopwatchReferences.add(stopwatchAttributes);
						}

						// References to KPIs may be followed by further steps; any other of these
						// model elements must be the last step.
						referenceEventElementIdentified = true;
						// A KPI ends the loop as well, so any steps after it never reach the
						// reference. Every other element in this group must be the top of the
						// stack.
						if (!(stepTargetModelElement instanceof KPIType)) {
							// stack.size() - 1 is the top of the stack, which is the last step of
							// the path.
							if (i != this.stack.size() - 1) {
								throw new MmAnalyzerRuntimeException("Internal error: step '" +
										this.stack.get(i).encoding +
										"' references model element " + printModelElement(stepTargetModelElement)
										+ " but is not at the top of the statck; problem encountered while building reference "
										+ currentReference.toString() + " found in expression '" + this.expression
										+ "' at positions " + currentReference.getStartPosition() + "-"
										+ currentReference.getEndPosition());
							}
						}
					} else if (stepTargetModelElement instanceof InboundEventType) {
						currentReference.setReferencedModelElement(stepTargetModelElement);
						referenceEventElementIdentified = true;
						eventTypeForCurrentReference = (InboundEventType)stepTargetModelElement;
					} else if (stepTargetModelElement instanceof OutboundEventType) {
						currentReference.setReferencedModelElement(stepTargetModelElement);
						referenceEventElementIdentified = true;
						outboundEventTypeForCurrentReference = (OutboundEventType)stepTargetModelElement;
					} else if (stepTargetModelElement instanceof MonitoringContextType ||
							stepTargetModelElement == null){
						// nop
					} else {
						throw new MmAnalyzerRuntimeException("Internal error: step '" +
								this.stack.get(i).encoding +
								"' references model element " + printModelElement(stepTargetModelElement)
								+ " which is unexpected; problem encountered while building reference "
								+ currentReference.toString() + " found in expression '" + this.expression
								+ "' at positions " + currentReference.getStartPosition() + "-"
								+ currentReference.getEndPosition());
					}
				}
				// For a reference to an event, i now points at the step following the event.
				if (eventTypeForCurrentReference != null || outboundEventTypeForCurrentReference != null) {
					// i equals the stack size when the event was the last step. An event reference
					// needs at least one more step naming the kind of data or an event part.
					if (i == this.stack.size()) {
						throw new MmAnalyzerRuntimeException("Internal error: unexpected end of stack encountered while building reference "
								+ currentReference.toString() + " found in expression '" + this.expression
								+ "' at positions " + currentReference.getStartPosition() + "-"
								+ currentReference.getEndPosition());
					}
					String encodingOfThisStep = this.stack.get(i).encoding;
					currentReference.addStep(encodingOfThisStep);
					currentReference.addNumericPredicate(this.stack.get(i).numericPredicate);
					// The discriminator index is the index of this step within the reference's own
					// step list, not within the stack. The reference has no context step, so the
					// two differ by one.
					currentReference.setEventPathDiscriminatorStepIndex(currentReference.getSteps().size() - 1);

					// The indicator constants are compared with the raw step text. Any step that
					// matches none of them is treated as an event part id or the dummy step.
					if (Constants.getCbePredefinedDataIndicator().equals(encodingOfThisStep)) {
						// CBE predefined data: exactly one step naming a predefined data element must follow.
						if (i != this.stack.size() - 2) {
							throw new MmAnalyzerRuntimeException("Unexpected number of steps following '" +
									encodingOfThisStep + "' while building reference " +
									currentReference.toString() + " found in expression '" + this.expression
									+ "' at positions " + currentReference.getStartPosition() + "-"
									+ currentReference.getEndPosition());
						}
						// The size check leaves i+1 as the last stack index. For example, with
						// size 5 and the indicator at i = 3, the element name is at 4.
						String dataElementName = this.stack.get(i+1).encoding;
						QName elementType = Constants.getTypeOfPredefinedCbeDataElement(dataElementName);
						if (elementType == null) {
							throw new MmAnalyzerRuntimeException("The last step in reference " +
									currentReference.toString() + " found in expression '" + this.expression
									+ "' at positions " + currentReference.getStartPosition() + "-"
									+ currentReference.getEndPosition() + " does not match the name of a CBE predefined data element.");

						}
						currentReference.addStep(dataElementName);
						currentReference.addNumericPredicate(this.stack.get(i+1).numericPredicate);
						// Predefined data elements are attributes whose types come from Constants.
						// An unknown name gives null and is rejected above.
						currentReference.setKindOfNode(KindOfNode.ATTRIBUTE);
						currentReference.setType(elementType);
					} else if (Constants.getCbeContextDataIndicator().equals(encodingOfThisStep)) {
						// CBE context data: exactly one step naming a context data property must follow.
						if (i != this.stack.size() - 2) {
							throw new MmAnalyzerRuntimeException("Unexpected number of steps following '" +
									encodingOfThisStep + "' while building reference " +
									currentReference.toString() + " found in expression '" + this.expression
									+ "' at positions " + currentReference.getStartPosition() + "-"
									+ currentReference.getEndPosition());
						}
						String contextDataElementName = this.stack.get(i+1).encoding;

						EventDefinitionType cbeEventDefinition = null;
						if( eventTypeForCurrentReference != null)
							cbeEventDefinition = ((InboundEventTypeImpl) eventTypeForCurrentReference).getCbeEventObject();
						else if (outboundEventTypeForCurrentReference != null)
							cbeEventDefinition = ((OutboundEventTypeImpl) outboundEventTypeForCurrentReference).getCbeEventObject();
						else
							assert (false); // Impossible by construction.

						// Look for the property in the event definition and its parents
						boolean foundProp = false;
						// The property is looked up in the event definition first, then in each
						// parent in turn. The first definition that declares the name wins.
						EventDefinitionType currentEventPart = cbeEventDefinition;
						while (!foundProp && currentEventPart != null) {
							if (currentEventPart.getProperty() != null) {
								Iterator<?> iter = currentEventPart.getProperty()
										.iterator();
								while (iter.hasNext()) {
									PropertyType prop = (PropertyType) iter.next();
									if (contextDataElementName.equals(prop.getName())) {
										foundProp = true;
										break;
									}
								}
								if (!foundProp) {
									currentEventPart = EventDefinitionParentResolver.resolveParent(currentEventPart, true);
								}
							}
						}
						if (!foundProp) {
							throw new MmAnalyzerRuntimeException("The CBE event type definition for "
									+ printModelElement(currentReference.getReferencedModelElement())
									+ " does not define a context data element named '" + contextDataElementName
									+ "'; problem encountered while building reference "
									+ currentReference.toString() + " found in expression '"
									+ this.expression + "' at positions "
									+ currentReference.getStartPosition() + "-"
									+ currentReference.getEndPosition());
						}
						// All context data properties are treated as having type cbe:string.
						QName type_string = new QName(Constants.getCbeNamespaceURI(),"string");
						currentReference.addStep(contextDataElementName);
						currentReference.addNumericPredicate(this.stack.get(i+1).numericPredicate);
						currentReference.setKindOfNode(KindOfNode.TEXT);
						currentReference.setType(type_string);
						// Called only once the last step, the kind of node and the type of the
						// reference are all set.
						this.checkIfArgOfSpecialFunction(currentNode, currentReference);
					} else if (Constants.getCbeExtendedDataIndicator().equals(encodingOfThisStep)) {
						// CBE extended data: the following steps name nested extended data elements.
						if (i > this.stack.size()-2) {
							throw new MmAnalyzerRuntimeException("At least one additional step expected after '" +
									encodingOfThisStep + "'; problem encountered while building reference " +
									currentReference.toString() + " found in expression '"
									+ this.expression + "' at positions "
									+ currentReference.getStartPosition() + "-"
									+ currentReference.getEndPosition());
						}
						EventDefinitionType cbeEventType;
						if (eventTypeForCurrentReference != null) {
							cbeEventType = ((InboundEventTypeImpl)eventTypeForCurrentReference).getCbeEventObject();
						} else if (outboundEventTypeForCurrentReference != null){
							cbeEventType = ((OutboundEventTypeImpl)outboundEventTypeForCurrentReference).getCbeEventObject();
						} else {
							throw new MmAnalyzerRuntimeException("Could not find the event type definition for "
									+ printModelElement(currentReference.getReferencedModelElement())
									+ " while building reference "
									+ currentReference.toString() + " found in expression '"
									+ this.expression + "' at positions "
									+ currentReference.getStartPosition() + "-"
									+ currentReference.getEndPosition());

						}
						ExtendedDataElementType currentDataElementDefinition = null;

						// The step at i is the extended-data indicator, already added above. Each
						// following step is unquoted before it is matched.
						for (int j = i+1; j < this.stack.size(); ++j) {
							String extendedDataElementName = null;
							try {
								extendedDataElementName = removeQuotes(this.stack.get(j).encoding);
							} catch (IllegalArgumentException e) {
								throw new MmAnalyzerRuntimeException("Exception caught trying to un-quote step '" +
										this.stack.get(j).encoding  + "' while building reference " +
										currentReference.toString() + " found in expression '"
										+ this.expression + "' at positions "
										+ currentReference.getStartPosition() + "-"
										+ currentReference.getEndPosition(), e);
							}
							Integer numPredicate = this.stack.get(j).numericPredicate;
							// The first step after the indicator is matched against top-level
							// extended data elements of the event definition and its parents.
							// Every later step is matched against the children of the element
							// found for the previous step.
							if (j == i+1) {
								boolean foundExtendedDataElementName = false;
								// Search for a top-level extended data element in the event definition and its parents.
								EventDefinitionType currentEventType = cbeEventType;
								while (!foundExtendedDataElementName && null != currentEventType) {
									if (currentEventType.getExtendedDataElement() != null) {
										for (Object element : currentEventType.getExtendedDataElement()) {
											ExtendedDataElementType n = (ExtendedDataElementType) element;
											if (extendedDataElementName.equals(n.getName())) {
												foundExtendedDataElementName = true;
												currentDataElementDefinition = n;
												currentReference.addStep(extendedDataElementName);
												currentReference.addNumericPredicate(numPredicate);
												break;
											}
										}
										// Search one more level.
										if (!foundExtendedDataElementName) {
											currentEventType = EventDefinitionParentResolver.resolveParent(currentEventType, true);
										}
									}
								}
								// Did the search end in failure?
								if (!foundExtendedDataElementName) {
									throw new MmAnalyzerRuntimeException("The CBE event type definition for "
											+ printModelElement(currentReference.getReferencedModelElement())
											+ " is either missing, or does not define a top-level extended data element named '" + extendedDataElementName
											+ "'; problem encountered while building reference "
											+ currentReference.toString() + " found in expression '"
											+ this.expression + "' at positions "
											+ currentReference.getStartPosition() + "-"
											+ currentReference.getEndPosition());
								}
							} else {
								// Look for a nested extended data element of the previous one.
								if (currentDataElementDefinition != null && currentDataElementDefinition.getExtendedDataElement() != null) {
									Iterator<?> iter = currentDataElementDefinition.getExtendedDataElement().iterator();
									// Reset before searching so that a name that is not found
									// leaves null and triggers the error below.
									currentDataElementDefinition = null;
									while (iter.hasNext()) {
										ExtendedDataElementType n = (ExtendedDataElementType) iter.next();
										if (extendedDataElementName.equals(n.getName())) {
											currentReference.addStep(extendedDataElementName);
											currentReference.addNumericPredicate(numPredicate);
											currentDataElementDefinition = n;
											break;
										}
									}
								}
								// Did the search end in failure?
								if (currentDataElementDefinition == null) {
									throw new MmAnalyzerRuntimeException("The CBE event type definition for "
											+ printModelElement(currentReference.getReferencedModelElement())
											+ " does not define a nested extended data element named '" + extendedDataElementName
											+ "' at the expected position in the hierarchy; problem encountered while building reference "
											+ currentReference.toString() + " found in expression '"
											+ this.expression + "' at positions "
											+ currentReference.getStartPosition() + "-"
											+ currentReference.getEndPosition());
								}
							}

							// At the last step, the type of the extended data element
							// determines the type of the reference.
							if (j == this.stack.size()-1) {
								currentReference.setKindOfNode(KindOfNode.TEXT);
								// The type is the TypeType literal of the element's declared type,
								// placed in the CBE namespace.
								currentReference.setType(new QName(Constants.getCbeNamespaceURI(),
										TypeType.get(currentDataElementDefinition.getType().getValue()).toString()));
								this.checkIfArgOfSpecialFunction(currentNode, currentReference);
							}
						}
					} else {
						// An event part: the steps are resolved against its XML schema definition.
						XSDTypeDefinition currentTypeDefinition = null;
						EObject parentNamespaceQuery = getOwningModelElement();
						Map<?, ?> prefixToURI = getNamespaceDeclarations(parentNamespaceQuery);

						// Unlike the CBE branches, j starts at i. Here the step at i is itself
						// resolved, to the type of the event part or the root element. That step
						// was already added to the reference above, so only steps after it are
						// added in this loop.
						for (int j = i; j < this.stack.size(); ++j) {
							String stepEncoding = this.stack.get(j).encoding;
							Integer currentStepNumPredicate = this.stack.get(j).numericPredicate;
							QName stepQName = null;
							boolean isAttribute = false;
							String elementName;

							try {
								elementName = removeQuotes(stepEncoding);
							} catch (IllegalArgumentException e) {
								throw new MmAnalyzerRuntimeException("Exception caught trying to un-quote step '" +
										this.stack.get(j).encoding  + "' while building reference " +
										currentReference.toString() + " found in expression '"
										+ this.expression + "' at positions "
										+ currentReference.getStartPosition() + "-"
										+ currentReference.getEndPosition(), e);
							}
							if (j > i) {
								String prefix = null;
								URI elementNamespaceURI = null;
								String stepString;
								// Attribute steps start with "@" because name steps taken on the
								// attribute axis are pushed with that character prepended.
								if ('@' == stepEncoding.charAt(0)) {
									// The step names an attribute.
									isAttribute = true;
									stepString = stepEncoding.substring(1);
								} else {
									stepString = stepEncoding;
								}

								boolean isQuoted = false;
								if (stepString.length() >= 2) {
									char first = stepString.charAt(0);
									// A step is quoted when it has at least two characters and
									// starts and ends with the same quote character. "'a b'"
									// counts as quoted, "'a" does not.
									isQuoted = (first == stepString.charAt(stepString.length() - 1)) && (first == '"' || first == '\'');
								}

								String localPart;
								if (!isQuoted && ! ".".equals(stepString)) {
									// Split an optional "prefix:" from the local name.
									int colonLocation = stepString.indexOf(':');
									// If there is no colon, or the colon is first, the prefix is
									// "" and the local part is the rest. "ns:order" gives prefix
									// "ns" and local part "order". "order" gives "" and "order",
									// and ":x" gives "" and "x".
									prefix = (colonLocation > 0 ? stepString.substring(0, colonLocation) : "");
									prefixesUsedForCurrentReference.add(prefix);
									localPart = stepString.substring(colonLocation+1);
								} else {
									try {
										localPart = removeQuotes(stepString);
									} catch (IllegalArgumentException e) {
										throw new MmAnalyzerRuntimeException("Exception caught trying to un-quote step '" +
												stepString  + "' while building reference " +
												currentReference.toString() + " found in expression '"
												+ this.expression + "' at positions "
												+ currentReference.getStartPosition() + "-"
												+ currentReference.getEndPosition(), e);
									}
								}
								if ("".equals(localPart)) {
									throw new MmAnalyzerRuntimeException("Empty local part encountered for step " + stepEncoding);
								}
								// With no declarations, only unprefixed names are allowed, and
								// they get the empty namespace URI.
								if (prefixToURI == null) {
									if (prefix != null && !prefix.equals("")) {
										throw new MmAnalyzerRuntimeException("Cannot resolve namespace prefix '" + prefix + "'; no namespace declarations were passed.");
									}
									try {
										elementNamespaceURI = new URI("");
									} catch (Exception e) {
										assert(false);
									}
								} else {
									// Quoted steps and "." leave the prefix null. They resolve
									// through the default ("") entry, the same as unprefixed
									// names.
									elementNamespaceURI = (null == prefix) ? (URI) prefixToURI.get("") : (URI) prefixToURI.get(prefix);
									// An unprefixed name with no default namespace falls back to
									// the empty namespace URI. A prefixed name that does not
									// resolve is rejected.
									if (elementNamespaceURI == null) {
										if (prefix != null && !prefix.equals("")) {
											throw new MmAnalyzerRuntimeException("Cannot resolve namespace prefix '" + prefix + "'.");
										}
										try {
											elementNamespaceURI = new URI("");
										} catch (Exception e) {
											assert(false);
										}
									}
								}
								stepQName = new QName(elementNamespaceURI, localPart);
							}

							// With the dummy step, currentTypeDefinition stays null. Later steps
							// then skip type navigation, so the reference falls back to the
							// generic type for its kind of node.
							if (j == i && ! Constants.getEventPartPathDummyStep().equals(encodingOfThisStep)) {
								// The first step names an event part by its id, optionally with a prefix.
								String eventElementId = null;
								String eventElementIdPrefix = null;
								// Only the local part after the colon is looked up as an event
								// part id. The prefix matters only in the root-element fallback
								// below. "ns:order" looks up "order", and "order" has a null
								// prefix.
								int colonLocation = encodingOfThisStep.indexOf(':');
								if (colonLocation == -1) {
									eventElementId = encodingOfThisStep;
								} else {
									eventElementId = encodingOfThisStep.substring(colonLocation+1);
									eventElementIdPrefix = encodingOfThisStep.substring(0, colonLocation);
								}

								ExtendedXPathAndNamespaceContext eventElementDefinition = null;
								org.eclipse.emf.ecore.xml.type.internal.QName rootElementName = null;
								if (eventTypeForCurrentReference != null) {
									eventElementDefinition = getEventPartDefinitionForId(
											eventTypeForCurrentReference, eventElementId);
									rootElementName = (org.eclipse.emf.ecore.xml.type.internal.QName)eventTypeForCurrentReference.getRootElement();
								} else if (outboundEventTypeForCurrentReference != null){
									eventElementDefinition = getEventPartDefinitionForId(
											outboundEventTypeForCurrentReference, eventElementId);
									rootElementName = (org.eclipse.emf.ecore.xml.type.internal.QName)outboundEventTypeForCurrentReference.getRootElement();
								} else {
									throw new AssertionError();
								}
								if (null != eventElementDefinition) {
									currentTypeDefinition = eventElementDefinition.getTypeDefinition();
								} else {
									// No event part with that id; the step must name the root element of the event.
									String rootLocalPart = rootElementName == null ? null : rootElementName.getLocalPart();
									// The root element matches only if the local names are equal
									// and both prefixes map to the same non-null namespace URI.
									// Differing prefixes bound to one URI still match.
									URI rootElementNamespaceUri = (URI) prefixToURI.get(rootElementName == null ? null : rootElementName.getPrefix());
									URI stepPrefixUri = (URI) prefixToURI.get(eventElementIdPrefix);
									if (! (
											eventElementId.equals(rootLocalPart) &&
											rootElementNamespaceUri != null && rootElementNamespaceUri.equals(stepPrefixUri) )) {
										throw new MmAnalyzerRuntimeException("Event part with id '" + eventElementId +
												"' not found in event definition '" +
												printModelElement((eventTypeForCurrentReference != null) ? eventTypeForCurrentReference : outboundEventTypeForCurrentReference) +
												"'; problem encountered while building reference " +
												currentReference.toString() + " found in expression '"
												+ this.expression + "' at positions "
												+ currentReference.getStartPosition() + "-"
												+ currentReference.getEndPosition());
									}
									// A null prefix added here is ignored by the declaration check
									// at the end, which skips null and empty prefixes.
									prefixesUsedForCurrentReference.add(eventElementIdPrefix);

									EObject parentOwner = (eventTypeForCurrentReference != null) ?
											(EObject)eventTypeForCurrentReference : (EObject)outboundEventTypeForCurrentReference;
									// An event part contained in the event, used to resolve the root element
									EventPartTypeImpl part = new EventPartTypeImpl() {
										public EObject eContainer() {return parentOwner;}
									};

									EObject rootElementDeclaration = EventTypeResolver.resolve(part, rootElementName);

									// The resolver may return either a type or an element
									// declaration. For a declaration its type is used, and any
									// other result leaves the type null.
									if( rootElementDeclaration instanceof XSDTypeDefinition )
										currentTypeDefinition = (XSDTypeDefinition)rootElementDeclaration;
									else if(rootElementDeclaration instanceof XSDElementDeclaration) {
										currentTypeDefinition = ((XSDElementDeclaration)rootElementDeclaration).getTypeDefinition();
									}
								}
							} else if (j > i) {
								// Navigate from the type of the previous step to the type of this one.
								String stepNamespaceURI = stepQName.getNamespaceURI() == null ? "" : stepQName.getNamespaceURI().toString();
								// "text()" with no namespace always yields xs:string, whatever the
								// previous step's type was.
								if ("".equals(stepNamespaceURI) && "text()".equals(stepQName.getLocalPart())) {
									currentTypeDefinition = xsString;
								} else if ( (currentTypeDefinition instanceof XSDComplexTypeDefinition)) {
									currentTypeDefinition = getReferencedTypeDefinition((XSDComplexTypeDefinition) currentTypeDefinition, stepQName, isAttribute);
								} else if (null != currentTypeDefinition) {
									throw new MmAnalyzerRuntimeException("After reaching a node with simple type {" + currentTypeDefinition.getTargetNamespace() +
											'}' +  currentTypeDefinition.getName() +
											" found consecutive step '" + stepQName + "' in reference " +
											currentReference.toString() + " in expression '" +
											this.expression + "' at positions " +
											currentReference.getStartPosition() + "-" +
											currentReference.getEndPosition());
								}

								// The reference keeps the unquoted step text, including any prefix
								// and the leading "@". The namespace-resolved QName above is used
								// only for type lookup.
								currentReference.addStep(elementName);
								currentReference.addNumericPredicate(currentStepNumPredicate);
							}
							if (j == this.stack.size()-1) {
								// At the last step, determine the kind of node and the type of the reference.
								if (j == i) {
									// A reference that ends at the event part step takes its kind
									// of node from that event part's definition. The id is the
									// text after the first colon, so "ns:p1" gives "p1".
									String stepValStr = elementName.substring(elementName.indexOf(':')+1);
									if (eventTypeForCurrentReference != null ) {
										ExtendedXPathAndNamespaceContext eventPartDefinition = getEventPartDefinitionForId(
												eventTypeForCurrentReference, stepValStr);
										if( eventPartDefinition == null ){
											throw new MmAnalyzerRuntimeException("Did not find event part definition with id '"
													+ stepValStr + "' in inbound event definition " +  printModelElement(eventTypeForCurrentReference));
										}
										currentReference.setKindOfNode(eventPartDefinition.getKindOfNode());
									} else if (outboundEventTypeForCurrentReference != null) {
										ExtendedXPathAndNamespaceContext eventPartDefinition = getEventPartDefinitionForId(
												outboundEventTypeForCurrentReference, stepValStr);
										if( eventPartDefinition == null ){
											throw new MmAnalyzerRuntimeException("Did not find event part definition with id '"
													+ stepValStr + "' in inbound event definition " +  printModelElement(outboundEventTypeForCurrentReference));
										}
										currentReference.setKindOfNode(eventPartDefinition.getKindOfNode());
									}
								} else if ('@' == elementName.charAt(0)) {
									currentReference.setKindOfNode(KindOfNode.ATTRIBUTE);
								} else if ("text()".equals(elementName)) {
									currentReference.setKindOfNode(KindOfNode.TEXT);
								} else {
									currentReference.setKindOfNode(KindOfNode.ELEMENT);
								}

								if (currentTypeDefinition != null) {
									URI qnameType = null;
									try {
										String typeNamespaceString = currentTypeDefinition.getTargetNamespace();
										if (typeNamespaceString == null) typeNamespaceString = "";
										qnameType = new URI(typeNamespaceString);
									} catch (URISyntaxException e) {
										throw new MmAnalyzerRuntimeException("The target namespace name '" +
												currentTypeDefinition.getTargetNamespace() + "' of type definition '" +
												currentTypeDefinition.getName() + "', which was identified " +
												"as the type of the reference " + currentReference.toString() + " found in expression '"
												+ this.expression + "' of model element "
												+ printModelElement((DescribableElementType)getOwningModelElement())
												+ " is not a valid URI.", e);
									}
									// Anonymous types are named by their alias name
									String qnameValueStr = currentTypeDefinition.getName();
									// Anonymous types have no name, so their alias name is used
									// instead.
									if (qnameValueStr == null) qnameValueStr = currentTypeDefinition.getAliasName();
									currentReference.setType(new QName(qnameType, qnameValueStr));
									// The known base type is the nearest ancestor that
									// findClosestKnownAncestor accepts, always named in the XML
									// Schema namespace.
									XSDTypeDefinition baseDefinition = findClosestKnownAncestor(currentTypeDefinition);
									currentReference.setKnownBaseType(
											new QName(Constants.getXmlSchemaNamespaceURI(),
													baseDefinition.getName()));
								} else {
									// No type definition found: use a generic type for the kind of node.
									if (KindOfNode.ATTRIBUTE == currentReference.getKindOfNode()) {
										currentReference.setType(new QName(
												Constants.getXmlSchemaNamespaceURI(), "anySimpleType"));
									} else if (KindOfNode.TEXT == currentReference.getKindOfNode()) {
										currentReference.setType(new QName(
												Constants.getXmlSchemaNamespaceURI(), "string"));
									} else {
										currentReference.setType(new QName(
												Constants.getXmlSchemaNamespaceURI(), "anyType"));
									}
									currentReference.setKnownBaseType(currentReference.getType());
								}
								this.checkIfArgOfSpecialFunction(currentNode, currentReference);
							}
						}
					}
				}

				// Keep the references ordered by start position
				if (referenceEventElementIdentified) {
					// Nested paths are finished during childrenAccept, so they are added before
					// the path that contains them even though they start later. Inserting by start
					// position keeps the list in text order. On equal start positions, the new
					// reference goes after the existing ones because the comparison is strict.
					int knownReferenceIndex;
					for (knownReferenceIndex = 0; knownReferenceIndex < this.references.size(); ++knownReferenceIndex) {
						if (currentReference.getStartPosition() < this.references.get(knownReferenceIndex).getStartPosition()) {
							this.references.add(knownReferenceIndex, currentReference);
							break;
						}
					}
					if (knownReferenceIndex == this.references.size()) this.references.add(currentReference);
				}

				// Every non-empty namespace prefix used in the path must be declared.
				for (String s : prefixesUsedForCurrentReference) {
					// Null and empty prefixes are not checked. Every other prefix must be declared
					// on the owning model element.
					if (!getNamespaceDeclarations(getOwningModelElement()).keySet().contains(s) && s != null && s.length() != 0) {
						throw new MmAnalyzerRuntimeException("No namespace declared for prefix '" + s + "' used in expression '"
								+ this.expression + "' " + printLocationInExpression(currentNode));
					}
				}

				// Prefixes are recorded even when the path produced no reference.
				this.prefixesUsed.addAll(prefixesUsedForCurrentReference);

				// Restore the state saved before processing the path expression.
				this.stack = savedStack;
				this.currentReferenceStartPos = savedCurrentReferenceStartPos;
				this.currentReferenceEndPos = savedCurrentReferenceEndPos;

			}
				break;
			case 23:
			case 24:
				throw new MmAnalyzerRuntimeException(
						"Unsupported sub-expression '" + currentNodeName + "' in expression '" +
								this.expression + "' detected " + printLocationInExpression(currentNode));
			case 25:
				childrenAccept(currentNode, null);
				// Case 36 records an integer predicate while the children are visited. It is
				// attached here to the step on top of the stack and cleared, so it cannot attach
				// to a later step.
				if (this.numPredicate != null) {
					// Attach the numeric predicate found among the children to the current step.
					this.stack.peek().numericPredicate = numPredicate;
					numPredicate = null;
				}
				break;
			case 26:
				throw new MmAnalyzerRuntimeException(
						"Unsupported sub-expression '" + currentNodeName +"' in expression '" +
								this.expression + "' detected " + printLocationInExpression(currentNode));
			case 27:
				if (currentNodeValue.equals("@")) {
					if (this.attributeAxis) {
						throw new MmAnalyzerRuntimeException(
								"Illegal attempt to navigate along attribute axis in expression '" + this.expression +
										"' detected " + printLocationInExpression(currentNode));
					}
					this.attributeAxis = true;
				} // no else: other axes ignored by design
				childrenAccept(currentNode, null);
				break;
			case 28:
				throw new MmAnalyzerRuntimeException(
						"Unsupported sub-expression '" + currentNodeName + "' in expression '" +
								this.expression + "' detected " + printLocationInExpression(currentNode));
			case 29:
				// Reverse step ("..")
				if (this.attributeAxis) {
					throw new MmAnalyzerRuntimeException(
							"Illegal reverse step along attribute axis in expression '" + this.expression +
									"' detected " + printLocationInExpression(currentNode));
				}
				// ".." right after a forward step cancels that step, so "a/b/.." leaves "a". It
				// navigates to a parent monitoring context only at the start of the path or after
				// another "..". For example, "../../x" first pushes the parent context, then the
				// grandparent.
				if (!"..".equals(this.stack.peek().encoding) && this.stack.size() != 1) {
					// Cancels the preceding forward step
					this.stack.pop();
					break;
				}
				if (this.stack.peek().targetModelElement instanceof MonitoringContextType) {
					MonitoringContextType currentContext = (MonitoringContextType) this.stack.peek().targetModelElement;
					if (currentContext.eContainer() instanceof MonitoringContextType) {
						// Navigate to the parent monitoring context
						this.stack.push(new Step(
							currentNode.getBeginOffset()+1,
							currentNode.getEndOffset(),
							"..",
							null, //Reverse steps cannot be adorned with numeric predicates
							(MonitoringContextType) currentContext.eContainer()));
						// Each step widens the reference span so that it covers this step. All
						// start positions are stored as getBeginOffset()+1, so they share one
						// base.
						this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
						this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
					} else {
						throw new MmAnalyzerRuntimeException(
								"Illegal reverse step in expression '" + this.expression +
										"' detected; monitoring context '" + currentContext +
										"' is already top-level " + printLocationInExpression(currentNode));
					}
				} else {
					throw new MmAnalyzerRuntimeException(
							"Illegal reverse step in expression '" + this.expression +
									"' detected " + printLocationInExpression(currentNode));
				}
				break;
			case 30:
				childrenAccept(currentNode, null);
				break;
			case 31:
				childrenAccept(currentNode, null);
				break;
			case 32:
				// Only as the first step, in an expression owned by an inbound event and evaluated
				// from a monitoring or KPI context, does this node refer to the owning event. The
				// step text is the event's id.
				if (getOwningModelElement() instanceof InboundEventType &&
						(this.stack.peek().targetModelElement instanceof MonitoringContextType ||
								this.stack.peek().targetModelElement instanceof KPIContextType) &&
								this.stack.size() == 1) {
					// A step referring to the inbound event that owns the expression.
					this.stack.push(new Step(
							currentNode.getBeginOffset()+1,
							currentNode.getEndOffset(),
							((InboundEventType) getOwningModelElement()).getId(),
							null,
							(InboundEventType) getOwningModelElement()));
					this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
					this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				}  else if (currentNode.jjtGetNumChildren() > 0) {
					childrenAccept(currentNode, null);
				} else {
					// A childless node of this kind is unsupported when navigating model elements,
					// and is a plain step otherwise.
					if (this.stack.peek().targetModelElement instanceof MonitoringContextType) {
						throw new MmAnalyzerRuntimeException(
								"Unsupported sub-expression '" + currentNodeName + "' in expression '" +
										this.expression + "' detected " + printLocationInExpression(currentNode));
					} else if (this.stack.peek().targetModelElement instanceof KPIContextType ||
							this.stack.peek().targetModelElement instanceof KPIType) {
						throw new MmAnalyzerRuntimeException(
								"Unsupported sub-expression '" + currentNodeName + "' in expression '" +
										this.expression + "' detected " + printLocationInExpression(currentNode));
					}
					this.stack.push(new Step(
							currentNode.getBeginOffset()+1,
							currentNode.getEndOffset(),
							currentNodeValue,
							null,
							null));
					this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
					this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				}
				break;
			case 33:
				if (this.stack.peek().targetModelElement instanceof MonitoringContextType) {
					throw new MmAnalyzerRuntimeException(
							"Unsupported sub-expression '" + currentNodeName + "' in expression '" +
									this.expression + "' detected " + printLocationInExpression(currentNode));
				} else if (this.stack.peek().targetModelElement instanceof KPIContextType ||
						this.stack.peek().targetModelElement instanceof KPIType) {
					throw new MmAnalyzerRuntimeException(
							"Unsupported sub-expression '" + currentNodeName + "' in expression '" +
									this.expression + "' detected " + printLocationInExpression(currentNode));
				}
				this.stack.push(new Step(
						currentNode.getBeginOffset()+1,
						currentNode.getEndOffset(),
						currentNodeValue,
						null,
						null));
				this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
				this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				break;
			case 34:
				if (this.stack.peek().targetModelElement instanceof MonitoringContextType) {
					MonitoringContextType currentContext = (MonitoringContextType)this.stack.peek().targetModelElement;
					// Child ids are matched on the text after the first colon, so "ns:m1" looks up
					// "m1". Without a colon the whole text is used.
					NamedElementType childModelElement = getChildWithId(currentContext,
							currentNodeValue.substring(currentNodeValue.indexOf(':')+1));
					if (childModelElement != null) {
						this.stack.push(new Step(
								currentNode.getBeginOffset()+1,
								currentNode.getEndOffset(),
								currentNodeValue,
								null,
								childModelElement));
						this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
						this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
					} else {
						throw new MmAnalyzerRuntimeException(
								"Target not found for step '" + currentNodeValue + "' in expression '" +
										this.expression + "' navigating from context '" +
										printModelElement(currentContext) + "' " + printLocationInExpression(currentNode));
					}
				}else if (this.stack.peek().targetModelElement instanceof KPIContextType) {
					KPIContextType currentContext = (KPIContextType)this.stack.peek().targetModelElement;
					NamedElementType childModelElement = getChildWithIdKC(currentContext,
							currentNodeValue.substring(currentNodeValue.indexOf(':')+1));
					if (childModelElement != null) {
						this.stack.push(new Step(
								currentNode.getBeginOffset()+1,
								currentNode.getEndOffset(),
								currentNodeValue,
								null,
								childModelElement));
						this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
						this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
					} else {
						throw new MmAnalyzerRuntimeException(
								"Target not found for step '" + currentNodeValue + "' in expression '" +
										this.expression + "' navigating from context '" +
										printModelElement(currentContext) + "' " + printLocationInExpression(currentNode));
					}
				}
				else {
					// Plain step, not resolved to a model element
					this.stack.push(new Step(
							currentNode.getBeginOffset()+1,
							currentNode.getEndOffset(),
							currentNodeValue,
							null, null));
					this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
					this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				}
				break;
			case 35:
				childrenAccept(currentNode, null);
				// After the children are visited, the top step's end is moved to this node's end,
				// so for example a trailing predicate is inside the step's span.
				this.stack.peek().endPos = currentNode.getEndOffset();
				this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				break;
			case 36:
				// A predicate consisting of a single integer literal is a numeric predicate.
				if(currentNode.jjtGetNumChildren() == 1 &&
						currentNode.jjtGetChild(0) != null &&
						currentNode.jjtGetChild(0).jjtGetChild(0) != null &&
						currentNode.jjtGetChild(0).jjtGetChild(0).jjtGetChild(0) != null &&
						(Object) currentNode.jjtGetChild(0).jjtGetChild(0).jjtGetChild(0) instanceof ASTIntegerLiteral) {
					// Only a predicate whose single child chain ends in an integer literal, such
					// as "[3]", counts as numeric. Any other predicate is visited as an ordinary
					// sub-expression.
					ASTIntegerLiteral numNode = (ASTIntegerLiteral) (Object) currentNode.jjtGetChild(0).jjtGetChild(0).jjtGetChild(0);

					// Two integer predicates on the same step, as in "a[1][2]", are rejected.
					if( this.numPredicate == null )
						this.numPredicate = Integer.valueOf(numNode.getValue());
					else
						throw new MmAnalyzerRuntimeException("More than one numeric predicate found for step in expression '" +
								this.expression + "' " + printLocationInExpression(currentNode));

				} else {
					childrenAccept(currentNode, null);
				}
				break;
			case 37:
				this.stack.push(new Step(
						currentNode.getBeginOffset()+1,
						currentNode.getEndOffset(),
						currentNodeValue,
						null,
						null));
				this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
				this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				break;
			case 42:
				this.stack.push(new Step(
						currentNode.getBeginOffset()+1,
						currentNode.getEndOffset(),
						"(...)",
						null,
						null));
				this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
				this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				// The step is pushed before the children are visited, so any path inside starts
				// from the step before it, not from "(...)".
				childrenAccept(currentNode, null);
				break;
			case 43:
				// This widens the reference span without pushing a step.
				this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
				this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				break;
			case 44: {
				// Function call: a step named after the function, or "f" if its name is not known
				String functionName = currentNode.jjtGetChild(0) instanceof SimpleNode
						&& indicesOfNodeNames.get(currentNode.jjtGetChild(0).toString()).intValue() == 72
						? currentNode.jjtGetChild(0).getValue() : "f";
				// The function name is the first child's value only when that child maps to index
				// 72. Otherwise "f" is used.
				this.stack.push(new Step(
						currentNode.getBeginOffset()+1,
						currentNode.getEndOffset(),
						functionName + "()",
						null,
						null));
				this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
				this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				childrenAccept(currentNode, null);
				break;
			}
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
			case 51:
				throw new MmAnalyzerRuntimeException("Unsupported sub-expression '" + currentNodeName +
						"' in expression '" + this.expression + "' detected");
			case 52:
				this.stack.push(new Step(
						currentNode.getBeginOffset()+1,
						currentNode.getEndOffset(),
						"text()",
						null,
						null));
				this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
				this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				// A "text()" step ends the attribute axis.
				this.attributeAxis = false;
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
				throw new MmAnalyzerRuntimeException("Unsupported sub-expression '" + currentNodeName +
						"' in expression '" + this.expression + "' detected");
			case 71:
				// A name step: resolve it against the model element of the previous step, if any
				if (this.stack.peek().targetModelElement instanceof MonitoringContextType) {
					MonitoringContextType currentContext = (MonitoringContextType)this.stack.peek().targetModelElement;
					// Model elements have no attributes, so any "@" step from a context, KPI or
					// range is rejected.
					if (this.attributeAxis) {
						throw new MmAnalyzerRuntimeException(
								"Invalid attribute step '@" + currentNodeValue + "' found in expression '" +
										this.expression + "' navigating from context '" +
										printModelElement(currentContext) + "' " + printLocationInExpression(currentNode));
					}

					NamedElementType childModelElement = getChildWithId(currentContext,
							currentNodeValue.substring(currentNodeValue.indexOf(':')+1));
					if (childModelElement != null) {
						this.stack.push(new Step(
								currentNode.getBeginOffset()+1,
								currentNode.getEndOffset(),
								currentNodeValue,
								null,
								childModelElement));
						this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
						this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
					} else {
						throw new MmAnalyzerRuntimeException(
								"Target not found for step '" + currentNodeValue + "' in expression '" +
										this.expression + "' navigating from context '" +
										printModelElement(currentContext) + "' " + printLocationInExpression(currentNode));
					}
				} else if (this.stack.peek().targetModelElement instanceof KPIContextType) {
					KPIContextType currentContext = (KPIContextType)this.stack.peek().targetModelElement;
					if (this.attributeAxis) {
						throw new MmAnalyzerRuntimeException(
								"Invalid attribute step '@" + currentNodeValue + "' found in expression '" +
										this.expression + "' navigating from context '" +
										printModelElement(currentContext) + "' " + printLocationInExpression(currentNode));
					}

					NamedElementType childModelelement = getChildWithIdKC(currentContext,
							currentNodeValue.substring(currentNodeValue.indexOf(':')+1));
					if (childModelelement != null) {
						this.stack.push(new Step(
								currentNode.getBeginOffset()+1,
								currentNode.getEndOffset(),
								currentNodeValue,
								null,
								childModelelement));
						this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
						this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
					} else {
						throw new MmAnalyzerRuntimeException(
								"Target not found for step '" + currentNodeValue + "' in expression '" +
										this.expression + "' navigating from context '" +
										printModelElement(currentContext) + "' " + printLocationInExpression(currentNode));
					}
				} else if (this.stack.peek().targetModelElement instanceof KPIType) {
					KPIType childKPI = (KPIType)this.stack.peek().targetModelElement;
					if (this.attributeAxis) {
						throw new MmAnalyzerRuntimeException(
								"Invalid attribute step '@" + currentNodeValue + "' found in expression '" +
										this.expression + printLocationInExpression(currentNode));
					}
					NamedElementType currentKP = getChildWithIdKP(childKPI,
							currentNodeValue.substring(currentNodeValue.indexOf(':')+1));
					if (currentKP != null) {
						this.stack.push(new Step(
								currentNode.getBeginOffset()+1,
								currentNode.getEndOffset(),
								currentNodeValue,
								null,
								currentKP));
						this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
						this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
					}else {
						throw new MmAnalyzerRuntimeException(
								"Target not found for step '" + currentNodeValue + "' in expression '" +
										this.expression + printLocationInExpression(currentNode));
					}
				} else if (this.stack.peek().targetModelElement instanceof RangeType) {
					RangeType childRegion = (RangeType)this.stack.peek().targetModelElement;
					if (this.attributeAxis) {
						throw new MmAnalyzerRuntimeException(
								"Invalid attribute step '@" + currentNodeValue + "' found in expression '" +
										this.expression + printLocationInExpression(currentNode));
					}
					NamedElementType currentKP = getChildWithIdKR(childRegion,
							currentNodeValue.substring(currentNodeValue.indexOf(':')+1));
					if (currentKP != null) {
						this.stack.push(new Step(
								currentNode.getBeginOffset()+1,
								currentNode.getEndOffset(),
								currentNodeValue,
								null,
								currentKP));
						this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
						this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
					}else {
						throw new MmAnalyzerRuntimeException(
								"Target not found for step '" + currentNodeValue + "' in expression '" +
										this.expression + printLocationInExpression(currentNode));
					}
				}else {
					// Plain step, not resolved to a model element
					this.stack.push(new Step(
							currentNode.getBeginOffset()+1,
							currentNode.getEndOffset(),
							(this.attributeAxis ? "@" : "") + currentNodeValue,
							null,
							null));
					this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
					this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				}
				break;
			// Node kinds with no case are skipped, and their children are not visited either.
			default:
				break;
			}

			return null;
		}

	}
}
