package com.ibm.wbimonitor.xml.ice.compiler;
import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.DescribableElementType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.eclipse.xsd.XSDSimpleTypeDefinition;

public class MmPrecompiler {

	private static final Map<String, XSDSimpleTypeDefinition> xsSimpleTypesMap;

	public class Expression {

		private List<Reference> references = null;
		private List<FunctionCall> functionCalls = null;
		private Set<String> prefixesUsed = null;
		private List<TopLevelCondition> topLevelConditions = null;

		// define reused constants
		private final javax.xml.namespace.QName fnCurrentDateTimeQName = 
			new javax.xml.namespace.QName(Constants.getXPathFunctionsNamespaceURI().toString(), "current-dateTime");
		private final javax.xml.namespace.QName fnCurrentDateQName = 
			new javax.xml.namespace.QName(Constants.getXPathFunctionsNamespaceURI().toString(), "current-date");
		private final javax.xml.namespace.QName fnCurrentTimeQName = 
			new javax.xml.namespace.QName(Constants.getXPathFunctionsNamespaceURI().toString(), "current-time");
		private final javax.xml.namespace.QName wbmSerializeQName = 
			new javax.xml.namespace.QName(com.ibm.wbimonitor.ice.Constants.getBuiltInFunctionsNamespaceName(), "serialize");
		private final javax.xml.namespace.QName wbmEvaluateQName = 
			new javax.xml.namespace.QName(com.ibm.wbimonitor.ice.Constants.getBuiltInFunctionsNamespaceName(), "evaluate");
		private final javax.xml.namespace.QName wbmSendEventsQName = 
			new javax.xml.namespace.QName(com.ibm.wbimonitor.ice.Constants.getBuiltInFunctionsNamespaceName(), "send-events");

		/**
		 * Positions are 1-based and inclusive. fctNameEndPos is the last character of the name,
		 * and argStartPos, argEndPos and args are indexed by argument number.
		 */
		class FunctionCall {
			private final javax.xml.namespace.QName functionName;
			private final Integer startPos;
			private final Integer fctNameEndPos;
			private final Integer endPos;
			private final Integer[] argStartPos;
			private final Integer[] argEndPos;
			private final String[] args;
			FunctionCall(
					javax.xml.namespace.QName functionName, 
					Integer startPos, Integer fctNameEndPos, Integer endPos,
					Integer[] argStartPos, Integer[] argEndPos,
					String[] args) {
				this.functionName = functionName;
				this.startPos = startPos;
				this.fctNameEndPos = fctNameEndPos;
				this.endPos = endPos;
				this.argStartPos = argStartPos;
				this.argEndPos = argEndPos;
				this.args = args;
			}
		}

		private String expression = null;
		
		
		private boolean childrenAreTopLevelConditions(SimpleNode simpleNode) {
			// With no conditions recorded, nothing can be nested, so the answer is false.
			if (this.topLevelConditions == null) return false;
			int startPos = simpleNode.getBeginOffset() + 1;
			// Subtracting and adding one leaves the parser's end offset unchanged. The check is
			// true only if a recorded condition lies entirely inside this node's span.
			int endPos = simpleNode.getEndOffset() - 1 + 1;
			for (TopLevelCondition topLevelCondition : this.topLevelConditions) {
				int childStartPos = topLevelCondition.getStartPosition();
				int childEndPos = topLevelCondition.getEndPosition();
				if (childStartPos >= startPos && childEndPos <= endPos)
					return true;
			}
			return false;
		}
		
		/**
		 * Requires topLevelConditions to be non-null. The span starts one past the parser's begin
		 * offset, as in childrenAreTopLevelConditions.
		 */
		private void addToTopLevelConditions(SimpleNode simpleNode) {
			int startPos = simpleNode.getBeginOffset() + 1;
			int endPos = simpleNode.getEndOffset();
			this.topLevelConditions.add(
					new TopLevelCondition(
							this,
							Integer.valueOf(startPos),
							Integer.valueOf(endPos)));
		}

		/**
		 * A null n means no value yet, so m is returned as is.
		 */
		private Integer minimum(Integer n, int m) {
			return n == null ? m : Math.min(n, m);
		}

		private Integer maximum(Integer n, int m) {
			return n == null ? m : Math.max(n, m);
		}

		private void childrenAccept(SimpleNode simpleNode, Object data) {
			// The double cast only retypes the raw child list; the elements are not checked.
			for (SimpleNode child: (List<SimpleNode>) (List) simpleNode.jjtGetChildren()) {
				visit(child, data);
			}
		}

		/**
		 * Keeps references to inbound or outbound events in their original order. references must
		 * not be null.
		 */
		private List<Reference> getEventPaths() {
			
			List<Reference> eventPathRefs = new ArrayList<Reference>();
			for (Reference ref : this.references) {
				NamedElementType namedElement = ref.getReferencedModelElement();
				if (!(namedElement instanceof InboundEventType || 
						namedElement instanceof OutboundEventType)) continue;
				eventPathRefs.add(ref);
			}
			return eventPathRefs;
		}

		public Set<String> getAllNamespacePrefixesUsed() {
			// Returns a read-only view that reflects later changes to the set. A null set throws
			// NullPointerException.
			return Collections.unmodifiableSet(this.prefixesUsed);
		}

		/**
		 * Returns the part of the expression between startPos and endPos (1-based, inclusive)
		 * with event references, stopwatch references and some function calls substituted as
		 * requested by the non-null arguments.  A null startPos is treated as 1, a null endPos
		 * as the length of the expression.
		 * Throws MmPrecompilerException if stopwatch references are substituted or values are
		 * normalized but no prefix has been declared for the namespace 
		 * http://www.w3.org/2001/XMLSchema or the XPath functions namespace. 
		 */
		String getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(
				Integer startPos,
				Integer endPos,
				Map<String, URI> prefixesUsedMap,
				MmPersistentFieldNamesGenerator fieldNameGen,
				String currentDateTimeString,
				String inboundSourceStreamTemplatePath,
				String inboundContextStreamTemplatePath,
				String outboundContextStreamTemplatePath,
				boolean normalizeValues,
				Map<Pattern, String> unknownFunctionReplacementPatterns,
				String[] nextEvaluationNodesSuffix,
				List<String[]> collectedEventPathEvaluations) throws MmPrecompilerException {

			int startPosOrDefault = startPos == null ? 1 : startPos.intValue();
			int endPosOrDefault = endPos == null ? this.expression.length() : endPos.intValue();

			// event references are replaced by their XPaths when a prefix map is given
			boolean substituteEventPathXPaths = prefixesUsedMap != null;
			
			// stopwatch references are replaced by expressions computing their current value
			boolean substituteStopwatchReferences = fieldNameGen != null;
			
			// calls to current-dateTime(), current-date() and current-time() are replaced
			// by expressions based on the given time
			boolean substituteCurrentDateTime = currentDateTimeString != null;
			
			// calls to wbm:serialize(...) are replaced by the string value of the next
			// evaluation node, and the event paths they refer to are collected
			boolean substituteSerializeFunctions = nextEvaluationNodesSuffix != null;

			// function names matching a replacement pattern are replaced by the mapped text
			boolean substituteNonExistentFunctions = unknownFunctionReplacementPatterns != null;

			// Cleared so that the list only holds entries from this call. It must not be null
			// whenever nextEvaluationNodesSuffix is given.
			if (substituteSerializeFunctions) {
				collectedEventPathEvaluations.clear();
			}

			// look up the prefixes declared for the XML Schema and XPath functions namespaces
			String xsPrefix = null;
			String fnPrefix = null;
			String xsPrefixColon = null;
			String fnPrefixColon = null;
			String integerPrefixColon = null;
			String dateTimePrefixColon = null;
			String dayTimeDurationPrefixColon = null;
			// prefixesUsedMap must be non-null here. A null key stands for the default namespace
			// and yields an empty prefix with no colon, so "xs" gives "xs:" and "xs:integer",
			// while a default prefix gives "integer".
			if (substituteStopwatchReferences || normalizeValues) {
				for (String prefix : prefixesUsedMap.keySet()) {
					String namespace = prefixesUsedMap.get(prefix).toString();
					if ("http://www.w3.org/2001/XMLSchema".equals(namespace)) {
						xsPrefix = prefix != null ? prefix : "";
					}
					// If several prefixes map to the same namespace, the last one in the map's
					// iteration order is used.
					if (Constants.getXPathFunctionsNamespaceURI().toString().equals(namespace)) {
						fnPrefix = prefix != null ? prefix : "";
					}
				}
				if (xsPrefix == null) {
					throw new MmPrecompilerException("No prefix found for http://www.w3.org/2001/XMLSchema.");
				}
				if (fnPrefix == null) {
					throw new MmPrecompilerException(
							new StringBuilder("No prefix found for ").append(Constants.getXPathFunctionsNamespaceURI()).append(".").toString());
				}
				xsPrefixColon = new StringBuilder().append(xsPrefix).append(xsPrefix.length() > 0 ? ":" : "").toString();
				fnPrefixColon = new StringBuilder().append(fnPrefix).append(fnPrefix.length() > 0 ? ":" : "").toString();
				integerPrefixColon = new StringBuilder().append(xsPrefixColon).append("integer").toString();
				dateTimePrefixColon = new StringBuilder().append(xsPrefixColon).append("dateTime").toString();
				dayTimeDurationPrefixColon = new StringBuilder().append(xsPrefixColon).append("dayTimeDuration").toString();
			}

			// look up the prefix declared for the monitor model target namespace
			String targetNamespace = MmPrecompiler.this.getMonitorModelTargetNamespaceURI().toString();
			String targetNamespacePrefix = null;
			// prefixesUsedMap is iterated regardless of the flags, so it must not be null. The
			// first prefix found for the target namespace is used.
			for (String prefix : prefixesUsedMap.keySet()) {
				if (targetNamespace.equals(prefixesUsedMap.get(prefix).toString())) {
					targetNamespacePrefix = prefix;
					break;
				}
			}
			// Unlike the missing xs or fn prefix, this is reported as an unchecked exception.
			if (targetNamespacePrefix == null) {
				throw new MmPrecompilerRuntimeException(
						new StringBuilder("No prefix declared for monitor model target namespace '"
								).append(targetNamespace).append("' in the scope of model element "
								).append(getOwningModelElement() instanceof DescribableElementType
										? (Object) printModelElement((DescribableElementType) getOwningModelElement())
										: (Object) getOwningModelElement()
								).toString());
			}
			String prefixColon = targetNamespacePrefix.length() > 0 ? 
					new StringBuilder().append(targetNamespacePrefix).append(':').toString() : "";

			StringBuilder expressionSegmentBldr = new StringBuilder();
			// pos is always the 0-based index of the last character already consumed, so pos + 1
			// is the next one to copy. Starting two below the 1-based startPos makes constructs
			// whose 1-based start is at least startPos qualify; with startPos 5, pos is 3 and only
			// starts above 4 are taken.
			int pos = startPosOrDefault - 1/*base 1*/ - 1/*lookbehind for '('*/;
			for (;;) {
				// identify next leftmost reference to be substituted
				Reference nextRef = null;
				if ((substituteEventPathXPaths || normalizeValues) && 
						this.references != null) {
					for (Reference ref : this.references) {
						if (ref.getStartPosition() > pos + 1 && 
								(nextRef == null ||
								 ref.getStartPosition() < nextRef.getStartPosition())) {
							nextRef = ref;
						}
					}
				}

				// identify next leftmost function call to be substituted
				FunctionCall nextFunctionCall = null;
				String functionCallReplacementText = null; 
				if (substituteCurrentDateTime || substituteNonExistentFunctions || substituteSerializeFunctions) {
					for (FunctionCall functionCall : this.functionCalls) {
						if (functionCall.startPos > pos + 1 &&
								(nextFunctionCall == null ||
								 functionCall.startPos < nextFunctionCall.startPos)) {
							nextFunctionCall = functionCall;
							// replacement text only exists for the current date and time functions
							if (nextFunctionCall.functionName.equals(this.fnCurrentDateTimeQName)) {
								functionCallReplacementText = 
									new StringBuilder(
											).append(xsPrefixColon).append("dateTime("
											).append(currentDateTimeString).append(")"
											).toString();
							}
							else if (functionCall.functionName.equals(this.fnCurrentDateQName)) {
								functionCallReplacementText = 
									new StringBuilder(
											).append(xsPrefixColon).append("date("
											).append(xsPrefixColon).append("dateTime("
											).append(currentDateTimeString).append("))"
											).toString();
							}
							else if (functionCall.functionName.equals(this.fnCurrentTimeQName)) {
								functionCallReplacementText = 
									new StringBuilder(
											).append(xsPrefixColon).append("time("
											).append(xsPrefixColon).append("dateTime("
											).append(currentDateTimeString).append("))"
											).toString();
							}
							else {
								functionCallReplacementText = null;
							}
						}
					}
				}
				
				// identify next leftmost evaluate() function call and leftmost sendEvents() function call
				FunctionCall nextEvaluateCall = null;
				// Evaluate and send-events calls are keyed by the start of their second argument,
				// not by the call start. The name and first argument go through the other
				// branches, and only argument 2 (and argument 3 for send-events) gets namespace
				// declarations prepended. Evaluate calls need at least two arguments and
				// send-events calls at least three.
				for (FunctionCall functionCall : this.functionCalls) {
					if (this.wbmEvaluateQName.equals(functionCall.functionName) &&
							functionCall.argStartPos[1] > pos + 1 && 
							(nextEvaluateCall == null || 
							 functionCall.argStartPos[1] < nextEvaluateCall.argStartPos[1])) {
						nextEvaluateCall = functionCall;
					}
				}
				FunctionCall nextSendEventsCall = null;
				for (FunctionCall functionCall : this.functionCalls) {
					if (this.wbmSendEventsQName.equals(functionCall.functionName) &&
							functionCall.argStartPos[1] > pos + 1 && 
							(nextSendEventsCall == null || 
							 functionCall.argStartPos[1] < nextSendEventsCall.argStartPos[1])) {
						nextSendEventsCall = functionCall;
					}
				}

				// perform substitutions in a loop until there is nothing more to substitute
				// and the entire expression substring has been processed
				if (   (nextRef != null && nextRef.getEndPosition() <= endPosOrDefault) 
					|| (nextFunctionCall != null && nextFunctionCall.endPos <= endPosOrDefault)
					|| (nextEvaluateCall != null && nextEvaluateCall.argEndPos[1] <= endPosOrDefault)
					|| (nextSendEventsCall != null && nextSendEventsCall.argEndPos[2] <= endPosOrDefault)) {

					// proceed to process whichever construct occurs first
					int nextRefOffset = nextRef != null ? nextRef.getStartPosition() : Integer.MAX_VALUE;
					int nextFunctionCallOffset = 
							nextFunctionCall != null ? nextFunctionCall.startPos : Integer.MAX_VALUE;
					int nextEvaluateCallOffset = 
							nextEvaluateCall != null ? nextEvaluateCall.argStartPos[1] : Integer.MAX_VALUE;
					int nextSendEventsCallOffset = 
							nextSendEventsCall != null ? nextSendEventsCall.argStartPos[1] : Integer.MAX_VALUE;
					// When several constructs start at the same offset, the branches below win in
					// this order: reference, function call, evaluate, send-events.
					int offset = 
							Math.min(
									Math.min(
											Math.min(nextRefOffset, nextFunctionCallOffset),
											nextEvaluateCallOffset),
									nextSendEventsCallOffset);
					if (nextRefOffset == offset) {

						// write expression up to the start of a reference
						expressionSegmentBldr.append(this.expression.substring(pos + 1, nextRef.getStartPosition() - 1));

						NamedElementType referencedElement = nextRef.getReferencedModelElement();
						Integer depth = getDepth(referencedElement);
						// The referenced element's container is cast to ContextType, so any other
						// container type throws ClassCastException.
						ContextType model = (ContextType) referencedElement.eContainer();

						if (referencedElement instanceof StopwatchType) {
							StopwatchType stopwatch = (StopwatchType) referencedElement;
							int refBeginOffset = nextRef.getStartPosition();
							int refEndOffset = nextRef.getEndPosition();
							String exprSection = 
								this.expression.substring(refBeginOffset - 1, refEndOffset + 1 - 1);
							// "now" is either the fixed dateTime literal given by the caller or
							// fn:current-dateTime(), evaluated at run time.
							String dateTimeForCurrent = substituteCurrentDateTime ?
									new StringBuilder().append(dateTimePrefixColon).append('(').append(currentDateTimeString).append(')').toString() : 
									new StringBuilder().append(fnPrefixColon).append("current-dateTime()").toString(); 
							if (substituteStopwatchReferences) {
								// identify the stopwatch being accessed by the expression
								int lastColon = exprSection.indexOf(':');
								String possiblePrefix = 
									lastColon > -1 ? exprSection.substring(0, lastColon + 1) : "";
								String stopwatchName = exprSection.substring(lastColon + 1);

								// generate an expression that computes the value of 
								// the stopwatch when it is read
								String instanceRoot = 
									inboundContextStreamTemplatePath != null ?
											new StringBuilder().append(inboundContextStreamTemplatePath.replaceAll(Constants.getDepthPlaceholderRegex(), depth.toString())).append('/').append(prefixColon).append(getFullPathForModelElement(model, '.')).append('/').toString() :
											"";
								// Non-accumulated value: if the last-started field differs from
								// the stopped sentinel, accumulated + (now - lastStarted),
								// otherwise accumulated. For example, accumulated PT30S started 12
								// seconds ago gives PT42S.
								if (!stopwatch.isIsAccumulated()) {
									// for non-accumulated stopwatches we involve a "last started" field
									String lastStartedFieldName = 
										new StringBuilder().append(instanceRoot).append(possiblePrefix).append(fieldNameGen.getStopwatchTimeLastStartedFieldName(stopwatchName)).toString();
									String accumulatedFieldName =
										new StringBuilder().append(instanceRoot).append(possiblePrefix).append(fieldNameGen.getStopwatchTimeAccumulatedFieldName(stopwatchName)).toString();
									// When normalizing, every field is wrapped in an xs
									// constructor so that the comparison and the arithmetic
									// operate on typed values.
									if (normalizeValues) {
										expressionSegmentBldr.append(
												new StringBuilder(
														).append("(if (").append(dateTimePrefixColon).append('(').append(lastStartedFieldName).append(") != "
														).append(dateTimePrefixColon).append("('").append(Constants.getTimestampIndicatingStoppedStopwatch()).append("')"
														).append(") then ").append(dayTimeDurationPrefixColon).append('(').append(accumulatedFieldName).append(") + ("
														).append(dateTimeForCurrent).append(" - "
														).append(dateTimePrefixColon).append('(').append(lastStartedFieldName).append("))"
														).append(" else "
														).append(dayTimeDurationPrefixColon).append('(').append(accumulatedFieldName).append("))"
														).toString());
									}
									else {
										expressionSegmentBldr.append(
												new StringBuilder(
														).append("(if (").append(lastStartedFieldName).append(" != "
														).append(dateTimePrefixColon).append("('").append(Constants.getTimestampIndicatingStoppedStopwatch()).append("')"
														).append(") then ").append(accumulatedFieldName).append(" + ("
														).append(dateTimeForCurrent).append(" - ").append(lastStartedFieldName).append(")"
														).append(" else ").append(accumulatedFieldName).append(")"
														).toString());
									}
								}
								else {
									// for accumulated stopwatches we involve the "last start/stop" field and the number of running threads
									String lastStartedFieldName = 
											new StringBuilder().append(instanceRoot).append(possiblePrefix).append(fieldNameGen.getStopwatchLastStartOrStopFieldName(stopwatchName)).toString();
									String accumulatedFieldName =
										new StringBuilder().append(instanceRoot).append(possiblePrefix).append(fieldNameGen.getStopwatchTimeAccumulatedFieldName(stopwatchName)).toString();
									String currentThreadsFieldName =
										new StringBuilder().append(instanceRoot).append(possiblePrefix).append(fieldNameGen.getStopwatchCurrentThreadsFieldName(stopwatchName)).toString();
									if (normalizeValues) {
										expressionSegmentBldr.append(
												new StringBuilder(
														).append("(").append(dayTimeDurationPrefixColon).append("(").append(accumulatedFieldName
														).append(") + ").append(integerPrefixColon).append("("
														).append(currentThreadsFieldName).append(") * ("
														).append(dateTimeForCurrent).append(" - "
														).append(dateTimePrefixColon).append('(').append(lastStartedFieldName).append(")))"
														).toString());
									}
									else {
										expressionSegmentBldr.append(
												new StringBuilder(
														).append("(").append(accumulatedFieldName).append(" + "
														).append(currentThreadsFieldName).append(" * ("
														).append(dateTimeForCurrent).append(" - "
														).append(lastStartedFieldName).append("))"
														).toString());
									}
								}
							}
							else {
								// write entire construct as is
								expressionSegmentBldr.append(exprSection);
							}
						}
						else {
							// we are referencing an event (inbound or outbound) or some other model element:
							// build the path to it
							String inputOrOutputPathPlaceholderPrefixToUse = null;
							String namedElementXPath = null;
							if (substituteEventPathXPaths && 
									(referencedElement instanceof InboundEventType ||
									 referencedElement instanceof OutboundEventType)) {
								XPathAndNamespaceContext xpathAndNsContext = nextRef.getAsXPath();
								namedElementXPath = xpathAndNsContext.getXPath();
							}
							else {
								// Without XPath substitution only the part after the last '/' of
								// the encoding is used, so "a/b/c" gives "c".
								String exprSectionEncoded = nextRef.encoding();
								int lastSlash = exprSectionEncoded.lastIndexOf('/');
								namedElementXPath = exprSectionEncoded.substring(lastSlash + 1);
							}
							if (substituteEventPathXPaths && referencedElement instanceof InboundEventType) {
								inputOrOutputPathPlaceholderPrefixToUse = 
									inboundSourceStreamTemplatePath != null ? 
										new StringBuilder().append(inboundSourceStreamTemplatePath).append('/').toString() : 
										"";
							}
							else if (substituteEventPathXPaths && referencedElement instanceof OutboundEventType) {
									inputOrOutputPathPlaceholderPrefixToUse = 
										outboundContextStreamTemplatePath != null ? 
											new StringBuilder().append(outboundContextStreamTemplatePath).append('/').toString() : 
											"";
							}
							else {
								inputOrOutputPathPlaceholderPrefixToUse = 
									inboundContextStreamTemplatePath != null ?
											new StringBuilder().append(inboundContextStreamTemplatePath.replaceAll(Constants.getDepthPlaceholderRegex(), depth.toString())).append('/').append(prefixColon).append(getFullPathForModelElement(model, '.')).append('/').toString() :
											"";
							}
							String namedElementSchemaPath = inputOrOutputPathPlaceholderPrefixToUse + namedElementXPath;
							String typeFunctionReplace = "";
							if (normalizeValues) {
								String runtimeType = null;
								QName type = nextRef.getType();
								QName knownBaseType = nextRef.getKnownBaseType();
								// The first matching rule wins. xs:duration maps to
								// dayTimeDuration, other XML Schema types use their own local
								// name, CBE types go through the mapping table, and types whose
								// known base is an xs simple type are read as string. Otherwise no
								// wrapping is done.
								if (type.equals(
										new QName(
												Constants.getXmlSchemaNamespaceURI(), 
										"duration"))) {
									runtimeType = "dayTimeDuration";
								}
								else if ("http://www.w3.org/2001/XMLSchema".equals(type.getNamespaceURI().toString())) {
									runtimeType = type.getLocalPart();
								}
								else if (Constants.getCbeNamespaceURI().equals(type.getNamespaceURI()) && 
										Constants.getXsTypeForCbeTypeMap().get(type.getLocalPart()) != null) {
									runtimeType = (String) Constants.getXsTypeForCbeTypeMap().get(type.getLocalPart());
								}
								else if (knownBaseType != null && 
										"http://www.w3.org/2001/XMLSchema".equals(knownBaseType.getNamespaceURI().toString()) && 
										xsSimpleTypesMap.containsKey(knownBaseType.getLocalPart())) {
									runtimeType = "string";
								}
								if (runtimeType != null) {
									typeFunctionReplace = new StringBuilder().append(xsPrefixColon).append(runtimeType).append("(").toString();
								}
							} 
							// Only the last path step gets the type constructor. With type xs:int,
							// "root/x/y" becomes "root/x/xs:int(y)".
							int slash = namedElementSchemaPath.lastIndexOf('/');
							String schemaPathFirstPart = slash != -1 ? namedElementSchemaPath.substring(0, slash + 1) : "";
							String schemaPathSecondPart = namedElementSchemaPath.substring(slash + 1);
							String xsSimpleStringType = new StringBuilder().append(xsPrefixColon).append("string").toString();
							// A string constructor is dropped when the last step is text(), so
							// "a/b/text()" stays unchanged.
							if (xsSimpleStringType.equals(typeFunctionReplace) &&
									"text()".equals(schemaPathSecondPart)) {
								typeFunctionReplace = "";	
							}
							String parenthesis = typeFunctionReplace.length() > 0 ? ")" : "";
							expressionSegmentBldr.append(schemaPathFirstPart).append(typeFunctionReplace).append(schemaPathSecondPart).append(parenthesis);
						}
						// The reference's 1-based end position minus one is its last character's
						// 0-based index.
						pos = nextRef.getEndPosition() - 1;
					}
					else if (nextFunctionCallOffset == offset) {
						// write expression up to the start of a function call
						assert nextFunctionCall != null; // should just have been found
						expressionSegmentBldr.append(this.expression.substring(pos + 1, nextFunctionCall.startPos - 1));
						
						boolean substitutionsDone = false;
						if (substituteSerializeFunctions && wbmSerializeQName.equals(nextFunctionCall.functionName)) {

							// replace the call by the string value of the next evaluation node
							expressionSegmentBldr.append(
									new StringBuilder().append(xsPrefixColon).append("string(").append(nextEvaluationNodesSuffix[0]).append(")").toString());
							// A serialize call is consumed whole, up to its 1-based inclusive
							// endPos, so nothing inside its arguments is copied or substituted
							// separately.
							pos = nextFunctionCall.endPos - 1;
							substitutionsDone = true;

							// find the inbound event reference given as the first argument
							String[] collectedEventPathEval = new String[3];
							collectedEventPathEval[0] = nextEvaluationNodesSuffix[0];
							Reference propertyRef = null;
							if ((substituteEventPathXPaths || normalizeValues) && 
									this.references != null) {
								for (Reference ref : this.references) {
									// The leftmost reference strictly inside the call is taken. It
									// must match the first argument's text exactly and refer to an
									// inbound event, otherwise an unchecked exception is thrown.
									if (ref.getStartPosition() > nextFunctionCall.startPos && 
											ref.getEndPosition() < nextFunctionCall.endPos &&
											(propertyRef == null ||
											 ref.getStartPosition() < propertyRef.getStartPosition())) {
										propertyRef = ref;
									}
								}
							}
							if (propertyRef == null || !propertyRef.encoding().equals(nextFunctionCall.args[0]) || 
									!(propertyRef.getReferencedModelElement() instanceof InboundEventType)) {
								throw new MmPrecompilerRuntimeException(
										new StringBuilder(
												"No inbound event reference found as the first argument of wbm:serialize( ... ) at positions "
												).append(nextFunctionCall.startPos
												).append("-").append(nextFunctionCall.endPos
												).append(" in expression\r\n").append(this.expression
												).toString());
							}
							
							String namedElementXPath = null;
							if (substituteEventPathXPaths) {
								XPathAndNamespaceContext xpathAndNsContext = propertyRef.getAsXPath();
								namedElementXPath = xpathAndNsContext.getXPath();
							}
							else {
								String exprSectionEncoded = propertyRef.encoding();
								int lastSlash = exprSectionEncoded.lastIndexOf('/');
								namedElementXPath = exprSectionEncoded.substring(lastSlash + 1);
							}
							
							NamedElementType referencedElement = propertyRef.getReferencedModelElement();
							Integer depth = getDepth(referencedElement);
							ContextType model = (ContextType) referencedElement.eContainer();
							
							String inputOrOutputPathPlaceholderPrefixToUse = null;
							if (substituteEventPathXPaths && referencedElement instanceof InboundEventType) {
								inputOrOutputPathPlaceholderPrefixToUse = 
									inboundSourceStreamTemplatePath != null ? 
										new StringBuilder().append(inboundSourceStreamTemplatePath).append('/').toString() : 
										"";
							}
							else {
								inputOrOutputPathPlaceholderPrefixToUse = 
									inboundContextStreamTemplatePath != null ?
											new StringBuilder().append(inboundContextStreamTemplatePath.replaceAll(Constants.getDepthPlaceholderRegex(), depth.toString())).append('/').append(prefixColon).append(getFullPathForModelElement(model, '.')).append('/').toString() :
											"";
							}

							String commonRole = 
								nextFunctionCall.args.length > 1 ?
										nextFunctionCall.args[1] :
										"\"\"";

							collectedEventPathEval[1] = new StringBuilder().append(inputOrOutputPathPlaceholderPrefixToUse).append(namedElementXPath).toString();
							collectedEventPathEval[2] = commonRole;
							collectedEventPathEvaluations.add(collectedEventPathEval);
							
							// Advanced after each serialize call, so every substituted call refers
							// to its own evaluation node.
							incrementSuffix(nextEvaluationNodesSuffix);
						}
						if (!substitutionsDone && substituteCurrentDateTime && functionCallReplacementText != null) {
							expressionSegmentBldr.append(functionCallReplacementText);
							pos = nextFunctionCall.endPos - 1;
							substitutionsDone = true;
						}
						if (!substitutionsDone && substituteNonExistentFunctions) {
							// replace the function name by the text mapped to the first matching pattern
							for (Pattern unknownFunctionReplacementPattern : unknownFunctionReplacementPatterns.keySet()) {
								// lookingAt anchors the pattern at the function start without
								// requiring it to match the rest of the expression. If several
								// patterns match, the first in the map's iteration order wins.
								Matcher unknownFunctionReplacementMatcher = unknownFunctionReplacementPattern.matcher(this.expression.substring(nextFunctionCall.startPos -1));
								if (unknownFunctionReplacementMatcher.lookingAt()) {
									expressionSegmentBldr.append(unknownFunctionReplacementPatterns.get(unknownFunctionReplacementPattern));
									// Only the function name is consumed here, not the whole call,
									// so references and calls inside its arguments are still
									// picked up and substituted by later passes of the loop.
									pos = nextFunctionCall.fctNameEndPos - 1;
									substitutionsDone = true;
									break;
								}
							}
							if (!substitutionsDone) {
								// no pattern matched: keep the function name as is
								expressionSegmentBldr.append(this.expression.substring(nextFunctionCall.startPos -1, nextFunctionCall.fctNameEndPos));
								pos = nextFunctionCall.fctNameEndPos - 1;
								substitutionsDone = true;
							}
						}
						// With no substitution requested, the function name is copied unchanged
						// and its arguments are processed later.
						if (!substitutionsDone) {
							expressionSegmentBldr.append(this.expression.substring(nextFunctionCall.startPos -1, nextFunctionCall.fctNameEndPos));
							pos = nextFunctionCall.fctNameEndPos - 1;
						}
					}
					else if (nextEvaluateCallOffset == offset) {
						expressionSegmentBldr.append(this.expression.substring(pos + 1, nextEvaluateCall.argStartPos[1] - 1));
						expressionSegmentBldr.append(prependNamespaceDeclarations(nextEvaluateCall.args[1], prefixesUsedMap));
						pos = nextEvaluateCall.argEndPos[1] - 1;
					}
					else if (nextSendEventsCallOffset == offset) {
						expressionSegmentBldr.append(this.expression.substring(pos + 1, nextSendEventsCall.argStartPos[1] - 1));
						expressionSegmentBldr.append(prependNamespaceDeclarations(nextSendEventsCall.args[1], prefixesUsedMap));
						int newPos = nextSendEventsCall.argEndPos[1] - 1;
						expressionSegmentBldr.append(this.expression.substring(newPos + 1, nextSendEventsCall.argStartPos[2] - 1));
						expressionSegmentBldr.append(prependNamespaceDeclarations(nextSendEventsCall.args[2], prefixesUsedMap));
						pos = nextSendEventsCall.argEndPos[2] - 1;
					}
					else {
						assert false; // should not be reached
					}
				}
				else {
					// if no references, functionCalls, evaluateCalls, etc. remain to be processed, 
					// copy the remainder of the expression and leave the loop
					expressionSegmentBldr.append(this.expression.substring(pos + 1, endPosOrDefault + 1 - 1));
					break; 
				}
			}
			return expressionSegmentBldr.toString();
		}
	}
}
